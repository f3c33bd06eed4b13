package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Represents a MGMT_CRED_RECORD. This is used while calling the Credential API stored procedures in the repository.
 */
public class CredRecord {
	/**
	 * Credential user name
	 */
	public String m_userName;
	
	/**
	 * The name of the credential set
	 */
	public String m_setName;
	
	/**
	 * An array of CredentialRowRecords
	 */
	public CredRowRecord[] m_values;
	
	/**
	 * An array of CredentialRowRecords representing the Preferred Credentials
	 */
	public CredRowRecord[] m_pdpValues;
	
	private static final String TYPE_NAME = "MGMT_CRED_RECORD";
	/**
	 * The same name as TYPE_NAME, not a separate array type; subclasses pass their own array type
	 * to bindArray.
	 */
	private static final String ARRAY_TYPE_NAME = "MGMT_CRED_RECORD";
	
	/**
	 * Constructor for MGMT_CRED_RECORD without preferred credentials.
	 */
	public CredRecord() {
		m_userName = null;
		m_setName = null;
		m_values = null;
		m_pdpValues = null;
	}
	
	/**
	 * Constructor for MGMT_CRED_RECORD
	 * 
	 * @param userName the credential user name. It can be null when using preferred credentials.
	 * @param setName the name of the credential set
	 * @param values an array of CredentialRowRecords
	 */
	public CredRecord(String userName, String setName, CredRowRecord[] values) {
		m_userName = userName;
		m_setName = setName;
		m_values = values;
		m_pdpValues = null;
	}
	
	/**
	 * Constructor for MGMT_CRED_RECORD using preferred credentials.
	 * 
	 * @param userName the credential user name. It can be null when using preferred credentials
	 * @param setName the name of the credential set
	 * @param values an array of CredentialRowRecords
	 * @param pdpValues an array of CredentialRowRecords representing the Preferred Credentials
	 * @throws CredException if the preferred credentials are not valid
	 */
	public CredRecord(String userName, String setName, CredRowRecord[] values, CredRowRecord[] pdpValues)
			throws CredException {
		m_userName = userName;
		m_setName = setName;
		m_values = values;
		// Goes through the setter so that non-null preferred credentials are validated before they
		// are stored.
		setPdpValues(pdpValues);
	}
	
	/**
	 * @return the user name of the credentials.
	 */
	public String getUserName() {
		return m_userName;
	}
	
	/**
	 * @param the user name of the credentials.
	 */
	public void setUserName(String userName) {
		m_userName = userName;
	}
	
	/**
	 * @return the name of the credential set
	 */
	public String getSetName() {
		return m_setName;
	}
	
	/**
	 * @param the name of the credential set
	 */
	public void setSetName(String setName) {
		m_setName = setName;
	}
	
	/**
	 * @return an array of CredentialRowRecords
	 */
	public CredRowRecord[] getValues() {
		return m_values;
	}
	
	/**
	 * @param an array of CredentialRowRecords
	 */
	public void setValues(CredRowRecord[] values) {
		m_values = values;
	}
	
	/**
	 * @return an array of CredentialRowRecords that represent the preferred credentials
	 */
	public CredRowRecord[] getPdpValues() {
		return m_pdpValues;
	}
	
	/**
	 * @param an array of CredentialRowRecords that represent the preferred credentials
	 * @throws CredException if the preferred credentials are not valid. See
	 * CredentialManager.validatePdpValues for more details.
	 */
	public void setPdpValues(CredRowRecord[] pdpValues) throws CredException {
		CredentialManager cm = CredentialManager.getInstance();
		// Null is stored without validation and means no preferred credentials.
		if(pdpValues != null) {
			cm.validatePdpValues(pdpValues);			
		}
		m_pdpValues = pdpValues;		
	}
	
    static String getType() {
        return TYPE_NAME;
    }
    
    static String getArrayType() {
        return ARRAY_TYPE_NAME;
    }
    
    private ARRAY getCredsArray(Connection conn) throws SQLException {
		final String ARRAY_ELEMENT_TYPE = "MGMT_CRED_ROW_ARRAY";
		// m_values must not be null; an empty array gives an empty MGMT_CRED_ROW_ARRAY.
		Object[] arrayElements = new STRUCT[m_values.length];
		
		for(int i = 0; i < m_values.length; i++) {
			arrayElements[i] = m_values[i].toSTRUCT(conn);
		}
		
		return JDBCUtil.getArray(conn, ARRAY_ELEMENT_TYPE, arrayElements);
	}
    
