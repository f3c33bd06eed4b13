package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  * Model Bean of the Storage Errors Page, which can be accessed from Storage Home pages
  */
public abstract class StorageErrorPageModelBean extends StorageBaseModelBean
{

  /**
   * Default constructor of the class 
   */  
  public StorageErrorPageModelBean()
  {
  }

  /** 
   * Gets the name of PL/SQL procedure (as a FQDN) that gets the required data for this
   * set of Storage errors
   * 
   * <b>Implementation Note:</b> Derived classes should return the FQDN against this method 
   * so that it can be properly invoked.
   * 
   * @return The PL/SQL Procedure name (as a FQDN) 
   */
  public abstract String getStorageErrorsProc();
  
  /**
   * Sets the model bean with the storage errors related data for the given target.<br>
   * For Example, 
   *    <ol><li>Storage collection Errors<br></li>
   *        <li>Data Mapping Issues<br></li>
   *        <li>Host with Missing Snapshots<br></li></ol>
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
    if (s_logger.isDebugEnabled())
    {
      s_logger.debug ("Inside StorageErrorPageModelBean.setModelData");
    } // end of if (s_logger.isDebugEnabled())

    // The cast requires an OracleConnection, the same as in the common section bean.
    OracleConnection           connection                             = (OracleConnection)conn;
    ResultSet                  storageCollectionErrorsRset            = null;
    ResultSet                  storageMappingIssuesRset               = null;
    ResultSet                  hostsWithMissingSnapshostRset          = null;
    ResultSet                  hostsWithNoCollectionDefinedRset       = null;
    ResultSet                  hostsWithCollectionDisabledRset        = null;
    OracleCallableStatement    stmt                                   = null;

    try
    {
      stmt = (OracleCallableStatement)connection.prepareCall (getStorageErrorsProc());
      
      // IN binds 1 and 2 carry the target; OUT binds 3 through 9 return the zone, the last
      // collection time, and five cursors, read back below in this order.
      Object [] objects = StorageUtil.executeStatement (
                                           connection,
                                           stmt,                                         
                                           new int [] {1, 1},                        // Types of the IN bind variables
                                           new Object [] {targetName, targetType},   // Values of the IN bind variables
                                           new int [] {1, 2},                        // Positions of the IN bind variables 
                                           new int [] { 
                                                        1,                                        // Timezone region name
                                                        4,                                        // 1st Timestamp
                                                        6,                                        // 1st ResultSet
                                                        6,                                        // 2nd ResultSet
                                                        6,                                        // 3rd ResultSet
                                                        6,                                        // 4th ResultSet
                                                        6                                         // 5th ResultSet
                                                       },  
                                           new int [] {
                                                        3, 4, 5, 6, 7, 8, 9
                                                      }, // Positions of the OUT bind variables
                                           null
                                                   );

      // Index 0 is bind position 3, so the five cursors fill indexes 2 through 6 in declaration
      // order.
      int i = 0;  // Index of the current value in the return from executeStatement
      m_targetTimeZoneRegion                                = (String)    objects [i++];
      m_collectionTimestamp                                 = (Timestamp) objects [i++];
      storageCollectionErrorsRset                           = (ResultSet) objects [i++];
      storageMappingIssuesRset                              = (ResultSet) objects [i++];
      hostsWithMissingSnapshostRset                         = (ResultSet) objects [i++];
      hostsWithNoCollectionDefinedRset                      = (ResultSet) objects [i++];
      hostsWithCollectionDisabledRset                       = (ResultSet) objects [i++];
      // Each cursor is read fully into a list of rows, so the model no longer needs the cursor
      // once it is closed in finally.
      m_storageCollectionErrors                             = StorageUtil.getResultsFromResultSet(storageCollectionErrorsRset,   
                                                                   new int [] { 1,     // Target Name          : String
                                                                                1,     // Target Type          : String
                                                                                1,     // Metric Name          : String
                                                                                4,     // Collection Timestamp : Timestamp
                                                                                1});   // Error Message        : String        
      // The view reads these seven columns by position, so changing their order here also requires
      // changing constructStorageMappingIssuesUITable.
      m_storageMappingIssues                                = StorageUtil.getResultsFromResultSet(storageMappingIssuesRset,   
                                                                   new int [] { 1,     // Target Name          : String
                                                                                1,     // Error Type           : String
                                                                                1,     // Message ID           : String
                                                                                1,     // Message Parameters   : String
                                                                                1,     // Action ID            : String
                                                                                1,     // Action Parameters    : String
                                                                                4});   // Collection Timestamp : Timestamp        
      m_hostsWithMissingSnapshost                           = StorageUtil.getResultsFromResultSet(hostsWithMissingSnapshostRset,   
                                                                   new int [] { 1}); // Target Name
      m_hostsWithNoCollectionDefined                        = StorageUtil.getResultsFromResultSet(hostsWithNoCollectionDefinedRset,   
                                                                   new int [] { 1}); // Target Name
      m_hostsWithCollectionDisabled                         = StorageUtil.getResultsFromResultSet(hostsWithCollectionDisabledRset,   
                                                                   new int [] { 1}); // Target Name
    }
    finally
    {
      // The statement and cursors are closed on every path, also when a read fails.
      JDBCUtil.close (stmt);
      JDBCUtil.close (storageCollectionErrorsRset);
      JDBCUtil.close (storageMappingIssuesRset);
      JDBCUtil.close (hostsWithMissingSnapshostRset);
      JDBCUtil.close (hostsWithNoCollectionDefinedRset);
      JDBCUtil.close (hostsWithCollectionDisabledRset);
    }
  } // end of setModelData()

  /** 
   * Gets the list of rows describing the storage metric collection errors
   * 
   * @return ArrayList containing the rows describing the storage metric collection errors
   */
  public ArrayList getStorageCollectionErrors()
  {
    return m_storageCollectionErrors;
  } // end of getStorageCollectionErrors()

