/*
 * Thin helpers over the CacheManager service for storing and reading objects per session. Each
 * call looks up CacheManager by class name from the servlet context through ServiceUtil. The
 * PageInfo overloads take the context and request from the page, create a session if needed, and
 * delegate to the context and session versions. A null key makes the setters do nothing and the
 * getter return null.
 */
package oracle.sysman.eml.target.mp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Helper class.
 *
 */
public class CacheUtil
{
  /**
   * Default expiration passed by the overloads that take no time; 15 * 60 * 1000 evaluates to
   * 900,000.
   */
  public static final int CACHE_EXPIRATION_TIME = 15 * 60 * 1000;

  public static void setCachedObject(ServletContext context,
                                     HttpSession session, String key, Object obj, int expirationTime)
  {
    if (key != null)
    {
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
                                                                        CacheManager.class.getName());

      // Passing a null object removes the entry instead of caching null, and the expiration time
      // is then ignored.
      if (obj == null)
      {
        cacheManager.removeCachedObject(session, key);
      }
      else
      {
        cacheManager.setCachedObject(session, key, obj, expirationTime);
      }
    }
  }

  /**
   * Uses CACHE_EXPIRATION_TIME as the expiration.
   */
  public static void setCachedObject(ServletContext context,
                                     HttpSession session, String key, Object obj)
  {
    setCachedObject(context, session, key, obj, CACHE_EXPIRATION_TIME);
  }


  public static Object getCachedObject(ServletContext context,
                                       HttpSession session, String key)
  {
    if (key == null)
      return null;

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
                                                                      CacheManager.class.getName());
    return cacheManager.getCachedObject(session, key);
  }

  public static void setCachedObject(PageInfo pageInfo, String key, Object obj)
  {
    setCachedObject(pageInfo, key, obj, CACHE_EXPIRATION_TIME);
  }

  public static void setCachedObject(PageInfo pageInfo, String key, Object obj,
                                     int expirationTime)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true); //True to create a new session here if necessary
    setCachedObject(context, session, key, obj, expirationTime);
  }

  /**
   * Because of getSession(true), a plain read can create a session as a side effect.
   */
  public static Object getCachedObject(PageInfo pageInfo, String key)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true); //True to create a new session here if necessary
    return getCachedObject(context, session, key);
  }
}
