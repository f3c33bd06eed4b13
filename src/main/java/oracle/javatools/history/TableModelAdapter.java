/*
 * Presents a HistoryModel to a Swing table. Each row is an entry, and each column is one of the
 * properties returned by getProperties when the adapter was built. The constructor registers the
 * adapter as a listener on the model. The insert, remove and change events become row insert,
 * delete and update notifications for the table. The column type, name, alignment, sort comparator
 * and autosize limit all come from that column's property.
 */
package oracle.javatools.history;

import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

import oracle.javatools.controls.nicetable.NiceTableAutoSizeModel;
import oracle.javatools.controls.nicetable.NiceTableModel;

final class TableModelAdapter extends AbstractTableModel implements NiceTableModel, NiceTableAutoSizeModel, HistoryModelListener {
    private final HistoryModel _baseModel;
    /**
     * Fetched once in the constructor, so the number and order of columns stay fixed for the life
     * of this adapter.
     */
    private final HistoryProperty[] _properties;
    private boolean _useAutoSizeMaximums;

  private void initFields() {
    _useAutoSizeMaximums = false;
  }

  TableModelAdapter(HistoryModel baseModel) {
    super();
    initFields();
    _baseModel = baseModel;
    _properties = _baseModel.getProperties();
    _baseModel.addHistoryModelListener(this);
  }

  public HistoryProperty getProperty(int column) {
    return _properties[column];
  }

  public Class getColumnClass(int column) {
    return _properties[column].getType();
  }

  public int getColumnAlignment(int column) {
        return _properties[column].getPreferredAlignment();
  }

  public int getSortColumn() {
      return 0;
  }

  public Comparator getColumnSortComparator(int column) {
      return _properties[column].getComparator();
  }

  public boolean isColumnVisible(int column) {
      return true;
  }

  public int getRowCount() {
        return _baseModel.getSize();
  }

  public int getColumnCount() {
    return _properties.length;
  }

  /**
   * rowIndex is passed straight to getEntry, and the column's property selects the value from that
   * entry.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
        return _baseModel.getEntry(rowIndex).getValue(_properties[columnIndex]);
  }

  public String getColumnName(int col) {
    return _properties[col].getName();
  }

  public void entriesInserted(HistoryModelEvent vhe) {
        // The event's start and end become the first and last row, which are inclusive, so models
        // must fire inclusive entry indices.
        super.fireTableRowsInserted(vhe.getStart(), vhe.getEnd());
  }

  public void entriesRemoved(HistoryModelEvent vhe) {
        super.fireTableRowsDeleted(vhe.getStart(), vhe.getEnd());
  }

    public void entriesChanged(HistoryModelEvent vhe) {
        super.fireTableRowsUpdated(vhe.getStart(), vhe.getEnd());
    }

    /**
     * Completeness has no table counterpart, so the event is ignored.
     */
    public void completenessChanged(HistoryModelEvent vhe) {
    }

  public void setUseAutoSizeMaximums(boolean useAutoSizeMaximums) {
    _useAutoSizeMaximums = useAutoSizeMaximums;
  }

  /**
   * With the flag off, every column reports Integer.MAX_VALUE, the same value a property has when
   * no maximum was set.
   */
  public int getColumnAutoSizeMaximum(int column) {
    return _useAutoSizeMaximums ? getProperty(column).getAutoSizeMaximum() : Integer.MAX_VALUE;
  }
}
