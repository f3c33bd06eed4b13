package oracle.sysman.eml.ecm.patch;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class support getting the data for the PatchStageSummary page.
 */

public class PatchStageResults
{
  // SubElement types

  private static final int STEPTYPE_STEP             = 1;
  private static final int STEPTYPE_SERIAL_STEPSET   = 2;
  private static final int STEPTYPE_SWITCH_STEPET    = 3;
  private static final int STEPTYPE_PARALLEL_STEPSET = 4;
  private static final int STEPTYPE_ITSERIAL_STEPSET = 5;
  private static final int STEPTYPE_ITPLL_STEPSET    = 6;
  private static final int STEPTYPE_JOB              = 7;

  // SQL statements

  private static final String s_GET_JOB_TARGETS      = "SELECT tgt.target_name " +
    "FROM MGMT_JOB_TARGET job,mgmt_targets tgt " +
    "WHERE job.job_id = HEXTORAW(?) AND " +
    "      job.execution_id = HEXTORAW(?) AND " +
    "      job.target_guid = tgt.target_guid " +
    "ORDER BY job.target_index";
  ;

  private static final String s_GET_TARGET_NAMES     = "SELECT ECM_UTIL.HOST_HOME_TARGET_LIST(?,?,?) " +
    "FROM DUAL";

  private static final String s_GET_STEP_HISTORY_STATUS = "SELECT jh.step_status, jh.iterate_param_index " +
    "FROM MGMT_JOB_HISTORY jh " +
    "WHERE jh.job_id = HEXTORAW(?) AND " +
    "      jh.execution_id = HEXTORAW(?) AND " +
    "      jh.step_type = ? AND jh.step_name = ? " +
    "ORDER BY jh.iterate_param_index";

  private static final String s_GET_STEP_EXECUTION_STATUS = "SELECT je.step_status, je.iterate_param_index " +
    "FROM MGMT_JOB_EXECUTION je " +
    "WHERE je.job_id = HEXTORAW(?) AND " +
    "      je.execution_id = HEXTORAW(?) AND " +
    "      je.step_type = ? AND je.step_name = ? " +
    "ORDER BY je.iterate_param_index";

  private final static String s_GET_HISTORY_JOB_IDS_USING_JOB_NAME  = "SELECT jh.job_id, jh.execution_id " +
    "FROM MGMT_JOB_HISTORY jh " +
    "WHERE jh.job_id = HEXTORAW(?) AND " +
    "      jh.step_type = ? AND jh.step_name = ?";

  private final static String s_GET_EXECUTION_JOB_IDS_USING_JOB_NAME  = "SELECT je.job_id, je.execution_id " +
    "FROM MGMT_JOB_EXECUTION je " +
    "WHERE je.job_id = HEXTORAW(?) AND " +
    "      je.step_type = ? AND je.step_name = ?";

  private final static String s_GET_JOB_ID_USING_EXECUTION_ID  = "SELECT jes.job_id " +
    "FROM MGMT_JOB_EXEC_SUMMARY jes " +
    "WHERE jes.execution_id = HEXTORAW(?)";

  private final static String s_GET_JOB_ID_USING_JOB_NAME  = "SELECT jb.job_id " +
    "FROM MGMT_JOB jb " +
    "WHERE jb.job_name = ?";

  private final static String s_GET_JOB_NAME_USING_JOB_ID  = "SELECT jb.job_name, jb.job_type " +
    "FROM MGMT_JOB jb " +
    "WHERE jb.job_id = HEXTORAW(?)";

  private final static String s_GET_TARGET_PROPERTY  = "SELECT prop.property_value " +
    "FROM MGMT_TARGET_PROPERTIES prop " +
    "WHERE prop.target_guid = ? AND " +
    "prop.property_name = ?";

  private final static String s_GET_TARGET_HOST  = "SELECT tgt.host_name " +
    "FROM MGMT_TARGETS tgt " +
    "WHERE tgt.target_guid = ?";

  private final static String s_GET_JOB_PARAMETER  = "SELECT jp.parameter_type, jp.scalar_value, jp.vector_value " +
    "FROM MGMT_JOB_PARAMETER jp " +
    "WHERE jp.job_id = HEXTORAW(?) AND " +
    "      jp.execution_id = HEXTORAW(?) AND " +
    "      jp.parameter_name = ?";

