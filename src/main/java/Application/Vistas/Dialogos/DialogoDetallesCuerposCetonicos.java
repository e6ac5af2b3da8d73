package Application.Vistas.Dialogos;

import Application.Controladores.ControladorAnalisisView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.AnalisisView;

import java.awt.Color;
import java.awt.TextArea;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Dialogo utilizado para la visualizacion y creacion del análisis de cuerpos cetónicos
 */
public class DialogoDetallesCuerposCetonicos extends javax.swing.JDialog implements AnalisisView {
    
    /**
     * Supplies the model both modes read and write; it is replaced only in the constructors.
     */
    ControladorAnalisisView controlador; //Controlador del modelo que representa el análisis
    /**
     * The result flag. getCuerpoCetonico returns the model only when this is true, and Cerrar asks
     * for confirmation only when it is false.
     */
    boolean saved; //booleano que indica si se han guardado los cambios

    /**
     * Constructor de la clase cuando se va a crear un nuevo análisis sobre cuerpos cetónicos, genera todos
     * los componentes de la ventana y la centra
     * @param parent el frame padre
     * @param modal boolean que indica si se provoca la congelación del resto de ventanas del programa
     * @param idPacienteOwner el id del paciente al que pertenece el análisis sobre cuerpos cetónicos
     */
    private DialogoDetallesCuerposCetonicos(java.awt.Frame parent, boolean modal, String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        getContentPane().setBackground(Color.white);
        this.controlador=new ControladorAnalisisView(idPacienteOwner, new Analisis());
        saved=false;
        CommonTools.centrarVentana(this);
    }//constructor
    
    /**
     * Constructor de la clase cuando se va a visualizar un análisis sobre cuerpos cetónicos, genera todos
     * los componentes de la ventana y la centra
     * @param parent el frame padre
     * @param modal boolean que indica si se provoca la congelación del resto de ventanas del programa
     * @param modelo el modelo de análisis a visualizar
     * @param idPacienteOwner el id del paciente al que pertenece el análisis sobre cuerpos cetónicos
     */
    private DialogoDetallesCuerposCetonicos(java.awt.Frame parent, boolean modal, Analisis modelo, String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        this.controlador=new ControladorAnalisisView(idPacienteOwner, modelo);
        // In view mode the data already exists, so saved starts true. Cerrar then closes without
        // the unsaved-changes prompt.
        saved=true; 
        buttonAceptar.setVisible(false);
        // Disabling the date editor stops typing into the date field, as well as leaving it
        // unchanged.
        dateChooserFechaToma.getDateEditor().setEnabled(false);
        spinnerHora.setEnabled(false);
        spinnerCuerposCetonicos.setEnabled(false);
        textAreaComentario.setEditable(false);
        // This needs the model to hold at least one ResultadoTest whose value parses as a double,
        // or rellenarValores throws.
        rellenarValores();
        CommonTools.centrarVentana(this);
    }//constructor
    
    /**
     * Rellena los valores de los diferentes componentes de la vista con los datos del modelo
     */
    private void rellenarValores(){
        // Only the first result is shown. comprobarDatos clears the list before inserting, so
        // analyses made here hold exactly one.
        dateChooserFechaToma.setDate(controlador.getModelo().getResultadosTest().get(0).getFecha());
        // The full date is passed. The spinner's "hh:00 a" format shows only its hour and AM/PM.
        spinnerHora.setValue(controlador.getModelo().getResultadosTest().get(0).getFecha());
        // The value is stored as the text of a Double (for example "1.5"), so it is parsed back
        // here. Any text that is not numeric throws NumberFormatException.
        spinnerCuerposCetonicos.setValue(Double.parseDouble(controlador.getModelo().getResultadosTest().get(0).getValorObtenido()));
        textAreaComentario.setText(controlador.getModelo().getResultadosTest().get(0).getObservaciones());
    }
    
