/*
 * Draws a table header on two rows. Columns that belong to a ColumnGroup get the group title
 * painted once across their combined width in the top half, and their own header in the bottom
 * half. Ungrouped columns fill the full height. The header doubles the default preferred height to
 * make room, and it reinstalls its own UI delegate on every updateUI call, so this painting
 * survives look-and-feel changes. Groups are registered with addColumnGroup and looked up for each
 * column during paint.
 */
package Application.Herramientas;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Cabecera de tabla en dos filas: las columnas de un mismo ColumnGroup llevan encima
 * el titulo del grupo, y las columnas sin grupo ocupan las dos filas.
 */
public class GroupableTableHeader extends JTableHeader {

    /**
     * Groups are kept in registration order, and getGrupo returns the first group that contains a
     * column, so a column added to two groups is painted under the first one.
     */
    private ArrayList<ColumnGroup> grupos = new ArrayList<ColumnGroup>();

    public GroupableTableHeader(TableColumnModel modelo) {
        super(modelo);
        // The group title is drawn from the x of the group's first column with the group's total
        // width, so it only lines up while grouped columns stay adjacent and in their original
        // order.
        setReorderingAllowed(false);
    }

    //Se mantiene la UI que pinta los grupos aunque se actualice el aspecto de la ventana
    @Override
    public void updateUI() {
        super.updateUI();
        setUI(new GroupableTableHeaderUI());
    }

    public void addColumnGroup(ColumnGroup grupo) {
        grupos.add(grupo);
    }

    private ColumnGroup getGrupo(TableColumn columna) {
        for (ColumnGroup grupo : grupos) {
            if (grupo.contiene(columna)) {
                return grupo;
            }
        }
        return null;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // A default height of 20 becomes 40: the top 20 pixels hold group titles and the bottom 20
        // hold column names.
        d.height *= 2;
        return d;
    }

    private class GroupableTableHeaderUI extends BasicTableHeaderUI {

        @Override
        public void paint(Graphics g, JComponent c) {
            int alto = header.getHeight();
            // With an odd height such as 41, mitad is 20 and the lower cell gets the remaining 21.
            int mitad = alto / 2;
            int x = 0;
            TableColumnModel cm = header.getColumnModel();
            // x is the running left edge. For example, a group with widths 60 and 40 whose first
            // column starts at x=100 gets one title cell from 100 to 200, painted only when its
            // first column is reached.
            for (int i = 0; i < cm.getColumnCount(); i++) {
                TableColumn columna = cm.getColumn(i);
                ColumnGroup grupo = getGrupo(columna);
                if (grupo == null) {
                    pintarCelda(g, columna.getHeaderValue(), i, x, 0, columna.getWidth(), alto);
                } else {
                    if (grupo.esPrimera(columna)) {
                        pintarCelda(g, grupo.getTitulo(), i, x, 0, grupo.getAncho(), mitad);
                    }
                    pintarCelda(g, columna.getHeaderValue(), i, x, mitad, columna.getWidth(), alto - mitad);
                }
                x += columna.getWidth();
            }
        }

        private void pintarCelda(Graphics g, Object valor, int columna, int x, int y, int ancho, int alto) {
            // Row -1 tells the renderer that this is a header cell rather than a data row.
            Component celda = header.getDefaultRenderer().getTableCellRendererComponent(
                    header.getTable(), valor, false, false, -1, columna);
            rendererPane.paintComponent(g, celda, header, x, y, ancho, alto, true);
        }
    }
}