 private static final String s_GET_PATCH_DATABASE_ON_HOMES = " BEGIN ? := GET_HOMES_ALL.get_job_status(?,?,?); END; ";

 /** Standard header information for source file */
  private static final String m_header =
  "$Header: PatchStageResults.java 30-jul-2007.14:07:50 devuser Exp $";

  private static final String s_GET_PATCH_DATABASE_ON_HOME =
  "    SELECT           je.step_status, je.iterate_param_index     FROM         MGMT_JOB_EXECUTION je, MGMT_JOB_PARAMETER pa       WHERE        je.execution_id = HEXTORAW(?) AND        je.step_name = 'patchDatabaseOnHome' AND       je.EXECUTION_ID = pa.EXECUTION_ID AND       je.job_id = pa.JOB_ID AND       pa.PARAMETER_NAME = 'oraclehome' AND       pa.SCALAR_VALUE = ?";

  private static final String s_GET_PATCH_DATABASE_ON_HOME_HIST =
  "    SELECT           je.step_status, je.iterate_param_index     FROM         MGMT_JOB_HISTORY  je, MGMT_JOB_PARAMETER pa       WHERE        je.execution_id = HEXTORAW(?) AND        je.step_name = 'patchDatabaseOnHome' AND       je.EXECUTION_ID = pa.EXECUTION_ID AND       je.job_id = pa.JOB_ID AND       pa.PARAMETER_NAME = 'oraclehome' AND       pa.SCALAR_VALUE = ?";

        
  // PUBLIC METHODS

  /**
   * Get summary information for PatchStage.
   * @param req The HttpServletRequest object
   * @param rb The ResourceBundle object
   * @param repConn The database Connection Object
   * @param jobId The jobId we're summarlizing
   * @param executionId The executionId we're summarizing
   * @param startRow The start row
   * @param showAll Display all rows flag (currently not used)
   * @return ArrayList containing summary
   */

