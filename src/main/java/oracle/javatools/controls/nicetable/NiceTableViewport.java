package oracle.javatools.controls.nicetable;

import javax.swing.JViewport;

/**
 * The viewport a nice table is shown in when it has no scroll pane: opaque, in the table's
 * background, below the last row too.
 */
public class NiceTableViewport extends JViewport {
  public NiceTableViewport() {
    setOpaque(true);
  }
}
