package oracle.sysman.emSDK.svc;

import javax.servlet.ServletContext;

/**
 * A console service kept by ServiceUtil for the life of the web application.
 */
public interface Service
{
  /**
   * Called once, when the service is registered.
   */
  public void init(ServletContext context) throws Exception;

  /**
   * Called when the application stops, in reverse order of registration.
   */
  public void destroy();
}
