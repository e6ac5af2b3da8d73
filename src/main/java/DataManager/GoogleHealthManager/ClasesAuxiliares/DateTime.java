/*
 * Holds a CCR date-time value together with the text of its type, built from a ccr4j DateTimeType
 * through getDate. trataFecha turns the ISO-style string into a plain "date time" string for
 * display. equals and hashCode compare both fields without regard to case, so the same date read
 * twice with different letter case counts as equal.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.DateTimeType;

public class DateTime {

    private String exactDateTime;
    private String type;    // Valor del atributo "Text" en el CCR


    public DateTime() {
    }

    public DateTime(String exactDateTime, String type) {
        this.exactDateTime = exactDateTime;
        this.type = type;
    }

    public DateTime(DateTime _fechaInicio) {
        this.exactDateTime = _fechaInicio.getExactDateTime();
        this.type = _fechaInicio.getType();
    }

    /**
     * Splits on "T" and drops everything from the first "Z" in the time part, so
     * "AAAA-MM-DDThh:mm:ssZ" becomes "AAAA-MM-DD hh:mm:ss". A string with no "T" is returned
     * unchanged, and a null argument throws at the contains call.
     */
    public static String trataFecha(String exactDateTime) {
        if (!exactDateTime.contains("T"))
            return exactDateTime; //Solo fecha, sin hora
        String fecha = exactDateTime.split("T")[0];
        String hora = exactDateTime.split("T")[1];
        String horaB = hora.split("Z")[0];

        return fecha + " " + horaB;
    }

    public String getExactDateTime() {
        return this.exactDateTime;
    }

    public void setExactDateTime(String exactDateTime) {
        this.exactDateTime = exactDateTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String text) {
        this.type = text;
    }

    /**
     * Returns null for a null input. The type stays null when the CCR element has no Type child,
     * since its Text is read only when one is present.
     */
    public static DateTime getDate(DateTimeType fecha) {
        if (fecha==null)
            return null;
        DateTime date = new DateTime();
        date.setExactDateTime(fecha.getExactDateTime());
        if (fecha.getType() != null)
            date.setType(fecha.getType().getText());

        return date;
    }

    @Override
    public String toString() {
        return "type:       " + this.type + " fecha:       " + this.exactDateTime;
    }

    @Override
    public DateTime clone() {
        DateTime aDate = new DateTime();
        aDate.setExactDateTime(this.exactDateTime.toString());
        aDate.setType(this.type.toString());
        return aDate;
    }

    @Override
    public boolean equals(Object otherDateTime) {
        // Both fields are compared ignoring case, so values that differ only in letter case are
        // equal.
        if (otherDateTime == null) {
            return false;
        }
        // 2. Casting and Check Class Type
        if (!(otherDateTime instanceof DateTime)) {
            return false;
        }
        // 3. Compare Fields
        if (!this.getExactDateTime().equalsIgnoreCase(((DateTime) otherDateTime).getExactDateTime())) {
            return false;
        }
        if (!this.getType().equalsIgnoreCase(((DateTime) otherDateTime).getType())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        //Coherente con equals, que no distingue mayusculas
        return (this.exactDateTime + " " + this.type).toLowerCase().hashCode();
    }
}
