/*
 * Runs a command on a target's host through the CommandManager, either synchronously, mapping its
 * exit code to a status pair, or asynchronously, handing the manager an optional input stream and
 * returning {-1, -1}. The public executeCommand validates parameters into the instance fields. The
 * protected overload then substitutes special parameters in the input, rewrites the command and
 * arguments through replaceDefaultShell, and dispatches. Because the fields carry state from
 * validation to execution, validateRuntimeParameters must run first. Exceptions become status
 * arrays, or go to the manager's handler methods.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

// This class implements remote operations
public class RemoteOp implements CommandExecutor
{
  // Category for logging
  private static final Category s_log = Category.getInstance("em.jobs");

  /**
   * Keys looked up in the commandParameters map.
   */
  public static final String REMOTECOMMAND_PARAM = "remoteCommand";
  public static final String ARGS_PARAM = "args";
  public static final String TARGETNAME_PARAM = "targetName";
  public static final String TARGETTYPE_PARAM = "targetType";
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  public static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  protected static final String EXECSYNCHRONOUS_PARAM = "executeSynchronous";
  protected static final String OUTPUTTYPE_PARAM = "outputType";
  public static final String INPUT_PARAM = "input";
  protected static final String LARGE_INPUT_PARAM = "largeInputParam";
  protected static final String POST_INPUT_PARAM = "postInput";
  protected static final String SUBSTITUTE_LARGE_PARAM = "substituteLargeParam";

  protected String m_remoteCommand = null;
  protected String[] m_args = new String[0];
  protected String m_targetName = null;
  protected String m_targetType = null;
  protected String m_successCodes = null;
  protected String m_failureCodes = null;
  protected String m_username = null;
  protected String m_password = null;
  /**
   * Package-private, unlike the protected fields above, so only same-package code can set these
   * directly.
   */
  boolean m_executeSynchronous = false;
  String m_outputType = "normal";
  String m_input = null;
  String m_largeInputParam = null;
  String m_postInput = null;
  boolean m_substituteLargeParam = false;

  private int validateArgs(HashMap commandParameters, String[] output)
  {
    m_args = CommandHelper.getParamAsStringArray(commandParameters, ARGS_PARAM);
    return 0;
  }

  /**
   * A success-code list takes precedence: a match gives 5, otherwise 4. Only a failure-code list
   * reverses this, and with neither list an exit code of 0 is success. Example: success codes
   * given and exit code 2 not matching gives {4, 2}. A list matchNumber cannot parse gives 3. The
   * exit code is always the second element.
   */
  private int[] getReturnStatus(int exitCode)
  {
    int status = 0;
    try
    {
      if(m_successCodes!=null)
      {
        status = (StringUtil.matchNumber(m_successCodes, exitCode) ? 5 : 4);
        return new int[]{status, exitCode};
      }
      else
      if(m_failureCodes!=null)
      {
        status = (StringUtil.matchNumber(m_failureCodes, exitCode) ? 4 : 5);
        return new int[]{status, exitCode};
      }
      else
      { // default case, exit code 0 means success
        if(exitCode==0)
          status = 5;
        else
          status = 4;
        return new int[]{status, exitCode};
      }
    }
    catch (NumberFormatException nfe)
    { return new int[]{3, exitCode};
    }
    catch (ParseException pe)
    { return new int[]{3, exitCode};
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure, returning 1. Missing username or
   * password overwrites output[0] with a credentials message. postInput needs either input or a
   * large input parameter. substituteLargeParam needs a large input parameter, and counts as true
   * only for a case-insensitive "true". Success and failure code lists are optional and read
   * without checks.
   */
  protected int validateRuntimeParameters(CommandManager manager, HashMap commandParameters,
                                          String[] output)
  {
    if ((m_remoteCommand = CommandHelper.getStringParam(commandParameters, REMOTECOMMAND_PARAM, output)) ==
            null)
      return 1;
    int ret;
    if ((ret = validateArgs(commandParameters, output)) > 0)
      return ret;
    if ((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) ==
            null)
      return 1;
    if ((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) ==
            null)
      return 1;
    m_successCodes = (String) commandParameters.get(SUCESSSTATUS_PARAM);
    m_failureCodes = (String) commandParameters.get(FAILURESTATUS_PARAM);
    if ((m_username = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output)) ==
            null)
    {
      output[0] = "Missing credentials (username or password)";
      return 1;
    }
    if ((m_password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output)) ==
            null)
    {
      output[0] = "Missing credentials (username or password)";
      return 1;
    }
    m_executeSynchronous = CommandHelper.getBooleanParam(commandParameters, EXECSYNCHRONOUS_PARAM,
                                                         false);
    m_outputType = CommandHelper.getStringParam(commandParameters, OUTPUTTYPE_PARAM,
                                                "normal");
    m_input = (String) commandParameters.get(INPUT_PARAM);
    m_largeInputParam = (String) commandParameters.get(LARGE_INPUT_PARAM);
    m_postInput = (String) commandParameters.get(POST_INPUT_PARAM);
    if (m_postInput != null && m_input == null && m_largeInputParam == null) // some input must be provided for this param to be used
      return 1;
    String substituteLargeParam = (String) commandParameters.get(SUBSTITUTE_LARGE_PARAM);
    if (substituteLargeParam != null)
    {
      if (m_largeInputParam == null) // cannot substitute, if no input provided
        return 1;
      m_substituteLargeParam = substituteLargeParam.equalsIgnoreCase("true");
    }
    return 0;
  }

  // Builds the input stream for the remote command from the large param or the plain input
  private InputStream getInputStream(CommandManager manager, Connection[] connOut) throws java.io.IOException, java.sql.SQLException
  {
    // Returns null when neither input source is set, and the remote command then runs without a
    // stream.
    if (m_input == null && m_largeInputParam == null)
      return null;
    if (m_largeInputParam != null)
    { // get from the large param first
      // This cast requires the manager to be the emdrep jobs implementation; any other
      // CommandManager throws ClassCastException here.
      oracle.sysman.emdrep.jobs.CommandManager mgrImpl = (oracle.sysman.emdrep.jobs.CommandManager) manager;
      // The connection is published through connOut before the calls below can throw, so the
      // caller can close it whatever happens.
      connOut[0] = manager.getConnection();
      mgrImpl.addSpecialJobParams(CommandHelper.collectSpecialParams(connOut[0], m_targetName, m_targetType));
      InputStream is = mgrImpl.getLargeParamInputStream(m_largeInputParam, m_input, m_postInput,
                                                        m_substituteLargeParam);
      // A null stream from the large parameter falls through to the plain-input branch.
      if (is != null) return is;
    }
    // we provide only normal input, possibly extended by the postinput
    if(m_input!=null)
    {
      // Appending changes m_input itself, not a copy.
      if (m_postInput != null)
        m_input += m_postInput;
      // Plain input is sent as UTF-8 bytes.
      return new ByteArrayInputStream(m_input.getBytes("UTF8"));
    }
    return null;
  }

  /**
   * The synchronous branch sends m_input as a string and never reads the large input parameter.
   * The asynchronous branch builds a stream, which may come from the large parameter.
   */
  protected int[] executeCommand(CommandManager manager, HashMap commandParameters)
          throws java.io.IOException,
          oracle.sysman.emSDK.emd.comm.RemoteOperationException,
          oracle.sysman.emSDK.emd.comm.CommException, java.sql.SQLException
  {
    String[] output = new String[1];
    if (s_log.isInfoEnabled())
    {
      s_log.info("remoteOp: executing command " + m_remoteCommand + " on " + m_targetName + ":" + m_targetType + " with args ");
      for(int i=0; i<m_args.length; i++)
        s_log.info(m_args[i]);
    }

    Connection conn = null;
    InputStream is = null;
    try
    {
      // Special-parameter substitution runs before either branch, so both send the substituted
      // input.
      if (m_input != null)
        m_input = CommandHelper.replaceSpecialParams(manager, m_input, m_targetName, m_targetType);
      if(m_remoteCommand!=null)
      { // construct a new list out of m_args
        // replaceDefaultShell receives the arguments as a list, and m_args is rebuilt from that
        // list afterwards, so any change it makes to the list reaches the remote call.
        List args = new ArrayList();
        for(int i=0; i<m_args.length; i++)
        { args.add(m_args[i]);
        }
        m_remoteCommand = CommandHelper.replaceDefaultShell(manager, m_remoteCommand, m_targetName, m_targetType, args);
        m_args = new String[args.size()];
        m_args = (String[])args.toArray(m_args);
      }
      if (m_executeSynchronous)
      {
        // The manager fills output[0], which is written to the job output before the exit code is
        // mapped to a status.
        int exitCode = manager.executeRemoteCommand(m_remoteCommand, m_args, m_targetName,
                                                             m_targetType, m_username, m_password,
                                                             m_input, output);
        CommandHelper.writeOutput(manager, output[0]);
        if (s_log.isInfoEnabled())
          s_log.info("RemoteOp: command executed with code " + exitCode);
        CommandHelper.setTargetOutParameters(manager, commandParameters);
        return getReturnStatus(exitCode);
      }
      else
      {
        Connection[] connOut = new Connection[1];
        try
        {
          is = getInputStream(manager, connOut);
        }
        finally
        {
          // Assigned in finally so the outer finally still closes a connection opened inside
          // getInputStream when it throws.
          conn = connOut[0];
        }
        // The stream is handed to the manager, and is then set to null so the outer finally does
        // not close it.
        manager.requestRemoteCommand(m_remoteCommand, m_args, is, m_targetName,
                                     m_targetType, m_username, m_password,
                                     m_outputType);
        is = null;
        JDBCUtil.close(conn);
        // Cleared so the outer finally does not close it a second time.
        conn = null;
        CommandHelper.setTargetOutParameters(manager, commandParameters);
        if (s_log.isInfoEnabled())
          s_log.info("RemoteOp: asynchronous remote op dispatched");
        // {-1, -1} is returned only by the asynchronous path.
        return new int[]{-1, -1};
      }
    }
    finally
    {
      // Closes any connection and stream still held when an exception escapes; a failure while
      // closing the stream is ignored.
      if (conn != null) JDBCUtil.close(conn);
      try
      {
        if (is != null) is.close();
      }
      catch (IOException ex1)
      {
      } // a quiet catch
    }
  }
  /**
   * Entry point: any nonzero validation result returns {3, code} without running the command.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("remoteOp: IN executeCommand");
    String output[] = new String[1];
    int errCode = validateRuntimeParameters(manager, commandParameters, output);
    if (errCode > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp: Aborting, insufficient params");
      return new int[]{3, errCode};
    }
    if (s_log.isInfoEnabled())
      s_log.info("remoteOp: validated parameters");

    try
    {
      return executeCommand(manager, commandParameters);
    }
    catch (java.io.IOException ioEx)
    {
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp:", ioEx);
      // IOException, RemoteOperationException and CommException go to the manager's handlers for
      // their status arrays; only SQL errors are mapped here, to {3, 7}.
      return manager.handleIOException(ioEx);
    }
    catch (SQLException sqlEx)
    {
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp:", sqlEx);
      CommandHelper.writeOutput(manager, sqlEx.getMessage());
      return new int[]{3, 7};
    }
    catch (RemoteOperationException rOpEx)
    {
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp:", rOpEx);
      return manager.handleRemoteOperationException(rOpEx);
    }
    catch (CommException comEx)
    {
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp:", comEx);
      return manager.handleCommException(comEx);
    }
  }
}
