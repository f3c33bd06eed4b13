package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * A bean for handling host credentials.
 */
public class HostCredsBean extends CredsBean
{

  private String credType = "host";
  /**
   * Default set when no four-argument initCreds call supplies another.
   */
  private String defCredSet = "HostCredsNormal";

  public HostCredsBean()
  {
    super();
  }

  public HostCredsBean(PageInfo pageinfo,
                       String target)
  {
    super(pageinfo, target);
  }

  public HostCredsBean(PageInfo pageinfo,
                       String target,
                       String type)
  {
    credType = type;
    initCreds(pageinfo, target);
  }

  public void initCreds(PageInfo pageinfo,
                        String target,
                        String type,
                        String set)
  {
    credType = type;
    defCredSet = set;
    initCreds(pageinfo, target);
  }

  public String getCredType()
  {
    return credType;
  }

  public void setCredType(String type)
  {
    credType = type;
  }

  /**
   * Get the default creds set. Overriden from CredsBean.
   *
   * @return Default cred set used
   */
  public String getDefaultCredSet()
  {
    return defCredSet;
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
    
    // Unlike the DB host beans, the boolean result is dropped, so only an exception makes
    // validation fail.
    validateHostCreds(creds, pdpRuntime);
  }

}
