package Application.Herramientas;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Muestra en la tabla las celdas que contienen un JLabel (iconos) como tal,
 * y el resto como texto, marcando la fila seleccionada.
 */
public class CellRenderIcon extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        if (value instanceof JLabel) {
            JLabel label = (JLabel) value;
            label.setOpaque(true);
            label.setHorizontalAlignment(CENTER);
            label.setBackground(getBackground());
            return label;
        }
        return this;
    }
}
