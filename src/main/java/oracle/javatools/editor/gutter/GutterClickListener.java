package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

/**
 * Told when a line of a gutter is clicked.
 */
public interface GutterClickListener {
  public void lineClicked(LineGutterPlugin gutter, int line, MouseEvent event);
}
