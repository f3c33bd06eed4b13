package oracle.sysman.eml.webapp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Webapp user privilege for targets
 */
public class WebappUserPriv
{
  // Log handle
  private static final Category m_log     = Category.getInstance(WebappUserPriv.class);
  /**
   * Maps Integer privilege codes to Boolean results so each privilege hits the repository at most
   * once while this object stays cached.
   */
  private        HashMap        privTable = new HashMap();

  
  /**
   * Static method used to check if the user has view privilege on target
   * @param    pageInfo   Page Information
   * @return   boolean    true or false
   */
  public static final boolean hasViewTargetPriv(PageInfo pageInfo)
  {
    try
    {
      // The ServletException is the denial signal; any failure, including a repository error or a
      // missing target, turns into false rather than propagating.
      checkTargetPriv(pageInfo, 13);
      return true;
    }
    catch (ServletException se)
    {
      return false;
    }
  }

  /**
   * Static method used to check if the user has a specific privilege on
   * target. If it is ok, it just returns, otherwise an ServletException is thrown.
   * @param    pageInfo   Page Information
   * @param    priv       privilege to check
   * @exception ServletException Exception
   */
  public static final void checkTargetPriv(PageInfo pageInfo, int priv)
    throws ServletException
  {
    // The request, context and type values are read but not used here; only the target name is
    // checked before the privilege lookup.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
    Map                properties = pageInfo.getProperties();
    String             tgt     = (String)properties.get("target");
    String             type    = (String)properties.get("type");

    // A page with no "target" property fails before any cache lookup or repository connection is
    // made.
    if (tgt == null)
    {
      String errMsg = ControllerUtil.getString("TARGET_NOT_FOUND_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
    }

    // Get the user data
    WebappUserPriv userPriv = getUserPriv(pageInfo);

    // Check the privilege
    userPriv.checkPriv(pageInfo, priv);

    return;
  }

  /**
   * Check wheter the user has the specified privilege.
   * @param    pageInfo   Page Information
   * @param    priv       privilege to check
   * @exception ServletException Exception
   */
  private void checkPriv(PageInfo pageInfo, int priv)
    throws ServletException
  {
    // Search the privilege table first for this privilege
    Boolean bPriv = (Boolean)privTable.get(new Integer(priv));
    // A cached FALSE fails immediately with the same message as a fresh denial, so a revoked or
    // granted privilege is seen only after the cached object expires.
    if (bPriv != null)
    {
      // Is the privilege true or false
      if (bPriv.booleanValue() == true)
        return;
      // It is false, throw an exception
      String errMsg = ControllerUtil.getString("VIEW_PRIV_REQ_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
      throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
    }

    // The privilege is not in the table, need to check it in the repository
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
    Map                properties = pageInfo.getProperties();
    String             tgt     = (String)properties.get("target");
    String             type    = (String)properties.get("type");
    OracleConnection   conn    = null;

    // The connection is opened only on a cache miss and is closed in the finally block on every
    // path, including the denial throw.
    try
    {
      // Get an Oracle Repository connection
      conn = ControllerUtil.getConnection(pageInfo);

      // Check for the privilege
      if (MetaDataUtil.getHasPrivilege(tgt, type, priv, conn) != 0)
      {
        // The required privilege not found
        privTable.put(new Integer(priv), Boolean.FALSE);
        // The result is stored before throwing, so later checks in the cache period skip the
        // repository for this privilege.
        String errMsg = ControllerUtil.getString("VIEW_PRIV_REQ_MSG", WebsiteResourceBundle.class.getName(), pageInfo);
        throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
      }
      // Found the privilege, so store it and return
      privTable.put(new Integer(priv), Boolean.TRUE);
    }
    catch (MetaDataException ex)
    {
      // Error code 3 surfaces the repository message text, falling back to a localized generic
      // message when it has none; every other code wraps the exception itself.
      ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
      String         errMsg = null;

      // Check the error code
      if (ex.getErrorCode() == 3)
      {
        if (ex.getMessage() != null)
        {
          errMsg = ex.getMessage();
        }
        else
        {
          errMsg = rb.getString("ORACLE_ERROR_MSG");
        }

        // Throw the exception
        throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
      }
      else
      {
        throw ControllerUtil.getPrepareDataException(pageInfo, ex);
      }
    }
    catch (SQLException sqlex)
    {
      throw ControllerUtil.getPrepareDataException(pageInfo, sqlex);
    }
    finally
    {
      // Runs after both the success return and every thrown exception, so no path leaks the
      // connection.
      JDBCUtil.close(conn);
    }
  }

  /**
   * Get cached user privilege object associated with the request or otherwise
   * create a new one
   * @param pageInfo  Page Information
   */
  private final static WebappUserPriv getUserPriv(PageInfo pageInfo)
    throws ServletException
  {
    // Create the cache key
    String         cacheKey = CacheHelper.getCachedObjectKey(pageInfo, WebappUserPriv.class);
    // The object lives in the cache keyed per page context, so its privilege table is shared by
    // all checks that resolve to the same key.
    WebappUserPriv data     = (WebappUserPriv)CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                                                           pageInfo.getServletRequest(),
                                                                           cacheKey);
    // A new empty table is cached for 300000 ms, i.e. 5 minutes; cached privilege answers are
    // reused within that period.
    if (data == null)
    {
      data = new WebappUserPriv();
      // Store it in a cache with a default period of 5 minutes
      CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                  pageInfo.getServletRequest(),
                                  cacheKey,
                                  data,
                                  300000L);
    }
    return data;
  }

  /**
   * Constructor
   */
  private  WebappUserPriv()
  {
    // Do nothing
  }
}
