/*
 * Builds a policy-compliance summary panel for one target. It queries violation counts,
 * violated-rule counts and a compliance score, grouped by severity, for the target alone or for
 * the target plus its member targets, and turns them into a header with one row of labels, links
 * and a help icon. The target name, type, context type and show-all flag must be set through a
 * constructor or the setters before getPolicyData is called. The URL helpers reuse those fields,
 * so the drill-down links point at the same target or group that was counted.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class set the parameters for displaying violation details and trend/overview details.
 */
public class TargetPolicyBean
{
  /**
   * Bound as the first target_name placeholder of the query and sent as a link parameter ("target"
   * or "groupName").
   */
  private String m_targetName;
  private String m_targetType;
  private String m_ctxType;
  /**
   * Kept as a string because getTrendOverviewUrl passes it through unchanged as "showAllViol";
   * getPolicyData treats only a case-insensitive "true" as on.
   */
  private String m_showAllViolCount = "false";
  private static Category m_logger = Category.getInstance("eml.ecm.policy.PolicyBean");

  
  /**
   * Leaves every field except the show-all flag null; callers must use the setters before
   * rendering, or the query binds null names and finds no target.
   */
  public TargetPolicyBean() 
  {
    //Empty constructor
  }
  
  /**
   * Sets everything needed for rendering in one step; the show-all flag keeps its "false" default.
   */
  public TargetPolicyBean(String targetName, String targetType, String ctxType)
  {
    m_targetName = targetName;
    m_targetType = targetType;
    m_ctxType = ctxType;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }
  
  public void setContextType(String contextType)
  {
    m_ctxType = contextType;
  }
  
  /**
   * A null argument is ignored, so the field keeps its previous value and the query never
   * dereferences a null flag.
   */
  public void showAllViolCount(String showAllFlg)
  {
    if(showAllFlg != null )
      m_showAllViolCount = showAllFlg;
  }
  /**
   * Runs the severity summary query, returns an empty TextNode when nothing is found or the query
   * fails, and otherwise returns a HeaderBean wrapping a one-row table layout.
   */
  public UINode getPolicyData(HttpServletRequest request,ServletContext servletContext)
  {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
                                                                            ConnectionService.class.getName());
      OracleConnection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;
      String infoViolCount = null;
      String warningViolCount = null;
      String criticalViolCount = null;
      
