/*
 * Loads agent upload XML files into the repository database and records failures there.
 * startLoading runs a background thread that polls the LoadCoordinator for a load designator,
 * takes one file per designator through LoadFiles, and loads it through an XMLLoaderContext in
 * batches. A file that fails with a recoverable error stays on disk for one more attempt after a
 * back-off, and a file that fails for good is logged through MGMT_LOG.LOG_ERROR and renamed.
 * DirectLoad loads a stream synchronously instead; for metadata and severity loads it first locks
 * the agent URL, both in this JVM and in the database. The retry list, the per-agent lock table,
 * the repeated-error table, the batch size, the poll interval and the coordinator are static, so
 * every loader in the JVM shares them.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.CacheMaxLimitReachedException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance owns one XMLLoaderContext and one loader thread; everything else it uses is static
 * and shared with the other loaders and with DirectLoad callers.
 */
public class XMLLoader implements Runnable
{
    private static File saveDirectory = null;

    /**
     * Measured in seconds; run multiplies the interval by 1000 before sleeping, so the default of
     * 1 waits 1000 ms between polls that found no work.
     */
    private static final int DEFAULT_POLL_INTERVAL = 1;
    private static final String THREAD_POLL_INTERVAL_INITPROP = "em.loader.threadPollInterval";
    private static int m_pollInterval = DEFAULT_POLL_INTERVAL;  // Seconds
    /**
     * Used for the first load attempt of a file, while MIN_BATCH_SIZE is used for the second
     * attempt after a RetryLoadException.
     */
    public static final int DEFAULT_BATCH_SIZE = 14;
    public static final int MIN_BATCH_SIZE = 1;
    private static final int OUT_OF_MEMORY_CODE = 56;

    /**
     * Overwritten by every XMLLoader constructor from the BatchUpdateSize property, so the value
     * set by the last constructed loader applies to all loaders.
     */
    public static int m_batchUpdateSize = DEFAULT_BATCH_SIZE;

    public static final String BATCH_UPDATE_SIZE_INITPROP = "BatchUpdateSize";

    /*
      Constants for Metadata.
     */

    public static final String TARGET_PROP_DEFS_TABLE = "MGMT_TARGET_PROP_DEFS";
    public static final String METRICS_TABLE = "MGMT_METRICS";
    public static final String CREDENTIAL_TYPES_TABLE = "MGMT_CREDENTIAL_TYPES";
    public static final String CREDENTIAL_TYPE_REF_TABLE = "MGMT_CREDENTIAL_TYPE_REF";
    public static final String CREDENTIAL_TYPE_COLUMNS_TABLE = "MGMT_CREDENTIAL_TYPE_COLUMNS";
    public static final String CREDENTIAL_SETS_TABLE = "MGMT_CREDENTIAL_SETS";
    public static final String CREDENTIAL_SET_COLUMNS_TABLE = "MGMT_CREDENTIAL_SET_COLUMNS";
    public static final String TARGET_TYPE_VERSIONS_TABLE = "MGMT_TARGET_TYPE_VERSIONS";
    public static final String COLL_ITEMS_TABLE = "MGMT_COLL_ITEMS";
    public static final String COLL_ITEM_METRICS_TABLE = "MGMT_COLL_ITEM_METRICS";

    /*
      Constants for Targets.
    */

    public static final String TARGETS_TABLE = "MGMT_TARGETS";
    public static final String MEMBERSHIPS_TABLE = "MGMT_TARGET_MEMBERSHIPS";
    public static final String ASSOCS_TABLE = "MGMT_TARGET_ASSOCS";
    public static final String TARGET_PROPERTIES_TABLE = "MGMT_TARGET_PROPERTIES";

    /*
      Constants for Alert Thresholds.
    */

    public static final String METRIC_THRESHOLDS_TABLE = "MGMT_METRIC_THRESHOLDS";
    public static final String METRIC_COLLECTIONS_TABLE = "MGMT_METRIC_COLLECTIONS";
    public static final String COLLECTION_PROPS_TABLE = "MGMT_COLLECTION_PROPERTIES";

    /**
     * Constants for Policy Assocs.
     */

    public static final String POLICY_ASSOC_TABLE = "MGMT_POLICY_ASSOC";
    public static final String POLICY_ASSOC_CFG_TABLE = "MGMT_POLICY_ASSOC_CFG";
    public static final String POLICY_ASSOC_CFG_PARAM_TABLE = "MGMT_POLICY_ASSOC_CFG_PARAMS";

    /*
      Constants for Data.
    */

    public static final String COLLECTIONS_TABLE = "MGMT_COLLECTIONS";
    public static final String COLLECTION_METRIC_TASK_TABLE = "MGMT_COLLECTION_METRIC_TASKS";
    public static final String COLL_ITEM_PROPS_TABLE = "MGMT_COLL_ITEM_PROPERTIES";
    public static final String METRICS_RAW_TABLE = "MGMT_METRICS_RAW";
    public static final String RT_METRICS_RAW_TABLE = "MGMT_RT_METRICS_RAW";
    public static final String E2E_METRICS_RAW_TABLE = "MGMT_E2E_SUMMARY";

    /*
      Miscellaneous Constants.
    */

    public static final String TARGET_IDENTIFIER = "TARGET_GUID";
    public static final String TIMESTAMP_IDENTIFIER = "COLLECTION_TIMESTAMP";
    public static final String METRIC_IDENTIFIER = "METRIC_GUID";
    public static final String TARGET_TYPE = "TARGET_TYPE";
    public static final String TYPE_META_VER = "TYPE_META_VER";
    public static final String TARGET_TYPE_META_VER = "TARGET_TYPE_META_VER";
    public static final String KEY_VALUE = "KEY_VALUE";
    public static final String STRING_VALUE = "STRING_VALUE";
    public static final String METRIC_VALUE = "VALUE";
    public static final String SHORT_NAME = "SHORT_NAME";
    public static final String KEYS_FROM_MULT_COLLS = "KEYS_FROM_MULT_COLLS";
    public static final String HOST_TARGET_TYPE = "host";

    /**
     * LoadFiles never retries a primary key violation, even though isRecoverable would return true
     * for error code 1.
     */
    public static final int ORACLE_PK_VIOLATION = 1;
    public static final int AGENT_LOCK_BUSY = 20609;

    //Error code for a literal that does not match the format string
    public static final int LITERAL_MISMATCH  = 1861;


    //APPLICATION ERROR CODES
    public static final int APP_ERROR_START = 20000;
    /**
     * isRecoverable and isFatalApplicationError treat codes strictly between 20000 and 21000 as
     * application errors, so 20000 and 21000 themselves fall on the Oracle-error side.
     */
    public static final int APP_ERROR_END = 21000;


    public static final int LOAD_DESIGNATOR_LOCK = 20250;
    public static final int LOAD_DESIGNATOR_RELEASE = 20251;
    public static final int DUPLICATE_TARGET_ERR = 20501;
    public static final int TARGET_DELETION_IN_PROG_ERR = 20600;
    public static final int AGENT_DELETION_IN_PROG_ERR  = 20618;
    public static final int DUPLICATE_RECORD_ERR = 20601;
    public static final int UPDATE_RECORD_ERR = 20602;
    public static final int UPDATE_TZRGN_ERR = 20603;
    public static final int OVERLAPPING_METRIC_DEF_ERR = 20604;
    public static final int NON_MASTER_AGENT_ERR = 20614;
    public static final int SEVERITY_OUT_ORDER_ERR = 20617;
    public static final int STALE_TARGET_ADDITION_ERR = 20619;
    public static final int IGNORE_SEVERITY = 20620;
    public static final int METRIC_SETTINGS_LOCK_BUSY = 20751;
    public static final int SEVERITY_FOR_UNKNOWN_TGT = 20613;

