package Application.Vistas;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

/**
 * Ayuda de las pruebas de pantallas: busca componentes como lo haria el usuario (por su
 * texto) y atiende los dialogos modales que se abren mientras una prueba pulsa un boton.
 */
public class Ventanas {

    /** Primer componente del tipo dado cuyo texto es el dado (null: cualquiera). */
    public static <T extends Component> T buscar(Container raiz, Class<T> tipo, String texto) {
        // Components are searched depth-first in tree order, so the first match wins. With a null
        // text, the first component of the type is returned.
        for (T c : todos(raiz, tipo)) {
            if (texto == null || texto.equals(texto(c))) return c;
        }
        throw new AssertionError("No hay " + tipo.getSimpleName() + " '" + texto + "'");
    }

    public static <T extends Component> List<T> todos(Container raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<T>();
        // A JMenu keeps its items in its popup, not in getComponents(), so they are reached
        // through getMenuComponents(). Without this, menu items could not be clicked.
        for (Component c : raiz instanceof JMenu ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents()) {
            if (tipo.isInstance(c)) lista.add(tipo.cast(c));
            // A matching container is both added to the list and searched, with the parent ahead
            // of its children.
            if (c instanceof Container) lista.addAll(todos((Container) c, tipo));
        }
        return lista;
    }

    /**
     * Only buttons, labels and text components have a text. Any other component yields null and so
     * matches only a null text.
     */
    static String texto(Component c) {
        if (c instanceof AbstractButton) return ((AbstractButton) c).getText();
        if (c instanceof JLabel) return ((JLabel) c).getText();
        if (c instanceof JTextComponent) return ((JTextComponent) c).getText();
        return null;
    }

    /** Pulsa el boton (o elemento de menu) con ese texto, en el hilo de eventos como el usuario. */
    public static void pulsar(Container raiz, String texto) throws Exception {
        AbstractButton boton = buscar(raiz, AbstractButton.class, texto);
        // invokeAndWait returns only when doClick does. If the click opens a modal dialog, this
        // call waits until that dialog closes, so alAbrirse must be started before pulsar.
        SwingUtilities.invokeAndWait(boton::doClick);
    }

    /** Texto de los mensajes de un JOptionPane mostrado en el dialogo. */
    public static String mensaje(Window dialogo) {
        Object m = buscar((Container) dialogo, JOptionPane.class, null).getMessage();
        // String.valueOf gives "null" for a pane with no message instead of throwing.
        return String.valueOf(m);
    }

    /**
     * Atiende con la accion dada, en el hilo de eventos, cada dialogo que se muestre a partir
     * de ahora, hasta que se llame a parar().
     */
    public static Timer alAbrirse(Consumer<Window> accion) {
        List<Window> vistas = new ArrayList<Window>();
        // Windows already open are recorded here so that only dialogs opened after this call get
        // the action.
        for (Window w : Window.getWindows()) vistas.add(w);
        // This is a Swing Timer, so it fires every 100 ms on the event thread, and it keeps firing
        // while a modal dialog runs its own event loop.
        Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !vistas.contains(w)) {
                    // The dialog is marked before the action runs, so a dialog still showing on
                    // the next tick is not handled twice.
                    vistas.add(w);
                    try {
                        accion.accept(w);
                    } catch (Throwable t) { // la prueba falla en lugar de quedarse esperando
                        t.printStackTrace();
                        // Disposing the dialog ends its modal loop, so the click that opened it
                        // returns.
                        w.dispose();
                    }
                }
            }
        });
        timer.start();
        return timer;
    }
}
