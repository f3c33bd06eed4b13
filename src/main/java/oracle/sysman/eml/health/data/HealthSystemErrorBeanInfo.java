/*
 * Builds the system error tab of a health page. It reads request parameters and session-cached
 * state, may delete selected log rows or truncate the whole error log, then queries the log with
 * the chosen component, level, agent and message filters. The rows are sorted and paged, and the
 * table, drop-down lists and navigation URLs are published as request attributes. The constructor
 * only sets the header text and tab index, so getData must run before the getters report anything
 * beyond their initial values. State that must survive between requests (previous sort column and
 * direction, last filters, last shown page of rows) lives in a Hashtable stored under the key
 * systemError in the session cache. Rows pass from a Vector of eight-element String arrays, to a
 * sorted array, to a list of map rows for the visible page.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 * This class represents the system error tab of the OMS page 
 */
public class HealthSystemErrorBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants {
    /**
     * The log4j logger for this page.
     */
    private static final Category m_log = Category.getInstance(HealthSystemErrorBeanInfo.class);
    // table sorting values
    private String        errorValue="1";
    /**
     * Page size for the table, kept as a string; getData always resets it to "25", matching the
     * hard-coded 25 used in its paging arithmetic.
     */
    private String        errorBlockSize="25";
    /**
     * Total number of fetched rows as a decimal string, capped at "2000" when the result overflows
     * the row limit; it always holds digits, so geterrorMaxValueInt can parse it.
     */
    private String        errorMaxValue="1";
    /**
     * The document never assigns this URL field in the shown code.
     */
    private String        thisUrl;
    /**
     * "false" when the last fetch returned at least one row and "true" when it returned none; it
     * stays null until getData runs.
     */
    private String        disabled;
    private String        errorTableLabel = "";
    /**
     * One String[8] per fetched row, replaced on every fetch or purge; the slot layout is fixed
     * where rows are added in getData and relied on by the copy into the sort array.
     */
    private Vector        errorDataVector = new Vector();
    /**
     * Millisecond time of the last fetch that got a result set, or 0 when the fetch failed or
     * returned no result set.
     */
    private long          errorGetTime = 0l;

    
    /**
     * constructor. 
     * 
     * @param request The associated HTTP Request
     */

    public HealthSystemErrorBeanInfo(HttpServletRequest request) 
    {
        // Logging is guarded by the level check so the message is not built when info logging is
        // off.
        if (m_log.isInfoEnabled())
            m_log.info("Entry");
        // The header text comes from the health resource bundle in the request's locale, so the
        // tab title follows the user's language.
        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        header = rb.getString("OMS_AND_REP");
        description = "";
        m_request = request;
        selectedTab = 0; // This bean represents the first tab.
    }

