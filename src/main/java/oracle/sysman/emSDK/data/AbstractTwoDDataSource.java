package oracle.sysman.emSDK.data;

import java.util.Locale;

/**
 * Base of read-only, unsortable tables of text columns: subclasses give the column count, the
 * rows and the data, and override what they support. The locale is the one the data is shown in.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  private Locale m_locale = Locale.getDefault();

  protected AbstractTwoDDataSource()
  {
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Every column holds text (type 0) unless a subclass says otherwise.
   */
  public int getColumnType(int columnIndex)
  {
    return 0;
  }

  /**
   * No column names unless a subclass gives them.
   */
  public String[] getColumnNames()
  {
    return null;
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
