/*
 * Holds one user's security state and binds it to the current thread: setSecurityContext stores it
 * in a per-thread map, getSecurityContext reads it back, and clearSecurityContext optionally logs
 * it and then drops the whole map. Each instance wraps an EMUserInfo whose privilege bits drive
 * the role checks, plus two random seed strings made at construction. One of those strings serves
 * as the XSRF token checked by validateInternalID and the other as the session id. Logging out
 * swaps in an empty EMUserInfo rather than discarding the context.
 */
package oracle.sysman.emSDK.sec.authz;

import java.util.HashMap;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.util.crypt.Verifier;

import org.apache.log4j.Category;

public class EMSecurityContext
{
  private static final String THREAD_LOCAL_SECURITY_CONTEXT = "EMSecurityContext";
  public static final String DUMP_SEC_CONTEXT_STATE = "oracle.sysman.securitycontext.dump";
  private static final String XSRF_CHECK_PROP_NAME = "em.security.xsrf_check_enabled";
  private static final String XSRF_FORM_PARAM_NAME="xsrfToken";
  public static final String SESSION_COOKIE_NAME = "EMGC";
  private static final Category s_log = Category.getInstance(EMSecurityContext.class);

  private EMUserInfo m_userInfo = null;
  private String m_internalID = null;
  private String m_sessionid = null;

  public EMSecurityContext( EMUserInfo userInfo)
  {
    m_userInfo = userInfo;
	//generate random seed strings for the internal ID and the session id
	m_internalID = Verifier.generateSeedStr();
	m_sessionid = Verifier.generateSeedStr();
  }

  /**
   * The initial value is null, so the per-thread map is created lazily by setSecurityContext, and
   * getSecurityContext returns null on any thread that never set one.
   */
  private static ThreadLocal m_tlContext = new ThreadLocal()
  {
    protected synchronized Object initialValue()
    {
      return null;
    }
  };

  public final static void setSecurityContext( EMSecurityContext secCtxt)
  {
    HashMap map = (HashMap)m_tlContext.get();
    if (map == null)
    {
      map = new HashMap();
      m_tlContext.set(map);
    }
    map.put(THREAD_LOCAL_SECURITY_CONTEXT, secCtxt);
  }

  public final static void clearSecurityContext(HttpServletRequest req)
  {
    dumpInfo();
    // Setting the thread local to null discards the whole map, not just this entry, so a later
    // getSecurityContext on this thread returns null until a context is set again.
    m_tlContext.set(null);
  }

  /**
   * Public version of clearSecurityContext that does not require an HttpServletRequest parameter.
   */
  public final static void clearSecurityContext()
  {
    clearSecurityContext(null);
  }

  private static void dumpInfo()
  {
    try
    {
      ConfigManager cm = ConfigManager.getInstance();
      String prop = cm.getProperty(DUMP_SEC_CONTEXT_STATE, "false");
      // Dumping happens only when the property is exactly "true" and info logging is on; any
      // failure is logged and swallowed, so clearing still proceeds.
      if ("true".equals(prop))
      {
        if (s_log.isInfoEnabled())
        {
          EMSecurityContext sc = EMSecurityContext.getSecurityContext();
          if (sc != null)
          {
            s_log.info("EMSecurityContext begin contents ***");
            sc.dumpUserInfo();
            // the internal ID is the XSRF token, so only its presence is logged
            s_log.info("Internal Id set:" + (sc.m_internalID != null));
            s_log.info("EMSecurityContext end contents ***");
          }
        }
      }
    } catch (Exception e)
    {
      s_log.error("dumpInfo failed", e);
    }


  }

  public final static EMSecurityContext getSecurityContext()
  {
    HashMap map = (HashMap)m_tlContext.get();
    if (map == null)
    {
      return null;
    }

    return (EMSecurityContext)map.get(THREAD_LOCAL_SECURITY_CONTEXT);
  }

  public final static void destroy()
  {
    // After this the thread local is null, so any later set, get or clear call throws
    // NullPointerException; it belongs only at shutdown.
    m_tlContext = null;
  }

