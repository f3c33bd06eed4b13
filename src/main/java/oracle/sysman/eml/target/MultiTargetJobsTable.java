/*
 * Builds a paged table of the logged-in user's jobs for a multi-target execution page, reading
 * rows from the repository job tables into UIXDataSource columns. The table is filled in one of
 * two ways. initialize loads library jobs that match the name filter and the job type chosen by
 * the bean's execute app, then runs one count query per row. getCommandExecutionJobs loads
 * executed jobs with their start times, then loads each job's command text into the table only.
 * selectValue answers the renderer's attribute lookups for the current row, and load copies one
 * row's command, targets and credentials into the shared MultiTargetBean, which also supplies the
 * execute app, locale and target table.
 */
package oracle.sysman.eml.target;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
   This class is for the jobs displayed in the HTML table component on the page.
*/
public class MultiTargetJobsTable extends UIXDataSource
{

    // MultiTargetJobsTable's log category
    private static final Category s_log = Category.getInstance("target.multiTarget");

    // state stored on behalf of MultiTargetTable
    private MultiTargetBean m_multiTargetBean = null;

    /**
     * Job-name filter that initialize passes through MultiTargetHostsTable.processForSQLBind and
     * binds to the LIKE clause; it is empty until setFilterName is called and is returned to the
     * page under the "filterName" key.
     */
    private String m_filterName = "";

    // data columns for this model
    protected static final int COL_IDX_JOB_NAME = 0;
    /**
     * Column positions in each row; each index selects one entry of m_columnTypes, so the
     * constants and that array must change together.
     */
    private static final int COL_IDX_JOB_TYPE = 1;
    private static final int COL_IDX_NUM_TARGETS = 2;
    private static final int COL_IDX_TARGET_TYPE = 3;
    private static final int COL_IDX_JOB_OWNER = 4;
    private static final int COL_IDX_JOB_ACCESS = 5;
    private static final int COL_IDX_LOAD = 6;
    protected static final int COL_IDX_JOB_ID = 7;
    protected static final int COL_IDX_COMMAND = 8;
    protected static final int COL_IDX_OS_SCRIPT = 9;
    protected static final int COL_IDX_EXE_DATE = 10;
    protected static final int COL_IDX_EXE_DATE_FORMATTED = 11;
    protected static final int COL_IDX_SYSTEM_JOB = 12;
    /**
     * Total column count, equal to the 13 entries of m_columnTypes.
     */
    private static final int NUM_COLS = 13;

    // put a limit on the number of jobs to get
    private static final int MAX_JOBS = 500;

    /**
     * Per-column type codes handed to the UIXDataSource constructor, listed in column-index order
     * with one entry for each COL_IDX constant.
     */
    private static int[] m_columnTypes = {
            0,     //  COL_IDX_JOB_NAME,
            0,     // COL_IDX_JOB_TYPE,
            5,     // COL_IDX_NUM_TARGETS,
            0,     // COL_IDX_TARGET_TYPE,
            0,     // COL_IDX_JOB_OWNER,
            0,     // COL_IDX_JOB_ACCESS,
            0,     // COL_IDX_LOAD
            0,     // COL_IDX_JOB_ID
            0,     // COL_IDX_COMMAND
            0,     // COL_IDX_OS_SCRIPT
            2,     // COL_IDX_EXE_DATE
            0,     // COL_IDX_EXE_DATE_FORMATTED
            5      // COL_IDX_SYSTEM_JOB
    };


    /**
       Constructor

    */
    public MultiTargetJobsTable(MultiTargetBean multiTargetBean, PageInfo pageInfo)
    {
        // The column types go to the base class before any row operation below.
        super(m_columnTypes);

        // set up the MultiTargetBean
        m_multiTargetBean = multiTargetBean;


        // Rows are shown in blocks of 25 instead of all at once.
        setShowAll(false);
        setBlockSize(25);

        // Adding one row and then removing row 0 runs the base class's row-adding path once and
        // leaves the table with zero rows before any data is loaded.
        addRows(1);
        removeRow(0);
    }


