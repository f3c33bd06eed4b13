/*
 * Stores per-session objects in the CacheManager service, each with a fixed expiry, and fetches
 * and removes them by key. Because the cache gives no callback when entries go away, every key set
 * here is also recorded in a list kept as a session attribute. removeAllCachedObjects walks that
 * list to evict every recorded key at once. Each operation has a request overload and a PageInfo
 * overload; the PageInfo overloads take the servlet context from pageInfo rather than from the
 * session.
 */
package oracle.sysman.eml.ip.render.util;

import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.admin.rep.AccessUpdateData;

import org.apache.log4j.Category;

/**
 *  IPCacheManager is a class providing a number of static methods to deal
 *  with the cache management.
 */
public class IPCacheManager
{
  /**
   * 15 * 60 * 1000 = 900000 ms, passed as the expiry on every setCachedObject call.
   */
  static final int    CACHE_EXPIRATION_TIME     = 15 * 60 * 1000;               // expiration time in milliseconds (15 minutes)
  /**
   * Session attribute name under which the list of recorded cache keys is kept.
   */
  static final String IP_MASTER_CACHE_KEY       = "IPMasterCacheKey";             // Name of cache

  /**
   * request.getSession() creates a session if none exists, so a lookup can start a new, empty
   * session.
   */
  public static Object getCachedObject(
    HttpServletRequest request,
    String cacheKey)
  {
    HttpSession session = request.getSession();

    ServletContext context = session.getServletContext();

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

    Object obj = cacheManager.getCachedObject(session, cacheKey);

    return obj;
  }

  public static Object getCachedObject(
    PageInfo pageInfo,
    String cacheKey)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();

    ServletContext context = pageInfo.getServletContext();

    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

    Object obj = cacheManager.getCachedObject(session, cacheKey);

    return obj;
  }
  
  public static void removeCachedObject(PageInfo pageInfo,
      String cacheKey)
  {
    removeCachedObject(pageInfo.getServletRequest(), cacheKey);
  }

  public static void removeCachedObject(HttpServletRequest request,
      String cacheKey)
  {
    HttpSession session = request.getSession();
    ServletContext context =   session.getServletContext();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());

    cacheManager.removeCachedObject(session, cacheKey);
    // Keeps the recorded key list in step with the cache, so removeAllCachedObjects does not
    // revisit this key.
    removeFromMasterCache(session, cacheKey);
  }

  public static String getCacheKey(String beanName)
  {
    // Example: a bean named "general" gives the key "repDefUI@@general".
    return "repDefUI@@" + beanName;
  }

  public static void setCachedObject(HttpServletRequest request,
      String cacheKey, Object obj)
  {
    HttpSession session = request.getSession();
    ServletContext context = request.getSession().getServletContext();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());

    cacheManager.setCachedObject(session, cacheKey, obj, CACHE_EXPIRATION_TIME);
    // The key is recorded only after the cache store call returns.
    addToMasterCache(session, cacheKey);

  }

  public static void setCachedObject(PageInfo pageInfo, String cacheKey,
      Object obj)
  {
    HttpSession session = pageInfo.getServletRequest().getSession();

    ServletContext context = pageInfo.getServletContext();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());

    cacheManager.setCachedObject(session, cacheKey, obj, CACHE_EXPIRATION_TIME);

    addToMasterCache(session, cacheKey);
  }
  
  private static void removeFromMasterCache(HttpSession session,
      String cacheKey)
  {
    // Since we don't get call back when cache is going away we need to maintain master list.
    ArrayList keys = (ArrayList) session.getAttribute(IP_MASTER_CACHE_KEY);

    if (keys != null)
    {
      keys.remove(cacheKey);
    }
  }

  private static void addToMasterCache(HttpSession session, String cacheKey)
  {
    // Since we don't get call back when cache is going away we need to maintain master list.
    ArrayList keys = (ArrayList) session.getAttribute(IP_MASTER_CACHE_KEY);
    if (keys == null)
    {
      keys = new ArrayList();
      session.setAttribute(IP_MASTER_CACHE_KEY, keys);
    }
    // Setting the same key twice records it twice, and removeFromMasterCache drops only the first
    // occurrence, so removeAllCachedObjects may ask the cache to remove that key again.
    keys.add(cacheKey);
  }
  public static void removeAllCachedObjects(
                   HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    ServletContext context = request.getSession().getServletContext();

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    
    // server side cache for access manager ctrl
    AccessUpdateData.removeCache(request, "editRepDefAccessKeyName", "editRepDefAccessKeyType");
    
    ArrayList keys = (ArrayList) session.getAttribute(IP_MASTER_CACHE_KEY);

    if (keys != null)
    {
      // Removes every recorded key from the cache, including any recorded more than once.
      for (int iKey = 0; iKey < keys.size(); iKey++)
      {
        String sessionKey = (String) keys.get(iKey);
        cacheManager.removeCachedObject(session, sessionKey);

        s_log.debug("Removed key :" + sessionKey + ": from session cache");
      }
      // Dropping the list means the next setCachedObject starts a fresh one.
      session.removeAttribute(IPCacheManager.IP_MASTER_CACHE_KEY);
    }
  }

  private static Category s_log = Category.getInstance(IPCacheManager.class);
}
