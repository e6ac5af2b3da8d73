package Application.Herramientas;

import java.util.ArrayList;

import javax.swing.table.TableColumn;

/**
 * Grupo de columnas de una tabla que comparten un titulo comun en la cabecera
 * (ver GroupableTableHeader).
 */
public class ColumnGroup {

    private String titulo;
    private ArrayList<TableColumn> columnas = new ArrayList<TableColumn>();

    public ColumnGroup(String titulo) {
        this.titulo = titulo;
    }

    public void add(TableColumn columna) {
        columnas.add(columna);
    }

    String getTitulo() {
        return titulo;
    }

    boolean contiene(TableColumn columna) {
        return columnas.contains(columna);
    }

    boolean esPrimera(TableColumn columna) {
        return columnas.get(0) == columna;
    }

    //Ancho total de las columnas del grupo
    int getAncho() {
        int ancho = 0;
        for (TableColumn columna : columnas) {
            ancho += columna.getWidth();
        }
        return ancho;
    }
}
