package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;
import oracle.sysman.eml.creds.RemoteCtrl;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  JSP bean for preferred and named credentials forms
 *
 */
public abstract class CredsBean implements CredsBeanInterface
{
  private String        targetName;
  private String        containerTargetName;
  private String        userName;
  private String        mPassword;
  private String        userNameError;
  private String        passwordError;
  private String        credSet;
  private int           selectedRole;
  private boolean       savePrefCreds;
  private boolean       userSet;
  private boolean       saveSet;
  private boolean       repMode;
  private boolean       origRepMode;
  private boolean       noForm;
  private boolean       roleDisabled;
  private boolean       userNameDisabled;
  private boolean       savePrefCredsDisabled;
  private PageInfo      pageInfo;
  private Connection    dbConn;
  private String        connectMsg;
  private String        labelWidth = Integer.toString(
                                      CredsBeanInterface.CREDS_LABEL_WIDTH) + "%";
  protected ResourceBundle  msgBundle;
  protected ResourceBundle  jobsBundle;
  protected String hostPdp = null;
  protected Locale locale = Locale.getDefault();
  public static final Category m_log = Category.getInstance("eml.creds");
  private static ConnectionFactory s_connFactory = new ConnectionFactory();
  private String pdpName = null;
  private String runAs = null;
  private String profile = null;
  private String emptyRunAsError = null;

  /**
   * Sets run as
   * @param a String
   */
  public void setRunAs(String a) 
  {
    runAs = a;
  }

  /**
   * Sets profile name
   * @param s String
   */
  public void setProfile(String s) 
  {
    profile = s;
  }

  /**
   * Sets pdp name
   * @param a String
   */
  public void setPdpName(String a) 
  {
    pdpName = a;
  }
  /**
   *  Default CTOR
   */
  public CredsBean()
  {
  }

  /**
   *  Constructor
   *
   *  @param pageinfo PageInfo object 
   *  @param target Target name
   */
  public CredsBean(
    PageInfo          pageinfo,
    String            target)
  {
    initCreds(pageinfo, target);
  }

  /**
   *  Constructor for composites, the ctarget argument is required
   *
   *  @param pageinfo PageInfo object 
   *  @param target Target name
   *  @param ctarget Container target name
   */
  public CredsBean(
    PageInfo          pageinfo,
    String            target,
    String            ctarget)
  {
    initCreds(pageinfo, target, ctarget);
  }

  /**
   *  Initialize class
   *
   *  @param pageinfo PageInfo object 
   *  @param target Target name
   *  @param ctarget Container target name
   */
  public void initCreds(
    PageInfo          pageinfo,
    String            target,
    String            ctarget)
  {
    containerTargetName = ctarget;
    
    initCreds(pageinfo, target);
  }

  /**
   *  Initialize class
   *
   *  @param pageinfo PageInfo object 
   *  @param target Target name
   */
  public void initCreds(
    PageInfo          pageinfo,
    String            target)
  {
    // Set target
    targetName = target;

    // Load message bundles
    msgBundle = NLSUtil.getBundle(PrefCredsMsg.class.getName(), 
                                  pageinfo.getServletRequest());
    jobsBundle = NLSUtil.getBundle(JobsResource.class.getName(), 
                                   pageinfo.getServletRequest());

    // Initialize variables
    credSet = getDefaultCredSet();

    // Default repository mode based on DBA priv
    repMode = origRepMode = !LoginUtil.isDBAdminOnly(pageinfo);

    // Get locale from request
    HttpServletRequest request = pageinfo.getServletRequest();
    locale = NLSUtil.getClientLocale(request);

    // Load credentials values
    loadCreds(pageinfo);   

    // Default enable save prefered credentials checkbox
    savePrefCredsDisabled = false;
  }

  /** 
   * Gets pdp values as credential rows
   * @return CredRowRecord[] 
   */  
  public CredRowRecord[] getPdpValues() 
  {
    List list = null;
    CredRowRecord[] rows = null;
    if (pdpName != null && pdpName.length() > 0) 
    {
      list = new ArrayList();
      
      if (runAs != null && runAs.length() > 0) 
      {
        list.add(new CredRowRecord("RUNAS", runAs));
      }
      if (profile != null && profile.length() > 0) 
      {
        list.add(new CredRowRecord("PROFILE", profile));
      }
      // Rows are returned only when runAs or profile is present, and the PDP row always comes
      // last. If pdpName is set but both are empty, the result is null, not an empty array.
      if (list.size() > 0)
      {
        list.add(new CredRowRecord("PDP", pdpName));
        
        // add the pdp values too
        rows = new CredRowRecord[list.size()];
        for (int i = 0; i < list.size(); i++) 
        {
          rows[i] = (CredRowRecord)list.get(i);
        }
        
      }
    }
    return rows;
    
  }

