package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * A bean for handling Database Combo credentials.
 * Database Combo credentials are the same as Database credentials plus {username, password} for host
 */
public class DBComboCredsBean extends DBCredsBean
{
  /**
   * Host username and password are kept apart from the database pair inherited from DBCredsBean,
   * so one bean can hold both sets at once.
   */
  private String hostUserName;
  private String hostPassword;
  private String hostUserNameError;
  private String hostPasswordError;

  /**
   * When set, validateTypeCreds skips the empty-field checks and the OS group check for the host
   * pair.
   */
  private boolean skipHostVal;
  private boolean skipDBVal;

  public DBComboCredsBean()
  {
    super();
  }

  public DBComboCredsBean(PageInfo pageinfo,
                            String target)
  {    
    super(pageinfo, target);
  }

  public DBComboCredsBean(PageInfo pageinfo,
                            String target,
                            String type)
  {
    super(pageinfo, target, type);
  }

  /**
   * While the credential set is switched to "DBHostCreds", the plain username and password
   * accessors read and write the host fields instead of the database ones. This lets CredsUtil
   * load, save and match the host pair through the same accessors it uses for the database pair.
   */
  public void setUserName(String user)
  {
    if (getCredSet().equals("DBHostCreds"))
      setHostUserName(user);
    else
      super.setUserName(user);
  }

  public String getUserName()
  {
    if (getCredSet().equals("DBHostCreds"))
      return getHostUserName();
    
    return super.getUserName();
  }

  public void setSecretPassword(String password)
  {
    if (getCredSet().equals("DBHostCreds"))
      setHostSecretPassword(password);
    else
      super.setSecretPassword(password);
  }

  public String getPassword()
  {
    if (getCredSet().equals("DBHostCreds"))
      return getHostPassword();
    
    return super.getPassword();
  }
    
  /**
   * Get Host Username.
   *
   * @return username
   */
  public String getHostUserName()
  {
    return hostUserName;
  }

  /**
   * Set Host Username.
   *
   * @param user Username
   */
  public void setHostUserName(String user)
  {
    hostUserName = user;
  }

  /**
   * Get Host Username error message.
   *
   * @return error message
   */
  public String getHostUserNameError()
  {
    return hostUserNameError;
  }

  /**
   * Set Host Username error message.
   * Sets the error message if username input is empty.
   *
   * @param val Error message
   */
  public void setHostUserNameError(String val)
  {
    hostUserNameError = val;
  }

  /**
   * Get Host Username error message type.
   *
   * @return error message type
   */
  public String getHostUserNameErrorType()
  {
      if (hostUserNameError != null)
        return "error";
      else
        return null;
  }

  /**
   * Get Host Password.
   * This method is used to set dummy string(******) as
   * password when shown in UI.
   *
   * @return password
   */
  public String getHostSecretPassword()
  {
    // A non-empty password is masked as "******"; null and "" are returned as they are, so an
    // empty field stays empty in the form.
    if (hostPassword != null && !hostPassword.equals(""))
      return "******";
    return hostPassword;
  }

  /**
   * Set Host Password.
   *
   * @param password Password
   */
  public void setHostSecretPassword(String password)
  {
    // The mask string posted back from the form is ignored so it never overwrites the stored
    // password, and null is ignored too. Any other value, "" included, replaces it.
    if (password != null && !password.equals("******"))
      hostPassword = password;
  }

  /**
   * Get Host Password.
   * 
   * @return password
   */
  public String getHostPassword()
  {
    return hostPassword;
  }
  
  /**
   * Get Host Password error message
   *
   * @return error message
   */
  public String getHostPasswordError()
  {
    return hostPasswordError;
  }

  /**
   * Set Host Password error message
   * Sets the error message if password input is empty.
   *
   * @param val Error message
   */
  public void setHostPasswordError(String val)
  {
    hostPasswordError = val;
  }

  /**
   * Get Host Password error message type.
   *
   * @return error message type
   */
  public String getHostPasswordErrorType()
  {
    if (hostPasswordError != null)
      return "error";
    else
      return null;
  }
  
