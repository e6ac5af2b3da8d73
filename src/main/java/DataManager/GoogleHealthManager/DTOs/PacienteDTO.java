/*
 * Flattens a Paciente model into one object of lists: medications, analyses, problems and
 * social-history entries, each built by converting the model's items to their DTO forms. The model
 * constructor walks the patient's collections through private helpers that only append, so each
 * list ends up in the order of the calls. Fields it does not touch, such as fechaNacimiento, sexo
 * and functionalStatus, keep their declared defaults until a setter changes them.
 */
package DataManager.GoogleHealthManager.DTOs;

import Application.Modelos.Analisis;
import Application.Modelos.Medicamento;
import Application.Modelos.Paciente;
import Application.Modelos.Problemas;
import Application.Modelos.SocialHistory;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

public class PacienteDTO {
	private String id;
	/**
	 * Defaults to an empty string, so the no-arg constructor leaves the name empty rather than
	 * null.
	 */
	private String nombreDelPaciente ="";
	private DateTime fechaNacimiento;
	private String sexo;
	private String Raza;
	private String tipoSangre;
	private ArrayList<MedicamentoDTO>medicamentos=new ArrayList<MedicamentoDTO>();
	private ArrayList<ProblemsDTO>problemas=new ArrayList<ProblemsDTO>();
	private ArrayList<AnalisisDTO>analisis=new ArrayList<AnalisisDTO>();
	private ArrayList <SocialHistoryDTO> socialHistories = new ArrayList<SocialHistoryDTO>();
	private ArrayList<FunctionalStatusDTO> functionalStatus = new ArrayList<FunctionalStatusDTO>();
	public PacienteDTO(){
	}
	/**
	 * If any of the patient's collections is null, the matching helper throws a
	 * NullPointerException when it asks for an iterator.
	 */
	public PacienteDTO( Paciente patient){

		this.id=patient.getId();
		// Surnames come first, joined to the given name by a comma with no space: surnames "X Y"
		// and name "Z" give "X Y,Z".
		this.nombreDelPaciente=patient.getApellidos()
				+","+patient.getNombre();
		this.Raza= "";
		this.tipoSangre = "";
		this.medicamentos=new ArrayList<MedicamentoDTO>();
		insertaMedicamentos(patient.getListaMedicamentos());
		// Insulin entries go after the ordinary medication list, in the same medicamentos list.
		insertaMedicamentos(patient.getInsulina());
		this.analisis = new ArrayList<AnalisisDTO>();
		// Seven sources feed one analisis list; each call picks the ArrayList or Hashtable
		// overload by the static type its getter returns.
		insertaAnalisis(patient.getComidas());
		insertaAnalisis(patient.getListaCuerposCetonicos());
		insertaAnalisis(patient.getListaFondoOjos());
		insertaAnalisis(patient.getTablaAnaliticas());
		insertaAnalisis(patient.getListaGlucemias());
		insertaAnalisis(patient.getAltura());
		insertaAnalisis(patient.getPeso());
		this.problemas = new ArrayList <ProblemsDTO>();
		insertaProblemas (patient.getOtrasEnfermedades());
		// The diabetes record is added last, after every other disease.
		problemas.add(new ProblemsDTO(patient.getDiabetes()));
		socialHistories = new ArrayList <SocialHistoryDTO>();
		// Seven entries, one per patient attribute, in this fixed order: locality, birth date,
		// address, sex, two phones, email.
		socialHistories.add (new SocialHistoryDTO(patient.getLocalidad()));
		socialHistories.add (new SocialHistoryDTO(patient.getFechaNacimiento()));
		socialHistories.add (new SocialHistoryDTO(patient.getDireccion()));
		socialHistories.add (new SocialHistoryDTO(patient.getSexo()));
		socialHistories.add (new SocialHistoryDTO(patient.getTelefono1()));
		socialHistories.add (new SocialHistoryDTO(patient.getTelefono2()));
		socialHistories.add (new SocialHistoryDTO(patient.getEmail()));
	}

