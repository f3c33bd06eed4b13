/*
 * Calls the repository procedure storage_ui_group_pkg.get_alloc_summary_by_host for one target
 * name and type, reads back a storage unit, four Y/N flags and a result cursor, and copies the
 * cursor rows into a list. The number of row columns varies with the flags, so the column type
 * array is sized from them before the rows are read. Getters expose the unit, the flags and the
 * rows to the view bean, which uses the same flags to build its column descriptors and headers.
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

/*
 * Model bean that gathers the storage allocation summary of a group,
 * broken down by host.
 */
public class GroupAllocSummaryByHostModelBean extends StorageBaseModelBean
{
	/**
	 * Rows copied from the cursor; null until setModelData has completed.
	 */
	private ArrayList m_allocSummaryByHostsData;
	private String m_storageUnit ;
	/**
	 * Each flag is only ever set to true, and only when its out value equals Y; any other value,
	 * including null, leaves the default false.
	 */
	private boolean m_asmExistsFlag;
	private boolean m_volumeExistsFlag;
	private boolean m_localDiskExistsFlag;
	private boolean m_writeableNfsExistsFlag;
	
	GroupAllocSummaryByHostModelBean()
	{
	}
	
    public void setModelData(Connection conn, String targetName, String targetType)
					  		 throws SQLException,  
						   	  	   RepositoryOperationException
    {
		if (s_logger.isDebugEnabled())
			s_logger.debug("Inside GroupAllocSummaryByHostModelBean.setModelData");
		
    	OracleConnection connection = (OracleConnection) conn;
		ResultSet allocSummaryByHostsRset = null;
		OracleCallableStatement stmt = null;
		
		try
		{
			// Eight placeholders: target name and type as inputs 1 and 2, then six outputs at
			// positions 3 to 8.
			String sqlPLSQL = "begin storage_ui_group_pkg.get_alloc_summary_by_host( ?, ?, ?, ?, ?, ?, ?, ? ); end;";
	    
			stmt = (OracleCallableStatement) connection.prepareCall( sqlPLSQL );  
			
			int [ ] inArgsTypes = { 1, 1 };
			
			int [ ] inArgsIndicesToSQLFunction = { 1, 2 };
			
			// unit and existence flags are strings, the last one is the result cursor
			int [ ] outArgsTypes = { 1, 1, 
									 1, 1, 1, 
									 6 };
			
			int [ ] outArgsIndicesToSQLFunction = { 3, 4, 5, 6, 7, 8 };	
			
			Object [ ] startTargetNameTypeValuePair = new Object[] { targetName, targetType };
			
			// Out values come back in the order of outArgsTypes, so the reads below must follow
			// that order: unit, ASM, volume, local disk, writeable NFS, cursor.
			Object [ ] outArgsValues = StorageUtil.executeStatement( connection, stmt, 
			                                                         inArgsTypes, startTargetNameTypeValuePair, inArgsIndicesToSQLFunction, 
															  		 outArgsTypes, outArgsIndicesToSQLFunction,
															  		 null );
			int outArgCount = 0;
			m_storageUnit =  (String) outArgsValues[outArgCount++];
			// Calling equals on the literal Y means a null flag value yields false instead of
			// throwing.
			if("Y".equals((String)outArgsValues[outArgCount++]))
				m_asmExistsFlag = true;
			if("Y".equals((String)outArgsValues[outArgCount++]))
				m_volumeExistsFlag = true;
			
			if("Y".equals((String)outArgsValues[outArgCount++]))
				m_localDiskExistsFlag = true;
			
			if("Y".equals((String)outArgsValues[outArgCount++]))
				m_writeableNfsExistsFlag = true;	
			
			allocSummaryByHostsRset = (ResultSet) outArgsValues[outArgCount++];
			
			// The column type array must have one entry per row column, and that count depends on
			// which flags were returned as Y.
			int [] columnTypes =  _getDynamicallySelectedColumnTypes(m_asmExistsFlag, m_volumeExistsFlag, m_localDiskExistsFlag, m_writeableNfsExistsFlag);
			//get data from result set
			m_allocSummaryByHostsData = StorageUtil.getResultsFromResultSet( allocSummaryByHostsRset, columnTypes);
	     }
	     finally
	     {
	        // The rows have already been copied into the list, so the statement and the cursor are
	        // closed on success as well as on failure.
	        JDBCUtil.close(stmt);
	        JDBCUtil.close(allocSummaryByHostsRset);
	     }
	}
	
	public ArrayList getAllocSummaryByHostsData()
	{
		return m_allocSummaryByHostsData;
	}
	
	public String getStorageUnit()
	{
		return m_storageUnit;
	}
	
	public boolean doesAsmExist()
	{
		return m_asmExistsFlag;
	}
	
	public boolean doesVolumeExist()
	{
		return m_volumeExistsFlag;
	}
		
	public boolean doesLocalDiskExist()
	{
		return m_localDiskExistsFlag;
	}	
	
	public boolean doesWriteableNFSExist()
	{
		return m_writeableNfsExistsFlag;
	}	
	
	
	/**
	 * Counts four fixed columns plus 3 for ASM, 3 for volumes, 2 for local disks and 1 for
	 * writeable NFS, the same sizes as the column groups the view bean appends for these flags.
	 * Example: ASM and NFS only gives 4+3+1 = 8 types, the first a string and the other seven
	 * numeric.
	 */
	private static  int [] _getDynamicallySelectedColumnTypes(boolean asmExistsFlag,
									   boolean volumeExistsFlag,
									   boolean localDiskExistsFlag,
									   boolean writeableNfsExistsFlag)
	{
		int numOfColumns = 4;  //number of fixed columns
		if (asmExistsFlag)
			numOfColumns +=3;
		if (volumeExistsFlag)
			numOfColumns +=3;
		if (localDiskExistsFlag)
			numOfColumns +=2;
		if (writeableNfsExistsFlag)
			numOfColumns +=1;
		
		int [] columnTypes = new int [numOfColumns];
		columnTypes[0] = 1; //Name is string
		for (int i=1; i< columnTypes.length; i++)
		{
			columnTypes[i] = 7; //Numeric for all other columns
		}
		
		return columnTypes;
	}
	
	
	private static final Category s_logger = Category.getInstance(GroupAllocSummaryByHostModelBean.class);
}