    /**
     * Muestra y devuelve el resultado del formulario para los cuerpos cetónicos
     * @param idPacienteOwner el id del paciente al que pertenecerá estos cuerpos cetónicos
     * @return el análisis guardado o null en caso de no haberse guardado utilizando el formulario
     */
    public static Analisis showDialogNuevoCuerpoCetonico(String idPacienteOwner){
        DialogoDetallesCuerposCetonicos dialog = 
               new DialogoDetallesCuerposCetonicos(null, true, idPacienteOwner);
        // The return value depends only on the saved flag: the model after a successful Aceptar,
        // and null if the dialog was closed any other way.
        return dialog.getCuerpoCetonico();
    }
    
    /**
     * Muestra el resultado del formulario para el análsis de cuerpos cetónicos
     * @param idPacienteOwner el id del paciente al que pertenecerá estos cuerpos cetónicos
     * @param analisis el análisis a visualizar
     */
    public static void showDialogDetallesCuerpoCetonico(String idPacienteOwner, Analisis analisis){ 
        // The model is only displayed. Nothing is returned, and the dialog never writes to it
        // because Aceptar is hidden.
        new DialogoDetallesCuerposCetonicos(null, true, analisis, idPacienteOwner);
    }
    
    /**
     * Devuelve el modelo de análisis asociado; en caso de no haberse guardado los cambios
     * devuelve null
     * @return el modelo si se han guardado los cambios o null en caso contrario
     */
    private Analisis getCuerpoCetonico(){
        // Returns null unless insertarAnalisis succeeded. A rejected or failed attempt still
        // leaves its data in the model.
        if(saved){
            return controlador.getModelo();
        }else
            return null;
    }

