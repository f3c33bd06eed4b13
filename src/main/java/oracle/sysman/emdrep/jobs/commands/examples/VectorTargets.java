package oracle.sysman.emdrep.jobs.commands.examples;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;

import org.apache.log4j.Category;

/**
 * A job implementation of vectorTargets that returns a set of target and target
 * type vector parameters that consist of some subset of the targets that match
 * the target type passed in.
 *
 * The input gets passed in via the targetType parameter and needs to be
 * specificed via a &lt;arg&gt; parameter in your jobs.xml file.
 */
public class VectorTargets 
  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String TARGETNAMESIN_PARAM = "targetNamesIn";
  private static final String TARGETTYPESIN_PARAM = "targetTypesIn";


  /**
   * Set the parameters based on the target names and types and write
   * them to the step output.
   * @param targetNames Vector of target names
   * @param targetTypes Vector of target types
   * @param manager Manager to call addJobParams with
   */
  public int[] setParams(String[] targetNames, String[] targetTypes, CommandManager manager)
    throws SQLException
  {
    Parameter[] params = new Parameter[3];
    params[0] = new Parameter("vector_target_names", targetNames);
    params[1] = new Parameter("vector_target_types", targetTypes);
    params[2] = new Parameter("fun", "This is a fun param"); 

    manager.addJobParams(params);

    StringBuffer stepOutput =
      new StringBuffer("I found the following targets:\n");
    for (int i=0; i<targetNames.length; i++)
    {
      stepOutput.append(targetNames[i]);
      stepOutput.append(":");
      stepOutput.append(targetTypes[i]);
      stepOutput.append("\n");
    }
    manager.writeOutput(stepOutput.toString());

    return(new int[] {5, 0});
  }

  /**
   * Executes the command logic.
   */
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("VectorTargets: IN executeCommand");

    String targetType = null;
    if ((targetType = (String) commandParameters.get(TARGETTYPE_PARAM)) == null)
    {
      try
      {
        manager.writeOutput("Missing targetType parameter");
      }
      catch (SQLException e)
      {
      }
      return ( new int[] {3, 1});
    }

    String[] targetNamesIn = null;
    String[] targetTypesIn = null;
    
    Connection conn = null;
    PreparedStatement stmt = null;

    try
    {
      // all targetXXX coming in are vector Parameters.
      targetNamesIn = (String[])
         commandParameters.get(TARGETNAMESIN_PARAM);
      if (targetNamesIn != null) 
      {
        // if target_names_in provided, use it!
        targetTypesIn = (String[])
           commandParameters.get(TARGETTYPESIN_PARAM);
        if (targetTypesIn == null)
        {
          try
          {
            manager.writeOutput("targte_names_in provided but not target_types_in");
          }
          catch (SQLException e)
          {
          }
          return ( new int[] {3, 1});
        }
        return (setParams(targetNamesIn, targetTypesIn, manager));
      }

      conn = manager.getConnection();
      stmt = conn.prepareStatement(
        "SELECT target_name, target_type FROM MGMT_TARGETS WHERE target_type=?");
      stmt.setString(1, targetType);

      ResultSet rs = stmt.executeQuery();

      // return first 20 matches only
      Vector targetNamesVector = new Vector();
      Vector targetTypesVector = new Vector();
      int limit = 0;
      while (limit++ < 20 && rs.next())
      {
        String name = rs.getString(1);
        String type = rs.getString(2);
        targetNamesVector.addElement(name);
        targetTypesVector.addElement(type);
      }
      String[] targetNames = new String[targetNamesVector.size()]; 
      targetNamesVector.copyInto(targetNames);

      String[] targetTypes = new String[targetTypesVector.size()]; 
      targetTypesVector.copyInto(targetTypes);

      return (setParams(targetNames, targetTypes, manager));
    }
    catch (SQLException ex)
    {
      s_log.info("vectorTargets:", ex);
      return(new int[] {3, 1});
    }
    finally
    {
      try
      {
        if (stmt != null)
        {
          stmt.close();
        }
      }
      catch (SQLException ex) 
      {
      }

      try
      {
        if (conn != null)
        {
          conn.close();
        }
      }
      catch (SQLException ex) 
      {
      }
    }
  }
}
