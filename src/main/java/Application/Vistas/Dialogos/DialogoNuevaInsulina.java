/*
 * A modal Swing dialog for entering one or more insulin doses for a patient and saving them
 * together as a single Analisis of type "Insulina". Each press of Insertar runs comprobarDatos,
 * which checks the date, spinner time, type and quantity and, if they are valid, appends a row to
 * tablaInsulinas. The table stays sorted by a hidden epoch-millisecond column. Aceptar rebuilds
 * the controller's Analisis from the table rows as ResultadoTest objects and asks
 * ControladorAnalisisView to store them. The saved flag is set only when that call succeeds, and
 * it decides what getInsulinas returns and whether Cancelar asks for confirmation.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorAnalisisView;
import Application.Herramientas.CellRenderJButton;
import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.AnalisisView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Acts as the AnalisisView for a ControladorAnalisisView built in the constructor. Rows added or
 * edited in the table stay local to the JTable until Aceptar copies them into the controller's
 * model.
 */
public class DialogoNuevaInsulina extends javax.swing.JDialog implements AnalisisView {

    /**
     * Holds the Analisis being built for this patient. It is created once per dialog, and its
     * result list is cleared and refilled on every Aceptar.
     */
    ControladorAnalisisView controlador;
    /**
     * True if the inserted data has been saved successfully, or false
     * otherwise.
     */
    boolean saved;

