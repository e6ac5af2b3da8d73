/*
 * Converts between CCR XML text and person DTOs in both directions. translateCCRtoDTO wraps the
 * incoming fragment in a namespaced root with formatearCodigoXML, parses it with the ccr4j
 * XmlBeans factory, and turns each actor that carries a Person element into a PersonaDTO.
 * translateDTOtoCCR goes the other way, building a new record holding one actor with gender and
 * birth date and returning its XML text. Each call builds its own document, and no state is kept
 * between calls.
 */
package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.DTOs.PersonaDTO;

import com.google.code.ccr4j.ActorType;
import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.DateTimeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

public class PersonaInterpreter 
{    
    /**
     * Returns an empty list, not null, when the record has no Actors element or no actor with a
     * Person. Actors without a Person element are skipped.
     */
    public ArrayList<PersonaDTO> translateCCRtoDTO(String XMLData) throws XmlException 
    {
        // The input is expected to be the record's inner elements only, since the root element is
        // added here before parsing.
        XMLData = formatearCodigoXML(XMLData);
        ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(XMLData);
        
        // Obtenemos el nodo CCR
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();
       
        // Obtenemos los actores involucrados
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Actors actores = CCR.getActors();        
        
        ArrayList<PersonaDTO> resultado = new ArrayList<PersonaDTO>();
        if (actores != null) 
        {
            // Obtenemos una lista con los actores
            List<ActorType> usuarios = actores.getActorList();
            if (usuarios != null) 
            {
                Iterator<ActorType> it = usuarios.iterator();
                while (it.hasNext()) 
                {
                    ActorType v = it.next();
                    if (v.getPerson() != null) 
                    {
                        // Obtenemos los datos del usuario
                        //El sexo y la fecha de nacimiento son opcionales
                        String sex = v.getPerson().getGender() == null ? null : v.getPerson().getGender().getText();
                        DateTimeType d = v.getPerson().getDateOfBirth();
                        // A missing gender or birth date becomes null in the DTO instead of
                        // aborting the whole list. A birth date that is present is tagged with the
                        // type text shown.
                        DateTime d1 = d == null ? null : new DateTime(d.getExactDateTime(), "Fecha Nacimiento");
                        // The actor object ID is kept as the DTO's identifier.
                        String id = v.getActorObjectID();
                        
                        // Creamos el DTO
                        resultado.add(new PersonaDTO(sex, d1, id));
                    }
                }
            }
        }
        return resultado;
    }
      
    /**
     * Builds a standalone record with one actor and writes the DTO's gender text and exact birth
     * date into it.
     */
    public String translateDTOtoCCR(PersonaDTO persona) 
    {
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Factory.newInstance();
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Actors a = CCR.addNewActors();
        ActorType actor = a.addNewActor();
        ActorType.Person p = actor.addNewPerson();
        
        // Rellenamos los datos del persona en el CCR
        CodedDescriptionType nuevoGender = p.addNewGender();
        nuevoGender.setText(persona.getSexo());

        DateTimeType NewDateTime = p.addNewDateOfBirth();
        // An empty type element is added to the birth date before the exact date is set.
        NewDateTime.addNewType();
        NewDateTime.setExactDateTime(persona.getFechaNacmiento().getExactDateTime());
        
        //Devolvemos el CCR
        return CCR.xmlText();
    }
    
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
