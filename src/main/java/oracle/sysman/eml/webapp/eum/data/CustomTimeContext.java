/*
 * Keeps the time range a user has chosen for web application pages, along with the list of choices
 * offered: last day, week or month, plus custom ranges. getTimeContext takes an instance from
 * CacheHelper or builds a new one, then calls prepare. prepare reads the posted timeByPost
 * parameter, updates the selection and its start and end dates, and publishes the instance as a
 * request attribute. Custom ranges are stored as value strings of the form
 * CUSTOM_<start>_<end>_<added> and inserted in sorted order into the list of choices. The redirect
 * helpers send a posted byCustom without a chosen range to a custom period page, and a session
 * REFRESH_DATA flag records whether data should be refreshed.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.io.IOException;
import java.util.ArrayList;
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

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class CustomTimeContext
{
  private static final Category m_log = Category.getInstance("console.apm.eum");
  private static final String WEBAPP_TIME_CONTEXT_DATA = "customTimeContextData";
  private static final String CUSTOM_TIME_PREFIX = "CUSTOM";
  /**
   * Value key of the current choice: one of the fixed keys in timeContexts or a CUSTOM_ value
   * string.
   */
  private String selectedContext;
  /**
   * HashMaps with textKey and valueKey entries. The fixed choices come in timeContexts order, and
   * this class inserts custom entries between byMonth and the final byCustom entry.
   */
  private ArrayList contextChoices;
  private String webappName;
  private String webappType;
  private Date startDate;
  private Date endDate;
  /**
   * Built as "SEL:<context>:<endDate>" and rebuilt only when the selection changes, so repeating
   * the same fixed choice keeps the earlier id.
   */
  private String id;
  private Date times[];
  private String timeSelection;
  /**
   * Set through setTimeSelection and reset to null by prepare whenever id is rebuilt.
   */
  private Date selectedTime[];
  private String m_refreshDest;
  private String m_refreshValue;
  private String m_refreshImage;
  private Date m_lastUpdateTime;
  private String m_lastUpdateTimeString;
  private Boolean m_showViewDataChoice;
  private Boolean m_showRefreshTime;
  private Boolean m_showRefreshLink;
  private boolean isTimeContextChanged = false;
  ResourceBundle sdkBundle;
  /**
   * Each row pairs a resource key for the label with a value key. Row order sets the order of the
   * list, and the first row is the default selection.
   */
  private static String timeContexts[][] = {
    {
      "LAST_DAY", "byDay"
    }, 
    {
      "LAST_WEEK", "byWeek"
    }, 
    {
      "LAST_MONTH", "byMonth"
    }, 
    {
      "CUSTOM_VIEW", "byCustom"
    }
  };

  private static final String REFRESH_DATA_ATTR = "REFRESH_DATA";

  /**
   * webapp may be null, in which case the name and type stay null and are passed that way to
   * Webapp.getTZRegion.
   */
  protected CustomTimeContext(Webapp webapp, PageInfo pageInfo)
  {
    sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());

    if (webapp != null)
    {
      webappName = webapp.getName();
      webappType = webapp.getType();
    }

    selectedContext = "byDay";
    times = null;
    timeSelection = null;
    selectedTime = null;
    m_showRefreshTime = Boolean.FALSE;
    m_showRefreshLink = Boolean.FALSE;
    m_showViewDataChoice = Boolean.FALSE;
    m_lastUpdateTime = null;
    // Both dates start at the current time; prepare recomputes them for the fixed choices.
    this.endDate = new Date();
    startDate = new Date();
    contextChoices = new ArrayList();

    for (int i = 0; i < timeContexts.length; i++)
    {
      String choiceStringId = timeContexts[i][0];
      String choiceId = timeContexts[i][1];
      // ResourceBundle.getString throws MissingResourceException if a label key is absent from the
      // bundle.
      addChoice(contextChoices, sdkBundle.getString(choiceStringId), choiceId);
    }

    selectedContext = timeContexts[0][1];
  }

  public void prepare(PageInfo pageInfo)
    throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // Remembered so that the id reset and the changed flag below can compare against the selection
    // this call began with.
    String lastSel = selectedContext;

    if (m_log.isDebugEnabled()) {
      m_log.debug("preparing customTimeContext");
    }
    Map properties = pageInfo.getQueryParams();

    m_refreshImage = HomeUtil.getContextPath(pageInfo, "images/refresh.gif");

    // timeByPost takes precedence. It is copied to timeBy and removed from the query map returned
    // by pageInfo, so later readers of that map see only timeBy.
    String requestTimeCtx = (String)properties.get("timeByPost");
    if (m_log.isDebugEnabled()) {
      m_log.debug("requestTimeCtx is " + requestTimeCtx);
    }

    if (requestTimeCtx != null)
    {
      properties.put("timeBy", requestTimeCtx);
      properties.remove("timeByPost");

      if (requestTimeCtx.equals("byCustom"))
      {
        // The custom period page leaves the range in the session as decimal strings. Without
        // event=ok the selection stays as it was.
        if ("ok".equals(properties.get("event")))
        {
          long startTime = Long.parseLong((String)session.getAttribute("startTimestampLong"));
          long endTime = Long.parseLong((String)session.getAttribute("endTimestampLong"));
          selectCustomTime(startTime, endTime, pageInfo);
        }
      }
      else if (requestTimeCtx.startsWith("CUSTOM"))
      {
        // For example, "CUSTOM_1000_2000_5000" splits into CUSTOM, 1000, 2000 and 5000; only the
        // start and end are used. A malformed value is logged and the selection stays unchanged.
        String[] tokens = requestTimeCtx.split("_+");
        try
        {
          long startTime = Long.parseLong(tokens[1]);
          long endTime = Long.parseLong(tokens[2]);
          selectCustomTime(startTime, endTime, pageInfo);
        }
        catch (NumberFormatException nfe)
        {
          m_log.error("Error parsing custom times");
        }
        catch (ArrayIndexOutOfBoundsException aioobe)
        {
          m_log.error("Error parsing custom times");
        }

      }
      else
      {
        // Any other value is taken as-is; a value that getNumDays does not know gives 0 days, so
        // start equals end.
        selectedContext = requestTimeCtx;
      }

    }
    else
    {
      requestTimeCtx = (String)properties.get("timeBy");
    }

    if (selectedContext == null)
    {
      selectedContext = "byDay";
    }

    // For fixed choices the window ends now; byWeek, for example, starts 7 days earlier. Custom
    // selections keep the dates that selectCustomTime set.
    if ((!selectedContext.equals("byCustom")) && (!selectedContext.startsWith("CUSTOM"))) {
      this.endDate = new Date();
      startDate = calcStartDate(this.endDate, getNumDays());
    }

    // Choosing an existing custom range again still counts as a change, because addCustomTime
    // returns a value string with a new added-time.
    if (!selectedContext.equals(lastSel) || id == null)
    {
      id = "SEL:" + selectedContext + ":" + this.endDate;
      times = null;
      timeSelection = null;
      selectedTime = null;
    }
    isTimeContextChanged = !selectedContext.equals(lastSel);

    // JSPs can read the prepared context under the name customTimeContextData.
    pageInfo.getServletRequest().setAttribute("customTimeContextData", this);
  }

  /**
   * Changes the existing Date objects in place, so any reference already returned by getStartDate
   * or getEndDate sees the new range.
   */
  private void selectCustomTime(long startTime, long endTime, PageInfo pageInfo)
    throws ServletException
  {
    selectedContext = addCustomTime(startTime, endTime, pageInfo);
    this.startDate.setTime(startTime);
    this.endDate.setTime(endTime);
  }

  /**
   * Adds or refreshes a custom choice and returns its value string. Choices are ordered by start,
   * then end. A range already present is replaced at its position with a new added-time. Past 30
   * entries, the entry with the oldest added-time found before the insertion point is dropped, or,
   * when there is none before it, the oldest other custom entry.
   */
  private String addCustomTime(long startTime, long endTime, PageInfo pageInfo)
    throws ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);

    // Long.MAX_VALUE serves as the "none found yet" sentinel. Only entries scanned before the
    // break take part in the search.
    long oldestTime = 9223372036854775807L;
    int oldestTimeIndex = -1;
    boolean addedToList = false;

    String[] times = new String[2];
    // The label joins a formatted start with an end formatted in the webapp's time zone, using the
    // HDR_START_END_DATE message.
    times[0] = NLSUtil.getFormattedDate(locale, new Date(startTime));
    times[1] = NLSUtil.getFormattedDateWithTZ(locale, new Date(endTime), 
      Webapp.getTZRegion(webappName, webappType, pageInfo), 0);

    String localTimeString = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_START_END_DATE", times);

    // Includes the current time, so the value differs on every call, even for the same range.
    String customTimeString = getCustomTimeStr(startTime, endTime);

    // Custom choices are kept sorted by start time, then end time
    for (int i = 0; i < contextChoices.size(); i++)
    {
      HashMap map = (HashMap)contextChoices.get(i);
      String value = (String)map.get("valueKey");
      String[] tokens = value.split("_+");
      // Only custom values split into four tokens; fixed keys such as byDay give a single token
      // and are skipped.
      if (tokens.length == 4)
      {
        try
        {
          long minTime = Long.parseLong(tokens[1]);
          long maxTime = Long.parseLong(tokens[2]);
          long addTime = Long.parseLong(tokens[3]);
          // The early return leaves the list size unchanged, so no entry needs trimming.
          if ((startTime == minTime) && (endTime == maxTime))
          {
            contextChoices.remove(i);
            addChoice(contextChoices, i, localTimeString, customTimeString);

            return customTimeString;
          }

          // For example, with 100-200 already listed, a new 100-150 has the same start and a
          // smaller end, so it goes in before it.
          if ((startTime < minTime) || ((startTime == minTime) && (endTime < maxTime)))
          {
            addChoice(contextChoices, i, localTimeString, customTimeString);

            addedToList = true;
            break;
          }
          if (addTime < oldestTime)
          {
            oldestTime = addTime;
            oldestTimeIndex = i;
          }

        }
        catch (NumberFormatException nfe)
        {
          m_log.error("Error parsing custom times");
        }

      }

    }

    if (!addedToList)
    {
      // Inserting at size()-1 places the entry just before the last choice, which is byCustom.
      addChoice(contextChoices, contextChoices.size() - 1, localTimeString, customTimeString);
    }

    // If no custom entry was scanned before the insertion point, the oldest is searched in the
    // whole list.
    if (contextChoices.size() > 30 && oldestTimeIndex < 0)
    {
      oldestTimeIndex = findOldestCustomIndex(customTimeString);
    }
    // The limit counts the four fixed choices too, so at most 26 custom ranges remain. An index
    // found in the loop lies before the insertion point, so the insert has not shifted it.
    if (contextChoices.size() > 30 && oldestTimeIndex >= 0)
    {
      contextChoices.remove(oldestTimeIndex);
    }

    return customTimeString;
  }

  /**
   * Scans the whole list for the custom entry with the smallest added-time, skipping excludeValue,
   * and returns -1 if there is none.
   */
  private int findOldestCustomIndex(String excludeValue)
  {
    long oldestTime = Long.MAX_VALUE;
    int oldestIndex = -1;
    for (int i = 0; i < contextChoices.size(); i++)
    {
      String value = (String)((HashMap)contextChoices.get(i)).get("valueKey");
      String[] tokens = value.split("_+");
      if (tokens.length == 4 && !value.equals(excludeValue))
      {
        try
        {
          long addTime = Long.parseLong(tokens[3]);
          if (addTime < oldestTime)
          {
            oldestTime = addTime;
            oldestIndex = i;
          }
        }
        catch (NumberFormatException nfe)
        {
          m_log.error("Error parsing custom times");
        }
      }
    }
    return oldestIndex;
  }

  // Format: CUSTOM_<start>_<end>_<time added>
  private static String getCustomTimeStr(long startTime, long endTime)
  {
    return "CUSTOM_" + String.valueOf(startTime) + "_" + String.valueOf(endTime) + "_" + 
      String.valueOf(System.currentTimeMillis());
  }

  /**
   * Appends the choice; for an ArrayList, add always returns true.
   */
  public static boolean addChoice(ArrayList list, String text, String value)
  {
    HashMap map = new HashMap(2);
    map.put("textKey", text);
    map.put("valueKey", value);
    return list.add(map);
  }

  /**
   * Inserts at index and shifts later entries; ArrayList throws IndexOutOfBoundsException for an
   * index outside 0..size.
   */
  public static void addChoice(ArrayList list, int index, String text, String value)
  {
    HashMap map = new HashMap(2);
    map.put("textKey", text);
    map.put("valueKey", value);
    list.add(index, map);
  }

  /**
   * Field 5 is Calendar.DATE, so this subtracts whole calendar days in the default time zone,
   * crossing month boundaries as needed.
   */
  private static Date calcStartDate(Date end, int days)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(end);
    calendar.add(5, -1 * days);
    return calendar.getTime();
  }

  public String getSelectedContext()
  {
    return selectedContext; } 
  public ArrayList getContextChoices() { return contextChoices; }

  /**
   * byMonth is a fixed 31 days whatever the month length. Any other selection, including custom
   * ones, gives 0.
   */
  public int getNumDays()
  {
    if (selectedContext.equals("byDay"))
      return 1;
    if (selectedContext.equals("byWeek"))
      return 7;
    if (selectedContext.equals("byMonth")) {
      return 31;
    }
    return 0;
  }

  /**
   * Stores the array reference given, without copying it.
   */
  protected void setTimeSelection(String idx, Date[] times)
  {
    timeSelection = idx;
    selectedTime = times;
  }

  protected String getTimeSelection()
  {
    return timeSelection; } 
  public Boolean getShowRefreshTime() { return m_showRefreshTime; } 
  public Boolean getShowViewDataChoice() { return m_showViewDataChoice; } 
  public Boolean getShowRefreshLink() { return m_showRefreshLink; }

  /**
   * Builds the refresh links for the current page and formats the update time in the webapp's time
   * zone. A null updateTime hides the time. It also clears the session refresh flag.
   */
  public void setRefreshState(PageInfo pageInfo, Date updateTime, boolean showLink, boolean showChoice)
    throws ServletException
  {
    m_refreshValue = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, null);
    m_refreshDest = HomeUtil.getPageLink("webapp/webappRefresh", pageInfo, null);
    m_lastUpdateTime = updateTime;

    if (updateTime == null)
    {
      m_showRefreshTime = Boolean.FALSE;
    }
    else
    {
      m_showRefreshTime = Boolean.TRUE;
      Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
      m_lastUpdateTimeString = NLSUtil.getFormattedDateWithTZ(locale, m_lastUpdateTime, 
        Webapp.getTZRegion(webappName, webappType, pageInfo), 0);
    }

    m_showRefreshLink = showLink;
    m_showViewDataChoice = showChoice;
    setRefreshFlag(pageInfo, false);
  }

  /**
   * Setting true stores Boolean.TRUE in the session. Setting false removes the attribute rather
   * than storing FALSE.
   */
  public static void setRefreshFlag(PageInfo pageInfo, boolean refresh)
  {
    if (refresh)
    {
      pageInfo.getServletRequest().getSession().setAttribute("REFRESH_DATA", Boolean.TRUE);
    }
    else
    {
      pageInfo.getServletRequest().getSession().removeAttribute("REFRESH_DATA");
    }
  }

  /**
   * An absent attribute reads as false.
   */
  public static boolean isRefreshFlag(PageInfo pageInfo) {
    Boolean refreshAttr = (Boolean)pageInfo.getServletRequest().getSession().getAttribute("REFRESH_DATA");
    boolean refresh = false;
    if (refreshAttr != null)
      refresh = refreshAttr.booleanValue();
    return refresh;
  }
  public String getRefreshDest() {
    return m_refreshDest; } 
  public String getRefreshValue() { return m_refreshValue; } 
  public String getLastUpdateTime() { return m_lastUpdateTimeString; } 
  public String getRefreshImage() { return m_refreshImage; }

  protected Date[] getSelectedTime()
  {
    return selectedTime;
  }

  /**
   * Requires a prior setTimeSelection with a non-null array; prepare resets it to null when the
   * selection changes.
   */
  protected Date getSelectedTimeStart() {
    return selectedTime[0];
  }

  protected Date getSelectedTimeEnd() {
    return selectedTime[1];
  }

  public String getId()
  {
    return id;
  }

  public Date getStartDate() {
    return startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public boolean getIsTimeContextChanged() {
    return isTimeContextChanged;
  }
  /**
   * prepare runs on every call, for cached and new instances alike, so each request's parameters
   * are applied. A new instance is cached with 1800000 ms, which is 30 minutes, as the last
   * argument.
   */
  public static final CustomTimeContext getTimeContext(PageInfo pageInfo, Webapp app) throws ServletException, IOException {
    String cacheKey = CacheHelper.getCachedObjectKey(pageInfo, CustomTimeContext.class);
    CustomTimeContext ctx = (CustomTimeContext)CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey);

    if (ctx == null)
    {
      ctx = new CustomTimeContext(app, pageInfo);
      CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey, ctx, 1800000L);
    }

    ctx.prepare(pageInfo);

    return ctx;
  }

  /**
   * True only when byCustom was posted and no customTimeChoice came with it.
   */
  public static final boolean isRedirectNeeded(PageInfo pageInfo) {
    Map queryParams = pageInfo.getQueryParams();
    String requestTimeCtx = (String)queryParams.get("timeByPost");
    String customTimeChoice = (String)queryParams.get("customTimeChoice");
    return (requestTimeCtx != null) && (requestTimeCtx.equals("byCustom")) && (customTimeChoice == null);
  }

  /**
   * Forwards to webapp/customPeriod with the target, type and ctxType properties, passing the
   * current path as returnURL.
   */
  public static final PageForward getRedirectURL(PageInfo pageInfo) {
    HashMap properties = (HashMap)pageInfo.getProperties();
    PageForward pageForward = new PageForward("webapp/customPeriod", false);

    String target = (String)properties.get("target");
    String type = (String)properties.get("type");
    String ctxType = (String)properties.get("ctxType");

    HashMap map = new HashMap(3);
    map.put("target", target);
    map.put("type", type);
    map.put("ctxType", ctxType);

    pageForward.setForwardProperties(map);

    map.clear();
    map.put("returnURL", pageInfo.getPath());

    pageForward.setForwardQueryParams(map);

    return pageForward;
  }

  /**
   * Builds the cache key from the target and its type, for callers that have a BajaContext rather
   * than a PageInfo.
   */
  public static final void invalidateTimeContext(BajaContext context, String target, String targetType)
  {
    ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);

    String cacheKey = CacheHelper.getCachedObjectKey(target, targetType, CustomTimeContext.class);

    CacheHelper.cleanCache(svltCtx, context.getServletRequest(), cacheKey);
  }

  /**
   * Removes this page's cached instance, so the next getTimeContext builds a fresh one.
   */
  public static final void invalidateTimeContext(PageInfo pageInfo) {
    CacheHelper.cleanCache(pageInfo.getServletContext(), pageInfo.getServletRequest(), CacheHelper.getCachedObjectKey(pageInfo, CustomTimeContext.class));
  }
}
