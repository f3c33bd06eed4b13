package oracle.javatools.controls.nicetable;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A table with the controls' look (no grid, rows sized to the font, filling its viewport) that
 * can sort on a column, hide columns, size columns to their contents and work with selections in
 * model rows.
 */
public class NiceTable extends JTable {
  private static final int COLUMN_MARGIN = 8;

  private boolean _showToolTips = true;

  public NiceTable() {
    this(new DefaultTableModel());
  }

  public NiceTable(TableModel model) {
    super(model);
    setShowGrid(false);
    setIntercellSpacing(new java.awt.Dimension(0, 0));
    setRowHeight(getFontMetrics(getFont()).getHeight() + 4);
    setFillsViewportHeight(true);
  }

  /** @return the model the table shows, unsorted */
  public TableModel getBaseModel() {
    return getModel();
  }

  public boolean isShowToolTips() {
    return _showToolTips;
  }

  public void setShowToolTips(boolean showToolTips) {
    _showToolTips = showToolTips;
  }

  public boolean isSorted() {
    return getRowSorter() != null;
  }

  /**
   * Turns sorting on or off; sorting uses the comparators of a nice table model.
   */
  public void setSorted(boolean sorted) {
    if (!sorted) {
      setRowSorter(null);
      return;
    }
    TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(getModel());
    if (getModel() instanceof NiceTableModel) {
      NiceTableModel model = (NiceTableModel)getModel();
      for (int i = 0; i < model.getColumnCount(); i++) {
        Comparator comparator = model.getColumnSortComparator(i);
        if (comparator != null)
          sorter.setComparator(i, comparator);
      }
    }
    setRowSorter(sorter);
  }

  /** @return the model column sorted on, or -1 */
  public int getSortColumn() {
    RowSorter<?> sorter = getRowSorter();
    if (sorter == null || sorter.getSortKeys().isEmpty())
      return -1;
    return sorter.getSortKeys().get(0).getColumn();
  }

  public boolean isSortAscending() {
    RowSorter<?> sorter = getRowSorter();
    return sorter == null || sorter.getSortKeys().isEmpty() ||
      sorter.getSortKeys().get(0).getSortOrder() != SortOrder.DESCENDING;
  }

  public void setSortColumn(int modelColumn, boolean ascending) {
    if (!isSorted())
      setSorted(true);
    getRowSorter().setSortKeys(Collections.singletonList(
      new RowSorter.SortKey(modelColumn, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
  }

  public int[] getSelectedRowsInModel() {
    int[] rows = getSelectedRows();
    for (int i = 0; i < rows.length; i++)
      rows[i] = convertRowIndexToModel(rows[i]);
    return rows;
  }

  public void setSelectedRowsInModel(int[] modelRows) {
    clearSelection();
    for (int row : modelRows) {
      int viewRow = convertRowIndexToView(row);
      if (viewRow >= 0)
        addRowSelectionInterval(viewRow, viewRow);
    }
  }

  public JScrollPane getScrollPaneForTable() {
    JScrollPane scrollPane = new JScrollPane(this);
    scrollPane.getViewport().setBackground(getBackground());
    return scrollPane;
  }

  /**
   * Makes each column as wide as its header and its prototype value need, within the column's
   * maximum when the model is a nice table auto-size model.
   */
  public void autoSizeColumnsToFit(Object[] prototypeValues) {
    for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
      TableColumn column = getColumnModel().getColumn(i);
      int modelColumn = column.getModelIndex();
      TableCellRenderer headerRenderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer() :
        getTableHeader().getDefaultRenderer();
      Component header = headerRenderer.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, i);
      int width = header.getPreferredSize().width;
      Object prototype = prototypeValues != null && modelColumn < prototypeValues.length ? prototypeValues[modelColumn] : null;
      if (prototype != null) {
        Component cell = getDefaultRenderer(getModel().getColumnClass(modelColumn))
          .getTableCellRendererComponent(this, prototype, false, false, 0, i);
        width = Math.max(width, cell.getPreferredSize().width);
      }
      width += COLUMN_MARGIN;
      if (getModel() instanceof NiceTableAutoSizeModel)
        width = Math.min(width, ((NiceTableAutoSizeModel)getModel()).getColumnAutoSizeMaximum(modelColumn));
      column.setPreferredWidth(width);
    }
  }

  /**
   * Hides the columns with the given model indexes; the others are shown.
   */
  public void setHiddenColumns(int[] modelColumns) {
    createDefaultColumnsFromModel();
    List<TableColumn> hidden = new ArrayList<TableColumn>();
    for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
      TableColumn column = getColumnModel().getColumn(i);
      for (int modelColumn : modelColumns) {
        if (column.getModelIndex() == modelColumn)
          hidden.add(column);
      }
    }
    for (TableColumn column : hidden)
      getColumnModel().removeColumn(column);
  }
}
