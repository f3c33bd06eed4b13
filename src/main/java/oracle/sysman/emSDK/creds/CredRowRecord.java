package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Represents a row in a Credential set. This is used while calling the Credential API stored procedures in the repository
 *
 */

public class CredRowRecord {
	/**
	 * Name of the column this instance represents
	 */
	public String m_credentialSetColumn;

	/**
	 * Value for the column in this instance
	 */
	public String m_credentialValue;
	
	final static String TYPE_NAME = "MGMT_CRED_ROW_RECORD";
	final static String ARRAY_TYPE_NAME = "MGMT_CRED_ROW_ARRAY";
	
	/**
	 * Constructor for CredRowRecord
	 */
	public CredRowRecord() {
		m_credentialSetColumn = null;
		m_credentialValue = null;
	}
	
	/**
	 * Constructor for CredRowRecord
	 * @param credSetColumn the name of the column this instance represents
	 * @param value the value of the column
	 */
	public CredRowRecord(String credSetColumn, String value) {
		m_credentialSetColumn = credSetColumn;
		m_credentialValue = value;
	}
	
	/**
	 * @return Returns the name of the column this instance is for
	 */
	public String getCredentialSetColumn() {
		return m_credentialSetColumn;
	}
	
	/**
	 * 
	 * @param credSetColumn the name of the column this instance represents
	 */
	public void setCredentialSetColumn(String credSetColumn) {
		m_credentialSetColumn = credSetColumn;
	}
	
	/**
	 * @return the value of the column this instance represents
	 */
	public String getCredentialValue() {
		return m_credentialValue;
	}
	
	/**
	 * 
	 * @param value the value of the column this instance represents
	 */
	public void setCredentialValue(String value) {
		m_credentialValue = value;
	}
	
	final static String getType() {
		return TYPE_NAME;
	}
	
	final static String getArrayType() {
		return ARRAY_TYPE_NAME;
	}
	
	/**
	 * Column first, then value, to match MGMT_CRED_ROW_RECORD.
	 */
	STRUCT toSTRUCT(Connection conn) throws SQLException {
		Object[] elements = new Object[2];
		elements[0] = m_credentialSetColumn;
		elements[1] = m_credentialValue;
		return JDBCUtil.getStruct(conn, TYPE_NAME, elements);
	}
	
	/**
	 * Expects the attributes in the same column-then-value order that toSTRUCT writes.
	 */
	private static CredRowRecord extractRow(STRUCT struct) throws SQLException {
		Object[] fields = struct.getAttributes();
		String column = (String)fields[0];
		String value = (String)fields[1];
		
		return new CredRowRecord(column, value);
	}

	/**
	 * Each element must be a STRUCT of MGMT_CRED_ROW_RECORD, or the cast fails with
	 * ClassCastException.
	 */
	static CredRowRecord[] fromARRAY(ARRAY arr) throws SQLException {
		Object[] elements = (Object[]) arr.getArray();
		
		CredRowRecord[] rows = new CredRowRecord[elements.length];
		
		for(int i = 0; i < elements.length; i++) {
			STRUCT struct = (STRUCT)elements[i];
			CredRowRecord row = extractRow(struct);
			rows[i] = row;
		}
		
		return rows;
	}
}
