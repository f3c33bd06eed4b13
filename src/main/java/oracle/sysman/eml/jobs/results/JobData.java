/*
 * Builds the display data and handles the events for a job step's log page and for one command
 * block's detail page. The data methods all take a rendering context, namespace and name. Each
 * queries the repository through the request's pooled connection and returns a DictionaryData of
 * labels, text blocks and show/hide flags for the page to bind to. The event handlers change state
 * that later renders read. doKill aborts a step through its agent and stores a one-time error or
 * confirmation message in the session cache under a per-step key, which getStepLogInfo reads and
 * removes. doRefresh stores the refresh mode in page state for getRefreshData. getJobTitle copies
 * the page's jobOrCA property into a request attribute that getStepLogInfo checks, so within one
 * request the title must be built before the step log data.
 */
package oracle.sysman.eml.jobs.results;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.UnsupportedAPIException;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.jobs.JobConstants;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static methods and constants, so nothing is kept between requests except through the
 * session cache, page state and request attributes; implementing JobConstants makes its constants
 * usable without qualification.
 */
public class JobData implements JobConstants
{

    /**
     * One logger for the class; debug strings are built only after isDebugEnabled() is checked, so
     * no concatenation happens when debug is off.
     */
    private final static Category m_log = Category.getInstance(JobData.class);

    // max number of lines to be displayed in the steplog page for any output/error
    private static final int BLOCK_SIZE = 5000; // list size initially displayed

    /**
     * Key in the step log data holding the string "true" or "false" that decides whether the kill
     * button is shown.
     */
    private static final String SHOW_KILL_BUTTON = "showKillButton";
    /**
     * Prefix for the session cache key of a kill error; the step id is appended so each step keeps
     * its own message, written by doKill and removed by getStepLogInfo after its first display.
     */
    private static final String ERROR_CACHE_KEY = "stepErrorCacheKey";
    /**
     * Same scheme as the error key, but for the message confirming a successful kill.
     */
    private static final String CONFIRM_CACHE_KEY = "stepConfirmCacheKey";

    public static int s_requestId = 0;
    /**
     * Index into the array returned by getStatusLables; the four constants match its order of
     * started, ended, step and steps-completed labels.
     */
    private static final int STARTED_FIELD = 0;
    private static final int ENDED_FIELD = 1;
    private static final int STEP_FIELD = 2;
    private static final int STEPS_COMPL_FIELD = 3;
        
    // Add a data item with specified label and using default destination
    private static void addToDOL(VectorDOL dataList, int lineNo, String label, String value)
    {
        // Passes a null destination, so a String value gets the "OraDataText" style instead of a
        // link.
        addToDOL(dataList, lineNo, label, value, null);
    }

    // Add a data item with specified label and specified destination
    private static void addToDOL(VectorDOL dataList, int lineNo, String label, Object value, String dest)
    {
        // Each row is a small dictionary with "label" and "text", plus either "dest" for a link or
        // "style" for plain text.
        DictionaryData rowData = new DictionaryData();
        rowData.put("label", label);
        rowData.put("text", value);
        // A destination takes priority over the style, and a null value with no destination gets
        // neither key, because null is not an instance of String.
        if (dest != null)
            rowData.put("dest", dest);
        else if( value instanceof String )
            rowData.put("style", "OraDataText");
        dataList.addItem(rowData);
    }

    // Add a set of data items to a VectorDOL.  The label is added only on the first
    // entry.  Returns the number of items added.
    private static int addVectorToDOL(VectorDOL dataList, int startLineNo, String label, Vector data, Vector dest)
    {
        String data_i = null, dest_i = null;

        // Every element of data, and of dest when it is given, is cast to String, and dest must
        // have at least as many elements as data.
        for (int i = 0; i < data.size(); i++)
        {
            data_i = (String) data.elementAt(i);
            if (dest != null) dest_i = (String) dest.elementAt(i);
            addToDOL(dataList, startLineNo + i, label, data_i, dest_i);
            // Only the first row carries the label. For targets a and b this gives the rows
            // ("Targets", a) and ("", b), so the list reads as one labelled group.
            label = "";
        }
        // Returns the row count, which is 0 for an empty vector, in which case no row and no label
        // is added.
        return data.size();
    }

    /**
     * Returns four labels in which null means the field must be hidden for this status. The
     * empty-string start values mean "keep" and are replaced by localized text further down; the
     * status number may also be remapped so that the step label uses another status's text.
     */
    private static String[] getStatusLables(HttpServletRequest request, ResourceBundle bundle, int nStatus) {
        String startedLabel = "";
        String endedLabel = "";
        String stepLabel = "";
        String stepsComplLabel = "";
        switch (nStatus) {
            // Status 1 hides all four fields, so the caller shows no start, end, run time or
            // server rows.
            case 1: {    // SCHEDULED
                startedLabel = null;
                endedLabel = null;
                stepLabel = null;
                stepsComplLabel = null;
                break;
            }
            // Status 2 keeps the started label but hides the ended one.
            case 2: {    // QUEUED
                endedLabel = null;
                break;
            }
            case 3: {
                // NLS mapping : 3 => 4
                nStatus = 4;
                break;
            }
            // Status 5 keeps every label except the in-status step label.
            case 5: {
                stepLabel = null;
                break;
            }
            // Statuses 9 and 10 both take the text of status 6, then fall through into default,
            // whose break ends the switch.
            case 9:
            case 10: {
                // NLS mapping : 9 => 6 , 10 => 6
                nStatus = 6;
            }
            default:
                break;
        }

        // The text comes from the possibly remapped number, so for status 3 the step label shows
        // the text of status 4; it is used only to fill the step label's format.
        String statusStr = SchedulableEntity.getNLSStatus(request, nStatus);
        if (startedLabel != null)
            startedLabel = bundle.getString("SUMMARY_STARTED");

        if (endedLabel != null)
            endedLabel = bundle.getString("JOBS_TABLE_HEADER_ENDED");

        if (stepLabel != null) {
            stepLabel = bundle.getString("SUMMARY_IN_STATUS_STEPS_FMT");
            stepLabel = MessageFormat.format(stepLabel, statusStr);
        }

        if (stepsComplLabel != null)
            stepsComplLabel = bundle.getString("SUMMARY_STEPS_COMPLETED");

        // The order here is the one STARTED_FIELD to STEPS_COMPL_FIELD index.
        return new String[]
            {startedLabel, endedLabel, stepLabel, stepsComplLabel};   
    }