    private DialogoNuevaInsulina(Frame parent, boolean modal, String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        //Ajustamos el spinner para que tenga el formato correcto
        //Cogemos el editor del spinner como JSpinner.DefaultEditor y su JFormattedTextfield
        JFormattedTextField tf = ((JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        //obtenemos el formateador que tiene que ser un DateFormatter para asignarle el nuevo formato mediante un String
        DefaultFormatterFactory factory = (DefaultFormatterFactory) tf.getFormatterFactory();
        // These casts rely on the spinner holding a SpinnerDateModel, whose DefaultEditor uses a
        // DefaultFormatterFactory with a DateFormatter. With another model this line throws
        // ClassCastException. The "HH:mm" pattern set here replaces the "hh:00 a" pattern set in
        // initComponents, because this runs afterwards. The spinner therefore shows 24-hour time
        // with real minutes, such as 14:30.
        DateFormatter formatter = (DateFormatter) factory.getDefaultFormatter();
        // Define como queremos que cmoa las fechas
        formatter.setFormat(new SimpleDateFormat("HH:mm"));
        //Comportamiento de las tablas
        tablaInsulinas.getColumnModel().getColumn(0).setMaxWidth(0);//Acaba ocultando la columna de dentro de la tabla, pero personalmente me interesa más para ordenar que por otra cosa
        // Column 0 holds the raw timestamp. Setting its max, min and preferred widths to zero
        // hides it while keeping it in the column model, so view index 0 is still the timestamp
        // that extraerInsulinasTabla reads.
        tablaInsulinas.getColumnModel().getColumn(0).setMinWidth(0);
        tablaInsulinas.getColumnModel().getColumn(0).setPreferredWidth(0);
        // The sorter is created for the model installed in initComponents. It would need
        // recreating if setModel were called again.
        tablaInsulinas.setAutoCreateRowSorter(true);
        // The first toggle sorts ascending. Column 0's class is Long, so rows are ordered by time
        // rather than by the "dd-MM-yyyy HH:mm" text. Lexically, "02-01-..." would come before
        // "10-12-...".
        tablaInsulinas.getRowSorter().toggleSortOrder(0);
        //"Eliminar entrada" borra la fila pulsada
        tablaInsulinas.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // The result is used as a model index, not a view index. This matters because
                // sorting means the two can differ.
                int filaModelo = CellRenderJButton.filaDelBotonPulsado(tablaInsulinas, evt);
                // Only a non-negative index leads to a deletion. A negative result leaves the
                // table untouched.
                if (filaModelo >= 0) {
                    ((DefaultTableModel) tablaInsulinas.getModel()).removeRow(filaModelo);
                }
            }
        });
        // The fresh Analisis starts with no results. Its type is set to "Insulina" before any rows
        // are copied in.
        controlador = new ControladorAnalisisView(idPacienteOwner, new Analisis());
        controlador.getModelo().setTipoAnalisis("Insulina");
        saved = false;
        this.getContentPane().setBackground(Color.white);
        CommonTools.centrarVentana(this);
    }

    /**
     * Builds the dialog with no parent frame and returns getInsulinas(). That is the model when
     * saved is true, and null otherwise.
     */
    public static Analisis showDialogNuevasInsulinas(String idPacienteOwner) {
        DialogoNuevaInsulina dialog = new DialogoNuevaInsulina(null, true, idPacienteOwner);
        return dialog.getInsulinas();
    }

    /**
     * Devuelve un objeto con las insulinas que se han insertado.
     *
     * @return El objeto Analisis con las insulinas introducidas, devuelve null
     * si no se guardaron los datos.
     */
    private Analisis getInsulinas() {
        // saved becomes true only after insertarAnalisisVariosResultados succeeds, so a caller
        // never receives an unsaved model.
        if (saved) {
            return controlador.getModelo();
        }
        return null;
    }

    /**
     * Metodo comprobar correcion de datos del formulario, y si es correcto lo
     * guarda en la tabla de insulinas.
     *
     * @return Null si se guarda correctamente, un String con el mensaje en caso
     * de error.
     */
    private String comprobarDatos() {
        // Validation runs in a fixed order, and the first failure returns its message: missing
        // date, then a future instant, then an empty quantity, then an unparsable quantity. Only a
        // fully valid entry adds a row, so this method changes the table as well as checking it.
        Date fechaToma;
        if (dateChooserFechaInsulina.getDate() != null) {
            fechaToma = dateChooserFechaInsulina.getDate();
            // Only the hour and minute of the spinner value are used, not its date part. They are
            // written into the chooser's date through the deprecated Date setters, which use the
            // default time zone. For example, a chosen day with the spinner at 14:30 gives that
            // day at 14:30.
            int horaSpinner = ((Date) spinnerHora.getValue()).getHours();
            int minutosSpinner = ((Date) spinnerHora.getValue()).getMinutes();
            fechaToma.setHours(horaSpinner);
            fechaToma.setMinutes(minutosSpinner);

            // The check compares against the current instant. A dose later today is rejected even
            // though its day is today.
            if (fechaToma.after(new Date())) {//Falta añadir que la fecha de la toma de glucemia no sea muy antigua
                return "	Fecha errónea, no puede ser una fecha futura.\n";
            } else {
                // A blank string fails here. Text that is only spaces passes this check but then
                // fails parseDouble below, which returns the same message.
                if (textFieldValorMedido.getText().isEmpty()) {
                    return "	Valor de la toma erróneo o en blanco. \n";
                } else {//Tenemos que insertar en la tabla la fech, el valor introducido y el icono de eliminar entrada
                    double cantidad;
                    try {
                        // Double.parseDouble expects a dot as the decimal separator. "2.5" gives
                        // 2.5, while "2,5" throws and returns the error message.
                        cantidad = Double.parseDouble(textFieldValorMedido.getText());
                    } catch (NumberFormatException e) {
                        return "\tValor de la toma erróneo o en blanco. \n";
                    }
                    // The row layout is {millis as Long, display text, type, quantity as Double,
                    // delete button}. This matches the five column classes declared in
                    // initComponents. A dose at 14:30 shows as "dd-MM-yyyy 14:30" with the day
                    // filled in.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    String tipo = (String) ComboBoxInsulina.getSelectedItem();
                    //TODO Añadir tipo de comida y otros
                    ImageIcon icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/delete 16x16.png"));
                    // The JButton is stored as a cell value in column 4 and drawn by
                    // CellRenderJButton. Each row gets its own button instance.
                    JButton boton = new JButton("Eliminar entrada", icon);
                    boton.setFont(new Font("Tahoma", Font.PLAIN, 8));
                    ((DefaultTableModel) tablaInsulinas.getModel()).addRow(new Object[]{fechaToma.getTime(), sdf.format(fechaToma), tipo,
                        cantidad, boton});
                    // null means success. buttonInsertarActionPerformed treats any non-null value
                    // as text to show.
                    return null;
                }
            }
        } else {
            return "	Fecha errónea o en blanco. \n";
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelInsulina = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        dateChooserFechaInsulina = new com.toedter.calendar.JDateChooser();
        labelHora = new javax.swing.JLabel();
        spinnerHora = new javax.swing.JSpinner();
        labelTipoInsulina = new javax.swing.JLabel();
        ComboBoxInsulina = new javax.swing.JComboBox<>();
        labelValor = new javax.swing.JLabel();
        textFieldValorMedido = new javax.swing.JTextField();
        buttonInsertar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaInsulinas = new javax.swing.JTable();
        panelInferior = new javax.swing.JPanel();
        buttonAceptar = new javax.swing.JButton();
        buttonCancelar = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();

        // Closing with the window's close control disposes the dialog directly, without the
        // confirmation that buttonCancelarActionPerformed shows, and leaves saved as it was.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Insertar nueva insulina");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(731, 323));
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        panelInsulina.setLayout(new javax.swing.BoxLayout(panelInsulina, javax.swing.BoxLayout.LINE_AXIS));

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel1.setText("Fecha de la inyección:");
        panelInsulina.add(jLabel1);

        dateChooserFechaInsulina.setMinimumSize(new java.awt.Dimension(150, 20));
        panelInsulina.add(dateChooserFechaInsulina);

        labelHora.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelHora.setText("Hora");
        panelInsulina.add(labelHora);

        // The spinner starts at the current time, has no lower or upper bound, and steps by one
        // minute.
        spinnerHora.setModel(new javax.swing.SpinnerDateModel(new Date(), null, null, java.util.Calendar.MINUTE));
        spinnerHora.setMaximumSize(new java.awt.Dimension(65, 20));
        spinnerHora.setMinimumSize(new java.awt.Dimension(65, 20));
        spinnerHora.setPreferredSize(new java.awt.Dimension(65, 20));
        //Ajustamos el spinner para que tenga el formato correcto
        //Cogemos el editor del spinner como JSpinner.DefaultEditor y su JFormattedTextfield
        JFormattedTextField tf = ((JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        //obtenemos el formateador que tiene que ser un DateFormatter para asignarle el nuevo formato mediante un String
        DefaultFormatterFactory factory = (DefaultFormatterFactory) tf.getFormatterFactory();
        DateFormatter formatter = (DateFormatter) factory.getDefaultFormatter();
        // Define como queremos que cmoa las fechas
        formatter.setFormat( new SimpleDateFormat("hh:00 a"));
        // The "hh:00 a" pattern set just above is replaced by "HH:mm" in the constructor.
        panelInsulina.add(spinnerHora);

        labelTipoInsulina.setText("Tipo:");
        panelInsulina.add(labelTipoInsulina);

        // The chosen string goes into the Tipo column. It later becomes the suffix of the
        // ResultadoTest type, so "INTERMEDIA" gives "Insulina INTERMEDIA".
        ComboBoxInsulina.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACCIÓN RAPIDA", "ACCION BREVE", "INTERMEDIA", "ACCION PROLONGADA", "PREMEZCLA", "INHALADA" }));
        panelInsulina.add(ComboBoxInsulina);

        labelValor.setText("Cantidad:");
        panelInsulina.add(labelValor);

        textFieldValorMedido.setMinimumSize(new java.awt.Dimension(50, 20));
        textFieldValorMedido.setPreferredSize(new java.awt.Dimension(50, 20));
        panelInsulina.add(textFieldValorMedido);

        buttonInsertar.setBackground(new java.awt.Color(255, 255, 255));
        buttonInsertar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonInsertar.setForeground(new java.awt.Color(0, 102, 255));
        buttonInsertar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonInsertar.setText("Insertar");
        buttonInsertar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonInsertar.setContentAreaFilled(false);
        buttonInsertar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonInsertar.setFocusPainted(false);
        buttonInsertar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonInsertar.setMaximumSize(new java.awt.Dimension(83, 22));
        buttonInsertar.setMinimumSize(new java.awt.Dimension(83, 22));
        buttonInsertar.setPreferredSize(new java.awt.Dimension(83, 22));
        buttonInsertar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInsertarActionPerformed(evt);
            }
        });
        panelInsulina.add(buttonInsertar);

        // The grid rows are: title at gridy 0, inputs at gridy 1, table at gridy 2, and buttons at
        // gridy 3.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 9, 2);
        getContentPane().add(panelInsulina, gridBagConstraints);

        jScrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(695, 250));
        jScrollPane1.setOpaque(false);

        tablaInsulinas.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ValorFecha", "Fecha", "Tipo", "Cantidad", "Eliminar"
            }
        ) {
            // The index of each entry must match the column order and the cell values that
            // comprobarDatos adds. The Long and Double classes let the sorter and the editors
            // treat those columns as numbers.
            Class[] types = new Class [] {
                java.lang.Long.class, java.lang.String.class, java.lang.String.class, java.lang.Double.class, java.lang.Object.class
            };
            // Only Tipo and Cantidad can be edited after insertion. extraerInsulinasTabla reads
            // whatever those edited cells hold.
            boolean[] canEdit = new boolean [] {
                false, false, true, true, false
            };

            // columnIndex must be between 0 and 4. Any other index throws
            // ArrayIndexOutOfBoundsException.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tablaInsulinas.setFillsViewportHeight(true);
        // Column reordering is disabled, so view column indices always equal model indices.
        // extraerInsulinasTabla depends on this when it reads columns 0, 2 and 3 through the
        // JTable.
        tablaInsulinas.getTableHeader().setReorderingAllowed(false);
        // The renderer is registered for Object.class. This covers the button column and any
        // column whose class has no closer registered renderer.
        tablaInsulinas.setDefaultRenderer(Object.class, new CellRenderJButton());
        jScrollPane1.setViewportView(tablaInsulinas);
        tablaInsulinas.getColumnModel().getColumn(0).setResizable(false);
        tablaInsulinas.getColumnModel().getColumn(1).setResizable(false);
        tablaInsulinas.getColumnModel().getColumn(2).setResizable(false);
        tablaInsulinas.getColumnModel().getColumn(3).setResizable(false);
        tablaInsulinas.getColumnModel().getColumn(4).setResizable(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // This component is the only one with weights, so the table absorbs all extra space in the
        // dialog.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jScrollPane1, gridBagConstraints);

        panelInferior.setLayout(new javax.swing.BoxLayout(panelInferior, javax.swing.BoxLayout.LINE_AXIS));

        buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
        buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonAceptar.setForeground(new java.awt.Color(0, 102, 255));
        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAceptar.setText("Aceptar");
        buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonAceptar.setContentAreaFilled(false);
        buttonAceptar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonAceptar.setFocusPainted(false);
        buttonAceptar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        panelInferior.add(buttonAceptar);

        buttonCancelar.setBackground(new java.awt.Color(255, 255, 255));
        buttonCancelar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonCancelar.setForeground(new java.awt.Color(0, 102, 255));
        buttonCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        buttonCancelar.setText("Cancelar");
        buttonCancelar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonCancelar.setFocusPainted(false);
        buttonCancelar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });
        panelInferior.add(buttonCancelar);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 6, 9);
        getContentPane().add(panelInferior, gridBagConstraints);

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Insertar nueva insulina");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 7, 0);
        getContentPane().add(labelTitulo, gridBagConstraints);

        // pack sizes the dialog from the preferred sizes above, never smaller than the 731x323
        // minimum set earlier.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The table is copied into the model before the save call. If the save fails, the dialog stays
     * open with its rows intact, so the user can correct them and press Aceptar again.
     */
    private void buttonAceptarActionPerformed(ActionEvent evt) {
        extraerInsulinasTabla();
        // A true result is the only path that sets saved to true.
        if (controlador.insertarAnalisisVariosResultados()) {
            saved = true;
            this.dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Hubo un error al guardar los datos, por favor verifique la información y vuelva a intentarlo");
        }
    }

    /**
     * Guarda todas las insulinas de la tabla como objetos ResultadoTest en
     * controlador.getModelo() para posteriormente ser insertadas en la BD.
     */
    private void extraerInsulinasTabla() {
        // Clearing first stops a retry after a failed save from appending the same doses a second
        // time.
        controlador.getModelo().getResultadosTest().clear(); //Al volver a intentarlo no se repiten
        // Rows are read in view order, which is sorted by time. Each row becomes one
        // ResultadoTest.
        for (int i = 0; i < tablaInsulinas.getRowCount(); i++) {
            // The hidden Long in column 0 restores the exact instant. The text in column 1 does
            // not need to be parsed back.
            Date fechaInsulina = new Date((Long) tablaInsulinas.getValueAt(i, 0));
            // The cast holds because column 3 is declared Double, so edits through the table's
            // editor stay Double.
            Double valor = (Double) tablaInsulinas.getValueAt(i, 3);
            ResultadoTest res = new ResultadoTest();
            res.setFecha(fechaInsulina);
            res.setTipoFecha("Collection start date");
            String tipo = (String) tablaInsulinas.getValueAt(i, 2);
            // For example, a row whose type is "ACCION BREVE" gives "Insulina ACCION BREVE".
            res.setTipoTest("Insulina " + tipo);
            res.setUnidadesObtenido("u/ml");
            res.setValorNormal("");
            // String concatenation formats the Double, so 3 is stored as "3.0" and 2.5 as "2.5".
            res.setValorObtenido("" + valor);
            controlador.getModelo().insertNewResultTest(res);
        }
    }

    /**
     * The dialog only shows a warning here. On success, comprobarDatos has already added the row,
     * and the input fields keep their values for the next entry.
     */
    private void buttonInsertarActionPerformed(java.awt.event.ActionEvent evt) {
        String erroresEncontrados = comprobarDatos();
        if (erroresEncontrados != null) {
            JOptionPane.showMessageDialog(this, "Por favor, revise los datos introducidos \n" + erroresEncontrados, "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
        }

    }

    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // While nothing has been saved, closing asks for confirmation. Choosing Cancel keeps the
        // dialog and its rows.
        if (!saved) {
            int option = JOptionPane.showConfirmDialog(this, "No se han guardado los cambios, ¿Seguro que desea cerrar sin guardar?", "¡Atención, cambios no guardados!", JOptionPane.OK_CANCEL_OPTION);
            if (option == JOptionPane.OK_OPTION) {
                saved = false;
                this.dispose();
            }
        } else {
            this.dispose();
        }
    }

    /**
     * This is required by AnalisisView. The dialog shows only its own table, so there is nothing
     * to refresh.
     */
    @Override
    public void updateView() {
        //Este diálogo no necesita actualizar la vista.
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox ComboBoxInsulina;
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonCancelar;
    private javax.swing.JButton buttonInsertar;
    /**
     * Supplies the day of each dose. The hour and minute come from spinnerHora.
     */
    private com.toedter.calendar.JDateChooser dateChooserFechaInsulina;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelHora;
    private javax.swing.JLabel labelTipoInsulina;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JLabel labelValor;
    private javax.swing.JPanel panelInsulina;
    private javax.swing.JPanel panelInferior;
    /**
     * Only the hour and minute of its Date value are used.
     */
    private javax.swing.JSpinner spinnerHora;
    /**
     * Holds the entered doses until Aceptar. Its five columns and their order are fixed by the
     * model set in initComponents.
     */
    private javax.swing.JTable tablaInsulinas;
    private javax.swing.JTextField textFieldValorMedido;
    // End of variables declaration//GEN-END:variables
}
