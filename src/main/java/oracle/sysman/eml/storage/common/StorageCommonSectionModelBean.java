package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**  This is base class of the the model bean responsible for getting data of the 
  * a Storage Section that is common across different pages 
  * (for example, the Server Page, the RAC Page)
  * This class uses the SQL procedure to construct a common section of the 
  * Storage Home Page of an Server, RAC or Host target
  */
public abstract class StorageCommonSectionModelBean extends StorageBaseModelBean
{
  /**
   * Default constructor of the class 
   */  
  public StorageCommonSectionModelBean()
  {
  }

  /** 
   * Gets the relevant SQL Procedure name  
   * 
   * @return String The SQL Procedure name
   */
  public abstract String getSQLProcedureName();
  
  /**
   * Sets the model data object from the specified connection, target name and target type.
   * 
   * @param conn The java.sql.Connection to be used in order to get the results.
   * @param targetName  The name of the required target
   * @param targetType  The type of the required target
   */
  public void setModelData(Connection conn, String targetName,
                           String targetType) 
  throws SQLException,
         RepositoryOperationException
  {
    // Callers such as setModelData(PageInfo) pass an OracleConnection, so the cast below succeeds
    // only for Oracle JDBC connections.
    if (s_logger.isDebugEnabled())
    {
      s_logger.debug ("Inside StorageCommonSectionModelBean.setModelData");
    } // end of if (s_logger.isDebugEnabled())

    OracleConnection           connection                        = (OracleConnection)conn;
    ResultSet                  storageCollectionInfoRset         = null;
    ResultSet                  storageAllocationSummaryRset      = null;
    ResultSet                  storageUsageSummaryRset           = null;
    ResultSet                  storageUtilSummaryRset            = null;
    OracleCallableStatement    stmt                              = null;

    try
    {
      stmt = (OracleCallableStatement)connection.prepareCall (getSQLProcedureName());
      
      // The procedure takes target name and type as IN binds 1 and 2, and returns twelve OUT
      // values at positions 3 through 14, in the order listed below.
      Object [] objects = StorageUtil.executeStatement (
                                           connection,
                                           stmt,                                         
                                           new int [] {1, 1},                        // Types of the IN bind variables
                                           new Object [] {targetName, targetType},   // Values of the IN bind variables
                                           new int [] {1, 2},                        // Positions of the IN bind variables 
                                           new int [] { 
                                                        1,                                         // Timezone region name
                                                        6,                                         // 1st ResultSet
                                                        6,                                         // 2nd ResultSet
                                                        6,                                         // 3rd ResultSet
                                                        6,                                         // 4th ResultSet
                                                        2,                                         // Number of hosts
                                                        2,                                         // Number of hosts having snapshots
                                                        2,                                         // Number of targets with collection defined
                                                        2,                                         // Number of targets with collection enabled
                                                        1,                                         // History data existence flag
                                                        1,                                         // Storage Unit to be displayed
                                                        1                                          // Storage metrics history defined flag
                                                       },  
                                           new int [] {
                                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14
                                                      }, // Positions of the OUT bind variables
                                           null
                                                   );

      // The reads below must follow the OUT type list exactly: position 3 is index 0, so position
      // 14 is index 11. Reordering either list breaks the casts.
      int i = 0;  // Index of the current value in the return from executeStatement
      String targetTimeZoneRegion                           = (String)    objects [i++];
      storageCollectionInfoRset                             = (ResultSet) objects [i++];
      storageAllocationSummaryRset                          = (ResultSet) objects [i++];
      storageUsageSummaryRset                               = (ResultSet) objects [i++];
      storageUtilSummaryRset                                = (ResultSet) objects [i++];
      // The counts are kept as Integer so a null from the procedure can be told apart from zero;
      // the getters map null to 0.
      m_numOfTargets                                        = (Integer)   objects [i++];
      m_numOfTargetsHavingSnapshots                         = (Integer)   objects [i++];
      m_numOfTargetsWithCollectionDefined                   = (Integer)   objects [i++];
      m_numOfTargetsWithCollectionEnabled                   = (Integer)   objects [i++];
      m_historyDataExistsFlag                               = (String)    objects [i++];
      m_storageUnit                                         = (String)    objects [i++];
      m_storageHistoryMetricDefinedFlag                     = (String)    objects [i++];

      // The time zone is stored with the section values so a page can format collection_timestamp
      // in the target's zone.
      m_values.put ("target_time_zone_region", targetTimeZoneRegion);

      _setCommonSectionData (storageCollectionInfoRset,
                             storageAllocationSummaryRset,
                             storageUsageSummaryRset,
                             storageUtilSummaryRset
                            );

      if (s_logger.isDebugEnabled())
      {
        s_logger.debug (toString());
      } // end of if (s_logger.isDebugEnabled())
    }
    finally
    {
      // The statement and all four cursors are closed even when the call or the parsing fails; a
      // cursor never read stays null and is passed to close as null.
      JDBCUtil.close (stmt);
      JDBCUtil.close (storageCollectionInfoRset);
      JDBCUtil.close (storageAllocationSummaryRset);
      JDBCUtil.close (storageUsageSummaryRset);
      JDBCUtil.close (storageUtilSummaryRset);
    }
  } // end of setModelData()

