package oracle.javatools.compare.view;

import java.awt.event.MouseEvent;

/**
 * Shows the context menu of a compare view.
 */
public interface ComparePopupManager {
  public void showPopup(MouseEvent event);

  public void hidePopup();
}
