package oracle.javatools.columnlayout;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of cells. Each row takes as many grid rows as its tallest cell, and its cells sit side by
 * side from the panel's first column; the panel is as wide as its widest row.
 */
class LayoutPanel implements LayoutComponent {
  private final List<List<LayoutComponent>> _rows = new ArrayList<List<LayoutComponent>>();

  LayoutPanel() {
    _rows.add(new ArrayList<LayoutComponent>());
  }

  void add(LayoutComponent component) {
    _rows.get(_rows.size() - 1).add(component);
  }

  /** Starts a new row. */
  void nl() {
    _rows.add(new ArrayList<LayoutComponent>());
  }

  private static int rowHeight(List<LayoutComponent> row) {
    int height = row.isEmpty() ? 0 : 1;
    for (LayoutComponent c : row)
      height = Math.max(height, c.getRowCount());
    return height;
  }

  public int getRowCount() {
    int count = 0;
    for (List<LayoutComponent> row : _rows)
      count += rowHeight(row);
    return count;
  }

  public int getColumnCount() {
    int width = 0;
    for (List<LayoutComponent> row : _rows) {
      int rowWidth = 0;
      for (LayoutComponent c : row)
        rowWidth += c.getColumnCount();
      width = Math.max(width, rowWidth);
    }
    return width;
  }

  public void areRowsResizable(boolean[] rowConstraints, int baseRow, int rowSpan) {
    int row = baseRow;
    for (int i = 0; i < _rows.size(); i++) {
      int height = span(i, rowSpan);
      for (LayoutComponent c : _rows.get(i))
        c.areRowsResizable(rowConstraints, row, height);
      row += height;
    }
  }

  public void areColumnsResizable(boolean[] columnConstraints, int baseColumn) {
    for (List<LayoutComponent> row : _rows) {
      int column = baseColumn;
      for (LayoutComponent c : row) {
        c.areColumnsResizable(columnConstraints, column);
        column += c.getColumnCount();
      }
    }
  }

  public void addToPanel(Container container, int baseRow, int baseColumn, boolean[] rowConstraints,
                         boolean[] columnConstraints, int rowSpan) {
    int row = baseRow;
    for (int i = 0; i < _rows.size(); i++) {
      int height = span(i, rowSpan);
      int column = baseColumn;
      for (LayoutComponent c : _rows.get(i)) {
        c.addToPanel(container, row, column, rowConstraints, columnConstraints, height);
        column += c.getColumnCount();
      }
      row += height;
    }
  }

  /** The last row takes whatever grid rows the panel is given beyond its own. */
  private int span(int index, int rowSpan) {
    int height = rowHeight(_rows.get(index));
    if (index == _rows.size() - 1)
      height += Math.max(0, rowSpan - getRowCount());
    return height;
  }
}
