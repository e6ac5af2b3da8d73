/*
 * Holds one social-history entry as a type, a description and an internal id, built from a DTO,
 * from two strings, or empty for the setters to fill.
 */
package Application.Modelos;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

public class SocialHistory 
{
	private Type tipo;
	private Description descripcion;
	private String idInterno;
	
	public SocialHistory(SocialHistoryDTO socialHistory) {
		descripcion=socialHistory.getDescription();
		tipo=socialHistory.getType();
		idInterno=socialHistory.getIdInterno();
	}	

	public SocialHistory() 
	{
		
	}
	
	/**
	 * Leaves idInterno null; only the DTO constructor or setIdInterno sets it.
	 */
	public SocialHistory(String descripcion, String Tipo) 
	{
		this.tipo= new Type();
		this.tipo.setType(Tipo);
		this.descripcion= new Description(descripcion);
	}

	public Type getTipo() {
		return tipo;
	}

	public void setTipo(Type tipo) {
		this.tipo = tipo;
	}

	public Description getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(Description descripcion) {
		this.descripcion = descripcion;
	}	
	
	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}

	/**
	 * Builds new Type and Description objects from their text, then copies the id; throws
	 * NullPointerException if tipo or descripcion is null, as after the no-arg constructor.
	 */
	@Override
	public SocialHistory clone() {
		SocialHistory newInstance=new SocialHistory(descripcion.getText(),tipo.getType());
		newInstance.setIdInterno(idInterno);
		return newInstance;
	}

       
}
