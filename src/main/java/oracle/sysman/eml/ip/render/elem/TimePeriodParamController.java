/*
 * Runs the time-period parameter widget. getPageSegmentBean seeds a TimePeriodParamBean from the
 * element parameters and writes the defaults back. updateForm records the posted
 * inherit-or-override radio choice, handleEvent stores the period and zone posted with the
 * doneSetTimePeriod event, and prepareData refreshes the bean from the parameter map before
 * rendering. The HashMap from ElemRenderContext is the state every step reads and writes, so
 * values set by one call are what the next one sees.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

public class TimePeriodParamController extends ParamController
{

  private static Category s_log = Category.getInstance(TimePeriodParamController.class);

  /**
   * Request parameter name that handleEvent reads for the chosen period; the zone comes from the
   * constant below.
   */
  private static final String TIME_PERIOD = "timePeriod";

  private static final String TIMEZONE_PARAM =
      "selTimeZone";

  private static final String pagePath = "/ip/render/elem/timePeriodParam.jsp";

  /**
   * Name of the posted radio control that updateForm copies into the parameter map.
   */
  public static final String TIME_PERIOD_INHERIT_RADIO_CTL = "timePeriodRadioCtl";

    public TimePeriodParamController()
  {
  }

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean create)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HashMap params = renderCtx.getParameters();

    TimePeriodParamBean bean = new TimePeriodParamBean(pageSegmentContext.getHttpServletRequest());

    // Only a missing zone is defaulted here. An empty string passes through to the display string
    // and the map, while the bean's setter replaces it for the bean alone.
    String defTimezone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");

    if (defTimezone == null)
    {
      defTimezone = TimeZone.getDefault().getID();
    }

    String defTimePeriod = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

    if (defTimePeriod == null)
    {
      defTimePeriod = "0:0";
    }

    bean.setTimeZone(defTimezone);
    bean.setTimePeriodText(defTimePeriod);

    bean.setTimePeriodDisplayText(ElemUtil.getTimePeriodDisplayString(request, defTimePeriod, defTimezone));

    // Writing the resolved defaults back means later calls find both keys set. For a new element
    // with neither key, the map ends up holding 0:0 and the JVM default zone ID.
    params.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", defTimePeriod);
    params.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", defTimezone);

    // An explicit element choice wins. Otherwise the default is UseElementTimePeriod, switched to
    // InheritReportTimePeriod only when the report's TimePeriodOption is exactly "true", so
    // "false", "TRUE" or a missing value all keep the element period.
    String timeOpt = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride");
    if (timeOpt != null)
    {
      bean.setTimePeriodInheritanceSelection(timeOpt);
    }
    else
    {
      bean.setTimePeriodInheritanceSelection("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.UseElementTimePeriod");
      String repOpt = (String) renderCtx.getReport().getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodOption");
      if (repOpt != null)
        if (repOpt.equals("true"))
          bean.setTimePeriodInheritanceSelection("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.InheritReportTimePeriod");
    }
    return bean;
  }

  public void updateForm(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HashMap params = renderCtx.getParameters();
    TimePeriodParamBean bean = (TimePeriodParamBean) pageSegmentContext.getPageSegmentBean();
    String ctlOpt = request.getParameter(TIME_PERIOD_INHERIT_RADIO_CTL);

    // A request without the radio leaves both the map and the bean untouched.
    if (ctlOpt != null)
    {
      params.put("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride", ctlOpt);
      bean.setTimePeriodInheritanceSelection(ctlOpt);
    }
  }

  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
  {
  }

  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    TimePeriodParamBean bean = (TimePeriodParamBean) pageSegmentContext.getPageSegmentBean();
    HashMap params = renderCtx.getParameters();

    // Unlike getPageSegmentBean, this treats empty strings like missing ones, so the display
    // string is always built from a non-empty period and zone.
    if (params != null)
    {

      String timePeriodText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");

      if (timePeriodText == null || timePeriodText.length() == 0)
        timePeriodText = "0:0";

      String timeZoneText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");

      if (timeZoneText == null || timeZoneText.length() == 0)
        timeZoneText = TimeZone.getDefault().getID();

      String displayText = ElemUtil.getTimePeriodDisplayString(request, timePeriodText, timeZoneText);

      bean.setTimePeriodText(timePeriodText);
      bean.setTimeZone(timeZoneText);
      bean.setTimePeriodDisplayText(displayText);
    }

    return null;
  }

  protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String event = request.getParameter("event");
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HashMap params = renderCtx.getParameters();

    // Only this event is acted on; any other event, or none, changes nothing and returns null.
    if (event != null && event.equals("doneSetTimePeriod"))
    {
      String timePeriodText = request.getParameter(TIME_PERIOD);
      String timeZone = request.getParameter(TIMEZONE_PARAM);

      if (timePeriodText == null || timePeriodText.length() == 0)
        timePeriodText = "0:0";

      if (timeZone == null || timeZone.length() == 0)
        timeZone = TimeZone.getDefault().getID();

      TimePeriodParamBean bean = (TimePeriodParamBean) pageSegmentContext.getPageSegmentBean();
      // The map is updated as well as the bean, so a later prepareData call, which reads from the
      // map, picks up the new period and zone.
      params.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriodText);
      params.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);

      String displayText = ElemUtil.getTimePeriodDisplayString(request, timePeriodText, timeZone);

      bean.setTimePeriodDisplayText(displayText);
      bean.setTimeZone(timeZone);
      bean.setTimePeriodText(timePeriodText);

    }

    return null;
  }

  public String getPagePath()
  {
    return pagePath;
  }

}
