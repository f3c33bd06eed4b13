/*
 * Builds the usage tab's per-host table from a `GroupUsageSummaryByHostModelBean`. The three
 * existence flags choose which two-column groups follow the three fixed columns, always in the
 * order DB, local FS, NFS, matching the column types the model bean reads. From that layout come
 * the numeric column indexes and the per-column header parameters; `StorageUITableUtil` builds the
 * table, and the table, its header parameters and its column headers go into the session cache
 * under fixed keys. A separate header map, keyed by column or group name, is kept for the page
 * through `getUsageSummaryTableColumnHeaders`.
 */
package oracle.sysman.eml.storage.group;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * ViewBean class for the Usage tab of the Group Storage page
 */
public class GroupUsageSummaryByHostViewBean
{
	/**
	 * Copied from the model bean in setViewData; it is also the parameter for the allocated, size,
	 * used and writeable NFS header texts.
	 */
	private String m_storageUnit;
	
	private boolean m_dbExistsFlag;
	private boolean m_localFSExistsFlag;
	private boolean m_writeableNfsExistsFlag;
	
	/**
	 * Maps a column or group key to localized header text; the db, local_fs and writeable_nfs keys
	 * are present only when their flag is true.
	 */
	private HashMap m_tableColumnHeaders;
	
	/**
	 * Read from the request in setViewData.
	 */
	private String m_target;
	private String m_type;
	private String m_ctxType;
	
	
	GroupUsageSummaryByHostViewBean ()
	{
	}//default Constructor
	
	
	/**
	 * Order matters: the column layout is built first, the numeric indexes and header parameters
	 * come from it, and the table must exist before its column details are read and it is cached.
	 */
	public void setViewData (PageInfo pageInfo, GroupUsageSummaryByHostModelBean modelBean) throws SQLException
	{
		HttpServletRequest request = pageInfo.getServletRequest ();
		ServletContext context = pageInfo.getServletContext ();
		m_target = request.getParameter ("target");
		m_type = request.getParameter ("type");
		m_ctxType = request.getParameter ("ctxType");
		
		m_dbExistsFlag = modelBean.doesDBExist ();
		m_localFSExistsFlag = modelBean.doesLocalFSExist ();
		m_writeableNfsExistsFlag = modelBean.doesWriteableNFSExist ();
		
		m_storageUnit = modelBean.getStorageUnit ();		
		ArrayList usageSummaryByHostsData = modelBean.getUsageSummaryByHostsData ();
		
		//Construct usageSummaryByHosts flex table
		String[][] usageSummaryByHostsTableColumns = _getUsageSummaryByHostsTableColumnInfoArray (m_dbExistsFlag, m_localFSExistsFlag, m_writeableNfsExistsFlag);
		String[] columnNames = StorageUITableUtil.extractColumnNamesFromColumnInfoArray (usageSummaryByHostsTableColumns);
		
		// Element 0 holds the int indexes and element 1 the matching column names, so they are
		// cast back in that order.
		Object[] numericColumnInfo = _extractNumericColumnsInfoFromColumnInfoArray (usageSummaryByHostsTableColumns);
		int[] numericColumnIndexes = (int[]) numericColumnInfo[0];
		String[] numericColumnNames = (String[]) numericColumnInfo[1];
		  
		SimpleDataObjectList usageSummaryByHostsTable = StorageUITableUtil.constructUITable
		(
				request, usageSummaryByHostsTableColumns, 10, 
				columnNames, usageSummaryByHostsData, numericColumnIndexes, numericColumnNames, s_usageSummaryNumericColumnFormattingInfo,
				null, null, null
		);
		
		m_tableColumnHeaders = _getUsageSummaryByHostsTableColumnHeaders (request, m_dbExistsFlag, m_localFSExistsFlag, m_writeableNfsExistsFlag, m_storageUnit);
		
		if (s_logger.isDebugEnabled ()) {
			s_logger.debug (this.toString ());
		}//if
		
		// One row per table column: an empty string for the host name, then the storage unit for
		// each numeric column.
		String[][] columnHeaderParameters = _getUsageSummaryTableColumnHeaderParameters (numericColumnIndexes, m_storageUnit);
		SimpleDataObjectList usageSummaryByHostsTableColumnHeaders = usageSummaryByHostsTable.getColumnInfo ().getColumnDetails 
		(
				request, columnHeaderParameters
		);
		
		//Store usageSummaryByHosts table, column headers and its column header parameters in session
		StorageUtil.storeObjectInSessionCache
		(
				pageInfo, "groupUsageSummaryByHostTable", 
				usageSummaryByHostsTable, 900000
		);
		
		// The page has to read these session entries back under exactly these key strings.
		StorageUtil.storeObjectInSessionCache
		(
				pageInfo, "groupUsageSummaryByHostTableColumnHeaderParameters", 
				columnHeaderParameters, 900000
		);
		
		StorageUtil.storeObjectInSessionCache
		(
				pageInfo, "groupUsageSummaryByHostTableColumnHeaders",
				usageSummaryByHostsTableColumnHeaders, 900000
		);
		
		//Set Target Home Page URL for each target
	    StorageUITableUtil.setTargetHomePageUrlForTableRows 
	    (
	    		request, context, usageSummaryByHostsTable, 
	    		"target_name", "Hosts", 
	    		"host", "target_name_url"
	    );
	}//setViewData
	
	
	/**
	 * Null until setViewData has run.
	 */
	public HashMap getUsageSummaryTableColumnHeaders ()
	{
		return m_tableColumnHeaders;
	}//getUsageSummaryTableColumnHeaders
	

