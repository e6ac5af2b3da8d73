/*
 * Holds a medication's dosage instructions as three parallel lists: doses, routes and frequencies.
 * getDirection flattens every Direction element of a ccr4j Directions block into one object,
 * appending each element's doses, routes and frequencies in document order, so the link between a
 * dose and the element it came from is not kept. clone builds fresh lists for all three.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.DirectionDocument;
import com.google.code.ccr4j.DirectionsDocument;
import com.google.code.ccr4j.FrequencyType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Direction {
    private ArrayList<Dosis> listaDosis;
    private ArrayList<String> listaVias;
    private ArrayList<String> listaFrecuencias;

    /**
     * Each non-null argument replaces the empty list from this() with a one-item list; null
     * arguments leave an empty list, never null. For example, ("1", "mg", null, "8h") gives one
     * Dosis of value 1 in mg, no route and one frequency.
     */
    public Direction(String valor,String unidades,String via,String frecuencia){
        this(); //Las listas existen aunque no se de via o frecuencia
        // A Dosis is made when either the value or the units is given; the missing one is left
        // unset.
        if(valor!=null || unidades!=null){
            this.listaDosis = new ArrayList<Dosis>();
            Dosis d = new Dosis();
            if(valor!=null)
                d.setValor(valor);
            if(unidades!=null)
                d.setUnidades(unidades);
            listaDosis.add(d);
        }
        if(via!=null){
            this.listaVias = new ArrayList<String>();
            listaVias.add(via);
        }
        if(frecuencia!=null){
            this.listaFrecuencias = new ArrayList<String>();
            listaFrecuencias.add(frecuencia);
        }
        
    }

    public Direction() {
        this.listaDosis = new ArrayList<Dosis>();
        this.listaVias = new ArrayList<String>();
        this.listaFrecuencias = new ArrayList<String>();
    }

    /**
     * Expects a non-null Directions block; with no Direction elements the result has three empty
     * lists.
     */
    public static Direction getDirection(DirectionsDocument.Directions direcc){
        List<DirectionDocument.Direction> directionList = direcc.getDirectionList();
        Iterator<DirectionDocument.Direction> it = directionList.iterator();
        Direction posologia = new Direction();
        while(it.hasNext()){
            DirectionDocument.Direction d = it.next();
            List<DirectionDocument.Direction.Dose> doseList = d.getDoseList();
            Iterator<DirectionDocument.Direction.Dose> doseIt = doseList.iterator();
            while(doseIt.hasNext()){
                DirectionDocument.Direction.Dose dosis = doseIt.next();
                Dosis ds = new Dosis();
                ds.setValor(dosis.getValue());
                // Units are optional in the CCR, so a dose without them keeps only its value.
                if(dosis.getUnits()!=null)
                    ds.setUnidades(dosis.getUnits().getUnit());
                posologia.getListaDosis().add(ds);
            }
            List<DirectionDocument.Direction.Route> routeList = d.getRouteList();
            Iterator<DirectionDocument.Direction.Route> routeIt = routeList.iterator();
            while(routeIt.hasNext()){
                posologia.getListaVias().add(routeIt.next().getText());
            }
            List<FrequencyType> frequencyList = d.getFrequencyList();
            Iterator<FrequencyType> frequencyIt = frequencyList.iterator();
            while(frequencyIt.hasNext()){
                FrequencyType freq = frequencyIt.next();
                posologia.getListaFrecuencias().add(freq.getValue());
            }
        }

        return posologia;
    }

    public ArrayList<Dosis> getListaDosis() {
        return listaDosis;
    }

    public void setListaDosis(ArrayList<Dosis> listaDosis) {
        this.listaDosis = listaDosis;
    }

    public ArrayList<String> getListaVias() {
        return listaVias;
    }

    public void setListaVias(ArrayList<String> via) {
        this.listaVias = via;
    }

    public ArrayList<String> getListaFrecuencias() {
        return listaFrecuencias;
    }

    public void setListaFrecuencias(ArrayList<String> frecuencia) {
        this.listaFrecuencias = frecuencia;
    }

    @Override
    public Direction clone() {
        // New lists are built for the copy, so adding to or removing from its lists leaves this
        // object's lists untouched; each dose goes through Dosis.clone.
        Direction aDirection = new Direction();
        aDirection.setListaFrecuencias(new ArrayList<String>());
        for (String freq : this.getListaFrecuencias()) {
            aDirection.getListaFrecuencias().add(freq.toString());
        }

        aDirection.setListaDosis(new ArrayList<Dosis>());
        for (Dosis dosis : this.getListaDosis()) {
            aDirection.getListaDosis().add(dosis.clone());
        }

        aDirection.setListaVias(new ArrayList<String>());
        for (String via : this.getListaVias()) {
            aDirection.getListaVias().add(via.toString());
        }
        return aDirection;
    }
}
// fin clase
