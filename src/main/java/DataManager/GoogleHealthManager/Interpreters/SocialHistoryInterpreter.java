/*
 * Maps the Social History section of a CCR record to SocialHistoryDTO objects and back. Reading
 * wraps and parses the fragment, then turns each SocialHistoryElement into a DTO via
 * getSocialHistory, which takes the description and, when present, the type. Writing builds a
 * fresh record with one SocialHistoryElement and fills first its type and then its description
 * through two private helpers.
 */
package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.CodeType;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.SocialHistoryType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

public class SocialHistoryInterpreter 
{
    /**
     * Returns null when the body has no SocialHistory element and an empty list when it holds no
     * entries. Each DTO built is also printed to standard output.
     */
    public ArrayList<SocialHistoryDTO> translateCCRtoDTO(String dataCCRAsString) throws XmlException
    {
        dataCCRAsString = formatearCodigoXML(dataCCRAsString);
        ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(dataCCRAsString);
        
        // Obtenemos el nodo CCR
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();
        
        // getBody is used unchecked, so the fragment must include a Body element.
        if(CCR.getBody().getSocialHistory() != null)
        {
            // Lista con las sociales del paciente
            List<SocialHistoryType> SocialHistoryList = CCR.getBody().getSocialHistory().getSocialHistoryElementList();
            Iterator<SocialHistoryType> it = SocialHistoryList.iterator();
            
            // Creamos un array con las sociales del paciente
            ArrayList<SocialHistoryDTO> lista = new ArrayList<SocialHistoryDTO>();
            while(it.hasNext())
            {
                SocialHistoryType _socialHistoryType = it.next();
                SocialHistoryDTO socialHistoryType = getSocialHistory(_socialHistoryType);
                // As in the problems interpreter, the internal ID keeps only the text before the
                // first hyphen of the CCR data object ID. For example, "S7-x" gives "S7".
                socialHistoryType.setIdInterno(_socialHistoryType.getCCRDataObjectID().split("-")[0]);
                lista.add(socialHistoryType);
                System.out.println(socialHistoryType);
            }
            return lista;
        }
        return null;
    }
  
    /**
     * Serializes one DTO as a record whose body holds a single SocialHistoryElement.
     */
    public String translateDTOtoCCR(SocialHistoryDTO social) 
    {
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Factory.newInstance();
        CCR.addNewBody();
        ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.SocialHistory socialHistory = CCR.getBody().addNewSocialHistory();
        SocialHistoryType newSocialHistory = socialHistory.addNewSocialHistoryElement();
        
        //Con esta llamada, rellenamos el CCR con el historial social del paciente
        translateSocialHistoryToCCR(newSocialHistory, social);
        
        //Devolvemos el CCR
        return CCR.xmlText();
    }
    
    /**
     * The type is written before the description, so the XML children appear in that order.
     */
    private void translateSocialHistoryToCCR(SocialHistoryType newSociaHistory, SocialHistoryDTO _socialHistory)
    {
        _newSocialHistory_Type(_socialHistory.getType(), newSociaHistory);
        
        _newSocialHistory_Description(_socialHistory.getDescription(), newSociaHistory);
    }

    /**
     * Adds a Type element with the type's text only when a Type is present. Otherwise the element
     * gets no Type.
     */
    private void _newSocialHistory_Type(Type type, SocialHistoryType newSociaHistory) 
    {
        if(type != null)
        {
            CodedDescriptionType addNewType = newSociaHistory.addNewType();
            addNewType.setText(type.getType());
        }
    }
    
    /**
     * Unlike the type, the description is always added, so the DTO's description must not be null.
     * Its codes are copied one Code element each, with value and coding system.
     */
    private CodedDescriptionType _newSocialHistory_Description(Description _description, SocialHistoryType newSociaHistory) 
    {
        // Rellenamos la descripción del historial social...y devolvemos
        CodedDescriptionType description = newSociaHistory.addNewDescription();
        description.setText(_description.getText());

        // Rellenamos los Code
        if (_description.getCodes() != null) 
        {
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

    /**
     * The description is converted unconditionally through Description.getDescription. The type is
     * set only if the element has one, and the DTO's type stays unset otherwise.
     */
    private SocialHistoryDTO getSocialHistory(SocialHistoryType _socialHistory)
    {
        SocialHistoryDTO social = new SocialHistoryDTO();
        
        social.setDescription(Description.getDescription(_socialHistory.getDescription()));
        
        CodedDescriptionType type = _socialHistory.getType();
        if(type != null)
        {
            Type _type = Type.getType(type);
            social.setType(_type);
        }

        return social;
    }
    
    /**
     * Uses the same namespaced root wrapper as the other interpreters, so translateCCRtoDTO
     * accepts the record's inner elements rather than a full document.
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
