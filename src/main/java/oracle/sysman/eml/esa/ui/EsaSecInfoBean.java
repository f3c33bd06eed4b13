/*
 * Builds UI node trees that summarize security-category policy violations, either for a
 * console-wide home page or for one target's home page. createEmHomeData gets a connection for the
 * request, calls a stored procedure for counts by severity and for recent violations, and lays
 * them out as four rows kept for getEmHomeData. createTgtHomeData runs one of two summary queries
 * for the target given to the constructor, chosen by the showAggChildInfo flag. It builds one row
 * with a lock or unlock image, the last evaluation time, the compliance score and a link, and
 * stores the result for getTargetHomeData. Query failures are logged rather than propagated, while
 * failure to obtain a connection is rethrown unchecked.
 */
package oracle.sysman.eml.esa.ui;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Instances are stateful: each create method overwrites its stored node, and the target path reads
 * the name, type and aggregate flag set beforehand.
 */
public class EsaSecInfoBean
{
  /**
   * One logger shared by all instances, used for query failures and debug traces of the target
   * path.
   */
  private static Category s_log = Category.getInstance(EsaSecInfoBean.class);
   
  /**
   * Holds the console-home header; stays null until createEmHomeData runs.
   */
  private UINode m_em_uinode;
  /**
   * Holds either the security header or an empty TextNode after createTgtHomeData; null before it.
   */
  private UINode m_tgt_uinode;
  /**
   * Name and type are bound into the target summary queries and passed into the violation links
   * built for the target home.
   */
  private String m_targetName;
  private String m_targetType;
  private String m_contextType;
  /**
   * When true, querySecInfo uses the query that also folds in member targets' summaries.
   */
  private boolean m_showAggChildInfo = false;
  private boolean m_groupCtx;
  /**
   * Context markers compared in getPolicyViolationsUrl; only TARGET_HOME adds target and type
   * parameters to the link.
   */
  private static final String TARGET_HOME="target_home";
  private static final String EM_HOME="em_home";
  
  /**
   * Anonymous PL/SQL block with three binds: an input integer at position 1 and two output cursors
   * at positions 2 and 3, which queryViolationStats reads as the severity counts and the
   * new-violation count.
   */
  private final static String ALL_TARGET_VIOL_CNT_BY_SEVERITY_PLSQL =
                "begin " +                                                                           
                "ESM.get_console_homepage_info(?,?,?); "+                  
                "end; ";

  // The input is the time span (like 24 hours) and it is processed as sysdate - input
  private static final String ALL_TARGET_VIOL_CNT_BY_SEVERITY =
                "SELECT "+
                " SUM(information_count) as information_count,"+
                " SUM(warning_count) as warning_count,"+
                " SUM(critical_count) as critical_count,"+
                " SUM(new) as new"+
                " FROM"+
                " (SELECT /*+ index(e mgmt_pol_asoc_eval_sum_idx_01) */"+
                " SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count,"+
                " SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count,"+
                " SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count,"+
                " 0 as new"+
                " FROM"+
                " mgmt_policy_assoc_eval_summ e,"+
                " mgmt_category_map k,"+
                " mgmt_targets tgt"+
                " WHERE"+
                " k.object_guid = e.policy_guid "+
                " AND k.object_type = 2"+
                " AND k.category_name = 'Security'"+
                " AND tgt.target_guid = e.target_guid"+
                " UNION ALL"+
                " SELECT "+
                " /*+ index(s mgmt_violations_idx_06) */"+
                " 0 as information_count,"+
                " 0 as warning_count,"+
                " 0 as critical_count,"+
                " SUM(DECODE(s.violation_level,18,1,20,1,25,1,0)) new"+
                " FROM"+
                " mgmt_violations s,"+
                " mgmt_category_map k,"+
                " mgmt_targets tgt"+
                " WHERE"+
                " k.object_guid = s.policy_guid"+
                " AND k.object_type = 2"+
                " AND k.category_name = 'Security'"+
                " AND tgt.target_guid = s.target_guid"+
                " AND s.violation_type = 3"+
                " AND s.collection_timestamp >= sysdate - ?"+
                " )";
   
