/*
 * Loads the summary of one job execution from the repository and exposes it to a page through
 * getters. prepareData reads execId and showStepsets from the request, records the stepset mode,
 * calls init and stores the bean in the request; on any exception it logs, adds a message to the
 * request's "errors" table and returns false. init borrows a connection, runs getCommonStatus to
 * fill the job fields, the privilege flags and the m_isSupported array, then runs getJobParams to
 * build display rows into m_paramInfo. showStepsets must run before init, because getJobParams
 * reads the stepset flag to choose the value cut-off and whether to hide OS command arguments.
 * isActionAllowed combines what the job type supports with what the current user's privileges
 * permit.
 */
package oracle.sysman.eml.jobs.results;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * 
 * Helper class for the job summary page. Accesses the job summary data from the repository.
 *
 */
public class SummaryBean extends IncludedPageHandler
{

    //	 -- get logger for the class
    private static final Category m_log = Category.getInstance(SummaryBean.class);
    /**
     * Request attribute key under which prepareData stores this bean for the page to read.
     */
    public static final String BEAN_NAME = "jobSummaryBean";

    // -- get the job summary buttons parameter
    static String[] summaryPageParamsEm2go = {
            "JOBS_TABLE_VIEW_BUTTON", "JOBS_TABLE_SUSPEND_BUTTON",
            "JOBS_TABLE_RESUME_BUTTON", "JOBS_TABLE_RETRY_BUTTON",
            "JOBS_TABLE_STOP_BUTTON" };

    public static final String TEXT_KEY = "textKey";
    public static final String VALUE_KEY = "valueKey";

    /**
     * Set to true only when getCommonStatus finds a row for the execution; otherwise it keeps its
     * prior value, false on a fresh bean.
     */
    private boolean m_doesJobExist = false;
    /**
     * Defaults to true, but areParamsUnderGeneral also requires stepset mode to be off.
     */
    private boolean m_paramUnderGen = true;
    private String m_stepsets = null;
    private boolean m_bShowStepsets = false;
    /**
     * Holds one DictionaryData row per displayed parameter, with keys label and text plus either
     * dest or style; init clears it before each load.
     */
    private Vector m_paramInfo = new Vector();
    private String m_name = null;
    private String m_type = null;
    private String m_nlstype = null;
    private String m_desc = null;
    private String m_owner = null;
    /**
     * Holds the scheduled_time Timestamp of the execution, not a counter.
     */
    private Object m_runNumber = null;
    private String m_schedTime = null;
    private String m_endTime = null;
    /**
     * Read from frequency_code; when the outer join finds no schedule row, getInt reads SQL NULL
     * as 0.
     */
    private int m_nFreq = 0;
    private String m_jobId = null;
    private String m_execId = null;
    private String m_retryPrevExecId = null;
    private String m_retryPrevSchedTime = null;
    private String m_retryNextExecId = null;
    private String m_retryNextSchedTime = null;
    /**
     * Seconds between the scheduled time converted to UTC and the actual start, as computed by the
     * query's delay_seconds column.
     */
    private long m_startDelay = 0;
    private long m_runTime = 0;
    private int m_status = 0;
    private String m_targetStr = null;
    private String m_nlsStatus = null;
    /**
     * Indexed by the ACTION_* constants; every entry stays false until getCommonStatus fills it.
     */
    private boolean m_isSupported[] = new boolean[NUM_ACTIONS];
    private boolean m_hasFullJob = false;
    private boolean m_isSuperUser = false;
    private boolean m_isCorrectiveAction = false;
    /**
     * Stays -1 for ordinary jobs because it is read only when the job is a corrective action.
     */
    private int m_caReferenceCount = -1;
    /**
     * m_bundle supplies the SHOW_LINK text for large parameters; m_jtbundle supplies
     * job-type-specific parameter labels.
     */
    private ResourceBundle m_bundle = null;
    private ResourceBundle m_jtbundle = null;

