package oracle.sysman.eml.pref;
import java.util.ArrayList;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class NotifController extends PageHandler implements NotifRuleConstants {

    private static final Category m_log = Category
            .getInstance(NotifController.class);

    /**
     * Applies the input of the Edit Metrics page to the first metric being
     * edited, or marks the request as failed validation when no checkbox is
     * checked or the key values are missing or invalid.
     */
    private static void doUpdateMetrics(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        // All the page handlers here share this session cache. A handler returns without doing
        // anything when the cache is absent.
        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");
        HashMap editMetricsPageUI = (HashMap) cacheData
                .get("editMetricsPageUI");
        if (editMetricsPageUI == null) {
            return;
        }

        HashMap userInputMap = (HashMap) editMetricsPageUI.get("userInputMap");
        ArrayList metricsToEdit = (ArrayList) editMetricsPageUI
                .get("metricsToEdit");
        if (userInputMap == null || metricsToEdit == null
                || metricsToEdit.size() == 0) {
            return;
        }

        String metricNameColumnKeyVal = (String) metricsToEdit.get(0);
        // Each entry of metricsToEdit has the form metricName|metricColumn or
        // metricName|metricColumn|keyValues. Only the first separator is split here; any further
        // separators stay in the key values. For example, "CPU|Load|host1|db2" gives metricName
        // "CPU", metricColumn "Load" and keyValues "host1|db2".
        int sep = metricNameColumnKeyVal.indexOf("|");
        String metricName = metricNameColumnKeyVal.substring(0, sep);
        String metricColumnKeyVal = metricNameColumnKeyVal.substring(sep + 1);
        String metricColumn = metricColumnKeyVal;
        String keyValues = null;
        sep = metricColumnKeyVal.indexOf("|");
        if (sep != -1) {
            metricColumn = metricColumnKeyVal.substring(0, sep);
            keyValues = metricColumnKeyVal.substring(sep + 1);
        }
        // This pair identifies the metric without its key values. It is the base for the new cache
        // key built after validation.
        String metricNameColumn = metricName + "|" + metricColumn;

        // The page UI stores user input under targetType|metricName|metricColumn|keyValues, which
        // is the same composite key used by the selected objects map.
        HashMap userInput = (HashMap) userInputMap.get(targetType + "|"
                + metricNameColumnKeyVal);

        // At least one checkbox must be "true". A value that is absent or any other value counts
        // as unchecked.
        boolean noCheckBoxChecked = true;
        String[] checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
        for (int i = 0; i < checkBoxValues.length; i++) {
            checkBoxValues[i] = (String) userInput
                    .get(NotifRule.s_metricCheckBoxCacheID[i]);
            if ("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
            }
        }

        String noObjectSelected = null;
        ArrayList invalidInput = new ArrayList();
        String keyValuesChoice = (String) userInput
                .get("METRIC_KEY_VALUES_CHOICE");
        String keyValuesField = (String) userInput
                .get("METRIC_KEY_VALUES_FIELD");
        if (m_log.isDebugEnabled()) {
            m_log.debug("keyValuesChoice=" + keyValuesChoice);
            m_log.debug("keyValuesField=" + keyValuesField);
            m_log.debug("targetType=" + targetType);
            m_log.debug("metricNameColumn=" + metricNameColumn);
            m_log.debug("metricNameColumnKeyVal=" + metricNameColumnKeyVal);
        }

        // Key values are checked only when the user chose to select specific objects. A blank
        // field is reported as no object selected, and the non-blank input is also checked by
        // validateKeyValueInput.
        if ((keyValuesChoice != null) && (keyValuesChoice.equals("select"))) {
            if ((keyValuesField == null) || (keyValuesField.trim().length() == 0)) {
                noObjectSelected = metricNameColumnKeyVal;
            }
            if (!validateKeyValueInput(cacheData, targetType, metricNameColumn, keyValuesField)) {
                invalidInput.add(targetType + "|" + metricNameColumn);
            }
        }
        // Every failure reason is set on the request together with the checkbox values, so the
        // page can show all problems at once. On this path the cache is left unchanged.
        if (noCheckBoxChecked || (noObjectSelected != null) || (invalidInput != null && invalidInput.size() > 0)) {
            request.setAttribute("validationFailed", Boolean.TRUE);
            if (noCheckBoxChecked) {
                request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            }
            if (noObjectSelected != null) {
                request.setAttribute("noObjectSelected", noObjectSelected);
            }
            if (invalidInput != null && invalidInput.size() > 0) {
                request.setAttribute("invalidInput", invalidInput);
            }
            request.setAttribute("checkBoxValues", checkBoxValues);
            return;
        }

        HashMap metricSelectedObjectsMap = (HashMap) cacheData
                .get("METRIC_SELECTED_OBJECTS_MAP");
        if (metricSelectedObjectsMap == null) {
            metricSelectedObjectsMap = new HashMap();
            cacheData.put("METRIC_SELECTED_OBJECTS_MAP",
                    metricSelectedObjectsMap);
        }

        // When the choice is "select", the key values typed by the user become part of the key.
        // For example, "CPU|Load" with field "host1" gives "CPU|Load|host1". Any other choice
        // drops the key values, so the key stays "CPU|Load".
        String newMetricNameColumnKeyVal = metricNameColumn;
        if ("select".equals(keyValuesChoice)) {
            newMetricNameColumnKeyVal += "|" + keyValuesField;
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("metricNameColumnKeyVal=" + metricNameColumnKeyVal);
            m_log.debug("newMetricNameColumnKeyVal="
                    + newMetricNameColumnKeyVal);
        }

        // When the key changes, replace it in the selected metrics; if the new
        // key is already selected, the checked boxes are merged into it.
        boolean mergedEntry = false;
        // The key changes when the user picks different key values or switches between "select"
        // and another choice. The selected metrics list for the target type must then drop the old
        // key and carry the new one, so the list keeps one entry per key.
        if (!newMetricNameColumnKeyVal.equals(metricNameColumnKeyVal)) {
            HashMap typeSelectedMetricsMap = (HashMap) cacheData
                    .get("TYPE_SELECTED_METRICS_MAP");
            if (typeSelectedMetricsMap == null) {
                typeSelectedMetricsMap = new HashMap();
                cacheData.put("TYPE_SELECTED_METRICS_MAP",
                        typeSelectedMetricsMap);
            }

            ArrayList selectedMetrics = (ArrayList) typeSelectedMetricsMap
                    .get(targetType);
            if (selectedMetrics == null) {
                selectedMetrics = new ArrayList();
                typeSelectedMetricsMap.put(targetType, selectedMetrics);
            }
            selectedMetrics.remove(metricNameColumnKeyVal);
            // If the new key is already selected, it is not added a second time. The flag tells
            // the checkbox loop below to merge into the existing configuration instead of
            // overwriting it.
            if (selectedMetrics.contains(newMetricNameColumnKeyVal)) {
                mergedEntry = true;
            } else {
                selectedMetrics.add(newMetricNameColumnKeyVal);
            }
        }

        HashMap metricConfig = (HashMap) metricSelectedObjectsMap
                .get(targetType + "|" + newMetricNameColumnKeyVal);
        if (metricConfig == null) {
            metricConfig = new HashMap();
            metricSelectedObjectsMap.put(targetType + "|"
                    + newMetricNameColumnKeyVal, metricConfig);
        }
        // The key value choice and field are stored even when the choice is not "select", so the
        // page can show what was last entered.
        metricConfig.put("METRIC_KEY_VALUES_CHOICE", keyValuesChoice);
        metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);

        for (int i = 0; i < NotifRule.s_metricCheckBoxName.length; i++) {
            String checkBoxValue = checkBoxValues[i];
            if (m_log.isDebugEnabled()) {
                m_log.debug("checkBoxValue " + i + " =" + checkBoxValue);
            }

            // When merging, only checked boxes are written, so a box set on the existing entry is
            // never cleared by this edit. Otherwise every non-blank value, "false" included,
            // replaces the stored one.
            if (mergedEntry) {
                if ("true".equals(checkBoxValue)) {
                    metricConfig.put(NotifRule.s_metricCheckBoxCacheID[i], checkBoxValue);
                }
            } else if (checkBoxValue != null
                    && checkBoxValue.trim().length() > 0) {
                metricConfig.put(NotifRule.s_metricCheckBoxCacheID[i], checkBoxValue);
            }
        }

        // The edit page state is dropped only after a successful update. On validation failure it
        // stays in the cache, so the page can be shown again with the user's input.
        cacheData.remove("editMetricsPageUI");

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the following response for the Add Policies page.
     * 
     * 1. Read the checkboxes of the page.
     * 
     * 2. Append a selected policy to the list of policies to add, and remove
     * a policy from this list when the user deselects it on this page.
     */
    private static void processAddPoliciesPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        HashMap addPoliciesPageUI = (HashMap) cacheData
                .get("addPoliciesPageUI");
        if (addPoliciesPageUI == null) {
            addPoliciesPageUI = new HashMap();
            cacheData.put("addPoliciesPageUI", addPoliciesPageUI);
        }

        // checkboxes
        String[] checkBoxValues = (String[]) addPoliciesPageUI
                .get("checkBoxValues");
        if (checkBoxValues == null) {
            checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
            addPoliciesPageUI.put("checkBoxValues", checkBoxValues);
            for (int i = 0; i < checkBoxValues.length; i++) {
                checkBoxValues[i] = "false";
            }
        }
        // update selected policies from the table
        ArrayList policiesToAdd = (ArrayList) addPoliciesPageUI
                .get("policiesToAdd");
        if (policiesToAdd == null) {
            policiesToAdd = new ArrayList();
            addPoliciesPageUI.put("policiesToAdd", policiesToAdd);
        }

        // An unchecked HTML checkbox is not submitted, so a missing parameter is stored as
        // "false". The array is kept in the page UI state, so the choices survive across requests.
        for (int i = 0; i < NotifRule.s_policyCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_policyCheckBoxName[i]);
            if (checkBoxValues[i] == null) {
                checkBoxValues[i] = "false";
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_policyCheckBoxName[i] + "="
                        + checkBoxValues[i]);
            }
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");

        // A missing or empty length parameter means the table had no rows, so the loop below does
        // nothing.
        int length = 0;
        String lengthStr = request.getParameter("addPolicies:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        for (int i = 0; i < length; i++) {
            String select = request.getParameter("addPolicies:selected:" + i);
            String policy = request.getParameter("addPolicies:policy:" + i);

            // A row counts as selected when its select parameter is non-blank. Deselecting a row
            // removes its policy, so policiesToAdd follows the table across pages. contains()
            // keeps the list free of duplicates.
            if (select != null && select.trim().length() > 0) {
                if (!policiesToAdd.contains(policy)) {
                    policiesToAdd.add(policy);
                }
            } else {
                policiesToAdd.remove(policy);
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("policiesToAdd=" + policiesToAdd);
        }
    }

    /**
     * Process the following response for the Add Policies page.
     * 
     * 1. Append selected policies to the arraylist of policies that were
     * previously selected
     */
    private static void doAddPolicies(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        String targetType = (String) cacheData.get("GENERAL_TYPE");
        HashMap addPoliciesPageUI = (HashMap) cacheData
                .get("addPoliciesPageUI");
        if (addPoliciesPageUI == null) {
            addPoliciesPageUI = new HashMap();
            cacheData.put("addPoliciesPageUI", addPoliciesPageUI);
        }

        // checkboxes
        String[] checkBoxValues = (String[]) addPoliciesPageUI
                .get("checkBoxValues");
        if (checkBoxValues == null) {
            checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
            addPoliciesPageUI.put("checkBoxValues", checkBoxValues);
            for (int i = 0; i < checkBoxValues.length; i++) {
                checkBoxValues[i] = "false";
            }
        }
        // policies selected in the table
        ArrayList policiesToAdd = (ArrayList) addPoliciesPageUI
                .get("policiesToAdd");
        if (policiesToAdd == null) {
            policiesToAdd = new ArrayList();
            addPoliciesPageUI.put("policiesToAdd", policiesToAdd);
        }

        // The checkbox values are those kept by processAddPoliciesPage. They all start as "false",
        // so a fresh state fails this check.
        boolean noCheckBoxChecked = true;
        for (int i = 0; i < checkBoxValues.length; i++) {
            if ("true".equals(checkBoxValues[i])) {
                noCheckBoxChecked = false;
                break;
            }
        }

        HashMap typeSelectedPoliciesMap = (HashMap) cacheData
                .get("TYPE_SELECTED_POLICIES_MAP");
        if (typeSelectedPoliciesMap == null) {
            typeSelectedPoliciesMap = new HashMap();
            cacheData.put("TYPE_SELECTED_POLICIES_MAP",
                    typeSelectedPoliciesMap);
        }

        // Adding needs at least one policy and at least one checked box. On failure, the page UI
        // state is kept, so the user's choices remain.
        if (policiesToAdd.size() == 0 || noCheckBoxChecked) {
            if (policiesToAdd.size() == 0) {
                request.setAttribute("noPolicySelected", Boolean.TRUE);
            }
            if (noCheckBoxChecked) {
                request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            }
            request.setAttribute("validationFailed", Boolean.TRUE);
            return;
        }

        ArrayList selectedPolicies = (ArrayList) typeSelectedPoliciesMap
                .get(targetType);
        if (selectedPolicies == null) {
            selectedPolicies = new ArrayList();
            typeSelectedPoliciesMap.put(targetType, selectedPolicies);
        }

        HashMap policySelectedObjectsMap = (HashMap) cacheData
                .get("POLICY_SELECTED_OBJECTS_MAP");
        if (policySelectedObjectsMap == null) {
            policySelectedObjectsMap = new HashMap();
            cacheData.put("POLICY_SELECTED_OBJECTS_MAP",
                    policySelectedObjectsMap);
        }

        for (int i = 0; i < policiesToAdd.size(); i++) {
            String policy = (String) policiesToAdd.get(i);
            // A policy already selected for the target type is not added again. Its configuration
            // is still updated below.
            if (!selectedPolicies.contains(policy)) {
                selectedPolicies.add(policy);
            }
            HashMap policyConfig = (HashMap) policySelectedObjectsMap
                    .get(targetType + "|" + policy);
            if (policyConfig == null) {
                policyConfig = new HashMap();
                policySelectedObjectsMap.put(targetType + "|" + policy,
                        policyConfig);
            }
            // Only checked boxes are written, so settings already on an existing policy
            // configuration are kept and never cleared from this page.
            for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                if ("true".equals(checkBoxValues[j])) {
                    policyConfig.put(NotifRule.s_policyCheckBoxCacheID[j],
                            checkBoxValues[j]);
                }
            }
        }

        // The add page state is cleared only after success, so the next visit starts fresh.
        cacheData.remove("addPoliciesPageUI");
        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Update Policies page.
     */
    private static void processUpdatePoliciesPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        boolean noCheckBoxChecked = true;
        String targetType = (String) cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("updatePolicies:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        String[] checkBoxValues = new String[NotifRule.s_policyCheckBoxName.length];
        for (int i = 0; i < NotifRule.s_policyCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_policyCheckBoxName[i]);
            // Missing checkboxes become "false" only when exactly one row is being updated. With
            // several rows they stay null, which leaves each policy's existing setting for that
            // box unchanged. The "no checkbox checked" check also applies only to a single row.
            if (length == 1) {
                if (checkBoxValues[i] == null) {
                    checkBoxValues[i] = "false";
                } else {
                    noCheckBoxChecked = false;
                }
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_policyCheckBoxName[i] + "="
                        + checkBoxValues[i]);
            }
        }

        ArrayList policiesToUpdate = new ArrayList();
        HashMap userInputMap = new HashMap();

        for (int i = 0; i < length; i++) {
            String policy = request.getParameter("updatePolicies:policy:" + i);
            policiesToUpdate.add(policy);
            HashMap userInput = new HashMap();
            userInputMap.put(targetType + "|" + policy, userInput);
            // Only explicit "true" or "false" values are recorded. A null value means no change
            // for that box.
            for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("true")) {
                    userInput.put(NotifRule.s_policyCheckBoxCacheID[j], "true");
                } else if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("false")) {
                    userInput.put(NotifRule.s_policyCheckBoxCacheID[j], "false");
                }
            }
        }

        // A single row with no box checked fails validation. The rebuilt input is then put on the
        // request, so the page can be shown again, and the cache is not touched.
        if (length == 1 && noCheckBoxChecked) {
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            request.setAttribute("validationFailed", Boolean.TRUE);
            request.setAttribute("policiesToUpdate", policiesToUpdate);
            request.setAttribute("checkBoxValues", checkBoxValues);
            request.setAttribute("userInputMap", userInputMap);
        } else {
            HashMap policySelectedObjectsMap = (HashMap) cacheData
                    .get("POLICY_SELECTED_OBJECTS_MAP");
            if (policySelectedObjectsMap == null) {
                policySelectedObjectsMap = new HashMap();
                cacheData.put("POLICY_SELECTED_OBJECTS_MAP",
                        policySelectedObjectsMap);
            }

            for (int i = 0; i < policiesToUpdate.size(); i++) {
                String policy = (String) policiesToUpdate.get(i);
                HashMap policyConfig = (HashMap) policySelectedObjectsMap
                        .get(targetType + "|" + policy);
                if (policyConfig == null) {
                    policyConfig = new HashMap();
                    policySelectedObjectsMap.put(targetType + "|" + policy,
                            policyConfig);
                }

                HashMap userInput = (HashMap) userInputMap.get(targetType
                        + "|" + policy);
                for (int j = 0; j < NotifRule.s_policyCheckBoxName.length; j++) {
                    String checkBoxValue = (String) userInput
                            .get(NotifRule.s_policyCheckBoxCacheID[j]);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("checkBoxValue " + j + " =" + checkBoxValue);
                    }

                    // The values are "true" or "false", and both are written, so a single-row
                    // update can clear a setting.
                    if (checkBoxValue != null
                            && checkBoxValue.trim().length() > 0) {
                        policyConfig.put(NotifRule.s_policyCheckBoxCacheID[j],
                                checkBoxValue);
                    }
                }
            }
            // This removes a cache entry of the same name, so the update list does not carry over
            // to a later request.
            cacheData.remove("policiesToUpdate");
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Update Jobs page.
     */
    private static void processUpdateJobsPage(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        // The cached data stores all the necessary information.
        HashMap cacheData = (HashMap) NotifRule.getCachedObject(pageInfo
                .getServletContext(), request.getSession(),
                "notifRuleCache");

        if (cacheData == null) {
            return;
        }

        boolean noCheckBoxChecked = true;
        String targetType = (String) cacheData.get("GENERAL_TYPE");

        int length = 0;
        String lengthStr = request.getParameter("updateJobs:length");
        if (lengthStr != null && lengthStr.length() > 0) {
            length = Integer.parseInt(lengthStr);
        }

        String[] checkBoxValues = new String[NotifRule.s_jobCheckBoxName.length];
        for (int i = 0; i < NotifRule.s_jobCheckBoxName.length; i++) {
            checkBoxValues[i] = request.getParameter(NotifRule.s_jobCheckBoxName[i]);
            // As with policies, a missing checkbox is treated as "false" only when exactly one job
            // row is submitted. With several rows a null value leaves that setting of each job as
            // it is.
            if (length == 1) {
                if (checkBoxValues[i] == null) {
                    checkBoxValues[i] = "false";
                } else {
                    noCheckBoxChecked = false;
                }
            }

            if (m_log.isDebugEnabled()) {
                m_log.debug(NotifRule.s_jobCheckBoxName[i] + "=" + checkBoxValues[i]);
            }
        }

        ArrayList jobsToUpdate = new ArrayList();
        HashMap userInputMap = new HashMap();

        for (int i = 0; i < length; i++) {
            String job = request.getParameter("updateJobs:job:" + i);
            jobsToUpdate.add(job);
            HashMap userInput = new HashMap();
            userInputMap.put(targetType + "|" + job, userInput);

            for (int j = 0; j < NotifRule.s_jobCheckBoxName.length; j++) {
                if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("true")) {
                    userInput.put(NotifRule.s_jobCheckBoxCacheID[j], "true");
                } else if (checkBoxValues[j] != null
                        && checkBoxValues[j].equals("false")) {
                    userInput.put(NotifRule.s_jobCheckBoxCacheID[j], "false");
                }
            }
        }

        // A single row with no box checked fails validation. The request then carries the rows and
        // the input for redisplay, and the cache is left unchanged.
        if (length == 1 && noCheckBoxChecked) {
            request.setAttribute("noCheckBoxChecked", Boolean.TRUE);
            request.setAttribute("validationFailed", Boolean.TRUE);
            request.setAttribute("jobsToUpdate", jobsToUpdate);
            request.setAttribute("checkBoxValues", checkBoxValues);
            request.setAttribute("userInputMap", userInputMap);
        } else {
            HashMap jobSelectedObjectsMap = (HashMap) cacheData
                    .get("JOB_SELECTED_OBJECTS_MAP");
            if (jobSelectedObjectsMap == null) {
                jobSelectedObjectsMap = new HashMap();
                cacheData.put("JOB_SELECTED_OBJECTS_MAP",
                        jobSelectedObjectsMap);
            }

            for (int i = 0; i < jobsToUpdate.size(); i++) {
                String job = (String) jobsToUpdate.get(i);
                HashMap jobConfig = (HashMap) jobSelectedObjectsMap
                        .get(targetType + "|" + job);
                if (jobConfig == null) {
                    jobConfig = new HashMap();
                    jobSelectedObjectsMap.put(targetType + "|" + job, jobConfig);
                }

                HashMap userInput = (HashMap) userInputMap.get(targetType + "|"
                        + job);
                for (int j = 0; j < NotifRule.s_jobCheckBoxName.length; j++) {
                    String checkBoxValue = (String) userInput
                            .get(NotifRule.s_jobCheckBoxCacheID[j]);
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("checkBoxValue " + j + " =" + checkBoxValue);
                    }

                    // Both "true" and "false" are written, so the stored configuration for the
                    // target type and job follows exactly what was submitted.
                    if (checkBoxValue != null
                            && checkBoxValue.trim().length() > 0) {
                        jobConfig.put(NotifRule.s_jobCheckBoxCacheID[j], checkBoxValue);
                    }
                }
            }
            // This drops any cached jobsToUpdate list once the updates have been applied.
            cacheData.remove("jobsToUpdate");
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("cacheData=" + cacheData);
        }
    }

    /**
     * Processes the response for the Add Jobs page when it is not a search.
     */
    private static void processAddJobsPage(PageInfo pageInfo) {
        // This delegates with false, marking the request as not a search.
        processAddJobsPage(pageInfo, false);
    }

}
