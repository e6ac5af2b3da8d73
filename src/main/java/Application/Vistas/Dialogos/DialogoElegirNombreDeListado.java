/*
 * Modal Swing dialog that loads a list of names from a text file, shows them in a list and narrows
 * that list as the user types. Each key released in the text field filters the full loaded list
 * through CargadorDatosFichero.buscaEnfermedades and rebuilds the list model. Insertar stores the
 * selected entry in nombreEnfermedad and closes the dialog, while Cancelar or closing the window
 * leaves it null. The static helpers build the dialog for diseases or medicines and then read the
 * stored name through getNombreEnfermedad, which is non-null only if Insertar has run with a
 * selection by then.
 */
package Application.Vistas.Dialogos;

import Application.Herramientas.CargadorDatosFichero;
import Application.Herramientas.CommonTools;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

/**
 *
 * Dialogo para elegir una cadena de texto de una lista. 
 * Para esto, se recibe como parámetro el fichero que es la lista de los resultados a buscar. 
 */
public class DialogoElegirNombreDeListado extends javax.swing.JDialog {
    
    /**
     * Full list loaded from the file. Every search runs against this list rather than the list on
     * screen, so deleting characters widens the results again. It stays null when loading fails.
     */
    ArrayList<String> baseDatosEnfermedades =null;
    /**
     * Entry chosen with Insertar. It is set nowhere else, and it holds a medicine name when the
     * dialog is opened through selectNewMedicamento.
     */
    String nombreEnfermedad =null;
    String fechaInicio =null;
    String fechaFin =null;

    /**
     * Instancia la elección de nombre para una lista, utilizando un fichero con todos los resultados posibles.
     * @param parent ventana padre
     * @param modal true si el diálogo obliga a interactuar con la ventana
     * @param titulo título del diálogo
     * @param filePath cadena con el nombre del fichero base desde el que buscar las cadenas
     */
    public DialogoElegirNombreDeListado(java.awt.Frame parent, boolean modal,String titulo,String filePath) {
        // initComponents runs after the superclass constructor and calls setModal(true), so the
        // dialog ends up modal whatever value is passed in modal.
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        // The loader may return null or an empty list. Both count as failure below.
        ArrayList<String> enfermedades = CargadorDatosFichero.cargaFicheroEnfermedadesMedicamentos(filePath);//carga las enfermedades en memoria
        labelTitulo1.setText(titulo);
        // Only a non-empty list fills the dialog and centres it. On failure an error message is
        // shown and the dialog is disposed, leaving every getter returning null.
        if(enfermedades != null && !enfermedades.isEmpty() ){
            baseDatosEnfermedades = enfermedades;
            rellenarListaEnfermedades(baseDatosEnfermedades);
        CommonTools.centrarVentana(this);
        }
        else{
            JOptionPane.showMessageDialog(DialogoElegirNombreDeListado.this, "Error al cargar las datos");
            this.dispose();
        }
    }
  
    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getNombreEnfermedad() {
        return nombreEnfermedad;
    }
    
    
    /**
     * Muestra un diálogo que permite escribir el nombre de una enfermedad.
     * Se rellena con los datos de una base de datos cargada desde fichero.
     * @return nombre de la enfermedad
     */
    public static String selectNewEnfermedad(){
           // Uses the relative data path for the disease file. The result read below is null
           // unless Insertar stored a selection before this read.
           DialogoElegirNombreDeListado dialogo = new DialogoElegirNombreDeListado(null, true,"Introduzca el nombre de la enfermedad","./Data/Enfermedades.txt");
           // Returns whatever the getter holds, so a cancel, a window close or a failed load all
           // give null to the caller.
           if (dialogo.getNombreEnfermedad() != null){
                return dialogo.getNombreEnfermedad();
           }
           else
               return null;
    }

