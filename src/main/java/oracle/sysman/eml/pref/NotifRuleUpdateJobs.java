/*
 * Builds the data for a page that edits notification settings for one or more selected jobs,
 * working from the session cache named "notifRuleCache". The job-list and caller-title getters
 * lazily trigger a single load in getUpdateJobsData. That load fills the table rows, five status
 * flags, the page header and the caller title, then sets m_nodeValue to "okNode"; when the cache
 * is gone it instead sets m_cacheLost and "errNode". After a failed validation the flags come from
 * request attributes; otherwise, for a single job, they come from saved or user-entered
 * configuration.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class NotifRuleUpdateJobs extends NotifRule

{

    /**
     * Table rows, one map per selected job; stays null until loaded and also after a lost cache,
     * so getJobsToUpdate can then return null.
     */
    private ArrayList m_jobsToUpdate          = null;
    private boolean m_scheduled              = false;
    private boolean m_started                = false;
    private boolean m_suspended              = false;
    private boolean m_succeeded              = false;
    private boolean m_problem                = false;

    /**
     * Once data is loaded this is always set as a pair with m_multipleJobs, one the negation of
     * the other.
     */
    private boolean m_singleJob = true;
    private boolean m_multipleJobs = false;
    private String m_callerPageTitle = null;

    private static final Category m_log
          = Category.getInstance(NotifRuleUpdateJobs.class);

         
    public NotifRuleUpdateJobs(PageInfo pageInfo)
    {
        super(pageInfo);
    }

    public boolean getSingleJob()
    {
       return m_singleJob;

    }

    public boolean getMultipleJobs()
    {
       return m_multipleJobs;
    }

    public boolean getScheduled()
    {
        return m_scheduled;
    }

    public boolean getStarted()
    {
        return m_started;
    }

    public boolean getSuspended()
    {
        return m_suspended;
    }

    public boolean getSucceeded()
    {
        return m_succeeded;
    }

    public boolean getProblem()
    {
        return m_problem;
    }

    public ArrayList getJobsToUpdate()
    {
       if ( m_jobsToUpdate == null )
          getUpdateJobsData();
           
       return m_jobsToUpdate;
    }

    public String getCallerPageTitle()
    {
       if ( m_callerPageTitle == null )
          getRulePageData();

       return m_callerPageTitle;
    }

    protected int getPageIndex()
    {
        final int PAGE_INDEX = -1;
        return PAGE_INDEX;
    }

    /**
     * No guard is needed here because getUpdateJobsData returns at once whenever m_nodeValue is
     * already set, so repeated calls load at most once.
     */
    protected void getRulePageData()
    {
       getUpdateJobsData();
    }

    private void getUpdateJobsData()
    {
       // m_nodeValue is set on both the error and the success path, so this makes the load body
       // run once per instance.
       if ( m_nodeValue != null )
          return;
          
       HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context, m_request.getSession(), "notifRuleCache");

       m_log.debug("cacheData=" + cacheData);

       if ( cacheData == null )
       {
          m_cacheLost = true;
          m_nodeValue = "errNode";
          return;
       }

       String[] checkBoxValues = null;
       Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
       m_log.debug("failed=" + failed);
       // Validation results take priority: the submitted checkbox array, read at indexes 0 to 4
       // and so needing at least five entries, restores the flags, and its being non-null also
       // skips the single-job preload below.
       if ( failed != null && failed.booleanValue() )
       {
          m_valErrMsg = new ArrayList();
          
          checkBoxValues = (String[]) m_request.getAttribute("checkBoxValues");
          
          m_scheduled = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
          m_started = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
          m_suspended = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
          m_succeeded = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
          m_problem = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));

          Boolean noCheckBoxChecked = (Boolean) m_request.getAttribute("noCheckBoxChecked");
          // Each error is a three-string array holding a section label, a message and an empty
          // third field.
          if ( noCheckBoxChecked != null && noCheckBoxChecked.booleanValue() == true )
          {
             m_msgType = "error";
             String[] error = new String[3];
             error[0] = m_notifRB.getString("JOB_STATUS");
             error[1] = m_notifRB.getString("NO_JOB_STATUS_SELECTED");
             error[2] = "";
             m_valErrMsg.add(error);
          }
       }

       ArrayList selection = (ArrayList) cacheData.get("jobsToUpdate");
       if ( selection == null )
          selection = new ArrayList();

       HashMap userInputMap = (HashMap) m_request.getAttribute("userInputMap");

       // An empty selection falls into the else branch and counts as multiple jobs.
       if ( selection.size() == 1 )
       {
          m_singleJob = true;
          m_multipleJobs = false;
       }
       else
       {
          m_singleJob = false;
          m_multipleJobs = true;
       }
       
       m_log.debug("selection=" + selection);

       m_mode = (String) cacheData.get("MODE");
       String targetType = (String) cacheData.get("GENERAL_TYPE");

       HashMap jobSelectedObjectsMap = (HashMap) cacheData.get("JOB_SELECTED_OBJECTS_MAP");
       if ( jobSelectedObjectsMap == null )
       {
          jobSelectedObjectsMap = new HashMap();
          cacheData.put("JOB_SELECTED_OBJECTS_MAP", jobSelectedObjectsMap);
       }

       m_jobsToUpdate = new ArrayList();

       for(int i=0; i<selection.size(); i++)
       {
          String job = (String) selection.get(i);

          // Entries are name|type|owner split from the right, so a name may itself contain '|':
          // "a|b|T1|u1" gives owner "u1", type "T1" and name "a|b". Each entry needs at least two
          // separators.
          int sep = job.lastIndexOf("|");
          String jobNameType = job.substring(0, sep);
          String jobOwner = job.substring(sep + "|".length());
          sep = jobNameType.lastIndexOf("|");
          String jobName = jobNameType.substring(0, sep);
          String jobType = jobNameType.substring(sep + "|".length());
          String jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(m_request, jobType);
          
          HashMap oneRow = new HashMap();
          oneRow.put("value", job);
          oneRow.put("nameLabel", jobName);
          oneRow.put("typeLabel", jobTypeLabel);
          oneRow.put("owner", jobOwner);

          m_jobsToUpdate.add(oneRow);
       }

       if ( m_singleJob && checkBoxValues == null )
       {
          String job = (String) selection.get(0);

          // If userInputMap != null, the user input is used. Otherwise,
          // get the selected job from the cache.

          HashMap jobConfig = (HashMap) jobSelectedObjectsMap.get(targetType + "|" + job);
          // A non-null userInputMap replaces the cached config even when it has no entry for this
          // job, in which case every flag ends up false.
          if ( userInputMap != null )
             jobConfig = (HashMap) userInputMap.get(targetType + "|" + job);

          checkBoxValues = new String[NotifRule.s_jobCheckBoxCacheID.length];
          for (int i=0; i<checkBoxValues.length; i++ )
             checkBoxValues[i] = (jobConfig == null) ? null : (String) jobConfig.get(NotifRule.s_jobCheckBoxCacheID[i]);

          m_scheduled = (checkBoxValues[0] != null && checkBoxValues[0].equals("true"));
          m_started = (checkBoxValues[1] != null && checkBoxValues[1].equals("true"));
          m_suspended = (checkBoxValues[2] != null && checkBoxValues[2].equals("true"));
          m_succeeded = (checkBoxValues[3] != null && checkBoxValues[3].equals("true"));
          m_problem = (checkBoxValues[4] != null && checkBoxValues[4].equals("true"));
       }

       m_mode = (String) cacheData.get("MODE");
       String ruleName = (String) cacheData.get("GENERAL_NAME");

       m_pageHeader = m_notifRB.getString("EDIT_JOB");

       // MODE must be present in the cache; in edit mode the rule name is formatted into the
       // EDIT_NOTIF_RULE2 message.
       if ( m_mode.equals("MODE_CREATE") )
          m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
       else
       {
          Object[] args = { ruleName };
          String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
          m_callerPageTitle = MessageFormat.format(editMsg, args);
       }

       m_nodeValue = "okNode";

       m_log.debug("m_jobsToUpdate=" + m_jobsToUpdate);
    }

}
