package oracle.javatools.editor.popup;

import java.util.EventListener;

/**
 * Told what happens to a popup shown over an editor.
 */
public interface PopupWindowListener extends EventListener {
  /** The popup closed by itself; how is one of the PopupWindowManager.CLOSED_ values. */
  public void popupClosed(PopupWindow popupWindow, int how);

  public void editorFocusGained(PopupWindow popupWindow);

  public void editorFocusLost(PopupWindow popupWindow, boolean isTemporary);
}
