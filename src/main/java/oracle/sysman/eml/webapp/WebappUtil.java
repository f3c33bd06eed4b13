package oracle.sysman.eml.webapp;

import java.security.MessageDigest;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.data.WebappGenericComponent;
import oracle.sysman.eml.webapp.data.WebappKeyMetric;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebappUtil
{
  // Log handle
  private static final Category    s_log = Category.getInstance("console.csm.target");

  /**
   * Returns true when every name is found in the properties or the query params, otherwise sets
   * the error page and returns false.
   */
  public static boolean validateProperties(PageInfo    pageInfo,
                                           String[]    properties)
  {
    // Check the simple case first
    if (properties == null || properties.length == 0)
      return true;

    Map   props        = pageInfo.getProperties();
    Map   queryParams  = pageInfo.getQueryParams();
    String missingProp = null;

    // Check if the property exists in both query params and properties otherwise
    // flag an error
    if (props != null || queryParams != null)
    {
      for (int i = 0; i < properties.length; i++)
      {
        // A name counts as missing when no non-null map contains it; a null map contains nothing.
        if ((props == null || !props.containsKey(properties[i])) &&
            (queryParams == null || !queryParams.containsKey(properties[i])))
        {
          missingProp = properties[i];
          break;
        }
      }
    }
    else
    {
      // With both maps null the first requested name is reported as missing.
      missingProp = properties[0];
    }
    if (missingProp != null)
    {
      // Set error
      setErrorMessage(pageInfo, WebappStr.getMessage(pageInfo, "ERR_MISSING_PROP",
                                                                new String[] {missingProp}));
    }
    return (missingProp == null);
  }

 /**
  * These formatters are shared static state; the number formatting methods lock on the class so
  * the formatter is not replaced between setup and use.
  */
 private static NumberFormat formatter                  = null;
 private static Locale formatterLocale                  = null;
 private static DateFormat dateFormatter                = null;
 private static Locale dateFormatterLocale              = null;
 private static DateFormat timeFormatter                = null;
 private static Locale timeFormatterLocale              = null;
 private static int formatterPrecision                  = -1;


 /**
  * Format the specified double into a string using the client locale.
  * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
  * to be recreated when it is called with a different locale, hence it will
  * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
  * EN, etc. To improve performance sort the cells (or call with the same locale)
  * @param pageInfo      page information used to get the client locale
  * @param d             the number
  * @return the formatted string
  */
  public static String formatNumber(PageInfo pageInfo, double d)
  {
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    return formatNumber(locale, d, FormattedNumber.DEFAULT_PRECISION);
  }

 /**
  * Format the specified double into a string using the specified locale.
  * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
  * to be recreated when it is called with a different locale, hence it will
  * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
  * EN, etc. To improve performance sort the cells (or call with the same locale)
  * @param loc           the locale used to format the number
  * @param d             the number
  * @return the formatted string
  */
  public static String formatNumber(Locale loc, double d)
  {
    return formatNumber(loc, d, FormattedNumber.DEFAULT_PRECISION);
  }

  /**
   * Format the specified double into a string using the client locale.
   * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
   * to be recreated when it is called with a different locale, hence it will
   * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
   * EN, etc. To improve performance sort the cells (or call with the same locale)
   * @param pageInfo      page information used to get the client locale
   * @param d             the number
   * @param prec          the prcision to use
   * @return the formatted string
   */
  public static String formatNumber(PageInfo pageInfo, double d, int prec)
  {
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    return formatNumber(locale, d, prec);
  }

  /**
   * Format the specified double into a string using the specified locale.
   * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
   * to be recreated when it is called with a different locale, hence it will
   * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
   * EN, etc. To improve performance sort the cells (or call with the same locale)
   * @param loc           the locale used to format the number
   * @param d             the number
   * @param prec          the prcision to use
   * @return the formatted string
   */
  public static synchronized String formatNumber(Locale loc, double d, int prec)
  {
    // Locales are compared by reference, not equals, so an equal but distinct Locale instance
    // still rebuilds the formatter.
    if (formatterLocale == null || formatterLocale != loc || prec != formatterPrecision)
    {
      formatterLocale = loc;
      formatterPrecision = prec;
      // Start a new number formatter
      formatter = NumberFormat.getInstance(formatterLocale);
      // Equal minimum and maximum fix the digit count, e.g. precision 2 formats 3.5 as "3.50" in
      // an English locale.
      formatter.setMaximumFractionDigits(prec);
      formatter.setMinimumFractionDigits(prec);
    }
    return formatter.format(d);
  }

  /**
   * Format the specified double into a string using the client locale.
   * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
   * to be recreated when it is called with a different locale, hence it will
   * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
   * EN, etc. To improve performance sort the cells (or call with the same locale)
   * @param pageInfo      page information used to get the client locale
   * @param d             the number
   * @return the formatted string
   */
  public static String formatNumber(PageInfo pageInfo, double d, boolean forcePrecision)
  {
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    return formatNumber(locale, d, FormattedNumber.DEFAULT_PRECISION, forcePrecision);
  }


  /**
   * Format the specified double into a string using the specified locale.
   * WARNING: TO PRESERVE MEMORY this method uses a static NumberFormat that has
   * to be recreated when it is called with a different locale, hence it will
   * be slow if it is invoked repeatedly with different locale, i.e, FR, EN, FR,
   * EN, etc. To improve performance sort the cells (or call with the same locale)
   * @param loc           the locale used to format the number
   * @param d             the number
   * @param prec          the prcision to use
   * @return the formatted string
   */
  public static synchronized String formatNumber(Locale loc, double d, int prec, boolean forcePrecision)
  {
    // If no precision is forced and the value is a whole number, use a
    // precision of 0.
    // You will get the following results with this:
    //    Given precision | value | Forced output | Not forced output
    //    2               | 4.00  | 4.00          | 4
    //    2               | 2.30  | 2.30          | 2.30
    if (!forcePrecision)
    {
      // The int cast truncates toward zero, so 4.0 matches and drops to precision 0 while 4.3
      // keeps the requested precision; values beyond the int range never match.
      int precBasedOnDblInt = (int) d;
      if (precBasedOnDblInt == d)
      {
        prec = 0;
      }
    }


    // The zero precision chosen above also triggers a rebuild, so alternating whole and fractional
    // values recreate the formatter each time.
    if (formatterLocale == null || formatterLocale != loc || prec != formatterPrecision)
    {
      formatterLocale = loc;
      formatterPrecision = prec;
      // Start a new number formatter
      formatter = NumberFormat.getInstance(formatterLocale);
      formatter.setMaximumFractionDigits(prec);
      formatter.setMinimumFractionDigits(prec);
    }

    String formatedDecimalPart = formatter.format(d);
    return formatedDecimalPart;
  }


  /**
   * Get metric detail page url
   * @param    pageInfo   Page Information
   * @param    target     Target
   * @param    metric     Key metric
   */
  public static String getMetricDetail(PageInfo            pageInfo,
                                       WebappGenericComponent   target,
                                       WebappKeyMetric     metric)
    throws ServletException
  {
    // Construct context object
    HashMap eventMap = new HashMap();
    eventMap.put("target", target.getName());
    eventMap.put("type", target.getType());
    eventMap.put("metric", metric.getMetricName());
    eventMap.put("metricColumn", metric.getColumnName());
    // The detail page is always requested for a by-day time period.
    eventMap.put("timePeriod","byDay");

    // Map the event by passing context object and event URL string
    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());

    // The IntegrationManager instance obtained above is unused; the page URL comes from the static
    // call.
    return IntegrationManager.getPageURL(pageInfo.getServletContext(),
                                     pageInfo.getServletRequest(),
                                     "METRIC_DETAILS",
                                     eventMap);
  }

  /*----------------------------------------------------------------------------
    Error related methods
    ----------------------------------------------------------------------------*/

  /**
   * Sets the "errorTable" attribute in the request context with a new error
   * with the given message and title. It also changes the file name to the
   * general error file.
   */
  public static void setErrorMessage(PageInfo    pageInfo,
                                     String      msg)
  {
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", WebappStr.getMessage(pageInfo, "ERROR"));
    errorTable.put("mainText", msg);

    // Set the error page in the request context
    pageInfo.setFileName("error");
    ((HttpServletRequest)pageInfo.getServletRequest()).setAttribute("errorTable", errorTable);

    return;
  }

  /*----------------------------------------------------------------------------
    Comparator
    ----------------------------------------------------------------------------*/

  /**
   * Get a comparator for the given key
   * @param    key                   Key of the values to compare
   * @param    isString              true when the values are strings
   */
  public static Comparator getComparator(String  key, boolean isString)
  {
    return (new WebappComparator(key, isString));
  }

  /**
   * Get a comparator for the given key
   * @param    key                   Key of the values to compare
   * @param    type                  Type of the values to compare
   */
  public static Comparator getComparator(String  key, int type)
  {
    return (new WebappComparator(key, type));
  }

  /**
   * Set the current URL as a request attribute
   */
  public static void setCurrentUrlAttribute(PageInfo pageInfo)
  {
    ((HttpServletRequest)pageInfo.getServletRequest()).setAttribute("currentUrl",
                                                                    HomeUtil.getPageLink(pageInfo.getFileName(),
                                                                    pageInfo,
                                                                    filterQueryParams(pageInfo.getQueryParams())));

  }

  /**
   * Set the current URL as a request attribute
   */
  public static void setCurrentUrlAttribute(PageInfo pageInfo, String[] parameters)
  {
    ((HttpServletRequest)pageInfo.getServletRequest()).setAttribute("currentUrl",
                                                                    HomeUtil.getPageLink(pageInfo.getFileName(),
                                                                    pageInfo,
                                                                    filterQueryParams(pageInfo.getQueryParams(), parameters)));

  }

  public static Map filterQueryParams(Map queryParams, String[] parameters)
  {

    // Nothing to do if no parameters
    if (parameters == null)
    {
      // With null parameters the original map is returned as is, not a filtered copy, and
      // multi-valued entries stay arrays.
      return queryParams;
    }

    // Keep only the requested query params that have a value
    Map newProps = new HashMap(23);

    String key;
    String value;
    Object propValue;

    for (int i = 0; i < parameters.length; i++)
    {
      key = parameters[i];
      value = null;

      // Check if the property value is an array as it might be for multiple
      // values and take the first value only because we do not know how to
      // encode more than one
      propValue = queryParams.get(key);
      // Multi-valued parameters contribute only their first element; absent keys or null values
      // are left out of the result.
      if (propValue instanceof String[])
      {
        value = (String) ((String[]) propValue)[0];
      }
      else
      {
        value = (String) queryParams.get(key);
      }

      // Remove if the value is null
      if (value != null)
      {
        newProps.put(key, value);
      }
    }

    return newProps;
  }


  private static Map filterQueryParams(Map properties)
  {
    // Copy the property values, keeping only the first value of multi-valued
    // properties
    Map newProps = new HashMap(23);

    String key;
    String newValue;
    Iterator iter;
    Object propValue;

    // Unlike the overload with a parameter list, every entry is copied, including those with null
    // values.
    for(iter = properties.entrySet().iterator(); iter.hasNext();)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      key = (String) entry.getKey();
      newValue = null;

      // Check if the property value is an array as it might be for multiple
      // values and take the first value only because we do not know how to
      // encode more than one
      propValue = entry.getValue();
      if (propValue instanceof String[])
      {
        newValue = (String) ((String[]) propValue)[0];
      }
      else
      {
        newValue = (String) propValue;
      }

      newProps.put(key, newValue);
    }

    return newProps;

  }

