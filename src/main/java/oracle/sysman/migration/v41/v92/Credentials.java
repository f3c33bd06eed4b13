/*
 * Splits a user/password@service argument into its three parts and rejects it when any part is
 * empty.
 */
package oracle.sysman.migration.v41.v92;

/**
 * Repository credentials given on the command line as
 * user/password@service, where the service is host:port:SID.
 */
class Credentials
{
  private String m_userName;
  private String m_password;
  private String m_service;

  Credentials(String arg) throws Exception
  {
    int slash = arg.indexOf('/');
    // The last '@' is used, so a password may itself contain '@'. With no '@' at all, at is -1 and
    // the check below fails.
    int at = arg.lastIndexOf('@');
    if (slash <= 0 || at <= slash + 1 || at == arg.length() - 1)
    {
      throw new Exception("Invalid credentials argument " + arg.substring(0, Math.max(slash, 0)) +
                          ": expected user/password@service");
    }
    m_userName = arg.substring(0, slash);
    m_password = arg.substring(slash + 1, at);
    m_service = arg.substring(at + 1);
  }

  String getUserName()
  {
    return m_userName;
  }

  String getPassword()
  {
    return m_password;
  }

  String getService()
  {
    return m_service;
  }
}