  public boolean[] getPrivilegeBits()
  {
    return m_userInfo.getPrivBits();
  }
  public String getEMUserType()
  {
    if( m_userInfo == null)
      return null;

    return m_userInfo.getEMUserType();
  }
  public String getEMUser()
  {
    if( m_userInfo == null)
      return null;

    return m_userInfo.getEMUser();
  }

  public String getRole()
  {
    if( m_userInfo == null)
    {
      return null;
    }
    else
    {
      return m_userInfo.getRole();
    }
  }

  public void doEMLogout( HttpServletRequest req, HttpServletResponse response)
  {
    // create new UserInfo obj without any info
    doEMLogout();
    // now destroy the session
    HttpSession session = req.getSession();
    // getSession() returns the current session or creates one, and invalidate then drops all of
    // its attributes after the user info has already been emptied.
    session.invalidate();
  }
  /**
   * A fresh empty EMUserInfo keeps m_userInfo non-null, so the privilege checks below can still
   * call getPrivBits after logout.
   */
  public void doEMLogout()
  {
    // create new UserInfo obj without any info
    m_userInfo = new EMUserInfo();
  }

  public String getEMAuthType()
  {
    return m_userInfo.getAuthtype();
  }

  public String getInternalEMAuthType()
  {
    return m_userInfo.getInternalAuthtype();
  }

  public Subject getEMSubject()
  {
    return m_userInfo.getEMSubject();
  }

  public boolean isSuperUser()
  {
    boolean[] bits = m_userInfo.getPrivBits();
    if( bits == null)
      return false;

    // Any array whose length is not exactly four, e.g. three, yields false instead of an index
    // error; the same guard protects indices 1 to 3 in the three checks that follow.
    if( bits.length != 4)
      return false;

    return bits[0];
  }

  public boolean isEMRepUser()
  {
    boolean[] bits = m_userInfo.getPrivBits();
    if( bits == null)
      return false;

    if( bits.length != 4)
      return false;

    return bits[1];
  }

  public boolean isEMDUser()
  {
    boolean[] bits = m_userInfo.getPrivBits();
    if( bits == null)
      return false;

    if( bits.length != 4)
      return false;

    return bits[2];
  }

  public boolean isValidEMUser()
  {
    boolean[] bits = m_userInfo.getPrivBits();
    if( bits == null)
      return false;

    if( bits.length != 4)
      return false;

    return bits[3];
  }

  public boolean isAuthenticated()
  {
    boolean ret = false;
    // Authentication is judged only by a non-null user name, not by the privilege bits.
    if( this.getEMUser() != null)
      ret = true;

    return ret;
  }

  public String getXSRFFormParamName()
  {
	return EMSecurityContext.XSRF_FORM_PARAM_NAME;
  }

  public String getInternalID()
  {
    return m_internalID;
  }

  public boolean validateInternalID(String xsrfToken)
  {
	  boolean result = false;

	  ConfigManager cm = ConfigManager.getInstance();
	  // The check counts as enabled when the property is absent, because of the true default.
	  Boolean xsrfCheckEnabled = (Boolean)cm.getBooleanProperty("em.security.xsrf_check_enabled", new Boolean(true));

	  if(xsrfCheckEnabled.booleanValue())
	  {
		// With checking on, a null or empty token or internal ID never matches; e.g. token ""
		// against any internal ID gives false.
		if(m_internalID != null && m_internalID.length() > 0 && xsrfToken != null && xsrfToken.length() > 0)
		{
		  if(xsrfToken.equals(m_internalID))
		  {
			result = true;
		  }
		}
	  }
	  else
		  result = true;
	  
	  return result;
  }

  private void dumpUserInfo()
  {
    s_log.info("username:" +  m_userInfo.getEMUser());
    s_log.info("User type:" + m_userInfo.getEMUserType());
    s_log.info("Subject:" + m_userInfo.getEMSubject());
    s_log.info("Auth type:" + m_userInfo.getAuthtype());
    s_log.info("Internal Auth Type:" + m_userInfo.getInternalAuthtype());
  }

  public boolean isValid(HttpServletRequest req)
  {
    return true;
  }

  public String getSessionId()
  {
    return m_sessionid;
  }
}
