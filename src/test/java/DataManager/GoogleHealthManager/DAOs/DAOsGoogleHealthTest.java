/*
 * Round-trips each DAO against the server for one profile: inserts a model through its DTO, finds
 * it by reading the whole category, updates it and removes it. Each finder walks the category and
 * returns the first match or null, and lista turns a null category into an empty list so that
 * empty profiles need no special case. Entries written directly as CCR XML through Conector check
 * that readers and updaters accept notices lacking optional elements. The class logs in once, and
 * the DAOs use that shared connection.
 */
package DataManager.GoogleHealthManager.DAOs;

import static org.junit.Assert.*;

import Application.Modelos.Analisis;
import Application.Modelos.FunctionalStatus;
import Application.Modelos.Medicamento;
import Application.Modelos.Problemas;
import Application.Modelos.ResultadoTest;
import Application.Modelos.SocialHistory;

import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.Conector;
import DataManager.GoogleHealthManager.DTOs.AnalisisDTO;
import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;
import DataManager.GoogleHealthManager.DTOs.PacienteDTO;
import DataManager.GoogleHealthManager.DTOs.PersonaDTO;
import DataManager.GoogleHealthManager.DTOs.ProblemsDTO;
import DataManager.GoogleHealthManager.DTOs.SocialHistoryDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Ida y vuelta de cada DAO contra el stand-in de Google Health (ver README).
 */
public class DAOsGoogleHealthTest {

    /**
     * Profile the DAO round trips write to, separate from the one the panel tests use.
     */
    static final String PACIENTE = "1002";

    @BeforeClass
    public static void conectar() throws Exception {
        // Clearing first makes the login below use the doctor account.
        Conector.setConector(null);
        Conector.getConector("medico@glucontrol.test", "medico123");
    }

    //Los DAOs devuelven null cuando el paciente no tiene ningun elemento de ese tipo
    static <T> ArrayList<T> lista(ArrayList<T> l) {
        // Lets callers loop without a null check.
        return l == null ? new ArrayList<T>() : l;
    }

    static ProblemsDTO buscarProblema(String texto) {
        for (ProblemsDTO p : lista(new ProblemsDAOGH().getAllProblems(PACIENTE)))
            if (p.getDescription().getText().equals(texto)) return p;
        return null;
    }

    @Test
    public void problemaSeInsertaLeeActualizaYBorra() {
        Problemas asma = new Problemas("Asma", "2020-01-01", "2021-06-30", "Active");
        String id = new ProblemsDAOGH().insertProblem(new ProblemsDTO(asma), PACIENTE);
        assertNotNull(id);
        // The DAO returns the bare entry id, without the suffix the profile data shows.
        assertFalse(id.contains("-"));

        ProblemsDTO leido = buscarProblema("Asma");
        assertEquals(id, leido.getIdInterno());
        assertEquals("Active", leido.getEstado().getEstado());
        assertEquals("2020-01-01", leido.getFechaInicio().getExactDateTime());
        assertEquals("2021-06-30", leido.getFechaFin().getExactDateTime());
        // Updating with the DTO exactly as read must also succeed.
        assertTrue(new ProblemsDAOGH().updateProblem(leido, PACIENTE)); //tal como se leyo, con su Source

        Problemas cambiado = new Problemas(leido);
        cambiado.setStatus(new DataManager.GoogleHealthManager.ClasesAuxiliares.Status("Inactive"));
        // The status change is sent through a DTO rebuilt from the model.
        assertTrue(new ProblemsDAOGH().updateProblem(new ProblemsDTO(cambiado), PACIENTE));
        assertEquals("Inactive", buscarProblema("Asma").getEstado().getEstado());

        assertTrue(new ProblemsDAOGH().removeProblem(new ProblemsDTO(cambiado), PACIENTE));
        assertNull(buscarProblema("Asma"));
    }

    static MedicamentoDTO buscarMedicamento(String nombre) {
        for (MedicamentoDTO m : lista(new MedicamentosDAOGH().getAllMedications(PACIENTE)))
            if (new Medicamento(m).getNombre().equals(nombre)) return m;
        return null;
    }

