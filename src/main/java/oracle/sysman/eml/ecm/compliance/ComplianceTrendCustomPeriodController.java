/*
 * Runs the page where a user picks a custom start and end hour for a compliance trend chart, then
 * redirects back to the chart. On launch with no event, handleEvent builds a
 * ComplianceTrendCustomPeriodJspBean and stores it in both session and request. On OK, validate
 * parses each date, hour and am/pm triple. It rejects unparseable, reversed or out-of-range values
 * by setting request attributes and the bean's invalid flag. Otherwise it keeps the range as
 * epoch-millisecond strings in the session attributes startDate and endDate. onOK reads that flag
 * to either redirect or redisplay, and redirects pass between methods through the "fwdRqd" request
 * attribute.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * ComplianceTrendCustomPeriodController - Represents the controller for
 * compliance trend custom period page
 */
public class ComplianceTrendCustomPeriodController extends PageHandler
{

  /**
   * Page key used in getDestinationPage to look up the URL generator for the chart page that both
   * OK and cancel return to.
   */
  private static final String COMPLIANCE_CHART_FWD = "COMPLIANCE_CHART";

  /**
   * Used only by logException, which writes parse failures from getDate with their stack trace.
   */
  private static Category logger = Category.getInstance(ComplianceTrendCustomPeriodController.class.getName());

  public ComplianceTrendCustomPeriodController()
  {
  }

