// Stand-in for the UI toolkit's HelpUtils: keeps a component's help topic id as a client property
// (no help system is attached).
package oracle.bali.ewt.help;

import javax.swing.JComponent;

public final class HelpUtils {
  public static final String HELP_ID_PROPERTY = "oracle.bali.ewt.help.id";

  private HelpUtils() {
  }

  public static void setHelpID(JComponent component, String helpID) {
    component.putClientProperty(HELP_ID_PROPERTY, helpID);
  }
}
