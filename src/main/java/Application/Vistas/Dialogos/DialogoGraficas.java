/*
 * Shows one or two lists of Analisis as a chart in a dialog. The chart is built by
 * GraficaGlucemias.mostrarGrafica. The constructor stores the lists and draws the first chart.
 * Each menu item or checkbox handler then changes one state field (tipoGrafica, mostrarAnalisis1
 * or mostrarAnalisis2) and calls actualizarGrafica, which swaps the old ChartPanel for a freshly
 * built one. The glucemia checkbox controls listaAnalisis1 and the insulina checkbox controls
 * listaAnalisis2. "Guardar como .jpg" passes the chart on screen and the current style code to
 * GraficaPesoAlturaImc.guardarFichero.
 */
package Application.Vistas.Dialogos;

import Application.Herramientas.CommonTools;
import Application.Herramientas.GraficaGlucemias;
import Application.Herramientas.GraficaPesoAlturaImc;
import Application.Modelos.Analisis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;

public class DialogoGraficas extends JDialog {

    /**
     * The chart currently in grid row 2. It is null only until the constructor's first
     * actualizarGrafica call, and actualizarGrafica uses that null to know there is no old panel
     * to remove.
     */
    ChartPanel panelGrafica = null;
    ArrayList<Analisis> listaAnalisis1, listaAnalisis2;
    /**
     * Chart style code passed to both the chart builder and the file saver: 1 lineal, 2 barras, 3
     * lineal 3D, 4 barras 3D, 5 área. It starts at 1 to match the preselected "lineal" menu item.
     */
    int tipoGrafica = 1;
    /**
     * These defaults match the checkboxes' starting states: glucemia is selected and insulina is
     * not.
     */
    boolean mostrarAnalisis1 = true;
    boolean mostrarAnalisis2 = false;

    /**
     * The order matters here. initComponents must create labelTitulo before its text is set, and
     * both lists must be stored before actualizarGrafica reads them. Centering runs last, once the
     * chart has been added.
     */
    public DialogoGraficas(java.awt.Frame parent, boolean modal,ArrayList<Analisis> listaAnalisis1,ArrayList<Analisis> listaAnalisis2,String titulo) {
        super(parent, modal);
        initComponents();
        getContentPane().setBackground(Color.white);
        labelTitulo.setText(titulo);
        this.listaAnalisis1=listaAnalisis1;
        this.listaAnalisis2=listaAnalisis2;
        actualizarGrafica();
        CommonTools.centrarVentana(this);
    }

