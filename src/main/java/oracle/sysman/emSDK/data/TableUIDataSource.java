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

  /**
   * What a cell shows besides its data; a cell of several items (see getItemCount) has them per
   * item as well. Null for none.
   */
  public String getUrlAt(int rowIndex, int columnIndex);

  public String getUrlAt(int rowIndex, int columnIndex, int itemIndex);

  public String getImageAt(int rowIndex, int columnIndex);

  public String getImageAt(int rowIndex, int columnIndex, int itemIndex);

  public String getImageWidthAt(int rowIndex, int columnIndex);

  public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex);

  public String getImageHeightAt(int rowIndex, int columnIndex);

  public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex);

  public String getShortDescAt(int rowIndex, int columnIndex, int itemIndex);

  public String getStyleClassAt(int rowIndex, int columnIndex);

  public String getStyleClassAt(int rowIndex, int columnIndex, int itemIndex);

  public String getOnClickAt(int rowIndex, int columnIndex);

  public String getOnClickAt(int rowIndex, int columnIndex, int itemIndex);

  public Object getInlineStyleAt(int rowIndex, int columnIndex);

  public Object getInlineStyleAt(int rowIndex, int columnIndex, int itemIndex);

  public Object getDataAt(int rowIndex, int columnIndex, int itemIndex);

  public boolean isRowSelectable(int rowIndex);

  public int getIndexOfFirstVisibleRow();

  public void setIndexOfFirstVisibleRow(int index);

  /**
   * "yes" when all rows are shown at once.
   */
  public String getShowAll();

  public void setShowAll(String showAll);
}
