package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.NotifMsg;

/**
 * Abstract class to be extended by specific notification rule page bean.
 */

public abstract class NotifRule
               implements NotifRuleConstants
{
  // *********************
  // *** INSTANCE DATA ***
  // *********************
  final protected static String RESPONSE_METRIC_NAME = "Response";
  /**
   * Each row of s_subTabs holds, in order: the page path, the resource key for the tab label, the
   * form name, and the suffix of the switch-tab event. Rows are in tab order and are indexed by
   * getPageIndex().
   */
  final protected static String STATUS_METRIC_COLUMN = "Status";
  final protected static String SWITCH_TAB_EVENT_PREFIX = "switchTabTo";
  /**
   * This field is mutable static, so a change applies to every instance in the JVM.
   */
  protected static int TABLE_BLOCK_SIZE = 10;

  final protected static String[][] s_subTabs = 
  {
    { "notif/ruleGeneral",      "GENERAL",      "ruleGeneral",  "General"      },
    { "notif/ruleAvail",        "AVAILABILITY", "ruleAvail",    "Avail"        }, 
    { "notif/ruleMetrics",      "METRICS",      "ruleMetrics",  "Metrics"      }, 
    { "notif/rulePolicies",     "POLICIES",     "rulePolicies", "Policies"     }, 
    { "notif/ruleJobs",         "JOBS",         "ruleJobs",     "Jobs"         }, 
    { "notif/ruleMethods",      "METHODS",      "ruleMethods",  "Methods"      }
  };

  protected static String[] s_nonEmbeddedDBType = {
    "oracle_emrep"
    };

  // metric keys and metric data structures
  // (name is to be used in Go->Name, id is for cache ID and msg is for getting key)
  protected static String[] s_metricCheckBoxCacheID =
  { "METRIC_CRITICAL",
    "METRIC_WARNING",
    "METRIC_CLEAR",
    "METRIC_SUCCEED_ON_CRITICA",
    "METRIC_PROBLEM_ON_CRITICAL",
    "METRIC_SUCCEED_ON_WARNING",
    "METRIC_PROBLEM_ON_WARNING"
  };
  /**
   * The metric arrays are parallel: index i of the cache-ID, name and message-ID arrays describes
   * one checkbox, so all three must keep the same length and order. Message IDs repeat, for
   * example "SUCCEEDED" at indexes 3 and 5.
   */
  protected static String[] s_metricCheckBoxName =
  { "critical",
    "warning",
    "clear",
    "succeedOnCritical",
    "problemOnCritical",
    "succeedOnWarning",
    "problemOnWarning"
  };
  protected static String[] s_metricCheckBoxMsgID =
  { "CRITICAL",
    "WARNING",
    "CLEAR",
    "SUCCEEDED",
    "PROBLEM",
    "SUCCEEDED",
    "PROBLEM"
  };

  // policy keys and policy data structures
  // (name is to be used in Go->Name, id is for cache ID and msg is for getting key)
  protected static String[] s_policyCheckBoxCacheID =
  { "POLICY_VIOLATION",
    "POLICY_CLEAR",
    "POLICY_SUCCEED_ON_VIOLATION",
    "POLICY_PROBLEM_ON_VIOLATION"
  };
  /**
   * These three policy arrays are parallel in the same way and must be kept at four entries each.
   */
  protected static String[] s_policyCheckBoxName =
  { "violation",
    "clear",
    "succeedOnViolation",
    "problemOnViolation"
  };
  protected static String[] s_policyCheckBoxMsgID =
  { "VIOLATION",
    "CLEAR",
    "SUCCEEDED",
    "PROBLEM"
  };

  // job keys and job data structures
  // (name is to be used in Go->Name, id is for cache ID and msg is for getting key)
  protected static String[] s_jobCheckBoxCacheID =
  { "JOB_SCHEDULED",
    "JOB_STARTED",
    "JOB_SUSPENDED",
    "JOB_SUCCEEDED",
    "JOB_PROBLEM"
  };
  /**
   * These three job arrays are parallel in the same way and must be kept at five entries each.
   */
  protected static String[] s_jobCheckBoxName =
  { "scheduled",
    "started",
    "suspended",
    "succeeded",
    "problem"
  };
  protected static String[] s_jobCheckBoxMsgID =
  { "JOB_SCHEDULED",
    "JOB_STARTED",
    "JOB_SUSPENDED",
    "JOB_SUCCEEDED",
    "JOB_PROBLEM"
  };

  // status indicators
  protected ServletContext      m_context = null;
  protected HttpServletRequest  m_request = null;
  protected String              m_contextPath = null;
  protected String              m_consoleServletPath = null;
  protected String              m_nodeValue = null;
  protected String              m_errMsg = null;
  protected String              m_msg = null;
  protected String              m_msgType = null;
  protected boolean             m_cacheLost = false;
  protected ArrayList           m_valErrMsg = null;
  protected String              m_mode = null;
  protected String              m_pageHeader = null;
  protected String              m_ruleMainPage = null;
  protected boolean             m_showDetails = true;
  protected String              m_noDetailsMsg = "";
  protected ResourceBundle      m_notifRB = null;


  /* ========================================= ABSTRACT METHODS =========================================  */

  /// Page specific utility methods

  //  getPageIndex: get page index in sub tab array
  protected abstract int   getPageIndex();

  //  getRulePageData: load the data for the rule page
  protected abstract void  getRulePageData();



  /* ========================================= PUBLIC METHODS =========================================  */

  /**
   * getNodeValue: return node name
   * @return nodeName
   */
  public String getNodeValue()
  {  
    // If getRulePageData does not set m_nodeValue, this returns null and the next call tries
    // again.
    if (m_nodeValue==null)
      getRulePageData();
    return m_nodeValue;
  }

  /**
   * getCacheLost: return if cache is lost
   * @return cacheLost
   */
  public boolean getCacheLost()
  {
    return m_cacheLost;
  }

  /**
   * getShowDetails: return if details are shown.
   * @return m_showDetails
   */
  public boolean getShowDetails()
  {
    return m_showDetails;
  } // getShowDetails()

  /**
   * getHideDetails: return if details are hidden.
   * @return !m_showDetails
   */
  public boolean getHideDetails()
  {
    return !m_showDetails;
  } // getHideDetails()

  /**
   * getNoDetailsMsg: return the message shown when details are not shown.
   * @return m_noDetailsMsg
   */
  public String getNoDetailsMsg()
  {
    return m_noDetailsMsg;
  } // getNoDetailsMsg()

  /**
   * getShowValErr: Check if there are validation errors at top of the page.
   * @return Boolean value if there are any validation errors
   */
  public boolean getShowValErr()
  {
    if (m_nodeValue==null)
      getRulePageData();
    // A list that exists but is empty counts as no errors.
    return (m_valErrMsg!=null && m_valErrMsg.size()>0);
  }

  /**
   * getValErrData: get array of data for displaying validation errors.
   * @return Value array
   */
  public ArrayList getValErrData()
  {
    ArrayList errData = new ArrayList();

    // This assumes m_valErrMsg is non-null, which holds only after checkCommonErrors has recorded
    // a failed validation. Each entry is {text, longDesc, anchor}.
    for (int i=0; i<m_valErrMsg.size(); i++)
    {
      HashMap  oneRow  = new HashMap();
      String[] oneErr = (String[])m_valErrMsg.get(i);
      oneRow.put("text", oneErr[0]);
      oneRow.put("longDesc", oneErr[1]);

      // Set destination
      String dest = oneErr[2];
      if (dest!=null && dest.trim().length()>0)
      {
        // The anchor becomes an in-page fragment. For example, "ruleName" gives "#ruleName". A
        // blank anchor leaves the row without a destination.
        oneRow.put("destination", "#" + dest);
      }
      errData.add(oneRow);
    }
    return errData;
  }

  /**
   * getMsgType: get message type.
   *
   * @return Value message type
   */
  public String getMsgType()
  {
    // A null type defaults to "error" and is stored, so getMsg afterwards treats the page as being
    // in error.
    if (m_msgType==null) m_msgType = "error";
    return m_msgType;
  }

  /**
   * getMsg: get message to be displayed at top of the pages.
   *
   * @return message text
   */
  public String getMsg()
  {
    if (m_msg!=null && m_msg.trim().length()>0)
      return m_msg;

    // If no explicit message is set, the generic correction prompt appears only for the error
    // type. getMsg does not apply the default from getMsgType itself.
    if ("error".equals(m_msgType))
      return m_notifRB.getString("CORRECT_ERRORS_MSG");
    
    else
      return "";
  }

  /**
   * getShowContents: return if the page contents are shown.
   * @return true if the node is the ok node
   */
  public boolean getShowContents()
  {
    if (m_nodeValue==null)
      getRulePageData();
    // This throws if getRulePageData leaves m_nodeValue null.
    return (m_nodeValue.equals("okNode"));
  }

  /**
   * getMinValue: return minimum value for advanced table component.
   * @return minValue
   */
  public int getMinValue()
  {
    return 1;
  }

  /**
   * getBlockSize: return blockSize for advanced table component.
   * @return blockSize
   */
  public int getBlockSize()
  {
    return TABLE_BLOCK_SIZE;
  }

  /**
   * getEditMode: return if the page is for edit mode.
   * @return TRUE if it is in edit mode.
   * @return FALSE if it is not in edit mode.
   */
  public boolean getEditMode()
  {
    // m_mode is set only by initPageHeaderAndTitle from the cache, so calling this before the mode
    // is loaded throws.
    return (m_mode.equals("MODE_EDIT"));
  } //  getEditMode()

  /**
   * getCreateMode: return if the page is for create mode.
   * @return TRUE if it is in create mode.
   * @return FALSE if it is not in create mode.
   */
  public boolean getCreateMode()
  {
    return (m_mode.equals("MODE_CREATE"));
  } //  getCreateMode()

  /**
   * getCreateEditHeader: get page header when it is in create or edit mode
   *
   * @return page header
   */
  public String getCreateEditHeader()
  {
    return getTitle();
  }


  public String getTitle()
  {
    if (m_pageHeader==null)
      getRulePageData();
    // This is a second fallback for when the subclass loader did not set a header. It may still
    // return null if the cache is lost.
    if (m_pageHeader==null)
      initPageHeaderAndTitle();
    return m_pageHeader;
  }

  /**
   * initPageHeaderAndTitle: get page header and title when it is in create or edit mode
   *
   */
  protected void initPageHeaderAndTitle()
  {
    // get general details from cache
    HashMap   cacheData = (HashMap) getCachedObject(m_context, m_request.getSession(), 
                                                    "notifRuleCache");
    if (cacheData == null)
    {
      // A lost cache sends the page to the error node and leaves m_mode and m_pageHeader null.
      m_cacheLost = true;
      m_nodeValue = "errNode";
      return;
    }

    // Get rule mode, only used by general page
    m_mode = (String) cacheData.get("MODE");  
    String ruleName = (String) cacheData.get("GENERAL_NAME");

    // Set header depends on the mode
    if (m_mode.equals("MODE_CREATE"))
      m_pageHeader = m_notifRB.getString("CREATE_NOTIF_RULE");
    else
    {
      Object[] args = { ruleName };
      String   editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
      // The rule name fills placeholder {0}. A null name is rendered by MessageFormat as "null".
      m_pageHeader = MessageFormat.format(editMsg, args);
    }
  }

  /**
   * getErrorMessage: get message to be displayed at top of the pages when an error occurs.
   *
   * @return error message
   */
  public String getErrorMessage()
  {
    return m_errMsg;
  }

  /**
   * getRuleMainPage: get main page to this notification rule page.
   * @return URL of the main page
   */
  public String getRuleMainPage()
  {
    return m_ruleMainPage;
  }

  /**
   * getFormName: get name of form which contains this notification rule page 
   * @return form name
   */
  public String getFormName()
  {
    return s_subTabs[getPageIndex()][2];
  }

  /**
   * getSelectedPageIndex: get an index of the selected sub tab
   *
   * @return selected page index
   */
  public int getSelectedPageIndex()
  {
    return getPageIndex();
  }


  /**
   * getSubTabs: get array of data for repeating the subtabs.
   * @return Value array
   */
  public ArrayList getSubTabs()
  {
    ArrayList subTabs = new ArrayList();
    for(int i=0; i<s_subTabs.length; i++)
    {
      HashMap   oneRow = new HashMap();
      oneRow.put("tabName", m_notifRB.getString(s_subTabs[i][1]));
      // Every tab submits the form of the current page, not its own, and tells the target apart
      // only through the event. For example, from the General tab, clicking Jobs submits
      // "ruleGeneral" with event "switchTabToJobs".
      oneRow.put("onClickScript", "submitForm('" + 
                                   s_subTabs[getPageIndex()][2] + 
                                   "',1,{event:'" + SWITCH_TAB_EVENT_PREFIX + 
                                   s_subTabs[i][3] + "'}, false); return false;");
      subTabs.add(oneRow);
    }
    return subTabs;
  }

  /* ========================================= PROTECTED METHODS =========================================  */
  
  
  /**
   * checkCommonErrors: collect common validation errors to be displayed
   * at top of the page.
   *
   */
  protected void checkCommonErrors()
  {
    // Validation failed: collect the errors into m_valErrMsg
    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
    // Attributes are read only when validationFailed is TRUE. Each condition below appends one
    // {label, message, anchor} row, with an empty anchor meaning no link.
    if (failed!=null && failed.booleanValue()==true)
    {
      if (m_valErrMsg==null)
        m_valErrMsg = new ArrayList();

      // Error happened during validation
      String internalError = (String)m_request.getAttribute("internalError");
      if (internalError!=null && internalError.trim().length()>0)
      {
        m_msg = m_notifRB.getString("ERROR_OCCURRED_MSG");
        m_msgType = "error";
        String[] error = new String[3];
        error[0] = m_notifRB.getString("INTERNAL_ERR_MSG");
        error[1] = internalError;
        error[2] = "";
        m_valErrMsg.add(error);
      }
 
      // No item selected for any category 
      Boolean noSelectedItem = (Boolean)m_request.getAttribute("noSelectedItem");
      if (noSelectedItem!=null && noSelectedItem.booleanValue()==true)
      {
        m_msgType = "error";
        String[] error = new String[3];
        error[0] = m_notifRB.getString("AVAILABILITY") + ", " +
                   m_notifRB.getString("METRICS") + ", " +
                   m_notifRB.getString("POLICIES") + ", " +
                   m_notifRB.getString("JOBS");
        error[1] = m_notifRB.getString("NO_ITEM_SELECTED");
        error[2] = "";
        m_valErrMsg.add(error);
      }

      // Rule name already exists
      Boolean duplicateRuleName = (Boolean)m_request.getAttribute("duplicateRuleName");
      if (duplicateRuleName!=null && duplicateRuleName.booleanValue()==true)
      {
        String[] error = new String[3];
        error[0] = m_notifRB.getString("RULE_NAME");
        error[1] = m_notifRB.getString("RULE_NAME_DUPLICATE_ERR");
        error[2] = "";
        m_valErrMsg.add(error);
      }
    }
  }

  //Constructor
  public NotifRule(PageInfo pageInfo)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    // Both paths end with "/", so callers append page names without a separator, as the next line
    // does.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_ruleMainPage = URLUtil.getURL(m_consoleServletPath + "pref/configNotifRules", null);
    m_notifRB = NLSUtil.getBundle(NotifMsg.class.getName(), m_request);
  }

  /**
   * getCachedObject: get object from session cache.
   * @param context the servlet context.
   * @param session the servlet httpsession.
   * @param cacheName the name of the cache.
   * @return Object object in cache.
   */
  static protected Object getCachedObject(ServletContext context, HttpSession session, String cacheName)
  {
    // Any null argument yields null, the same result as a cache miss, which callers treat as lost
    // cache data.
    if (context==null || session==null || cacheName==null)
      return null;

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, 
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    return cacheMgr.getCachedObject(session, cacheName);
  }

  /**
   * setCachedObject: set data into session cache.
   * @param context ServletContext
   * @param session HttpSession
   * @param cacheName String cache name
   * @param cacheData Object data to be cached
   */
  static protected void setCachedObject(ServletContext context, HttpSession session, String cacheName, Object cacheData)
  {
    // Long.MAX_VALUE is the default inactive time, so the entry is never expired for inactivity.
    setCachedObject(context, session, cacheName, cacheData, java.lang.Long.MAX_VALUE);
  }

  /**
   * setCachedObject: set data into session cache.
   * @param context ServletContext
   * @param session HttpSession
   * @param cacheName String cache name
   * @param cacheData Object data to be cached
   * @param maxInactiveTime long max inactive time before cached data is invalidated
   */
  static protected void setCachedObject(ServletContext context, HttpSession session, String cacheName, Object cacheData, long maxInactiveTime)
  {
    // A null cacheData is silently ignored rather than clearing the entry. Use resetCachedObject
    // to remove one.
    if (context==null || session==null || cacheName==null || cacheData==null)
      return;

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, 
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
  }

  /** 
   * ResetCachedObject: remove specified cache with its cache name.
   * @param context the servlet context.
   * @param session the servlet httpsession.
   * @param cacheName the name of the cache.
   */
  static protected void resetCachedObject(ServletContext context, HttpSession session, String cacheName)
  {
    if (context==null || session==null || cacheName==null)
      return;
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, 
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.resetCachedObject(session, cacheName);
  }

  /**
   * getAvailTextNamesHints: return available text names and text hints
   * @param nrb: Resource bundle.
   * @return String[3][numOfAvailSeverity]: short name, long name & if need detail message
   */
  static protected String[][] getAvailTextNamesHints(ResourceBundle nrb)
  {
    // The three rows are parallel, with columns in the same transition order. The third row holds
    // "true" or "false" as strings, which callers parse to decide whether a detail message is
    // needed.
    String[][] sevTextNamesHints = 
    {
      {
        nrb.getString("TARGET_UP_SHRT_MSG"),             // UP to UP
        nrb.getString("TARGET_DOWN_SHRT_MSG"),           // DOWN to DOWN
        nrb.getString("TARGET_UNREACHABLE_START_SHRT_MSG"),         // Not UNREACHABLE to UNREACHABLE
        nrb.getString("TARGET_UNREACHABLE_END_SHRT_MSG"),           // UNREACHABLE to Not UNREACHABLE 
        nrb.getString("TARGET_METRIC_ERROR_START_SHRT_MSG"),         // Not METRIC_ERROR to METRIC_ERROR
        nrb.getString("TARGET_METRIC_ERROR_END_SHRT_MSG"),           // METRIC_ERROR to Not METRIC_ERROR
        nrb.getString("TARGET_BLACKOUT_STARTED_SHRT_MSG"),           // Not Blackout to Blackout
        nrb.getString("TARGET_BLACKOUT_ENDED_SHRT_MSG")              // Blackout to Not Blackout
      },
      {
        nrb.getString("TARGET_UP"),                      // UP to UP
        nrb.getString("TARGET_DOWN"),                    // DOWN to DOWN
        nrb.getString("TARGET_UNREACHABLE_START"),                  // Not UNREACHABLE to UNREACHABLE
        nrb.getString("TARGET_UNREACHABLE_END"),                    // UNREACHABLE to Not UNREACHABLE
        nrb.getString("TARGET_METRIC_ERROR_START"),                  // Not METRIC_ERROR to METRIC_ERROR
        nrb.getString("TARGET_METRIC_ERROR_END"),                    // METRIC_ERROR to Not METRIC_ERROR
        nrb.getString("TARGET_BLACKOUT_STARTED"),                    // Not Blackout to Blackout
        nrb.getString("TARGET_BLACKOUT_ENDED")                       // Blackout to Not Blackout
      },
      {
        "false",
        "false",
        "true",
        "true",
        "true",
        "true",
        "false",
        "false"
      }
    };
    return sevTextNamesHints;
  } // getAvailTextNamesHints()

  /**
   * Compare the type against pre-defined type names to see if it needs to be excluded.
   * @param  type target type name.
   * @return true  Yes, it needs to be excluded.
   * @return false No, it does not need to be excluded.
   */
  protected static boolean isExcludedEmDbType(String type)
  {
    for (int i=0; i<s_nonEmbeddedDBType.length; i++)
    {
      // A null type throws here. The match is exact and case-sensitive.
      if (type.equals(s_nonEmbeddedDBType[i]))
        return true;
    }
    return false;
  }

}
