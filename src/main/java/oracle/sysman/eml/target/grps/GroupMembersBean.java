package oracle.sysman.eml.target.grps;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bean corresponding to the results surfaced in the Members tab of a group detail page
 * in the new UI.
 */
public class GroupMembersBean
{
  /**
   * These four keys are package-private and are meant for use with setAttribute and getAttribute;
   * nothing in this class enforces them, so any string key is accepted.
   */
  static final String TARGETS = "TARGETS";
  static final String TARGET_DETAILS = "TARGET_DETAILS";
  static final String COLUMNS = "COLUMNS";
  static final String TARGET_TYPES = "TARGET_TYPES";
  
  /**
   * Untyped map behind the generic attribute accessors; a later put with the same key replaces the
   * earlier value, and a key never set reads back as null.
   */
  private HashMap attributes = new HashMap(9);
  
  private String  searchType    = null;
  private String  searchName    = null;
  /**
   * Starts true, so the first request is treated as a new search until a caller clears the flag.
   */
  private boolean newSearch     = true;
  private ArrayList columnInfo;
  private boolean sortAscending   = true;
  /**
   * A value of -1 means no sort column has been chosen yet; callers must check for it before using
   * it as a list index.
   */
  private int     sortColumnIndex = -1;
  /**
   * A value of -1 means no page has been navigated to yet, so it is not a valid page number.
   */
  private int     navValue        = -1;
  private boolean maxRowsExceeded = false;
  private String  errMsg;
  /**
   * Starts true, so the first time the Members tab is shown its data is loaded; left
   * package-private, unlike the other fields.
   */
  boolean refreshData = true;
  
  /**
   * Set the column data
   * @param data
   */
  public void setColumnInfo(ArrayList data)
  {
      // Keeps the caller's list itself rather than a copy, so later changes to that list show
      // through getColumnInfo.
      columnInfo = data;
  }
  
  /**
   * Get the column Info
   * @return
   */
  public ArrayList getColumnInfo()
  {
      return columnInfo;
  }
  
  
  /**
   * Set the ascending value
   * @param isAsc
   */
  public void setSortAscending(boolean isAsc)
  {
      sortAscending = isAsc;
  }
  
  /**
   * Is sort Asc
   * @return
   */
  public boolean isSortAscending()
  {
    return sortAscending;
  }
  
  /**
   * Set the sort column
   * @param index
   */
  public void setSortColumnIndex(int index)
  {
    sortColumnIndex = index;
  }
  
  /**
   * Get the sort column
   * @return
   */
  public int getSortColumnIndex()
  {
    return sortColumnIndex;
  }
  
  
  /**
   * set nav value (page value)
   * @param val
   */
  public void setNavValue(int val)
  {
    navValue = val;
  }
  
  /**
   * get nav value (page value)
   * @return
   */
  public int getNavValue()
  {
    return navValue;
  }
  
  /**
   * flag set to indicate if there are more rows returned than can be displayed.
   * @param val
   */
  public void setMaxRowsExceeded(boolean val)
  {
    maxRowsExceeded = val;
  }
  
  /**
   * Returns if we exceeded max rows or not
   * @return
   */
  public boolean isMaxRowsExceeded()
  {
    return maxRowsExceeded;
  }
  
  /**
   * Sets an error message on the page
   * @param msg
   */
  public void setErrMsg(String msg)
  {
    errMsg = msg;
  }
  
  /**
   * gets the page error msg
   * @return
   */
  public String getErrMsg()
  {
    return errMsg;
  }
  
  /**
   * Sets the search type
   * @param type
   */
  public void setSearchType(String type)
  {
    this.searchType = type;
  }
  
  /**
   * Return the search type 
   * @return
   */
  public String getSearchType()
  {
    return searchType;
  }
  
  /**
   * Sets the target name to search for
   * @param name
   */
  public void setSearchName(String name)
  {
    this.searchName = name;
  }
  
  /**
   * Return the target name to search for
   * @return
   */
  public String getSearchName()
  {
    return searchName;
  }
  
  /**
   * Return the newSearch flag
   * @return
   */
  public boolean getNewSearch()
  {
    return this.newSearch;
  }
  
  /**
   * Set the newSearch flag
   * @param flag
   */
  public void setNewSearch(boolean flag)
  {
    this.newSearch = flag;
  }
  
  /**
   * This flag indicates whether the Members tab data needs to be refreshed.
   * @return
   */
  public boolean getRefreshData()
  {
    return this.refreshData;
  }
  
  /**
   * Set the refreshData flag
   * @param data
   */
  public void setRefreshData(boolean data)
  {
    this.refreshData = data;
  }
  
  /**
   * Generic set Attribute
   * @param key
   * @param obj
   */
  public void setAttribute(String key, Object obj)
  {
      attributes.put(key, obj);
  }
  
  /**
   * Generic get attribute
   * @param key
   * @return
   */
  public Object getAttribute(String key)
  {
      return attributes.get(key);
  }
  
}
