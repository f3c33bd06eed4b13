/*
 * Loads and saves a group's dashboard preferences (refresh time, view type and alert table flag),
 * which are kept as named preferences on the group admin object that GroupAdminUtil.getGrpAdmObj
 * returns for the request. prepareData copies the stored values into request attributes, filling
 * defaults where needed, picks the dashboard JSP and builds localized instruction text. updateForm
 * writes submitted form fields back to the same object, so a later prepareData shows them.
 */
package oracle.sysman.eml.target.grps.adm;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/*
 * Handler to handle dashBoard View preferences for Group.
 */

public class GroupDashboardHandler extends PageSegmentHandler
{
  /**
   * Preference keys used with getPref and setPref on the group admin object.
   */
  private static final String REFRESH_TIME_PROP = "Dashboard_Refresh_Time";
  private static final String VIEW_TYPE_PROP    = "Dashboard_View_Type";
  private static final String ALERT_TABLE_PROP  = "Dashboard_Alert_Table";

  /**
   * Allowed view type values; Full is what prepareData falls back to when nothing is stored.
   */
  private static final String VIEW_TYPE_PROP_FULL = "Full";
  private static final String VIEW_TYPE_PROP_ROLLUP = "Rollup";

  /**
   * Values for the alert table preference, matching the literals that updateForm stores.
   */
  private static final String ALERT_TABLE_REQD = "On";
  private static final String ALERT_TABLE_NOT_REQD = "Off";

  private final static Category m_log =
    Category.getInstance(GroupDashboardHandler.class);

  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session        = request.getSession();
    session.getServletContext();

    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

    // A missing or blank refresh time becomes "1", so the JSP always gets a value.
    String strRefreshTime = grpAdmObj.getPref(REFRESH_TIME_PROP);
    if (strRefreshTime == null || strRefreshTime.trim().length() == 0)
      strRefreshTime = "1";
    request.setAttribute("refreshTime", strRefreshTime);

    String viewType = grpAdmObj.getPref(VIEW_TYPE_PROP);
    if(viewType == null || viewType.trim().length() == 0)
      viewType = VIEW_TYPE_PROP_FULL;
    request.setAttribute("viewType", viewType);

    // No default here: a null preference is passed on to the JSP as is.
    String alertTableRequired = grpAdmObj.getPref(ALERT_TABLE_PROP);
    request.setAttribute("alertTableAllowed", alertTableRequired);

    psc.setFileName("/target/groups/admin/dashboardSegment.jsp");

    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(),
                                           request);
    String targetType = request.getParameter("type");
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
    // Without a localized label, the raw type parameter is shown instead.
    typeDisplayString = (typeDisplayString == null ? targetType : typeDisplayString);
    // System groups use their own message key; in both cases the type label fills the first
    // placeholder.
    if (grpAdmObj.isSystem())
      psc.setAttribute("instructionText",MessageFormat.format(grb.getString("SYSTEM_DASHBD_COLUMN_TEXT"), typeDisplayString));
    else
      psc.setAttribute("instructionText",MessageFormat.format(grb.getString("DASHBD_COLUMN_TEXT"), typeDisplayString));
      
    return super.prepareData(psc);
  }

  protected void updateForm(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    // Each field is only stored when its parameter is present, so an absent field keeps its stored
    // value.
    String refreshTime = request.getParameter("refreshTime");
    if (refreshTime != null)
      grpAdmObj.setPref(REFRESH_TIME_PROP, refreshTime);
    String viewType = request.getParameter("targetViewType");
    if(viewType != null)
      grpAdmObj.setPref(VIEW_TYPE_PROP, viewType);
    String event  = request.getParameter("event");
    // The alert flag is only touched when an event is submitted; then a missing alertTableAllowed
    // parameter stores Off and any value, even empty, stores On.
    if(event != null)
    {
      String alertTableRequired = request.getParameter("alertTableAllowed");
      if(alertTableRequired == null)
        grpAdmObj.setPref(ALERT_TABLE_PROP, "Off");
      else
        grpAdmObj.setPref(ALERT_TABLE_PROP, "On");
    }
  }
}
