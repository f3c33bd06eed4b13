/*
 * Checks whether recorder jar files are present on the host of one target, and installs them, by
 * running a setup perl script through a remote agent. The constructor reads formsName and
 * formsType from the request, queries the repository for the agent URL, host, jar location and
 * home directory, builds the agent client and prepares page links. checkPrivilege stores the
 * submitted credentials and, when both are non-blank, runs the check. installRecorderJars reuses
 * those stored credentials, so checkPrivilege has to run before it. Each remote result is judged
 * by its exit value and by resultContainsError, and the outcome is left in hasError, errorMsg,
 * hasPrivilege and recorderInstalled for the page's getters.
 */
package oracle.sysman.eml.formsapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.comm.AgentException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.data.WebappApacheConfigData;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FormsSectionConfigData implements FormsappConstants
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Localized CONFIGURE_FORMS_LOGIN message with formsName as its argument, built once in init.
   */
  private String configLoginHeader;

  private String formsName;

  private String formsType;
  
  private String platformOS;
  
  /**
   * Set only by checkRecorderState and by a successful installRecorderJars; false before either
   * runs.
   */
  private boolean  recorderInstalled;

  /**
   * Client for the agent whose URL came from the repository query; both remote operations go
   * through it.
   */
  private EMDClient emdClient;

  /**
   * Home directory property of the target; passed to the script with "rootPath" when no jar
   * location is set.
   */
  private String   formsHome;

  private String   formsJarLocation;   // used for applications with forms recorder put somewhere other than Forms Server
                                       // e.g. Oracle EBS
  
  private String   emdRoot;
  
  /**
   * Overwritten with the host_name of each row the query returns.
   */
  private String   host = "";        // host to which the emd is associated.

  /**
   * Taken from the login request by checkPrivilege and sent with every remote operation;
   * clearPrivilege drops passWord.
   */
  private String   userName;

  private String   passWord;

  private boolean  hasError;

  private String   errorMsg;
  
  private String   errorTypeMsg;

  private String   confirmMsg; // localized confirmation message for the installed or not installed recorder
  
  /**
   * True once an agent call returns; set false again on a permission error, on agent error id "62"
   * or by clearPrivilege.
   */
  private boolean  hasPrivilege;

  private boolean  loginWarning;
  
  //// Variable for Page links
  private String  formsConfigURL;
   
  private String  loginURL;
  
  private String  formsConfigConfirmURL;
  
  //// Constants
  private final int NO_ERROR      = 0;
  
  private final int GENERAL_ERROR = 1;
  
  private final int NO_PRIV_ERROR = 2;
  
  public static final String YES  = "yes";
  
  public static final String NO   = "no";
  
  /**
   * Command and script path sent to the agent; the script path is appended to emdRoot, and the
   * percent-delimited tokens are sent exactly as written.
   */
  private final String PERL_CMD = "%perlbin%/perl";
  
  private final String FORMS_SETUP_CMD = "/bin/forms_setup.pl";
   
  /**
   * Prefixes of the script's normal output lines; resultContainsError treats any line that starts
   * with none of them as an error.
   */
  private final String CHECK_RECORDER_INSTALLED_MSG = "Checking if Forms recorder have been installed in Forms server";
  
  private final String INSTALL_RECORDER_MSG = "Installing Forms Transaction Monitoring recorder jar files for Forms server";

  private final String INSTALL_RECORDER_SUCCESSFUL_MSG = "Forms Transaction Monitoring recorder jar files successfully installed for Forms server";

  /**
   * RECORDER_INSTALLED_MSG is also compared with the second output line to decide whether the
   * recorder is present.
   */
  private final String RECORDER_INSTALLED_MSG = "Recorder Installed";

  private final String RECORDER_UNINSTALLED_MSG = "Recorder Uninstalled";

  /**
   * The two target property names the query asks for and init sorts the returned rows by.
   */
  private final String ORACLE_APPS_FORMS_JAR_PROP = "formsJarLocation";

  private final String FORMS_HOME_PROP = "oracle_home";
  
  /**
   * Joins a target to its properties by GUID and returns one row per matching property, each
   * repeating the target's emd_url and host_name.
   */
  private final String GET_FORMS_PROPERTIES_SQL = "SELECT t.emd_url, t.host_name, tp.property_name, tp.property_value " +
                                                  "FROM mgmt_targets t, mgmt_target_properties tp " +
                                                  "WHERE t.target_name = ? AND t.target_type = ? AND t.target_guid = tp.target_guid AND " +
                                                  "(tp.property_name = ? " +
                                                  "     OR tp.property_name = ?)";
 
  //////////////////////////////////////////////////////////////////////////////
  //
  // constructor
  //

  public FormsSectionConfigData (PageInfo pageInfo) throws IOException, ServletException
  {
    // Privilege starts false until a remote call returns; resetError leaves the new object with no
    // error once setup has finished.
    hasPrivilege = false;

    init(pageInfo);

    prepareUrl(pageInfo);

    resetError();
  }

  /**
   * Any SQLException is rethrown as a ServletException after the connection is closed; the agent
   * client is created only when the query completes.
   */
  private void init(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    formsName     = request.getParameter("formsName");

    formsType     = request.getParameter("formsType");

    configLoginHeader = FormsappStr.getMessage(pageInfo, "CONFIGURE_FORMS_LOGIN", new Object[]{formsName});

    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;
    String emdUrl = null;

    try
    {
      // Get the Repository connection.
      conn = HomeUtil.getConnection(pageInfo);

      // Execute sql statement.
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_FORMS_PROPERTIES_SQL);
      stmt.setString(1, formsName);
      stmt.setString(2, formsType);
      stmt.setString(3, ORACLE_APPS_FORMS_JAR_PROP);
      stmt.setString(4, FORMS_HOME_PROP);
      
      // Obtain the results of the query.
      cursor = stmt.executeQuery();

      String property_name = null;

      // With several rows, the last row's emd_url and host_name win; with none, emdUrl, formsHome
      // and formsJarLocation stay null and host keeps "".
      while (cursor.next())
      {
        emdUrl = cursor.getString(1);

        host = cursor.getString(2) ;

        property_name = cursor.getString(3);

        if (ORACLE_APPS_FORMS_JAR_PROP.equals(property_name))
        {
          formsJarLocation = cursor.getString(4);
        }
        else if (FORMS_HOME_PROP.equals(property_name))
        {
          formsHome        = cursor.getString(4);
        }
      }
      
      //Get the platform(windows or generic)
      platformOS = WebappApacheConfigData.getPlatformOS(conn, formsName, formsType);
      
      if (platformOS == "windows")
      {
        if (formsJarLocation != null)
          formsJarLocation = formsJarLocation.replace('\\', '/');

        if (formsHome != null)
          formsHome = formsHome.replace('\\', '/');
      }


      // Built from the last emd_url read; both checkRecorderState and installRecorderJars depend
      // on this client.
      emdClient = EMDClient.createRemoteEMDClient(emdUrl);

      emdRoot   = "%emd_root%";

    }
    // Catch the sql exception
    catch (SQLException e)
    {
      ex = e;
    }
    // Clean up
    finally
    {
      // Runs on success and on failure, so the connection, statement and cursor are released
      // before any exception is rethrown.
      JDBCUtil.close(conn, stmt, cursor);
    }

    if (ex != null)
    {
      // Only the exception's text is kept; its stack trace and cause are not attached.
      throw new ServletException(ex.toString());
    }
  }

  /**
   * Runs the setup script with "checkRecorderInstalled". A non-blank formsJarLocation is passed
   * with "fullPath". Otherwise, when FormsappUtil.isOracleEbs reports true, the method stops with
   * a missing-property error and makes no remote call; in every other case formsHome is passed
   * with "rootPath". Example: jar location "/apps/java" gives the arguments
   * "%emd_root%/bin/forms_setup.pl", "checkRecorderInstalled", "/apps/java", "fullPath".
   */
  private void checkRecorderState(PageInfo pageInfo)
  {
    String command = PERL_CMD;
        
    String appType = (String)pageInfo.getProperties().get("type");
    
    String[] args = null;
    
    if (formsJarLocation != null && !formsJarLocation.trim().equals(""))  // formsJarLocation found
    {
      args = new String[] {
          emdRoot + FORMS_SETUP_CMD,
          "checkRecorderInstalled",
          formsJarLocation,
          "fullPath"
      };
    }
    else if (FormsappUtil.isOracleEbs(pageInfo.getServletRequest(), appType)) // Oracle EBS
    {
      setError(FormsappStr.getMessage(pageInfo, "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", new Object[]{formsName}));

      m_log.error(errorMsg);

      return;
    }
    else  // formsHome found
    {
      args = new String[] {
          emdRoot + FORMS_SETUP_CMD,
          "checkRecorderInstalled",
          formsHome,
          "rootPath"
      };
    }
    
    try
    {
      RemoteOperationResult result = emdClient.remoteOperation(this.userName,
                                                                this.passWord,
                                                                command,
                                                                args,
                                                                "");
      
      int exitVal = result.getExitVal();

      String result_string = result.getOutput();

      // Reaching this line means the agent ran the command with these credentials, so privilege is
      // assumed unless the output says otherwise.
      hasPrivilege = true;

      int errCode = resultContainsError(result_string);

      // The exit value alone is not enough: an exit of 0 with an unrecognized output line still
      // counts as failure, and the raw output becomes the error text.
      if (exitVal != 0 || errCode != NO_ERROR)
      {
        if (errCode == NO_PRIV_ERROR)
        {
          hasPrivilege = false;
        }

        setError(result.getOutput());

        m_log.error(errorMsg);

        return;
      }

      // A successful check prints the CHECK_RECORDER_INSTALLED_MSG line first and the state on the
      // second line; anything but the installed text there counts as not installed.
      String lines[] = result_string.split("(\r\n)|\n"); // Splits the result string with multiple lines by "\r\n" or "\n"
      
      if (RECORDER_INSTALLED_MSG.equals(lines[1]))
      {
        recorderInstalled = true;
        
        confirmMsg = FormsappStr.getMessage(pageInfo, "FORMS_RECORDER_INSTALLED_MSG");
      }
      else
      {
        recorderInstalled = false;
        
        confirmMsg = FormsappStr.getMessage(pageInfo, "FORMS_CONFIG_CONFIRM_MSG");
      }
    }
    catch(AgentException e)
    {
      // An AgentException with error id "62" also clears hasPrivilege; its message, when present,
      // becomes the error, and a localized fallback is used otherwise.
      if (e!=null && e.getErrorId() != null && e.getErrorId().equals("62"))
        hasPrivilege = false;
       
      if (e!=null && e.getMessage() != null )
      {
        setError(e.getMessage());
      }
      else
      {
        setError(FormsappStr.getMessage(pageInfo, "GET_FORMS_SECTION_ERROR"));
      }
      
      m_log.error(errorMsg);
    }
  }
  
  /**
   * Uses the same argument selection as checkRecorderState but with "installRecorder". On success
   * recorderInstalled becomes true without checking again; on failure the error text comes from
   * the script output or the agent exception, with INSTALL_RECORDER_JAR_ERROR as the fallback.
   */
  public void installRecorderJars(PageInfo pageInfo)
  {
    String command = PERL_CMD;
    
    String appType = (String)pageInfo.getProperties().get("type");
    
    String[] args = null;
    
    if (formsJarLocation != null && !formsJarLocation.trim().equals(""))  // formsJarLocation found
    {
      args = new String[] {
          emdRoot + FORMS_SETUP_CMD,
          "installRecorder",
          formsJarLocation,  
          "fullPath"
      };
    }
    else if (FormsappUtil.isOracleEbs(pageInfo.getServletRequest(), appType)) // Oracle EBS
    {
      setError(FormsappStr.getMessage(pageInfo, "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", new Object[]{formsName}));

      m_log.error(errorMsg);

      return;
    }
    else  // formsHome found
    {
      args = new String[] {
          emdRoot + FORMS_SETUP_CMD,
          "installRecorder",
          formsHome,
          "rootPath"
      };
    }
    
    try
    {
      RemoteOperationResult result = emdClient.remoteOperation(this.userName,
                                                                 this.passWord,
                                                                 command,
                                                                 args,
                                                                 "");
      int exitVal = result.getExitVal();

      String result_string = result.getOutput();

      hasPrivilege = true;

      int errCode = resultContainsError(result_string);

      if (exitVal != 0 || errCode != NO_ERROR)
      {
        if (errCode == NO_PRIV_ERROR)
        {
          hasPrivilege = false;
        }

        setError(result.getOutput());

        m_log.error(errorMsg);

        return;
      }

      recorderInstalled = true;
    }
    catch(AgentException e)
    {
      if (e!=null && e.getErrorId() != null && e.getErrorId().equals("62"))
        hasPrivilege = false;
      
      if (e!=null && e.getMessage() != null )
      {
        setError(e.getMessage());
      }
      else
      {
        setError(FormsappStr.getMessage(pageInfo, "INSTALL_RECORDER_JAR_ERROR"));
      }
      
      m_log.error(errorMsg);
    }
  }
  //////////////////////////////////////////////////////////////////////////////
  //
  // prepareUrl
  //

  private void prepareUrl(PageInfo pageInfo)
  {
    HashMap params = new HashMap(2);
    params.put("formsName", formsName);
    params.put("formsType", formsType);
    
    loginURL = HomeUtil.getPageLink ("formsapp/formsConfigLogin",
                                         pageInfo, params);
    
    formsConfigConfirmURL = HomeUtil.getPageLink ("formsapp/formsConfigConfirm",
                                                     pageInfo, params);

    formsConfigURL = HomeUtil.getPageLink ("formsapp/formsConf",
                                              pageInfo, null);
  }

  /**
   * Replaces formsConfigURL with a link carrying formsConfigCompleted=true.
   */
  public void setFormsConfigURL(PageInfo pageInfo)
  {
    HashMap params = new HashMap(1);

    params.put("formsConfigCompleted", Boolean.TRUE.toString());

    formsConfigURL = HomeUtil.getPageLink ("formsapp/formsConf",
                                              pageInfo, params);    
  }
  //////////////////////////////////////////////////////////////////////////////
  //
  // checkPrivilege
  //
  public void checkPrivilege(PageInfo pageInfo)
  {
    // Blank fields are caught before any remote call. The username is tested first, so only one of
    // the two errors is ever reported; whitespace-only input counts as blank, while non-blank
    // values are stored untrimmed.
    HttpServletRequest request = pageInfo.getServletRequest();

    userName = request.getParameter("username");

    passWord = request.getParameter("password");

    // checking to see if any field in the login screen is not filled up
    if (userName == null || userName.trim().equals(""))
    {
      setError(WebappStr.getMessage(pageInfo, "EMPTY_USERNAME_ERROR"));

      m_log.error(errorMsg);

      return;
    }
    else if (passWord == null || passWord.trim().equals(""))
    {
      setError(WebappStr.getMessage(pageInfo, "EMPTY_PASSWORD_ERROR"));

      m_log.error(errorMsg);

      return;
    }
    else
    {
      checkRecorderState(pageInfo);
    }
  }
  /**
   * Only the password is dropped; userName stays available through getUserName.
   */
  public void clearPrivilege()
  {
    passWord     = null;
    hasPrivilege = false;
  }
  //////////////////////////////////////////////////////////////////////////////
  //
  // resultContainsError
  //
  private int resultContainsError(String result)
  {
    int err_code = NO_ERROR;

    String lines[] = result.split("(\r\n)|\n"); // Splits the result string with multiple lines by "\r\n" or "\n"

    for (int i = 0; i < lines.length; i++)
    {
      // For checking with the success message because forms_setup does not return 0 for exit value even if there is no privilege to run it.
      if (!(lines[i].startsWith(CHECK_RECORDER_INSTALLED_MSG)  || lines[i].startsWith(INSTALL_RECORDER_MSG) || 
            lines[i].startsWith(INSTALL_RECORDER_SUCCESSFUL_MSG) || lines[i].startsWith(RECORDER_INSTALLED_MSG) ||
            lines[i].startsWith(RECORDER_UNINSTALLED_MSG)
            )
          )
      {
        // It is an error message
        err_code = GENERAL_ERROR;

        // Determine whether it is no privilege error.
        if (lines[i].toLowerCase().indexOf("check permissions") >= 0)
        {
          err_code = NO_PRIV_ERROR;

          return err_code;
        }
      }
    }

    return err_code;
  }
  //////////////////////////////////////////////////////////////////////////////
  //
  // resetError
  //
  public void resetError()
  {
    hasError = false;

    errorMsg = null;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // setError
  //
  private void setError(String errMsg)
  {
    hasError = true;

    errorMsg = errMsg;
  }

  /**
   * Stored for the page only; it does not change hasError.
   */
  public void setErrorTypeMsg (String errTypeMsg)
  {
    errorTypeMsg = errTypeMsg;
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // resetLoginWarning
  //
  public void resetLoginWarning()
  {
    loginWarning = false;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // setLoginWarning
  //
  public void setLoginWarning()
  {
    loginWarning = true;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  //
  // getConfigLoginHeader
  //
  public String getConfigLoginHeader()
  {
    return configLoginHeader;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // getUserName
  //
  public String getUserName()
  {
    return userName;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // getHasError
  //
  public Boolean getHasError()
  {
    // The primitive flag is autoboxed, as in the other Boolean getters.
    return hasError;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // getErrorMsg
  //
  public String getErrorMsg()
  {
    return errorMsg;
  }

  public String getErrorTypeMsg()
  {
    return errorTypeMsg;
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // getLoginWarning
  //
  public Boolean getLoginWarning()
  {
    return loginWarning;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // getHasPrivilege
  //
  public Boolean getHasPrivilege()
  {
    return hasPrivilege;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // getConfirmMsg
  //
  public String getConfirmMsg()
  {
    return confirmMsg;
  }

  public Boolean getRecorderInstalled()
  {
    return recorderInstalled;
  }

  /**
   * Always the negation of recorderInstalled, so it is also true before any check has run.
   */
  public Boolean getRecorderUninstalled()
  {
    return (!recorderInstalled);
  }

  public String getFormsConfigURL()
  {
    return formsConfigURL;
  }

  public String getLoginURL()
  {
    return loginURL;
  }
  
  public String getFormsConfigConfirmURL()
  {
    return formsConfigConfirmURL;
  }

  /**
   * Still "" when the repository query returned no rows.
   */
  public String getHost()
  {
    return host;
  }

  public String getFormsName()
  {
    return formsName;
  }

  public String getFormsType()
  {
    return formsType;
  }
}
