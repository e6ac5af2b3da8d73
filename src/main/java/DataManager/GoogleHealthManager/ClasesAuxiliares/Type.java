package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.CodedDescriptionType;

/**
 * Esta clase encapsula el tipo (texto) de diversos objetos del CCR
 */
public class Type
{
    private String type;

    /**
     * Constructora por defecto (vacia)
     */
    public Type()
    {}

    /**
     * Constructora del objeto a partir simplemente de un String
     * @param type Tipo del objeto sobre el que aplica
     */
    public Type(String type)
    {
        this.type = type;
    }

    /**
     * Constructora del objeto a partir de otro objeto de la misma clase
     * @param _type Tipo que se va a copiar
     */
    public Type(Type _type)
    {
        this.type = _type.getType();
    }

    /**
     * Generador de una instancia de Type a partir de un objeto CodedDescriptionType del mundo de CCR4J
     * @param type Objeto de CCR4J con informacion sobre el tipo
     * @return Null si no existe, o un objeto Type con su texto si si existe
     */
    public static Type getType(CodedDescriptionType type)
    {
        if(type == null)
        {
            return null;
        }
        return new Type(type.getText());
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
