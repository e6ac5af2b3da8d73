/*
 * Moves functional-status records between the application's DTOs and a patient's Google Health
 * profile. Reads fetch the profile XML through Conector and pass it to
 * FunctionalStatusInterpreter, which builds the DTO list. Writes go the other way: a DTO is first
 * turned into CCR XML, and then Conector inserts or updates it. No state is kept between calls,
 * because each method gets the connector and a new interpreter itself. Checked connector and
 * parser failures are logged and become null or false returns.
 */
package DataManager.GoogleHealthManager.DAOs;

import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DAOs.Interfaces.FunctionalStatusDAO;
import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;
import DataManager.GoogleHealthManager.Interpreters.FunctionalStatusInterpreter;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlException;

/**
 * Implementacion de la interfaz FunctionalStatusDAO para google health
 */
public class FunctionalStatusDAOGH implements FunctionalStatusDAO {

   
    /**
     * Obtencion de la lista de estados funcionales de Google Health
     * @return Lista con los estados funcionales que se han recogido
     */
    @Override
    public ArrayList<FunctionalStatusDTO> getAllFunctionalStatus(String idPaciente) {
        // The whole profile XML of the patient is fetched and handed to the interpreter as is; no
        // filtering happens here.
        try {
            String XMLData = Conector.getConector().getProfileData(idPaciente);
            ArrayList<FunctionalStatusDTO> lista = new FunctionalStatusInterpreter().translateCCRtoDTO(XMLData);
            System.out.println("Functional Status retrieved successfully");
            return lista;
        } catch (MalformedURLException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (ServiceException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR DE SERVICIO ESTAS BIEN ACREDITADO??");
        } catch (IOException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR INTERNO CONECTOR");
        } catch (XmlException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("ERROR AL CONVERTIR EL CCR EN DTO");
        }
        // Reached only after one of the catch branches above has run.
        System.err.println("Functional Status retrieval failed");
        return null;
    }

    /**
     * Inserta un estado funcional en Google Health
     * @param functionalStatus Estado funcional a insertar
     * @return Identificador del estado funcional insertado
     */
    @Override
    public String insertFunctionalStatus(FunctionalStatusDTO functionalStatus, String identificador) {
        // The DTO is serialised to CCR XML before the connector call, so Conector always receives
        // ready-made XML; the string returned is whatever identifier the connector's insert
        // yields.
        try {
            String XMLCode = new FunctionalStatusInterpreter().translateDTOtoCCR(functionalStatus);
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
        // Null is the only failure signal a caller gets from an insert.
        return null;
    }

    /**
     * Elimina un estado funcional de Google Health
     * @param idFunctionalStatus Identificador del estado funcional a eliminar
     */
    @Override
    public boolean removeFunctionalStatus(String idFunctionalStatus, String idPaciente) {
        // Conector.remove takes the patient id first and the record id second, the reverse of this
        // method's parameter order.
        try {
            Conector.getConector().remove(idPaciente,idFunctionalStatus);
            // True only means remove returned without an IOException or ServiceException.
            return true;
        } catch (IOException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Realiza una actualizacion de un estado funcional
     * @param functionalStatus Objeto con los nuevos datos
     */
    @Override
    public boolean updateFunctionalStatus(FunctionalStatusDTO functionalStatus, String idPaciente) {
        // Translation runs before the try block, so anything it throws is not caught here;
        // getIdInterno on the DTO selects which stored record the update replaces.
        String XMLCode = new FunctionalStatusInterpreter().translateDTOtoCCR(functionalStatus);
        try {
            Conector.getConector().update(idPaciente, XMLCode, functionalStatus.getIdInterno());
            return true;
        } catch (IOException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(FunctionalStatusDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
