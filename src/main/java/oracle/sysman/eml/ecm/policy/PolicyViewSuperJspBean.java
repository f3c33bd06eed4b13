/*
 * Backs a policy view page: it takes rule, target and template identifiers from the page, loads
 * one policy's settings, and turns them into display-ready strings and render flags. Settings come
 * either from the repository, by running the statement set through setSqlStmt, or from an already
 * loaded Policy object. The statement must be set before initialize(PageInfo) runs, and its bind
 * and column order must match PolicyViewSettingsGeneralInfo. On the query path, the policy and
 * object guids read first feed two existence checks that share the same connection before it is
 * closed. Both initialize methods return a Hashtable of error texts keyed "titleText" and
 * "mainText", which is empty on success.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * State set by initialize stays on the instance, so the getters return whatever the last
 * initialize call or setter left behind.
 */
public class PolicyViewSuperJspBean
{
  /**
   * Fixed by the constructor; it feeds both the language and country binds and every
   * ResourceBundle lookup, and ResourceBundle.getBundle throws on a null locale.
   */
  private Locale m_locale = null;
  private String m_contextPath = null;
  /**
   * Run by initialize(PageInfo): binds 1 to 6 are language/country pairs, 7 and 8 are rule name
   * and target type, and it must return the 26 columns in PolicyViewSettingsGeneralInfo order.
   */
  private String m_sqlStmt = null;

  // Attributes populated by page
  protected String m_pRuleName = "";
  protected String m_pTargetName = "";
  /**
   * Overwritten by both initialize paths with the type stored for the policy.
   */
  protected String m_pTargetType = "";
  /**
   * Hex text, replaced by the loaded policy guid and later bound through HEXTORAW in the two
   * existence checks.
   */
  protected String m_pPolicyGuid = "";
  protected String m_pCtxType = "";
  protected String m_pTemplateName = "";
  protected String m_pTemplateTargetType = "";
  protected String m_pMode = "";
  /**
   * Read by setTemplateOverride, so it must not be null when that runs.
   */
  protected String m_pReturnPage = "";
  protected String m_pReturnDest = "";

  // View Settings Info
  protected String m_ruleDisplayName = "";
  /**
   * Guid of the target's association row (column 2), set only on the query path;
   * hasExcludedObjects binds it.
   */
  protected String m_objectGuid = null;
  protected String m_ruleName = null;
  protected String m_typeDisplayName = null;
  protected String m_categoryDisplayName = null;
  protected String m_category = null;
  protected String m_description = null;
  protected String m_descrImg = null;
  protected String m_descrDest = null;
  protected String m_owner = null;
  /**
   * Violation level that selects which corrective action job columns are read.
   */
  protected int m_severity;
  /**
   * Set only by the query path or setImportance; getEditImportance maps 1, 2 and 3 to keywords.
   */
  protected int m_importance;
  protected String m_detailLink = null;
  /**
   * Stays null unless the severity matched and the outer-joined job row exists; no job URL is
   * built while it is null.
   */
  protected String m_jobId = null;
  protected String m_jobName = null;
  protected String m_jobUrl = null;

  protected int m_conditionType;
  protected String m_condition = null;
  protected int m_conditionOperator;
  /**
   * Count of metric key columns; exclusions are looked at only when it is above zero.
   */
  protected int m_numKeys;
  /**
   * Only the value 1 counts as enabled in the getters; any other value renders as disabled.
   */
  protected int m_isEnabled;

  protected boolean m_templateOverrideCheckbox = false;
  /**
   * 1 renders as prevented and any other value as allowed; the same holds for m_preventMultipleCA.
   */
  protected int m_preventOverride;
  protected int m_preventMultipleCA;

  protected String m_consolePath = null;
  protected String m_returnURL = null;

  /**
   * Public render flags. The two initialize methods turn renderTest and renderOperator on but
   * never back off, so values from an earlier call persist.
   */
  public boolean renderParametersTable = false;
  public boolean renderExclusionsTable = false;
  public String renderTest = "false";
  public Boolean renderOperator = Boolean.FALSE;

  /**
   * Shared by all instances; logException writes full stack traces to it at error level.
   */
  private static Category logger = Category.getInstance("em.ecm.policyViewSuper.bean");

