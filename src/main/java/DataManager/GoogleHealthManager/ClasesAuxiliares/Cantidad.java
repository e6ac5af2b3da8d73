package DataManager.GoogleHealthManager.ClasesAuxiliares;

/**
 * Cantidad dispensada de un medicamento: valor y unidades
 */
public class Cantidad {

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
}
// fin clase