    public static final String LOG_LEVEL_DEBUG = "DEBUG";
    public static final String LOG_LEVEL_ERROR = "ERROR";

    public static final Category m_log =
        Category.getInstance("eml.XMLLoader");

    /**
     * Static and replaced by each constructor; run and LoadFiles get designators and files from it
     * and must hand every designator back to it.
     */
    private static LoadCoordinator m_loadCoordinator = null;

    /**
     * Maps a file name to the Integer count of failed attempts. It is read and written only under
     * the XMLLoader class lock, through the synchronized static methods and the synchronized block
     * in sleepForRetry.
     */
    private static HashMap m_retryList = new HashMap();
    /**
     * With a limit of 1, a file gets one retry: the first recoverable failure stores count 1 and
     * the second finds 1 >= 1 and gives up, giving the two attempts named in the LoadFiles error
     * message.
     */
    private static int MAX_RETRY_COUNT = 1;
    /**
     * Base back-off in milliseconds, doubled per stored retry count by sleepForRetry.
     */
    private static int BASE_RETRY_INTERVAL = 5000;

    /* Locking the Agent while Processing the XML file to avoid
    *  multi-threaded access to the single agent
    */
    private static Hashtable m_emdURLLock = new Hashtable();

    // for controlling logging of errors
    private static Hashtable m_agentErrorList = new Hashtable();
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The same error text from the same agent inside this window
     * counts as a repeat in needsLogging.
     */
    private static int ERROR_LOG_INTERVAL = 30*60*1000; // 30 minutes

    //Defining string constants for the H/S lock metadata (metadata in DB) calls
    private static final String OBTAIN_LOCK_FOR_EMD_URL = "BEGIN EMD_LOADER.obtain_lock_for_emd_url(p_emd_url => ?, p_timeout_secs => ?, p_load_type => ?,p_lock_handle => ?); END;";
    /**
     * Both lock calls are anonymous PL/SQL blocks with named parameters. The obtain call returns
     * the lock handle in its fourth parameter; the release call takes that handle and returns a
     * numeric status in its fifth parameter, where 0 means released.
     */
    private static final String RELEASE_LOCK_FOR_EMD_URL = "BEGIN EMD_LOADER.release_lock_for_emd_url(p_lock_handle => ?, p_emd_url => ?, p_load_type => ?, p_clean_load => ?, p_lock_released => ?); END;";

    /*
      Non-static members
    */

    private Thread loaderThread = null;

    /**
     * Context of the polling thread. The instance markFileAsError also writes errors through this
     * context's connection.
     */
    private XMLLoaderContext m_ctxt = null;

    /*
      Error type constants from em_error table
    */

    /**
     * Other type of error document format error, a serious problem in OMS or other components
     */
    public static final int ErrorTypeOther = 0;

    /**
     * Rep type of error such as DB issue
     */
    public static final int ErrorTypeRep = 1;
    /**
     * XML error such as parsing error, violation of constraints, etc
     */
    public static final int ErrorTypeXML = 2;

    /**
     * The third bind is the target GUID as a hex string, turned into RAW by HEXTORAW;
     * insertDuplicateTarget fills the five binds in order: name, type, GUID, agent URL, time zone
     * region.
     */
    public static final String upsertDupTargetSql = "BEGIN EMD_LOADER.UPSERT_DUPLICATE_TARGET(?, ?, HEXTORAW(?), ?, ?); END;";
    /**
     * Read only by getDateFormat, so that the NLS_DATE_FORMAT of the session can be logged when an
     * ORA-01861 occurs.
     */
    public static final String m_dateFormatSql = "SELECT SYS_CONTEXT('USERENV','NLS_DATE_FORMAT') FROM DUAL";


    /*
      Constructor
    */

    public XMLLoader(ServletContext sContext,
                     int loaderID)
    {
        // The context keeps the servlet context and this loader's ID; the ID also names the thread
        // in startLoading.
        m_ctxt = new XMLLoaderContext(sContext, 4,
                                      loaderID);

        // The batch size and the poll interval are static, so these assignments change the
        // settings for every loader already running, and for DirectLoad, which reads the batch
        // size only through its executeBatch argument.
        ConfigManager mgr = ConfigManager.getInstance(sContext);
        m_batchUpdateSize = mgr.getIntProperty(BATCH_UPDATE_SIZE_INITPROP,
                                               DEFAULT_BATCH_SIZE);

        m_pollInterval = mgr.getIntProperty(THREAD_POLL_INTERVAL_INITPROP,
                                            DEFAULT_POLL_INTERVAL);

        // Assigns the shared static coordinator; run and LoadFiles depend on it being set before
        // the thread starts.
        m_loadCoordinator = LoadCoordinator.getInstance(sContext);
    }

