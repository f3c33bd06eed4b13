// Stand-in for the database tool's PropertyPanel: a plain panel for label/field groups.
package oracle.dbtools.raptor.controls;

import javax.swing.JPanel;

public class PropertyPanel extends JPanel {
}