    /**
       Same method as the UIXDataSource method, except that it handles
       the column data attributes of this table, like Job Name, Job Type,
       Num Targets, Target Type.

       @param context The render point context
       @param select The requested attribute
       @return the UI attribute value
    */
    public Object selectValue(RenderingContext context, Object select)
    {
        // A null key becomes the empty string so the equals chain cannot throw; an empty key
        // matches no branch and falls through to super.selectValue.
        if (select == null)
            select = "";

        Object retVal = null;

        // Data, URL and icon keys read the row being rendered, held in the inherited m_rowIndex;
        // each "...Sortable" key returns that column's sorting status string.
        if (select.equals("jobNameColumnData"))
            retVal = getDataAt(m_rowIndex, COL_IDX_JOB_NAME);
        else if (select.equals("jobNameColumnDestination"))
            retVal = getUrlAt(m_rowIndex, COL_IDX_JOB_NAME);
        else if (select.equals("jobNameColumnSortable"))
            retVal = getColumnSortingStatusString(COL_IDX_JOB_NAME);

        else if (select.equals("jobTypeColumnData"))
            retVal = getDataAt(m_rowIndex, COL_IDX_JOB_TYPE);
        else if (select.equals("jobTypeColumnSortable"))
            retVal = getColumnSortingStatusString(COL_IDX_JOB_TYPE);

        else if (select.equals("numTargetsColumnData"))
            retVal = getDataAt(m_rowIndex, COL_IDX_NUM_TARGETS);
        else if (select.equals("numTargetsColumnSortable"))
            retVal = getColumnSortingStatusString(COL_IDX_NUM_TARGETS);

        else if (select.equals("targetTypeColumnData"))
            retVal = getDataAt(m_rowIndex, COL_IDX_TARGET_TYPE);
        else if (select.equals("targetTypeColumnSortable"))
            retVal = getColumnSortingStatusString(COL_IDX_TARGET_TYPE);

        else if (select.equals("renderJobIDColumn"))
            retVal = new Boolean(isColumnRendered(COL_IDX_JOB_ID));
        else if (select.equals("jobIDColumnData"))
            retVal = getDataAt(m_rowIndex, COL_IDX_JOB_ID);

        else if (select.equals("filterName"))
            retVal = m_filterName;

        else if (select.equals("loadColumnIcon"))
            retVal = getImageAt(m_rowIndex, COL_IDX_LOAD);

        else if (select.equals("loadColumnDestination"))
        {
            // Builds a JavaScript submitForm call that posts event loadJobFromJobLibrary with the
            // row index as its value; for row 3 the value is '3', the same index that load takes
            // as its row argument.
            String dest =
                "submitForm('multiTargetLoadFromJobLibrary',true,{event:'loadJobFromJobLibrary'," +
                "value:'" + String.valueOf(m_rowIndex) +
                "'})";
            retVal = dest;
        }
        else {
            // Any key not handled above is answered by UIXDataSource.
            retVal = super.selectValue(context, select);
        }

        return retVal;
    }


