/*
 * Runs a repository job step that brings a beacon's scheduled test collections in line with a
 * pending update operation for one target. executeCommand checks the job parameters into instance
 * fields, opens a repository connection and hands over to updateBeaconTests. updateBeaconTests
 * resolves the target and its beacon, marks the job row executing, builds one collection item per
 * test row and passes the add and remove lists to updateCollections for the agent calls. Each
 * outcome is written to mgmt_gensvc_jobs_details through updateExecutionIdStatus, which commits,
 * and is also recorded in the two-element int array that executeCommand returns.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.chronos.util.TransactionCollectionHelper;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The parsed job parameters live in instance fields that each executeCommand call overwrites, so
 * the fields always reflect the latest call on this instance.
 */
public class UpdateBeaconCollections implements CommandExecutor, LongRunningCommand
{
  private static final Category s_log = Category.getInstance("em.jobs");

  /**
   * Placed in the second element of the returned array when the target or its beacon cannot be
   * found, paired with job status 5.
   */
  public static final int TARGET_NOT_EXIST = 15;

  /**
   * These values are written to execution_status and also used in the returned array; for example
   * a retryable agent failure stores 6 in the row and returns {4, 5}.
   */
  public static final int STATUS_SCHEDULED = 1;
  public static final int STATUS_EXECUTING = 2;
  public static final int STATUS_ABORTED = 3;
  public static final int STATUS_FAILED = 4;
  public static final int STATUS_COMPLETED = 5;
  public static final int STATUS_RETRY = 6;
  public static final int STATUS_FIXED_BY_SYNC = 7;

  /**
   * Keys for the command parameter map; validateRuntimeParameters reads operationGuid, targetName,
   * targetType and typeOfBeaconJob.
   */
  public static final String TARGETNAME_PARAM = "targetName";
  public static final String TARGETTYPE_PARAM = "targetType";
  public static final String BEACONNAME_PARAM = "beaconName";
  public static final String BEACONTYPE_PARAM = "beaconType";
  public static final String BEACONID_PARAM = "beaconGuid";
  public static final String BEACONJOB_TYPE_PARAM = "typeOfBeaconJob";
  public static final String OPERATIONGUID_PARAM = "operationGuid";

  /**
   * Set by validateRuntimeParameters and read by executeCommand; a field whose parameter was
   * missing, or was never reached because an earlier one was missing, keeps its previous value.
   */
  private String m_operationGuid = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_bcnJobType = null;

  /**
   * A per-item agent error whose message contains this text is treated as success in
   * updateCollections rather than failing the job.
   */
  private static final String COLL_ITEM_NOT_EXIST_ERRSTR = "collection item does not exist";

  // Queries
  private static final String getTargetGuid =
        "SELECT target_guid FROM mgmt_targets WHERE target_name = ? AND target_type = ?";

  /**
   * Joins the update-job row for the operation and target to the beacon's own target row,
   * returning its guid, name and type metadata version; guids are bound as hex strings and
   * converted with HEXTORAW.
   */
  private static final String getBeacon =
        "SELECT ubc.beacon_target_guid, mt.target_name, mt.type_meta_ver "
      + "FROM mgmt_gensvc_updbcn_job ubc, mgmt_targets mt "
      + "WHERE ubc.operation_guid = HEXTORAW(?) "
      + "AND ubc.target_guid = HEXTORAW(?) "
      + "AND ubc.beacon_target_guid = mt.target_guid";

  private static final String getEmdUrl =
        "SELECT emd_url FROM mgmt_targets "
      + "WHERE target_guid = HEXTORAW(?)";

