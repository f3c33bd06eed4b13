package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Represents the MGMT_CONTAINER_CRED_RECORD used while calling the Credential API stored procedures
 * in the repository.
 */
public class ContainerCredRecord extends CredRecord {
	/**
	 * Used for container type OracleHome
	 */
	public final static String CONTAINER_TYPE_ORACLEHOME = "OracleHome";
	
	/**
	 * Used for container type Appltop
	 */
	public final static String CONTAINER_TYPE_APPLTOP = "Appltop";
	
	/**
	 * Name of the container. For example, for ORACLE_HOME, this will be the
	 * full target name
	 */
	public String m_targetName;
	
	/**
	 * Type of container, OracleHome, Appltop and so on.
	 */
	public String m_targetType;
	
	/**
	 * Location of the container. This is the path
	 */
	public String m_containerLocation;
	
	private static final String TYPE_NAME = "MGMT_CONTAINER_CRED_RECORD";
	private static final String ARRAY_TYPE_NAME = "MGMT_CONTAINER_CRED_ARRAY";
	
	/**
	 * Constructor for MGMT_CONTAINER_CRED_RECORD  without preferred credentials.
	 *
	 * @param targetName the name of the target
	 * @param targetType the type of the container, See {@code CONTAINER_TYPE_} constants
	 * @param containerLocation the path of the container (ORACLE_HOME)
	 * @param userName the credential user name. It can be null when using preferred credentials
	 * @param setName the name of the credential set
	 * @param values an array of CredentialRowRecords
	 */
	public ContainerCredRecord(String targetName, String targetType, String containerLocation, String userName,
			String setName, CredRowRecord[] values) {
		// This constructor leaves m_pdpValues null, so the PDP attribute is bound as null.
		super(userName, setName, values);
		m_targetName = targetName;
		m_targetType = targetType;
		m_containerLocation = containerLocation;
	}
	
	/**
	 * Constructor for MGMT_CONTAINER_CRED_RECORD using preferred credentials.
	 *
	 * @param targetName the name of the target
	 * @param targetType the type of the container, See {@code CONTAINER_TYPE_} constants
	 * @param containerLocation the path of the container (ORACLE_HOME)
	 * @param userName the credential user name. It can be null when using preferred credentials
	 * @param setName the name of the credential set
	 * @param values an array of CredentialRowRecords
	 * @param pdpValues an array of CredentialRowRecords that represent preferred credentials
	 * @throws CredException if the {@code pdpValues} are not valid
	 */
	public ContainerCredRecord(String targetName, String targetType, String containerLocation, String userName,
			String setName, CredRowRecord[] values, CredRowRecord[] pdpValues) throws CredException {
		// The preferred credentials are validated in the base constructor before any field here is
		// set, so a CredException leaves no partially built record.
		super(userName, setName, values, pdpValues);
		m_targetName = targetName;
		m_targetType = targetType;
		m_containerLocation = containerLocation;
	}
	
	static String getType() {
		return TYPE_NAME;
	}
	
	static String getArrayType() {
		return ARRAY_TYPE_NAME;
	}
	
	/**
	 * Returns the STRUCT representation MGMT_CONTAINER_CRED_RECORD
	 * @param conn database connection. This is used to create the STRUCT.
	 * @return The STRUCT representation
	 * @throws SQLException if can't create STRUCT
	 */
	public STRUCT toSTRUCT(Connection conn) throws SQLException {
		// The order must match MGMT_CONTAINER_CRED_RECORD: name, type, location, then the nested
		// credential record.
		Object[] elements = new Object[4];
		elements[0] = m_targetName;
		elements[1] = m_targetType;
		elements[2] = m_containerLocation;
		// Needs non-null m_values; a null array throws NullPointerException.
		elements[3] = super.toSTRUCT(conn);
		return JDBCUtil.getStruct(conn, getType(), elements);
	}
	
	/**
	 * Each row becomes its own STRUCT before the array is bound, so a failing row stops the whole
	 * bind.
	 */
	static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, ContainerCredRecord[] rows)
			throws SQLException {
		CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
	}
}
