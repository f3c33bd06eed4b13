package oracle.sysman.eml.bam.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Target represents EM Moninfo Target, includes target name
 * and target type, also it provides several functions to get needed
 * information about target. e.g.
 * target name, type, guid, display name...
 */
public class Target {
	private static final Category m_log = Category.getInstance(Target.class);
	private String _name;
	private String _type;
	private byte[] _guid;

	private static final String _getTargetGuid = "select TARGET_GUID " + "from MGMT_TARGETS  " +
												 "where TARGET_NAME = ? " + "and TARGET_TYPE = ?";

	private static final String _getTargetType = "select TARGET_TYPE " + "from MGMT_TARGETS  " + "where TARGET_GUID = ? ";

	private static final String _getTargetName = "select TARGET_NAME " + "from MGMT_TARGETS  " + "where TARGET_GUID = ? ";

	private static final String _getTargetDisplayName = "select DISPLAY_NAME " + "from MGMT_TARGETS  " + "where TARGET_GUID = ? ";

	private static final String _getTypeMetaVer = "select TYPE_META_VER " + "from MGMT_TARGETS  " +
												  "where TARGET_NAME = ? " + "and TARGET_TYPE = ? ";

	private static final String _getTargetTypeLabel = "select TYPE_DISPLAY_NAME " + "from MGMT_TARGETS " +
													  "where TARGET_TYPE = ?";

	private static final String _getTargetTypes = "select DISTINCT TARGET_TYPE " + "from MGMT_TARGETS";
	private static final String _getServiceType =
		"select unique (defs.TARGET_TYPE) " + " from MGMT_TARGET_PROP_DEFS defs, MGMT_TARGETS tgts" +
		" where PROPERTY_NAME = 'SVC_HAS_BUSINESS_PROP' and tgts.TARGET_TYPE = defs.TARGET_TYPE";
	private static final String _getTargetNames = "select TARGET_NAME, DISPLAY_NAME " + "from MGMT_TARGETS  " +
												  "where TARGET_TYPE = ? ";

	/**
	 * Use the target name, type and guid to construct this target object.
	 * @param name: target name
	 * @param type: target type
	 * @param guid: target guid
	 */
	public Target(String name, String type, byte[] guid) {
		_name = name;
		_type = type;
		_guid = guid;
	}

	/**
	 * Get target name
	 * @return target name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Set target name
	 * @param name: target name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Get target type
	 * @return target type
	 */
	public String getType() {
		return _type;
	}

	/**
	 * Set target type
	 * @param type: target type
	 */
	public void setType(String type) {
		_type = type;
	}

	/**
	 * Get target guid
	 * @return target guid
	 */
	public byte[] getGuid() {
		return _guid;
	}

	/**
	 * Set target guid
	 * @param guid: target guid
	 */
	public void setGuid(byte[] guid) {
		_guid = guid;
	}

