/*
 * Keeps one shared JDBC connection to the users database, created on demand by getConector and
 * dropped by cerrarConexion. It runs parameterised queries against the usuarios and
 * evaluacion_usuarios tables. Every query goes through prepararSentencia, which closes the
 * previous prepared statement before creating a new one, so a ResultSet stays usable only until
 * the next query on the same connector. getMedicoAsociado checks a patient's login against the
 * stored MD5 digest and then reads the linked doctor's row, while containsUsuario and the two
 * insert methods check for and register patients and doctors.
 */
package Application.ConectorBBDDAuxiliar;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConectorSSII {

    /**
     * The single shared instance; getConector replaces it when it is missing or its connection
     * never opened, and cerrarConexion sets it back to null.
     */
    private static ConectorSSII conector;
    private Connection connection;
    private Statement statement;
    //Ultima sentencia preparada: se cierra, con su ResultSet, al preparar la siguiente
    private PreparedStatement ultimaSentencia;
    // Ajustes ssii.url, ssii.user y ssii.pass: base de datos a usar en lugar de la de serie
    private String url = System.getProperty("ssii.url", "jdbc:mysql://db.example/ssii11");
	private String user = System.getProperty("ssii.user", "admin");
	private String pass = System.getProperty("ssii.pass", "CHANGE_ME");

    /**
     * Loads the MySQL driver and opens the connection. Any failure is only logged, which leaves
     * connection null so that the next getConector call tries again.
     */
    private ConectorSSII()
    {
        try {
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            connection = DriverManager.getConnection(url, user, pass);
            statement  = connection.createStatement();
        } catch (SQLException ex) {
            Logger.getLogger(ConectorSSII.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ConectorSSII.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ConectorSSII.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConectorSSII.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    
    public static ConectorSSII getConector()
    {
       // A failed constructor leaves connection null, so this check retries instead of returning a
       // connector with no connection.
       if (conector ==null || conector.connection == null)
            conector=new ConectorSSII();
          return conector;
    }
    
    public static void cerrarConexion()
    {
        if (conector!=null){
            try {
                // The statement is closed before the connection. If either close throws, conector
                // keeps its value and getConector goes on returning it.
                conector.statement.close();
                conector.connection.close();
                conector = null;
            } catch (SQLException ex) {
                System.err.println("Close connection failed: " + ex);
            }
        }
    }
    
    //Prepara la sentencia enlazando los parametros en orden con los '?'
    private PreparedStatement prepararSentencia(String sentencia, String... parametros) throws SQLException
    {
        // Closing the previous statement also closes any ResultSet a caller still holds from it.
        if (ultimaSentencia != null)
            ultimaSentencia.close();
        // The statement is scroll-insensitive so callers can rewind with beforeFirst. The
        // connection comes from getConector, which after cerrarConexion may be a newly created
        // connector.
        PreparedStatement ps = getConector().connection.prepareStatement(sentencia, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ultimaSentencia = ps;
        // JDBC parameters are 1-based, so parametros[0] binds to the first '?', and every value is
        // bound as a string.
        for (int i = 0; i < parametros.length; i++)
            ps.setString(i + 1, parametros[i]);
        return ps;
    }
    
    private ResultSet ejecutarSelectSQL(String sentencia, String... parametros) throws SQLException
    {
            ResultSet rs = null;
            rs = prepararSentencia(sentencia, parametros).executeQuery();  
        return rs;
    }
    
    private boolean ejecutarSentenciaSQL(String sentencia, String... parametros) throws SQLException
    {
        prepararSentencia(sentencia, parametros).execute();
        // Returns true whenever no exception is thrown, because failures reach the caller as
        // SQLException.
        return true;
    }
    
    
    /**
     * Returns {patient googleId, nombre, apellidos, doctor email, doctor password}, or null when
     * the user is missing, the digest differs, no doctor id is stored, the doctor row is missing
     * or a query fails.
     */
    public String[] getMedicoAsociado(String user, String pass)
    {
        try {
            String[] datos = new String[5];
            // The stored password is kept as digest text, so the plain pass is hashed first and
            // the two digests are compared.
            String password_encriptada = MD5Encript.getStringMessageDigest(pass, "MD5");
            ResultSet rs = ejecutarSelectSQL("SELECT * FROM usuarios" + 
			" WHERE userid= ?", user);
                // Columns are read by position from SELECT *, so these indexes depend on the
                // table's column order: 1 nombre, 2 apellidos, 4 password, 5 email, 6 medico, 7
                // googleId.
                rs.beforeFirst();
                    if (rs.next()==false){
                        System.err.println("Select paciente Failed: " + "user not found");
                        return null;
                    }
                
                //Comprobar la password
                    String passRegistrada = rs.getString(4);
                    if (passRegistrada.equals(password_encriptada)==false) {
                        System.err.println("Select paciente Failed: " + "password incorrect");
                        return null;
                    }
                //Añadimos el googleId del paciente 
                    datos[0] = rs.getString(7);
                //Añadimos el nombre y los apellidos del paciente
                    datos[1] = rs.getString(1);
                    datos[2] = rs.getString(2);
                //Obtener la id asociada del medico
                String idMedico = rs.getString(6);
                // A patient with no linked doctor is reported as null, the same as a wrong
                // password.
                if (idMedico==null || idMedico.isEmpty())   
                    return null;
                //Obtener los datos del medico correspondiente
                    rs = ejecutarSelectSQL("SELECT * FROM usuarios" + 
			" WHERE userid= ?", idMedico);
                    // This second query closes the first ResultSet through prepararSentencia,
                    // which is why every patient field was copied into datos beforehand.
                    rs.beforeFirst();
                    if (rs.next()==false){
                        return null;
                    }
                //Añadimos el email del medico
                    datos[3] = rs.getString(5);
                //Añadimos la password del medico
                    datos[4] = rs.getString(4);
                                    
                return datos;
        } catch (SQLException ex) {
            System.err.println("Select paciente Failed: " + ex);
            return null;
        }
    }
    
    /**
     * Returns true only when at least one row has this userid. A query error is reported as false,
     * the same as not found.
     */
    public boolean containsUsuario(String userId)
    {
        try {
            ResultSet rs = ejecutarSelectSQL("SELECT * FROM usuarios" + 
		" WHERE userid= ?", userId);   
                rs.beforeFirst();
                if (rs.next()==false)
                {
                    return false;
                }
        } catch (SQLException ex) {
            System.err.println("Fallo al consultar en la BBDD: " + ex);
            return false;
        }
        return true;
    }
    
    /**
     * Inserts the usuarios row and then its evaluacion_usuarios row. No transaction is started
     * here, so the first row stays if the second insert throws.
     */
    public boolean insertarNuevoPaciente(String nombre, String apellidos, String userId, String pass,
            String email, String idMedicoAsociado, String idGoogle, Date fecha)
    {
        try {
            String password_encriptada = MD5Encript.getStringMessageDigest(pass, "MD5");
            // For a Date, String.valueOf gives yyyy-mm-dd text, or "null" when fecha is null. The
            // same text fills all six date placeholders.
            String fechaTexto = String.valueOf(fecha);
            String sentenciaUsuarios ="INSERT INTO usuarios (nombre,apellidos,userid,password,email,medico,googleId,moodleId,altacurso,rolcurso)" +
                                        " VALUES (?,?,?,?,?,?,?,0,0,5)";
            // There is no column list, so the eight values must follow the table's column order.
            // The third column is fixed at 0.
            String sentenciaEvaluacion = "INSERT INTO evaluacion_usuarios" +
                                        " VALUES (?,?,0,?,?,?,?,?)";
            return ejecutarSentenciaSQL(sentenciaUsuarios, nombre, apellidos, userId, password_encriptada, email, idMedicoAsociado, idGoogle)
                    && ejecutarSentenciaSQL(sentenciaEvaluacion, userId, fechaTexto, fechaTexto, fechaTexto, fechaTexto, fechaTexto, fechaTexto);
        } catch (SQLException ex) {
            System.err.println("Insert paciente failed: " + ex);
            return false;
        }
    }
    
    public boolean insertarNuevoMedico(String userId, String pass, Date fecha)
    {
        if (containsUsuario(userId)==false)
        {
            try {
                String sentencia = "INSERT INTO usuarios (nombre,apellidos,userid,password,email,medico,googleId,moodleId,altacurso,rolcurso)" +
                                        " VALUES (?,?,?,?,?,?,?" +
                                        ",0,0,5)";
                // userId is also used for nombre, apellidos and email, and medico and googleId are
                // empty strings.
                return ejecutarSentenciaSQL(sentencia, userId, userId, userId, pass, userId, "", "");
            } catch (SQLException ex) {
                Logger.getLogger(ConectorSSII.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }
        }
        
        // Reached only when the userid already exists. Because containsUsuario reports a query
        // error as false, the insert is still attempted in that case.
        return false;
    }
}
