package oracle.sysman.emSDK.data;

/**
 * Base of read-only, unsortable tables: subclasses give the columns and the data and override
 * what they support.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  protected AbstractTwoDDataSource()
  {
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return 0;
  }

  /**
   * Refused: the table is read only unless a subclass says otherwise.
   */
  public void setDataAt(int rowIndex, int columnIndex, Object data)
  {
    throw new UnsupportedOperationException("The table is read only");
  }

  public boolean isReadOnly(int rowIndex, int columnIndex)
  {
    return true;
  }

  public void sort(int columnIndex, boolean ascending)
  {
    throw new UnsupportedOperationException("Column " + columnIndex + " is not sortable.");
  }

  public int getMaximumLength(int columnIndex)
  {
    return 0;
  }

  public String[] getEnumValues(int columnIndex)
  {
    return null;
  }
}
