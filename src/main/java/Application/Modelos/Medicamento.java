/*
 * Holds one medication entry: start, stop and prescription dates, a status, patient and internal
 * ids, and lists of products, dosage directions and fill history. Three constructors fill it
 * either from form-style strings, from a short name/dates/state set, or by copying a
 * MedicamentoDTO. Views registered with addView are told to refresh only when updateAllViews is
 * called; setters do not trigger them.
 */
package Application.Modelos;

import Application.Vistas.Interfaces.MedicamentoView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.Actor;
import DataManager.GoogleHealthManager.ClasesAuxiliares.DateTime;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Direction;
import DataManager.GoogleHealthManager.ClasesAuxiliares.FulfillmentHistory;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Product;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;

import java.util.ArrayList;
import java.util.Iterator;

public class Medicamento {

    private DateTime fechaInicio;
    private DateTime fechaFin;
    private DateTime fechaReceta;
    private Status estado;
    private String pacienteId;
    private Actor medico;
    private String idInterno;
    private ArrayList<Product> listaProductos;
    private ArrayList<Direction> posologias;
    private ArrayList<FulfillmentHistory> historiales;

    public Medicamento(){
    }

    /**
     * Builds exactly one Product, one Direction and one FulfillmentHistory from the loose strings,
     * so each list starts with a single element.
     */
    public Medicamento(String productName, boolean estado, String fechaInicio, String fechaFin, String fechaReceta,
                       String cantidadDosis, String unidadesDosis, String forma,
                       String valorPosolologia, String unidadesPosolologia, String via, String frecuencia,
                       String fechaRellenado, String valorF, String unidadesF) {
        // The boolean becomes the text "activo" or "inactivo", matching the values
        // FunctionalStatus.invertirEstado compares against.
        if(estado)
            this.estado = new Status("activo");
        else
            this.estado = new Status("inactivo");

        // A null date string leaves that field null instead of creating an empty DateTime.
        if(fechaInicio != null)
            this.fechaInicio = new DateTime(fechaInicio, "Start date");
        if(fechaFin != null)
            this.fechaFin = new DateTime(fechaFin, "Stop date");
        if(fechaReceta != null)
            this.fechaReceta = new DateTime(fechaReceta, "Prescription date");

        listaProductos = new ArrayList<>();
        // The dose is joined with one space, so "500" and "mg" give "500 mg"; null parts become
        // the text "null".
        Product p = new Product(productName,cantidadDosis + " " + unidadesDosis, forma);
        listaProductos.add(p);

        posologias = new ArrayList<>();
        Direction d = new Direction(valorPosolologia, unidadesPosolologia, via, frecuencia);
        posologias.add(d);

        historiales = new ArrayList<>();
        FulfillmentHistory f = new FulfillmentHistory(fechaRellenado,valorF, unidadesF);
        historiales.add(f);

    }

    /**
     * Only listaProductos is created here; posologias and historiales stay null until set, though
     * addPosologia creates its list on demand.
     */
    public Medicamento(String productName, String fechaInicio, String fechaFin, String estado){
        this.estado = new Status(estado);

        if(fechaInicio != null)
            this.fechaInicio = new DateTime(fechaInicio, "Start date");
        if(fechaFin != null)
            this.fechaFin = new DateTime(fechaFin, "Stop date");

        listaProductos = new ArrayList<>();
        Product p = new Product(productName);
        listaProductos.add(p);
    }

