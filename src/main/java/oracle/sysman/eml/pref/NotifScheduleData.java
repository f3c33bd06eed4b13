/*
 * Drives the notification schedule pages, where a schedule is a rotation of one to eight weeks and
 * each week is a grid of seven days by 24 hours. Each grid cell holds comma-separated email
 * addresses. Data providers (get*) fill DictionaryData for rendering, and event handlers (do*)
 * read form parameters and hand messages to the providers through request attributes. An edit
 * keeps its state in the cached "notifScheduleCache" object across requests. doEdit loads it from
 * getScheduleDefination, doContinue, doBatchFillin and doGoto change it, and doFinish or
 * handleInvalidEmails turn it into per-address 'Y'/'N' patterns that setSchedule stores.
 * Unprivileged users only ever see their own schedule.
 */
package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifScheduleData implements Constants {

  /**
   * Every debug message is built inside an isDebugEnabled check, so the string concatenation costs
   * nothing when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(NotifScheduleData.class);

  /**
   * Longest allowed rotation. It sizes the first dimension of every new String[8][7][24] email
   * grid and caps the duration list in getScheduleInfo, so week indexes 0 to 7 are always within
   * the array.
   */
  private static final int MAX_DURATION_WEEKS = 8;
  /**
   * Number of slot entries listed per invalid address in getInvalidEmails. When an address has
   * more slots than this, the last position shows a "plus N others" text instead of a slot.
   */
  private static final int MAX_SLOTS_SHOWN = 3;
  /**
   * Keys inside the cached DictionaryData. DURATION_WEEKS holds the week count as a String,
   * START_DATE holds a Date, and CURRENT_WEEK holds the zero-based week being edited as a String.
   */
  private static final String DURATION_WEEKS = "durationWeeks";
  private static final String START_DATE = "startDate";
  private static final String REPLACING = "replacing";
  private static final String CURRENT_WEEK = "currentWeek";
  /**
   * EMAIL_ADDRESSES holds an ArrayList of Object[]{address, Integer format type}. doFinish fills
   * both maps below: SCHEDULE_EMAILS_MAP maps each lower-cased known address to its pattern, and
   * INVALID_EMAILS_MAP maps each unknown one to its pattern and slots.
   */
  private static final String EMAIL_ADDRESSES = "emailAddresses";
  private static final String SCHEDULE_EMAILS_MAP = "scheduleEmailsMap";
  private static final String INVALID_EMAILS_MAP = "invalidEmailsMap";
  private static final String UPDATED_BY = "updatedBy";
  private static final String UPDATED_TIME = "updatedTime";

  // user input value from LOV
  private static final String TIMEZONE = "timezone";
  /**
   * START_TIME and END_TIME are the 24-hour values (0 to 23) that doBatchFillin stores as Strings,
   * so that getScheduleDetails can refill the batch form on the next render.
   */
  private static final String START_TIME = "startTime";
  private static final String END_TIME = "endTime";
  /**
   * DAYS_VALUE and WEEKS_VALUE are bit sets, built by OR-ing the VALUES entries of the checked day
   * and week boxes.
   */
  private static final String DAYS_VALUE = "daysValue";
  private static final String WEEKS_VALUE = "weeksValue";
  /**
   * BATCH_EMAILS keeps the last submitted batch text. SCHEDULE_EMAILS is the [week][day][hour]
   * array of comma-separated addresses that every wizard step edits.
   */
  private static final String BATCH_EMAILS = "batchEmails";
  private static final String SCHEDULE_EMAILS = "scheduleEmails";
  private static final String SUSPENDED_DATES = "suspendedDates";

  /**
   * Request attributes that carry validation messages from an event handler to the data provider
   * that renders in the same request.
   */
  private static final String BATCH_FILLIN_ERR = "batchFillinErr";
  private static final String EMPTY_SCHEDULE_ERR = "emptyScheduleErr";
  private static final String CONFIRMATION = "confirmation";

  /**
   * The value of NO_EMAIL_ERR equals the literal attribute name that doEdit sets, so
   * getScheduleData can show the missing-address message.
   */
  private static final String NO_EMAIL_ERR = "noEmailAddrErr";
  private static final String NOT_DEFINED_ERR = "notDefinedErr";
  private static final String INVALID_USER_ERR = "invalidUserErr";
  private static final String INVALID_USER = "invalidUser";

  /**
   * Carries the suspension validation message from doApplyDisablingPeriod to
   * getDisablingPeriodInfo.
   */
  private static final String SUSPENDED_NOTIF_ERR = "suspendedNotifErr";

  /**
   * Request attributes for the suspension dates. doView sets them from the stored definition and
   * doApplyDisablingPeriod sets them from the form, and getDisablingPeriodInfo reads them back
   * into the date fields.
   */
  private static final String SUSPENDED_START_DATE = "suspendedStartDate";
  private static final String SUSPENDED_END_DATE = "suspendedEndDate";

  /**
   * Internal flags used only while getScheduleDetails converts a 24-hour value for display. The
   * posted form uses "0" for am and "1" for pm instead, as doBatchFillin shows.
   */
  private static final String TIME_AM = "am";
  private static final String TIME_PM = "pm";

  /**
   * Property names that identify one grid cell. week is the zero-based rotation week. date is a
   * Monday-based day index in the picker, and in main-page links it is a day offset from today.
   * time is the hour, 0 to 23.
   */
  private static final String WEEK_PROPERTY = "week";
  private static final String DATE_PROPERTY = "date";
  private static final String TIME_PROPERTY = "time";

  /**
   * USER_SHOWN carries the user whose schedule is displayed from request to request. DATE_SHOWN
   * carries the formatted date whose week the main grid shows.
   */
  private static final String USER_SHOWN = "userShown";
  private static final String DATE_SHOWN = "dateShown";

  /**
   * Request attribute that tells doChangeUser which handler to resume once it has accepted a newly
   * chosen user.
   */
  private static final String NEXT_ACTION = "nextAction";

  /**
   * Marks an hour in a stored per-address pattern as one that receives notifications. Every other
   * position holds 'N'.
   */
  private static final char SCHEDULE_YES = 'Y';

  /**
   * Separator between addresses in one cell. Readers trim each token, and getScheduleDefination
   * joins addresses with this separator followed by a space.
   */
  private static final String EMAIL_ADDR_SEP = ",";

  /**
   * Schedule name passed to every stored procedure call here, so each user is handled as having a
   * single schedule under this name.
   */
  private static final String DEFAULT_SCHEDULE_NAME = " ";

  /**
   * Empty pattern block. doFinish repeats it once per rotation week and then writes 'Y' at
   * week*168 + day*24 + hour.
   */
  private static final String DEFAULT_EMAIL_SCHEDULE =
    "NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN";

  /**
   * Cell styles for a cell with addresses, a cell inside the suspension period, and an empty cell.
   * getScheduleData also passes them out as legend entries.
   */
  private static final String HAS_EMAILS_STYLE = "OraBGAccentMedium";
  private static final String SUSPENDED_EMAIL_STYLE = "OraBGAccentVeryDark";
  private static final String NO_BG_COLOR_STYLE = "OraBGAccentLight";

  /**
   * Weekday prefixes in Monday-first order, matching the 0 to 6 day index. They form row keys such
   * as lovWedEmails and posted field names such as scheduleTable:lovWed:9.
   */
  private static final String[] LOV_WEEKDAY_NAMES =
    {"lovMon","lovTue","lovWed","lovThu","lovFri","lovSat","lovSun" };

  /**
   * Checkbox bit for index i, which is a day (0 to 6) or a week (0 to 7). Monday and week 1 are
   * therefore 1, and Wednesday is 4. Only indexes 0 to 7 are used, so the largest bit read is 128.
   */
  private static final int[] VALUES =
    {1,2,4,8,16,32,64,128, 512, 1024};


  // maps the weekday index 0-6 (starting from Monday) to the
  // java.util.Calendar day of week values
  //sun 1
  //mon 2
  //tue 3
  //wed 4
  //thu 5
  //fri 6
  //sat 7
  private static final int[] DAY_OF_WEEK_VALUES  =
     { 2, 3, 4, 5, 6, 7, 1};

  /**
   * Length of a day in milliseconds, used for all date arithmetic. The week calculations add half
   * a day before dividing, so a one-hour daylight-saving shift does not change a day count.
   */
  private static final long MS_PER_DAY = 86400000L;

  /**
   * Fixed date that getSampleDate formats to show users the expected date format.
   */
  private static final Timestamp S_SAMPLE_DATE = Timestamp.valueOf("2002-10-31 00:00:00.00");


  /**
   * doNull event handler. Sets the help topic for the page and shows it.
   */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.doNull: IN");
    String curPageName = page.getName();
    context.getServletRequest();
    if(m_log.isDebugEnabled())m_log.debug("setting help for page: "+curPageName);

    // Chooses the help topic from the page name. A page not listed here gets no topic set.
    if ("pref/schedule".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_schedule");
    }
    else
    if ("pref/scheduleEmails".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_schedule_defn_email_address");
    }
    else
    if ("pref/scheduleInfo".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_edit_schedule_defn_time");
    }
    else
    if ("pref/scheduleDetails".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_schedule_defn_email");
    }
    else
    if ("pref/scheduleEx".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_suspend");
    }
    else
    if ("pref/invalidEmails".equals(curPageName)) {
      Help.setHelpTopic(context, "oem_admin_cs_notification_schedule_invalid_email");
    }
    else
    if ("pref/selectUsers".equals(curPageName)) {
      // On the user picker, the user chosen on the previous page becomes the initial search text
      // that getUsersData reads from the page property.
      String userChoice = (String) event.getParameter("userChoice");
      page.setProperty("search", userChoice);
    }

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.doNull: OUT");
    // Re-renders whichever Page is passed in, so each caller picks the destination by the page it
    // supplies.
    return new EventResult(page);
  }

  /**
   * This function returns a fixed sample date formatted for the client locale,
   * used as an example of how to format the date to string.
   */
  public static DataObject getSampleDate(RenderingContext context, String namespaceURI, String name) {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    // Uses the MEDIUM style in the client locale, the same style every date parser in this class
    // uses, so the sample matches what the date fields accept.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    Object[] args = { df.format(S_SAMPLE_DATE) + ""} ;
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    DictionaryData data = new DictionaryData();
    // EXAMPLE_DATE is a MessageFormat pattern, and its {0} receives the formatted sample date.
    data.put("sample", MessageFormat.format(nrb.getString("EXAMPLE_DATE"), args));
    return data;
  }

  /**
   * get the data for the main schedule display page
   */
  public static DataObject getScheduleData(RenderingContext context, String namespaceURI, String name) {
    // Builds the main page. It shows a seven-column week starting on the Monday of the shown date,
    // 24 hour rows per column, and in each cell the addresses for that day and hour in the
    // rotation week the day falls into, plus a link to the detail page.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleData(): IN");

    //Service services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    // Cached data, query the Request first
    String dateStr = (String) request.getAttribute(DATE_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if(m_log.isDebugEnabled())m_log.debug("dateStr="+dateStr+" userShown="+userShown+ " currentOwner="+currentOwner);

    //No privilege, use current user
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      // Only privileged users may view someone else's schedule. Everyone else, and any blank
      // value, falls back to the logged-in owner.
      userShown = currentOwner;
    }

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();

    // doFinish, handleInvalidEmails or updateDisablingPeriod set this attribute before
    // re-rendering this page, so a successful save shows its message once.
    String confirmMsg = (String) request.getAttribute(CONFIRMATION);
    if ((confirmMsg != null) && (confirmMsg.trim().length() > 0)) {
      data.put("showConfirmMsg", "true");
      data.put("confirmMsg", confirmMsg);
    }

    data.put("loginUser", currentOwner);
    data.put("userShown", userShown);
    String header = nrb.getString("NOTIFICATION_SCHEDULE");
    // The user name is added to the header only when it is someone else's schedule. The comparison
    // ignores case because getUserShown upper-cases names.
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      header += " - " + userShown;
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    // parse the date shown from the request attribute (if any)
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    // dateStr comes from the DATE_SHOWN attribute that doChangeDate sets in this request. Without
    // it the grid shows the current week.
    Date dateShown = null;
    // Text that does not parse is logged and leaves dateShown null, so the page falls back to
    // today.
    if ((dateStr != null) && (dateStr.trim().length() > 0)) {
      try {
        dateShown = df.parse(dateStr);
      }
       catch(Exception e) {
        m_log.error(e);
      }
    }
    if(m_log.isDebugEnabled())m_log.debug("dateShown="+dateShown+" dateStr="+dateStr);
    // Formatting today and parsing it back drops the time of day, so dateShown is local midnight.
    // Whole-day offsets from it then also land on midnights.
    if (dateShown == null) {
      // default value is today
      dateShown = new Date();
      dateStr = df.format(dateShown);
      //strip away hours, minutes, seconds..etc to avoid adding days problem
      try {
        dateShown = df.parse(dateStr);
      }
       catch(Exception e) {
        m_log.error(e);
      }
      dateStr = df.format(dateShown);
    }

    //check if there is any error
    Boolean noEmailErr = (Boolean) request.getAttribute(NO_EMAIL_ERR);
    if(m_log.isDebugEnabled())m_log.debug("noEmailErr="+noEmailErr);
    // Error flags set by doEdit (no addresses), doView (no definition) and doChangeUser (unknown
    // user).
    if ((noEmailErr != null) && (noEmailErr.booleanValue())) {
      data.put("noEmailErr", "true");
      Object[] arg = {userShown};
      data.put("noEmailErrMsg", MessageFormat.format(nrb.getString("NO_EMAIL_ERROR"), arg));
      // redirect to preferences page
      String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/userPreferences");
      // The missing-address message links to the owner's preferences page. When another user is
      // shown, the link instead goes to that user's edit page with the user name as a property.
      String pageDest = PageUtil.getDestination(pageName, null, null);
      if (!userShown.equalsIgnoreCase(currentOwner)) {
        pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUser");
        ArrayMap propMap = new ArrayMap(3);
        propMap.put("operation", "edit");
        propMap.put("userName", userShown);
        pageDest = PageUtil.getDestination(pageName, propMap, null);
      }
      if(m_log.isDebugEnabled())m_log.debug("userPrefDest pageDest="+pageDest);
      data.put("userPrefDest", pageDest);
    }

    Boolean notDefinedErr = (Boolean) request.getAttribute(NOT_DEFINED_ERR);
    if(m_log.isDebugEnabled())m_log.debug("notDefinedErr="+notDefinedErr);
    if ((notDefinedErr != null) && (notDefinedErr.booleanValue())) {
      data.put("notDefinedErr", "true");
    }

    Boolean invalidUserErr = (Boolean) request.getAttribute(INVALID_USER_ERR);
    if(m_log.isDebugEnabled())m_log.debug("invalidUserErr="+invalidUserErr);
    if ((invalidUserErr != null) && (invalidUserErr.booleanValue())) {
      data.put("invalidUserErr", "true");
      String invalidUser = (String) request.getAttribute(INVALID_USER);
      if (invalidUser == null) {
        invalidUser = "";
      }
      Object[] userArgs = {invalidUser};
      data.put("invalidUserMsg", MessageFormat.format(nrb.getString("INVALID_USER_MSG"), userArgs));
    }

    //get the schedule from repository
    int duration = 1;
    // These stay null when no definition exists. A null scheduleEmails makes every cell render
    // blank with no link.
    String[][][] scheduleEmails = null;
    Date startDate = null;
    Date disableStart = null;
    Date disableEnd = null;
    TimeZone timezone = null;
    // getScheduleDefination leaves slot 1 (start date) null when nothing is stored, and that null
    // is the test for "not defined" throughout this class.
    Object[] scheduleDef = getScheduleDefination(bajaContext, userShown);
    if (scheduleDef[1] == null) {
      //not defined yet
      data.put("scheduleDefined", "false");
      data.put("showNotDefinedErr", "true");
      data.put("editLabel", nrb.getString("DEFINE_NOTIFICATION_SCHEDULE"));
      data.put("scheduleText", nrb.getString("SCHEDULE_NOT_DEFINED_MSG"));
      duration = 1;
      // Without a definition, the start is today at midnight. It only feeds the week arithmetic
      // below and is never displayed as a start.
      startDate = new Date();
      String startDateStr = df.format(startDate);
      //strip away hours, minutes, seconds..etc to avoid adding days problem
      try {
        startDate = df.parse(startDateStr);
      }
       catch(Exception e) {
        m_log.error(e);
      }
    }
    else
    {
      //already defined, set to EDIT mode
      data.put("scheduleDefined", "true");
      data.put("showNotDefinedErr", "false");
      data.put("editLabel", nrb.getString("EDIT_NOTIFICATION_SCHEDULE"));
      data.put("scheduleText", nrb.getString("SCHEDULE_TEXT"));
      // Definition slots read here: 0 is the duration, 1 the start, 2 the email grid, 4 the
      // suspension dates and 7 the timezone.
      duration = ((Integer) scheduleDef[0]).intValue();
      startDate = (Date) scheduleDef[1];
      scheduleEmails = (String[][][]) scheduleDef[2];
      Date[] disDates = (Date[]) scheduleDef[4];
      disableStart = disDates[0];
      disableEnd = disDates[1];
      timezone = (TimeZone) scheduleDef[7];
      // A one-week rotation gets a singular label. Other counts go into LABEL_N_WEEKS, so 3
      // becomes that pattern with {0} set to "3".
      if (duration == 1) {
        data.put("duration", nrb.getString("LABEL_1_WEEK"));
      }
      else {
        Object[] args = {duration+""} ;
        data.put("duration", MessageFormat.format(nrb.getString("LABEL_N_WEEKS"), args));
      }
      // Timezone text comes from NLSUtil labels for the request locale, or the raw ID when no
      // label exists.
      data.put("timezone", getTimeZoneDisplayName(timezone, request.getLocale()));
    }
    if(m_log.isDebugEnabled())m_log.debug("duration="+duration+" startDate="+startDate);
    // A suspension period is shown only when both of its ends are stored.
    if ((disableStart != null) && (disableEnd != null)) {
      data.put("hasDisPeriod", "true");
      Object[] dateArgs = {df.format(disableStart)+"", df.format(disableEnd)+""} ;
      data.put("disablePeriod", MessageFormat.format(nrb.getString("DATE1_THROUGH_DATE2"), dateArgs));
    }
    else {
      data.put("hasDisPeriod", "false");
      data.put("disablePeriod", nrb.getString("NONE"));
    }

    //figure out the current date and determine the week of the date user wants to see
    Date today = new Date();
    // Today is cut to midnight the same way, so that firstDateDiff below counts whole days.
    String todayStr = df.format(today);
    //strip away hours, minutes, seconds..etc to avoid adding days problem
    try {
      today = df.parse(todayStr);
    }
     catch(Exception e) {
      m_log.error(e);
    }
    // The default GregorianCalendar only turns dates into weekdays. All stepping from day to day
    // uses MS_PER_DAY.
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(dateShown);
    if(m_log.isDebugEnabled())m_log.debug("day of week: "+calendar.get(Calendar.DAY_OF_WEEK));
    int day = calendar.get(Calendar.DAY_OF_WEEK);
    calendar.setTime(startDate);
    if(m_log.isDebugEnabled())m_log.debug("day of week: "+calendar.get(Calendar.DAY_OF_WEEK));
    int startDateDay = calendar.get(Calendar.DAY_OF_WEEK);
    // convert days to values from 0 to 6, starting from Monday
    int dateShownIndex = 0;
    int startDateIndex = 0;
    // Converts Calendar weekday values to Monday-based indexes. A Wednesday has DAY_OF_WEEK 4,
    // which is found at index 2.
    for (int i=0; i < DAY_OF_WEEK_VALUES.length; i++) {
      if (day == DAY_OF_WEEK_VALUES[i]) {
        dateShownIndex = i;
      }
      if (startDateDay == DAY_OF_WEEK_VALUES[i]) {
        startDateIndex = i;
      }
    }
    if(m_log.isDebugEnabled())m_log.debug("dateShownIndex="+dateShownIndex+" startDateIndex="+startDateIndex);
    // Monday of the shown week. For a shown Wednesday (index 2) this moves back two days.
    Date firstDateShown = new Date(dateShown.getTime() - (dateShownIndex*MS_PER_DAY));
    // Days from today to that Monday, which may be negative. Each cell link carries j plus this
    // value, and getScheduleEmails adds it to today to recover the cell's date. Viewing last week
    // on a Wednesday gives -9.
    int firstDateDiff = (int) ((firstDateShown.getTime() - today.getTime())/MS_PER_DAY);
    if(m_log.isDebugEnabled())m_log.debug("firstDateShown="+firstDateShown+" firstDateDiff="+firstDateDiff);

    // Every cell links to the read-only detail page for its date and hour.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/scheduleEmails");
    // The row list is filled hour by hour. A GenDataObjectList is also used for the column and row
    // header lists.
    GenDataObjectList list = new GenDataObjectList(false);
    int[] offset = {-2, -2, -2, -2, -2, -2, -2};
    // One row per hour, 0 to 23, and each row holds seven day columns keyed by the
    // LOV_WEEKDAY_NAMES prefixes.
    for (int i=0; i < 24; i++) {
      DictionaryData oneRow = new DictionaryData();
      for (int j=0; j < LOV_WEEKDAY_NAMES.length; j++) {
        // Without a definition, every cell gets empty text and no Dest, ShowLink or Style keys.
        if (scheduleEmails == null) {
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "EmailsDisplay" , "");
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails" , "");
        }
        else {
          // need to figure out the week of the schedule emails for this cell
          // offset[] is used as cache to reduce repeat calculations.
          // offset index:
          //  -2     not initialized yet
          //  -1     not defined/always empty cell
          // 0-(N-1) week #        N is duration
          String emails = "";
          // oneDay is the date of column j: the shown date moved by the column's distance from the
          // shown weekday. For a shown Wednesday, column 0 is two days earlier.
          String emailsDisplay = "";
          //day of this cell to be shown
          Date oneDay = new Date(dateShown.getTime() + ((j-dateShownIndex)*MS_PER_DAY));
          // The week depends only on the column, so the offset is computed in the first row and
          // reused for the other 23.
          if (offset[j] == -2) {
            // Days before the start date belong to no rotation week, and their cells stay empty.
            if (oneDay.before(startDate)) {
              offset[j] = -1;
            } else {
              //calculate the current week
              int diffDays = (int) ((oneDay.getTime() - startDate.getTime() + MS_PER_DAY/2)/MS_PER_DAY);
              // diffDays counts whole days since the start, rounded to the nearest day by the
              // half-day added. numDays is the position inside the rotation: with duration 2 (14
              // days) and diffDays 17 it is 3.
              int numDays = diffDays % (duration * 7);
              if(m_log.isDebugEnabled()) m_log.debug("diffDays="+diffDays+" numDays="+numDays);
              // Rotation weeks run from the Monday of the start date's week, so the start weekday
              // index is added and wrapped once. With a Wednesday start (2) and duration 2, 10
              // days later gives 12, which is week 1. 13 days later gives 15, which wraps to 1 and
              // is week 0.
              int offsetDays = startDateIndex + numDays;
              if (offsetDays >= (duration * 7)) {
                offsetDays -= duration * 7 ;
              }
              // Integer division picks the week. offsetDays stays below duration*7, so the result
              // is always 0 to duration-1.
              offset[j] = offsetDays/7;
              if(m_log.isDebugEnabled()) m_log.debug("offsetDays="+offsetDays+" offset["+j+"]="+offset[j]);
            }
          }
          // Only cells with a resolved week read the grid. An offset of -1 leaves the cell's text
          // empty, though it still gets its link.
          if (offset[j] >= 0) {
            emails = scheduleEmails[offset[j]][j][i];
            if (emails == null) {
              emails = "";
            }
            emailsDisplay = emails;
            // Display text longer than 15 characters is cut to 14 characters plus "...", so a
            // 20-character cell shows 17 characters. The full text stays under the Emails key.
            if (emailsDisplay.length() > 15) {
              emailsDisplay = emailsDisplay.substring(0,14)+"...";
            }
          }

          // Link properties: date is the day offset from today and time is the hour. userShown is
          // added only for another user, so the owner's links stay short.
          ArrayMap propMap = new ArrayMap(3);
          propMap.put("date", ((j+firstDateDiff) + ""));
          propMap.put("time", (i + ""));
          if (!userShown.equalsIgnoreCase(currentOwner)) {
            propMap.put(USER_SHOWN, userShown);
          }
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "EmailsDisplay" , emailsDisplay);
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails" , emails);
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "Dest" , PageUtil.getDestination(pageName, propMap, null));
          oneRow.put(LOV_WEEKDAY_NAMES[j] + "ShowLink" , "true");
          // set disabling color
          if ((disableStart != null) && (disableEnd != null) &&
               (oneDay.compareTo(disableStart) >= 0) &&
               (oneDay.compareTo(disableEnd) <= 0)) {
              // Inclusive comparison, so both end days of the suspension are shaded. An empty
              // suspended cell also loses its link.
              oneRow.put(LOV_WEEKDAY_NAMES[j] + "Style" , SUSPENDED_EMAIL_STYLE);
              if (emails.trim().length() == 0) {
                oneRow.put(LOV_WEEKDAY_NAMES[j] + "ShowLink" , "false");
              }
          }
          else {
             // Cells outside the suspension period are shaded by whether they hold any non-blank
             // text.
             oneRow.put(LOV_WEEKDAY_NAMES[j] + "Style" ,
                        (emails.trim().length() == 0) ? NO_BG_COLOR_STYLE : HAS_EMAILS_STYLE);
          }
        }
      }
      list.addItem(oneRow);
    }
    data.put("row", list);


    // The current-week label follows the Sunday column and is shown one-based, so offset 0 becomes
    // "1". It reads NONE when Sunday falls before the start date.
    int endOffset = offset[offset.length - 1];
    if(endOffset == -1) {
      data.put("currentWeek", nrb.getString("NONE"));
    }
    else {
      data.put("currentWeek", (endOffset+1)+"");
    }

    // Localized weekday names in the same Monday-first order as the day indexes.
    String[] weekDayLabels = {
      nrb.getString("MONDAY"),
      nrb.getString("TUESDAY"),
      nrb.getString("WEDNESDAY"),
      nrb.getString("THURSDAY"),
      nrb.getString("FRIDAY"),
      nrb.getString("SATURDAY"),
      nrb.getString("SUNDAY")};
    list = new GenDataObjectList(false);
    // Each column header joins the formatted date and the weekday name for that column.
    for (int i=0; i < DAY_OF_WEEK_VALUES.length; i++) {
      Date oneDay = new Date(dateShown.getTime() + ((i-dateShownIndex)*MS_PER_DAY));
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("colLabel", df.format(oneDay) + " " + weekDayLabels[i]);
      if(m_log.isDebugEnabled())m_log.debug("i="+i+" "+df.format(oneDay) + " " +  weekDayLabels[i]);
      list.addItem(oneRow);
    }
    data.put("colLabels", list);

    list = new GenDataObjectList(false);
    // 25 labels, the last repeating midnight, so that row i is labelled from timeLabels[i] to
    // timeLabels[i+1] and 24 rows are produced.
    String[] timeLabels = {
      nrb.getString("TIME_12_AM"),
      nrb.getString("TIME_1_AM"),
      nrb.getString("TIME_2_AM"),
      nrb.getString("TIME_3_AM"),
      nrb.getString("TIME_4_AM"),
      nrb.getString("TIME_5_AM"),
      nrb.getString("TIME_6_AM"),
      nrb.getString("TIME_7_AM"),
      nrb.getString("TIME_8_AM"),
      nrb.getString("TIME_9_AM"),
      nrb.getString("TIME_10_AM"),
      nrb.getString("TIME_11_AM"),
      nrb.getString("TIME_12_PM"),
      nrb.getString("TIME_1_PM"),
      nrb.getString("TIME_2_PM"),
      nrb.getString("TIME_3_PM"),
      nrb.getString("TIME_4_PM"),
      nrb.getString("TIME_5_PM"),
      nrb.getString("TIME_6_PM"),
      nrb.getString("TIME_7_PM"),
      nrb.getString("TIME_8_PM"),
      nrb.getString("TIME_9_PM"),
      nrb.getString("TIME_10_PM"),
      nrb.getString("TIME_11_PM"),
      nrb.getString("TIME_12_AM")};

    // Stops one short of the label count because each row uses a label and its successor.
    for (int i = 0; i< timeLabels.length - 1; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("noWrap", "true");
      oneRow.put("header", MessageFormat.format(nrb.getString("TIME1_TO_TIME2"),
                                                timeLabels[i], timeLabels[i+1]));
      list.addItem(oneRow);
    }
    data.put("rowHeader", list);

    // The normalized shown date is passed back out, so the form keeps showing it on the next
    // submit.
    data.put(DATE_SHOWN, dateStr);

    data.put("hasEmailAddr", HAS_EMAILS_STYLE);
    data.put("noEmailAddr", NO_BG_COLOR_STYLE);
    data.put("disabledAddr", SUSPENDED_EMAIL_STYLE);

    // Only privileged users get the user selector.
    if (LoginUtil.isUserPrivileged(bajaContext)) {
      data.put("showAllUsers", "true");
      data.put("showLoginUser", "false");
    }

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleData(): OUT");
    return data;
  }

  public static DataObject getUsersData(RenderingContext context, String namespaceURI, String name) {
    // Builds the user selection list, filtered by the search text kept in the page property.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getUsersData(): IN");

    //Get services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    // doNull copies userChoice into this property and doSearchUser sets it. A blank search lists
    // every user, because getAvailableUsers turns blank into "%".
    String search = (String) page.getProperty("search");
    if ((search == null) || (search.trim().length() == 0)) {
      search = "";
    }

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }
    if(m_log.isDebugEnabled())m_log.debug("search="+search+" userShown="+userShown);

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    String header = nrb.getString("SEARCH_AND_SELECT_USER");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));

    GenDataObjectList usersList = new GenDataObjectList(false);
    // Returns names ordered by name, with MGMT_VIEW excluded, and SYSMAN included only when the
    // owner is SYSMAN.
    String[] userNames = getAvailableUsers(bajaContext, search);
    int k = 0;
    for (int i=0; i<userNames.length; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("username", userNames[i]);

      // The first row and the row matching the shown user both get selIndex set to their position.
      // k always equals i in this loop.
      if ((k==0) || userShown.equalsIgnoreCase(userNames[i])) {
        oneRow.put("selIndex", k+"");
      }
      usersList.addItem(oneRow);
      k++;
    }
    data.put("row", usersList);

    data.put("search", search);
    data.put("userShown", userShown);

    // no user to select from
    if (usersList.getMax() == 0) {
      // Nothing matched the search, so the select button is disabled.
      data.put("disableSelect", "true");
    }

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getUsersData(): OUT");
    return data;
  }

  public static DataObject getScheduleEmails(RenderingContext context, String namespaceURI, String name) {
    // Read-only detail for one main-grid cell. The date offset and hour come as page properties
    // from the cell link, and the addresses are read fresh from the repository rather than from
    // the edit cache.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleEmails(): IN");

    // Get services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if(m_log.isDebugEnabled())m_log.debug("userShown="+userShown);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }
    if(m_log.isDebugEnabled())m_log.debug("currentOwner="+currentOwner);

    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    String header = nrb.getString("EMAIL_ADDRESSES");
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      header += " - " + userShown;
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    Page page = BajaRenderingContext.getPage(context);
    // Both values arrive as strings from the link built in getScheduleData.
    String dateStr = (String) page.getProperty(DATE_PROPERTY);
    String timeStr = (String) page.getProperty(TIME_PROPERTY);
    if(m_log.isDebugEnabled())m_log.debug("dateStr="+dateStr+" timeStr="+timeStr);
    // A missing date means offset 0, which is today. A missing time means the midnight hour.
    if ((dateStr == null) || (dateStr.trim().length() == 0)) {
      //default date value should be today
      dateStr = "0";
    }
    if ((timeStr == null) || (timeStr.trim().length() == 0)) {
      //default time value should be 0 am
      timeStr = "0";
    }

    // This path never checks for a missing definition. Slot 2 is still a full, all-null grid in
    // that case, and the start-date guard below handles the rest.
    Object[] scheduleDef = getScheduleDefination(bajaContext, userShown);
    int duration = ((Integer) scheduleDef[0]).intValue();
    Date startDate = (Date) scheduleDef[1];
    String[][][] scheduleEmails = (String[][][]) scheduleDef[2];
    TimeZone timezone = (TimeZone) scheduleDef[7];

    // Link back to the main page, carrying userShown only when it is not the owner.
    ArrayMap propMap = new ArrayMap(1);
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      propMap.put(USER_SHOWN, userShown);
    }
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/schedule");
    String pageDest = PageUtil.getDestination(pageName, propMap, null);
    data.put("OKDest", pageDest);

    data.put("owner", userShown);
    data.put(USER_SHOWN, userShown);

    // dateInt is a day offset from today and may be negative. Text that is not numeric makes
    // parseInt throw NumberFormatException.
    int dateInt = Integer.parseInt(dateStr);
    int timeInt = Integer.parseInt(timeStr);
    String[] timeLabels = {
      nrb.getString("TIME_12_AM"),
      nrb.getString("TIME_1_AM"),
      nrb.getString("TIME_2_AM"),
      nrb.getString("TIME_3_AM"),
      nrb.getString("TIME_4_AM"),
      nrb.getString("TIME_5_AM"),
      nrb.getString("TIME_6_AM"),
      nrb.getString("TIME_7_AM"),
      nrb.getString("TIME_8_AM"),
      nrb.getString("TIME_9_AM"),
      nrb.getString("TIME_10_AM"),
      nrb.getString("TIME_11_AM"),
      nrb.getString("TIME_12_PM"),
      nrb.getString("TIME_1_PM"),
      nrb.getString("TIME_2_PM"),
      nrb.getString("TIME_3_PM"),
      nrb.getString("TIME_4_PM"),
      nrb.getString("TIME_5_PM"),
      nrb.getString("TIME_6_PM"),
      nrb.getString("TIME_7_PM"),
      nrb.getString("TIME_8_PM"),
      nrb.getString("TIME_9_PM"),
      nrb.getString("TIME_10_PM"),
      nrb.getString("TIME_11_PM"),
      nrb.getString("TIME_12_AM")};
    // Hours outside 0 to 23 are treated as 0, which also keeps timeLabels[timeInt + 1] inside the
    // 25-entry array.
    if ((timeInt < 0) || (timeInt > 23)) {
      timeInt = 0;
    }
    // The hour range is shown as two labels, for example the labels for 9 and 10 for timeInt 9.
    Object[] timeArgs = {timeLabels[timeInt], timeLabels[timeInt + 1]};
    data.put("time", MessageFormat.format(nrb.getString("TIME1_TO_TIME2"), timeArgs));
    data.put("timezone", getTimeZoneDisplayName(timezone, request.getLocale()));

    //figure out the current date and determine the week of the date user wants to see
    Calendar calendar = new GregorianCalendar();
    Date today = new Date();
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    String todayStr = df.format(today);
    //strip away hours, minutes, seconds..etc to avoid adding days problem
    try {
      today = df.parse(todayStr);
    }
     catch(Exception e) {
      m_log.error(e);
    }
    // Today at midnight plus dateInt whole days. A date of -9 is nine days ago.
    Date thatDate = new Date(today.getTime() + (dateInt * MS_PER_DAY));
    calendar.setTime(thatDate);
    int thatDateDay = calendar.get(Calendar.DAY_OF_WEEK);
    // convert days to values from 0 to 6, starting from Monday
    if (startDate == null) {
      // With no stored start, the start becomes the current instant. thatDate is a midnight, so
      // any date up to today counts as before it and shows no addresses.
      startDate = new Date() ;
    }
    // Same Monday-based index conversion as in getScheduleData.
    calendar.setTime(startDate);
    int startDateDay = calendar.get(Calendar.DAY_OF_WEEK);
    int thatDateIndex = 0;
    int startDateIndex = 0;
    for (int i=0; i < DAY_OF_WEEK_VALUES.length; i++) {
      if (thatDateDay == DAY_OF_WEEK_VALUES[i]) {
        thatDateIndex = i;
      }
      if (startDateDay == DAY_OF_WEEK_VALUES[i]) {
        startDateIndex = i;
      }
    }
    if(m_log.isDebugEnabled())m_log.debug("thatDateIndex="+thatDateIndex+" startDateIndex="+startDateIndex);

    String[] weekDayLabels = {
      nrb.getString("MONDAY"),
      nrb.getString("TUESDAY"),
      nrb.getString("WEDNESDAY"),
      nrb.getString("THURSDAY"),
      nrb.getString("FRIDAY"),
      nrb.getString("SATURDAY"),
      nrb.getString("SUNDAY")};
    data.put("date", df.format(thatDate));
    data.put("day", weekDayLabels[thatDateIndex]);

    // if thatDate is before startDate, set to no emails
    if (thatDate.before(startDate)) {
      // Days before the start belong to no rotation week.
      data.put("emails", "");
    }
    //else, find out the WEEK that thatDate belongs to and then get the currently
    //selected emails for that day at the time of the time interval
    else {
      // figure out which week of the schedule's offset, 0 to N-1
      int diffDays = (int) ((thatDate.getTime() - startDate.getTime() + MS_PER_DAY/2)/MS_PER_DAY);
      // Same rotation arithmetic as getScheduleData, with the same half-day rounding and the same
      // single wrap after adding the start weekday.
      int numDays = diffDays % (duration * 7);
      if(m_log.isDebugEnabled()) m_log.debug("diffDays="+diffDays+" numDays="+numDays);

      int offsetDays = startDateIndex + numDays;
      if (offsetDays >= (duration * 7)) {
        offsetDays -= duration * 7 ;
      }

      // Always 0 to duration-1, which is within the eight-week grid dimension.
      int offsetWeeks = offsetDays/7;
      if(m_log.isDebugEnabled()) m_log.debug("offsetDays="+offsetDays+" offsetWeeks="+offsetWeeks);
      // The grid is indexed as [week][Monday-based day][hour].
      String emails = scheduleEmails[offsetWeeks][thatDateIndex][timeInt];
      if (emails == null) {
        emails = "";
      }
      data.put("emails", emails);
    }
    Date[] disDates = (Date[]) scheduleDef[4];
    Date disableStart = disDates[0];
    Date disableEnd = disDates[1];
    // Inclusive on both ends, matching the shading rule on the main page.
    if ((disableStart != null) && (disableEnd != null) &&
      (thatDate.compareTo(disableStart) >= 0) &&
      (thatDate.compareTo(disableEnd) <= 0)) {
      data.put("inDisablingPeriod", crb.getString("YES"));
    }
    else {
      data.put("inDisablingPeriod", crb.getString("NO"));
    }

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleEmails(): OUT");
    return data;
  }

  public static DataObject getScheduleInfo(RenderingContext context, String namespaceURI, String name) {
    // First wizard page: duration, start date and timezone, prefilled from the cache that doEdit
    // created or a later step updated.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleInfo(): IN");

    //Service services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    String header = nrb.getString("EDIT_SCHEDULE_TIME_PERIOD");
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      header += " - " + userShown;
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // The cache exists only between doEdit and the end of the wizard.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext, "notifScheduleCache");

    //if no cache object
    if (cacheData == null) {
      // Without the cache, handleCachedDataLoss fills data with a route back to the schedule page,
      // and showContents is never set, so the form is hidden.
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    // Everything below depends on the cache having been found.
    data.put("showContents", "true");
    // get stuff from cacheData
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    TimeZone timezone = (TimeZone) cacheData.selectValue(null, TIMEZONE);
    if(m_log.isDebugEnabled())m_log.debug("duration="+duration+" startDate="+startDate+
       " timezone="+timezone+" timezone.getDisplyaName()="+timezone.getDisplayName());

    // A blank duration falls back to a one-week rotation for the selection list.
    if ((duration == null) || (duration.trim().length() == 0)) {
      duration = "1";
    }
    // doContinue sets REPLACING when the user chose to replace the schedule, so coming back with
    // doBack keeps that radio button selected.
    String replacing = (String) cacheData.selectValue(null, REPLACING);
    // determine if radio button replace is selected
    if ((replacing != null) && (replacing.equals("true"))) {
      data.put("replaceSelected", "true");
      data.put("editSelected", "false");
    }
    else {
      data.put("replaceSelected", "false");
      data.put("editSelected", "true");
    }

    String replaceStartDate = null;
    // Set by doEdit, doContinue, doBack or doBatchFillin when the user has no stored schedule. In
    // that case there is nothing to edit or replace, and a simple form is shown.
    Boolean notDefined = (Boolean) request.getAttribute("SCHEDULE_NOT_DEFINED");
    // SCHEDULE NOT DEFINED, SHOW A SIMPLE PAGE, NOT THE EDIT/REPLACE RADIO BUTTONS
    if ((notDefined != null) && (notDefined.booleanValue())) {
      // SHOW A SIMPLE PAGE
      data.put("hasOldSchedule", "false");
      data.put("showSimplePage", "true");
      data.put("notDefined", "true");
    }
    else {
      // HAS OLD SCHEDULE, SHOW THE EDIT/REPLACE RADIO BUTTONS
      data.put("hasOldSchedule", "true");
      data.put("showSimplePage", "false");
      data.put("notDefined", "false");
      // doContinue sets START_DATE_EMPTY when replace was chosen without a start date. The page
      // then reopens in replace mode with an empty date field and the duration the user had
      // picked.
      Boolean emptyStartDate = (Boolean) request.getAttribute("START_DATE_EMPTY");
      if ((emptyStartDate != null) && (emptyStartDate.booleanValue())) {
        // REPLACE MODE AND START DATE IS EMPTY
        data.put("replaceSelected", "true");
        data.put("editSelected", "false");
        data.put("startDateEmpty", "true");
        replaceStartDate = "";
        duration = (String) request.getAttribute("DURATION_ON_REPLACE");
        if ((duration == null) || (duration.trim().length() == 0)) {
          duration = "1";
        }
      }
    }

    // construct value-label pair LOV
    GenDataObjectList list = new GenDataObjectList(false);
    // Choices 1 to MAX_DURATION_WEEKS, each valued by its week count. The choice equal to the
    // duration String is preselected.
    for (int i=1; i <= MAX_DURATION_WEEKS; i++) {
      DictionaryData oneRow = new DictionaryData();
      if (i==1) {
        oneRow.put("label", nrb.getString("LABEL_1_WEEK"));
      }
      else {
        Object[] weekArgs = {i+""};
        oneRow.put("label", MessageFormat.format(nrb.getString("LABEL_N_WEEKS"), weekArgs));
      }
      // 1,2,...N for values
      oneRow.put("value", i+"");
      if (duration.equals(i+"")) {
        oneRow.put("selected", "true");
      }
      else {
        oneRow.put("selected", "false");
      }
      list.addItem(oneRow);
    }
    data.put("durationData", list);

    // special handling of time zone
    TimeZoneDisplay[] tzds = NLSUtil.getTimeZonesForDisplay(request);
    // The timezone choices come from NLSUtil. Their values are region IDs, which doContinue turns
    // back into TimeZone objects.
    list = new GenDataObjectList(false);
    final int DISPLAYNAME_LEVEL = 0;
    final int ID_LEVEL = 1;
    final int TZRULES_LEVEL = 2;
    final int TZREGION_LEVEL = 3;
    final int RAWOFFSET_LEVEL = 4;
    final int NOT_SEL_LEVEL = 10;
    // Picks the choice that best matches the cached timezone, where lower levels are better: an
    // equal object, then the same ID, the same rules, the same display name, and finally the same
    // raw offset. A later choice replaces the pick only at a strictly better level, so between
    // equal matches the first one wins.
    int matchedLevel = NOT_SEL_LEVEL;
    String selectedTimezone = "";

    // Every choice is added to the list whether or not it matches. Matching only affects
    // selectedTimezone.
    for (int i=0, size=tzds.length; i< size; i++) {
      TimeZone tz = TimeZone.getTimeZone(tzds[i].getTZRegion());
      if(m_log.isDebugEnabled())m_log.debug("tzds["+i+"]="+tzds[i].getDisplayName()+" value="+
          tzds[i].getTZRegion()+" tz="+tz+" tz.getDisplayName()="+tz.getDisplayName());
      String tzRegion = tzds[i].getTZRegion();

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("label", tzds[i].getDisplayName());
      oneRow.put("value", tzds[i].getTZRegion());
      // The cached timezone is dereferenced here. doEdit stores the definition's timezone, which
      // getScheduleDefination never leaves null, and doContinue stores the one built from the
      // posted value.
      if (timezone.equals(tz) && (matchedLevel > DISPLAYNAME_LEVEL)) {
        selectedTimezone = tzRegion;
        matchedLevel = DISPLAYNAME_LEVEL;
      }
      else
      if (timezone.getID().equals(tz.getID()) && (matchedLevel > ID_LEVEL)) {
        selectedTimezone = tzRegion;
        matchedLevel = ID_LEVEL;
      }
      else
      if (timezone.hasSameRules(tz) && (matchedLevel > TZRULES_LEVEL)) {
        selectedTimezone = tzRegion;
        matchedLevel = TZRULES_LEVEL;
      }
      else
      if (timezone.getDisplayName().equals(tz.getDisplayName()) && (matchedLevel > TZREGION_LEVEL)) {
        selectedTimezone = tzRegion;
        matchedLevel = TZREGION_LEVEL;
      }
      else
      if ((timezone.getRawOffset() == tz.getRawOffset()) && (matchedLevel > RAWOFFSET_LEVEL)) {
        selectedTimezone = tzRegion;
        matchedLevel = RAWOFFSET_LEVEL;
      }
      list.addItem(oneRow);
    }
    data.put("timezoneData", list);
    data.put("selectedTimezone", selectedTimezone);

    // A missing cached start defaults to now in the client locale's calendar.
    if (startDate == null) {
      Calendar.getInstance(request.getLocale());
      startDate = Calendar.getInstance(NLSUtil.getClientLocale(request)).getTime();
    }
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    String startDateStr = df.format(startDate);
    if(m_log.isDebugEnabled())m_log.debug("startDateStr="+startDateStr);
    // replaceStartDate stays empty only in the empty-start case above. Otherwise it shows the same
    // date as the edit field.
    if (replaceStartDate == null) {
      replaceStartDate = startDateStr;
    }
    data.put("startDate", startDateStr);
    data.put("replaceStartDate", replaceStartDate);


    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleInfo(): OUT");
    return data;
  }

  public static DataObject getScheduleDetails(RenderingContext context, String namespaceURI, String name) {
    // Second wizard page. It shows the batch fill form and the editable grid of the current
    // rotation week, all read from the cache.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleDetails(): IN");

    // Get services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }

    DictionaryData data = new DictionaryData();

    BajaRenderingContext.getPage(context);

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    String header = nrb.getString("EDIT_SCHEDULE_EMAIL_ADDR");
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      header += " - " + userShown;
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // get stuff from cacheData
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext, "notifScheduleCache");
    // The later check for a lost duration or start date takes this same route.
    if (cacheData == null) {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }
    data.put("showContents", "true");

    // Carried forward so that Back and other submits keep the simple, not-defined page layout.
    Boolean notDefined = (Boolean) request.getAttribute("SCHEDULE_NOT_DEFINED");
    if ((notDefined != null) && notDefined.booleanValue()) {
      data.put("notDefined", "true");
    }
    else {
      data.put("notDefined", "false");
    }

    // Day labels in Monday-first order, matching the checkbox bits VALUES[0] to VALUES[6].
    String[] weekDaysLabel = {
      nrb.getString("MONDAY"),
      nrb.getString("TUESDAY"),
      nrb.getString("WEDNESDAY"),
      nrb.getString("THURSDAY"),
      nrb.getString("FRIDAY"),
      nrb.getString("SATURDAY"),
      nrb.getString("SUNDAY")};
    // get stuff from cacheData
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    // Both values are written by doContinue. currentWeekStr is written by doContinue and doGoto.
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);
    TimeZone timezone = (TimeZone) cacheData.selectValue(null, TIMEZONE);
    String startTimeStr = (String) cacheData.selectValue(null, START_TIME);
    String endTimeStr = (String) cacheData.selectValue(null, END_TIME);
    String batchEmails = (String) cacheData.selectValue(null, BATCH_EMAILS);
    String daysValueStr = (String) cacheData.selectValue(null, DAYS_VALUE);
    String weeksValueStr = (String) cacheData.selectValue(null, WEEKS_VALUE);
    String[][][] scheduleEmails = (String[][][])  cacheData.selectValue(null, SCHEDULE_EMAILS);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("duration="+duration+" startDate="+startDate+" currentWeekStr="+currentWeekStr);
      m_log.debug("startTimeStr="+startTimeStr+" endTimeStr="+endTimeStr+" batchEmails="+batchEmails);
      m_log.debug("daysValueStr="+daysValueStr+" weeksValueStr="+weeksValueStr+" scheduleEmails="+scheduleEmails+ " userShown="+userShown);
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));


    // doBatchFillin sets this on failed validation. It may hold several messages, each ended by a
    // newline.
    String batchFillinErr = (String) request.getAttribute(BATCH_FILLIN_ERR);
    if ((batchFillinErr != null) && (batchFillinErr.trim().length() > 0)) {
      data.put("batchErrOccurred", "true");
      data.put(BATCH_FILLIN_ERR, batchFillinErr);
    }

    // doFinish sets this when no cell holds a known address.
    String emptyScheduleErr = (String) request.getAttribute(EMPTY_SCHEDULE_ERR);
    if ((emptyScheduleErr != null) && (emptyScheduleErr.trim().length() > 0)) {
      data.put("emptyScheduleErrOccurred", "true");
      data.put(EMPTY_SCHEDULE_ERR, emptyScheduleErr);
    }

    // Without a duration or start date the grid cannot be built, so the page reroutes just as when
    // the whole cache is missing.
    if (((duration == null) || (duration.trim().length() == 0)) || (startDate == null)) {
      //something is wrong. the values may have lost from cache
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    // Week selectors matter only for a multi-week rotation.
    if (duration.equals("1")) {
      data.put("duration", nrb.getString("LABEL_1_WEEK"));
      data.put("showWeeks", "false");
    }
    else {
      Object[] weekArgs = {duration+""} ;
      data.put("duration", MessageFormat.format(nrb.getString("LABEL_N_WEEKS"), weekArgs));
      data.put("showWeeks", "true");
    }
    data.put("timezone", getTimeZoneDisplayName(timezone, request.getLocale()));

    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));

    String startDateStr = df.format(startDate);
    if(m_log.isDebugEnabled()) m_log.debug("startDateStr="+startDateStr);
    data.put("startDate", startDateStr);

    // The batch range defaults to 9 through 17 until doBatchFillin stores the user's choice.
    if ((startTimeStr == null) || (startTimeStr.trim().length() == 0)) {
      startTimeStr = "9";
    }
    if ((endTimeStr == null) || (endTimeStr.trim().length() == 0)) {
      endTimeStr = "17";
    }

    // These hold 24-hour values, 0 to 23, written by doBatchFillin or taken from the defaults
    // above.
    int startTime = Integer.parseInt(startTimeStr);
    int endTime = Integer.parseInt(endTimeStr);
    // convert to am and pm
    String startAMPM = TIME_AM;
    String endAMPM = TIME_AM;
    // Converts to a 12-hour clock: 0 becomes 12 am, 12 stays 12 pm, and 13 to 23 drop 12 and
    // become pm. 17 therefore shows as 5 pm.
    if (startTime == 0) {
      startTime = 12;
    }
    else
    if (startTime == 12) {
      startAMPM = TIME_PM;
    }
    else
    if (startTime > 12) {
      startTime = startTime - 12;
      startAMPM = TIME_PM;
    }
    if (endTime == 0) {
      endTime = 12;
    }
    else
    if (endTime == 12) {
      endAMPM = TIME_PM;
    }
    else
    if (endTime > 12) {
      endTime = endTime - 12;
      endAMPM = TIME_PM;
    }

    // flags for the am/pm selection of start and end time
    if (startAMPM.equals(TIME_AM)) {
      // These flags select the am/pm radio buttons. doBatchFillin reads them back as "0" and "1".
      data.put("startAM", "true");
      data.put("startPM", "false");
    }
    else {
      data.put("startAM", "false");
      data.put("startPM", "true");
    }
    if (endAMPM.equals(TIME_AM)) {
      data.put("endAM", "true");
      data.put("endPM", "false");
    }
    else {
      data.put("endAM", "false");
      data.put("endPM", "true");
    }

    // construct value-label pair LOV
    GenDataObjectList startTimeList = new GenDataObjectList(false);
    GenDataObjectList endTimeList = new GenDataObjectList(false);
    // Hour lists 1 to 12 for start and end. The value matches the label number, and the converted
    // hour is the selected entry.
    for (int i=1; i <= 12; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("label", i + ":00");
      // 1,2,...11,12 for values
      oneRow.put("value", i + "");
      oneRow.put("selected", (i == startTime)?"true":"false");
      startTimeList.addItem(oneRow);

      oneRow = new DictionaryData();
      oneRow.put("label", i + ":00");
      // 1,2,...11,12 for values
      oneRow.put("value", i+"");
      oneRow.put("selected", (i == endTime)?"true":"false");
      endTimeList.addItem(oneRow);
    }

    data.put("startTime", startTimeList);
    data.put("endTime", endTimeList);

    // Until a batch has been submitted, the batch field is prefilled with all of the user's
    // addresses joined with ", ".
    if (batchEmails == null)
    {
      ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
      if (emailAddresses != null) {
        for (int i=0; i < emailAddresses.size(); i++) {
          Object[] emailAddrFormat = (Object[]) emailAddresses.get(i);
          String emailAddr = (String) emailAddrFormat[0];
          if (batchEmails == null) {
            batchEmails = emailAddr;
          }
          else {
            batchEmails += ", " + emailAddr;
          }
        }
      }
      if (batchEmails == null) {
        batchEmails = "";
      }
    }
    data.put("batchEmails", batchEmails);
    // The name is embedded in a single-quoted JavaScript string, so it is escaped first and none
    // of its characters can end the literal.
    String userShownScript = escapeForScript(userShown);
    // Opens the address picker with no cell properties. getAvailableEmails then finds no cell and
    // preselects every address.
    data.put("batchScript",
              "window.myData = 'batchEmail'; openWindow(window, 'selectEmail$userName="
              + userShownScript + "', 'lovWindow', {width:500, height:430}, true, 'dialog', myCallBack); return false;");


    // A missing day set means no day boxes are checked.
    if (daysValueStr == null) {
      daysValueStr  = "0";
    }
    // Each day box is checked when its bit is set, so 5 checks Monday (1) and Wednesday (4).
    int daysValue = Integer.parseInt(daysValueStr);
    // construct value-label pair LOV
    GenDataObjectList daysList = new GenDataObjectList(false);
    for (int i=0; i < weekDaysLabel.length; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", "day"+i);
      oneRow.put("text", weekDaysLabel[i]);
      oneRow.put("value", VALUES[i] + "");
      oneRow.put("checked", (((VALUES[i] & daysValue) == 0)? "false":"true"));
      daysList.addItem(oneRow);
    }
    data.put("days", daysList);

    if (weeksValueStr == null) {
      weeksValueStr  = "0";
    }
    if (currentWeekStr == null) {
      currentWeekStr = "0";
    }
    // numWeeks comes from the duration String. currentWeek selects which week of the grid is
    // shown.
    int numWeeks = Integer.parseInt(duration);
    int weeksValue = Integer.parseInt(weeksValueStr);
    int currentWeek = Integer.parseInt(currentWeekStr);
    // construct value-label pair LOV
    GenDataObjectList weeksList = new GenDataObjectList(false);
    GenDataObjectList viewWeeks = new GenDataObjectList(false);
    // For each week, two lists are built: a batch checkbox valued by the bit VALUES[i], and a view
    // choice valued by the index i. Both use one-based labels.
    for (int i=0; i < numWeeks; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("name", "week"+i);
      Object[] weekArgs = {(i+1)+""} ;
      oneRow.put("text", MessageFormat.format(nrb.getString("LABEL_WEEK_N"), weekArgs));
      oneRow.put("value", VALUES[i] + "");
      oneRow.put("checked", (((VALUES[i] & weeksValue) == 0)? "false":"true"));
      weeksList.addItem(oneRow);

      oneRow = new DictionaryData();
      oneRow.put("name", "week"+i);
      oneRow.put("text", MessageFormat.format(nrb.getString("LABEL_WEEK_N"), weekArgs));
      oneRow.put("value", i + "");
      oneRow.put("selected", (i == currentWeek)? "true":"false");
      viewWeeks.addItem(oneRow);
    }
    data.put("weeks", weeksList);
    data.put("viewWeeks", viewWeeks);


    GenDataObjectList list = new GenDataObjectList(false);
    // One row per hour, with a script and the current text for each of the seven days.
    for (int i=0; i < 24; i++) {
      DictionaryData oneRow = new DictionaryData();
      for (int j=0; j < LOV_WEEKDAY_NAMES.length; j++) {
        // Each cell's script records the field name scheduleTable:<day>:<hour>, which
        // setCurrentWeekEmails reads back. It then opens the picker with the week, the
        // Monday-based day index and the hour as page properties.
        oneRow.put(LOV_WEEKDAY_NAMES[j] + "Script" ,
                 "window.myData = 'scheduleTable:" + LOV_WEEKDAY_NAMES[j] + ":" + i + "'; " +
                 "openWindow(window, 'selectEmail$userName=" + userShownScript + "$" + WEEK_PROPERTY + 
                 "=" + currentWeek + "$" + DATE_PROPERTY + "=" + j + "$" + TIME_PROPERTY + "=" + i +
                 "', 'lovWindow', {width:450, height:400}, true, 'dialog', myCallBack); " +
                 "return false;");
        // currentWeek must stay below the grid's first dimension of 8. doContinue sets it to 0 and
        // doGoto takes it from the week choices.
        String emails = scheduleEmails[currentWeek][j][i];
        if (emails == null) {
          emails = "";
        }
        oneRow.put(LOV_WEEKDAY_NAMES[j] + "Emails" , emails);
      }
      list.addItem(oneRow);
    }
    data.put("row", list);

    list = new GenDataObjectList(false);
    // Same 25-label scheme as the main page, giving 24 hour ranges.
    String[] timeLabels = {
      nrb.getString("TIME_12_AM"),
      nrb.getString("TIME_1_AM"),
      nrb.getString("TIME_2_AM"),
      nrb.getString("TIME_3_AM"),
      nrb.getString("TIME_4_AM"),
      nrb.getString("TIME_5_AM"),
      nrb.getString("TIME_6_AM"),
      nrb.getString("TIME_7_AM"),
      nrb.getString("TIME_8_AM"),
      nrb.getString("TIME_9_AM"),
      nrb.getString("TIME_10_AM"),
      nrb.getString("TIME_11_AM"),
      nrb.getString("TIME_12_PM"),
      nrb.getString("TIME_1_PM"),
      nrb.getString("TIME_2_PM"),
      nrb.getString("TIME_3_PM"),
      nrb.getString("TIME_4_PM"),
      nrb.getString("TIME_5_PM"),
      nrb.getString("TIME_6_PM"),
      nrb.getString("TIME_7_PM"),
      nrb.getString("TIME_8_PM"),
      nrb.getString("TIME_9_PM"),
      nrb.getString("TIME_10_PM"),
      nrb.getString("TIME_11_PM"),
      nrb.getString("TIME_12_AM")};

    for (int i = 0; i< timeLabels.length - 1; i++) {
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("header", MessageFormat.format(nrb.getString("TIME1_TO_TIME2"),
                                                timeLabels[i], timeLabels[i+1]));
      list.addItem(oneRow);
    }
    data.put("rowHeader", list);

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getScheduleDetails(): OUT");

    return data;
  }

  public static DataObject getAvailableEmails(RenderingContext context, String namespaceURI, String name) {
    // Address picker. It lists the user's addresses with their format and preselects those already
    // in the cell named by the week, date and time properties.
    if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getAvailableEmails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    String header = nrb.getString("SELECT_EMAIL_ADDRESS");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // get stuff from cacheData
    DictionaryData cachedInfo = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext, "notifScheduleCache");
    // The picker works only during an edit, because the address list lives in the cache.
    if (cachedInfo == null) {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    ArrayList emailAddresses = (ArrayList) cachedInfo.selectValue(null, EMAIL_ADDRESSES);
    // doEdit always caches a non-empty list, so a missing one means the cache was replaced.
    if (emailAddresses == null) {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }
    if(m_log.isDebugEnabled()) m_log.debug("emailAddresses="+emailAddresses);

    Page page = BajaRenderingContext.getPage(context);
    // -1 marks a missing value and is tested below.
    int week = -1;
    int date = -1;
    int time = -1;

    // Parsing stops at the first failure, leaving that value and every later one at -1. The batch
    // field opens the picker without these properties, so it lands here.
    try {
      week = Integer.parseInt((String) page.getProperty(WEEK_PROPERTY));
      date = Integer.parseInt((String) page.getProperty(DATE_PROPERTY));
      time = Integer.parseInt((String) page.getProperty(TIME_PROPERTY));
    }
     catch(Exception e) {}
    if(m_log.isDebugEnabled())m_log.debug("week="+week+" date="+date+" time="+time);

    // Set of trimmed addresses already in the cell, used as a lookup.
    HashMap selectedEmailsMap = new HashMap();
    boolean allSelected = false;
    // With no cell given, or with an empty cell, every address starts selected.
    if ((week == -1) || (date == -1) || (time == -1)) {
      allSelected = true;
    }
    else {
      String[][][] scheduleEmails =
        (String[][][]) cachedInfo.selectValue(null, SCHEDULE_EMAILS);
      if(m_log.isDebugEnabled())m_log.debug("scheduleEmails="+scheduleEmails);

      // The cached grid is indexed [week][day][hour], using the values the cell script put in the
      // link.
      if (scheduleEmails != null) {
        String selectedEmails = scheduleEmails[week][date][time];
        if (selectedEmails == null) {
          selectedEmails = "";
        }
        if(m_log.isDebugEnabled())m_log.debug("selectedEmails="+selectedEmails);

        // Cell text is split on commas and each address trimmed. Matching below is exact, so case
        // matters.
        StringTokenizer seToken = new StringTokenizer(selectedEmails,EMAIL_ADDR_SEP);
        while ((seToken != null) && (seToken.hasMoreTokens())) {
          String addr = seToken.nextToken().trim();
          selectedEmailsMap.put(addr, "true");
        }
      }
      if (selectedEmailsMap.size() == 0) {
        allSelected = true;
      }
    }
    if(m_log.isDebugEnabled()) m_log.debug("selectedEmailsMap.size()="+selectedEmailsMap.size());
    GenDataObjectList selectedList = new GenDataObjectList(false);
    for (int i=0; i<emailAddresses.size(); i++) {
      Object[] emailAddrFormat = (Object[]) emailAddresses.get(i);
      // Format type 5 is labelled as the short format and any other type as the long format.
      String emailFormat = nrb.getString("LONG_FORMAT");
      Integer emailType = (Integer) emailAddrFormat[1];
      // type 5 is the short format
      if (emailType.intValue() == 5) {
        emailFormat = nrb.getString("SHORT_FORMAT");
      }
      DictionaryData rowData = new DictionaryData();
      rowData.put("email", (String) emailAddrFormat[0]);
      rowData.put("format", emailFormat);
      // Exact-match lookup against the cell's trimmed addresses, unless everything is preselected.
      if (allSelected || selectedEmailsMap.containsKey((String) emailAddrFormat[0])) {
        rowData.put("isSelected", "true");
      }
      else {
        rowData.put("isSelected", "false");
      }
      selectedList.addItem(rowData);
    }

    data.put("emails", selectedList);

    if(m_log.isDebugEnabled()) m_log.debug("NotifRulesPref.getAvailableEmails(): OUT");
    return data;
  }


  public static DataObject getDisablingPeriodInfo(RenderingContext context, String namespaceURI, String name) {
    // Suspension form. Its dates come from request attributes that doView sets from the
    // definition, or that doApplyDisablingPeriod sets after a rejected submit.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.getDisablingPeriodInfo(): IN");

    //Service services
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData data = new DictionaryData();

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }
    if(m_log.isDebugEnabled()) m_log.debug("currentOwner="+currentOwner);

    // When these are absent, the date fields render empty.
    Date startDate = (Date) request.getAttribute(SUSPENDED_START_DATE);
    Date endDate = (Date) request.getAttribute(SUSPENDED_END_DATE);
    if(m_log.isDebugEnabled()) m_log.debug("startDate="+startDate+" endDate="+endDate+" userShown="+userShown);

    String header = nrb.getString("EDIT_SUSPENDED_NOTIF");
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      header += " - " + userShown;
    }
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);


    // Dates are shown in the same MEDIUM client-locale style that doApplyDisablingPeriod parses.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
    if (startDate != null) {
      data.put("startDate", df.format(startDate));
    }
    else {
      data.put("startDate", "");
    }
    if (endDate != null) {
      data.put("endDate", df.format(endDate));
    }
    else {
      data.put("endDate", "");
    }

    // Only the timezone is taken from the definition here, and only for display.
    Object[] scheduleDef = getScheduleDefination(bajaContext, userShown);
    TimeZone timezone = (TimeZone) scheduleDef[7];
    data.put("timezone", getTimeZoneDisplayName(timezone, request.getLocale()));

    // A non-empty message shows the error region with that text.
    String disablePeriodErr = (String) request.getAttribute(SUSPENDED_NOTIF_ERR);
    if(m_log.isDebugEnabled()) m_log.debug("disablePeriodErr="+disablePeriodErr);
    if ((disablePeriodErr != null) && (disablePeriodErr.length() > 0)) {
      data.put("disablePeriodErr", "true");
      data.put("disablePeriodMsg", disablePeriodErr);
    }

    // Cancel returns to the main schedule page for the same user.
    data.put("cancelDest", getSchedulePageDest(context));

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.getDisablingPeriodInfo(): OUT");
    return data;
  }

  public static DataObject getInvalidEmails(RenderingContext context, String namespaceURI, String name) {
    // Lists the addresses that doFinish found in the grid but not among the user's addresses, with
    // the slots where each one appears.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getInvalidEmails(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    BajaRenderingContext.getPage(context);
    ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    DictionaryData data = new DictionaryData();
    String header = nrb.getString("INVALID_EMAIL_ADDRESSES");
    data.put("header", header);
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    data.put(USER_SHOWN, userShown);

    // Only reachable while an edit is in progress, because doFinish stores the invalid map in the
    // cache.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext, "notifScheduleCache");

    //no cache object
    if (cacheData == null) {
      NotifRulesPref.handleCachedDataLoss(bajaContext, data, getSchedulePageDest(context));
      return data;
    }

    data.put("showContents", "true");
    // Keys are lower-cased addresses. Each value is {pattern StringBuffer, Vector of int[]{week,
    // day, hour}}.
    HashMap invalidEmailsMap = (HashMap) cacheData.selectValue(null, INVALID_EMAILS_MAP);
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    // The week count decides whether slot texts need a week prefix.
    int numWeeks = Integer.parseInt(duration);
    if(m_log.isDebugEnabled()) m_log.debug("invalidEmailsMap="+invalidEmailsMap);
    String[] weekDaysLabel =
      {nrb.getString("MONDAY"),
       nrb.getString("TUESDAY"),
       nrb.getString("WEDNESDAY"),
       nrb.getString("THURSDAY"),
       nrb.getString("FRIDAY"),
       nrb.getString("SATURDAY"),
       nrb.getString("SUNDAY")};
    String[] timeLabels = {
      nrb.getString("TIME_12_AM"),
      nrb.getString("TIME_1_AM"),
      nrb.getString("TIME_2_AM"),
      nrb.getString("TIME_3_AM"),
      nrb.getString("TIME_4_AM"),
      nrb.getString("TIME_5_AM"),
      nrb.getString("TIME_6_AM"),
      nrb.getString("TIME_7_AM"),
      nrb.getString("TIME_8_AM"),
      nrb.getString("TIME_9_AM"),
      nrb.getString("TIME_10_AM"),
      nrb.getString("TIME_11_AM"),
      nrb.getString("TIME_12_PM"),
      nrb.getString("TIME_1_PM"),
      nrb.getString("TIME_2_PM"),
      nrb.getString("TIME_3_PM"),
      nrb.getString("TIME_4_PM"),
      nrb.getString("TIME_5_PM"),
      nrb.getString("TIME_6_PM"),
      nrb.getString("TIME_7_PM"),
      nrb.getString("TIME_8_PM"),
      nrb.getString("TIME_9_PM"),
      nrb.getString("TIME_10_PM"),
      nrb.getString("TIME_11_PM"),
      nrb.getString("TIME_12_AM")};

    GenDataObjectList list = new GenDataObjectList(false);

    // HashMap iteration order decides the row order, so rows are not sorted.
    Iterator keys = invalidEmailsMap.keySet().iterator();
    while (keys.hasNext()) {
      String addr = (String) keys.next();
      Object[] invalidEmailData = (Object[]) invalidEmailsMap.get(addr);
      Vector timeSlots = (Vector) invalidEmailData[1];
      if(m_log.isDebugEnabled()) m_log.debug("addr="+addr+" timeSlots.size()="+timeSlots.size());

      DictionaryData oneRow = new DictionaryData();
      oneRow.put("email", addr);

      // With 5 slots, positions 0 and 1 show slots and position 2 shows "plus 3 others", where 3
      // is 5 minus 2.
      int totalSlots = timeSlots.size();
      int slotsNotShown = totalSlots - MAX_SLOTS_SHOWN;
      // Always produces MAX_SLOTS_SHOWN slot keys per row, each marked shown or not.
      for (int i=0; i < MAX_SLOTS_SHOWN; i++) {
        if (i >= totalSlots) {
          //nothing to show
          oneRow.put("showSlot" + i, "false");
        }
        else
        if ((slotsNotShown > 0) && (i == (MAX_SLOTS_SHOWN-1))) {
          // Reached only for the last position when slots remain beyond it.
          oneRow.put("showSlot" + i, "true");
          Object[] slotArgs = {(totalSlots-i) + ""};
          oneRow.put("slot" + i, MessageFormat.format(nrb.getString("PLUS_N_OTHERS"), slotArgs));
        }
        else {
          // val holds {week, day, hour}, with week and day zero-based and day Monday-based.
          int[] val = (int[]) timeSlots.elementAt(i);
          String errorMsg = "";
          // Week prefix only for multi-week rotations, shown one-based, so week index 1 reads as
          // week 2.
          if (numWeeks > 1) {
            Object[] weekArgs = {(val[0]+1) + ""};
            errorMsg += MessageFormat.format(nrb.getString("LABEL_WEEK_N"), weekArgs) + " ";
          }
          // Slot text is the weekday and the label of the hour's start, followed by a semicolon.
          errorMsg += weekDaysLabel[val[1]] + " " + timeLabels[val[2]] + "; ";

          oneRow.put("showSlot" + i, "true");
          oneRow.put("slot" + i, errorMsg);
        }
      }
      list.addItem(oneRow);
    }
    data.put("emails", list);

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.getInvalidEmails(): OUT");
    return data;
  }




  /**
   * cancel editing and return to the schedule page
   */
  public static EventResult doCancel(BajaContext context, Page page, PageEvent event) {
    // Drops the in-progress edit and returns to the main page for the same user.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doCancel(): IN");
    Page newPage = new Page("pref/schedule");

    // Discarding the cache means a later wizard page shows the data-loss route rather than stale
    // data.
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }

    HttpServletRequest request = context.getServletRequest();
    // Set as a request attribute so that getUserShown finds it when the main page renders.
    request.setAttribute(USER_SHOWN, userShown);

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doCancel(): OUT");
    // Renders the main page through doNull, which sets its help topic.
    return doNull(context, newPage, event);
  }

  /**
   * start editing the schedule: load the definition into the cache
   */
  public static EventResult doEdit(BajaContext context, Page page, PageEvent event) {
    // The user comes from the USER_SHOWN attribute when doChangeUser has just accepted a new user
    // and called back. Otherwise it comes from the event parameter.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doEdit(): IN");
    HttpServletRequest request = context.getServletRequest();
    Page newPage = new Page("pref/scheduleInfo");

    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    // With the attribute present, the switch check below is skipped, which prevents doEdit and
    // doChangeUser from calling each other in a loop.
    String userShown = (String) request.getAttribute(USER_SHOWN);
    if ((userShown == null) || (userShown.trim().length() == 0)) {
      userShown = event.getParameter(USER_SHOWN);
      if ((userShown == null) || (userShown.trim().length() == 0) ||
          !LoginUtil.isUserPrivileged(context)) {
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      // A privileged user who chose a different user in the selector is validated first.
      // doChangeUser then resumes doEdit through NEXT_ACTION.
      String userInput = event.getParameter("userChoice");
      if ((userInput != null) && (userInput.trim().length() > 0) &&
          LoginUtil.isUserPrivileged(context) &&
          !userInput.equalsIgnoreCase(userShown)) {
        // switch to the chosen user first
        if(m_log.isDebugEnabled()) m_log.debug("change the user first");
        // NEXT_ACTION tells doChangeUser which handler to resume.
        request.setAttribute(NEXT_ACTION, "doEdit");
        return doChangeUser(context, page, event);
      }
    }

    // Any earlier in-progress edit is discarded before loading from the repository.
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");
    // check if there is existing definition
    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // With no stored schedule, the wizard starts with a one-week rotation starting today at
    // midnight, and the simple page is flagged.
    if (scheduleDef[1] == null) {
      // DEFINITION non-EXISTING, EDIT OR REPLACE NOT AVAILABLE
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);
      // Only these two slots are filled in. The grid in slot 2 is already a full, all-null array.
      scheduleDef[0] = Integer.valueOf("1");
      Date startDate = Calendar.getInstance(NLSUtil.getClientLocale(request)).getTime();
      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
      String startDateStr = df.format(startDate);
      //strip away hours, minutes, seconds..etc to avoid adding days problem
      try {
        startDate = df.parse(startDateStr);
      }
       catch(Exception e) {
        m_log.error(e);
      }
      scheduleDef[1] = startDate;
    }
    // The user's known addresses. Every later step validates grid entries against this list.
    ArrayList emailAddresses = (ArrayList) scheduleDef[3];
    // With no addresses there is nothing to schedule, so the wizard stops on the current page. The
    // attribute name matches NO_EMAIL_ERR, which getScheduleData reads.
    if ((emailAddresses == null) || (emailAddresses.size() == 0)) {
      if(m_log.isDebugEnabled()) m_log.debug("no email addresses set");
      request.setAttribute("noEmailAddrErr", Boolean.TRUE);
      if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doEdit(): OUT");
      return doNull(context, page, event);
    }

    // showUser is set only when editing another user's schedule.
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // These cache entries seed every later wizard step. SCHEDULE_EMAILS is the grid from the
    // definition, and later steps edit it where it is.
    DictionaryData cacheData = new DictionaryData();
    cacheData.put(DURATION_WEEKS, ((Integer) scheduleDef[0]).intValue()+"");
    cacheData.put(START_DATE, (Date) scheduleDef[1]);
    cacheData.put(SCHEDULE_EMAILS, (String[][][]) scheduleDef[2]);
    cacheData.put(EMAIL_ADDRESSES, emailAddresses);
    cacheData.put(SUSPENDED_DATES, (Date[]) scheduleDef[4]);
    cacheData.put(TIMEZONE, (TimeZone) scheduleDef[7]);
    // Long.MAX_VALUE is passed as the lifetime argument of the cached object.
    NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doEdit(): OUT");
    // Moves on to the duration, start and timezone page.
    return doNull(context, newPage, event);
  }

  /**
   * handle update from the defination of notifications page
   */
  public static EventResult doContinue(BajaContext context, Page page, PageEvent event) {
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doContinue(): IN");

    HttpServletRequest request = context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);

    // Every wizard handler starts by checking the cache. Without it, the current page is
    // re-rendered, and its data provider shows the data-loss route.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    // Same resolution of the shown user as the other handlers: the parameter when privileged,
    // otherwise the owner.
    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown +" currentOwner="+currentOwner);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    Page newPage = new Page("pref/scheduleDetails");
    // Posted from getScheduleInfo. duration is the week count as text, and timezone is a region ID
    // from the choice list.
    String duration = (String)  event.getParameter("duration");
    String startDateStr = (String)  event.getParameter("startDateField");
    String timezoneStr = (String) event.getParameter("timezone");
    // TimeZone.getTimeZone returns GMT for an ID it does not recognize.
    TimeZone timezone = TimeZone.getTimeZone(timezoneStr);
    if(m_log.isDebugEnabled()) m_log.debug("duration="+duration+" startDateStr="+startDateStr
       +" timezoneStr= "+timezoneStr+" timezone.getID()="+timezone.getID());

    // Keeps the simple-page mode on the next page.
    String notDefined = (String) event.getParameter("notDefined");
    if ((notDefined != null) && notDefined.equals("true")) {
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);
    }

    // check to see whether EDIT or REPLACEMENT is requested
    String oldSchedule = (String) event.getParameter("oldSchedule");
    // Edit mode keeps the stored start date and grid. Shrinking the duration blanks the dropped
    // weeks, so going from 4 weeks to 2 clears weeks 2 and 3 and they cannot reappear if the
    // rotation is lengthened later.
    if ((oldSchedule != null) && oldSchedule.trim().equals("edit")) {
      // EDIT MODE
      // clear the weeks beyond a shortened duration
      String preDuration = (String) cacheData.selectValue(null, DURATION_WEEKS);
      // Both values are read from the cache before the new duration overwrites it below.
      String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null, SCHEDULE_EMAILS);
      if ((preDuration != null) && (preDuration.trim().length() > 0) &&
          scheduleEmails != null) {
        int oldDuration = Integer.parseInt(preDuration);
        int newDuration = Integer.parseInt(duration);
        // parseInt throws NumberFormatException if the posted duration is not numeric.
        if (newDuration < oldDuration) {
          for (int i=newDuration; i<oldDuration; i++) {
            for (int j=0; j<7; j++) {
              for (int k=0; k<24; k++) {
                scheduleEmails[i][j][k] = null;
              }
            }
          }
        }
      }
      // Put back so the cache entry refers to the trimmed grid.
      cacheData.put(SCHEDULE_EMAILS, scheduleEmails);
    }
    else {
      //not in edit mode: take the start date from the input
      DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
      // Replace mode and the not-defined simple page both take the start date from the posted
      // field.
      Date startDate = null;
      try {
        // Parsed with the MEDIUM client-locale style shown by getSampleDate.
        startDate = df.parse(startDateStr);
      }
      catch(Exception e) {
        m_log.error(e);
        // Text that does not parse falls back to the current instant, including the time of day.
        startDate = new Date();
      }
      if(m_log.isDebugEnabled()) m_log.debug("startDate="+startDate);
      cacheData.put(START_DATE, startDate);
    }

    // check to see whether EDIT or REPLACEMENT is requested
    if ((oldSchedule != null) && oldSchedule.trim().equals("replace") ) {
      // Replacing means the edit/replace page is in use, so the simple-page flag is cleared.
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.FALSE);
      // if start date is empty, stay at the page
      if ((startDateStr == null) || (startDateStr.trim().length() == 0)) {
        // An empty start date in replace mode sends the user back to the first page, with the
        // chosen duration kept for getScheduleInfo.
        request.setAttribute("START_DATE_EMPTY", Boolean.TRUE);
        request.setAttribute("DURATION_ON_REPLACE", duration);
        newPage = new Page("pref/scheduleInfo");
        return doNull(context, newPage, event);
      }

      // Remembered so the replace radio button stays selected if the user goes back.
      cacheData.put(REPLACING, "true");
      // data from repository is not used. reset the array completely for user input
      cacheData.put(SCHEDULE_EMAILS, (new String[MAX_DURATION_WEEKS][7][24]));
    }

    // Written for every mode, so the duration and timezone always reflect the latest submit.
    cacheData.put(DURATION_WEEKS, duration);
    cacheData.put(TIMEZONE, timezone);

    // Every continue starts the grid on week 0 and checks only the week 1 batch box, whose bit
    // VALUES[0] is 1.
    cacheData.put(CURRENT_WEEK, "0");
    cacheData.put(WEEKS_VALUE, VALUES[0] + "");
    // The updated cache is stored before the details page renders.
    NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doContinue(): OUT");
    return doNull(context, newPage, event);
  }

  public static EventResult doBack(BajaContext context, Page page, PageEvent event) {
    // Returns from the details page to the first wizard page without losing the grid the user just
    // edited.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doBack(): IN");

    HttpServletRequest request = context.getServletRequest();

    // Without the cache, the current page is re-rendered and its provider reroutes.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown +" currentOwner="+currentOwner);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // see if it is simple page
    String notDefined = (String) event.getParameter("notDefined");
    // Keeps the simple-page mode when going back.
    if ((notDefined != null) && notDefined.equals("true")) {
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);
    }

    // need to store the email addresses selected to the current week
    setCurrentWeekEmails(context, page, event);
    // The cells posted with this request were saved into the current week just above, so they are
    // kept when the user returns.
    NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);

    // Back always leads to the duration, start and timezone page.
    Page newPage = new Page("pref/scheduleInfo");

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doBack(): OUT");
    return doNull(context, newPage, event);
  }




  public static EventResult doFinish(BajaContext context, Page page, PageEvent event) {
    // Saves the week just posted, converts the whole grid into per-address patterns, and either
    // reports unknown addresses, reports an empty schedule, or stores the schedule.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doFinish(): IN");

    HttpServletRequest request = context.getServletRequest();

    // Without the cache, the current page is re-rendered and its provider reroutes.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    // need to store the email addresses selected to the current week
    setCurrentWeekEmails(context, page, event);
    // The grid posted with this request has already been merged into the cache at this point.
    if(m_log.isDebugEnabled()) m_log.debug("Finish button was pressed, do validation before commit!");

    // These were all stored by doEdit and doContinue, so they are expected to be present.
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    String[][][] scheduleEmails = (String[][][])  cacheData.selectValue(null, SCHEDULE_EMAILS);

    // Same resolution of the shown user as the other handlers.
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    String userShown = (String) event.getParameter(USER_SHOWN);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if(m_log.isDebugEnabled()) m_log.debug("duration="+duration+" startDate="+startDate);

    // Only the first numWeeks weeks of the eight-week grid are converted.
    int numWeeks = Integer.parseInt(duration);
    /** convert user input email schedule to a per-address schedule string to match DB storage */
    // email2Schedule mapping
    HashMap emailMap = new HashMap();
    // one 'N' per hour slot for each week of the duration
    String defaultSchedule = "";
    // Builds an all-'N' pattern that is one block per rotation week.
    for (int i=0; i<numWeeks; i++) {
      defaultSchedule += DEFAULT_EMAIL_SCHEDULE;
    }
    // first, give every known email address an empty schedule
    for (int i=0; i < emailAddresses.size(); i++) {
      // Each list entry is {address, Integer type}.
      String email = (String) ((Object[]) emailAddresses.get(i))[0];
      // Keys are lower-cased so that grid text matches a known address regardless of case. Each
      // address gets its own StringBuffer to mark.
      emailMap.put(email.toLowerCase(), new StringBuffer(defaultSchedule));
    }
    if(m_log.isDebugEnabled())m_log.debug("emailAddresses.size()="+emailAddresses.size()+ " emailMap.size()="+emailMap.size());

    //  invalidEmailsMap(addr, array)
    //    array{0} Schedule Pattern
    //    array{1} vector (int[week, day, time])
    HashMap invalidEmailsMap = new HashMap();

    // then go through user input and set the slots
    boolean emptySchedule = true;
    // Weeks beyond the duration are ignored even if they still hold text.
    for (int i=0; i<numWeeks; i++) {
      for (int j=0; j<LOV_WEEKDAY_NAMES.length; j++) {
        for (int k=0; k<24; k++) {
          // Cells hold comma-separated addresses. Null or blank cells are skipped.
          String emails = scheduleEmails[i][j][k];
          if ((emails != null)  && (emails.trim().length() != 0)) {
            // Each address is trimmed and looked up lower-cased.
            StringTokenizer tokens = new StringTokenizer(emails, EMAIL_ADDR_SEP);
            while ((tokens != null) && (tokens.hasMoreTokens())) {
              String addr = tokens.nextToken().trim();
              // A null result means the address is not in the user's address list.
              StringBuffer schedule = (StringBuffer) emailMap.get(addr.toLowerCase());
              // The position is week*168 + day*24 + hour. Week 1, Wednesday (day 2), 9 am gives
              // 168 + 48 + 9 = 225, the same layout getScheduleDefination reads back.
              if (schedule != null) {
                // valid email address
                schedule.setCharAt(i*7*24 + j*24 + k, SCHEDULE_YES);
                // At least one known address in one slot makes the schedule non-empty.
                emptySchedule = false;
              }
              else {
                if(m_log.isDebugEnabled())m_log.debug("invalid email address found: week="+i+" day="+j+" time="+k+" email="+addr);
                // Each unknown address collects its own pattern and its list of {week, day, hour}
                // slots for getInvalidEmails and handleInvalidEmails. An address listed twice in
                // one cell records that slot twice.
                Object[] invalidEmailData = (Object[]) invalidEmailsMap.get(addr.toLowerCase());
                if (invalidEmailData == null) {
                  invalidEmailData = new Object[2];
                  invalidEmailData[0] = new StringBuffer(defaultSchedule); //schedule
                  invalidEmailData[1] = new Vector(); // timeslots
                }
                StringBuffer invalidEmailSchedule = (StringBuffer)invalidEmailData[0];
                invalidEmailSchedule.setCharAt(i*7*24 + j*24 + k, SCHEDULE_YES);
                Vector timeSlots = (Vector) invalidEmailData[1];
                int[] val = {i, j, k};
                timeSlots.addElement(val);
                // Put back on every occurrence, which is harmless because the same array object is
                // updated each time.
                invalidEmailsMap.put(addr.toLowerCase(), invalidEmailData);
              }
            }
          }
        }
      }
    }
    if(m_log.isDebugEnabled()) {
      m_log.debug("invalidEmailsMap.size()=" + invalidEmailsMap.size());
      m_log.debug("emptySchedule=" + emptySchedule);
    }

    // Both maps are cached so handleInvalidEmails and setSchedule can use them after the
    // invalid-addresses page.
    cacheData.put(INVALID_EMAILS_MAP, invalidEmailsMap);
    cacheData.put(SCHEDULE_EMAILS_MAP, emailMap);
    // Unknown addresses take priority over the empty check, because adding them may make the
    // schedule non-empty.
    if (invalidEmailsMap.size() > 0) {

      if (!userShown.equalsIgnoreCase(currentOwner)) {
        request.setAttribute(USER_SHOWN, userShown);
        request.setAttribute("showUser", Boolean.TRUE);
      }
      NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);
      Page newPage = new Page("pref/invalidEmails");
      if(m_log.isDebugEnabled()) m_log.debug("report invalid emails found; NotifScheduleData.doFinish(): OUT");
      return doNull(context, newPage, event);
    }

    // The bundle is loaded only for the empty-schedule message or the confirmation message.
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // No slot holds a known address, so the details page is shown again with an error and nothing
    // is stored.
    if (emptySchedule) {
      request.setAttribute(EMPTY_SCHEDULE_ERR,
                           nrb.getString("EMPTY_SCHEDULE_ERR_MSG"));
      return doNull(context, page, event);
    }

    // check whether a schedule existed before saving
    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // Read before saving, so the confirmation can tell a new definition from a changed one.
    boolean hadSchedule = (scheduleDef[1] != null);
    if(m_log.isDebugEnabled()) m_log.debug("hadSchedule="+hadSchedule);
    // setSchedule reads everything from the cache, so it must run before the cache is reset below.
    setSchedule(context, userShown);

    //set back to getSchedule() mode
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");
    // Message chosen by whether a definition existed before the save.
    String confirmMsg = nrb.getString("DEFINE_SCHEDULE_SUCCESS");
    if (hadSchedule) {
      confirmMsg = nrb.getString("EDIT_SCHEDULE_SUCCESS");
    }
    // Formatted with the user name as {0}.
    request.setAttribute(CONFIRMATION, MessageFormat.format(confirmMsg, userShown));
    Page newPage = new Page("pref/schedule");

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doFinish(): OUT");
    return doNull(context, newPage, event);
  }


  public static EventResult handleInvalidEmails(BajaContext context, Page page, PageEvent event) {
    // Handles the choice made on the invalid-addresses page: go back to editing, or add the
    // unknown addresses in a chosen format and then save.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.handleInvalidEmails(): IN");

    HttpServletRequest request = context.getServletRequest();

    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);

    // action and format come from the invalid-addresses form.
    String choice  = (String) event.getParameter("action");
    String format = (String) event.getParameter("format");
    if(m_log.isDebugEnabled()) m_log.debug("choice="+choice+ " format="+format);

    // Action "0" returns to the details page with the cache untouched.
    if ((choice != null) && choice.trim().equals("0")) {
      //go back to the schedule details page
      Page newPage = new Page("pref/scheduleDetails");
      if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.handleInvalidEmails(): OUT");
      return doNull(context, newPage, event);
    }

    // 1 is the long format, 5 the short format
    int formatInt = 1;
    // Format types are 1 and 5, and 5 is chosen for "short", matching the type getAvailableEmails
    // labels as short.
    if ((format != null) && format.equals("short")) {
      formatInt = 5;
    }
    //upload invalid emails to DB first
    HashMap invalidEmailsMap = (HashMap) cacheData.selectValue(null, INVALID_EMAILS_MAP);
    // The addresses sent are the lower-cased map keys, and all of them use the same chosen format.
    int size = invalidEmailsMap.size();
    String[] emails = new String[size];
    int[] formats = new int[size];

    // emails and formats are filled in matching order, one pair per key.
    Iterator keys = invalidEmailsMap.keySet().iterator();
    for (int i=0; keys.hasNext() && i < size; i++) {
      emails[i] = (String) keys.next();
      formats[i] = formatInt;
    }

    // Same resolution of the shown user as the other handlers.
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    String userShown = (String) event.getParameter(USER_SHOWN);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    ResultSet emailResult = null;
    ARRAY array = null;

    boolean transactionDone = false;
    try {
      // The connection is cast to OracleConnection for the collection types below.
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());
      // Adds all the addresses in one procedure call: the user name, an array of addresses, and an
      // array of format types.
      String query = "begin mgmt_preferences.add_email_addresses(?,?,?); end; ";
      if(m_log.isDebugEnabled()) m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, userShown); //username
      // Java arrays are passed as these database collection types through ArrayDescriptor and
      // ARRAY.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, emails);
      stmt.setARRAY(2, newArray);
      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, formats);
      stmt.setARRAY(3, newArray);
      stmt.execute();
      // The commit happens here, and the flag below tells the finally block whether to roll back.
      conn.commit();
      transactionDone = true;
    }
    catch(Exception e) {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally {
      // Any failure before the commit is rolled back.
      if (!transactionDone) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt, emailResult);
    }

    // then store the schedule to DB and set back to getSchedule() mode
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    // Both the cached list and the cached map are changed in place, and setSchedule reads them
    // from the cache.
    HashMap emailMap = (HashMap) cacheData.selectValue(null, SCHEDULE_EMAILS_MAP);

    // Each added address also joins the cached address list, and its collected pattern joins the
    // schedule map, so setSchedule sends it like any other address.
    keys = invalidEmailsMap.keySet().iterator();
    while (keys.hasNext()) {
      String email = (String) keys.next();
      // New entries use the {address, Integer type} layout of the cached list.
      Object[] emailAddrFormat = {email, new Integer(formatInt)};
      emailAddresses.add(emailAddrFormat);
      Object[] emailData = (Object[]) invalidEmailsMap.get(email);
      // The pattern StringBuffer built by doFinish becomes the address's schedule.
      emailMap.put(email.toLowerCase(), emailData[0]);
    }

    // check whether a schedule existed before saving
    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // Read before saving, so the confirmation can tell a new definition from a changed one.
    boolean hadSchedule = (scheduleDef[1] != null);
    if(m_log.isDebugEnabled()) m_log.debug("hadSchedule="+hadSchedule);
    // setSchedule reads the cache, so it runs before the cache is reset.
    setSchedule(context, userShown);

    //set back to getSchedule() mode
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    String confirmMsg = nrb.getString("DEFINE_SCHEDULE_SUCCESS");
    if (hadSchedule) {
      confirmMsg = nrb.getString("EDIT_SCHEDULE_SUCCESS");
    }
    request.setAttribute(CONFIRMATION, MessageFormat.format(confirmMsg, userShown));
    // The cache was already reset a few lines above, and this second reset leaves it the same.
    NotifRulesPref.resetCachedObject(context, "notifScheduleCache");
    Page newPage = new Page("pref/schedule");

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.handleInvalidEmails(): OUT newPage="+newPage);
    return doNull(context, newPage, event);
  }


  private static void setSchedule(BajaContext context, String userShown) {
    // Writes the cached schedule in one procedure call: the user, the schedule name, the week
    // count, the start date, the timezone ID, and one {address, pattern} pair per known address.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    // Returns silently when the cache is missing.
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return;
    }

    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    Date startDate = (Date) cacheData.selectValue(null, START_DATE);
    ArrayList emailAddresses = (ArrayList) cacheData.selectValue(null, EMAIL_ADDRESSES);
    HashMap emailMap = (HashMap) cacheData.selectValue(null, SCHEDULE_EMAILS_MAP);
    TimeZone timezone= (TimeZone) cacheData.selectValue(null, TIMEZONE);
    if(m_log.isDebugEnabled()) m_log.debug("duration="+duration+" startDate="+startDate);

    // duration must be numeric here. doContinue stores the posted value.
    int numWeeks = Integer.parseInt(duration);
    // One row per known address, holding the address and its pattern.
    String[][] emailArray = new String[emailAddresses.size()][2];
    for (int i=0; i < emailAddresses.size(); i++) {
      String email = (String) ((Object[]) emailAddresses.get(i))[0];
      emailArray[i][0] = email;
      // Every cached address needs an entry in emailMap. doFinish seeds all known ones and
      // handleInvalidEmails adds the rest, and a missing entry would make new String(null) throw.
      String scheduleValue = new String((StringBuffer) emailMap.get(email.toLowerCase()));
      // A pattern with no 'Y' is sent as an empty string.
      if (scheduleValue.indexOf(SCHEDULE_YES) < 0) {
        // no emails selected
        scheduleValue = "";
      }
      emailArray[i][1] = scheduleValue;
      if(m_log.isDebugEnabled()) m_log.debug("email: " + email + " - " + scheduleValue);
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    ResultSet emailResult = null;
    ARRAY array = null;
    String[] nonAvailEmails = null;

    boolean transactionDone = false;
    try {
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());
      // The seventh parameter is an output array that is read after execution.
      String query = "begin mgmt_preferences.create_notification_schedule(?,?,?,?,?,?,?); end; ";
      if(m_log.isDebugEnabled()) m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, userShown);
      // The same fixed schedule name that getScheduleDefination queries.
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);
      stmt.setInt(3, numWeeks);
      // The start is sent as a java.sql.Date built from the cached Date's milliseconds, and the
      // timezone by its ID.
      stmt.setDate(4, new java.sql.Date(startDate.getTime()));
      stmt.setString(5, timezone.getID());
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, emailArray);
      stmt.setARRAY(6, newArray);
      // Registered as a string collection of the same type used elsewhere for address lists.
      stmt.registerOutParameter(7, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.execute();
      conn.commit();
      array = stmt.getARRAY(7);
      nonAvailEmails = (String[]) array.getArray();
      transactionDone = true;
    }
    catch(Exception e) {
      // Errors are logged and rolled back in the finally block. The method returns nothing in
      // either case.
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally {
      if (!transactionDone) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt, emailResult);
    }
  }

  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) {
    // Switches the details grid to another rotation week after saving the cells posted for the
    // current one.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doGoto(): IN");

    HttpServletRequest request = context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);

    // Without the cache, the current page is re-rendered and its provider reroutes.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown +" currentOwner="+currentOwner);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // need to store the email addresses selected to the current week
    setCurrentWeekEmails(context, page, event);

    // gotoWeek is the zero-based value from the view-week list in getScheduleDetails.
    String gotoWeek = (String)  event.getParameter("gotoWeek");
    if(m_log.isDebugEnabled()) m_log.debug("gotoWeek="+gotoWeek);

    // parseInt throws NumberFormatException if gotoWeek is missing or not numeric.
    int currentWeek = Integer.parseInt(gotoWeek);
    if(m_log.isDebugEnabled()) m_log.debug("currentWeek="+currentWeek);

    // The batch week box follows the week now shown, so week index 2 checks the box with bit
    // VALUES[2] = 4.
    cacheData.put(CURRENT_WEEK, currentWeek + "");
    cacheData.put(WEEKS_VALUE, VALUES[currentWeek] + "");
    NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);


    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doGoto(): OUT");
    // Re-renders the same details page, which now shows the chosen week.
    return doNull(context, page, event);
  }

  private static void setCurrentWeekEmails(BajaContext context, Page page, PageEvent event) {
    // Copies the 168 posted cell fields, 7 days by 24 hours, into the current week of the cached
    // grid.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.setCurrentWeekEmails(): IN");

    // Callers check that the cache exists before calling, and the cache is dereferenced without a
    // check here.
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");

    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);
    if(m_log.isDebugEnabled()) m_log.debug("currentWeekStr="+currentWeekStr);

    // A missing current week means week 0.
    if ((currentWeekStr == null) || (currentWeekStr.trim().length() == 0)) {
      currentWeekStr = "0";
    }
    int currentWeek = Integer.parseInt(currentWeekStr);

    String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null, SCHEDULE_EMAILS);
    if(m_log.isDebugEnabled()) m_log.debug("scheduleEmails="+scheduleEmails);
    // Recreates a full-size grid if none is cached, so the writes below stay in bounds.
    if (scheduleEmails == null) {
      // something wrong. reset it anyway
      scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];
    }

    // Field names match the scheduleTable:<day>:<hour> names that getScheduleDetails puts into
    // each cell script.
    for (int j=0; j < LOV_WEEKDAY_NAMES.length; j++) {
      for (int k=0; k<24;k++) {
        // A missing field becomes an empty string, so every cell of the current week is
        // overwritten, including with blanks.
        String emails = (String) event.getParameter("scheduleTable:" + LOV_WEEKDAY_NAMES[j] + ":" + k);
        if (emails == null) {
          emails = "";
        }
        // Only the current week is written. Other weeks keep whatever the cache already held.
        scheduleEmails[currentWeek][j][k] = emails;
      }
    }

    cacheData.put(SCHEDULE_EMAILS, scheduleEmails);
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.setCurrentWeekEmails(): OUT");
  }

  public static EventResult doBatchFillin(BajaContext context, Page page, PageEvent event) {
    // Validates the batch form and writes the batch text into every checked week, every checked
    // day and every hour of the chosen range, then re-renders the details page.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doBatchFillin(): IN");

    HttpServletRequest request = context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifScheduleCache");
    if (cacheData == null) {
      // cache was cleaned due to clean up or server restart
      return doNull(context, page, event);
    }

    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown +" currentOwner="+currentOwner);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // see if it is simple page
    String notDefined = (String) event.getParameter("notDefined");
    if ((notDefined != null) && notDefined.equals("true")) {
      request.setAttribute("SCHEDULE_NOT_DEFINED", Boolean.TRUE);
    }

    // Both values come from the cache written by doContinue or doGoto.
    String duration = (String) cacheData.selectValue(null, DURATION_WEEKS);
    String currentWeekStr = (String) cacheData.selectValue(null, CURRENT_WEEK);
    if ((currentWeekStr == null) || (currentWeekStr.trim().length() == 0)) {
      currentWeekStr = "0";
    }
    int numWeeks = Integer.parseInt(duration);
    int currentWeek = Integer.parseInt(currentWeekStr);

    int daysValue = 0;
    int weeksValue = 0;
    String[] weeks = new String[numWeeks];


    // start and end are "0" for am and "1" for pm. startTime and endTime are hours from 1 to 12.
    String startTime = (String) event.getParameter("startTime");
    String startAMPM = (String) event.getParameter("start");
    String endTime = (String) event.getParameter("endTime");
    String endAMPM = (String) event.getParameter("end");
    String batchEmails =  (String) event.getParameter("batchEmail");
    // Each checked day box posts its VALUES bit, and OR-ing gives the set. Monday and Friday give
    // 1 | 16 = 17.
    for (int i=0; i < 7; i++) {
      String value = (String) event.getParameter("day" + i);
      if ((value != null) && (value.trim().length() > 0)) {
        daysValue |= Integer.parseInt(value);
      }
    }
    // A one-week rotation shows no week boxes, so week 1 is implied.
    if (numWeeks == 1) {
      // special handling
      weeksValue = VALUES[0];
    }
    else {
      // Only boxes for existing weeks are read.
      for (int i=0; i < numWeeks; i++) {
        String value = (String) event.getParameter("week" + i);
        if ((value != null) && (value.trim().length() > 0)) {
          weeksValue |= Integer.parseInt(value);
        }
      }
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("numWeeks=" + numWeeks + " currentWeek=" + currentWeek);
      m_log.debug("startTime=" + startTime + " startAMPM=" + startAMPM);
      m_log.debug("endTime=" + endTime + " endAMPM=" + endAMPM);
      m_log.debug("batchEmails=" + batchEmails);
      m_log.debug("daysValue=" + daysValue);
      m_log.debug("weeksValue=" + weeksValue);
    }

    // Converts to 24-hour time: 12 am becomes 0, 12 pm stays 12, and other pm hours add 12, so 5
    // pm gives 17.
    int start = Integer.parseInt(startTime);
    if (start == 12) {
      if (startAMPM.equals("0")) {
        start = 0;
      }
    }
    else
    if (startAMPM.equals("1")) {
      start += 12 ;
    }
    // The end hour uses the same conversion, so 12 am becomes 0 here.
    int end = Integer.parseInt(endTime);
    if (end == 12) {
      if (endAMPM.equals("0")) {
        end = 0;
      }
    }
    else
    if (endAMPM.equals("1")) {
      end += 12 ;
    }
    if(m_log.isDebugEnabled()) m_log.debug("start=" + start + " end=" + end);

    // The inputs are cached before validation, so the form shows them again even when an error is
    // reported.
    cacheData.put(START_TIME, start + "");
    cacheData.put(END_TIME, end + "");
    cacheData.put(DAYS_VALUE, daysValue + "");
    cacheData.put(WEEKS_VALUE, weeksValue + "");
    cacheData.put(BATCH_EMAILS, batchEmails);

    // validation checking
    String errorMsg = "";
    // An end of 12 am means the end of the day, so 6 pm to 12 am covers hours 18 to 23.
    if (end == 0) {
      end = 24;
    }
    // Errors are collected into one newline-separated message rather than stopping at the first.
    if (start > end) {
      errorMsg += nrb.getString("INVALID_TIME_MSG") + "\n";
    }
    else
    if (start == end) {
      // An equal start and end fill the whole day, hours 0 to 23.
      start = 0;
      end = 24;
    }
    // At least one day and one week must be checked.
    if (daysValue == 0) {
      errorMsg += nrb.getString("NO_DAYS_SELECTED_MSG") + "\n";
    }
    if (weeksValue == 0) {
      errorMsg += nrb.getString("NO_WEEKS_SELECTED_MSG") + "\n";
    }
    // The message goes to getScheduleDetails as BATCH_FILLIN_ERR.
    if ((errorMsg != null) && (errorMsg.trim().length() > 0))  {
      request.setAttribute(BATCH_FILLIN_ERR, errorMsg);
    }
    if(m_log.isDebugEnabled())m_log.debug("errorMsg="+errorMsg);
    // The grid is filled only when there are no errors. Otherwise the cache keeps just the form
    // inputs.
    if (errorMsg.length() == 0) {
      String[][][] scheduleEmails = (String[][][]) cacheData.selectValue(null, SCHEDULE_EMAILS);
      if(m_log.isDebugEnabled())m_log.debug("scheduleEmails="+scheduleEmails);
      // Recreates a full-size grid if none is cached, so the writes below stay in bounds.
      if (scheduleEmails == null) {
        scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];
      }
      // error checking pass, populate email addresses to selected cells
      for (int i=0; i<numWeeks; i++) {
        // Week i is filled when its bit is in weeksValue. Day j is tested the same way against
        // daysValue.
        if ((VALUES[i] & weeksValue) != 0) {
          for (int j=0; j<7; j++) {
            if ((VALUES[j] & daysValue) != 0) {
              // Hours run from start up to but not including end, so 9 am to 5 pm fills hours 9 to
              // 16. The batch text replaces what the cells held.
              for (int k=start; k<end; k++) {
                scheduleEmails[i][j][k] = batchEmails;
              }
            }
          }
        }
      }

      cacheData.put(SCHEDULE_EMAILS, scheduleEmails);
    }

    // The cache is stored whether or not validation passed.
    NotifRulesPref.setCachedObject(context, "notifScheduleCache", cacheData, Long.MAX_VALUE);

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doBatchFillin(): OUT");
    // Stays on the details page, which now shows the filled cells or the error.
    return doNull(context, page, event);
  }

  public static EventResult doView(BajaContext context, Page page, PageEvent event) {
    // Main-page actions that need a stored definition: open the suspension form, clear the
    // suspension, or simply show the schedule.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doView(): IN");

    HttpServletRequest request = context.getServletRequest();

    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    // As in doEdit, an existing USER_SHOWN attribute means doChangeUser has already switched
    // users, and that skips the switch check.
    String userShown = (String) request.getAttribute(USER_SHOWN);
    if ((userShown == null) || (userShown.trim().length() == 0)) {
      userShown = event.getParameter(USER_SHOWN);
      if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown + " currentOwner=" + currentOwner);
      if ((userShown == null) || (userShown.trim().length() == 0) ||
          !LoginUtil.isUserPrivileged(context)) {
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      String userInput = event.getParameter("userChoice");
      if ((userInput != null) && (userInput.trim().length() > 0) &&
          LoginUtil.isUserPrivileged(context) &&
          !userInput.equalsIgnoreCase(userShown)) {
        // switch to the chosen user first
        if(m_log.isDebugEnabled()) m_log.debug("change the user first");
        request.setAttribute(NEXT_ACTION, "doView");
        return doChangeUser(context, page, event);
      }
    }
    // Read fresh, both to confirm a definition exists and to get the suspension dates.
    Object[] scheduleDef = getScheduleDefination(context, userShown);
    // No definition: the main page shows the not-defined error instead.
    if (scheduleDef[1] == null) {
      if(m_log.isDebugEnabled()) m_log.debug("schedule not defined yet");
      request.setAttribute(NOT_DEFINED_ERR, Boolean.TRUE);
      return doNull(context, page, event);
    }

    // The definition is also put into the request for the page that renders next.
    request.setAttribute("scheduleDef", scheduleDef);
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // The event name decides the action. Any other name just re-renders the page.
    if(event.getName().equals("disPeriod")) {
      Page newPage = new Page("pref/scheduleEx");

      Date[] disableDates = (Date[]) scheduleDef[4];
      Date disableStart = disableDates[0];
      Date disableEnd = disableDates[1];
      // Stored dates are passed on only when both ends exist, and otherwise the form starts empty.
      if ((disableStart != null) && (disableEnd != null)) {
        request.setAttribute(SUSPENDED_START_DATE, disableStart);
        request.setAttribute(SUSPENDED_END_DATE, disableEnd);
      }
      return doNull(context, newPage, event);
    }
    else
    if (event.getName().equals("clearDisPeriod")) {
      // Null dates clear the suspension and set the matching confirmation message.
      updateDisablingPeriod(context, userShown, null, null);
      return doNull(context, page, event);
    }


    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doView(): OUT");
    // Re-renders the current page for any other event name.
    return doNull(context, page, event);
  }


  public static EventResult doApplyDisablingPeriod(BajaContext context, Page page, PageEvent event) {
    // Validates and saves the suspension period posted from the suspension form.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doApplyDisablingPeriod(): IN");

    HttpServletRequest request = context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
    // Same MEDIUM client-locale style used to display the dates and the sample.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));

    // On success the flow returns to the main page. On a validation error it stays on the form.
    Page newPage = new Page("pref/schedule");

    String startDateStr = (String)  event.getParameter("startDateField");
    String endDateStr = (String)  event.getParameter("endDateField");

    String userShown = (String) event.getParameter(USER_SHOWN);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if(m_log.isDebugEnabled()) m_log.debug("userShown="+userShown +" currentOwner="+currentOwner);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(context)) {
      userShown = currentOwner;
    }
    request.setAttribute(USER_SHOWN, userShown);

    if (!userShown.equalsIgnoreCase(currentOwner)) {
      request.setAttribute(USER_SHOWN, userShown);
      request.setAttribute("showUser", Boolean.TRUE);
    }

    // A blank field leaves its date null. Any text that does not parse sets parseFailed.
    Date startDate = null;
    Date endDate = null;
    boolean parseFailed = false;
    // If the start fails to parse, the end is not parsed at all.
    try {
      if ((startDateStr != null) && (startDateStr.trim().length() > 0)) {
        startDate = df.parse(startDateStr);
      }
      else {
        startDateStr = "";
      }
      if ((endDateStr != null) && (endDateStr.trim().length() > 0)) {
        endDate = df.parse(endDateStr);
      }
      else {
        endDateStr = "";
      }
    }
    catch(Exception e) {
      m_log.error(e);
      parseFailed = true;
    }
    if(m_log.isDebugEnabled()) m_log.debug("startDate="+startDate +" endDate="+endDate);
    // Parsed dates go back into the request so the form shows them again after an error.
    if (startDate != null) {
      request.setAttribute(SUSPENDED_START_DATE, startDate);
    }
    if (endDate != null) {
      request.setAttribute(SUSPENDED_END_DATE, endDate);
    }

    // Today is cut to midnight, so a suspension may start today.
    Date today = new Date();
    String todayStr = df.format(today);
    //strip away hours, minutes, seconds..etc to avoid adding days problem
    try {
      today = df.parse(todayStr);
    }
     catch(Exception e) {
      m_log.error(e);
    }

    // The bundle supplies the two validation messages.
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // check error conditions
    if(parseFailed ||
       ((startDate == null) && (endDate != null)) ||
       ((startDate != null) && (endDate == null)) ||
       ((startDate != null) && (endDate != null) && startDate.after(endDate))) {
      // Rejected cases: text that does not parse, only one date given, or a start after the end.
      // Both fields blank passes and clears the period.
      if(m_log.isDebugEnabled()) m_log.debug("invalid dates for suspended notification");
      request.setAttribute(SUSPENDED_NOTIF_ERR,
                           nrb.getString("INVALID_SUSPENDED_NOTIF_MSG"));
      // Stays on the suspension form to show the error.
      newPage = page;
    }
    else
    if((startDate != null) && (endDate != null) &&
        (startDate.before(today) || endDate.before(today))) {
      // Past dates are rejected. Today itself passes because before() is strict.
      if(m_log.isDebugEnabled()) m_log.debug("invalid dates for suspended notification: past date");
      request.setAttribute(SUSPENDED_NOTIF_ERR,
                           nrb.getString("INVALID_SUSPENDED_NOTIF_MSG2"));
      newPage = page;
    }
    else
    {
      // Both dates present and valid, or both blank, which clears the period.
      updateDisablingPeriod(context, userShown, startDate, endDate);
    }

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doApplyDisablingPeriod(): OUT");
    return doNull(context, newPage, event);
  }


  public static EventResult doChangeUser(BajaContext context, Page page, PageEvent event) {
    // Validates a user chosen in the selector. If the user exists, it resumes the handler recorded
    // in NEXT_ACTION. If not, it flags an error and keeps the previous user.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doChangeUser(): IN");
    HttpServletRequest request = context.getServletRequest();
    String userInput = (String) event.getParameter("userChoice");
    String oldUserShown = (String) event.getParameter(USER_SHOWN);
    if(m_log.isDebugEnabled()) m_log.debug("userInput="+userInput );

    // Unprivileged users are always switched to themselves.
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if((userInput == null) || (userInput.trim().length() == 0) ||
       !LoginUtil.isUserPrivileged(context)) {
      userInput = currentOwner;
    }
    // Set only when the name is found among the selectable users.
    boolean validUser = false;
    if (userInput != null && userInput.trim().length() > 0) {
      // The name is upper-cased and compared, ignoring case, against every selectable user. A
      // match becomes USER_SHOWN.
      userInput = userInput.toUpperCase();
      // "%" matches every user, with the same exclusions as the user picker.
      String[] users = getAvailableUsers(context, "%");
      for (int i=0; i<users.length; i++) {
        if (userInput.equalsIgnoreCase(users[i])) {
          request.setAttribute(USER_SHOWN, userInput);
          validUser = true;
          break;
        }
      }
    }
    // On failure the previous user stays shown, and the rejected name is kept for
    // INVALID_USER_MSG.
    if (!validUser) {
      request.setAttribute(INVALID_USER_ERR, Boolean.TRUE);
      if (userInput != null) {
        request.setAttribute(INVALID_USER, userInput);
      }
      // The old value may be null, in which case the shown-user lookups fall back to the owner.
      request.setAttribute(USER_SHOWN, oldUserShown);
    }
    else {
      // Resumes the handler that asked for the switch. USER_SHOWN is now set, so that handler
      // skips its own switch check.
      String nextAction = (String) request.getAttribute(NEXT_ACTION);
      if ("doEdit".equals(nextAction)) {
        return doEdit(context, page, event);
      }
      else
      if ("doChangeDate".equals(nextAction)) {
        return doChangeDate(context, page, event);
      }
      else
      if ("doView".equals(nextAction)) {
        return doView(context, page, event);
      }
    }

    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doChangeUser(): OUT");
    return doNull(context, page, event);
  }

  public static EventResult doChangeDate(BajaContext context, Page page, PageEvent event) {
    // Changes which week the main grid shows, switching user first when a privileged user also
    // picked a new one.
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doChangeDate(): IN");
    HttpServletRequest request = context.getServletRequest();

    // The posted date text is passed on unchanged, and getScheduleData parses it or falls back to
    // today.
    String dateShown = (String) event.getParameter(DATE_SHOWN);
    if(m_log.isDebugEnabled()) m_log.debug("dateShown=" + dateShown);
    if ((dateShown != null) && (dateShown.trim().length() > 0)) {
      request.setAttribute(DATE_SHOWN, dateShown);
    }

    // As in doEdit, an existing attribute means doChangeUser has already accepted the user.
    String userShown = (String) request.getAttribute(USER_SHOWN);
    if ((userShown == null) || (userShown.trim().length() == 0)) {
      userShown = event.getParameter(USER_SHOWN);
      if ((userShown == null) || (userShown.trim().length() == 0) ||
          !LoginUtil.isUserPrivileged(context)) {
        String currentOwner = NotifRulesPref.getCurrentOwner(context);
        userShown = currentOwner;
      }
      request.setAttribute(USER_SHOWN, userShown);

      // A different user chosen by a privileged user is validated first, and doChangeUser then
      // resumes here.
      String userInput = event.getParameter("userChoice");
      if ((userInput != null) && (userInput.trim().length() > 0) &&
          LoginUtil.isUserPrivileged(context) &&
          !userInput.equalsIgnoreCase(userShown)) {
        // switch to the chosen user first
        if(m_log.isDebugEnabled()) m_log.debug("change the user first");
        request.setAttribute(NEXT_ACTION, "doChangeDate");
        return doChangeUser(context, page, event);
      }
    }
    if(m_log.isDebugEnabled()) m_log.debug("NotifScheduleData.doChangeDate(): OUT");
    return doNull(context, page, event);
  }

  public static EventResult doSearchUser(BajaContext context, Page page, PageEvent event) {
    // Stores the search text for getUsersData and re-renders the picker page.
    context.getServletRequest();

    String search = (String) event.getParameter("search");
    if(search == null) {
      search = "";
    }
    // A null search becomes an empty string, which getAvailableUsers treats as "%".
    page.setProperty("search", search);
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  private static String[] getAvailableUsers(BajaContext bajaContext, String searchName) {
    // Returns selectable user names that match a search text, or null if the query fails.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getAvailableUsers(): IN");

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet userData = null;
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    String[] userNames = null;
    // Null or blank search text becomes "%", which matches every name.
    if (searchName == null) {
      searchName = "%";
    }
    if (searchName.trim().length() == 0) {
      searchName = "%";
    }

    try {
      conn = connSrc.getConnection(bajaContext.getServletRequest());
      // With a '*' in the text, each '*' becomes '%'. Text that already has '%' is used as is, and
      // other text is wrapped in '%'. The result is trimmed, upper-cased, and has '_' escaped with
      // '^' so it matches literally. "ab" becomes %AB% and "ab*" becomes AB%.
      stmt = conn.prepareStatement
        ("SELECT user_name   FROM mgmt_created_users  WHERE user_name <> 'MGMT_VIEW'  AND   user_name like (select  replace((SELECT  UPPER       (        TRIM        (        DECODE            (                  INSTR(?,'*'),                    0,DECODE(INSTR(?,'%'),            0,'%'||?||'%',?),                     REPLACE(?,'*','%')            )         )    )  FROM dual),'_','^_') from dual ) escape '^'   ORDER BY user_name ");
      // The same search text fills all five placeholders of the pattern expression.
      stmt.clearParameters();
      stmt.setString(1, searchName);
      stmt.setString(2, searchName);
      stmt.setString(3, searchName);
      stmt.setString(4, searchName);
      stmt.setString(5, searchName);
      userData = stmt.executeQuery();
      Vector userVector = new Vector();
      int unIndex = userData.findColumn("user_name");
      while (userData.next()) {
        String name = userData.getString(unIndex);
        if(m_log.isDebugEnabled())m_log.debug("name="+name);
        // filter out SYSMAN user
        if (name.equalsIgnoreCase("SYSMAN") && !currentOwner.equalsIgnoreCase("SYSMAN")) {
          // SYSMAN is listed only when the logged-in owner is SYSMAN.
          continue;
        }
        userVector.addElement(name);
      }
      // The collected names are copied into an array in query order, which is by name.
      userNames = new String[userVector.size()];
      userVector.copyInto(userNames);
    }
    catch(SQLException e) {
      // On any failure userNames stays null, and null is what the method returns.
      m_log.error(e.getMessage());
    }
    catch(Exception e) {
      m_log.error(e.getMessage(), e);
    }
    finally {
      JDBCUtil.close(conn, stmt, userData);
    }
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.getAvailableUsers(): OUT");
    // Callers iterate the result directly.
    return userNames;
  }

  private static Object[] getScheduleDefination(BajaContext bajaContext, String username) {
    // Loads one user's definition through a procedure that returns three cursors: schedule info,
    // per-address patterns, and the address list. The results are packed into the eight-slot array
    // at the end.
    if(m_log.isDebugEnabled())m_log.debug("username="+username);

    int duration = 0;
    Timestamp startDate = null;
    ArrayList emailAddresses = new ArrayList();
    String updatedBy = null;
    Timestamp updatedTime = null;
    Timestamp disableStart = null;
    Timestamp disableEnd = null;
    TimeZone timezone = null;

    // Always full size whatever the duration, so any week index up to 7 is in bounds for readers
    // and for later edits.
    String[][][] scheduleEmails = new String[MAX_DURATION_WEEKS][7][24];

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Exception ex = null;
    ResultSet infoResult = null;
    ResultSet emailResult = null;
    ResultSet scheduleResult = null;

    try {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      // Output parameters 3 to 5 are cursors, fetched below as info, schedule and address results.
      String query = "begin mgmt_preferences.get_schedule_defination(?,?,?,?,?); end; ";
      if(m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, username); //username
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.execute();
      // The cursors are read in the order info, schedule, addresses.
      infoResult = stmt.getCursor(3);
      scheduleResult = stmt.getCursor(4);
      emailResult = stmt.getCursor(5);

      // At most one info row is read. Without it, duration stays 0 and the start stays null, which
      // callers treat as "not defined".
      if (infoResult.next()) {
        duration = infoResult.getInt(infoResult.findColumn("num_weeks"));
        startDate = infoResult.getTimestamp(infoResult.findColumn("start_date"));
        updatedBy = infoResult.getString(infoResult.findColumn("updated_by"));
        updatedTime = infoResult.getTimestamp(infoResult.findColumn("updated"));
        disableStart = infoResult.getTimestamp(infoResult.findColumn("disable_start"));
        disableEnd = infoResult.getTimestamp(infoResult.findColumn("disable_end"));
        // The stored timezone region text.
        String timezoneStr = infoResult.getString(infoResult.findColumn("timezone_region"));
        if(m_log.isDebugEnabled()) m_log.debug("timezoneStr from the repository: " + timezoneStr);
        // check to see if this string has "+" or "-" for special handling
        if (timezoneStr.startsWith("+") || timezoneStr.startsWith("-")) {
          // A value beginning with "+" or "-" gets a "GMT" prefix, so "+05:00" becomes
          // "GMT+05:00", a form TimeZone.getTimeZone accepts.
          timezoneStr = "GMT" + timezoneStr;
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize.
        timezone = TimeZone.getTimeZone(timezoneStr);
      }
      if(m_log.isDebugEnabled())
      {
        m_log.debug("duration="+duration+" startDate="+startDate);
        m_log.debug("updatedBy="+updatedBy+" updatedTime="+updatedTime);
        m_log.debug("disableStart="+disableStart+" disableEnd="+disableEnd);
        m_log.debug("timezone="+timezone);
      }

      // Each row pairs a device_name with its Y/N pattern.
      int nameIndex = scheduleResult.findColumn("device_name");
      int scheduleIndex = scheduleResult.findColumn("schedule");
      while (scheduleResult.next()) {
        String email = scheduleResult.getString(nameIndex);
        String schedule = scheduleResult.getString(scheduleIndex);
        // Rows with a blank name or a blank pattern are skipped.
        if ((email == null) || (email.trim().length() == 0)  ||
            (schedule == null) || (schedule.trim().length() == 0)){
          // skip null or empty fields
          continue;
        }
        // parse schedule pattern
        int i=0, j=0, k=0;
        // Walks the pattern with counters for hour k, day j and week i. Position m maps to week
        // m/168, day (m/24)%7 and hour m%24, so position 225 is week 1, Wednesday, 9 am, the
        // reverse of doFinish.
        char[] scheduleChars = schedule.toCharArray();
        for (int m=0; m<scheduleChars.length; m++) {
          if (scheduleChars[m] == SCHEDULE_YES) {
            // have to concat with Strings. assume space limit not reached.
            if (scheduleEmails[i][j][k] == null) {
              // Each 'Y' adds the address to its cell, joined with ", " when the cell already
              // holds addresses.
              scheduleEmails[i][j][k] = email;
            } else {
              // append to the existing addresses of this slot
              scheduleEmails[i][j][k]  += EMAIL_ADDR_SEP + " " + email;
            }
          }

          // The counters advance on every character, 'Y' or not, so positions stay aligned.
          k++;
          if (k==24) {
            k=0;
            j++;
            if (j==7) {
              j=0;
              i++;
            }
          }
        }

      }

      int eaIndex = emailResult.findColumn("email_address");
      int etIndex = emailResult.findColumn("type");
      // Each address row keeps its format type, which getAvailableEmails shows as short when it is
      // 5.
      while (emailResult.next()) {
        String address = emailResult.getString(eaIndex);
        int emailType = emailResult.getInt(etIndex);
        if(m_log.isDebugEnabled())m_log.debug("address="+address+" emailType="+emailType);
        if ((address == null) || (address.trim().length() == 0)){
          // skip null or empty addresses
          continue;
        }
        // List entries use the {address, Integer type} layout read throughout this class.
        Object[] emailAddrFormat = {address, new Integer(emailType)};
        emailAddresses.add(emailAddrFormat);
      }
      if(m_log.isDebugEnabled())m_log.debug("emailAddresses="+emailAddresses);
    }
    catch(Exception e) {
      // Errors are logged. Whatever was read before the failure is kept, and the rest keeps its
      // defaults.
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally {
      // Each cursor is closed separately before the statement and the connection.
      JDBCUtil.close(infoResult);
      JDBCUtil.close(scheduleResult);
      JDBCUtil.close(emailResult);
      JDBCUtil.close(conn, stmt);
    }

    // A missing timezone becomes the JVM default, so slot 7 is never null.
    if (timezone == null)
    {
      timezone = TimeZone.getDefault();
    }

    Date[] disablingDates = new Date[2];
    disablingDates[0] = disableStart;
    disablingDates[1] = disableEnd;

    // Result slots: 0 duration as Integer, 1 start Timestamp or null, 2 email grid, 3 list of
    // {address, Integer type}, 4 Date[]{suspend start, end}, 5 updated by, 6 updated time, 7
    // timezone.
    Object[] scheduleDef = new Object[8];
    scheduleDef[0] = Integer.valueOf(duration+"");
    scheduleDef[1] = startDate;
    scheduleDef[2] = scheduleEmails;
    scheduleDef[3] = emailAddresses;
    scheduleDef[4] = disablingDates;
    scheduleDef[5] = updatedBy;
    scheduleDef[6] = updatedTime;
    scheduleDef[7] = timezone;
    return scheduleDef;
  }

  private static void updateDisablingPeriod(BajaContext context, String userName, Date startDate, Date endDate) {
    // Stores or clears the suspension period through one procedure call, then sets the
    // confirmation text for the main page.
    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.updateDisablingPeriod(): IN");

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Exception ex = null;
    boolean transactionDone = false;

    try {
      conn = (OracleConnection) connSrv.getConnection(context.getServletRequest());
      // The parameters are the user, the schedule name, and the two dates.
      String query = "begin emd_notification.disable_schedule(?,?,?,?); end; ";
      if(m_log.isDebugEnabled())m_log.debug("Query: " + query);

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, userName); //username
      stmt.setString(2, DEFAULT_SCHEDULE_NAME);
      // Both dates set the period. Anything else sends two NULL dates, which clears it.
      if ((startDate != null) && (endDate != null)) {
        stmt.setDate(3, new java.sql.Date(startDate.getTime()));
        stmt.setDate(4, new java.sql.Date(endDate.getTime()));
      }
      else {
        stmt.setNull(3, Types.DATE);
        stmt.setNull(4, Types.DATE);
      }
      stmt.execute();
      conn.commit();
      // The flag tells the finally block whether to roll back.
      transactionDone = true;
    }
    catch(Exception e) {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    finally {
      if (!transactionDone) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    // The confirmation goes into the request, and getScheduleData shows it.
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // The message is chosen by whether dates were given.
    if ((startDate != null) && (endDate != null)) {
      request.setAttribute(CONFIRMATION,
                           nrb.getString("EDIT_SUSPENDED_NOTIF_MSG"));
    }
    else {
      request.setAttribute(CONFIRMATION,
                           nrb.getString("CLEAR_SUSPENDED_NOTIF_MSG"));
    }

    if(m_log.isDebugEnabled())m_log.debug("NotifScheduleData.updateDisablingPeriod(): OUT");
  }

  private static String getSchedulePageDest(RenderingContext context) {
    // Builds the URL of the main schedule page for the same resolved user that the other providers
    // use.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    String userShown = getUserShown(context);
    if ((userShown == null) || (userShown.trim().length() == 0) ||
        !LoginUtil.isUserPrivileged(bajaContext)) {
      userShown = currentOwner;
    }
    ArrayMap propMap = new ArrayMap(1);
    // userShown is added only for another user, so the owner's URL has no properties.
    if (!userShown.equalsIgnoreCase(currentOwner)) {
      propMap.put(USER_SHOWN, userShown);
    }
    String pageName = BajaUtil.getServletContextPath(bajaContext, "pref/schedule");
    String pageDest = PageUtil.getDestination(pageName, propMap, null);
    if(m_log.isDebugEnabled())m_log.debug("getSchedulePageDest="+pageDest);
    return pageDest;
  }

  private static String getUserShown(RenderingContext context) {
    // Finds the shown user: first the request attribute set by a handler in this request, then the
    // page property from a link. Both are upper-cased.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    // check request
    String userShown =  (String) request.getAttribute(USER_SHOWN);
    if(m_log.isDebugEnabled())m_log.debug("userShown="+userShown);
    // Upper-casing makes the case-insensitive comparisons with the owner and the user list
    // consistent.
    if ((userShown != null) && (userShown.trim().length() > 0)) {
      return userShown.toUpperCase();
    }

    // Page properties come from link destinations built with USER_SHOWN.
    Page page = BajaRenderingContext.getPage(context);
    userShown = (String) page.getProperty(USER_SHOWN);
    if(m_log.isDebugEnabled())m_log.debug("userShown="+userShown);
    if ((userShown != null) && (userShown.trim().length() > 0)) {
      return userShown.toUpperCase();
    }

    // Null tells callers to fall back to the owner.
    return null;
  }

  /**
   * encodes a value for use inside a quoted JavaScript string literal
   */
  private static String escapeForScript(String value) {
    // Null becomes an empty string.
    if (value == null) {
      return "";
    }
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
        sb.append(c);
      }
      else {
        // Integer.toHexString gives lowercase digits without padding, so zeros are added up to
        // four digits.
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int p = hex.length(); p < 4; p++) {
          sb.append('0');
        }
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  /**
   * special handling of time zone
   */
  private static String getTimeZoneDisplayName(TimeZone timezone, Locale locale) {
    // Looks up a label by the zone's ID.
    String region = timezone.getID();
    // Only the single region is passed, so at most the first label is used.
    String[] tzLabels = NLSUtil.getTZLabels(locale, new String[] {region});
    // Falls back to the raw ID when no label is returned.
    if(tzLabels.length > 0) {
      return tzLabels[0];
    }
    else {
      return region;
    }
  }

}
