package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.CodedDescriptionType;

/**
 * Esta clase encapsula informacion sobre el estado de diversos objetos
 */
public class Status
{
    private String estado;
    /**
     * Constructora del objeto a partir simplemente de un String
     * @param status Estado del objeto sobre el que aplica
     */
    public Status(String status)
    {
        this.estado = status;
    }

    /**
     * Constructora del objeto a partir de otro objeto de la misma clase
     * @param _status Estado de informacion que se va a copiar
     */
    public Status(Status _status)
    {
        // Throws NullPointerException if _status is null.
        this.estado = _status.getEstado();
    }

    /**
     * Constructora por defecto (vacia)
     */
    public Status()
    {}

    /**
     * Generador de una instancia de Status a partir de un objeto CodedDescriptionType del mundo de CCR4J
     * @param status Objeto de CCR4J con informacion sobre el Estado
     * @return Null si no existe, o un objeto Estado con su informacion si si existe
     */
    public static Status getStatus(CodedDescriptionType status)
    {
        if(status == null) //Si no hay informacion
        {
            return null; //Lo indicamos con un null
        }
        // A missing CCR4J element maps to null instead of an empty Status, so callers must check
        // for null.
        Status e = new Status(); //CASO Normal
        e.setEstado(status.getText()); //Establecemos la unica informacion, el texto
        return e;
    }

    /**
    * Accesor
    * @return  the estado
    */
    public String getEstado()
    {
        return estado;
    }

    /**
    * Mutador
    * @param estado the estado to set
    */
    public void setEstado(String estado)
    {
        this.estado = estado;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Status clone()
    {
        // Builds a new instance instead of calling super.clone(), because Status does not
        // implement Cloneable and Object.clone would throw CloneNotSupportedException.
        Status aStatus = new Status(); //Creamos el nuevo objeto status
        aStatus.setEstado(this.estado); //Copiamos la informacion de estado
        return aStatus; //se devuelve todo correctamente replicado
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String toString()
    {
        // An unset estado prints as "estado :null".
        return "estado :" + this.estado;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean equals(Object otherStatus)
    {
        if(otherStatus == null) //Si no viene nada, evidentemente no lo es
        {
            return false;
        }
        if( !(otherStatus instanceof Status)) //Si  no es un objeto de Status no vale para comparar
        {
            return false;
        }
        // A null estado is handled here so the equalsIgnoreCase call below never runs on a null
        // receiver.
        if(this.getEstado() == null) //Sin estado, solo es igual a otro sin estado
        {
            return ((Status)otherStatus).getEstado() == null;
        }
        // The comparison ignores case, so "Active" equals "ACTIVE"; a null estado on the other
        // side makes equalsIgnoreCase return false.
        if(!this.getEstado().equalsIgnoreCase(((Status)otherStatus).getEstado())) //Si el estado no coincide, lo consideramos diferente
        {
            return false;
        }
        return true; //Si hemos llegado hasta aqui es que es igual
    }
}
