/*
 * Sets up a cache service and a proxied session and request, and leaves a cached edit of service 7
 * in the session as if the user had gone back to the list. It then presses stop on the list with
 * no row selected and checks that no stop confirmation data was cached.
 */
package oracle.sysman.eml.host.admin;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;

import org.junit.Test;

/**
 * The host's operating system services list, its actions pressed by a user.
 */
public class HostOSServicesPageHandlerTest
{
  /**
   * Wraps one interface in a dynamic proxy that sends every call to the given handler.
   */
  private static Object proxy(Class<?> type, java.lang.reflect.InvocationHandler h)
  {
    return Proxy.newProxyInstance(HostOSServicesPageHandlerTest.class.getClassLoader(), new Class<?>[] { type }, h);
  }

  @Test
  public void stopPressedOnTheListWithNoRowSelectedStopsNoServiceEvenAfterAnEdit() throws Exception
  {
    // Registered as the cache service, so the test reads back the same cache that the handler is
    // given through the service lookup.
    CacheManager cacheMgr = new CacheManager();
    EMServiceUtil.setEMService("oracle.sysman.emSDK.svc.cache.CacheManager", cacheMgr);
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    // The session keeps its attributes in a plain map, so values set during the command can be
    // read afterwards; it reports a fixed id and a servlet context that answers null to
    // everything.
    HttpSession session = (HttpSession) proxy(HttpSession.class, (p, m, a) -> {
      if (m.getName().equals("getAttribute")) return attrs.get(a[0]);
      if (m.getName().equals("setAttribute")) attrs.put((String) a[0], a[1]);
      if (m.getName().equals("removeAttribute")) attrs.remove(a[0]);
      if (m.getName().equals("getId")) return "s1";
      if (m.getName().equals("getServletContext")) return proxy(ServletContext.class, (c, cm, ca) -> null);
      return null;
    });
    HttpServletRequest request = (HttpServletRequest) proxy(HttpServletRequest.class, (p, m, a) -> {
      if (m.getName().equals("getSession")) return session;
      if (m.getName().equals("getLocale")) return Locale.ENGLISH;
      // An empty parameter map, so no row of the list is selected.
      if (m.getName().equals("getParameterMap")) return new HashMap<String, String[]>();
      return null;
    });
    Page list = new Page("monitoring/host/admin/hostOSServices");
    list.setProperty("target", "dbhost1.example.com");
    list.setProperty("type", "host");
    // an earlier edit of service 7, left by going back to the list
    cacheMgr.setCachedObject(session, HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesDetails", list, "_key"),
                             new Integer(7), Long.MAX_VALUE);

    // The doStop event carries no parameters either, which matches a press with nothing selected.
    HostOSServicesPageHandler.doCommand(new BaseBajaContext(null, null, request, null), list,
                                        new PageEvent("doStop", new HashMap<String, String[]>()));
    // no confirmation of stopping a service is asked for
    assertNull(cacheMgr.getCachedObject(session, HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServicesConfirm", list, "_data")));
  }
}
