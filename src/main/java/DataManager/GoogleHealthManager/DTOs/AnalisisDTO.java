/*
 * Carries one analysis as a description, an optional date and ordering source, and a list of
 * ResultadoTestDTO entries. The model constructor fills the id and description from an Analisis
 * and turns each of its ResultadoTest items into a ResultadoTestDTO. It leaves the date and source
 * null until their setters are called, and toString then renders whatever has been set.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Source;

import java.util.ArrayList;
import java.util.Iterator;

public class AnalisisDTO {
	String idObjeto;
	Description descripcion;
	DateTime fechaAnalisis;
	Source datosMedico;
	/**
	 * Starts empty so insertarNuevoResultado can append straight away; the getter hands out this
	 * same list, so changes made through it show up here.
	 */
	ArrayList <ResultadoTestDTO> resultadosDelAnalisis = new ArrayList<ResultadoTestDTO>();
	public AnalisisDTO (){
		resultadosDelAnalisis = new ArrayList<ResultadoTestDTO>();
	}
	
	/**
	 * The analysis type becomes the description text, and results keep the order in which the
	 * model's getResultadosTest list is iterated.
	 */
	public AnalisisDTO(Analisis analisis) {
		idObjeto = analisis.getIdInterno();
		descripcion = new Description();
		descripcion.setText(analisis.getTipoAnalisis());
		resultadosDelAnalisis = new ArrayList<ResultadoTestDTO>();
		Iterator <ResultadoTest> it = analisis.getResultadosTest().iterator();
		while (it.hasNext()) {
			ResultadoTest test = it.next();
			resultadosDelAnalisis.add(new ResultadoTestDTO(test));
		}		
	}

	public String getIdObjeto() {
		return idObjeto;
	}

	public void setIdObjeto (String idObjeto) {
		this.idObjeto= idObjeto;
	}

	public Source getDatosMedico() {
		return datosMedico;
	}

	public void setDatosMedico (Source datosMedico) {
		this.datosMedico = datosMedico;
	}

	public Description getDescripcion() {
		return descripcion;
	}

	public void setDescripcion (Description descripcion){
		this.descripcion = descripcion;
	}

	public DateTime getFechaAnalisis() {
		return fechaAnalisis;
	}
	public void setFechaAnalisis (DateTime fechaAnalisis){
		this.fechaAnalisis = fechaAnalisis;
	}

	public ArrayList<ResultadoTestDTO> getResultadosDelAnalisis() {
		return resultadosDelAnalisis;
	}

	public void setResultadosDelAnalisis(ArrayList <ResultadoTestDTO> resultadosAnalisis){
		this.resultadosDelAnalisis = resultadosAnalisis;
	}

	public void insertarNuevoResultado (ResultadoTestDTO res){
		resultadosDelAnalisis.add(res);
	}
	
	@Override
	public String toString (){
		// With no date and no source set, the result is "ANALISIS\nResultados Obtenidos: \n"
		// followed by each result's toString, joined with no separator.
		String datos = "ANALISIS";
		if (fechaAnalisis != null){
			datos=datos+"TOMADO CON FECHA DE "+this.fechaAnalisis.getExactDateTime();
		}
		if (datosMedico != null){
			datos=datos+"\nOrdenado por "+this.datosMedico.toString();
		}
		datos=datos+"\nResultados Obtenidos: \n";
		Iterator <ResultadoTestDTO> it = this.resultadosDelAnalisis.iterator();
		while(it.hasNext()) {
			ResultadoTestDTO res = it.next();
			datos=datos+res.toString();
		}
		return datos;
	}
}
