/*
 * Shows a patient's glucose readings and insulin doses as a day-by-day table, one row per calendar
 * day from a chosen start date through today, with each day split into seven time slots that each
 * hold a glucose column and an insulin column. rellenarDatos rebuilds the table by walking the
 * model's glucose and insulin lists side by side, filling days without data with date-only rows,
 * while insertarNuevoDatoTabla places each result into a slot by its hour. Glucose observations
 * are kept in the comentarios array, indexed by table row and slot, and the click handler shows
 * the one under the selected cell. The panel registers itself with the controller as a view;
 * updateView and a change of interval in the combo box both trigger a full rebuild, and the add
 * buttons hand new entries to the controller.
 */
package Application.Vistas.Paneles;

import Application.Controladores.ControladorPacienteView;
import Application.Herramientas.CellRenderInsulinasGlucemias;
import Application.Herramientas.ColumnGroup;
import Application.Herramientas.CommonTools;
import Application.Herramientas.GroupableTableHeader;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;
import Application.Vistas.Dialogos.DialogoGraficas;
import Application.Vistas.Dialogos.DialogoNuevaGlucemia;
import Application.Vistas.Dialogos.DialogoNuevaInsulina;
import Application.Vistas.Interfaces.PacienteView;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Implements PacienteView so the controller can ask it to refresh through updateView and identify
 * it through getIdVista.
 */
public class PanelInsulinaGlucemias extends javax.swing.JPanel implements PacienteView{
    /**
     * Supplies the patient model whose glucose and insulin lists are displayed, and receives the
     * new entries created here.
     */
    ControladorPacienteView controlador;
    /**
     * Start of the shown interval, set to 00:00:00 in the default time zone; the table covers
     * every day from this date through today.
     */
    Date fechaInicial;
    /**
     * Id returned by the controller when this view registered, handed back through getIdVista.
     */
    int idVista;
    /**
     * Observations per table row, each entry holding seven strings, one per time slot; rows
     * without data hold null. Its length must cover the rows built: the default 7-day interval
     * yields 8 rows (seven days back plus today) and the array has 8.
     */
    String[][] comentarios;
    
    /**
     * initComponents must run first because configurarTabla and rellenarDatos both use the table
     * it creates, and registration happens before the first fill.
     */
    public PanelInsulinaGlucemias(ControladorPacienteView controlador, String rol) {
        this.initComponents();
        this.controlador = controlador;
        this.idVista = controlador.addViewToModel(this);
        //Se establece un intervalo de una semana por defecto
        this.fechaInicial = new Date();
        // 1000*60*60*24*7 is 604800000 ms, seven days; this int product stays within int range.
        this.fechaInicial.setTime(fechaInicial.getTime()-(1000*60*60*24*7));
        // Setting midnight keeps the day-by-day walk in rellenarDatos at the first instant of each
        // day, so today's midnight is never after now and today keeps its row.
        this.fechaInicial.setHours(0);
        this.fechaInicial.setMinutes(0);
        this.fechaInicial.setSeconds(0);
        //Se setea sin visibilidad el panel con el texto
        this.scrollPaneTextAreaComentario.setVisible(false);
        //Se crea el vector de comentarios
        this.comentarios = new String[8][7];
        //Se cofigura la taba
        this.configurarTabla();
        //Se rellenan datos de la tabla;
        rellenarDatos();
        
        // A role of Medico, compared ignoring case, only views data: both add buttons are hidden.
        if(rol.equalsIgnoreCase("Medico")){
            this.buttonNuevaGlucemia.setVisible(false);
            this.buttonNuevaInsulina.setVisible(false);
        }
    }
    
