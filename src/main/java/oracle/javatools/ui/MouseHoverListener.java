package oracle.javatools.ui;

import java.awt.event.MouseEvent;
import java.util.EventListener;

/**
 * Told when the mouse rests over a component.
 */
public interface MouseHoverListener extends EventListener {
  public void mouseHovered(MouseEvent event);
}
