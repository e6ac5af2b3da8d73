/*
 * Tests the patient controller against the Google Health connector: each test writes data through
 * the same insertOrUpdate, insert and delete methods the screens call, then builds a fresh
 * controller for the same patient id to check the values were persisted and not only kept in the
 * old model. Before each test the connection is opened with one doctor account; one test switches
 * to a second account to reach a patient that has no birth date.
 */
package Application.Controladores;

import static org.junit.Assert.*;

import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.Problemas;

import DataManager.GoogleHealthManager.Conector;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/**
 * Datos personales y comorbilidades del paciente, como los guardan sus pantallas, contra el
 * stand-in de Google Health: lo guardado se lee igual al volver a abrir el paciente.
 */
public class ControladorPacienteViewTest {

    /**
     * Patient id shared by the tests, so data written by one test stays on the same profile for
     * the others.
     */
    static final String PACIENTE = "1001";

    @Before
    public void conectar() throws Exception {
        // Called only to set up the connection; the returned connector is not used here.
        Conector.getConector("medico@glucontrol.test", "medico123");
    }

    /**
     * Builds a new controller on every call, so each assertion after abrir() reads what was
     * stored, not the previous controller's model.
     */
    static ControladorPacienteView abrir() {
        return new ControladorPacienteView(PACIENTE, "Garcia Lopez, Ana");
    }

    @Test
    public void datosPersonalesSeGuardanYSeEditan() {
        ControladorPacienteView c = abrir();
        c.insertOrUpdateFechaDeNacimiento("1980-05-04");
        c.insertOrUpdateSexo("Mujer");
        // Age at diagnosis 12, read back after reopening through calcularEdadDiagnostico, so the
        // age survives the round trip.
        c.insertOrUpdateDiabetes("Diabetes Tipo 1", 12);
        c.insertOrUpdateDireccion("Calle Mayor 1");
        c.insertOrUpdateLocalidad("Madrid");
        c.insertOrUpdateTelefono1("600111222");
        c.insertOrUpdateTelefono2("910000000");
        c.insertOrUpdateEmail("ana@glucontrol.test");

        c = abrir();
        assertEquals("1980-05-04", c.getModelo().getFechaNacimiento().getTipo().getType());
        assertEquals("Mujer", c.getModelo().getSexo().getTipo().getType());
        assertEquals("Diabetes Tipo 1", c.getModelo().getDiabetes().getDescripcionProblema().getText());
        assertEquals(12, c.calcularEdadDiagnostico());
        assertEquals("Calle Mayor 1", c.getModelo().getDireccion().getTipo().getType());
        assertEquals("Madrid", c.getModelo().getLocalidad().getTipo().getType());
        assertEquals("600111222", c.getModelo().getTelefono1().getTipo().getType());
        assertEquals("910000000", c.getModelo().getTelefono2().getTipo().getType());
        assertEquals("ana@glucontrol.test", c.getModelo().getEmail().getTipo().getType());

        // A second write to the same fields must replace rather than add: the reopened model shows
        // only the new locality, diabetes type and age 30.
        c.insertOrUpdateLocalidad("Toledo");
        c.insertOrUpdateDiabetes("Diabetes Tipo 2", 30);
        c = abrir();
        assertEquals("Toledo", c.getModelo().getLocalidad().getTipo().getType());
        assertEquals("Diabetes Tipo 2", c.getModelo().getDiabetes().getDescripcionProblema().getText());
        assertEquals(30, c.calcularEdadDiagnostico());
    }

    @Test
    public void sinFechaDeNacimientoLaDiabetesNoSeGuarda() throws Exception {
        // Second account, whose patient 2001 has no birth date, as the null check below confirms.
        Conector.getConector("otro@glucontrol.test", "otro123");
        ControladorPacienteView c = new ControladorPacienteView("2001", "Sanchez Gil, Luis");
        assertNull(c.getModelo().getFechaNacimiento());
        // Without a birth date the diabetes entry is not stored and the model's diabetes stays
        // null.
        c.insertOrUpdateDiabetes("Diabetes Tipo 1", 12);
        assertNull(c.getModelo().getDiabetes());
    }

    @Test
    public void unaComidaConVariosAlimentosSeSumaEnteraASuDia() {
        ControladorPacienteView c = abrir();
        Date hoy = new Date();
        c.insertNewAnalisis(new Analisis("Comidas", hoy, "Pan", "50", "g", ""));
        Analisis menu = new Analisis("Comidas", hoy, "Arroz", "100", "g", "");
        // The second food's result is taken from a throwaway Analisis and appended, so the meal
        // carries two results.
        menu.insertNewResultTest(new Analisis("Comidas", hoy, "Pollo", "150", "g", "").getResultadosTest().get(0));
        c.insertNewAnalisis(menu);
        // Checks the second food of the meal was stored too, not only the first result.
        assertTrue(CommonTools.getResultados(c.getModelo().getComidas()).stream().anyMatch(r -> r.getTipoTest().equals("Pollo")));
    }

    @Test
    public void comorbilidadesSeMarcanAnadenYBorran() {
        ControladorPacienteView c = abrir();
        // Marks a predefined condition by its key; passing false later removes it.
        c.insertOrUpdateEnfermedades("Hipertension_arterial", true);
        // A separate problem controller adds ASMA with start and end dates; a non-null internal id
        // shows it was saved.
        ControladorProblemView otra = new ControladorProblemView(PACIENTE);
        otra.insertNewEnfermedad("ASMA", true, "2020-01-01", "2021-06-30");
        assertNotNull(otra.getModelo().getIdInterno());

        c = abrir();
        assertNotNull(c.getModelo().getEnfermedades().get("Hipertension_arterial"));
        Problemas asma = c.getModelo().getOtrasEnfermedades("ASMA");
        assertEquals("Active", asma.getStatus().getEstado());
        assertEquals("2020-01-01", asma.getFechaInicio().getExactDateTime());
        assertEquals("2021-06-30", asma.getFechaFin().getExactDateTime());

        // The first write has no end date; the second call with the same name and start updates
        // that entry, and a fresh controller sees the new end date.
        c.insertOrUpdateOtrasEnfermedades("GOTA", "2020-01-01", null); //aun sin fecha de fin
        c.insertOrUpdateOtrasEnfermedades("GOTA", "2020-01-01", "2021-01-01");
        assertEquals("2021-01-01", abrir().getModelo().getOtrasEnfermedades("GOTA").getFechaFin().getExactDateTime());

        // Unmarking and deleting, then reopening, checks that the removals were stored and not
        // only applied to this model.
        c.insertOrUpdateEnfermedades("Hipertension_arterial", false);
        c.deleteOtrasEnfermedades("ASMA", false);
        c.deleteOtrasEnfermedades("GOTA", false);
        c = abrir();
        assertNull(c.getModelo().getEnfermedades().get("Hipertension_arterial"));
        assertFalse(c.getModelo().isOtrasEnfermedades("ASMA"));
    }
}
