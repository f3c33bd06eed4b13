package oracle.sysman.eml.bam.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds one row of MGMT_BAM_DATA_HUBS and offers static helpers that read and write that table
 * through a Connection the caller supplies. The helpers close only the statements and result sets
 * they open. The connection, and any commit, remain with the caller.
 */
public class DataHub
{
  /** Log4j Logger for this class */
  private static final Category m_log =
    Category.getInstance(DataHub.class);

  private String _name;
  private String _jndiProviderURL;
  /**
   * Raw bytes read from HUB_GUID when the object comes from the table.
   */
  private byte[] _hubGuid;
  private String _userName;
  /**
   * Kept in clear text in memory. The SQL encrypts it on write and decrypts it on read.
   */
  private String _password;

  //
  // Database schema: Constants
  //

  // Insertion query
  private static final String _dataHubInsert =
    "insert into MGMT_BAM_DATA_HUBS " +
      "(HUB_GUID, HUB_NAME, JNDI_PROVIDER_URL, USERNAME, PASSWORD)" +
      " values" +
      " (?, ?, ?, encrypt (?), encrypt (?))";

  // Retrieval query
  private static final String _dataHubSelect =
    "select HUB_GUID, HUB_NAME, JNDI_PROVIDER_URL, decrypt (USERNAME), decrypt (PASSWORD) from MGMT_BAM_DATA_HUBS";

  /**
   * Same columns as _dataHubSelect, with rows ordered by HUB_NAME for lists shown in name order.
   */
  private static final String _dataHubSortSelect =
    "select HUB_GUID, HUB_NAME, JNDI_PROVIDER_URL, decrypt (USERNAME), decrypt (PASSWORD) from MGMT_BAM_DATA_HUBS ORDER BY HUB_NAME";

  //Fetch HubGuid from name
  private static final String _getDataHubGuid =
    "select HUB_GUID from MGMT_BAM_DATA_HUBS " +
      " where HUB_NAME = ?";

  //Fetch name from HubGuid
  private static final String _getDataHubName =
    "select HUB_NAME from MGMT_BAM_DATA_HUBS " +
      " where HUB_GUID = ?";

  // Alternate query to retrieve data for a Datahub
  private static final String _dataHubFromName =
    "select HUB_GUID, HUB_NAME, JNDI_PROVIDER_URL, decrypt (USERNAME), decrypt (PASSWORD) from MGMT_BAM_DATA_HUBS where HUB_NAME = ?";

  // Query to delete entries
  private static final String _dataHubDelete =
    "delete from MGMT_BAM_DATA_HUBS where HUB_NAME = ?";
  
  /**
   * HUB_NAME is the key here and is never changed by this statement. Renaming a hub takes a delete
   * followed by an add.
   */
  private static final String _dataHubUpdate =
    "update MGMT_BAM_DATA_HUBS set " +
      "JNDI_PROVIDER_URL = ?, " +
      "USERNAME = encrypt(?), " +
      "PASSWORD = encrypt(?) " +
      "where HUB_NAME = ?";

