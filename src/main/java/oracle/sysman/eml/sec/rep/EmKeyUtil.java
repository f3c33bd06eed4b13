package oracle.sysman.eml.sec.rep;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.conf.EmKeyException;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.eml.sec.util.SecUtil;
import oracle.sysman.resources.MntrResourceBundle;

/**
 * Utility class to configure the emkey.ora
 */
public class EmKeyUtil implements SecConstants
{

  // Options
  private static final String  CONFIG_OPTION             = "-config";

  /** <br> Verify option used with the emctl secure command
   */
  private static final String  VERIFY_OPTION             = "-verify";

  /** <br> Copy to repos option used with the emctl secure command
   */
  private static final String  COPY_TO_REPOS_OPTION      = "-copy_to_repos";

  /** <br> Remove from repos option used with the emctl secure command
   */
  private static final String  REMOVE_FROM_REPOS_OPTION  = "-remove_from_repos";

  private static final String  REPOS_OPTION              = "-repos";

  private static final String  EM_KEY_OPTION             = "-emkey";

  private static final String  EM_KEY_FILE_OPTION        = "-emkeyfile";

  private static final String  NO_EM_KEY_FILE_OPTION     = "-no_emkeyfile";

  private static final String  FORCE_OPTION              = "-force";

  // Instance attributes
  private String               m_configDir               = null;

  /**
   * Holds all properties read from emoms.properties
   */
  private Properties           m_repProp                 = null;

  /** <br> Connect descriptor */
  private String               m_connectDescriptor       = null;

  /** <br> Username connect with */
  private String               m_username                = null;

  private String               m_emkeyfile               = null;

  private ResourceBundle       m_resourceBundle          = null;

  // Return codes
  private static final int     EMKEY_STATUS_OK           = 0;
  private static final int     EMKEY_STATUS_UNSECURE     = 1;
  private static final int     EMKEY_STATUS_IN_REPOS     = 2;
  private static final int     EMKEY_STATUS_ERROR        = 3;
  private static final int     EMKEY_STATUS_FATAL        = 4;

  // Configuration errors
  private static final int     EMKEY_CONFIG_DONE         = 0;

  private static final int     EMKEY_CONFIG_FILE_ERROR   = 1;

  private static final int     EMKEY_CONFIG_FILE_EMKEY_ERROR = 2;

  private static final int     EMKEY_CONFIG_EMKEY_ERROR      = 3;

  private static final int     EMKEY_CONFIG_REPOS_ERROR      = 4;

  private static final int     EMKEY_CONFIG_FORCE_ERROR      = 5;

  private static final int     EMKEY_CONFIG_FAILED            = 6;

  // Add remove errors
  private static final int     REMOVE_EMKEY_DONE              = 7;
  
  private static final int     REMOVE_EMKEY_ERROR             = 8;
  
  private static final int     EMKEY_ALREADY_REMOVED          = 9;
  
  private static final int     COPY_EMKEY_DONE                = 10;
  
  private static final int     COPY_EMKEY_ERROR               = 11;

  private static final int     EMKEY_ALREADY_COPIED           = 12;

