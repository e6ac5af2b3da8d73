/*
 * Declares the medication operations for a patient: list all, insert, remove and update. Listing
 * and inserting may throw checked connector and XML exceptions, while remove and update declare
 * none and return a boolean; remove takes an internal id string rather than a DTO.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;

import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

public interface MedicationDAO {

    public abstract ArrayList<MedicamentoDTO> getAllMedications(String idPaciente) throws MalformedURLException, ServiceException, IOException, XmlException;
    
    /*Devuelve el id del Objeto de Medication insertado*/
    public abstract String insertMedication(MedicamentoDTO medicamento,String identificador) throws IOException, ServiceException, XmlException ;
    
    public abstract boolean removeMedication(String idInterno,String idPaciente);
    
    public abstract boolean updateMedication(MedicamentoDTO medicamento,String idPaciente);
}