  /**
   * Fields are assigned as given with no checks, so any of them may be null.
   */
  public DataHub(String name, String jndiProviderURL, String userName,
    String password, byte[] hubGuid)
  {
    _name = name;
    _jndiProviderURL = jndiProviderURL;
    _userName = userName;
    _password = password;
    _hubGuid = hubGuid;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getJndiProviderURL()
  {
    return _jndiProviderURL;
  }

  public void setJndiProviderURL(String jndiProviderURL)
  {
    _jndiProviderURL = jndiProviderURL;
  }

  public byte[] getHubGuid()
  {
    return _hubGuid;
  }

  public void setHubGuid(byte[] hubGuid)
  {
    _hubGuid = hubGuid;
  }

  public String getUserName()
  {
    return _userName;
  }

  public void setUserName(String userName)
  {
    _userName = userName;
  }

  public String getPassword()
  {
    return _password;
  }

  public void setPassword(String password)
  {
    _password = password;
  }

  @Override
  public String toString()
  {
    // The password is left out so that logging this object does not reveal it.
    StringBuffer sb = new StringBuffer();
    sb.append("DataHub:\n");
    sb.append("  name: " + _name + "\n");
    sb.append("  jndiProviderURL: " + _jndiProviderURL + "\n");
    sb.append("  userName: " + _userName + "\n ");
    return sb.toString();
  }

  /**
   * Get the DataHub Guid from Data Hub name
   * 
   * @param serverName The name of the Data Hub
   * @param conn ssoConnection
   * @return guid
   */
  public static byte[] getDataHubGuid(String serverName, Connection conn)
    throws IllegalArgumentException{

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    byte[] serverGuid = null;
    try {
      pstmt = conn.prepareStatement(_getDataHubGuid);
      pstmt.setString(1, serverName);
      rs = pstmt.executeQuery();
      
      rs.next();
      serverGuid = rs.getBytes(1);

      if (rs.next()) {
        m_log.error("ERROR: Two server exists with the same name");
        throw new IllegalArgumentException("Two servers exists with the same name: " +
                                            serverName);
      }
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(pstmt, rs);
    }
    return serverGuid;
  }

  /**
   * Get the DataHub name from Data Hub Guid
   * 
   * @param serverGuid The Guid of the Data Hub
   * @param conn ssoConnection
   * @return name
   */
  public static String getDataHubName(byte[] serverGuid, Connection conn)
    throws IllegalArgumentException{

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String serverName = null;
    try {
      pstmt = conn.prepareStatement(_getDataHubName);
      pstmt.setBytes(1, serverGuid);
      rs = pstmt.executeQuery();

      rs.next();
      serverName = rs.getString(1);

      if (rs.next()) {
        m_log.error("ERROR: Two server exists with the same Guid");
        throw new IllegalArgumentException("Two servers exists with the same Guid: " +
                                            serverName);
      }
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(pstmt, rs);
    }
    return serverName;
  }

  /**
   * Adds a record to the repository representing a DataHub. 
   *
   * @param name Name of the DataHub. 
   * @param jndiProviderURL JNDI provider URL including protocol, 
   *  host and port for location resolution
   * @param userName User name to connect to the DataHub
   * @param password Password to connect to the DataHub
   * @param conn the datasource
   * @returns A DataHub instance that encapsulates the data added
   */
  public static DataHub addDataHub(String name, String jndiProviderURL,
    String userName, String password, Connection conn) throws Exception
  {
    String serverGuid = null;
    PreparedStatement pstmt = null;
    try {
      if (name == null || jndiProviderURL == null) {
        m_log.error("Cannot insert into MGMT_BAM_DATA_HUBS " +
          "if one the mandatrory column is null");
        throw new Exception("Cannot insert into MGMT_BAM_DATA_HUBS " +
          "if one of the mandatrory column is null");
      }
      // The GUID is generated from the text "datahub;" plus the name, so it depends on the hub
      // name.
      serverGuid = GUIDGen.generateGUID("datahub;" + name);

      // Insert the information into MGMT_BAM_DATA_HUBS table
      pstmt = conn.prepareStatement(_dataHubInsert);
      // Parameter order matches the column list of _dataHubInsert: GUID, name, URL, then user name
      // and password, which are passed through encrypt().
      pstmt.setString(1, serverGuid);
      pstmt.setString(2, name);
      pstmt.setString(3, jndiProviderURL);
      pstmt.setString(4, userName);
      pstmt.setString(5, password);
      if (m_log.isDebugEnabled())
        m_log.debug("Inserting the " + name +
          " with Guid: " + serverGuid +
          " and with " + jndiProviderURL +
          " as jndiProviderURL into repository");
      int count = pstmt.executeUpdate();
      if (m_log.isDebugEnabled())
        m_log.debug("No of rows inserted into MGMT_BAM_DATA_HUBS table: " +
          count);
    } catch (Exception e) {
      m_log.error(e, e);
      throw e;
    } finally {
      JDBCUtil.close(pstmt);
    }
    return new DataHub(name, jndiProviderURL, userName, password, getDataHubGuid(name, conn));
  }

  /**
   * Updates the repository record representing a DataHub. 
   *
   * @param name Name of the DataHub. 
   * @param jndiProviderURL JNDI provider URL including protocol, 
   *  host and port for location resolution
   * @param userName User name to connect to the DataHub
   * @param password Password to connect to the DataHub
   * @param conn the datasource
   */
  public static void updateDataHub(String name, String jndiProviderURL,
    String userName, String password, Connection conn)
  {
    String serverGuid = null;
    PreparedStatement pstmt = null;
    try {
      if (name == null || jndiProviderURL == null) {
        m_log.error("Cannot update into MGMT_BAM_DATA_HUBS " +
          "if one the mandatrory column is null");
        throw new Exception("Cannot update into MGMT_BAM_DATA_HUBS " +
          "if one of the mandatrory column is null");
      }
      byte[] hubGuid = null;
      hubGuid = DataHub.getDataHubGuid(name, conn);
      serverGuid = String.valueOf(hubGuid);

      // Update the information in MGMT_BAM_DATA_HUBS table
      pstmt = conn.prepareStatement(_dataHubUpdate);
      // Parameters follow the placeholder order in _dataHubUpdate, with the name last because it
      // goes in the where clause. When no row has this name, the update changes zero rows and no
      // error is raised.
      pstmt.setString(1, jndiProviderURL);
      pstmt.setString(2, userName);
      pstmt.setString(3, password);
      pstmt.setString(4, name);
      if (m_log.isDebugEnabled())
        m_log.debug("Updating the " + name +
          " with Guid: " + serverGuid +
          " and with " + jndiProviderURL +
          " as jndiProviderURL into repository");
      int count = pstmt.executeUpdate();
      if (m_log.isDebugEnabled())
        m_log.debug("No of rows in MGMT_BAM_DATA_HUBS table: " +
          count);
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(pstmt);
    }
  }

  /**
   * Removes the repository record representing a DataHub. 
   *
   * @param name Name of the DataHub. 
   * @param conn the datasource
   */
  public static void removeDataHub(String name, Connection conn)
  {
    PreparedStatement pstmt = null;
    try {
      if (name == null) {
        m_log.error("Cannot delete from MGMT_BAM_DATA_HUBS. " +
          "Server Name has to be provided");
        throw new Exception("Cannot delete from MGMT_BAM_DATA_HUBS. " +
          "Server Name has to be provided");
      }
      // Delete the information from MGMT_BAM_DATA_HUBS table
      pstmt = conn.prepareStatement(_dataHubDelete);
      // Every row with this name is deleted. The count is only logged, so deleting an absent name
      // has no visible effect.
      pstmt.setString(1, name);
      if (m_log.isDebugEnabled())
        m_log.debug("Deleting the " + name + "from the repository");
      int count = pstmt.executeUpdate();
      if (m_log.isDebugEnabled())
        m_log.debug("No of rows in MGMT_BAM_DATA_HUBS table: " +
          count);
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(pstmt);
    }
  }


  /**
   * Gets a list of registered DataHubs.
   *
   * @returns List with DataHubs information
   */
  public static List getDataHubListfromRepo(Connection conn, boolean sort)
  {
    // When an error occurs, the error is logged and the list holds whatever rows were read before
    // it. An empty table gives an empty list, never null.
    List servers = new ArrayList();
    Statement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.createStatement();
      if (sort)
        rs = stmt.executeQuery(_dataHubSortSelect);
      else
        rs = stmt.executeQuery(_dataHubSelect);
      while (rs.next()) {
        // Column positions follow the select list: 1 GUID, 2 name, 3 URL, 4 and 5 decrypted user
        // name and password. The constructor takes them in a different order, with the GUID last.
        servers.add(new DataHub(rs.getString(2), rs.getString(3),
          rs.getString(4), rs.getString(5),
          rs.getBytes(1)));
      }
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return servers;
  }

  /**
   * Gets the registered DataHub with the given name.
   *
   * @returns DataHub information
   */
  public static DataHub getDataHubFromName(String name, Connection conn)
  {
    // Stays null unless a row is read successfully, so callers must handle a null return.
    DataHub server = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.prepareStatement(_dataHubFromName);
      stmt.setString(1, name);
      rs = stmt.executeQuery();
      rs.next();
      server = new DataHub(rs.getString(2), rs.getString(3),
        rs.getString(4), rs.getString(5),
        rs.getBytes(1));

      if (rs.next()) {
        m_log.error("Two data hubs exists with the same name");
        throw new IllegalArgumentException("Two data hubs exists with the same name: " +
                                           name);
      }
    } catch (Exception e) {
      m_log.error(e, e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return server;
  }
}
