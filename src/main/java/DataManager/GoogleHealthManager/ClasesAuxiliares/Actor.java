package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.ActorReferenceType;
import com.google.code.ccr4j.CodedDescriptionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Representa al que rellena, revisa, etc, una parte del informe.
 */

    

public class Actor {
    
    /**
     * Identificador del actor. Cadena de texto no vacia.
     */
    private String id;
    /**
     * Rol del actor. Cadena de texto. Puede ser la lista vacia.
     * Ejemplo de rol: enf
     */
    private ArrayList<String> role;

    public Actor() {
        this.role = new ArrayList<String>();
    }

    public static Actor getActor(ActorReferenceType actour){
        Actor actor = new Actor();
        actor.setId(actour.getActorID());
        String rol ="";
        List<CodedDescriptionType> actorRoleList = actour.getActorRoleList();
        Iterator<CodedDescriptionType> it = actorRoleList.iterator();
        while (it.hasNext()) {
            CodedDescriptionType r = it.next();

            rol = r.getText();
            actor.getRole().add(rol);
        }
        return actor;
    }

    

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getRole() {
        return role;
    }

    public void setRole(ArrayList<String> role) {
        this.role = role;
    }

    @Override
    public String toString() {
        String datos = "";
        datos +="Nombre: " + this.id + "     ";
        datos+="Rol: "+ role;
        return datos;
    }

}
