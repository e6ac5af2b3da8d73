package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.CodeType;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;
import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;

import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.FunctionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

/**
 * Converts between the FunctionalStatus section of a CCR document and FunctionalStatusDTO objects.
 */
public class FunctionalStatusInterpreter {
	
	/**
	 * Recibe un objeto del tipo String, cuyo contenido está en formato XML con estructura CCR. 
	 * Su función es analizar la estructura de este objeto XML, extraer los elementos que contiene (en este caso functionStatus)
	 * Se crea una instancia del DTO y se empiezan a rellenar.
	 * @param dataCCRAsString Objeto String con contenido en formato XML.
	 * @return Array con todos los Objetos DTOs devueltos
	 * @throws XmlException
	 */
	public ArrayList<FunctionalStatusDTO> translateCCRtoDTO(String dataCCRAsString) throws XmlException {
		
		// Unlike AnalisisInterpreter, <xml-fragment> markers are not removed here, so the input
		// must already be bare body content.
		dataCCRAsString = formatearCodigoXML(dataCCRAsString);
		
		ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(dataCCRAsString);

		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();	

		// Returns null when the section is absent. An empty section gives an empty list. A missing
		// Body is not checked.
		if(CCR.getBody().getFunctionalStatus()!=null){
			List<FunctionType> FunctionalStatusList = CCR.getBody().getFunctionalStatus().getFunctionList();

			Iterator<FunctionType> it = FunctionalStatusList.iterator();
			ArrayList<FunctionalStatusDTO> lista = new ArrayList<FunctionalStatusDTO>();

			while(it.hasNext()){
				FunctionType _functionalStatus = it.next();
				FunctionalStatusDTO functionalStatus = getFunctionalStatus(_functionalStatus);
				// The id keeps only the text before the first "-". For example, "F9-2" becomes
				// "F9".
				functionalStatus.setIdInterno(_functionalStatus.getCCRDataObjectID().split("-")[0]);
				lista.add(functionalStatus);
			}
			return lista;
		} else return null;
	}
	

	/**
	 * Recibe un objeto del tipo DTO, cuyo contenido está en formato DTO. 
	 * Su función es llamar a los métodos necesarios para crear un Objeto del tipo XML
	 * Este objeto será insertado dentro de un objeto XML con estructura CCR.
	 * @param functional Objeto functionalStatusDTO con contenido en formato DTO.
	 * @return Objeto String con contenido en formato XML, con estructura CCR.
	 */
	public String translateDTOtoCCR(FunctionalStatusDTO functional){
		// The record is created directly from its own factory rather than from a
		// ContinuityOfCareRecordDocument, and only one Function is written per call.
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Factory.newInstance();
		CCR.addNewBody();
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.FunctionalStatus functionalStatus = CCR.getBody().addNewFunctionalStatus();
		FunctionType newFunctionalStatus = functionalStatus.addNewFunction();
		translateFunctionalStatusToCCR(newFunctionalStatus, functional);
	return CCR.xmlText();
	}
	
	
	/**
	 * Type and Status are optional, but the description must be non-null.
	 */
	private void translateFunctionalStatusToCCR(FunctionType newFunctionalStatus, FunctionalStatusDTO functionalStatus){
		_newFunctionalStatus_Type(functionalStatus.getType(), newFunctionalStatus);
		_newFunctionalStatus_Status(functionalStatus.getEstado(), newFunctionalStatus);
		_newFunctionalStatus_Description(functionalStatus.getDescription(), newFunctionalStatus);
	}
	
	
	
    private void _newFunctionalStatus_Type(Type type, FunctionType newFunctionalStatus) {
		if(type!=null){
			CodedDescriptionType addNewType = newFunctionalStatus.addNewType();
			addNewType.setText(type.getType());
		}
	}
    
    
    private void _newFunctionalStatus_Status(Status estado, FunctionType newFunctionalStatus) {
		if(estado!=null){
			CodedDescriptionType addNewStatus = newFunctionalStatus.addNewStatus();
			addNewStatus.setText(estado.getEstado());
		}
		
	}
	
    /**
     * _description must not be null. A null code list writes the text only.
     */
    private CodedDescriptionType _newFunctionalStatus_Description(Description _description, FunctionType newFunctionalStatus){
		com.google.code.ccr4j.CodeType c;
		CodedDescriptionType description = newFunctionalStatus.addNewDescription();
		description.setText(_description.getText());

		//Necesario añadir los Codes
		if(_description.getCodes()!=null){
			Iterator<CodeType> it = _description.getCodes().iterator();
			CodeType e;
			while(it.hasNext()){
				e = it.next();
				c = description.addNewCode();
				c.setValue(e.getValue());
				c.setCodingSystem(e.getCodingSystem());
			}
		}

		return description;
    }
    
    
    
    /**
     * The internal id is not set here. translateCCRtoDTO sets it after this returns.
     */
    private FunctionalStatusDTO getFunctionalStatus(FunctionType functionalStatus){
		FunctionalStatusDTO f = new FunctionalStatusDTO();
		
		f.setDescription(Description.getDescription(functionalStatus.getDescription()));
		
		CodedDescriptionType status = functionalStatus.getStatus();
		if(status!=null){
			Status estado = Status.getStatus(status);
			f.setEstado(estado);
		}
		
		CodedDescriptionType type = functionalStatus.getType();
		if(type!=null){
			Type _type = Type.getType(type);
			f.setType(_type);
		}
				
		return f;
	}
	
	
	/**
	 * Envuelve el contenido XML con las etiquetas '<ContinuityOfCareRecord xmlns="urn:astm-org:CCR">' y
	 * '</ContinuityOfCareRecord>' del esquema CCR.
	 * @param content Objeto String con contenido en formato XML.
	 * @return Objeto XML pasado como argumento envuelto en las etiquetas CCR
	 */
	public String formatearCodigoXML(String content){

		return "<ContinuityOfCareRecord xmlns=\"urn:astm-org:CCR\">\n"
				+ content + "\n" + "</ContinuityOfCareRecord>"; 
	}

	
}
