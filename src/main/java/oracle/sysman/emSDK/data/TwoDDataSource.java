package oracle.sysman.emSDK.data;

/**
 * A table of data: rows of typed columns, sortable by column.
 */
public interface TwoDDataSource
{
  public int getColumnCount();

  /**
   * The type of the column's values (a string, number, date or choice type code).
   */
  public int getColumnType(int columnIndex);

  public String[] getColumnNames();

  /**
   * 0 not sortable, 1 not sorted, 2 ascending, 3 descending.
   */
  public int getColumnSortingStatus(int columnIndex);

  public int getRowCount();

  public Object getDataAt(int rowIndex, int columnIndex);

  public void setDataAt(int rowIndex, int columnIndex, Object data);

  public boolean isReadOnly(int rowIndex, int columnIndex);

  public void sort(int columnIndex, boolean ascending);

  /**
   * The longest value the column takes, for editable columns.
   */
  public int getMaximumLength(int columnIndex);

  /**
   * The values a choice column offers, or null.
   */
  public String[] getEnumValues(int columnIndex);
}
