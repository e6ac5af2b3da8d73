/*
 * Shows and edits a patient's comorbidities in a Swing panel with two sections. The left section
 * has sixteen fixed check boxes, each tied to a string key in the model's disease map. The right
 * section is a free list of other diseases. The panel registers itself with a
 * ControladorPacienteView, reads all of its state through controlador.getModelo(), and writes only
 * through controller calls. Check boxes start disabled: Editar enables them, Aplicar pushes every
 * box to the controller, and Cancelar reloads them from the model, and both then leave edit mode.
 * The list is rebuilt from the model on construction, on updateView, on Cancelar and after a
 * deletion.
 */
package Application.Vistas.Paneles;

import Application.Controladores.ControladorPacienteView;
import Application.Modelos.Problemas;
import Application.Vistas.Dialogos.DialogoDetallesEnfermedad;
import Application.Vistas.Interfaces.PacienteView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Implementing PacienteView lets the controller accept this panel in addViewToModel and later
 * refresh it through updateView.
 */
public class PanelComorbilidades extends javax.swing.JPanel  implements PacienteView{
    /**
     * Source of the patient model for every read and the target of every write; it is null only
     * when the no-argument constructor is used.
     */
    ControladorPacienteView controlador;
    ArrayList<String> resul=null;
    /**
     * Identifier returned by controlador.addViewToModel when this panel registers; getIdVista
     * hands it back unchanged, and it stays 0 for the no-argument constructor.
     */
    int idVista;
    /**
     * Creates new form PanelComorbilidades
     */
    public PanelComorbilidades() {
        // Builds only the widgets, so controlador stays null and the boxes stay empty; any handler
        // that reaches controlador on such an instance would throw NullPointerException.
        initComponents();
    }
    
    public PanelComorbilidades(ControladorPacienteView controlador){
        // initComponents must run first, because every widget field is null until it creates them,
        // and the refill calls below write into those widgets.
        this.initComponents();
        this.controlador=controlador;
        // Registration happens before the first refill, so the controller already knows this view
        // when the panel reads the model.
        this.idVista=controlador.addViewToModel(this);
        // Starts in read-only mode: the apply and cancel buttons are hidden while Editar, visible
        // by default, shares their grid cell; the check boxes were already disabled in
        // initComponents.
        buttonAplicar.setVisible(false);
        buttonCancelar.setVisible(false);
        // Fills both sections from the model's current state, the same pair of calls used by
        // updateView and Cancelar.
        rellenarDatosPanelEnfermedades();
        rellenarDatosPanelOtrasEnfermedades();
    }
    
