/*
 * Holds a person's sex, birth date and id, set only in the constructor; sex and birth date have
 * getters, and the id has none.
 */
package DataManager.GoogleHealthManager.DTOs;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;

public class PersonaDTO {
	private String sexo;
	private DateTime fechaNacimiento;
	private String id;

	public PersonaDTO (String sexo, DateTime fechaNacimiento, String id){
		this.sexo = sexo;
		this.fechaNacimiento = fechaNacimiento;
		this.id = id;
	}
	public String getSexo() {
		return sexo;
	}
	public DateTime getFechaNacmiento() {
		return fechaNacimiento;
	}
}