    private static final int ENDED_FIELD = 1;
    private static final int STEPS_COMPL_FIELD = 2;
    /**
     * Base cut-off for parameter values; getJobParams quadruples it to 128 when parameters are not
     * laid out under the general section.
     */
    private static final int MAX_PARAM_LENGTH = 32;

    //The following are the actions that can be looked up with isActionSupported
    public static final int ACTION_SUSPENDABLE = 0;
    public static final int ACTION_RESTARTABLE = 1;
    public static final int ACTION_CREATE_LIKE = 2;
    public static final int ACTION_PARAMS_EDITABLE = 3;
    public static final int ACTION_EDITABLE = 4;
    public static final int ACTION_DELETABLE = 5;
    /**
     * The ACTION_* values index m_isSupported and the switch in isActionAccessible, so NUM_ACTIONS
     * must stay one greater than the largest of them.
     */
    private static final int NUM_ACTIONS = 6;

    /**
     * Sets up the helper class to collect the jobsummary data
     */
    @Override
    public boolean prepareData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String execId = JobUtil.getProperty(pageInfo, "execId");
        // May be null when the page is opened without the parameter; showStepsets then turns
        // stepset mode off.
        String stepsets = request.getParameter("showStepsets");
        pageInfo.getPath();

        try
        {
            ServletContext context = pageInfo.getServletContext();

            // The session copy is written only when the request carries the parameter, so a null
            // value never replaces an earlier session value.
            if (stepsets != null)
            {
                request.getSession().setAttribute("showStepsets", stepsets);
            }

            // Must precede init, since getJobParams reads m_bShowStepsets while building the
            // parameter rows.
            showStepsets(stepsets);

            // Initialize the bean with the job and targets
            this.init(request, context, execId);

            // Save the bean in the request
            request.setAttribute(BEAN_NAME, this);

            // A missing execution still returns true here; the page checks getDoesJobExist to tell
            // the two cases apart.
            return true; // Not the error page
        }
        catch (Exception e)
        {
            m_log.error("error in SummaryBean.prepareData", e);
            String errorMsg = JobUtil.getExceptionMessage(e);

            // Add this error to request
            Hashtable current = JobUtil.getHashtable(request, "errors");
            // Hashtable.put replaces any earlier message stored under this same key.
            current.put("page attribute error", errorMsg);
            return false; // Show the error page
        }
    }

    /**
     * Sets the indicator to say whether (job) parameters must be displayed
     * underneath the target for the job
     */
    public void showParamsUnderGeneral(boolean showUnder)
    {
        this.m_paramUnderGen = showUnder;
    }

    /**
     * Returns true if the job parameters are to be displayed under the job target.
     */

    public boolean areParamsUnderGeneral()
    {
        // Example: m_paramUnderGen true with stepsets "true" returns false, so parameters are
        // shown in the wider layout.
        return m_paramUnderGen && (!m_bShowStepsets);
    }

    /**
     * new Boolean(String) is true only for "true" in any letter case; null or any other text gives
     * false, which is auto-unboxed into the flag.
     */
    public void showStepsets(String stepsets)
    {
        m_stepsets = stepsets;
        m_bShowStepsets = new Boolean(m_stepsets);
    }

    /**
     * Runs one query for the execution and copies its columns into the bean's fields. It returns
     * false when no row matches, leaving the fields untouched. The statement and result set are
     * closed in the finally block, but the connection stays open for the caller. It must run
     * before getJobParams, which uses m_jobId, m_type, m_jtbundle and m_bundle set here.
     */
    public boolean getCommonStatus(Connection connection, HttpServletRequest request, ServletContext context, String execId) throws SQLException
    {

        OraclePreparedStatement statement = null;
        OracleResultSet result = null;

        try
        {
            m_bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

            m_execId = execId;

            // Date differences in Oracle are in days, so multiplying by 24*60*60 gives seconds: a
            // gap of 0.001 day yields 86.4. While end_time is NULL the run time is measured
            // against the current UTC time. The (+) outer joins keep jobs that have no schedule or
            // corrective-action row, returning NULLs for those columns. The execution id is bound
            // as hex text and converted by HEXTORAW.
            String sql = "SELECT Job.job_type " + " ,Job.job_name " + " ,Job.job_description " + " ,Job.job_owner " + " ,JobSumm.scheduled_time " + " ,JobSumm.start_time " + " ,JobSumm.end_time " + " ,JobSumm.timezone_region " + " ,( (JobSumm.start_time - MGMT_GLOBAL.to_utc("
                    + "                           JobSumm.scheduled_time, " + "                           JobSumm.timezone_region) " + "   )*24*60*60) delay_seconds "
                    + " ,(( DECODE ( JobSumm.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobSumm.end_time ) " + "        -JobSumm.start_time)*24*60*60)   run_time_seconds " + " ,JobSumm.status " + " ,Job.schedule_id " + " ,JobSch.frequency_code " + " ,JobType.suspendable " + " ,JobType.editable "
                    + " ,JobType.restartable " + " ,JobType.restartable " + " ,MGMT_JOB_UI.uses_default_create_ui(Job.job_type) as use_default_create_ui " + " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " + " ,'FULL_JOB' ,Job.job_id )  " + " as has_full_job "
                    + " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " + " ,'SUPER_USER')  " + " as is_super_user " + " ,JobSumm.job_id " + " ,JobSumm.source_execution_id" + " ,jobType.JOB_TYPE_CATEGORY "
                    + " ,Job.is_corrective_action , CorrAction.ca_reference_count "
                    + " FROM MGMT_JOB Job " + "   ,MGMT_JOB_EXEC_SUMMARY JobSumm " + "   ,MGMT_JOB_SCHEDULE     JobSch " + " " + "   ,MGMT_JOB_TYPE_INFO    JobType "  
                    + "   ,MGMT_JOB_TYPE_MAX_VERSIONS MaxVersions " 
                    + "   ,MGMT_CORRECTIVE_ACTION  CorrAction " 
                    + " WHERE "
                    + " JobSumm.job_id=Job.job_id " 
                    + " AND Job.job_type    = MaxVersions.job_type "
                    + " AND Job.job_type_major_version    = MaxVersions.major_version "
                    + " AND JobType.job_type_id    = MaxVersions.job_type_id " 
                    + " AND Job.schedule_id = JobSch.schedule_id (+) "
                    + " AND Job.job_id = CorrAction.job_id (+) "
                    + " AND JobSumm.execution_id=HEXTORAW( ? )  AND JobSumm.status NOT IN (17,19)";

            if (m_log.isDebugEnabled())
            {
                m_log.debug("execId >>>> " + execId);
                m_log.debug("SQL    >>>> " + sql);
            }

            statement = (OraclePreparedStatement) connection.prepareStatement(sql);

            statement.setString(1, execId);
            result = (OracleResultSet) statement.executeQuery();

            // An empty result returns false before m_doesJobExist is set, so no field is changed.
            if (result == null)
                return false;
            else if (!result.next())
                return false;
            m_doesJobExist = true;

            // Columns are located by label, so reordering the select list needs no change here,
            // but removing or renaming a listed column makes findColumn throw SQLException.
            int nameIndex = result.findColumn("job_name");
            int typeIndex = result.findColumn("job_type");
            int descIndex = result.findColumn("job_description");
            int ownerIndex = result.findColumn("job_owner");
            int schedIndex = result.findColumn("scheduled_time");
            result.findColumn("start_time");
            result.findColumn("end_time");
            int regionIndex = result.findColumn("timezone_region");
            int delayIndex = result.findColumn("delay_seconds");
            result.findColumn("run_time_seconds");
            int statusIndex = result.findColumn("status");
            result.findColumn("schedule_id");
            int freqIndex = result.findColumn("frequency_code");
            result.findColumn("source_execution_id");
            int jidIndex = result.findColumn("job_id");
            int suspendIndex = result.findColumn("suspendable");
            int editIndex = result.findColumn("editable");
            int defUIIndex = result.findColumn("use_default_create_ui");
            int fullIndex = result.findColumn("has_full_job");
            int superIndex = result.findColumn("is_super_user");
            int restartIndex = result.findColumn("restartable");
            int jobCategoryIndex = result.findColumn("JOB_TYPE_CATEGORY");
            int caIndex = result.findColumn("is_corrective_action");
            int caRefCountIndex=result.findColumn("ca_reference_count");
            Locale locale = NLSUtil.getClientLocale(request);
            
            // getInt reads a NULL flag as 0, so such a job is treated as an ordinary job.
            m_isCorrectiveAction = (result.getInt(caIndex) == 1);
            if (m_isCorrectiveAction)
            	m_caReferenceCount=result.getInt(caRefCountIndex);
            if (m_log.isDebugEnabled())
            {
                m_log.debug("*** is corrective action ?: " + m_isCorrectiveAction);
                m_log.debug("*** reference count : " + m_caReferenceCount);
            }

            m_name = result.getString(nameIndex);
            if (m_log.isDebugEnabled())
                m_log.debug("*** Job Name: " + m_name);
            m_type = result.getString(typeIndex);

            // The job-type bundle is kept for getJobParams, which uses it to turn raw parameter
            // names into display labels.
            m_jtbundle = JobUtil.getJobTypeResourceBundle(request, context, m_type);
            m_nlstype = JobUIUtil.getLocalizedJobTypeLabel(request, m_type);

            // An absent description becomes an empty string, so the page never receives null.
            m_desc = result.getString(descIndex);
            if (m_desc == null)
                m_desc = "";

            m_owner = result.getString(ownerIndex);
            m_nFreq = result.getInt(freqIndex);
            m_runNumber = result.getTimestamp(schedIndex);
            if (m_log.isDebugEnabled())
                m_log.debug("*** Job Run: " + m_runNumber);

            // The scheduled time is formatted in the execution's own timezone region using the
            // client's locale.
            m_schedTime = JobUtil.getFormattedReposDate(result, schedIndex, regionIndex, request, locale);
            m_startDelay = result.getLong(delayIndex);
            m_status = result.getInt(statusIndex);
            m_nlsStatus = SchedulableEntity.getNLSStatus(request, m_status);
            if (m_log.isDebugEnabled())
                m_log.debug("*** job status: " + m_nlsStatus + " = " + m_status);

            // Kept as hex text because getJobParams passes it back through HEXTORAW.
            m_jobId = result.getString(jidIndex);
            if (m_isCorrectiveAction)
            {
                request.setAttribute("jobOrCA", "jobIsCA"); //there is no job we need to know we are viewing details of corrective action

                // Corrective actions turn off every action except delete. ACTION_DELETABLE is
                // supported only when no rule references the corrective action.
                m_isSupported[ACTION_PARAMS_EDITABLE] = m_isSupported[ACTION_EDITABLE] = m_isSupported[ACTION_CREATE_LIKE] = m_isSupported[ACTION_RESTARTABLE] = m_isSupported[ACTION_SUSPENDABLE] = false;
                m_isSupported[ACTION_DELETABLE] = (m_caReferenceCount == 0);
            }
            else
            {
                // These flags come from the job type definition; whether the current user may act
                // on them is decided separately by isActionAccessible.
                m_isSupported[ACTION_SUSPENDABLE] = result.getBoolean(suspendIndex);
                m_isSupported[ACTION_RESTARTABLE] = result.getBoolean(restartIndex);
                int multitaskJob = result.getInt(jobCategoryIndex);
                boolean isCreateLikeSupported = false;
                // A category value of 3 enables create-like on its own, regardless of the UI and
                // editable flags.
                if (multitaskJob == 3)
                {
                    isCreateLikeSupported = true;
                }
                // Example: default UI true and editable false gives false for category 1, but true
                // for category 3.
                m_isSupported[ACTION_CREATE_LIKE] = (result.getBoolean(defUIIndex) && result.getBoolean(editIndex)) || isCreateLikeSupported;
                m_isSupported[ACTION_PARAMS_EDITABLE] = result.getBoolean(editIndex);
                // Editing and deleting are always supported for ordinary jobs; privileges alone
                // then decide access.
                m_isSupported[ACTION_EDITABLE] = true;
                m_isSupported[ACTION_DELETABLE] = true;

            }

            // The privilege flags are read for corrective actions and ordinary jobs alike.
            m_hasFullJob = result.getBoolean(fullIndex);
            m_isSuperUser = result.getBoolean(superIndex);

        }
        finally
        {
            JDBCUtil.close(statement, result);
        }
        return true;
    }

    /**
     * Initialize the SummaryBean. Calls to APIs to get the job+targets details. This
     * is performed using an internal DB connection.
     */
    public void init(HttpServletRequest request, ServletContext context, String execId) throws SQLException, ParseException
    {
        // Cleared first so that calling init again on the same bean does not append a second set
        // of rows.
        m_paramInfo.clear();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection connection = null;
        try
        {
            //Use a connection from the connection service
            connection = connSrv.getConnection(request);
            // The boolean result is not checked here; the page relies on getDoesJobExist instead.
            getCommonStatus(connection, request, context, execId); // get data common to  job+targets
            // Parameters are loaded into m_paramInfo, which was cleared above.
            getJobParams(connection, m_jobId, execId, m_paramInfo, request);
        }
        finally
        {
            // Runs even when a query throws, so the borrowed connection is always handed back.
            JDBCUtil.close(connection);
        }

    }

    /**
     * Indicates whether retrieval of the job details succeeded
     * @return true if the job exists. false if the job does not
     * exist
     */
    public boolean getDoesJobExist()
    {
        return m_doesJobExist;
    }

    /**
     * Sets the value which indicates whether the specified job exists in the
     * database
     */
    public void setDoesJobExist(boolean doesJobExist)
    {
        m_doesJobExist = doesJobExist;
    }

    public String getJobName()
    {
        return m_name;
    }

    public String getJobType()
    {
        return m_type;
    }

    public String getExecutionId()
    {
        return m_execId;
    }

    public String getJobId()
    {
        return m_jobId;
    }

    public int getFrequency()
    {
        return m_nFreq;
    }

    public int getStatus()
    {
        return m_status;
    }

    public Object getRunNumber()
    {
        return m_runNumber;
    }

    public String getScheduledTime()
    {
        return m_schedTime;
    }

    public boolean isActionSupported(int whichAction)
    {

        // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return m_isSupported[whichAction];

    }

    /**
     * Maps each action to the privileges it needs: create-like is open to every user, editing
     * needs FULL_JOB even for a super user, and the remaining actions accept either FULL_JOB or
     * super user. Any other value throws.
     */
    public boolean isActionAccessible(int whichAction)
    {
        switch (whichAction)
        {
        case ACTION_SUSPENDABLE:
            return (m_hasFullJob || m_isSuperUser);
        case ACTION_RESTARTABLE:
            return (m_hasFullJob || m_isSuperUser);
        case ACTION_CREATE_LIKE:
            return true;
        case ACTION_PARAMS_EDITABLE:
            return m_hasFullJob;
        case ACTION_EDITABLE:
            return m_hasFullJob;
        case ACTION_DELETABLE:
            return (m_hasFullJob || m_isSuperUser);
        default:
            throw new IndexOutOfBoundsException("whichAction out of range " + whichAction);
        }

    }

    /**
     * Checks whether a particular action is both supported and accessible.
     *
     * @param whichAction The action to check
     */
    public boolean isActionAllowed(int whichAction)
    {
        // Example: a corrective action with reference count 0, viewed by a super user without
        // FULL_JOB, is allowed for delete but not for edit.
        return (isActionSupported(whichAction) && isActionAccessible(whichAction));
    }

    /**
     * Returns whether this is a repeating job
     */
    public boolean isRepeating()
    {
        // Frequency values of 1 or less, including the 0 read when there is no schedule, count as
        // non-repeating.
        return getFrequency() > 1;
    }

    /**
     * Returns the owner for the Job
     */
    public String getOwner()
    {
        return m_owner;
    }

    public boolean hasFullAccess()
    {
        return m_hasFullJob;
    }

    public boolean isSuperUser()
    {
        return m_isSuperUser;
    }

    /**
     * Get the parameters associated with the given job
     */
    private void getJobParams(Connection conn, String jobId, String exedId, Vector params, HttpServletRequest request) throws SQLException
    {
        // Calls MGMT_JOB_UI.get_visible_params with the job and execution ids as hex text and
        // reads the returned ref cursor. Each row becomes one label/value row appended to params.
        // The finally block closes the given connection together with the statement and cursor, so
        // conn must not be used after this call.
        OracleCallableStatement stmt = null;
        String sql = null;
        ResultSet rs = null;
        String dest = null;

        // Cut off values at 32 characters.
        // If "under general" param layout isn't selected, we want to be
        // able to fit several values on the line; hence MAX_PARAM_LENGTH*4.
        int maxDisplayLen = MAX_PARAM_LENGTH;
        // Example: 32 characters under general, 128 otherwise.
        if (!areParamsUnderGeneral())
            maxDisplayLen *= 4;

        try
        {
            // Get non-hidden parameter information
            sql = "BEGIN MGMT_JOB_UI.get_visible_params(HEXTORAW(?), HEXTORAW(?), ?); END; ";
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.setString(1, jobId);
            stmt.setString(2, exedId);
            // The third bind is an OUT ref cursor, read back with getCursor after execute.
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.execute();
            rs = stmt.getCursor(3);

            // Finally got parameters; format and append them
            int nameIndex = -1;
            // The -1 values mark that the column positions are not yet known; they are resolved on
            // the first row.
            int encryptedIndex = -1;
            int paramTypeIndex = -1;
            int scalarValueIndex = -1;
            int vectorValueIndex = -1;
            int largeValueIndex = -1;


            String name = null;
            boolean isEncrypted = false;
            int paramType = -1;
            String scalarValue = null;
            String largeValueId = null;
            String displayName = null;
            String displayValue = null;
            boolean checkOSCommand = false;
            // Records whether a user_command parameter has already been seen in cursor order.
            boolean isUserCommandFound = false;

            // Command-argument hiding applies only outside stepset mode. In stepset mode,
            // checkOSCommand stays false here.
            if (!m_bShowStepsets && m_type != null)
                checkOSCommand = m_type.startsWith("OSCommand");

            // An empty cursor adds no rows, and getRenderParams then returns false.
            while (rs.next())
            {
                if (nameIndex == -1)
                {
                    nameIndex = rs.findColumn("parameter_name");
                    encryptedIndex = rs.findColumn("encrypted");
                    paramTypeIndex = rs.findColumn("parameter_type");
                    scalarValueIndex = rs.findColumn("scalar_value");
                    vectorValueIndex = rs.findColumn("vector_value");
                    largeValueIndex = rs.findColumn("large_value");
                }

                name = rs.getString(nameIndex);
                isEncrypted = rs.getBoolean(encryptedIndex);
                paramType = rs.getInt(paramTypeIndex);
                scalarValue = rs.getString(scalarValueIndex);
                largeValueId = rs.getString(largeValueIndex);

                if (checkOSCommand)
                {
                    // Hiding depends on cursor order: args and command rows that come after
                    // user_command are skipped, but any that come before it are still shown.
                    if ("user_command".equals(name))
                    {
                        isUserCommandFound = true;
                    }
                    else if (isUserCommandFound && (("args".equals(name) || ("command".equals(name)))))
                    {
                        continue;
                    }
                }

                displayName = JobUtil.getJobTypeString(m_jtbundle, m_type, name);
                if (isEncrypted)
                {
                    // Encrypted values are masked whatever their parameter type.
                    displayValue = "******";
                }
                else if (paramType == 1)
                {
                    if (scalarValue == null)
                    {
                        scalarValue = "";
                    }
                    else if (scalarValue.length() > maxDisplayLen + 1)
                    {
                        scalarValue = scalarValue.substring(0, maxDisplayLen) + "...";
                    }
                    displayValue = scalarValue;

                }
                else if (paramType == 2)
                {
                    // Type 2 values are not shown inline; a stored id produces a link text, and
                    // the link target is built below.
                    if (largeValueId == null)
                    {
                        displayValue = "";
                    }
                    else
                    {
                        displayValue = m_bundle.getString("SHOW_LINK");
                    }
                }
                else if (paramType == 0)
                {

                    ARRAY vectorParamsArray = ((OracleResultSet) rs).getARRAY(vectorValueIndex);

                    // The array elements are cast to String when appended, so each element must be
                    // a String.
                    Object vectorParamObjs[] = (Object[]) vectorParamsArray.getArray();

                    StringBuffer s = new StringBuffer("");

                    // Example: a single-element "username" value shows without brackets; two
                    // elements, or any other name, get brackets.
                    boolean useBrackets = (vectorParamObjs.length > 1) || (!name.endsWith("sername")); // for username, only use brackets if there are several
                    if (useBrackets)
                    {
                    	s.append("[");
                    }
                    for (int i = 0; i < vectorParamObjs.length; i++)
                    {
                        if (i != 0)
                            s.append(", ");
                        s.append((String) vectorParamObjs[i]);
                        // Stops appending once over the limit, so very long arrays are not joined
                        // in full.
                        if (s.length() > maxDisplayLen + 1)
                            break; // break out when string too
                        // long
                    }

                    // Truncation happens before the closing bracket is added: at a 32 limit, an
                    // overlong value ends as 32 characters, "..." and "]", 36 characters in total.
                    if (s.length() > maxDisplayLen + 1)
                    {
                        s.setLength(maxDisplayLen);
                        s.append("...");
                    }

                    if (useBrackets)
                    {
                        s.append("]");
                    }
                    displayValue = s.toString();
                }
                // Reset on every row, so only type 2 rows with a stored id receive a link.
                dest = null;
                if (paramType == 2 && largeValueId != null)
                {
                    // The link points to the jobs/largeParam page, passing the large value id and
                    // the display label as query parameters.
                    String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
                    HashMap pageParam = new HashMap();
                    pageParam.put("id", largeValueId);
                    pageParam.put("name", displayName);
                    dest = URLUtil.getURL(destPage, pageParam, null);
                }
                params.add(getRowData(displayName, displayValue, dest));
            }
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
    }

    public boolean getRenderParams()
    {
        // True when getJobParams added at least one visible parameter row.
        return (!m_paramInfo.isEmpty());
    }

    public Vector getParamInfo()
    {
        // Returns the bean's own vector, not a copy, so changes made by a caller affect later
        // reads.
        return m_paramInfo;
    }

    /**
     * Create and return DictionaryData for one job parameter, with given label and value,
     * and optionally with a link to a large parameter.
     */
    private static DictionaryData getRowData(String label, String value, String dest)
    {
        DictionaryData rowData = new DictionaryData();
        rowData.put("label", label);
        rowData.put("text", value);
        // Without a link, the value gets the data text style
        if (dest != null)
            rowData.put("dest", dest);
        else
            rowData.put("style", "OraDataText");
        return rowData;
    }
}
