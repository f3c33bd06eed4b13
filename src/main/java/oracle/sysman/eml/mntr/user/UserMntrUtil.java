package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class contains a collection of utility routines used by the User Monitoring UI.
 */
public class UserMntrUtil 
{
  /**
   * Gets the dbms metric webapp type for a specific target.
   * 
   * @param bajaContext the request context for the target of the application
   * @param targetName the name of the target of the application
   * @param targetType the type of the target of the application
   * @return the dbms metric webapp type for the target
   */
  public static String getWebAppType(BajaContext bajaContext, String targetName, String targetType)
  {
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    String app_type = "";
    
    try {
      conn = connSrv.getConnection(bajaContext.getServletRequest());

      String sql = "begin emd_mntr_user.getWebAppType(?,?,?); end;";
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      // The bind order must match the procedure signature: target name, then target type, then a
      // VARCHAR out value. iBind is left at 3 so the out parameter is read from the same position
      // it was registered at.
      int iBind = 1;
      stmt.setString(iBind, targetName); iBind++;
      stmt.setString(iBind, targetType); iBind++;
      stmt.registerOutParameter(iBind, Types.VARCHAR);

      stmt.execute();
      app_type = stmt.getString(iBind);
    } catch (SQLException e) {
      m_log.error("SQLException message: " + e.getMessage(), e);
    } catch (Throwable e) {
      m_log.error("Exception message: " + e.getMessage(), e);
    } finally {
      // Closing runs whether or not the call succeeds, so the pooled connection is given back even
      // on error.
      JDBCUtil.close(conn, stmt);
    }
    return app_type;
  }
  
  
  /**
   * Gets the tz_region for a specific target from the mgmt_targets table.
   * 
   * @param context the request context for the page
   * @return The tz_region of the specific target specified in the target property
   */
  public static String getTZRegion(RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String targetName = PageUtil.getDecodedProperty(page, "target");
    String targetType = PageUtil.getDecodedProperty(page, "type");
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    ResultSet cursor = null;
    Exception ex = null;
    String tz_region = "";
    
    try {
      conn = connSrv.getConnection(bajaContext.getServletRequest());

      String sql = "SELECT timezone_region FROM mgmt_targets WHERE " +
         "target_name = ? and target_type = ?";

      // The plain SELECT is prepared through prepareCall and cast so the same Oracle statement
      // type and close helper as getWebAppType can be used. Parameters are bound in the order
      // target_name, then target_type.
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      int sqlParamCount = 1; 
      stmt.setString(sqlParamCount++, targetName);
      stmt.setString(sqlParamCount++, targetType);

      cursor = stmt.executeQuery();
      // If more than one row matches, the last row read wins. If no row matches, or the query
      // fails, the result stays "".
      while (cursor.next()) {
        tz_region = cursor.getString(1);
      }
    } catch (SQLException e) {
      m_log.error("SQLException message: " + e.getMessage(), e);
    } catch (Throwable e) {
      m_log.error("Exception message: " + e.getMessage(), e);
    } finally {
      JDBCUtil.close(conn, stmt, cursor);
    }

    return tz_region;
  }

  /**
   * Returns the integer value of an object that could be either a String or an Integer.
   * @param obj The object to convert. Any other type, or an unparsable String, yields 0.
   * @return The value of the object as an integer
   */
  public static int convertToInt(Object obj)
  {
    // Any parse failure, such as "12a" or a value beyond the int range, is swallowed and returns
    // 0. Callers therefore cannot tell "0" from invalid input, and getDisplayRowCount treats both
    // as "all rows".
    int iRet = 0;

    try {
      if (obj != null )
      {
        if(obj instanceof Integer )
          iRet = ((Integer)obj).intValue();
        if( obj instanceof String )
        {
          String str = (String)obj;
          if( str.length() > 0 )
            iRet= Integer.parseInt( (String)obj );
        }  
      }
    }catch(Exception e){}
    
    return iRet;
  }