    /**
     * Genera todos los componentes de la interfaz y los inicializa con los valores adecuados
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        labelValor = new javax.swing.JLabel();
        dateChooserFechaToma = new com.toedter.calendar.JDateChooser();
        spinnerCuerposCetonicos = new javax.swing.JSpinner();
        labelFecha = new javax.swing.JLabel();
        labelComentario = new javax.swing.JLabel();
        labelHora = new javax.swing.JLabel();
        textAreaComentario = new TextArea();
        spinnerHora = new javax.swing.JSpinner();
        buttonCancelar = new javax.swing.JButton();
        buttonAceptar = new javax.swing.JButton();
        labelUnidades = new javax.swing.JLabel();
        labelPregunta = new javax.swing.JLabel();

        // Closing with the window button skips the confirmation in buttonCancelarActionPerformed
        // and leaves saved unchanged. A new analysis closed this way therefore yields null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Medida de cuerpos cetónicos");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(351, 241));
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        labelValor.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelValor.setText("Valor");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(3, 9, 1, 0);
        getContentPane().add(labelValor, gridBagConstraints1);

        dateChooserFechaToma.setMinimumSize(new java.awt.Dimension(150, 20));
        dateChooserFechaToma.setOpaque(false);
        dateChooserFechaToma.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.ipadx = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // Every row uses a single column. A left inset of 50 places each control after its label,
        // whose inset is 9.
        gridBagConstraints1.insets = new java.awt.Insets(12, 50, 1, 8);
        getContentPane().add(dateChooserFechaToma, gridBagConstraints1);

        // The initial value is a Double, so getValue returns Double and the cast in comprobarDatos
        // holds. The model has no bounds, so zero and negative values are reachable; they are
        // rejected on save.
        spinnerCuerposCetonicos.setModel(new javax.swing.SpinnerNumberModel(Double.valueOf(0), null, null, Double.valueOf(1)));
        spinnerCuerposCetonicos.setOpaque(false);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipadx = 24;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(3, 50, 1, 8);
        getContentPane().add(spinnerCuerposCetonicos, gridBagConstraints1);

        labelFecha.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelFecha.setText("Fecha");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(12, 9, 1, 0);
        getContentPane().add(labelFecha, gridBagConstraints1);

        labelComentario.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelComentario.setText("Comentario:");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(3, 8, 1, 0);
        getContentPane().add(labelComentario, gridBagConstraints1);

        labelHora.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        labelHora.setText("Hora");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(3, 9, 1, 0);
        getContentPane().add(labelHora, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 9, 0, 6);
        getContentPane().add(textAreaComentario, gridBagConstraints1);

        // getValue returns a Date, which comprobarDatos casts. Only its hour is used, and the
        // minutes in the model are ignored.
        spinnerHora.setModel(new javax.swing.SpinnerDateModel(new java.util.Date(), null, null, java.util.Calendar.MINUTE));
        spinnerHora.setToolTipText("Hora de la ingesta");
        // el formato muestra solo la hora, con los minutos fijos a 00
        javax.swing.JFormattedTextField tf = ((javax.swing.JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        javax.swing.text.DefaultFormatterFactory factory =  (javax.swing.text.DefaultFormatterFactory)tf.getFormatterFactory();
        javax.swing.text.DateFormatter formatter = (javax.swing.text.DateFormatter)factory.getDefaultFormatter();
        // "00" is literal text, so any minute shows as 00. "hh" with "a" is a 12-hour clock, and
        // getHours still yields 0–23. For example, 3 PM gives 15.
        formatter.setFormat(new java.text.SimpleDateFormat("hh:00 a"));
        spinnerHora.setMinimumSize(new java.awt.Dimension(70, 20));
        spinnerHora.setOpaque(false);
        spinnerHora.setPreferredSize(new java.awt.Dimension(70, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.ipadx = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(3, 50, 1, 8);
        getContentPane().add(spinnerHora, gridBagConstraints1);

        buttonCancelar.setBackground(new java.awt.Color(255, 255, 255));
        buttonCancelar.setFont(new java.awt.Font("Trebuchet MS", 1, 14));
        buttonCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png")));
        buttonCancelar.setText("Cerrar");
        buttonCancelar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonCancelar.setMaximumSize(new java.awt.Dimension(90, 24));
        buttonCancelar.setMinimumSize(new java.awt.Dimension(90, 24));
        buttonCancelar.setPreferredSize(new java.awt.Dimension(90, 24));
        buttonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(7, 12, 8, 8);
        getContentPane().add(buttonCancelar, gridBagConstraints1);

        buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
        buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14));
        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png")));
        buttonAceptar.setText("Aceptar");
        buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonAceptar.setContentAreaFilled(false);
        buttonAceptar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonAceptar.setMaximumSize(new java.awt.Dimension(90, 24));
        buttonAceptar.setMinimumSize(new java.awt.Dimension(90, 24));
        buttonAceptar.setPreferredSize(new java.awt.Dimension(90, 24));
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        // Both buttons sit east in the same cell. A right inset of 101 equals Cerrar's width of
        // 90, plus its inset of 8, plus a gap of 3, which puts Aceptar just left of Cerrar.
        gridBagConstraints1.insets = new java.awt.Insets(7, 0, 8, 101);
        getContentPane().add(buttonAceptar, gridBagConstraints1);

        labelUnidades.setText("(mmol/L) ");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // This shares a cell with the value spinner. An inset of 107 puts the units text to the
        // right of the spinner, which starts at 50.
        gridBagConstraints1.insets = new java.awt.Insets(3, 107, 0, 0);
        getContentPane().add(labelUnidades, gridBagConstraints1);

        labelPregunta.setBackground(new java.awt.Color(0, 153, 255));
        labelPregunta.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelPregunta.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta.setText("Medida de cuerpos cetónicos");
        labelPregunta.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setOpaque(true);
        labelPregunta.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        getContentPane().add(labelPregunta, gridBagConstraints1);

        pack();
    }//GEN-END:initComponents

    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAceptarActionPerformed
        //guarda los cambios
        String erroresEncontrados=comprobarDatos();
        // comprobarDatos both validates the form and writes into the model. The model is therefore
        // already filled when insertion is attempted.
        if(erroresEncontrados==null){//si ningún dato es erróneo
            // saved becomes true only when the insertion reports success. On failure the dialog
            // stays open for another attempt.
            if(controlador.insertarAnalisis()){//se guarda de forma permanente
                saved=true;
                dispose();
            }else//se produce un error al guardar el análisis
                JOptionPane.showMessageDialog(this,
                "Error al guardar la nueva comida, por favor, vuelva a intentarlo",
                "Atención, error al guardar",JOptionPane.WARNING_MESSAGE);
        }else//se han encontrado datos erróneos en el formulario
            JOptionPane.showMessageDialog(this,
                "Por favor, revise los datos introducidos \n"+erroresEncontrados,
                "Atención, datos erróneos",JOptionPane.WARNING_MESSAGE);
    }//GEN-LAST:event_buttonAceptarActionPerformed

    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelarActionPerformed
        //cancela los cambios
        if(!saved){//se preguntan si se quiere cerrar sin guardar
            int option=JOptionPane.showConfirmDialog(this, "No se han guardado los cambios, ¿Seguro que desea cerrar sin guardar?", "¡Atención, cambios no guardados!", JOptionPane.OK_CANCEL_OPTION);
            if(option==JOptionPane.OK_OPTION){
                // This keeps getCuerpoCetonico returning null after the user confirms closing.
                saved=false;
                dispose();
            }
        }else
            dispose();
    }//GEN-LAST:event_buttonCancelarActionPerformed

    /**
     * Recoge todos los valores de los elementos de la interfaz para comprobar si corresponden y 
     * son válidos, en caso de ser erróneos se encarga de devolver una cadena indicando qué es lo erróneo
     * @return un String con los errores presentados en el formulario o null
     */
    private String comprobarDatos(){
        // getDate is null when the field is blank or cannot be parsed as a date.
        if(dateChooserFechaToma.getDate()!=null){
            Date fechaToma=dateChooserFechaToma.getDate();
            // The analysis type is set before the value is checked. An error return still leaves
            // this change in the model.
            controlador.getModelo().setTipoAnalisis("Cuerpos Cetonicos");
            // The date from the chooser takes the spinner's hour. For example, a chosen day plus 3
            // PM becomes that day at 15:00.
            fechaToma.setHours(((Date)spinnerHora.getValue()).getHours());
            fechaToma.setMinutes(0); //La hora se muestra con los minutos a 00
            ResultadoTest res=new ResultadoTest();
            res.setFecha(fechaToma);
            res.setTipoFecha("Collection start date");
            res.setUnidadesObtenido("mmol/l");
            res.setValorNormal("");
            res.setTipoTest("Cuerpos Cetonicos");
            // Zero is the spinner's initial value, so an untouched spinner is reported as blank.
            // Negative values fail here too.
            if((Double)spinnerCuerposCetonicos.getValue()>0.0)
                res.setValorObtenido(""+(Double)spinnerCuerposCetonicos.getValue());
            else
                return "\tValor de cuerpos cetónicos erróneo o en blanco. \n";
            // The comment text is stored as typed, and an empty area gives an empty string.
            res.setObservaciones(textAreaComentario.getText());
            // Clearing before insertion means a retry after an error replaces the previous result
            // instead of adding a second one. This keeps index 0 the only entry.
            controlador.getModelo().getResultadosTest().clear(); //Al volver a intentarlo no se repite
            controlador.getModelo().insertNewResultTest(res);
        }else{
            return "\tFecha errónea o en blanco. \n";
        }
        // null tells buttonAceptarActionPerformed that the form is valid.
        return null;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonCancelar;
    private com.toedter.calendar.JDateChooser dateChooserFechaToma;
    private javax.swing.JLabel labelComentario;
    private javax.swing.JLabel labelFecha;
    private javax.swing.JLabel labelHora;
    private javax.swing.JLabel labelPregunta;
    private javax.swing.JLabel labelUnidades;
    private javax.swing.JLabel labelValor;
    private javax.swing.JSpinner spinnerCuerposCetonicos;
    private javax.swing.JSpinner spinnerHora;
    private java.awt.TextArea textAreaComentario;
    // End of variables declaration//GEN-END:variables

    public void updateView() {
        // This reloads every field from the model and needs the same non-empty, numeric first
        // result as the view constructor.
        rellenarValores();
    }
    
}
