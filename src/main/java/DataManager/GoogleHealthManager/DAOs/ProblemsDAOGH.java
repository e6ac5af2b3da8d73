/*
 * Implements the problem operations on top of Conector and ProblemsInterpreter. Reads fetch the
 * patient's whole profile XML and let the interpreter extract the problems; writes translate a
 * ProblemsDTO into CCR XML and hand it to the connector's insert or update, keyed by the patient
 * and the DTO's internal id. No checked exception leaves these methods: each connector or parsing
 * failure is logged and turned into null or false, so callers must check the result. The class
 * keeps no fields and builds a new interpreter on every call.
 */
package DataManager.GoogleHealthManager.DAOs;

import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DAOs.Interfaces.ProblemsDAO;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;
import DataManager.GoogleHealthManager.Interpreters.ProblemsInterpreter;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlException;

public class ProblemsDAOGH implements ProblemsDAO {

    /**
     * Narrows the interface's throws clause to nothing, so a null return is the only sign that
     * fetching or parsing failed; any non-null list, even an empty one, is the interpreter's
     * result.
     */
    @Override
    public ArrayList<ProblemsDTO> getAllProblems(String idPaciente)  {
        try {
            // The full profile is downloaded on every call; picking out the problems happens only
            // in the interpreter on the next step.
            String XMLData=Conector.getConector().getProfileData(idPaciente);
            
            ArrayList<ProblemsDTO> lista=(new ProblemsInterpreter()).translateCCRtoDTO(XMLData);
            
            System.out.println("Problems retrieved successfully");
            return lista;
        } catch (MalformedURLException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERRO INTERNO CONECTOR");
        } catch (ServiceException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);   
            System.err.println("ERRO DE SERVICIO ESTAS BIEN ACREDITADO??");        
        } catch (IOException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (XmlException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR AL CONVERTIR EL CCR EN DTO");
        }
        
         // Reached only after one of the caught exceptions.
         System.err.println("Problems retrieval failed");
         return null;
    }

    /**
     * Only connector exceptions are caught here, so the interface's XmlException is never thrown;
     * the returned id comes straight from Conector.insert, or is null on failure.
     */
    @Override
    public String insertProblem(ProblemsDTO problem,String identificador) {
            try {
                String XMLCode=(new ProblemsInterpreter()).translateDTOtoCCR(problem);
                String idProblem = Conector.getConector().insert(identificador, XMLCode);
                 System.out.println("INSERT de PROBLEM con exito");
                return idProblem;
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
         System.out.println("Insert de PROBLEM fallido");
         return null;
    }

    /**
     * The entry to delete is found through the DTO's internal id, so the DTO must carry the id of
     * an existing entry; the connector takes the patient id first. MalformedURLException falls
     * under the IOException catch.
     */
    @Override
    public boolean removeProblem(ProblemsDTO problems,String idPaciente) {
        try {
            Conector.getConector().remove(idPaciente,problems.getIdInterno());
            System.out.println("Borrado de PROBLEM con exito");
            return true;
        } catch (IOException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("Borrado de PROBLEM fallido");
        return false;
    }

    @Override
    public boolean updateProblem(ProblemsDTO problems,String idPaciente) {
         // Translation runs outside the try, so any exception it raises reaches the caller instead
         // of becoming false.
         String XMLCode=(new ProblemsInterpreter()).translateDTOtoCCR(problems);
        
        try {
            Conector.getConector().update(idPaciente, XMLCode, problems.getIdInterno());
            System.out.println("Actualizacion de PROBLEM con exito");
            return true;
        } catch (IOException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(ProblemsDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
       System.out.println("Actualizacion de PROBLEM fallida");
       return false;
    }
    
}