  /**
   * Returns a valid cleaned filename by replacing invalid filename characters with underscores
   * @param strText The string to convert to a clean filename
   * @return The converted filename
   */
  public static String getCleanFilename(String strText)
  {
    // A null argument throws NullPointerException. Only letters, digits and '.' are kept. Every
    // other character, including '/' and spaces, becomes '_', so "a b/c.txt" becomes "a_b_c.txt"
    // and the length does not change.
    int nLen = strText.length();
    char[] c = new char[nLen];
    strText.getChars(0, nLen, c, 0);
    StringBuffer dest = new StringBuffer(nLen);

    for(int i=0; i<nLen; i++) {
      if((!Character.isLetterOrDigit(c[i])) && (c[i] != '.'))
        dest.append("_");
      else
        dest.append(c[i]);
    }

    return dest.toString();
  }
  
  /**
   * Returns the total number of result rows that should be queried for.
   * @param page The page that contains the total number of rows to display
   * @return The total number of rows that should be displayed
   */
  public static int getDisplayRowCount(Page page) {
    int resultCount = DEFAULT_ROWS_SHOWN;

    // Once a filter is present, the query is widened to MAX_DISPLAY_ROW_COUNT unless rowCount
    // overrides it below, so filtered results are not cut at the default 15.
    if(PageUtil.getDecodedProperty(page, "filterName")!=null) {
      resultCount = MAX_DISPLAY_ROW_COUNT;
    }
    
    String rowCount = PageUtil.getDecodedProperty(page, "rowCount");
    if(rowCount != null) {
      if( rowCount.equals("AllRows") ) {
        resultCount = MAX_DISPLAY_ROW_COUNT;
      } else if ( rowCount.length() > 0) {
        // A value that parses to 0, and any text that is not a number (convertToInt yields 0 for
        // it), both fall back to MAX_DISPLAY_ROW_COUNT. So "0" or "abc" means show up to 1000
        // rows, not none.
        resultCount = convertToInt(rowCount);
        if( resultCount == 0 ) {
          resultCount = MAX_DISPLAY_ROW_COUNT;
        }
      }
    }
    
    return resultCount;
  }

  /**
   * Returns the number of rows to show on a single page.
   * @param page The page that contains the total number of rows to display
   * @return The number of rows that should be displayed on one page
   */
  public static int getBlockSize(Page page) {
    // The block size is never more than MAX_ROWS_PER_PAGE. When rowCount is absent or empty, the
    // filterName branch below still leaves it at 25.
    int blockSize = MAX_ROWS_PER_PAGE;

    if(PageUtil.getDecodedProperty(page, "filterName")!=null) {
      blockSize = MAX_ROWS_PER_PAGE;
    }
    
    String rowCount = PageUtil.getDecodedProperty(page, "rowCount");
    if(rowCount == null) 
    {
      return blockSize;
    }
    
    if( rowCount.equals("AllRows") ) {
      blockSize = MAX_ROWS_PER_PAGE;
    } else if ( rowCount.length() > 0) {
      // The cap follows getDisplayRowCount: a row count of 0 or one that cannot be parsed becomes
      // 1000, which then exceeds MAX_ROWS_PER_PAGE. For example, "10" gives a block of 10, while
      // "40", "0" and "AllRows" all give 25.
      int nrowCount = convertToInt(rowCount);
      if( nrowCount == 0 )
        nrowCount = MAX_DISPLAY_ROW_COUNT;
       
      if(nrowCount <= MAX_ROWS_PER_PAGE)
        blockSize = nrowCount;
      else 
        blockSize = MAX_ROWS_PER_PAGE;
    }
    
    return blockSize;
  }

