/*
 * Backs a target-selection page: it reads the request parameters, loads the viewable target types
 * from the repository, and turns a list of SelectedTarget objects into a pageable, sortable table
 * with localized headers. createAvailableTargetsTable builds the rows and stores them both in this
 * bean and in the session cache "callingpagecache" under the key "row". On a later request,
 * getAvailableTargets with the event "goto" or "sort" reloads those rows from the cache and sorts
 * them again. The page then reads the table, its column headers and formats, the paging range and
 * the user's checkbox selections through the getters, each of which unwraps the row list stored
 * under the key "tableDataKey".
 */
package oracle.sysman.emSDKsamples.uifwk.tgt.sel;

import java.sql.ResultSet;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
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
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class CallingPageDataBean {
    private static final Category       m_log               = Category.getInstance(CallingPageDataBean.class);
    /**
     * Wildcard that the search formatters emit; a leading or trailing wildChar2 in user input is
     * rewritten to this character.
     */
    private static final String         wildChar1           = "%";
    private static final String         wildChar2           = "*";
    /**
     * Criteria values compared against m_criteriaSel to choose which columns show and how the
     * third column is labelled.
     */
    protected static final String       NONE                = "NONE";
    protected static final String       BY_MEMBERSHIP       = "BY_MEMBERSHIP";
    protected static final String       BY_MEMBERS          = "BY_MEMBERS";
    protected static final String       BY_HOSTS            = "BY_HOSTS";
    private HttpServletRequest          m_request           = null;
    private String eventName;
    private ServletContext              m_context           = null;
    private HttpServletResponse         m_response          = null;
    private HttpSession                 m_session           = null;
    private String                      m_sqlStatement;
    protected ArrayList                 m_targetTypesList   = null;
    protected ArrayList                 m_parentTypesList   = null;
    protected ArrayList                 m_childTypesList    = null;
    private Map                         m_properties        = null;
    private Map                         m_map               = null;
    private ResourceBundle              m_mntrBundle        = null;
    private ResourceBundle              m_commonBundle      = null;
    private ResourceBundle              m_prefBundle        = null;
    private ResourceBundle              m_adminBundle       = null;
    /**
     * Wraps the current GenDataObjectList of rows under the key "tableDataKey"; while it is null
     * the paging getters return fixed values.
     */
    private DataObject                  m_availableTargetsTableData  = null;
    private GenDataObjectList           m_columnFormatsData = null;
    /**
     * Sort column index and sort state kept as strings, read from the cached map keys "value" and
     * "state" in getAvailableTargets.
     */
    private String                      m_sortValue         = null;
    /**
     * Holds either "SingleSelection" or "MultiSelection"; only the exact request value
     * "MultiSelection" switches it.
     */
    private String selectionValue = "SingleSelection";
    private String                      m_sortState         = null;
    private String                      m_errorMessage      = null;
    private String                      m_searchString      = null;
    private String                      m_hostSearchString  = null;
    private String                      m_criteriaSel       = null;
    private String                      m_typeSelected      = "";
    private String                      m_parentTypeSelected = "";
    private String                      m_childTypeSelected = "";
    private String                      m_parentName        = null;
    private String                      m_childName         = null;
    private boolean                     m_isCacheLoss       = false;
    private TargetSelectionUIBean targetselectionuibean;
    private Hashtable                   m_messageBox        = null;
    private String                      m_onHost;
    private String                      m_privilege;
    private String                      m_searchType               = null;
    
    /**
     * Reads everything it needs from the request at construction and then queries the repository
     * for target types, so building the bean costs one database round trip. A failed query is
     * recorded in m_errorMessage rather than thrown.
     */
    public CallingPageDataBean(PageInfo pageInfo){        

        if ( m_log.isDebugEnabled() ) {
            m_log.debug("CallingPageDataBean.CallingPageDataBean: IN");
        }
        m_request = pageInfo.getServletRequest();
        m_context = pageInfo.getServletContext();
        m_response = pageInfo.getServletResponse();
        // getSession() with no argument creates a session when none exists, so m_session is set
        // here.
        m_session = m_request.getSession();
        m_properties = pageInfo.getProperties();
        m_map = ContextUtil.getContext(m_properties);
        m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
        m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
        m_prefBundle = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
        m_adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("m_session" + m_session + "session ends ");
        }
        
        HttpServletRequest request = pageInfo.getServletRequest();        
        m_onHost = request.getParameter("Onhost");
        m_searchString = request.getParameter("targetName");
        m_privilege = request.getParameter("privilege");  
        String strSelectionType=request.getParameter("selectiontype");
        // A missing parameter or any value other than "MultiSelection" gives single selection; for
        // example "multiselection" in lower case stays single.
        if (strSelectionType!=null){
             if (strSelectionType.equals("MultiSelection")) selectionValue="MultiSelection"; 
        }else{
            selectionValue="SingleSelection";
        }
        m_searchType = request.getParameter("searchType");
        getAvailableTargetTypes();        
    }
    
    public String getSearchType(){
        return m_searchType;
    }
    
    /**
     * True means single selection and false means multiple selection.
     */
    public boolean getSelectionValue(){ 
        if(selectionValue.equals("SingleSelection"))
        return true;
        else 
        return false;
    }
    
    public boolean getDisabled(){
        return false;
    }
    
    public String getOnClick(){
        return TargetSelectionUtil.getOnClick("initializeTargetSelection");
    }
    
    
    public String getEvent() {
        return eventName;
    }
    
    public void setEvent(String event) {
        eventName = event;
    }
    
    /**
     * Session cache key shared by createAvailableTargetsTable, which writes the rows, and
     * getAvailableTargets, which reads them back.
     */
    public static String getCacheName() {
        return "callingpagecache";
    }
    
    /**
     * Built once per bean and then reused. The five formats follow the order of the five headers
     * from populateColumnHeaderData: four text columns, then an icon-button column for
     * availability.
     */
    public DataObjectList getColumnFormats() {
        if ( m_columnFormatsData == null ) {
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            m_columnFormatsData.addItem(column);
        }
        return m_columnFormatsData;
    }
    /**
     * Sets the five header labels, each with the comparator used when sorting that column. The
     * comparators read the row keys that createAvailableTargetsTable writes; for example, sorting
     * column 0 compares the "targetName" values. A null list is ignored.
     */
    private void populateColumnHeaderData(GenDataObjectList tableData) {
        if ( tableData == null )
            return;
        ColumnInfo[] columnInfoArray = null;
        columnInfoArray = new ColumnInfo[5];
        columnInfoArray[0] = new ColumnInfo(m_commonBundle.getString("NAME"), new NamedStringComparator(
                "targetName"), true);
        columnInfoArray[1] = new ColumnInfo(m_commonBundle.getString("TYPE"), new NamedStringComparator(
                "targetType"), true);
        // Under BY_MEMBERSHIP the third column is labelled as the parent name, but it still sorts
        // on the "hostName" key.
        if ( BY_MEMBERSHIP.equals(m_criteriaSel) ) {
            columnInfoArray[2] = new ColumnInfo(m_commonBundle.getString("PARENT_NAME"),
                    new NamedStringComparator("hostName"), true);
        } else {
            columnInfoArray[2] = new ColumnInfo(m_commonBundle.getString("HOST"), new NamedStringComparator(
                    "hostName"), true);
        }
        columnInfoArray[3] = new ColumnInfo(m_commonBundle.getString("PARENT_TYPE"),
                new NamedStringComparator("parentType"), true);
        columnInfoArray[4] = new ColumnInfo(m_mntrBundle.getString("AVAIL"), new AvailabilityComparator(),
                true);
        tableData.setColumnInfo(columnInfoArray);
    }
    /**
     * Takes the headers from the live table when one exists; otherwise it builds an empty list
     * only to obtain the same header set.
     */
    public DataObjectList getColumnHeaderData() {
        GenDataObjectList tableData = null;
        if ( m_availableTargetsTableData != null ) {
            tableData = (GenDataObjectList) 
            m_availableTargetsTableData.selectValue(null, "tableDataKey");
        } else {
            tableData = new GenDataObjectList(false);
            populateColumnHeaderData(tableData);
        }
        return tableData.getColumnData();
    }
    
    /**
     * By default the host column shows and the parent-type column hides. BY_MEMBERSHIP also shows
     * parent type, BY_MEMBERS hides host, and any other value, including null, keeps the default.
     */
    public DataObject getColumnHeaderByCriteria() {
        Hashtable ht = new Hashtable();
        ht.put("showHost", Boolean.TRUE);
        ht.put("showParentType", Boolean.FALSE);
        if ( BY_MEMBERSHIP.equals(m_criteriaSel) ) {
            ht.put("showParentType", Boolean.TRUE);
        } else if ( BY_MEMBERS.equals(m_criteriaSel) ) {
            ht.put("showHost", Boolean.FALSE);
        }
        return new DictionaryData(ht);
    }
    public DataObject getTableData() {
        return m_availableTargetsTableData;
    }
    public void setTableData(DataObject tableData) {
        m_availableTargetsTableData = tableData;
    }
    /**
     * Lower bound of the paging range; the upper bound is the row count, or 1 when no table
     * exists.
     */
    public long getMinValue() {
        return 1;
    }
    public long getMaxValue() {
        if ( m_availableTargetsTableData == null ) {
            return 1;
        }
        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null,
                "tableDataKey");
        return list.getMax();
        
    }
    /**
     * Converts the zero-based start of the current page into a one-based position; for example, a
     * page starting at row 20 reports 21. Returns 0 when no table exists.
     */
    public long getValue() {
        if ( m_availableTargetsTableData == null ) {
            return 0;
        }
        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null,
                "tableDataKey");
        if ( m_log.isDebugEnabled() )
            m_log.debug("in getValue(), list.getStart() + 1 = " + (list.getStart() + 1));
        return list.getStart() + 1;
    }
    
    public void setCacheLoss(boolean isCacheLoss) {
        m_isCacheLoss = isCacheLoss;
    }
    /**
     * Exactly one of showCacheLoss and showContents is true. On cache loss the page also receives
     * the home URL as the restart destination.
     */
    public DataObject getCacheLossData() {
        Hashtable ht = new Hashtable();
        if ( m_isCacheLoss ) {
            ht.put("showCacheLoss", Boolean.TRUE);
            ht.put("showContents", Boolean.FALSE);
            ht.put("restartDest", LoginUtil.getHomeUrl(m_request));
        } else {
            ht.put("showContents", Boolean.TRUE);
            ht.put("showCacheLoss", Boolean.FALSE);
        }
        return new DictionaryData(ht);
    }
    
    /**
     * Returns the offset within the current page, not the absolute row index, of the first row
     * whose "selected" value is "true" (case ignored, as Boolean(String) does), or -1 if there is
     * none. A table must already be built; with none this throws a NullPointerException.
     */
    public int getSingSelection() {
        ArrayList selections = new ArrayList();
        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null,
                "tableDataKey");
        
        for (int i = 0; i < list.getBlockSize(); i++) {
            HashMap map = new HashMap();
            // The scan stops at the last row even when the page block extends past it.
            int index = i + list.getStart();
            if ( index == list.getMax() )
                break;
            DictionaryData data = (DictionaryData) list.getActualItem(index);
            String selection = (String) data.selectValue(null, "selected");
            Boolean sel=new Boolean(selection);
            if(sel)
                return i;
        }
        return -1;
    }

    
    
    /**
     * Reports each row on the current page as a map holding "selected" (a Boolean, false for a
     * missing or non-"true" value) and "targetName", in page order. Like getSingSelection, it
     * needs a built table.
     */
    public ArrayList getSelection() {
        ArrayList selections = new ArrayList();
        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.selectValue(null,
                "tableDataKey");
        
        for (int i = 0; i < list.getBlockSize(); i++) {
            HashMap map = new HashMap();
            // The page covers rows start to start+blockSize-1, cut off at the row count. With
            // start 10, block size 10 and 15 rows, rows 10 to 14 are read and five maps are
            // returned.
            int index = i + list.getStart();
            if ( index == list.getMax() )
                break;
            DictionaryData data = (DictionaryData) list.getActualItem(index);
            String selection = (String) data.selectValue(null, "selected");
            map.put("selected", new Boolean(selection));
            String targetName = (String) data.selectValue(null, "targetName");
            map.put("targetName", targetName);
            selections.add(map);
        }
        if ( m_log.isDebugEnabled() ) {
            for (int j = 0; j < selections.size(); ++j)
                m_log.debug("selections[" + j + "] = " + selections.get(j));
        }
        return selections;
    }    
    public String getSqlStatement() {
        return m_sqlStatement;
    }
    
    /**
     * Runs the repository procedure em_target_ui.get_types_in_target_selection with "VIEW_TARGET"
     * as its first argument. It reads the "target_type" column of the returned ref cursor into
     * m_targetTypesList, in cursor order. Any exception is logged, leaves an empty type list and
     * sets the localized m_errorMessage.
     */
    public void getAvailableTargetTypes(){
        
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("TargetSelectionData.getAvailableTargetTypes: IN");
        }
        int columnIndex = -1;
        String cacheName = getCacheName();
        String searchQuery = "begin " + "em_target_ui.get_types_in_target_selection"
                + "(?,?); end;";
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService) (ServiceUtil.getService(m_context,
                ConnectionService.class.getName()));
        ResultSet targetTypesCur = null;
        Exception ex = null;
        String errMsg = "";
        
        // Execute the query and fetch all the data.
        try {                
            conn = (OracleConnection) connSrv.getConnection(m_request);
            stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);
            if ( m_log.isDebugEnabled() ) {
                m_log.debug("Query: " + searchQuery);
            }
            stmt.clearParameters();
            stmt.setString(1, "VIEW_TARGET");
            // The second parameter must be registered as a cursor before execute so that
            // getCursor(2) can return the result set.
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();
            targetTypesCur = stmt.getCursor(2);
            m_targetTypesList = new ArrayList();
            m_parentTypesList = new ArrayList();
            new ArrayList();
            int targetTypeIdx = targetTypesCur.findColumn("target_type");
            while (targetTypesCur != null && targetTypesCur.next()) {
                String typeName = targetTypesCur.getString(targetTypeIdx);
                m_targetTypesList.add(typeName);
            }
        } 
        catch (Exception e) {
            m_log.error(e.getMessage(), e);
            m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
            m_targetTypesList = new ArrayList();
        } finally {
            // The cursor is closed before its statement and connection, on success and on failure
            // alike.
            JDBCUtil.close(targetTypesCur);
            JDBCUtil.close(conn, stmt);
        }
        m_log.debug("TargetSelectionData.getAvailableTargetTypes: OUT");
        
    }    
    /**
     * Turns the raw type names into sorted option maps for the type chooser; which option is
     * marked selected is decided inside processTypesOption.
     */
    public ArrayList  getTargetTypes(){        
        ArrayList displayList = processTypesOption(m_targetTypesList, m_typeSelected);        
        return displayList;
    }    
        
    public void setTargetName(String m_searchString) {
        this.m_searchString = m_searchString;
    }
    
    /**
     * Never returns null: a missing search string reads as an empty string.
     */
    public String getTargetName() {
        if ( m_searchString == null )
            return "";
        return m_searchString;
    }
    
    public void setPrivilege(String privilege){
        this.m_privilege=privilege;
    }
    
    public void setOnHost(String onHost){
        this.m_onHost=onHost;
    }
    
    public String getPrivilege(){
        return this.m_privilege;
    }
    public String getOnHost(){
        return this.m_onHost;
    }
    
    /**
     * Restores the table from the session cache instead of rebuilding it. The cache is consulted
     * only for a session that is not new, and any lookup exception is swallowed, so the call
     * behaves as if nothing was cached. Only the events "goto" and "sort" with cached rows replace
     * m_availableTargetsTableData; any other event, or missing rows, leaves the table as it was.
     * eventname must be non-null.
     */
    public void getAvailableTargets(String eventname) {
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("TargetSelectionData.getAvailableTargets: IN");
        }
        GenDataObjectList selectedTargetList = null;
        HashMap cacheData = null;
        int columnIndex = -1;
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        if ( m_session != null ) {
            try {
                if ( (!m_session.isNew()) ) {
                    cacheData = (HashMap) cacheManager.getCachedObject(m_session, getCacheName());
                }
            } catch (Exception e) {
            }
        }
        if ( cacheData != null ) {
            selectedTargetList = (GenDataObjectList) cacheData.get("row");
            m_sortValue = (String) cacheData.get("value");
            m_sortState = (String) cacheData.get("state");
        } else {
            // This fresh map is not written back to the cache.
            cacheData = new HashMap();
        }
        if ( eventname.equals("goto") || eventname.equals("sort") ) {
            if ( selectedTargetList != null ) {
                if ( m_log.isDebugEnabled() )
                    m_log.debug("Calling createAvailableTargetsTable with cached data");
                // Only logs each cached row's selection; nothing is changed in this loop.
                for (int i = 0; i < selectedTargetList.getMax(); i++) {
                    DictionaryData data = (DictionaryData) selectedTargetList.getActualItem(i);
                    String selection = (String) data.selectValue(null, "selected");
                    String name = (String) data.selectValue(null, "targetName");
                    if ( m_log.isDebugEnabled() )
                        m_log.debug("selection for " + name + " = " + selection);
                }
                if ( m_log.isDebugEnabled() )
                    m_log.debug("m_sortValue " + m_sortValue);
                // m_sortValue is parsed as the column index. A non-numeric value keeps columnIndex
                // at -1, and that index is still passed to sort.
                if ( m_sortValue != null ) {
                    try {
                        columnIndex = Integer.parseInt(m_sortValue);
                        if ( m_log.isDebugEnabled() )
                            m_log.debug("columnIndex " + columnIndex);
                    } catch (NumberFormatException e) {
                    }
                    // A non-blank state passes the negation of "is ascending" as the second
                    // argument of sort: "ascending" gives sort(col, false), and any other
                    // non-blank state gives sort(col, true). A blank or null state uses the
                    // one-argument sort.
                    if ( m_sortState != null && !m_sortState.trim().equals("") ) {
                        boolean ascending = false;
                        if ( m_sortState.equals("ascending") )
                            ascending = true;
                        selectedTargetList.sort(columnIndex, !ascending);
                        if ( m_log.isDebugEnabled() )
                            m_log.debug("sorting does take place");
                    } else {
                        selectedTargetList.sort(columnIndex);
                        
                        if ( m_log.isDebugEnabled() )
                            m_log.debug("sorting does take place 2");
                    }
                } else {
                    // With no stored sort column the rows are sorted on column 0, the target name.
                    selectedTargetList.sort(0);
                }
                m_availableTargetsTableData = new DictionaryData("tableDataKey", selectedTargetList);
            }
        }
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("Calling.getAvailableTargets: OUT");
        }
    }
    /**
     * Builds one row per SelectedTarget, with every row starting unselected, sorts the rows on
     * column 0, and publishes the list as the current table. It also writes the list into the
     * session cache under "row". An existing cache map is reused, so other keys it holds, such as
     * the sort "value" and "state", remain. The list must hold only SelectedTarget objects.
     */
    public void createAvailableTargetsTable(ArrayList selectedtargets) {
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("CallingPageDataBean.createAvailableTargetsTable: IN");
        }
        
        GenDataObjectList tableData = new GenDataObjectList();
        HashMap cacheData = null;
        
        String cacheName = "";
        String targetName = "";
        String targetType = "";
        String hostName = "";
        String displayType = "";
        String parentType = "";
        String selectedTargetName = "";
        String targetGuid = "";
        int currentStatus = 0;
        int count = 0;
        // Setup the columns.
        populateColumnHeaderData(tableData);
        for (int i = 0; i < selectedtargets.size(); i++) {
            if ( m_log.isDebugEnabled() ) {
                m_log.debug("CallingPage.createAvailableTargetsTable: IN"+selectedtargets.size());
            }
            SelectedTarget selectedtarget=(SelectedTarget)selectedtargets.get(i);
            DictionaryData rowData = new DictionaryData();
            targetGuid = selectedtarget.getTargetGUID();
            targetName = selectedtarget.getTargetName();
            targetType = selectedtarget.getTargetType();
            hostName = selectedtarget.getHostName();
            currentStatus = selectedtarget.getCurrentStatus();
            // The row stores the localized type label for display; the raw type is used only in
            // the availability link properties.
            displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);
            if ( m_log.isDebugEnabled() ) {
                m_log.debug("targetName: " + targetName);
                m_log.debug("displayType: " + displayType);
            }
            putData(rowData, "targetGuid", targetGuid);
            putData(rowData, "targetName", targetName);
            putData(rowData, "selected", "false");
            putData(rowData, "targetType", displayType);
            putData(rowData, "hostName", hostName);
            // The status code is stored as its decimal string; the icon source and short label
            // below are derived from the same int.
            putData(rowData, "currentStatusCode", currentStatus + "");
            HashMap props = new HashMap();
            props.put("target", targetName);
            props.put("type", targetType);
            // Links each row to the AVAILABILITY page for this target's name and raw type.
            putData(rowData, "availDest", IntegrationManager.getPageURL(
                    m_context, m_request, "AVAILABILITY", props));
            putData(rowData, "currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(m_request,
                    currentStatus));
            putData(rowData, "availShortDesc", MetricUtil.getAvailabilityLabel(m_request, currentStatus));
            tableData.addItem(rowData);
        }
        
        // More than 200 targets only raises a warning message; every row is still kept in the
        // table.
        if ( selectedtargets.size() > 200 ) {
            m_messageBox = new Hashtable();
            m_messageBox.put("showMessage", Boolean.TRUE);
            m_messageBox.put("message", m_mntrBundle.getString("MAX_ROW_FETCHED_WARNING"));
            m_messageBox.put("messageType", "warning");
        }
        tableData.sort(0, true);
        m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData);
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("tableData.getMax() = " + tableData.getMax());
            m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
            m_log.debug("tableData.getStart() = " + tableData.getStart());
        }
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheName = getCacheName();
        cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
        if ( cacheData == null ) {
            cacheData = new HashMap();
        }
        cacheData.put("row", tableData);
        // The cache entry is stored with Long.MAX_VALUE as its duration argument.
        cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);
        m_log.debug("CallingPageDataBean.createAvailableTargetsTable: OUT");
    }
    
    /**
     * A null or blank search type becomes the wildcard "%"; any other value is returned unchanged
     * and is not upper-cased.
     */
    private String formatSearchType(String searchType) {
        if ( (searchType == null || searchType.trim().length() == 0) ) {
            searchType = wildChar1;    
        }
        return searchType;
    }    
    /**
     * Normalizes a search pattern to upper case with "%" wildcards, and a null or blank pattern
     * gives "%". A pattern that already begins or ends with "%" or "*" keeps its wildcard
     * placement, with a leading or trailing "*" rewritten to "%": "*db" gives "%DB", "db*" gives
     * "DB%" and "%db" gives "%DB". Otherwise "%" is appended, so "db" gives "DB%". A "*" in the
     * middle is left as it is.
     */
    private String formatSearchString(String searchString) {
        if ( (searchString == null || searchString.trim().length() == 0) ) {
            searchString = wildChar1;
        } else {
            boolean startWildChar1 = searchString.startsWith(wildChar1);
            boolean endWildChar1 = searchString.endsWith(wildChar1);
            boolean startWildChar2 = searchString.startsWith(wildChar2);
            boolean endWildChar2 = searchString.endsWith(wildChar2);
            if ( (startWildChar1 || endWildChar1 || startWildChar2 || endWildChar2) ) {
                if ( startWildChar2 )
                    searchString = wildChar1 + searchString.substring(1);
                // endWildChar2 was computed before the leading rewrite, so a lone "*" first
                // becomes "%" and then has its last character replaced by "%", ending as "%".
                if ( endWildChar2 )
                    searchString = searchString.substring(0, searchString.length() - 1) + wildChar1;
                searchString = searchString.toUpperCase();
            } else
                searchString = searchString.toUpperCase() + wildChar1;
        }
        return searchString;
    }
    
    /**
     * A null value is stored as an empty string; a null row or key leaves the row untouched.
     */
    void putData(DictionaryData data, String key, Object value) {
        if(data==null || key==null) return;
        if ( value == null ) {
            data.put(key, "");
        } else
            data.put(key, value);
        if ( m_log.isDebugEnabled() )
            m_log.debug(key + " = " + value);
    }
    
    /**
     * Sorts the type names by collation keys for the client's locale and turns each name into an
     * option map with "text" and "value" both set to the raw name. The option named "Host" is
     * marked selected, whatever typeSelected is passed. With more than one option, an "All
     * Targets" entry with the value "" is placed first. For example, ["Web", "Host"] gives All
     * Targets, Host (selected), Web.
     */
    private ArrayList processTypesOption(ArrayList typeListFromRep, String typeSelected) {
        boolean showAllTypes = true;
        if ( m_log.isDebugEnabled() ) {
            m_log.debug("");
        }
        ArrayList tmpTypes = typeListFromRep;
        ArrayList displayList = new ArrayList();
        HashMap map = null;
        Locale locale = NLSUtil.getClientLocale(m_request);
        Collator coll = Collator.getInstance(locale);
        // A null type list makes this throw; a failed type query leaves an empty list.
        CollationKey[] keys = new CollationKey[tmpTypes.size()];
        for (int i = 0; i < tmpTypes.size(); ++i) {
            // A null entry gets no collation key, so keys[i] stays null during the sort.
            if ( tmpTypes.get(i) == null || m_request == null )
                continue;
            String typeName = null;
            typeName = typeName != null ? typeName : (String) tmpTypes.get(i);
            keys[i] = coll.getCollationKey(typeName);
        }
        Object[] list = tmpTypes.toArray();
        // Sorts the keys and the name array together, so the list ends up in the collation order
        // of the names.
        SortVector.quickSortItemsByCollKey(keys, list);
        for (int i = 0; i < list.length; i++) {
            map = new HashMap();
            String name = (String) list[i];
            if ( typeListFromRep.contains(name) ) {
                String typeName = null;
                typeName = typeName != null ? typeName : (String) list[i];
                map.put("text", typeName);
                map.put("value", name);
                typeSelected = "Host";
                if ( typeSelected.equals(name) ) {
                    map.put("selected", Boolean.TRUE);
                }
                displayList.add(map);
            }            
        }
        // A single type gets no "All Targets" entry.
        if ( showAllTypes && displayList.size() > 1 ) {
            map = new HashMap();
            map.put("text", m_prefBundle.getString("All Targets"));
            map.put("value", "");
            displayList.add(0, map);
        }
        return displayList;
    }    
}
