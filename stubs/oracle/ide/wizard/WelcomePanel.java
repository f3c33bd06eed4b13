// Stand-in for the IDE's wizard WelcomePanel: the first page, with a title and a description.
package oracle.ide.wizard;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;

public class WelcomePanel extends DefaultTraversablePanel {
    public WelcomePanel(String title, String description, String detail) {
        setLayout(new BorderLayout(0, 12));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JLabel head = new JLabel(title);
        add(head, BorderLayout.NORTH);
        JTextArea text = new JTextArea(detail == null ? description : description + "\n\n" + detail);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        add(text, BorderLayout.CENTER);
    }

    public static Step newStep(String title, String description, String detail, String id, String helpId) {
        WelcomePanel p = new WelcomePanel(title, description, detail);
        p.setName(id);
        p.setHelpID(helpId);
        return new Step(title, p);
    }
}
