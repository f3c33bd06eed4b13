/*
 * Looks up the refresh job for one target name and type by calling
 * storage_ui_common_pkg.get_refresh_job_info, and keeps the job name, execution id and status for
 * later reads through the getters. setModelData must run first; until then each getter returns
 * null.
 */
package oracle.sysman.eml.storage.group;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupGetRefreshJobInfoModelBean extends StorageBaseModelBean
{
	/**
	 * Filled in order from the procedure outputs at positions 3, 4 and 5.
	 */
	private String m_refreshJobName;
	private String m_refreshJobExecID;
	private Integer m_refreshJobStatus;
	
	GroupGetRefreshJobInfoModelBean()
	{
	}

    public void setModelData(Connection conn, String targetName, String targetType)
					  		 throws SQLException,  
						   	  	   RepositoryOperationException
    {
		if (s_logger.isDebugEnabled())
			s_logger.debug("Inside GroupGetRefreshJobInfoModelBean.setModelData");
		
    	OracleConnection connection = (OracleConnection) conn;
		OracleCallableStatement stmt = null;
		
		try
		{
			// Five placeholders: target name and type go in, then job name, execution id and
			// status come out.
			String sqlPLSQL = "begin storage_ui_common_pkg.get_refresh_job_info( ?, ?, ?, ?, ? ); end;";
	    
			stmt = (OracleCallableStatement) connection.prepareCall( sqlPLSQL );  
			
			int [ ] inArgsTypes = { 1, 1 };
			
			int [ ] inArgsIndicesToSQLFunction = { 1, 2 };
			
			// job name and execution id are strings, the status is an integer
			int [ ] outArgsTypes = { 1, 1, 2 };
			
			int [ ] outArgsIndicesToSQLFunction = { 3, 4, 5 };	
			
			Object [ ] startTargetNameTypeValuePair = new Object[] { targetName, targetType };
			
			// Output values arrive in the order of outArgsTypes, so the casts below rely on the
			// sequence string, string, integer.
			Object [ ] outArgsValues = StorageUtil.executeStatement( connection, stmt, 
			                                                         inArgsTypes, startTargetNameTypeValuePair, inArgsIndicesToSQLFunction, 
															  		 outArgsTypes, outArgsIndicesToSQLFunction,
															  		 null );
			int outArgCount = 0;
			m_refreshJobName =  (String) outArgsValues[outArgCount++];
			m_refreshJobExecID =  (String) outArgsValues[outArgCount++];
			// This cast relies on the status being declared as the integer output in outArgsTypes.
			m_refreshJobStatus =  (Integer) outArgsValues[outArgCount++];
			
		}
		finally
		{
         // Only the statement needs closing, since this call returns no cursor.
         JDBCUtil.close(stmt);
		}
	}

	public String getRefreshJobName()
	{
		return m_refreshJobName;
	}
	
	public String getRefreshExecId()
	{
		return m_refreshJobExecID;
	}
	
	public Integer getRefreshJobStatus()
	{
		return m_refreshJobStatus;
	}
	
	private static final Category s_logger = Category.getInstance(GroupGetRefreshJobInfoModelBean.class);	
}
