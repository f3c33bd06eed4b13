/*
 * Starts the panel through its main, then finds it by searching the component trees of the showing
 * frames. Every lookup and click runs through invokeAndWait, so Swing is only touched on the event
 * thread. The panel's window is disposed at the end so no frame stays open after the test.
 */
package oracle.javatools.controls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The panel's own main shows it; cancel stops it.
 */
public class ProgressPanelTest {
  /**
   * Depth-first search in component order that returns the first component of the given type, the
   * container itself excluded, or null when the tree has none.
   */
  private static <T> T find(Container container, Class<T> type) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c))
        return type.cast(c);
      if (c instanceof Container) {
        T found = find((Container)c, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  @Test
  public void mainShowsThePanelAndCancelStopsIt() throws Exception {
    ProgressPanel.main(new String[0]);
    final ProgressPanel[] shown = new ProgressPanel[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (Frame frame : Frame.getFrames()) {
          // The null check keeps the first panel found when several frames are showing.
          if (frame.isShowing() && shown[0] == null)
            shown[0] = find(frame, ProgressPanel.class);
        }
      }
    });
    assertNotNull(shown[0]);
    final ProgressPanel panel = shown[0];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        assertEquals("Compare in progress...", find(panel, JLabel.class).getText());
        // The canceling text is set before the click so the label change it causes can be checked
        // against a known value.
        panel.setCancelingText("Stopping");
        find(panel, JButton.class).doClick();
        assertFalse(panel.isCancelEnabled());
        assertEquals("Stopping", find(panel, JLabel.class).getText());
        SwingUtilities.getWindowAncestor(panel).dispose();
      }
    });
  }
}
