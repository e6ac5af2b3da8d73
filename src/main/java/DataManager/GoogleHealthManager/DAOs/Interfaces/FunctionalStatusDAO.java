/*
 * Declares reading, inserting, updating and removing functional status entries for a patient. Only
 * the read and insert methods declare checked exceptions (malformed URL, service, I/O and XML), so
 * implementations of update and remove must handle such failures themselves and report them
 * through the boolean result.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

public interface FunctionalStatusDAO {
    
    public abstract ArrayList<FunctionalStatusDTO> getAllFunctionalStatus(String idPaciente) throws MalformedURLException, ServiceException, IOException, XmlException;
    
    /*Devuelve el id del Objeto de FunctionalStatus insertado*/
    public abstract String insertFunctionalStatus(FunctionalStatusDTO FunctionalStatus,String identificador) throws IOException, ServiceException, XmlException;
    
    public abstract boolean updateFunctionalStatus(FunctionalStatusDTO FunctionalStatus,String idPaciente);
    
    public abstract boolean removeFunctionalStatus(String idInterno,String idPaciente);
}
