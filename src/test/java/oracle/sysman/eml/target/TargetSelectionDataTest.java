/*
 * Builds one proxied session with a map-backed attribute store and a cache service. It caches the
 * session's type lists and two search beans, each under its own id. Page requests differ only in
 * the search id they report, so every page reads the same cached lists. The test checks that the
 * bean leaving hosts out hides host, and that the other bean, read afterwards, still offers host
 * and the database type.
 */
package oracle.sysman.eml.target;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

import org.junit.Test;

/**
 * The target selection's type lists, read from the session's cache by the pages of one session.
 */
public class TargetSelectionDataTest
{
  // the console's labels of the types, looked up once
  private static final HashMap<String, Object> LABELS = new HashMap<String, Object>();

  /**
   * getAttribute returns LABELS only for the type label map's key; every other call returns null.
   */
  private static final ServletContext CONTEXT = (ServletContext) proxy(ServletContext.class, (c, m, a) ->
      m.getName().equals("getAttribute") && "oracle.sysman.emSDK.util.mtrx.nlsTargetTypeMap".equals(a[0]) ? LABELS : null);

  private static Object proxy(Class<?> type, java.lang.reflect.InvocationHandler h)
  {
    return Proxy.newProxyInstance(TargetSelectionDataTest.class.getClassLoader(), new Class<?>[] { type }, h);
  }

  // a request of the session for the search bean cached under the id
  private static PageInfo page(HttpSession session, String searchId)
  {
    // Each call makes a new request on the same session; targetSearchId picks which cached search
    // bean the page reads, and any other parameter is null.
    HttpServletRequest request = (HttpServletRequest) proxy(HttpServletRequest.class, (p, m, a) -> {
      if (m.getName().equals("getSession")) return session;
      if (m.getName().equals("getLocale")) return Locale.ENGLISH;
      if (m.getName().equals("getParameter")) return "targetSearchId".equals(a[0]) ? searchId : null;
      return null;
    });
    return new PageInfo("target/targetSelection", new HashMap(), new HashMap(), CONTEXT, request, null);
  }

  /**
   * Matches on each entry's value key, so the displayed label plays no part.
   */
  private static boolean offers(ArrayList types, String type)
  {
    for (Object t : types)
      if (type.equals(((HashMap) t).get("value")))
        return true;
    return false;
  }

  @Test
  public void aTypeOnePageLeavesOutIsStillOfferedByTheNextPageOfTheSession() throws Exception
  {
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    HttpSession session = (HttpSession) proxy(HttpSession.class, (p, m, a) -> {
      if (m.getName().equals("getAttribute")) return attrs.get(a[0]);
      if (m.getName().equals("setAttribute")) attrs.put((String) a[0], a[1]);
      if (m.getName().equals("removeAttribute")) attrs.remove(a[0]);
      if (m.getName().equals("getId")) return "session";
      if (m.getName().equals("getServletContext")) return CONTEXT;
      return null;
    });
    CacheManager cache = new CacheManager();
    EMServiceUtil.setEMService(CacheManager.SERVICE_NAME, cache);
    EMServiceUtil.setEMService(ConfigManager.class.getName(), new ConfigManager());
    HashMap<String, String> labels = new HashMap<String, String>();
    labels.put("host", "Host");
    labels.put("oracle_database", "Database Instance");
    labels.put("cluster", "Cluster");
    // The key is built from the client locale that NLSUtil derives from a request, so it matches
    // however NLSUtil renders English.
    LABELS.put(TargetMetricUtil.TARGET_TYPE_MAP + NLSUtil.getClientLocale(page(session, null).getServletRequest()), labels);
    // the types the repository gave this session
    HashMap<String, Object> lists = new HashMap<String, Object>();
    // Wrapped in ArrayList so the lists can grow or shrink; Arrays.asList alone is fixed-size.
    lists.put("baseList", new ArrayList(Arrays.asList("host", "oracle_database", "cluster")));
    lists.put("parentList", new ArrayList(Arrays.asList("cluster")));
    lists.put("childList", new ArrayList(Arrays.asList("host")));
    cache.setCachedObject(session, TargetSelectionData.getCacheName(), lists, Long.MAX_VALUE);
    // one page's search leaves hosts out, another's offers every type
    TargetSearchUIBean noHosts = new TargetSearchUIBean();
    // A types option that names host with the flag true, which the test relies on to leave hosts
    // out.
    noHosts.setTargetTypesOption(new TargetTypesOption(null, new ArrayList(Arrays.asList("host")), true));
    cache.setCachedObject(session, "noHosts", noHosts, Long.MAX_VALUE);
    cache.setCachedObject(session, "all", new TargetSearchUIBean(), Long.MAX_VALUE);

    // The excluding page is read first, so the second page shows whether that filtering altered
    // the shared cached lists.
    assertTrue(!offers(new TargetSelectionData(page(session, "noHosts")).getTargetTypes(), "host"));
    ArrayList all = new TargetSelectionData(page(session, "all")).getTargetTypes();
    assertTrue(all.toString(), offers(all, "host") && offers(all, "oracle_database"));
  }
}
