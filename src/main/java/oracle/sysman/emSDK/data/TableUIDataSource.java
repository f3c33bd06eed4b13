package oracle.sysman.emSDK.data;

/**
 * A table with what its page shows besides the data: column alignment, hidden columns, form
 * value names, multi-item cells, descriptions, the first row shown and whether all rows are.
 */
public interface TableUIDataSource extends TwoDDataSource
{
  public int getColumnAlignment(int columnIndex);

  public boolean isColumnHidden(int columnIndex);

  public String getFormValueName(int columnIndex);

  public int getItemCount(int columnIndex);

  public int getItemLayout(int columnIndex);

  public int getItemSpacing(int columnIndex);

  public int getItemType(int columnIndex, int itemIndex);

  public String getShortDescAt(int rowIndex, int columnIndex);

  public boolean isRowSelectable(int rowIndex);

  public int getIndexOfFirstVisibleRow();

  public void setIndexOfFirstVisibleRow(int index);

  /**
   * "yes" when all rows are shown at once.
   */
  public String getShowAll();

  public void setShowAll(String showAll);
}