  /**
   *  Sets the PDP values 
   *
   * @param   recs  CredRowRecord[]. 
   */
  public void setPdpValues(CredRowRecord[] recs) 
  {
    pdpName = CredsUtil.getPdpValueByColumn(recs, "PDP");
    runAs = CredsUtil.getPdpValueByColumn(recs, "RUNAS");
    profile = CredsUtil.getPdpValueByColumn(recs, "PROFILE");
  }

  
  /**
   *  Get PageInfo
   *  @return pageinfo
   */
  public PageInfo getPageInfo()
  {
    return pageInfo;
  }

  /**
   *  Get target name
   *
   *  @return targetName
   */
  public String getCredTarget()
  {
    return targetName;
  }

 /**
   *  Get target type. This method must be overriden by the derived class
   *
   *  @return TargetTypeLC
   */
  public String getTargetTypeLC()
  {
    return null;
  }

  /**
   *  Set target
   *
   *  @param target Target name
   */
  public void setCredTarget(String target)
  {
    targetName = target;
  }

  /**
   *  Get container target for composites
   *
   *  @return containerTargetName
   */
  public String getCredContainerTarget()
  {
    return containerTargetName;
  }

  /**
   *  Get preferred credential set
   *
   *  @return credSet
   */
  public String getCredSet()
  {
    return credSet;
  }

  /**
   * Get default set
   * @return default credential set
   */
  public abstract String getDefaultCredSet();

  /**
   *  Set preferred credential set
   *
   *  @param val preferred credential set
   */
  public void setCredSet(String val)
  {
    credSet = val;
  }

  /**
   *  Save preferred credential flag
   *  @return savePrefCreds
   */
  public boolean getSavePrefCreds()
  {
    // If the user name was set but the save option was not,
    //   the save option was not selected.
    if (userSet && !saveSet)
      savePrefCreds = false;

    // Reinitialize for next pass
    userSet = false;
    saveSet = false;

    return savePrefCreds;
  }

  /**
   *  Save preferred credential flag
   *
   *  @param val preferred credential set
   */
  public void setSavePrefCreds(boolean val)
  {
    saveSet = true;
    savePrefCreds = val;
  }

  /**
   *  Get user name
   *
   *  @return userName
   */
  public String getUserName()
  {
    return userName;
  }

  /**
   *  Set user name.  
   *
   *  @param user user name
   */
  public void setUserName(String user)
  {
    // Values written by loadCreds while noForm is set must not count as form input. Otherwise the
    // save checkbox would be wrongly cleared.
    if (!noForm) userSet = true;
    userName = user;
  }

  /**
   *  Get "******" if password is defined
   *
   *  @return password string
   */
  public String getSecretPassword()
  {
    // Display asterisks if a value is defined
    if (mPassword != null && !mPassword.equals(""))
      return "******";
    else
      return mPassword;
  }

  /**
   *  Set password
   *
   *  @param password Password string value or "******" if already defined
   */
  public void setSecretPassword(String password)
  {
    // Set password unless the password "******" is passed
    //   back from the server. 
    if ((password != null) && !password.equals("******"))
      mPassword = password;
  }
  
  /**
   *  Get password
   *  
   *  @return mPassword 
   */
  public String getPassword()
  {
    return mPassword;
  }
  
  /**
   *  Get select role field
   *
   *  @return false
   */
  public boolean getDBLogin()
  {
    return false;
  }

  /**
   *  Get repository mode.  
   *
   *  @return repMode
   */
  public boolean getRepMode()
  {
    return repMode;
  }

  /**
   *  Set repository mode
   *
   *  @param newmode value to be set
   */
  public void setRepMode(boolean newmode)
  {
    // Repository mode can only be enabled if the
    //   current user was not logged in as DBA only 
    repMode = newmode && origRepMode;
  }

  /**
   *  Get selected role
   *
   *  @return selectedRole 
   */
  public int getSelectedRole()
  {
    return selectedRole;
  }

  /**
   *  Set credentials role
   *
   *  @param val Credential role value 
   */
  public void setSelectedRole(int val)
  {
    selectedRole = val;
  }

  /**
   * Set role based on String value
   * @param role
   */
  public void setRole(String role)
  {
    // Roles are matched against CredsUtil.ROLES ignoring case. An unknown name leaves selectedRole
    // unchanged.
    for (int j = 0; j < CredsUtil.ROLES.length; j++)
    {
      if (CredsUtil.ROLES[j].equalsIgnoreCase(role)) 
      {
        setSelectedRole(j);
        break;
      }
    }
  }