  /**
   * Gets the value of a column in the top of Storage Section in Hosts, RAC and Server Home Pages.
   * 
   * @return HashMap 
   */
  public HashMap getValues()
  {
    return m_values;
  } // end of getValues()

  /**
   * Gets the storage unit to be displayed on the Storage Section in Hosts, RAC and Server Home Pages.
   * 
   * @return String 
   */
  public String getStorageUnit()
  {
    return m_storageUnit;
  } // end of getStorageUnit()

  /**
   * Gets the flag that indicates whether storage history metrics is defined or not Hosts, RAC and Server Home Pages.
   * 
   * @return String 
   */
  public String getStorageHistoryMetricDefinedFlag()
  {
    return m_storageHistoryMetricDefinedFlag;
  } // end of getStorageHistoryMetricDefinedFlag()

  /**
   * Converts this Common Section Model Bean to a String
   * 
   * @return Returns a string format of this bean
   */
  public String toString()
  {
    // The output holds only the unit and the value map, not the counts or flags, so it is a debug
    // summary, not a full dump.
    StringBuffer stringBuffer = new StringBuffer("StorageCommonSectionModelBean Values begin\n");

    stringBuffer.append("\tstorage unit: " + m_storageUnit);

    // m_values is created at construction and never reassigned here, so this branch is reached
    // only if a subclass changes that.
    if (null == m_values)
    {
      stringBuffer.append("\tvalues is null!");
    } 
    else
    {
      stringBuffer.append("\tValues begin");

      Iterator iter = m_values.entrySet().iterator();

      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        stringBuffer.append("\t\tkey = " + entry.getKey());
        stringBuffer.append(", value = " + entry.getValue());
      }

      stringBuffer.append("\tValues end\n");
    } // end of if (null == m_values)

    stringBuffer.append("\tStorageCommonSectionModelBean Values end\n");
    
