/*
 * Builds the session-cached, paged and sortable table of template apply operations shown on a
 * pending-changes page, plus the list of target types offered as a filter. The constructor reads
 * and normalizes the filter parameters from the request. getPendingChangesData must run before the
 * table getters: it either reuses the list cached in the session and re-sorts it by the cached
 * sort column and state, or calls a repository stored procedure that returns two cursors. In the
 * second case createTable joins the two cursors by execution ID into rows and caches the result.
 * Failures set m_nodeValue to "errNode" and fill an error message instead of throwing.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Each instance is built from one request's PageInfo and holds that request's filter inputs, the
 * built table and the message and flag state the page reads through the getters.
 */
public class PendingChangesData {

    //Log4j Logging support.
    private static final Category m_log = Category.getInstance(PendingChangesData.class);

    /**
     * Used for context paths, locale lookups, target type labels and URLs while rows are built, so
     * it must be the request that created this instance.
     */
    private HttpServletRequest m_request = null;
    private ServletContext m_context = null;
    private HttpServletResponse m_response = null;

    /**
     * Wraps the row list under the key "tableDataKey"; the header, paging and selection getters
     * all read the list back through that key, so they need this set first.
     */
    private DataObject m_tableData = null;

    /**
     * Target type choices for the filter, each row holding "text" (localized label) and "value"
     * (target type), with the "All" entry first.
     */
    private GenDataObjectList m_templateList = null;

    private String m_templateName = null;
    private String m_templateTargetType = null;
    private String m_targetName = null;
    private String m_returnURLInRequest = null;

    private GenDataObjectList m_columnFormatsData = null;

    /**
     * "okNode" unless retrieval or row building failed, in which case it becomes "errNode"; the
     * page can use it to choose what to render.
     */
    private String m_nodeValue = null;
    private String m_tableErrorMessage = null;
    private String m_errorMessage = null;
    private Boolean m_showErrorMessage = Boolean.FALSE;

    private String m_confirmationMessage = null;
    private Boolean m_showConfirmationMessage = Boolean.FALSE;

    /**
     * Set from the run statuses seen while building rows, or restored from the cache, so the page
     * can tell whether any scheduled or finished operations exist.
     */
    private Boolean m_hasScheduled = Boolean.FALSE;
    private Boolean m_hasPast = Boolean.FALSE;

    /**
     * Error texts that start with this prefix are blanked by hideNonUserError before they reach
     * the table.
     */
    private String NON_USER_ERROR = "ORA-20751";

    private String m_view = null;

    /**
     * These defaults are always replaced in the constructor by the request parameters, so a
     * missing parameter leaves the field null rather than "contains".
     */
    private String m_operatorTemplateName = "contains_TemplateName";
    private String m_operatorTargetName = "contains_TargetName";

    /**
     * Key of the row list inside the session cache map; getPendingChangesData reads it back under
     * the same key to decide between the cached path and a repository query.
     */
    protected static final String PENDING_CHANGES_KEY = "pendingChanges";

    /**
     * Normalizes each filter parameter: an empty value becomes null for names and operators, "All"
     * for target type and "past" for view; other values are trimmed. A parameter absent from the
     * request stays null.
     */
    public PendingChangesData(PageInfo pageInfo) {
        m_request = pageInfo.getServletRequest();
        m_templateName = m_request.getParameter("templateName");
        m_templateTargetType = m_request.getParameter("templateTargetType");
        m_targetName = m_request.getParameter("target");
        m_nodeValue = "okNode";
        m_view = m_request.getParameter("view");
        m_operatorTemplateName = m_request.getParameter("choiceTemplateName");
        m_operatorTargetName = m_request.getParameter("choiceTargetName");
        m_returnURLInRequest = m_request.getParameter("returnURLInReq");

        if(m_templateName != null)  {
            if(m_templateName.equals(""))  {
                m_templateName = null;
            } else  {
                m_templateName = m_templateName.trim();
            }
        }    // end if

        if(m_templateTargetType != null)  {
            if(m_templateTargetType.equals(""))  {
                m_templateTargetType = "All";
            } else  {
                m_templateTargetType = m_templateTargetType.trim();
            }
            // Applies the normalized value through the setter, which only stores it in the same
            // field.
            setTemplateTargetType(m_templateTargetType);
        } // end if

        if(m_targetName != null)  {
            if(m_targetName.equals(""))  {
                m_targetName = null;
            } else  {
                m_targetName = m_targetName.trim();
            }
        } // end if

        // An empty view falls back to "past"; the value is passed as the mode argument of both
        // stored procedures.
        if(m_view != null)  {
            if(m_view.equals(""))  {
                m_view = "past";
            } else  {
                m_view = m_view.trim();
            }
        } // end if

        if(m_operatorTemplateName != null)  {
            if(m_operatorTemplateName.equals(""))  {
                m_operatorTemplateName = null;
            } else  {
                m_operatorTemplateName = m_operatorTemplateName.trim();
            }
        }  //end if

        if(m_operatorTargetName != null)  {
            if(m_operatorTargetName.equals(""))  {
                m_operatorTargetName = null;
            } else  {
                m_operatorTargetName = m_operatorTargetName.trim();
            }
        }     // end if

        if(m_log.isDebugEnabled())  {
            m_log.debug("PendingChangesData constructor " +
                        m_templateName + " : " +
                        m_templateTargetType + " : " +
                        m_targetName + " : " +
                        m_view + " : " +
                        m_operatorTemplateName + " : " +
                        m_operatorTargetName + " : " +
                        m_returnURLInRequest
                        );
        }

    }

