/*
 * Implements the social history operations with the same pattern: reads pull the patient's full
 * profile XML from Conector and let SocialHistoryInterpreter build the DTO list, while inserts and
 * updates translate a SocialHistoryDTO to CCR XML and send it to the connector. Every caught
 * failure is logged and reported as null or false rather than thrown. Unlike the read, the write
 * methods print no console message, and removal works from raw id strings rather than a DTO.
 */
package DataManager.GoogleHealthManager.DAOs;

import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DAOs.Interfaces.SocialHistoryDAO;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;
import DataManager.GoogleHealthManager.Interpreters.SocialHistoryInterpreter;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlException;

public class SocialHistoryDAOGH implements SocialHistoryDAO {

    /**
     * Returns null only after a caught connector or XML parsing failure; otherwise it returns
     * whatever list the interpreter built.
     */
    @Override
    public ArrayList<SocialHistoryDTO> getSocialHistories(String idPaciente) {
        
        try {
            String XMLData=null;
            
            XMLData=Conector.getConector().getProfileData(idPaciente);
            
            
            ArrayList<SocialHistoryDTO> lista=(new SocialHistoryInterpreter()).translateCCRtoDTO(XMLData);
            
            System.out.println("Social Histories retrieved successfully");
            
            return lista;
            
        } catch (MalformedURLException ex) {
            Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (ServiceException ex) {
            Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR DE SERVICIO ESTAS BIEN ACREDITADO??");
        } catch (IOException ex) {
            Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (XmlException ex) {
           Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
           System.err.println("ERROR AL CONVERTIR EL CCR EN DTO");
        }
        
        System.err.println("Social Histories retrieval failed");
        
        return null;
    }

    @Override
    /* Devuelve el id del Objeto de Social History insertado*/
    public String insertSocialHistory(SocialHistoryDTO newSocialHistory,String identificador) {
        // Translation runs before the try, so an exception from the interpreter propagates instead
        // of yielding null.
        String XMLCode=(new SocialHistoryInterpreter()).translateDTOtoCCR(newSocialHistory);
        try {
            // The connector's result is returned directly as the new entry's id;
            // MalformedURLException must be caught before IOException because it is its subclass,
            // which keeps its own message.
            return Conector.getConector().insert(identificador, XMLCode);
        } catch (MalformedURLException ex) {
            Logger.getLogger(AnalisisDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (ServiceException ex) {
            Logger.getLogger(AnalisisDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR DE SERVICIO ESTAS BIEN ACREDITADO??");
        } catch (IOException ex) {
           Logger.getLogger(AnalisisDAOGH.class.getName()).log(Level.SEVERE, null, ex);
           System.err.println("ERROR INTERNO CONECTOR");
        }
        
        return null;   
    }

    /**
     * The parameters list the internal id first, but Conector.remove expects the patient id first,
     * so the arguments are swapped on the call.
     */
    @Override  
    /* Si el borrado de un Social History que no existe no lanza una excepcion la conexion lo dara como exito*/
    public boolean removeSocialHistory(String idInterno,String idPaciente) {
        try {
            Conector.getConector().remove(idPaciente, idInterno);
            return true;
        } catch (IOException ex) {
            Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return false;
    }

    @Override
    public boolean updateSocialHistory(SocialHistoryDTO socialHistory,String idPaciente) {
         String XMLCode=(new SocialHistoryInterpreter()).translateDTOtoCCR(socialHistory);
        
         try {
             // The entry to update is identified by the DTO's internal id, so the DTO must carry
             // the internal id of an existing entry.
             Conector.getConector().update(idPaciente, XMLCode, socialHistory.getIdInterno());
             return true;
         } catch (IOException ex) {
             Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
         } catch (ServiceException ex) {
             Logger.getLogger(SocialHistoryDAOGH.class.getName()).log(Level.SEVERE, null, ex);
         }
         return false;
    }
    
}