  /**
   * Only the existence of a row matters to hasParameters; the guid is passed as hex text.
   */
  private static final String PolicyParametersSql =
  "SELECT 1 " +
    "FROM MGMT_POLICY_PARAMETERS " +
      "WHERE POLICY_GUID = HEXTORAW(?) ";

  /**
   * Matches exception rows (IS_EXCEPTION = 1) for one policy on one target, the opposite of the
   * settings query's filter.
   */
  private static final String ExcludedObjectsSql =
  "SELECT 1 " +
    "FROM MGMT_POLICY_ASSOC_CFG " +
      "WHERE POLICY_GUID = HEXTORAW(?) " +
        "AND OBJECT_GUID = HEXTORAW(?) " +
          "AND IS_EXCEPTION = 1 ";

  /**
   * Binds 1 to 6 feed three localized lookups (label, category, description), each falling back to
   * the raw value and then a single space through NVL. Binds 7 to 10 are policy name, policy
   * target type, target name and target type. The three outer joins to MGMT_JOB keep the row when
   * no action job is configured; columns 14 to 19 hold the critical, warning and informational job
   * id/name pairs.
   */
  protected static final String PolicyViewSettingsGeneralInfo =
    "SELECT R.POLICY_GUID, " +
      "A.OBJECT_GUID, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), ' '), " +
      "R.POLICY_NAME, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), ' '), " +
      "C.CATEGORY_NAME, " +
      "R.TARGET_TYPE, " +
      "TT.TYPE_DISPLAY_NAME, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( R.DESCRIPTION_NLSID, 'POLICY', ?, ?, R.DESCRIPTION), ' '), " +
      "R.OWNER, " +
      "R.VIOLATION_LEVEL, " +
      "AC.IMPORTANCE, " +
      "R.DETAILED_URL_LINK, " +
      "CJ.JOB_ID, " +
      "CJ.JOB_NAME, " +
      "WJ.JOB_ID, " +
      "WJ.JOB_NAME, " +
      "IJ.JOB_ID, " +
      "IJ.JOB_NAME, " +
      "R.CONDITION_TYPE, " +
      "R.CONDITION, " +
      "R.CONDITION_OPERATOR, " +
      "M.NUM_KEYS, " +
      "A.IS_ENABLED, " +
      "AC.PREVENT_OVERRIDE, " +
      "AC.SIMULTANEOUS_ACTIONS " +
      "FROM MGMT_POLICIES R, MGMT_METRICS M, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
        "MGMT_POLICY_ASSOC A, MGMT_POLICY_ASSOC_CFG AC, MGMT_TARGET_TYPES TT, MGMT_TARGETS T, " +
          "MGMT_JOB CJ, MGMT_JOB WJ, MGMT_JOB IJ " +
      "WHERE R.POLICY_NAME = ? AND R.TARGET_TYPE = ? " +
        "AND T.TARGET_NAME = ? AND T.TARGET_TYPE = ? " +
        "AND TT.TARGET_TYPE = R.TARGET_TYPE " +
        "AND M.METRIC_GUID = R.METRIC_GUID " +
        "AND CM.OBJECT_GUID = R.POLICY_GUID " +
        "AND CM.CLASS_NAME = 'Functional' " +
        "AND C.CATEGORY_NAME = CM.CATEGORY_NAME " +
        "AND C.CLASS_NAME = CM.CLASS_NAME " +
        "AND A.OBJECT_GUID = T.TARGET_GUID " +
        "AND A.POLICY_GUID = R.POLICY_GUID " +
        "AND AC.OBJECT_GUID = A.OBJECT_GUID " +
        "AND AC.POLICY_GUID = A.POLICY_GUID " +
        "AND AC.IS_EXCEPTION = 0 " +
        "AND AC.CRIT_ACTION_JOB_ID = CJ.JOB_ID (+) " +
        "AND AC.WARN_ACTION_JOB_ID = WJ.JOB_ID (+) " +
        "AND AC.INFO_ACTION_JOB_ID = IJ.JOB_ID (+) ";

    public PolicyViewSuperJspBean(Locale l)
    {
      m_locale = l;
    }

    public Locale getLocale() {return m_locale;}

    public void setContextPath(String cp)
    {
      m_contextPath = cp;
    }

