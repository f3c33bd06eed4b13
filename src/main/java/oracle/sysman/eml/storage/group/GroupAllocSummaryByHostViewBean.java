/*
 * Turns the rows and flags of a GroupAllocSummaryByHostModelBean into a per-host allocation table
 * whose columns vary with what storage exists in the group. setViewData copies the flags and
 * storage unit from the model, assembles the column descriptor array from a fixed group plus
 * optional ASM, volume, local disk and writeable NFS groups, and treats every column after the
 * host name as numeric. It then builds the UI table and its headers, caches them in the session
 * and adds host page links to the rows. A separate header map keyed by column or group is kept on
 * the bean for its getters.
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

/*
 * View bean that builds the group storage allocation summary table by host.
 */
public class GroupAllocSummaryByHostViewBean 
{
  /**
   * Copied from the model bean on each setViewData call; the getters below return them.
   */
  private String m_storageUnit ;
  private boolean m_asmExistsFlag;
  private boolean m_volumeExistsFlag;
  private boolean m_localDiskExistsFlag;
  private boolean m_writeableNfsExistsFlag;
  /**
   * Header text per key, built by _getAllocSummaryByHostsTableColumnHeaders; null before
   * setViewData runs.
   */
  private HashMap m_tableColumnHeaders;  
  private String m_target;
  private String m_type;
  private String m_ctxType;

  GroupAllocSummaryByHostViewBean()
  {
  }
  
  /**
   * The model bean's row column types and the descriptor array built here are both derived from
   * the same four flags, so the flags must be copied from that same bean before any columns are
   * built.
   */
  public void setViewData(PageInfo pageInfo, GroupAllocSummaryByHostModelBean modelBean) throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();	
    ServletContext context = pageInfo.getServletContext();
    
    m_target = request.getParameter("target");
    m_type = request.getParameter("type");
    m_ctxType = request.getParameter("ctxType");
    
    m_asmExistsFlag = modelBean.doesAsmExist();
    m_volumeExistsFlag = modelBean.doesVolumeExist();
    m_localDiskExistsFlag = modelBean.doesLocalDiskExist();
    m_writeableNfsExistsFlag = modelBean.doesWriteableNFSExist();
    
    m_storageUnit = modelBean.getStorageUnit();
    
    ArrayList allocSummaryByHostsData = modelBean.getAllocSummaryByHostsData();
    
    // Extract out all the information needed from the table
    String [][] allocSummaryByHostsTableColumns = _getAllocSummaryByHostsTableColumnInfoArray(m_asmExistsFlag, m_volumeExistsFlag, m_localDiskExistsFlag, m_writeableNfsExistsFlag);    
    // Names are taken from the descriptor array so that they stay in the same order as the
    // columns.
    String [] columnNames = StorageUITableUtil.extractColumnNamesFromColumnInfoArray(allocSummaryByHostsTableColumns); 
    // What follows next is just a bo bo way of returning 
    // two values from a function
    Object[] numericColumnInfo =  _extractNumericColumnsInfoFromColumnInfoArray( allocSummaryByHostsTableColumns ); 
    
    // Element 0 holds the index array and element 1 the parallel name array; swapping these casts
    // would throw ClassCastException.
    int [] numericColumnIndexes =  (int []) numericColumnInfo[0];
    
    String [] numericColumnNames =  (String []) numericColumnInfo[1];
    
    // Number formatting comes from the static map below, and the NL-sized columns argument is
    // null, unlike the vendor distribution table.
    SimpleDataObjectList allocSummaryByHostsTable = StorageUITableUtil.constructUITable( request,
                                                                                          allocSummaryByHostsTableColumns,
 															                              10,
 															 		                      columnNames,
 															 		                      allocSummaryByHostsData,
 															 		                      numericColumnIndexes,
 															  		                      numericColumnNames, 
 															  		                      s_allocSummaryNumericColumnFormattingInfo,
 															  		                      null,
 															  		                      null, 
 															  		                      null );
    