  /**
   * Get role as String
   * @return role name
   */
  public String getRole() 
  {
    int index = getSelectedRole();
    // selectedRole indexes ROLES directly, so any value set outside the array bounds throws here.
    return (CredsUtil.ROLES[index]);
  }
  /**
   *  Set connectMsg
   *
   *  @param val message string 
   */
  public void setConnectMsg(String val)
  {
    connectMsg = val;
  }

  /**
   *  Get connectMsg
   *
   *  @return connectMsg
   */
  public String getConnectMsg()
  {
    return connectMsg;
  }

  /**
   *  Get show connectMsg
   *  @return true if connect msg is set
   */
  public boolean getShowConnMsg()
  {
    return (connectMsg != null);
  }

  /**
   *  Get show normal 
   *  @return true
   */
  public boolean getShowNormal()
  {
    return true;
  }

  /**
   *  Get roleDisabled
   *  @return roleDisabled
   */
  public boolean getRoleDisabled()
  {
    return roleDisabled;
  }

  /**
   *  Set roleDisabled defines if the UI role selection is enabled.
   *  @param val Enable role checkbox 
   */
  public void setRoleDisabled(boolean val)
  {
    roleDisabled = val;
  }

  /**
   *  Get userNameDisabled
   *
   *  @return userNameDisabled
   */
  public boolean getUserNameDisabled()
  {
    return userNameDisabled;
  }

  /**
   *  Set userNameDisabled defines if the UI user name field is enabled.
   *
   *  @param val Enable user name field 
   */
  public void setUserNameDisabled(boolean val)
  {
    userNameDisabled = val;
  }

  /**
   *  Get savePrefCredsDisabled
   *
   *  @return savePrefCredsDisabled
   */
  public boolean getSavePrefCredsDisabled()
  {
    return savePrefCredsDisabled;
  }
  
  /**
   *  Set savePrefCredsDisabled defines if the UI save prefered credential 
   *  checkbox is enabled.
   *  @param val Enable save password checkbox
   */
  public void setSavePrefCredsDisabled(boolean val)
  {
    savePrefCredsDisabled = val;
  }

  /**
   *  Get user name error message
   *  @return userNameError
   */
  public String getUserNameError()
  {
    return userNameError;
  }

  /**
   *  Set user name error message
   *  @param val user name error message
   */
  public void setUserNameError(String val)
  {
    userNameError = val;
  }

  /**
   * Get user name error type
   * @return error/null
   */
  public String getUserNameErrorType()
  {
    if (userNameError != null)
       return "error";
    else
       return null;
  }
  /**
   *  Get password error message
   *  @return passwordError 
   */
  public String getPasswordError()
  {
    return passwordError;
  }

  /**
   *  Set password error message
   *  @param val password error message 
   */
  public void setPasswordError(String val)
  {
    passwordError = val;
  }

  /**
   * Get password error type
   * @return error/null
   */
  public String getPasswordErrorType()
  {
    if (passwordError != null)
       return "error";
    else
       return null;
  }

  /**
   *  Get label width for credential forms
   *  @return labelWidth 
   */
  public String getCredsLabelWidth()
  {
    return labelWidth;
  }
 
  /**
   *  Set label width for credential forms
   *  @param val label width string
   */
  public void setCredsLabelWidth(String val)
  {
   // The value is stored with "%" appended, so callers pass a bare number. For example, "30"
   // becomes "30%". The default is CREDS_LABEL_WIDTH, which gives "25%".
   labelWidth = val + "%";
  }

  /**
   * Check if using preferred credentials
   *  @param  pageinfo  PageInfo object 
   *
   *  @return value indicating whether preferred credentials
   *            exists and are being used
   */
  public boolean getIsPrefCreds(
    PageInfo pageinfo) throws SQLException
  {
    pageInfo = pageinfo;

    // Check if using preferred credentials
    return CredsUtil.matchCreds(this);
  }

  /**
   * Display appropriate error message if credentials 
   *   do not match expectation. This method is overriden by 
   *   derived classes
   */
  protected abstract void validateTypeCreds()
    throws CredsException;

  /**
   * Skip database validation.  This method is overiden by
   *   class to skip database validation when no user or
   *   password has been given 
   */
  public boolean getSkipDBValidation()
  {
    return false;
  }