      String infoRulesViolated = null;
      String warningRulesViolated = null;
      String criticalRulesViolated = null;
      String compScore = null;
      // For example, "TRUE" and "true" both select the group query; null cannot reach here because
      // showAllViolCount rejects it.
      boolean showAllViolCount = m_showAllViolCount.equalsIgnoreCase("true");
      try
      {
        // The connection comes from the request-scoped ConnectionService and is closed in the
        // finally block below.
        conn = (OracleConnection)connSrv.getConnection(request);
        // In group mode two aggregate branches (the target's own evaluations, and those of targets
        // linked to it by membership) are joined with UNION ALL. The outer query adds the two rows
        // and averages their scores; otherwise one aggregate query covers the target alone. In
        // both, DECODE on max_violation_level routes each row's non-exempt violations, and a count
        // of 1 per rule, into the information, warning or critical column named by its alias.
        String sqlStatement = showAllViolCount ?
                                "SELECT SUM(information_count) as information_count,"+
                                "SUM(warning_count) as warning_count,SUM(critical_count) as critical_count,"+
                                "SUM(information_rules) as information_rules,SUM(warning_rules) "+
                                "as warning_rules,SUM(critical_rules) as critical_rules,"+
                                "ROUND(AVG(compliance_score)) as compliance_score FROM (SELECT SUM(DECODE"+
                                "(e.max_violation_level,18,e.non_exempt_violations_logged,0)) "+
                                "information_count,SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) "+
                                "warning_count,SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) "+
                                "critical_count,SUM(DECODE(e.max_violation_level,18,1,0)) "+
                                "information_rules,SUM(DECODE(e.max_violation_level,20,1,0)) "+
                                "warning_rules,SUM(DECODE(e.max_violation_level,25,1,0)) "+
                                "critical_rules,AVG(compliance_score) as compliance_score FROM mgmt_policy_assoc_eval_summ e, "+
                                "mgmt_policies r WHERE e.target_guid = (select target_guid from mgmt_targets where target_name=? "+ 
                                " and target_type=?) AND r.policy_guid = e.policy_guid AND r.policy_type = 2 "+
                                "UNION ALL SELECT SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) "+
                                "information_count,SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) "+
                                "warning_count,SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) "+
                                "critical_count,SUM(DECODE(e.max_violation_level,18,1,0)) "+
                                "information_rules,SUM(DECODE(e.max_violation_level,20,1,0)) "+
                                "warning_rules,SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules,AVG(compliance_score) "+
                                "as compliance_score FROM mgmt_policy_assoc_eval_summ e, mgmt_policies r, mgmt_flat_target_assoc "+
                                "mem WHERE e.target_guid = mem.assoc_target_guid AND mem.source_target_guid= "+
                                "(select target_guid from mgmt_targets where target_name=? "+
                                " and target_type=?) AND  mem.is_membership=1 AND r.policy_guid = e.policy_guid "+
                                "AND r.policy_type = 2)"
                              : "SELECT SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) "+
                                "information_count,SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) "+
                                "warning_count,SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) "+
                                "critical_count,SUM(DECODE(e.max_violation_level,18,1,0)) "+
                                "information_rules,SUM(DECODE(e.max_violation_level,20,1,0)) "+
                                "warning_rules,SUM(DECODE(e.max_violation_level,25,1,0)) "+
                                "critical_rules,ROUND(AVG(compliance_score)) as compliance_score FROM mgmt_policy_assoc_eval_summ e, "+
                                "mgmt_policies r WHERE e.target_guid = (select target_guid from mgmt_targets where target_name=? "+ 
                                " and target_type=?) AND r.policy_guid = e.policy_guid AND r.policy_type = 2";
        // The placeholders come in pairs of name then type: positions 1 and 2 belong to the
        // target's own branch, and positions 3 and 4 exist only in the membership branch of the
        // group query.
        stmt =  conn.prepareStatement(sqlStatement);
        stmt.setString(1,m_targetName);
        stmt.setString(2,m_targetType);
        
        if(showAllViolCount)
        {
           stmt.setString(3,m_targetName);
           stmt.setString(4,m_targetType);
        }
        // Neither query form has a GROUP BY, so the SQL returns exactly one aggregate row even
        // when no evaluations match; its columns are then all NULL.
        rset = stmt.executeQuery();

        if(rset != null)
        {
          // there will be only one row in rset
          while((rset != null) && (rset.next()))
          {
             // Values are read as strings because they are shown as link text and tooltip
             // arguments, never used in arithmetic.
             infoViolCount = rset.getString("information_count");
             warningViolCount = rset.getString("warning_count");
             criticalViolCount = rset.getString("critical_count");
             
             infoRulesViolated = rset.getString("information_rules");
             warningRulesViolated = rset.getString("warning_rules");
             criticalRulesViolated = rset.getString("critical_rules");
             compScore = rset.getString("compliance_score");
          }
        }
        // Return if none the policies are associated to this target.
        if(infoViolCount == null && warningViolCount == null && criticalViolCount == null && 
           infoRulesViolated == null && warningRulesViolated == null && criticalRulesViolated == null && 
           compScore == null)
          return new TextNode("");
      }
      catch (SQLException e) 
      {
        // A SQL failure is logged and no panel is rendered, so unknown counts are not shown as "0".
        logException(e);  
        return new TextNode("");
      } 
      finally
      {
        // Runs on every path, including both early returns, so the connection is released before
        // any UI beans are built.
        JDBCUtil.close(conn,stmt,rset);
      }
      
      // Everything below uses only the strings copied out of the result set, so no database
      // resource is needed.
      TableLayoutBean layout = new TableLayoutBean();

      String text = EcmUIUtil.getResourceString(request,PolicyJspMsg.class.getName(), "HDR_POLICY_VIOLATIONS", null);

      HeaderBean header = new HeaderBean();
      header.setText( text ); 
      // Row for Violations count.
      RowLayoutBean rlayout = new RowLayoutBean();

      text = EcmUIUtil.getResourceString(request,PolicyJspMsg.class.getName(), "LBL_CURRENT_POLICY_VIOLATION", null);
      // Each addTextNode or addLinkNode call appends a cell and then a spacer of the given width;
      // the 5-pixel spacers separate severities and the 70-pixel one follows the last severity of
      // a group.
      addTextNode(rlayout, text, 8, false);
     
