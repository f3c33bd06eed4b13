/*
 * Job command that compares a stored template with a target and records the outcome.
 * executeCommand first copies thirteen required job parameters into fields, stopping at the first
 * missing one. It then uses the CommandManager's connection to run CompareSettingsUIBean.initJob
 * for each destination target. setSummary writes each result through
 * em_comparison_ui.set_comparison_summary_details. Each summary row is committed separately, and
 * the connection is closed before the command returns. The returned int pair carries a different
 * leading code for a missing parameter, a failed comparison and success.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Command to compare the template against its destination target and record the summary.
 */
public class TemplateComparisonCommand implements CommandExecutor
{
  // string array to hold all the destination targets
  private String[] m_destinationTargets = null;

  // Runtime parameters taken from the job and its target
  private String m_templateName = null;
  /**
   * The job's target; validateRuntimeParameters also copies it into m_destinationTargets.
   */
  private String m_targetName = null;
  private String m_templateTargetType = null;
  private String m_availableLanguage = null;
  private String m_availableCountry = null;
  private String m_availableContextPath = null;
  private String m_templateOwner = null;
  private String m_jobOwner = null;
  /**
   * Together with the execution ID, identifies the job run whose summary rows setSummary writes.
   */
  private String m_templateComparisonJobID = null;
  private String m_templateComparisonExecutionID = null;
  private String m_jobName = null;
  private String m_jobType = null;
  /**
   * Passed both to initJob and into the summary row.
   */
  private String m_applyOption = null;
  
  // Returns 1 when a parameter is missing, 0 otherwise
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    if ((m_targetName = CommandHelper.getStringParam(commandParameters, "targetName", output)) == null)
    {
      return 1;
    }
    
    
    // Populates the destination target names
    m_destinationTargets = new String[1];
    // Exactly one destination, the job's own target, so the loop in templateComparisonCommand runs
    // once.
    m_destinationTargets[0] = m_targetName;
    
    if ((m_templateName = CommandHelper.getStringParam(commandParameters, "templateName", output)) == null)
    {
      return 1;
    }
    
    if ((m_templateTargetType = CommandHelper.getStringParam(commandParameters, "targetType", output)) == null)
    {
      return 1;
    }
    
    if ((m_availableLanguage = CommandHelper.getStringParam(commandParameters, "availableLanguage", output)) == null)
    {
      return 1;
    }
    
    if ((m_availableCountry = CommandHelper.getStringParam(commandParameters, "availableCountry", output)) == null)
    {
      return 1;
    }
    
    if ((m_templateComparisonExecutionID = CommandHelper.getStringParam(commandParameters, "templateComparisonExecutionID", output)) == null)
    {
      return 1;
    }
    
    if ((m_templateComparisonJobID = CommandHelper.getStringParam(commandParameters, "templateComparisonJobID", output)) == null)
    {
      return 1;
    }
    
    if ((m_availableContextPath = CommandHelper.getStringParam(commandParameters, "availableContextPath", output)) == null)
    {
      return 1;
    }
    
    if ((m_jobOwner = CommandHelper.getStringParam(commandParameters, "jobOwner", output)) == null)
    {
      return 1;
    }
    
    if ((m_templateOwner = CommandHelper.getStringParam(commandParameters, "templateOwner", output)) == null)
    {
      return 1;
    }
    
    if ((m_jobName = CommandHelper.getStringParam(commandParameters, "templateComparisonJobName", output)) == null)
    {
      return 1;
    }
    
    if ((m_jobType = CommandHelper.getStringParam(commandParameters, "templateComparisonJobType", output)) == null)
    {
      return 1;
    }
    
    if ((m_applyOption = CommandHelper.getStringParam(commandParameters, "templateApplyOption", output)) == null)
    {
      return 1;
    }
    
