/*
 * Builds the list of targets a user can pick from when copying to or from a target, and serves its
 * paging and selection state to the page. The constructor reads target, type and copy mode from
 * the request. getAvailableTargets must run before any method that reads the table. It either
 * reuses a table kept in the session cache under getCacheName, re-sorting it, or runs the given
 * callable query and filters the rows in createAvailableTargetsTable, which then caches the
 * result. The paging getters and getSelection all read the list stored under "tableDataKey", so
 * they fail if no table was built.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  Title:          Enterprise Manager Monitoring
 *  Description:    Creates and returns 'searchable' and 'sortable' lists
 *                  which contain the available list of targets.
 */
//----------------------------------------------------------------------------------------------------
public class TargetSelectionData implements Constants
{
  /*---------------------- DECLARE SOME VARIABLES    ---------------------------- */
  private static final Category m_log = Category.getInstance(TargetSelectionData.class);

  /**
   * Request-scoped state taken from the PageInfo in the constructor; each instance serves one
   * request.
   */
  private HttpServletRequest    m_request = null;
  private ServletContext        m_context = null;
  private HttpServletResponse   m_response = null;
  private HttpSession           m_session = null;
  private Map                   m_properties = null;
  private Map                   m_map = null;
  private ResourceBundle        m_mntrBundle = null;
  private ResourceBundle        m_commonBundle = null;
  private String                m_targetName = null;
  private String                m_targetType = null;
  private String                m_copyMode = null;
  private String                m_copyOption = null;

  /**
   * Stays null until setSearchString is called; getAvailableTargets filters on its own
   * searchString argument instead.
   */
  private String                m_searchString = null;
  private String                m_nodeValue = null;
  /**
   * Set to a localized message when reading from the repository fails; nothing in this class
   * clears it.
   */
  private String                m_errorMessage = null;

  /**
   * Holds the table list under the key "tableDataKey"; null until getAvailableTargets succeeds.
   */
  private DataObject            m_availableTargetsTableData = null;
  private GenDataObjectList    m_columnFormatsData = null;

  /**
   * Sort column index and sort state read from the cache entry's "value" and "state" keys, if
   * present.
   */
  private String                m_sortValue = null;
  private String                m_sortState = null;

  //---------- TargetSelectionData -----------------------------------------------------------------
  public TargetSelectionData(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_response = pageInfo.getServletResponse();
    m_session = m_request.getSession();
    m_properties = pageInfo.getProperties();

    m_map = ContextUtil.getContext(m_properties);

    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);

    m_targetName = m_request.getParameter("target");
    m_targetType = m_request.getParameter("type");
    m_copyMode = m_request.getParameter("copyMode");