      // The severity order critical, warning, information is the display order; each count links
      // to the violations page filtered by that severity.
      addLinkNode(rlayout, criticalViolCount, getViolationUrl(request,servletContext,"critical",showAllViolCount), 
                  5,TargetData.getCriticalStyle(), getToolTip(request, criticalViolCount, "SHORTDESC_CRITICAL_VIOL_COUNT")); 
      addLinkNode(rlayout, warningViolCount, getViolationUrl(request,servletContext,"warning",showAllViolCount), 5, 
                  TargetData.getWarningStyle(), getToolTip(request, warningViolCount, "SHORTDESC_WARNING_VIOL_COUNT")); 
      addLinkNode(rlayout, infoViolCount, getViolationUrl(request,servletContext,"information",showAllViolCount), 70,TargetData.getInformationStyle(), 
                  getToolTip(request, infoViolCount, "SHORTDESC_INFO_VIOL_COUNT"));
     
      // Row for Rules violated
      text = EcmUIUtil.getResourceString(request,PolicyJspMsg.class.getName(), "LBL_RULES_VIOLATED", null);
      addTextNode(rlayout, text, 8, false);
      
      // Rule counts link to the same severity-filtered URLs as the violation counts beside them.
      addLinkNode(rlayout, criticalRulesViolated, getViolationUrl(request,servletContext,"critical",showAllViolCount), 5,
                  TargetData.getCriticalStyle(), getToolTip(request, criticalRulesViolated, "SHORTDESC_CRITICAL_VIOLRULES_COUNT")); 
      addLinkNode(rlayout, warningRulesViolated, getViolationUrl(request,servletContext,"warning",showAllViolCount), 5, 
                  TargetData.getWarningStyle(), getToolTip(request, warningRulesViolated, "SHORTDESC_WARNING_VIOLRULES_COUNT")); 
      addLinkNode(rlayout, infoRulesViolated, getViolationUrl(request,servletContext,"information",showAllViolCount), 70,
                  TargetData.getInformationStyle(), getToolTip(request, infoRulesViolated, "SHORTDESC_INFO_VIOLRULES_COUNT"));
      
      // Row for Compliance Score.
      
