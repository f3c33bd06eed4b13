// Stand-in for the IDE's Toolbar: a Swing tool bar of actions.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
    public Toolbar() {
        setFloatable(false);
    }
}