  /**
   * Load host credentials from Repository.
   *
   * @param pageinfo Nucleus pageinfo object
   */
  public void loadCreds(PageInfo pageinfo)
  {
    super.loadCreds(pageinfo);

    // Load host creds
    String origset = getCredSet();
    setCredSet("DBHostCreds");
    try
    {
      CredsUtil.loadCreds(this);
    }
    catch (SQLException e)
    {
      // A failed host load is only logged; the database credentials loaded above are kept.
      m_log.debug("CredsBean.loadCreds(): Error loading credentials: " + e.getMessage());
      return;
    }
    finally
    {
      setCredSet(origset);
    }
  }

  /**
   * Save host creds in Repository.
   *
   * @param pageinfo Nucleus pageinfo object
   */
  public final void saveCreds(PageInfo pageinfo)
    throws SQLException
  {

    // The database credentials are saved first; a failure saving the host pair is passed to the
    // caller but does not undo that save.
    super.saveCreds(pageinfo);
    
    // Save host creds
    String origset = getCredSet();
    setCredSet("DBHostCreds");
    try
    {
      CredsUtil.saveCreds(this);
    }
    catch (SQLException e)
    {
      m_log.debug("CredsBean.saveCreds(): Error saving credentials: " + e.getMessage());
      throw e;
    }
    finally
    {
      setCredSet(origset);
    }
  }

  public void setSkipHostValidation(boolean val)
  {
    skipHostVal = val;
  }

  public boolean getSkipHostValidation()
  {
    return skipHostVal;
  }

  public void setSkipDBValidation(boolean val)
  {
    skipDBVal = val;
  }

  public boolean getSkipDBValidation()
  {
    return skipDBVal;
  }

  /**
   * Validate Host credentials. Override from CredsBean.
   */
  protected void validateTypeCreds()
    throws CredsException
  {
    // Empty host fields fail fast with a message that the page can show beside the field, before
    // any remote work is done.
    if (!skipHostVal)
    {
      if (hostUserName == null || hostUserName.equals(""))
      {
        hostUserNameError = msgBundle.getString("userNameError");
        throw new CredsException(hostUserNameError);
      }
      if (hostPassword == null || hostPassword.equals(""))
      {
        hostPasswordError = msgBundle.getString("passwordError");
        throw new CredsException(hostPasswordError);
      }
    }

    if (!isValidPdpdata())
      throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(msgBundle));

    // Database validation runs after the run-as data check and before the PDP runtime is fetched,
    // so it can be turned off without affecting the host checks.
    if (!skipDBVal)
       super.validateTypeCreds();
    
    PDPRuntime pdpRuntime = null;

    try
    {
      pdpRuntime = getPDPRuntime();
    }
    catch (PDPException pdpe)
    {
      throw new CredsException(pdpe.getMessage());
    }

    if (!skipHostVal)
    {
      String[] creds = new String[] { getHostUserName(), getHostPassword() };

      // A failed OS group check does not throw; it only records dbaError, which verifyIsDBA
      // reports later.
      if (!validateHostCreds(creds, pdpRuntime))
        dbaError = msgBundle.getString("OSDBA_REQUIRED");
      else
        dbaError = null;
    }
  }

  /**
   * Return true if the creds bean contains a preferred credential 
   * for the target.
   *
   * @param pageinfo Nucleus pageinfo object 
   * @return True if the credential is a preferred credential for 
   * the target
   *
   */
  public boolean getIsPrefCreds(PageInfo pageinfo)
  throws SQLException
  {
    boolean match = super.getIsPrefCreds(pageinfo);
    
    // The host pair is compared only if the database pair already matches; both must match for the
    // bean to count as preferred.
    if (match == false)
      return false;
    
    String origset = getCredSet();
    setCredSet("DBHostCreds");
    try 
    {
      match = CredsUtil.matchCreds(this);
    } 
    finally
    {
      setCredSet(origset);
    }
    return match;
  }
  
}
