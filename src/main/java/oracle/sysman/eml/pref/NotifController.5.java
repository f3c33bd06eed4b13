package oracle.sysman.eml.pref;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Page handler for the notification rule wizard pages; every method reads and writes the
 * per-session HashMap cached under "notifRuleCache", so state survives between requests only
 * through that map.
 */
public class NotifController extends PageHandler implements NotifRuleConstants
{
    private static final Category m_log = Category.getInstance(NotifController.class);

    /**
     * Process Add Jobs page.
     * Index cacheData by 'notifRuleCache' + 'addJobsPageUI'.
     *
     *
     * @param  pageInfo  PageInfo instance.
     * @param  isSearch  Is search used.
     */
    private static void processAddJobsPage(PageInfo pageInfo, boolean isSearch)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobsPageUI = (HashMap)cacheData.get("addJobsPageUI");

        if(addJobsPageUI==null) {
            addJobsPageUI = new HashMap<>();
            cacheData.put("addJobsPageUI",addJobsPageUI);
        }

        // The array is created once per UI cache with one "false" per job checkbox and is then
        // overwritten in place on each request, so its length must stay equal to
        // s_jobCheckBoxName.length.
        String[] checkBoxValues = (String[]) addJobsPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobsPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        String jobName =null, jobType =null, jobOwner =null;
        // Get job name, job type and job owner
        jobName = request.getParameter("jobName");
        jobType = request.getParameter("jobType");
        jobOwner = request.getParameter("jobOwner");

        if(m_log.isDebugEnabled()){
            m_log.debug("jobName=" + jobName);
            m_log.debug("jobType=" + jobType);
            m_log.debug("jobOwner=" + jobOwner);
        }

        // Missing filters fall back to an empty name and owner and to the "%" wildcard for the
        // type, so the values stored below are never null.
        if(jobName==null)
            jobName =  "";
        if(jobType==null)
            jobType =  "%";
        if(jobOwner==null)
            jobOwner =  "";

        addJobsPageUI.put("jobName", jobName);
        addJobsPageUI.put("jobType", jobType);
        addJobsPageUI.put("jobOwner", jobOwner);

        ArrayList jobsToAdd = (ArrayList)addJobsPageUI.get("jobsToAdd");
        if(jobsToAdd==null) {
            jobsToAdd = new ArrayList();
            addJobsPageUI.put("jobsToAdd",jobsToAdd);
        }

        for(int i=0; i<NotifRule.s_jobCheckBoxName.length; i++){
            // A browser does not send an unchecked checkbox, so an absent parameter is stored as
            // "false"; a checked one keeps whatever value the form sent.
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            if(checkBoxValues[i]==null)
                checkBoxValues[i] = "false";
            if(m_log.isDebugEnabled())
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
        }

        // Do not process further e.g. add selected jobs as this is a search
        if(isSearch){
            addJobsPageUI.remove("jobsToAdd");
            return;
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        int length = 0;
        // The row count comes from the form; a non-numeric value throws NumberFormatException, and
        // an empty or missing value means zero rows.
        String lengthStr = request.getParameter("addJobs:length");
        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        // Selections build up across requests: a selected row is added once, and an unselected row
        // is removed, so rows not shown on this page keep their earlier state.
        for(int i=0; i<length; i++) {
            String select = request.getParameter("addJobs:selected:"+i);
            String job = request.getParameter("addJobs:job:"+i);
            // Unselected rows are removed from the jobs to add
            if(select!=null && select.trim().length()>0){
                if(!jobsToAdd.contains(job))
                    jobsToAdd.add(job);
            } else
                jobsToAdd.remove(job);
        }

        if(m_log.isDebugEnabled())
            m_log.debug("jobsToAdd=" + jobsToAdd);
    }

