package Application.Vistas;

import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Vistas.Interfaces.PacienteView;
import Application.Vistas.Paneles.PanelComorbilidades;
import Application.Vistas.Paneles.PanelCuerposCetonicos;
import Application.Vistas.Paneles.PanelDatosPersonales;
import Application.Vistas.Paneles.PanelDietas;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;
import Application.Vistas.Paneles.PanelLoginMedico;
import Application.Vistas.Paneles.PanelOpcionesPrincipalesMedico;
import Application.Vistas.Paneles.PanelPruebasComplementarias;
import Application.Vistas.Paneles.PanelTratamiento;

import DataManager.GoogleHealthManager.Conector;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The frame is declared as a PacienteView, but it never registers itself with a controller here;
 * the panels it creates are the views that get passed to removeViewFromModel.
 */
public class AplicacionMedico extends JFrame implements PacienteView {

    /**
     * The single content panel in grid cell (1, 2). It is non-null from the constructor on. Every
     * navigation path must remove it from the content pane before reassigning it, or two panels
     * would end up in the same cell.
     */
    JPanel panelPrincipal;
    /**
     * The top-row button currently drawn as selected (white background, blue text). It is null
     * until the first selection. mouseEntered and mouseExited leave this button alone so that
     * hovering never erases its highlight.
     */
    JButton opcionPrincipal;
    /**
     * The secondary-bar button currently drawn as selected (blue background, white text). It is
     * null before any secondary selection and is set back to null by
     * buttonDatosPersonalesActionPerformed, which hides the secondary bar.
     */
    JButton opcionSecundaria;
    /**
     * The controller for the patient being consulted. A new one is created on each
     * consultarPacienteSeleccionado call and is null before that and after logout. Every patient
     * panel is built with it, and it receives the outgoing panel in removeViewFromModel.
     */
    ControladorPacienteView controlador;
    /**
     * Set true only by setConectado(true, …) and false on logout;
     * buttonMenuPrincipalActionPerformed does nothing while it is false.
     */
    boolean conectado;
    /**
     * The first three secondary buttons below belong to the clinical-history group, and Dieta,
     * Glucemias and CuerposCetonicos form the daily-measurement group. The two group handlers show
     * one set and hide the other.
     */
    private JButton buttonComorbilidades;
    private JButton buttonCuerposCetonicos;
    private JButton buttonDatosPersonales;
    private JButton buttonDieta;
    private JButton buttonGlucemias;
    private JButton buttonHistoriaClinica;
    private JButton buttonMedidasDiarias;
    private JButton buttonMenuPrincipal;
    private JButton buttonPruebasComplementarias;
    private JButton buttonTratamiento;
    /**
     * The three numbered labels only carry the toolbar border image and the left and right side
     * background images.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JLabel labelEstadoConectado;
    private JLabel labelTitulo;
    private JPanel panelCabecera;
    private JPanel panelHerramientas;
    private JPanel panelLateralDrcho;
    private JPanel panelLateralIzq;
    private JPanel panelOpcionesPrincipales;
    private JPanel panelOpcionesSecundarias;

    /**
     * Builds the widgets, hides every navigation control that needs a logged-in doctor or a
     * selected patient, maximises the frame and shows the login panel.
     */
    public AplicacionMedico() {
        // This must run first, because every line after it uses components that initComponents
        // creates.
        this.initComponents();
        this.controlador = null;
        this.conectado = false;
        // Both option bars and the home button stay hidden until setConectado or
        // consultarPacienteSeleccionado shows them, so no handler that uses controlador can be
        // clicked before one exists.
        this.panelOpcionesPrincipales.setVisible(false);
        this.panelOpcionesSecundarias.setVisible(false);
        this.buttonMenuPrincipal.setVisible(false);
        this.getContentPane().setBackground(Color.white);
        // Because the frame is maximised here, the centring branch in insertarPanelPrincipal is
        // skipped during construction.
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // The login panel gets a reference to this frame, and it is the only child placed in the
        // content cell at start-up.
        panelPrincipal = new PanelLoginMedico(this);
        this.insertarPanelPrincipal();
    }

