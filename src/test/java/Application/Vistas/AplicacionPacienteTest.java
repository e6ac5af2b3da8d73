/*
 * Drives the patient application: a doctor and a patient user are registered once in the local
 * database before the class, then each test logs in through the login panel, opens a section and
 * fills the dialogs it raises from a timer callback. After the dialogs close, a fresh
 * ControladorPacienteView for patient 1002 reads back what was saved, so the checks go through the
 * Google Health connector rather than the screen. Values carry parts derived from nanoTime so this
 * run's entries can be told apart from those of earlier runs on the same data. Each test resets
 * the shared connector and builds a new window before it, and disposes the window and resets the
 * connector after it.
 */
package Application.Vistas;

import static Application.Vistas.Ventanas.*;
import static org.junit.Assert.*;

import Application.ConectorBBDDAuxiliar.ConectorSSII;
import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Herramientas.GlucemiasXML;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Dialogos.DialogoNuevaGlucemia;
import Application.Vistas.Paneles.PanelCuerposCetonicos;
import Application.Vistas.Paneles.PanelDietas;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;
import Application.Vistas.Paneles.PanelLoginPaciente;
import Application.Vistas.Paneles.PanelOpcionesPrincipalesPaciente;

import DataManager.GoogleHealthManager.Conector;

import com.toedter.calendar.JDateChooser;

import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * El programa del paciente, usado desde sus pantallas, con un usuario que el medico dio de alta
 * en ssii11, contra el stand-in de Google Health.
 */
public class AplicacionPacienteTest {

    /**
     * Login name unique to the run, so the insert in darDeAlta, which is asserted true, gets a new
     * name each time.
     */
    static final String USUARIO = "juan" + System.nanoTime();
    /**
     * 100 plus nanoTime mod 100; for example a positive nanoTime ending in 37 gives "137", used to
     * find this run's reading among earlier ones.
     */
    static final String VALOR = String.valueOf(100 + System.nanoTime() % 100);
    /**
     * Exactly 24 hours back; the L suffix makes the final product long arithmetic.
     */
    static final java.util.Date AYER = new java.util.Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
    AplicacionPaciente app;
    Timer dialogos;
    /**
     * Messages and counts collected by the dialog callbacks, checked in order by the assertions.
     */
    List<Object> vistos = new ArrayList<Object>();

    @BeforeClass
    public static void darDeAlta() {
        Date hoy = new Date(System.currentTimeMillis());
        // Result ignored because the doctor may already exist from an earlier run; only the
        // patient insert has to succeed.
        ConectorSSII.getConector().insertarNuevoMedico("medico@glucontrol.test", "medico123", hoy);
        assertTrue(ConectorSSII.getConector().insertarNuevoPaciente("Juan", "Perez Ruiz", USUARIO, "claveJuan",
                "juan@glucontrol.test", "medico@glucontrol.test", "1002", hoy));
    }

    @Before
    public void abrir() throws Exception {
        Conector.setConector(null);
        SwingUtilities.invokeAndWait(() -> app = new AplicacionPaciente());
    }

    @After
    public void cerrar() {
        if (dialogos != null) dialogos.stop();
        app.dispose();
        Conector.setConector(null);
    }

    void entrar(String usuario, String pass) throws Exception {
        List<JTextField> campos = todos(app.panelPrincipal, JTextField.class);
        campos.get(0).setText(usuario);
        campos.get(1).setText(pass);
        pulsar(app.panelPrincipal, "Conectar");
    }

    @Test
    public void elPacienteEntraYUsaElMenuPrincipal() throws Exception {
        // Each message dialog is recorded and closed so the next login attempt can proceed.
        dialogos = alAbrirse(d -> { vistos.add(mensaje(d)); d.dispose(); });
        entrar(USUARIO, "otraClave");
        entrar("desconocido" + USUARIO, "claveJuan");
        //Paciente de un medico cuya contraseña guardada ya no abre su cuenta de Google Health
        Date hoy = new Date(System.currentTimeMillis());
        // Local login for this patient succeeds, so the third message comes from the connection
        // step and not from the password check.
        ConectorSSII.getConector().insertarNuevoMedico("otro@glucontrol.test", "caducada", hoy);
        ConectorSSII.getConector().insertarNuevoPaciente("Luis", "Sanchez Gil", "luis" + USUARIO, "claveLuis",
                "luis@glucontrol.test", "otro@glucontrol.test", "2001", hoy);
        entrar("luis" + USUARIO, "claveLuis");
        // Three failed logins give three messages in this order, and the login panel is still the
        // current one.
        assertEquals(List.of("Usuario o contraseña incorrectos", "Usuario o contraseña incorrectos",
                "No se pudo conectar con Google Health con la cuenta de su médico"), vistos);
        assertTrue(app.panelPrincipal instanceof PanelLoginPaciente);

        entrar(USUARIO, "claveJuan");
        assertTrue(app.panelPrincipal instanceof PanelOpcionesPrincipalesPaciente);
        assertEquals("1002", app.controlador.getModelo().getId());
        assertEquals("Juan", app.controlador.getModelo().getNombre().trim());

        // Selects row 1 of the options table; Aceptar then opens the diet panel.
        buscar(app.panelPrincipal, JTable.class, null).setRowSelectionInterval(1, 1);
        pulsar(app.panelPrincipal, "Aceptar");
        assertTrue(app.panelPrincipal instanceof PanelDietas);
        // Section buttons are searched in the whole window rather than in the current panel.
        pulsar(app, "Cuerpos Cetónicos");
        assertTrue(app.panelPrincipal instanceof PanelCuerposCetonicos);
        pulsar(app, "Glucemias");
        assertTrue(app.panelPrincipal instanceof PanelInsulinaGlucemias);
    }

