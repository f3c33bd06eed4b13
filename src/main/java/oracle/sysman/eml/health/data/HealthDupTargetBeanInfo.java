/*
 * Builds a paged, sortable table of unresolved duplicate targets and the conflicting agents that
 * report them. getData reads the query parameters and restores the sort column, sort direction,
 * page start and show-all flag from a per-session Hashtable cached under "dupTargets". It then
 * queries the repository, turns each row into an 8-element String array, sorts the arrays with
 * sortArray, and converts one page of them into row objects. The header list, row list, refresh
 * link and timestamp go out as request attributes, and the updated paging state is written back to
 * the cache. getstIndex, getmaxValue and getblockSize expose the paging state left by the latest
 * getData call.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthDupTargetBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants {

    private static final Category m_log = Category.getInstance(HealthDupTargetBeanInfo.class);

    private String           dupTargetTableLabel = "";

    /**
     * Rebuilt on each getData call. Each element is a String[8] holding: target name, type,
     * display name, display type, monitoring agent URL, conflicting agent URL, conflicting agent
     * page destination and formatted detection time.
     */
    private Vector           targetVector        = new Vector();

    /**
     * Set to "TRUE" by a goto "all" event or by a cached show-all, and written to the cache as
     * tableNavShowAll.
     */
    private String           showallobj          = "FALSE";

    /**
     * Number of rows fetched by the latest query; it bounds the page slice and is returned by
     * getmaxValue.
     */
    private int              listMaxSize         = 1;

    /**
     * 1-based position of the first row on the current page, cached as tableNavStart.
     */
    private int              startIndex          = 1;

    /**
     * Rows per page; page slices are blockSize wide unless they hit the end of the list.
     */
    private int              blockSize           = 25;

    
    /**
     * Loads the localized header text and keeps the request and properties in inherited fields for
     * later use.
     */
    public HealthDupTargetBeanInfo(HttpServletRequest request, Map properties) {
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        header = rb.getString("DUP_TARGET_LABEL");        
        m_request = request;
        m_properties = properties;
    }

    /**
     * Each call recomputes the whole table, so sorting, paging and refresh requests all pass
     * through here with different event values.
     */
    public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo) {
        Map queryParams = pageInfo.getQueryParams();
        Hashtable params = new Hashtable(queryParams);

        ListDataObjectList dupTargetDataObjectList = new ListDataObjectList();
        ListDataObjectList dupTargetHeaderObjectList = new ListDataObjectList();

        Enumeration keys = params.keys();

        String eventName = "";
        String sizeParm = "";
        String valueParm = "";
        String sourceParm = "";
        String stateParm = "";
        boolean ascending = true;
        boolean showall = false;
        boolean valueparmFlag = false;
        boolean sorting = false;
        int delsortIndex = 1;

        String oldSortIndex = "";
        String oldSortValue = "";

        int i = 0;

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());

        faintTab = OVERVIEW_TAB;
        
        HttpSession session = request.getSession();
        // Cache entries are per session; on a first visit the lookup yields null and an empty
        // Hashtable is used instead, so every cached key below may be missing.
        Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session,"dupTargets");

        session.setAttribute("faintTab", faintTab);

        if (cacheData == null){
            cacheData = new Hashtable();            
        }

        if (m_log.isInfoEnabled()) {
            m_log.info("Entered DupTargetBeanInfo getData..");
        }

        // Last sort column as a decimal string and last direction as "true" or "false". Both are
        // written together, so they are either both present or both absent.
        oldSortIndex = (String)cacheData.get("oldSortIndex");
        oldSortValue = (String)cacheData.get("oldSortValue");

        // Only the listed parameter names are kept; the two relocate messages go straight into
        // inherited fields.
        while (keys.hasMoreElements()) {
            String parm = (String)keys.nextElement ();
            String val = (String) params.get(parm);
            if (m_log.isInfoEnabled()) {
                m_log.info("parameter ="+parm + " value=" + val);
            }

            if (parm.equals("event")) {               
                if (m_log.isInfoEnabled()) {
                    m_log.info("Event parameter found: value="+val);
                }
                eventName = val;
            } else if (parm.equals("size")) {
                sizeParm = val;
            } else if (parm.equals("value")) {
                valueParm = val;
            } else if (parm.equals("source")) {
                sourceParm = val;
            } else if (parm.equals("state")) {
                stateParm = val;
            } else if (parm.equals("relocateTargetMsg")) {
                relocateTargetMessage = val;  
            } else if (parm.equals("relocateTargetMsgErr")) {
                relocateTargetMessageErr = val;
            }
        }
        Map properties = pageInfo.getProperties();
        Hashtable props = new Hashtable(properties);
        keys = props.keys();
        while (keys.hasMoreElements()) {
            String prop = (String)keys.nextElement();
            String val = (String)props.get(prop);
            if (m_log.isInfoEnabled()) {
                m_log.info("property ="+prop + " value=" + val);
            }
        }

        // Column indexes outside 0..6, or non-numeric values, fall back to 0. Clicking the cached
        // column again flips the direction. For example, value "3" with cached "3"/"true" gives
        // descending; any other column restarts as ascending.
        if (eventName.equals("sort")) {
            sorting = true;
            try {
                delsortIndex = Integer.parseInt(valueParm) ;
            } catch (NumberFormatException e) {
                delsortIndex = 0;
            }
            if (delsortIndex >= 7) { delsortIndex = 0; }
            if (delsortIndex < 0) { delsortIndex = 0; }

            if (oldSortIndex != null && 
                oldSortIndex.equals(new Integer(delsortIndex).toString())){
                if (m_log.isInfoEnabled()) {
                    m_log.info("flipping the ascending bit");
                }

                if (oldSortValue.equals(new Boolean(true).toString())){
                    ascending = false;
                } else {
                    ascending = true;
                }

            } else {
                ascending = true;
            }
            cacheData.put("oldSortIndex", new Integer(delsortIndex).toString());
            cacheData.put("oldSortValue", new Boolean(ascending).toString());
        } else if (oldSortIndex != null && oldSortValue != null) {
            delsortIndex = Integer.parseInt(oldSortIndex);
            ascending = oldSortValue.equals(new Boolean(true).toString());
        }

        // A goto value of "all" turns on show-all. A number becomes the new start and sets
        // valueparmFlag, which overrides the cached start and cached show-all. A non-numeric value
        // leaves start 0, which is reset to the first page further down.
        if (eventName.equals("goto")) {                 
            if (valueParm.equals("all") ){
                showall = true;
                showallobj = "TRUE";
            } else {
                if (valueParm != null && valueParm.length() > 0) {
                    try {
                        startIndex = Integer.parseInt(valueParm) ;
                        valueparmFlag = true;
                    } catch (NumberFormatException e) {
                        startIndex = 0;
                    }
                }
            }
        }

        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        dupTargetTableLabel = rb.getString("DUP_TARGET_LABEL");

        oracle.jdbc.OraclePreparedStatement stmt = null;
        ResultSet result = null;
        try {
            // The outer joins on mgmt_targets and mgmt_target_types keep duplicates whose target
            // or type row is missing; those null names are replaced below. The inner join on the
            // ca alias keeps only rows whose duplicate URL matches an agent target. Only
            // unresolved entries are returned.
            stmt = (oracle.jdbc.OraclePreparedStatement)conn.prepareStatement ("SELECT "  +
                "d.target_name, d.target_type, t.display_name, "  +
                "NVL(tt.type_display_name, t.type_display_name), " +
                "t.emd_url, d.duplicate_emd_url, d.detection_time, d.resolved_time, " +
                "ca.target_name " +
                " FROM mgmt_duplicate_targets d, mgmt_targets t, " +
                "       mgmt_targets ca, mgmt_target_types tt " +
                " WHERE d.target_guid = t.target_guid (+)  " +
                "   AND d.duplicate_emd_url = ca.emd_url " +
                "   AND d.target_type = tt.target_type (+) " +
                "   AND d.resolved_time is NULL " +
                "   AND ca.target_type = 'oracle_emd' " +
                " ORDER BY d.duplicate_emd_url, d.target_name, d.target_type");

            result = stmt.executeQuery ();
            targetVector = new Vector();
            if (result  != null) {
                while (result.next()) {
                    String targetName  = result.getString(1);
                    String targetType  = result.getString(2);
                    String targetDisplayName = result.getString (3);
                    String targetDisplayType = result.getString (4);
                    String monitoringAgent = result.getString (5);
                    String conflictingAgent = result.getString (6);
                    Timestamp detectedTs  = result.getTimestamp (7);
                    String conflictingAgentName = result.getString (9);

                    // Column 8 (resolved time) is not read. The query keeps only rows where it is
                    // null.
                    String sDetectedTS = NLSUtil.getFormattedDate(context, request, new Date(detectedTs.getTime()));

                    if (targetDisplayName == null || targetDisplayName.length() < 1) {
                        targetDisplayName = rb.getString("METRIC_NOT_AVAILABLE");
                    }
                    if (targetDisplayType == null || targetDisplayType.length() < 1) {
                        targetDisplayType = rb.getString("METRIC_NOT_AVAILABLE");
                    }

                    if (monitoringAgent == null || monitoringAgent.length() < 1) {
                        monitoringAgent = rb.getString("METRIC_NOT_AVAILABLE");
                    }

                    // A link to the conflicting agent's page is built only for a non-blank URL.
                    // Otherwise the destination stays null and the row later omits the link key.
                    String conflictingAgentDest = null;
                    
                    if( conflictingAgent != null)
                    {
                      if( conflictingAgent.trim().length() > 0 )
                      {
                        ArrayMap event = new ArrayMap(0);
                        ArrayMap map = new ArrayMap(2);
                        
                        map.put("target", conflictingAgentName);
                        String pageName = EMServletUtil.getConsoleServletPath(context) + 
                         "/" + "admin/rep/emdConfig/emdTargetsMain";
                        map.put("type", "oracle_emd");
                        conflictingAgentDest = PageUtil.getDestination (pageName, map, event);
                      }
                    }
                    
                    // The element order here is relied on by sortArray's column index and by the
                    // fixed positions read when rows are built.
                    targetVector.addElement(new String[] 
                        {targetName,targetType, targetDisplayName, targetDisplayType,
                         monitoringAgent, conflictingAgent,conflictingAgentDest, sDetectedTS});
                    if (m_log.isInfoEnabled()) {
                        m_log.info("Added: ("+targetName+")("+targetType+
                            ")("+targetDisplayName + ")("+targetDisplayType+
                            ")("+monitoringAgent+")("+conflictingAgent+ ")("+ conflictingAgentDest +
                            ")("+sDetectedTS+")");
                    }
                }
            }
            if (m_log.isInfoEnabled()) {
                m_log.info("added " + targetVector.size()
                    + " rows to targetVector ");
            }
        } catch (Exception e) {
            m_log.error(e.getMessage(), e);
            errorMessage = e.getMessage();
        } finally {
            if(stmt != null) JDBCUtil.close(stmt, result);
        }

        // listMaxSize is the total row count before paging. The array is sorted by the position
        // given by delsortIndex in the chosen direction.
        String [][] targetArray = new String [targetVector.size()][8];
        targetVector.copyInto(targetArray);
        listMaxSize = targetArray.length;
        targetArray = sortArray(targetArray,delsortIndex,ascending);

        // Seven header cells use keys DUP_TARGET_HEADER_1 to DUP_TARGET_HEADER_7. The active sort
        // column shows its direction and the others are marked sortable with "yes".
        for (i=0; i<7; i++) {
            MapDataObject targetColumn = new MapDataObject();

            targetColumn.put(UIConstants.TEXT_ATTR.getAttributeName(), 
                rb.getString("DUP_TARGET_HEADER_" + new Integer(i+1).toString()));
            if (i == delsortIndex) {
                if (ascending) {
                    targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"ascending");
                } else {
                    targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"descending");
                }
            } else {
                targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"yes");
            }

            dupTargetHeaderObjectList.addItem(targetColumn);
        }
        Object dupTargetTableHeaderData =  dupTargetHeaderObjectList;
        
        // Work out the slice of rows shown on the current page
        int counterStart = 0;
        // Default first-page slice: rows 0 up to the smaller of listMaxSize and blockSize.
        int counterEnd = (listMaxSize > blockSize)? blockSize : listMaxSize;
        String startValue = (String)cacheData.get("tableNavStart");
        if(startValue == null) startValue = "1";
        
        // The cached start is used unless a numeric goto supplied one. With 60 rows and blockSize
        // 25: start 26 gives rows 25..49, start 51 gives rows 50..59, and start 70 exceeds 60, so
        // it resets to start 1 and rows 0..24.
        if(valueparmFlag == false && startValue != null)
            startIndex = Integer.parseInt(startValue);
        if (startIndex > 0) {
            if (startIndex > listMaxSize) {
                counterStart = 0;
                startIndex = 1;
            } else {
                counterStart = startIndex-1;
            }

            if (listMaxSize >= counterStart+blockSize) {
                counterEnd = counterStart+blockSize;
            } else {
                counterEnd = listMaxSize;
            }
        }else{
            startIndex = 1;
            counterEnd = (listMaxSize > blockSize)? blockSize : listMaxSize;
        }
        
        // Reads the start saved by the previous request, before this call overwrites it. If the
        // key is missing, parseInt(null) throws NumberFormatException and the value becomes 1.
        int prevStartIndex = 0;
        try{
            prevStartIndex = Integer.parseInt((String)cacheData.get("tableNavStart"));
            
        }catch(NumberFormatException e) {
            prevStartIndex = 1;
        }
        
        // A sort keeps the user on the previously cached page rather than the goto position. For
        // example, cached start 26 with 60 rows re-slices rows 25..49 in the new order; a cached
        // start past the end falls back to page one.
        if(sorting){
            counterEnd = listMaxSize;
            if (prevStartIndex > listMaxSize) {
                prevStartIndex = 1;
            }
            counterStart = Math.max(prevStartIndex - 1, 0);

            if (listMaxSize >= counterStart+blockSize) {
                counterEnd = counterStart+blockSize;
            } else {
                counterEnd = listMaxSize;
            }      
        }
        
        String showallValue = (String)cacheData.get("tableNavShowAll");
        
        // Show-all applies for this request's goto "all" or a cached "TRUE", unless a numeric goto
        // was given. It widens the slice to every row.
        if (showall ||( "TRUE".equals(showallValue) && valueparmFlag == false)) {
            startIndex = 1;
            counterEnd = listMaxSize; 
            counterStart = 0;
            showallobj = "TRUE";
        } 
                        
        // Saving the final start and show-all state lets the next sort or refresh request resume
        // on the same page.
        cacheData.put("tableNavShowAll", showallobj);
        cacheData.put("tableNavStart", startIndex+"");
        
        // Each row maps array positions to the named keys the page reads.
        if (targetArray != null && targetArray.length > 0) {
           for (i=counterStart; i< counterEnd; i++) {                
                MapDataObject targetrow = new MapDataObject();
                int idx = 0;
                targetrow.put("targetName", targetArray[i][idx]); idx++;
                targetrow.put("targetType", targetArray[i][idx]); idx++;
                targetrow.put("displayName", targetArray[i][idx]); idx++;
                targetrow.put("displayType", targetArray[i][idx]); idx++;
                targetrow.put("monitoringAgent", targetArray[i][idx]); idx++;
                targetrow.put("conflictingAgent", targetArray[i][idx]); idx++;
                if(targetArray[i][idx] != null && targetArray[i][idx].length() > 0)
                    targetrow.put("conflictingAgentdestination", targetArray[i][idx]);
                idx++;
                targetrow.put("detectedTime", targetArray[i][idx]);
                idx++;
                dupTargetDataObjectList.addItem(targetrow);                
            }
        } else {
            targetArray = new String[0][7];
            MapDataObject targetrow = new MapDataObject();
            targetrow.put("targetName", rb.getString("NO_ERRORS"));
            targetrow.put("targetType", "");
            targetrow.put("displayName", "");
            targetrow.put("displayType", "");
            targetrow.put("monitoringAgent", "");
            targetrow.put("conflictingAgent", "");
            targetrow.put("detectedTime", "");
            dupTargetDataObjectList.addItem(targetrow);
            
        }
                
        Object dupTargetTableData = dupTargetDataObjectList;

        request.setAttribute("dupTargetTableData", dupTargetTableData);
        request.setAttribute("dupTargetTableHeaderData", dupTargetTableHeaderData);

        // The cache entry is stored with Long.MAX_VALUE as its lifetime argument, so the paging
        // state persists across requests in the session.
        cacheMgr.setCachedObject(session,"dupTargets",cacheData,Long.MAX_VALUE);

        // The refresh link sends event=Refresh, which is neither "sort" nor "goto", so the cached
        // sort and page are reused.
        String pageName = EMServletUtil.getConsoleServletPath(context) +"/"+ "health/healthDupTarget" ;
        ArrayMap event = new ArrayMap(1);
        ArrayMap map = new ArrayMap(0);
        event.put("event", "Refresh");
        String destination = PageUtil.getDestination(pageName, map, event);
        request.setAttribute("refreshDestination", destination);
                
        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));       

    }

    /**
     * Before the first getData call this returns the field default of 1.
     */
    public int getstIndex() {
        return (startIndex);
    }

    /**
     * Counts all fetched rows, not just those on the current page.
     */
    public int getmaxValue() {
        return (listMaxSize);
    }

    public int getblockSize() {
        return (blockSize);
    }


}
