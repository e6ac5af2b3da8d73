/*
 * Converts one ResultadoTest into description text, the obtained and normal values each with
 * units, and a DateTime. That conversion leaves idInterno as an empty string and datosMedico null
 * until they are set.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Herramientas.CommonTools;
import Application.Modelos.ResultadoTest;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;
import DataManager.GoogleHealthManager.ClasesAuxiliares.TestResult;

public class ResultadoTestDTO {
	String idInterno="";
	Description descripcion;
	DateTime testDate;
	TestResult normalResult;
	TestResult resultadoTest;
	Source datosMedico; 
	
	public ResultadoTestDTO (){
		
	}
	/**
	 * Observations must not be null, since equals is called on them directly.
	 */
	public ResultadoTestDTO (ResultadoTest resultadoTest) {
		descripcion = new Description();
		descripcion.setText(resultadoTest.getTipoTest());
		// Non-empty observations are appended after a '#': type "Glucemia" with observations
		// "ayunas" gives "Glucemia#ayunas". Empty observations leave only the type.
		if (!resultadoTest.getObservaciones().equals("")){
			descripcion.setText(descripcion.getText()+"#"+
					resultadoTest.getObservaciones());
		}
		// The measured value and the reference value go into two separate TestResult objects, each
		// paired with its own units.
		this.resultadoTest = new TestResult 
			(resultadoTest.getValorObtenido(), 
					resultadoTest.getUnidadesObtenido());
		this.normalResult = new TestResult (resultadoTest.
				getValorNormal(), resultadoTest.getUnidadesNormal());
		this.testDate = new DateTime ();
		// CommonTools.getDateAsStringZulu turns the model's date into a string before it is
		// stored, and the date type is kept alongside it.
		this.testDate.setExactDateTime(CommonTools.getDateAsStringZulu(resultadoTest.getFecha()));
		this.testDate.setType(resultadoTest.getTipoFecha());
	}
	public String getIdInterno() {
		return idInterno;
	}

	public void setIdInterno(String idInterno) {
		this.idInterno = idInterno;
	}

	public Source getDatosMedico() {
		return datosMedico;
	}

	public void setDatosMedico(Source datosMedico) {
		this.datosMedico = datosMedico;
	}

	public Description getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(Description descripcion) {
		this.descripcion = descripcion;
	}
	
	public TestResult getNormalResult() {
		return normalResult;
	}

	public void setNormalResult(TestResult normalResult) {
		this.normalResult = normalResult;
	}

	public TestResult getResultadoTest() {
		return resultadoTest;
	}

	public void setResultadoTest(TestResult resultadoTest) {
		this.resultadoTest = resultadoTest;
	}

	public DateTime getTestDate() {
		return testDate;
	}

	public void setTestDate(DateTime testDate) {
		this.testDate = testDate;
	}
	
}
