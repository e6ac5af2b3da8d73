package Application.Vistas.Interfaces;

/**
 * Interfaz usada por las implementaciones de las vistas de los valores del paciente
 */
public interface PacienteView
{
    void updateView();
    
    int getIdVista();
    
}
