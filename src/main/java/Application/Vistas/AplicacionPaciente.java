/*
 * A patient-side Swing window that shows a login panel first and, once setConectado reports a
 * successful login, lets the user swap the central area among a main options panel, a
 * glucose/insulin panel, a ketone bodies panel and a diet panel. Every swap follows one sequence:
 * if the outgoing panel is a PacienteView, ask the controller to remove it from the model; then
 * remove it from the content pane, build the replacement, mark the matching toolbar button as
 * selected, and add it through insertarPanelPrincipal. The fields panelPrincipal, opcionPrincipal
 * and controlador are shared by all handlers. controlador stays null until setConectado(true, ...)
 * runs, and the navigation buttons stay hidden until then. Hover styling and selection styling
 * share one look, and hover never touches the selected button.
 */
package Application.Vistas;

import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Vistas.Interfaces.PacienteView;
import Application.Vistas.Paneles.PanelCuerposCetonicos;
import Application.Vistas.Paneles.PanelDietas;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;
import Application.Vistas.Paneles.PanelLoginPaciente;
import Application.Vistas.Paneles.PanelOpcionesPrincipalesPaciente;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The frame passes itself as `this` to the login and main options panels, so those panels can call
 * back into setConectado and setPanelPrincipal.
 */
public class AplicacionPaciente extends javax.swing.JFrame implements PacienteView{

    /**
     * The one swappable component, always placed in content pane cell (1,2). It is replaced rather
     * than changed in place, and it starts as the login panel.
     */
    JPanel panelPrincipal;

    /**
     * The button currently drawn as selected. It is null until the first selection, and the hover
     * handlers compare against it so a mouse exit does not clear the selected look.
     */
    JButton opcionPrincipal;
    JButton opcionSecundaria;

    /**
     * Null until setConectado(true, ...) stores the controller. The panel handlers pass it to new
     * panels and call removeViewFromModel on it.
     */
    ControladorPacienteView controlador;
    /**
     * Becomes true only in setConectado and never returns to false here.
     * buttonMenuPrincipalActionPerformed does nothing while it is false.
     */
    boolean conectado;


    /**
     * initComponents must run first because it creates the panel and button that are hidden on the
     * next lines. Maximizing before insertarPanelPrincipal means the centering branch there is
     * skipped on startup.
     */
    public AplicacionPaciente() {
        initComponents();
        controlador = null;
        conectado = false;
        // Hiding the three section buttons and the main menu button keeps navigation unreachable
        // from the toolbar until login succeeds.
        panelOpcionesSecundarias.setVisible(false);
        buttonMenuPrincipal.setVisible(false);

        getContentPane().setBackground(Color.white);

        setExtendedState(MAXIMIZED_BOTH);
        panelPrincipal = new PanelLoginPaciente(this);
        insertarPanelPrincipal();
    }

