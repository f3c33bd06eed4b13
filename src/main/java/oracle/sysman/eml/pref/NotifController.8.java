package oracle.sysman.eml.pref;

import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page handler for notification rules.
 */
public class NotifController extends PageHandler implements NotifRuleConstants
{

    /**
     * A handle to the log4j Logger object which provides logging within the
     * NotifController class
    */
    private static final Category m_log = Category.getInstance(
              NotifController.class);

  

    /**
     * Saves the notification rule held in the session cache through the
     * repository and sets the outcome messages on the request.
     */
    private static void createNotificationRule(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("pageInfo=" + pageInfo);
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap cacheData = (HashMap)
                                    NotifRule.getCachedObject(
                                          pageInfo.getServletContext(),
                                          request.getSession(),
                                          "notifRuleCache");
        if (cacheData == null)
        {
            return;
        }

        // Slot 0 receives "true" or "false" for the gateway flag and slot 2 receives the
        // comma-joined device list. Slot 1 is never written here.
        String[] retValues = new String[3];
        long startTime = 0L, endTime = 0L;

        int isGatewaySetup = 0;
        String temp1 = "", temp2 = "";
        boolean availStateSelected = false;
        int i = 0, j = 0, k = 0, m = 0, n = 0;

        String mode = (String)cacheData.get("MODE");
        String ruleName = (String)cacheData.get("GENERAL_NAME");
        String ruleDesc = (String)cacheData.get("GENERAL_DESC");
        String publicRule = (String)cacheData.get("GENERAL_PUBLIC");
        String targetType = (String)
                          cacheData.get("GENERAL_TYPE");
        String targetAll = (String)
                            cacheData.get("GENERAL_ALL");

        int repeatIntVal = 0;
        Boolean repeat =  (Boolean)cacheData.get("REPEAT_ENABLED");


       	if ( repeat  != null)
       	{
       		if(repeat.booleanValue())
       	        repeatIntVal = 1;
       	}

       	 String currentOwner = LoginUtil.getUserName(request);
         String ruleOwner = (String)cacheData.get("OWNER");

	 // A blank or missing owner falls back to the logged-in user, so a new rule always has an
	 // owner to pass as parameter 2.
	 if ((ruleOwner == null) || (ruleOwner.trim().length() == 0))
	 {
		 ruleOwner = currentOwner;
	 }


        int publicRuleIntVal = 0;
        if ("true".equals(publicRule))
        {
            publicRuleIntVal = 1;
        }

        int createEditMode = 0;
        // Any mode other than "MODE_EDIT", including a null mode, counts as a create. That choice
        // selects the create procedure and the "create" messages.
        if ("MODE_EDIT".equals(mode))
        {
            createEditMode = 1;
        }

        // Targets, availability, metrics, policies and jobs are all cached per target type. Only
        // the entries for the rule's current target type are saved.
        ArrayList selectedTargets = null;
        HashMap typeSelectedTargetsMap =
                    (HashMap)cacheData.
                            get("TYPE_SELECTED_TARGETS_MAP");
        if (typeSelectedTargetsMap != null)
        {
            selectedTargets = (ArrayList)
                                typeSelectedTargetsMap.get(targetType);
        }

        if (selectedTargets == null)
        {
            selectedTargets = new ArrayList();
        }

        String selectedAvail = null;
        HashMap typeSelectedAvailMap = (HashMap)
                cacheData.
                        get("TYPE_SELECTED_AVAIL_MAP");
        if (typeSelectedAvailMap != null)
        {
            selectedAvail = (String)typeSelectedAvailMap.get(targetType);
        }

        // With no availability entry, the mask is "0" and no availability state is selected.
        if (selectedAvail == null)
        {
            selectedAvail = "0";
        }

        ArrayList selectedMetrics = null;
        HashMap typeSelectedMetricsMap =
                (HashMap)cacheData.
                        get("TYPE_SELECTED_METRICS_MAP");
        if (typeSelectedMetricsMap != null)
        {
            selectedMetrics = (ArrayList)
                                typeSelectedMetricsMap.get(targetType);
        }

        if (selectedMetrics == null)
        {
            selectedMetrics = new ArrayList();
        }

        boolean allMetricsSelected = false;
        HashMap typeAllMetricsMap =
                (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
        if (typeAllMetricsMap != null)
        {
            ArrayList allMetrics =
                    (ArrayList)typeAllMetricsMap.get(targetType);
            // All metrics count as selected only when both lists have the same non-zero size. The
            // entries themselves are not compared.
            if ((allMetrics != null) && (allMetrics.size() > 0) &&
                (allMetrics.size() == selectedMetrics.size()))
            {
                allMetricsSelected = true;
            }
        }

        int sendEmailIntVal = 0;
        Boolean sendEmail =
                (Boolean)cacheData.get("METHODS_SEND_EMAIL");

        if (sendEmail != null)
        {
            if (sendEmail.booleanValue() == true)
            {
                sendEmailIntVal = 1;
            }
        }

        ArrayList selectedDevices =
                (ArrayList)cacheData.get("METHODS_SELECTED_DEVICES");

        if (selectedDevices == null)
        {
            selectedDevices = new ArrayList();
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("isPrivilegedUser: " +
                   LoginUtil.isUserPrivileged(request));

            m_log.debug("rule name: " + ruleName);
            m_log.debug("rule owner: " + ruleOwner);
            m_log.debug("current owner: " + currentOwner);

            m_log.debug("rule desc: " + ruleDesc);
            m_log.debug("public rule: " + publicRule);

            m_log.debug("Repeat Notification ->repeatIntVal: " + repeatIntVal);

            m_log.debug("target type: " + targetType);

            m_log.debug("availability: " + selectedAvail);
            m_log.debug("selected targets: " + selectedTargets);
            m_log.debug("selected metrics: " + selectedMetrics);

            m_log.debug("mode: " + mode);
            m_log.debug("sendEmail: " + sendEmail);
            m_log.debug("selectedDevices: " + selectedDevices);
        }

        // Each availability value is a bit mask. An entry is selected only when all of its bits
        // are present in the selected mask. For example, an entry of 0x6 with a mask of 0x2 gives
        // 0x6 & 0x2 = 0x2, which is not 0x6, so that entry is not selected. Integer.decode also
        // accepts "0x" and "#" prefixes. A malformed value throws NumberFormatException out of
        // this method before any database work starts.
        int[] availTypes =
            new int[NotifRulesPref.m_availValues.length];

        int selectedAvailInt = Integer.decode(selectedAvail).intValue();
        for (i = 0; i < NotifRulesPref.m_availValues.length; i++)
        {
            int curValue =
                    Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
            int result = curValue & selectedAvailInt;
            if (result == curValue)
            {
                availStateSelected = true;
                availTypes[i] = 1;
            }
            else
            {
                availTypes[i] = 0;
            }
        }

        // These positions follow the order of NotifRulesPref.m_availValues, which must hold at
        // least eight entries. Changing that order changes which flag goes to parameters 8 through
        // 15.
        int wantTargetUp                    = availTypes[0];
        int wantTargetDown                  = availTypes[1];
        int wantTargetUnreachableStart      = availTypes[2];
        int wantTargetUnreachableEnd        = availTypes[3];
        int wantTargetMetricErrorStart      = availTypes[4];
        int wantTargetMetricErrorEnd        = availTypes[5];
        int wantTargetBlackoutStarted       = availTypes[6];
        int wantTargetBlackoutEnded         = availTypes[7];

        int ignoreRCA = 0;
        int succeedOnDown = 0;
        int problemOnDown = 0;

        // The succeed and problem bits are tested for any overlap, not for a full match. Either
        // bit alone also marks an availability state as selected, which adds the Response/Status
        // row below.
        if ((selectedAvailInt & NotifRulesPref.CA_SUCCEED_VALUE) != 0)
        {
            availStateSelected = true;
            succeedOnDown =  1;
        }

        if ((selectedAvailInt & NotifRulesPref.CA_PROBLEM_VALUE) != 0)
        {
            availStateSelected = true;
            problemOnDown =  1;
        }

        // Only for service targets: the RCA flag is set to ignore when "down" is wanted but the
        // RCA bit is absent from the mask.
        if (TargetUtil.isService(request, targetType))
        {
            if ((wantTargetDown == 1) &&
                ((NotifRulesPref.RCA_VALUE & selectedAvailInt) == 0))
            {
                ignoreRCA =  1;
            }
        }

        String[] targetNamesArray;
        String[] targetTypesArray;

        // "all" is sent as a single "%" wildcard name with the rule's target type. The per-target
        // list is not used in that case.
        if ("all".equals(targetAll))
        {
            targetNamesArray = new String[1];
            targetTypesArray = new String[1];
            targetNamesArray[0] = "%";
            targetTypesArray[0] = targetType;
        }
        else
        {
            targetNamesArray = new String[selectedTargets.size()];
            targetTypesArray = new String[selectedTargets.size()];

            for (i = 0; i < selectedTargets.size(); i++)
            {
                String targetNameType = (String)selectedTargets.get(i);
                // Each entry has the form "name|type" and is split at the first "|". An entry
                // without "|" makes substring throw StringIndexOutOfBoundsException.
                int sep = targetNameType.indexOf("|");
                targetNamesArray[i] = targetNameType.substring(0, sep);
                targetTypesArray[i] = targetNameType.substring(sep + 1);
            }
        }

        Vector indexes = new Vector();

        HashMap metricSelectedObjectsMap = (HashMap)cacheData.
                        get("METRIC_SELECTED_OBJECTS_MAP");

        if (metricSelectedObjectsMap == null)
        {
            metricSelectedObjectsMap = new HashMap();
        }

        // One extra slot is reserved at the end for the Response/Status row when any availability
        // state is selected. For example, 3 metrics with availability give count = 4, and the
        // synthetic row goes at index 3.
        int count = selectedMetrics.size();
        if (availStateSelected)
        {
            count++;
        }

        String[] metricNamesArray = new String[count];
        String[] metricColumnsArray = new String[count];

        // There is one row per metric checkbox ID and one column per metric. The binding below
        // reads rows 0 through 6, so there must be at least seven checkbox IDs.
        int[][] metricStates = new int[NotifRule.s_metricCheckBoxCacheID.length][
                               count];

        HashMap metricKeyColMap =
                    (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
        if (metricKeyColMap == null)
        {
            metricKeyColMap = new HashMap();
        }
        HashMap renderableKeyColMap =
               (HashMap)cacheData.get("RENDERABLE_KEY_COLUMN_MAP");
        if (renderableKeyColMap == null)
        {
            renderableKeyColMap = new HashMap();
        }

        for (i = 0; i < selectedMetrics.size(); i++)
        {
            String metricNameColumnKeyVal = (String)selectedMetrics.get(i);
            // A metric entry has the form "metric|column" or "metric|column|keys". The name ends
            // at the first "|", and the column ends at the next "|" if one exists.
            int sep = metricNameColumnKeyVal.indexOf("|");
            metricNamesArray[i] = metricNameColumnKeyVal.substring(0, sep);

            String metricColumnKeyVal = metricNameColumnKeyVal.substring(sep +
                    1);

            metricColumnsArray[i] = metricColumnKeyVal;
            sep = metricColumnKeyVal.indexOf("|");

            if (sep != -1)
            {
                metricColumnsArray[i] = metricColumnKeyVal.substring(0, sep);
            }
            String metricNameColumn = metricNamesArray[i] +
                    "|" +
                    metricColumnsArray[i];
            // The per-metric configuration is looked up with the full entry, including any key
            // part, prefixed by the target type.
            HashMap metricConfig = (HashMap)metricSelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           metricNameColumnKeyVal);

            if (m_log.isDebugEnabled())
            {
                 m_log.debug("metricNameColumnKeyVal="+metricNameColumnKeyVal);
                 m_log.debug("metricNameColumn="+metricNameColumn);
                 m_log.debug("metricConfig="+metricConfig);
            }

            if (metricConfig == null)
            {
                metricConfig = new HashMap();
            }

            String choiceValue = (String)metricConfig.get(
                               "METRIC_KEY_VALUES_CHOICE");
            // "%" matches every key value. The user's key text is used only when the choice is
            // "select".
            String keyValuesField = "%";
            if (choiceValue != null && choiceValue.equals("select") )
            {
                 keyValuesField = (String)metricConfig.get(
                               "METRIC_KEY_VALUES_FIELD");
                 if (keyValuesField == null)
                     keyValuesField = "%";

                 // The key-column map must hold a ";"-separated entry for every metric saved with
                 // the "select" choice. A missing entry throws NullPointerException.
                 String[] keyCols = ((String)metricKeyColMap.get(targetType +
                                                                     "|"+
                                                                     metricNameColumn)).split(";");
                 boolean hasHiddenCol = false;
                 String updatedKeyValuesField = null;
                 /*Since multiple metric key values can be entered or selected, we
                   need the follwoing code to split them.
                  */
                 String[] userInputKeyValues = keyValuesField.split(",");
                 for (n=0; n<userInputKeyValues.length;n++)
                 {
                     /*Each user input key values standfor multiple columns. They are
                       delimited by ; like this "900;800;Proc. CPU time"
                      */
                     String[] partValues = userInputKeyValues[n].split(";") ;
                     // Now we have to find out if any of the comp. col is hidden.
                     String updatedOneCompKeyValue = null;
                     // k walks every key column, while m advances only over visible columns,
                     // because the user's text holds parts for visible columns only. For example,
                     // with three key columns where the middle one is hidden, the input "900;800"
                     // becomes "900;%;800". An input with fewer parts than visible columns throws
                     // ArrayIndexOutOfBoundsException.
                     for (k = 0, m=0; k<keyCols.length;k++)
                     {
                         Integer isRenderable =
                              (Integer)renderableKeyColMap.get(targetType+"|"+metricNamesArray[i]+
                                                         "|"+
                                                         keyCols[k]);

                         // A column counts as visible only when the map holds exactly 1. A missing
                         // entry is treated as hidden.
                         if ((isRenderable != null) &&
                               (isRenderable.intValue() == 1))
                         {
                             if (updatedOneCompKeyValue == null)
                             {
                                 updatedOneCompKeyValue = partValues[m];
                             }
                             else
                             {
                                 updatedOneCompKeyValue =updatedOneCompKeyValue + ";" +
                                                        partValues[m];
                             }
                             m++;
                         }
                         else
                         {  /*
                             * If the isRendlerable value is not 1, then that column
                             * should be treated as hidden and % should be placed in
                             * that part  of the keyvalues such as;%,600;%;987. Please
                             * check the "%" in the middle of the string
                             */
                            if (updatedOneCompKeyValue == null)
                            {
                                updatedOneCompKeyValue="%";
                            }
                            else
                            {
                                updatedOneCompKeyValue=updatedOneCompKeyValue + ";%";
                            }
                            hasHiddenCol = true;
                         }
                     }
                     // The rebuilt values are rejoined with ",", the same separator used when
                     // splitting the user input.
                     if (updatedKeyValuesField == null)
                     {
                         updatedKeyValuesField = updatedOneCompKeyValue;
                     }
                     else
                     {
                         updatedKeyValuesField = updatedKeyValuesField + "," +
                                                updatedOneCompKeyValue;
                    }
                 }
                 if (m_log.isDebugEnabled())
                 {
                     m_log.debug("hasHiddenCol="+hasHiddenCol);
                     m_log.debug("updatedKeyValuesField="+updatedKeyValuesField);
                 }
                 // The rebuilt text replaces the user's text only when some column is hidden.
                 // Otherwise the input is sent unchanged.
                 if (hasHiddenCol == true)
                 {
                     keyValuesField = updatedKeyValuesField;
                 }
            }

            // Each index pair is "metric|column" plus its key pattern. There is one pair per
            // metric, in the same order as the metric arrays.
            String[] keyVal = new String[] {
                metricNameColumn,
                keyValuesField
            };

            indexes.addElement(keyVal);
            for (j = 0; j < NotifRule.s_metricCheckBoxCacheID.length; j++)
            {
                metricStates[j][i] = 0;

                if (metricConfig != null)
                {
                    String checkBoxValue =
                        (String)metricConfig.get(NotifRule.s_metricCheckBoxCacheID[j]);

                    if ((checkBoxValue != null) &&
                        (checkBoxValue.equals("true")))
                    {
                        metricStates[j][i] = 1;
                    }
                }
            }
        }


        if (availStateSelected)
        {
            if (m_log.isDebugEnabled())
            {
               m_log.debug("atleast one avail state selected, so adding" +
			" response/status metric");
            }

            // The synthetic availability row always uses Response/Status with the "%" key pattern.
            metricNamesArray[(count -
                                1)] = "Response";
            metricColumnsArray[(count -
                                  1)] = "Status";
            String element = metricNamesArray[count - 1] +
                    "|" +
                    metricColumnsArray[count - 1];
            String[] keyVal = new String[] {
                element, "%"
            };
            indexes.addElement(keyVal);
            // Only rows 3 and 4 are set for this row, and they carry the succeed and problem
            // flags. All other rows stay 0.
            metricStates[3][count - 1] =  succeedOnDown;
            metricStates[4][count - 1] = problemOnDown;
        }

        String[][] indexesArray = new String[indexes.size()][2];

        for (i = 0; i < indexes.size(); i++)
        {
            String[] keyVal = (String[])indexes.elementAt(i);
            indexesArray[i][0] = keyVal[0];
            indexesArray[i][1] = keyVal[1];

            if (m_log.isDebugEnabled())
            {
                m_log.debug("selected index: " + keyVal[0] + " - " +
                          keyVal[1]);
            }
        }

        String[] deviceNamesArray = new String[selectedDevices.size()];
        int[] deviceTypesArray = new int[selectedDevices.size()];

        for (i = 0; i < selectedDevices.size(); i++)
        {
            String device = (String)selectedDevices.get(i);
            int sep = device.indexOf("|");
            deviceNamesArray[i] = device.substring(0, sep);
            // A device entry has the form "name|type", and the type must parse as an int.
            // Otherwise NumberFormatException escapes before the database call.
            deviceTypesArray[i] = Integer.parseInt(
                                                device.substring(sep + 1));
        }

        ArrayList selectedPolicies = null;
        HashMap typeSelectedPoliciesMap = (HashMap)
                cacheData.
                        get("TYPE_SELECTED_POLICIES_MAP");
        if (typeSelectedPoliciesMap != null)
        {
            selectedPolicies = (ArrayList)
                                typeSelectedPoliciesMap.get(targetType);
        }

        if (selectedPolicies == null)
        {
            selectedPolicies = new ArrayList();
        }

        HashMap policySelectedObjectsMap = (HashMap)cacheData.
                        get("POLICY_SELECTED_OBJECTS_MAP");
        if (policySelectedObjectsMap == null)
        {
            policySelectedObjectsMap = new HashMap();
        }

        // count is reused here for policies, after the metric arrays have already been sized.
        count = selectedPolicies.size();
        String[] policyNamesArray = new String[count];
        int[][] policyStates = new int[
               NotifRule.s_policyCheckBoxCacheID.length][count];

        for (i = 0; i < selectedPolicies.size(); i++)
        {
            String policyName = (String)selectedPolicies.get(i);
            policyNamesArray[i] = policyName;

            HashMap policyConfig = (HashMap)policySelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           policyName);
            if (policyConfig == null)
            {
                policyConfig = new HashMap();
            }

            for (j = 0; j < NotifRule.s_policyCheckBoxCacheID.length; j++)
            {
                policyStates[j][i] = 0;
                String checkBoxValue =
                        (String)policyConfig.get(NotifRule.s_policyCheckBoxCacheID[j]);
                if ((checkBoxValue != null) &&
                    (checkBoxValue.equals("true")))
                {
                    policyStates[j][i] = 1;
                }
            }
        }

        /*
         * Jobs
         */
        ArrayList selectedJobs = null;
        HashMap typeSelectedJobsMap =
                (HashMap)cacheData.get("TYPE_SELECTED_JOBS_MAP");
        if (typeSelectedJobsMap != null)
        {
            selectedJobs = (ArrayList)typeSelectedJobsMap.get(targetType);
        }

        if (selectedJobs == null)
        {
            selectedJobs = new ArrayList();
        }

        HashMap jobSelectedObjectsMap = (HashMap)cacheData.
                        get("JOB_SELECTED_OBJECTS_MAP");
        if (jobSelectedObjectsMap == null)
        {
            jobSelectedObjectsMap = new HashMap();
        }

        count = selectedJobs.size();
        String[] jobNamesArray = new String[count];
        String[] jobOwnerArray = new String[count];
        String[] jobTypesArray = new String[count];

        int[][] jobStates = new int[
               NotifRule.s_jobCheckBoxCacheID.length][count];

        for (i = 0; i < selectedJobs.size(); i++)
        {
            String job = (String)selectedJobs.get(i);
            // The split runs from the right, so a job name may itself contain "|". For example,
            // "a|b|TYPE|owner" gives the name "a|b", the type "TYPE" and the owner "owner".
            int sep = job.lastIndexOf("|");
            String jobNameType = job.substring(0, sep);
            String jobOwner = job.substring(sep + 1);

            sep = jobNameType.lastIndexOf("|");

            String jobName = jobNameType.substring(0, sep);
            String jobType = jobNameType.substring(sep + 1);

            jobNamesArray[i] = jobName;
            jobOwnerArray[i] = jobOwner;
            jobTypesArray[i] = jobType;

            // The job configuration is keyed by the unsplit job string.
            HashMap jobConfig = (HashMap)jobSelectedObjectsMap.get(
                                           targetType +
                                           "|" +
                                           job);
            if (jobConfig == null)
            {
                jobConfig = new HashMap();
            }

            for (j = 0; j < NotifRule.s_jobCheckBoxCacheID.length; j++)
            {
                jobStates[j][i] = 0;
                String checkBoxValue =
                        (String)jobConfig.get(NotifRule.s_jobCheckBoxCacheID[j]);
                if ((checkBoxValue != null) &&
                    (checkBoxValue.equals("true")))
                {
                    jobStates[j][i] = 1;
                }
            }
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("wantTargetUp: " + wantTargetUp);
            m_log.debug("wantTargetDown: " + wantTargetDown);

            m_log.debug("wantTargetUnreachableStart: " + wantTargetUnreachableStart);
            m_log.debug("wantTargetUnreachableEnd: " + wantTargetUnreachableEnd);

            m_log.debug("wantTargetMetricErrorStart: " + wantTargetMetricErrorStart);
            m_log.debug("wantTargetMetricErrorEnd: " + wantTargetMetricErrorEnd);

            m_log.debug("wantTargetBlackoutStarted: " + wantTargetBlackoutStarted);
            m_log.debug("wantTargetBlackoutEnded: " + wantTargetBlackoutEnded);

            m_log.debug("succeedOnDown: " + succeedOnDown);
            m_log.debug("problemOnDown: " + problemOnDown);

            m_log.debug("ignoreRCA: " + ignoreRCA);

            m_log.debug("********");

            for (i = 0; i < targetNamesArray.length; i++)
            {
                for (j = 0; j < metricNamesArray.length; j++)
                {
                    m_log.debug(ruleName + "  " + ruleDesc + "  " +
                          targetType + "  " + targetNamesArray[i] + "  " +
                          metricNamesArray[j] +
                          " <<>> " + metricColumnsArray[j]);
                }
            }

            m_log.debug("********");
            int size = deviceNamesArray.length;

            for (i = 0; i < size; i++)
            {
                m_log.debug(deviceNamesArray[i] + " - " +
                          deviceTypesArray[i]);
            }

            m_log.debug("********");
            m_log.debug("indexesArray: " + indexesArray);
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)(ServiceUtil.getService(
                                                    pageInfo.getServletContext(),
                                                    ConnectionService.class.getName()));
        SQLException ex = null;
        String errMsg = "";
        boolean transactionDone = false;
        ARRAY array = null;

        try
        {
            String query = "";

            conn = (OracleConnection)connSrv.getConnection(request);
            startTime = System.currentTimeMillis( ) ;

            // All three procedures take the same 45 positional parameters. The bindings below are
            // shared, so their order must match every procedure.
            if (createEditMode == 0)
            {
               query = "begin " +
		"     mgmt_preferences.create_notification_rule" +
 		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
            }
            else
            {
               // In edit mode, privileged users go through the "_priv" update procedure.
               if (LoginUtil.isUserPrivileged(request))
               {
                 query = "begin "+
                   "mgmt_preferences.update_notification_rule_priv"+
                   "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
               }
               else
               {
               query = "begin " +
	            "     mgmt_preferences.update_notification_rule" +
        		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
               }
            }

            if (m_log.isDebugEnabled())
            {
               m_log.debug("Query: " + query);
            }

            // The positions from here onward are positional contracts with the PL/SQL signature.
            // Parameters 43 and 44 are outputs, and parameter 45 is bound before them.
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, ruleName); // Rule name
            stmt.setString(2, ruleOwner); // Rule Owner
            stmt.setString(3, ruleDesc); // Rule desc
            stmt.setInt(4, publicRuleIntVal);  // is public
            stmt.setString(5, targetType); //target type

            // Targets
            ArrayDescriptor desc =
                    ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                     conn);
            ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);
            stmt.setARRAY(6, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, targetTypesArray);
            stmt.setARRAY(7, newArray);
            /*
             * Target states.
             */
            stmt.setInt(8, wantTargetUp);
            stmt.setInt(9, wantTargetDown);
            stmt.setInt(10, wantTargetUnreachableStart);
            stmt.setInt(11, wantTargetUnreachableEnd);
            stmt.setInt(12, wantTargetMetricErrorStart);
            stmt.setInt(13, wantTargetMetricErrorEnd);
            stmt.setInt(14, wantTargetBlackoutStarted);
            stmt.setInt(15, wantTargetBlackoutEnded);

            stmt.setInt(16, ignoreRCA); // ignore RCA

            //Metrics and their notify state

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricNamesArray);
            stmt.setARRAY(17, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricColumnsArray);
            stmt.setARRAY(18, newArray);

            // for indexes
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, indexesArray);
            stmt.setARRAY(19, newArray);


            //Metric notify states
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            // The metricStates rows are bound in the order 2, 0, 1, 5, 6, not in row order. Then
            // rows 3 and 4 go to the status positions 25 and 26. Reordering the checkbox IDs
            // shifts which flag each parameter receives.
            newArray = new ARRAY(desc, conn, metricStates[2]);
            stmt.setARRAY(20, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[0]);
            stmt.setARRAY(21, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[1]);
            stmt.setARRAY(22, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[5]);
            stmt.setARRAY(23, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[6]);
            stmt.setARRAY(24, newArray);

            //status
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[3]);
            stmt.setARRAY(25, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, metricStates[4]);
            stmt.setARRAY(26, newArray);

            //Policy specific
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyNamesArray);
            stmt.setARRAY(27, newArray);


            // Parameters 28 through 31 use policyStates rows 0 to 3, so there must be at least
            // four policy checkbox IDs.
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[0]);

            stmt.setARRAY(28, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[1]);
            stmt.setARRAY(29, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[2]);
            stmt.setARRAY(30, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, policyStates[3]);
            stmt.setARRAY(31, newArray);

            //Job specific
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobNamesArray);
            stmt.setARRAY(32, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobOwnerArray);
            stmt.setARRAY(33, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobTypesArray);
            stmt.setARRAY(34, newArray);

            // Parameters 35 through 39 use jobStates rows 0 to 4, so there must be at least five
            // job checkbox IDs.
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[0]);
            stmt.setARRAY(35, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[1]);
            stmt.setARRAY(36, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[2]);
            stmt.setARRAY(37, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[3]);
            stmt.setARRAY(38, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, jobStates[4]);
            stmt.setARRAY(39, newArray);

            /*
             * Send email setting and devices
             */
            stmt.setInt(40, sendEmailIntVal);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, deviceNamesArray);
            stmt.setARRAY(41, newArray);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY",
                                                    conn);
            newArray = new ARRAY(desc, conn, deviceTypesArray);
            stmt.setARRAY(42, newArray);

            // Set the repeatNotification value

	          stmt.setInt(45, repeatIntVal);

            /*
             * Register outparams
             */
            stmt.registerOutParameter(43, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(44, Types.INTEGER);
            stmt.execute();
	          // The commit follows the execute directly. transactionDone is set only after the
	          // outputs have been read, so a failure at any earlier point rolls back in the
	          // finally block.
	          conn.commit();
            /*
             * Process the outparams
             */
            array = stmt.getARRAY(43);

            // An output of 1 means the gateway is set up. Any other value is reported as not set
            // up.
            isGatewaySetup = stmt.getInt(44);

            if (isGatewaySetup == 1)
            {
                retValues[0] = "true";
            }
            else
            {
                retValues[0] = "false";
            }

            // Output 43 must come back as a non-null array. An empty array yields an empty string,
            // which adds no device message.
            String[] nonAvailDevices = (String[])array.getArray();
            String nonAvailDevicesStr =
                    NotifRulesPref.convertStringArrayToString(
                            nonAvailDevices, ",");

            retValues[2] = nonAvailDevicesStr;

            if (m_log.isDebugEnabled( ))
            {
                m_log.debug("isGatewaySetup: " + isGatewaySetup);
                m_log.debug( "nonAvailDevicesStr: " + nonAvailDevicesStr );

                m_log.debug( "retValues[0]: " + retValues[0] );
                m_log.debug( "retValues[2]: " + retValues[2] );
            }

            endTime = System.currentTimeMillis( ) ;
            transactionDone = true;
	}
        catch (SQLException e)
        {
            ex = e;
        }
        finally
        {
            // Any exit before transactionDone, including a runtime exception, forces a rollback
            // before the connection is closed.
            if (!transactionDone)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }

            JDBCUtil.close(conn, stmt);
        }
        /*
         * Handle the SQL exception here.
         */
        if (ex != null)
        {
            // SQL errors are not rethrown. They are reported to the page through request
            // attributes, and the method continues on to build messages.
            request.setAttribute("validationFailed", Boolean.TRUE);
            int errCode = ex.getErrorCode();

            // Error 20301 is the duplicate-name case. Every other code is shown as an internal
            // error with the driver's message.
            if (errCode == 20301)
            {
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("duplicate rule name");
                }

                request.setAttribute("duplicateRuleName", Boolean.TRUE);
            }
            else
            {
                // Set a generic exception error message
                request.setAttribute("internalError", ex.getMessage());
                m_log.error(ex.getMessage(), ex);
            }
        }

        ResourceBundle nrb =
                NLSUtil.getBundle(NotifMsg.class.getName(),
                                                  request);
        String updateSucceededMsg = "";
        String updateMessage = "";

        if (createEditMode == 0)
        {
            updateMessage = nrb.getString("CREATE_SUCCEEDED_MSG");
            updateSucceededMsg = MessageFormat.format(nrb.getString(
                                           "CREATE_NOTIF_RULE_SUCCESS_MSG"),
                                 ruleName);
        }
        else
        {
            updateMessage = nrb.getString("UPDATE_SUCCEEDED_MSG");
            updateSucceededMsg = MessageFormat.format(nrb.getString(
                                           "UPDATE_NOTIF_RULE_SUCCESS_MSG"),
                                 ruleName);
        }

        // The gateway warning is added only after a successful call has returned "false". After a
        // failure, retValues[0] is still null, so no warning is added.
        if ("false".equals(retValues[0]) )
        {
            updateSucceededMsg = updateSucceededMsg + "\n" +
                                 nrb.getString("GATEWAY_NOT_SETUP_MSG");
        }
        // The non-available devices message is added only when the output list is non-blank.
        if ((retValues[2] != null) && (retValues[2].trim().length() > 0))
        {
            Object[] devicesArgs = new Object[] {
                retValues[2]
            };

            String nonAvailMsg = nrb.getString("NON_AVAIL_DEVICES_MSG");
            updateSucceededMsg = updateSucceededMsg + "\n" +
                                 MessageFormat.format(nonAvailMsg, devicesArgs);
        }
        // The page reads a two-element array: a short status line first, then the detailed
        // message.
        request.setAttribute("CREATE_UPDATE_RULE_MSG",
                             new String[] {
                             updateMessage, updateSucceededMsg
        });

        if (m_log.isDebugEnabled( ))
        {
            m_log.debug( "No.of milliseconds for executing query: " +
                    (endTime-startTime) ) ;
            m_log.debug( "done creating notification rule" );
	}
    }

}
