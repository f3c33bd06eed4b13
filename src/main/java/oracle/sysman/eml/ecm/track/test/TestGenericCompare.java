/*
 * Runs one end-to-end check of the snapshot comparison backend against a repository database and
 * logs what comes back. main opens a connection and loads one snapshot of SNAPSHOT_TYPE for each
 * of two targets. It passes their ids to compareSnapshots, which calls the compare_and_save stored
 * procedure and returns the comparison GUID. That GUID is the only link to the later steps:
 * testCompareSummary and testCompareResults each bind it into a query over the saved summary and
 * delta-detail tables and log every row. All steps share the one connection, which main closes in
 * a finally block once it has been opened.
 */
package oracle.sysman.eml.ecm.track.test;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.snap.Snapshot;
import oracle.sysman.eml.ecm.snap.SnapshotFactory;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

public class TestGenericCompare {

   /**
    * Log4j category for this test.
    */
   private static final Category s_log = Category.getInstance(TestGenericCompare.class.getName());

   /**
    * Six placeholders: the first receives the function result, which is read back as the
    * comparison GUID. The other five take the snapshot type, target type, both snapshot ids and
    * the session id, in the order compareSnapshots binds them.
    */
   public static final String COMPARE_AND_SAVE_PROC= "begin ? :=  MGMT_ECM_SNAPSHOT_PKG.compare_and_save( ?, ?, ?, ?,?); end;";

    /**
     * Read only by openConnection; they are public and non-final, so a caller can change them
     * before main runs.
     */
    public static String USERNAME = "SYSMAN";
    public static String PASSWORD = "<password>";
    public static String CONNECTSTRING = "jdbc:oracle:thin:@dbhost.example:15091:sa";

    /**
     * Only FIRST_TARGET_TYPE reaches the stored procedure, so the comparison runs under the first
     * target's type even if SECOND_TARGET_TYPE differs.
     */
    public static String FIRST_TARGET_NAME = "database";
    public static String FIRST_TARGET_TYPE = "oracle_database";

    public static String SECOND_TARGET_NAME = "database2";
    public static String SECOND_TARGET_TYPE = "oracle_database";

    public static String SNAPSHOT_TYPE = "oracle_dbconfig";

    public static String COLLECT_SNAPSHOT_METRIC = "collectSnapshot";


    /**
     * The order cannot change: the GUID returned by compareSnapshots is the key for both read-back
     * queries.
     */
    public static void main(String[] args) {

       BasicConfigurator.configure();

       s_log.debug("Starting testing generic comparison backend...");

       OracleConnection connection = null;

       // On failure connection is still null, so main returns here with nothing to close.
       try {
          connection = TestGenericCompare.openConnection();
       }
       catch (Exception e) {
          s_log.debug("Caught exception when opening connection to DB: {" + e + "}");
          return;
       }

       try {
          Snapshot snapshot1 = SnapshotFactory.retrieveSnapshot(connection,null,FIRST_TARGET_NAME,FIRST_TARGET_TYPE, SNAPSHOT_TYPE);
          s_log.debug("Got 1st snapshots info from repository");

          Snapshot snapshot02 = SnapshotFactory.retrieveSnapshot(connection,null,SECOND_TARGET_NAME,SECOND_TARGET_TYPE, SNAPSHOT_TYPE);

          s_log.debug("Got 2nd snapshot info from repository");

          s_log.debug("Comparing first and second config...");
          RAW cid = compareSnapshots(connection,snapshot1.getId(),snapshot02.getId());

          s_log.debug("getting Summary...");
          testCompareSummary(connection,cid);
          s_log.debug("getting details...");
          testCompareResults(connection, cid);
          
       }
       catch (Exception e) {
          s_log.debug("Caught Exception: {" + e + "}: " +e.getMessage());
          return;
       }
       finally {
          JDBCUtil.close(connection);
       }
       s_log.debug("\nFinishing testing compare backend...");
    }

    /**
     * A fresh session id is fetched on each call and sent in string form. The array 2 to 6 gives
     * the placeholder position of each of the five inputs, in the same order as the values beside
     * it. Element 0 of the returned array is the function result; it is cast to RAW, so a result
     * of another type throws ClassCastException.
     */
    public static RAW compareSnapshots(OracleConnection connection,
                                                    String id1,
                                                    String id2)
            throws Exception {
        // Get unique session id to prevent concurrency issues
        RAW m_sessionId =  TrackUtilities.getNewSessionID(connection);

        Object[] objects = TrackUtilities.executeCallableStatement(
                connection,
                COMPARE_AND_SAVE_PROC,
                new int[]{
                        1, 1, 1,
                        1, 1},
                new Object[]{
                        SNAPSHOT_TYPE, FIRST_TARGET_TYPE,
                        id1, id2 ,m_sessionId.stringValue()},
                new int[]{
                        2,
                        3,
                        4,
                        5,
                        6},
                new int[]{
                        5},
                new int[]{
                        1});
        // Get the comparison id out
        RAW comparisonGUID = (RAW) objects[0];
        return comparisonGUID;
    }

