/*
 * Builds the availability summary for a group's status segment. It calls a database procedure,
 * tallies member counts into four buckets (down, unknown, blackout, up), and hands them to a JSP
 * through page-segment attributes and a request-scoped GroupStatusBean. The database is queried
 * only when the page segment context has no bean yet; otherwise the existing bean's counts and
 * links are reused. For redundancy groups a second cursor also fills the bean with the group's own
 * status, since-time, availability percentage and member type. The counts are then shaped either
 * as pie chart data or as per-bucket icons, counts and links, and a status history link is added
 * last.
 */
package oracle.sysman.eml.target.grps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.home.ConsoleHomeConstants;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupStatusHandler  extends PageSegmentHandler
{
  /**
   * Prepares the availability data of the group members for the status segment.
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpServletResponse response = psc.getHttpServletResponse();
    ServletContext context = request.getSession().getServletContext();

    ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    // Both parameters feed the procedure call and every link built below, so the segment refuses
    // to render without them.
    if(targetName == null || targetType == null)
      throw new IllegalArgumentException("group status segment: targetname and targettype parameters must be present in request.");

    // A bean already attached to the context skips the whole database block, and the counts and
    // links below come from it unchanged.
    GroupStatusBean grpStatusBean = (GroupStatusBean)psc.getPageSegmentBean();
    if(grpStatusBean == null)
    {
      //determine red group or not.
      boolean isRedGroup = TargetUtil.isRedundancyGroup(request, targetType);
      // The redundancy-group procedure takes a fourth bind, an extra cursor with the group's own
      // status row; the plain group procedure returns only the availability cursor.
      String sql = isRedGroup?
       "begin em_groups_ui.get_red_group_avail_info(?,?,?,?); end;" :
       "begin em_groups_ui.get_group_availability_info(?,?,?); end;";

      ResultSet availCur = null, statusCur = null;
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      try
      {
        ConnectionService connSrv =
          (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn = (OracleConnection)connSrv.getConnection(request);

        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        stmt.clearParameters();
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        // Parameter 3 is the count-per-status cursor in both procedures; parameter 4 is registered
        // only for the redundancy variant, which has four placeholders.
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        if(isRedGroup)
          stmt.registerOutParameter(4, OracleTypes.CURSOR);
        stmt.execute();
        availCur = (ResultSet)stmt.getCursor(3);
        if(isRedGroup)
          statusCur = (ResultSet)stmt.getCursor(4);
        //constant ints representing column position
        int currentStatusIdx = availCur.findColumn("current_status");
        int countIdx = availCur.findColumn("count");

        grpStatusBean = new GroupStatusBean();
        // Slots are fixed as 0 down, 1 unknown, 2 blackout, 3 up; the same order is used for
        // availDest, the chart rows and the icon attributes. Slots start at zero so a status with
        // no row still shows a count of 0.
        Integer[] avail = new Integer[4];
        String[] availDest = new String[4];
        //initialize to zero.
        for(int i=0; i<4; ++i)
          avail[i] = new Integer(0);
        //populate from result set: 0 down, 2,3,4,6 unknown, 5 blackout, 1 up.
        while(availCur!=null && availCur.next())
        {
          int currentStatus = availCur.getInt(currentStatusIdx);
          int count = availCur.getInt(countIdx);

          // Unknown adds up several codes, while the other slots take the row's count directly.
          // For example, rows (2,3) and (4,1) give avail[1] = 4. Status codes outside 0 to 6 are
          // not counted in any slot.
          if( currentStatus==0 )
            avail[0] = new Integer(count);
          else if ( currentStatus==2 ||
              currentStatus==3 ||
              currentStatus==4 ||
              currentStatus==6 )
            avail[1] = new Integer(avail[1].intValue()+count);
          else if(currentStatus == 5)
           avail[2] = new Integer(count);
          else if(currentStatus == 1)
           avail[3] = new Integer(count);
        }
        grpStatusBean.setAvail(avail);
        grpStatusBean.setIsRedGroup(isRedGroup);
        // Each link is built with the status code the bucket stands for, not the slot index: slot
        // 3 uses 1 for up and slot 2 uses 5 for blackout.
        availDest[3] = getStatusLink(request, response, targetName, targetType, 1);
        //The Unknown link is passed 6 so that the current status page shows
        //all unknown statuses of the members together.
        availDest[0] = getStatusLink(request, response, targetName, targetType, 0);
        availDest[1] = getStatusLink(request, response, targetName, targetType,
            6);
        availDest[2] = getStatusLink(request, response, targetName, targetType, 5);
        grpStatusBean.setAvailDest(availDest);
        //redundancy group status history
        if(isRedGroup)
        {
          int status = 0;
          double availPct = 0.0;
          Timestamp sinceTime = null;
          String memberType = null, statusStr = null, trafficIconSource = null, sinceText = null;
          //constant ints representing column position
          int statusIdx = statusCur.findColumn("cur_status");
          int sinceTimeIdx = statusCur.findColumn("since_timestamp");
          int availPctIdx = statusCur.findColumn("avail_pct");
          int memberTypeIdx = statusCur.findColumn("member_type");
          //populate from result set
          while(statusCur!=null && statusCur.next())
          {
            // Each row overwrites the same bean fields, so after the loop the bean holds the
            // values of the last row read.
            status = statusCur.getInt(statusIdx);
            statusStr = MetricUtil.getAvailabilityLabel(request, status);
            // The icon path is made absolute by prefixing the web application's context path.
            trafficIconSource = EMServletUtil.getContextPath(context) +
                                 MetricUtil.getAvailTrafficIconSource(status);
            //status text representing the "up since" or "down since" prefix messages.
            if(1 == status)
              grpStatusBean.setSinceText(mntrRB.getString("UP_SINCE"));
            else
              grpStatusBean.setSinceText(mntrRB.getString("DOWN_SINCE"));
            grpStatusBean.setCurrentStatus(statusStr);
            grpStatusBean.setCurrentStatusNum(status);
            grpStatusBean.setTrafficIconSource(trafficIconSource);

            //date and time of the member status since time.
            sinceTime = statusCur.getTimestamp(sinceTimeIdx);
            // With a null timestamp, sinceText keeps whatever it held before, which is null on the
            // first row.
            if(sinceTime != null)
              sinceText = NLSUtil.getFormattedDate(context, request, sinceTime);
            grpStatusBean.setStatusSince(sinceText);
            //avail percentage string
            availPct = statusCur.getDouble(availPctIdx);
            // A negative percentage is shown as the unavailable label. Zero and above are
            // formatted in the request locale with exactly two decimals, so 99.5 becomes "99.50"
            // in an English locale.
            if(availPct < 0)
            {
              grpStatusBean.setAvailPct(sdkRB.getString("UNAVAILABLE"));
              grpStatusBean.setAvailPctStyle("OraDataText");
            }
            else
            {
              DecimalFormat numberFormat =
                (DecimalFormat)DecimalFormat.getInstance(request.getLocale());
              numberFormat.setMinimumFractionDigits(2);
              numberFormat.setMaximumFractionDigits(2);
              grpStatusBean.setAvailPct(numberFormat.format(availPct));
            }

            //availability destination link.
            if(availPct > 0)
            {
              // Only a positive percentage gets a link, to the availability page for this target
              // with a daily period.
              HashMap availURLMap = new HashMap();
              availURLMap.put("target", targetName);
              availURLMap.put("type", targetType);
              //daily period.
              availURLMap.put("timePeriod", "byDay");
  
              IntegrationManager im = IntegrationManager.getInstance(context);
              URLGenerator availPageURLG = im.getPageURLGenerator(context, request,
                                              "AVAILABILITY", availURLMap);
              String availDestination = availPageURLG.getURL(context, request, availURLMap);
              grpStatusBean.setAvailPctDestination(availDestination);
            }
          
            //member type string
            memberType = statusCur.getString(memberTypeIdx);
            // A null member type shows the not-available message; otherwise the localized type
            // label is used, falling back to the raw type when no label exists.
            if(memberType == null)
              grpStatusBean.setMemberType(mntrRB.getString("NOT_AVAILABLE_MSG"));
            else
            {
              String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
              displayType = (displayType!=null)?displayType:memberType;
              grpStatusBean.setMemberType(displayType);
            }
          }
        }
      }
      catch(SQLException e)
      {
        // The error is not rethrown. The page still renders with groupErrMsg set, and
        // without the status data.
        m_log.error("groups: status segment: sqlexception: "+e.getMessage()+e);
        // Returns early, so the chart, icon and history attributes and the request-scoped bean
        // below are not set on this path.
        String errMsg = MessageFormat.format(grb.getString("ERROR_RETRIEVING"), e.getMessage());
        request.setAttribute("groupErrMsg", errMsg);
        psc.setFileName("/target/groups/status.jsp");
        return super.prepareData(psc);
      }
      finally
      {
        // Cursors are closed before the statement and connection; statusCur is still null for
        // plain groups.
        JDBCUtil.close(availCur);
        JDBCUtil.close(statusCur);
        JDBCUtil.close(conn, stmt);
      }
    }
  
    // From here on the bean is the single source of counts and links, whether freshly built or
    // reused.
    Integer[] avail = grpStatusBean.getAvail();
    String[] availDest = grpStatusBean.getAvailDest();

    //chart data
    Object availData[][] = new Object[4][2];
    // Each chart row pairs a localized bucket label with the count as a string, in the same slot
    // order as avail.
    int i = 0;
    for(i=0; i<4; ++i)
    {
      availData[i][0] = sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]);
      availData[i][1] = avail[i].toString();
    }
    //Set the pie chart on page.
    if(grpStatusBean.getIsGroup())
    {
      SimpleChartDataSource pieChartData = new SimpleChartDataSource(availData);
      psc.setAttribute("pieChartData", pieChartData);
    
      EmChartImageMapItem[][] pieChartImageMap =
       new EmChartImageMapItem[1][4];
      for(i=0; i<4; ++i)
      {
        // A slice is clickable only when it has a destination and a nonzero count, so an empty
        // bucket never links to an empty list.
        if( availDest[i]!=null && avail[i].intValue()!=0 )
        {
          pieChartImageMap[0][i] =
            new EmChartImageMapItem(
              sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i])+" ", availDest[i]);
        }
        else
        {
          pieChartImageMap[0][i] =
            new EmChartImageMapItem(
              sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i])+" ", null);
        }
      }
      psc.setAttribute("pieChartImageMap", pieChartImageMap);
    
      // Colours are added in slot order so each colour matches the chart row with the same index.
      ArrayList pieChartColors = new ArrayList();
      for(i=0; i<4; ++i)
      {
        pieChartColors.add(ConsoleHomeConstants.AVAIL_COLORS[i]);
      }
      psc.setAttribute("pieChartColors", pieChartColors);
    }
    else
    {
      // Without a chart, each bucket gets an icon path, its count and a show flag; its link
      // attribute is set only when the count is above zero.
      psc.setAttribute("STATUS_DOWN", EMServletUtil.getContextPath(context)+"/"+
                                                  "images/down.gif");
      psc.setAttribute("numberOfDown", availData[0][1]);
      if(avail[0].intValue()>0)
      {
        psc.setAttribute("downLink", availDest[0]);
        psc.setAttribute("showDown", Boolean.TRUE);
      }
      else
      {
        psc.setAttribute("showDown", Boolean.FALSE);
      }
        
      psc.setAttribute("STATUS_UNKNOWN", EMServletUtil.getContextPath(context)+"/"+
                                                    "sdk/images/unknown_status.gif");
      psc.setAttribute("numberOfUnknown", availData[1][1]);
      if(avail[1].intValue()>0)
      {
        psc.setAttribute("unknownLink", availDest[1]);
        psc.setAttribute("showUnknown", Boolean.TRUE);
      }
      else
      {
        psc.setAttribute("showUnknown", Boolean.FALSE);
      }
        
      psc.setAttribute("STATUS_BLACKOUT", EMServletUtil.getContextPath(context)+"/"+
                                                    "images/blackout.gif");
      psc.setAttribute("numberOfBlackout", availData[2][1]);
      if(avail[2].intValue()>0)
      {
        psc.setAttribute("blackoutLink", availDest[2]);
        psc.setAttribute("showBlackout", Boolean.TRUE);
      }
      else
      {
        psc.setAttribute("showBlackout", Boolean.FALSE);
      }
        
      psc.setAttribute("STATUS_UP", EMServletUtil.getContextPath(context)+"/"+
                                                  "images/up.gif");
      psc.setAttribute("numberOfUp", availData[3][1]);
      if(avail[3].intValue()>0)
      {
        psc.setAttribute("upLink", availDest[3]);
        psc.setAttribute("showUp", Boolean.TRUE);
      }
      else
      {
        psc.setAttribute("showUp", Boolean.FALSE);
      }

      //Display destination to member page
      int totalNumber = 0;
      // The total is the sum of the four slots, e.g. 2 down, 1 unknown, 0 blackout and 5 up give
      // 8.
      for(int j=0; j<avail.length; ++j)
        totalNumber += avail[j].intValue();
      //Total members
      psc.setAttribute("totalMembers", Integer.toString(totalNumber));
      //member link
      ArrayMap eventParams = new ArrayMap(1);
      // The members page link carries a Refresh event and the Groups context type.
      eventParams.put("event", "Refresh");
      eventParams.put("target", targetName);
      eventParams.put("type", targetType);
      eventParams.put("ctxType", "Groups");
      String destPage =
        EMServletUtil.getConsoleServletPath(context)+"/"+
        "target/groups/view/members";
      psc.setAttribute("memberPage", PageUtil.getDestination(destPage, null, eventParams));
    }

    //status history link
    String statusHistoryText = grb.getString("STATUS_HISTORY");
    // ctxType is passed on only when the request carries one.
    Map props = new HashMap(2);
    props.put("target", targetName);
    props.put("type", targetType);
    String ctxType = request.getParameter("ctxType");
    if(ctxType!=null)
      props.put("ctxType", ctxType);
    String consolePath = EMServletUtil.getConsoleServletPath(context)+"/";
    // The link is built on the request's own context and servlet path, so the history page is
    // reached through the same servlet as this segment.
    String statusHistoryDest =
      request.getContextPath() + request.getServletPath() +"/"+
      URLUtil.getURL("target/groups/view/statusHistory", props);
    //set attributes in page segment
    psc.setAttribute("statusHistoryText", statusHistoryText);
    psc.setAttribute("statusHistoryDest", statusHistoryDest);

    //page segment file.
    psc.setFileName("/target/groups/status.jsp");
    //JSP merely presents data already prepared in bean. JSP requires bean to be in request.
    request.setAttribute("grpStatusBean", grpStatusBean);
 
    // The JSP reads the bean from the request, so the bean must be set before forwarding.
    return super.prepareData(psc);//return PageForward;
  }

  /**
   * Builds the current-availability URL for one status, prefixed with the request's context and
   * servlet path. Status 6 is widened to the list "2,3,4,6" so the target page shows every unknown
   * state together; any other status is passed as its number, so 5 becomes "5".
   */
  protected static final String getStatusLink(
      HttpServletRequest request, HttpServletResponse response,
      String name, String type, int status )
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    String contextType = "";
    String destPage = "monitoring/availCurrent";

    HashMap propsMap = new HashMap(5);
    //Status 6 stands for all unknown statuses of the members.
    if(status == 6){
         propsMap.put("curStatus", "2,3,4,6");
     }
    else {
         propsMap.put("curStatus", status+"");
    }
    propsMap.put("target", name);
    propsMap.put("type", type);
    if(contextType != null)
      propsMap.put("ctxType", contextType);
    return request.getContextPath() + request.getServletPath() +"/"+
            URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
  }

  private final static Category m_log =
    Category.getInstance(GroupStatusHandler.class);
}
