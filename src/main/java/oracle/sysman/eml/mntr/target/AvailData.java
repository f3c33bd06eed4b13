package oracle.sysman.eml.mntr.target;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Holds the rows of an availability report table: all rows read, the rows
 * shown, whether they are sorted and whether the query returned more rows
 * than the table may show. The fields are public and read directly.
 */
class AvailData
{
  public boolean _sorted = false;

  public boolean _exceededMaxNumRows = false;

  public GenDataObjectList _actualData = null;

  public GenDataObjectList _displayData = null;
}
