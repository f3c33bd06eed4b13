/*
 * Lists a compare model's differences in a scrolling JList: setModel refills the list model behind
 * that JList, so the component from getGUI follows each call, and getModel returns whatever was
 * last set, null included.
 */
package oracle.javatools.compare.view.list;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;

/**
 * Shows the differences of a directory compare as a list, one line per difference.
 */
public class ListCompareView implements CompareView {
  private final DefaultListModel _items = new DefaultListModel();
  private final JScrollPane _scrollPane = new JScrollPane(new JList(_items));
  private CompareModel _model;

  public ListCompareView(CompareMode mode) {
  }

  public Component getGUI() {
    return _scrollPane;
  }

  public CompareModel getModel() {
    return _model;
  }

  public void setModel(CompareModel model) {
    _model = model;
    // Clearing comes before the null check, so setModel(null) leaves an empty list rather than the
    // old rows.
    _items.clear();
    if (model == null)
      return;
    CompareContributor first = model.getContributor(ContributorKind.FIRST);
    CompareContributor second = model.getContributor(ContributorKind.SECOND);
    // Each row is the difference's toString, followed by both contributors' short labels in
    // parentheses only when both contributors exist; otherwise the text stands alone.
    for (CompareDifference difference : model.getDifferences())
      _items.addElement(difference + (first != null && second != null ?
                                      " (" + first.getShortLabel() + ", " + second.getShortLabel() + ")" : ""));
  }
}