    /**
     * Sets column widths and installs a grouping header that puts each glucose/insulin column pair
     * under a time-slot caption. Column 0 (the date) stays ungrouped, and j walks columns 1 to 14
     * two at a time, so the seven captions cover exactly the 14 data columns of the 15-column
     * model.
     */
    private void configurarTabla(){
        this.tablaMedidas.setRowHeight(30);
        TableColumnModel cm = tablaMedidas.getColumnModel();
                  
        // Auto-resize is turned off in initComponents, so these widths hold and the scroll pane
        // scrolls sideways when the columns are wider than the view.
        for(int i = 0; i < cm.getColumnCount(); i++){
            cm.getColumn(i).setPreferredWidth(100);
            cm.getColumn(i).setWidth(100);
        }
        
        // The header must be replaced before groups are added, since the cast below reads back the
        // header installed here.
        this.tablaMedidas.setTableHeader( new GroupableTableHeader(this.tablaMedidas.getColumnModel()) );

        String[] tableHeaders = {"Antes Desayunar", "Desayuno", "MediaMañana", "Comida", "Merienda", "Cena", "Antes de dormir"};
        GroupableTableHeader header = (GroupableTableHeader)this.tablaMedidas.getTableHeader();
        // Create and add columns group into the table header.
        int j = 1;
        for(int i = 0; i < tableHeaders.length; i++){
            ColumnGroup grupo = new ColumnGroup(tableHeaders[i]);
            // First pass puts columns 1 and 2 under Antes Desayunar; the last pass puts 13 and 14
            // under Antes de dormir.
            grupo.add(cm.getColumn(j));
            j++;
            grupo.add(cm.getColumn(j));
            j++;
            header.addColumnGroup(grupo);
        }

        // Recomputes the header layout so the group captions are drawn.
        header.revalidate();
    }
    
    /**
     * Rebuilds every row and the comentarios entries for fechaInicial through today. Each loop
     * pass peeks at the next glucose and insulin entries, adds empty rows for the days before the
     * earlier of the two, then adds one row for the current day holding whatever falls on it. Each
     * day takes at most one Analisis from each list, and each Analisis is dated by its first
     * ResultadoTest.
     */
    private void rellenarDatos(){
        //Se eliminan todas las filas de la tabla
        for(int i = this.tablaMedidas.getRowCount(); i > 0; i--){
            ((DefaultTableModel)this.tablaMedidas.getModel()).removeRow(i-1);
        }
        //Se copian los datos de insulina y glucema del modelo
        ArrayList<Analisis> glucemias = this.controlador.getModelo().getListaGlucemias();
        // Both lists are read by index in a walk that only moves forward, so their order decides
        // which entry is matched to which day.
        ArrayList<Analisis> insulinas = this.controlador.getModelo().getInsulinasInyectadas();
        //Se obtiene la fecha de hoy
        Date fechaHoy = new Date();
        //Se recuperan las posiciones pimero analistis de los arrayList en el intervalo seleccionado
        int posVectorGlucemias = posPrimerAnalisisIntervalo(glucemias, this.fechaInicial, fechaHoy);
        // -1 means the list has no entry from the start day through today.
        int posVectorInsulinas = posPrimerAnalisisIntervalo(insulinas, this.fechaInicial, fechaHoy);
        //Se obtiene una variable auxilar para obtener la fecha y poder recorrer todos los días
        Date fechaAux = (Date) this.fechaInicial.clone();
        Date fechaGlucemia = null;
        Date fechaInsulina = null;
        Analisis glucemiaAux = null;
        Analisis insulinaAux = null;
        //Mientras la fecha auxiliar no sea posterior a la fecha actual.
        while(!fechaAux.after(fechaHoy)){
            // Reset on every pass so an entry used on an earlier day is not shown again.
            fechaGlucemia = null;
            fechaInsulina = null;
            glucemiaAux = null;
            insulinaAux = null;
            
            // An index equal to size means the list has been used up.
            if(posVectorGlucemias != -1 && posVectorGlucemias < glucemias.size()){
                fechaGlucemia = glucemias.get(posVectorGlucemias).getResultadosTest().get(0).getFecha();             
            }
            
            if(posVectorInsulinas != -1 && posVectorInsulinas < insulinas.size()){
                fechaInsulina = insulinas.get(posVectorInsulinas).getResultadosTest().get(0).getFecha();            
            }

            // Null only when both lists are used up or had nothing in range.
            Date fechaMasAnterior = getFechaMasAnterior(fechaGlucemia, fechaInsulina);
            
            if(fechaMasAnterior == null){
                //No quedan medidas: se rellenan los dias vacios hasta hoy incluido
                rellenarVaciaHasta(fechaAux, new Date(fechaHoy.getTime()+(1000*60*60*24)));
                // fechaAux has already moved past today, and break also skips the row insertion
                // below.
                break;
            }
            //Se rellenan los datos vacios hasta que lleguemos a la fecha siguiente
            rellenarVaciaHasta(fechaAux, fechaMasAnterior);

            // Only day, month and year are compared, so a reading at 18:40 matches the row whose
            // fechaAux is that day at midnight.
            if(fechaGlucemia != null && (fechaAux.getDate() == fechaGlucemia.getDate() && fechaAux.getMonth() == fechaGlucemia.getMonth() && fechaAux.getYear() == fechaGlucemia.getYear())){
                glucemiaAux = glucemias.get(posVectorGlucemias);
                posVectorGlucemias++;
            }         
            if(fechaInsulina != null && (fechaAux.getDate() == fechaInsulina.getDate() && fechaAux.getMonth() == fechaInsulina.getMonth() && fechaAux.getYear() == fechaInsulina.getYear())){
                insulinaAux = insulinas.get(posVectorInsulinas);
                posVectorInsulinas++;
            }

            // Writes this day's row from the entries that matched; an unmatched side passes null
            // and leaves its cells empty.
            insertarNuevoDatoTabla(glucemiaAux, insulinaAux);    
            
            // Steps one day (86400000 ms); the loop ends once this passes the current instant.
            fechaAux.setTime(fechaAux.getTime()+(1000*60*60*24));
        }
    }
    
