package Application.Herramientas;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Clase que se usa para cargar todos los datos necesarios para la aplicacion desde un fichero de texto. 
 */
public class CargadorDatosFichero {
    
    
    /**
     * Metodo que carga la base de datos de entradas de ENF en una lista
     * @param ruta ruta a la DB(fichero) de entradas de ENF para el sistema de AutoComplete
     * @return lista con las lineas no vacias del fichero, o null si hubo un error de lectura
     */
    public static ArrayList<String> cargaFicheroEnfermedadesMedicamentos(String ruta) {
           ArrayList<String> listaEnfermedades = new ArrayList<String>();
        
        // Try-with-resources closes the FileReader even when reading fails, which releases the
        // file; the BufferedReader only wraps it.
        try (FileReader fr = new FileReader (ruta)) {
            
            BufferedReader br = new BufferedReader(fr);
            String linea = br.readLine();
            
            while( linea != null){
                // Only exactly empty lines are skipped; a line holding only spaces is kept as an
                // entry.
                if(!linea.equals("")){
                    listaEnfermedades.add(linea);
                } 
                
                linea = br.readLine();
            }
             
            
            
        } catch (IOException ex) {
            Logger.getLogger(CargadorDatosFichero.class.getName()).log(Level.SEVERE, null, ex);
            // Callers must handle null here: a missing or unreadable file gives null, not an empty
            // list, and lines already read are dropped.
            return null;
        }
        
        
        return listaEnfermedades;
    }

    /**
     * Metodo que busca en la base de datos de entradas de enfermedades, para obtener 
     * todas las entradas que coincidan con el nombre de la enfermedad que se recibe como parametros
     *
     * @param baseDatosEnfermedades
     * @param nombre nombre de la enfermedad que se va a buscar en la 
     * base de datos de enfermedades
     * @return lista de enfermedades que coinciden con el nombre especificado
     */
    public static ArrayList<String> buscaEnfermedades(ArrayList<String> baseDatosEnfermedades,String nombre) {
            
        Iterator<String> it = baseDatosEnfermedades.iterator();
        ArrayList<String> resultado = new ArrayList<String>();

        while (it.hasNext()) {
            String name = it.next();
            // Case-sensitive substring match: "gripe" matches "gripe aviar" but not "Gripe". An
            // empty nombre matches every entry, and a null nombre throws NullPointerException.
            if (name.contains(nombre)) {
                resultado.add(name);
                
            }
        }
        
        return resultado;
        
    }
}
