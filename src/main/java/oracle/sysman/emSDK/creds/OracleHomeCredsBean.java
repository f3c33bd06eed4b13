package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;
import oracle.sysman.eml.creds.CredsUtil;

/**
 * This bean deals with the credentials required for all oracle home requests; these requests ie. targets of oracle home 
 * type ran by processes running as the OS user who owns the oracle home
 */
public class OracleHomeCredsBean extends CredsBean
{

  private String credType = "host";
  private String dirError;

  public OracleHomeCredsBean()
  {
    super();
  }

  public OracleHomeCredsBean(PageInfo pageinfo,
                         String target, String ohome)
  {
    // ohome is passed to the three-argument initCreds of the base class, so it is kept alongside
    // the target.
    super(pageinfo, target, ohome);
  }

    public OracleHomeCredsBean(PageInfo pageinfo,
                         String target,
                         String type,
                         String ohome)
  {
     credType = type;
     // The type is set before initialization, so initialization already sees the given type.
     initCreds(pageinfo, target, ohome);
  }

  public void initCreds(PageInfo pageinfo, String target, String ohome)
  {
    super.initCreds(pageinfo, target, ohome);
  }

  public void initCreds(PageInfo pageinfo, String target, String type, 
                        String ohome)
  {
    credType = type;
    initCreds(pageinfo, target, ohome);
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
    return "OHCreds";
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
   * Null unless the last validation found that the home could not be read and written.
   */
  public String verifyRWPermission()
  {
    return dirError;
  }
 
  /**
   * Validate host credentials. Overriden from CredsBean.
   */
  protected void validateTypeCreds()
    throws CredsException
  {
    dirError = null;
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
    // A failed check does not throw; it only sets dirError. Any message left by an earlier
    // validation is cleared when validation starts.
    if (!validateOHCreds(creds, pdpRuntime))
      dirError = msgBundle.getString("NO_RW_ERROR");
  }

}
