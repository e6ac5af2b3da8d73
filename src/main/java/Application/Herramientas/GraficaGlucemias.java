package Application.Herramientas;

import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Builds glucemia and/or insulina charts on top of Grafica.createChart.
 */
public class GraficaGlucemias extends Grafica {
    
    
    /**
     * Metodo que crea un grafico con los datos pasados en los parametros; si se
     * pasasen las 2 listas entonces se mostraria un grafico que compara ambos
     * tipos de analisis.
     * 
     * @param datosGlucemia Entrada de datos de glucemia para el grafico.
     * @param datosInsulina Entrada de datos de insulina para el grafico.
     * @param tipo Tipo de grafico que se desea crear. 1-NormalChart,2-BarChart,3-3DLineChart,4-3DBarChart,5-AreaChart
     * @return Panel que contiene el grafico creado
     */
    public static ChartPanel mostrarGrafica(ArrayList<Analisis> datosGlucemia,
            ArrayList<Analisis> datosInsulina, int tipo) {
        
        DefaultCategoryDataset dt = introducirDatos(datosGlucemia, datosInsulina);
        
        JFreeChart chart = null;
        String titulo = null;
        String fila = "Fecha";
        String columna = null;
        
        // With both lists null, titulo and columna stay null and the chart gets no labels.
        if(datosGlucemia != null && datosInsulina == null){
            titulo = "Gráfica de Glucemias";
            columna = "Valor Glucemia mg/dl";
        }
        if(datosGlucemia == null && datosInsulina != null){
            titulo = "Gráfica de Insulina";
            columna = "Valor Insulina u/ml";
        }
        if(datosGlucemia != null && datosInsulina != null){
            titulo = "Gráfica Comparativa";
            columna = "Glucemia vs Insulina";
        }
        
        // tipo maps 1 to LineChart, 2 to BarChart, 3 to LineChart3D, 4 to BarChart3D and 5 to
        // AreaChart; any other value keeps LineChart.
        TiposDeGrafico tipoElegido = TiposDeGrafico.LineChart;
        
        if(tipo == 1){
            tipoElegido=TiposDeGrafico.LineChart;
        }
        if(tipo == 2){
            tipoElegido=TiposDeGrafico.BarChart;
        }
        if(tipo == 3){
            tipoElegido=TiposDeGrafico.LineChart3D;
        }
        if(tipo == 4){
            tipoElegido=TiposDeGrafico.BarChart3D;
        }
        if(tipo == 5){
            tipoElegido=TiposDeGrafico.AreaChart;
        }
        
        for (TiposDeGrafico j : TiposDeGrafico.values()) {
            
            chart = createChart(dt, tipoElegido,titulo,columna,fila);
            
        }

        ChartPanel panel = new ChartPanel(chart);
        return panel;

    }
    
    /**
     * Metodo que mete los datos de los analisis suministrados en el dataset
     * @param datosGlucemias con las glucemias
     * @param datosInsulina con las insulinas
     * @return dataset con los datos de ambas listas
     */
    private static DefaultCategoryDataset introducirDatos(ArrayList<Analisis> datosGlucemias, ArrayList<Analisis> datosInsulina){
        
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        
        Iterator<Analisis> itG = null;
        Iterator<Analisis> itI = null;
        if(datosGlucemias != null){
            itG = datosGlucemias.iterator();
        }
        if(datosInsulina != null){
            itI = datosInsulina.iterator();
        }
        
        //Una columna por toma: varias del mismo dia no se pisan
        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        
        // Glucemia rows are added first, so columns follow glucemia dates. Insulina dates not seen
        // yet are appended after them, so combined columns need not be chronological.
        if(itG != null){
            while (itG.hasNext()) {
            Analisis analisis = itG.next();
            
            // Analyses of any other type in the list are skipped. The match ignores case, and a
            // null type throws NullPointerException.
            if(analisis.getTipoAnalisis().equalsIgnoreCase("Glucemia")){
                Iterator<ResultadoTest> itGlucemias  = analisis.getResultadosTest().iterator();
                
                while(itGlucemias.hasNext()){
                    ResultadoTest resultado = itGlucemias.next();
                    // Keys have minute resolution, so readings at 14:30:10 and 14:30:50 share
                    // "05/03/2020 14:30" and the later one replaces the first. A comma decimal
                    // such as "98,5" throws NumberFormatException.
                    dataset.addValue(Double.parseDouble(resultado.getValorObtenido()),"Glucemia",formateador.format(resultado.getFecha()));
                }
            }
        }
        }
        
        
        if(itI != null){
            while (itI.hasNext()) {
            Analisis analisis = itI.next();
            
            if(analisis.getTipoAnalisis().equalsIgnoreCase("Insulina")){
                Iterator<ResultadoTest> itInsulinas  = analisis.getResultadosTest().iterator();
                
                    while(itInsulinas.hasNext()){
                        ResultadoTest resultado = itInsulinas.next();
                        dataset.addValue(Double.parseDouble(resultado.getValorObtenido()),"Insulina",formateador.format(resultado.getFecha()));
                    }
                }
            }
        }
        
        return dataset;
    }
}
