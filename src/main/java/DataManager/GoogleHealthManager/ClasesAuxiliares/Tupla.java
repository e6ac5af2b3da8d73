package DataManager.GoogleHealthManager.ClasesAuxiliares;

/**
 * Par (identificador del perfil, nombre del perfil) de Google Health
 */
public class Tupla {

    private String id;
    private String nombre;

    public Tupla(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
}
// fin clase
