package DataManager.GoogleHealthManager.Interpreters;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Actor;
import DataManager.GoogleHealthManager.ClasesAuxiliares.CodeType;
import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.TestResult;
import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.ResultadoTestDTO;

import com.google.code.ccr4j.ActorReferenceType;
import com.google.code.ccr4j.CodedDescriptionType;
import com.google.code.ccr4j.ContinuityOfCareRecordDocument;
import com.google.code.ccr4j.DateTimeType;
import com.google.code.ccr4j.NormalType;
import com.google.code.ccr4j.ResultType;
import com.google.code.ccr4j.SourceType;
import com.google.code.ccr4j.TestResultType;
import com.google.code.ccr4j.TestType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlException;

/**
 * Converts between the Results section of a CCR document and AnalisisDTO objects, in both
 * directions.
 */
public class AnalisisInterpreter {

	public AnalisisInterpreter(){}

	/*
	 * Recibe un objeto del tipo String, cuyo contenido está en formato XML.
	 * Su función es analizar la estructura de este XML, extraer los elementos que contiene (en este caso analisis)
	 * Se crea una instancia de los DTOs y se empiezan a rellenar. Es decir, en primer lugar se crea el objeto DTO
	 */
	public ArrayList<AnalisisDTO> translateCCRtoDTO(String XMLData) throws XmlException {

		// Strips any <xml-fragment> markers and wraps the text in the CCR root element, so the
		// input is expected to be body content without its own root.
		XMLData = formatearCodigoXML(XMLData);

		//Se crea el documento XML con los datos C
		ContinuityOfCareRecordDocument xmlParseado = ContinuityOfCareRecordDocument.Factory.parse(XMLData); 
		// Assumes the parsed record has a Body, because getResults is called on it without a
		// check.
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = xmlParseado.getContinuityOfCareRecord();
		//Y se extraen los datos que nos interesan
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.Results analisisDelPaciente = CCR.getBody().getResults();

		// With no Results section this returns null rather than an empty list. A Results section
		// with no Result elements gives an empty list.
		if(analisisDelPaciente!=null){
			List<ResultType> listaAnalisis = analisisDelPaciente.getResultList();	
			Iterator<ResultType> it = listaAnalisis.iterator();
			ArrayList<AnalisisDTO> lista = new ArrayList<AnalisisDTO>();

			while(it.hasNext()){
				ResultType resultado = it.next();
				AnalisisDTO analisis = translateResultTypeToAnalisisDTO(resultado);
				lista.add(analisis);
			}
			return lista;
		}
		else return null;
	}

	/**
	 * Esta función recibe un objeto de tipo ResultType, traduce sus valores a un objeto de tipo aceptado por la API
	 * utilizando todos los métodos auxiliares necesarios.
	 * En última instancia devuelve el objeto con valores.
	 * @param resultado
	 * @return
	 */
	private AnalisisDTO translateResultTypeToAnalisisDTO(ResultType resultado){
		AnalisisDTO analisis = new AnalisisDTO();
		// This id is overwritten further down by its prefix.
		analisis.setIdObjeto(resultado.getCCRDataObjectID());			
		analisis.setDescripcion(Description.getDescription(resultado.getDescription()));

		// Only the first DateTime of the result is kept.
		if(resultado.getDateTimeList() != null && !resultado.getDateTimeList().isEmpty()){
			analisis.setFechaAnalisis(DateTime.getDate(resultado.getDateTimeList().get(0)));
		}

		// Keeps only the text before the first "-". For example, "A12-7-x" becomes "A12", and an
		// id with no "-" stays whole.
		analisis.setIdObjeto(resultado.getCCRDataObjectID().split("-")[0]);
		// Requires at least one Source on the result. Only the first one is read.
		analisis.setDatosMedico(Source.getSource(resultado.getSourceArray(0)));

		//Se recorren los test
		if(resultado.getTestList()!=null){
			for(TestType testAux: resultado.getTestList()){
				ResultadoTestDTO test = new ResultadoTestDTO();
				// The test id is kept whole, unlike the result id, which is cut at "-".
				test.setIdInterno(testAux.getCCRDataObjectID());
				test.setDescripcion(Description.getDescription(testAux.getDescription()));
				// Unlike the result, the test's DateTime list is not checked for null before use.
				if(!testAux.getDateTimeList().isEmpty()){
					test.setTestDate(DateTime.getDate(testAux.getDateTimeArray(0)));
				}

				if(testAux.getTestResult() != null){
					test.setResultadoTest(TestResult.getTestResult(testAux.getTestResult()));
				}
				
				// Only the first Normal inside NormalResult is kept, which matches the single
				// Normal written back by newAnalisis_NormalTestResult.
				if(testAux.getNormalResult() != null && !testAux.getNormalResult().getNormalList().isEmpty()){
					test.setNormalResult(TestResult.getTestResult(testAux.getNormalResult().getNormalList().get(0)));
				}
				// Each test must carry at least one Source, and only the first is used.
				test.setDatosMedico(Source.getSource(testAux.getSourceArray(0)));
				analisis.insertarNuevoResultado(test);

			}
		}
		return analisis;
	}









