/*
 * Declares social history operations for a patient with no checked exceptions: listing, inserting,
 * updating with the DTO and removing by internal id, where update and removal report success as a
 * boolean.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import java.util.ArrayList;

public interface SocialHistoryDAO {
    
    public abstract ArrayList<SocialHistoryDTO> getSocialHistories(String idPaciente);
    
    /*Devuelve el id del Objeto de Social History insertado*/
    public abstract String insertSocialHistory(SocialHistoryDTO socialHistory,String identificador);
    
    public abstract boolean updateSocialHistory(SocialHistoryDTO socialHistory,String idPaciente);
    
    public abstract boolean removeSocialHistory(String idInterno,String idPaciente);
}