     /**
      * Syncs each check box with the disease map. A box ends up checked only when its key is
      * present and that entry's status text equals "activo" ignoring case; an absent key or any
      * other status leaves it unchecked.
      */
     private void rellenarDatosPanelEnfermedades(){
        //Se desmarcan todas y se marcan despues las activas en el modelo
        for(JPanel panel : new JPanel[]{panelFactoresRiesgoCardio, panelEnfermedadesAuto, panelComplicaciones})
            for(Component componente : panel.getComponents())
                if(componente instanceof JCheckBox) ((JCheckBox)componente).setSelected(false);
        //Obesidad
        if(controlador.getModelo().getEnfermedades().containsKey("Obesidad/Sobrepeso")){
            // The map lookup uses the literal key, so it must match character for character the
            // key passed to insertOrUpdateEnfermedades in buttonAplicarActionPerformed. For
            // example, a stored entry under "Obesidad/Sobrepeso" whose estado is "ACTIVO" checks
            // checkBoxObesidad, while "inactivo" leaves it cleared by the earlier reset.
            Status status= controlador.getModelo().getEnfermedades().get("Obesidad/Sobrepeso").getStatus();
            // equalsIgnoreCase makes "Activo", "ACTIVO" and "activo" equivalent; getEstado is
            // called without a null check, so the entry's Status and its estado text must be
            // present whenever the key exists.
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxObesidad.setSelected(true);
         }
        //Hipertension
        if(controlador.getModelo().getEnfermedades().containsKey("Hipertension_arterial")){
            Status status=controlador.getModelo().getEnfermedades().get("Hipertension_arterial").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxHipertension.setSelected(true);
        }
        //hipercolesterolemia
        if(controlador.getModelo().getEnfermedades().containsKey("Hipercolesterolemia")){
            Status status=controlador.getModelo().getEnfermedades().get("Hipercolesterolemia").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxHiperColesterol.setSelected(true);
        }
         //hipertrigliceridemia
        if(controlador.getModelo().getEnfermedades().containsKey("Hipertrigliceridemia")){
            Status status=controlador.getModelo().getEnfermedades().get("Hipertrigliceridemia").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxHipertrigliceridemia.setSelected(true);
        }
        //tabaquismo
        if(controlador.getModelo().getEnfermedades().containsKey("Tabaquismo")){
            Status status=controlador.getModelo().getEnfermedades().get("Tabaquismo").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxTabaco.setSelected(true);
        }
        //Enfermedad celiaca
        if(controlador.getModelo().getEnfermedades().containsKey("Enfermedad_celiaca")){
            Status status=controlador.getModelo().getEnfermedades().get("Enfermedad_celiaca").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxCeliaco.setSelected(true);
        }
        //Alteracion_tiroidea
        if(controlador.getModelo().getEnfermedades().containsKey("Alteracion_tiroidea")){
            Status status=controlador.getModelo().getEnfermedades().get("Alteracion_tiroidea").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxTiroides.setSelected(true);
        }
        //Fallo_ovarico_precoz
        if(controlador.getModelo().getEnfermedades().containsKey("Fallo_ovarico_precoz")){
            Status status=controlador.getModelo().getEnfermedades().get("Fallo_ovarico_precoz").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxFalloOvarico.setSelected(true);
        }

        //Insuficiencia_suprarrenal
        if(controlador.getModelo().getEnfermedades().containsKey("Insuficiencia_suprarrenal")){
            Status status=controlador.getModelo().getEnfermedades().get("Insuficiencia_suprarrenal").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxInsuSuprarrenal.setSelected(true);
        }
        
        //Neuropatia_periferica
        if(controlador.getModelo().getEnfermedades().containsKey("Neuropatia_periferica")){
            Status status=controlador.getModelo().getEnfermedades().get("Neuropatia_periferica").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxNeuropatiaPeriferica.setSelected(true);
        }
        
        //Cardiopatia_isquemica
        if(controlador.getModelo().getEnfermedades().containsKey("Cardiopatia_isquemica")){
            Status status=controlador.getModelo().getEnfermedades().get("Cardiopatia_isquemica").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxCardiopatiaIsquemica.setSelected(true);
        }
        
        //Neuropatia_autonomica
        if(controlador.getModelo().getEnfermedades().containsKey("Neuropatia_autonomica")){
            Status status=controlador.getModelo().getEnfermedades().get("Neuropatia_autonomica").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxNeuropatiaAutonomica.setSelected(true);
        }
        
        //Retinopatia
        if(controlador.getModelo().getEnfermedades().containsKey("Retinopatia")){
            Status status=controlador.getModelo().getEnfermedades().get("Retinopatia").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxRetinopatia.setSelected(true);
        }
        
        //Claudicacion_intermitente
        if(controlador.getModelo().getEnfermedades().containsKey("Claudicacion_intermitente")){
            Status status=controlador.getModelo().getEnfermedades().get("Claudicacion_intermitente").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxClaudicacionIntermitente.setSelected(true);
        }
        
        //Accidente_cerebrovascular
        if(controlador.getModelo().getEnfermedades().containsKey("Accidente_cerebrovascular")){
            Status status=controlador.getModelo().getEnfermedades().get("Accidente_cerebrovascular").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxAccidenteCerebroVascular.setSelected(true);
        }
        
        //Refropatia
        if(controlador.getModelo().getEnfermedades().containsKey("Refropatia")){
            Status status=controlador.getModelo().getEnfermedades().get("Refropatia").getStatus();
            if(status.getEstado().equalsIgnoreCase("activo"))
                this.checkBoxRefropatia.setSelected(true);
        }
    }
     
    /**
     * Toggles edit mode for the sixteen check boxes only. The other-diseases list and its add,
     * details and delete buttons keep working in both modes.
     */
    private void switchModoEditar(boolean modo){
        // Aplicar and Cancelar occupy the same cell as Editar (gridx 1, gridy 1, anchored east),
        // so showing them and hiding Editar swaps one button row for the other in place.
        buttonAplicar.setVisible(modo);
        buttonCancelar.setVisible(modo);
        buttonEditar.setVisible(!modo);
        // true lets the user change the boxes; false returns them to the disabled state set in
        // initComponents.
        this.checkBoxObesidad.setEnabled(modo);
        this.checkBoxHipertension.setEnabled(modo);
        this.checkBoxHiperColesterol.setEnabled(modo);
        this.checkBoxHipertrigliceridemia.setEnabled(modo);
        this.checkBoxTabaco.setEnabled(modo);
        this.checkBoxCeliaco.setEnabled(modo);
        this.checkBoxTiroides.setEnabled(modo);
        this.checkBoxFalloOvarico.setEnabled(modo);
        this.checkBoxInsuSuprarrenal.setEnabled(modo);
        this.checkBoxNeuropatiaPeriferica.setEnabled(modo);
        this.checkBoxCardiopatiaIsquemica.setEnabled(modo);
        this.checkBoxNeuropatiaAutonomica.setEnabled(modo);
        this.checkBoxRetinopatia.setEnabled(modo);
        this.checkBoxClaudicacionIntermitente.setEnabled(modo);
        this.checkBoxAccidenteCerebroVascular.setEnabled(modo);
        this.checkBoxRefropatia.setEnabled(modo);
     }
   
