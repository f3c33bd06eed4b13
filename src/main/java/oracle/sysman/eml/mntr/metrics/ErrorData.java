package oracle.sysman.eml.mntr.metrics;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Holds table display flags and the error rows for a page. The fields are public and read
 * directly, with no accessors.
 */
public class ErrorData
{
  /**
   * If the table should show the target type column.
   */
  public boolean _showTargetTypeColumn = true;

  /**
   * If the table should show the target name column.
   */
  public boolean _showTargetNameColumn = true;

  /**
   * If the table should show the error type column.
   */
  public boolean _showErrorTypeColumn = false;

  /**
   * If the table should show the target time zone
   */
  public boolean _showTargetTimeZone = false;

  /**
   * If the list is sorted.
   */
  public boolean _sorted = false;

  /**
   * If the number of rows is greater than the maximum number of rows allowed to appear on the table.
   */
  public boolean _exceededMaxNumRows = false;

  /**
   * The actual error data.
   */
  public GenDataObjectList _actualData = null;

  /**
   * The data that should be displayed on the table.
   */
  public GenDataObjectList _displayData = null;
}
