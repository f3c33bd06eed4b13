package oracle.sysman.emSDK.svlt;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;

public class EMRedirectFilter implements Filter
{
  private static String  s_redirectPrefix = null;
  private static boolean s_enabled        = false;

  private static final String REDIRECT_PREFIX_PARAM = "oracle.sysman.redirectFilter.redirectPrefix";
  private static final String REDIRECT_ENABLED_PARAM = "oracle.sysman.redirectFilter.enabled";

  static final Category s_log = Category.getInstance("em.redirectFilter");

  /**
   * Reads the static configuration once; s_enabled stays false unless the property is exactly
   * "true" in any case.
   */
  public static void initialize(ConfigManager mgr) throws ServletException
  {
    s_redirectPrefix = mgr.getProperty(REDIRECT_PREFIX_PARAM);

    String s = mgr.getProperty(REDIRECT_ENABLED_PARAM);
    if (s != null)
      s_enabled = s.equalsIgnoreCase("true");

    // Prefix parsing happens only when enabled, so a malformed prefix fails startup only in that
    // case.
    if (s_enabled)
      EMResponseWrapper.init(s_redirectPrefix);

    s_log.info("EMRedirectFilter: enabled: " + s_enabled);
    s_log.info("EMRedirectFilter: redirect prefix: " + s_redirectPrefix);
  }

  /**
   * This method is called in the chain of filters.
   */
  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
    throws IOException, ServletException
  {
    try
    {
      /*
       * Wrap the response so that we can intercept and handle redirect's.
       * Here the assumption being that 'req' is always 'HttpServletRequest' and
       * 'res' is always 'HttpServletResponse'. If that's not the case, fixes need to be made.
       * It shouldn't really matter here because the request comes from browser and response
       * goes to browser.
       */
      ServletResponse myResponse = res;
      // Wrapping needs both the flag and a prefix, and casts to the HTTP types.
      if (s_enabled && (s_redirectPrefix != null))
        myResponse = new EMResponseWrapper((HttpServletRequest)req, (HttpServletResponse)res);

      // let next filter/servlet process this request/response pair
      chain.doFilter(req, myResponse);
    }
    catch (OutOfMemoryError e)
    {
      // An out-of-memory error in the chain triggers a console restart and is not rethrown.
      HealthMonitor.restartOnOutOfMemory("Console");
    }
  }

  /**
   * This method is called when the filter is initialized
   */
  public void init(FilterConfig cfg)
  {
  }

  /**
   * This method is called when the filter is destroyed
   */
  public void destroy()
  {
  }
}
