package oracle.sysman.eml.host.admin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** 
 * 
 * This class is responsible for all communication with the
 * agent.
 *
 */
public class AgentProxy {
  private static final Category m_log = Category.getInstance(AgentProxy.class);
  
  private String m_emd         = null;    // Agent URL
  private ServletContext m_ServletContext = null;
  private String m_Target;
  private String m_TargetType;
  private String m_user     = null;   // Preferred User
  private String m_password = null;   // Preferred Credential
  private String m_CmdShell = null;

  private String m_dbUser     = null;   // OMR User
  private String m_dbPassword = null;   // OMR Password
  private String m_yastScriptPath = null;
  private String m_agentOracleHomePath = null;
  private String m_yastRuntimePath = null;
  private String m_isYastPatched = null;
  private String m_LinuxDistro = null;
  private boolean m_yastDiscovered = false;
  private boolean m_bLinuxDistroIdentified = false;

  public static final String RETURN_CODE = "returncode";
  public static final String RETURN_MSG  = "Message";
  private static final String AGENT_SCRIPTS_PATH = "/sysman/admin/scripts/";
  private static final String DISCOVERYAST_SCRIPT="DiscoverYast2.pl";
  public static final String SUSE_LINUX = "SUSE";
  public static final String REDHAT_LINUX = "Red Hat";
  public static final String ENTERPRISE_LINUX = "Enterprise Linux";
  public static final String OTHER_OS = "OTHERS";
  private static final String YAST_DISCOVERY_METRIC = "_YastInfo";
  private static final String YAST_DISCOVERY_METRIC_YASTBINARY = "yastBinary";
  private static final String YAST_DISCOVERY_METRIC_YASTPATCH = "yastPatch";
  private static final String YAST_DISCOVERY_METRIC_YASTEMWRAPPERSCRIPTSPATH = "yastEMWrapperScriptsPath";
  private static final String OSCONFIG_METRIC = "_OSConfig";
  private static final String OSCONFIG_METRIC_OSVERSION = "osVersion";
  private static final String KILLSUDO="killsudo=yes";

  // Service Name, DB Role
  private String m_dbService = null;   // Service Name
  private String m_dbRole = null;   // DB Role

  public static String newline = System.getProperty("line.separator");

  
  /**
   * Constructor
   * 
   * @param targetName - Target Name
   * @param targetType - Target Type
   * @param targetUser - EM Target Super User Name
   * @param targetPassword - EM Target Super User Password
   * @param dbUser - DB User Name
   * @param dbPassword - DB Password
   * @throws RuntimeException
   * @throws SQLException
   */
  public AgentProxy ( String targetName, String targetType, 
                      String targetUser, String targetPassword,
                      String dbUser, String dbPassword ,
		      String dbService, String dbRole
                    ) 
        throws RuntimeException, SQLException,Exception{
    // Both constructors assign the credentials before any lookup, because getOracleConnection and
    // getCommandShell read these fields; moving the assignments below the calls would connect with
    // nulls.
    this.m_Target      = targetName;
    this.m_TargetType  = targetType;
    this.m_user        = targetUser;
    this.m_password    = targetPassword;
    this.m_dbUser      = dbUser;
    this.m_dbPassword  = dbPassword;  
    this.m_dbService = dbService; 
    this.m_dbRole = dbRole;  
    // With no servlet context, getOracleConnection opens a fresh connection from the service name,
    // user, password and role above; this connection is passed to EMDLocator and closed once the
    // lookup returns.
    Connection Conn    = getOracleConnection(null);
    try {
      this.m_emd         = EMDLocator.locateEMD(Conn,this.m_Target,this.m_TargetType);
    } finally {
      if (Conn != null) {
        Conn.close();
      }
    }
    // The command shell is fetched once per instance and reused by execute for every remote
    // operation.
    this.m_CmdShell    = getCommandShell(null);
  }


  /**
   * Constructor
   * 
   * @param servletContext - Servlet Context
   * @param theServletRequest - HTTP Servlet Request
   * @param targetName - Target Name
   * @param targetType - Target Type
   * @param targetUser - EM Target Super User Name
   * @param targetPassword - EM Target Super User Password
   * @throws RuntimeException
   * @throws SQLException
   */
  public AgentProxy ( ServletContext servletContext, HttpServletRequest theServletRequest, 
                      String targetName, String targetType, 
                      String targetUser, String targetPassword
                    ) 
        throws RuntimeException, SQLException, Exception  {
    this.m_ServletContext = servletContext;
    this.m_Target      = targetName;
    this.m_TargetType  = targetType;
    this.m_user        = targetUser;
    this.m_password    = targetPassword;
    // This path takes both the agent location and the repository connection from the servlet
    // context and request, so the database user fields stay null.
    this.m_emd         = EMDLocator.locateEMD(servletContext, theServletRequest, m_Target, m_TargetType);
    this.m_CmdShell    = getCommandShell(theServletRequest);
  }

