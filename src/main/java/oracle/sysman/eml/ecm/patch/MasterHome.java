/*
 * Holds an Oracle home, a user name and a separate set of credential fields (type, user name,
 * password) as a plain mutable bean; nothing is validated and every field starts as null.
 */
package oracle.sysman.eml.ecm.patch;

public class MasterHome
{
  private OracleHome oracleHome;
  private String username;

  //credential type
  private String m_credTypeIndex;

  //username of the credential
  private String m_credUsername;

  //password of the credential
  private String m_credPassword;


  public MasterHome()
  {

  }

  public void setOracleHome(OracleHome oHome)
  {
    oracleHome = oHome;
  }

  public OracleHome getOracleHome()
  {
    return oracleHome;
  }

  public void setUsername(String user)
  {
   username = user;
  }

  public String getUsername()
  {
    return username;
  }

  public String getCredentialUsername()
  {
    return m_credUsername;
  }

  public void setCredentialUsername(String userName)
  {
    m_credUsername = userName;
  }

  public String getCredentialPassword()
  {
    return m_credPassword;
  }

  public void setCredentialPassword(String pass)
  {
    m_credPassword = pass;
  }

  /**
   * A null type gives the fixed label "Use Agent Preferred Credentials", so this getter never
   * returns null.
   */
  public String getCredentialTypeIndex()
  {
        return (m_credTypeIndex == null)
               ? "Use Agent Preferred Credentials"
               : m_credTypeIndex;
  }

  /**
   * Storing null here brings back that default label.
   */
  public void setCredentailTypeIndex(String credTypeIndex)
  {
    m_credTypeIndex = credTypeIndex;
  }

}
