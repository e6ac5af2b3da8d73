/*
 * Drives the doctor application through its Swing components: fields are filled, buttons pressed
 * by their label and dialogs handled by a timer callback from Ventanas, then the test checks which
 * panel is current and what was stored. Each test starts with the shared Google Health connector
 * reset and a new window built on the event thread. The After method stops the dialog timer,
 * disposes the window and resets the connector again, so no login carries over between tests.
 */
package Application.Vistas;

import static Application.Vistas.Ventanas.*;
import static org.junit.Assert.*;

import Application.ConectorBBDDAuxiliar.ConectorSSII;
import Application.Vistas.Dialogos.DialogoInfoPacienteMedico;
import Application.Vistas.Paneles.PanelDatosPersonales;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;
import Application.Vistas.Paneles.PanelLoginMedico;
import Application.Vistas.Paneles.PanelOpcionesPrincipalesMedico;

import DataManager.GoogleHealthManager.Conector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * El programa del medico, usado desde sus pantallas, contra el stand-in de Google Health y ssii11.
 */
public class AplicacionMedicoTest {

    AplicacionMedico app;
    Timer dialogos;
    /**
     * Texts of the message dialogs collected by the timer callbacks, in the order the dialogs
     * opened.
     */
    List<String> mensajes = new ArrayList<String>();

    @Before
    public void abrir() throws Exception {
        Conector.setConector(null);
        // The window is created on the event dispatch thread with invokeAndWait, so the test goes
        // on only once it exists.
        SwingUtilities.invokeAndWait(() -> app = new AplicacionMedico());
    }

    @After
    public void cerrar() {
        // dialogos is set only by tests that expect a dialog, hence the null check.
        if (dialogos != null) dialogos.stop();
        app.dispose();
        Conector.setConector(null);
    }

    void entrar(String pass) throws Exception {
        List<JTextField> campos = todos(app.panelPrincipal, JTextField.class);
        campos.get(0).setText("medico@glucontrol.test");
        campos.get(1).setText(pass);
        pulsar(app.panelPrincipal, "Conectar");
    }

    @Test
    public void elMedicoEntraConSuCuentaYLaContrasenaErroneaSeRechaza() throws Exception {
        dialogos = alAbrirse(d -> { mensajes.add(mensaje(d)); d.dispose(); });
        entrar("mala");
        // The wrong password shows the warning and leaves the login panel in place; the final
        // count of 1 shows the good login raised no further dialog.
        assertTrue(mensajes.get(0).contains("contraseña incorrectos"));
        assertTrue(app.panelPrincipal instanceof PanelLoginMedico);

        entrar("medico123");
        assertTrue(app.panelPrincipal instanceof PanelOpcionesPrincipalesMedico);
        // A successful login also registers the doctor in the local database.
        assertTrue(ConectorSSII.getConector().containsUsuario("medico@glucontrol.test"));
        assertEquals(1, mensajes.size());
    }

    @Test
    public void consultaUnPacienteYCierraSesion() throws Exception {
        entrar("medico123");
        JTable pacientes = buscar(app.panelPrincipal, JTable.class, null);
        // Row 1 of the patient table; column 1 holds the displayed name.
        assertEquals("Perez Ruiz, Juan", pacientes.getValueAt(1, 1));
        pacientes.setRowSelectionInterval(1, 1);
        pulsar(app.panelPrincipal, "Consultar paciente");
        assertTrue(app.panelPrincipal instanceof PanelDatosPersonales);
        assertEquals("1002", app.controlador.getModelo().getId());

        // The logout button is looked up in the whole window rather than in the main panel.
        pulsar(app, "Cerrar sesión");
        assertTrue(app.panelPrincipal instanceof PanelLoginMedico);
        assertFalse(app.conectado);
    }

    @Test
    public void daAccesoAUnPacienteParaSuPrograma() throws Exception {
        String usuario = "ana" + System.nanoTime();
        entrar("medico123");
        buscar(app.panelPrincipal, JTable.class, null).setRowSelectionInterval(0, 0);
        // The same callback serves two dialogs: the one with text fields is the access form,
        // filled and confirmed with the look and feel's OK text; the one without fields is the
        // confirmation message, recorded and closed.
        dialogos = alAbrirse(d -> {
            List<JTextField> campos = todos(d, JTextField.class);
            if (campos.isEmpty()) {
                mensajes.add(mensaje(d));
                d.dispose();
            } else {
                campos.get(0).setText(usuario);
                campos.get(1).setText("claveAna");
                campos.get(2).setText("ana@glucontrol.test");
                buscar(d, JButton.class, UIManager.getString("OptionPane.okButtonText")).doClick();
            }
        });
        pulsar(app.panelPrincipal, "Dar acceso al paciente");

        // The confirmation names the new user, and the stored link returns the first row's patient
        // data together with the doctor's credentials.
        assertTrue(mensajes.get(0).contains(usuario));
        assertArrayEquals(new String[]{"1001", "Ana", "Garcia Lopez", "medico@glucontrol.test", "medico123"},
                ConectorSSII.getConector().getMedicoAsociado(usuario, "claveAna"));
    }

    @Test
    public void laFichaDelPacienteCambiaDePanel() throws Exception {
        entrar("medico123");
        List<Boolean> vistos = new ArrayList<Boolean>();
        dialogos = alAbrirse(d -> {
            // First checks the dialog opens on the personal data panel with the patient's name
            // shown, then that the Glucemias button replaces it with the glucose panel.
            vistos.add(buscar(d, JLabel.class, "Garcia Lopez, Ana") != null && !todos(d, PanelDatosPersonales.class).isEmpty());
            buscar(d, JButton.class, "Glucemias").doClick();
            vistos.add(!todos(d, PanelInsulinaGlucemias.class).isEmpty() && todos(d, PanelDatosPersonales.class).isEmpty());
            d.dispose();
        });
        SwingUtilities.invokeAndWait(() -> new DialogoInfoPacienteMedico(app, true, "1001", "Garcia Lopez, Ana"));
        // The assertion relies on the callback having run by the time invokeAndWait returns.
        assertEquals(List.of(true, true), vistos);
    }
}
