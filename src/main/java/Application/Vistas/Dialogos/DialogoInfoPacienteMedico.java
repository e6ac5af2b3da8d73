/*
 * Shows one patient's record in a dialog, with a left column of buttons that swap a single central
 * panel between personal data, daily measurements and clinical history views. The constructor
 * builds the widgets, puts the patient name in the header, creates one ControladorPacienteView for
 * the profile and shows the personal-data panel first. Every panel is built with that same
 * controller, and panelMostrado always holds whichever panel is in the centre. A button handler
 * replaces that panel only when it is of a different type and the controller's removeViewFromModel
 * returns true for it; otherwise the click changes nothing.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Vistas.Interfaces.PacienteView;
import Application.Vistas.Paneles.PanelComorbilidades;
import Application.Vistas.Paneles.PanelCuerposCetonicos;
import Application.Vistas.Paneles.PanelDatosPersonales;
import Application.Vistas.Paneles.PanelDietas;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;
import Application.Vistas.Paneles.PanelPruebasComplementarias;
import Application.Vistas.Paneles.PanelTratamiento;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DialogoInfoPacienteMedico extends javax.swing.JDialog {

    /**
     * Controller for this profile, created once in the constructor and passed to every panel the
     * dialog builds, so each view works against the same patient data.
     */
    ControladorPacienteView controlador;
    /**
     * The panel in the content pane's CENTER region. It is set in the constructor and replaced
     * only inside a successful handler, so it is not null after construction. Each handler casts
     * it to PacienteView, so every panel assigned here must implement that interface or the cast
     * throws ClassCastException.
     */
    JPanel panelMostrado;
    
    /**
     * Steps must run in this order: initComponents creates nombrePacienteTituloField, so the
     * header text can only be set after it. The controller must exist before the first panel is
     * built, because the panel receives it.
     */
    public DialogoInfoPacienteMedico(java.awt.Frame parent, boolean modal, String idProfile, String nombreProfile) {
        super(parent, modal);
        
        initComponents();
        // Replaces the design-time text that initComponents puts in the header label with the name
        // passed in for this profile.
        nombrePacienteTituloField.setText(nombreProfile);
        controlador = new ControladorPacienteView(idProfile,nombreProfile);

        // The personal-data view is the starting panel, so its button's handler does nothing until
        // another view has been opened.
        panelMostrado = new PanelDatosPersonales(controlador);
        // The content pane of a JDialog uses BorderLayout by default. The button column sits at
        // WEST and the header at NORTH, so the data panels always go in CENTER.
        getContentPane().add(panelMostrado,BorderLayout.CENTER);

        CommonTools.centrarVentana(this);
    }

    /**
     * Builds and lays out the option buttons, the two section labels and the coloured header, then
     * calls pack(). It creates neither the controller nor any data panel; the constructor adds the
     * first panel after pack() has already run.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelOpciones = new javax.swing.JPanel();
        buttonDatosPersonales = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        buttonGlucemias = new javax.swing.JButton();
        buttonCuerposCetonicos = new javax.swing.JButton();
        buttonDieta = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        buttonPruebasComplementarias = new javax.swing.JButton();
        buttonTratamiento = new javax.swing.JButton();
        buttonComorbilidades = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        nombrePacienteLabel1 = new javax.swing.JLabel();
        nombrePacienteTituloField = new javax.swing.JLabel();

        // Closing the dialog disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelOpciones.setBackground(new java.awt.Color(233, 238, 246));
        // Fixing the column's minimum and maximum width near 164 px keeps BorderLayout's WEST
        // region narrow. Each 160 px button then fits with a couple of pixels to spare.
        panelOpciones.setMaximumSize(new java.awt.Dimension(164, 100));
        panelOpciones.setMinimumSize(new java.awt.Dimension(164, 100));
        panelOpciones.setPreferredSize(new java.awt.Dimension(166, 100));
        panelOpciones.setVerifyInputWhenFocusTarget(false);
        // PAGE_AXIS stacks the buttons and section labels top to bottom in the order they are
        // added below. That order sets what the user sees: personal data, then the
        // daily-measurement label and its three buttons, then the clinical-history label and its
        // three buttons.
        panelOpciones.setLayout(new javax.swing.BoxLayout(panelOpciones, javax.swing.BoxLayout.PAGE_AXIS));

        buttonDatosPersonales.setBackground(new java.awt.Color(255, 255, 255));
        // Font style 1 is Font.BOLD. The same bold 12 pt Arial and blue foreground are repeated on
        // every option button.
        buttonDatosPersonales.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonDatosPersonales.setForeground(new java.awt.Color(0, 153, 255));
        buttonDatosPersonales.setText("Datos Personales");
        buttonDatosPersonales.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonDatosPersonales.setContentAreaFilled(false);
        buttonDatosPersonales.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonDatosPersonales.setMargin(new java.awt.Insets(2, 2, 2, 2));
        // BoxLayout stretches a component only up to its maximum size, so equal minimum, preferred
        // and maximum sizes of 160x48 keep every button the same size whatever the dialog's
        // height.
        buttonDatosPersonales.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonDatosPersonales.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonDatosPersonales.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonDatosPersonales.setOpaque(true);
        // Each option button forwards to its own handler below; all handlers follow the same
        // replace-the-centre-panel pattern.
        buttonDatosPersonales.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDatosPersonalesActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonDatosPersonales);

        // Non-clickable heading that separates personal data from the three daily-measurement
        // buttons.
        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Medidas Diarias del Paciente");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel1.setIconTextGap(0);
        jLabel1.setMaximumSize(new java.awt.Dimension(160, 40));
        jLabel1.setMinimumSize(new java.awt.Dimension(160, 20));
        jLabel1.setPreferredSize(new java.awt.Dimension(164, 30));
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        panelOpciones.add(jLabel1);

        buttonGlucemias.setBackground(new java.awt.Color(255, 255, 255));
        buttonGlucemias.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonGlucemias.setForeground(new java.awt.Color(0, 153, 255));
        buttonGlucemias.setText("Glucemias");
        buttonGlucemias.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonGlucemias.setContentAreaFilled(false);
        buttonGlucemias.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonGlucemias.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonGlucemias.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonGlucemias.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonGlucemias.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonGlucemias.setOpaque(true);
        buttonGlucemias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGlucemiasActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonGlucemias);

        buttonCuerposCetonicos.setBackground(new java.awt.Color(255, 255, 255));
        buttonCuerposCetonicos.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonCuerposCetonicos.setForeground(new java.awt.Color(0, 153, 255));
        buttonCuerposCetonicos.setText("Cuerpos Cetónicos");
        buttonCuerposCetonicos.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonCuerposCetonicos.setContentAreaFilled(false);
        buttonCuerposCetonicos.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonCuerposCetonicos.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonCuerposCetonicos.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonCuerposCetonicos.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonCuerposCetonicos.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonCuerposCetonicos.setOpaque(true);
        buttonCuerposCetonicos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCuerposCetonicosActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonCuerposCetonicos);

        buttonDieta.setBackground(new java.awt.Color(255, 255, 255));
        buttonDieta.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonDieta.setForeground(new java.awt.Color(0, 153, 255));
        buttonDieta.setText("Dieta");
        buttonDieta.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonDieta.setContentAreaFilled(false);
        buttonDieta.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonDieta.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonDieta.setOpaque(true);
        buttonDieta.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonDieta.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonDieta.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonDieta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDietaActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonDieta);

        // Heading for the clinical-history group. Its maximum height is 20 px, so BoxLayout will
        // not let it grow taller than that.
        jLabel2.setBackground(new java.awt.Color(255, 255, 255));
        jLabel2.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Historia clínica");
        jLabel2.setMaximumSize(new java.awt.Dimension(160, 20));
        jLabel2.setMinimumSize(new java.awt.Dimension(160, 20));
        jLabel2.setPreferredSize(new java.awt.Dimension(164, 30));
        panelOpciones.add(jLabel2);

        buttonPruebasComplementarias.setBackground(new java.awt.Color(255, 255, 255));
        buttonPruebasComplementarias.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonPruebasComplementarias.setForeground(new java.awt.Color(0, 153, 255));
        buttonPruebasComplementarias.setText("Pruebas complementarias");
        buttonPruebasComplementarias.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonPruebasComplementarias.setContentAreaFilled(false);
        buttonPruebasComplementarias.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonPruebasComplementarias.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonPruebasComplementarias.setOpaque(true);
        buttonPruebasComplementarias.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonPruebasComplementarias.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonPruebasComplementarias.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonPruebasComplementarias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPruebasComplementariasActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonPruebasComplementarias);

        buttonTratamiento.setBackground(new java.awt.Color(255, 255, 255));
        buttonTratamiento.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonTratamiento.setForeground(new java.awt.Color(0, 153, 255));
        buttonTratamiento.setText("Tratamiento");
        buttonTratamiento.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonTratamiento.setContentAreaFilled(false);
        buttonTratamiento.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonTratamiento.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonTratamiento.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonTratamiento.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonTratamiento.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonTratamiento.setOpaque(true);
        buttonTratamiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonTratamientoActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonTratamiento);

        buttonComorbilidades.setBackground(new java.awt.Color(255, 255, 255));
        buttonComorbilidades.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        buttonComorbilidades.setForeground(new java.awt.Color(0, 153, 255));
        buttonComorbilidades.setText("Comorbilidades");
        buttonComorbilidades.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        buttonComorbilidades.setContentAreaFilled(false);
        buttonComorbilidades.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonComorbilidades.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonComorbilidades.setMaximumSize(new java.awt.Dimension(160, 48));
        buttonComorbilidades.setMinimumSize(new java.awt.Dimension(160, 48));
        buttonComorbilidades.setPreferredSize(new java.awt.Dimension(160, 48));
        buttonComorbilidades.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonComorbilidadesActionPerformed(evt);
            }
        });
        panelOpciones.add(buttonComorbilidades);

        getContentPane().add(panelOpciones, java.awt.BorderLayout.WEST);

        // Header bar. Its fixed 944x55 size sets the preferred width that pack() gives the NORTH
        // region.
        jPanel1.setBackground(new java.awt.Color(0, 153, 204));
        jPanel1.setMaximumSize(new java.awt.Dimension(944, 55));
        jPanel1.setMinimumSize(new java.awt.Dimension(944, 55));
        jPanel1.setPreferredSize(new java.awt.Dimension(944, 55));

        nombrePacienteLabel1.setForeground(new java.awt.Color(254, 254, 254));
        nombrePacienteLabel1.setText("Consulta de los datos de ");

        nombrePacienteTituloField.setFont(new java.awt.Font("DejaVu Sans", 1, 14)); // NOI18N
        nombrePacienteTituloField.setForeground(new java.awt.Color(254, 254, 254));
        nombrePacienteTituloField.setText("Ruiz Ortega, Carmen");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally: a container gap, the fixed text, a related gap, then the name label fixed
        // at 318 px. The trailing gap starts at 569 px and can grow to Short.MAX_VALUE, so any
        // extra width goes to the right of the name and the text stays left-aligned.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nombrePacienteLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nombrePacienteTituloField, javax.swing.GroupLayout.PREFERRED_SIZE, 318, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(569, Short.MAX_VALUE))
        );
        // Vertically: a fixed 24 px gap from the top, then the text and the 20 px name aligned on
        // a common baseline. The closing gap can stretch, so a taller header adds space only below
        // the text.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nombrePacienteLabel1)
                    .addComponent(nombrePacienteTituloField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        // pack() sizes the dialog from the preferred sizes of the WEST and NORTH parts only,
        // because no data panel exists yet.
        pack();
    }

    /**
     * The instanceof test comes first so that && short-circuits. Clicking the button of the panel
     * already shown never calls removeViewFromModel, and that panel stays in place. If
     * removeViewFromModel returns false, the current panel is also kept.
     */
    private void buttonGlucemiasActionPerformed(java.awt.event.ActionEvent evt) {                                                
        if (!(panelMostrado instanceof PanelInsulinaGlucemias) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            // Adding a second component to CENTER makes BorderLayout lay out only the newer one,
            // but the old one would stay a child of the content pane. Removing it first leaves
            // exactly one data panel in the container.
            getContentPane().remove(panelMostrado);
            // The glucose/insulin panel, like the ketone and diet panels, takes an empty string as
            // a second constructor argument along with the shared controller.
            panelMostrado = new PanelInsulinaGlucemias(controlador, "");
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            // Runs after the new panel has been added, so centrarVentana acts on the dialog with
            // the new panel already in place.
            CommonTools.centrarVentana(this);
        }
    }                                               

    /**
     * Returns the dialog to the starting personal-data view. Example: with the diet panel shown,
     * the instanceof test is false, so removeViewFromModel is called on the diet panel. If it
     * returns true, that panel is removed and a new PanelDatosPersonales with the same controller
     * takes CENTER. A second click then finds a PanelDatosPersonales and does nothing.
     */
    private void buttonDatosPersonalesActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        if (!(panelMostrado instanceof PanelDatosPersonales) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            panelMostrado = new PanelDatosPersonales(controlador);
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            CommonTools.centrarVentana(this);
        }
    }                                                     

    /**
     * Opens the ketone-bodies view using the same guard: skip if it is already shown, and replace
     * only if the controller accepts removing the current view.
     */
    private void buttonCuerposCetonicosActionPerformed(java.awt.event.ActionEvent evt) {                                                       
        if (!(panelMostrado instanceof PanelCuerposCetonicos) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            // A new panel instance is built on every successful switch. Returning to an earlier
            // view does not reuse the panel object shown before.
            panelMostrado = new PanelCuerposCetonicos(controlador, "");
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            
            CommonTools.centrarVentana(this);
        }
    }                                                      

    /**
     * Opens the diet view under the same type check and removeViewFromModel guard as the other
     * handlers.
     */
    private void buttonDietaActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if (!(panelMostrado instanceof PanelDietas) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            panelMostrado = new PanelDietas(controlador, "");
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            CommonTools.centrarVentana(this);
        }
    }                                           

    /**
     * Opens the complementary-tests view. Its constructor takes only the controller, unlike the
     * three daily-measurement panels.
     */
    private void buttonPruebasComplementariasActionPerformed(java.awt.event.ActionEvent evt) {                                                             
        if (!(panelMostrado instanceof PanelPruebasComplementarias) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            panelMostrado = new PanelPruebasComplementarias(controlador);
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            CommonTools.centrarVentana(this);
        }
    }                                                            

    /**
     * Opens the treatment view. The current panel is removed only after removeViewFromModel
     * returns true, so a refusal leaves both the screen and panelMostrado unchanged.
     */
    private void buttonTratamientoActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        if (!(panelMostrado instanceof PanelTratamiento) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            panelMostrado = new PanelTratamiento(controlador);
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            CommonTools.centrarVentana(this);
        }
    }                                                 

    /**
     * Opens the comorbidities view, the last button in the column, with the same swap sequence:
     * remove the old panel, assign the new one to panelMostrado, add it to CENTER, then call
     * centrarVentana.
     */
    private void buttonComorbilidadesActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        if (!(panelMostrado instanceof PanelComorbilidades) && controlador.removeViewFromModel((PacienteView) panelMostrado)) {
            getContentPane().remove(panelMostrado);
            panelMostrado = new PanelComorbilidades(controlador);
            getContentPane().add(panelMostrado,BorderLayout.CENTER);
            CommonTools.centrarVentana(this);
        }
    }                                                    

    // Variables declaration 
    private javax.swing.JButton buttonComorbilidades;    
    /**
     * Widgets are created in initComponents and never replaced. Only nombrePacienteTituloField
     * changes afterwards, when the constructor sets its text.
     */
    private javax.swing.JButton buttonCuerposCetonicos;
    private javax.swing.JButton buttonDatosPersonales;
    private javax.swing.JButton buttonDieta;
    private javax.swing.JButton buttonGlucemias;
    private javax.swing.JButton buttonPruebasComplementarias;
    private javax.swing.JButton buttonTratamiento;
    /**
     * Section headings inside the button column: jLabel1 sits above the three daily-measurement
     * buttons and jLabel2 above the three clinical-history buttons.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * jPanel1 is the NORTH header bar holding the fixed text and the patient-name label.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel nombrePacienteLabel1;
    private javax.swing.JLabel nombrePacienteTituloField;
    /**
     * Column added at WEST that holds every option button and both section headings.
     */
    private javax.swing.JPanel panelOpciones;
    // End of variables declaration                   
}
