/*
 * Controller between a patient model and the views that display it, with a Google Health–backed
 * store behind each change. The constructor loads the patient record through a DAO. Most
 * insertOrUpdate and insertNew methods write to the store first and change the in-memory Paciente
 * only when that write reports success, by returning a new id or true. Each such change raises the
 * shared modeloHasChange flag, and callers then invoke updateModelo to refresh every registered
 * view in one pass. Diabetes handling depends on a stored birth date, from which diagnosis date
 * and age are derived.
 */
package Application.Controladores;

import Application.Modelos.Analisis;
import Application.Modelos.Medicamento;
import Application.Modelos.Paciente;
import Application.Modelos.Problemas;
import Application.Modelos.SocialHistory;
import Application.Vistas.Interfaces.PacienteView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;
import DataManager.GoogleHealthManager.DAOs.AnalisisDAOGH;
import DataManager.GoogleHealthManager.DAOs.Interfaces.ProblemsDAO;
import DataManager.GoogleHealthManager.DAOs.MedicamentosDAOGH;
import DataManager.GoogleHealthManager.DAOs.PacienteDAOGH;
import DataManager.GoogleHealthManager.DAOs.ProblemsDAOGH;
import DataManager.GoogleHealthManager.DAOs.SocialHistoryDAOGH;
import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public class ControladorPacienteView {
	
	/**
	 * Patient being edited; every persistence call uses its id as the owner of the new or changed
	 * record.
	 */
	Paciente modelo;
	/**
	 * Dirty flag set by the mutators and consumed by updateModelo, so several edits lead to one
	 * view refresh.
	 */
	boolean modeloHasChange = false;
	
	/**
	 * Builds the model from the store data for idPaciente plus a display name given by the caller,
	 * then sets the id on the model so that later DAO calls can address this patient.
	 */
	public ControladorPacienteView(String idPaciente, String nombrePaciente){
		PacienteDAOGH pacDAOGH = new PacienteDAOGH();
		modelo = new Paciente(pacDAOGH.getPaciente(idPaciente), nombrePaciente);
		modelo.setId(idPaciente);
	}
	
	public int addViewToModel(PacienteView view){
		return modelo.addView(view);
	}
	
	/**
	 * Reports true when the model's removeView returns a non-null value, which is taken to mean
	 * that the view was registered.
	 */
	public boolean removeViewFromModel(PacienteView view){
		if(modelo.removeView(view) != null){
			return true;
		}else{
			return false;
		}
	}
	
	public Paciente getModelo(){
		return modelo;
	}
	
	public void setModelo(Paciente modelo){
		this.modelo = modelo;
	}
	
	/**
	 * Views are notified only if something changed since the last call; the flag is cleared in
	 * both cases, so a second call with no edit in between does nothing.
	 */
	public void updateModelo(){
		if(modeloHasChange){
			modelo.updateAllViews();
		}
		modeloHasChange = false;
	}
	
	
	/**
	 * Keeps one birth-date entry per patient: the first non-empty value is inserted, and later
	 * differing values update the existing entry. An empty string is ignored when no entry exists.
	 */
	public void insertOrUpdateFechaDeNacimiento(String newFechaNacimiento){
		if(modelo.getFechaNacimiento() == null){
			// Inserts are skipped for an empty input, so clearing a blank field never creates a
			// record; a null input would throw at isEmpty.
			if(!newFechaNacimiento.isEmpty()){
				SocialHistory fechaNacimiento = new SocialHistory("FechaNacimiento", newFechaNacimiento);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(fechaNacimiento), modelo.getId());
				// A null id means the insert failed, so the model and the dirty flag stay
				// unchanged.
				if(nuevoId != null){
					fechaNacimiento.setIdInterno(nuevoId);
					modelo.setFechaNacimiento(fechaNacimiento);
					modeloHasChange = true;
				}
			}
		}else{
			// The value is compared case-insensitively, so a change in letter case alone is not
			// saved.
			if(!modelo.getFechaNacimiento().getTipo().getType().equalsIgnoreCase(newFechaNacimiento)){
				// The edit goes on a clone so that the model keeps its current entry if the update
				// returns false.
				SocialHistory fechaNacimiento = modelo.getFechaNacimiento().clone();
				fechaNacimiento.setTipo(new Type(newFechaNacimiento));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(fechaNacimiento), modelo.getId())){
					modelo.setFechaNacimiento(fechaNacimiento);
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Sexo".
	 */
	public void insertOrUpdateSexo(String newSexo){
		if(modelo.getSexo() == null){
			if(!newSexo.isEmpty()){
				SocialHistory sexo = new SocialHistory("Sexo", newSexo);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(sexo), modelo.getId());
				if(nuevoId != null){
					sexo.setIdInterno(nuevoId);
					modelo.setSexo(sexo);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getSexo().getTipo().getType().equalsIgnoreCase(newSexo)){
				SocialHistory sexo = modelo.getSexo().clone();
				sexo.setTipo(new Type(newSexo));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(sexo), modelo.getId())){
					modelo.setSexo(sexo);
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Direccion".
	 */
	public void insertOrUpdateDireccion(String newDireccion){
		if(modelo.getDireccion() == null){
			if(!newDireccion.isEmpty()){
				SocialHistory direccion = new SocialHistory("Direccion", newDireccion);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(direccion), modelo.getId());
				if(nuevoId != null){
					direccion.setIdInterno(nuevoId);
					modelo.setDireccion(direccion);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getDireccion().getTipo().getType().equalsIgnoreCase(newDireccion)){
				SocialHistory direccion = modelo.getDireccion().clone();
				direccion.setTipo(new Type(newDireccion));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(direccion), modelo.getId())){
					modelo.setDireccion(direccion);
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Localidad".
	 */
	public void insertOrUpdateLocalidad(String newLocalidad){
		if(modelo.getLocalidad() == null){
			if(!newLocalidad.isEmpty()){
				SocialHistory localidad = new SocialHistory("Localidad", newLocalidad);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(localidad), modelo.getId());
				if(nuevoId != null){
					localidad.setIdInterno(nuevoId);
					modelo.setLocalidad(localidad);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getLocalidad().getTipo().getType().equalsIgnoreCase(newLocalidad)){
				SocialHistory localidad = modelo.getLocalidad().clone();
				localidad.setTipo(new Type(newLocalidad));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(localidad), modelo.getId())){
					modelo.setLocalidad(localidad);
					modeloHasChange = true;
				}
			}
		}
	}
	

	/**
	 * Appends a midnight UTC time to a yyyy-MM-dd date. Hour and minute are fixed at "0" and
	 * padded to two digits, so "2000-06-15" becomes "2000-06-15T00:00:00Z".
	 */
	public String darFormatoFecha(String fecha){
		String hora = "0";
		String min = "0";
		if(hora.length() == 1){
			hora = "0"+hora;
		}
		if(min.length() == 1){
			min = "0"+min;
		}
		fecha = fecha+"T"+hora+":"+min+":00Z";
		return fecha;
	}
	
	/**
	 * Stores the diabetes type together with an onset date derived from the birth date plus
	 * edadDiagnostico years.
	 */
	public void insertOrUpdateDiabetes(String tipoDiabetes,int edadDiagnostico){
		//Sin fecha de nacimiento no se puede calcular la fecha ni la edad del diagnostico
		if(modelo.getFechaNacimiento() == null) return;
		if(modelo.getDiabetes() == null){
			// An empty type means that no diabetes record is created.
			if(!tipoDiabetes.isEmpty()){
				SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
				// The calendar from calcularFechaDiagnostico carries the current time of day,
				// which this pattern drops, and darFormatoFecha then sets it to midnight.
				String fecha = formato.format(calcularFechaDiagnostico(edadDiagnostico).getTime());
				fecha = darFormatoFecha(fecha);
				Problemas diabetes = new Problemas(fecha,"",tipoDiabetes);
				ProblemsDAOGH pgh = new ProblemsDAOGH();
				String nuevoId = pgh.insertProblem(new ProblemsDTO(diabetes), modelo.getId());
				if(nuevoId!=null){
					diabetes.setIdInterno(nuevoId);
					modelo.setDiabetes(diabetes);
					modeloHasChange = true;
				}
			}
		}else{
			// A change is detected when either the description text (case-insensitive) or the age
			// recomputed from the stored onset date differs from the input.
			if(!modelo.getDiabetes().getDescripcionProblema().getText().equalsIgnoreCase(tipoDiabetes)
					|| calcularEdadDiagnostico()!=edadDiagnostico){
				ProblemsDAO pgh = new ProblemsDAOGH();
				//Primero se guarda la nueva; la anterior solo se borra si la nueva quedo guardada
				Problemas diabetesAnterior = modelo.getDiabetes();
				// Clearing the field makes the recursive call take the insert branch; the
				// birth-date check has already passed, so it cannot return early.
				modelo.setDiabetes(null);
				insertOrUpdateDiabetes(tipoDiabetes,edadDiagnostico);
				// A null result means the insert failed, or the new type was empty, so the old
				// record is put back and nothing is deleted from the store.
				if(modelo.getDiabetes() == null){
					modelo.setDiabetes(diabetesAnterior);
				}else{
					pgh.removeProblem(new ProblemsDTO(diabetesAnterior), modelo.getId());
				}
			}
		}
	}
	
	/**
	 * Toggles a named condition in the model's map: estado true adds it when absent, estado false
	 * removes it when present, and any other combination does nothing.
	 */
	public void insertOrUpdateEnfermedades(String enfermedad,boolean estado){
		if(estado == true && modelo.getEnfermedades().get(enfermedad) == null){
			Problemas problema = new Problemas(enfermedad,"activo");
			ProblemsDAOGH pgh = new ProblemsDAOGH();
			String nuevoId = pgh.insertProblem(new ProblemsDTO(problema), modelo.getId());
			if(nuevoId != null){
				problema.setIdInterno(nuevoId);
				modelo.setEnfermedades(enfermedad, problema);
				modeloHasChange = true;
			}
		}else{
			if(estado == false && modelo.getEnfermedades().get(enfermedad) != null){
				ProblemsDAO pgh = new ProblemsDAOGH();
				// The map entry is dropped only after the store confirms the removal, so the model
				// does not lose a record that is still stored.
				if(pgh.removeProblem(new ProblemsDTO(modelo.getEnfermedades(enfermedad)), modelo.getId())){
					modelo.removeEnfermedades(enfermedad);
					modeloHasChange = true;
				}
			}
		}	
	}
	
	/**
	 * Adds a condition with a start and end date, or updates the dates of one that already exists
	 * under that name.
	 */
	public void insertOrUpdateOtrasEnfermedades(String otraEnfermedad,String fechaInicio,String fechaFin){
		if(!modelo.isOtrasEnfermedades(otraEnfermedad)){
			Problemas problema = new Problemas(otraEnfermedad,fechaInicio,fechaFin,"activo");
			ProblemsDAOGH pgh = new ProblemsDAOGH();
			String nuevoId = pgh.insertProblem(new ProblemsDTO(problema), modelo.getId());
			if(nuevoId != null){
				problema.setIdInterno(nuevoId);
				modelo.addNewOtrasEnfermedades(problema);;
				modeloHasChange = true;
			}
		}else{
			Problemas problema =  modelo.getOtrasEnfermedades(otraEnfermedad);
			Problemas nuevoProblema = new Problemas(otraEnfermedad,fechaInicio,fechaFin,"activo");
			// Whether the dates differ is decided by Problemas.equals against a freshly built
			// record; when they match, no store call is made.
			if(!problema.equals(nuevoProblema)){
				// The dates are written onto the instance held by the model, and
				// updateOtrasEnfermedades then passes it back after the store accepts it.
				problema.setFechaInicio(new DateTime(fechaInicio,"Start date"));
				problema.setFechaFin(new DateTime(fechaFin,"Stop date"));
				ProblemsDAOGH pgh = new ProblemsDAOGH();
				if(pgh.updateProblem(new ProblemsDTO(problema), modelo.getId())){
					modelo.updateOtrasEnfermedades(problema);;
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Deletes only when estado is false and the condition exists; the store removal must succeed
	 * before the model entry is removed.
	 */
	public void deleteOtrasEnfermedades(String otraEnfermedad,boolean estado){
		if(estado == false && modelo.isOtrasEnfermedades(otraEnfermedad)){
			ProblemsDAO pgh = new ProblemsDAOGH();
			if(pgh.removeProblem(new ProblemsDTO(modelo.getOtrasEnfermedades(otraEnfermedad)), modelo.getId())){
				modelo.removeOtrasEnfermedades(otraEnfermedad);
				modeloHasChange = true;
			}
		}
	}
	

	/**
	 * Persists a measurement, then files it in the model by type: "Cuerpos Cetonicos" replaces a
	 * single value, while Peso, Altura and IMC are appended to their lists. Any other type is
	 * stored remotely and sets the dirty flag, but it is not placed in the model.
	 */
	public void insertNewAnalisis(String tipoAnalisis,Date fecha,String alimento,String valor,String unidades,String observaciones){
		Analisis analisis = new Analisis(tipoAnalisis,fecha,alimento,valor,unidades,observaciones);
		AnalisisDAOGH aDAOGH = new AnalisisDAOGH();
		String nuevoId = aDAOGH.insertNewAnalisis(new AnalisisDTO(analisis), modelo.getId());
		if(nuevoId != null){
			analisis.setIdInterno(nuevoId);
			if(tipoAnalisis.equalsIgnoreCase("Cuerpos Cetonicos")){
				modelo.setCuerposCetonicos(analisis);
			}else if(tipoAnalisis.equalsIgnoreCase("Peso")){
				modelo.insertarNuevoElemEnLista(analisis, modelo.getPeso());
			}else if(tipoAnalisis.equalsIgnoreCase("Altura")){
				modelo.insertarNuevoElemEnLista(analisis, modelo.getAltura());
			}else if(tipoAnalisis.equalsIgnoreCase("IMC")){
				modelo.insertarNuevoElemEnLista(analisis, modelo.getImc());
			}
			
			modeloHasChange = true;
		}
	}
	
	/**
	 * Model-only counterpart that makes no store call: it routes an already built Analisis by a
	 * case-insensitive type match into the matching list, or into the table for "Analitica".
	 * Unknown types return false and leave the dirty flag untouched.
	 */
	public boolean insertNewAnalisis(Analisis analisis){
		if(analisis.getTipoAnalisis().equalsIgnoreCase("Comidas")){
			modelo.insertarNuevoElemEnLista(analisis,modelo.getComidas());
			modeloHasChange = true;
			return true;
		}else if(analisis.getTipoAnalisis().equalsIgnoreCase("Cuerpos Cetonicos")){
			modelo.insertarNuevoElemEnLista(analisis, modelo.getListaCuerposCetonicos());
			modeloHasChange = true;
			return true;
		}else if(analisis.getTipoAnalisis().equalsIgnoreCase("Insulina")){
			modelo.insertarNuevoElemEnLista(analisis, modelo.getInsulinasInyectadas());
			modeloHasChange = true;
			return true;
		}else if(analisis.getTipoAnalisis().equalsIgnoreCase("Analitica")){
			modelo.insertarNuevoElemEnTabla(analisis, modelo.getTablaAnaliticas());
			modeloHasChange = true;
			return true;
		}else if(analisis.getTipoAnalisis().equalsIgnoreCase("Glucemia")){
			modelo.insertarNuevoElemEnLista(analisis, modelo.getListaGlucemias());
			modeloHasChange = true;
			return true;
		}else if(analisis.getTipoAnalisis().equalsIgnoreCase("Fondo de Ojo")){
			modelo.insertarNuevoElemEnLista(analisis, modelo.getListaFondoOjos());
			modeloHasChange = true;
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Adds to the model only and does not persist; this suits data that already comes from the
	 * store.
	 */
	public void insertNewMedicamento(Medicamento medicamento){
				modelo.addMedicamentoToListaMedicamentos(medicamento);
				modeloHasChange = true;
	}
	
	/**
	 * Model-only as well: the condition is added without any store call.
	 */
	public void insertNewEnfermedad(Problemas enfermedad){
				modelo.addNewOtrasEnfermedades(enfermedad);
				modeloHasChange = true;
	}
	
	/**
	 * Persists an insulina medication and keeps it as the model's single insulina entry once the
	 * store returns an id.
	 */
	public void insertNewMedicationInsulina(String productName,String estado,String fechaInicio,String fechaFin){
		Medicamento insulina = new Medicamento(productName,fechaInicio,fechaFin,estado);
		MedicamentosDAOGH mDAOGH = new MedicamentosDAOGH();
		String nuevoId = mDAOGH.insertMedication(new MedicamentoDTO(insulina), modelo.getId());
		if(nuevoId != null){
			insulina.setIdInterno(nuevoId);
			modelo.setInsulina(insulina);
			modeloHasChange = false;
		}
	}
	
	/**
	 * Persists a full prescription and, on success, stores it in the model and confirms with a
	 * message dialog.
	 */
	public void insertNewMedication(String productName,boolean estado,String fechaInicio,String fechaFin,
			String fechaReceta,String cantidad,String forma,String valor,String unidades,String via,
			String frecuencia,String fechaRellenado, String valorF, String unidadesF){
		Medicamento medicamento = new Medicamento(
				productName,estado,fechaInicio,fechaFin,
				fechaReceta,cantidad,unidades,forma,
				valor,unidades,via,frecuencia,
				fechaRellenado,valorF,unidadesF);
		MedicamentosDAOGH mDAOGH = new MedicamentosDAOGH();
		String nuevoId = mDAOGH.insertMedication(new MedicamentoDTO(medicamento), modelo.getId());
		if(nuevoId != null){
			medicamento.setIdInterno(nuevoId);
			modelo.setMedicamentos(medicamento);
			modeloHasChange = true;
			// A null parent makes Swing centre the dialog on screen; it blocks the caller until it
			// is dismissed and appears only on success, so a failed insert gives no feedback.
			JOptionPane.showMessageDialog(null, "Guardado con exito");
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Telefono1".
	 */
	public void insertOrUpdateTelefono1(String newTelefono1){
		if(modelo.getTelefono1() == null){
			if(!newTelefono1.isEmpty()){
				SocialHistory telefono1 = new SocialHistory("Telefono1", newTelefono1);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(telefono1), modelo.getId());
				if(nuevoId != null){
					telefono1.setIdInterno(nuevoId);
					modelo.setTelefono1(telefono1);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getTelefono1().getTipo().getType().equalsIgnoreCase(newTelefono1)){
				SocialHistory telefono1 = modelo.getTelefono1().clone();
				telefono1.setTipo(new Type(newTelefono1));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(telefono1), modelo.getId())){
					modelo.setTelefono1(telefono1);
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Telefono2".
	 */
	public void insertOrUpdateTelefono2(String newTelefono2){
		if(modelo.getTelefono2() == null){
			if(!newTelefono2.isEmpty()){
				SocialHistory telefono2 = new SocialHistory("Telefono2", newTelefono2);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(telefono2), modelo.getId());
				if(nuevoId != null){
					telefono2.setIdInterno(nuevoId);
					modelo.setTelefono2(telefono2);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getTelefono2().getTipo().getType().equalsIgnoreCase(newTelefono2)){
				SocialHistory telefono2 = modelo.getTelefono2().clone();
				telefono2.setTipo(new Type(newTelefono2));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(telefono2), modelo.getId())){
					modelo.setTelefono2(telefono2);
					modeloHasChange = true;
				}
			}
		}
	}
	
	/**
	 * Same insert-or-update scheme as the birth date, for the entry labelled "Email".
	 */
	public void insertOrUpdateEmail(String newEmail){
		if(modelo.getEmail() == null){
			if(!newEmail.isEmpty()){
				SocialHistory email = new SocialHistory("Email", newEmail);
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				String nuevoId = shDAOGH.insertSocialHistory(new SocialHistoryDTO(email), modelo.getId());
				if(nuevoId != null){
					email.setIdInterno(nuevoId);
					modelo.setEmail(email);
					modeloHasChange = true;
				}
			}
		}else{
			if(!modelo.getEmail().getTipo().getType().equalsIgnoreCase(newEmail)){
				SocialHistory email = modelo.getEmail().clone();
				email.setTipo(new Type(newEmail));
				SocialHistoryDAOGH shDAOGH = new SocialHistoryDAOGH();
				if(shDAOGH.updateSocialHistory(new SocialHistoryDTO(email), modelo.getId())){
					modelo.setEmail(email);
					modeloHasChange = true;
				}
			}
		}
	}
	
	

	
	/**
	 * Computes whole years between the birth date and the diabetes onset date. Both must be set;
	 * otherwise a NullPointerException is thrown. Text that does not follow yyyy-MM-dd throws
	 * NumberFormatException.
	 */
	public int calcularEdadDiagnostico(){
		String fechaPartida[] = modelo.getFechaNacimiento().getTipo().getType().split("-");
		
		int anioNacimiento = Integer.parseInt(fechaPartida[0]);
		int mesNacimiento = Integer.parseInt(fechaPartida[1]);
		// The day field may carry a time suffix, so only the part before "T" is parsed.
		int diaNacimiento =  Integer.parseInt(fechaPartida[2].split("T")[0]);
		
		//Formato yyyy-MM-ddTHH:mm:ssZ
		fechaPartida = modelo.getDiabetes().getFechaInicio().getExactDateTime().split("-");
		
		int anioDiagnostico = Integer.parseInt(fechaPartida[0]);
		int mesDiagnostico =  Integer.parseInt(fechaPartida[1]);
		int diaDiagnostico =  Integer.parseInt(fechaPartida[2].split("T")[0]);
		
		int anos = anioDiagnostico - anioNacimiento;
		int mes = mesDiagnostico - mesNacimiento;

		// A year is taken off when the birthday has not yet been reached in the diagnosis year.
		// For example, birth 1980-06-15 and diagnosis 2000-06-10 give 20 years, a month difference
		// of 0 and a day difference of -5, so the result is 19.
		if (mes < 0)
		{
		   anos--;
		}
		else if (mes == 0)
		{
		   int dia = diaDiagnostico - diaNacimiento;
		   if (dia < 0)
		      anos--;
		}
		
		return anos;
	}
	
	/**
	 * Inverse of calcularEdadDiagnostico: birth 1980-06-15 with age 20 gives 15 June 2000.
	 */
	public GregorianCalendar calcularFechaDiagnostico(int edadDiagnostico){
		//Fecha de nacimiento desplazada edadDiagnostico anos
		String fechaPartida[] = modelo.getFechaNacimiento().getTipo().getType().split("-");
		
		int anioNacimiento = Integer.parseInt(fechaPartida[0]);
		int mesNacimiento = Integer.parseInt(fechaPartida[1]);
		int diaNacimiento =  Integer.parseInt(fechaPartida[2].split("T")[0]);
		
		// The calendar starts at the current instant and set changes only year, month and day, so
		// the time of day stays as it is. A 29 February birth date moved to a non-leap year rolls
		// over to 1 March under the default lenient calendar.
		GregorianCalendar fechaDiagnostico = new GregorianCalendar();
		//Los meses de GregorianCalendar empiezan en 0
		fechaDiagnostico.set(anioNacimiento+edadDiagnostico, mesNacimiento - 1, diaNacimiento);
		
		return fechaDiagnostico;
	}
	
}