  /**
   * Validate PDP info 
   * @param request 
   * @return error message
   */
  protected String validatePdpInfo(HttpServletRequest request) 
  {
    CredRowRecord[] pdpRows = getPdpValues();
    // No PDP, or no runAs or profile row, means there is nothing to check. A null result means no
    // error.
    if (pdpName == null || pdpName.length() == 0 ||
        pdpRows == null) 
        return null;
    
    boolean allColsAreEmpty = true;
    for (int i=0; i<pdpRows.length; i++) 
    {
      CredRowRecord row = (CredRowRecord)pdpRows[i];
      if (row.getCredentialValue() != null ||
          row.getCredentialValue().length() > 0)
      {
        allColsAreEmpty = false;
        break;
      }
    }
    
    if (allColsAreEmpty) return null;
    
    if (!isValidPdpData(pdpName, (CredRowRecord[])pdpRows)) 
    {
      ResourceBundle bundle = null;
      // Offline validation has no request, so it falls back to the jobs bundle loaded in
      // initCreds.
      if (request != null) 
        bundle =  NLSUtil.getBundle(JobsResource.class.getName(),
                                 request);
      else
        bundle = jobsBundle;

      return bundle.getString("PDP_REQUIRED_COL_MISSING");
    }
    return null;
  }

  private boolean isValidPdpData(String pdpName, CredRowRecord[] recs) 
  {
    // Each metadata column is matched against the records by column name. A record counts only
    // when its value is non-null and non-blank after trimming.
    CredentialManager credM =  CredentialManager.getInstance();
    PdpMetadata metadata = credM.getPdpMetadata(pdpName);
    List columsList = metadata.getPdpMetadataColumns();
    int requiredValCount = 0;
    int notNullValCount = 0;
    int optionalValCount = 0;
    for (int n = 0; n<columsList.size(); n++) 
    {
      PdpMetadataColumn column = (PdpMetadataColumn)columsList.get(n);
      String pdpcolName = column.getPdpColumnName();
      if (column.getIsRequired()) 
      {
        requiredValCount++;
      }
      for (int kk=0; kk<recs.length; kk++) 
      {
        CredRowRecord rec = (CredRowRecord)recs[kk];
        if ((rec.getCredentialSetColumn()).equals(pdpcolName))
        {
          if (rec.getCredentialValue() != null &&
              !rec.getCredentialValue().trim().equals("")) 
          {
            if (column.getIsRequired()) 
              notNullValCount++;
            else
              optionalValCount++;
          }
        }
      }
    }
    // The third clause includes the second, since optionalValCount is never negative. Example:
    // three required columns, two filled and one optional filled gives notNull 2 and required 3,
    // so it fails. With all three required filled it passes, whatever the optional count.
    if ((notNullValCount == 0 && optionalValCount == 0) || 
        (optionalValCount == 0 && notNullValCount == requiredValCount) || 
        (optionalValCount >= 0 && notNullValCount == requiredValCount))
      return true;
    return false;
  }
  /**
   * Validate credentials.
   *
   *  @param  pageinfo PageInfo object 
   *
   *  @return Error string if credential test fails otherwise null.
   */
  public String validateCreds(PageInfo pageinfo) 
  {
    pageInfo = pageinfo;

    // Clear error messages
    userNameError = null;
    passwordError = null;

    // The user name is checked before the password, and only the first missing field is reported.
    // Subclasses skip these checks when getSkipDBValidation returns true.
    if (!getSkipDBValidation())
    {
      // Check for null user name
      if (userName == null || userName.equals(""))
      {
        userNameError = msgBundle.getString("userNameError");
        return userNameError;
      }

      // Check for null password
      else if (mPassword == null || mPassword.equals(""))
      {
        passwordError = msgBundle.getString("passwordError");
        return passwordError;
      }
      // The PDP error is kept in emptyRunAsError so that getPdpUIData can show it next to the PDP
      // fields.
      emptyRunAsError = validatePdpInfo(pageInfo.getServletRequest());
      if (emptyRunAsError != null) 
      {
        return emptyRunAsError;
      }
    }
    try 
    {
      // Validate credentials
      validateTypeCreds();
    }
    catch (CredsException e)
    {
      return e.getMessage();
    }

    return null;
  }

  /**
   * Validate credentials using the given repository connection and
   *    OMS perl product home instead of a page request.
   *
   *  @param repConn database repository connection 
   *  @param omsPerlPath the Oracle Management Service perl product home
   *
   *  @return Error string if credential test fails otherwise null.
   */
  public String validateCreds(OracleConnection repConn, String omsPerlPath)
  {
    // Clear error messages
    userNameError = null;
    passwordError = null;

    if (!getSkipDBValidation())
    {
      // Check for null user name
      if (userName == null || userName.equals(""))
      {
        userNameError = msgBundle.getString("userNameError");
        return userNameError;
      }

      // Check for null password
      else if (mPassword == null || mPassword.equals(""))
      {
        passwordError = msgBundle.getString("passwordError");
        return passwordError;
      }
      
      // Offline variant: with no request, the PDP message comes from the preloaded jobs bundle.
      emptyRunAsError = validatePdpInfo(null);
      if (emptyRunAsError != null) 
      {
        return emptyRunAsError;
      }
    }

    try 
    {
      // Validate credentials
      validateTypeCreds(repConn, omsPerlPath);
    }
    catch (CredsException e)
    {
      return e.getMessage();
    }

    return null;
  }
  
