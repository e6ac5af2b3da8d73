/*
 * Collects one or more glucose readings for a patient in a dialog and hands them to
 * ControladorAnalisisView as a single Analisis of type "Glucemia". Readings reach the table in two
 * ways: one at a time from the date, hour, value and notes fields, checked by comprobarDatos, or
 * in bulk from an XML file read by obtener and parserFecha. The table model and the comentarios
 * list grow and shrink together, so model row n always pairs with comentarios index n. On Aceptar
 * the rows become ResultadoTest objects and are stored through the controller. Only after that
 * store succeeds does saved become true, which is what lets getGlucemia return the model instead
 * of null.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorAnalisisView;
import Application.Herramientas.CellRenderJButton;
import Application.Herramientas.CommonTools;
import Application.Herramientas.GlucemiasXML;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.AnalisisView;
import Application.Vistas.Paneles.PanelInsulinaGlucemias;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class DialogoNuevaGlucemia extends javax.swing.JDialog implements AnalisisView{

    /**
     * Owns the Analisis being built; extraerGlucemiasTabla fills its result list and
     * buttonAceptarActionPerformed asks it to store everything.
     */
    ControladorAnalisisView controlador;
    /**
     * Set to true only when the controller reports a successful insert; getGlucemia uses it to
     * decide between the model and null.
     */
    boolean saved;
    /**
     * Notes for each table row, kept in model order rather than sorted view order: every addRow is
     * paired with an add here, and every removeRow with a remove at the same index.
     */
    ArrayList<String> comentarios = new ArrayList<String>();
    
    /**
     *  Constructor de la clase, establece todos los datos necesarios y crea las
     * estructuras internas necesarias.
     * 
     * Es privado porque no se comprueban los datos, estos deberían venir
     * ya comprobados desde la clase padre que se encarga de mostrar o no la ventana.
     * @param parent
     * @param modal
     * @param idPacienteOwner
     */
    private DialogoNuevaGlucemia(java.awt.Frame parent, boolean modal, String idPacienteOwner) {
        super(parent, modal);
        
        // Must run first, because the spinner, the table and the panels that the following steps
        // configure are only created inside initComponents.
        initComponents();
        getContentPane().setBackground(Color.white);
        
        //Asigna al spinner el modelado para que solo se muestren las horas y minutos
        JFormattedTextField tf = ((JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        // These casts rely on the spinner keeping its default editor for a SpinnerDateModel, whose
        // text field uses a DefaultFormatterFactory holding a DateFormatter.
        DefaultFormatterFactory factory = (DefaultFormatterFactory) tf.getFormatterFactory();
        DateFormatter formatter = (DateFormatter) factory.getDefaultFormatter();
        // Runs after initComponents, so this 24-hour "HH:mm" pattern replaces the "hh:00 a"
        // pattern set there and is the one the user actually sees.
        formatter.setFormat(new SimpleDateFormat("HH:mm"));
        
        //Prepara la tabla a la vista.
        //Oculta la columna ValorFecha al usuario, éste no nos importa.
        tablaGlucemias.getColumnModel().getColumn(0).setMaxWidth(0);
        // Setting the max, min and preferred widths all to zero hides the column while keeping it
        // in the model, where extraerGlucemiasTabla reads the millisecond timestamp back.
        tablaGlucemias.getColumnModel().getColumn(0).setMinWidth(0);
        tablaGlucemias.getColumnModel().getColumn(0).setPreferredWidth(0);
        
        // With the sorter in place, view row order can differ from model row order, which is why
        // removals and comment lookups work with model indices.
        tablaGlucemias.setAutoCreateRowSorter(true);
        // A single toggle sorts column 0 ascending, so rows appear in chronological order whatever
        // order they were inserted in.
        tablaGlucemias.getRowSorter().toggleSortOrder(0); //AZ
        //"Eliminar entrada" borra la fila pulsada y su comentario
        tablaGlucemias.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // A negative result means the click did not hit a delete button, and the table is
                // left unchanged.
                int filaModelo = CellRenderJButton.filaDelBotonPulsado(tablaGlucemias, evt);
                if (filaModelo >= 0) {
                    ((DefaultTableModel)tablaGlucemias.getModel()).removeRow(filaModelo);
                    // Removing the same index from comentarios keeps the notes aligned with the
                    // remaining model rows.
                    comentarios.remove(filaModelo);
                }
            }
        });
        
        /*Defino el controlador*/
        controlador = new ControladorAnalisisView(idPacienteOwner,new Analisis());
        controlador.getModelo().setTipoAnalisis("Glucemia");
        
        /* Desactiva la función "cerrar y guardar" y ya se encargará ella de activarla cuando los datos son guardados con éxito */
        saved = false;
        
        getContentPane().setBackground(Color.white); /*Sobreescribo dado que si no se cambia ponía el color de fondo grisáceo,
                                                     diferente al resto del programa*/
        
        /* Por último centramos la ventana con la función comúm 'centrarVentana' */
        CommonTools.centrarVentana(this);
    }
    
    /**
     * Obtiene una nueva glucemia.
     * 
     * Comprueba mediante el método de comprobar daots que todos los parámetros son correctos, en cuyo caso se introducen en un objeto y se devuelve al padre.
     * @return 
     */
    public static Analisis showDialogNuevaGlucemia(String idPacienteOwner){
        // The dialog is created with no parent frame; its outcome is whatever getGlucemia reports
        // for it.
        DialogoNuevaGlucemia dialog = new DialogoNuevaGlucemia(null, true,idPacienteOwner);
        return dialog.getGlucemia();
    }
    
    
    /**
     * Obtiene el análisis con las glucemias guardadas, o null si no se guardó.
     * @return 
     */
    private Analisis getGlucemia(){
        // False covers both cancelling and a failed save, so a caller cannot tell those two cases
        // apart from the null it receives.
        if (saved){
            return controlador.getModelo();
        } else {
            return null;
        }
    }
    
    /**
     * Comprueba todos los datos, devolviendo null si todos correctos y un String con una lista con todos los daots erróneos en el caso de
     * que hubiera alguno erróneo.
     * @return 
     */
    private String comprobarDatos(){
        // Checks run in a fixed order (missing date, future date, blank value, unparsable value),
        // and only the first failure is reported. A row is added only when all of them pass.
        if (dateChooserFechaGlucemia.getDate()!=null){
            Date fechaToma;
            fechaToma=dateChooserFechaGlucemia.getDate();
            //Establece la hora
            int horaSpinner = ((Date)spinnerHora.getValue()).getHours();
            int minutosSpinner = ((Date)spinnerHora.getValue()).getMinutes();
            // The date chooser supplies the day and the spinner supplies the time, so the two are
            // merged here before the future-date check. For example, today at 23:50 is rejected
            // when it is earlier than that.
            fechaToma.setHours(horaSpinner);
            fechaToma.setMinutes(minutosSpinner);

            if (fechaToma.after(new Date())) return "\tFecha errónea, no puede ser una fecha futura.\n";
            else {
                if (textFieldValorMedido.getText().isEmpty()) return "\tValor de la toma erróneo o en blanco. \n";
                else {
                    double valor;
                    try {
                        // Double.parseDouble only accepts a dot as the decimal separator, so
                        // "95.5" passes while "95,5" falls into the catch below and gets the
                        // blank-value message.
                        valor = Double.parseDouble(textFieldValorMedido.getText());
                    } catch (NumberFormatException e) {
                        return "\tValor de la toma erróneo o en blanco. \n";
                    }
                    /*Agrega a la tabla*/
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    ImageIcon icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/delete 16x16.png"));
                    JButton boton = new JButton("Eliminar entrada",icon);
                    boton.setFont(new Font("Tahoma", Font.PLAIN, 8));
                    ((DefaultTableModel)tablaGlucemias.getModel()).addRow
                            (new Object[]{fechaToma.getTime(),sdf.format(fechaToma),valor,boton});
                    // The current notes text is attached to this row only; the text area is not
                    // cleared, so the same notes carry over to the next insert unless the user
                    // edits them.
                    comentarios.add(textAreaComentarios.getText());
                    return null;
                }
            }
        } else {
            return "\tFecha errónea o en blanco. \n";
        }
    }
    
    
    
    /**
     * Crea y coloca los componentes de la ventana.
     */
    private void initComponents() {

        panelGlucemia = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        dateChooserFechaGlucemia = new com.toedter.calendar.JDateChooser();
        labelHora = new javax.swing.JLabel();
        spinnerHora = new javax.swing.JSpinner();
        labelValor = new javax.swing.JLabel();
        textFieldValorMedido = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        buttonInsertar = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        textAreaComentarios = new javax.swing.JTextArea();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaGlucemias = new javax.swing.JTable();
        buttonImportarXML = new javax.swing.JButton();
        panelInferior = new javax.swing.JPanel();
        buttonAceptar = new javax.swing.JButton();
        buttonCancelar = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();

        // Closing from the window frame disposes the dialog directly, without the confirmation
        // that the Cancelar button shows, and leaves saved untouched.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Registrar nueva glucemia");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(539, 372));
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        panelGlucemia.setOpaque(false);
        panelGlucemia.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel1.setText("Fecha de la toma:");
        panelGlucemia.add(jLabel1, new java.awt.GridBagConstraints());

        dateChooserFechaGlucemia.setMinimumSize(new java.awt.Dimension(100, 20));
        panelGlucemia.add(dateChooserFechaGlucemia, new java.awt.GridBagConstraints());

        labelHora.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        labelHora.setText("Hora");
        panelGlucemia.add(labelHora, new java.awt.GridBagConstraints());

        // Spinner starts at the current time, has no lower or upper bound, and steps one minute
        // per arrow click.
        spinnerHora.setModel(new javax.swing.SpinnerDateModel(new java.util.Date(), null, null, java.util.Calendar.MINUTE));

        //Asigna al spinner el modelado para que solo se muestren las horas y minutos
        JFormattedTextField tf = ((JSpinner.DefaultEditor) spinnerHora.getEditor()).getTextField();
        DefaultFormatterFactory factory = (DefaultFormatterFactory) tf.getFormatterFactory();
        DateFormatter formatter = (DateFormatter) factory.getDefaultFormatter();
        formatter.setFormat(new SimpleDateFormat("hh:00 a"));
        panelGlucemia.add(spinnerHora, new java.awt.GridBagConstraints());

        labelValor.setText("Valor:");
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        panelGlucemia.add(labelValor, gridBagConstraints);

        textFieldValorMedido.setMinimumSize(new java.awt.Dimension(50, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The value field and the "mg/dl" label share the cell at gridx 5. The field is anchored
        // west with a 32-pixel right inset, and the label is anchored east, so the label sits
        // inside that reserved space.
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 55;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 32);
        panelGlucemia.add(textFieldValorMedido, gridBagConstraints);

        jLabel2.setText("mg/dl");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
        panelGlucemia.add(jLabel2, gridBagConstraints);

        //Nuevo
        buttonInsertar.setBackground(new java.awt.Color(255, 255, 255));
        buttonInsertar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonInsertar.setForeground(new java.awt.Color(0, 102, 255));
        buttonInsertar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonInsertar.setText("Insertar");
        buttonInsertar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonInsertar.setContentAreaFilled(false);
        buttonInsertar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonInsertar.setMaximumSize(new java.awt.Dimension(83, 22));
        buttonInsertar.setMinimumSize(new java.awt.Dimension(83, 22));
        buttonInsertar.setPreferredSize(new java.awt.Dimension(83, 22));
        buttonInsertar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInsertarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        panelGlucemia.add(buttonInsertar, gridBagConstraints);

        jScrollPane2.setOpaque(false);

        textAreaComentarios.setColumns(20);
        textAreaComentarios.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        textAreaComentarios.setLineWrap(true);
        textAreaComentarios.setRows(3);
        textAreaComentarios.setTabSize(3);
        textAreaComentarios.setWrapStyleWord(true);
        textAreaComentarios.setBorder(javax.swing.BorderFactory.createTitledBorder("Observaciones"));
        jScrollPane2.setViewportView(textAreaComentarios);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Spanning all seven columns makes the notes area as wide as the entry row above it.
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panelGlucemia.add(jScrollPane2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 47;
        gridBagConstraints.insets = new java.awt.Insets(7, 0, 8, 0);
        getContentPane().add(panelGlucemia, gridBagConstraints);

        jScrollPane1.setMaximumSize(new java.awt.Dimension(500, 32767));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(500, 300));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(500, 300));

        tablaGlucemias.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ValorFecha", "Fecha", "Valor Obtenido", "Eliminar"
            }
        ) {
            // These types and editability flags are indexed by model column; only the value column
            // (index 2) can be edited, and the table's Double editor keeps the edited cell a
            // Double.
            Class[] types = new Class [] {
                java.lang.Long.class, java.lang.String.class, java.lang.Double.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, true, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // JTable has no default renderer for String, so column 1 falls back to this Object
        // renderer as well as column 3.
        tablaGlucemias.setDefaultRenderer(Object.class, new CellRenderJButton());
        tablaGlucemias.setFillsViewportHeight(true);
        tablaGlucemias.setMinimumSize(new java.awt.Dimension(559, 0));
        // With column reordering disabled, view column indices stay equal to model ones, which the
        // getValueAt(i, 0) and getValueAt(i, 2) calls in extraerGlucemiasTabla depend on.
        tablaGlucemias.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tablaGlucemias);
        tablaGlucemias.getColumnModel().getColumn(0).setResizable(false);
        tablaGlucemias.getColumnModel().getColumn(1).setResizable(false);
        tablaGlucemias.getColumnModel().getColumn(2).setResizable(false);
        tablaGlucemias.getColumnModel().getColumn(3).setResizable(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jScrollPane1, gridBagConstraints);

        buttonImportarXML.setBackground(new java.awt.Color(255, 255, 255));
        buttonImportarXML.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonImportarXML.setForeground(new java.awt.Color(0, 102, 255));
        buttonImportarXML.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        buttonImportarXML.setText("Importar desde XML");
        buttonImportarXML.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonImportarXML.setContentAreaFilled(false);
        buttonImportarXML.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonImportarXML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportarXMLActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The import button and panelInferior share row 3, one anchored west and the other east;
        // panelInferior's 243-pixel left inset keeps them apart.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 7, 0);
        getContentPane().add(buttonImportarXML, gridBagConstraints);

        panelInferior.setLayout(new javax.swing.BoxLayout(panelInferior, javax.swing.BoxLayout.LINE_AXIS));

        buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
        buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonAceptar.setForeground(new java.awt.Color(0, 102, 255));
        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAceptar.setText("Aceptar");
        buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonAceptar.setContentAreaFilled(false);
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
        gridBagConstraints.insets = new java.awt.Insets(5, 243, 7, 0);
        getContentPane().add(panelInferior, gridBagConstraints);

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Insertar nueva glucemia");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 7, 0);
        getContentPane().add(labelTitulo, gridBagConstraints);

        pack();
    }

    
    /**
     * Botón aceptar.
     * Simplemente comprueba los datos introducidos y, si todo es correcto,
     * guardan todas las glucemias listadas.
     * 
     * @param evt 
     */
    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Rebuilds the result list from the table each time, so values edited in the value column
        // are picked up.
        extraerGlucemiasTabla();
        
        // On failure the dialog stays open with the rows intact, so the user can correct a value
        // and press Aceptar again.
        if (controlador.insertarAnalisisVariosResultados()){
            saved = true;
            dispose();  //Se sale.
        } else  JOptionPane.showMessageDialog(this, "Hubo un error al guardar los datos, por favor verifique la información y vuelva a intentarlo");
    }
    
    private void extraerGlucemiasTabla(){
        // Without this clear, a second attempt after a failed save would append every row a second
        // time.
        controlador.getModelo().getResultadosTest().clear(); //Al volver a intentarlo no se repiten
        for(int i=0;i<tablaGlucemias.getRowCount();i++){
            // Row i is a view (sorted) index; JTable.getValueAt converts it to the model row
            // internally, so results come out in chronological order.
            Date fechaGlucemia = new Date((Long)tablaGlucemias.getValueAt(i, 0));
            Double valor = (Double)tablaGlucemias.getValueAt(i, 2);
            ResultadoTest res = new ResultadoTest();
            res.setFecha(fechaGlucemia);
            res.setTipoFecha("Collection start date");
            res.setTipoTest("Glucemia");
            res.setUnidadesObtenido("mg/dl");
            // Every reading gets the same fixed reference range and units, whatever value was
            // entered.
            res.setValorNormal("[70 - 100]");
            res.setValorObtenido(""+valor);
            //Los comentarios siguen el orden del modelo, no el de la vista ordenada
            res.setObservaciones(comentarios.get(tablaGlucemias.convertRowIndexToModel(i)));

            
            controlador.getModelo().insertNewResultTest(res);
        }    
    }

    /**
     * Botón que inserta una nueva fila con los datos introducidos.
     * Comprueba también también todos los daots usando la función comprobarDatos()
     * 
     * @param evt 
     */
    private void buttonInsertarActionPerformed(java.awt.event.ActionEvent evt) {
        String erroresEncontrados = comprobarDatos();
        // A null result means the row was already added inside comprobarDatos; otherwise only the
        // first error found is shown.
        if (erroresEncontrados!=null) JOptionPane.showMessageDialog(this, "Por favor, revise los datos introducidos \n" + erroresEncontrados, 
                                            "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Botón cancelar.
     * Si no se han guardado los cambios pide confirmación, si no simplemente cierra y libera memoria.
     * 
     * @param evt 
     */
    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Once saved is true the dialog has already been disposed by Aceptar, so in practice this
        // branch is the one that runs.
        if (!saved){
            int option;
            option = JOptionPane.showConfirmDialog(this, "No se han guardado los cambios, ¿Seguro que desea cerrar sin guardar?", 
                    "¡Atención, cambios no guardados!",
                    JOptionPane.OK_CANCEL_OPTION);
            if (option==JOptionPane.OK_OPTION){
                saved = false;
                dispose(); //Se sale.
            }
        } else dispose();    
    }

    private void buttonImportarXMLActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter(
                "Archivo XML", "xml", "XML");
            chooser.setFileFilter(filter);
           int returnVal = chooser.showOpenDialog(this);
        // Cancelling the file chooser does nothing, and the table is left as it was.
        if(returnVal == JFileChooser.APPROVE_OPTION) {
           System.out.println("You chose to open this file: " +
                chooser.getSelectedFile().getName());
           File archivo = chooser.getSelectedFile();
           String ruta = archivo.getAbsolutePath();
           
           try {
               // obtener parses the whole file before any row is added, so a parse error leaves
               // the table unchanged rather than half-filled.
               ArrayList<GlucemiasXML> glucemiasXml = obtener(ruta);
               SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
               
               for(GlucemiasXML glucemia:glucemiasXml){
                    ((DefaultTableModel)tablaGlucemias.getModel()).addRow
                                (new Object[]{glucemia.getFecha().getTimeInMillis(),
                                              sdf.format(glucemia.getFecha().getTime()),
                                              glucemia.getGlucemia().doubleValue(),
                                              null});
                    // An empty note is added for each imported row, so comentarios stays the same
                    // length as the table model.
                    comentarios.add("");
               } 
            } catch (JDOMException | RuntimeException ex) {
               JOptionPane.showMessageDialog(this,"No se han introducido los valores del fichero, es posible que algún valor sea erróneo o que el fichero no siga el modelo necesario",
                       "¡Atención, error al importar!", JOptionPane.ERROR_MESSAGE);
                Logger.getLogger(PanelInsulinaGlucemias.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(PanelInsulinaGlucemias.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this,"Error al tratar de leer el fichero", "¡Atención, error al importar!", JOptionPane.ERROR_MESSAGE);
            }
        }
}

                        
    /**
     * Reads every RECORD/ROW in the file and keeps only rows whose EVENTTYPE attribute is "1",
     * turning each one into a GlucemiasXML. An empty or non-matching file yields an empty list.
     */
    private ArrayList<GlucemiasXML> obtener(String ruta) throws JDOMException, IOException{
        SAXBuilder builder = new SAXBuilder(false);
        //No se resuelven entidades ni DTD externos del fichero
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        // The builder is non-validating, so a file that is well-formed but has another structure
        // still parses; problems only show up below, as null children or unparsable attributes.
        Document doc = builder.build(ruta);

        // obtenemos el elemento raiz del documento
        Element raiz = doc.getRootElement();
        // todos los hijos directos de raiz (RECORD)
        List records = raiz.getChildren("RECORD");
        System.out.println("Formada por:" + records.size() + " equipos");
        // recorremos la lista de records  y obtenemos informacion de cada uno

        Iterator i = records.iterator();
        ArrayList<GlucemiasXML> listGlucemias = new ArrayList<GlucemiasXML>();
        while (i.hasNext()) {
            Element e = (Element) i.next();

            // el hijo ROW de cada RECORD contiene los datos como atributos
            Element record = e.getChild("ROW");
            String DATEEVENT = record.getAttributeValue("DATEEVENT");
            // DATEEVENT is a day-count number that may use a decimal comma; for example "3,5"
            // becomes "3.5" before parsing.
            String modFecha = DATEEVENT.replace(',', '.');
            Double parseADouble = Double.parseDouble(modFecha);

            //parse del double a Calendar
            Calendar fecha = parserFecha(parseADouble);
            
            String TIMESLOT = record.getAttributeValue("TIMESLOT");
            // The date is parsed for every row before this filter, so a bad DATEEVENT fails the
            // whole import even on rows that would be skipped.
            if(record.getAttributeValue("EVENTTYPE").equals("1")){
                String KEY0 = record.getAttributeValue("KEY0");

                GlucemiasXML glucemiasXML = new GlucemiasXML();
                glucemiasXML.setFecha(fecha);
                glucemiasXML.setPeriodo(TIMESLOT);
                // KEY0 must be a whole number; a decimal such as "98.5" throws
                // NumberFormatException and aborts the import.
                glucemiasXML.setGlucemia(Integer.parseInt(KEY0));
                
            
            
                listGlucemias.add(glucemiasXML);
            }
        }
        return listGlucemias;
    }
    
    /**
     * Treats num as days counted from a fixed base day, with the fractional part as time of day.
     * For example, 1.5 becomes 1 day, then 0.5 × 24 = 12 hours with nothing left, giving the base
     * day plus one day at 12:00:00.
     */
    private static Calendar parserFecha(Double num) {
        Calendar fecha = Calendar.getInstance();
        fecha.set(1899, Calendar.DECEMBER, 30, 0, 0, 0);
        System.out.println(fecha.getTime().toString());
    	  
        // días
        double dias = Math.floor(num);
        // Each stage keeps only the fractional remainder and scales it to the next unit. For
        // example, 0.1 gives 2.4 hours, so 2 hours, then 0.4 × 60 = 24 minutes, then about 0
        // seconds.
        num = num - dias;
        num = num * 24;

        // horas
        double horas = Math.floor(num);
        num = num - horas;
        num = num * 60;

        // minutos
        double minutos = Math.floor(num);
        num = num - minutos;
        num = num * 60;

        // segundos, redondeados al mas cercano
        double segundos = Math.round(num);

        // Adding the units one by one through Calendar lets it roll over months, years and day
        // boundaries itself.
        fecha.add(Calendar.DAY_OF_MONTH, (int)dias);
        fecha.add(Calendar.HOUR, (int)horas);
        fecha.add(Calendar.MINUTE, (int)minutos);
        fecha.add(Calendar.SECOND, (int)segundos);
        return fecha;
    }
                            
                
    
    
    
    /* MODELO Y VISTA */
    public void updateView() {
    }
    
    
    /* Definiciones propias */
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JButton buttonCancelar;
    private javax.swing.JButton buttonImportarXML;
    private javax.swing.JButton buttonInsertar;
    private com.toedter.calendar.JDateChooser dateChooserFechaGlucemia;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelHora;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JLabel labelValor;
    private javax.swing.JPanel panelGlucemia;
    private javax.swing.JPanel panelInferior;
    private javax.swing.JSpinner spinnerHora;
    private javax.swing.JTable tablaGlucemias;
    private javax.swing.JTextArea textAreaComentarios;
    private javax.swing.JTextField textFieldValorMedido;
}