    // Get a list of lines from a reader.  Return false if starting line has maximum number
    // of lines to be shown.  Return true if all available lines are shown.
    private static boolean getTableList(BufferedReader reader, int startRow, int maxRows, ResourceBundle bundle, StringBuffer result) throws IOException
    {
        // The finally block closes the reader on every path, including a thrown IOException, so
        // callers must not use the reader again after this call.
        try 
        {
            String line = null;
            Vector lines = new Vector();

            for (int i = 0; (maxRows < 0 || i < maxRows + startRow); i++)
            {
                line = reader.readLine();
                if (line == null) break;

                // Lines before startRow are read and dropped, because a reader can only be moved
                // forward line by line.
                if (i >= startRow)
                {
                    lines.addElement(line);
                }
            }

            // line is null only when the reader ran dry; a read that stops exactly at the limit
            // looks one line ahead to see whether anything follows.
            boolean showToEnd = (line == null || reader.readLine() == null);

            // When lines were skipped, a notice goes first. In a US default locale, a startRow of
            // 5000 is formatted as "5,000", because NumberFormat.getInstance() uses the JVM
            // default locale, not the client's.
            if (startRow > 0)
            {
                String msg = bundle.getString("FIRST_N_LINES_NOT_SHOWN");
                msg = MessageFormat.format(msg, NumberFormat.getInstance().format(startRow));
                result.append(msg + "\n\n");
            }

            // Every kept line is ended with "\n", so the result ends with a newline whenever any
            // line was kept.
            for (int i = 0; i < lines.size(); i++)
                result.append(lines.elementAt(i) + "\n");

            return showToEnd;
        }
        finally 
        {
            try {
                // A failure while closing is ignored, so the text already appended and the return
                // value still stand.
                if (reader != null) reader.close();
            }
            catch (IOException e) {}
        }

    }

