/*
 * Builds the SQL text behind the compare wizard's configuration lists, puts error messages into
 * the servlet request, and deletes saved comparison rows from the repository. The query builders
 * begin from two inner queries, one for current snapshots and one for saved (non-current)
 * snapshots. Each unions two snapshot sources under shared LBL_ column aliases, so callers can
 * append WHERE filters on those aliases, with quoted values passed through escapeLiteral. The
 * displayException methods route through setErrorMsgTxt, which stores a Hashtable of title and
 * text under ERRORS and the error kind under ERROR_TYPE. deleteSavedComparisons runs up to two
 * deletes with autocommit off and restores the connection's previous autocommit setting
 * afterwards.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CompareWizUtils {

  /**
   * Keys that setErrorMsgTxt uses for the error Hashtable and for the request attributes it sets.
   */
  public static final String MAIN_TEXT     = "mainText";

  public static final String TITLE_TEXT    = "titleText";

  public static final String ERRORS        = "errors";

  public static final String ERROR_MSG     = "error";

  public static final String ERROR_TYPE     = "errorType";
  
  /**
   * Age limit in seconds for saved comparisons; 43200 / (24 * 3600) = 0.5, so half a day.
   */
  private static final int DEFAULT_FILE_TIMEOUT = 43200;
  
  /**
   * SYSDATE minus a date gives days in Oracle, so the seconds bound to ? are divided by 86400
   * first. Rows referenced from MGMT_COMP_RESULT_TO_JOB_MAP are kept whatever their age.
   */
  static final String deleteTempCompareDataByTimeout =
    "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " +
       " WHERE SYSDATE - saved_comp.SAVED_TIMESTAMP > ? / (24 * 3600) " + 
       " AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map " +
       "  WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID )";
  
    
    /**
     * Deletes one session's saved comparisons, with the same exemption for rows mapped to a job.
     */
    static final String deleteTempCompareDataForSession =
    "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " + 
     " WHERE saved_comp.SESSION_ID = ? " + 
     "  AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map " +
     "  WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID)";

    /**
     * Refers to LBL_TARGET_NAME and LBL_TARGET_TYPE of the outer row, so it only works after WHERE
     * on a query exposing those aliases. It is true when the target holds one of the listed packs,
     * or when its type is not listed as licensable at all.
     */
    private static String LICENSE_CHECK_QUERY_SUFFIX = 
  " EXISTS " +
     "(SELECT 1 FROM mgmt_licensed_targets lt, mgmt_targets ht " +
     "WHERE ht.target_name = LBL_TARGET_NAME AND ht.target_type = LBL_TARGET_TYPE " +
     "AND ht.target_guid=lt.target_guid " +
     "AND lt.pack_name in ('db_config','as_config','nos_config','nom_smp', 'nodb_smp') " +
     "UNION " +
     "SELECT 1 FROM mgmt_targets ht " +
     "WHERE ht.target_type = LBL_TARGET_TYPE " +
     "AND ht.target_type NOT IN ( SELECT DISTINCT target_type FROM" +
     "\tmgmt_licensable_target_types)" +
     ")";
  
  private static String FIRST_CONFIG_JOIN = 
  " AND LBL_SNAPSHOT_TYPE = ? "+
  "AND LBL_TARGET_TYPE = ? ";
  
  /**
   * Current snapshots only (is_current='Y'). The visible-snapshot branch is limited to types whose
   * metadata enables both compare flags. Descriptive columns are NULL, and UNION also drops
   * identical rows from the two sources.
   */
  private static final String m_latestConfigInnerQuery =
      "SELECT LBL_CONFIG_GUID, LBL_SNAPSHOT_TYPE,LBL_TARGET_NAME,LBL_TARGET_TYPE, " +
       "LBL_DISPLAY_TARGET_NAME,LBL_DISPLAY_TARGET_TYPE,LBL_DESC,LBL_OWNER, " +
       "LBL_COLLECTED_TIME,LBL_SAVED_TIME,LBL_COMPARE_URL,LBL_VIEW_URL, LBL_TIMEZONE " +
     " FROM( " +
      "SELECT s1.ECM_SNAPSHOT_ID as LBL_CONFIG_GUID, " +
       "s1.snapshot_type as LBL_SNAPSHOT_TYPE, " +
       "s1.target_name as LBL_TARGET_NAME, " +
       "s1.target_type as LBL_TARGET_TYPE, " +
       "s1.target_name as LBL_DISPLAY_TARGET_NAME, " +
       "s1.display_target_type as LBL_DISPLAY_TARGET_TYPE, " +
       "NULL as LBL_DESC,NULL as LBL_OWNER,NULL as LBL_COLLECTED_TIME," +
       "NULL as LBL_SAVED_TIME, NULL as LBL_COMPARE_URL, NULL as LBL_VIEW_URL, " +
       " NULL as LBL_TIMEZONE " +
     "from MGMT$ECM_VISIBLE_SNAPSHOTS s1 where s1.is_current='Y' " +
     "AND s1.snapshot_type IN " + 
     " (select s3.snapshot_type from mgmt_ecm_snapshot_metadata s3 " +
     "  where s3.compare_on='Y' and s3.compare_ui_on='Y') " +
      "UNION " +
      " SELECT s2.snapshot_guid as LBL_CONFIG_GUID, " +
       "s2.snapshot_type as LBL_SNAPSHOT_TYPE, " +
       "s2.target_name as LBL_TARGET_NAME, " +
       "s2.target_type as LBL_TARGET_TYPE, " +
       "s2.target_name as LBL_DISPLAY_TARGET_NAME," +
       "s2.display_target_type as LBL_DISPLAY_TARGET_TYPE, " +
       "NULL as LBL_DESC,NULL as LBL_OWNER,NULL as LBL_COLLECTED_TIME," +
       "NULL as LBL_SAVED_TIME, NULL as LBL_COMPARE_URL, NULL as LBL_VIEW_URL, " +
       " NULL as LBL_TIMEZONE " +
     "from mgmt_ecm_snapshot s2 " +
     " where s2.is_current='Y')"
      ;
     
  
  /**
   * Saved snapshots (is_current='N') outer-joined to mgmt_targets for the timezone, so a snapshot
   * whose target is gone still appears with a null timezone. The second branch takes creator and
   * load time from mgmt_ecm_savedhostconfig. It keeps a row if that target exists, the current
   * user is a super user, or the user created it.
   */
  private static String m_savedConfigInnerQuery =
  "SELECT LBL_CONFIG_GUID, LBL_SNAPSHOT_TYPE,LBL_TARGET_NAME,LBL_TARGET_TYPE, " +
   "LBL_DISPLAY_TARGET_NAME,LBL_DISPLAY_TARGET_TYPE,LBL_DESC,LBL_OWNER, " +
   "LBL_COLLECTED_TIME,LBL_SAVED_TIME,LBL_COMPARE_URL,LBL_VIEW_URL, LBL_TIMEZONE " +
 " FROM(SELECT s1.ECM_SNAPSHOT_ID as LBL_CONFIG_GUID, " +
       "s1.snapshot_type as LBL_SNAPSHOT_TYPE, " +
       "s1.target_name as LBL_TARGET_NAME, " +
       "s1.target_type as LBL_TARGET_TYPE, " +
       "s1.target_name as LBL_DISPLAY_TARGET_NAME, " +
       "s1.display_target_type as LBL_DISPLAY_TARGET_TYPE," +
       "s1.description as LBL_DESC," +
       "s1.creator as LBL_OWNER," +
       "s1.start_timestamp as LBL_COLLECTED_TIME," +
       "s1.saved_timestamp as LBL_SAVED_TIME, " +
       "NULL as LBL_COMPARE_URL, " +
       "NULL as LBL_VIEW_URL, "+
       "t.TIMEZONE_REGION as LBL_TIMEZONE " +
     "from MGMT$ECM_VISIBLE_SNAPSHOTS s1, mgmt_targets t " +
     "where s1.is_current='N' " +
     "AND s1.snapshot_type IN " + 
     " (select s3.snapshot_type from mgmt_ecm_snapshot_metadata s3 " +
     "  where s3.compare_on='Y' and s3.compare_ui_on='Y') " +
     "AND s1.target_name = t.target_name(+) and s1.target_type = t.target_type(+) " + 
      " UNION " +
      " SELECT s2.snapshot_guid as LBL_CONFIG_GUID, " +
       "s2.snapshot_type as LBL_SNAPSHOT_TYPE, " +
       "s2.target_name as LBL_TARGET_NAME, " +
       "s2.target_type as LBL_TARGET_TYPE, " +
       "s2.target_name as LBL_DISPLAY_TARGET_NAME," +
       "s2.display_target_type as LBL_DISPLAY_TARGET_TYPE," +
       "s2.description as LBL_DESC, " +
       "s3.creator as LBL_OWNER, " +
       "s2.start_timestamp as LBL_COLLECTED_TIME, " +
       "s3.load_timestamp as LBL_SAVED_TIME, " +
       "NULL as LBL_COMPARE_URL, " +
       "NULL as LBL_VIEW_URL, " +
       "t.TIMEZONE_REGION as LBL_TIMEZONE " +
     "FROM mgmt_ecm_snapshot s2,mgmt_ecm_savedhostconfig s3, mgmt_targets t " +
     "WHERE s2.snapshot_guid=s3.hostconfig_contents_guid (+) " +
     "   AND (exists (select * from mgmt_targets t where " +
     "                  s3.target_guid = t.target_guid) or " +
     "                (mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1) or " +
     "                (s3.creator = mgmt_user.get_current_em_user())) " +
     " AND (s2.is_current='N') " +
     "AND s2.target_name = t.target_name(+) and s2.target_type = t.target_type(+) " +
     ")"
     ;

  // Doubles single quotes so a value can be embedded in a quoted SQL literal.
  private static String escapeLiteral(String value) {
    // Example: a'b becomes a''b, which callers wrap as 'a''b'. A null input returns null, and the
    // callers' string concatenation then renders it as the text null.
    return value == null ? null : value.replace("'", "''");
  }
  
  /**
   * Adds the license check as the only WHERE condition on the current-snapshot query.
   */
  public static String getLatestConfigInnerQueryWithLicenseCheck() {
    return CompareWizUtils.m_latestConfigInnerQuery
      +" WHERE "
      + LICENSE_CHECK_QUERY_SUFFIX+ " ";
  }
  
  public static String getSavedConfigInnerQuery(){
    return CompareWizUtils.m_savedConfigInnerQuery;
  }
  
  /**
   * Same as the license-checked query above, and further restricted to one snapshot type and one
   * target type, both compared as quoted literals.
   */
  public static String getLatestConfigInnerQueryWithLicenseCheck(String snapshotType, String targetType) {
    return CompareWizUtils.m_latestConfigInnerQuery
    +" WHERE "
    + LICENSE_CHECK_QUERY_SUFFIX
    +" AND LBL_SNAPSHOT_TYPE ='"+escapeLiteral(snapshotType)+"'"
    +" AND LBL_TARGET_TYPE ='"+escapeLiteral(targetType)+"'"
    ;
}

  
  /**
   * Filters saved snapshots by type only; no license check is applied.
   */
  public static String getSavedConfigInnerQuery( String snapshotType, String targetType){
  return  
    CompareWizUtils.m_savedConfigInnerQuery
    +" WHERE LBL_SNAPSHOT_TYPE ='"+escapeLiteral(snapshotType)+"'"
    +" AND LBL_TARGET_TYPE ='"+escapeLiteral(targetType)+"'"
    ;
  }
  
  /**
   * Also requires that a target with the snapshot's name and type still exists in MGMT_TARGETS.
   */
  public static String getSavedConfigInnerQueryWithOnlyValidTargets( String snapshotType, String targetType){
    return  
      CompareWizUtils.m_savedConfigInnerQuery
      +" WHERE LBL_SNAPSHOT_TYPE ='"+escapeLiteral(snapshotType)+"'"
      +" AND LBL_TARGET_TYPE ='"+escapeLiteral(targetType)+"'"
      +" AND EXISTS( SELECT 1 FROM MGMT_TARGETS t " 
      +" WHERE t.TARGET_NAME = LBL_TARGET_NAME AND t.TARGET_TYPE=LBL_TARGET_TYPE)"
      ;
    }
  
  /**
   * Wraps any query that exposes the LBL_ columns and keeps the rows whose LBL_CONFIG_GUID equals
   * the given string.
   */
  public static String getSavedConfigQueryWithSnapshotGuid( String query,String snapshotGuid){
  return 
    "SELECT LBL_CONFIG_GUID, LBL_SNAPSHOT_TYPE,LBL_TARGET_NAME,LBL_TARGET_TYPE, " +
       "LBL_DISPLAY_TARGET_NAME,LBL_DISPLAY_TARGET_TYPE,LBL_DESC,LBL_OWNER, " +
       "LBL_COLLECTED_TIME,LBL_SAVED_TIME,LBL_COMPARE_URL,LBL_VIEW_URL, LBL_TIMEZONE " +
     " FROM("
    + query
    + ")WHERE LBL_CONFIG_GUID = '"+escapeLiteral(snapshotGuid)+"'"
    ;
    
  }
  
  public static void displayException(HttpServletRequest request, Throwable t) {
    // With no bundle or message id, the shown text is just the throwable's message.
    CompareWizUtils.displayException(request, t, null, null, null);
  }

  public static void displayException(HttpServletRequest request, Throwable t, String bundleName,
      String errorMsgId, String[] args) {
    String errorMsg = null;
    // A localized prefix is used only when both bundle and id are given and the lookup returns
    // non-null. The result then reads "prefix: message".
    if (bundleName != null && errorMsgId != null) {
      errorMsg = EcmUIUtil.getResourceString(request, bundleName, errorMsgId, args);
    }
    if (errorMsg != null) {
      errorMsg += ": " + t.getMessage();
    } else {
      errorMsg = t.getMessage();
    }
    // The title is the ERROR_MSG_TITLE key, resolved from the compare wizard bundle in
    // setErrorMsgTxt.
    setErrorMsgTxt(request, "ERROR_MSG_TITLE", errorMsg, CompareWizUtils.ERROR_MSG);
  }

  /**
   * Logs the specified <code>Throwable</code> to the specified <code>org.apache.log4j.Category</code>
   *
   * @param logger
   *          <code>Category</code> to which the throwable must be logged
   * @param t
   *          <code>Throwable</code> to be logged
   */
  public static void logException(Category logger, Throwable t){
    // 1000 is only the initial buffer size; the StringWriter grows for longer traces.
    StringWriter stack = new StringWriter(1000);

    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  /**
   * Get the compare wizard ResourceBundle appropriate for this request.
   *
   * @param request
   *          The request whose locale should be used.
   * @return The resource bundle.
   */
  private static ResourceBundle getResourceBundle(HttpServletRequest request) {
    String baseName = CompareConfigWizMsg.class.getName();
    // The bundle is looked up by the message class's name, with the locale taken from the request
    // by NLSUtil.
    ResourceBundle scRB = NLSUtil.getBundle(baseName, request);
    return scRB;
  }

  private static void setErrorMsgTxt(HttpServletRequest request, String title, String error, String type) {
    ResourceBundle scRB=getResourceBundle(request);
    // ResourceBundle.getString throws MissingResourceException when the key is absent, so a
    // missing title key aborts before any attribute is set.
    String titleNLS = scRB.getString(title);
    Hashtable errorTable = new Hashtable();

    errorTable.put(CompareWizUtils.TITLE_TEXT, titleNLS);
    errorTable.put(CompareWizUtils.MAIN_TEXT, error);

    // Replaces any ERRORS attribute already on the request, so only the last error reported is
    // kept.
    request.setAttribute(CompareWizUtils.ERRORS, errorTable);
    request.setAttribute(CompareWizUtils.ERROR_TYPE, type);
  }
  
  /**
   * Returns the total number of rows removed by the session delete and the age delete together.
   */
  public static int deleteSavedComparisons(RAW sessionId,
      OracleConnection connection) throws RepositoryOperationException {
   
  	// A null connection fails at once, before autocommit is touched. The message is looked up with
  	// a null request.
  	if (connection == null) {
      String msg = EcmUIUtil.getResourceString((HttpServletRequest) null,
                                               TrackResourceBundle.class
                                                   .getName(),
                                               "NO_REPOS_CONN", null);
      String[] args = { msg };
      throw new RepositoryOperationException(
          "Cannot delete saved comparison results .",
          TrackResourceBundle.class.getName(), "REP_CONN_MISSING", args,
          null);
    }
  	int numberOfDeletedComparisons=0;
  	ArrayList params =new ArrayList();
      boolean transactionDone = false;
      boolean prevAutoCommit = false;
       try {
        // The current autocommit setting is saved here so the finally block can put it back.
        prevAutoCommit = connection.getAutoCommit();
        connection.setAutoCommit(false);
        
        // With a null session id, only the age-based delete runs.
        if(sessionId!=null)
        {
        // Each params element holds one execution's bind values; here there is a single value.
        params.add(new Object[] { sessionId });
      
      	// parameter type codes as expected by TrackUtilities
      	ArrayList result = TrackUtilities.executePreparedStatement(connection,
      										    deleteTempCompareDataForSession,
      										    new int[]{5},
                                params,null,null, true);
      	
      	// The first result element is read as the affected-row count. Committing here keeps the
      	// session delete even if the later age delete fails.
      	numberOfDeletedComparisons += ((Integer) result.get(0)).intValue();
      	connection.commit();
        }
      	// Remove those which are older than the file timeout (in seconds).
        
        int timeout = CompareWizUtils.DEFAULT_FILE_TIMEOUT;
        // A zero or negative timeout would skip age-based deletion entirely.
        if (timeout > 0)
        {
        	params = new ArrayList();
        	// Bound in seconds; the SQL turns it into days.
        	params.add(new Object[] {new Integer(timeout)});
        	ArrayList result = TrackUtilities.executePreparedStatement(connection,
					    deleteTempCompareDataByTimeout,
					    new int[]{2},
					    params,null,null, true);
        	numberOfDeletedComparisons += ((Integer) result.get(0)).intValue();
        	connection.commit();
        }
        
        // Set only after every executed delete has committed; an exception before this point
        // leaves it false, so finally rolls back.
        transactionDone = true;
      } catch (SQLException e) {
        // Only SQLException is wrapped here; other exceptions propagate unchanged but still pass
        // through the rollback and restore in finally.
        String[] args = { e.getMessage() };
        throw new RepositoryOperationException (
          "Cannot delete saved comparison results.",
          TrackResourceBundle.class.getName(), "CANNOT_DELETE_FILESNAPS",
          args, null);
      } finally {
        if (!transactionDone) {
          JDBCUtil.forceTransactionRollback(connection);
        }
        try {
          // A failure while restoring autocommit is swallowed so it cannot replace an exception
          // already in flight.
          connection.setAutoCommit(prevAutoCommit);
        } catch (Exception ignore) {
          /* nothing to do */
        }
      }
      
     return numberOfDeletedComparisons;
}
  
}
