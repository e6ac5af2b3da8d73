/*
 * Login panel for patients. It checks the typed user and password through ConectorSSII, which
 * returns the patient's identifiers and name together with the credentials of the associated
 * doctor. It then connects with those doctor credentials through
 * PanelLoginMedico.conectarConGoogleHealth. Finally it builds a ControladorPacienteView for the
 * patient and hands it to the parent AplicacionPaciente through setConectado. The Conectar button
 * and pressing Enter in the password field both run the same handler.
 */
package Application.Vistas.Paneles;

import Application.ConectorBBDDAuxiliar.ConectorSSII;
import Application.Controladores.ControladorPacienteView;
import Application.Vistas.AplicacionPaciente;

import javax.swing.JOptionPane;

public class PanelLoginPaciente extends javax.swing.JPanel {

    /**
     * Window notified once the login has succeeded.
     */
    AplicacionPaciente parent;

    public PanelLoginPaciente(AplicacionPaciente parent) {
        initComponents();
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        labelTitulo = new javax.swing.JLabel();
        labelUsuario = new javax.swing.JLabel();
        textFieldUsuario = new javax.swing.JTextField();
        labelPassword = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        buttonConectar = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.GridBagLayout());

        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 1, 18)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(0, 102, 255));
        labelTitulo.setText("Acceso para pacientes");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(40, 10, 20, 10);
        add(labelTitulo, gridBagConstraints);

        labelUsuario.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelUsuario.setText("Usuario:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        add(labelUsuario, gridBagConstraints);

        textFieldUsuario.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        add(textFieldUsuario, gridBagConstraints);

        labelPassword.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelPassword.setText("Contraseña:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        add(labelPassword, gridBagConstraints);

        passwordField.setColumns(20);
        // Pressing Enter in the password field submits the login just like the Conectar button.
        passwordField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConectarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        add(passwordField, gridBagConstraints);

        buttonConectar.setBackground(new java.awt.Color(255, 255, 255));
        buttonConectar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonConectar.setForeground(new java.awt.Color(0, 102, 255));
        buttonConectar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonConectar.setText("Conectar");
        buttonConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConectarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 4, 4, 4);
        add(buttonConectar, gridBagConstraints);
    }// </editor-fold>

    /**
     * The steps run in order: credential lookup, remote connection, then controller creation. A
     * failure at either of the first two returns before the parent is told anything, leaving this
     * panel on screen for another attempt.
     */
    private void buttonConectarActionPerformed(java.awt.event.ActionEvent evt) {
        String user = textFieldUsuario.getText();
        //{googleId, nombre, apellidos, email del medico, password del medico}
        String[] datos = ConectorSSII.getConector().getMedicoAsociado(user, new String(passwordField.getPassword()));
        // A null result means no matching patient and password. Only then does this panel show its
        // own warning.
        if (datos == null) {
            JOptionPane.showMessageDialog(this, "Usuario o contraseña incorrectos",
                    "Atención, error de acceso", JOptionPane.WARNING_MESSAGE);
            return;
        }
        //Se entra con la cuenta de Google Health del medico
        if (!PanelLoginMedico.conectarConGoogleHealth(this, datos[3], datos[4], "No se pudo conectar con Google Health con la cuenta de su médico")) {
            return;
        }
        // The displayed name puts the surnames (datos[2]) before the first name (datos[1]),
        // separated by a comma. datos[0] is the identifier the controller loads the patient by.
        ControladorPacienteView controlador = new ControladorPacienteView(datos[0], datos[2] + ", " + datos[1]);
        // The parent receives the user name as typed in the field, not the looked-up identifier.
        parent.setConectado(true, controlador, user);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonConectar;
    private javax.swing.JLabel labelPassword;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JLabel labelUsuario;
    private javax.swing.JPasswordField passwordField;
    private javax.swing.JTextField textFieldUsuario;
    // End of variables declaration
}
