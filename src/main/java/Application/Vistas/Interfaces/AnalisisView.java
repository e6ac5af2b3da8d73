package Application.Vistas.Interfaces;

/**
 * Interfaz utilizada para las vistas de análisis
 */
public interface AnalisisView
{
    void updateView();
    
}
