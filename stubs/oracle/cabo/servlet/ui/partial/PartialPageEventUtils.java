// Stand-in for the web UI framework's PartialPageEventUtils: marks a request as one that re-renders
// only part of a page (its "partialTargets").
package oracle.cabo.servlet.ui.partial;

import javax.servlet.http.HttpServletRequest;

public class PartialPageEventUtils
{
  public static void createPartialPageContext(HttpServletRequest request)
  {
    String targets = request.getParameter("partialTargets");
    request.setAttribute(PartialPageEventUtils.class.getName(), (targets == null) ? "" : targets);
  }

  private PartialPageEventUtils()
  {
  }
}
