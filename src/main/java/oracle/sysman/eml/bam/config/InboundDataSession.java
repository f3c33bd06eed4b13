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
 * Value object for one row of MGMT_BAM_DATA_ISESSIONS plus static JDBC helpers that read and write
 * that table; the caller owns the Connection and its commit.
 */
public class InboundDataSession {

	private static final Category m_log = Category.getInstance(InboundDataSession.class); 

	private String _name;
	private byte[] _hubGuid;
	private byte[] _sessionGuid;

    // sql for inserting/updating/deleting/querying the MGMT_BAM_DATA_ISESSIONS repository.
	private static final String _inboundDataSessionInsert = "insert into MGMT_BAM_DATA_ISESSIONS (SESSION_GUID, " +
			"SESSION_NAME, HUB_GUID) values (?,?,?)";
	/**
	 * Readers of this query take column 1 as SESSION_GUID, 2 as SESSION_NAME and 3 as HUB_GUID, so
	 * the table's column order must stay that way.
	 */
	private static final String _inboundDataSessionSelect = " select * from MGMT_BAM_DATA_ISESSIONS";
	private static final String _getInboundSessionGuid = "select SESSION_GUID from MGMT_BAM_DATA_ISESSIONS  " +
			"where SESSION_NAME = ?";
	private static final String _getInboundSessionName = "select SESSION_NAME from MGMT_BAM_DATA_ISESSIONS  " +
			"where SESSION_GUID = ?";
	/**
	 * Also read by position (1 guid, 2 name, 3 hub), so it depends on the same column order as the
	 * full select.
	 */
	private static final String _getInboundSessionFromName = "select * from MGMT_BAM_DATA_ISESSIONS  " +
			"where SESSION_NAME = ?";
	private static final String _inboundDataSessionUpdate = "update MGMT_BAM_DATA_ISESSIONS set HUB_GUID = ? " +
			"where SESSION_GUID = ?"; // Session name cannot be changed cos guid is derived from it.
	private static final String _getInboundSessionsFromHub = "select SESSION_NAME from MGMT_BAM_DATA_ISESSIONS  " +
			"where HUB_GUID = ?"; // To get all the inbound session names belonging to a particular hub
	private static final String _inboundDataSessionDelete = "delete from MGMT_BAM_DATA_ISESSIONS where SESSION_GUID = ?";
		
	public InboundDataSession(String name, byte[] hubGuid, byte[] sessionGuid) {
		_name = name;
		_hubGuid = hubGuid;
		_sessionGuid = sessionGuid;
	}
	
	public String getName() {
		return _name;
	}
	
	public void setName(String name) {
		_name = name;
	}
	
	public byte[] getHubGuid() {
		return _hubGuid;
	}
	
	public void setHubGuid(byte[] hubGuid) {
		_hubGuid = hubGuid;
	}
	
	public byte[] getSessionGuid() {
		return _sessionGuid;
	}
	
	public void setSessionGuid(byte[] sessionGuid) {
		_sessionGuid = sessionGuid;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("InboundDataSession:\n");
		sb.append("  name: " + _name + "\n");
		return sb.toString();
	}