    /**
     * Builds the step log page data. It reads one-time kill messages from the session cache, runs
     * one query for the step's summary fields and fills left and right label/value columns from
     * it. It adds stepset and command block sections and then pages through the output and error
     * text. Failures are logged and reported only through the errorOccurred flag, so the page
     * always gets a dictionary.
     */
    public static DataObject getStepLogInfo(RenderingContext rc, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("*** JobData: namespaceURI is: " + namespaceURI + ", name is: " + name);

        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        // The help topic is set on every render of this page, as the event handlers do too.
        setHelpTopic(bajaContext.getServletRequest());
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        Page page = BajaRenderingContext.getPage(rc);

        // --- Get NLS strings
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

        String jName = page.getProperty("jobName");
        String schedTime = page.getProperty("schedDate");	    
        String eid = page.getProperty("execId");
        String stepid = page.getProperty("stepID");
        String stepName = page.getProperty("stepName");
        String stepsets = page.getProperty("showStepsets");
        Boolean showStepsets = new Boolean(stepsets);
        
        // check if we've got any cached error message
        CacheManager cacheMgr = ((CacheManager) ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager"));
        // Both messages are removed right after they are read, so a message shows on one render
        // only, even if the page is then reloaded.
        String errorMsg = (String) cacheMgr.getCachedObject(session, ERROR_CACHE_KEY+stepid);
        String confirmMsg = (String) cacheMgr.getCachedObject(session, CONFIRM_CACHE_KEY+stepid);
        if (errorMsg != null) {
            cacheMgr.removeCachedObject(session, ERROR_CACHE_KEY+stepid);
            data.put("killError","true");
            data.put("errorMsg",errorMsg);    
        }

        if (confirmMsg != null) {
            cacheMgr.removeCachedObject(session, CONFIRM_CACHE_KEY+stepid);
            data.put("killConfirm","true");
            data.put("confirmMsg",confirmMsg);
        }

        // Defaults show the first BLOCK_SIZE lines of output and errors.
        int nListSize = BLOCK_SIZE;
        int startRow = 0;
        try 
        {
            // Any parse failure is silently ignored. If listSize is not a number, the jump to the
            // catch also skips parsing startRow, so both keep their defaults; if only startRow
            // fails, the parsed listSize is kept.
            String strListSize = page.getProperty("listSize");
            if (strListSize != null && strListSize.length() > 0)
                nListSize = (new Integer(strListSize)).intValue();

            String strStartRow =  page.getProperty("startRow");
            if (strStartRow != null && strStartRow.length() > 0)
                startRow = (new Integer(strStartRow)).intValue();
        }
        catch (Exception e) {}

        // --- Get URL link to show more/all data
        String showMorePage = ServletUtil.getServletContextPath(bajaContext.getServletRequest(),"jobs/stepLog");
        String showMoreUrl = null;
        

        // --- Get general job info
        ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Connection connection = null;
        Exception exception = null;
        OracleResultSet result = null;
        OraclePreparedStatement statement = null;

        try
        {
            // The one connection here serves the kill check, the summary query, the command block
            // query and both text reads, and is closed only in the outer finally.
            connection = connectionService.getConnection(request);

            // check if we can enable the kill button for this step
            // if anything goes wrong just continue and allow the summary page to be displayed so we don't want
            // to pass on the exception 
            boolean bAllow = false;
            try {
              // is this a collection activity? if so the request will have an attribute with value jobIsCA
              // as set in setCorrectiveAction()
              if (!("jobIsCA".equals(request.getAttribute("jobOrCA")))) {
                bAllow = allowStepKill(connection, stepid);              
              }
            }
            catch (SQLException s) {
              m_log.error("Failed to get information to determine if step kill should be allowed" + s);
            }

            // Stored as a string, so the page compares against "true"; any failure in the check
            // above leaves it "false".
            data.put(SHOW_KILL_BUTTON, Boolean.toString(bAllow));

            // The run time subtracts two Oracle DATE values, giving days, and multiplies by
            // 24*60*60 to get seconds. A step with no end time is measured against the current UTC
            // time, so half a day since start gives 43200. Rows whose execution summary has status
            // 19 are left out.
            String sql = "SELECT JobExec.step_name, " + 
	" JobExec.step_status, " + // 2
	" JobExec.step_status_code, " + // 3
	" JobExec.step_type, " +     // 4
	" JobExec.output_id, " + // 5
	" JobExec.error_id, " +  // 6
	" JobExec.start_time, " + // 7
	" JobExec.end_time, " + // 8
	" JobExec.timezone_region, " + //9
	" (( DECODE ( JobExec.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobExec.end_time )" +
	"         -JobExec.start_time)*24*60*60) " +
	"    run_time_seconds, " + // 10
	" MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets, " + //11
	" JobExec.iterate_param," + //12
	" JobExec.iterate_param_index, " +  // 13
	" ExecPlan.command_name, " + //14
	" JobExec.oms_name, " + // 15
	" ExecPlan.step_nlsid, " +  // 16
	" ExecPlan.step_default, " + //17
	" JobTypeInfo.job_type " + // 18
        " FROM MGMT_JOB_HISTORY JobExec, " +
	"      MGMT_JOB_EXECPLAN ExecPlan, MGMT_JOB_EXEC_SUMMARY JobExecSumm, "+
	"      MGMT_JOB_TYPE_INFO JobTypeInfo"+
	"   WHERE step_id=? AND ExecPlan.step_name=JobExec.step_name " +
	"    AND ExecPlan.job_type_id=MGMT_JOB_ENGINE.get_job_type_id(JobExec.job_id, JobExec.execution_id) " + 
	"    AND JobExec.execution_id=JobExecSumm.execution_id "+
	"    AND ExecPlan.job_type_id=JobTypeInfo.job_type_id "+ 
	"    AND JobExecSumm.status != 19"; 
	  
            if (m_log.isDebugEnabled())
                m_log.debug("SQL >>>> " + sql);
            // The step id is bound as a string taken straight from the page property.
            statement = (OraclePreparedStatement) connection.prepareStatement(sql);
            statement.setString(1, stepid);
            result = (OracleResultSet) statement.executeQuery();

            // Columns are looked up by name, so their place in the select list can change without
            // breaking the index variables.
            int nameIndex = result.findColumn("step_name");
            int statusIndex =  result.findColumn("step_status");
            int exitCodeIndex = result.findColumn("step_status_code");
            int stepTypeIndex = result.findColumn("step_type");
            int targetsIndex = result.findColumn("targets");
            int startIndex = result.findColumn("start_time");
            int endIndex = result.findColumn("end_time");
            int regionIndex = result.findColumn("timezone_region");
            int runTimeIndex = result.findColumn("run_time_seconds");
            int oidIndex = result.findColumn("output_id");
            int ridIndex = result.findColumn("error_id");
            int commandIndex = result.findColumn("command_name");
            int iterPmIndex = result.findColumn("iterate_param");
            int iterPmIIndex = result.findColumn("iterate_param_index");
            int omsNameIndex = result.findColumn("oms_name");
            int nStep_nlsid = result.findColumn("step_nlsid");
            int nStep_default = result.findColumn("step_default");
            int nJob_type = result.findColumn("job_type");	    
            String oid = null;
            String rid = null;

            VectorDOL rightField = new VectorDOL();
            VectorDOL leftField = new VectorDOL();
            int rightCount = 0, leftCount = 0;
            String nlsStr = null;

            // Only the first row is used. With no row, the dictionary carries just the kill flag,
            // any cached messages and errorOccurred.
            if (result != null && result.next())
            {
                stepName = result.getString(nameIndex);
                String step_nlsid = result.getString(nStep_nlsid);
                String step_default = result.getString(nStep_default);
		String jobType = result.getString(nJob_type);	 
		// The header name is localized from the job type and the step's NLS id, with the default
		// and raw step name passed along as well.
		String sName = JobUtil.getNLSDisplayName(request, jobType, step_nlsid, step_default,stepName);
                String targetsStr = result.getString(targetsIndex);

                // A null target list becomes "" so the split below always gets a string.
                if (targetsStr == null) targetsStr = "";

                int nStatus = result.getInt(statusIndex);
                int nExitCode = result.getInt(exitCodeIndex);
                int nStepType = result.getInt(stepTypeIndex);
                String stepType = SchedulableEntity.getNLSStepType(request, nStepType);
                String command = result.getString(commandIndex);
                String iterPm   = result.getString(iterPmIndex);
                String iterPmI  = result.getString(iterPmIIndex);
                Locale locale = NLSUtil.getClientLocale(request);
                // Both times are formatted using the step's stored time zone region and the
                // client's locale.
                String startTime = JobUtil.getFormattedReposUTCDate(result, startIndex, regionIndex, locale);
                String endTime = JobUtil.getFormattedReposUTCDate(result, endIndex, regionIndex, locale);
                float runTime = result.getFloat(runTimeIndex);
                oid = result.getString(oidIndex);
                rid = result.getString(ridIndex);
                String omsName = result.getString(omsNameIndex);

                // Appropriate NLS value for "UNKNOWN". 
                if (omsName != null && omsName.length() >= 1) {
                    data.put("hasOmsName","true"); // for display field below
                }
                else {
                    omsName = commonBundle.getString("UNKNOWN");
                    data.put("hasOmsName","false");
                }

                String[] statusLabels = getStatusLables(request, bundle, nStatus);

                nlsStr = bundle.getString("SUMMARY_STATUS");
                // The status row is always the first row of the left column.
                addToDOL(leftField, leftCount++, nlsStr, SchedulableEntity.getNLSStatus(request, nStatus));

                // Exit code is only shown for statuses 4 and 5
                if (nStatus == 5 || nStatus == 4)
                    addToDOL(leftField, leftCount++, bundle.getString("STEP_LOG_EXIT_CODE"), "" + nExitCode);

                // The step id row follows the status row, after the exit code for statuses 4 and
                // 5.
                addToDOL(leftField, leftCount++, bundle.getString("STEP_LOG_STEP_ID"), stepid);

                    // The right column is filled only when the started label survives, so it is
                    // empty for status 1. For status 2 it gets start time, run time and server
                    // name, but no end time.
                    if (statusLabels[0] != null) {
                        addToDOL(rightField, rightCount++, statusLabels[0], startTime);

                        if (statusLabels[1] != null && endTime != null) {
                            addToDOL(rightField, rightCount++, statusLabels[1], endTime);
                        }

                        nlsStr = bundle.getString("SUMMARY_STEP_RUNNING_TIME");
                        // The float seconds are cut to an int before formatting, so 12.9 seconds
                        // is shown as 12.
                        addToDOL(rightField, rightCount++, nlsStr, JobUtil.getTimeFormat((int)runTime, bundle));

                        nlsStr = bundle.getString("OMS_NAME");
                        addToDOL(rightField, rightCount++, nlsStr, omsName);
                    }

                // Set targets list for left fields
                nlsStr = bundle.getString("SUMMARY_JOB_TARGETS");
                // The targets string is split on commas, and since no links are passed each target
                // becomes a plain styled row, with the label only on the first.
                Vector targets = JobUtil.getVector(targetsStr, ",");
                Vector targetLinks = null;
                addVectorToDOL(leftField, leftCount++, nlsStr, targets, targetLinks);

                data.put("leftField", leftField);
                data.put("rightField", rightField);
                data.put("header", stepType + ": " + sName);
                // make the step's display name available to the page
                bajaContext.getServletRequest().setAttribute("stepName", sName);
                data.put("showStepset", showStepsets);

                // new Boolean(String) is true only for "true" in any letter case, so a missing
                // showStepsets property hides the stepset section.
                if (showStepsets)
                {
                    // --- Set "Stepset" information
                    VectorDOL stepsetField = new VectorDOL();
                    int stepsetCount = 0;

                    if (iterPm != null)
                        addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_ITERATE_PARAM"), iterPm);

                    // An iteration index of "-1" is treated like a missing one and gets no row.
                    if (iterPmI != null && !(iterPmI.equals("-1")))
                        addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_ITERATE_PARAM_INDEX"), iterPmI);

                    if (command != null)
                        addToDOL(stepsetField, stepsetCount++, bundle.getString("STEP_LOG_COMMAND"), command);

                    // The stepset heading is set only when at least one stepset row exists, while
                    // the possibly empty field list is always stored.
                    if (stepsetField.getLength() > 0)
                    {
                        nlsStr = bundle.getString("STEP_LOG_STEPSET_HEADER_FMT");
                        nlsStr = MessageFormat.format(nlsStr, stepType);
                        data.put("stepsetInfo", nlsStr);                        
                    }

                    data.put("stepsetField", stepsetField);

                }               

                // --- Set command block information
                VectorDOL commandField = populateCommandBlocksTable(0, connection, stepid, request);

                if (commandField.getLength() == 0)
                    data.put("showCommandBlock", Boolean.FALSE); 
                else
                {
                    nlsStr = bundle.getString("STEP_LOG_COMMAND_BLOCKS");
                    data.put("commandBlockTitle", nlsStr);
                    data.put("commandBlockField", commandField);
                }

                // The spacer is hidden as soon as a command block or a stepset section is shown.
                if (commandField.getLength() > 0 || showStepsets)
                    data.put("showSpacer", Boolean.FALSE);

                // --- Set step output data                    
                String linkName = nlsStr = bundle.getString("STEP_LOG_SHOW_MORE");
                // A listSize of 0 hides all three text areas and skips both CLOB reads.
                if (nListSize == 0)
                {
                    // Do not show any output text at all if listSize is zero
                    data.put("showLogText", Boolean.FALSE); 
                    data.put("showErrorText", Boolean.FALSE);     
                    data.put("showNoOutput", Boolean.FALSE);     
                }
                else
                {
                	
                    // These properties rebuild the same page for the next block; schedDate and
                    // showStepsets are carried only when present, so a missing value stays
                    // missing.
                    ArrayMap showMorePageParam = new ArrayMap(8);	
                    showMorePageParam.put("jobName", jName);
                    showMorePageParam.put("execId", eid);
                    showMorePageParam.put("stepID", stepid);
                    showMorePageParam.put("stepName", stepName);
                    if (schedTime != null) {
                      showMorePageParam.put("schedDate", schedTime);
                    }
                    if (stepsets != null) {
                      showMorePageParam.put("showStepsets", stepsets);
                    }	
                    // A null output id binds NULL, which matches no row under SQL comparison
                    // rules, so the reader is null and the output area is hidden.
                    BufferedReader jobOutput = getJobExecOutput(connection, oid);
                   
                    if (jobOutput == null)
                        data.put("showLogText", Boolean.FALSE);
                    else
                    {
                        StringBuffer buf = new StringBuffer();
                        // The reader is fully read and closed here, while the connection is still
                        // open.
                        boolean allShown = getTableList(jobOutput, startRow, nListSize, bundle, buf);
                        data.put("outputField", buf.toString());

                        if (!allShown)
                        {
                            // The next start row is computed after the output has been read, so the
                            // URL built below points at the first line not yet shown.
                            int nextRow = startRow + nListSize;
                            data.put("showAllOutput", linkName);
                            showMorePageParam.put("startRow", String.valueOf(nextRow));
                            showMorePageParam.put("listSize", String.valueOf(nListSize));
                            showMoreUrl = PageUtil.getDestination(showMorePage, showMorePageParam, null);
                            data.put("allOutputDest", showMoreUrl);
                        }
                    }

                    // --- Set step error data
                    BufferedReader jobErrors = getJobExecOutput(connection, rid);
                    if (jobErrors == null)
                        data.put("showErrorText", Boolean.FALSE);
                    else
                    {
                        StringBuffer buf = new StringBuffer();
                        // Errors honour startRow the same way as output, so each page shows the
                        // next block of errors.
                        boolean allShown = getTableList(jobErrors, startRow, nListSize, bundle, buf);
                        data.put("errorsField", buf.toString());

                        if (!allShown)
                        {
                            data.put("showAllErrors", linkName);
                            // If the output already built a link it is reused; a new one would be
                            // the same anyway, because both use startRow + nListSize and the same
                            // listSize.
                            if (showMoreUrl == null)
                            {
                                showMorePageParam.put("startRow", String.valueOf(startRow + nListSize));
                                showMorePageParam.put("listSize", String.valueOf(nListSize));
                                showMoreUrl = PageUtil.getDestination(showMorePage, showMorePageParam, null);
                            }
                            data.put("allErrorsDest", showMoreUrl);
                        }
                    }

                    if (jobOutput == null && jobErrors == null)
                    {
                        // Only statuses 1 and 2 get the "no output yet" text; every other status
                        // says there is no output.
                        boolean couldStillGetOutput = 
                            nStatus == 1 /* SCHEDULED */ || nStatus == 2 /* QUEUED */;
                        String strID = couldStillGetOutput? "STEP_LOG_NO_OUTPUT_YET": "STEP_LOG_NO_OUTPUT";
                        data.put("noOutputText", bundle.getString(strID));
                    }
                    else
                        data.put("showNoOutput", Boolean.FALSE);
                }
            }
        }
        catch (IOException ioe)
        {
            exception = ioe;
            m_log.error("IOException message: " + JobUtil.getExceptionMessage(ioe), ioe);
        }
        catch (SQLException e)
        {
            exception = e;
            m_log.error("SQLException message: " + JobUtil.getExceptionMessage(e), e);
        }
        finally
        {
            // Closes the result set, statement and connection whether the try ended normally, by a
            // caught exception or by an uncaught one.
            JDBCUtil.close(connection, statement, result);
        }

        // errorOccurred is set when a read failure occurred; the failure is also logged.
        data.put("errorOccurred", Boolean.valueOf(exception != null));

        // The dictionary is returned even after a failure, holding whatever was filled before it.
        return data;
    }

    /**
     * Builds one row per command block labelled by its id and showing its localized status, in id
     * order; the connection passed in is left open for the caller.
     */
    private static VectorDOL populateCommandBlocksTable(int stepsetCount, Connection conn, String stepId, HttpServletRequest request)
    {
        // Rows read before an SQLException stay in the list, and the exception is only logged, so
        // the caller always gets a list, possibly empty.
        PreparedStatement stmt = null;
        VectorDOL stepsetField = new VectorDOL();
        ResultSet rs = null;
        try
        {
            String sql = "SELECT command_block_id, " +
                "    command_block_status " +
                " FROM MGMT_JOB_STEP_COMMAND_LOG " +
                " WHERE step_id=? " +
                " ORDER BY command_block_id ";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, stepId);
            rs = stmt.executeQuery();

            int blockIDIndex = rs.findColumn("command_block_id");
            int blockStatusIndex = rs.findColumn("command_block_status");

            // One row per command block, labelled with the block id and showing its localized
            // status, in the order the query sorts them.
            while (rs.next())
            {
                String cbID = rs.getString(blockIDIndex);
                int nStatus = rs.getInt(blockStatusIndex);
                String cbStatus = SchedulableEntity.getNLSStatus(request, nStatus);

                addToDOL(stepsetField, stepsetCount++, cbID, cbStatus, null);
            }
        }
        catch (SQLException e)
        {
            m_log.error("SQLException message: " + JobUtil.getExceptionMessage(e), e);
        }
        finally
        {
            // The caller's connection stays open for its later queries.
            JDBCUtil.close(stmt, rs);
        }
        
        // Empty when the step has no command blocks or when the query failed before the first row.
        return stepsetField;
    }

