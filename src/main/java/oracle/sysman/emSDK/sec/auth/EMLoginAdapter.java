package oracle.sysman.emSDK.sec.auth;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The console's sign-on: logs a request's user in and off. The adapter in use is
 * EMBaseLoginAdapterImpl.instance().
 */
public interface EMLoginAdapter
{
  /**
   * @return the name of the user the request is logged in as, or null when it is not (the
   *         response then leads to the login page)
   */
  public String login(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException;

  public void logoff(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException;
}