	// gets the Guid with the inbound session name
	public static byte[] getInboundSessionGuid(String sessionName, Connection conn) throws Exception {
         
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		byte[] sessionGuid = null;
		
		try {
			pstmt = conn.prepareStatement(_getInboundSessionGuid); 
			pstmt.setString(1, sessionName); 

			rs = pstmt.executeQuery();
			// The result of next() is not checked; when no row matches, getBytes fails on the
			// empty result set and the exception is logged and rethrown.
			rs.next();
			sessionGuid = rs.getBytes(1);

			// A second row means the name is not unique, so the lookup fails with an exception
			// instead of returning an arbitrary guid.
			if (rs.next()) { // check InboundDataSession name uniqueness assumption
				m_log.error("Two sessions exists with the same name");
				throw new IllegalArgumentException("Two sessions exists with the same name: " + sessionName);
			}
		} catch (Exception e) {
			m_log.error(e, e);
			// The exception is logged here and still propagated, so callers see both the log entry
			// and the failure.
			throw e;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return sessionGuid;
	}
	
	
	// getting the inbound session name from the session GUID
	public static String getInboundSessionName(byte[] sessionGuid, Connection conn) throws Exception {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sessionName = null;

		try {
			pstmt = conn.prepareStatement(_getInboundSessionName); 
			pstmt.setBytes(1, sessionGuid); 
			rs = pstmt.executeQuery();
			// With no matching guid this fails like the name lookup and the exception reaches the
			// caller.
			rs.next();
			sessionName = rs.getString(1);

			if (rs.next()) { // check InboundDataSession name uniqueness assumption
				m_log.error("Two sessions exists with the same name");
				throw new IllegalArgumentException("Two sessions exists with the same name: " + sessionName);
			}
		} catch (Exception e) {
			m_log.error(e, e);
			throw e;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return sessionName;
	}
	
	/**
	 * Finds the inbound session from the repository if exists.
	 * @param sessionName
	 * @param conn
	 * @return InboundDataSession
	 * @throws Exception
	 */
    public static InboundDataSession getInboundSessionfromRepo(String sessionName, Connection conn) throws Exception {
         
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		InboundDataSession session = null;
		
		try {
			pstmt = conn.prepareStatement(_getInboundSessionFromName);
			pstmt.setString(1, sessionName);
            rs = pstmt.executeQuery();
			
			rs.next();
            // Columns are read by position: name is column 2, hub guid column 3, session guid
            // column 1.
            session = new InboundDataSession(rs.getString(2), rs.getBytes(3),rs.getBytes(1));
            if (rs.next()) { // check InboundDataSession name uniqueness assumption
				m_log.error("Two sessions exists with the same name");
				throw new IllegalArgumentException("Two sessions exists with the same name: " + sessionName);
			}
		}catch (Exception e) {
			m_log.error(e, e);
			throw e;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return session;
	}

	
	/**
	 * Adds inbound data session to the repository.
	 * @param name
	 * @param dataHub
	 * @param conn
	 * @return InboundDataSession added.
	 * @throws Exception
	 */
	public static InboundDataSession addInboundDataSessions(String name, String dataHub, Connection conn) throws Exception {
	     // The hub name is resolved to its guid first, so the insert only ever sees a guid.
	     byte[] hubGuid =	DataHub.getDataHubGuid(dataHub, conn);
	     return addInboundDataSessions(name,hubGuid,conn);
	}
	
	/**
	 * Adds inbound data session to the repository.
	 * @param name
	 * @param hubGuid guid for the hub
	 * @param conn
	 * @return InboundDataSession added.
	 * @throws Exception
	 */
	
	public static InboundDataSession addInboundDataSessions(String name, byte[] hubGuid, Connection conn) throws Exception {
		String sessionGuid = null;
		PreparedStatement pstmt = null;

		try {
                 // Both values are required; a null raises an exception before any statement is
                 // prepared.
                 if(name == null || hubGuid == null) {
                	 m_log.error("Cannot insert into MGMT_BAM_DATA_ISESSIONS if one of the required parameters are null");
                	 throw new Exception("Cannot insert into MGMT_BAM_DATA_ISESSIONS if one of the required parameters are nul"); 
                 }
				// The guid is generated from a fixed prefix plus the session name, so the same
				// name always produces the same guid and the name cannot change without changing
				// the guid.
				sessionGuid = GUIDGen.generateGUID("inbounddatasession;" + name);
				pstmt = conn.prepareStatement(_inboundDataSessionInsert);
				// The guid is bound here as a string, while every lookup and the update bind it as
				// bytes.
				pstmt.setString(1, sessionGuid);
				pstmt.setString(2, name);
				pstmt.setBytes(3, hubGuid);
				if (m_log.isDebugEnabled()) {
					m_log.debug("Inserting the " + name + " with Guid: "
							+ sessionGuid + "  into inbound data session repository");
				}
				int count = pstmt.executeUpdate();
				if (m_log.isDebugEnabled()) {
					m_log.debug("No of rows inserted into MGMT_BAM_DATA_ISESSIONS table: " + count);
				}
		} catch (Exception e) {
			m_log.error(e, e);
			throw e;
		} finally {
			JDBCUtil.close(pstmt);
		}
		// The returned object holds the guid bytes as read back from the stored row.
		return new InboundDataSession(name, hubGuid, getInboundSessionGuid(name, conn));
	}
    
	/*
	 * Retrieve a list of InboundDataSession from MGMT_BAM_DATA_ISESSIONS
	 * 
	 */
	public static List getInboundSessionsListfromRepo(Connection conn) throws Exception {
		// An empty table gives an empty list, never null.
		List sessions = new ArrayList();

		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(_inboundDataSessionSelect);

			while (rs.next()) {
				// Same positional mapping as the single-row lookup: name from column 2, hub guid
				// column 3, session guid column 1.
				sessions.add(new InboundDataSession(rs.getString(2),rs.getBytes(3), rs.getBytes(1)));
			}
		} catch (Exception e) {
			m_log.error(e, e);
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return sessions;
	}

	/*
	 * update an inbound session from MGMT_BAM_DATA_ISESSIONS
	 */
	public static InboundDataSession updateInboundDataSessions(String name, String dataHub, Connection conn) throws Exception {
	    byte[] hubGuid = DataHub.getDataHubGuid(dataHub, conn);
		return updateInboundDataSessions(name, hubGuid, conn); 
	}
	
	/*
	 * update an inbound session from MGMT_BAM_DATA_ISESSIONS
	 */
	public static InboundDataSession updateInboundDataSessions(String name, byte[] hubGuid, Connection conn) throws Exception {
		byte[] sessionGuid = null;
		PreparedStatement pstmt = null;
		try {
				if(name == null || hubGuid == null)
                {
               	 	m_log.error("Cannot update MGMT_BAM_DATA_ISESSIONS if one of the required parameters are null");
               	 	throw new Exception("Cannot update MGMT_BAM_DATA_ISESSIONS if one of the required parameters are null"); 
                }
				// The name must already exist exactly once; otherwise the guid lookup throws and
				// nothing is updated.
				sessionGuid = getInboundSessionGuid(name, conn);

				// Assuming all attributes are mutable except name and guid
				pstmt = conn.prepareStatement(_inboundDataSessionUpdate);
				// Only the hub guid changes; the name and guid stay as they are because the guid
				// is derived from the name.
				pstmt.setBytes(1, hubGuid);
				pstmt.setBytes(2, sessionGuid);
				if (m_log.isDebugEnabled()) {
					m_log.debug("Updating the " + name + " with Guid: "
							+ sessionGuid + "  into inbound data session repository");
				}
				int count = pstmt.executeUpdate();
				if (m_log.isDebugEnabled()) {
					m_log.debug("No of rows in MGMT_BAM_DATA_ISESSIONS table: " + count);
				}
		} catch (Exception e) {
			m_log.error(e, e);
			throw e;
		} finally {
			JDBCUtil.close(pstmt);
		}
		return new InboundDataSession(name, hubGuid, sessionGuid);
	}


	/*
	 * To delete an Inbound data session from the repository.
	 */
	public static void removeInboundSession(String sessionName, Connection conn) {
		byte[] sessionGuid = null;
		PreparedStatement pstmt = null;

		try {
			// A missing name is reported through the same catch as database errors, so it is only
			// logged.
			if (sessionName == null) { 
				m_log.error("Cannot delete from MGMT_BAM_DATA_ISESSIONS. Session Name has to be provided");
				throw new Exception("Cannot delete from MGMT_BAM_DATA_ISESSIONS. Session Name has to be provided");
			}
			// An unknown or duplicated name makes the guid lookup throw, and the delete is
			// skipped.
			sessionGuid = getInboundSessionGuid(sessionName, conn);

			pstmt = conn.prepareStatement(_inboundDataSessionDelete);
			pstmt.setBytes(1, sessionGuid);
			if (m_log.isDebugEnabled()) {
				m_log.debug("Deleting the session " + sessionName
						+ " from the repository");
			}
			int count = pstmt.executeUpdate();
			if (m_log.isDebugEnabled()) {
				m_log.debug("No of rows in MGMT_BAM_DATA_ISESSIONS table: "
						+ count);
			}
		} catch (Exception e) {
			// Nothing is rethrown: callers cannot tell whether the row was deleted, including when
			// no row matched.
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt);
		}
	}
	
	/** 
	 * Retrieves the names of the inbound sessions from within a particular hub.
	 * 
	 * @param hubGuid
	 * @param conn
	 * @return ArrayList of sessionnames.
	 * @throws IllegalArgumentException
	 */
	
	public static ArrayList getInboundSessionsFromHub(byte[] hubGuid, Connection conn) throws IllegalArgumentException {

		// This check reaches the caller as IllegalArgumentException; database errors below are
		// logged and rethrown unchecked.
		if (hubGuid == null) {
			throw new IllegalArgumentException("InboundDataSession::getInboundSessionFromHub: sessionGuid cannot be null");
		}
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		ArrayList sessions = new ArrayList();

		try {
			pstmt = conn.prepareStatement(_getInboundSessionsFromHub);
			pstmt.setBytes(1, hubGuid);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				sessions.add(rs.getString(1));
			}
		} catch (Exception e) {
			m_log.error(e, e);
			throw new RuntimeException(e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return sessions;
	}
}
