/*
 * Builds the data behind the OS pages of a host configuration snapshot: a general page, a file
 * systems page and a page for one OS component type. Each public handler follows the same path: it
 * gets a repository connection, resolves the snapshot GUID through SnapshotPageInfo, and loads the
 * snapshot header without its components. It then fills a DictionaryData from several prepared
 * queries, marks the chosen sub-tab and stores the data in the session under a key built from the
 * page name. Failures are turned into an error page that points back to the previous page. A
 * lazily created shared instance is also offered through getInstance.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.SubTabInfo;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

public class OSViewEventHandler
{
  /**
   * Handles the general OS page. The snapshot must be loaded before setProperties, because the
   * target name, type, file name and "current" flag all come from it. _getGeneralTabDetails needs
   * those properties for its search and history links. IllegalArgumentException is caught before
   * Exception, because the reverse order would make its catch unreachable and fail to compile; it
   * gets its own HC_NO_VIEW_OBJ_ERROR message, and every other failure gets the generic ERROR
   * message.
   */
  public static EventResult viewGeneralPageDetails(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);
    
    try
    {
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sGuid, spInfo.getSessionId(), conn);
      spInfo.setProperties(request, page, sGuid.stringValue(), snapshot.isCurrent(), snapshot.getTargetName(), 
          snapshot.getTargetType(), snapshot.getFilename());
      
      DictionaryData data = _getGeneralTabDetails(conn, context, page, spInfo, sGuid);
      // The "subTabs" entry is always filled by _getSubTabDetails, so this cast relies on
      // getSubTabBar returning a SubTabBarBean.
      SubTabBarBean sBean = (SubTabBarBean) data.selectValue(null, "subTabs");
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      
      // The key includes the page name, so each of the three pages keeps its own cached result in
      // the session rather than overwriting a shared one.
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
    }
    
    catch (IllegalArgumentException iae)
    {
      return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
          EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
    }
    
    catch (Exception e)
    {
      return EcmUtil.displayError(bundle.getString("ERROR"), EcmSessionUtil.getPreviousPage(context, page), 
          e, context.getServletRequest());
    }
    
    // Reached only when nothing was thrown, since both catch blocks return early, so the help
    // topic is set only for a page that rendered.
    OnlineHelp.setHelpTopic(context, page);
    return new UIEventResult(page);
  }
  
  /**
   * Same flow as viewGeneralPageDetails, but the dictionary holds the file system table and a file
   * system search link instead of OS properties.
   */
  public static EventResult viewFileSystemsPageDetails(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);
    
    try
    {
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sGuid, spInfo.getSessionId(), conn);
      spInfo.setProperties(request, page, sGuid.stringValue(), snapshot.isCurrent(), snapshot.getTargetName(), 
          snapshot.getTargetType(), snapshot.getFilename());
      
      DictionaryData data = _getFileSystemsTabDetails(conn, context, page, spInfo, sGuid);
      SubTabBarBean sBean = (SubTabBarBean) data.selectValue(null, "subTabs");
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
    }
    
    catch (IllegalArgumentException iae)
    {
      return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
          EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
    }
    
    catch (Exception e)
    {
      return EcmUtil.displayError(bundle.getString("ERROR"), 
          EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }
    
    OnlineHelp.setHelpTopic(context, page);
    return new UIEventResult(page);
  }
  
  /**
   * Same flow as the other handlers, but it first reads the component type from the event
   * parameter "osComponentType" and passes it down to choose which component rows are queried and
   * shown.
   */
  public static EventResult viewComponentPageDetails(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);

    try
    {
      String componentName = EcmUtil.getEventParameterString(event, "osComponentType");
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sGuid, spInfo.getSessionId(), conn);
      spInfo.setProperties(request, page, sGuid.stringValue(), snapshot.isCurrent(), snapshot.getTargetName(), 
          snapshot.getTargetType(), snapshot.getFilename());
      
      DictionaryData data = _getOSComponentTabDetails(conn, context, page, spInfo, componentName, sGuid);
      SubTabBarBean sBean = (SubTabBarBean) data.selectValue(null, "subTabs");
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
    }
    
    catch (IllegalArgumentException iae)
    {
      return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
          EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
    }
    
    catch (Exception e)
    {
      return EcmUtil.displayError(bundle.getString("ERROR"), EcmSessionUtil.getPreviousPage(context, page), 
          e, context.getServletRequest());
    }
    
    OnlineHelp.setHelpTopic(context, page);
    return new UIEventResult(page);
  }
  
  // Get OS summary
  private static String _getOSSummary(Connection conn, RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    // Stays "" only when the query result is null; when a row comes back, its first column is
    // returned as it is, even if it is null.
    String summary = "";
    
    ArrayList list = new ArrayList();
    // One Object[] per execution, one element per bind value; here the snapshot GUID is the single
    // bind.
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    // The first int array has one entry per bind value, and the next two arrays have one entry per
    // selected column. A single-column query therefore passes one-element arrays, and the GUID
    // string is also passed for the stale-snapshot check, which can throw SnapshotStaleException.
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSSummaryDisplayStringStmt, 
        new int[] {5}, list, new int[] {1}, 
        new int[] {1024}, false, snapshot_guid.stringValue());
    
    if (resultList != null)
    {
      // A non-null result is assumed to hold at least one row; only the first row's first column
      // is used.
      Object[] oArray = (Object[]) resultList.get(0);
      summary = (String) oArray[0];
    }
    
    return summary;
  }
  
  // Get OS vendor name
  private static String _getOSVendorName(Connection conn, RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    // Same query pattern as _getOSSummary, with a different statement; "" is kept when the result
    // is null.
    String vendorName = "";
    
    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSVendorNameStmt, 
        new int[] {5}, list, new int[] {1}, 
        new int[] {1024}, false, snapshot_guid.stringValue());
    
    if (resultList != null)
    {
      Object[] oArray = (Object[]) resultList.get(0);
      vendorName = (String) oArray[0];
    }
    
    return vendorName;
  }

  /**
   * Returns the snapshot's display target name through the same one-bind, one-column query
   * pattern, with "" kept when the result is null.
   */
  private static String _getHostName(Connection conn, RAW snapshot_guid)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    String hostName = "";
    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, "select display_target_name from MGMT_ECM_SNAPSHOT where snapshot_guid = HEXTORAW(?)", 
        new int[] {5}, list, new int[] {1}, 
        new int[] {1024}, false, snapshot_guid.stringValue());

    if (resultList != null)
    {
      Object[] oArray = (Object[]) resultList.get(0);
      hostName = (String) oArray[0];
    }
    
    return hostName;
  }
  
  // Get OS distributor/version and max swap space
  private static String[] _getGeneralInfo(Connection conn, RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    // Index 0 holds the distributor/version and index 1 the maximum swap space. Both stay null if
    // the query result is null.
    String[] generalInfo = new String[2];

    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSGeneralInfoStmt, 
        new int[] {5}, list, 
        new int[] {1, 1},
        new int[] {1024, 1024}, false, snapshot_guid.stringValue());
    
    // Nulls in the first row are replaced with "". For example, a row of {null, "2048"} becomes
    // {"", "2048"}, so callers can put both values in the dictionary without checking them.
    if (resultList != null)
    {
      Object[] oArray = (Object[]) resultList.get(0);
      generalInfo[0] = (String) oArray[0];
      if (generalInfo[0] == null)
        generalInfo[0] = "";
      
      generalInfo[1] = (String) oArray[1];
      if (generalInfo[1] == null)
        generalInfo[1] = "";
    }
    
    return generalInfo;
  }
  
  // Get OS properties
  private static SimpleDataObjectList _getOSProperties(Connection conn, RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    // Three columns are selected, matching the three output-type and size entries and the three
    // column keys below.
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSPropertiesStmt, 
        new int[] {5}, list, 
        new int[] {1, 1, 1},
        new int[] {1024, 1024, 1024}, false, snapshot_guid.stringValue());

    // The order of these keys must match the order of the SELECT columns, because each row's
    // values are mapped to these names by position.
    String[] columns = {"name", "source", "value"};
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList, columns);
    
    // Header labels for the table come from ViewConstants. They are separate from the data keys
    // above but must cover the same columns.
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.OS_PROPERTIES_COLUMN_HEADER);
    sList.setColumnInfo(c);
    
    return sList;
  }
  
  // Get OS file systems
  private static SimpleDataObjectList _getOSFileSystems(Connection conn, RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid};
    list.add(objArray);
    
    // Four selected columns map in order onto resourceName, type, mountLocation and mountOptions.
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSFileSystemsStmt, 
        new int[] {5}, list, 
        new int[] {1, 1, 1, 1},
        new int[] {1024, 1024, 1024, 1024}, false, snapshot_guid.stringValue());

    String[] columns = {"resourceName", "type", "mountLocation", "mountOptions"};
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList, columns);
    
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.OS_FILE_SYSTEMS_COLUMN_HEADER);
    sList.setColumnInfo(c);
    
    return sList;
  }
  
  // Get respective OS component
  private static String[] _getOSComponent(Connection conn, BajaContext bajaContext, String componentName,
      RAW snapshot_guid) 
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    // Returns a pair: index 0 is the localized heading and index 1 is the formatted component
    // text.
    HttpServletRequest request = bajaContext.getServletRequest();
    ArrayList list = new ArrayList();
    Object[] objArray = {snapshot_guid, componentName};
    list.add(objArray);
    // Two binds here, the GUID and the component name, so the bind-type array below has two
    // entries.
    String[] s = new String[2];
    
    // get bundle string for component type, ie. KERNEL PARAMETERS. Use this string as a key to get
    // the respective heading
    String bundleStr = CommonUtility.getTypeFromBundle(componentName.toUpperCase(), request);
    // The localized type name is substituted into the OS_TYPES resource pattern to form the
    // heading.
    String[] array = {bundleStr};
    s[0] = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), 
        "OS_TYPES", array);
    
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
        (OracleConnection) conn, SqlConstants.getOSComponentsStmt, 
        new int[] {5, 1}, list, 
        new int[] {1, 1}, 
        new int[] {1024, 1024}, false, snapshot_guid.stringValue());
    
    // The two-column rows from the component query are turned into one display string by HCUIUtil.
    s[1] = HCUIUtil.generateWernersViewString(resultList);
    
    return s;
  }
  
  /**
   * Fills the general tab's dictionary: title, common snapshot header, OS summary and vendor,
   * distributor/version, swap space, properties table, search and history links, link flags and
   * the sub-tab bar. Each helper query runs separately on the same connection.
   */
  private static DictionaryData _getGeneralTabDetails(Connection conn, BajaContext bajaContext, Page page, 
      SnapshotPageInfo spInfo, RAW snapshot_guid) 
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();
    
    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), 
        "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));
    
    // The outer joins (+) on mgmt_targets keep the snapshot row even when no matching target
    // exists; the timezone is then null. Results land under the "targetName" and "capturedTime"
    // keys.
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, (OracleConnection) conn, data, 
        " SELECT s.display_target_name, s.start_timestamp,  t.timezone_region  FROM MGMT_ECM_SNAPSHOT s,  mgmt_targets t  WHERE s.snapshot_guid = HEXTORAW(?)  AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ", 
        snapshot_guid.stringValue(), null, "targetName", "capturedTime");
    
    String os = _getOSSummary(conn, snapshot_guid);
    data.put("os", os);
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));

    String[] generalInfo = _getGeneralInfo(conn, snapshot_guid);
    data.put("osDistributorVersion", generalInfo[0]);
    data.put("maxSwapSpace", generalInfo[1]);
    data.put("osPropertiesViewTable", _getOSProperties(conn, snapshot_guid));
    
    String targetName = spInfo.getTargetName();
    String targetType = spInfo.getTargetType();
    // The OS summary string also serves as the operating-system filter for the property search
    // link.
    String operatingSystem = os;
    String searchURL = EcmUIUtil.getSearchPageUrl(bajaContext, "OSPROPERTYSETTINGS", 
        targetName, targetType, operatingSystem, null);
    data.put("searchOSKernelDest", searchURL);
    
    // The trailing "|" is part of the history key passed with the target name.
    String histURL = EcmUIUtil.getHostSpecificHistoryURL(bajaContext, "ECM$HIST_OS_SUMMARY|", targetName);
    data.put("historyOSDest", histURL);
    
    // if a file is being viewed, hide (non-imported) links
    if (!spInfo.isFile())
    {
      // Both flags are always set as a pair of strings, one for rendering links and one telling
      // the page whether a file is being viewed.
      data.put("renderNonImportedLinks", "true");
      data.put("isFileBeingViewed", "no");
    }
    else
    {
      data.put("renderNonImportedLinks", "false");
      data.put("isFileBeingViewed", "yes");
    }
    
    // Added last, and the calling handler reads this entry back to set the selected sub-tab.
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));
    return data;
  }
  
  /**
   * Like _getGeneralTabDetails, but without distributor, swap or properties. The search link for
   * file systems passes no OS or component filter.
   */
  private static DictionaryData _getFileSystemsTabDetails(Connection conn, BajaContext bajaContext, Page page, 
      SnapshotPageInfo spInfo, RAW snapshot_guid) 
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();
    
    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), 
        "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));
    
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, (OracleConnection) conn, data, 
        " SELECT s.display_target_name, s.start_timestamp,  t.timezone_region  FROM MGMT_ECM_SNAPSHOT s,  mgmt_targets t  WHERE s.snapshot_guid = HEXTORAW(?)  AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ", 
        snapshot_guid.stringValue(), null, "targetName", "capturedTime");
    
    data.put("os", _getOSSummary(conn, snapshot_guid));
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));
    data.put("osFileSystemsViewTable", _getOSFileSystems(conn, snapshot_guid));
    
    String targetName = spInfo.getTargetName();
    String targetType = spInfo.getTargetType();
    String searchURL = EcmUIUtil.getSearchPageUrl(bajaContext, "FSYSTEMS", 
        targetName, targetType, null, null);
    data.put("searchFileSystemsDest", searchURL);
    
    String histURL = EcmUIUtil.getHostSpecificHistoryURL(bajaContext, "ECM$HIST_OS_SUMMARY|", targetName);
    data.put("historyOSDest", histURL);
    
    // if a file is being viewed, hide (non-imported) links
    if (!spInfo.isFile())
    {
      data.put("renderNonImportedLinks", "true");
      data.put("isFileBeingViewed", "no");
    }
    else
    {
      data.put("renderNonImportedLinks", "false");
      data.put("isFileBeingViewed", "yes");
    }
    
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));
    return data;
  }
  
  /**
   * Like the other tab builders, but it adds the component heading and text and records the
   * component type in the session.
   */
  private static DictionaryData _getOSComponentTabDetails(Connection conn, BajaContext bajaContext, Page page, 
      SnapshotPageInfo spInfo, String componentName, RAW snapshot_guid)
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();
    
    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), 
        "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));
    
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, (OracleConnection) conn, data, 
        " SELECT s.display_target_name, s.start_timestamp,  t.timezone_region  FROM MGMT_ECM_SNAPSHOT s,  mgmt_targets t  WHERE s.snapshot_guid = HEXTORAW(?)  AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ", 
        snapshot_guid.stringValue(), null, "targetName", "capturedTime");
    
    String os = _getOSSummary(conn, snapshot_guid);
    data.put("os", os);
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));
    
    String targetName = spInfo.getTargetName();
    String targetType = spInfo.getTargetType();
    String operatingSystem = os;
    // This value is read from the raw request parameter, while componentName came from the event,
    // so the search link uses whatever the request carried.
    String componentType = bajaContext.getServletRequest().getParameter("osComponentType");
    String searchURL = EcmUIUtil.getSearchPageUrl(bajaContext, "OSCOMPONENTS", targetName, 
        targetType, operatingSystem, componentType);
    data.put("searchOSComponentDest", searchURL);
    
    String histURL = EcmUIUtil.getHostSpecificHistoryURL(bajaContext, "ECM$HIST_OS_SUMMARY|", targetName);
    data.put("historyOSDest", histURL);
    
    // if a file is being viewed, hide (non-imported) links
    if (!spInfo.isFile())
    {
      data.put("renderNonImportedLinks", "true");
      data.put("isFileBeingViewed", "no");
    }
    else
    {
      data.put("renderNonImportedLinks", "false");
      data.put("isFileBeingViewed", "yes");
    }
    
    // s[0] is the heading and s[1] is the body, following _getOSComponent's return order.
    String[] s = _getOSComponent(conn, bajaContext, componentName, snapshot_guid);
    data.put("osComponentHeader", s[0]);
    data.put("osComponentInfo", s[1]);
    
    // Keeps the current component type in the session for later requests on this page.
    CommonUtility.setSessionData(bajaContext, "osComponentType", componentName);
    
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));
    return data;
  }
  
  /**
   * Builds the sub-tab bar: the fixed OS tabs from ViewConstants come first, followed by one tab
   * per component type found in the snapshot, in the order HCUIUtil returns. Each tab URL is then
   * rewritten to carry the page's basic properties and a doLoad event.
   */
  private static UINode _getSubTabDetails(Connection conn, BajaContext bajaContext, Page page, 
      SnapshotPageInfo spInfo, RAW snapshot_guid)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    
    String destination = null;
    // Each row's element 0 is the component type name, which is used below as the osComponentType
    // parameter.
    String[][] componentMapping = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder((OracleConnection) conn, 
        bajaContext, SqlConstants.getOSComponentTypesStmt, snapshot_guid.stringValue());
    String[][] subTabInfo = HCUIUtil.constructDataForOSPageSubTabs(ViewConstants.OS_VIEW_SUB_TABS, 
        componentMapping, "ecm/track/hc/view/osComponents");
    SubTabInfo sInfo = SubTabInfo.createSubTabInfo(subTabInfo);
    
    int numberOfSubTabs = sInfo.getNumberOfSubTabs();
    for (int i=0 ; i < numberOfSubTabs ; i++)
    {
      // Reads the base URL that constructDataForOSPageSubTabs assigned; it is replaced at the end
      // of this iteration.
      destination = sInfo.getSubTabURL(i);
      
      // pass additional parameters for component sub-tabs
      HashMap eventParams = new HashMap();
      eventParams.put("event", "doLoad");
      // Tabs past the fixed ones map back to componentMapping by offset. For example, if there
      // were 2 fixed tabs, i = 3 would use componentMapping[1][0].
      if (i >= ViewConstants.OS_VIEW_SUB_TABS.length)
        eventParams.put("osComponentType", componentMapping[i-ViewConstants.OS_VIEW_SUB_TABS.length][0]);
     
      String dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, 
          destination, spInfo.getBasicPageProperties(), eventParams);
      sInfo.setSubTabURL(i, dest);
    }
    
    // The bar is rendered for the current request, so the tab URLs set above become the links the
    // user sees.
    return sInfo.getSubTabBar(request);
  }
  
  /**
   * Creates the instance on first call, checking the field again inside the class lock so that two
   * threads racing past the first check create only one instance.
   */
  public static OSViewEventHandler getInstance()
  {
    if (s_eventHandler == null)
    {
      synchronized (OSViewEventHandler.class)
      {
        if (s_eventHandler == null)
          s_eventHandler = new OSViewEventHandler();
      }
    }
    
    return s_eventHandler;
  }
  /**
   * Holds the lazily created shared instance; it is null until getInstance first runs.
   */
  private static OSViewEventHandler s_eventHandler = null;
  
  /**
   * Private, so outside code can obtain an instance only through getInstance.
   */
  private OSViewEventHandler()
  {
  }
}
