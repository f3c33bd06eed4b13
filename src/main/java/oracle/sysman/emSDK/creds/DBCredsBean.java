package oracle.sysman.emSDK.creds;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.eml.creds.CredsException;

/**
 * A bean for handling database credentials.
 * This class provides common methods for 10g style CredsBeans, and can be
 * extended to support custom behavior.
 *
 * If using this class without any modifications, then it can be used as
 * follows:
 * 1.) From servlet:
 *    PageInfo pageinfo; // obtain from nucleus
 *    DBCredsBean creds = new DBCredsBean(pageinfo, "targetName");
 * 2.) From jsp:
 *    DBCredsBean creds = (DBCredsBean) pageInfo.setObject("creds", 
 *                                                DBCredsBean.class);
 *    creds.initCreds(pageInfo, targetName);
 */
public class DBCredsBean extends CredsBean
{
  /**
   * Credential type used unless a constructor or setter supplies another; getTargetTypeLC uses it
   * to pick the single-instance label or the other label.
   */
  private String credType = "oracle_database";
  // Added for identifying a credset type
  public static final String DB_CREDS_SYSDBA = "DBCredsSYSDBA";
  public static final String DB_CREDS_NORMAL = "DBCredsNormal";
  public static final String ROLE_SWITCH_EVENT = "roleSwitch";

  private String defCredSet;

  /**
   * Result of the OS group check; null means the check passed or was never run.
   */
  protected String dbaError;

  private boolean saveConn;
  private boolean roleSwitch = false;
  private boolean passwordChanged;
  private boolean userChanged;
  private String connectString;
  private boolean showNormal = true;
  
  /**
   * Default Constructor.
   */
  public DBCredsBean()
  {
    super();
  }

  /**
   * Constructor that initializes the creds bean.
   * This is provided for back-end usage.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param target Target name
   */
  public DBCredsBean(PageInfo pageinfo,
                     String target)
  {
    super(pageinfo, target);
  }

  /**
   * Constructor that takes in more parameters to fine-tune the behavior
   * of the bean.
   * This is provided for back-end usage.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param target Target name
   * @param type Target type
   */
  public DBCredsBean(PageInfo pageinfo,
                     String target,
                     String type)
  {
    // This constructor and the four-argument one call initCreds directly rather than
    // super(pageinfo, target), so the type and default set are already in place when
    // initialization runs.
    credType = type;
    initCreds(pageinfo, target);
  }

  /**
   * Constructor that takes in more parameters to fine-tune the behavior
   * of the bean.
   * This is provided for back-end usage.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param target Target name
   * @param type Target type
   * @param set Credential set
   */
  public DBCredsBean(PageInfo pageinfo,
                     String target,
                     String type,
                     String set)
  {
    credType = type;
    setDefaultCredSet(set);
    initCreds(pageinfo, target);
  }

  /**
   * Initialize this creds bean. 
   * This is provided for back-end usage.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param target Target name
   * @param type Target type
   */                
  public void initCreds(PageInfo pageinfo,
                        String target,
                        String type)
  {
    credType = type;
    initCreds(pageinfo, target);
  }
  
  /**
   * Initialize this creds bean. 
   * This is provided for back-end usage.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param target Target name
   * @param type Target type
   * @param set Credential set
   */
  public void initCreds(PageInfo pageinfo,
                        String target,
                        String type,
                        String set)
  {
    credType = type;
    setDefaultCredSet(set);
    initCreds(pageinfo, target);
  }

  /**
   * Get the type of target that this credential is for.
   *
   * @return target type
   */
  public String getCredType()
  {
    return credType;  
  }

  /**
   * Set the type of this target.
   *
   * @param type Target type
   */
  public void setCredType(String type)
  {
    credType = type;  
  }

  /**
   * Get the default creds set. Override from CredsBean.
   *
   * @return Default cred set used
   */
  public String getDefaultCredSet()
  {
    // Falls back to the normal set when none was given, and caches that choice.
    if (defCredSet == null)
      defCredSet = DB_CREDS_NORMAL;

    return defCredSet;
  }

  /**
   * Set the default creds set. Appropriately sets the role.
   * This call determines whether the NORMAL creds or SYSDBA creds
   * are used.
   *
   * @param set Default cred set used
   */
  public void setDefaultCredSet(String set)
  {
    defCredSet = set;

    // Only the SYSDBA and SYSASM sets change the role; any other set leaves the current role
    // alone. A null set throws NullPointerException here.
    if(set.equals(DB_CREDS_SYSDBA))
      setRole("sysdba");
    else if (set.equals("DBCredsSYSASM"))
         setRole("sysasm");
  }

  /**
   * Get flag indicating whether it does db login or not.
   *
   * @return true to indicate db login
   */
  public boolean getDBLogin()
  {
    return true;
  }

  public void saveDBConnection(boolean val)
  {
    saveConn = val;
  }

  /**
   * Validate credentials. Extended method for legacy apps.
   *
   * @param pageinfo Nucleus pageinfo object
   * @param saveconn Save connection flag. If false, connection
   *                 is closed after creds validation.
   */
  public String validateCreds(PageInfo pageinfo,
                              boolean saveconn)
  {
    saveConn = saveconn;

    return validateCreds(pageinfo);
  }

