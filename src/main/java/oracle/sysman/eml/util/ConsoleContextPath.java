/*
 * Builds a one-entry dictionary data object holding the current servlet request's context path,
 * with a trailing slash, under the key "contextPath".
 */
package oracle.sysman.eml.util;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

/**
 * Utility class for providing the application context paths for console
 *
 */
public class ConsoleContextPath
{
  public static DataObject getConsoleContextPath(RenderingContext rc, String ns, String tag)
  {
    // The servlet request is reached through the Baja context attached to the rendering context.
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    HttpServletRequest request = bc.getServletRequest();
    DictionaryData data = new DictionaryData();
    // A slash is appended so callers can add relative paths directly: a context path of "/em"
    // becomes "/em/".
    data.put("contextPath", request.getContextPath()+"/");
    return data;
  }
}
