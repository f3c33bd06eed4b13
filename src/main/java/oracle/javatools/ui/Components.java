package oracle.javatools.ui;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Helpers for Swing components.
 */
public final class Components {
  private Components() {
  }

  /**
   * Moves the caret and scrolls so the position is as near the middle of the view as it can be.
   */
  public static void setCaretPositionCenter(JTextComponent component, int position) {
    component.setCaretPosition(position);
    scrollToCenter(component, position);
  }

  /**
   * Moves the caret's dot, keeping its mark, and centers the position.
   */
  public static void moveCaretPositionCenter(JTextComponent component, int position) {
    component.moveCaretPosition(position);
    scrollToCenter(component, position);
  }

  private static void scrollToCenter(JTextComponent component, int position) {
    try {
      Rectangle r = component.modelToView(position);
      if (r == null)
        return;
      Rectangle visible = component.getVisibleRect();
      r.y = Math.max(0, r.y - (visible.height - r.height) / 2);
      r.height = visible.height;
      component.scrollRectToVisible(r);
    } catch (BadLocationException e) {
      // a position outside the text is not scrolled to
    }
  }
}
