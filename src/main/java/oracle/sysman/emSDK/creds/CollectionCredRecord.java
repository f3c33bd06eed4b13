package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Represents the MGMT_COLLECTION_CRED_RECORD used while calling the Credential API stored procedures
 */
public class CollectionCredRecord extends CredRecord implements Cloneable{
	
	public String m_targetName     = null;
	public String m_targetType     = null;
	public String m_metricName    = null;
	public String m_metricColumn   = null;
	public String m_collectionName = null;
	
	private final static String TYPE_NAME  	   = "MGMT_COLLECTION_CRED_RECORD";
	private final static String ARRAY_TYPE_NAME    = "MGMT_COLLECTION_CRED_ARRAY";
	
	/**
	 * Creates an instance of {@code CollectionCredRecord}. This will be used to map to 
	 * MGMT_COLLECTION_CRED_RECORD type. 
	 */
	public CollectionCredRecord() {}

	/**
	 * @param targetName the target name, example: host1.example:4712
	 * @param targetType the target type, example: oracle_system
	 * @param metricName the metric name, example: Cpu
	 * @param metricColumn the metric column, example: cpu_load
	 * @param collectionName the collection name, example: cpuLoad
	 * @param setName the credential set name
	 * @param values the credential values
	 */
	public CollectionCredRecord(String targetName, String targetType,  String metricName, String metricColumn,
			String  collectionName,String setName, CredRowRecord[] values) {
		// Collection records never carry a user name; it is always bound as null.
		super(null, setName, values);
		m_targetName = targetName;
		m_targetType = targetType;
		m_metricName = metricName;
		m_metricColumn = metricColumn;
		m_collectionName = collectionName;
	}
	
	/**
	 * getTargetName 
	 * @return targetName , example: host1.example:4712
	 */
	public String getTargetName() {
		return m_targetName;
	}

	/**
	 *  
	 * @param targetName the target name, example: host1.example:4712
	 */
	public void setTargetName(String targetName) {
		this.m_targetName = targetName;
	}

	/**
	 * getTargetType 
	 * @return targetType, example: oracle_system
	 */
	public String getTargetType() {
		return m_targetType;
	}

	/**
	 * 
	 * @param targetType the target type, example: oracle_system
	 */
	public void setTargetType(String targetType) {
		this.m_targetType = targetType;
	}

	/**
	 * getMetricName
	 * @return Metric Name, example: Cpu
	 */
	public String getMetricName() {
		return m_metricName;
	}

	/**
	 * 
	 * @param metricName the metric name, example: Cpu
	 */
	public void setMetricName(String metricName) {
		this.m_metricName = metricName;
	}

	/**
	 * getMetricColumn
	 * @return Metric Column, example: cpu_load
	 */
	public String getMetricColumn() {
		return m_metricColumn;
	}

	/**
	 * 
	 * @param metricColumn the metric column, example: cpu_load
	 */
	public void setMetricColumn(String metricColumn) {
		this.m_metricColumn = metricColumn;
	}

	/**
	 * getCollectionName
	 * @return Collection Name, example: cpuLoad
	 */
	public String getCollectionName() {
		return m_collectionName;
	}

	/**
	 * 
	 * @param collectionName the collection name, example: cpuLoad
	 */
	public void setCollectionName(String collectionName) {
		this.m_collectionName = collectionName;
	}
	
	static String getType() {
        return TYPE_NAME;
    }
	static String getArrayType() {
        return ARRAY_TYPE_NAME;
    }

	public STRUCT toSTRUCT(Connection conn) throws SQLException {
		// Six attributes in the order of MGMT_COLLECTION_CRED_RECORD, with the base record nested
		// in the last slot.
		Object[] elements = new Object[6];
	    elements[0] = m_targetName;
	    elements[1] = m_targetType;
	    elements[2] = m_metricName;
	    elements[3] = m_metricColumn;
	    elements[4] = m_collectionName;
	    // A null m_values makes this throw NullPointerException, so set values before binding,
	    // even after using the no-argument constructor.
	    elements[5] = super.toSTRUCT(conn);
	    return JDBCUtil.getStruct(conn, getType(), elements);
	  }
	/**
	 * A null rows array is bound as a null collection; an empty array binds an empty one.
	 */
	public static void bindArray(Connection conn, OracleCallableStatement stmt, int pos, CollectionCredRecord[] rows)
		      throws SQLException {
		    CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
	}

	/**
	 * The copy is shallow: the clone shares the m_values and m_pdpValues arrays with this record,
	 * so changing a row through one affects the other.
	 */
	public Object clone() {
		CollectionCredRecord collCredRecord = null;
		try { 
			// This class implements Cloneable, so CloneNotSupportedException does not occur here
			// and the result is never null.
			collCredRecord = (CollectionCredRecord) super.clone(); 
		}catch(CloneNotSupportedException e) {
		} 
		return collCredRecord; 
	}
	
}
