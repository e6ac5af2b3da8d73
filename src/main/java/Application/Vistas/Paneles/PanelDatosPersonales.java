/*
 * Shows one patient's personal and contact data in a Swing panel and writes edits back through a
 * ControladorPacienteView. The constructor builds the widgets, registers the panel with the
 * controller to get its view id, fills the widgets from the controller's Paciente model, and
 * starts in read-only mode. "Editar datos" unlocks the fields; "Aplicar" validates them, sends
 * each filled value to its controller insert-or-update method, then asks the controller to update
 * the model and locks the fields again; "Cancelar" reloads the model values and locks them. An
 * orange warning label is shown whenever the model lacks a birth date or sex.
 */
package Application.Vistas.Paneles;

import Application.Controladores.ControladorPacienteView;
import Application.Modelos.Paciente;
import Application.Vistas.Interfaces.PacienteView;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Fulfils the PacienteView contract through getIdVista and updateView, which the controller can
 * use to identify and refresh this panel.
 */
public class PanelDatosPersonales extends JPanel implements PacienteView{
	
    /**
     * Source of the Paciente model and target of every save; set in the constructor before any
     * data is read.
     */
    ControladorPacienteView controlador;
    /**
     * Index returned by controlador.addViewToModel when this panel registered itself; getIdVista
     * hands it back.
     */
    int idVista;
    
	private JPanel PanelContacto;
    private JButton buttonAplicar;
    private JButton buttonCancelar;
    private JButton buttonEditar;
    /**
     * Holds "Tipo 1" or "Tipo 2"; Aplicar prefixes "Diabetes " to the selected text, so the saved
     * value matches the "Diabetes Tipo 1" text the loader compares against.
     */
    private JComboBox comboBoxDiabetes;
    /**
     * Index 0 is "Hombre" and index 1 is "Mujer"; a null selection marks the sex as missing and
     * blocks Aplicar.
     */
    private JComboBox comboBoxSexo;
    /**
     * Calendar widget for the birth date; its date is null until the model or the user supplies
     * one, and darFormatoFecha needs it non-null.
     */
    private JDateChooser dateChooserFechaNacimiento;
    private JTextField fieldApellidosPaciente;
    private JTextField fieldDireccion;
    private JTextField fieldEdadDiagnostico;
    private JTextField fieldEmail;
    private JTextField fieldLocalidad;
    private JTextField fieldNombrePaciente;
    private JTextField fieldTelefono1;
    private JTextField fieldTelefono2;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel labelApellidos;
    /**
     * Warning shown at the top of the panel while rellenarDatosPanel reports an incomplete
     * profile.
     */
    private JLabel labelAviso;
    private JLabel labelEdadDiabetes;
    private JLabel labelEmail;
    private JLabel labelFechaNacimiento;
    private JLabel labelNombre;
    private JLabel labelSexo;
    private JLabel labelTipoDiabetes;
    private JLabel labelTitulo1;
    private JLabel labelTitulo2;
    /**
     * Inner grid for the name, surname, birth date, sex, diabetes type and diagnosis age rows,
     * placed in row 1 of the outer grid.
     */
    private JPanel panelInfoPaciente;
    
    /**
    * Constructor del panelDatosPersonales. 
    * @param controlador es el controlador que guarda los datos.  
    * */
    public PanelDatosPersonales(ControladorPacienteView controlador) {
        // Must run first: every widget used below is created here, and rellenarDatosPanel would
        // hit null fields otherwise.
        initComponents();
        this.controlador = controlador;
        // Registration happens before the first fill, so the controller already knows this view
        // when the panel starts reading the model.
        this.idVista = controlador.addViewToModel(this);
       
        //Si no tiene los datos cumplimentados aviso paciente y color campo rojo
        labelAviso.setVisible(false);
        // The return value is true only when the birth date or sex is missing, and only then is
        // the warning made visible.
        if(rellenarDatosPanel()){
        	labelAviso.setVisible(true);
        } 
        
        //Inicializamos el panel en modo no editar
        switchModoEditar(false);
    }


    /******* METODOS *******/

