/*
 * Maps a host credential record onto the database object type MGMT_HOST_CRED_RECORD by wrapping a
 * host name and a target type around the fields kept by CredRecord. Both constructors hand the
 * user name, set name and value rows to the parent, then store the two host fields. toSTRUCT
 * converts one record to the database type, and bindArray binds an array of records as
 * MGMT_HOST_CRED_ARRAY.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A JDBC mapping for the MGMT_HOST_CRED_RECORD DB type.
 */
public class HostCredRecord extends CredRecord
{
  public String m_hostName;
  public String m_targetType;

  public HostCredRecord(String hostName,
                        String targetType,
                        String userName,
                        String setName,
                        CredRowRecord[] values)
  {
    super(userName, setName, values);
    m_hostName = hostName;
    m_targetType = targetType;
  }

  public HostCredRecord(String hostName,
                        String targetType,
                        String userName,
                        String setName,
                        CredRowRecord[] values,
                        CredRowRecord[] pdpValues)
    throws CredException
  {
    super(userName, setName, values, pdpValues);
    m_hostName = hostName;
    m_targetType = targetType;
  }

  static String getType()
  {
    final String TYPE_NAME = "MGMT_HOST_CRED_RECORD";
    return TYPE_NAME;
  }

  static String getArrayType()
  {
    final String TYPE_NAME = "MGMT_HOST_CRED_ARRAY";
    return TYPE_NAME;
  }

  public STRUCT toSTRUCT(Connection conn)
    throws SQLException
  {
    // Three attributes in the database type's positional order: host name, then target type, then
    // the parent's record as a nested STRUCT in the last slot.
    Object[] elements = new Object[3];
    elements[0] = m_hostName;
    elements[1] = m_targetType;
    elements[2] = super.toSTRUCT(conn);
    return JDBCUtil.getStruct(conn, getType(), elements);
  }


  static void bindArray(Connection conn,
                        OracleCallableStatement stmt,
                        int pos,
                        HostCredRecord[] rows)
    throws SQLException
  {
    // Supplies MGMT_HOST_CRED_ARRAY as the array type, so the parent's binding creates the host
    // array type and not another record array.
    CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
  }
}
