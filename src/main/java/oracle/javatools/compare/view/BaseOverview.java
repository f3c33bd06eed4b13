package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * A thin strip beside a compare view's pane that shows where all differences are.
 */
public abstract class BaseOverview extends JComponent {
  private final BaseCompareView _view;

  protected BaseOverview(BaseCompareView view) {
    _view = view;
    setFocusable(true);
    setOpaque(true);
    setBackground(UIManager.getColor("control"));
    addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
        repaint();
      }

      public void focusLost(FocusEvent e) {
        repaint();
      }
    });
  }

  /**
   * @return whether there is nothing to show: no model, or a model without differences
   */
  public boolean isMasked() {
    return _view.getCompareModel() == null || _view.getCompareModel().getDifferenceCount() == 0;
  }

  protected void paintFocus(Graphics g) {
    if (isFocusOwner()) {
      Color focus = UIManager.getColor("Focus.color");
      g.setColor(focus != null ? focus : Color.BLUE);
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
  }

  /**
   * @return the text read out for the difference by assistive technology, or null
   */
  protected abstract String getAccessibleDifferenceText(BaseCompareDifference difference);
}
