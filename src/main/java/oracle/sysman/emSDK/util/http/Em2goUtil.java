/*
 * Static helpers that adapt Enterprise Manager pages to the em2go handheld app: reading request
 * parameters, rewriting link paths to carry an em2go segment, supplying PDA image paths and
 * passing breadcrumbs through. getPageName and getParameterFromRequest branch on
 * EMServletUtil.isEm2goApp, and getPageName sends em2go requests through getEm2goPathForLink. The
 * class keeps no mutable state.
 */
package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.NavData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.BajaUtil;

public class Em2goUtil
{
  public static final String POCKETPC_ROOT = "/em2go";
  public static final String DB_NS = "database";
  /**
   * These four key strings match the keys getLogoSource puts into its dictionary.
   */
  public static final String ORACLELOGO = "oraclelogo";
  public static final String PDAHOME = "pdahome";
  public static final String PDAHELP = "pdahelp";
  public static final String PDALOGOUT = "pdalogout";
  public static final String SEP_RENDERED = "sepRendered";
  public static final String MAX_POCKETPC_IMG_WIDTH = "200";

  public static String getParameterFromRequest(HttpServletRequest request, String name)
  {
    // A null or blank name yields "" without consulting the request at all.
    if ((name == null) || (name.trim().length() == 0)) {
      return "";
    }
    
    // Em2go requests are read through a ServletRequestParameters wrapper rather than directly from
    // the servlet request.
    if (EMServletUtil.isEm2goApp(request)) {
      ServletRequestParameters paramsrequest = new ServletRequestParameters(request);
      return paramsrequest.getParameter(name);
    }

    return request.getParameter(name);
  }

  public static boolean isTargetTypeSitemapSupported(String targetType)
  {
    return ("oracle_database".equals(targetType)) || 
    ("host".equals(targetType)) || 
    ("host_group".equals(targetType)) || 
    ("oracle_database_group".equals(targetType)) || 
    ("oracle_listener".equals(targetType));
  }

  // Inserts "/em2go" into the path, after the "monitoring" or "database" segment
  // when present, otherwise before the last path element.
  public static String getEm2goPathForLink(String destination)
  {
    String dest = null;
    int split = -1; int index = -1; int dindex = -1;

    if ((destination == null) || (destination.length() == 0))
      return destination;
    index = destination.indexOf("database");
    dindex = destination.indexOf("$");
    if (dindex > 0)
      dest = destination.substring(0, destination.indexOf("$"));
    else {
      dest = null;
    }
    // A path already containing "em2go" is returned unchanged, so rewriting twice cannot insert
    // the segment again.
    if (destination.indexOf("em2go") >= 0)
      return destination;
    if (dest == null) {
      // Character 47 is '/'. With no slash, "page" becomes "em2go/page".
      if ((split = destination.lastIndexOf(47)) < 0) {
        return "em2go/" + destination;
      }
      // The test is "> 0", so a path starting with "database" falls back to the last slash.
      // Example: "em/console/database/instance/sitemap" splits at 19, giving
      // "em/console/database/em2go/instance/sitemap".
      if ((index = destination.indexOf("database")) > 0) {
        split = index + "database".length();
      }
    }
    else {
      if ((split = dest.lastIndexOf(47)) < 0) {
        // With a '$' present, the search runs only on the text before it, and a slashless prefix
        // returns "em2go/" plus that prefix alone.
        return "em2go/" + dest;
      }

      if ((index = dest.indexOf("monitoring")) > 0) {
        split = index + "monitoring".length();
      }
      else
      {
        if ((index = dest.indexOf("database")) > 0) {
          split = index + "database".length();
        }
      }
    }
    // Without a matching segment, split is the last slash, so "a/b/c" becomes "a/b/em2go/c".
    return destination.substring(0, split) + "/em2go" + destination.substring(split);
  }

  public static DataObject getLogoSource(RenderingContext rc, String namespaceURI, String name)
  {
    // The namespaceURI and name arguments are not used; each image path is resolved against the
    // Baja context path.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

    DictionaryData data = new DictionaryData();
    data.put("oraclelogo", BajaUtil.getContextPath(bajaContext, "images/em2go/pdaOracle.gif"));
    data.put("pdahome", BajaUtil.getContextPath(bajaContext, "images/em2go/home.gif"));
    data.put("pdahelp", BajaUtil.getContextPath(bajaContext, "images/em2go/help.gif"));
    data.put("pdalogout", BajaUtil.getContextPath(bajaContext, "images/em2go/logout.gif"));
    return data;
  }

  public static DataObject getBreadCrumbs(RenderingContext context, String namespaceURI, String name)
  {
    // The NavData result is returned as is, including null.
    DataObject breadCrumbs = NavData.getBreadCrumbs(context, namespaceURI, name);

    if (breadCrumbs != null) {
      DataObjectList linkList = (DataObjectList)breadCrumbs.selectValue(null, "breadCrumbs");
    }

    return breadCrumbs;
  }

  public static String getPageName(HttpServletRequest request, String pageName) {
    return EMServletUtil.isEm2goApp(request) ? getEm2goPathForLink(pageName) : pageName;
  }
}
