package oracle.sysman.eml.ecm.ui;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

public final class EcmUIUtil
{
  public static DataObject getUIDataObject(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    page.getName();

    // UI Table's contents are retrieved from the session storage of the current page
    DataObject data =
      (DataObject) CommonUtility.getSessionData(bajaContext,
                                                "dataHandlerResult" + page.getName());

    return data;
  }

  // The session key is built from the given name instead of the current page
  public static DataObject getUIDataObjectWithGeneratedKey(RenderingContext context, String namespaceURI,
                                                           String name)
  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // UI Table's contents are retrieved from the session storage
    DataObject data =
      (DataObject) CommonUtility.getSessionData(bajaContext,
                                                "dataHandlerResult" + name);

    return data;
  }

  // Fill all the header columns (with name and id) of the named UI table
  public static DataObject getUITableColumnHeadersData(RenderingContext context, String namespaceURI,
                                                       String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest servletRequest = bajaContext.getServletRequest();
    ColumnInfo colInfo;
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(bajaContext,
                                                    "dataHandlerResult" + page.getName());
    // The named entry must be a SimpleDataObjectList; missing session data or a missing entry
    // throws NullPointerException.
    SimpleDataObjectList uiTableName = (SimpleDataObjectList) data.selectValue(null, name);
    servletRequest.getParameter("event");

    colInfo = uiTableName.getColumnInfo();
    // The column headers are stored in the session dictionary itself, so later readers of this
    // entry see them too.
    data.put("uiTableColumnHeaders", colInfo.getColumnDetails(servletRequest));
    return data;
  }

  private static String getSourceTableName(BajaContext context, Page page, PageEvent event)
  {
    String sourceTableName = EcmUtil.getEventParameterString(event, "source");

    // An empty or missing "source" parameter falls back to the table name stored under
    // PAGE_TABLE_NAME in the page's session data; null is returned if that data is absent.
    if (sourceTableName == null || sourceTableName.length() == 0)
    {
      // If our event didn't have a special source element name, then
      // get it out of session storage instead.
      DictionaryData data =
        (DictionaryData) CommonUtility.getSessionData(context,
                                                      "dataHandlerResult" + page.getName());
      SimpleDataObjectList uiTableData = null;
      if (data != null)
      {
        return (String) data.selectValue(null, EcmUIConstants.PAGE_TABLE_NAME);
      }
    }

    return sourceTableName;
  }

  public static Object getDataItemFromSession(BajaContext context, String pageName,
                                                 String item)
    {
      DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context,
                                    "dataHandlerResult"+pageName);
      // Throws NullPointerException when no data is stored for the page.
      Object dataItem = data.selectValue(null, item);
      return(dataItem);
    }

  public static SimpleDataObjectList  getTableDataFromSession(BajaContext context, Page page,
                                                              PageEvent event)
  {
    String sourceTableName = getSourceTableName(context, page, event);
    return(getTableDataFromSession(sourceTableName,context,page,event));

  }
  

  public static SimpleDataObjectList  getTableDataFromSession(String sourceTableName, BajaContext context,
                                                               Page page, PageEvent event)
  {
    DictionaryData data =
    (DictionaryData) CommonUtility.getSessionData(context,
                                                  "dataHandlerResult" + page.getName());
    SimpleDataObjectList uiTableData = null;
    // Returns null when there is no session data for the page or no table name, so callers must
    // handle a missing table.
    if (data != null && sourceTableName != null)
    {
      uiTableData = (SimpleDataObjectList) data.selectValue(null, sourceTableName);
    }
    
    return(uiTableData);
  }

  public static void removeSelectedTableItemFromSession(BajaContext context, Page page,
                                                        PageEvent event, String tableName) throws Exception
  {
    String deleteByRowValue = event.getParameter("deleteByRowValue");
    String selectedElement = null;
    int relativeIndexOfSelectedElementAsInt;

    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context,
                                                    "dataHandlerResult" + page.getName());
    SimpleDataObjectList uiTableData = (SimpleDataObjectList) data.selectValue(null, tableName);

    // With deleteByRowValue set to "true" the row is matched by its "name" value instead of its
    // position, and every row with that name is removed.
    if (deleteByRowValue != null && deleteByRowValue.equals("true"))
    {
      selectedElement =
          EcmUtil.getEventParameterString(event, tableName + ":selected") + "";
      List compareList = uiTableData.getList();
      int tSize = compareList.size();
      for (int count = 0; count < tSize; count++)
      {
        DataObject dObj = null;
        // Rows are removed while iterating, so the list can shrink below the size taken before the
        // loop; once the counter passes the end the method stops.
        if (compareList.size() <= count)
          return;
        dObj = (DataObject) compareList.get(count);
        String dObj_name = (String) dObj.selectValue(null, "name");
        // After a removal the following row shifts into the current position, so the counter is
        // stepped back to check it in this pass.
        if (dObj_name.equals(selectedElement))
        {             
          int index = uiTableData.indexOf(dObj);
          uiTableData.removeItem(index);           
          count--;
        }
      }
      
    }
    else
    {
      // A missing selection parameter counts as 0, so the first row of the current block is
      // removed.
      selectedElement =
          EcmUtil.getEventParameterAsIntWithZeroAsDefault(event, tableName + ":selected") + "";
      Integer start = (Integer) uiTableData.selectValue(null, "start");
      // Removal by index happens only for single-select tables; on a multiple-select table this
      // branch removes nothing.
      if (uiTableData.isSingleSelectEnabled())
      {
        // The selected value is relative to the visible block, which starts at the one-based
        // "start"; for example selected 2 with start 11 removes item 12.
        relativeIndexOfSelectedElementAsInt = Integer.parseInt(selectedElement) + (start.intValue() - 1);
        uiTableData.removeItem(relativeIndexOfSelectedElementAsInt);
      }      
    }
  }

  
  public static Object getSelectedTableItemFromSession(BajaContext context, Page page,
                                                           PageEvent event, 
                                                           String tableName, String columnName)
                                                    throws Exception
    {
      String relativeIndexOfSelectedElement = EcmUtil.
                                 getEventParameterAsIntWithZeroAsDefault(event,tableName + 
                          ":selected") + "";
      return(getSelectedTableItemFromSession(context,page,tableName,columnName,
                                             relativeIndexOfSelectedElement));
  }

  public static Object getSelectedTableItemFromSession(BajaContext context,String pageName, 
                                                       String tableName, String columnName, 
                                                       String relativeIndexOfSelectedElement)
    {
      DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context,
                                                   "dataHandlerResult"+pageName);
      SimpleDataObjectList uiTableData = (SimpleDataObjectList) data.selectValue(null, tableName);
      // The index is absolute in the table list, with no block start added; a non-numeric index
      // throws NumberFormatException.
      int relativeIndexOfSelectedElementAsInt = Integer.parseInt(relativeIndexOfSelectedElement);
      // a table without that row (a host with no products) has nothing selected
      if (relativeIndexOfSelectedElementAsInt >= uiTableData.getLength())
        return null;
      KeyedDisplayItem selectedItem = (KeyedDisplayItem) uiTableData.getItem(relativeIndexOfSelectedElementAsInt);
      return (selectedItem.selectValue(null, columnName));
    }

  public static Object getSelectedTableItemFromSession(BajaContext context,Page page,
                                                       String tableName, String columnName,
                                                       String relativeIndexOfSelectedElement)
    {
      return(getSelectedTableItemFromSession(context,page.getName(),tableName,
                                               columnName,relativeIndexOfSelectedElement));
    }
  
  public static EventResult handleUITableSortingEvent(BajaContext context, Page page, PageEvent event)
  {
    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);

    if (uiTableData != null)
    {
      String columnIndex = event.getParameter("value");
      boolean isAscending = false;

      String sortState = event.getParameter("state");
      // The new direction is the opposite of the current state: a table shown ascending is sorted
      // descending, and any other state sorts ascending. A missing "state" parameter throws
      // NullPointerException.
      isAscending = !sortState.equals("ascending");
      uiTableData.sort(context, columnIndex, isAscending);
    }
    else
    {
      // With no table data in the session the page is rebuilt by redirecting to itself with a
      // doLoad event, which reloads the data.
      page = regeneratePageWithPropertiesAndDoLoadEvent(context, page);
    }
    OnlineHelp.setHelpTopic(context, page);
    return new EventResult(page);
  }

  

  
  /**
   * Builds a redirect page for the given page name, page properties and event.
   */
  public static Page constructPage(BajaContext context, String pageName, Dictionary pageProperties,
                                   String eventName)
  {
    String url =
      EcmUIUtil.constructURLWithPagePropertiesAndEvent(context, pageName, pageProperties, eventName);
    // The page returned makes the client issue an HTTP redirect to the built URL.
    return RedirectUtils.getRedirectPage(url); // This will generate a HTTP REDIRECT.
  }
  
  /**
   * This api builds the process URL with page properties and event.
   */
  public static String constructURLWithPagePropertiesAndEvent(BajaContext context, String pageName,
                                                      Dictionary pageProperties, String eventName)
  {
    return(EcmUIUtil.constructURLWithPageProperties(context,pageName,pageProperties, eventName));
  }
  
  /**
   * This api builds the process URL with page properties and, if given, the event.
   */
  public static String constructURLWithPageProperties(BajaContext context, String pageName,
                                                      Dictionary pageProperties, String eventName)
  {
    HashMap pageProps = null;
    HashMap eventParams = null;
    String key;
    int numOfElements = 0 ;
  
    // A null dictionary leaves the page properties null; an empty one gives an empty map. Values
    // must be strings or a ClassCastException is thrown.
    if(pageProperties != null)
    {    
      pageProps = new HashMap();
      numOfElements = pageProperties.size();
      if(numOfElements > 0)
      {
        String value=null;
         
        for (Enumeration keys = pageProperties.keys(); keys.hasMoreElements(); )
        {
          key = (String) keys.nextElement();
          value = (String)pageProperties.get(key);
          pageProps.put(key,value);
        }
      }
    }
    // Besides the page properties, also set the event parameter when one is given
    if (eventName != null && !eventName.equals(""))
    {
      eventParams = new HashMap();
      eventParams.put("event",eventName);
    }
  
    return(EcmUIUtil.constructURLWithPageProperties(context,pageName,pageProps,eventParams));
  } 
  
  /**
   * This api builds the process URL with page properties.
   * @param context
   * @param pageName
   * @param pageProps
   * @param eventParams
   * @return the UIX URL
   */
  public static String constructURLWithPageProperties(BajaContext context, String pageName,
    HashMap pageProps, HashMap eventParams)
  {
    String url = 
     ServletUtil.getServletContextPath(context.getServletRequest(), pageName);
    return URLUtil.getUixURL(context, url, pageProps, eventParams);
  }

  public static String constructURLWithPageProperties(HttpServletRequest servletRequest,
    String pageName, HashMap pageProps, HashMap eventParams)
  {
    String url = 
    ServletUtil.getServletContextPath(servletRequest, pageName);
    return URLUtil.getUixURL(servletRequest, null, null, url, pageProps, eventParams);
  }
  
  public static String constructURLWithPageProperties(HttpServletRequest servletRequest,
    String servletPath, String pageName, HashMap pageProps, HashMap eventParams)
  {
    // The page name is joined to the servlet path with a single "/", so the servlet path should
    // not end with one.
    String fullpagePath = servletPath +"/"+pageName;
    return URLUtil.getUixURL(servletRequest, null, null, fullpagePath, pageProps, eventParams);
  }


  /**
   * This method queries mgmt$ecm_config_history and returns the number of
   * distinct changes of the members of the specified group for the last
   * specified number of days, optionally restricted to a category prefix.
   */
  public static String getRollupHistoryCount(PageInfo pageInfo, String targetName,
                                                    String targetType, String category,
                                                    String interval)
    {
      String count = "0";             // Initialize the count.
      OracleConnection conn = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
  
      // The interval is bound as a string and converted with TO_NUMBER, so a value like "7" counts
      // changes since midnight seven days ago.
      String sql = "SELECT COUNT(DISTINCT DELTAGUID) FROM mgmt$ecm_config_history hist " +
                   "WHERE (EXISTS (SELECT * FROM mgmt$group_flat_memberships "+ 
                   "  WHERE (composite_target_name = ?) " +
                   "  AND (member_target_name = hist.TARGET_NAME))) AND (DELTATIME >= TRUNC(SYSDATE - TO_NUMBER(?)))";
      // The category filter is a prefix match, and it adds a third bind parameter only when a
      // category is given.
      if(category!= null)
        sql += " AND (CATEGORY LIKE ? || '%') ";
         
      try
        {
          // Get the connection and build the SQL.
          conn = getConnection(pageInfo);
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, targetName);
          stmt.setString(2, interval);
          if(category!= null){
              stmt.setString(3, category);
          }  
          rs = stmt.executeQuery();
          // The count is returned as the string from the database; "0" stays when no row is read
          // or an SQLException occurs.
          if ((rs != null) && (rs.next()))
            {
              count = rs.getString(1);
            }
        }
      catch (SQLException e)
        {
          // Nothing to do but return 0.
          return count;
        }
      finally
       {
          JDBCUtil.close(stmt, rs);
       }
  
      return count;
    }
  
  /**
   * This method gets the URL that shows the full change history of the
   * members of a specific group. The history page that is invoked is the one
   * registered as CONFIG_HISTORY.
   */
  public static String getRollupHistoryURL(PageInfo pageInfo, String targetName,
                                            String targetType, String category,
                                            String intDays)
  {
     ServletContext servletContext = pageInfo.getServletContext();
     HttpServletRequest request = pageInfo.getServletRequest();
     return getRollupHistoryURL( servletContext,request, targetName,
                                 targetType, category,intDays);
  }
  
  // The category may carry "targetType|snapshotType|tableName"
  public static String getRollupHistoryURL(ServletContext servletContext, 
                                           HttpServletRequest request, String targetName,
                                           String targetType, String category,
                                           String intDays)
  {
        String tableName = null;
        String snapshotType = null;
        int index;
        // With "type|snapshot|table" the parts become target type, snapshot type and table; empty
        // parts become null, and a category with only one "|" sets just the type.
        if(category != null)
        {
          if((index = category.indexOf("|")) != -1)
          {
            targetType = category.substring(0,index);
            category = category.substring(index + 1);
            if((index = category.indexOf("|")) != -1)
            {
              snapshotType = category.substring(0,index);
              if(snapshotType.equals(""))
                snapshotType = null;
              tableName = category.substring(index + 1);
              if(tableName.equals(""))
                tableName = null;
            }
          }
        }
        
        // The group history page is opened with no single target and group by "1", for all members
        // of the named group.
        return(constructConfigHistoryURL( servletContext,request, tableName,(String)
                     null ,// target  - no specific target
                     targetType, snapshotType, targetName, // group
                     false,          // don't go into Specific Target Directly
                     (String)null ,  // hide search - not set
                     (String)null,   //Advance Search -not required
                     "1",            // group by
                     intDays,
                     (HashMap)null
                     )
               );

      
  }
  
  // ****************** OS Components methods *****************************************************
  
  /**
   * This method gets the URL that shows the full change history of the 
   * OS component for a specific Host.
   */
  public static String getHostOSComponentHistoryURL( BajaContext context,
      String tableName, String targetName, String componentName )
  {
    HashMap keyProps = new HashMap(1);
    keyProps.put( "key2", componentName );
    return constructConfigHistoryURL( context, tableName,
                                      targetName, 
                                              "host",
                                              "host_configuration",
                                              (String) null/* groupName */,
                                              true, // customSpecific
                                              "1", // hideSearch
                                              (String) null/* advSearch */,
                                              "1", null, keyProps);
  }

  /**
   * This method gets the URL that shows the Change History that matches the
   * specified OS Component Specific config. This will invoke the
   * target-specific config history page and give results for the specific
   * target specified. 
   */
  public static String getHostSpecificHistoryURL( BajaContext context,
                                                  String tableName,
                                                  String targetName )
    {
      return(constructConfigHistoryURL( context, tableName,
                                        targetName,
                                        "host",
                                        "host_configuration",
                                        (String)null,
                                        true,
                                        "1",
                                        (String)null,
                                        "1",
                                        (String)null,
                                        (HashMap)null ) );
    }

  /**
   * This method will create a URL that when activated, will display the
   * Change History matching generic Node Configuration.
   */
  public static String getHostGenericHistoryURL( BajaContext context,
                                                 String tableName, String targetName )
  {
    return(constructConfigHistoryURL( context, tableName,
                                      targetName,
                                      "host",
                                      "host_configuration",
                                      (String)null,
                                      false,
                                      "0",
                                      (String)null,
                                      "1",
                                      (String)null,
                                      (HashMap)null ));
  }
  
  /**
   * This method gets the URL that shows the full change history that matches the
   * specified OS Component Name specific config over the last 7 days.
   */
  public static String getHostAllHistoryURL( BajaContext context,
                                             String tableName, String targetName )
  {
    return(constructConfigHistoryURL( context, tableName,
                                      targetName,
                                      "host",
                                      "host_configuration",
                                      (String)null,
                                      false,
                                      "0",
                                      (String)null,
                                      "1",
                                      "7",
                                      (HashMap)null ));
  }

  /************ Helper routines for the callers of this class *****************/
   
  private static String constructConfigHistoryURL( BajaContext context,
      String osComponentName, 
      String targetName,
      String targetType,
      String snapshotType,
      String groupName,
      boolean customSpecific, 
      String hideSearch,
      String advSearch,
      String groupBy,
      String intDays, HashMap keyProps )
  {
  ServletContext servletContext = (ServletContext) context.
  getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();
  return constructConfigHistoryURL(servletContext, request, osComponentName,
                            targetName, targetType, snapshotType,
                            groupName,customSpecific,hideSearch,
                            advSearch, groupBy,intDays, keyProps);
  
    
  }
  
  private static String constructConfigHistoryURL(ServletContext servletContext,HttpServletRequest request,
      String osComponentName, String targetName,String targetType,
      String snapshotType,String groupName,boolean customSpecific, 
      String hideSearch,String advSearch,String groupBy,
      String intDays, HashMap keyProps)
  {
    // Capacity 10 with load factor 1.0 holds all the properties set below without a rehash.
    HashMap props = new HashMap(10, (float) 1.0);  
    if (targetName != null)
      props.put( "target", targetName );
    if (targetType != null)
      props.put( "type", targetType );
    if (snapshotType != null)
      props.put( "snapshot", snapshotType );
    if (osComponentName != null)
      props.put( "table", osComponentName );
    if (groupName != null)
      props.put( "group", groupName );
    if (hideSearch != null)
      props.put( "hide", hideSearch );
    if (groupBy != null)
      props.put( "groupby", groupBy );
    if (intDays != null)
      props.put( "interval", intDays );
    if (keyProps != null)
      props.putAll( keyProps );
    
    // The event is set last so that a key named "event" in keyProps cannot replace doLoad.
    props.put("event", "doLoad" );
    
    String configHistoryPageURL = null;
    configHistoryPageURL = IntegrationManager.getPageURL
                                (servletContext,request,"CONFIG_HISTORY",props);
    
    return( configHistoryPageURL);
  }
  
  
  private static Page regeneratePageWithPropertiesAndDoLoadEvent(BajaContext context, Page page)
  {
    StringBuffer url =
      new StringBuffer(constructURLWithPageProperties(context, page.getName(), page.getProperties(), EcmUIConstants.DOLOAD_EVENT));
    
    return RedirectUtils.getRedirectPage(url.toString());
  }
  
  // The error header and message are not used yet
  private static Page regeneratePageWithError(BajaContext context, Page page, String ErrorHdr, String ErrorMsg)
  {
     StringBuffer url =
        new StringBuffer(constructURLWithPageProperties(context, page.getName(), page.getProperties(), EcmUIConstants.DOLOAD_EVENT));
      
      return RedirectUtils.getRedirectPage(url.toString());
  }
  
  public static void setMultipleSelection(BajaContext context, Page page, 
                                          PageEvent event)
  {
    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);
    if (uiTableData == null)
      return;
     
    String tableName = uiTableData.getTableName();
    
    // If tableName is null, we will not be able to retrieve what is selected from
    // the page because we won't have the parameter name
    
    if (tableName == null)
      return;
    
    
    
    // Only multiple-select tables are updated; single-select tables leave the session data as it
    // is.
    if (uiTableData.isMultipleSelectEnabled())
    {
      int[] indices = getIndicesOfSelectedElementsFromAMultipleSelectUITable(context, event, tableName);
      int idx;
      Vector idxs = new Vector();
      int m = indices.length;
      // Each checked row is replaced by a copy with IS_SELECTED set to "true"; null values are
      // left out of the copy because Hashtable rejects null values.
      for (int i = 0; i < m; i++)
      {
        idx = indices[i];
        idxs.add(Integer.toString(idx));
        Hashtable hTable = new Hashtable();
        //get the list of items
        KeyedDisplayItem dObj = (KeyedDisplayItem) uiTableData.getItem(indices[i]);
        Enumeration e = dObj.keys();
        while (e.hasMoreElements())
        {
          String keyName = (String) e.nextElement();
          if (!keyName.equals("IS_SELECTED"))
          {
            String keyValue = (String) dObj.selectValue(null, keyName);
            if (keyValue != null)
              hTable.put(keyName, keyValue);
          }
        }
              
        hTable.put("IS_SELECTED", "true");
        KeyedDisplayItem newdObj = new KeyedDisplayItem(hTable);
        //remove the old one and add the new one
        uiTableData.modifyItem(dObj, newdObj);
      }
      
      // Rows not checked in this request but still marked selected are replaced by a copy without
      // IS_SELECTED, so unchecking a box clears the stored selection.
      int m1 = uiTableData.getLength();
      for (int i = 0; i < m1; i++)
      {
        Hashtable hTable = new Hashtable();
        // The lookup compares string forms of the indices, so the checked indices were stored as
        // strings above.
        if (!idxs.contains(Integer.toString(i)))
        {
          //get the list of items
          KeyedDisplayItem dObj = (KeyedDisplayItem) uiTableData.getItem(i);
          String selVal = (String)dObj.selectValue(null,"IS_SELECTED");
          if (selVal !=null && selVal.equals("true"))
          {
            Enumeration e = dObj.keys();
            while (e.hasMoreElements())
            {
              String keyName = (String) e.nextElement();
              String keyValue = (String) dObj.selectValue(null, keyName);
              
              if (keyName.equals("IS_SELECTED"))
                hTable.remove(keyName);
              else
                hTable.put(keyName, keyValue);
            }
            
            KeyedDisplayItem newdObj = new KeyedDisplayItem(hTable);
            //remove the old one and add the new one
            uiTableData.modifyItem(dObj, newdObj);
            }
          }
      }

      //set the total rowSelectCountTip , and put on to data session then
      DictionaryData data =
        (DictionaryData) CommonUtility.getSessionData(context,
                                                      "dataHandlerResult" + page.getName());
      if (data != null)
      {
        SimpleDataObjectList get_uiTable =   (SimpleDataObjectList)data.selectValue(null,tableName);
        // The start is reset to 0 before counting so that all rows of the table are visited, not
        // only the current block.
        get_uiTable.setStart(0);
        String tip = getCountMultiSelectTip(context,get_uiTable);
        if(tip!=null)
        {
          data.put("rowSelectCountTip", tip); 
        }
          // The session entry is written back so that the new selection tip is seen by the next
          // render.
          CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
      }
      
    }
    
  }
  
  public static EventResult handleUITableBlockingEvent(BajaContext context, Page page, PageEvent event)
  {
    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);
    
    // deal with multiple selection tables
    if (uiTableData != null && uiTableData.isMultipleSelectEnabled())
    {
      setMultipleSelection(context,page,event);  
    }
    
    if (uiTableData != null)
    {
      // The start row is read from the event after the multiple selection is stored, so checkbox
      // state of the block being left is saved before moving.
      int start = SimpleDataObjectList.getStart(event);
      uiTableData.setStart(start);
    }
    else
    {
      page = regeneratePageWithPropertiesAndDoLoadEvent(context, page);
    }
    OnlineHelp.setHelpTopic(context, page);
    return new EventResult(page);
  }
  
  public static String getCountMultiSelectTip(BajaContext context, SimpleDataObjectList uiTable)
  {
    int cnt = 0;
    String tip ,name,isSelected;
    if (uiTable != null)
    {
      // The tip counts every row whose IS_SELECTED is "true"; a null table gives a count of 0 but
      // still produces the tip.
      int tSize = uiTable.getSize();
      
      for (int i = 0; i < tSize; i++)
      {
        DataObject dObj = uiTable.getItem(i);
        name = (String) dObj.selectValue(null, "name");
        isSelected = (String)dObj.selectValue(null,"IS_SELECTED");
        if(isSelected != null && isSelected.equals("true"))
          {
            cnt++;
          }
      }
    }
    
    // The count is passed to MessageFormat as a string
    Object[] arg =
    { Integer.toString(cnt) };
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
    String msg = rb.getString("TIP_ROWSELECT");
    tip = MessageFormat.format(msg, arg);
    return(tip);
    
  }
  
  public static EventResult handleUITableDeleteRowEvent(BajaContext context, Page page, PageEvent event)
  {
    // Any failure while deleting is caught; the page is then replaced by the redirect page built
    // by regeneratePageWithError.
    try
    {
      String sourceTableName = getSourceTableName(context, page, event);
      removeSelectedTableItemFromSession(context, page, event, sourceTableName);
    }
    catch (Exception e)
    {
      String errorHdr = "Error Header";
      String errorMsg = "Error Message";
      page = regeneratePageWithError(context,page,errorHdr,errorMsg);
      
    }
    OnlineHelp.setHelpTopic(context, page);
    return new EventResult(page);
  }

  
  public static final SimpleDataObjectList createUITableFromQueryResults(ArrayList resultList,
                                                                         String[] columns)
  {
    // A null result list gives an empty table, but a null column array gives null.
    if (resultList == null)
      return new SimpleDataObjectList();

    if (columns == null)
      return null;

    SimpleDataObjectList list = new SimpleDataObjectList();
    KeyedDisplayItem kdi;
    Object[] objArray;

    for (int i = 0; i < resultList.size(); i++)
    {
      objArray = (Object[]) resultList.get(i);
      Hashtable hTable = new Hashtable();
      // Each row must have no more values than there are columns, or an index exception is thrown;
      // null values become empty strings and columns named null are skipped.
      for (int j = 0; j < objArray.length; j++)
      {
        if (columns[j] != null)
        {
          if (objArray[j] == null)
          {
            hTable.put(columns[j], "");
          }
          else
          {
            hTable.put(columns[j], objArray[j]);
          }
        }
      }

      kdi = new KeyedDisplayItem(hTable);
      list.addItem(kdi);

    }
    return list;
  }

  /*
   * Bundle name is the name of the bundle class which should be used. The
   * actual underlying ResourceBundle is chosen with the preferred Locale for
   * the particular request, or the default Locale when there is no request.
   */
  public static ResourceBundle getBundle(HttpServletRequest request, String bundleClassName)
  {
    ResourceBundle bundle = null;
    // Without a request the JVM default locale is used instead of the request's preferred locale.
    if (request != null)
    {
      bundle = NLSUtil.getBundle(bundleClassName, request);
    }
    else
    {
      bundle = ResourceBundle.getBundle(bundleClassName, Locale.getDefault());
    }
    return bundle;
  }
  
  public static final ResourceBundle getBundle(String basename, Locale aLocale)
  {
    if (aLocale != null)
    {
        return ResourceBundle.getBundle(basename, aLocale);
    }
    else
    {
        return ResourceBundle.getBundle(basename, Locale.getDefault());
    }
  }

  public static String getPageTitle(BajaContext bajaContext,
                                    String pageTitleString)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    // The title is built from the TITLE_WITH_USER pattern with the logged-in user name as the
    // first argument and the page title as the second.
    return getResourceString(request, CommonResourceBundle.class.getName(), "TITLE_WITH_USER", new String[]{ LoginUtil.getUserName(request), pageTitleString});    
  }
  
  /**
   * 
   * @param request
   * @param bundleClassName
   * @param messageID - Resource string key that needs to be translated
   * @param array  - Array of Strings that needs to be translated in to the resulting resource string.
   * @return NLS'd string associated with the messageID
   */
  public static String getResourceString(HttpServletRequest request, String bundleClassName, String messageID, String[] array)
  {
    ResourceBundle bundle = getBundle(request,  bundleClassName);
    String msg = bundle.getString(messageID);
    // With a null argument array the raw resource text is returned unformatted.
    if(array != null)
      msg = EcmUtil.formatMessage(msg, array);
    return msg;
  }
  
  public static String getResourceString(Locale aLocale, String bundleClassName, String messageID, String[] array)
  {
    ResourceBundle bundle = getBundle(bundleClassName, aLocale);
    String msg = bundle.getString(messageID);
    if(array != null)
      msg = EcmUtil.formatMessage(msg, array);
    return msg;
  }
  
  /**
   * get the resource string coupled to the bundle name
   * and message ID
   * @param bajaContext
   * @param bundleClassName
   * @param messageID - Resource string key that needs to be translated
   * @param array  - Array of Strings that needs to be translated in to the resulting resource string.
   * @return NLS'd string associated with the messageID
   */
  public static String getResourceString(BajaContext bajaContext, String bundleClassName, String messageID, String[] array)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    return getResourceString(request,bundleClassName,messageID,array);
  }
  
  public static final DictionaryData createUINameValuePairsFromQueryResults(ArrayList resultList,
                                                                         String[] names)
  {
    if (resultList == null)
      return null;

    if (names == null)
      return null;

    DictionaryData data = new DictionaryData();
    String name;
    String value;
    // Only the first row is used; an empty result list throws IndexOutOfBoundsException. Every
    // value must be a String or null.
    Object[] oArray = (Object[])resultList.get(0);

    for (int i = 0; i < oArray.length; i++)
    {
      
      value = (String)oArray[i];
      name = names[i];
      if (value == null)
      {
        value = "";
      }
      // A null name is stored under the empty key, so several null names overwrite each other.
      if (name == null)
      {
        name = "";
      }
      data.put(name, value);
    }
    return data;
  }
  
  public static Link getLink(HttpServletRequest request, String pageURL, String displayText, Link curLink, String[] propertyNames, Hashtable parameters)
  {
      // Create a new hyperlink to tab to.
      Link link = new Link();

      String linkURL = ServletUtil.getServletContextPath(request, pageURL);

      String propertyName, propertyValue, parameterName, parameterValue;
      Hashtable propertyTable = new Hashtable();

      if(propertyNames != null)
      {
          // Put the curLink into the property table for replacing in the link URL
          for(int i = 0; i < propertyNames.length; i++)
          {
              propertyName = propertyNames[i];
              // Only properties that the current link has are carried over; names with no value
              // are left out. curLink must not be null.
              propertyValue = (String) curLink.getProperty(propertyName);
              if(propertyValue != null)
                  propertyTable.put(propertyName, propertyValue);
          }
      }

      request.getParameterMap();
      Hashtable parameterTable = new Hashtable();

      if(parameters != null)
      {
          // Put the hyperlink's parameters into the parameters table
          for(Enumeration e = parameters.keys(); e.hasMoreElements();)
          {
              parameterName = (String) e.nextElement();
              parameterValue = (String) parameters.get(parameterName);
              parameterTable.put(parameterName, parameterValue);
          }
      }

      // We have all the parts, invoke the URL generator.
      linkURL = PageUtil.getDestination(linkURL, propertyTable, parameterTable);

      // Save the URL in the hyperlink object.
      link.setDestination(linkURL);

      // Set other parameters of the hyperlink object.
      link.setText(displayText);
      link.setName(curLink.getName());

      return link;
  }

  // Helper method to append string to a dataObject if it exists. Otherwise append a message
  // using the resource string and key.
  public static void appendStringToDataObject(BajaContext context, String string, String key,
                                    String bundleClassName, String messageID, DictionaryData data)
  {

      // An empty string is replaced by the resource message; a null string throws
      // NullPointerException.
      if (string.length() > 0)
       {
         data.put(key, string);
       }
      else
       {
         data.put(key, EcmUIUtil.getResourceString(context, bundleClassName, messageID, null));
       }
  }
  
  
  public static int[] getIndicesOfSelectedElementsFromAMultipleSelectUITable(BajaContext bajaContext,
                                                                             PageEvent event,
                                                                             String sourceTableName)
  {
    PageEventFlattenedDataSet tableRows = null;
    int[] indices = null;
    
    tableRows = new PageEventFlattenedDataSet(event, sourceTableName);
    indices = SelectionUtils.getSelectedIndices(tableRows);
    
    return(indices);
  }

  
  public static int[] getIndicesOfSelectedElementsFromAMultipleSelectUITable(HttpServletRequest servletRequest, String tableName)
  {
      Enumeration parameterNames = servletRequest.getParameterNames();
      String parameterName, parameterValue;

      // Generate the prefix that we will be looking for (parameter names will have a suffix after this).
      String selectedParameterPrefix = tableName + EcmUIConstants.UI_TABLE_SELECTED_SUFFIX;
      String lengthParameterName = tableName + EcmUIConstants.UI_TABLE_LENGTH_SUFFIX;
      String numberOfElementsAsStr = servletRequest.getParameter(lengthParameterName);

      int numberOfElements;
      int index;
      List selectedIndexList;
      int[] selectedElementsIndices = null;

      // When the length parameter is absent the method returns null, not an empty array; a
      // non-numeric length or selected value throws NumberFormatException.
      if (numberOfElementsAsStr != null)
      {
          numberOfElements = Integer.parseInt(numberOfElementsAsStr);

          // Collects the selected indices, at most the total number of elements.
          selectedIndexList = new ArrayList();

          if (parameterNames != null)
          {
              while (parameterNames.hasMoreElements())
              {
                  parameterName = (String) parameterNames.nextElement();
                  if (parameterName.startsWith(selectedParameterPrefix))
                  {
                      // Get the parameterValue and convert it to an int.
                      parameterValue = servletRequest.getParameter(parameterName);
                      index = Integer.parseInt(parameterValue);
                      // Selections beyond the declared table length are dropped, so at most
                      // numberOfElements indices are kept even if more selected parameters arrive.
                      if (selectedIndexList.size() < numberOfElements)
                      {
                          selectedIndexList.add(Integer.valueOf(index));
                      }
                  }
              }

              // At this point, the list contains all the multiple-selected elements.
              selectedElementsIndices = new int[selectedIndexList.size()];
              for (int j = 0; j < selectedElementsIndices.length; j++)
              {
                  selectedElementsIndices[j] = ((Integer) selectedIndexList.get(j)).intValue();
              }
              // Request parameter order is not defined, so the indices are sorted ascending before
              // returning; callers can rely on increasing order.
              Arrays.sort(selectedElementsIndices); // Normalize the sort order
          }
          // An empty array is returned when the request has no parameter names, so a present
          // length parameter always yields a non-null result.
          if (selectedElementsIndices == null)
          {
              selectedElementsIndices = new int[0];
          }
      }
      return selectedElementsIndices;
  }

  /**
   * Appends a parameter (parameterKey/parameterValue pair) to a page path event.
   * It takes care of ensuring that the ampersand_character is properly prepended to
   * the parameter.
   */
  public static String appendParameterToPagePathEvent(String pagePath, String parameterKey, String parameterValue)
  {
      StringBuffer pagePathAsStringBuffer = new StringBuffer(pagePath);
      appendParameterToPagePathEvent(pagePathAsStringBuffer, parameterKey, parameterValue);
      return pagePathAsStringBuffer.toString();
  }
  
  /**
   * Appends a parameter (parameterKey/parameterValue pair) to a page path event.
   * It takes care of ensuring that the ampersand_character is properly prepended to
   * the parameter.
   */
  public static void appendParameterToPagePathEvent(StringBuffer pagePath, String parameterKey, String parameterValue)
  {
      // An ampersand is always added, so the path must already hold a query part; key and value
      // are appended without URL encoding.
      pagePath.append("&");
      pagePath.append(parameterKey);
      pagePath.append("=");
      pagePath.append(parameterValue);
  }
  
  public static final OracleConnection getConnection(PageInfo pageInfo) throws SQLException
  {
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      ConnectionService connSrvc = (ConnectionService) ServiceUtil.getService( context, ConnectionService.class.getName() ) ;
      
      // Returns null when no connection service is registered.
      if (null == connSrvc) return null;
      
      // Without a request a private connection is taken instead of one tied to the request.
      if (request == null)
        return ( (OracleConnection) connSrvc.getPrivateConnection() );
      return ( (OracleConnection) connSrvc.getConnection( request ) );
  }
  
  public static String getSearchPageUrl(BajaContext bajaContext, String pageType, String targetName,
                                            String targetType, String operatingSystem, String componentType)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    
    return(getSearchPageUrl(request,servletContext,pageType,targetName,
                                        targetType,operatingSystem,componentType));
  }
  
  public static String getSearchPageUrl(HttpServletRequest request, ServletContext context, String pageType, String targetName, 
      String targetType, String operatingSystem, String componentType)
  {
    HashMap props = new HashMap();
    props.put("SearchType", pageType);
    
    String url = "";
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = null;      
    // With no generator registered for the search page there is no URL to build.
    ug = im.getPageURLGenerator("SEARCH_PAGE");
    if (ug == null)
      return url;
    // The generator from the integration manager may keep parameters from an earlier call, so they
    // are cleared before adding this search's parameters.
    ug.clearRequestParams();
    if (targetName != null)
       ug.addRequestParam("target", targetName);   

    if (targetType != null)
       ug.addRequestParam("type", targetType);
    
    if ( operatingSystem != null )
      ug.addRequestParam("operatingSystem", operatingSystem);
    
    if ( componentType != null )
      ug.addRequestParam("componentType", componentType);
    
    ug.addRequestParam( "event", "doSearch");
   

    if (ug != null)
      url = ug.getURL(context,request,props);  

    return url;
  }

}