    /**
     * Reloads both sections from the model without touching edit mode. If it runs while editing,
     * any unapplied check box changes are replaced by the model's values, and the boxes stay
     * enabled.
     */
    public void updateView(){
       rellenarDatosPanelEnfermedades();
       rellenarDatosPanelOtrasEnfermedades();
    }
    
    /**
     * Returns the id obtained from addViewToModel in the constructor.
     */
    public int getIdVista(){
        return idVista;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Creates every widget before any layout work, because the layout steps below attach these
        // objects to their parents and wire their listeners.
        panelEnfermedades = new javax.swing.JPanel();
        panelFactoresRiesgoCardio = new javax.swing.JPanel();
        checkBoxObesidad = new javax.swing.JCheckBox();
        checkBoxHipertension = new javax.swing.JCheckBox();
        checkBoxHiperColesterol = new javax.swing.JCheckBox();
        checkBoxHipertrigliceridemia = new javax.swing.JCheckBox();
        checkBoxTabaco = new javax.swing.JCheckBox();
        labelPregunta = new javax.swing.JLabel();
        panelEnfermedadesAuto = new javax.swing.JPanel();
        checkBoxCeliaco = new javax.swing.JCheckBox();
        checkBoxTiroides = new javax.swing.JCheckBox();
        checkBoxFalloOvarico = new javax.swing.JCheckBox();
        checkBoxInsuSuprarrenal = new javax.swing.JCheckBox();
        labelPregunta1 = new javax.swing.JLabel();
        panelComplicaciones = new javax.swing.JPanel();
        checkBoxNeuropatiaPeriferica = new javax.swing.JCheckBox();
        checkBoxCardiopatiaIsquemica = new javax.swing.JCheckBox();
        checkBoxNeuropatiaAutonomica = new javax.swing.JCheckBox();
        checkBoxRetinopatia = new javax.swing.JCheckBox();
        checkBoxClaudicacionIntermitente = new javax.swing.JCheckBox();
        checkBoxAccidenteCerebroVascular = new javax.swing.JCheckBox();
        checkBoxRefropatia = new javax.swing.JCheckBox();
        labelPregunta2 = new javax.swing.JLabel();
        panelOtrasEnfermedades = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        listaOtrasEnfermedades = new javax.swing.JList<>();
        buttonInsertarNuevaEnfermedad = new javax.swing.JButton();
        buttonVerDetalles = new javax.swing.JButton();
        buttonEliminar = new javax.swing.JButton();
        labelTituloOtrasEnfermedades = new javax.swing.JLabel();
        buttonCancelar = new javax.swing.JButton();
        buttonEditar = new javax.swing.JButton();
        buttonAplicar = new javax.swing.JButton();

        // The whole panel has fixed minimum and preferred sizes of 739 by 541; setOpaque(false)
        // lets the parent's background show through.
        setMinimumSize(new java.awt.Dimension(739, 541));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(739, 541));
        // The outer grid has two columns: column 0 holds the stacked check box groups, and column
        // 1 holds the other-diseases panel on row 0 and the edit buttons on row 1.
        setLayout(new java.awt.GridBagLayout());

        panelEnfermedades.setMaximumSize(new java.awt.Dimension(230, 493));
        panelEnfermedades.setMinimumSize(new java.awt.Dimension(230, 493));
        panelEnfermedades.setOpaque(false);
        panelEnfermedades.setPreferredSize(new java.awt.Dimension(230, 493));
        // BoxLayout on the Y axis stacks the three group panels vertically in the order they are
        // added. Their fixed heights of 156, 133 and 203 total 492, just within this panel's 493.
        panelEnfermedades.setLayout(new javax.swing.BoxLayout(panelEnfermedades, javax.swing.BoxLayout.Y_AXIS));

        panelFactoresRiesgoCardio.setBackground(new java.awt.Color(255, 255, 255));
        panelFactoresRiesgoCardio.setMaximumSize(new java.awt.Dimension(230, 156));
        panelFactoresRiesgoCardio.setMinimumSize(new java.awt.Dimension(230, 156));
        panelFactoresRiesgoCardio.setOpaque(false);
        panelFactoresRiesgoCardio.setPreferredSize(new java.awt.Dimension(230, 156));
        // Each group panel uses a one-column GridBagLayout: the blue header label sits on row 0,
        // and each check box sits on the row given by its gridy.
        panelFactoresRiesgoCardio.setLayout(new java.awt.GridBagLayout());