    /**
     * Builds the detail page for one command block, identified by the stepID and commandBlockID
     * page properties. The header is formatted before any query runs, so it is present even when
     * the lookup fails.
     */
    public static DataObject getCommandBlockInfo(RenderingContext rc, String namespaceURI, String name)
    {
        DictionaryData data = new DictionaryData();
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);
        String stepIdStr = page.getProperty("stepID");
        String commandIdStr = page.getProperty("commandBlockID");
        VectorDOL commandBlockField = new VectorDOL();
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), context.getServletRequest());
        String nlsStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");
        nlsStr = MessageFormat.format(nlsStr, commandIdStr);
        data.put("header", nlsStr);
        
        // Unlike the step log method, the connection service is looked up from the rendering
        // context rather than the BajaContext.
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(rc, ConnectionService.class.getName());
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            conn = connSrv.getConnection(context.getServletRequest());
            // The step id and the block id together select at most one row, and only the first is
            // read.
            String sql = "SELECT command_block_status, " +
                "    command_block_text_id, " +
                "    command_block_error " +
                " FROM MGMT_JOB_STEP_COMMAND_LOG " +
                " WHERE step_id=? and command_block_id=?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, stepIdStr);
	    stmt.setString(2, commandIdStr);
            rs = stmt.executeQuery();

            int statusIndex = rs.findColumn("command_block_status");
            int textIndex = rs.findColumn("command_block_text_id");
            int errorIndex = rs.findColumn("command_block_error");

            if (rs.next())
            {
                int nStatus = rs.getInt(statusIndex);
                String cbStatus = SchedulableEntity.getNLSStatus(context.getServletRequest(),nStatus);
                String cbText = rs.getString(textIndex);
                String cbError = rs.getString(errorIndex);

                nlsStr = bundle.getString("COMMAND_BLOCK_STATUS");
                // The status row goes first and the text id row second.
                addToDOL(commandBlockField, 0, nlsStr, cbStatus);

                nlsStr = bundle.getString("COMMAND_BLOCK_TEXT_ID");
                addToDOL(commandBlockField, 1, nlsStr, cbText);

                // A null block error hides the error area; otherwise the error string is shown as
                // it is stored.
                if (cbError == null)
                    data.put("showErrorText", Boolean.FALSE);
                else
                    data.put("errorsField",cbError);

                // The block's text id is looked up as an output id, so the command text comes from
                // the same output table as step output.
                BufferedReader blockText = getJobExecOutput(conn, cbText);
                if (blockText == null)
                    data.put("showLogText", Boolean.FALSE);
                else
                {
                    StringBuffer buf = new StringBuffer();
                    // A maxRows of -1 reads the whole text, with no paging link and no
                    // skipped-lines notice.
                    getTableList(blockText, 0, -1, bundle, buf); // show all output
                    data.put("commandTextField", buf.toString());
                }
            }

        }
        catch( Exception e )
        {
            // Every exception, including the IOException from reading the text, is logged and
            // leaves the data built so far in place.
            m_log.error("Exception message: " + JobUtil.getExceptionMessage(e), e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
        // The field list is stored even when empty, so the page always finds the key.
        data.put("commandBlockField", commandBlockField);
        return data;
    }
    
    
    /**
     * Looks up one output CLOB by its id and returns a reader over its characters, or null when no
     * row matches or the column is null. SQL and IO exceptions go to the caller.
     */
    private static BufferedReader getJobExecOutput(Connection conn, String outputId)
        throws java.sql.SQLException, java.io.IOException
    {
        // HEXTORAW turns the bound hex string into a RAW value so it can be compared with the raw
        // output id column.
        String sql =
            "SELECT jo.output " +
            " FROM MGMT_JOB_OUTPUT jo " +
            " WHERE jo.output_id= HEXTORAW( ? ) ";

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, outputId);
            rs = stmt.executeQuery();
            if( m_log.isDebugEnabled() )
                m_log.debug( "*** resultset is null? : "+ (rs == null) );

            // Only the first matching row is read.
            if (rs.next())
            {
                CLOB output = ((OracleResultSet) rs).getCLOB(1);

                if (output != null)
                    return new BufferedReader(output.getCharacterStream());
            }
        }
        finally
        {
            // The statement and result set are closed here, while the connection stays with the
            // caller, which reads the returned reader before closing it.
            JDBCUtil.close(stmt, rs);
        }

        return null;
    }

    /**
     * Chooses the page heading from the data name: "stepLogData" gives the step log format filled
     * with the stepName property, "cbData" gives the command block format filled with
     * commandBlockID, and any other name is returned unchanged.
     */
    private static String getJobHeader(RenderingContext rc, String name)
    {
        Page page = BajaRenderingContext.getPage(rc);
        page.getProperty("jobName");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        String nlsStr = null;

        if (name.equals ("stepLogData"))
        {
            String stepName = page.getProperty("stepName");
            nlsStr = bundle.getString("LINK_STEP_LOG_FMT");
            nlsStr = MessageFormat.format(nlsStr, stepName);
            return nlsStr;
        }
        else if (name.equals ("cbData"))
        {
            String cmdName = page.getProperty("commandBlockID");
            nlsStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");
            nlsStr = MessageFormat.format(nlsStr, cmdName);
            return nlsStr;
        }

        return name;
    }

    /**
     * Builds the page title by filling the TITLE_WITH_USER format with the logged-in user's name
     * and the heading from getJobHeader.
     */
    public static DataObject getJobTitle( RenderingContext rc, String namespaceURI, String name )
    {
        if( m_log.isDebugEnabled() )
            m_log.debug( "*** JobData: namespaceURI is: "+ namespaceURI +", name is: "+ name );

        ResourceBundle bundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), BajaRenderingContext.getBajaContext(rc).getServletRequest());
        Object args[] = {LoginUtil.getUserName(rc), getJobHeader(rc, name)};
        // Runs before the step log data within the same request, which is what lets getStepLogInfo
        // see the jobOrCA attribute.
        setCorrectiveAction(rc);
        String title = bundle.getString("TITLE_WITH_USER");
        title = MessageFormat.format(title, args);
        DictionaryData data = new DictionaryData();
        data.put("title", title);

        return data;
    }

    /**
     * Copies the page's jobOrCA property into a request attribute so data methods called later in
     * the same request can read it.
     */
    private static void setCorrectiveAction(RenderingContext context) {
      
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      if ("jobIsCA".equals(page.getProperty("jobOrCA"))) {
      }
      // The attribute is set even when the property is null; getStepLogInfo then runs the kill
      // check as normal.
      request.setAttribute("jobOrCA", page.getProperty("jobOrCA"));
    }


    /**
     * Turns the stored refresh mode into page values: "auto" gives rate "30", selection "1" and a
     * shown refresh tag. A missing mode is stored as "manual", and any mode other than "auto"
     * gives rate "-1", selection "0" and no tag.
     */
    public static DataObject getRefreshData(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();

        MutableState state = (MutableState) PageUtil.getPageState(bajaContext, page, true);
        String mode = (String) state.getValue("refreshMode");
        String rate = "-1";
        String selection = "0";
        boolean showTag = false;

        // Storing "manual" on the first render means later renders find a mode already set.
        if( mode == null )
        {
            state.putValue("refreshMode", "manual");
        }
        else if( mode.equals("auto") )
        {
            rate = "30";
            selection = "1";
            showTag = true;
        }

        data.put("refreshRate", rate);
        data.put("refreshSelection", selection);
        // The boolean becomes the string "true" or "false" for the page.
        data.put("showRefreshTag", showTag + "");

        return data;
    }

    /**
     * Stores the chosen refresh mode from the refChoice parameter in page state, where
     * getRefreshData reads it on the next render.
     */
    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        String refChoice = event.getParameter( "refChoice" );
        MutableState state = (MutableState) PageUtil.getPageState(context, page, true);
        // The value is stored unchecked; anything other than "auto" later renders as manual
        // refresh.
        state.putValue("refreshMode", refChoice);

        setHelpTopic(context.getServletRequest());
        return null;
    }

    /**
     * Sets the help topic and otherwise does nothing.
     * @param bajaContext the page context.
     * @param page the page.
     * @param event the event that caused this method to be fired.
     */
    public static EventResult doNull(BajaContext bajaContext, Page page, PageEvent event)
    {
        setHelpTopic(bajaContext.getServletRequest());
        return null;
    }

    /**
     * Kills (aborts) the running step.
     *
     * @param bajaContext the page context.
     * @param page the page.
     * @param event the event that caused this method to be fired.
     */
    public static EventResult doKill(BajaContext bajaContext, Page page, PageEvent event) throws Throwable
    {
        // The flow is: check the step id, confirm through allowStepKill that a kill is still
        // allowed, and fetch the agent address and credentials. It then asks the agent to abort
        // the step and updates the step's status in the repository. Every failure caches an error
        // message for this step and redirects back to the step log page, where getStepLogInfo
        // shows it once.
        if(m_log.isDebugEnabled()) m_log.debug("Inside method to kill step");

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = request.getSession();
        Locale localeobj = NLSUtil.getClientLocale(request);
        ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
        CacheManager cacheMgr = ((CacheManager) ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager"));

        String stepId = page.getProperty("stepID");
        // A missing step id only logs and returns null, so no message is cached.
        if (stepId == null || stepId.length() == 0) {
          m_log.error("Step id is null");
          return null;
        }

        int iStepId;
        try {
          // The numeric id is needed later for the status update, so a non-numeric id stops here,
          // before any database work.
          iStepId = Integer.parseInt(stepId);
        }
        catch (NumberFormatException e) {
          m_log.error("Step id is not a number");
          return null;
        }

        if(m_log.isDebugEnabled()) m_log.debug("step id: " + stepId);

        // Now get the details required to execute the kill
        ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Connection conn = null;
        CallableStatement stmt = null;
        String SQL = "BEGIN MGMT_JOB_UI.get_step_kill_details(?,?,?,?,?,?,?,?); END;";
        String emdUrl = null;
        String username = null;
        String password = null;
        String sourceEmdUrl = null;
        String sourceUsername = null;
        String sourcePassword = null;
  int sourceInfoValid = 0;

        try {
          conn = connectionService.getConnection(request);
          try {
            // The check is repeated because the step may have changed since the page showed the
            // button.
            if (!allowStepKill(conn, stepId)) {
              m_log.error("Kill is not allowed for step: " + stepId);
              String errMsg = jobsRB.getString("STEP_LOG_KILL_INFO_MISSING_ERR");
              // Every cached message in this method uses the same lifetime value, 120000.
              cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
              return getRedirectPage(bajaContext, page);
            }

            // Parameter 1 is the step id; the numeric flag in 2 tells whether source details
            // exist; 3 to 5 hold the agent address, user name and password; 6 to 8 hold the source
            // address and credentials.
            stmt = conn.prepareCall(SQL);
            stmt.setString(1, stepId);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);

            stmt.execute();
      sourceInfoValid = stmt.getInt(2);
            emdUrl = stmt.getString(3);
            username = stmt.getString(4);
            password = stmt.getString(5);

            // In some cases, source info may be available.
      if (sourceInfoValid == 1) {
        // The source values are read only when the flag is 1 and otherwise stay null.
        sourceEmdUrl = stmt.getString(6);
        sourceUsername = stmt.getString(7);
        sourcePassword = stmt.getString(8);
      }

            // With flag 0 only the three agent values must be present.
            boolean bError = false;
            if (sourceInfoValid == 0) {
              if (emdUrl == null || username == null || password == null)
                bError = true;
            }
            else {
              // Any nonzero flag requires all six values, so a flag other than 0 or 1, whose
              // source values were never read, always ends in the missing-information error.
              if (emdUrl == null || username == null|| password == null ||
                  sourceEmdUrl == null || sourceUsername == null || sourcePassword == null)
                bError = true;
            }

            if (bError) {
              m_log.error("Failed to get all required information for step: " + stepId);
              String errMsg = jobsRB.getString("STEP_LOG_KILL_INFO_MISSING_ERR");
              cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
              return getRedirectPage(bajaContext, page);
            }
          }
          catch (SQLException e) {
            m_log.error("Exception while trying to retrieve kill step info for step: " + stepId + ": " + e);
            String errMsg = JobUtil.getSQLExceptionMessage(e,localeobj);
            cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
            return getRedirectPage(bajaContext, page);
          }
          finally {
            // Only the statement is closed here; the connection is still needed for the status
            // update.
            JDBCUtil.close(stmt);
          }

          // Now connect to the EMD and abort the step
          EMDClient emdClient = null;

          try {
            // The client talks to the agent at the address returned by the procedure.
            emdClient = EMDClient.createRemoteEMDClient(emdUrl);

      // With source details the abort call also passes the source address and credentials;
      // otherwise only the agent credentials are sent.
      if (sourceInfoValid == 1)
        emdClient.abortOperation(stepId, username, password, sourceEmdUrl, sourceUsername, sourcePassword);
      else
        emdClient.abortOperation(stepId, username, password);
      }
      catch (IllegalAccessException iae) {
        m_log.error("Exception while aborting step: " + stepId + ": " + iae);
        String errMsg = jobsRB.getString("STEP_LOG_KILL_OPERATION_ERR");
        errMsg = MessageFormat.format(errMsg, iae.toString());
        cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
        return getRedirectPage(bajaContext, page);
      }
      catch (UnsupportedAPIException uae) {
        m_log.error("Exception while aborting step: " + stepId + ": " + uae);
        String errMsg = jobsRB.getString("STEP_LOG_KILL_AGENT_UNSUPPORTED_ERR");
        cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
        return getRedirectPage(bajaContext, page);
      }
      catch (OperationException oe) {
        m_log.error("Exception while aborting step: " + stepId + ": " + oe);
        String errMsg = null;
        if (oe.getErrCode() == 23) // step already completed before the kill
          errMsg = jobsRB.getString("STEP_LOG_KILL_ALREADY_COMPLETED");
        else {
          errMsg = jobsRB.getString("STEP_LOG_KILL_OPERATION_ERR");
          errMsg = MessageFormat.format(errMsg, oe.toString());
        }
        cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
        return getRedirectPage(bajaContext, page);
      }
      catch (CommException ce) {
        m_log.error("Exception while aborting step: " + stepId + ": " + ce);
        String errMsg = jobsRB.getString("STEP_LOG_KILL_AGENT_COMM_ERR");
        errMsg = MessageFormat.format(errMsg, ce.toString());
        cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, errMsg, 120000L);
        return getRedirectPage(bajaContext, page);
      }
      finally {
        // The agent connection is handed back on every path out of the abort, including the early
        // returns in the catch blocks.
        if (emdClient != null) {
          emdClient.returnConnection();
        }
      }

            // Now update the status of the step
            try {
        // The repository status is updated only after the agent accepted the abort; a failure here
        // caches the exception text itself rather than a localized message.
        JobEngine.instance().updateStepStatus(conn, iStepId, 4, 1, 2);
      }
            catch (SQLException e) {
              m_log.error("Failed to update status of step: " + iStepId + ": " + e);
              cacheMgr.setCachedObject(session, ERROR_CACHE_KEY+stepId, e.toString(), 120000L);
              return getRedirectPage(bajaContext, page);
            }
        }
        finally {
          // Closes the connection on every path, including the early returns after a cached error.
          JDBCUtil.close(conn);
        }
        
        // The confirmation is cached only once the abort and the status update have both
        // succeeded.
        String confirmMsg = jobsRB.getString("STEP_LOG_KILL_SUCCESSFUL");
        cacheMgr.setCachedObject(session, CONFIRM_CACHE_KEY+stepId, confirmMsg, 120000L);
        return getRedirectPage(bajaContext, page);
    }

    
    /**
     * Asks the repository whether the step may be killed. The result is true only when all three
     * numeric out parameters equal 1 and false at the first one that does not. An SQLException
     * goes to the caller, and the statement is closed either way.
     */
    private static boolean allowStepKill(Connection conn, String stepId) throws SQLException
    {
      if (m_log.isDebugEnabled()) {
        m_log.debug("Inside allowStepKill for step: " + stepId);
      }
      String SQL = "BEGIN MGMT_JOB_UI.allow_step_kill(?,?,?,?); END;";
      CallableStatement stmt = null;
      try {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1,stepId);
        stmt.registerOutParameter(2,Types.NUMERIC);
        stmt.registerOutParameter(3,Types.NUMERIC);
        stmt.registerOutParameter(4,Types.NUMERIC);
        stmt.execute();
        // the kill is allowed only if all out parameters are 1
        int status = stmt.getInt(2);
        // The checks run in parameter order, and the first value that is not 1 decides the result.
        if (status != 1) return false;
        int access = stmt.getInt(3);
        if (access != 1) return false;
        int agent = stmt.getInt(4);
        if (agent != 1) return false;
      }
      finally {
        JDBCUtil.close(stmt);
      }
      return true;
    }


    /**
     * Builds a redirect back to the step log page for the same step, which renders any message
     * doKill just cached.
     */
    private static EventResult getRedirectPage(BajaContext bajaContext, Page page) {

      // url to get back to step report page
      String jName = page.getProperty("jobName");
      String eid = page.getProperty("execId");
      String stepid = page.getProperty("stepID");
      String stepName = page.getProperty("stepName");
      String stepsets = page.getProperty("showStepsets");
      // Only execId, stepID, jobName and stepName are always copied. schedDate, startRow and
      // listSize are not carried, so the page opens at the first block with the default size.
      Page newPage = new Page("jobs/stepLog");
        newPage.setProperty("execId", eid);
        newPage.setProperty("stepID", stepid);
        newPage.setProperty("jobName", jName);    
        newPage.setProperty("stepName", stepName);
        // showStepsets is copied only when non-empty, so an empty value is dropped instead of
        // being passed on.
        if (stepsets != null && stepsets.length() != 0) {
          newPage.setProperty("showStepsets",stepsets);
        }

      // Wraps the redirect in a UIEventResult, which is the form the event handlers return.
      return new UIEventResult(RedirectUtils.getRedirectPage(bajaContext, newPage));
    }

    /**
     * Sets the page's associated helptopic.
     * @param request the current request.
     */
    private static void setHelpTopic(HttpServletRequest request)
    {
        // Every handler and the step log data use this one fixed topic.
        Help.setHelpTopic(request, "oemjobs_cs_step_details");
    }


}