  public static ArrayList getSummary(HttpServletRequest req,
                                     ResourceBundle rb,
                                     Connection repConn,
                                     String jobId,
                                     String executionId,
                                     int startRow,
                                     boolean showAll)
    throws SQLException {
    // Each row holds, in order: host, stage location, target type, database targets, listener
    // targets, status image and status string (the last two from setStatus).
    ArrayList al = new ArrayList();
    ArrayList row = null;
    ArrayList hostList = null;
    HashMap statusList = null;
    String[] patchId = null;;
    String target = null;
    String[] homes = null;
    String depotPath = null;
    String hostName = null;
    String OracleHome = null;
    String stepName = "StageDatabasePatchJob";
    String targetType = null;
    String dbTargets = null;
    String lsnTargets = null;
    String staged_patch = null;

    try {
      // With no jobId, it is looked up from the execution id.
      if (jobId == null) {
	jobId = getJobId(repConn,executionId,false);
      }    
      // The job type selects the step whose status is reported and, for standalone jobs, a
      // different layout of the host and home parameters.
      String jobType = getJobType(repConn,jobId,true);
      if (jobType.equals("PatchAgentTargets")) {
	stepName = "PatchAgentJob";
      }
      else if (jobType.equals("PatchDatabaseTargets")) {
	stepName = "PatchDatabaseJob";
      }
      else if(jobType.equals("PatchStandaloneDatabaseTargets")) {
        stepName = "patchStandaloneDatabaseOnNode";
      }
      // Only patchId[0] is used below, in the stage path.
      patchId = getJobVector(repConn,jobId,executionId,"patch_id");

      // Standalone jobs store homes per host in "homes"; other jobs store one "dest_home" per
      // target, in target order.
      if(jobType.equals("PatchStandaloneDatabaseTargets")){
          homes = getJobVector(repConn,jobId,executionId,"homes");  //take this for standalone DB homes
      }
      else{
          homes = getJobVector(repConn,jobId,executionId,"dest_home");  //take this for normal RAC home.
      }

      depotPath = getJobScalar(repConn,jobId,executionId,"depot_path");
      targetType = getJobScalar(repConn,jobId,executionId,"patch_target_type");
      staged_patch = getJobScalar(repConn,jobId,executionId,"use_staged_patch");
      // A missing or "oracle_database" target type reports both database and listener targets; any
      // other type is passed through, and listeners are looked up with the type "none".
      if ( targetType == null || targetType.equals("oracle_database")) {
	dbTargets = "oracle_database";
	lsnTargets = "oracle_listener";
      }
      else {
	dbTargets = targetType;
	lsnTargets = "none";
      }
      // Ordered by target_index, so position i here pairs with homes[i].
      hostList = getTargets(repConn,jobId,executionId);
      // startRow is 1-based. startIdx, end and blockSize are computed but never used to limit
      // rows; every host/home pair becomes a row.
      int startIdx = startRow - 1;
      int blockSize = 10;
  int end = startIdx + blockSize;
  int i = 0;
  int cnt = 0;

        Vector allHosts = new Vector();
        Vector allHomes = new Vector();
        Vector currDisplayedHosts = new Vector();
        Vector currDisplayedHomes = new Vector();
        if(jobType.equals("PatchStandaloneDatabaseTargets"))
        {
            // The "hosts" and "homes" vectors are parallel. Each homes entry may hold several
            // homes joined by "&", e.g. "/u01/a&/u01/b" gives two rows for the same host.
            String[] hosts = getJobVector(repConn,jobId,executionId,"hosts");
            for(; i < hosts.length; i++)
            {
                hostName = hosts[i];
                String currHomes = homes[i];
                String[] currHomesList = currHomes.split("&");
                for(int j=0; j< currHomesList.length; j++)
                {
                    OracleHome = currHomesList[j];
                    allHomes.add(OracleHome);
                    allHosts.add(hostName);
                    currDisplayedHomes.add(OracleHome);
                    currDisplayedHosts.add(hostName);
                    cnt++;
                }
            }

        }
        else
        {
            // One home per target, so homes must have at least as many entries as hostList.
            for(; i < hostList.size(); i++)
            {
                hostName = (String) hostList.get(i);
                OracleHome = homes[i];
                allHomes.add(OracleHome);
                allHosts.add(hostName);
                currDisplayedHomes.add(OracleHome);
                currDisplayedHosts.add(hostName);
                cnt++;
            }
        }

        // The displayed arrays hold the same pairs in the same order as allHosts/allHomes, so
        // index k in the lookup results matches row k.
        int len = allHomes.size();
        String[] currDisplayedHostsArray = new String[len];
        String[] currDisplayedHomesArray = new String[len];
        currDisplayedHostsArray = (String[]) currDisplayedHosts.toArray(currDisplayedHostsArray);
        currDisplayedHomesArray = (String[]) currDisplayedHomes.toArray(currDisplayedHomesArray);
      String[] dbTargetsArray= new String[len];
      String[] lsnTargetsArray = new String[len];
      // Each returned array is indexed like the host/home arrays passed in, one entry per pair.
      dbTargetsArray = TargetsSql.getTargetsInOracleHome(repConn, currDisplayedHostsArray, currDisplayedHomesArray, dbTargets);
      lsnTargetsArray = TargetsSql.getTargetsInOracleHome(repConn, currDisplayedHostsArray, currDisplayedHomesArray, lsnTargets); 
      i=0;
      int innerCount= 0;
      if(jobType.equals("PatchStandaloneDatabaseTargets"))
              {
          int allHomesSize = allHomes.size();
          // Statuses come back keyed 0, 1, 2... in the order returned by the stored function,
          // matching innerCount below.
          statusList = getDatabasePatchOnHomeStatus(req, repConn, executionId, currDisplayedHostsArray, currDisplayedHomesArray);
          for (; i < allHomesSize; i++) {
            hostName = (String)allHosts.get(i);
            OracleHome = (String)allHomes.get(i);
    
            row = new ArrayList();
            String idx = Integer.toString(0);
            row.add(hostName);
            // With a staged patch the depot path is shown as is. Otherwise the stage location is
            // home/depot/patch, e.g. "/u01/db" + "stage" + "123" gives "/u01/db/stage/123".
            if (staged_patch != null && staged_patch.equals("true") )
                row.add(depotPath);
          else
           row.add (OracleHome + "/" + depotPath + "/" + patchId[0]);
            row.add(targetType);
            row.add(dbTargetsArray[innerCount]);
            row.add(lsnTargetsArray[innerCount]);
            // Standalone keys are 0-based (innerCount), unlike the 1-based idx used in the other
            // branch.
            setStatus(row,Integer.toString(innerCount),statusList,rb);
            innerCount++;
            al.add(row);
          } // end for
        } // end if
    
        else
                {
          // Status comes from the job-level step, keyed by its iterate_param_index.
          statusList = getStepStatus(req,repConn,jobId,executionId,
            STEPTYPE_JOB,stepName);
    
          for (; i < hostList.size(); i++) {
            hostName = (String)hostList.get(i);
            OracleHome = homes[i];
    
            row = new ArrayList();
            // Keys are 1-based: row i reads the status whose iterate_param_index is i + 1.
            String idx = Integer.toString(i + 1);
            row.add(hostName);
           if (staged_patch != null && staged_patch.equals("true") )
                row.add(depotPath);
			   else
           row.add (OracleHome + "/" + depotPath + "/" + patchId[0]);
            row.add(targetType);
            row.add(dbTargetsArray[innerCount]);
            row.add(lsnTargetsArray[innerCount]);
            innerCount++;
            setStatus(row,idx,statusList,rb);
            al.add(row);
          } // end for
        } // end else;
      return al;
    }
    finally {
    }
  }

