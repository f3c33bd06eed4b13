package oracle.sysman.eml.ecm.compliance.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.compliance.ComplianceConstants;
import oracle.sysman.eml.ecm.compliance.ComplianceMsg;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * A Compliance JSP Util class: page destinations, tree icons, display texts,
 * message boxes and logging shared by the compliance pages and tools.
 */
public final class ComplianceJspUtil
{
  private ComplianceJspUtil()
  {
  }

  /**
   * The compliance pages live on the policy tab's Policy Groups subtab (SubtabPref's
   * "Configuration Standards", whose destination is the compliance results).
   */
  public static Link[] setComplianceNavPath()
  {
    Link[] links = new Link[2];
    links[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
    links[1] = new SelectionLink("Configuration Standards");
    return links;
  }

  /**
   * The client locale, mapped to a language the console supports.
   */
  public static Locale getLocale(HttpServletRequest request)
  {
    return NLSUtil.getClientLocale(request, NLSUtil.LOCALE_LANGUAGE);
  }

  /**
   * The client's country, " " when it has none, to match the COUNTRY_CODE
   * columns that store a blank.
   */
  public static String getCountry(HttpServletRequest request)
  {
    String country = getLocale(request).getCountry();
    if ("".equals(country))
      country = " ";
    return country;
  }

  /**
   * The number in value, or defaultValue when value is no number.
   */
  public static int handleParseInt(String value, int defaultValue)
  {
    try
    {
      return Integer.parseInt(value.trim());
    }
    catch (Exception e)
    {
      return defaultValue;
    }
  }

  public static void logDebug(String msg, Category logger)
  {
    if (logger.isDebugEnabled())
      logger.debug(msg);
  }

  /**
   * Writes the full stack trace to the error log as one entry.
   */
  public static void logException(Throwable t, Category logger)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  public static String getMessageAndStackTrace(Throwable t)
  {
    return BaseTrackUtilities.getMessageAndStackTrace(t);
  }

  /**
   * Reads the repository user, password and connect descriptor of the
   * console installed in home from its sysman/config/emoms.properties.
   * Without a connect descriptor one is built from the server, port and SID.
   */
  public static String[] readDBConnectionInfo(String home)
  {
    String propFile = home + File.separator + "sysman" + File.separator + "config"
                      + File.separator + "emoms.properties";
    Properties props = ConfigManager.processProperties(propFile);

    String descriptor = props.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
    if (descriptor == null || descriptor.length() < 1)
    {
      descriptor = MessageFormat.format(
        "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))",
        new Object[] { props.getProperty("oracle.sysman.eml.mntr.emdRepServer"),
                       props.getProperty("oracle.sysman.eml.mntr.emdRepPort"),
                       props.getProperty("oracle.sysman.eml.mntr.emdRepSID") });
    }

    return new String[] { props.getProperty("oracle.sysman.eml.mntr.emdRepUser"),
                          props.getProperty("oracle.sysman.eml.mntr.emdRepPwd"),
                          descriptor };
  }

  /**
   * Puts a message box of the given type on the page.
   */
  public static void setMessageBox(HttpServletRequest request, String msgType, String mainText,
                                   String titleText)
  {
    Hashtable errors = new Hashtable();
    if (titleText != null)
      errors.put(ComplianceConstants.MSGBOX_TITLE, titleText);
    if (mainText != null)
      errors.put(ComplianceConstants.MSGBOX_TEXT, mainText);

    request.setAttribute(ComplianceConstants.MSGBOX_MSGTYPE, msgType);
    EcmUtil.addErrorsToRequest(request, errors);
  }

  /**
   * Puts the errors on the page as an error box; a "msgType" entry picks
   * another box type and is not shown.
   */
  public static void setMessageBox(HttpServletRequest request, Hashtable errors)
  {
    String msgType = (String) errors.remove(ComplianceConstants.MSGBOX_MSGTYPE);
    request.setAttribute(ComplianceConstants.MSGBOX_MSGTYPE, (msgType == null) ? "error" : msgType);
    EcmUtil.addErrorsToRequest(request, errors);
  }

  /**
   * Display text of a node type: standard, folder or rule.
   */
  public static String getTypeText(int type, Locale locale)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);
    if (type == ComplianceConstants.NODETYPE_COMPLIANCESTANDARD)
      return rb.getString("TYPE_STANDARD");
    if (type == ComplianceConstants.NODETYPE_FOLDER)
      return rb.getString("TYPE_FOLDER");
    return rb.getString("TYPE_RULE");
  }

  /**
   * Display text of an importance level, 0 (not scored) to 5 (extremely
   * high); an unknown level gives "".
   */
  public static String getImportanceText(int importance, Locale locale)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);
    switch (importance)
    {
      case 0:
        return rb.getString("IMPORTANCE_NOTSCORED");
      case 1:
        return rb.getString("IMPORTANCE_ELOW");
      case 2:
        return rb.getString("IMPORTANCE_LOW");
      case 3:
        return rb.getString("IMPORTANCE_NORMAL");
      case 4:
        return rb.getString("IMPORTANCE_HIGH");
      case 5:
        return rb.getString("IMPORTANCE_EHIGH");
      default:
        return "";
    }
  }

  /**
   * Tree icon of a node by its type alone.
   */
  public static String getTreeIcon(HttpServletRequest request, int nodeType)
  {
    String icon = ComplianceConstants.ICON_RULE;
    if (nodeType == ComplianceConstants.NODETYPE_COMPLIANCESTANDARD)
      icon = ComplianceConstants.ICON_STANDARD;
    else if (nodeType == ComplianceConstants.NODETYPE_FOLDER)
      icon = ComplianceConstants.ICON_FOLDER;
    return request.getContextPath() + icon;
  }

  /**
   * Tree icon of a node showing its evaluation: an error icon when it had
   * evaluation errors, else red for violations or a non-compliant status (2),
   * green for a compliant status (1), and not evaluated otherwise. The
   * standard itself keeps its own icon.
   */
  public static String getEvalTreeIcon(HttpServletRequest request, int nodeType, boolean hasViol,
                                       boolean hasErrors, int status)
  {
    if (nodeType == ComplianceConstants.NODETYPE_COMPLIANCESTANDARD)
      return getTreeIcon(request, nodeType);

    boolean folder = (nodeType == ComplianceConstants.NODETYPE_FOLDER);
    String icon;
    if (hasErrors)
      icon = ComplianceConstants.ICON_ERROR;
    else if (hasViol || status == 2)
      icon = folder ? ComplianceConstants.ICON_FOLDERRED : ComplianceConstants.ICON_RULERED;
    else if (status == 1)
      icon = folder ? ComplianceConstants.ICON_FOLDERGREEN : ComplianceConstants.ICON_RULEGREEN;
    else
      icon = folder ? ComplianceConstants.ICON_FOLDERNOTEVAL : ComplianceConstants.ICON_RULENOTEVAL;
    return request.getContextPath() + icon;
  }

  private static String getDest(HttpServletRequest request, String pageName, Map props)
  {
    return URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), props, null);
  }

  public static String getTabLibraryDest(HttpServletRequest request)
  {
    return getDest(request, ComplianceConstants.DEFAULT_COMPLIANCE_LIBRARY_PAGE, null);
  }

  public static String getTabResultsDest(HttpServletRequest request)
  {
    return getDest(request, ComplianceConstants.DEFAULT_COMPLIANCE_RESULTS_PAGE, null);
  }

  public static String getTabErrorsDest(HttpServletRequest request)
  {
    return getDest(request, ComplianceConstants.DEFAULT_COMPLIANCE_ERRORS_PAGE, null);
  }

  /**
   * The standard browser opened on a new session for the standard csGuid.
   */
  private static String getBrowserDest(HttpServletRequest request, String csGuid, String viewType,
                                       boolean isCompliant)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_EVENT, ComplianceConstants.EVENT_NEW_SESSION);
    props.put(ComplianceConstants.PARAMETER_NAME_CSGUID, csGuid);
    props.put(ComplianceConstants.PARAMETER_NAME_VIEW_TYPE, viewType);
    props.put(ComplianceConstants.PARAMETER_NAME_ISCOMPLIANT, String.valueOf(isCompliant));
    return getDest(request, ComplianceConstants.COMPLIANCE_DETAIL_BROWSER_PAGE, props);
  }

  /**
   * The evaluation results of a standard; a score of 100 is fully compliant.
   */
  public static String getViewViolations(HttpServletRequest request, String csGuid, int score)
  {
    return getViewViolations(request, csGuid, score == 100);
  }

  public static String getViewViolations(HttpServletRequest request, String csGuid, boolean isCompliant)
  {
    return getBrowserDest(request, csGuid, ComplianceConstants.VIEW_TYPE_VIOLATIONS, isCompliant);
  }

  /**
   * The definition of a standard.
   */
  public static String getViewDetails(HttpServletRequest request, String csGuid)
  {
    return getBrowserDest(request, csGuid, ComplianceConstants.VIEW_TYPE_DETAILS, false);
  }

  /**
   * The page of the browser's tree frame.
   */
  public static String getCSBrowserTreeFramePageUrl(HttpServletRequest request)
  {
    return ServletUtil.getServletContextPath(request, ComplianceConstants.COMPLIANCE_DETAIL_TREE_PAGE);
  }

  public static String getRightFrameSummaryDest(HttpServletRequest request, Map props)
  {
    return getDest(request, ComplianceConstants.COMPLIANCE_DETAIL_RIGHT_PAGE, props);
  }

  /**
   * The rule details table; with no standard the browser's selection is used.
   */
  public static String getRuleDetailsDest(HttpServletRequest request, String csGuid)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_CSGUID, csGuid);
    return getDest(request, ComplianceConstants.DEFAULT_RULE_DETAILS_PAGE, props);
  }

  /**
   * The trend chart of a node, for one target or (with none) for all.
   */
  public static String getChartDest(HttpServletRequest request, String nodeGuid, int nodeType,
                                    String targetName)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_ID, nodeGuid);
    props.put(ComplianceConstants.PARAMETER_NAME_NODE_TYPE, String.valueOf(nodeType));
    props.put("target", targetName);
    return getDest(request, ComplianceConstants.DEFAULT_CHART_PAGE, props);
  }

  /**
   * The evaluation jobs of a standard.
   */
  public static String getJobsTableDest(HttpServletRequest request, String csGuid)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_CSGUID, csGuid);
    return getDest(request, ComplianceConstants.COMPLIANCE_JOBS_PAGE, props);
  }

  /**
   * The confirmation page for deleting something of the standard; caller is
   * the page to return to.
   */
  public static String getConfirmDeletePage(HttpServletRequest request, String csGuid, String caller)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_CSGUID, csGuid);
    props.put(ComplianceConstants.PARAMETER_NAME_RETURN, caller);
    return getDest(request, ComplianceConstants.COMPLIANCE_CONFIRM_PAGE, props);
  }

  /**
   * A new evaluation job of the standard; caller is the page to return to.
   */
  public static String getScheduleEvaluationDest(HttpServletRequest request, String standard,
                                                 String csGuid, String type, String caller)
  {
    HashMap props = getScheduleProps(standard, csGuid, type, caller);
    props.put(ComplianceConstants.PARAMETER_NAME_SCHED, "init");
    return getDest(request, ComplianceConstants.SCHEDULE_EVALUATION_PAGE.substring(1), props);
  }

  /**
   * Edits the evaluation job jobId (execution execId) of the standard.
   */
  public static String getEditScheduleEvaluationDest(HttpServletRequest request, String standard,
                                                     String csGuid, String execId, String jobId,
                                                     String type, String caller)
  {
    HashMap props = getScheduleProps(standard, csGuid, type, caller);
    props.put(ComplianceConstants.PARAMETER_NAME_EVENT, ComplianceConstants.EVENT_EDITSCHEDULE);
    props.put(ComplianceConstants.PARAMETER_NAME_EXECID, execId);
    props.put(ComplianceConstants.PARAMETER_NAME_JOBID, jobId);
    return getDest(request, ComplianceConstants.SCHEDULE_EVALUATION_PAGE.substring(1), props);
  }

  private static HashMap getScheduleProps(String standard, String csGuid, String type, String caller)
  {
    HashMap props = new HashMap();
    props.put(ComplianceConstants.PARAMETER_NAME_STANDARD, standard);
    props.put(ComplianceConstants.PARAMETER_NAME_CSGUID, csGuid);
    props.put(ComplianceConstants.PARAMETER_NAME_TARGET_TYPE, type);
    props.put(ComplianceConstants.PARAMETER_NAME_RETURN, caller);
    return props;
  }
}
