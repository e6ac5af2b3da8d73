package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.ActorReferenceType;
import com.google.code.ccr4j.SourceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Representa la fuente de donde provienen los datos, o las personas que lo han
 * rellenado
 */
public class Source {

    /**
     * Este campo es opcional
     */
    private ArrayList<Actor> actors;

    public Source() {
        this.actors = new ArrayList<Actor>();
    }

    /**
     * Builds one Actor per actor reference, in order. An empty actor list gives an empty Source.
     * fuente must not be null.
     */
    public static Source getSource(SourceType fuente) {
        Source s = new Source();
        List<ActorReferenceType> actorList = fuente.getActorList();
        Iterator<ActorReferenceType> it = actorList.iterator();
        while (it.hasNext()) {
            ActorReferenceType actour = it.next();
            Actor ac = Actor.getActor(actour);
            s.getActors().add(ac);
        }
        return s;
    }

    /**
     * The list is new, but the Actor objects are shared with the source.
     */
    public Source(Source _source) {
        this.actors = new ArrayList<Actor>(_source.getActors());
    }

    /**
     * @return the actor
     */
    public ArrayList<Actor> getActors() {
        return actors;
    }

    /**
     * @param actor the actor to set
     */
    public void setActor(ArrayList<Actor> actor) {
        this.actors = actor;
    }

    @Override
    public String toString() {
        String datos = "";

        for (Actor actor : actors) {
            datos += "\nActores:" + actor.toString();
        }
        return datos;
    }
}
// fin clase
