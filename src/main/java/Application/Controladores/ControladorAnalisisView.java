/*
 * Links one Analisis model to the id of the patient who owns it and lets views register on that
 * model. It stores the analysis through AnalisisDAOGH and writes the ids that come back into the
 * model's test results.
 */
package Application.Controladores;

import Application.Modelos.Analisis;
import Application.Vistas.Interfaces.AnalisisView;

import DataManager.GoogleHealthManager.DAOs.AnalisisDAOGH;
import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;

public class ControladorAnalisisView {
    
    Analisis modelo;
    boolean modeloHasChange = false;
    String idPacienteOwner="";
    
    public ControladorAnalisisView(String idPaciente, Analisis modelo){
        this.modelo = modelo;
        idPacienteOwner=idPaciente;
    }
    
    public ControladorAnalisisView(String idPaciente, String tipoAnalisis)
    {
        modelo = new Analisis();
        modelo.setTipoAnalisis(tipoAnalisis);
        idPacienteOwner=idPaciente;
    }
    
    /**
     * Returned ids are matched to test results by position, so id i goes to result i. The method
     * returns true whenever it completes.
     */
    public boolean insertarAnalisisVariosResultados()
    {
        String[] nuevosIds = new AnalisisDAOGH().insertarAnalisisVariosTestResult(new AnalisisDTO(modelo), idPacienteOwner);
        //Actualizamos los id internos de las Observaciones, a continuación se actualizan las vistas
        for (int i=0; i<nuevosIds.length; ++i)
        {
            modelo.getResultadosTest().get(i).setIdInterno(nuevosIds[i]);
        }
        return true;
    }
    
    public boolean insertarAnalisis()
    {
        // Only one id comes back, so it is written to the first test result. A null id leaves the
        // model unchanged and returns false.
        String nuevoId = new AnalisisDAOGH().insertNewAnalisis(new AnalisisDTO(modelo), idPacienteOwner);
        if (nuevoId!=null)
        {
            //Actualizamos los id internos de las Observaciones, a continuación se actualizan las vistas
            modelo.getResultadosTest().get(0).setIdInterno(nuevoId);
            return true;
        } else
            return false;
    }
    
    public void addViewToModel(AnalisisView view){
        modelo.addView(view);
    }
    
    public Analisis getModelo()
    {
        return modelo;
    }

    public String getIdPacienteOwner()
    {
        return idPacienteOwner;
    }
}
