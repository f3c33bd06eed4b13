package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.resources.eml.ecm.hostpatch.HostPatchResourceBundle;

import org.apache.log4j.Category;

/**
 * This class contains utility methods used by the Host Patch UI.
 */
public class HostPatchUtil
{
  // Logger
  private static final Category s_logger = HostPatchManager.getLogger();

  /**
   * Not instantiable; every member is a static helper.
   */
  private HostPatchUtil()
  {
  }

  /**
   * Utility method to get the image URL given the page info and the image name
   * 
   * @param pageInfo Page Information object
   * @param imageName Image name
   * @return the absolute image URL
   */
  static String getImageURL(PageInfo pageInfo,
                            String imageName)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String contextPath = request.getContextPath();
    // The result is context-relative, not absolute: a context path of "/em" and image "a.gif" give
    // "/em/a.gif".
    final String imageURL = contextPath + "/" + imageName;
    return imageURL;
  }

  /**
   * Utility method to get the console path given the page info object
   * 
   * @param pageInfo The page info object
   * @return the absolute console path.
   */
  static String getConsolePath(PageInfo pageInfo)
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String contextPath = request.getContextPath();
    final String servletPath = request.getServletPath();
    // The trailing slash lets callers append a page name directly; "/em" plus "/console" gives
    // "/em/console/".
    final String cPath = contextPath + servletPath + "/";
    return cPath;
  }

  /**
   * Utility method to get the connection to repository
   * 
   * @param pageInfo page info object
   * @return a connection
   */
  static Connection getConnection(PageInfo pageInfo)
  {
    Connection conn = null;
    final ServletContext context = pageInfo.getServletContext();
    final HttpServletRequest request = pageInfo.getServletRequest();

    // Get the connection
    final String serviceName = ConnectionService.class.getName();
    final ConnectionService connDataSrv = (ConnectionService) ServiceUtil.getService(context, serviceName);

    // A SQLException is logged and swallowed, so callers get null and must check for it before
    // use.
    try
    {
      conn = connDataSrv.getConnection(request);
    }
    catch (SQLException se)
    {
      s_logger.error("HostPatchUtil.getConnection: ", se);
    }

    return conn;
  }

  /**
   * Utility method to get the resource bundle
   * 
   * @param pageInfo page info object
   * @return resource bundle
   */
  static ResourceBundle getResourceBundle(PageInfo pageInfo)
  {
    // The returned context is discarded; only the request is used to choose the bundle's locale.
    pageInfo.getServletContext();
    final HttpServletRequest request = pageInfo.getServletRequest();

    // Get the resource bundle
    final String baseName = HostPatchResourceBundle.class.getName();
    final ResourceBundle hpRB = NLSUtil.getBundle(baseName, request);

    return hpRB;
  }

  /**
   * Utility method to write the given message to the log file.
   * 
   * @param msg message to log
   * @param e the exception
   */
  static void logError(String msg,
                       Exception e)
  {
    // Logs through the shared host patch logger, so entries show up with the manager's own output.
    s_logger.error(msg, e);
  }

  /**
   * Utility method that given an exception, returns the entire stack trace as a string
   * 
   * @param e the exception
   * @return the stack trace
   */
  static String getStackTrace(Exception e)
  {
    final StringWriter sw = new StringWriter();
    final PrintWriter pw = new PrintWriter(sw);
    // The trace is written into the in-memory writer rather than to standard error, so the
    // returned string holds all of it.
    e.printStackTrace(pw);
    return sw.toString();
  }

  /**
   * Gets the Job Link given the JobName, JobOwner and TargetType
   * 
   * @param pageInfo the Page Information object
   * @param jobName the name of the job
   * @param jobOwner the owner of the job
   * @param targetType type of target
   * @return the job link
   */
  static String getJobLink(PageInfo pageInfo,
                           String jobName,
                           String jobOwner,
                           String targetType)
  {
    final HashMap params = new HashMap();

    // Get the console path and jobsPage URL
    final String jobsPage = "jobs/jobsTable";
    final String cPath = HostPatchUtil.getConsolePath(pageInfo);

    params.put("event", "doJobFilter");
    params.put("filterOwner", jobOwner);
    params.put("filterName", jobName);
    // The status filter is -999 rather than a real job status, sent as the string "-999".
    params.put("filterStatus", String.valueOf(-999));
    params.put("runsOrExecutionsChoice", "default");
    // The target type filter is added only when one is given; a null value leaves the parameter
    // out of the URL entirely.
    if (null != targetType)
    {
      params.put("filterTgtType", targetType);
    }
    // The job page URL is resolved under the console path, giving
    // "<context><servlet>/jobs/jobsTable?...".
    final String jobLink = cPath + URLUtil.getURL(jobsPage, params);

    return jobLink;

  }

}
