/*
 * Lifecycle hooks taking the servlet context; each does nothing unless overridden.
 */
package oracle.sysman.emSDK.intg;

import javax.servlet.ServletContext;

public class Integration {
  public void init(ServletContext context){};
  public void cleanUp(ServletContext context){};
  public void destroy(ServletContext context){};
}