  /**
   * Validate DB credentials. Override from CredsBean.
   */
  protected void validateTypeCreds()
    throws CredsException
  {
    validateDBCreds(saveConn);
  }

  /**
   * Return the error message from group verification.
   *
   * @return null if verification is successful
   */
  public String verifyIsDBA()
  {
    return dbaError;
  }

  /**
   * Get the lowercase target type without the revision.
   *
   * @return target type in lowercase (e.g. database)
   */
  public String getTargetTypeLC()
  {
    if (credType.equals("oracle_database"))
      return msgBundle.getString("DB_TARGET_LC");
    else
      return msgBundle.getString("DB_RAC_TARGET_LC");
  }

  public String getConnectString()
  {
    return connectString;
  }

  public void setConnectString(String val)
  {
    connectString = val;
  }
  
  /**
   * Reloads creds for the set and role specified in the creds bean
   * This method will typically be invoked from the creds subtab implementation class
   * when the sysdba or normal creds subtab is clicked
   *
   * @param pageinfo Nucleus pageinfo object
   */
  public void reloadCreds(PageInfo pageinfo)
  {
    if (LoginUtil.isDBAdminOnly(pageinfo))
      return;
    // Enable checkbox "Save as preferred creds"
    setSavePrefCredsDisabled(false);    
    // Marks a role switch so the next getSecretPassword can return a password typed before the
    // switch.
    roleSwitch = true;
    String role = getRole();
    // If the user has typed a new username or password, the stored credentials are not loaded, so
    // the typed values are not overwritten.
    if (role == null || userChanged || passwordChanged)    
    {
      // Don't load the creds from repository
      return;
    }
    if (role.equalsIgnoreCase("sysdba"))
    {
      setCredSet(DB_CREDS_SYSDBA);
      loadCreds(pageinfo);
    }
    else if (role.equalsIgnoreCase("normal"))
    {
      setCredSet(DB_CREDS_NORMAL);
      loadCreds(pageinfo);
    }
    else if (role.equalsIgnoreCase("sysoper"))
    {
      // No need to load creds from normal creds
      // Disable checkbox and unselect it
      setSavePrefCreds(false);
      setSavePrefCredsDisabled(true);
    }
    else if (role.equalsIgnoreCase("sysasm"))
    {
      setCredSet("DBCredsSYSASM");
      loadCreds(pageinfo);
    }

  }

  
  /**
   * Returns the secret password. If "roleSwitch" is true, returns 
   * the cleartext password only if it has changed from the previous password.      
   *
   * @return secret password
   */
  public String getSecretPassword()
  {
    String ret;
    // After a role switch with a typed password, the cleartext is returned so it survives the form
    // round trip instead of becoming the mask. The flag is cleared in both branches, so this
    // happens at most once per switch.
    if (roleSwitch && passwordChanged)
    {
      roleSwitch = false;
      ret = getPassword();
    }
    else
    {
      ret = super.getSecretPassword();      
    }
    roleSwitch = false;
    return ret; 
  }
  
  /**
   * Sets the secret password and records whether the cleartext password has changed 
   * from the previous password.      
   *
   * @param password secret password
   */
  public void setSecretPassword(String password)
  {
    if (password != null && !password.equals("******"))
    {
      // Only a real change counts: from null to a non-empty value, or to a different value. The
      // mask string and null never count.
      if ((getPassword() == null && !password.equals("")) || 
          (getPassword() != null && !password.equals(getPassword())))
      {
        passwordChanged = true;
      }
      
      super.setSecretPassword(password);
    }
  }
  
  /**
   * Set username.
   *
   * @param userName Username
   */
  public void setUserName(String userName)
  {
    // A null or unchanged name does not set the flag, and once set it stays set until loadCreds
    // clears it.
    if ((getUserName() == null && userName != null && !userName.equals("")) || 
        (getUserName() != null && userName != null && !userName.equals(getUserName())))
    {
      userChanged = true;
    }
    
    super.setUserName(userName);
  }

  public boolean getShowNormal()
  {
    return showNormal;
  }

  public void setShowNormal(boolean val)
  {
    showNormal = val;
  }

  public boolean getShowSysDba()
  {
    return true;
  }
  
  public boolean getShowSysAsm()
  {
     return false;
  }

  /**
   * Load credentials and reset the changed flags.
   *
   * @param pageinfo Nucleus pageinfo object
   */
  public void loadCreds(PageInfo pageinfo)
  {        
    // Freshly loaded values count as unchanged, so a later reloadCreds may replace them again.
    super.loadCreds(pageinfo);   
    userChanged = false;
    passwordChanged = false;
  }
  

  /**
   * Method to help load role-based credentials
   *
   * @param pageInfo Nucleus pageinfo object
   * @param bean DBCredsBean
   */
  public static void reloadCreds(PageInfo pageInfo, DBCredsBean bean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();    
    Hashtable errors = new Hashtable();
    BeanUtil.setPropertiesFromRequest(bean, request, errors);
    // The role reload runs only if every request parameter was bound to the bean without error.
    if (errors.isEmpty())
    {
      bean.reloadCreds(pageInfo);      
    }
  }
}
