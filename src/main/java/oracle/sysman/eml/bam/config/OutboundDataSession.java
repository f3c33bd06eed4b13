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
 * Represents a row in the MGMT_BAM_DATA_OSESSIONS table of the EM BAMS repository.
 */
public class OutboundDataSession
{
   private static final Category m_log = Category.getInstance(OutboundDataSession.class);

   /**
    * METRIC, STATUS and ALERT are not final, so any code can reassign them.
    */
   public static int METRIC = 0;
   public static int STATUS = 1;
   public static int ALERT = 2;
   /**
    * These format constants are not final either. The stored MESSAGE_FORMAT is compared against
    * them as plain ints, and the default field value 0 matches NORMALIZED_MESSAGE_FORMAT.
    */
   public static int NORMALIZED_MESSAGE_FORMAT = 0;
   public static int DENORMALIZED_MESSAGE_FORMAT = 1;

     private String _name;
     private String _users;
     private byte[] _sessionGuid;
     private byte[] _hubGuid;
     private int _messageFormat = 0;

  private static final String _outboundDataSessionInsert = "insert into MGMT_BAM_DATA_OSESSIONS " +
                                                    "(SESSION_GUID, SESSION_NAME, USERS, HUB_GUID, MESSAGE_FORMAT) " +
                                                    "values (?,?,?,?, ?)";
  /**
   * The select * queries depend on positional reads in the two methods that build objects from
   * them.
   */
  private static final String _outboundDataSessionSelect = " select * from MGMT_BAM_DATA_OSESSIONS";
  private static final String _getOutboundDataSession = " select * from MGMT_BAM_DATA_OSESSIONS where SESSION_NAME = ?";
   private static final String _getOutboundSessionGuid = "select SESSION_GUID from MGMT_BAM_DATA_OSESSIONS " +
                                                          " where SESSION_NAME = ?";
   private static final String _getOutboundSessionMessageFormat = "select MESSAGE_FORMAT from MGMT_BAM_DATA_OSESSIONS " +
                                                          " where SESSION_NAME = ?";
   private static final String _getOutboundSessionsFromHub = "select SESSION_NAME from MGMT_BAM_DATA_OSESSIONS " +
                                                          " where HUB_GUID = ?";
   private static final String _getOutboundSessionName = "select SESSION_NAME from MGMT_BAM_DATA_OSESSIONS " +
                                                          " where SESSION_GUID = ?";
   private static final String _outboundDataSessionDelete = "delete from MGMT_BAM_DATA_OSESSIONS where SESSION_GUID = ?";
  private static final String _outboundDataSessionUpdate = "update MGMT_BAM_DATA_OSESSIONS set " +
                                                    "USERS = ?, HUB_GUID = ?, MESSAGE_FORMAT = ? where SESSION_NAME = ?";

private static final String _countMetrics = "select COUNT(*) from MGMT_BAM_OSESSION_METRICS where SESSION_GUID = ?";
private static final String _countStatus = "select COUNT(*) from MGMT_BAM_OSESSION_STATUS where SESSION_GUID = ?";

  /**
  * Constructor for OutboundDataSession objects.
  * @param name the name of the session.
  * @param users the users can access the session.
  * @param hubGuid the guid of the Data Hub corresponding to the session.
  * @param sessionGuid the guid of the session.
  * @param messageFormat the message format connected with the session.
  */
 public OutboundDataSession (String name, String users, byte[] hubGuid, byte[] sessionGuid, int messageFormat)
 {
 _name = name;
 _users = users;
 _sessionGuid = sessionGuid;
 _hubGuid = hubGuid;
 _messageFormat = messageFormat;
 }

  /**
   * @return the name of the session
   */
  public String getName() {
    return _name;
  }

  /**
   * @param name the name of the session
   */
  public void setName(String name) {
    _name = name;
  }

  /**
   * @return the users can access the session.
   */
  public String getUsers() {
    return _users;
  }

  /**
   * @param users the users can access the session.
   */
  public void setUsers(String users) {
    _users = users;
  }

    /**
   * @return the guid of the session
   */
  public byte[] getSessionGuid() {
    return _sessionGuid;
  }

  /**
   * @param sessionGuid the guid of the session
   */
  public void setSessionGuid(byte[] sessionGuid) {
    _sessionGuid = sessionGuid;
  }

