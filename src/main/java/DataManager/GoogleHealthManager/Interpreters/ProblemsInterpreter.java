/*
 * Maps the Problems section of a CCR record to ProblemsDTO objects and back. Reading wraps the
 * fragment in the namespaced root and parses it. Each Problem element then goes to getProblem,
 * which copies its dates, status, sources and description into a new DTO through the auxiliary
 * classes' static factories. Writing creates a fresh record with a body and one Problem, and
 * translateProblemsToCCR fills it through the four newProblem_ helpers in this order: dates,
 * status, description, source. Each helper adds a child element only when the DTO value is
 * present.
 */
package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Actor;
import DataManager.GoogleHealthManager.ClasesAuxiliares.CodeType;
import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;

import com.google.code.ccr4j.ActorReferenceType;
import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.DateTimeType;
import com.google.code.ccr4j.ProblemType;
import com.google.code.ccr4j.SourceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

public class ProblemsInterpreter
{
    /**
     * Returns null when the body has no Problems element, but an empty list when that element
     * exists with no Problem entries, so callers must handle both.
     */
    public ArrayList<ProblemsDTO> translateCCRtoDTO(String XMLData) throws XmlException
    {
        XMLData = formatearCodigoXML(XMLData);
        ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(XMLData);
        
        // Obtenemos el nodo CCR
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();
        
        // getBody is used without a check, so the wrapped fragment is expected to contain a Body
        // element.
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.Problems enfermedadesDelPaciente = CCR.getBody().getProblems();
        
        if (enfermedadesDelPaciente != null) 
        {
            // Lista con las enfermedades del paciente
            List<ProblemType> listaAnalisis = enfermedadesDelPaciente.getProblemList();
            
            Iterator<ProblemType> it = listaAnalisis.iterator();
            
            // Creamos un array con las enfermedades del paciente
            ArrayList<ProblemsDTO> lista = new ArrayList<ProblemsDTO>();
            while (it.hasNext()) 
            {
                ProblemType problem = it.next();
                ProblemsDTO problemas = getProblem(problem);
                // The internal ID is the part of the CCR data object ID before the first hyphen.
                // For example, "P12-abc" gives "P12", and an ID with no hyphen is kept whole.
                problemas.setIdInterno(problem.getCCRDataObjectID().split("-")[0]);
                lista.add(problemas);
            }
            return lista;
        }
        return null;
    }
    
    /**
     * Builds one DTO from a Problem element. Each date and each source is appended in document
     * order, while status and description are set only when present.
     */
    private ProblemsDTO getProblem(ProblemType problem) 
    {
        ProblemsDTO p = new ProblemsDTO();
        List<DateTimeType> dateTimeList = problem.getDateTimeList();
        
        if (dateTimeList != null) 
        {
            Iterator<DateTimeType> it1 = dateTimeList.iterator();
            while (it1.hasNext()) 
            {
                // Rellenamos el DTO con las diferentes fechas
                DateTimeType fecha = it1.next();
                // Each CCR date becomes a DateTime through its static factory and is added with
                // insertaFecha. No start or end distinction is made at this point.
                DateTime fecha1 = DateTime.getDate(fecha);
                p.insertaFecha(fecha1);
            }
        }
        
        CodedDescriptionType status = problem.getStatus();
        if (status != null) 
        {
            // Rellenamos el DTO con el estado
            Status estado = Status.getStatus(status);
            p.setEstado(estado);
        }
        
        List<SourceType> sourceList = problem.getSourceList();
        if (sourceList != null) 
        {
            Iterator<SourceType> it2 = sourceList.iterator();
            while (it2.hasNext()) 
            {
                // Rellenamos el DTO con los diferentes orígenes
                SourceType fuente = it2.next();
                Source fuente1 = Source.getSource(fuente);
                p.insertaFuente(fuente1);
            }
        }
        
        CodedDescriptionType descriptionP = problem.getDescription();
        if (descriptionP != null) 
        {
            // Rellenamos el DTO con las descripciones
            Description description = Description.getDescription(descriptionP);
            p.insertaDescription(description);
        }
        
        return p;
    }
  
