package oracle.sysman.emSDK.util.perf;

import javax.servlet.http.HttpServletRequest;

/**
 * A simple class used to perform basic profiling on servlet requests - based on a simple 'begin' and 'end' model.
 * Uses the popular Log4J to log messages.
 *  
 * Usage:
 * {@code
 * <%
 *   ServletPerfLog.init(request)
 *   PerfLog.begin("Doing foo");
 *   // (do foo)
 *   PerfLog.end();
 *   PerfLog.print();
 * %>
 * }
 *
 * Note that the above example calls should be contained within a try/finally block to
 * ensure perf logging does not interfere with normal operation.
*/

public class ServletPerfLog extends oracle.sysman.emSDK.util.perf.PerfLog 
{

  public static final String urlParameter = "emsdkEnablePerformanceLogging";

  /**
   * Only the exact value "true", in any case, turns logging on; a missing or other value passes
   * false, which still leaves logging on when the system-wide property is set.
   */
  public static void init(HttpServletRequest request)
  {
    boolean result = false;
    int start = 0;

    // look for the emSDK specific parameter for perflogging
    String perflog = null;
    perflog = request.getParameter(urlParameter);
    if (perflog != null)
    {
      result = perflog.equalsIgnoreCase("true");
    }
    
    PerfLog.init(result);
  }
}
