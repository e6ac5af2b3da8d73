package Application.Herramientas;

import java.io.File;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.util.TableOrder;

/**
 * Clase abstracta que contiene toda lo necesario para crear un grafico
 */
public abstract class Grafica {
    
    /**
     * Package-private; Graficas imports it from the same package.
     */
    enum TiposDeGrafico {
        AreaChart,
        BarChart,
        BarChart3D,
        LineChart,
        LineChart3D,
        MultiplePieChart,
        MultiplePieChart3D
    }
    
    /**
     * Metodo que crea un grafico segun las opciones y datos suministrados
     * @param dataset Datos para el grafico
     * @param tipo Tipo de grafico que se desea crear
     * @param titulo Titulo del grafico
     * @param fila Nombre de la fila
     * @param Columna Nombre de la columna
     * @return Objeto de tipo JFreeChart(grafico)
     */
    protected static JFreeChart createChart(CategoryDataset dataset, TiposDeGrafico tipo, String titulo,String Columna, String fila) {
        JFreeChart chart;
        
        switch (tipo) {
            case AreaChart:
                chart = ChartFactory.createAreaChart(titulo, fila, Columna, dataset,
                        PlotOrientation.VERTICAL, true, true, true);
                break;
            case BarChart:
                chart = ChartFactory.createBarChart(titulo, fila, Columna, dataset,
                        PlotOrientation.VERTICAL, true, true, true);
                break;
            case BarChart3D:
                chart = ChartFactory.createBarChart3D(titulo, fila, Columna, dataset,
                        PlotOrientation.VERTICAL, true, true, true);
                break;
            case LineChart:
                chart = ChartFactory.createLineChart(titulo, fila, Columna, dataset,
                        PlotOrientation.VERTICAL, true, true, true);
                break;
            case LineChart3D:
                chart = ChartFactory.createLineChart3D(titulo, fila, Columna, dataset,
                        PlotOrientation.VERTICAL, true, true, true);
                break;
            case MultiplePieChart:
                // Pie charts take no axis labels; BY_COLUMN draws one pie per dataset column.
                chart = ChartFactory.createMultiplePieChart(titulo,
                        dataset, TableOrder.BY_COLUMN, true, true, true);
                break;
            case MultiplePieChart3D:
                chart = ChartFactory.createMultiplePieChart3D(titulo,
                        dataset, TableOrder.BY_COLUMN, true, true, true);
                break;
            default:
                // Every constant has a case, so this branch is not reached. A null tipo throws
                // NullPointerException at the switch.
                chart = null;
                break;
        }
        return chart;
    }
    
    
     /**
     * Metodo que guarda un grafico(JPG) en el directorio temporal del sistema,
     * con un nombre formado por el tipo de grafico
     * @param chart Grafico a guardar
     * @param tipo Tipo del grafico a guardar
     */
    protected void salvaGraficoEnFichero(JFreeChart chart, TiposDeGrafico tipo) {
        
        try {
            
            // The file name is the enum name plus a fixed suffix, so each type overwrites its
            // previous image. Failures are only printed and are not reported to the caller.
            String tmpDir = System.getProperty("java.io.tmpdir");
            //Guardamos la imagen del chart en un fichero.jpg 
            File fichero = new File(tmpDir, tipo.toString()+"BARCHART_JPG");
            ChartUtilities.saveChartAsJPEG(fichero, chart, 500, 300);
            System.out.println("Salvada imagen en "+fichero);
        } catch (IOException e) {
            System.err.println("Error creando grafico.");
        }
        
    }
}
