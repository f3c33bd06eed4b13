package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.SwingUtilities;

/**
 * Finds the window a dialog should belong to.
 */
public final class DialogUtil {
  private DialogUtil() {
  }

  /** @return the component itself when it is a dialog, else its nearest dialog ancestor, or null */
  public static Dialog getAncestorDialog(Component component) {
    if (component == null || component instanceof Dialog)
      return (Dialog)component;
    return (Dialog)SwingUtilities.getAncestorOfClass(Dialog.class, component);
  }

  /** @return the component itself when it is a frame, else its frame ancestor, or null */
  public static Frame getAncestorFrame(Component component) {
    if (component == null || component instanceof Frame)
      return (Frame)component;
    return (Frame)SwingUtilities.getAncestorOfClass(Frame.class, component);
  }
}