   /**
    * Returns one aggregate row for a single target: DECODE on levels 18, 20 and 25 splits the
    * non-exempt violation counts and the rule counts into the aliased columns, the score is
    * averaged and rounded, and the latest evaluation date is kept. With no matching rows every SUM
    * is NULL, which querySecInfo treats as no data. The scalar sub-select on name and type raises
    * an error if it matches more than one row.
    */
   public static final String SecPolicySectionForHomePages = 
     "SELECT /*+ index(e mgmt_pol_asoc_eval_sum_idx_01) */ " +
     "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count," +
     "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count," +
     "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count," +
     "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules," +
     "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules," +
     "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules," +
     "ROUND(AVG(compliance_score)) as compliance_score,"+
     "MAX(last_evaluation_date) as last_evaluation_date "+
     "FROM mgmt_policy_assoc_eval_summ e, mgmt_category_map k, mgmt_targets tgt WHERE "+
     "e.target_guid = (select target_guid from mgmt_targets where target_name=?  and target_type=?) " +
     "AND e.target_guid = tgt.target_guid "+
     "AND k.object_guid = e.policy_guid "+
     "AND k.object_type = 2 " +
     "AND k.category_name = 'Security'";

   /**
    * Unions the target's own summary with the summaries of targets reached through
    * mgmt_flat_target_assoc with is_membership = 1, then sums the branch results. The score is the
    * rounded average of the two branch averages, not of all rows: own score 80 and members 60 give
    * 70 whatever the member count. Binds 1–2 and 3–4 both take the target name and type.
    */
   public static final String SecPolicySectionForHomePages_Agg_Children =
     "SELECT "+
     "SUM(information_count) as information_count,"+
     "SUM(warning_count) as warning_count,"+
     "SUM(critical_count) as critical_count,"+
     "SUM(information_rules) as information_rules,"+
     "SUM(warning_rules) as warning_rules,"+
     "SUM(critical_rules) as critical_rules,"+
     "ROUND(AVG(compliance_score)) as compliance_score,"+
     "MAX(last_evaluation_date) as last_evaluation_date "+
     "FROM ("+

     "SELECT /*+ index(e mgmt_pol_asoc_eval_sum_idx_01) */ " +
     "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count," +
     "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count," +
     "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count," +
     "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules," +
     "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules," +
     "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules," +
     "ROUND(AVG(compliance_score)) as compliance_score,"+
     "MAX(last_evaluation_date) as last_evaluation_date "+
     "FROM mgmt_policy_assoc_eval_summ e, mgmt_category_map k, mgmt_targets tgt WHERE "+
     "e.target_guid = (select target_guid from mgmt_targets where target_name=?  and target_type=?) " +
     "AND e.target_guid = tgt.target_guid "+
     "AND k.object_guid = e.policy_guid "+
     "AND k.object_type = 2 " +
     "AND k.category_name = 'Security'"+
     
     "UNION ALL "+
     
     "SELECT /*+ index(e mgmt_pol_asoc_eval_sum_idx_01) */ " +
     "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count," +
     "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count," +
     "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count," +
     "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules," +
     "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules," +
     "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules," +
     "AVG(compliance_score) as compliance_score,"+
     "MAX(last_evaluation_date) as last_evaluation_date "+
     "FROM mgmt_policy_assoc_eval_summ e, mgmt_flat_target_assoc mem, mgmt_category_map k, mgmt_targets tgt WHERE "+
     "e.target_guid = mem.assoc_target_guid "+
     "AND mem.source_target_guid= (select target_guid from mgmt_targets where target_name=?  and target_type=?)"+
     " AND mem.is_membership = 1 "+
     "AND e.target_guid = tgt.target_guid "+
     "AND k.object_guid = e.policy_guid "+
     "AND k.object_type = 2 " +
     "AND k.category_name = 'Security' "+
     ")";