  /**
   * Use this method to override the user and password info initial
   * set when the caller created this object. 
   * 
   */
  public void overrideUserInfo(String user, String password) {
    this.m_user = user;
    this.m_password = password;
  }
  
  public String execute(ArrayList command, HttpServletRequest request) 
   throws SQLException,  RemoteOperationException, CommException, Exception  {

    int                      executionID      = -1;
    RemoteOperationResult    exeCommandResult = null;
    EMDClient                emdClient        = getEmdClient();
    // Set the location of yastRunEnvironmentCreator as the first
    // argument in the list.
    command.add(0,this.getYastEnvironmentCreatorPath());
    command.add(1,this.getYastRuntimePath());

    String[] commandParamsArr   = new String[command.size()];
    command.toArray(commandParamsArr);
    
    // The seed is set only when the repository returns an ID other than -1; otherwise the client
    // keeps its own default.
    if(( executionID = getExecutionID(request)) != -1 ) {
      emdClient.setOMSSeed(executionID);
    }
    exeCommandResult = emdClient.remoteOperation(m_user, m_password, m_CmdShell, commandParamsArr, new String(""));
    return parseOutputForErrorOrSuccess(exeCommandResult.getOutput(),false);
  }


  /**
   * This method executes the command as given by the command argument by using
   * sudo. It then checks the stdoutput stream to see if the returncode tag
   * signifies error or not. If an error then it throws a RuntimeException else 
   * it returns back the output returned by the command without the returncode tag.
   * 
   * @param command - Command List
   * @param request - HTTP Servlet Request
   */

  public String executeUsingSudo(ArrayList command, HttpServletRequest request) 
   throws SQLException,  RemoteOperationException, CommException, Exception  {

    ByteArrayInputStream     ip               = null;
    int                      executionID      = -1;
    RemoteOperationInputStream    exeCommandResult = null;
    String                   outStr           = new String("");
    EMDClient                emdClient        = getEmdClient();
    String                   tmpStr           = null;

    // Set the command to be executed as the argument to the sudo command.
    command.add(0,"sudo");
    command.add(1,"-S");
    command.add(2,this.getYastRuntimePath());
    command.add(command.size(),KILLSUDO);
    String[] commandParamsArr   = new String[command.size()];
    command.toArray(commandParamsArr);
    if (m_log.isDebugEnabled()){
        m_log.debug("AgentProxy.executeUsingSudo() executing - "+command.toString());
    }
    if(( executionID = getExecutionID(request)) != -1 ) {
      emdClient.setOMSSeed(executionID);
    }

    // Send preferred credentials as password for sudo command to read
    // through stdinput.
    if(m_password != null) {
      // When no password is set, the stream stays null and sudo receives nothing on standard
      // input.
      ip = new ByteArrayInputStream(m_password.getBytes("UTF8"));
    }
    // Here the wrapper script is the program run by the agent, and the sudo argument list is
    // passed to it.
    exeCommandResult = emdClient.remoteOperation(m_user, m_password,this.getYastEnvironmentCreatorPath(), commandParamsArr, ip);

    BufferedReader br = new BufferedReader(new InputStreamReader(exeCommandResult,"UTF8"));
    try {
      // Lines are joined without separators, so for example "a" and "b" become "ab"; the return code
      // parsing below does not depend on line breaks.
      while ((tmpStr = br.readLine()) !=null) {
         outStr=outStr+tmpStr;
      }
    } finally {
      br.close();
    }
    if (m_log.isDebugEnabled()){
        m_log.debug("AgentProxy.executeWithSudo() returned - "+outStr);
    }
    return parseOutputForErrorOrSuccess(outStr, true);
  }