    /**
     * Lays out grid row 0 with the title bar and row 1 with the series checkboxes, leaving row 2
     * for the chart that actualizarGrafica adds. The menus hold save/close items and a nested
     * submenu with the five chart-style radio items.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        labelTitulo = new javax.swing.JLabel();
        panelOpcionesGraficas = new javax.swing.JPanel();
        checkboxInsulina = new javax.swing.JCheckBox();
        checkboxGlucemia = new javax.swing.JCheckBox();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenu3 = new javax.swing.JMenu();
        lineal = new javax.swing.JRadioButtonMenuItem();
        barras = new javax.swing.JRadioButtonMenuItem();
        lineal3d = new javax.swing.JRadioButtonMenuItem();
        barras3d = new javax.swing.JRadioButtonMenuItem();
        area = new javax.swing.JRadioButtonMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Gráficas");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(850, 525));
        getContentPane().setLayout(new java.awt.GridBagLayout());

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 1, 14));
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Titulo");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(labelTitulo, gridBagConstraints);

        panelOpcionesGraficas.setLayout(new javax.swing.BoxLayout(panelOpcionesGraficas, javax.swing.BoxLayout.LINE_AXIS));

        checkboxInsulina.setText("Gráfica Insulina");
        // An ItemListener fires once per select or deselect, so each click on this box rebuilds
        // the chart once.
        checkboxInsulina.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                checkboxInsulinaItemStateChanged(evt);
            }
        });
        panelOpcionesGraficas.add(checkboxInsulina);

        // The box is selected before its listener is attached, so no rebuild is triggered while
        // the lists are still null and no chart exists yet.
        checkboxGlucemia.setSelected(true);
        checkboxGlucemia.setText("Grafica Glucemia");
        // A ChangeListener fires on every change of the button model, such as rollover, press and
        // arm, and not only on selection. Each of those events also runs actualizarGrafica.
        checkboxGlucemia.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkboxGlucemiaStateChanged(evt);
            }
        });
        panelOpcionesGraficas.add(checkboxGlucemia);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        getContentPane().add(panelOpcionesGraficas, gridBagConstraints);

        jMenu1.setText("Archivo");

        jMenuItem1.setText("Guardar como .jpg");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText("Cerrar");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Same effect as closing the window, since the close operation is
                // DISPOSE_ON_CLOSE.
                dispose();
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Opciones");

        jMenu3.setText("Opciones de visualización");

        // The ButtonGroup keeps the five style items mutually exclusive, so exactly one style code
        // is active at a time.
        buttonGroup1.add(lineal);
        lineal.setSelected(true);
        lineal.setText("Ver como gráfica lineal");
        lineal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                linealActionPerformed(evt);
            }
        });
        jMenu3.add(lineal);

        buttonGroup1.add(barras);
        barras.setText("Ver como diagrama de barras");
        barras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barrasActionPerformed(evt);
            }
        });
        jMenu3.add(barras);

        buttonGroup1.add(lineal3d);
        lineal3d.setText("Ver como gráfica lineal 3D");
        lineal3d.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lineal3dActionPerformed(evt);
            }
        });
        jMenu3.add(lineal3d);

        buttonGroup1.add(barras3d);
        barras3d.setText("Ver como diagrama de barras 3D");
        barras3d.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barras3dActionPerformed(evt);
            }
        });
        jMenu3.add(barras3d);

        buttonGroup1.add(area);
        area.setText("Ver como diagrama de área");
        area.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                areaActionPerformed(evt);
            }
        });
        jMenu3.add(area);

        jMenu2.add(jMenu3);

        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        pack();
    }

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        // panelGrafica was set by the constructor's first actualizarGrafica call, so the chart
        // shown on screen is what gets saved, together with its style code.
        GraficaPesoAlturaImc.guardarFichero(panelGrafica.getChart(), tipoGrafica);
    }

    /**
     * Rebuilds the chart from scratch on every call rather than updating it. The old panel is
     * removed and a new one is added at the same grid position.
     */
    private void actualizarGrafica() {
        if (panelGrafica != null) {
            this.remove(panelGrafica);
        }
        // A null list leaves that series out of the chart
        ArrayList<Analisis> aux1 = listaAnalisis1,aux2=listaAnalisis2;
        // Example: with glucemia unchecked and insulina checked, aux1 becomes null and aux2 stays
        // listaAnalisis2. The stored lists themselves are never cleared, so re-checking a box
        // brings its series back.
        if(!mostrarAnalisis1)
            aux1 = null;
        if(!mostrarAnalisis2)
            aux2=null;
        panelGrafica = GraficaGlucemias.mostrarGrafica(aux1,aux2,tipoGrafica);
        // 850x450 plus the 40-pixel title and the checkbox row roughly fills the dialog's 850x525
        // minimum size.
        panelGrafica.setPreferredSize(new Dimension(850, 450));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 2 places the chart below the title and the checkboxes. The weights of 1.0 and fill
        // BOTH give the chart all extra space when the dialog is resized.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.getContentPane().add(panelGrafica, gridBagConstraints);
        // After swapping panels the dialog must be laid out and repainted again.
        // updateComponentTreeUI refreshes the UI of the whole tree, then validates and repaints
        // it, so the new chart shows up.
        SwingUtilities.updateComponentTreeUI(this);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JRadioButtonMenuItem area;
    private javax.swing.JRadioButtonMenuItem barras;
    private javax.swing.JRadioButtonMenuItem barras3d;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox checkboxGlucemia;
    private javax.swing.JCheckBox checkboxInsulina;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JRadioButtonMenuItem lineal;
    private javax.swing.JRadioButtonMenuItem lineal3d;
    private javax.swing.JPanel panelOpcionesGraficas;
    // End of variables declaration//GEN-END:variables

    private void linealActionPerformed(java.awt.event.ActionEvent evt) {
        // Each style handler only sets its code (1 to 5) and redraws. The series visibility flags
        // are left as they are.
        tipoGrafica = 1;
        actualizarGrafica();
    }

    private void barrasActionPerformed(java.awt.event.ActionEvent evt) {
        tipoGrafica = 2;
        actualizarGrafica();
    }

    private void lineal3dActionPerformed(java.awt.event.ActionEvent evt) {
        tipoGrafica = 3;
        actualizarGrafica();
    }

    private void barras3dActionPerformed(java.awt.event.ActionEvent evt) {
        tipoGrafica = 4;
        actualizarGrafica();
    }

    private void areaActionPerformed(java.awt.event.ActionEvent evt) {
        tipoGrafica = 5;
        actualizarGrafica();
    }

    private void checkboxGlucemiaStateChanged(javax.swing.event.ChangeEvent evt) {
        // The glucemia box toggles the first series (listaAnalisis1).
        mostrarAnalisis1=checkboxGlucemia.isSelected();
        actualizarGrafica();
    }

    private void checkboxInsulinaItemStateChanged(java.awt.event.ItemEvent evt) {
        // The insulina box toggles the second series (listaAnalisis2), which is hidden until this
        // box is first checked.
        mostrarAnalisis2=checkboxInsulina.isSelected();
        actualizarGrafica();
    }
}