    /**
     * Directly loads the specified InputStream.
     *
     * @param sCtxt
     * @param loadTypeStr
     * @param fileName
     * @param inStream
     * @param executeBatch
     * @return boolean value indicating whether no errors were encountered
     * @throws Exception
     * @throws Throwable
     */
    public static boolean DirectLoad(ServletContext sCtxt,
                                     String loadTypeStr,
                                     File fileName,
                                     InputStream inStream,
                                     int executeBatch,
                                     String HSEmdUrlString) throws Exception, Throwable {
        TaskRegistration taskRegistry = null;
        XMLLoaderContext ctxt = null;
        // Stays true unless the context reports errors in the finally block. On an exception the
        // method throws instead of returning, so false means the stream loaded but errors were
        // recorded.
        boolean cleanLoad = true;
        // 1 = metadata, 2 = severity, 3 = upload on demand
        int loadType = 1;
        // Set only after both locks are held, so when obtainLockForEmdURL fails, for example with
        // AGENT_LOCK_BUSY, the finally block does not release a lock that belongs to another load.
        boolean isProcessingMetaSevFile = false;
        String lockHandle = null;
        // Passed to the release procedure as p_clean_load; it becomes true only when
        // loadFromStream returns without throwing.
        boolean loadSuccessful = false;

        try {
            //Assign load type
            if ("severity".equalsIgnoreCase(loadTypeStr))
                loadType = 2;
            else if ("metadata".equalsIgnoreCase(loadTypeStr))
                loadType = 1;
            else if ("uploadondemand".equalsIgnoreCase(loadTypeStr))
                loadType = 3;

            // Establish a firm link between thread and context
            ctxt = new XMLLoaderContext(sCtxt, loadType, -1,HSEmdUrlString);
            // Only severity and metadata loads take the agent lock; upload-on-demand loads run
            // without it.
            if (loadType == 2 || loadType == 1) {
                // Throws SQLException with code 20609 if another thread in this JVM is loading the
                // same agent URL, or fails if the database lock cannot be taken at once.
                lockHandle = obtainLockForEmdURL(HSEmdUrlString, ctxt.getConnection(), loadTypeStr);
                isProcessingMetaSevFile = true;
            }
            // register comes after the lock, and every later failure reaches the finally block,
            // which deregisters the context again.
            ctxt.register();
            // A debug switch that holds the registered context for 3,600,000 ms, one hour, before
            // loading.
            if (ctxt.isDirectLoadHangTestEnabled()) {
                if (m_log.isDebugEnabled()) m_log.debug("Entering Debug sleep");
                try {
                    Thread.sleep(3600000L);
                }
                catch (InterruptedException e) {
                    if (m_log.isDebugEnabled()) m_log.debug("Interrupted from debug sleep");
                }
            }

            // Prepares the context before the stream is read; loadFromStream is then called
            // exactly once with the caller's batch size.
            ctxt.setupForLoading();

            ctxt.loadFromStream(fileName, inStream, executeBatch);

            loadSuccessful = true;
        }
        catch (SQLException e) {
            // ORA-01861 means a literal did not match the date format. The session format is
            // fetched for the warning, and the connection is then hard reset so later loads get a
            // fresh session.
            if (e.getErrorCode()==LITERAL_MISMATCH) {
                // Log the session date format before resetting the connection
                String dateFormat = null;
                try {
                    dateFormat = getDateFormat(ctxt.getConnection());
                }catch(Exception ex) {
                    m_log.warn("Failed to get date format : " + ex.getMessage());
                }
                m_log.warn("Hard Resetting connection upon receiving an ORA-01861  : "
                        +dateFormat);
                ctxt.resetConnection(true);
            }
            // Every SQLException is rethrown, with or without the reset, so the caller sees the
            // original error.
            throw e;
        }
        finally {
            // ctxt is null only if the context constructor itself threw, and then there is nothing
            // to release.
            if (ctxt != null) {
                // Releases the settings lock before the agent lock, whether the load succeeded or
                // failed.
                ctxt.releaseSettingsLock();
                if (isProcessingMetaSevFile) {
                    isProcessingMetaSevFile = false;
                    // Releases the database lock before the entry in m_emdURLLock, so another
                    // thread cannot take the JVM lock while the database lock is still held.
                    releaseLockForEmdURLInDB(HSEmdUrlString, lockHandle, ctxt, loadTypeStr, loadSuccessful);
                    m_emdURLLock.remove(HSEmdUrlString);
                }
                // deregister and resetConnection run on every path, after the locks are gone, so
                // the context's connection is returned whatever happened during the load.
                ctxt.deregister();
                ctxt.resetConnection();

                // Checked after the reset, so loadHasErrors must not depend on the connection
                // still being open.
                if (ctxt.loadHasErrors()) {

                    if (m_log.isDebugEnabled()) m_log.debug("Load has errors..");
                    cleanLoad = false;
                }
            }
        }

        // Reached only when no exception escaped. True means the stream loaded without recorded
        // errors.
        return cleanLoad;
    }


    /*
      Loads a single file. On a RetryLoadException the transaction is
      rolled back and the file is loaded again with a batch size of one.
    */


    private static boolean LoadFile(XMLLoaderContext ctxt,
                                    File loadFile) throws Exception
    {
        // Opened here and closed in the finally block; on the retry path it is reopened, so the
        // finally block closes whichever stream is open at the end.
        FileInputStream fis = null;
        int minBatchSize = MIN_BATCH_SIZE;

        try {
            fis = new FileInputStream(loadFile);

            // The first attempt uses the shared m_batchUpdateSize; a RetryLoadException from
            // inside the batching sends control to the single-row retry below.
            ctxt.loadFromStream(loadFile, fis, m_batchUpdateSize);

            return true;
        } catch (RetryLoadException rle) {
            if (m_log.isInfoEnabled()) {
                m_log.info("RetryLoadException caught message = " + rle.getMessage() + " Root exception = " + rle.getRootException());
            }

            // The first stream is closed before a new FileInputStream is opened on the same file,
            // because the file is read again from the start.
            if (fis != null) {
                fis.close();
            }

            // Pending statements are cleared and the transaction is rolled back, so rows from the
            // failed batched attempt are not committed together with the retry.
            ctxt.clearAllStatements();
            ctxt.forceRollback();
            // Rolled back - try with batch size of 1
                try {
                    // With a batch size of 1, each row goes to the database on its own.
                    fis = new FileInputStream(loadFile);
                    ctxt.loadFromStream(loadFile, fis, minBatchSize);
                } catch (RetryLoadException rle2) {
                    // A second RetryLoadException is not retried again; the underlying cause is
                    // thrown in its place, which LoadFiles then handles like any other load error.
                    throw rle2.getRootException();
                }
        } catch (SQLException ex) {
            throw ex;
        } finally {
            // Calling close a second time on a FileInputStream already closed in the catch block
            // does nothing.
            if (fis != null)
                fis.close();
        }

        // Reached only after the single-row retry succeeds, so both successful paths return true.
        return true;
    }