  /**
   * This works like executeUsingSudo, but it writes extra lines to standard input after the sudo
   * password.
   */
  public String executeUsingSudoUsingSTDIN(ArrayList command, ArrayList stdin_args, HttpServletRequest request)
            throws SQLException, RemoteOperationException, CommException, Exception {
        ByteArrayInputStream ip = null;
        int executionID = -1;
        RemoteOperationInputStream exeCommandResult = null;
        String outStr = new String("");
        EMDClient emdClient = getEmdClient();
        String tmpStr = null;
        command.add(0,"sudo");
        command.add(1,"-S");
        command.add(2,this.getYastRuntimePath());
        command.add(command.size(),KILLSUDO);
        String[] commandParamsArr = new String[command.size()];
        command.toArray(commandParamsArr);
if (m_log.isDebugEnabled()){
            m_log.debug("AgentProxy.executeUsingSudo() executing - "+command.toString());
        }
        if ((executionID = getExecutionID(request)) != -1) {
            emdClient.setOMSSeed(executionID);
        }
        // Password first, then each extra stdin argument on its own line.
        if(m_password != null) {
          String stdin_str = m_password;
          for(int i = 0; i < stdin_args.size(); i++) {
             stdin_str = stdin_str + newline;
             stdin_str = stdin_str + ((String)stdin_args.get(i));
          }
          ip = new ByteArrayInputStream(stdin_str.getBytes("UTF8"));
        }
        exeCommandResult = emdClient.remoteOperation(m_user, m_password, this.getYastEnvironmentCreatorPath(), commandParamsArr, ip);
        BufferedReader br = new BufferedReader(new InputStreamReader(exeCommandResult,"UTF8"));
        try {
            while ((tmpStr = br.readLine()) != null) {
                outStr = outStr + tmpStr;
            }
        } finally {
            br.close();
        }
if (m_log.isDebugEnabled()){
            m_log.debug("AgentProxy.executeWithSudo() returned - "+outStr);
        }
        return parseOutputForErrorOrSuccess(outStr,true);
  }

  /** 
   * Looks up the command shell of the target in the repository.
   *
   * @param request - HTTP Servlet Request
   * @throws SQLException
   * @throws RuntimeException
   */
  private String getCommandShell(HttpServletRequest request) 
                throws SQLException, RuntimeException  {
   if (m_log.isDebugEnabled()){
       m_log.debug("AgentProxy.getCommandShell: IN");
   }

    String              cmdShell = null;
    OracleConnection    orclConn = null;
    OracleCallableStatement orclStmt = null;
    // The anonymous PL/SQL block takes the target name and type as inputs and returns the shell
    // name in the third, VARCHAR out parameter.
    String query = new String("begin host_admin.getCmdShell(?,?,?); end;");
    
 
    try {
      orclConn = (OracleConnection) getOracleConnection(request);
      orclStmt = (OracleCallableStatement) orclConn.prepareCall(query);
      orclStmt.clearParameters();
      orclStmt.setString(1,m_Target);
      orclStmt.setString(2,m_TargetType);
      orclStmt.registerOutParameter(3,java.sql.Types.VARCHAR);
      boolean ignore = orclStmt.execute();
      cmdShell = orclStmt.getString(3);
      if(m_log.isDebugEnabled()) {
        m_log.debug( "Query: "+query+" returned = "+cmdShell+" ("+ignore+")");
      }
    }
    finally {
      // Runs whether the call succeeds or throws, so the connection and statement are released on
      // every path.
      ReleaseOracleConnection(orclConn, orclStmt);
    }
      
    if (m_log.isDebugEnabled()){
     m_log.debug("AgentProxy.getCommandShell: OUT");
    }
    if("cmd".equals(cmdShell)) { // IF NT Target
    }
    return cmdShell;
  } /** member function ends */


  /**
   * @param request - HTTP Servlet Request
   * @throws SQLException
   */
  private int getExecutionID(HttpServletRequest request) 
                throws SQLException  {
   if (m_log.isDebugEnabled()){
       m_log.debug("AgentProxy.getExecutionID: IN");
   }


    int                    retVal   = -1;
    OracleConnection    orclConn = null;
    OracleCallableStatement orclStmt = null;
    // Each call opens and releases its own repository connection to fetch one integer out
    // parameter.
    String query = new String("begin host_admin.getExecutionID(?); end;");

    try {
      orclConn = (OracleConnection) getOracleConnection(request);
      orclStmt = (OracleCallableStatement) orclConn.prepareCall(query);
      orclStmt.clearParameters();
      orclStmt.registerOutParameter(1,java.sql.Types.INTEGER);
      boolean ignore = orclStmt.execute();
      retVal = orclStmt.getInt(1);
      if(m_log.isDebugEnabled()) {
        m_log.debug( "Query: "+query+" returned = "+retVal+" ("+ignore+")");
      }
    }
    finally {
      ReleaseOracleConnection(orclConn, orclStmt);
    }
      
  if (m_log.isDebugEnabled()){
    m_log.debug("AgentProxy.getExecutionID: OUT") ;
   }
   return retVal;
  } /** member function ends */