    /**
     * Muestra un diálogo que permite escribir el nombre de un medicamento.
     * Se rellena con los datos de una base de datos cargada desde fichero.
     * @return nombre del medicamento
     */
    public static String selectNewMedicamento(){
           // Same flow as selectNewEnfermedad with the medicine file. The chosen medicine still
           // comes back through getNombreEnfermedad.
           DialogoElegirNombreDeListado dialogo = new DialogoElegirNombreDeListado(null, true,"Introduzca el nombre del medicamento","./Data/Medicamentos.txt");
           if (dialogo.getNombreEnfermedad() != null){
                return dialogo.getNombreEnfermedad();
           }
           else
               return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        textFieldNombreBuscado = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        listaElementos = new javax.swing.JList<>();
        buttonInsertar = new javax.swing.JButton();
        buttonCancelar = new javax.swing.JButton();
        labelTitulo1 = new javax.swing.JLabel();

        // Closing the window only disposes it, so it behaves like Cancelar and leaves
        // nombreEnfermedad null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Escriba o seleccione de la lista");
        setAlwaysOnTop(true);
        setMinimumSize(new java.awt.Dimension(400, 256));
        setModal(true);
        setResizable(false);
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // keyReleased is used so that getText already includes the character just typed when the
        // filter runs.
        textFieldNombreBuscado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textFieldNombreBuscadoKeyReleased(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 252;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 10, 0, 10);
        getContentPane().add(textFieldNombreBuscado, gridBagConstraints);

        jScrollPane1.setViewportView(listaElementos);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 235;
        gridBagConstraints.ipady = 107;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 10, 0, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        buttonInsertar.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        buttonInsertar.setForeground(new java.awt.Color(0, 102, 255));
        // The icon is loaded from the classpath resource at this path, so the image must be
        // packaged under that name.
        buttonInsertar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonInsertar.setText("Insertar");
        buttonInsertar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonInsertar.setContentAreaFilled(false);
        buttonInsertar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInsertarActionPerformed(evt);
            }
        });
        // Both buttons share grid cell row 3, column 0 and are anchored EAST. Insertar's larger
        // right inset of 100 against Cancelar's 9 keeps Insertar to the left of Cancelar instead
        // of overlapping it.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(7, 0, 8, 100);
        getContentPane().add(buttonInsertar, gridBagConstraints);

        buttonCancelar.setFont(new java.awt.Font("Trebuchet MS", 0, 14));
        buttonCancelar.setForeground(new java.awt.Color(0, 102, 255));
        buttonCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        buttonCancelar.setText("Cancelar");
        buttonCancelar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(7, 0, 8, 9);
        getContentPane().add(buttonCancelar, gridBagConstraints);

        labelTitulo1.setBackground(new java.awt.Color(0, 153, 255));
        labelTitulo1.setFont(new java.awt.Font("Trebuchet MS", 0, 18));
        labelTitulo1.setForeground(new java.awt.Color(255, 255, 255));
        labelTitulo1.setText("Insertar nueva ?");
        labelTitulo1.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTitulo1.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTitulo1.setOpaque(true);
        labelTitulo1.setPreferredSize(new java.awt.Dimension(400, 40));
        // Title row at the top. Its weights of 1.0 give it any extra space, and fill HORIZONTAL
        // stretches the coloured label across the dialog.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 7, 0);
        getContentPane().add(labelTitulo1, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonInsertarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonInsertarActionPerformed
        // A name can only come from the list. Text typed in the field is never returned by itself,
        // so the user must select a filtered entry.
        if(listaElementos.isSelectionEmpty()){
           JOptionPane.showMessageDialog(DialogoElegirNombreDeListado.this, "Debe seleccionar un elemento");
        }
        else{//si ha seleccionado
            // The cast is needed because listaElementos is declared as a raw JList. The model only
            // ever holds strings from the loader or the search.
            nombreEnfermedad = (String)listaElementos.getSelectedValue();
            // Disposing ends the modal session, and nombreEnfermedad keeps its value afterwards
            // for the getter.
            this.dispose();
        }
    }//GEN-LAST:event_buttonInsertarActionPerformed

    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelarActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCancelarActionPerformed
    
    /**
     * Builds a new model on every call instead of editing the old one. JList.setModel clears the
     * current selection, so each keystroke drops any previous choice.
     */
    private void rellenarListaEnfermedades(ArrayList<String> enfermedades){
            DefaultListModel model= new DefaultListModel();
            Iterator<String> it1=enfermedades.iterator();
            int i = 0;
            while(it1.hasNext()){
                // i always equals the model's current size, so each entry is appended and the
                // order of the input list is kept. For example, with input [A, B], A goes to index
                // 0 and B to index 1.
                model.add(i, it1.next());
                i++;
            }
            listaElementos.setModel(model);
            listaElementos.repaint();
    }

    private void textFieldNombreBuscadoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textFieldNombreBuscadoKeyReleased
        // The query is uppercased before the search. Whether matching ignores case then depends on
        // how the file's entries are written and on buscaEnfermedades.
        String nombre=textFieldNombreBuscado.getText().toUpperCase();
        if(nombre != null){
            // Searches the full loaded list each time, so results never depend on earlier filters.
            ArrayList<String> resultado = CargadorDatosFichero.buscaEnfermedades(baseDatosEnfermedades, nombre);
            rellenarListaEnfermedades(resultado);
        }
    }//GEN-LAST:event_textFieldNombreBuscadoKeyReleased


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCancelar;
    private javax.swing.JButton buttonInsertar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelTitulo1;
    private javax.swing.JList listaElementos;
    private javax.swing.JTextField textFieldNombreBuscado;
    // End of variables declaration//GEN-END:variables

}
