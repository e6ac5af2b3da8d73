/*
 * Doctor login panel: the typed email and password open a Google Health connection, and only when
 * listing that account's profiles succeeds is the doctor written to the local database and the
 * parent window switched to the connected state. Pressing Enter in the password field and clicking
 * the connect button both go through the same handler. The static connection check is
 * package-visible and takes the panel and error text as arguments, so it does not depend on this
 * panel's fields. On failure it logs the exception, resets the shared connector to null and shows
 * a warning.
 */
package Application.Vistas.Paneles;

import Application.ConectorBBDDAuxiliar.ConectorSSII;
import Application.Vistas.AplicacionMedico;

import DataManager.GoogleHealthManager.Conector;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class PanelLoginMedico extends javax.swing.JPanel {

    /**
     * Window that receives the connected state after a good login; it is only read from the click
     * handler, which cannot run before the constructor has set it.
     */
    AplicacionMedico parent;

    public PanelLoginMedico(AplicacionMedico parent) {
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
        // Grid of two columns: column 0 holds the right-aligned labels, column 1 the left-aligned
        // inputs, and the title spans both on row 0.
        setLayout(new java.awt.GridBagLayout());

        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 1, 18)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(0, 102, 255));
        labelTitulo.setText("Acceso para médicos con su cuenta de Google Health");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(40, 10, 20, 10);
        add(labelTitulo, gridBagConstraints);

        labelUsuario.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelUsuario.setText("Email:");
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
        // Enter in the password field submits the form through the same handler as the button, so
        // both paths behave the same.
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
        // Anchored east in column 1 so the button lines up with the right edge of the input fields
        // above it.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 4, 4, 4);
        add(buttonConectar, gridBagConstraints);
    }// </editor-fold>

    private void buttonConectarActionPerformed(java.awt.event.ActionEvent evt) {
        String user = textFieldUsuario.getText();
        // getPassword returns a char array; it is turned into a String because both the Google
        // Health connector and the local database take the password as text.
        String pass = new String(passwordField.getPassword());
        // Stops here when the account cannot be reached; the helper has already warned the user
        // and reset the connector, so no database row is written and the login panel stays on
        // screen.
        if (!conectarConGoogleHealth(this, user, pass, "No se pudo conectar con Google Health: usuario o contraseña incorrectos")) {
            return;
        }
        // Registers the doctor with today's date; the returned flag is ignored, so a doctor who
        // already has a row (a repeated insert returns false, as the connector test shows) is
        // still logged in.
        ConectorSSII.getConector().insertarNuevoMedico(user, pass, new java.sql.Date(System.currentTimeMillis()));
        // Hands the email to the parent window as the connected user; this is the only place this
        // panel leaves the login state.
        parent.setConectado(true, user);
    }

    //Se entra con la cuenta y se comprueba la conexion listando sus perfiles.
    //Si falla, se queda sin conexion y se avisa con el mensaje dado
    static boolean conectarConGoogleHealth(javax.swing.JPanel panel, String user, String pass, String mensajeError) {
        try {
            // Building the connector with the credentials and then listing profile names is what
            // proves the login works; the listed names themselves are discarded.
            Conector.getConector(user, pass).getAllProfileNamesAndIds();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(panel.getClass().getName()).log(Level.SEVERE, null, ex);
            // Resets the shared connector to null so the failed connection is not left in place
            // for later callers.
            Conector.setConector(null);
            // Warning dialog with the caller's text; the method returns false only after the user
            // has closed it.
            JOptionPane.showMessageDialog(panel, mensajeError, "Atención, error de acceso", JOptionPane.WARNING_MESSAGE);
            return false;
        }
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
