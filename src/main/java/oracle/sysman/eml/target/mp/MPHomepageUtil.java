/*
 * Static helpers for the reports tab and related links of a target home page. doGenerateReport
 * decides from the action parameter whether a report is being generated, and getReportTabLink
 * builds the tab's refresh URL. getReports and the showReportsTab overloads ask ReportUtil about a
 * type's reports, and getRelatedLinks reads link definitions from target properties. Each database
 * method gets a connection from ConnectionService for the request, closes it in a finally block
 * and turns SQLException into a null or false result.
 */
package oracle.sysman.eml.target.mp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class MPHomepageUtil
{

  /**
   * Binds target name then target type, and returns only properties whose names begin with
   * RelatedLink.
   */
  public static final String GET_LINKS = 
  "select mtp.property_name, mtp.property_value from mgmt_target_properties mtp, mgmt_targets mt " +
  "where mtp.target_guid = mt.target_guid AND mt.target_name = ? AND mt.target_type = ? AND " + 
  "mtp.property_name LIKE 'RelatedLink%'";

  /**
   * Builds the reports page URL from the navigation context plus target and type, with event set
   * to refreshReport so that MPHomepageController clears its cached selection and preview beans
   * before redirecting.
   */
  public static String getReportTabLink(PageInfo pi)
  {
    Map props = pi.getProperties();
    HttpServletRequest req = pi.getServletRequest();
    String pageLink = ServletUtil.getServletContextPath(req, "target/homepage/reports");

    Map map = ContextUtil.getContext(props);
    
    HashMap params = new HashMap(map);
      
      params.put("target", (String)props.get("target"));
      params.put("type",   (String)props.get("type"));
    params.put("event", "refreshReport");
    
    return URLUtil.getURL(pageLink, params);
    
  }
  
  /**
   * helper method - used in all places to determine if the preview pane should be used.
   * This should be a short method so it can be called many times without impacting performance
   */
  public static boolean doGenerateReport(HttpServletRequest req)
  {
     String action = req.getParameter("action");
     // Only the exact value generate counts; a missing or differently cased action gives false.
     if (action != null && action.equals("generate"))
        return true;
     return false;
  }

  /**
   * Returns null when type is missing or the query throws SQLException, otherwise the set from
   * ReportUtil, which can be empty.
   */
  public static Set getReports(PageInfo pi)
  {
    Set         reports = null;
    Map            props = pi.getProperties();
    String         type  = (String)props.get("type");
    
	// If target type is null, then avoid hitting database
	if ( type == null )
	  return reports;
	
    String      svcName = ConnectionService.class.getName();
    ConnectionService svc = (ConnectionService) ServiceUtil.getService(pi.getServletContext(), svcName);
    Connection   conn = null;

    try
    {
      conn = svc.getConnection(pi.getServletRequest());
      
      // The cast holds because getUIReports builds a TreeSet, which keeps reports sorted by
      // HomepageReport's ordering.
      reports = (TreeSet)ReportUtil.getUIReports(conn, type); 
    }
    catch (SQLException ex) 
    {
      // The finally block still closes the connection before this null is returned.
      return reports;
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return reports;
  }
  
  public static boolean isMPType(HttpServletRequest req, String type)
  {
    // Takes the servlet context from the request's session; getSession() creates a session when
    // none exists.
    return showReportsTab(req, req.getSession().getServletContext(), type);
  }
  /**
   * determine if the Reports tab should be displayed or not
   */
  public static boolean showReportsTab(PageInfo pi)
  {
    // This overload and the next return false for a missing type without opening a connection.
    Map props = pi.getProperties();
    String type  = (String)props.get("type");

	// If target type is null, then avoid hitting database
	if ( type == null )
	  return false;
    
    return showReportsTab(pi.getServletRequest(), pi.getServletContext(), type);
  }

  /**
   * determine if the Reports tab should be displayed or not
   */
  public static boolean showReportsTab(HttpServletRequest req, ServletContext ctx)
  {
    // take the type from the request parameters
    String type = (String)req.getParameter("type");
    
	// If target type is null, then avoid hitting database
	if ( type == null )
	  return false;
    
    return showReportsTab(req, ctx, type);
  }

  /**
   * determine if the Reports tab should be displayed or not
   */
  public static boolean showReportsTab(HttpServletRequest req, ServletContext ctx, String type)
  {
    String       svcName = ConnectionService.class.getName();
    ConnectionService  svc = (ConnectionService)ServiceUtil.getService(ctx, svcName);
    Connection      conn = null;
    boolean hasReports = false;

    try
    {
      conn = svc.getConnection(req);

      hasReports = ReportUtil.hasReports(conn, type);
    }
    catch (SQLException ex)
    {
      // A database failure yields false, so the tab is hidden instead of the page failing.
      return false;
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    return hasReports;
  }
  
  /**
   * get Related Links to the UI
   */
  public static RelatedLinks getRelatedLinks(PageInfo pi)
  {
      Map props = pi.getProperties();
      String type  = (String)props.get("type");
      String name = (String)props.get("target");
      
      // the type & name must not be null
      if (type == null || name == null)
        return null;
        
      HttpServletRequest     req = pi.getServletRequest();
      ServletContext         ctx = pi.getServletContext();
      String          serviceName = ConnectionService.class.getName();
      ConnectionService      svc = (ConnectionService)ServiceUtil.getService(ctx, serviceName);
      PreparedStatement     stmt = null;
      ResultSet             rset = null;
      Connection            conn = null;
      // Created before the query, so a target with no link properties still gets an empty
      // RelatedLinks, not null.
      RelatedLinks             l = new RelatedLinks(pi);
      
      try
      {
          conn = svc.getConnection(req);

          stmt = conn.prepareCall(GET_LINKS);
         
          stmt.clearParameters();
      
          int iBind = 1;
          stmt.setString(iBind++, name );
          stmt.setString(iBind++, type );
      
          rset = stmt.executeQuery();
          
          Map pMap = new HashMap();

          while (rset.next())
          {
              String propName = rset.getString(1);
              String propValue = rset.getString(2);
              
              // parse link
              try
              {
                  // Names are expected as prefix_key_index: RelatedLink_Name_2 with value Docs and
                  // RelatedLink_Dest_2 with value /docs both land in group 2, as Name and Dest. A
                  // name with fewer than three parts or a non-numeric index throws and is skipped
                  // by the catch below.
                  String tok[] = propName.split("_");
                  
                  String pKey = tok[1];
                  Integer pNum = Integer.valueOf(tok[2]);
                      
                  updateMap(pMap, pKey, pNum, propValue);
              }
              catch (Exception ae){
                  // ignore malformed property
              }
          }
          
          // HashMap iteration order is unspecified, so links are not added in index order.
          Set k = pMap.keySet();
          Iterator i = k.iterator();
          
          // Add all the links to the links list
          while(i.hasNext())
          {
            Integer mKey = (Integer)i.next();
            Map    m = (Map)pMap.get(mKey);
            
            if (m != null)
            {
              String n = (String)m.get("Name");
              String   link = (String)m.get("Dest");
              
              // A group lacking a non-empty Name or Dest is dropped; the name is passed as both of
              // the first two arguments.
              if (n != null && n.length() > 0 && link != null && link.length() > 0)
              {
                  l.addRelatedLink(n, n, link);
              }
            }
          }
      }
      catch (SQLException se)
      {
        // Any SQLException discards the links already collected and returns null.
        return null;
      }
      finally
      {
          JDBCUtil.close(conn, stmt, rset);          
      }

      return l;
      
  }
  
  private static void updateMap(Map m, String pKey, Integer pNum, String  pValue)
  {    
      // Creates the group on the first value for an index; a repeated key within the same index
      // overwrites the earlier value.
      Map rMap = (Map)m.get(pNum);
      
      if (rMap == null)
          rMap= new HashMap();

      rMap.put(pKey, pValue);
      
      m.put(pNum, (Map)rMap);

      return;
  }
}