    /**
     * Produces XML for a single problem: a new record with a body whose Problems element holds
     * exactly one Problem filled from the DTO.
     */
    public String translateDTOtoCCR(ProblemsDTO problem) 
    {
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Factory.newInstance();
        CCR.addNewBody();
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.Problems addNewProblems = CCR.getBody().addNewProblems();
        ProblemType NewProblem = addNewProblems.addNewProblem();
        
        //Con esta llamada, rellenamos el CCR con los problemas del paciente
        translateProblemsToCCR(NewProblem, problem);

        //Devolvemos el CCR
        return CCR.xmlText();
    }
    
    /**
     * Each helper uses addNew calls, so children are appended to the Problem in the order dates,
     * status, description, source.
     */
    private void translateProblemsToCCR(ProblemType NewProblem, ProblemsDTO problema) 
    {
        // Fecha del problemas
        newProblem_DateTime(problema.getFechaInicio(), problema.getFechaFin(), NewProblem);
        
        // Estado
        newProblem_Status(problema.getEstado(), NewProblem);
        
        // Descripcion
        newProblem_Description(problema.getDescription(), NewProblem);
        
        // Source
        newProblem_Source(problema.getSource(), NewProblem);

    }
    
    /**
     * Start and end are written as two separate DateTime elements, each with its exact value and
     * its type text. A null date is simply omitted, so with only an end date the problem gets a
     * single DateTime.
     */
    public void newProblem_DateTime(DateTime fechaInicio, DateTime fechaFin, ProblemType problem) 
    {
        // Rellenamos las fechas de inicio y fin del problema
        if (fechaInicio != null) 
        {
            DateTimeType NewDateTime = problem.addNewDateTime();
            CodedDescriptionType NewType = NewDateTime.addNewType();
            NewDateTime.setExactDateTime(fechaInicio.getExactDateTime());
            NewType.setText(fechaInicio.getType());
        }
        if (fechaFin != null) 
        {
            DateTimeType NewDateTime1 = problem.addNewDateTime();
            CodedDescriptionType NewType1 = NewDateTime1.addNewType();
            NewDateTime1.setExactDateTime(fechaFin.getExactDateTime());
            NewType1.setText(fechaFin.getType());
        }

    }

    /**
     * Returns the created Status element. It adds nothing and returns null when either the Status
     * object or its estado text is null.
     */
    public CodedDescriptionType newProblem_Status(Status _status, ProblemType problem) 
    {
        // Rellenamos el estado y lo devolvemos
        if (_status != null && _status.getEstado() != null) 
        {
            CodedDescriptionType status = problem.addNewStatus();
            status.setText(_status.getEstado());
            return status;
        }
        return null;
    }
    
    /**
     * Writes the description text, then one Code child per CodeType, copying value and coding
     * system. It returns null without touching the problem when the description is null.
     */
    public CodedDescriptionType newProblem_Description(Description _description, ProblemType problem) 
    {
        // Rellenamos la descripción del problema...y devolvemos
        if (_description != null) 
        {
            CodedDescriptionType description = problem.addNewDescription();
            description.setText(_description.getText());

            // Rellenamos los Code
            if (_description.getCodes() != null) 
            {
                // Two codes in the DTO produce two Code elements in the same order.
                Iterator<CodeType> it = _description.getCodes().iterator();
                while (it.hasNext()) 
                {
                    CodeType e = it.next();
                    com.google.code.ccr4j.CodeType c = description.addNewCode();
                    c.setValue(e.getValue());
                    c.setCodingSystem(e.getCodingSystem());
                }
            }
            return description;
        }
        return null;
    }

    /**
     * Adds one Source element and, for each actor, an actor reference carrying its ID plus one
     * ActorRole per role string. For example, an actor with roles "A" and "B" gets two ActorRole
     * elements with those texts. Returns null and adds nothing when the source is null.
     */
    public SourceType newProblem_Source(Source _source, ProblemType problem) 
    {
        if (_source != null) 
        {
            SourceType source = problem.addNewSource();
            Iterator<Actor> it = _source.getActors().iterator();
            while (it.hasNext()) 
            {
                Actor actor = it.next();
                ActorReferenceType _actor = source.addNewActor();
                _actor.setActorID(actor.getId());
                for (String rol : actor.getRole())
                    _actor.addNewActorRole().setText(rol);
            }
            return source;
        }
        return null;
    }
    
    /**
     * Wraps a CCR fragment in a root element with the urn:astm-org:CCR default namespace, which
     * the XmlBeans-generated parser matches to resolve the elements as CCR types. The same wrapper
     * appears in the other interpreters.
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
