package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 *  Public interface for credentials bean
 *
 */
public interface CredsBeanInterface
{
  // Define constant for label width
  public static final int CREDS_LABEL_WIDTH = 25;
  
  //Define JSP NAME
  public static final String CREDS_BEAN_JSP_NAME = "credsBean";
   
  /**
   *  Get PageInfo
   *  @return pageinfo
   */
  public PageInfo getPageInfo();

  /**
   *  Get target name
   *  @return targetName
   */
  public String getCredTarget();

  /**
   *  Get target type. This method must be overriden by the derived class
   *  @return target type
  */

  public String getCredType();

  /**
   *  Get container target for composites
   *
   *  @return containerTargetName 
   */
  public String getCredContainerTarget();

  /**
   *  Get preferred credential set
   *  @return credSet
   */
  public String getCredSet();

  /** 
   *  Set preferred credential set
   *  @param val value to be set
   */
  public void setCredSet(String val);

  /**
   *  Get user name
   *  @return user name 
  */
  public String getUserName();

  /**
   *  Set user name.
   *
   *  @param user user name
   */
  public void setUserName(String user);

  /**
   *  Get selected role
   *  @return selectedRole 
   */
  public int getSelectedRole();

  /**
   *  Set credentials role
   *  @param val Credentials role value
   */
  public void setSelectedRole(int val);

  /**
   *  Get "******" if password is defined
   *
   *  @return password string
   */
  public String getSecretPassword();

  /**
   *  Set password
   *
   *  @param password Password string value or "******" if already defined
   */
  public void setSecretPassword(String password);

  /**
   *  Get password
   *  @return password
   */
  public String getPassword();

  /**
   *  Set save preferred credentials
   *
   * @param val Enable save preferred credentials
   */
  public void setSavePrefCreds(boolean val);

  /**
   *  Get save preferred credentials
   *
   *  @return true if save preferred credentials is checked
   * */
  public boolean getSavePrefCreds();

  /**
   *  Get select role field
   *
   *  @return false
   */
  public boolean getDBLogin();

  /**
   *  Get repository mode.
   *  @return Repsitory mode (DBA priv)
   */
  public boolean getRepMode();

  /**
   *  Get user name error message
   *  @return user name error
   */
  public String getUserNameError();
  
  /**
   *  Get error type used on error messages
   *
   *  @return Error type
   */
  public String getUserNameErrorType();

  /**
   *  Get password error message
   *  @return password error
   */
  public String getPasswordError();

  /**
   *  Get error type used on error messages
   *
   *  @return Error type
   */
  public String getPasswordErrorType();

  /**
   *  Get roleDisabled
   *
   *  @return roleDisabled
   */
  public boolean getRoleDisabled();

  /**
   *  Get userNameDisabled
   *
   *  @return userNameDisabled
   */
  public boolean getUserNameDisabled();

  /**
   *  Get savePrefCredsDisabled
   *
   *  @return savePrefCredsDisabled
   */
  public boolean getSavePrefCredsDisabled();

  /**
   *  Get connectMsg
   *
   *  @return connectMsg
  */
  public String getConnectMsg();

  /*
   *  Get show connectMsg
   *  @return show conn msg status
  */
  public boolean getShowConnMsg();

  /**
   *  Get show normal value
   *
   *  @return show normal status
   */
  public boolean getShowNormal();

  /**
   *  Get label width for credential forms
   *  @return label width
  */
  public String getCredsLabelWidth();


  /** 
   * Gets pdp values as credential rows
   * @return CredRowRecord[] 
   */  
  public CredRowRecord[] getPdpValues();

  /**
   *  Sets the PDP values 
   *
   * @param   recs  CredRowRecord[]. 
   */
   public void setPdpValues(CredRowRecord[] recs);
}
