/*
 * Reads a patient's data from Google Health. getPaciente fetches the profile XML through Conector
 * and converts it with PacienteInterpreter into a PacienteDTO. The insert, update and remove
 * methods throw UnsupportedOperationException, so patients can only be read through this class.
 * formatearCodigoXML wraps an XML fragment in the CCR root element so it can be parsed as a
 * complete document.
 */
package DataManager.GoogleHealthManager.DAOs;

import Application.Modelos.Paciente;

import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DAOs.Interfaces.PacienteDAO;
import DataManager.GoogleHealthManager.DTOs.PacienteDTO;
import DataManager.GoogleHealthManager.Interpreters.PacienteInterpreter;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlException;

public class PacienteDAOGH implements PacienteDAO {



    /**
     * Every call throws, so callers must expect UnsupportedOperationException instead of a false
     * return.
     */
    @Override
    public boolean insertNewPaciente(Paciente paciente) {
       
            throw new UnsupportedOperationException("Not supported yet by Google Health.");

    }

    @Override
    public boolean updatePaciente(Paciente paciente) {
                throw new UnsupportedOperationException("Not supported yet by Google Health.");

    }

    @Override
    public boolean removePaciente(Paciente paciente) {
        throw new UnsupportedOperationException("Not supported yet by Google Health.");
      
    }

    @Override
    public PacienteDTO getPaciente(String identificador) {
        // Any of the four caught exceptions leads to a log entry, the stderr message below and a
        // null result.
        try {
            String XMLData = Conector.getConector().getProfileData(identificador);
            PacienteDTO pacienteDTO = new PacienteInterpreter().translateCCRtoDTO(XMLData);
            System.out.println("Patient retrieved successfully");
            return pacienteDTO;
        } catch (XmlException ex) {
            Logger.getLogger(PacienteDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (MalformedURLException ex) {
            Logger.getLogger(PacienteDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ServiceException ex) {
            Logger.getLogger(PacienteDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(PacienteDAOGH.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.err.println("Patient retrieval failed");
        return null;
    }

    /**
     * Coge el contenido de la entrada a formatear, y le pone el encabezado y el
     * final para procesarlo mediante cualquier programa XML
     *
     * @return contenido formateado correctamente entre los delimitadores de
     * inicio y final correctos
     */
    public String formatearCodigoXML(String content) {
        // For example, "<Body/>" becomes the ContinuityOfCareRecord start tag, a newline,
        // "<Body/>", a newline and the end tag. The content is neither escaped nor checked, so it
        // must already be well-formed elements for the result to parse.
        return "<ContinuityOfCareRecord xmlns=\"urn:astm-org:CCR\">\n" + content + "\n" + "</ContinuityOfCareRecord>";
    }
}
