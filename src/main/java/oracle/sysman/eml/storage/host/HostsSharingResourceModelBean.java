package oracle.sysman.eml.storage.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/******************************************************************************************************************
 * This class fetches the collection timestamp, target time zone, data for the Hosts configured to access resource
 * table for the resource name (unique id) passed as an argument (unique id for the resource) to the page. Its
 * constructors are not visible outside the host package.
 */
public class HostsSharingResourceModelBean extends StorageBaseModelBean
{
  private String m_targetTimeZoneRegion;
  private ArrayList /* of string */ m_hostsSharingResource;
  private String m_resourceGlobalUniqueID;
  private Timestamp m_collectionTimestamp;

  /**
   * Package-private constructors keep creation inside the host package; this form leaves the
   * resource id null.
   */
  HostsSharingResourceModelBean()
  {
    super();
  }
  
  HostsSharingResourceModelBean(String i_resourceGlobalUniqueID)
  {
    super();
    m_resourceGlobalUniqueID = i_resourceGlobalUniqueID;
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.eml.storage.common.StorageBaseModelBean#setModelData(java.sql.Connection, java.lang.String, java.lang.String)
   */
  public void setModelData(Connection i_con, String i_targetName,
      String i_targetType) throws SQLException, RepositoryOperationException
  {
    if (s_logger.isDebugEnabled() == true)
    {
      s_logger.debug("Inside HostsSharingResourceModelBean.setModelData");
    }
    
    // The cast assumes the connection is an Oracle JDBC connection and throws ClassCastException
    // for any other driver.
    OracleConnection connection = (OracleConnection)i_con;
    OracleCallableStatement stmt = null;
    // in: target name, target type, resource global unique id;
    // out: time zone region, collection timestamp, cursor of hosts sharing the resource
    stmt = (OracleCallableStatement) connection.prepareCall("begin storage_ui_host_pkg.get_hosts_sharing_resource( ?, ?, ?, ?, ?, ? ); end;");
    ResultSet hostsSharingResourceRset = null;
    try
    {
      // Parameters 1 to 3 are inputs (target name, target type, unique id), and 4 to 6 are read
      // back as outputs; the order of the outputs sets the read order below.
      Object[] objects = 
        StorageUtil.executeStatement(connection, stmt, new int[] { 1, 1, 1 }, new Object[] { i_targetName, i_targetType, m_resourceGlobalUniqueID }, new int[] { 1, 2, 3 }, new int[] { 1, 4, 6 }, new int[] { 4, 5, 6 }, null);
      // The results come back in output-parameter order: time zone region, then timestamp, then
      // cursor.
      int i = 0;
      m_targetTimeZoneRegion = (String) objects[i++];
      m_collectionTimestamp = (Timestamp) objects[i++];
      hostsSharingResourceRset = (ResultSet) objects[i++];
      // Only column 1 of each cursor row is kept, so the list holds one host name per entry.
      m_hostsSharingResource = StorageUtil.getResultsFromResultSet(hostsSharingResourceRset, new int[] { 1 });
    }
    finally
    {
      // The statement and cursor are closed even if the call or the read fails; the host list has
      // already been copied out of the cursor.
      JDBCUtil.close(stmt);
      JDBCUtil.close(hostsSharingResourceRset);
    }
  }

  public ArrayList getHostsSharingResource()
  {
    return m_hostsSharingResource;
  }

  public Timestamp getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  }

  public String getTargetTimeZoneRegion()
  {
    return m_targetTimeZoneRegion;
  }

  /**
   * The logger to be used by the <code>HostsSharingResourceModelBean</code>.
   */
  private static final Category s_logger = Category.getInstance(HostsSharingResourceModelBean.class);
}