	/*
	 * Recibe un objeto del tipo AnalisisDTO, cuyo contenido está en formato DTO. 
	 * Su función es llamar a los métodos necesarios para crear un Objeto del tipo XML (en nuestro caso <analisis>)) y que conste de toda la información del DTO. 
	 * Este objeto será devuelto como valor de retorno al que creó el método.
	 */

	public String translateDTOtoCCR(AnalisisDTO dtoObject){
		// Builds a document holding exactly one Result. Only the description text and the tests
		// are written, so the date, source and id of the analysis are not in the output.
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord CCR = ContinuityOfCareRecordDocument.Factory.newInstance().addNewContinuityOfCareRecord();
		ContinuityOfCareRecordDocument.ContinuityOfCareRecord.Body.Results results = CCR.addNewBody().addNewResults();
		ResultType newResult = results.addNewResult();

		// Only the text is copied. The codes of the analysis description are not written, unlike
		// those of each test.
		if(dtoObject.getDescripcion()!=null){
			CodedDescriptionType newDesc = newResult.addNewDescription();
			newDesc.setText(dtoObject.getDescripcion().getText());
		}

		int i=0;
		for(ResultadoTestDTO test: dtoObject.getResultadosDelAnalisis()){
			insertNewTestResultIntoNewAnalisis(newResult, test,i, dtoObject.getIdObjeto());
			i++;
		}

		return CCR.xmlText();
	}
	/**
	 * Esta función añade al result pasado como argumento los testResults pasados como argumento
	 * y los rellena con todos los datos obtenidos por los métodos auxiliares.
	 * @param result Objeto ResultType al que se añade el test.
	 * @param resultado Objeto ResultadoTest con todos los valores.
	 * @param numTest Número de test dentro del array de tests que me encuentro
	 * @param idInterno ID interno del objeto
	 */
	private void insertNewTestResultIntoNewAnalisis(ResultType result, ResultadoTestDTO resultado, int numTest,String idInterno){
		TestType _newTest = result.addNewTest();

		// Null parts are skipped by each helper except the description, which must be non-null.
		newAnalisis_DateTime(_newTest, resultado.getTestDate());
		newAnalisis_Description(_newTest, resultado.getDescripcion());
		newAnalisis_TestResult(_newTest,resultado.getResultadoTest());
		newAnalisis_NormalTestResult(_newTest,resultado.getNormalResult());
		newAnalisis_Source(_newTest,resultado.getDatosMedico());
	}


	/**
	 * Esta función añade al test pasado como argumento los elementos DateTimeType especificos.
	 * @param newTest Objeto TestType que ha sido ofrecido como stub.
	 * @param fechaInicio Fecha del test.
	 * @return Nuevo DateTimeType añadido.
	 */
	private DateTimeType newAnalisis_DateTime(TestType newTest, DateTime fechaInicio){
		// A missing date adds no DateTime element, so the test round-trips without one.
		if(fechaInicio==null)return null; //Un test leido sin fecha no la tiene
		DateTimeType newDateTime = newTest.addNewDateTime();
		CodedDescriptionType newType = newDateTime.addNewType();
		newDateTime.setExactDateTime(fechaInicio.getExactDateTime());
		newType.setText(fechaInicio.getType());
		return newDateTime;
	}

