/*
 * Shows a patient's main menu as a read-only two-column table of icon and text rows, with an
 * Accept button that switches the parent window's main panel. The constructor first builds the
 * components, then fills the table with three options. When Accept is pressed, the selected row
 * index is mapped to a panel name, which is passed to the parent's setPanelPrincipal. Row order in
 * the fill method and the cases in the button handler must stay aligned.
 */
package Application.Vistas.Paneles;

import Application.Herramientas.CellRenderIcon;
import Application.Vistas.AplicacionPaciente;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

public class PanelOpcionesPrincipalesPaciente extends javax.swing.JPanel {

    String idPacienteOwner;
    /**
     * Window that receives setPanelPrincipal calls when an option is accepted.
     */
    AplicacionPaciente parent;

    /**
     * initComponents must run before rellenarOpcionesPrincipales, because the fill step reads
     * tablaOpciones and jScrollPane1, which are still null until initComponents creates them.
     */
    public PanelOpcionesPrincipalesPaciente(AplicacionPaciente parent, String idPacienteOwner) {
        initComponents();
        this.idPacienteOwner = idPacienteOwner;
        this.parent = parent;
        rellenarOpcionesPrincipales();

    }

    /**
     * Row position is the contract with buttonAceptarActionPerformed: row 0 maps to "Glucemias",
     * row 1 to "Dieta" and row 2 to "Cuerpos Cetonicos". Reordering, adding or removing rows here
     * requires the same change in that switch.
     */
    private void rellenarOpcionesPrincipales() {

        // One array is reused for every row; DefaultTableModel.addRow copies its elements into a
        // new row vector, so overwriting the array afterwards leaves the earlier rows unchanged.
        Object[] fila = new Object[2];
        DefaultTableModel modelo = (DefaultTableModel) tablaOpciones.getModel();
        // Empties any existing rows first, so the table ends up holding only the three rows added
        // below.
        modelo.getDataVector().removeAllElements();

        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // fails with a NullPointerException, so a renamed or missing icon stops the panel from
        // being built.
        ImageIcon icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/test 48x48.png"));
        // The icon cell holds a JLabel, not the ImageIcon itself; it is drawn by the
        // CellRenderIcon set as the table's default renderer.
        fila[0] = new JLabel(icon);
        fila[1] = "Consultar o editar mis glucemias e insulinas";
        modelo.addRow(fila);

        icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/food 48x48.png"));
        fila[0] = new JLabel(icon);
        fila[1] = "Consultar o editar mis dietas";
        modelo.addRow(fila);

        icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/doc 48x48.png"));
        fila[0] = new JLabel(icon);
        fila[1] = "Consultar o editar mis medidas de Cuerpos Cetónicos";
        modelo.addRow(fila);

        // 180 equals three rows times the 60-pixel row height set in initComponents.
        jScrollPane1.setSize(jScrollPane1.getWidth(), 180);

        labelPregunta.setText("¿Qué desea hacer?");
    }

    /**
     * Lays out a three-row GridBagLayout: the title label spans both columns at the top, the
     * table's scroll pane fills row 1 and takes all extra vertical space (weighty 1.0), and the
     * button sits in column 1 of row 2, anchored to the upper right.
     */
    private void initComponents() {

        labelPregunta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaOpciones = new javax.swing.JTable();
        buttonAceptar = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(477, 386));
        setPreferredSize(new java.awt.Dimension(477, 386));
        setLayout(new java.awt.GridBagLayout());

        labelPregunta.setBackground(new java.awt.Color(0, 153, 255));
        labelPregunta.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
        labelPregunta.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta.setText("¿Qué desea hacer?");
        labelPregunta.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setOpaque(true);
        labelPregunta.setPreferredSize(new java.awt.Dimension(400, 40));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(labelPregunta, gridBagConstraints);

        jScrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setBorder(null);
        jScrollPane1.setOpaque(false);

        tablaOpciones.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        tablaOpciones.setForeground(new java.awt.Color(0, 102, 255));
        // The model starts with no rows and two columns. Both canEdit entries are false, so no
        // cell can be edited, and clicking a row only selects it.
        tablaOpciones.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Icono", "Texto"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tablaOpciones.setFillsViewportHeight(true);
        tablaOpciones.setGridColor(new java.awt.Color(204, 204, 204));
        tablaOpciones.setOpaque(false);
        tablaOpciones.setShowVerticalLines(false);
        tablaOpciones.getTableHeader().setReorderingAllowed(false);
        // DefaultTableModel reports Object as the class of every column, so this single renderer
        // draws both the icon and text columns.
        tablaOpciones.setDefaultRenderer(Object.class, new CellRenderIcon());
        jScrollPane1.setViewportView(tablaOpciones);
        tablaOpciones.setRowHeight(60);
        tablaOpciones.setTableHeader(null);
        // Fixed widths: 60 for the icon column, matching the 60-pixel rows, and 400 for the text.
        // The 460 total fits inside the 477-pixel panel minus the 7-pixel left and right insets,
        // which leaves 463.
        tablaOpciones.getColumnModel().getColumn(0).setMinWidth(60);
        tablaOpciones.getColumnModel().getColumn(0).setPreferredWidth(60);
        tablaOpciones.getColumnModel().getColumn(0).setMaxWidth(60);
        tablaOpciones.getColumnModel().getColumn(1).setMinWidth(400);
        tablaOpciones.getColumnModel().getColumn(1).setPreferredWidth(400);
        tablaOpciones.getColumnModel().getColumn(1).setMaxWidth(400);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(7, 7, 7, 7);
        add(jScrollPane1, gridBagConstraints);

        buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
        buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonAceptar.setForeground(new java.awt.Color(0, 102, 255));
        buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAceptar.setText("Aceptar");
        buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonAceptar.setContentAreaFilled(false);
        buttonAceptar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonAceptar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buttonAceptar.setIconTextGap(9);
        buttonAceptar.setMaximumSize(new java.awt.Dimension(100, 24));
        buttonAceptar.setMinimumSize(new java.awt.Dimension(100, 24));
        buttonAceptar.setPreferredSize(new java.awt.Dimension(100, 24));
        buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 7, 16);
        add(buttonAceptar, gridBagConstraints);
    }

    /**
     * getSelectedRow returns -1 when nothing is selected, and the default case does nothing, so
     * pressing Accept without a selection has no effect. The strings passed must match the names
     * the parent recognises.
     */
    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        switch(tablaOpciones.getSelectedRow()){
            case 0: 
                parent.setPanelPrincipal("Glucemias");
                break;
            case 1:
                parent.setPanelPrincipal("Dieta");
                break;
            case 2:
                parent.setPanelPrincipal("Cuerpos Cetonicos");
                break;
            default:
                break;
        }
    }

    private javax.swing.JButton buttonAceptar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelPregunta;
    private javax.swing.JTable tablaOpciones;

}