    /**
     *
     * Loads the next file for the given load designator.
     *
     * @param ctxt
     * @param loadDesignator
     *
     * @throws Exception
     */
    public void LoadFiles(XMLLoaderContext ctxt,
                          String loadDesignator) throws Exception {
        // LoadFiles handles at most one file per call. Exceptions are logged and rethrown so that
        // run can roll back or reset the connection, and both finally blocks report the result to
        // the coordinator and restore the thread name.
        File loadFile = null;
        ArrayList fileList = null;
        boolean fileLoaded = false;
        boolean needsRetry = false;
        Throwable logThrow = null;
        long timeInMilliseconds = System.currentTimeMillis();
        Thread curThread = Thread.currentThread();
        String originalThreadName = curThread.getName();
        boolean retryFailed = false;

        try {
            // Returns null when the designator has no file waiting. The return then still passes
            // through the outer finally block, which reports failedFileForDesignator because
            // fileLoaded is false.
            loadFile = m_loadCoordinator.getFileForLoading(ctxt,
                                                           loadDesignator);

            if (loadFile == null)
                return;

            // The thread name carries the file name while the file loads, so log lines and the
            // thread name written by logLoadError show it; the outer finally block restores the
            // name.
            curThread.setName(originalThreadName + " " + loadFile.getName());
            fileLoaded = false;
            try {
                // Back off before loading a file that is being retried
                sleepForRetry(loadFile.getName());

                // sleepForRetry on the line above has already waited out any back-off, so the
                // coordinator prepares the file only when it is about to be loaded.
                m_loadCoordinator.prepareLoadFile(loadFile);

                // fileLoaded becomes true only on success here, or is forced to true below in the
                // catch blocks that give up on the file.
                fileLoaded = LoadFile(ctxt, loadFile);
                if (m_log.isInfoEnabled()) {
                    m_log.info("Finished successfully processing  : "
                               + loadFile.getName());

                }
            } catch (SQLException sqlex) {
                // Example: ORA-20751 (metric settings lock busy) with no earlier failure adds the
                // file with count 1, so it is kept for retry. ORA-00942 is fatal in
                // isFatalOracleError and takes the else branch.
                if ((sqlex.getErrorCode() != ORACLE_PK_VIOLATION) && isRecoverable(sqlex)) {
                    needsRetry = addToRetryList(loadFile.getName());
                    if (needsRetry) {
                        m_log.warn("Marking the file for retry : "
                                   + loadFile.getName()
                                   + " after receiving exception"
                                   + sqlex);
                    } else {
                        // The retry limit was reached. retryFailed routes the file to the errors
                        // path, and fileLoaded tells the coordinator that the file is finished.
                        retryFailed = true;
                        fileLoaded = true;  // Force cleanup
                        logThrow = sqlex;
                    }
                } else {
                    m_log.error("Error while processing " + loadFile.getName() + ":", sqlex);
                    logThrow = sqlex;
                }
                // Rethrown in every branch, so run's error handling runs for retried and abandoned
                // files alike.
                throw sqlex;
            } catch (LOBProcessException lobex) {
                // Failures while processing LOBs are retried whatever their cause, without
                // consulting isRecoverable.
                needsRetry = addToRetryList(loadFile.getName());
                if (needsRetry) {
                    m_log.warn("Marking the file for retry : "
                               + loadFile.getName()
                               + " after receiving exception"
                               + lobex.getRootException());
                } else {
                    retryFailed = true;
                    fileLoaded = true;  // Force cleanup
                    logThrow = lobex;
                }
                throw lobex;
            } catch (Exception ex) {
                m_log.error("Error while processing " + loadFile.getName() + ":", ex);
                // Any other exception gives up on the file at once, with no retry.
                fileLoaded = true;  // Force cleanup
                logThrow = ex;
                throw ex;
            } finally {
                // check if file should be moved to ERRORS
                if (!needsRetry) {
                    // Skipped for a file marked for retry, so the file stays in place and its
                    // retry count survives until the next attempt.
                    String errMsg = "";
                    // Errors recorded by the context take precedence over retryFailed; either one
                    // logs the error and renames the file.
                    if (ctxt.loadHasErrors()) {
                        errMsg = "Failed to load " + loadFile.getName() + "; moving to errors directory";
                        markFileAsError(ErrorTypeOther, loadFile, errMsg, logThrow, null, null);
                    }else if(retryFailed){
                        errMsg = "Failed to load " + loadFile.getName() + " even after " + (MAX_RETRY_COUNT + 1) + " attempts; moving to errors directory. Error:";
                        // The message names MAX_RETRY_COUNT + 1 attempts, which is 2 with the
                        // current limit.
                        markFileAsError(ErrorTypeOther, loadFile, errMsg, logThrow, null, null);
                    } else {
                        if (m_log.isDebugEnabled()) m_log.debug("Deleting file as load has no errors for " + loadFile.getName());

                        // Any other outcome deletes the file, including a successful load and an
                        // exception that set neither loadHasErrors nor retryFailed.
                        JLoadFileUtils.deleteFile(ctxt.getConnection(), loadFile, "");
                    }
                    // Clears the retry count once the file is finished, whether it was deleted or
                    // renamed.
                    removeFromRetryList(loadFile.getName());
                }

                // Removed in every case, including the retry case, so the file can be picked up
                // again on a later poll.
                m_loadCoordinator.removeLockFile(loadFile);
            }
        }
        finally {
            try {
                // The coordinator learns whether the designator's file is done or failed; this
                // runs even for an early return or an exception.
                if (fileLoaded)
                    m_loadCoordinator.processedFileForDesignator(ctxt, loadDesignator);
                else
                    m_loadCoordinator.failedFileForDesignator(ctxt, loadDesignator);

                if (m_log.isInfoEnabled())
                    m_log.info("LoadFiles:Time Spent (s):"
                               + (System.currentTimeMillis() - timeInMilliseconds) / 1000);
            }
            finally {
                // Nested in its own finally block, so the thread name is restored even if a
                // coordinator call throws.
                curThread.setName(originalThreadName);
            }
        }
    }

    /**
     *
     * Log an error and rename the load file.
     *
     * @param errorType
     * @param loadFile
     * @param errPrefix
     * @param tr
     * @param omsURL
     * @param emdURL
     */
    public void markFileAsError(int errorType,
                                File loadFile,
                                String errPrefix,
                                Throwable tr,
                                String omsURL,
                                String emdURL) {
        // A non-null Throwable has its message appended directly to the prefix, with no separator.
        String errorMsg = errPrefix;

        if (tr != null)
            errorMsg += tr.getMessage();

        try {
            // Uses the loader's own context connection rather than a pooled one; a failure to
            // write to the database is only logged.
            Connection conn = m_ctxt.getConnection();

            logLoadError(conn,
                         errorType,
                         loadFile,
                         errorMsg,
                         omsURL,
                         emdURL,
                         LOG_LEVEL_ERROR);
        }
        catch (SQLException e) {
            m_log.error(e.getMessage(), e);
        }
        finally {
            m_log.error(errPrefix, tr);
            // Runs on every path, so the file is renamed even when the database write fails.
            JLoadFileUtils.renameLoadFile(loadFile);
        }
    }


    /**
     *
     * Log an error and rename the load file. An error repeated for the same
     * agent within the logging interval only deletes the file.
     *
     * @param svltCtx
     * @param errorType
     * @param loadFile
     * @param errPrefix
     * @param tr
     * @param omsURL
     * @param emdURL
     */
    public static void markFileAsError(ServletContext svltCtx,
                                       int errorType,
                                       File loadFile,
                                       String errPrefix,
                                       Throwable tr,
                                       String omsURL,
                                       String emdURL) {
        // This static variant needs no loader instance; it takes a pooled private connection and
        // skips writing an error that the same agent repeats.
        String errorMsg = errPrefix;
        if (tr != null) {
            // Only calls with both a Throwable and an agent URL can count as repeats, because
            // needsLogging returns 0 when emdURL is null.
            int errCount = needsLogging(tr.getMessage(),emdURL);

            // For a repeat the file is deleted, not renamed, and nothing reaches the database. The
            // return comes before the try block, so the finally block below does not run.
            if (errCount > 0) {
                errorMsg = "Error repeated " + errCount + " times: " + tr.getMessage();
                m_log.error(errorMsg);
                if (loadFile.delete() == false) 
                    m_log.error("Error deleting file " + loadFile);
                
                return;
            } 

            errorMsg+=tr.getMessage();
        }

        Connection conn = null;
        try {
            ConnectionService connSvc =
                (ConnectionService) ServiceUtil.getService(svltCtx,
                                                           ConnectionService.class.getName());
            if (connSvc != null) {
                // The NoWait variant is what raises CacheMaxLimitReachedException when the pool is
                // exhausted, rather than blocking the caller.
                conn = connSvc.getPrivateConnectionNoWait();

                logLoadError(conn,
                             errorType,
                             loadFile,
                             errorMsg,
                             omsURL,
                             emdURL,
                             LOG_LEVEL_ERROR);
            }
        }
        catch (CacheMaxLimitReachedException ce) {
            // no connection available to write to the error table
            m_log.info("Unable to log error message in system log:"+ce.getMessage());
            // This return still passes through the finally block, so the file is renamed and the
            // connection close is attempted even though no error row was written.
            return;
        }
        catch (Exception e) {
            m_log.error(e.getMessage(), e);
        }
        finally {
            m_log.error(errPrefix, tr);
            // Runs after a failed or skipped database write as well, so a non-repeated error
            // always renames the file.
            JLoadFileUtils.renameLoadFile(loadFile);
            JDBCUtil.close(conn);
        }
    }