  public String getYastRuntimePath() {
    return (this.m_yastRuntimePath);
  }

  public boolean isYastPatched() {
    // Only the exact string "1" counts as patched; null, an empty string and any other value give
    // false.
    if ((m_isYastPatched != null) && ("1".equals(m_isYastPatched))) {
      return(true);
    } else {
      return(false);
    }
  }

  public String getYastScriptsPath() {
    return (this.m_yastScriptPath);
  }

  public String getYastEnvironmentCreatorPath() {
    // Before discover has run, the scripts path is null, so this yields "nullRunYast.sh"; after an
    // empty discovery, it yields just "RunYast.sh".
    return (this.getYastScriptsPath()+"RunYast.sh");
  }


  /**
   * Returns an EM Repository database connection.
  */
    private Connection getOracleConnection(HttpServletRequest request) 
      throws SQLException 
    {
    Connection Conn = null;

    // The null servlet context marks objects built by the standalone constructor, which connect
    // with the stored credentials instead of the request.
    if (m_ServletContext == null)
    {
	    ConnectionService theConnectionService =
                new ConnectionService();
        Conn=theConnectionService.createConnection(
                                        m_dbService,m_dbUser, m_dbPassword,
                                        m_dbRole, true);
    }
    else
    {
	    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
            (m_ServletContext, ConnectionService.class.getName());
        Conn = connSrv.getConnection(request);
    }
    return Conn;   
 } // getOracleConnection ends
  
  /**
   * Closes the DB Connection and any other Jdbc Objects used.
   * 
   * @param theOracleConnection - Connection Object
   * @param theOracleCallableStatement - Statement that needs to be closed
   */
  private void ReleaseOracleConnection(OracleConnection theOracleConnection, 
		              OracleCallableStatement theOracleCallableStatement) {
	  try 
	  {
		  // Close failures are swallowed so cleanup in a finally block never hides the original
		  // exception.
		  JDBCUtil.close(theOracleConnection,theOracleCallableStatement);
	  } 
	  catch (Exception e) {
		  // cannot do much
	  }
  } // release connection ends
  
  /**
   * Closes the DB Connection and any other Jdbc Objects used.
   * @param theOracleConnection - Connection Object
   * @param theOracleCallableStatement - Statement that needs to be closed
   */  
  private void ReleaseOracleConnection(OracleConnection theOracleConnection, 
		              OracleCallableStatement theOracleCallableStatement, ResultSet theResultSet) {
	  try 
	  {
		  JDBCUtil.close(theOracleConnection,theOracleCallableStatement,theResultSet);
	  } 
	  catch (Exception e) {
		  // cannot do much
	  }
  } // release connection ends

  
  private EMDClient getEmdClient()
  {
    return EMDClient.createRemoteEMDClient(m_emd);
  } // get Connection ends

  private String parseOutputForErrorOrSuccess(String commandOutput, boolean isSudo) 
  throws RuntimeException
  {
  int startFromHere = 0;
  int i = -1;
  String output = null;
  String returnMsg = null;

    // The sudo prompt can appear in the output ahead of the script text, so everything up to the
    // first colon is dropped. If the text contains "Password:", that first colon is at or before
    // the prompt.
    if(isSudo) {
      // A match for returnCode does not imply error. 
      // That is why look for a standard output.
      if(commandOutput.indexOf("Password:") != -1) {
        if((i = commandOutput.indexOf(":")) != -1) {
          output = commandOutput.substring((i+1));
        }
      } else {
        output = commandOutput;
      }
    } else {
      output = commandOutput;
    }

    //Pattern to match the "returncode" substring
    String          patternString = "(" + RETURN_CODE +")\\s*=\\s*\"([^\"]+)\"" ;
    Pattern p = Pattern.compile(patternString);
    Matcher m = p.matcher(output);

    String name = null;
    String value = null;
    int returnCode = 0;
    while (m.find()) {
      name = m.group(1).trim();
      value = m.group(2).trim();
      
      if (m_log.isDebugEnabled()){
        m_log.debug("In parseOutputForErrorOrSuccess():  name: "+name+ " value: "+value);
      }

      if (name.compareToIgnoreCase(RETURN_CODE) == 0) {

        // A non-numeric value throws NumberFormatException. When there are several matches, the
        // code acts on the first one in practice, because the matcher is replaced below.
        returnCode = Integer.parseInt(value);
        // Get the message that accompanies the return code.
        patternString = "(" + RETURN_MSG +")\\s*=\\s*\"([^\"]+)\"" ;
        p = Pattern.compile(patternString);
        // Reassigning m means the outer loop then continues over Message matches, which do not
        // satisfy the RETURN_CODE name check, so only the first return code is acted on.
        m = p.matcher(output);

        name = null;
        value = null;

        while (m.find()) {
          name = m.group(1).trim();
          value = m.group(2).trim();
          
          if (name.compareToIgnoreCase(RETURN_MSG) == 0) {
            returnMsg  = value;
          }
        }
        // A non-zero code throws with the last Message value found, which is null if there is
        // none. A zero code replaces the whole output with that message.
        if(returnCode != 0) { // If error - throw exception
          throw new RuntimeException(returnMsg);
        } else {
          output = returnMsg;
        }
      }
    }
     
    // If no return code is present, the trimmed or raw output is returned unchanged.
    return output;
  }

