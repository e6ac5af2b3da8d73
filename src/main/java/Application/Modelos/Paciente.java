/*
 * Builds an in-memory patient record from a PacienteDTO and keeps it as the model that registered
 * PacienteView objects redraw from. The constructor sorts each DTO entry by its description text.
 * Social-history entries go into single contact fields, and measurement entries go into
 * date-ordered lists or a date-keyed table of lab panels. Problems go into a diabetes slot, a
 * table of recognised conditions or a catch-all list, and medications into insulin or general
 * lists. Later edits go through the add, set and update methods, after which updateAllViews tells
 * each view to refresh.
 */
package Application.Modelos;

import Application.Vistas.Interfaces.PacienteView;

import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;
import DataManager.GoogleHealthManager.DTOs.PacienteDTO;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

public class Paciente {
	/**
	 * Views registered through addView; the value addView returns is the view's position in this
	 * list, and removeView removes by position.
	 */
	private ArrayList<PacienteView> views;
	private String id;
	private String nombre;
	private String apellidos;
	private SocialHistory fechaNacimiento;
	private SocialHistory sexo;
	private SocialHistory telf1;
	private SocialHistory telf2;
	private SocialHistory direccion;
	private SocialHistory localidad;
	private SocialHistory email;
	
	/**
	 * When filled from the DTO, each of these lists is kept in ascending order of its entries'
	 * first test-result date by insertarNuevoElemEnLista. A new entry whose calendar day matches
	 * an element met during that search is merged into it.
	 */
	private ArrayList<Analisis> peso;
	private ArrayList<Analisis> altura;
	private ArrayList<Analisis> imc;
	private ArrayList<Analisis> listaFondoOjos;
	private ArrayList<Analisis> listaGlucemias;
	private ArrayList<Analisis> listaInsulinasInyectadas;
	private ArrayList<Analisis> listaCuerposCetonicos;
	private ArrayList<Analisis> listaComidas;
	/**
	 * Lab panels keyed by the exact Date of their first result; Date.equals compares to the
	 * millisecond, so two panels on the same day at different times stay separate.
	 */
	private Hashtable<Date,Analisis> tablaAnaliticas;
	