    /** 
     * Use the default log level ERROR when logging
     *
     * @param in_conn
     * @param errorType
     * @param loadFile
     * @param errorMsg
     * @param omsURL
     * @param emdURL
     * @throws SQLException
     */
    public static void logLoadError(Connection in_conn,
                                    int errorType,
                                    File loadFile,
                                    String errorMsg,
                                    String omsURL,
                                    String emdURL) throws SQLException {
        // Delegates with the ERROR level, so callers that pass no level cannot lower it.
        logLoadError(in_conn, errorType, loadFile, errorMsg, omsURL, emdURL, LOG_LEVEL_ERROR);
    }

    /**
     *
     * Inserts an error in the load error table. Error types other than XML
     * and Rep are logged as type Other.
     *
     * @param in_conn
     * @param errorType
     * @param loadFile
     * @param errorMsg
     * @param omsURL
     * @param emdURL
     * @param logLevel
     * @throws SQLException
     */
    public static void logLoadError(Connection in_conn,
                                    int errorType,
                                    File loadFile,
                                    String errorMsg,
                                    String omsURL,
                                    String emdURL,
                                    String logLevel) throws SQLException {
        String fileName = null;

        CallableStatement cs = null;
        StringBuffer errorText = new StringBuffer();
        StringBuffer loaderID = new StringBuffer();

        try {
            // everything that is neither XML nor Rep is logged as type "Other"
            if (errorType != ErrorTypeXML && errorType != ErrorTypeRep) {
                // Example: errorType 5 is logged as ErrorTypeOther (0); only 1 and 2 pass through
                // unchanged.
                errorType = ErrorTypeOther;
            }

            errorText.append("Thread: " + Thread.currentThread().getName() + " ");

            errorText.append(errorMsg);

            // The file path wins; with no file but an agent URL the error is labelled "Severity",
            // and with neither the file name is left out of the text and the parameter is bound as
            // null.
            if (loadFile != null) {
                fileName = loadFile.getPath();
            } else if (emdURL != null) {
                fileName = "Severity";
            }

            if (fileName != null) {
                errorText.append(", File name:");
                errorText.append(fileName);
            }

            if (omsURL != null) {
                loaderID.append(omsURL);
            }
            // Always has the form "omsURL,threadName", or ",threadName" when no OMS URL is given.
            loaderID.append(",");
            loaderID.append(Thread.currentThread().getName());

            // The fourth argument of LOG_ERROR is fixed as NULL in the SQL text, so the seven
            // binds fill the remaining positions in order.
            cs = in_conn.prepareCall("{call MGMT_LOG.LOG_ERROR(?,?,?,NULL,?,?,?,?)}");

            cs.setString(1, "LOADER");
            cs.setInt(2, errorType);
            cs.setString(3, errorText.toString());
            cs.setString(4, fileName);
            cs.setString(5, loaderID.toString());
            cs.setString(6, emdURL);
            cs.setString(7, logLevel);

            cs.executeUpdate();
            // Commits on the caller's connection, so any other pending work on that connection is
            // committed along with the error row.
            in_conn.commit();
        }
        catch (SQLException e) {
            m_log.error(e.getMessage(), e);
            throw e;
        }
        finally {
            JDBCUtil.close(cs);
        }
    }

    /**
     *
     * Determines whether a failed load should be retried.
     *
     * @param ex
     * @return true if the exception is a recoverable SQL error
     */
    public static boolean isRecoverable(Exception ex) {
        // Returns true for retryable SQL errors. Non-SQL exceptions are never recoverable, and
        // errorCode stays 0 in the log line for them.
        int errorCode = 0;
        boolean retVal = true;

        if (ex instanceof SQLException) {
            //check for SQL Exception
            errorCode = ((SQLException) ex).getErrorCode();
            // Inside the application range only the codes in the switch (20751, 20600, 20603) are
            // retryable; every other application code, such as 20501, is not.
            if ((errorCode > APP_ERROR_START) &&
                (errorCode < APP_ERROR_END)) {
                //evaluate app error code
                //Retry for a good app error
                switch (errorCode) {
                case METRIC_SETTINGS_LOCK_BUSY:
                case TARGET_DELETION_IN_PROG_ERR:
                case UPDATE_TZRGN_ERR:
                    retVal = true;
                   break;
                default:
                    retVal = false;
                }
            } else if (isFatalOracleError(errorCode)) {
                // Example: 942 lies in 900–999 and 12899 is listed, so both return false; an
                // unlisted code such as 1 or 1000 falls through to true.
                retVal = false;
            } else {
                retVal = true;
            }
        } else {
            retVal = false;
        }

        if (m_log.isInfoEnabled()) {
            m_log.info("isRecoverable() for errorCode : " + errorCode
                       + " returning : " + retVal);
        }
        return retVal;
    }

    /**
     * Determine if a SQL error code indicates an "unrecoverable" condition.
     * Unrecoverable means, continuing to process additional files is likely
     * to yield similar error codes.
     * Fatal errors are:
     * ora-009xx SQL statement errors such as invalid table name
     * ora-01400 Cannot insert null , Required data missing
     * ora-01401 Inserted value too large
     * ora-01403 No data found
     * ora-01407 Cannot update to null
     * ora-06550 PL/SQL compilation error
     * ora-12899 Value too large for column
     *
     * @param errorCode
     * @return
     */
    public static boolean isFatalOracleError(int errorCode) {
        boolean isFatal = false;

        // Application codes strictly inside the range are never fatal here;
        // isFatalApplicationError classifies those.
        if ((errorCode <= APP_ERROR_START) ||
            (errorCode >= APP_ERROR_END)) {
            // Any ORA-009xx statement error is fatal without a lookup in the list.
            if ((errorCode >= 900) && (errorCode <= 999)) {
                isFatal = true;
            } else {
                // The switch has no default, so an unlisted code keeps isFatal false.
                switch (errorCode) {
                case 1400:
                case 1401:
                case 1403:
                case 1407:
                case 6550:
                case 12899:
                    isFatal = true;
                    break;

                }
            }
        }
        return isFatal;
    }

    /**
     *
     * Determines whether an application error code is fatal.
     *
     * @param errorCode
     * @return
     */
    public static boolean isFatalApplicationError(int errorCode) {
        boolean isFatal = false;

        // Codes outside the open range 20000–21000 are never application errors, so the method
        // returns false for them.
        if ((errorCode > APP_ERROR_START) &&
            (errorCode < APP_ERROR_END)) {
            switch (errorCode) {
            // UPDATE_RECORD_ERR falls through to the next case and is non-fatal together with the
            // duplicate-record and deletion-in-progress codes.
            case UPDATE_RECORD_ERR:

            case DUPLICATE_RECORD_ERR:
            case TARGET_DELETION_IN_PROG_ERR:
                // ignore these error codes here since we handle them later.
                isFatal = false;
                break;
            case UPDATE_TZRGN_ERR:
                isFatal = false;
                break;
            case NON_MASTER_AGENT_ERR:
                isFatal = false;
                break;
                
            case METRIC_SETTINGS_LOCK_BUSY:
                isFatal = false;
                break;
                
            // Every other in-range code is fatal; for example 20501 (DUPLICATE_TARGET_ERR) and
            // 20618 (AGENT_DELETION_IN_PROG_ERR) return true.
            default:
                isFatal = true;
                break;
            }
        } else {
            isFatal = false;
        }
        return isFatal;
    }

