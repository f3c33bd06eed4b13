/*
 * Wraps a JWindow owned by the given window and bordered with a line in the look and feel's
 * "controlShadow" colour; its content can be swapped, and it keeps a listener for the manager to
 * call.
 */
package oracle.javatools.editor.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.UIManager;

/**
 * A borderless window shown over an editor, such as a completion list.
 */
public class PopupWindow {
  private final JWindow _window;
  private PopupWindowListener _listener;

  PopupWindow(Window owner, Component content, boolean focusable) {
    _window = new JWindow(owner);
    _window.setFocusableWindowState(focusable);
    ((JComponent)_window.getContentPane()).setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow")));
    setContent(content);
  }

  void setContent(Component content) {
    // The old content is removed first so the center holds a single component, and pack then sizes
    // the window to the new content.
    _window.getContentPane().removeAll();
    _window.getContentPane().add(content, BorderLayout.CENTER);
    _window.pack();
  }

  JWindow getWindow() {
    return _window;
  }

  PopupWindowListener getListener() {
    return _listener;
  }

  void setListener(PopupWindowListener listener) {
    _listener = listener;
  }

  public void setAccessibleName(String name) {
    _window.getAccessibleContext().setAccessibleName(name);
  }
}