  /**
   * Leaves name and type null; the console path never reads them, but the target path would bind
   * nulls.
   */
  public EsaSecInfoBean()
  {
  }

  /**
   * Stores the target name, the target type and the context type.
   */
  public EsaSecInfoBean( String targetName, String targetType, String contextType)
  {
    m_targetName = targetName;
    m_targetType = targetType;
    m_contextType = contextType;
  }

  /**
   * Builds the security policy violations section of the EM console home page.
   */
  public void createEmHomeData(PageInfo pageInfo)
  {
    OracleConnection conn =  getConnection(pageInfo);
    // Always a four-element array in the order info, warning, critical, new; zeros when the query
    // fails.
    String[] tableData =   queryViolationStats(conn);
    HeaderBean hdrViol = new HeaderBean();
    // Header text is resolved from the resource bundle by key at render time.
    hdrViol.setTranslatableText("oracle.sysman.resources.eml.esa.EsaMsg","SEC_POLICY_VIOLATIONS");

    TableLayoutBean table = createSeverityTable(tableData, pageInfo);
    hdrViol.addIndexedChild(table);
    // Replaces any node from an earlier call; getEmHomeData returns it.
    m_em_uinode = hdrViol;
  }

  /**
   * Must be called before createTgtHomeData; only querySecInfo reads the flag.
   */
  public void showAggChildInfo(boolean flag)
  {
    m_showAggChildInfo = flag;
  }


