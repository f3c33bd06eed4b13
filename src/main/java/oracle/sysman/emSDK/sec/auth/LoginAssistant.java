package oracle.sysman.emSDK.sec.auth;

/**
 * A way of checking a console user's credentials, registered in the repository table
 * MGMT_LOGIN_ASSISTANTS by class name and tried in the order of its login index.
 */
public interface LoginAssistant
{
  /**
   * Called once after loading; an assistant that answers false is not used.
   */
  public boolean init();

  /**
   * @param errorMessage its first slot receives the reason when checking fails with an error
   * @return whether the user name and password are valid for the role
   */
  public boolean authenticate(String userName, String password, String role,
                              String[] errorMessage);
}