    /**
     * Rellena los datos de la vistas con los datos almacenados en el modelo. 
     * **/
    private boolean rellenarDatosPanel() {
    	// Only a missing birth date or a missing sex set this flag; missing diabetes or contact
    	// data turn labels red or blank fields but leave the flag false.
    	boolean perfilIncompleto = false;//--> Todos los datos estan cumplimentados
    	
    	//Obtenemos el modelo del controlador
    	Paciente modelo = controlador.getModelo();
    	
    	// Name and surname are copied directly from the model with no null check.
    	fieldNombrePaciente.setText(modelo.getNombre());
        fieldApellidosPaciente.setText(modelo.getApellidos());
        // Any stored birth date turns its label black again, undoing red left by an earlier fill
        // when the same panel is refreshed.
        if(modelo.getFechaNacimiento() != null) {//--> Existe campo fecha  
        	labelFechaNacimiento.setForeground(Color.BLACK);
        	//Rellenamos campo fecha (formato yyyy-MM-ddTHH:mm:ssZ)
        	String fechaPartida[] = modelo.getFechaNacimiento().getTipo().getType().split("-");
        	// The stored text is split on "-": for "1985-03-07T00:00:00Z" the parts are "1985",
        	// "03" and "07T00:00:00Z", so the year is 1985.
        	int year = Integer.parseInt(fechaPartida[0]);
        	// Calendar months count from zero, so "03" becomes 2, which the calendar reads as
        	// March.
        	int month = Integer.parseInt(fechaPartida[1]) - 1; //--> Los meses empiezan en el 0
        	// The third part still carries the time, so it is cut at "T": "07T00:00:00Z" gives day
        	// 7.
        	int day = Integer.parseInt(fechaPartida[2].split("T")[0]);
        	//Creamos el objeto de fecha
        	GregorianCalendar fechaNacimiento = new GregorianCalendar();
        	// The new calendar starts at the current instant; set changes only year, month and
        	// day, so the time of day stays that of the moment of loading.
        	fechaNacimiento.set(year, month, day);
        	// Putting the calendar in the chooser also makes its date non-null, which Aplicar
        	// needs before it saves the date.
        	dateChooserFechaNacimiento.setCalendar(fechaNacimiento);
        } else {//--> No existe historial de fecha en la BBDD
        	// Red label plus a true result marks the birth date as a required, missing value.
        	labelFechaNacimiento.setForeground(Color.RED);
        	perfilIncompleto = true;
        }
        if(modelo.getSexo() != null) {//--> Existe campo sexo 
        	labelSexo.setForeground(Color.BLACK);
        	// The comparison ignores case; any stored value other than "Hombre" selects index 1,
        	// "Mujer".
        	if(modelo.getSexo().getTipo().getType().equalsIgnoreCase("Hombre")) {
        		// Index 0 matches the model order set in initComponents, {"Hombre", "Mujer"}.
        		comboBoxSexo.setSelectedIndex(0);
        	} else
        		comboBoxSexo.setSelectedIndex(1);
        } else {//--> No existe historial de Sexo en la BBDD
        	// A null selection leaves the combo empty, which comprobarCamposValidos later rejects
        	// when Aplicar is pressed.
        	comboBoxSexo.setSelectedItem(null);
        	labelSexo.setForeground(Color.RED);
        	perfilIncompleto = true;
        }
        // Both the type and the diagnosis-age labels go black together, because both values come
        // from the same diabetes entry.
        if(modelo.getDiabetes() != null) {//--> Existe campo tipo diabetes
        	labelTipoDiabetes.setForeground(Color.BLACK);
        	labelEdadDiabetes.setForeground(Color.BLACK);
        	//Rellenamos campo tipo diabetes
        	if(modelo.getDiabetes().getDescripcionProblema().getText().equalsIgnoreCase("Diabetes Tipo 1")) {
        		// Only the exact text "Diabetes Tipo 1", ignoring case, selects "Tipo 1"; every
        		// other description selects "Tipo 2". The diagnosis age then shown is whatever
        		// controlador.calcularEdadDiagnostico returns, converted to text.
        		comboBoxDiabetes.setSelectedIndex(0);
        	} else
        		comboBoxDiabetes.setSelectedIndex(1);
        	
        	//Rellenamos edad de diagnostico
        	fieldEdadDiagnostico.setText(""+controlador.calcularEdadDiagnostico());
        } else {//--> No hay tipo de diabetes registrado en la BBDD
        	// With no diabetes entry the combo is cleared and both labels turn red, yet the
        	// profile is not flagged as incomplete.
        	comboBoxDiabetes.setSelectedItem(null);
        	labelTipoDiabetes.setForeground(Color.RED);
        	labelEdadDiabetes.setForeground(Color.RED);
        }
        // Each contact field shows the stored text or is emptied, so refilling never keeps text
        // typed in an earlier edit.
        if(modelo.getDireccion() != null) {//--> Existe campo Direccion
        	fieldDireccion.setText(modelo.getDireccion().getTipo().getType());
        } else fieldDireccion.setText("");
        if(modelo.getLocalidad() != null) {//--> Existe campo Localidad 
        	fieldLocalidad.setText(modelo.getLocalidad().getTipo().getType());
        } else fieldLocalidad.setText("");
        if(modelo.getTelefono1() != null) {//--> Existe campo Telefono1
        	fieldTelefono1.setText(modelo.getTelefono1().getTipo().getType());
        } else fieldTelefono1.setText("");
        if(modelo.getTelefono2() != null) {//--> Existe campo Telefono2 
        	fieldTelefono2.setText(modelo.getTelefono2().getTipo().getType());
        } else fieldTelefono2.setText("");
        if(modelo.getEmail() != null) {//--> Existe campo email
        	fieldEmail.setText(modelo.getEmail().getTipo().getType());
        } else fieldEmail.setText("");
        
        // True means the profile lacks a birth date or sex; the constructor and updateView use it
        // to show or hide labelAviso.
        return perfilIncompleto;
        
    }
    
