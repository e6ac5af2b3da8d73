/*
 * Collects or shows one eye-fundus examination for a patient: one Analisis holding a single
 * ResultadoTest with date, hour and observations. The dialog works in two modes. The new-entry
 * constructor starts from an empty Analisis with saved false. The detail constructor wraps an
 * existing Analisis, locks the inputs, hides Aceptar and fills the fields from the model's first
 * result. On Aceptar, comprobarDatos validates the fields and rebuilds the model's result list,
 * then ControladorAnalisisView.insertarAnalisis is asked to insert it, and a true return marks the
 * dialog saved; the saved flag is read by both buttons and by getFondoOjo.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorAnalisisView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.AnalisisView;

import java.awt.Color;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Implements AnalisisView so the controller can ask it to redraw through updateView; both
 * constructors are private, so instances come only from the two static show methods.
 */
public class DialogoDetallesFondoOjo extends JDialog implements AnalisisView{
    
    /**
     * Owns the Analisis model being edited or shown; every read and write of the examination goes
     * through controlador.getModelo().
     */
    ControladorAnalisisView controlador;
    /**
     * True once the model is stored or was loaded already stored; it decides whether Cerrar asks
     * for confirmation and whether getFondoOjo returns the model or null.
     */
    boolean saved;

    /**
     * New-entry mode: the fields stay editable, the model starts empty, and saved begins false so
     * closing through Cerrar asks before discarding.
     */
    private DialogoDetallesFondoOjo(java.awt.Frame parent, boolean modal,String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorAnalisisView(idPacienteOwner,new Analisis());
        saved=false;
        CommonTools.centrarVentana(this);
    }
    
    /**
     * Detail mode: saved starts true so Cerrar closes without asking, and the three inputs are
     * disabled before rellenarValores writes into them.
     */
    private DialogoDetallesFondoOjo(java.awt.Frame parent, boolean modal, Analisis modelo,String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorAnalisisView(idPacienteOwner,modelo);
        saved=true;
        buttonAceptar.setVisible(false);
        dateChooserFechaToma.getDateEditor().setEnabled(false);
        spinnerHora.setEnabled(false);
        textAreaObservaciones.setEditable(false);
        rellenarValores();
        CommonTools.centrarVentana(this);
    }
    
    /**
     * Copies the first ResultadoTest of the model into the form, so the model needs at least one
     * result before this runs; the spinner gets the same Date as the chooser and its formatter
     * shows only its hour.
     */
    private void rellenarValores(){
        dateChooserFechaToma.setDate(controlador.getModelo().getResultadosTest().get(0).getFecha());
        spinnerHora.setValue(controlador.getModelo().getResultadosTest().get(0).getFecha());
        textAreaObservaciones.setText(controlador.getModelo().getResultadosTest().get(0).getObservaciones());
    }
    
    /**
     * Builds a modal new-entry dialog with no parent frame and returns getFondoOjo's answer, which
     * is the model only if saved is true when it is read, else null.
     */
    public static Analisis showDialogNuevoFondoOjo(String idPacienteOwner){
        DialogoDetallesFondoOjo dialog= new DialogoDetallesFondoOjo(null,true,idPacienteOwner);
        return dialog.getFondoOjo();
    }

    /**
     * Builds a modal detail dialog for an already stored analysis; nothing is returned because the
     * fields cannot be edited in this mode.
     */
    public static void showDialogDetallesFondoOjo(String idPacienteOwner,Analisis analisis){
        DialogoDetallesFondoOjo dialog= new DialogoDetallesFondoOjo(null,true,analisis,idPacienteOwner);
    }
    
