package oracle.sysman.eml.sec.auth;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;

import org.apache.log4j.Category;

public class AuthUtils
{
  private static final Category s_log = Category.getInstance(AuthUtils.class);

  /**
   * Invalidates the current session and creates a new one, carrying over the
   * EM_introStr, EM_redirectURL, EM_requestType and browser_compatible attributes.
   * If no session exists yet, one is created first.
   */

  public static HttpSession invalidateOldSession(HttpServletRequest request)
  {
    HttpSession oldSession   = request.getSession();

    // Put the  Session attributes of the old Session into a temperory Hashmap
    HashMap sessionAttributes = new HashMap();

    AuthUtils.<String>copyAttribute(oldSession, sessionAttributes, "EM_introStr");
    AuthUtils.<String>copyAttribute(oldSession, sessionAttributes, "EM_redirectURL");
    AuthUtils.<String>copyAttribute(oldSession, sessionAttributes, "EM_requestType");
    AuthUtils.<String>copyAttribute(oldSession, sessionAttributes, "browser_compatible");       // Copy the Browser Compatible flag

    if(s_log.isDebugEnabled())
    {
      s_log.debug("Old Session is beging invalidated:" + oldSession.hashCode());
    }

    //Invalidate the oldSession
    oldSession.invalidate();
    oldSession = request.getSession(true);  // Create New Session

    if(s_log.isDebugEnabled())
    {
      s_log.debug("New Session is beging created:" + oldSession.hashCode());
    }

    //Copy from Temperory HashMap back to the new Session.
    Iterator itr = sessionAttributes.keySet().iterator();

    while (itr.hasNext())
    {
      String attname =  (String)itr.next();
      Object attval = sessionAttributes.get(attname);
      oldSession.setAttribute(attname,attval);
    }

    return oldSession;
  }

  private static <T extends Object>void  copyAttribute(HttpSession oldSession, HashMap sessionAttributes, String attname)
  {
    T attval = (T) oldSession.getAttribute(attname);

    if(attval != null)
    {
      sessionAttributes.put(attname, attval);
    }
  }

  /**
   * This method sets the maxInactiveInterval on HttpSession Object to the value
   * returned by EMBaseLoginAdapterImpl.getMaxInactiveTime.
   * @param req ServletRequest
   */
  public static void setMaxInactiveTime(HttpServletRequest req)
  {
    int sessionMaxInactiveTime = EMBaseLoginAdapterImpl.getMaxInactiveTime(req);
    HttpSession session = req.getSession();

    if (session.getMaxInactiveInterval() != sessionMaxInactiveTime )
    {
      session.setMaxInactiveInterval(sessionMaxInactiveTime);
    }

    if(s_log.isDebugEnabled())
    {
      s_log.debug("Session setMaxInactiveInterval set to :" + sessionMaxInactiveTime);
    }

  }

}