  /**
   * Returns a valid filter string
   * @param page The page containing the filter settings
   * @return The formatted filter string
   */
  public static String getFilterName(Page page) {
    String ret = null;

    String filterName = PageUtil.getDecodedProperty(page, "filterName");
    String filterType = PageUtil.getDecodedProperty(page, "filterType");
    
    // A null or empty filterName returns null, not a pattern, so callers can tell that no filter
    // was given.
    if( filterName == null) {
      return ret;
    }
    
    if (filterName.length() == 0) {
      return ret;
    }
        
    if (filterType == null) {
      filterType = "byInfix";
    }

    // The filter becomes a LIKE pattern. With filterName "abc", "byPrefix" gives "abc%",
    // "byPostfix" gives "%abc", and any other type, including a missing one, gives "%abc%".
    // Wildcards typed by the user are passed through as they are.
    if(!filterType.equals("byPrefix")) {
      ret = "%";
    } else {
      ret = "";
    }
   
    ret += filterName;
    
    if(!filterType.equals("byPostfix")) {
      ret += "%";
    }
        
    return ret;
  }

  /**
   * Returns the data used for the "Time" module of a page. 
   * 
   * @param context The page context
   * @param namespaceURI Unused
   * @param name Unused
   * @return The "Time" module data for the current page
   */
  public static DataObject getTimeData(RenderingContext context,
                                       String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    ResourceBundle rb = NLSUtil.getBundle(
   		  MntrResourceBundle.class.getName(), bajaContext.getServletRequest());
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();

	Locale locale = NLSUtil.getClientLocale(request);
	// This opens a database connection on every call. If the lookup fails, tzRegion is "", and
	// that is passed on for formatting.
	String tzRegion = getTZRegion(context);
    // The last argument picks the date format: 0 gives the short timestamp and 1 the long one.
    // Each call creates its own Date, so the two values can differ by a few milliseconds.
    data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, new Date(), tzRegion, 0));
    data.put("timestampLong", NLSUtil.getFormattedDateWithTZ(locale, new Date(), tzRegion, 1));
    data.put("showtime", "true");
    data.put("name", rb.getString("LAST_UPDATED"));
    data.put("dayUrlText", rb.getString("LAST_DAY"));
    data.put("weekUrlText", rb.getString("LAST_WEEK"));
    data.put("monthUrlText", rb.getString("LAST_MONTH"));
    data.put("timestampText", rb.getString("LAST_UPDATED"));
    data.put("refreshedText", rb.getString("PAGE_REFRESHED"));
    data.put("viewDataText", rb.getString("VIEW_DATA"));
    Page periodPage = new Page(BajaUtil.getServletContextPath(bajaContext, 
      page.getName()));
    // This copies every property of the current page, decoded, so the day, week and month links
    // keep the same target and filters and change only pageType.
    Enumeration theEnum = page.getProperties().keys();
    while(theEnum.hasMoreElements()) {
      String s = (String) theEnum.nextElement();
      periodPage.setProperty(s, PageUtil.getDecodedProperty(page, s));
    }
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    if(pageType == null)
      pageType = DEFAULT_PAGE_TYPE;
    // periodPage is reused for each link, so every pageType assignment overwrites the previous
    // one. Each URL carries only its own period, and the period currently shown gets no URL at
    // all.
    if(!pageType.equals("byDay")){
      periodPage.setProperty("pageType", "byDay");
      data.put("dayUrl", PageUtil.getDestination(periodPage.getName(),
        periodPage.getProperties(), eventParams));
    }
    if(!pageType.equals("byWeek")) {
      periodPage.setProperty("pageType", "byWeek");
      data.put("weekUrl", PageUtil.getDestination(periodPage.getName(),
        periodPage.getProperties(), eventParams));
    }
    if(!pageType.equals("byMonth")) {
      periodPage.setProperty("pageType", "byMonth");
      data.put("monthUrl", PageUtil.getDestination(periodPage.getName(),
        periodPage.getProperties(), eventParams));
    }
    
    return data;
  }
  
  /**
   * Gets the NO_RESULTS_ALT_TEXT string.
   * 
   * @param bajaContext The context of the request
   * @return The NO_RESULTS_ALT_TEXT string
   */
  public static String getNoResultsString(BajaContext bajaContext) 
  {
    ResourceBundle rb = NLSUtil.getBundle(
        UserMntrMsg.class.getName(), bajaContext.getServletRequest());

    return rb.getString("NO_RESULTS_ALT_TEXT");
  }  
  
  /**
   * Converts the timeout init parameter of the servlet context to a long value.
   * 
   * @param context The servlet context
   * @return The specified cache timeout or defaults to 15 minutes (900,000 ms)
   */
  public static long getCacheTimeoutMS(ServletContext context)
  {
    long timeout = CACHE_TIMEOUT_MS;
    if (context != null) {
        String strTimeout = context.getInitParameter("oracle.sysman.eml.mntr.user.CacheTimeoutMS");
        if (strTimeout != null) {
            // A non-numeric init parameter throws NumberFormatException to the caller rather than
            // falling back to the 15-minute default.
            timeout = Long.parseLong(strTimeout);
        }
    }
    
    return timeout;
  }
   

  /**
   * Returns the data necessary to build the refresh options in the "Refresh link" section of the
   * pages.
   * 
   * @param context the request context of the page
   * @param namespaceURI unused
   * @param name unused
   * @return The DataObject that contains the refresh option data
   */
  public static DataObject getRefreshOptionList(RenderingContext context, String namespaceURI, String name) 
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    // Unlike getTimeData, this reads the raw property without decoding and without defaulting. If
    // pageType is missing, no option is marked as selected.
    String pageType = page.getProperty( "pageType" );

    DictionaryData data = new DictionaryData();
    GenDataObjectList choiceList = new GenDataObjectList(false);
    DictionaryData choiceData = new DictionaryData();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
      bajaContext.getServletRequest());

    choiceData.put("name", rb.getString("LAST_DAY"));
    choiceData.put("value", "byDay");

    if( "byDay".equals(pageType) ) {
      choiceData.put("selected", "true");
    } else {
      choiceData.put("selected", "false");
    }

    // The options are added in day, week, month order, and that order is the order they are
    // displayed in. A new DictionaryData is made for each option so that entries do not share
    // state.
    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");
    if( "byWeek".equals(pageType) ) {
      choiceData.put("selected", "true");
    } else {
      choiceData.put("selected", "false");
    }
    choiceList.addItem(choiceData);
    choiceData = new DictionaryData();
    choiceData.put("name", rb.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");
    if( "byMonth".equals(pageType) ) {
      choiceData.put("selected", "true");
    } else {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);
    data.put("refOption", choiceList);
    data.put("refreshBtnText", rb.getString("REFRESH_BUTTON"));

    return data;
  }

  /**
   * Returns the string value for msgId found in the class file className using the locale
   * based on the BajaContext context.
   * 
   * @param context The BajaContext for locale of the message
   * @param className The name of the class containing the message
   * @param msgId The id string of the message
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(BajaContext context, String className, String msgId)
  {
    if (context != null && className != null && msgId != null) {
      return getStr(context.getLocaleContext(), className, msgId);
    }
    
    return null;
  }

  /**
   * Returns a formatted string that is parsed with and is using the locale based
   * on the BajaContext context, of the msgId value found in the class file 
   * className and the parm array args.
   * 
   * @param context
   * @param className
   * @param msgId
   * @param args
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(BajaContext context, String className, String msgId, Object[] args)
  {
    if (context != null && className != null && msgId != null) {
      return getStr(context.getLocaleContext(), className, msgId, args);
    }
    
    return null;
  }
  
  /**
   * Returns the string value for msgId found in the class file className using the locale
   * based on the RenderingContext context.
   * 
   * @param context The RenderingContext for locale of the message
   * @param className
   * @param msgId
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(RenderingContext context, String className, String msgId)
  {
    if (context != null && className != null && msgId != null) {
      return getStr(context.getLocaleContext(), className, msgId);
    }
    
    return null;
  }

  /**
   * Returns a formatted string that is parsed with and is using the locale based
   * on the RenderingContext context, of the msgId value found in the class file 
   * className and the parm array args.
   * 
   * @param context
   * @param className
   * @param msgId
   * @param args
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(RenderingContext context, String className, String msgId, Object[] args)
  {
    if (context != null && className != null && msgId != null) {
      return getStr(context.getLocaleContext(), className, msgId, args);
    }
    
    return null;
  }


  /**
   * Returns the string value for msgId found in the class file className using the locale
   * based on the LocaleContext context.
   * 
   * @param context The LocaleContext for locale of the message
   * @param className
   * @param msgId
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(LocaleContext context, String className, String msgId)
  {
    if (context != null && className != null && msgId != null) {
      String value = null;
      Locale locale = context.getLocale();
      try {
        // The bundle is resolved with the standard ResourceBundle fallback through the locale
        // chain. A missing bundle or a missing key gives null rather than an exception.
        ResourceBundle rb = ResourceBundle.getBundle(className, locale);
        value = rb.getString(msgId);
      } catch (MissingResourceException ex) {
        value = null;
      }  
      
      return value;
    }
    
    return null;
  }

  
  /**
   * Returns a formatted string that is parsed with and is using the locale based
   * on the LocaleContext context, of the msgId value found in the class file 
   * className and the parm array args.
   * 
   * @param context
   * @param className
   * @param msgId
   * @param args
   * @return Returns the locale specific message string found in the class, or null if data is missing
   */
  public static String getStr(LocaleContext context, String className, String msgId, Object[] args)
  {
    String pattern = getStr(context, className, msgId);
    if (pattern == null) {
      return null;
    }
    // This uses MessageFormat rules: "{0}" placeholders are filled from args, and a single quote
    // must be doubled in the pattern to show literally.
    return MessageFormat.format(pattern, args);
  }
  
  private static int m_minHits = 0;
  private static boolean  m_bDidHitsQuery = false;

  /* strings for hits summary bar and table */

  public static final String IMAGE_DIR = "images/";
  public static final String IMAGE_SUFFIX = ".gif";

  public static final String IMAGE_URL = "/images/byurl.gif";
  public static final String IMAGE_DOMAIN = "/images/bydomain.gif";
  public static final String IMAGE_REGION = "/images/byregion.gif";
  public static final String IMAGE_VISITOR = "/images/byvisitor.gif";
  public static final String IMAGE_WEBSERVER = "/images/bywebserver.gif";
  public static final String IMAGE_VISIT_PAGE = "/images/gotopage.gif";
  public static final float  MAX_BARCHART_WIDTH = 150.0f;  // max width of the bar in the horizontal barchart.
  public static final String BARCHART_IMAGE_HEIGHT = "15"; // height (px) of the image in the barchart.

  public static final int CHART_WIDTH = 800;
  public static final int OVERVIEW_CHART_WIDTH = 600;
  public static final int CHART_HEIGHT = 200;
  public static final int SUBCHART_HEIGHT = 75;
  public static final String DEFAULT_PAGE_TYPE = "byDay";
  public static final String DEFAULT_METRIC_NAME = "latency";
  
  /**
   * These limits are linked. getBlockSize caps any requested row count at MAX_ROWS_PER_PAGE, while
   * getDisplayRowCount uses MAX_DISPLAY_ROW_COUNT for "all rows".
   */
  private static final int  MAX_DISPLAY_ROW_COUNT = 1000;
  private static final int  MAX_ROWS_PER_PAGE = 25;
  private static final int  DEFAULT_ROWS_SHOWN = 15;
  /**
   * 15 minutes expressed in milliseconds: 15 × 60 × 1000 = 900,000.
   */
  private static final int  CACHE_TIMEOUT_MS = 15 * 60 * 1000;

  private static final Category m_log = Category.getInstance("eml.mntr.user.UserMntrUtil");

}