	public String getStorageUnit ()
	{
		return m_storageUnit;
	}//getStorageUnit
	
	

	public boolean getDBExistsFlag ()
	{
		return m_dbExistsFlag;
	}//getDBExistsFlag
	
	
	public boolean getWriteableNFSExistsFlag ()
	{
		return m_writeableNfsExistsFlag;
	}//getWriteableNFSExistsFlag

	
	public boolean getLocalFSExistsFlag ()
	{
		return m_localFSExistsFlag;
	}//getLocalFSExistsFlag
	
	
	/**
	 * Prints only begin and end markers and no field values; setViewData logs it at debug level.
	 */
	@Override
	public String toString ()
	{
		StringBuffer stringBuffer = new StringBuffer ("GroupUsageSummaryByHostViewBean Values begin\n");
		
		stringBuffer.append ("\n\tGroupUsageSummaryByHostViewBean Values end");
		return stringBuffer.toString ();
	}//toString
    
    
	
    /**
     * Treats every column after the first as numeric; for 7 columns it returns indexes {1,...,6}
     * and the names of columns 1 to 6, in order.
     */
    private static final Object[] _extractNumericColumnsInfoFromColumnInfoArray (String[][] usageSummaryByHostsTableColumns)
    {
    	// Every column after the first one is numeric
    	int numOfNumericColumns = usageSummaryByHostsTableColumns.length - 1;
    	String[] numericColumnNames = new String[numOfNumericColumns];
    	int[] numericColumnIndexes = new int[numOfNumericColumns];
    	
    	for (int i = 0; i < numOfNumericColumns; i++)
    	{
    		numericColumnNames[i] = usageSummaryByHostsTableColumns[i+1][0];
    		numericColumnIndexes[i] = i + 1;
    	}//for
    	
    	return new Object[] {numericColumnIndexes, numericColumnNames};
    }//_extractNumericColumnsInfoFromColumnInfoArray
    
    

	/**
	 * Each row holds a column key, the resource bundle class, a resource key and a yes/no value;
	 * the width of 4 matches the argument passed to combineStringArrayOfArrays.
	 */
	private static final String[][] s_usageSummaryByHostsUITableColumnsFixed = new String[][]
	{
		{
			"target_name", StorageResourceBundle.class.getName (), "HOST_NAME", "yes"
    	},
    	{
    		"allocated", StorageResourceBundle.class.getName (), "ALLOCATED", "yes"
    	},
    	{
    		"used", StorageResourceBundle.class.getName (), "USED", "yes"
    	}
	};
	
	/**
	 * Appended after the fixed columns only when the model bean reports databases.
	 */
	private static final String[][] s_usageSummaryByHostsUITableDBColumns = new String[][]
    {
    	{
    		"db_allocated", StorageResourceBundle.class.getName (), "ALLOCATED", "no"
    	},
    	{
    		"db_used", StorageResourceBundle.class.getName (), "USED", "no"
    	}
	};
	
	/**
	 * Reuses the SIZE resource key for the allocated column of this group.
	 */
	private static final String[][] s_usageSummaryByHostsUITableLocalFSColumns = new String[][]
	{
		{
    		"local_fs_allocated", StorageResourceBundle.class.getName(), "SIZE", "no"
    	},
    	{
    		"local_fs_used", StorageResourceBundle.class.getName(), "USED", "no"
    	}
	};
    
