/*
 * Runs one command or SQL script against many targets in one of two ways. With the job system, it
 * submits a single job through JobManager and reads each target's status and output back from the
 * job tables. Without it, it queues one Work item per target for a pool of daemon WorkerThreads
 * that share the workqueue list. The constructor picks the mode. The caller then sets the
 * connection, request and lock, and either starts the thread (run) or calls submitJob; in the UI,
 * checkJobStatus is called repeatedly to copy each target's state into the MultiTargetBean's
 * table. Success, failure and remaining counts are guarded by this object's monitor, and outside
 * CLI mode they are mirrored into the MultiTargetBean.
 */
package oracle.sysman.eml.target;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Processes a multi-target execution, either through the job system or
 * through worker threads.
 * 
 * 1. Create one WorkProcessingBean object.
 * 
 * 2. Set the DB connection
 * 
 * 3. Set the HTTP Request Object
 * 
 * 4. Call submitJob
 * 
 * 5. Call checkJobStatus
 *  
 */
public class WorkProcessingBean extends Thread {

    /**
     * Holds the generated job name after a successful submission outside CLI mode. It stays null
     * in CLI mode and when submission fails.
     */
    public String m_jobName = null;

    /**
     * Holds the first element of the id array returned by the job manager, which the debug log
     * labels as the job id. It is set only outside CLI mode.
     */
    public String m_jobID = null;

    /**
     * Number of worker threads that process the queue
     */
    public static int MAX_WORKER_THREADS = 5;

    /**
     * Counter used to name recreated controller threads
     */
    public static int RECREATED_WPB_THREAD_NUM = 0;

    /**
     * Printed before and after the two-line header of each target's result block that the CLI
     * polling loop writes to the output or error stream.
     */
    public static final String SEPARATOR = "*******************************************************************************";

    /**
     * SQL used to fetch job output and status. NOTE : the changes in this sql
     * statement may be needed elsewhere in this class.
     */
    public static String jobOutputSql =
        "SELECT e.status, e.execution_id, t.target_" + "name, t.target_type,  o.output, " + "e.start_time,"
            + " e.end_time, e.scheduled_time, t.host_name,  "
            + "e.timezone_region FROM MGMT_JOB j, MGMT_JOB_TARGET" + " jt,  MGMT_JOB_EXEC_SUMMARY e, MGMT_TARGETS t,"
            + "  MGMT_JOB_HISTORY h, MGMT_JOB_OUTPUT o WHERE" + " j.job_name=?  AND j.job_owner=?  AND j.job_id=e."
            + "job_id  AND e.job_id=jt.job_id  AND e.execution"
            + "_id=jt.execution_id  AND jt.target_guid=t.target_gu"
            + "id  AND h.execution_id=jt.execution_id  AND h.step" + "_type=1  AND h.output_id=o.output_id (+)";

    /**
     * SQL used to fetch the job output of a single target. NOTE : the changes
     * in this sql statement may be needed elsewhere in this class.
     */
    public static String singleCLOBOutputSql =
        "SELECT o.output FROM MGMT_JOB j, MGMT_JOB_TARGET" + " jt,  MGMT_JOB_EXEC_SUMMARY e, MGMT_TARGETS t,"
            + "  MGMT_JOB_HISTORY h, MGMT_JOB_OUTPUT o WHERE" + " j.job_name=?  AND t.target_name=?  AND"
            + " t.target_type=?  AND j.job_id=e" + ".job_id  AND e.job_id=jt.job_id  AND e.execution"
            + "_id=jt.execution_id  AND jt.target_guid=t.target_gu"
            + "id  AND h.execution_id=jt.execution_id  AND h.step" + "_type=1  AND h.output_id=o.output_id (+)";

    /**
     * Credential column names used in the credential records
     */
    public static final String DB_HOST_CREDS_USER = "HostUsername";

    /**
     * Paired with DB_HOST_CREDS_USER as the column names of the host credential row inside the
     * DBHostCreds record built for oracle_database targets.
     */
    public static final String DB_HOST_CREDS_PASS = "HostPassword";

    /**
     * Role column used in the DBCredsNormal record, which is chosen whenever the database role is
     * anything other than SYSDBA, ignoring case.
     */
    public static final String DB_CREDS_NORMAL_ROLE = "role";

    /**
     * This constant and the next two are the column names of the DBCredsSYSDBA record; the same
     * literals are repeated as the credential_columns parameter of SQL jobs, so the two must stay
     * in step.
     */
    public static final String DB_CREDS_PRIV_USER = "sysDBAUserName";

    public static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";

    public static final String DB_CREDS_PRIV_ROLE = "sysDBARole";

    /**
     * Used to submit the job, to commit it, and in CLI mode to poll the job tables. The job-system
     * branch of run() closes it at the end, so it cannot be reused afterwards.
     */
    private OracleConnection conn = null;

    /**
     * Chooses between the job-system path and the worker-thread path in run(). submitJob does
     * nothing at all when this is false.
     */
    private boolean useJobSystem = false;

    /**
     * Set only by the reattempt constructor. When true, run() skips submission and binds
     * previouslySubmittedJobName in the status query, and the increment methods take the reattempt
     * branch that honours the bean's preset number.
     */
    private boolean jobSubmitted = false;

    /**
     * Name of the job that the reattempt constructor attaches to. It is bound in place of jobName
     * whenever jobSubmitted is true.
     */
    private String previouslySubmittedJobName = "";

    /**
     * Executing-list names carried over from the earlier run on reattempt. run() re-adds at most
     * the first five of them to the bean.
     */
    private ArrayList m_currexeclist;

    /**
     * When true, CLI submissions pass a null credential record array so that the job falls back to
     * preferred credentials.
     */
    private boolean useprefcredsinCLI = false;

    /**
     * Read only for CLI OS jobs. A value equal to HostCredsNormal, ignoring case, selects the
     * normal host credential set; any other value, including null, selects HostCredsPriv.
     */
    private String credsetnamefromCLI;

    /**
     * Receives the result block of each succeeded target in the CLI polling loop. It must be set
     * before run() when the job system is used from the CLI.
     */
    private PrintStream outputstream;

    /**
     * Receives the result block of each failed target in the CLI polling loop, including targets
     * whose status was success but whose output contains ORA- or SP2-.
     */
    private PrintStream errorstream;

    /**
     * Set true after the job call has been committed, and preset to true by the reattempt
     * constructor so that run() goes straight to result handling. Each submission exception
     * handler resets it to false.
     */
    boolean submittedJobSuccessfully = false;

    /**
     * Set true by every exception handler of a submission attempt. It is never reset, so it stays
     * true for the life of the instance.
     */
    boolean exceptionOccured = false;

    /**
     * Holds the text shown for a failed submission. It stays empty until a handler fills it.
     */
    String exceptionMessage = "";

    /**
     * Generated at submission as a prefix plus System.currentTimeMillis(). Until then it is empty,
     * and it is the name bound as the first parameter of the status query when this is not a
     * reattempt.
     */
    private String jobName = "";

    /**
     * Bound as the job owner in the status query and placed as the owner in every credential
     * record built for submission.
     */
    private String loggedinUser = "";

    /**
     * run() sets this true through setDoneProcessingFlag once every work item is queued. If it is
     * already true when the next UI row is about to be queued, queueing stops early.
     */
    private boolean doneprocessing = false;

    /**
     * Supplies the target table, the chosen options, the locale and the command text. In CLI mode
     * it stays null until initializeFromCLI, yet the submission and polling code still reads from
     * it.
     */
    private MultiTargetBean mtb = null;

    /**
     * Set only by the Vector constructor. It switches every branch to ObjWrapper data and stream
     * output instead of table updates.
     */
    private boolean fromCLI = false;

    /**
     * Holds ObjWrapper elements, one per target. The first element alone decides the execute type
     * and supplies the credentials for the whole job.
     */
    private Vector targetsList;

    private PrintStream output;

    /**
     * The success count. Together with the failure and remaining counts below, it is read and
     * written only through synchronized methods of this object.
     */
    private int m_numSucceeded = 0;

    private int m_numFailed = 0;

    private int m_numRemaining = 0;

    /**
     * Filled only by the CLI constructor when the job system is not used, so that run() can join
     * every worker after queueing.
     */
    private WorkerThread wktharray[];

    /* Non ui members */
    public Vector succeededlist = new Vector();

    /**
     * Collects target:type strings for failed targets in the CLI polling loop. succeededlist
     * collects the succeeded ones in the same form.
     */
    public Vector failedlist  = new Vector();

    /**
     * The queue shared with every WorkerThread created here. Additions are made while holding the
     * list's monitor and are followed by notifyAll so that waiting workers wake.
     */
    ArrayList workqueue = new ArrayList();

    /**
     * Logger for the multitarget.wpbthread category. The debug messages include the current thread
     * name so controller and worker activity can be told apart.
     */
    private static final Category logger = Category.getInstance("multitarget.wpbthread");

    /**
     * Used to wake up the controller thread once the job has been submitted
     */
    private Object lock;

    /**
     * Returns null for an instance built by the CLI constructor until initializeFromCLI creates
     * the bean. The increment methods call it only outside CLI mode.
     */
    public MultiTargetBean getMultiTargetBean() {
        return mtb;
    }

    /**
     * The lock must be set before run() starts a submission outside CLI mode, because the finally
     * block synchronizes on it and calls notify to wake the controller waiting for the submission
     * result.
     */
    public void setLockObject(Object lock) {
        this.lock = lock;
    }

    /**
     * Meaningful only after submission has been attempted, or from construction for a reattempt
     * instance.
     */
    public boolean isJobsubmittedSuccessfully() {
        return submittedJobSuccessfully;
    }

    public boolean hasExceptionOccured() {
        return exceptionOccured;
    }

    /**
     * Returns the SQL error message, the localized invalid-property text, or another exception's
     * message (its toString form when the message is null).
     */
    public String getExceptionMessage() {
        return exceptionMessage;
    }

    /**
     * Synchronized like the setters and increment methods, so a caller reads a value that no
     * concurrent increment is half-way through updating.
     */
    public synchronized int getNumSucceeded() {
        return m_numSucceeded;
    }

    public synchronized void setNumSucceeded(int value) {
        m_numSucceeded = value;
    }

    // Outside CLI mode the counts are also pushed to the MultiTargetBean
    public synchronized void incrementNumSucceeded() {
        // Outside CLI mode, a new submission counts one success, lowers remaining and pushes both
        // to the bean. On reattempt, while the bean's preset number is above zero, only the local
        // success count rises and the preset number drops, so remaining stays unchanged. Example
        // with preset 2: the first two calls raise succeeded to 1 and 2 while preset falls to 1
        // and then 0; the third call raises succeeded to 3, lowers remaining by one and pushes
        // both values.
        if (!fromCLI) {
            if (!jobSubmitted) {
                m_numSucceeded = m_numSucceeded + 1;
                m_numRemaining = m_numRemaining - 1;
                getMultiTargetBean().setNumSucceeded(m_numSucceeded);
                getMultiTargetBean().setNumRemaining(m_numRemaining);
            }
            else {
                if (getMultiTargetBean().getPresetNum() == 0) {
                    m_numSucceeded = m_numSucceeded + 1;
                    m_numRemaining = m_numRemaining - 1;
                    getMultiTargetBean().setNumSucceeded(m_numSucceeded);
                    getMultiTargetBean().setNumRemaining(m_numRemaining);
                }
                else {
                    // In this preset branch the new value is not pushed to the bean, so the bean's
                    // success count lags behind until a call arrives with the preset number at
                    // zero.
                    m_numSucceeded = m_numSucceeded + 1;
                }
                if (getMultiTargetBean().getPresetNum() > 0) {
                    getMultiTargetBean().decrementPresetNum();
                }
            }
        }
        else {
            // In CLI mode there is no bean to update, so only the local counters change; the CLI
            // caller reads them through the getters.
            m_numSucceeded = m_numSucceeded + 1;
            m_numRemaining = m_numRemaining - 1;
        }
    }