    /**
     * Returns the earlier of two dates, treating null as absent; both null gives null, and equal
     * instants return fecha2.
     */
    private Date getFechaMasAnterior(Date fecha1, Date fecha2){
        if(fecha1 == null)
            return fecha2;
        if(fecha2 == null)
            return fecha1;
        
        if(fecha1.before(fecha2))
            return fecha1;
        else
            return fecha2;
    }
    
    /**
     * Appends one date-only row per day from fechaInicial up to, but not including, the calendar
     * day of fechaFinal, and clears the comentarios entry of each new row so clicking it shows
     * nothing. The argument is moved forward in place, which leaves the caller's fechaAux on
     * fechaFinal's day.
     */
    private void rellenarVaciaHasta(Date fechaInicial, Date fechaFinal){
        while (fechaInicial.getDate() != fechaFinal.getDate() || fechaInicial.getMonth() != fechaFinal.getMonth() || fechaInicial.getYear() != fechaFinal.getYear()){
            // The index is the row about to be appended, so the entry lines up with it.
            this.comentarios[this.tablaMedidas.getRowCount()] = null;
            ((DefaultTableModel)this.tablaMedidas.getModel()).addRow(new Object[]{CommonTools.getDateAsString(fechaInicial), null, null, null, null, null, null, null, null});
            fechaInicial.setTime(fechaInicial.getTime()+(1000*60*60*24));
        }
    }
    
    /**
     * Returns the first index whose first result lies strictly between the bounds or on the
     * calendar day of either bound, and -1 if none does. For example, with bounds of seven days
     * ago at 00:00 and now, an entry at 23:00 today, later than now, still matches through the
     * same-day test against fechaFinal.
     */
    private int posPrimerAnalisisIntervalo(ArrayList<Analisis> fuente, Date fechaInicial, Date fechaFinal){
        for(int i = 0; i < fuente.size(); i++){
            Date fechaAnalisis = fuente.get(i).getResultadosTest().get(0).getFecha();
            
            if(fechaInicial.before(fechaAnalisis) && fechaFinal.after(fechaAnalisis))
                return i;
            if(fechaInicial.getDate() == fechaAnalisis.getDate() && fechaInicial.getMonth() == fechaAnalisis.getMonth() && fechaInicial.getYear() == fechaAnalisis.getYear())
                return i;
            if(fechaFinal.getDate() == fechaAnalisis.getDate() && fechaFinal.getMonth() == fechaAnalisis.getMonth() && fechaFinal.getYear() == fechaAnalisis.getYear())
                return i;
        }
        
        return -1;
    }
    
