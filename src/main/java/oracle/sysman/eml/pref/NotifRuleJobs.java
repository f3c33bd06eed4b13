/*
 * Builds the table of jobs attached to a notification rule for one target type, for display on the
 * rule's jobs page. It reads the rule cache held in the session and, when the request says
 * validation failed, collects the page's messages. Each cached job entry of the form
 * "name|type|owner" becomes a display row with localized type and owner labels and a status text
 * built from that job's cached check-box flags. The rows are then sorted and paged from the
 * request parameters, and the sort and paging state is remembered in the cache's "jobsPageUI" map.
 * Every public getter builds the data on first use through getRuleJobsData, which does its work at
 * most once per instance.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

public class NotifRuleJobs extends NotifRule
{
    /**
     * Table model of the selected jobs; stays null until getRuleJobsData gets past the
     * missing-cache check.
     */
    private GenDataObjectList m_selectedJobs = null;
    /**
     * One-shot value taken from the session and removed there in the same step, so only the first
     * build on a request sees it.
     */
    private String m_addJobsChoice = null;
    private static final Category m_log = Category.getInstance(NotifRuleJobs.class);

    public NotifRuleJobs(PageInfo pageInfo)
    {
        super(pageInfo);
    }

    public GenDataObjectList getSelectedJobs()
    {
        if ( m_selectedJobs == null )
            getRuleJobsData();

        return m_selectedJobs;
    }
	
   /**
    * Returns the table column info.
    */
    public DataObjectList getColumnHeader()
    {
        if ( m_selectedJobs == null )
            getRuleJobsData();

        return m_selectedJobs.getColumnData();
    }

    /**
     * Returns the 1-based number of the first visible row, because setStart stores a zero-based
     * index; a "goto" to row 11 stores 10 and this returns 11.
     */
    public int getValue()
    {
      if ( m_selectedJobs == null )
         getRuleJobsData();
			
      return ( m_selectedJobs.getStart() + 1 );
    }

    public int getMaxValue()
    {
      if ( m_selectedJobs == null )
         getRuleJobsData();
			
       return m_selectedJobs.getMax();
    }

    @Override
    protected int getPageIndex()
    {
        return 4;
    }
	
    /**
     * Any value other than "specific", including null, selects the first radio button.
     */
    public int getJobChoiceIndex()
    {
        if ( m_selectedJobs == null )
            getRuleJobsData();

        // Index of the choice in the addJobsChoice radio button list
        return "specific".equals(m_addJobsChoice)? 1 : 0;
    }


    @Override
    protected void getRulePageData()
    {
        getRuleJobsData();
    }

    private void getRuleJobsData()
    {
        // Either outcome ("okNode" or "errNode") sets m_nodeValue, so repeated getter calls
        // neither rebuild the table nor re-read the one-shot addJobsChoice value.
        if( m_nodeValue != null )
            return;

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(m_context,m_request.getSession(), "notifRuleCache");
        if (m_log.isDebugEnabled())
           m_log.debug("cacheData="+cacheData);
        // Without the session cache nothing can be shown: the page is routed to the error node and
        // m_selectedJobs is left null.
        if( cacheData == null ) {
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;
        }

        // Must be read before the reset below, which removes the key from the session.
        m_addJobsChoice = (String) NotifRule.getCachedObject(m_context, m_request.getSession(), "addJobsChoice");
        // Once we get the value we should remove the key from the session
        NotifRule.resetCachedObject(m_context, m_request.getSession(), "addJobsChoice");

        String targetType = (String) cacheData.get("GENERAL_TYPE");

        // job target type filtering
        ArrayList jobTargetTypeList = (ArrayList)cacheData.get("JOB_TARGET_TYPE_LIST");
        // Filtering applies only when the cache holds a list of job target types; a type missing
        // from it hides the details and formats a message from that type's display name in
        // TARGET_TYPE_NAME_MAP.
        if (jobTargetTypeList != null)
        {
            if (!jobTargetTypeList.contains(targetType))
            {
                m_showDetails = false;
                HashMap targetTypeNameMap = (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
                Object fmtArgs[] = {(String) targetTypeNameMap.get(targetType)};
                m_noDetailsMsg = MessageFormat.format(m_notifRB.getString("NO_JOBS_FOR_TARGET_TYPE"), fmtArgs);
            }
        }

        if (m_log.isDebugEnabled())
           m_log.debug("m_showDetails="+m_showDetails);

        // Each flag set on the request adds a [section, message, ""] triple, and the last one set
        // decides m_msgType, so noJobsSelected turns the type to "error" even when an information
        // flag was also set.
        Boolean failed = (Boolean) m_request.getAttribute("validationFailed");
        if(failed != null && failed.booleanValue())
        {
            m_valErrMsg = new ArrayList();

            Boolean noJobsAvailable = (Boolean) m_request.getAttribute("noJobsAvailable");
            if(noJobsAvailable != null && noJobsAvailable.booleanValue()) {
               m_msgType = "information";
               String[] error = new String[3];
               error[0] = m_notifRB.getString("JOBS");
               error[1] = m_notifRB.getString("NO_JOBS_AVAILABLE");
               error[2] = "";
               m_valErrMsg.add(error);
            }

            Boolean allJobsAdded = (Boolean) m_request.getAttribute("allJobsAdded");
            if(allJobsAdded != null && allJobsAdded.booleanValue()) {
               m_msgType = "information";
               String[] error = new String[3];
               error[0] = m_notifRB.getString("JOBS");
               error[1] = m_notifRB.getString("ALL_JOBS_ADDED");
               error[2] = "";
               m_valErrMsg.add(error);
            }

            Boolean noJobsSelected = (Boolean) m_request.getAttribute("noJobsSelected");
            if(noJobsSelected != null && noJobsSelected.booleanValue()) {
               m_msgType = "error";
               String[] error = new String[3];
               error[0] = m_notifRB.getString("JOBS");
               error[1] = m_notifRB.getString("NO_JOBS_SELECTED");
               error[2] = "";
               m_valErrMsg.add(error);
            }

            checkCommonErrors();
        }

        // map job names and owners selected for all target types.
        HashMap typeSelectedJobsMap = (HashMap) cacheData.get("TYPE_SELECTED_JOBS_MAP");
        // Missing maps and lists are created and put back into the cache, so later changes made
        // through them are kept in the session's cached data.
        if (typeSelectedJobsMap == null) {
           typeSelectedJobsMap = new HashMap(); 
           cacheData.put("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);  
        }

        // Selected jobs are kept per target type, keyed by the GENERAL_TYPE value.
        ArrayList selectedJobs = (ArrayList) typeSelectedJobsMap.get(targetType);
        if (selectedJobs == null) {
           selectedJobs = new ArrayList();
           typeSelectedJobsMap.put(targetType,selectedJobs);
        } 

        m_selectedJobs = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
        HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
        if (jobSelectedObjectsMap == null) {
           jobSelectedObjectsMap = new HashMap();
           cacheData.put("JOB_SELECTED_OBJECTS_MAP", jobSelectedObjectsMap);
        }

        // map checked jobs list to jobs page ui component 
        HashMap jobsPageUI = (HashMap) cacheData.get("jobsPageUI");
        if (jobsPageUI == null) {
           jobsPageUI = new HashMap();
           cacheData.put("jobsPageUI", jobsPageUI);
        }

        ArrayList jobsWithSelection = (ArrayList) jobsPageUI.get("jobsWithSelection");
        if (jobsWithSelection == null) {
           jobsWithSelection = new ArrayList();
           jobsPageUI.put("jobsWithSelection", jobsWithSelection);
        }

        // Should convert "MultiTask" to more user-readable name
        ArrayList multiTaskJobTypes = (ArrayList)cacheData.get("MULTI_TASK_JOB_TYPES");
        if (multiTaskJobTypes == null) {
           multiTaskJobTypes = new ArrayList();
           cacheData.put("MULTI_TASK_JOB_TYPES", multiTaskJobTypes);
        }
        ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), m_request);
        String multiTaskJobTypeLabel = jtbundle.getString("MULTI_TASK_JOB_TYPE");

        // Both splits are at the last '|', so only a job name may contain '|'; "a|b|Backup|%"
        // gives owner "%", type "Backup" and name "a|b". Each entry needs at least two '|' for the
        // substring calls to succeed.
        for (int i = 0; i < selectedJobs.size(); i++) {
            String job = (String)selectedJobs.get(i);
            int sep = job.lastIndexOf("|");
            String jobNameType = job.substring(0, sep);
            String jobOwner = job.substring(sep+1);
            sep = jobNameType.lastIndexOf("|");
            String jobName = jobNameType.substring(0,sep);
            String jobType = jobNameType.substring(sep+1);

            // Convert NLS strings for "All Job Types" and "All Owners"
            String jobTypeLabel = jobType;
            // "%" stands for all job types; names in MULTI_TASK_JOB_TYPES share one generic label;
            // any other type is localized through JobUIUtil.
            if ("%".equals(jobType)) {
               jobTypeLabel = m_notifRB.getString("ALL_JOB_TYPES");
            } else if ( multiTaskJobTypes.contains(jobType) ) {
               jobTypeLabel = multiTaskJobTypeLabel; // Use generic "MultiTask" announce to display grouped MultiTasks
            } else { // Convert internal NLS job type string into localized one for display
               jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(m_request, jobType);
            }

            String jobOwnerLabel = jobOwner;
            if ("%".equals(jobOwner)) jobOwnerLabel = m_notifRB.getString("ALL_OWNERS");

            DictionaryData oneRow = new DictionaryData();
            oneRow.put("value", job);
            oneRow.put("nameLabel", jobName);
            oneRow.put("typeLabel", jobTypeLabel);
            oneRow.put("owner", jobOwnerLabel);

            // This is for jsp check box
            if (jobsWithSelection.contains(job)) {
               oneRow.put("selected", Boolean.TRUE);
            }

            // Per-job settings are keyed by "targetType|job" so the same job under different
            // target types keeps separate settings; an empty map is stored when none exists yet.
            HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType+"|"+job);
            if (jobConfig == null) {
                jobConfig = new HashMap();
                jobSelectedObjectsMap.put(targetType+"|"+job, jobConfig);
            }

            String status = null;
            // Joins the messages of the five flags that are exactly "true" with ", ", in array
            // order; with flags 0 and 2 set the status reads "<msg0>, <msg2>", and with none it is
            // "".
            for (int j = 0; j < 5; j++) {
                String checkBoxValue = (String)jobConfig.get(NotifRule.s_jobCheckBoxCacheID[j]);
                if ((checkBoxValue != null) && (checkBoxValue.equals("true"))) {
                   if (status == null) {
                       status = m_notifRB.getString(NotifRule.s_jobCheckBoxMsgID[j]);
                   } else {
                       status += (", " + m_notifRB.getString(NotifRule.s_jobCheckBoxMsgID[j]));
                   }
                }
            }

            if (status == null) {
               status = "";
            }
 
            oneRow.put("status", status);
            m_selectedJobs.addItem(oneRow);
        }

        // Sorted Jobs
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];

        columnInfoArray[0] = new ColumnInfo( m_notifRB.getString("JOB_NAME"), new NamedStringComparator("nameLabel"), true);
        columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("JOB_TYPE"), new NamedStringComparator("typeLabel"), true);
        columnInfoArray[2] = new ColumnInfo(m_notifRB.getString("JOB_OWNER"), new NamedStringComparator("owner"), true);
        columnInfoArray[3] = new ColumnInfo(m_notifRB.getString("JOB_STATUS"), new NamedStringComparator("status"), true);
        m_selectedJobs.setColumnInfo(columnInfoArray);

        String event = m_request.getParameter("event");
        String strValue = m_request.getParameter("value");
        String sortState = m_request.getParameter("state");
        if (m_log.isDebugEnabled()) {
          m_log.debug("strValue="+strValue);
          m_log.debug("sortState="+sortState);
          m_log.debug("event="+event);
       }

       // Sort column and direction start at 0 and ascending, then take any values cached from an
       // earlier request, and the request can still override them below.
       int sortColIndex = 0;
       Integer cachedSortColIndex = (Integer) jobsPageUI.get("sortColIndex");
       if (cachedSortColIndex != null) sortColIndex = cachedSortColIndex.intValue();

       int start = 1;
       int intValue = 0;
       boolean showAll = false;
       // "all" means show every row and sets the value to 1; any other non-empty value must parse
       // as an integer, which is a 1-based start row for "goto" or a column index for "sort".
       if ( "all".equals(strValue) ) {
           intValue = 1;
           showAll = true;
       } else if( strValue != null && strValue.length() > 0 ) {
           intValue = Integer.parseInt(strValue);
       }

       boolean ascending = true;
       Boolean cachedAscending = (Boolean) jobsPageUI.get("sortAscending");
       if (cachedAscending != null) ascending = cachedAscending.booleanValue();

       // The state parameter reports the column's current order, so sorting flips it: "ascending"
       // gives descending, and any other non-empty value gives ascending.
       if( sortState != null && sortState.length() > 0 ) {
           ascending = !"ascending".equals(sortState);
       }

       // A "goto" sets the start row; a "sort" sets the column and keeps a cached show-all mode;
       // any other event starts at row 1.
       if( "goto".equals(event)) {
           start = intValue;
       } else if( "sort".equals(event)) {
           sortColIndex = intValue;
           Boolean cachedShowAll = (Boolean) jobsPageUI.get("showAll");
           if (cachedShowAll != null && cachedShowAll.booleanValue()) showAll = true;
       }

       m_selectedJobs.sort(sortColIndex, ascending);

       // Paging implementation
       int size = m_selectedJobs.getMax();

       int noRowsToEnable = 0;
       if (showAll) {
          m_selectedJobs.setShowAll(true);
          noRowsToEnable = size;
       } else {
          m_selectedJobs.setBlockSize(TABLE_BLOCK_SIZE);
          noRowsToEnable = TABLE_BLOCK_SIZE;
       }

       // Edit scripts are set only on the rows of the visible page, and setRowID gets the position
       // within the page; with start 11 and a block size of 10, data rows 10 to 19 get ids 0 to 9.
       for( int k = 0; k< noRowsToEnable; k++) {
          int dataIndex = k + start -1;
          if( dataIndex >= size) break;
          DictionaryData oneRow = (DictionaryData)m_selectedJobs.getItem(dataIndex);
          String editScript = "setRowID(" + k + "); submitForm('ruleJobs',1,{event:'editJob'}, false); return false;";
          oneRow.put("editScript",editScript);
       }

       // The list takes a zero-based start, while start here is 1-based.
       m_selectedJobs.setStart(start-1);

       // Cache the settings for sort and paging in session
       jobsPageUI.put("sortColIndex", new Integer(sortColIndex));
       jobsPageUI.put("sortAscending", new Boolean(ascending));
       jobsPageUI.put("showAll", new Boolean(showAll));

       m_nodeValue = "okNode";

       if (m_log.isDebugEnabled())
           m_log.debug("m_selectedJobs="+m_selectedJobs);
    }
}
