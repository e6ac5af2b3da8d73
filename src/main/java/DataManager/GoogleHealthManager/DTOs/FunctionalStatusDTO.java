/*
 * Mirrors a FunctionalStatus model as a type, a description, a status and an internal id, with a
 * getter and setter for each.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.FunctionalStatus;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;

public class FunctionalStatusDTO {
	private Type type;
	private Description description;
	private Status estado ;
	private String idInterno;
	/**
	 * The Type, Description and Status built first are replaced by whatever the model's getters
	 * return, so these fields are null wherever the model's are.
	 */
	public FunctionalStatusDTO (FunctionalStatus functionalStatus) {
		type = new Type();
		description = new Description();
		estado = new Status();
		this.description = functionalStatus.getDescripcion();
		this.type = functionalStatus.getTipo();
		this.estado = functionalStatus.getEstado();
		this.idInterno = functionalStatus.getIdInterno();
	}
		
	/**
	 * Starts with fresh empty Type, Description and Status objects for callers to fill; idInterno
	 * stays null.
	 */
	public FunctionalStatusDTO ( ){
		type = new Type();
		description = new Description();
		estado = new Status();
	}
	public Description getDescription() {
		return description;
	}
	public void setDescription(Description description) {
		this.description = description;
	}
	public Status getEstado() {
		return estado;
	}
	public void setEstado(Status estado) {
		this.estado = estado;
	}
	public Type getType() {
		return type;
	}
	public void setType(Type name) {
		this.type = name;
	}
	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}

}
