package oracle.sysman.eml.webapp.eum.data;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class used to retrieve / manage data for the Advanced Analyze LOVs of the
 * custom report
 */
public class EUMAdvAnalyzeLovData
{
  private static final Category   m_log    = Category.getInstance("console.apm.eum");

  /**
   * Rows per displayed block; also the fallback block size when no table data exists.
   */
  public static final int         BLOCK_SIZE = 25;

  // Store the data to show in the table
  private GenDataObjectList       tableData;

  // The column format data
  private GenDataObjectList       columnFormatsData;

  // The current target and type to be used
  private String                  target;
  private String                  type;

  // The boolean to indicate if the EUM is a one of the FormsEUM events
  private boolean                 isFormType;

  // The Info or Error message to be displayed for no data to be displayed
  private String                  noDataMsg;

  // The big/large resultset message.
  private String                  isLargeMsg = "";

  // The search name that is passed around.
  private String                  searchName = "";

  // The list of selected items that are not visible
  private String                  invisibleItems = "";

  /**
   * The current axis in view
   */
  private String                  axis;

  /**
   * The constructor for the class
   * 
   * @param inTarget The target for which the event details are to be retrieved
   * @param inType The type of event for which details are to be retrieved
   * @param inAxis The current axis for dimension.
   * @param pageInfo The servlet page info for the current page
   * @throws Exception in case of any error
   */
  public EUMAdvAnalyzeLovData(String inTarget, String inType, String inAxis,
                              PageInfo pageInfo) throws Exception
  {
    // To check input is valid
    if ((inTarget == null || inTarget.equals("")) || (inType == null || inType.equals("")))
      // we can't proceed!!
      throw new Exception("Invalid Arguments: target = " + inTarget +
           ", type = " + inType);

    // Initialize some defaults
    target = inTarget;
    // Both target and type are checked above to be non-null and non-empty before being stored.
    type = inType;

    // Switch the axis
    axis = inAxis;

    // Check if it is a form type
    isFormType = FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), target, type);

    // Retrieve the table column data from the database
    retrieveTableData(pageInfo, inAxis, null);
  }

  /**
   * Method used to retrieve table data
   * 
   * @param pageInfo Servlet page info
   * @param axis The current axis
   * @param searchStr The string to be used for searching, if it is used from search, then the exact search will not be used.
   * 
   * @throws Exception in case of any error
   */
  public void retrieveTableData(PageInfo pageInfo, String axis, String searchStr) throws Exception
  {
    // Kept outside the try so the finally block can close whatever was opened, even if an earlier
    // step failed.
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleConnection conn = null;

    // The new GenDataObjectList to store the table rows.
    tableData = new GenDataObjectList(true);
    // Set the block size
    tableData.setBlockSize(BLOCK_SIZE);

    // Chosen before the connection is opened, so an unknown axis throws without touching the
    // database. The search form of each query has a third bind parameter.
    String sql = getSqlCall(axis, searchStr != null);

    try
    {
      // Create the statement
      conn = HomeUtil.getConnection(pageInfo);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
  
      // Add the statement paremeters
      stmt.setString(1, target);
      stmt.setString(2, type);
      // A search value turns the query into a fuzzy match: each '*' becomes '%', the value is
      // wrapped in '%', and runs of '%' collapse to one, so "a*b" becomes "%a%b%" and "*x" becomes
      // "%x%". It is also kept as the search name shown back on the page.
      if (searchStr != null)
      {
        // It has been done from the search, so do a fuzzy search query
        searchName = searchStr;
        
        // Handle * 
        searchStr = '%' + searchStr.replace('*', '%') + '%';

        // Remove multiple % chars.
        searchStr = searchStr.replaceAll("%+", "%");

        // Set it to the sql
        stmt.setString(3, searchStr);
      }
  
      // Now execute the statement
      result = stmt.executeQuery();
      while (result.next())
      {
        // Get the item name
        String item = result.getString(1);
  
        // Now create a new DictionaryData, and add it to the tableData
        DictionaryData row = new DictionaryData();
        // And add the item into row
        row.put("item", item);
  
        // Add row into table data
        tableData.addItem(row);
      }
    }
    finally
    {
      // Close the statement
      JDBCUtil.close(conn, stmt, result);
    }

    // Generate the column formats.
    generateTableColFormats();

    // And the column header info
    tableData.setColumnInfo(generateColumnHeaderData(pageInfo, axis));

    if(m_log.isDebugEnabled())
      m_log.debug("The table length is " + tableData.getLength());

    // See if no data, then show corresponding message
    if (tableData.getLength() == 0)
    {
      // For the regions axis an empty list may mean no regions exist at all for this target and
      // type, which gets its own message instead of the generic no-data one.
      if ("regions".equals(axis) && 
          EUMAdvAnalyzeReportsUIData.findRegions(pageInfo, target, type).size() == 0)
      {
        noDataMsg = WebappStr.getMessage(pageInfo, "NO_REGIONS_DEFINED");
      }
      else
        // Report specific message
        noDataMsg = WebappStr.getMessage(pageInfo, "NO_END_USER_DATA");
    }
    else if(tableData.getMax() == 1000)
    {
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
          pageInfo.getServletRequest());
      // The fixed limit 1000 is passed as the message argument.
      isLargeMsg = MessageFormat.format(sdkBundle.getString("ROW_LIMIT_MSG_FIXED"), new String[] {String.valueOf(1000)});
      if(m_log.isDebugEnabled())
        m_log.debug("isLargeMsg = " + isLargeMsg);
    }

    // A fresh query drops all selection state, so no hidden selected items remain to report.
    invisibleItems = "";
  }

  // Method used to generate the table formats..
  private void generateTableColFormats()
  {
    // Initialize Column formats
    columnFormatsData = new GenDataObjectList(false);
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormatsData.addItem(column);

    // Starts sorted on the only column with the flag false, matching what sort() passes for any
    // state other than "descending".
    tableData.setSortState(0, false);
  }

  /**
   * Method that populates the column header data that is passed to the GenDataObjectList
   * 
   * @param pageInfo Servlet page info
   * @param axis The current axis
   * 
   * @return The column info array of {@link ColumnInfo}
   */
  private ColumnInfo[] generateColumnHeaderData(PageInfo pageInfo, String axis)
  {
    int colIdx = 0;
    // The LOV has a single column holding the item name, so the array has exactly one entry.
    ColumnInfo[] columnInfo = new ColumnInfo[1];

    // The name of the column
    columnInfo[colIdx++] = new ColumnInfo(getAxisDisplayName(pageInfo.getServletRequest(), axis,
         isFormType), new NamedStringComparator("itemName"), true);

    // Return the above array
    return columnInfo;
  }

  /**
   * Static method to get the display name of the axis
   * 
   * @param request The current servlet request
   * @param axis The current axis.
   * @return The same as String type
   */
  public static String getAxisDisplayName(HttpServletRequest request, String axis)
  {
    return getAxisDisplayName(request, axis, false);
  }

  /**
   * Static method to get the display name of the axis
   * 
   * @param request The current servlet request
   * @param axis The current axis.
   * @param isForms The report is a Forms Type .
   * @return The same as String type
   */
  public static String getAxisDisplayName(HttpServletRequest request, String axis, boolean isForms)
  {
    // A null axis yields null; an axis not listed below is returned unchanged as its own label.
    if(axis == null)
      return null;

    if(axis.equals("urls"))
    {
      // Forms events label the URL axis with a separate message key.
      if(isForms)
      {
        return WebappStr.getMessage(request, "FORM_URL");
      }
      return WebappStr.getMessage(request, "URL");
    }
    else if(axis.equals("webservers"))
    {
      return WebappStr.getMessage(request, "WEBSERVER");
    }
    else if(axis.equals("regions"))
    {
      return WebappStr.getMessage(request, "REGION");
    }
    else if(axis.equals("domains"))
    {
      return WebappStr.getMessage(request, "DOMAIN");
    }
    else if(axis.equals("visitors"))
    {
      return WebappStr.getMessage(request, "VISITOR");
    }

    return axis;
  }

  /**
   * Return the No Data message for display.
   * 
   * @return The string containing the same.
   */
  public String getNoDataMsg()
  {
    return noDataMsg;
  }

  // Picks the query for the axis, with or without the search parameter
  private String getSqlCall(String axis, boolean isSearch) throws Exception
  {
    if(isSearch)
    {
      if("urls".equals(axis))
        return EndUserSql.RETRIEVE_ALL_URLS_SEARCH_SQL;
      else if("visitors".equals(axis))
        return EndUserSql.RETRIEVE_ALL_VISITORS_SEARCH_SQL;
      else if("domains".equals(axis))
        return EndUserSql.RETRIEVE_ALL_DOMAINS_SEARCH_SQL;
      else if("webservers".equals(axis))
        return EndUserSql.RETRIEVE_ALL_WEBSERVERS_SEARCH_SQL;
      else if("regions".equals(axis))
        return EndUserSql.RETRIEVE_ALL_REGIONS_SEARCH_SQL;
    }
    else
    {
      if("urls".equals(axis))
        return EndUserSql.RETRIEVE_ALL_URLS_SQL;
      else if("visitors".equals(axis))
        return EndUserSql.RETRIEVE_ALL_VISITORS_SQL;
      else if("domains".equals(axis))
        return EndUserSql.RETRIEVE_ALL_DOMAINS_SQL;
      else if("webservers".equals(axis))
        return EndUserSql.RETRIEVE_ALL_WEBSERVERS_SQL;
      else if("regions".equals(axis))
        return EndUserSql.RETRIEVE_ALL_REGIONS_SQL;
    }

    // Reached for null or any axis outside the five known ones, in both the search and plain
    // branches.
    throw new Exception("Invalid Axis!");
  }

  /**
   * Method to sort the table data based on the value of the current sort state
   * 
   * @param currSortState The current sort state value
   */
  public void sort(String currSortState)
  {
    // The flag passed on is true exactly when the current state is "descending", so each call
    // flips the column to the opposite order; a null or unknown state sorts with false.
    boolean ascending = "descending".equals(currSortState);

    // Sort based on the above value
    tableData.sort(0, ascending);

    findInvisibleItems();
  }

  /**
   * Method to go to a particular position in the table
   * 
   * @param valueStr The value to be used
   */
  public void gotoEvent(String valueStr)
  {
    int start;
    try
    {
      start = Integer.parseInt(valueStr);
    }
    catch(NumberFormatException e)
    {
      start = 1;
    }

    // The position from the page is one-based and the table start is zero-based, so "26" opens the
    // second block of 25 at index 25. Text that is not a number becomes 1, giving a start of 0.
    tableData.setStart(start - 1);
    tableData.setBlockSize(BLOCK_SIZE);
    tableData.setPieceMeal(true);
    findInvisibleItems();
  }

  // Collects the selected items lying outside the currently shown block
  private void findInvisibleItems()
  {
    int viewableStart = tableData.getStart();
    // With a start of 25 and a length of 5 the visible rows are 25 to 29; any row outside that
    // range counts as hidden.
    int viewableEnd = viewableStart + tableData.getLength() - 1;

    invisibleItems = "";

    // Walks every row, not just the shown block, and lists only those marked selected outside the
    // visible range; each name is prefixed with ", ", so a non-empty result always starts with
    // that separator.
    for(int i = 0; i < tableData.getMax(); i++)
    {
      if(i < viewableStart || i > viewableEnd)
      {
        DictionaryData data = (DictionaryData) tableData.getActualItem(i);
        Boolean selected = (Boolean) data.selectValue(null, "selected");
        if(selected != null && selected)
          invisibleItems += ", " + data.selectValue(null, "item");

        if(selected != null && selected)
          m_log.debug(data.selectValue(null, "item"));
      }
    }
  }

  /**
   * Function that helps in marking an item is selected.
   * 
   * @param selectedIndicesArr The indices of the selected items.
   */
  public void setSelectedItemsList(int selectedIndicesArr[])
  {
    //FOR INITIAL CALL FROM THE LOV. WITHOUT AN ACTION.
    if(selectedIndicesArr == null || selectedIndicesArr.length == 0)
      return;

    //If table data is null we cannot do this.
    if(tableData == null)
      return;

    // Set all the values to false at first.
    for(int i = 0; i < tableData.getLength(); i++)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Seeting the index " + i);

      DictionaryData data = (DictionaryData) tableData.getItem(i);
      data.put("selected", Boolean.FALSE);
    }

    // Get the current position in the table.
    int startIdx = getTableDataCurPos();

    if(m_log.isDebugEnabled())
      m_log.debug("Start Index = " + startIdx);

    //Set the ones with index supplied to true.
    for(int i = 0; i < selectedIndicesArr.length; i++)
    {
      // The selected item index
      int selectedItem = selectedIndicesArr[i];

      // Skip indices that lie beyond the table size
      if(startIdx + selectedItem <= tableData.getMax())
      {
        // Get the item at the index specified, and set the selected
        // value to true.
        DictionaryData data = (DictionaryData) tableData.getItem(selectedItem);
        data.put("selected", Boolean.TRUE);

        if(m_log.isDebugEnabled())
        {
          m_log.debug("Selected index = " + selectedItem + ", Selected Atual index " +
               selectedItem + startIdx);
        }
      }
    }
  }

  public DataObjectList getTableColFormats()
  {
    return columnFormatsData;
  }

  public DataObjectList getTableColHeaders()
  {
    if(tableData != null)
      return tableData.getColumnData();
    else
      return null;
  }

  public GenDataObjectList getTableData()
  {
    return tableData;
  }

  /**
   * @return The number of items in the table data if existing, or 0.
   */
  public int getTableDataSize()
  {
    // Counts every row in the table, not just the visible block; 0 when no data was loaded.
    if(tableData != null)
      return tableData.getMax();
    else
      return 0;
  }

  /**
   * @return The position of the current table data display
   */
  public int getTableDataCurPos()
  {
    // Reports the zero-based table start as a one-based position, the inverse of gotoEvent, so a
    // start of 25 is shown as 26.
    if(tableData != null)
      return tableData.getStart() + 1;
    else
      return 0;
  }

  /**
   * @return The block size of the table data
   */
  public int getTableDataBlockSize()
  {
    if(tableData != null)
      return tableData.getBlockSize();
    else
      return BLOCK_SIZE;
  }

  /**
   * Returns the current axis name
   * 
   * @return The same as String type
   */
  public String getAxis()
  {
    return axis;
  }

  /**
   * Function to get the string constant indicating if big or not.
   * 
   * @return The string constant
   */
  public String getIsLargeResultSet()
  {
    // Returns one of two fixed strings, "large" or "notLarge", rather than a boolean.
    if(tableData != null && tableData.getMax() >= 1000)
      return "large";
    else
      return "notLarge";
  }

  /**
   * Function to get the big result set message.
   * 
   * @return The return message as string.
   */
  public String getLargeResultSetMsg()
  {
    return isLargeMsg;
  }

  /**
   * @return The search name string.
   */
  public String getSearchName()
  {
    return searchName;
  }

  public String getInvisibleItems()
  {
    m_log.debug("The invisible items are " + invisibleItems);
    return invisibleItems;
  }
}