    /**
     * Builds one table row from one glucose Analisis and one insulin Analisis, either of which may
     * be null, by sorting each ResultadoTest into one of seven slots by its hour. The date cell
     * comes from a first result, with the insulin one replacing the glucose one; each cell reads
     * value, a space, then units. When two results fall in the same slot, the last one wins. Only
     * glucose observations are kept, in comentarios.
     */
    private void insertarNuevoDatoTabla(Analisis glucemia, Analisis insulina){       
        String valorAntesDesayuno = null;
        String comentarioAntesDesayuno = null;
        String insulinaAntesDesayuno = null;
        String valorDesayuno = null;
        String comentarioDesayuno = null;
        String insulinaDesayuno = null;
        String valorMediaManana = null;
        String comentarioMediaManana = null;
        String insulinaMediaManana = null;
        String valorComida = null;
        String comentarioComida = null;
        String insulinaComida = null;
        String valorMerienda = null;
        String comentarioMerienda = null;
        String insulinaMerienda = null;
        String valorCena = null;
        String comentarioCena = null;
        String insulinaCena = null;
        String valorAntesDormir = null;
        String comentarioAntesDormir = null;
        String insulinaAntesDormir = null;
        String fecha = null;
        
        if(glucemia != null){
            //Se guarda la fecha
            fecha = CommonTools.getDateAsString(glucemia.getResultadosTest().get(0).getFecha());
            //Se obtiene el valor correspondiente a cada intervalo de tiempo
            for(ResultadoTest res : glucemia.getResultadosTest()){
                int hora = res.getFecha().getHours();
                // Hour ranges: 0-6 Antes Desayunar, 7-9 Desayuno, 10-12 MediaMañana, 13-15 Comida,
                // 16-20 Merienda, 21-22 Cena, 23 Antes de dormir. For example, a result at 08:30
                // has hora 8 and lands in the Desayuno pair, columns 3 and 4.
                if(hora < 7){
                    valorAntesDesayuno = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioAntesDesayuno = res.getObservaciones();
                } else if (hora >= 7 && hora < 10){
                    valorDesayuno = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioDesayuno = res.getObservaciones();
                } else if (hora >= 10 && hora < 13){
                    valorMediaManana = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioMediaManana = res.getObservaciones();
                } else if (hora >= 13 && hora < 16){
                    valorComida = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioComida = res.getObservaciones();
                } else if (hora >= 16 && hora < 21){
                    valorMerienda = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioMerienda = res.getObservaciones();
                } else if (hora >= 21 && hora < 23){
                    valorCena = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioCena = res.getObservaciones();
                } else if (hora >= 23){
                    valorAntesDormir = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                    comentarioAntesDormir = res.getObservaciones();
                } 
            }
        }    
        
        if(insulina != null){
            //Se guarda la fecha
            fecha = CommonTools.getDateAsString(insulina.getResultadosTest().get(0).getFecha());
            //Se obtiene el valor correspondiente a cada intervalo de tiempo
            for(ResultadoTest res : insulina.getResultadosTest()){
                int hora = res.getFecha().getHours();
                // Uses the same hour ranges as glucose, so a dose and a reading in the same hour
                // share a column pair.
                if(hora < 7){
                    insulinaAntesDesayuno = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 7 && hora < 10){
                    insulinaDesayuno = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 10 && hora < 13){
                    insulinaMediaManana = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 13 && hora < 16){
                    insulinaComida = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 16 && hora < 21){
                    insulinaMerienda = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 21 && hora < 23){
                    insulinaCena = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } else if (hora >= 23){
                    insulinaAntesDormir = ""+res.getValorObtenido()+" "+res.getUnidadesObtenido();
                } 
            }
        }    
        
        // This is written even when both arguments are null and no row is added; the entry is then
        // overwritten by the next row appended. The seven values follow the slot order that the
        // click handler indexes with (column-1)/2.
        this.comentarios[this.tablaMedidas.getRowCount()] = new String[]{comentarioAntesDesayuno, comentarioDesayuno, comentarioMediaManana, comentarioComida, comentarioMerienda, comentarioCena, comentarioAntesDormir};
        
        // Row layout is the date, then a glucose cell and an insulin cell per slot: 15 values for
        // the 15 model columns.
        if(insulina != null || glucemia != null)
            ((DefaultTableModel)this.tablaMedidas.getModel()).addRow(new Object[]{fecha, 
                                                             valorAntesDesayuno, insulinaAntesDesayuno, 
                                                             valorDesayuno, insulinaDesayuno, 
                                                             valorMediaManana, insulinaMediaManana, 
                                                             valorComida, insulinaComida, 
                                                             valorMerienda, insulinaMerienda, 
                                                             valorCena, insulinaCena, 
                                                             valorAntesDormir, insulinaAntesDormir});
    }
    