  /**
   * Validate type specific credentials without a page request.
   *    The default implementation does nothing.
   *
   *  @param repConn database repository connection
   *  @param omsPerlPath the Oracle Management Service perl product home
   *
   *  @throws CredsException
   */
  protected void validateTypeCreds(OracleConnection repConn, String omsPerlPath) throws CredsException
  {
    
  }
  
  /**
   *  Load credentials from repository.  Normally this
   *  method is called from "initCreds".
   *
   *  @param pageinfo  PageInfo object 
   */
  public void loadCreds(
    PageInfo pageinfo)
  {
    // No repository access in this mode
    if (!repMode) return;

    // Save pageinfo
    pageInfo = pageinfo;

    Connection repconn = null;

    try
    {
      // Set no form mode, to indicate that nothing needs to be written to
      //   the user name and password fields
      noForm = true;

      // Load credentials
      CredsUtil.loadCreds(this);
      ConnectionService connSrv =  ((ConnectionService)ServiceUtil.getService(
                            pageInfo.getServletRequest().getSession().getServletContext(),
                             ConnectionService.class.getName())); 
      repconn = connSrv.getConnection(pageInfo.getServletRequest());
      // Get PDP info if needed
      hostPdp = CredsUtil.getHostPdpName(repconn, targetName, getCredType());
    }
    catch (SQLException e)
    {
      m_log.error("CredsBean.loadCreds(): Error loading credentials: " +
        e.getMessage());
        return;
    }
    finally
    {
      noForm = false;
    
      //Close connection
      JDBCUtil.close(repconn);
    }
  }

  /**
   *  Save credentials in repository
   *
   *  @param  pageinfo  PageInfo object 
   */
  public void saveCreds(
    PageInfo pageinfo) throws SQLException
  {
    // No repository access in this mode
    if (!repMode) return;

    // Save pageinfo
    pageInfo = pageinfo;

    // Save credentials
    try
    {
      CredsUtil.saveCreds(this);
    }
    catch (SQLException e)
    {
      m_log.error("CredsBean.saveCreds(): Error saving credentials: " +
        e.getMessage());
      // The page variant also prints the stack trace, while the connection variant only logs. In
      // both cases the failure is passed to the caller.
      e.printStackTrace();
      throw e;
    }
  }

  /**
   *  Save credentials in repository
   *
   *  @param repConn database repository connection
   *  @param emUserName the name of the user
   */
  public void saveCreds(
     OracleConnection repConn, String emUserName) throws SQLException
  {
    // No repository access in this mode
    if (!repMode) return;

    // Save credentials
    try
    {
      CredsUtil.saveCreds(this, repConn, emUserName);
    }
    catch (SQLException e)
    {
      m_log.error("CredsBean.saveCreds(): Error saving credentials: " +
        e.getMessage());
      throw e;
    }
  }

