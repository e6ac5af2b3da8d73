package Application.Herramientas;

import java.util.Calendar;

/**
 * Glucemia leida del fichero XML de un glucometro: fecha, periodo del dia y valor.
 */
public class GlucemiasXML {

    private Calendar fecha;
    private String periodo;
    private Integer glucemia;

    public Calendar getFecha() {
        return fecha;
    }

    public void setFecha(Calendar fecha) {
        this.fecha = fecha;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public Integer getGlucemia() {
        return glucemia;
    }

    public void setGlucemia(Integer glucemia) {
        this.glucemia = glucemia;
    }
}
