package oracle.sysman.eml.ecm.generic;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This Class extends all controller classes used.
 * Mainly provides stub setCachedObject() and getCachedObject(), etc.
 * APIs that will pull up the service (CacheManger) to cache data in
 * the user session
 */
public class BaseController extends PageHandler
{
  /** Label for doLoad model name (event) */
  public static final String DOLOAD_EVENT = "doLoad";

  private final static Category s_log = Category.getInstance(BaseController.class.getName());

  /** Milliseconds for cache object timeout */
  protected static final int CACHE_TIMEOUT = 1000 * 60 * 15;

  /**
   * Stores an object in the session cache, so that this object is
   * available as long as the user session is active. Use this repeatedly
   * in a request that goes through several servlets and avoid reading the
   * same information repeatedly from the repository. The object can be
   * indexed by a meaningful string (e.g., a guid) to distinguish between
   * different snapshots and targets.
   * <p>
   * Note that the cache is session based and each session will require
   * its own cached object.
   *
   * @param pageInfo  PageInfo passed into the doLoad() method .
   * @param objectId  The object ID associated with the cached object
   * @param value     The object to cache
   */
  protected void setCachedObject(PageInfo pageInfo,
                                 String objectId,
                                 Object value) {
    ServletContext sc  = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(sc, CacheManager.class.getName());
    // The key is scoped by the concrete subclass name, so two controllers caching the same
    // objectId for the same target do not overwrite each other unless configGuid is present.
    String key = getCacheKey(request, this.getClass().getName(), objectId);
    // Entries are given a timeout of CACHE_TIMEOUT, 15 minutes, and are stored per session, so
    // another session never sees them.
    cacheMgr.setCachedObject(session, key, value, CACHE_TIMEOUT);
  }

  /**
   * Same as above, but using only the HttpServletRequest as input.
   *
   * @param request   HttpServletRequest passed into doStart() and doEnd().
   * @param objectId  The object ID associated with the cached object
   * @param value     The object to cache
   */
  protected void setCachedObject(HttpServletRequest request,
                                 String objectId,
                                 Object value) {
    setCachedObject(request, this.getClass().getName(), objectId, value);
  }

  /**
   * Same as above, but using only the HttpServletRequest as input, and needs an
   * extra objectType param to be added to the key.
   *
   * @param request    HttpServletRequest passed into doStart() and doEnd().
   * @param objectType The base string for the cache key
   * @param objectId   The object ID associated with the cached object
   * @param value      The object to cache
   */
  protected void setCachedObject(HttpServletRequest request,
                                 String objectType,
                                 String objectId,
                                 Object value) {
    HttpSession session = request.getSession();
    ServletContext sc = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(sc, CacheManager.class.getName());
    String key = getCacheKey(request, objectType, objectId);
    cacheMgr.setCachedObject(session, key, value, CACHE_TIMEOUT);
  }

  /**
   * Gets an object from the session cache, so that this object is
   * available as long as the user session is active. Use this repeatedly
   * in a request that goes through several servlets and avoid reading the
   * same information repeatedly from the repository. The object can be
   * indexed by a meaningful string (e.g., a guid) to distinguish between
   * different snapshots.
   * <p>
   * Note that the cache is session based and each session will require
   * its own cached object.
   *
   * @param pageInfo  PageInfo passed into the doLoad() method.
   * @param objectId  The object ID associated with the cached object
   */
  protected Object getCachedObject(PageInfo pageInfo, String objectId ) {
    ServletContext sc  = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(sc, CacheManager.class.getName());
    String key = getCacheKey(request, getClass().getName(), objectId);
    return cacheMgr.getCachedObject(session, key);
  }

  /**
   * Same as getCachedObject(), but uses HttpServletRequest as input. Returns
   * null if object is not found.
   *
   * @param request   HttpServletRequest passed into doStart() and doEnd().
   * @param objectId  The object ID associated with the cached object
   * @return Object   The cached object
   */
  protected Object getCachedObject(HttpServletRequest request, String objectId ) {
    // Uses the runtime class name as objectType, so a lookup only finds what the same subclass
    // stored through the matching setCachedObject overload.
    return getCachedObject(request, getClass().getName(), objectId);
  }

  /**
   * Same as getCachedObject(), but uses HttpServletRequest as input and
   * takes an objectType param. Returns null if
   * object is not found.
   *
   * @param request    HttpServletRequest passed into doStart() and doEnd().
   * @param objectType The base string for the cache key
   * @param objectId   The object ID associated with the cached object
   * @return Object    The cached object
   */
  protected Object getCachedObject(HttpServletRequest request, String objectType, String objectId ) {
    HttpSession session = request.getSession();
    ServletContext sc = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(sc, CacheManager.class.getName());
    String key = getCacheKey(request, objectType, objectId);
    return cacheMgr.getCachedObject(session, key);
  }

