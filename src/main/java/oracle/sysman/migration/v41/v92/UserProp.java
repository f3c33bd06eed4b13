package oracle.sysman.migration.v41.v92;

/**
 * An administrator of the source repository: the encrypted password, the
 * super user flag and the email address.
 */
class UserProp
{
  byte[]  m_rawPassword;
  boolean m_superUser;
  String  m_email;

  UserProp(byte[] rawPassword, boolean superUser, String email)
  {
    m_rawPassword = rawPassword;
    m_superUser = superUser;
    m_email = email;
  }
}