	/**
	 * utility function to create a string to present self
	 * @return a string represents target
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Target:\n");
		sb.append("  name: " + _name + "\n");
		sb.append("  tyoe: " + _type + "\n");
		return sb.toString();
	}

	/**
	 * This API is used to find the Target Meta Version for a given target type & target name
	 * @param targetName -- Name of the Target
	 * @param targetType -- Type of the Target
	 * @param conn -- DB Connection
	 * @return -- Target Meta Version
	 */
	public static String getTypeMetaVersion(String targetName, String targetType,
											Connection conn) throws IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String typeMetaVer = "";
		try {
			pstmt = conn.prepareStatement(_getTypeMetaVer);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();
			// At most one row is read; if several targets match, the first one returned by the
			// database is used.
			if (rs.next()) {
				typeMetaVer = rs.getString(1);
			} else {
				m_log.error("Target Type, Target Name specified is incorrect =" + targetType + "," +
							targetName);
				throw(new IllegalArgumentException("Incorrect target type specified: " + targetType +
												   "," + targetName));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return typeMetaVer;
	}

	/**
	 * This API is used to find the Target Type Label for the given Target Type
	 * @param targetType -- Target Type
	 * @param conn -- Connection object reference
	 * @return -- Label for the Target Type
	 */
	public static String getTargetTypeLabel(String targetType, Connection conn) throws
		IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Starts empty so a missing type or a failed query yields an empty string, not null.
		String targetTypeLabel = "";
		try {
			pstmt = conn.prepareStatement(_getTargetTypeLabel);
			pstmt.setString(1, targetType);
			rs = pstmt.executeQuery();
			// Several rows can share one type, so only the first label returned is used.
			if (rs.next()) {
				targetTypeLabel = rs.getString(1);
			} else {
				m_log.error("Target Type specified is incorrect =" + targetType);
				throw(new IllegalArgumentException("Incorrect target type specified: " +
												   targetType));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return targetTypeLabel;
	}

	/**
	 * This API is used to find the GUID of a target for a given Target Name and Target Type
	 * @param targetName -- Name of the target
	 * @param targetType -- Type of the target
	 * @param conn -- DB Connection
	 * @return GUID for the target
	 */
	public static byte[] getTargetGuid(String targetName, String targetType,
									   Connection conn) throws IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays null when no target matches, when two do, or when the query fails, because all of
		// these end in the catch below.
		byte[] targetGuid = null;
		try {
			pstmt = conn.prepareStatement(_getTargetGuid);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			rs = pstmt.executeQuery();
			// The result of next() is ignored; with no row, getBytes fails and the catch logs it,
			// leaving the GUID null.
			rs.next();
			targetGuid = rs.getBytes(1);
			// A second row means the name and type pair is not unique; the thrown exception is
			// caught below, so null is still returned.
			if (rs.next()) {
				m_log.error("Two targets exists with the same name: " + targetName);
				throw(new IllegalArgumentException("Two targets exists with the same name: " +
												   targetName));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return targetGuid;
	}

	/**
	 * Looks up the display name for a GUID; returns null when there is no row, more than one row,
	 * or a query error.
	 */
	public static String getTargetDisplayName(byte[] targetGuid, Connection conn) throws
		IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String targetName = null;
		try {
			pstmt = conn.prepareStatement(_getTargetDisplayName);
			pstmt.setBytes(1, targetGuid);
			rs = pstmt.executeQuery();
			rs.next();
			targetName = rs.getString(1);
			if (rs.next()) {
				// A byte array prints as its type and hash, not as its contents, so this message
				// does not show the GUID bytes.
				m_log.error("Two targets exists with the same guid: " + targetGuid);
				throw(new IllegalArgumentException("Two targets exists with the same guid: " +
												   targetGuid));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return targetName;
	}

	/**
	 * Looks up the target name for a GUID; returns null when there is no row, more than one row,
	 * or a query error.
	 */
	public static String getTargetName(byte[] targetGuid, Connection conn) throws
		IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String targetName = null;
		try {
			pstmt = conn.prepareStatement(_getTargetName);
			pstmt.setBytes(1, targetGuid);
			rs = pstmt.executeQuery();
			rs.next();
			targetName = rs.getString(1);
			if (rs.next()) {
				m_log.error("Two targets exists with the same guid: " + targetGuid);
				throw(new IllegalArgumentException("Two targets exists with the same guid: " +
												   targetGuid));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return targetName;
	}

	/**
	 * Looks up the target type for a GUID; returns null when there is no row, more than one row,
	 * or a query error.
	 */
	public static String getTargetType(byte[] targetGuid, Connection conn) throws
		IllegalArgumentException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String targetType = null;
		try {
			pstmt = conn.prepareStatement(_getTargetType);
			pstmt.setBytes(1, targetGuid);
			rs = pstmt.executeQuery();
			rs.next();
			targetType = rs.getString(1);
			if (rs.next()) {
				m_log.error("Two targets exists with the same name");
				throw(new IllegalArgumentException("Two targets exists with the same guid: " +
												   targetGuid));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return targetType;
	}

	/**
	 * This API is used to get list of all target types
	 * @param conn -- DB connection
	 * @return list of target types
	 */
	public static List getTargetTypeList(Connection conn) {
		// The list is created before the query so that an error still yields an empty, non-null
		// list.
		List targetTypes = new ArrayList();
		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(_getTargetTypes);

			while (rs.next()) {
				targetTypes.add(rs.getString(1));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return targetTypes;
	}

	/**
	 * Lists the target types whose property definitions include SVC_HAS_BUSINESS_PROP and that
	 * have at least one target; errors yield an empty list.
	 */
	public static List getServiceTypeList(Connection conn) {
		List serviceTypes = new ArrayList();
		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(_getServiceType);

			while (rs.next()) {
				serviceTypes.add(rs.getString(1));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return serviceTypes;
	}

	/**
	 * This API is used to get list of Target names for the specified target type
	 * @param targetType -- Target type
	 * @param conn -- DB connection
	 * @return -- List of target names
	 */
	public static List getTargetNameList(String targetType, Connection conn) {
		// The result is flat and alternates name and display name per row, so it has an even size.
		// For example, two targets give four entries: name1, display1, name2, display2.
		List targetNames = new ArrayList();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement(_getTargetNames);
			pstmt.setString(1, targetType);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				targetNames.add(rs.getString(1));
				targetNames.add(rs.getString(2));
			}
		} catch (Exception e) {
			m_log.error(e, e);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		// Errors are logged only, so a partly filled list can be returned if reading stops midway.
		return targetNames;
	}

}
