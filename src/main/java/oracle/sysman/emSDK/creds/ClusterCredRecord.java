package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Represents a MGMT_CLUSTER_CRED_RECORD. This is used while calling the Credential API stored procedures in the repository
 */
public class ClusterCredRecord extends CredRecord {
	/**
	 * These three fields come before the nested credential record in the STRUCT.
	 */
	public String m_clusterName;
	public String m_clusterType;
	public String m_targetType;
	
	private static final String TYPE_NAME = "MGMT_CLUSTER_CRED_RECORD";
	private static final String ARRAY_TYPE_NAME = "MGMT_CLUSTER_CRED_ARRAY";
	
	/**
	 * Constructor for MGMT_CLUSTER_CRED_RECORD
	 * 
	 * @param clusterName	the name of the cluster
	 * @param clusterType	the type of the cluster
	 * @param targetType	the target type
	 * @param userName		the credential user name. It can be null when using preferred credentials
	 * @param setName		the name of the credential set
	 * @param values		an array of CredentialRowRecords
	 */
	public ClusterCredRecord(String clusterName, String clusterType, String targetType, String userName, String setName,
			CredRowRecord[] values) {
		// This constructor never sets preferred credentials, so m_pdpValues stays null.
		super(userName, setName, values);
		m_clusterName = clusterName;
		m_clusterType = clusterType;
		m_targetType = targetType;
	}
	
	static String getType() {
		return TYPE_NAME;
	}
	
	static String getArrayType() {
		return ARRAY_TYPE_NAME;
	}
	
	/**
	 * Returns the STRUCT representation MGMT_CLUSTER_CRED_RECORD
	 * @param conn database connection. This is used to create the STRUCT.
	 * @return The STRUCT representation
	 * @throws SQLException if can't create STRUCT
	 */
	public STRUCT toSTRUCT(Connection conn) throws SQLException {
		// The element order must match the attribute order of MGMT_CLUSTER_CRED_RECORD; the nested
		// MGMT_CRED_RECORD goes last.
		Object[] elements = new Object[4];
		elements[0] = m_clusterName;
		elements[1] = m_clusterType;
		elements[2] = m_targetType;
		// Built through the base class, so it throws NullPointerException when the credential
		// values are null.
		elements[3] = super.toSTRUCT(conn);
		return JDBCUtil.getStruct(conn, getType(), elements);
	}
	
	/**
	 * A null array is passed on as null to JDBCUtil.setArray, and an empty array produces an empty
	 * collection.
	 */
	static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, ClusterCredRecord[] rows)
			throws SQLException {
		CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
	}
}
