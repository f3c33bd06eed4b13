package oracle.sysman.eml.admin.rep.blackout;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 * This class contains the utility methods used by Blackouts UI classes .
 *
 */
public class BlackoutUtil
{
  // Handle to Category for log4j logging
  private final static Category       m_log        = Category.getInstance(BlackoutUtil.class);

  /**
   * 
   * This method sets the reusable properties(session properties) of Blackout Page into the servlet session
   * 
   * @param ev represents the pageEvent object.
   * @param session represents the servlet session object.
   * 
   **/
  static void setPageProperties(PageEvent ev, HttpSession session)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Inside method setPageProperties() of BlackoutUtil");
    }
    
    // Each value stays null when the request omits that parameter; a null value leaves its session
    // attribute untouched.
    String selViewBy = ev.getParameter("selectViewBy");
    String selView = ev.getParameter("selectAView");
    String selTargetType = ev.getParameter("selectTargetType");
    String searchCriteria = ev.getParameter("searchCriteria");
    String selParentType = ev.getParameter("selectParentType");
    String parentSearchCriteria = ev.getParameter("parentSearchCriteria");
    String showIncludedTargets = ev.getParameter("showIncludedTargets");

    //clearing the session properties if user selects a different "View By" option
    if (selViewBy != null)
    {
      String selViewByOld = (String) session.getAttribute("selViewBy");

      // A new or changed "View By" choice wipes the saved search state and returns early, so
      // filters sent with the same request are dropped rather than applied to the new view. This
      // is also what happens on the first request, when no old value is in the session.
      if (!selViewBy.equals(selViewByOld))
      {
        clearSessionProperties(session);
        session.setAttribute("selViewBy", selViewBy);
        return;
      }
      
      session.setAttribute("selViewBy", selViewBy);
    }
    
    if (selView != null)
      session.setAttribute("selView", selView);
    
    if (selTargetType != null)
      session.setAttribute("selTargetType", selTargetType);

    if (searchCriteria != null)
      session.setAttribute("searchCriteria", searchCriteria);

    if (selParentType != null)
      session.setAttribute("selParentType", selParentType);
    
    if (parentSearchCriteria != null)
      session.setAttribute("parentSearchCriteria", parentSearchCriteria);
    
    // A checkbox parameter is absent when unchecked, so absence means "false" here, not "keep the
    // old value". The attribute is therefore always rewritten, unless the early return above has
    // already left the method.
    if (showIncludedTargets == null)
      session.setAttribute("showIncludedTargets", "false");
    else
      session.setAttribute("showIncludedTargets", "true");
  }

  /**
   * 
   * This method sets the reusable properties(session properties) of blackout page into an arrayMap and returns the same
   * 
   * @param session represents the servlet session object.
   * @return ArrayMap containing the reusable properties(session properties) of blackout page
   * 
   **/
  static ArrayMap getPageProperties(HttpSession session)
  {
    if (m_log.isDebugEnabled()) 
    {
      m_log.debug("Inside method getPageProperties() of BlackoutUtil");
    }
    
    String selView = (String) session.getAttribute("selView");
    String selViewBy = (String) session.getAttribute("selViewBy");
    String selTargetType = (String) session.getAttribute("selTargetType");
    String searchCriteria = (String) session.getAttribute("searchCriteria");
    String selParentType = (String) session.getAttribute("selParentType");
    String parentSearchCriteria = (String) session.getAttribute("parentSearchCriteria");
    String showIncludedTargets = (String) session.getAttribute("showIncludedTargets");

    // Only attributes present in the session are put in the map, so callers must treat a missing
    // key as "not set".
    ArrayMap pagePropertiesMap = new ArrayMap();

    if (selView != null)
      pagePropertiesMap.put("selView", selView);

    if (selViewBy != null)
      pagePropertiesMap.put("selViewBy", selViewBy);

    if (selTargetType != null)
      pagePropertiesMap.put("selTargetType", selTargetType);

    if (searchCriteria != null)
      pagePropertiesMap.put("searchCriteria", searchCriteria);
    
    if (selParentType != null)
      pagePropertiesMap.put("selParentType", selParentType);
    
    if (parentSearchCriteria != null)
      pagePropertiesMap.put("parentSearchCriteria", parentSearchCriteria);
    
    if (showIncludedTargets != null)
      pagePropertiesMap.put("showIncludedTargets", showIncludedTargets);
    
    return pagePropertiesMap;
  }

  /**
   * 
   * This method clears the reusable properties of blackout page from the servlet session
   * 
   * @param session represents the servlet session object.
   * 
   **/
  public static void clearSessionProperties(HttpSession session)
  {
    if (m_log.isDebugEnabled()) 
    {
      m_log.debug("Inside method clearSessionProperties() of BlackoutUtil");
    }
    
    // "selView" and "showIncludedTargets" are deliberately kept, so a view change or a new search
    // leaves the chosen view and the include flag in place.
    session.removeAttribute("selViewBy");
    session.removeAttribute("selTargetType");
    session.removeAttribute("searchCriteria");
    session.removeAttribute("selParentType");
    session.removeAttribute("parentSearchCriteria");
  }

  /**
   * 
   * This method gets the blackout reason required system property from the Database and assigns it to strPropertyValue
   * 
   * @param request the HttpServletRequest
   * @param contextObject represents the servlet context or Baja context object.
   * @return Boolean TRUE iff strPropertyValue ="true"
   * 
   **/
  static boolean areReasonsRequired(HttpServletRequest request, Object contextObject)
  {
    if (m_log.isDebugEnabled()) 
    {
      m_log.debug("Inside method getReasonRequired() of BlackoutUtil");
    }
    
    String sql = "begin ? := mgmt_blackout.get_reason_required(); end; ";

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv;
    // Defaults to "true", so a failed lookup still requires reasons. A null result from the
    // database, however, yields false.
    String strPropertyValue = "true";

    try
    {
      // Any context object that is not a ServletContext is cast to BajaContext, so passing another
      // type fails with a ClassCastException, which is not caught here.
      if (contextObject instanceof ServletContext)
      {
        connSrv = (ConnectionService) ServiceUtil.getService((ServletContext) contextObject, ConnectionService.class.getName());
      }
      else
      {
        connSrv = (ConnectionService) ServiceUtil.getService((BajaContext) contextObject, ConnectionService.class.getName());
      }
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      // The result is compared case-sensitively with "true" below, so "TRUE" or "Y" both count as
      // false.
      strPropertyValue = stmt.getString(1);
    }
    catch (SQLException e)
    {
      m_log.error("Error while Fetching the Reasons Required System Property from the Database " + e.getMessage(), e );
    }
    finally
    {
      // The connection and statement are closed on every path, including after an SQLException.
      JDBCUtil.close(conn, stmt);
      
      if (m_log.isDebugEnabled()){
        m_log.debug("Blackout Reasons System Property successfully fetched.");
      }
    }
    // Returns true only for the exact string "true".
    return "true".equals(strPropertyValue) ? true : false;
  }

  /**
   * 
   * This method retrieves the page properties from Page object and sets the same to Servlet session
   * 
   * @param page represents the page whose properties to be retrieved.
   * @param session represents the servlet session to be set.
   * 
   **/
  static void putPagePropertiesInSession(Page page, HttpSession session)
  {
    if (m_log.isDebugEnabled()) 
    {
      m_log.debug("Inside method putPagePropertiesInSession() of BlackoutUtil");
    }
    
    String selView = page.getProperty("selView");
    String selViewBy = page.getProperty("selViewBy");
    String selTargetType = page.getProperty("selTargetType");
    String searchCriteria = page.getProperty("searchCriteria");
    String selParentType = page.getProperty("selParentType");
    String parentSearchCriteria = page.getProperty("parentSearchCriteria");
    String showIncludedTargets = page.getProperty("showIncludedTargets");

    // target name and type passed to the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    // explicit search properties take precedence over the target name and type
    if (searchCriteria == null && targetName != null)
      searchCriteria = targetName;
    
    if (selTargetType == null && targetType != null)
      selTargetType = targetType;
    
    // Any search value, whether explicit or taken from the target name, replaces the previous
    // search state, so parent filters left over from earlier are cleared. Values set after this
    // point, in the order shown, are then written on top.
    if (searchCriteria != null)
    {
      clearSessionProperties(session);
      session.setAttribute("searchCriteria", searchCriteria);
    }
    
    if (selView != null)
      session.setAttribute("selView", selView);
    
    if (selViewBy != null)
      session.setAttribute("selViewBy", selViewBy);
    
    if (selTargetType != null)
      session.setAttribute("selTargetType", selTargetType);

    if (selParentType != null)
      session.setAttribute("selParentType", selParentType);

    if (parentSearchCriteria != null)
      session.setAttribute("parentSearchCriteria", parentSearchCriteria);

    if (showIncludedTargets != null)
      session.setAttribute("showIncludedTargets", showIncludedTargets); 
  }
  
  /**
   * 
   * This method retrieves the blackout details for a specific target
   * 
   * @param targetName represents the target name to search for
   * @param targetType represents the target type to search for
   * @param request represents the servlet request
   * @param servletContext represents the servlet context
   * @return the blackout details, or null if the target has more than one active blackout
   * 
   **/  
  public static HashMap getBlackoutForTarget(String targetName, String targetType, HttpServletRequest request, ServletContext servletContext)
  {
    // Callers get an empty map, not null, when there is no active blackout or when the query
    // fails. Null is returned only for two or more blackouts.
    HashMap blackoutDetailsMap = new HashMap();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    String sql;

    try
    {
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
      conn = (OracleConnection) connSrv.getConnection(request);
      sql = "begin mgmt_blackout_ui.get_target_active_blackouts(?,?,?); end; ";

      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.execute();

      result = stmt.getCursor(3);

      if (result != null)
      {
        int bnIndx = result.findColumn("blackout_name");
        int freqCodeIndx = result.findColumn("frequency_code");
        int cbIndx = result.findColumn("created_by");
        int ctIndx = result.findColumn("created_thru");

        //we need to make sure that we retrieve only one blackout
        int intBlackouts = 0;

        while (result.next())
        {
          intBlackouts++;

          // The method stops at the second row, so an ambiguous target yields null rather than the
          // first blackout. The finally block still closes the cursor.
          if (intBlackouts > 1)
            return null;

          String blkName = result.getString(bnIndx);
          String createdBy = result.getString(cbIndx);
          String createdThru = result.getString(ctIndx);
          int freqCode = result.getInt(freqCodeIndx);

          blackoutDetailsMap.put("blkName", blkName);
          blackoutDetailsMap.put("blkCreator", createdBy);
          
          // A null created_thru is normalised to an empty string so callers can use the value
          // without a null check.
          if (createdThru == null) 
          {
            createdThru = "";
          }
          
          blackoutDetailsMap.put("blkCreatedThru", createdThru);
          blackoutDetailsMap.put("targetName", targetName);
          blackoutDetailsMap.put("targetType", targetType);

          // Any frequency code other than 1 is reported as repeating.
          if (freqCode != 1)
          {
            blackoutDetailsMap.put("repeat", "true");
          }
          else
          {
            blackoutDetailsMap.put("repeat", "false");
          }
        }
      }
    }
    catch (SQLException sql_e)
    {
      m_log.error(sql_e.getMessage(), sql_e);
    } finally {

      JDBCUtil.close(conn, stmt,result);
    }

    return blackoutDetailsMap;
  }
  
  /**
   * 
   * This method gets the retroactive blackout enabled system property from the Database and assigns it to strPropertyValue
   * 
   * @param request the HttpServletRequest
   * @param contextObject represents the servlet context or Baja context object.
   * @return Boolean TRUE iff strPropertyValue ="true"
   * 
   **/
  static boolean isRBKEnabled(HttpServletRequest request, Object contextObject)
  {

    if (m_log.isDebugEnabled()) 
    {
      m_log.debug("Inside method isRBKEnabled() of BlackoutUtil");
    }
    
    String sql = "begin ? := mgmt_blackout_ui.is_retroactive_blackout_enable(); end; ";

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv;
    // The same default and fallback rules apply as in areReasonsRequired: true if the call throws,
    // false if the database returns null.
    String strPropertyValue = "true";

    try
    {
      if (contextObject instanceof ServletContext)
      {
        connSrv = (ConnectionService) ServiceUtil.getService((ServletContext) contextObject, ConnectionService.class.getName());
      }
      else
      {
        connSrv = (ConnectionService) ServiceUtil.getService((BajaContext) contextObject, ConnectionService.class.getName());
      }
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      strPropertyValue = stmt.getString(1);
    }
    catch (SQLException e)
    {
      m_log.error("Error while Fetching the RBK enabled feature Property from the Database " + e.getMessage(), e );
    }
    finally
    {
      JDBCUtil.close(conn, stmt);

      if (m_log.isDebugEnabled()) {
        m_log.debug("RBK Config Property successfully fetched.");
      }
    }

    // Returns true only for the exact string "true".
    return "true".equals(strPropertyValue) ? true : false;
  }
}