    //Es el identificador del panel en el array de vistas del controlador 
	public int getIdVista() {
    	// Returns the index the controller gave this panel when it registered in the constructor.
    	return this.idVista;
    }

    //Actualiza los datos del panel.
	public void updateView() {
		// Refills every widget from the current model and shows the warning only when the refill
		// reports missing data.
		labelAviso.setVisible(rellenarDatosPanel());
    }

    /**
     * Inicializamos los componentes del panelDatosPersonales.
     * **/
    private void initComponents() {

        // All widgets are created before any of them is configured or placed, so later steps can
        // refer to any of them.
        panelInfoPaciente = new JPanel();
        fieldApellidosPaciente = new JTextField();
        comboBoxSexo = new JComboBox<>();
        labelApellidos = new JLabel();
        labelSexo = new JLabel();
        fieldNombrePaciente = new JTextField();
        dateChooserFechaNacimiento = new JDateChooser();
        labelFechaNacimiento = new JLabel();
        labelNombre = new JLabel();
        labelTipoDiabetes = new JLabel();
        comboBoxDiabetes = new JComboBox<>();
        fieldEdadDiagnostico = new JTextField();
        labelEdadDiabetes = new JLabel();
        labelTitulo1 = new JLabel();
        PanelContacto = new JPanel();
        fieldEmail = new JTextField();
        fieldTelefono2 = new JTextField();
        fieldTelefono1 = new JTextField();
        fieldLocalidad = new JTextField();
        fieldDireccion = new JTextField();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        labelEmail = new JLabel();
        labelTitulo2 = new JLabel();
        buttonCancelar = new JButton();
        buttonAplicar = new JButton();
        buttonEditar = new JButton();
        labelAviso = new JLabel();

        //Ajustamos el panel
        setOpaque(false);
        // The outer grid stacks four rows in column 0: warning label (row 0), patient-info block
        // (row 1), contact block (row 2) and the buttons (row 3).
        setPreferredSize(new Dimension(703, 438));
        // Transparency lets the container's background show through; both inner panels are made
        // transparent the same way.
        setLayout(new GridBagLayout());

        //Ajustamos el panelInfoPaciente
        panelInfoPaciente.setMinimumSize(new Dimension(772, 194));
        panelInfoPaciente.setOpaque(false);
        panelInfoPaciente.setPreferredSize(new Dimension(772, 194));
        panelInfoPaciente.setLayout(new GridBagLayout());

        //Agregamos el area de texto para el apellido del paciente
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Columns 0 and 2 of panelInfoPaciente hold labels and columns 1 and 3 hold inputs; the
        // surname field sits in column 3 of row 1, next to the name.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The 200-pixel right inset, together with the 200 ipadx, keeps the surname field wide and
        // leaves empty space at the right of the row.
        gridBagConstraints.insets = new Insets(4, 4, 4, 200);
        panelInfoPaciente.add(fieldApellidosPaciente, gridBagConstraints);

        //Agregamos el combo para el Sexo del paciente
        comboBoxSexo.setModel(new DefaultComboBoxModel<>(new String[] { "Hombre", "Mujer" }));
        // A fresh GridBagConstraints is built for each component so no setting from the previous
        // one carries over.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.ipady = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(comboBoxSexo, gridBagConstraints);

        //Etiqueta "Apellidos"
        labelApellidos.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelApellidos.setText("Apellidos:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(labelApellidos, gridBagConstraints);

        //Etiqueta "Sexo"
        labelSexo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelSexo.setText("Sexo:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(labelSexo, gridBagConstraints);

        //Agregamos el area de texto para el nombre del paciente
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 166;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(fieldNombrePaciente, gridBagConstraints);

        //Agregamos el selector para la fecha de nacimiento del paciente    
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 145;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(dateChooserFechaNacimiento, gridBagConstraints);

        //Etiqueta de "Fecha de nacimiento:"
        labelFechaNacimiento.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelFechaNacimiento.setText("Fecha de nacimiento:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(labelFechaNacimiento, gridBagConstraints);

        //Etiqueta "Nombre:"
        labelNombre.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelNombre.setText("Nombre:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(labelNombre, gridBagConstraints);
        
        //Etiqueta "Tipo de diabetes:"
        labelTipoDiabetes.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelTipoDiabetes.setText("Tipo de diabetes:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The 26-pixel top inset opens a gap between the name/sex rows and the diabetes rows; the
        // diabetes combo in the same row uses the same gap so they line up.
        gridBagConstraints.insets = new Insets(26, 4, 4, 4);
        panelInfoPaciente.add(labelTipoDiabetes, gridBagConstraints);

        //Agregamos el combo para mostar los tipos de diabetes
        comboBoxDiabetes.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        // Font style 1 is bold; the two entries are the exact texts that Aplicar joins to
        // "Diabetes " when it saves the type.
        comboBoxDiabetes.setModel(new DefaultComboBoxModel<>(new String[] { "Tipo 1", "Tipo 2" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(26, 4, 4, 4);
        panelInfoPaciente.add(comboBoxDiabetes, gridBagConstraints);

        //Agregamos el area de texto para la edad de diagnóstico del paciente    
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 58;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(fieldEdadDiagnostico, gridBagConstraints);

        //Etiqueta "Edad del diagnostico" 
        labelEdadDiabetes.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelEdadDiabetes.setText("Edad del diagnostico");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 14;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panelInfoPaciente.add(labelEdadDiabetes, gridBagConstraints);

        //Etiqueta "Datos personales"
        labelTitulo1.setBackground(new Color(0, 153, 255));
        labelTitulo1.setFont(new Font("Trebuchet MS", 0, 18)); // NOI18N
        labelTitulo1.setForeground(new Color(255, 255, 255));
        labelTitulo1.setText("Datos Personales");
        labelTitulo1.setMaximumSize(new Dimension(400, 40));
        labelTitulo1.setMinimumSize(new Dimension(400, 40));
        labelTitulo1.setOpaque(true);
        labelTitulo1.setPreferredSize(new Dimension(400, 40));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spanning all four columns with weightx 1.0 and BOTH fill stretches the blue title across
        // the full width of the block.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        panelInfoPaciente.add(labelTitulo1, gridBagConstraints);

        //Agregamos el panel de infoPaciente
        gridBagConstraints = new GridBagConstraints();
        // Row 1 of the outer grid, below the warning label; weighty 1.0 lets this block share the
        // vertical spare space with the contact block.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Adds the finished patient-info block to the panel itself.
        add(panelInfoPaciente, gridBagConstraints);

        //Ajustamos el PanelContacto
        PanelContacto.setMaximumSize(new Dimension(860, 32767));
        // Same minimum and preferred size as panelInfoPaciente so both blocks keep the same width,
        // with the maximum width capped at 860.
        PanelContacto.setMinimumSize(new Dimension(772, 194));
        PanelContacto.setOpaque(false);
        PanelContacto.setPreferredSize(new Dimension(772, 194));
        PanelContacto.setLayout(new GridBagLayout());

        //Agregamos el area de texto para el email
        fieldEmail.setMinimumSize(new Dimension(600, 20));
        // Contact inputs sit in column 1 of rows 1 to 5 (address, locality, phone 1, phone 2,
        // email), each with a fixed 600x20 preferred size.
        fieldEmail.setPreferredSize(new Dimension(600, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        PanelContacto.add(fieldEmail, gridBagConstraints);

        //Agregamos el area de texto para el telefono 2
        fieldTelefono2.setMinimumSize(new Dimension(600, 20));
        fieldTelefono2.setPreferredSize(new Dimension(600, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        PanelContacto.add(fieldTelefono2, gridBagConstraints);

        //Agregamos el area de texto para el telefono1 
        fieldTelefono1.setMinimumSize(new Dimension(600, 20));
        fieldTelefono1.setPreferredSize(new Dimension(600, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        PanelContacto.add(fieldTelefono1, gridBagConstraints);

        //Agregamos el area de texto para la localidad
        fieldLocalidad.setMinimumSize(new Dimension(600, 20));
        fieldLocalidad.setPreferredSize(new Dimension(600, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        PanelContacto.add(fieldLocalidad, gridBagConstraints);

        //Agregamos el area de texto para la direccion
        fieldDireccion.setMinimumSize(new Dimension(600, 20));
        fieldDireccion.setPreferredSize(new Dimension(600, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        PanelContacto.add(fieldDireccion, gridBagConstraints);

        //Etiqueta "Dirección:"
        jLabel26.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        // The icon is loaded from the classpath; if the resource is absent getResource returns
        // null and building the ImageIcon fails, so the panel cannot be constructed.
        jLabel26.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/home 16x16.png"))); // NOI18N
        jLabel26.setText("Dirección:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 4, 0, 0);
        PanelContacto.add(jLabel26, gridBagConstraints);
        
        //Etiqueta "Localidad:"
        jLabel27.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/home 16x16.png"))); // NOI18N
        jLabel27.setText("Localidad:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 4, 0, 0);
        PanelContacto.add(jLabel27, gridBagConstraints);

        //Etiqueta "Telefono 1:"
        jLabel28.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/phone 16x16.png"))); // NOI18N
        jLabel28.setText("Teléfono 1:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 4, 0, 0);
        PanelContacto.add(jLabel28, gridBagConstraints);

        //Etiqueta "Telefono2:"
        jLabel29.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/phone 16x16.png"))); // NOI18N
        jLabel29.setText("Teléfono2:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 4, 0, 0);
        PanelContacto.add(jLabel29, gridBagConstraints);

        //Etiqueta "Email"
        labelEmail.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelEmail.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/email 16x16.png"))); // NOI18N
        labelEmail.setText("Email:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 4, 0, 0);
        PanelContacto.add(labelEmail, gridBagConstraints);

        //Etiqueta Titulo2
        labelTitulo2.setBackground(new Color(0, 153, 255));
        labelTitulo2.setFont(new Font("Trebuchet MS", 0, 18)); // NOI18N
        labelTitulo2.setForeground(new Color(255, 255, 255));
        labelTitulo2.setText("Información de contacto");
        labelTitulo2.setMaximumSize(new Dimension(400, 40));
        labelTitulo2.setMinimumSize(new Dimension(400, 40));
        labelTitulo2.setOpaque(true);
        labelTitulo2.setPreferredSize(new Dimension(400, 40));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The contact title spans just the label and input columns of its block.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        PanelContacto.add(labelTitulo2, gridBagConstraints);

        //Agregamos el PanelContacto
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Row 2 of the outer grid, directly under the patient-info block.
        add(PanelContacto, gridBagConstraints);
        
        //Agregamos el boton de cancelar
        buttonCancelar.setBackground(new Color(255, 255, 255));
        buttonCancelar.setFont(new Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonCancelar.setForeground(new Color(0, 102, 255));
        buttonCancelar.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/back 24x24.png"))); // NOI18N
        buttonCancelar.setText("Cancelar");
        buttonCancelar.setBorder(new LineBorder(new Color(204, 204, 204), 2, true));
        buttonCancelar.setContentAreaFilled(false);
        buttonCancelar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Each button forwards its click to a private handler, so the logic lives in named methods
        // further down.
        buttonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelarActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // All three buttons share cell (0,3) anchored to the north-east; switchModoEditar shows
        // only Editar or the Aplicar/Cancelar pair, so they never appear together.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 9);
        add(buttonCancelar, gridBagConstraints);

        //Agregamos el boton de aplicar
        buttonAplicar.setBackground(new Color(255, 255, 255));
        buttonAplicar.setFont(new Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonAplicar.setForeground(new Color(0, 102, 255));
        buttonAplicar.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/accept 24x24.png"))); // NOI18N
        buttonAplicar.setText("Aplicar");
        buttonAplicar.setBorder(new LineBorder(new Color(204, 204, 204), 2, true));
        buttonAplicar.setContentAreaFilled(false);
        buttonAplicar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonAplicar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAplicarActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        // The 100-pixel right inset shifts Aplicar left of Cancelar, which uses a 9-pixel inset in
        // the same cell.
        gridBagConstraints.insets = new Insets(0, 0, 4, 100);
        add(buttonAplicar, gridBagConstraints);

        //Agregamos el boton de editar
        buttonEditar.setBackground(new Color(255, 255, 255));
        buttonEditar.setFont(new Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonEditar.setForeground(new Color(0, 102, 255));
        buttonEditar.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/tools 24x24.png"))); // NOI18N
        buttonEditar.setText("Editar datos");
        buttonEditar.setBorder(new LineBorder(new Color(204, 204, 204), 2, true));
        buttonEditar.setContentAreaFilled(false);
        buttonEditar.setCursor(new Cursor(Cursor.HAND_CURSOR));
        buttonEditar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEditarActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        // Same cell and insets as Cancelar, so Editar takes Cancelar's place while the panel is
        // read-only.
        gridBagConstraints.insets = new Insets(0, 0, 5, 9);
        add(buttonEditar, gridBagConstraints);
        
        // Font style 1 is bold; the orange text with its warning icon starts hidden and is toggled
        // by the constructor and updateView.
        labelAviso.setFont(new Font("Trebuchet MS", 1, 14)); // NOI18N
        labelAviso.setForeground(new Color(255, 102, 0));
        labelAviso.setIcon(new ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/warning 16x16.png"))); // NOI18N
        labelAviso.setText("Atención: Existen campos obligatorios vacíos. Por favor complételos antes de continuar");
        gridBagConstraints = new GridBagConstraints();
        // Row 0 of the outer grid, above both data blocks.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(8, 0, 0, 0);
        add(labelAviso, gridBagConstraints);
    }
    
    /**
     * Metodo que toma la fecha del selector de fecha de nacimiento y la formatea
     * para la base de datos. 
     * @return fechaNacimiento formateada 
     * **/
    public String darFormatoFecha() {
		// Only the calendar date is formatted; the time part is appended as fixed text below.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Calls getDate without a null check, so the caller must first make sure a date is
		// selected, as Aplicar does. The date is rebuilt from its GMT text form before formatting.
		Date fechaNacimiento = new Date(dateChooserFechaNacimiento.getDate().toGMTString());
		String fechaNacimientoFormateada = null;
			// Formats the date as year-month-day; a chooser date of 7 March 1985 yields
			// "1985-03-07".
			fechaNacimientoFormateada = sdf.format(fechaNacimiento);
			
			String hora = "00";
			String min = "00";
			// Adds a fixed midnight time, giving for example "1985-03-07T00:00:00Z", the same
			// shape rellenarDatosPanel splits when it loads the date.
			fechaNacimientoFormateada += "T"+hora+":"+min+":00Z";
		
		// This text is what insertOrUpdateFechaDeNacimiento receives from Aplicar.
		return fechaNacimientoFormateada;
	}
    
    /******* Botones y datos *******/  
    
    private void buttonAplicarActionPerformed(ActionEvent evt) {
    	// Nothing is saved unless every check passes; after the individual saves the handler calls
    	// controlador.updateModelo and returns the panel to read-only mode, while on a failed
    	// check it stays in edit mode with the offending field red.
    	if(comprobarCamposValidos()) {//--> Formato campos es correcto
	    	//Historial de fecha de nacimiento
	    	if(dateChooserFechaNacimiento.getDate() != null) {
	    		// The date is sent only when one is selected, since darFormatoFecha needs a
	    		// non-null chooser date.
	    		controlador.insertOrUpdateFechaDeNacimiento(darFormatoFecha());
	    	}
	    	//Historial de tipo de diabetes
	    	int edadDiagnostico = 0;
	    	// The field holds only digits or nothing here because comprobarCamposValidos rejected
	    	// anything else; an empty field leaves the age at 0.
	    	if(!fieldEdadDiagnostico.getText().isEmpty())
	    		edadDiagnostico = Integer.parseInt(fieldEdadDiagnostico.getText());
	    	// The diabetes type is saved only with a selected type and a nonzero age, so an empty
	    	// or "0" age sends no diabetes data even when a type is chosen.
	    	if(comboBoxDiabetes.getSelectedItem() != null & edadDiagnostico != 0) {
	    		// With "Tipo 2" selected and age 12, this sends "Diabetes Tipo 2" and 12.
	    		controlador.insertOrUpdateDiabetes("Diabetes "+comboBoxDiabetes.getSelectedItem().toString(),
	    				edadDiagnostico);
	    	}
	    	//Historial sexo
	    	if(comboBoxSexo.getSelectedItem() != null) {
	    		// Always true after validation, which already refuses a null sex selection.
	    		controlador.insertOrUpdateSexo(comboBoxSexo.getSelectedItem().toString());
	    	}
	    	//Historial  de direccion
	    	if(!fieldDireccion.getText().isEmpty()) {
	    		// Each contact value is sent only when its field is not empty; an emptied field
	    		// sends nothing for that value.
	    		controlador.insertOrUpdateDireccion(fieldDireccion.getText());
	    	}
	    	//Historial de la localidad
	    	if(!fieldLocalidad.getText().isEmpty()) {
	    		controlador.insertOrUpdateLocalidad(fieldLocalidad.getText());
	    	}
	    	//Historial de telefono 1
	    	if(!fieldTelefono1.getText().isEmpty()) {
	    		controlador.insertOrUpdateTelefono1(fieldTelefono1.getText());
	    	}
	    	//Historial de telefono 2
	    	if(!fieldTelefono2.getText().isEmpty()) {
	    		controlador.insertOrUpdateTelefono2(fieldTelefono2.getText());
	    	}
	    	//Historial de email
	    	if(!fieldEmail.getText().isEmpty()) {
	    		controlador.insertOrUpdateEmail(fieldEmail.getText());
	    	}
	    	
	    	//Actualizamos paciente
	    	controlador.updateModelo();
	    	//Cambiamos modo
	    	switchModoEditar(false);
    	}
    	
    }
    
    /**
     * Comprueba que los campos introducidos en el formulario sean correctos.
     * @return true --> Todos los campos son correctos. 
     * @return false --> Existen campos que no tienen el formato correcto. 
     * **/
    private boolean comprobarCamposValidos() {
    	// Checks run in a fixed order (phone 1, phone 2, email, diagnosis age, sex) and the first
    	// failure shows an error dialog and stops, so only one problem is reported per click.
    	if(!comprobarFormatoTelefono(fieldTelefono1.getText())) {
    		//El formato del telefono no es correcto
    		JOptionPane.showMessageDialog(this, 
    				"El formato del telefono introducido es incorrecto, debe tener 9 numeros", 
    				"Formato del telefono incorrecto", 
    				JOptionPane.ERROR_MESSAGE);
    		//Colorear campo fieldTelefono1
    		fieldTelefono1.setBackground(Color.red);
    		// The red background stays until switchModoEditar(false) resets it, which happens only
    		// after a successful save or a cancel.
    		return false;
    	}
    	
    	// Phone 2 follows the same rule as phone 1: empty, or exactly nine digits.
    	if(!comprobarFormatoTelefono(fieldTelefono2.getText())) {
    		//El formato del telefono no es correcto
    		JOptionPane.showMessageDialog(this, 
    				"El formato del telefono introducido es incorrecto, debe tener 9 numeros", 
    				"Formato del telefono incorrecto", 
    				JOptionPane.ERROR_MESSAGE);
    		//Colorear campo fieldTelefono2
    		fieldTelefono2.setBackground(Color.red);
    		return false;
    	}
    	
    	// An empty email passes; a non-empty one must match the pattern in comprobarFormatoEmail.
    	if(!comprobarFormatoEmail(fieldEmail.getText())) {
    		//El formato del email es incorrecto
    		JOptionPane.showMessageDialog(this, 
    				"El formato del email introducido es incorrecto", 
    				"Formato del email incorrecto", 
    				JOptionPane.ERROR_MESSAGE);
    		//Colorear campo fieldEmail
    		fieldEmail.setBackground(Color.red);
    		return false;
    	}
    	
    	// The pattern accepts the empty string as well as any run of digits, so "", "7" and "45"
    	// pass while "4a" or "-3" fail.
    	if(!fieldEdadDiagnostico.getText().matches("[0-9]*")) {
    		//La edad del diagnostico no es un numero
    		JOptionPane.showMessageDialog(this, 
    				"La edad del diagnostico debe ser un numero", 
    				"Formato de la edad incorrecto", 
    				JOptionPane.ERROR_MESSAGE);
    		// Only the age field is reddened here; the sex check below shows its dialog without
    		// coloring anything.
    		fieldEdadDiagnostico.setBackground(Color.red);
    		return false;
    	}
    	
    	// The sex combo is empty only when the model had no sex and the user has not picked one.
    	if(comboBoxSexo.getSelectedItem() == null) {
    		//El sexo está en blanco
    		JOptionPane.showMessageDialog(this, 
    				"El sexo esta en blanco", 
    				"Selecciona un sexo", 
    				JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	// Reached only when all five checks passed.
    	return true;
    }

    /**
     * Discards unsaved edits by copying the model values back into every widget.
     */
    private void buttonCancelarActionPerformed(ActionEvent evt) {
    	// The return value is not used here, so the warning label keeps the state it had before
    	// editing.
    	rellenarDatosPanel();
    	// Locking also clears any red backgrounds left by a failed Aplicar.
    	switchModoEditar(false);
    }
    
    /**
     * Switches between read-only (false) and edit mode (true); name and surname are not toggled
     * here and are never sent by Aplicar.
     */
    private void switchModoEditar(boolean modo) {
    	//Mostramos u ocultamos los botones segun el modo
    	buttonAplicar.setVisible(modo);
    	// Aplicar and Cancelar are visible only while editing, and Editar only when not, matching
    	// the shared button cell.
    	buttonCancelar.setVisible(modo);
    	buttonEditar.setVisible(!modo);
    	
    	//Habilitamos o deshabilitamos las opciones
    	dateChooserFechaNacimiento.getCalendarButton().setEnabled(modo);
    	// Both the calendar button and the text editor of the chooser are toggled so the date
    	// cannot change in read-only mode through either.
    	dateChooserFechaNacimiento.getDateEditor().setEnabled(modo);
    	comboBoxSexo.setEnabled(modo);
    	comboBoxDiabetes.setEnabled(modo);
    	fieldEdadDiagnostico.setEditable(modo);
    	fieldDireccion.setEditable(modo);
    	fieldTelefono1.setEditable(modo);
    	fieldTelefono2.setEditable(modo);
    	fieldLocalidad.setEditable(modo);
    	fieldEmail.setEditable(modo);
    	
    	// Leaving edit mode resets every input background to white, removing error colors set by
    	// comprobarCamposValidos.
    	if(!modo) {
    		//Quitamos color a los campos obligatorios
    		fieldNombrePaciente.setBackground(Color.WHITE);
    		// Background resets cover combos and text fields alike, including fields this panel
    		// never colors.
    		fieldApellidosPaciente.setBackground(Color.WHITE);
    		comboBoxDiabetes.setBackground(Color.WHITE);
    		comboBoxSexo.setBackground(Color.WHITE);
    		fieldEdadDiagnostico.setBackground(Color.WHITE);
    		fieldLocalidad.setBackground(Color.WHITE);
    		fieldDireccion.setBackground(Color.WHITE);
    		fieldTelefono1.setBackground(Color.WHITE);
    		fieldTelefono2.setBackground(Color.WHITE);
    		fieldEmail.setBackground(Color.WHITE);
    	}
    }
    
    /**
     * Metodo que comprueba si una cadena es un DNI correcto
     * @return true --> Formato DNI correcto.
     * @return false --> Formato DNI incorrecto
     * */
    private boolean comprobarFormatoDNI(String DNI) {
        // Takes the input as it stands; the pattern below accepts lowercase and uppercase final
        // letters.
        DNI.toUpperCase();
        //Creamos el patron para el Nif
        Pattern patron =  Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][A-Z|a-z]"); //Crea el patron
        //Creamos el encajador para encajar con el texto
        Matcher encajador = patron.matcher(DNI);
        // matches requires the whole string to fit the pattern: eight digits followed by one
        // character from the class [A-Z|a-z], so "12345678Z" matches and "12345678Z9" does not.
        return encajador.matches();
    }
    
    /**
     * Metodo que comprueba si una cadena es un telefono correcto
     * @return true --> Formato telefono correcto.
     * @return false --> Formato telefono incorrecto
     * */
    private boolean comprobarFormatoTelefono(String telefono) {
    	// An empty phone is accepted, since phone numbers are optional.
    	if(!telefono.isEmpty()) {
    		//Creamos el patron para el telefono
    		Pattern patron =  Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]"); //Crea el patron
    		//Creamos el encajador para encajar con el texto
    		Matcher encajador = patron.matcher(telefono);
    		// The whole text must be exactly nine digits: "612345678" passes, while "61234567" or
    		// "612 345 678" fail.
    		return encajador.matches();
    	}
        // Reached only for an empty string.
        return true;
    }
    
    /**
     * Metodo que comprueba si una cadena es un email correcto
     * @return true --> Formato email correcto.
     * @return false --> Formato email incorrecto
     * */
    private boolean comprobarFormatoEmail(String email) {
    	// An empty email is accepted, since the email is optional.
    	if(!email.isEmpty()) {
            //Creamos el patron para el email
            Pattern patron =  Pattern.compile("([0-9]|[a-z]|\\.|-|_)*@([0-9]|[a-z]|\\.)+\\.[a-z]+", Pattern.CASE_INSENSITIVE); //Crea el patron
            //Creamos el encajador para encajar con el texto
            Matcher encajador = patron.matcher(email);
            return encajador.matches();
    	}
        // Reached only for an empty string.
        return true;
    }

    /**
     * Only unlocks the fields and swaps the buttons; the values shown stay as they were, and
     * nothing is read from the model.
     */
    private void buttonEditarActionPerformed(ActionEvent evt) {
    	switchModoEditar(true);
    }

}
