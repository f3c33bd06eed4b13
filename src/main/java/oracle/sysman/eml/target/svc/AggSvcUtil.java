/*
 * Static helpers used by the aggregate service pages, grouped into four jobs: building console
 * URLs, managing session-scoped cache entries, parsing request values for table navigation, and
 * querying the repository through the ConnectionService. The cache helpers share one key scheme.
 * The model bean is stored under "modelBeanCache" plus the target and type request parameters, so
 * the getter, the setter and cleanAllCachedObjects must derive that key the same way. Composite
 * names are joined with SEP and split again by the parse*TokenFromString methods. getWhichPeriod
 * turns a page source into a period constant that the rollup helpers then map to table, column and
 * day count.
 */
package oracle.sysman.eml.target.svc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.console.PageCustmznUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.create.AggSvcModelBean;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Utility methods for the aggregate service pages.
 */
public class AggSvcUtil {

    // Logging
    private static final Category m_log = 
        Category.getInstance(AggSvcUtil.class);

    // Styles
    private static CSSStyle BOLD_STYLE = null;


    // Separator between the parts of a composite name key
    public static String SEP = "||";

    // Time Granularity
    public static final int ONE_DAY   = 1;
    /**
     * The period constants double as day counts, which is why rollupDays can return them
     * unchanged.
     */
    public static final int SEVEN_DAYS = 7;
    public static final int THIRTY_ONE_DAYS = 31;
    
    /**
     * Formats the current time with the request's locale settings through NLSUtil, so each call
     * reflects the moment the page is rendered.
     */
    public static String getLastUpdateTime(ServletContext ctx, HttpServletRequest request) {
        return NLSUtil.getFormattedDate(ctx, request, new Date());
    }

    /**
     * Builds the icon path from the context path, so the image resolves under whatever path the
     * application is deployed at.
     */
    public static String getRefreshIcon(ServletContext ctx) {
        String ctxPath = EMServletUtil.getContextPath(ctx) + "/";
        return ctxPath + "images/refresh.gif";
    }

    /**
     * Joins the console servlet path and the page name, then lets URLUtil append the entries of
     * props as the destination's parameters.
     */
    public static String getRefreshDestination (ServletContext ctx, String pageName, Map props) {
        String consoleServletPath = EMServletUtil.getConsoleServletPath(ctx) + "/";
        return URLUtil.getURL(consoleServletPath + pageName, props);
    }

    /**
     * Turns the table's sort parameter into a column index, with -1 for any unparseable value; for
     * example "3" gives 3, while "abc" or null gives -1, because Integer.parseInt throws
     * NumberFormatException for both.
     */
    public static int getSortColumn(String sortValue) {
        int columnIndex = -1;
        try {
            columnIndex = Integer.parseInt(sortValue);
        } catch (NumberFormatException e) {
            columnIndex = -1;
        }
        return columnIndex;
    }


    /**
     * Only the exact, case-sensitive string "ascending" gives true; null, "descending" or
     * "Ascending" all give false.
     */
    public static boolean getAscending(String sortState) {
        boolean ascending = false;
        if ("ascending".equals(sortState))
            ascending = true;
        return ascending;
    }
    

    /**
     * Formats a number with at most two decimals by truncating rather than rounding. For 3.14159
     * the hundredths part is (int)314.159 % 100 = 14, which is not zero, so the result is 314 /
     * 100.0, giving "3.14". For 5.004 the hundredths part is 500 % 100 = 0, so the whole-number
     * branch gives "5".
     */
    public static String normalizeNumStr(double num) {        
        int left = (int) (num*100)%100;        
        if (left==0)
            return Integer.toString((int)num);
        else                            
            return Double.toString((int)(num*100)/100.0);
    }