    /**
     * Joins the delta rows of comparison cid to their detail rows on key_guid and logs each
     * distinct row. Each per-column array has one entry per selected column, five here. Every
     * value is cast to String, and a null result logs nothing.
     */
    public static void testCompareResults(OracleConnection connection,RAW cid ) throws  Exception {
       ArrayList result = null;
       String getDeltaDetails;

       getDeltaDetails  = "select distinct d.collection_type, cd.name, cd.left_value, cd.right_value, cd.status " +
               "from   mgmt_delta_comparison_deltas d,    mgmt_delta_comp_delta_details cd " +
               "where  delta_comp_guid=? and d.key_guid=cd.key_guid ";

       ArrayList parameters = new ArrayList(1);
       parameters.add(new Object[]{cid});
       result = TrackUtilities.executePreparedStatement(connection, getDeltaDetails,
               new int[]{5},
               parameters, new int[]{1,1,
               1,1, 1},
               new int[]{2048,2048,2048,2048, 2048},
               false);

       if (result != null) {
               Object[] row;
               for (int i = 0; i < result.size(); i++) {
                   row = (Object[]) result.get(i);
                   String collType = (String) row[0];
                   String name = (String) row[1];
                   String lvalue = (String) row[2];
                   String rvalue = (String) row[3];
                   String status = (String) row[4];
                   s_log.debug("\n");
                   s_log.debug(" colltype->" + collType);
                   s_log.debug("     name->" + name);
                   s_log.debug("     left->" + lvalue);
                   s_log.debug("    right->" + rvalue);
                   s_log.debug("   status->" + status);
               }
           }

    }
    

    /**
     * Uses the same pattern as testCompareResults over the saved summary for cid, with four
     * columns and four entries per array. The three counts are read as Strings, not numbers.
     */
    public static void testCompareSummary(OracleConnection connection,RAW cid ) throws  Exception {
        ArrayList result = null;
        String getDeltaDetails;

        getDeltaDetails  = "select distinct COLLECTION_TYPE, DIFFERENT_COUNT, LEFT_COUNT, RIGHT_COUNT "+
                " from mgmt_delta_comp_summaries  "+
                " where DELTA_COMP_GUID=? ";

        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[]{cid});
        result = TrackUtilities.executePreparedStatement(connection, getDeltaDetails,
                new int[]{5},
                parameters, new int[]{1,1,
                1,1},
                new int[]{2048,10,10,10},
                false);

        if (result != null) {
                Object[] row;
                for (int i = 0; i < result.size(); i++) {
                    row = (Object[]) result.get(i);
                    String collType = (String) row[0];
                    String diffCount = (String) row[1];
                    String lvalue = (String) row[2];
                    String rvalue = (String) row[3];
                    s_log.debug("\n");
                    s_log.debug(" colltype->" + collType);
                    s_log.debug("diffcount->" + diffCount);
                    s_log.debug("     left->" + lvalue);
                    s_log.debug("    right->" + rvalue);
                }
            }

     }



   /**
    * Loads the Oracle driver class before asking ConnectionHelper for a connection built from the
    * static settings. A missing driver, an SQLException and a null connection all end in
    * RepositoryOperationException, so a caller gets either a connection or that exception. The
    * final cast throws ClassCastException if the helper returns another Connection type.
    */
   public static OracleConnection openConnection() throws RepositoryOperationException {
      Connection connection = null;

      try {
         Class.forName("oracle.jdbc.OracleDriver");
      }
      catch (ClassNotFoundException e) {
         s_log.debug("Test: openConnection(): caught exception while loading oracle jdbc driver: '" + e + "'\n");
         throw new RepositoryOperationException("Could not load Oracle jdbc driver: " + e);
      }

      try {
         connection = ConnectionHelper.getConnection(TestGenericCompare.CONNECTSTRING, TestGenericCompare.USERNAME, TestGenericCompare.PASSWORD);
      }
      catch (SQLException e) {
         System.out.println("Test: goToSelectInstallations(): caught exception while getting database connection: '" + e + "'\n");
         throw new RepositoryOperationException("Could not get a connection to the repository: " + e);
      }

      if (connection == null) {
         throw new RepositoryOperationException("Could not get a connection to the repository.");
      }

      return (OracleConnection) connection;
   }

}
