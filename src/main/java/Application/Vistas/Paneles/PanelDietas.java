/*
 * Panel that lists a patient's meals from the model shared through ControladorPacienteView and
 * lets patients add new ones. It registers itself as a view, and updateView rebuilds the list. The
 * visible rows and the comidasMostradas field are built together in the same order, so a selected
 * index maps directly to a ResultadoTest. A new meal is entered in an inline form and stored as an
 * Analisis of type "Comidas" through its own ControladorAnalisisView. Only after that store
 * succeeds is it added to the patient model and updateModelo called.
 */
package Application.Vistas.Paneles;

import Application.Controladores.ControladorAnalisisView;
import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Interfaces.PacienteView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PanelDietas extends javax.swing.JPanel implements PacienteView{

    /**
     * Controller shared with the window that created this panel. Its model supplies the meals and
     * the patient id.
     */
    ControladorPacienteView controlador;
    /**
     * Identifier returned when the view is registered with the model, exposed through getIdVista.
     */
    int idVista;
    /**
     * Meals in exactly the order shown. Element i matches list row i, so it must always be rebuilt
     * together with the list model.
     */
    ArrayList<ResultadoTest> comidasMostradas;

    public PanelDietas(ControladorPacienteView controlador, String rol) {
        initComponents();
        this.controlador = controlador;
        this.idVista = controlador.addViewToModel(this);//Registramos la vista en el modelo
        this.rellenarListaComidas();
        // Roles are compared ignoring case. For "Medico" the panel is view-only, and every other
        // role keeps the insert button.
        if(rol.equalsIgnoreCase("Medico")){
            buttonNuevaComida.setVisible(false);
        }
    }

    private void rellenarListaComidas(){
        DefaultListModel model = new DefaultListModel();
        // Two-digit day and month, four-digit year and 24-hour time. The same pattern is used in
        // the detail message so both views agree.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        //Se muestran todas las comidas, tambien las de un mismo dia, de la mas reciente a la mas antigua
        comidasMostradas = CommonTools.getResultados(this.controlador.getModelo().getComidas());
        // The reversal is applied to comidasMostradas itself, so the rows added below and the
        // indexes used by buttonVerDetalles share one order.
        Collections.reverse(comidasMostradas);
        for(ResultadoTest comida : comidasMostradas){
            // Row text shows the date and getTipoTest, which holds the food name entered as
            // Alimento when the meal was created.
            model.addElement("Comida con fecha " + sdf.format(comida.getFecha()) + ": " + comida.getTipoTest());
        }
        // Swapping in a new model clears any selection, so a stale index cannot point into the
        // rebuilt list.
        listaComidas.setModel(model);
    }

    @Override
    public int getIdVista() {
        return this.idVista;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        listaComidas = new javax.swing.JList();
        buttonVerDetalles = new javax.swing.JButton();
        buttonNuevaComida = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(516, 462));
        setPreferredSize(new java.awt.Dimension(516, 462));
        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setMaximumSize(new java.awt.Dimension(400, 400));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(400, 400));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(400, 400));

        // Single selection keeps getSelectedIndex meaning the one meal whose details are shown.
        listaComidas.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(listaComidas);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        buttonVerDetalles.setBackground(new java.awt.Color(255, 255, 255));
        buttonVerDetalles.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonVerDetalles.setForeground(new java.awt.Color(0, 102, 255));
        buttonVerDetalles.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        buttonVerDetalles.setText("Ver en detalle");
        buttonVerDetalles.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonVerDetalles.setContentAreaFilled(false);
        buttonVerDetalles.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonVerDetallesActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(3, 26, 4, 14);
        add(buttonVerDetalles, gridBagConstraints);

        buttonNuevaComida.setBackground(new java.awt.Color(255, 255, 255));
        buttonNuevaComida.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonNuevaComida.setForeground(new java.awt.Color(0, 102, 255));
        buttonNuevaComida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonNuevaComida.setText("Insertar nueva comida");
        buttonNuevaComida.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonNuevaComida.setContentAreaFilled(false);
        buttonNuevaComida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNuevaComidaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 4, 19);
        add(buttonNuevaComida, gridBagConstraints);

        labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo.setText("Dieta: comidas registradas");
        labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo.setOpaque(true);
        labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        add(labelTitulo, gridBagConstraints);
    }// </editor-fold>

    /**
     * Builds a two-column form inside a confirm dialog. Any answer other than OK, including
     * closing the dialog, discards the input without saving.
     */
    private void buttonNuevaComidaActionPerformed(java.awt.event.ActionEvent evt) {
        JTextField textFieldAlimento = new JTextField();
        JTextField textFieldValor = new JTextField();
        // Units default to grams but stay editable.
        JTextField textFieldUnidades = new JTextField("g");
        JTextArea textAreaComentario = new JTextArea(4, 20);
        JPanel formulario = new JPanel(new java.awt.GridLayout(0, 2, 4, 4));
        formulario.add(new JLabel("Alimento:"));
        formulario.add(textFieldAlimento);
        formulario.add(new JLabel("Cantidad:"));
        formulario.add(textFieldValor);
        formulario.add(new JLabel("Unidades:"));
        formulario.add(textFieldUnidades);
        formulario.add(new JLabel("Comentarios:"));
        formulario.add(new JScrollPane(textAreaComentario));
        if(JOptionPane.showConfirmDialog(this, formulario, "Nueva comida", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION){
            return;
        }
        // Only the food and the quantity are required. The quantity is passed on as text, and
        // units and comments may be left empty.
        if(textFieldAlimento.getText().isEmpty() || textFieldValor.getText().isEmpty()){
            JOptionPane.showMessageDialog(this, "Por favor, revise los datos introducidos \n\tAlimento o cantidad en blanco.\n",
                    "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The meal is timestamped with the moment of insertion, not a user-chosen time.
        Analisis comida = new Analisis("Comidas", new Date(), textFieldAlimento.getText(), textFieldValor.getText(),
                textFieldUnidades.getText(), textAreaComentario.getText());
        // The new record is tied to the patient id of the shared model.
        ControladorAnalisisView controladorComida = new ControladorAnalisisView(this.controlador.getModelo().getId(), comida);
        // The patient model is changed only when the permanent store succeeds. On failure it is
        // left as it was and a warning is shown.
        if(controladorComida.insertarAnalisis()){//se guarda de forma permanente y se añade al modelo
            this.controlador.insertNewAnalisis(controladorComida.getModelo());
            this.controlador.updateModelo();//Actualizamos el modelo
        } else {
            JOptionPane.showMessageDialog(this, "Error al guardar la nueva comida, por favor, vuelva a intentarlo",
                    "Atención, error al guardar", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void buttonVerDetallesActionPerformed(java.awt.event.ActionEvent evt) {
        // With nothing selected, the button does nothing.
        if(!listaComidas.isSelectionEmpty()){
            // The index is valid for comidasMostradas because both were filled in the same order
            // by rellenarListaComidas.
            ResultadoTest comida = comidasMostradas.get(listaComidas.getSelectedIndex());
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            JOptionPane.showMessageDialog(this, "Fecha: " + sdf.format(comida.getFecha())
                    + "\nAlimento: " + comida.getTipoTest()
                    + "\nCantidad: " + comida.getValorObtenido() + " " + comida.getUnidadesObtenido()
                    + "\nComentarios: " + comida.getObservaciones(), "Comida", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    public void updateView() {
        this.rellenarListaComidas();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonNuevaComida;
    private javax.swing.JButton buttonVerDetalles;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JList listaComidas;
    // End of variables declaration
}
