package oracle.sysman.eml.admin.rep.proxy;

import java.net.URL;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Holds one proxy setting, shown to the UI through selectValue. A null host means connect
 * directly.
 */
public abstract class Proxy implements DataObject
{
  // --- member variable ---
  private static final String SELECT_HOST = "host";
  private static final String SELECT_PORT = "port";
  private static final String SELECT_DONT = "dont";
  private static final String SELECT_RELM = "relm";
  private static final String SELECT_USER = "user";
  private static final String SELECT_PASS = "pass";

  protected String m_hostName = null;
  protected int m_portNumber = -1;
  protected String m_dontProxyFor = null;
  protected String m_proxyRealm = null;
  protected String m_proxyUser = null;
  protected String m_proxyPassword = null;

  // --- abstract method ---
  /**
   * This returns the protocol that this particular proxy object supports. 
   */
  public abstract String getProtocol();

  // This function tries to check out a resource.
  // This returns true if this succeeded. otherwise, it throws the appropriate exception. 
  // response[0] contains the reply code, response[1] the response string.
  public abstract boolean getResource(HttpServletRequest request, URL url, String userName, String passWord, String[] response)
                              throws Exception;

  // This function is specific for performing "test" actions. 
  public abstract EventResult doUIAction(BajaContext bajaContext, Page page, URL url, String username, String passWord,
                                         String[] response);


  /**
   * This checks whether a direct connection is to be made or not. 
   */
  public boolean isDirectConnection()
  {
    // Only the host decides this; the port and the don't-proxy list are not consulted here.
    return (m_hostName == null);
  }

  /**
   * This checks whether the proxy being used is validating (i.e. needs authentication) or not. 
   */
  public boolean isValidatingProxy()
  {
    // All three of realm, user and password must be non-null. A realm alone or a user alone leaves
    // the proxy treated as needing no authentication.
    return (m_proxyRealm != null) && (m_proxyUser != null) && (m_proxyPassword != null);
  }

  /**
   * Create an empty proxy setting.
   */
  public Proxy()
  {
    super();
  }

  /**
   * Create a proxy setting without authentication.
   */
  public Proxy(String hostName, int portNo, String dontProxyFor)
  {
    super();
    m_hostName = hostName;
    m_portNumber = portNo;
    m_dontProxyFor = dontProxyFor;
  }

  /**
   * Create a proxy setting with authentication.
   */
  public Proxy(String hostName, int portNo, String dontProxyFor, String proxyRealm, String proxyUser, String proxyPassword)
  {
    super();

    m_hostName = hostName;
    m_portNumber = portNo;
    m_dontProxyFor = dontProxyFor;
    m_proxyRealm = proxyRealm;
    m_proxyUser = proxyUser;
    m_proxyPassword = proxyPassword;
  }

  /**
   * @param rc             Not used.
   * @param key            One of the 6 SELECT_ values.
   *
   * @return The selected value
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    String sKey = null;
    try {
      // A key that is not a String makes the cast fail, and null is returned instead of throwing.
      sKey = (String) key;
    }
    catch (Exception e) {
      return null;
    }
    if (sKey == null || sKey.trim().length() == 0)
      return null;
    else if (sKey.equals(SELECT_HOST))
      return Util.strValid(m_hostName);
    else if (sKey.equals(SELECT_PORT)) {
      // -1 is the "no port" marker and renders as an empty field. Any other value, including 0, is
      // shown as a number.
      if (m_portNumber == -1)
        return new String();
      else
        return Integer.toString(m_portNumber);
    }
    else if (sKey.equals(SELECT_DONT))
      return Util.strValid(m_dontProxyFor);
    else if (sKey.equals(SELECT_RELM))
      return Util.strValid(m_proxyRealm);
    else if (sKey.equals(SELECT_USER))
      return Util.strValid(m_proxyUser);
    else if (sKey.equals(SELECT_PASS))
      return Util.strValid(m_proxyPassword);
    else
      return null;
  }

  /**
   * This sets the attributes from the given values, passing the string
   * values through Util.strValid().
   */
  void _init(String hostName, int portNumber, String dontProxyFor, String proxyRealm, String proxyUser, String proxyPassword)
  {
    // Unlike the constructors, this path passes every string through Util.strValid, and the port
    // is stored without the default-80 substitution.
    m_hostName = Util.strValid(hostName);
    m_portNumber = portNumber;
    m_dontProxyFor = Util.strValid(dontProxyFor);
    m_proxyRealm = Util.strValid(proxyRealm);
    m_proxyUser = Util.strValid(proxyUser);
    m_proxyPassword = Util.strValid(proxyPassword);
  }

  /**
  *     This copies the attributes of the given proxy.
  */
  void _init(Proxy p)
  {
    // Copies field by field through the validating setter, so the copy may differ from the source
    // wherever strValid changes a value.
    _init(p.m_hostName, p.m_portNumber, p.m_dontProxyFor, p.m_proxyRealm, p.m_proxyUser, p.m_proxyPassword);
  }

}
