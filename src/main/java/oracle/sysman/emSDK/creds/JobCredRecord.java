/*
 * Maps a job credential record onto the database object type MGMT_JOB_CRED_RECORD, carrying a
 * target name, a target type and a container location alongside the fields kept by CredRecord. The
 * constructors without a location chain to the parent and leave m_containerLocation null. The
 * constructors that take a location chain through those with this(...) and then set it. toSTRUCT
 * nests the parent's STRUCT as the fourth attribute, bindArray binds an array under
 * MGMT_JOB_CRED_ARRAY, and clone copies a record through super.clone.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A JDBC mapping for the MGMT_JOB_CRED_RECORD DB type.
 */
public class JobCredRecord extends CredRecord implements Cloneable
{
  public String m_targetName            = null;
  public String m_targetType            = null;
  public String m_containerLocation     = null;

  private static final String TYPE_NAME = "MGMT_JOB_CRED_RECORD";

  private static final String ARRAY_TYPE_NAME = "MGMT_JOB_CRED_ARRAY";

  /**
   * Leaves every job field null while the parent's no-argument constructor sets up the rest. The
   * setters below can fill the job fields afterwards.
   */
  public JobCredRecord()
  {
    super();
    m_targetName       = null;
    m_targetType       = null;
    m_containerLocation= null;
  }
  
  public JobCredRecord(String targetName,
                       String targetType,
                       String userName,
                       String setName,
                       CredRowRecord[] values)
  {
    super(userName, setName, values);
    m_targetName       = targetName;
    m_targetType       = targetType;
  }

  public JobCredRecord(String targetName,
                       String targetType,
                       String userName,
                       String setName,
                       CredRowRecord[] values,
                       CredRowRecord[] pdpValues)
    throws CredException
  {
    super(userName, setName, values, pdpValues);
    m_targetName       = targetName;
    m_targetType       = targetType;
  }

  public JobCredRecord(String targetName,
                       String targetType,
                       String containerLocation,
                       String userName,
                       String setName,
                       CredRowRecord[] values)
  {
    this(targetName, targetType, userName, setName, values);
    m_containerLocation= containerLocation;
  }

  /**
   * The parent constructor that takes pdpValues can throw CredException, and the location is
   * assigned only after that constructor returns.
   */
  public JobCredRecord(String targetName,
                       String targetType,
                       String containerLocation,
                       String userName,
                       String setName,
                       CredRowRecord[] values,
                       CredRowRecord[] pdpValues)
    throws CredException
  {
    this(targetName, targetType, userName, setName, values, pdpValues);
    m_containerLocation= containerLocation;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getContainerLocation()
  {
    return m_containerLocation;
  }

  public void setContainerLocation(String location)
  {
    m_containerLocation = location;
  }

  static String getType()
  {
    return TYPE_NAME;
  }

  static String getArrayType()
  {
    return ARRAY_TYPE_NAME;
  }

  public STRUCT toSTRUCT(Connection conn)
    throws SQLException
  {
    // Four attributes in the database type's order. A record built without a location sends null
    // as the third attribute, for example targetName, targetType, null, then the nested base
    // STRUCT.
    Object[] elements = new Object[4];
    elements[0]       = m_targetName;
    elements[1]       = m_targetType;
    elements[2]       = m_containerLocation;
    elements[3]       = super.toSTRUCT(conn);
    return JDBCUtil.getStruct(conn, getType(), elements);
  }

  public static void bindArray(Connection conn,
                        OracleCallableStatement stmt,
                        int pos,
                        JobCredRecord[] rows)
    throws SQLException
  {
    CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
  }

  public Object clone() 
  {
    JobCredRecord jobCredRecord = null;
    try 
    {
	  // If super.clone raises CloneNotSupportedException, the empty catch leaves jobCredRecord
	  // null, so the caller receives null and no exception.
	  jobCredRecord = (JobCredRecord)super.clone();
    } 
    catch(CloneNotSupportedException e) 
    {
    }
    return jobCredRecord;
  }  
}
