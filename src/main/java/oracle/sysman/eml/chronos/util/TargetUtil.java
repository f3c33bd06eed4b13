/*
 * Builds console navigation URLs for a target and releases a target lock in the repository.
 * getTargetDest uses the URL generator registered for the target type, or falls back to the
 * metrics/allMetrics page when there is none. getDestination builds a page destination through
 * PageUtil, turning its maps into Dictionary objects with getDictionaryObj. Both add the caller's
 * current target as an extra ctxName/ctxType pair when it differs from the target being linked to.
 * unlockTarget runs the unlock PL/SQL call on the given connection, and retries on a private
 * connection from the connection service when that cannot be done.
 */
package oracle.sysman.eml.chronos.util;

import java.sql.SQLException;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TargetUtil
  implements Constants
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName, Map map)
  {
    return getTargetDest(context, request, targetName, typeName, map, null);
  }

  /**
   * Returns null when the context, request, target name or type name is missing. Values put into
   * params are URL-encoded here, but the fallback branch passes the target, type and map values
   * unencoded.
   */
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName, Map map, String pageType)
  {
    if ((context == null) || (request == null))
      return null;
    if ((targetName == null) || (typeName == null))
    {
      return null;
    }

    HashMap params = null;

    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = im.getTargetURLGenerator(typeName);
    if (ug != null)
    {
      if (map == null) {
        params = new HashMap(3);
      }
      else
      {
        params = new HashMap(5 + map.size());
        // Copies the navigation context from the caller's map first, so the target, type and
        // pageType entries put below take precedence over any same-named entries.
        ContextUtil.setContext(params, map, true);

        if (map != null)
        {
          String target = (String)map.get("target");
          String type = (String)map.get("type");
          if ((target != null) && (type != null) && ((!target.equals(targetName)) || (!type.equals(typeName))))
          {
            // The page being left becomes the next context slot. If getNumCtxTarget reports 2 and
            // the map holds target db1 while host1 is requested, params get ctxName3=db1 and
            // ctxType3 set to the map's type. Nothing is added when the map names the same target
            // and type.
            int index = ContextUtil.getNumCtxTarget(map) + 1;
            params.put("ctxName" + index, URLUtil.encode(target));
            params.put("ctxType" + index, URLUtil.encode(type));
          }
        }

      }

      params.put("target", URLUtil.encode(targetName));
      params.put("type", URLUtil.encode(typeName));

      if (pageType != null)
        params.put("pageType", URLUtil.encode(pageType));

      return ug.getURL(context, request, params);
    }

    // Works on a copy so that adding target and type leaves the caller's map unchanged.
    HashMap propMap = (map == null) ? new HashMap() : new HashMap(map);
    propMap.put("target", targetName);
    propMap.put("type", typeName);
    return oracle.sysman.emSDK.util.jdk.URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), propMap);
  }

  public static String getDestination(HttpServletRequest request, String targetName, String targetType, String pageName, Map map)
  {
    return getDestination(request, targetName, targetType, pageName, new HashMap(), null, map);
  }

  /**
   * Returns null without a request or page name. inParams is cast and cloned, so it must be a
   * non-null HashMap; cloning keeps the caller's map unchanged. Unlike getTargetDest, values are
   * not URL-encoded.
   */
  public static String getDestination(HttpServletRequest request, String targetName, String targetType, String pageName, Map inParams, Map eventParams, Map map)
  {
    if ((request == null) || (pageName == null)) {
      return null;
    }
    pageName = ServletUtil.getServletContextPath(request, pageName);
    HashMap params = (HashMap)((HashMap)inParams).clone();

    params.put("target", targetName);
    params.put("type", targetType);

    Iterator iterator = params.keySet().iterator();
    String name;
    while (iterator.hasNext())
    {
      name = (String)iterator.next();
    }

    if (map != null)
    {
      String target = (String)map.get("target");
      String type = (String)map.get("type");
      // Same context-slot rule as getTargetDest: a differing current target becomes
      // ctxNameN/ctxTypeN, with N one past getNumCtxTarget.
      if ((target != null) && (type != null) && ((!target.equals(targetName)) || (!type.equals(targetType))))
      {
        int index = ContextUtil.getNumCtxTarget(map) + 1;
        params.put("ctxName" + index, target);
        params.put("ctxType" + index, type);
      }
    }

    String url = null;
    Dictionary paramsObj = getDictionaryObj(params);
    // A null eventParams gives a null Dictionary, which is passed to PageUtil as it is.
    Dictionary eventsParamsObj = getDictionaryObj(eventParams);
    url = PageUtil.getDestination(pageName, paramsObj, eventsParamsObj);

    return url;
  }

  public static String getTypeName(ServletContext context, HttpServletRequest request, String targetName, String targetType)
  {
    return oracle.sysman.eml.mntr.target.TargetUtil.getTypeName(context, request, targetName, targetType);
  }

  /**
   * Returns null for a null map. Hashtable rejects null keys and values, so a map holding either
   * makes put throw NullPointerException.
   */
  public static Dictionary getDictionaryObj(Map map)
  {
    if (map == null) return null;

    Dictionary dictionaryObj = new Hashtable();
    Iterator iterator = map.keySet().iterator(); for (Object key = null; iterator.hasNext(); ) { key = iterator.next();
      dictionaryObj.put(key, map.get(key));
    }
    return dictionaryObj;
  }

  /**
   * Returns the error code that EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET reports, with 0 meaning no error.
   * A null connection or GUID returns -1 without a database call. SQL failures propagate, and the
   * statement is closed in every case.
   */
  private static int unlockTarget(OracleConnection connection, String tgtId) throws Throwable {
    if (connection == null) return -1;
    if (tgtId == null) return -1;

    if (m_log.isDebugEnabled())
      m_log.debug("Target GUID: " + tgtId);
    OracleCallableStatement cStmt = null;
    int errCode = 0;

    String errMsg = null;
    try
    {
      int iBind = 1;
      cStmt = (OracleCallableStatement)connection.prepareCall("BEGIN   " + "EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);" + "END;");

      cStmt.clearParameters();

      cStmt.setString(iBind++, tgtId);

      // Bind 1 is the GUID, bind 2 the error code registered as JDBC INTEGER and bind 3 the
      // message registered as VARCHAR, so iBind ends at 3.
      int firstOutParam = iBind;
      cStmt.registerOutParameter(iBind++, 4);
      cStmt.registerOutParameter(iBind, 12);

      Date dateStart = new Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("PL/SQL stmt TARGET_UNLOCK:" + "BEGIN   " + "EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);" + "END;");
      }

      cStmt.execute();
      if (m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        float elapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000.0F;
        m_log.info("   Elapsed Time:  " + elapsed + " seconds");
        m_log.info("==================================");
      }

      // The message is the last out parameter, the error code the one before it.
      int msgIndex = iBind; iBind = msgIndex - 1; errMsg = cStmt.getString(msgIndex);
      errCode = cStmt.getInt(iBind);

      if (m_log.isDebugEnabled()) m_log.debug("Error code " + errCode);

      // A nonzero code is logged and still returned, not thrown.
      if (errCode != 0)
      {
        m_log.error("Error while running PL/SQL(TARGET_UNLOCK).");
        m_log.error("Error code: " + errCode + " Error msg: " + errMsg);
      }
      else if (m_log.isDebugEnabled())
      {
        m_log.debug("No error code from DB API.");
      }
    }
    catch (SQLException sqlexception)
    {
      throw sqlexception;
    }
    finally
    {
      JDBCUtil.close(cStmt);
    }

    return errCode;
  }

  /**
   * isTgtLocked stays true when the connection is null or the call throws. In both cases the
   * finally block retries through forceUnlockTarget and its code becomes the result. On success
   * the early return keeps the code from the given connection.
   */
  public static int unlockTarget(ServletContext context, OracleConnection connection, String tgtId)
  {
    boolean isTgtLocked = true;
    int errCode = 0;

    try
    {
      if (connection != null) {
        errCode = unlockTarget(connection, tgtId);
        isTgtLocked = false;
        return errCode;
      }
    }
    catch (Throwable et)
    {
      m_log.error("Exception occured: ", et);
    }
    finally
    {
      // Fall back to a private connection if the target is still locked.
      if (isTgtLocked)
        errCode = forceUnlockTarget(context, tgtId);
    }
    return errCode;
  }

  /**
   * Returns -1 for a null id or context. It also returns -1 when getting the private connection or
   * the unlock call throws, because errCode is then never reassigned. The private connection is
   * closed afterwards.
   */
  private static int forceUnlockTarget(ServletContext context, String targetId)
  {
    int errCode = -1;

    if (targetId == null) return errCode;
    if (context == null) return errCode;

    ConnectionService connServ = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    OracleConnection connection = null;
    try
    {
      connection = (OracleConnection)connServ.getPrivateConnection();
      errCode = unlockTarget(connection, targetId);
    }
    catch (Throwable t)
    {
      m_log.error("forceUnlockTarget: Error while running PL/SQL(TARGET_UNLOCK) using private connection. ");
    }
    finally
    {
      JDBCUtil.close(connection);
    }

    return errCode;
  }
}