    public String getReturnURLInRequest () {
        return m_returnURLInRequest;
    }

    public void setReturnURLInRequest (String returnURLInRequest) {
        m_returnURLInRequest = returnURLInRequest;
    }

    public String getTemplateName() {
        return m_templateName;
    }

    public void setTemplateName(String templateName) {
        m_templateName = templateName;
    }

    public String getTarget() {
        return m_targetName;
    }

    public void setTarget(String targetName) {
        m_targetName = targetName;
    }

    public String getTemplateTargetType() {
        return m_templateTargetType;
    }

    public void setTemplateTargetType(String templateTargetType) {
        m_templateTargetType = templateTargetType;
    }

    public String getOperatorTemplateName() {
        return m_operatorTemplateName;
    }

    public void setOperatorTemplateName(String operatorTemplateName) {
        m_operatorTemplateName = operatorTemplateName;
    }

    public String getOperatorTargetName() {
        return m_operatorTargetName;
    }

    public void setOperatorTargetName(String operatorTargetName) {
        m_operatorTargetName = operatorTargetName;
    }

    public String getView() {
        return m_view;
    }

    public void setView(String view) {
        m_view = view;
    }

    public String getNodeValue() {
        return m_nodeValue;
    }

    public void setNodeValue(String nodeValue) {
        m_nodeValue = nodeValue;
    }

    public Boolean getShowErrorMessage() {
        return m_showErrorMessage;
    }

    public void setShowErrorMessage(Boolean showErrorMessage) {
        m_showErrorMessage = showErrorMessage;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        m_errorMessage = errorMessage;
    }

    public Boolean getShowConfirmationMessage() {
        return m_showConfirmationMessage;
    }

    public void setShowConfirmationMessage(Boolean showConfirmationMessage) {
        m_showConfirmationMessage = showConfirmationMessage;
    }

    public String getConfirmationMessage() {
        return m_confirmationMessage;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        m_confirmationMessage = confirmationMessage;
    }

    public String getTableErrorMessage() {
        return m_tableErrorMessage;
    }

    public void setTableErrorMessage(String tableErrorMessage) {
        m_tableErrorMessage = tableErrorMessage;
    }

