package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 Back end Java bean for Add Job pattern page.
*/

public class NotifRuleAddJobPattern extends NotifRule
{
  private boolean      m_scheduled                   = false;
  private boolean      m_started                     = false;
  private boolean      m_suspended                   = false;
  private boolean      m_succeeded                   = false;
  private boolean      m_problem                     = false;
  private String       m_jobName                     = null;
  private String       m_jobType                     = null;
  private ArrayList    m_jobTypesList                = null;
  private String       m_callerPageTitle             = null;
  protected static int MAX_ROW_LIMIT                 = 2000;

  private final static Category m_log               = Category.getInstance(NotifRuleAddJobPattern.class);


  /**
   * Constructor.
   * @param pageInfo The pageInfo
   */

  public NotifRuleAddJobPattern(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  /**
   * Returns if scheduled
   * @return boolean if scheduled
   */

  public boolean getScheduled()
  {
    return m_scheduled;
  }

  /**
   * Returns is started
   * @return boolean is started
   */

  public boolean getStarted()
  {
    return m_started;
  }

  /**
   * Returns suspended
   * @return boolean suspended
   */

  public boolean getSuspended()
  {
    return m_suspended;
  }

  /**
   * Returns succeeded
   * @return boolean succeeded
   */

  public boolean getSucceeded()
  {
    return m_succeeded;
  }

  /**
   * Returns problem
   * @return boolean problem
   */

  public boolean getProblem()
  {
    return m_problem;
  }

  /**
   * Returns job name
   * @return job name
   */

  public String getJobName()
  {
    return m_jobName;
  }

  /**
   * Returns job type
   * @return job type
   */

  public String getJobType()
  {
    return m_jobType;
  }

  /**
   * Returns the job type list
   * @return the job type list
   */

  public ArrayList getJobTypesList()
  {
    return m_jobTypesList;
  }

  /**
   * Returns caller page title
   * @return caller page title
   */

  public String getCallerPageTitle()
  {
    if (m_callerPageTitle == null)
      getRulePageData();

    return m_callerPageTitle;
  }

  /**
   * Returns page index: -1
   * @return page index: -1
   */

  protected int getPageIndex()
  {
    return -1;
  }


  /**
   * Gets the page data.
   */

  protected void getRulePageData()
  {
    getJobPatternData();
  }


  /**
   * Gets the job pattern page data from the cache and the job types list.
   */

  private void getJobPatternData()
  {
    // The data is loaded once per bean. Any non-null node value, including "errNode", stops a
    // reload. getCallerPageTitle relies on this when it calls back in here.
    if (m_nodeValue != null)
      return;

    HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context,m_request.getSession(), "notifRuleCache");

    if (m_log.isDebugEnabled())
      m_log.debug("cacheData=" + cacheData);

    // A missing session cache means the rule wizard state is gone. The page is routed to the error
    // node instead of being built from defaults.
    if (cacheData == null)
    {
      m_cacheLost = true;
      m_nodeValue = "errNode";
      return;
    }

    HashMap addJobPatternPageUI = (HashMap)cacheData.get("addJobPatternPageUI");

    if (addJobPatternPageUI == null)
    {
      addJobPatternPageUI = new HashMap();
      cacheData.put("addJobPatternPageUI", addJobPatternPageUI);
    }

    // The checkbox state is held as strings in the fixed order scheduled, started, suspended,
    // succeeded, problem. The array length comes from s_jobCheckBoxName, so that array must have
    // at least five entries.
    String [] checkBoxValues = (String[])addJobPatternPageUI.get("checkBoxValues");

    if (checkBoxValues == null)
    {
      // On first entry every status starts unchecked. The array is put into the cache first, so
      // the "false" values written after that are kept in it.
      checkBoxValues = new String [NotifRule.s_jobCheckBoxName.length];
      addJobPatternPageUI.put("checkBoxValues",checkBoxValues);

      for (int i =0; i < checkBoxValues.length; i++)
           checkBoxValues[i] = "false";
    }

    // A null or any value other than "true" counts as unchecked.
    m_scheduled = ((checkBoxValues[0] != null) && (checkBoxValues[0].equals("true"))) ? true : false;
    m_started   = ((checkBoxValues[1] != null) && (checkBoxValues[1].equals("true"))) ? true : false;
    m_suspended = ((checkBoxValues[2] != null) && (checkBoxValues[2].equals("true"))) ? true : false;
    m_succeeded = ((checkBoxValues[3] != null) && (checkBoxValues[3].equals("true"))) ? true : false;
    m_problem   = ((checkBoxValues[4] != null) && (checkBoxValues[4].equals("true"))) ? true : false;

    // First check if this page was submitted and failed validation

    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");

    if (m_log.isDebugEnabled())
      m_log.debug("failed=" + failed);

    // The validation attributes are set on the request by the submit handling. Each failed check
    // adds one row of heading, message and an empty third column.
    if((failed != null) && (failed.booleanValue()))
    {
      m_valErrMsg = new ArrayList();
      Boolean noJobSelected = (Boolean)m_request.getAttribute("noJobName");

      if ((noJobSelected != null) && (noJobSelected.booleanValue()))
      {
        m_msgType = "error";
        String []error = {m_notifRB.getString("JOBS"),m_notifRB.getString("NO_JOB_NAME"),""};
        m_valErrMsg.add(error);
      }

      Boolean noCheckBoxChecked = (Boolean)m_request.getAttribute("noCheckBoxChecked");

      if ((noCheckBoxChecked != null) && (noCheckBoxChecked.booleanValue()))
      {
        m_msgType = "error";
        String []error = {m_notifRB.getString("JOB_STATUS"),m_notifRB.getString("NO_JOB_STATUS_SELECTED"),""};
        m_valErrMsg.add(error);
      }
    }

    m_jobName = (String)addJobPatternPageUI.get("jobName");
    m_jobType = (String)addJobPatternPageUI.get("jobType");

   if (m_log.isDebugEnabled())
    {
      m_log.debug("m_jobName=" + m_jobName);
      m_log.debug("m_jobType=" + m_jobType);
    }

    // "%" is the match-all value. It is the same ID used for the "all job types" entry, so an
    // unset field shows that entry as selected.
    if (m_jobName == null)
      m_jobName = "%";

    if (m_jobType == null)
      m_jobType = "%";

    m_jobTypesList = getJobTypesList(m_context,m_request,cacheData);

    // On a query failure the mode, titles and okNode are left unset.
    if (m_jobTypesList == null)
      return;

    m_mode       = (String)cacheData.get("MODE");
    String ruleName = (String)cacheData.get("GENERAL_NAME");

    // In create mode the title is fixed. In any other mode, the rule name from the cache is put
    // into the EDIT_NOTIF_RULE2 pattern through MessageFormat.
    m_pageHeader = m_notifRB.getString("ADD_JOBS_BY_CRITERIA");

    // The page title depends on the mode and the rule name if in edit mode.

    if (m_mode.equals("MODE_CREATE"))
      m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
    else
    {
      Object [] args = {ruleName};
      String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
      m_callerPageTitle = MessageFormat.format(editMsg,args);
    }

    m_nodeValue = "okNode";

    if (m_log.isDebugEnabled())
      m_log.debug("m_jobTypesList=" + m_jobTypesList);
  }