	/**
	 * Appended last, after any DB and local FS columns, when writeable NFS exists.
	 */
	private static final String[][] s_usageSummaryByHostsUITableNFSColumns = new String[][]
    {
    	{
    		"writeable_nfs_allocated", StorageResourceBundle.class.getName(), "SIZE", "no"
    	},
    	{
    		"writeable_nfs_used", StorageResourceBundle.class.getName(), "USED", "no"
    	}
	};
	
	
	/**
	 * Gives the value "2" to every numeric column key that appears in the column arrays above.
	 */
	private static final HashMap s_usageSummaryNumericColumnFormattingInfo = StorageUtil.constructHashMap
    (
    		new String[][]
    		{
    			{"db_allocated", "2"},
    			{"db_used", "2"},
    			{"writeable_nfs_allocated", "2"},
    			{"writeable_nfs_used", "2"},
    			{"local_fs_allocated", "2"},
    			{"local_fs_used", "2"},
    			{"allocated", "2"},
    			{"used", "2"}
    		}
    );
    
    
    /**
     * For six numeric columns this returns seven rows: {""} and then {storageUnit} six times.
     */
    private static final String[][] _getUsageSummaryTableColumnHeaderParameters (int[] numericColumnIndexes, String storageUnit)
    {
    	String[][] columnHeaderParameters = new String[numericColumnIndexes.length + 1][1];
    	columnHeaderParameters [0] = new String[] {""};
    	
    	for (int i = 1; i < columnHeaderParameters.length; i++)
    	{
    		columnHeaderParameters [i] = new String[] {storageUnit};
    	}//for
    	
    	return columnHeaderParameters;
    }//_getUsageSummaryTableColumnHeaderParameters
    
    
    
    /**
     * The ALLOCATED, SIZE, USED and WRITEABLE_NFS texts are formatted with the storage unit; the
     * host name, databases and local file systems texts take no parameter.
     */
    private static HashMap _getUsageSummaryByHostsTableColumnHeaders (HttpServletRequest request, boolean dbExistsFlag, boolean localFSExistsFlag, boolean writeableNfsExistsFlag, String storageUnit)
    {
    	HashMap tableColumnHeaders = new HashMap ();
    	String storageResourceBundleClassName = StorageResourceBundle.class.getName ();
    	String[] headerParams = new String[] {storageUnit};
    	
    	String targetNameHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "HOST_NAME", (String[]) null);
    	tableColumnHeaders.put ("target_name", targetNameHeader);
    	
    	String allocatedHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "ALLOCATED", headerParams);
    	tableColumnHeaders.put ("allocated", allocatedHeader);
    	
    	String sizeHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "SIZE", headerParams);
    	tableColumnHeaders.put ("storage_size", sizeHeader);
    	
    	String usedHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "USED", headerParams);
    	tableColumnHeaders.put ("used", usedHeader);

    	if (dbExistsFlag)
    	{
    		String dbHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "DATABASES", (String[]) null);
    		tableColumnHeaders.put ("db", dbHeader);
    	}//if
    	
    	if (localFSExistsFlag)
    	{
    		String localFSHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "LOCAL_FILE_SYSTEMS", (String[]) null);
    		tableColumnHeaders.put ("local_fs", localFSHeader);
    	}//if
    	
    	if (writeableNfsExistsFlag)
    	{
    		String writeableNFSHeader = EcmUIUtil.getResourceString (request, storageResourceBundleClassName, "WRITEABLE_NFS", headerParams);
    		tableColumnHeaders.put ("writeable_nfs", writeableNFSHeader);
    	}//if
    	
    	return tableColumnHeaders;
    }//_getUsageSummaryByHostsTableColumnHeaders
    

    
    /**
     * Starts from the fixed rows and appends two rows for each true flag; with all three flags
     * true the result has 3+2+2+2 = 9 rows.
     */
    private static String[][] _getUsageSummaryByHostsTableColumnInfoArray (boolean dbExistsFlag, boolean localFSExistsFlag, boolean writeableNfsExistsFlag)
    {
    	String[][] columnInfoArray = s_usageSummaryByHostsUITableColumnsFixed;
    	
    	if (dbExistsFlag)
    	{
    		columnInfoArray = StorageUtil.combineStringArrayOfArrays (columnInfoArray, s_usageSummaryByHostsUITableDBColumns, 4);
    	}//if
    	
    	if (localFSExistsFlag)
    	{
    		columnInfoArray = StorageUtil.combineStringArrayOfArrays (columnInfoArray, s_usageSummaryByHostsUITableLocalFSColumns, 4);
    	}//if
    	
    	if (writeableNfsExistsFlag)
    	{
    		columnInfoArray = StorageUtil.combineStringArrayOfArrays (columnInfoArray, s_usageSummaryByHostsUITableNFSColumns, 4);
    	}//if
    	
    	// At debug level, logs every cell of the final layout row by row, then "DONE".
    	if (s_logger.isDebugEnabled ())
    	{
    		s_logger.debug ("Printing column info array for group usage by host");
    		for (int i = 0; i < columnInfoArray.length; i++)
    		{
    			for (int j = 0; j < columnInfoArray[i].length; j ++)
    			{
    				s_logger.debug (columnInfoArray[i][j]);
    			}//for
    		}//for
    		s_logger.debug ("DONE");
    	}//if
    	
    	return columnInfoArray;
    }//_getUsageSummaryByHostsTableColumnInfoArray
    
        
	private static final Category s_logger = Category.getInstance (GroupUsageSummaryByHostViewBean.class);
}//GroupUsageSummaryByHostViewBean
