/*
 * Shows a medication's details in a Swing dialog, either to enter a new medication for a patient
 * or to view an existing one. Each constructor builds the widgets, creates a
 * ControladorMedicationView for the patient id and either the name or the model, and registers the
 * dialog with it. The new-medication constructor then seeds blank defaults, while the other copies
 * the model into the widgets through rellenarDatos. On Aceptar, comprobarDatos checks the form
 * from top to bottom, and only if every check passes does it hand all the values to the
 * controller; the dialog then marks itself saved and closes. The saved flag decides what
 * getMedicamentoAsociado returns, and updateView refreshes the widgets from the controller's
 * model.
 */
package Application.Vistas.Dialogos;

import Application.Controladores.ControladorMedicationView;
import Application.Herramientas.CommonTools;
import Application.Modelos.Medicamento;
import Application.Vistas.Interfaces.MedicamentoView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Cantidad;

import java.awt.Color;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

/**
 * The dialog doubles as a MedicamentoView, so the controller it creates can be given this object
 * as its view, and updateView is the entry point for reloading the widgets from the model.
 */
public class DialogoDetallesMedicamento extends javax.swing.JDialog implements MedicamentoView {

    /**
     * Created in each constructor before anything reads it, so it is set for the whole life of the
     * dialog; it holds the Medicamento that rellenarDatos reads and that insertNewMedication
     * fills.
     */
    ControladorMedicationView controlador;
    /**
     * Set false for a new entry and true when the dialog is opened on an existing model; it
     * becomes true again only after a successful Aceptar. While it is false,
     * getMedicamentoAsociado returns null, so closing a new entry with Cerrar or the window button
     * leaves it unsaved.
     */
    boolean saved;
    
    /**
     * Opens the form for a new medication called nombre for patient idPaciente. The name is
     * prefilled and both dates are set to today, so the start-before-end check passes if the user
     * leaves them alone.
     */
    public DialogoDetallesMedicamento(java.awt.Frame parent, boolean modal, String nombre, String idPaciente) {
        super(parent, modal);
        // initComponents must run first, because every widget field stays null until it is created
        // there.
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorMedicationView (idPaciente, nombre);
        // Registers this dialog with the controller, which gives the model a view whose updateView
        // reloads the widgets.
        controlador.addViewToModel(this);
       
        textFieldMedicacion.setText(nombre);
        // Both dates start on the same day; comprobarDatos rejects only a start strictly after the
        // end, so equal days are accepted.
        dateChooserFechaInicio.setDate(new Date());
        dateChooserFechaFin.setDate(new Date());       
        
        saved = false;
        
        CommonTools.centrarVentana(this); 
    }
    
    /**
     * Opens the form on an existing Medicamento. The controller wraps that model, rellenarDatos
     * copies it into the widgets, and Aceptar is hidden, so Cerrar is the only button left and
     * comprobarDatos is never reached from this dialog.
     */
    public DialogoDetallesMedicamento(java.awt.Frame parent, boolean modal, Medicamento modelo, String idPaciente) {
        super(parent, modal);
        initComponents();
        this.getContentPane().setBackground(Color.white);
        controlador = new ControladorMedicationView (idPaciente, modelo);
        controlador.addViewToModel(this);
        // rellenarDatos reads through controlador, so it has to follow the controller's creation
        // above.
        this.rellenarDatos();
        
        this.buttonAceptar.setVisible(false);
       
        // saved starts true here, so getMedicamentoAsociado returns the given model even though
        // Aceptar was never pressed.
        saved = true;
        
        CommonTools.centrarVentana(this); 
    }
   
    //MÉTODOS   
    public static Medicamento insertarNuevoMedicamento(String idPacienteOwner){
        // Asks for a name through DialogoElegirNombreDeListado; a null name returns null without
        // building a dialog.
        String nombreNuevoMedicamento = DialogoElegirNombreDeListado.selectNewMedicamento();
        if (nombreNuevoMedicamento!=null){
           // Otherwise a modal dialog with no parent is built for that name, and the result is
           // whatever getMedicamentoAsociado gives: the controller's model when saved is true, or
           // null otherwise.
           DialogoDetallesMedicamento dialog = new DialogoDetallesMedicamento(null, true, nombreNuevoMedicamento, idPacienteOwner);
           return dialog.getMedicamentoAsociado();
        }
        else
            return null;        
    }
    
