// Stand-in for the IDE's ExceptionDialog: shows an error to the user (a message box; with no
// display, the standard error stream).
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;

public final class ExceptionDialog {
    private ExceptionDialog() {
    }

    public static void showExceptionDialog(Context context, Throwable t) {
        showExceptionDialog(context, t, t.getMessage());
    }

    /**
     * This stub ignores the context and always uses the title Error, whereas the IDE's dialog also
     * shows the throwable's details.
     */
    public static void showExceptionDialog(Context context, Throwable t, String message) {
        show(null, "Error", message != null ? message : String.valueOf(t));
    }

    public static void showExceptionDialog(Component parent, Throwable t, String title, String message) {
        show(parent, title, message != null ? message : String.valueOf(t));
    }

    private static void show(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(parent != null ? parent : Ide.getMainWindow(), message, title,
                                      JOptionPane.ERROR_MESSAGE);
    }
}