    /**
     * Looks up the model bean in the session cache under "modelBeanCache" + target + type. A
     * missing target becomes "", but a missing type is concatenated as the text "null".
     * setCachedModelBean and cleanAllCachedObjects build the key the same way, so all three must
     * change together.
     */
    public static AggSvcModelBean getCachedModelBean(PageInfo pi) {
        HttpServletRequest request = pi.getServletRequest();
        ServletContext context = pi.getServletContext();
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(context, 
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheKey = "modelBeanCache";
        String type = request.getParameter("type");
        String target = request.getParameter("target");
        // Normalizing target to "" keeps the key identical to the one setCachedModelBean and
        // cleanAllCachedObjects build for the same request.
        target = (target != null)? target:"";
        return (AggSvcModelBean)cacheMgr.getCachedObject(request.getSession(), cacheKey+target+type);
    }    
    
    /**
     * Stores the bean under the same request-derived key that getCachedModelBean reads, passing
     * Long.MAX_VALUE as the last argument to the cache manager.
     */
    public static void setCachedModelBean(PageInfo pi, AggSvcModelBean modelBean) {    
        HttpServletRequest request = pi.getServletRequest();
        ServletContext context = pi.getServletContext();
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(context, 
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheKey = "modelBeanCache";
        String type = request.getParameter("type");
        String target = request.getParameter("target");
        target = (target != null)? target:"";
        cacheMgr.setCachedObject(request.getSession(), 
                                 cacheKey+target+type, 
                                 modelBean, 
                                 Long.MAX_VALUE);
    }

    /**
     * Generic session-cache lookup by an explicit key; the page-level getters, such as
     * isEditMetric, read their DictionaryData through this method.
     */
    public static Object getCachedPageObject(HttpServletRequest request, 
                                             ServletContext context,
                                             String cacheKey) {
        
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(context, 
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        return cacheMgr.getCachedObject(request.getSession(), cacheKey);
    }
    
    /**
     * Resets a single session-cache entry; cleanAllCachedObjects calls it once per key it clears.
     */
    public static void cleanCachedPageObject(HttpServletRequest request, 
                                             ServletContext context,
                                             String cacheKey) {
        
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(context, 
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheMgr.resetCachedObject(request.getSession(), cacheKey);
    }

    /**
     * Stores any page object in the session cache under the caller's key, passing Long.MAX_VALUE
     * as the last argument, just as setCachedModelBean does.
     */
    public static void setCachedPageObject(HttpServletRequest request, 
                                           ServletContext context,
                                           String cacheKey, 
                                           Object pageObject) {
        
        CacheManager cacheMgr = 
            (CacheManager)ServiceUtil.getService(context, 
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheMgr.setCachedObject(request.getSession(), cacheKey, pageObject, Long.MAX_VALUE);
        
    }
    
    /**
     * Clears the cache entries used by the create/edit flow: the four page caches, the global and
     * selected-subservice caches, and the model bean for the current target and type.
     */
    public static void cleanAllCachedObjects(HttpServletRequest request, 
                                             ServletContext context) {
        String type = request.getParameter("type");
        String target = request.getParameter("target");
        cleanCachedPageObject(request, context, "target/svc/create/aggSvcAddMetric");
        cleanCachedPageObject(request, context, "target/svc/create/aggSvcCreateSubSvc");
        cleanCachedPageObject(request, context, "target/svc/create/aggSvcCreatePerf");
        cleanCachedPageObject(request, context, "target/svc/create/aggSvcCreateUsage");
        cleanCachedPageObject(request, context, "createGlobalCache");
        cleanCachedPageObject(request, context, "selectedSubsvcsCache");

        // The model bean key has to match getCachedModelBean, so a null target is replaced with ""
        // before the key is built.
        target = (target != null)? target:"";
        cleanCachedPageObject(request, context, "modelBeanCache"+target+type);
        
    }
    
    /**
     * Prepares the cache-loss error for the page. Localized header and message texts, plus a
     * restart link from getReturnUrl, are placed in a DictionaryData under the request attribute
     * "cacheError".
     */
    public static void handleCacheLoss (PageInfo pi) {
        HttpServletRequest request = pi.getServletRequest();
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);                
        DictionaryData ddata = new DictionaryData();
        ddata.put("errHeader", mntrBundle.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
        ddata.put("errMsg", mntrBundle.getString("CACHE_LOSS_ERROR_MSG"));
        ddata.put("restartDest", getReturnUrl(pi));
    
        request.setAttribute("cacheError", ddata);
    }

    
    /**
     * Unpacks the request, response and context from the PageInfo and hands them to the
     * three-argument overload.
     */
    public static String getReturnUrl(PageInfo pi) {
        HttpServletRequest request = pi.getServletRequest();
        HttpServletResponse response = pi.getServletResponse();
        ServletContext context = pi.getServletContext();
        return getReturnUrl(request, response, context);
    }


    /**
     * Defaults to the console "targets" page with ctxType "All Targets" and a refresh event. If
     * the global create cache holds a "returnUrl" value, that value is used instead, prefixed only
     * with the console servlet path, so the stored value must be relative to that path and the
     * default parameters do not carry over.
     */
    public static String getReturnUrl(HttpServletRequest request, 
                                      HttpServletResponse response, 
                                      ServletContext context) {
        CacheManager cacheMgr = 
                (CacheManager)ServiceUtil.getService(context, 
                                                     "oracle.sysman.emSDK.svc.cache.CacheManager");
        DictionaryData globalCache = 
                (DictionaryData)cacheMgr.getCachedObject(request.getSession(), 
                                                         "createGlobalCache");
        HashMap tParamNameToValue = new HashMap();
        tParamNameToValue.put("ctxType", "All Targets");
        HashMap eventMap = new HashMap();
        eventMap.put("event", "refresh");

        String redirectURL = URLUtil.getUixURL( request, response, context,
                                                EMServletUtil.getConsoleServletPath(context) + "/" + "targets",  
                                                tParamNameToValue, eventMap );
        if (globalCache != null) {
            String lUrl = (String) globalCache.selectValue(null, "returnUrl");
            if (lUrl != null) {
                redirectURL = EMServletUtil.getConsoleServletPath(context) + "/" + lUrl;
            }
        }
        
        return redirectURL;
    }


    //HashMap, ArrayList of SelectedTarget objects
    public static void mergeTargetList(HashMap list, ArrayList newList) {
        // Adds each SelectedTarget to the map under the key name + SEP + type, so the key can be
        // split again with parseFirstTokenFromString and parseSecondTokenFromString. An existing
        // key is never overwritten, so the first target seen for a name and type pair wins. A null
        // newList leaves the map unchanged.
        if (newList == null)
            return;
        for (int i=0;i<newList.size();i++) {
            SelectedTarget target = (SelectedTarget) newList.get(i);
            String tName = target.getTargetName();
            String tType = target.getTargetType();
            if (!list.containsKey(tName + SEP + tType))
                list.put(tName + SEP + tType, target);
        }
    }
    
    /**
     * Applies sorting first, then paging. A non-null sortValue always triggers a sort, even when
     * it does not parse and the index stays -1. For gotoValue "21" the list starts at index 20 in
     * piecemeal mode, while "all" switches to show-all. For null, unparseable, zero or negative
     * values neither mode is set.
     */
    public static void setTableNavigation(GenDataObjectList list, 
                                            String gotoValue, 
                                            String sortValue, 
                                            String sortState) {
            
        int columnIndex = -1;

        if (sortValue != null) {
            try {
                columnIndex = Integer.parseInt(sortValue);
            } catch (NumberFormatException e) {
                // Ignore.
            }
            // With a non-blank sort state the two-argument sort is given the negation of the
            // ascending flag; a blank or null state falls back to the one-argument sort.
            if (sortState != null && !sortState.trim().equals("")) {
                boolean ascending = false;
                if (sortState.equals("ascending"))
                    ascending = true;
                list.sort(columnIndex, !ascending);
            } else {
                list.sort(columnIndex);
            }
        }

        boolean showAll = false;
        int start = 0;
        if ((gotoValue != null) && (gotoValue.equals("all"))) {
            showAll = true;
        } else {
            try {
                // A null gotoValue also lands in the catch block here, because Integer.parseInt
                // throws NumberFormatException for null.
                start = Integer.parseInt(gotoValue);
            } catch (NumberFormatException ex) {
                start = 0;
            }
        }

        if (start > 0) {
            // The goto value is 1-based, while setStart receives a 0-based index, hence the
            // subtraction.
            list.setStart(start - 1);
            list.setPieceMeal(true);
        } else if (showAll) {
            list.setShowAll(true);
        }
    }
    
    /**
     * Returns the text before the first SEP, so "db1||oracle_database" gives "db1". Null or empty
     * input gives null. The name is expected to contain SEP.
     */
    public static String parseFirstTokenFromString(String name) {
        if (name == null || name.length() == 0)
            return null;
        return (name.substring(0,name.indexOf(SEP)));
    }
    
    /**
     * When only one SEP is present, everything after it is returned, so "a||b" gives "b". With two
     * or more SEPs, the text between the first and last SEP is returned, so "a||b||c" gives "b".
     * The +2 is the length of SEP, "||".
     */
    public static String parseSecondTokenFromString(String name) {
        if (name == null || name.length() == 0)
            return null;
        if (name.indexOf(SEP) == name.lastIndexOf(SEP))
            return name.substring(name.indexOf(SEP)+2, name.length());
        return name.substring(name.indexOf(SEP)+2, name.lastIndexOf(SEP));    
    }


        
    /**
     * Returns the text after the last SEP, so "a||b||c" gives "c". A two-part name therefore
     * yields its second part here as well.
     */
    public static String parseThirdTokenFromString(String name) {
        if (name == null || name.length() == 0)
            return null;
        return (name.substring(name.lastIndexOf(SEP)+2,name.length()));
    }


    /**
     * Copies each list element into an ErrorData array for MsgUtil, so every element must be an
     * ErrorData. A null list gives null, while an empty list passes a zero-length array.
     */
    public static DictionaryData getErrorData(ArrayList errors) {
        if (errors == null)
            return null;
        int length = errors.size();
        ErrorData[] errs = new ErrorData[length];
        for (int i=0;i<errors.size();i++)
            errs[i] = (ErrorData) errors.get(i);
        return MsgUtil.getErrorData(errs, null, null);
    }

    //get jdbc connection
    public static Object[] getServiceTypes(HttpServletRequest request, ServletContext context) {
        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context, 
                                                      ConnectionService.class.getName());
        //PreparedStatement
        OraclePreparedStatement stmt = null;
        //connection
        Connection conn = null;
        //ResultSet
        Exception ex = null;
        ResultSet result = null;
        
        ArrayList typeList = new ArrayList();
        
        //get the connection
        try {            
            // Selects every target type whose is_service property equals '1'.
            String query = 
                "SELECT target_type FROM mgmt_type_properties WHERE " +
                "property_name='is_service' AND property_value='1'";
            
            conn = (OracleConnection) connSrv.getConnection(request);
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);
            stmt.clearParameters();
            result = stmt.executeQuery();            
            // Collects each type name in row order. If a SQLException occurs, whatever was
            // collected before the failure is still returned, possibly an empty array.
            if (result != null) {
                while(result.next()) {
                    String tType = result.getString(1);       
                    typeList.add(tType);
                }
            }
            
        } catch (SQLException e) {
            ex = e;
            m_log.error(e.getMessage(),e);
        } finally {
            // The result set is closed before the statement and connection. These calls run on
            // both the success and the error path.
            JDBCUtil.close(result);
            JDBCUtil.close(conn, stmt);
        }        
        // Returns an Object[] whose elements are the String type names.
        return typeList.toArray();
    }
    
    /**
     * Edit mode means both the target and type parameters are present; create mode is when either
     * one is missing.
     */
    public static boolean isEditMode(HttpServletRequest request) {        
        String tName = (String) request.getParameter("target");
        String tType = (String) request.getParameter("type");        
        return (tName != null) && (tType != null);
    }

    /**
     * True only in edit mode and when the cached page data for fileName carries a "rowId". If that
     * cache entry is absent, the result is false regardless of mode.
     */
    public static boolean isEditModeForAddMetric(HttpServletRequest request, 
                                                 ServletContext context,
                                                 String fileName) {
        boolean editMode = isEditMode(request);
        DictionaryData data = 
            (DictionaryData) AggSvcUtil.getCachedPageObject(request, context, 
                                                            fileName);
        if (data != null) {
            String rowId = (String) data.selectValue(null, "rowId");
            return (editMode && rowId != null);
        }
        return false;
    }
    
    /**
     * True only when the cached page data holds "editMetric" equal to the exact string "true".
     */
    public static boolean isEditMetric(HttpServletRequest request, 
                                       ServletContext context,
                                       String fileName) {
        DictionaryData data = 
            (DictionaryData) AggSvcUtil.getCachedPageObject(request, context, fileName);
        if (data != null) {
            String edit = (String) data.selectValue(null, "editMetric");
            if (edit != null && edit.equals("true"))
                return true;
        }
        return false;
    }
    
    
    
    /**
     * Checks whether the target type has the given property set to "1", reading only the first
     * returned row. A missing row, any other value, or a SQLException all give false. The finally
     * block runs even for the early returns inside the try.
     */
    public static boolean validateTargetType(HttpServletRequest request, 
                                               ServletContext context,
                                               String tType, 
                                               String propertyName) {

        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context, 
                                                      ConnectionService.class.getName());
        OraclePreparedStatement stmt = null;
        Connection conn = null;        
        Exception ex = null;
        ResultSet result = null;        
        try {                        
            // Validate the targetType
            String query =  "SELECT property_value from mgmt_type_properties " + 
                            "where target_type=? and property_name=?";

            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OraclePreparedStatement)conn.prepareStatement(query);
            stmt.clearParameters();
            stmt.setString(1, tType);
            stmt.setString(2, propertyName);
            result = stmt.executeQuery();
            
            String isAggSvcType = null;            
            if (result != null && result.next())
                isAggSvcType = result.getString(1);
                
            if (isAggSvcType != null && "1".equals(isAggSvcType))
                return true;
            
            return false;
            
                       
        } catch (SQLException e) {
            ex = e;
            m_log.error(e.getMessage(),e);
            
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(conn, stmt);
        }
        
        return false;
    }
    
    /**
     * Returns the GUID of the named target, but only if its type carries propertyName with value
     * '1' in the type properties table. When no row matches or a SQLException occurs, the result
     * is null.
     */
    public static String validateTargetNameType(HttpServletRequest request, 
                                               ServletContext context, 
                                               String targetName, 
                                               String targetType, 
                                               String propertyName) {
        
        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context, 
                                                      ConnectionService.class.getName());
        OraclePreparedStatement stmt = null;
        Connection conn = null;        
        Exception ex = null;
        ResultSet result = null;
        String targetGuid = null;
        try {                        
            // Validate the targetType
            String query =  "SELECT target_guid from mgmt_targets t, mgmt_type_properties p " + 
                            "where t.target_name=? and t.target_type=? and p.property_name=? " + 
                            "and t.target_type=p.target_type and p.property_value='1'";

            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OraclePreparedStatement)conn.prepareStatement(query);
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, propertyName);
            result = stmt.executeQuery();
            
