package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.NormalType;
import com.google.code.ccr4j.TestResultType;

/**
 * Clase auxiliar
 */
public class TestResult {

    /**
     * Value and units are kept as the raw strings from CCR4J, with no numeric parsing or unit
     * conversion.
     */
    String value;
    String units;

    /**
     * Crea una instancia de TestResult con la informacion suminstrada
     * @param value
     * @param units
     */
    public TestResult(String value, String units) {
        this.value = value;
        this.units = units;
    }
    /**
     * Recoge la informacion del TestResultType suministrado y la transforma en un TestResult
     * @param result Objeto de tipo TestResultType con el resultado del analisis
     * @return TestResult con la informacion del resultado del analisis
     */
    public static TestResult getTestResult(TestResultType result) {
        String valor = result.getValue();
        // A missing units element gives null units instead of throwing, but result itself must not
        // be null.
        String units = result.getUnits() == null ? null : result.getUnits().getUnit();
        return new TestResult(valor, units);
    }

    /**
     * Recoge la informacion del NormalType suministrado y la transforma en un TestResult
     * @param result Objeto de tipo NormalType con el resultado del analisis
     * @return TestResult con la informacion del resultado del analisis
     */
    public static TestResult getTestResult(NormalType result) {
        // Both fields stay null when the NormalType lacks them, and a null result throws
        // NullPointerException at the first getter.
        String units = null;
        String valor = null;

        if(result.getValue() != null)
        {
            valor = result.getValue();
        }

        if(result.getUnits()!= null)
        {
            units = result.getUnits().getUnit();
        }

        
        return new TestResult(valor, units);
    }

     /**
     * Accesor
     * @return the units
     */
    public String getUnits() {
        return units;
    }

    /**
     * Mutador
     * @param units the units to set
     */
    public void setUnits(String units) {
        this.units = units;
    }

    /**
     * Accesor
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Mutador
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }
}
