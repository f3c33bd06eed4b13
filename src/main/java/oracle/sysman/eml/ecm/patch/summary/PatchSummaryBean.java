/*
 * Backs a patch job summary page by loading the stage or apply results of one job, turning each
 * result into a table row and giving one page of rows to the view. prepareData runs init, which
 * captures the request, builds context-relative paths and the resource bundle.
 * initPatchSummaryData then fetches rows through getTableResults, sorts them and keeps a ten-row
 * slice, and init finally wraps that slice with column info. handleEvent stores sort and paging
 * choices from request parameters in m_sortValue, m_sortState and m_value, which only the next
 * data load reads. Load failures are caught and become a failure status with localized error text.
 */
package oracle.sysman.eml.ecm.patch.summary;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.PatchStageResults;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.jobs.JobUtil;

import org.apache.log4j.Category;

/** Bean Class for patch summary pages.
 */
public class PatchSummaryBean extends IncludedPageHandler
{
    /**
     * Request state captured in init and again in handleEvent; the helpers below read these fields
     * rather than taking the request as a parameter.
     */
    private ServletContext m_context = null;
    private HttpServletRequest m_request = null;

    /**
     Console servlet path
    */

    private String m_consoleServletPath = null;

    /**
    Context path
    */

    private String m_contextPath = null;
    private String m_targetType = null;
    private String m_tableHdr = null;
    /**
     * Sort key and state applied to the full result list by doSort; handleSort overwrites both
     * from the request, so either may become null, and then doSort skips sorting.
     */
    private String m_sortValue = "2"; // Default sort value
    private String m_sortState = "descending"; // Default sort state
    /**
     * One-based start row of the page, kept as text; initPatchSummaryData parses it and falls back
     * to row 1 when it is null or not a number.
     */
    private String m_value = "1"; // Default Start value
    /**
     * Filled by initPatchSummaryData: the status becomes success or failure, and the two error
     * texts below are only set on failure, otherwise they stay null.
     */
    private String m_statusValue = null;
    private String m_errMsg = null;
    private String m_errHdr = null;

    /**
     * Column definition chosen by getTableResults from the last record's target type; it is not
     * set when the job returns no records.
     */
    private String[][] m_stageResultsTableColumns = null;

    /**
     * After a successful load this holds only the current page slice of at most ten rows, not the
     * full result list.
     */
    private Vector m_tableResultsData = new Vector();

    private SimpleDataObjectList m_columnHeaders;
    private SimpleDataObjectList m_stageResultsTable;
    /**
     * Both start TRUE and are only ever cleared by getTableResults, never set back to TRUE.
     */
    private Boolean m_renderDBTargets     = Boolean.TRUE;
    private Boolean m_renderListenerTargets = Boolean.TRUE;
    private ColumnInfo m_columnInfo = null;
    private static final Category m_log = Category.getInstance(PatchSummaryBean.class);

    public static final String GOTO = "goto";
    public static final String SORT = "sort";
    public static final String PATCH_SUMMARY_BEAN = "patchSummaryBean";

    private ResourceBundle m_patchRB = null;

    /**
     * Order matters: the context path and bundle must exist before initPatchSummaryData uses them
     * for image URLs and headers, and the table wrapper must be built after it, because it wraps
     * the slice and column info that the load produces.
     */
    private void init(PageInfo pageInfo)
    {
        //=========================
        // Initialize data from request parameters
        //=========================
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
        m_patchRB = NLSUtil.getBundle( PatchResourceBundle.class.getName(), m_request);

        initPatchSummaryData(pageInfo);

        m_stageResultsTable = new SimpleDataObjectList(m_tableResultsData, m_columnInfo, 10);
        // m_columnInfo stays null when the load fails before column info is created, so headers
        // are only derived when it exists.
        if (m_stageResultsTable != null && m_columnInfo != null)
        {
            m_columnHeaders = m_stageResultsTable.getColumnInfo().getColumnDetails(m_request);
        }
    }
    
    /**
     * Method to prepareData the data from a page and returns a boolean 
     * @param   pageInfo  contains information about the user's page.
     * @return boolean 
     */
    @Override
    public boolean prepareData(PageInfo pageInfo)
    {
        init(pageInfo);
        // Publishes this bean under patchSummaryBean so the page can read the getters below.
        m_request.setAttribute(PATCH_SUMMARY_BEAN, this);
       return true;
    }
    
