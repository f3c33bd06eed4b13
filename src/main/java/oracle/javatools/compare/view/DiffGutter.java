package oracle.javatools.compare.view;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.ContributorKind;

/**
 * The strip between two panes of a compare view that joins their difference blocks. A click on
 * either edge of a block applies it to the other side.
 */
public abstract class DiffGutter extends JComponent {
  private static final int GUTTER_WIDTH = 56;

  protected final BaseCompareView _view;
  protected final ContributorKind _leftContributorKind;
  protected final ContributorKind _rightContributorKind;

  protected DiffGutter(BaseCompareView view, ContributorKind leftContributorKind,
                       ContributorKind rightContributorKind) {
    _view = view;
    _leftContributorKind = leftContributorKind;
    _rightContributorKind = rightContributorKind;
    setBackground(UIManager.getColor("control"));
    setOpaque(true);
    setPreferredSize(new Dimension(GUTTER_WIDTH, 10));
  }

  public ContributorKind getLeftContributorKind() {
    return _leftContributorKind;
  }

  public ContributorKind getRightContributorKind() {
    return _rightContributorKind;
  }

  /** @return the contributor whose edge is under the point, or null */
  protected abstract ContributorKind getContributorAtPoint(Point p);

  /** @return the difference block under the point, or null */
  protected abstract CompareDifference getBlockAtPoint(Point p);
}
