/*
 * Holds one clinical problem (description, status and optional start and end dates) together with
 * the ProblemView objects that redraw it. It is built either from a ProblemsDTO or from plain
 * strings and edited through setters and invertirEstado. updateAllViews then tells each registered
 * view to refresh.
 */
package Application.Modelos;

import Application.Vistas.Interfaces.ProblemView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class Problemas {
	private DateTime fechaInicio=null;
	private DateTime fechaFin=null;
	private Description descripcionProblema;
	private String idInterno;
	private Status status;
	/**
	 * Package-visible list of views notified by updateAllViews, created empty for every instance.
	 */
	ArrayList<ProblemView> views= new ArrayList<ProblemView>();
	
	public Problemas(String descripcion,String estado)
	{
		descripcionProblema=new Description();
		this.descripcionProblema.setText(descripcion);
		
		this.status=new Status();
		this.status.setEstado(estado);
	}
	/**
	 * Null date strings leave the field null; non-null ones are wrapped in DateTime labelled
	 * "Start date" and "Stop date".
	 */
	public Problemas(String descripcion,String fechaInicio,String fechaFin,String estado)
	{
		
		descripcionProblema=new Description();
		this.descripcionProblema.setText(descripcion);
		
		this.status=new Status();
		this.status.setEstado(estado);
		if(fechaInicio!=null) this.fechaInicio= new DateTime(fechaInicio,"Start date");
		if(fechaFin!=null) this.fechaFin= new DateTime(fechaFin,"Stop date");
				
	}
	public Problemas(ProblemsDTO problemsDTO) {
		this.fechaInicio=problemsDTO.getFechaInicio();
		this.fechaFin=problemsDTO.getFechaFin();
		this.descripcionProblema=problemsDTO.getDescription();
		this.status=problemsDTO.getEstado();
		this.idInterno=problemsDTO.getIdInterno();
	}
	/**
	 * Argument order differs from the four-argument constructor. Empty strings leave a date null,
	 * null strings throw, and status stays null.
	 */
	public Problemas(String fechaInicio, String fechaFin, String descripcion) {
		if(!fechaInicio.isEmpty()) this.fechaInicio=new DateTime (fechaInicio,"Start Date");
		if(!fechaFin.isEmpty())this.fechaFin= new DateTime(fechaFin,"Stop date");
		this.descripcionProblema=new Description();
		this.descripcionProblema.setText(descripcion);
	
	}
	public Problemas() {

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
	public Description getDescripcionProblema() {
		return descripcionProblema;
	}
	public void setDescripcionProblema(Description descripcionProblema) {
		this.descripcionProblema = descripcionProblema;
	}
	public String getIdInterno() {
		return idInterno;
	}
	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	/**
	 * status is the current state as text, and the state changes only when estado disagrees with
	 * it. For example, estado false with "Activo" yields "inactivo", while matching or unknown
	 * text leaves status untouched.
	 */
	public void invertirEstado(boolean estado, String status) {
		if(!estado&&status.equalsIgnoreCase("activo")){
			this.status=new Status("inactivo");
		}
		else if(estado&&status.equalsIgnoreCase("inactivo")){
			this.status=new Status("activo");
		}
		
	}
	/**
	 * Takes a Problemas rather than Object, so it overloads equals and is chosen only when the
	 * argument's static type is Problemas. Descriptions use their own equals, while dates and
	 * status also match when both are null.
	 */
	public boolean equals(Problemas problema) {
		
		if(!this.getDescripcionProblema().equals(problema.getDescripcionProblema()))return false;
		if(!Objects.equals(this.getFechaInicio(), problema.getFechaInicio()))return false;
		if(!Objects.equals(this.getFechaFin(), problema.getFechaFin()))return false;
		if(!Objects.equals(this.getStatus(), problema.getStatus()))return false;
		return true;
	}
	public void addView(ProblemView view) {
		views.add(view);
		
	}
	public void updateAllViews() {
		Iterator<ProblemView> it = views.iterator();
		while(it.hasNext())
		{
			it.next().updateView();
		}
		
	}
	


}
