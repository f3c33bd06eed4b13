package oracle.sysman.eml.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * RcaUtil class with utility routines for rca package
 */
public class RcaUtil implements RcaConstants
{

  /**
   * Method for getting all the services links
   *
   * @param prop      Properties Hashmap, not used
   * @param context   Servlet Context
   * @param request   HttpServletRequest object
   * @param link      Link object
   * @param vect      Vector object in which links are addes
   */
  static public void addServiceLink(Map prop, ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    request.getSession();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    String depTarget = request.getParameter("depTarget");
    String depType = request.getParameter("depType");
    if(targetName == null)
      targetName = "";
    if(targetType == null)
      targetType = "";
    if(depTarget == null)
      depTarget = "";
    if(depType == null)
      depType = "";
    if(ctxType == null)
      ctxType = "";
    link.setProperty("target", targetName);
    link.setProperty("type", targetType);
    link.setProperty("depTarget", depTarget);
    link.setProperty("depType", depType);
    link.setProperty("ctxType", ctxType);

    TargetUtil.addTargetLinks(context, request, link, vect);
  }


  static public void addServiceAdminLink(PageInfo pageInfo, Map prop, ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    request.getSession();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    String depTarget = request.getParameter("depTarget");
    String depType = request.getParameter("depType");
    if(targetName == null)
      targetName = "";
    if(targetType == null)
      targetType = "";
    if(depTarget == null)
      depTarget = "";
    if(depType == null)
      depType = "";
    if(ctxType == null)
      ctxType = "";
    link.setProperty("target", targetName);
    link.setProperty("type", targetType);
    link.setProperty("depTarget", depTarget);
    link.setProperty("depType", depType);
    link.setProperty("ctxType", ctxType);

    TargetUtil.addTargetLinks(context, request, link, vect);
    // Assumes addTargetLinks has added at least three links, and that the third one is the home
    // link. Its destination is replaced here.
    Link homeLink = (Link)vect.elementAt(2);
    // Generic services point their home link at the monitoring configuration page instead of the
    // normal target home page.
    if(!"generic_service".equals(targetType))
    {
      homeLink.setDestination(HomeUtil.getHomePageLink(pageInfo, targetName, targetType));
    } else
    {
      Map properties = new HashMap(3);
      properties.put("target", targetName);
      properties.put("type", targetType);
      properties.put("ctxType", ctxType);
      String adminUrl = ServletUtil.getServletContextPath(request, "gensvc/view/gensvcMntrConfig");
      homeLink.setDestination(URLUtil.getURL(adminUrl, properties));
    }
  }


  public static void addFaultTestLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();

    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();

