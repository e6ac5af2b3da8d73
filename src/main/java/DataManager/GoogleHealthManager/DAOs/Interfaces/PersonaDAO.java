/*
 * Declares person data operations for a patient: insertion returns a string, retrieval lists
 * PersonaDTO entries, and update and delete take only the DTO and return booleans.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.PersonaDTO;

import java.util.ArrayList;

public interface PersonaDAO {
   
    public abstract String insertaDatosPersona(PersonaDTO persona,String idPaciente);
    
    public abstract ArrayList<PersonaDTO> getDatosPersonas(String idPaciente);
    
    public abstract boolean actualizarPersona(PersonaDTO p);
    
    public abstract boolean borrarPersona(PersonaDTO p); 
}