    /**
     * Returns null rather than a half-filled model whenever saved is false, so callers can treat
     * null as "nothing stored".
     */
    private Analisis getFondoOjo(){
        if(saved)
            return controlador.getModelo();
        else
            return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dateChooserFechaToma = new com.toedter.calendar.JDateChooser();
        labelFecha = new javax.swing.JLabel();
        labelComentario = new javax.swing.JLabel();
        labelHora = new javax.swing.JLabel();
        textAreaObservaciones = new java.awt.TextArea();
        spinnerHora = new javax.swing.JSpinner();
        buttonCancelar = new javax.swing.JButton();
        buttonAceptar = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();

        // Closing with the window's own close control disposes the dialog directly, skipping the
        // unsaved-changes question that Cerrar asks, and leaves saved unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Examen de fondo de ojo");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(351, 241));
        setResizable(false);
        // Every component sits in column 0; the rows are 0 title, 1 date, 2 hour, 4 observations
        // label, 5 text area, 6 buttons, and widgets that share a row are told apart only by their
        // insets.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        dateChooserFechaToma.setMinimumSize(new java.awt.Dimension(150, 20));
        dateChooserFechaToma.setPreferredSize(new java.awt.Dimension(150, 20));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The left inset of 50 pushes the chooser past the "Fecha" label, which sits in the same
        // cell with a left inset of 9.
        gridBagConstraints.insets = new java.awt.Insets(12, 50, 1, 8);
        getContentPane().add(dateChooserFechaToma, gridBagConstraints);

        labelFecha.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelFecha.setText("Fecha");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(12, 9, 1, 0);
        getContentPane().add(labelFecha, gridBagConstraints);

        labelComentario.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelComentario.setText("Observaciones:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 8, 1, 0);
        getContentPane().add(labelComentario, gridBagConstraints);

        labelHora.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelHora.setText("Hora");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 9, 1, 0);
        getContentPane().add(labelHora, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 9, 0, 6);
        getContentPane().add(textAreaObservaciones, gridBagConstraints);

        // The date model starts at the current moment, has no lower or upper bound, and steps by
        // minute.
        spinnerHora.setModel(new javax.swing.SpinnerDateModel(new java.util.Date(), null, null, java.util.Calendar.MINUTE));
        spinnerHora.setToolTipText("Hora de la ingesta");
        // Reaches into the spinner's default editor to swap the display format; the casts depend
        // on the editor being the standard DefaultEditor with a DefaultFormatterFactory.
        javax.swing.JFormattedTextField tf = ((javax.swing.JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        javax.swing.text.DefaultFormatterFactory factory = (javax.swing.text.DefaultFormatterFactory) tf.getFormatterFactory();
        // The new pattern shows a 12-hour clock with AM/PM and prints the minutes as a literal 00,
        // for example 03:00 PM for any time between 15:00 and 15:59.
        javax.swing.text.DateFormatter formatter = (javax.swing.text.DateFormatter) factory.getDefaultFormatter();
        // Define new format
        formatter.setFormat(new java.text.SimpleDateFormat("hh:00 a"));
        spinnerHora.setMinimumSize(new java.awt.Dimension(70, 20));
        spinnerHora.setPreferredSize(new java.awt.Dimension(70, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 50, 1, 8);
        getContentPane().add(spinnerHora, gridBagConstraints);

        buttonCancelar.setBackground(new java.awt.Color(255, 255, 255));
        buttonCancelar.setFont(new java.awt.Font("Trebuchet MS", 1, 14));
        buttonCancelar.setForeground(new java.awt.Color(0, 102, 255));
        buttonCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        buttonCancelar.setText("Cerrar");
        buttonCancelar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.setHideActionText(true);
        buttonCancelar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonCancelar.setMaximumSize(new java.awt.Dimension(90, 24));
        buttonCancelar.setMinimumSize(new java.awt.Dimension(90, 24));
        buttonCancelar.setPreferredSize(new java.awt.Dimension(90, 24));
        buttonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(7, 12, 8, 8);
        getContentPane().add(buttonCancelar, gridBagConstraints);

        buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
        buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14));
        buttonAceptar.setForeground(new java.awt.Color(0, 102, 255));
        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAceptar.setText("Aceptar");
        buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonAceptar.setContentAreaFilled(false);
        buttonAceptar.setHideActionText(true);
        buttonAceptar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonAceptar.setMaximumSize(new java.awt.Dimension(90, 24));
        buttonAceptar.setMinimumSize(new java.awt.Dimension(90, 24));
        buttonAceptar.setPreferredSize(new java.awt.Dimension(90, 24));
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        // Both buttons share row 6 anchored EAST; Cerrar takes 90 pixels plus an 8 pixel right
        // inset, so Aceptar's right inset of 102 places it just to the left of Cerrar with about 4
        // pixels between them.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(7, 0, 8, 102);
        getContentPane().add(buttonAceptar, gridBagConstraints);

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Fondo de ojo");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        getContentPane().add(labelTitulo, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A null from comprobarDatos means the fields passed and the model already holds the new
     * result. Only a true return from insertarAnalisis sets saved and closes the dialog; a false
     * return keeps the dialog open so the user can try again.
     */
    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAceptarActionPerformed
        String erroresEncontrados = comprobarDatos();
        if(erroresEncontrados == null){
            if( controlador.insertarAnalisis()){
                saved = true;
                dispose();
            }
            else
            JOptionPane.showMessageDialog(DialogoDetallesFondoOjo.this,"Error al guardar la nueva comida, por favor, vuelva a intentarlo", "Atención, error al guardar", JOptionPane.WARNING_MESSAGE);
        }
        else
        JOptionPane.showMessageDialog(DialogoDetallesFondoOjo.this,"Por favor, revise los datos introducidos \n"+erroresEncontrados, "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
    }//GEN-LAST:event_buttonAceptarActionPerformed

    /**
     * When nothing is saved the user must confirm with OK before the dialog closes; choosing
     * cancel leaves it open with its contents intact.
     */
    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelarActionPerformed
        if(!saved){
            int option = JOptionPane.showConfirmDialog(DialogoDetallesFondoOjo.this,"No se han guardado los cambios, ¿Seguro que desea cerrar sin guardar?"
                        , "¡Atención, cambios no guardados!",JOptionPane.OK_CANCEL_OPTION);

            if (option== JOptionPane.OK_OPTION) {
                saved = false;
                dispose();
            }
        }
        else
            dispose();
    }//GEN-LAST:event_buttonCancelarActionPerformed


    /**
     * Validates the form and, when valid, writes it into the model as a side effect; it returns
     * null on success or a tab-indented error line. A blank date is checked first, then empty
     * observations.
     */
    private String comprobarDatos(){
         if(dateChooserFechaToma.getDate() != null){
             Date fechaToma = dateChooserFechaToma.getDate();
             controlador.getModelo().setTipoAnalisis("Fondo de Ojo");
                 // Only the hour is taken from the spinner and minutes are forced to zero, while
                 // seconds keep whatever the chosen date held; for example, a spinner at 3:47 PM
                 // gives getHours 15, so the stored time becomes 15:00.
                 fechaToma.setHours(((Date)spinnerHora.getValue()).getHours());
                 fechaToma.setMinutes(0); //La hora se muestra con los minutos a 00
             
             // Units and normal value are left as empty strings, and the date is tagged as a
             // collection start date.
             ResultadoTest res=new ResultadoTest();
             res.setFecha(fechaToma);
             res.setTipoFecha("Collection start date");
             res.setUnidadesObtenido("");
             res.setValorNormal("");
             res.setTipoTest("Fondo de Ojo");
                 // An empty observation aborts before the result list is touched, although the
                 // analysis type set just above stays on the model.
                 if(textAreaObservaciones.getText().isEmpty())
                     return "\tEl campo Observaciones no puede estar vacío. \n";
                 else
                    res.setObservaciones(textAreaObservaciones.getText());
                 // Clearing first keeps the model at exactly one result, even when Aceptar is
                 // pressed again after a failed insert.
                 controlador.getModelo().getResultadosTest().clear(); //Al volver a intentarlo no se repite
                 controlador.getModelo().insertNewResultTest(res);
                 return null;
         }
         else
             return "\tFecha errónea o en blanco. \n";
     }

    /**
     * Called from the AnalisisView side to refresh the form; it reuses rellenarValores, so the
     * model must hold at least one result by then.
     */
    @Override
    public void updateView() {
        rellenarValores();
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonCancelar;
    private com.toedter.calendar.JDateChooser dateChooserFechaToma;
    private javax.swing.JLabel labelComentario;
    private javax.swing.JLabel labelFecha;
    private javax.swing.JLabel labelHora;
    private javax.swing.JLabel labelTitulo;
    /**
     * Holds a Date whose hour is the only part comprobarDatos reads.
     */
    private javax.swing.JSpinner spinnerHora;
    /**
     * An AWT TextArea, not a Swing one; its text must be non-empty for the form to pass
     * validation.
     */
    private java.awt.TextArea textAreaObservaciones;
    // End of variables declaration//GEN-END:variables

    
}
