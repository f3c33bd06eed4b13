package oracle.javatools.ui;

import java.awt.Color;

/**
 * Colors shared by the controls.
 */
public final class Colors {
  /** The light end of the gradient behind selected items. */
  public static final Color GRADIENT_SELECTION_LIGHT = new Color(0xDD, 0xE8, 0xF6);
  /** The dark end of the gradient behind selected items. */
  public static final Color GRADIENT_SELECTION_DARK = new Color(0xA9, 0xC4, 0xE8);

  private Colors() {
  }
}
