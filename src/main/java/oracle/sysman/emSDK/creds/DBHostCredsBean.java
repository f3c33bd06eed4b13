package oracle.sysman.emSDK.creds;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * A bean for handling host credentials.
 */
public class DBHostCredsBean extends DBCredsBean
{

  private String hostUserName;
  private String hostPassword;

  public DBHostCredsBean()
  {
    super();
  }

  public DBHostCredsBean(PageInfo pageinfo,
                         String target)
  {

    super(pageinfo, target);
  }

    public DBHostCredsBean(PageInfo pageinfo,
                         String target,
                         String type)
  {
     super(pageinfo, target, type);
  }

  /**
   * Get the default creds set. Overriden from CredsBean.
   *
   * @return Default cred set used
   */
  public String getDefaultCredSet()
  {
    // Always the host set; there is no setter to change it.
    return "DBHostCreds";
  }

  /**
   * Get flag indicating whether it does db login or not.
   *
   * @return false to indicate no db login
   */
  public boolean getDBLogin()
  {
    return false;
  }

  /**
   * Validate host credentials. Overriden from CredsBean.
   */
  protected void validateTypeCreds()
    throws CredsException
  {
    // The host credentials here are the bean's own username and password, unlike DBComboCredsBean,
    // which keeps a separate host pair.
    String[] creds = new String[] {getUserName(), getPassword()};

    if (!isValidPdpdata())
      throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(msgBundle));
    
    PDPRuntime pdpRuntime = null;

    try
    {
      pdpRuntime = getPDPRuntime();
    }
    catch (PDPException pdpe)
    {
      throw new CredsException(pdpe.getMessage());
    }
    
    // A failed group check does not throw; it only sets dbaError.
    if (!validateHostCreds(creds, pdpRuntime))
      dbaError = msgBundle.getString("OSDBA_REQUIRED");
    else
      dbaError = null;
  }

  /**
   * Validate host credentials. Overriden from CredsBean.
   *
   * @param repConn repository connection
   * @param omsPerlPath perl path on the OMS
   */
  protected void validateTypeCreds(OracleConnection repConn, String omsPerlPath)
    throws CredsException
  {
    String[] creds = new String[] {getUserName(), getPassword()};

    if (!isValidPdpdata())
      throw new CredsException(CredsUtil.getRunAsRequiredErrorMessage(msgBundle));
    
    PDPRuntime pdpRuntime = null;

    try
    {
      pdpRuntime = getPDPRuntime();
    }
    catch (PDPException pdpe)
    {
      throw new CredsException(pdpe.getMessage());
    }
    
    if (!validateHostCreds(creds, pdpRuntime, repConn, omsPerlPath))
      dbaError = msgBundle.getString("OSDBA_REQUIRED");
    else
      dbaError = null;
  }


}
