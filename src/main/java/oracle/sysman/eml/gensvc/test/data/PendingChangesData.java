/*
 * Reads, for one named target, the beacons attached to it and the history of beacon update jobs,
 * and counts how many of those jobs are still pending. getBeaconUpdateJobDetails first calls
 * getBeacons to learn which beacons are local, then runs a joined query whose rows are grouped by
 * operation id into BeaconUpdateJobData entries, each holding one TestCollectionDetails per test
 * row. A job's state combines the gensvc execution status with the outer-joined job summary
 * status, and getBcnPendingChangesNum applies in SQL the same finished-state rule that isPastJob
 * applies in Java. Every query closes its cursor and statement in finally and wraps any
 * SQLException in a GenSvcException.
 */
package oracle.sysman.eml.gensvc.test.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PendingChangesData {

	/**
	 * Map from operation guid to BeaconUpdateJobData, rebuilt by each getBeaconUpdateJobDetails
	 * call and returned directly, so callers share this instance until the next call replaces it.
	 */
	private HashMap bcnPushJobDeatilsHistory;

	/**
	 * Yields one row per test of each operation, so an operation with three tests comes back as
	 * three rows sharing columns 1-4 and 8-13; the (+) outer join keeps jobs that have no
	 * execution summary row, leaving column 13 NULL.
	 */
	final private static String bcnjobDetailsStmt = "SELECT bcnjob.operation_guid, bcnjob.beacon_target_guid, bcnjob.beacon_name, bcnjob.action_description, bcntestsjob.test_guid, bcntestsjob.test_name, bcntestsjob.action, gensvc_jobs_details.submission_timestamp, gensvc_jobs_details.last_updated_timestamp, gensvc_jobs_details.execution_status, gensvc_jobs_details.error_message, gensvc_jobs_details.job_owner, exec_summary.status "
			+ "FROM MGMT_GENSVC_UPDBCN_JOB bcnjob, MGMT_GENSVC_UPDBCN_JOB_TESTS bcntestsjob ,MGMT_GENSVC_JOBS_DETAILS gensvc_jobs_details ,MGMT_TARGETS tgt, MGMT_JOB_EXEC_SUMMARY exec_summary "
			+ "WHERE tgt.target_name = ? AND tgt.target_type = ? AND tgt.target_guid = bcnjob.target_guid AND bcntestsjob.target_guid = bcnjob.target_guid AND bcnjob.operation_guid = bcntestsjob.operation_guid AND gensvc_jobs_details.operation_guid = bcnjob.operation_guid AND gensvc_jobs_details.target_guid = bcnjob.target_guid AND exec_summary.job_id(+) = gensvc_jobs_details.job_id "
			+ "order by gensvc_jobs_details.submission_timestamp asc";

	/**
	 * Counts job rows that are not finished; placeholders 3 to 5 receive the finished execution
	 * statuses, and a job only counts as finished when it also has no execution summary status.
	 */
	final private static String bcnjobNumStmt = "SELECT count(bcnjob.operation_guid) "
			+ "FROM MGMT_GENSVC_UPDBCN_JOB bcnjob, MGMT_GENSVC_JOBS_DETAILS gensvc_jobs_details, MGMT_TARGETS tgt, MGMT_JOB_EXEC_SUMMARY exec_summary "
			+ "WHERE tgt.target_name = ? AND tgt.target_type = ? AND tgt.target_guid = bcnjob.target_guid AND gensvc_jobs_details.operation_guid = bcnjob.operation_guid AND gensvc_jobs_details.target_guid = bcnjob.target_guid AND exec_summary.job_id(+) = gensvc_jobs_details.job_id AND NOT (gensvc_jobs_details.execution_status IN (?, ?, ?) AND exec_summary.status is NULL)";
			
	/**
	 * Looks up the guid of a single target by name and type; used when the target is itself a
	 * beacon.
	 */
	private static String getBeaconIdStmt = " SELECT t.target_guid "  
		  + "  FROM mgmt_targets t " 
		  + " WHERE t.target_name = ? "
		  + "    AND t.target_type = ? ";
	
	/**
	 * Returns a list holding at most one Beacon, built from the given name and the looked-up guid,
	 * or an empty list when no target matches; isKey and isLocal are left unset.
	 */
	private ArrayList getBeaconId(OracleConnection conn, String targetName, String targetType) throws GenSvcException {
		ResultSet cursor = null;
		OraclePreparedStatement stmt = null;
		
		try {
			
			stmt = (OraclePreparedStatement)conn.prepareStatement(getBeaconIdStmt);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			
			cursor = stmt.executeQuery();
			ArrayList assocBcnList = null;
			if(cursor!=null)
			{
				assocBcnList = new ArrayList(1);

				// Only the first row is read, since name and type pick out one target.
				if (cursor.next()) {
					int i =1;
					String bcnId = cursor.getString(i++);
					Beacon beacon = new Beacon(targetName, bcnId);
					assocBcnList.add(beacon);
				}
			}
			return assocBcnList;
		} catch (SQLException ex) {
			throw new GenSvcException(ex);
		} finally {
			JDBCUtil.close(cursor);
			JDBCUtil.close(stmt);
		}
	}
	/**
	 * Returns the beacons monitoring the target, or the target alone when it is a beacon; each
	 * failure, including bad arguments, is raised as GenSvcException.
	 */
	public ArrayList getBeacons(OracleConnection conn, String targetName, String targetType) throws GenSvcException {

		// 9: invalid connection
		if (conn == null)
			throw new GenSvcException(9);

		// 21: invalid target name or type
		if (targetName == null || targetType == null)
			throw new GenSvcException(21);

		// A beacon target is its own only beacon, so the association table is skipped.
		if ( "oracle_beacon".equals(targetType) ) {
			return getBeaconId(conn, targetName, targetType);
		}
		
		ResultSet cursor = null;
		// Joins the monitored target to its beacons through mgmt_bcn_target; participates_avail
		// feeds isKey and is_local feeds isLocal.
		String     sqlStmtStr = " SELECT t2.target_guid, t2.target_name, b.participates_avail, b.is_local "
							  + "   FROM mgmt_bcn_target b, "
							  +  "        mgmt_targets t1, "
							  +  "        mgmt_targets t2 "
							  +  "  WHERE t1.target_guid = b.target_guid "
							  +  "    AND t1.target_name = ? "
							  +  "    AND t1.target_type = ? "
							  +  "    AND b.beacon_target_guid = t2.target_guid "
							  +  "    AND t2.target_type = 'oracle_beacon'" ;

		ArrayList assocBcnList   = new ArrayList ();
		OraclePreparedStatement stmt = null;
		try 
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(sqlStmtStr);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			cursor = stmt.executeQuery();

			if(cursor!=null)
			{
				while (cursor.next()) 
				{
					int i = 1;
					String bcnId 	= cursor.getString(i++);
					String name 	= cursor.getString(i++);
					String key 		= cursor.getString(i++);
					String local 	= cursor.getString(i++);

					Beacon beacon = new Beacon(name, bcnId);
					// Only the exact value "Y" counts as true; NULL or any other value gives
					// false.
					beacon.setIsKey("Y".equals(key));
					beacon.setIsLocal("Y".equals(local));
					assocBcnList.add(beacon);
				}
			}
		} 
		catch (SQLException  ex) {
			throw new GenSvcException(ex);
		} 
		finally {
			JDBCUtil.close(cursor);
			JDBCUtil.close(stmt);
		}

		return assocBcnList;
	}
	
	
	/**
	 * Returns the job history map keyed by operation guid; for example two rows for operation X
	 * with tests A and B give one entry whose beacon fields come from the first row and whose test
	 * list holds A then B.
	 */
	public HashMap getBeaconUpdateJobDetails(OracleConnection conn, String targetName, String targetType) throws GenSvcException
	{
		if (conn == null)
			throw new GenSvcException(9);
		
		if (targetName == null || targetType == null)
			throw new GenSvcException(21);

		// Guids of local beacons, used to mark each job local by matching its beacon guid from
		// column 2.
		HashSet localBcnsIds = new HashSet();
		
		ArrayList bcns = getBeacons(conn, targetName, targetType);
		// Skipping the scan on null leaves the set empty, so every job is then marked not local.
		if ( null != bcns )
		{
			for ( int i=0; i<bcns.size(); ++i )
	        {
	        	Beacon beacon = (Beacon) bcns.get(i);
	            if ( beacon.getIsLocal() )
	            {
	            	localBcnsIds.add(beacon.getGuid());
	            }
	        }
		}
		
		ResultSet cursor = null;
		OraclePreparedStatement stmt = null;
		BeaconUpdateJobData bcnUpdateJobData;
		
		try
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(bcnjobDetailsStmt);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			
			cursor = stmt.executeQuery();
			if(cursor!=null)
			{
				// A fresh map per call, so entries from an earlier target never leak into this
				// result.
				bcnPushJobDeatilsHistory = new HashMap();
				
				while(cursor.next())
				{
					String opId    				= cursor.getString(1);
					bcnUpdateJobData = (BeaconUpdateJobData)bcnPushJobDeatilsHistory.get(opId);
					
					// one entry per operation; further rows only add test details
					if ( null == bcnUpdateJobData )
					{
						bcnUpdateJobData = new BeaconUpdateJobData();
						
						bcnPushJobDeatilsHistory.put(opId, bcnUpdateJobData);
						
						bcnUpdateJobData.setBeaconGuid(cursor.getString(2));
						
						// Relies on setBeaconGuid having run just above, since the lookup reads
						// the guid back from the object.
						bcnUpdateJobData.setIsLocal(localBcnsIds.contains(bcnUpdateJobData.getBeaconGuid()));
						
						bcnUpdateJobData.setBeaconName(cursor.getString(3));
						bcnUpdateJobData.setActionDesc(cursor.getString(4)); 
						bcnUpdateJobData.setMessage("");
						bcnUpdateJobData.setSubmitTime(cursor.getTimestamp(8));
						bcnUpdateJobData.setLastTryTime(cursor.getTimestamp(9));
						// Column 10 is the gensvc execution status and column 13 the summary
						// status; getInt returns 0 for the NULL left by the outer join, which is
						// what lets setStatus fill in the beacon status text.
						bcnUpdateJobData.setStatus(cursor.getInt(10), cursor.getInt(13));
						bcnUpdateJobData.setErrorMessage(cursor.getString(11));
						bcnUpdateJobData.setUsername(cursor.getString(12));
					}
					
					// Runs for every row, including the first of an operation, so each entry gets
					// at least one test.
					String testGuid = cursor.getString(5);
					String testName = cursor.getString(6);
					int addRemoveColl = cursor.getInt(7);
					bcnUpdateJobData.addTransactionDetails(testName, testGuid, addRemoveColl);
				}
			}
		}
		catch (SQLException  ex)
		{
			throw new GenSvcException(ex);
		}
		finally
		{
			JDBCUtil.close(cursor);
			JDBCUtil.close(stmt);
		}

		return bcnPushJobDeatilsHistory;
	}
	
	/**
	 * Returns how many beacon update jobs for the target are unfinished, using the same rule as
	 * isPastJob; 0 when the query gives no row.
	 */
	public int getBcnPendingChangesNum(OracleConnection conn, String targetName, String targetType) throws GenSvcException
	{
		if (conn == null)
			throw new GenSvcException(9);
		
		if (targetName == null || targetType == null)
			throw new GenSvcException(21);

		ResultSet cursor = null;
		OraclePreparedStatement stmt = null;
		int pendingJobNum = 0;
		
		try
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(bcnjobNumStmt);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			// finished states: aborted, completed, fixed by sync
			stmt.setInt(3, 3);
			stmt.setInt(4, 5);
			stmt.setInt(5, 7);
			
			
			cursor = stmt.executeQuery();
			if(cursor!=null)
			{
				// A count query gives a single row, so the loop keeps that one value.
				while(cursor.next())
				{
					int i=1;
					pendingJobNum = cursor.getInt(i++);
				}
			}
		}
		catch (SQLException  ex)
		{
			throw new GenSvcException(ex);
		}
		finally
		{
			JDBCUtil.close(cursor);
			JDBCUtil.close(stmt);
		}
		return pendingJobNum;
	}
	
	/**
	 * One test touched by an operation, with the action code read from column 7 stored as given
	 * and not checked against the two constants.
	 */
	public class TestCollectionDetails
	{
		final public static int REMOVE_COLLECTION = 0;
		final public static int ADD_COLLECTION = 1;
		private String testName;
		private String testGuid;
		private int addRemoveColl;
		
		TestCollectionDetails(String testName, String testGuid, int addRemoveColl)
		{
			this.testName = testName;
			this.testGuid = testGuid;
			this.addRemoveColl=addRemoveColl;
		}
		
		public String getTestName()
		{
			return testName;
		}
		
		public String getTestGuid()
		{
			return testGuid;
		}
		
		public int getCollectionType()
		{
			return addRemoveColl;
		}
	}
	/**
	 * One beacon update operation with its timing, status and affected tests; setters are
	 * package-private so the data is filled only by code in this package, such as the enclosing
	 * class.
	 */
	public class BeaconUpdateJobData
	{
		
		final public static String ACTION_DESC_CREATE_SERVICE_TEST = "Create Service Test";
		final public static String ACTION_DESC_DELETE_SERVICE_TEST = "Delete Service Test";
		final public static String ACTION_DESC_MODIFY_SERVICE_TEST = "Moidfy Service Test";

		final public static String ACTION_DESC_ENABLE_SERVICE_TEST = "Enable Service Test";
		final public static String ACTION_DESC_DISABLE_SERVICE_TEST = "Disable Service Test";

		final public static String ACTION_DESC_ADD_BEACON = "Add Beacon";
		final public static String ACTION_DESC_REMOVE_BEACON = "Remove Beacon";
		final public static String ACTION_DESC_SYNC_BEACON = "Sync Beacon";

		private String bcnName;
		private String bcnGuid;
		private boolean isLocalBcn;

		private String userName;

		private String opGuid;
		private String actionDescriptor;
		private String actionNlsId;

		private Timestamp submitTime;
		private Timestamp lastTryTime;
		private String message;
		private int bcnJobStatus;
		private String bcnJobStatusStr;
		private String bcnJobStatusNlsId;
		private int jobStatus;

		private String errorMessage;

		private ArrayList testCollDetailsList = null;
		
		void setIsLocal(boolean local) 
		{ 
			isLocalBcn = local; 
		}
		
		public boolean isLocal() 
		{ 
			return isLocalBcn; 
		}

		void setUsername(String usr) 
		{ 
			userName = usr; 
		}
		
		void setBeaconName(String bcn) 
		{ 
			bcnName = bcn; 
		}
		
		void setBeaconGuid(String bcnId) 
		{ 
			bcnGuid = bcnId; 
		}
		
		void setOperationGuid(String opId) 
		{ 
			opGuid = opId; 
		}
		
		/**
		 * Maps an exact, case-sensitive match on one of the action constants to its NLS key; any
		 * other text leaves actionNlsId unchanged, which is null on a new object.
		 */
		void setActionDesc(String actionDesc)   { 
			actionDescriptor = actionDesc;
			
			if ( ACTION_DESC_CREATE_SERVICE_TEST.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_CREATE_SERVICE_TEST";
			else if ( ACTION_DESC_DELETE_SERVICE_TEST.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_DELETE_SERVICE_TEST";
			else if ( ACTION_DESC_MODIFY_SERVICE_TEST.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_MODIFY_SERVICE_TEST";
			else if ( ACTION_DESC_ENABLE_SERVICE_TEST.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_ENABLE_SERVICE_TEST";
			else if ( ACTION_DESC_DISABLE_SERVICE_TEST.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_DISABLE_SERVICE_TEST";
			else if ( ACTION_DESC_ADD_BEACON.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_ADD_BEACON";
			else if ( ACTION_DESC_REMOVE_BEACON.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_REMOVE_BEACON";
			else if ( ACTION_DESC_SYNC_BEACON.equals(actionDesc) )
				actionNlsId = "ACTION_DESC_SYNC_BEACON";
		}
		
		void setMessage(String msg)   
		{ 
			message = msg; 
		}
		
		void setSubmitTime(Timestamp inTime)    
		{ 
			submitTime=inTime;  
		}
		
		void setLastTryTime(Timestamp inTime) 
		{ 
			lastTryTime=inTime; 
		}

		/**
		 * Example: execution status 2 with no summary row (jobStatus 0) gives "Executing"; with
		 * summary status 5 the beacon status strings stay null and getJobStatus returns 5; an
		 * unlisted execution status such as 8 also leaves them null.
		 */
		void setStatus(int bcnJobStatus, int jobStatus) 
		{ 
			this.bcnJobStatus= bcnJobStatus; 
			this.jobStatus= jobStatus;
			// the beacon status text is set only when the job has no execution summary status
			if ( jobStatus == 0 )
			{
				if ( 1 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_SCHEDULED";
					bcnJobStatusStr = "Scheduled";
				}
				else if ( 2 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_EXECUTING";
					bcnJobStatusStr = "Executing";
				}
				else if ( 3 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_ABORTED";
					bcnJobStatusStr = "Aborted";
				}
				else if ( 4 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_FAILED";
					bcnJobStatusStr = "Failed";
				}
				else if ( 5 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_COMPLETED";
					bcnJobStatusStr = "Completed";
				}
				else if ( 6 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_RETRY";
					bcnJobStatusStr = "Retry";
				}
				else if ( 7 == bcnJobStatus )
				{
					bcnJobStatusNlsId = "STATUS_FIXED_BY_SYNC";
					bcnJobStatusStr = "Fixed by Sync Beacon";
				}
			}
		}
		
		/**
		 * True only when there is no summary status and the execution status is 3, 5 or 7; for
		 * instance (0, 4) failed and (5, 5) both count as pending.
		 */
		public boolean isPastJob() 
		{ 
			if (   (jobStatus == 0) && (bcnJobStatus == 3)
		    	|| (jobStatus == 0) && (bcnJobStatus == 5)
		    	|| (jobStatus == 0) && (bcnJobStatus == 7)
		       )
				return true;
			return false; 
		}

		public boolean isPendingJob() 	{ return !isPastJob(); }

		/**
		 * Null is stored as an empty string, so after this call getErrorMessage never returns
		 * null.
		 */
		void setErrorMessage(String msg) 
		{ 
			if( msg == null )
			{
				errorMessage = "";
			}
			else
			{
				errorMessage = msg;
			}
		}
		
		public String getErrorMessage() { return errorMessage; }
		
		/**
		 * The list is created on first use, so getTestCollectionDetails returns null until a test
		 * has been added.
		 */
		void addTransactionDetails(String testName, String testGuid, int addRemoveColl)
		{
			TestCollectionDetails testDetails = new TestCollectionDetails(testName, testGuid, addRemoveColl);
			if ( null == testCollDetailsList )
				testCollDetailsList = new ArrayList();
			testCollDetailsList.add(testDetails);
		}
		
	  	/**
	  	 * Returns the stored list itself, not a copy, so changes by the caller are seen by this
	  	 * object.
	  	 */
	  	public ArrayList getTestCollectionDetails() { return testCollDetailsList; }
		
		public String getUsername()     { return userName;         }

	  	public String getBeaconName()   { return bcnName;       }
		
		public String getBeaconGuid()   { return bcnGuid;          }
		public String getOperationGuid(){ return opGuid; }

		public String getAction()  { return actionDescriptor;  }
		public String getActionNLSID()  { return actionNlsId;  }

		public Timestamp 	getSubmitTime()   { return submitTime;    }
		public Timestamp 	getLastTryTime()  { return lastTryTime;   }
		public String 	getMessage()      { return message;       }
		
		public int getJobStatus() { return jobStatus;            }

		public String getBeaconStatusStr()  { return bcnJobStatusStr;            }
		public String getBeaconStatusNLSID() { return bcnJobStatusNlsId;         }
	}
	
}
