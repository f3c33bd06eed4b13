/*
 * Runs the custom time period dialog: prepareData puts a CustomPeriodData bean on the request,
 * validate checks an ok submission, and handleEvent acts on ok or cancel before redirecting to the
 * returnURL carried in the query. The chosen range is shared through the session attributes
 * startTimestampLong and endTimestampLong, which hold epoch milliseconds as strings. On ok,
 * validate writes the submitted range; on cancel, handleEvent writes the range rebuilt from the
 * prev* fields. getDate turns each group of date, hour, minute and AM/PM text into a Date, and
 * getNavigatorPath builds the breadcrumb from the bean that prepareData stored.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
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
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.eum.data.CustomPeriodData;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * CustomPeriodController extends PageHandler. The CustomPeriodController
 * class is used to render the Custom Time Period Selection dialog used during
 * the process of selecting a time period for displaying a figure/utility.
 */
public class CustomPeriodController extends PageHandler 
{

    private static final Category m_log = Category.getInstance(CustomPeriodController.class );

    /**
     * validate : check if the new custom period is valid
     * 
     * @param pageInfo
     *            (PageInfo object)
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException 
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("inside validate method of CustomPeriodController");
        }
        
        HttpServletRequest   request   = pageInfo.getServletRequest();
        HttpSession          session   = request.getSession();
        ServletContext       context   = pageInfo.getServletContext();
        Map                  queryParams = pageInfo.getQueryParams();
        ResourceBundle mntrRB = NLSUtil.getBundle(
                MntrResourceBundle.class.getName(), request);
        // A null query map is treated as having no event, so only the base validation runs.
        String eventName = (queryParams == null) ? null : (String) queryParams.get("event");
        
        if ("ok".equals(eventName)) 
        {
            if (m_log.isDebugEnabled()) {
                m_log.debug("checking date validation");
            }

            String startDate    = (String)queryParams.get("startDate");
            String startHour    = (String)queryParams.get("startHour");
            String startMinutes = (String)queryParams.get("startMinutes");
            String startTime    = (String)queryParams.get("startTime");
            String endDate      = (String)queryParams.get("endDate");
            String endHour      = (String)queryParams.get("endHour");
            String endMinutes   = (String)queryParams.get("endMinutes");
            String endTime      = (String)queryParams.get("endTime");
            
            // Both ends go through getDate, which parses the text and then sets the hour of day
            // explicitly.
            Date startDateDt = getDate(context, request, startDate, startHour, startMinutes, startTime);
            Date endDateDt = getDate(context, request, endDate, endHour, endMinutes, endTime);
            
            // The session values are written before the comparison, so they hold the submitted
            // range even when it is rejected below.
            session.setAttribute ("startTimestampLong", String.valueOf(startDateDt.getTime()));
            session.setAttribute ("endTimestampLong",   String.valueOf(endDateDt.getTime()));
                       
            if (m_log.isDebugEnabled()) {
                m_log.debug("COMPARE: " + startDateDt.compareTo(endDateDt));
            }

            //If the startDateDt is greaterthan or equal to endDateDt, throw error
            if ((startDateDt.compareTo(endDateDt) >= 0)) 
            {
                // Removes event from the query map so it no longer carries ok, and flags the error
                // with a localized message for the page. Returning null here ends validation
                // without calling the base class.
                eventName = (String)queryParams.remove("event");
                request.setAttribute("dateInvalid", "true");
                request.setAttribute("errorMsg", mntrRB.getString("START_DATE_INVALID"));
                return null;
            } 
        }

        // Valid ranges and all non-ok events get the base class validation.
        return super.validate(pageInfo);
    }

    /**
     * handleEvent : handles the ok and cancel button events
     * 
     * @param pageInfo
     *            (PageInfo object)
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("inside handleEvent method of CustomPeriodController");
            m_log.debug("Page Info =" + pageInfo.toString());
        }

        HttpServletRequest   request     = pageInfo.getServletRequest();
        HttpSession          session     = request.getSession();
        ServletContext       context     = pageInfo.getServletContext();
        Map                  prop        = pageInfo.getProperties();  
        Map                  queryParams = pageInfo.getQueryParams();

        // Read before the removals below; event itself stays in the map.
        String               eventName   = (String)queryParams.get("event");

        // Every prev* parameter is removed on each event, so none of them reach the map handed to
        // getPageForward; only the cancel branch uses the removed values.
        String               prevStartDate    = (String)queryParams.remove("prevStartDate");
        String               prevStartHour    = (String)queryParams.remove("prevStartHour");
        String               prevStartMinutes = (String)queryParams.remove("prevStartMinutes");
        String               prevStartTime    = (String)queryParams.remove("prevStartTime");
        String               prevEndDate      = (String)queryParams.remove("prevEndDate");
        String               prevEndHour      = (String)queryParams.remove("prevEndHour");
        String               prevEndMinutes   = (String)queryParams.remove("prevEndMinutes");
        String               prevEndTime      = (String)queryParams.remove("prevEndTime");

        if ("ok".equals(eventName)) 
        {
            if (m_log.isDebugEnabled()) {
                m_log.debug("OK_BUTTON_EVENT");
            }
        } 
        else if ("cancel".equals(eventName)) 
        {
            if (m_log.isDebugEnabled()) {
                m_log.debug("CANCEL_BUTTON_EVENT");
            }

            // Cancel rebuilds both ends from the prev* fields and writes them into the session
            // timestamps, replacing whatever they held.
            Date startDateDt  = getDate(context, request, prevStartDate, prevStartHour, prevStartMinutes, prevStartTime);
            Date endDateDt    = getDate(context, request, prevEndDate, prevEndHour, prevEndMinutes, prevEndTime);
            session.setAttribute ("startTimestampLong", String.valueOf(startDateDt.getTime()));
            session.setAttribute ("endTimestampLong",   String.valueOf(endDateDt.getTime()));
        } 
        else 
        {
            //ok and cancel are the only events we handle
            return null;
        }
        
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("prop: = " + prop);
            m_log.debug("queryParams: = " + queryParams);
        }
        
        // Ok leaves the session timestamps untouched here; both ok and cancel then redirect
        // through getPageForward.
        PageForward pageForward = getPageForward(pageInfo, queryParams);
        return pageForward;
    }

    /**
     * preparedata : create the jsp backing bean object and put it as a request
     * attribute
     * 
     * @param pageInfo
     *            (PageInfo object)
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException 
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("inside prepareData method of CustomPeriodController");
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        // getNavigatorPath reads this attribute back, so it must be set before the breadcrumb is
        // built.
        request.setAttribute("customPeriodData", new CustomPeriodData(pageInfo));
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("prepareData : Page Info =" + pageInfo.toString());
        }
        return super.prepareData(pageInfo);
    }

    /**
     * getDate : Formats the date passed as parameters.
     * 
     * @param context
     * @param request
     * @param date    (String)
     * @param hour    (String)
     * @param minutes (String)
     * @param am_pm   (String)
     * @return Date   (java.util.Date object)
     */
    private Date getDate(ServletContext context, HttpServletRequest request, String date, String hour, String minutes, String am_pm) 
    {
        // Computed from the raw hour and AM/PM text; Integer.parseInt below throws
        // NumberFormatException if the result is not a whole number.
        String hour24  = CustomPeriodData.get24HourValue(hour, am_pm);
        // Example: date text D, hour 3, minutes 15 and PM become "D 3:15:00 PM", which NLSUtil
        // parses against the request.
        String dateTime = date + " " + hour + ":" + minutes + ":00 " + am_pm;
        Date dateTimeDt = NLSUtil.parseDate(context, request, dateTime);
        Locale locale = NLSUtil.getClientLocale(request);
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(dateTimeDt);
        // Overrides the parsed hour with the 24-hour value in a calendar for the client locale,
        // keeping the date, minutes and seconds from the parse.
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour24));
        return cal.getTime();
    }

    /**
     * getPageForward : Get the PageForward object.
     * 
     * @param pageInfo    (PageInfo object)
     * @param queryParams (Map of time object)
     * @return PageForward
     * 
     */
    private PageForward getPageForward(PageInfo pageInfo, Map queryParams) 
    {
        // returnURL names the destination page, and the remaining query map, now without the prev*
        // fields, is passed along with it to HomeUtil.getPageLink.
        String  returnURL  = (String)queryParams.get("returnURL");
        String  dest = HomeUtil.getPageLink(returnURL, pageInfo, queryParams);
        
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("inside getPageForward: dest = " + dest);
        }
        PageForward pageForward = new PageForward(dest,true);
        return pageForward;
    }

    /**
     * overriden method getPageHeader to set "navigation growl"
     * 
     * @param pageInfo
     *            (PageInfo object)
     * @return page header text
     */
    protected String getPageHeader(PageInfo pageInfo) 
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle mntrRB = NLSUtil.getBundle(
                                        MntrResourceBundle.class.getName(), 
                                        request);
        // Also stores the text as the request attribute header, so every call has this side
        // effect; getNavigatorPath calls it for the last crumb.
        String header = mntrRB.getString("CUSTOM_TIME_PERIOD_KEY");
        request.setAttribute("header",header);
        return header;
    }

    /**
     * Build the links used for the bread-crumbs
     * 
     * @return navigator path for the current request, as an array.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) 
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response = pageInfo.getServletResponse();
        HashMap properties = (HashMap)pageInfo.getProperties();

        // Set by prepareData; if it is absent, cpData is null and the getHeader call below throws
        // NullPointerException.
        CustomPeriodData cpData = (CustomPeriodData)request.getAttribute("customPeriodData");

        Link[] path = null;
        Vector vect = new Vector(2);
        String linkName = pageInfo.getFileName();

        Link curLink = new Link();
        curLink.setName(linkName);
        curLink.setText(cpData.getHeader());
        // The parent crumb points at the bean's return URL under this servlet path and carries the
        // page properties.
        curLink.setDestination(URLUtil.getUixURL(request,response,context,
                                                     request.getContextPath()+
                                                     request.getServletPath()+"/"+
                                                     cpData.getReturnURL(),
                                                 properties, null) );
        
        curLink.setProperty("target",(String)properties.get("target"));
        curLink.setProperty("type", (String)properties.get("type"));
        // ctxType defaults to Web Applications, the same value getAnalyzeLink in
        // AnalyzeLinksController uses.
        if ((String)properties.get("ctxType") != null)
        {
            curLink.setProperty("ctxType", (String)properties.get("ctxType"));
        }
        else
        {
            curLink.setProperty("ctxType", "Web Applications");
        }
            
        
        // Links added by WebappLinkFactory come first in the vector, then the parent link, then
        // the current page, which gets no destination.
        WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true, linkName);
        // add the parent link
        vect.addElement(curLink);

        // add the current link
        curLink = new Link();
        curLink.setName(linkName);
        curLink.setText(getPageHeader(pageInfo));
        vect.addElement(curLink);

        // The array keeps the vector's insertion order.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return path;
    }
}
