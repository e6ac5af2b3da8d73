/*
 * Carries one health problem entry: its start and end dates, status, description, source and
 * internal id. Four constructors build it from a Problemas model, from placeholder objects, from
 * existing auxiliary objects, or from raw strings. insertaFecha, insertaDescription and
 * insertaFuente then fill it in piece by piece. toString renders it as labelled text.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.Problemas;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;

public class ProblemsDTO {
	private DateTime fechaInicio;
	private DateTime fechaFin;
	private Status estado;
	private Description description;
	private Source source;
	private String idInterno;
	/**
	 * The placeholder objects made first are replaced by the model's values right away. source is
	 * never assigned here and stays null.
	 */
	public ProblemsDTO (Problemas problema){
		fechaInicio = new DateTime();
		fechaFin = new DateTime();
		estado = new Status();
		description = new Description();
			description = problema.getDescripcionProblema();
			fechaInicio = problema.getFechaInicio();
			fechaFin = problema.getFechaFin();
			estado = problema.getStatus();
			idInterno = problema.getIdInterno();
	}
	public ProblemsDTO (){
		fechaInicio = new DateTime();
		fechaFin = new DateTime();
		estado = new Status();
		description = new Description();
		source = new Source();
	}
	/**
	 * Each argument is wrapped in a new object through its type's one-argument constructor rather
	 * than stored directly.
	 */
	public ProblemsDTO (DateTime _fechaInicio, DateTime _fechaFin, Status _status,
			Description _description, Source _source){
		this.fechaInicio = new DateTime(_fechaInicio);
		this.fechaFin = new DateTime(_fechaFin);
		this.estado = new Status (_status);
		this.description = new Description (_description);
		this.source = new Source(_source);
	}
	/**
	 * A null argument leaves its field null. The dates are labelled "Start Date" and "End Date",
	 * and the description gets null as its second argument.
	 */
	public ProblemsDTO (String fechaInicio, String fechaFin, String status,
			String description){
		if (fechaInicio!=null){
			this.fechaInicio = new DateTime (fechaInicio, "Start Date");
		}
		if (fechaFin != null){
			this.fechaFin= new DateTime (fechaFin, "End Date");
		}
		if (status!=null){
			this.estado =new Status(status);
		}
		if (description != null){
			this.description = new Description (description,null);
		}
	}

	public DateTime getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(DateTime fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public DateTime getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(DateTime fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Status getEstado() {
		return estado;
	}
	public void setEstado(Status estado) {
		this.estado = estado;
	}
	/**
	 * Unlike MedicamentoDTO, the match ignores case, so "START DATE" still sets fechaInicio. Any
	 * other type, including a prescription date, is ignored.
	 */
	public void insertaFecha (DateTime fecha1){
		if (fecha1.getType().equalsIgnoreCase("Start date")){
			this.setFechaInicio(fecha1);
		}
		if (fecha1.getType().equalsIgnoreCase("Stop date")){
			this.setFechaFin(fecha1);
		}
	}

	public void insertaDescription (Description _description){
		this.setDescription(_description);
	}

	public void insertaFuente (Source _fuente){
		this.setSource(_fuente);
	}
	public Description getDescription() {
		return description;
	}
	public void setDescription(Description description) {
		this.description = description;
	}
	public Source getSource() {
		return source;
	}
	public void setSource(Source source) {
		this.source = source;
	}
	@Override
	public String toString (){
		String codigo = "\nFecha de Inicio:"+this.getFechaInicio();
		codigo = codigo +"\nFecha de Fin :"+this.getFechaFin();
		codigo = codigo +"\n"+this.getEstado();
		codigo = codigo + this.getDescription();
		codigo = codigo + this.getSource();
		return codigo;
	}

	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}
}