    // Built apart from the UI table: the optional groups get one header each under asm, volumes
    // and disks, while writeable NFS is keyed by its single column name.
    m_tableColumnHeaders = _getAllocSummaryByHostsTableColumnHeaders(request, m_asmExistsFlag, m_volumeExistsFlag, m_localDiskExistsFlag, m_writeableNfsExistsFlag, m_storageUnit);
    
    
    if (s_logger.isDebugEnabled())
      s_logger.debug(toString());
    
	// Storage unit is needed to put the right unit in the numeric column headers
	String [][] columnHeaderParameters = _getAllocSummaryTableColumnHeaderParameters(numericColumnIndexes, m_storageUnit);
    
	// The column headers are built from the table's column info, with the storage unit as header parameter
	SimpleDataObjectList allocSummaryByHostsTableColumnHeaders = 
		allocSummaryByHostsTable.getColumnInfo().getColumnDetails( request, columnHeaderParameters );
    
	//Place the data into the session
    StorageUtil.storeObjectInSessionCache (pageInfo, "groupAllocSummaryByHostTable", allocSummaryByHostsTable, 900000);
    // All three objects are cached under keys prefixed groupAllocSummaryByHostTable, with the same
    // cache argument.
    StorageUtil.storeObjectInSessionCache (pageInfo, "groupAllocSummaryByHostTableColumnHeaderParameters", columnHeaderParameters, 900000);
    StorageUtil.storeObjectInSessionCache (pageInfo, "groupAllocSummaryByHostTableColumnHeaders", allocSummaryByHostsTableColumnHeaders, 900000);
    
