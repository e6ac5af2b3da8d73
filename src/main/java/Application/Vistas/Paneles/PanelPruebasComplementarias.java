/*
 * Builds the patient screen for complementary tests: a weight, height and BMI form, a pop-up chart
 * dialog, and lists of earlier lab analyses and eye-fundus exams. The panel registers itself with
 * the controller as a view, and it reads all its data through the controller's model. The two
 * lists are rebuilt from that model on construction and whenever updateView runs. New records go
 * to the controller through insertNewAnalisis; records made in a dialog are followed by
 * updateModelo. The chart dialog keeps one ChartPanel in actual and swaps it out as the chart type
 * from the menu and the series from the radio buttons change.
 */
package Application.Vistas.Paneles;

import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Herramientas.GraficaPesoAlturaImc;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Dialogos.DialogoDetallesAnalitica;
import Application.Vistas.Dialogos.DialogoDetallesFondoOjo;
import Application.Vistas.Interfaces.PacienteView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jfree.chart.ChartPanel;

public class PanelPruebasComplementarias extends javax.swing.JPanel implements PacienteView {

    /**
     * Source of the model data and the sink for new records. It is set in the constructor before
     * either list is filled, because both fill methods read controlador.getModelo().
     */
    ControladorPacienteView controlador;
    /**
     * Chart style code passed to GraficaPesoAlturaImc. The codes follow actualizaTipo: 1 lineal, 2
     * barras, 3 lineal 3D, 4 barras 3D, 5 area. The start value 1 matches the Lineal menu item,
     * which initComponents selects.
     */
    int tipoGrafica = 1; // G.Lineal por defecto.
    /**
     * Series to draw: 1 weight, 2 height, 3 BMI. The three radio handlers set it, and its start
     * value matches the Peso radio button, which is preselected.
     */
    int tipoAmostrar = 1; // G.Peso por defecto.
    /**
     * The chart panel currently added to dialogoGraficas. It stays null until the first chart is
     * drawn. The same reference is removed when the chart is redrawn or the dialog closes, and
     * jMenuItem1 uses it when saving.
     */
    ChartPanel actual = null;
    /**
     * Identifier that controlador.addViewToModel returns when this view registers. getIdVista
     * hands it back.
     */
    int idVista;
    String textFieldPeso = "";
    String antiguaTalla = "";
    String textFieldTalla = "";
    boolean suprimirTalla = false;
    boolean eliminarTalla = false;
    /**
     * The fundus results in the same order as the rows of listaFondosDeOjo. A selected row index
     * is used directly as an index into this list.
     */
    ArrayList<ResultadoTest> fondosMostrados;
    /**
     * The same dates as the analyses list but in reverse order. A row index i therefore maps to
     * element size - 1 - i.
     */
    ArrayList<Date> fechasAnaliticas; // ordenadas de menor a mayor; la lista las muestra en orden decreciente

    /**
     * Los objetos por defecto se inician a vacío en el constructor:
     */
    public PanelPruebasComplementarias(ControladorPacienteView controlador) {
        // The components must exist first, because the fill methods read the list models that
        // initComponents installs.
        initComponents();
        this.controlador = controlador;
        // The view is registered before the lists are filled; the returned id is kept for
        // getIdVista.
        this.idVista = controlador.addViewToModel(this);

        rellenarListaAnaliticas();
        rellenarListaFondoOjos();
    }

    public int getIdVista() {
        return idVista;
    }

    //---------------------------------MÉTODOS PROPIOS--------------------------------------- 
    private void rellenarListaAnaliticas() {
        // The cast holds because initComponents gives listaAnaliticas a DefaultListModel.
        DefaultListModel model = (DefaultListModel) listaAnaliticas.getModel();
        // vaciamos la lista
        if (!model.isEmpty()) {
            model.clear();
        }
        // ordenamos el conjunto de fechas y rellenamos la lista de analíticas por orden decreciente de fecha:
        ArrayList<Date> fechas = new ArrayList<>(controlador.getModelo().getTablaAnaliticas().keySet());
        // Date has a natural order, so this sort puts the dates from oldest to newest.
        Collections.sort(fechas);
        // Saved so botonVerAnaliticaActionPerformed can turn a row back into a date.
        fechasAnaliticas = fechas;
        // Walks backwards so the newest date ends up in the first row. Example: for sorted [d0,
        // d1, d2] the rows are d2, d1, d0. With an empty table no rows are added.
        for (int i = fechas.size() - 1; i >= 0; i--) {
            model.addElement("Analitica con fecha " + CommonTools.getDateAsString(fechas.get(i)));
        }
    }