    /**
     * Defines the nine table columns in display order; each comparator reads the row key that
     * createTable stores, so column 0 sorts on "templateNameKey" and column 5 compares "appliedOn"
     * as timestamps. The Details column has no comparator. The column order must match
     * getTableColumnFormats.
     */
    private void populateTableHeaderData(GenDataObjectList tableData, HttpServletRequest request)  {
        if (tableData != null ) {
            ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(),request);
            ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
            NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
            ColumnInfo[] columnInfoArray = new ColumnInfo[9];
            columnInfoArray[0] = new ColumnInfo( tmplBundle.getString("TEMPLATE_NAME_PROMPT"), new NamedStringComparator("templateNameKey"), false );
            columnInfoArray[1] = new ColumnInfo( mntrBundle.getString("TARGET_NAME"), new  NamedStringComparator("targetName"), false );
            columnInfoArray[2] = new ColumnInfo( mntrBundle.getString("TARGET_TYPE"), new  NamedStringComparator("templateTargetType"), false );
            columnInfoArray[3] = new ColumnInfo( mntrBundle.getString("AGENT"), new  NamedStringComparator("agentName"), false );
            columnInfoArray[4] = new ColumnInfo( tmplBundle.getString("APPLIED_BY_HEADER"), new  NamedStringComparator("appliedBy"), false );
            columnInfoArray[5] = new ColumnInfo( tmplBundle.getString("APPLIED_ON_HEADER"), new TimestampComparator("appliedOn"), false );
            columnInfoArray[6] = new ColumnInfo( tmplBundle.getString("JOB_STATUS"), new  NamedStringComparator("runStatus"), false );
            columnInfoArray[7] = new ColumnInfo( tmplBundle.getString("ERROR_MESSAGE"), new  NamedStringComparator("errorMessage"), false );
            columnInfoArray[8] = new ColumnInfo( mntrBundle.getString("DETAILS"), null, false);
            //First key is for the local name, second is for row data
            tableData.setColumnInfo( columnInfoArray );
        }
    }

    /**
     * Builds the URL behind a row's eyeglasses icon, pointing at the metric thresholds page in
     * copy mode for that target, template copy and target type.
     */
    private String getIconDestination(String targetName, String templateName, String templateTargetType, String templateCopyGuid) {
        String iconDestination = null;
        HashMap pageProperties = new HashMap(5);
        pageProperties.put("target",targetName);

        // The template name is left out of the URL when the template is gone; createTable passes
        // null here for such rows.
        if (templateName != null) {
            pageProperties.put("templateName", templateName);
        }

        pageProperties.put ("templateTargetType", templateTargetType);
        pageProperties.put ("templateCopyGuid", templateCopyGuid);
        pageProperties.put ("mode", "copyMode");
        iconDestination = URLUtil.getURL(ServletUtil.getServletContextPath(m_request,
        "metrics/template/metricThresholds"), pageProperties,null);

        return iconDestination;
    }

    /**
     * Returns null when no table has been built yet; otherwise it returns the header data made
     * from the ColumnInfo array set in populateTableHeaderData.
     */
    public DataObjectList getTableColumnHeaders() {
        if (m_tableData != null) {
            GenDataObjectList tableData = (GenDataObjectList)m_tableData.selectValue(null,"tableDataKey");
            return tableData.getColumnData();
        }
        return null;
    }

    /**
     * Rebuilt on every call with one format per column, in the same order as
     * populateTableHeaderData: eight text columns, then an icon button for Details, which uses the
     * row's iconSource and iconDestination.
     */
    public DataObjectList getTableColumnFormats() {
        m_columnFormatsData = new GenDataObjectList(false);
        DictionaryData column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "textFormat" );
        m_columnFormatsData.addItem(column);
        column = new DictionaryData();
        column.put( "columnDataFormat", "iconButtonFormat" );
        m_columnFormatsData.addItem(column);
        return m_columnFormatsData;
    }

    /**
     * Paging starts at 1, which is why getTableValue adds 1 to the zero-based start of the list.
     */
    public long getMinValue() {
        return 1;
    }

    /**
     * Needs m_tableData to be set, so it may only be called after getPendingChangesData.
     */
    public long getMaxValue() {
        GenDataObjectList list = (GenDataObjectList)m_tableData.selectValue(null,"tableDataKey");
        return list.getMax();
    }

    /**
     * Converts the list's zero-based start to the one-based value the pager expects; for example,
     * with a block size of 10, a start of 10 on the second page gives 11.
     */
    public long getTableValue() {
        GenDataObjectList list = (GenDataObjectList)m_tableData.selectValue(null,"tableDataKey");
        long start = list.getStart() + 1;
        if (m_log.isDebugEnabled()) m_log.debug("in getTableValue(), list.getStart() + 1 = " + start);
        return start;
    }

    public DataObject getTableData() {
        return m_tableData;
    }

    /**
     * Returns one map per row on the current page, holding "selected" as a Boolean and
     * "disableRow". It walks at most a block of rows from the list start and stops when the index
     * reaches getMax(); for example, with start 20, block size 10 and getMax() returning 23, only
     * indexes 20 to 22 are read.
     */
    public ArrayList getSelection() {
        ArrayList selections = new ArrayList();
        GenDataObjectList list = (GenDataObjectList)m_tableData.selectValue(null,"tableDataKey");

        for (int i = 0; i<list.getBlockSize(); i++) {
            HashMap map = new HashMap();
            int index = i+list.getStart();
            if (index == list.getMax()) break;
            DictionaryData data = (DictionaryData)list.getActualItem(index);
            String selection = (String)data.selectValue(null,"selected");
            // The stored string becomes true only when it equals "true" ignoring case; a missing
            // value, which putData stores as "", gives false.
            map.put("selected",new Boolean(selection));
            Boolean disableRow = (Boolean)data.selectValue(null,"disableRow");
            map.put("disableRow",disableRow);
            selections.add(map);
        }
        return selections;
    }

    /**
     * Returns a fixed name, which matches the literal cache name used in createTable and
     * getTargetTypesApplicableForTemplates, so the read here finds what those methods write.
     */
    protected static String getCacheName(String templateName, String templateTargetType, String targetName) {

        if(templateName == null)  {
            templateName = "";
        }
        if(templateTargetType == null)  {
            templateTargetType = "";
        }
        if(targetName == null)  {
            targetName = "";
        }

        return "metrics/template/pendingChanges";
    }

    /**
     * Formats the current time through NLSUtil for display next to the table.
     */
    public String getTimestamp() {
        return NLSUtil.getFormattedDate(m_context, m_request,new Date());
    }

    public Boolean getHasScheduled() {
        return m_hasScheduled;
    }

    public Boolean getHasPast() {
        return m_hasPast;
    }

    public GenDataObjectList getTemplateList() {
        return m_templateList;
    }

    /**
     * Fills m_tableData either from the session cache or from the repository. On the cached path
     * no query runs, so filters read by the constructor do not change the rows shown.
     */
    protected void getPendingChangesData(ServletContext context, HttpServletRequest request, String searchQuery) {

        HttpSession session = request.getSession();
        GenDataObjectList list = null;
        HashMap cacheData = null;
        int columnIndex = -1;
        String sortValue = "";
        String sortState = "";

        int operatorTemplateName = 0;
        int operatorTargetName = 0;

        // Turns the operator choice into the stored procedure's numeric flag: 1 for an "is
        // exactly" match and 0 for any other value, including null.
        if(m_operatorTemplateName != null)  {
            if("is_exactly_TemplateName".equals(m_operatorTemplateName))  {
                operatorTemplateName = 1;
            }
        }    // end if

        if(m_operatorTargetName != null)  {
            if("is_exactly_TargetName".equals(m_operatorTargetName))  {
                operatorTargetName = 1;
            }
        }    // end if

        if(m_log.isDebugEnabled())  {
            m_log.debug("PendingChangesData getPendingChangesData " +
                        m_templateName + " : " +
                        m_templateTargetType + " : " +
                        m_targetName + " : " +
                        m_view + " : " +
                        m_operatorTemplateName + " : " +
                        m_operatorTargetName + " : " +
                        operatorTemplateName + " : " +
                        operatorTargetName + " : " +
                        m_returnURLInRequest
                        );
        }

        // The cache name is the same for every filter combination, so a fresh repository load
        // happens only while nothing is cached in the session.
        String cacheName = getCacheName(m_templateName, m_templateTargetType, m_targetName);
        if(m_log.isDebugEnabled())  {
            m_log.debug( "cacheName: " + cacheName );
            m_log.debug( "searchQuery: " + searchQuery );}
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The cache map holds the row list, sort column and state, the two status flags and the
        // template list; the flags and template list are restored here along with the rows.
        cacheData = (HashMap)cacheManager.getCachedObject(session,cacheName);
        if (cacheData != null) {
            list = (GenDataObjectList)cacheData.get(PENDING_CHANGES_KEY);
            sortValue = (String)cacheData.get("value");
            sortState = (String)cacheData.get("state");
            m_hasScheduled = (Boolean)cacheData.get("hasScheduled");
            m_hasPast = (Boolean)cacheData.get("hasPast");
            m_templateList = (GenDataObjectList)cacheData.get("templateList");

        }
        else {
            if (m_log.isDebugEnabled()) m_log.debug("cacheData is null!!");
            cacheData = new HashMap();
        }
        // A cached list is re-sorted with the cached column and direction before it is wrapped for
        // display.
        if (list != null) {
            if (m_log.isDebugEnabled()) m_log.debug("Using cached data for destination targets table");
            if ( sortValue != null ) {
                try {
                    columnIndex = Integer.parseInt(sortValue);
                }
                catch (NumberFormatException nfe ) {
                    // keep the default column index
                }
                // A blank state sorts with the list's own default direction. Otherwise the second
                // argument is the negation of "ascending", so "ascending" passes false, matching
                // the sort(0,false) used when the table is first built.
                if ( sortState == null || sortState.trim().equals("") ) {
                    list.sort(columnIndex);
                }
                else {
                    boolean ascending = false;
                    if ( sortState.equals("ascending") ) {
                        ascending = true;
                    }
                    list.sort(columnIndex,!ascending);
                }
            }
            else {
                // With no cached sort column, the list falls back to the initial order createTable
                // uses: column 0, the template name.
                list.sort(0,false);
            }

            // Rewraps the cached list under "tableDataKey" so the paging and header getters can
            // find it.
            m_tableData = new DictionaryData("tableDataKey",list);
        }
        else {
            // Nothing cached yet: load the apply operations from the repository
            if (m_log.isDebugEnabled()) m_log.debug("Calling createTable with DB connection");
            OracleConnection connection = null;
            OracleCallableStatement stmt = null;
            ConnectionService connectionService = (ConnectionService) ServiceUtil.getService (context, ConnectionService.class.getName());

            ResultSet applyOperationsInfo1 = null;
            ResultSet applyOperationsInfo2 = null;

            try {
                connection = (OracleConnection) connectionService.getConnection(request);
                // The procedure returns two cursors: the first gives template and agent names per
                // execution ID, and the second gives one row per target; createTable joins them by
                // execution ID.
                stmt = (OracleCallableStatement) connection.prepareCall("begin emd_mntr.get_template_apply_operations " +
                                                                        " (p_temp_name_op => ?, " +
                                                                        " p_temp_name => ?, " +
                                                                        " p_tgt_name_op => ?, " +
                                                                        "  p_tgt_name => ? , " +
                                                                        " p_tgt_type => ? , " +
                                                                        " p_mode => ? , " +
                                                                        "  apply_operation1_cur_out => ? , " +
                                                                        "  apply_operation2_cur_out => ?); " +
                                                                        "end;");

                stmt.clearParameters();
                if(m_log.isDebugEnabled())  {
                    m_log.debug("PendingChangesData get data from repos " +
                                m_templateName + " : " +
                                m_templateTargetType + " : " +
                                m_targetName + " : " +
                                m_view + " : " +
                                m_operatorTemplateName + " : " +
                                m_operatorTargetName + " : " +
                                operatorTemplateName + " : " +
                                operatorTargetName + " : " +
                                m_returnURLInRequest
                                );
                }   // end if

                // Bind positions must follow the placeholder order in the call text: template
                // operator and name, target operator and name, target type and view, then the two
                // cursor outputs.
                stmt.setInt(1,operatorTemplateName);
                stmt.setString(2,m_templateName);
                stmt.setInt(3,operatorTargetName);
                stmt.setString(4,m_targetName);
                stmt.setString(5,m_templateTargetType);
                stmt.setString(6,m_view);
                stmt.registerOutParameter(7, OracleTypes.CURSOR);
                stmt.registerOutParameter( 8, OracleTypes.CURSOR );
                stmt.execute();

                // Both cursors are read in full in createTable before the finally block closes
                // them and the connection.
                applyOperationsInfo1 = stmt.getCursor(7);
                applyOperationsInfo2 = stmt.getCursor(8);
                createTable(applyOperationsInfo1, applyOperationsInfo2, context, request);

                // Runs only after the table has been built and cached, because it puts its list
                // into the cache map that createTable stored.
                m_templateList = getTargetTypesApplicableForTemplates(request);
            }
            catch (Exception e) {
                // Any failure in the query or in building the rows marks the page as an error and
                // formats the exception text into the table error message.
                m_nodeValue = "errNode";
                String errorMessage = e.getMessage();
                m_log.error(errorMessage,e);
                setTableErrorMessage(MessageFormat.format(mntrBundle.getString("ERR_RETRIEVING"),new Object[]{errorMessage} ));

            } finally {
                // Cursors are closed before the statement and connection that produced them.
                JDBCUtil.close(applyOperationsInfo1);
                JDBCUtil.close(applyOperationsInfo2);
                JDBCUtil.close(connection, stmt);
            }
        }
    }

    /**
     * Loads the distinct target types that have apply operations for the current view, turns each
     * into a text/value row with a localized label, sorts the rows by label and puts "All" first.
     * The list is also stored in the existing session cache map so the cached path in
     * getPendingChangesData can restore it.
     */
    private GenDataObjectList getTargetTypesApplicableForTemplates(HttpServletRequest request){

        DictionaryData row = null;
        GenDataObjectList templateList = null;

        ServletContext svltCtx = (ServletContext) request.getSession().getServletContext();
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,
                                                                              ConnectionService.class.getName());
        OracleCallableStatement stmt = null;
        OracleConnection conn = null;
        ResultSet resultSet = null;
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
        
        String cacheName = "metrics/template/pendingChanges";
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(svltCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HashMap cacheData = (HashMap)cacheManager.getCachedObject(request.getSession(), cacheName);

        try {
            conn  = (OracleConnection)connSrv.getConnection(request);
            // The view is the only input; the second placeholder returns the target type cursor.
            stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_template_apply_ttypes( p_mode => ?,                                           p_c_tgt_types => ?); end; ");
            stmt.clearParameters();
            stmt.setString(1,m_view);
            //Register Out parameters
            stmt.registerOutParameter(2,OracleTypes.CURSOR);
            stmt.execute();

            resultSet = stmt.getCursor(2);

            templateList = new GenDataObjectList(false);

            // Each row's first column is the internal target type name; it is kept as "value" so a
            // filter choice binds the same string the procedure expects.
            while(resultSet != null && resultSet.next()){
                row = new DictionaryData();
                String targetType = resultSet.getString(1);
                String localizedTargetLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                // Falls back to the raw type name when no localized label is found, so every row
                // shows some text.
                if ( localizedTargetLabel == null ) localizedTargetLabel = targetType;
                row.put("text",localizedTargetLabel);
                row.put("value",targetType);
                if(m_log.isDebugEnabled())  {
                    m_log.debug("PendingChangesData get data from repos " +
                                localizedTargetLabel + " : " +
                                targetType
                                );
                }   // end if
                templateList.addItem(row);
            }
        }
        catch (SQLException e)  {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            m_log.error(errorMessage,e);
        }
        finally  {
            JDBCUtil.close(resultSet);
            JDBCUtil.close(conn, stmt);
        }
        // A null list means the query failed before the list was created; a list holding just the
        // "All" entry is used instead.
        if ( templateList == null ) {
            templateList = new GenDataObjectList(false);
            row = new DictionaryData();
            row.put("text",mntrBundle.getString("ALL_LABEL"));
            row.put("value","All");
            templateList.insertActualItem(row,0);
        }

        ColumnInfo[] colArray = new ColumnInfo[1];
        // Sorting uses the "text" key, so the choices are ordered by their localized labels rather
        // than by type names.
        colArray[0] = new ColumnInfo("Type",new NamedStringComparator("text"),true);
        templateList.setColumnInfo(colArray);
        templateList.sort(0);

        //Prepend the "All" entry to the sorted list
        row = new DictionaryData();
        row.put("text",mntrBundle.getString("ALL_LABEL"));
        row.put("value","All");
        templateList.insertActualItem(row,0);

        // Updates the cache map stored under the same fixed name and writes it back with the
        // longest expiry CacheManager accepts.
        cacheData.put("templateList",templateList);
        cacheManager.setCachedObject(request.getSession(), cacheName,cacheData,Long.MAX_VALUE);
        return templateList;
    }

    //Builds the table rows from the two apply operation cursors and caches the result in the session
    private void createTable(ResultSet applyOperationsInfo1, ResultSet applyOperationsInfo2, ServletContext context, HttpServletRequest request) {

        // Rows are collected here, then sorted, paged in blocks of 10 and cached after both
        // cursors are read.
        GenDataObjectList tableData = new GenDataObjectList();
        DictionaryData rowData = null;
        HttpSession session = request.getSession();
        Boolean hasScheduled = Boolean.FALSE;
        Boolean hasPending = Boolean.FALSE;
        Boolean hasPast = Boolean.FALSE;
        // Records each distinct execution ID seen in the second cursor; the map is cached under
        // "allExecutionIDsMap".
        HashMap allExecutionIDs = new HashMap();
        HashMap applyOperationsMap = new HashMap();
        String iconSource = ServletUtil.getContextPath(m_request, "images/eyeglasses.gif");

        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
        ResourceBundle tmplBundle = NLSUtil.getBundle(TemplateMsg.class.getName(),request);

        // Column definitions must be in place before the final sort, which is by column index.
        populateTableHeaderData(tableData, request);

        // A new cache map is built here, so an earlier cached template list is not carried over;
        // getTargetTypesApplicableForTemplates adds a new one afterwards.
        String cacheName = "metrics/template/pendingChanges";
        HashMap cacheData = new HashMap();
        HashMap cacheDataForReturnURL = new HashMap();
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        try {

            // Column positions are looked up once by name, so the cursor's column order does not
            // matter.
            int executionIDIdx = applyOperationsInfo1.findColumn("execution_id");
            int templateNameIdx = applyOperationsInfo1.findColumn("template_name");
            int agentNameIdx =  applyOperationsInfo1.findColumn("agent_name");
            // First pass: map each execution ID to a two-element array of template name and agent
            // name for the join below.
            while(applyOperationsInfo1 != null && applyOperationsInfo1.next())
            {
                String []names = new String[2];
                rowData = new DictionaryData();

                String executionID = applyOperationsInfo1.getString(executionIDIdx);
                String templateName = applyOperationsInfo1.getString(templateNameIdx);
                String agentName = applyOperationsInfo1.getString(agentNameIdx);

                // An empty template name is treated as missing, which later shows the
                // deleted-template label and leaves the name out of the icon URL.
                if("".equals(templateName)) {
                    templateName = null;
                }
                if(agentName == null || "".equals(agentName)) {
                    agentName = mntrBundle.getString("DATA_NOT_AVAILABLE_STRING");
                }
                names[0] = templateName;
                names[1] = agentName;
                // A repeated execution ID replaces the earlier entry, so the last row read for an
                // ID wins.
                applyOperationsMap.put(executionID, names);
            }
            // Second pass: one table row per row of the second cursor, enriched with the names
            // from the first cursor.
            executionIDIdx = applyOperationsInfo2.findColumn("execution_id");
            int targetTypeIdx = applyOperationsInfo2.findColumn("target_type");
            int targetNameIdx = applyOperationsInfo2.findColumn("target_name");
            int jobOwnerIdx =  applyOperationsInfo2.findColumn("job_owner");
            int submissionTimestampIdx = applyOperationsInfo2.findColumn("submission_timestamp");
            int executionStatusIdx = applyOperationsInfo2.findColumn("execution_status");
            int errorMessageIdx = applyOperationsInfo2.findColumn("error_message");
            int templateCopyGuidIdx = applyOperationsInfo2.findColumn("template_copy_guid");
            while(applyOperationsInfo2 != null && applyOperationsInfo2.next())
            {

                int counter = 0;
                rowData = new DictionaryData();
                String executionID = applyOperationsInfo2.getString(executionIDIdx);
                String templateTargetType = applyOperationsInfo2.getString(targetTypeIdx);
                String targetName = applyOperationsInfo2.getString(targetNameIdx);
                String appliedBy = applyOperationsInfo2.getString(jobOwnerIdx);
                Timestamp appliedOn = applyOperationsInfo2.getTimestamp(submissionTimestampIdx);
                int runStatus = applyOperationsInfo2.getInt(executionStatusIdx);
                String errorMessage = hideNonUserError(applyOperationsInfo2.getString(errorMessageIdx));
                String templateCopyGuid = applyOperationsInfo2.getString(templateCopyGuidIdx);
                // Joins on execution ID; the second cursor's rows rely on the first cursor holding
                // the same IDs.
                String []names = (String [])applyOperationsMap.get(executionID);
                String templateName = names[0];
                String agentName = names[1];

                // Status 1 (scheduled) sets hasScheduled; statuses 3, 4, 5 and 8 (aborted, failed,
                // completed, stopped) set hasPast. Status 2 (running) and 6 (suspended) set
                // neither flag.
                if(runStatus == 1) {
                    hasScheduled = Boolean.TRUE;
                }
                else if (runStatus == 3 ||
                runStatus == 4 ||
                runStatus == 5 ||
                runStatus == 8) {
                    hasPast = Boolean.TRUE;
                }

                // Rows whose template name is missing show a localized "deleted template" label so
                // the name column is never empty.
                if(templateName != null) {
                    putData(rowData,"templateNameKey",templateName);
                }
                else {
                    putData(rowData,"templateNameKey",tmplBundle.getString("DELETED_TEMPLATE_STRING"));
                }

                putData(rowData,"iconSource",iconSource);
                // The link uses the raw target type name, while the displayed type below is
                // localized.
                putData(rowData,"iconDestination",getIconDestination(targetName,templateName,templateTargetType,templateCopyGuid));
                putData(rowData,"shortDescription",MessageFormat.format(tmplBundle.getString("PENDING_CHANGES_SHORT_DESC_ENABLED"),new Object[]{targetName}));

                putData ( rowData, "targetName", targetName );
                putData ( rowData, "agentName", agentName );

                // The localized label is what the type column shows and sorts on; the raw name is
                // used when no label exists.
                String localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, templateTargetType);
                if ( localizedTargetType == null ) localizedTargetType = templateTargetType;
                putData ( rowData, "templateTargetType", localizedTargetType );

                HashMap dMap = null;
                dMap = new HashMap();

                // Resolves a link destination for the target; the map passed in is a new empty one
                // each time.
                putData ( rowData, "destination", TargetUtil.getTargetDest(context, request, null, targetName, templateTargetType,dMap) );

                putData(rowData,"appliedBy",appliedBy);
                putData(rowData,"appliedOn",appliedOn);

                //Format the submission time in the client locale and append the repository time zone
                Locale locale = NLSUtil.getClientLocale(m_request);
                String startDateString = NLSUtil.getFormattedDate(locale,appliedOn,2) + " " + NLSUtil.getRepositoryTZID(m_request);
                putData(rowData,"timeStampDate",startDateString);

                putData(rowData,"runStatus", getRunStatusLabel(runStatus, tmplBundle));
                // Only the running status (2) disables a row's selection; every other status
                // leaves it enabled.
                putData(rowData,"disableRow",getHasStartedExecuting(runStatus));

                putData(rowData,"errorMessage",errorMessage);

                putData(rowData,"executionID", executionID);


                tableData.addItem(rowData);

                // Keeps just the first sighting of each execution ID, since several target rows
                // can share one operation.
                if (!allExecutionIDs.containsKey(executionID)) {
                    allExecutionIDs.put(executionID, executionID);
                }

                counter++;
            }
        }
        catch (SQLException e) {
            // A failure while reading either cursor keeps the rows read so far; the code after
            // this block still sorts and caches them.
            m_nodeValue = "errNode";
            String errorMessage = e.getMessage();
            m_log.error(errorMessage,e);
            m_errorMessage = MessageFormat.format(mntrBundle.getString("ERR_QUERY_RESULTS"),new Object[]{errorMessage});
        }


        // Sets ten rows per page; the paging getters and getSelection read this block size back
        // from the list.
        tableData.setBlockSize(10);
        //Sort by template name
        tableData.sort(0,false);

        // Publishes the table for the getters before caching it.
        m_tableData = new DictionaryData("tableDataKey", tableData);

        // Besides the rows, the cache keeps the status flags and the filter values used for this
        // load under their field names.
        cacheData.put(PENDING_CHANGES_KEY, tableData);
        cacheData.put("allExecutionIDsMap", allExecutionIDs);
        m_hasScheduled = hasScheduled;
        m_hasPast = hasPast;
        cacheData.put("hasScheduled", hasScheduled);
        cacheData.put("hasPast", hasPast);
        cacheData.put("m_templateName", m_templateName);
        cacheData.put("m_templateTargetType", m_templateTargetType);
        cacheData.put("m_targetName", m_targetName);
        cacheData.put("m_view", m_view);
        cacheData.put("m_operatorTemplateName", m_operatorTemplateName);
        cacheData.put("m_operatorTargetName", m_operatorTargetName);

        // The return URL is cached under its own entry, separate from the table data.
        cacheDataForReturnURL.put("returnURLInReq", m_returnURLInRequest);

        // Both entries use the longest expiry CacheManager accepts.
        cacheManager.setCachedObject(session, cacheName,cacheData,Long.MAX_VALUE);
        cacheManager.setCachedObject(session, "cache_for_url",cacheDataForReturnURL,Long.MAX_VALUE);

    }

    /**
     * Blanks messages that start with NON_USER_ERROR and returns any other text, including null,
     * unchanged.
     */
    private String hideNonUserError(String errTxt) {
        String retStr = errTxt;
        if (errTxt != null && errTxt.startsWith(NON_USER_ERROR)) {
            retStr = "";
        }

        return retStr;
    }

    /**
     * Returns true only for status 2 (running); the value becomes the row's "disableRow" flag.
     */
    private Boolean getHasStartedExecuting(int runStatus) {
        Boolean disableRow = Boolean.FALSE;
        //RunStatus.RUNNING
        if (runStatus == 2) disableRow = Boolean.TRUE;


        return disableRow;
    }

    /**
     * Maps a numeric run status to its localized label; statuses outside 1 to 6 and 8 (for example
     * 7) give an empty string.
     */
    private String getRunStatusLabel(int runStatus, ResourceBundle tmplBundle) {

        if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsPendingChanges.getRunStatusLabel: IN");

        String runStatusLabel = "";
        switch(runStatus) {
        case 1: //RunStatus.SCHEDULED
            runStatusLabel = tmplBundle.getString("JOB_SCHEDULED");
            break;
        case 2: //RunStatus.RUNNING
            runStatusLabel = tmplBundle.getString("JOB_EXECUTING");
            break;
        case 3: //RunStatus.ABORTED
            runStatusLabel = tmplBundle.getString("JOB_ABORTED");
            break;
        case 4: //RunStatus.FAILED
            runStatusLabel = tmplBundle.getString("JOB_FAILED");
            break;
        case 5: //RunStatus.COMPLETED
            runStatusLabel = tmplBundle.getString("JOB_COMPLETED");
            break;
        case 6: //RunStatus.SUSPENDED
            runStatusLabel = tmplBundle.getString("JOB_SUSPENDED");
            break;
        case 8: //RunStatus.STOPPED
            runStatusLabel = tmplBundle.getString("JOB_STOPPED");
            break;
        // Unknown statuses only produce a debug log entry and keep the empty label.
        default: {
            if(m_log.isDebugEnabled()) m_log.debug("Invalid job status");
        }
        }

        return runStatusLabel;
    }

    /**
     * Stores a value in a row map, writing "" instead of null so every key a column or comparator
     * reads is present.
     */
    void putData(DictionaryData data, String key, Object value) {
        // Does nothing when the row or key is missing, so callers need no null checks of their
        // own.
        if ( (data == null ) || (key == null) ) {
            return;
        }

        if ( value == null ) {
            //No point putting an null value in
            data.put(key,"");
        }
        else {
            data.put(key,value);
        }
    }
}
