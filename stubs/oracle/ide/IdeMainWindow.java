// Stand-in for the IDE's main window: a plain frame whose centre holds the docked windows as tabs.
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class IdeMainWindow extends JFrame {
    public static final String ACTION_CATEGORY_VIEW = "View";
    public static final String ACTION_CATEGORY_FILE = "File";
    public static final String ACTION_CATEGORY_TOOLS = "Tools";

    private final JTabbedPane dockArea = new JTabbedPane();

    public IdeMainWindow() {
        super("IDE");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dockArea, BorderLayout.CENTER);
        setSize(900, 600);
    }

    /** The tabbed area where dockable windows are shown. */
    public JTabbedPane getDockArea() {
        return dockArea;
    }

    static boolean headless() {
        return GraphicsEnvironment.isHeadless();
    }
}