  /**
   * Gets the jobTypes list
   * @param context
   * @param request
   * @param cacheData
   * @return job type list, or null if the query failed
   */

  protected static ArrayList getJobTypesList(ServletContext context, HttpServletRequest request, HashMap cacheData)
  {
    ResourceBundle notifRB = NLSUtil.getBundle(NotifMsg.class.getName(), request); 

    // The first item in the list is the special item "all job types."

    HashMap oneType = new HashMap();
    oneType.put("available",notifRB.getString("ALL_JOB_TYPES"));
    oneType.put("availID","%");

    ArrayList jobTypesList = new ArrayList();
    jobTypesList.add(oneType);
    
    // This map is shared through the session cache across target types. It is keyed by target
    // type, and each value holds the job type names without duplicates.
    HashMap typeJobTypesMap = (HashMap)cacheData.get("TYPE_PATTERN_JOB_TYPES_MAP");

    if (typeJobTypesMap == null)
    {
      typeJobTypesMap = new HashMap();
      cacheData.put("TYPE_PATTERN_JOB_TYPES_MAP",typeJobTypesMap);     
    }

    String targetType     = (String)cacheData.get("GENERAL_TYPE");
    ArrayList jobTypes    = (ArrayList)typeJobTypesMap.get(targetType);
    
    if (jobTypes == null)
    {
      // Query the job types and collect them by target type
      
      jobTypes = new ArrayList();
      // The list is cached before the query runs, so later calls for the same target type reuse it
      // and skip the database. After a failed query the list is taken out of the cache again.
      typeJobTypesMap.put(targetType,jobTypes);
      long startTime = 0;
      long endTime   = 0;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      PreparedStatement stmt = null;
      ResultSet result = null;
      Connection conn = null;
      Exception ex = null;

      try
      {
        String sqlString = PrefSql.getJobTypes;

        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + sqlString);

      	startTime = System.currentTimeMillis();

        conn = (OracleConnection) connSrv.getConnection(request);

        stmt = conn.prepareStatement(sqlString);

        result = stmt.executeQuery();   

        int ttIndex = result.findColumn("target_type");
        int  jtIndex = result.findColumn("job_type");
        
        while (result.next() )
        {
          String tType   = result.getString(ttIndex);
          String jobType = result.getString( jtIndex);
          
          if (m_log.isDebugEnabled())
          {
            m_log.debug("tType=" + tType);
            m_log.debug("jobType=" + jobType);
          }

          // Rows are grouped by their own target type. Only lists already in the map gain entries,
          // and the list for the current target type was stored there just before the query.
          ArrayList jTypes = (ArrayList)typeJobTypesMap.get(tType);

          if (jTypes == null)
             jTypes =  new ArrayList();

          // A job type is added only once per target type, however many rows repeat it.
          if (!jTypes.contains(jobType))
              jTypes.add(jobType);            
        }

        endTime = System.currentTimeMillis();

      } // try
      catch (SQLException e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
      }
      finally 
      {
          // Runs whether or not the query failed, so the connection, statement and result set are
          // always closed.
          JDBCUtil.close(conn,stmt,result);
      }
        
      // A failed query sets the same request attributes a failed validation would, and returns
      // null. The caller then returns early and leaves m_nodeValue unset.
      if (ex != null)
      {      
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
        typeJobTypesMap.remove(targetType);
        return null;
      }

      // Re-reads the cached list for the current target type, which the loop above filled in
      // place.
      jobTypes = (ArrayList)typeJobTypesMap.get(targetType);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("jobTypes=" + jobTypes);

    for (int i = 0; i < jobTypes.size(); i++)
    {
      String jobType = (String)jobTypes.get(i);
      // Labels are localized on every call. Only the raw job type names are cached.
      String jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(request,jobType);
      oneType = new HashMap();
      oneType.put("available",jobTypeLabel);
      oneType.put("availID",jobType);
      jobTypesList.add(oneType);
    }

    return jobTypesList;
  }
}