  /**
   * Override prepareData method
   * 
   * @param pageInfo - page info
   * @return PageForward -
   * @throws ServletException -
   * @throws IOException -
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The page file is set on pageInfo before delegating, so the base class receives it in the
    // same object.
    pageInfo.setFileName("ecm/compliance/complianceTrendCustomPeriod");
    return super.prepareData(pageInfo);
  }

  /**
   * Override validate method
   * 
   * @param pageInfo -
   * @return PageForward
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle applRes = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String dateIsInvalid = request.getParameter("dateInvalid");
    String startOrEnd = request.getParameter("dateInvalidValue");
    String eventName = request.getParameter("event");

    // On OK the bean stored in the session at page launch is expected; handleEvent only
    // stores it when no event parameter arrives, so a missing session bean is rebuilt here.
    if ("ok".equals(eventName))
    {
      ComplianceTrendCustomPeriodJspBean cpData = (ComplianceTrendCustomPeriodJspBean) session
          .getAttribute("complianceCustomPeriodJspBean");
      if (cpData == null)
      {
        cpData = new ComplianceTrendCustomPeriodJspBean(request);
        session.setAttribute("complianceCustomPeriodJspBean", cpData);
      }
      // Clears any flag left by an earlier failed submit, since onOK decides whether to redirect
      // from this flag alone.
      cpData.setDateInvalid(false);

      String startDate = request.getParameter("startDate");
      String startHour = request.getParameter("startHour");
      String startTime = request.getParameter("startTime");
      String endDate = request.getParameter("endDate");
      String endHour = request.getParameter("endHour");
      String endTime = request.getParameter("endTime");
      // getDate returns null when the date text does not parse in the client's short format, and
      // such a range is rejected before the getTime calls below.
      Date startDateDt = getDate(context, request, startDate, startHour, startTime);
      Date endDateDt = getDate(context, request, endDate, endHour, endTime);
      if (startDateDt == null || endDateDt == null)
      {
        request.setAttribute("dateInvalid", "true");
        request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(), (PolicyJspMsg.class)
            .getName(), "START_DATE_INVALID", null));
        cpData.setDateInvalid(true);
        return null;
      }
      // Stored before the order check so that the bean constructor, which reads these session
      // attributes, redisplays the values the user just entered even when they are rejected below.
      session.setAttribute("startDate", String.valueOf(startDateDt.getTime()));
      session.setAttribute("endDate", String.valueOf(endDateDt.getTime()));

      // Rejects equal values as well, so a start and end both at 2 pm on the same day fail.
      if (startDateDt.compareTo(endDateDt) >= 0)
      {
        request.setAttribute("dateInvalid", "true");

        request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(), (PolicyJspMsg.class)
            .getName(), "START_DATE_INVALID", null));

        cpData.setDateInvalid(true);
        return null;
      }

      String availableDataStartTime = request.getParameter("dataAvailableMinTime");
      String availableDataEndTime = request.getParameter("dataAvailableMaxTime");

      // Bounds are epoch-millisecond strings and are checked only when both are present; a
      // non-numeric value makes Long.parseLong throw NumberFormatException.
      if (availableDataStartTime != null && availableDataEndTime != null)
      {

        Date availableStartDate = new Date(Long.parseLong(availableDataStartTime));
        Date availableEndDate = new Date(Long.parseLong(availableDataEndTime));
        // The chosen range must lie inside the available data: with data from 1:00 to 5:00, a
        // request for 2:00 to 6:00 fails because the end is later than the maximum.
        if (availableStartDate.compareTo(startDateDt) > 0 || endDateDt.compareTo(availableEndDate) > 0)
        {
          startDate = ComplianceTrendCustomPeriodJspBean.getDateValue(availableStartDate, request);
          startHour = ComplianceTrendCustomPeriodJspBean.get12HourValue(availableStartDate, request);
          startTime = ComplianceTrendCustomPeriodJspBean.getAMPMValue(availableStartDate, request);
          endDate = ComplianceTrendCustomPeriodJspBean.getDateValue(availableEndDate, request);
          endHour = ComplianceTrendCustomPeriodJspBean.get12HourValue(availableEndDate, request);
          endTime = ComplianceTrendCustomPeriodJspBean.getAMPMValue(availableEndDate, request);

          request.setAttribute("dateInvalid", "true");
          request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(), (ComplianceMsg.class)
              .getName(), "CUSTOM_DATE_INVALID", null));
          cpData.setDateInvalid(true);

          // Replaces the session range with the available bounds, so the bean rebuilt for
          // redisplay shows the full available range instead of the rejected one.
          session.setAttribute("startDate", availableDataStartTime);
          session.setAttribute("endDate", availableDataEndTime);
          return null;
        }

      }
    }

    if ("cancel".equals(eventName))
    {
      String isDateInvalid = request.getParameter("isDateInvalid");
      // Only after a failed OK does cancel rewrite the session range; otherwise it falls through
      // to the base validation.
      if (isDateInvalid != null && isDateInvalid.equals("true"))
      {
        // Rebuilds the bean from the session range, turns its text fields back into dates and
        // stores them again. Because getDate keeps only the hour, 14:37 comes back as 14:00.
        ComplianceTrendCustomPeriodJspBean cpData = new ComplianceTrendCustomPeriodJspBean(request);
        Date startDateDt = getDate(context, request, cpData.getStartDate(), cpData.getStartHour(), cpData.getStartTime());
        Date endDateDt = getDate(context, request, cpData.getEndDate(), cpData.getEndHour(), cpData.getEndTime());

        session.setAttribute("startDate", String.valueOf(startDateDt.getTime()));
        session.setAttribute("endDate", String.valueOf(endDateDt.getTime()));

        // onCancel stores the redirect in the request, and getPageForward reads the same attribute
        // back for the return value.
        onCancel(pageInfo);
        PageForward pageForward = getPageForward(pageInfo);
        return pageForward;

      }
    }
    // Any other event, and page launch with no event, go through the base class validation.
    return super.validate(pageInfo);
  }

  /**
   * Utility function to get the date value.
   * 
   * @param servletContext The servlet context
   * @param request The HTTP request
   * @param date The date part of the date we are calculating
   * @param hour The hour
   * @param am_pm The AM/PM value.
   * 
   * @return The date value.
   */
  private Date getDate(ServletContext servletContext, HttpServletRequest request, String date, String hour, String am_pm)
  {
    try
    {
      // Converts to 24-hour form first, so hour "2" with "pm" gives "14" and "12" with "am" gives
      // "0".
      String hour24 = ComplianceTrendCustomPeriodJspBean.get24HourValue(hour, am_pm);
      // The short date format parses only the leading date, and parse(String) does not require the
      // whole text to be consumed. The appended time is therefore ignored, and the hour comes from
      // the HOUR_OF_DAY set below.
      String dateTime = date + " " + hour + ":00:00 " + am_pm;
      Locale locale = NLSUtil.getClientLocale(request, 2);

      DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
      Calendar cal = Calendar.getInstance(locale);
      // After parsing, the time of day is midnight, so minutes and seconds stay zero once the hour
      // is set.
      cal.setTime(client_df.parse(dateTime));
      cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour24));
      return cal.getTime();

    }
    catch (ParseException e)
    {
      // Only ParseException is caught, for example from empty date text; the method then returns
      // null, which validate reports as START_DATE_INVALID.
      logException(e);
    }
    return null;
  }

  /**
   * @param pageInfo - page info
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    // Only "ok" and "cancel" are handled; any other event value sets no forward and returns
    // whatever is already in the request.
    if (event != null)
    {
      if (event.equals("ok"))
      {
        onOK(pageInfo);
      }
      else if (event.equals("cancel"))
      {
        onCancel(pageInfo);
      }
    }
    else
    {
      // No event means the page is being launched, so initialize the JspBean.
      ComplianceTrendCustomPeriodJspBean bean = new ComplianceTrendCustomPeriodJspBean(request);

      // Passes the available-data bounds so the bean can build the label for that range, or the
      // no-data text when the minimum is missing or empty.
      bean
          .setCollectedDateMinMax(request.getParameter("dataAvailableMinTime"),
              request.getParameter("dataAvailableMaxTime"), request);

      HttpSession session = request.getSession();
      // Kept in the session so that validate can reuse and flag this bean on OK, and in the
      // request for the page being rendered.
      session.setAttribute("complianceCustomPeriodJspBean", bean);

      request.setAttribute("complianceCustomPeriodJspBean", bean);

    }

    // On launch nothing has set "fwdRqd", so this returns null.
    return getPageForward(pageInfo);
  }

  private void onOK(PageInfo pageInfo)
  {
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ComplianceTrendCustomPeriodJspBean cpData = (ComplianceTrendCustomPeriodJspBean) session
        .getAttribute("complianceCustomPeriodJspBean");
    boolean isDateInvalid = false;
    // A missing session bean is treated as valid, which leads to a redirect.
    if (null != cpData)
    {
      isDateInvalid = cpData.getDateInvalid();
    }

    if (!isDateInvalid)
    {
      // Valid range: the browser is redirected to the chart with the new time period and event=ok.
      String dest = getDestinationPage(pageInfo, "ok");
      PageForward pageFwd = new PageForward(dest, true);
      setPageForward(pageInfo, pageFwd);
    }
    else
    {
      // A fresh bean reads the session range, which validate may have set to the available bounds.
      // It goes only into the request, so the page redisplays with the error attributes validate
      // set.
      cpData = new ComplianceTrendCustomPeriodJspBean(request);
      cpData
          .setCollectedDateMinMax(request.getParameter("dataAvailableMinTime"),
              request.getParameter("dataAvailableMaxTime"), request);
      request.setAttribute("complianceCustomPeriodJspBean", cpData);
    }

  }

  private void onCancel(PageInfo pageInfo)
  {
    String dest = getDestinationPage(pageInfo, "cancel");
    PageForward pageFwd = new PageForward(dest, true);
    setPageForward(pageInfo, pageFwd);
  }

  /**
   * Helper method to filter the incoming properties
   */
  public java.util.Map filterPageProperties(String pageName, java.util.Map props) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(pageName, props);
    // The following are the properties that will pass from the custom period page.
    Object optKeys[] =
    { "timePeriod", "dataAvailableMinTime", "dataAvailableMaxTime", "prevTimePeriod", "id", "nodeType", "target" };

    // Only these keys are carried over from the incoming properties, in addition to what the base
    // filter returned.
    keepSpecificPageProperties(props, newProps, optKeys, false);
    return newProps;
  }

  private String getDestinationPage(PageInfo pageInfo, String event)
  {
    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
    URLGenerator ug = im.getPageURLGenerator(COMPLIANCE_CHART_FWD);

    HttpServletRequest request = pageInfo.getServletRequest();
    String timePeriod = request.getParameter("timePeriod");

    String nodeId = request.getParameter("id");
    String nodeType = request.getParameter("nodeType");
    String targetName = request.getParameter("target");

    // Cancel returns the chart to the time period it showed before this page opened, not the one
    // chosen here.
    if (event.equals("cancel"))
      timePeriod = request.getParameter("prevTimePeriod");
    HashMap props = new HashMap();
    props.put("timePeriod", timePeriod);
    props.put("id", nodeId);
    props.put("nodeType", nodeType);
    props.put("target", targetName);
    String url = ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), props);
    url = url + "&event=" + event;
    return url;

  }

  private PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Shares the "fwdRqd" attribute with setPageForward; the result is null if no handler set a
    // forward during this request.
    PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");
    return pageFwd;
  }

  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd", pageFwd);
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    // The header text comes from the PolicyJspMsg bundle in the client's locale, not from the
    // MntrResourceBundle used elsewhere.
    ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(pageInfo
        .getServletRequest()));
    return bundle.getString("HDR_CUSTOM_PERIOD_SETUP");
  }

  /**
   * Log Exceptions.
   * 
   * @param t
   */
  private static void logException(Throwable t)
  {
    // Renders the full stack trace into a single string, so it is logged as one error entry.
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    ComplianceTrendCustomPeriodController.logger.error(stack.toString());

  }

}
