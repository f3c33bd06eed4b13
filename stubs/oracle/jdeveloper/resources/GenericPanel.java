// Stand-in for the IDE's GenericPanel: a project settings page listing the folders of one content set.
package oracle.jdeveloper.resources;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;

public class GenericPanel extends JPanel {
    private final String contentSetKey;

    public GenericPanel(Context context, String contentSetKey, String title) {
        super(new BorderLayout());
        this.contentSetKey = contentSetKey;
        add(new JLabel(title), BorderLayout.NORTH);
    }

}
