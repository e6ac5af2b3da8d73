/*
 * Stores and reads person records on a patient's Google Health profile. Insertion turns a
 * PersonaDTO into CCR XML with PersonaInterpreter and hands it to Conector, which returns the new
 * identifier. Reading fetches the whole profile XML and converts it back into a list of
 * PersonaDTO. Update and delete throw UnsupportedOperationException. Caught errors are logged and
 * yield null.
 */
package DataManager.GoogleHealthManager.DAOs;

import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DAOs.Interfaces.PersonaDAO;
import DataManager.GoogleHealthManager.DTOs.PersonaDTO;
import DataManager.GoogleHealthManager.Interpreters.PersonaInterpreter;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlException;

public class PersonaDAOGH implements PersonaDAO{

    @Override
    public String insertaDatosPersona(PersonaDTO persona, String identificador) {
       
        // The conversion sits outside the try block, so exceptions from the interpreter reach the
        // caller unlogged.
        String XMLCode = new PersonaInterpreter().translateDTOtoCCR(persona);
        String newId;
        try {
             newId = Conector.getConector().insert(identificador, XMLCode);
            System.out.println("Person inserted successfully");
            return newId;
        } catch (IOException ex) {
            Logger.getLogger(PersonaDAOGH.class.getName()).log(Level.SEVERE, null, ex);
            
        } catch (ServiceException ex) {
            Logger.getLogger(PersonaDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Null means the connector failed; unlike the success path, nothing is printed.
        return null;
    }

    @Override
    public ArrayList<PersonaDTO> getDatosPersonas(String idPaciente) {
        // The full profile XML is handed to the interpreter, which alone decides which entries
        // become PersonaDTO objects.
        try {
            String XMLData = Conector.getConector().getProfileData(idPaciente);
            ArrayList<PersonaDTO> lista = new PersonaInterpreter().translateCCRtoDTO(XMLData);
            return lista;
        } catch (XmlException ex) {
            Logger.getLogger(PersonaDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(PersonaDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(PersonaDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public boolean actualizarPersona(PersonaDTO persona) {
        // Always throws, so callers cannot rely on a false return to detect an unsupported update
        // or delete.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean borrarPersona(PersonaDTO persona) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
