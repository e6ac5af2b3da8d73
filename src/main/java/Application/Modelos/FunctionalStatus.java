/*
 * Models one functional-status entry as three wrapper objects (description, type, status) plus an
 * internal id. It is built either from a FunctionalStatusDTO, copying each string into a new
 * wrapper, or from plain description and state strings. invertirEstado replaces the Status wrapper
 * with a new one rather than mutating it.
 */
package Application.Modelos;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Description;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Type;
import DataManager.GoogleHealthManager.DTOs.FunctionalStatusDTO;

public class FunctionalStatus {

    private Description descripcion;
    private Type tipo;
    private Status estado;
    private String idInterno;

    public FunctionalStatus() {
    }

    /**
     * Each DTO string is wrapped in a fresh Description, Type or Status, so later changes to this
     * object do not reach the DTO's strings.
     */
    public FunctionalStatus(FunctionalStatusDTO dtoObject){
        this.descripcion = new Description(dtoObject.getDescription());
        this.tipo = new Type(dtoObject.getType());
        this.estado = new Status(dtoObject.getEstado());
        this.idInterno = dtoObject.getIdInterno();
    }

    /**
     * The type is set to the same text as the description, and idInterno stays null because no id
     * is given.
     */
    public FunctionalStatus(String descripcion, String estado){
        this.descripcion = new Description();

        this.descripcion.setText(descripcion);
        this.estado = new Status();
        this.estado.setEstado(estado);
        this.tipo = new Type();
        this.tipo.setType(this.descripcion.getText());
    }

    public Description getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Description descripcion) {
        this.descripcion = descripcion;
    }

    public Type getTipo() {
        return tipo;
    }

    public void setTipo(Type tipo) {
        this.tipo = tipo;
    }

    public Status getEstado() {
        return estado;
    }

    public void setEstado(Status estado) {
        this.estado = estado;
    }

    public String getIdInterno() {
        return idInterno;
    }

    public void setIdInterno(String idInterno) {
        this.idInterno = idInterno;
    }

    @Override
    public String toString() {
        // Needs tipo and estado set first; after the no-arg constructor both are null and this
        // line would throw.
        String data = "" + tipo.getType() + ", " + estado.getEstado();
        return data;
    }

    /**
     * Switches only when the flag disagrees with the given status text, compared ignoring case:
     * (false, "Activo") gives "inactivo", (true, "inactivo") gives "activo", and (true, "activo")
     * leaves estado as it was. The status checked is the parameter, not this.estado, and it must
     * not be null.
     */
    public void invertirEstado(boolean estado, String status){
        if(!estado && status.equalsIgnoreCase("activo"))
            this.estado = new Status("inactivo");
        else if(estado && status.equalsIgnoreCase("inactivo"))
            this.estado = new Status("activo");
    }
}
