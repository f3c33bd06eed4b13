/*
 * Maps an enterprise-wide credential record onto the database object type
 * MGMT_ENTERPRISE_CRED_RECORD by putting a target type in front of the fields kept by CredRecord.
 * toSTRUCT nests the parent's STRUCT inside this record's STRUCT, and bindArray binds an array of
 * these records under MGMT_ENTERPRISE_CRED_ARRAY.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A JDBC mapping for the MGMT_ENTERPRISE_CRED_RECORD DB type.
 */
public class EnterpriseCredRecord extends CredRecord
{
  public String m_targetType;

  public EnterpriseCredRecord(String targetType,
                              String userName,
                              String setName,
                              CredRowRecord[] values)
  {
    super(userName, setName, values);
    m_targetType = targetType;
  }

  public EnterpriseCredRecord(String targetType,
                              String userName,
                              String setName,
                              CredRowRecord[] values,
                              CredRowRecord[] pdpValues)
    throws CredException
  {
    super(userName, setName, values, pdpValues);
    m_targetType = targetType;
  }

  static String getType()
  {
    final String TYPE_NAME = "MGMT_ENTERPRISE_CRED_RECORD";
    return TYPE_NAME;
  }

  static String getArrayType()
  {
    final String TYPE_NAME = "MGMT_ENTERPRISE_CRED_ARRAY";
    return TYPE_NAME;
  }

  public STRUCT toSTRUCT(Connection conn)
    throws SQLException
  {
    // Attributes are positional and must follow the database type's order: the target type first,
    // then the parent's record as a nested STRUCT. Swapping them would misalign the attributes.
    Object[] elements = new Object[2];
    elements[0] = m_targetType;
    elements[1] = super.toSTRUCT(conn);
    return JDBCUtil.getStruct(conn, getType(), elements);
  }


  static void bindArray(Connection conn,
                        OracleCallableStatement stmt,
                        int pos,
                        EnterpriseCredRecord[] rows)
    throws SQLException
  {
    // Passes this class's array type name, so the parent's binding targets
    // MGMT_ENTERPRISE_CRED_ARRAY rather than another record array.
    CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
  }
}
