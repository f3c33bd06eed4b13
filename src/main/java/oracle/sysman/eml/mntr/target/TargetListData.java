package oracle.sysman.eml.mntr.target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 *  Title:          Enterprise Manager Monitoring
 *  Description:    The TargetListData class holds the data that
 *                  populates a target list table.
 */
public class TargetListData
{
  /**
   * Set by whatever fills the list; nothing in this class reads it.
   */
  public boolean _sorted = false;
  public int _type;
  public GenDataObjectList _data;
  public Vector _columnNames;
  public boolean _showTypeColumn = false;
  public boolean _showPolicyViolationsColumn = false;
  public HashMap _columnNamesMapping;
  public Vector _columnFormats;
  public Vector _columnUINodes;
  public Map _genColMap;
  public List _colHeadersList;
  public Map _propMap;
  public GenDataObjectList _actualData;
  public Vector _actualColumnNames;
  public HashMap _actualColumnNamesMapping;
  public HashMap _actualMetricShortNameMapping;
  public HashMap _actualMetricMapping;
  // RAC begin
  public HashMap _actualRacAvailSummary;
  // RAC end  
  public boolean _exceededMaxNumRows = false; // set if the table exceeded MAX number of rows

  public HashMap _targetTypeLabels;

  public static final int TLT_ALL_TARGETS = 1;
  public static final int TLT_DB_HOSTS = 2;
  public static final int TLT_WEBSITES = 3;
  public static final int TLT_DBHOST_GROUP = 4;
  public static final int TLT_GROUPS = 5;

  /**
   * Sets start index of the _actualData list object, or of _data if there is no _actualData
   *
   * @param start Value of starting index
   */
  public void setListStart(int start)
  {
    // With neither list present the setting is dropped; the getters below report defaults for this
    // case.
    if (_actualData == null && _data == null)
      return;
    // _actualData takes precedence whenever it exists; _data is used only when _actualData is
    // null.
    if (_actualData == null && _data != null)
      _data.setStart(start);
    else
      _actualData.setStart(start);
  }

  /**
   * Sets flag that indicates that whole list object should be shown
   *
   * @param flag is _actualData should be fully visible
   */
  public void setListShowAll(boolean flag)
  {
    if (_actualData == null && _data == null)
      return;
    if (_actualData == null && _data != null)
      _data.setShowAll(flag);
    else
      _actualData.setShowAll(flag);
  }

  /**
   * Gets true if _actualData should be fully visible
   *
   * @return see description
   */
  public boolean getListShowAll()
  {
    if (_actualData == null && _data == null)
      return false;
    if (_actualData == null && _data != null)
      return _data.getShowAll();
    else
      return _actualData.getShowAll();
  }

  /**
   * Returns start index of displaiable items
   *
   * @return value of starting index
   */
  public int getListStart()
  {
    // 0 is the start index reported when no list has been built.
    if (_actualData == null && _data == null)
      return 0;
    if (_actualData == null && _data != null)
      return _data.getStart();
    else
      return _actualData.getStart();
  }

  /**
   * Returns the item count of the active list, preferring _actualData over _data, or -1 when
   * neither list exists, so callers can tell "no list" apart from an empty list.
   */
  public int getListMax()
  {
    if (_actualData == null && _data == null)
      return -1;
    if (_actualData == null && _data != null)
      return _data.getMax();
    else
      return _actualData.getMax();
  }

}
