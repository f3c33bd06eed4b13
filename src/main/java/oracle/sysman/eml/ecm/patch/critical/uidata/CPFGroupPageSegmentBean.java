/*
 * Prepares the critical patch summary shown in a page segment for a group target. The constructor
 * reads the "type" and "target" request parameters. Only when TargetUtil reports a group does it
 * build the UINode through EcmInvBean, add the group query to the advisories link and call two
 * stored procedures for the advisory count and the affected-home count. In every other case the
 * counts stay "0", the node stays null and the link has no query. Failures are printed and leave
 * the counts at their defaults, and the bundle loaded last serves only the label getters.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Page Segment bean which would intialize the data need by the JSP
 */
public class CPFGroupPageSegmentBean {
  
  private String _groupAdvisoryCount ;
  
  private String _groupAdvisoryLink ;
  
  private String _groupAffectedHomesCount;
  
  /**
   * Must be set before setCPFNode and setCountsAndLinkS run, because both branch on it.
   */
  private boolean m_groupCtx;
  
  private ResourceBundle patchRb;
  
  private UINode node;
  
  public CPFGroupPageSegmentBean(PageSegmentContext psc){
    
    HttpServletRequest request = psc.getHttpServletRequest();  
    String targetType = request.getParameter("type");   
    // group data is only loaded when the target is a group
    m_groupCtx =  TargetUtil.isGroup(request,targetType);
    setCPFNode(request,targetType);
    setCountsAndLinkS(request, targetType);
    setResourceBundle(request);
    
  }

  private void setCPFNode(HttpServletRequest request, String targetType)
  {
    // For a target that is not a group, node stays null.
    if(m_groupCtx){
 
      EcmInvBean inv = new EcmInvBean();
      String destUrl = IntegrationManager.getPageURL( 
                             request.getSession( false ).getServletContext(), 
                             request, "GROUP_ADVISORIES", null );
      String targetName = request.getParameter("target");
      // Adds the same groupName and groupType query that setCountsAndLinkS builds for
      // _groupAdvisoryLink.
      destUrl += "?" + "groupName" + "=" + targetName 
              + "&" + "groupType" + "=" + targetType;
      node = inv.getGroupCPFData( request.getSession( false ).getServletContext(), 
                                  request,
                                  targetName, targetType, destUrl);
    }
  }
  
  
  public UINode getCPFNode()
  {
    return node;
  }
  public String getGroupAdvisoryCount() {
    return _groupAdvisoryCount;
  }

  public String getGroupAdvisoryLink() {
    return _groupAdvisoryLink;
  }

  public String getGroupAffectedHomesCount() {
    return _groupAffectedHomesCount;
  }
  
  private void setCountsAndLinkS(HttpServletRequest request, String targetType)
  {
    // These defaults stay in place when the target is not a group or a call fails.
    _groupAdvisoryCount = "0";
    _groupAffectedHomesCount ="0";
    _groupAdvisoryLink = IntegrationManager.getPageURL(
                                 request.getSession( false ).getServletContext(), 
                                 request, "GROUP_ADVISORIES", null );
     
    if(m_groupCtx)
    {
      String targetName = request.getParameter("target");
      _groupAdvisoryLink = _groupAdvisoryLink + "?" + "groupName" + "=" + targetName 
                            + "&" + "groupType" + "=" + targetType;
      try{
        Connection conn = CPFHelper.getConnection(request);
        _groupAdvisoryCount = getGroupAdvisoryCount(conn, targetName, targetType);
        _groupAffectedHomesCount = getGroupAffectedHomesCount(conn, targetName, targetType);
      }
      catch(Exception e){
        // Reached mainly when getting the connection fails, because each count method catches its
        // own errors and returns "0".
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Runs a PL/SQL block with the group name and type as IN parameters and reads the third
   * parameter as a VARCHAR OUT value. It returns "0" if the call throws, and null if the procedure
   * sets the value to SQL NULL.
   */
  private String getGroupAdvisoryCount(Connection conn,String targetName, 
                                        String targetType)
  {
    ResultSet rs = null;
    CallableStatement stmt = null;
    String advCount="0";
    try{
    
      String query = "BEGIN GROUP_PATCH_ADVISORIES.get_group_advisories_count(?,?,?); END;";
      stmt = conn.prepareCall(query);
      
      stmt.setString(1,targetName);
      stmt.setString(2, targetType);
      // Register outbound parameters
      stmt.registerOutParameter(3, Types.VARCHAR); // advisory count
      stmt.execute();
    
      advCount = stmt.getString(3);
        
    } 
    catch (Exception e){
   
      e.printStackTrace();
  
    } 
    finally {
      // Runs whether or not execute succeeded, so the statement is closed in both cases.
      JDBCUtil.close(stmt,rs);
    }

    return advCount;
  }
  /**
   * Same call pattern as getGroupAdvisoryCount, but for the count of affected homes; "0" is
   * returned if the call throws.
   */
  private String getGroupAffectedHomesCount(Connection conn,String targetName, 
                                              String targetType)
  {
    
    ResultSet rs = null;
    CallableStatement stmt = null;
    String affectedHomesCount="0";
    try{
    
      String query = "BEGIN GROUP_PATCH_ADVISORIES.get_group_affected_homes_count(?,?,?); END;";
      stmt = conn.prepareCall(query);
      
      stmt.setString(1,targetName);
      stmt.setString(2, targetType);
      // Register outbound parameters
      stmt.registerOutParameter(3, Types.VARCHAR); // Oracle Home count
      stmt.execute();
    
      affectedHomesCount = stmt.getString(3);
   
    } 
    catch (Exception e){
   
      e.printStackTrace();
    
    } 
    finally {
      JDBCUtil.close(stmt,rs);
    }
    return affectedHomesCount;
  }
  private void setResourceBundle(HttpServletRequest request)
  {
    // Resolved against the current request; the three label getters read their texts from this
    // bundle.
    patchRb = NLSUtil.getBundle( PatchResourceBundle.class.getName(),
                                   request );
    
    
  }
  public String getCpfHeader()
  {
    return patchRb.getString("CPF_HEADER");
  }
  public String getCurrentLabel()
  {
    return patchRb.getString("CURRENT_LBL ");
  }
  public String getAffectedHomesLabel()
  {
    return patchRb.getString("AFFECTED_HOMES_LBL");
  }
}
