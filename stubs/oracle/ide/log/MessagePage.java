// Stand-in for the IDE's MessagePage: a log page that shows text messages.
package oracle.ide.log;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;

public class MessagePage implements LogPage, Dockable {
    private final ViewId viewId;
    private final JTextArea text = new JTextArea();
    private JScrollPane pane;

    /** The plain "Messages" page. */
    public MessagePage() {
        this(new ViewId("MessagePage", "Messages"));
    }

    public MessagePage(ViewId viewId) {
        this.viewId = viewId;
        text.setEditable(false);
        LogManager.getLogManager().addPage(this);
    }

    public void log(String message) {
        text.append(message);
    }

    public void log(Object message, boolean newLine) {
        text.append(String.valueOf(message));
        if (newLine)
            text.append("\n");
    }

    public void clearAll() {
        text.setText("");
    }

    public String getText() {
        return text.getText();
    }

    public String getTitleName() {
        return viewId.getName();
    }

    public ViewId viewId() {
        return viewId;
    }

    public Component getGUI() {
        if (pane == null)
            pane = new JScrollPane(text);
        return pane;
    }
}