    /**
     * Returns null when there are no preferred credentials. A CredException is rethrown as a plain
     * SQLException carrying only its text.
     */
    private String getPdpData() throws SQLException {
    	String pdpData = null;
    	
    	if(m_pdpValues != null) {
			try {
				CredentialManager cm = CredentialManager.getInstance();
				pdpData = cm.getPdpData(m_pdpValues);
			} catch (CredException e) {
				throw new SQLException(e.toString());
			}
		}
    	
    	return pdpData;
    }
    
    /**
	 * Returns the STRUCT representation MGMT_CRED_RECORD
	 * @param conn database connection. This is used to create the STRUCT.
	 * @return The STRUCT representation
	 * @throws SQLException if can't create STRUCT
	 */
    public STRUCT toSTRUCT(Connection conn) throws SQLException {
    	// The attribute order must match MGMT_CRED_RECORD: user, set, rows, PDP data.
    	Object[] elements = new Object[4];
	    elements[0] = m_userName;
	    elements[1] = m_setName;
	    elements[2] = getCredsArray(conn);
	    elements[3] = getPdpData();
	    return JDBCUtil.getStruct(conn, getType(), elements);
    }
    
    static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, String typeName, CredRecord[] rows)
			throws SQLException {
		Object[] structObjects = null;
		if (rows != null) {
			structObjects = new STRUCT[rows.length];
			for (int i = 0; i < rows.length; i++) {
				// A null entry in rows throws NullPointerException.
				structObjects[i] = rows[i].toSTRUCT(conn);
			}
		}
		JDBCUtil.setArray(conn, stmt, pos, typeName, structObjects);
	}
    
    /**
     * Matching ignores order, so [a=1,b=2] equals [b=2,a=1]. Each row of the second array matches
     * at most one row of the first, so [a=1,a=1] does not equal [a=1,b=2]. A null column or value in the first array throws
     * NullPointerException.
     */
    private boolean isEqual(CredRowRecord[] one, CredRowRecord[] two) {
    	//Both are null
    	if (one == null && two == null) {
			return true; //if both null then consider equal
		}
    	
		if(one == null || two == null) {
			return false; //if one null then consider not equal
		}
		//Are lengths equal
		if(one.length != two.length) {
			return false;
		}
		
		boolean[] matched = new boolean[two.length];
		//For every CredRowRecord in first
		for(int i = 0; i < one.length; i++) {
			CredRowRecord row = one[i];
			
			//Does it exist in second
			boolean found = false;
			for(int k = 0; k < two.length; k++) {
				if(matched[k]) {
					continue;
				}
				CredRowRecord rowOther = two[k];
				// A row matches only when both its column and its value are equal.
				if(!row.getCredentialSetColumn().equals(rowOther.getCredentialSetColumn())) {
					continue;
				}
				if(!row.getCredentialValue().equals(rowOther.getCredentialValue())) {
					continue;
				}
				found = true;
				matched[k] = true;
				break;
			}
			if(false == found) {
				return false;
			}
		}
		return true;
    }
    
    /**
     * 
     * @param rec1 - CredRecord Object.
     * @return true or false depending on two CredRecord object equality.
     */
    public boolean isEqual(CredRecord rec1) {
    	
    	//Check UserNames match
		if(this.getUserName() == null ? rec1.getUserName() != null : !this.getUserName().equals(rec1.getUserName())) {
			return false;
		}
		//Check SetNames match
		if(this.getSetName() == null ? rec1.getSetName() != null : !this.getSetName().equals(rec1.getSetName())) {
			return false;
		}
		
		//Credentials
		if(!isEqual(this.getValues(), rec1.getValues())) {
			return false;
		}
		
		//Preferred Credentials
		if(!isEqual(this.getPdpValues(), rec1.getPdpValues())) {
			return false;
		}

		//Every check passes, so return true
		return true;
    }
    
    /**
     * Writes the record to standard output; credential values are masked.
     */
    public void print() {
    	System.out.println("************CredRecord**************");
    	System.out.println("UserName :  " + getUserName());
    	System.out.println("SetName  :  " + getSetName());
    	
    	if(getValues() == null) {
    		System.out.println("Cred Rows:  " + (CredRowRecord)null);
    	}
    	else {
	    	for(int i = 0; i < getValues().length; i++) {
	    		CredRowRecord row = getValues()[i];
	    		System.out.println("Cred Row :  " + row.getCredentialSetColumn() + " = ********");
	    	}
    	}
    	if(getPdpValues() == null) {
    		System.out.println("PDP Rows :  " + (CredRowRecord)null);
    	}
    	else {
	    	for(int i = 0; i < getPdpValues().length; i++) {
	    		CredRowRecord row = getPdpValues()[i];
	    		System.out.println("PDP Row  :  " + row.getCredentialSetColumn() + " = ********");
	    	}
    	}
    }
}