  /**
   * Unpacks the PageInfo and delegates to the request-based overload.
   */
  private String getPolicyViolationsUrl(PageInfo pageInfo, int severity, String 
                                            ctxType, String targetName, String targetType)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext svltCtx = pageInfo.getServletContext();
    return getPolicyViolationsUrl(request, svltCtx, severity, ctxType, targetName, targetType);
  }

  private String getPolicyViolationsUrl(HttpServletRequest request, ServletContext svltCtx,
                                          int severity, String ctxType, String targetName, String targetType)
  {
    // The manager is looked up from the session's servlet context, while svltCtx is used only when
    // generating the URL.
    IntegrationManager im =
      IntegrationManager.getInstance(request.getSession().getServletContext());
    // The generator for the page registered under "POLICY_VIOLATIONS"; every link is filtered to
    // the Security category.
    URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");
    HashMap props = new HashMap();
    props.put("category","Security");

    // Calls equals on ctxType, so it must not be null; the callers in this class pass one of the
    // two constants.
    if ( ctxType.equals(TARGET_HOME))
    {
      props.put("target", targetName);
      props.put("type", targetType);
    }
    // -1 means no severity filter; createSecInfoTable passes it so the target's link lists every
    // severity.
    if(severity != -1)
      props.put("severityType",EsaHelperUtil.getSeverityMapping(severity));
    String violUrl =  ug.getURL(svltCtx, request,props);
    // Appends event=doSearch with '&' so the target page runs its search when opened.
    violUrl = violUrl+"&event="+"doSearch";
    return violUrl;
  }
  

  /**
   * the input is a table of the following format
   * infoCount, warningCount, criticalCnt, NewViolations
   */
  private TableLayoutBean createSeverityTable(String[] tableData, PageInfo pageInfo)
  {
    // The context path prefixes each relative image path returned by EsaHelperUtil.
    HttpServletRequest request = pageInfo.getServletRequest();
    String ctxPath = request.getContextPath();

    TableLayoutBean table = new TableLayoutBean();
    table.setCellSpacing(2);
    String gifUrl, shortDesc, violCntDest, violUrl, esaUrl;

    
    // add the critical row.
    gifUrl = ctxPath + EsaHelperUtil.getSeverityImage(25);
    // Index 2 holds the critical count, per the order queryViolationStats fills.
    String violCnt = tableData[2];
    violUrl = getPolicyViolationsUrl(pageInfo, 25, EM_HOME, 
                                         null, null);
    // An exact "0" gets a null destination so nothing links to an empty list; any other text, such
    // as "12", links to the filtered page.
    violCntDest = (violCnt.equals("0"))? null: violUrl;
    shortDesc = EsaHelperUtil.getResourceString("CRIT_IMG_SHRT_DESC",pageInfo);
    // false: the count is added directly, not wrapped in a license check.
    RowLayoutBean row1 = addNode("SEVERITY_CRIT_LBL",gifUrl, violCnt, violCntDest, shortDesc, false); 


    // add the warning row.
    gifUrl = ctxPath + EsaHelperUtil.getSeverityImage(20);
    violCnt = tableData[1];
    violUrl = getPolicyViolationsUrl(pageInfo, 20, EM_HOME, 
                                         null, null);
    violCntDest = (violCnt.equals("0"))? null: violUrl;
    shortDesc = EsaHelperUtil.getResourceString("WARN_IMG_SHRT_DESC",pageInfo);
    RowLayoutBean row2 = addNode("SEVERITY_WARN_LBL",gifUrl, violCnt, violCntDest, shortDesc, false); 
  

   // add the info row.
    gifUrl = ctxPath + EsaHelperUtil.getSeverityImage(18);
    violCnt = tableData[0];
    violUrl = getPolicyViolationsUrl(pageInfo, 18, EM_HOME,
                                         null, null);
    violCntDest = (violCnt.equals("0"))? null: violUrl;
    shortDesc = EsaHelperUtil.getResourceString("INFO_IMG_SHRT_DESC",pageInfo);
    RowLayoutBean row3 = addNode("SEVERITY_INFO_LBL", gifUrl, violCnt, violCntDest, shortDesc, false); 


  // add the new violations row.
    esaUrl = EsaHelperUtil.getEsaUrl(pageInfo);
    gifUrl = null;
    violCnt = tableData[3];
    violCntDest = esaUrl;
    // true wraps the count in a LicenseCheckBean.
    RowLayoutBean row4 = addNode("NEW_VIOL_IN_LAST_24_HRS", gifUrl, violCnt, 
                                 violCntDest, null,true); 

    // Rows are added in display order: critical, warning, info, new.
    table.addIndexedChild(row1);                                   
    table.addIndexedChild(row2);                                   
    table.addIndexedChild(row3);    
    table.addIndexedChild(row4); 
    
    return table;
  }

  /**
   * Returns counts as strings in the order info, warning, critical, new.
   */
  private String[] queryViolationStats(OracleConnection conn)
  {
    OracleCallableStatement stmt = null;
    ResultSet violation_cnt_rs = null;
    ResultSet new_cnt_rs = null;
    // Defaults survive if a cursor has no row.
    String[] data = {"0", "0", "0", "0"};
    
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(ALL_TARGET_VIOL_CNT_BY_SEVERITY_PLSQL);
      stmt.clearParameters();  // clear out any previous parameter assignments
      stmt.setInt(1, 1);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      
      stmt.execute();
      // The cursors are only available after execute, from the registered out positions.
      violation_cnt_rs = stmt.getCursor(2);   
      new_cnt_rs = stmt.getCursor(3);
      
      // Columns are located by name, so the procedure's column order does not matter.
      int infoIndex = violation_cnt_rs.findColumn("information_count");
      int warnIndex = violation_cnt_rs.findColumn("warning_count");
      int critIndex = violation_cnt_rs.findColumn("critical_count");
      int newIndex = new_cnt_rs.findColumn("new");
      // Only the first row of each cursor is read.
      if(violation_cnt_rs != null && violation_cnt_rs.next())
      {
        data[0] = violation_cnt_rs.getString(infoIndex);
        data[1] = violation_cnt_rs.getString(warnIndex);
        data[2] = violation_cnt_rs.getString(critIndex);
      }
    
      if(new_cnt_rs != null && new_cnt_rs.next())
      {
        data[3] = new_cnt_rs.getString(newIndex);
      }
    }catch(SQLException se) {
      // log the error to the logger. It uses log4j package
      data = new String[] {"0", "0", "0", "0"};
      // The array has just been reset, so a failure after partial filling, such as in the second
      // cursor, shows all zeros rather than a mix.
      s_log.error("Error while processing query for security violation stats for the EM Home page, defaulting to 0 values", se);
    } finally {
      try
        {
         if (stmt != null)
           stmt.close();
         if (new_cnt_rs != null)
           new_cnt_rs.close();
         if (violation_cnt_rs != null)
           violation_cnt_rs.close();
        } catch (SQLException se) {
         // errors while closing are ignored
        }
    }
    return data;
  }

  /**
   * Builds one six-child row: a 35-wide empty cell, the right-aligned label, a spacer, the image
   * cell, a spacer and the right-aligned count. The image cell is added even when empty, so rows
   * with and without images keep the same columns.
   */
  private RowLayoutBean addNode(String msgId, String gifUrl, String count, 
                                String countDest, String shortDesc, 
                                boolean licenseChk)
  {
    RowLayoutBean row = new RowLayoutBean();  
    CellFormatBean c1r1 = new CellFormatBean();
    c1r1.setWidth("35");
    CellFormatBean c2r1 = new CellFormatBean();
    c2r1.setHAlign("right");
    StyledTextBean sbr1 = new StyledTextBean("OraFieldText");
    sbr1.setTranslatableText("oracle.sysman.resources.eml.esa.EsaMsg", msgId);
    c2r1.addIndexedChild(sbr1);
    SpacerBean s1r1 = new SpacerBean(8,4);
    CellFormatBean c3r1 = new CellFormatBean();
    // A null gifUrl, as for the new-violations row, leaves the third cell empty.
    if(gifUrl != null)       
    {
      c3r1.setHAlign("center");
      ImageBean ibr1 = new ImageBean(gifUrl);
      ibr1.setShortDesc(shortDesc);
      c3r1.addIndexedChild(ibr1);
    }
    SpacerBean s2r1 = new SpacerBean(8,4);
    CellFormatBean c4r1 = new CellFormatBean();
    c4r1.setHAlign("right");
    StyledTextBean sbc4r1 = new StyledTextBean("OraLinkText");
    sbc4r1.setText(count);
    // countDest may be null, which createSeverityTable passes for zero counts.
    sbc4r1.setDestination(countDest);

    // When licenseChk is set, the count is nested inside a LicenseCheckBean instead of going
    // straight into the cell.
    if (licenseChk)
    {
      LicenseCheckBean lc = new LicenseCheckBean();
      lc.addIndexedChild(sbc4r1);

      c4r1.addIndexedChild(lc);
    }
    else
      c4r1.addIndexedChild(sbc4r1);

    row.addIndexedChild(c1r1);
    row.addIndexedChild(c2r1);
    row.addIndexedChild(s1r1);
    row.addIndexedChild(c3r1);
    row.addIndexedChild(s2r1);
    row.addIndexedChild(c4r1);
    return row;
  }


  /**
   * Null until createEmHomeData has run.
   */
  public UINode getEmHomeData()
  {
    return m_em_uinode;
  }


  /**
   * This method is used by the Target Homes.
   */
  public UINode createTgtHomeData(PageInfo pageInfo)
  {
    // Unpacks the PageInfo and delegates to the request-based overload.
    HttpServletRequest req = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext(); 
    // call the other method with servlet context and request
    return createTgtHomeData(req, servletContext);
  }


    /**
   * This method is used by the Target Homes.
   */
  public UINode createTgtHomeData(HttpServletRequest req, ServletContext servletContext)
  {
    OracleConnection conn =  getConnection(req, servletContext);
    // Either null or a two-element array: the seven-element String[] of counts and score, and the
    // last-evaluation Timestamp.
    Object[] values = querySecInfo(conn);
    
    if (values != null && values.length > 0)
    {
      String[] tableData = (String[]) values[0];
      Timestamp lastEvalDt = (Timestamp) values[1];
      if (s_log.isDebugEnabled()) s_log.debug("tableData is NOT null");
      HeaderBean hdrViol = new HeaderBean();
      hdrViol.setTranslatableText("oracle.sysman.resources.eml.esa.EsaMsg","SECURITY");
      TableLayoutBean table = null;
      
      try
      {
        // The time-zone lookup and table building share one try, so a failure in either is logged
        // and leaves table null, which is still added under the header.
        String tgtTZRegion = EsaHelperUtil.getTargetTimeZoneRegion(conn, m_targetName, m_targetType);
        table = createSecInfoTable (tableData, lastEvalDt, tgtTZRegion, req, servletContext);         
      }
      catch(Exception e)
      {
        s_log.error("Error creating ui node", e);
      }
      hdrViol.addIndexedChild(table);
      m_tgt_uinode = hdrViol;
    }
    else
    {
      // Runs when querySecInfo found no summary data or its query failed.
      if(s_log.isDebugEnabled()) s_log.debug("tableData is null, m_targetType="+m_targetType+", m_targetType="+m_targetType);
      // An empty TextNode gives callers a non-null node that renders nothing.
      m_tgt_uinode =  new TextNode("");
    }
    return m_tgt_uinode;
  }


  /**
   * Returns null when every column is NULL, meaning no summary rows matched the target, and also
   * when the query fails.
   */
  private Object[] querySecInfo(OracleConnection conn)
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String[] sevInfo = new String[7];
    Timestamp lastEvalDt = null;
    Object[] retValues = null;
    try
    {
      // The aggregate SQL has four binds and the single-target SQL has two; the binds below must
      // match that choice.
      String sql = 
        (m_showAggChildInfo) 
        ? SecPolicySectionForHomePages_Agg_Children : SecPolicySectionForHomePages;
      s_log.debug("SQL is "+sql);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      if (m_showAggChildInfo) 
      {
        stmt.setString(3, m_targetName);
        stmt.setString(4, m_targetType);
      }
      rset = stmt.executeQuery();
      if(rset != null)
      {
        // Both queries aggregate without GROUP BY, so they yield exactly one row even when nothing
        // matches; next() is not checked for that reason.
        rset.next();
        // getString returns the numeric sums as text, for example "3", which later compares
        // against "0" and "100".
        sevInfo[0] = rset.getString("information_count");
        sevInfo[1] = rset.getString("warning_count");
        sevInfo[2] = rset.getString("critical_count");
        sevInfo[3] = rset.getString("information_rules");
        sevInfo[4] = rset.getString("warning_rules");
        sevInfo[5] = rset.getString("critical_rules");
        sevInfo[6] = rset.getString("compliance_score");

        lastEvalDt = rset.getTimestamp("last_evaluation_date");
        retValues = new Object[2];
        retValues[0] = sevInfo;
        retValues[1] = lastEvalDt;

      }
      // A target without summary rows returns all NULLs, falls through to null, and
      // createTgtHomeData then renders an empty node.
      if (sevInfo[0] != null ||
          sevInfo[1] != null ||
          sevInfo[2] != null ||
          sevInfo[3] != null ||
          sevInfo[4] != null ||
          sevInfo[5] != null ||
          sevInfo[6] != null )
      {
        return retValues;
      }
      return null;
    }
    catch(SQLException e)
    {
      s_log.error("Error while processing query for security violation stats for the Target Home page", e);
    }
    finally
    {
      // Both handles are closed on every path, including after the early returns above.
      JDBCUtil.close(stmt, rset);
    }
    // reached only when an exception is thrown
    return retValues;
  }

  
  /**
   * Lays out a single row alternating prompt cells and data cells, each followed by a spacer;
   * tableData uses querySecInfo's order, with the score at index 6.
   */
  private TableLayoutBean createSecInfoTable(String[] tableData, Timestamp lastEvalDt, 
                                             String tzRegion, HttpServletRequest request, ServletContext servletContext)
  {
    // Compared as text; the SQL rounds the score, so a full score arrives as "100".
    final String COMP_SCORE_100 = "100";
    String ctxPath = request.getContextPath();
    TableLayoutBean table = new TableLayoutBean();
    RowLayoutBean rlayout = new RowLayoutBean();
    Locale locale = NLSUtil.getClientLocale(request);
    String text = EsaHelperUtil.getBundle(locale).getString("LAST_SEC_EVAL");
    addTextNode(rlayout, text, 20, false);
    // With score "100" a lock image without a link is shown; with "87" an unlock image links to
    // the target's unfiltered violation list.
    if (COMP_SCORE_100.equals(tableData[6]))
    {
      // add the locked image
      String gifUrl = ctxPath + EsaHelperUtil.getLockImage();
      String shortDesc = EsaHelperUtil.getBundle(locale).getString("LOCKED_IMG_SHRT_DESC");
      ImageBean ibr1 = new ImageBean(gifUrl);
      ibr1.setShortDesc(shortDesc);
      CellFormatBean cell = new CellFormatBean();
      cell.addIndexedChild(ibr1);
      rlayout.addIndexedChild(cell);
      SpacerBean cellGrp = new SpacerBean();
      cellGrp.setWidth(10);
      cellGrp.setHeight(0);
      rlayout.addIndexedChild(cellGrp);
    }
    else
    {
      // add the unlocked image
      String gifUrl = ctxPath + EsaHelperUtil.getUnlockImage();
      // The tooltip is derived from the info, warning and critical counts.
      String shortDesc = EsaHelperUtil.getViolShortDesc(tableData[0], tableData[1], tableData[2], locale); 
      ImageBean ibr1 = new ImageBean(gifUrl);
      // destination should be defaulted to no severity
      String dest = getPolicyViolationsUrl(request, servletContext, -1, TARGET_HOME, m_targetName, m_targetType);
      ibr1.setDestination(dest);
      ibr1.setShortDesc(shortDesc);
      CellFormatBean cell = new CellFormatBean();
      cell.addIndexedChild(ibr1);
      rlayout.addIndexedChild(cell);
      SpacerBean cellGrp = new SpacerBean();
      cellGrp.setWidth(10);
      cellGrp.setHeight(0);
      rlayout.addIndexedChild(cellGrp);
    }
    // add the last security evaluation date
    String lastEvalDtTime = NLSUtil.getFormattedDateWithTZ(locale, lastEvalDt, 
                                                       tzRegion); 
    String esaUrl = null;
    // Group context is decided from the request's "type" parameter, not from m_targetType.
    String targetType = request.getParameter("type");
    boolean groupCtx = TargetUtil.isAggregate(request, targetType);
    // The spacer widths 20, 87 and 93 set the fixed gaps between prompt and value cells.
    addTextNode(rlayout, lastEvalDtTime, 87, true);

    // add the score
    text = EsaHelperUtil.getBundle(locale).getString("COMPL_SCORE_HDR");
    addTextNode(rlayout, text, 20, false);

    addTextNode(rlayout, tableData[6], 93, true);

    // add the link to the esa module
    text = EsaHelperUtil.getBundle(locale).getString("ENT_SECURITY_AT_A_GLANCE");
    // In a group context the request's "target" parameter is passed on so the ESA page opens
    // scoped to that group.
    if (groupCtx)
    {
      String targetName = request.getParameter("target");
      Map queryParams = new HashMap();
      queryParams.put("target", targetName);
      esaUrl = EsaHelperUtil.getEsaUrl(request, queryParams);
    }
    else
    {
      esaUrl = EsaHelperUtil.getEsaUrl(request);
    }

    // The link cell is followed by an empty cell spanning five columns and is wrapped in a license
    // check.
    addLinkNode(rlayout, text, esaUrl, 5, null,
                null, true);
    table.addRowLayout(rlayout);
    return table;
  }

  /**
   * Adds a link cell, or a plain "0" when text is null or "0", then always appends an empty cell
   * spanning `spacer` columns. Style and description are optional.
   */
  private void addLinkNode(RowLayoutBean parentNode, String text, 
                           String destination, int spacer, CSSStyle style,
                           String description, boolean licenseChk)
  {
    // For example, text "0" yields OraFieldText "0" with no link, and text "5" yields a link to
    // destination.
    if(text != null && !text.equals("0"))
    {
      CellFormatBean cell = new CellFormatBean();  
      LinkBean link = new LinkBean(); 
      link.setText(text);
      if(style!= null)
        link.setInlineStyle(style);
      link.setDestination(destination);
      if(description != null)
        link.setAttributeValue( UIConstants.SHORT_DESC_ATTR, description);
      if (licenseChk)
      {
        LicenseCheckBean lc = new LicenseCheckBean();
        lc.addIndexedChild(link);
        cell.addIndexedChild(lc);
      }
      else
        cell.addIndexedChild(link);
      parentNode.addIndexedChild(cell);
    }
    else
    {
      CellFormatBean cell = new CellFormatBean();
      StyledTextBean textBean = new StyledTextBean();
      textBean.setText("0");
      // Style may be null here; it is passed as is.
      textBean.setInlineStyle(style);
      textBean.setStyleClass("OraFieldText");
      if(description != null)
        textBean.setAttributeValue( UIConstants.SHORT_DESC_ATTR, description);
      cell.addIndexedChild(textBean);
      parentNode.addIndexedChild(cell);
    }

    CellFormatBean bean = new CellFormatBean();
    bean.setColumnSpan(spacer);
    parentNode.addIndexedChild(bean);
  }

  /**
   * Adds a text cell, styled OraDataText when dataFlag is set and OraPromptText otherwise, then a
   * spacer `spacer` wide and zero high.
   */
  private void addTextNode(RowLayoutBean parentNode, String text, 
                           int spacer, boolean dataFlag)
  {
    StyledTextBean textBean = new StyledTextBean();

    if(dataFlag)
    {
      textBean.setStyleClass("OraDataText");
    }
    else
    {
      textBean.setStyleClass("OraPromptText");
    }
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
   * Each call returns a new CSSStyle, so callers can change it without affecting others; the
   * information, warning and critical styles differ only in color.
   */
  public static CSSStyle getInformationStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#6699cc");
    return style;
  }

  public static CSSStyle getWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff9900");
    return style;
  }

  public static CSSStyle getCriticalStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff0000");
    return style;
  }

  /**
   * Null until createTgtHomeData has run.
   */
  public UINode getTargetHomeData()
  {
    return m_tgt_uinode;
  }
  
   /**
    * The connection comes from the ConnectionService for this request; a SQLException becomes an
    * unchecked RuntimeException carrying its text, so callers need no throws clause.
    */
   private OracleConnection  getConnection(HttpServletRequest request, ServletContext context)
  {
    OracleConnection conn = null;
    ConnectionService connDataSrv = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    try {
      conn = (OracleConnection) connDataSrv.getConnection(request);
    } catch (SQLException se) {
      throw new RuntimeException(se.toString());
    }
    return conn;
  }

  //use the servletcontext and request to get the connection
  private OracleConnection getConnection(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    return getConnection(request, context);
  }

}
