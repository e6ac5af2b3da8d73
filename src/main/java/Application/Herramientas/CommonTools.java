package Application.Herramientas;

import java.awt.Dimension;
import java.awt.Toolkit;
import Application.Modelos.Analisis;
import Application.Modelos.ResultadoTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Clase que contiene herramientas esenciales para algunas necesidades especificas como centrar 
 * los JDialogs en medio de la pantalla y cambios de tipos de datos.
 */
public class CommonTools {
    
     /**
     * Metodo que centra las ventanas del tipo JDialog en medio de la pantalla
     *
     * @param dialogo
     */
    
    public static void centrarVentana(JDialog dialogo) {
        // pack() must come first so getSize() returns the laid-out size; otherwise the size can be
        // zero and the window lands off centre. Example: screen 1920x1080, window 400x300 gives
        // location (760, 390).
        dialogo.pack();
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension ventana = dialogo.getSize();
        dialogo.setLocation((pantalla.width - ventana.width)/2, (pantalla.height - ventana.height)/2);
        // If the dialog is modal, this call blocks until it is closed.
        dialogo.setVisible(true);
        
    }
    
     /**
     * Metodo que centra las ventanas del tipo JFrame en medio de la pantalla
     *
     * @param dialogo
     */
    
    public static void centrarVentana(JFrame dialogo) {
        dialogo.pack();
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension ventana = dialogo.getSize();
        dialogo.setLocation((pantalla.width - ventana.width)/2, (pantalla.height - ventana.height)/2);
        dialogo.setVisible(true);
        
    }
    
    /**
     * Metodo que devuelve todos los resultados de una lista de analisis, en el orden de la lista
     * (el modelo agrupa en un Analisis los de un mismo dia).
     *
     * @param lista
     * @return
     */
    public static ArrayList<ResultadoTest> getResultados(ArrayList<Analisis> lista){
        // Results keep the list order, then each Analisis's own order; a null list throws
        // NullPointerException.
        ArrayList<ResultadoTest> resultados = new ArrayList<ResultadoTest>();
        for (Analisis analisis : lista) {
            resultados.addAll(analisis.getResultadosTest());
        }
        return resultados;
    }

    /**
     * Metodo que cambia fecha de tipo DATE a tipo String.
     *
     * @param date
     * @return
     */
    public static String getDateAsString(Date date){
        // A null date returns null, not an empty string.
        String fechaFormateada = null;
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");

        if (date != null) {
            fechaFormateada = sdf.format(date);
        }
        return fechaFormateada;
    }
    
    /**
     * Accepts "yyyy-MM-dd" or "yyyy-MM-ddTHH:mm...". Seconds and any suffix are ignored, and
     * fields are built in the default time zone. A null input returns the current time, not null.
     */
    public static Date getStringAsDate(String date){
        Date fechaFormateada = new Date();
        String[] partesFecha;

        if(date != null) {
            if(!date.contains("T")){
                partesFecha = date.split("-");
                // Calendar months are 0-based, hence the -1: "2020-03-05" becomes 5 March 2020 at
                // 00:00.
                fechaFormateada = new GregorianCalendar(Integer.parseInt(partesFecha[0]), Integer.parseInt(partesFecha[1])-1, Integer.parseInt(partesFecha[2])).getTime();
            }else{
                // Example: "2020-03-05T14:30:00Z" splits into ["2020","03","05T14:30:00Z"], then
                // day 05, hour 14 and minute 30; ":00Z" is dropped.
                partesFecha = date.split("-");
                int year = Integer.parseInt(partesFecha[0]);
                int month = Integer.parseInt(partesFecha[1])-1;
                partesFecha = partesFecha[2].split("T");
                int day = Integer.parseInt(partesFecha[0]);
                partesFecha = partesFecha[1].split(":");
                int hour = Integer.parseInt(partesFecha[0]);
                int minute = Integer.parseInt(partesFecha[1]);
                
                fechaFormateada = new GregorianCalendar(year, month, day,hour,minute).getTime();
            }

        }
        return fechaFormateada;
    }
        /**
     * Metodo que cambia fecha de tipo DATE a tipo String.
     *
     * @param fecha
     * @return
     */
    public static String getDateAsStringZulu(Date fecha){
         
        // Hours and minutes come from the default time zone, the same zone SimpleDateFormat uses
        // for the date part.
        String hora = ""+fecha.getHours();
        String min =  ""+fecha.getMinutes();
        
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");      
        String fechaString = sdf.format(fecha);
        
        // Pads to two digits, so 9:05 becomes "09:05".
        if(hora.length() ==1){
            hora = "0"+hora;
        }
        if(min.length() ==1){
            min = "0"+min;
        }
        
        // Produces e.g. "2020-03-05T09:05:00Z"; seconds are always written as 00.
        fechaString = fechaString+"T"+hora+":"+min+":00Z";
        
        return fechaString;
        
    }
    
    /**
     * Requires a 'T' part: without it partesFecha[1] throws ArrayIndexOutOfBoundsException. A null
     * input returns the current time, and fields are built in the default time zone.
     */
    public static Date getStringZuluAsDate(String date){
        Date fechaFormateada = new Date();
        String[] partesFecha;

        if(date != null) {

                partesFecha = date.split("-");
                int year = Integer.parseInt(partesFecha[0]);
                int month = Integer.parseInt(partesFecha[1])-1;
                partesFecha = partesFecha[2].split("T");
                int day = Integer.parseInt(partesFecha[0]);
                partesFecha = partesFecha[1].split(":");
                int hour = Integer.parseInt(partesFecha[0]);
                int minute = Integer.parseInt(partesFecha[1]);
                
                fechaFormateada = new GregorianCalendar(year, month, day,hour,minute).getTime();

        }
        return fechaFormateada;
    }
}