    @Test
    public void medicamentoSeInsertaLeeActualizaYBorra() {
        Medicamento metformina = new Medicamento("METFORMINA", true, "2022-01-01", "2022-12-31", "2022-01-01",
                "850", "mg", "Comprimido", "2", "comprimidos", "Oral", "Cada 12 horas", "2022-01-01", "60", "comprimidos");
        String id = new MedicamentosDAOGH().insertMedication(new MedicamentoDTO(metformina), PACIENTE);
        assertNotNull(id);

        Medicamento leido = new Medicamento(buscarMedicamento("METFORMINA"));
        assertEquals(id, leido.getIdInterno());
        // Strength is read back as value and unit joined by a space.
        assertEquals("850 mg", leido.getListaProductos().get(0).getStrentgh().get(0));
        assertEquals("Comprimido", leido.getListaProductos().get(0).getForm().get(0));
        assertEquals("2", leido.getPosologias().get(0).getListaDosis().get(0).getValor());
        assertEquals("comprimidos", leido.getPosologias().get(0).getListaDosis().get(0).getUnidades());
        assertEquals("Oral", leido.getPosologias().get(0).getListaVias().get(0));
        assertEquals("Cada 12 horas", leido.getPosologias().get(0).getListaFrecuencias().get(0));
        assertEquals("2022-12-31", leido.getFechaFin().getExactDateTime());

        // Changes only the end date before updating.
        leido.setFechaFin(new DateTime("2023-03-31", "Stop date"));
        assertTrue(new MedicamentosDAOGH().updateMedication(new MedicamentoDTO(leido), PACIENTE));
        assertEquals("2023-03-31", buscarMedicamento("METFORMINA").getFechaFin().getExactDateTime());

        assertTrue(new MedicamentosDAOGH().removeMedication(id, PACIENTE));
        assertNull(buscarMedicamento("METFORMINA"));

        // Null form and null route must still produce an insertable medication.
        Medicamento sinViaNiForma = new Medicamento("OMEPRAZOL", true, "2022-01-01", "2022-12-31", "2022-01-01",
                "20", "mg", null, "1", "capsula", null, "Cada 24 horas", "2022-01-01", "28", "capsulas");
        String idSinVia = new MedicamentosDAOGH().insertMedication(new MedicamentoDTO(sinViaNiForma), PACIENTE);
        assertNotNull(idSinVia);
        assertTrue(new MedicamentosDAOGH().removeMedication(idSinVia, PACIENTE));
    }

    static SocialHistoryDTO buscarSocialHistory(String tipo) {
        for (SocialHistoryDTO s : lista(new SocialHistoryDAOGH().getSocialHistories(PACIENTE)))
            if (s.getType().getType().equals(tipo)) return s;
        return null;
    }

    @Test
    public void socialHistorySeInsertaLeeActualizaYBorra() {
        String id = new SocialHistoryDAOGH().insertSocialHistory(new SocialHistoryDTO(new SocialHistory("Calle Mayor 1", "Direccion")), PACIENTE);
        assertNotNull(id);
        SocialHistoryDTO leido = buscarSocialHistory("Direccion");
        assertEquals(id, leido.getIdInterno());
        assertEquals("Calle Mayor 1", leido.getDescription().getText());

        SocialHistory cambiada = new SocialHistory(leido);
        // Only the description text changes; the type stays.
        cambiada.getDescripcion().setText("Calle Menor 2");
        assertTrue(new SocialHistoryDAOGH().updateSocialHistory(new SocialHistoryDTO(cambiada), PACIENTE));
        assertEquals("Calle Menor 2", buscarSocialHistory("Direccion").getDescription().getText());

        assertTrue(new SocialHistoryDAOGH().removeSocialHistory(id, PACIENTE));
        assertNull(buscarSocialHistory("Direccion"));
    }

    static FunctionalStatusDTO buscarFunctionalStatus(String texto) {
        for (FunctionalStatusDTO f : lista(new FunctionalStatusDAOGH().getAllFunctionalStatus(PACIENTE)))
            if (f.getDescription().getText().equals(texto)) return f;
        return null;
    }

    @Test
    public void functionalStatusSeInsertaLeeActualizaYBorra() {
        String id = new FunctionalStatusDAOGH().insertFunctionalStatus(new FunctionalStatusDTO(new FunctionalStatus("Diabetes tipo 1", "12")), PACIENTE);
        assertNotNull(id);
        FunctionalStatusDTO leido = buscarFunctionalStatus("Diabetes tipo 1");
        assertEquals(id, leido.getIdInterno());
        assertEquals("12", leido.getEstado().getEstado());
        assertEquals("Diabetes tipo 1", leido.getType().getType());

        FunctionalStatus cambiado = new FunctionalStatus(leido);
        // The status value changes from 12 to 14.
        cambiado.getEstado().setEstado("14");
        assertTrue(new FunctionalStatusDAOGH().updateFunctionalStatus(new FunctionalStatusDTO(cambiado), PACIENTE));
        assertEquals("14", buscarFunctionalStatus("Diabetes tipo 1").getEstado().getEstado());

        assertTrue(new FunctionalStatusDAOGH().removeFunctionalStatus(id, PACIENTE));
        assertNull(buscarFunctionalStatus("Diabetes tipo 1"));
    }