    /**
     * Process Add Job Pattern page.
     * Index cacheData by 'notifRuleCache' + 'addJobPatternPageUI'.
     *
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void processAddJobPatternPage(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobPatternPageUI = (HashMap)cacheData.get("addJobPatternPageUI");

        if(addJobPatternPageUI==null) {
            addJobPatternPageUI = new HashMap<>();
            cacheData.put("addJobPatternPageUI",addJobPatternPageUI);
        }

        String[] checkBoxValues = (String[]) addJobPatternPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobPatternPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        String jobName =null, jobType =null;
        jobName = request.getParameter("jobName");
        jobType = request.getParameter("jobType");

        if(m_log.isDebugEnabled()){
            m_log.debug("jobName=" + jobName);
            m_log.debug("jobType=" + jobType);
        }

        if(jobName==null)
            jobName =  "";
        if(jobType==null)
            jobType =  "%";

        addJobPatternPageUI.put("jobName", jobName);
        addJobPatternPageUI.put("jobType", jobType);

        for(int i=0; i<NotifRule.s_jobCheckBoxName.length; i++){
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            if(checkBoxValues[i]==null)
                checkBoxValues[i] = "false";
            if(m_log.isDebugEnabled())
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
        }

        if(m_log.isDebugEnabled())
            m_log.debug("addJobPatternPageUI=" + addJobPatternPageUI);
    }

    /**
     * Do add jobs.
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void doAddJobs(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobsPageUI = (HashMap)cacheData.get("addJobsPageUI");

        if(addJobsPageUI==null) {
            addJobsPageUI = new HashMap<>();
            cacheData.put("addJobsPageUI",addJobsPageUI);
        }

        String[] checkBoxValues = (String[]) addJobsPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobsPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        ArrayList jobsToAdd = (ArrayList)addJobsPageUI.get("jobsToAdd");
        if(jobsToAdd==null) {
            jobsToAdd = new ArrayList();
            addJobsPageUI.put("jobsToAdd",jobsToAdd);
        }

        // A box counts as checked only when its value is exactly "true"; any other value sent by
        // the form is treated as unchecked here.
        boolean noCheckBoxChecked = true;
        for(int i=0; i<checkBoxValues.length; i++){
            if("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        // Selected jobs are kept per target type in the list stored under GENERAL_TYPE; a null
        // target type is used as a plain HashMap key.
        HashMap typeSelectedJobsMap = (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if(typeSelectedJobsMap==null) {
            typeSelectedJobsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);
        }

        // Validate if job and atleast one checkBox has been selected and populate cache
        if(jobsToAdd.size()!=0 && !noCheckBoxChecked) {

            // Populate job name objects map
            ArrayList selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
            if(selectedJobs==null) {
                selectedJobs = new ArrayList();
                typeSelectedJobsMap.put(targetType,selectedJobs);
            }

            // Get job selected objects map
            HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
            if(jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",jobSelectedObjectsMap);
            }

            // Loop through each selected job
            for(int i=0; i<jobsToAdd.size(); i++) {

                // Populate job name objects map
                String job = (String)jobsToAdd.get(i);
                if(!selectedJobs.contains(job))
                    selectedJobs.add(job);

                // Job configs are keyed by target type, then "|", then job, so the same job chosen
                // under two target types keeps two separate configs.
                HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType + "|" + job);
                if(jobConfig==null) {
                    jobConfig = new HashMap();
                    jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
                }

                // Only checked flags are written; a flag set by an earlier add stays set, because
                // unchecked boxes never clear it.
                for(int j=0; j<NotifRule.s_jobCheckBoxName.length; j++){
                    if("true".equals(checkBoxValues[j]))
                        jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValues[j]);
                }
            }

            // Remove Add Jobs UI cache
            cacheData.remove("addJobsPageUI");

            if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
            return;
        }

        // If there are any job or checkbox related errors, set the appropriate error variables
        if(jobsToAdd.size() == 0)
            request.setAttribute("noJobSelected", Boolean.TRUE);
        if(noCheckBoxChecked)
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);

        // Make validationFailed true
        request.setAttribute("validationFailed", Boolean.TRUE);
    }

    /**
     * Do add job pattern.
     *
     * @param  pageInfo  PageInfo instance.
     */
    private static void doAddJobPattern(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // Get cacheData HashMap instance into local var
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap addJobPatternPageUI = (HashMap)cacheData.get("addJobPatternPageUI");

        if(addJobPatternPageUI==null) {
            addJobPatternPageUI = new HashMap<>();
            cacheData.put("addJobPatternPageUI",addJobPatternPageUI);
        }

        boolean noJobName = false;
        // Get job pattern and job type from cache
        String jobName = (String)addJobPatternPageUI.get("jobName");
        String jobType = (String)addJobPatternPageUI.get("jobType");

        // Validate job pattern
        if(jobName==null || jobName.trim().length()==0 )
            noJobName = true;
        if(jobType==null || jobType.length()==0)
            jobType = "%";

        String[] checkBoxValues = (String[]) addJobPatternPageUI.get("checkBoxValues");
        if(checkBoxValues==null) {
            checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
            addJobPatternPageUI.put("checkBoxValues", checkBoxValues);
            for(int i=0; i<checkBoxValues.length; i++)
                checkBoxValues[i] = "false";
        }

        boolean noCheckBoxChecked = true;
        for(int i=0; i<checkBoxValues.length; i++){
            if("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap typeSelectedJobsMap = (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if(typeSelectedJobsMap==null) {
            typeSelectedJobsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_JOBS_MAP",typeSelectedJobsMap);
        }

        // Validate if job pattern has been entered and atleast one checkBox has been selected and populate cache
        if(!noJobName && !noCheckBoxChecked){

            // Populate job name objects map
            ArrayList selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
            if(selectedJobs==null) {
                selectedJobs = new ArrayList();
                typeSelectedJobsMap.put(targetType,selectedJobs);
            }

            // Get job selected objects map
            HashMap jobSelectedObjectsMap = (HashMap)cacheData.get("JOB_SELECTED_OBJECTS_MAP");
            if(jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",jobSelectedObjectsMap);
            }

            // Job Pattern Editing
            // If the list is in edit mode, the selected job pattern would have been stored in the cache
            String jobPatternEdited = (String)cacheData.get("jobPatternEdited");
            // The edit marker is removed before the check below, so it applies to this one save
            // only, even when jobPatternEdited is null.
            cacheData.remove("jobPatternEdited");

            // When an existing pattern is being edited, its old entry is dropped so that a renamed
            // pattern does not leave the old one behind; its old config in jobSelectedObjectsMap
            // is left in place.
            if(jobPatternEdited!=null) {
                // Remove edited job pattern from the selected jobs, if its already added in it
                if(selectedJobs.contains(jobPatternEdited)) {
                    selectedJobs.remove(jobPatternEdited);
                }
            }

            // A pattern entry is stored as name|type|%, e.g. jobName "backup%" and jobType "%"
            // give "backup%|%|%"; the same string serves as the entry in selectedJobs and as part
            // of the config key.
            String job = jobName + "|" + jobType + "|" + "%";

            // Remove job pattern from the selected jobs, if its already added in it
            if(selectedJobs.contains(job))
                selectedJobs.remove(job);

            selectedJobs.add(job);

            // The key here is target type plus the pattern string, e.g. "T|myjob%|%|%" for target
            // type "T", job name "myjob%" and the default job type.
            HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(targetType + "|" + job);
            if(jobConfig==null) {
                jobConfig = new HashMap();
                jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
            }

            for(int j=0; j<NotifRule.s_jobCheckBoxName.length; j++){
                // Unlike doAddJobs, this copies any non-blank value, including "false", so a
                // re-saved pattern overwrites flags that were set earlier.
                if(checkBoxValues[j]!=null && checkBoxValues[j].trim().length()>0)
                    jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValues[j]);
            }

            // Remove cache for processing this page again
            cacheData.remove("addJobPatternPageUI");

            if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
            return;
        }

        // If there are any job pattern or checkbox related errors, set the appropriate error variables
        if(noJobName)
            request.setAttribute("noJobName", Boolean.TRUE);
        if(noCheckBoxChecked)
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);