    // Adds host home page URLs to the rows of the table, keyed off target_name and stored under
    // target_name_url.
    StorageUITableUtil.setTargetHomePageUrlForTableRows(request, context, allocSummaryByHostsTable, "target_name", "Hosts", "host", "target_name_url");
    
  }
  
  /**
   * Map from column or group key to localized header text; empty of optional keys whose flags were
   * not set.
   */
  public HashMap getAllocSummaryTableColumnHeaders()
  {
      return m_tableColumnHeaders;
  }
  
  public String getStorageUnit()
  {
    return m_storageUnit;
  }
  
  public boolean getAsmExistsFlag()
  {
    return m_asmExistsFlag;
  }
  
  public boolean getWriteableNFSExistsFlag()
  {
	  return m_writeableNfsExistsFlag;
  }
  
  public boolean getVolumeExistsFlag()
  {
    return m_volumeExistsFlag;
  }
    
  public boolean getLocalDiskExistsFlag()
  {
     return m_localDiskExistsFlag;
  }
  
  /**
   * Used for the debug log in setViewData; it yields only begin and end markers.
   */
  public String toString()
  {
    StringBuffer stringBuffer = new StringBuffer("GroupAllocSummaryByHostViewBean Values begin\n");
    
    stringBuffer.append("\n\tGroupAllocSummaryByHostViewBean Values end");
    return stringBuffer.toString();
  }
  
  
  /**
   * Always-present columns: the host name must stay at position 0, because
   * _extractNumericColumnsInfoFromColumnInfoArray treats every later column as numeric.
   */
  private static final String [][] s_allocSummaryByHostsUITableColumnsFixed =  {
                                                                { "target_name", StorageResourceBundle.class.getName(),
                                                                "HOST_NAME", "yes" },
                                                                { "allocated", StorageResourceBundle.class.getName(),
                                                                "ALLOCATED", "yes" },
                                                                { "unallocated", StorageResourceBundle.class.getName(),
                                                                "UNALLOCATED", "yes" },
                                                                { "overhead", StorageResourceBundle.class.getName(),
                                                                "STORAGE_MGMT_OVERHEAD", "yes" }
  }; 
 
  
  /**
   * Optional groups carry no as their fourth entry, unlike the fixed columns; the ASM and volume
   * groups each add three columns, the same count the model bean uses for those flags.
   */
  private static final String [][] s_allocSummaryByHostsUITableAsmColumns =  { 
		  														  { "asm_allocated", StorageResourceBundle.class.getName(),
		  														  "ALLOCATED", "no" },
		  														  { "asm_unallocated", StorageResourceBundle.class.getName(),
		  														  "UNALLOCATED", "no" },
		  														  { "asm_overhead", StorageResourceBundle.class.getName(),
		  														  "STORAGE_MGMT_OVERHEAD", "no" }
};
  
  private static final String [][] s_allocSummaryByHostsUITableVolumeColumns =  { 
		  														  { "vol_allocated", StorageResourceBundle.class.getName(),
		  														  "ALLOCATED", "no" },
		  														  { "vol_unallocated", StorageResourceBundle.class.getName(),
		  														  "UNALLOCATED", "no" },
		  														  { "vol_overhead", StorageResourceBundle.class.getName(),
		  														  "STORAGE_MGMT_OVERHEAD", "no" }
};
  
  /**
   * Local disks add two columns and writeable NFS one, again the same counts as in the model bean.
   */
  private static final String [][] s_allocSummaryByHostsUITableLocalDiskColumns =  { 
																	 { "local_disks_allocated", StorageResourceBundle.class.getName(),
																	 "ALLOCATED", "no" },
																	 { "local_disks_unallocated", StorageResourceBundle.class.getName(),
																	 "UNALLOCATED", "no" }
};
  
  private static final String [][] s_allocSummaryByHostsUITableNFSColumns =  { 
																	 { "writeable_nfs_allocated", StorageResourceBundle.class.getName(),
																	 "ALLOCATED", "no" }
   };
  
  /**
   * Treats every descriptor after the first as numeric and returns a two-element array of indexes
   * and names. Example: fixed columns only (4 rows) gives indexes {1, 2, 3} and names {allocated,
   * unallocated, overhead}; with ASM added, 7 rows give indexes 1 to 6. A single-row array gives
   * two empty arrays.
   */
  private static final Object[]  _extractNumericColumnsInfoFromColumnInfoArray( String [][] allocSummaryByHostsTableColumns )
  {
	  int numOfNumericColumns =  allocSummaryByHostsTableColumns.length - 1;
	  String []  numericColumnNames = new String[numOfNumericColumns];
	  int []  numericColumnIndexes = new int[numOfNumericColumns];
	  
	  for(int i =0; i<numOfNumericColumns; i++)
	  {
		  numericColumnNames[i] = allocSummaryByHostsTableColumns[i+1][0];
		  numericColumnIndexes[i] = i+1;
	  }
	  
	  Object [] toReturn = new Object[]{numericColumnIndexes, numericColumnNames};
	  return toReturn;
  }
  
  /**
   * Returns one single-element row per column: an empty parameter for the host name column and the
   * storage unit for each numeric column. Example: three numeric indexes with unit GB give {{""},
   * {GB}, {GB}, {GB}}. Only the length of the index array is used, not its values.
   */
  private static final String [][] _getAllocSummaryTableColumnHeaderParameters ( int [] numericColumnIndexes, String storageUnit ) 
  {
  	String [][] columnHeaderParameters = new String[numericColumnIndexes.length + 1][1];
  
  	columnHeaderParameters[0] = new String[] { "" };
  
  	for ( int i = 1; i < columnHeaderParameters.length; i++ ) 
  	{
  		columnHeaderParameters[i] = new String[] { storageUnit };
  	}
  
  	return columnHeaderParameters;
  }
  
  /**
   * The four fixed keys always get headers, with the storage unit substituted into the allocated,
   * unallocated and overhead text; optional entries appear only when their flag is set. The host
   * name and group headers take no parameters.
   */
  private static HashMap _getAllocSummaryByHostsTableColumnHeaders(HttpServletRequest request, boolean asmExistsFlag, boolean volumeExistsFlag, boolean localDiskExistsFlag,  boolean writeableNfsExistsFlag, String storageUnit)
 { 
	 HashMap tableColumnHeaders = new HashMap();
     String storageResourceBundleClassName = StorageResourceBundle.class.getName();
     String [] headerParams = new String[]{storageUnit};
  
     String targetNameHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "HOST_NAME", null );
     tableColumnHeaders.put( "target_name", targetNameHeader );
   
     String allocatedHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "ALLOCATED", headerParams );
     tableColumnHeaders.put( "allocated", allocatedHeader );
   
     String unallocatedHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "UNALLOCATED", headerParams );
     tableColumnHeaders.put( "unallocated", unallocatedHeader );
   
     String overheadHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "STORAGE_MGMT_OVERHEAD", headerParams );
     tableColumnHeaders.put( "overhead", overheadHeader );
     
     if (asmExistsFlag)
     {
    	String asmHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "ASM", null );
    	tableColumnHeaders.put( "asm", asmHeader ); 
     }
     if (volumeExistsFlag)
     {
    	String volumeHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "VOLUMES_HEADER", null );
    	tableColumnHeaders.put( "volumes", volumeHeader );
     }
     if (localDiskExistsFlag)
     {
    	String diskHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "DISKS_HEADER", null );
    	tableColumnHeaders.put( "disks", diskHeader );
     }
     if (writeableNfsExistsFlag)
     {
    	String writeableNFSHeader = EcmUIUtil.getResourceString( request, storageResourceBundleClassName, "WRITEABLE_NFS_ALLOCATED", headerParams );
    	tableColumnHeaders.put( "writeable_nfs_allocated", writeableNFSHeader );     
     }
     
     return tableColumnHeaders;
  }
  
  /**
   * Starts from the fixed array and appends each optional group in the order ASM, volumes, local
   * disks, writeable NFS, which sets the column positions that the numeric indexes later follow.
   * Example: volume and local disk flags only give 4+3+2 = 9 descriptors.
   */
  private static String [][] _getAllocSummaryByHostsTableColumnInfoArray(boolean asmExistsFlag, boolean volumeExistsFlag,
		                                  			                	  boolean localDiskExistsFlag, boolean writeableNfsExistsFlag)
  {
	  String [][] columnInfoArray = s_allocSummaryByHostsUITableColumnsFixed;
	  
	  if (asmExistsFlag)
	  {
		  columnInfoArray = StorageUtil.combineStringArrayOfArrays(columnInfoArray,
															  		 s_allocSummaryByHostsUITableAsmColumns, 4);
	  }
	  
	  if (volumeExistsFlag)
	  {
		  columnInfoArray = StorageUtil.combineStringArrayOfArrays(columnInfoArray,
															  		 s_allocSummaryByHostsUITableVolumeColumns, 4);    
	  }
	  
	  if (localDiskExistsFlag)
	  {
		  columnInfoArray = StorageUtil.combineStringArrayOfArrays(columnInfoArray,
															  		 s_allocSummaryByHostsUITableLocalDiskColumns, 4);   
	  }
	  
	  if (writeableNfsExistsFlag)
	  {
		  columnInfoArray = StorageUtil.combineStringArrayOfArrays(columnInfoArray,
															  		 s_allocSummaryByHostsUITableNFSColumns, 4);   
	  }
	  
	  // When debug is on, every entry of every descriptor is logged on its own line, followed by
	  // DONE.
	  if (s_logger.isDebugEnabled())
	  {
		  s_logger.debug("Printing column info array for group alloc by host");
		  for (int i=0; i<columnInfoArray.length; i++)
		  {
			  for (int j=0; j<columnInfoArray[i].length; j++)
				  s_logger.debug(columnInfoArray[i][j]);
		  }
		  s_logger.debug("DONE");
	  }
	  
	  return columnInfoArray;
  }
  
  /**
   * Gives formatting value 2 to every numeric column name that any flag combination can produce,
   * so the map does not need to change with the flags.
   */
  private static final HashMap s_allocSummaryNumericColumnFormattingInfo = StorageUtil.constructHashMap(
																		                  new String [][] {
																		                    { "asm_allocated", "2" },
																		                    { "asm_unallocated", "2" },
																		                    { "asm_overhead", "2" },
																		                    { "vol_allocated", "2" },
																		                    { "vol_unallocated", "2" },
																		                    { "vol_overhead", "2" },
																		                    { "local_disks_allocated", "2" },
																		                    { "local_disks_unallocated", "2" },
																		                    { "writeable_nfs_allocated", "2" },
																		                    { "storage_size", "2" },
																		                    { "allocated", "2" },
																		                    { "unallocated", "2" },
																		                    { "overhead", "2" }
  });
  
  private static final Category s_logger = Category.getInstance(GroupAllocSummaryByHostViewBean.class);
  
}