      String helpImagePath = request.getContextPath()+ "/images/infoicon_active.gif";
      String shortDesc = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "SHORTDESC_HELPICON",
                                                      null);
      ImageBean helpImage = new ImageBean();
      helpImage.setSource(helpImagePath);
      helpImage.setAttributeValue(UIConstants.SHORT_DESC_ATTR,shortDesc);      
      final String COMPLIANCE_SCORE_HELP_TOPIC = "pol_gc_about_compliance_scores";
      StringBuilder helpTopicURL = new StringBuilder( 255 );
      // Builds a javascript: destination that calls openWindow through an anonymous Function,
      // passing top, the help path for the compliance-score topic, the window name and a feature
      // object sized 650 by 450.
      helpTopicURL.append( "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/console/help/?topic=" );
      helpTopicURL.append( COMPLIANCE_SCORE_HELP_TOPIC );
      helpTopicURL.append( "','helpWindow', {width:650, height:450, menubar:0, location:0, ");
      helpTopicURL.append( "status:0, directories:0});" );      
      
      helpImage.setDestination(helpTopicURL.toString());  
      CellFormatBean cell = new CellFormatBean();
      cell.addIndexedChild(helpImage);

      // The help icon is appended to the same row just before the compliance-score label, with a
      // 3-pixel spacer between them.
      rlayout.addIndexedChild(cell);
      
      SpacerBean bean = new SpacerBean();
      bean.setWidth(3);
      bean.setHeight(0);
      rlayout.addIndexedChild(bean);
      text = EcmUIUtil.getResourceString(request,PolicyJspMsg.class.getName(), "LBL_COMPLIANCESCORE", null);
      addTextNode(rlayout, text, 8, false);
      // The score is the only value shown as plain data text rather than a link; the query's ROUND
      // gives a whole number.
      addTextNode(rlayout, compScore, 70, true);
      
      // Add the trend overview monitoring url.
      text =  EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_VIOL_TRENDOVERVIEW", null);
      // The trend link is given no style and no tooltip; addLinkNode skips the null description.
      addLinkNode(rlayout, text,getTrendOverviewUrl(request,servletContext), 5,null,null);
      layout.addRowLayout(rlayout);
     
      // Every label, count, icon and the trend link were appended to the single rlayout, so they
      // all render left to right in one table row under the header.
      header.addIndexedChild(layout);
      return header;
  }

  /**
   * A count that is null or exactly "0" is shown as plain "0" text with no link; for example, a
   * critical count of "3" becomes a link, while null becomes the text "0". Either way a spacer
   * follows, so column spacing does not depend on the value.
   */
  private void addLinkNode(RowLayoutBean parentNode, String text, String destination, int spacer,CSSStyle style, String description)
  {
    if(text != null && !text.equals("0"))
    {
       CellFormatBean cell = new CellFormatBean();
       LinkBean link = new LinkBean();
       link.setText(text);
       if(style != null)
         link.setInlineStyle(style);
       link.setDestination(destination);
       
       
       if (description != null) 
            {
              link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, description);             
            }       
         
       
       // The link is nested in a LicenseCheckBean before going into the cell, so link rendering
       // goes through that bean.
       LicenseCheckBean lcBean = new LicenseCheckBean();
      
       lcBean.addIndexedChild(link);
       cell.addIndexedChild(lcBean);   
       parentNode.addIndexedChild(cell);
       
    }
    else
    {
      CellFormatBean cell = new CellFormatBean();
      StyledTextBean textBean = new StyledTextBean();
      textBean.setText("0");      
      // The severity style is kept on the zero text so it stays the same colour as a non-zero
      // link; the style may be null for the trend link case.
      textBean.setInlineStyle(style);
      textBean.setStyleClass("OraFieldText");
       if (description != null) 
         {
           textBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, description);
         }       
      cell.addIndexedChild(textBean);   
      parentNode.addIndexedChild(cell);
    }

    SpacerBean bean = new SpacerBean();
    bean.setWidth(spacer);
    bean.setHeight(0);
    parentNode.addIndexedChild(bean);      
  }

  /**
   * dataFlag selects OraDataText for values and OraPromptText for labels; the cell is always
   * followed by a spacer of the given width.
   */
  private void addTextNode(RowLayoutBean parentNode, String text, int spacer, boolean dataFlag)
  {
    StyledTextBean textBean = new StyledTextBean();
    if(dataFlag)
      textBean.setStyleClass("OraDataText");
    else
      textBean.setStyleClass("OraPromptText");
    textBean.setText(text);
    CellFormatBean cell = new CellFormatBean();
    cell.addIndexedChild(textBean);   
    parentNode.addIndexedChild(cell);    

    SpacerBean bean = new SpacerBean();
    bean.setWidth(spacer);
    bean.setHeight(0);
    parentNode.addIndexedChild(bean);    
  }

  /**
   * Writes the full stack trace as one error entry, so callers can return a fallback node without
   * rethrowing.
   */
  private static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));    
    m_logger.error(stack.toString());
  }

  /**
   * In group mode the target name is sent as "groupName" and the type is omitted; otherwise target
   * and type are both sent. The severity string goes out as "severityType".
   */
  public String getViolationUrl(HttpServletRequest request,ServletContext context,String severityLevel, boolean showAllViolCount)
  {
      HashMap props = new HashMap();

      if(!showAllViolCount)
      {
         props.put("target", m_targetName);
         props.put("type",m_targetType);
      }
      else
         props.put("groupName", m_targetName);
      
      props.put("severityType",severityLevel);
      
      IntegrationManager im = IntegrationManager.getInstance(context);      
      URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");
      String url = ug.getURL(context, request, props);
      // The parameter is appended as raw text after the generated URL, so every violation link
      // carries event=doSearch.
      url += "&event="+"doSearch";
      return url;
  }

  /**
   * Always sends target and type, whatever the show-all flag, along with the flag itself as
   * "showAllViol"; ctxType is added only when set.
   */
  public String getTrendOverviewUrl(HttpServletRequest request,ServletContext context)
  {
      HashMap props = new HashMap();

      props.put("target", m_targetName);
      props.put("type",m_targetType);
      props.put("showAllViol",m_showAllViolCount);
   
      if(m_ctxType != null)
        props.put("ctxType",m_ctxType);
      
      IntegrationManager im = IntegrationManager.getInstance(context);      
      URLGenerator ug = im.getPageURLGenerator("POLICY_TRENDOVERVIEW");
      String url = ug.getURL(context, request, props);

      return url;
  }
  
  private String getToolTip(HttpServletRequest req, String count, String msgId)
  {
    // The count is the single message argument and may be null when the query returned no value
    // for that column.
    String[] args = {count};
    return EcmUIUtil.getResourceString(req, PolicyJspMsg.class.getName(), msgId, args);
  }
}