        checkBoxObesidad.setText("Obesidad/Sobrepeso");
        // Every check box starts disabled, which keeps the panel read-only until
        // switchModoEditar(true) runs.
        checkBoxObesidad.setEnabled(false);
        checkBoxObesidad.setOpaque(false);
        // One GridBagConstraints object is created here and replaced before each later add, so no
        // constraint value carries over from one component to the next.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelFactoresRiesgoCardio.add(checkBoxObesidad, gridBagConstraints);

        checkBoxHipertension.setText("Hipertensión arterial");
        checkBoxHipertension.setEnabled(false);
        checkBoxHipertension.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelFactoresRiesgoCardio.add(checkBoxHipertension, gridBagConstraints);

        checkBoxHiperColesterol.setText("Hipercolesterolemia ");
        checkBoxHiperColesterol.setEnabled(false);
        checkBoxHiperColesterol.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelFactoresRiesgoCardio.add(checkBoxHiperColesterol, gridBagConstraints);

        checkBoxHipertrigliceridemia.setText("Hipertrigliceridemia");
        checkBoxHipertrigliceridemia.setEnabled(false);
        checkBoxHipertrigliceridemia.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelFactoresRiesgoCardio.add(checkBoxHipertrigliceridemia, gridBagConstraints);

        checkBoxTabaco.setText("Tabaquismo");
        checkBoxTabaco.setEnabled(false);
        checkBoxTabaco.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelFactoresRiesgoCardio.add(checkBoxTabaco, gridBagConstraints);

        labelPregunta.setBackground(new java.awt.Color(0, 153, 255));
        // Font style 0 is Font.PLAIN; the buttons further down use 1, which is Font.BOLD.
        labelPregunta.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelPregunta.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta.setText("Factores de riesgo cardiovascular");
        labelPregunta.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta.setOpaque(true);
        labelPregunta.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        // weightx 1.0 with fill BOTH makes the header take all spare width in its group, so the
        // check boxes below, anchored WEST, align to the left edge.
        panelFactoresRiesgoCardio.add(labelPregunta, gridBagConstraints);

        // Adding this group first places it at the top of the vertical stack.
        panelEnfermedades.add(panelFactoresRiesgoCardio);

        panelEnfermedadesAuto.setMaximumSize(new java.awt.Dimension(230, 133));
        panelEnfermedadesAuto.setMinimumSize(new java.awt.Dimension(230, 133));
        panelEnfermedadesAuto.setOpaque(false);
        panelEnfermedadesAuto.setPreferredSize(new java.awt.Dimension(230, 133));
        panelEnfermedadesAuto.setLayout(new java.awt.GridBagLayout());

        checkBoxCeliaco.setText("Enfermedad celiaca");
        checkBoxCeliaco.setEnabled(false);
        checkBoxCeliaco.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelEnfermedadesAuto.add(checkBoxCeliaco, gridBagConstraints);

        checkBoxTiroides.setText("Alteración tiroidea");
        checkBoxTiroides.setEnabled(false);
        checkBoxTiroides.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Display order comes from gridy, not from creation order: this group shows celiaca (1),
        // ovárico (2), suprarrenal (3) and tiroidea (4).
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelEnfermedadesAuto.add(checkBoxTiroides, gridBagConstraints);

        checkBoxFalloOvarico.setText("Fallo ovárico precoz");
        checkBoxFalloOvarico.setEnabled(false);
        checkBoxFalloOvarico.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelEnfermedadesAuto.add(checkBoxFalloOvarico, gridBagConstraints);

        checkBoxInsuSuprarrenal.setText("Insuficiencia suprarrenal");
        checkBoxInsuSuprarrenal.setEnabled(false);
        checkBoxInsuSuprarrenal.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelEnfermedadesAuto.add(checkBoxInsuSuprarrenal, gridBagConstraints);

        labelPregunta1.setBackground(new java.awt.Color(0, 153, 255));
        labelPregunta1.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelPregunta1.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta1.setText("Enfermedades autoinmunes");
        labelPregunta1.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta1.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta1.setOpaque(true);
        labelPregunta1.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        panelEnfermedadesAuto.add(labelPregunta1, gridBagConstraints);

        panelEnfermedades.add(panelEnfermedadesAuto);

