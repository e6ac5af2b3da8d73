/*
 * Declares patient operations: fetching a PacienteDTO by id string, while insert, update and
 * remove take the Paciente model and return a boolean result.
 */
package DataManager.GoogleHealthManager.DAOs.Interfaces;

import Application.Modelos.Paciente;

import DataManager.GoogleHealthManager.DTOs.PacienteDTO;

public interface PacienteDAO {
    
     public abstract PacienteDTO getPaciente(String idPaciente);
     
     public abstract boolean insertNewPaciente(Paciente paciente);
     
     public abstract boolean updatePaciente(Paciente paciente);
     
     public abstract boolean removePaciente(Paciente paciente);
}
