package oracle.sysman.emSDK.topo;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.BLOB;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Some utility methods.
 **/
public class TopoUtil
{
  private static final Category log = Category.getInstance(TopoUtil.class);

  // The reasons for the current component not to be rendered, in the order of
  // importance.

  /** The accessibility preference is on. */
  public static final  int ACCESSIBILITY_ON = 0;

  /** The user agent is not supported. */
  public static final int USER_AGENT_NOT_SUPPORTED = 1;

  /** The current component can be rendered. */
  public static final int SVG_PLUGIN_AVAILABLE = 2;

  /** The SVG plugin is not available. */
  public static final int SVG_PLUGIN_NOT_AVAILABLE = 3;

  /** The SVG plugin not installed. */
  public static final int SVG_PLUGIN_NOT_INSTALLED = 4;

  /** The version of the SVG plugin is not supported. */
  public static final int WRONG_SVG_PLUGIN_VERSION = 5;

  /** ActiveX not enabled in the Internet browser. */
  public static final int ACTIVEX_DISABLED = 6;

  /**
   * The maximum size, in bytes, for the background image.
   */
  public static final int BG_IMAGE_MAX_SIZE = 256000;

  /**
   * The name of the directory relative to the root directory of the web application, where background images are temporarily stored.
   */
  static final String IMAGES_CACHE_DIR = "/sdk/images/cache/";

  /**
   * The name of the request parameter carrying the SVG plugin information.
   */
  public static final String SVG_PLUGIN_INFO_KEY = "svgPlugin";

  /**
   * The name of the request parameter carrying the SVG plugin version.
   */
  public static final String SVG_PLUGIN_VERSION_KEY = "svgVersion";

  private static final String TOKEN_KEY = "tk";

  /**
   * These strings must stay equal to the numeric codes of the matching constants, because the
   * request parameter is mapped back to those codes.
   */
  private static final String SVG_PLUGIN_AVAILABLE_VAL = "2";

  private static final String SVG_PLUGIN_NOT_AVAILABLE_VAL = "3";
  
  private static final String SVG_PLUGIN_NOT_INSTALLED_VAL = "4";
  
  private static final String WRONG_SVG_PLUGIN_VERSION_VAL = "5";
  
  private static final String ACTIVEX_DISABLED_VAL = "6";
 
  private static final String SVG_PLUGIN_LINK_URL = "http://www.adobe.com/svg/viewer/install";

  /**
   * Session attribute holding the last token seen, so that a repeated token is recognised as an
   * already checked page.
   */
  private static final String PREVIOUS_TOKEN = "oracle_sysman_emSDK_topo_TopoUtil_previous_token";

  /**
   * Request attribute holding the plugin code as a decimal string, so the check runs at most once
   * per request.
   */
  private static final String CALCULATED_SVG_PLUGIN_INFO = "oracle_sysman_emSDK_topo_TopoUtil_calculated_svg_plugin_info";

  /**
   * A private constructor; this utility class cannot be instantiated.
   */
  private TopoUtil()
  {
  }

  /**
   * Indicates whether the browser can show the topo.
   * 
   * @param request  the servlet request
   * @return true if the browser can render the graph
   */
  public static boolean canShowTopologyGraph(ServletRequest request)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    String browserName = UserAgentUtil.getBrowserName(httpSvltReq);
    UserAgentUtil.getBrowserVersion(httpSvltReq);
    String browserOS = UserAgentUtil.getBrowserOS(httpSvltReq);

    // Both the browser name and the "WIN" prefix are matched case-sensitively, and a null OS is
    // treated as unsupported.
    if ("MSIE".equals(browserName) && browserOS != null && browserOS.startsWith("WIN"))
    {
      return true;
    }
    