  /**
   * Returns each test to apply: rows with action 0, plus any row whose test guid is a transaction
   * defined for this target. An action 0 row matches every row of mgmt_bcn_txn_defn, so DISTINCT
   * collapses the repeats, and such a row is returned only when that table has at least one row.
   */
  private static final String getTests =
        "SELECT DISTINCT ubc.template_guid, bts.test_guid, bts.action, bts.test_type, bts.test_name "
      + "FROM mgmt_gensvc_updbcn_job ubc, mgmt_gensvc_updbcn_job_tests bts, "
      + "     mgmt_bcn_txn_defn tx "
      + "WHERE ubc.operation_guid = HEXTORAW(?) "
      + "AND ubc.target_guid = HEXTORAW(?) "
      + "AND ubc.target_guid = bts.target_guid "
      + "AND ubc.operation_guid = bts.operation_guid "
      + "AND ( "
      + "(bts.action = 0) "
      + "      OR ( "
      + "(bts.test_guid = tx.txn_guid) "
      + "          AND (tx.target_guid = ubc.target_guid) "
      + ") "
      + ")"
      ;

  /**
   * Updates the per-target job detail row, stamping it with the database clock through SYSDATE.
   */
  private static final String updateExecutionIdStatus =
        "UPDATE mgmt_gensvc_jobs_details "
      + "SET execution_id = ?, execution_status = ?, last_updated_timestamp = SYSDATE, "
      + " error_message = ? "
      + " WHERE operation_guid = HEXTORAW(?) "
      + "AND target_guid = HEXTORAW(?)"
      ;

  /** Gets the target guid corresponding to the given target name and type. */
  public static String getTargetGuid(Connection conn, String targetName, String targetType)
                                     throws SQLException {
    // Only the first row is read; null comes back when no target has this name and type, which
    // updateBeaconTests turns into NoSuchTargetException.
    String targetGuid = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement(getTargetGuid);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (rs.next()) {
        targetGuid = rs.getString(rs.findColumn("target_guid"));
      }
    } finally {
      // The result set is closed before its statement, in finally, so both are released even when
      // the query throws.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return targetGuid;
  }

  /**
   * Fills the passed Beacon in place instead of returning a value; if the join finds no row the
   * beacon is left as it was, and the caller detects that by checking for a blank name.
   */
  private void getBeaconInfo(Connection conn, String operationGuid,
                             String targetGuid, Beacon bcn) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement(getBeacon);
      stmt.setString(1, operationGuid);
      stmt.setString(2, targetGuid);
      rs = stmt.executeQuery();
      // Columns are read by position, in the order of the getBeacon select list.
      if (rs.next()) {
        bcn.setId(rs.getString(1));
        bcn.setName(rs.getString(2));
        bcn.setVersion(rs.getString(3));
      }
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Looks up the agent URL of any target by guid, here the beacon's; returns null when no row
   * matches.
   */
  public static String getEmdUrl(Connection conn, String targetGuid)
                             throws SQLException {
    String emdUrl = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt = conn.prepareStatement(getEmdUrl);
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      if (rs.next()) {
        emdUrl = rs.getString(rs.findColumn("emd_url"));
      }
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return emdUrl;
  }

  /**
   * Returns the number of rows updated, zero when no detail row exists for the operation and
   * target; the callers in this class do not check it.
   */
  public static int updateExecutionIdStatus(Connection conn, 
                                 String execId, int execStatus, String errorMessage,
                                 String operationGuid, String targetGuid)
                                 throws SQLException
  {
    int numRecords = 0;
    PreparedStatement stmt = null;

    // store an empty string instead of null, and keep the message within the column size
    if (errorMessage == null) { 
      errorMessage = "";
    } else if (errorMessage.length() > 4000) {
      // A message longer than 4000 characters is cut to its first 3999, so a 5000-character
      // message is stored as 3999 characters.
      errorMessage = errorMessage.substring(0, 3999);
    }
    try {
      stmt = conn.prepareStatement(updateExecutionIdStatus);
      stmt.setString(1, execId);
      stmt.setInt(2, execStatus);
      stmt.setString(3, errorMessage);
      stmt.setString(4, operationGuid);
      stmt.setString(5, targetGuid);
      numRecords = stmt.executeUpdate();

      // The commit makes the status visible at once, and it also commits any other uncommitted
      // work on the same connection.
      conn.commit();
    } finally {
      JDBCUtil.close(stmt);
    }

    return numRecords;
  }