// Generates a MD5 digest as a hex String from a seed String
public static String getDigest(String text)
	{
        // If MD5 fails, the platform-default bytes of the text are hex-encoded instead of a
        // digest, so the result is then not a 32-character hash.
        byte[] byteArray= text.getBytes();
        try
        {
          MessageDigest s_md = MessageDigest.getInstance("MD5");
          byte[] textBytes = text.getBytes("UTF8");
          s_md.update(textBytes);
          byteArray= s_md.digest();
        }
        catch (Exception e) {
    	 s_log.error("Error computing E2E Historical component digest:" + e);
    	}

     	StringBuffer sb = new StringBuffer(byteArray.length*2);
      for (int i = 0; i < byteArray.length; i++)
	    {
    		// Each byte becomes two lowercase hex digits, high nibble first, e.g. byte 0xA5
    		// becomes "a5".
    		sb.append(Character.forDigit((byteArray[i] >>> 4) & 0xf, 16));
      		sb.append(Character.forDigit(byteArray[i] & 0xf, 16));
      	}
	return sb.toString();	
	}


  public static String getQueryParam(PageInfo pageInfo, String id)
  {
    if (pageInfo == null)
    {
      return null;
    }

    // Get the query param value which can be a String[] if form is POST or simply String if HTML GET or Ajax
    Object param = pageInfo.getQueryParams().get(id);
    // POST forms give String[] and GET or Ajax give String; other types and missing ids return
    // null.
    if (param != null)
    {
      if (param instanceof String)
      {
        return (String) param;
      }
      if (param instanceof String[])
      {
        return ((String[]) param)[0];
      }
    }
    return null;
  }


  /**
   * Get a cached object using the key requested
   * @param pageInfo Page information
   * @param cacheKey Cache key
   * @return cachedObject
   */
  public static Object getCachedObject(PageInfo pageInfo,
                                       String   cacheKey)
    throws ServletException
  {
    return getCachedObject( pageInfo,
                            cacheKey,
                            false,
                            null);
  }


  /**
   * Get a cached object using the key requested
   * @param pageInfo Page information
   * @param cacheKey Cache key
   * @return cachedObject
   */
  public static Object getCachedObject(PageInfo pageInfo,
                                       String   cacheKey,
                                       boolean createIfNeeded,
                                       Class    objType)
    throws ServletException
  {
    // Check for valid parameters
    if (pageInfo == null ||
        cacheKey == null ||
        (createIfNeeded && objType == null))
    {
      // Invalid arguments return null.
      return null;
    }

    // getSession(false) does not create a session, so with no session the cache manager receives
    // null.
    HttpSession    httpSess = pageInfo.getServletRequest().getSession(false);
    ServletContext context  = pageInfo.getServletContext();

    // Get the cache manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Return the cached object using the key
    Object cachedObject = cacheMgr.getCachedObject(httpSess, cacheKey);

    // Create it if necessary
    if (cachedObject == null && createIfNeeded)
    {
      // Create an instance of Object
      try
      {
        // objType needs an accessible no-argument constructor; any failure is reported as a
        // ServletException naming the type and key.
        cachedObject = objType.newInstance();
        // Store it in a cache with a default period of 5 minutes
        cacheMgr.setCachedObject(httpSess, cacheKey, cachedObject,
                                 300000L);
      }
      catch (Exception ex)
      {
        throw new ServletException ("Unable to create a new instance of :" +
                                    objType + " for caching by key: " + cacheKey);
      }
    }

    return cachedObject;
  }

  /**
   * Remove a cached object based on the key specified
   * @param pageInfo Page information
   * @param cacheKey       Object used as a key for the cache
   */
  public static void removeCachedObject(PageInfo     pageInfo,
                                        String        cacheKey)
  {
    // Check for valid parameters
    if (pageInfo == null ||
        cacheKey == null)
    {
      return;
    }

    HttpSession    httpSess = pageInfo.getServletRequest().getSession(false);
    ServletContext context  = pageInfo.getServletContext();

    // Get the cache manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Remove the cached object using the key
    cacheMgr.removeCachedObject(httpSess, cacheKey);
  }

  /**
   * Store an object in the cache using the key requested
   * @param pageInfo Page information
   * @param cacheKey Cache key
   * @param cachedObject object to store
   */
  public static void setCachedObject(PageInfo pageInfo,
                                     String   cacheKey,
                                     Object   cachedObject)
  {
    // Check for valid parameters
    if (pageInfo == null ||
        cacheKey == null ||
        cachedObject == null)
    {
      return;
    }

    HttpSession    httpSess = pageInfo.getServletRequest().getSession(false);
    ServletContext context  = pageInfo.getServletContext();

    // Get the cache manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Store the object using the key for 5 minutes
    cacheMgr.setCachedObject(httpSess, cacheKey, cachedObject,
                             300000L);
  }

  /**
   * Helper method to add an item to a choice
   */
  public static void addChoiceItem(ListDataObjectList choice,
                                   String             text,
                                   String             itemId)
  {
    // Check for valid parameters
    if (choice == null ||
        text == null||
        itemId == null)
    {
      return;
    }

    DictionaryData item = new DictionaryData();
    item.put("textKey", text);
    item.put("valueKey", itemId);
    choice.addItem(item);
  }

  /**
   * Get the name of the DB and whether it is managed or not based on the
   * connect string specified.
   * @param pageInfo Page information
   * @param fullConnectString database connect string
   * @return database name and whether it is managed: Object[] = {dbName, new Boolean(dbManaged)}
   */
   public static Object[] getDatabaseByConnectString( PageInfo pageInfo, String fullConnectString)
     throws ServletException
  {
    if (fullConnectString == null)
    {
      return null;
    }

	String connectString=null;
    String host = null;
    String port = null;
    String sid = null;
    String dbName      = null;
    String dbGuid      = null;
    Boolean  managedDatabase = Boolean.FALSE;

	// Results, including unmanaged lookups, are cached statically by the full string for the life
	// of the class and never expire.
	Object[] connectInfo=(Object[])dbConnectStringTable.get(fullConnectString);
	if (connectInfo!=null) { return connectInfo; }
	//Need to find the actual connect string.  The Server sends us the full string sometimes.
	//We remove the front portion of the string, the part up to and including the "@" sign.
	int x=fullConnectString.indexOf("@");
	// The prefix through the first "@" is dropped, e.g. "scott@h:1521:orcl" becomes "h:1521:orcl";
	// an "@" at index 0 is kept.
	if (x>0) { connectString=fullConnectString.substring(x+1,fullConnectString.length()); }
	else { connectString=fullConnectString; }

	// get host,port and SID from db descriptor. Is is encoded as host:port:SID
	if (connectString.indexOf(":")>0)
	{
		// Tokens are taken in host, port, SID order; with fewer than three tokens the missing
		// parts stay null and the descriptor query is used.
		StringTokenizer hps=new StringTokenizer(connectString,":");
		if (hps.hasMoreTokens()) { host=hps.nextToken();  }
		if (hps.hasMoreTokens()) { port=hps.nextToken(); }
		if (hps.hasMoreTokens()) { sid= hps.nextToken(); }
	}
	else
	{
		//the host, port, and SID are encode in the connect string using attributes
		host=locateParameter("HOST",connectString);
		port=locateParameter("PORT",connectString);
		sid=locateParameter("SID",connectString);
	}

    OracleConnection con       = null;
    OraclePreparedStatement pstmt     = null;
    ResultSet        rset      = null;
    Exception        ex        = null;

    try
    {
      con = HomeUtil.getConnection(pageInfo);
      // The property join needs all three parts; otherwise the whole connect string is matched
      // against the ConnectDescriptor property.
      if (host!=null && port!=null && sid!=null)
      {
           pstmt = (OraclePreparedStatement)con.prepareStatement(
          "SELECT t.target_guid, t.target_name " +
          "FROM   mgmt_targets t, " +
          "      (SELECT   target_guid "+
          "       FROM     mgmt_target_properties "+
          "       WHERE    property_name='MachineName' " +
          "         AND    property_value=?) p1, " +
          "      (SELECT   target_guid "+
          "       FROM     mgmt_target_properties "+
          "       WHERE    property_name='Port' "+
          "         AND    property_value=?) p2, " +
          "      (SELECT   target_guid "+
          "       FROM     mgmt_target_properties "+
          "       WHERE    property_name='SID' "+
          "         AND    property_value=?) p3 " +
          "WHERE t.target_guid = p1.target_guid " +
          "  AND p2.target_guid = p1.target_guid " +
          "  AND p3.target_guid = p2.target_guid");
      	pstmt.setString(1,host);
      	pstmt.setString(2,port);
      	pstmt.setString(3,sid);
      }
      else
      {
      	   // Run the query
      	pstmt = (OraclePreparedStatement)con.prepareStatement(
          "SELECT  t.target_guid, t.target_name " +
      	  "FROM    mgmt_targets t, mgmt_target_properties p " +
          "WHERE   p.property_name = 'ConnectDescriptor' " +
          "   AND   p.property_value = ? " +
          "  AND   p.target_guid = t.target_guid");
      	pstmt.setString(1,connectString);
      }

     // When no target matches, the connect string itself is returned as the name with managed set
     // to false.
     dbName = connectString;
      rset = pstmt.executeQuery();
	  if (rset.next()) {
         dbGuid = rset.getString(1);
         dbName = rset.getString(2);
         managedDatabase = Boolean.TRUE;
      }
    }
    catch (SQLException e)
    {
      ex = e;
    }
    finally
    {
      JDBCUtil.close(con, pstmt, rset);
    }

    // The SQL error is rethrown only after the finally block has closed the connection, statement
    // and result set.
    if (ex != null)
    {
      throw new ServletException(ex.toString());
    }

    // Create the info
    connectInfo = new Object[] {dbName, managedDatabase};
    // Save it
    dbConnectStringTable.put(fullConnectString, connectInfo);
    // Return it
    return connectInfo;

  }

  private static Hashtable dbConnectStringTable=new Hashtable();

  //locate named parameter inside a connect string, using Oracle's attribute format (attr1=val1)(attr2=val2)
  //No regular expression is used so this parsign should be fast.
  private static String locateParameter(String parameter, String target)
  {
	String upper=target.toUpperCase();
	String paramString="(" + parameter.toUpperCase() + "=";
	String result=null;
	int x=upper.indexOf(paramString);
	// A match at index 0 is ignored because of x>0, so the parameter must follow an opening
	// context such as "(ADDRESS=".
	if (x>0)
	{
		result=target.substring(x+paramString.length(),target.length());
		// Assumes a closing ")" follows; without one indexOf gives -1 and substring throws.
		result=result.substring(0,result.indexOf(")"));
	}
	return result;
  }

  public static PageForward getIPMPageForward(String baseUrl, Object object, PageInfo pageInfo)
  {
     // Prepare the Inter Page Message
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(object);

    // Prepare the message using the message manager
    HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();
    // getSession() creates a session if none exists, so the message has somewhere to be stored.
    MessageManager mm = MessageManager.getInstance(request.getSession());
    String forwardUrl = mm.appendToURL(baseUrl, ipm);
    return new PageForward(forwardUrl, true);
  }

  /**
   * Return the body of the message currently in the message manager
   * @param pageInfo          PageInfo (can be used to get the request)
   * @param consume           true when the message needs to be consumed
   * @return Object           the body of the message currently in the
   *                          message manager, null when no message is found
   */
  public static Object getInterPageMessage(PageInfo pageInfo, boolean consume)
  {
    // Get the current incoming message from the message manager
    HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();
    MessageManager mm = MessageManager.getInstance(
     request.getSession());

    // The message is read before any consume call, so the body is still returned when consume is
    // true.
    InterPageMessage messagesIPM = MessageManager.peekMessage(request);
    // Consume the messages
    if (consume)
    {
      MessageManager.consumeMessage(request);
    }

    // Process the current message
    if (messagesIPM != null)
    {

      return messagesIPM.getBody();
    }
    return null;
  }

}
