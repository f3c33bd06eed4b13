package oracle.sysman.eml.gensvc.admin.data;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

/**
 * Target identity (name and type) plus time zone and type meta version; validate() checks only
 * name and type.
 */
public class TargetData implements Validatable
{

  private static final Category  m_log          = Category.getInstance(
                                                    "oms.core.gensvc.admin");

  private String                 targetName;
  private String                 targetType;
  private Version                typeMetaVer;
  /**
   * Starts as an empty string rather than null, so getTimeZone returns "" until a value is set.
   */
  private String                 timeZone       = "";

  /**
   * Constructor with no parameter.
   */
  public TargetData()
  {
    // Both fields start as empty strings, which pass the null checks in validate().
    this("", "");
  }

  /**
   * Constructor with name and type of the Target.
   * 
   * @param name  Name of the target
   * @param type  Type of the target
   */
  public TargetData(String name, String type)
  {
    targetName = name;
    targetType = type;
  }

  /**
   * Gets the name of the Target.
   * 
   * @return Name of the target
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * Sets the name of the Target.
   * 
   * @param name  Name of the target to set
   */
  public void setTargetName(String name)
  {
    targetName = name;
  }

  /**
   * Gets the type of the Target.
   * 
   * @return Type of the target
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Gets the type meta version of the target
   * 
   * @return type meta version of the target
   */
  public Version getTypeMetaVer()
  {
    return typeMetaVer;
  }

  /**
   * Sets the type of the Target.
   * 
   * @param type  Type of the target to set
   */
  public void setTargetType(String type)
  {
    targetType = type;
  }

  /**
   * Gets the time zone of the Target.
   * 
   * @return Time zone of the target
   */
  public String getTimeZone()
  {
    return timeZone;
  }

  /**
   * Sets the time zone of the Target.
   * 
   * @param timeZone Timezone that you want to set
   */
  public void setTimeZone(String timeZone)
  {
    this.timeZone = timeZone;
  }

  /**
   * Sets the type meta version of the target
   * 
   * @param typeMetaVer
   */
  public void setTypeMetaVer(Version typeMetaVer)
  {
    this.typeMetaVer = typeMetaVer;
  }

  /**
   * Reads the type meta version of this target from the repository
   * 
   * @param conn database connection
   */
  public void populateTypeMetaVer(OracleConnection conn)
  {
    // Leaves typeMetaVer null when the name, type or connection is null, when no row matches, or
    // when the query fails.
    this.typeMetaVer = readTypeMetaVer(targetName, targetType, conn);
  }

  /**
   * Validates the target name and type. If validation fails, exception is thrown.
   * 
   * @throws GenSvcException if target name or target type is null, or the target name is too long
   */
  public void validate() throws GenSvcException
  {
    // Target name can not be null
    if (targetName == null)
    {
      // Null checks come before the length check, so targetName.length() never runs on null.
      throw new GenSvcException(2);
    }
    // Target type can not be null
    if (targetType == null)
    {
      throw new GenSvcException(3);
    }

    // validate the length of target name
    if (targetName.length() > 256)
    {
      throw new GenSvcException(44);
    }
  }

  /**
   * Reads the max type version of target type
   * 
   * @param targetType Target type
   * @param conn       Database connection
   * @return           type version
   * 
   */
  public static Version readMaxTypeMetaVer(String targetType, OracleConnection conn)
  {
    // Null input yields null rather than an exception, the same result as "no row found".
    if ((targetType == null) || (conn == null))
    {
      return null;
    }

    final String GET_VERSION = "SELECT max_type_meta_ver FROM mgmt_target_types WHERE target_type = ?";

    OracleCallableStatement stmt = null;
    ResultSet cursor = null;
    String v;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(GET_VERSION);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, targetType);
      // A target type with no row in mgmt_target_types returns null, not an error.
      cursor = stmt.executeQuery();
      if (cursor == null)
      {
        return null;
      }
      if (cursor.next())
      {
        // Only the first row is read; any further rows are ignored.
        v = cursor.getString(1);
        return new Version(v);
      }

      return null;
    }
    catch (SQLException ex)
    {
      // SQL errors are swallowed and reported as null, so callers cannot tell a failed query from
      // a missing row; the exception is logged only at debug level.
      if (m_log.isDebugEnabled())
      {
        m_log.debug(ex);
      }
      return null;
    }
    finally
    {
      // Runs on every path, including the early returns, so the statement and cursor are always
      // closed.
      JDBCUtil.close(stmt, cursor);
    }
  }

  /**
   * Reads type version of a target
   * 
   * @param targetName Target name
   * @param targetType Target type
   * @param conn       Database connection
   * @return           type version
   * 
   */
  public static Version readTypeMetaVer(String targetName, String targetType, OracleConnection conn)
  {
    // Both name and type are needed because a target is matched on the pair, not on the name
    // alone.
    if ((targetName == null) || (targetType == null) || (conn == null))
    {
      return null;
    }

    final String GET_VERSION = "SELECT type_meta_ver FROM mgmt_targets WHERE target_name = ? AND target_type = ?";

    OracleCallableStatement stmt = null;
    ResultSet cursor = null;
    String v;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(GET_VERSION);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind++, targetName);
      stmt.setString(iBind++, targetType);
      cursor = stmt.executeQuery();
      if (cursor == null)
      {
        return null;
      }
      if (cursor.next())
      {
        v = cursor.getString(1);
        return new Version(v);
      }

      return null;
    }
    catch (SQLException ex)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug(ex);
      }
      return null;
    }
    finally
    {
      JDBCUtil.close(stmt, cursor);
    }
  }

}