  /**
   * Carries out the whole update for one target. Every checked failure is caught, logged, written
   * to the manager's output, stored in the job row and recorded in returnCode, which must have at
   * least two elements: index 0 takes a job status and index 1 a detail code.
   */
  private void updateBeaconTests(Connection conn, String executionId,
          String operationGuid, String targetName, String targetType, 
          int[] returnCode, CommandManager manager)
          throws SQLException {

    PreparedStatement stmt = null;
    ResultSet rs = null;

    String targetGuid = null;
    Beacon bcn = new Beacon();
    String emdUrl = null;

    try {
      if (s_log.isInfoEnabled()) {
        s_log.info("updateBeaconTests: IN");
      }

      targetGuid = UpdateBeaconCollections.getTargetGuid(conn, targetName, targetType);

      // A missing target goes through NoSuchTargetException so it reaches the same handler as a
      // missing beacon, giving {5, 15}.
      if (targetGuid == null) {
        if (s_log.isInfoEnabled()) {
          s_log.info("updateBeaconTests: Could not get information about target: " +
                               targetName + ":" + targetType);
        }
        throw new NoSuchTargetException("The target " + targetName
                                        + ":" + targetType + " does not exist");
      }
      // The type is set before the lookup because getBeaconInfo fills only id, name and version,
      // and the agent calls in updateCollections pass this type.
      bcn.setType("oracle_beacon");
      getBeaconInfo(conn, operationGuid, targetGuid, bcn);
      if (bcn.getName() == null || bcn.getName().trim().length() == 0) {
        throw new NoSuchTargetException("The associated beacon target of " + targetName
                                        + ":" + targetType + " does not exist");
      }

      // Update execution id status
      updateExecutionIdStatus(conn, executionId, STATUS_EXECUTING, "", operationGuid, targetGuid);

      // The URL comes from the beacon's own target row, found through the guid that getBeaconInfo
      // filled in; a null URL ends the run with {5, 2}.
      emdUrl = UpdateBeaconCollections.getEmdUrl(conn, bcn.getId());

      if (emdUrl == null) {
        if (s_log.isInfoEnabled()) {
          s_log.info("updateBeaconTests: Could not get URL of beacon guid: " + bcn.getId());
        }
        throw new InvalidArgumentException("The Beacon " + bcn.getName()
                                           + " does not have a valid agent URL.");
      }
      bcn.setEmdUrl(emdUrl);

      ArrayList addCollList = new ArrayList();
      ArrayList rmCollList = new ArrayList();

      stmt = conn.prepareStatement(getTests);
      stmt.setString(1, operationGuid);
      stmt.setString(2, targetGuid);
      rs = stmt.executeQuery();
      // Each row becomes one collection item. The lists reach the agent only after every row has
      // been built, so one failing row stops the job before any agent call.
      while (rs.next()) {
        rs.getString(1);
        String testGuid = rs.getString(2);
        int testAction = rs.getInt(3);
        String testType = rs.getString(4);
        String testName = rs.getString(5);

        if (s_log.isInfoEnabled()) {
          s_log.info("updateBeaconTests: UPDATING: " + operationGuid + ", TARGET: "
                               + targetGuid + ", BEACON: " + bcn.getId() + ", TEST: " + testGuid
                               + " " + testName + " " + testType + ", ACTION: " + testAction);
        }

        CollectionItem collItem = null;
        TransactionData txnData = new TransactionData();

        txnData.setId(testGuid);
        txnData.setTargetName(targetName);
        txnData.setTargetType(targetType);
        txnData.setName(testName);
        txnData.setType(testType);

        // Only action 1 adds; every other action value, including 0, is treated as a removal.
        boolean addingTxn = (testAction == 1);   // any other action removes

        // Reads the type back from the transaction object, so the metadata lookup uses the value
        // that object holds.
        testType = txnData.getType();

        // The descriptor for this test type builds the item on both the add path and the remove
        // path.
        CollectionDescriptor metadata =
          TestMetadataUtil.readCollectionDescriptor(testType, (OracleConnection) conn);

        if (addingTxn) {
          TxnPersistenceInterface txnPersist = txnData.getPersistenceInterface();
          // Loads the stored transaction details into txnData before generateCollection uses it.
          txnPersist.retrieveTxnDetails((OracleConnection) conn);
          // parms for generateCollection(): the bcn, txndata, and the oracle connection
          collItem =
            metadata.generateCollection(bcn, txnData, (OracleConnection) conn);

          // A null item aborts the whole job through CollectionGeneratorException, giving {5, 2}.
          if (collItem != null) {
            addCollList.add(collItem);
          } else {
            throw new CollectionGeneratorException("Collection could not be generated for " +
                                                   txnData.getName());
          }

        } else {
          // removing for transaction
          collItem = metadata.generateCollectionToRemove(bcn, txnData);
          // Only the collection name is kept for removals, since unscheduleCollectionItems and
          // removeCollsFromRepos take names.
          if (collItem != null) {
            // should only be a one collectionItem transaction, so not checking exisitng list
            rmCollList.add(collItem.getCollName());
          } else {
            throw new CollectionGeneratorException("Collection could not be generated for " +
                                                   txnData.getName());
          }
        }

      }  // row in txntestlist

      // Runs only when at least one item is to be added, and before updateCollections contacts the
      // agent.
      if (addCollList != null && addCollList.size() > 0) {
        TransactionCollectionHelper.addCollectionProperties((OracleConnection) conn, addCollList,
                                                            targetName, targetType);
      }

      // update collections w/agent, remove from repository if successful
      updateCollections(targetName, targetType, bcn,
                        addCollList, rmCollList, conn);

      if (s_log.isInfoEnabled()) {
        s_log.info("UpdateBeaconCollections: successful");
      }
      // Update execution id status
      updateExecutionIdStatus(conn, executionId, STATUS_COMPLETED, "", operationGuid, targetGuid);

    } catch (SQLException e) {
      // A repository error returns {5, 7} and stores status 4 with the message prefixed by its
      // category; each handler below follows the same pattern with its own prefix and pair.
      s_log.error("UpdateBeaconCollection SQLException: FAILED - " + e.getErrorCode()
                          + ", msg:" + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = STATUS_FIXED_BY_SYNC;

      CommandHelper.writeOutput(manager, e.getMessage());
      // If this status update itself throws, the SQLException leaves updateBeaconTests and is
      // handled in executeCommand.
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Repository Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (CommException e) {
      // Agent error code 4 is treated as final; any other code is recorded as RETRY.
      int statusCode = STATUS_FAILED;

      if (e.getErrorCode() == 4) {
        s_log.error("UpdateBeaconCollection CommException: FAILED - " + e.getErrorCode()
                            + ", msg:" + e.getMessage(), e);
        // Update execution id status and error message with FAILED
        returnCode[0] = STATUS_COMPLETED;
        returnCode[1] = STATUS_FAILED;
        statusCode = STATUS_FAILED;
      } else {
        // For example, a code other than 4 returns {4, 5} and stores status 6, while code 4
        // returns {5, 4} and stores status 4.
        s_log.error("UpdateBeaconCollection CommException: RETRY - " + e.getErrorCode()
                            + ", msg:" + e.getMessage(), e);
        // Update execution id status and error message with RETRY
        returnCode[0] = STATUS_FAILED;
        returnCode[1] = STATUS_COMPLETED;
        statusCode = STATUS_RETRY;
      }
      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, statusCode, "Agent Communication Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (NoSuchTargetException e) {
      s_log.error("UpdateBeaconCollection NoSuchTargetException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = TARGET_NOT_EXIST;

      // The manager output gets the exception's getErrMsg text, while the job row gets getMessage.
      CommandHelper.writeOutput(manager, e.getErrMsg());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Target Error : " +  e.getMessage(),
                              operationGuid, targetGuid);
    } catch (SetCollectionException e) {
      s_log.error("UpdateBeaconCollection SetCollectionException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      // An agent rejection of a collection item returns {5, 5}, although the job row records
      // status 4.
      returnCode[1] = STATUS_COMPLETED;

      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Agent Set Collection Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (TxnDBObjectParserException e) {
      s_log.error("UpdateBeaconCollection TxnDBObjectParserException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      // Test data, invalid argument, metadata and generator errors all share detail code 2.
      returnCode[1] = 2;

      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Test Data Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (InvalidArgumentException e) {
      s_log.error("UpdateBeaconCollection InvalidArgumentException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = 2;

      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "InvalidArgument Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (TestMetadataException e) {
      s_log.error("UpdateBeaconCollection TestMetadataException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = 2;

      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Test Metadata Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } catch (CollectionGeneratorException e) {
      s_log.error("UpdateBeaconCollection CollectionGeneratorException: FAILED - msg:"
                          + e.getMessage(), e);
      // Update execution id status and error message
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = 2;

      CommandHelper.writeOutput(manager, e.getMessage());
      updateExecutionIdStatus(conn, executionId, STATUS_FAILED, "Collection Generator Error : " + e.getMessage(),
                              operationGuid, targetGuid);
    } finally {
      // Closes only the getTests statement and result set; the lookup helpers close their own.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    if (s_log.isInfoEnabled()) {
      s_log.info("updateBeaconTests: OUT");
    }
  }

  /**
   * Reads the four required parameters in order and stops at the first missing one, returning 1; 0
   * means all were present. output is passed to the helper, and executeCommand writes output[0]
   * when validation fails.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output) {
    m_operationGuid = CommandHelper.getStringParam(commandParameters, OPERATIONGUID_PARAM, output);
    if (m_operationGuid == null) { return 1; }

    m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output);
    if (m_targetName == null) { return 1; }

    m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);
    if (m_targetType == null) { return 1; }

    m_bcnJobType = CommandHelper.getStringParam(commandParameters, BEACONJOB_TYPE_PARAM, output);
    if (m_bcnJobType == null) { return 1; }

    return 0;
  }

  // ADD: bulk call to the agent
  // REMOVE: call agent, then remove from repository
  private void updateCollections(String targetName, String targetType, Beacon bcn,
                                 ArrayList addCollList, ArrayList rmCollList, Connection conn)
          throws CommException, NoSuchTargetException, SetCollectionException, SQLException {

    if (s_log.isDebugEnabled()) {
      s_log.debug("updateCollections: IN");
    }

    // One client built from the beacon's agent URL serves both the add call and the remove call.
    EMDClient emdClient = EMDClient.createRemoteEMDClient(bcn.getEmdUrl());
    if (addCollList != null && addCollList.size() > 0) {
      if (s_log.isDebugEnabled()) {
        s_log.debug("updateCollections: " + addCollList.size() + " collections to add");
      }

      CollectionItem[] addCollArray = (CollectionItem[]) addCollList.toArray(new CollectionItem[0]);

      // All new items go to the agent in a single call; a null or empty result array is treated as
      // success.
      SetCollectionException[] addCollResults =
        emdClient.setCollectionItems(bcn.getType(), bcn.getName(), addCollArray, true);

      if (addCollResults != null && addCollResults.length > 0) {
        for (int i = 0; i < addCollResults.length; i++) {
          SetCollectionException addCollErr = addCollResults[i];

          String errMessage = addCollErr.getMessage();
          // An error with a null or empty message, or one without COLL_ITEM_NOT_EXIST_ERRSTR, is
          // thrown at once; because adds run first, such a failure also skips every removal.
          if (errMessage == null || errMessage.length() == 0 ||
              errMessage.indexOf(COLL_ITEM_NOT_EXIST_ERRSTR) < 0) {
            throw addCollErr;
          }
        }
      }
    }

    if (rmCollList != null && rmCollList.size() > 0) {
      if (s_log.isDebugEnabled()) {
        s_log.debug("updateCollections: " + rmCollList.size() + " collections to remove");
      }

      // The names are copied into a String array for the agent call and the repository removal.
      String[] rmCollArray = new String[rmCollList.size()];
      for (int i = 0; i < rmCollList.size(); i ++) {
        rmCollArray[i] = (String) rmCollList.get(i);
      }

      // agent call removes selected collectionItems
      SetCollectionException[] rmCollResults =
        emdClient.unscheduleCollectionItems(bcn.getType(), bcn.getName(),
                                            rmCollArray);

      // Uses the same filter as the add path; a thrown error here also skips the repository
      // removal that follows, so rows are removed only after the agent call succeeded or reported
      // the items missing.
      if (rmCollResults != null && rmCollResults.length > 0) {
        for (int i = 0; i < rmCollResults.length; i++) {
          SetCollectionException rmCollErr = rmCollResults[i];

          String errMessage = rmCollErr.getMessage();
          if (errMessage == null || errMessage.length() == 0 ||
              errMessage.indexOf(COLL_ITEM_NOT_EXIST_ERRSTR) < 0) {
            throw rmCollErr;
          }
        }
      }

      // remove from repository
      RemoveBeaconCollections.removeCollsFromRepos(targetName, targetType, rmCollArray, conn);
    }
  }

  /**
   * Returns {3, 1} when a required parameter is missing and {5, 0} on success. Otherwise it
   * returns the pair set by updateBeaconTests, or {5, 7} when an SQLException escapes that method.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters,
                              CommandManager manager)
  {
    if (s_log.isInfoEnabled()) {
      s_log.info("UpdateBeaconCollections: IN executeCommand");
    }
    int errCode;
    String output[] = new String[1];

    errCode = validateRuntimeParameters(commandParameters, output);
    if (errCode > 0) {
      CommandHelper.writeOutput(manager, output[0]);
      if (s_log.isInfoEnabled()) {
        s_log.info("UpdateBeaconCollections: Aborting, insufficient params");
      }
      // The first element 3 equals STATUS_ABORTED; errCode can only be 1 here, since validation
      // returns 0 or 1.
      return new int[] { 3, errCode };
    }

    if (s_log.isInfoEnabled()) {
      s_log.info("UpdateBeaconCollections: validated parameters");
    }

    // updateBeaconTests overwrites both elements on failure and leaves {5, 0} untouched on
    // success.
    int[] returnCode = { 5, 0 };  // job_status completed

    // Open repository connection for metadata and update rows
    Connection conn = null;
    try {
      // The execution id is passed down so every status update on the job row carries this run's
      // id.
      conn = manager.getConnection();
      updateBeaconTests(conn, manager.getExecutionId(), m_operationGuid, m_targetName, m_targetType,
                        returnCode, manager);
    } catch (SQLException e) {
      // Reached when an SQLException escapes updateBeaconTests, for example from a status update
      // inside one of its handlers; {5, 7} replaces whatever pair that handler had set.
      s_log.error("UpdateBeaconCollections SQLException: FAILED - " + e.getErrorCode()
                          + ", msg:" + e.getMessage(), e);

      CommandHelper.writeOutput(manager, e.getMessage());
      returnCode[0] = STATUS_COMPLETED;
      returnCode[1] = STATUS_FIXED_BY_SYNC;
      return returnCode;
    } finally {
      // The connection is closed on every path, including the early return in the catch above.
      JDBCUtil.close(conn);
      conn = null;
    }

    return returnCode;
  }
}
