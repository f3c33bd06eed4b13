package oracle.sysman.emSDK.sec.auth;

import java.sql.Date;
import java.util.HashMap;

import javax.security.auth.Subject;

/**
 * This class is a data object that holds EM user specific information.
 */

public class EMUserInfo
{
  /**
   *The EM user name
   */
  private String             m_emuser          = null;

  private String             m_role            = null;

  private Subject            m_emsubject       = null;

  private String             m_authtype        = null;
  
  private String             m_authtypeDisplayString = null;

//The Privilege bits
  private boolean[]          m_privBits        = null;

  private String             m_userType        = null;
  
  private String             m_accountStatus     = null;
  private Date               m_expiryDate      = null;
  private boolean            m_preventChangePassword = false;

  // These are the new em user types
  public static final String REPOSITORY = "Repository";

  public static final String EXTERNAL = "External";

  public static final String SSO = "SSO";

  public static final String UNKNOWN = "Unknown";
  
  private String            m_auditSessionGuid = null;

  private static HashMap s_authTypeMap = new HashMap();

  static
  {
    // let's create a map for internal to new em user types
    s_authTypeMap.put("no_login_module",  REPOSITORY);
    s_authTypeMap.put("repos_login_module", REPOSITORY);

    s_authTypeMap.put("target-handler",   EXTERNAL);
    s_authTypeMap.put("login-module",     EXTERNAL);

    s_authTypeMap.put("SSO",              SSO);
  }
  
  /**
   * Set the type of em user
   */
  public void setEMUserType(String emUserType)
  {
    m_userType = emUserType;
  }
  
  /**
   * Get the type of em user
   * @return em user type
   */
  public String getEMUserType()
  {
    return m_userType ;
  }
  /**
   * Set EM user name
   * @param emuser
   */
  public void setEMUser(String emuser)
  {
    m_emuser = emuser;
  }
  
  /**
   * Get EM User name
   * @return emuser name
   */
  public String getEMUser()
  {
    return m_emuser;
  }

  /**
   * Set the role for the user
   * @param role
   */
  public void setRole(String role)
  {
    m_role = role;
  }

  /**
   * Get the role of the user
   * @return role
   */
  public String getRole()
  {
    return m_role;
  }

  /**
   * Set EM subject
   */
  public void setEMSubject(Subject emsubject)
  {
    m_emsubject = emsubject;
  }

  /**
   * Get EM Subject
   * @return subject
   */
  public Subject getEMSubject()
  {
    return m_emsubject;
  }

  /**
   * Set the repository/external authentication type of the user
   * @param authtype
   */
  public void setInternalAuthtype(String authtype)
  {
    m_authtype = authtype;
  }
  
  /**
   * Get the EM user type - Repository, SSO or External
   * @return authtype
   */
  public String getAuthtype()
  {
    String ret = (String) s_authTypeMap.get(m_authtype);
    if (ret == null)
     ret = UNKNOWN;
    return ret;
  }
  
  /**
   * Get the internal authtype
   * @return authtype
   */
  public String getInternalAuthtype()
  {
    return m_authtype;
  }

  /**
   * Set the Privilege bits.
   * @param privVal
   */
  public void setPrivBits(boolean []privVal)
  {
   m_privBits = privVal ;
  }
  
  /**
   * Get The Privilege bits Value
   * @return boolean[]
   */
  public boolean[] getPrivBits()
  {
    return m_privBits;
  }

  /**
   * Sets the account status.
   */
  public void setAccountStatus(String accountStatus)
  {
    m_accountStatus = accountStatus;
  }



  /**
   * Sets the user account expiry date.
   */
  public void setExpiryDate(Date expiryDate)
  {
     m_expiryDate = expiryDate;
  }

  /**
   * Returns the user account expiry date.
   */
  public Date getExpiryDate()
  {
    return m_expiryDate;
  }

  /**
   * Returns whether the account has expired.
   */
  public boolean isAccountExpired()
  {
     if ("EXPIRED".equals(m_accountStatus))
       return true;
     return false;
  }

  /**
   * Returns whether the user is prevented from changing the password.
   */
  public boolean isPreventChangePassword()
  {
     return m_preventChangePassword;
  }

  /**
   * Sets the if user is allowed to change password or not.
   */
  public void setPreventChangePassword(boolean x)
  {
     m_preventChangePassword = x;
  }

  /**
   * Returns whether the account is in its grace period.
   */
  public boolean isAccountInGracePeriod()
  {
     if ("EXPIRED(GRACE)".equals(m_accountStatus))
       return true;
     return false;
  }
  
  /**
   * Returns the Audit Session Id GUID.
   */
  public String getAuditSessionGuid()
  {
    return m_auditSessionGuid;
  }

  /**
   * Set Audit Session Id GUID
   */
  public void setAuditSessionGuid(String auditSessionGuid)
  {
    m_auditSessionGuid = auditSessionGuid;
  }

}