    return false;
  }

  /**
   * Call this method in order to detect in which rendering context this component will be rendered.
   * 
   * @param request  the current HTTP request
   * @return a constant indicating the component should be rendered
   */
  public static int getRenderingCase(ServletRequest request)
  {
    // The checks run in order of importance, so an accessibility user gets ACCESSIBILITY_ON even
    // with an unsupported browser.
    if (isAccessibilityOn(request))
    {
      return ACCESSIBILITY_ON;
    }
    if (!TopoUtil.isUserAgentSupported(request))
    {
      return USER_AGENT_NOT_SUPPORTED;
    }

    // Only reached when accessibility is off and the browser is supported, so the result is always
    // one of the plugin codes, SVG_PLUGIN_AVAILABLE through ACTIVEX_DISABLED.
    int svgPluginInfo = getSVGPluginInfo(request);
    return svgPluginInfo;
  }

  /**
   * Obtains the message that should be displayed on the alternative page, when the topology graph cannot be rendered.
   * 
   * @param request  the servlet request
   * @param renderingCase  the case parameter, indicating the reason which requires the generation of the alternative page
   * @param customMessage  a message, as a String (or not internationalized), which is a prefix of the message otherwise displayed in this situation
   * @return the appropriate message
   */
  public static UINode getAlternativePageMessageNode(ServletRequest request, int renderingCase, String customMessage)
  {
    // No message node is built when the graph can be shown; callers get null in that case.
    if (renderingCase == SVG_PLUGIN_AVAILABLE)
    {
      return null;
    }

    FlowLayoutBean flow = new FlowLayoutBean();

    // The custom message:
    if (customMessage != null)
    {
      StyledTextBean customText = new StyledTextBean(customMessage, "OraInstructionText");
      
      flow.addIndexedChild(customText);
      flow.addIndexedChild(" ");
    }

    StyledTextBean standardText = new StyledTextBean(getAlternativePageMessage(request, renderingCase), "OraInstructionText");
    flow.addIndexedChild(standardText);
    flow.addIndexedChild(" ");
    
    // A download link is added only for the three plugin problems; the ActiveX, accessibility and
    // browser cases get text only.
    if (renderingCase == SVG_PLUGIN_NOT_AVAILABLE ||
        renderingCase == SVG_PLUGIN_NOT_INSTALLED ||
        renderingCase == WRONG_SVG_PLUGIN_VERSION)
    {
      // Let's calculate the download link for svg plugin:
      ResourceBundle topoRB = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest) request);
      String svgPluginLinkText = topoRB.getString("SVG_PLUGIN_DOWNLOAD");
      LinkBean pluginLink = new LinkBean(svgPluginLinkText, SVG_PLUGIN_LINK_URL);
      
      flow.addIndexedChild(pluginLink);
    }
    return flow;
  }

  /**
   * Maps a rendering code to its localized text from the topology resource bundle. An unknown code
   * throws IllegalStateException, and SVG_PLUGIN_AVAILABLE yields null.
   */
  private static String getAlternativePageMessage(ServletRequest request, int renderingCase)
  {
    ResourceBundle topoRB = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest) request);
    String messageID = null;
    
    switch (renderingCase)
    {
      case ACCESSIBILITY_ON:
        messageID = "ACCESSIBILITY_ON_MSG";
        break;
        
      case USER_AGENT_NOT_SUPPORTED:
        messageID = "USER_AGENT_NOT_SUPPORTED_MSG";
        break;
        
      case SVG_PLUGIN_AVAILABLE:
        // Nothing to say in this case
        return null;
        
      case SVG_PLUGIN_NOT_AVAILABLE:
        messageID = "SVG_PLUGIN_NOT_AVAILABLE_MSG";
        break;
        
      // A missing plugin uses the same message as an unavailable plugin.
      case SVG_PLUGIN_NOT_INSTALLED:
        messageID = "SVG_PLUGIN_NOT_AVAILABLE_MSG";
        break;
        
      case WRONG_SVG_PLUGIN_VERSION:
        // Let's put the version in the message:
        String version = request.getParameter(TopoUtil.SVG_PLUGIN_VERSION_KEY);
        messageID = "WRONG_SVG_PLUGIN_VERSION_MSG";
        
        String message = MessageFormat.format(topoRB.getString(messageID), new Object[]{version});
        return message;

      case ACTIVEX_DISABLED:
        // ActiveX are not enabled in the browser.
        messageID = "ACTIVEX_NOT_ENABLED_MSG";
        break;
        
      default:
        throw new IllegalStateException("Unexpected value for clientInfoCode");
    }

    String message = topoRB.getString(messageID);
    return message;
  }

  // Indicates whether the user activated the accessibility mode:
  private static boolean isAccessibilityOn(ServletRequest request)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    ServletContext context = httpSvltReq.getSession().getServletContext();
    
    Configuration config = Configuration.getConfiguration(context, null);
    return !AccessibilityMode.isInaccessibleMode(config);
  }

  // Indicates whether the user agent is supported:
  private static boolean isUserAgentSupported(ServletRequest request)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    String browserName = UserAgentUtil.getBrowserName(httpSvltReq);
    UserAgentUtil.getBrowserVersion(httpSvltReq);
    String browserOS = UserAgentUtil.getBrowserOS(httpSvltReq);

    if ("MSIE".equals(browserName) && browserOS != null && browserOS.startsWith("WIN"))
    {
      return true;
    }
    
    return false;
  }

  /**
   * Works out the plugin state from the request's plugin and token parameters and caches it for
   * the rest of the request.
   */
  private static int getSVGPluginInfo(ServletRequest request)
  {
    // Should we calculate the plugin info?
    
    String svgPluginInfo_str = (String) request.getAttribute(CALCULATED_SVG_PLUGIN_INFO);

    // The result is cached as a request attribute, so a second call during the same request
    // returns the same code even if the session token has changed since the first call.
    if (svgPluginInfo_str != null)
    {
      // no, we have already calculated it
      return (new Integer(svgPluginInfo_str)).intValue();
    }

    // Yes, we should consider the request query parameters:
    HttpSession session = ((HttpServletRequest) request).getSession();

    // Have we already checked the SVG plugin?
    String tokenValue = request.getParameter(TOKEN_KEY);
    String prevTokenValue = (String) session.getAttribute(PREVIOUS_TOKEN);
    
    // A token equal to the one remembered in the session means this request repeats a page whose
    // plugin check already ran, so the plugin is taken as available without reading the plugin
    // parameter again.
    if (prevTokenValue != null && prevTokenValue.equals(tokenValue))
    {
      // Yes:
      request.setAttribute(CALCULATED_SVG_PLUGIN_INFO, String.valueOf(SVG_PLUGIN_AVAILABLE));
      return SVG_PLUGIN_AVAILABLE;
    }
    
    // No, we still haven't detected the SVG plugin.
    if (tokenValue != null)
    {
      // The token is remembered only when the request carries one; a request without a token
      // leaves the previous session value in place.
      session.setAttribute(PREVIOUS_TOKEN, tokenValue);
    }
    
    String svgPluginInfoVal = request.getParameter(SVG_PLUGIN_INFO_KEY);
    // The SVG plugin was available, by default:
    int svgPluginInfo = SVG_PLUGIN_AVAILABLE;
    
    // The parameter values match the numeric constants as strings: "3" gives
    // SVG_PLUGIN_NOT_AVAILABLE and "6" gives ACTIVEX_DISABLED.
    if (svgPluginInfoVal != null && !SVG_PLUGIN_AVAILABLE_VAL.equals(svgPluginInfoVal))
    {
      if (SVG_PLUGIN_NOT_AVAILABLE_VAL.equals(svgPluginInfoVal))
      {
        svgPluginInfo = SVG_PLUGIN_NOT_AVAILABLE;
      }
      else if (SVG_PLUGIN_NOT_INSTALLED_VAL.equals(svgPluginInfoVal))
      {
        svgPluginInfo = SVG_PLUGIN_NOT_INSTALLED;
      }
      else if (WRONG_SVG_PLUGIN_VERSION_VAL.equals(svgPluginInfoVal))
      {
        svgPluginInfo = WRONG_SVG_PLUGIN_VERSION;
      }
      else if (ACTIVEX_DISABLED_VAL.equals(svgPluginInfoVal))
      {
        svgPluginInfo = ACTIVEX_DISABLED;
      }
    }

    // Add the calculated plugin info in the request scope:
    request.setAttribute(CALCULATED_SVG_PLUGIN_INFO, String.valueOf(svgPluginInfo));
    return svgPluginInfo;
  }

  /**
   * Returns the background image associated with the topology for the provided user.  
   * 
   * @param request  the servlet request
   * @param graphKeyParams  elements identifying the graph for which the position data is queried
   * @param pageInstanceID  the current page instance ID (used for retrieving temp data)
   * @return  the image, as a map between an image URL and its image input stream, or <code>null</code> if no background image was found
   */
  public static Map getBackgroundImage(ServletRequest request, Map graphKeyParams, String pageInstanceID)
  {
    // A null map is an argument error, while a map without "topoPageType" is reported as an
    // illegal state. The other two loaders apply the same checks.
    if (graphKeyParams == null)
    {
      throw new IllegalArgumentException("The graphKeyParams argument null.");
    }

    String topoPageType = (String) graphKeyParams.get("topoPageType");

    if (topoPageType == null)
    {
      throw new IllegalStateException("The topoPageType is null.");
    }

    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    ServletContext svltCtx = httpSvltReq.getSession().getServletContext();

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    // Parameters: 1 is the page type, 2 is the page instance ID, and 3 is an out cursor holding
    // the image name and data.
    String queryString = "begin mgmt_topology.get_background_image(?, ?, ?); end;";

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

    BLOB imageData = null;
    InputStream imageStream = null;
    String fileName = null;
    HashMap imageInfo = null;
    OracleResultSet resultSet = null;
    
    try
    {
      conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
      stmt = (OracleCallableStatement) conn.prepareCall(queryString);

      stmt.clearParameters();

      stmt.setString(1, topoPageType);
      stmt.setString(2, pageInstanceID);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      // run SQL command on db
      stmt.execute();
      resultSet = (OracleResultSet) stmt.getCursor(3);

      // Only the first row is used. The returned map has at most one entry, from file name to the
      // BLOB's stream.
      if (resultSet.next())
      {
        fileName = resultSet.getString("image_name");
        imageData = resultSet.getBLOB("image_data");
        // The BLOB content is read into memory, so the stream stays usable after the connection and
        // result set below have been closed.
        imageStream = new ByteArrayInputStream(imageData.getBytes(1, (int) imageData.length()));

        imageInfo = new HashMap();
        imageInfo.put(fileName, imageStream);
      }
    }
    catch (SQLException e)
    {
      log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(resultSet);
    }
    return imageInfo;
  }
  
  /**
   * Returns the graph properties for the provided user.  
   * 
   * @param request  the servlet request
   * @param graphKeyParams  elements identifying the graph for which the position data is queried
   * @param pageInstanceID  the page instance ID, needed to retrieve temporary data
   * @return  the graph properties
   */
  public static Map getGraphProperties(ServletRequest request, Map graphKeyParams, String pageInstanceID)
  {
    if (graphKeyParams == null)
    {
      throw new IllegalArgumentException("The graphKeyParams argument null.");
    }
   
    String topoPageType = (String) graphKeyParams.get("topoPageType");

    if (topoPageType == null)
    {
      throw new IllegalStateException("The topoPageType is null.");
    }
    
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet rs1 = null;
    String queryString = "begin em_topology.get_graph_properties(?, ?, ?); end;";

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
    Map graphProps = new HashMap();
    
    try
    {
      conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
      stmt = (OracleCallableStatement) conn.prepareCall(queryString);

      stmt.clearParameters();
      
      stmt.setString(1, topoPageType);
      stmt.setString(2, pageInstanceID);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      // run SQL command on db
      stmt.execute();
      rs1 = (OracleResultSet) stmt.getCursor(3);
      
      // Each row holds a name and value pair; a repeated name keeps the last value read.
      while (rs1.next())
      {
        String name = rs1.getString(1);
        String value = rs1.getString(2);
        
        graphProps.put(name, value);
      }
    }
    catch (SQLException e)
    {
      log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(rs1);
    }

    return graphProps;
  }
  
  /**
   * Returns the position of the nodes in the topology for the provided user.  
   * 
   * @param request  the servlet request
   * @param graphKeyParams  elements identifying the graph for which the position data is wanted
   * @param pageInstanceID  the page instance ID, needed to retrieve temporary data
   * @return  the map between node IDs and the current node positions
   */
  public static Map getNodePositions(ServletRequest request, Map graphKeyParams, String pageInstanceID)
  {
    if (graphKeyParams == null)
    {
      throw new IllegalArgumentException("The graphKeyParams argument null.");
    }

    String topoPageType = (String) graphKeyParams.get("topoPageType");
        
    if (topoPageType == null)
    {
      throw new IllegalStateException("The topoPageType is null.");
    }
    
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    ServletContext svltCtx = httpSvltReq.getSession().getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleResultSet rs1 = null;
    String queryString = "begin em_topology.get_node_positions(?, ?, ?); end;";

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
    Map nodePositions = new HashMap();
    
    try
    {
      conn = (OracleConnection) connSrv.getConnection(httpSvltReq);
      stmt = (OracleCallableStatement) conn.prepareCall(queryString);
      stmt.clearParameters();
      
      stmt.setString(1, topoPageType);
      stmt.setString(2, pageInstanceID);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      // run SQL command on db
      stmt.execute();
      rs1 = (OracleResultSet) stmt.getCursor(3);

      // Columns are node ID, x and y; a SQL NULL coordinate is read as 0 by getInt.
      while (rs1.next())
      {
        String nodeID = rs1.getString(1);
        int x = rs1.getInt(2);
        int y = rs1.getInt(3);
        // It's a hashmap with String (nodeID) key, and Point value
        Point nodeCoords = new Point(x, y);
        nodePositions.put(nodeID, nodeCoords);
      }
    }
    catch (SQLException e)
    {
      log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(rs1);
    }

    return nodePositions;
  }

  /**
   * Indicates whether the file type is valid for background image.
   *  
   * @param fileName  the file name
   * @return  true if the file type supported for background images
   */
  public static boolean isValidBgImageFileType(String fileName)
  {
    if (fileName == null)
    {
      return false;
    }
    
    // The suffix is lowercased before it is compared, so "A.JPG" passes, while a name with no dot
    // or a trailing dot has a null suffix and fails.
    String fileSuffix = getFileSuffix(fileName.toLowerCase());

    if (!"gif".equals(fileSuffix) && !"jpg".equals(fileSuffix) && !"jpe".equals(fileSuffix) && !"jpeg".equals(fileSuffix) && !"svg".equals(fileSuffix))
    {
      return false;
    }
    return true;
  }

  /**
   * Called after a new background image is uploaded. It removes the previous background image, if any, and sets the path of the new image. 
   * E.g.: chart1.getBackgroundImageURL = bgImage.getImagePath(). This should be used for storing a temporary image file, which will later be inserted into the database.
   * 
   * @param request  the servlet request
   * @param graph  the graph to which the background image will be set
   * @param fileName  the name of the uploaded image file
   * @param imageBytes  the uploaded file bytes of the new background image
   */
  public static void storeBgImage(ServletRequest request, Graph graph, String fileName, byte[] imageBytes)
  {
    // Let's first remove the old bg image, if any:
    String oldBgImagePath = graph.getBackgroundImageURL();

    removeFile(request, oldBgImagePath);

    // A null name or null data clears the graph's background image URL after the old file has been
    // removed.
    if (fileName != null && imageBytes != null)
    {
      String newPath = writeImage(request, fileName, imageBytes);
      graph.setBackgroundImageURL(newPath);
    }
    else
    {
      graph.setBackgroundImageURL(null);
    }
  }

  /**
   * Called after a new background image is uploaded. It removes the previous background image, if any, and sets the path of the new image.
   * E.g.: chart1.getBackgroundImageURL = bgImage.getImagePath(). This should be used for storing a temporary image file, which will later be inserted into the database.
   * 
   * @param request  the servlet request
   * @param graph  the graph to which the background image will be set
   * @param fileName  the name of the uploaded image file
   * @param imageStream  the image input stream of the new background image
   */
  public static void storeBgImage(ServletRequest request, Graph graph, String fileName, InputStream imageStream)
  {
    // Let's first remove the old bg image, if any:
    String oldBgImagePath = graph.getBackgroundImageURL();

    removeFile(request, oldBgImagePath);

    if (fileName != null && imageStream != null)
    {
      String newPath = writeImage(request, fileName, imageStream);
      graph.setBackgroundImageURL(newPath);
    }
    else
    {
      graph.setBackgroundImageURL(null);
    }
  }

  /**
   *  Store background image into a File for accessing it by URL.
   *  
   * @param request  the servlet request
   * @param fileName  the name of the file
   * @param imageBytes  the image bytes
   * @return the new image path: IMAGES_CACHE_DIR + current time millis + "." + file suffix
   */
  public static String writeImage(ServletRequest request, String fileName, byte[] imageBytes)
  {
    // Create the File and write image into it.

    FileOutputStream out = null;
    String tmpFilePath = null;
    
    // Returns null without writing anything when the data is missing or the file type is not an
    // accepted image type.
    if (imageBytes != null && isValidBgImageFileType(fileName))
    {
      HttpServletRequest httpSvltReq = (HttpServletRequest) request;
      ServletContext context = httpSvltReq.getSession().getServletContext();

      // the new file name is given by the current time, and keeps the suffix of the original file name.
      tmpFilePath = IMAGES_CACHE_DIR;
      
      // The suffix keeps its original case here, even though validation compared it in lowercase.
      String fileSuffix = getFileSuffix(fileName);
  
      tmpFilePath = tmpFilePath + System.currentTimeMillis() + "." + fileSuffix;

      // getRealPath may return null when the application is not expanded on disk; FileOutputStream
      // would then throw, and that exception is not caught here.
      String tmpFileRealPath = context.getRealPath(tmpFilePath);
      
      // I/O errors are logged, and null is returned when the file could not be written.
      try
      {
        out = new FileOutputStream(tmpFileRealPath);
        out.write(imageBytes);
      }
      catch (FileNotFoundException e)
      {
        log.error(e.getMessage(), e);
        tmpFilePath = null;
      }
      catch (IOException e)
      {
        log.error(e.getMessage(), e);
        tmpFilePath = null;
      }
      finally
      {
        if (out != null)
        {
          try
          {
            out.close();
          }
          catch (IOException e)
          {
            log.error(e.getMessage(), e);
          }
        }
      }
    }
    
    return tmpFilePath;
  }

  /**
   *  Store background image into a File for accessing it by URL.
   *  
   * @param request  the servlet request
   * @param fileName  the image file name
   * @param imageStream  the input stream of the image
   * @return the new image path: IMAGES_CACHE_DIR + current time millis + "." + file suffix
   */
  public static String writeImage(ServletRequest request, String fileName, InputStream imageStream)
  {
    // Create the File and write image into it.

    FileOutputStream out = null;
    String tmpFilePath = null;
    
    // Returns null without writing anything when the stream is missing or the file type is not an
    // accepted image type.
    if (imageStream != null && isValidBgImageFileType(fileName))
    {
      HttpServletRequest httpSvltReq = (HttpServletRequest) request;
      ServletContext context = httpSvltReq.getSession().getServletContext();

      // the new file name is given by the current time, and keeps the suffix of the original file name.
      tmpFilePath = IMAGES_CACHE_DIR;

      String fileSuffix = getFileSuffix(fileName);

      tmpFilePath = tmpFilePath + System.currentTimeMillis() + "." + fileSuffix;

      String tmpFileRealPath = context.getRealPath(tmpFilePath);
      
      try
      {
        out = new FileOutputStream(tmpFileRealPath);
        
        int c;
        // The stream is copied one byte at a time until end of stream. This method does not close
        // the input stream; only the output file is closed.
        while ((c = imageStream.read()) != -1)
        {
          out.write(c);
        }              
      }
      catch (FileNotFoundException e)
      {
        log.error(e.getMessage(), e);
        tmpFilePath = null;
      }
      catch (IOException e)
      {
        log.error(e.getMessage(), e);
        tmpFilePath = null;
      }
      finally
      {
        if (out != null)
        {
          try
          {
            out.close();
          }
          catch (IOException e)
          {
            log.error(e.getMessage(), e);
          }
        }
      }
    }
    
    return tmpFilePath;
  }

  /**
   * Remove a file given its path (relative to the root directory of the application).
   * 
   * @param request  the servlet request
   * @param filePath  the path of the file relative to the root directory
   */
  public static void removeFile(ServletRequest request, String filePath)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest) request;
    ServletContext context = httpSvltReq.getSession().getServletContext();

    removeFile(context, filePath);
  }
  
  /**
   * Remove a file given its path (relative to the root directory of the application).
   * 
   * @param context  the servlet context
   * @param filePath  the path of the file relative to the root directory
   */
  public static void removeFile(ServletContext context, String filePath)
  {
    // A null path, such as a graph with no background image, is ignored.
    if (filePath == null)
      return;

    String fileRealPath = context.getRealPath(filePath);
    File file = new File(fileRealPath);
    // The result of delete is ignored, so a missing file is not reported.
    file.delete();
  }
   
  /**
   * Deletes the contents of the images cache directory.
   * 
   * @param context the servlet context
   */
  public static void removeImagesCacheContents(ServletContext context)
  {
    String dirRealPath = context.getRealPath(IMAGES_CACHE_DIR);
   
    File imagesDir = new File(dirRealPath); 

    if (imagesDir == null)
    {  
      return;
    }

    File[] filesInDir = null;

    try
    {
      // listFiles returns null when the path is not a readable directory, and the null check below
      // then ends the method without doing anything.
      filesInDir = imagesDir.listFiles();
    }
    catch (SecurityException se)
    {
      log.error("Error listing files in directory: " + dirRealPath, se);
      
      return;
    }
                     
    if (filesInDir != null)
    {                   
      for (int i = 0; i < filesInDir.length; i++)
      {                 
        File file = filesInDir[i];
        String fileName = file.getName(); 

        // Act only in case of files with a valid background image type.
        if (!file.isDirectory() && TopoUtil.isValidBgImageFileType(fileName))
        {       
          // try to delete the file
          try
          {
            file.delete();
          }
          catch(SecurityException se)
          {
            log.error("Error in deleting file: " + fileName, se);
          }
        }
      }
    }
  }   

  /**
   * Get the suffix of the file. For example, if the file name is: par.jpg, the return value will be jpg.
   * 
   * @param fileName  the name of the file
   * @return the file type suffix, or null if the provided file name doesn't contain a suffix
   */
  private static String getFileSuffix(String fileName)
  {
    String fileSuffix = null;
    
    if (fileName != null)
    {
    	int dotIndex = fileName.lastIndexOf('.');

    	// A dot in the last position gives no suffix, so "name." returns null rather than an empty
    	// string.
    	if (dotIndex != -1 && dotIndex != (fileName.length() - 1))
    	{
    		fileSuffix = fileName.substring(dotIndex + 1);
    	}
    }
    return fileSuffix;
  }
}
