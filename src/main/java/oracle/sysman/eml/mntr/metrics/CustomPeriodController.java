/*
 * Controls a page where the user picks a custom start and end time for metric data, then forwards
 * back to a metric detail page. On an OK submit, validate parses the chosen dates, stores them as
 * epoch-millisecond strings in the session attributes startTimestampLong and endTimestampLong, and
 * rejects ranges that are reversed or outside the target's data window by setting the request
 * attributes dateInvalid and errorMsg. On Cancel, the session timestamps are restored from the
 * previous values and the user is forwarded without a change. prepareData stores a
 * CustomPeriodData under the request attribute customPeriodData, which getNavigatorPath later
 * reads, so prepareData must run first in the same request.
 */
package oracle.sysman.eml.mntr.metrics;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.MntrLinkFactory;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class CustomPeriodController extends PageHandler
{
	/**
	 * Debug output is always guarded by isDebugEnabled, so the message strings are only built when
	 * debugging is on.
	 */
	private static final Category m_log = Category.getInstance(CustomPeriodController.class);
	/**
	 * Values of the "event" query parameter sent by the OK and Cancel buttons.
	 */
	private static final String OK_BUTTON_EVENT = "ct_ok";
	private static final String CANCEL_BUTTON_EVENT = "ct_cancel";

	public Map filterPageProperties(String path, Map candidates)
	throws IllegalArgumentException
	{
		// Delegates so the page keeps the metric and comparison context it was opened with.
		return filterCompareTargetsPageProperties(path, candidates);
	}

	protected PageForward validate(PageInfo pageInfo)
			throws java.io.IOException, javax.servlet.ServletException
	{
		if(m_log.isDebugEnabled())	m_log.debug("inside validate method of CustomPeriodController");
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		Map prop = pageInfo.getProperties();
		Map queryParams = pageInfo.getQueryParams();
		ResourceBundle mntrRB = (ResourceBundle) NLSUtil
			.getBundle(MntrResourceBundle.class.getName(),
				request);
		PageForward pageForward = null;
		Date targetLoadTime = null;
		Date targetLoadTimeCmp = null;
		Date lastDataCollectedTime = null;
		String eventName = (String) queryParams.get("event");
		String dateInvalid = (String) queryParams.get("dateInvalid");
		String dateInvalidValue = (String) queryParams.get("dateInvalidValue");
		//validate date range only for 'OK' button
		if (OK_BUTTON_EVENT.equals(eventName))
		{
			if(m_log.isDebugEnabled()) m_log.debug("checking date validation");
			// Epoch milliseconds sent by the page; a missing or non-numeric value throws
			// NumberFormatException.
			long targetLoadTimeLg = Long.parseLong((String)queryParams.get("targetLoadTime"));
			long lastDataCollectedTimeLg = Long.parseLong((String)queryParams.get("lastDataCollectedTime"));
			String targetTimezone = (String) queryParams.get("targetTimezone");
			String startDate = (String) queryParams.get("startDate");
			String startHour = (String) queryParams.get("startHour");
			String startTime = (String) queryParams.get("startTime");
			String endDate = (String) queryParams.get("endDate");
			String endHour = (String) queryParams.get("endHour");
			String endTime = (String) queryParams.get("endTime");
			Date startDateDt = getDate(request, startDate, startHour, startTime, targetTimezone);
			Date endDateDt = getDate(request, endDate, endHour, endTime, targetTimezone);
			//add those values to the session
			session.setAttribute("startTimestampLong", String.valueOf(startDateDt.getTime()));
			session.setAttribute("endTimestampLong", String.valueOf(endDateDt.getTime()));
			if(m_log.isDebugEnabled()) m_log.debug("COMPARE: " + startDateDt.compareTo(endDateDt));
			//validate that start date is before end date
			if (startDateDt.compareTo(endDateDt) >=0)
			{
				// Dropping the event means a later read of the "event" parameter finds none, and
				// the page stays put with its error message.
				eventName = (String) queryParams.remove("event");
				request.setAttribute("dateInvalid", "true");
				request.setAttribute("errorMsg", mntrRB.getString("START_DATE_INVALID"));
				return null;
			}
			targetLoadTime = new Date(targetLoadTimeLg);
			lastDataCollectedTime = new Date(lastDataCollectedTimeLg);
			//one hour before target load time for the compare
			targetLoadTimeCmp = new Date(targetLoadTimeLg - 1000 * 60 * 60);
			if(m_log.isDebugEnabled())
			{
				m_log.debug("targetLoadTime:== " + targetLoadTime);
				m_log.debug("targetLoadTimeCmp:== " + targetLoadTimeCmp);
				m_log.debug("lastDataCollectedTime:== " + lastDataCollectedTime);
				m_log.debug("COMPARE target load date: " + targetLoadTime.compareTo(startDateDt));
				m_log.debug("COMPARE lastDataCollectedTime: " + endDateDt.compareTo(lastDataCollectedTime));
			}
			//in range?
			if(targetLoadTimeCmp.compareTo(startDateDt) > 0 || endDateDt.compareTo(lastDataCollectedTime) > 0)
			{
				// The form fields are reset to the widest allowed window, from load time to last
				// collection, formatted for the client's locale.
				startDate = CustomPeriodData.getDateValue(targetLoadTime, request);
				startHour = CustomPeriodData.get12HourValue(targetLoadTime, request);
				startTime = CustomPeriodData.getAMPMValue(targetLoadTime, request);
				endDate = CustomPeriodData.getDateValue(lastDataCollectedTime, request);
				endHour = CustomPeriodData.get12HourValue(lastDataCollectedTime, request);
				endTime = CustomPeriodData.getAMPMValue(lastDataCollectedTime, request);
				
				eventName = (String) queryParams.remove("event");
				request.setAttribute("dateInvalid", "true");
				request.setAttribute("errorMsg", mntrRB.getString("METRIC_DATE_INVALID"));
				// The session timestamps are replaced as well, so they match the reset window
				// rather than the rejected input.
				session.setAttribute("startTimestampLong", String.valueOf(targetLoadTimeLg));
				session.setAttribute("endTimestampLong", String.valueOf(lastDataCollectedTimeLg));
				return null;
			}
			
		}
		//allow to go to the right page when cancel belong and dateInvalid is true
		if(CANCEL_BUTTON_EVENT.equals(eventName))
		{
			// This flag marks a Cancel from a page that just showed a date error; only then is the
			// range rebuilt and the forward done here.
			String isDateInvalid = (String)queryParams.get("isDateInvalid");
			String targetTimezone = (String) queryParams.get("targetTimezone");
			if(m_log.isDebugEnabled())m_log.debug("isDateInvalid:== "+isDateInvalid);
			if(isDateInvalid != null && isDateInvalid.equals("true"))
			{
				if(m_log.isDebugEnabled())m_log.debug("Cancel button and dateInvalid is true");
				// Reads the current form values from the request so the session holds valid
				// timestamps after an error left it in an inconsistent state.
				CustomPeriodData cpData = new CustomPeriodData(request);
				Date startDateDt = getDate(request, cpData.getStartDate(), cpData.getStartHour(), cpData.getStartTime(), targetTimezone);
				Date endDateDt = getDate(request, cpData.getEndDate(), cpData.getEndHour(), cpData.getEndTime(), targetTimezone);
				//add those values to the session
				session.setAttribute("startTimestampLong", String.valueOf(startDateDt.getTime()));
				session.setAttribute("endTimestampLong", String.valueOf(endDateDt.getTime()));
				// Returning the forward here skips super.validate.
				pageForward = getPageForward(pageInfo, prop, queryParams);
				return pageForward;
			}
		}
		return super.validate(pageInfo);
	}
	
	protected PageForward handleEvent(PageInfo pageInfo)
			throws javax.servlet.ServletException, java.io.IOException
	{
		if(m_log.isDebugEnabled())	m_log.debug("inside handleEvent method of CustomPeriodController");
		if(m_log.isDebugEnabled())	m_log.debug("Page Info ="+pageInfo.toString());
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		Map prop = pageInfo.getProperties();
		Map queryParams = pageInfo.getQueryParams();
		PageForward pageForward = null;
		String eventName = (String) queryParams.get("event");
		
		//check the date options for custom time period
		String returnURL = null;
		String targetTimezone = (String) queryParams.get("targetTimezone");
		// The previous-value parameters are removed before any branch, so they are never copied
		// into the forward URL built from queryParams.
		String prevStartDate = (String) queryParams.remove("prevStartDate");
		String prevStartHour = (String) queryParams.remove("prevStartHour");
		String prevStartTime = (String) queryParams.remove("prevStartTime");
		String prevEndDate = (String) queryParams.remove("prevEndDate");
		String prevEndHour = (String) queryParams.remove("prevEndHour");
		String prevEndTime = (String) queryParams.remove("prevEndTime");

		if (OK_BUTTON_EVENT.equals(eventName))
		{
			// No work is needed for OK; validate already stored the new timestamps in the session.
			if(m_log.isDebugEnabled())	m_log.debug("OK_BUTTON_EVENT");
		}
		else if (CANCEL_BUTTON_EVENT.equals(eventName))
		{
			if(m_log.isDebugEnabled())	m_log.debug("CANCEL_BUTTON_EVENT");
			// Cancel restores the timestamps the page was opened with, discarding whatever the
			// user typed.
			Date startDateDt = getDate(request, prevStartDate, prevStartHour, prevStartTime, targetTimezone);
			Date endDateDt = getDate(request, prevEndDate, prevEndHour, prevEndTime, targetTimezone);
			session.setAttribute("startTimestampLong", String.valueOf(startDateDt.getTime()));
			session.setAttribute("endTimestampLong", String.valueOf(endDateDt.getTime()));
		}
		else return null;
		if(m_log.isDebugEnabled())	m_log.debug("prop: = " + prop);
		if(m_log.isDebugEnabled())	m_log.debug("queryParams: = " + queryParams);
		pageForward = getPageForward(pageInfo, prop, queryParams);
		return pageForward;
	}

	/***
	 * In this method all the data required for the page is gathered or prepared.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
			throws ServletException, IOException
	{
		if(m_log.isDebugEnabled())	m_log.debug("inside prepareData method of CustomPeriodController");	
		HttpServletRequest request = pageInfo.getServletRequest();
		Map prop = pageInfo.getProperties();
		//get the currennt help id for this page and set it into the request
		String helpID = "alert_cs_custom_time_period";
		// Sets the help topic for this page on the request.
		Help.setHelpTopic(request, helpID);
		CustomPeriodData customPeriodData = new CustomPeriodData(pageInfo);
		// getNavigatorPath reads this attribute to build the metric detail link header.
		request.setAttribute("customPeriodData", customPeriodData);
		if(m_log.isDebugEnabled())	m_log.debug("prepareData : Page Info =" + pageInfo.toString());
		return super.prepareData(pageInfo);
	}

	private Map filterCompareTargetsPageProperties(String path, Map candidates) throws IllegalArgumentException {
		if(m_log.isDebugEnabled()) m_log.debug("inside filterCompareTargetsPagePropertiesmethod of CustomPeriodController");
		// Starts from the superclass result and adds each of seven keys only when the candidate
		// value is non-null and non-empty, so an empty value leaves the superclass entry for that
		// key as it was.
		Map newProps = super.filterPageProperties(path, candidates);

		//copy the non-empty page properties
		String value = (String) candidates.get("metric");
		if (value != null && value.length() > 0) {
			newProps.put("metric", value);
		}

		value = (String) candidates.get("metricColumn");
		if (value != null && value.length() > 0) {
			newProps.put("metricColumn", value);
		}

		value = (String) candidates.get("pageType");
		if (value != null && value.length() > 0) {
			newProps.put("pageType", value);
		}

		value = (String) candidates.get("keyValue");
		if (value != null && value.length() > 0) {
			newProps.put("keyValue", value);
		}

		value = (String) candidates.get("compareTargets");
		if (value != null && value.length() > 0) {
			newProps.put("compareTargets", value);
		}

		value = (String) candidates.get("compareKeys");
		if (value != null && value.length() > 0) {
			newProps.put("compareKeys", value);
		}

		value = (String) candidates.get("returnUrl");
		if (value != null && value.length() > 0) {
			newProps.put("returnUrl", value);
		}

		if(m_log.isDebugEnabled()) m_log.debug("newProps: " + newProps.toString());
		return newProps;
	}

	/**
	 * Builds a Date from a locale-formatted date string plus a 12-hour value and an am/pm marker.
	 * A null date string gives null, and an unparseable one gives the current time. Otherwise the
	 * parsed day is taken in the server's default calendar and only the hour is replaced.
	 */
	protected Date getDate(HttpServletRequest request, String dateString, String hours, String ampm, String timezoneRegion)
	{
		// If we don't have a start date, don't worry about it.
		if (dateString == null) {
			return null;
		}
		
		Date startTS = null;

		try {
			Locale locale = NLSUtil.getClientLocale(request);
			// MEDIUM date format in the client's locale, matching how
			// CustomPeriodData.getDateValue formats dates for the page.
			DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
			startTS = df.parse(dateString);
		}
		catch (ParseException ex) {
			if(m_log.isDebugEnabled()) m_log.warn("Date ParseException = " + ex.getMessage());
		}

		if (startTS == null) {
			return new Date();
		}

		Calendar newCal = Calendar.getInstance();
		newCal.setTime(startTS);
		// The hour field is converted with CustomPeriodData.get24HourValue and then parsed as an
		// int; a non-numeric result throws NumberFormatException.
		String hour24 = CustomPeriodData.get24HourValue(hours, ampm);
		// AM_PM is set first so that HOUR_OF_DAY, set last, decides the time
		newCal.set(Calendar.AM_PM, getCalendarAMPM(ampm));
		newCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour24));
		return newCal.getTime();
	}

	protected int getCalendarAMPM(String stringAMPM)
	{
		// The match ignores case; any other value, null included, throws IllegalArgumentException,
		// which also ends getDate.
		if ("am".equalsIgnoreCase(stringAMPM))
			return Calendar.AM;
		if ("pm".equalsIgnoreCase(stringAMPM))
			return Calendar.PM;
		throw new IllegalArgumentException("Invalid String value for AM/PM: "
				+ stringAMPM);
	}

	private PageForward getPageForward(PageInfo pageInfo, Map props, Map queryParam) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext context = pageInfo.getServletContext();

		// The return target is chosen from the page property returnUrl, which
		// filterCompareTargetsPageProperties carries through.
		String returnUrl = (String)props.get("returnUrl");
		String dest = null;
		
		// Only an exact match selects the database metric detail page; any other value, or none,
		// goes to the general monitoring metric detail page.
		if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
			dest = URLUtil.getUixURL(request, response, context, request.getContextPath()+request.getServletPath()+"/"+"database/monitoring/metricDetail", props, queryParam);
		else
			dest = URLUtil.getUixURL(request, response, context, request.getContextPath()+request.getServletPath()+"/"+"monitoring/metricDetail", props, queryParam);
		
		if(m_log.isDebugEnabled()) m_log.debug("inside getPageForward: dest = " + dest);
		// Both the page properties and the remaining query parameters are encoded into the
		// destination URL.
		PageForward pageForward = new PageForward(dest, true);
		return pageForward;
	}

	/*The sequence is :
	 * Targets -> context type -> host -> metrics -> metric -> custom period
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{

		if(m_log.isDebugEnabled()) m_log.debug("inside getNavigatorPath method of CustomPeriodController");
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext context = pageInfo.getServletContext();
		Map prop = pageInfo.getProperties();
		Map queryParams = pageInfo.getQueryParams();

		//header of the metric detail link
		CustomPeriodData cpData = (CustomPeriodData) request.getAttribute("customPeriodData");
		// Depends on prepareData having stored this attribute earlier in the same request.
		String header = cpData.getHeader();

		//1. link for targets
		//2. link for the context type
		//3. link for the current page
		Link[] links = new Link[3];

		String ctxType = (String) prop.get("ctxType");
		// Without a ctxType property, this default context link is used.
		if (ctxType == null)
			ctxType = "All_20Targets";

		links[0] = new SelectionLink("targets");

		links[1] = new SelectionLink(ctxType);
		links[2] = new Link();
		// The current page link is named by the page path.
		links[2].setName(pageInfo.getPath());

		Vector vect = new Vector();
		vect.addElement(links[0]);
		vect.addElement(links[1]);

		if(m_log.isDebugEnabled()) m_log.debug("vect ="+vect.toString());

		//add host link
		CustomLinks.addHostLink(prop, context, request, links[2], vect);

		//add metrics landing link
		MntrLinkFactory.addMetricsLink(context, request, links[2], vect);

		//add metric detail link
		CustomLinks.addMetricLink(header, context, request, response, links[2], vect, queryParams);

		//add custom period metric link
		CustomLinks.addCustomPeriodLink(context, request, links[2], vect);

		//put into an array
		Link[] path = new Link[vect.size()];
		// The array is sized from the vector after all helpers ran, so it holds whatever links
		// they appended.
		vect.copyInto(path);

		if(m_log.isDebugEnabled()) m_log.debug("vect ="+vect.size());
		if(m_log.isDebugEnabled()) m_log.debug("vect ="+vect.toString());

		return path;
	}
	
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle mntrRB = (ResourceBundle) NLSUtil
			.getBundle(MntrResourceBundle.class.getName(),
				request);
		// The localized title is also stored as the request attribute "header" for the page to
		// display.
		String header = mntrRB.getString("CUSTOM_TIME_PERIOD_KEY");
		request.setAttribute("header", header);
		return header;
	}
}