	/**
	 * Wraps each Medicamento in a MedicamentoDTO and appends it; an empty list adds nothing.
	 */
	private void insertaMedicamentos(ArrayList<Medicamento> listaMedicamentos) {
		Iterator <Medicamento> it = listaMedicamentos.iterator();
		while (it.hasNext()){
			Medicamento m = it.next();
			MedicamentoDTO mdto = new MedicamentoDTO(m);
			medicamentos.add(mdto);
		}
	}
	/**
	 * Uses the same pattern for social-history items, appending after any entries already present.
	 */
	private void insertaSocialHistory (ArrayList <SocialHistory> listaSocialHistory){
		Iterator <SocialHistory> it = listaSocialHistory.iterator();
		while (it.hasNext()){
			SocialHistory s = it.next();
			SocialHistoryDTO sdto = new SocialHistoryDTO(s);
			this.socialHistories.add(sdto);
		}
	}
	private void insertaAnalisis(ArrayList<Analisis> analisisPaciente) {
		Iterator <Analisis> it = analisisPaciente.iterator();
		while (it.hasNext()){
			Analisis analisisModelo = it.next();
			AnalisisDTO analisisDTO = new AnalisisDTO (analisisModelo);
			this.analisis.add(analisisDTO);
		}
	}
	/**
	 * Only the table's values are used and the Date keys are dropped. Hashtable gives no set
	 * order, so these analyses may land in any order relative to each other.
	 */
	private void insertaAnalisis (Hashtable <Date, Analisis> tablaAnalisisPaciente){
		Iterator <Analisis> it = tablaAnalisisPaciente.values().iterator();
		while (it.hasNext()){
			Analisis analisisModelo = it.next();
			AnalisisDTO analisisDTO = new AnalisisDTO (analisisModelo);
			this.analisis.add(analisisDTO);
		}
	}


	/**
	 * Each Problemas becomes a ProblemsDTO appended after what the list already holds.
	 */
	private void insertaProblemas (ArrayList <Problemas> otrasEnfermedades){
		Iterator <Problemas> it = otrasEnfermedades.iterator();
		while (it.hasNext()){
			Problemas m = it.next();
			ProblemsDTO mdto = new ProblemsDTO(m);
			this.problemas.add(mdto);
		}
	}

	/**
	 * Getters return the live lists and setters replace them outright, so a list set here is the
	 * one later reads get.
	 */
	public ArrayList<SocialHistoryDTO> getSocialHistories() {
		return socialHistories;
	}
	public void setSocialHistories(ArrayList<SocialHistoryDTO> socialHistories) {
		this.socialHistories = socialHistories;
	}
	public String getRaza() {
		return Raza;
	}

	public void setRaza(String raza) {
		this.Raza = raza;
	}

	public DateTime getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(DateTime fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNombreDelPaciente() {
		return nombreDelPaciente;
	}

	public void setNombreDelPaciente(String nombreDelPaciente) {
		this.nombreDelPaciente = nombreDelPaciente;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getTipoSangre() {
		return tipoSangre;
	}

	public void setTipoSangre(String tipoSangre) {
		this.tipoSangre = tipoSangre;
	}

	public ArrayList<MedicamentoDTO> getMedicamentos() {
		return medicamentos;
	}

	public void setMedicamentos(ArrayList<MedicamentoDTO> medicamentos) {
		this.medicamentos = medicamentos;
	}

	public ArrayList<AnalisisDTO> getAnalisis() {
		return analisis;
	}

	public void setAnalisis(ArrayList<AnalisisDTO> analisis) {
		this.analisis = analisis;
	}

	public ArrayList<ProblemsDTO> getProblemas() {
		return problemas;
	}

	public void setProblemas(ArrayList<ProblemsDTO> problemas) {
		this.problemas = problemas;
	}

	public ArrayList<FunctionalStatusDTO> getFunctionalStatus() {
		return functionalStatus;
	}

	public void setFunctionalStatus(ArrayList<FunctionalStatusDTO> functionalStatus) {
		this.functionalStatus = functionalStatus;
	}
}
