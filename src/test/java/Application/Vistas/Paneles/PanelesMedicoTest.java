/*
 * Drives the patient panels that a doctor opens, building each one from a ControladorPacienteView
 * for a fixed profile and checking what the widgets show and what a fresh controller reads back
 * from the server. The Ventanas helpers find widgets by type and visible text and press buttons on
 * the event thread, as a user would. A polling timer from alAbrirse handles each dialog that a
 * click opens. Its handler stores what it saw in the shared vistos list, and the test asserts on
 * that list once the click returns. All tests share one class-level login, and the timer is
 * stopped after each test.
 */
package Application.Vistas.Paneles;

import static Application.Vistas.Ventanas.*;
import static org.junit.Assert.*;

import Application.Controladores.ControladorAnalisisView;
import Application.Controladores.ControladorMedicationView;
import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Herramientas.GroupableTableHeader;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Dialogos.DialogoGraficas;

import DataManager.GoogleHealthManager.Conector;

import com.toedter.calendar.JDateChooser;

import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jfree.chart.ChartPanel;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los paneles del paciente que usa el medico, contra el stand-in de Google Health.
 */
public class PanelesMedicoTest {

    /**
     * Profile every panel in this class is opened for; data written by one test stays on the
     * server for later tests and later runs.
     */
    static final String PACIENTE = "1001";
    /**
     * Folder where the chart dialogs are expected to write saved images; each test deletes its
     * file first, so its existence afterwards proves the current run saved it.
     */
    static final File TMP = new File(System.getProperty("java.io.tmpdir"));
    /**
     * Timer from alAbrirse; it keeps handling newly shown dialogs until stopped, so a test stops
     * or replaces it between phases.
     */
    Timer dialogos;
    /**
     * Filled by dialog handlers on the event thread and read by the test only after the click that
     * opened the dialog has returned.
     */
    List<Object> vistos = new ArrayList<Object>();

    @BeforeClass
    public static void conectar() throws Exception {
        // Clearing the shared connector makes the next call log in with the doctor account instead
        // of reusing a session left by another test class.
        Conector.setConector(null);
        Conector.getConector("medico@glucontrol.test", "medico123");
    }

    @After
    public void parar() {
        // Null when a test opened no dialogs; stopping here keeps a handler from acting on the
        // next test's dialogs.
        if (dialogos != null) dialogos.stop();
    }

    /**
     * Each call builds a new controller, which is how tests reread what a panel saved on the
     * server.
     */
    static ControladorPacienteView abrir() {
        return new ControladorPacienteView(PACIENTE, "Garcia Lopez, Ana");
    }

    /**
     * One glucose reading with a collection-start date type and mg/dl units; the value and comment
     * stay as text.
     */
    static ResultadoTest resultado(String tipo, Date fecha, String valor, String comentario) {
        ResultadoTest r = new ResultadoTest();
        r.setFecha(fecha);
        r.setTipoFecha("Collection start date");
        r.setTipoTest(tipo);
        r.setValorObtenido(valor);
        r.setUnidadesObtenido("mg/dl");
        r.setObservaciones(comentario);
        return r;
    }