    /**
     * Copies the controller's model into every widget, reading only the first entry of each list:
     * the first product with its first strength and form, and the first posology with its first
     * dose, frequency and route. Each of those lists must hold at least one entry, or get(0)
     * throws IndexOutOfBoundsException.
     */
    private void rellenarDatos(){
     
        //subpanel descripción
        textFieldMedicacion.setText(controlador.getModelo().getNombre());
        // The first strength is split on spaces into an amount and a unit. For "500 mg",
        // strenght[0] is "500" and fills spinnerCantidad, and strenght[1] is "mg" and fills the
        // units field. The amount must parse as an int, so "2.5 ml" throws NumberFormatException.
        String[] strenght =  controlador.getModelo().getListaProductos().get(0).getStrentgh().get(0).split(" ");
        spinnerCantidad.setValue(Integer.parseInt(strenght[0]));
        textFieldUnidadesProducto.setText(strenght[1]);        
        // The checkbox is ticked only when the status text equals Active, ignoring case; any other
        // status leaves it unticked.
        checkBoxActivo.getModel().setSelected(controlador.getModelo().getEstado().getEstado().equalsIgnoreCase("Active"));        
        // On a non-editable JComboBox, setSelectedItem selects only a value equal to one of the
        // list entries, so a form that is not in the list leaves the current selection in place.
        // The match is exact, so an entry's trailing tab must also appear in the stored value.
        this.comboBoxForma.setSelectedItem(controlador.getModelo().getListaProductos().get(0).getForm().get(0));
        
        //subpanel posología
        spinnerCantidadDiaria.setValue(Integer.parseInt(controlador.getModelo().getPosologias().get(0).getListaDosis().get(0).getValor()));
        // The daily quantity above and these units both come from the first dose of the first
        // posology, and the dose value must be an integer string for parseInt.
        textFieldUnidades.setText(controlador.getModelo().getPosologias().get(0).getListaDosis().get(0).getUnidades());
        // Frequency and route follow the same exact-match rule as the form combo. For example, a
        // stored "Cada 8 horas" without a trailing space does not select the list entry that has
        // one.
        comboBoxFrecuencia.setSelectedItem(controlador.getModelo().getPosologias().get(0).getListaFrecuencias().get(0));
        comboBoxVia.setSelectedItem(controlador.getModelo().getPosologias().get(0).getListaVias().get(0));
        
        // Date expects years since 1900 and zero-based months
        String[] fecha = controlador.getModelo().getFechaInicio().getExactDateTime().split("-");
        // The stored date must be hyphen-separated year, month and day. Each piece is parsed as an
        // int and converted as the comment above describes, so a value with a time part glued to
        // the day fails to parse.
        dateChooserFechaInicio.setDate(new Date(Integer.parseInt(fecha[0]) - 1900, Integer.parseInt(fecha[1]) - 1, Integer.parseInt(fecha[2])));        
        fecha = controlador.getModelo().getFechaFin().getExactDateTime().split("-");
        // The end date is read the same way from getFechaFin.
        dateChooserFechaFin.setDate(new Date(Integer.parseInt(fecha[0]) - 1900, Integer.parseInt(fecha[1]) - 1, Integer.parseInt(fecha[2])));

        //subpanel receta: cantidad administrada
        if (!controlador.getModelo().getHistoriales().isEmpty()) {
            // The administered amount is shown only when the model has at least one history entry,
            // and it comes from that entry's first Cantidad. With no history, the total spinner
            // and its units field keep their current values.
            Cantidad cantidadAdministrada = controlador.getModelo().getHistoriales().get(0).getCantidad().get(0);
            // The amount must be an integer string, or parseInt throws.
            spinnerCantidadTotal.setValue(Integer.parseInt(cantidadAdministrada.getValor()));
            jTextFielUnidadesTotal.setText(cantidadAdministrada.getUnidades());
        }
    }
    /**
     * Validates the form in a fixed order and returns the message of the first check that fails,
     * or stores the data and returns null. The first check rejects a start date strictly after the
     * end. The controller is called only after every check has passed, so a rejected form leaves
     * the model as it was.
     */
    private String comprobarDatos(){
        //comprobar la correctitud de los datos   
        if (dateChooserFechaInicio.getDate().after(this.dateChooserFechaFin.getDate()))
            return "La fecha de comienzo del tratamiento debe ser anterior a la de fin";
        
        // Both dates and today's date are turned into strings by CommonTools.getDateAsString, the
        // format the controller receives.
        String fechaInicio = CommonTools.getDateAsString(dateChooserFechaInicio.getDate());
        String fechaFin = CommonTools.getDateAsString(dateChooserFechaFin.getDate());
        // Only the checkbox state is passed on; turning true or false into a status is done inside
        // insertNewMedication.
        boolean estado = checkBoxActivo.isSelected();
        // Today's date is computed once and passed twice to insertNewMedication, in two different
        // argument positions.
        String fechaActual = CommonTools.getDateAsString(new Date());
        
        // isEmpty rejects only zero-length text, so a name made of spaces passes this check.
        if (textFieldMedicacion.getText().isEmpty())
            return "El nombre del medicamento no puede estar en blanco"; 
        String productName = textFieldMedicacion.getText();
        
        // A plain JSpinner uses an unbounded SpinnerNumberModel holding Integer values, which this
        // cast relies on. Zero and negative amounts are rejected, including the untouched starting
        // value of 0.
        if ( (Integer)spinnerCantidad.getValue() <=0)
            return "La dosis del medicamento debe ser mayor que cero";
        String cantidadDosis = Integer.toString( (Integer)spinnerCantidad.getValue());
        
        // Both unit fields start with the placeholder text [unidades], which is not empty, so it
        // passes this check unless the user clears the field.
        if (textFieldUnidadesProducto.getText().isEmpty())
            return "El campo unidades no puede estar en blanco"; 
        String unidadesDosis = textFieldUnidadesProducto.getText();        
        // Form, route and frequency need no check, because a DefaultComboBoxModel built from a
        // non-empty array starts with its first entry selected and the user can only pick other
        // entries.
        String forma = (String)comboBoxForma.getSelectedItem();
        
        // The daily quantity follows the same greater-than-zero rule as the product amount.
        if ( (Integer)spinnerCantidadDiaria.getValue() <=0)
            return "La posología del medicamento debe ser mayor que cero";
        String valorPosologia = Integer.toString( (Integer)spinnerCantidadDiaria.getValue());
        
        if (textFieldUnidades.getText().isEmpty())
            return "El campo unidades no puede estar en blanco";  
        String unidadesPosologia = textFieldUnidades.getText();
        String via = (String)comboBoxVia.getSelectedItem();
        String frecuencia = (String)comboBoxFrecuencia.getSelectedItem();  
        
        // The administered amount and its units are not checked, so 0 and an empty units text are
        // passed on as they are.
        String valorF = Integer.toString((Integer)spinnerCantidadTotal.getValue());
        String unidadesF = this.jTextFielUnidadesTotal.getText();
             
        //inserción en el objeto
        controlador.insertNewMedication(productName, estado, fechaInicio, fechaFin, fechaActual, cantidadDosis, 
                unidadesDosis, forma, valorPosologia, unidadesPosologia, via, frecuencia, fechaActual, valorF, unidadesF);
        // Returning null is the success signal that buttonAceptarActionPerformed tests for.
        return null;              
    }
    /**
     * Returns the controller's model only while saved is true. A new-medication dialog closed
     * without a valid Aceptar yields null, while a dialog opened on an existing model returns that
     * model.
     */
    public Medicamento getMedicamentoAsociado(){
        if (saved)
            return controlador.getModelo();
        else
            return null;
    }
    /**
     * Reloads every widget through rellenarDatos, so it has the same preconditions: by the time it
     * runs, the model must hold at least one product, strength, form and posology with a dose,
     * frequency and route.
     */
    @Override
    public void updateView() {        
        this.rellenarDatos();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        panelPosologia = new javax.swing.JPanel();
        labelFechaInicio = new javax.swing.JLabel();
        dateChooserFechaInicio = new com.toedter.calendar.JDateChooser();
        labelFechaFIn = new javax.swing.JLabel();
        dateChooserFechaFin = new com.toedter.calendar.JDateChooser();
        labelCantidadDiaria = new javax.swing.JLabel();
        spinnerCantidadDiaria = new javax.swing.JSpinner();
        textFieldUnidades = new javax.swing.JTextField();
        labelVia = new javax.swing.JLabel();
        comboBoxVia = new javax.swing.JComboBox<>();
        comboBoxFrecuencia = new javax.swing.JComboBox<>();
        panelDescripcion = new javax.swing.JPanel();
        labelCantidad = new javax.swing.JLabel();
        comboBoxForma = new javax.swing.JComboBox();
        labelFormaMedicamento = new javax.swing.JLabel();
        spinnerCantidad = new javax.swing.JSpinner();
        labelMedicacion = new javax.swing.JLabel();
        textFieldMedicacion = new javax.swing.JTextField();
        textFieldUnidadesProducto = new javax.swing.JTextField();
        checkBoxActivo = new javax.swing.JCheckBox();
        panelReceta = new javax.swing.JPanel();
        labelCantidadTotal = new javax.swing.JLabel();
        spinnerCantidadTotal = new javax.swing.JSpinner();
        labelUnidadesTotal = new javax.swing.JLabel();
        jTextFielUnidadesTotal = new javax.swing.JTextField();
        panelBotones = new javax.swing.JPanel();
        buttonAceptar = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        labelTitulo = new javax.swing.JLabel();

        // Closing with the window button only disposes, just like Cerrar, so saved keeps whatever
        // value it had.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        setLocationByPlatform(true);
        // pack sizes the window to its preferred size, but the window will not go below this
        // minimum, and setResizable(false) stops the user from changing it.
        setMinimumSize(new java.awt.Dimension(863, 318));
        setResizable(false);
        // The content pane is one GridBagLayout column with these rows: 0 title, 1 description, 2
        // posology, 3 administered amount, 4 buttons.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // The titled border names the posology block, which holds the dates, daily quantity,
        // units, frequency and route.
        panelPosologia.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Posología", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP));
        panelPosologia.setOpaque(false);

        labelFechaInicio.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelFechaInicio.setText("Fecha Inicio");

        labelFechaFIn.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelFechaFIn.setText("Fecha Fin");

        labelCantidadDiaria.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelCantidadDiaria.setText("Cantidad diaria");

        spinnerCantidadDiaria.setPreferredSize(new java.awt.Dimension(60, 20));

        textFieldUnidades.setText("[unidades]");

        labelVia.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
        labelVia.setText("Via");

        // The route strings shown here are the exact values rellenarDatos must match and the
        // values comprobarDatos passes to the controller.
        comboBoxVia.setModel(new DefaultComboBoxModel<String>(new String[]{
            "Oral",
            "Oftálmica",
            "Tópica",
            "Aurica",
            "Nasal",
            "Intramuscular",
            "Inhalatoria",
            "Intraarticular",
            "Vaginal",
            "Subcutanea",
            "Rectal",
            "Sublingual",
            "Bucal",
            "Intraperitoneal",
            "Intratecal",
            "Intraplural"}
        ));

        // Two of the frequency entries end in a space, and that space is part of the value that is
        // selected, matched and passed on.
        comboBoxFrecuencia.setModel(new DefaultComboBoxModel<String>(new String[]{
            "Cada 2 horas",
            "Cada 4 horas",
            "Cada 6 horas",
            "Cada 8 horas ",
            "Cada 12 horas",
            "1 vez al día",
            "1 vez al día por la mañana",
            "1 vez al día por la tarde",
            "1 vez al día por la noche ",
            "2 veces al día",
            "3 veces al día",
            "3 veces al día, antes de la comida",
            "3 veces al día, con la comida",
            "4 veces al día",
            "1 vez por semana",
            "Cada 2 semanas",
            "Mensualmente",
            "Cuando se necesite"}
        ));

    // Horizontally, the dates row and the daily-dose row share a non-resizable parallel group so
    // their left edges line up, the route row sits under them, and the trailing gap of preferred
    // width 424 grows to take any spare width.
    javax.swing.GroupLayout panelPosologiaLayout = new javax.swing.GroupLayout(panelPosologia);
    panelPosologia.setLayout(panelPosologiaLayout);
    panelPosologiaLayout.setHorizontalGroup(
        panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(panelPosologiaLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(panelPosologiaLayout.createSequentialGroup()
                        .addComponent(labelFechaInicio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dateChooserFechaInicio, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(labelFechaFIn)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dateChooserFechaFin, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelPosologiaLayout.createSequentialGroup()
                        .addComponent(labelCantidadDiaria)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(spinnerCantidadDiaria, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textFieldUnidades, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(comboBoxFrecuencia, 0, 0, Short.MAX_VALUE)))
                .addGroup(panelPosologiaLayout.createSequentialGroup()
                    .addComponent(labelVia)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(comboBoxVia, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(424, Short.MAX_VALUE))
    );
    // Vertically the rows are stacked as dates, then daily dose with its fields aligned on their
    // baselines, then route.
    panelPosologiaLayout.setVerticalGroup(
        panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(panelPosologiaLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelFechaFIn)
                    .addComponent(dateChooserFechaFin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dateChooserFechaInicio, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelFechaInicio)))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelCantidadDiaria)
                .addComponent(spinnerCantidadDiaria, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(textFieldUnidades)
                .addComponent(comboBoxFrecuencia, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(panelPosologiaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelVia)
                .addComponent(comboBoxVia, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
    );

    // The posology panel takes row 2, fills its cell, and is anchored top-left with 11-pixel side
    // insets.
    java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(0, 11, 2, 11);
    getContentPane().add(panelPosologia, gridBagConstraints);

    panelDescripcion.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Descripción", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP));
    panelDescripcion.setOpaque(false);

    labelCantidad.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
    labelCantidad.setText("Cantidad");

    // The form entries are the exact values compared in rellenarDatos and sent by comprobarDatos;
    // "Inhalado" and "Colutorio" end in a tab, which is part of their value.
    comboBoxForma.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Capsulas", "Inyecciones", "Pastillas", "Tabletas", "Liquido", "Parche", "Crema", "Gel", "Aerosol", "Loción", "Ungüento", "Inhalado \t", "Colutorio\t", "Champú", "Jabón", "Enema", "Polvos", "Intrauterino", "Anillo" }));
    // spinnerCantidad and comboBoxForma get fixed preferred sizes so the second description row
    // keeps its width.
    comboBoxForma.setPreferredSize(new java.awt.Dimension(160, 20));

    labelFormaMedicamento.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
    labelFormaMedicamento.setText("Forma");

    spinnerCantidad.setPreferredSize(new java.awt.Dimension(60, 20));

    labelMedicacion.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
    labelMedicacion.setText("Medicamento:");

    textFieldUnidadesProducto.setText("[unidades]");

    checkBoxActivo.setText("Medicamento activo");
    checkBoxActivo.setOpaque(false);

    javax.swing.GroupLayout panelDescripcionLayout = new javax.swing.GroupLayout(panelDescripcion);
    panelDescripcion.setLayout(panelDescripcionLayout);
    // The first description row is the name field, fixed at 459 pixels, plus the active checkbox.
    // The second is the amount spinner, the units field, and the form label and combo.
    panelDescripcionLayout.setHorizontalGroup(
        panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(panelDescripcionLayout.createSequentialGroup()
            .addGroup(panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelDescripcionLayout.createSequentialGroup()
                    .addComponent(labelMedicacion)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(textFieldMedicacion, javax.swing.GroupLayout.PREFERRED_SIZE, 459, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(checkBoxActivo))
                .addGroup(panelDescripcionLayout.createSequentialGroup()
                    .addComponent(labelCantidad)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(spinnerCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(textFieldUnidadesProducto, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(labelFormaMedicamento)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(comboBoxForma, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addContainerGap(136, Short.MAX_VALUE))
    );
    panelDescripcionLayout.setVerticalGroup(
        panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(panelDescripcionLayout.createSequentialGroup()
            .addGroup(panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelMedicacion)
                .addComponent(textFieldMedicacion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(checkBoxActivo))
            .addGap(18, 18, 18)
            .addGroup(panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(labelCantidad, javax.swing.GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
                .addGroup(panelDescripcionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(spinnerCantidad, 0, 0, Short.MAX_VALUE)
                    .addComponent(textFieldUnidadesProducto)
                    .addComponent(comboBoxForma, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(labelFormaMedicamento, javax.swing.GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)))
            .addContainerGap())
    );

    // The description panel takes row 1; ipadx adds 130 pixels to its width inside the grid.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 130;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(5, 11, 2, 11);
    getContentPane().add(panelDescripcion, gridBagConstraints);

    // The administered-amount strip uses a horizontal BoxLayout, where the 50 by 20 maximum sizes
    // keep the spinner and units field from stretching across the row.
    panelReceta.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
    panelReceta.setMinimumSize(new java.awt.Dimension(311, 33));
    panelReceta.setOpaque(false);
    panelReceta.setPreferredSize(new java.awt.Dimension(311, 33));
    panelReceta.setLayout(new javax.swing.BoxLayout(panelReceta, javax.swing.BoxLayout.LINE_AXIS));

    labelCantidadTotal.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
    labelCantidadTotal.setText("Cantidad administrada");
    panelReceta.add(labelCantidadTotal);

    spinnerCantidadTotal.setMaximumSize(new java.awt.Dimension(50, 20));
    spinnerCantidadTotal.setMinimumSize(new java.awt.Dimension(50, 20));
    spinnerCantidadTotal.setPreferredSize(new java.awt.Dimension(50, 20));
    panelReceta.add(spinnerCantidadTotal);

    labelUnidadesTotal.setFont(new java.awt.Font("Trebuchet MS", 0, 14)); // NOI18N
    labelUnidadesTotal.setText("Unidades");
    panelReceta.add(labelUnidadesTotal);

    jTextFielUnidadesTotal.setMaximumSize(new java.awt.Dimension(50, 20));
    jTextFielUnidadesTotal.setMinimumSize(new java.awt.Dimension(50, 20));
    jTextFielUnidadesTotal.setPreferredSize(new java.awt.Dimension(50, 20));
    panelReceta.add(jTextFielUnidadesTotal);

    // The administered-amount strip takes row 3 with the same side insets as the panels above it.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(1, 11, 2, 11);
    getContentPane().add(panelReceta, gridBagConstraints);

    panelBotones.setOpaque(false);
    // The buttons sit side by side in a horizontal BoxLayout, each held at 100 by 24 by equal
    // minimum, preferred and maximum sizes.
    panelBotones.setLayout(new javax.swing.BoxLayout(panelBotones, javax.swing.BoxLayout.LINE_AXIS));

    buttonAceptar.setBackground(new java.awt.Color(255, 255, 255));
    buttonAceptar.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
    buttonAceptar.setForeground(new java.awt.Color(0, 102, 255));
    // The icon is loaded from the classpath at this path; getResource returns null if the image is
    // absent, and ImageIcon throws on a null URL.
    buttonAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
    buttonAceptar.setText("Aceptar");
    buttonAceptar.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
    buttonAceptar.setContentAreaFilled(false);
    buttonAceptar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    buttonAceptar.setMargin(new java.awt.Insets(2, 2, 2, 2));
    buttonAceptar.setMaximumSize(new java.awt.Dimension(100, 24));
    buttonAceptar.setMinimumSize(new java.awt.Dimension(100, 24));
    buttonAceptar.setPreferredSize(new java.awt.Dimension(100, 24));
    // Aceptar goes through buttonAceptarActionPerformed, which is the only path that calls
    // comprobarDatos.
    buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            buttonAceptarActionPerformed(evt);
        }
    });
    panelBotones.add(buttonAceptar);

    jButton1.setBackground(new java.awt.Color(255, 255, 255));
    jButton1.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
    jButton1.setForeground(new java.awt.Color(0, 102, 255));
    jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
    jButton1.setText("Cerrar");
    jButton1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
    jButton1.setContentAreaFilled(false);
    jButton1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jButton1.setMargin(new java.awt.Insets(2, 2, 2, 2));
    jButton1.setMaximumSize(new java.awt.Dimension(100, 24));
    jButton1.setMinimumSize(new java.awt.Dimension(100, 24));
    jButton1.setPreferredSize(new java.awt.Dimension(100, 24));
    // Cerrar goes straight to dispose with no validation.
    jButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
        }
    });
    panelBotones.add(jButton1);

    // The button panel takes row 4 with no fill and is anchored EAST, so the buttons sit at the
    // right edge.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 10;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.insets = new java.awt.Insets(5, 11, 2, 0);
    getContentPane().add(panelBotones, gridBagConstraints);

    labelTitulo.setBackground(new java.awt.Color(0, 153, 255));
    labelTitulo.setFont(new java.awt.Font("Trebuchet MS", 0, 18)); // NOI18N
    labelTitulo.setForeground(new java.awt.Color(255, 255, 255));
    labelTitulo.setText("Medicamento");
    labelTitulo.setMaximumSize(new java.awt.Dimension(400, 40));
    labelTitulo.setMinimumSize(new java.awt.Dimension(400, 40));
    // A JLabel does not paint its background unless it is opaque, so this line is what makes the
    // blue title bar visible.
    labelTitulo.setOpaque(true);
    labelTitulo.setPreferredSize(new java.awt.Dimension(400, 40));
    // The title takes row 0 with weights of 1.0. The other rows have zero weight, so any spare
    // space in the pane goes to the title row.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(labelTitulo, gridBagConstraints);

    // pack sizes the dialog from the preferred sizes set above, within the minimum size set
    // earlier.
    pack();
    }// </editor-fold>                        

    /**
     * On success, saved is set before dispose, so a caller reading getMedicamentoAsociado
     * afterwards gets the model. On failure, the dialog stays open and the first error is shown
     * under a fixed prompt in a warning box.
     */
    private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        String errores = this.comprobarDatos();
        if (errores == null){
            saved = true;
            dispose();
        }
        else{
            JOptionPane.showMessageDialog(this,"Por favor, revise los datos introducidos \n"+errores, "Atención, datos erróneos", JOptionPane.WARNING_MESSAGE);    
        }
    }                                             

    /**
     * Leaves saved unchanged, so a new entry closed here returns null from getMedicamentoAsociado.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    // Variables declaration - do not modify                     
    private javax.swing.JButton buttonAceptar;
    private javax.swing.JCheckBox checkBoxActivo;
    /**
     * Declared as a raw JComboBox, unlike the route and frequency combos, but all three hold only
     * String entries, so the String casts in comprobarDatos succeed.
     */
    private javax.swing.JComboBox comboBoxForma;
    private javax.swing.JComboBox<String> comboBoxFrecuencia;
    private javax.swing.JComboBox<String> comboBoxVia;
    /**
     * JDateChooser from the toedter calendar library; its getDate supplies the java.util.Date
     * values that comprobarDatos compares and formats.
     */
    private com.toedter.calendar.JDateChooser dateChooserFechaFin;
    private com.toedter.calendar.JDateChooser dateChooserFechaInicio;
    private javax.swing.JButton jButton1;
    /**
     * Holds the units of the administered amount; it is filled only when the model has history and
     * is never checked before it is passed on.
     */
    private javax.swing.JTextField jTextFielUnidadesTotal;
    private javax.swing.JLabel labelCantidad;
    private javax.swing.JLabel labelCantidadDiaria;
    private javax.swing.JLabel labelCantidadTotal;
    private javax.swing.JLabel labelFechaFIn;
    private javax.swing.JLabel labelFechaInicio;
    private javax.swing.JLabel labelFormaMedicamento;
    private javax.swing.JLabel labelMedicacion;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JLabel labelUnidadesTotal;
    private javax.swing.JLabel labelVia;
    private javax.swing.JPanel panelBotones;
    private javax.swing.JPanel panelDescripcion;
    private javax.swing.JPanel panelPosologia;
    private javax.swing.JPanel panelReceta;
    private javax.swing.JSpinner spinnerCantidad;
    private javax.swing.JSpinner spinnerCantidadDiaria;
    private javax.swing.JSpinner spinnerCantidadTotal;
    private javax.swing.JTextField textFieldMedicacion;
    private javax.swing.JTextField textFieldUnidades;
    private javax.swing.JTextField textFieldUnidadesProducto;
    // End of variables declaration                   
}