  /**
   * Return database connection opened during last validation with
   *   validateDBCreds. The caller is responsible for closing
   *   this connection
   *   @return dbConn connection 
   */
  public Connection getDBConnection()
  {
    return dbConn;
  }

  
  /**
   * Validate database credentials.
   *
   * @param saveconn Save database connection to be used later
   *                 by caller. If flag is set getDBConnection()
   *                 will return that connection, otherwise the
   *                 connection is closed. If at the end of validation 
   *                 a connection is open it is the caller
   *                 reponsibility to close the connection.
   */
  protected void validateDBCreds(boolean saveconn)
    throws CredsException
  {
    // Get servlet request
    HttpServletRequest request = (HttpServletRequest)
      pageInfo.getServletRequest();

    // Close previous connection
    if (dbConn != null)
      JDBCUtil.close(dbConn);

    // Get connect descriptor from repository
    Connection repconn = null;
    ConnectionService connSrv =  ((ConnectionService)ServiceUtil.getService(
                          pageInfo.getServletContext(),
                           ConnectionService.class.getName())); 
    try
    {
      String tnsaddr = null;      
      // Get repository connection
      repconn = connSrv.getConnection(request);
      // RAC targets resolve their address through a separate lookup that takes no type argument.
      // Every other type passes getCredType() so the address is looked up per type.
      if (getCredType().equals("rac_database"))
      {
        tnsaddr = CredsUtil.getRacTNSAddr(repconn, getCredTarget());
      }
      else
      {
        tnsaddr = CredsUtil.getTNSAddr(repconn, getCredTarget(), getCredType());
      }
      if (tnsaddr == null)
      {
        // Throw exception if descriptor is not found
        Object args[] = {getCredTarget(), getTargetTypeLC()};
        String msg = MessageFormat.format(
                    msgBundle.getString("NO_CONNECT_DESC_ERROR"), 
                    args);
        throw new CredsException(msg);
      }
      else
      {
        // Connect to database 
        int index = getSelectedRole();
        // The role string is taken from the selected index and passed to the connection factory
        // with the user name and password.
        String role = CredsUtil.ROLES[index];  
        
        dbConn = s_connFactory.createConnection(
          CredsUtil.formDescriptor(tnsaddr),
          getUserName(), getPassword(), role, false);

      }
    }
    catch (SQLException e)
    {
      // Throw CredsException in case of SQLException 
      Object args[] = {getTargetTypeLC(), getCredTarget(), 
                       getUserName()};
      String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), 
                   args);
      // The driver message is appended after the formatted CONNECT_ERROR text.
      throw new CredsException(msg + e.getMessage());
    }
    finally
    {
      // Close connection

      if (!saveconn) JDBCUtil.close(dbConn); 
      JDBCUtil.close(repconn);
    }
  }

  /**
   *  Validate Host credentials.
   *  @param    creds  Credential array
   *  @return true if the credentials were validated
   */
  protected boolean validateHostCreds(String[] creds)
     throws CredsException
  {
    return(validateHostCreds(creds, null, null, null));
  }

  /**
   *  Validate Host credentials.
   *  @param    creds  Credential array
   *  @param    pdpRuntime PDPRuntime 
   *  @return true if the credentials were validated
   */
  protected boolean validateHostCreds(String[] creds, PDPRuntime pdpRuntime)
     throws CredsException
  {
    return(validateHostCreds(creds, pdpRuntime, null, null));	  
  }

  /**
   *  Validate Host credentials.
   *  @param repConn database repository connection
   *  @param omsPerlPath the OMS perl product home
   *  @param    creds  Credential array
   *  @param    pdpRuntime PDPRuntime 
   *  @return true if the credentials were validated
   */
  protected boolean validateHostCreds(String[] creds, PDPRuntime pdpRuntime, OracleConnection repConn, String omsPerlPath)
    throws CredsException
  {
    // Get the servlet request if repConn and omsPerlPath are null
    HttpServletRequest request = null;
    ConnectionService connSrv = null;
    // Both repConn and omsPerlPath null means page mode: the servlet request and a pooled
    // repository connection come from pageInfo. Any non-null value means the offline path, where
    // request stays null.
    if (repConn == null && omsPerlPath == null)
    {
      request = (HttpServletRequest)pageInfo.getServletRequest();
    }

    // Initialize arguments
    Object args[] = {msgBundle.getString(getCredType()), 
      getCredTarget(), creds[0]};

    // Check for database credentials
    if (getCredType().equals("oracle_database") || 
        getCredType().equals("rac_database"))
    {
      // Define host as target type
      args[0] = msgBundle.getString("host");
      // For database types the message names the host, not the database, so the target name slot
      // is blanked.
      args[1] = "";
    }

    // Get repository connection if repConn and omsPerlPath are null
    // (Note: when repConn and omsPerlPath are null a request is passed in)
    if (repConn == null && omsPerlPath == null)
    {
      connSrv =  ((ConnectionService)ServiceUtil.getService(
                          pageInfo.getServletContext(),
                           ConnectionService.class.getName())); 
    }
    boolean validate = false;

    try
    {
      if (repConn == null && omsPerlPath == null && request != null)
      {
        // Get repository connection
        repConn = (OracleConnection) connSrv.getConnection(request);
      }

      // Throw an exception if the repository connection could not be obtained or the OMS perl product home is empty
      if (repConn == null && omsPerlPath == null)
      {
        throw new CredsException(msgBundle.getString("REPOSITORY_CONNECTION_ERROR"));
      }

      // Validate host credentials
      RemoteCtrl.verifyHostCredentials(repConn, request,
                           getCredTarget(), getCredType(), creds, 
                           msgBundle, pdpRuntime);
      validate = true;
    }
    catch (Exception e) 
    {
      if (e instanceof CredsException) 
      {
        // Throw CredsException in case of credential failure
        String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
        // A CredsException from the verifier means the credentials were rejected, so it is
        // reported as a connect error. Any other exception is treated as a failed attempt.
        throw new CredsException(msg + e.getMessage());
      }

      String msg = MessageFormat.format(
            msgBundle.getString("CONNECT_ATTEMPT_ERROR"), args);
  
      // When the first host check fails with anything other than CredsException in embedded DB
      // console mode, it is retried once through the EMD_URL wrapper. Outside that mode the
      // failure is thrown as a CredsException.
      if (EMServletUtil.isEmbeddedDBConsoleMode(null))
      {
        // In embedded dbconsole mode retry through the emdwrapper
        ConfigManager mgr = ConfigManager.getInstance();
        if (mgr == null || mgr.getProperty("EMD_URL") == null)
        {
          throw new CredsException(e.getMessage());
        }

        // Set the URL to emdwrapper and retry
        RemoteCtrl.setSAEmdUrl(mgr.getProperty("EMD_URL"));
  
        String oracleSid = mgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
        String oracleHome = System.getProperty("ORACLE_HOME");
        try
        {
          // Verify credentials, if credentials are not good an 
          // exception is thrown
          RemoteCtrl.verifyHostCredentials(
                               repConn, request, getCredTarget(), 
                               getCredType(), creds, msgBundle, pdpRuntime);
          validate = true;
        }
        catch (SQLException exc)
        {
          // Throw CredsException in case of SQLException 
          throw new CredsException(msg + exc.getMessage());
        }
        catch (CredsException exc)
        {
          // Throw CredsException in case of credential failure
          msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
          throw new CredsException(msg + exc.getMessage());
        }
        finally
        {
          // Clear URL
          RemoteCtrl.setSAEmdUrl(null);
        }
      }
      else
      {
        throw new CredsException(msg + e.getMessage());
      }
    }
    finally
    {
      // Close the pooled connection unless it is still needed below
      if (!validate && request != null) JDBCUtil.close(repConn);
    }

    // Return validate flag if we are validating a host type
    if (getCredType().equals("host") ||
        getCredType().equals("cluster"))
    {
      if (request != null) JDBCUtil.close(repConn);
      return validate;
    }
    else
    {
      // Return if we are not validating host credentials
      if (!validate)
      {
        return validate;
      }
    }

    // Check credentials against the database (only for DBA type targets)  

    try
    {
      // Get repository connection if needed
      if (request != null && repConn == null && omsPerlPath == null)
      {
        repConn = (OracleConnection) connSrv.getConnection(request);
      }

      // The page path, with a request and no perl path, uses the plain DBA check. The offline path
      // needs omsPerlPath. Having neither is reported as a missing perl path.
      if (request != null && omsPerlPath == null)
      {
        // Do normal verify, connect string not required
        return RemoteCtrl.verifyDBACredentials(repConn, request, getCredTarget(), 
          getCredType(), creds, msgBundle, pdpRuntime);
      }
      else if (omsPerlPath != null)
      {
        // Do normal verify, connect string not required for a console installation
        return RemoteCtrl.verifyDBACredentials(repConn, request, getCredTarget(), 
          getCredType(), creds, msgBundle, pdpRuntime, omsPerlPath);
      }
      else
      {
        // throw an exception if the OMS perl product home is not set for a console installation
        throw new CredsException(msgBundle.getString("OMS_PERL_PATH_ERROR"));
        
      }
    }
    catch (Exception e) 
    {
      if (e instanceof CredsException) 
      {
        // Throw CredsException in case of credential failure
        String msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
        throw new CredsException(msg + e.getMessage());
      }

      String msg = MessageFormat.format(
            msgBundle.getString("CONNECT_ATTEMPT_ERROR"), args);
  
      // This mirrors the host retry above. In embedded mode the DBA check is retried through the
      // wrapper, passing ORACLE_HOME and the repository SID as well.
      if (EMServletUtil.isEmbeddedDBConsoleMode(null))
      {
        // In embedded dbconsole mode retry through the emdwrapper
        ConfigManager mgr = ConfigManager.getInstance();
        if (mgr == null || mgr.getProperty("EMD_URL") == null)
        {
          // Attempt failed, throw orignial exception
          throw new CredsException(msg + e.getMessage());
        }
  
        // Set the URL to emdwrapper and retry
        RemoteCtrl.setSAEmdUrl(mgr.getProperty("EMD_URL"));
  
        // Try again if setting URL 
        String oracleSid = mgr.getProperty("oracle.sysman.eml.mntr.emdRepSID");
        String oracleHome = System.getProperty("ORACLE_HOME");
        try
        {
          if (request != null && omsPerlPath == null)
          {
            return RemoteCtrl.verifyDBACredentials(repConn, request, getCredTarget(), 
              getCredType(), creds, oracleHome, oracleSid, msgBundle, pdpRuntime);
          }
          else if (omsPerlPath != null)
          {
            return RemoteCtrl.verifyDBACredentials(repConn, request, getCredTarget(), 
              getCredType(), creds, oracleHome, oracleSid, msgBundle, pdpRuntime, omsPerlPath);
          }
          else
          {
            // throw an exception if the OMS perl product home is not set for a console installation
            throw new CredsException(msgBundle.getString("OMS_PERL_PATH_ERROR"));
            
          }
        }
        catch (SQLException exc)
        {
          // Throw CredsException in case of SQLException 
          throw new CredsException(msg + exc.getMessage());
        }
        catch (CredsException exc)
        {
          // Throw CredsException in case of credential failure
          msg = MessageFormat.format(msgBundle.getString("CONNECT_ERROR"), args);
          throw new CredsException(msg + exc.getMessage());
        }
        finally
        {
          // Clear URL
          RemoteCtrl.setSAEmdUrl(null);
        }
      }
      else
      {
        // Attempt failed, throw orignial exception
        throw new CredsException(msg + e.getMessage());
      }
    }
    finally
    {
      // Close the pooled connection
      if (request != null) JDBCUtil.close(repConn);
    }
  }
 
  /**
   *  Validate OH credentials.
   *  @param    creds  Credential array
   *  @return result of the OH credentials verification
   */
  protected boolean validateOHCreds(String[] creds)
    throws CredsException
  {
    return validateOHCreds(creds, null);
  }

  /**
   *  Validate OH credentials.
   *  @param    creds  Credential array
   *  @param    pdpRuntime PDPRuntime 
   *  @return result of the OH credentials verification
   */
  protected boolean validateOHCreds(String[] creds, PDPRuntime pdpRuntime)
    throws CredsException
  {
    // Get the servlet request
    HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();

    // Initialize arguments
    Object args[] = {msgBundle.getString(getCredType()), 
      getCredTarget(), creds[0]};

    // Get repository connection
    OracleConnection repConn = null;
    ConnectionService connSrv =  ((ConnectionService)ServiceUtil.getService(
                                pageInfo.getServletContext(),
                               ConnectionService.class.getName())); 
    // Unlike host validation, there is no embedded-mode retry here, and only page mode is
    // supported.
    try
    {
      // Get repository connection
      repConn = (OracleConnection) connSrv.getConnection(request);            

      // Validate OH credentials
      return RemoteCtrl.verifyOHCredentials(repConn, request, getCredTarget(), 
                    getCredType(), getCredContainerTarget(), creds, msgBundle,pdpRuntime);
    }
    catch (SQLException e)
    {
      // Throw CredsException in case of SQLException 
      String msg = MessageFormat.format(
                   msgBundle.getString("CONNECT_ATTEMPT_ERROR"), args);
      throw new CredsException(msg + e.getMessage());
    }
    catch (CredsException e)
    {
      // Throw CredsException in case of credential failure
      String msg = MessageFormat.format(
                   msgBundle.getString("CONNECT_ERROR"), args);
      throw new CredsException(msg + e.getMessage());
    }
    finally
    {
      // Close connection
      JDBCUtil.close(repConn);
    }
  }

  /**
   * Get PDP runtime given PDP arguments and set it up to go.
   * @return PDPRuntime value
   */
  protected PDPRuntime getPDPRuntime() 
    throws PDPException 
  {
    // A PDP runtime is built only when a PDP other than "NONE" and a non-blank runAs are both set.
    // Otherwise callers get null.
    if (pdpName == null || "".equals(pdpName.trim()) || 
        "NONE".equals(pdpName) || runAs == null || 
        "".equals(runAs.trim())) 
      return null;

    PDPRuntime pdpRuntime = new PDPRuntime();
    // PROFILE is optional and is added only when non-blank.
    if (profile != null && !"".equals(profile.trim())) 
    {
      NVProperty nVProperty = new NVProperty("PROFILE", profile);
      pdpRuntime.addPDPProperty(nVProperty);
    }
    pdpRuntime.setPDPName(pdpName);
    pdpRuntime.setRunAs(runAs);
    return pdpRuntime;
  }

  /**
   * Validate PDP Data
   * @return boolean 
   */
  protected final boolean isValidPdpdata() 
  {
    return CredsUtil.isValidPdpInfo(pdpName, runAs, profile);
  }

  /**
   * Returns List of UIPdpData 
   */
  public List getPdpUIData() 
          throws SQLException 
  {
    return CredsUtil.getPdpUIData(locale, getPdpValues(), hostPdp, emptyRunAsError);    
  }

  /**
   * Checks if PDP is Enabled for this product. 
   * @return true if enabled 
   */
  public boolean isPdpSupportEnabled()  
  {

    CredentialManager cr = CredentialManager.getInstance();
    // A missing CredentialManager is treated as PDP support being disabled.
    return cr != null && cr.isPdpSupportEnabledForProduct();
  }
}