	/**
	 * Esta función añade al test pasado como argumento los elementos Description especificos.
	 * @param newTest Objeto TestType que ha sido ofrecido como stub.
	 * @param _description Descripción del test, con sus códigos.
	 * @return Nueva descripción añadida.
	 */
	private CodedDescriptionType newAnalisis_Description(TestType newTest, Description _description){
		com.google.code.ccr4j.CodeType c;
		CodedDescriptionType description = newTest.addNewDescription();		
		// _description must not be null. If it has no codes, only the text is written.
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
	 * Esta función añade al test pasado como argumento los elementos TestResult especificos.
	 * @param newTest Objeto TestType que ha sido ofrecido como stub.
	 * @param _testResult Resultado del test.
	 * @return Nuevo TestResultType añadido.
	 */
	private TestResultType newAnalisis_TestResult(TestType newTest, TestResult _testResult){
		if(_testResult==null)return null; //Un test leido sin resultado no lo tiene
		TestResultType testResult = newTest.addNewTestResult();
		testResult.setValue(_testResult.getValue());
		// A Units element is always added, even when the unit value is null.
		testResult.addNewUnits().setUnit(_testResult.getUnits());
		return testResult;
	}

	/**
	 * Esta función añade al test pasado como argumento los elementos NormalTestResult especificos.
	 * @param newTest Objeto TestType que ha sido ofrecido como stub.
	 * @param _normalResult Resultado normal de referencia del test.
	 * @return Nuevo NormalType añadido, o null si no hay resultado normal.
	 */
	private NormalType newAnalisis_NormalTestResult(TestType newTest, TestResult _normalResult){
		if(_normalResult==null)return null; //Dado que es opcional, podría no estar inicializado.
		NormalType normalResult = newTest.addNewNormalResult().addNewNormal();
		normalResult.setValue(_normalResult.getValue());
		normalResult.addNewUnits().setUnit(_normalResult.getUnits());
		return normalResult;
	}
	/**
	 * Esta función añade al test pasado como argumento los elementos Source especificos.
	 * @param newTest Objeto TestType que ha sido ofrecido como stub.
	 * @param _source Fuente del test, con sus actores.
	 * @return Nuevo SourceType añadido, o null si no hay fuente.
	 */
	private SourceType newAnalisis_Source(TestType newTest, Source _source){
		if(_source==null)return null; //Dado que es opcional, podría no estar inicializado.
		ActorReferenceType _newActor;
		SourceType source = newTest.addNewSource();
		Iterator<Actor> it;
		// getActors() must not be null. Each actor becomes one Actor element, and only its first
		// role is written. An empty role list adds no ActorRole.
		it = _source.getActors().iterator();
		Actor actor;
		while(it.hasNext()){
			_newActor = source.addNewActor();
			actor = it.next();
			_newActor.setActorID(actor.getId());
			if(!actor.getRole().isEmpty())_newActor.addNewActorRole().setText(actor.getRole().get(0));
		}
		return source;
	}













	/**
	 * Elimina las etiquetas '<xml-fragment>' y '</xml-fragment>' del contenido XML y lo envuelve con las etiquetas
	 * '<ContinuityOfCareRecord xmlns="urn:astm-org:CCR">' y '</ContinuityOfCareRecord>' del esquema CCR.
	 * @param content
	 * @return Objeto XML pasado como argumento con las etiquetas reemplazadas
	 */
	private String formatearCodigoXML(String content){
		// String.replace removes every occurrence, not just the first.
		content = content.replace("<xml-fragment>", "");
		content = content.replace("</xml-fragment>", "");

		// For example, "<Body/>" becomes the root start tag, a newline, "<Body/>", a newline and
		// the closing tag.
		return "<ContinuityOfCareRecord xmlns=\"urn:astm-org:CCR\">\n"
				+ content + "\n" + "</ContinuityOfCareRecord>"; 
	}

}
