/*
 * Builds the data for a page that adds jobs to a notification rule, reading and updating a
 * per-session HashMap cached under "notifRuleCache". The single worker, getAvailJobsData, restores
 * the page's checkbox and search state from that cache, gathers validation messages, builds the
 * job-type pulldown and runs a job query filtered by target type, selected targets, name, type and
 * owner. It then turns the "name|type|owner" rows into a sortable, paged GenDataObjectList and
 * stores the sort and paging state back into the cache. The public getters call it lazily, and its
 * m_nodeValue guard makes it do the work only once per instance. It sets m_nodeValue to "okNode"
 * on success or "errNode" when the session cache is gone; on a query error it returns leaving
 * m_nodeValue unset.
 */
package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page bean whose getters expose the state that getAvailJobsData computes for one request.
 */
public class NotifRuleAddJobs extends NotifRule {

    /**
     * Built only by getAvailJobsData; it stays null when that method returns early on a missing
     * cache or a query error.
     */
    private GenDataObjectList m_availJobs = null;
    /**
     * This and the next four flags mirror the five cached checkbox strings at indexes 0 to 4, in
     * this order.
     */
    private boolean           m_scheduled = false;
    private boolean           m_started = false;
    private boolean           m_suspended = false;
    private boolean           m_succeeded = false;
    private boolean           m_problem = false;
    /**
     * Search criteria read back from the page cache; null values become "" for name and owner and
     * "%" for type.
     */
    private String            m_jobName = null;
    private String            m_jobType = null;
    private String            m_jobOwner = null;
    /**
     * Pulldown entries, each a HashMap with an "available" label and an "availID" value; the first
     * entry is always the all-types entry with ID "%".
     */
    private ArrayList         m_jobTypesList = null;
    /**
     * Set only at the end of a successful getAvailJobsData, so it remains null after an early
     * return.
     */
    private String            m_callerPageTitle = null; // title of the create or edit rule page

    /**
     * Cap on rows shown; the query itself asks for this cap plus the number of already selected
     * jobs plus one.
     */
    protected static int MAX_ROW_LIMIT = 2000;

    private static final Category m_log =
        Category.getInstance(NotifRuleAddJobs.class);

    public NotifRuleAddJobs(PageInfo pageInfo) {
        super (pageInfo);
    }

    public boolean getScheduled() 
    {
        return (m_scheduled);
    }

    public boolean getStarted()
    {
        return (m_started);
    }

    public boolean getSuspended() 
    {
        return (m_suspended);
    }

    public boolean getSucceeded()
    {
        return (m_succeeded);
    }

    public boolean getProblem() 
    {
        return (m_problem);
    }

    public String getJobName()
    {
        return (m_jobName);
    }

    public String getJobType()
    {
        return (m_jobType);
    }

    public String getJobOwner()
    {
        return (m_jobOwner);
    }

    public ArrayList getJobTypesList()
    {
        return (m_jobTypesList);
    }

    /**
     * Appends "pref/selectUsers" to the console servlet path inherited from the base class and
     * passes null as the second argument to URLUtil.getURL.
     */
    public String getSelectUsersURL() 
    {
        return (URLUtil.getURL(m_consoleServletPath + "pref/selectUsers",null));
    }

    /**
     * Each of these getters triggers the data load on first use and then returns state from the
     * built list.
     */
    public GenDataObjectList getAvailJobs() 
    {
        if (m_availJobs == null)
        {
            getAvailJobsData();
        }
        return (m_availJobs);
    }

    /**
     * Assumes the load produced m_availJobs; after an early return it is still null here.
     */
    public DataObjectList getColumnHeader() 
    {
        if (m_availJobs == null)
        {
            getAvailJobsData();
        }
        return (m_availJobs.getColumnData());
    }

    /**
     * Converts the list's zero-based start to the one-based row shown in the page, e.g. start 25
     * gives 26.
     */
    public int getValue()
    {
        if (m_availJobs == null)
        {
            getAvailJobsData();
        }
        return (m_availJobs.getStart() + 1);
    }