  /** 
   * Gets the list of Object[]. Each Object[] in this list contains the target name, error type,
   * message ID and parameters, action ID and parameters, and last collection timestamp
   * 
   * @return ArrayList containing a list of Object[] describing the storage mapping issues
   */
  public ArrayList getStorageMappingIssues()
  {
    return m_storageMappingIssues;
  } // end of getStorageMappingIssues()

  /** 
   * Gets the list of names of targets (hosts)
   * that have snapshot availability issues
   * 
   * @return ArrayList containing the names of targets (hosts)
   * that have snapshot availability issues
   */
  public ArrayList getHostsWithMissingSnapshost()
  {
    return m_hostsWithMissingSnapshost;
  } // end of getHostsWithMissingSnapshost()

  /** 
   * Gets the list of names of targets (hosts)
   * that have storage metric collection not defined
   * 
   * @return ArrayList containing the names of targets (hosts)
   * that have storage metric collection not defined
   */
  public ArrayList getHostsWithNoCollectionDefined()
  {
    return m_hostsWithNoCollectionDefined;
  } // end of getHostsWithNoCollectionDefined()

  /** 
   * Gets the list of names of targets (hosts)
   * that have storage metric collection disabled
   * 
   * @return ArrayList containing the names of targets (hosts)
   * that have storage metric collection disabled
   */
  public ArrayList getHostsWithCollectionDisabled()
  {
    return m_hostsWithCollectionDisabled;
  } // end of getHostsWithCollectionDisabled()

  /** 
   * Gets the timestamp at which the metric was last collected
   * @return The timestamp at which the metric was last collected
   */
  public Timestamp getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  } // end of getCollectionTimestamp()

  /** 
   * Gets the time zone region name of the target viewed by the user
   * @return The time zone region name  of the target viewed by the user
   */
  public String getTargetTimeZoneRegion()
  {
    return m_targetTimeZoneRegion;
  } // end of getTargetTimeZoneRegion()



  /**
   * The list fields stay null until setModelData succeeds, so the getters return null before that
   * point.
   */
  private static final Category s_logger                     = Category.getInstance (StorageErrorPageModelBean.class);
  private String m_targetTimeZoneRegion;
  private Timestamp m_collectionTimestamp;
  private ArrayList m_storageCollectionErrors;
  private ArrayList m_storageMappingIssues;
  private ArrayList m_hostsWithMissingSnapshost;
  private ArrayList m_hostsWithNoCollectionDefined;
  private ArrayList m_hostsWithCollectionDisabled;
} // end of class StorageErrorPageModelBean