    // Outside CLI mode the counts are also pushed to the MultiTargetBean
    public synchronized void incrementNumFailed() {
        // Mirrors incrementNumSucceeded for failures, using the same preset-number rule on
        // reattempt. For example, with preset 1, the first failure raises only the local count and
        // brings preset to 0; the next one also lowers remaining and pushes both values.
        if (!fromCLI) {
            if (!jobSubmitted) {
                m_numFailed = m_numFailed + 1;
                m_numRemaining = m_numRemaining - 1;
                getMultiTargetBean().setNumFailed(m_numFailed);
                getMultiTargetBean().setNumRemaining(m_numRemaining);
            }
            else {
                if (getMultiTargetBean().getPresetNum() == 0) {
                    m_numFailed = m_numFailed + 1;
                    m_numRemaining = m_numRemaining - 1;
                    getMultiTargetBean().setNumFailed(m_numFailed);
                    getMultiTargetBean().setNumRemaining(m_numRemaining);
                }
                else {
                    m_numFailed = m_numFailed + 1;
                }
                if (getMultiTargetBean().getPresetNum() > 0) {
                    getMultiTargetBean().decrementPresetNum();
                }
            }
        }
        else {
            m_numFailed = m_numFailed + 1;
            m_numRemaining = m_numRemaining - 1;
        }
    }

    public synchronized int getNumFailed() {
        return m_numFailed;
    }

    public synchronized void setNumFailed(int value) {
        m_numFailed = value;
    }

    public synchronized int getNumRemaining() {
        return m_numRemaining;
    }

    public synchronized void setNumRemaining(int value) {
        m_numRemaining = value;
    }

    /**
     * Workprocessing for Controller thread after reattempt
     */
    public WorkProcessingBean(MultiTargetBean mtb, String jobName, boolean jobSubmitted, ArrayList currexeclist,
        String loggedinUser) {
        // Reattempt setup: it forces useJobSystem and submittedJobSuccessfully to true, so run()
        // skips submission and starts polling and marking the already submitted job.
        this.mtb = mtb;
        this.jobSubmitted = jobSubmitted;
        previouslySubmittedJobName = jobName;
        submittedJobSuccessfully = true;
        this.loggedinUser = loggedinUser;
        useJobSystem = true;
        m_currexeclist = currexeclist;
        /**
         * jobSubmitted = true indicates we are processing 'reattempt' option
         * from the UI
         */
        setNumSucceeded(0);
        // Remaining starts from the bean's current value rather than the table length, because
        // some targets may already have finished in the earlier run.
        setNumRemaining(mtb.getNumRemaining());
        setNumFailed(0);
        // The counter is static and shared by every instance, so successive reattempts are named
        // Recreated WPB Thread-1, then Recreated WPB Thread-2, and so on.
        RECREATED_WPB_THREAD_NUM++;
        setName("Recreated WPB Thread-" + RECREATED_WPB_THREAD_NUM);
    }

    public WorkProcessingBean(Vector targets, boolean useJobSystem, String loggedinUser) {

        // CLI constructor: the targets come as ObjWrapper elements rather than a table, and the UI
        // bean is not created here.
        fromCLI = true;
        targetsList = targets;
        this.loggedinUser = loggedinUser;
        this.useJobSystem = useJobSystem;

        if (!useJobSystem) {

            // The pool size is reset to 5 and then capped at the target count. For example, 3
            // targets give 3 workers and 8 targets give 5. The field is static, so the value set
            // here is seen by every instance.
            MAX_WORKER_THREADS = 5;
            if (targets != null && targets.size() < MAX_WORKER_THREADS) {
                MAX_WORKER_THREADS = targets.size();
            }

            if (logger.isDebugEnabled()) {
                logger.debug(Thread.currentThread().getName() + " : MAX_WORKER_THREADS set to " + MAX_WORKER_THREADS);
            }

            // Resets WorkerThread's static threadCount before this batch of workers is created.
            WorkerThread.threadCount = 0;
            setNumSucceeded(0);
            // Remaining starts at the full target count; each increment call lowers it by one.
            setNumRemaining(targets.size());
            setNumFailed(0);

            //Kept so that run() can join the worker threads
            wktharray = new WorkerThread[MAX_WORKER_THREADS];

            for (int i = 0; i < MAX_WORKER_THREADS; i++) {
                // Each worker receives the shared queue and a back reference to this bean. Daemon
                // status means an unfinished worker does not by itself keep the JVM running.
                WorkerThread wk = new WorkerThread(workqueue, this);
                wk.setDaemon(true);
                wk.setName("CLI WorkerThread-" + i);
                wk.resetNumFailed();
                wk.resetNumSucceeded();
                // Every worker's own remaining count is set to the full target count, not to its
                // share of the targets.
                wk.setNumRemaining(targets.size());
                // The workers are started before any work exists; run() adds the work items later
                // under the queue's monitor.
                wk.start();
                wktharray[i] = wk;
                if (logger.isDebugEnabled()) {
                    logger.debug("Thread: " + Thread.currentThread().getName() + " :Started thread " + wk.getName());
                }
            }
        }
        else {
            //Use Job System - do the initializations that are specific to
            //that
            setNumSucceeded(0);
            // No threads are created in job-system mode; the job manager runs the work and run()
            // only polls the results.
            setNumRemaining(targets.size());
            setNumFailed(0);
        }
    }

    /**
     * Constructor initializes the MAX_THREADS and starts that many threads that
     * process a work item. The work items themselves are queued by run(). A
     * controller work processing bean would call this when the job needs to be
     * submitted via job system
     */

    public WorkProcessingBean(MultiTargetBean mtb, boolean useJobSystem, String loggedinUser) {

        // UI constructor: the targets come from the bean's MultiTargetTable, and counts are pushed
        // back to the same bean.
        this.mtb = mtb;
        this.loggedinUser = loggedinUser;
        this.useJobSystem = useJobSystem;

        if (!useJobSystem) {

            MAX_WORKER_THREADS = 5;
            // Same cap as in the CLI constructor, using the table length: for example, 2 rows give
            // 2 workers and 20 rows give 5.
            if (mtb != null && mtb.getMultiTargetTable().getLength() < MAX_WORKER_THREADS) {
                MAX_WORKER_THREADS = mtb.getMultiTargetTable().getLength();
            }

            if (logger.isDebugEnabled()) {
                logger.debug("Thread: " + Thread.currentThread().getName() + " : MAX_WORKER_THREADS set to "
                    + MAX_WORKER_THREADS);
            }

            // Prints the target table before the workers start.
            mtb.getMultiTargetTable().print();

            WorkerThread.threadCount = 0;
            WorkerThread wk = null;
            // Workers are created in a loop but not kept in an array here, so run() has nothing to
            // join on this path.
            for (int i = 0; i < MAX_WORKER_THREADS; i++) {
                wk = new WorkerThread(workqueue, this);
                wk.setDaemon(true);
                wk.resetNumFailed();
                wk.resetNumSucceeded();
                wk.setNumRemaining(mtb.getMultiTargetTable().getLength());
                wk.setName("WorkerThread-" + i);
                wk.start();
                if (logger.isDebugEnabled()) {
                    logger.debug("Thread: " + Thread.currentThread().getName() + " :Started thread " + wk.getName());
                }
            }
            // In this branch only the bean's remaining count is set to the table length; the
            // instance's own counters keep their initial values.
            mtb.setNumRemaining(mtb.getMultiTargetTable().getLength());
        }
        else {
            // Use Job System - do initializations that are specific to that
            setNumSucceeded(0);
            // In job-system mode both this instance and the bean start with remaining equal to the
            // table length, for example 7 rows give 7 remaining.
            setNumRemaining(mtb.getMultiTargetTable().getLength());
            setNumFailed(0);
            mtb.setNumRemaining(mtb.getMultiTargetTable().getLength());
        }
    }

    /**
     * run() sets this flag once every work item has been queued; it can also be set earlier by
     * setDoneProcessingFlag.
     */
    public boolean isDoneProcessing() {
        return doneprocessing;
    }

    /**
     * When true, CLI submission passes null credential records, and the host job path uses the
     * no-credential branch.
     */
    public void setUsingPreferredCredFromCLI(boolean useprefcreds) {
        useprefcredsinCLI = useprefcreds;
    }

    /**
     * Must be set before a CLI job-system run, because the polling loop prints succeeded results
     * here without a null check.
     */
    public void setOutputStreamFromCLI(PrintStream out) {
        outputstream = out;
    }

    /**
     * Must be set before a CLI job-system run, because failed results, including success statuses
     * whose output contains ORA- or SP2-, are printed here.
     */
    public void setErrorStreamFromCLI(PrintStream err) {
        errorstream = err;
    }

    /**
     * Only compared, ignoring case, with HostCredsNormal when the privilege for a CLI OS job is
     * chosen.
     */
    public void setCredSetNameFromCLI(String credsetname) {
        credsetnamefromCLI = credsetname;
    }

    /**
     * The connection is closed by run() at the end of the job-system path, so it must be set again
     * before it is reused.
     */
    public void setOracleConnection(OracleConnection conn) {
        this.conn = conn;
    }

    /**
     * The request is passed as the last argument of every submitInteractiveJob call; scheduleJob
     * calls do not receive it.
     */
    public void setHTTPRequest(HttpServletRequest request) {
        m_request = request;
    }

    /**
     * Set by setHTTPRequest, or taken from the PageInfo by initializeFromCLI.
     */
    private HttpServletRequest m_request = null;

    /**
     * Kept from initializeFromCLI. Nothing else in this class reads it.
     */
    private PageInfo m_pageInfo = null;

    /**
     * Initializes the multitarget bean in the case of command line mode
     * processing
     * 
     */
    public void initializeFromCLI(PageInfo pageInfo, String executeApp, String hostCommandTargetType) {
        // In CLI mode this creates the MultiTargetBean that submission and polling later read for
        // the execute app, the target type, the locale and the property names. It must therefore
        // be called before run() or submitJob.
        m_pageInfo = pageInfo;
        /** We need the request object, this is already in the pageInfo */
        m_request = pageInfo.getServletRequest();

        // The bean is built only from the page info and the execute app; the remaining arguments
        // are passed as null.
        mtb = MultiTargetUtil.createMultiTargetBean(pageInfo, executeApp, null, null, null);

        // For host commands the selected target type is the CLI argument, which later decides
        // between the DBHostCreds and host credential sets and the job's target type.
        if (executeApp.equals("executeCMD")) {
            mtb.setTargetTypeSelectedValue(hostCommandTargetType);
        }
    }

