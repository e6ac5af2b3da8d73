package Application.Herramientas;

import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Builds peso, altura and IMC charts on top of Grafica.createChart.
 */
public class GraficaPesoAlturaImc extends Grafica{
    
     /**
     * Metodo que crea un grafico con los datos pasados en los parametros; si se
     * pasasen dos de las 3 listas se mostraria el resultado de la comparativa
     * entre ambas listas.
     * 
     * @param datosPeso Entrada de datos de peso para el grafico.
     * @param datosAltura Entrada de datos de altura para el grafico.
     * @param datosIMC Entrada de datos IMC calculados.
     * @param tipo Tipo de grafico que se desea crear. 1-NormalChart,2-BarChart,3-3DLineChart,4-3DBarChart,5-AreaChart
     * @return Panel que contiene el grafico creado
     */
    public static ChartPanel mostrarGrafica(ArrayList<Analisis> datosPeso,
            ArrayList<Analisis> datosAltura,ArrayList<Analisis> datosIMC, int tipo) {
        
        DefaultCategoryDataset dt = introducirDatos(datosPeso, datosAltura,datosIMC);
        
        JFreeChart chart = null;
        String titulo = null;
        String fila = "Fecha";
        String columna = null;
        
        // A title is set only when exactly one list is non-null. With two or three lists, titulo
        // and columna stay null even though the dataset holds every series.
        if(datosPeso != null && datosAltura == null && datosIMC == null){
            titulo = "Gráfica de Peso";
            columna = "Peso";
        }
        if(datosPeso == null && datosAltura != null && datosIMC == null){
            titulo = "Gráfica de Altura";
            columna = "Altura";
        }
        if(datosPeso == null && datosAltura == null && datosIMC != null){
            titulo = "Gráfica de IMC";
            columna = "IMC";
        }
        
        // Same 1-5 mapping as the glucemia chart; out-of-range values keep LineChart.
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
     * Metodo que mete los datos dados en los parametros en el dataset 
     * en el caso de que las listas sean nulas entonces el bucle no se ejecuta;
     * @param datosPeso Entradas de datos del peso desde la cual se generara el grafico
     * @param datosAltura Entradas de datos de la altura desde la cual se generara el grafico
     * @param datosIMC Entradas de datos del IMC desde la cual se generara el grafico
     * @return dataset que contiene los datos
     */
    private static DefaultCategoryDataset introducirDatos(ArrayList<Analisis> datosPeso, ArrayList<Analisis> datosAltura, ArrayList<Analisis> datosIMC){
        
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        
        Iterator<Analisis> itPeso = null;
        Iterator<Analisis> itAltura = null;
        Iterator<Analisis> itIMC = null;
        if(datosPeso != null){
            itPeso = datosPeso.iterator();
        }
        if(datosAltura != null){
            itAltura = datosAltura.iterator();
        }
        if(datosIMC != null){
            itIMC = datosIMC.iterator();
        }
        
               
        if(itPeso != null){
            while (itPeso.hasNext()) {
            Analisis analisis = itPeso.next();
            
            if(analisis.getTipoAnalisis().equalsIgnoreCase("Peso")){
                Iterator<ResultadoTest> itPesos  = analisis.getResultadosTest().iterator();
                
                while(itPesos.hasNext()){
                    ResultadoTest resultado = itPesos.next();
                    // The column key is the Date object itself, so the axis shows Date.toString().
                    // Two results with the same instant overwrite each other, and a comma decimal
                    // throws NumberFormatException.
                    dataset.addValue(Double.parseDouble(resultado.getValorObtenido()),"Peso",resultado.getFecha());
                }
            }
        }
        }
        
        
        if(itAltura != null){
            while (itAltura.hasNext()) {
            Analisis analisis = itAltura.next();
            
            // Only analyses typed "Altura" (any case) contribute; others in the list are ignored.
            if(analisis.getTipoAnalisis().equalsIgnoreCase("Altura")){
                Iterator<ResultadoTest> itAlturas  = analisis.getResultadosTest().iterator();
                
                    while(itAlturas.hasNext()){
                        ResultadoTest resultado = itAlturas.next();
                        dataset.addValue(Double.parseDouble(resultado.getValorObtenido()),"Altura",resultado.getFecha());
                    }
                }
            }
        }
        if(itIMC != null){
            while (itIMC.hasNext()) {
            Analisis analisis = itIMC.next();
            
            if(analisis.getTipoAnalisis().equalsIgnoreCase("IMC")){
                Iterator<ResultadoTest> itIMCs  = analisis.getResultadosTest().iterator();
                
                while(itIMCs.hasNext()){
                    ResultadoTest resultado = itIMCs.next();
                    // Comma decimals are accepted only here: "22,5" becomes 22.5. The series key
                    // "Imc" differs in case from the type string "IMC".
                    dataset.addValue(Double.parseDouble(resultado.getValorObtenido().replace(',', '.')),"Imc",resultado.getFecha());
                }
            }
        }
        }
        
        
        return dataset;
    }
    
    
    
    
    /**
     * Same 1-5 mapping as mostrarGrafica, with LineChart for other values. tipoNumerico 2 writes
     * "BarChartBARCHAR.JPG" to the temp directory at 500x300, overwriting earlier saves of that
     * type. Errors go only to stderr.
     */
    public static void guardarFichero(JFreeChart chart, int tipoNumerico){
        
     TiposDeGrafico tipo = TiposDeGrafico.LineChart;
        
        if(tipoNumerico == 1){
            tipo=TiposDeGrafico.LineChart;
        }
        if(tipoNumerico == 2){
            tipo=TiposDeGrafico.BarChart;
        }
        if(tipoNumerico == 3){
            tipo=TiposDeGrafico.LineChart3D;
        }
        if(tipoNumerico == 4){
            tipo=TiposDeGrafico.BarChart3D;
        }
        if(tipoNumerico == 5){
            tipo=TiposDeGrafico.AreaChart;
        }
        
      try {
            
            String tmpDir = System.getProperty("java.io.tmpdir");
            //Guardamos la imagen del chart en un fichero.jpg 
            File fichero = new File(tmpDir, tipo.toString()+"BARCHAR.JPG");
            ChartUtilities.saveChartAsJPEG(fichero, chart, 500, 300);
            System.out.println("Salvada imagen en "+fichero);
        } catch (IOException e) {
            System.err.println("Error creando grafico.");
        }
      
  }
    
}
