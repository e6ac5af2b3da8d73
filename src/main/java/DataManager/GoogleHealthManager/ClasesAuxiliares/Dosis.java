/*
 * Dose of a posology held as two text fields, value and units, with a clone that copies both into
 * a new object.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

/**
 * Dosis de una posologia: valor y unidades
 */
public class Dosis {

    private String valor;
    private String unidades;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getUnidades() {
        return unidades;
    }

    public void setUnidades(String unidades) {
        this.unidades = unidades;
    }

    /**
     * Returns a new Dosis with both fields set from this one; Strings are immutable, so changing
     * the copy cannot change the original.
     */
    @Override
    public Dosis clone() {
        Dosis aDosis = new Dosis();
        aDosis.setValor(this.valor);
        aDosis.setUnidades(this.unidades);
        return aDosis;
    }
}
// fin clase
