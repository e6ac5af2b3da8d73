/*
 * Holds one fill record of a prescription: a dispense date plus a list of value/unit quantities,
 * built either from raw strings or from a ccr4j OrderRxHistoryType. The static converter scans the
 * record's dates for a dispense date, then turns each measure into a Cantidad added to the list
 * created by the no-argument constructor.
 */
package DataManager.GoogleHealthManager.ClasesAuxiliares;

import com.google.code.ccr4j.DateTimeType;
import com.google.code.ccr4j.MeasureType;
import com.google.code.ccr4j.OrderRxHistoryType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FulfillmentHistory {
    private ArrayList<Cantidad> cantidad;
    private DateTime fechaRellenado;

    public FulfillmentHistory() {
        cantidad = new ArrayList<Cantidad>();
    }

    public FulfillmentHistory(String fechaRellenado,String valor,String unidades) {
        this.fechaRellenado = new DateTime(fechaRellenado,"Dispense date");
        // The list is created only when a value or unit is given; with both null, cantidad stays
        // null and getCantidad returns null.
        if(valor!=null || unidades!=null){
            this.cantidad = new ArrayList<Cantidad>();
            Cantidad c = new Cantidad();
            if(valor!=null)
                c.setValor(valor);
            if(unidades!=null)
                c.setUnidades(unidades);
            cantidad.add(c);
        }

    }

    public static FulfillmentHistory getFulfillmentHistory(OrderRxHistoryType fulfillmentH){
        List<DateTimeType> dateTimeList = fulfillmentH.getDateTimeList();
        Iterator<DateTimeType> it = dateTimeList.iterator();
        FulfillmentHistory resultado = new FulfillmentHistory();
        while(it.hasNext()){
            DateTimeType f = it.next();
            DateTime fecha = DateTime.getDate(f);
            // Only dates typed "Dispense date" are kept; if several match, the last one wins, and
            // with none fechaRellenado stays null.
            if(fecha.getType().equals("Dispense date"))
                resultado.setFechaRellenado(fecha);
        }

        List<MeasureType> quantityList = fulfillmentH.getQuantityList();
        Iterator<MeasureType> quantityIt = quantityList.iterator();
        while(quantityIt.hasNext()){
            MeasureType m = quantityIt.next();
            Cantidad c = new Cantidad();
            c.setValor(m.getValue());
            // A measure without units still yields a Cantidad carrying only its value.
            if(m.getUnits()!=null)
                c.setUnidades(m.getUnits().getUnit());
            resultado.getCantidad().add(c);
        }
        return resultado;
    }
    
    public ArrayList<Cantidad> getCantidad() {
        return cantidad;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setCantidad(ArrayList<Cantidad> cantidad) {
        this.cantidad = cantidad;
    }

    public DateTime getFechaRellenado() {
        return fechaRellenado;
    }

    public void setFechaRellenado(DateTime fechaRellenado) {
        this.fechaRellenado = fechaRellenado;
    }
    


}
// fin clase