    /**
       Initializes the table.
     * @param pageInfo information about a page request.
    */
    public void initialize(PageInfo pageInfo)
    {
        //  every operation done here needs a repository connection, so lets get one now
        EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
        // Without a repository connection the method returns before touching any row.
        if (repConn == null)
            return;

        HttpServletRequest request = pageInfo.getServletRequest();

        //load link  icon
        String destLoad = request.getContextPath() + "/images/adddocumenttolist_enabled.gif";

        // The execute app sets the job_type bind: the SQL app maps to SQLScript and the command
        // app to OSCommand, and any other value returns with the table untouched.
        String executeApp = m_multiTargetBean.getExecuteApp();
        String jobType = null;
        if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            jobType = "SQLScript";
        }
        else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD)) {
            jobType = "OSCommand";
        }
        else {
            return;
        }

        // Converts the user's filter text into the pattern bound to the LIKE clause.
        String filterName =  MultiTargetHostsTable.processForSQLBind(m_filterName);

        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        try {
            // Selects library jobs (is_library=1) owned by the current user with the chosen type,
            // sorted by name; the fifth column is the literal '0', a placeholder that
            // loadTargetCount later replaces with the real count.
            stmt = (OracleCallableStatement)repConn.prepareCall
                ("SELECT j.job_name, j.job_type, j.target_type, j.job_id, '0' " +
                 "FROM sysman.mgmt_job j " +
                 "WHERE j.job_name like ? and " +
                 "j.job_owner=? and " +
                 "j.job_type=? and " +
                 "j.is_library=1 " +
                 "ORDER BY j.job_name");

            // The bind order follows the placeholders: name pattern, owner, then job type.
            stmt.setString(1, filterName);
            stmt.setString(2, LoginUtil.getUserName(request));
            stmt.setString(3, jobType);

            if (s_log.isDebugEnabled()) {
                s_log.debug("Before execute query to get library jobs");
                s_log.debug("~~ filterName: " + filterName);
                s_log.debug("~~ jobType: " + jobType);
            }

            rs = stmt.executeQuery();

            if (s_log.isDebugEnabled()) {
                s_log.debug("After execute query to get library jobs");
            }

            String name = null;
            String type = null;
            String tType = null;
            String jobId = null;
            String nlsType = null;
            String owner = null;
            String desc = null;
            String access = null;
            String tCount = null;
            int jobTypeCategory = 0;


            // Loads the jobs and SDK message bundles for this request before the localized labels
            // below are looked up.
            NLSUtil.getBundle(JobsResource.class.getName(), request);
            NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

            // Runs only after the query has executed; if the prepare or execute step throws,
            // control jumps to the catch and reset is never called.
            reset();
            // At most MAX_JOBS (500) rows are read, and because the counter is tested first, the
            // 501st result is never fetched.
            for (int i = 0; i < MAX_JOBS && rs.next(); i++)
            {
                name = rs.getString(1);       // job_name
                type = rs.getString(2);       // job type
                jobId = rs.getString(4);      // job_id
                tCount = rs.getString(5);     // target count, always '0' in this query

                if (jobTypeCategory != 3) {
                    // The localized label, not the raw job_type, is what the job type column
                    // shows.
                    nlsType = JobUIUtil.getLocalizedJobTypeLabel(request, type);

                    // the real target count is loaded afterwards by loadTargetCount
                    if (tCount == null || (tCount.trim()).equals(""))
                        tCount = "0";

                    // Long.decode turns the placeholder "0" into 0; text that does not parse would
                    // give 1 instead.
                    Long tCountLong = new Long(0);
                    try {
                        tCountLong = Long.decode(tCount);
                    } catch(NumberFormatException nfe) {
                        tCountLong = new Long(1);
                    }

                    // Each job becomes a new last row at index getLength() - 1; for example, after
                    // 4 rows, addRows makes the length 5 and the new row's index 4.
                    addRows(1);
                    int rowIdx = getLength() - 1;
                    setDataAt(rowIdx, COL_IDX_JOB_NAME, name);
                    setDataAt(rowIdx, COL_IDX_JOB_TYPE, nlsType);
                    setDataAt(rowIdx, COL_IDX_JOB_OWNER, owner);
                    setDataAt(rowIdx, COL_IDX_NUM_TARGETS, tCountLong);
                    setDataAt(rowIdx, COL_IDX_JOB_ID, jobId);
                    setImageAt(rowIdx, COL_IDX_LOAD, destLoad);
                    // The job name links to that job's edit page in the library context, built by
                    // getJobURL.
                    setUrlAt(rowIdx, COL_IDX_JOB_NAME, getJobURL(pageInfo, jobId));
                }
            }

            if (s_log.isDebugEnabled()) {
                s_log.debug("Done with result set processing");
            }

        } catch (java.lang.Throwable t) {
            // Any Throwable is logged and not rethrown, so rows added before the failure stay in
            // the table.
            s_log.error("Exception in initialize()", t);
        }

        finally {
            // The statement and result set are closed on every path; the repository connection is
            // still used after this point and is not closed here.
            JDBCUtil.close(stmt, rs);
        }

        // for each job in the table, load the number of targets and the target type
        for(int row = 0; row < getLength(); row++)
        {
            // Once the result set is closed, each row's count and target type come from a separate
            // query on repConn. This loop also runs after a failed main query, over whatever rows
            // the table holds.
            loadTargetCount(row, pageInfo, repConn);
        }

    }


    /**
       Loads the job in the specified row into the page. This            <br>
       includes the command, the OS script, the targets and the
       credentials

       @param row index to load from
       @param pageInfo information about a page request.
    */
    public void load(int row, PageInfo pageInfo)
    {
        // A row without a stored job ID has nothing to load, so the bean is left as it is.
        if (getDataAt(row, COL_IDX_JOB_ID) == null) {
            return;
        }

        //  every operation done here needs a repository connection, so lets get one now
        EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);

        if (repConn == null)
            return;

        String executeApp = m_multiTargetBean.getExecuteApp();

        // The bean is first initialized for the execute app: SQL without a target type, and the
        // command app with the job's target type read from the repository. An unknown app returns
        // before anything is loaded.
        if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
            MultiTargetUtil.initializeAppSQL(pageInfo, m_multiTargetBean);
        else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD)) {

            // the OS command page is initialized with the target type of the job
            String type = MultiTargetUtil.getJobTargetType((String)getDataAt(row, COL_IDX_JOB_ID), repConn);
            MultiTargetUtil.initializeAppCMD(pageInfo, m_multiTargetBean, type);

        }
        else return;

        // The three load steps then run in this order, each writing the job's values into the
        // bean; tableOnly is false here so the command text also reaches the bean.
        loadCommand(row, pageInfo, repConn, false);
        loadTargets(row, pageInfo, repConn);
        loadCredentials((String)getDataAt(row, COL_IDX_JOB_ID), m_multiTargetBean, pageInfo, repConn);
    }

    /**
     Private method to load command and OSScript
     @param row index from which to get info
     @param pageInfo out information about a page request.
     @param repConn out repository connection
     @param tableOnly if true, only the table is updated, not the bean
    */
    private void loadCommand(int row, PageInfo pageInfo, EMConnection repConn, boolean tableOnly)
    {

        String sql = null;

        // The SQL app reads only sql_script, while other apps read user_command, args and
        // os_script. Both queries keep only parameters with created_at_submit=1 and match the job
        // ID through HEXTORAW, so the stored ID must be a hex string.
        if (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
            sql = "SELECT parameter_name, scalar_value " +
                "FROM sysman.mgmt_job_parameter " +
                "WHERE job_id=HEXTORAW(?) and " +
                "parameter_name='sql_script' and " +
                "created_at_submit=1";
        else
            sql = "SELECT parameter_name, scalar_value " +
                "FROM sysman.mgmt_job_parameter " +
                "WHERE job_id=HEXTORAW(?) and " +
                "created_at_submit=1 and " +
                "(parameter_name='user_command' or " +
                "parameter_name='args' or " +
                "parameter_name='os_script')";

        // The single bind is the row's job ID, which binds the HEXTORAW placeholder.
        String[] bindings = new String[1];
        bindings[0] = (String)getDataAt(row, COL_IDX_JOB_ID);

        List rows = null;

        try {

            // find the command & OS script from the parameters

            rows = repConn.executeQuery(sql, bindings, 2);

            if (rows != null)
            {
                String par_sql_script = null;
                String par_user_command = null;
                String par_command = null;
                String par_os_script = null;

                for (int i = 0; i < rows.size(); i++)
                {
                    // Each result row is a String array with the parameter name at index 0 and its
                    // value at index 1.
                    String [] rowData = (String [])rows.get(i);

                    // Rows with a null name or value are skipped; if a parameter appears more than
                    // once, the last one read wins.
                    if (rowData[0] != null && rowData[0].equals("sql_script") &&
                        rowData[1] != null)
                        par_sql_script = rowData[1];
                    else if (rowData[0] != null && rowData[0].equals("user_command") &&
                        rowData[1] != null)
                        par_user_command = rowData[1];
                    else if (rowData[0] != null && rowData[0].equals("args") &&
                        rowData[1] != null)
                        par_command = rowData[1];
                    else if (rowData[0] != null && rowData[0].equals("os_script") &&
                        rowData[1] != null)
                        par_os_script = rowData[1];
                }

                //  set the values retrieved into the table & bean properties
                if (par_sql_script != null)
                    {
                        if (par_sql_script == null)
                            par_sql_script = "";

                        // Removes the trailing "\nexit sql.sqlcode;\n" only when the script is
                        // longer than that suffix. For example, "select 1 from dual;\nexit
                        // sql.sqlcode;\n" becomes "select 1 from dual;", while a script equal to
                        // the suffix is kept whole.
                        String suffix = "\nexit sql.sqlcode;\n";

                        if (par_sql_script.length() > suffix.length() && par_sql_script.endsWith(suffix)) {
                            int endidx = par_sql_script.length() - suffix.length();
                            par_sql_script = par_sql_script.substring(0, endidx);
                        }

                        // The table cell always gets the script; the bean's SQL text is set only
                        // when tableOnly is false, as it is when called from load.
                        setDataAt(row, COL_IDX_COMMAND, par_sql_script);

                        if (!tableOnly) {
                            m_multiTargetBean.setSqlText(par_sql_script);
                        }

                    }

                else {
                    //  if there is no "user_command" but there are "args",
                    // convert the args into the host command
                    if (par_user_command == null && par_command != null)
                    {
                        // When no user_command exists, the args parameter is turned into a command
                        // line; otherwise user_command is used and args is ignored.
                        par_command = JobUtil.convertJobArgsToCommandLine(par_command);

                        setDataAt(row, COL_IDX_COMMAND, par_command);

                        if (!tableOnly) {
                            m_multiTargetBean.setHostCommandText(par_command);
                        }

                    }

                    else if (par_user_command != null) {
                        // user_command is used as the command exactly as stored.
                        setDataAt(row, COL_IDX_COMMAND, par_user_command);

                        if (!tableOnly) {
                            m_multiTargetBean.setHostCommandText(par_user_command);
                        }


                    }

                    // The OS script is stored whichever command form was found, but only on this
                    // non-SQL path.
                    if (par_os_script != null) {
                        setDataAt(row, COL_IDX_OS_SCRIPT, par_os_script);

                        if (!tableOnly) {
                            m_multiTargetBean.setHostScriptText(par_os_script);
                        }
                    }
            }



            }
        } catch(Exception e) {
            // A failure is printed to standard error, and any values set before it remain in the
            // row.
            e.printStackTrace();
        }
    }


    /**
       Private method to load targets
       @param row index from which to get info
       @param pageInfo out information about a page request.
       @param repConn out repository connection
    */
    private void loadTargets(int row, PageInfo pageInfo, EMConnection repConn)
    {
        // Joins the job's target entries to mgmt_targets by GUID and adds each name and type pair
        // to the bean's MultiTargetTable; nothing here clears that table first, so the targets are
        // appended to its existing entries.
        String[] bindings = new String[1];
        bindings[0] = (String)getDataAt(row, COL_IDX_JOB_ID);

        List rows = null;

        try {


            // populate the targets table

            rows = repConn.executeQuery(
                "SELECT t.target_name, t.target_type " +
                "FROM sysman.mgmt_targets t, sysman.mgmt_job_target j " +
                "WHERE j.job_id=HEXTORAW(?) and " +
                "j.target_guid=t.target_guid", bindings, 2);

            if (rows != null)
            {
                MultiTargetTable table = m_multiTargetBean.getMultiTargetTable();

                for (int i = 0; i < rows.size(); i++)
                {
                    String [] rowData = (String [])rows.get(i);
                    // Index 0 holds the target name and index 1 the target type, matching the
                    // SELECT order.
                    table.addTargetToTable(pageInfo, rowData[0], rowData[1]);
                }
            }


        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
        Sets the job name filtering value.

        @param  name   name to filter
    */
    public void setFilterName(String name)
    {
        // Stores the trimmed text, so " abc " filters as "abc"; a null argument throws
        // NullPointerException at trim.
        m_filterName = name.trim();
    }

    /**
       Returns the name filtering value.

       @return  m_filterName  name to filter
    */
    public String getFilterName()
    {
        // Returns the filter already trimmed by setFilterName.
        return m_filterName;
    }


    /**
        Private  method to compose the job URL.

        @param  pageInfo the pageInfo
        @param  jobID  id of the job
    */
    private String getJobURL(PageInfo pageInfo, String jobID)
    {
      // The link is the console servlet path plus "/jobs/main/general", with parameters
      // action=editJob, ctxType=ctxLibrary and the job ID, joined by URLUtil.getURL.
      String url = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
                   "/" + "jobs/main/general";

      Hashtable props = new Hashtable();
      props.put("action", "editJob");
      props.put("ctxType", "ctxLibrary");
      props.put("jobId", jobID);

      return URLUtil.getURL(url, props);

    }


    /**
     * Fills the table with up to 500 executed jobs of the current user whose name contains the
     * execute app's job-name prefix, newest start first, storing each job's start date, formatted
     * date and system_job value. It then loads each row's command into the table only, leaving the
     * bean's command text unchanged; an unknown execute app or a missing connection returns before
     * any change.
     */
    public void getCommandExecutionJobs(PageInfo pageInfo)
    {
        //  every operation done here needs a repository connection, so lets get one now
        EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
        if (repConn == null)
            return;

        HttpServletRequest request = pageInfo.getServletRequest();

        //load link  icon
        String destLoad = request.getContextPath() + "/images/adddocumenttolist_enabled.gif";

        String executeJobOwner = LoginUtil.getUserName(request);
        String executeApp = m_multiTargetBean.getExecuteApp();

        String executeJobType = null;
        String jobNamePrefix = null;

        if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
            executeJobType = "SQLScript";
            // Wrapping the prefix in % lets LIKE match it anywhere in the job name.
            jobNamePrefix = "%" + MultiTargetUtil.JOB_NAME_PREFIX_SQL + "%";
        }
        else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD)) {
            executeJobType = "OSCommand";
            jobNamePrefix = "%"+ MultiTargetUtil.JOB_NAME_PREFIX_CMD + "%";
        }
        else {
            return;
        }

        OracleCallableStatement stmt = null;
        ResultSet rs = null;

        try {
            // Joining to mgmt_job_exec_summary brings in start times and time-zone regions, and
            // the rows are sorted by start_time descending so the most recent execution comes
            // first.
            stmt = (OracleCallableStatement)repConn.prepareCall
                ("SELECT unique(j.job_name), j.job_id, e.start_time, e.timezone_region, j.system_job " +
                 "FROM sysman.mgmt_job j, " +
                 "sysman.mgmt_job_exec_summary e " +
                 "WHERE j.job_name like ? and " +
                 "j.job_owner=? and " +
                 "j.job_type=? and " +
                 "j.job_id=e.job_id " +
                 "ORDER BY e.start_time desc");

            stmt.setString(1, jobNamePrefix);
            stmt.setString(2, executeJobOwner);
            stmt.setString(3, executeJobType);

            if (s_log.isDebugEnabled()) {
                s_log.debug("Before execute query to get command execution jobs");
                s_log.debug("~~ jobNamePrefix: " + jobNamePrefix);
                s_log.debug("~~ executeJobType: " + executeJobType);
            }

            rs = stmt.executeQuery();

            if (s_log.isDebugEnabled()) {
                s_log.debug("After execute query to get command execution jobs");
            }

            // reset runs only after the query has executed successfully, as in initialize.
            reset();

            for (int i = 0; i < MAX_JOBS && rs.next(); i++)
            {
                addRows(1);
                int rowIdx = getLength() - 1;
                setDataAt(rowIdx, COL_IDX_JOB_NAME, rs.getString(1));
                setDataAt(rowIdx, COL_IDX_JOB_ID, rs.getString(2));

                // The raw timestamp is kept in COL_IDX_EXE_DATE, while the display text combines
                // it with its region through getFormattedDate.
                Date jobExeDate = rs.getTimestamp(3);
                String jobExeRegion = rs.getString(4);

                setDataAt(rowIdx, COL_IDX_EXE_DATE, jobExeDate);
                setDataAt(rowIdx, COL_IDX_EXE_DATE_FORMATTED, getFormattedDate(jobExeDate, jobExeRegion));
                // system_job is stored as a Long; isJobPersistent reads it back from this column.
                setDataAt(rowIdx, COL_IDX_SYSTEM_JOB, new Long(rs.getInt(5)));
            }

            if (s_log.isDebugEnabled()) {
                s_log.debug("Done with result set processing");
            }

        } catch (java.lang.Throwable t) {
            s_log.error("Exception in getCommandExecutionJobs()", t);
        }

        finally {
            JDBCUtil.close(stmt,rs);
        }

        // for each job in the table, load the command
        for(int row = 0; row < getLength(); row++) {
            // tableOnly is true, so each row shows its command without changing the bean's text
            // properties.
            loadCommand(row, pageInfo, repConn, true);
        }

    }

    /**
        Private method to set number of targets

        @param  row  row to get info from
    */
    private void loadTargetCount(int row, PageInfo pageInfo, EMConnection repConn)
    {
        // Returns without any query when no connection is given.
        if (repConn == null)
            return;

        PreparedStatement stmt = null;
        ResultSet result = null;

        try {
            // count(*) gives the number of targets, and the decode returns the single target type
            // when max equals min, otherwise 'Mixed'. Two host targets give 2 and their type; a
            // mix of types gives 'Mixed'. With no targets the count is 0 and the type is null.
            stmt = repConn.prepareStatement(
                "SELECT count(*), decode(max(t.target_type), min(t.target_type), max(t.target_type), 'Mixed') " +
                "FROM sysman.mgmt_job_target j, sysman.mgmt_targets t " +
                "WHERE j.job_id=HEXTORAW(?) and " +
                "j.target_guid=t.target_guid");

            stmt.setString(1, (String)getDataAt(row, COL_IDX_JOB_ID));

            result = stmt.executeQuery();

            if (result.next()) {
                int numTargets = result.getInt(1);
                setDataAt(row, COL_IDX_NUM_TARGETS, new Long(numTargets));

                String tType = result.getString(2);

                // A null or blank type becomes the empty string before localization.
                if (tType == null || (tType.trim()).equals(""))
                    tType = "";

                // Falls back to the raw type when no localized label is returned.
                String tTypeNLS = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(), tType);
                if (tTypeNLS == null)
                    tTypeNLS = tType;

                setDataAt(row, COL_IDX_TARGET_TYPE, tTypeNLS);
            }
        } catch(Exception e) {
            // On error the row keeps its earlier values, which after initialize is a count of 0.
            s_log.error("Exception in loadTargetCount()", e);

        } finally {
            JDBCUtil.close(stmt, result);
        }

    }

    /**
       Method to return a formatted date.
       @param date date to format
       @param region region
    */
    public String getFormattedDate(Date date, String region)
    {
        // The date is first adjusted with JobUtil.getOmsDate for the region, then formatted in the
        // bean's locale with that region.
        return NLSUtil.getFormattedDateWithTZ(
            m_multiTargetBean.getLocale(), JobUtil.getOmsDate(date, region), region);
     }



    /**
       Convenience method to retrieve the credentials for a supplied job.

       @param  jobID jobID to use
       @param bean in  MultiTargetBean to use
       @param pageInfo in PageInfo to get info about page
       @param repConn repository connection
    */
    public static void loadCredentials(String jobID, MultiTargetBean bean, PageInfo pageInfo, EMConnection repConn)
    {
        // Returns without work if the job ID is null or empty or if any other argument is null.
        if ((jobID == null) || (jobID.length() == 0)   ||
        bean == null || pageInfo == null || repConn == null)
            return;


        PreparedStatement stmt = null;
        ResultSet result = null;

        boolean overrideCredsFound = false;

        try {

            String hostUsername = null;
            String hostPassword = null;
            String dbUsername = null;
            String dbPassword = null;
            String dbRole = null;


            // The first query reads the job's stored credential rows, with credential_value
            // decrypted in the query itself.
            stmt = repConn.prepareStatement
                ("SELECT c1.credential_set_name, c2.credential_set_column, decrypt(c2.credential_value) " +
                 "FROM sysman.mgmt_job j, " +
                 "sysman.mgmt_job_credentials c1, " +
                 "sysman.mgmt_credentials2 c2 " +
                 "WHERE j.job_id=HEXTORAW(?) and " +
                 "j.job_id=c1.job_id and " +
                 "c1.credential_guid=c2.credential_guid ");


            stmt.setString(1, jobID);
            result = stmt.executeQuery();

            // Any row sets overrideCredsFound, which later skips the parameter-based lookup even
            // when the collected values are too incomplete to be stored in the bean.
            while(result != null && result.next()) {
                overrideCredsFound = true;

                String credName =  result.getString(1);
                // The credential_set_column value, not the set name, decides which variable
                // receives each value.
                credName =  result.getString(2);

                String credValue = result.getString(3);

                    // For the SQL app, host and database values are collected; the sysDBA names
                    // feed the same variables as their plain counterparts, so the later row wins.
                    if (bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
                    {
                        if (credName.equals("HostUsername")) {
                            hostUsername = credValue;
                        }

                        else if (credName.equals("HostPassword")) {
                            hostPassword = credValue;
                        }

                        else if (credName.equals("username") ||
                                 credName.equals("sysDBAUserName"))
                        {
                            dbUsername = credValue;
                        }

                        else if (credName.equals("password") ||
                                 credName.equals("sysDBAPassword"))
                        {
                            dbPassword = credValue;
                        }

                        else if (credName.equals("role") ||
                                 credName.equals("sysDBARole"))
                        {
                            dbRole = credValue;
                        }

                    }

                    else {

                        // For the command app with the oracle_database target type, the host
                        // values come from HostUsername and HostPassword; for any other target
                        // type they come from username and password.
                        if (bean.getTargetTypeSelectedValue().equals("oracle_database")) {
                            if (credName.equals("HostUsername")) {
                                hostUsername = credValue;
                            }
                            else if (credName.equals("HostPassword")) {
                                hostPassword = credValue;
                            }
                        }

                        else {
                            if (credName.equals("username")) {
                                hostUsername = credValue;
                            } else if (credName.equals("password")) {
                                hostPassword = credValue;
                            }
                        }
                    }
            }

                 // store credentials parameter values if found

            if (bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
            {
                // The bean is changed only when all five values are non-empty; a role of SYSDBA in
                // any case maps to PRIV, and any other role maps to NORMAL.
                if (hostUsername != null && hostUsername.length() > 0 &&
                    hostPassword != null && hostPassword.length() > 0 &&
                    dbUsername != null && dbUsername.length() > 0 &&
                    dbPassword != null && dbPassword.length() > 0 &&
                    dbRole != null && dbRole.length() > 0)
                {
                    bean.setPrefCredOption("OVERRIDE_PREF_CRED");
                    bean.setHostUsername(hostUsername);
                    bean.setHostPasswordSecret(hostPassword);

                    bean.setDatabaseUsername(dbUsername);
                    bean.setDatabasePasswordSecret(dbPassword);

                    if (dbRole.equalsIgnoreCase("SYSDBA"))
                        bean.setDatabaseRole("PRIV");
                    else
                        bean.setDatabaseRole("NORMAL");

                }
            }

            else
            {
                // For the command app, both host values must be non-empty before the override
                // option and credentials are set.
                if (hostUsername != null && hostUsername.length() > 0 &&
                    hostPassword != null && hostPassword.length() > 0)
                {
                    bean.setPrefCredOption("OVERRIDE_PREF_CRED");
                    bean.setHostUsername(hostUsername);
                    bean.setHostPasswordSecret(hostPassword);

                }

            }

        } catch(Exception e) {
            // Errors from the first query are logged and not rethrown, and the method continues to
            // the check below.
            s_log.error("Exception in loadCredentials() 1", e);
        } finally {
            JDBCUtil.close(stmt, result);
        }

        // The second lookup runs only when the job had no stored credential rows.
        if (overrideCredsFound)
            return;


        // if not found, check the param table to determine whether the
        // preferred cred set is normal or privileged
        try {
            // Reads the job's credential_set_name parameter to decide whether the preferred
            // credential type becomes PRIV.
            stmt = repConn.prepareStatement
                ("SELECT p.scalar_value " +
                 "FROM sysman.mgmt_job j, " +
                 "sysman.mgmt_job_parameter p " +
                 "WHERE j.job_id=HEXTORAW(?) and " +
                 "j.job_id=p.job_id and " +
                 "p.parameter_name ='credential_set_name' ");


            stmt.setString(1, jobID);
            result = stmt.executeQuery();

            while (result != null && result.next()) {

                String credSetName = result.getString(1);

                if (credSetName == null)
                    credSetName = "";

                // For the SQL app, only DBCredsSYSDBA sets PRIV. For the command app, only
                // HostCredsPriv on a non-database target sets PRIV. No path here sets NORMAL, so
                // every other case keeps the bean's current type.
                if (bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL)) {
                    if (credSetName.equals("DBCredsSYSDBA")) {
                        bean.setPrefCredType("PRIV");
                    }
                }
                else
                {
                    if (bean.getTargetTypeSelectedValue().equals("oracle_database")) {
                        // database targets keep the current credential type
                    }
                    else {
                        if (credSetName.equals("HostCredsPriv")) {
                            bean.setPrefCredType("PRIV");
                        }
                    }
                }
            }

        } catch(Exception e) {
            s_log.error("Exception in loadCredentials() 2", e);
        } finally {
            JDBCUtil.close(stmt, result);
        }



    }

    /**
     * Returns false only when the system job value is 3 and true otherwise. The column must hold a
     * Long, which only getCommandExecutionJobs stores; otherwise the cast or intValue call throws.
     */
    public boolean isJobPersistent(int row)
    {
        if (((Long)getDataAt(row, COL_IDX_SYSTEM_JOB)).intValue() == 3)
            return false;
        else
            return true;
    }
}
