package Application.Vistas.Dialogos;

import Application.Controladores.ControladorAnalisisView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.AnalisisView;

import java.awt.Color;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * DialogoDetallesAnalitica.java. Clase que sirve como diálogo modal para mostrar
 * los detalles de una analítica de paciente, y permitir introducir los datos de
 * la misma a un paciente.
 *
 */
public class DialogoDetallesAnalitica extends javax.swing.JDialog implements AnalisisView{

    /**
     * El controlador para los análisis
     */
    ControladorAnalisisView controlador;
    /**
     * Indica si el análisis ha sido guardado correctamente
     */
    boolean saved;
    /**
     * Botón que cierra la ventana
     */
    private javax.swing.JButton BotonCerrar;
    /**
     * Botón que guarda los datos en el análisis
     */
    private javax.swing.JButton botonGuardar;
    /**
     * Calendario que recoge la fecha de la analítica
     */
    private com.toedter.calendar.JDateChooser dateChooserFechaAnalitica;
    /**
     * Etiqueta informativa
     */
    private javax.swing.JLabel jLabel1;
    /**
     * Scroll pane necesario para desplazar la tabla de resultados
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Etiqueta con el título "analítica"
     */
    private javax.swing.JLabel labelPregunta;
    /**
     * Tabla donde se muestran los resultados en la analítica
     */
    private javax.swing.JTable tablaResultados;

    /**
     * Constructor del diálogo para mostrar los datos de una analítica de paciente
     * @param parent el Frame padre
     * @param modal el modal
     * @param analitica la analítica a mostrar
     * @param idPacienteOwner el id del paciente propietario de la analítica
     */
    private DialogoDetallesAnalitica(java.awt.Frame parent, boolean modal, Analisis analitica, String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        // The controller must exist before cargarDatos, which reads the analysis through it, and
        // initComponents must already have built the table and calendar.
        this.controlador =new ControladorAnalisisView(idPacienteOwner, analitica);
        cargarDatos();
        getContentPane().setBackground(Color.white);
        // A detail view starts as saved, so Cerrar closes without asking and getAnalitica would
        // return the shown analysis.
        this.saved=true;
        this.botonGuardar.setVisible(false);
        // Disabling the table and the calendar button makes this view read-only; the Guardar
        // button is hidden too.
        this.tablaResultados.setEnabled(false);
        this.dateChooserFechaAnalitica.getCalendarButton().setEnabled(false);
        CommonTools.centrarVentana(this);
    }
    /**
     * Constructor del diálogo para permitir crear una nueva analítica de paciente
     * @param parent el Frame padre
     * @param modal el modal
     * @param idPacienteOwner el id del paciente a asignar la analítica
     */
    private DialogoDetallesAnalitica(java.awt.Frame parent, boolean modal, String idPacienteOwner) {
        super(parent, modal);
        initComponents();
        getContentPane().setBackground(Color.white);
        /*Se crea un análisis vacío*/
        Analisis nuevaAnalitica = new Analisis();
        nuevaAnalitica.setTipoAnalisis("Analitica");
        this.controlador =new ControladorAnalisisView(idPacienteOwner,nuevaAnalitica);
        // A new analysis starts unsaved, so Cerrar asks for confirmation and getAnalitica returns
        // null until a save succeeds.
        saved=false;
        rellenarDatosCompleto();
        CommonTools.centrarVentana(this);

    }
    /**
     * Método que crea un diálogo que permite crear una nueva analítica para un
     * paciente, y devuelve esta analítica
     * @param idPacienteOwner el identificador del paciente
     * @return la analítica introducida, o {@code null} si no se ha guardado
     */
    public static Analisis showDialogCrearNuevaAnalitica(String idPacienteOwner){
        DialogoDetallesAnalitica dialog = new DialogoDetallesAnalitica(null, true,idPacienteOwner);
        // The result is read as soon as the constructor returns, so it reflects the user's choice
        // only if the modal dialog has already blocked there until it was closed.
        return dialog.getAnalitica();
    }
    /**
     * Método que muestra un diálogo con los detalles de una analítica
     * @param idPacienteOwner el id del paciente propietario
     * @param analitica el análsis a mostrar sus detalles
     */
    public static void showDialogDetallesAnalitica(String idPacienteOwner, Analisis analitica){
      new DialogoDetallesAnalitica(null, true,analitica,idPacienteOwner);
    }

