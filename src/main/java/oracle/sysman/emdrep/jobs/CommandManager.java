/*
 * Gives the command code of one job step access to the repository and to remote agents. Each agent
 * call (sync or async command, file get, put or transfer) first asks the repository for the
 * target's agent URL, which also records the target as a step target. It then splits any PDP data
 * off the user name, checks that PDP on the receiving agent, and hands the agent connection back
 * when done. At most one async operation may be requested per instance; m_asyncOpRequested tracks
 * this, and the error handlers reset or set it. Repository writes share one cached private
 * connection that closeConnection commits, and text can have %name% job parameters replaced, with
 * job targets loaded lazily.
 */
package oracle.sysman.emdrep.jobs;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationReq;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterValue;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.jobs.commands.ParamReplaceReader;
import oracle.sysman.emdrep.jobs.commands.ReaderInputStream;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * One instance serves one step of one execution, identified by m_jobId, m_executionId and
 * m_stepId. Its per-step state (async flag, cached connection, cached owner, step targets) is
 * never reset except by the handlers and setters below.
 */
public class CommandManager
  implements oracle.sysman.emSDK.job.CommandManager
{
  /**
   * Set once an async remote op, a file transfer or a step suspension has been accepted. It blocks
   * a second request and makes getAsyncEmdUrl return the URL; the error handlers clear it again
   * when a retry is wanted.
   */
  private boolean m_asyncOpRequested = false;
  /**
   * Overwritten by every locateEMD call, so it holds the URL of the last agent contacted, not
   * necessarily the one the async op went to.
   */
  private String  m_asyncEmdUrl = null;

  private int m_stepId = -1;
  private String m_jobId = null;
  private String m_executionId = null;
  /**
   * Decides in handleCommException whether a communication failure is retried (agent bound) or
   * written to the step output as a failure.
   */
  boolean m_agentBound = false;
  /**
   * m_trusted tells how this command manager was created.
   * If it is true, the command manager was created internally and the
   * remote operations are marked as trusted. If it is false, the command
   * manager was created for a user defined job.
   */
  boolean m_trusted = false;
  /**
   * Parameter objects keyed by name. substituteJobParam leaves text untouched when this is null,
   * and cacheJobTargets and addSpecialJobParams write extra entries into it.
   */
  Map m_jobParams = null;
  ConnectionService m_connSrc = null;
  /**
   * Lazily opened by getConnection and reused while it stays open; closeConnection commits and
   * closes it.
   */
  Connection m_conn = null;

  ServletContext m_ctxt = null;


  private static final int OUTPUT_BUFFER_SIZE = 16384;
  /**
   * Max size of output that is sent back to the
   * OMR from a command step.
   */
  private static final int DEFAULT_OUTPUT_SIZE_LIMIT = 10485760; // 10 MB
  /**
   * Lower bound applied by setStepOutputLimit; 10240 bytes.
   */
  private static final int MIN_OUTPUT_SIZE_LIMIT = 10240; // 10K
  private static final int MAX_OUTPUT_SIZE_LIMIT = Integer.MAX_VALUE;
  
  /**
   * Passed to the agent with each async remote command as its output size limit; changed only
   * through setStepOutputLimit.
   */
  private int m_outputSizeLimit = DEFAULT_OUTPUT_SIZE_LIMIT; 
  
  /**
   * Filled only by setStepTargets(Connection, Target[]), which getEMDUrl also calls, and read by
   * getStepTargets. The same target may appear more than once.
   */
  Vector m_stepTargets = new Vector();
  private String m_jobOwner = null; 
  /**
   * Starts at 1; the error handlers set it to 2 before writing an error to the step output.
   */
  private int  m_statusCodeCategory = 1;

  /**
   * Names under which cacheJobTargets stores the execution's target names and types as vector
   * parameters in m_jobParams.
   */
  private static final String JOB_TARGET_NAMES_PARAM = "job_target_names";
  private static final String JOB_TARGET_TYPES_PARAM = "job_target_types";
  
  /**
   * The separator splitting the username and PDP data
   */
  public static final String PDP_USENAME_SEPERATOR = "$";

  /**
   * Package-private: instances are built inside this package with the step's identity, its
   * parameter map and the trusted flag later used by getPdpRuntime.
   */
  CommandManager(ServletContext ctxt, ConnectionService connSrc, String jobId,
                 String executionId, int stepId, boolean agentBound, Map jobParams,
                 boolean trusted)
  {
    m_ctxt = ctxt;
    m_connSrc = connSrc;
    m_jobId = jobId;
    m_executionId = executionId;
    m_stepId = stepId;
    m_agentBound = agentBound;
    m_jobParams = jobParams;
    m_trusted = trusted;
  }

  /**
   * Use m_statusCodeCategory to store the status code category, so that
   * it can be retrieved by later.
   * @param statusCodeCategory, indicating success or failure
   */
  public void setStatusCodeCategory(int statusCodeCategory) {
    m_statusCodeCategory = statusCodeCategory;
  }

  /**
   * Get the value of m_statusCodeCategory, so the dispatcher could
   * use it as the return code later.
   */
  public int getStatusCodeCategory() {
    return m_statusCodeCategory;
  }

  /**
   * Returns the cached connection while it is still open; otherwise it obtains a new private one.
   * The cast assumes the connection service hands out ConnectionWrapper instances.
   */
  public Connection getConnection()
    throws SQLException
  {
    if (m_conn != null && !((ConnectionWrapper)m_conn).isClosed())
      return m_conn;

    // An SQLException on the first attempt waits until the connection service is valid and tries
    // once more. A failure of that retry propagates as is, while any other exception is wrapped in
    // an SQLException.
    try
    {
      m_conn = m_connSrc.getPrivateConnectionWait();
    }
    catch (SQLException sqlEx)
    {
      m_connSrc.blockUntilValid();
      m_conn = m_connSrc.getPrivateConnectionWait();
    }
    catch (Exception ex)
    {
      throw new SQLException("Could not get a private connection for "+
                             "Job Dispatcher:" + ex.toString());
    }
    // A null connection from the service is also reported as an SQLException, so callers never
    // receive null.
    if (m_conn == null)
      throw new SQLException("Could not get a private connection for "+
                             "Job Dispatcher" );
    return m_conn;
  }

  /**
   * The owner is looked up once per instance over the shared connection and then served from
   * m_jobOwner. A repository failure is logged and rethrown unchecked, because the method declares
   * no SQLException.
   */
  public String getJobOwner() {
    try
     {
        //cache the result
        if (m_jobOwner == null)
        {
          Connection   conn = getConnection();
          m_jobOwner = JobEngine.instance().getJobOwner(conn, m_executionId);  
        }
     }
    catch (SQLException e)
    {
       if (Dispatcher.s_log.isInfoEnabled())
           Dispatcher.s_log.info("Exception in getJobOwner(): " + e);

       throw  new RuntimeException(e);
    }
   
   return m_jobOwner;
  }

  /**
   * Opens a fresh private connection as the job owner on every call. It is not stored in m_conn,
   * so closeConnection does not close it and the caller must.
   */
  public Connection getJobOwnerConnection()
    throws SQLException
  {
    Connection conn = null;
    String jobOwner = getJobOwner();
    try
    {
      // Same retry scheme as getConnection: one wait-and-retry on SQLException, and wrapping of
      // any other failure.
      conn = m_connSrc.getPrivateConnectionWait(jobOwner);
    }
    catch (SQLException sqlEx)
    {
      m_connSrc.blockUntilValid();
      conn = m_connSrc.getPrivateConnectionWait(jobOwner);
    }
    catch (Exception ex)
    {
      throw new SQLException("Could not get a private connection for "+
                             "Job Worker." + ex.toString());
    }
    if (conn == null)
      throw new SQLException("Could not get a private connection for "+
                             "Job Worker.");
    return conn;
  }

  public ServletContext getServletContext()
  {
    return m_ctxt;
  }

  /**
   * Resolves the agent URL for the target, remembers it in m_asyncEmdUrl and creates a client for
   * it. Each caller must call returnConnection on the client when done.
   */
  private EMDClient locateEMD(String targetName, String targetType) throws RemoteOperationException
  {
    m_asyncEmdUrl = getEMDUrl(targetName, targetType);
    EMDClient  rc = EMDClient.createRemoteEMDClient(m_asyncEmdUrl);
    return rc;
  }
  
  /**
   * Calls the repository function that maps a target to its agent URL. The same call returns the
   * target name and type to record as step targets. On any failure the transaction is rolled back
   * and the SQL error becomes a RemoteOperationException.
   */
  private String getEMDUrl(String targetName, String targetType)
    throws RemoteOperationException
  {
      final String SQL = "BEGIN ?:=MGMT_JOB_ENGINE.get_emd_url(?,?,?,?);END;";
      
      
      Connection conn = null;
      
      OracleCallableStatement stmt = null;
      
      boolean done = false;
      
      try 
      {
        conn = getConnection();
        
        stmt = JobEngine.createCallableStatement(conn, SQL);
        
        // bindIndex is pre-incremented, so the first placeholder bound here is position 2; the URL
        // is read back from 2 and the returned name and type from 5 and 6.
        int bindIndex = 1;
        
        stmt.registerOutParameter(++bindIndex, 12); // emd url
        
        stmt.setString(++bindIndex, targetName); //hostName
        
        stmt.setString(++bindIndex, targetType); //hostType
        
        stmt.registerOutParameter(++bindIndex, 12); // targetName
        
        stmt.registerOutParameter(++bindIndex, 12); //targetType
        
        stmt.execute();
        
        String emdUrl = stmt.getString(2);
        // The parameters are overwritten with the values the repository returned, and those are
        // what get recorded as the step target.
        targetName    = stmt.getString(5);
        targetType    = stmt.getString(6);
        
        if (Dispatcher.s_log.isInfoEnabled())
          Dispatcher.s_log.info("getEMDURL(): emd url is "+emdUrl);
        
        Target t = new Target(targetName, targetType);
        
        // Recording the target runs on the same connection before done is set. A failure here
        // therefore also rolls back and surfaces as a RemoteOperationException.
        setStepTargets(conn, new Target[] {t});
        
        done = true;
        
        return emdUrl;
      }
      catch (SQLException ex)
      {
        throw new RemoteOperationException(ex.getMessage());
      }
      finally
      {
        if (!done)
          JDBCUtil.forceTransactionRollback(conn);
        
        JDBCUtil.close(stmt);
       }
   } 

    /**
     * Returns the part of the user name before the first unescaped '$', with its escapes removed;
     * a name without such a '$' is returned unchanged, and null gives null.
     */
    public String getPlainUserName(String userNameWithPdpData) throws RemoteOperationException {
            if (userNameWithPdpData == null)
                    return null;
            
            int i = -1;
            // userNameWithPdpData could be some escaped username like "adf\$efg"
            // and we don't count in the '$' in this case. For now we just do a simple
            // contains method call
            do {
                    // Repeats indexOf from just after the last hit while the '$' found is preceded
                    // by a backslash. For "adf\$efg$xyz" the hit at 4 is skipped and the one at 8
                    // is kept, so the user name is "adf\$efg". A '$' at position 0 stops the loop,
                    // which gives an empty user name.
                    i = userNameWithPdpData.indexOf(PDP_USENAME_SEPERATOR, i+1);
            } while ((i > 0) && (userNameWithPdpData.charAt(i-1) == '\\'));

            if (i == -1) {
                    return userNameWithPdpData;
            }

            // We can't simply use the indexOf(PDP_USENAME_SEPERATOR).
            // because the userNameWithPdpData could be some escaped username like: adf\$efg
            // this may give us a wrong separator position

            String username = userNameWithPdpData.substring(0, i);

            try {
                    // The PDP data after the separator is resolved through the credential manager.
                    // Only a CredException matters here: it is rethrown as a
                    // RemoteOperationException with the cause attached.
                    String pdpData = userNameWithPdpData.substring(i+1, userNameWithPdpData.length());
                    // TODO: for now we don't know what to do if we fail to get the pdp values
                    CredentialManager.getInstance().getPdpValues(pdpData);
            } catch (CredException ce) {
                    RemoteOperationException rme =
                            new RemoteOperationException(ce.getMessage());
                    rme.initCause(ce);
                    throw rme;
            }
            
            // now un-escape the '\' and '$' in the username
            username = username.replaceAll("\\\\\\$", "\\$").replaceAll("\\\\\\\\", "\\\\");
            // The two replaceAll calls turn "\$" into "$" and then "\\" into "\", so "adf\$efg"
            // becomes "adf$efg".
            return username;
    }


    /**
     * Builds the PDP settings for a user name that carries PDP data after an unescaped '$'. It
     * returns null for a null name or for a name without that separator, and fails for more than
     * one separator.
     */
    public PDPRuntime getPdpRuntime(String userNameWithPdpData) throws RemoteOperationException {
            if (userNameWithPdpData == null)
                    return null;
            
            // The regex splits only at a '$' whose previous character is not a backslash, so
            // "adf\$efg" yields a single piece and no PDP runtime.
            String temp[] = userNameWithPdpData.split("[^\\\\]\\" + PDP_USENAME_SEPERATOR);
            // [^\\]\$. The username could be someting like "adf\$efg", this way we must split correctly.
            if (temp.length == 1)
                    return null;
            
            PDPRuntime pdpRuntime = null;
            try {
                    CredentialManager cm = CredentialManager.getInstance();
                    if (temp.length > 2)
                            throw new CredException("invalid username with pdpData " + userNameWithPdpData);
                    
                    CredRowRecord[] rows = null;
                    // rows is always assigned here, because one piece returned earlier and three
                    // or more threw, leaving exactly two.
                    if (temp.length == 2) {
                            rows = cm.getPdpValues(temp[1]);
                    }
                    pdpRuntime = new PDPRuntime();
                    // Each credential row fills one setting by its column name: PDP sets the PDP
                    // name, RUNAS the run-as user, and PROFILE adds a PROFILE property; rows with
                    // any other column are ignored.
                    for (int i = 0; i < rows.length; i++ ) {
                            if ("PDP".equals(rows[i].getCredentialSetColumn())) {
                                    pdpRuntime.setPDPName(rows[i].getCredentialValue());
                            }
                            else if ("RUNAS".equals(rows[i].getCredentialSetColumn()))
                            {
                                    pdpRuntime.setRunAs(rows[i].getCredentialValue());
                            }
                            else if ("PROFILE".equals(rows[i].getCredentialSetColumn())) {
                                    pdpRuntime.addPDPProperty(new NVProperty("PROFILE", rows[i].getCredentialValue()));
                            }
                    }
                    
                    // A trusted manager marks the runtime trusted and adds fixed PLUGIN,
                    // FUNCTIONALITY, JOBTYPE and JOBNAME properties; an untrusted one is marked
                    // untrusted with no extra properties.
                    if ( m_trusted == true ) { // if the command manager is trusted
                            pdpRuntime.setTrusted(true);        
                            pdpRuntime.addPDPProperty(new NVProperty("PLUGIN", "core"));
                pdpRuntime.addPDPProperty(new NVProperty("FUNCTIONALITY", "jobsystem"));
                pdpRuntime.addPDPProperty(new NVProperty("JOBTYPE", "jobtype"));
                pdpRuntime.addPDPProperty(new NVProperty("JOBNAME", "jobname"));
                pdpRuntime.setTrusted(true);
                    }
                    else {//if the command manager is not trusted 
                            pdpRuntime.setTrusted(false);
                    }
                    return pdpRuntime;
            } catch (CredException ce) {
                    RemoteOperationException rme =
                            new RemoteOperationException(ce.getMessage());
                    rme.initCause(ce);
                    throw rme;
            } catch (PDPException pdpe) {
                    RemoteOperationException rme = 
                            new RemoteOperationException(pdpe.getMessage());
                    rme.initCause(pdpe);
                    throw rme;
            }
    }
    
    /**
     * Asks the credential manager, over the shared repository connection, whether the named PDP
     * exists on the agent the client points at. A null runtime skips the check, and a missing PDP
     * or an SQL error becomes a RemoteOperationException.
     */
    private void validatePdpRuntimeOnHost(EMDClient emd, PDPRuntime pdpRuntime) throws RemoteOperationException {
            if (pdpRuntime == null)
                    return;
            
            Connection conn = null;
            String emdUrl = emd.getEMDUrl();
            String pdp = pdpRuntime.getPDPName();
            CredentialManager cm = CredentialManager.getInstance();
            boolean isPdpOnHost = false;
            try {
                    conn = getConnection();
                    isPdpOnHost = cm.isPDPOnHost(conn, emdUrl, pdp);
            } catch (SQLException ex) {
                    RemoteOperationException rme = new RemoteOperationException(ex.getMessage());
                    rme.initCause(ex);
                    throw rme;
            }
            if ( isPdpOnHost == false ) {
                    throw new RemoteOperationException(pdp + " not present on agent " + emdUrl);
            }
    }
    

  /**
   * Runs a command on the target's agent and waits for it, returning the exit value and putting
   * the whole output into output[0]. The input string is sent as UTF-8 bytes with their byte
   * count, or as no stream with length -1 when input is null.
   */
  public int executeRemoteCommand(String command, String[] params, String targetName, String targetType,
                                  String userName, String password, String input, String[] output)
          throws RemoteOperationException, CommException
    {
      RemoteOperationInputStream result = null;
      // 50*1024 = 51200 characters. The check runs after each appended line, so output crossing
      // that size aborts the call with an exception and output[0] is left unset.
      final int MAX_SYNC_OUTPUT = 50*1024;

      EMDClient rc = null;
      try
      {
        rc = locateEMD(targetName, targetType);
        ByteArrayInputStream ip = null;
        long available = -1;
        if (input != null)
        {
          ip = new ByteArrayInputStream(input.getBytes("UTF8"));
          available = ip.available();
        }
        String plainUsername = getPlainUserName(userName);
        PDPRuntime pdpRuntime = getPdpRuntime(userName);
        validatePdpRuntimeOnHost(rc, pdpRuntime);
        result =  rc.remoteOperation(plainUsername, password, command, params, ip,
                                     true, 0, false, -1L, true, true, available, pdpRuntime);
        // Output is read line by line and each line is re-terminated with "\n", so the returned
        // text uses "\n" line endings whatever the agent sent.
        BufferedReader br = new BufferedReader(new InputStreamReader(result, "UTF8"));
        StringBuffer s = new StringBuffer();
        String line = null;
        while ((line = br.readLine()) != null)
        {
          s.append(line);
          s.append("\n");
          if (s.length() > MAX_SYNC_OUTPUT)
          {
            throw new RemoteOperationException("***Output too large, use "+
                                               "asynchronous remote op instead***");
          }
        }
        output[0] = s.toString();
        
        return result.getExitVal();
      }
      catch (IOException e)
      {
        RemoteOperationException rme = new RemoteOperationException(e.getMessage());
        rme.initCause(e);
        throw rme;
      }
      finally
      {
        // The result stream is closed quietly and the agent connection returned on both success
        // and failure.
        if (result != null)
        {
          try
          {
            result.close();
          }
          catch (Exception e) {}
        }
        if (rc != null)
          rc.returnConnection();
      }
    }

   /**
    * Starts an asynchronous command on the agent, tagged with the step id and limited to
    * m_outputSizeLimit bytes of output. The agent reports the outcome later; outputType "command"
    * sets the command-output flag of the request.
    */
   public void requestRemoteCommand(String command, String[] params, InputStream input,
                                    String targetName, String targetType,
                                    String userName, String password,
                                    String outputType)
           throws RemoteOperationException, CommException, IOException
    {
      if (m_asyncOpRequested)
      {
        throw new RemoteOperationException("Cannot request more then one " +
                                           "async operation per command");
      }
      boolean commandOutput = outputType.equals("command");
      EMDClient rc = null;
      RemoteOperationInputStream result = null;
      try
      {
        rc = locateEMD(targetName, targetType);
        // request remote operation
        try {
          // The step id is used as the seed string. If setting it is refused, the error is logged
          // and the request still goes out.
          rc.setOMSSeedString(String.valueOf(m_stepId));
        } catch (IllegalAccessException e) {
          Dispatcher.s_log.error("Exception while setting OMS Seed", e);
        }
        String plainUsername = getPlainUserName(userName);
        PDPRuntime pdpRuntime = getPdpRuntime(userName);
        validatePdpRuntimeOnHost(rc, pdpRuntime);
        result = rc.remoteOperation(plainUsername, password, command, params, input, 
                                    false, m_stepId, commandOutput, 
                                    m_outputSizeLimit, true, true, -1L, pdpRuntime);
        // The single read makes the agent's reply get processed here, so a rejection such as a
        // duplicate step id is thrown before the request is recorded as accepted.
        result.read();  // implement a read so that it can throw an exception
        try
        {
          result.close();
          result = null;
        } catch (IOException e) {
         // eat it since it was just an attempt to
         // clean up
        }
        // Reached only when the request went through, so a failed attempt leaves the manager free
        // to try again.
        m_asyncOpRequested = true;
      }
      finally
      {
        if (result != null)
        {
          try
          {
            result.close();
          }
          catch (IOException ioe) {}
        }
        if (rc != null) rc.returnConnection();
      }
    }

  /**
   * Starts an asynchronous transfer from a source agent to a destination agent. Either both file
   * names are given (file copy) or both commands are given (source output piped into the
   * destination command); any other mix is rejected.
   */
  public void requestEMDFileTransfer(String sourceTargetName, String sourceTargetType,
                                     String destTargetName, String destTargetType,
                                     String sourceFile, String sourceCommand,
                                     String[] sourceArgs, String sourceInput,
                                     String sourceUserName, String sourcePassword,
                                     String destFile, String destCommand,
                                     String[] destArgs,
                                     String destUserName, String destPassword)
    throws RemoteOperationException, CommException, IOException
    {
      if ( m_asyncOpRequested )
      {
        throw new RemoteOperationException("Cannot request more then one " +
                                           "async operation per command");
      }

      // Only the source URL is needed, so getEMDUrl is called directly. The later locateEMD for
      // the destination overwrites m_asyncEmdUrl, so getAsyncEmdUrl reports the destination agent.
      String srcUrl = getEMDUrl(sourceTargetName, sourceTargetType);
      EMDClient dest = null;
      
      // User names are split and PDP data resolved for both sides before any agent is contacted;
      // only the destination's PDP is checked on its agent, inside each branch.
      String plainSrcUserName = getPlainUserName(sourceUserName);
      PDPRuntime srcPdpRuntime = getPdpRuntime(sourceUserName);
      String plainDestUserName = getPlainUserName(destUserName);
      PDPRuntime destPdpRuntime = getPdpRuntime(destUserName);
      try
      {
        dest = locateEMD(destTargetName, destTargetType);
        // request remote operation
        try {
          dest.setOMSSeedString(String.valueOf(m_stepId));
        } catch (IllegalAccessException e) {
          Dispatcher.s_log.error("Exception while setting OMS Seed", e);
        }
        if (sourceFile != null && destFile != null)
        {
          validatePdpRuntimeOnHost(dest, destPdpRuntime);
          dest.fileFromRemoteEMD(plainDestUserName, destPassword, 
                                 destFile, srcUrl, plainSrcUserName, sourcePassword, sourceFile, 
                                 m_stepId, destPdpRuntime, srcPdpRuntime);
        }
        else if (sourceCommand != null && destCommand != null)
        {
          validatePdpRuntimeOnHost(dest, destPdpRuntime);
          // The piped requests are built with the plain user names, as the file transfer is.
          RemoteOperationReq srcCmd = new RemoteOperationReq(plainSrcUserName, sourcePassword, 
                                                             sourceCommand, sourceArgs, sourceInput);
          srcCmd.setPDPRuntime(srcPdpRuntime);
          RemoteOperationReq destCmd = new RemoteOperationReq(plainDestUserName, destPassword, 
                                                              destCommand, destArgs, null);
          destCmd.setPDPRuntime(destPdpRuntime);
          dest.pipedRemoteOps(srcUrl,srcCmd, destCmd,
            m_stepId);
        }
        else
        {
          throw new RemoteOperationException("Currently cannot mix and match pipe and "+
                                             "file xfer functions");
        }
      }
      finally
      {
        if (dest != null) dest.returnConnection();
      }
      // Set after the finally block, so it is reached only when the transfer request did not
      // throw.
      m_asyncOpRequested = true;
    }

  /**
   * Fetches a remote file and returns the agent's stream still open, even though the agent
   * connection is handed back in the finally block.
   */
  public InputStream getFile(String targetName, String targetType, String fileName,
                             String userName, String password)
          throws RemoteOperationException, CommException, IOException
  {
    EMDClient rc = null;
    RemoteOperationInputStream result = null;
    try
    {
      rc = locateEMD(targetName, targetType);
      String plainUserName = getPlainUserName(userName);
      PDPRuntime pdpRuntime = getPdpRuntime(userName);
      validatePdpRuntimeOnHost(rc, pdpRuntime);
      // The returned stream stays open; the caller must read and close the stream.
      result = rc.remoteGet(plainUserName, password, fileName, false, pdpRuntime);
      return result;
    }
    finally
    {
      if (rc != null)
        rc.returnConnection();
    }
  }

  /**
   * Sends a file to the target's agent and waits for the operation to finish. It drains the reply
   * stream to its end before reading the exit value.
   */
  public int putFile(String destTargetName, String destTargetType, String sourceFile,
                     String destFile, String emdUserName, String emdPassword)
          throws RemoteOperationException, CommException, IOException
  {
    EMDClient rc = null;
    RemoteOperationInputStream result = null;
    try
    {
      rc = locateEMD(destTargetName, destTargetType);
      String plainEmdUserName = getPlainUserName(emdUserName);
      PDPRuntime pdpRuntime = getPdpRuntime(emdUserName);
      validatePdpRuntimeOnHost(rc, pdpRuntime);
      result = rc.remotePut(plainEmdUserName, emdPassword, sourceFile, destFile, pdpRuntime);
      int exitCode = 0;
      byte[] buf = new byte[1024];
      int nread = 0;
      while ((nread = result.read(buf)) >= 0);
      exitCode = result.getExitVal();
      return exitCode;
    }
    finally
    {
      // If an exception came before remotePut returned, result is null and close fails; the
      // catch-all absorbs that, and the original exception still propagates.
      try
      {
        result.close();
      }
      catch (Exception e) {}
      if (rc != null)
         rc.returnConnection();
    }
  }

  /**
   * Same as the file-name variant, except that the content comes from the caller's stream with its
   * declared length.
   */
  public int putFile(String destTargetName, String destTargetType,
                     InputStream stream, long streamLength, String destFile,
                     String emdUserName, String emdPassword)
          throws RemoteOperationException, CommException, IOException
  {
    EMDClient rc = null;
    RemoteOperationInputStream result = null;
    try
    {
      rc = locateEMD(destTargetName, destTargetType);
      String plainEmdUserName = getPlainUserName(emdUserName);
      PDPRuntime pdpRuntime = getPdpRuntime(emdUserName);
      validatePdpRuntimeOnHost(rc, pdpRuntime);
      result = rc.remotePut(plainEmdUserName, emdPassword, stream, streamLength, 
                            destFile, false, pdpRuntime);
      int exitCode = 0;
      byte[] buf = new byte[1024];
      int nread = 0;
      while ((nread = result.read(buf)) >=0);
      exitCode = result.getExitVal();
      return exitCode;
    }
    finally
    {
      try
      {
        result.close();
      }
      catch (Exception e) {}
      if (rc != null)
         rc.returnConnection();
    }
  }

  /**
   * Appends text to this step's output through the shared connection. Auto-commit is turned off
   * and nothing is committed here; the write becomes permanent when closeConnection commits, and a
   * failure rolls the transaction back.
   */
  public void writeOutput(String output)
    throws SQLException
  {
    Connection conn = getConnection();

    CallableStatement stmt = null;
    final String sql = "BEGIN MGMT_JOB_ENGINE.write_step_output_auto(?,?);END;";
    try
    {
      conn.setAutoCommit(false);
      stmt = JobEngine.createCallableStatement(conn, sql);
      int bindIndex = 1;
      stmt.setInt(++bindIndex, m_stepId);
      stmt.setString(++bindIndex, output);
      stmt.execute();
    }
    catch (SQLException e)
    {
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * This variant and the writer getters below work on a caller-supplied connection through the job
   * engine, leaving the transaction to the caller.
   */
  public void writeOutput(Connection conn, String output)
    throws SQLException
  {
    JobEngine.instance().writeOutput(conn, m_stepId, output, false);
  }

  public Writer getOutputWriter(Connection conn)
    throws IOException, SQLException
  {
    return JobEngine.instance().getOutputWriter(conn, m_stepId);
  }

  public Writer getErrorWriter(Connection conn)
    throws IOException, SQLException
  {
    return  JobEngine.instance().getErrorWriter(conn, m_stepId);
  }

  boolean wasAsyncOpRequested()
  {
    return m_asyncOpRequested;
  }

  public int getOutputBufferSize()
  {
    return JobEngine.instance().getOutputBufferSize();
  }

  /**
   * Adds or updates parameters of this execution in the repository using the shared connection. An
   * empty array returns before any connection is opened, and a failure rolls back and rethrows.
   */
  public void addJobParams(Parameter[] params) throws SQLException
  {
    if (params.length == 0)
      return;
    Connection conn = getConnection();
    OracleCallableStatement stmt = null;

    final String sql = "BEGIN MGMT_JOB_ENGINE.update_job_parameters_auto(?, ?, ?, ?); END;";
    try
    {
      stmt = JobEngine.createCallableStatement(conn, sql);
      int bindIndex = 1;
      stmt.setString(++bindIndex, m_jobId);
      stmt.setString(++bindIndex, m_executionId);
      // The parameters and their encrypted-flag list are bound as repository collection types
      // built from the same array, so both stay in the same order.
      JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_PARAM_LIST",
                        JobEngine.getParamsList(conn, params));
      JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_INT_ARRAY",
                        JobEngine.getParamsEncryptedList(params));
      stmt.execute();
    }
    catch (SQLException e)
    {
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  public void addJobParams(Connection conn, Parameter[] params) throws SQLException
  {
    JobEngine.instance().updateJobParameters(conn, m_jobId, m_executionId, params);
  }

  /**
   * Suspends the execution through the repository. Suspending the step itself is refused once an
   * async op is pending, and a successful step suspension sets the async flag, so no agent request
   * can follow.
   */
  public void suspendJob(boolean suspendStep) throws RemoteOperationException, SQLException
  {
    if (suspendStep && m_asyncOpRequested)
    {
      throw new RemoteOperationException("Cannot suspend a step when an async operation " +
                                         "has been requested");
    }
    Connection conn = null;
    CallableStatement stmt = null;
    final String sql = "BEGIN MGMT_JOB_ENGINE.suspend_job_execution_auto(?, ?); END;";
    try
    {
      conn = getConnection();
      stmt = JobEngine.createCallableStatement(conn, sql);
      int bindIndex = 1;
      stmt.setInt(++bindIndex, m_stepId);
      stmt.setBoolean(++bindIndex, suspendStep);
      stmt.execute();
    }
    catch (SQLException e)
    {
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    if (suspendStep)
      m_asyncOpRequested = true;
  }


  /**
   * Suspends the execution until the named event occurs or suspendTimeout expires. Null name or
   * value arrays become empty arrays, and arrays of different lengths are rejected before any
   * connection is used.
   */
  public void suspendJob(String eventName, String[] eventParamNames,
                         String[] eventParamValues, int suspendTimeout)
          throws RemoteOperationException, SQLException
  {
    Connection conn = null;
    if (eventParamNames == null) eventParamNames = new String[0];
    if (eventParamValues == null) eventParamValues = new String[0];
    if (eventParamNames.length != eventParamValues.length)
    {
      throw new RemoteOperationException("The param names and param values must be "+
                                         "equal in size");
    }
    OracleCallableStatement stmt = null;
    final String sql = "BEGIN MGMT_JOB_ENGINE.suspend_job_exec_on_event_auto(?, ?, ?, ?); END;";
    try
    {
      conn = getConnection();
      stmt = JobEngine.createCallableStatement(conn, sql);
      int bindIndex = 1;
      stmt.setString(++bindIndex, m_executionId);
      stmt.setString(++bindIndex, eventName);
      // Names and values are paired by position into one name-value array, so names[i] goes with
      // values[i].
      JDBCUtil.setArray(conn, stmt, ++bindIndex, "SMP_EMD_NVPAIR_ARRAY",
                        JobEngine.getNVPairList(conn, eventParamNames, eventParamValues));
      stmt.setInt(++bindIndex, suspendTimeout);
      stmt.execute();
    }
    catch (SQLException e)
    {
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }    
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  public int getStepId()
  {
    return m_stepId;
  }

  public String getExecutionId()
  {
    return m_executionId;
  }
  
  public String getJobId()
  {
    return m_jobId;
  }
  
  private Map getJobParams()
  {
    return m_jobParams;
  }

  /**
   * Get th EMD url that we talked to, if any
   *
   * @return The url that we communicated to, if any was needed.  Returns null
   *          if not needed.
   */
  String getAsyncEmdUrl()
  {
    // Returns the last contacted agent URL only while an async op is recorded as pending;
    // otherwise null.
    return m_asyncOpRequested ? m_asyncEmdUrl : null;
  }

  public void setAsyncOpRequested(boolean set)
  {
    m_asyncOpRequested = set;
  }

  private static final String AGENT_DISCONN_ERR =
    "Can't run an asynchronous remoteOp while not in contact with repository";
  private static final String DUPLICATE_STEP_ERR =
    "Asynchronous remoteOp has duplicate step id";
  private static final String PREMATURE_EOF_ERR =
    "Premature EOF encountered";

  /**
   * Maps an agent error text to an action array by substring match, checked in this order:
   * disconnected agent and premature EOF clear the async flag, and a duplicate step id keeps it
   * set. Any other text is a failure and is written to the step output.
   */
  public int[] handleRemoteOperationErrors(String errorMessage)
  {
    int actions[] = null;
    // Analyse and handle AGENT_DISCONN_ERR
    if (errorMessage.indexOf(AGENT_DISCONN_ERR) >= 0)
    {
      if (Dispatcher.s_log.isInfoEnabled())
        Dispatcher.s_log.info("Agent has not yet successfully sent a startup "+
                              "notification; retrying");
      m_asyncOpRequested = false;
      actions = new int[] {1, 0};

    }
    // Analyse and handle DUPLICATE_STEP_ERR
    else if (errorMessage.indexOf(DUPLICATE_STEP_ERR) >= 0)
    {
      if (Dispatcher.s_log.isInfoEnabled())
        Dispatcher.s_log.info("Agent has already received this request.");
      m_asyncOpRequested = true;
      actions = new int[] {5, 0};
    }
    // Analyse and handle PREMATURE_EOF_ERR
    else if (errorMessage.indexOf(PREMATURE_EOF_ERR) >= 0)
    {
      if (Dispatcher.s_log.isInfoEnabled())
        Dispatcher.s_log.info("Received Premature EOF from agent, will retry");
      m_asyncOpRequested = false;
      actions = new int[] {1, 0};
    }
    else
    {
      m_asyncOpRequested = false;
      // Any other error sets status code category 2 and is copied into the step output; a failure
      // to write it is ignored so the action array is still returned.
      setStatusCodeCategory(2);
      try
      {
        writeOutput(errorMessage);
      }
      catch (SQLException sqe) {}
      actions = new int[] {3, 4};
    }
    return actions;
  }

  public int[] handleRemoteOperationException(RemoteOperationException e)
  {
    return handleRemoteOperationErrors(e.getErrMsg());

  }

  /**
   * For an agent-bound step the async flag is cleared and a retry action is returned. Otherwise
   * the message is recorded as step output with status code category 2.
   */
  public int[] handleCommException(CommException e)
  {
    if (m_agentBound)
    {
      m_asyncOpRequested = false;
      return new int[] {1, 0};
    }
    else
    {
      setStatusCodeCategory(2);
      try
      {
        writeOutput(e.getMessage());
      }
      catch (SQLException sq) {}
      return new int[] {3, 5};
    }
  }

  public int[] handleIOException(IOException e)
  {
    // IOExceptions without a message fall back to toString so the substring matching always has
    // text to inspect.
    return handleRemoteOperationErrors(e.getMessage() != null ? e.getMessage() : e.toString());
  }

  /**
   * <p>Sets the targets for this step
   * <p>The union of the the existing step targets and the targets passed in are set
   * <p>Targets not added are ignored.
   *
   * @param targets
   */
  public void setStepTargets(Connection conn, Target[] targets)
                          throws SQLException
  {
    // The targets are stored in the repository first and only then appended to m_stepTargets, so a
    // failed store leaves the in-memory list unchanged. Duplicates are appended again.
    JobEngine.instance().setStepTargets(conn, m_stepId, targets);
    for (int i = 0; i < targets.length; i++) {
      m_stepTargets.addElement (targets[i]);
    }
  }

  /**
   * <p>Sets the targets for this step
   * <p>The union of the the existing step targets and the targets passed in are set
   * <p>Targets not added are ignored.
   *
   * @param targets
   */
  public void setStepTargets(Target[] targets)
    throws SQLException
  {
    // Unlike the connection variant, this one writes the targets only to the repository and does
    // not add them to m_stepTargets, so getStepTargets will not list them.
    Connection conn = null;
    final String SQL = "BEGIN MGMT_JOB_ENGINE.set_step_targets(?,?);END;";
    OracleCallableStatement stmt = null;
    try
    {
      conn = getConnection();
      stmt = JobEngine.createCallableStatement(conn, SQL);
      int bindIndex = 1;

      stmt.setInt(++bindIndex, m_stepId);
      JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_TARGET_LIST",
                        JobEngine.getTargetsList(conn, targets));
      stmt.execute();
    }
    catch (SQLException e)
    {
      // The failure is rolled back and then passed on to the caller.
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
     Gets the union of the job targets and the step targets

     @return Returns the targets that were initially defined for the job, as well as any added during the
             execution of this step
   */
  public Target[] getStepTargets()
  {
    // Copies into a new array, so callers can change the result without affecting m_stepTargets;
    // it holds only the targets recorded through the connection variant of setStepTargets.
    Target[] tgt = new Target[m_stepTargets.size()];
    m_stepTargets.copyInto(tgt);
    return tgt;
  }

  /**
   * Commits the private connection, if it is still open, and closes it
   * so that it is not returned to the pool uncommitted.
   */
  void closeConnection() throws SQLException {
    if (m_conn != null && !((ConnectionWrapper)m_conn).isClosed()) {
      m_conn.commit();
      JDBCUtil.close(m_conn);
    }
  }

  /**
   * A negative limit is ignored. Other values are raised to at least 10240, so 500 becomes 10240
   * while 20000 is kept; the upper clamp to Integer.MAX_VALUE never changes an int.
   */
  void setStepOutputLimit(int limit) 
  {
    if (limit >= 0) 
    {
        limit = Math.max(MIN_OUTPUT_SIZE_LIMIT, limit);
        limit = Math.min(MAX_OUTPUT_SIZE_LIMIT, limit);
        m_outputSizeLimit = limit;
    }
    
  }

  //////////////////////////////////////////////////////////////////////////////
  //                     Job parameter substitution
  //////////////////////////////////////////////////////////////////////////////

  /**
   * The follwoings are regular expressions supported so far:
   *    a list of parameter names are job_target_names job_target_types
   *    e.g., 
   *      %job_target_names[1]%
   *      %job_target_names[%name%]%
   *    job parameters defined in enterprise manager 
   *      %name%
   *      %name[1]%
   *  
   * The VECTOR_PATTERN required that there is no % in between the two % and the index list.
   * It could be just index without % in between or wrapped with % just like the following
   * examples:
   * 
   *   %job_target_names[%name%]%
   *   %job_target_names[1+app]%
   *   
   */

  private String getVectorPattern()
  {
    // Matches a vector reference such as "%job_target_names%[2]" or "%names%[%idx%]": a
    // %-delimited name with no inner %, then a bracketed index containing no ']'.
    final String VECTOR_PATTERN = "%[^%]*%\\[[^\\]]*\\]";
    return VECTOR_PATTERN;
  }
  
  private String getScalarPattern()
  {
    // Matches "%name%" with no inner %, and also the bare "%%", which is why the escape pattern is
    // tried first.
    final String SCALAR_PATTERN = "%[^%]*%";
    return SCALAR_PATTERN;
  }

  // %% stands for a literal %
  private String getEscapePattern()
  {
    final String ESCAPE_PATTERN = "%%";
    return ESCAPE_PATTERN;
  }
  
  /**
   * Loads the names and types of this execution's targets in query order into m_jobParams, unless
   * the names parameter is already there. An SQL error is only logged, leaving the parameters
   * absent so the next call queries again.
   */
  private void cacheJobTargets()
  {
    final String SQL = "SELECT t.target_name, t.target_type " +
                       "FROM MGMT_JOB_TARGET jt, MGMT_TARGETS t " +
                       "WHERE jt.job_id = HEXTORAW( ? ) " +
                       "AND   jt.execution_id = HEXTORAW( ? ) " +
                       "AND   jt.target_guid = t.target_guid ";
    Parameter param = (Parameter)m_jobParams.get(JOB_TARGET_NAMES_PARAM);
    // already cached.
    if (param != null)
      return;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      conn = getConnection();
      stmt = conn.prepareStatement(SQL);
      stmt.setString(1, m_jobId);
      stmt.setString(2, m_executionId);
      
      rs = stmt.executeQuery();
      
      ArrayList targetNames = new ArrayList();
      ArrayList targetTypes = new ArrayList();
      
      while (rs.next()) {
        targetNames.add(rs.getString(1));
        targetTypes.add(rs.getString(2));
      }
      
      String[] targetNamesArray = new String[targetNames.size()];
      String[] targetTypesArray = new String[targetTypes.size()];
      
      targetNames.toArray(targetNamesArray);
      targetTypes.toArray(targetTypesArray);

      Parameter jobTargetNames = new Parameter(JOB_TARGET_NAMES_PARAM, targetNamesArray);
      Parameter jobTargetTypes = new Parameter(JOB_TARGET_TYPES_PARAM, targetTypesArray);
      
      m_jobParams.put(JOB_TARGET_NAMES_PARAM, jobTargetNames);
      m_jobParams.put(JOB_TARGET_TYPES_PARAM, jobTargetTypes);
    } 
    catch (SQLException e) {
      if (Dispatcher.s_log.isInfoEnabled())
        Dispatcher.s_log.info(" Exception in cacheJobTargets "+e);    
    } finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
  }
  
  /**
   * Returns entry index of the job target names or types, counting from 1, after making sure they
   * are loaded. Other names, out-of-range indexes such as 0, or missing values give null.
   */
  private String getJobTargetValue(String paramName, int index)
  {
    if (paramName == null) return null;
    
    if (JOB_TARGET_NAMES_PARAM.equals(paramName)
        || JOB_TARGET_TYPES_PARAM.equals(paramName))
    {
      cacheJobTargets();
      Parameter param = (Parameter)m_jobParams.get(paramName);
      if (param != null)
      {
        Vector vec = param.getVector();
        if (vec != null)
        {
          if (index > 0 && index <= vec.size())
          {
            ParameterValue val = (ParameterValue)vec.get(index - 1);
            if (val != null)
              return val.getValue();
          }
        }
      }      
    }
    return null;
  }
    
  /**
   * Strips the enclosing % signs and looks up the name. A missing "job_target_*" name falls back
   * to the first job target, so "%job_target_names%" gives the first target name; a vector
   * parameter gives its first element, and an unknown name gives null.
   */
  private String getScalarValue(String paramString)
  {
    if (paramString == null) return null;
    String paramName = paramString.substring(1, paramString.length()-1);
    Parameter param = (Parameter)m_jobParams.get(paramName);
    if (param == null)
    {
      if (paramName.startsWith("job_target_"))
      {
        return getJobTargetValue(paramName, 1);
      }
      return null;
    }

    if (param.isScalar()) 
      return param.getScalarValue();
    else if (param.isVector())
    {
      Vector vec = param.getVector();
      if (vec != null && vec.size() >= 1)
      {
        ParameterValue val = (ParameterValue)vec.get(0);
        if (val != null)
          return val.getValue();
      }
    }
    return null;
  }

  /**
   * Resolves an index that is either a literal or a %name% reference. An unresolved reference
   * becomes "" and any non-numeric value gives -1.
   */
  private int extractIndex(String indexString)
  {
    int index = -1;
    String indexValue = null;
    
    if (Pattern.matches(getScalarPattern(), indexString))
    {
      indexValue = getScalarValue(indexString);
      // if the value is not found, still continue
      if (indexValue == null)
        indexValue = ""; 
    }
    else
      indexValue = indexString;

    try {
      index = Integer.parseInt(indexValue);
    }
    catch (NumberFormatException nfe) {}
    return index;
  }
  
  private String getVectorValue(String paramString)
  {
    if (paramString == null) return null; 

    // Dropping the first and last characters and splitting on "%[" turns "%names%[%idx%]" into the
    // name "names" and the index text "%idx%".
    String[] temp = paramString.substring(1, paramString.length()-1).split("%\\[");
    // once again, the tempString and temp[0] could be some escaped string which may
    // contain the string "%[". We are ignoring it here, we should also use the regex 
    // to get the right value like how we process the username values. But it is easily 
    // seen that changing it only introduces more overhead.
    
    String paramName = temp[0];
    String indexString = temp[1];
    int index = -1;
    String indexValue = null;
    
    // A %name% index is resolved through getScalarValue first. indexString is then rebuilt as
    // "[value]", or "[]" when unresolved, for use when the index is not numeric.
    if (Pattern.matches(getScalarPattern(), indexString)) {
      indexValue = getScalarValue(indexString);
    } else {
      indexValue = indexString;
    }

    try {
      index = Integer.parseInt(indexValue);
    } 
    catch (Exception e) {}
    if (indexValue != null) 
      indexString = "[" + indexValue + "]";
    else
      indexString = "[]";

    Parameter param = (Parameter)m_jobParams.get(paramName);
    // A numeric index selects an element counting from 1: a scalar answers only index 1, a vector
    // answers indexes 1 to its size, and anything else gives null.
    if (index != -1)
    {
      if (param == null)
      {
        if (paramName.startsWith("job_target_"))
        {
          return getJobTargetValue(paramName, index);
        }
        return null;
      }

      if (param.isScalar() && index == 1) 
        return param.getScalarValue();
      else if (param.isVector())
      {
        Vector vec = param.getVector();
        if (vec != null)
        {
          if (index > 0 && index <= vec.size())
          {
            ParameterValue val = (ParameterValue)vec.get(index - 1);
            if (val != null)
              return val.getValue();
          }
        }
      }
    } else {
      // A non-numeric index is kept as literal text after the value: "%host%[abc]" with host=db1
      // gives "db1[abc]", and an unknown parameter leaves just "[abc]".
      if (param == null)  return indexString;
      if (param.isScalar()) 
        return param.getScalarValue() + indexString;
      else if (param.isVector())
      {
        String ret = indexString;
        Vector vec = param.getVector();
        if (vec != null && vec.size() >= 1)
        {
          ParameterValue val = (ParameterValue)vec.get(0);
          if (val != null)
            ret = val.getValue() + ret;
        }
        return ret;
      }
    }
    return null;
  }

  /**
   * Decides, in the same order as the matcher's alternatives, whether a token is the %% escape, a
   * vector reference or a scalar reference; a token matching none is returned unchanged.
   */
  private String getSubstValue(String paramString)
  {
    if (paramString == null) return null; 

  // %% becomes a literal %
    if (Pattern.matches(getEscapePattern(), paramString))
      return "%";
    if (Pattern.matches(getVectorPattern(), paramString))
    {
      return getVectorValue(paramString);
    }
    if (Pattern.matches(getScalarPattern(), paramString))
    {
      return getScalarValue(paramString);
    }
    return paramString;
  }

    

  /**
   * Find and substitute job parameters in this line of text with their values
   * @param line A line to substitute job parameters in
   * @return The new text with job parameters substituted 
   */
  public String substituteJobParam(String line)
  {
    // Null text gives null, and text without a parameter map or without any '%' is returned as is.
    if (line == null) return null;
    
    if (m_jobParams == null) return line;
    
    
    if (line.indexOf('%') >=0)
    {
      StringBuffer sb = new StringBuffer();
      // The escape comes first so "%%" is never read as an empty scalar, and the vector comes
      // before the scalar so the bracketed index is consumed with its name. "echo %host% 50%%"
      // with host=db1 becomes "echo db1 50%".
      Pattern p = Pattern.compile(getEscapePattern() 
                                  + "|" 
                                  + getVectorPattern() 
                                  + "|" 
                                  + getScalarPattern());
      Matcher m = p.matcher(line);
      while (m.find())
      {
        String paramString = m.group();
        String paramValue = getSubstValue(paramString);
        // unresolved parameters are replaced by an empty string
        if ( paramValue == null ) paramValue = "";
        // quoteReplacement keeps any '$' or '\' in a value literal instead of letting
        // appendReplacement treat them as group references or escapes.
        m.appendReplacement(sb, Matcher.quoteReplacement(paramValue));
      }
      // appendTail copies the text after the last match, so unmatched parts survive unchanged.
      m.appendTail(sb);
      line = sb.toString();
    }
    return line;
  }

  /**
   * Adds parameters to the substitution map, replacing any with the same name. Supplying
   * job_target_names this way stops cacheJobTargets from querying the repository.
   */
  public void addSpecialJobParams(Parameter[] params)
  {
    if (params == null || m_jobParams == null) return;
        
    for (int i=0; i<params.length; i++)
    {
      m_jobParams.put(params[i].getName(), params[i]);
    }
  }

  /**
   * Fetches the named large parameter of this execution as a CLOB over the shared connection.
   */
  public CLOB getLargeParamCLOB(String largeParamName)
          throws SQLException
  {
    return JobManager.instance().getLargeParameter(getConnection(), m_jobId,
                                                   m_executionId, largeParamName);
  }

  /**
   * Returns null when the large parameter does not exist. Otherwise it wraps the CLOB's characters
   * with the pre and post input and passes this manager to ParamReplaceReader along with the
   * substitute flag.
   */
  public Reader getLargeParamReader(String largeParamName, String preInput, String postInput, boolean substitute)
           throws SQLException, IOException
  {
    CLOB largeParamClob = getLargeParamCLOB(largeParamName);
    if (largeParamClob == null) return null;
    return new ParamReplaceReader(largeParamClob.getCharacterStream(),
                                  preInput, postInput, this, substitute);
  }

  public InputStream getLargeParamInputStream(String largeParamName,
                                              String preInput,
                                              String postInput,
                                              boolean substitute)
          throws SQLException, IOException
  {
    Reader largeParamReader = getLargeParamReader(largeParamName, preInput, postInput, substitute);
    if (largeParamReader == null) return null;
    // The reader's characters are exposed as a byte stream encoded as UTF-8; a missing parameter
    // gives null, as above.
    return new ReaderInputStream(largeParamReader, "UTF-8");
  }

}
