package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Shows an editor's context menu.
 */
public interface PopupManager {
  public void showPopup(BasicEditorPane target, MouseEvent mouseEvent);

  public void hidePopup(BasicEditorPane target);
}
