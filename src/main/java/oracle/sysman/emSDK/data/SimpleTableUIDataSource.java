/*
 * Shows a TwoDDataSource as a table page by passing every data, column, sort and edit call
 * straight to the wrapped source, while each presentation question gets a fixed default answer.
 * Each three-argument per-item getter calls its two-argument per-cell form on this object, so a
 * subclass that overrides a cell getter changes that cell's items too. The class also holds two
 * pieces of paging state, the first visible row and the show-all flag, which callers set and read
 * back.
 */
package oracle.sysman.emSDK.data;

/**
 * Shows a TwoDDataSource as a table with the defaults: every column visible, left aligned, one
 * item per cell, every row selectable. The data calls go to the wrapped source.
 */
public class SimpleTableUIDataSource implements TableUIDataSource
{
  private final TwoDDataSource m_source;
  /**
   * Starts as "no", so rows are not all shown at once until setShowAll passes "yes".
   */
  private String m_showAll = "no";
  /**
   * Stays -1 until setIndexOfFirstVisibleRow is called; it is protected, so subclasses can also
   * write it directly.
   */
  protected int indexOfFirstVisibleRow = -1;

  public SimpleTableUIDataSource(TwoDDataSource source)
  {
    m_source = source;
  }

  public TwoDDataSource getTwoDDataSource()
  {
    return m_source;
  }

  public int getColumnCount()
  {
    return m_source.getColumnCount();
  }

  public int getColumnType(int columnIndex)
  {
    return m_source.getColumnType(columnIndex);
  }

  public String[] getColumnNames()
  {
    return m_source.getColumnNames();
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return m_source.getColumnSortingStatus(columnIndex);
  }

  public int getRowCount()
  {
    return m_source.getRowCount();
  }

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return m_source.getDataAt(rowIndex, columnIndex);
  }

  public void setDataAt(int rowIndex, int columnIndex, Object data)
  {
    m_source.setDataAt(rowIndex, columnIndex, data);
  }

  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    return m_source.isReadOnly(rowIndex, columnIndex);
  }

  public void sort(int columnIndex, boolean ascending)
  {
    // Sorting is left entirely to the wrapped source; this class keeps no row order of its own, so
    // getDataAt reads rows in whatever order the source now has.
    m_source.sort(columnIndex, ascending);
  }

  public int getMaximumLength(int columnIndex)
  {
    return m_source.getMaximumLength(columnIndex);
  }

  public String[] getEnumValues(int columnIndex)
  {
    return m_source.getEnumValues(columnIndex);
  }

  /**
   * 0: the default (start) alignment.
   */
  public int getColumnAlignment(int columnIndex)
  {
    return 0;
  }

  public boolean isColumnHidden(int columnIndex)
  {
    return false;
  }

  public String getFormValueName(int columnIndex)
  {
    return null;
  }

  public int getItemCount(int columnIndex)
  {
    // One item per cell, so item index 0 is the only valid one; the item getters below ignore
    // itemIndex anyway.
    return 1;
  }

  public int getItemLayout(int columnIndex)
  {
    return 0;
  }

  public int getItemSpacing(int columnIndex)
  {
    return 0;
  }

  public int getItemType(int columnIndex, int itemIndex)
  {
    // The column's single item takes the column's own type, so it follows whatever type the
    // wrapped source reports for that column.
    return getColumnType(columnIndex);
  }

  public String getShortDescAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  /**
   * No URL, image, description, style or script on a cell; an item of a cell has those of the
   * cell, and the cell's data.
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getUrlAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getUrlAt(rowIndex, columnIndex);
  }

  public String getImageAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getImageAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getImageAt(rowIndex, columnIndex);
  }

  public String getImageWidthAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getImageWidthAt(rowIndex, columnIndex);
  }

  public String getImageHeightAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getImageHeightAt(rowIndex, columnIndex);
  }

  public String getShortDescAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getShortDescAt(rowIndex, columnIndex);
  }

  public String getStyleClassAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getStyleClassAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getStyleClassAt(rowIndex, columnIndex);
  }

  public String getOnClickAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public String getOnClickAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getOnClickAt(rowIndex, columnIndex);
  }

  public Object getInlineStyleAt(int rowIndex, int columnIndex)
  {
    return null;
  }

  public Object getInlineStyleAt(int rowIndex, int columnIndex, int itemIndex)
  {
    return getInlineStyleAt(rowIndex, columnIndex);
  }

  public Object getDataAt(int rowIndex, int columnIndex, int itemIndex)
  {
    // Goes through this object's two-argument getDataAt rather than straight to the source, so a
    // subclass that overrides the cell value also changes the value of the cell's item.
    return getDataAt(rowIndex, columnIndex);
  }

  public boolean isRowSelectable(int rowIndex)
  {
    return true;
  }

  public int getIndexOfFirstVisibleRow()
  {
    return indexOfFirstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow(int index)
  {
    indexOfFirstVisibleRow = index;
  }

  public String getShowAll()
  {
    return m_showAll;
  }

  public void setShowAll(String showAll)
  {
    // Stored as given, with no check that the value is "yes" or "no".
    m_showAll = showAll;
  }
}
