/*
 * Handles the events of a target selection page and returns either a redirect or null, where null
 * means the page is drawn again from the "defaultBean" request attribute. handleEvent stores a
 * TargetSearchUIBean with a three-step train in the session cache on every request, then
 * dispatches on the "event" query parameter to handleOK, handleTargetSearch or handleCancel.
 * Search state lives in a session-cached HashMap named by TargetSelectionData.getCacheName():
 * "row" holds the GenDataObjectList of table rows, and "value" and "state" hold sort settings. The
 * bean found by the targetSearchId parameter supplies the return URL and receives the targets the
 * user picked. handleOK resolves the checked rows through a stored procedure, clears the search
 * cache and redirects.
 */
package oracle.sysman.eml.target;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class TargetSelectionController extends PageHandler
{
    /**
     * Shared by all handlers; every debug call is guarded by isDebugEnabled, so message strings
     * are only built when debug logging is on.
     */
    private static final Category m_log = Category.getInstance(TargetSelectionController.class);
    public TargetSelectionController()
    {
    }

    /**
     * Picks one handler per event and falls back to the superclass when that handler returns null
     * or no event matched. For example, "search" goes to handleTargetSearch, which returns null,
     * so super.handleEvent draws the page.
     */
    public PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        PageForward pageForward;
        pageForward = null;
        pageInfo.getPath();
        pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        String eventName;
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

        // Build the step train for the target search bean
        TargetSearchUIBean beanData = new TargetSearchUIBean();
        new ArrayList();
        // Index 0 holds the string "step2" and index 1 the array of three links; the bean receives
        // them in that order through setTrainData.
        ArrayList trainData=new ArrayList(2);
        trainData.add(0, "step2");
		Link l[] = new Link[3];
		l[0] = new Link();
		l[0].setName("step1");
		l[1] = new Link();
		l[1].setName("step2");
		l[2] = new Link();
		l[2].setName("step3");

        l[0].setText("step1");
		l[1].setText("step2");
		l[2].setText("step3");

        trainData.add(1,l);
        beanData.setTrainData(trainData);
        // Stored under the fixed key "55555" on every event, replacing any earlier entry; the
        // handlers look the bean up again by the targetSearchId request parameter.
        cacheMgr.setCachedObject(session, "55555", beanData);

        eventName = (String)queryParams.get("event");
        // A missing, blank or "doLoad" event goes to handleOK, as do "Add" and
        // "onChangeTargetType"; handleOK returns early for onChangeTargetType after applying
        // selections.
        if(eventName == null || eventName.trim().length() == 0 || eventName.equals("doLoad"))
        {
            pageForward = handleOK(pageInfo);
        } else
        if(eventName.equals("search") || eventName.equals("goto") || eventName.equals("sort"))
        {
            pageForward = handleTargetSearch(pageInfo);
        } else
        if(eventName.equals("Add"))
        {
            pageForward = handleOK(pageInfo);
        } else
        if(eventName.equals("cancel"))
        {
            pageForward = handleCancel(pageInfo);
        } else
        if("onChangeTargetType".equals(eventName)){
            pageForward = handleOK(pageInfo);
        }        
        // A null forward also covers event names matched by no branch.
        if(pageForward == null)
            return super.handleEvent(pageInfo);
        else
            return pageForward;
    }

        /**
     * Keep targetSearchId from query params for passing into
     * next page
     */
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException {
        // Superclass filtering runs first; targetSearchId is then copied from the candidates so
        // the next page can still find the cached bean.
        Map newProps = super.filterPageProperties(path, candidates);        
        Object keys[] = {"targetSearchId"};
        keepSpecificPageProperties(candidates, newProps, keys, false);        

        return newProps;
    }
    
    /**
     * Serves search, goto and sort, and always returns null so the page is drawn again. If the
     * bean is missing, or goto and sort find no cached rows, it only flags cache loss. Otherwise
     * goto and sort first adjust paging or sort keys in the cache, search drops the cached rows,
     * and all three then rebuild the target list through getAvailableTargets.
     */
    private PageForward handleTargetSearch(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleTargetSearch: IN");            
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        
        String eventName = request.getParameter("event");
        String searchQuery = null;
        String targetType = request.getParameter("targetType");
        String beanID = request.getParameter("targetSearchId");
        String searchString = "";
        String hostNameSearchString = "";
        String optionType = "";
        String optionName = "";
        String childType = "";
        String childName = "";
        String criteriaSel = "";
        TargetSelectionData targetSelectionData;
        TargetSearchUIBean beanData; 
        // Built before the cache checks because setCacheLossData needs it to report the loss to
        // the page.
        targetSelectionData = new TargetSelectionData(pageInfo);
		CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        // This map may be missing, so it is checked before each use; goto and sort then report
        // cache loss.
        HashMap targetSelectionCacheData= (HashMap)cacheManager.getCachedObject(session, targetSelectionData.getCacheName());
        beanData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);
        if(beanData == null)
        {
            setCacheLossData(request, targetSelectionData);
            return null;
        }
        // Only used by the null checks that guard goto and sort, since both work on rows already
        // in the cache.
        GenDataObjectList tableData = targetSelectionCacheData == null ? null : (GenDataObjectList) targetSelectionCacheData.get("row");

        // criteriaSel stays empty unless the data object reports show-by-members, which selects
        // the members procedure below.
        if (targetSelectionData != null && targetSelectionData.getShowByMembers())
        {
            criteriaSel = "BY_MEMBERS"; //$NON-NLS-1$            
        } 

        if (eventName.equals("goto"))
        {
            if (tableData == null) 
            {
                setCacheLossData(request, targetSelectionData);
                return null;
            }
            handleGoto(pageInfo);
        } else            
        if (eventName.equals("sort"))
        {
            if (tableData == null) 
            {
                setCacheLossData(request, targetSelectionData);
                return null;
            }
            handleSort(pageInfo);
        } else
        if (eventName.equals("search"))
        {
           // Only a search reads the name and child filters; goto and sort pass an empty search
           // string.
           searchString = request.getParameter("targetName");
           childName = request.getParameter("childName");
           if (targetSelectionCacheData != null)
           {
               // Removing the old rows lets the new query result take their place instead of
               // paging or sorting stale data.
               targetSelectionCacheData.remove("row");
           }
        }
        
        // Each criterion chooses the PL/SQL call and the parameters for its option. The membership
        // and members calls bind five inputs plus the return value; the host call binds four. With
        // an empty criteriaSel the last branch runs, leaving the host string, option type and
        // option name all empty.
        if("BY_MEMBERSHIP".equals(criteriaSel))
        {
            searchQuery     = "begin ? := emd_mntr.get_targets_by_membership(?,?,?,?,?); end; ";
            optionType      = request.getParameter("parentType");
            optionName      = request.getParameter("parentName");
            targetSelectionData.setParentSelection(optionType, optionName);
        } else
        if ("BY_MEMBERS".equals(criteriaSel))
        {
            searchQuery     = "begin ? := emd_mntr.get_targets_by_members(?,?,?,?,?); end; ";
            optionType      = request.getParameter("childType");
            optionName      = request.getParameter("childName");
            targetSelectionData.setChildSelection(optionType, optionName);            
        } else
        if ("BY_HOSTS".equals(criteriaSel))
        {
            searchQuery     = "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";
            hostNameSearchString    = request.getParameter("hostName");
            targetSelectionData.setHostSearchString(hostNameSearchString);            
        } else
        {
            searchQuery     = "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";            
        }
     
        
        if(m_log.isDebugEnabled()){
            m_log.debug("[[type:name:hostname:optionType:optionName]] \n[[" + targetType + ";" + searchString + ";" + hostNameSearchString  + ";" + optionType  + ";" + optionName + "]]\n");
        }        
        // The inputs are stored on the data object before the query so the page can show them
        // again beside the results.
        targetSelectionData.setCriteriaSel(criteriaSel);
        targetSelectionData.setTypeSelected(targetType);
        targetSelectionData.setSearchString(searchString);
        targetSelectionData.setChildName(childName);        
        targetSelectionData.getAvailableTargets(searchQuery, searchString, targetType, hostNameSearchString, optionType, optionName);
        
        // The page reads the results from this attribute.
        request.setAttribute("defaultBean", targetSelectionData);
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleTargetSearch: OUT");
        }
        return null;
    }




    /**
     * Copies the sort column and direction from the request into the cached map. A missing or
     * blank parameter stores null under its key: value "name" with state "" leaves "value" =
     * "name" and "state" = null. Nothing happens when the cache map is gone.
     */
    private void handleSort(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleSort: IN");            
        }
        
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();

        CacheManager cacheManager = null;
        HashMap cacheData = null;
        String sortValue = null;
        String sortState = null;

        sortValue = request.getParameter("value");
        sortState = request.getParameter("state");
        if(m_log.isDebugEnabled()){
            m_log.debug("sortValue:" + sortValue + " -- sortState: " + sortState);                        
        }

        String availableTargetsCacheName = TargetSelectionData.getCacheName();
        cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        cacheData = (HashMap)cacheManager.getCachedObject(session, availableTargetsCacheName);
        if (cacheData != null)
        {
            if (sortValue != null && sortValue.trim().length() > 0)
            {
                cacheData.put("value", sortValue);   
            }
            else
            {
                cacheData.put("value", null);   
            }

            if (sortState != null && sortState.trim().length() > 0)
            {
                cacheData.put("state", sortState);   
            }
            else
            {
                cacheData.put("state", null);   
            }
        }
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleSort: OUT");            
        }
        
    }


    /**
     * Moves the cached list to another page. "value" is either "all" or a 1-based start row. A
     * missing or non-numeric value makes Integer.parseInt throw, so start becomes 0, and the list
     * is then left alone.
     */
    private void handleGoto(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleGoto: IN");            
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        boolean showAll = false;
        int start = 0;
        CacheManager cacheManager = null;
        HashMap cacheData = null;
        GenDataObjectList list = null;
        String value = null;

        value = request.getParameter("value");
        if (value != null && value.equals("all")) 
        {
            showAll = true; 
        }
        else
        {
            try 
            {
                start = Integer.parseInt(value);
            } 
            catch (NumberFormatException e) 
            {
                start = 0;
            }
        }
        String availableTargetsCacheName = TargetSelectionData.getCacheName();
        cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        cacheData = (HashMap)cacheManager.getCachedObject(session, availableTargetsCacheName);
        if (cacheData != null)
        {   
            list = (GenDataObjectList)cacheData.get("row");
            if (list != null && (start > 0 || showAll))
            {
                if(m_log.isDebugEnabled()){
                    m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                    m_log.debug("list.getMax(): " + list.getMax());
                    m_log.debug("list.getStart(): " + list.getStart());
                    m_log.debug("list.getLength(): " + list.getLength());
                }                
                // The checkboxes posted with this request are applied before the page changes, so
                // choices made on the current page are kept.
                setSelections(request, list);

                if (start > 0)
                {
                    // Converts the 1-based row to a 0-based start: value "26" gives setStart(25)
                    // in piecemeal mode, while "all" instead sets show-all.
                    list.setStart(start - 1);
                    list.setPieceMeal(true);
                }
                else
                {
                    if (showAll)
                    {
                        list.setShowAll(true);
                    }
                }
                cacheData.put("row", list);   
            }
        }
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleGoto: OUT");            
        }
        
    }


    /**
     * Completes the selection. The checked rows' GUIDs are turned into target details, stored on
     * the bean, and the browser is sent to the bean's return URL or the home URL. It returns null,
     * so the page is drawn again, when the bean is missing, when no cached rows exist, on
     * onChangeTargetType, or when the database call fails. If the cache map itself is absent, it
     * redirects with an empty list.
     */
    private PageForward handleOK(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleOK: IN");            
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();

        HashMap targetSelectionCacheData = null;
        CacheManager cacheManager = null;
        GenDataObjectList tableData = null;
        GenDataObjectList list = null;
        String cacheName = "";
        String targetName = "";
        String tableLengthString = "";
        String selectedString = "";
        int tableLength = -1;

        String eventName = request.getParameter("event");
        String beanID = request.getParameter("targetSearchId");
		cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        TargetSearchUIBean beanData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);
        TargetSelectionData targetSelectionData = new TargetSelectionData(pageInfo); 
        if(beanData == null)
        {
            setCacheLossData(request, targetSelectionData);
            return null;
        }
        String availableTargetsCacheName = TargetSelectionData.getCacheName();
        targetSelectionCacheData= (HashMap)cacheManager.getCachedObject(session, availableTargetsCacheName);
        ArrayList selectedList = new ArrayList();
        ArrayList returnList = new ArrayList();
        if(targetSelectionCacheData != null)
        {
            list = (GenDataObjectList)targetSelectionCacheData.get("row");
            if (list != null)
            {
                // Applied before the loop reads "selected", so the latest checkbox state counts.
                setSelections(request, list);
            }
            if(list == null || "onChangeTargetType".equals(eventName))
            {
                request.setAttribute("defaultBean", targetSelectionData);
                return null;
            }

            // Walks the list by getMax() and getActualItem(i); only rows whose "selected" value is
            // exactly "true" add their targetGuid.
            for(int i = 0; i < list.getMax(); i++)
            {
                DictionaryData repData = (DictionaryData)list.getActualItem(i);
                String selected = (String)repData.selectValue(null, "selected");
                if(selected != null && selected.equals("true"))
                {
                    String targetGuid = (String)repData.selectValue(null, "targetGuid");
                    if(m_log.isDebugEnabled()){
                        m_log.debug("[[ targetGuid : " + targetGuid + ":" + i + "]]\n");
                    }
                    selectedList.add(targetGuid);
                }
            }
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet result = null;
            try
            {
                // One connection per request; it is closed in the finally block together with the
                // statement and the cursor.
                conn = (OracleConnection)connSrv.getConnection(request);
                String query = "begin emd_mntr.get_targets_info(?,?); end; ";     
                stmt = (OracleCallableStatement)conn.prepareCall(query);

                RAW tgtGuids[] = new RAW[selectedList.size()];
                for(int i = 0; i < selectedList.size(); i++)
                {
                    // Each GUID string becomes a RAW built from its ASCII bytes. The array goes to
                    // the procedure as input 1 with the SQL type MGMT_USER_GUID_ARRAY, and
                    // parameter 2 returns a REF CURSOR read back with getCursor. An empty
                    // selection sends an array of length 0.
                    tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String)selectedList.get(i)));
                }
                ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
                ARRAY tgtArray = new ARRAY(tgtDesc, conn, tgtGuids);
                stmt.clearParameters();
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.setARRAY(1, tgtArray);
                stmt.execute();
                result = stmt.getCursor(2);
                createTargetsForReturnCache(result, returnList);
            }
            catch(SQLException e)
            {
                // On failure the page is drawn again and the search cache is kept, so the user's
                // rows and selections remain.
                m_log.error("Fail to get targets info in handleOK" + e.getMessage(), e);
                request.setAttribute("defaultBean", targetSelectionData);
                return null;
            }
            finally
            {
                JDBCUtil.close(result);
                JDBCUtil.close(conn, stmt);
            } 
            
        }
        // Cleared only after a successful lookup; the bean's selected list is replaced by
        // returnList before the redirect.
        cacheManager.resetCachedObject(session, availableTargetsCacheName);
        beanData.setSelectedTargetsList(returnList);
        String returnURL = beanData.getReturnURL(); 
        if (returnURL == null || returnURL.trim().length() == 0)
        {
            returnURL = LoginUtil.getHomeUrl(request); 
        }
        if(m_log.isDebugEnabled()){
            m_log.debug("TargetSelectionController.handleOK: OUT");            
        }
        return new PageForward(returnURL, true);
        
    }


    /**
     * Leaves without recording a selection. The search cache is cleared first. A missing bean or
     * an empty return URL sends the user to the home URL, so a forward is always returned.
     */
    private PageForward handleCancel(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
                
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        String availableTargetsCacheName = TargetSelectionData.getCacheName();        	        
        cacheManager.resetCachedObject(session, availableTargetsCacheName);
        String beanID = request.getParameter("targetSearchId");

        TargetSearchUIBean beanData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);        
        String returnURL = null;
        if (beanData != null)
        {
            returnURL = beanData.getReturnURL();
        }
        if (returnURL == null || returnURL.trim().length() == 0)
        {
            returnURL = LoginUtil.getHomeUrl(request); 
        }
        return new PageForward(returnURL, true);
    }


    /**
     * Syncs the "selected" flags with the posted state of the table "availableTargetsTable". A
     * single-selection index is tried first; if it is -1, the multi-selection indices are used; if
     * those are null, the flags stay untouched. Both paths reset every item up to getLength() to
     * "false" first, so only posted rows stay selected: indices {0,2} over three rows give true,
     * false, true.
     */
    private static void setSelections(HttpServletRequest request, GenDataObjectList list)
    {
        ServletRequestDataSet dataSet = null;
        dataSet = new ServletRequestDataSet(request, "availableTargetsTable");
        
        int index = SingleSelectionBean.getSelectedIndex(dataSet);
        if(m_log.isDebugEnabled()){
            m_log.debug("index: " + index);            
        }
        if(index != -1)
        {
            for(int i = 0; i < list.getLength(); i++)
            {
                DictionaryData repData = (DictionaryData)list.getItem(i);
                repData.put("selected", "false");
            }
            DictionaryData repData = (DictionaryData)list.getItem(index);
            repData.put("selected", "true");
        }
        else
        {
            int indices[] = SelectionUtils.getSelectedIndices(dataSet);
            if(indices != null)
            {
        
                for(int i = 0; i < list.getLength(); i++)
                {
                    DictionaryData repData = (DictionaryData)list.getItem(i);
                    repData.put("selected", "false");
                }
        
                if(m_log.isDebugEnabled()){
                    m_log.debug("indices length : " + indices.length);            
                    m_log.debug("list length : " + list.getLength());            
                }
                for(int i = 0; i < indices.length; i++)
                {
                    if(m_log.isDebugEnabled()){
                        m_log.debug("indices : " + i +  ": " + indices[i]);            
                    }
                    DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
                    repData.put("selected", "true");
                }
            }
        }
    } 


    /**
     * Marks the data object as having lost its cached state and hands it to the page through
     * "defaultBean".
     */
    private void setCacheLossData(HttpServletRequest request, 
                                  TargetSelectionData targetSelectionData) 
    {
        targetSelectionData.setCacheLoss(true);
        request.setAttribute("defaultBean",targetSelectionData);
                
    }
    
    /**
     * Columns read from the get_targets_info cursor, in this order; each name becomes a key in the
     * per-target map.
     */
    private static final String[] s_searchIDs =
    {
        "TARGET_GUID", "TARGET_NAME", "TARGET_TYPE", 
        "LOAD_TIMESTAMP", "TIMEZONE_DELTA", "TIMEZONE_REGION", 
        "DISPLAY_NAME", "TYPE_DISPLAY_NAME", "SERVICE_TYPE", "HOST_NAME", 
        "EMD_URL", "LAST_LOAD_TIME", 
        "IS_GROUP", "BROKEN_STR", "BROKEN_REASON", "LAST_RT_LOAD_TIME"
    };
        
        
    /**
     * Looks up each column's index once with findColumn, which throws SQLException for an absent
     * column; handleOK's catch then handles it. For every row it builds a HashMap from column name
     * to string value and appends it to returnList. A null result leaves the list unchanged.
     */
    private void createTargetsForReturnCache(ResultSet result, ArrayList returnList)
        throws SQLException
    {
        if(result != null)
        {        
            int searchIndex[];
            searchIndex = new int[s_searchIDs.length];
            for(int i = 0; i < s_searchIDs.length; i++)
            {
                searchIndex[i] = result.findColumn(s_searchIDs[i]);
            }
        
            while(result.next()) 
            {
                HashMap m = new HashMap();
                for(int i = 0; i < searchIndex.length; i++)
                {
                    m.put(s_searchIDs[i], result.getString(searchIndex[i]));        
                }
                if(m_log.isDebugEnabled()){
                    m_log.debug("[[" + (String)m.get("TARGET_NAME") + ":" + (String)m.get("TARGET_TYPE") + "]]\n");
                }
                returnList.add(m);        
            }
        }
    }
    
}
