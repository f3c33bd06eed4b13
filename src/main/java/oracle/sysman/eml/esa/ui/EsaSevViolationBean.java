package oracle.sysman.eml.esa.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EsaSevViolationBean
{

  
  /**
   * Holds one row per severity level that has any matching violations. The list is created with a
   * block size of 5, matching DEFAULT_BLOCK_SIZE, so the table pages five rows at a time.
   */
  private static Category 	s_log = Category.getInstance(EsaSevViolationBean.class);
  private GenDataObjectList 	m_table;
  /**
   * Set once a "target" value arrives in the request map, and never reset. It decides later
   * whether selTgtGrp is looked up as a target name or as a group guid.
   */
  private boolean			m_fromGrpHomePage;

  public EsaSevViolationBean()
  {
    m_table = new GenDataObjectList(true, 5);
    m_fromGrpHomePage = false;
  }

  /**
    * Loads the count of current, new and cleared violations in each severity level for targets
    *    associated with the selected target or target group.  
    *    Only non-exempt violations are counted.
    * Only policies in the selected severity levels are counted.
    * Only policies from "Policy Violations - Security" category are counted.

    Steps:
    <ol>
    <li> For "All Targets", check the violations of all targets.
    <li> For target groups, check all targets associated with the target group for violations. 
    <li> Populate the table.
    </ol>
    *
    * @param conn - Database connection to management repository
    * @param pageInfo - PageInfo object
    * @param requestMap - Map object that stores the values of the form
    **/
  void loadViolSeverityTableData(Connection conn, PageInfo pageInfo, Map requestMap) throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map params = request.getParameterMap();
    // Target name when coming from the group home page, otherwise the
    // group guid selected in the dropdown
    String selTgtGrp = (String)requestMap.get("target");
    // A "target" entry takes precedence over the dropdown value. Only when it is absent is
    // "groupsList" used and the flag left as it was.
    if (null == selTgtGrp)
    {
      selTgtGrp = (String)requestMap.get("groupsList");
    }
    else
    {
	m_fromGrpHomePage = true;
    }	
    String selSevInfo = (String)requestMap.get("selMcbInfo");
    String selSevWarn = (String)requestMap.get("selMcbWarn");
    String selSevCrit = (String)requestMap.get("selMcbCrit");
    String selSince = (String)requestMap.get("sinceChoiceVal");
    // Convert checkbox values into the severity levels
		// that should be included.
    String[] sevFilter = EsaHelperUtil.getSeverityFilter(selSevInfo, selSevWarn, selSevCrit);
    if(s_log.isDebugEnabled())
      s_log.debug("ESA: loadViolSeverityTableData.sevFilter="+sevFilter);

	
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
			// Find out the period of violations to include (since #)
			String sql = null;
			// Throws NumberFormatException if sinceChoiceVal is missing or not an integer. That
			// happens before any statement is prepared, so nothing needs closing yet.
			int sinceFilter = Integer.parseInt(selSince);
			if(s_log.isDebugEnabled())
			s_log.debug("ESA: loadViolSeverityTableData. sinceFilter="+sinceFilter);

			// Rows come back ordered by violation_level descending, so the most severe level is
			// shown first.
			pstmt = prepareViolationSummQuery(conn, selTgtGrp, sevFilter, sinceFilter, pageInfo);

			rs = pstmt.executeQuery();
			if (rs != null)
			{	
				// Process each row, and set up destinations for each row; call URLGenerator
				// For each row, GET the correct URL for violations drilldown
				IntegrationManager im = IntegrationManager.getInstance(request.getSession().getServletContext());
				URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");			  

				// One map is reused for every row. Both keys are overwritten on each pass, so no
				// value from an earlier row carries into the next URL.
				HashMap props = new HashMap();
				ServletContext svltCtx = request.getSession().getServletContext();
				String contextPath = request.getContextPath();
				
				while(rs.next())
				{
					// Find out severity, count, drill down dest
					int severity = rs.getInt(1);
					int currentViolations = rs.getInt(2);
					int distinctPolicies = rs.getInt(3);
					int clearedViolations = rs.getInt(4);
					int newViolations = rs.getInt(5);
					DictionaryData dict = new DictionaryData();
					dict.put(SEVERITY, new Integer(severity));   
					dict.put(VIOLATION_CNT, new Integer(currentViolations));
					dict.put(CLEARED, new Integer(clearedViolations));
					dict.put(NEW, new Integer(newViolations));
					dict.put(POLICIES_VIOLATED, new Integer(distinctPolicies));	  
			    
					// VIOLATION drilldown dest determination
			    props.put("severityType", EsaHelperUtil.getSeverityMapping(severity));
					props.put("category", "Security");
					String url = ug.getURL(svltCtx, request, props);
					// add event
				  url += "&event="+ "doSearch";
					dict.put(VIOL_CNT_DEST,url); // drilldown link for the violation count
			    
					// SEVERITY image
					String sevImg = contextPath + EsaHelperUtil.getSeverityImage(severity);
					dict.put(SEVERITY_IMG_DEST, sevImg);
				
					String timePeriodHdr = null;
					// A value of 1 is labelled in hours and every other value in days. The queries
					// themselves always subtract the value from sysdate as days.
					if (sinceFilter == 1)
					{
						timePeriodHdr = EsaHelperUtil.getResourceString("LBL_TIME_PERIOD_IN_HRS",pageInfo);
					}
					else
					{
						timePeriodHdr = EsaHelperUtil.getResourceString("LBL_TIME_PERIOD_IN_DAYS", pageInfo);
					}
					dict.put(TIME_PERIOD_HDR, timePeriodHdr);

					// add the dict into the list		    
					m_table.addItem(dict);

				}
				rs.close();
			}//if
			
			// do close pstmt
      pstmt.close();
    } finally {
      // Runs even after the explicit closes above, which means the statement and result set are
      // closed twice on the normal path.
      JDBCUtil.close(pstmt, rs);
    }
    
		return;
		
  }
	
  /**
   * The caller owns the returned statement and must close it. Placeholder positions have to match
   * the query text exactly.
   */
  OraclePreparedStatement prepareViolationSummQuery(Connection conn, 
                                                    String selTgtGrp, 
                                                    String[] sevFilter, 
                                                    int sinceFilter, 
                                                    PageInfo pageInfo) throws SQLException
  {
    OraclePreparedStatement pstmt = null;  		
    //check if its All targets or a group
    if ("All Targets".equals(selTgtGrp))    
    { 
      pstmt = (OraclePreparedStatement) conn.
          prepareStatement(ALL_TARGET_VIOL_SUMM_BY_SEVERITY);
      //
      //  ALL TARGETS CASE
      //
      //Bind variables
      pstmt.setString(1, sevFilter[0]);
      pstmt.setString(2, sevFilter[1]);
      pstmt.setString(3, sevFilter[2]);
      pstmt.setString(4, sevFilter[0]);
      pstmt.setString(5, sevFilter[1]);
      pstmt.setString(6, sevFilter[2]);
      pstmt.setInt(7, sinceFilter);
      
    } 
    else 
    {
      //
      //  Group selected - ALTER QUERY accordingly
      //
      
      //since group is selected, first we get bind var for query
      //from session
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      // Assumes an EsaTargetGroupBean was stored in the session and its list was loaded. If not,
      // the next call fails with a NullPointerException.
      EsaTargetGroupBean groupBean = 
        (EsaTargetGroupBean) session.getAttribute("EsaTargetGroupBean");      
      String data[]=null;
      
      if(m_fromGrpHomePage)
      {
		data = groupBean.getTargetGroup(selTgtGrp);
      }
      else
      {		
      	data = groupBean.getTargetGroupFromGuid(selTgtGrp);	  
      }
      pstmt = (OraclePreparedStatement) conn.
          prepareStatement(GROUP_VIOL_SUMM_BY_SEVERITY);
      //Bind variables
      pstmt.setString(1, data[3]);
      pstmt.setString(2, sevFilter[0]);
      pstmt.setString(3, sevFilter[1]);
      pstmt.setString(4, sevFilter[2]);
      pstmt.setString(5, data[3]);
      pstmt.setString(6, sevFilter[0]);
      pstmt.setString(7, sevFilter[1]);
      pstmt.setString(8, sevFilter[2]); 
      pstmt.setInt(9, sinceFilter);
    }
    return pstmt;    
  }

  /**
   * The inner UNION ALL produces at most two partial rows per level: current counts from the
   * evaluation summary, and cleared or new counts from violation history. The outer GROUP BY sums
   * them, so each level appears once. In history, a level of 15 counts as cleared and anything
   * above 15 counts as new.
   */
  private  final static String ALL_TARGET_VIOL_SUMM_BY_SEVERITY =
    "SELECT violation_level, SUM(current_violations) as current_violations, "+
    "SUM(distinct_rules_violated) as distinct_rules_violated, "+
    "SUM(cleared) as cleared, SUM(new) as new FROM ("+
    // Get critical and warning rule violation info from mgmt_policy_assoc_eval_summ - latest info
    "SELECT e.max_violation_level as violation_level, "+
    "SUM(e.non_exempt_violations_logged) as current_violations, "+
    "SUM(CASE WHEN e.non_exempt_violations_logged > 0 "+
    "THEN 1 ELSE 0 END) as distinct_rules_violated, "+
    "0 as cleared, 0 as new "+
    "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map c "+
    "WHERE p.policy_type = 2 "+
    "AND p.violation_level in (?, ?, ?) "+
    "AND p.policy_guid = c.object_guid "+
    "AND c.class_name = 'Functional' "+
    "AND c.category_name = 'Security' "+
    "AND c.object_type = 2 "+
    "AND e.policy_guid = p.policy_guid "+
    "AND e.max_violation_level = p.violation_level "+
    "GROUP BY e.max_violation_level "+
    "UNION ALL " +
    // Get info about cleared/new violations in the period looking at violations past
    "SELECT p.violation_level as violation_level, "+
    "0 as current_violations, "+
    "0 as distinct_rules_violated, "+
    "SUM(CASE WHEN s.violation_level = 15 THEN 1 ELSE 0 END) as cleared, "+
    "SUM(CASE WHEN s.violation_level > 15 THEN 1 ELSE 0 END) as new "+
	"FROM mgmt_violations s, mgmt_policies p, mgmt_category_map c "+
    "WHERE p.policy_type = 2 "+
    "AND p.violation_level in (?, ?, ?) "+
    "AND p.policy_guid = c.object_guid "+
    "AND c.class_name = 'Functional' "+
    "AND c.category_name = 'Security' "+
	"AND c.object_type = 2 "+
    "AND s.policy_guid = p.policy_guid "+
    "AND s.collection_timestamp >= sysdate - ? "+
    "AND s.violation_type = 3 "+
    "GROUP BY p.violation_level" +
    ") GROUP BY violation_level ORDER BY violation_level DESC";

  /**
   * Same shape as the all-targets query, restricted to the group's member targets through the flat
   * association table. Its guid bind comes before each severity triple.
   */
  public final static String GROUP_VIOL_SUMM_BY_SEVERITY =
    "SELECT violation_level, SUM(current_violations) as current_violations, "+
	"SUM(distinct_rules_violated) as distinct_rules_violated, "+
    "SUM(cleared) as cleared, SUM(new) as new FROM ("+
    // Get critical and warning rule violation info from mgmt_policy_assoc_eval_summ - latest info
    "SELECT e.max_violation_level as violation_level, "+
    "SUM(e.non_exempt_violations_logged) as current_violations, "+
	"SUM(CASE WHEN e.non_exempt_violations_logged > 0 "+
	"THEN 1 ELSE 0 END) as distinct_rules_violated, "+
    "0 as cleared, 0 as new "+
    "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map c, "+
    "mgmt_flat_target_assoc m "+
    "WHERE m.source_target_guid = HEXTORAW(?) "+
    "AND m.is_membership = 1 "+
    "AND e.target_guid = m.assoc_target_guid "+
    "AND p.policy_type = 2 "+
    "AND p.violation_level in (?, ?, ?) "+
    "AND p.policy_guid = c.object_guid "+
    "AND c.class_name = 'Functional' "+
    "AND c.category_name = 'Security' "+
    "AND c.object_type = 2 "+
    "AND e.policy_guid = p.policy_guid "+
    "AND e.max_violation_level = p.violation_level "+
    "GROUP BY e.max_violation_level "+ 
    "UNION ALL " +
    // Get info about cleared/new violations in the period looking at violations past
    "SELECT p.violation_level as violation_level, "+
    "0 as current_violations, "+
    "0 as distinct_rules_violated, "+
	"SUM(CASE WHEN s.violation_level = 15 THEN 1 ELSE 0 END) as cleared, "+
	"SUM(CASE WHEN s.violation_level > 15 THEN 1 ELSE 0 END) as new "+
    "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map c, mgmt_flat_target_assoc m "+
    "WHERE m.source_target_guid = HEXTORAW(?) "+
    "AND m.is_membership = 1 "+ 
    "AND s.target_guid = m.assoc_target_guid "+
    "AND p.policy_type = 2 "+
    "AND p.violation_level in (?, ?, ?) "+
    "AND p.policy_guid = c.object_guid "+
    "AND c.class_name = 'Functional' "+
    "AND c.category_name = 'Security' "+
	"AND c.object_type = 2 "+
    "AND s.policy_guid = p.policy_guid "+
    "AND s.collection_timestamp >= sysdate - ? "+
    "AND s.violation_type = 3 "+
    "GROUP BY p.violation_level" +    
    ") v GROUP BY violation_level ORDER BY violation_level DESC";

  private static final int DEFAULT_BLOCK_SIZE = 5;
  
  // constants for table columns
  private final static String SEVERITY = "severity";
  private final static String VIOLATION_CNT = "viol_cnt"; 
  private final static String CLEARED = "cleared"; 
  private final static String NEW = "new"; 
  private final static String POLICIES_VIOLATED = "policies_viol"; 
  private final static String SEVERITY_IMG_DEST = "sev_img_dest";
  private final static String VIOL_CNT_DEST = "viol_cnt_dest";
  private final static String TIME_PERIOD_HDR = "timePeriodHeader"; 
  
    void setStart(int start)
    {
	// The incoming start is 1-based and the list's start is 0-based; for example, 6 becomes 5.
	// Non-positive values leave paging unchanged.
	if (start > 0)
      	{
	  m_table.setStart(start - 1);
	  m_table.setPieceMeal(true);
      	}
    }

    public DataObjectList getColumnHeaders()
    {
	return m_table.getColumnData();
    }

    /**
     * DataObjectList interface. Returns the current page of data.
     *
     * @return current page of data.
     */
    public DataObjectList getRows()
    {
	return m_table;
    }

    /**
     * Returns the current start index. (base = 1)
     */
    public int getCurrentValue()
    {
	// Converts the 0-based list start back to the 1-based value shown on the page.
	return m_table.getStart() + 1;
    }
	   	    
    /**
     * Returns the minimum index. (base = 1)
     */
    public int getMinValue()
    {
	return m_table.getMin() + 1;
    }
	    
	 public int getBlockSize()
    {
    	return m_table.getBlockSize();
    }
    
    public int getMaxValue()
    {
	// Unlike the start and minimum values, this is returned without adding one.
	return m_table.getMax();
    }

    void resetData()
    {
	m_table.clear();
    }
    
}