    static void click(JTable tabla, int fila, int columna) throws Exception {
        // Runs on the event thread and waits, so the panel's mouse listener has finished before
        // the caller reads the comment area.
        SwingUtilities.invokeAndWait(() -> {
            tabla.changeSelection(fila, columna, false, false);
            // A synthetic single click at the table corner; the listener is expected to act on the
            // selection set just above, not on the click position.
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
    }

    @Test
    public void medidasDiariasPorIntervaloConSusComentarios() throws Exception {
        // The 1000L makes the product long; the time is then set to 8:30 so the reading lands in
        // the breakfast column.
        Date hace2Dias = new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        hace2Dias.setHours(8);
        hace2Dias.setMinutes(30);
        ControladorAnalisisView glucemia = new ControladorAnalisisView(PACIENTE, "Glucemia");
        glucemia.getModelo().insertNewResultTest(resultado("Glucemia", hace2Dias, "123.0", "en ayunas"));
        // Saved through its own analysis controller before the patient view opens, so the patient
        // controller loads it from the server.
        glucemia.insertarAnalisisVariosResultados();

        ControladorPacienteView c = abrir();
        // Two days plus 88 more gives a reading 90 days old; 88*24*3600*1000 is about 7.6 billion,
        // past the int range, which the long literal avoids.
        Date hace90Dias = new Date(hace2Dias.getTime() - 88 * 24 * 3600 * 1000L);
        c.insertNewAnalisis(new Analisis("Glucemia", hace90Dias, "Glucemia", "140.0", "mg/dl", "antigua"));
        // Opened with the doctor role, for which the insert button below is expected to be hidden.
        PanelInsulinaGlucemias panel = new PanelInsulinaGlucemias(c, "Medico");
        JTable tabla = buscar(panel, JTable.class, null);
        assertTrue(tabla.getTableHeader() instanceof GroupableTableHeader);
        assertFalse(buscar(panel, JButton.class, "Nueva medida de Glucosa").isVisible());
        // The scan on the next line has no upper bound, so a missing date ends with getValueAt
        // throwing rather than a failed assertion.
        int fila = 0;
        while (!CommonTools.getDateAsString(hace2Dias).equals(tabla.getValueAt(fila, 0))) fila++;
        assertEquals("123.0 mg/dl", tabla.getValueAt(fila, 3)); // Desayuno: de 7 a 10
        // Selecting the reading's cell is what fills the comment area checked next.
        click(tabla, fila, 3);
        assertEquals("en ayunas", buscar(panel, JTextArea.class, null).getText());

        // Widens the table to start at the earliest reading, so the 90-day-old row becomes
        // reachable by the scan below.
        buscar(panel, JComboBox.class, null).setSelectedItem("Ver todos"); // desde la primera medida
        fila = 0;
        while (!CommonTools.getDateAsString(hace90Dias).equals(tabla.getValueAt(fila, 0))) fila++;
        assertEquals("140.0 mg/dl", tabla.getValueAt(fila, 3));
        click(tabla, fila, 3);
        assertEquals("antigua", buscar(panel, JTextArea.class, null).getText());
    }

    @Test
    public void graficaDeGlucemiasCambiaDeTipoSeGuardaYSeCierra() throws Exception {
        ArrayList<Analisis> glucemias = new ArrayList<Analisis>();
        Analisis a = new Analisis();
        a.setTipoAnalisis("Glucemia");
        Date manana = new Date(), noche = new Date();
        manana.setHours(8);
        noche.setHours(20);
        a.insertNewResultTest(resultado("Glucemia", manana, "110", ""));
        // Two readings of the same day at 8:00 and 20:00, so the bar chart is expected to have two
        // columns.
        a.insertNewResultTest(resultado("Glucemia", noche, "140", "")); //dos tomas del mismo dia, dos puntos
        glucemias.add(a);
        File barras = new File(TMP, "BarChartBARCHAR.JPG");
        // Removed first so the exists check proves this run's save.
        barras.delete();
        // The handler switches to bars, saves, records the column count, closes and records
        // whether the dialog still shows, all on the event thread.
        dialogos = alAbrirse(d -> {
            buscar(d, javax.swing.AbstractButton.class, "Ver como diagrama de barras").doClick();
            buscar(d, javax.swing.AbstractButton.class, "Guardar como .jpg").doClick();
            vistos.add(buscar(d, ChartPanel.class, null).getChart().getCategoryPlot().getDataset().getColumnCount());
            buscar(d, javax.swing.AbstractButton.class, "Cerrar").doClick();
            vistos.add(d.isShowing());
        });
        // The assertions below expect the handler to have run before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> new DialogoGraficas(null, true, glucemias, new ArrayList<Analisis>(), "Glucemias"));
        assertTrue(barras.exists());
        // Two chart columns and a dialog no longer showing.
        assertEquals(List.of(2, false), vistos);
    }

    @Test
    public void cuerposCetonicosYDietaSoloSeConsultan() throws Exception {
        ControladorPacienteView c = abrir();
        c.insertNewAnalisis(new Analisis("Comidas", new Date(), "Lentejas", "200", "g", "con arroz"));
        Date manana = new Date(), tarde = new Date();
        manana.setHours(9);
        tarde.setHours(16);
        c.insertNewAnalisis(new Analisis("Cuerpos Cetonicos", manana, "Cuerpos Cetonicos", "0.6", "mmol/l", ""));
        // Two ketone readings today, at 9:00 and 16:00, so the list entries differ by their time.
        c.insertNewAnalisis(new Analisis("Cuerpos Cetonicos", tarde, "Cuerpos Cetonicos", "1.2", "mmol/l", ""));

        PanelCuerposCetonicos cetonicos = new PanelCuerposCetonicos(c, "Medico");
        assertFalse(buscar(cetonicos, JButton.class, "Insertar nueva medida").isVisible());
        // The entry text includes hour and minute, so this picks the 16:00 reading; false means
        // the list is not scrolled.
        buscar(cetonicos, JList.class, null).setSelectedValue("Cuerpo cetónico con fecha " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(tarde), false);
        // The first spinner of the detail dialog is expected to hold the selected reading's value,
        // 1.2, not the morning 0.6.
        dialogos = alAbrirse(d -> { vistos.add(todos(d, JSpinner.class).get(0).getValue()); d.dispose(); });
        pulsar(cetonicos, "Ver en detalle");
        assertEquals(List.of(1.2), vistos);
        // Stopped and cleared so the next phase's handler starts from an empty list.
        dialogos.stop();
        vistos.clear();

        PanelDietas dieta = new PanelDietas(c, "Medico");
        assertFalse(buscar(dieta, JButton.class, "Insertar nueva comida").isVisible());
        // The same panel built with the patient role shows the button that the doctor role hides.
        assertTrue(buscar(new PanelDietas(c, "Paciente"), JButton.class, "Insertar nueva comida").isVisible());
        JList comidas = buscar(dieta, JList.class, null);
        // The meal saved above is expected first in the list, its text ending with the food name.
        assertTrue(comidas.getModel().getElementAt(0).toString().endsWith(": Lentejas"));
        comidas.setSelectedIndex(0);
        // Records the text of the option pane shown in the detail dialog.
        dialogos = alAbrirse(d -> { vistos.add(mensaje(d)); d.dispose(); });
        pulsar(dieta, "Ver en detalle");
        assertTrue(vistos.get(0).toString().contains("Cantidad: 200 g\nComentarios: con arroz"));
    }

    @Test
    public void datosClinicosConImcYGraficaGuardada() throws Exception {
        ControladorPacienteView c = abrir();
        // Counted before inserting, because weights from earlier runs stay on the server; the
        // check below expects exactly one more.
        long pesos = CommonTools.getResultados(c.getModelo().getPeso()).size();
        PanelPruebasComplementarias panel = new PanelPruebasComplementarias(c);
        // Found in component order, expected to be weight, height and BMI.
        List<JFormattedTextField> campos = todos(panel, JFormattedTextField.class); // peso, talla, IMC
        SwingUtilities.invokeAndWait(() -> {
            campos.get(0).setText("70");
            campos.get(1).setText("175");
            // Fires focus-lost on the height field directly, so the panel computes BMI without a
            // real focus change.
            for (java.awt.event.FocusListener l : campos.get(1).getFocusListeners()) l.focusLost(new FocusEvent(campos.get(1), FocusEvent.FOCUS_LOST));
        });
        // 70 / (1.75 * 1.75) = 22.857..., shown rounded to two decimals.
        assertEquals("22.86", campos.get(2).getText());
        pulsar(panel, "Insertar");
        // A new controller rereads the patient, so the counts below reflect what was saved, not
        // the panel's memory.
        c = abrir();
        assertEquals(pesos + 1, CommonTools.getResultados(c.getModelo().getPeso()).size());
        assertTrue(CommonTools.getResultados(c.getModelo().getImc()).stream().anyMatch(r -> r.getValorObtenido().equals("22.86")));

        File lineal = new File(TMP, "LineChartBARCHAR.JPG");
        lineal.delete();
        pulsar(panel, "Aquí");
        JDialog grafica = null;
        // Takes the last showing JDialog in Window.getWindows() order as the chart opened by the
        // click above.
        for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof JDialog) grafica = (JDialog) w;
        pulsar(grafica, "Guardar como .jpg");
        assertTrue(lineal.exists());
        JRadioButtonMenuItem barras3d = buscar(grafica, JRadioButtonMenuItem.class, "Barras 3D");
        pulsar(grafica, "Barras 3D");
        pulsar(grafica, "Lineal");
        // Choosing Lineal after Barras 3D is expected to clear the 3D item, as options of one
        // group.
        assertFalse(barras3d.isSelected());
        pulsar(grafica, "Salir");
        // After Salir the chart dialog must no longer be on screen.
        assertFalse(grafica.isShowing());
    }

    @Test
    public void datosPersonalesRechazanEdadYEmailMalEscritos() throws Exception {
        PanelDatosPersonales panel = new PanelDatosPersonales(abrir());
        List<JTextField> campos = new ArrayList<JTextField>(); //apellidos, nombre, edad del diagnostico, email...
        // Keeps only plain JTextField, leaving out subclasses such as formatted fields, so the
        // indices below match the order in the comment above.
        for (JTextField campo : todos(panel, JTextField.class)) if (campo.getClass() == JTextField.class) campos.add(campo);
        pulsar(panel, "Editar datos");
        // Each rejected Aplicar is expected to show one message dialog; the handler records its
        // text and closes it.
        dialogos = alAbrirse(d -> { vistos.add(mensaje(d)); d.dispose(); });
        // Non-numeric diagnosis age; fixed before the second try so that only the email error
        // remains.
        campos.get(2).setText("doce");
        pulsar(panel, "Aplicar");
        campos.get(2).setText("12");
        // An email containing a space, expected to be rejected.
        campos.get(3).setText("ana garcia@glucontrol.test");
        pulsar(panel, "Aplicar");
        assertEquals(List.of("La edad del diagnostico debe ser un numero", "El formato del email introducido es incorrecto"), vistos);
    }

    @Test
    public void analiticaConVariosResultadosSeCreaYSeVe() throws Exception {
        PanelPruebasComplementarias panel = new PanelPruebasComplementarias(abrir());
        // A day with no analytics yet, so the two saves below are the only entries on that date.
        Date fecha = diaSinEntradas(buscar(panel, JList.class, null), "Analitica con fecha ");
        dialogos = alAbrirse(d -> {
            JTable tabla = buscar(d, JTable.class, null);
            // A visible Guardar marks the new-analytics dialog; otherwise the dialog is the
            // read-only view.
            if (buscar(d, JButton.class, "Guardar").isVisible()) {
                buscar(d, JDateChooser.class, null).setDate(fecha);
                // vistos is empty only for the first save, which fills row 0; the second fills
                // rows 1 and 2 on the same date.
                if (vistos.isEmpty()) {
                    tabla.setValueAt(6.5, 0, 1);   // HbA1c
                } else {                           // otra analitica de la misma fecha
                    tabla.setValueAt(110.0, 1, 1); // Glucemia
                    tabla.setValueAt(190.0, 2, 1); // Colesterol
                }
                vistos.add("guardada");
                buscar(d, JButton.class, "Guardar").doClick();
            } else {
                // The view dialog is recorded as name=value for each row.
                for (int fila = 0; fila < tabla.getRowCount(); fila++) vistos.add(tabla.getValueAt(fila, 0) + "=" + tabla.getValueAt(fila, 1));
                d.dispose();
            }
        });
        pulsar(panel, "Nueva analítica");
        // Pressed twice, once for each save handled above.
        pulsar(panel, "Nueva analítica");
        JList analiticas = buscar(panel, JList.class, null);
        int i = 0;
        while (!analiticas.getModel().getElementAt(i).equals("Analitica con fecha " + CommonTools.getDateAsString(fecha))) i++;
        analiticas.setSelectedIndex(i);
        pulsar(panel, "Ver analítica seleccionada");
        // The view of that date's first entry is expected to list values from both saves.
        assertEquals(List.of("guardada", "guardada", "HbA1c=6.5", "Glucemia=110.0", "Colesterol=190.0"), vistos);
    }

    @Test
    public void tratamientoConInsulinasYMedicamentos() throws Exception {
        PanelTratamiento panel = new PanelTratamiento(abrir());
        // Picks an insulin type in the first combo box and saves it.
        buscar(panel, JComboBox.class, null).setSelectedItem("INTERMEDIA");
        pulsar(panel, "Insertar");
        JList insulinas = buscar(panel, JList.class, null);
        // Exactly one list entry for that type.
        assertEquals(1, contar(insulinas, "INTERMEDIA"));

        JComboBox tiposInsulina = buscar(panel, JComboBox.class, null);
        dialogos = alAbrirse(d -> {
            JList nombres = buscar(d, JList.class, null);
            // Counts each insulin type among the medication names; the expected list holds six
            // zeros, one per type, so no insulin type shows there.
            for (int i = 0; i < tiposInsulina.getItemCount(); i++) vistos.add(contar(nombres, tiposInsulina.getItemAt(i).toString()));
            // The first text field with empty text is taken as the search field.
            JTextField campo = buscar(d, JTextField.class, "");
            for (char tecla : "ME".toCharArray()) {
                int codigo = KeyEvent.getExtendedKeyCodeForChar(tecla);
                // Each letter is sent as pressed, typed and released, so key listeners react as to
                // real typing; after "ME" only METFORMINA and OMEPRAZOL are expected.
                campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, codigo, tecla));
                campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, tecla));
                campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_RELEASED, 0, 0, codigo, tecla));
            }
            for (int i = 0; i < nombres.getModel().getSize(); i++) vistos.add(nombres.getModel().getElementAt(i));
            // Closes without adding a medication.
            buscar(d, JButton.class, "Cancelar").doClick();
        });
        pulsar(panel, "Insertar otro medicamento");
        // Stopped so this handler does not catch the detail dialog of the next phase.
        dialogos.stop();
        assertEquals(List.of(0, 0, 0, 0, 0, 0, "METFORMINA", "OMEPRAZOL"), vistos);
        vistos.clear();

        ControladorPacienteView c = abrir(); // la insulina guardada se vuelve a leer
        ControladorMedicationView medicamento = new ControladorMedicationView(PACIENTE, "ENALAPRIL");
        // The strength comes from the clock, so it differs between runs.
        medicamento.insertNewMedication("ENALAPRIL", true, "2026-01-01", "2026-12-31", "2026-01-01", String.valueOf(System.nanoTime() % 1000), "mg", "Comprimidos",
                "1", "comprimido", "Oral", "Cada 24 horas", "2026-01-01", "30", "comprimidos");
        // The panel is built before the medication is added, so the list is expected to pick it up
        // through updateModelo.
        panel = new PanelTratamiento(c);
        c.insertNewMedicamento(medicamento.getModelo());
        c.updateModelo();
        // The second list of the panel holds the medications.
        JList medicamentos = todos(panel, JList.class).get(1);
        assertEquals(1, contar(medicamentos, medicamento.getModelo().toString()));
        medicamentos.setSelectedValue(medicamento.getModelo(), false);
        dialogos = alAbrirse(d -> {
            vistos.add(buscar(d, JTextField.class, "ENALAPRIL").getText());
            // Reads the text fields that share a container with the "Cantidad administrada" label,
            // expected to be quantity and unit.
            for (JTextField campo : todos(buscar(d, JLabel.class, "Cantidad administrada").getParent(), JTextField.class)) vistos.add(campo.getText());
            d.dispose();
        });
        pulsar(panel, "Ver detalles");
        assertEquals(List.of("ENALAPRIL", "30", "comprimidos"), vistos);
        // Rereads the patient to check that the saved medication keeps quantity 30 in its first
        // history.
        assertTrue(abrir().getModelo().getListaMedicamentos().stream().anyMatch(m -> m.getIdInterno().equals(medicamento.getModelo().getIdInterno())
                && m.getHistoriales().get(0).getCantidad().get(0).getValor().equals("30")));

        // Looked up again because this panel replaced the one the earlier variable came from.
        insulinas = buscar(panel, JList.class, null);
        insulinas.setSelectedValue("INTERMEDIA", false);
        pulsar(panel, "Eliminar seleccionada");
        assertEquals(0, contar(insulinas, "INTERMEDIA"));
        // A reread confirms the removal reached the server.
        assertTrue(abrir().getModelo().getListaInsulinas().stream().noneMatch(m -> m.getNombre().equals("INTERMEDIA")));
    }

    @Test
    public void dosFondosDeOjoDelMismoDiaSeVenPorSeparado() throws Exception {
        PanelPruebasComplementarias panel = new PanelPruebasComplementarias(abrir());
        // The second list of the panel holds the fundus exams.
        Date fecha = diaSinEntradas(todos(panel, JList.class).get(1), "Fondo de ojo con fecha ");
        List<String> observaciones = new ArrayList<String>(List.of("ojo derecho", "ojo izquierdo"));
        dialogos = alAbrirse(d -> {
            TextArea texto = buscar(d, TextArea.class, null);
            if (buscar(d, JButton.class, "Aceptar").isVisible()) {
                buscar(d, JDateChooser.class, null).setDate(fecha);
                // remove(0) gives each save its own text, in order.
                texto.setText(observaciones.remove(0));
                buscar(d, JButton.class, "Aceptar").doClick();
            } else {
                vistos.add(texto.getText());
                d.dispose();
            }
        });
        pulsar(panel, "Nuevo fondo de ojo");
        pulsar(panel, "Nuevo fondo de ojo");
        JList fondos = todos(panel, JList.class).get(1);
        // Both saves stay as two entries with identical text.
        assertEquals(2, contar(fondos, "Fondo de ojo con fecha " + CommonTools.getDateAsString(fecha)));
        for (int i = 0; i < fondos.getModel().getSize(); i++) {
            if (fondos.getModel().getElementAt(i).equals("Fondo de ojo con fecha " + CommonTools.getDateAsString(fecha))) {
                fondos.setSelectedIndex(i);
                // Each matching entry is opened in list order, so the handler records the texts in
                // that order.
                pulsar(panel, "Ver Fondo de ojo seleccionado");
            }
        }
        assertEquals(List.of("ojo derecho", "ojo izquierdo"), vistos);
    }

    @Test
    public void comorbilidadesCancelarDeshaceLasMarcas() throws Exception {
        PanelComorbilidades panel = new PanelComorbilidades(abrir());
        JCheckBox tabaquismo = buscar(panel, JCheckBox.class, "Tabaquismo");
        pulsar(panel, "Editar Datos");
        // Ticked while editing, then cancelled.
        tabaquismo.setSelected(true);
        pulsar(panel, "Cancelar");
        // Cancel is expected to restore the value held before editing.
        assertFalse(tabaquismo.isSelected());
    }

    //Primer dia desde 2025 sin entradas en la lista, para que otra ejecucion contra el mismo servidor no se mezcle
    static Date diaSinEntradas(JList lista, String prefijo) {
        // Starts from a fixed day and advances one day while the list already holds an entry with
        // that date.
        GregorianCalendar dia = new GregorianCalendar(2025, 0, 1);
        while (contar(lista, prefijo + CommonTools.getDateAsString(dia.getTime())) > 0) dia.add(GregorianCalendar.DAY_OF_MONTH, 1);
        return dia.getTime();
    }

    static int contar(JList lista, String texto) {
        int n = 0;
        // Compares each element's toString with the text; an empty model gives 0.
        for (int i = 0; i < lista.getModel().getSize(); i++) if (lista.getModel().getElementAt(i).toString().equals(texto)) n++;
        return n;
    }
}
