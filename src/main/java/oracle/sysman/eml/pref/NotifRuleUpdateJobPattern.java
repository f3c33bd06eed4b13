/*
 * Prepares the page for editing the job-status criteria of jobs selected for a notification rule,
 * using the session map cached under "notifRuleCache". getUpdateJobPatternData runs its body once
 * per instance, guarded by m_nodeValue. It turns each selected key of the form name|type|owner
 * into a display row. For a single job it sets the five status flags, either from the checkbox
 * values submitted in a failed validation or else from user input or the cached job configuration.
 * It also loads the job types list and the caller page title. Only getJobsToUpdate and
 * getCallerPageTitle trigger loading, so the other getters return their defaults until one of
 * these has been called.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class NotifRuleUpdateJobPattern extends NotifRule
{
  private ArrayList m_jobsToUpdate      = null;
  private String    m_jobName           = null;
  private String    m_jobType           = null;
  private ArrayList m_jobTypesList      = null;
  /**
   * The five status flags map to checkbox slots 0 to 4, in the order declared here.
   */
  private boolean   m_scheduled         = false;
  private boolean   m_started           = false;
  private boolean   m_suspended         = false;
  private boolean   m_succeeded         = false;
  private boolean   m_problem           = false;
  /**
   * Set from the selection size: exactly one job makes it single, and zero or several make it
   * multiple.
   */
  private boolean   m_singleJob         = true;
  private boolean   m_multipleJobs      = false;
  private String    m_callerPageTitle   = null;

  private static final Category  m_log      = Category.getInstance(NotifRuleUpdateJobPattern.class);

  public NotifRuleUpdateJobPattern(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  public boolean getSingleJob()
  { 
    return(m_singleJob);  
  } 

  public boolean getMultipleJobs()
  { 
    return(m_multipleJobs);  
  } 

  public boolean getScheduled()
  { 
    return(m_scheduled);  
  } 

  public boolean getStarted()
  { 
    return(m_started);  
  } 

  public boolean getSuspended()
  { 
    return(m_suspended);  
  } 

  public boolean getSucceeded()
  { 
    return(m_succeeded);  
  } 

  public boolean getProblem()
  { 
    return(m_problem);  
  } 

  public ArrayList getJobsToUpdate()
  { 
    if (m_jobsToUpdate == null)
      getUpdateJobPatternData();

    return(m_jobsToUpdate);  
  } 

  public String getJobName()
  { 
    return(m_jobName);  
  } 

  public String getJobType()
  { 
    return(m_jobType);  
  } 

  public ArrayList getJobTypesList()
  { 
    return(m_jobTypesList);  
  } 

  /**
   * The title stays null when no job types list is available, because loading returns before
   * setting it.
   */
  public String getCallerPageTitle()
  {
    if (m_callerPageTitle == null)
      getRulePageData();

    return(m_callerPageTitle);  
  }   
  
  protected int getPageIndex()
  {
    return(-1);
  }

  protected void getRulePageData()
  {
    getUpdateJobPatternData();
  } 

  private void getUpdateJobPatternData()
  {
    if (m_nodeValue != null)
      return;

    HashMap cacheData = (HashMap)getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
    if (m_log.isDebugEnabled())
      m_log.debug("cacheData=" + cacheData);

    if (cacheData == null)
    {
       m_cacheLost   = true;
       m_nodeValue   = "errNode";
       return;
    } 

    String[] checkBoxValues = null;

    // process error messages
    Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
    if (m_log.isDebugEnabled())
      m_log.debug("failed=" + failed);

    // After a failed validation, the submitted checkbox values set the flags directly. Because
    // checkBoxValues is then non-null, the single-job reload from the cache below is skipped, so
    // the user's entries are kept.
    if (failed != null && failed.booleanValue() == true)
    {
      m_valErrMsg = new ArrayList();

      Boolean noJobSelected = (Boolean)m_request.getAttribute("noJobName");
      if (noJobSelected != null && noJobSelected.booleanValue())
      {
        m_msgType = "error";
        String error[] = new String[3];
        error[0] = m_notifRB.getString("JOBS");
        error[1] = m_notifRB.getString("NO_JOB_NAME");
        error[2] = "";
        m_valErrMsg.add(error);
      }

      checkBoxValues = (String[])m_request.getAttribute("checkBoxValues");
      m_scheduled = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
      m_started = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
      m_suspended = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
      m_succeeded = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
      m_problem = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));

      Boolean noCheckBoxChecked = (Boolean)m_request.getAttribute("noCheckBoxChecked");
      if (noCheckBoxChecked != null && noCheckBoxChecked.booleanValue())
      {
        m_msgType = "error";
        String error[] = new String[3];
        error[0] = m_notifRB.getString("JOB_STATUS");
        error[1] = m_notifRB.getString("NO_JOB_STATUS_SELECTED");
        error[2] = "";
        m_valErrMsg.add(error);
      }
    }

    // A missing selection becomes an empty list, which counts as multiple jobs and produces no
    // rows.
    ArrayList selection = (ArrayList)cacheData.get("jobsToUpdate");
    if (selection == null) 
      selection = new ArrayList();

    HashMap userInputMap = (HashMap)m_request.getAttribute("userInputMap");

    if (selection.size() == 1)
    {
      m_singleJob = true;
      m_multipleJobs = false;
    } 
    else
    {
      m_singleJob = false;
      m_multipleJobs = true;
    } 
    if (m_log.isDebugEnabled())
      m_log.debug("selection=" + selection);

    m_mode = (String)cacheData.get("MODE");
    String targetType = (String)cacheData.get("GENERAL_TYPE");
    HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
    if (jobSelectedObjectsMap == null)
    {
      jobSelectedObjectsMap = new HashMap();
      cacheData.put("JOB_SELECTED_OBJECTS_MAP", jobSelectedObjectsMap);
    } 
    
    m_jobsToUpdate = new ArrayList();
    for (int i = 0; i < selection.size(); i++)
    {
      String job = (String)selection.get(i);
      if (m_log.isDebugEnabled())
        m_log.debug("job=" + job);

      // Splitting at the last two "|" keeps any "|" inside the job name: "x|y|T|u" gives name
      // "x|y", type "T" and owner "u".
      int    sep = job.lastIndexOf("|");
      String jobNameType = job.substring(0, sep);
      String jobOwner = job.substring(sep + 1);
      sep = jobNameType.lastIndexOf("|");
      String jobName = jobNameType.substring(0, sep);
      String jobType = jobNameType.substring(sep + 1);
      String jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(m_request, jobType);

      HashMap oneRow = new HashMap();
      oneRow.put("value",    job);
      oneRow.put("nameLabel", jobName);
      oneRow.put("typeLabel", jobTypeLabel);
      oneRow.put("owner",  jobOwner);
      m_jobsToUpdate.add(oneRow);
    }

    if (m_singleJob)
    {
      // The single job's key is parsed again here to set the name and type fields.
      String job = (String)selection.get(0);
      int    sep = job.lastIndexOf("|");
      String jobNameType = job.substring(0, sep);
      sep = jobNameType.lastIndexOf("|");
      String jobName = jobNameType.substring(0, sep);
      String jobType = jobNameType.substring(sep + 1);
      JobUIUtil.getLocalizedJobTypeLabel(m_request, jobType);
 
      m_jobName = jobName;
      m_jobType = jobType;
      if (checkBoxValues == null)
      {
        // If a user input map exists, it replaces the cached configuration even when it has no
        // entry for this job. In that case jobConfig is null and all five flags become false.
        HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType + "|" + job);
        if (userInputMap != null)
          jobConfig = (HashMap)userInputMap.get(targetType + "|" + job);

        // The array is sized to the job checkbox ID table, and only slots 0 to 4 are read into
        // flags.
        checkBoxValues = new String[s_jobCheckBoxCacheID.length];
        for (int i = 0; i < checkBoxValues.length; i++)
        {
          checkBoxValues[i] = (jobConfig == null) ? null : (String)jobConfig.get(s_jobCheckBoxCacheID[i]);
        }
        m_scheduled = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
        m_started = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
        m_suspended = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
        m_succeeded = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
        m_problem = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));
      }
    }

    // A null list returns before the title and "okNode" are set, so m_nodeValue stays null and the
    // next getter call runs this method again.
    m_jobTypesList = NotifRuleAddJobPattern.getJobTypesList(m_context, m_request, cacheData);

    if (m_jobTypesList == null)
      return;
    
    m_mode = (String)cacheData.get("MODE");
    String ruleName = (String)cacheData.get("GENERAL_NAME");

    m_pageHeader = m_notifRB.getString("EDIT_JOB_BY_CRITERIA");

    // Create mode uses a fixed title; any other mode formats the edit title with the rule name
    // from the cache.
    if (m_mode.equals("MODE_CREATE"))
    {
      m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
    } 
    else
    {
      Object[] args = { ruleName };
      String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
      m_callerPageTitle = MessageFormat.format(editMsg, args);
    } 

    m_nodeValue = "okNode";
    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_jobsToUpdate=" + m_jobsToUpdate);
    }
  } 
}