    static JTextField campoValor(java.awt.Container d) {
        // Returns the first field whose class is exactly JTextField, skipping any subclass of it,
        // or null if there is none.
        for (JTextField c : todos(d, JTextField.class)) if (c.getClass() == JTextField.class) return c;
        return null;
    }

    @Test
    public void registraGlucemiasEscritasQuitaUnaYGuardaElResto() throws Exception {
        entrar(USUARIO, "claveJuan");
        pulsar(app, "Glucemias");
        // Callback for the glucose dialog: a non-numeric value raises a warning caught by a nested
        // timer, then two valid readings are inserted and the 250 one removed through its button
        // cell.
        dialogos = alAbrirse(d -> {
            buscar(d, JDateChooser.class, null).setDate(AYER);
            Timer aviso = alAbrirse(m -> { vistos.add(mensaje(m)); m.dispose(); }); //el aviso se abre dentro de este dialogo
            campoValor(d).setText("ciento veinte");
            buscar(d, JButton.class, "Insertar").doClick();
            // Stopped before the next inserts so it does not catch dialogs meant for this
            // callback.
            aviso.stop();
            campoValor(d).setText(VALOR);
            buscar(d, JTextArea.class, null).setText("tras correr");
            buscar(d, JButton.class, "Insertar").doClick();
            campoValor(d).setText("250");
            buscar(d, JButton.class, "Insertar").doClick();
            JTable tabla = buscar(d, JTable.class, null);
            // Locates the 250 row by column 2, which holds the value as a Double, since its
            // position among the two rows is not fixed.
            int fila = tabla.getValueAt(0, 2).equals(250.0) ? 0 : 1;
            Rectangle celda = tabla.getCellRect(fila, 3, true);
            // Synthetic click two pixels inside column 3 of that row, the button cell; the
            // recorded row count then shows whether the row was removed.
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, celda.x + 2, celda.y + 2, 1, false));
            vistos.add(tabla.getRowCount());
            buscar(d, JButton.class, "Aceptar").doClick();
        });
        pulsar(app.panelPrincipal, "Nueva medida de Glucosa");
        // vistos[0] is the warning for the non-numeric value, vistos[1] the table's row count
        // after the removal.
        assertTrue(vistos.get(0).toString().contains("Valor de la toma erróneo"));
        assertEquals(1, vistos.get(1));

        List<String> guardadas = new ArrayList<String>();
        for (ResultadoTest r : CommonTools.getResultados(new ControladorPacienteView("1002", "Perez Ruiz, Juan").getModelo().getListaGlucemias()))
            guardadas.add(r.getValorObtenido() + " " + r.getObservaciones());
        // Exactly one stored reading matches this run's value with its note; the value reads back
        // as a double, hence ".0".
        assertEquals(1, guardadas.stream().filter(g -> g.equals(VALOR + ".0 tras correr")).count());
        // The removed 250 reading, which had an empty note, must not be among the stored ones.
        assertFalse(guardadas.contains("250.0 "));
    }

    @Test
    public void importaLasGlucemiasDelFicheroDelGlucometro() throws Exception {
        File xml = File.createTempFile("glucometro", ".xml");
        xml.deleteOnExit();
        Files.writeString(xml.toPath(), "<?xml version=\"1.0\"?><IMPORT>"
                + "<RECORD><ROW DATEEVENT=\"46364,5\" TIMESLOT=\"2\" EVENTTYPE=\"1\" KEY0=\"123\"/></RECORD>"
                + "<RECORD><ROW DATEEVENT=\"46364,75\" TIMESLOT=\"4\" EVENTTYPE=\"2\" KEY0=\"8\"/></RECORD>"
                + "<RECORD><ROW DATEEVENT=\"46365,5520833333\" TIMESLOT=\"6\" EVENTTYPE=\"1\" KEY0=\"98\"/></RECORD></IMPORT>");
        dialogos = alAbrirse(d -> {
            try {
                // obtener is private, so it is fetched by reflection and made accessible, then
                // called with the temporary file's path.
                Method obtener = DialogoNuevaGlucemia.class.getDeclaredMethod("obtener", String.class);
                obtener.setAccessible(true);
                for (Object o : (List<?>) obtener.invoke(d, xml.getPath())) {
                    GlucemiasXML g = (GlucemiasXML) o;
                    // Formats day/month hour:minute value; Calendar.MONTH is zero-based, hence +1,
                    // and minutes are not padded, hence "12:0".
                    vistos.add(g.getFecha().get(Calendar.DAY_OF_MONTH) + "/" + (g.getFecha().get(Calendar.MONTH) + 1) + " "
                            + g.getFecha().get(Calendar.HOUR_OF_DAY) + ":" + g.getFecha().get(Calendar.MINUTE) + " " + g.getGlucemia());
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            d.dispose();
        });
        // Opened directly for patient 1002, without logging in first.
        DialogoNuevaGlucemia.showDialogNuevaGlucemia("1002");
        // Two entries for three records: the row with EVENTTYPE 2 and KEY0 8 has none.
        assertEquals(List.of("8/12 12:0 123", "9/12 13:15 98"), vistos);
    }

    @Test
    public void registraUnaDosisDeInsulina() throws Exception {
        entrar(USUARIO, "claveJuan");
        pulsar(app, "Glucemias");
        dialogos = alAbrirse(d -> {
            buscar(d, JDateChooser.class, null).setDate(AYER);
            // Insulin type chosen by its combo item; the stored test name carries the "Insulina "
            // prefix, as checked below.
            buscar(d, JComboBox.class, null).setSelectedItem("INTERMEDIA");
            campoValor(d).setText(VALOR);
            buscar(d, JButton.class, "Insertar").doClick();
            buscar(d, JButton.class, "Aceptar").doClick();
        });
        pulsar(app.panelPrincipal, "Nueva dosis de Insulina");
        List<String> dosis = new ArrayList<String>();
        for (ResultadoTest r : CommonTools.getResultados(new ControladorPacienteView("1002", "Perez Ruiz, Juan").getModelo().getInsulinasInyectadas()))
            dosis.add(r.getTipoTest() + " " + r.getValorObtenido());
        // Exactly one stored dose matches this run's type and value.
        assertEquals(1, dosis.stream().filter(x -> x.equals("Insulina INTERMEDIA " + VALOR + ".0")).count());
    }

    @Test
    public void registraYConsultaCuerposCetonicos() throws Exception {
        entrar(USUARIO, "claveJuan");
        pulsar(app, "Cuerpos Cetónicos");
        // One callback handles both dialogs: the entry dialog has a visible Aceptar button and is
        // filled in, the detail dialog does not and is read, then closed.
        dialogos = alAbrirse(d -> {
            TextArea comentario = buscar(d, TextArea.class, null);
            if (buscar(d, JButton.class, "Aceptar").isVisible()) {
                buscar(d, JDateChooser.class, null).setDate(AYER);
                // Value set on the first spinner; the detail dialog must show the same value with
                // the comment.
                todos(d, JSpinner.class).get(0).setValue(0.6);
                comentario.setText("tras ejercicio");
                buscar(d, JButton.class, "Aceptar").doClick();
            } else {
                vistos.add(todos(d, JSpinner.class).get(0).getValue() + " " + comentario.getText());
                d.dispose();
            }
        });
        pulsar(app.panelPrincipal, "Insertar nueva medida");
        // Selects the first item of the list before opening the detail view.
        buscar(app.panelPrincipal, JList.class, null).setSelectedIndex(0);
        pulsar(app.panelPrincipal, "Ver en detalle");
        assertEquals(List.of("0.6 tras ejercicio"), vistos);
    }

    @Test
    public void registraUnaComidaQueSeGuarda() throws Exception {
        entrar(USUARIO, "claveJuan");
        pulsar(app, "Dieta");
        // Food name unique to the run, so the stored meal can be told apart from earlier ones.
        String alimento = "Lentejas " + System.nanoTime();
        dialogos = alAbrirse(d -> {
            List<JTextField> campos = todos(d, JTextField.class);
            campos.get(0).setText(alimento);
            campos.get(1).setText("200");
            buscar(d, JTextArea.class, null).setText("con arroz");
            buscar(d, JButton.class, UIManager.getString("OptionPane.okButtonText")).doClick();
        });
        pulsar(app.panelPrincipal, "Insertar nueva comida");
        // The list's first element ends with this food, so the new meal is shown at the top; the
        // stored results must also hold it with its note.
        assertTrue(buscar(app.panelPrincipal, JList.class, null).getModel().getElementAt(0).toString().endsWith(": " + alimento));
        assertTrue(CommonTools.getResultados(new ControladorPacienteView("1002", "Perez Ruiz, Juan").getModelo().getComidas()).stream()
                .anyMatch(r -> r.getTipoTest().equals(alimento) && r.getObservaciones().equals("con arroz")));
    }
}
