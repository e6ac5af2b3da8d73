/*
 * Holds a code value and the name of its coding system as two independent strings, with plain
 * getters and setters and no checks or defaults.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

/**
 * Codigo de una descripcion: valor y sistema de codificacion
 */
public class CodeType {

    private String value;
    private String codingSystem;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCodingSystem() {
        return codingSystem;
    }

    public void setCodingSystem(String codingSystem) {
        this.codingSystem = codingSystem;
    }
}