    return 0;
  }

  /**
   * Compares the template against each destination target and records a summary row for each. The
   * connection from the manager is closed here, on success or failure. It returns null on success,
   * otherwise the failure's text.
   */
  private String templateComparisonCommand(CommandManager manager)
  {
    // Returns null on success, or the exception's text, which executeCommand writes to the job
    // output.
    String[] retVar = null;
    CompareSettingsUIBean csuibean = null;
    Connection availableConnection = null;

    try
    {
      // For command the connection & context is a member of CommandManager class which is passed as parameter
      ServletContext context = manager.getServletContext();
      availableConnection = manager.getConnection();

      // One bean is built for the template and reused for every destination target.
      csuibean = new CompareSettingsUIBean(m_templateName, m_templateTargetType);

      int noOfTargets = m_destinationTargets.length;
      for (int i = 0; i < noOfTargets; i++)
      {

        // retVar[0] is recorded as the result and retVar[1] as the area of difference for this
        // target.
        retVar = csuibean.initJob( context, m_availableCountry, m_availableLanguage, m_availableContextPath,
                                                             availableConnection, m_templateName, 
                                                             1, m_destinationTargets[i], 0, m_applyOption );

        /*
          Functionality for setting the Summary details
        */
        setSummary(availableConnection,m_templateComparisonJobID,
                   m_templateComparisonExecutionID,m_templateOwner,
                   m_jobOwner, m_templateName, 
                   m_templateTargetType, m_destinationTargets[i], 
                   m_jobName, m_jobType, retVar[0], 
                   retVar[1], m_applyOption );
      }
    }
    catch( Exception e )
    {
      // The connection is closed here and the variable nulled, so finally does not close the same
      // connection a second time.
      JDBCUtil.close(availableConnection);
      availableConnection = null;
      e.printStackTrace();
      return String.valueOf(e);
    }
    finally
    {
      JDBCUtil.close(availableConnection);
    }

    return null;
  }
  
  /**
   * Records the comparison summary details for one target and commits.
   */
  private void setSummary(Connection conn, String jobID, String executionID, 
                          String templateOwner, String jobOwner, String templateName,
                          String targetType, String targetName, String jobName, String jobType,
                                               String result, String areaOfDiff, String applyOption)
  {
    // The twelve arguments go in the order of this method's parameters. Each call commits, so rows
    // for earlier targets survive a later failure. On error it rolls back, rethrows as
    // RuntimeException, and templateComparisonCommand turns that into a failure message.
    final String PROPERTY_QUERY = "begin em_comparison_ui.set_comparison_summary_details(?,?,?,?,?,?,?,?,?,?,?,?); end;";
    OracleCallableStatement  stmt = null;
    
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(PROPERTY_QUERY);

      stmt.setString(1, jobID);
      stmt.setString(2, executionID);
      stmt.setString(3, templateOwner);
      stmt.setString(4, jobOwner);
      stmt.setString(5, templateName);
      stmt.setString(6, targetType);
      stmt.setString(7, targetName);
      stmt.setString(8, jobName);
      stmt.setString(9, jobType);
      stmt.setString(10, result);
      stmt.setString(11, areaOfDiff);
      stmt.setString(12, applyOption);
      stmt.execute();
      conn.commit();
    }
    catch ( Exception e )
    {
      JDBCUtil.close(stmt);
      e.printStackTrace();
      try
      {
        conn.rollback();
      }
      catch ( Exception re )
      {
        re.printStackTrace();
      }
      throw new RuntimeException(e);
    }
    
    finally{
      JDBCUtil.close(stmt);
    }
    
  }
  
  /*
   * Runs the comparison for the destination target
   */
  public int[] executeCommand( String commandName, HashMap commandParameters, CommandManager manager )
  {
    // A single slot that validateRuntimeParameters passes to each lookup for the message about a
    // missing parameter.
    String[] output = new String[1];
    
    // A missing parameter aborts the step, and a failed comparison fails it.
    int errCode = validateRuntimeParameters(commandParameters, output);
    // validateRuntimeParameters returns only 0 or 1, so this branch means a parameter was missing.
    if (errCode > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      // The first element is 3 here and the second is the validation code, 1. A failed comparison
      // returns {4, 0} and success returns {5, 0}.
      return new int[]{3, errCode};
    }
    
    String error = templateComparisonCommand(manager);
    if (error != null)
    {
      CommandHelper.writeOutput(manager, error);
      return new int[]{4, 0};
    }
    
    int fwBuffer[] = new int[2];
    fwBuffer[0] = 5;
    fwBuffer[1] = 0;
    
    return fwBuffer;
  }
}
