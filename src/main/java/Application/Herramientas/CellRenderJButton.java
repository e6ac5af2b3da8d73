package Application.Herramientas;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Muestra en la tabla las celdas que contienen un JButton (p.ej. "Eliminar entrada")
 * como boton, y el resto como texto.
 */
public class CellRenderJButton extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        if (value instanceof JButton) {
            return (JButton) value;
        }
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }

    //Fila del modelo cuyo boton (p.ej. "Eliminar entrada") se ha pulsado, o -1 si el click no fue sobre un boton
    public static int filaDelBotonPulsado(JTable tabla, MouseEvent evt) {
        int fila = tabla.rowAtPoint(evt.getPoint());
        if (fila >= 0 && tabla.getValueAt(fila, tabla.columnAtPoint(evt.getPoint())) instanceof JButton) {
            return tabla.convertRowIndexToModel(fila);
        }
        return -1;
    }
}