        panelComplicaciones.setMaximumSize(new java.awt.Dimension(230, 203));
        panelComplicaciones.setMinimumSize(new java.awt.Dimension(230, 203));
        panelComplicaciones.setOpaque(false);
        panelComplicaciones.setPreferredSize(new java.awt.Dimension(230, 203));
        // The complications group follows the same one-column grid, with seven check boxes on rows
        // 1 through 7.
        panelComplicaciones.setLayout(new java.awt.GridBagLayout());

        checkBoxNeuropatiaPeriferica.setText("Neuropatía  periférica");
        checkBoxNeuropatiaPeriferica.setEnabled(false);
        checkBoxNeuropatiaPeriferica.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxNeuropatiaPeriferica, gridBagConstraints);

        checkBoxCardiopatiaIsquemica.setText("Cardiopatía isquémica");
        checkBoxCardiopatiaIsquemica.setEnabled(false);
        checkBoxCardiopatiaIsquemica.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 7 makes this box the last one shown in the group, even though it was the second
        // created; the other six occupy rows 1 to 6.
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxCardiopatiaIsquemica, gridBagConstraints);

        checkBoxNeuropatiaAutonomica.setText("Neuropatía autonómica");
        checkBoxNeuropatiaAutonomica.setEnabled(false);
        checkBoxNeuropatiaAutonomica.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxNeuropatiaAutonomica, gridBagConstraints);

        checkBoxRetinopatia.setText("Retinopatía ");
        checkBoxRetinopatia.setEnabled(false);
        checkBoxRetinopatia.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxRetinopatia, gridBagConstraints);

        checkBoxClaudicacionIntermitente.setText("Claudicación intermitente");
        checkBoxClaudicacionIntermitente.setEnabled(false);
        checkBoxClaudicacionIntermitente.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxClaudicacionIntermitente, gridBagConstraints);

        checkBoxAccidenteCerebroVascular.setText("Accidente cerebrovascular");
        checkBoxAccidenteCerebroVascular.setEnabled(false);
        checkBoxAccidenteCerebroVascular.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxAccidenteCerebroVascular, gridBagConstraints);

        checkBoxRefropatia.setText("Refropatía ");
        checkBoxRefropatia.setEnabled(false);
        checkBoxRefropatia.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panelComplicaciones.add(checkBoxRefropatia, gridBagConstraints);

        labelPregunta2.setBackground(new java.awt.Color(0, 153, 255));
        labelPregunta2.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelPregunta2.setForeground(new java.awt.Color(255, 255, 255));
        labelPregunta2.setText("Enfermedades autoinmunes");
        labelPregunta2.setMaximumSize(new java.awt.Dimension(400, 40));
        labelPregunta2.setMinimumSize(new java.awt.Dimension(400, 40));
        labelPregunta2.setOpaque(true);
        labelPregunta2.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        panelComplicaciones.add(labelPregunta2, gridBagConstraints);

        panelEnfermedades.add(panelComplicaciones);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // The stacked groups take grid cell (0,0) and have no weight, so they keep their fixed
        // size while the right column absorbs extra space.
        add(panelEnfermedades, gridBagConstraints);

        // The right column is a bordered panel with its own grid: the title on row 0, the list on
        // row 1, and the three buttons on row 2 in columns 0, 1 and 2.
        panelOtrasEnfermedades.setBorder(new javax.swing.border.LineBorder(java.awt.Color.lightGray, 1, true));
        panelOtrasEnfermedades.setMinimumSize(new java.awt.Dimension(405, 493));
        panelOtrasEnfermedades.setOpaque(false);
        panelOtrasEnfermedades.setPreferredSize(new java.awt.Dimension(405, 493));
        panelOtrasEnfermedades.setLayout(new java.awt.GridBagLayout());

        // Every selection change in the list is forwarded to listaOtrasEnfermedadesValueChanged,
        // which controls whether "Ver detalles" can be pressed.
        listaOtrasEnfermedades.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                listaOtrasEnfermedadesValueChanged(evt);
            }
        });
        // The list lives inside a scroll pane, so a long list scrolls instead of pushing the
        // buttons out of view.
        jScrollPane5.setViewportView(listaOtrasEnfermedades);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // gridwidth 3 stretches the list across all three button columns below it.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weighty 1.0 gives the list all the spare vertical space in the panel, so the title and
        // the button row keep their natural heights.
        gridBagConstraints.weighty = 1.0;
        panelOtrasEnfermedades.add(jScrollPane5, gridBagConstraints);

        buttonInsertarNuevaEnfermedad.setBackground(new java.awt.Color(255, 255, 255));
        buttonInsertarNuevaEnfermedad.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonInsertarNuevaEnfermedad.setForeground(new java.awt.Color(0, 102, 255));
        // The icon is loaded from the classpath. If this resource path is absent, getResource
        // returns null and the ImageIcon constructor throws, which aborts panel construction; the
        // same applies to the other two button icons.
        buttonInsertarNuevaEnfermedad.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonInsertarNuevaEnfermedad.setText("Añadir otra enfermedad");
        buttonInsertarNuevaEnfermedad.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonInsertarNuevaEnfermedad.setContentAreaFilled(false);
        buttonInsertarNuevaEnfermedad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInsertarNuevaEnfermedadActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panelOtrasEnfermedades.add(buttonInsertarNuevaEnfermedad, gridBagConstraints);

        buttonVerDetalles.setBackground(new java.awt.Color(255, 255, 255));
        buttonVerDetalles.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonVerDetalles.setForeground(new java.awt.Color(0, 102, 255));
        buttonVerDetalles.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/search 24x24.png"))); // NOI18N
        buttonVerDetalles.setText("Ver detalles");
        buttonVerDetalles.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonVerDetalles.setContentAreaFilled(false);
        // The button starts disabled because the list starts with no selection; the selection
        // listener enables it once an item is picked.
        buttonVerDetalles.setEnabled(false);
        buttonVerDetalles.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonVerDetallesActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // A 31-pixel left inset separates the middle button from "Añadir otra enfermedad" in
        // column 0.
        gridBagConstraints.insets = new java.awt.Insets(0, 31, 0, 0);
        panelOtrasEnfermedades.add(buttonVerDetalles, gridBagConstraints);

        buttonEliminar.setBackground(new java.awt.Color(255, 255, 255));
        buttonEliminar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonEliminar.setForeground(new java.awt.Color(0, 102, 255));
        buttonEliminar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/recycle_bin 24x24.png"))); // NOI18N
        buttonEliminar.setText("Eliminar Enfermedad");
        buttonEliminar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonEliminar.setContentAreaFilled(false);
        buttonEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEliminarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        panelOtrasEnfermedades.add(buttonEliminar, gridBagConstraints);

        labelTituloOtrasEnfermedades.setBackground(new java.awt.Color(0, 153, 255));
        labelTituloOtrasEnfermedades.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelTituloOtrasEnfermedades.setForeground(new java.awt.Color(255, 255, 255));
        labelTituloOtrasEnfermedades.setText("Otras enfermedades");
        labelTituloOtrasEnfermedades.setMaximumSize(new java.awt.Dimension(400, 40));
        labelTituloOtrasEnfermedades.setMinimumSize(new java.awt.Dimension(400, 40));
        labelTituloOtrasEnfermedades.setOpaque(true);
        labelTituloOtrasEnfermedades.setPreferredSize(new java.awt.Dimension(400, 40));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        panelOtrasEnfermedades.add(labelTituloOtrasEnfermedades, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // weightx and weighty 1.0 in cell (1,0) make this panel take all extra space when the
        // outer panel grows.
        add(panelOtrasEnfermedades, gridBagConstraints);

        buttonCancelar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonCancelar.setForeground(new java.awt.Color(0, 102, 255));
        buttonCancelar.setText("Cancelar");
        buttonCancelar.setBorderPainted(false);
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        // Cancelar and Editar share cell (1,1) with identical insets, and only one of them is
        // visible at a time, so they appear in the same spot.
        add(buttonCancelar, gridBagConstraints);

        buttonEditar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonEditar.setForeground(new java.awt.Color(0, 102, 255));
        buttonEditar.setText("Editar Datos");
        buttonEditar.setBorderPainted(false);
        buttonEditar.setContentAreaFilled(false);
        buttonEditar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        add(buttonEditar, gridBagConstraints);

        buttonAplicar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonAplicar.setForeground(new java.awt.Color(0, 102, 255));
        buttonAplicar.setText("Aplicar");
        buttonAplicar.setBorderPainted(false);
        buttonAplicar.setContentAreaFilled(false);
        buttonAplicar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAplicarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        // The 90-pixel right inset shifts Aplicar left within the shared cell, so it sits beside
        // Cancelar instead of on top of it.
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 90);
        add(buttonAplicar, gridBagConstraints);

        getAccessibleContext().setAccessibleName("Jpanel1");
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEditarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditarActionPerformed
        // Only enables editing; nothing is written to the model until Aplicar is pressed.
        switchModoEditar(true);
    }//GEN-LAST:event_buttonEditarActionPerformed

    private void buttonCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelarActionPerformed
        // Discards the user's unapplied changes by re-reading the model: the reset inside
        // rellenarDatosPanelEnfermedades clears every box first, so boxes checked during editing
        // don't survive.
        rellenarDatosPanelEnfermedades();
        rellenarDatosPanelOtrasEnfermedades();
        // Leaving edit mode after the reload means the disabled boxes show the model's values, not
        // the abandoned edits.
        switchModoEditar(false);
    }//GEN-LAST:event_buttonCancelarActionPerformed

    /**
     * Sends the state of all sixteen boxes, checked or not, so an unchecked box also reaches the
     * controller as false. Each pair maps a model key to its box, the same key-to-box mapping that
     * rellenarDatosPanelEnfermedades reads.
     */
    private void buttonAplicarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAplicarActionPerformed
           controlador.insertOrUpdateEnfermedades("Obesidad/Sobrepeso", checkBoxObesidad.isSelected());
           controlador.insertOrUpdateEnfermedades("Hipertension_arterial", checkBoxHipertension.isSelected());
           controlador.insertOrUpdateEnfermedades("Hipercolesterolemia", checkBoxHiperColesterol.isSelected());
           controlador.insertOrUpdateEnfermedades("Hipertrigliceridemia",  checkBoxHipertrigliceridemia.isSelected());
           controlador.insertOrUpdateEnfermedades("Tabaquismo", checkBoxTabaco.isSelected()); 
           controlador.insertOrUpdateEnfermedades("Enfermedad_celiaca", checkBoxCeliaco.isSelected());
           controlador.insertOrUpdateEnfermedades("Alteracion_tiroidea", checkBoxTiroides.isSelected());
           controlador.insertOrUpdateEnfermedades( "Fallo_ovarico_precoz",checkBoxFalloOvarico.isSelected());
           controlador.insertOrUpdateEnfermedades("Insuficiencia_suprarrenal", checkBoxInsuSuprarrenal.isSelected());
           controlador.insertOrUpdateEnfermedades("Neuropatia_periferica",checkBoxNeuropatiaPeriferica.isSelected());
           controlador.insertOrUpdateEnfermedades("Cardiopatia_isquemica",checkBoxCardiopatiaIsquemica.isSelected());
           controlador.insertOrUpdateEnfermedades("Neuropatia_autonomica", checkBoxNeuropatiaAutonomica.isSelected());
           controlador.insertOrUpdateEnfermedades("Retinopatia",checkBoxRetinopatia.isSelected());
           controlador.insertOrUpdateEnfermedades( "Claudicacion_intermitente", checkBoxClaudicacionIntermitente.isSelected());
           controlador.insertOrUpdateEnfermedades("Accidente_cerebrovascular", checkBoxAccidenteCerebroVascular.isSelected());
           controlador.insertOrUpdateEnfermedades("Refropatia",checkBoxRefropatia.isSelected());

           // updateModelo is called once, after all sixteen insertOrUpdateEnfermedades calls, so
           // the model changes are handed over as one batch. The boxes are not re-read from the
           // model here.
           controlador.updateModelo();
           // Returns to read-only mode, keeping the boxes as the user left them.
           switchModoEditar(false);

    }//GEN-LAST:event_buttonAplicarActionPerformed

    private void buttonInsertarNuevaEnfermedadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonInsertarNuevaEnfermedadActionPerformed
        
        // The static dialog helper receives the patient id from the model and returns either a new
        // Problemas or null; a null result ends the handler without any change.
        Problemas newEnfermedad=DialogoDetallesEnfermedad.insertarNuevaEnfermedad(controlador.getModelo().getId());
        if(newEnfermedad!=null){
            // Hands the new entry to the controller, then calls updateModelo. The list on screen
            // is not rebuilt in this handler; the new entry appears once
            // rellenarDatosPanelOtrasEnfermedades runs, for example through updateView.
            controlador.insertNewEnfermedad(newEnfermedad);
            controlador.updateModelo();
      
        }
    }//GEN-LAST:event_buttonInsertarNuevaEnfermedadActionPerformed
    
      /**
       * Rebuilds the list from scratch: each model entry i becomes list row i, showing its
       * description text, so screen order follows the model's list order. An empty model list
       * gives an empty JList.
       */
      private void rellenarDatosPanelOtrasEnfermedades(){
        int longitud=controlador.getModelo().getOtrasEnfermedades().size();
        // A new model is built on every call instead of editing the current one, so rows removed
        // from the patient model can never linger on screen.
        DefaultListModel dlm=new DefaultListModel();
        for(int i=0; i<longitud; i++){
            // getOtrasEnfermedades() is called again on each pass, and getDescripcionProblema() is
            // used without a null check, so every entry must carry a description.
            String otraEnfermedad=controlador.getModelo().getOtrasEnfermedades().get(i).getDescripcionProblema().getText();
            // Inserting at index i, with i counting up from 0, appends in order; for a model list
            // [A, B] the result is A at row 0 and B at row 1.
            dlm.add(i, otraEnfermedad);
        }
        // Replacing the list model clears the current selection, which fires the selection
        // listener and disables "Ver detalles" again.
        this.listaOtrasEnfermedades.setModel(dlm);
        this.listaOtrasEnfermedades.repaint();
    }

    private void buttonEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEliminarActionPerformed
                      
          // The list holds only the description strings, so the selected text is the only
          // identifier passed to the controller; getSelectedValue returns null when nothing is
          // selected.
          String otraEnfermedad=(String)this.listaOtrasEnfermedades.getSelectedValue();
          if(otraEnfermedad!=null){
              // The deletion is keyed by display text, followed by an immediate rebuild of the
              // list so the removed entry disappears at once. Unlike the insert handler, this path
              // does not call updateModelo.
              controlador.deleteOtrasEnfermedades(otraEnfermedad, false);
              // Rebuilding also clears the selection, so a second click on Eliminar without a new
              // selection shows the warning dialog.
              this.rellenarDatosPanelOtrasEnfermedades();
          }else
              JOptionPane.showMessageDialog(this, "debe seleccionar una enfermedad");
    }//GEN-LAST:event_buttonEliminarActionPerformed

    private void buttonVerDetallesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonVerDetallesActionPerformed
          // The button is enabled only while something is selected, but the null check still
          // guards against an empty selection when the handler runs.
          String nombre=(String)this.listaOtrasEnfermedades.getSelectedValue();
          if(nombre!=null){
              // The model is searched by the same display text shown in the list; when no entry
              // matches, problem is null and nothing happens.
              Problemas problem=controlador.getModelo().getOtrasEnfermedades(nombre);
              // The dialog is built with no parent frame, the modal flag set to true, the selected
              // Problemas and the patient id.
              if(problem!=null)
                  new DialogoDetallesEnfermedad(null, true, problem,controlador.getModelo().getId()); 
         }

    }//GEN-LAST:event_buttonVerDetallesActionPerformed

    private void listaOtrasEnfermedadesValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_listaOtrasEnfermedadesValueChanged
       // Keeps "Ver detalles" enabled only while the list has a selection; this handler runs for
       // every selection change, including the clear caused by replacing the list model.
       buttonVerDetalles.setEnabled(!listaOtrasEnfermedades.isSelectionEmpty());
    }//GEN-LAST:event_listaOtrasEnfermedadesValueChanged

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAplicar;
    private javax.swing.JButton buttonCancelar;
    private javax.swing.JButton buttonEditar;
    private javax.swing.JButton buttonEliminar;
    private javax.swing.JButton buttonInsertarNuevaEnfermedad;
    private javax.swing.JButton buttonVerDetalles;
    private javax.swing.JCheckBox checkBoxAccidenteCerebroVascular;
    private javax.swing.JCheckBox checkBoxCardiopatiaIsquemica;
    private javax.swing.JCheckBox checkBoxCeliaco;
    private javax.swing.JCheckBox checkBoxClaudicacionIntermitente;
    private javax.swing.JCheckBox checkBoxFalloOvarico;
    private javax.swing.JCheckBox checkBoxHiperColesterol;
    private javax.swing.JCheckBox checkBoxHipertension;
    private javax.swing.JCheckBox checkBoxHipertrigliceridemia;
    private javax.swing.JCheckBox checkBoxInsuSuprarrenal;
    private javax.swing.JCheckBox checkBoxNeuropatiaAutonomica;
    private javax.swing.JCheckBox checkBoxNeuropatiaPeriferica;
    private javax.swing.JCheckBox checkBoxObesidad;
    private javax.swing.JCheckBox checkBoxRefropatia;
    private javax.swing.JCheckBox checkBoxRetinopatia;
    private javax.swing.JCheckBox checkBoxTabaco;
    private javax.swing.JCheckBox checkBoxTiroides;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JLabel labelPregunta;
    private javax.swing.JLabel labelPregunta1;
    private javax.swing.JLabel labelPregunta2;
    private javax.swing.JLabel labelTituloOtrasEnfermedades;
    /**
     * Raw JList whose rows are the description strings placed there by
     * rellenarDatosPanelOtrasEnfermedades, which is why the handlers cast the selected value to
     * String.
     */
    private javax.swing.JList listaOtrasEnfermedades;
    private javax.swing.JPanel panelComplicaciones;
    private javax.swing.JPanel panelEnfermedades;
    private javax.swing.JPanel panelEnfermedadesAuto;
    private javax.swing.JPanel panelFactoresRiesgoCardio;
    private javax.swing.JPanel panelOtrasEnfermedades;
    // End of variables declaration//GEN-END:variables
}
