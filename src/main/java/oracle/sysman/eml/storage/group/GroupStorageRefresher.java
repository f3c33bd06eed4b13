/*
 * Submits a RefreshGroupStorage job covering the host members of a composite group.
 * `storage_ui_group_pkg.get_host_targets` lists the host target names, each becomes a host
 * `Target`, and `JobManager` submits the job with a `targetType=host` parameter. The job name and
 * the execution ID returned are kept, and the getters read them back, null before the first
 * submit.
 */
package oracle.sysman.eml.storage.group;

import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupStorageRefresher {
	
	private String m_refreshJobName;
	private String m_refreshJobExecID;
	
	/**
	 * Returns the execution ID, taken from element 1 of the job manager's result, and also stores
	 * it together with the job name.
	 */
	public String submitGroupStorageRefreshJob (OracleConnection connection, String jobName, String groupName) throws SQLException {
		Target[] targets = null;       
	    m_refreshJobName = jobName;

		ARRAY TargetsObjArray = null;
		String[] TargetStgArray = null;
		
		OracleCallableStatement stmt = null;
		try
		{
			// Inputs are the group name and the fixed type "composite"; the third parameter
			// returns a MGMT_MEDIUM_STRING_TABLE collection of host names.
			stmt = (OracleCallableStatement) connection.prepareCall ("begin storage_ui_group_pkg.get_host_targets(?,?,?); end;");
			stmt.setString (1, groupName);
			stmt.setString (2, new String ("composite"));
			stmt.registerOutParameter (3, Types.ARRAY, "MGMT_MEDIUM_STRING_TABLE");
			stmt.execute ();
			TargetsObjArray = stmt.getARRAY(3);
			// A null collection becomes an empty array, so the length check below sees zero
			// instead of failing.
			TargetStgArray = (TargetsObjArray == null) ? new String[0] : (String []) TargetsObjArray.getArray();
		}
		finally
		{
			// The statement is closed even if execute fails; the SQLException still reaches the
			// caller and no job is submitted.
			JDBCUtil.close (stmt);
		}//finally

		// With no hosts, targets stays null and the job is still submitted, with a null target
		// array.
		if (TargetStgArray.length > 0)
		{
			targets = new Target[TargetStgArray.length];
			for (int i = 0; i < TargetStgArray.length; i++)
			{
				s_logger.error(TargetStgArray[i]);
				targets[i] = new Target(TargetStgArray[i], "host");
			}
		}
		else
			s_logger.debug("No host targets for composite target " + groupName);

		String[] id = JobManager.instance().submitJob
          (connection,jobName,REFRESH_GROUP_STORAGE_JOB_TYPE,REFRESH_GROUP_STORAGE_JOB_DESC_PREFIX+groupName,
         	targets, new Parameter[]{new Parameter (TARGET_TYPE_PARAM, "host")});

		// Only element 1 of the returned ID array is kept, as the execution ID.
		m_refreshJobExecID = id[1];
		
		return (m_refreshJobExecID);
	}//submitGroupStorageRefreshJob
	
	
	public String getRefreshJobName () 
	{
		return m_refreshJobName;
	}//getRefreshJobName
	
	public String getRefreshJobExecID () 
	{
		return m_refreshJobExecID;
	}//getRefreshJobExecID
	
	
	private static final Category s_logger = Category.getInstance (GroupStorageRefresher.class);
	
	private static final String REFRESH_GROUP_STORAGE_JOB_TYPE                           = "RefreshGroupStorage";
	private static final String REFRESH_GROUP_STORAGE_JOB_DESC_PREFIX                    = "Refreshing group storage for group: ";
	
	private static final String TARGET_TYPE_PARAM                           = "targetType";
}//GroupStorageRefresher