    /**
     * Fetches the CLOB on demand. The job in the mgmt_job table is already in a
     * committed state, which implies all the CLOBs have been stored. The given
     * connection is closed afterwards.
     */
    public static String fetchCLOBOnDemand(String targetName, String targetType, String jobName, OracleConnection conn) {

        // Reads each matching row's CLOB line by line, appending a newline after every line, so
        // output "a", "b" becomes "a\nb\n". A null CLOB ends the loop and keeps the text gathered
        // so far. It returns "" when no row matches or when reading fails before any text is read.
        // The given connection is closed in every case.
        PreparedStatement statement = null;
        ResultSet result = null;
        String results = "";

        if (conn == null && logger.isDebugEnabled()) {
            logger.debug(Thread.currentThread().getName() + " Connection is null **");
        }
        try {
            statement = conn.prepareStatement(singleCLOBOutputSql);
            if (logger.isDebugEnabled()) {
                logger.debug("Fetching CLOB on demand for JOB " + jobName + " and target " + targetName);
            }
            // The binds follow the placeholders of singleCLOBOutputSql in order: job name, then
            // target name, then target type.
            statement.setString(1, jobName);
            statement.setString(2, targetName);
            statement.setString(3, targetType);
            result = statement.executeQuery();
            // Each non-null CLOB overwrites results, so if several executions match, the text of
            // the last one read is returned.
            while (result.next()) {
                Clob clob = result.getClob(1);
                if (clob == null) {
                    break;
                }
                else {
                    // readLine drops the line terminators and the loop appends "\n", so "\r\n"
                    // endings come back as "\n".
                    java.io.BufferedReader bfr = new BufferedReader(clob.getCharacterStream());
                    StringBuffer sb = new StringBuffer();
                    try {
                        String tmpStr;
                        tmpStr = bfr.readLine();
                        while (tmpStr != null) {
                            sb.append(tmpStr);
                            sb.append("\n");
                            tmpStr = bfr.readLine();
                        }
                    }
                    catch (IOException ioe) {
                        // A read failure is only logged, and the lines already read are still
                        // returned.
                        logger.error("IOException in reading stream from CLOB", ioe);
                    }
                    results = sb.toString();
                }
            }
        }
        catch (SQLException sqle) {
            // SQL errors are logged and not rethrown, so the caller cannot tell an error from
            // empty output; both give "".
            logger.error("SQLException in fetching CLOB", sqle);
        }
        finally {
            // The statement and result set are released before the connection is closed; a failure
            // to close is only logged.
            JDBCUtil.close(statement, result);
            try {
                conn.close();
            }
            catch (SQLException sqle) {
                logger.error("SQLException in closing conn in fetchCLOB", sqle);
            }
        }

        return results;
    }

    /**
     * Uses the same line-by-line normalisation as fetchCLOBOnDemand, so an output without a final
     * newline gains one. An IOException is logged and the partial text returned.
     */
    public String getCLOBResults(java.io.Reader reader) {
        BufferedReader bfr = new BufferedReader(reader);
        StringBuffer sb = new StringBuffer();
        try {
            String tmpStr;
            tmpStr = bfr.readLine();
            while (tmpStr != null) {
                sb.append(tmpStr);
                sb.append("\n");
                tmpStr = bfr.readLine();
            }
        }
        catch (IOException ioe) {
            logger.error("IOException in reading stream from CLOB", ioe);
        }
        return sb.toString();
    }

    /**
     * Checks for the status of the job and reports relevant information on each
     * of the targets, there by updating the targets model on UI
     * 
     * @param conn
     * @throws SQLException
     */

