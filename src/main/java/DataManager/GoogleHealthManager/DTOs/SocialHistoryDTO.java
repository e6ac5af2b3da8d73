/*
 * Holds one social-history entry as a type, a description and an internal id. It is built from a
 * model item, left empty, or made from a given Type and Description.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.SocialHistory;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;

public class SocialHistoryDTO {
	private Type type;
	private Description description;
	private String idInterno;
	
	/**
	 * The placeholder Type and Description are replaced by the model's own values.
	 */
	public SocialHistoryDTO(SocialHistory socialHistory) {
		type = new Type();
		description = new Description();
		this.type = socialHistory.getTipo();
		this.description = socialHistory.getDescripcion();
		this.idInterno = socialHistory.getIdInterno();
	}
		
	public SocialHistoryDTO ( ){
		type = new Type();
		description = new Description();
	}
	
	/**
	 * New Type and Description objects are built from the arguments through their one-argument
	 * constructors; idInterno stays null.
	 */
	public SocialHistoryDTO (Type _type, Description _des) {
		type = new Type(_type);
		description = new Description (_des);
	}
	public Type getType() {
		return type;
	}
	public void setType(Type type) {
		this.type = type;
	}
	public Description getDescription() {
		return description;
	}
	public void setDescription(Description description) {
		this.description = description;
	}

	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}
}
