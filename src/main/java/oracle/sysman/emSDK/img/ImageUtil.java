package oracle.sysman.emSDK.img;

import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers for image requests; the constructor does nothing.
 */
public class ImageUtil
{
  public ImageUtil()
  {
  }

  /**
   * <code>public static Properties extractImageProperties(HttpServletRequest req)</code>
   *
   * <BLOCKQUOTE>Extracts all parameters in the provided <code>HttpServletRequest</code> and
   * puts them in an instance of Properties to be passed to the image factory
   * for processing<BLOCKQUOTE>
   *
   * @param req the request to extract all parameters from and turn into a <code>Properties</code>
   *            object
   *
   * @return a <code>Properties</code> object representing the values of <code>req</code>
   */
  public static Properties extractImageProperties(HttpServletRequest req)
  {
    // Only the first value of a repeated parameter is kept, because getParameter returns the first
    // one.
    Properties imageProperties = new Properties();

    Enumeration e = req.getParameterNames();
    while (e.hasMoreElements())
    {
      String paramName = (String) e.nextElement();
      // Properties is a Hashtable, so a parameter whose value is null would throw here.
      imageProperties.put(paramName, req.getParameter(paramName));
    }

    return (imageProperties);
  }

  /**
   * <code>public static String getImageServletPath(ServletContext svltCtx, HttpServletRequest req)</code>
   *
   * <BLOCKQUOTE>Generates the full path locating the image servlet from the request's
   * context path and the configured image servlet path.</BLOCKQUOTE>
   *
   * @param svltCtx the context of servlet which is trying to locate the image servlet
   * @param req the request from which this servlet is being called
   *
   * @return the full path that can be used to call the image servlet
   */
  public static String getImageServletPath(ServletContext svltCtx, HttpServletRequest req)
  {
    // The init parameter is stored without a leading slash, so one is inserted between the two
    // parts; a missing parameter yields the text "null".
    String extensionPath = svltCtx.getInitParameter("oracle.sysman.emSDK.svlt.ImageServletPath"); // get extension but it is missing the root slash (/)
    // For example a context path "/em" and a parameter "img" give "/em/img".
    return (req.getContextPath() + "/" + extensionPath);
  }

}