    /**
     * Subclasses supply the settings query here; its placeholders must line up with the bind
     * positions used in initialize(PageInfo).
     */
    protected void setSqlStmt(String sqlStmt)
    {
      m_sqlStmt = sqlStmt;
    }

    /**
     * Opens a connection, runs m_sqlStmt, copies the first row into the fields, and derives the
     * help link, job link and render flags. It then runs both existence checks on the same
     * connection before the finally block closes everything. Any exception is logged and reported
     * under SQL_ERROR, even if some fields were already set.
     */
    public Hashtable initialize(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      HttpSession session = request.getSession();
      m_consolePath = EMServletUtil.getConsoleServletPath(session.getServletContext());
      String fileName = pageInfo.getFileName();
      setContextPath(request.getContextPath());
      Hashtable errors = new Hashtable();
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());
      OracleConnection conn = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      String localizedTypeDisplayName = null;
      // Computed once and reused for all three message lookups.
      String country = PolicyJspUtil.getCountry(m_locale);

      try {
        conn = TrackUtilities.getConnection(context, request);

        stmt = conn.prepareStatement(m_sqlStmt);
        stmt.setString(1, m_locale.getLanguage());
        stmt.setString(2, country);
        stmt.setString(3, m_locale.getLanguage());
        stmt.setString(4, country);
        stmt.setString(5, m_locale.getLanguage());
        stmt.setString(6, country);
        stmt.setString(7, m_pRuleName);
        stmt.setString(8, m_pTargetType);
        // Only this subclass binds placeholders 9 and 10; other subclasses' statements must stop
        // at 8, or the extra placeholders stay unbound.
        if (this instanceof PolicyViewSettingsJspBean) {
          stmt.setString(9, m_pTargetName);
          stmt.setString(10, m_pTargetType);
        }
        rs = stmt.executeQuery();

        // Only the first matching row is read; no row produces the not-found error texts and
        // leaves the fields unchanged.
        if (rs!=null && rs.next()) {
          m_pPolicyGuid = rs.getString(1);
          m_objectGuid = rs.getString(2);
          m_ruleDisplayName = rs.getString(3);
          m_ruleName = rs.getString(4);
          m_categoryDisplayName = rs.getString(5);
          m_category = rs.getString(6);
          // Replaces the requested type with the stored one, which later flows into the view and
          // job links.
          m_pTargetType = rs.getString(7);
          m_typeDisplayName = rs.getString(8);
          // Falls back to the localized label for the type just read, because the stored display
          // name was null.
          if (m_typeDisplayName == null) {
            setTypeDisplay(request);
          }
          m_description = rs.getString(9);
          m_owner = rs.getString(10);
          m_severity = rs.getInt(11);
          m_importance = rs.getInt(12);
          m_detailLink = rs.getString(13);

          String helpDesc = null;
          String contextPath = request.getContextPath();
          m_descrImg = contextPath + "/images/infoicon_active.gif";

          // getRenderHelpIcon reports "true" only when this destination is non-null.
          m_descrDest = OnlineHelp.getHelpDesc(pageInfo, m_pTargetType, m_category, m_ruleName, m_owner, m_detailLink);

          // pick the corrective action job columns matching the violation level
          switch (m_severity) {
            // The mapping runs opposite to the column order: severity 18 reads columns 18 and 19,
            // and severity 25 reads 14 and 15. Any other level leaves m_jobId and m_jobName as
            // they were.
            case 18: // informational job
              m_jobId = rs.getString(18);
              m_jobName = rs.getString(19);
              break;
            case 20: // warning job
              m_jobId = rs.getString(16);
              m_jobName = rs.getString(17);
              break;
            case 25: // critical job
              m_jobId = rs.getString(14);
              m_jobName = rs.getString(15);
              break;
            default:
              break;
          }

          // Without a job id, m_jobUrl keeps its prior value, which is null on a fresh instance.
          if (m_jobId != null) {
            String returnURL = null;
            String viewType = "policyViewRule";
            // Only this exact page name switches the return link to the settings view; every other
            // page returns to the rule view.
            if (fileName.equals("/ecm/policy/policyViewSettings")) {
              viewType = "policyViewSettings";
            }
            String caller = request.getParameter("caller");
            // The rule view URL becomes the return destination built into the job link.
            String viewURL = PolicyJspUtil.getViewRuleDest(request, m_ruleName, m_pTargetType, m_pTargetName, m_pCtxType,
              viewType, caller);
            m_jobUrl = PolicyJspUtil.getViewJobDest(pageInfo, m_pTargetType, m_pTargetName, m_jobId, viewURL);
          }

          m_conditionType = rs.getInt(20);
          m_condition = rs.getString(21);
          m_conditionOperator = rs.getInt(22);
          // Type 2 or 3 shows the test expression, type 1 shows the operator, and any other type
          // shows neither.
          if (m_conditionType == 2 ||
            m_conditionType == 3) {
              setRenderTest("true");
          }
          else if (m_conditionType == 1) {
            setRenderOperator(Boolean.TRUE);
          }

          m_numKeys = rs.getInt(23);
          m_isEnabled = rs.getInt(24); // == 0 means disabled

          m_preventOverride = rs.getInt(25);
          // Column 26 is SIMULTANEOUS_ACTIONS, stored as the multiple corrective action setting.
          m_preventMultipleCA = rs.getInt(26);

          // check for parameters and render parameter table only
          // if metric has parameters

          if (hasParameters(conn))
            setRenderParametersTable(true);

          // check for exclusions and render exclusion table only if the metric has key columns

          if (m_numKeys > 0) {
            // Needs m_objectGuid from column 2, so it can only run after the row has been read.
            if (hasExcludedObjects(conn))
              setRenderExclusionsTable(true);
          }
        }
        else {
          // A missing row is not an exception, yet the map is still non-empty, so callers treat it
          // as a failure.
          errors.put("titleText", rb.getString("UNEXPECTED_ERROR"));
          errors.put("mainText", rb.getString("ERRMSG_GETFAILED"));
        }

      }
      catch (SQLException e) {
        // mainText carries the exception's own message rather than a bundle text.
        logException(e);
        errors.put("titleText", rb.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());
      }
      catch (Exception e) {
        logException(e);
        errors.put("titleText", rb.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());
      }
      finally {
        // One close covers the connection, statement and result set, after both existence checks
        // have used the connection.
        JDBCUtil.close(conn, stmt, rs);
      }
      return errors;
    }

    /**
     * Fills the fields from a Policy object without any database access. It leaves the object
     * guid, importance, job and prevent settings untouched. A null policy returns the
     * invalid-policy texts after only the context path and console path are set.
     */
    public Hashtable initialize(Policy policy, PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      setContextPath(request.getContextPath());
      Hashtable errors = new Hashtable();
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());
      m_consolePath = EMServletUtil.getConsoleServletPath(session.getServletContext());

      if (policy == null) {
        errors.put("titleText", rb.getString("ERR_INVALID_POLICY"));
        errors.put("mainText", rb.getString("ERRMSG_NULL_POLICY"));
        return errors;
      }

      m_pPolicyGuid = policy.getPolicyGuid();
      m_ruleDisplayName = policy.getPolicyNameDisplay();
      m_ruleName = policy.getPolicyName();
      m_categoryDisplayName = policy.getCategoryDisplay();
      m_category = policy.getCategory();
      m_pTargetType = policy.getTargetType();
      // Keeps any type display name left by an earlier call, because setTypeDisplay only fills a
      // null value.
      setTypeDisplay(request);
      m_description = policy.getDescription();
      m_owner = policy.getOwner();
      m_detailLink = policy.getDetailedUrlLink();

      String helpDesc = null;
      String contextPath = request.getContextPath();
      m_descrImg = contextPath + "/images/infoicon_active.gif";

      // When the Policy has no target type, the template target type is used for the help lookup.
      m_descrDest = OnlineHelp.getHelpDesc(pageInfo,
          (m_pTargetType == null)? m_pTemplateTargetType:m_pTargetType,
          m_category, m_ruleName, m_owner, m_detailLink);

      m_severity = policy.getViolationLevel();
      m_conditionType = policy.getConditionType();
      m_condition = policy.getCondition();
      m_conditionOperator = policy.getConditionOperator();

      if (m_conditionType == 2 ||
          m_conditionType == 3) {
               setRenderTest("true");
          }
      else if (m_conditionType == 1) {
               setRenderOperator(Boolean.TRUE);
          }

      m_numKeys = policy.getNumKeyColumns();
      m_isEnabled = policy.getIsEnabled(); // == 0 means disabled

      // parameters table is not rendered; exclusions only when the metric has key columns

      setRenderParametersTable(false);
      // Unlike the query path, key columns alone turn exclusions on, without checking whether any
      // exception rows exist.
      setRenderExclusionsTable(m_numKeys > 0);
      return errors;
    }

    public void setPolicyGuid(String guid)
    {
      m_pPolicyGuid = guid;
    }

    public String getPolicyGuid()
    {
      return m_pPolicyGuid;
    }

    public void setTargetName(String targetName)
    {
      m_pTargetName = targetName;
    }

    public String getTargetName()
    {
      return m_pTargetName;
    }

    public void setTargetType(String targetType)
    {
      m_pTargetType = targetType;

    }

    public String getTargetType()
    {
      return m_pTargetType;
    }

    /**
     * Uses the template target type only when m_pTargetType is null, and does nothing once a
     * display name is set.
     */
    public void setTypeDisplay(HttpServletRequest request)
    {
      String tType = m_pTargetType != null ? m_pTargetType : m_pTemplateTargetType;

      if (m_typeDisplayName == null) {
        m_typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, tType);
      }
    }

    public void setTemplateTargetType(String tType)
    {
      m_pTemplateTargetType = tType;
    }

    public String getTemplateTargetType()
    {
      return m_pTemplateTargetType;
    }

    public void setRuleName(String ruleName)
    {
      m_pRuleName = ruleName;
    }

    public String getRuleName()
    {
      return m_pRuleName;
    }

    public String getRuleDisplayName()
    {
      return m_ruleDisplayName;
    }

    public String getTypeDisplay()
    {
      return m_typeDisplayName;
    }

    public String getOwnerName()
    {
      return m_owner;
    }

    public String getCategoryName()
    {
      return m_categoryDisplayName;
    }

    public String getDescription()
    {
      return m_description;
    }

    public String getDescrImg()
    {
      return m_descrImg;
    }

    public String getDescrDest()
    {
      return m_descrDest;
    }

    public String getRenderHelpIcon()
    {
      return (m_descrDest != null) ? "true" : "false";
    }

    public int getSeverity()
    {
      return m_severity;
    }

    public String getSeverityImageSrc()
    {
      return m_contextPath + PolicyJspUtil.getSeverityImage(m_severity);
    }

    public String getSeverityImageAltText()
    {
      return PolicyJspUtil.getSeverityText(m_severity, m_locale);
    }

    public void setImportance(int importance)
    {
      m_importance = importance;
    }

    public String getViewImportance()
    {
      return PolicyJspUtil.getImportanceText(m_importance, m_locale);
    }

    /**
     * Any code other than 1, 2 or 3, including the unset default 0, yields "normal".
     */
    public String getEditImportance()
    {
      switch(m_importance) {
        case 1:
          return "high";
        case 2:
          return "normal";
        case 3:
          return "low";
      }
    return "normal";
    }

    /**
     * Shows the NO_ACTION_CONFIG text whenever no job name was loaded.
     */
    public String getCorrectiveAction()
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

      return (m_jobName == null) ? rb.getString("NO_ACTION_CONFIG") : m_jobName;
    }

    public String getCorrectiveActionDest()
    {
      return m_jobUrl;
    }

    /**
     * Returned as "true" or "false" text for the page's expressions.
     */
    public String getRenderParametersTable()
    {
      return renderParametersTable+"";
    }

    public void setRenderParametersTable(boolean dorender)
    {
      renderParametersTable = dorender;
    }

    public String getRenderExclusionsTable()
    {
      return renderExclusionsTable+"";
    }

    public void setRenderExclusionsTable(boolean dorender)
    {
      renderExclusionsTable = dorender;
    }

    public int getConditionType()
    {
      return m_conditionType;
    }

    public int getConditionOperator()
    {
      return m_conditionOperator;
    }

    public int getNumKeys()
    {
      return m_numKeys;
    }

    public void setIsEnabled(int isEnabled)
    {
      m_isEnabled = isEnabled;
    }

    public String getPolicyEvalText()
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());

      return (m_isEnabled == 1) ? rb.getString("LBL_ENABLED") : rb.getString("LBL_DISABLED");
    }

    public String getEditIsEnabled()
    {
      return (m_isEnabled == 1) ? "enabled" : "disabled";
    }

    public void setPreventOverride(int pOverride)
    {
      m_preventOverride = pOverride;
    }

    public String getPreventOverride()
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());

      return (m_preventOverride == 1) ? rb.getString("LBL_PREVENTED") : rb.getString("LBL_ALLOWED");
    }

    public void setPreventMultipleCA(int pMultiple)
    {
      m_preventMultipleCA = pMultiple;
    }

    public String getPreventMultipleCA()
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());

      return (m_preventMultipleCA == 1) ? rb.getString("LBL_PREVENTED") : rb.getString("LBL_ALLOWED");
    }

    public String getObjectGuid() {
      return m_objectGuid;
    }

    /**
     * The checkbox is shown only when the return page path has no "/template" in it; for example,
     * "/ecm/template/edit" hides it.
     */
    public void setTemplateOverride()
    {
      m_templateOverrideCheckbox = (m_pReturnPage.indexOf("/template")) == -1;
    }

    public boolean getRenderTemplateOverride()
    {
      return m_templateOverrideCheckbox;
    }

    public String getRenderTest()
    {
      return renderTest;
    }

    public void setRenderTest(String dorender) {
           renderTest = dorender;
    }

    public String getTest()
    {
      return m_condition;
    }

    public Boolean getRenderOperator()
    {
      return renderOperator;
    }

    public void setRenderOperator(Boolean isrender)
    {
      renderOperator = isrender;
    }

    /**
     * Returns true if at least one parameter row exists for m_pPolicyGuid. Any exception is logged
     * and reported as false, so a failed check simply hides the table.
     */
    protected boolean hasParameters(OracleConnection conn)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      boolean hasParameters = false;

      try {
        stmt = conn.prepareStatement(PolicyParametersSql);
        stmt.clearParameters();
        stmt.setString(1, m_pPolicyGuid);
        rs = stmt.executeQuery();
        if (rs!=null && rs.next())
          hasParameters = true;
      }
      catch (SQLException e) {
        logException(e);
        return hasParameters;
      }
      catch (Exception e) {
        logException(e);
        return hasParameters;
      }
      finally {
        // the connection belongs to the caller and stays open
        closeQuietly(stmt, rs);
      }
      return hasParameters;
    }

    /**
     * Needs both m_pPolicyGuid and m_objectGuid. As with hasParameters, a failure is logged and
     * counted as no exclusions.
     */
    protected boolean hasExcludedObjects(OracleConnection conn)
    {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      boolean hasExcludedObjects = false;

      try {
        stmt = conn.prepareStatement(ExcludedObjectsSql);
        stmt.clearParameters();
        stmt.setString(1, m_pPolicyGuid);
        stmt.setString(2, m_objectGuid);
        rs = stmt.executeQuery();
        if (rs!=null && rs.next())
          hasExcludedObjects = true;
      }
      catch (SQLException e) {
        logException(e);
        return hasExcludedObjects;
      }
      catch (Exception e) {
        logException(e);
        return hasExcludedObjects;
      }
      finally {
        // the connection belongs to the caller and stays open
        closeQuietly(stmt, rs);
      }
      return hasExcludedObjects;
    }

    /**
     * Closes the result set before the statement, with separate try blocks, so a failure closing
     * one is logged and the other is still closed.
     */
    private static void closeQuietly(PreparedStatement stmt, ResultSet rs)
    {
      try {
        if (rs != null)
          rs.close();
      }
      catch (SQLException e) {
        logException(e);
      }
      try {
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException e) {
        logException(e);
      }
    }

    /**
     * A non-empty template type takes the place of the target type, so template pages check the
     * privilege against the template's type.
     */
    protected boolean getHasPrivs(PageInfo pageInfo)
    {
      String target = getTargetName();
      String type = getTargetType();
      String templateType = getTemplateTargetType();

      if (templateType != null && templateType.length() > 0)
        type = templateType;
        return PolicyMSUtil.hasOperTargetPriv(pageInfo, target, type);
    }

    protected static void logException(Throwable t)
    {
      // The stack trace is buffered into one string so it is logged as a single error entry; the
      // buffer grows past 1000 characters as needed.
      StringWriter stack = new StringWriter(1000);
      t.printStackTrace(new PrintWriter(stack));
      logger.error(stack.toString());
    }

}