    /**
     *
     * Checks for an agent-deletion-in-progress error on the targets table.
     *
     * @param tableName
     * @param errorCode
     * @return
     */
    public static boolean isAgentDeletionInProgressError(String tableName,int errorCode){
        boolean isADPError = false;

        // The code counts only when the failure came from MGMT_TARGETS; the same number from
        // another table returns false. The same rule holds in isDuplicateTargetError.
        if(TARGETS_TABLE.equals(tableName)){
          if(errorCode == AGENT_DELETION_IN_PROG_ERR){
              isADPError = true;
          }
        }
        return isADPError;
      }

    /**
     *
     * Checks for a duplicate target error on the targets table.
     *
     * @param tableName
     * @param errorCode
     * @return
     */
    public static boolean isDuplicateTargetError(String tableName, int errorCode){
        boolean isDTError = false;

        if(TARGETS_TABLE.equals(tableName)){
            if(errorCode == DUPLICATE_TARGET_ERR){
                isDTError = true;
            }
        }

        return isDTError;
    }

    /**
     *
     * Records a duplicate target reported by an agent.
     *
     * @param in_conn
     * @param in_agentURL
     * @param targetMap
     * @throws SQLException
     */
    public static void insertDuplicateTarget(Connection in_conn, String in_agentURL, HashMap targetMap) throws SQLException  {
        CallableStatement cs = null;
        boolean txnDone = false;
        String targetNameVal = null;
        String targetTypeVal = null;
        String targetTzRgnVal = null;
        String targetGUIDVal = null;
        long startTime = 0;

        try {
            startTime = System.currentTimeMillis();
            // Reads the target row by column-name keys; missing keys bind as null.
            targetGUIDVal = (String)targetMap.get(TARGET_IDENTIFIER);
            targetNameVal = (String)targetMap.get("TARGET_NAME");
            targetTypeVal = (String)targetMap.get(TARGET_TYPE);
            targetTzRgnVal = (String)targetMap.get("TIMEZONE_REGION");

             // The map supplies name, type, GUID and time zone region; the agent URL comes from
             // the caller.
             cs = in_conn.prepareCall(upsertDupTargetSql);

            cs.setString(1,targetNameVal);
            cs.setString(2,targetTypeVal);
            cs.setString(3,targetGUIDVal);
            cs.setString(4,in_agentURL);
            cs.setString(5,targetTzRgnVal);

            cs.executeUpdate();
            in_conn.commit();

            txnDone = true;
        }
        finally {
            // Any exception before the commit rolls back the caller's connection before it
            // propagates; the info log in this finally block runs in both cases.
            if (!txnDone) {
             in_conn.rollback();

            }
            JDBCUtil.close(cs);
            if (m_log.isInfoEnabled()) {
                StringBuffer infoMsg = new StringBuffer("Upserting Dup target DONE.");
                infoMsg.append("(target_name =").append(targetNameVal).append(")").
                append("(target_type =").append(targetTypeVal).append(")").
                append("(target_guid =").append(targetGUIDVal).append(")").
                append("(emd_url =").append(in_agentURL).append(")").
                append("(tzrgn =").append(targetTzRgnVal).append(")").
                append(". time taken = ").append((System.currentTimeMillis()-startTime)).append(" ms");
               m_log.info(infoMsg.toString());
            }
        }
    }

    /**
     * Loader thread main loop.
     */
    public void run()
    {
        Connection conn = null;
        ConnectionService connectionPool = null;
        boolean shouldSleep = true;
        // "$" marks "no designator held". The finally block of the loop returns a designator only
        // when the value differs from it.
        String loadDesignator = "$";

        // startLoading creates the thread at MIN_PRIORITY, but the running thread raises itself to
        // MAX_PRIORITY here.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        try {
            // Blocks until the connection pool is valid, so the loader starts only once the
            // repository can be reached.
            connectionPool = m_ctxt.getConnectionService();

            // This is where connection may block
            connectionPool.blockUntilValid();

            // Initialization must finish before register and the polling loop; any failure here
            // ends the JVM.
            m_ctxt.initLoaderParameters();
            m_ctxt.setupForLoading();
        }
        catch (Throwable e) {  // catch everything
            String errMsg;

            errMsg =
            "Fatal error during Loader initialization. Shutting down OMS: ";

            m_log.error(errMsg + e.getMessage(), e);

            // The attempt to log the error is best effort: its exceptions are swallowed, and
            // System.exit(1) in the finally block runs either way.
            try {
                m_ctxt.logLoadError(null, errMsg);
            } catch (Exception ex) {
            } finally {
                System.exit(1);
            }
        }

        shouldSleep = true;
        m_ctxt.register();
        // A debug switch that keeps the registered loader asleep for 3,600,000 ms before it starts
        // polling.
        if (m_ctxt.isHangTestEnabled()) {
            if (m_log.isInfoEnabled()) m_log.info("Entering Debug sleep");
            try {
                Thread.sleep(3600000L);
            }
            catch (InterruptedException e) {
                if(m_log.isInfoEnabled()) m_log.info("Interrupted from debug sleep");
            }
        }

