package oracle.sysman.emdrep.jobs.commands.examples;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A job implementation of vectorProperties that will for each property name in
 * the input list, walk through the input node list getting the value for that
 * property for that node.  The node list can either come from a parameter or
 * from a vector parameter defined by the system.
 *
 * The input gets passed in via a number of parameters.  The first, TargetNames,
 * is either a coma separated list of names or the name of the system
 * defined parameter.  The second set, TargetTypes, is either a coma separated
 * list of names or the name of the system defined parameter.  The third set,
 * ParamNames, is a coma separated list of parameter names to be created.  The
 * fourth, PropertyNames, is a coma separated list of property names to be
 * retrieved.  These two lists must be the exact same length.  The fifth and
 * last input is an optional SQL string to access the property value.
 */
public class VectorProperties 
  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  private static final String JOBID_PARAM = "jobId";

  private static final String TARGETNAMES_PARAM = "targetNames";
  private static final String TARGETNAMESPARAM_PARAM = "targetNamesParam";
  private static final String TARGETTYPES_PARAM = "targetTypes";
  private static final String TARGETTYPESPARAM_PARAM = "targetTypesParam";
  private static final String PARAMNAMES_PARAM = "paramNames";
  private static final String PROPERTYNAMES_PARAM = "propertyNames";
  private static final String ACCESSSQL_PARAM = "accessSql";

  private CommandManager m_manager = null;
  private Connection m_conn = null;
  private boolean m_queryFailed = false;

  /**
   * Executes the command logic.
   */
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("VectorProperties: IN executeCommand");

    String jobId = null;

    m_manager = manager;
    m_queryFailed = false;

    try
    {
      if (m_manager != null)
      {
        jobId = m_manager.getJobId();
        m_conn = m_manager.getConnection();
      }
      else
      {
        jobId = (String) commandParameters.get(JOBID_PARAM);
        m_conn = VectorProperties.getConnection();
      }

      String targetNames = (String) commandParameters.get(TARGETNAMES_PARAM);
      String targetNamesParam =
        (String) commandParameters.get(TARGETNAMESPARAM_PARAM);
      String[] targetNamesList = getStrings(targetNames, TARGETNAMES_PARAM);
      if ((targetNames == null) && (targetNamesParam == null))
      {
        writeOutput("Missing targetNames parameter");
        return (new int[] {3, 1});
      }
      else if ((targetNamesParam != null) && (targetNames == null) &&
               targetNamesParam.equalsIgnoreCase("job_target_names"))
      {
        targetNamesList = getVectorParams(m_conn, jobId, "TARGET_NAME");
      }

      String targetTypes = (String) commandParameters.get(TARGETTYPES_PARAM);
      String targetTypesParam =
        (String) commandParameters.get(TARGETTYPESPARAM_PARAM);
      String[] targetTypesList = getStrings(targetTypes, TARGETTYPES_PARAM);
      if ((targetTypes == null) && (targetTypesParam == null))
      {
        writeOutput("Missing targetTypes parameter");
        return (new int[] {3, 1});
      }
      else if ((targetTypesParam != null) && (targetTypes == null) &&
               targetTypesParam.equalsIgnoreCase("job_target_types"))
      {
        targetTypesList = getVectorParams(m_conn, jobId, "TARGET_TYPE");
      }

      if ((targetNamesList == null) || (targetTypesList == null))
      {
        writeOutput("Unable to get targetNames or targetTypes values");
        return (new int[] {3, 1});
      }

      if (targetNamesList.length != targetTypesList.length)
      {
        writeOutput("Mismatched targetNames parameters");
        return (new int[] {3, 2});
      }

      String paramNames = (String) commandParameters.get(PARAMNAMES_PARAM);
      String[] paramList = getStrings(paramNames, PARAMNAMES_PARAM);
      if (paramNames == null)
      {
        writeOutput("Missing paramNames parameter");
        return (new int[] {3, 1});
      }

      String propertyNames = (String) commandParameters.get(PROPERTYNAMES_PARAM);
      String[] propertyList = getStrings(propertyNames, PROPERTYNAMES_PARAM);
      if (propertyNames == null)
      {
        writeOutput("Missing propertyNames parameter");
        return (new int[] {3, 1});
      }

      if (paramList.length != propertyList.length)
      {
        writeOutput("Mismatched paramNames parameters");
        return (new int[] {3, 2});
      }

      String accessSQL = (String) commandParameters.get(ACCESSSQL_PARAM);
      if (accessSQL == null)
      {
        accessSQL = "SELECT PROPERTY_VALUE"
          + " FROM MGMT_TARGET_PROPERTIES"
          + " WHERE PROPERTY_NAME=? AND TARGET_GUID=ANY"
          + " (SELECT TARGET_GUID FROM MGMT_TARGETS "
          + " WHERE TARGET_NAME=? AND TARGET_TYPE=?)";
      }

      Parameter[] params = new Parameter[paramList.length];
      String[] valueList = new String[targetNamesList.length];

      for (int i=0; i<propertyList.length; i++)
      {
        // for each property to get the value for create a vector param

        // create the parameters for the vector of values correponding to
        // the target names
        for (int j=0; j<targetNamesList.length; j++)
        {
          valueList[j] = getPropertyValue(m_conn, accessSQL, propertyList[i],
                                          targetNamesList[j],
                                          targetTypesList[j]);
        }

        params[i] = new Parameter(paramList[i], valueList.clone());
      }

      if (m_queryFailed)
      {
        writeOutput("Error retrieving target properties");
        return (new int[] {3, 7});
      }

      StringBuffer stepOutput =
        new StringBuffer("\nThe following target properties were found:\n");
      for (int i=0; i<params.length; i++)
      {
        stepOutput.append("\n");
        stepOutput.append(params[i].getName());
        stepOutput.append("\n");
        String[] values = params[i].getVectorValues();
        for (int j=0; j<values.length; j++)
        {
          stepOutput.append(" [" + j + "] = " + values[j] + " (" +
                            targetNamesList[j] + ")");
          stepOutput.append("\n");
        }
      }

      writeOutput(stepOutput.toString());

      addJobParams(params);
    }
    catch (SQLException ex)
    {
      s_log.info("VectorProperties:", ex);
      return(new int[] {3, 7});
    }
    finally
    {
      JDBCUtil.close(m_conn);
    }
    return(new int[] {5, 0});
  }

  /**
   * Returns the values of a vector parameter for the specified job ID.
   *
   * @param conn The database connection.
   * @param jobId The ID of the job to get the parameters for.
   * @param columnName The column name to be used in the query.
   */
  private String[] getVectorParams(Connection conn,
                                   String jobId,
                                   String columnName)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList vectorList = new ArrayList();
    String[] values = null;

    String sql = "SELECT " + columnName +
      " FROM MGMT_JOB_TARGET" +
      " WHERE JOB_ID=HEXTORAW(?) ORDER BY TARGET_INDEX";

    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, jobId);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        vectorList.add(rs.getString(1));
      }

      values = new String[vectorList.size()];
      for (int i=0; i<values.length; i++)
      {
        values[i] = (String) vectorList.get(i);
      }
    }
    catch (SQLException ex)
    {
      s_log.info("VectorProperties:", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return(values);
  }

  /**
   * Returns the value for the specified property name for the specified
   * target name and type.
   *
   * @param conn The database connection.
   * @param accessSQL The value used to create the SQL access statement.
   * @param propertyName The property name to get the value for.
   * @param targetName The target name of the specified property name.
   * @param targetType The target type of the specified property name.
   */
  private String getPropertyValue(Connection conn,
                                  String accessSQL,
                                  String propertyName,
                                  String targetName,
                                  String targetType)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String value = "";

    try
    {
      stmt = conn.prepareStatement(accessSQL);
      stmt.setString(1, propertyName);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);

      rs = stmt.executeQuery();
      if (rs.next())
      {
        value = rs.getString(1);
      }
    }
    catch (SQLException ex)
    {
      s_log.info("VectorProperties:", ex);
      m_queryFailed = true;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return(value);
  }

  /**
   * Returns an array of strings from a coma separated string.
   * 
   * @param commaSep A list of coma separated strings
   * @param paramName The name of the parameter which is being parsed
   */
  private String[] getStrings(String commaSep, String paramName)
  {
    if (commaSep == null)
    {
      return(null);
    }

    ArrayList vparams = new ArrayList();

    StringTokenizer stok = new StringTokenizer(commaSep, ",");
    while (stok.hasMoreTokens())
    {
      vparams.add(stok.nextToken().trim());
    }

    String[] values = new String[vparams.size()];
    for (int i=0; i<values.length; i++)
    {
      values[i] = (String) vparams.get(i);
    }

    return(values);
  }

  /**
   * Writes to either standard out or the manager (if command is being called
   * from within a job step).
   *
   * @param text The text to written to the output stream
   */
  private void writeOutput(String text)
    throws SQLException
  {
    if (m_manager != null)
    {
      m_manager.writeOutput(text);
    }
    else
    {
      System.out.println(text);
    }
  }

  /**
   * Adds the specified parameters to the job.
   *
   * @param params The parameters to add to the job.
   * @exception SQLException
   */
  private void addJobParams(Parameter[] params) throws SQLException
  {
    if (m_manager != null)
    {
      m_manager.addJobParams(params);
    }
  }

  /**
   * Main method so VectorProperties can be called from the command line as if 
   * it was a job step.
   */
  public static void main(String[] arg) throws Exception 
  {
    int argc = arg.length;

    String targetNames = null;
    String targetTypes = null;
    String paramNames = null;
    String propertyNames = null;
    String accessSQL = null;
    String jobId = null;

    HashMap params = new HashMap();

    if ((argc >= 1) && arg[0].length() > 0)
    {
      targetNames = arg[0];

      if (targetNames.equalsIgnoreCase("job_target_names"))
      {
        params.put(TARGETNAMESPARAM_PARAM, targetNames);
      }
      else
      {
        params.put(TARGETNAMES_PARAM, targetNames);
      }
    }

    if ((argc >= 2) && arg[1].length() > 0)
    {
      targetTypes = arg[1];

      if (targetTypes.equalsIgnoreCase("job_target_types"))
      {
        params.put(TARGETTYPESPARAM_PARAM, targetTypes);
      }
      else
      {
        params.put(TARGETTYPES_PARAM, targetTypes);
      }
    }

    if ((argc >= 3) && arg[2].length() > 0)
    {
      paramNames = arg[2];
      params.put(PARAMNAMES_PARAM, paramNames);
    }

    if ((argc >= 4) && arg[3].length() > 0)
    {
      propertyNames = arg[3];
      params.put(PROPERTYNAMES_PARAM, propertyNames);
    }

    if ((argc >= 5) && arg[4].length() > 0)
    {
      accessSQL = arg[4];
      params.put(ACCESSSQL_PARAM, accessSQL);
    } 

    if ((argc >= 6) && arg[5].length() > 0)
    {
      jobId = arg[5];
      params.put(JOBID_PARAM, jobId);
    }

    VectorProperties properties = new VectorProperties();

    properties.executeCommand("vectorProperties", params, (CommandManager) null);
  }

  /**
   * Opens a JDBC thin connection to the repository.
   */
  public static Connection getConnection() throws SQLException 
  {
    String reposHost = System.getProperty("EM_REPOS_HOST", "repos-host.example");
    String reposPort = System.getProperty("EM_REPOS_PORT", "1521");
    String reposSid = System.getProperty("EM_REPOS_SID", "d901");

    String username = "SYSMAN";
    String password = "<password>";
    String thinConn = "jdbc:oracle:thin:@"
      + reposHost + ":" + reposPort + ":" + reposSid;
    String driverClass = "oracle.jdbc.OracleDriver";

    try
    {
      Driver d = (Driver) Class.forName(driverClass).newInstance();
      return(DriverManager.getConnection(thinConn, username, password));
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
    }

    throw new SQLException("Error Loading JDBC Driver");
  }
}
