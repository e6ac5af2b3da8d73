package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;
import DataManager.GoogleHealthManager.DTOs.PacienteDTO;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import com.google.code.ccr4j.ActorType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.ResultType;
import com.google.code.ccr4j.SocialHistoryType;
import com.google.code.ccr4j.TestType;

import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

/**
 * Builds one PacienteDTO from a CCR fragment. It reads a few single fields directly and hands each
 * list section to its own interpreter.
 */
public class PacienteInterpreter
{
    /**
     * Throws XmlException if the wrapped text does not parse. A missing element only leaves the
     * matching field null or unset, and other exception types from the delegates propagate.
     */
    public PacienteDTO translateCCRtoDTO(String dataCCRAsString) throws XmlException
    {
        String dataCCRAsStringFormated = formatearCodigoXML(dataCCRAsString);
        ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(dataCCRAsStringFormated);
        
        // Obtenemos el nodo CCR
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();
        
        PacienteDTO paciente = new PacienteDTO();
        
        // FECHA DE NACIMIENTO
        try{
            // Fecha de nacimiento
            paciente.setFechaNacimiento(new DateTime(CCR.getActors().getActorList().get(0).getPerson().getDateOfBirth().getExactDateTime(), ""));

        }catch (NullPointerException | IndexOutOfBoundsException e){
            // Si la fecha de nacimiento no está en el CCR
            paciente.setFechaNacimiento(null);
        }
              
        // Sex and birth date both come from the first actor in the list, whichever actor that is.
        try{
            // Sexo
            paciente.setSexo(CCR.getActors().getActorList().get(0).getPerson().getGender().getText());
        }catch (NullPointerException | IndexOutOfBoundsException e){
            // Si el sexo no está en el CCR
            paciente.setSexo(null);
        }
        
        // Race is the description of the first social history element, so it depends on that
        // element coming first.
        try{
            // Raza
            paciente.setRaza(CCR.getBody().getSocialHistory().getSocialHistoryElementList().get(0).getDescription().getText());
        }catch (NullPointerException | IndexOutOfBoundsException e){
            // Si la raza no está en el CCR
            paciente.setRaza(null);
        }
        
        // Blood type is the value of the first test of the first vital sign result.
        try{
            // Tipo de sangre
            paciente.setTipoSangre(CCR.getBody().getVitalSigns().getResultList().get(0).getTestList().get(0).getTestResult().getValue());
        }catch (NullPointerException | IndexOutOfBoundsException e){
            // Si el tipo de sangre no está en el CCR
            paciente.setTipoSangre(null);
        }
        
        
        // The delegates get the raw input because ProblemsInterpreter and SocialHistoryInterpreter
        // wrap it themselves; passing dataCCRAsStringFormated would nest two root elements. A
        // NullPointerException inside a delegate drops that whole list and leaves its setter
        // uncalled.
        try
        {
            // Medicamentos
            MedicamentosInterpreter medicamentosInterpreter = new MedicamentosInterpreter();
            ArrayList<MedicamentoDTO> listaMedicamentos = medicamentosInterpreter.translateCCRtoDTO(dataCCRAsString);
            System.out.println("Medications retrieved successfully");
            paciente.setMedicamentos(listaMedicamentos);
        
        }catch (NullPointerException e){
            // Si los medicamentos no están en el CCR
        }
        
        try
        {
            // Problems
            ProblemsInterpreter problemsInterpreter = new ProblemsInterpreter();
            ArrayList<ProblemsDTO> listaProblemas = problemsInterpreter.translateCCRtoDTO(dataCCRAsString);
            System.out.println("Problems retrieved successfully");
            paciente.setProblemas(listaProblemas);
        
        }catch (NullPointerException e){
            // Si los problemas no están en el CCR
        }
        
        try
        {
            // Analisis
            AnalisisInterpreter analisisInterpreter = new AnalisisInterpreter();
            ArrayList<AnalisisDTO> listaAnalisis = analisisInterpreter.translateCCRtoDTO(dataCCRAsString);
            System.out.println("Analisis retrieved successfully");
            paciente.setAnalisis(listaAnalisis);
        
        }catch (NullPointerException e){
            // Si los análisis no están en el CCR
        }
        
        try
        {
            // SocialHistory
            SocialHistoryInterpreter socialHistoryInterpreter = new SocialHistoryInterpreter();
            ArrayList<SocialHistoryDTO> listaSocialHistory = socialHistoryInterpreter.translateCCRtoDTO(dataCCRAsString);
            System.out.println("SocialHistories retrieved successfully");
            paciente.setSocialHistories(listaSocialHistory);
        
        }catch (NullPointerException e){
            // Si el historial social no está en el CCR
        }
        
        try
        {
            // Functional Status
            FunctionalStatusInterpreter functionalStatusInterpreter = new FunctionalStatusInterpreter();
            ArrayList<FunctionalStatusDTO> listaFunctionalStatus = functionalStatusInterpreter.translateCCRtoDTO(dataCCRAsString);
            System.out.println("Problems retrieved successfully");
            paciente.setFunctionalStatus(listaFunctionalStatus);
        
        }catch (NullPointerException e){
            // Si el estado funcional no está en el CCR
        }
        
        // Devolvemos por último, para que devuelva el paciente "relleno" con todos los datos.
        return paciente;
    }

    public String translateDTOtoCCR(PacienteDTO paciente) {
        throw new UnsupportedOperationException("Not supported yet by Google Health.");
    }
    
    /**
     * Wraps a CCR fragment in a namespaced root so ccr4j can bind it. Content must hold only the
     * children: "<Body>…</Body>" becomes the opening root tag, a newline, "<Body>…</Body>", a
     * newline and the closing tag.
     */
    public String formatearCodigoXML(String content)
    {
        StringBuilder xml = new StringBuilder(); 
        xml.append("<ContinuityOfCareRecord xmlns=\"urn:astm-org:CCR\">\n"); 
        xml.append(content);
        xml.append("\n");
        xml.append("</ContinuityOfCareRecord>"); 
        return xml.toString();
    }
}