    public void checkJobStatus(OracleConnection conn) throws SQLException {
        // Runs one poll of the job tables for a UI controller. For each execution row it skips
        // targets whose table row has TRUE in column 26, and counts and records status 5 as
        // success. Status 1 or 2 is put on the executing list; every other status is counted and
        // recorded as failure with the CLOB output or a localized message. Unlike run(), it does
        // not close the connection, and SQL errors other than those from closing reach the caller.
        boolean executeDateSet = false;
        PreparedStatement statement = null;
        ResultSet result = null;
        try {
            statement = conn.prepareStatement(jobOutputSql);
            // A reattempt queries the earlier job by its saved name; otherwise the name generated
            // at submission is used.
            if (!jobSubmitted) {
                statement.setString(1, jobName);
            }
            else {
                statement.setString(1, previouslySubmittedJobName);
            }
            statement.setString(2, loggedinUser);
            result = statement.executeQuery();
            String targetName;
            String targetType;
            String hostName;
            String region;
            int status;
            String listName;
            while (result.next()) {
                status = result.getInt(1);
                targetName = result.getString(3);
                targetType = result.getString(4);
                hostName = result.getString(9);
                region = result.getString(10);
                if (!fromCLI) {
                    // The execute date (scheduled time) and the region are taken from the first
                    // row only; later rows do not change them.
                    if (!executeDateSet) {
                        // set the execute date
                        mtb.setExecuteDate(result.getTimestamp(8));
                        mtb.setExecuteRegion(region);
                        executeDateSet = true;
                    }
                }
                // The lookup returns -1 when the target is not in the table; such rows still go on
                // to status handling below.
                int rowIndex = mtb.getMultiTargetTable().getRowIndexForTargetInTable(targetName, targetType);

                // Only a row explicitly flagged TRUE is skipped. submitJob and run() reset the
                // flag to FALSE for every row, so each row is reported after submission.
                if (rowIndex != -1
                    && Boolean.TRUE.equals((Boolean) mtb.getMultiTargetTable().getDataAt(rowIndex, 26))) {
                    continue;
                }

                // check for success (5), in progress (1 or 2) or failure
                if (status == 5) { // success
                    // For a success the result cell holds the job name rather than the output
                    // text; the output itself can be read later with fetchCLOBOnDemand.
                    String results = "";
                    if (!jobSubmitted) {
                        results = jobName;
                    }
                    else {
                        results = previouslySubmittedJobName;
                    }
                    incrementNumSucceeded();
                    listName = targetName;
                    // Host commands against databases use target:host as the key, for example
                    // "orcl:dbhost", which is the same two-part form submitJob adds from table
                    // columns 1 and 2.
                    if ("executeCMD".equals(mtb.getExecuteApp())
                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                        listName = listName + ":" + hostName;
                    }
                    mtb.removeTargetFromExecutingList(listName);
                    // Column 8 receives the result text, and the boolean marks the row as
                    // succeeded.
                    mtb.getMultiTargetTable().setDataUsingTargetname(targetName, targetType, 8, results, true);
                    // The region goes into column 25 of the row found above, so the times can be
                    // shown in the execution's region.
                    mtb.getMultiTargetTable().setDataAt(rowIndex, 25, region);
                    // Start and end timestamps are converted with the row's own region before
                    // being stored.
                    mtb.getMultiTargetTable().setStartEndTimeUsingTargetName(
                        targetName,
                        targetType,
                        JobUtil.getOmsDate(result.getTimestamp(6), region),
                        JobUtil.getOmsDate(result.getTimestamp(7), region));
                }
                else if (status == 2 || status == 1) {
                    // In-progress rows leave the counters alone, so remaining drops only when a
                    // target reaches a final status.
                    if(!fromCLI) {
                        listName = targetName;
                        if ("executeCMD".equals(mtb.getExecuteApp())
                            && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            listName = listName + ":" + hostName;
                        }
                        mtb.addTargetToExecutingList(listName);
                    }
                }
                else {
                    // Any status other than 5, 1 or 2 counts as a failure.
                    incrementNumFailed();
                    String results;
                    // The output CLOB is read when present. Otherwise the localized
                    // NO_RESULTS_AVAILABLE text is used, in the bean's locale.
                    if (result.getClob(5) != null) {
                        results = getCLOBResults(result.getClob(5).getCharacterStream());
                    }
                    else {
                        ResourceBundle rb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), mtb.getLocale());
                        results = rb.getString("NO_RESULTS_AVAILABLE");
                    }
                    listName = targetName;
                    if ("executeCMD".equals(mtb.getExecuteApp())
                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                        listName = listName + ":" + hostName;
                    }
                    mtb.removeTargetFromExecutingList(listName);
                    // The row is marked failed with the output text in column 8, and its region
                    // and times are stored the same way as for a success.
                    mtb.getMultiTargetTable().setDataUsingTargetname(targetName, targetType, 8, results, false);
                    mtb.getMultiTargetTable().setDataAt(rowIndex, 25, region);
                    mtb.getMultiTargetTable().setStartEndTimeUsingTargetName(
                        targetName,
                        targetType,
                        JobUtil.getOmsDate(result.getTimestamp(6), region),
                        JobUtil.getOmsDate(result.getTimestamp(7), region));
                }
            }
        }
        finally {
            // Only the statement and result set are closed; the caller's connection stays open for
            // the next poll.
            JDBCUtil.close(statement, result);
        }
    }

    /**
     * Submits the job using the Job Submission APIs
     */

    public void submitJob() {
        // A one-shot submission without polling, used by callers that call checkJobStatus
        // themselves. It builds the target array and the credential records, runs the SQL or OS
        // parameter logic, submits, and commits. On success it fills the executing list and resets
        // the processed flags. Unlike run(), it never notifies the lock object.
        if (useJobSystem) {//Use JOB system specific work load
            MultiTargetTable mtt = null;
            Target targets[] = null;

            if (!fromCLI) {
                mtt = mtb.getMultiTargetTable();
                // One Target per table row: the type always comes from column 29, and the name
                // from column 1, except for host commands on non-database types, which use column
                // 2.
                targets = new Target[mtt.getLength()];
                for (int i = 0; i < mtt.getLength(); i++) {
                    if ("executeCMD".equals(mtb.getExecuteApp())) {
                        if ("oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            targets[i] = new Target((String) mtt.getDataAt(i, 1), (String) mtt.getDataAt(i, 29));
                        }
                        else {
                            targets[i] = new Target((String) mtt.getDataAt(i, 2), (String) mtt.getDataAt(i, 29));
                        }
                    }
                    else {
                        targets[i] = new Target((String) mtt.getDataAt(i, 1), (String) mtt.getDataAt(i, 29));
                    }
                }
            }
            else {
                // In CLI mode each ObjWrapper supplies its own name and target type.
                targets = new Target[targetsList.size()];
                String exApp = ((ObjWrapper) targetsList.get(0)).executeType;
                for (int i = 0; i < targetsList.size(); i++) {
                    targets[i] = new Target(((ObjWrapper) targetsList.get(i)).name, ((ObjWrapper) targetsList
                        .get(i)).getTargetType());
                }
            }

            /* Preferred Credential Related code for OS commands */
            JobCredRecord[] osJobRecord = null;
            /* Preferred Credential Related code for SQLs */
            JobCredRecord[] dbJobRecord = null;
            CredRowRecord[] rowRecord;

            if (!fromCLI) {
                // Without preferred credentials, the credentials in the first table row are
                // applied to all targets. A SQL job gets two records: host credentials under
                // DBHostCreds, and database credentials under DBCredsSYSDBA or DBCredsNormal.
                if (!mtb.getPrefCredOption().equals("USE_PREF_CRED")) {
                    if ("executeSQL".equals(mtb.getExecuteApp())) {
                        dbJobRecord = new JobCredRecord[2];
                        rowRecord = new CredRowRecord[2];
                        rowRecord[0] = new CredRowRecord(DB_HOST_CREDS_USER, (String) mtt.getDataAt(0, 12));
                        rowRecord[1] = new CredRowRecord(DB_HOST_CREDS_PASS, (String) mtt.getDataAt(0, 13));
                        dbJobRecord[0] = new JobCredRecord(
                            null,
                            "oracle_database",
                            loggedinUser,
                            "DBHostCreds",
                            rowRecord);
                        String values[] = new String[3];
                        values[0] = (String) mtt.getDataAt(0, 14);
                        values[1] = (String) mtt.getDataAt(0, 15);
                        // The role is lower-cased before it is stored, so a table value of
                        // "SYSDBA" is sent as "sysdba"; the equalsIgnoreCase test below still
                        // matches it.
                        values[2] = ((String) mtt.getDataAt(0, 16)).toLowerCase();
                        CredRowRecord[] dbrowRecord = new CredRowRecord[3];
                        // Only the SYSDBA role selects the sysDBA column names and set name; any
                        // other role, including null, falls to the normal record.
                        if ("SYSDBA".equalsIgnoreCase(values[2])) {
                            dbrowRecord[0] = new CredRowRecord(DB_CREDS_PRIV_USER, values[0]);
                            dbrowRecord[1] = new CredRowRecord(DB_CREDS_PRIV_PASS, values[1]);
                            dbrowRecord[2] = new CredRowRecord(DB_CREDS_PRIV_ROLE, values[2]);
                            dbJobRecord[1] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBCredsSYSDBA",
                                dbrowRecord);
                        }
                        else {
                            dbrowRecord[0] = new CredRowRecord("username", values[0]);
                            dbrowRecord[1] = new CredRowRecord("password", values[1]);
                            dbrowRecord[2] = new CredRowRecord(DB_CREDS_NORMAL_ROLE, values[2]);
                            dbJobRecord[1] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBCredsNormal",
                                dbrowRecord);
                        }
                    }
                    else {
                        // Host commands get a single record: HostCredsNormal with username and
                        // password for host targets, or DBHostCreds with HostUsername and
                        // HostPassword when the selected type is oracle_database.
                        String usernameType = "username";
                        String passwordType = "password";
                        String targetsType = "host";
                        String credsType = "HostCredsNormal";
                        if ("oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            usernameType = "HostUsername";
                            passwordType = "HostPassword";
                            targetsType = "oracle_database";
                            credsType = "DBHostCreds";
                        }
                        osJobRecord = new JobCredRecord[1];
                        rowRecord = new CredRowRecord[2];
                        rowRecord[0] = new CredRowRecord(usernameType, (String) mtt.getDataAt(0, 12));
                        rowRecord[1] = new CredRowRecord(passwordType, (String) mtt.getDataAt(0, 13));
                        osJobRecord[0] = new JobCredRecord(null, targetsType, loggedinUser, credsType,
                            rowRecord);
                    }
                }
            }
            else { //CLI mode
                // In CLI mode the credentials of the first ObjWrapper are used for every target,
                // and the role is passed as given, without lower-casing.
                if (!useprefcredsinCLI) {
                    ObjWrapper objwrap = (ObjWrapper) targetsList.get(0);
                    if ("executeSQL".equals(objwrap.executeType)) {
                        dbJobRecord = new JobCredRecord[2];
                        rowRecord = new CredRowRecord[2];
                        rowRecord[0] = new CredRowRecord(DB_HOST_CREDS_USER, objwrap.hostusername);
                        rowRecord[1] = new CredRowRecord(DB_HOST_CREDS_PASS, objwrap.hostpwd);
                        dbJobRecord[0] = new JobCredRecord(
                            null,
                            "oracle_database",
                            loggedinUser,
                            "DBHostCreds",
                            rowRecord);
                        String values[] = new String[3];
                        values[0] = objwrap.dbusername;
                        values[1] = objwrap.dbpasswd;
                        values[2] = objwrap.dbrole;
                        CredRowRecord[] dbrowRecord = new CredRowRecord[3];
                        if ("SYSDBA".equalsIgnoreCase(values[2])) {
                            dbrowRecord[0] = new CredRowRecord(DB_CREDS_PRIV_USER, values[0]);
                            dbrowRecord[1] = new CredRowRecord(DB_CREDS_PRIV_PASS, values[1]);
                            dbrowRecord[2] = new CredRowRecord(DB_CREDS_PRIV_ROLE, values[2]);
                            dbJobRecord[1] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBCredsSYSDBA",
                                dbrowRecord);
                        }
                        else {
                            dbrowRecord[0] = new CredRowRecord("username", values[0]);
                            dbrowRecord[1] = new CredRowRecord("password", values[1]);
                            dbrowRecord[2] = new CredRowRecord(DB_CREDS_NORMAL_ROLE, values[2]);
                            dbJobRecord[1] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBCredsNormal",
                                dbrowRecord);
                        }
                    }
                    else {
                        // In submitJob the CLI OS branch builds a host HostCredsNormal record
                        // whatever the target type; run() switches to DBHostCreds for
                        // oracle_database.
                        osJobRecord = new JobCredRecord[1];
                        rowRecord = new CredRowRecord[2];
                        rowRecord[0] = new CredRowRecord("username", objwrap.hostusername);
                        rowRecord[1] = new CredRowRecord("password", objwrap.hostpwd);
                        osJobRecord[0] = new JobCredRecord(null, "host", loggedinUser, "HostCredsNormal",
                            rowRecord);
                    }
                }
            }

            /* End Preferred Credential Related code */
            try {
                // The job kind comes from the first ObjWrapper in CLI mode, or from the bean's
                // execute app otherwise; anything other than executeSQL goes to the OS job path.
                boolean executeSQL = true;
                ObjWrapper objwrap = null;

                if (fromCLI) {
                    objwrap = (ObjWrapper) targetsList.get(0);
                }

                if (fromCLI) {
                    executeSQL = "executeSQL".equals(((ObjWrapper) targetsList.get(0)).executeType);
                }
                else {
                    executeSQL = "executeSQL".equals(mtb.getExecuteApp());
                }

                if (executeSQL) {// SQL job
                    // The credential set name chosen here matches the set name of the database
                    // record built above, so that both pick the same SYSDBA or normal credentials.
                    Parameter[] params = new Parameter[2];
                    //first parameter should be the credential set name

                    if (fromCLI) {
                        if ("SYSDBA".equalsIgnoreCase(objwrap.dbrole)) {
                            params[0] = new Parameter("credential_set_name", "DBCredsSYSDBA");
                        }
                        else {
                            params[0] = new Parameter("credential_set_name", "DBCredsNormal");
                        }
                    }
                    else {
                        // The same role test as for the credential record, applied again to table
                        // row 0, keeps the parameter and the record in agreement.
                        if ("SYSDBA".equalsIgnoreCase(((String) mtt.getDataAt(0, 16)).toLowerCase())) {
                            params[0] = new Parameter("credential_set_name", "DBCredsSYSDBA");
                        }
                        else {
                            params[0] = new Parameter("credential_set_name", "DBCredsNormal");
                        }
                    }

                    //Second parameter should be the credential columns
                    String cols[] = new String[3];
                    if (fromCLI) {
                        if ("SYSDBA".equalsIgnoreCase(objwrap.dbrole)) {
                            cols[0] = "sysDBAUserName";
                            cols[1] = "sysDBAPassword";
                            cols[2] = "sysDBARole";
                        }
                        else {
                            cols[0] = "username";
                            cols[1] = "password";
                            cols[2] = "role";
                        }
                    }
                    else {
                        if ("SYSDBA".equalsIgnoreCase(((String) mtt.getDataAt(0, 16)).toLowerCase())) {
                            cols[0] = "sysDBAUserName";
                            cols[1] = "sysDBAPassword";
                            cols[2] = "sysDBARole";
                        }
                        else {
                            cols[0] = "username";
                            cols[1] = "password";
                            cols[2] = "role";
                        }
                    }

                    // The credential columns follow the same role choice as the set name: three
                    // SYSDBA columns or username, password and role.
                    params[1] = new Parameter("credential_columns", cols);

                    String sqlcmd;
                    if (fromCLI) {
                        sqlcmd = objwrap.cmd;
                    }
                    else {
                        sqlcmd = mtb.getSqlText();
                    }

                    // Property names come from the bean's props table even in CLI mode, so the
                    // bean must already exist. An InvalidPropertyException from this call is
                    // caught below and turned into a localized message.
                    params = MultiTargetCommandUtil.processSQLCommand(sqlcmd, params, mtb.getMultiTargetPropsTable()
                        .getPropNames());

                    //Need to set a job name
                    jobName = MultiTargetUtil.JOB_NAME_PREFIX_SQL + System.currentTimeMillis();

                    if (logger.isDebugEnabled()) {
                        logger.debug(Thread.currentThread().getName() + " jobName :" + jobName);
                    }

                    String[] id;
                    // CLI submissions are always interactive. In the UI, the results-persistent
                    // option chooses scheduleJob, which takes the credentials as its last argument
                    // and no request, over submitInteractiveJob. Preferred credentials pass null
                    // in place of the records.
                    if (fromCLI) {
                        if (useprefcredsinCLI) {
                            id = JobManager.instance().submitInteractiveJob(
                                conn,
                                jobName,
                                "SQLScript",
                                "",
                                "oracle_database",
                                targets,
                                params,
                                null,
                                m_request);
                        }
                        else {
                            id = JobManager.instance().submitInteractiveJob(
                                conn,
                                jobName,
                                "SQLScript",
                                "",
                                "oracle_database",
                                targets,
                                params,
                                dbJobRecord,
                                m_request);
                        }
                    }
                    else {
                        if (mtb.getPrefCredOption().equals("USE_PREF_CRED")) {
                            if (mtb.getResultsPersistentOption()) {
                                id = JobManager.instance().scheduleJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    null,
                                    null);
                            }
                            else {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    null,
                                    m_request);
                            }
                        }
                        else {
                            if (mtb.getResultsPersistentOption()) {
                                id = JobManager.instance().scheduleJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    null,
                                    dbJobRecord);
                            }
                            else {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    dbJobRecord,
                                    m_request);
                            }
                        }
                    }

                    if (logger.isDebugEnabled()) {
                        logger.debug("Committing the job call");
                    }

                    // The commit comes after the job call and before the job is reported as
                    // submitted; an exception before it leaves submittedJobSuccessfully false.
                    conn.commit();
                    if (logger.isDebugEnabled()) {
                        // The debug log labels id[0] as the job id and id[1] as the execution id.
                        logger.debug(Thread.currentThread().getName() + " submitted JOB ID " + id[0]);
                        logger.debug(Thread.currentThread().getName() + " submitted EXEC ID " + id[1]);
                    }

                    // The job name and id are kept only for UI callers; CLI callers use the job
                    // name through the status query instead.
                    if (!fromCLI) {
                        m_jobName = jobName;
                        m_jobID = id[0];
                    }
                    // It is set only after the commit has succeeded.
                    submittedJobSuccessfully = true;
                }
                else { // OS job
                    // First parameter - credential set name
                    Parameter[] params = new Parameter[3];
                    /* Find out the privilege */
                    boolean normalpriv = true;
                    // Privilege comes from the CLI credential set name, or from the bean's
                    // preferred credential type compared with NORMAL, ignoring case.
                    if (fromCLI) {
                        normalpriv = "HostCredsNormal".equalsIgnoreCase(credsetnamefromCLI);
                    }
                    else {
                        normalpriv = "NORMAL".equalsIgnoreCase(mtb.getPrefCredType());
                    }

                    // Host commands on oracle_database always use DBHostCreds, whatever the
                    // privilege. Otherwise NORMAL picks HostCredsNormal, and any other type, such
                    // as a privileged one, picks HostCredsPriv.
                    if (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp())
                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                        params[0] = new Parameter("credential_set_name", "DBHostCreds");
                    }
                    else if (normalpriv) {
                        params[0] = new Parameter("credential_set_name", "HostCredsNormal");
                    }
                    else {
                        params[0] = new Parameter("credential_set_name", "HostCredsPriv");
                    }

                    // Second parameter -  credential columns
                    String cols[] = new String[2];
                    // SQL runs and host commands on non-database types read username and password;
                    // host commands on oracle_database read HostUsername and HostPassword. The
                    // choice always comes from the bean, even in CLI mode.
                    if (MultiTargetUtil.EXECUTE_APP_SQL.equals(mtb.getExecuteApp())
                        || (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp()) && !"oracle_database"
                            .equals(mtb.getTargetTypeSelectedValue()))) {
                        cols[0] = "username";
                        cols[1] = "password";
                    }
                    else {
                        cols[0] = "HostUsername";
                        cols[1] = "HostPassword";
                    }
                    params[1] = new Parameter("credential_columns", cols);

                    // Third parameter - target type for the above credential set name
                    if (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp())
                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                        params[2] = new Parameter("credential_set_target_type",
                            "oracle_database");
                    }
                    else {
                        params[2] = new Parameter("credential_set_target_type",
                            "host");
                    }

                    // Next, determine what the command text and script are
                    String hostcmd;
                    if (fromCLI) {
                        hostcmd = objwrap.cmd;
                    }
                    else {
                        hostcmd = mtb.getHostCommandText();
                    }

                    String osScript;
                    if (fromCLI) {
                        osScript = objwrap.osscript;
                    }
                    else {
                        osScript = mtb.getHostScriptText();
                    }

                    // The command and script text, together with the three credential parameters,
                    // are combined into the final parameter array; an invalid property reference
                    // raises InvalidPropertyException.
                    params = MultiTargetCommandUtil.processHostCommand(
                        hostcmd,
                        osScript,
                        params,
                        mtb.getMultiTargetPropsTable().getPropNames());

                    // Set the job name
                    jobName = MultiTargetUtil.JOB_NAME_PREFIX_CMD + System.currentTimeMillis();
                    if (logger.isDebugEnabled()) {
                        logger.debug(Thread.currentThread().getName() + " jobName :" + jobName);
                    }

                    // See if only preferences are to be used, if so, let's do
                    // that
                    boolean useprefcr = true;
                    // Preferred credentials mean a null credential array in the job call;
                    // otherwise the single host record built above is passed.
                    if (fromCLI) {
                        useprefcr = useprefcredsinCLI;
                    }
                    else {
                        useprefcr = mtb.getPrefCredOption().equals("USE_PREF_CRED");
                    }
                    String[] id;
                    // OS jobs use the bean's results-persistent option and selected target type in
                    // both modes, so CLI OS submissions can also go through scheduleJob.
                    if (useprefcr) {
                        if (mtb.getResultsPersistentOption()) {
                            id = JobManager.instance().scheduleJob(
                                conn,
                                jobName,
                                "OSCommand",
                                "",
                                mtb.getTargetTypeSelectedValue(),
                                targets,
                                params,
                                null,
                                null);
                        }
                        else {
                            id = JobManager.instance().submitInteractiveJob(
                                conn,
                                jobName,
                                "OSCommand",
                                "",
                                mtb.getTargetTypeSelectedValue(),
                                targets,
                                params,
                                null,
                                m_request);
                        }
                    }
                    else {
                        if (mtb.getResultsPersistentOption()) {
                            id = JobManager.instance().scheduleJob(
                                conn,
                                jobName,
                                "OSCommand",
                                "",
                                mtb.getTargetTypeSelectedValue(),
                                targets,
                                params,
                                null,
                                osJobRecord);
                        }
                        else {
                            id = JobManager.instance().submitInteractiveJob(
                                conn,
                                jobName,
                                "OSCommand",
                                "",
                                mtb.getTargetTypeSelectedValue(),
                                targets,
                                params,
                                osJobRecord,
                                m_request);
                        }
                    }

                    if (logger.isDebugEnabled()) {
                        logger.debug("Committing the job call");
                    }

                    conn.commit();
                    if (logger.isDebugEnabled()) {
                        logger.debug(Thread.currentThread().getName() + " submitted JOB ID " + id[0]);
                        logger.debug(Thread.currentThread().getName() + " submitted EXEC ID " + id[1]);
                    }

                    if (!fromCLI) {
                        m_jobName = jobName;
                        m_jobID = id[0];
                    }
                    submittedJobSuccessfully = true;
                }/* End OS job if */

            }
            catch (SQLException sqle) {
                // SQL errors are recorded with their own message and logged; the caller sees the
                // failure through isJobsubmittedSuccessfully and getExceptionMessage.
                submittedJobSuccessfully = false;
                exceptionOccured = true;
                exceptionMessage = sqle.getMessage();
                logger.error("SQLException in submitting JOB", sqle);
            }
            catch (MultiTargetCommandUtil.InvalidPropertyException eInvProp) {
                // A bad property reference gets a localized INV_TARGET_PROPERTY message with the
                // property text filled in, and it is not logged.
                submittedJobSuccessfully = false;
                exceptionOccured = true;
                ResourceBundle rb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), mtb.getLocale());
                exceptionMessage = MessageFormat.format(rb.getString("INV_TARGET_PROPERTY"), eInvProp.getMessage());
            }
            catch (Exception e) {
                // For any other exception the message is used, or toString when the message is
                // null, so the text shown is never null.
                submittedJobSuccessfully = false;
                exceptionOccured = true;
                if (e.getMessage() == null) {
                    exceptionMessage = e.toString();
                }
                else {
                    exceptionMessage = e.getMessage();
                }
                logger.error("Exception in submitting JOB", e);
            }

            // Returning here leaves the executing list and the processed flags untouched after a
            // failed submission.
            if (!submittedJobSuccessfully) {
                return;
            }

            int len;

            String executesql;
            String targetTypeValue;

            // mark the current set of targets as processed
            // add the targets on the current page to executing list
            len = mtb.getMultiTargetTable().getLength();

            // For example, a 12-row table puts rows 0 to 4 on the executing list, and the rest are
            // added later as checkJobStatus finds them in progress.
            if (len > 5) {
                // Only the first few targets are put on the executing list
                len = 5;
            }

            executesql = mtb.getExecuteApp();
            targetTypeValue = mtb.getTargetTypeSelectedValue();

            // The list key depends on the run: column 1 for SQL, column 1 plus ":" plus column 2
            // for host commands on databases, and column 2 for other host commands.
            for (int i = 0; i < len; i++) {
                if (MultiTargetUtil.EXECUTE_APP_SQL.equals(executesql)) {
                    getMultiTargetBean().addTargetToExecutingList((String) mtb.getMultiTargetTable().getDataAt(i, 1));
                }
                else if ("oracle_database".equals(targetTypeValue)) {
                    getMultiTargetBean().addTargetToExecutingList(
                        (String) mtb.getMultiTargetTable().getDataAt(i, 1) + ":"
                            + (String) mtb.getMultiTargetTable().getDataAt(i, 2));
                }
                else {
                    getMultiTargetBean().addTargetToExecutingList((String) mtb.getMultiTargetTable().getDataAt(i, 2));
                }
            }

            // The processed flag is reset on every row, not just the first five, so checkJobStatus
            // reports every target of this job.
            int actlen = mtb.getMultiTargetTable().getLength();
            for (int i = 0; i < actlen; i++) {
                mtb.getMultiTargetTable().setDataAt(i, 26, new Boolean(false));
            }
        } /* End Job system based submission */
    }

    /**
     * Submits the job and, in CLI mode, polls for its results. Without the job
     * system, queues the work items for the worker threads.
     */
    @Override
    public void run() {
        // The job-system path submits the job unless this is a reattempt, then marks the executing
        // list and resets the processed flags. In CLI mode it polls the job tables until no target
        // is in progress, printing each result once. A failed UI submission marks all rows failed,
        // and the connection is closed at the end either way.
        if (useJobSystem) { //Use JOB system specific workload
            MultiTargetTable mtt = null;
            Target targets[];

            if (!fromCLI) {
                mtt = mtb.getMultiTargetTable();
                targets = new Target[mtt.getLength()];
                for (int i = 0; i < mtt.getLength(); i++) {
                    if ("executeCMD".equals(mtb.getExecuteApp())) {
                        if ("oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            // Unlike submitJob, host commands on databases here use the literal
                            // type oracle_database for each target instead of table column 29.
                            targets[i] = new Target((String) mtt.getDataAt(i, 1), "oracle_database");
                        }
                        else {
                            targets[i] = new Target((String) mtt.getDataAt(i, 2), (String) mtt.getDataAt(i, 29));
                        }
                    }
                    else {
                        targets[i] = new Target((String) mtt.getDataAt(i, 1), (String) mtt.getDataAt(i, 29));
                    }
                }
            }
            else {
                targets = new Target[targetsList.size()];
                String exApp = ((ObjWrapper) targetsList.get(0)).executeType;
                for (int i = 0; i < targetsList.size(); i++) {
                    targets[i] = new Target(((ObjWrapper) targetsList.get(i)).name, ((ObjWrapper) targetsList
                        .get(i)).getTargetType());
                }
            }

            // A reattempt instance skips submission because its job already exists, and it goes
            // straight to polling under previouslySubmittedJobName.
            if (!jobSubmitted) { // submit the job
                /* Preferred Credential Related code for OS commands */
                JobCredRecord[] osJobRecord = null;
                /* Preferred Credential Related code for SQLs */
                JobCredRecord[] dbJobRecord = null;
                CredRowRecord[] rowRecord;

                if (!fromCLI) {
                    if (!mtb.getPrefCredOption().equals("USE_PREF_CRED")) {
                        if ("executeSQL".equals(mtb.getExecuteApp())) {
                            dbJobRecord = new JobCredRecord[2];
                            rowRecord = new CredRowRecord[2];
                            rowRecord[0] = new CredRowRecord(DB_HOST_CREDS_USER, (String) mtt.getDataAt(0, 12));
                            rowRecord[1] = new CredRowRecord(DB_HOST_CREDS_PASS, (String) mtt.getDataAt(0, 13));
                            dbJobRecord[0] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBHostCreds",
                                rowRecord);
                            String values[] = new String[3];
                            values[0] = (String) mtt.getDataAt(0, 14);
                            values[1] = (String) mtt.getDataAt(0, 15);
                            values[2] = ((String) mtt.getDataAt(0, 16)).toLowerCase();
                            CredRowRecord[] dbrowRecord = new CredRowRecord[3];
                            if ("SYSDBA".equalsIgnoreCase(values[2])) {
                                dbrowRecord[0] = new CredRowRecord(DB_CREDS_PRIV_USER, values[0]);
                                dbrowRecord[1] = new CredRowRecord(DB_CREDS_PRIV_PASS, values[1]);
                                dbrowRecord[2] = new CredRowRecord(DB_CREDS_PRIV_ROLE, values[2]);
                                dbJobRecord[1] = new JobCredRecord(
                                    null,
                                    "oracle_database",
                                    loggedinUser,
                                    "DBCredsSYSDBA",
                                    dbrowRecord);
                            }
                            else {
                                dbrowRecord[0] = new CredRowRecord("username", values[0]);
                                dbrowRecord[1] = new CredRowRecord("password", values[1]);
                                dbrowRecord[2] = new CredRowRecord(DB_CREDS_NORMAL_ROLE, values[2]);
                                dbJobRecord[1] = new JobCredRecord(
                                    null,
                                    "oracle_database",
                                    loggedinUser,
                                    "DBCredsNormal",
                                    dbrowRecord);
                            }
                        }
                        else {
                            // One record covers both host cases: DBHostCreds with HostUsername and
                            // HostPassword when the selected type is oracle_database, and
                            // HostCredsNormal with username and password otherwise.
                            boolean dbHost = "oracle_database".equals(mtb.getTargetTypeSelectedValue());
                            osJobRecord = new JobCredRecord[1];
                            rowRecord = new CredRowRecord[2];
                            rowRecord[0] = new CredRowRecord(dbHost ? DB_HOST_CREDS_USER : "username", (String) mtt.getDataAt(0, 12));
                            rowRecord[1] = new CredRowRecord(dbHost ? DB_HOST_CREDS_PASS : "password", (String) mtt.getDataAt(0, 13));
                            osJobRecord[0] = new JobCredRecord(
                                null,
                                dbHost ? "oracle_database" : "host",
                                loggedinUser,
                                dbHost ? "DBHostCreds" : "HostCredsNormal",
                                rowRecord);
                        }

                    }
                }
                else { //CLI Mode
                    if (!useprefcredsinCLI) {
                        ObjWrapper objwrap = (ObjWrapper) targetsList.get(0);
                        if ("executeSQL".equals(objwrap.executeType)) {
                            dbJobRecord = new JobCredRecord[2];
                            rowRecord = new CredRowRecord[2];
                            rowRecord[0] = new CredRowRecord(DB_HOST_CREDS_USER, objwrap.hostusername);
                            rowRecord[1] = new CredRowRecord(DB_HOST_CREDS_PASS, objwrap.hostpwd);
                            dbJobRecord[0] = new JobCredRecord(
                                null,
                                "oracle_database",
                                loggedinUser,
                                "DBHostCreds",
                                rowRecord);
                            String values[] = new String[3];
                            values[0] = objwrap.dbusername;
                            values[1] = objwrap.dbpasswd;
                            values[2] = objwrap.dbrole;
                            CredRowRecord[] dbrowRecord = new CredRowRecord[3];
                            if ("SYSDBA".equalsIgnoreCase(values[2])) {
                                dbrowRecord[0] = new CredRowRecord(DB_CREDS_PRIV_USER, values[0]);
                                dbrowRecord[1] = new CredRowRecord(DB_CREDS_PRIV_PASS, values[1]);
                                dbrowRecord[2] = new CredRowRecord(DB_CREDS_PRIV_ROLE, values[2]);
                                dbJobRecord[1] = new JobCredRecord(
                                    null,
                                    "oracle_database",
                                    loggedinUser,
                                    "DBCredsSYSDBA",
                                    dbrowRecord);
                            }
                            else {
                                dbrowRecord[0] = new CredRowRecord("username", values[0]);
                                dbrowRecord[1] = new CredRowRecord("password", values[1]);
                                dbrowRecord[2] = new CredRowRecord(DB_CREDS_NORMAL_ROLE, values[2]);
                                dbJobRecord[1] = new JobCredRecord(
                                    null,
                                    "oracle_database",
                                    loggedinUser,
                                    "DBCredsNormal",
                                    dbrowRecord);
                            }
                        }
                        else {
                            // Unlike the CLI branch of submitJob, the record here follows the
                            // bean's selected target type, so a CLI host command on databases is
                            // sent DBHostCreds.
                            String usernameType = "username";
                            String passwordType = "password";
                            String targetsType = "host";
                            String credsType = "HostCredsNormal";
                            if ("oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                                usernameType = "HostUsername";
                                passwordType = "HostPassword";
                                targetsType = "oracle_database";
                                credsType = "DBHostCreds";
                            }
                            osJobRecord = new JobCredRecord[1];
                            rowRecord = new CredRowRecord[2];
                            rowRecord[0] = new CredRowRecord(usernameType, objwrap.hostusername);
                            rowRecord[1] = new CredRowRecord(passwordType, objwrap.hostpwd);
                            osJobRecord[0] = new JobCredRecord(null, targetsType, loggedinUser, credsType,
                                rowRecord);
                        }
                    }
                }
                /* End Preferred Credential Related code */
                try {
                    boolean executeSQL = true;
                    ObjWrapper objwrap = null;

                    if (fromCLI) {
                        objwrap = (ObjWrapper) targetsList.get(0);
                    }

                    if (fromCLI) {
                        executeSQL = "executeSQL"
                            .equals(((ObjWrapper) targetsList.get(0)).executeType);
                    }
                    else {
                        executeSQL = "executeSQL".equals(mtb.getExecuteApp());
                    }

                    if (executeSQL) {/* SQL Job */
                        Parameter[] params = new Parameter[2];
                        //first parameter should be the credential set name

                        if (fromCLI) {
                            if ("SYSDBA".equalsIgnoreCase(objwrap.dbrole)) {
                                params[0] = new Parameter(
                                    "credential_set_name",
                                    "DBCredsSYSDBA");
                            }
                            else {
                                params[0] = new Parameter(
                                    "credential_set_name",
                                    "DBCredsNormal");
                            }
                        }
                        else {
                            // As in submitJob, row 0's role picks the credential set name, so that
                            // it agrees with the record built above.
                            if ("SYSDBA".equalsIgnoreCase(((String) mtt.getDataAt(0, 16)).toLowerCase())) {
                                params[0] = new Parameter(
                                    "credential_set_name",
                                    "DBCredsSYSDBA");
                            }
                            else {
                                params[0] = new Parameter(
                                    "credential_set_name",
                                    "DBCredsNormal");
                            }
                        }

                        //Second parameter should be the credential columns
                        String cols[] = new String[3];
                        if (fromCLI) {
                            if ("SYSDBA".equalsIgnoreCase(objwrap.dbrole)) {
                                cols[0] = "sysDBAUserName";
                                cols[1] = "sysDBAPassword";
                                cols[2] = "sysDBARole";
                            }
                            else {
                                cols[0] = "username";
                                cols[1] = "password";
                                cols[2] = "role";
                            }
                        }
                        else {
                            if ("SYSDBA".equalsIgnoreCase(((String) mtt.getDataAt(0, 16)).toLowerCase())) {
                                cols[0] = "sysDBAUserName";
                                cols[1] = "sysDBAPassword";
                                cols[2] = "sysDBARole";
                            }
                            else {
                                cols[0] = "username";
                                cols[1] = "password";
                                cols[2] = "role";
                            }
                        }

                        params[1] = new Parameter("credential_columns", cols);

                        String sqlcmd;
                        if (fromCLI) {
                            sqlcmd = objwrap.cmd;
                        }
                        else {
                            sqlcmd = mtb.getSqlText();
                        }

                        // The property names come from the bean, so in CLI mode initializeFromCLI
                        // must already have run; otherwise this call fails and the generic handler
                        // records the error.
                        params = MultiTargetCommandUtil.processSQLCommand(sqlcmd, params, mtb.getMultiTargetPropsTable()
                            .getPropNames());

                        //Need to set a job name
                        jobName = MultiTargetUtil.JOB_NAME_PREFIX_SQL + System.currentTimeMillis();

                        if (logger.isDebugEnabled()) {
                            logger.debug(Thread.currentThread().getName() + " jobName :" + jobName);
                        }

                        String[] id;
                        // The call choice matches submitJob: CLI is always interactive, and the UI
                        // uses scheduleJob only when results are to be kept.
                        if (fromCLI) {
                            if (useprefcredsinCLI) {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    null,
                                    m_request);
                            }
                            else {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "SQLScript",
                                    "",
                                    "oracle_database",
                                    targets,
                                    params,
                                    dbJobRecord,
                                    m_request);
                            }
                        }
                        else {
                            if (mtb.getPrefCredOption().equals("USE_PREF_CRED")) {
                                if (mtb.getResultsPersistentOption()) {
                                    id = JobManager.instance().scheduleJob(
                                        conn,
                                        jobName,
                                        "SQLScript",
                                        "",
                                        "oracle_database",
                                        targets,
                                        params,
                                        null,
                                        null);
                                }
                                else {
                                    id = JobManager.instance().submitInteractiveJob(
                                        conn,
                                        jobName,
                                        "SQLScript",
                                        "",
                                        "oracle_database",
                                        targets,
                                        params,
                                        null,
                                        m_request);
                                }
                            }
                            else {
                                if (mtb.getResultsPersistentOption()) {
                                    id = JobManager.instance().scheduleJob(
                                        conn,
                                        jobName,
                                        "SQLScript",
                                        "",
                                        "oracle_database",
                                        targets,
                                        params,
                                        null,
                                        dbJobRecord);
                                }
                                else {
                                    id = JobManager.instance().submitInteractiveJob(
                                        conn,
                                        jobName,
                                        "SQLScript",
                                        "",
                                        "oracle_database",
                                        targets,
                                        params,
                                        dbJobRecord,
                                        m_request);
                                }
                            }
                        }

                        if (logger.isDebugEnabled()) {
                            logger.debug("Committing the job call");
                        }

                        // The commit must come before the polling below, because the status query
                        // reads the job rows this submission created.
                        conn.commit();
                        if (logger.isDebugEnabled()) {
                            logger.debug(Thread.currentThread().getName() + " submitted JOB ID " + id[0]);
                            logger.debug(Thread.currentThread().getName() + " submitted EXEC ID " + id[1]);
                        }

                        // set the job name
                        if (!fromCLI) {
                            m_jobName = jobName;
                            m_jobID = id[0];
                        }
                        // It is set only after the commit, so any exception thrown earlier keeps
                        // it false and leads to the failure branch below.
                        submittedJobSuccessfully = true;
                    }
                    else { // OS job
                        // First parameter - credential set name
                        Parameter[] params = new Parameter[3];
                        /* Find out the privilege */
                        boolean normalpriv = true;
                        if (fromCLI) {
                            normalpriv = "HostCredsNormal"
                                .equalsIgnoreCase(credsetnamefromCLI);
                        }
                        else {
                            normalpriv = "NORMAL".equalsIgnoreCase(mtb
                                .getPrefCredType());
                        }

                        // Host commands on databases override the privilege choice with
                        // DBHostCreds; for example, a PRIV preference on host targets gives
                        // HostCredsPriv.
                        if (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp())
                            && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            params[0] = new Parameter("credential_set_name", "DBHostCreds");
                        }
                        else if (normalpriv) {
                            params[0] = new Parameter(
                                "credential_set_name",
                                "HostCredsNormal");
                        }
                        else {
                            params[0] = new Parameter(
                                "credential_set_name",
                                "HostCredsPriv");
                        }

                        // Second parameter -  credential columns
                        String cols[] = new String[2];
                        // The column names must match those of the record built earlier for the
                        // same case, or the job would look up columns the record does not have.
                        if (MultiTargetUtil.EXECUTE_APP_SQL.equals(mtb.getExecuteApp())
                            || (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp()) && !"oracle_database"
                                .equals(mtb.getTargetTypeSelectedValue()))) {
                            cols[0] = "username";
                            cols[1] = "password";
                        }
                        else {
                            cols[0] = "HostUsername";
                            cols[1] = "HostPassword";
                        }
                        params[1] = new Parameter("credential_columns", cols);

                        // Third parameter - target type for the above credential set name
                        if (MultiTargetUtil.EXECUTE_APP_CMD.equals(mtb.getExecuteApp())
                            && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                            params[2] = new Parameter("credential_set_target_type",
                                "oracle_database");
                        }
                        else {
                            params[2] = new Parameter("credential_set_target_type",
                                "host");
                        }

                        // Next, determine what the command text and script are
                        String hostcmd;
                        if (fromCLI) {
                            hostcmd = objwrap.cmd;
                        }
                        else {
                            hostcmd = mtb.getHostCommandText();
                        }

                        String osScript;
                        if (fromCLI) {
                            osScript = objwrap.osscript;
                        }
                        else {
                            osScript = mtb.getHostScriptText();
                        }

                        // The command text and script come from the first ObjWrapper in CLI mode
                        // and from the bean otherwise; both go through the same property
                        // processing.
                        params = MultiTargetCommandUtil.processHostCommand(
                            hostcmd,
                            osScript,
                            params,
                            mtb.getMultiTargetPropsTable().getPropNames());

                        // Set the job name
                        jobName = MultiTargetUtil.JOB_NAME_PREFIX_CMD + System.currentTimeMillis();
                        if (logger.isDebugEnabled()) {
                            logger.debug(Thread.currentThread().getName() + " jobName :" + jobName);
                        }

                        // See if only preferences are to be used, if so, let's do
                        // that
                        boolean useprefcr = true;
                        if (fromCLI) {
                            useprefcr = useprefcredsinCLI;
                        }
                        else {
                            useprefcr = mtb.getPrefCredOption().equals("USE_PREF_CRED");
                        }
                        String[] id;
                        if (useprefcr) {
                            if (mtb.getResultsPersistentOption()) {
                                id = JobManager.instance().scheduleJob(
                                    conn,
                                    jobName,
                                    "OSCommand",
                                    "",
                                    mtb.getTargetTypeSelectedValue(),
                                    targets,
                                    params,
                                    null,
                                    null);
                            }
                            else {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "OSCommand",
                                    "",
                                    mtb.getTargetTypeSelectedValue(),
                                    targets,
                                    params,
                                    null,
                                    m_request);
                            }
                        }
                        else {
                            if (mtb.getResultsPersistentOption()) {
                                id = JobManager.instance().scheduleJob(
                                    conn,
                                    jobName,
                                    "OSCommand",
                                    "",
                                    mtb.getTargetTypeSelectedValue(),
                                    targets,
                                    params,
                                    null,
                                    osJobRecord);
                            }
                            else {
                                id = JobManager.instance().submitInteractiveJob(
                                    conn,
                                    jobName,
                                    "OSCommand",
                                    "",
                                    mtb.getTargetTypeSelectedValue(),
                                    targets,
                                    params,
                                    osJobRecord,
                                    m_request);
                            }
                        }

                        if (logger.isDebugEnabled()) {
                            logger.debug("Committing the job call");
                        }

                        conn.commit();
                        if (logger.isDebugEnabled()) {
                            logger.debug(Thread.currentThread().getName() + " submitted JOB ID " + id[0]);
                            logger.debug(Thread.currentThread().getName() + " submitted EXEC ID " + id[1]);
                        }

                        if (!fromCLI) {
                            m_jobName = jobName;
                            m_jobID = id[0];
                        }
                        submittedJobSuccessfully = true;
                    }/* End OS job if */
                }
                catch (SQLException sqle) {
                    // The SQL error message is kept for getExceptionMessage, and the finally block
                    // still wakes the controller.
                    submittedJobSuccessfully = false;
                    exceptionOccured = true;
                    exceptionMessage = sqle.getMessage();
                    logger.error("SQLException in submitting JOB", sqle);
                }
                catch (MultiTargetCommandUtil.InvalidPropertyException eInvProp) {
                    submittedJobSuccessfully = false;
                    exceptionOccured = true;
                    ResourceBundle rb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), mtb.getLocale());
                    exceptionMessage = MessageFormat.format(rb.getString("INV_TARGET_PROPERTY"), eInvProp.getMessage());
                }
                catch (Exception e) {
                    submittedJobSuccessfully = false;
                    exceptionOccured = true;
                    if (e.getMessage() == null) {
                        exceptionMessage = e.toString();
                    }
                    else {
                        exceptionMessage = e.getMessage();
                    }
                    logger.error("Exception in submitting JOB", e);
                }
                finally {
                    // Outside CLI mode the controller waiting on lock is woken after success or
                    // failure alike, so it can read the outcome. The lock must be set, or the
                    // synchronized block fails. notify wakes only one waiting thread.
                    if (!fromCLI) {
                        synchronized (lock) {
                            lock.notify();
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug(Thread.currentThread().getName() + " notifying controller thread to wake up");
                        }
                    }
                }
            }// end of job submission

            /**
             * submittedJobSuccessfully is set to false when job is not
             * submitted successfully OR submittedJobSuccessfully is initialized
             * to true if jobSubmitted= true in the reattempt case
             */
            if (submittedJobSuccessfully) {

                int len;

                String executeApp;
                String targetTypeValue;

                // mark the current set of targets as processed
                // add the targets on the current page to executing list
                if (!fromCLI) {
                    // set execute app and target type once - this is used
                    // repeatedly below
                    executeApp = mtb.getExecuteApp();
                    targetTypeValue = mtb.getTargetTypeSelectedValue();

                    // A new submission lists at most the first five table rows, using the same
                    // keys as submitJob. A reattempt instead restores up to five names saved from
                    // the earlier run.
                    if (!jobSubmitted) {
                        len = mtb.getMultiTargetTable().getLength();
                        if (len > 5) {
                            // Only the first few targets are put on the
                            // executing list
                            len = 5;
                        }
                        for (int i = 0; i < len; i++) {
                            if (MultiTargetUtil.EXECUTE_APP_SQL.equals(executeApp)) {
                                getMultiTargetBean().addTargetToExecutingList(
                                    (String) mtb.getMultiTargetTable().getDataAt(i, 1));
                            }
                            else if ("oracle_database".equals(targetTypeValue)) {
                                getMultiTargetBean().addTargetToExecutingList(
                                    (String) mtb.getMultiTargetTable().getDataAt(i, 1) + ":"
                                        + (String) mtb.getMultiTargetTable().getDataAt(i, 2));
                            }
                            else {
                                getMultiTargetBean().addTargetToExecutingList(
                                    (String) mtb.getMultiTargetTable().getDataAt(i, 2));
                            }
                        }
                    }
                    else {

                        // For example, eight saved names re-add only the first five; the others
                        // return as the polling finds them still running.
                        len = m_currexeclist.size();
                        if (len > 5) {
                            len = 5;
                        }
                        for (int i = 0; i < len; i++) {
                            getMultiTargetBean().addTargetToExecutingList((String) m_currexeclist.get(i));
                        }
                    }

                }
                // mark the current set of targets as processed
                if (!fromCLI) {
                    // In the UI every row's column 26 flag goes back to FALSE. In CLI mode every
                    // ObjWrapper is marked unprocessed so that the polling loop prints each one
                    // exactly once.
                    len = mtb.getMultiTargetTable().getLength();
                    for (int i = 0; i < len; i++) {
                        mtb.getMultiTargetTable().setDataAt(
                            i,
                            26,
                            new Boolean(false));
                    }
                }
                else {
                    len = targetsList.size();
                    for (int i = 0; i < len; i++) {
                        ((ObjWrapper) targetsList.get(i)).setProcessed(false);
                    }
                }

                // Pull out the messages from the resource bundle
                ResourceBundle rb = ResourceBundle.getBundle(MultiTargetMsg.class.getName(), mtb.getLocale());
                // The labels are looked up once, in the bean's locale, and reused for every
                // printed block.
                String msgTarget = rb.getString("TARGET");
                String msgStatus = rb.getString("EXECUTION_STATUS");
                String msgSucceeded = rb.getString("SUCCEEDED");
                String msgFailed = rb.getString("FAILED");
                // Starting at -1 guarantees the first poll. Each poll that returns rows resets the
                // count to 0 at the first row and adds one per in-progress row. For example,
                // statuses 5, 2, 1 leave 2 and trigger another poll, while a poll returning no
                // rows keeps the old value and polls again.
                int targetsStillExecuting = -1;
                // Polling starts at the initial rate and switches to the ongoing rate after a
                // fixed number of polls.
                int refreshRate = MultiTargetUtil.IREFRESH_RATE_INITIAL;
                int refreshCount = 0;

                // In CLI mode, poll until no target is still executing; the
                // polling slows down after a number of refreshes
                while (fromCLI && targetsStillExecuting != 0) {
                    boolean executeDateSet = false;
                    PreparedStatement statement = null;
                    ResultSet result = null;
                    try {

                        // Without a connection the loop ends at once, and no result is printed.
                        if (conn == null) {
                            if (logger.isDebugEnabled()) {
                                logger.debug("Thread " + Thread.currentThread().getName() + " Connection is null");
                            }
                            break;
                        }

                        statement = conn.prepareStatement(jobOutputSql);
                        if (!jobSubmitted) {
                            statement.setString(1, jobName);
                        }
                        else {
                            statement.setString(1, previouslySubmittedJobName);
                        }
                        statement.setString(2, loggedinUser);
                        result = statement.executeQuery();
                        // targetCount only detects the first row of each poll, where
                        // targetsStillExecuting is reset to zero.
                        int targetCount = 1;
                        String targetName;
                        String targetType;
                        String hostName;
                        String region;
                        int status;
                        String listName;
                        boolean executionStatus;
                        while (result.next()) {
                            if (targetCount == 1) {
                                targetsStillExecuting = 0;
                            }
                            targetCount++;
                            status = result.getInt(1);
                            targetName = result.getString(3);
                            targetType = result.getString(4);
                            hostName = result.getString(9);
                            region = result.getString(10);
                            int rowIndex = -1;
                            if (!fromCLI) {
                                if (!executeDateSet) {
                                    // set the execute date
                                    mtb.setExecuteDate(result.getTimestamp(8));
                                    executeDateSet = true;
                                }
                            }

                            // The ObjWrapper is matched on both name and target type. A matched
                            // target already printed is skipped, while a row with no matching
                            // ObjWrapper is printed on every poll.
                            if (fromCLI) {
                                ObjWrapper foundobj = null;
                                for (int i = 0; i < targetsList.size(); i++) {
                                    ObjWrapper currobj = (ObjWrapper) targetsList.get(i);
                                    if (targetName.equals(currobj.name) && targetType.equals(currobj.getTargetType())) {
                                        foundobj = currobj;
                                        break;
                                    }
                                }
                                // check whether a write has already been done
                                // for this target
                                if (foundobj == null || foundobj.processed == false) {
                                    // go on and print the results
                                }
                                else {
                                    continue;
                                }
                            }
                            else {
                                rowIndex = mtb.getMultiTargetTable().getRowIndexForTargetInTable(targetName, targetType);
                                // check whether a write has already been done
                                // for this target
                                if (rowIndex == -1
                                    || !Boolean.TRUE.equals((Boolean) mtb.getMultiTargetTable().getDataAt(rowIndex, 26))) {
                                    // go on and print the results
                                }
                                else {
                                    continue;
                                }
                            }

                            // check for success, failure or in progress
                            if (status == 5) { // succeeded. Get the results
                                // right away
                                String results = "";
                                if (!fromCLI) {
                                    if (!jobSubmitted) {
                                        results = jobName;
                                    }
                                    else {
                                        results = previouslySubmittedJobName;
                                    }
                                }
                                else {
                                    // In CLI mode the output is read from the CLOB straight away,
                                    // or replaced by the localized NO_RESULTS_AVAILABLE text.
                                    if (result.getClob(5) != null) {
                                        results = getCLOBResults(result.getClob(5).getCharacterStream());
                                    }
                                    else {
                                        results = rb.getString("NO_RESULTS_AVAILABLE");
                                    }
                                }
                                // A success status can still be reported as failed: any output
                                // containing "ORA-" or "SP2-" anywhere, for example a SQL error
                                // line, is counted and printed as a failure.
                                executionStatus = true;
                                // Output containing ORA- or SP2- errors counts
                                // as a failure
                                if (results.indexOf("ORA-") >= 0 || results.indexOf("SP2-") >= 0) {
                                    executionStatus = false;
                                    incrementNumFailed();
                                }
                                else {
                                    incrementNumSucceeded();
                                }

                                if (!fromCLI) {
                                    listName = targetName;
                                    if ("executeCMD".equals(mtb.getExecuteApp())
                                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                                        listName = listName + ":" + hostName;
                                    }
                                    mtb.removeTargetFromExecutingList(listName);
                                    mtb.getMultiTargetTable().setDataUsingTargetname(
                                        targetName,
                                        targetType,
                                        8,
                                        results,
                                        executionStatus);
                                    mtb.getMultiTargetTable().setDataAt(rowIndex, 25, region);
                                    mtb.getMultiTargetTable().setStartEndTimeUsingTargetName(
                                        targetName,
                                        targetType,
                                        JobUtil.getOmsDate(result.getTimestamp(6), region),
                                        JobUtil.getOmsDate(result.getTimestamp(7), region));
                                }
                                else {
                                    // The matched ObjWrapper is marked processed so that later
                                    // polls skip it; each printed block is a separator, a target
                                    // line, a status line, another separator, and the output.
                                    ObjWrapper foundobj = null;
                                    for (int i = 0; i < targetsList.size(); i++) {
                                        ObjWrapper currobj = (ObjWrapper) targetsList.get(i);
                                        if (targetName.equals(currobj.name) && targetType.equals(currobj.getTargetType())) {
                                            foundobj = currobj;
                                            break;
                                        }
                                    }
                                    if (foundobj != null) {
                                        foundobj.setProcessed(true);
                                    }
                                    // Failures go to the error stream and failedlist, successes to
                                    // the output stream and succeededlist, each recorded as
                                    // name:type.
                                    if (!executionStatus) {
                                        errorstream.println(SEPARATOR);
                                        errorstream.println("* " + msgTarget + ": " + targetName + ":" + targetType);
                                        errorstream.println("* " + msgStatus + ": " + msgFailed);
                                        errorstream.println(SEPARATOR);
                                        errorstream.println(results);
                                        failedlist.add(targetName + ":" + targetType);
                                    }
                                    else {
                                        outputstream.println(SEPARATOR);
                                        outputstream.println("* " + msgTarget + ": " + targetName + ":" + targetType);
                                        outputstream.println("* " + msgStatus + ": " + msgSucceeded);
                                        outputstream.println(SEPARATOR);
                                        outputstream.println(results);
                                        succeededlist.add(targetName + ":" + targetType);
                                    }
                                }
                            }
                            else if (status == 2 || status == 1) {
                                // In-progress rows are neither counted nor marked processed, so
                                // the next poll looks at them again.
                                if (!fromCLI) {
                                    listName = targetName;
                                    if ("executeCMD".equals(mtb.getExecuteApp())
                                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                                        listName = listName + ":" + hostName;
                                    }
                                    mtb.addTargetToExecutingList(listName);
                                }
                                // Each in-progress row keeps the loop polling; the loop ends only
                                // after a poll in which no returned row is in progress.
                                targetsStillExecuting++;
                                continue;
                            }
                            else { // Failed!!
                                // A failure is counted, and in CLI mode the target is marked
                                // processed before its output is printed, so it is reported once.
                                incrementNumFailed();

                                if (fromCLI) {

                                    ObjWrapper foundobj = null;
                                    for (int i = 0; i < targetsList.size(); i++) {
                                        ObjWrapper currobj = (ObjWrapper) targetsList.get(i);
                                        if (targetName.equals(currobj.name) && targetType.equals(currobj.getTargetType())) {
                                            foundobj = currobj;
                                            break;
                                        }
                                    }
                                    if (foundobj != null) {
                                        foundobj.setProcessed(true);
                                    }
                                }

                                String results = "";
                                // When the row has no output CLOB, the localized
                                // NO_RESULTS_AVAILABLE text is printed in its place.
                                if (result.getClob(5) != null) {
                                    results = getCLOBResults(result.getClob(5).getCharacterStream());
                                }
                                else {
                                    results = rb.getString("NO_RESULTS_AVAILABLE");
                                }
                                if (!fromCLI) {
                                    listName = targetName;
                                    if ("executeCMD".equals(mtb.getExecuteApp())
                                        && "oracle_database".equals(mtb.getTargetTypeSelectedValue())) {
                                        listName = listName + ":" + hostName;
                                    }
                                    mtb.removeTargetFromExecutingList(listName);
                                    mtb.getMultiTargetTable().setDataUsingTargetname(
                                        targetName,
                                        targetType,
                                        8,
                                        results,
                                        false);
                                    mtb.getMultiTargetTable().setDataAt(rowIndex, 25, region);
                                    mtb.getMultiTargetTable().setStartEndTimeUsingTargetName(
                                        targetName,
                                        targetType,
                                        JobUtil.getOmsDate(result.getTimestamp(6), region),
                                        JobUtil.getOmsDate(result.getTimestamp(7), region));
                                }
                                else {
                                    // The failed block goes to the error stream in the same layout
                                    // as a success and is added to failedlist as name:type.
                                    errorstream.println(SEPARATOR);
                                    errorstream.println("* " + msgTarget + ": " + targetName + ":" + targetType);
                                    errorstream.println("* " + msgStatus + ": " + msgFailed);
                                    errorstream.println(SEPARATOR);
                                    errorstream.println(results);
                                    failedlist.add(targetName + ":" + targetType);
                                }
                            }
                        }/* While ends - result.next() */
                    }
                    catch (SQLException sqle) {
                        // A query error is only logged; the loop still sleeps and polls again,
                        // with targetsStillExecuting unchanged.
                        logger.error("SQLException reading job status and/or results", sqle);
                    }
                    finally {
                        JDBCUtil.close(statement, result);
                    }

                    // The count rises before the sleep, so with a threshold of N the first N-1
                    // sleeps use the initial rate and every later one the ongoing rate.
                    refreshCount++;
                    if (refreshCount == MultiTargetUtil.NUM_REFRESHES_AT_INITIAL_RATE) {
                        refreshRate = MultiTargetUtil.IREFRESH_RATE_ONGOING;
                    }
                    try {
                        // Any exception from sleep, including an interrupt, is ignored, so an
                        // interrupt does not stop the polling.
                        sleep(refreshRate);
                    }
                    catch (Exception ie) {
                    }
                }
            }//End of submittedSuccessfully
            else {
                // After a failed UI submission the bean reports every target as failed with none
                // remaining; for example, six targets give failed 6 and remaining 0. This
                // instance's own counters are left unchanged.
                if (!fromCLI) {
                    // no more to be done here but we have to set the
                    // numFailed and numRemaining of the bean
                    getMultiTargetBean().setNumRemaining(0);
                    getMultiTargetBean().setNumFailed(targets.length);
                    if (logger.isDebugEnabled()) {
                        logger.debug(Thread.currentThread().getName() + " setting exec status to failed for all targets");
                    }
                    for (int i = 0; i < targets.length; i++) {
                        // Each row gets an empty result in column 8 and a failed status, matched
                        // by the name and type used in the Target array.
                        getMultiTargetBean().getMultiTargetTable().setDataUsingTargetname(targets[i].getName(),
                            targets[i].getType(),
                            8,
                            "",
                            false);
                    }
                }
            }
            // The connection is closed after success or failure, so UI callers of checkJobStatus
            // must supply their own connection.
            try {
                conn.close();
            }
            catch (SQLException sqle) {
                logger.error("SQLException in closing conn", sqle);
            }
        }// end of job system based workload submission
        else {//Not Job system specific

            // Worker-thread path for the UI: one Work item per table row, filled from fixed table
            // columns for agent URL, Oracle home, SID, database and host credentials, and OS type.
            if (!fromCLI) {
                MultiTargetTable mtt;
                mtt = mtb.getMultiTargetTable();
                Work work;

                for (int i = 0; i < mtt.getLength(); i++) {
                    work = new Work();
                    work.agentUrl = (String) mtt.getDataAt(i, 7);
                    work.oracleHome = (String) mtt.getDataAt(i, 9);
                    work.oracleSid = (String) mtt.getDataAt(i, 10);
                    work.dbusername = (String) mtt.getDataAt(i, 14);
                    work.dbpwd = (String) mtt.getDataAt(i, 15);
                    work.dbrole = (String) mtt.getDataAt(i, 16);
                    work.hostusername = (String) mtt.getDataAt(i, 12);
                    work.hostpwd = (String) mtt.getDataAt(i, 13);
                    // osType is set only when column 11 is exactly "Windows"; any other value
                    // leaves the Work default.
                    if ("Windows".equals((String) mtt.getDataAt(i, 11))) {
                        work.osType = "Windows";
                    }

                    // Host commands take the target name from column 2, and other runs from column
                    // 1, the same columns used for the executing list keys.
                    if ("executeCMD".equals(mtb.getExecuteApp())) {
                        work.targetName = (String) mtt.getDataAt(i, 2);
                    }
                    else {
                        work.targetName = (String) mtt.getDataAt(i, 1);
                    }

                    // this is a back pointer
                    // to the table
                    work.tableRowIndex = i;
                    // The table reference and row index let a worker write its result back into
                    // this row.
                    work.mtt = mtt;
                    work.osCmd = mtb.getHostCommandText();
                    work.osScript = mtb.getHostScriptText();
                    work.sqlCmd = mtb.getSqlText();
                    work.osOrSqlCmd = mtb.getExecuteApp();
                    // The flag is checked before each item is added, so a
                    // setDoneProcessingFlag(true) from another thread stops the remaining rows
                    // from being queued.
                    if (doneprocessing) {
                        break;
                    }
                    // Items are added one at a time under the queue's monitor with notifyAll, so
                    // workers can start on early items while later ones are still being built.
                    synchronized (workqueue) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Thread: " + Thread.currentThread().getName() + " :Adding work item "
                                + work.tableRowIndex);
                        }
                        workqueue.add(work); //Add one work item to queue
                        workqueue.notifyAll();
                    }
                }
                //Assume that we are done processing
                //This can be randomly set to true at any time by clients via
                //setDoneProcessingFlag()
                if (logger.isDebugEnabled()) {
                    logger.debug("Thread: " + Thread.currentThread().getName()
                        + "setting 'doneprocessing' flag to true");
                }
                // Set only after the loop, so isDoneProcessing turns true once every row has been
                // queued, or after an early stop.
                setDoneProcessingFlag(true);
            }// End not fromCLI
            else {//fromCLI mode

                Work work;

                // CLI worker path: one Work item per ObjWrapper, with the CLI flag, locale and
                // per-target streams copied so the worker can print its own result.
                for (int i = 0; i < targetsList.size(); i++) {
                    work = new Work();
                    work.fromCLI = fromCLI;

                    ObjWrapper obj = (ObjWrapper) targetsList.get(i);
                    work.locale = obj.locale;
                    work.agentUrl = obj.agentURL;
                    work.oracleHome = obj.oraclehome;
                    work.oracleSid = obj.sid;
                    work.dbusername = obj.dbusername;
                    work.dbpwd = obj.dbpasswd;
                    work.dbrole = obj.dbrole;
                    work.hostusername = obj.hostusername;
                    work.hostpwd = obj.hostpwd;
                    if ("Windows".equals(obj.osType)) {
                        work.osType = "Windows";
                    }
                    work.targetName = obj.name;
                    // The command goes into sqlCmd when executeType equals executeSQL, ignoring
                    // case, and into osCmd otherwise; the script is copied in both cases.
                    if ("executeSQL".equalsIgnoreCase(obj.executeType)) {
                        work.sqlCmd = obj.cmd;
                    }
                    else {
                        work.osCmd = obj.cmd;
                    }
                    work.osScript = obj.osscript;
                    work.osOrSqlCmd = obj.executeType;
                    work.outstream = obj.outputstream;
                    work.errstream = obj.errstream;
                    synchronized (workqueue) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Thread: " + Thread.currentThread().getName() + " :Adding work item "
                                + work.tableRowIndex);
                        }
                        workqueue.add(work);
                        workqueue.notifyAll();
                    }

                }
                // The flag is set before joining, once every item has been queued.
                setDoneProcessingFlag(true);
                //Wait for worker threads to complete their jobs
                try {
                    // Joining each worker in turn makes run() return only after all of them have
                    // ended. An interrupt logs the error and stops waiting for the rest.
                    for (int i = 0; i < wktharray.length; i++) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("Joining on worker thread :" + i);
                        }
                        wktharray[i].join();
                    }
                }
                catch (InterruptedException ie) {
                    logger.error("Thread interrupted in joining wk threads", ie);
                }
            }
        }/* End else -NOT JOB SYSTEM SPECIFIC */
    }

    /**
     * Used to signal whether this processing is done
     * 
     * @param flag
     */
    public synchronized void setDoneProcessingFlag(boolean flag) {
        // run() sets the flag after queueing, and any other thread may set it earlier to stop
        // further rows from being queued in the UI path.
        doneprocessing = flag;
    }
}
