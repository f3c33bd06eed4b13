package oracle.sysman.eml.admin.rep;

import java.sql.Types;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** Loads the objects owned by a user.
 */
public class ViewObjectsData {

    private ServletContext m_context = null;
    private HttpServletRequest m_request = null;
    private String m_servletPath = null;
    private String m_consoleServletPath = null;
    private Map m_prop = null;
    private Map m_map = null;
    private String m_destination = null;
    private String m_errMsg = null;
    private String m_nodeValue = null;
    private String m_messageType = null;
    private static final Category m_log =
        Category.getInstance(ViewObjectsData.class);
    private static final String GET_USER_OBJECTS_METHOD = "mgmt_user.get_user_objects";
    private static final int GET_USER_OBJECTS_METHOD_ARG_USER_NAME = 2;
    private String m_userName = null;
    private Vector m_rowList = new Vector();
    private int m_rowIndex = 0;
    private int m_startIndex = 1;
    private String[] m_ColumnSortStatus = new String[2];
    private Vector columnVector = new Vector();
    public DataObject m_availableTableData = null;
    private GenDataObjectList m_columnFormatsData = null;
    private HttpSession m_session = null;
    public boolean m_isCacheLoss = false;

    /** constructor
     *@param pageInfo page information instance
     */
    public ViewObjectsData(PageInfo pageInfo) {

        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        m_servletPath = m_request.getServletPath();
        m_prop = pageInfo.getProperties();
        m_session = m_request.getSession();
        m_map = ContextUtil.getContext(m_prop);

        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_userName = PrivData.resolveHashtoUserName(m_request, "user_cache", (String) m_prop.get("userName"));

        CacheManager cacheMgr =
            (CacheManager) ServiceUtil.getService(m_context,
                                                  CacheManager.class.getName());

    }

    /**
     * Name of the user whose objects are listed, read from the "userName" page property; null when
     * the property is absent.
     */
    public String getUserName() {
        return m_userName;
    }

    public DataObject getTableData() {
        return m_availableTableData;
    }

    public void setTableData(DataObject dataObject) {
        m_availableTableData = dataObject;
    }
    /**
     * The header is the user name alone; the page handler formats it into the localized
     * VIEW_OBJECT_HEADER text.
     */
    public String getHeader() {
        return m_userName;
    }
 
     /**
     * Returns column formats to be displayed on columns of Pager Table.
     * This method explicitly creates a DataObjectList of Dictionaries,
     * one text format per column.
     *
     * @return DataObjectList containing data format information to be
     * displayed in columns of the pager table.
     */
    public DataObjectList getColumnFormats() {

        // Built once per instance and reused; the two entries line up with the Name and Type
        // columns, in that order.
        if (m_columnFormatsData == null) {
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData column = null;

            // Add Name data format
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            // Add Type data format
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);
        }