    public int getMaxValue()
    {
        if (m_availJobs == null)
        {
            getAvailJobsData();
        }
        return (m_availJobs.getMax());
    }

    public String getCallerPageTitle() 
    {
        if (m_callerPageTitle == null)
        {
            getRulePageData();
        }
        return (m_callerPageTitle);
    }

    protected int getPageIndex() 
    {
        return (-1);
    }

    /**
     * Hook from the base class; for this page the rule data is the job list, so it just delegates.
     */
    protected void getRulePageData()
    {
        getAvailJobsData();
    }

    /**
     * Single pass that fills every field the getters return; the order matters because the row
     * limit message, the sort and the paging all work on the list built in the middle.
     */
    private void getAvailJobsData() 
    {
        // Any non-null node value means an earlier call already finished, either with "okNode" or
        // "errNode", so repeated getter calls do nothing.
        if (m_nodeValue != null)
        {
            return;
        }

        // The whole multi-page rule wizard keeps its state in this session map; without it the
        // page cannot be built, so the error node is chosen.
        HashMap cacheData = (HashMap) getCachedObject (m_context, m_request.getSession(), "notifRuleCache");
        if (m_log.isDebugEnabled())
        {
            m_log.debug ("cacheData=" + cacheData);
        }

        if (cacheData == null)
        {
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;
        }
        
        // Page-specific state lives in its own sub-map, created on the first visit and put back
        // into the cache so later requests see the same object.
        HashMap addJobsPageUI = 
            (HashMap) cacheData.get ("addJobsPageUI");
        if (addJobsPageUI == null)
        {
            addJobsPageUI = new HashMap();
            cacheData.put ("addJobsPageUI",addJobsPageUI);
        }

        // get the check boxes (scheduled, started, suspended, succeeded, problem)
        String[] checkBoxValues = (String[])
             addJobsPageUI.get ("checkBoxValues");
        // On the first visit all boxes start as "false"; the array length comes from
        // NotifRule.s_jobCheckBoxName, and the reads below use indexes 0 to 4, so that array needs
        // at least five entries.
        if (checkBoxValues == null)
        {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobsPageUI.put ("checkBoxValues",checkBoxValues);
            for (int i=0; i<checkBoxValues.length; i++)
            {
                checkBoxValues[i] = "false";
            }
        }

        // Only the exact string "true" counts as checked; null or any other text leaves the flag
        // false.
        m_scheduled = (checkBoxValues[0] != null &&
                       checkBoxValues[0].equals("true"));
        m_started = (checkBoxValues[1] != null &&
                     checkBoxValues[1].equals("true"));
        m_suspended = (checkBoxValues[2] != null &&
                       checkBoxValues[2].equals("true"));
        m_succeeded = (checkBoxValues[3] != null &&
                       checkBoxValues[3].equals("true"));
        m_problem = (checkBoxValues[4] != null &&
                     checkBoxValues[4].equals("true"));

        // Holds the "name|type|owner" strings the user ticked earlier; rows whose value matches
        // one are marked selected below.
        ArrayList jobsToAdd = 
            (ArrayList) addJobsPageUI.get ("jobsToAdd");
        if (jobsToAdd == null)
        {
            jobsToAdd = new ArrayList();
            addJobsPageUI.put ("jobsToAdd",jobsToAdd);
        }

        // A request attribute flags failed validation; each specific flag then adds one {title,
        // message, ""} triple and sets the message type to "error".
        Boolean failed = (Boolean) m_request.getAttribute ("validationFailed");
        if (m_log.isDebugEnabled())
        {
            m_log.debug ("failed=" + failed);
        }

        if (failed != null && failed)
        {
            m_valErrMsg = new ArrayList();

            Boolean noJobSelected = (Boolean) m_request.getAttribute ("noJobSelected");

            if (noJobSelected != null && noJobSelected)
            {
                m_msgType = "error";
                String error[] = new String[3];
                error[0] = m_notifRB.getString ("JOBS");
                error[1] = m_notifRB.getString ("NO_JOBS_SELECTED");
                error[2] = "";
                m_valErrMsg.add(error);
            }
        
            Boolean noCheckBoxChecked = (Boolean) m_request.getAttribute ("noCheckBoxChecked");

            if (noCheckBoxChecked != null && noCheckBoxChecked)
            {
                m_msgType = "error";
                String error[] = new String[3];
                error[0] = m_notifRB.getString ("JOB_STATUS");
                error[1] = m_notifRB.getString ("NO_JOB_STATUS_SELECTED");
                error[2] = "";
                m_valErrMsg.add(error);
            }
        }
        
        // get the search results from the search section
        m_jobName = (String) addJobsPageUI.get ("jobName");
        m_jobType = (String) addJobsPageUI.get ("jobType");
        m_jobOwner = (String) addJobsPageUI.get ("jobOwner");
        if (m_log.isDebugEnabled())
        {
            m_log.debug ("m_jobName=" + m_jobName);
            m_log.debug ("m_jobType=" + m_jobType);
            m_log.debug ("m_jobOwner=" + m_jobOwner);
        }

        // Defaults so the pattern building below can call length() without null checks.
        if (m_jobName == null)
        {
            m_jobName = "";
        }

        if (m_jobType == null)
        {
            m_jobType = "%";
        }

        if (m_jobOwner == null)
        {
            m_jobOwner = "";
        }

        // constuct the available job types
        HashMap oneType = new HashMap();
        oneType.put ("available",m_notifRB.getString ("ALL_JOB_TYPES"));
        oneType.put ("availID","%");
        m_jobTypesList = new ArrayList();
        m_jobTypesList.add (oneType);
        
        // Job types per target type; if none were cached an empty list is stored, leaving only the
        // all-types entry in the pulldown.
        HashMap typeJobTypesMap = (HashMap) cacheData.get ("TYPE_JOB_TYPES_MAP");
        if (typeJobTypesMap == null)
        {            
            typeJobTypesMap = new HashMap();
            cacheData.put ("TYPE_JOB_TYPES_MAP",typeJobTypesMap);
        }

        // GENERAL_TYPE is the rule's target type, used as the key into the per-type maps;
        // GENERAL_ALL equal to "all" means the rule covers every target of that type.
        String targetType = (String) cacheData.get ("GENERAL_TYPE");
        String targetAll = (String) cacheData.get ("GENERAL_ALL");

        ArrayList jobTypes = (ArrayList) typeJobTypesMap.get (targetType);

        ArrayList multiTaskJobTypes = (ArrayList) cacheData.get ("MULTI_TASK_JOB_TYPES");
        if (multiTaskJobTypes == null)
        {
            multiTaskJobTypes = new ArrayList();
            cacheData.put ("MULTI_TASK_JOB_TYPES",multiTaskJobTypes);
        }

        //////////////////////////////
        // construct job type pulldown

        if (jobTypes == null)
        {
            jobTypes = new ArrayList();
            typeJobTypesMap.put (targetType, jobTypes);
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug ("jobTypes=" + jobTypes);
        }

        boolean multiTaskJobTypeAdded = false;
        // Multi-task types collapse into one pulldown entry with ID "multiTask"; e.g. types [A,
        // M1, M2] with M1 and M2 multi-task give entries All, A, Multi-task.
        for (int i=0; i<jobTypes.size(); i++)
        {
            String jobType = (String) jobTypes.get(i);
            if (multiTaskJobTypes.contains (jobType))
            {
                if (!multiTaskJobTypeAdded)
                {
                    // add it as multi-task job type once
                    ResourceBundle jtbundle = NLSUtil.getBundle (JobsResource.class.getName(),
                                                                 m_request);
                    oneType = new HashMap();
                    oneType.put ("available",jtbundle.getString ("MULTI_TASK_JOB_TYPE"));
                    oneType.put ("availID","multiTask");
                    m_jobTypesList.add (oneType);
                    multiTaskJobTypeAdded = true;
                }
            }
            else
            {
                String jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel (m_request,jobType);
                oneType = new HashMap();
                oneType.put ("available",jobTypeLabel);
                oneType.put ("availID",jobType);
                m_jobTypesList.add (oneType);
            }
        }

        ///////////////////////////////
        // get notification's job list:
        // find jobs of the selected target(s) and job type

        // get selectedJobs map (type to selected jobs)
        HashMap typeSelectedJobsMap = (HashMap) cacheData.get ("TYPE_SELECTED_JOBS_MAP");

        if (typeSelectedJobsMap == null)
        {
            typeSelectedJobsMap = new HashMap();
            cacheData.put ("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);
        }

        ArrayList selectedJobs = (ArrayList) typeSelectedJobsMap.get (targetType);

        if (m_log.isDebugEnabled())
        {
            m_log.debug ("selectedJobs=" + selectedJobs);
        }

        if (selectedJobs == null)
        {
            selectedJobs = new ArrayList();
            typeSelectedJobsMap.put (targetType, selectedJobs);
        }

        // Created if absent so the cache always holds the map, though it is not read further in
        // this method.
        HashMap jobSelectedObjectsMap = (HashMap) cacheData.get ("JOB_SELECTED_OBJECTS_MAP");

        if (jobSelectedObjectsMap == null)
        {
            jobSelectedObjectsMap = new HashMap();
            cacheData.put ("JOB_SELECTED_OBJECTS_MAP",jobSelectedObjectsMap);
        }
        
        // if we have done this search before, retrieve the previous search result
        // if not, do it now
        // allJobs holds job name/type/owner triples separated by |
        HashMap typeAllJobsMap = (HashMap) cacheData.get ("TYPE_ALL_JOBS_MAP");
        if (typeAllJobsMap == null)
        {
            typeAllJobsMap = new HashMap();
            cacheData.put ("TYPE_ALL_JOBS_MAP",typeAllJobsMap);
        }
        
        // prepare names for SQL (convert to upper case)
        String jobNamePart = m_jobName;
        if (jobNamePart.length() == 0)
        {
            jobNamePart = "%";
        }
        else if (!"%".equals (jobNamePart))
        {
            jobNamePart = "%" + jobNamePart.toUpperCase() + "%";
        }
        String jobTypePart = m_jobType;
        if (jobTypePart.length() == 0)
        {
            jobTypePart = "%";
        }

        // Default clause compares with a single literal, doubling any quote so the value stays
        // inside the string literal.
        String jobTypeClause = " = '" + jobTypePart.replace ("'", "''") + "' ";

        // Three forms exist: LIKE '%' for all types, IN (...) over the multi-task types, or the
        // equality clause set above.
        if ("%".equals (jobTypePart))
        {
            // just do LIKE '%'
            jobTypeClause = " LIKE '%' ";
        }
        else if ("multiTask".equals (jobTypePart))
        {
            // multi task job types
            String multiTaskList = null;
            // Joins the multi-task type names into a quoted, comma separated list, e.g. [X, Y]
            // gives 'X', 'Y'.
            for (int i=0; i<multiTaskJobTypes.size(); i++)
            {
                String type = (String) multiTaskJobTypes.get(i);
                if (multiTaskList == null)
                {
                    multiTaskList = "'" + type + "'";
                }
                else
                {
                    multiTaskList = multiTaskList + ", " + "'" + type + "'";
                }
            }

            // With no multi-task types known, the choice behaves like all types rather than
            // producing an empty IN list.
            if (multiTaskList != null)
            {
                jobTypeClause = " IN (" + multiTaskList + ") ";
            }
            else
            {
                // just do LIKE '%'
                jobTypeClause = " LIKE '%' ";
            }
        }

        // Owner pattern follows the same rules as the name pattern.
        String jobOwnerPart = m_jobOwner;
        if (jobOwnerPart.length() == 0)
        {
            jobOwnerPart = "%";
        }
        else if (!"%".equals (jobOwnerPart))
        {
            jobOwnerPart = "%" + jobOwnerPart.toUpperCase() + "%";
        }
        
        // Stays null when the rule covers all targets, which selects the query without a target
        // name filter.
        String targetList = null;
        if (!"all".equals (targetAll))
        {
            HashMap typeSelectedTargets = (HashMap) cacheData.get ("TYPE_SELECTED_TARGETS_MAP");

            ArrayList selectedTargets = (ArrayList) typeSelectedTargets.get (targetType);
            for (int i=0; i<selectedTargets.size(); i++)
            {
                String targetNameType = (String) selectedTargets.get(i);
                if (m_log.isDebugEnabled())
                {
                    m_log.debug ("targetNameType=" + targetNameType);
                    m_log.debug ("targetType=" + targetType);
                }

                // Entries are "name|type"; sep > 0 skips entries with an empty name, only entries
                // of the rule's target type are kept, and quotes in names are doubled, e.g.
                // "t1|host" with target type host adds 't1'.
                int sep = targetNameType.indexOf ("|");
                if (sep > 0)
                {
                    String targetName = targetNameType.substring (0,sep).replace ("'", "''");
                    String tType = targetNameType.substring (sep+1);
                    if (targetType.equals (tType))
                    {
                        if (targetList == null)
                        {
                            targetList = "'" + targetName + "'";
                        }
                        else
                        {
                            targetList = targetList + ", " + "'" + targetName + "'";
                        }
                    }
                }
            }
        }

        // use the name that includes each variable to add to the map
        String allJobsCacheName = targetType +
            "|" + (targetList == null ? "%" : targetList) + "|" + jobNamePart + "|" +
            jobTypePart + "|" + jobOwnerPart;

        ArrayList allJobs = (ArrayList) typeAllJobsMap.get (allJobsCacheName);
        if (m_log.isDebugEnabled())
        {
            m_log.debug ("targetList=" + targetList);
            m_log.debug ("jobTypeClause=" + jobTypeClause);
            m_log.debug ("allJobsCacheName=" + allJobsCacheName);
            m_log.debug ("allJobs=" + allJobs);
        }

        // On a miss the query runs and fills a new list of "name|type|owner" strings.
        if (allJobs == null)
        {
            allJobs = new ArrayList();

            long startTime = 0, endTime = 0;
            
            ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService (m_context, ConnectionService.class.getName());
            
            PreparedStatement stmt = null;
            ResultSet result = null;
            Connection conn = null;
            Exception ex = null;
            try
            {
                // list of jobs which will be shown on the Add Jobs screen
                String sqlString = new String(" select distinct job_name, job_owner, job.job_type, " +
                                              "        ji.job_type_category" +
                                              "   from mgmt_job job, mgmt_job_type_max_versions mv, " +
                                              "        mgmt_job_type_info ji" +
                                              "  where job.job_type {0}" + // e.g. job.job_type LIKE '%', job.job_type = 'HOUSEKEEPING', job.job_type IN (...)
                                              "    and job.job_name like upper(?)" + // string, could be %
                                              "    and job.job_owner like upper(?)" + // string, could be %
                                              "    and job.system_job+0 = 0" +
                                              "    and job.job_status != 5 " +
                                              "   and exists (select 1" +
                                              "                  from mgmt_job_ext_targets et, mgmt_targets t" +
                                              "                 where et.target_guid=t.target_guid" +
                                              "                   and et.job_id=job.job_id" +
                                              "                   and t.target_type = ?" + // string
                                              "               )" +
                                              "    and exists (select 1" + 
                                              "                  from mgmt_job_exec_summary es" +
                                              "                 where es.job_id = job.job_id" +
                                              "                   and es.status not in (5, 8, 14)" +
                                              "               )" +
                                              "    and job.job_type=mv.job_type" +
                                              "    and job.job_type_major_version=mv.major_version" +
                                              "    and mv.job_type_id=ji.job_type_id" +
                                              "    and rownum <= ? "); // one row more than shown, to detect the row limit
                // The pattern contains no apostrophes, which MessageFormat would treat as quoting;
                // the quoted literals enter only through the arguments, which are inserted as they
                // are.
                if (targetList == null)
                {
                    sqlString = MessageFormat.format (sqlString, jobTypeClause);
                }
                else
                {
                    // same query restricted to the selected target names
                    sqlString = MessageFormat.format (" select job_name, job_owner, job.job_type, " +
                                                      "        ji.job_type_category" +
                                                      "   from mgmt_job job, mgmt_job_type_max_versions mv, " +
                                                      "        mgmt_job_type_info ji" +
                                                      "  where job.job_type {0}" +
                                                      "    and job.job_name like upper(?)" +
                                                      "    and job.job_owner like upper(?)" +
                                                      "    and job.system_job+0 = 0" +
                                                      "    and job.job_status != 5 " +
                                                      "   and exists (select 1" +
                                                      "                  from mgmt_job_ext_targets et, mgmt_targets t" +
                                                      "                 where et.target_guid=t.target_guid" +
                                                      "                   and et.job_id=job.job_id" +
                                                      "                   and t.target_type = ?" +
                                                      "                   and t.target_name in {1}" +
                                                      "               )" +
                                                      "    and exists (select 1" +
                                                      "                  from mgmt_job_exec_summary es" +
                                                      "                 where es.job_id = job.job_id" +
                                                      "                   and es.status not in (5, 8, 14)" +
                                                      "               )" +
                                                      "    and job.job_type=mv.job_type" +
                                                      "    and job.job_type_major_version=mv.major_version" +
                                                      "    and mv.job_type_id=ji.job_type_id" +
                                                      "    and rownum <= ? ",
                                                      jobTypeClause, "(" + targetList + ")");
                }

                if (m_log.isDebugEnabled())
                {
                    m_log.debug ("targetList: " + targetList);
                    m_log.debug ("Query: " + sqlString);
                }

                startTime = System.currentTimeMillis();
                conn = (OracleConnection) connSrv.getConnection (m_request);
                stmt = conn.prepareStatement (sqlString);
                // Both query shapes bind the same four parameters in the same order; with 3
                // selected jobs the cap is 2000 + 3 + 1 = 2004 rows.
                if (targetList == null)
                {
                    stmt.setString (1, jobNamePart);
                    stmt.setString (2, jobOwnerPart);
                    stmt.setString (3, targetType);
                    stmt.setInt (4, MAX_ROW_LIMIT + selectedJobs.size() + 1); // to select topn + 1 rows.
                }
                else
                {
                    stmt.setString (1, jobNamePart);
                    stmt.setString (2, jobOwnerPart);
                    stmt.setString (3, targetType);
                    stmt.setInt (4, MAX_ROW_LIMIT + selectedJobs.size() + 1); // to select top n + 1 rows.
                }
                result = stmt.executeQuery();
                
                // Column positions are looked up by name once, outside the row loop.
                int jnIndex = result.findColumn ("job_name");
                int joIndex = result.findColumn ("job_owner");
                int jtIndex = result.findColumn ("job_type");
                String jobName, jobType, jobOwner;
                while (result.next())
                {
                    jobName = result.getString (jnIndex);
                    jobType = result.getString (jtIndex);
                    jobOwner = result.getString (joIndex);
                    
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug ("jobName=" + jobName);
                        m_log.debug ("jobType=" + jobType);
                        m_log.debug ("jobOwner=" + jobOwner);
                    }

                    // Stored as one "name|type|owner" string, which is also the value the page
                    // posts back for a selected row.
                    allJobs.add (jobName + "|" + jobType + "|" + jobOwner);
                }
                endTime = System.currentTimeMillis();
            }
            catch (SQLException e)
            {
                m_log.error (e.getMessage(),e);
                ex = e;
            }
            finally
            {
                JDBCUtil.close (conn, stmt, result);
            }

            if (ex != null)
            {
                // Reuses the validation flag so the caller treats the page as failed, with the
                // driver message as the internal error text.
                m_request.setAttribute ("validationFailed",Boolean.TRUE);
                m_request.setAttribute ("internalError",ex.getMessage());
                
                // Leaves m_nodeValue and m_availJobs null, so any later getter call runs the whole
                // method again.
                return; // skip constructing list and onpage handling
            }
        }

        ////////////////////////////////

        // get multi-task job type label
        ResourceBundle jtbundle = NLSUtil.getBundle (JobsResource.class.getName(),
                                                     m_request);

        String multiTaskJobTypeLabel = jtbundle.getString ("MULTI_TASK_JOB_TYPE");

        // construct GenDataObjectList and use GenDataObjectList's onPage handling
        int k = 0;
        int size = allJobs.size();
        // The first constructor argument is true and the second is the inherited TABLE_BLOCK_SIZE,
        // which is also the block size set again for paging below.
        m_availJobs = new GenDataObjectList (true, TABLE_BLOCK_SIZE);
        int sep;
        DictionaryData oneRow;
        String job, jobName, jobType, jobOwner, jobNameType, jobTypeLabel;
        // i walks the fetched rows and k counts rows added; both advance together, so the loop
        // stops at MAX_ROW_LIMIT rows even when the query returned more.
        for (int i=0; i<size && k<MAX_ROW_LIMIT; i++, k++)
        {
            job = (String) allJobs.get(i);
            // Splitting from the right keeps a name that contains '|' intact, e.g. "a|b|T|OWN"
            // gives owner OWN, type T and name "a|b".
            sep = job.lastIndexOf ("|");
            jobNameType = job.substring (0,sep);
            jobOwner = job.substring (sep+1);
            sep = jobNameType.lastIndexOf ("|");
            jobName = jobNameType.substring (0,sep);
            jobType = jobNameType.substring (sep+1);
            jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel (m_request,jobType);
            // Multi-task job types share one label, matching the single pulldown entry.
            if (multiTaskJobTypes.contains (jobType))
            {
                jobTypeLabel = multiTaskJobTypeLabel;
            }

            oneRow = new DictionaryData();
            oneRow.put ("value",job);
            oneRow.put ("nameLabel",jobName);
            oneRow.put ("typeLabel",jobTypeLabel);
            oneRow.put ("owner",jobOwner);
            
            // Exact string match against the remembered selections keeps ticks across requests.
            if (jobsToAdd.contains (job))
            {
                oneRow.put ("selected",Boolean.TRUE);
            }

            m_availJobs.addItem (oneRow);
        }

        // The message is shown only when more jobs came back than were added, so a result of
        // exactly 2000 jobs does not get it. The message is appended to any validation errors
        // already set, and it only sets the type to "info" if no error type was set earlier.
        if (size > k)
        {
            // append to m_msgType and m_valErrMsg
            if (m_valErrMsg == null)
                m_valErrMsg = new ArrayList();
            if (m_msgType == null)
                m_msgType = "info";

            String error[] = new String[3];
            error[0] = m_notifRB.getString ("JOBS");
            ResourceBundle srb = NLSUtil.getBundle (SDKUIMsg.class.getName(),
                                                           m_request);
            // The limit is passed as a String, so MessageFormat inserts it as "2000" without
            // locale number grouping.
            error[1] = MessageFormat.format (srb.getString("ROW_LIMIT_MSG_FIXED"),""+MAX_ROW_LIMIT);
            error[2] = "";
            m_valErrMsg.add (error);
        }

        // Column order fixes the sort index: 0 sorts by name, 1 by type label, 2 by owner.
        ColumnInfo colInfo[] = new ColumnInfo[3];
        colInfo[0] = new ColumnInfo (m_notifRB.getString("JOB_NAME"),
                                     new NamedStringComparator ("nameLabel"),true);
        colInfo[1] = new ColumnInfo (m_notifRB.getString("JOB_TYPE"),
                                     new NamedStringComparator ("typeLabel"),true);
        colInfo[2] = new ColumnInfo (m_notifRB.getString("JOB_OWNER"),
                                     new NamedStringComparator ("owner"),true);
        m_availJobs.setColumnInfo (colInfo);

        String event = m_request.getParameter ("event");
        String strValue = m_request.getParameter ("value");
        String sortState = (String) m_request.getParameter ("state");

        if (m_log.isDebugEnabled())
        {
            m_log.debug ("strValue=" + strValue);
            m_log.debug ("sortState=" + sortState);
            m_log.debug ("event=" + event);
        }
        
        // Sort column defaults to the job name unless an earlier request cached one.
        int sortColIndex = 0;
        Integer cachedSortColIndex = (Integer) addJobsPageUI.get ("sortColIndex");
        if (cachedSortColIndex != null)
        {
            sortColIndex = cachedSortColIndex.intValue();
        }

        int gotoStart = 1;
        int intValue = 0;
        boolean showAll = false;
        // The value "all" turns on show-all and starts at row 1; any other non-empty value goes
        // through Integer.parseInt, which throws NumberFormatException for non-numeric text, and
        // nothing here catches it.
        if ("all".equals (strValue)) 
        {
            intValue = 1;
            showAll = true;
        }
        else if (strValue != null && strValue.length() > 0)
        {
            intValue = Integer.parseInt (strValue);
        }

        boolean ascending = true;
        Boolean cachedAscending = (Boolean) addJobsPageUI.get ("sortAscending");
        if (cachedAscending != null)
        {
            ascending = cachedAscending.booleanValue();
        }
        // The state parameter reports the current direction and the result is its opposite:
        // "ascending" gives descending, any other non-empty value gives ascending.
        if (sortState != null && sortState.length() > 0)
        {
            ascending = !"ascending".equals(sortState);
        }

        // A goto event uses the value as the one-based start row; a sort event uses it as the
        // column index and keeps a cached show-all; every other event starts at row 1.
        if ("goto".equals (event))
        {
            gotoStart = intValue;
        }
        else 
        if ("sort".equals (event))
        {
            sortColIndex = intValue;

            Boolean cachedShowAll = (Boolean) addJobsPageUI.get ("showAll");
            if (cachedShowAll != null && cachedShowAll.booleanValue())  // retain show all
            {
                showAll = true;
            }
        }

        // Sorting happens before paging so the start row refers to the sorted order.
        m_availJobs.sort (sortColIndex, ascending);

        if (showAll)
        {
            m_availJobs.setShowAll (true);
        }
        else
        {
            m_availJobs.setBlockSize (TABLE_BLOCK_SIZE);
        }
        // GenDataObjectList starts are zero-based, e.g. goto value 26 gives setStart(25).
        m_availJobs.setStart (gotoStart-1);

        // Persisted so the next request on this page keeps the sort column, direction and show-all
        // choice.
        addJobsPageUI.put ("sortColIndex", new Integer(sortColIndex));
        addJobsPageUI.put ("sortAscending", new Boolean(ascending));
        addJobsPageUI.put ("showAll", new Boolean(showAll));

        m_mode = (String) cacheData.get ("MODE");
        String ruleName = (String) cacheData.get ("GENERAL_NAME");

        m_pageHeader = m_notifRB.getString ("ADD_JOBS");


        // The caller title depends on the wizard mode: create uses a fixed title, edit formats
        // EDIT_NOTIF_RULE2 with the rule name from GENERAL_NAME.
        if (m_mode.equals ("MODE_CREATE"))
        {
            m_callerPageTitle = m_notifRB.getString ("CREATE_NOTIF_RULE");
        }
        else
        {
            // edit rule
            Object args[] = { ruleName };
            String editMsg = m_notifRB.getString ("EDIT_NOTIF_RULE2");
            m_callerPageTitle = MessageFormat.format(editMsg, args);
        }
        // Marks success and, through the guard at the top, stops the list from being rebuilt by
        // later getter calls.
        m_nodeValue = "okNode";

        if (m_log.isDebugEnabled())
        {
            m_log.debug ("m_availJobs=" + m_availJobs);
            m_log.debug ("m_jobTypesList=" + m_jobTypesList);
        }

    }

}
