/*
 * Loads the per-host usage summary of a group for the usage tab. One call to
 * `storage_ui_group_pkg.get_usage_summary_by_host` with the target name and type returns a storage
 * unit, three Y/N flags and a cursor of host rows. The flags decide how many columns the cursor is
 * read with, and the getters pass the unit, flags and rows to the view bean.
 */
package oracle.sysman.eml.storage.group;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Model Bean class for Group Usage by Host Summary data.
 */
public class GroupUsageSummaryByHostModelBean extends StorageBaseModelBean
{
	/**
	 * One entry per cursor row, read with the column types from
	 * _getDynamicallySelectedColumnTypes, so the width of each row depends on the three flags.
	 */
	private ArrayList m_usageSummaryByHostsData;	
	private String m_storageUnit;
	
	/**
	 * Each flag becomes true only when the procedure returns exactly "Y"; any other value,
	 * including null, leaves it false.
	 */
	private boolean m_dbExistsFlag;
	private boolean m_localFSExistsFlag;
	private boolean m_writeableNfsExistsFlag;
	
	
	/**
	 * Package-private, so instances are created only inside this package, for example by the
	 * progress page displayer.
	 */
	GroupUsageSummaryByHostModelBean ()
	{
	}//Constructor
	
	
	/**
	 * Parameters 1 and 2 are inputs, 3 to 6 are scalar outputs, and 7 is the cursor; the results
	 * arrive in objects in that output order.
	 */
	@Override
	public void setModelData (Connection conn, String targetName, String targetType) throws SQLException, RepositoryOperationException
	{
		if (s_logger.isDebugEnabled ())
		{
			s_logger.debug ("Inside GroupUsageSummaryByHostModelBean.setModelData");
		}//if
		
		OracleConnection connection = (OracleConnection) conn;
		ResultSet usageSummaryByHostsRset = null;
		
		OracleCallableStatement stmt = null;
		
		try
		{
        	stmt = (OracleCallableStatement) connection.prepareCall ("begin storage_ui_group_pkg.get_usage_summary_by_host( ?, ?, ?, ?, ?, ?, ? ); end;");
        	// Inputs: target name and type; outputs: storage unit, three existence flags and the result cursor
        	Object[] objects = StorageUtil.executeStatement 
        	(
        			connection, stmt,
        			new int[] {1, 1},
        			new Object[] {targetName, targetType},
        			new int[] {1, 2},
        			new int[] {1, 1, 1, 1, 6}, new int[] {3, 4, 5, 6, 7}, 
        			null            			
        	);
        	
        	m_storageUnit = (String)objects [0];
        	
        	if ("Y".equals (objects[1])) {
        		m_dbExistsFlag = true;
        	}//if
        	
        	if ("Y".equals (objects[2])) {
        		m_localFSExistsFlag = true;
        	}//if
        	
        	if ("Y".equals (objects[3])) {
        		m_writeableNfsExistsFlag = true;
        	}//if
        	
        	usageSummaryByHostsRset = (ResultSet) objects [4];
        	
        	// The flags must be set before this call, since they fix how many columns are read
        	// from each cursor row.
        	int[] outputParamTypes = _getDynamicallySelectedColumnTypes (m_dbExistsFlag, m_localFSExistsFlag, m_writeableNfsExistsFlag); 
        	m_usageSummaryByHostsData = StorageUtil.getResultsFromResultSet(usageSummaryByHostsRset,outputParamTypes); 
		}
		finally
		{
			// Both the statement and the cursor are released even when executing or reading fails.
			JDBCUtil.close (stmt);
			JDBCUtil.close (usageSummaryByHostsRset);
		}//finally
		
	}//setModelData
	
	
	public ArrayList getUsageSummaryByHostsData ()
	{
		return m_usageSummaryByHostsData;
	}//getUsageSummaryByHostsData
	
	
	public String getStorageUnit ()
	{
		return m_storageUnit;
	}//getStorageUnit
	

	public boolean doesDBExist ()
	{
		return m_dbExistsFlag;
	}//doesDBExist
	
	
	public boolean doesLocalFSExist ()
	{
		return m_localFSExistsFlag;
	}//doesLocalFSExist
	
	
	public boolean doesWriteableNFSExist ()
	{
		return m_writeableNfsExistsFlag;
	}//doesWriteableNFSExist
	
	
	
	/**
	 * Three fixed columns plus two for each true flag; for example, DB and NFS true with local FS
	 * false gives 3+2+2 = 7 types, {1,7,7,7,7,7,7}.
	 */
	private static int[] _getDynamicallySelectedColumnTypes (boolean dbExistsFlag, boolean localFSExistsFlag, boolean writeableNfsExistsFlag)
	{
		int numOfColumns = 3;
		
		if (dbExistsFlag) 
		{
			numOfColumns = numOfColumns + 2;
		}//if
		
		if (localFSExistsFlag)
		{
			numOfColumns = numOfColumns + 2;
		}//if
		
		if (writeableNfsExistsFlag)
		{
			numOfColumns = numOfColumns + 2;
		}//if
		
		// First column is the host name, the rest are numeric values
		int[] columnTypes = new int[numOfColumns];
		columnTypes[0] = 1;
		for (int i = 1; i < columnTypes.length; i++)
		{
			columnTypes[i] = 7;
		}//for
		
		return columnTypes;
	}//_getDynamicallySelectedColumnTypes
	
	
	private static final Category s_logger = Category.getInstance (GroupUsageSummaryByHostModelBean.class);
}//GroupUsageSummaryByHostModelBean
