/*
 * Listens to an action's property changes and copies the changed value onto one button; other
 * properties are ignored.
 */
package oracle.javatools.controls;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Keeps a button in step with its action: enabled state, name and tooltip.
 */
final class PropertyChangeAdapter implements PropertyChangeListener {
  private final AbstractButton _button;
  private final Action _action;

  PropertyChangeAdapter(AbstractButton button, Action action) {
    _button = button;
    _action = action;
  }

  public void propertyChange(PropertyChangeEvent event) {
    String name = event.getPropertyName();
    // Values are read again from the action rather than taken from the event, so the button shows
    // the action's current state.
    if ("enabled".equals(name))
      _button.setEnabled(_action.isEnabled());
    else if (Action.NAME.equals(name))
      _button.setText((String)_action.getValue(Action.NAME));
    else if (Action.SHORT_DESCRIPTION.equals(name))
      _button.setToolTipText((String)_action.getValue(Action.SHORT_DESCRIPTION));
  }
}