    return stringBuffer.toString();
  }

  /**
   * Gets the name of job that is created whenever a user request to refresh Storage Home Pages of Hosts, RACs and Servers
   * 
   * @return String 
   */
  public String getRefreshStorageJobName()
  {
    return null;
  } // end of getRefreshStorageJobName()

  /**
   * Gets the execution ID of job that is created whenever a user request to refresh Storage Home Pages of Hosts, RACs and Servers
   * 
   * @return String 
   */
  public String getRefreshStorageJobExecutionID()
  {
    return null;
  } // end of getRefreshStorageJobExecutionID()

  /** 
   * Gets the flag that indicates whether history data exists or not
   * 
   * @return String 
   */
  public String getHistoryDataExistsFlag()
  {
    return m_historyDataExistsFlag;
  } // end of getHistoryDataExistsFlag()

  /** 
   * Gets the flag that indicates whether storage history is enabled or not
   * 
   * @return String 
   */
  public String getStorageHistoryEnabledFlag()
  {
    // When setStorageHistoryEnabledFlag was never called, history counts as enabled, so the result
    // is "Y".
    if (null == m_storageHistoryEnabled)
    {
      return "Y";
    }
    return m_storageHistoryEnabled;
  } // end of getStorageHistoryEnabledFlag()

  /**
   * Sets the flag that indicates whether collection of storage history is enabled or not
   * 
   * @param storageHistoryEnabledFlag 
   */
  public void setStorageHistoryEnabledFlag(String storageHistoryEnabledFlag)
  {
    m_storageHistoryEnabled = storageHistoryEnabledFlag;
  } // end of setStorageHistoryEnabledFlag()

  /**
   * Returns the total number of targets viewable by the user
   *
   * @return int 
  */  
  public int getNumOfTargets()
  {
    // A null count, whether never loaded or null from the procedure, reads as 0, so no caller gets
    // a NullPointerException from unboxing.
    if (null == m_numOfTargets)
    {
      return 0;
    }
    return m_numOfTargets;
  } // end of getNumOfTargets()
  
  /**
   * Returns the number of targets (among the total number of targets viewable by the user) having snapshots
   *
   * @return int 
   */
  public int getNumOfTargetsHavingSnapshots()
  {
    if (null == m_numOfTargetsHavingSnapshots)
    {
      return 0;
    }
    return m_numOfTargetsHavingSnapshots;
  } // end of getNumOfTargetsHavingSnapshots()
  
  /**
   * Returns the number of targets (among the total number of targets viewable by the user) having 
   * storage metric collection defined
   *
   * @return int 
   */
  public int getNumOfTargetsWithCollectionDefined()
  {
    if (null == m_numOfTargetsWithCollectionDefined)
    {
      return 0;
    }
    return m_numOfTargetsWithCollectionDefined;
  } // end of getNumOfTargetsWithCollectionDefined()
  
  /**
   * Returns the number of targets (among the total number of targets viewable by the user) 
   * having storage metric collection defined and enabled
   *
   * @return int 
   */
  public int getNumOfTargetsWithCollectionEnabled()
  {
    if (null == m_numOfTargetsWithCollectionEnabled)
    {
      return 0;
    }
    return m_numOfTargetsWithCollectionEnabled;
  } // end of getNumOfTargetsWithCollectionEnabled()
  
  /**
   * Sets this model bean's data using the passed in values
   * 
   * @param storageCollectionInfoRset The 1st ResultSet needed to set this bean's data
   * @param storageAllocationSummaryRset The 2nd ResultSet needed to set this bean's data
   * @param storageUsageSummaryRset The 3rd ResultSet needed to set this bean's data
   * @param storageUtilSummaryRset The 4th ResultSet needed to set this bean's data
   *
   * @throws SQLException
  */  
  private void _setCommonSectionData(ResultSet storageCollectionInfoRset,
                                     ResultSet storageAllocationSummaryRset,
                                     ResultSet storageUsageSummaryRset,
                                     ResultSet storageUtilSummaryRset
                                    )
  throws SQLException
  {
    // Each call copies one row into m_values using the parallel name and type arrays, so both
    // arrays must have the same length and the same order as the cursor columns.
    StorageUtil.setValuesFromSingleRowOfResultSet (
                                                   storageCollectionInfoRset,
                                                   new String [] {"collection_error_count", 
                                                                  "mapping_issues_count", 
                                                                  "collection_timestamp"},
                                                   new int [] {2, 
                                                               2,
                                                               4},
                                                   m_values);

    // All allocation figures use type code 7, which is the same code used for every size value
    // below.
    StorageUtil.setValuesFromSingleRowOfResultSet (
                                                   storageAllocationSummaryRset,
                                                   new String [] {"vol_allocated", 
                                                                  "vol_unallocated", 
                                                                  "vol_overhead",
                                                                  "disks_allocated", 
                                                                  "disks_unallocated",
                                                                  "writeable_nfs_allocated",
                                                                  "asm_allocated", 
                                                                  "asm_unallocated", 
                                                                  "asm_overhead"
                                                                 },
                                                   new int [] {7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7
                                                              },
                                                   m_values);

    StorageUtil.setValuesFromSingleRowOfResultSet (
                                                   storageUsageSummaryRset,
                                                   new String [] {"db_on_local_disks", 
                                                                  "db_on_volumes", 
                                                                  "db_on_asm",
                                                                  "db_on_local_fs", 
                                                                  "db_on_writeable_nfs",
                                                                  "local_fs_on_local_disks",
                                                                  "local_fs_on_volumes",
                                                                  "db_used",
                                                                  "db_free",
                                                                  "local_fs_used",
                                                                  "local_fs_free",
                                                                  "writeable_nfs_used",
                                                                  "writeable_nfs_free"
                                                                 },
                                                   new int [] {7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7,
                                                               7
                                                              },
                                                   m_values);

    // The keys share one map with the other cursors, so a name reused across cursors would
    // overwrite the earlier value.
    StorageUtil.setValuesFromSingleRowOfResultSet (
                                                   storageUtilSummaryRset,
                                                   new String [] {"total_used", 
                                                                  "total_free", 
                                                                  "total_unallocated",
                                                                  "total_overhead", 
                                                                 },
                                                   new int [] {7,
                                                               7,
                                                               7,
                                                               7
                                                              },
                                                   m_values);

  } // end of _setCommonSectionData()

  ///////////////// Private member variables ///////////////////  

  private HashMap m_values                                       = new HashMap();
  private String  m_storageUnit;
  private String  m_storageHistoryMetricDefinedFlag;
  private String  m_storageHistoryEnabled;
  private String  m_historyDataExistsFlag;

  private Integer m_numOfTargets;
  private Integer m_numOfTargetsHavingSnapshots;
  private Integer m_numOfTargetsWithCollectionDefined;
  private Integer m_numOfTargetsWithCollectionEnabled;

  private static final Category s_logger      = Category.getInstance (StorageCommonSectionModelBean.class);
}
