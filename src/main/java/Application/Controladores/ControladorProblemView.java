/*
 * Gathers a health problem's values from the caller into a Problemas model and saves it through
 * ProblemsDAOGH under the owning patient's id. Views register on the model through addViewToModel.
 * insertNewEnfermedad fills in the status, dates and description, then inserts the record, keeping
 * the returned id only when the insert yields one.
 */
package Application.Controladores;

import Application.Modelos.Problemas;
import Application.Vistas.Interfaces.ProblemView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DAOs.ProblemsDAOGH;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;

public class ControladorProblemView {
	
	Problemas modelo;
	boolean modeloHasChange = false;
	String idPacienteOwner ="";
	
	public ControladorProblemView(String idPaciente,Problemas modelo){
		this.modelo = modelo;
		idPacienteOwner = idPaciente;
	}
	
	public ControladorProblemView(String idPaciente){
		modelo = new Problemas();
		idPacienteOwner = idPaciente;
	}
	
	public void addViewToModel(ProblemView view){
		modelo.addView(view);
	}
	
	public Problemas getModelo(){
		return modelo;
	}
	
	public void insertNewEnfermedad(String nombreEnfermedad,boolean estado,String fechaInicio,String fechaFin){
		
		// true becomes the "Active" status and false becomes "Inactive".
		if(estado){
			modelo.setStatus(new Status("Active"));
		}else{
			modelo.setStatus(new Status("Inactive"));
		}
		
		
		// A null date leaves whatever start or stop date the model already holds.
		if(fechaInicio!=null){
			modelo.setFechaInicio(new DateTime(fechaInicio,"Start date"));
		}
		
		if(fechaFin!=null){
			modelo.setFechaFin(new DateTime(fechaFin,"Stop date"));
		}
		
		modelo.setDescripcionProblema(new Description(nombreEnfermedad));
		ProblemsDAOGH problemDAO = new ProblemsDAOGH();
		String nuevoId = problemDAO.insertProblem(new ProblemsDTO(modelo), idPacienteOwner);
		// A null id means no record was created, so the model keeps its previous internal id.
		if(nuevoId != null){
			modelo.setIdInterno(nuevoId);
			modeloHasChange =  false;
		}
	}
}
