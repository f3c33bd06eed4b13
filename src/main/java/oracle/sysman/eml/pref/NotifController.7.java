package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifController
  extends PageHandler
  implements NotifRuleConstants
{
  private static final Category m_log = Category.getInstance(NotifController.class);

  /**
   * Removes the policies checked on the policies page from the type's selected policies and clears
   * that page's UI state; with nothing checked it flags a validation error instead. Does nothing
   * if the rule cache is absent.
   */
  private static void removePolicies(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the Policies UI data
    processPoliciesPage(pageInfo);

    // Tracks the state of the policies page
    HashMap policiesPageUI = (HashMap)cacheData.get("policiesPageUI");
    if (policiesPageUI == null)
    {
      policiesPageUI = new HashMap();
      cacheData.put("policiesPageUI", policiesPageUI);
    }

    // Tracks the selected policies
    ArrayList policiesWithSelection =
        (ArrayList)policiesPageUI.get("policiesWithSelection");
    if ((policiesWithSelection != null) &&
        (policiesWithSelection.size() != 0))
    {
      // Current target type
      final String targetType = (String)cacheData.get("GENERAL_TYPE");

      // Tracks all the selected policies for the various target types
      HashMap typeSelectedPoliciesMap =
          (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
      if (typeSelectedPoliciesMap == null)
      {
        typeSelectedPoliciesMap = new HashMap();
        cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
      }

      // Tracks all the selected policies for the current target type
      ArrayList selectedPolicies =
          (ArrayList)typeSelectedPoliciesMap.get(targetType);
      if (selectedPolicies == null)
      {
        selectedPolicies = new ArrayList();
        typeSelectedPoliciesMap.put(
            targetType, selectedPolicies);
      }

      // ArrayList.remove(Object) drops only the first equal entry; removing an entry that is
      // absent is a no-op.
      for (int i = 0; i < policiesWithSelection.size(); i++)
      {
        selectedPolicies.remove(policiesWithSelection.get(i));
      }
      cacheData.remove("policiesPageUI");
      if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
    }

    else
    {
      // No policies to remove were previously selected.
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noPoliciesSelected", Boolean.TRUE);
    }
  }

  /**
   * Makes the policy on the posted row the sole entry of policiesToUpdate.
   */
  private static void editPolicy(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the Policies UI data
    processPoliciesPage(pageInfo);

    int rowID = 0;
    final String rowIDstr = request.getParameter("rowID");
    if (m_log.isDebugEnabled()) m_log.debug("rowIDstr="+rowIDstr);
    // A missing or empty rowID selects row 0; a non-numeric value throws NumberFormatException.
    if ((rowIDstr != null) && (rowIDstr.length() > 0))
    {
      rowID = Integer.parseInt(rowIDstr);
    }

    // Retrieve the policy to edit
    final String editedPolicy =
      request.getParameter("rulePolicies:policy:"+rowID);
    
    // The edited policy will become the only selected policy
    final ArrayList selection = new ArrayList();
    selection.add(editedPolicy);
    cacheData.put("policiesToUpdate", selection);
    if (m_log.isDebugEnabled()) m_log.debug("selection="+selection);
  }

  /**
   * Syncs the jobs page checkboxes into jobsWithSelection: each of ruleJobs:length rows is added
   * when its selected field is non-blank, removed otherwise. Rows off the page keep their previous
   * state.
   */
  private static void processJobsPage(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Tracks the state of the jobs page
    HashMap jobsPageUI = (HashMap)cacheData.get("jobsPageUI");
    if (jobsPageUI == null)
    {
      jobsPageUI = new HashMap();
      cacheData.put("jobsPageUI", jobsPageUI);
    }

    // Tracks the selected jobs
    ArrayList jobsWithSelection =
        (ArrayList)jobsPageUI.get("jobsWithSelection");
    if (jobsWithSelection == null)
    {
      jobsWithSelection = new ArrayList();
      jobsPageUI.put("jobsWithSelection", jobsWithSelection);
    }

    int length = 0;
    final String lengthStr = request.getParameter("ruleJobs:length");
    if ((lengthStr != null) && (lengthStr.length() > 0))
    {
      // Missing or empty length means no rows are processed; a non-numeric value throws.
      length = Integer.parseInt(lengthStr);
    }

    for (int i = 0; i < length; i++)
    {
      final String selected =
        request.getParameter("ruleJobs:selected:"+i);
      final String job = request.getParameter("ruleJobs:job:"+i);
      if ((selected != null) && (selected.trim().length() > 0))
      {
        // Job is selected
        if (!jobsWithSelection.contains(job))
        {
          // Add selection of job if not already selected
          jobsWithSelection.add(job);
        }
      }

      else
      {
        // Remove selection of job (if it was selected)
        jobsWithSelection.remove(job);
      }
    }
    if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
  }

  /**
   * Loads job types and their job counts for the current target type, either over all targets or
   * only the selected ones, and flags noJobsAvailable when the total is zero.
   */
  private static void handleAddJobs(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Current target type
    final String targetType = (String)cacheData.get("GENERAL_TYPE");

    // Whether all targets of the current type are considered
    final String targetAll = (String)cacheData.get("GENERAL_ALL");

    // Tracks the jobs count for each job type
    HashMap jobTypeCountMap = (HashMap) cacheData.get("JOB_TYPE_COUNT_MAP");
    if (jobTypeCountMap == null)
    {
      jobTypeCountMap = new HashMap();
      cacheData.put("JOB_TYPE_COUNT_MAP", jobTypeCountMap);
    }

    // Tracks the multi-task job types
    ArrayList multiTaskJobTypes = (ArrayList) cacheData.get("MULTI_TASK_JOB_TYPES");
    if (multiTaskJobTypes == null)
    {
      multiTaskJobTypes = new ArrayList();
      cacheData.put("MULTI_TASK_JOB_TYPES", multiTaskJobTypes);
    }

    // Tracks all the job types for the various target types
    HashMap typeJobTypesMap = (HashMap) cacheData.get("TYPE_JOB_TYPES_MAP");
    if (typeJobTypesMap == null)
    {
      typeJobTypesMap = new HashMap();
      cacheData.put("TYPE_JOB_TYPES_MAP", typeJobTypesMap);
    }

    // Tracks all the job types for the current target type
    ArrayList jobTypes = (ArrayList)typeJobTypesMap.get(targetType);
    if (m_log.isDebugEnabled()) m_log.debug("jobTypes="+jobTypes);
    // Job types are queried only once per target type; afterwards the cached list and counts are
    // reused, so later job changes in the repository are not seen within this cache.
    if (jobTypes == null)
    {
      jobTypes = new ArrayList();

      long startTime = 0;
      long endTime = 0;

      final ConnectionService connSrv =
          (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
              ConnectionService.class.getName());
      PreparedStatement stmt = null;
      ResultSet result = null;
      Connection conn = null;
      Exception ex = null;
      try
      {
        String targetList = null;
        // Selected target names, bound as parameters of the IN list
        final ArrayList targetNames = new ArrayList();
        String sqlString  = "";

        // If we are not Targets All target, i.e., if we are selecting different
        // targets from the list
        if (!"all".equals(targetAll))
        {
          // Get the targets to consider when generating the joblist
          final HashMap typeSelectedTargets = (HashMap)cacheData.get("TYPE_SELECTED_TARGETS_MAP");

          // Assumes the selected targets map and the list for this type exist whenever not all
          // targets are considered; a missing entry throws NullPointerException here.
          final ArrayList selectedTargets =
              (ArrayList)typeSelectedTargets.get(targetType);

          // Entries of selectedTargets have the form "targetName|targetType"
          for(int i=0; i<selectedTargets.size(); i++)
          {
            final String targetNameType = (String)selectedTargets.get(i);
            // Each entry must contain "|"; without it indexOf returns -1 and substring throws.
            final int sep               = targetNameType.indexOf("|");
            final String targetName     = targetNameType.substring(0, sep);
            final String tType          = targetNameType.substring(sep + 1);
            if(tType.equals(tType))
            {
              // Builds one placeholder per selected target, e.g. three targets give "?, ?, ?";
              // targetList stays null when none are selected, which makes the main query over all
              // targets be used.
              if (targetList == null)
                targetList = "?";
              else
                targetList += ", ?";
              targetNames.add(targetName);
            }
          }
        }

        // Building the corresponding query: the main query, or its join with
        // the targets table when a subset of targets has been specified for
        // creating the joblist.
        sqlString = " select distinct job.job_type, info.job_type_category,         count(job_name) job_count    from mgmt_job job,         mgmt_job_single_target_types types,         mgmt_job_type_info info,         mgmt_job_type_max_versions mv   where job.job_type = mv.job_type     and job.job_type_major_version = mv.major_version     and mv.job_type_id = types.job_type_id     and mv.job_type_id = info.job_type_id     and job.target_type = ?     and job.system_job+0 = 0     and job.job_status != 5    and (types.single_target_type = 'all'       or types.single_target_type = ?)     and exists (select 1                   from mgmt_job_exec_summary es                  where es.job_id = job.job_id                    and es.status not in (5, 8, 14)                 )   group by job.job_type, info.job_type_category ";

        if(targetList != null)
        {
          // The subset query has four placeholders groups in order: target type, the target names
          // of the IN list, target type, target type; the binding below must follow that order.
          // Quotes around all are doubled because MessageFormat treats a single quote as an
          // escape; {0} receives the "(?, ?, ...)" list built above, so target names are bound,
          // never spliced into the SQL.
          sqlString = MessageFormat.format(" select distinct job.job_type, info.job_type_category,         count(job_name) job_count    from mgmt_job job,         mgmt_job_single_target_types types,         mgmt_job_type_info info,         mgmt_job_target jt,         mgmt_targets targets,         mgmt_job_type_max_versions mv   where job.job_type = mv.job_type     and job.job_type_major_version = mv.major_version     and mv.job_type_id = types.job_type_id     and mv.job_type_id = info.job_type_id     and job.system_job+0 = 0     and job.job_status != 5    and targets.target_type = ?     and targets.target_name in {0}     and targets.target_guid = jt.target_guid     and jt.job_id = job.job_id     and job.target_type = ?     and (types.single_target_type = ''all''       or types.single_target_type = ?)     and exists (select 1                   from mgmt_job_exec_summary es                  where es.job_id = job.job_id                    and es.status not in (5, 8, 14)                 )   group by job.job_type, info.job_type_category ",
                                           "("+targetList+")");
        }

        if (m_log.isDebugEnabled()) m_log.debug("Query: " + sqlString);
        startTime = System.currentTimeMillis();

        conn = (OracleConnection) connSrv.getConnection(request);

        stmt = conn.prepareStatement(sqlString);
        // Parameters are bound by position. Main query: job target type, then single target type.
        // Subset query: targets.target_type, each target name, job.target_type, single target
        // type. Example with two selected targets: indexes 1, 2-3, 4, 5.
        int paramIndex = 1;
        stmt.setString(paramIndex++, targetType);
        if(targetList != null)
        {
          for (int i = 0; i < targetNames.size(); i++)
          {
            stmt.setString(paramIndex++, (String)targetNames.get(i));
          }
        }
        stmt.setString(paramIndex++, targetType);
        if(targetList != null)
        {
          stmt.setString(paramIndex, targetType);
        }

        result         = stmt.executeQuery();
        final int jtIndex = result.findColumn("job_type");
        final int jcIndex = result.findColumn("job_count");
        
        while ( result.next() )
        {
          final String jobType = result.getString(jtIndex);
          final int jobCount    = result.getInt(jcIndex);
          final int jobTypeCategory = result.getInt("job_type_category");
          if (m_log.isDebugEnabled())
          {
            m_log.debug("jobType="+jobType);
            m_log.debug("jobCount="+jobCount);
            m_log.debug("jobTypeCategory="+jobTypeCategory);
          }

          // Category 3 is treated as multi-task; such job types are recorded once in
          // MULTI_TASK_JOB_TYPES.
          if (jobTypeCategory == 3) // multi-task job type category
          {
            if (!multiTaskJobTypes.contains(jobType))
            {
              multiTaskJobTypes.add(jobType);
            }
          }

          if (!jobTypes.contains(jobType))
          {
            // track job type currently accessed and associated jobs count
            jobTypes.add(jobType);
          }
          // The count is overwritten per job type, so the map holds the latest query's count for
          // each type.
          jobTypeCountMap.put(jobType, new Integer(jobCount));
        }

        endTime = System.currentTimeMillis();
      }
      catch(SQLException e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
      }
      finally
      {
        JDBCUtil.close(conn, stmt, result);
      }

      // Handle error
      if (ex != null)
      {
        request.setAttribute("validationFailed", Boolean.TRUE);
        request.setAttribute("internalError", ex.getMessage());
        return;
      }

      // Track the job types for this target type
      typeJobTypesMap.put(targetType, jobTypes);
    }

    // Count the jobs associated with the job types of this target
    int allJobsCount = 0;
    // Job types with no recorded count add 0 rather than failing.
    for (int i = 0; i < jobTypes.size(); i++)
    {
      final Integer jobCount =
        (Integer) jobTypeCountMap.get((String) jobTypes.get(i));
      allJobsCount += ((jobCount == null) ? 0 : jobCount.intValue());
    }

    // If there are no jobs associated with this target type
    if (allJobsCount == 0)
    {
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noJobsAvailable", Boolean.TRUE);
      return;
    }
 
    // Tracks all the selected jobs for the various target types
    HashMap typeSelectedJobsMap =
        (HashMap) cacheData.get("TYPE_SELECTED_JOBS_MAP");
    if (typeSelectedJobsMap == null)
    {
      typeSelectedJobsMap = new HashMap();
      cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
    }

    // Tracks all the selected jobs for the current target type
    ArrayList selectedJobs =
        (ArrayList) typeSelectedJobsMap.get(targetType);
    if (m_log.isDebugEnabled()) m_log.debug("selectedJobs="+selectedJobs);
    if (selectedJobs == null)
    {
      selectedJobs = new ArrayList();
      typeSelectedJobsMap.put(targetType, selectedJobs);
    }
  }

  /**
   * Same flow as removePolicies but for jobs; also stores the current add jobs mode choice in the
   * session cache.
   */
  private static void removeJobs(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    // Process the jobs UI data
    processJobsPage(pageInfo);

    // Track the current choice of the add jobs mode
    final String addJobsChoice  = request.getParameter("addJobMode");
    NotifRule.setCachedObject(
        pageInfo.getServletContext(),
        request.getSession(),
      "addJobsChoice",
      addJobsChoice,
      1L);

    // Tracks the state of the jobs page
    HashMap jobsPageUI = (HashMap)cacheData.get("jobsPageUI");
    if (jobsPageUI == null)
    {
      jobsPageUI = new HashMap();
      cacheData.put("jobsPageUI", jobsPageUI);
    }

    // Tracks the selected jobs
    ArrayList jobsWithSelection =
        (ArrayList)jobsPageUI.get("jobsWithSelection");
    if ((jobsWithSelection != null) &&
        (jobsWithSelection.size() != 0))
    {
      // Current target type
      final String targetType = (String)cacheData.get("GENERAL_TYPE");

      // Tracks all the selected jobs for the various target types
      HashMap typeSelectedJobsMap =
          (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
      if (typeSelectedJobsMap == null)
      {
        typeSelectedJobsMap = new HashMap();
        cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
      }

      // Tracks all the selected jobs for the current target type
      ArrayList selectedJobs =
          (ArrayList)typeSelectedJobsMap.get(targetType);
      if (selectedJobs == null)
      {
        selectedJobs = new ArrayList();
        typeSelectedJobsMap.put(
            targetType, selectedJobs);
      }

      for (int i = 0; i < jobsWithSelection.size(); i++)
      {
        selectedJobs.remove(jobsWithSelection.get(i));
      }
      cacheData.remove("jobsPageUI");
      if (m_log.isDebugEnabled()) m_log.debug("cacheData="+cacheData);
    }

    else
    {
      // No jobs to remove were previously selected.
      request.setAttribute("validationFailed", Boolean.TRUE);
      request.setAttribute("noJobsSelected", Boolean.TRUE);
    }
  }

  /**
   * Makes the posted row's job the sole entry of jobsToUpdate and returns the page to show next:
   * the pattern editor for job patterns, the update jobs page otherwise. Returns null when the
   * rule cache is absent.
   */
  private static String editJob(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return null;

    // Process the Jobs UI data
    processJobsPage(pageInfo);

    // Obtain the row ID of the selected job to be edited
    int rowID = 0;
    final String rowIDstr = request.getParameter("rowID");
    if (m_log.isDebugEnabled()) m_log.debug("rowIDstr="+rowIDstr);
    if ((rowIDstr != null) && (rowIDstr.length() > 0))
    {
      // Obtain the row ID of the job to be updated
      rowID = Integer.parseInt(rowIDstr);
    }

    // Retrieve the job to edit
    final String job =
      request.getParameter("ruleJobs:job:"+rowID);
    
    // The edited job will become the only selected jobs
    final ArrayList selection = new ArrayList();
    selection.add(job);
    cacheData.put("jobsToUpdate", selection);
    String newPageName = "notif/updateJobs";
    if (isJobPattern(job))
    {
      newPageName = "notif/updateJobPattern";
      cacheData.put("jobPatternEdited", job);
    }
    if (m_log.isDebugEnabled()) m_log.debug("selection="+selection);
    return newPageName;
  }

  /**
   * Drops the per-page UI state of every rule page while keeping the selections per target type.
   */
  private static void resetPageUIData(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
        (HashMap)NotifRule.getCachedObject(
            pageInfo.getServletContext(),
            request.getSession(),
          "notifRuleCache");
    if (cacheData == null) return;

    cacheData.remove("generalPageUI");
    cacheData.remove("metricsPageUI");
    cacheData.remove("policiesPageUI");
    cacheData.remove("jobsPageUI");
    cacheData.remove("addMetricsPageUI");
    cacheData.remove("editMetricsPageUI");
    cacheData.remove("addPoliciesPageUI");
    cacheData.remove("addJobsPageUI");
  }

  /**
   * Flags noSelectedItem when the rule selects nothing: availability still "1" and no metric,
   * policy or job selected for the current target type. Missing per-type entries are first created
   * with those same defaults, so an untouched rule always fails.
   */
  private static void validateRuleData(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) m_log.debug("pageInfo="+pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    final HashMap cacheData =
      (HashMap)NotifRule.getCachedObject(
          pageInfo.getServletContext(),
          request.getSession(),
        "notifRuleCache");
    if (cacheData == null) return;

    final String targetType = (String)cacheData.get("GENERAL_TYPE");
    HashMap typeSelectedAvailMap =
        (HashMap)cacheData.get("TYPE_SELECTED_AVAIL_MAP");
    if (typeSelectedAvailMap == null)
    {
      typeSelectedAvailMap = new HashMap();
      cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
    }
       String selectedAvail = (String)typeSelectedAvailMap.get(targetType);
       if (selectedAvail == null)
       {
         selectedAvail = "1";
         typeSelectedAvailMap.put(targetType, selectedAvail);
       }

       // Tracks all the selected metrics for the various target types
       HashMap typeSelectedMetricsMap =
           (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
       if (typeSelectedMetricsMap == null)
       {
         typeSelectedMetricsMap = new HashMap();
         cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
       }

       // Tracks all the selected metrics for the current target type
       ArrayList selectedMetrics =
           (ArrayList)typeSelectedMetricsMap.get(targetType);
       if (selectedMetrics == null)
       {
         selectedMetrics = new ArrayList();
         typeSelectedMetricsMap.put(targetType, selectedMetrics);
       }

       // Tracks all the selected policies for the various target types
       HashMap typeSelectedPoliciesMap =
           (HashMap)cacheData.get("TYPE_SELECTED_POLICIES_MAP");
       if (typeSelectedPoliciesMap == null)
       {
         typeSelectedPoliciesMap = new HashMap();
         cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
       }

       // Tracks all the selected policies for the current target type
       ArrayList selectedPolicies =
           (ArrayList)typeSelectedPoliciesMap.get(targetType);
       if (selectedPolicies == null)
       {
         selectedPolicies = new ArrayList();
         typeSelectedPoliciesMap.put(targetType, selectedPolicies);
       }

       // Tracks all the selected jobs for the various target types
       HashMap typeSelectedJobsMap =
           (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
       if (typeSelectedJobsMap == null)
       {
         typeSelectedJobsMap = new HashMap();
         cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
       }

       // Tracks all the selected jobs for the current target type
       ArrayList selectedJobs =
           (ArrayList)typeSelectedJobsMap.get(targetType);
       if (selectedJobs == null)
       {
         selectedJobs = new ArrayList();
         typeSelectedJobsMap.put(targetType, selectedJobs);
       }

       // Validate availability, metrics, polices and jobs data
       if (selectedAvail.equals("1") &&
           selectedMetrics.size() == 0 &&
           selectedPolicies.size() == 0 &&
           selectedJobs.size() == 0)
       {
         // If availability keeps its default and no metric, policy or job
         // is selected.
         request.setAttribute("validationFailed", Boolean.TRUE);
         request.setAttribute("noSelectedItem", Boolean.TRUE);
       }
  }
}