    // The request must carry copyMode, because equals is called on it directly here and again
    // while the table is built. The copy option is read only in copyFrom mode; otherwise it stays
    // null and getCopyOption returns "".
    if (m_copyMode.equals("copyFrom"))
    {
      m_copyOption = m_request.getParameter("selectCopyOption");
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("SELECT TARGETS PAGE - target name = " + m_targetName);
      m_log.debug("SELECT TARGETS PAGE - target type = " + m_targetType);
      m_log.debug("SELECT TARGETS PAGE - m_copyMode = " + m_copyMode);
      m_log.debug("SELECT TARGETS PAGE - m_copyOption = " + m_copyOption);
    }
  }//TargetSelectionData

  //---------- getTargetName -----------------------------------------------------------------------
  public String getTargetName()
  {
    // The getters below return "" instead of null so callers can render or compare the value
    // directly.
    if (m_targetName == null)
      return "";
    else
      return m_targetName;
  }

  //---------- getTargetType -----------------------------------------------------------------------
  public String getTargetType()
  {
    if (m_targetType == null)
      return "";
    else
      return m_targetType;
  }

  //---------- getCopyMode -------------------------------------------------------------------------
  public String getCopyMode()
  {
    if (m_copyMode == null)
      return "";
    else
      return m_copyMode;
  }

  //---------- getCopyOption -----------------------------------------------------------------------
  public String getCopyOption()
  {
    if (m_copyOption == null)
      return "";
    else
      return m_copyOption;
  }

  //---------- getSearchString ---------------------------------------------------------------------
  public String getSearchString()
  {
    if (m_searchString == null)
      return "";
    else
      return m_searchString;
  }

  //---------- setSearchString ---------------------------------------------------------------------
  public void setSearchString(String searchString)
  {
    m_searchString = searchString;
  }

  //---------- getCacheName ------------------------------------------------------------------------
  public static String getCacheName(String targetName, String targetType)
  {
    // Keys the session cache by target and type, so target "grp1" of type "host" gives
    // "monitoring/targetSelection|grp1|host". A null name or type becomes the text "null" through
    // string concatenation.
    String cacheName = "monitoring/targetSelection|" + targetName + "|" + targetType;

    return cacheName;
  }//getCacheName

  //---------------------- getColumnFormats --------------------------------------------------------
  public DataObjectList getColumnFormats()
  {
    // Built lazily once per instance: a single text-format entry, matching the single Name column
    // set up in populateColumnHeaderData.
    if (m_columnFormatsData == null)
    {
      m_columnFormatsData = new GenDataObjectList(false);
      DictionaryData textFormatData = new DictionaryData();
      textFormatData.put("columnDataFormat", "textFormat");
      m_columnFormatsData.addItem(textFormatData);
    }

    return m_columnFormatsData;
  }

  //---------------------- populateColumnHeaderData -------------------------------
  private void populateColumnHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
      return;

    // The table has exactly one column, headed by the localized "NAME" label and sorted by
    // comparing the rows' "targetName" values.
    ColumnInfo[] colInfo = new ColumnInfo[1];
    colInfo[0] = new ColumnInfo(m_commonBundle.getString("NAME"), new NamedStringComparator("targetName"), true);
    tableData.setColumnInfo(colInfo);
  }//populateColumnHeaderData

  //---------------------- getColumnHeaderData -----------------------------------------------------
  public DataObjectList getColumnHeaderData()
  {
    // Returns null until getAvailableTargets has built or loaded the table.
    if (m_availableTargetsTableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
      DataObjectList columnList = tableData.getColumnData();
      return columnList;
    }

    return null;
  }//getColumnHeaderData

  //---------------------- getTableData ------------------------------------------------------------
  public DataObject getTableData()
  {
    return m_availableTargetsTableData;
  }

  //--------------------- getMinValue --------------------------------------------------------------
  public long getMinValue()
  {
    // Positions are one-based for the page: the first row is always 1.
    return 1;
  }

  //--------------------- getMaxValue --------------------------------------------------------------
  public long getMaxValue()
  {
    // Requires a built table; the maximum is the total number of rows in the list.
    GenDataObjectList tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
    return tableData.getMax();
  }

  //--------------------- getValue -----------------------------------------------------------------
  public long getValue()
  {
    GenDataObjectList tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
    if (m_log.isDebugEnabled())
      m_log.debug("in getValue(), list.getStart() + 1 = " + (tableData.getStart() + 1));
    // Converts the list's zero-based start to one-based, so a start of 20 reports 21.
    return tableData.getStart() + 1;
  }

  //--------------------- getSelection -------------------------------------------------------------
  /* Returns the selection state of each item in the currently displayed block of the list.
     Each element of the returned arraylist is a map holding a Boolean under "selected" */
  public ArrayList getSelection()
  {
    ArrayList selectionList = new ArrayList();
    GenDataObjectList tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");

    // Walks the currently shown block starting at the list's start and stops at the end of the
    // list. With start 20, block size 10 and 25 rows, it reads items 20 to 24 and returns five
    // maps.
    for (int i = 0; i < tableData.getBlockSize(); i++)
    {
      HashMap emptyMap = new HashMap();
      int itemIndex = i + tableData.getStart();

      if (itemIndex == tableData.getMax())
      {
        break;
      }
      else
      {
        DictionaryData item = (DictionaryData) tableData.getActualItem(itemIndex);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("getting item at position " + itemIndex);
          m_log.debug("item name = " + (String) item.selectValue(null, "targetName"));
          m_log.debug("item selection = " + (String) item.selectValue(null, "selected"));
        }
        // A Boolean built from a String is true only for "true" ignoring case; a missing value
        // gives false.
        String selectionValue = (String) item.selectValue(null, "selected");
        if (m_log.isDebugEnabled())
          m_log.debug("Adding to the map " + new Boolean(selectionValue));
        emptyMap.put("selected",new Boolean(selectionValue));
        selectionList.add(emptyMap);
      }
    }

    if (m_log.isDebugEnabled())
    {
      for (int i = 0; i < selectionList.size(); i++)
      {
        m_log.debug("selections[" + i + "] = " + selectionList.get(i));
      }
    }
    return selectionList;
  }

  //--------------------- getAvailableTargets ------------------------------------------------------
  public void getAvailableTargets(String searchQuery, String searchString,
                                  GenDataObjectList alreadySelectedTargets,
                                  String copyFromTargetName)
  {
    m_log.debug("TargetSelectionData.getAvailableTargets: IN");

    GenDataObjectList cacheTable = null;
    HashMap           cacheMap = null;
    int               sortIndex = -1;

    // Get the sort value from the cache.
    String             cacheName = getCacheName(m_targetName, m_targetType);
    CacheManager	   cmObj = (CacheManager) ServiceUtil.getService( m_context , "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cached entry is the map stored by createAvailableTargetsTable, with the table under
    // "row" and, if present, sort settings under "value" and "state".
    cacheMap = (HashMap) cmObj.getCachedObject( m_session, cacheName  );

    if (cacheMap != null)
    {
      cacheTable = (GenDataObjectList) cacheMap.get("row");
      m_sortValue = (String)cacheMap.get("value");
      m_sortState = (String)cacheMap.get("state");
    }
    else
    {
      cacheMap = new HashMap();
    }

    // No need to query repository because required info is stored in cacheTable
    if (cacheTable != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Calling createAvailableTargetsTable with cached data");
      // Only logs each cached row's selection; the rows are not changed.
      for (int i = 0; i < cacheTable.getMax(); i++)
      {
        DictionaryData item = (DictionaryData) cacheTable.getActualItem(i);
        String selected = (String) item.selectValue(null, "selected");
        String name = (String) item.selectValue(null, "targetName");
        if (m_log.isDebugEnabled())
          m_log.debug("selection for " + name + " = " + selected);
      }

      if (m_sortValue != null)
      {
        try
        {
          // If the cached value is not a number, sortIndex stays -1 and is still passed to sort.
          sortIndex = Integer.parseInt(m_sortValue);
        }
        catch (NumberFormatException ignore) {}

        if (m_sortState != null && !m_sortState.trim().equals(""))
        {
          boolean sortState = false;
          // The list receives the inverse of this flag: "ascending" passes false, and any other
          // non-blank state passes true.
          if (m_sortState.equals("ascending"))
            sortState = true;

          cacheTable.sort(sortIndex, !sortState);
        }
        else
          cacheTable.sort(sortIndex);
      }
      else
        cacheTable.sort(0);

      // The cached list object itself is wrapped, so sorting or selection changes made through it
      // also reach the cached entry.
      m_availableTargetsTableData = new DictionaryData("tableDataKey", cacheTable);
    }
    else
    {
      if (m_log.isDebugEnabled())
          m_log.debug("Calling createAvailableTargetsTable with DB connection");

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService svc = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
      ResultSet set=null ;
      Exception e=null;
      String err="";
      try{
      conn = (OracleConnection) svc.getConnection(m_request);
      // The query must declare a cursor output at position 1 and the target type at position 2; in
      // copyTo mode it must also accept a third string parameter, which is set to
      // "OPERATOR_TARGET".
      stmt =(OracleCallableStatement) conn.prepareCall(searchQuery);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Query: " + searchQuery);
        m_log.debug("Search string: " + searchString);
      }

      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, m_targetType);
      if (m_copyMode.equals("copyTo"))
        stmt.setString(3, "OPERATOR_TARGET");
      stmt.execute();
    //result cursor contains the candidate targets; the search string is applied while building the table.
      set = (java.sql.ResultSet)stmt.getCursor(1);
      // Passes the searchString argument, not m_searchString, for filtering by name.
      createAvailableTargetsTable(set, alreadySelectedTargets, copyFromTargetName, searchString);
      }
      catch (Exception e1){
    	  m_log.error(e1.getMessage(), e1);
          // On any failure the table is not built, so m_availableTargetsTableData keeps its
          // earlier value and the page can show m_errorMessage.
          m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
    	   
      }
      finally {
    	  // Closes the result set first, then the statement and connection, whether the query
    	  // succeeded or failed.
    	  JDBCUtil.close(set);
    	  JDBCUtil.close(conn,stmt);
    	  
      }
      
      }
    m_log.debug("TargetSelectionData.getAvailableTargets: OUT");
  }//getAvailableTargets

  //--------------------- createAvailableTargetsTable ----------------------------------------------
  private void createAvailableTargetsTable(ResultSet set, GenDataObjectList alreadySelectedTargets,
                                           String copyFromTargetName, String searchString)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("TargetSelectionData.createAvailableTargetsTable: IN");
      m_log.debug("copyFromTargetName: " + copyFromTargetName);
    }

    GenDataObjectList tableData = new GenDataObjectList();

    HashMap           cacheMap = null;
    String            cacheName = "";

    String            targetName = "", selectedTargetName = "";
    DictionaryData    row = null;
    // Stays -1 when no selected-targets list is given; otherwise it is that list's row count,
    // which may be 0.
    int               targetSize = -1;

    //---------------------------
    // populate the header data
    //---------------------------
    populateColumnHeaderData(tableData);

    //-------------------------
    // populate the body data
    //-------------------------
    if (alreadySelectedTargets != null)
    {
      targetSize = alreadySelectedTargets.getMax();
    }

    try
    {
      while (set != null && set.next())
      {
        row = new DictionaryData();
        targetName = set.getString(set.findColumn("target_name"));
        int txtExists = 0;
        // A null or blank search string leaves txtExists at 0, so every row passes. Otherwise the
        // match is a case-sensitive substring test: with "db", "proddb1" gives 4 and is kept,
        // while "web1" gives -1 and is skipped.
        if (searchString != null && searchString.trim().length() > 0)
        {
          txtExists = targetName.indexOf(searchString);
        } // else set it to 0

        if (m_log.isDebugEnabled())
        {
          m_log.debug("targetName: " + targetName);
          m_log.debug("searchString passed to createTable: " + searchString);
          m_log.debug("index: " + txtExists);
        }

        if (txtExists >= 0)
        {
          // In copyTo mode with targets already chosen, a row is dropped if it matches any chosen
          // target's name or the copy-from target name.
          if ( targetSize > 0 && m_copyMode.equals("copyTo"))
          {
            if (m_log.isDebugEnabled())
              m_log.debug("THERE ARE SELECTED TARGETS!");

            /* If this is copyTo which is when targets are being grouped,
               add only those resultset targets that are not already
               selected. */
            boolean isFound = true;
            // Linear scan over every selected target for each result row, so the work grows with
            // rows times selections.
            for (int i = 0; i < targetSize; i++)
            {
              DictionaryData selectedTargetsRow = (DictionaryData) alreadySelectedTargets.getActualItem(i);
              selectedTargetName = (String) selectedTargetsRow.selectValue(null, "targetName");
              if (m_log.isDebugEnabled())
                m_log.debug("selected target not to display: " + selectedTargetName);

              if (targetName.equals(selectedTargetName) || targetName.equals(copyFromTargetName))
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Do not add " + targetName);
                isFound = false;
                break;
              }
            }  // end for loop

            if (isFound)
            {
            //add data to the map
              putData(row, "targetName", targetName);
              putData(row, "selected", "false");
              tableData.addItem(row);
            }
          }
          else if ( ((targetSize == 0 || targetSize == -1) && m_copyMode.equals("copyTo"))
                     || m_copyMode.equals("copyFrom") )
          {
            if (m_log.isDebugEnabled())
              m_log.debug("THERE ARE NO SELECTED TARGETS!");

            if (!targetName.equals(copyFromTargetName))
            {
              m_log.debug("Adding :" + targetName );
              //add data to the map
              putData(row, "targetName", targetName);
              // New rows always start unselected; selection is later read back from this
              // "selected" string by getSelection.
              putData(row, "selected", "false");
              tableData.addItem(row);
            }
          }
        }
      }
    }
    catch (SQLException se)
    {
      // A read error ends the loop; the table is not built or cached and an error message is kept.
      m_log.error(se.getMessage(),se);
      m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
      return;
    }

    //--------------------------------------------------
    // Create the list object, sort the table and add it.
    //--------------------------------------------------
    tableData.setBlockSize(10);
    // Shows ten rows per page and sorts on the name column before storing the table, so a new
    // table opens sorted by name.
    tableData.sort(0, true);
    m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("tableData.getMax() = " + tableData.getMax());
      m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
      m_log.debug("tableData.getStart() = " + tableData.getStart());
    }

    // cache the table for later requests
    cacheName = getCacheName(m_targetName, m_targetType);
    // Only "row" is written, so the next read of this entry finds no sort settings unless
    // something else adds them, and then sorts on column 0.
    cacheMap = new HashMap();
    cacheMap.put("row", tableData);
    CacheManager	   cmObj = (CacheManager) ServiceUtil.getService( m_context , "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Caches the same list instance that the page uses, passing Long.MAX_VALUE as the last
    // argument; later requests for this target and type reuse it instead of querying again.
    cmObj.setCachedObject( m_session, cacheName , cacheMap , Long.MAX_VALUE);

    m_log.debug("TargetSelectionData.createAvailableTargetsTable: OUT");
  }//createAvailableTargetsTable

  //--------------------- putData ------------------------------------------------------------------
  void putData(DictionaryData row, String columnName, Object data)
  {
    // A null row or column name is silently ignored.
    if (row == null || columnName == null)
      return;

    // A null value is stored as "", so later String casts and lookups on the row never see null;
    // the debug log still shows the original value.
    if (data == null)
      row.put(columnName, "");
    else
      row.put(columnName, data);

    if (m_log.isDebugEnabled())
      m_log.debug(columnName + " = " + data);
  }//putData

}