    ResourceBundle rcaBundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    String faultTestPage = ServletUtil.getServletContextPath(request, "rca/defineFaultTests");
    HashMap params = new HashMap(map);
    addCommomProperties( params, link);
    tmpLink.setDestination(URLUtil.getURL(faultTestPage,params));
    tmpLink.setName(linkName);
    tmpLink.setText(rcaBundle.getString("DEFINE_FAULT_TESTS_HEADER"));
    vect.addElement(tmpLink);
  }

  public static void addFaultTestHostLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();

    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();

    ResourceBundle rcaBundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    String faultTestPage = ServletUtil.getServletContextPath(request, "rca/defineFaultTests");
    HashMap params = new HashMap(map);
    addCommomProperties( params, link);
    params.put( "scope", request.getParameter("scope"));
    tmpLink.setDestination(URLUtil.getURL(faultTestPage, params));
    tmpLink.setName(linkName);
    tmpLink.setText(rcaBundle.getString("DEFINE_HOST_TESTS_HEADER"));
    vect.addElement(tmpLink);
  }

  public static void addRcaConfigLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();

    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();

    ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
    String rcaConfigPage = ServletUtil.getServletContextPath(request, "gensvc/admin/gensvcRCAConfig");
    HashMap params = new HashMap(map);
    addCommomProperties( params, link);
    tmpLink.setDestination(URLUtil.getURL(rcaConfigPage, params));
    tmpLink.setName(linkName);
    tmpLink.setText(grb.getString("RCA_CONFIG_PAGE_HEADER"));
    vect.addElement(tmpLink);
  }
  
  public static void addRcaConfigLink(ServletContext context, HttpServletRequest request, HashMap params, Vector vect)
  {
    Link tmpLink = new Link();
  
    ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
    String rcaConfigPage = ServletUtil.getServletContextPath(request, "gensvc/admin/gensvcRCAConfig");
    tmpLink.setDestination(URLUtil.getURL(rcaConfigPage, params));
    tmpLink.setName("Root Cause Analysis Configuration");
    tmpLink.setText(grb.getString("RCA_CONFIG_PAGE_HEADER"));
    vect.addElement(tmpLink);
  }

	 /**
   * Gets string url to point to metric detail page with metric range set to appropriate time interval
   *
   * @param request    HttpServletRequest object
   * @param inDate     Date to display
   * @param inTz       Timezone of the date, can be null
   * @param targetName Target name
   * @param targetType Target type
   * @param metric     Metric name
   * @param metricColumn  Metric column
   * @param key        Key value for table metrics
   *
   * @return String    Destination
   */
  static public String getMetricDetailsDest(HttpServletRequest request,
					    Date inDate,
					    TimeZone inTz,
					    String targetName, 
					    String targetType, 
					    String metric, 
					    String metricColumn,
					    String key)
  {
      String pageType = getMetricDetailRangeProperty(inDate, inTz);
      return getMetricDetailsDest(request, pageType, targetName, targetType, metric, metricColumn, key);
  }
  
  /**
   * Gets string url to point to metric detail page
   *
   * @param request    HttpServletRequest object
   * @param targetName Target name
   * @param targetType Target type
   * @param metric     Metric name
   * @param metricColumn  Metric column
   * @param key        Key value for table metrics
   *
   * @return String    Destination
   */
  static public String getMetricDetailsDest(HttpServletRequest request, String targetName, String targetType, String metric, String metricColumn, String key)
  {
    return getMetricDetailsDest(request, (String)null, targetName, targetType, metric, metricColumn, key);
  }

  /**
   * Gets string url to point to metric detail page
   *
   * @param request    HttpServletRequest object
   * @param pageType   Page type ("byDay","byWeek"...)  *Can be null
   * @param targetName Target name
   * @param targetType Target type
   * @param metric     Metric name
   * @param metricColumn  Metric column
   * @param key        Key value for table metrics
   *
   * @return String    Destination
   */
  static public String getMetricDetailsDest(HttpServletRequest request, 
					    String pageType, 
					    String targetName, 
					    String targetType, 
					    String metric, 
					    String metricColumn,
					    String key)
  {
    ServletContext servletContext = request.getSession().getServletContext();
    String sPath  = EMServletUtil.getConsoleServletPath(servletContext);
    ArrayMap props = new ArrayMap();
    props.put("target", targetName);
    props.put("type", targetType);
    props.put("metric", metric);
    props.put("metricColumn", metricColumn);
    // A null page type defaults to a one-day range.
    if(pageType == null) pageType = "byDay";
    props.put("pageType", pageType);
    // The key is added only when it has non-blank content, so non-table metrics carry no keyValue
    // parameter.
    if(key != null && key.trim().length() > 0)
    {
      props.put("keyValue", key);
    }
   
    return PageUtil.getDestination(sPath+"/"+"monitoring/metricDetail", props, null);
  }
   
  /**
   * Maps how far back a date lies to a metric detail range: within 24 hours gives "byDay", within
   * 7 days "byWeek", within 31 days "byMonth". A null date and anything older than 31 days both
   * fall back to "byDay".
   */
  public static String getMetricDetailRangeProperty(Date inDate, TimeZone inTz) {
     if (inDate == null) return "byDay"; 
     // A target timezone moves the date from target time to server time before it is compared with
     // "now". For example, a target at UTC-5 (-300 minutes) and a server at UTC+1 (60 minutes)
     // shift the date by +360 minutes.
     if (inTz != null) {
         //Adjust using target's timezone
         inDate = RcaUtil.getAdjTime(inDate, RcaUtil.getTzDelta(inTz).intValue(),
				     RcaUtil.getOmsTimezoneDelta());
     }
     Date now=new Date();
     Date compDate = new Date(now.getTime()-(24L*60*60*1000));
     if (inDate.after(compDate)) {
       return "byDay";
     }
     compDate = new Date(now.getTime()-(7L*24*60*60*1000));
     if (inDate.after(compDate)) {
       return "byWeek";
     }
     // Uses 31 days, not a calendar month, so the boundary does not depend on the current month.
     compDate = new Date(now.getTime()-(31L*24*60*60*1000));
     if (inDate.after(compDate)) {
       return "byMonth";
     }
     return "byDay";
  }

  /**
   * Gets string url to point to alert detail page
   *
   * @param request    HttpServletRequest object
   * @param targetName Target name
   * @param targetType Target type
   * @param pageType   Page type ("byDay","byWeek"...)
   * @param severityGuid The guid of the current severity
   * @param pageName Name of the monitoring page (availOverview, metricOverview)
   * @param ctxType Context type to set for breadcrumb hiearchy
   *
   * @return String    Destination
   */
  static public String getAlertDetailsDest(HttpServletRequest request, String targetName, String targetType, String severityGuid, String pageName, String ctxType, String pageType)
  {
    ServletContext servletContext = request.getSession().getServletContext();
    String sPath  = EMServletUtil.getConsoleServletPath(servletContext);
    ArrayMap props = new ArrayMap();
    props.put("target", targetName);
    props.put("type", targetType);
    props.put("severityGuid", severityGuid);
    if(pageName == null) pageName = "monitoring/availOverview";
    props.put("pageName", pageName);
    // Defaults fill in the page, breadcrumb context and range whenever callers pass null.
    if(ctxType == null) ctxType = "All Targets";
    props.put("ctxType", ctxType);
    if(pageType == null)pageType = "byDay";
    props.put("pageType", pageType);

    return PageUtil.getDestination(sPath+"/"+"monitoring"+"/alertDetails", props, null);
  }

  /**
   * Gets string url to point to metric avail overview page
   *
   * @param request    HttpServletRequest object
   * @param targetName Target name
   * @param targetType Target type
   * @param pageType   Page type ("byDay","byWeek"...)
   *
   * @return String    Destination
   */
  static public String getAvailDest(HttpServletRequest request, String targetName, String targetType, String pageType)
  {
    ServletContext servletContext = request.getSession().getServletContext();
    String sPath  = EMServletUtil.getConsoleServletPath(servletContext);
    ArrayMap props = new ArrayMap();
    props.put("target", targetName);
    props.put("type", targetType);
    props.put("pageType", pageType);
    return PageUtil.getDestination(sPath+"/"+"monitoring"+"/availOverview", props, null);
  }

  /**
   * Method for getting all the add metric link
   *
   * @param context    Servlet Context
   * @param request    HttpServletRequest object
   * @param link       Link object
   * @param vect       Vector object in with links are to added
   */
  public static void addFaultTestAddMetricLinkStep1(ServletContext context, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();

    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();

    ResourceBundle rcaBundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    String selectMetricPage = ServletUtil.getServletContextPath(request, "rca/selectMetric");
    HashMap params = new HashMap(map);
    addCommomProperties( params, link);
    params.put( "scope", request.getParameter("scope"));
    tmpLink.setDestination(URLUtil.getURL(selectMetricPage,params));
    tmpLink.setName(linkName);
    tmpLink.setText(rcaBundle.getString("RCA_SELECT_METRIC_HEADER"));
    vect.addElement(tmpLink);
  }

  public static void addFaultTestMetricPageLink(ServletContext context, HttpServletRequest request, Link link, Vector vect, String header)
  {
    String linkName = link.getName();
    Map map = ContextUtil.getContext(link);
    Link tmpLink = new Link();
    NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    String rcaMetricPage = ServletUtil.getServletContextPath(request, "rca/rcaMetric");
    HashMap params = new HashMap(map);
    addCommomProperties( params, link);
    params.put( "scope", request.getParameter("scope"));
    tmpLink.setDestination(URLUtil.getURL(rcaMetricPage, params));
    tmpLink.setName(linkName);
    tmpLink.setText(header);
    vect.addElement(tmpLink);
  }

  /**
   * Copies the target context properties from the link into the URL parameters. It overwrites any
   * values that came from the link context map.
   */
  private static void addCommomProperties(HashMap params, Link link)
  {
    params.put("target", link.getProperty("target"));
    params.put("type", link.getProperty("type"));
    params.put("ctxType", link.getProperty("ctxType"));
    params.put("depTarget", link.getProperty("depTarget"));
    params.put("depType", link.getProperty("depType"));
  }

  /**
   * Method for sorting GenDataObjectList object for the given sortState and sortValue
   *
   * @param list       GenDataObjectList object  on which the sort has to be performed
   * @param sortState  sort state. Can be "ascending" or "descending"
   * @param sortValue  Column to sort
   */
  public static void sort(GenDataObjectList list, String sortState, String sortValue)
  {
    boolean order = false;
    int sortColumn = 0;

    // Null inputs default to column 0 in ascending order. A non-numeric column also falls back to
    // 0.
    if(sortValue == null)
      sortValue = "0";
    if(sortState == null)
      sortState = "ascending";

    try
    {
      sortColumn = Integer.parseInt(sortValue);
    }
    catch(RuntimeException e)
    {
      sortColumn = 0;
    }

    order = (sortState != null && sortState.equals("ascending"));

    // The sort-state column differs from the sorted column: columns above 1 are shifted down one,
    // and 0 and 1 are shifted up. For example, 3 gives 2, 1 gives 2 and 0 gives 1. The list is
    // sorted with the inverted flag, and paging restarts at the first item.
    list.setSortState((sortColumn > 1 ? sortColumn - 1 : sortColumn + 1), order);
    list.sort(sortColumn, !order);
    list.setStart(0);
  }

  /**
   * Method for navigation a GenDataObjectList object for the given navValue
   *
   * @param list       GenDataObjectList object  on which the navigation has to be performed
   * @param navValue   Piece to go to
   */
  public static void navigate(GenDataObjectList list, String navValue)
  {
    int nav = 0;

    // "all" fails to parse, so nav stays 0 and the "all" branch handles it. Numeric values are
    // 1-based, so 1 starts at index 0. Zero, negative and unparsable values other than "all" leave
    // the list unchanged.
    if(navValue == null)
      navValue = "0";

    try
    {
      nav = Integer.parseInt(navValue);
    }
    catch(RuntimeException e) {}

    if(navValue.equals("all"))
    {
      list.setStart(0);
      list.setShowAll(true);
    }
    else if(nav > 0)
    {
      list.setStart(nav - 1);
      list.setPieceMeal(true);
    }
  }

  /**
   * Method for setting error bar in the given page
   *
   * @param request    HttpServletRequest object
   * @param okDest     "OK" destination of the button
   */
  public static void setErrorBar(HttpServletRequest request, String okDest)
  {
    // Buttons are shown only when an OK destination is given. Passing null leaves earlier
    // attributes untouched.
    if(okDest != null)
    {
      request.setAttribute("okDestination", okDest);
      request.setAttribute("showButtons", "true");
    }
  }

  /**
   * Method for setting error message in the given page
   *
   * @param request    HttpServletRequest object
   * @param errTitle   String error title
   * @param errors     String array of error messages 
   * @param messageType  String type of message , e.g. error, confirmation
   */
  public static boolean setErrorMsg(HttpServletRequest request, String errTitle, String[] errors,
                                    String messageType)
  {
    // Returns true when there is nothing to report. Otherwise the errors are stored as a list of
    // "message" entries and false is returned. The title text is always "Error", whatever the
    // message type.
    if(errors != null && errors.length > 0)
    {
      request.setAttribute("errorType", errTitle);

      GenDataObjectList errorList = new GenDataObjectList();

      for(int i = 0; i < errors.length; i++)
      {
        DictionaryData data = new DictionaryData();
        data.put("message", errors[i]);
        errorList.addItem(data);
      }
      request.setAttribute("messages", errorList);
      request.setAttribute("hasError", "true");
      request.setAttribute("messageType", messageType);

      request.setAttribute("titleText", "Error" );

      return false;
    }
    return true;
  }

  public static boolean setUIMsg( HttpServletRequest request, String title, String message,
                                  String messageType)
  {
      // The message goes into "errorType", the same attribute that setErrorMsg uses for its title.
      // This method always returns false.
      request.setAttribute("errorType", message);
      request.setAttribute("hasError", "true");
      request.setAttribute("messageType", messageType);
      request.setAttribute("titleText", title );
      return false;
  }

  /**
   * Method for checking if the target given exists.
   *
   * @param request HttpServletRequest object
   * @param t       Throwable object  
   */
  public static boolean checkUndefinedTarget(HttpServletRequest request, Throwable t)
  {
    // Recognises the repository's "no service" or "no target" errors by the "99999" marker in the
    // SQL error text. The text after the marker, up to the next "ORA-", becomes the message shown
    // to the user.
    boolean targetNotFound = false;
    if(t instanceof SQLException)
    {
      String message = t.getMessage();
      int start = 0;
      int end = 0;
      if(message != null && message.indexOf("99999No service") != -1)
      {
        targetNotFound = true;
      } else
      if(message != null && message.indexOf("99999No target") != -1)
      {
        targetNotFound = true;
      }
      if(targetNotFound)
      {
        start = message.indexOf("99999") + 5;
        // The -1 drops the character just before "ORA-". If no "ORA-" follows, indexOf returns -1,
        // so end is -2. That is below start, and the message is then taken to the end of the
        // string.
        end = message.indexOf("ORA-", start) - 1;
        if(end == -1 || end < start)
          end = message.length();
        setErrorMsg(request, "Target not found", new String[] {
          message.substring(start, end)
        }, "error");
        setErrorBar(request, null);
        // This attribute is set in addition to the error message, so pages can test for the
        // not-found case on its own.
        request.setAttribute("Target not found", "true");
      }
    }
    return targetNotFound;
  }

  public static PageForward setupCPData(PageInfo pageInfo,InterPageMessage ipm, String url, String messsage)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String yesEventName = "confirmationYes";
    String noEventName  = "confirmationNo";
    String selectedGlobalTabOrButton = "Setup";
    MessageManager mm = MessageManager.getInstance(request.getSession());
    // Any inter-page message rides along on the return URL, so it is shown after the confirmation.
    if (ipm != null)
      url = mm.appendToURL(url, ipm);

    ConfirmationPageData cpData = new ConfirmationPageData();

    cpData.setQuestionText(messsage);
    cpData.setReturnURL(url);
    cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
    cpData.setSelectedGlobalHeader("");

    cpData.storeData( request);

    return ConfirmationPageUtils.getPageForward( request, cpData);
  }

  /**
   * Method for generating a destination. If prop is not null the
   * parameters in prop will be added to the destination.
   * @param request      HttpServletRequest object
   * @param prop         Properties Hashmap
   * @param page         Page name for which the destination address is to be generated
   */
  public static String buildPageDestination(HttpServletRequest request,
                                         Map prop,
                                         String page)
  {
    // Builds the URL relative to the current servlet path, not the console servlet path used by
    // the metric and alert destinations.
    String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + page, prop, null);
    return dest;
  }


  public static void logAndSetErrorMsg(HttpServletRequest request, Throwable e,
                                         Category log,
                                         String messageTitle,
                                         String type)
    {
      String[] args ={e.toString()};
      RcaUtil.setErrorMsg( request, messageTitle, args, type);
      // A full stack trace is logged only when debug is enabled, although it is logged at error
      // level.
      if(log.isDebugEnabled())
      {
        log.error(e.getMessage(), e);
      }
    }

  public static void addColumnFormat(GenDataObjectList list, String format, String width)
   {
     DictionaryData column = new DictionaryData();
     column.put("columnDataFormat", format);
     column.put("width", width);
     list.addItem(column);
   }


  public static final String getMessage(
    PageInfo pageInfo,
    String messageId)
  {
    return getMessage( pageInfo.getServletRequest(), messageId);
  }

  public static final String getMessage(
    HttpServletRequest request,
    String messageId)
  {
    try
    {
      return getBundle( request).getString( messageId);
    }
    catch (MissingResourceException me)
    {
      // A missing key yields the key itself instead of throwing, so the page still renders.
      return messageId;
    }
  }

  public static final String getMessage(
    PageInfo pageInfo,
    String messageId,
    Object[] args)
  {
    return getMessage( pageInfo.getServletRequest(), messageId, args);
  }

   public static final String getMessage(
    HttpServletRequest request,
    String messageId,
    Object[] args)
  {
    // The looked-up text is used as a MessageFormat pattern, so literal quotes and braces in it
    // must follow MessageFormat rules.
    return MessageFormat.format( getMessage( request, messageId), args);
  }

  private static final ResourceBundle getBundle(HttpServletRequest request)
  {
      return NLSUtil.getBundle(RCAResourceBundle.class.getName(),request);
  }

  protected static final String getConfidenceStr(
    PageInfo pageInfo,
    int confPossible,
    int confActual)
  {
    return getConfidenceStr( pageInfo.getServletRequest(), confPossible, confActual);
  }

  /*
   * Returns the event confidence string to display
   */
  protected static final String getConfidenceStr(
    HttpServletRequest request,
    int confPossible,
    int confActual)
  {
    // The score is an integer percentage, and integer division truncates it. For example, 2 of 3
    // gives 66, which is medium, while 3 of 4 gives 75, which is high. A non-positive confPossible
    // leaves the score at 0, which is low.
    int score = 0;
    String confStr = null;
    String scoreStr = null;
    if(confPossible > 0)
    {
      score = 100 * confActual / confPossible;
    }
    scoreStr = Integer.toString(score);
    // With this false, only the *_NOSCORE messages are ever used, and scoreStr is computed but not
    // shown.
    boolean showScore = false; // Don't show the score to the user
    if(score <= 33)
    {
      if( showScore)
        confStr = getMessage(request, "CONF_LOW", new String[]{scoreStr});
      else
        confStr = getMessage(request, "CONF_LOW_NOSCORE");
    } else 
    if(score <= 66)
    {
      if( showScore)
        confStr = getMessage(request, "CONF_MED", new String[] {scoreStr});
      else
        confStr = getMessage(request, "CONF_MED_NOSCORE");
    } else
    {
      if( showScore)
        confStr = getMessage(request, "CONF_HIGH", new String[] {scoreStr});
      else
        confStr = getMessage(request, "CONF_HIGH_NOSCORE");
    }
    return confStr;
  }

  /**
   * Return a new hash map object with the contents of the specified dictionary.
   *
   * @return         HashMap    that represents the contents of the parameter (dictionary)
   *
   * @param  oldMap  Dictionary whose contents need to be copied (values not cloned)
   *
   */
  protected static final HashMap getMap(Dictionary oldMap)
  {
    // Returns null, not an empty map, for a null or empty dictionary. Values are shared, not
    // copied.
    if(oldMap == null || oldMap.isEmpty())
    {
      return null;
    }
    
    HashMap map = new HashMap();
    Enumeration theEnum = oldMap.keys();
    while(theEnum.hasMoreElements())
    {
      Object key = theEnum.nextElement();
      map.put(key,oldMap.get(key));
    }
    
    return map;
  }
 
  /**
   * Converts a date in inTimezone into a date in outTimezone
   * @param inDate
   * @param inTZDelta
   * @param outTZDelta
   * @return 
   */
  protected static final Date getAdjTime(Date inDate, Integer inTZDelta, Integer outTZDelta)
  {
    // Any missing argument returns the date unchanged rather than failing.
    if(inDate == null || outTZDelta == null || inTZDelta == null)
    {
      return inDate;
    }
    return getAdjTime(inDate, inTZDelta.intValue(), outTZDelta.intValue());
  }

   /**
   * Converts a date in "input" timezone into date in outTimezone
   * @param inDate
   * @param inTZDelta
   * @param outTZDelta
   * @return
   */
  protected static final Date getAdjTime(Date inDate, int inTZDelta, Integer outTZDelta)
  {
    if(inDate == null || outTZDelta == null)
    {
      return inDate;
    }
    return getAdjTime(inDate, inTZDelta, outTZDelta.intValue());
  }

  /*
   * Converts a date in inTimezone into a date in outTimezone
   */
  protected static final Date getAdjTime(Date inDate, int inTZDelta, int outTZDelta)
  {
    if(inDate == null)
    {  return null; }

    // The deltas are minutes east of UTC, so their difference is multiplied by 60000 to get
    // milliseconds. For example, in=-300 and out=60 moves the time forward 360 minutes, which is
    // 21600000 ms.
    return new Date(inDate.getTime() + (((long)(outTZDelta - inTZDelta)) * 60000L)); 
         // Need to check for daylight saving time
  }

  /**
   * -9999 means "not yet loaded". It is not a real offset in minutes, so the first call queries
   * the repository and later calls return the cached value.
   */
  private static Integer repositoryTimezoneDelta = new Integer(-9999);
  
  /*
   * Retrieves the Repository timezone offset, in minutes, from UTC.
   */
  protected static int getRepositoryTimezoneDelta(HttpServletRequest request)
  { 
     
    synchronized(repositoryTimezoneDelta)
    {
      
      if(repositoryTimezoneDelta.intValue() != -9999)
        return repositoryTimezoneDelta;
      
      ServletContext     context  = request.getSession().getServletContext();
      ConnectionService  connSrv  = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection   conn     = null;
      OraclePreparedStatement          stmt = null;
      ResultSet         cursor = null;
      
      try
      {
        // The database session's current offset in minutes, hour and minute parts together.
        String sql = "SELECT EXTRACT(TIMEZONE_HOUR FROM SYSTIMESTAMP)*60 + EXTRACT(TIMEZONE_MINUTE FROM SYSTIMESTAMP) FROM DUAL";
          
        conn        = (OracleConnection) connSrv.getConnection(request);
        stmt        = (OraclePreparedStatement) conn.prepareStatement(sql);
        cursor      = stmt.executeQuery();      
        
        while(cursor.next())
        {
          repositoryTimezoneDelta = new Integer(cursor.getInt(1));
        }
      }
      catch (SQLException e)
      { 
        s_log.error(e);
  
        // Assume that the Repository is in the same timezone as the OMS
        repositoryTimezoneDelta = new Integer(getOmsTimezoneDelta());
      }
      finally
      {
        JDBCUtil.close(conn, stmt, cursor);
      }      
  
      
      return repositoryTimezoneDelta;
      
    }
  }
  
  
  /**
   * Uses the same -9999 "not yet computed" marker as the repository delta. The offset is computed
   * once from the JVM default timezone.
   */
  private static Integer omsTimezoneDelta = new Integer(-9999);
  
  /*
   * Retrieves the server timezone offset, in minutes, from UTC.
   */
  protected static int getOmsTimezoneDelta()
  {
    synchronized(omsTimezoneDelta)
    {
      if(omsTimezoneDelta.intValue() == -9999)
      {      
        TimeZone tz = TimeZone.getDefault();
        // The current offset, including daylight saving. For example, UTC+5:30 gives 330.
        omsTimezoneDelta = new Integer((int) (tz.getOffset(System.currentTimeMillis()) / 60000L));
      }
      return omsTimezoneDelta.intValue();
    }
  }

  /**
   * Caches target timezones under the key "name;type", or under the target GUID when one is given.
   * The two key forms never collide unless a GUID contains ';'.
   */
  private static HashMap targetTimezones = new HashMap();

  /*
   * Get timezone of the specified {@code targetName}, {@code targetType} or {@code targetGuid}
   */
  private static TimeZone getTargetTimezone(HttpServletRequest request, String targetName, String targetType, String targetGuid)
  {
    synchronized(targetTimezones)
    {
      String key = null;
      // Names are joined with ';'. For example, target "db1" of type "oracle_database" is keyed as
      // "db1;oracle_database".
      if(targetGuid == null)
        key = targetName+";"+targetType;
      else
        key = targetGuid;
  
      TimeZone tz = (TimeZone)targetTimezones.get(key);
      if(tz != null)
        return tz;
  
      ServletContext     context  = request.getSession().getServletContext();
      ConnectionService  connSrv  = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection   conn     = null;
      OraclePreparedStatement          stmt = null;
      ResultSet         cursor = null;
      
      try
      {
        String sql = null;
        if (targetGuid == null)
          sql = "SELECT timezone_region FROM mgmt_targets WHERE target_name = ? AND target_type = ?";
        else
          sql = "SELECT timezone_region FROM mgmt_targets WHERE target_guid = HEXTORAW(?)";
          
        conn        = (OracleConnection) connSrv.getConnection(request);
        stmt        = (OraclePreparedStatement) conn.prepareStatement(sql);
        if (targetGuid == null)
        {
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
        }
        else
        {
          stmt.setString(1, targetGuid);
        }
        
        cursor      = stmt.executeQuery();      
        
        // If several rows match, the last row's region wins. If no row matches, tz stays null and
        // nothing is cached.
        while(cursor.next())
        {
          String region = cursor.getString(1);
          // An unknown region ID gives GMT rather than null, and that result is cached like any
          // other.
          tz = TimeZone.getTimeZone(region);
        }      
      }
      catch (SQLException e)
      { 
        s_log.error(e);
      }
      finally
      {
        JDBCUtil.close(conn, stmt, cursor);
      }      
  
      if(tz != null) // Don't cache failures (i.e. target may have not been discovered yet)
        targetTimezones.put(key,tz);
        
      return tz;
    }
  }

  public static TimeZone getTargetTimezone(HttpServletRequest request, String targetName, String targetType)
  {
    // Both name and type are required. If either is null, the result is null without a lookup.
    if(targetName == null || targetType == null)
      return null;

    return getTargetTimezone(request, targetName, targetType, null);
  }
  
  protected static TimeZone getTargetTimezone(HttpServletRequest request, String targetGuid)
  {
    if(targetGuid == null)
      return null;

    return getTargetTimezone(request, null, null, targetGuid);
  }
  
  protected static Integer getTargetTimezoneDelta(HttpServletRequest request, String targetName, String targetType)
  {
    if(targetName == null || targetType == null)
      return null;

    return getTzDelta(getTargetTimezone(request, targetName, targetType));
  }

  protected static Integer getTargetTimezoneDelta(HttpServletRequest request, String targetGuid)
  {
    if(targetGuid == null)
      return null;

    return getTzDelta(getTargetTimezone(request, targetGuid));
  }

  private static Integer getTzDelta(TimeZone tz)
  {
    if(tz == null)
        return null;
      // current timezone offset in minutes, including daylight saving
      return new Integer((int)(tz.getOffset(System.currentTimeMillis())/60000L));    
  }
  
  protected static String getTimestampInTargetTZ(HttpServletRequest request, String targetName, String targetType)
  {
    return getTimestampInTargetTZ(request, targetName, targetType, null);
  }
  
  protected static String getTimestampInTargetTZ(HttpServletRequest request, String targetName, String targetType, Date timestamp)
  {
    // Returns null when the target's timezone cannot be found. A null timestamp means "now".
    TimeZone tz = getTargetTimezone(request, targetName, targetType);
    if(tz == null)
      return null;
    
    if(timestamp == null)
      timestamp = new Date();
    
    return NLSUtil.getFormattedDateWithTZ(request.getLocale(), timestamp, tz.getID());
  }  
  
  protected static String getTargetTimezoneDisplay(HttpServletRequest request, String targetName, String targetType)
  {
    TimeZone tz = getTargetTimezone(request, targetName, targetType);
    if(tz == null)
      return null;
    
    return tz.getDisplayName(false, TimeZone.SHORT, request.getLocale());
  }
  
  /**
   * Return a date string formatted by the specified pattern.
   *
   * @return             Formated date string
   *
   * @param  request     HttpServletRequest having the clientLocale
   * @param  dateObj     Date Object
   * @param  pattern     Pattern to be used in formatting
   * @param  timezone    Timezone to be used 
   *
   */  
  protected static final String getFormattedDate(HttpServletRequest request, Date dateObj, String pattern, TimeZone timezone)
  {
    if(dateObj == null || pattern == null) { return null; }
    
    // A null timezone means the server default. Formatting errors return null and are logged only
    // in debug mode.
    if(timezone == null)
      timezone = TimeZone.getDefault();
      
    try
    {
      Locale locale = NLSUtil.getClientLocale(request);
      SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
      formatter.setTimeZone(timezone);
      return formatter.format(dateObj);
    }
    catch(Exception e)
    {
      if(s_log.isDebugEnabled())
        s_log.warn("NLSUtil: Error attempting to format date using pattern (" + pattern + ") : " + dateObj, e);
      return null;
    }
  }

  protected static TimeZone getTimeZone(String timezoneRegion)
  {
    TimeZone zone = null;
    // A blank or null region means the server default timezone.
    if((timezoneRegion == null) || (timezoneRegion.trim().length() == 0))
    {
      zone = TimeZone.getDefault();
    }
    else
    {
      zone = TimeZone.getTimeZone(timezoneRegion);
    }
  
    return zone;
  }
  
  /**
   * return a severity message formated according to target Type. 
   * 
   * @param targetType Type of target 
   * @param messageNlsId message Id
   * @param messageParams message parameters
   * @param message
   * 
   * @return  a localized message if a valid message Id exists
   */
  protected static String getLocalizedMessage(HttpServletRequest request, String targetType, String messageNlsId, String messageParams, String message)
  {

    // A null message becomes "", so callers never receive null from this path.
    if(message == null)
      message = "";

    if (messageNlsId == null)
      return message;

    // A ';' in the ID marks an RCA bundle key: the part after ';' is looked up directly. Without
    // it, the ID goes to the generic severity-message lookup. The check is sep > 0, so a leading
    // ';' is not treated as a separator.
    int sep = messageNlsId.indexOf(";");
    if(sep > 0)
    {
      messageNlsId.substring(0,sep);
      String id = messageNlsId.substring(sep+1, messageNlsId.length());
      ResourceBundle bundle =  ResourceBundle.getBundle(RCAResourceBundle.class.getName(), request.getLocale());
      // Throws MissingResourceException when the key is absent. This differs from getMessage,
      // which falls back to the ID.
      String fmt = bundle.getString( id);
      if (messageParams != null)
      {
        // Parameters arrive as one '&'-separated string. For example, "a&b" fills {0}=a and {1}=b.
        return MessageFormat.format (fmt, messageParams.split("&"));
      }
      return fmt;
    }
    return TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNlsId, messageParams);
  }


  final static Category s_log = Category.getInstance("em.rca");
}
