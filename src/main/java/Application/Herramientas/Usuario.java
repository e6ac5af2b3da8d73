/*
 * Plain mutable record of one user's account data: identity and login strings, ids on two outside
 * services, course enrolment flag and role, and two dates, set all at once through the full
 * constructor or one by one through setters. Nothing is checked or derived: every getter returns
 * exactly what was last stored.
 */
package Application.Herramientas;

import java.sql.Date;

public class Usuario {
    private String nombre;
    private String apellidos;
    private String userId;
    private String password;
    private String email;
    private String medico;
    private String googleId;
    private int moodleId;
    private boolean altacurso;
    private int rolcurso;
    /**
     * The two dates use different types: this one is a java.sql.Date, while fechaExamen below is a
     * raw long, so callers must convert between them themselves.
     */
    private Date fechaEvaluacion;
    private long fechaExamen;

    /**
     * Leaves every String and the Date null, both ints 0 and the flag false.
     */
    public Usuario() { }

    /**
     * Arguments are purely positional and seven of them are Strings, so swapping two (for example
     * e and m) compiles and silently stores values in the wrong fields.
     */
    public Usuario(String n, String a, String u, String p, String e, String m, String g, int mo, boolean ac, int r, Date d, long bi) {
        nombre = n;
        apellidos = a;
        userId = u;
        password = p;
        email = e;
        medico = m;
        googleId = g;
        moodleId = mo;
        altacurso = ac;
        rolcurso = r;
        fechaEvaluacion = d;
        fechaExamen = bi;
    }

    public String getNombre(){
        return nombre;
    }

    public void setNombre(String n){
        nombre = n;
    }

    public String getApellidos(){
        return apellidos;
    }

    public void setApellidos(String a){
        apellidos = a;
    }

    public String getUserId(){
        return userId;
    }

    public void setUserId(String u){
        userId = u;
    }

    public String getPassword(){
        return password;
    }

    public void setPassword(String p){
        password = p;
    }

    public String getEmail(){
        return email;
    }

    public void setEmail(String e){
        email = e;
    }

    public String getMedico(){
        return medico;
    }

    public void setMedico(String m){
        medico = m;
    }

    public String getGoogleId(){
        return googleId;
    }

    public void setGoogleId(String g){
        googleId = g;
    }

    public int getMoodleId(){
        return moodleId;
    }

    public void setMoodleId(int m){
        moodleId = m;
    }

    /**
     * Named get rather than is, so code looking the flag up by bean-style naming must use this
     * name.
     */
    public boolean getAltaCurso(){
        return altacurso;
    }

    public void setAltaCurso(boolean a){
        altacurso = a;
    }

    public int getRolCurso(){
        return rolcurso;
    }

    public void setRolCurso(int r){
        rolcurso = r;
    }

    public Date getFechaEvaluacion(){
        return fechaEvaluacion;
    }

    public void setFechaEvaluacion(Date d){
        fechaEvaluacion = d;
    }

    public long getFechaExamen(){
        return fechaExamen;
    }

    public void setFechaExamen(long b){
        fechaExamen = b;
    }
}
