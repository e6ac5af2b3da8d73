/*
 * Modal dialog that shows or creates a patient's disease (a Problemas model) through a
 * ControladorProblemView. It registers itself as a view so that controller updates refill the
 * fields through updateView. The private constructor, reached only from insertarNuevaEnfermedad,
 * starts from a chosen name and today's dates with editable fields; it marks the result as saved
 * only after Aceptar validates and stores the data. The public constructor loads an existing model
 * read-only, hides Aceptar and starts already saved. Callers read the outcome through
 * getEnfermedadAsociada, which yields null while nothing has been saved.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorProblemView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Problemas;
import Application.Vistas.Interfaces.ProblemView;

import java.awt.Color;
import java.util.Date;

import javax.swing.JOptionPane;

public class DialogoDetallesEnfermedad extends javax.swing.JDialog implements ProblemView {

    /**
     * Controller owning the Problemas model this dialog displays. It is created per dialog, with
     * the patient id that owns the disease.
     */
    ControladorProblemView controlador;
    /**
     * Gate for getEnfermedadAsociada. It is true from the start for an existing disease. For a new
     * one it becomes true only after comprobarDatos succeeds in buttonAceptarActionPerformed.
     */
    boolean saved;

    /**
     * New-disease path: the name comes from the caller, and both date choosers start at the
     * current date. The user can still change the dates and the Activa box before pressing
     * Aceptar.
     */
    private DialogoDetallesEnfermedad(java.awt.Frame parent, boolean modal, String nombre, String idPaciente) {
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorProblemView(idPaciente);
        // Registration happens before the fields are filled, so any later model change reaches
        // updateView.
        controlador.addViewToModel(this);

        textFieldEnfermedad.setText(nombre);
        dateChooserFechaInicio.setDate(new Date());
        dateChooserFechaFin.setDate(new Date());

        saved = false;

        CommonTools.centrarVentana(this);
    }

    /**
     * Existing-disease path: the model is handed to the controller, and every input is disabled.
     * The name field is already non-editable from initComponents, so nothing on screen can change
     * the disease here.
     */
    public DialogoDetallesEnfermedad(java.awt.Frame parent, boolean modal, Problemas modelo, String idPaciente) {
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorProblemView(idPaciente, modelo);
        controlador.addViewToModel(this);
        // This must run after the controller holds the model, because rellenarDatos reads
        // everything from controlador.getModelo().
        this.rellenarDatos();

        this.buttonAceptar.setVisible(false);
        checkBoxActiva.setEnabled(false);
        dateChooserFechaInicio.setEnabled(false);
        dateChooserFechaFin.setEnabled(false);

        saved = true;

        CommonTools.centrarVentana(this);
    }

    //MÉTODOS
    public static Problemas insertarNuevaEnfermedad(String idPacienteOwner){
        // A null name means the user cancelled the chooser, and no dialog is built.
        String nombreNuevaEnfermedad = DialogoElegirNombreDeListado.selectNewEnfermedad();
        if (nombreNuevaEnfermedad!=null){
           DialogoDetallesEnfermedad dialog = new DialogoDetallesEnfermedad(null, true, nombreNuevaEnfermedad, idPacienteOwner);
           // The result is read right after the constructor returns. It is non-null only if saved
           // became true by then, which needs a successful Aceptar.
           return dialog.getEnfermedadAsociada();
        }
        else
            return null;
    }

    private void rellenarDatos(){
        textFieldEnfermedad.setText(controlador.getModelo().getDescripcionProblema().getText());
        // The box is checked only when a status exists and its estado equals "Active" ignoring
        // case. A missing status shows the box unchecked.
        checkBoxActiva.getModel().setSelected(controlador.getModelo().getStatus() != null
                && controlador.getModelo().getStatus().getEstado().equalsIgnoreCase("Active"));
        // Each date is copied only when the model has one. Otherwise the chooser keeps whatever
        // value it already had.
        if (controlador.getModelo().getFechaInicio() != null)
            dateChooserFechaInicio.setDate(CommonTools.getStringAsDate(controlador.getModelo().getFechaInicio().getExactDateTime()));
        if (controlador.getModelo().getFechaFin() != null)
            dateChooserFechaFin.setDate(CommonTools.getStringAsDate(controlador.getModelo().getFechaFin().getExactDateTime()));
    }

    /**
     * Returns null on success, or a message for the warning dialog. Storing happens as a side
     * effect once the dates pass validation. The start date is required. The end date is optional,
     * but if present it must not be earlier than the start. Equal dates pass because after is
     * strict: a start one day past the end is rejected, while the same day for both is accepted.
     */
    private String comprobarDatos(){
        //comprobar la correctitud de los datos
        if (dateChooserFechaInicio.getDate() == null)
            return "La fecha de comienzo no puede estar en blanco";
        if (dateChooserFechaFin.getDate() != null && dateChooserFechaInicio.getDate().after(this.dateChooserFechaFin.getDate()))
            return "La fecha de comienzo de la enfermedad debe ser anterior a la de fin";

        //inserción en el objeto
        controlador.insertNewEnfermedad(textFieldEnfermedad.getText(), checkBoxActiva.isSelected(),
                CommonTools.getDateAsString(dateChooserFechaInicio.getDate()), CommonTools.getDateAsString(dateChooserFechaFin.getDate()));
        // After the insert, a model still without an internal id is treated as a failed store, and
        // the dialog stays open.
        if (controlador.getModelo().getIdInterno() == null)
            return "No se pudo guardar la enfermedad";
        return null;
    }

    public Problemas getEnfermedadAsociada(){
        if (saved)
            return controlador.getModelo();
        else
            return null;
    }

    /**
     * Called by the controller when its model changes. It refreshes every field from the model.
     */
    @Override
    public void updateView() {
        this.rellenarDatos();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        labelTitulo = new javax.swing.JLabel();
        labelEnfermedad = new javax.swing.JLabel();
        textFieldEnfermedad = new javax.swing.JTextField();
        checkBoxActiva = new javax.swing.JCheckBox();
        labelFechaInicio = new javax.swing.JLabel();
        dateChooserFechaInicio = new com.toedter.calendar.JDateChooser();
        labelFechaFin = new javax.swing.JLabel();
        dateChooserFechaFin = new com.toedter.calendar.JDateChooser();
        panelBotones = new javax.swing.JPanel();
        buttonAceptar = new javax.swing.JButton();
        buttonCerrar = new javax.swing.JButton();

        // Closing with the window control disposes the dialog without touching saved, so a new
        // disease closed this way yields null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Enfermedad");
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Enfermedad");
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        getContentPane().add(labelTitulo, gridBagConstraints);

        labelEnfermedad.setText("Enfermedad:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 10, 4, 4);
        getContentPane().add(labelEnfermedad, gridBagConstraints);

        // The disease name is never typed here. It comes from the list chooser or from the stored
        // model.
        textFieldEnfermedad.setEditable(false);
        textFieldEnfermedad.setPreferredSize(new java.awt.Dimension(220, 24));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 4, 4, 10);
        getContentPane().add(textFieldEnfermedad, gridBagConstraints);

        checkBoxActiva.setBackground(new java.awt.Color(255, 255, 255));
        // New diseases default to active unless the user unticks the box.
        checkBoxActiva.setSelected(true);
        checkBoxActiva.setText("Activa");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 10);
        getContentPane().add(checkBoxActiva, gridBagConstraints);

        labelFechaInicio.setText("Fecha de inicio:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 10, 4, 4);
        getContentPane().add(labelFechaInicio, gridBagConstraints);

        dateChooserFechaInicio.setPreferredSize(new java.awt.Dimension(150, 24));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 10);
        getContentPane().add(dateChooserFechaInicio, gridBagConstraints);

        labelFechaFin.setText("Fecha de fin:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 10, 4, 4);
        getContentPane().add(labelFechaFin, gridBagConstraints);

        dateChooserFechaFin.setPreferredSize(new java.awt.Dimension(150, 24));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 10);
        getContentPane().add(dateChooserFechaFin, gridBagConstraints);

        panelBotones.setBackground(new java.awt.Color(255, 255, 255));

        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAceptar.setText("Aceptar");
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        panelBotones.add(buttonAceptar);

        buttonCerrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        buttonCerrar.setText("Cerrar");
        buttonCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCerrarActionPerformed(evt);
            }
        });
        panelBotones.add(buttonCerrar);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        getContentPane().add(panelBotones, gridBagConstraints);

        pack();
    }// </editor-fold>

    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        String errores = this.comprobarDatos();
        // The flag is set before dispose, so the caller reading getEnfermedadAsociada after the
        // modal dialog returns sees the stored model.
        if (errores == null){
            saved = true;
            dispose();
        }
        else{
            // On failure the dialog stays open, showing the specific reason under a generic
            // heading.
            JOptionPane.showMessageDialog(this,"Por favor, revise los datos introducidos \n"+errores, "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void buttonCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Leaves saved unchanged: a new disease returns null, while an existing one still returns
        // its model.
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonCerrar;
    private javax.swing.JCheckBox checkBoxActiva;
    private com.toedter.calendar.JDateChooser dateChooserFechaFin;
    private com.toedter.calendar.JDateChooser dateChooserFechaInicio;
    private javax.swing.JLabel labelEnfermedad;
    private javax.swing.JLabel labelFechaFin;
    private javax.swing.JLabel labelFechaInicio;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JPanel panelBotones;
    private javax.swing.JTextField textFieldEnfermedad;
    // End of variables declaration
}