    /**
     * Builds one analysis with a result per value, each on the next day at 8:30; only the first
     * carries a comment.
     */
    static Analisis analisis(String tipo, String... valores) {
        Analisis a = new Analisis();
        a.setTipoAnalisis(tipo);
        for (int i = 0; i < valores.length; i++) {
            ResultadoTest r = new ResultadoTest();
            // Months are zero-based in GregorianCalendar, and adding i to the day gives one day
            // per result.
            r.setFecha(new GregorianCalendar(2024, 2, 10 + i, 8, 30).getTime());
            r.setTipoFecha("Collection start date");
            r.setTipoTest(tipo);
            r.setValorObtenido(valores[i]);
            r.setUnidadesObtenido("mg/dl");
            r.setValorNormal("[70 - 100]");
            r.setObservaciones(i == 0 ? "en ayunas" : "");
            a.insertNewResultTest(r);
        }
        return a;
    }

    static ArrayList<AnalisisDTO> buscarAnalisis(String tipo) {
        ArrayList<AnalisisDTO> encontrados = new ArrayList<AnalisisDTO>();
        // Collects every entry with that description, older runs included.
        for (AnalisisDTO a : lista(new AnalisisDAOGH().getListaDeAnalisis(PACIENTE)))
            if (a.getDescripcion().getText().equals(tipo)) encontrados.add(a);
        return encontrados;
    }

    @Test
    public void analisisSeInsertaLeePorCategoriaActualizaYBorra() {
        String id = new AnalisisDAOGH().insertNewAnalisis(new AnalisisDTO(analisis("Colesterol", "180")), PACIENTE);
        assertNotNull(id);

        Analisis leido = new Analisis(buscarAnalisis("Colesterol").get(0));
        assertEquals(id, leido.getIdInterno());
        ResultadoTest r = leido.getResultadosTest().get(0);
        assertEquals("180", r.getValorObtenido());
        assertEquals("mg/dl", r.getUnidadesObtenido());
        assertEquals("[70 - 100]", r.getValorNormal());
        assertEquals("en ayunas", r.getObservaciones());
        // The collection time must survive the round trip to the minute.
        assertEquals(new GregorianCalendar(2024, 2, 10, 8, 30).getTime(), r.getFecha());

        r.setValorObtenido("175");
        assertTrue(new AnalisisDAOGH().updateAnalisis(new AnalisisDTO(leido), PACIENTE));
        // The changed value is read back from the first result of the first match.
        assertEquals("175", buscarAnalisis("Colesterol").get(0).getResultadosDelAnalisis().get(0).getResultadoTest().getValue());

        assertTrue(new AnalisisDAOGH().removeAnalisis(id, PACIENTE));
        assertTrue(buscarAnalisis("Colesterol").isEmpty());
    }

    @Test
    public void analisisConVariosResultadosQuedaEnUnaEntradaPorResultado() {
        // Two values become two entries with distinct ids.
        String[] ids = new AnalisisDAOGH().insertarAnalisisVariosTestResult(new AnalisisDTO(analisis("Trigliceridos", "150", "160")), PACIENTE);
        assertEquals(2, ids.length);
        assertNotEquals(ids[0], ids[1]);
        ArrayList<AnalisisDTO> leidos = buscarAnalisis("Trigliceridos");
        // The new entries are expected last, in insertion order, so older runs' entries before
        // them do not matter.
        assertEquals(ids[0], leidos.get(leidos.size() - 2).getIdObjeto());
        assertEquals("150", leidos.get(leidos.size() - 2).getResultadosDelAnalisis().get(0).getResultadoTest().getValue());
        assertEquals(ids[1], leidos.get(leidos.size() - 1).getIdObjeto());
        assertEquals("160", leidos.get(leidos.size() - 1).getResultadosDelAnalisis().get(0).getResultadoTest().getValue());
    }

