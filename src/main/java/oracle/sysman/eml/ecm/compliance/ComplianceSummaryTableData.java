/*
 * Holds the targets-tested table of the compliance summary as a nine-column UIX data source,
 * filled from one of three SQL queries chosen by type: configuration standard (0), rule folder (2)
 * or rule (3). populateTable resets sorting, picks the query and which optional columns render,
 * and populateRollupTable runs it, clearing old rows and appending one per returned target through
 * addTableEntry. selectValue then serves the current row's cells, column sort states and the
 * widths and images of a score bar to the UIX renderer by key. setPageInfo must be called before
 * rendering, since selectValue reads the context path from it.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceSummaryTableData extends UIXDataSource
{

  /**
   * Column positions inside each row; last evaluation (6) comes after rules not evaluated (5), and
   * columns 7 and 8 hold the query guid and target link, which have no sort key in selectValue.
   */
  public static final int S_COLIDX_TARGETNAME = 0;
  public static final int S_COLIDX_COMPLIANCESCORE = 1;
  public static final int S_COLIDX_VIOLATIONS = 2;
  public static final int S_COLIDX_RULESVIOLATED = 3;
  public static final int S_COLIDX_RULESCOMPLIANT = 4;
  public static final int S_COLIDX_LASTEVAL = 6;
  public static final int S_COLIDX_RULESNOTEVAL = 5;
  public static final int S_COLIDX_CGUID = 7;
  public static final int S_COLIDX_TARGETNAMEDEST = 8;
  private static final int S_NUM_COLS = 9;
  private static Category logger;
  private int m_conditionType;
  private String m_conditionOperator;
  private boolean m_isTextValue;
  private String m_sqlStatement;
  private int m_sortIndex;
  private int m_sortState;
  private PageInfo m_pageInfo;
  private boolean m_renderComplianceScore;
  private boolean m_renderRulesViolated;
  private int m_type;
  private boolean m_isShowAll;
  private Locale m_locale;
  /**
   * Comparator kind per column, indexed like the constants: 1 gets an integer comparator and any
   * other value a string one, so columns 2 and 6 both sort as text.
   */
  private static int m_colTypes[] = {
    0, 1, 0, 1, 1, 1, 2, 0, 0
  };

  public ComplianceSummaryTableData(HttpServletRequest request)
  {
    // Nine columns, matching S_NUM_COLS and the length of m_colTypes.
    super(9);
    m_conditionOperator = null;
    m_isTextValue = false;
    m_sqlStatement = "";
    m_sortIndex = 0;
    m_sortState = 1;
    m_pageInfo = null;
    m_renderComplianceScore = false;
    m_renderRulesViolated = false;
    m_type = 0;
    m_isShowAll = true;
    reset();
    setBlockSize(10);
    // This is the inherited show-all setting; m_isShowAll, set to true above, separately decides
    // in populateRollupTable whether targets without violations are listed.
    setShowAll(false);
    // m_locale holds the client locale for this instance.
    m_locale = NLSUtil.getClientLocale(request, 1);
    clearColumnSortingStatus();
  }

  private void clearColumnSortingStatus()
  {
    // Every column returns to sorting status 1 and gets a fresh comparator; populateTable calls
    // this before marking the one column its query orders by.
    for(int i = 0; i < 9; i++)
    {
      setColumnSortingStatus(i, 1);
      switch(m_colTypes[i])
      {
        case 1:
          setComparator(i, new UIXDataSourceComparatorInteger(i));
          break;

        default:
          setComparator(i, new UIXDataSourceComparatorString(i));
          break;
      }
    }

  }

  public UIXDataSource getTargetsTestedList()
  {
    return this;
  }

  public void setTargetsTestedList()
  {
  }

  public void setSortIndex(int idx)
  {
    m_sortIndex = idx;
  }

  public int getSortIndex()
  {
    return m_sortIndex;
  }

  public void setSortState(int state)
  {
    m_sortState = state;
  }

  public int getSortState()
  {
    return m_sortState;
  }

  private void setType(int type)
  {
    m_type = type;
  }

  public int getType()
  {
    return m_type;
  }

  private void setIsShowAll(boolean showAll)
  {
    m_isShowAll = showAll;
  }

  public boolean getIsShowAll()
  {
    return m_isShowAll;
  }

  /**
   * Turns a displayed column index into a row column. Type 0 keeps it; type 2 does not render the
   * score, so any index above 0 moves up one (1 becomes 2, 2 becomes 3); type 3 maps 1 to 2
   * (violations) and 2 to 6 (last evaluation) and leaves the rest as given.
   */
  public int getNodeTypeColIndexOffset(int idx)
  {
    int offset = idx;
    switch(m_type)
    {
      case 2:
        if(idx > 0)
          offset = idx + 1;
        break;

      case 3:
        if(idx == 1)
          offset = 2;
        else
        if(idx == 2)
          offset = 6;
        break;
    }
    return offset;
  }

  private void clearTable()
  {
    // The start index is saved and restored so it survives the reset.
    int startIndex = getStartIndex();
    reset();
    setStartIndex(startIndex);
  }

  public void addTableEntry(String targetName, String targetURL, int cscore, int violations, int rulesviolated, int rulescompliant, int rulesNotEvaluated, String lastEval, 
      String guid)
  {
    // The new row goes at the current length, after existing rows, so rows keep the query's order.
    int idx = getLength();
    addRows(1);
    ResourceBundle rb = null;
    rb = ResourceBundle.getBundle(oracle.sysman.eml.ecm.compliance.ComplianceMsg.class.getName(), m_locale);
    setDataAt(idx, 0, targetName);
    setDataAt(idx, 1, new Integer(cscore));
    // Column 2 holds text rather than an Integer so the rule view can show a label in place of a
    // count.
    String tempViolations = null;
    // Types other than 0, 2 and 3 leave column 2 unset.
    switch(m_type)
    {
      case 0:
      case 2:
        tempViolations = (new Integer(violations)).toString();
        setDataAt(idx, 2, tempViolations);
        break;

      case 3:
        // For rule rows the ninth query column is p.status, passed in as rulesNotEvaluated; a
        // status of 0 or 3 shows the LBL_RULESNOTEVALUATED text instead of the violation count.
        if(rulesNotEvaluated == 0 || rulesNotEvaluated == 3)
        {
          tempViolations = rb.getString("LBL_RULESNOTEVALUATED");
          setDataAt(idx, 2, tempViolations);
        } else
        {
          tempViolations = (new Integer(violations)).toString();
          setDataAt(idx, 2, tempViolations);
        }
        break;
    }
    setDataAt(idx, 3, new Integer(rulesviolated));
    setDataAt(idx, 4, new Integer(rulescompliant));
    // Column 5 keeps that raw value for every type, including the rule status.
    setDataAt(idx, 5, new Integer(rulesNotEvaluated));
    setDataAt(idx, 6, lastEval);
    // Every row gets the guid the query was bound to, not a per-target id.
    setDataAt(idx, 7, guid);
    setDataAt(idx, 8, targetURL);
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public Hashtable populateTable(PageInfo pageInfo, String guid, String selTargetName, int type, boolean isShowAll)
  {
    String sql = null;
    Hashtable errors = new Hashtable();
    clearColumnSortingStatus();
    setType(type);
    setIsShowAll(isShowAll);
    // Each case sets which optional columns render, then marks the column its SQL already orders
    // by: status 2 on score for type 0, whose query sorts score ascending, and 3 on violations for
    // types 2 and 3, whose queries sort violations descending. Any other type runs no query,
    // returns an empty Hashtable and leaves the rows as they were.
    switch(type)
    {
      case 0:
        sql = getStandardTargetsTested;
        m_renderComplianceScore = true;
        m_renderRulesViolated = true;
        errors = populateRollupTable(pageInfo, guid, selTargetName, type, sql);
        setColumnSortingStatus(1, 2);
        break;

      case 2:
        sql = getFolderTargetsTested;
        m_renderComplianceScore = false;
        m_renderRulesViolated = true;
        errors = populateRollupTable(pageInfo, guid, selTargetName, type, sql);
        setColumnSortingStatus(2, 3);
        break;

      case 3:
        sql = getRuleTargetsTested;
        m_renderComplianceScore = false;
        m_renderRulesViolated = false;
        errors = populateRollupTable(pageInfo, guid, selTargetName, type, sql);
        setColumnSortingStatus(2, 3);
        break;
    }
    return errors;
  }

  public Hashtable populateRollupTable(PageInfo pageInfo, String guid, String selTargetName, int type, String sql)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
    Connection conn = null;
    Hashtable errors = new Hashtable();
    ResourceBundle rb = null;
    rb = ResourceBundle.getBundle(oracle.sysman.eml.ecm.compliance.ComplianceMsg.class.getName(), m_locale);
    ResultSet rset = null;
    PreparedStatement stmt = null;
    String contextPath = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";
    // The target filter becomes a LIKE pattern escaped for the queries' ESCAPE clause; the
    // localized CHOICE_NONE label means no filter and is replaced by "%", which matches every
    // name.
    String selectedTarget = ComplianceDetailsPageData.escapeLike(selTargetName);
    if(selTargetName.equals(rb.getString("CHOICE_NONE")))
      selectedTarget = "%";
    try
    {
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(sql);
      // All three queries take the same two binds: the node guid as hex text for HEXTORAW, then
      // the name pattern.
      stmt.setString(1, guid);
      stmt.setString(2, selectedTarget);
      rset = stmt.executeQuery();
      String targetName = null;
      String targetType = null;
      String cguid = null;
      int complianceScore = 0;
      int rulesViolated = 0;
      int count = 0;
      int rulesCompliant = 0;
      int rulesNotEvaluated = 0;
      int rulesUnknown = 0;
      int rulesError = 0;
      int scount = 0;
      Timestamp lastEval = null;
      String flastEval = null;
      String region = null;
      // Rows are cleared only after the query has executed, so on an SQL error the previous rows
      // stay.
      clearTable();
      while(rset != null && rset.next()) 
      {
        targetName = rset.getString(1);
        targetType = rset.getString(2);
        region = rset.getString(3);
        // Column 5 is the violation count in all three queries; column 9 is unknown plus error
        // rules for standards and folders, but the rule status for rules.
        complianceScore = rset.getInt(4);
        count = rset.getInt(5);
        rulesViolated = rset.getInt(6);
        rulesCompliant = rset.getInt(7);
        lastEval = rset.getTimestamp(8);
        rulesNotEvaluated = rset.getInt(9);
        // The evaluation time is formatted in the client locale and the target's own timezone
        // region; a null date becomes an empty string.
        flastEval = lastEval != null ? PolicyJspUtil.getFormattedDate(lastEval, NLSUtil.getClientLocale(request, 2), region) : "";
        String targetURL = PolicyJspUtil.getTargetDest(pageInfo, targetName, targetType);
        // Equivalent to show-all or count above 0: with show-all off, targets with zero violations
        // are skipped, so counts 4, 0, 2 add two rows.
        if((!getIsShowAll() && count > 0) || getIsShowAll())
          addTableEntry(targetName, targetURL, complianceScore, count, rulesViolated, rulesCompliant, rulesNotEvaluated, flastEval, guid);
      }
    }
    catch(SQLException e)
    {
      // SQL failures report a SQL_ERROR title with the driver message; other failures report only
      // mainText, using toString when the message is null.
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      return errors;
    }
    catch(Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
      return errors;
    }
    finally
    {
      // Connection, statement and result set are closed on every path, including the early error
      // returns.
      JDBCUtil.close(conn, stmt, rset);
    }
    // An empty Hashtable signals success.
    return errors;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
    // Read first for every key, so m_pageInfo must be set through setPageInfo before rendering.
    String contextPath = m_pageInfo.getServletRequest().getContextPath();
    // Keys map to columns of the row at the inherited m_rowIndex; the render keys return the flags
    // chosen in populateTable.
    if(select.equals("targetName"))
      retVal = getDataAt(m_rowIndex, 0);
    else
    if(select.equals("complianceScore"))
      retVal = getDataAt(m_rowIndex, 1);
    else
    if(select.equals("renderComplianceScore"))
      retVal = new Boolean(m_renderComplianceScore);
    else
    if(select.equals("rulesViolated"))
      retVal = getDataAt(m_rowIndex, 3);
    else
    if(select.equals("renderRulesViolated"))
      retVal = new Boolean(m_renderRulesViolated);
    else
    if(select.equals("rulesCompliant"))
      retVal = getDataAt(m_rowIndex, 4);
    else
    if(select.equals("rulesNotEvaluated"))
      retVal = getDataAt(m_rowIndex, 5);
    else
    if(select.equals("violationCount"))
      retVal = getDataAt(m_rowIndex, 2);
    else
    if(select.equals("lastEval"))
      retVal = getDataAt(m_rowIndex, 6);
    else
    if(select.equals("isCompliant"))
    {
      retVal = "";
    } else
    {
      if(select.equals("sortTargetName"))
        return getColumnSortingStatusString(0);
      if(select.equals("sortComplianceScore"))
        return getColumnSortingStatusString(1);
      if(select.equals("sortViolationCount"))
        return getColumnSortingStatusString(2);
      if(select.equals("sortRulesViolated"))
        return getColumnSortingStatusString(3);
      if(select.equals("sortRulesCompliant"))
        return getColumnSortingStatusString(4);
      if(select.equals("sortRulesNotEvaluated"))
        return getColumnSortingStatusString(5);
      if(select.equals("sortLastEval"))
        return getColumnSortingStatusString(6);
      if(select.equals("destTargetName"))
        return getDataAt(m_rowIndex, 8);
      if(select.equals("cigarUsedImage"))
      {
        String cigarImg = contextPath + "/" + "images/bar1.gif";
        retVal = cigarImg;
      } else
      {
        if(select.equals("cigarUsedWidth"))
        {
          // The used width works out to the score itself: score 73 gives 100 - (100 - 73) = 73,
          // and the not-used width below gives 27, so the two bar parts always total 100.
          Integer score = (Integer)getDataAt(m_rowIndex, 1);
          int usedWidth = 100 - (100 - score.intValue());
          String cigarWidthUsed = (new Integer(usedWidth)).toString();
          return cigarWidthUsed;
        }
        if(select.equals("cigarNotUsedImage"))
        {
          String cigarImg = contextPath + "/" + "images/bar0.gif";
          retVal = cigarImg;
        } else
        {
          if(select.equals("cigarNotUsedWidth"))
          {
            Integer score = (Integer)getDataAt(m_rowIndex, 1);
            int notUsedWidth = 100 - score.intValue();
            String cigarWidthNotUsed = (new Integer(notUsedWidth)).toString();
            return cigarWidthNotUsed;
          }
          // Unrecognised keys are handled by UIXDataSource.
          retVal = super.selectValue(context, select);
        }
      }
    }
    return retVal;
  }

  static 
  {
    logger = Category.getInstance(oracle.sysman.eml.ecm.compliance.ComplianceSummaryTableData.class.getName());
  }

  /**
   * Standard query: nine columns in the order populateRollupTable reads them, ordered by
   * compliance score ascending.
   */
  private static String getStandardTargetsTested = "SELECT t.target_name as targetname, " + " t.target_type as targettype, " + " T.TIMEZONE_REGION, e.compliance_score as compliance_score, " + " e.crit_violations + e.warn_violations + e.info_violations as violation_count, " + " e.non_compliant_rules as rules_violated, e.compliant_rules as rules_compliant, " + " e.last_evaluation_date as last_evaluation_date, " + " e.unknown_rules + e.error_rules as not_eval " + "FROM mgmt_cs_eval_summ_rqs e, " + " mgmt_cs_config_standard c, " + " mgmt_targets t " + " WHERE  e.rqs_guid = c.cs_guid and e.target_guid =t.target_guid and " + "c.cs_guid = HEXTORAW(?) AND T.TARGET_NAME LIKE ? ESCAPE '\\' ORDER BY " + "e.compliance_score asc";
  /**
   * The folder query takes violation and rule counts from the folder summary but the last
   * evaluation date from the standard-level summary, and reports 0 as the score.
   */
  private static String getFolderTargetsTested = "SELECT t.target_name as targetname, t.target_type as targettype, " + " T.TIMEZONE_REGION, 0 as compliance_score, " + "(e.crit_violations + e.warn_violations + e.info_violations) as violation_count, " + "e.non_compliant_rules as rules_violated, e.compliant_rules as rules_compliant, " + "m.last_evaluation_date as last_evaluation_date, " + "e.unknown_rules + e.error_rules as not_eval " + " FROM mgmt_cs_eval_summ_rulefolder e, mgmt_cs_eval_summ_rqs m, " + " mgmt_cs_config_standard c, mgmt_cs_rulefolder rf, mgmt_targets t " + "WHERE e.rqs_guid = c.cs_guid and m.rqs_guid = c.cs_guid and " + "e.target_guid =t.target_guid and m.target_guid =t.target_guid and e.rulefolder_guid = rf.rulefolder_guid and " + "rf.rulefolder_guid = HEXTORAW(?) AND T.TARGET_NAME LIKE ? ESCAPE '\\' ORDER BY violation_count desc";
  /**
   * The rule query reports 0 for rules violated and compliant and ends with p.status, which
   * addTableEntry turns into a label for some values; targets with equal violations are ordered by
   * name.
   */
  private static String getRuleTargetsTested = "SELECT t.target_name as targetname, t.target_type as targettype, " + " T.TIMEZONE_REGION, 0 as compliance_score, p.total_violations as violation_count, " + "0 as rules_violated, 0 as rules_compliant, " + "m.last_evaluation_date as last_evaluation_date, " + " p.status " + " FROM  mgmt_cs_config_standard c, " + "mgmt_cs_eval_summ_rqs m, " + " mgmt_cs_rule r, " + " mgmt_cs_eval_summ_rule p, " + "mgmt_targets t " + "WHERE c.cs_guid = r.cs_guid and r.rule_guid = p.rule_guid and p.target_guid = t.target_guid and " + "m.target_guid = t.target_guid and m.rqs_guid = c.cs_guid and r.rule_guid = HEXTORAW(?) AND T.TARGET_NAME LIKE ? ESCAPE '\\' ORDER BY " + "p.total_violations desc, t.target_name asc";

}
