/*
 * Builds the data objects that feed the proxy administration pages: the page title, the proxy the
 * local host is using now, the timeout and retry settings, the settings held by the cached
 * ProxyBean, and proxy servers filtered by protocol. Each public accessor takes a
 * RenderingContext, ignores namespaceURI and name, and returns a DictionaryData keyed by the
 * string constants below. When something fails it returns an error message object from
 * EcmSessionUtil instead, so callers get either the full result or an error, never a partly filled
 * one. Methods that open a repository connection with Util.getConnection close it in a finally
 * block.
 */
package oracle.sysman.eml.admin.rep.proxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ProxyData
{
  private static final String PAGE_TITLE = "pageTitle";

  static final String V_TYPE = "type";
  static final String V_PROT = "protocol";
  static final String V_HOST = "hostLov";
  static final String V_PORT = "port";
  static final String V_DONT = "dont";
  static final String V_USER = "user";
  static final String V_PASS = "pass";
  static final String V_RELM = "relm";

  // values used for connection caching
  static final String CONN_CACHE_NEVER = "never";
  static final String CONN_CACHE_NC = "not connected";
  static final String CONN_CACHE_C = "connected";
  static final String CONN_CACHE_ALWAYS = "always";

  /**
   * Keys of the dictionary returned by getCurrUsedProxy; CURR_CONN_DIRECT and CURR_CONN_PROXY are
   * the two values stored under CURR_CONNECTION.
   */
  private static final String CURR_LOCALHOST = "localhost";
  private static final String CURR_CONNECTION = "connection";
  private static final String CURR_CONN_DIRECT = "direct";
  private static final String CURR_CONN_PROXY = "proxy";
  private static final String CURR_GOT_FROM = "from";
  private static final String CURR_HOST = "host";
  private static final String CURR_PORT = "port";

  /**
   * Keys used by getConfigData; only CONFIG_TIMEOUT and CONFIG_RETRY are filled there.
   */
  static final String CONFIG_URL = "url";

  static final String CONFIG_TIMEOUT = "timeout";

  static final String CONFIG_RETRY = "retry";

  static final String CONFIG_CACHE = "cacheUse";

  /**
   * Public string codes "1" to "4" for the cache setting.
   */
  public static final String CONFIG_CACHE_NO = "1";

  public static final String CONFIG_CACHE_AFTER = "2";

  public static final String CONFIG_CACHE_BEFORE = "3";

  public static final String CONFIG_CACHE_YES = "4";

  /**
   * Looks up ADMIN_PROXY_PAGE_TITLE in the PatchResourceBundle resolved for the current servlet
   * request and stores it under "pageTitle".
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle bundle =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
    String pageName = bundle.getString("ADMIN_PROXY_PAGE_TITLE");
    data.put(PAGE_TITLE, pageName);
    return data;
  }

  /**
   * Retrieves the proxy currently used by the local host and, if enabled,
   * the list of repository proxies for it.
   * @param rc The RenderingContext
   */
  public static DataObject getCurrUsedProxy(RenderingContext rc, String namespaceURI, String name)
  {
    // Local keys for the parts of the result that only this method fills.
    final String HIDE_SHOW = "hideShowRepProxy";
    final String PXY_DISPLAY = "display";
    final String PXY_DESTINATION = "destination";
    final String PXY_LIST = "listOfRepProxy";

    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle bundle =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());

    Connection conn = null;
    try
    {
      // The connection is opened before anything else so the finally block can close it on every
      // path.
      conn = Util.getConnection(bajaContext);
      // An UnknownHostException thrown here is caught separately and reported with the
      // HTTP_EX_CHOST resource text.
      String localHostName = InetAddress.getLocalHost().getHostName();
      data.put(CURR_LOCALHOST, localHostName);
      String currProxy[] = ProxyBean.getCurrUsedProxy(conn);
      // A proxy is reported only when exactly three valid entries come back. For example
      // {"X","h","80"} gives connection=proxy, from=X, host=h, port=80. Any other length, or any
      // invalid entry, gives connection=direct with no host or port.
      if (((currProxy.length == 3) && (Util.isValid(currProxy[0]) && Util.isValid(currProxy[1])
                                       && Util.isValid(currProxy[2]))))
      {
        data.put(CURR_CONNECTION, CURR_CONN_PROXY);
        data.put(CURR_GOT_FROM, currProxy[0]);
        data.put(CURR_HOST, currProxy[1]);
        data.put(CURR_PORT, currProxy[2]);
      }
      else
      {
        data.put(CURR_CONNECTION, CURR_CONN_DIRECT);
      }

      ProxyBean bean = ProxyBean.getCached(bajaContext);
      // The flag is stored as is so the page can hide or show the section, and the list below is
      // built only when it is true.
      data.put(HIDE_SHOW, bean.m_showRepProxy);
      if (bean.m_showRepProxy == true)
      {
        VectorDOL list = new VectorDOL();
        ArrayList listOfProxies = new ProxySelector().selectHttpProxiesForLocalHost(conn);
        // An empty selection still yields one row, showing the NO_PROXY_SERVER text with no
        // destination, so the list is never empty.
        if (listOfProxies.size() == 0)
        {
          DictionaryData dd = new DictionaryData();
          dd.put(PXY_DISPLAY, bundle.getString("NO_PROXY_SERVER"));
          list.addItem(dd);
        }
        else
        {
          for (int i = 0; i < listOfProxies.size(); i++)
          {
            HttpProxy proxy = (HttpProxy) (listOfProxies.get(i));
            String host = proxy.m_hostName;
            int port = proxy.m_portNumber;
            String portStr = Integer.toString(port);
            // For host proxy1 and port 8080 the row shows "proxy1:8080". Its destination is the
            // admin/rep/proxy/server page with loadHost=proxy1 and loadPort=8080, turned into a
            // servlet-context path.
            String display = host + ":" + portStr;
            DictionaryData dd = new DictionaryData();
            dd.put(PXY_DISPLAY, display);
            HashMap hm = new HashMap();
            hm.put("loadHost", host);
            hm.put("loadPort", portStr);
            String url = URLUtil.getUixURL(bajaContext, "admin/rep/proxy/server", null, hm);
            String destURL = BajaUtil.getServletContextPath(bajaContext, url);
            dd.put(PXY_DESTINATION, destURL);
            list.addItem(dd);
          }
        }
        data.put(PXY_LIST, list);
      }
    }
    catch (UnknownHostException e)
    {
      // Replaces everything gathered so far with an error message, so no partial result reaches
      // the page.
      data = EcmSessionUtil.createErrorMessage(Util.getPatchResource(bajaContext, "EXCEPTION"),
                                               Util.getPatchResource(
                                                 bajaContext, "HTTP_EX_CHOST"), e);
    }
    catch (Exception e)
    {
      // Any other failure, including SQL errors from the repository, gets a fixed English detail
      // text.
      data = EcmSessionUtil.createErrorMessage(Util.getPatchResource(bajaContext, "EXCEPTION"),
                                               "Failed to load proxy information", e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return data;
  }

  /**
   * <b>Bean Accessor:</b> getConfigData</br>
   * <b>Description:</b>   Retrieve the Proxy Configuration data from the repository
   * <ul>
   *   <li>Get Timeout setting</li>
   *   <li>Get Retry setting</li>
   * </ul>
   * @param rc The RenderingContext
   */
  public static DataObject getConfigData(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    Connection conn = null;
    try
    {
      conn = Util.getConnection(bc);
      // Both settings are read over the same connection and boxed as Integer under the timeout and
      // retry keys.
      int timeout = Util.getConfigTimeout(conn);
      data.put(CONFIG_TIMEOUT, new Integer(timeout));

      int retryCount = Util.getConfigRetryCount(conn);
      data.put(CONFIG_RETRY, new Integer(retryCount));
    }
    catch (Exception e)
    {
      // Failures return fixed English error texts instead of resource-bundle texts.
      data = EcmSessionUtil.createErrorMessage(
        "Unexpected Error", "Failed to load proxy config information", e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return data;
  }

  /**
   * <b>Bean Accessor:</b> getProxyData</br>
   * <b>Description:</b>   Function to retrieve data into the page related to the current proxy settings
   * @param rc The RenderingContext
   */
  public static DataObject getProxyData(RenderingContext rc, String namespaceURI, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    DictionaryData data = new DictionaryData();
    try
    {
      // This method opens no connection itself. Only SQLException and UnknownHostException from
      // the bean calls are turned into error messages, and other exceptions propagate.
      ProxyBean bean = ProxyBean.getCached(bc);

      // display base information about the current settings
      Proxy p = bean.getProxy();

      // Connection type 1 means direct, and every other value is treated as proxy. Both connDirect
      // and connProxy are set as "true"/"false" strings so the page can switch on either, and the
      // Proxy object is added only in the proxy case.
      if ((bean.getConnectionType()) == 1)
      {
        data.put("connType", "direct");
        data.put("connDirect", "true");
        data.put("connProxy", "false");
      }
      else
      {
        data.put("connType", "proxy");
        data.put("connDirect", "false");
        data.put("connProxy", "true");
        data.put("proxy", p);
      }
      // The test URL is copied for both connection types.
      String testURL = (bean.m_testURL);
      data.put("testURL", testURL);
    }
    catch (SQLException e)
    {
      data = EcmSessionUtil.createErrorMessage("Unexpected SQL Error",
                                               "Failed to load proxy information from repository", e);
    }
    catch (UnknownHostException e)
    {
      data = EcmSessionUtil.createErrorMessage("Unknown Host Exception",
                                               "Failed to load proxy information for the OMS host", e);
    }

    return data;
  }

  /**
   * Maps a numeric source to a label: 1 gives DATABASE, 2 gives SYSTEM, and any other value, such
   * as 0 or 3, gives OTHERS.
   */
  private static String getProxySource(int proxySource)
  {
    String proxySourceStr = null;

    if (proxySource == 1)
    {
      proxySourceStr = "DATABASE";
    }
    else if (proxySource == 2)
    {
      proxySourceStr = "SYSTEM";
    }
    else
    {
      proxySourceStr = "OTHERS";
    }

    return proxySourceStr;
  }

  /**
   * Retrieves the proxy servers for the protocol given in the page property "protocolId".
   * @param rc The RenderingContext
   * @return data holding the host lov list under "hostList".
   */
  public static DataObject getProxyDataByProtocol(RenderingContext rc, String namespaceURI,
                                                  String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    EcmSessionUtil.getConnection(rc, bajaContext);
    Page page = BajaRenderingContext.getPage(rc);
    // Page properties are decoded before protocolId is read from the page.
    PageUtil.decodePageProperties(page);
    VectorDOL proxyServers = null;
    try
    {
      String protocol = null;
      protocol = page.getProperty("protocolId");
      // With no protocolId, hostList holds null instead of a list; when the lookup throws, an
      // error message is returned instead.
      if ((protocol != null))
        proxyServers = ProxyBean.getProxyServersByProtocol(bajaContext, protocol);
    }
    catch (Exception e)
    {
      return EcmSessionUtil.createErrorMessage(Util.getPatchResource(bajaContext, "EXCEPTION"),
                                               "Failed to load proxy servers", e);
    }
    // Built only after the lookup succeeds, so an exception never produces a hostList entry.
    DictionaryData data = new DictionaryData();
    data.put("hostList", proxyServers);
    return data;
  }

  /**
   * Returns a new empty String for null and the same instance otherwise; null gives "" and "abc"
   * gives "abc".
   */
  public static String _emptifyNullString(final String i_str)
  {
    if (i_str == null)
    {
      return new String();
    }
    else
      return i_str;
  }

}
