package oracle.sysman.util.chronos;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Static helpers over the CacheManager service; every call looks the service up again from the
 * given ServletContext.
 */
public class CacheHelper
{

/**
 * Stores obj in the session cache with no time-out limit, through the request-based overload
 * below.
 */
public static void initializeCache(ServletContext context, HttpServletRequest request, String key, Object obj)
	{
		setCachedObject(context, request, key, obj);

	}

/**
 * Null context, request or key makes this a silent no-op.
 */
public static void cleanCache(ServletContext context, HttpServletRequest request, String key)
	{
		if(context == null) {
			return;
		}

		if (request == null) {
			return;
		}
		if (key == null) {
			return;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		// getSession() with no argument creates a session when none exists, so removal can start a
		// session.
		HttpSession session = request.getSession();
		cacheMgr.removeCachedObject(session, key);
	}

	public static Object getCachedObject(ServletContext context, HttpServletRequest request, String key)
	{
		if(context == null) {
			return null;
		}

		if (request == null) {
			return null;
		}
		if (key == null) {
			return null;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		// This may create a new session, so a lookup can start one; a fresh session gives nothing
		// cached.
		HttpSession session = request.getSession();
		return cacheMgr.getCachedObject(session, key);
	}

	/**
	 * Reads from the cache not tied to a session; null context or key returns null.
	 */
	public static Object getCachedObject(ServletContext context, String key){
		if (context == null) {
			return null;
		}
		if (key == null) {
			return null;
		}

		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context,CacheManager.class.getName());
		return cacheMgr.getCachedObject(key);
	}

	/**
	 * Null context, key or obj skips the store silently, so an entry cannot be replaced with null
	 * here.
	 */
	public static void setCachedObject(ServletContext context, String key, Object obj, long timeOut) 
	{
		if (context == null) {
			return;
		}
		if (key == null) {
			return;
		}
		if (obj == null) {
			return;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		cacheMgr.setCachedObject(key, obj, timeOut);
	}

	/**
	 * Set object into the cache, additional replacement policy is supported.
	 *
	 * @param context
	 * @param key
	 * @param obj
	 * @param timeOut
	 * @param replacePolicy
	 */
	public static void setCachedObject(ServletContext context, 
		String key, Object obj, long timeOut, int replacePolicy)
	{
		if (context == null) {
			return;
		}
		if (key == null) {
			return;
		}
		if (obj == null) {
			return;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		cacheMgr.setCachedObject(key, obj, timeOut, replacePolicy);
	}
	
	/**
	 * Removes by name from the cache not tied to a session. Only cacheName is checked; context is
	 * passed on as given.
	 */
	public static void cleanCachedData(ServletContext context, String cacheName)
	{
		if( cacheName == null )
		return;

		CacheManager cM = ( CacheManager )ServiceUtil.getService( context, CacheManager.class.getName() );
		cM.removeCachedObject( cacheName );
		return;
	}

	/**
	 * Set object into cache. Time out is Long.MAX_VALUE
	 *
	 * @param context
	 * @param request
	 * @param key
	 * @param object
	 */
	public static void setCachedObject(ServletContext context, 
		HttpServletRequest request, String key, Object object)
	{
		// Long.MAX_VALUE is the time-out, so the entry is not limited by time.
		CacheHelper.setCachedObject(context, request, key, object, Long.MAX_VALUE);
	}

	/**
	 * Set object into the session cache with the given time-out.
	 *
	 * @param context
	 * @param request
	 * @param key
	 * @param object
	 * @param timeOut
	 */
	public static void setCachedObject(ServletContext context, 
		HttpServletRequest request, String key, Object object, long timeOut)
	{
		// Unlike the overloads not tied to a session, a null object is not rejected here and is
		// passed on to the cache.
		if (context == null) {
			return;
		}
		if (request == null) {
			return;
		}
		if (key == null) {
			return;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		HttpSession session = request.getSession();
		cacheMgr.setCachedObject(session, key, object, timeOut);
	}

	/**
	 * Set object into cache, additional replacement policy is supported.
	 *
	 * @param context
	 * @param request
	 * @param key
	 * @param object
	 * @param timeOut
	 * @param replacePolicy
	 * @see oracle.sysman.emSDK.svc.cache.CacheManager#setCachedObject(
	 *		javax.servlet.http.HttpSession, java.lang.String, java.lang.Object, long, int)
	 */
	public static void setCachedObject(ServletContext context, HttpServletRequest request, 
		String key, Object object, long timeOut, int replacePolicy)
	{
		if (context == null) {
			return;
		}
		if (request == null) {
			return;
		}
		if (key == null) {
			return;
		}
		
		CacheManager cacheMgr = 
			(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
		HttpSession session = request.getSession();
		cacheMgr.setCachedObject(session, key, object, timeOut, replacePolicy);
	}


	/**
	 * get cached object's key, the key is created based on the PageInfo object.
	 *
	 * @param pageInfo
	 * @param objClass
	 */
	public static String getCachedObjectKey(PageInfo pageInfo, Class objClass)
	{
	
		Map userAction = null;
		String target = null;
		String type = null;

	// pageInfo and its properties must be non-null; a missing target or type turns into the text
	// "null" in the key.
	userAction = pageInfo.getProperties();
	target = (String)userAction.get("target");
	type = (String)userAction.get("type");
	
	return getCachedObjectKey(target, type, objClass);
	}

	/**
	 * Builds the cached object's key.
	 *
	 * @param target
	 * @param type
	 * @param objClass
	 */
	public static String getCachedObjectKey(String target, String type, Class objClass)
	{

		// Example: class a.B, target db1, type website gives "CLASS:a.B:TGT:db1:website".
		return
			"CLASS:"+objClass.getName()+":TGT:"+target+":"+type;
	}

	/**
	 * Same form as the three-argument key plus ":TXN:" and the event, e.g.
	 * "CLASS:a.B:TGT:db1:website:TXN:ev".
	 */
	public static String getCachedObjectKey(String target, String type, String event, Class objClass)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("CLASS:");
		sb.append(objClass.getName());
		sb.append(":TGT:");
		sb.append(target);
		sb.append(":");
		sb.append(type);
		sb.append(":TXN:");
		sb.append(event);
		return sb.toString();
	}

}