    /**
     * Handles the events on page.
     *
     * @param   pageInfo  contains information about the user's page.
     * @param   parentPageForward  PageForward
     * @return PageForward
    */
    @Override
    public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        String event = m_request.getParameter("event");

        // A sort event resets paging to the first row when a sort key is given, a goto event only
        // moves the start row, and a request with no event parameter starts from row 1.
        if (event != null)
        {
           if (event.equals(SORT))
            {
                handleSort();
            }
            else if (event.equals(GOTO))
            {
                handleGoto();
            }
        }
        else
        {
                m_value = "1";
        }
        // The parent forward is returned untouched, so these events change the stored state but
        // never the navigation.
        return parentPageForward;
    }

    /**
     * @return SimpleDataObjectList
     */
    public SimpleDataObjectList getColumnHeaders()
    {
        return m_columnHeaders;
    }

    /**
     * @return String
     */
    public String getStatus()
    {
        return m_statusValue;
    }

    /**
     * @return String
     */
    public String getTableHdr()
    {
        return m_tableHdr;
    }

    /**
     * @return String
     */
    public String getErrMsg()
    {
        return m_errMsg;
    }

    /**
     * @return String
     */
    public String getErrHdr()
    {
        return m_errHdr;
    }

    /**
     * @return SimpleDataObjectList
     */
    public SimpleDataObjectList getTableResultsData()
    {
        return m_stageResultsTable;
    }

    /**
     * @return Boolean
     */
    public Boolean getRenderDBTargets()
    {
        return m_renderDBTargets;
    }

    /**
     * @return Boolean
     */
    public Boolean getRenderListenerTargets()
    {
        return m_renderListenerTargets;
    }

    /**
     * Do sort
     * @param uiTable
     */
    private void doSort(SimpleDataObjectList uiTable)
    {
        // Sorting is skipped when the key, state or table is missing, as happens when a sort event
        // arrives without its parameters.
        if ((m_sortValue != null && m_sortState != null) && uiTable != null)
        {
            boolean isAscending = !(m_sortState.equals("ascending"));
            uiTable.sortAlways(m_sortValue, isAscending);
        }
    }

    /**
     * m_value becomes null when the request has no value parameter; the later parse then keeps row
     * 1.
     */
    private void handleGoto()
    {
        m_value = m_request.getParameter("value");
    }

    private void handleSort()
    {
        m_sortValue = m_request.getParameter("value");
        m_sortState = m_request.getParameter("state");
        if ((m_sortValue != null) && (m_sortValue.trim().length() > 0))
        {
             m_value  = "1";       
        }
    }

    /**
     * Turns each summary record into a keyed row. Fields are read by position: host, stage
     * location, target type, database targets, listeners, status image path and status text.
     */
    private Vector getTableResults(OracleConnection conn, String jobId, String executionId, int startRow) throws Throwable
    {

        final String S_HOSTNAME = "hostName";
        final String S_STAGELOC = "stageLoc";
        final String S_DATABASEIMG = "databaseImage";
        final String S_ADDTARGETS = "addTargets";
        final String S_LISTENERIMG = "listenerImage";
        final String S_ADDLISTENERS = "addListeners";
        final String S_SEVERITYIMG = "severityImage";
        final String S_SEVSTATUS = "sevStatus";
        final String S_TELNETIMG = "telnetImage";
        final String S_TELNETDEST = "telnetDest";
       
        ArrayList resultData = new ArrayList();
        Vector tableResults = new Vector();    
        
        resultData = PatchStageResults.getSummary(m_request, m_patchRB, conn, jobId, executionId, startRow, false);
        
        boolean isTargets = false;
        boolean isListeners = false;
        String targetType = null;

        if (resultData != null && resultData.size() > 0)
        {
            int i = 0;
            int startIdx = startRow - 1;
            for (i = 0; i < resultData.size(); i++)
            {
                ArrayList s_item = (ArrayList)resultData.get(i);
                String hostName = (String)s_item.get(0);
                String stageLoc = (String)s_item.get(1);
                targetType = (String)s_item.get(2);

                // Get the row info in a hashtable
                Hashtable row = new Hashtable();
                // Hashtable rejects null values, so a null host or stage location throws
                // NullPointerException here, which initPatchSummaryData catches as a load failure;
                // the optional fields below are checked before being put.
                row.put(S_HOSTNAME, hostName);
                row.put(S_STAGELOC, stageLoc);
          
                String dbTargets = (String)s_item.get(3);
                String listeners = (String)s_item.get(4);
                String statusImg = (String)s_item.get(5);
                String status = (String)s_item.get(6);
               
                if (dbTargets != null && dbTargets.length() > 0)
                {
                    isTargets = true;
                    // Image paths are prefixed with m_contextPath, which init ends with a slash;
                    // for a context path of /em this gives
                    // /em/ecm/images/oracle_sysman_database.gif.
                    row.put(S_DATABASEIMG, m_contextPath + "ecm/images/oracle_sysman_database.gif");
                    row.put(S_ADDTARGETS, dbTargets);
                }
                
                if (listeners != null && listeners.length() > 0)
                {
                    isListeners = true;
                    row.put(S_LISTENERIMG, m_contextPath + "ecm/images/oracle_sysman_listener.gif");
                    row.put(S_ADDLISTENERS, listeners);
                }
                
                if (statusImg != null && statusImg.length() > 0)
                {
                    // The status image path from the summary is taken as relative to the context
                    // path in the same way.
                    row.put(S_SEVERITYIMG, m_contextPath + statusImg);
                }
                
                if (status != null)
                {
                    row.put(S_SEVSTATUS, status);
                }
              
                // Add telnet info
                // -- Use host name as destination 
                String telnetDest = "telnet://" + hostName;
                row.put(S_TELNETIMG, m_contextPath + "ecm/images/telnet.gif");
                row.put(S_TELNETDEST, telnetDest);
                
                KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
                tableResults.addElement(displayItem);
            }
            
            // assign to column list
            String targetHdr = "";
            // targetType holds the last record's type, and that type alone picks the column set:
            // oracle_emd uses the agents header for the addTargets column, and any other type uses
            // the targets header.
            if (targetType.trim().length() > 0)
            {
                if (targetType.equals("oracle_emd"))
                {
                    m_stageResultsTableColumns = m_stageResultsTableColumns_agents;
                }
                else
                {
                    m_stageResultsTableColumns = m_stageResultsTableColumns_targets;
                }
            }
            
        }

       // The database targets column is hidden when no row had database targets.
       if (!isTargets)
       {
           m_renderDBTargets = Boolean.FALSE;
       }
       
       // The listener column stays visible only if some row had listeners and the last type was
       // null or oracle_database; the empty branch leaves the flag as it is.
       if ((targetType == null || targetType.equals("oracle_database")) && isListeners)
       {
           
       }
       else
       {
           m_renderListenerTargets = Boolean.FALSE;
       }

        return tableResults;
        
    }

    // Loads the stage or apply results of the job into the table data
    private void initPatchSummaryData(PageInfo pageInfo)
    {
        // HttpServletRequest.getSession() creates a session when the request has none.
        m_request.getSession();
        final String S_JOBNAME = "jobName";
        final String S_JOBID = "jobId";
        final String S_EXECID = "execId";
        final String S_TABLEHDR = "tableHdr";
        final String S_TABLERESULTSDATA = "tableResultsData";
        final String S_STATUS = "status";

         try
         {
            ConnectionService connSrv = (ConnectionService)ServiceUtil.                    getService(m_context, ConnectionService.class.getName());
            OracleConnection conn = null;

            conn = (OracleConnection) connSrv.getConnection(m_request);

            String executionId = JobUtil.getProperty(pageInfo, S_EXECID);
            String jobName = JobUtil.getProperty(pageInfo, S_JOBNAME);
            String jobType = JobUtil.getProperty(pageInfo, "jobType");
            String jobId = JobUtil.getProperty(pageInfo, S_JOBID);
            
            // The job type is looked up in the database only when the page properties give a job
            // id but no type.
            if (jobId != null && jobType == null) // can't get from job util then get from db
            {
                jobType = PatchStageResults.getJobType(conn, jobId);
            }
            
            String tableHdr = "";
             // is it apply job?
                if (jobType != null && ( jobType.equals("PatchAgentTargets") ||    jobType.equals("PatchDatabaseTargets") ))
                {
                    m_tableHdr = m_patchRB.getString("SUM_APPLYRESULTS");
            	}
            	else
                {
                    m_tableHdr = m_patchRB.getString("SUM_STAGERESULTS");
            	}
            
            // Account for GOTO            
            int startIdx = 0;
            int blockSize = 10;
            int startRow = 1;
            try
            {
                // Integer.parseInt throws NumberFormatException for null as well as for
                // non-numeric text, so in both cases startRow stays 1.
                startRow = Integer.parseInt(m_value);
            }
            catch (NumberFormatException e)
            {
                // do nothing, keep the default start row.
            }
            
            startIdx = startRow - 1;
            Vector tableResults = getTableResults(conn, jobId, executionId, startRow);
                        
            // Uses whichever column set getTableResults selected for this load.
            m_columnInfo   = ColumnInfo.createColumnInfo(m_stageResultsTableColumns);
            SimpleDataObjectList uiTable = new SimpleDataObjectList( tableResults, m_columnInfo,
                                                   10);
            // Sorting runs on the full result list before slicing, so each page is a window onto
            // the sorted order rather than its own rows sorted alone.
            doSort(uiTable);
            Vector jobsTable = new Vector();
            // Example: with 25 rows and startRow 21, startIdx is 20 and end is min(30, 25) = 25,
            // giving five rows; a startRow past the row count leaves the loop empty.
            int end = Math.min(startIdx + blockSize, tableResults.size());
            for (int i = startIdx; i < end; i++)
            {
                Object job = uiTable.getItem(i);
                jobsTable.addElement(job);
            }
            m_tableResultsData = jobsTable;
            // These attributes give the table navigation the one-based start row, the page size of
            // 10 and the total row count.
            m_request.setAttribute(UIConstants.VALUE_ATTR.getAttributeName(), new Integer(startRow));
            m_request.setAttribute(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), new Integer(blockSize));
            m_request.setAttribute(UIConstants.MAX_VALUE_ATTR.getAttributeName(), new Integer(tableResults.size()));

            // set status
            m_statusValue = "success";              
         }
        catch (Throwable t)
        {
            // Any Throwable, including runtime errors from building rows, ends here; the exception
            // message is appended to both localized texts, and the table data keeps whatever it
            // held before the load.
            m_log.error(t.getMessage(), t);
            m_statusValue = "failure";
            m_errMsg = m_patchRB.getString("ERRMSG_POPULATESTAGERESULTS") + " " + t.getMessage();
            m_errHdr = m_patchRB.getString("ERRHDR_POPULATESTAGERESULTS") + " " + t.getMessage();
         }
  
    }


    /**
     * Each entry holds the row key written by getTableResults, the resource bundle class, the
     * header resource key and a fourth value passed to ColumnInfo, in display order; this set and
     * the agents set below differ only in the header key of the addTargets column.
     */
    private static final String[][] m_stageResultsTableColumns_targets = {
        {"stageLoc",         PatchResourceBundle.class.getName(), "SUM_STAGELOC",               "yes"},
        {"hostName",           PatchResourceBundle.class.getName(), "SUM_HOSTNAME",               "yes"},
        {"addTargets",      PatchResourceBundle.class.getName(), "SUM_TARGETS",             "yes"},
        {"addListeners",    PatchResourceBundle.class.getName(), "SUM_LISTENERS",          "yes"},
        {"sevStatus",      PatchResourceBundle.class.getName(), "SUM_STATUS",       "yes"},
        {"telnetImage",        PatchResourceBundle.class.getName(), "SUM_TELNET",              "yes"}
        };

     private static final String[][] m_stageResultsTableColumns_agents = {
        {"stageLoc",         PatchResourceBundle.class.getName(), "SUM_STAGELOC",               "yes"},
        {"hostName",           PatchResourceBundle.class.getName(), "SUM_HOSTNAME",               "yes"},
        {"addTargets",      PatchResourceBundle.class.getName(), "SUM_AGENTS",             "yes"},
        {"addListeners",    PatchResourceBundle.class.getName(), "SUM_LISTENERS",          "yes"},
        {"sevStatus",      PatchResourceBundle.class.getName(), "SUM_STATUS",       "yes"},
        {"telnetImage",        PatchResourceBundle.class.getName(), "SUM_TELNET",              "yes"}
        };

}