  /**
   * Same as getCachedObject(), but uses HttpServletRequest as input and 
   * works at the page level.  Returns null if object is not found.
   *
   * @param request      HttpServletRequest passed into doStart() and doEnd().
   * @param objectId     The object ID associated with the cached object
   * @param bNoConfigGuid Include this argument as a flag to force the method to 
   *                      return objects from a page cache rather than a snapshot
   *                      cache.
   * @return Object      The cached object
   */
  protected Object getCachedObject(HttpServletRequest request, String objectId,
    boolean bNoConfigGuid) {
    HttpSession session = request.getSession();
    ServletContext sc = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)
         ServiceUtil.getService(sc, CacheManager.class.getName());
    String key = getCacheKey(request, objectId);
    // The key for this overload is built by appending the class name after the request-derived
    // key, with no configGuid part, so it never matches keys written by the setCachedObject
    // overloads, which put objectType before or drop it for configGuid.
    key = key + getClass().getName();
    return cacheMgr.getCachedObject(session, key);
  }

  /**
   * Remove a cached object from the session cache.
   *
   * @param pageInfo  PageInfo passed into the doLoad() method .
   * @param objectId  The object ID associated with the cached object
   */
  protected void removeCachedObject(PageInfo pageInfo, String objectId ) {
    removeCachedObject(pageInfo.getServletRequest(), objectId);
  }

  /**
   * Remove a cached object from the session cache.
   *
   * @param request   HttpServletRequest passed into doStart() and doEnd().
   * @param objectId  The object ID associated with the cached object
   */
  protected void removeCachedObject(HttpServletRequest request, String objectId ) {
    // Removes the key built with this subclass name, matching entries stored through the overloads
    // that default objectType to the class name.
    removeCachedObject(request, getClass().getName(), objectId);
  }

  /**
   * Remove a cached object from the session cache.
   *
   * @param request    HttpServletRequest passed into doStart() and doEnd().
   * @param objectType The base string for the cache key
   * @param objectId   The object ID associated with the cached object
   */
  protected void removeCachedObject(HttpServletRequest request, String objectType, String objectId ) {
    HttpSession session = request.getSession();
    ServletContext sc = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(sc, CacheManager.class.getName());
    String key = getCacheKey(request, objectType, objectId);
    cacheMgr.removeCachedObject(session, key);
  }

  private String getCacheKey(HttpServletRequest request, String objectType, String objectId ) {
    String key = objectId;
    // use the config guid if present, otherwise the target, type and snapshot type
    String configGuid = request.getParameter("configGuid");
    // When configGuid is present the key is objectId plus configGuid only, so objectType is
    // dropped and every controller shares the same entry for a given id and config.
    if ( configGuid != null )
      key += configGuid;
    else {
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      String snapshotType = request.getParameter("snapshotType");
      // Missing parameters are concatenated as the text "null", so a request with no target, type
      // or snapshotType still yields a stable key such as "rowsnullnullnull" plus the object type.
      key += targetName + targetType + snapshotType;
      key += objectType;
    }
    return key;
  }

  /**
   * Return the cache key based on the target name, target type and
   * snapshotType present in the request object.
   *
   * @param request    HttpServletRequest passed into doStart() and doEnd().
   * @param objectId   The object ID associated with the cached object
   *
   */  
  private String getCacheKey(HttpServletRequest request, String objectId ) {
    // Unlike the three-argument form, this key ignores configGuid and objectType entirely; for
    // objectId "rows", target "db1", type "host" and snapshotType "s", it is "rowsdb1hosts".
    String key = objectId;
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      String snapshotType = request.getParameter("snapshotType");
      key += targetName + targetType + snapshotType;
    return key;

  }

  public static EMConnection getRepositoryConnection(PageInfo pageInfo) {
    return getRepositoryConnection(pageInfo.getServletRequest());
  }

  /**
   * Returns null when the connection service throws SQLException; the error is recorded on the
   * request instead of being thrown, so callers must check for null.
   */
  public static EMConnection getRepositoryConnection(HttpServletRequest request) {
    EMConnection conn = null;
    try {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
            request.getSession().getServletContext(), ConnectionService.class.getName());
      conn = (EMConnection)connSrv.getConnection(request);
    } catch (SQLException e) {
      String[] args = { e.toString() };
      String msg = Util.formatString(request, "CONNECT_ERROR", args);
      addErrorsToRequest(request, msg);
    }

    return conn;
  }

  protected void handleError(PageInfo pageInfo, String msgID, Exception e) {
    handleError(pageInfo.getServletRequest(), msgID, e);
  }

  /**
   * Add an error message to an exception, and log it and add it to the HttpServletRequest's list
   * of errors.
   */
  protected void handleError(HttpServletRequest request, String msgID, Exception e) {
    String msg = e.getMessage();
    // An empty or missing exception message falls back to toString so the formatted message always
    // carries some text about the failure.
    if (msg==null || msg.length()==0) {
      msg = e.toString();
    }
    String[] args = { msg };
    String formattedMsg = Util.formatString(request, msgID, args);
    addErrorsToRequest(request, formattedMsg, null, e);
  }

  /**
   * Add an error message to an exception, and log it and add it to the HttpServletRequest's list
   * of errors.
   */
  public static void addErrorsToRequest(HttpServletRequest request, String primaryErrMsg) {
    addErrorsToRequest(request, primaryErrMsg, null, null, "error");
  }

  /**
   * Add an error message to an exception, and log it and add it to the HttpServletRequest's list
   * of errors.
   */
  public static void addErrorsToRequest(HttpServletRequest request, String primaryErrMsg, Hashtable errors, Throwable t) {
    addErrorsToRequest(request, primaryErrMsg, errors, t, "error");
  }


 /**
  * Stores one or more error messages in the HttpServletRequest.
  * <p>
  * You should call this method in error handling blocks only. For other
  * situations you can just add the error messages in the request as before.
  *
  * @param request      Current HTTP request, used to get appropriate error
  *                     message if none specified.
  * @param primaryErrMsg Error message that is not field-specific. If you
  *                      omit this, an generic error message is used.
  *                      This is displayed as the summary error message at
  *                      the top of the page
  *
  * @param errors       Hashtable containing additional error messages to store.
  *                     It can be null. It is assumed the keys are the field names.
  * @param t            If a Throwable is provided, it is logged together with the primaryErrMsg
  * @param msgType      specifies how the message is displayed as declared in MessageBox
  *                     can be "error", "warning", "info" or "conf"
  */
  public static void addErrorsToRequest(HttpServletRequest request,
                                        final String primaryErrMsg,
                                        Hashtable errors,
                                        final Throwable t,
                                        final String msgType) {

    String mainText = primaryErrMsg;

    if (mainText == null)
    {
        mainText = Util.getString(request, "MSG_ERROR");
    }
    // log the msg
    if(s_log.isEnabledFor(Priority.ERROR))
    {
      // Logging happens before the early return below, so every call is logged even when the
      // request already holds errors.
      s_log.error(mainText, t);
    }

    Object reqErrs = request.getAttribute("errors");
    // The first errors stored on a request win; later calls do not replace or merge into them.
    if (reqErrs != null) // if there are any errors in the request, we are done
    {
        return;
    }

    if (errors != null)
    {
      // Each field key in the caller's table is tagged with the same msgType so the page can style
      // field messages alike.
      Hashtable messageTypes = new Hashtable(errors.size());

      for (Enumeration theEnum = errors.keys(); theEnum.hasMoreElements(); )
      {
        final String errorFieldName = (String)theEnum.nextElement();
        messageTypes.put(errorFieldName, msgType);
      }

          request.setAttribute("messageTypes", messageTypes);
    }

    if (errors == null)
    {
        errors = new Hashtable(5);
    }

    // add primary error msg
    errors.put("mainText", mainText);

    // add titleText
    if (msgType.equals("error"))
    {
        String errText = Util.getString(request, SDKUIMsg.class.getName(), "ERROR");

        errors.put("titleText", errText);
    }
    else
    {
        String confirmationText = Util.getString(request, SDKUIMsg.class.getName(), "CONFIRMATION");

        errors.put("titleText", confirmationText);
    }

    // store all errors in request
    request.setAttribute("errors", errors);
    request.setAttribute("msgType", msgType);

  }


  protected PageForward checkSessionExpired( HttpServletRequest request)
  {
    PageForward pageForward = null;

    if (!validateRequest(request))
    {
      String msg = Util.getString(request, SDKUIMsg.class.getName(), "SESSION_EXPIRED_POST");
      String errorUrl = EcmUtil.getJspErrorPageURL(request, msg, null, "");
      // The returned forward sends the user to the error page; null means processing continues.
      pageForward = new PageForward(errorUrl, true);
    }

    return pageForward;
  }


  protected boolean validateRequest( HttpServletRequest request )
  {
    // Always accepts, so checkSessionExpired returns null unless a subclass overrides this check.
    return true;
  }
}