	private Problemas diabetes;
	/**
	 * Keyed by the problem's description text exactly as received; a second problem with the same
	 * text replaces the first.
	 */
	private Hashtable<String,Problemas> tablaEnfermedades;
	private ArrayList<Problemas> listaOtrasEnfermedades;
	private ArrayList<Medicamento> listaMedicamentos;
	private ArrayList<Medicamento> listaInsulinas;
	
	
	/**
	 * nombrePaciente is split on commas: "Perez,Juan" gives apellidos "Perez" and nombre "Juan",
	 * and parts after a second comma are dropped. Without a comma the whole string becomes nombre
	 * and apellidos stays null. "Perez," splits to a single element, so index 1 throws.
	 */
	public Paciente(PacienteDTO pacienteDTO,String nombrePaciente){
		id= pacienteDTO.getId();
		// Must run before the loops below, which add straight into these collections.
		inicializarArrayList();
		if(nombrePaciente.contains(",")){
			apellidos=nombrePaciente.split(",")[0];
			nombre=nombrePaciente.split(",")[1];
		}
		else nombre=nombrePaciente;
		// Matching is case-insensitive; unrecognised descriptions are skipped, and a later entry
		// with the same description overwrites an earlier one.
		if(pacienteDTO.getSocialHistories()!=null){
			Iterator<SocialHistoryDTO> it = pacienteDTO.getSocialHistories().iterator();
			while(it.hasNext()){
				SocialHistoryDTO socialHistory=it.next();
				if(socialHistory.getDescription().getText().equalsIgnoreCase("Telefono1")) this.telf1= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("Telefono2")) this.telf2= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("Direccion")) this.direccion= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("Localidad")) this.localidad= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("Email")) this.email= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("Sexo")) this.sexo= new SocialHistory(socialHistory);
				else if(socialHistory.getDescription().getText().equalsIgnoreCase("FechaNacimiento")) this.fechaNacimiento= new SocialHistory(socialHistory);
			}
		}
		// Each measurement goes to the list or table named by its description, and unmatched
		// descriptions are ignored. Every series except "Analitica" goes through the binary
		// insertion; "Analitica" entries go into the date table.
		if(pacienteDTO.getAnalisis()!=null){
			Iterator<AnalisisDTO> it = pacienteDTO.getAnalisis().iterator();
			while(it.hasNext()){
				AnalisisDTO analisisDTO= it.next();
				if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Glucemia")){
					this.insertarNuevoElemEnLista(new Analisis(analisisDTO), listaGlucemias);
				}
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Insulina")){
					insertarNuevoElemEnLista(new Analisis(analisisDTO), listaInsulinasInyectadas);
				}
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Analitica")){
					insertarNuevoElemEnTabla(new Analisis(analisisDTO), tablaAnaliticas);
				}
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Peso")) insertarNuevoElemEnLista(new Analisis(analisisDTO), peso);
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Altura")) insertarNuevoElemEnLista(new Analisis(analisisDTO), altura);
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("IMC")) insertarNuevoElemEnLista(new Analisis(analisisDTO), imc);
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Fondo de Ojo")) insertarNuevoElemEnLista(new Analisis(analisisDTO),listaFondoOjos);
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Cuerpos Cetonicos")) insertarNuevoElemEnLista(new Analisis(analisisDTO), listaCuerposCetonicos);
				else if(analisisDTO.getDescripcion().getText().equalsIgnoreCase("Comidas")) insertarNuevoElemEnLista(new Analisis(analisisDTO), listaComidas);
			}
		}
		// The "Diabetes" test is a case-sensitive substring check made first, so "Diabetes tipo 1"
		// lands here and a later match replaces an earlier one. Only then is the exact-name set in
		// isEnfermedades tried, and everything else is kept in listaOtrasEnfermedades in arrival
		// order.
		if (pacienteDTO.getProblemas()!=null){
			Iterator<ProblemsDTO> it = pacienteDTO.getProblemas().iterator();
			while (it.hasNext()){
				ProblemsDTO problemDTO= it.next();
				if(problemDTO.getDescription().getText().contains("Diabetes")){
					diabetes= new Problemas(problemDTO);
				}
				else if (isEnfermedades(problemDTO.getDescription().getText())){
					tablaEnfermedades.put(problemDTO.getDescription().getText(),new Problemas (problemDTO));
				}
				else {
					listaOtrasEnfermedades.add(new Problemas (problemDTO));
				}
			}
		}
		if (pacienteDTO.getMedicamentos()!=null){
			Iterator<MedicamentoDTO> it = pacienteDTO.getMedicamentos().iterator();
			while(it.hasNext()){
				MedicamentoDTO medicamentoDTO =it.next();
				// Only the first product's name decides the list, so each MedicamentoDTO needs at
				// least one product.
				if(esTipoInsulina(medicamentoDTO.getListaProductos().get(0).getProductName())){
					listaInsulinas.add(new Medicamento(medicamentoDTO));
				}
				else {
					listaMedicamentos.add(new Medicamento(medicamentoDTO));
				}

			}
		}
	}
	private void inicializarArrayList() {
		peso= new ArrayList<Analisis>();
		altura= new ArrayList<Analisis>();
		// setImc and setViews only assign their field, so calling them here is the same as direct
		// assignment.
		setImc(new ArrayList<Analisis>());
		listaFondoOjos= new ArrayList<Analisis>();
		listaGlucemias= new ArrayList<Analisis>();
		listaInsulinasInyectadas= new ArrayList<Analisis>();
		listaCuerposCetonicos= new ArrayList<Analisis>();
		listaComidas= new ArrayList<Analisis>();
		tablaAnaliticas = new Hashtable<Date, Analisis>();
		tablaEnfermedades = new Hashtable<String, Problemas>();
		listaOtrasEnfermedades= new ArrayList<Problemas>();
		listaMedicamentos = new ArrayList<Medicamento>();
		listaInsulinas = new ArrayList<Medicamento>();
		setViews(new ArrayList<PacienteView>());
		
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getApellidos() {
		return apellidos;
	}
	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
	public SocialHistory getTelefono1() {
		return telf1;
	}
	public void setTelefono1(SocialHistory telf1) {
		this.telf1 = telf1;
	}
	public SocialHistory getTelefono2() {
		return telf2;
	}
	public void setTelefono2(SocialHistory telf2) {
		this.telf2 = telf2;
	}
	public SocialHistory getDireccion() {
		return direccion;
	}
	public void setDireccion(SocialHistory direccion) {
		this.direccion = direccion;
	}
	public SocialHistory getLocalidad() {
		return localidad;
	}
	public void setLocalidad(SocialHistory localidad) {
		this.localidad = localidad;
	}
	public SocialHistory getEmail() {
		return email;
	}
	public void setEmail(SocialHistory email) {
		this.email = email;
	}
	public ArrayList<Analisis> getPeso() {
		return peso;
	}
	public void setPeso(ArrayList<Analisis> peso) {
		this.peso = peso;
	}
	/**
	 * Appends at the end, without the date ordering or same-day merging of
	 * insertarNuevoElemEnLista. The same holds for addAltura, addComida,
	 * addMedicamentoToListaMedicamentos and the single-item setInsulina and setCuerposCetonicos.
	 */
	public void addPeso(Analisis peso) {
		this.peso.add(peso);
	}
	public ArrayList<Analisis> getAltura() {
		return altura;
	}
	public void setAltura(ArrayList<Analisis> altura) {
		this.altura = altura;
	}
	public void addAltura(Analisis altura) {
		this.altura.add(altura);
	}
	public Problemas getDiabetes() {
		return diabetes;
	}
	public void setDiabetes(Problemas diabetes) {
		this.diabetes = diabetes;
	}
	public Hashtable<String, Problemas> getEnfermedades() {
		return tablaEnfermedades;
	}
	/**
	 * Exact, case-sensitive key lookup; returns null when absent.
	 */
	public Problemas getEnfermedades(String enfermedad){
		return tablaEnfermedades.get(enfermedad);
	}
	/**
	 * Any entry under id is removed first, then enfermedad is stored under that key.
	 */
	public void setEnfermedades(String id, Problemas enfermedad) {
		removeEnfermedades(id);
		this.tablaEnfermedades.put(id,enfermedad);
	}
	public ArrayList<Problemas> getOtrasEnfermedades() {
		return listaOtrasEnfermedades;
	}
	public void setOtrasEnfermedades(ArrayList<Problemas> otrasEnfermedades) {
		this.listaOtrasEnfermedades = otrasEnfermedades;
	}
	public ArrayList<Medicamento> getListaMedicamentos() {
		return listaMedicamentos;
	}
	public ArrayList<Medicamento> getListaInsulinas() {
		return listaInsulinas;
	}
	public void setListaMedicamentos(ArrayList<Medicamento> medicamentos) {
		this.listaMedicamentos = medicamentos;
	}
	public void addMedicamentoToListaMedicamentos (Medicamento medicamento){
		// Unlike the other add methods, recreates the list if a setter left it null.
		if(listaMedicamentos==null) listaMedicamentos=new ArrayList<Medicamento>();
		listaMedicamentos.add(medicamento);
	}
	/**
	 * Returns the same list as getListaInsulinas.
	 */
	public ArrayList<Medicamento> getInsulina() {
		return listaInsulinas;
	}
	public void setInsulina(ArrayList<Medicamento> insulina) {
		this.listaInsulinas = insulina;
	}
	public void setInsulina(Medicamento insulina) {
		this.listaInsulinas.add(insulina);
	}
	public ArrayList<Analisis> getListaFondoOjos() {
		return listaFondoOjos;
	}
	public void setFondoOjos(ArrayList<Analisis> fondoOjos) {
		this.listaFondoOjos = fondoOjos;
	}
	
	public ArrayList<Analisis> getListaGlucemias() {
		return listaGlucemias;
	}

	public void setListaGlucemias(ArrayList<Analisis> glucemias) {
		this.listaGlucemias = glucemias;
	}

	
	public ArrayList<Analisis> getListaCuerposCetonicos() {
		return listaCuerposCetonicos;
	}
	public void setCuerposCetonicos(ArrayList<Analisis> cuerposCetonicos) {
		this.listaCuerposCetonicos = cuerposCetonicos;
	}
	public void setCuerposCetonicos(Analisis cuerpoCetonico) {
		this.listaCuerposCetonicos.add(cuerpoCetonico);
	}
	public ArrayList<Analisis> getComidas() {
		return listaComidas;
	}
	public void setComidas(ArrayList<Analisis> comidas) {
		this.listaComidas = comidas;
	}
	public void addComida(Analisis comida){
		listaComidas.add(comida);
	}
	public ArrayList<Analisis> getInsulinasInyectadas() {
		return listaInsulinasInyectadas;
	}

	public void setInsulinasInyectadas(ArrayList<Analisis> insulinasInyectadas) {
		this.listaInsulinasInyectadas = insulinasInyectadas;
	}
	public Hashtable<Date, Analisis> getTablaAnaliticas() {
		return tablaAnaliticas;
	}

	public void setTablaAnaliticas(Hashtable<Date, Analisis> tablaAnaliticas) {
		this.tablaAnaliticas = tablaAnaliticas;
	}

	public void insertarNuevoElemEnTabla(Analisis analisis,Hashtable<Date, Analisis> tabla) {
		// The key is the date of the panel's first result. For a new date the whole Analisis is
		// stored; for an existing one, each of its results is passed to the stored panel through
		// insertNewResultTest and the argument object itself is not kept.
		Date fechaDeAnalitica=analisis.getResultadosTest().get(0).getFecha();
		if(!tabla.containsKey(fechaDeAnalitica)){
			tabla.put(fechaDeAnalitica, analisis);
		}
		else{
			for(ResultadoTest res : analisis.getResultadosTest())
				tabla.get(fechaDeAnalitica).insertNewResultTest(res);
		}
		
	}


	public void insertarNuevoElemEnLista(Analisis analisis,ArrayList<Analisis> lista) {
		// Public entry point whose search window [min, max) starts as the whole list.
		insertarNuevoElemEnLista(analisis,lista,0,lista.size());
	}
	
	// Binary insertion keeping the list ordered by date; results of the same day are merged
	private void insertarNuevoElemEnLista(Analisis analisis,ArrayList<Analisis> lista,int min,int max){
			// An empty list takes the entry directly, since the pivot reads below need at least
			// one element.
			if(lista.isEmpty()){
				lista.add(analisis);
				return;
        	}
        	// The window has narrowed to slot min. Past the end the entry is appended; otherwise
        	// it is merged into the element at min when day, month and year match, or inserted
        	// before it. Example with [1 Mar, 5 Mar, 9 Mar] adding 7 Mar: pivot 1 (5 Mar) is
        	// earlier, giving window (2,3); pivot 2 (9 Mar) is not earlier, giving (2,2). 9 Mar
        	// differs from 7 Mar, so the entry goes in at 2, giving [1, 5, 7, 9 Mar].
        	if(min>=max){
        		if(lista.size()<=min){
        			lista.add(min,analisis);
        			return;
        		}
        		Date fechaMin=lista.get(min).getResultadosTest().get(0).getFecha();
        		Date fechaAmeter=analisis.getResultadosTest().get(0).getFecha();
        		// Compares only calendar fields (getDate is day of month, getYear counts from
        		// 1900) in the JVM default time zone, so times of day are ignored.
        		if(fechaMin.getDate()==fechaAmeter.getDate()&&fechaMin.getMonth()==fechaAmeter.getMonth()&&fechaMin.getYear()==fechaAmeter.getYear())
        			for(ResultadoTest res : analisis.getResultadosTest()) lista.get(min).insertNewResultTest(res);
        		else lista.add(min,analisis);
        		return;
        	}
        	
        	int posAux=(min+max)/2;
        	Date fechaPivote=lista.get(posAux).getResultadosTest().get(0).getFecha();
        	Date fechaAmeter=analisis.getResultadosTest().get(0).getFecha();
        	// A same-day pivot absorbs the new results and ends the search. Otherwise the window
        	// moves right past an earlier pivot, or left to [min, posAux) for a later one, whose
        	// end slot posAux can still become the insertion point.
        	if(fechaPivote.getDate()==fechaAmeter.getDate()&&fechaPivote.getMonth()==fechaAmeter.getMonth()&&fechaPivote.getYear()==fechaAmeter.getYear()){
        		for(ResultadoTest res : analisis.getResultadosTest()) lista.get(posAux).insertNewResultTest(res);
        		return;
        	}
        	else if(fechaPivote.before(fechaAmeter))  insertarNuevoElemEnLista(analisis,lista,posAux+1,max);
        	else insertarNuevoElemEnLista(analisis,lista,min,posAux);
		
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * No-op if the name is absent.
	 */
	public void removeEnfermedades(String enfermedad) {
		this.tablaEnfermedades.remove(enfermedad);
	}
	
	/**
	 * Exact names, compared ignoring case, that the constructor files into tablaEnfermedades
	 * instead of the catch-all list.
	 */
	private boolean isEnfermedades(String enfermedadName) {
		return (enfermedadName.equalsIgnoreCase("Obesidad/Sobrepeso")||enfermedadName.equalsIgnoreCase("Hipertension_arterial")
				||enfermedadName.equalsIgnoreCase("Hipercolesterolemia")||enfermedadName.equalsIgnoreCase("Hipertrigliceridemia")
				||enfermedadName.equalsIgnoreCase("Tabaquismo")||enfermedadName.equalsIgnoreCase("Enfermedad_celiaca")
				||enfermedadName.equalsIgnoreCase("Alteracion_tiroidea")||enfermedadName.equalsIgnoreCase("Fallo_ovarico_precoz")
				||enfermedadName.equalsIgnoreCase("Insuficiencia_suprarrenal")||enfermedadName.equalsIgnoreCase("Neuropatia_periferica")
				||enfermedadName.equalsIgnoreCase("Cardiopatia_isquemica")||enfermedadName.equalsIgnoreCase("Neuropatia_autonomica")||
				enfermedadName.equalsIgnoreCase("Retinopatia")||enfermedadName.equalsIgnoreCase("Claudicacion_intermitente")||
				enfermedadName.equalsIgnoreCase("Accidente_cerebrovascular")||enfermedadName.equalsIgnoreCase("Refropatia"));
	}
	public void removeOtrasEnfermedades(String enfermedad) {
		// Removes every case-insensitive match; i-- makes the loop recheck the slot the next
		// element shifted into after a removal.
		for(int i=0;i<listaOtrasEnfermedades.size();i++){
			Problemas p= listaOtrasEnfermedades.get(i);
			String descripcion =p.getDescripcionProblema().getText();
			if(descripcion.equalsIgnoreCase(enfermedad)) {
				listaOtrasEnfermedades.remove(i--);
			}
		}
		
	}

	public boolean isOtrasEnfermedades(String otraEnfermedad) {
		// Linear case-insensitive search over the catch-all list.
		for(int i=0;i<listaOtrasEnfermedades.size();i++){
			Problemas p= listaOtrasEnfermedades.get(i);
			String descripcion =p.getDescripcionProblema().getText();
			if(descripcion.equalsIgnoreCase(otraEnfermedad)) {
				return true;
			}
		}
		return false;
	}

	public Problemas getOtrasEnfermedades(String otraEnfermedad) {
		// Returns the first case-insensitive match, or null when none exists.
		for(int i=0;i<listaOtrasEnfermedades.size();i++){
			Problemas p= listaOtrasEnfermedades.get(i);
			String descripcion =p.getDescripcionProblema().getText();
			if(descripcion.equalsIgnoreCase(otraEnfermedad)) {
				return p;
			}
		}
		return null;
	}

	public void addNewOtrasEnfermedades(Problemas otraEnfermedad) {
		listaOtrasEnfermedades.add(otraEnfermedad);
	}

	public void updateOtrasEnfermedades(Problemas otraEnfermedad) {
		// Copies start and end dates onto every entry whose description matches ignoring case.
		// Status and other fields are left as they were, and nothing is added when no entry
		// matches.
		for(int i=0;i<listaOtrasEnfermedades.size();i++){
			Problemas p= listaOtrasEnfermedades.get(i);
			String descripcion =p.getDescripcionProblema().getText();
			if(descripcion.equalsIgnoreCase(otraEnfermedad.getDescripcionProblema().getText())) {
				p.setFechaInicio(otraEnfermedad.getFechaInicio());
				p.setFechaFin(otraEnfermedad.getFechaFin());
			}
		}		
	}
	public int addView(PacienteView view) {
		getViews().add(view);
		return getViews().size()-1;
		
	}
	/**
	 * Refreshes views in registration order; a view that adds or removes views during updateView
	 * makes the fail-fast iterator throw ConcurrentModificationException.
	 */
	public void updateAllViews() {
		Iterator<PacienteView> it = getViews().iterator();
		while(it.hasNext()){
			it.next().updateView();
		}
		
	}
	public PacienteView removeView(PacienteView view) {
		// Removes by the int position from getIdVista, not by identity. Views after it shift down
		// one slot, so positions addView returned for them no longer match.
		return getViews().remove(view.getIdVista());
	}

	/**
	 * Spelling matters beyond case: "ACCIÓN RAPIDA" carries an accent while the other names do
	 * not.
	 */
	private boolean esTipoInsulina(String productName) {
		return (productName.equalsIgnoreCase("ACCIÓN RAPIDA")||productName.equalsIgnoreCase("ACCION BREVE") ||
				productName.equalsIgnoreCase("INTERMEDIA")||productName.equalsIgnoreCase("ACCION PROLONGADA")||
				productName.equalsIgnoreCase("PREMEZCLA")||productName.equalsIgnoreCase("INHALADA"));

	}
	/**
	 * Appends to the general list even for an insulin product; the constructor's esTipoInsulina
	 * split is not applied here.
	 */
	public void setMedicamentos(Medicamento medicamento) {
		listaMedicamentos.add(medicamento);		
	}
	public ArrayList<PacienteView> getViews() {
		return views;
	}
	public void setViews(ArrayList<PacienteView> views) {
		this.views = views;
	}
	public SocialHistory getSexo() {
		return sexo;
	}
	public void setSexo(SocialHistory sexo) {
		this.sexo = sexo;
	}
	public SocialHistory getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(SocialHistory fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	public ArrayList<Analisis> getImc() {
		return imc;
	}
	public void setImc(ArrayList<Analisis> imc) {
		this.imc = imc;
	}
	
	
	
}