    private void rellenarListaFondoOjos() {
        // The cast relies on the DefaultListModel installed in initComponents.
        DefaultListModel model = (DefaultListModel) listaFondosDeOjo.getModel();

        // vaciamos la lista
        if (!model.isEmpty()) {
            model.clear();
        }

        // rellenamos la lista: el modelo agrupa los fondos de un mismo dia y se muestran todos
        fondosMostrados = CommonTools.getResultados(controlador.getModelo().getListaFondoOjos());
        // Row k shows fondosMostrados.get(k). This match in order is what
        // botonVerFondoOjoActionPerformed relies on.
        for (ResultadoTest res : fondosMostrados) {
            model.addElement("Fondo de ojo con fecha "
                    + CommonTools.getDateAsString(res.getFecha()));
        }
    }
    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents

    private void initComponents() {

        dialogoGraficas = new javax.swing.JDialog();
        jPanel2 = new javax.swing.JPanel();
        Peso = new javax.swing.JRadioButton();
        ALtura = new javax.swing.JRadioButton();
        IMC = new javax.swing.JRadioButton();
        jButton1 = new javax.swing.JButton();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenu3 = new javax.swing.JMenu();
        barras = new javax.swing.JRadioButtonMenuItem();
        barras3d = new javax.swing.JRadioButtonMenuItem();
        lineal = new javax.swing.JRadioButtonMenuItem();
        lineal3d = new javax.swing.JRadioButtonMenuItem();
        area = new javax.swing.JRadioButtonMenuItem();
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPanel3 = new javax.swing.JPanel();
        labelIMC = new javax.swing.JLabel();
        labelPeso = new javax.swing.JLabel();
        labelTalla = new javax.swing.JLabel();
        buttonInsertar = new javax.swing.JButton();
        buttonVerGraficas2 = new javax.swing.JButton();
        labelTitulo2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        textFieldPesoActual = new javax.swing.JFormattedTextField();
        textFieldTallaActual = new javax.swing.JFormattedTextField();
        textFieldIMC = new javax.swing.JFormattedTextField();
        jLabel3 = new javax.swing.JLabel();
        panelAnaliticas = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        listaAnaliticas = new javax.swing.JList<String>();
        botonNuevaAnalitica = new javax.swing.JButton();
        botonVerAnalitica = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();
        panelFondosOjo = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        listaFondosDeOjo = new javax.swing.JList<String>();
        botonNuevoFondoOjo = new javax.swing.JButton();
        botonVerFondoOjo = new javax.swing.JButton();
        labelTitulo1 = new javax.swing.JLabel();

        // Closing the dialog disposes it rather than hiding it. The windowClosed listener below
        // then runs and takes the chart out.
        dialogoGraficas.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        dialogoGraficas.setMinimumSize(new java.awt.Dimension(640, 600));
        dialogoGraficas.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                dialogoGraficasWindowClosed(evt);
            }
        });
        // The panel of radio buttons is added first, so it sits at the top. Each chart added later
        // lines up beneath it.
        dialogoGraficas.getContentPane().setLayout(new javax.swing.BoxLayout(dialogoGraficas.getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        // buttonGroup1 lets only one of the Peso, ALtura and IMC buttons be selected at a time.
        buttonGroup1.add(Peso);
        // Preselected to match the starting value of tipoAmostrar.
        Peso.setSelected(true);
        Peso.setText("Gráfica Peso");
        Peso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PesoActionPerformed(evt);
            }
        });

        buttonGroup1.add(ALtura);
        ALtura.setText("Gráfica Altura");
        ALtura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ALturaActionPerformed(evt);
            }
        });

        buttonGroup1.add(IMC);
        IMC.setText("Gráfica IMC");
        IMC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IMCActionPerformed(evt);
            }
        });

        // Redraws the chart from the current series and chart type. See jButton1ActionPerformed.
        jButton1.setText("Actualizar Gráfica");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(Peso)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ALtura)
                .addGap(18, 18, 18)
                .addComponent(IMC)
                .addGap(48, 48, 48)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(37, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(Peso)
                    .addComponent(ALtura)
                    .addComponent(IMC))
                .addContainerGap())
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton1)
                .addContainerGap(12, Short.MAX_VALUE))
        );

        dialogoGraficas.getContentPane().add(jPanel2);

        jMenu1.setText("Archivo");

        // Saves the chart in actual to a file. See jMenuItem1ActionPerformed.
        jMenuItem1.setText("Guardar como .jpg");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText("Salir");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // dispose() also fires windowClosed, so the chart gets removed in the same way as
                // when the window is closed.
                dialogoGraficas.dispose();
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Opciones");

        jMenu3.setText("Tipo de gráfica");

        // buttonGroup2 lets only one chart-type menu item be selected at a time. actualizaTipo
        // depends on this.
        buttonGroup2.add(barras);
        barras.setText("Barras");
        // A mouse click on Barras sets tipoGrafica to 2 right away. The other items only take
        // effect when actualizaTipo reads them.
        barras.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                barrasMouseClicked(evt);
            }
        });
        barras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barrasActionPerformed(evt);
            }
        });
        jMenu3.add(barras);

        // This item has no listener. Its selection is read only by actualizaTipo.
        buttonGroup2.add(barras3d);
        barras3d.setText("Barras 3D");
        jMenu3.add(barras3d);

        buttonGroup2.add(lineal);
        // Preselected to match the starting tipoGrafica value of 1.
        lineal.setSelected(true);
        lineal.setText("Lineal");
        lineal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                linealMouseClicked(evt);
            }
        });
        jMenu3.add(lineal);

        buttonGroup2.add(lineal3d);
        lineal3d.setText("Lineal 3D");
        jMenu3.add(lineal3d);

        buttonGroup2.add(area);
        area.setText("Area");
        jMenu3.add(area);

        jMenu2.add(jMenu3);

        jMenuBar1.add(jMenu2);

        dialogoGraficas.setJMenuBar(jMenuBar1);

        setMinimumSize(new java.awt.Dimension(978, 454));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(978, 454));
        // The three section panels sit side by side in one GridBag row, in the order they are
        // added.
        setLayout(new java.awt.GridBagLayout());

        jPanel3.setMinimumSize(new java.awt.Dimension(241, 224));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new java.awt.Dimension(241, 224));
        // Every control of the form lives in column 0. Rows: 0 title, 1 and 2 the chart prompt
        // with its button, 3 the input prompt, 4 to 6 the weight, height and BMI rows, 7 the
        // insert button.
        jPanel3.setLayout(new java.awt.GridBagLayout());

        labelIMC.setFont(new java.awt.Font("Arial", 1, 11));
        labelIMC.setText("IMC:");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The label and the field share one cell in row 6. The anchor and the left insets keep
        // them from overlapping.
        gridBagConstraints.insets = new java.awt.Insets(0, 69, 0, 0);
        jPanel3.add(labelIMC, gridBagConstraints);

        labelPeso.setFont(new java.awt.Font("Tahoma", 1, 11));
        labelPeso.setText("Peso actual(kg):");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        // The weight label shares row 4 with textFieldPesoActual. The label is anchored west, and
        // the field is pushed right by a left inset of 21.
        jPanel3.add(labelPeso, gridBagConstraints);

        labelTalla.setFont(new java.awt.Font("Tahoma", 1, 11));
        labelTalla.setText("Talla actual(cm):");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
        jPanel3.add(labelTalla, gridBagConstraints);

        buttonInsertar.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        buttonInsertar.setForeground(new java.awt.Color(0, 102, 255));
        buttonInsertar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonInsertar.setText("Insertar");
        buttonInsertar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonInsertar.setContentAreaFilled(false);
        buttonInsertar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInsertarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        // Row 7 holds only the insert button.
        gridBagConstraints.insets = new java.awt.Insets(4, 23, 5, 9);
        jPanel3.add(buttonInsertar, gridBagConstraints);

        buttonVerGraficas2.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        buttonVerGraficas2.setForeground(new java.awt.Color(0, 102, 255));
        buttonVerGraficas2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/chart 24x24.png"))); // NOI18N
        buttonVerGraficas2.setText("Aquí");
        buttonVerGraficas2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonVerGraficas2.setContentAreaFilled(false);
        buttonVerGraficas2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonVerGraficas2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 14, 0, 32);
        // This button shares row 2 with jLabel3. The label is anchored west and the button east,
        // so they read as one sentence.
        jPanel3.add(buttonVerGraficas2, gridBagConstraints);

        labelTitulo2.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo2.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelTitulo2.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo2.setText("Peso, talla e IMC");
        labelTitulo2.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo2.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo2.setOpaque(true);
        labelTitulo2.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(labelTitulo2, gridBagConstraints);

        jLabel1.setText("Para ver las gráficas de evolución");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 3, 0);
        jPanel3.add(jLabel1, gridBagConstraints);

        jLabel2.setText("Introducir nuevas medidas de altura, peso e IMC");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(11, 0, 5, 0);
        jPanel3.add(jLabel2, gridBagConstraints);

        // The formatter accepts whole numbers with grouping. The BMI handlers read the raw text
        // through getText, not the formatted value.
        textFieldPesoActual.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#,##0"))));
        textFieldPesoActual.setMinimumSize(new java.awt.Dimension(50, 20));
        textFieldPesoActual.setPreferredSize(new java.awt.Dimension(50, 20));
        textFieldPesoActual.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                textFieldPesoActualFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                textFieldPesoActualFocusLost(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(0, 21, 0, 0);
        jPanel3.add(textFieldPesoActual, gridBagConstraints);

        // Same integer format as the weight field. The value is in centimetres and is divided by
        // 100 before the BMI is computed.
        textFieldTallaActual.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#,##0"))));
        textFieldTallaActual.setMinimumSize(new java.awt.Dimension(50, 20));
        textFieldTallaActual.setPreferredSize(new java.awt.Dimension(50, 20));
        textFieldTallaActual.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                textFieldTallaActualFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                textFieldTallaActualFocusLost(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(0, 21, 0, 0);
        jPanel3.add(textFieldTallaActual, gridBagConstraints);

        // Read-only: the BMI is only written by the two focus-lost handlers or cleared by
        // updateView.
        textFieldIMC.setEditable(false);
        // Shows the BMI with two decimals, matching the rounding done in the focus handlers.
        textFieldIMC.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0.00"))));
        textFieldIMC.setMinimumSize(new java.awt.Dimension(50, 20));
        textFieldIMC.setPreferredSize(new java.awt.Dimension(50, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(0, 21, 0, 0);
        jPanel3.add(textFieldIMC, gridBagConstraints);

        jLabel3.setText(" de peso, talla e IMC pulse");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        jPanel3.add(jLabel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        // The form panel gets no weight, so it stays at its preferred width.
        add(jPanel3, gridBagConstraints);

        panelAnaliticas.setMinimumSize(new java.awt.Dimension(330, 471));
        panelAnaliticas.setOpaque(false);
        panelAnaliticas.setPreferredSize(new java.awt.Dimension(330, 471));
        panelAnaliticas.setLayout(new java.awt.GridBagLayout());

        listaAnaliticas.setBorder(javax.swing.BorderFactory.createTitledBorder("Analíticas previas"));
        // A DefaultListModel is installed so rellenarListaAnaliticas can cast to it and add or
        // clear rows.
        listaAnaliticas.setModel(new DefaultListModel());
        // Single selection means getSelectedIndex gives the only chosen row.
        listaAnaliticas.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane4.setViewportView(listaAnaliticas);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panelAnaliticas.add(jScrollPane4, gridBagConstraints);

        botonNuevaAnalitica.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        botonNuevaAnalitica.setForeground(new java.awt.Color(0, 102, 255));
        botonNuevaAnalitica.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        botonNuevaAnalitica.setText("Nueva analítica");
        botonNuevaAnalitica.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        botonNuevaAnalitica.setContentAreaFilled(false);
        botonNuevaAnalitica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonNuevaAnaliticaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 6, 2);
        // Both buttons share row 2. One is anchored south-west and the other south-east, so they
        // sit at opposite corners of the same cell.
        panelAnaliticas.add(botonNuevaAnalitica, gridBagConstraints);

        botonVerAnalitica.setFont(new java.awt.Font("Trebuchet MS", 0, 12));
        botonVerAnalitica.setForeground(new java.awt.Color(0, 102, 255));
        botonVerAnalitica.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        botonVerAnalitica.setText("Ver analítica seleccionada");
        botonVerAnalitica.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        botonVerAnalitica.setContentAreaFilled(false);
        botonVerAnalitica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonVerAnaliticaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 4, 6, 2);
        panelAnaliticas.add(botonVerAnalitica, gridBagConstraints);

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Analíticas registradas");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        panelAnaliticas.add(labelTitulo, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // No weight is given here, so this panel keeps its preferred width.
        add(panelAnaliticas, gridBagConstraints);

        panelFondosOjo.setMinimumSize(new java.awt.Dimension(358, 471));
        panelFondosOjo.setOpaque(false);
        panelFondosOjo.setPreferredSize(new java.awt.Dimension(358, 471));
        panelFondosOjo.setLayout(new java.awt.GridBagLayout());

        listaFondosDeOjo.setBorder(javax.swing.BorderFactory.createTitledBorder("Fondos de Ojo previos"));
        // Same model choice as listaAnaliticas, needed by rellenarListaFondoOjos.
        listaFondosDeOjo.setModel(new DefaultListModel());
        listaFondosDeOjo.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane5.setViewportView(listaFondosDeOjo);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 4, 0);
        panelFondosOjo.add(jScrollPane5, gridBagConstraints);

        botonNuevoFondoOjo.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        botonNuevoFondoOjo.setForeground(new java.awt.Color(0, 102, 255));
        botonNuevoFondoOjo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        botonNuevoFondoOjo.setText("Nuevo fondo de ojo");
        botonNuevoFondoOjo.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        botonNuevoFondoOjo.setContentAreaFilled(false);
        botonNuevoFondoOjo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonNuevoFondoOjoActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 7, 3);
        panelFondosOjo.add(botonNuevoFondoOjo, gridBagConstraints);

        botonVerFondoOjo.setFont(new java.awt.Font("Trebuchet MS", 0, 12));
        botonVerFondoOjo.setForeground(new java.awt.Color(0, 102, 255));
        botonVerFondoOjo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        botonVerFondoOjo.setText("Ver Fondo de ojo seleccionado");
        botonVerFondoOjo.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        botonVerFondoOjo.setContentAreaFilled(false);
        botonVerFondoOjo.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        botonVerFondoOjo.setMargin(new java.awt.Insets(2, 2, 2, 2));
        botonVerFondoOjo.setMaximumSize(new java.awt.Dimension(235, 29));
        botonVerFondoOjo.setMinimumSize(new java.awt.Dimension(235, 29));
        botonVerFondoOjo.setPreferredSize(new java.awt.Dimension(215, 29));
        botonVerFondoOjo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonVerFondoOjoActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 7, 3);
        panelFondosOjo.add(botonVerFondoOjo, gridBagConstraints);

        labelTitulo1.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo1.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelTitulo1.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo1.setText("Fondos de ojos registrados");
        labelTitulo1.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo1.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo1.setOpaque(true);
        labelTitulo1.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        panelFondosOjo.add(labelTitulo1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Only this panel has weight, so it takes all the extra width and height when the
        // container grows.
        add(panelFondosOjo, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void botonNuevaAnaliticaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonNuevaAnaliticaActionPerformed
        // The dialog is opened for the patient id from the model. A null return means no analysis
        // was created, and nothing is stored.
        Analisis nuevaAnalitica = DialogoDetallesAnalitica.showDialogCrearNuevaAnalitica(controlador.getModelo().getId());
        if (nuevaAnalitica != null) {
            // The new analysis is stored first, then the model is refreshed.
            controlador.insertNewAnalisis(nuevaAnalitica);
            controlador.updateModelo();
        }
    }//GEN-LAST:event_botonNuevaAnaliticaActionPerformed

    private void buttonInsertarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonInsertarActionPerformed

        // Each filled field becomes its own record, named and tested as Peso, Altura or IMC, with
        // its unit. Empty fields are skipped, so any subset can be stored.
        if (!textFieldPesoActual.getText().isEmpty()) {
            // Each record calls new Date() on its own, so records from one click can differ by a
            // few milliseconds.
            controlador.insertNewAnalisis("Peso", new Date(), "Peso", textFieldPesoActual.getText(), "kg", "");
        }
        if (!textFieldTallaActual.getText().isEmpty()) {
            controlador.insertNewAnalisis("Altura", new Date(), "Altura", textFieldTallaActual.getText(), "cm", "");
        }
        // The BMI text is whatever the focus handlers last wrote, or empty if they never ran.
        if (!textFieldIMC.getText().isEmpty()) {
            controlador.insertNewAnalisis("IMC", new Date(), "IMC", textFieldIMC.getText(), "kg/m2", "");
        }
    }//GEN-LAST:event_buttonInsertarActionPerformed

    private void linealMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_linealMouseClicked

    }//GEN-LAST:event_linealMouseClicked

    private void PesoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_PesoActionPerformed
        // Only records the choice. Nothing is redrawn until jButton1 is pressed.
        tipoAmostrar = 1;
    }//GEN-LAST:event_PesoActionPerformed

    private void ALturaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ALturaActionPerformed
        tipoAmostrar = 2;
    }//GEN-LAST:event_ALturaActionPerformed

    private void IMCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_IMCActionPerformed
        tipoAmostrar = 3;
    }//GEN-LAST:event_IMCActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

        // Takes the old chart out before a new one is built, so only one chart sits below the
        // radio panel.
        dialogoGraficas.remove(actual);
        dialogoGraficas.validate();
        // Reads the selected menu item into tipoGrafica, so the type chosen from the menu is used
        // even for items without a listener.
        actualizaTipo();

        if (tipoAmostrar == 1) {
            // mostrarGrafica takes the weight, height and BMI lists in that order. Only the slot
            // for the chosen series gets a list and the others get null.
            ArrayList<Analisis> listaPesos = controlador.getModelo().getPeso();
            actual = GraficaPesoAlturaImc.mostrarGrafica(listaPesos, null, null, tipoGrafica);
        }
        if (tipoAmostrar == 2) {
            ArrayList<Analisis> listaAltura = controlador.getModelo().getAltura();
            actual = GraficaPesoAlturaImc.mostrarGrafica(null, listaAltura, null, tipoGrafica);
        }
        if (tipoAmostrar == 3) {
            ArrayList<Analisis> listaIMC = controlador.getModelo().getImc();
            actual = GraficaPesoAlturaImc.mostrarGrafica(null, null, listaIMC, tipoGrafica);
        }

        // Adds the new chart below the radio panel. validate() lays the dialog out again so the
        // chart shows.
        dialogoGraficas.add(actual);
        dialogoGraficas.validate();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void barrasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_barrasActionPerformed

    }//GEN-LAST:event_barrasActionPerformed

    private void barrasMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_barrasMouseClicked
        // Sets the bar code at once on click. actualizaTipo would give the same value when the
        // chart is redrawn.
        tipoGrafica = 2;
    }//GEN-LAST:event_barrasMouseClicked

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // Saves the chart being shown, using the current tipoGrafica value.
        GraficaPesoAlturaImc.guardarFichero(actual.getChart(), tipoGrafica);
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void botonVerAnaliticaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonVerAnaliticaActionPerformed
        // Without a selection nothing happens.
        if (!listaAnaliticas.isSelectionEmpty()) {
            // Turns the displayed row into the sorted index. Example: with 3 dates, row 0 maps to
            // index 3 - 1 - 0 = 2, the newest date.
            Date fechaAnaliticaSelec = fechasAnaliticas.get(fechasAnaliticas.size() - 1 - listaAnaliticas.getSelectedIndex());
            // The date is the exact map key, so this finds the analysis the row stands for.
            Analisis analitica = controlador.getModelo().getTablaAnaliticas().get(fechaAnaliticaSelec);
            DialogoDetallesAnalitica.showDialogDetallesAnalitica(controlador.getModelo().getId(), analitica);
        }
    }//GEN-LAST:event_botonVerAnaliticaActionPerformed

    /**
     * Returns the length of the common prefix of both strings. The comparison stops at the first
     * differing character or at the end of the shorter string. Example: "1234" and "1299" give 2,
     * "12" and "123" give 2, and an empty string gives 0. A null argument throws
     * NullPointerException at toCharArray.
     */
    public int damePos(String antiguo, String nuevo) {

        int pos = 0;

        char[] ant = antiguo.toCharArray();
        char[] nue = nuevo.toCharArray();

        // Limiting the loop to the shorter length keeps both array reads in bounds.
        int size = Math.min(antiguo.length(), nuevo.length());

        for (int i = 0; i < size && ant[i] == nue[i]; i++) {

            pos++;
        }

        return pos;
    }
    private void dialogoGraficasWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_dialogoGraficasWindowClosed
        // Takes the chart out when the window closes, so the next opening of the dialog adds a
        // single new chart. The actual field itself keeps its reference.
        if (actual != null) {
            dialogoGraficas.remove(actual);
        }
    }//GEN-LAST:event_dialogoGraficasWindowClosed

    private void buttonVerGraficas2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonVerGraficas2ActionPerformed
        // Shows the dialog, then adds a weight chart in the current tipoGrafica style, whatever
        // radio button is selected.
        dialogoGraficas.setVisible(true);
        ArrayList<Analisis> listaPeso = controlador.getModelo().getPeso();
        actual = GraficaPesoAlturaImc.mostrarGrafica(listaPeso, null, null, tipoGrafica);
        dialogoGraficas.add(actual);
        dialogoGraficas.validate();
    }//GEN-LAST:event_buttonVerGraficas2ActionPerformed

    private void botonVerFondoOjoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonVerFondoOjoActionPerformed
        if (!listaFondosDeOjo.isSelectionEmpty()) {
            int elemSelec = listaFondosDeOjo.getSelectedIndex();
            // Wraps the one chosen result in a new Analisis, so the detail dialog shows only that
            // exam.
            Analisis fondo = new Analisis(); // solo el fondo de ojo seleccionado
            // The row index is used directly because fondosMostrados is in the same order as the
            // list rows.
            fondo.insertNewResultTest(fondosMostrados.get(elemSelec));
            DialogoDetallesFondoOjo.showDialogDetallesFondoOjo(controlador.getModelo().getId(), fondo);
        }
    }//GEN-LAST:event_botonVerFondoOjoActionPerformed

    private void botonNuevoFondoOjoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonNuevoFondoOjoActionPerformed
        // A null return means the dialog created no exam, so nothing is stored.
        Analisis nuevoFondo = DialogoDetallesFondoOjo.showDialogNuevoFondoOjo(controlador.getModelo().getId());
        if (nuevoFondo != null) {
            controlador.insertNewAnalisis(nuevoFondo);
            controlador.updateModelo();
        }
    }//GEN-LAST:event_botonNuevoFondoOjoActionPerformed

    private void textFieldPesoActualFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textFieldPesoActualFocusLost
        // The BMI is computed only when both fields hold text. Otherwise the BMI field keeps its
        // old value.
        if (!textFieldPesoActual.getText().isEmpty() && !textFieldTallaActual.getText().isEmpty()) {
            // Parses the raw text of both fields as float values.
            float peso = Float.parseFloat(textFieldPesoActual.getText());
            float talla = Float.parseFloat(textFieldTallaActual.getText());
            talla /= 100; // (p.ej:100cm to 1m) 
            // BMI is weight over height squared. Example: 70 kg and 175 cm give talla 1.75, and 70
            // / 3.0625 = 22.857.
            float imc = peso / (talla * talla);
            // Keeps two decimals. Example: 22.857 * 100 = 2285.7, which rounds to 2286, and 2286 /
            // 100 = 22.86.
            imc = Math.round(imc * 100) / 100.0F; // Round to two decimals.
            textFieldIMC.setText(Float.toString(imc));
        }
    }//GEN-LAST:event_textFieldPesoActualFocusLost

    /**
     * Does the same calculation as the weight handler, so leaving either field refreshes the BMI
     * once both are filled.
     */
    private void textFieldTallaActualFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textFieldTallaActualFocusLost
        if (!textFieldPesoActual.getText().isEmpty() && !textFieldTallaActual.getText().isEmpty()) {
            float peso = Float.parseFloat(textFieldPesoActual.getText());
            float talla = Float.parseFloat(textFieldTallaActual.getText());
            // Converts centimetres to metres before squaring. Example: 160 cm becomes 1.6 m, so
            // talla * talla = 2.56.
            talla /= 100; // (p.ej:100cm to 1m) 
            float imc = peso / (talla * talla);
            imc = Math.round(imc * 100) / 100.0F; // Round to two decimals.
            textFieldIMC.setText(Float.toString(imc));
        }
    }//GEN-LAST:event_textFieldTallaActualFocusLost

    private void textFieldPesoActualFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textFieldPesoActualFocusGained
    }//GEN-LAST:event_textFieldPesoActualFocusGained

    private void textFieldTallaActualFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_textFieldTallaActualFocusGained
    }//GEN-LAST:event_textFieldTallaActualFocusGained

    //------------------------------MÉTODOS PROPIOS------------------------------------------------
    public static boolean esVacio(String vacio) {
        // Returns true only for text made entirely of digits. Example: "70" gives true, while
        // "7.5", "70 " and "" give false. The empty case is handled here and never reaches the
        // pattern.
        if (!vacio.isEmpty()) {
            // The pattern matches zero or more digits, and matches() requires the whole string to
            // fit it.
            Pattern patron = Pattern.compile("[0-9]*");
            Matcher encajador = patron.matcher(vacio);
            return encajador.matches();
        }
        return false;
    }

    @Override
    public void updateView() {
        // Clears the form, then rebuilds both lists from the current model data.
        textFieldPesoActual.setText("");
        textFieldTallaActual.setText("");
        textFieldIMC.setText("");
        textFieldIMC.setText("");
        // Rebuilding the lists also replaces fechasAnaliticas and fondosMostrados, so row indexes
        // stay in line with the new rows.
        rellenarListaAnaliticas();
        rellenarListaFondoOjos();

    }

    /**
     * Applies the same digits-only rule as esVacio. Non-empty all-digit text gives true, and empty
     * or any other text gives false.
     */
    private boolean comprobarFormatoPeso(String campo) {
        if (!campo.isEmpty()) {
            Pattern patron = Pattern.compile("[0-9]*");
            Matcher encajador = patron.matcher(campo);
            return encajador.matches();
        }
        return false;
    }

    /**
     * Turns the selected chart-type menu item into its code. Because buttonGroup2 allows one
     * selection, at most one branch applies. If none is selected, tipoGrafica keeps its previous
     * value.
     */
    private void actualizaTipo() {
        if (lineal.isSelected()) {
            tipoGrafica = 1;
        }
        if (barras.isSelected()) {
            tipoGrafica = 2;
        }
        if (lineal3d.isSelected()) {
            tipoGrafica = 3;
        }
        if (barras3d.isSelected()) {
            tipoGrafica = 4;
        }
        if (area.isSelected()) {
            tipoGrafica = 5;
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JRadioButton ALtura;
    private javax.swing.JRadioButton IMC;
    private javax.swing.JRadioButton Peso;
    private javax.swing.JRadioButtonMenuItem area;
    private javax.swing.JRadioButtonMenuItem barras;
    private javax.swing.JRadioButtonMenuItem barras3d;
    private javax.swing.JButton botonNuevaAnalitica;
    private javax.swing.JButton botonNuevoFondoOjo;
    private javax.swing.JButton botonVerAnalitica;
    private javax.swing.JButton botonVerFondoOjo;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton buttonInsertar;
    private javax.swing.JButton buttonVerGraficas2;
    /**
     * The chart window. Its content pane holds jPanel2 and the one chart kept in actual.
     */
    private javax.swing.JDialog dialogoGraficas;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JLabel labelIMC;
    private javax.swing.JLabel labelPeso;
    private javax.swing.JLabel labelTalla;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JLabel labelTitulo1;
    private javax.swing.JLabel labelTitulo2;
    private javax.swing.JRadioButtonMenuItem lineal;
    private javax.swing.JRadioButtonMenuItem lineal3d;
    /**
     * Holds a DefaultListModel of date strings, newest first, matched to fechasAnaliticas.
     */
    private javax.swing.JList listaAnaliticas;
    /**
     * Holds a DefaultListModel with one row per entry of fondosMostrados, in the same order.
     */
    private javax.swing.JList listaFondosDeOjo;
    private javax.swing.JPanel panelAnaliticas;
    private javax.swing.JPanel panelFondosOjo;
    /**
     * Read-only BMI output, written by the focus-lost handlers and read by
     * buttonInsertarActionPerformed.
     */
    private javax.swing.JFormattedTextField textFieldIMC;
    private javax.swing.JFormattedTextField textFieldPesoActual;
    private javax.swing.JFormattedTextField textFieldTallaActual;
    // End of variables declaration//GEN-END:variables

}