    /**
     * Método que rellena la table con todos los test posibles, se usa cuando se
     * crea una nueva analítica para un paciente
     */
    private void rellenarDatosCompleto(){
      /*preparar la tabla*/
      DefaultTableModel model = (DefaultTableModel)this.tablaResultados.getModel();
      Object[][] dataVector = {
        {"HbA1c",null,"%","< 6%"},
        {"Glucemia",null,"mg/dl","< 100 mg/dl"},
        {"Colesterol",null,"mg/dl","< 200 mg/dl"},
        {"Colesterol LDL",null,"mg/dl","< 160 mg/dl"},
        {"Colesterol HDL",null,"mg/dl"," [35 - 60] mg/dl"},
        {"Triglicéridos",null,"mg/dl","< 200 mg/dl"},
        {"TSH",null,"uU/ml","?? uU/ml"},
        {"T4",null,"ng/dl","?? ng/dl"},
        {"Creatinina",null,"mg/dl"," ?? mg/dl"},
        {"Hemoglobina",null,"g/dl"," ?? g/dl"},
        {"VCM",null,"fL"," ?? fL"}};

      // Only rows and headers are replaced; the model keeps the overridden column types and
      // editability from initComponents, so "Valor" still accepts only numbers.
      model.setDataVector(dataVector, new String[]{"Parámetros", "Valor", "Unidades", "Valor normal"});
    }
    /**
     * Método que carga los datos de la analítica en la tabla y el calendario
     */
    private void cargarDatos(){
        // Assumes the analysis has at least one result; the date shown is taken from the first
        // result only, as all results saved here share one date.
        dateChooserFechaAnalitica.setDate(controlador.getModelo().getResultadosTest().get(0). getFecha());
        DefaultTableModel model = (DefaultTableModel)this.tablaResultados.getModel();
        for(ResultadoTest res: controlador.getModelo().getResultadosTest())
        {
            Object[] data={
                res.getTipoTest(),
                Double.parseDouble(res.getValorObtenido()),
                res.getUnidadesObtenido(),
                res.getValorNormal()
            };
            model.addRow(data);
        }
    }

    /**
     * Método que actualiza la vista volviendo a rellenar los datos de la tabla
     */
    @Override
    public void updateView() {
        // Refilling replaces every row with the blank template, so any values already typed are
        // discarded.
        rellenarDatosCompleto();
    }
    /**
     * Método que comprueba que los datos introducidos en la vista son correctos
     * @return una cadena indicando los errores que se han encontrado, si la cadena
     * es vacía, entonces no habrá errores
     */
    private String comprobarDatos(){
        String errores="";
        // When the date is missing, the results in the model are left as they were and only the
        // date error is reported.
        if(dateChooserFechaAnalitica.getDate()!=null)
        {
            Date fechaAnalitica = this.dateChooserFechaAnalitica.getDate();
            controlador.getModelo().setTipoAnalisis("Analitica");
            int resultIntroducidos=0;
            // This method changes the model and doesn't only check it. Results are cleared before
            // being rebuilt so a second save attempt after an error does not add the same tests
            // twice.
            controlador.getModelo().getResultadosTest().clear(); //Al volver a intentarlo no se repiten
            for(int i = 0; i < this.tablaResultados.getRowCount(); i++){
                // A null value marks a test the user left blank; only rows with a value become
                // results.
                if(this.tablaResultados.getValueAt(i, 1)!=null){
                    ResultadoTest res = new ResultadoTest();
                    res.setFecha(fechaAnalitica);
                    res.setTipoFecha("Collection start date");
                    res.setTipoTest((String) this.tablaResultados.getValueAt(i, 0));
                    res.setUnidadesObtenido((String) this.tablaResultados.getValueAt(i, 2));
                    res.setValorNormal((String) this.tablaResultados.getValueAt(i, 3));
                    // Concatenating turns the cell's Double into its Java text form, so 5.7 is
                    // stored as "5.7" and an entry of 100 as "100.0"; cargarDatos parses this form
                    // back.
                    res.setValorObtenido(""+((Double)this.tablaResultados.getValueAt(i, 1)));
                    controlador.getModelo().insertNewResultTest(res);
                    resultIntroducidos++;
                }
            }
            // Each error is a tab-indented line; an empty string means no errors, which
            // botonGuardarActionPerformed checks with isEmpty.
            if(resultIntroducidos==0)
                errores+="\tNo se ha introducido ningún valor\n";

        }
        else errores+="\tFecha errónea o en blanco. \n";
        return errores;
    }
    /**
     * Método que devuelve la analítica si ha sido guardada correctamente,
     * @return La analítica si ha sido guardada correctamente, de lo contrario
     * {@code null}
     */
    private Analisis getAnalitica(){
        // Returns the analysis only after a successful save, or in the detail view, which starts
        // as saved.
        if(saved)
            return controlador.getModelo();
        else
            return null;
    }