  /**
   * @return the guid of the DATA hub
   */
  public byte[] getHubGuid() {
    return _hubGuid;
  }

  /**
   * @param hubGuid the guid of the DATA hub
   */
  public void setHubGuid(byte[] hubGuid) {
    _hubGuid = hubGuid;
  }

    /**
   * @return message format of the session
   */
  public int getMessageFormat() {
    return _messageFormat;
  }

  /**
   * @param messageFormat the message format of the session
   */
  public void setMessageFormat(int messageFormat) {
    _messageFormat = messageFormat;
  }

 //================================== java.lang.Object Methods =============================================

  @Override
  public String toString()
  {
    // The guid byte arrays are left out of the text. Only name, users and format are shown.
    StringBuffer sb = new StringBuffer();
    sb.append("OutboundDataSession:\n")
      .append("  name: ").append(_name).append("\n")
      .append("  users: ").append(_users).append("\n")
      .append("  messageFormat: ").append(_messageFormat).append("\n");
    return sb.toString();
  }

  /**
   * Remove an Outbound Session with the given name from the EM BAMS repository.
   *
   * @param sessionName the name of the session to remove from the repository.
   * @param conn a valid connection to the repository.
   */
  public static void removeOutboundSession(String sessionName, Connection conn) {

    byte[] sessionGuid = null;
    PreparedStatement pstmt = null;
    try {
      if (sessionName == null) {
        m_log.error("Cannot delete from MGMT_BAM_DATA_OSESSIONS. Session Name has to be provided");
        // This is thrown only to reach the catch below. Like every failure here, it is logged and
        // never reaches the caller.
        throw new Exception("Cannot delete from MGMT_BAM_DATA_OSESSIONS. Session Name has to be provided");
      }

      // The guid is resolved by name first because the delete is keyed on SESSION_GUID. If the
      // lookup fails it yields null, and the delete then binds null.
      sessionGuid = getOutboundSessionGuid(sessionName, conn);

      pstmt = conn.prepareStatement(_outboundDataSessionDelete);
      pstmt.setBytes(1, sessionGuid);

      if (m_log.isDebugEnabled())
      m_log.debug("Deleting the session " + sessionName + " from the repository");

      int count = pstmt.executeUpdate();

      // Print the result.
      if (m_log.isDebugEnabled())
      m_log.debug("No of rows in MGMT_BAM_DATA_OSESSIONS table: " + count);

    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt);
    }
  }

  /**
   * Get a list of all the outbound session names connected with a hub
   *
   * @param hubGuid the guid of the hub
   * @param conn a valid connection to the repository.
   * @return ArrayList of the session names.
   *
   * @throws IllegalArgumentException if hubGuid is null
   */

  public static ArrayList getOutboundSessionsFromHub(byte[] hubGuid, Connection conn) throws IllegalArgumentException{

    // The null check happens outside the try block, so this exception really reaches the caller.
    // Database errors, by contrast, are only logged.
    if (hubGuid == null) {
        throw new IllegalArgumentException("OutboundDataSession::getOutboundSessionFromHub: sessionGuid cannot be null");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ArrayList sessions = new ArrayList();

    try {
      pstmt = conn.prepareStatement(_getOutboundSessionsFromHub);
      pstmt.setBytes(1, hubGuid);

      rs = pstmt.executeQuery();

      while (rs.next()) {
        sessions.add(rs.getString(1));
      }
    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    // On a database error, this returns the names collected so far, possibly none. It is never
    // null.
    return sessions;
  }

  /**
   * Retrieve outbound session name for an outbound session guid
   *
   * @param sessionGuid The guid of the session for which the name should be retrieved.
   * @param conn a valid connection to the repository.
   * @return The name of the Outbound Session, or null if it cannot be read.
   *
   * @throws IllegalArgumentException if sessionGuid is null
   */
  public static String getOutboundSessionName(byte[] sessionGuid, Connection conn) throws IllegalArgumentException {

    if (sessionGuid == null) {
        throw new IllegalArgumentException("RepoUtil::getOutboundSessionName: sessionGuid cannot be null");
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;

    String sessionName = null;

    try {
      // Prepare and execute the statement.
      pstmt = conn.prepareStatement(_getOutboundSessionName);

      pstmt.setBytes(1, sessionGuid);
      rs = pstmt.executeQuery();

      // Get the results.
      rs.next();
      // Only the first row is read. If no row matches, the read throws and null is returned, as
      // the javadoc states.
      sessionName = rs.getString(1);
    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    return sessionName;
  }


  /**
   * Retrieve outbound session guid for an outbound session name
   *
   * @param sessionName The name of the session for which the guid should be retrieved.
   * @param conn a valid connection to the repository.
   * @return OutboundSessionGuid: The guid as an array of bytes.
   */
  public static byte[] getOutboundSessionGuid(String sessionName, Connection conn) throws IllegalArgumentException {

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    byte[] sessionGuid = null;

    try {
      // Prepare and execute the statement.
      pstmt = conn.prepareStatement(_getOutboundSessionGuid);

      pstmt.setString(1, sessionName);
      rs = pstmt.executeQuery();

      // Get the results.
      rs.next();
      // If no row matches, reading from the empty result throws, the error is logged and null is
      // returned. Callers such as removeOutboundSession then bind a null guid.
      sessionGuid = rs.getBytes(1);
      // A second row means the name is not unique. The IllegalArgumentException thrown here is
      // logged and passed on to the caller.
      if (rs.next()) {
        m_log.error("Two sessions exists with the same name");
        throw new IllegalArgumentException("Two sessions exists with the same name: " + sessionName);
      }

    } catch (IllegalArgumentException e) {

        m_log.error(e, e);
        throw e;

    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    return sessionGuid;
  }

  /**
   * Retrieve the message format for an outbound session name
   *
   * @param sessionName The name of the session for which the messageFormat should be retrieved.
   * @param conn a valid connection to the repository.
   * @return OutboundSessionMessageFormat: The message format of the session.
   */
  public static int getOutboundSessionMessageFormat(String sessionName, Connection conn) throws IllegalArgumentException {

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int messageFomrat = 0;


    try {
      // Prepare and execute the statement.
      pstmt = conn.prepareStatement(_getOutboundSessionMessageFormat);

      pstmt.setString(1, sessionName);
      rs = pstmt.executeQuery();

      // Get the results.
      rs.next();
      // If no row matches, this throws and the method returns 0. That is the same value as
      // NORMALIZED_MESSAGE_FORMAT, so a missing session looks like a normalized one.
      messageFomrat = rs.getInt(1);
      // Same duplicate-name check as getOutboundSessionGuid. The exception is swallowed below, so
      // the first row's format is still returned.
      if (rs.next()) {
        m_log.error("Two sessions exists with the same name");
        throw new IllegalArgumentException("Two sessions exists with the same name: " + sessionName);
      }

    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    return messageFomrat;
  }

  /**
  * Insert a new record in the MGMT_BAM_DATA_OSESSIONS table.
  * @param name the name of the session.
  * @param users the user credentials for this session.
  * @param dataHub the data hub corresponding for this session.
  * @param messageFormat the format of the outbound messages.
  * @param conn a valid connection to the repository.
  * For messageFormat valid values are: NORMALIZED_MESSAGE_FORMAT or DENORMALIZED_MESSAGE_FORMAT
  *
  * @return a new OutboundSession row.
  * @throws Exception rethrows an exception
  */
  public static OutboundDataSession addOutboundDataSessions(String name, String users, String dataHub, int messageFormat, Connection conn) throws Exception
  {
    String sessionGuid = null;

    PreparedStatement pstmt = null;
    byte[] hubGuid = null;

    try {

      // All three values are required. A null fails before any guid is generated or any statement
      // is prepared.
      if (name == null || dataHub == null || users == null ) {
        m_log.error("Cannot insert into MGMT_BAM_DATA_OSESSIONS if one of the required parameters is null");
        throw new Exception("Cannot insert into MGMT_BAM_DATA_OSESSIONS if none of the required parameters is null");
      }
      // The guid is derived from a fixed prefix plus the session name. It is bound as a string,
      // while the other methods bind and read SESSION_GUID as bytes.
      sessionGuid = GUIDGen.generateGUID("outbounddatasession;" + name);

      // The hub name is resolved to its guid before the statement is prepared. The row stores
      // HUB_GUID, not the name.
      hubGuid = DataHub.getDataHubGuid(dataHub, conn);

      pstmt = conn.prepareStatement(_outboundDataSessionInsert);
      pstmt.setString(1, sessionGuid);
      pstmt.setString(2, name);
      pstmt.setString(3, users);
      pstmt.setBytes(4, hubGuid);
      pstmt.setInt(5, messageFormat);

      if (m_log.isDebugEnabled())
      m_log.debug("Inserting the " + name + " with Guid: " + sessionGuid + " and with "
          + users + " as  Users into MGMT_BAM_DATA_OSESSIONS table");

      int count = pstmt.executeUpdate();

      // Print the result.
      if (m_log.isDebugEnabled())
      m_log.debug("No of rows inserted into MGMT_BAM_DATA_OSESSIONStable: " + count);

    } catch (Exception e) {

      m_log.error(e, e);
      // Unlike the other methods, the insert rethrows after logging, so callers can detect a
      // failed add. No object is returned in that case.
      throw e;

    } finally {

      JDBCUtil.close(pstmt);
    }

    // This is reached only when the insert ran without an exception, so sessionGuid is non-null
    // here.
    return new OutboundDataSession(name, users, hubGuid, getOutboundSessionGuid(name, conn), messageFormat);
  }

  /**
  * Update the record in the MGMT_BAM_DATA_OSESSIONS table with the input parameters.
  * @param name the name of the session.
  * @param users the user credentials for this session.
  * @param dataHub the data hub corresponding for this session.
  * @param messageFormat the format of the outbound messages.
  * @param conn a valid connection to the repository.
  * For messageFormat valid values are: NORMALIZED_MESSAGE_FORMAT or DENORMALIZED_MESSAGE_FORMAT
  *
  * Errors are logged and not rethrown.
  */
  public static void updateOutboundDataSessions(String name, String users, String dataHub, int messageFormat, Connection conn)
  {

    PreparedStatement pstmt = null;
    byte[] hubGuid = null;

    try {

      if (name == null || dataHub == null || users == null ) {
        m_log.error("Cannot update into MGMT_BAM_DATA_OSESSIONS if one of the required parameters is null");
        throw new Exception("Cannot update into MGMT_BAM_DATA_OSESSIONS if none of the required parameters is null");
      }
      // The update is keyed on SESSION_NAME, so the name itself cannot change. Only users, hub and
      // format are rewritten.
      hubGuid = DataHub.getDataHubGuid(dataHub, conn);

      pstmt = conn.prepareStatement(_outboundDataSessionUpdate);
      pstmt.setString(1, users);
      pstmt.setBytes(2, hubGuid);
      pstmt.setInt(3, messageFormat);
      pstmt.setString(4, name);

      if (m_log.isDebugEnabled())
      m_log.debug("Updating the " + name + " and with "
          + users + " as  Users into MGMT_BAM_DATA_OSESSIONS table");

      // If the name matches no row, count is 0 and nothing else signals it. If the name matches
      // several rows, all of them are updated.
      int count = pstmt.executeUpdate();

      // Print the result.
      if (m_log.isDebugEnabled())
      m_log.debug("No of rows in MGMT_BAM_DATA_OSESSIONStable: " + count);

    } catch (Exception e) {

      // Errors, including the null-argument check, are logged and not rethrown. The caller cannot
      // tell an update succeeded.
      m_log.error(e, e);

    } finally {

      JDBCUtil.close(pstmt);
    }
  }


  /**
  * Select all outbound sessions objects from MGMT_BAM_DATA_OSESSIONS table of the repository.
  * @param conn a valid connection to the repository.
  *
  * @return ArrayList of OutboundDataSession objects.
  * @throws none, it catches all the errors.
  */
  public static List getOutboundSessionsListfromRepo(Connection conn) {
    List sessions = new ArrayList();
    Statement stmt = null;
    ResultSet rs = null;
    try {
      stmt = conn.createStatement();
      rs=stmt.executeQuery(_outboundDataSessionSelect);


      while (rs.next()) {
        // Columns are read by position, so this relies on the table's column order being
        // SESSION_GUID, SESSION_NAME, USERS, HUB_GUID, MESSAGE_FORMAT, the same order the insert
        // lists. The constructor takes hub before session guid, which is why it reads 4 before 1.
        OutboundDataSession outboundSession = new OutboundDataSession(rs.getString(2),
                                                rs.getString(3), rs.getBytes(4),
                                                rs.getBytes(1), rs.getInt(5));
        sessions.add(outboundSession);
      }

    }  catch (Exception e) {
        m_log.error(e, e);
    } finally {

        JDBCUtil.close(stmt, rs);
    }
    // As with the hub query, a failure leaves a partial or empty list rather than null.
    return sessions;
  }

  /**
  * Select the outbound session with the given name from the repository.
  * @param sessionName the name of the session.
  * @param conn a valid connection to the repository.
  *
  * @return the OutboundDataSession, or null if it cannot be read.
  */
  public static OutboundDataSession getOutboundSessionfromRepo(String sessionName, Connection conn) {
    OutboundDataSession session = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try {
        pstmt = conn.prepareStatement(_getOutboundDataSession);
        pstmt.setString(1,sessionName);
        rs= pstmt.executeQuery();
        rs.next();
        // Same positional mapping as the list query. If no row has this name, the unchecked next()
        // leaves no current row, getString throws, the error is logged and null is returned.
        session = new  OutboundDataSession(rs.getString(2), rs.getString(3),
                                                  rs.getBytes(4), rs.getBytes(1),
                                                  rs.getInt(5));
    } catch(Exception e) {
        m_log.error(e, e);
    } finally {

        JDBCUtil.close(pstmt, rs);
    }
    return session;
  }


  /**
   * Find out whether there are any metrics selected for particular outbound data session
   *
   * @param sessionName the name of the session for which the number of metrics should be retrieved from MGMT_BAM_OSESSION_METRICS table.
   * @param conn a valid connection to the repository.
   * @return boolean true if there are metrics otherwise false
   */
  public static boolean hasMetrics(String sessionName, Connection conn) {

    boolean metrics = false;

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    byte[] sessionGuid = null;
    try {
      if (sessionName == null) {
        m_log.error("Cannot find the number of metrics from MGMT_BAM_OSESSION_METRICS and MGMT_BAM_OSESSION_ALERTS. Session Name has to be provided");
        throw new Exception("Cannot find the number of metrics from MGMT_BAM_OSESSION_METRICS and MGMT_BAM_OSESSION_ALERTS. Session Name has to be provided");
      }

      // The metric rows are keyed on the session guid, so the name is resolved first. An unknown
      // name gives a null guid, which yields a count of 0 and a result of false.
      sessionGuid = getOutboundSessionGuid(sessionName, conn);

      pstmt = conn.prepareStatement(_countMetrics);
      pstmt.setBytes(1, sessionGuid);

      rs = pstmt.executeQuery();

      int count = 0;

      // COUNT(*) always returns one row. The check only guards against an empty result.
      if (rs.next()) {
        count = rs.getInt(1);
      }

      if (m_log.isDebugEnabled())
      m_log.debug("DEBUG: No of target metrics selected for session: " + sessionName + " are: " + count);

      // Any positive count means at least one entry is selected. For example, a count of 3 returns
      // true and a count of 0 returns false.
      if (count > 0) {
        metrics = true;
      }

    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    return metrics;
  }

 /**
   * Find out whether there are any current status selected for particular outbound data session
   *
   * @param sessionName the name of the session for which the number of status entries should be retrieved from MGMT_BAM_OSESSION_STATUS table.
   * @param conn a valid connection to the repository.
   * @return boolean true if there are status entries otherwise false
   */
  public static boolean hasTargetStatus(String sessionName, Connection conn) {

    boolean status = false;

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    byte[] sessionGuid = null;
    try {
      if (sessionName == null) {
        m_log.error("Cannot find the number of availability metrics from MGMT_BAM_OSESSION_STATUS. Session Name has to be provided");
        throw new Exception("Cannot find the number of availability metrics from MGMT_BAM_OSESSION_STATUS. Session Name has to be provided");
      }

      // The same name-to-guid resolution as hasMetrics, applied to the status table.
      sessionGuid = getOutboundSessionGuid(sessionName, conn);

      pstmt = conn.prepareStatement(_countStatus);
      pstmt.setBytes(1, sessionGuid);

      rs = pstmt.executeQuery();

      int count = 0;

      if (rs.next()) {
        count = rs.getInt(1);
      }

      if (m_log.isDebugEnabled())
      m_log.debug("DEBUG: No of targets with availablity selected for session: " + sessionName + " are: " + count);

      if (count > 0) {
        status = true;
      }

    } catch (Exception e) {

        m_log.error(e, e);

    } finally {

        JDBCUtil.close(pstmt, rs);
    }

    return status;
  }
}
