package Application.Herramientas;

import Application.Herramientas.Grafica.TiposDeGrafico;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.util.TableOrder;

/**
 * Standalone class, not a Grafica subclass; its createChart uses fixed glucemia labels.
 */
public class Graficas {
    
    private static final String SITIO_1 = "www.sitio1.com";
    private static final String SITIO_2 = "www.sitio2.com";
    private static final String BARCHART_JPG = "chart.jpg";
    
    /**
     * Opens a new window on every call. name becomes the series key shown in the legend.
     */
    public void mostrarGraficaGlucemia(ArrayList<Analisis> Glucemias, String name){
        DefaultCategoryDataset dataset = null;
        dataset = introducirDatos(Glucemias,name);
        
        JFreeChart chart = null;
        
        for (TiposDeGrafico i : TiposDeGrafico.values()) {
            chart = createChart(dataset, TiposDeGrafico.BarChart3D);
        }
        
        ChartPanel panel = new ChartPanel(chart);
        JFrame ventana = new JFrame("El grafico");
        ventana.getContentPane().add(panel);
        ventana.pack();
        ventana.setVisible(true);
        // DISPOSE_ON_CLOSE frees only this window on close and does not end the application.
        ventana.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
    
    /**
     * Instance method with hard-coded titles and axis labels; the pie variants ignore the axis
     * labels.
     */
    private JFreeChart createChart(CategoryDataset dataset, TiposDeGrafico tipo) {
        JFreeChart chart;

        switch (tipo) {
            case AreaChart:
                chart = ChartFactory.createAreaChart("Glucemia", "Fecha", "Valor Glucemia",dataset,
                             PlotOrientation.VERTICAL, true, true, true);
                break;
            case BarChart:
                chart = ChartFactory.createBarChart("Glucemia", "Fecha","Valor Glucemia", dataset,
		             PlotOrientation.VERTICAL, true, true, true);
                break;
            case BarChart3D:
                chart = ChartFactory.createBarChart3D("Glucemia", "Fecha","Valor Glucemia", dataset,
                             PlotOrientation.VERTICAL, true, true, true);
                break;
            case LineChart:
                chart = ChartFactory.createLineChart("Glucemia", "Fecha","Valor Glucemia",dataset,
                             PlotOrientation.VERTICAL, true, true, true);
                break;
            case LineChart3D:
                chart = ChartFactory.createLineChart3D("Glucemia", "Fecha","Valor Glucemia", dataset,
                             PlotOrientation.VERTICAL, true, true, true);
                break;
            case MultiplePieChart:
                chart = ChartFactory.createMultiplePieChart("Visitas",
                             dataset, TableOrder.BY_COLUMN, true, true, true);
                break;
            case MultiplePieChart3D:
                chart = ChartFactory.createMultiplePieChart3D("Visitas",
                             dataset, TableOrder.BY_COLUMN, true, true, true);
                break;
            default:
                chart = null;
                break;
        }
        return chart;
    }
    
    /**
     * The list must be non-null and every Analisis must have at least one result, or an exception
     * is thrown.
     */
    private DefaultCategoryDataset introducirDatos(ArrayList<Analisis> lista, String nombre){
        
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        Iterator<Analisis> it = lista.iterator();
        int value;
        while(it.hasNext()){
            Analisis g = it.next();
            // Solo se usa el primer resultado de cada analisis
            value = Integer.valueOf(g.getResultadosTest().get(0).getValorObtenido());
            // setValue replaces any value with the same date key, so analyses sharing a Date keep
            // only the last one.
            dataset.setValue(value , nombre, g.getResultadosTest().get(0).getFecha());
        }
        return dataset;
        
        
    }
    
    
    
    
}