        // Make validationFailed true
        request.setAttribute("validationFailed", Boolean.TRUE);
        // The checkbox values go back on the request so the page can redisplay what was ticked
        // after a failed validation.
        request.setAttribute("checkBoxValues", checkBoxValues);
    }

    /**
     * Process the delivery methods from the form.
     * Index cacheData by METHODS_SEND_EMAIL, METHODS_SELECTED_DEVICES and REPEAT_ENABLED key.
     *
     * @param pageInfo  PageInfo instance.
     */
    private static void processMethodsPage(PageInfo pageInfo) {
        if(m_log.isDebugEnabled())
                m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        String sendEmail = null;
        ArrayList selectedDevices = new ArrayList();

        sendEmail = request.getParameter("emailCheckbox");

        // The presence of the parameter, not its value, decides the flag, so any submitted value,
        // even an empty one, means true.
        if( sendEmail == null )
            sendEmail = "false";
        else
            sendEmail = "true";

        String repeat = request.getParameter("REPEAT_ENABLED");
        if( repeat == null )
            repeat = "false";
        else
            repeat = "true";

        // A non-numeric row count throws NumberFormatException; if it is missing, no devices are
        // read and an empty list replaces the cached one.
        String lengthStr = request.getParameter("devices:length");
        int length = 0;

        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        for(int i=0; i<length; i++) {
            String assignedDevice = request.getParameter("devices:assign:"+i);
            // Make sure that we don't add an empty string
            if(assignedDevice!=null && assignedDevice.trim().length()>0)
                selectedDevices.add(assignedDevice);
        }

        if(m_log.isDebugEnabled()) {
            m_log.debug("sendEmail: " + sendEmail);
            m_log.debug("selectedDevices: " + selectedDevices);
            m_log.debug("Repeat notif enable repeat:"+repeat);
        }

        // Index cacheData by 'METHODS_SEND_EMAIL'
        cacheData.put("METHODS_SEND_EMAIL", new Boolean(sendEmail));

        // Index cacheData by 'METHODS_SELECTED_DEVICES'
        cacheData.put("METHODS_SELECTED_DEVICES", selectedDevices);

        cacheData.put("REPEAT_ENABLED", new Boolean( repeat ));

        if(m_log.isDebugEnabled())
            m_log.debug("cacheData=" + cacheData);
    }


    /**
     * Process the metrics from the form.
     *
     * @param pageInfo PageInfo instance.
     */
    private static void processMetricsPage(PageInfo pageInfo) {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");

        // If there is no cached rule data, return
        if (cacheData == null)
            return;

        HashMap metricsPageUI = (HashMap)cacheData.get("metricsPageUI");

        if(metricsPageUI==null) {
            metricsPageUI = new HashMap();
            cacheData.put("metricsPageUI",metricsPageUI);
        }

       @SuppressWarnings("unchecked")
       ArrayList<String> metricsWithSelection = (ArrayList<String>)metricsPageUI.get("metricsWithSelection");

        if(metricsWithSelection==null) {
            metricsWithSelection = new ArrayList<String>();
            metricsPageUI.put("metricsWithSelection",metricsWithSelection);
        }

        int length = 0;
        String lengthStr = request.getParameter("ruleMetrics:length");
        if(lengthStr!=null && lengthStr.length()>0)
            length = Integer.parseInt(lengthStr);

        for(int i=0; i<length; i++) {
            String selected = request.getParameter("ruleMetrics:selected:"+i);
            String metricNameColumn = request.getParameter("ruleMetrics:metric:"+i);
            String keyValues = request.getParameter("ruleMetrics:keyVal:"+i);
            // The entry is "metric" or "metric|keyValues" when key values are given, e.g. "cpu"
            // and "host1" give "cpu|host1"; the same string must be built for a row to be found
            // again and removed.
            String metricNameColumnKeyVal = metricNameColumn;
            if(keyValues!=null && keyValues.length()>0)
                metricNameColumnKeyVal = metricNameColumnKeyVal + "|" + keyValues;

            if(selected!=null && selected.trim().length()>0) {
                // This has the same add-once and remove-when-unselected rule as the job rows, so
                // selections on rows not submitted are kept.
                if(!metricsWithSelection.contains(metricNameColumnKeyVal))
                        metricsWithSelection.add(metricNameColumnKeyVal);
            } else
                metricsWithSelection.remove(metricNameColumnKeyVal);
        }

        if(m_log.isDebugEnabled())
                m_log.debug("cacheData=" + cacheData);
    }

    /**
     * Handle adding metrics: make sure the metric maps and the metrics of the
     * target type are cached, flagging a validation error if none are available.
     *
     * @param pageInfo PageInfo instance.
     */
    private static void handleAddMetrics(PageInfo pageInfo)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("pageInfo=" + pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)NotifRule.getCachedObject(pageInfo.getServletContext(), request.getSession(), "notifRuleCache");
        // If there is no cached rule data, return
        if (cacheData == null)
         return;

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
        HashMap metricLabelMap  = (HashMap)cacheData.get("METRIC_LABEL_MAP");
        HashMap metricKeyColMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");

        if(typeAllMetricsMap==null) {
            typeAllMetricsMap = new HashMap();
            cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
        }

        if(metricLabelMap==null) {
            metricLabelMap = new HashMap();
            cacheData.put("METRIC_LABEL_MAP",metricLabelMap);
        }

        if(metricKeyColMap==null) {
            metricKeyColMap = new HashMap();
            cacheData.put("METRIC_KEY_COLUMN_MAP",metricKeyColMap);
        }

        // The full metric list is loaded only once per target type and then reused from the cache.
        ArrayList allMetrics = (ArrayList)typeAllMetricsMap.get(targetType);
        if(allMetrics==null) {
            // Passing the cache lets getMetricsInfo work with the label and key column maps
            // created above.
            allMetrics = getMetricsInfo(pageInfo.getServletContext(), request, cacheData, true);
            // typeAllMetricsMap was already made non-null above, so this branch does not run.
            if(typeAllMetricsMap==null) {
                typeAllMetricsMap = new HashMap();
                cacheData.put("TYPE_ALL_METRICS_MAP",typeAllMetricsMap);
            }
            typeAllMetricsMap.put(targetType,allMetrics);
        }

        // If no metrics are available, flag an error
        if (allMetrics.size() == 0)
        {
          request.setAttribute("validationFailed", Boolean.TRUE);
          request.setAttribute("noMetricsAvailable", Boolean.TRUE);
          return;
        }

        // Make sure the selected metrics of the target type are cached
        HashMap typeSelectedMetricsMap = (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
        
        // The selected-metrics list for the target type is only made to exist here; nothing is
        // added to it.
        if(typeSelectedMetricsMap==null) {
            typeSelectedMetricsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
        }

       @SuppressWarnings("unchecked")
       ArrayList<String> selectedMetrics = (ArrayList<String>)typeSelectedMetricsMap.get(targetType);
        
        if(selectedMetrics==null) {
            selectedMetrics = new ArrayList<String>();
            typeSelectedMetricsMap.put(targetType, selectedMetrics);
        }                    
    }
}