    /**
     * Adds panelPrincipal at column 1, row 2, below the header (row 0) and toolbar (row 1) and
     * between the side panels in columns 0 and 2. Weights of 1 let this cell take a share of the
     * extra space, and NORTH keeps the panel at the top of its cell. Callers remove the previous
     * panel before reassigning the field, so only one component occupies this cell.
     */
    private void insertarPanelPrincipal() {
        // The panel is hidden while it is added and shown afterwards, so it appears only once it
        // is inside the content pane.
        panelPrincipal.setVisible(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        getContentPane().add(panelPrincipal, gridBagConstraints);
        panelPrincipal.setVisible(true);
        // Centering happens only when the frame is not maximized, for example after the user
        // restores the window to a smaller size.
        if(super.getExtendedState() != MAXIMIZED_BOTH){
            CommonTools.centrarVentana(this);
        }
        repaint();

    }




    /**
     * Acts only when _conectado is true; a false call leaves everything unchanged. The login panel
     * is removed from the content pane before the field is reassigned, because the field is the
     * only reference to it. The new main options panel receives the id of the controller's model,
     * so the controller must already have a model at this point. For example, user "ana" sets the
     * label to "Conectado como ana" in green.
     */
    public void setConectado(boolean _conectado, ControladorPacienteView controlador, String user) {
        if(_conectado){
            this.controlador = controlador;
            this.conectado = _conectado;
            getContentPane().remove(panelPrincipal);
            panelPrincipal = new PanelOpcionesPrincipalesPaciente(this,controlador.getModelo().getId());
            // Green (0,204,0) replaces the orange "No está conectado" state set in initComponents.
            labelEstadoConectado.setForeground(new Color(0,204,0));
            labelEstadoConectado.setText("Conectado como " + user);
            buttonMenuPrincipal.setVisible(true);
            panelOpcionesSecundarias.setVisible(true);
            // The main menu button is marked as selected before insertion, which matches the panel
            // being shown.
            configurarBotonPrincipalSeleccionado(buttonMenuPrincipal);
            insertarPanelPrincipal();
        }
    }



    /**
     * Maps a case-insensitive name to the matching button handler and passes null as the event,
     * which none of the handlers read. For example, "dieta" runs buttonDietaActionPerformed.
     * Unknown names do nothing, and a null name throws NullPointerException at the first
     * equalsIgnoreCase. "Panel Principal" has an effect only after login.
     */
    public void setPanelPrincipal(String tipoPanel){
        if(tipoPanel.equalsIgnoreCase("Glucemias")){
            buttonGlucemiasActionPerformed(null);
        }
        else if(tipoPanel.equalsIgnoreCase("Dieta")){
            buttonDietaActionPerformed(null);
        }
        else if(tipoPanel.equalsIgnoreCase("Cuerpos Cetonicos")){
           buttonCuerposCetonicosActionPerformed(null);
        }
        else if(tipoPanel.equalsIgnoreCase("Panel Principal")){
            buttonMenuPrincipalActionPerformed(null);
        }
    }

    /**
     * Resets the previous selection to white text with no background, then paints the new button
     * opaque with a white background and blue (0,153,255) text. The buttons have contentAreaFilled
     * false, so setOpaque alone decides whether the background is painted. Selecting the same
     * button again resets it and then reapplies the selected look, so it stays selected.
     */
    private void configurarBotonPrincipalSeleccionado(JButton button){
        if(opcionPrincipal != null){
            opcionPrincipal.setForeground(Color.white);
            opcionPrincipal.setOpaque(false);
        }
        opcionPrincipal = button;
        opcionPrincipal.setBackground(Color.white);
        opcionPrincipal.setForeground(new Color(0,153,255));
        opcionPrincipal.setOpaque(true);
    }


    /**
     * The cast assumes the listener is attached only to JButtons; initComponents attaches it to
     * the four toolbar buttons. A hovered button that is not selected gets the same look as the
     * selected one.
     */
    private void mouseEntered(java.awt.event.MouseEvent evt) {
        JButton boton = (JButton) evt.getComponent();
        if(!boton.equals(opcionPrincipal)) {
            boton.setBackground(Color.white);
            boton.setForeground(new Color(0, 153, 255));
            boton.setOpaque(true);
        }

    }

    /**
     * Restores white text and transparency. The selected button is skipped so it keeps its
     * highlight after the pointer leaves.
     */
    private void mouseExited(java.awt.event.MouseEvent evt) {
        JButton boton = (JButton) evt.getComponent();
        if(!boton.equals(opcionPrincipal)) {
            boton.setForeground(new Color(255, 255, 255));
            boton.setOpaque(false);
        }

    }


    /**
     * Does nothing if the glucose panel is already shown, so repeated clicks do not rebuild it.
     * The outgoing panel is removed from the model's views only when it implements PacienteView.
     * The new panel receives the controller and the role string "Paciente".
     */
    private void buttonGlucemiasActionPerformed(java.awt.event.ActionEvent evt) {
        // This check, like the ones in the other section handlers, uses instanceof, so any
        // subclass of the target panel also counts as already shown.
        if(!(panelPrincipal instanceof PanelInsulinaGlucemias)){
            if(panelPrincipal instanceof PacienteView){
                this.controlador.removeViewFromModel((PacienteView) panelPrincipal);
            }
            getContentPane().remove(panelPrincipal);
            panelPrincipal = new PanelInsulinaGlucemias(this.controlador, "Paciente");
            configurarBotonPrincipalSeleccionado(buttonGlucemias);
            insertarPanelPrincipal();
        }
    }

    /**
     * Same swap sequence as the glucose handler, targeting the ketone bodies panel and button.
     */
    private void buttonCuerposCetonicosActionPerformed(java.awt.event.ActionEvent evt) {

        if(!(panelPrincipal instanceof PanelCuerposCetonicos)){
            if(panelPrincipal instanceof PacienteView){
                this.controlador.removeViewFromModel((PacienteView) panelPrincipal);
            }
            getContentPane().remove(panelPrincipal);
            panelPrincipal = new PanelCuerposCetonicos(this.controlador, "Paciente");
            configurarBotonPrincipalSeleccionado(buttonCuerposCetonicos);
            insertarPanelPrincipal();
        }
    }

    /**
     * Same swap sequence, targeting the diet panel and button.
     */
    private void buttonDietaActionPerformed(java.awt.event.ActionEvent evt) {
        if(!(panelPrincipal instanceof PanelDietas)) {
            if(panelPrincipal instanceof PacienteView){
                this.controlador.removeViewFromModel((PacienteView) panelPrincipal);
            }
            getContentPane().remove(panelPrincipal);
            panelPrincipal = new PanelDietas(this.controlador, "Paciente");
            configurarBotonPrincipalSeleccionado(buttonDieta);
            insertarPanelPrincipal();
        }
    }

    /**
     * Rebuilds the main options panel with the frame and the model id, as setConectado does, but
     * only after login and only when another panel is showing.
     */
    private void buttonMenuPrincipalActionPerformed(java.awt.event.ActionEvent evt) {

        if(conectado) {
            if(!(panelPrincipal instanceof PanelOpcionesPrincipalesPaciente)){
                if(panelPrincipal instanceof PacienteView){
                    this.controlador.removeViewFromModel((PacienteView) panelPrincipal);
                }
                getContentPane().remove(panelPrincipal);
                panelPrincipal = new PanelOpcionesPrincipalesPaciente(this,controlador.getModelo().getId());
                configurarBotonPrincipalSeleccionado(buttonMenuPrincipal);
                insertarPanelPrincipal();
            }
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
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // invokeLater builds and shows the frame on the Swing event dispatch thread rather than
        // the main thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AplicacionPaciente().setVisible(true);
            }
        });
    }



    // Variables declaration - do not modify
    private javax.swing.JButton buttonCuerposCetonicos;
    private javax.swing.JButton buttonDieta;
    private javax.swing.JButton buttonGlucemias;
    private javax.swing.JButton buttonMenuPrincipal;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenuBar jMenuBar1;
    /**
     * Starts as orange "No está conectado"; setConectado rewrites its text and colour.
     */
    private javax.swing.JLabel labelEstadoConectado;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JPanel panelCabecera;
    private javax.swing.JPanel panelHerramientas;
    private javax.swing.JPanel panelLateralDrcho;
    private javax.swing.JPanel panelLateralIzq;
    /**
     * Holds the Glucemias, Cuerpos Cetónicos and Dieta buttons. It is hidden in the constructor
     * and shown in setConectado.
     */
    private javax.swing.JPanel panelOpcionesSecundarias;
    // End of variables declaration

    private void initComponents() {

        // The content pane uses a GridBagLayout grid. The header sits at (1,0), the toolbar at
        // (1,1), and the side panels in columns 0 and 2 span rows 0 to 2. Cell (1,2) is left free
        // for panelPrincipal.
        panelCabecera = new javax.swing.JPanel();
        labelTitulo = new javax.swing.JLabel();
        labelEstadoConectado = new javax.swing.JLabel();
        panelHerramientas = new javax.swing.JPanel();
        panelOpcionesSecundarias = new javax.swing.JPanel();
        buttonGlucemias = new javax.swing.JButton();
        buttonCuerposCetonicos = new javax.swing.JButton();
        buttonDieta = new javax.swing.JButton();
        buttonMenuPrincipal = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        panelLateralIzq = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        panelLateralDrcho = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenu2 = new javax.swing.JMenu();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("GluControl Paciente");
        setBackground(new java.awt.Color(255, 255, 255));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        panelCabecera.setBackground(new java.awt.Color(255, 255, 255));
        panelCabecera.setEnabled(false);
        panelCabecera.setFocusable(false);
        panelCabecera.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelCabecera.setMinimumSize(new java.awt.Dimension(1024, 50));
        panelCabecera.setPreferredSize(new java.awt.Dimension(1024, 50));
        panelCabecera.setLayout(new java.awt.GridBagLayout());

        labelTitulo.setFont(new java.awt.Font("Segoe Print", 1, 14)); // NOI18N
        // getResource looks the image up on the classpath. If it is absent, the null URL makes the
        // ImageIcon constructor throw, and the frame fails to build.
        labelTitulo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/GluControl.png"))); // NOI18N
        labelTitulo.setMaximumSize(new java.awt.Dimension(250, 50));
        labelTitulo.setMinimumSize(new java.awt.Dimension(250, 50));
        labelTitulo.setPreferredSize(new java.awt.Dimension(250, 48));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 24, 0, 0);
        panelCabecera.add(labelTitulo, gridBagConstraints);

        labelEstadoConectado.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelEstadoConectado.setForeground(new java.awt.Color(255, 102, 0));
        labelEstadoConectado.setText("No está conectado");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // REMAINDER makes the status label the last cell of the header row.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = -1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 45, 4, 25);
        panelCabecera.add(labelEstadoConectado, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // The header has no weight, so it keeps its preferred size inside column 1.
        getContentPane().add(panelCabecera, gridBagConstraints);

        panelHerramientas.setBackground(new java.awt.Color(255, 255, 255));
        panelHerramientas.setMaximumSize(new java.awt.Dimension(32767, 70));
        panelHerramientas.setMinimumSize(new java.awt.Dimension(1024, 70));
        panelHerramientas.setPreferredSize(new java.awt.Dimension(1024, 70));
        panelHerramientas.setLayout(new java.awt.GridBagLayout());

        panelOpcionesSecundarias.setBackground(new java.awt.Color(255, 255, 255));
        panelOpcionesSecundarias.setMaximumSize(new java.awt.Dimension(1024, 23));
        panelOpcionesSecundarias.setMinimumSize(new java.awt.Dimension(550, 30));
        panelOpcionesSecundarias.setOpaque(false);
        panelOpcionesSecundarias.setPreferredSize(new java.awt.Dimension(350, 30));
        // LINE_AXIS lays the three section buttons left to right in the order they are added
        // below.
        panelOpcionesSecundarias.setLayout(new javax.swing.BoxLayout(panelOpcionesSecundarias, javax.swing.BoxLayout.LINE_AXIS));

        buttonGlucemias.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonGlucemias.setForeground(new java.awt.Color(254, 254, 254));
        buttonGlucemias.setText("Glucemias");
        // With no border, no focus ring and no filled content area, only text is drawn until the
        // hover or selection code makes the button opaque.
        buttonGlucemias.setBorder(null);
        buttonGlucemias.setBorderPainted(false);
        buttonGlucemias.setContentAreaFilled(false);
        buttonGlucemias.setFocusPainted(false);
        buttonGlucemias.setMaximumSize(new java.awt.Dimension(100, 40));
        buttonGlucemias.setMinimumSize(new java.awt.Dimension(100, 40));
        buttonGlucemias.setPreferredSize(new java.awt.Dimension(100, 40));
        // Both hover events go to the frame's shared handlers, so all toolbar buttons behave the
        // same way.
        buttonGlucemias.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseEntered(evt);
            }
        });
        // The click runs the glucose swap handler.
        buttonGlucemias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGlucemiasActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonGlucemias);

        buttonCuerposCetonicos.setBackground(new java.awt.Color(254, 254, 254));
        buttonCuerposCetonicos.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonCuerposCetonicos.setForeground(new java.awt.Color(254, 254, 254));
        buttonCuerposCetonicos.setText("Cuerpos Cetónicos");
        buttonCuerposCetonicos.setBorder(null);
        buttonCuerposCetonicos.setBorderPainted(false);
        buttonCuerposCetonicos.setContentAreaFilled(false);
        buttonCuerposCetonicos.setFocusPainted(false);
        buttonCuerposCetonicos.setMaximumSize(new java.awt.Dimension(150, 40));
        buttonCuerposCetonicos.setMinimumSize(new java.awt.Dimension(150, 40));
        buttonCuerposCetonicos.setPreferredSize(new java.awt.Dimension(150, 40));
        buttonCuerposCetonicos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseEntered(evt);
            }
        });
        // The click runs the ketone bodies swap handler.
        buttonCuerposCetonicos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCuerposCetonicosActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonCuerposCetonicos);

        buttonDieta.setBackground(new java.awt.Color(254, 254, 254));
        buttonDieta.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonDieta.setForeground(new java.awt.Color(254, 254, 254));
        buttonDieta.setText("Dieta");
        buttonDieta.setBorder(null);
        buttonDieta.setBorderPainted(false);
        buttonDieta.setContentAreaFilled(false);
        buttonDieta.setFocusPainted(false);
        buttonDieta.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonDieta.setMaximumSize(new java.awt.Dimension(80, 40));
        buttonDieta.setMinimumSize(new java.awt.Dimension(80, 40));
        buttonDieta.setPreferredSize(new java.awt.Dimension(100, 40));
        buttonDieta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseEntered(evt);
            }
        });
        // The click runs the diet swap handler.
        buttonDieta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDietaActionPerformed(evt);
            }
        });
        panelOpcionesSecundarias.add(buttonDieta);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // The section buttons sit in column 1 of the toolbar, and the main menu button in column
        // 0.
        panelHerramientas.add(panelOpcionesSecundarias, gridBagConstraints);

        buttonMenuPrincipal.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonMenuPrincipal.setForeground(new java.awt.Color(255, 255, 255));
        buttonMenuPrincipal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/home 32x32.png"))); // NOI18N
        buttonMenuPrincipal.setText("Menú Principal");
        buttonMenuPrincipal.setBorder(null);
        buttonMenuPrincipal.setContentAreaFilled(false);
        buttonMenuPrincipal.setFocusPainted(false);
        buttonMenuPrincipal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                AplicacionPaciente.this.mouseExited(evt);
            }
        });
        // The click runs the main menu handler, which returns to the options panel.
        buttonMenuPrincipal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMenuPrincipalActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 56, 0, 0);
        // The inset of 56 shifts the main menu button right from the toolbar's left edge.
        panelHerramientas.add(buttonMenuPrincipal, gridBagConstraints);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/borders/bordeHerramientas.png"))); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        // This border image spans both toolbar columns in row 0, overlapping the buttons. In
        // Swing, components added earlier are painted above later ones, so the buttons appear on
        // top of the image.
        panelHerramientas.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // The toolbar fills row 1 horizontally under the header.
        getContentPane().add(panelHerramientas, gridBagConstraints);

        panelLateralIzq.setEnabled(false);
        panelLateralIzq.setFocusable(false);
        panelLateralIzq.setMaximumSize(new java.awt.Dimension(100, 32767));
        panelLateralIzq.setMinimumSize(new java.awt.Dimension(100, 800));
        panelLateralIzq.setPreferredSize(new java.awt.Dimension(100, 800));
        panelLateralIzq.setLayout(new java.awt.GridBagLayout());

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/borders/FondoBordeIzq.png"))); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panelLateralIzq.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        // Both side panels carry weightx 1, and so does panelPrincipal, so extra width is shared
        // among the three columns.
        getContentPane().add(panelLateralIzq, gridBagConstraints);

        panelLateralDrcho.setEnabled(false);
        panelLateralDrcho.setFocusable(false);
        panelLateralDrcho.setMaximumSize(new java.awt.Dimension(100, 32767));
        panelLateralDrcho.setMinimumSize(new java.awt.Dimension(100, 700));
        panelLateralDrcho.setPreferredSize(new java.awt.Dimension(100, 700));
        panelLateralDrcho.setLayout(new java.awt.GridBagLayout());

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/borders/FondoBordeDrcho.png"))); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        panelLateralDrcho.add(jLabel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.weightx = 1.0;
        // This is the right side panel, a mirror of the left one at column 2, anchored north-east.
        getContentPane().add(panelLateralDrcho, gridBagConstraints);

        // The File and Edit menus are added with no items.
        jMenu1.setText("File");
        jMenuBar1.add(jMenu1);

        jMenu2.setText("Edit");
        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        // pack sizes the frame to the preferred sizes above, and the constructor then maximizes
        // it.
        pack();
    }

}
