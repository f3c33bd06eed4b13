package oracle.sysman.eml.ecm.policy.trend;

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
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.OnlineHelp;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Page handler for the custom trend period page. The period travels as two millisecond timestamps
 * stored as strings in the session attributes "startDate" and "endDate", and the page bean is kept
 * in the session as "policyCustomPeriodJspBean".
 */
public class PolicyTrendCustomPeriodController extends PageHandler
{
  private static Category m_logger;
  
  static
  {
    m_logger = Category.getInstance("em.ecm.PolicyTrendCustomPeriodController");
  }// static initializer

  // Default Constructor
  public PolicyTrendCustomPeriodController()
  {
    super();
  }

  /**
   * Get the necessary data to display the Policy Trend Custom Period page.
   * @param pageInfo The {@link PageInfo} object contains getServletRequest,
   * session information, etc.
   * @return a page forward which specifies the page to go after preparing data. If the
   * return value is null, redisplay the current page.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    pageInfo.getServletRequest();
    pageInfo.setFileName("/ecm/policy/trend/policyTrendCustomPeriod");
    // Set the online help topic
    OnlineHelp.setPolicyHelpTopic(pageInfo);
    return super.prepareData(pageInfo);
  }

  /**
   * Validates the entered custom period.
   * On "ok", the start date must be before the end date and the period must lie
   * within the available data range; otherwise an error message is set and the
   * current page is redisplayed.
   * On "cancel" after an invalid date, the session dates are reset from the bean
   * and the page forwards back to the parent page.
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
	    HttpServletRequest request = pageInfo.getServletRequest();
	    HttpSession session   = request.getSession();
	    ServletContext context = pageInfo.getServletContext();
	    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
	    request.getParameter("dateInvalid");
	    request.getParameter("dateInvalidValue");
	    String event = request.getParameter("event");
	    if ("ok".equals(event))
	    {
	       PolicyTrendCustomPeriodJspBean cpData = (PolicyTrendCustomPeriodJspBean)session.getAttribute("policyCustomPeriodJspBean");
	       if (cpData != null) cpData.setDateInvalid(false);
	       String startDate = (String)request.getParameter("startDate");
	       String startHour = (String)request.getParameter("startHour");
	       String startTime = (String)request.getParameter("startTime");
	       String endDate = (String)request.getParameter("endDate");
	       String endHour = (String)request.getParameter("endHour");
	       String endTime = (String)request.getParameter("endTime");
	    
	       // getDate returns null when the text does not parse, so a malformed date from the form
	       // is reported as invalid before the getTime calls below.
	       Date startDateDt = getDate(context, request, startDate, startHour, startTime);        
	       Date endDateDt   = getDate(context, request, endDate,   endHour,   endTime);
	       if (startDateDt == null || endDateDt == null)
	       {
	          request.setAttribute("dateInvalid", "true");
	          request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(),
	                                                      PolicyJspMsg.class.getName(),
	                                                      "START_DATE_INVALID", null));
	          if (cpData != null) cpData.setDateInvalid(true);
	          return null;
	       }
	        
	       //
	       //Store the user input time in session in case user click OK (applicable before check if input 
	       //in valid range)
	       //
	       session.setAttribute("startDate",String.valueOf(startDateDt.getTime()));
	       session.setAttribute("endDate",String.valueOf(endDateDt.getTime()));
	        
	       // An equal start and end counts as invalid, so the period is never empty.
	       if (startDateDt.compareTo(endDateDt) >= 0)
	       {
	          // The dateInvalid flag is set both on the request, for the page, and on the session
	          // bean, where onOK reads it to stay on this page.
	          request.setAttribute("dateInvalid", "true");
	          request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(),
	                                                      PolicyJspMsg.class.getName(),
	                                                      "START_DATE_INVALID", null));
	          if (cpData != null) cpData.setDateInvalid(true);
	          return null;
	        }
	        String availableDataStartTime = request.getParameter("dataAvailableMinTime");
	        String availableDataEndTime = request.getParameter("dataAvailableMaxTime");
	        // The range check runs only when both bounds were posted; if either is missing, any
	        // start before end is accepted.
	        if ((availableDataStartTime != null) && (availableDataEndTime != null)){
	           // The bounds are epoch milliseconds as text; a non-numeric value throws
	           // NumberFormatException.
	           Date availableStartDate = new Date(Long.parseLong(availableDataStartTime));
	           Date availableEndDate = new Date(Long.parseLong(availableDataEndTime));
	           // The period must lie wholly inside the available data: a start before the first
	           // sample or an end after the last one fails.
	           if ((availableStartDate.compareTo(startDateDt) > 0) || (endDateDt.compareTo(availableEndDate) > 0)){
	              //display the available data start time and end time
	             startDate = PolicyTrendCustomPeriodJspBean.getDateValue(availableStartDate, request);
	             startHour = PolicyTrendCustomPeriodJspBean.get12HourValue(availableStartDate,request);
	             startTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(availableStartDate,request);
	             endDate = PolicyTrendCustomPeriodJspBean.getDateValue(availableEndDate,request);
	             endHour = PolicyTrendCustomPeriodJspBean.get12HourValue(availableEndDate, request);
	             endTime = PolicyTrendCustomPeriodJspBean.getAMPMValue(availableEndDate, request);
	             request.setAttribute("dateInvalid","true");
	             request.setAttribute("errorMsg", EcmUIUtil.getResourceString(pageInfo.getServletRequest(),
	                                                       PolicyJspMsg.class.getName(),
	                                                       "CUSTOM_DATE_INVALID", null));
	             if (cpData != null) cpData.setDateInvalid(true);
	             // On failure the session period is replaced by the full available range, so the
	             // redisplayed bean offers that range.
	             session.setAttribute("startDate", availableDataStartTime);
	             session.setAttribute("endDate", availableDataEndTime);
	             return null;
	           }
	        }
	      
	    }
	   
	    // A cancel right after a failed check must undo the range written to the session above.
	    // The period is rebuilt through the bean's own date, hour and am/pm text, so it is rounded
	    // down to the whole hour.
	    if ("cancel".equals(event))
	    {
	      String isDate = request.getParameter("isDateInvalid");
	      if (isDate != null && isDate.equals("true")){
	        PolicyTrendCustomPeriodJspBean cpData = new PolicyTrendCustomPeriodJspBean(request);
	        Date startDateDt = getDate(context, request, cpData.getStartDate(), cpData.getStartHour(), cpData.getStartTime());
	        Date endDateDt   = getDate(context, request, cpData.getEndDate(),   cpData.getEndHour(),   cpData.getEndTime());
	        session.setAttribute("startDate",String.valueOf(startDateDt.getTime()));
	        session.setAttribute("endDate",String.valueOf(endDateDt.getTime()));
	        onCancel(pageInfo);
	        PageForward pageForward = getPageForward(pageInfo);
	        return pageForward;
	      }
	        
	    }
	    // An ok that passes the checks also reaches the default validation.
	    return super.validate(pageInfo);
  }

  /**
   * Parses the client's short date plus a 12-hour hour and am/pm into a Date. The short date
   * format reads only the date part and ignores the trailing time text; the hour is then set from
   * the 24-hour value, giving whole hours only. For example, "3" with "pm" becomes hour 15, minute
   * 0. Returns null if parsing fails.
   */
  private Date getDate(ServletContext context, HttpServletRequest request,String date, String hour, String amPm) 
  {
		
	String hour24 = null;
	Date resultDate = null;
	try 
	{
	 // get24HourValue throws NumberFormatException on a non-numeric hour and NullPointerException
	 // on a null am/pm value; only ParseException is caught here.
	 hour24 = PolicyTrendCustomPeriodJspBean.get24HourValue(hour,amPm);
	 String dateTime = date + " " + hour + ":00:00 " + amPm;
	 Locale locale = NLSUtil.getClientLocale(request, 2);
         DateFormat clientDf = DateFormat.getDateInstance(DateFormat.SHORT, locale);
	 Calendar cal = Calendar.getInstance(locale);
         cal.setTime(clientDf.parse(dateTime));
	 cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour24));
         resultDate = cal.getTime();
	} 
	catch (ParseException e) 
	{
	  logException(e);  
	}                        
 	
	return resultDate;
  }
  
  /**
   * Determines the event type, and dispatches to the appropriate private event methods.
   * @param pageInfo The {@link PageInfo} object contains getServletRequest,
   * session information, etc.
   * @return a page forward which specifies the page to go after preparing data. If the
   * return value is null, redisplay the current page.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    // Dispatch to event handlers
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
       // It's not an event; set the JSP beans to the request as attributes.
       PolicyTrendCustomPeriodJspBean bean = new PolicyTrendCustomPeriodJspBean(request);
       bean.setCollectedDateMinMax(request.getParameter("dataAvailableMinTime"),
                                   request.getParameter("dataAvailableMaxTime"),request);
       HttpSession session = request.getSession();
       session.setAttribute("policyCustomPeriodJspBean", bean);
       request.setAttribute("policyCustomPeriodJspBean", bean);
    }

    // Null unless onOK or onCancel stored a forward, in which case the current page is
    // redisplayed.
    return getPageForward(pageInfo);
  }

  /**
   * Handle the "ok" event.
   * @param pageInfo The {@link PageInfo} object contains getServletRequest,
   * session information, etc.
   */
  private void onOK(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session   = request.getSession();
    PolicyTrendCustomPeriodJspBean cpData = (PolicyTrendCustomPeriodJspBean)session.getAttribute("policyCustomPeriodJspBean");
    boolean isDateInvalid = false;
    if (null != cpData)
    {
       isDateInvalid = cpData.getDateInvalid();
    }
    if (!isDateInvalid)
    {
       String dest      = getDestinationPage(pageInfo, "ok");
       PageForward pageFwd = new PageForward(dest, true);
       setPageForward(pageInfo, pageFwd);
    }
    else
    {
       cpData = new PolicyTrendCustomPeriodJspBean(request);
       cpData.setCollectedDateMinMax(request.getParameter("dataAvailableMinTime"),
                                     request.getParameter("dataAvailableMaxTime"),request);
       request.setAttribute("policyCustomPeriodJspBean", cpData);
    }
  }

  /**
   * Handle the "cancel" event.
   * @param pageInfo The {@link PageInfo} object contains getServletRequest,
   * session information, etc.
   */
  private void onCancel(PageInfo pageInfo)
  {
    String dest      = getDestinationPage(pageInfo, "cancel");
    PageForward pageFwd = new PageForward(dest, true);
    setPageForward(pageInfo, pageFwd);
  }

  /**
   * Obtain navigation paths for context.
   * @return a link object with target context link and current context link
   * @param pageInfo the {@link PageInfo} object contains getServletRequest,
   * session information, etc.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] path = null;
    Vector vect = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context     = pageInfo.getServletContext();

    String targetName = null;
    String targetType = null;
    String ctxType = request.getParameter("ctxType");
    targetName = request.getParameter("target");
    targetType = request.getParameter("type");

    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);
    // Add Target List navigator link
    tmpLink = new Link();
    tmpLink.setName("targets");
    vect.addElement(tmpLink);

    // Add target list navigator link to parent page
   tmpLink = new Link();
   // A missing context type falls back to "All Targets", which is also left out of the homepage
   // URL properties below.
   if (ctxType == null)
      ctxType = "All Targets";
    tmpLink.setName(ctxType);
    vect.addElement(tmpLink);

    // Target type navigator link
    HashMap props = new HashMap();
    props.put("target", targetName);
    props.put("type", targetType);

    if (!ctxType.equals("All Targets"))
      props.put("ctxType", ctxType);

    String url = IntegrationManager.getTargetHomepageURL(context,
                                           request,
                                           targetType,
                                           props);
    String msg = TargetUtil.getTypeName(context, request, targetName, targetType) +
                        ": " + targetName;
    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);      // add url path
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
    // navigator link for the parent page

    tmpLink = new Link();
    msg = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),
	                                                      		"HDR_VIOL_TRENDOVERVIEW", null);
    tmpLink.setName(msg);
    // The parent link uses the cancel URL, so it restores the previous time period.
    tmpLink.setDestination(getDestinationPage(pageInfo, "cancel"));
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
    
    //the current page of the target context
    tmpLink = new Link();
    tmpLink.setName(pageInfo.getFileName() );
    tmpLink.setText(EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),
        "HDR_CUSTOM_PERIOD_SETUP", null));
    vect.addElement(tmpLink);
    path = new Link[vect.size()];
    vect.copyInto(path);
    return(path);
  }

  /**
   * Returns a Map of session properties to keep
   * @param path the target path that we are forwarding to
   * @param candidates Map of candidate properties from which to select the one
   * to keep
   */
  public Map filterPageProperties(String path, Map candidates)
                  throws IllegalArgumentException
  {
    // These request properties are kept across the forward so that the overview page keeps its
    // target, filters and data range.
    Map newProps = super.filterPageProperties(path, candidates);
    Object optKeys[] = {"target", "type", "ctxType", "timePeriod", "category", "targetTypeFilter", 
        				"dataAvailableMinTime","dataAvailableMaxTime","prevTimePeriod","showAllViol"};
    keepSpecificPageProperties(candidates, newProps, optKeys, false);
    return newProps;
  }

   /**
    * Returns the URL of the trend overview page for the given event.
    *
    * @param pageInfo The {@link PageInfo} object contains getServletRequest,
    * session information,
    * @param event The current event (either ok or cancel).
    */
    private String getDestinationPage(PageInfo pageInfo, String event)
    {
       IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());

       URLGenerator ug = im.getPageURLGenerator("POLICY_TRENDOVERVIEW");
       HttpServletRequest request = pageInfo.getServletRequest();

       String name        = request.getParameter("target");
       String type        = request.getParameter("type");
       String memberTargetTypeFilter = request.getParameter("targetTypeFilter");
       String timePeriod  = request.getParameter("timePeriod");
       String categoryName = request.getParameter("category");
       String ctxType     = request.getParameter("ctxType");
       String showAllViolCnt = request.getParameter("showAllViol");
       // Cancel returns to the period that was selected before this page was opened, not to the
       // custom one.
       if (event.equals("cancel")) {
    	  timePeriod = request.getParameter("prevTimePeriod");
       }
       HashMap props = new HashMap();

       props.put("target", name);
       props.put("type", type);
       props.put("targetTypeFilter", memberTargetTypeFilter);
       props.put("timePeriod", timePeriod);
       props.put("category", categoryName);
       props.put("ctxType", ctxType);
       // showAllViol is added only when present; the other properties are added even when null.
       if (showAllViolCnt != null) {
           props.put("showAllViol", showAllViolCnt);
       }
       String url = ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), props);
       // The event is appended to the generated URL as text, so the URL is expected to already
       // hold a query string.
       url += "&event=" + event;

       return url;
    }

    /**
    * Get the page forward (go to the parent page) after the user clicks "Ok" or "Cancel".
    * @param pageInfo the {@link PageInfo} object contains getServletRequest, session information, etc.
    * @return The PageForward
    */
    private PageForward getPageForward(PageInfo pageInfo)
    {
       HttpServletRequest request = pageInfo.getServletRequest();
       // The forward is passed from the event handlers to the caller through this request
       // attribute.
       PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");
       return pageFwd;
    }

    /**
     * Set the page forward
     * @param pageInfo the {@link PageInfo} object contains getServletRequest, session information, etc.
     * @param pageFwd the PageForward
     */
    protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
    {
       HttpServletRequest request = pageInfo.getServletRequest();
       request.setAttribute("fwdRqd", pageFwd);
    }

     /**
     * Return header for the Page.
     * @param pageInfo the {@link PageInfo} object contains getServletRequest, session information, etc.
     * @return a String containing the title of the page.
     */
     protected String getPageHeader(PageInfo pageInfo)
     {
        ResourceBundle bundle = ResourceBundle.getBundle(
           PolicyJspMsg.class.getName(), NLSUtil.getClientLocale( pageInfo.getServletRequest() ) );
       return bundle.getString("HDR_CUSTOM_PERIOD_SETUP");
     }

	/**
	 * Logs an exception to the log file.
	 *
	 * @param t  The exception that was thrown.
	 */
	private static void logException(Throwable t)
	{
	    StringWriter stack = new StringWriter(1000);
	    t.printStackTrace(new PrintWriter(stack));
	    m_logger.error(stack.toString());
	}
}