  /**
   * Constructor. Reads the repository properties from emoms.properties in the
   * configuration directory and loads the resource bundle.
   * 
   * @throws Exception
   */
  public EmKeyUtil() throws Exception
  {
    // ConfigDir is concatenated directly with file names ("emoms.properties", "emkey.ora"), so it
    // must already end with a path separator.
    m_configDir = (String) System.getProperties().get("ConfigDir");

    if (m_configDir != null && m_configDir.length() > 0)
    {
      // Read the properites
      m_repProp = ConfigManager.processProperties(m_configDir + "emoms.properties");
      // Connect descriptor
      m_connectDescriptor = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
      // If we didn't have a connect descriptor, build one.
      if (m_connectDescriptor == null || m_connectDescriptor.length() < 1) {              
        
        String server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
        String port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
        String sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");
          
        // Used only when no full descriptor is configured. A missing server, port or SID property
        // is formatted as the text "null" rather than rejected, so the failure shows up at connect
        // time.
        m_connectDescriptor = MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))", 
            server, port, sid);
      }

      m_username = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");

      // When set, this is the emkey file location recorded earlier by addEmKeyFileProperty;
      // checkEmKeyFile and isForceOptionRequired compare against it.
      m_emkeyfile = m_repProp.getProperty("oracle.sysman.emkeyfile");

      // This should be defined before calling getMessage
      EmctlNlsUtil emctlNlsUtil = new EmctlNlsUtil(m_repProp);

      // Set the resource bundle
      m_resourceBundle = emctlNlsUtil.getBundle(MntrResourceBundle.class.getName());
    }
    else
      throw new Exception("ConfigDir property not set");

  }

  /**
   * Get status emkey message
   * 
   * @param status
   * @return
   */
  public String getStatusEmKeyMessage(int status)
  {
    String message = null;

    switch (status)
    {
      case EMKEY_STATUS_OK:
        message = m_resourceBundle.getString("EMKEY_STATUS_OK");
        break;
      case EMKEY_STATUS_UNSECURE:
        message = m_resourceBundle.getString("EMKEY_STATUS_UNSECURE");
        break;
      case EMKEY_STATUS_IN_REPOS:
        message = m_resourceBundle.getString("EMKEY_STATUS_IN_REPOS");
        break;
      case EMKEY_STATUS_ERROR:
        message = m_resourceBundle.getString("EMKEY_STATUS_ERROR");
        break;
      case EMKEY_STATUS_FATAL:
        // FATAL has no bundle entry, so this text is not localized.
        message = "FATAL ERROR";
        break;
      default:
        message = "ERROR : MESSAGE NOT FOUND";
    }

    return message;
  }

  /**
   * Get config emkey message This method returns the corresponding error message depending on the
   * error code passed to it.
   * 
   * @param error
   *          Error code
   * @param emKeyFile
   *          Name of emkey.ora file
   * @return Error message based on the error code passed
   */
  public String getConfigEmKeyMessage(int error, String emKeyFile)
  {
    String message = null;

    switch (error)
    {
      case EMKEY_CONFIG_DONE:
        message = m_resourceBundle.getString("EMKEY_CONFIG_DONE");
        break;
      case EMKEY_CONFIG_FILE_ERROR:
        message = MessageFormat.format(m_resourceBundle.getString("EMKEY_CONFIG_FILE_ERROR"),
            emKeyFile);
        break;
      case EMKEY_CONFIG_FILE_EMKEY_ERROR:
        message = MessageFormat.format(m_resourceBundle.getString("EMKEY_CONFIG_FILE_EMKEY_ERROR"),
            emKeyFile);
        break;
      case EMKEY_CONFIG_EMKEY_ERROR:
        message = m_resourceBundle.getString("EMKEY_CONFIG_EMKEY_ERROR");
        break;
      case EMKEY_CONFIG_REPOS_ERROR:
        message = m_resourceBundle.getString("EMKEY_CONFIG_REPOS_ERROR");
        break;
      case EMKEY_CONFIG_FORCE_ERROR:
        // The force message gets a literal "<options>" placeholder rather than the file name.
        message = MessageFormat.format(m_resourceBundle.getString("EMKEY_CONFIG_FORCE_ERROR"),
            "<options>");
        break;
      case EMKEY_CONFIG_FAILED:
        message = m_resourceBundle.getString("EMKEY_CONFIG_FAILED");
        break;
      case REMOVE_EMKEY_DONE:
        message = m_resourceBundle.getString("REMOVE_EMKEY_DONE");
        break;
      case REMOVE_EMKEY_ERROR:
        message = m_resourceBundle.getString("REMOVE_EMKEY_ERROR");
        break;
      case EMKEY_ALREADY_REMOVED:
        message = m_resourceBundle.getString("EMKEY_ALREADY_REMOVED");
        break;
      case COPY_EMKEY_DONE:
        message = m_resourceBundle.getString("COPY_EMKEY_DONE");
        break;
      case COPY_EMKEY_ERROR:
        message = m_resourceBundle.getString("COPY_EMKEY_ERROR");
        break;
      case EMKEY_ALREADY_COPIED:
        message = m_resourceBundle.getString("EMKEY_ALREADY_COPIED");
        break;        
      default:
        message = "ERROR : MESSAGE NOT FOUND";

    }

    return message;

  }

  /**
   * Gets the message for the key specified.
   * 
   * @param args - the key string
   * @return the value of the key (message)
   */
  private String getSecureEmKeyMessage(String args)
  {
    return (m_resourceBundle.getString(args));
  }

  /**
   * Get status emkey This method checks the status of the emkey
   * 
   * @param conn -
   *          Database connection
   * @return Returns the status of the emkey
   * @throws Exception
   */
  private int statusEmKey(OracleConnection conn) throws Exception
  {
    // Define the status emkey
    int statusEmKey = EMKEY_STATUS_ERROR;

    // Check the emkey in the emkey.ora
    int emKeyStatusInFile = ConfigManager.statusEmKeyInFile(conn);

    // Check the emkey in the REPOS_CONFIG table
    int emKeyStatusInRepos = ConfigManager.statusEmKeyInRepos(conn);

    // Determine the status emkey
    if (emKeyStatusInRepos == 2)
    {
      // The repository status 2 is paired with file status 0 to mean OK; statusEmKey and the
      // remove and copy commands all read these raw codes the same way.
      if (emKeyStatusInFile == 0)
        statusEmKey = EMKEY_STATUS_OK;
      else
        statusEmKey = EMKEY_STATUS_ERROR;
    }
    else
    {
      // Repository status 1 with file status 0 reports UNSECURE; with any other file status it
      // reports IN_REPOS. Any repository status other than 1, 2 or 3 leaves the result at ERROR.
      if (emKeyStatusInRepos == 1)
      {
        if (emKeyStatusInFile == 0)
          statusEmKey = EMKEY_STATUS_UNSECURE;
        else
          statusEmKey = EMKEY_STATUS_IN_REPOS;
      }
      else if (emKeyStatusInRepos == 3)
        statusEmKey = EMKEY_STATUS_FATAL;
    }

    return statusEmKey;
  }

  /**
   * Records the emkey file location in emoms.properties.
   */
  private void addEmKeyFileProperty(String emKeyFile)
  {
    Properties newProps = new Properties();
    newProps.setProperty("oracle.sysman.emkeyfile", emKeyFile);
    // The returned Properties are not used, and m_repProp is not refreshed, so m_emkeyfile keeps
    // its old value for the rest of this run.
    newProps = ConfigManager.processProperties(m_configDir + "emoms.properties", null, newProps);
  }

  /**
   * Configure the emkey This method decyphers the emkey passed to it and stores it in the file
   * emkey.ora. Also, it is set in the connection. So that authentication takes effect
   * immediately.
   * 
   * @param conn
   *          Connection To Database
   * @param emKeyFile
   *          File in which emkey is stored
   * @param encEmKey
   *          emkye passed in cyphered text
   * @throws EmKeyException
   * @throws SQLException
   */
  private void configEmKey(OracleConnection conn, String emKeyFile, String encEmKey)
      throws EmKeyException, SQLException
  {
    // The connection is updated before the file is written, so a failed write can leave the
    // connection using a key that was never saved.
    String emKey = ConfigManager.decypherEmKey(encEmKey);
    ConfigManager.setEmKeyInConnection(conn, emKey);
    ConfigManager.writeEmKeyToFile(emKeyFile, emKey);
    addEmKeyFileProperty(emKeyFile);
  }

  /**
   * Configure the emkey file This method takes emkey string from the file passed to it This can be
   * added as the extra property in the properties file and used while authentication
   * 
   * @param conn -
   *          Connection To Database
   * @param emKeyFile -
   *          File in which emkey is stored
   * @throws EmKeyException
   * @throws SQLException
   */
  private void configEmKeyFile(OracleConnection conn, String emKeyFile) throws EmKeyException,
      SQLException
  {
    try
    {
      String emKey = ConfigManager.readEmKeyFromFile(emKeyFile);
      ConfigManager.setEmKeyInConnection(conn, emKey);
    }
    catch (EmKeyException e)
    {
      // Error codes 6 and 3 from reading or applying the key are remapped to 5, which main reports
      // as EMKEY_CONFIG_FILE_EMKEY_ERROR rather than a general emkey error.
      if (e.getErrorCode() == 6
          || e.getErrorCode() == 3)
        throw new EmKeyException("The emkey in the file is invalid",
            5);
      else
        throw e;
    }
    // The file location is only recorded after the key was read and accepted by the connection.
    addEmKeyFileProperty(emKeyFile);
  }

  /**
   * Configure the emkey from the repository This method reads the emkey from the repository
   * and stores it in the file emkey.ora
   * 
   * @param conn -
   *          Connection To Database
   * @param emKeyFile -
   *          File in which emkey is stored
   * @throws EmKeyException
   * @throws SQLException
   */
  private void configEmKeyFromRepos(OracleConnection conn, String emKeyFile)
      throws EmKeyException, SQLException
  {
    // The key is written to the file exactly as startupEmKey returns it, with no decyphering step.
    String reposEmKey = ConfigManager.startupEmKey(conn, null);
    ConfigManager.writeEmKeyToFile(emKeyFile, reposEmKey);  
    addEmKeyFileProperty(emKeyFile);
  }
  
  /**
   * This method removes the emkey from the repository.
   * @param conn
   * 
   * @throws EmKeyException
   * @throws SQLException
   */
  private void removeEmKeyFromRepos(OracleConnection conn) throws EmKeyException, SQLException 
  {
    int emkeyStatusInFile  = ConfigManager.statusEmKeyInFile(conn);
    int emkeyStatusInRepos = ConfigManager.statusEmKeyInRepos(conn);
	  
    // Removal is allowed only when the file status is 0 and the repository status is 1; the
    // removal is committed explicitly because getConnection turns autocommit off.
    if(emkeyStatusInFile == 0 && emkeyStatusInRepos == 1)
    {
      ConfigManager.removeEmKeyFromRepos(conn);
      conn.commit();
      System.out.println(getConfigEmKeyMessage(REMOVE_EMKEY_DONE, null));
      // Every path in this method ends the JVM, so the success message in main is never printed
      // for this command.
      System.exit(0);
    }
	  
    // Any other combination of statuses, including a missing key in the file, exits with status 1.
    if(emkeyStatusInFile == 0 && emkeyStatusInRepos == 2)
    {
      System.out.println(getConfigEmKeyMessage(EMKEY_ALREADY_REMOVED, null));
      System.exit(0);
    }
    else
    {
      System.out.println(getConfigEmKeyMessage(REMOVE_EMKEY_ERROR, null));
      System.exit(1);
    }
  }

  /**
   * This method copies the emkey to the repository from the files.
   * @param conn
   * 
   * @throws EmKeyException
   * @throws SQLException
   */
  private void copyEmKeyToReposFromFiles(OracleConnection conn) throws EmKeyException, SQLException 
  {
    int emkeyStatusInFile  = ConfigManager.statusEmKeyInFile(conn);
    int emkeyStatusInRepos = ConfigManager.statusEmKeyInRepos(conn);
	  
    // This is the reverse of removeEmKeyFromRepos: copying happens only from file status 0 with
    // repository status 2, and it also exits without returning.
    if(emkeyStatusInFile == 0 && emkeyStatusInRepos == 2)
    {
      ConfigManager.copyEmKeyToReposFromFiles(conn);
      System.out.println(getConfigEmKeyMessage(COPY_EMKEY_DONE, null));
      conn.commit();
      System.exit(0);      
    } 
    else if (emkeyStatusInFile == 0 && emkeyStatusInRepos == 1)
    {
      System.out.println(getConfigEmKeyMessage(EMKEY_ALREADY_COPIED, null));
      System.exit(0);
    }
    else
    {
      System.out.println(getConfigEmKeyMessage(COPY_EMKEY_ERROR, null));
      System.exit(1);
    }
  }

  /**
   * Print usage of this utility
   */
  private static void printUsage()
  {
    System.out.println("Invalid options");
    // Exit code 2 is kept separate from 1 (operation failed) and 4 (unexpected exception).
    System.exit(2);
  }

  private String checkEmKeyFile(String emKeyFileArg)
  {
    String emKeyFile = null;

    // Any value other than -no_emkeyfile is taken as the file path itself. With -no_emkeyfile the
    // recorded location is used, or else ConfigDir plus "emkey.ora".
    if (!NO_EM_KEY_FILE_OPTION.equalsIgnoreCase(emKeyFileArg))
      emKeyFile = emKeyFileArg;
    else
    {
      if (m_emkeyfile != null)
        emKeyFile = m_emkeyfile;
      else
        emKeyFile = m_configDir + "emkey.ora";
    }
    return emKeyFile;
  }

  /**
   * -force is needed only to replace an already recorded emkey file location with a different one.
   * Example: recorded "/a/emkey.ora" and requested "/b/emkey.ora" without -force returns true.
   */
  private boolean isForceOptionRequired(String forceOption, String emKeyFile) throws Exception
  {
    if (FORCE_OPTION.equalsIgnoreCase(forceOption))
      return false;

    if (m_emkeyfile == null)
      return false;

    if (m_emkeyfile.equals(emKeyFile))
      return false;

    return true;
  }

  public OracleConnection getConnection(String password) throws Exception
  {
    OracleConnection conn = null;
    try
    {
      Class.forName("oracle.jdbc.OracleDriver");
      // The descriptor is appended after "@" as a thin-driver URL.
      conn = (OracleConnection) DriverManager.getConnection("jdbc:oracle:thin:@" + m_connectDescriptor, m_username, password);
      // Autocommit is turned off, so repository changes take effect only through the explicit
      // commits.
      conn.setAutoCommit(false);
    }
    catch (Exception e)
    {
      // Any failure, including a missing driver or an unreachable host, is reported as "Invalid
      // Password" and exits with status 1.
      System.out.println("Invalid Password");
      System.exit(1);
    }
    return conn;
  }

  
  /**
   * Main method
   * @param args
   */
  public static void main(String[] args)
  {

    int statusEmKey = 0;
    OracleConnection conn = null;
    String emKeyFile = null;
    String sysmanPwd = null;
    try
    {
      EmKeyUtil emKeyUtil = new EmKeyUtil();

      if (args.length < 1)
        printUsage();

      else if (EmKeyUtil.CONFIG_OPTION.equalsIgnoreCase(args[0]))
      {
        // The password is read and the connection opened before the sub-option is validated, so
        // even invalid usage first prompts for a password.
        if (args.length < 2)
          printUsage();
        if (args.length >= 2)
        {
          sysmanPwd = SecUtil.passwdRead("");
          conn = emKeyUtil.getConnection(sysmanPwd);
        }       
        
        // The fourth argument is only consulted for -force when at least four arguments are given.
        // For -remove_from_repos and -copy_to_repos, emKeyFile stays null.
        if (args.length >= 4)
        {
          emKeyFile = emKeyUtil.checkEmKeyFile(args[2]);
          if (emKeyUtil.isForceOptionRequired(args[3], emKeyFile))
          {
            System.out.println(emKeyUtil.getConfigEmKeyMessage(EMKEY_CONFIG_FORCE_ERROR, emKeyFile));
            System.exit(1);
          }
        }

        try
        {
          // Each sub-option requires an exact argument count: -repos and -emkeyfile need 4, -emkey
          // needs 5 with the cyphered key last, and the repository commands need 2.
          if (REPOS_OPTION.equalsIgnoreCase(args[1]) && args.length == 4)
            emKeyUtil.configEmKeyFromRepos(conn, emKeyFile);
          else if (EM_KEY_OPTION.equalsIgnoreCase(args[1]) && args.length == 5)
            emKeyUtil.configEmKey(conn, emKeyFile, args[4]);
          else if (EM_KEY_FILE_OPTION.equalsIgnoreCase(args[1]) && args.length == 4)
            emKeyUtil.configEmKeyFile(conn, emKeyFile);
          else if (REMOVE_FROM_REPOS_OPTION.equalsIgnoreCase(args[1]) && args.length == 2)
            emKeyUtil.removeEmKeyFromRepos(conn);
          else if (COPY_TO_REPOS_OPTION.equalsIgnoreCase(args[1]) && args.length == 2)
            emKeyUtil.copyEmKeyToReposFromFiles(conn);  
          else
            printUsage();
          // Reached only by the three config paths; printUsage and the remove and copy commands
          // all exit before this line.
          System.out.println(emKeyUtil.getConfigEmKeyMessage(0, emKeyFile));
        }
        catch (EmKeyException e)
        {
          int configError = EMKEY_CONFIG_FILE_ERROR;
          switch (e.getErrorCode())
          {
            // EmKeyException codes are translated into config message codes here. Codes 3 and 6
            // both become EMKEY_CONFIG_EMKEY_ERROR, and unknown codes become EMKEY_CONFIG_FAILED.
            case 2:
              configError = EMKEY_CONFIG_REPOS_ERROR;
              break;
            case 3:
            case 6:
              configError = EMKEY_CONFIG_EMKEY_ERROR;
              break;
            case 5:
              configError = EMKEY_CONFIG_FILE_EMKEY_ERROR;
              break;
            case 4:
              configError = EMKEY_CONFIG_FILE_ERROR;
              break;
            default:
              configError = EMKEY_CONFIG_FAILED;
              break;
          }
          System.out.println(emKeyUtil.getConfigEmKeyMessage(configError,emKeyFile));
          System.exit(1);
        }
      }
      else if (EmKeyUtil.VERIFY_OPTION.equalsIgnoreCase(args[0]))
      {
        // verify option used
        if (args.length < 1)
          printUsage();
        else
        {
          // get the connection to the database if required
          sysmanPwd = SecUtil.passwdRead("");
          conn = emKeyUtil.getConnection(sysmanPwd);

          // Check the status of the emkey
          statusEmKey = emKeyUtil.statusEmKey(conn);
          System.out.println(emKeyUtil.getStatusEmKeyMessage(statusEmKey));
          // The exit code is the status value itself (0 to 4), so callers can tell the emkey state
          // from the exit code.
          System.exit(statusEmKey);
        }
      }
      else
        printUsage();
    }
    catch (Exception e)
    {
      System.out.println("Exception caught");
      System.err.println(e.getMessage());
      e.printStackTrace();
      // Any unexpected exception, including a missing ConfigDir in the constructor, exits with the
      // same code as a fatal status.
      System.exit(EMKEY_STATUS_FATAL);
    }
  }
}
