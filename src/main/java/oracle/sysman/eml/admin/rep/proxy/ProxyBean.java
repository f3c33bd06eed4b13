/*
 * Holds one session's settings for the outgoing HTTP proxy: a connection type (direct or through a
 * proxy), the proxy's details and a test URL. getCached builds a bean once per session and caches
 * it for five minutes. The bean is first seeded from the JVM proxy system properties, then
 * overridden by the proxy stored in the repository for this host. Callers change it through the
 * set methods, try it with test, push it into the process-wide HTTPClient defaults and system
 * properties with apply, and persist it with save. The JVM system properties are shared by the
 * whole process: _loadCurrent and the static getters read them, while apply and clear rewrite
 * them.
 */
package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.AuthorizationInfo;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.eml.ecm.patch.PatchConsts;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ProxyBean 
{
  private static final Category logger = Category.getInstance("eml.admin.rep.proxy");

  /**
   * Key under which the bean is cached in the user's session; CACHE_EXPIRATION_TIME is 5*60*1000 =
   * 300000 ms.
   */
  private static final String BEAN                = "PROXY_SETUP_BEAN";
  private static final int    CACHE_EXPIRATION_TIME  = 5*60*1000;     // 5 mins in ms

  /**
   * Values of m_connectionType. Anything other than CONN_DIRECT, CONN_NONE included, takes the
   * proxy branch in apply and save and is logged as a proxy.
   */
  static final int CONN_NONE   = 0;
  static final int CONN_DIRECT = 1;
  static final int CONN_PROXY  = 2;

  static final int GOT_FROM_NONE = 0;
  static final int GOT_FROM_DB   = 1;
  static final int GOT_FROM_ENV  = 2;
  static final int GOT_FROM_USER = 3;

  public static final String PROP_HTTP_HOST   = "http.proxyHost";
  public static final String PROP_HTTP_PORT   = "http.proxyPort";
  public static final String PROP_HTTP_DONT   = "http.dontProxyFor";     // This property maintained for backward compatibility
  public static final String PROP_HTTP_DONT2  = "http.nonProxyHosts";    // Java is really setting this property
  public static final String PROP_HTTP_USER   = "http.proxyUser";
  public static final String PROP_HTTP_PASS   = "http.proxyPassword";
  public static final String PROP_HTTP_RELM   = "http.proxyRealm";


  // bean details
  private int m_connectionType;
  /**
   * Null while the connection type is direct; test, apply and logBeanState dereference it for any
   * other type.
   */
  private Proxy     m_proxy;
  /**
   * URL that test fetches and save writes to the repository configuration; the constructor reads
   * it from that configuration.
   */
  String    m_testURL;

  //
  // Accessible from outside
  //

  static ProxyBean getCached(BajaContext bajaContext) throws SQLException, UnknownHostException
  {
    // Reuses the session's bean while the cache still holds it, so edits made through the set
    // methods survive between requests. Once the five minutes pass, a fresh bean is built from the
    // system properties and the repository.
    ProxyBean     bean     = null;
    HttpSession   session  = bajaContext.getServletRequest().getSession();
    ServletContext context = session.getServletContext();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    bean = (ProxyBean)cacheMgr.getCachedObject(session,BEAN);

    if (bean==null) {
      bean = new ProxyBean(bajaContext);
      cacheMgr.setCachedObject(session,BEAN,bean,CACHE_EXPIRATION_TIME,0);
    }

    return bean;
  }

  /**
   * Order matters: _loadCurrent runs first, so a stored default proxy replaces what the system
   * properties gave. When nothing is stored, the property-based settings remain. The database
   * connection is closed even if reading the URL throws.
   */
  private ProxyBean(BajaContext bajaContext) throws SQLException, UnknownHostException
  {
    Connection conn = null;
    try
    {
      // The proxy stored for this host (its default row, as saved: realm, user and password) when
      // there is one, else the settings the server uses (the JVM system properties).
      _loadCurrent();
      Proxy stored = new ProxySelector().selectDefaultHttpProxyForLocalHost(bajaContext.getServletRequest());
      if (stored != null) {
        m_connectionType = CONN_PROXY;
        m_proxy = stored;
      }
      conn = Util.getConnection(bajaContext);
      m_testURL = Util.getConfigURL(conn);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * Port falls back to 80 when the property is missing, non-numeric (logged) or not positive. The
   * non-proxy list is converted from Java's '|' form to the comma form used by the bean, e.g.
   * "a.com|b.com" becomes "a.com,b.com". A realm and user are kept only when both are set, and the
   * password is always left empty because it is not read from the properties.
   */
  void _loadCurrent()
  {
      Properties props = System.getProperties();
      String proxyHost = props.getProperty(PROP_HTTP_HOST);

      if (Util.isValid(proxyHost)) {
        m_connectionType = CONN_PROXY;

        String proxyPortStr = props.getProperty(PROP_HTTP_PORT);
        int port = 80;
        if (Util.isValid(proxyPortStr)) {
          try {
            int portNo = Integer.parseInt(proxyPortStr);
            if (portNo > 0)
              port = portNo;
          } catch (Exception e) {
            logger.error("HTTP Proxy port property wrongly set to " + proxyPortStr, e);
          }
        }

        String dont2 = props.getProperty(PROP_HTTP_DONT2);
        String dont = null;
        if (Util.isValid(dont2)) {
          // the individual hosts are separated by '|' not ','
          dont = dont2.replace('|',',');
        }

        String realm = props.getProperty(PROP_HTTP_RELM);
        String user  = props.getProperty(PROP_HTTP_USER);
        if (Util.isValid(realm) && Util.isValid(user)) {
          String pass = "";
          m_proxy = new HttpProxy(proxyHost,port,dont,realm,user,pass);
        }
        else {
          m_proxy = new HttpProxy(proxyHost, port, dont);
        }
      }
      else {
        m_connectionType = CONN_DIRECT;
        m_proxy = null;
      }
  }

  /**
   * Returns an array of strings having the type of proxy currently used, the proxy host and the proxy port
   * First element %P_SYSTEM or %P_HTTP_CON
   * Second element: proxy host
   * Third element: proxy port
   */
  public static String[] getCurrUsedProxy(java.sql.Connection conn)
  {
    String P_SYSTEM="system";
    String P_HTTP_CON="http";

    // Elements stay null when neither the system properties nor the HTTPClient connection name a
    // proxy, or when building the connection fails.
    String[] ret = new String[3];

    Properties props = System.getProperties();
    String host = props.getProperty(PROP_HTTP_HOST);
    if (Util.isValid(host)){
       ret[0] = P_SYSTEM;  // system's proxy used
       ret[1] = host;
       // May be null when only the host property is set; no default port is filled in here.
       String port =  props.getProperty(PROP_HTTP_PORT);
       ret[2] = port;
    }
    else{
       // the overall URL is taken from the repository configuration
       String testURL = Util.getConfigURL(conn);
       // A new HTTPConnection picks up HTTPClient's process-wide default proxy, so asking it for
       // its proxy host reports what outgoing connections currently use.
       try {
          URL url = new URL(testURL);
          HTTPConnection c = new HTTPConnection(url);
          String h = c.getProxyHost();
          if (Util.isValid(h)) {
             ret[0] = P_HTTP_CON;  // HTTPConnection's proxy used
             ret[1] = h;
             ret[2] = Integer.toString(c.getProxyPort());
          }
      }catch (Exception e) {
        logger.error("Could not determine currently used proxy", e);
      }
    }
    return ret;
  }

  /**
   * Returns an empty string rather than null when no proxy host property is set.
   */
  static String getCurrProxyHost()
  {
    Properties props = System.getProperties();
    String host = props.getProperty(PROP_HTTP_HOST);
    if (Util.isValid(host)) 
    {
      return host;
    }
    else
    {
      return new String();
    }
  }

  /**
   * Returns 0 when no proxy host is set, and 80 when a host is set without a port. Unlike
   * _loadCurrent, a non-numeric port makes parseInt throw NumberFormatException to the caller.
   */
  static int getCurrProxyPort()
  {
    Properties props = System.getProperties();
    String host = props.getProperty(PROP_HTTP_HOST);
    if (Util.isValid(host)) 
    {
       String portPropStr = props.getProperty(PROP_HTTP_PORT);
       int port = 80;
       if (Util.isValid(portPropStr)) 
       {
          port = (Integer.parseInt(portPropStr));
       }
       return port;
    } 
    else
    {
      return 0;
    }
  }

  /**
   * Fetches the test URL over a one-off connection that uses this bean's settings instead of the
   * process-wide defaults. It returns the HTTP status code as text and the reason line, e.g.
   * {"200", "OK"}. Network and protocol failures propagate to the caller.
   */
  public String[] test(Connection dbConn) throws MalformedURLException, ProtocolNotSuppException, IOException, ModuleException
  {
    logBeanState();

    int timeout = Util.getConfigTimeout(dbConn);
    if (logger.isDebugEnabled())
    {
        StringBuffer log = new StringBuffer();
        log.append("Test.");
        log.append("URL=").append(m_testURL).append(".");
        log.append("Timeout=").append(timeout).append(".");
        logger.debug(log.toString());
    }
    URL url = new URL(m_testURL);
    HTTPConnection conn = new HTTPConnection(url);
   
    // Set the proxy info
    if (m_connectionType==CONN_DIRECT) {
      conn.setCurrentProxy(null, 0);
    } else if (m_connectionType==CONN_PROXY) {
      conn.setCurrentProxy(m_proxy.m_hostName, m_proxy.m_portNumber);
      // Credentials are sent only when realm, user and password are all present.
      if (Util.isValid(m_proxy.m_proxyRealm)
       && Util.isValid(m_proxy.m_proxyUser)
       && Util.isValid(m_proxy.m_proxyPassword) 
         )
        conn.addBasicAuthorization(m_proxy.m_proxyRealm, m_proxy.m_proxyUser, m_proxy.m_proxyPassword);
      }

    conn.setTimeout(timeout);
    // Prevents HTTPClient from prompting for credentials during the test.
    conn.setAllowUserInteraction(false);
 
    // getFile gives the path plus any query string; the host and port come from the connection.
    HTTPResponse response = conn.Get(url.getFile());

    int stsCode = response.getStatusCode();
    String stsMsg = response.getReasonLine();
    String msg = "Status Code:" + stsCode + ",  Reason:" + stsMsg;
    logger.debug("HTTP Proxy Test - " + msg);

    String[] retArray = new String [2];
    retArray[0] = Integer.toString(stsCode);
    retArray[1] = stsMsg;

    return retArray;
  }
  
  /**
   * Makes the bean's settings live for the whole process, in both HTTPClient's static defaults and
   * the JVM system properties. Exclusions recorded in the old properties are undone first, so
   * hosts removed from the list are proxied again.
   */
  void apply(BajaContext bajaContext) throws SQLException, UnknownHostException, ParseException
  {
    Properties props = System.getProperties();
    if(logger.isDebugEnabled()) logger.debug("Second step is to apply all the Proxy parameters: ");
    /**************************************************************
     * First  of all do a doProxyFor for the hosts previously excluded: it is important to remove constraints before adding them.
     **************************************************************/

     String d2 = props.getProperty(PROP_HTTP_DONT2);
     // The stored list uses '|' separators, so it is split on '|' and each trimmed host is
     // re-enabled for proxying.
     if (d2!=null && d2.trim().length() > 0){
      StringTokenizer st2 = new StringTokenizer(d2, "|");
      while(st2.hasMoreTokens()) {
         String h2 = st2.nextToken();
         String h2t = h2.trim();
         if(Util.isValid(h2t)){
           HTTPConnection.doProxyFor(h2t);
         }
      }
   }

    if(logger.isDebugEnabled()) logger.debug("Explicitly use proxy for all hosts, domains which were previously set such as not to use the proxy.");
  
    // For a direct connection, the proxy default is cleared and the direct choice is recorded for
    // this host. Every proxy property is then removed, so later reads such as _loadCurrent see no
    // proxy.
    if (m_connectionType==CONN_DIRECT)
    {
      HTTPConnection.setProxyServer(null,0);

      ProxySelector selector = new ProxySelector();
      selector.saveDirectConnectionForLocalHost(bajaContext.getServletRequest());

      // by removing the PROP_HTTP_PASS property we make sure that in case the user didn't ckeck "save to repository
      // connecting will not use the pass from the env variables.
      props.remove(PROP_HTTP_HOST);
      props.remove(PROP_HTTP_PORT);
      props.remove(PROP_HTTP_DONT);
      props.remove(PROP_HTTP_DONT2);
      props.remove(PROP_HTTP_RELM);
      props.remove(PROP_HTTP_USER);
      props.remove(PROP_HTTP_PASS);

      if(logger.isDebugEnabled()) logger.debug("Direct Connection: removing all proxy properties from the system properties.");
 	}

    else // We are using a proxy server
    {

        /********************************************************
         * Do a setting the proxy server
         * NB Must always come before the doNotProxyfor's and before the addAuthorization
         *******************************************************/
        HTTPConnection.setProxyServer(m_proxy.m_hostName, m_proxy.m_portNumber);

        // The system properties are updated too, so getCurrProxyHost, getCurrProxyPort and a later
        // _loadCurrent report the new proxy.
        props.put(PROP_HTTP_HOST, m_proxy.m_hostName);
        props.put(PROP_HTTP_PORT, Integer.toString(m_proxy.m_portNumber));

        if(logger.isDebugEnabled()) logger.debug("Done setting proxyHost and proxyPort in the HTTPConnection.");

        /********************************************************
         * Do a doNotProxy for every host or domains entered by the user
         *******************************************************/
        String listOfHosts = m_proxy.m_dontProxyFor;

        if (Util.isValid(listOfHosts))
        {
          // The comma list is stored unchanged for the old property and in '|' form for Java's
          // property, e.g. "a.com,b.com" becomes "a.com|b.com". Tokens are trimmed only for the
          // HTTPClient calls below.
          props.put(PROP_HTTP_DONT, m_proxy.m_dontProxyFor);
          String dont2 = m_proxy.m_dontProxyFor.replace(',','|');
          props.put(PROP_HTTP_DONT2, dont2);

          // Each non-blank host, trimmed, is excluded from proxying; a failure here surfaces as
          // ParseException from apply.
          StringTokenizer st = new StringTokenizer(listOfHosts, ",");
          while(st.hasMoreTokens()) {
            String hostS = st.nextToken();
            String host = hostS.trim();
            if(Util.isValid(host)) {
              /*************************************************************
               * The call to HTTPConnection.dontProxyFor() may fail if the proxy
               * server entered is wrong. The properties are set beforehand so it can be retried in the future.
               **************************************************************/
              HTTPConnection.dontProxyFor(host);
            }
          }
         if(logger.isDebugEnabled()) logger.debug("Done setting dontProxyFor in the HTTPConnection.");
        }

       else
       {
          props.remove(PROP_HTTP_DONT);
          props.remove(PROP_HTTP_DONT2);
          if(logger.isDebugEnabled()) logger.debug("Removed the dontProxyFor environment variables from the JVM since there are hosts in the previous dontProxyFor variable and not in the current variable.");
        }

        /********
         * Finally if needed to set the realms, usernames and passwords do it
         ********/
					
       if (Util.isValid(m_proxy.m_proxyRealm) && Util.isValid(m_proxy.m_proxyUser) && Util.isValid(m_proxy.m_proxyPassword)) {
          // Only the realm and user go into the system properties; the password is passed to
          // HTTPClient alone.
          props.put(PROP_HTTP_RELM,m_proxy.m_proxyRealm);
          props.put(PROP_HTTP_USER, m_proxy.m_proxyUser);

		 /*************
        * Java doesn't properly remove the authentication stuff, so the first step is to remove any previous proxy user
        *************/
		    Connection dbconn= null;
        // The credentials stored earlier for the same host and port are looked up, so they can be
        // dropped before the new ones are registered. A repository error is logged and rethrown,
        // and the connection is always closed.
        Proxy  oldProxy = null;

        try {
          dbconn = Util.getConnection(bajaContext);
          oldProxy = new ProxySelector().selectHttpProxyForLocalHost(dbconn, m_proxy.m_hostName, m_proxy.m_portNumber);
        }
        catch(SQLException e){
          logger.error("Error during reading Proxy from repository.");
          throw e;
        }
        finally{
          JDBCUtil.close(dbconn);
        }

        // The old entry is removed only when it had all three credential parts. Both the default
        // authorization context and the patch context are cleared, matching the two additions
        // below.
        if (oldProxy != null && Util.isValid(oldProxy.m_proxyRealm) && Util.isValid(oldProxy.m_proxyUser) && Util.isValid(oldProxy.m_proxyPassword)){
          AuthorizationInfo.removeAuthorization(oldProxy.m_hostName, oldProxy.m_portNumber, "Basic", oldProxy.m_proxyRealm);
          AuthorizationInfo.removeAuthorization(oldProxy.m_hostName, oldProxy.m_portNumber, "Basic", oldProxy.m_proxyRealm, PatchConsts.PATCH_CONTEXT);
        }

        // Registered twice so that connections in the default context and in
        // PatchConsts.PATCH_CONTEXT both authenticate to the proxy.
        AuthorizationInfo.addBasicAuthorization(m_proxy.m_hostName, m_proxy.m_portNumber, m_proxy.m_proxyRealm, m_proxy.m_proxyUser, m_proxy.m_proxyPassword);
        AuthorizationInfo.addBasicAuthorization(m_proxy.m_hostName, m_proxy.m_portNumber, m_proxy.m_proxyRealm, m_proxy.m_proxyUser, m_proxy.m_proxyPassword, PatchConsts.PATCH_CONTEXT);

        if(logger.isDebugEnabled()) logger.debug("Done setting proxyRealm, proxyUser and proxyPasswd in the HTTPConnection.");
      }
      else
      {
        // Without a full set of credentials, the realm and user properties are cleared so they do
        // not outlive the old proxy.
        props.remove(PROP_HTTP_RELM);
        props.remove(PROP_HTTP_USER);
        if(logger.isDebugEnabled()) logger.debug("Removed proxyRealm, proxyUser and proxyPasswd from JVM since these are not defined.");
      }
    }  // end ifDirect
  }
  
  
  /**
   * Returns true when a proxy was written to the repository. It returns false for a direct
   * connection, which leaves the stored proxies untouched and only saves the test URL.
   */
  boolean save(BajaContext bajaContext) throws SQLException, UnknownHostException
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    
    /*******************************
     * First step is saving the test Url parameter
     * NOTE:  this must be *BEFORE* the proxy properties
     *******************************/
    Connection conn = null;
    try {
      conn = Util.getConnection(request);
      Util.setConfigURL(conn,m_testURL);
    }
    finally {
      JDBCUtil.close(conn);
    }

    /*******************************
     * Now setup the Proxy object in the repository
     *******************************/
    ProxySelector  selector  = new ProxySelector();
	// Stored proxies are deleted before the current one is saved, so the repository holds just
	// this proxy afterwards.
	if (m_connectionType!=CONN_DIRECT) {
      if(logger.isDebugEnabled()) logger.debug("Third step is saving Proxy parameters in the repository: ");
	  logBeanState();
      selector.deleteTable(request);
      selector.save(request,m_proxy);
      return true;
    }
    else{
	  logBeanState();
      return false;
    }
  }

  /**
   * Removes the host, port, old-style exclusion list, user and password properties. It leaves
   * http.nonProxyHosts and http.proxyRealm in place.
   */
  void clear()
  {
    Properties props = System.getProperties();

    props.remove(PROP_HTTP_HOST);
    props.remove(PROP_HTTP_PORT);
    props.remove(PROP_HTTP_DONT);
    props.remove(PROP_HTTP_USER);
    props.remove(PROP_HTTP_PASS);
    props.remove(PROP_HTTP_PASS);
  }
  
  /**
   * Only the exact string "HTTP" triggers a lookup. Any other protocol, or no stored proxies,
   * gives an empty list. The Proxy objects themselves are added as the choice items.
   */
  public static VectorDOL getProxyServersByProtocol(BajaContext bajaContext, String protocol) throws SQLException, UnknownHostException 
  {
     VectorDOL pChoiceDOL = new VectorDOL();  
     ProxySelector ps = new ProxySelector();
     ArrayList proxies = null;
     
     if ("HTTP".equals(protocol))
     {
        proxies = ps.selectHttpProxiesForLocalHost(bajaContext.getServletRequest());
     }
     if (proxies != null)
     {
      if(proxies.size() > 0)
        {
          for (int i= 0; i < proxies.size(); i++){
            Proxy proxy = (Proxy)proxies.get(i);
		  // @todo This should come from CABO 
          pChoiceDOL.addItem(proxy);
        }
      }
    }
    
    return pChoiceDOL;
  }

  /**
   * Only the type changes; m_proxy is kept, so switching back to a proxy reuses the earlier
   * details.
   */
  void set(int connectionType)
  {
    m_connectionType = connectionType;
  }

  /**
   * Re-initialises the existing Proxy in place, so m_proxy must not be null. The arguments are
   * reordered to _init's order: host, port, dont, realm, user, pass.
   */
  void set(String host, int port, String dont, String user, String pass, String relm)
  {
    m_proxy._init(host,port,dont,relm,user,pass);
  }

  /**
   * Replaces the Proxy object; the connection type is not changed to match.
   */
  void set(Proxy proxy)
  {
    m_proxy = proxy;
  }

  int getConnectionType() { return m_connectionType; }   
  Proxy getProxy()          { return m_proxy;          }
  
  
  /**
   * This method logs all the bean.
   */
public void logBeanState()
{
	// Builds the text only when debug logging is on. The password is left out, and m_proxy is read
	// whenever the type is not direct.
	if (logger.isDebugEnabled()){
    		StringBuffer dbgLog = new StringBuffer();
    		dbgLog.append("Proxy Details:");
    		dbgLog.append("Connection Type:");
    		if (m_connectionType == CONN_DIRECT)
    			dbgLog.append("Direct");
    		else
    		{
    			dbgLog.append("Proxy");
    			dbgLog.append("   Host:").append(m_proxy.m_hostName);
    			dbgLog.append("   Port:").append(m_proxy.m_portNumber);
    			dbgLog.append("   Dont Proxy For:").append(m_proxy.m_dontProxyFor);
    			dbgLog.append("   Realm:").append(m_proxy.m_proxyRealm);
    			dbgLog.append("   Username:").append(m_proxy.m_proxyUser);
    		}
    		logger.debug(dbgLog.toString());
    	}
    	
}

/**
 * Starts as Boolean.FALSE for every new bean.
 */
Boolean m_showRepProxy = Boolean.FALSE;
		
    
}
