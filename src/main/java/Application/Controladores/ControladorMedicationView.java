/*
 * Links one Medicamento model to its owning patient and lets views register on it. The name-only
 * constructor seeds the model with a single Product. insertNewMedication fills status, dates,
 * fulfilment history, strength, form and dosage into the model, then sends it through
 * MedicamentosDAOGH and stores the returned id on the model.
 */
package Application.Controladores;

import Application.Modelos.Medicamento;
import Application.Vistas.Interfaces.MedicamentoView;

import DataManager.GoogleHealthManager.ClasesAuxiliares.FulfillmentHistory;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Product;
import DataManager.GoogleHealthManager.ClasesAuxiliares.Status;
import DataManager.GoogleHealthManager.DAOs.MedicamentosDAOGH;
import DataManager.GoogleHealthManager.DTOs.MedicamentoDTO;

import java.util.ArrayList;

public class ControladorMedicationView {
    
    Medicamento modelo;
    boolean modeloHasChange = false;
    String idPacienteOwner="";
    
    public ControladorMedicationView(String idPaciente, Medicamento modelo){
        this.modelo = modelo;
        idPacienteOwner = idPaciente;
    }
    
    /**
     * Builds the one-element product list that insertNewMedication reads through get(0).
     */
    public ControladorMedicationView(String idPaciente, String nombreMedicamento)
    {
        modelo = new Medicamento();
        ArrayList<Product> listaProds = new ArrayList<Product>();
        Product p = new Product();
        p.setProductName(nombreMedicamento);
        listaProds.add(p);
        modelo.setListaProductos(listaProds);
        idPacienteOwner = idPaciente;
    }
    
    public void addViewToModel(MedicamentoView view){
        modelo.addView(view);
    }

    public Medicamento getModelo()
    {
        return modelo;
    }
    
    public void insertNewMedication(String productName, boolean estado, String fechaInicio, String fechaFin,
                                    String fechaReceta, String cantidad, String unidadesDosis, String forma,
                                    String valor, String unidades, String via, String frecuencia, String fechaRellenado,
                                    String valorF, String unidadesF)
    {
        if (estado)
            modelo.setEstado(new Status("Active"));
        else
            modelo.setEstado(new Status("Inactive"));
        
        modelo.setFechaInicio(fechaInicio);
        modelo.setFechaFin(fechaFin);
        modelo.setFechaReceta(fechaReceta);
        
        //TODO motivo de fin añadir al modelo
        modelo.setHistoriales(new ArrayList<FulfillmentHistory>());
        // The history list was just replaced, so after this call it holds exactly one fulfilment
        // entry, built from fechaRellenado, valorF and unidadesF.
        modelo.getHistoriales().add(new FulfillmentHistory(fechaRellenado, valorF, unidadesF));
        // Strength is the amount and unit joined by a space, so "500" and "mg" give "500 mg". Both
        // the strength and the form go on the first product only.
        modelo.getListaProductos().get(0).addStrentgh(cantidad + " " + unidadesDosis);
        modelo.getListaProductos().get(0).addForm(forma);
        
        modelo.addPosologia(valor,  unidades,  via,  frecuencia);
        
        // The model is sent as a DTO together with the owner id. A null result leaves the model's
        // id and modeloHasChange as they were.
        String nuevoId = new MedicamentosDAOGH().insertMedication(new MedicamentoDTO(modelo), idPacienteOwner);
        if (nuevoId!=null)
        {
            modelo.setIdInterno(nuevoId);
            modeloHasChange = false;
        }
    }
}
