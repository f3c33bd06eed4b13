// Stand-in for the IDE's JWrappedLabel: a label whose text wraps at word ends.
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JWrappedLabel extends JTextArea {
    public JWrappedLabel() {
        this("");
    }

    public JWrappedLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}
