/*
 * Tracks which time window a webapp page shows (current, last 24 hours, last 7 days or last 31
 * days), along with the state of its refresh link. getTimeContext fetches one instance per page
 * and showCurrent flag from CacheHelper, creating it when absent, and calls prepare on every
 * request. prepare reads the "timeByPost" or "timeBy" parameter, rebuilds the choice list and,
 * when the selection changed or was never computed, recomputes the start and end dates and clears
 * any chosen sub-range. The per-context getters turn the selected id into day counts, chart units
 * and highlight widths. setRefreshState fills the refresh link fields and clears a session flag,
 * and invalidateTimeContext drops both cached variants.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

public class WebappTimeContext
{
	protected WebappTimeContext(Webapp _app)
	{
		this(_app, false);
	}

	/**
	 * With showCurrent the choice table starts with "current" and that becomes the default
	 * selection, otherwise "byDay" is the default. A null app leaves webappName and webappType
	 * null; setRefreshState later passes them to Webapp.getTZRegion.
	 */
	protected WebappTimeContext(Webapp _app, boolean showCurrent)
	{
		if (_app != null)
		{
			webappName = _app.getName();
			webappType = _app.getType();
		}

		selectedContext	= "byDay";
		timeContexts   	= timeContextsNoCurrent;
		times 			= null;
		timeSelection	= null;
		selectedTime	= null;
		this.showCurrent = showCurrent;
		if (showCurrent)
		{
			timeContexts   	= timeContextsWithCurrent;
			selectedContext	= "current";
		}

		m_showRefreshTime	= Boolean.FALSE;
		m_showRefreshLink 	= Boolean.FALSE;
		m_showViewDataChoice= Boolean.FALSE;
		m_lastUpdateTime	= null;

	}

	public void prepare(PageInfo pageInfo) throws
		ServletException,
		IOException
	{
		Map properties = pageInfo.getQueryParams();
		m_refreshImage = HomeUtil.getContextPath(pageInfo, "images/refresh.gif");

		String param = (String) properties.get("timeByPost");

		if (param != null)
		{
			// a posted value replaces the "timeBy" query parameter
			properties.put("timeBy", param);
			// Removing the posted key leaves the choice in the map only under "timeBy".
			properties.remove("timeByPost");
		}
		else
		{
			param = (String) properties.get("timeBy");
		}

		// The previous selection is kept so that the check below can tell whether the window has
		// to be recomputed.
		String prev = selectedContext;

		// A parameter value is taken as given, even if no table row has that id; when a row
		// matches, the loop below records its index.
		if (param != null)
		{
			selectedContext = param;
		}
		else
		if (selectedContext == null)
		{
			if (!showCurrent)
				selectedContext = "byDay";
			else
				selectedContext = "current";
		}

		contextChoices = new ListDataObjectList();
		// Each table row is {message key, choice id}. When no id matches, selectedContextIdx keeps
		// its earlier value, which is 0 on a new instance.
		for (int i=0; i < timeContexts.length; i++)
		{
			String choiceStringId = timeContexts[i][0];
			String choiceId       = timeContexts[i][1];

			WebappUtil.addChoiceItem(contextChoices,WebappStr.getMessage(pageInfo,choiceStringId),choiceId);
			if (choiceId.equals(selectedContext))
				selectedContextIdx=i;
		}


		// The window is recomputed only on the first prepare (id still null) or when the selection
		// changed. Otherwise the cached dates and any sub-range from setTimeSelection carry over
		// between requests while the cache entry lives. Example: byWeek gives numDays 7, startDate
		// is endDate minus 7 days, and id is "SEL:byWeek:" followed by endDate's string form.
		if (!selectedContext.equals(prev) || id == null )
		{

			// The Date returned here serves as the end of the window; a null aborts the request
			// with a ServletException.
			endDate   = Webapp.getWebapp(pageInfo).getWebappTimeZone(pageInfo);
			if (endDate == null){
				 throw new ServletException();
			}
			startDate = calcStartDate(endDate,getNumDays());
			id 		  = "SEL:" + selectedContext + ":" + endDate;
			times     = null;
			timeSelection = null;
			selectedTime    = null;
		}

		// The context is published as a request attribute so that the page rendering can read it.
		pageInfo.getServletRequest().setAttribute(WEBAPP_TIME_CONTEXT_DATA, this);
	}


	/**
	 * Uses the default-zone Calendar, which rolls across month boundaries: an end of the 3rd at
	 * 10:00 minus 7 days gives the 27th of the previous month (in a 30-day month) at 10:00. With 0
	 * days the start equals the end.
	 */
	private static Date calcStartDate(Date end, int days)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(end);
		calendar.add(Calendar.DAY_OF_MONTH, -1*days);
		return calendar.getTime();
	}

	public String getSelectedContext()
	{
		return selectedContext;
	}

	public int getSelectedContextIdx()
	{ 	return selectedContextIdx; }

	public ListDataObjectList getContextChoices()
	{
		return contextChoices;
	}

	/**
	 * Returns 0 for "current" or any unknown id, which makes startDate equal to endDate.
	 */
	public int getNumDays()
	{
		if (selectedContext.equals("byDay") )
			return 1;
		else if (selectedContext.equals("byWeek") )
			return 7;
		else if (selectedContext.equals("byMonth") )
			return 31;

		return 0;
	}

	public String getSelectedTimeString(PageInfo pageInfo)
	{
		return WebappStr.getMessage(pageInfo,timeContexts[selectedContextIdx][0]);
	}


	/**
	 * The week window still uses hourly granularity; only the month window switches to days.
	 */
	protected String getChartTimeGranularity()
	{
		if (selectedContext.equals("byDay"))
			return "HOUR";
		else if (selectedContext.equals("byWeek"))
			return "HOUR";
		else if (selectedContext.equals("byMonth"))
			return "DAY";

		return "HOUR";
	}


	/**
	 * For a week, 21 items equal 7 × 24 / 8, which matches the 8-hour width from
	 * getHiglightSecStr.
	 */
	private int getNumItems()
	{
		if (selectedContext.equals("byDay"))
			return 24;
		else if (selectedContext.equals("byWeek"))
			return 21;
		else if (selectedContext.equals("byMonth"))
			return 31;

		return 0;
	}

	/**
	 * Gives "3600" for a day, "28800" for a week, "86400" for a month and "0" for any other
	 * context.
	 */
	protected String getHiglightSecStr()
	{
		int seconds = 0;

		if (selectedContext.equals("byDay"))
			seconds = 3600;
		else if (selectedContext.equals("byWeek"))
			seconds = 3600*8;
		else if (selectedContext.equals("byMonth"))
			seconds = 3600*24;

		return Integer.toString(seconds);
	}

	/**
	 * Returns a Calendar field constant, or -1 when the context has no item unit.
	 */
	private int getItemUnit()
	{
		if (selectedContext.equals("byDay"))
			return Calendar.HOUR;
		else if (selectedContext.equals("byWeek"))
			return Calendar.HOUR;
		else if (selectedContext.equals("byMonth"))
			return Calendar.DAY_OF_MONTH;

		return -1;
	}


	/**
	 * prepare clears this sub-range whenever it recomputes the window.
	 */
	protected void setTimeSelection(String idx, Date[] times)
	{
		timeSelection = idx;
		selectedTime = times;
	}


	protected String getTimeSelection()
	{
		return timeSelection;
	}

	protected Date[] getSelectedTime()
	{
		return selectedTime;
	}

	/**
	 * These read the array directly, so setTimeSelection must first store at least two dates.
	 * After a reset, selectedTime is null.
	 */
	protected Date getSelectedTimeStart()
	{
		return selectedTime[0];
	}

	protected Date getSelectedTimeEnd()
	{
		return selectedTime[1];
	}

	public String getId()
	{
		return id;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}



	/**
	 * Rows are {message key for the label, choice id}. The order sets the index stored in
	 * selectedContextIdx.
	 */
	private static String timeContextsNoCurrent[][] =
    	{
        	{"LAST_24_HOURS","byDay"},
        	{"LAST_7_DAYS","byWeek"},
        	{"LAST_31_DAYS","byMonth"}
    	};

	private static String timeContextsWithCurrent[][] =
		{
        	{"CURRENT","current"},
        	{"LAST_24_HOURS","byDay"},
        	{"LAST_7_DAYS","byWeek"},
        	{"LAST_31_DAYS","byMonth"}
    	};



	/**
	 * Session attribute name; it is present only while a refresh is requested.
	 */
	private static final String REFRESH_DATA_ATTR = "REFRESH_DATA";
	private String selectedContext;
	private ListDataObjectList contextChoices;
	private int selectedContextIdx;

	private String webappName;
	private String webappType;
	private Date   startDate;
	private Date   endDate;
	private String id;

	private Date[] times;
	private boolean showCurrent;

	private String   timeSelection;
	private Date[] selectedTime;
	private  String m_refreshDest;

	private  String m_refreshValue;
	private  String m_refreshImage;
	private  Date   m_lastUpdateTime;
	private  String  m_lastUpdateTimeString;
	private  Boolean m_showViewDataChoice;
	private  Boolean m_showRefreshTime;
	private  Boolean m_showRefreshLink;


	/**
	 * Points at one of the two shared static tables chosen in the constructor.
	 */
	private String   timeContexts[][];

	private static final String WEBAPP_TIME_CONTEXT_DATA = "webappTimeContextData";

	public Boolean getShowRefreshTime()	{	return m_showRefreshTime;	}

	public Boolean getShowViewDataChoice() {	return m_showViewDataChoice;	}

	public Boolean getShowRefreshLink() {		return m_showRefreshLink;	}


	public void setRefreshState(PageInfo pageInfo,
			                    Date updateTime,
                                boolean showLink,
                                boolean showChoice) throws ServletException
	{
		setRefreshState(pageInfo, updateTime, showLink, showChoice, true);

	}



	/**
	 * m_refreshValue links to the current page with its query parameters, and m_refreshDest links
	 * to the webappRefresh page. A null updateTime hides the refresh time but leaves
	 * m_lastUpdateTimeString unchanged. setLastUpd false does the same, so a cached instance can
	 * show the string from an earlier call. The call ends by clearing the session refresh flag.
	 */
	public void setRefreshState(PageInfo pageInfo,
			                    Date updateTime,
				                boolean showLink,
				                boolean showChoice,
				                boolean setLastUpd) throws ServletException
	{
		m_refreshValue = HomeUtil.getPageLink(      pageInfo.getFileName(), pageInfo, pageInfo.getQueryParams());
		m_refreshDest  = HomeUtil.getPageLink("webapp/webappRefresh", pageInfo, null);

		m_lastUpdateTime = updateTime;
		if( updateTime == null)
		{
			m_showRefreshTime = Boolean.FALSE;
		}
		else
		{
			m_showRefreshTime = Boolean.TRUE;
			if(setLastUpd)
				m_lastUpdateTimeString =
					NLSUtil.getFormattedDateWithTZ(
						NLSUtil.getClientLocale(pageInfo.getServletRequest() ),
					m_lastUpdateTime,
					Webapp.getTZRegion(webappName, webappType, pageInfo) ,
					0 );
		}
		m_showRefreshLink  =  new Boolean(showLink);
		m_showViewDataChoice = new Boolean(showChoice) ;

		setRefreshFlag(pageInfo, false);
	}



	/**
	 * False removes the attribute instead of storing FALSE; isRefreshFlag treats an absent
	 * attribute as false.
	 */
	public static void setRefreshFlag(	PageInfo pageInfo, boolean refresh)
	{
		if (refresh)
			pageInfo.getServletRequest().getSession().setAttribute(REFRESH_DATA_ATTR, Boolean.TRUE );
		else
			pageInfo.getServletRequest().getSession().removeAttribute(REFRESH_DATA_ATTR);

	}




	/**
	 * getSession() without arguments creates a session if none exists, so even a read can start
	 * one.
	 */
	public static boolean isRefreshFlag(PageInfo pageInfo)
	{
		Boolean refreshAttr = (Boolean) pageInfo.getServletRequest().getSession().getAttribute(REFRESH_DATA_ATTR);

		boolean refresh = false;
		if (refreshAttr != null) {refresh = refreshAttr.booleanValue();	}

		return refresh;
	}


	public String getRefreshDest()
	{	return m_refreshDest ;}

	public String getRefreshValue()
	{	return m_refreshValue;	}

	public String getLastUpdateTime()
	{	return m_lastUpdateTimeString;	}


	public String  getRefreshImage() {		return m_refreshImage ;	}




	public static final WebappTimeContext getTimeContext(PageInfo pageInfo, boolean showCurrent) throws ServletException, IOException
	{
		return getTimeContext(pageInfo, null, showCurrent);
	}

	public static final WebappTimeContext getTimeContext(PageInfo pageInfo, Webapp app) throws ServletException, IOException
	{
		return getTimeContext(pageInfo, app, false);
	}

	/**
	 * The key is the page's CacheHelper key with "true" or "false" appended, so each page holds
	 * two separate instances. New entries get a lifetime argument of 5 × 60 × 1000 = 300000. The
	 * app argument is used only on creation, so a cached instance keeps the webapp name and type
	 * it was built with. prepare runs on every call.
	 */
	public static final WebappTimeContext getTimeContext(PageInfo pageInfo, Webapp app, boolean showCurrent) throws ServletException, IOException
	{
		String cacheKey = CacheHelper.getCachedObjectKey(pageInfo, WebappTimeContext.class);
		cacheKey += showCurrent;
		WebappTimeContext ctx =
			(WebappTimeContext) CacheHelper.getCachedObject(
				pageInfo.getServletContext(),
				pageInfo.getServletRequest(),
				cacheKey
			);

		if (ctx == null)
		{
			ctx = new WebappTimeContext(app, showCurrent);
			CacheHelper.setCachedObject(	pageInfo.getServletContext(),
				                            pageInfo.getServletRequest(),
				                            cacheKey,
			                            ctx,
			                            (long) (5 * 60 * 1000)
                                        );
		}

		ctx.prepare(pageInfo);
		return ctx;
	}

	/**
	 * Builds the key from target and targetType instead of a PageInfo, then cleans both
	 * showCurrent variants.
	 */
	public static final void invalidateTimeContext(
			BajaContext ctx,
			String      target,
			String      targetType)
	{
		ServletContext svltCtx =
			(ServletContext)ctx.getService(ServletContext.class, null);
		String cacheKey = CacheHelper.getCachedObjectKey(
			target,
			targetType,
			WebappTimeContext.class);
		CacheHelper.cleanCache(
			svltCtx,
			ctx.getServletRequest(),
			cacheKey + true);
		CacheHelper.cleanCache(
			svltCtx,
			ctx.getServletRequest(),
			cacheKey + false);
	}

	/**
	 * Cleans the keys with both showCurrent suffixes that getTimeContext appends.
	 */
	public static final void invalidateTimeContext(PageInfo pageInfo)
	{
		String cacheKey = CacheHelper.getCachedObjectKey(pageInfo, WebappTimeContext.class);
		CacheHelper.cleanCache(
			pageInfo.getServletContext(),
			pageInfo.getServletRequest(),
			cacheKey + true);
		CacheHelper.cleanCache(
			pageInfo.getServletContext(),
			pageInfo.getServletRequest(),
			cacheKey + false);
	}
}