        // Never exits. Each pass polls for at most one designator and hands it back in the finally
        // block, whatever the outcome.
        while (true) {
            // Called once per pass, before the connection refresh and before any sleep.
            m_ctxt.keepAlive();
            try {
                /**
                 * Need to do this in case connection was reset in
                 * m_ctxt.loadFromStream(), in the case of an unrecoverable error
                 */
                m_ctxt.refreshConnection();

                if (shouldSleep) {
                    // After a pass that found work or failed, shouldSleep is false, so the next
                    // poll follows at once; only an empty poll waits.
                    Thread.sleep(m_pollInterval * 1000);
                }

                // The coordinator returns "$" when no designator is available.
                loadDesignator = m_loadCoordinator.getLoadDesignator();
                if (!loadDesignator.equals("$")) {
                    LoadFiles(m_ctxt, loadDesignator);

                    // Processing a designator clears the sleep flag, so the loader keeps draining
                    // files while work remains.
                    shouldSleep = false;
                } else {
                    shouldSleep = true;
                }

                // DEBUG only
                if (m_ctxt.isOutOfMemoryTestEnabled()) {
                    if (m_log.isInfoEnabled()) m_log.info("generating debug string");
                    String dummy = "mmmmmmmmm";
                    // A debug switch that doubles a string until the switch is turned off or
                    // memory runs out; the OutOfMemoryError handler below then takes over.
                    while (m_ctxt.isOutOfMemoryTestEnabled()) {
                        dummy += dummy;
                        if (m_log.isInfoEnabled()) m_log.info("dummy.length()=" + dummy.length());
                    }
                }
            }catch(java.lang.OutOfMemoryError oome){
                 m_log.warn("Restarting loader due to out of memory condition.");
                 // An OutOfMemoryError hands recovery to HealthMonitor; the designator is still
                 // returned by the finally block.
                 HealthMonitor.restartOnOutOfMemory("XMLLoader");
            }
            catch (Exception e) {
                // After an error the next pass polls again at once, with no sleep.
                shouldSleep = false;
                if (m_log.isDebugEnabled())
                    m_log.debug("Exception caught while loading: " +
                                e.getMessage(), e);

                // SQL errors select a reset strategy by Oracle error code; any other exception
                // only forces a rollback.
                if (e instanceof SQLException)
                    switch (((SQLException) e).getErrorCode())
                    {
                        // Same handling as DirectLoad for ORA-01861: log the session date format,
                        // then hard reset the connection.
                        case 1861: {
                            // Log the session date format before resetting the connection
                            String dateFormat = null;
                            try {
                               dateFormat = getDateFormat(m_ctxt.getConnection());
                            } catch(Exception ex) {
                                m_log.warn("Failed to get date format : " + ex.getMessage());
                            }
                            if(m_log.isInfoEnabled()) m_log.info("Hard Resetting connection upon receiving an ORA-01861  : "
                                    +dateFormat);
                            m_ctxt.resetConnection(true);
                            break;
                        }
                        // Open cursors are tied to the session, so only a hard reset of the
                        // connection clears them.
                        case 1000: {
                            // ORA-01000 is a 'too many open cursors', which
                            // doesn't close itself.
                            if (m_log.isInfoEnabled()) m_log.info("Hard resetting connection due to too many open cursors.");

                            m_ctxt.resetConnection(true);

                            break;
                        }
                        case 28112: {
                            /* ORA-28112 VPD error: reset the connection */
                            if (m_log.isInfoEnabled()) m_log.info("Hard resetting connection due to ora-28112 vpd error");
                            m_ctxt.resetConnection(true);
                            break;
                        }
                        // 20251 is the LOAD_DESIGNATOR_RELEASE code, and it is handled with a hard
                        // reset like the others.
                        case 20251: {
                            /* Unable to obtain the load designator: reset the connection */
                             if(m_log.isInfoEnabled()) m_log.info("Hard Resetting connection upon receiving: "+e.getMessage());
                            m_ctxt.resetConnection(true);
                            break;
                        }
                        case 4061:
                        case 4068:{
                            // Should bounce OMS in this case
                            m_log.error("Bouncing OMS on getting ORA-04061 / ORA-04068 error");
                            // Invalidated package state cannot be recovered on this connection, so
                            // the whole OMS is restarted instead of the connection alone.
                            HealthMonitor.restart(
                                "XMLLoader",
                                "Existing state of packages has been discarded / invalidated. Bouncing OMS");
                            break;
                        }
                        default: {
                            // check for connection...
                            try
                            {
                                // For any other SQL error the open transaction is rolled back; the
                                // connection is reset only if the rollback itself fails.
                                conn = m_ctxt.getConnection();
                                if (conn != null)
                                {
                                    conn.rollback();
                                    if (m_log.isInfoEnabled())
                                        m_log.info("Rolling back transaction.");
                                }
                            }
                            catch (SQLException e2)
                            {
                                if (m_log.isInfoEnabled())
                                    m_log.info("Transaction rollback failed.  Resetting connection.");
                                // The soft reset, without the true flag used by the specific codes
                                // above.
                                m_ctxt.resetConnection();
                            }
                            break;
                        }
                    }
                else
                {
                    // Non-SQL failures, including RetryLoadException roots that are not
                    // SQLExceptions, are cleaned up with a forced rollback.
                    if(m_log.isInfoEnabled()) m_log.info("Forcing transaction rollback.");
                    m_ctxt.forceRollback();
                }
            } finally {
                // The designator goes back to the coordinator after success, exception or
                // OutOfMemoryError, and the variable is reset to "$" so it is never returned
                // twice.
                if (!loadDesignator.equals("$")) {
                    m_loadCoordinator.returnLoadDesignator(loadDesignator);
                    loadDesignator = "$";
                }
            }
        }
    }

    /**
     * Starts the loader thread.
     */
    public void startLoading()
    {
        // The thread is named after the loader ID, and LoadFiles temporarily appends the current
        // file name to it.
        loaderThread = new Thread(this, "XMLLoader" + m_ctxt.getLoaderID());
        // As a daemon thread the loader does not keep the JVM alive on shutdown.
        loaderThread.setDaemon(true);
        loaderThread.setPriority(Thread.MIN_PRIORITY);
        loaderThread.start();
    }

    /**
     *
     * Adds a file to the retry list or increases its retry count.
     *
     * @param loadFile
     * @return false if the file exceeded the max retry count
     */
    public static synchronized boolean addToRetryList(String loadFile) {
        Integer count = null;

        // The first failure stores count 1 and returns true, so sleepForRetry waits 5000 ms before
        // the next attempt.
        if ((count = (Integer) m_retryList.get(loadFile)) == null) {
            if (m_log.isDebugEnabled()) m_log.debug("Adding " + loadFile + " to retry list");

            m_retryList.put(loadFile, new Integer(1));
        } else {
            // At the limit the entry is removed and false is returned; the caller then moves the
            // file to errors instead of retrying.
            if (count.intValue() >= MAX_RETRY_COUNT) {
                if (m_log.isDebugEnabled()) m_log.debug(loadFile + " exceeded the max retry count");

                m_retryList.remove(loadFile);
                return false;
            } else {
                // Reached only when MAX_RETRY_COUNT is above 1; with the current value of 1 every
                // existing entry takes the branch above.
                m_retryList.put(loadFile, new Integer(count.intValue() + 1));
                if (m_log.isDebugEnabled()) m_log.debug("Increasing the retry count of " + loadFile + " to "
                                                        + (count.intValue()
                                                           + 1));
            }
        }

        return true;
    }

    /**
     *
     * @param loadFile
     */
    public static synchronized void removeFromRetryList(String loadFile) {
        // Called once a file is finished, so a later file with the same name starts with no retry
        // history.
        m_retryList.remove(loadFile);
    }

    /**
     * Sleeps with an exponential back-off if the file is on the retry list.
     *
     * @param loadFile
     */
    private static void sleepForRetry(String loadFile) {
        Integer count;
        synchronized (XMLLoader.class) {
            // Only the read takes the class lock; the sleep runs outside it, so other threads can
            // update the retry list meanwhile.
            count = (Integer) m_retryList.get(loadFile);
        }

        // Files not on the retry list load without delay.
        if (count == null) {
            return;
        }

        try {
            if (m_log.isDebugEnabled()) m_log.debug("Sleeping " + ((1 << (count.intValue() - 1))
                                                    * BASE_RETRY_INTERVAL)
                                                    + " milliseconds for "
                                                    + loadFile
                                                    + " during retry");

            // The wait is 2^(count−1) × 5000 ms: count 1 gives 5000 ms and count 2 would give
            // 10000 ms. An interrupt cuts the wait short.
            Thread.sleep((1 << (count.intValue() - 1)) * BASE_RETRY_INTERVAL);
        } catch (InterruptedException ex) {
            // ignore
        }
    }

  /**
   * Get the NLS_DATE_FORMAT information for debugging purposes
   * @param conn
   */
  private static String getDateFormat(Connection conn){
      ResultSet rs = null;
      Statement stmt = null;
      String dateFormat=null;

      try{
          stmt=conn.createStatement();
          rs = stmt.executeQuery(m_dateFormatSql);
          // Only the first column of the single row is read; with no row the result stays null.
          if(rs.next()){
              dateFormat=rs.getString(1);
          }
      }catch(SQLException ex){
         // A failure here is only logged, because the format serves only to enrich the ORA-01861
         // warning.
         String msg = "Unable to get session date format : " +ex.getMessage();
         //Just need to log this ...not treat as failure.
         m_log.warn(msg,ex);

      }finally{
          if(rs!=null)
              JDBCUtil.close(rs);
          if(stmt!=null)
              JDBCUtil.close(stmt);
      }
      if(m_log.isDebugEnabled()) m_log.debug("Current date format = "+dateFormat);
      // Returns null if the query failed or returned no row; callers only concatenate it into log
      // text.
      return dateFormat;
  }

    /**
     * It obtains a lock in the calling Java VM and in the DB metadata on the input emdURLStr.
     *
     * @param emdURLStr
     * @param conn
     * @param loadTypeStr
     * @return
     * @throws SQLException
     * @throws Throwable
     */
    private static String obtainLockForEmdURL(String emdURLStr,
                                              Connection conn,
                                              String loadTypeStr) throws SQLException, Throwable{
        String lockHandle = null;
        String errorMsg = null;
        Object oldObj = null;
        //Locking the Agent URL in the HT in case of multithreaded processing
        if ((oldObj = m_emdURLLock.put(emdURLStr,emdURLStr)) != null) {
            // Hashtable.put returned an existing entry, so another thread in this JVM holds the
            // agent. The entry is left in place for that thread, and the error uses code 20609
            // (AGENT_LOCK_BUSY). A null emdURLStr is not allowed, since Hashtable rejects null
            // keys.
            errorMsg = "Error obtaining upload lock in OMS on emd_url:" + emdURLStr;
            //Report the agent lock as busy
            throw new SQLException(errorMsg, "",AGENT_LOCK_BUSY);
        }

        try {
            // The JVM entry is taken first, so that two threads in one OMS never both wait on the
            // database lock for the same agent.
            lockHandle = obtainLockForEmdURLInDB(emdURLStr, conn, loadTypeStr);
        } catch (SQLException sqe) {
            // If the database lock fails, the JVM entry is removed so that a later load can try
            // again; the original exception is rethrown.
            m_emdURLLock.remove(emdURLStr);
            throw sqe;
        } catch (Throwable th) {
            m_emdURLLock.remove(emdURLStr);
            throw th;
        }

        return lockHandle;
    }

    /**
     * It obtains a lock in the DB metadata on the input emdURLStr.
     *
     * @param emdURLStr
     * @param conn
     * @param loadTypeStr
     * @return
     * @throws SQLException
     */
    private static String obtainLockForEmdURLInDB(String emdURLStr,
                                                  Connection conn,
                                                  String loadTypeStr) throws SQLException {
        CallableStatement stmt = null;
        // A timeout of 0 seconds means the procedure is asked not to wait: a lock held elsewhere
        // makes the call fail at once instead of queuing.
        int timeOut = 0; //(in secs)
        String lockHandle = null;
        boolean txnDone = false;

        try {
            stmt = conn.prepareCall(OBTAIN_LOCK_FOR_EMD_URL);

            stmt.clearParameters();
            stmt.setString(1, emdURLStr);
            stmt.setInt(2, timeOut);
            stmt.setString(3, loadTypeStr);
            // The handle comes back as a VARCHAR and must be passed unchanged to the release
            // procedure.
            stmt.registerOutParameter(4, Types.VARCHAR);

            //Attempt to obtain an exclusive lock on the input emd_url.
            stmt.execute();

            lockHandle = stmt.getString(4);

            // Commits right after taking the lock, so the lock call does not share a transaction
            // with the load that follows.
            conn.commit();
            txnDone = true;
        } finally {
            if (!txnDone) {
                // On any failure before the commit the transaction is rolled back, and the
                // exception propagates to obtainLockForEmdURL.
                JDBCUtil.forceTransactionRollback(conn);
            }

            JDBCUtil.close(stmt);
        }
        return lockHandle;
    }

    /**
     * Releases the DB lock on the input emdURLStr.
     *
     * @param emdURLStr
     * @param lockHandle
     * @param ctxt
     * @param loadTypeStr
     * @param loadSuccessful
     */
    private static void releaseLockForEmdURLInDB(String emdURLStr,
                                                 String lockHandle,
                                                 XMLLoaderContext ctxt,
                                                 String loadTypeStr,
                                                 boolean loadSuccessful) {
        CallableStatement stmt = null;
        int lockReleased = 0;
        boolean txnDone = false;
        Connection conn = null;

        try {
            conn = ctxt.getConnection();
            stmt = conn.prepareCall(RELEASE_LOCK_FOR_EMD_URL);

            stmt.clearParameters();
            stmt.setString(1, lockHandle);
            stmt.setString(2, emdURLStr);
            stmt.setString(3, loadTypeStr);
            // loadSuccessful goes to the procedure as p_clean_load, which tells it whether the
            // load finished without an exception.
            stmt.setBoolean(4, loadSuccessful);
            stmt.registerOutParameter(5, Types.NUMERIC);

            stmt.execute();

            // A non-zero status means the database did not release the lock.
            lockReleased = stmt.getInt(5);

            conn.commit();

            txnDone = true;

            // The status is checked after the commit; a non-zero status leads to a hard reset of
            // the connection instead of an exception.
            if (lockReleased != 0) {
                m_log.error("Unable to release the EMD_URL lock for the agent having EMD_URL : "
                            + emdURLStr + " Error code returned is " + lockReleased);
                //Do a hard reset of the connection
                ctxt.resetConnection(true);
            }

        } catch (Exception ex) {
            // Every failure here is logged and absorbed, so DirectLoad's finally block still
            // removes the JVM lock, deregisters and resets the connection.
            m_log.error("Unable to release the EMD_URL lock for the agent having EMD_URL : "
                        + emdURLStr, ex);
            //Do a hard reset of the connection
            ctxt.resetConnection(true);
        } finally {
            if (!txnDone) {
                JDBCUtil.forceTransactionRollback(conn);
            }

            JDBCUtil.close(stmt);
        }
    }

    /**
     * Returns 0 when the error should be logged normally, and the repeat count when the same agent
     * reported the same message within ERROR_LOG_INTERVAL. Each call also updates the tracked
     * entry for the agent.
     */
    private static int needsLogging(String error, String emdURL) {
        RepeatError re = null;
        int count=0;

        // Without an agent URL there is nothing to key on, so every such error is logged.
        if(emdURL == null) return count;

        re=(RepeatError)m_agentErrorList.get(emdURL);

        if(re != null) {
            synchronized(re) {
                long now=System.currentTimeMillis();
                // Example: the same message 10 minutes (600,000 ms) after the last occurrence is
                // below 1,800,000 ms and counts as a repeat; 40 minutes later, or a different
                // message, does not.
                if(error.equals(re.getMessage()) && (now - re.getLastOccurrence()) < ERROR_LOG_INTERVAL) {
                    count = re.incrementCount();
                } else {
                    // A new message replaces the tracked one, and 0 is returned, so the new error
                    // is logged in full.
                    re.setMessage(error);
                }
            }
        } else {
            // The first error from an agent starts a new tracker and is always logged.
            re=new RepeatError(error);
        }

        // The entry is stored again on every call, so a tracker created just above becomes visible
        // to the next error from this agent.
        m_agentErrorList.put(emdURL,re);
        return count;
    }
}
