/*
 * Declares the operations on a patient's analyses: insert, update and remove single entries and
 * list them all; update and remove report success as booleans, and no method declares checked
 * exceptions.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;

import java.util.ArrayList;

public interface AnalisisDAO {
    
    /*Devuelve el id del Resultado insertado en el CCR*/
     public abstract String insertNewAnalisis(AnalisisDTO analisis,String identificador);
     
     public abstract boolean updateAnalisis(AnalisisDTO analisis,String idPaciente);
     
     public abstract boolean removeAnalisis(String idInterno,String idPaciente);
     
     public abstract ArrayList<AnalisisDTO> getListaDeAnalisis(String idPaciente);
}
