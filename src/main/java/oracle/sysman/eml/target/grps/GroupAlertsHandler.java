/*
 * Builds the alerts segment for a group or system page from the target name and type in the
 * request. One stored-procedure call fetches the alert and metric-error counts, which are turned
 * into a three-row table (critical, warning, total), a header row list, and a link to the severity
 * history chart. Counts go into a GroupAlertsBean; if the segment context already supplies a bean,
 * the database step is skipped and that bean's values are shown. The finished data is set as
 * segment attributes, and rendering is handed to alerts.jsp through the superclass.
 */
package oracle.sysman.eml.target.grps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupAlertsHandler extends PageSegmentHandler
{
  private static final Category m_log = Category.getInstance(GroupAlertsHandler.class);

  public static final String NAME = "name";
  public static final String TOTAL_ALERTS = "totalAlerts";
  public static final String TOTAL_ALERTS_DEST = "totalAlertsDest";
  public static final String TOT_24HR_ALERTS = "24hrAlerts";
  public static final String ALERT_HISTORY = "alertHistory";
  public static final String ALERT_HISTORY_DEST = "alertHistoryDest";
  public static final String ALERT_TABLE_DATA = "alertTableData";
  public static final String ALERT_TABLE_HEADER_DATA = "alertTableHeaderData";
  public static final String TABLE_DATA = "tableData";
  public static final String TABLE_HEADER_DATA = "tableHeaderData";

  /**
   * Fails fast with IllegalArgumentException when target or type is missing, before any connection
   * is opened. Database errors are not thrown: they are logged and turned into a localized message
   * in the groupErrMsg request attribute, and the page still renders with zero counts.
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {    
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();      
    NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    
    String targetName = (String)request.getParameter("target");
    String targetType = (String)request.getParameter("type");
    if ((targetName == null) || (targetType == null))
      throw new IllegalArgumentException("group alerts segment: targetname and targettype parameters must be present in request.");
    // A bean already held by the context is reused as is, so its counts and destinations are not
    // refreshed on this request.
    GroupAlertsBean grpAlertsBean = (GroupAlertsBean)psc.getPageSegmentBean();
    if (grpAlertsBean == null) {    
      OracleConnection conn = null;
      ResultSet alertsCur = null;
      ResultSet metricErrorCur = null;
      OracleCallableStatement stmt = null;
      try
      {
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, 
                          ConnectionService.class.getName());
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(
                  "begin em_groups_ui.get_group_alerts_info(?,?,?,?); end;");

        stmt.clearParameters();
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        // Both out parameters are read back with getCursor, the third as the alert cursor and the
        // fourth as the metric-error cursor.
        stmt.registerOutParameter(3,-10);
        stmt.registerOutParameter(4,-10);

        stmt.execute();
        
        alertsCur = stmt.getCursor(3);
        int severityCodeIdx = alertsCur.findColumn("severity_code");
        int totCountIdx     = alertsCur.findColumn("totCount");
        int countIdx        = alertsCur.findColumn("count");
        // The bean is created only after the cursor and its columns are found; on a SQLException
        // before this point the catch below supplies an empty bean.
        grpAlertsBean = new GroupAlertsBean();
        // Rows whose severity code is 20 fill the warning counts and rows with 25 fill the
        // critical counts. Any other code is ignored, and a later row for the same code overwrites
        // an earlier one. totCount goes to the current value and count to the 24-suffixed one.
        while ((alertsCur != null) && alertsCur.next())
        {
          int severityCode = alertsCur.getInt(severityCodeIdx);
          int totCount     = alertsCur.getInt(totCountIdx);
          int count        = alertsCur.getInt(countIdx);
          if(severityCode==20)
          {
            grpAlertsBean.setWarningCount(totCount);
            grpAlertsBean.setWarningCount24(count);
          }
          else if(severityCode==25)
          {
            grpAlertsBean.setCriticalCount(totCount);
            grpAlertsBean.setCriticalCount24(count);
          }
        }
        // Totals are summed here because the bean does not derive them; e.g. 3 critical and 2
        // warning give 5, and a missing severity row contributes 0.
        grpAlertsBean.setTotalAlerts(grpAlertsBean.getCriticalCount() + grpAlertsBean.getWarningCount());
        grpAlertsBean.setTotalAlerts24(grpAlertsBean.getCriticalCount24() + grpAlertsBean.getWarningCount24());
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";    
        // Each link opens the alert details page filtered by alert type; the total link passes
        // null, so no type filter is added.
        String warningDest = getAlertDestination(request, targetName, targetType, "warning");
        grpAlertsBean.setWarningDest(warningDest);
        String criticalDest = getAlertDestination(request, targetName, targetType, "critical");
        grpAlertsBean.setCriticalDest(criticalDest);
        String totalDest = getAlertDestination(request, targetName, targetType, null);
        grpAlertsBean.setTotalAlertsDest(totalDest);
        metricErrorCur = stmt.getCursor(4);
        countIdx        = metricErrorCur.findColumn("count");
        int metricError = 0;
        // Only the last row's count is kept; a cursor with no rows leaves 0.
        while ((metricErrorCur != null) && metricErrorCur.next())
        {
          metricError = metricErrorCur.getInt(countIdx);
        }
        // A zero or negative count leaves the bean's default of 0.
        if (metricError > 0)
          grpAlertsBean.setMetricErrorCount(metricError);
      }
      catch (SQLException e)
      {
        m_log.error("groups: alertssegment: sqlexception: " + e.getMessage() + e);
        String errMsg = MessageFormat.format(grb.getString("ERROR_RETRIEVING"),
                                             new Object[]{e.getMessage()});
        request.setAttribute("groupErrMsg", errMsg);
        if (grpAlertsBean == null)
          grpAlertsBean = new GroupAlertsBean();
      }
      finally
      {
        // Each resource is closed here whether or not the call succeeded; the statement is closed
        // together with the connection.
        JDBCUtil.close(alertsCur);
        JDBCUtil.close(metricErrorCur);
        JDBCUtil.close(conn, stmt);
      }
    }
    psc.setAttribute("header", mntrRB.getString("ALERTS"));
    String ctxPath = request.getContextPath();
    String imgPrefix = ctxPath + "/";
    ListDataObjectList tableData = new ListDataObjectList();
    MapDataObject row = new MapDataObject();
    row.put(NAME, mntrRB.getString("CRITICAL"));
    row.put("SEV_IMG", imgPrefix + "images/criticalind_status.gif");
    row.put(TOTAL_ALERTS, new Integer(grpAlertsBean.getCriticalCount()));
    // The link is added only when the count is above 0, so a row showing 0 has no
    // TOTAL_ALERTS_DEST entry and no link.
    if(grpAlertsBean.getCriticalCount()>0)
      row.put(TOTAL_ALERTS_DEST, grpAlertsBean.getCriticalDest());
    row.put(TOT_24HR_ALERTS, new Integer(grpAlertsBean.getCriticalCount24()));
    tableData.addItem(row);    
    row = new MapDataObject();
    row.put(NAME, mntrRB.getString("WARNING"));
    row.put("SEV_IMG", imgPrefix + "images/warningind_status.gif");
    row.put(TOTAL_ALERTS, new Integer(grpAlertsBean.getWarningCount()));
    if(grpAlertsBean.getWarningCount()>0)
      row.put(TOTAL_ALERTS_DEST, grpAlertsBean.getWarningDest());
    row.put(TOT_24HR_ALERTS, new Integer(grpAlertsBean.getWarningCount24()));
    tableData.addItem(row);
    row = new MapDataObject();
    // The total row differs from the other two: it has no SEV_IMG, and it adds a text entry from
    // the common bundle alongside its name.
    row.put(NAME, grb.getString("TOTAL"));
    row.put("text", commonRB.getString("TOTAL"));
    row.put(TOTAL_ALERTS, new Integer(grpAlertsBean.getTotalAlerts()));
    if(grpAlertsBean.getTotalAlerts()>0)
      row.put(TOTAL_ALERTS_DEST, grpAlertsBean.getTotalAlertsDest());
    row.put(TOT_24HR_ALERTS, new Integer(grpAlertsBean.getTotalAlerts24()));
    tableData.addItem(row);
    psc.setAttribute(ALERT_TABLE_DATA, tableData);

    // Three header cells in column order severity, current, last day, matching the name, total and
    // 24-hour values of each row.
    ListDataObjectList tableHeaderData = new ListDataObjectList();
    row = new MapDataObject();
    row.put(UIConstants.TEXT_ATTR.getAttributeName(), mntrRB.getString("SEVERITY"));
    tableHeaderData.addItem(row);
    row = new MapDataObject();
    row.put(UIConstants.TEXT_ATTR.getAttributeName(), mntrRB.getString("CURRENT"));
    tableHeaderData.addItem(row);
    row = new MapDataObject();
    row.put(UIConstants.TEXT_ATTR.getAttributeName(), mntrRB.getString("LAST_DAY"));
    tableHeaderData.addItem(row);
    psc.setAttribute(ALERT_TABLE_HEADER_DATA, tableHeaderData);
    
    // The history link points at monitoring/severityChart under the console servlet path and asks
    // for the by-day view with member status.
    String pName = new StringBuilder().append(EMServletUtil.getConsoleServletPath(request.getSession().getServletContext())).append("/").append("monitoring/severityChart").toString();
    ArrayMap map = new ArrayMap(4);
    map.put("target", targetName);
    map.put("type", targetType);
    map.put("pageType", "byDay");
    map.put("memberStatus", "true");
    // A ctxType from the request wins; otherwise the target type decides between Systems and
    // Groups.
    String ctxType = request.getParameter("ctxType");
    if(ctxType != null)
      map.put("ctxType", ctxType);
    else
      if(TargetUtil.isSystem(request, targetType))
        map.put("ctxType", "Systems");
      else
        map.put("ctxType", "Groups");     
    psc.setAttribute(ALERT_HISTORY_DEST, 
                         PageUtil.getDestination(pName, map, null));
    psc.setFileName("/target/groups/alerts.jsp");
    return super.prepareData(psc);
  } 

  /**
   * Builds the alert details URL through IntegrationManager under the ALERT_DETAILS key. It always
   * sets the current time period, curStatus 1 and ctxType Groups, plus the target and type given.
   * With alertType null, e.g. for the total, no alertType key is set and the page is not narrowed
   * by type.
   */
  public static String getAlertDestination(HttpServletRequest request, 
                                    String targetName, String targetType, String alertType)
  {
    ServletContext context = request.getSession().getServletContext();      
    IntegrationManager integrationMgr = IntegrationManager.getInstance(context);
    HashMap propMap = new HashMap(3);
    propMap.put("target", targetName);
    propMap.put("type", targetType);
    propMap.put("memberStatus", "true");     
    propMap.put("ctxType", "Groups");
    propMap.put("timePeriod", "current");
    propMap.put("curStatus", "1");
    if(alertType!=null)
      propMap.put("alertType", alertType);    
    
    return integrationMgr.getPageURL(context, request, "ALERT_DETAILS", propMap);
  }

  /**
   * Builds a destination for destPage with the target, type and memberStatus properties and a
   * Refresh event parameter; unlike getAlertDestination it needs no request.
   */
  public static String getMetricsErrorDestination(String targetName, String targetType, String destPage)
  {
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "Refresh");
    ArrayMap propMap = new ArrayMap(3);
    propMap.put("target", targetName);
    propMap.put("type", targetType);
    propMap.put("memberStatus", "true");
    return PageUtil.getDestination(destPage, propMap, eventParams);
  }
}
