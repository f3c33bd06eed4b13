/*
 * Checks that setAction on a HyperlinkButton built with one action swaps in the new action
 * completely: a click fires only the new one, and the old one keeps no listeners.
 */
package oracle.javatools.controls;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HyperlinkButtonTest {
  static class Counting extends AbstractAction {
    int fired;
    Counting(String name) { super(name); }
    public void actionPerformed(ActionEvent e) { fired++; }
  }

  /** A button made with one action and then given another fires only the new one. */
  @Test
  public void setActionReplacesTheConstructorAction() {
    Counting first = new Counting("First");
    Counting second = new Counting("Second");
    HyperlinkButton button = new HyperlinkButton(first);
    button.setAction(second);
    button.doClick(0);
    assertEquals(0, first.fired);
    assertEquals(1, second.fired);
    // No listeners left on the first action shows the button stopped tracking its property changes
    // once it was replaced.
    assertEquals(0, first.getPropertyChangeListeners().length);
  }
}
