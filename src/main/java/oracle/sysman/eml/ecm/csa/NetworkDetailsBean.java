/*
 * Loads one client's network and browser configuration from the database and turns its coded
 * values into localized text for a details page. init builds a breadcrumb link from request
 * parameters, then calls the stored procedure ecm_csa.client_network_browser_data with the
 * target's internal name and passes the returned cursor to createDetails. createDetails reads only
 * the first row into fields and translates the yes/no, connection-type and cache-frequency codes.
 * The getters read those fields afterwards, so init must run first; before that they return the
 * field defaults. Several string getters pass their value through nullCheck, while others
 * translate or return the field as is.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.csa.applet.CSAAppletResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NetworkDetailsBean extends AbstractCSABean 
{
  /**
   * Set only when the query fails, and then holds the exception text.
   */
  private UINode m_detailsNode      = null;
  private String m_ipAddr           = "";
  private String m_effIpAddr        = "";
  /**
   * Stays 0 until createDetails runs, and is also 0 when the column is SQL NULL, because getInt
   * reads NULL as 0.
   */
  private int    m_latency          = 0;
  private int    m_bandwidth        = 0;
  private String m_subnet           = "";
  private String m_browser          = "";
  private String m_jvm              = "";
  private String m_proxyServer      = "";
  private String m_proxyExceptions  = "";
  private int    m_browserCacheSize = 0;
  private String m_browserCacheUpdateFreq = "";
  /**
   * Holds the raw Y/N flag from the row until createDetails replaces it with the localized yes or
   * no text.
   */
  private String m_http1_1_support  = "";
  private String m_timeStamp        = "";
  private String m_timezoneDelta    = "";
  private String m_breadText        = "";
  private String m_breadDest        = "";
  private String m_connectionType   = "";
  private String m_autoConfigURL    = "";
  private String m_browserProxyEnabled = "";
  /**
   * Loaded in init and read only by createDetails to translate cache update frequency codes.
   */
  private ResourceBundle m_appletBundle      = null;

  /**
  * Default Constructor.
  *
  */
  public NetworkDetailsBean()
  {
  }

  /**
  * NetworkDetailsBean
  * @param sTarget Target
  */
  public NetworkDetailsBean(String sTarget)
  {
    super(sTarget);
  }

  /**
  * Initialization call, generate details rendering.
  *
  * @param pageInfo
  * @return NOTE NOTE NOTE In case of no error -- returns a BLANK Hashtable
  */
  @Override
  public Hashtable init(PageInfo pageInfo)
  {
    initBundles(pageInfo);
    
    HttpServletRequest request = pageInfo.getServletRequest();
    m_appletBundle = NLSUtil.getBundle(CSAAppletResourceBundle.class.getName(), request); 

    Hashtable errors = new Hashtable();
    ArrayMap linkProps = new ArrayMap();
    // linkProps collects the navigation parameters, so the breadcrumb link leads back to the CSA
    // client page with the same search and return context.
    linkProps.put("target", m_internalName);
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    String chart = request.getParameter("chart");
    linkProps.put("searchBeanID", searchBeanID);
    linkProps.put("page", page);

    // The chart, slice and other parameters are added only when a non-empty chart parameter is
    // present.
    if (chart != null && !chart.equals("")) 
    {
      linkProps.put("chart", chart);
      linkProps.put("slice", slice);
      linkProps.put("other", other);
    }

    String returnURL = request.getParameter("returnUrl");
    linkProps.put("returnUrl", returnURL);
    String returnTargetName = request.getParameter("returnTarget");
    String returnTargetType = request.getParameter("returnType");
    linkProps.put("returnTarget", returnTargetName);
    linkProps.put("returnType", returnTargetType);
    // The link is the console servlet path plus "ecm/csa/CSAClient", with linkProps as its query
    // parameters.
    m_breadDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/CSAClient", null, linkProps);
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
                                                                           ConnectionService.class.getName());
    OracleConnection      conn = null;
    OracleCallableStatement stmt = null;
    ResultSet        detailsSet = null;

    try
    {
      conn = (OracleConnection) connSrv.getConnection(m_request);
      // Parameter 1 is an output REF CURSOR holding the details row, and parameter 2 is the
      // target's internal name.
      stmt = (OracleCallableStatement) conn.prepareCall("begin ecm_csa.client_network_browser_data(?,?); end;");

      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, m_internalName);
      stmt.execute();

      // The cursor comes back as a ResultSet that is closed in the finally block.
      detailsSet = stmt.getCursor(1);

      // This must run before the breadcrumb text is built, because it sets m_displayName, which
      // the page title format uses.
      createDetails(detailsSet);
                    
      // Create breadcrumb
      m_breadText = MessageFormat.format(m_csaRB.getString("CSA_PAGETITLE"), m_displayName);
    }
    catch (SQLException e)
    {
      // On a query failure, the error table gets a title and the exception message, and
      // m_breadText stays empty. The finally block still closes the resources before the early
      // return.
      m_detailsNode = new TextNode(e.toString());
      errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage()); 
      return errors;
    }
    finally 
    {
      // These close calls run on both the success and the error path, from result set to statement
      // to connection.
      JDBCUtil.close(detailsSet);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }

    // Blank hashtable here!
    return errors;
  }

  /**
  * Empty 2-param navigation event handler.
  * 
  * @param source
  * @param value
  */
  public void navigate(String source, String value) { }

  /**
  * Empty 3-param sortColumn event handler.
  * 
  * @param source
  * @param colIndex
  * @param ascending
  */
  public void sortColumn(String source, int colIndex, boolean ascending) { }


  /**
  * generate the details view
  * @param detailsSet - Details data
  */
  private void createDetails(ResultSet detailsSet) throws SQLException
  {
    // Only the first row is read. If the cursor is null or empty, every field keeps its default
    // and m_displayName is not changed.
    if ((detailsSet != null) && (detailsSet.next()))
    {
      // String Data
      m_displayName = detailsSet.getString(detailsSet.findColumn("display_name"));

      // Make time stamp
      Timestamp stamp = detailsSet.getTimestamp(detailsSet.findColumn("timestamp"));
      // A null region falls back to "GMT", and TimeZone.getTimeZone also returns GMT for an ID it
      // does not know.
      String timezoneRegion = detailsSet.getString(detailsSet.findColumn("os_timezone_region"));
      // Get timezone
      TimeZone zone = TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
      // The short zone name depends on whether the stamp falls in daylight time. For example, a
      // summer stamp in America/New_York gives "EDT" and a winter one gives "EST".
      String zoneDispName = zone.getDisplayName(zone.inDaylightTime(stamp), TimeZone.SHORT, m_locale);
      // get string
      DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale);
      // The result is the MEDIUM date and time for m_locale followed by the zone's short name.
      m_timeStamp = formatter.format(stamp) + " " + zoneDispName;

      // Set target keys and their existence
      m_targetKeys[0] = detailsSet.getString(detailsSet.findColumn("target_key1"));
      m_targetKeys[1] = detailsSet.getString(detailsSet.findColumn("target_key2"));
      m_targetKeys[2] = detailsSet.getString(detailsSet.findColumn("target_key3"));

      // Each key is trimmed, and its existence flag is true only if it is still non-empty. For
      // example, "  " becomes "" and gets false.
      for (int xx = 0; xx < 3; xx++)
      {
        if (m_targetKeys[xx] != null)
        {
          m_targetKeys[xx] = m_targetKeys[xx].trim();
        }
        m_targetKeysExistence[xx] = ((m_targetKeys[xx] != null) && ((!m_targetKeys[xx].equals(""))));
      }

      m_applicationID       = detailsSet.getString(detailsSet.findColumn("application_id"));      
      m_ipAddr              = detailsSet.getString(detailsSet.findColumn("IP_addr"));
      m_effIpAddr           = detailsSet.getString(detailsSet.findColumn("effective_ip_addr"));
      m_subnet              = detailsSet.getString(detailsSet.findColumn("subnet"));
      m_browser             = detailsSet.getString(detailsSet.findColumn("browser"));
      m_jvm                 = detailsSet.getString(detailsSet.findColumn("JVM"));

      // getInt returns 0 for a NULL column, so missing latency, bandwidth or cache size show as 0.
      m_latency          = detailsSet.getInt(detailsSet.findColumn("latency"));
      m_bandwidth        = detailsSet.getInt(detailsSet.findColumn("bandwidth"));
      m_proxyServer      = detailsSet.getString(detailsSet.findColumn("proxy_server"));
      m_proxyExceptions  = detailsSet.getString(detailsSet.findColumn("browser_proxy_exceptions"));
      m_browserCacheSize = detailsSet.getInt(detailsSet.findColumn("browser_cache_size"));
      m_browserCacheUpdateFreq = detailsSet.getString(detailsSet.findColumn("cache_update_freq"));
      m_http1_1_support  = detailsSet.getString(detailsSet.findColumn("http1_1_support"));
      m_browserProxyEnabled = detailsSet.getString(detailsSet.findColumn("browser_proxy_enabled"));
      m_autoConfigURL       = detailsSet.getString(detailsSet.findColumn("auto_config_url"));

      // Only the exact values "Y" and "N" are translated. Any other value is shown as stored.
      if (m_http1_1_support != null)
      {
        if (m_http1_1_support.equals("Y"))
        {
          m_http1_1_support = m_trkRB.getString("YES");
        }
        if (m_http1_1_support.equals("N"))
        {
          m_http1_1_support = m_trkRB.getString("NO");
        }
      }

      // Codes 0, 1 and 2 map to dial-up, cable and LAN. A NULL column reads as 0 and so shows as
      // dial-up, and any other code leaves m_connectionType empty.
      int connType = detailsSet.getInt(detailsSet.findColumn("connection_type"));
      if (connType == 0)
      {
        m_connectionType = m_csaRB.getString("OP_DIALUP");
      }
      else if (connType == 1)
      {
        m_connectionType = m_csaRB.getString("OP_CABLE");
      }
      else if (connType == 2)
      {
        m_connectionType = m_csaRB.getString("OP_LAN");
      }

      // The same digit means different things per browser family, so the browser string picks the
      // table. The checks run in order and the first match wins, so a string containing both
      // "MSIE" and "Mozilla" takes the IE table. A code outside a table keeps its raw digit.
      if ((m_browser != null) && (m_browserCacheUpdateFreq != null))
      {
        // IE codes run from 0 to 4. For example, "2" becomes the start-of-IE text.
        if (m_browser.indexOf("MSIE") >= 0)            // it is IE
        {
          if (m_browserCacheUpdateFreq.equals("0"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_NEVER");
          }
          else if (m_browserCacheUpdateFreq.equals("1"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_UKNOWN");
          }
          else if (m_browserCacheUpdateFreq.equals("2"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_START_IE");
          }
          else if (m_browserCacheUpdateFreq.equals("3"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_EVERY_TIME");
          }
          else if (m_browserCacheUpdateFreq.equals("4"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_AUTO");
          }
        }
        else if (m_browser.indexOf("Mozilla") >= 0 || m_browser.indexOf("Fire") >= 0)     // it is FireFox
        {
          // In this table "2" means every time, where in the IE table it means on start. "0" means
          // when out of date.
          if (m_browserCacheUpdateFreq.equals("0"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_OUT_OF_DATE");
          }
          else if (m_browserCacheUpdateFreq.equals("1"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_SESSION");
          }
          else if (m_browserCacheUpdateFreq.equals("2"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_EVERY_TIME");
          }
          else if (m_browserCacheUpdateFreq.equals("3"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_NEVER");
          }
        }
        else if (m_browser.indexOf("Netscape") >= 0)     // it is Netscape
        {
          // Netscape codes run only from 0 to 2, and here "2" means never.
          if (m_browserCacheUpdateFreq.equals("0"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_SESSION");
          }
          else if (m_browserCacheUpdateFreq.equals("1"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_EVERY_TIME");
          }
          else if (m_browserCacheUpdateFreq.equals("2"))
          {
            m_browserCacheUpdateFreq = m_appletBundle.getString("CACHE_UPDATE_NEVER");
          }
        }
      }

    }
  }

  /**
  * @return the captured time
  */
  public String getCapturedTime()
  {
    // Holds the formatted time with its zone name, or "" if no row was read.
    return m_timeStamp;
  }

  /**
  * @return the bread crumb text
  */
  public String getBreadText()
  {
    // Empty if the query failed.
    return m_breadText;
  }

  /**
  * @return the bread crumb destination
  */
  public String getBreadDest()
  {
    return m_breadDest;
  }

  /**
  * @return connection type
  */
  public String getConnectionType()
  {
    // Empty for connection codes other than 0, 1 and 2.
    return m_connectionType;
  }

  /**
  * @return client name - display name
  */
  public String getClientName()
  {
    return m_displayName;
  }

  /**
  * @return true if CK1 exists
  */
  public boolean getShowCK1()
  {
    // False until createDetails sets it, and false when the key was null or blank.
    return m_targetKeysExistence[0];
  }

  /**
  * @return true if CK2 exists
  */
  public boolean getShowCK2()
  {
    return m_targetKeysExistence[1];
  }

  /**
  * @return true if CK3 exists
  */
  public boolean getShowCK3()
  {
    return m_targetKeysExistence[2];
  }

  /**
  * @return CK1
  */
  public String getCustomKey1()
  {
    // The trimmed key, which may be null or empty; getShowCK1 tells which.
    return m_targetKeys[0];
  }

  /**
  * @return CK2
  */
  public String getCustomKey2()
  {
    return m_targetKeys[1];
  }

  /**
  * @return CK3
  */
  public String getCustomKey3()
  {
    return m_targetKeys[2];
  }

  /**
  * @return IP address
  */
  public String getIpAddress()
  {
    // Unlike the custom key getters, this value is passed through nullCheck before it is returned.
    return this.nullCheck(m_ipAddr);
  }

  /**
  * @return Eff IP address
  */
  public String getEffIPAddress()
  {
    return this.nullCheck(m_effIpAddr);
  }

  /**
  * @return latency
  */
  public int getLatency()
  {
    return m_latency;
  }

  /**
  * @return bandwidth
  */
  public int getBandwidth()
  {
    return m_bandwidth;
  }

  /**
  * @return subnet
  */
  public String getSubnet()
  {
    return this.nullCheck(m_subnet);
  }

  /**
  * @return browser
  */
  public String getBrowser()
  {
    return this.nullCheck(m_browser);
  }

  /**
  * @return jvm
  */
  public String getJvm()
  {
    return this.nullCheck(m_jvm);
  }

  /**
  * @return proxy
  */
  public String getProxy()
  {
    return this.nullCheck(m_proxyServer);
  }

  /**
   * @return browser proxy exceptions
   */
  public String getBrowserProxyExceptions()
  {
     return this.nullCheck(m_proxyExceptions);
  }
  
  /**
  * @return browser cache size
  */
  public int getBrowserCacheSize()
  {
    return m_browserCacheSize;
  }

  /**
  * @return browser cache update frequency
  */
  public String getBrowserCacheUpdateFrequency()
  {
    // Returns the localized text when the code was translated, or otherwise the raw stored value.
    return this.nullCheck(m_browserCacheUpdateFreq);
  }
  
  /**
  * @return HTTP 1.1 support
  */
  public String getBrowserHTTP11Support()
  {
    return this.nullCheck(m_http1_1_support);
  }

  /**
  * @return browser proxy enabled
  */
  public String getBrowserProxyEnabled()
  {
    // Any value other than exact "Y", including null, gives the NO text. The text comes from
    // m_csaRB, whereas createDetails translates HTTP 1.1 support with m_trkRB.
    if ("Y".equals(m_browserProxyEnabled))
      return m_csaRB.getString("YES");
    else
      return m_csaRB.getString("NO");
  }

  /**
  * @return auto config url
  */
  public String getAutoConfigURL()
  {
    // A null or empty URL is shown as the not-enabled text instead of a blank.
    if (m_autoConfigURL != null && !m_autoConfigURL.equals(""))
      return m_autoConfigURL;
    else
      return m_csaRB.getString("NOT_ENABLED");
  }
  
  /**
  * Event handling callback for double-click on a row (navigate to children)
  * @param source
  * @param value
  * @param pageInfo
  */
  @Override
  public void navigate(String source, String value, PageInfo pageInfo)
  {
    // do nothing
  }

  /**
  * Event handling callback for column sort.
  * @param source
  * @param colIndex
  * @param ascending
  * @param pageInfo
  */
  @Override
  public void sortColumn(String source, int colIndex, boolean ascending, PageInfo pageInfo)
  {
    // do nothing
  }

}