  //
  // PRIVATE METHODS
  //

  /**
   * For the given job and execution ID's get the list of targets being patched.
   * @param repConn The database Connection Object
   * @param jobId The jobId we're summarlizing
   * @param execId The execution Id we're summarizing
   * @return A java.util.ArrayList containing host names
   */

  private static ArrayList getTargets(Connection repConn,String jobId,
				      String execId)
  {
    // On a SQL error, the rows read so far are returned rather than an exception being thrown.
    ArrayList al = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_JOB_TARGETS;
    String targetHost = null;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,jobId);
      stmt.setString(2,execId);
      rs = stmt.executeQuery();
      while (rs != null && rs.next()) {
	targetHost = rs.getString(1);
	al.add(targetHost);
      }
    }
    catch (SQLException e) {
      return al;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return al;
  }

  /**
   * Given the step status get the corresponding image.
   * @param status The status value
   * @return A java.lang.String containing the image
   */

  private static String getStatusImage(int status)
  {
    // Statuses 3 and 4 get the critical image; every other status, including unknown ones, gets
    // the OK image.
    String statusImage = "/ecm/images/okind_status.gif";

    switch (status) {
    case 3:
    case 4:
      statusImage = "/ecm/images/criticalind_status.gif";
    }
    return statusImage;
  }

  /**
   * Set the correct status value for the table row based on the statusList.
   * @param row An ArrayList containg data
   * @param statusList The HashMap containing the values to add to the row
   * @param rb The ResourceBundle object
   */

  private static void setStatus(ArrayList row,
				String idx,
				HashMap statusList,
				ResourceBundle rb)
  {
    // Exactly two cells are always appended, image then text, so the row width is the same whether
    // or not a status exists. A missing status gives an empty image and the STATUS_NOSTATUS text
    // from rb.
    if (statusList != null && statusList.size() > 0) {
      String statusImage = (String)statusList.get("STATUS_IMAGE_" + idx);
      String statusString = (String)statusList.get("STATUS_STRING_" + idx);
      if (statusString != null) {
	row.add(statusImage);
	row.add(statusString);
      }
      else {
	row.add("");
	row.add(rb.getString("STATUS_NOSTATUS"));
      }
    }
    else {
      row.add("");
      row.add(rb.getString("STATUS_NOSTATUS"));
    }
  }

  /**
   * For the given step get the corresponding status.
   * @param repConn The database Connection Object
   * @param jobId The jobId we're summarlizing
   * @param executionId The execution Id we're summarizing
   * @param stepName The steps name
   * @return A java.util.HashMap containing status info
   */

  private static HashMap getStepStatus(HttpServletRequest req,
				       Connection repConn,
				       String jobId,
				       String executionId,
				       int stepType,
				       String stepName)
  {
    // The map holds "STATUS_IMAGE_<index>" and "STATUS_STRING_<index>" pairs, keyed by
    // iterate_param_index. A status with no NLS text is left out.
    HashMap al = new HashMap();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_STEP_EXECUTION_STATUS;
    int nStatus;
    int index;
    String statusImg;
    String status;
    boolean isHistory = false;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,jobId);
      stmt.setString(2,executionId);
      stmt.setInt(3,stepType);
      stmt.setString(4,stepName);
      rs = stmt.executeQuery();

      // No data so we try the history table.

      if (rs == null || !rs.isBeforeFirst()) {
	// The first statement is closed before it is replaced, so only the history statement is left
	// for the finally block.
	JDBCUtil.close(stmt,rs);
	stmt = null;
	rs = null;
	sql = s_GET_STEP_HISTORY_STATUS;
	stmt = repConn.prepareStatement(sql);
	stmt.setString(1,jobId);
	stmt.setString(2,executionId);
	stmt.setInt(3,stepType);
	stmt.setString(4,stepName);
	rs = stmt.executeQuery();
	isHistory = true;
      }
      while (rs != null && rs.next()) {
	nStatus = rs.getInt(1);
	index = rs.getInt(2);
	statusImg = getStatusImage(nStatus);
	status = SchedulableEntity.getNLSStatus(req,nStatus);
	if (status != null) {
	  al.put("STATUS_IMAGE_" + index,statusImg);
	  al.put("STATUS_STRING_" + index,status);
	}
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return al;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return al;
  }

  /**
   * Get the jobId and executionId based on jobNname.
   * @param repConn The database Connection Object
   * @param jobName The job name
   * @return A java.util.ArrayList containing the jobId and executionIds
   */

  public static ArrayList getJobIds(Connection repConn,String jobName)
  {
    // Returns either an empty list or exactly [jobId, executionId].
    ArrayList al = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_EXECUTION_JOB_IDS_USING_JOB_NAME;
    String executionId = null;
    String jobId = getJobId(repConn,jobName,true);

    if (jobId == null) {
      return al;
    }

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,jobId);
      stmt.setInt(2,STEPTYPE_JOB);
      // The job-level step name is matched in upper case, the same way getJobId matches job names.
      stmt.setString(3,jobName.toUpperCase());
      rs = stmt.executeQuery();
      // If there are no live execution rows, the history table is tried next.
      if (rs == null || !rs.isBeforeFirst()) {
	JDBCUtil.close(stmt,rs);
	stmt = null;
	rs = null;
	sql = s_GET_HISTORY_JOB_IDS_USING_JOB_NAME;
	stmt = repConn.prepareStatement(sql);
	stmt.setString(1,jobId);
	stmt.setInt(2,STEPTYPE_JOB);
	stmt.setString(3,jobName.toUpperCase());
	rs = stmt.executeQuery();
      }
      // Only the first matching row is used when several executions exist.
      if (rs != null && rs.next()) {
	jobId = rs.getString(1);
	executionId = rs.getString(2);
	al.add(jobId);
	al.add(executionId);
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return al;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return al;
  }

  /**
   * Get the jobId based on jobName or executionId.
   * @param repConn The database Connection Object
   * @param locator The name or ID
   * @param isName When true locator contains a jobName, or executionId
   * @return A java.lang.String containing the jobId
   */

  public static String getJobId(Connection repConn,String locator,boolean isName)
  {
    // Returns null when nothing matches or on a SQL error.
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_JOB_ID_USING_EXECUTION_ID;
    String jobId = null;

    try {
      if (isName) {
	sql = s_GET_JOB_ID_USING_JOB_NAME;
      }
      stmt = repConn.prepareStatement(sql);
      // The locator is upper-cased for both lookups. Job names are matched in upper case; for
      // execution ids, HEXTORAW accepts either case.
      stmt.setString(1,locator.toUpperCase());
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	jobId = rs.getString(1);
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return jobId;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return jobId;
  }

  /**
   * Get the jobName based on jobId.
   * @param repConn The database Connection Object
   * @param jobId The job Id
   * @return A java.lang.String containing the jobName
   */

  public static String getJobName(Connection repConn,String jobId)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_JOB_NAME_USING_JOB_ID;
    String jobName = null;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,jobId);
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	jobName = rs.getString(1);
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return jobName;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return jobName;
  }

  /**
   * Get the jobType based on jobId.
   * @param repConn The database Connection Object
   * @param jobId The job Id
   * @return A java.lang.String containing the jobType
   */

  public static String getJobType(Connection repConn,String jobId)
  {
      return getJobType(repConn, jobId, true);
  }

  /**
   * Get the jobType based on jobId or executionId.
   * @param repConn The database Connection Object
   * @param locator The job Id or executionId
   * @param isJob If true use Job Id default is exectuionId
   * @return A java.lang.String containing the jobType
   */

  public static String getJobType(Connection repConn,String locator,
				  boolean isJob)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The name query is reused, reading its second column, job_type.
    String sql = s_GET_JOB_NAME_USING_JOB_ID;
    String jobType = null;

    try {
      if (!isJob ) {
	// An execution id is first turned into its job id. If that fails, the null locator matches no
	// row and null is returned.
	locator = getJobId(repConn,locator,false);
      }

      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,locator);
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	jobType = rs.getString(2);
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return jobType;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return jobType;
  }

  /**
   * Get info from the MGMT_TARGET_PROPERTIES for the given propertyName.
   * @param repConn The database Connection Object
   * @param targetGuid The guid of the target
   * @param propertyName The name of the property
   * @return A java.lang.String containing the property value
   */

  private static String getTargetProperty(Connection repConn,String targetGuid,
					  String propertyName)
  {
    String propertyValue = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_TARGET_PROPERTY;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,targetGuid);
      stmt.setString(2,propertyName);
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	propertyValue = rs.getString(1);
      }
    }
    catch (SQLException e) {
      return propertyValue;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return propertyValue;
  }

  /**
   * Get the propery for a given job.
   * @param repConn The database Connection Object
   * @param jobId The job Id
   * @param executionId The execution Id
   * @param parameterName The name of the parameter
   * @return A java.lang.String containing the property value
   */

  private static String getJobScalar(Connection repConn,String jobId,
					  String executionId, String parameterName)
  {
    // Returns null when the parameter is missing. A vector is joined with commas, e.g. {"a","b"}
    // gives "a,b".
    String parameterValue = null;
    String[] vectorValue = null;
    String comma = "";

    // Vector values are joined into a single comma separated string.
    vectorValue = getJobVector(repConn,jobId,executionId,parameterName);

    if (vectorValue != null) {
      parameterValue = "";
      for(int j=0;j<vectorValue.length;j++) {
	parameterValue = parameterValue + comma + vectorValue[j];
	comma = ",";
      }
    }
    return parameterValue;
  }

  /**
   * Get the vector propery for a given job.
   * @param repConn The database Connection Object
   * @param jobId The job Id
   * @param executionId The execution Id
   * @param parameterName The name of the parameter
   * @return A java.lang.String array containing the property values
   */

  private static String[] getJobVector(Connection repConn,String jobId,
					  String executionId,
					  String parameterName)
  {
    // Returns null when the parameter is missing, on a SQL error, or for any parameter_type other
    // than 0 or 1.
    String[] vectorValue = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_JOB_PARAMETER;
    Array vectorParamsArray = null;
    Object[] vectorParamObjs;
    int paramType = -1;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,jobId);
      stmt.setString(2,executionId);
      stmt.setString(3,parameterName);
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	paramType = rs.getInt(1);
	// 1 is a scalar parameter, 0 a vector parameter
	if (paramType == 1) {
	  // A scalar is wrapped as a one-element array so callers treat both kinds alike.
	  vectorValue = new String[1];
	  vectorValue[0] = rs.getString(2);
	}
	else if ( paramType == 0) {
	  vectorParamsArray = rs.getArray(3);
	    vectorParamObjs = (Object[])vectorParamsArray.getArray();
	    vectorValue = new String[vectorParamObjs.length];
	    for(int j=0;j<vectorParamObjs.length;j++) {
	      vectorValue[j] = (String)vectorParamObjs[j];
	    }
	}
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return vectorValue;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return vectorValue;
  }

  /**
   * Get the target names for the given host and home.
   * @param repConn The database Connection Object
   * @param host The host name
   * @param OracleHome The home directory
   * @param targetType The type of target
   */

  private static String getTargetNames(Connection repConn,String host,
				       String OracleHome,String targetType)
  {
    String targetNames = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = s_GET_TARGET_NAMES;

    try {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,host);
      stmt.setString(2,OracleHome);
      stmt.setString(3,targetType);
      rs = stmt.executeQuery();
      if (rs != null && rs.next()) {
	targetNames = rs.getString(1);
      }
    }
    catch (SQLException e) {
      return targetNames;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return targetNames;
  }

  public static ArrayList getCloneSummaryDest(ResourceBundle rb,
                     HttpServletRequest req,
                     Connection repConn,
                                     String jobId,
                                     String executionId)
    throws SQLException {
         
    // Rows are host, "location(name)", status image and status string.
    HashMap statusList = new HashMap();  
    ArrayList al = new ArrayList();
    ArrayList row = new ArrayList();

    ArrayList targetList = null;
    String[] destHomeNames = null;
    String[] destHomeLocs = null;
    String stepName = null;
    try
    {

      if (jobId == null)
      {
        jobId = getJobId(repConn, executionId, false);
      }
      String jobType = getJobType(repConn,jobId,true);


      // Pick the home update step whose status is reported for this job type
      if ("CloneASInstallation".equals(jobType) ||
         "CloneAS1013Installation".equals(jobType)
         )
      {
        stepName = "updateASCloneHome";
      }
      else if ("CloneCRSInstallation".equals(jobType))
      {
        stepName = "updateCRSCloneHome";
      }
      else if ("CloneRACInstallation".equals(jobType))
      {
         String isVersion101 = getJobScalar(repConn,jobId,executionId,
                                                "isVersion101");

        if (isVersion101 != null)
        {
          if (isVersion101.equals("true"))
          {
            stepName = "runAttachHome";
          }
          else 
          {
            stepName = "updateRACCloneHome";
          }
        }
      }
      else
      {
        String isAdHocClonable = getJobScalar(repConn,jobId,
                                                executionId, "adHocClonable");
        
        if (isAdHocClonable != null)
        {
          if (isAdHocClonable.equals("true"))
          {
            stepName = "updateAdHocClonable";
          }
          else
          {
            stepName = "updateBuiltInClonable";
           }
        }
      }

        // Clone statuses are per step (type 1), keyed by iterate_param_index.
        statusList = getStepStatus(req,repConn,jobId,executionId,
            STEPTYPE_STEP,stepName);

      targetList = getTargets(repConn,jobId,executionId);
      destHomeLocs = getJobVector(repConn, jobId, executionId,
                                "destHomeLocations");
      destHomeNames = getJobVector(repConn, jobId, executionId,
                                "destHomeNames");
    String idx = null;
       // The row count follows destHomeLocations, and positions line up with targets in
       // target_index order and with destHomeNames.
       for (int i=0;i<destHomeLocs.length;i++)
       {
        String destHost = (String)targetList.get(i);
        String destHomeName = destHomeNames[i];
        String destHomeLoc = destHomeLocs[i];
        // 1-based, matching iterate_param_index for the per-target step.
        idx = Integer.toString(i+1);
        row = new ArrayList();
        row.add(destHost);
        row.add(destHomeLoc + "(" + destHomeName + ")");

        setStatus(row,idx,statusList,rb);
        al.add(row);
       }
    return al;
    }
    finally
    { }
  }

  public static ArrayList getCloneSummarySource(
                                     Connection repConn,
                                     String jobId,
                                     String executionId)
    throws SQLException {
  // Returns [source name, source location]; either entry may be null if the parameter is absent.
  ArrayList al = new ArrayList();

  String srcHomeName = null;
  String srcHomeLoc = null;

  try
  {
    if (jobId == null)
    {
        jobId = getJobId(repConn, executionId, false);
    }
    al = new ArrayList();
    srcHomeName = getJobScalar(repConn, jobId, executionId,
                                  "sourceTargetName");
    srcHomeLoc = getJobScalar(repConn, jobId, executionId,
                                  "sourceHomeLocation");

    al.add(srcHomeName);
    al.add(srcHomeLoc);
    return al;
  }
  finally
  {
  }
 }


   /**
   * Given a list of hosts and homes, we get the status of the 'patchDatabaseOnHome' step for the given execution.
   * Note: The order of the elements in the array should explciitly match with the order of iterate_param_index field in MGMT_JOB_EXECUTION
   */
  private static HashMap getDatabasePatchOnHomeStatus(HttpServletRequest req,
				       Connection repConn,
				       String executionId,
				       String[] hosts,
					   String[] homes)
  {
    // Keys are 0-based and follow the cursor's row order, which must match the order of the
    // host/home arrays passed in.
    HashMap al = new HashMap();
      OracleCallableStatement stmt = null;
	  ResultSet rs = null;
      String sql = s_GET_PATCH_DATABASE_ON_HOMES;
      int nStatus;
    int index = 0;
    String statusImg;
    String status;
	String statusString = null;
    boolean isHistory = false;

    try {


		// The host and home arrays are bound as the database collection type VARCHAR2_TABLE, which
		// must exist in the repository schema.
		ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", repConn);
		ARRAY hosts_to_pass = new ARRAY( descriptor, repConn, hosts );
		ARRAY homes_to_pass = new ARRAY( descriptor, repConn, homes );

		stmt = (OracleCallableStatement)repConn.prepareCall(sql);
		// The function returns a REF CURSOR, read as an ordinary ResultSet below.
		stmt.registerOutParameter(1,OracleTypes.CURSOR);
		 stmt.setArray( 2, hosts_to_pass );
		 stmt.setArray( 3, homes_to_pass );
		 stmt.setString(4,executionId);
		stmt.execute();
		rs =  (ResultSet)stmt.getObject(1);
				
      while (rs != null && rs.next()) {
		
		statusString = rs.getString(1);
		// Rows with a null status are skipped, but index still advances so later statuses keep
		// their keys.
		if (statusString == null) {
			index++;
			continue;
		}

		// The status arrives as text and must be numeric; a non-numeric value throws
		// NumberFormatException, which is not caught here.
		nStatus = Integer.parseInt(statusString);

		statusImg = getStatusImage(nStatus);
		status = SchedulableEntity.getNLSStatus(req,nStatus);
		if (status != null) {
		  al.put("STATUS_IMAGE_" + index,statusImg);
		  al.put("STATUS_STRING_" + index,status);
		}
		index++;
      }
    }
    catch (SQLException e) {
      Trace.displayException(e);
      return al;
    }
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return al;
  }


  /**
   * Entry point for PatchStageResults class
   * @param argv[] optional "-d [level]" followed by the job name; usage is printed when empty
   */

  public static void main(String argv[])
  {
     Trace.trace("PatchStageResults.main(): Version " +
	Trace.formatVersion(m_header));

    String s_jobName = "PATCH JOB 01/22/02 03:58 PM";
    String s_jobId = "";
    String s_executionId = "";
    ConnectionService s_connSrv;
    Connection s_repConn = null;
    int argc = argv.length;
    int n = 0;

    if (argc < 1) {
      Trace.println("Usage: java PatchStageResults <jobName>");
      return;
    }

    // "-d" followed by a number sets that trace level. With no further argument it enables debug
    // tracing instead; the argument after "-d" is always read as the level.
    if (argc > 0 && argv[n].equalsIgnoreCase("-d")) {
      if (argc > 1) {
	Trace.setTraceLevel(Integer.parseInt(argv[++n]));
      }
      else {
	Trace.enableDebugTracing();
      }
      n++;
    }
    // Without a job name argument, the built-in default name is used.
    if ( n < argc) {
      s_jobName = argv[n++];
    }

    try {
      // Connect to the repository using the Connection Service.
      s_connSrv = new ConnectionService();

      // The repository location comes from system properties, with fallbacks when they are unset.
      String s_repoHost = System.getProperty("EM_REPOS_HOST","repo-host.example"),
	     s_repoPort = System.getProperty("EM_REPOS_PORT","1521"),
	     s_repoSid = System.getProperty("EM_REPOS_SID","d901");

      // Initialize the connection service.
      s_connSrv.initialize("SYSMAN","SYSMAN", s_repoHost,
			   Integer.parseInt(s_repoPort),
			   s_repoSid, 10, "PatchStageResults");

      // Create a Connection to the repository database.
      s_repConn = s_connSrv.getPrivateConnection();

      ArrayList al = null;
      al = getJobIds(s_repConn,s_jobName);
      if (al.size() > 0) {
	s_jobId = (String)al.get(0);
	s_executionId = (String)al.get(1);
	// Null request and bundle are passed, so any setStatus fallback that calls rb.getString would
	// fail; those errors end up in the Throwable handler below.
	al = getSummary(null,null,s_repConn,s_jobId,s_executionId,1,false);
	for(int i=0;i<al.size();i++) {
	  ArrayList s_item = (ArrayList)al.get(i);
	  Trace.println(
	    "Row [ " + i + " ]" +
	    "\n  Host Name = "         + (String)s_item.get(0) +
	    "\n  Stage Location = "     +  (String)s_item.get(1) +
	    "\n  Database Targets = "        + (String)s_item.get(3) +
	    "\n  Listener Targets = "     + (String)s_item.get(4) +
	    "\n  Status = "     + (String)s_item.get(6));
	}
      }
    }
    catch (Throwable e) {
      Trace.displayException(e);
    }
    finally {
      JDBCUtil.close(s_repConn);
    }
    Trace.trace("PatchStageResults.main(): Done!");
  }
}
