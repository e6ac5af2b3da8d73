package Application.Vistas.Interfaces;

/**
 * Interfaz utilizada en las implementaciones de las vistas de los medicamentos del paciente
 */
public interface MedicamentoView 
{
    void updateView();
    
}