    private void initComponents() {

        dateChooserFechaAnalitica = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaResultados = new javax.swing.JTable();
        BotonCerrar = new javax.swing.JButton();
        botonGuardar = new javax.swing.JButton();
        labelPregunta = new javax.swing.JLabel();

        // Closing from the title bar disposes without the confirmation that the Cerrar button asks
        // for, and leaves saved unchanged; for a new analysis that means null is returned.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Analitica de paciente");
        // Keeps the modal dialog above other windows while it blocks.
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Shares grid row 1 with the label; the 110 left inset places the calendar to the right of
        // the label text instead of over it.
        gridBagConstraints.insets = new java.awt.Insets(11, 110, 0, 0);
        getContentPane().add(dateChooserFechaAnalitica, gridBagConstraints);

        jLabel1.setText("Fecha de analítica:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(14, 10, 0, 0);
        getContentPane().add(jLabel1, gridBagConstraints);

        tablaResultados.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parámetros", "Valor", "Unidades", "Valor normal"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.Double.class, java.lang.String.class, java.lang.String.class
            };
            // Only the name and value columns can be edited; units and the normal range stay fixed
            // to each test.
            boolean[] canEdit = new boolean [] {
                true, true, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Columns are read by fixed index (0 to 3) in comprobarDatos, so reordering is disabled.
        tablaResultados.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tablaResultados);
        tablaResultados.getColumnModel().getColumn(0).setResizable(false);
        tablaResultados.getColumnModel().getColumn(1).setResizable(false);
        tablaResultados.getColumnModel().getColumn(2).setResizable(false);
        tablaResultados.getColumnModel().getColumn(3).setResizable(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(11, 10, 0, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        BotonCerrar.setBackground(new java.awt.Color(255, 255, 255));
        BotonCerrar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        BotonCerrar.setForeground(new java.awt.Color(0, 102, 255));
        BotonCerrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        BotonCerrar.setText("Cerrar");
        BotonCerrar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        BotonCerrar.setContentAreaFilled(false);
        BotonCerrar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        BotonCerrar.setMaximumSize(new java.awt.Dimension(90, 24));
        BotonCerrar.setMinimumSize(new java.awt.Dimension(90, 24));
        BotonCerrar.setPreferredSize(new java.awt.Dimension(90, 24));
        BotonCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DialogoDetallesAnalitica.this.BotonCerrarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 11, 11);
        getContentPane().add(BotonCerrar, gridBagConstraints);

        botonGuardar.setBackground(new java.awt.Color(255, 255, 255));
        botonGuardar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        botonGuardar.setForeground(new java.awt.Color(0, 102, 255));
        botonGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        botonGuardar.setText("Guardar");
        botonGuardar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        botonGuardar.setContentAreaFilled(false);
        botonGuardar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        botonGuardar.setMaximumSize(new java.awt.Dimension(90, 24));
        botonGuardar.setMinimumSize(new java.awt.Dimension(90, 24));
        botonGuardar.setPreferredSize(new java.awt.Dimension(90, 24));
        botonGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DialogoDetallesAnalitica.this.botonGuardarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // Shares the cell with Cerrar and is anchored east as well. A right inset of 111 equals
        // Cerrar's 11 inset plus its 90 width plus a 10 pixel gap, so the two buttons do not
        // overlap.
        gridBagConstraints.insets = new java.awt.Insets(6, 177, 11, 111);
        getContentPane().add(botonGuardar, gridBagConstraints);

        labelPregunta.setBackground(new java.awt.Color(0, 153, 255));
        labelPregunta.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
        labelPregunta.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta.setText("Analítica");
        labelPregunta.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setOpaque(true);
        labelPregunta.setPreferredSize(new java.awt.Dimension(400, 40));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        getContentPane().add(labelPregunta, gridBagConstraints);

        pack();
    }

    private void botonGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String erroresEncontrados = comprobarDatos();
        if(erroresEncontrados.isEmpty())
        {
            if(controlador.insertarAnalisisVariosResultados())
            {
                // saved becomes true only after the controller reports a successful insert. On
                // failure the dialog stays open and a new attempt rebuilds the results.
                saved=true;
                dispose();
            }
            else
                JOptionPane.showMessageDialog(this, "Error al guardar la analítica, por favor, vuelva a intentarlo", "Atención, error al guardar", JOptionPane.WARNING_MESSAGE);
        }
        else
            JOptionPane.showMessageDialog(this, "Por favor, revise los datos introducidos \n"+erroresEncontrados, "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
    }

    private void BotonCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        if(!saved)
        {
            // Only unsaved state asks for confirmation; choosing cancel keeps the dialog open with
            // its data.
            int option = JOptionPane.showConfirmDialog(this, "No se han guardado los cambios, ¿Seguro que desea cerrar sin guardar?", "¡Atención, cambios no guardados!", JOptionPane.OK_CANCEL_OPTION);
            if(option==JOptionPane.OK_OPTION)
            {
                saved=false;
                dispose();
            }
        }
        else
        {
            dispose();
        }

    }

}