    /**
     * Adds whatever panelPrincipal holds to the content cell and refreshes the window. Callers
     * remove the previous panel themselves before calling, so this method only adds.
     */
    private void insertarPanelPrincipal() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Column 1, row 2 is the cell below the header (row 0) and the toolbar (row 1), and
        // between the side panels, which span rows 0 to 2 in columns 0 and 2.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // Weights of 1.0 let this cell take the leftover space in both directions, and the NORTH
        // anchor keeps a smaller panel pinned to the top edge instead of floating in the middle.
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.getContentPane().add(panelPrincipal, gridBagConstraints);
        // Centring only matters for a normal-sized window. In the maximised state that the
        // constructor sets, it is skipped.
        if (this.getExtendedState() != JFrame.MAXIMIZED_BOTH) {
            CommonTools.centrarVentana(this);
        }
        // updateComponentTreeUI reapplies the look and feel to the whole tree and then
        // invalidates, validates and repaints the frame. That relayout is what makes the freshly
        // added panel appear and the removed one disappear.
        SwingUtilities.updateComponentTreeUI(this);
    }

    /**
     * Passing false does nothing at all, so disconnecting goes only through the logout menu item.
     * Passing true replaces the login panel with the doctor's options panel, turns the status
     * label green with the user name, and shows and highlights the home button.
     */
    public void setConectado(boolean _conectado, String user) {
        if (_conectado) {
            this.conectado = _conectado;
            // Removing first keeps the content cell to one child before the options panel is
            // inserted.
            this.getContentPane().remove(panelPrincipal);
            panelPrincipal = new PanelOpcionesPrincipalesMedico(this);
            labelEstadoConectado.setForeground(new Color(0, 204, 0));
            labelEstadoConectado.setText("Conectado como " + user);
            buttonMenuPrincipal.setVisible(true);
            // Selecting the home button here also sets opcionPrincipal, so hovering over it will
            // not change its look.
            this.configurarBotonPrincipalSeleccionado(buttonMenuPrincipal);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Opens a patient: a fresh ControladorPacienteView is built from the id and name and replaces
     * any earlier one, and the personal-data panel is shown with that controller. The primary bar
     * becomes visible with "Datos Personales" highlighted, and the secondary bar stays hidden
     * because no tab group has been chosen yet.
     */
    public void consultarPacienteSeleccionado(String idPaciente, String nombrePaciente) {
        this.getContentPane().remove(panelPrincipal);
        // The controller must exist before the panel is constructed, because the panel receives
        // it. Every later tab handler reuses this same instance.
        this.controlador = new ControladorPacienteView(idPaciente, nombrePaciente);
        panelPrincipal = new PanelDatosPersonales(controlador);
        this.configurarBotonPrincipalSeleccionado(buttonDatosPersonales);
        this.panelOpcionesPrincipales.setVisible(true);
        this.panelOpcionesSecundarias.setVisible(false);
        this.insertarPanelPrincipal();
    }

    
    /**
     * Switches the secondary bar to the measurement group (Glucemias, Cuerpos Cetónicos, Dieta)
     * and opens glucose as the default tab. The button visibility always changes, but highlights
     * and the panel change only when glucose is not already shown. For example, from the Dieta
     * panel a click replaces Dieta with the glucose panel and highlights Medidas and Glucemias;
     * from the glucose panel a click only re-shows the group.
     */
    private void buttonMedidasDiariasActionPerformed(ActionEvent evt) {
        this.panelOpcionesSecundarias.setVisible(true);
        buttonGlucemias.setVisible(true);
        buttonCuerposCetonicos.setVisible(true);
        buttonDieta.setVisible(true);
        buttonPruebasComplementarias.setVisible(false);
        buttonTratamiento.setVisible(false);
        buttonComorbilidades.setVisible(false);
        // This type check turns a repeated click into a no-op instead of rebuilding the panel and
        // detaching a view that is still on screen.
        if (!(this.panelPrincipal instanceof PanelInsulinaGlucemias)) {
            // Only panels that implement PacienteView are passed to the controller, so the options
            // panel and the login panel, which receive the frame and not the controller, skip this
            // step.
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            getContentPane().remove(this.panelPrincipal);
            // Each of the three measurement panels (glucose, ketones, diet) is built with the
            // controller plus the same "Medico" string.
            this.panelPrincipal = new PanelInsulinaGlucemias(controlador, "Medico");
            this.configurarBotonPrincipalSeleccionado(buttonMedidasDiarias);
            this.configurarBotonSecundarioSeleccionado(buttonGlucemias);
            this.panelOpcionesSecundarias.setVisible(true);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Moves the top-row highlight. The previous button goes back to white text on a transparent
     * background, and the new one gets a white background with blue text (0, 153, 255). These
     * buttons have content-area filling turned off, so the background colour only shows while
     * setOpaque(true) is in effect. The unselected look matches what mouseExited restores.
     */
    private void configurarBotonPrincipalSeleccionado(JButton button) {
        if (this.opcionPrincipal != null) {
            this.opcionPrincipal.setForeground(Color.white);
            this.opcionPrincipal.setOpaque(false);
        }
        this.opcionPrincipal = button;
        this.opcionPrincipal.setBackground(Color.white);
        this.opcionPrincipal.setForeground(new Color(0, 153, 255));
        this.opcionPrincipal.setOpaque(true);
        
    }

    /**
     * The same highlight swap for the secondary bar, with the colours reversed: the selected
     * button is blue (0, 153, 255) with white text, and the reset look, blue text on transparent,
     * matches the initial styling those buttons receive in initComponents.
     */
    private void configurarBotonSecundarioSeleccionado(JButton button) {
        if (this.opcionSecundaria != null) {
            this.opcionSecundaria.setForeground(new Color(0, 153, 255));
            this.opcionSecundaria.setOpaque(false);
        }
        this.opcionSecundaria = button;
        this.opcionSecundaria.setBackground(new Color(0, 153, 255));
        this.opcionSecundaria.setForeground(Color.white);
        this.opcionSecundaria.setOpaque(true);
    }

    /**
     * Returns to the personal-data panel and clears the secondary selection entirely. The old
     * secondary button is reset with the same colours configurarBotonSecundarioSeleccionado uses,
     * and opcionSecundaria is nulled so the next secondary selection has nothing stale to reset.
     * The secondary bar is then hidden.
     */
    private void buttonDatosPersonalesActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelDatosPersonales)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelDatosPersonales(controlador);
            this.configurarBotonPrincipalSeleccionado(buttonDatosPersonales);
            if (this.opcionSecundaria != null) {
                this.opcionSecundaria.setForeground(new Color(0, 153, 255));
                this.opcionSecundaria.setOpaque(false);
            }
            this.opcionSecundaria = null;
            this.panelOpcionesSecundarias.setVisible(false);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Hover effect for the four top-row buttons: it paints the same white-background, blue-text
     * look as a selected button. The selected button is skipped because it already has that look.
     * The cast holds because this listener is attached only to JButtons.
     */
    private void mouseEntered(MouseEvent evt) {
        JButton boton = (JButton) evt.getComponent();
        if (!boton.equals(this.opcionPrincipal)) {
            boton.setBackground(Color.white);
            boton.setForeground(new Color(0, 153, 255));
            boton.setOpaque(true);
        }
    }

    /**
     * Undoes the hover look (white text, transparent). The selected top-row button is excluded so
     * that leaving it does not erase its highlight.
     */
    private void mouseExited(MouseEvent evt) {
        JButton boton = (JButton) evt.getComponent();
        if (!boton.equals(this.opcionPrincipal)) {
            boton.setForeground(new Color(255, 255, 255));
            boton.setOpaque(false);
        }
    }
    
    /**
     * Switches the secondary bar to the clinical group (Pruebas Complementarias, Tratamiento,
     * Comorbilidades) and opens the tests panel. Unlike the measurement handler, it updates both
     * highlights on every click before the type check. For example, from Tratamiento a click
     * highlights Datos Clínicos and Pruebas and replaces Tratamiento with the tests panel; from
     * the tests panel itself only the highlights are reapplied.
     */
    private void buttonHistoriaClinicaActionPerformed(ActionEvent evt) {
        this.panelOpcionesSecundarias.setVisible(true);
        buttonGlucemias.setVisible(false);
        buttonCuerposCetonicos.setVisible(false);
        buttonDieta.setVisible(false);
        buttonPruebasComplementarias.setVisible(true);
        buttonTratamiento.setVisible(true);
        buttonComorbilidades.setVisible(true);
        this.configurarBotonPrincipalSeleccionado(buttonHistoriaClinica);
        this.configurarBotonSecundarioSeleccionado(buttonPruebasComplementarias);
        if (!(this.panelPrincipal instanceof PanelPruebasComplementarias)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelPruebasComplementarias(controlador);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for glucose; its guard, detach and highlight steps mirror the measurement
     * group handler, but it leaves the top-row highlight unchanged.
     */
    private void buttonGlucemiasActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelInsulinaGlucemias)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelInsulinaGlucemias(controlador, "Medico");
            this.configurarBotonSecundarioSeleccionado(buttonGlucemias);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for ketone readings. It builds its panel with the controller and the "Medico"
     * string, like the other measurement tabs.
     */
    private void buttonCuerposCetonicosActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelCuerposCetonicos)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelCuerposCetonicos(controlador, "Medico");
            this.configurarBotonSecundarioSeleccionado(buttonCuerposCetonicos);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for diet, also built with the controller and the "Medico" string.
     */
    private void buttonDietaActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelDietas)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelDietas(controlador, "Medico");
            this.configurarBotonSecundarioSeleccionado(buttonDieta);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for complementary tests; it builds the same panel type that the clinical group
     * handler opens by default.
     */
    private void buttonPruebasComplementariasActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelPruebasComplementarias)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelPruebasComplementarias(controlador);
            this.configurarBotonSecundarioSeleccionado(buttonPruebasComplementarias);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for treatment; the panel is built from the controller alone.
     */
    private void buttonTratamientoActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelTratamiento)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelTratamiento(controlador);
            this.configurarBotonSecundarioSeleccionado(buttonTratamiento);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Secondary tab for comorbidities; the panel is built from the controller alone.
     */
    private void buttonComorbilidadesActionPerformed(ActionEvent evt) {
        if (!(this.panelPrincipal instanceof PanelComorbilidades)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelComorbilidades(controlador);
            this.configurarBotonSecundarioSeleccionado(buttonComorbilidades);
            this.insertarPanelPrincipal();
        }
    }

    /**
     * Here controlador is checked for null before the detach, which the tab handlers do not do,
     * because logout can be chosen from the login or options panel before any patient has been
     * opened. After that the window is put back into its starting state.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        //Cerrar sesion: se vuelve al panel de acceso
        if (this.controlador != null && panelPrincipal instanceof PacienteView) {
            this.controlador.removeViewFromModel((PacienteView) panelPrincipal);
        }
        // Conector.setConector is called with null before the login panel is rebuilt, so a new
        // login does not begin with the connector left by the previous session.
        Conector.setConector(null);
        this.getContentPane().remove(this.panelPrincipal);
        // Dropping the controller together with conectado means the home button's guard and the
        // hidden bars keep every handler that uses controlador unreachable until a new login and
        // patient selection.
        this.controlador = null;
        this.conectado = false;
        this.panelOpcionesPrincipales.setVisible(false);
        this.panelOpcionesSecundarias.setVisible(false);
        this.buttonMenuPrincipal.setVisible(false);
        // These are the same orange colour and text initComponents gives the status label.
        labelEstadoConectado.setForeground(new Color(255, 102, 0));
        labelEstadoConectado.setText("No está conectado");
        this.panelPrincipal = new PanelLoginMedico(this);
        this.insertarPanelPrincipal();
    }

    /**
     * Returns to the options panel. It only acts while logged in and when that panel is not
     * already shown. Both option bars are hidden because no patient tab applies there. For
     * example, from the Dieta panel a click detaches and removes Dieta, inserts a new options
     * panel and highlights the home button.
     */
    private void buttonMenuPrincipalActionPerformed(ActionEvent evt) {
        if (this.conectado && !(this.panelPrincipal instanceof PanelOpcionesPrincipalesMedico)) {
            if (panelPrincipal instanceof PacienteView) {
               this.controlador.removeViewFromModel((PacienteView)panelPrincipal);
            }
            this.getContentPane().remove(this.panelPrincipal);
            this.panelPrincipal = new PanelOpcionesPrincipalesMedico(this);
            this.panelOpcionesPrincipales.setVisible(false);
            this.panelOpcionesSecundarias.setVisible(false);
            this.configurarBotonPrincipalSeleccionado(buttonMenuPrincipal);
            this.insertarPanelPrincipal();
        }
    }

    @Override
    public void updateView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getIdVista() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Builds and shows the frame through EventQueue.invokeLater, so that all Swing construction
     * happens on the event dispatch thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new AplicacionMedico().setVisible(true);
            }
        });
    }

    /**
     * Builds the fixed parts of the window. The header goes in column 1, row 0; the toolbar in
     * column 1, row 1; the side image panels in columns 0 and 2, spanning three rows. Cell (1, 2)
     * is left for panelPrincipal. Each button gets its styling and its listeners here. The method
     * ends with pack, and the constructor then maximises the frame.
     */
    private void initComponents() {
        panelCabecera = new JPanel();
        labelTitulo = new JLabel();
        labelEstadoConectado = new JLabel();
        panelHerramientas = new JPanel();
        panelOpcionesPrincipales = new JPanel();
        buttonDatosPersonales = new JButton();
        buttonMedidasDiarias = new JButton();
        buttonHistoriaClinica = new JButton();
        buttonMenuPrincipal = new JButton();
        jLabel1 = new JLabel();
        panelOpcionesSecundarias = new JPanel();
        buttonGlucemias = new JButton();
        buttonCuerposCetonicos = new JButton();
        buttonDieta = new JButton();
        buttonPruebasComplementarias = new JButton();
        buttonTratamiento = new JButton();
        buttonComorbilidades = new JButton();
        panelLateralIzq = new JPanel();
        jLabel2 = new JLabel();
        panelLateralDrcho = new JPanel();
        jLabel3 = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenu2 = new JMenu();
        // Closing the window ends the JVM instead of just hiding the frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("GluControl");
        setBackground(new Color(255, 255, 255));
        getContentPane().setLayout(new GridBagLayout());
        panelCabecera.setBackground(new Color(255, 255, 255));
        panelCabecera.setEnabled(false);
        panelCabecera.setFocusable(false);
        // The header is fixed at 50 pixels tall, with a minimum width of 1024 that keeps the title
        // and status label from overlapping.
        panelCabecera.setMaximumSize(new Dimension(32767, 50));
        panelCabecera.setMinimumSize(new Dimension(1024, 50));
        panelCabecera.setPreferredSize(new Dimension(1024, 50));
        panelCabecera.setLayout(new GridBagLayout());
        labelTitulo.setFont(new Font("Segoe Print", Font.BOLD, 14));
        // If the image resource is missing, getResource returns null and the ImageIcon(URL)
        // constructor fails with a NullPointerException, so every icon path in this method must
        // exist on the classpath.
        labelTitulo.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/GluControl.png"))/* NOI18N*/);
        labelTitulo.setMaximumSize(new Dimension(250, 50));
        labelTitulo.setMinimumSize(new Dimension(250, 50));
        labelTitulo.setPreferredSize(new Dimension(250, 50));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        // A 24-pixel left inset keeps the title clear of the frame edge, and weightx 1.0 pushes
        // the status label to the right.
        gridBagConstraints.insets = new Insets(0, 24, 0, 0);
        panelCabecera.add(labelTitulo, gridBagConstraints);
        labelEstadoConectado.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        labelEstadoConectado.setForeground(new Color(255, 102, 0));
        labelEstadoConectado.setText("No está conectado");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The status label takes the rest of the header row and sits at the bottom right, with 4
        // pixels below it and 25 to its right.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = -1.0;
        gridBagConstraints.insets = new Insets(0, 45, 4, 25);
        panelCabecera.add(labelEstadoConectado, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The header is placed in the middle column, row 0, and stretched horizontally across that
        // column.
        getContentPane().add(panelCabecera, gridBagConstraints);
        panelHerramientas.setBackground(new Color(255, 255, 255));
        // The toolbar is fixed at 70 pixels tall, with the same 1024 minimum width as the header.
        panelHerramientas.setMaximumSize(new Dimension(32767, 70));
        panelHerramientas.setMinimumSize(new Dimension(1024, 70));
        panelHerramientas.setPreferredSize(new Dimension(1024, 70));
        panelHerramientas.setLayout(new GridBagLayout());
        // The primary bar is transparent so that the border image behind it in the same toolbar
        // row stays visible.
        panelOpcionesPrincipales.setOpaque(false);
        panelOpcionesPrincipales.setLayout(new GridBagLayout());
        buttonDatosPersonales.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonDatosPersonales.setForeground(new Color(255, 255, 255));
        buttonDatosPersonales.setText("Datos Personales");
        buttonDatosPersonales.setBorder(null);
        buttonDatosPersonales.setBorderPainted(false);
        buttonDatosPersonales.setContentAreaFilled(false);
        buttonDatosPersonales.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonDatosPersonales.setFocusPainted(false);
        buttonDatosPersonales.setMargin(new Insets(2, 2, 2, 2));
        buttonDatosPersonales.setMaximumSize(new Dimension(200, 30));
        buttonDatosPersonales.setMinimumSize(new Dimension(120, 30));
        buttonDatosPersonales.setPreferredSize(new Dimension(120, 30));
        // Only the four top-row buttons get hover listeners; the secondary buttons change look
        // only through configurarBotonSecundarioSeleccionado.
        buttonDatosPersonales.addMouseListener(new MouseAdapter() {
                                                   public void mouseEntered(MouseEvent evt) {
                                                       AplicacionMedico.this.mouseEntered(evt);
                                                   }
            public void mouseExited(MouseEvent evt) {
                AplicacionMedico.this.mouseExited(evt);
            }
        });
        buttonDatosPersonales.addActionListener(new ActionListener() {
                                                    public void actionPerformed(ActionEvent evt) {
                                                        buttonDatosPersonalesActionPerformed(evt);
                                                    }
        });
        // The three primary buttons each have weightx 1.0 and are anchored west, centre and east,
        // which spreads them evenly across the bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 9);
        panelOpcionesPrincipales.add(buttonDatosPersonales, gridBagConstraints);
        buttonMedidasDiarias.setBackground(new Color(255, 255, 255));
        buttonMedidasDiarias.setFont(new Font("Trebuchet MS", Font.BOLD, 13));
        buttonMedidasDiarias.setForeground(new Color(255, 255, 255));
        buttonMedidasDiarias.setText("Medidas Diarias del Paciente");
        buttonMedidasDiarias.setBorder(null);
        buttonMedidasDiarias.setBorderPainted(false);
        buttonMedidasDiarias.setContentAreaFilled(false);
        buttonMedidasDiarias.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonMedidasDiarias.setFocusPainted(false);
        buttonMedidasDiarias.setIconTextGap(0);
        buttonMedidasDiarias.setMargin(new Insets(2, 2, 2, 2));
        buttonMedidasDiarias.setMaximumSize(new Dimension(250, 30));
        buttonMedidasDiarias.setMinimumSize(new Dimension(210, 30));
        buttonMedidasDiarias.setPreferredSize(new Dimension(210, 30));
        buttonMedidasDiarias.addMouseListener(new MouseAdapter() {
                                                  public void mouseEntered(MouseEvent evt) {
                                                      AplicacionMedico.this.mouseEntered(evt);
                                                  }
            public void mouseExited(MouseEvent evt) {
                AplicacionMedico.this.mouseExited(evt);
            }
        });
        buttonMedidasDiarias.addActionListener(new ActionListener() {
                                                   public void actionPerformed(ActionEvent evt) {
                                                       buttonMedidasDiariasActionPerformed(evt);
                                                   }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.weightx = 1.0;
        panelOpcionesPrincipales.add(buttonMedidasDiarias, gridBagConstraints);
        buttonHistoriaClinica.setBackground(new Color(255, 255, 255));
        buttonHistoriaClinica.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonHistoriaClinica.setForeground(new Color(255, 255, 255));
        buttonHistoriaClinica.setText("Datos Clínicos");
        buttonHistoriaClinica.setBorder(null);
        buttonHistoriaClinica.setBorderPainted(false);
        buttonHistoriaClinica.setContentAreaFilled(false);
        buttonHistoriaClinica.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonHistoriaClinica.setFocusPainted(false);
        buttonHistoriaClinica.setMargin(new Insets(2, 2, 2, 2));
        buttonHistoriaClinica.setMaximumSize(new Dimension(200, 30));
        buttonHistoriaClinica.setMinimumSize(new Dimension(100, 30));
        buttonHistoriaClinica.setPreferredSize(new Dimension(100, 30));
        buttonHistoriaClinica.addMouseListener(new MouseAdapter() {
                                                   public void mouseEntered(MouseEvent evt) {
                                                       AplicacionMedico.this.mouseEntered(evt);
                                                   }
            public void mouseExited(MouseEvent evt) {
                AplicacionMedico.this.mouseExited(evt);
            }
        });
        buttonHistoriaClinica.addActionListener(new ActionListener() {
                                                    public void actionPerformed(ActionEvent evt) {
                                                        buttonHistoriaClinicaActionPerformed(evt);
                                                    }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        panelOpcionesPrincipales.add(buttonHistoriaClinica, gridBagConstraints);
        // The primary bar sits in column 1 of the toolbar's first row, anchored east with a
        // 45-pixel right inset and 19 pixels of extra horizontal padding.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 19;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 0, 0, 45);
        panelHerramientas.add(panelOpcionesPrincipales, gridBagConstraints);
        buttonMenuPrincipal.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonMenuPrincipal.setForeground(new Color(255, 255, 255));
        buttonMenuPrincipal.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/home 32x32.png"))/* NOI18N*/);
        buttonMenuPrincipal.setText("Menú Principal");
        buttonMenuPrincipal.setBorder(null);
        buttonMenuPrincipal.setContentAreaFilled(false);
        buttonMenuPrincipal.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonMenuPrincipal.setFocusPainted(false);
        buttonMenuPrincipal.setMargin(new Insets(2, 2, 2, 2));
        buttonMenuPrincipal.setMaximumSize(new Dimension(150, 31));
        buttonMenuPrincipal.setMinimumSize(new Dimension(150, 31));
        buttonMenuPrincipal.setPreferredSize(new Dimension(150, 31));
        buttonMenuPrincipal.addMouseListener(new MouseAdapter() {
                                                 public void mouseEntered(MouseEvent evt) {
                                                     AplicacionMedico.this.mouseEntered(evt);
                                                 }
            public void mouseExited(MouseEvent evt) {
                AplicacionMedico.this.mouseExited(evt);
            }
        });
        buttonMenuPrincipal.addActionListener(new ActionListener() {
                                                  public void actionPerformed(ActionEvent evt) {
                                                      buttonMenuPrincipalActionPerformed(evt);
                                                  }
        });
        // The home button shares row 0 with the primary bar but sits in column 0, 56 pixels from
        // the left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 56, 0, 0);
        panelHerramientas.add(buttonMenuPrincipal, gridBagConstraints);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/borders/bordeHerramientas.png"))/* NOI18N*/);
        // The border image spans both columns of row 0. Because it is added after the buttons in
        // that row, Swing paints it beneath them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        panelHerramientas.add(jLabel1, gridBagConstraints);
        panelOpcionesSecundarias.setBackground(new Color(255, 255, 255));
        // A line-axis BoxLayout places the six secondary buttons left to right in the order they
        // are added. Only one group of three is visible at a time.
        panelOpcionesSecundarias.setMaximumSize(new Dimension(1024, 23));
        panelOpcionesSecundarias.setMinimumSize(new Dimension(813, 30));
        panelOpcionesSecundarias.setPreferredSize(new Dimension(813, 30));
        panelOpcionesSecundarias.setLayout(new BoxLayout(panelOpcionesSecundarias, BoxLayout.LINE_AXIS));
        // The secondary buttons start with blue text on a transparent background, which is exactly
        // the unselected look the highlight helpers restore.
        buttonGlucemias.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonGlucemias.setForeground(new Color(0, 153, 255));
        buttonGlucemias.setText("Glucemias");
        buttonGlucemias.setBorder(null);
        buttonGlucemias.setBorderPainted(false);
        buttonGlucemias.setContentAreaFilled(false);
        buttonGlucemias.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonGlucemias.setFocusPainted(false);
        buttonGlucemias.setMaximumSize(new Dimension(100, 40));
        buttonGlucemias.setMinimumSize(new Dimension(100, 40));
        buttonGlucemias.setPreferredSize(new Dimension(100, 40));
        buttonGlucemias.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGlucemiasActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonGlucemias);
        buttonCuerposCetonicos.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonCuerposCetonicos.setForeground(new Color(0, 153, 255));
        buttonCuerposCetonicos.setText("Cuerpos Cetónicos");
        buttonCuerposCetonicos.setBorder(null);
        buttonCuerposCetonicos.setBorderPainted(false);
        buttonCuerposCetonicos.setContentAreaFilled(false);
        buttonCuerposCetonicos.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonCuerposCetonicos.setFocusPainted(false);
        buttonCuerposCetonicos.setMargin(new Insets(2, 2, 2, 2));
        buttonCuerposCetonicos.setMaximumSize(new Dimension(170, 40));
        buttonCuerposCetonicos.setMinimumSize(new Dimension(100, 40));
        buttonCuerposCetonicos.setPreferredSize(new Dimension(100, 40));
        buttonCuerposCetonicos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCuerposCetonicosActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonCuerposCetonicos);
        buttonDieta.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonDieta.setForeground(new Color(0, 153, 255));
        buttonDieta.setText("Dieta");
        buttonDieta.setBorder(null);
        buttonDieta.setBorderPainted(false);
        buttonDieta.setContentAreaFilled(false);
        buttonDieta.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonDieta.setFocusPainted(false);
        buttonDieta.setMaximumSize(new Dimension(100, 40));
        buttonDieta.setMinimumSize(new Dimension(100, 40));
        buttonDieta.setPreferredSize(new Dimension(100, 40));
        buttonDieta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDietaActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonDieta);
        buttonPruebasComplementarias.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonPruebasComplementarias.setForeground(new Color(0, 153, 255));
        buttonPruebasComplementarias.setText("Pruebas Complementarias");
        buttonPruebasComplementarias.setBorder(null);
        buttonPruebasComplementarias.setBorderPainted(false);
        buttonPruebasComplementarias.setContentAreaFilled(false);
        buttonPruebasComplementarias.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonPruebasComplementarias.setFocusPainted(false);
        buttonPruebasComplementarias.setMargin(new Insets(2, 2, 2, 2));
        buttonPruebasComplementarias.setMaximumSize(new Dimension(200, 40));
        buttonPruebasComplementarias.setMinimumSize(new Dimension(180, 40));
        buttonPruebasComplementarias.setPreferredSize(new Dimension(180, 40));
        buttonPruebasComplementarias.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPruebasComplementariasActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonPruebasComplementarias);
        buttonTratamiento.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonTratamiento.setForeground(new Color(0, 153, 255));
        buttonTratamiento.setText("Tratamiento");
        buttonTratamiento.setBorder(null);
        buttonTratamiento.setBorderPainted(false);
        buttonTratamiento.setContentAreaFilled(false);
        buttonTratamiento.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonTratamiento.setFocusPainted(false);
        buttonTratamiento.setMargin(new Insets(2, 2, 2, 2));
        buttonTratamiento.setMaximumSize(new Dimension(125, 40));
        buttonTratamiento.setMinimumSize(new Dimension(125, 40));
        buttonTratamiento.setPreferredSize(new Dimension(125, 40));
        buttonTratamiento.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonTratamientoActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonTratamiento);
        buttonComorbilidades.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
        buttonComorbilidades.setForeground(new Color(0, 153, 255));
        buttonComorbilidades.setText("Comorbilidades");
        buttonComorbilidades.setBorder(null);
        buttonComorbilidades.setBorderPainted(false);
        buttonComorbilidades.setContentAreaFilled(false);
        buttonComorbilidades.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonComorbilidades.setFocusPainted(false);
        buttonComorbilidades.setMargin(new Insets(2, 2, 2, 2));
        buttonComorbilidades.setMaximumSize(new Dimension(130, 40));
        buttonComorbilidades.setMinimumSize(new Dimension(125, 40));
        buttonComorbilidades.setPreferredSize(new Dimension(125, 40));
        buttonComorbilidades.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonComorbilidadesActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonComorbilidades);
        // The secondary bar goes in toolbar row 2, right-aligned under the primary bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        panelHerramientas.add(panelOpcionesSecundarias, gridBagConstraints);
        // The toolbar itself occupies the middle column, row 1, of the content pane.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        getContentPane().add(panelHerramientas, gridBagConstraints);
        // The left side panel is 100 pixels wide, spans all three rows of column 0 and only holds
        // a background image. It is disabled and not focusable, so it never takes input.
        panelLateralIzq.setEnabled(false);
        panelLateralIzq.setFocusable(false);
        panelLateralIzq.setMaximumSize(new Dimension(100, 32767));
        panelLateralIzq.setMinimumSize(new Dimension(100, 800));
        panelLateralIzq.setPreferredSize(new Dimension(100, 800));
        panelLateralIzq.setLayout(new GridBagLayout());
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/borders/FondoBordeIzq.png"))/* NOI18N*/);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panelLateralIzq.add(jLabel2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(panelLateralIzq, gridBagConstraints);
        panelLateralDrcho.setEnabled(false);
        panelLateralDrcho.setFocusable(false);
        panelLateralDrcho.setMaximumSize(new Dimension(100, 32767));
        panelLateralDrcho.setMinimumSize(new Dimension(100, 700));
        panelLateralDrcho.setPreferredSize(new Dimension(100, 700));
        panelLateralDrcho.setLayout(new GridBagLayout());
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/borders/FondoBordeDrcho.png"))/* NOI18N*/);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        panelLateralDrcho.add(jLabel3, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        // The right side panel is the mirror image in column 2.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(panelLateralDrcho, gridBagConstraints);
        // The Archivo menu holds only the logout item; Ayuda is added without any items.
        jMenu1.setText("Archivo");
        jMenuItem1.setText("Cerrar sesión");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);
        jMenuBar1.add(jMenu1);
        jMenu2.setText("Ayuda");
        jMenuBar1.add(jMenu2);
        setJMenuBar(jMenuBar1);
        // pack sizes the frame from the preferred sizes set above. The constructor maximises it
        // afterwards.
        pack();
    }
}
