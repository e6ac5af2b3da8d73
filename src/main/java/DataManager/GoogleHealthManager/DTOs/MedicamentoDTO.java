/*
 * Carries one prescribed medication between the application's Medicamento model and the
 * health-record auxiliary types. It is either filled from a Medicamento in one step, or built
 * empty and filled piece by piece. In the piecewise path, insertaFecha sends each DateTime to the
 * prescription, start or stop date by its type text. insertaFuente then picks the prescribing
 * clinician out of a Source's actors. Everything else is plain getters and setters over the same
 * fields.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.Medicamento;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Actor;
import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Direction;
import DataManager.GoogleHealthManager.ClasesAuxiliares.FulfillmentHistory;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Product;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;

import java.util.ArrayList;
import java.util.Iterator;

public class MedicamentoDTO {
	private String name;
	private String idInterno;
	private String recetadoPor;
	private DateTime fechaInicio;
	private DateTime fechaFin;
	private DateTime fechaReceta;
	private Status estado;
	private String pacienteId;
	private Actor medico;
	private ArrayList <Product> listaProductos;
	private ArrayList <Direction> posologias;
	private ArrayList <FulfillmentHistory> historiales;
	/**
	 * Starts with empty lists and empty strings so callers can append to them or compare them
	 * without null checks. The dates, estado, idInterno and medico stay null until they are set.
	 */
	public MedicamentoDTO (){
		listaProductos = new ArrayList <Product> ();
		posologias = new ArrayList <Direction> ();
		historiales = new ArrayList <FulfillmentHistory> ();
		pacienteId ="";
		medico = null;
		name = "";
		recetadoPor = "";
	}

	/**
	 * Takes every field from the model except recetadoPor and medico, which are not read from it
	 * and so stay null.
	 */
	public MedicamentoDTO (Medicamento medicamento){
		this.listaProductos=medicamento.getListaProductos();
		this.posologias = medicamento.getPosologias();
		this.historiales = medicamento.getHistoriales();
		this.pacienteId=medicamento.getPacienteId();
		this.name = medicamento.getNombre();
		this.fechaFin=medicamento.getFechaFin();
		this.fechaInicio=medicamento.getFechaInicio();
		this.fechaReceta=medicamento.getFechaReceta();
		this.estado=medicamento.getEstado();
		this.idInterno = medicamento.getIdInterno();
	}
	public DateTime getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(DateTime fechaFin) {
		this.fechaFin = fechaFin;
	}
	public DateTime getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(DateTime fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Actor getMedico (){
		return medico;
	}
	public void setMedico (Actor medicoId){
		this.medico=medicoId;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public ArrayList<Product> getListaProductos() {
		return listaProductos;
	}
	public void setListaProductos(ArrayList<Product> listaProductos) {
		this.listaProductos = listaProductos;
	}

	/**
	 * Matching is exact and case-sensitive, and each of the three checks runs on its own. Any
	 * other type is ignored, and a second date of the same type replaces the first. fechaNueva and
	 * its type must be non-null, or the equals call throws.
	 */
	public void insertaFecha (DateTime fechaNueva){
		if (fechaNueva.getType().equals("Prescription date")){
			this.setFechaReceta(fechaNueva);
		}
		if (fechaNueva.getType().equals("Start date")){
			this.setFechaInicio(fechaNueva);
		}
		if (fechaNueva.getType().equals("Stop date")){
			this.setFechaFin(fechaNueva);
		}
	}

	/**
	 * Returns true if it finds a prescribing clinician, and also if the source has no actors at
	 * all. Returns false when actors exist but none qualifies. Example: with actors whose roles
	 * are ["Pharmacy"] and ["Prescribing clinician"], the second actor's id and object are stored
	 * and true is returned.
	 */
	public boolean insertaFuente (Source fuente1){
		Iterator<Actor> it = fuente1.getActors().iterator();
		while (it.hasNext()){
			Actor persona = it.next();
			// The isEmpty test keeps get(0) from throwing on an actor with no roles. Only an
			// actor's first role is checked, and the first matching actor wins.
			if (!persona.getRole().isEmpty() && persona.getRole().get(0).equals("Prescribing clinician")){
				this.setRecetadoPor(persona.getId());
				this.setMedico(persona);
				return true;
			}
		}
		if (fuente1.getActors().size()<=0){
			return true;
		}
		else{
			return false;
		}

	}



	public ArrayList<Direction> getPosologias() {
		return posologias;
	}

	public void setPosologias(ArrayList<Direction> Direction) {
		this.posologias = Direction;
	}


	public ArrayList<FulfillmentHistory> getHistoriales() {
		return historiales;
	}

	public void setHistoriales(ArrayList<FulfillmentHistory>historiales) {
		this.historiales = historiales;
	}

	public Status getEstado() {
		return estado;
	}

	public void setEstado(Status estado) {
		this.estado = estado;
	}

	public String getRecetadoPor() {
		return recetadoPor;
	}

	public void setRecetadoPor(String recetadoPor) {
		this.recetadoPor = recetadoPor;
	}

	public DateTime getFechaReceta() {
		return fechaReceta;
	}

	public void setFechaReceta(DateTime fechaReceta) {
		this.fechaReceta = fechaReceta;
	}

	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}


}