    /**
     * implement methods of SystemHealthBeanBase
     * @param request  The associated HTTP Request
     * @param context  The context in which this servlet is running.
     * @param conn The repository connection.
     * @param pageInfo           mobile objects for parameters and properties
     */
    public void getData(
            HttpServletRequest  request, 
            ServletContext      context,
            Connection          conn,             
            PageInfo            pageInfo) 
    {
        // Each call handles one request from start to end: parameter parsing, an optional delete
        // or purge, the fetch, sorting, paging, and publishing attributes.
        if (m_log.isInfoEnabled())
            m_log.info("Entry");
        Map  queryParams                = pageInfo.getQueryParams();
        // The query map is copied into a Hashtable so its keys can be walked with an Enumeration;
        // each value may be a String or a String[].
        Hashtable params                = new Hashtable(queryParams);
        Object errorTableData           = null;
        ListDataObjectList thisDataObjectList       = new ListDataObjectList();
        ListDataObjectList errorDataObjectList      = new ListDataObjectList();
        ListDataObjectList errorHeaderObjectList    = new ListDataObjectList();
        Object errorTableHeaderData     = null;
        String eventName                = "";
        String sizeParm                 = "";
        String valueParm                = "";
        String sourceParm               = "";
        String stateParm                = "";
        String oldSortIndex             = "";
        String oldSortValue             = "";
        String searchName               = "";
        String oldsearchName            = "";
        String searchString             = "";
        String oldsearchString          = "";
        String levelSelected            = "";
        String oldlevelSelected         = "";
        String typeSelected             = "";
        String oldtypeSelected          = "";
        String agentSearchString        = "";
        String oldagentSearchString     = "";
        String agentSearchStringF       = "";
        // startIndex is 1-based, so row 1 is the first element of the sorted array.
        int startIndex                  = 1;
        int endIndex                    = 1;
        int i                           = 0;
        // Sort column 2 is the timestamp column, which is the default order when nothing cached or
        // requested says otherwise.
        int sortIndex                   = 2;
        boolean ascending               = true;
        boolean refresh                 = false;
        boolean showall                 = false;
        boolean search                  = false;
        boolean delete                  = false;
        boolean purge                   = false;
        boolean ignore                  = false;
        // Collects the row positions named by checked boxes; each is a position within the page
        // shown last time, not a database id.
        Vector deleteRow                = new Vector();
        MapDataObject thisRow              = new MapDataObject();
        faintTab                        = ERRORS_TAB;

        HttpSession session         = request.getSession();        
        CacheManager cacheMgr       = (CacheManager) ServiceUtil.getService (
                                                            context , 
                                                            "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The cached Hashtable holds filters, sort state and the last shown page between requests.
        // On a first visit it is absent, so every "old" value below keeps its empty-string
        // default.
        Hashtable cacheData         = (Hashtable)cacheMgr.getCachedObject (session, "systemError");
        if (cacheData == null) 
            cacheData = new Hashtable();
        else {
            oldSortIndex             = (String)cacheData.get("oldSortIndex");
            oldSortValue             = (String)cacheData.get("oldSortValue");
            // searchString and agentSearchString are read back directly from the cache, so a later
            // null check sees null whenever the key is missing from an existing cache entry.
            searchString             = (String)cacheData.get("searchString");
            oldsearchName            = (String)cacheData.get("oldSearchName");
            oldsearchString          = (String)cacheData.get("oldSearchString");
            oldlevelSelected         = (String)cacheData.get("oldlevelType");
            oldtypeSelected          = (String)cacheData.get("oldcomponentType");
            oldagentSearchString     = (String)cacheData.get("oldagentsearchString");
            agentSearchString        = (String)cacheData.get("agentsearchString");
        }

        // The faint tab marker is set on the session, so later requests in the same session can
        // read which tab was last shown.
        session.setAttribute("faintTab", faintTab);
        ResourceBundle rb           = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);            
        ResourceBundle srb          = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        // These localized level labels are used twice: to turn a chosen drop-down label back into
        // a raw log level, and to turn raw levels from the database into labels.
        String errString            = rb.getString("ERROR");
        String warnString           = rb.getString("WARN");
        String infoString           = rb.getString("INFO");
        String debugString          = rb.getString("DEBUG");

        boolean agentSearchFlag     = false;

        Enumeration keys            = params.keys();
        while (keys.hasMoreElements()) // look for parms
        {
            String parm = (String)keys.nextElement();
            if (m_log.isInfoEnabled())
                m_log.info("Parm=" + parm);
            // Any value that is neither a String nor a String[] is skipped by the continue below,
            // so only text parameters take part.
            String valArray[] = new String[0];
            Object val = params.get(parm);
            if (val instanceof String) {
                valArray = new String[1];
                valArray[0] = (String)val;
            }
            else if (val instanceof String[])
                valArray = (String[])val;
            else
                continue;
            if (m_log.isInfoEnabled())
                m_log.info("valArray.length=" + valArray.length);
            for (i=0; i<valArray.length; i++) {
                if (valArray[i] != null) {
                    // Values are trimmed first, so a value of only spaces counts as empty and is
                    // ignored like a missing one.
                    valArray[i] = valArray[i].trim();
                    if (valArray[i].length()> 0) // parm has a value
                    {
                        if (m_log.isInfoEnabled())
                            m_log.info("valArray[" + i + "]=" + valArray[i]);
                        // Checkbox parameters arrive as errorsTable:selected:N. For example,
                        // errorsTable:selected:3 adds "3" to deleteRow, meaning the fourth row of
                        // the cached page.
                        if (parm.startsWith("errorsTable:selected:")) // row to be deleted
                        {
                            String dindex = parm.substring("errorsTable:selected:".length()); // row to be deleted
                            if (m_log.isInfoEnabled())
                                m_log.info("Found row " + dindex + " to be deleted");
                            deleteRow.addElement(dindex);
                        }
                        else if (parm.equals("event")) {
                            if (m_log.isInfoEnabled())
                                m_log.info("Event parameter found: value=" + valArray[i]);
                            eventName = valArray[i];
                        }
                        else if (parm.equals("size")) {
                            sizeParm = valArray[i];
                        }
                        else if (parm.equals("agent")) {
                            // agentSearchFlag records that the agent box was filled in on this
                            // request, which decides below whether a search keeps or clears the
                            // agent filter.
                            agentSearchString = valArray[i];
                            agentSearchFlag = true;
                        }
                        else if (parm.equals("levelChoice")) {
                            levelSelected = valArray[i];
                            // The drop-down posts its localized label, so it is mapped back to the
                            // raw value stored in log_level. A label matching none of the four is
                            // passed on unchanged.
                            if (levelSelected.equals(debugString))
                                levelSelected = "DEBUG";
                            if (levelSelected.equals(infoString))
                                levelSelected = "INFO";
                            if (levelSelected.equals(warnString))
                                levelSelected = "WARN";
                            if (levelSelected.equals(errString))
                                levelSelected = "ERROR";
                            if (m_log.isDebugEnabled())
                                m_log.debug("Selected level set to " + levelSelected);
                        }
                        else if (parm.equals("typeChoice")) {
                            typeSelected = valArray[i];
                        }
                        else if (parm.equals("value")) {
                            valueParm = valArray[i];
                        }
                        else if (parm.equals("source")) {
                            sourceParm = valArray[i];
                        }
                        else if (parm.equals("state")) {
                            stateParm = valArray[i];
                        }
                        else if (parm.equals("searchName")) {
                            searchName = valArray[i];
                        }
                        else if (parm.equals("searchString")) {
                            searchString = valArray[i];
                        }
                        else if (parm.equals("Delete"))
                        {
                            // A Delete parameter with any non-empty value starts a delete just
                            // like the Delete event does.
                            delete = true;
                        }
                    }
                    else {
                        if (m_log.isInfoEnabled())
                            m_log.info("valArry[" + i + "] length is 0");
                    }
                }
                else {
                    if (m_log.isInfoEnabled())
                        m_log.info("valArry[" + i + "] length is null");
                }
            }
        }
        if (!agentSearchFlag && eventName.equals("search")) // a search without an agent value clears the agent filter
            agentSearchString = "";
        // Level and type fall back to the cached choice only when nothing non-empty was posted,
        // and a newly posted choice replaces the cached one.
        if (levelSelected == null || levelSelected.length() < 1) {
            if (oldlevelSelected != null && oldlevelSelected.length() > 0) {
                levelSelected = oldlevelSelected;
            }
        }
        else {
            cacheData.put("oldlevelType", levelSelected);
        }
        if (typeSelected == null || typeSelected.length() < 1) {
            if (oldtypeSelected != null && oldtypeSelected.length() > 0) {
                typeSelected = oldtypeSelected;
            }
        }
        else {
            cacheData.put("oldcomponentType", typeSelected);
        }
        // Unlike level and type, the search strings are tested only for null. An empty string
        // therefore counts as a value and overwrites the cached one, while null (a key missing
        // from an existing cache) restores the old string.
        if (searchString == null) {
            if (oldsearchString != null && oldsearchString.length() > 0) {
                searchString = oldsearchString;
            }
        }
        else {
            cacheData.put("oldSearchString", searchString);
        }
        if (agentSearchString == null) {
            if (oldagentSearchString != null && oldagentSearchString.length() > 0) {
                agentSearchString = oldagentSearchString;
            }
        }
        else {
            cacheData.put("oldagentsearchString", agentSearchString);
        }
        Map properties  = pageInfo.getProperties();
        // Page properties can also carry the search strings. They win over cached and posted
        // values except on a search event, where the text the user just typed must stand.
        Hashtable props = new Hashtable(properties);
        keys            = props.keys();
        while (keys.hasMoreElements()) {
            /**
             * handle properties
             */
            String prop = (String)keys.nextElement();
            String val = (String)props.get(prop);
            if (m_log.isInfoEnabled())
                m_log.info("property =" + prop + " value=" + val);
            if (prop.equals("searchString")) {
                if (!eventName.equals("search"))
                    searchString = (String)val;
            }
            else if (prop.equals("agentsearchString")) {
                if (!eventName.equals("search"))
                    agentSearchString = (String)val;
            }
        }
        // A sort event chooses the column from the value parameter and decides the direction from
        // the cached sort state.
        if (eventName.equals("sort")) {
            //  update sort column
            try {
                sortIndex = Integer.parseInt(valueParm);
                if (m_log.isInfoEnabled())
                    m_log.info("Set sortIndex to " + sortIndex);
            }
            catch (NumberFormatException e) {
                m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
                errorMessage = rb.getString("ERROR_INVALID_NUMBER");
            }
            // Column numbers are clamped: 6 or more falls back to the timestamp column 2, and a
            // negative number becomes 0.
            if (sortIndex >= 6) {
                m_log.error("Table index value is illegal - must be less than 6: received: " + valueParm);
                errorMessage = rb.getString("SORT") + valueParm + " " + rb.getString("ERROR_INVALID_NUMBER");
                sortIndex = 2;
            }
            if ( sortIndex < 0 ) {
                sortIndex = 0;
            }
            // A new sort order always starts again at the first page.
            startIndex = 1;
            // Clicking the column already sorted reverses the direction. For example, cached
            // oldSortIndex "2" with oldSortValue "true" and value=2 gives descending; clicking any
            // other column gives ascending.
            if (oldSortIndex != null && oldSortIndex.equals(new Integer(sortIndex).toString())) {
                if (m_log.isInfoEnabled())
                    m_log.info("flipping the ascending bit");
                if (oldSortValue.equals(new Boolean(true).toString()))
                    ascending = false;
                else
                    ascending = true;
            }
            else
                ascending = true;
        }
        else {
            // Without a sort event, the previous direction is kept from the cache, and a first
            // visit defaults to ascending.
            if (oldSortValue != null) {
                if (oldSortValue.equals(new Boolean(true).toString()))
                    ascending = true;
                else
                    ascending = false;
            }
            else
                ascending = true;
            if (eventName.equals("Delete"))
            {
                delete = true;
            }
            else if (eventName.equals("confirm")) {
                purge = true;
            }
            else {
                // Refresh only sets a flag; the fetch below runs on every non-purge request
                // anyway.
                if (eventName.equals("Refresh")) {
                    refresh = true;                                
                }
                // A value of "all" shows every row on one page; otherwise the value is the 1-based
                // row where the page starts, such as "26" for the second page of 25.
                if (valueParm.equals("all"))
                    showall = true;
                else if (valueParm.length() > 0) {
                    try {
                        startIndex = Integer.parseInt(valueParm);
                    }
                    catch (NumberFormatException e) {
                        m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
                        errorMessage = rb.getString("ERROR_INVALID_NUMBER");
                    }
                }
            }
            // A parse failure or a zero or negative start row leaves or forces startIndex to 1.
            if ( startIndex < 1 )
                startIndex = 1;
            // Outside a sort event, the sort column comes from the cache, and a missing or
            // unreadable cached value falls back to column 2.
            if (oldSortIndex != null && oldSortIndex.length() > 0) {
                try {
                    sortIndex = Integer.parseInt(oldSortIndex);
                }
                catch (NumberFormatException e) {
                    m_log.error("oldSortIndex index value is illegal - must be numeric - received: " + valueParm);
                    sortIndex = 2;
                    errorMessage = rb.getString("SORT") + rb.getString("ERROR_INVALID_NUMBER");
                }
            }
            else {
                sortIndex = 2;
            }
        }
        if (eventName.equals("search")) {
            // searchName is only ever assigned a non-empty trimmed value or left as the empty
            // string, so a search submitted with an empty box sets searchString to "" and clears
            // the message filter.
            if (searchName != null) {
                if (m_log.isInfoEnabled())
                    m_log.info("Setting search true - '" + searchName + "'");
                searchString = searchName;
            }
            search = true;            
        }
        errorTableLabel = rb.getString("HOME_ERROR_LABEL");
        OraclePreparedStatement stmt      = null;
        ResultSet result            = null;
        if (delete) {// delete item from database
            startIndex              = 1;
            valueParm               = null;
            // The delete works against the page rows cached by the previous request, since those
            // rows carry the rowid of each displayed line; if nothing is cached, the delete is
            // skipped and the request just refreshes.
            errorDataObjectList     = (ListDataObjectList)cacheData.get("errorsTableData");
            if (errorDataObjectList != null) // otherwise refresh
            {
                int count           = deleteRow.size();
                int errorCt         = errorDataObjectList.getLength();
                if (m_log.isInfoEnabled())
                    m_log.info("errorDataObjectList.getLength() = " + errorCt);
                int index           = 0;
                try {
                    // One prepared statement is reused for every selected row, with only the rowid
                    // parameter rebound each time.
                    stmt            = (OraclePreparedStatement)conn.prepareStatement("DELETE FROM mgmt_system_error_log "+
                        " WHERE rowid = ?");
                    for (i=0; i<count; i++)    //delete all rows
                    {
                        // Each row has its own try block, so a bad index or a failing delete is
                        // logged and the remaining rows are still processed; errorMessage ends up
                        // with the last failure text.
                        try {
                            index   = new Integer((String)deleteRow.elementAt(i)).intValue(); // throws NumberFormatException
                            // Positions at or past the cached list length are skipped silently.
                            // For example, with 25 cached rows, position 30 deletes nothing.
                            if (index < errorCt) // might be an old error
                            {
                                MapDataObject errorrow      = (MapDataObject) errorDataObjectList.getItem(index); // might throw IndexOutofBoundsException
                                String rowid        = (String)errorrow.get("rowid");
                                if (m_log.isInfoEnabled())
                                    m_log.info("Deleting row " + index + " with rowid " + rowid);
                                // Rows without a rowid are skipped, so no delete runs with an
                                // empty bind value.
                                if (rowid != null && rowid.length() > 0) {
                                    stmt.clearParameters();
                                    stmt.setString(1,rowid);
                                    ignore         = stmt.execute(); // return TRUE if the return is a result set
                                }
                            }
                        }
                        catch (Exception e) {
                            m_log.warn(e.getMessage());
                            errorMessage = e.getMessage();
                        }
                    }
                }
                catch (Exception e) {
                    m_log.error(e.getMessage(), e);
                    errorMessage = e.getMessage();
                }
                finally {
                    // The statement is closed in finally and nulled, so the later code never
                    // closes it a second time.
                    if (stmt != null) {
                        JDBCUtil.close(stmt);
                        stmt = null;
                    }
                }
            }
            else {
                if (m_log.isInfoEnabled())
                    m_log.info("errorDataObjectList is null");
            }
            // errorDataObjectList was pointed at the cached list above. It must be replaced, or
            // the freshly fetched page would be appended to the old cached rows.
            errorDataObjectList = new ListDataObjectList();
        }
        // The time is taken after any delete, so a successful fetch below records a time that
        // follows the deletions.
        long thisTime = System.currentTimeMillis(); 


        if (m_log.isDebugEnabled())
            m_log.debug("searchString=" + searchString + 
                  " searchName=" + searchName + 
                  " levelSelected=" + levelSelected + 
                  " typeSelected=" + typeSelected +
                  " agentSearchString=" + agentSearchString );

        // A confirmed purge empties the whole error log table instead of deleting selected rows,
        // then resets every cached and request-level filter so the page shows an empty, unfiltered
        // table.
        if (purge) {
            try {
                stmt                = (OraclePreparedStatement)conn.prepareStatement("TRUNCATE TABLE mgmt_system_error_log ");
                ignore              = stmt.execute(); 
                if (m_log.isInfoEnabled())
                    m_log.info("mgmt_system_error_log purged");
            }
            catch (Exception e) {
                m_log.error(e.getMessage(), e);
                errorMessage        = e.getMessage();
            }
            finally {
                if (stmt != null) {
                    JDBCUtil.close(stmt);
                    stmt            = null;
                }
            }
            // Clearing the row vector makes the sort and paging steps below see zero rows, which
            // marks the table disabled.
            errorDataVector     = new Vector();
            request.removeAttribute("searchString");
            request.removeAttribute("agentsearchString");
            cacheData.remove("searchString");
            cacheData.remove("agentsearchString");
            cacheData.remove("oldSearchString");
            cacheData.remove("oldSearchName");
            cacheData.remove("oldagentsearchString");
            cacheData.remove("oldlevelType");
            cacheData.remove("oldcomponentType");
            searchString        = "";
            agentSearchString   = "";
            request.removeAttribute("agentsearchString");
            request.removeAttribute("tableTooLong");
            request.removeAttribute("tableTooLongMsg");
            request.setAttribute("hasTable","false");
            thisDataObjectList          = new ListDataObjectList(); 
            thisRow                 = new MapDataObject();
            // After a purge each drop-down holds only its "all" entry, preselected, because no log
            // rows remain to list.
            thisRow.put("available",rb.getString("ALL_LEVELS"));
            thisRow.put("selected", new Boolean("true"));
            thisDataObjectList.addItem(thisRow);
            request.setAttribute("levelType", thisDataObjectList);

            thisDataObjectList          = new ListDataObjectList(); 
            thisRow                 = new MapDataObject();
            thisRow.put("available",rb.getString("ALL_COMPONENTS"));
            thisRow.put("selected", new Boolean("true"));
            thisDataObjectList.addItem(thisRow);
            request.setAttribute("componentType", thisDataObjectList);                
        }
        else { // not purge
            errorGetTime = thisTime; // After the delete is handled
            try {
                // The component list always starts with an "all components" entry, which is
                // preselected when no type is chosen or the "all" label itself was posted.
                thisDataObjectList      = new ListDataObjectList();
                thisRow             = new MapDataObject();
                thisRow.put("available", rb.getString("ALL_COMPONENTS"));
                if (typeSelected.equals("") || typeSelected.equals(rb.getString("ALL_COMPONENTS"))) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Setting selected to " + rb.getString("ALL_COMPONENTS"));
                    thisRow.put("selected", new Boolean("true"));
                }
                thisDataObjectList.addItem(thisRow);
                // Only components that appear in the error log are listed; the display name is
                // used when present, and the job name otherwise.
                stmt                    = (OraclePreparedStatement)conn.prepareStatement("SELECT DISTINCT NVL(a.display_name,a.job_name) FROM mgmt_performance_names a, mgmt_system_error_log b WHERE a.job_name = b.module_name");
                result                  = stmt.executeQuery(); 
                if (result != null) {
                    while (result.next()) {
                        String thisObject   = result.getString(1);
                        thisRow             = new MapDataObject();
                        thisRow.put("available", thisObject);
                        // The entry is preselected when it equals the chosen type, so the user's
                        // choice survives the page reload.
                        if (typeSelected.equals(thisObject)) {
                            if (m_log.isDebugEnabled())
                                m_log.debug("setting selected typeChoice to " + thisObject);
                            thisRow.put("selected", new Boolean("true"));
                        }
                        thisDataObjectList.addItem(thisRow);
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Adding " + thisObject + " to " + "typeChoice");
                        }
                    }
                }
                request.setAttribute("componentType",thisDataObjectList);
                JDBCUtil.close(stmt,result);

                thisDataObjectList          = new ListDataObjectList();
                thisRow                 = new MapDataObject();
                thisRow.put("available", rb.getString("ALL_LEVELS"));
                // The level list also starts with an "all levels" entry, preselected when no level
                // is chosen or that label was posted.
                if (levelSelected.equals("") || levelSelected.equals(rb.getString("ALL_LEVELS"))) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Setting selected to " + rb.getString("ALL_LEVELS"));
                    thisRow.put("selected", new Boolean("true"));
                }
                thisDataObjectList.addItem(thisRow);
                stmt                    = (OraclePreparedStatement)conn.prepareStatement("SELECT DISTINCT log_level FROM mgmt_system_error_log");
                result                  = stmt.executeQuery(); 
                if (result != null) {
                    while (result.next()) {
                        String thisObject   = result.getString(1);
                        // Each raw log_level is shown as its localized label. ERROR, any
                        // unrecognized value, and null all show the error label.
                        String thisLevel    = errString;
                        if (thisObject != null) {
                            if (thisObject.equals("WARN"))
                                thisLevel   = warnString;
                            else if (thisObject.equals("INFO"))
                                thisLevel   = infoString;
                            else if (thisObject.equals("DEBUG"))
                                thisLevel   = debugString;
                        }
                        thisRow             = new MapDataObject();
                        thisRow.put("available", thisLevel);
                        // The selection is compared against the raw level, which works because
                        // levelSelected was mapped back from its label while parsing parameters.
                        if (levelSelected.equals(thisObject))
                            thisRow.put("selected", new Boolean("true"));
                        thisDataObjectList.addItem(thisRow);
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Adding " + thisLevel + " to " + "levelChoice");
                        }
                    }
                }
                request.setAttribute("levelType",thisDataObjectList);
                JDBCUtil.close(stmt,result);
                
                // emd_url is replaced by N/A in SQL when null, so the agent value read from each
                // row is never null.
                String query        = "SELECT NVL(a.display_name,a.job_name), b.error_msg, b.occur_date, NVL(b.emd_url,'N/A'), b.rowid,  b.log_level FROM mgmt_performance_names a, mgmt_system_error_log b WHERE a.job_name = b.module_name ";
                // Values are appended here in the same order as their ? placeholders are added to
                // the query, and bound by position below.
                Vector bindVar      = new Vector();
                if (typeSelected != null && typeSelected.length() > 0 && !typeSelected.equals(rb.getString("ALL_COMPONENTS"))) {
                    query += " AND NVL(a.display_name,a.job_name)= ? ";
                    bindVar.add(typeSelected);
                }
                if (agentSearchString != null && agentSearchString.length() > 0) {
                    // Typing the localized short "not applicable" text searches for rows with no
                    // agent URL rather than for that text. Any other text is a case-insensitive
                    // substring match; for example, "host1" binds %HOST1%.
                    if (agentSearchString.equalsIgnoreCase(srb.getString("NOT_APPLICABLE_SHORT"))) {
                        query           += "AND b.emd_url IS NULL";
                    }
                    else {
                        query           += "AND (UPPER(b.emd_url) LIKE ?)";
                        bindVar.add("%" + agentSearchString.toUpperCase() + "%");
                    }
                }
                if (levelSelected != null && levelSelected.length() > 0 && !levelSelected.equals(rb.getString("ALL_LEVELS"))) {
                    query += " AND b.log_level= ? ";
                    bindVar.add(levelSelected);
                }
                // The message filter is a case-insensitive substring match, and rows with a null
                // message are always kept whatever the search text is.
                if (searchString != null && searchString.length() > 0) {
                    query                   += " AND (UPPER(b.error_msg) LIKE ? ";
                    query                   += "OR (b.error_msg IS NULL))";
                    bindVar.add("%" + searchString.toUpperCase() + "%");
                }
                query += " ORDER BY b.occur_date DESC";
                // The inner query is sorted newest first, and the ROWNUM wrapper keeps at most
                // 2001 rows; fetching one more than 2000 is how the code later detects that the
                // result was cut.
                query = "SELECT * FROM (" + query + ") WHERE ROWNUM < 2002";

                if (m_log.isDebugEnabled())
                    m_log.debug("Executing " + query);
                stmt                    = (OraclePreparedStatement)conn.prepareStatement(query);
                if (bindVar != null && bindVar.size() > 0) {
                    for (int index = 0; index < bindVar.size(); index++) {
                        // JDBC parameters are numbered from 1, so list element 0 fills the first
                        // ?.
                        stmt.setString(index+1,(String)bindVar.elementAt(index));
                    }
                }
                result                  = stmt.executeQuery(); 
                int index               = 0;
                int count               = 0;
                errorDataVector         = new Vector();

                if (result != null) {
                    while (result.next()) {
                        String component    = result.getString(1);
                        String message      = result.getString(2);
                        Timestamp rawtimestamp   = result.getTimestamp(3);
                        // The display time is formatted for the request locale, while the raw
                        // milliseconds are kept in the row for sorting.
                        String timestamp    = NLSUtil.getFormattedDate(context,request,new Date(rawtimestamp.getTime()));
                        String agent        = result.getString(4);
                        String rowid        = result.getString(5);
                        String level        = result.getString(6);
                        if (agent.equalsIgnoreCase("N/A"))
                            agent = srb.getString("NOT_APPLICABLE_SHORT");
                        // In table rows, null and unrecognized levels show the debug label, unlike
                        // the drop-down, where they show the error label.
                        if (level != null) {
                            if (level.equals("ERROR"))
                                level   = errString;
                            else if (level.equals("WARN"))
                                level   = warnString;
                            else if (level.equals("INFO"))
                                level   = infoString;
                            else
                                level   = debugString;
                        }
                        else 
                            level   = debugString;

                        // Slot layout: 0 selection flag, 1 component, 2 agent, 3 formatted time, 4
                        // level label, 5 message, 6 raw time in milliseconds, 7 rowid. Paging
                        // reads every slot except 6, and sorting uses slot 6 for the timestamp.
                        errorDataVector.addElement(new String[] {
                                "false", component, agent, timestamp, 
                                level, message, new Long(rawtimestamp.getTime()).toString(), rowid 
                                }
                                );
                    } // while
                }
                else {
                    errorGetTime = 0l;                    
                }
                if (m_log.isInfoEnabled())
                    m_log.info("added " + errorDataVector.size() + " rows to errorDataVector ");
            }
            catch (Exception e) {
                m_log.error(e.getMessage(), e);
                errorGetTime = 0l;                    
                errorMessage = e.getMessage();
            }
            finally {
                if (stmt != null) {
                    JDBCUtil.close(stmt,result);
                }
            }
        } // not purge

        // copyInto needs an array at least as long as the vector; each element is already a
        // String[8], so the inner arrays created here are replaced.
        String errorArray[][]   = new String[ errorDataVector.size()][8];
        errorDataVector.copyInto(errorArray);
        // Slot 0 of each row holds the selection flag, so column n of the table is slot n+1.
        // Column 2 is the exception: it sorts on slot 6, the raw milliseconds, so dates order in
        // time rather than as formatted text.
        int sortArrayIndex          = sortIndex+1;
        if (sortIndex == 2)
            sortArrayIndex = 6; // sort the timestamp column on the raw time value
        if (m_log.isInfoEnabled())
            m_log.info("Sorting on index " + sortArrayIndex);
        errorArray                  = sortArray(errorArray, sortArrayIndex, ascending);

        // Five column headers are built, with labels HOME_ERRORS_HEADER_1 to _5; only the sorted
        // column reports its direction, and the rest are marked sortable.
        for (i=0;i<5;i++)
        {
            MapDataObject errorColumn   = new MapDataObject();
            errorColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),rb.getString("HOME_ERRORS_HEADER_" + new Integer(i+1).toString()));
            if (i== sortIndex ) {
                if (ascending)
                    errorColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"ascending");
                else
                    errorColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"descending");
            }
            else 
                errorColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"yes");
            errorHeaderObjectList.addItem(errorColumn);
        }

        errorTableHeaderData            = errorHeaderObjectList;
        if (m_log.isInfoEnabled())
            m_log.info("startindex=" + startIndex);
        // The guard handles a null result from sortArray, so the length checks below always have
        // an array.
        if (errorArray == null)
            errorArray = new String[0][8];
        // Starts as the full fetched row count and is lowered to 2000 below when the result
        // overflows.
        errorMaxValue = new Integer(errorArray.length).toString();
      
        if (errorArray.length> 0) {
            disabled            = "false";
            if (showall) {
                startIndex          = 1;
                endIndex           = errorArray.length;
            }
            else {
                // A start row past the end, for example after rows were deleted, goes back to the
                // first page.
                if (startIndex > errorArray.length) 
                    startIndex = 1;
                // Computes the last 1-based row of a 25-row page. With 60 rows and start 26,
                // 26+25=51 is not past 60, so end is 50; with start 51, 76 is past 60, so end is
                // 60.
                if (startIndex+25 > errorArray.length) 
                    endIndex = errorArray.length;
                else
                    endIndex = startIndex + 25 - 1;
            }
            if (m_log.isInfoEnabled())
                m_log.info("startindex=" + startIndex + " endIndex=" + endIndex);
            // The loop turns the 1-based range into 0-based indexes; start 26 and end 50 copy
            // array elements 25 to 49.
            for (i=startIndex-1; i<endIndex; i++)
            {
                MapDataObject errorrow =new MapDataObject();
                errorrow.put("selected", errorArray[i][0]);
                errorrow.put("component", errorArray[i][1]);
                errorrow.put("agent", errorArray[i][2]);
                errorrow.put("error_timestamp",errorArray[i][3]);
                errorrow.put("level",errorArray[i][4]);
                errorrow.put("message",errorArray[i][5]);
                // The rowid is kept in each page row because a later delete request finds its rows
                // through this cached list.
                errorrow.put("rowid",errorArray[i][7]);
                errorDataObjectList.addItem(errorrow);
            }
            request.setAttribute("hasTable","true");
            // More than 2000 rows can only mean the query returned its 2001-row maximum, so the
            // table is marked as cut, a message names the 2000-row limit, and the reported total
            // is held at 2000.
            if (errorArray.length > 2000) {
                request.setAttribute("tableTooLong", "true");
                request.setAttribute("tableTooLongMsg", MessageFormat.format(srb.getString("ROW_LIMIT_MSG"), 
                                                                            new Integer(2000),
                                                                            rb.getString("SYSTEM_ERROR")));
                if (m_log.isDebugEnabled())
                    m_log.debug("set tableTooLong to true");
                errorMaxValue = new Integer(2000).toString();
            }
            else {
                request.setAttribute("tableTooLong", "false");
                if (m_log.isDebugEnabled())
                    m_log.debug("set tableTooLong to false");
            }                
        }
        else {
            // With no rows, the table is hidden and marked disabled.
            disabled                   = "true";
            request.setAttribute("hasTable","false");
        }
        if (m_log.isInfoEnabled())
            m_log.info("added rows " + startIndex + "-1 to " + endIndex + "-1 to errorTableData ");
        errorTableData                  = errorDataObjectList;
        errorBlockSize                  = "25";
        errorValue                      = new Integer(startIndex).toString();
        // Only the page being shown is cached, so checkbox positions in the next request line up
        // with these rows.
        cacheData.put("errorsTableData", errorTableData);
        cacheMgr.setCachedObject (session, "systemError", cacheData, Long.MAX_VALUE);
        request.setAttribute("errorsTableData", errorTableData);
        request.setAttribute("errorsTableHeaderData", errorTableHeaderData);
        request.setAttribute("errorsTableValue", new Integer(startIndex));
        request.setAttribute("searchString",searchString);
        request.setAttribute("agentsearchString",agentSearchString);

        // The counts and links come from inherited fields; they are published only when the count
        // is positive.
        if (m_dupTargets > 0) {
            request.setAttribute("dupTargets", new Integer(m_dupTargets).toString()); 
            request.setAttribute("dupTargetsdestination", dupTargetLink);   
            if (m_log.isDebugEnabled())
                m_log.debug("Set dup targets link");
        }

        if (m_metricErrCount > 0) {
            request.setAttribute("metricErrors", new Integer(m_metricErrCount).toString()); 
            request.setAttribute("metricErrorsdestination", metricErrorLink);   
            if (m_log.isDebugEnabled())
                m_log.info("Set metric error link");
        }

        // The plain destination carries the current message and agent search strings, so links
        // back to this page keep the active filters.
        String  pageName            = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError";
        HashMap map                 = new HashMap();
        map.put("searchString",searchString);
        map.put("agentsearchString",agentSearchString);
        // The sort column and direction are cached after they are final, so the next request can
        // tell whether a click repeats the same column.
        cacheData.put("oldSortIndex", new Integer(sortIndex).toString());
        cacheData.put("oldSortValue", new Boolean(ascending).toString());
        // The search strings are cached only when not null; a null would be rejected by
        // Hashtable.put.
        if (searchString != null)
            cacheData.put("searchString",searchString);
        if (agentSearchString != null)
            cacheData.put("agentsearchString",agentSearchString);
        // The cache is stored again because keys were added after the first store above.
        cacheMgr.setCachedObject (session, "systemError", cacheData, Long.MAX_VALUE);
        String destination          = URLUtil.getURL(pageName, map);
        request.setAttribute("destination",destination);
        request.setAttribute("timestamp",NLSUtil.getFormattedDate(context,request,new Date()));
        if (m_log.isInfoEnabled())
            m_log.info("Key destination is " + destination);
        // The refresh, search and delete links are the same page URL plus a different event
        // parameter, which getData reads back on the next request.
        HashMap event               = new HashMap();
        event.put("event","Refresh");
        destination                 = URLUtil.getURL(pageName, map, event);
        request.setAttribute("refreshDestination",destination);
        event                       = new HashMap();
        event.put("event","search");
        destination                 = URLUtil.getURL(pageName, map, event);
        request.setAttribute("searchDestination",destination);
        if (m_log.isDebugEnabled())
            m_log.debug("Key searchDestination is " + destination);
        event                       = new HashMap();
        event.put("event","Delete");
        destination                 = URLUtil.getURL(pageName, map, event);
        request.setAttribute("deleteDestination",destination);
        if (m_log.isDebugEnabled())
            m_log.debug("Key deleteDestination is " + destination);
        /**
         * Set up for purgeDialog
         */
        map                                     = new HashMap();
        event                                   = new HashMap();
        // The purge link goes to a confirmation page and carries value=purgeErrors.
        pageName                                = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthConfirm";
        map.put("value","purgeErrors");        
        destination                             = URLUtil.getURL(pageName, map, event);
        request.setAttribute("purgeErrorsdestination",destination);
        if (m_log.isDebugEnabled())
            m_log.debug("Key purgeErrorsdestination is " + destination);
        event                                   = new HashMap();
        // The same parameter map is reused with value overwritten to systemError, so this link
        // differs from the purge link only in that value.
        map.put("value","systemError"); 
        destination                             = URLUtil.getURL(pageName, map, event);
        request.setAttribute("Deletedestination",destination);        
    }

    /**
     * Returns the table label set during getData, or an empty string before any call.
     */
    public String geterrorTableLabel() {
        return errorTableLabel;
    }

    /**
     * Returns "true" or "false" as set by the last getData call, or null before one.
     */
    public String getdisabled() {
        return disabled;
    }

    /**
     * Parses the row total set in getData; it is 1 before the first call and at most 2000 after a
     * fetch.
     */
    public int geterrorMaxValueInt() {
        return new Integer(errorMaxValue).intValue();
    }    
}
