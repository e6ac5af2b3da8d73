/*
 * Declares one no-argument, void method, updateView, that implementing classes must provide.
 */
package Application.Vistas.Interfaces;

public interface ProblemView {
    
    void updateView();
}