        return m_columnFormatsData;
    }

  
    /**
     * Returns name for caching the user's objects data.
     *
     * @return name for caching the user's objects data.
     */
    public static String getCacheName() {
        // Session cache key shared with ViewObjectsPageHandler, which reads the same entry back on
        // sort and goto events.
        return "admin/rep/viewObjects";
    }

    /**
     * Return a minimum value for the paging through columns data.
     *
     * @return  minimum value paging
     */
    public long getMinValue() {
        return 1L;
    }

    /**
     * Return a maximum value for the paging through columns data.
     *
     * @return  maximum value paging
     */
    public long getMaxValue() {
        // With no table loaded the pager still reports one page, so the range is never empty.
        if (m_availableTableData == null)
            return 1L;

        // First get GenDataObjectList object from m_availableTableData.
        // then call GenDataObjectList.getMax to get the max value.
        GenDataObjectList list =
            (GenDataObjectList) m_availableTableData.selectValue(null,
                                                                 "tableDataKey");

        return list.getMax();
    }

    /**
     * Return value of a current page for the paging through columns data.
     *
     * @return  value of a current page for the paging
     */
    public long getValue() {
        // Zero means no table has been loaded; a loaded table reports a 1-based page position.
        if (m_availableTableData == null)
            return 0;

        // First get GenDataObjectList object from m_availableTableData.
        // then call GenDataObjectList.getStart to get the start value.
        GenDataObjectList list =
            (GenDataObjectList) m_availableTableData.selectValue(null,
                                                                 "tableDataKey");

        if (m_log.isDebugEnabled()) {
            m_log.debug("in getValue(), list.getStart() + 1 = " +
                        (list.getStart() + 1));
        }

        // The list start is 0-based and the pager value is 1-based, so a start of 0 is shown as 1.
        return list.getStart() + 1;
    }

    public void setCacheLoss(boolean isCacheLoss) {
        m_isCacheLoss = isCacheLoss;
    }

    /**
     * Returns DataObject which contains cacheLoss information.
     *
     * @return DataObject which which contains cacheLoss information.
     */
    public DataObject getCacheLossData() {
        Hashtable ht = new Hashtable();

        // The two flags are always set opposite to each other, so the page shows either the
        // cache-loss notice with a link home or the table contents, never both.
        if (m_isCacheLoss) {
            ht.put("showCacheLoss", Boolean.TRUE);
            ht.put("showContents", Boolean.FALSE);
            ht.put("restartDest", LoginUtil.getHomeUrl(m_request));
        } else {
            ht.put("showContents", Boolean.TRUE);
            ht.put("showCacheLoss", Boolean.FALSE);
        }

        // Make DictionaryData wrapper around Hashtable
        return (new DictionaryData(ht));
    }

    
    /**
     * Populates header data to be displayed in columns of the pager table.
     * Sorting of table data uses comparator objects associated with table
     * headers for sorting.
     * @param tableData
     */
    private void populateColumnHeaderData(GenDataObjectList tableData) {
        ResourceBundle rb =
            NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);

        // The bundle is fetched before this check, so a null list still costs a bundle lookup but
        // gets no headers.
        if (tableData  == null)
            return;

        ColumnInfo[] columnInfoArray = null;
        // label
        columnInfoArray = new ColumnInfo[2];
        // Index 0 must be Name and index 1 Type: getObjectData sorts on column 0 and the
        // comparators read the same keys that rows are stored under.
        columnInfoArray[1] =
                new ColumnInfo(rb.getString("OBJECT_TYPE"), new NamedStringComparator("Type"),
                               true);
        columnInfoArray[0] =
                new ColumnInfo(rb.getString("OBJECT_NAME"), new NamedStringComparator("Name"),
                               true);


        tableData.setColumnInfo(columnInfoArray);
        
    }


 /**
     * Returns data from the table
     *
     * @return First gets table data Object from instance variable
     * m_availableTableData, then call getColumnData method of that
     * GenDataObjectList object.
     */
    public DataObjectList getColumnHeaderData() {
        GenDataObjectList tableData  = null;
        // The stored table already carries its headers; a bare list is built only so headers
        // render before any data is loaded.
        if (m_availableTableData != null) {
            tableData = (GenDataObjectList) m_availableTableData.selectValue(null,
                                                                  "tableDataKey");
        } else {
            // No table data is available, so only the column headers are returned
            tableData = new GenDataObjectList(false);
           populateColumnHeaderData(tableData);
        } 
        return tableData.getColumnData();
    }

    /**
     * Loads the user's objects through a stored function, sorts them by name, publishes them as
     * the table data and stores the list in the session cache for later sort and paging events.
     */
    public void getObjectData() {
        if (m_log.isDebugEnabled()) {
            m_log.debug("IN");
        }
        GenDataObjectList tableData = new GenDataObjectList();
        
       
        populateColumnHeaderData(tableData);
        
        // Get ConnService service object..
        ConnectionService connSrv =
            (ConnectionService) ServiceUtil.getService(m_context,
                                                       ConnectionService.class.getName());
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        String m_objName = "";
        String m_objType = "";
        String cacheName = "";
        HashMap cacheData = null;
        boolean ignore = false;
        MgmtUserObj[] userObj = null;
        try {
            // Parameter 1 is the function's return value and parameter 2 its user-name argument,
            // so the bind index for the name must stay 2.
            String sql = "begin ? := " + GET_USER_OBJECTS_METHOD +
                    "(?); end; ";

            conn = (OracleConnection) connSrv.getConnection(m_request);
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.setString(GET_USER_OBJECTS_METHOD_ARG_USER_NAME, getUserName());

            // Register Out Params..
            stmt.registerOutParameter(1, Types.ARRAY,
                                      "MGMT_USER_OBJECTS");

           

            ignore = stmt.execute();
            if (m_log.isDebugEnabled()) {
            m_log.debug(">>>Executed successfully for user " + getUserName());
            }


            ARRAY objArray =
                stmt.getARRAY(1);

            // A null array leaves userObj null, and the loop below then throws, ending up in the
            // catch; no table is then published or cached.
            if (objArray != null) {
                userObj =
                    MgmtUserObj.fromARRAY(objArray);

            }
            
          
            for (int i = 0; i < userObj.length; i++) {
                DictionaryData rowData = new DictionaryData();
                putData(rowData, "Name",  userObj[i].getObjName());
                putData(rowData, "Type",  userObj[i].getObjType());
                                

                tableData.addItem(rowData);
                
            }

        } catch (Exception e) {
            // Errors are logged and recorded here, not rethrown; the table, the sort and the
            // cache update below are skipped so no empty or partial list is published.
            m_nodeValue = "errNode";
            m_log.error(" Exception " + e.getMessage(), e);
            return;

        } finally {
            userObj = null;
            
            // Runs on both success and failure, so the connection and statement are closed even
            // when the call fails.
            JDBCUtil.close(conn, stmt);

        }

        // Sort by name..
        tableData.sort(0, true);

        m_availableTableData = new DictionaryData("tableDataKey", tableData);
        setTableData(m_availableTableData);

        if (m_log.isDebugEnabled()) {
            m_log.debug("tableData.getMax() = " + tableData.getMax());
            m_log.debug("tableData.getBlockSize() = " +
                        tableData.getBlockSize());
            m_log.debug("tableData.getStart() = " + tableData.getStart());
        }

                
        //save the objects data onto the cache        
        CacheManager cacheManager =
            (CacheManager) ServiceUtil.getService(m_context,
                                                  CacheManager.class.getName());
        cacheName = getCacheName();
        // The existing cache map is reused so that sort "value" and "state" entries stored by the
        // page handler survive a reload of the rows.
        cacheData =
                (HashMap) cacheManager.getCachedObject(m_session, cacheName);
        if (cacheData == null)
            cacheData = new HashMap();

        // Replacing "row" discards any paging position set on the previous list.
        cacheData.put("row", tableData);
        // Long.MAX_VALUE is passed so the cache holds the data for as long as the session lasts.
        cacheManager.setCachedObject(m_session, cacheName, cacheData,
                                     Long.MAX_VALUE);


        if (m_log.isDebugEnabled()) {
            m_log.debug("OUT");
        }


    }
    
    /**
     * A null data or key is skipped without error; a null value is stored as an empty string so
     * sorting and rendering never see null.
     */
    public void putData(DictionaryData data, String key, Object value) {
        if (data == null || key == null) {
            return;
        }
        if (value == null) {
            data.put(key, "");
        } else {
            data.put(key, value);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(key + " = " + value);
        }
    }

}
