/*
 * Declares problem operations for a patient. Listing declares malformed URL, service and I/O
 * exceptions but not XmlException, while insertion also declares XmlException; update and removal
 * both take the full DTO plus the patient id and return a boolean.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

public interface ProblemsDAO {
    
    public abstract ArrayList<ProblemsDTO> getAllProblems(String idPaciente) throws MalformedURLException, ServiceException, IOException;
    
    /*Devuelve el id del Objeto de Problem insertado*/
    public abstract String insertProblem(ProblemsDTO problem,String identificador) throws IOException, ServiceException, XmlException;
    
    public abstract boolean updateProblem(ProblemsDTO problems,String idPaciente);
    
    public abstract boolean removeProblem(ProblemsDTO problems,String idPaciente);
}