    //Avisos escritos por otro programa, sin los elementos opcionales que este siempre escribe
    @Test
    public void avisosSinElementosOpcionalesSeLeenYSeActualizan() throws Exception {
        String ccr = "<urn:Body xmlns:urn=\"urn:astm-org:CCR\">";
        // Raw XML with a test lacking date and result and another lacking units and date type.
        String idAnalisis = Conector.getConector().insert(PACIENTE, ccr + "<urn:Results><urn:Result><urn:Description><urn:Text>Ferritina</urn:Text></urn:Description>"
                + "<urn:Test><urn:Description><urn:Text>Ferritina</urn:Text></urn:Description></urn:Test>" //sin fecha ni resultado
                + "<urn:Test><urn:DateTime><urn:ExactDateTime>2024-03-10T08:30:00Z</urn:ExactDateTime></urn:DateTime>" //fecha sin tipo
                + "<urn:Description><urn:Text>Ferritina</urn:Text></urn:Description><urn:TestResult><urn:Value>40</urn:Value></urn:TestResult></urn:Test>" //sin unidades
                + "</urn:Result></urn:Results></urn:Body>");
        // Raw medication whose source actor has no role and whose direction has a dose but no
        // route or frequency.
        String idMedicamento = Conector.getConector().insert(PACIENTE, ccr + "<urn:Medications><urn:Medication>"
                + "<urn:Product><urn:ProductName><urn:Text>HIERRO</urn:Text></urn:ProductName></urn:Product><urn:Status><urn:Text>Active</urn:Text></urn:Status>"
                + "<urn:Source><urn:Actor><urn:ActorID>farmacia</urn:ActorID></urn:Actor></urn:Source>" //actor sin rol
                + "<urn:Directions><urn:Direction><urn:Dose><urn:Value>1</urn:Value></urn:Dose></urn:Direction></urn:Directions>" //sin via ni frecuencia
                + "</urn:Medication></urn:Medications></urn:Body>");
        String idPersona = Conector.getConector().insert(PACIENTE, "<urn:Actors xmlns:urn=\"urn:astm-org:CCR\"><urn:Actor><urn:Person>"
                + "<urn:Gender><urn:Text>Hombre</urn:Text></urn:Gender></urn:Person></urn:Actor></urn:Actors>"); //sin fecha de nacimiento
        // The finally block removes all three raw entries even when an assertion fails.
        try {
            AnalisisDTO ferritina = buscarAnalisis("Ferritina").get(0);
            // The test without a date reads back with a null date.
            assertNull(ferritina.getResultadosDelAnalisis().get(0).getTestDate());
            assertEquals("40", ferritina.getResultadosDelAnalisis().get(1).getResultadoTest().getValue());
            assertTrue(new AnalisisDAOGH().updateAnalisis(ferritina, PACIENTE));

            assertTrue(new MedicamentosDAOGH().updateMedication(buscarMedicamento("HIERRO"), PACIENTE));

            // A person without a birth date reads back with a null date.
            assertTrue(new PersonaDAOGH().getDatosPersonas(PACIENTE).stream().anyMatch(p -> "Hombre".equals(p.getSexo()) && p.getFechaNacmiento() == null));
        } finally {
            Conector.getConector().remove(PACIENTE, idAnalisis);
            Conector.getConector().remove(PACIENTE, idMedicamento);
            Conector.getConector().remove(PACIENTE, idPersona);
        }
    }

    @Test
    public void personaSeInsertaYSeLee() {
        // Written to the other profile; the read below takes its first person.
        String id = new PersonaDAOGH().insertaDatosPersona(new PersonaDTO("Mujer", new DateTime("1980-05-04", "Fecha Nacimiento"), null), "1001");
        assertNotNull(id);
        PersonaDTO leida = new PersonaDAOGH().getDatosPersonas("1001").get(0);
        assertEquals("Mujer", leida.getSexo());
        assertEquals("1980-05-04", leida.getFechaNacmiento().getExactDateTime());
    }

    @Test
    public void pacienteSeLeeEnteroDeUnaVez() {
        String idProblema = new ProblemsDAOGH().insertProblem(new ProblemsDTO(new Problemas("Celiaquia", "Active")), PACIENTE);
        String idAnalisis = new AnalisisDAOGH().insertNewAnalisis(new AnalisisDTO(analisis("Glucemia", "95")), PACIENTE);

        PacienteDTO paciente = new PacienteDAOGH().getPaciente(PACIENTE);
        boolean problema = false, glucemia = false;
        // Each flag turns true when its inserted id is found among the patient's entries.
        for (ProblemsDTO p : paciente.getProblemas()) problema |= p.getIdInterno().equals(idProblema);
        for (AnalisisDTO a : paciente.getAnalisis()) glucemia |= a.getIdObjeto().equals(idAnalisis);
        assertTrue(problema && glucemia);

        // Cleanup removes both entries so later runs do not read them.
        new ProblemsDAOGH().removeProblem(buscarProblema("Celiaquia"), PACIENTE);
        new AnalisisDAOGH().removeAnalisis(idAnalisis, PACIENTE);
    }
}
