/*
 * Builds a sortable, paged table of security policy violation counts per target, either for every
 * target or for the members of one target group. The constructor only sets the six column headers.
 * loadViolTargetsTableData reads the page's group, severity and since-days choices and has
 * prepareTgtViolationSummQuery pick and bind one of two queries. It then adds one dictionary per
 * result row to m_table, with a target link and a violations drill-down link. m_fromGrpHomePage is
 * written by the load and read by the prepare step, so the prepare step relies on a load for the
 * same request having set it; the remaining methods let the page read, page through and sort
 * m_table.
 */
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
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EsaTgtViolationBean 
{
  private static Category s_log = Category.getInstance(EsaTgtViolationBean.class);

  /**
   * Holds the rows and paging state for the page; DEFAULT_BLOCK_SIZE is a compile-time constant,
   * so it is already 5 here although it is declared further down.
   */
  GenDataObjectList m_table = new GenDataObjectList(true, DEFAULT_BLOCK_SIZE);
  /**
   * Decides how prepareTgtViolationSummQuery resolves selTgtGrp: by group name when true, by group
   * guid when false. Set again on every load.
   */
  private boolean m_fromGrpHomePage = false;
 
  // Query to get the violation summary data for the members of a target group
  private static final String GROUP_VIOL_TGT_SUMM_BY_SEVERITY = 
                   "SELECT t.target_name, t.type_display_name, t.target_type, "+
                          "sum(current_violations) as current_violations, "+
                          "sum(distinct_rules_violated) as distinct_rules_violated, "+
                          "sum(cleared) as cleared, "+
                          "sum(new) as new "+
                      "FROM mgmt_targets t, "+
                            "(SELECT p.policy_guid, e.target_guid, "+
                                    "SUM(e.non_exempt_violations_logged) "+
                                         "as current_violations, "+
                                    "SUM(CASE WHEN e.non_exempt_violations_logged > 0 THEN 1 ELSE 0 END) "+
                                         "as distinct_rules_violated, "+
                                    "0 as cleared, 0 as new "+
                             "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, "+
                                   "mgmt_category_map c, mgmt_flat_target_assoc m "+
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
                               "GROUP BY e.target_guid, p.policy_guid "+
                             "UNION ALL "+
                             "SELECT p.policy_guid, s.target_guid, "+
                                    "0 as current_violations, "+
                                    "0 as distinct_rules_violated, "+
                                    "SUM(CASE WHEN s.violation_level = 15 THEN 1 ELSE 0 END) "+
                                         "as cleared, "+
                                    "SUM(CASE WHEN s.violation_level > 15 THEN 1 ELSE 0 END) "+
                                         "as new "+
                             "FROM mgmt_violations s, mgmt_policies p, "+
                                   "mgmt_category_map c, mgmt_flat_target_assoc m "+
                             "WHERE m.source_target_guid = HEXTORAW(?) "+
                               "AND m.is_membership = 1 "+                              
                               "AND s.target_guid = m.assoc_target_guid "+
                               "AND p.policy_type = 2 "+
                               "AND p.violation_level in (?, ?, ?) "+
                               "AND p.policy_guid = c.object_guid "+
                               "AND c.class_name = 'Functional' "+
                               "AND c.category_name = 'Security' "+
                               "AND c.object_type = 2 "+
                               "AND s.collection_timestamp >= sysdate - ? "+
                               "AND s.violation_type = 3 "+                              
                               "AND s.policy_guid = p.policy_guid "+
                               "GROUP BY s.target_guid, p.violation_level, p.policy_guid "+
                            ") o "+
                     "WHERE t.target_guid = o.target_guid "+                     
                     "GROUP BY t.target_guid, t.target_name, t.target_type, t.type_display_name "+
                     "ORDER BY t.target_name ASC";
  
  // Query to get the violation summary data for all targets
  private static final String ALL_TARGETS_VIOL_TGT_SUMM_BY_SEVERITY = 
                   "SELECT t.target_name as name, t.type_display_name, t.target_type, "+
                          "sum(current_violations) as current_violations, "+
                          "sum(distinct_rules_violated) as distinct_rules_violated, "+
                          "sum(cleared) as cleared, "+
                          "sum(new) as new "+
                      "FROM mgmt_targets t, "+
                            "(SELECT SUM(e.non_exempt_violations_logged) current_violations, "+
                                    "SUM(CASE WHEN e.non_exempt_violations_logged > 0 THEN 1 ELSE 0 END) distinct_rules_violated, "+
                                    "0 as cleared, 0 as new, "+
                                    "p.policy_guid, "+
                                    "e.target_guid "+
                             "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map c "+
                             "WHERE p.policy_type = 2 "+
                               "AND p.violation_level in (?, ?, ?) "+
                               "AND p.policy_guid = c.object_guid "+
                               "AND c.class_name = 'Functional' "+
                               "AND c.category_name = 'Security' "+
                               "AND c.object_type = 2 "+
                               "AND e.policy_guid = p.policy_guid "+
                               "AND e.max_violation_level = p.violation_level "+
                               "GROUP BY e.target_guid, p.policy_guid "+
                             "UNION ALL "+
                             "SELECT 0 as current_violations, "+
                                    "0 as distinct_rules_violated, "+
                                    "SUM(CASE WHEN s.violation_level = 15 THEN 1 ELSE 0 END) cleared, "+
                                    "SUM(CASE WHEN s.violation_level > 15 THEN 1 ELSE 0 END) new, "+
                                    "p.policy_guid, "+
                                    "s.target_guid "+
                             "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map c "+
                             "WHERE p.policy_type = 2 "+
                               "AND p.violation_level in (?, ?, ?) "+
                               "AND p.policy_guid = c.object_guid "+
                               "AND c.class_name = 'Functional' "+
                               "AND c.category_name = 'Security' "+
                               "AND c.object_type = 2 "+
                               "AND s.collection_timestamp >= sysdate - ? "+
                               "AND s.violation_type = 3 "+
                               "AND s.policy_guid = p.policy_guid "+
                               "GROUP BY s.target_guid, p.violation_level, p.policy_guid "+
                            ") o "+
                     "WHERE o.target_guid = t.target_guid "+
                     "GROUP BY t.target_guid, t.target_name, t.target_type, t.type_display_name "+
                     "ORDER BY t.target_name ASC";
    
  /**
   * Rows per block when nothing else is set, and the cap applied by getDefaultBlockSize.
   */
  private final static int DEFAULT_BLOCK_SIZE = 5;
  
  // Static datamembers for table column names
  private static final String NAME            = "name";
  /**
   * Keys of each row dictionary; setColHeaders repeats these same strings as its comparator keys,
   * so a change to one must be matched in the other.
   */
  private static final String VIOLATION_CNT   = "viol_cnt";
  private static final String CLEARED        = "cleared";
  private static final String NEW             = "new";
  private static final String POLICIES_VIOLATED = "policies_viol";  
  private static final String TYPE_DISP       = "type_disp";
  private static final String TYPE            = "type";

  /**
   * Keys for the two URLs stored in each row; they are not among the columns set in setColHeaders.
   */
  private static final String TARGET_DEST = "target_dest";
  private static final String VIOL_CNT_DEST = "viol_cnt_dest";
  
  /**
   * Only the headers are set here; m_table stays empty until loadViolTargetsTableData runs.
   */
  public EsaTgtViolationBean(PageInfo pageInfo)
  {
    setColHeaders(pageInfo);
  }  
 
  void loadViolTargetsTableData(Connection conn, PageInfo pageInfo, Map requestMap) throws SQLException
  {
    // Retrieve details selected by the user in the page 
    HttpServletRequest request = pageInfo.getServletRequest();
    // A "target" entry means the request came from a group home page and holds a group name;
    // otherwise "groupsList" holds either "All Targets" or a group guid, and the flag tells
    // prepareTgtViolationSummQuery which lookup to use.
    String selTgtGrp = (String)requestMap.get("target");
    if (null == selTgtGrp) {
      selTgtGrp = (String)requestMap.get("groupsList");
      m_fromGrpHomePage = false;
    } else {
      m_fromGrpHomePage = true;
    }
    String selSevInfo = (String)requestMap.get("selMcbInfo");
    String selSevWarn = (String)requestMap.get("selMcbWarn");
    String selSevCrit = (String)requestMap.get("selMcbCrit");
    // A day count: it is parsed below and bound to "sysdate - ?", so 7 limits the cleared and new
    // counts to violations collected in the last 7 days; a missing or non-numeric value throws
    // NumberFormatException before any query is prepared.
    String selSince = (String)requestMap.get("sinceChoiceVal");
    
    
    // Get the severity filter for creating the query
    String []sevFilter = EsaHelperUtil.getSeverityFilter(selSevInfo, selSevWarn, selSevCrit);
    // Only the first three elements of sevFilter are used; prepareTgtViolationSummQuery binds them
    // to each IN (?, ?, ?) list.
    if (s_log.isDebugEnabled())
      s_log.debug("ESA: loadViolTargetsTableData.sevFilter="+sevFilter);
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;
        
    try {
      // Get sinceFilter
      int sinceFilter = (Integer.parseInt(selSince));
      if (s_log.isDebugEnabled())
        s_log.debug("ESA: loadViolTargetsTableData. sinceFilter="+sinceFilter);
      
      // Prepare the query for violation summary based on target details in pageInfo and severity and since values
      pstmt = prepareTgtViolationSummQuery(conn, selTgtGrp, sevFilter, sinceFilter, pageInfo);               
      rs = pstmt.executeQuery();     
      
      // Iterate through the resultSet and dataMember to render the table on page
      if (rs != null) {
        // Get the IntegrationManager instance for getting the URL for drill down links
        IntegrationManager im = IntegrationManager.getInstance(request.getSession().getServletContext());
        URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");
        // One props map serves every row, which works because each row overwrites all three of its
        // keys before ug.getURL reads it.
        HashMap props = new HashMap();
        ServletContext svltCtx = request.getSession().getServletContext();
      
        // Create dictionary for each row in the table
        String targetName = null;
        String targetTypeDisplay = null;
        String targetType = null;
        // Columns are read by position 1 to 7, so both queries must keep this SELECT order; the
        // all-targets alias "name" has no effect here.
        while (rs.next()) {
          targetName = rs.getString(1);
          targetTypeDisplay = rs.getString(2);
          targetType = rs.getString(3);
          int currentViolations = rs.getInt(4);
          int distinctPolicies = rs.getInt(5);
          int clearedViolations = rs.getInt(6);
          int newViolations = rs.getInt(7);
        
          DictionaryData dict = new DictionaryData();
          dict.put(NAME, targetName);          
          
          dict.put(VIOLATION_CNT, new Integer(currentViolations));
          dict.put(CLEARED, new Integer(clearedViolations));
          dict.put(NEW, new Integer(newViolations));
          dict.put(POLICIES_VIOLATED, new Integer(distinctPolicies));
        
          dict.put(TYPE_DISP, targetTypeDisplay);
          dict.put(TYPE, targetType);
          
          // Properties for getting the drill down URL of the security violations
          props.put("target", targetName);
          props.put("type", targetType);
          props.put("category", "Security");
        
          // Get the target destination link
          String targetDest = TargetUtil.getTargetDest(svltCtx, request, null,
                                                       targetName, targetType, null);
          dict.put(TARGET_DEST, targetDest);
          
          // Get the drill down link for violation count
          String url = ug.getURL(svltCtx, request, props);
          // The drill-down URL carries target, type and category "Security" from props, plus
          // event=doSearch appended to the generated URL.
          url = url + "&event=" + "doSearch";
          dict.put(VIOL_CNT_DEST, url);
          
          // Add the dictionary as a row to the table
          m_table.addItem(dict);                           
        }
        rs.close();
      }  
      pstmt.close();
    } finally {
      JDBCUtil.close(pstmt, rs);
    }
  }

  /**
   * Returns a prepared, fully bound statement that the caller executes and closes. "All Targets"
   * uses the seven-parameter query: severities at 1-3 and again at 4-6, one set per union branch,
   * and days at 7. Any other value uses the nine-parameter group query, which puts the group guid
   * before each branch's severities: guid at 1 and 5, severities at 2-4 and 6-8, days at 9.
   */
  OraclePreparedStatement prepareTgtViolationSummQuery(Connection conn, String selTgtGrp, String[] sevFilter, int sinceFilter, PageInfo pageInfo) throws SQLException
  {
    OraclePreparedStatement pstmt = null;
    // Comparing from the literal side means a null selTgtGrp falls to the group branch instead of
    // throwing here.
    if ("All Targets".equals(selTgtGrp)) {
      pstmt = (OraclePreparedStatement)conn.prepareStatement(ALL_TARGETS_VIOL_TGT_SUMM_BY_SEVERITY);
      pstmt.setString(1, sevFilter[0]);
      pstmt.setString(2, sevFilter[1]);
      pstmt.setString(3, sevFilter[2]);
      pstmt.setString(4, sevFilter[0]);
      pstmt.setString(5, sevFilter[1]);
      pstmt.setString(6, sevFilter[2]);
      pstmt.setInt(7, sinceFilter);
    } else {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      // Relies on an EsaTargetGroupBean already stored in the session under this name; group
      // details come from it, not from the database.
      EsaTargetGroupBean groupBean =
          (EsaTargetGroupBean) session.getAttribute("EsaTargetGroupBean");
      // The target group details; index 3 holds the group guid
      String[] data = null;
      if (s_log.isDebugEnabled())
        s_log.debug("ESA: m_fromGrpHomePage="+m_fromGrpHomePage+", selTgtGrp="+selTgtGrp);
      // A group-home-page request carries the group name, so it is looked up by name; a groupsList
      // value is a guid and is looked up by guid.
      if (m_fromGrpHomePage) {
        data = groupBean.getTargetGroup(selTgtGrp);
      } else {
        data = groupBean.getTargetGroupFromGuid(selTgtGrp);
      }
      // Each union branch groups by target and policy over Security-category policies at the
      // chosen severities. The first branch sums current non-exempt violations and counts summary
      // rows that have any. The second counts type-3 violations from the last N days, level 15 as
      // cleared and above 15 as new. The outer query sums both per target, so targets with no rows
      // in either branch are absent; the group form also limits both branches to group members.
      pstmt = (OraclePreparedStatement)conn.prepareStatement(GROUP_VIOL_TGT_SUMM_BY_SEVERITY);
      // HEXTORAW means the guid is bound as a hex string; it is bound twice because each union
      // branch filters on it separately.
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
   * Columns in display order are name, type, violation count, cleared, new and policies violated;
   * the first two compare as strings and the rest as int values.
   */
  private void setColHeaders(PageInfo pageInfo)
  {
    final String NAME_KEY = "name";
    final String TYPE_KEY = "type";
    final String VIOL_CNT_KEY = "viol_cnt";
    final String CLRD_KEY = "cleared";
    final String NEW_KEY = "new";
    final String RULES_VIOL_KEY = "policies_viol";
    
    ColumnInfo[] colInfo = new ColumnInfo[6];      
    colInfo[0] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_TARGETNAME", pageInfo),
                                new NamedStringComparator(NAME_KEY), true);    
    colInfo[1] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_TARGETTYPE", pageInfo),
                                new NamedStringComparator(TYPE_KEY), true);
    colInfo[2] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_VIOLATIONCOUNT", pageInfo),
                                new NamedIntValueComparator(VIOL_CNT_KEY), true);
    colInfo[3] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_CLEARED", pageInfo),
                                new NamedIntValueComparator(CLRD_KEY), true);
    colInfo[4] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_NEW", pageInfo),
                                new NamedIntValueComparator(NEW_KEY), true);
    colInfo[5] = new ColumnInfo(EsaHelperUtil.getResourceString("LBL_POLICY_VIOLATED", pageInfo),
                                new NamedIntValueComparator(RULES_VIOL_KEY), true);
    m_table.setColumnInfo(colInfo);   
  }
 
  /////////////////////////////////////////////////////////////////////////////////////////////
  /// Methods for the DataObjectList interface to get values for the datamembers
  //////////////////////////////////////////////////////////////////////////////////////////////
  void setStart(int start)
  {
    // The page passes a 1-based position while m_table is 0-based, so 6 with a block size of 5
    // becomes index 5, the first row of the second block; 0 or less leaves the position and
    // piece-meal mode untouched.
    if (start > 0)
    {
      m_table.setStart(start - 1);
      m_table.setPieceMeal(true);
    }
  }

  public void setBlockSize(int size)
  {
    m_table.setBlockSize(size);
  }

  public DataObjectList getColumnHeaders()
  {
    return m_table.getColumnData();
  }

  public DataObjectList getRows()
  {
    return m_table;
  }

  public int getCurrentValue()
  {
    // Converts back to the page's 1-based numbering, so index 5 reports 6.
    return m_table.getStart() + 1;
  }

  public int getMinValue()
  {
    // Same 1-based shift applied to m_table's minimum.
    return m_table.getMin() + 1;
  }

  public int getBlockSize()
  {
    return m_table.getBlockSize();
  }

  public int getDefaultBlockSize()
  {
    // Caps the default block at the row count: with getMax() at 3 this returns 3, and at 12 it
    // returns 5.
    int rows = m_table.getMax();
    return (DEFAULT_BLOCK_SIZE > rows ? rows : DEFAULT_BLOCK_SIZE);
  }
  
  public int getMaxValue()
  {
    return m_table.getMax();
  }

  public boolean getShowAll()
  {
    return m_table.getShowAll();
  }

  /**
   * loadViolTargetsTableData adds to m_table without clearing it, so rows from an earlier load are
   * removed only here.
   */
  void resetData()
  {
    m_table.clear();
  }

  // Sort the table
  void sort(String sortState, int colIdx)
  {
    // A null, empty or blank sortState sorts with the same true flag as "descending"; any other
    // non-blank text, such as "ascending", passes false.
    if ((sortState != null) && (!sortState.trim().equals("")))
    {
      if (sortState.equals("descending"))
      {
        m_table.sort(colIdx, true);
      }
      else
      {
        m_table.sort(colIdx, false);
      }
    }
    else                        
    {
      m_table.sort(colIdx, true);
    }
  }
  
}
