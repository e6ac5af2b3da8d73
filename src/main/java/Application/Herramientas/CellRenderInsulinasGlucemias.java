/*
 * Paints table cells with alternating light blue and white row backgrounds and styles each cell by
 * its column: column 0 in bold black, odd columns as glucose readings colored by range, and the
 * other even columns as plain black insulin values. The renderer returns itself, so styling set
 * here carries over to later cells unless it is set again.
 */
package Application.Herramientas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRenderInsulinasGlucemias extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // Opaque so that the row background color is actually painted.
        setOpaque(true);

        if ((row) % 2 == 0) {
            // Las filas pares se colorean de un color
            
            setBackground(new Color(187,228,255));
        } else {
            // Las filas impares se colorean de otro color
            setBackground(new Color(255, 255, 255));
        }
        
        if (column == 0) {
           this.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
           setForeground(Color.black);         
        }else if(column%2 == 1){
            this.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));
            
            if(value != null){
                setToolTipText("Medidas de glucosa");
                String cadena = (String) value;
                
                if(!cadena.isEmpty()){
                    // The unit suffix is removed before parsing, so "95 mg/dl" becomes 95.0.
                    cadena = cadena.replaceAll(" mg/dl", "");

                    Double valor = Double.parseDouble(cadena);

                    // Below 70 or above 110 is red, 70 to under 85 or above 100 up to 110 is
                    // orange, and 85 to 100 is green, so 80 is orange and 95 is green.
                    if(valor <70 || valor>110){
                        setForeground(Color.RED);
                    }else if((valor >=70 && valor<85) || (valor>100 && valor <=110)){
                        setForeground(new Color(255,102,0));
                    }else{
                        setForeground(new Color(0,153,0));
                    }
                }
                
            }
           
        }else{
            this.setFont(new java.awt.Font("Arial", Font.PLAIN, 12));
            setToolTipText("Insulina");
            setForeground(Color.BLACK);
        }
        
        // Every cell is centered, whatever its column.
        setHorizontalAlignment(CENTER);
        
        return this;
    }
}
