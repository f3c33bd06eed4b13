package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricThresholdsDataObject implements Constants
{
  private final static Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

  /**
   * Builds the page data for viewing the threshold changes of an update operation:
   * header, header message for the current mode, the OK button destination and,
   * when the threshold update data could be read from the repository, the
   * threshold rows; otherwise the error message.
   */
  public static DataObject getThresholdData(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getThresholdData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ContextUtil.getContext(page);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);
    String returnPageName = "";
    String returnPagePath = "";
    String returnPageDestination = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String operationGuid = page.getProperty("operationGuid");
    String agent = page.getProperty("agent");
    String mode = page.getProperty("mode");

    // Set the header of the page
    String header = rb.getString("VIEW_DETAILS_HEADER");
    data.put("header",header);
    data.put("title", MntrUtil.getFormattedPageTitle(request,header));

   // Set the headerMessage appropriately depending on the mode
    String text = "";
   String updateTargetName = "";
    // mode must be non-null. Any value other than the three handled here leaves the header message
    // empty.
    if(mode.equals("pendingChangesFrom"))
    {
      updateTargetName = page.getProperty("destinationTargetName");
      // In pendingChangesFrom mode the second format argument is the destination target; the other
      // two modes pass the current target.
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_FROM_TEXT"),agent,updateTargetName);
    }
    else if(mode.equals("pendingChangesTo"))
    {
      updateTargetName = page.getProperty("sourceTargetName");
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_TO_TEXT"),agent,targetName);
    }
    else if(mode.equals("pastChanges"))
    {
      updateTargetName = page.getProperty("sourceTargetName");
      text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PAST_TEXT"),agent,targetName);
    }

    data.put("headerMessage",text);

    // Build url parameters for the links
    HashMap pageProperties = new HashMap(2);
    pageProperties.put("target",targetName);
    pageProperties.put("type",targetType);

    HashMap queryParams = new HashMap(1);
    queryParams.put("event","doLoad");

    // For an unknown mode returnPageName stays empty and the OK button points at the bare context
    // path.
    if(mode.equals("pendingChangesFrom") || mode.equals("pendingChangesTo"))
      returnPageName = "monitoring/metricThresholdsPendingChanges";
    else
      if(mode.equals("pastChanges"))
        returnPageName = "monitoring/metricThresholdsPastChanges";

    returnPagePath = BajaUtil.getServletContextPath(bajaContext, returnPageName);
    returnPageDestination = URLUtil.getURL(returnPagePath,pageProperties,queryParams);
    data.put("okButtonDestination", returnPageDestination);

    OracleConnection conn  = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
    ResultSet thresholdData = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

     try
     {
       final String query = "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); end; ";
      conn =(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1,operationGuid);
      stmt.setString(2,targetType);
      // Out parameter 3 is registered as a cursor so that getCursor(3) below can return it as a
      // ResultSet.
      stmt.registerOutParameter(3,OracleTypes.CURSOR);
      stmt.execute();

      thresholdData = (ResultSet)stmt.getCursor(3);
     }
     catch(SQLException e)
     {
       ex = e;
       m_log.error("Error while getting threshold data");
       m_log.error(e.getMessage(), e);
     }
     finally
     {
       // Runs on success and failure alike, so the connection, statement and cursor are released
       // before the page data is built; the cursor is never read here.
       JDBCUtil.close(conn,stmt);
       JDBCUtil.close(thresholdData);
     }

    // Success is judged only by the absence of a SQLException, so a cursor with no rows still
    // shows okNode.
    if(ex == null)
    {
      data.put("node","okNode");
      getRepThrData(bajaContext,page,data,list);
    }
    else
    {
      data.put("node","errNode");
      data.put("errMsg",ex.getMessage());
    }

    if(m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getThresholdData(): OUT");

    return data;
  }

  /**
   * Forwards to the page matching the copy mode of the request. Without a message
   * a copyTo goes straight back to the manage metrics page; otherwise the update
   * result and messages are stored in the session's page error cache first.
   */
  private static PageForward forwardToPage(PageInfo pageInfo, String updateSucceeded, String messageBoxHeader, String messageBoxText)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      DictionaryData cacheData = null;
      String returnPageURL = "";
      HashMap pageProperties = new HashMap(2);
      HashMap queryParameters = new HashMap(1);
      queryParameters.put("event", "doLoad");
      // The slash separates the console servlet path from the page URL that is appended to it
      // below.
      String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + '/';
      String currentTargetName = request.getParameter("target");
      String currentTargetType = request.getParameter("type");

      // copyMode must be non-null; copyTo returns to manageMetrics and copyFrom returns to
      // editMetricThresholds.
      String copyMode = request.getParameter("copyMode");
      pageProperties.put("target",currentTargetName);
       pageProperties.put("type",currentTargetType);

      // Only this case skips the session cache; any message, even with copyTo, is cached before
      // the redirect.
      if (messageBoxHeader == null && messageBoxText==null && copyMode.equals("copyTo"))
      {
       // Nothing to show: go back to the manage metrics page
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/manageMetrics", pageProperties, queryParameters);
      return new PageForward(returnPageURL,true);
      }
      else
      {
     cacheData = (DictionaryData)(MetricThresholdsDataObject.getCachedObject(context, session, "pageErrorCache"));
      if(cacheData == null)
        cacheData = new DictionaryData();

      cacheData.put("updateSucceeded",updateSucceeded);
      // updateSucceeded must be non-null here. A value other than "true" or "false" stores only
      // the flag and no messages.
      if(updateSucceeded.equals("true"))
      {
        cacheData.put("updateMessage",messageBoxHeader);
        cacheData.put("updateSucceededMessage",messageBoxText);
      }
      else
        if(updateSucceeded.equals("false"))
        {
          cacheData.put("updateMessage",messageBoxHeader);
          cacheData.put("updateFailedMessage",messageBoxText);
        }
      // The cache is written back even when it was newly created, so the target page can read the
      // messages after the redirect.
      MetricThresholdsDataObject.setCachedObject(context, session, "pageErrorCache", cacheData, Long.MAX_VALUE);
     
     // Any other copyMode leaves returnPageURL empty, and the forward uses that empty URL.
     if(copyMode.equals("copyTo"))
     {
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/manageMetrics", pageProperties, queryParameters);
    }
      else
      if(copyMode.equals("copyFrom"))
     {
      returnPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(), context, "monitoring/editMetricThresholds", pageProperties, queryParameters);
    }

      return new PageForward(returnPageURL,true);
      }
  }

  /**
   * Checks the target and the privileges on it in the repository and returns the
   * result code of emd_mntr_baseline.is_valid_target; returns 3 on a database error.
   */
  public static int isValidTarget(String targetName, String targetType, BajaContext bajaContext)
  {
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.isValidTarget(): IN");

     // Always overwritten, either by the out parameter or by 3 when a SQLException is caught.
     int isValidTarget = -1;
     OracleConnection conn  = null;
     OracleCallableStatement stmt = null;
     Exception ex = null;
     ResultSet result = null;
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

     try
     {
      final String query = "begin emd_mntr_baseline.is_valid_target(?,?,?); end; ";
      conn =(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);
      stmt.registerOutParameter(3,Types.NUMERIC);
      stmt.execute();

      isValidTarget = stmt.getInt(3);
     }
     catch(SQLException e)
     {
       ex = e;
       m_log.error("Error while checking for target/privileges validity");
       m_log.error(e.getMessage(), e);
       // Every database error maps to result code 3, so callers cannot tell it apart from a
       // procedure result of 3.
       isValidTarget = 3;
     }
     finally
     {
       JDBCUtil.close(stmt,result);
     }

      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.isValidTarget(): OUT");

      return isValidTarget;
  }
}