    /**
     * Builds the widget tree. Row 0 holds a blue tool strip with the label, interval combo,
     * insulin button, glucose button and chart button at grid x 0 to 4. Row 1 holds a data panel
     * with the table, a hint label, and the observations area below them.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        buttonGroup1 = new javax.swing.ButtonGroup();
        panelHerramientas = new javax.swing.JPanel();
        buttonNuevaGlucemia = new javax.swing.JButton();
        buttonGraficas = new javax.swing.JButton();
        labelVerUltimos = new javax.swing.JLabel();
        comboBoxIntervalo = new javax.swing.JComboBox<>();
        buttonNuevaInsulina = new javax.swing.JButton();
        panelDatos = new javax.swing.JPanel();
        jScrollPane6 = new javax.swing.JScrollPane();
        tablaMedidas = new javax.swing.JTable();
        scrollPaneTextAreaComentario = new javax.swing.JScrollPane();
        textAreaComentario = new javax.swing.JTextArea();
        jLabel1 = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(938, 464));
        setPreferredSize(new java.awt.Dimension(938, 464));
        setLayout(new java.awt.GridBagLayout());

        panelHerramientas.setBackground(new java.awt.Color(0, 153, 255));
        panelHerramientas.setMaximumSize(new java.awt.Dimension(860, 36));
        panelHerramientas.setMinimumSize(new java.awt.Dimension(860, 36));
        panelHerramientas.setPreferredSize(new java.awt.Dimension(860, 36));
        panelHerramientas.setLayout(new java.awt.GridBagLayout());

        buttonNuevaGlucemia.setBackground(new java.awt.Color(255, 255, 255));
        buttonNuevaGlucemia.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonNuevaGlucemia.setForeground(new java.awt.Color(0, 102, 255));
        buttonNuevaGlucemia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonNuevaGlucemia.setText("Nueva medida de Glucosa");
        buttonNuevaGlucemia.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonNuevaGlucemia.setContentAreaFilled(false);
        buttonNuevaGlucemia.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonNuevaGlucemia.setOpaque(true);
        buttonNuevaGlucemia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNuevaGlucemiaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panelHerramientas.add(buttonNuevaGlucemia, gridBagConstraints);

        buttonGraficas.setBackground(new java.awt.Color(255, 255, 255));
        buttonGraficas.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonGraficas.setForeground(new java.awt.Color(0, 102, 255));
        buttonGraficas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/chart 24x24.png"))); // NOI18N
        buttonGraficas.setText("Ver como gráfica");
        buttonGraficas.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonGraficas.setContentAreaFilled(false);
        buttonGraficas.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonGraficas.setOpaque(true);
        buttonGraficas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGraficasActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panelHerramientas.add(buttonGraficas, gridBagConstraints);

        labelVerUltimos.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        labelVerUltimos.setForeground(new java.awt.Color(255, 255, 255));
        labelVerUltimos.setText("Ver los datos de los últimos");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 0);
        panelHerramientas.add(labelVerUltimos, gridBagConstraints);

        // comboBoxIntervaloActionPerformed matches these labels by their text, ignoring case, so
        // renaming an item here needs the same change there.
        comboBoxIntervalo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "7 días", "14 días", "1 mes", "2 meses", "Ver todos" }));
        comboBoxIntervalo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboBoxIntervaloActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 8.0D;
        panelHerramientas.add(comboBoxIntervalo, gridBagConstraints);

        buttonNuevaInsulina.setBackground(new java.awt.Color(255, 255, 255));
        buttonNuevaInsulina.setFont(new java.awt.Font("Trebuchet MS", 1, 14)); // NOI18N
        buttonNuevaInsulina.setForeground(new java.awt.Color(0, 102, 255));
        buttonNuevaInsulina.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Application/Vistas/img/iconos/add 24x24.png"))); // NOI18N
        buttonNuevaInsulina.setText("Nueva dosis de Insulina");
        buttonNuevaInsulina.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        buttonNuevaInsulina.setContentAreaFilled(false);
        buttonNuevaInsulina.setOpaque(true);
        buttonNuevaInsulina.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        buttonNuevaInsulina.setMaximumSize(new java.awt.Dimension(145, 29));
        buttonNuevaInsulina.setMinimumSize(new java.awt.Dimension(145, 29));
        buttonNuevaInsulina.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNuevaInsulinaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        panelHerramientas.add(buttonNuevaInsulina, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(panelHerramientas, gridBagConstraints);

        panelDatos.setBackground(new java.awt.Color(255, 255, 255));
        panelDatos.setLayout(new java.awt.GridBagLayout());

        jScrollPane6.setMaximumSize(new java.awt.Dimension(860, 32767));
        jScrollPane6.setPreferredSize(new java.awt.Dimension(860, 419));

        tablaMedidas.setBackground(new java.awt.Color(236, 235, 235));
        // Fifteen columns: Fecha, then seven Glucemia/Insulina pairs; slot k, counted from 0, uses
        // columns 2k+1 and 2k+2.
        tablaMedidas.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Fecha", "Glucemia", "Insulina", "Glucemia", "Insulina", "Glucemia", "Insulina", "Glucemia", "Insulina", "Glucemia", "Insulina", "Glucemia", "Insulina", "Glucemia", "Insulina"
            }
        ) {
            // Every column reports String.class, and canEdit makes every cell read-only.
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // With auto-resize off, the widths set in configurarTabla are kept instead of being
        // stretched to the viewport.
        tablaMedidas.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tablaMedidas.setColumnSelectionAllowed(true);
        tablaMedidas.setFillsViewportHeight(true);
        tablaMedidas.setGridColor(new java.awt.Color(255, 255, 255));
        tablaMedidas.setShowHorizontalLines(false);
        tablaMedidas.setShowVerticalLines(false);
        tablaMedidas.getTableHeader().setReorderingAllowed(false);
        tablaMedidas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMedidasMouseClicked(evt);
            }
        });
        jScrollPane6.setViewportView(tablaMedidas);
        // With column selection on and only one selectable column, a click selects a single cell,
        // whose row and column the click handler reads.
        tablaMedidas.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tablaMedidas.getColumnModel().getColumn(0).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(1).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(2).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(3).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(4).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(5).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(6).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(7).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(8).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(9).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(10).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(11).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(12).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(13).setResizable(false);
        tablaMedidas.getColumnModel().getColumn(14).setResizable(false);
        // Registered for Object.class; JTable finds renderers by walking up from the column class,
        // so the String columns use it too.
        tablaMedidas.setDefaultRenderer(Object.class,new CellRenderInsulinasGlucemias());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        panelDatos.add(jScrollPane6, gridBagConstraints);

        textAreaComentario.setColumns(20);
        textAreaComentario.setEditable(false);
        textAreaComentario.setFont(new java.awt.Font("Trebuchet MS", 0, 12)); // NOI18N
        textAreaComentario.setLineWrap(true);
        textAreaComentario.setRows(10);
        textAreaComentario.setTabSize(5);
        textAreaComentario.setWrapStyleWord(true);
        textAreaComentario.setBorder(javax.swing.BorderFactory.createTitledBorder("Observaciones"));
        textAreaComentario.setMinimumSize(new java.awt.Dimension(20, 20));
        scrollPaneTextAreaComentario.setViewportView(textAreaComentario);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 69;
        // Placed at gridy 2, below the hint label; the constructor hides it and the click handler
        // shows it.
        panelDatos.add(scrollPaneTextAreaComentario, gridBagConstraints);

        jLabel1.setText("Para ver las observaciones correspondientes a un valor, haga click sobre la celda correspondiente a dicho valor.");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 20, 0, 0);
        panelDatos.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(panelDatos, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the glucose dialog for this patient id; a null result means nothing is added. Each
     * ResultadoTest is wrapped in its own Analisis of type Glucemia and inserted one by one, and
     * updateModelo is called once after all inserts.
     */
    private void buttonNuevaGlucemiaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNuevaGlucemiaActionPerformed
        Analisis analisis = DialogoNuevaGlucemia.showDialogNuevaGlucemia(this.controlador.getModelo().getId());
        if(analisis != null){
            for(ResultadoTest res : analisis.getResultadosTest()){
                Analisis analisisAux = new Analisis();
                analisisAux.setTipoAnalisis("Glucemia");
                analisisAux.insertNewResultTest(res);
                this.controlador.insertNewAnalisis(analisisAux);
            }
            this.controlador.updateModelo();
        }
    }//GEN-LAST:event_buttonNuevaGlucemiaActionPerformed

    /**
     * Creates a modal chart dialog with no owner window and passes both full lists, whatever
     * interval the combo shows.
     */
    private void buttonGraficasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGraficasActionPerformed
        ArrayList<Analisis> listaGlucemias = controlador.getModelo().getListaGlucemias();
        ArrayList<Analisis> listaInsulinas = controlador.getModelo().getInsulinasInyectadas();
        new DialogoGraficas(null, true, listaGlucemias, listaInsulinas, "Gráfica de glucemias e insulinas");
    }//GEN-LAST:event_buttonGraficasActionPerformed

    /**
     * Same flow as the glucose button, with each dose wrapped in its own Analisis of type
     * Insulina.
     */
    private void buttonNuevaInsulinaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNuevaInsulinaActionPerformed
        Analisis insulinas = DialogoNuevaInsulina.showDialogNuevasInsulinas(this.controlador.getModelo().getId());
        if(insulinas != null){
            for(ResultadoTest res : insulinas.getResultadosTest()){
                Analisis analisisAux = new Analisis();
                analisisAux.setTipoAnalisis("Insulina");
                analisisAux.insertNewResultTest(res);
                this.controlador.insertNewAnalisis(analisisAux);
            }
            this.controlador.updateModelo();
        }
    }//GEN-LAST:event_buttonNuevaInsulinaActionPerformed

    /**
     * Resets fechaInicial from now and resizes comentarios for the chosen interval, then rebuilds.
     * The five labels are distinct, so exactly one branch runs. Array lengths cover the rows
     * built: 7 days back gives 8 days, 14 gives 15, 28 gives 29 (array of 32), and 56 gives 57
     * (array of 63).
     */
    private void comboBoxIntervaloActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboBoxIntervaloActionPerformed
        //Se obtiene la fecha de hoy
        this.fechaInicial = new Date();
        if(((String)this.comboBoxIntervalo.getModel().getSelectedItem()).equalsIgnoreCase("7 días")){
            this.fechaInicial.setTime(fechaInicial.getTime()-(1000*60*60*24*7));
            this.comentarios = new String[8][7];
        }
        if(((String)this.comboBoxIntervalo.getModel().getSelectedItem()).equalsIgnoreCase("14 días")){
            // 1209600000 ms, fourteen days, still fits in an int.
            this.fechaInicial.setTime(fechaInicial.getTime()-(1000*60*60*24*14));
            this.comentarios = new String[15][7];
        }
        if(((String)this.comboBoxIntervalo.getModel().getSelectedItem()).equalsIgnoreCase("1 mes")){
            // 2419200000 ms is 28 days; it is above the int maximum of 2147483647, so it is held
            // as a long.
            long valor = Long.parseLong("2419200000");
            this.fechaInicial.setTime(fechaInicial.getTime()-valor);
            this.comentarios = new String[32][7];
        }
        if(((String)this.comboBoxIntervalo.getModel().getSelectedItem()).equalsIgnoreCase("2 meses")){
            // 4838400000 ms is 56 days, also held as a long.
            long valor = Long.parseLong("4838400000");
            this.fechaInicial.setTime(fechaInicial.getTime()-valor);
            this.comentarios = new String[63][7];
        }
        if(((String)this.comboBoxIntervalo.getModel().getSelectedItem()).equalsIgnoreCase("Ver todos")){
            //Desde la primera glucemia o insulina (las listas del modelo estan ordenadas por fecha)
            ArrayList<Analisis> glucemias = this.controlador.getModelo().getListaGlucemias();
            ArrayList<Analisis> insulinas = this.controlador.getModelo().getInsulinasInyectadas();
            // Earliest first-result date among the heads of the two lists; with both lists empty
            // it is null, fechaInicial stays at now, and only today is shown.
            Date fechaPrimera = getFechaMasAnterior(glucemias.isEmpty() ? null : glucemias.get(0).getResultadosTest().get(0).getFecha(),
                                                    insulinas.isEmpty() ? null : insulinas.get(0).getResultadosTest().get(0).getFecha());
            if(fechaPrimera != null)
                this.fechaInicial = (Date) fechaPrimera.clone();
            // Whole days between now and the start (before midnight is set), plus 2. For example,
            // a first entry 10 days and a few hours ago gives 10 + 2 = 12 entries, enough for the
            // 11 or 12 calendar days shown.
            this.comentarios = new String[(int)((new Date().getTime()-this.fechaInicial.getTime())/(1000*60*60*24))+2][7];
        }
        // Runs after the array is sized, for every branch, and matches the constructor's midnight
        // setting.
        this.fechaInicial.setHours(0);
        this.fechaInicial.setMinutes(0);
        this.fechaInicial.setSeconds(0);
        
        this.rellenarDatos();
    }//GEN-LAST:event_comboBoxIntervaloActionPerformed

    /**
     * Only glucose columns (the odd ones) carry observations: column c maps to slot (c-1)/2, so
     * column 5 reads slot 2, MediaMañana. Clicking a date or insulin cell, or a cell without text,
     * hides the observations area.
     */
    private void tablaMedidasMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMedidasMouseClicked
        int column = tablaMedidas.getSelectedColumn();
        if(column > 0 && column%2 == 1){
            int row = tablaMedidas.getSelectedRow();
            // Rows added by rellenarVaciaHasta hold null, hence the first check.
            if(this.comentarios[row] != null && this.comentarios[row][(column-1)/2] != null && !this.comentarios[row][(column-1)/2].isEmpty()){
                this.textAreaComentario.setText(this.comentarios[row][(column-1)/2]);
                this.scrollPaneTextAreaComentario.setVisible(true);
                // Refreshes the UI of the whole panel tree so the new visibility is laid out.
                SwingUtilities.updateComponentTreeUI(this);
                return;
            }
        }
        this.scrollPaneTextAreaComentario.setVisible(false);
        SwingUtilities.updateComponentTreeUI(this);
    }//GEN-LAST:event_tablaMedidasMouseClicked


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonGraficas;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton buttonNuevaGlucemia;
    private javax.swing.JButton buttonNuevaInsulina;
    private javax.swing.JComboBox comboBoxIntervalo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JLabel labelVerUltimos;
    private javax.swing.JPanel panelDatos;
    private javax.swing.JPanel panelHerramientas;
    private javax.swing.JScrollPane scrollPaneTextAreaComentario;
    private javax.swing.JTable tablaMedidas;
    private javax.swing.JTextArea textAreaComentario;
    // End of variables declaration//GEN-END:variables

    @Override
    public void updateView() {
        // Rebuilds the table with the current fechaInicial, so the shown range always ends on the
        // current day.
        this.rellenarDatos();
    }   

    @Override
    public int getIdVista() {
        // The id obtained from addViewToModel in the constructor.
        return this.idVista;
    }
}
