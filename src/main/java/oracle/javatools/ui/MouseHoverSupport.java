/*
 * Restarts a one-shot Swing timer on each mouse move over the component, so listeners hear of a
 * hover only once the pointer has stayed still for the delay; leaving the component cancels the
 * pending hover and a press stops the timer.
 */
package oracle.javatools.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Timer;

/**
 * Tells listeners when the mouse has rested over a component for a delay.
 */
public class MouseHoverSupport {
  private final Timer _timer;
  private final List<MouseHoverListener> _listeners = new CopyOnWriteArrayList<MouseHoverListener>();
  private final boolean _repeat;
  /**
   * The latest move event, handed to listeners when the timer fires; it is null after an exit, or
   * after a hover was told with repeat off.
   */
  private MouseEvent _lastEvent;

  /**
   * @param repeat whether a hover is told again when the mouse rests again without leaving
   */
  public MouseHoverSupport(Component component, int delay, boolean repeat) {
    _repeat = repeat;
    _timer = new Timer(delay, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MouseEvent event = _lastEvent;
        if (event != null) {
          // The copy-on-write list lets a listener add or remove listeners while this loop runs.
          for (MouseHoverListener l : _listeners)
            l.mouseHovered(event);
          if (!_repeat)
            _lastEvent = null;
        }
      }
    });
    _timer.setRepeats(false);
    MouseAdapter mouseHandler = new MouseAdapter() {
      public void mouseMoved(MouseEvent e) {
        _lastEvent = e;
        // Each move pushes the deadline back by a full delay.
        _timer.restart();
      }

      public void mouseExited(MouseEvent e) {
        _lastEvent = null;
        _timer.stop();
      }

      public void mousePressed(MouseEvent e) {
        _timer.stop();
      }
    };
    component.addMouseListener(mouseHandler);
    component.addMouseMotionListener(mouseHandler);
  }

  public void addMouseHoverListener(MouseHoverListener l) {
    _listeners.add(l);
  }

  public void removeMouseHoverListener(MouseHoverListener l) {
    _listeners.remove(l);
  }
}