  // Is this Red Hat, SUSE, Enterprise or others
  public String getLinuxDistro()
  throws Exception {
    // The OS version is queried from the agent only once per instance; later calls reuse the
    // cached string.
    if(!m_bLinuxDistroIdentified) {
      MetricResult theMetricResult = null;
      Vector queries = new Vector();
      EMDClient     emdClient    = getEmdClient();

      queries.addElement(new MetricQuery(m_TargetType, m_Target, OSCONFIG_METRIC));
      MetricResultSet theMetricResultSet = emdClient.getMetrics(queries, false);
      try {
        // A failure to read the first result is logged and rethrown, and the cached flag stays
        // unset so a later call retries.
        theMetricResult = theMetricResultSet.getResult(0);
      } catch (Exception theException) {
        if(m_log.isDebugEnabled()) {
          m_log.debug("getLinuxDistro:Unable to determine Linux Distribution:"+theException.getMessage());
        }
        throw theException;
      }
      Vector metricRows = theMetricResult.getValueRows();
      if (metricRows.size() >  0) {
        ValueRow theRow = (ValueRow)metricRows.elementAt(0);
        this.m_LinuxDistro = theRow.getValue(OSCONFIG_METRIC_OSVERSION);
      } else {
        this.m_LinuxDistro = "";
      }
      // The flag is set even when the metric has no rows. In that case m_LinuxDistro is empty
      // and the checks below return OTHER_OS.
      this.m_bLinuxDistroIdentified = true;
    }
    // The checks run in order, so a version string containing both "Red Hat" and "Enterprise
    // Linux" is reported as Red Hat.
    if(this.m_LinuxDistro.indexOf(REDHAT_LINUX) >= 0) {
       return(REDHAT_LINUX);
    } else if(this.m_LinuxDistro.indexOf(SUSE_LINUX) >= 0){
       return(SUSE_LINUX);
    } else if(this.m_LinuxDistro.indexOf(ENTERPRISE_LINUX) >= 0){
       return(ENTERPRISE_LINUX);
    } else {
       return(OTHER_OS);
    }
  }

  public void discover() 
  throws NoSuchTargetException, NoSuchMetricException,
         MetricGetException,
         CommException,OperationException{

    MetricResult theMetricResult = null;
    // Initialize metric values.
    this.m_yastRuntimePath = "";
    this.m_isYastPatched = "";
    this.m_yastScriptPath = "";

    Vector queries = new Vector();
    EMDClient     emdClient    = getEmdClient();

    queries.addElement(new MetricQuery(m_TargetType, m_Target, YAST_DISCOVERY_METRIC));
    MetricResultSet theMetricResultSet = emdClient.getMetrics(queries, false);
    theMetricResult = theMetricResultSet.getResult(0);

    Vector metricRows = theMetricResult.getValueRows();
    if (metricRows.size() >  0) {
      // Only the first row of the metric is used.
      ValueRow theRow = (ValueRow)metricRows.elementAt(0);
      this.m_yastRuntimePath = theRow.getValue(YAST_DISCOVERY_METRIC_YASTBINARY);
      this.m_isYastPatched   = theRow.getValue(YAST_DISCOVERY_METRIC_YASTPATCH);
      this.m_yastScriptPath  = theRow.getValue(YAST_DISCOVERY_METRIC_YASTEMWRAPPERSCRIPTSPATH);
    }

  }

}
