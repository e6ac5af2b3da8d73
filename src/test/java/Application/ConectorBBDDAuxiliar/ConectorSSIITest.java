/*
 * Checks the local database connector end to end: a doctor and a patient are registered, a second
 * insert of the same doctor is refused, and the patient lookup returns the doctor's data only for
 * the right user name and password.
 */
package Application.ConectorBBDDAuxiliar;

import static org.junit.Assert.*;

import java.sql.Date;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * ConectorSSII contra la base de datos ssii11 en MariaDB (ver README).
 */
public class ConectorSSIITest {

    static final Date HOY = new Date(System.currentTimeMillis());
    //Identificadores propios de cada ejecucion, para poder repetirla sobre la misma base de datos
    static final String MEDICO = "medico" + System.nanoTime() + "@glucontrol.test";
    static final String PACIENTE = "paciente" + System.nanoTime();

    /**
     * Closes the shared database connection once, after every test in the class has run.
     */
    @AfterClass
    public static void cerrar() {
        ConectorSSII.cerrarConexion();
    }

    @Test
    public void medicoYPacienteSeRegistranYElPacienteEncuentraASuMedico() {
        ConectorSSII conector = ConectorSSII.getConector();
        assertTrue(conector.insertarNuevoMedico(MEDICO, "claveMedico", HOY));
        assertFalse(conector.insertarNuevoMedico(MEDICO, "claveMedico", HOY));
        assertTrue(conector.insertarNuevoPaciente("Ana", "Garcia Lopez", PACIENTE, "clavePaciente", "ana@glucontrol.test", MEDICO, "1001", HOY));
        assertTrue(conector.containsUsuario(MEDICO));
        assertTrue(conector.containsUsuario(PACIENTE));

        // Expected row order: patient id, first name, surnames, the doctor's email and the
        // doctor's password.
        assertArrayEquals(new String[]{"1001", "Ana", "Garcia Lopez", MEDICO, "claveMedico"},
                conector.getMedicoAsociado(PACIENTE, "clavePaciente"));
        // A wrong password and an unknown user both give null rather than an empty array.
        assertNull(conector.getMedicoAsociado(PACIENTE, "otraClave"));
        assertNull(conector.getMedicoAsociado("desconocido" + PACIENTE, "clavePaciente"));
        assertFalse(conector.containsUsuario("desconocido" + PACIENTE));
    }
}