    /**
     * The DTO's patient id, internal id and status must be non-null, since each is dereferenced
     * unconditionally; dates are optional.
     */
    public Medicamento(MedicamentoDTO medicamentoDTO) {
        if(medicamentoDTO.getFechaInicio() != null)
            this.fechaInicio = medicamentoDTO.getFechaInicio().clone();
        if(medicamentoDTO.getFechaFin() != null)
            this.fechaFin = medicamentoDTO.getFechaFin().clone();

        this.estado = (medicamentoDTO.getEstado().clone());

        this.pacienteId = medicamentoDTO.getPacienteId().toString();
        this.idInterno = medicamentoDTO.getIdInterno().toString();

        listaProductos = new ArrayList<>();
        posologias = new ArrayList<>();

        for(Product p : medicamentoDTO.getListaProductos()){
            this.getListaProductos().add(p.clone());
        }
        posologias = new ArrayList<>();
        for(Direction d : medicamentoDTO.getPosologias()){
            this.getPosologias().add(d.clone());
        }
        // The fill history is taken as the DTO returns it rather than cloned element by element
        // like the products, and fechaReceta and medico are not copied at all, so both stay null.
        this.historiales = medicamentoDTO.getHistoriales();
    }

    public DateTime getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(DateTime fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    /**
     * A null argument is ignored and keeps the previous date, whereas the DateTime overload above
     * stores null.
     */
    public void setFechaInicio(String fechaInicio) {
        if(fechaInicio != null)
            this.fechaInicio = new DateTime(fechaInicio, "Start date");
    }

    public DateTime getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(DateTime fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        if(fechaFin != null)
            this.fechaFin = new DateTime(fechaFin, "Stop date");
    }

    public DateTime getFechaReceta() {
        return fechaReceta;
    }

    public void setFechaReceta(DateTime fechaReceta) {
        this.fechaReceta = fechaReceta;
    }

    public void setFechaReceta(String fechaReceta) {
        if(fechaReceta != null)
            this.fechaReceta = new DateTime(fechaReceta, "Prescription date");
    }

    public Status getEstado() {
        return estado;
    }

    public void setEstado(Status estado) {
        this.estado = estado;
    }

    public String getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(String pacienteId) {
        this.pacienteId = pacienteId;
    }

    public Actor getMedico() {
        return medico;
    }

    public void setMedico(Actor medico) {
        this.medico = medico;
    }

    public ArrayList<Product> getListaProductos() {
        return listaProductos;
    }

    public void setListaProductos(ArrayList<Product> listaProductos) {
        this.listaProductos = listaProductos;
    }

    public ArrayList<Direction> getPosologias() {
        return posologias;
    }

    public void setPosologias(ArrayList<Direction> posologias) {
        this.posologias = posologias;
    }

    /**
     * Creates the list if it is still null, which happens after the four-argument constructor.
     */
    public void addPosologia(String valor, String unidades, String via, String frecuencia){
        Direction d = new Direction(valor, unidades, via, frecuencia);
        if(this.posologias == null)
            this.posologias = new ArrayList<>();
        this.posologias.add(d);
    }

    public ArrayList<FulfillmentHistory> getHistoriales() {
        return historiales;
    }

    public void setHistoriales(ArrayList<FulfillmentHistory> historiales) {
        this.historiales = historiales;
    }

    /**
     * Walks every product and keeps overwriting the result, so it returns the last product's name;
     * an empty list returns "". listaProductos must not be null, as after the no-arg constructor.
     */
    public String getNombre() {
        Iterator<Product> it = listaProductos.iterator();
        String nombre = "";
        while(it.hasNext()){
            Product p = it.next();
            nombre = p.getProductName();
        }
        return nombre;
    }

    public String getIdInterno() {
        return idInterno;
    }

    public void setIdInterno(String idInterno) {
        this.idInterno = idInterno;
    }

    @Override
    public String toString() {
        String data = "";
        // Product texts are joined with no separator between them.
        for(Product p: listaProductos) {
            data += p.toString();
        }
        return data;
    }

    /**
     * Initialised at declaration, so every constructor, including the empty one, gets a usable
     * list; the same view added twice is kept twice.
     */
    ArrayList<MedicamentoView> views = new ArrayList<>();

    public void addView(MedicamentoView view){
        views.add(view);
    }

    /**
     * Calls each view once per registration, in the order they were added.
     */
    public void updateAllViews(){
        for(MedicamentoView view: views){
            view.updateView();
        }
    }
}
