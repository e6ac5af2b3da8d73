/*
 * Shows the Google Health patient profiles in a table of icon-and-name rows and lets the doctor
 * act on the selected one. The constructor builds the widgets, then fills the table once from
 * Conector. The list `pacientes` and the table rows are kept in the same order, so a selected row
 * number is used directly as an index into that list. The consult button passes the chosen profile
 * id and name to the parent window, and a double click opens DialogoInfoPacienteMedico for that
 * profile. The access button collects a username, password and email and stores them through
 * ConectorSSII.
 */
package Application.Vistas.Paneles;

import Application.ConectorBBDDAuxiliar.ConectorSSII;
import Application.Herramientas.CellRenderIcon;
import Application.Vistas.AplicacionMedico;
import Application.Vistas.Dialogos.DialogoInfoPacienteMedico;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Tupla;
import DataManager.GoogleHealthManager.Conector;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class PanelOpcionesPrincipalesMedico extends javax.swing.JPanel {

    /**
     * Owning application window: it receives consult requests and is passed as owner of the
     * patient dialog.
     */
    AplicacionMedico parent;
    /**
     * Profiles in table-row order: row i of tablaPacientes shows pacientes.get(i). No row sorter
     * is set, so the view row from getSelectedRow is also the list index. If the fetch fails, this
     * stays the empty list.
     */
    ArrayList<Tupla> pacientes = new ArrayList<Tupla>();

    public PanelOpcionesPrincipalesMedico(AplicacionMedico parent) {
        // initComponents must run before rellenarPacientes, which reads tablaPacientes; in the
        // other order the table would still be null.
        initComponents();
        this.parent = parent;
        rellenarPacientes();
    }

    private void rellenarPacientes() {
        try {
            // On any exception the field keeps its empty list, so the loop below adds no rows and
            // the table stays empty after the warning.
            pacientes = Conector.getConector().getAllProfileNamesAndIds();
        } catch (Exception ex) {
            Logger.getLogger(PanelOpcionesPrincipalesMedico.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "No se pudo obtener la lista de pacientes de Google Health",
                    "Atención, error", JOptionPane.WARNING_MESSAGE);
        }
        // One array is reused for every row; DefaultTableModel.addRow copies the values into a new
        // row vector, so later writes do not alter earlier rows.
        Object[] fila = new Object[2];
        DefaultTableModel modelo = (DefaultTableModel) tablaPacientes.getModel();
        // One icon instance is shared by all rows, each wrapped in its own JLabel for column 0 and
        // drawn by the CellRenderIcon renderer set in initComponents.
        ImageIcon icon = new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/doc 48x48.png"));
        for (Tupla paciente : pacientes) {
            fila[0] = new JLabel(icon);
            fila[1] = paciente.getNombre();
            modelo.addRow(fila);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        labelPregunta = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaPacientes = new javax.swing.JTable();
        buttonDarAcceso = new javax.swing.JButton();
        buttonConsultar = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(477, 386));
        setPreferredSize(new java.awt.Dimension(477, 386));
        setLayout(new java.awt.GridBagLayout());

        labelPregunta.setFont(new java.awt.Font("Trebuchet MS", 1, 18)); // NOI18N
        labelPregunta.setForeground(new java.awt.Color(0, 102, 255));
        labelPregunta.setText("Seleccione un paciente");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(7, 7, 7, 7);
        add(labelPregunta, gridBagConstraints);

        tablaPacientes.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        tablaPacientes.setForeground(new java.awt.Color(0, 102, 255));
        // Two columns, icon and name, start with no rows. isCellEditable returns false so a double
        // click reaches the mouse listener instead of starting a cell editor.
        tablaPacientes.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
            },
            new String [] {
                "", "Paciente"
            }
        ) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        tablaPacientes.setFillsViewportHeight(true);
        tablaPacientes.setGridColor(new java.awt.Color(204, 204, 204));
        tablaPacientes.setShowVerticalLines(false);
        // Single selection makes getSelectedRow name exactly one profile for the buttons and the
        // double click.
        tablaPacientes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Registered for Object.class, this renderer covers both columns, since DefaultTableModel
        // reports Object as every column class.
        tablaPacientes.setDefaultRenderer(Object.class, new CellRenderIcon());
        tablaPacientes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaPacientesMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablaPacientes);
        // 60-pixel rows leave room for the 48x48 icon; column 0 is capped at 60 pixels and the
        // name column takes the rest.
        tablaPacientes.setRowHeight(60);
        tablaPacientes.setTableHeader(null);
        tablaPacientes.getColumnModel().getColumn(0).setMaxWidth(60);
        tablaPacientes.getColumnModel().getColumn(1).setPreferredWidth(400);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        // Only the scroll pane has weight, so it absorbs all extra space when the panel grows
        // while the label and buttons keep their size.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(7, 7, 7, 7);
        add(jScrollPane1, gridBagConstraints);

        buttonDarAcceso.setBackground(new java.awt.Color(255, 255, 255));
        buttonDarAcceso.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonDarAcceso.setForeground(new java.awt.Color(0, 102, 255));
        buttonDarAcceso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonDarAcceso.setText("Dar acceso al paciente");
        buttonDarAcceso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDarAccesoActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 7, 7, 7);
        add(buttonDarAcceso, gridBagConstraints);

        buttonConsultar.setBackground(new java.awt.Color(255, 255, 255));
        buttonConsultar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonConsultar.setForeground(new java.awt.Color(0, 102, 255));
        buttonConsultar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        buttonConsultar.setText("Consultar paciente");
        buttonConsultar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConsultarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 7, 7, 16);
        add(buttonConsultar, gridBagConstraints);
    }// </editor-fold>

    private void buttonConsultarActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedRow returns -1 when nothing is selected, which leads to the warning.
        int fila = tablaPacientes.getSelectedRow();
        if (fila >= 0) {
            parent.consultarPacienteSeleccionado(pacientes.get(fila).getId(), pacientes.get(fila).getNombre());
        } else
            JOptionPane.showMessageDialog(this, "Debe seleccionar un paciente");
    }

    //Doble click: ficha del paciente en un dialogo aparte
    private void tablaPacientesMouseClicked(java.awt.event.MouseEvent evt) {
        int fila = tablaPacientes.getSelectedRow();
        // The fila >= 0 check keeps a double click with no selected row from indexing the list;
        // single clicks only select.
        if (evt.getClickCount() == 2 && fila >= 0) {
            new DialogoInfoPacienteMedico(parent, true, pacientes.get(fila).getId(), pacientes.get(fila).getNombre());
        }
    }

    private void buttonDarAccesoActionPerformed(java.awt.event.ActionEvent evt) {
        int fila = tablaPacientes.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Debe seleccionar un paciente");
            return;
        }
        JTextField textFieldUsuario = new JTextField();
        JPasswordField passwordField = new JPasswordField();
        JTextField textFieldEmail = new JTextField();
        // Zero rows with two columns lets GridLayout add rows as needed: three label-and-field
        // pairs give a 3x2 grid with 4-pixel gaps.
        JPanel formulario = new JPanel(new java.awt.GridLayout(0, 2, 4, 4));
        formulario.add(new JLabel("Usuario:"));
        formulario.add(textFieldUsuario);
        formulario.add(new JLabel("Contraseña:"));
        formulario.add(passwordField);
        formulario.add(new JLabel("Email:"));
        formulario.add(textFieldEmail);
        // Cancel, or closing the dialog, returns something other than OK_OPTION, and nothing is
        // stored.
        if (JOptionPane.showConfirmDialog(this, formulario, "Acceso de " + pacientes.get(fila).getNombre(),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        //El nombre del perfil es "Apellidos, Nombre"
        String[] nombre = pacientes.get(fila).getNombre().split(", ", 2);
        // Split with limit 2: "B C, A" gives ["B C", "A"], so nombre[1] is the first name and
        // nombre[0] the surnames. A name without ", " gives one element, stored as surnames with
        // an empty first name. The && chain stops before the insert when the username or password
        // is empty, and the email may be empty. The registration date is today's, from the current
        // clock.
        boolean insertado = !textFieldUsuario.getText().isEmpty() && passwordField.getPassword().length > 0
                && ConectorSSII.getConector().insertarNuevoPaciente(nombre.length > 1 ? nombre[1] : "", nombre[0],
                        textFieldUsuario.getText(), new String(passwordField.getPassword()), textFieldEmail.getText(),
                        Conector.getUser(), pacientes.get(fila).getId(), new java.sql.Date(System.currentTimeMillis()));
        // Any false result, whether from an empty field or from insertarNuevoPaciente, shows the
        // same warning.
        if (insertado)
            JOptionPane.showMessageDialog(this, "El paciente ya puede acceder con el usuario " + textFieldUsuario.getText());
        else
            JOptionPane.showMessageDialog(this, "No se pudo dar acceso al paciente: revise el usuario y la contraseña",
                    "Atención, error", JOptionPane.WARNING_MESSAGE);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonConsultar;
    private javax.swing.JButton buttonDarAcceso;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelPregunta;
    private javax.swing.JTable tablaPacientes;
    // End of variables declaration
}