            if (result != null && result.next())
                targetGuid = result.getString(1);
                         
        } catch (SQLException e) {
            ex = e;
            m_log.error(e.getMessage(),e);
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(conn, stmt);
        }
            
        return targetGuid;
        
    }

        
    /**
     * Builds the aggregate service home URL for the given target and type, with an event that
     * selects the alerts segment. The "#alertsTable" fragment lands the browser on the alerts
     * table. alertsChoice is added only when alertType is non-null.
     */
    public static String getAlertDestination(HttpServletRequest request, 
                                             String target, 
                                             String type, 
                                             String alertType) {

        //Map parameter
        HashMap propMap = new HashMap();
        HashMap eventMap = new HashMap();

        propMap.put("target", target);
        propMap.put("type", type);

        if (alertType != null) {
            propMap.put("alertsChoice", alertType);
        }

        eventMap.put("event","alertsSegForm_alertsChoice");
        ServletContext context = request.getSession().getServletContext();
        /* Construct the destination URL to goto */
        String dest = 
            URLUtil.getURL(ServletUtil.getServletContextPath(request, "target/svc/aggSvcViewHome"), 
                           propMap, 
                           eventMap) 
            + "#" + "alertsTable";

        return dest;
    }

    /**
     * Reads the page customization metadata for this target, type and page. Each item is an
     * Object[] holding a name and a value, and the value of the first "SVC_HAS_BUSINESS_PROP" item
     * decides the result through Boolean.valueOf. So "true" in any letter case gives TRUE, and any
     * other value gives FALSE. With no match, no data, or a SQLException, the result stays FALSE.
     */
    public static Boolean getHasBusinessPageCustmzn(HttpServletRequest request, 
                                                 ServletContext context, 
                                                 String targetName, 
                                                 String targetType,
                                                 String pageId) {
    
        ConnectionService connSrv = 
            (ConnectionService)ServiceUtil.getService(context, 
                                                      ConnectionService.class.getName());
        OracleConnection conn = null;        
        Boolean hasBusiness = Boolean.FALSE;
        try {            
            conn = (OracleConnection)connSrv.getConnection(request);
            ArrayList custData = null;
            // Make a call to get the data 
            ArrayList custmznList = new ArrayList();
            custmznList.add(new String[] {"target", targetName});
            custmznList.add(new String[] {"type", targetType});
            
            custData = 
                (ArrayList) PageCustmznUtil.getPageCustmznMetaData(conn, pageId, custmznList);
            if (custData != null) { 
                for (int index = 0; index < custData.size(); index++) { 
                    Object arr[] = (Object[]) custData.get(index);
                    if (arr[0].equals("SVC_HAS_BUSINESS_PROP")) {
                        hasBusiness = Boolean.valueOf((String) arr[1]);
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            m_log.error(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn);
        }
        return hasBusiness;
    }    
            
    /**
     * Calls em_aggsvc_ui.ALLOW_BUSINESS_PROMOTION and treats an integer out value above zero as
     * true, so 0 or a negative count gives false. A SQLException is logged without its stack trace
     * and also yields false.
     */
    public static boolean getHasServiceWithBusiness(HttpServletRequest request,
                                                    ServletContext context,
                                                    String targetName,
                                                    String targetType) {
        boolean hasBusinessMembers  = false;
        
        ConnectionService connSrv    = 
          (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        OracleConnection conn                       = null;
        OracleCallableStatement stmt                  = null;
        
        try {
          conn = (OracleConnection) connSrv.getConnection(request); 
          stmt = (OracleCallableStatement)conn.prepareCall("begin em_aggsvc_ui.ALLOW_BUSINESS_PROMOTION(?,?,?); end;");

          stmt.clearParameters();
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          stmt.registerOutParameter(3, Types.INTEGER);
          stmt.execute();
          hasBusinessMembers = (stmt.getInt(3) > 0);
          
        } catch (SQLException sqle) {
            m_log.error("SQLException:"+sqle.toString());
        } finally {
            JDBCUtil.close(conn, stmt);
        }
        
        return hasBusinessMembers;
    }
    
    /**
     * Lists the metric columns that are not yet promoted, as DictionaryData items with a "text"
     * entry. The method makes two procedure calls on one connection: first it collects the
     * promoted key values, then it walks all metrics and drops those whose coll_name is among
     * them. A null target name or type returns an empty list without touching the database.
     */
    public static GenDataObjectList getNonPromotedMetrics(HttpServletRequest request,
                                                          ServletContext context,
                                                          String targetName,
                                                          String targetType,
                                                          String metricCategory) {
        GenDataObjectList nonPromotedMetrics  = new GenDataObjectList();

        if (targetName == null || targetType == null)
            return nonPromotedMetrics;
            
        ConnectionService connSrv    = 
          (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        OracleConnection conn                       = null;
        OracleCallableStatement getPromMetrStmt = null;
        OracleCallableStatement getAllMetrStmt = null;
        OracleResultSet promMetrics = null;
        OracleResultSet allMetrics = null;
        try {

          conn = (OracleConnection) connSrv.getConnection(request); 
          
          String GET_PROMOTED_METRICS_LIST_SQL = 
             "begin em_aggsvc_ui.GET_PROMOTED_METRICS_LIST(?,?,?,?); end;";
          
          getPromMetrStmt = (OracleCallableStatement)conn.prepareCall(GET_PROMOTED_METRICS_LIST_SQL);

          getPromMetrStmt.setString(1, targetName);
          getPromMetrStmt.setString(2, targetType);
          getPromMetrStmt.setString(3, metricCategory);
          
          getPromMetrStmt.registerOutParameter(4, OracleTypes.CURSOR);
          getPromMetrStmt.execute();
         
          promMetrics = (OracleResultSet) getPromMetrStmt.getCursor(4);   
          
          // Only non-empty key values are added, so rows whose coll_name is null or empty can
          // never match and are always kept below.
          Set promKeyValues = new HashSet();
          if (promMetrics != null) {
            int keyValueIdx = promMetrics.findColumn("key_value");
            while (promMetrics.next()) {
                String keyValue = promMetrics.getString(keyValueIdx);
                if (keyValue != null && keyValue.length() > 0)
                    promKeyValues.add(keyValue);
            }
          }
          

          // Get all metrics
          String GET_METRICS_LIST_SQL = 
             "begin em_aggsvc_ui.get_metrics_list(?,?,?,?,?); end;";
          
          getAllMetrStmt = (OracleCallableStatement)conn.prepareCall(GET_METRICS_LIST_SQL);

          getAllMetrStmt.setString(1, targetName);
          getAllMetrStmt.setString(2, targetType);
          getAllMetrStmt.setString(3, metricCategory);

          getAllMetrStmt.registerOutParameter(4, OracleTypes.CURSOR);
          getAllMetrStmt.registerOutParameter(5, Types.DATE);
          getAllMetrStmt.execute();
    
          allMetrics = (OracleResultSet) getAllMetrStmt.getCursor(4);
        
          if (allMetrics != null) {
            while (allMetrics.next()) {
                int keyValueIdx = allMetrics.findColumn("coll_name");
                int metricColumnIdx = allMetrics.findColumn("metric_column");
                int metricColumnNlsIdx = allMetrics.findColumn("column_label_nlsid");
                int columnLabelIdx = allMetrics.findColumn("column_label");
                String keyValue = allMetrics.getString(keyValueIdx);
                String metricColumn = allMetrics.getString(metricColumnIdx);
                String columnLabel = allMetrics.getString(columnLabelIdx);
                String metricColumnNls = allMetrics.getString(metricColumnNlsIdx);
                String metricColumnDisplay = metricColumn;
                
                // A row with a coll_name is shown by that name. Without one, the localized column
                // label is used instead. A null display value becomes "", so every added item has
                // text.
                if (!promKeyValues.contains(keyValue)) {                                
                        if (keyValue == null || keyValue.length() == 0) {
                            metricColumnDisplay = TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, metricColumnNls);
                        } else {
                            metricColumnDisplay = keyValue;
                        }
                        if (metricColumnDisplay == null) {
                            metricColumnDisplay = "";
                        }
                        DictionaryData data = new DictionaryData();
                        data.put("text", metricColumnDisplay);
                        nonPromotedMetrics.addItem(data);
                 }           
            }
          }

      } catch (SQLException e) {
          m_log.error(e.getMessage(), e);
      } finally {
            // Statements, cursors and the connection are closed on both the normal and the error
            // path. A SQLException keeps the items already added.
            JDBCUtil.close(getAllMetrStmt);
            JDBCUtil.close(getPromMetrStmt);
            JDBCUtil.close(allMetrics);
            JDBCUtil.close(promMetrics);
            JDBCUtil.close(conn);
        }        
        return nonPromotedMetrics;
    }

    /**
     * Maps "byDay", "byWeek" and "byMonth" to 1, 7 and 31 days. Any other value, including null,
     * falls back to one day, so the result is always accepted by the rollup helpers.
     */
    public static int getWhichPeriod(String pageSource) {
        if ("byDay".equals(pageSource))
            return ONE_DAY;
        else if ("byWeek".equals(pageSource))
            return SEVEN_DAYS;
        else if ("byMonth".equals(pageSource))
            return THIRTY_ONE_DAYS;
        else
            return ONE_DAY;
    }

    public static final String getTimeGranularity(int whichTimePeriod) {
      // Every period the rollup helpers accept is charted by the hour; any other value throws.
      switch (whichTimePeriod) {
      case ONE_DAY:
      case SEVEN_DAYS:
      case THIRTY_ONE_DAYS:
          return "HOUR";
      default:
          throw new RuntimeException("Unknown time period");
      }
  }

    /**
     * One day reads raw samples, seven days reads hourly rollups, and thirty-one days reads daily
     * rollups. Any other value throws, so callers should pass a result of getWhichPeriod.
     */
    public static String whichRollupTable(int whichPeriod)
  {
    switch(whichPeriod)
    {
      case ONE_DAY:
        return "mgmt_metrics_raw";
      case SEVEN_DAYS:
        return "mgmt_metrics_1hour";
      case THIRTY_ONE_DAYS:
        return "mgmt_metrics_1day";
      default:
        throw new RuntimeException("Unknown which rollup table Query constant!");
    }
  }

    /**
     * Raw rows hold a single "value" column, while both rollup tables are read through their
     * average column. This must stay aligned with whichRollupTable for the same period.
     */
    public static String whichRollupValueColumn(int whichPeriod)
  {
    switch(whichPeriod)
    {
      case ONE_DAY:
        return "value";
      case SEVEN_DAYS:
        return "value_average";
      case THIRTY_ONE_DAYS:
        return "value_average";
      default:
        throw new RuntimeException("Unknown which rollup value column Query constant!");
    }
  }
  /**
   * Returns the day count for a known period and throws for any other value, so it also validates
   * the argument.
   */
  public static final int rollupDays(int whichPeriod)
  {
    switch(whichPeriod)
    {
      case ONE_DAY:
        return ONE_DAY;
      case SEVEN_DAYS:
        return SEVEN_DAYS;
      case THIRTY_ONE_DAYS:
        return THIRTY_ONE_DAYS;
      default:
        throw new RuntimeException("Unknown which roll up days Query constant!");
    }
  }

  /**
   * Raw rows are timed by their collection timestamp and rollup rows by their rollup timestamp,
   * matching the table that whichRollupTable picks.
   */
  public static String whichRollupTimestampColumn(int whichPeriod)
  {
    switch(whichPeriod)
    {
      case ONE_DAY:
        return "collection_timestamp";
      case SEVEN_DAYS:
        return "rollup_timestamp";
      case THIRTY_ONE_DAYS:
        return "rollup_timestamp";
      default:
        throw new RuntimeException("Unknown which rollup timestamp Query constant!");
    }
  }              

  public static boolean isNumber(String number, Locale locale) {
    // Null or empty input counts as a valid number and returns true.
    if (number == null || "".equals(number)) {
      return true;  
    } else {
      // the whole string must parse in the locale's number format
      ParsePosition pos = new ParsePosition(0);            
      // Locale-aware parsing: with Locale.GERMAN, "12,5" parses to the end and passes. With the US
      // locale, "12abc" stops at index 2, which is not the length 5, so the result is false.
      DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(locale);
      df.parse(number, pos);            
      if (pos.getIndex() != number.length())
        return false;
      else
        return true;
    } 
  }

}
