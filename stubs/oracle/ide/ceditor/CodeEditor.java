// Stand-in for the IDE's CodeEditor: an editor of a text node in the editor library's pane.
package oracle.ide.ceditor;

import java.awt.Component;

import javax.swing.text.JTextComponent;

import oracle.ide.editor.Editor;

public class CodeEditor extends Editor {
    private final JTextComponent pane;

    public CodeEditor(JTextComponent pane) {
        this.pane = pane;
    }

    public Component getGUI() {
        return pane;
    }

    public int getCaretPosition() {
        return pane.getCaretPosition();
    }
}
