// Stand-in for the database tool's SQL worksheet editor: an editor whose view holds the SQL text pane.
package oracle.dbtools.sqlworksheet.sqlview;

import java.awt.Component;

import javax.swing.JTextArea;

import oracle.ide.editor.Editor;

public class SqlEditor extends Editor {
    /** The SQL text pane. */
    public static class SQLEditorPane extends JTextArea {
        public boolean hasSelection() {
            return getSelectionStart() != getSelectionEnd();
        }
    }

    /** The worksheet view inside the editor. */
    public static class Worksheet {
        private final SQLEditorPane pane = new SQLEditorPane();

        public SQLEditorPane getSQLEditorPane() {
            return pane;
        }
    }

    private final Worksheet worksheet = new Worksheet();

    public Worksheet getView() {
        return worksheet;
    }

    public Component getGUI() {
        return worksheet.getSQLEditorPane();
    }
}
