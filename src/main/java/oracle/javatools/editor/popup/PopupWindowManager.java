package oracle.javatools.editor.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Shows popups over one editor: places them by the caret, tells their listeners when the editor
 * gains or loses focus, and closes them when the editor's window moves or hides.
 */
public final class PopupWindowManager {
  /** Place the popup above the caret. */
  public static final int ABOVE = 4;
  /** Place the popup below the caret. */
  public static final int BELOW = 8;
  /** The popup closed because the editor's window moved, resized or hid. */
  public static final int CLOSED_BY_WINDOW = 1;

  private static final String MANAGER_PROPERTY = "popup-window-manager";

  private final BasicEditorPane _editor;
  private final List<PopupWindow> _shown = new ArrayList<PopupWindow>();
  private Window _watchedWindow;

  private final ComponentAdapter _windowWatcher = new ComponentAdapter() {
    public void componentMoved(ComponentEvent e) {
      closeAll();
    }

    public void componentResized(ComponentEvent e) {
      closeAll();
    }

    public void componentHidden(ComponentEvent e) {
      closeAll();
    }
  };

  private PopupWindowManager(BasicEditorPane editor) {
    _editor = editor;
    editor.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        for (PopupWindow popup : new ArrayList<PopupWindow>(_shown)) {
          if (popup.getListener() != null)
            popup.getListener().editorFocusGained(popup);
        }
      }

      public void focusLost(FocusEvent e) {
        // Focus going into one of the popups is not a loss for the editor's popups.
        for (PopupWindow popup : _shown) {
          if (e.getOppositeComponent() != null &&
              SwingUtilities.getWindowAncestor(e.getOppositeComponent()) == popup.getWindow())
            return;
        }
        for (PopupWindow popup : new ArrayList<PopupWindow>(_shown)) {
          if (popup.getListener() != null)
            popup.getListener().editorFocusLost(popup, e.isTemporary());
        }
      }
    });
  }

  /** @return the editor's manager, made on first use */
  public static synchronized PopupWindowManager getPopupWindowManager(BasicEditorPane editor) {
    PopupWindowManager manager = (PopupWindowManager)editor.getClientProperty(MANAGER_PROPERTY);
    if (manager == null) {
      manager = new PopupWindowManager(editor);
      editor.putClientProperty(MANAGER_PROPERTY, manager);
    }
    return manager;
  }

  public PopupWindow createPopup(Component content, boolean focusable) {
    return new PopupWindow(SwingUtilities.getWindowAncestor(_editor), content, focusable);
  }

  public void changePopupContent(PopupWindow popup, Component content, boolean focusable) {
    popup.getWindow().setFocusableWindowState(focusable);
    popup.setContent(content);
  }

  /**
   * Places the popup next to the caret rectangle (in editor coordinates), in the first of the
   * preferred locations where it fits on the screen.
   */
  public void positionPopup(PopupWindow popup, Rectangle caretRect, int[] preferredLocations) {
    Dimension size = popup.getWindow().getSize();
    Point caret = new Point(caretRect.x, caretRect.y);
    SwingUtilities.convertPointToScreen(caret, _editor);
    GraphicsConfiguration config = _editor.getGraphicsConfiguration();
    Rectangle screen = config != null ? config.getBounds() : new Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
    Point location = null;
    for (int preferred : preferredLocations) {
      Point candidate = new Point(caret.x, preferred == ABOVE ? caret.y - size.height : caret.y + caretRect.height);
      if (candidate.y >= screen.y && candidate.y + size.height <= screen.y + screen.height) {
        location = candidate;
        break;
      }
    }
    if (location == null)
      location = new Point(caret.x, caret.y + caretRect.height);
    location.x = Math.max(screen.x, Math.min(location.x, screen.x + screen.width - size.width));
    popup.getWindow().setLocation(location);
  }

  public void showPopup(PopupWindow popup, PopupWindowListener listener) {
    popup.setListener(listener);
    if (!_shown.contains(popup))
      _shown.add(popup);
    watchWindow();
    popup.getWindow().setVisible(true);
  }

  /** Hides the popup; its listener is not told, since the caller closed it. */
  public void dismissPopup(PopupWindow popup) {
    _shown.remove(popup);
    popup.getWindow().setVisible(false);
    popup.getWindow().dispose();
  }

  private void watchWindow() {
    Window window = SwingUtilities.getWindowAncestor(_editor);
    if (window != _watchedWindow) {
      if (_watchedWindow != null)
        _watchedWindow.removeComponentListener(_windowWatcher);
      _watchedWindow = window;
      if (window != null)
        window.addComponentListener(_windowWatcher);
    }
  }

  private void closeAll() {
    for (PopupWindow popup : new ArrayList<PopupWindow>(_shown)) {
      dismissPopup(popup);
      if (popup.getListener() != null)
        popup.getListener().popupClosed(popup, CLOSED_BY_WINDOW);
    }
  }
}
