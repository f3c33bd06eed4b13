package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.notification.DeviceManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifRuleEvents implements Constants
{
    private static final Category m_log = Category.getInstance(NotifRuleEvents.class);
    /**
     * Loads one notification rule through a single stored-procedure call and shapes it for either
     * the edit wizard cache ("editMode") or the view page ("readOnlyMode"). Any other mode value
     * runs the query but fills neither. Returns null on success; on a database or parsing failure
     * it returns the exception instead of throwing, and data may then hold only the header entries
     * put before the query.
     */
    private static Exception getNotifRuleDetailData(BajaContext bajaContext, DictionaryData data, String ruleName, String ruleOwner, String returnUrl, String mode) {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): IN");
        }

		int allTargetsCount = 0;
		int visibleTargetsCount = 0;
		boolean allTargetsVisible = true;

        String selectMode = "";
        ArrayList selectedTargets = null;
        ArrayList displayNames = null;
        String sevRenderMode = "";
        String availRenderMode = "";
        String ruleDesc = "";
        String ruleRepeat = "false";
        
        String globalRepeat = null;
        String globalRepeatFrequency = null;
        String globalRepeatCount = null;
                
        String targetType = "";
        String publicRule = "";
        String targetTypeDisplayName = "";
        String[] targetNamesArray = null;
        String[] targetTypesArray = null;
        String[] typeDisplayNames = null;
        String[] metricNamesArray = null;
        String[] metricNameLabelsArray = null;
        String[] metricColumnsArray = null;
        String[] metricColumnLabelsArray = null;
        String[] metricKeyColumnsArray = null;
        String[] keyValuesArray = null;
        Integer[] wantCriticalAlerts = null;
        Integer[] wantWarningAlerts = null;
        Integer[] wantClearAlerts = null;
        Integer[] wantWarningSucceededArray = null;
        Integer[] wantWarningProblemsArray = null;
        Integer[] wantCriticalSucceededArray = null;
        Integer[] wantCriticalProblemsArray = null;

        String[] policyNamesArray = null;
        String[] policyLabelArray = null;
        String[] policyCategoryArray = null;
        String[] categoryLabelArray = null;
        Integer[] wantPolicyViolationsArray = null;
        Integer[] wantPolicyClearsArray = null;
        Integer[] wantPolicyJobSucceedArray = null;
        Integer[] wantPolicyJobProblemArray = null;
        HashMap policyLabelMap = new HashMap();  // key is target type|policyName, value is policy label

        String[] jobNamesArray = null;
        String[] jobOwnerArray = null;
        String[] jobTypesArray = null;
        Integer[] jobTypeCategoriesArray = null;
        Integer[] wantJobScheduledArray = null;
        Integer[] wantJobStartedArray = null;
        Integer[] wantJobSuspendedArray = null;
        Integer[] wantJobSucceedArray = null;
        Integer[] wantJobProblemArray = null;

        HashMap metricLabelMap = new HashMap();  // key is target type|metricName|metricCol, value is metric column label
        HashMap selectedKeyValueMap = new HashMap();  // key is target type|metricName|metricColumn, value is map of severity key to key values and severities
        HashMap keyValuesMap = new HashMap();
        HashMap compositeKeyMap = new HashMap();   // key is 'targettype|metricname|metriccol|keyvalue', value is key part value array

        HashMap keyColumnMap = new HashMap();// key is targettype|metricname|metricColumn, value is the key column string.
        HashMap renderableKeyColMap = new HashMap(); // key is targettype|metricname|metricColumn, value is the is_renderable flag.
        int wantTargetUp = 0;
        int wantTargetDown = 0;
        int wantTargetUnreachableStart = 0;
        int wantTargetUnreachableEnd = 0;
        int wantTargetMetricErrorStart = 0;
        int wantTargetMetricErrorEnd = 0;
        int wantTargetBlackoutStarted = 0;
        int wantTargetBlackoutEnded = 0;
        int succeedOnDown = 0;
        int problemOnDown = 0;
        int ignoreRCA = 0;

        String emailAddress = "";
        String[] emailAddressArray = null;
        String[] ruleEmailDeviceUserArray = null;  // email notifyees of the rule
        String[] ruleEmailDeviceAddressArray = null;
        String[] ruleDeviceNameArray = null;
        String[] ruleDeviceDescArray = null;
        String[] ruleDeviceTypeArray = null;
        String[] userPrefEmailAddressArray = null;
        HashMap deviceNameDescMap = new HashMap();  // key is device name|device type, value is device description
        ArrayList deviceList = new ArrayList();     // entries are device name|device type
        ArrayList emailAddressList = new ArrayList();  // contains only the current logged in user's email address
        ArrayList userEmailAddrList = new ArrayList();  // contains logged in user's preferred email address(es)
        ArrayList tempList1 = null;
        ArrayList tempList2 = null;
        ArrayList tempList3 = null;
        ArrayList tempList4 = null;
        ArrayList tempList5 = null;
        ArrayList tempList6 = null;
        ArrayList tempList7 = null;
        ArrayList tempList8 = null;
        ArrayList tempList9 = null;
        ArrayList tempList10 = null;
        ArrayList tempList11 = null;
        ArrayList tempList12 = null;
		ArrayList tempList13 = null;

        long startTime = 0;
        long endTime = 0;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle crb  = (ResourceBundle) NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle nrb = (ResourceBundle) NLSUtil.getBundle(NotifMsg.class.getName(), request);

        //to obtain the current logged in user's email address(es).
        String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
        if (m_log.isDebugEnabled())
        {
            m_log.debug("rule name: "+ruleName);
            m_log.debug("rule owner: "+ruleOwner);
            m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
        }
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv = (ConnectionService)
        	ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        Exception ex = null;
        ResultSet result1 = null;
        ResultSet result2 = null;
        ResultSet result3 = null;
        ResultSet result4 = null;
        ResultSet result5 = null;
        ResultSet result6 = null;
        ResultSet result7 = null;
        ResultSet result8 = null;
        ResultSet result9 = null;
        ResultSet result10 = null;
        ResultSet result11 = null;

        if (mode.equals("readOnlyMode")){
            Object[] args = new Object[]{ruleName};
            String viewMsg = nrb.getString("VIEW_NOTIF_RULE_HDR");
            viewMsg = MessageFormat.format(viewMsg, args);

            data.put("notifRuleDetailHeader", MessageFormat.format(viewMsg, args));
            data.put("title", MntrUtil.getFormattedPageTitle(request,viewMsg));
            if (isPrefPage(returnUrl))
            {
                data.put("prefOrConf", "pref");
            }
            else
            {
                data.put("prefOrConf", "conf");
            }
        }
        try{
            String query = "begin "+
                    "mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
            if(m_log.isDebugEnabled())
                m_log.debug("Query: "+query);
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            startTime = System.currentTimeMillis();

            stmt = (OracleCallableStatement)conn.prepareCall(query);

            Locale locale = NLSUtil.getClientLocale(request);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("language="+language);
                m_log.debug("country="+country);
            }
            // The country is sent as a single space rather than empty, so that the procedure
            // always receives a non-empty value.
            if ((country == null) || (country.length() == 0))
                country = " ";
            stmt.clearParameters();
            stmt.setString(1, ruleName);
            stmt.setString(2, ruleOwner);
            stmt.setString(3, language);
            stmt.setString(4, country);
            // -10 is the Oracle cursor type
            stmt.registerOutParameter(5, -10);
            stmt.registerOutParameter(6, -10);
            stmt.registerOutParameter(7, -10);
            stmt.registerOutParameter(8, -10);
            stmt.registerOutParameter(9, -10);
            stmt.registerOutParameter(10, -10);
            stmt.registerOutParameter(11, -10);
            stmt.registerOutParameter(12, -10);
            stmt.registerOutParameter(13, -10);
            stmt.registerOutParameter(14, -10);
            stmt.registerOutParameter(15, -10);
            stmt.execute();
            //1. get basic rule info
            result1 = (ResultSet) stmt.getCursor(5);
            //2. get targets info
            result2 = (ResultSet) stmt.getCursor(6);
            //3. get metric target status
            result3 = (ResultSet) stmt.getCursor(7);
			//5. get key values
			result8 = (ResultSet) stmt.getCursor(8);
            //6. get policy info
            result9 = (ResultSet) stmt.getCursor(9);
	    //7. get jobs info
            result10 = (ResultSet) stmt.getCursor(10);
            //4. get email notifyees
            result4 = (ResultSet) stmt.getCursor(11);
            //8. get rule devices info
            result5 = (ResultSet) stmt.getCursor(12);
            //9. user pref. email addr
            result6 = (ResultSet) stmt.getCursor(13);
            //10. get all the devices that belong to this user
            result7 = (ResultSet) stmt.getCursor(14);
	    //11. cursor for metric index related data
            result11 = (ResultSet) stmt.getCursor(15);

            // Only the first row of the rule cursor is read. If there is no row, the description,
            // public flag and type keep their defaults.
            for (int count =0; (result1 != null && result1.next()) && count < 1; count++){
                ruleDesc = result1.getString(result1.findColumn("rule_desc"));
                if (ruleDesc == null)
                    ruleDesc = "";

                int pVal = result1.getInt(result1.findColumn("rule_public"));
                if(pVal == 1) {publicRule = "true";}
                else {publicRule = "false";}

                int ruleRepeatInt = result1.getInt(result1.findColumn("rule_repeat"));
                if(ruleRepeatInt == 1) {ruleRepeat = "true";}
                else {ruleRepeat = "false";}

                // Global repeat settings are fetched only for the read-only page. In edit mode
                // globalRepeat stays null, and it is dereferenced only in the read-only branch.
                if(mode.equals("readOnlyMode")){

                   //Calling method getGlobalRepeatSettings 
                   Map repeatSettingMap = DeviceManager.getGlobalRepeatSettings(conn);
                   if(repeatSettingMap != null)
                   { 
                     Integer intObj = null;
                     
                     intObj = (Integer)repeatSettingMap.get("REPEAT_ENABLED");
                     if (intObj != null && intObj.intValue() == 1)
                         globalRepeat = "true";
                     else if (intObj != null && intObj.intValue() == 0)
                         globalRepeat = "false";
                     else 
                         globalRepeat = ""; 

                     intObj = (Integer)repeatSettingMap.get("REPEAT_FREQUENCY");
                     if (intObj != null)
                         globalRepeatFrequency = (intObj).toString().trim();
                     else 
                         globalRepeatFrequency = "";
  
                     intObj = (Integer)repeatSettingMap.get("REPEAT_COUNT");
                     if (intObj != null)
                        globalRepeatCount = (intObj).toString().trim(); 
                     else
                        globalRepeatCount = ""; 
                   }
                   else if (repeatSettingMap == null)
                   {
                     globalRepeat = "";
                     globalRepeatFrequency = "";
                     globalRepeatCount = "";
                   }                    
                   if(m_log.isDebugEnabled())
                       m_log.debug("getGlobalRepeatSettings:: repeatSettingMap="+repeatSettingMap); 
                   
                   //end calling method getGlobalRepeatSettings
                }
		targetType = result1.getString(result1.findColumn("target_type"));
		if (targetType == null)
		{
		    targetType = "";
		    targetTypeDisplayName = "";
		}
		else
		{
		    targetTypeDisplayName = result1.getString(result1.findColumn("type_display_name"));
		    // The localized label from TargetMetricUtil wins. Otherwise the label from the
		    // database is used, and finally the raw type name.
		    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
		    targetTypeDisplayName = (localizedType != null) ? localizedType : targetTypeDisplayName;
		    if (targetTypeDisplayName == null)
			targetTypeDisplayName = targetType;
		}
            }
            if(m_log.isDebugEnabled())
            {
                m_log.debug("ruleDesc: "+ruleDesc);
                m_log.debug("publicRule: "+publicRule);
		m_log.debug("targetType: "+targetType);
		m_log.debug("targetTypeDisplayName: "+targetTypeDisplayName);
                m_log.debug("Repeat enabled-> ruleRepeat: "+ruleRepeat);
                m_log.debug("getting targets related data");
            }
	   // get targets related data from result2
	   boolean gotAvail = false;
           selectedTargets = new ArrayList();
           displayNames = new ArrayList();
           while(result2 != null && result2.next())
	   {
		String targetName = result2.getString(result2.findColumn("target_name"));
		String compTargetName = result2.getString(result2.findColumn("comp_target_name"));
		String compTargetType = result2.getString(result2.findColumn("comp_target_type"));
		String compTypeDisplayName = result2.getString(result2.findColumn("comp_type_display_name"));
		String visibleTargetName = result2.getString(result2.findColumn("visible_target_name"));
	    allTargetsCount = result2.getInt("targets_count");
	    visibleTargetsCount = result2.getInt("visible_targets_count");

	    if (m_log.isDebugEnabled())
	    {
		m_log.debug("allTargetsCount="+allTargetsCount);
		m_log.debug("visibleTargetsCount="+visibleTargetsCount);
		m_log.debug("visibleTargetName="+visibleTargetName);
	    }
		// The '%' wildcard row is always added under the rule's target type. It can be added twice
		// if the same row also carries a visible name.
		if ("%".equals(targetName))
		{
		    selectedTargets.add(targetName + "|" + targetType);
		    displayNames.add(targetTypeDisplayName);
		}

		// A composite target is listed under its own type. Otherwise the row is listed only if the
		// current user can see it. Rows with neither leave the list and mark the selection as
		// partial.
		if (compTargetName != null && compTargetName.trim().length() > 0)
		{
		    selectedTargets.add(compTargetName + "|" + compTargetType);
		    displayNames.add(compTypeDisplayName);
		}
		else if (visibleTargetName != null && visibleTargetName.length() > 0)
		{
		    selectedTargets.add(targetName + "|" + targetType);
		    displayNames.add(targetTypeDisplayName);
		}
		else
		{
		    allTargetsVisible = false;
		}
		// Availability flags are read from the first row only. Any value other than 0 or 1 is
		// treated as 1, except metric-error start, which is taken as returned.
		if (!gotAvail)
		{
               	    // the availability states are read from the first row only

		    wantTargetUp = result2.getInt(result2.findColumn("want_target_up"));
		    if (wantTargetUp != 0 && wantTargetUp != 1)
				wantTargetUp = 1;
		    wantTargetDown = result2.getInt(result2.findColumn("want_target_down"));
		    if (wantTargetDown != 0 && wantTargetDown != 1)
				wantTargetDown = 1;
		    wantTargetUnreachableStart = result2.getInt(result2.findColumn("want_target_unreachable_start"));
		    if (wantTargetUnreachableStart != 0 && wantTargetUnreachableStart != 1)
				wantTargetUnreachableStart = 1;

		    wantTargetUnreachableEnd = result2.getInt(result2.findColumn("want_target_unreachable_end"));
		    if (wantTargetUnreachableEnd != 0 && wantTargetUnreachableEnd != 1)
				wantTargetUnreachableEnd = 1;

		    wantTargetMetricErrorStart = result2.getInt(result2.findColumn("want_target_metric_err_start"));

		    wantTargetMetricErrorEnd = result2.getInt(result2.findColumn("want_target_metric_err_end"));
		    if (wantTargetMetricErrorEnd != 0 && wantTargetMetricErrorEnd != 1)
			wantTargetMetricErrorEnd = 1;

		    wantTargetBlackoutStarted = result2.getInt(result2.findColumn("want_target_blackout_start"));
		    if (wantTargetBlackoutStarted != 0 && wantTargetBlackoutStarted != 1)
			wantTargetBlackoutStarted = 1;

		    wantTargetBlackoutEnded = result2.getInt(result2.findColumn("want_target_blackout_end"));
		    if (wantTargetBlackoutEnded != 0 && wantTargetBlackoutEnded != 1)
			wantTargetBlackoutEnded = 1;

		    ignoreRCA = result2.getInt(result2.findColumn("ignore_rca"));
		    if (ignoreRCA != 0 && ignoreRCA != 1)
			ignoreRCA = 1;

		    gotAvail = true;
		}
	    }
		// Entries are "name|type". The split uses the first '|', so a target name that itself
		// contains '|' would be cut short.
		targetNamesArray = new String[selectedTargets.size()];
		targetTypesArray = new String[selectedTargets.size()];
		typeDisplayNames = new String[displayNames.size()];
		for (int k = 0; k < selectedTargets.size(); k++)
		{
		    String targetNameType = (String)selectedTargets.get(k);
		    int sep = targetNameType.indexOf("|");
		    targetNamesArray[k] = targetNameType.substring(0, sep);
		    targetTypesArray[k] = targetNameType.substring(sep+1);
		}
		displayNames.toArray(typeDisplayNames);

                if(m_log.isDebugEnabled())
                {
                    m_log.debug("wantTargetUp: "+wantTargetUp);
                    m_log.debug("wantTargetDown: "+wantTargetDown);

                    m_log.debug("wantTargetUnreachableStart: "+wantTargetUnreachableStart);
                    m_log.debug("wantTargetUnreachableEnd: "+wantTargetUnreachableEnd);

                    m_log.debug("wantTargetMetricErrorStart: "+wantTargetMetricErrorStart);
                    m_log.debug("wantTargetMetricErrorEnd: "+wantTargetMetricErrorEnd);

                    m_log.debug("wantTargetBlackoutStarted: "+wantTargetBlackoutStarted);
                    m_log.debug("wantTargetBlackoutEnded: "+wantTargetBlackoutEnded);

                    m_log.debug("ignoreRCA: "+ignoreRCA);

                    m_log.debug("getting metrics index related data");
                }
	     // from result11 get composite key info from notif rule key columns table
	   while(result11 != null && result11.next())
		{
            String mnName = (String)result11.getString("metric_name"); //metric name

			result11.getString("metric_label");
			result11.getString("column_label_NLSID");

			String mcName = (String)result11.getString("metric_column"); //metric col name
			String mcLabel = (String)result11.getString("column_label"); //metric col label
			String mcLabelNLSId = (String)result11.getString("metric_label_NLSID"); //metric label nls id
			String keyColumn = (String)result11.getString("key_column");
			int isRenderable = result11.getInt("is_renderable");
			// Response/Status is handled as the Target Down corrective-action setting rather than
			// as a metric. It is skipped here and in result8, and in result3 it only sets
			// succeedOnDown and problemOnDown.
			if (mnName.equals("Response") && mcName.equals("Status"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug("response metric found, skipping ...");
				continue;
			}
			mcLabel = TargetMetricUtil.getLocalizedLabel(
				request,targetType,mcLabel,mcLabelNLSId);
			// Falls back to the internal column name when no localized or stored label exists.
			if (mcLabel == null || mcLabel.trim().length() == 0)
				mcLabel = mcName;
			if (keyColumn == null || keyColumn.trim().length() == 0)
			    keyColumn = "";
			String metricIdWithTypeStr = targetType + "|" + mnName + "|" + mcName;
			metricLabelMap.put(metricIdWithTypeStr, mcLabel);
			keyColumnMap.put(metricIdWithTypeStr, keyColumn);
			Integer oldValue = (Integer)renderableKeyColMap.get(metricIdWithTypeStr);
			// When one key column appears in several rows, a renderable flag never replaces a
			// stored entry, but a 0 always does. As a result, a single non-renderable row is
			// enough to hide that column.
			if (oldValue != null && isRenderable != 0)
			{
			    // an existing entry is only overwritten by a non-renderable one
			    continue;
			}
			renderableKeyColMap.put(metricIdWithTypeStr, new Integer(isRenderable));
		}// end while()
		if (m_log.isDebugEnabled())
			m_log.debug("renderableKeyColMap=" + renderableKeyColMap);

            //key values
			int[] keyPartIndex = new int[5];
			for (int i = 0; i< 5; i++)
			{
			    keyPartIndex[i] = result8.findColumn("key_part" + (i+1) + "_value");
			}
	    while(result8 != null && result8.next())
		{
		    String metricName = result8.getString(result8.findColumn("metric_name"));
		    String metricColumn = result8.getString(result8.findColumn("metric_column"));
		    String keyValue = result8.getString(result8.findColumn("key_value"));
		    if (metricName.equals("Response") && metricColumn.equals("Status"))
		    {
		    	if (m_log.isDebugEnabled())
		    		m_log.debug("response metric found, skipping ...");
		    	continue;
		    }
		    boolean isCompositeKey = false;
		    String[] keyPartValue = new String[5];
		    // A row counts as a composite key when at least one of its five parts is non-blank.
		    // Blank parts are normalised to "" so they can still be joined by position later.
		    for (int i = 0; i < 5; i++)
		    {
		    	keyPartValue[i] = result8.getString(keyPartIndex[i]);
		    	if (keyPartValue[i] == null || keyPartValue[i].trim().length() == 0)
		    	{
		    		// key part empty or null indicates single part key
		    		keyPartValue[i] = "";
		    		continue;
		    	}
		    	isCompositeKey = true;
		    }
		    if (m_log.isDebugEnabled())
				m_log.debug(metricName+" "+metricColumn+" "+keyPartValue);
		    if (isCompositeKey)
		    {
		    	String item = targetType + "|" + metricName + "|" + metricColumn + "|" + keyValue;
		 		compositeKeyMap.put(item, keyPartValue);
		    }
		}

		// variables can be re-used because keyvalues from previous call are already added to a HashMap now.
		tempList1 = new ArrayList();
		tempList2 = new ArrayList();
		tempList3 = new ArrayList();
		tempList4 = new ArrayList();
		tempList5 = new ArrayList();
		tempList6 = new ArrayList();
		tempList7 = new ArrayList();
		tempList8 = new ArrayList();
		tempList9 = new ArrayList();
		tempList10 = new ArrayList();
		tempList11 = new ArrayList();
		tempList12 = new ArrayList();
		tempList13 = new ArrayList();

		while(result3 != null && result3.next())
		{
		     String metricName = result3.getString(result3.findColumn("metric_name"));
		     String metricColumn = result3.getString(result3.findColumn("metric_column"));
		     String metricNameLabel = result3.getString(result3.findColumn("metric_label")); 
		     String metricColumnLabel = result3.getString(result3.findColumn("column_label"));
		     String metricKeyColumn = result3.getString(result3.findColumn("key_column"));
		     String keyValue = result3.getString(result3.findColumn("key_value"));
			 String metricNameLabelNLSId  = result3.getString(result3.findColumn("metric_label_nlsid"));
			 String metricColumnLabelNLSId  = result3.getString(result3.findColumn("column_label_nlsid"));
		     metricNameLabel = TargetMetricUtil.getLocalizedLabel(
				bajaContext.getServletRequest(),targetType,metricNameLabel,metricNameLabelNLSId);
			 metricColumnLabel = TargetMetricUtil.getLocalizedLabel(
				bajaContext.getServletRequest(),targetType,metricColumnLabel,metricColumnLabelNLSId);
		     if (metricNameLabel == null)
            	 	metricNameLabel = metricName;
		     if (metricColumnLabel == null) 
            	 	metricColumnLabel = metricColumn;
             if (metricName.equals("Response") && metricColumn.equals("Status"))
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("response metric found");
                }
                succeedOnDown = result3.getInt("want_critical_job_succeeded");
                problemOnDown = result3.getInt("want_critical_job_problems");
            }
            else
            {
		// Metric flags are normalised to 0 or 1: any non-zero value counts as 1. This keeps the
		// severity keys binary.
		int wantClears = result3.getInt(result3.findColumn("want_clears"));
                if (wantClears != 0)
                        wantClears = 1;
		int wantWarnings = result3.getInt(result3.findColumn("want_warnings"));
                if (wantWarnings != 0)
                        wantWarnings = 1;
				
		int wantCriticals = result3.getInt(result3.findColumn("want_critical_alerts"));
                if (wantCriticals != 0)
                        wantCriticals = 1;
                int wantWarningSucceeded = result3.getInt(result3.findColumn("want_warning_job_succeeded"));
                if (wantWarningSucceeded != 0)
                    wantWarningSucceeded = 1;
                int wantWarningProblems= result3.getInt(result3.findColumn("want_warning_job_problems"));
                if (wantWarningProblems != 0)
                    wantWarningProblems = 1;
                int wantCriticalSucceeded = result3.getInt(result3.findColumn("want_critical_job_succeeded"));
                if (wantCriticalSucceeded != 0)
                    wantCriticalSucceeded = 1;
                int wantCriticalProblems = result3.getInt(result3.findColumn("want_critical_job_problems"));
                if (wantCriticalProblems != 0)
                    wantCriticalProblems = 1;
		
		int keyColumnCount = result3.getInt(result3.findColumn("num_Keys"));

                tempList1.add(metricName);
                tempList2.add(metricColumn);
		tempList3.add(metricNameLabel);
		tempList4.add(metricColumnLabel);
                tempList5.add(metricKeyColumn);
                tempList6.add(new Integer(wantClears));
                tempList7.add(new Integer(wantWarnings));
		tempList8.add(new Integer(wantCriticals));
				tempList9.add(new Integer(wantWarningSucceeded));
				tempList10.add(new Integer(wantWarningProblems));
				tempList11.add(new Integer(wantCriticalSucceeded));
				tempList12.add(new Integer(wantCriticalProblems));
		tempList13.add(keyValue);
		
		String item = targetType + "|" + metricName + "|" + metricColumn;
		// For a composite key, the display value becomes the renderable key parts joined by ';'.
		// Parts whose key column is not flagged renderable are dropped. If no part is renderable,
		// keyValue becomes null.
		if (keyColumnCount > 1)
		{
				// composite key
				String[] keyPartValue = (String[]) compositeKeyMap.get(item + "|" + keyValue);
				if (keyPartValue != null)
				{
			    	// keyCols is indexed up to num_Keys. This assumes the key_column string holds
			    	// at least that many ';'-separated names, and that num_Keys is at most the
			    	// five parts read from result8.
			    	String[] keyCols = metricKeyColumn.split(";");
			    	ArrayList kpCols = new ArrayList();
			    	String kpvs = null;
			    	for (int j = 0; j < keyColumnCount; j++)
			    	{
			    		// looked up by 'targettype|metricname|keyColumn'
			    		Integer isRenderable = (Integer)renderableKeyColMap.get(targetType + "|" + metricName + "|" + keyCols[j]);
			    		if (isRenderable != null && isRenderable.intValue() == 1)
			    		{
				    		if (kpvs == null)
					    		kpvs = keyPartValue[j];
					    	else
					    		kpvs += (";" + keyPartValue[j]);
			    		}
			    	}
			    	if (m_log.isDebugEnabled())
			     		m_log.debug("keyValue=" + keyValue + " kpvs=" + kpvs);
			    	keyValue = kpvs;
				}
		}

		HashMap severityMap = (HashMap)selectedKeyValueMap.get(item);
		if (severityMap == null)
		{
		    severityMap = new HashMap();
		    selectedKeyValueMap.put(item, severityMap);
		}

		// The position order (critical, warning, clear, critical succeeded, critical problems,
		// warning succeeded, warning problems) must match the arrays rebuilt later and
		// NotifRule.s_metricCheckBoxCacheID. Each flag is already 0 or 1, so the key is always
		// seven digits, for example 1010100.
		int[] severityArray = {
                                wantCriticals, wantWarnings, wantClears,
                                wantCriticalSucceeded, wantCriticalProblems,
                                wantWarningSucceeded, wantWarningProblems};
		String severityKey = "";
		for (int j = 0; j < severityArray.length; j++)
		{
		    severityKey += severityArray[j];
		}
		if (m_log.isDebugEnabled())
		    m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

		// The first row with a given severity combination stores its key value. Later rows with
		// the same combination are appended with commas, so one metric column can end up with
		// several groups, one per distinct combination.
		Object[] severityValues = (Object[])severityMap.get(severityKey);
		if (severityValues == null)
		{
		    severityValues = new Object[]{keyValue, severityArray};
		    severityMap.put(severityKey, severityValues);
		}
		else
		{
		    String keyValueList = (String)severityValues[0];
		    keyValueList = keyValueList + "," + keyValue;
		    severityValues[0] = keyValueList;
		}
            }
        }
		metricNamesArray = new String[tempList1.size()];
		tempList1.toArray(metricNamesArray);
		metricColumnsArray = new String[tempList2.size()];
		tempList2.toArray(metricColumnsArray);
		metricNameLabelsArray = new String[tempList3.size()];
		tempList3.toArray(metricNameLabelsArray);
		metricColumnLabelsArray = new String[tempList4.size()];
		tempList4.toArray(metricColumnLabelsArray);
		metricKeyColumnsArray = new String[tempList5.size()];
		tempList5.toArray(metricKeyColumnsArray);
		wantClearAlerts = new Integer[tempList6.size()];
		tempList6.toArray(wantClearAlerts);
		wantWarningAlerts = new Integer[tempList7.size()];
		tempList7.toArray(wantWarningAlerts);
		wantCriticalAlerts = new Integer[tempList8.size()];
		tempList8.toArray(wantCriticalAlerts);
		wantWarningSucceededArray = new Integer[tempList9.size()];
		tempList9.toArray(wantWarningSucceededArray);
		wantWarningProblemsArray = new Integer[tempList10.size()];
		tempList10.toArray(wantWarningProblemsArray);
		wantCriticalSucceededArray = new Integer[tempList11.size()];
		tempList11.toArray(wantCriticalSucceededArray);
		wantCriticalProblemsArray = new Integer[tempList12.size()];
		tempList12.toArray(wantCriticalProblemsArray);
		keyValuesArray = new String[tempList13.size()];
		tempList13.toArray(keyValuesArray);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("metricNamesArray.length: "+metricNamesArray.length);
            m_log.debug("getting policy related data");
        }
        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();
        tempList4 = new ArrayList();
        tempList5 = new ArrayList();
        tempList6 = new ArrayList();
        tempList7 = new ArrayList();
        tempList8 = new ArrayList();
            
        while(result9 != null && result9.next())
        {
				String policyName = (String)result9.getString(result9.findColumn("policy_name"));
				String policyNlsID = (String)result9.getString(result9.findColumn("policy_label_nlsid"));
				String policyLabel = (String)result9.getString(result9.findColumn("policy_label"));
				int policyType = result9.getInt(result9.findColumn("policy_type"));
				String category = (String)result9.getString(result9.findColumn("category_name"));
				String categoryLabel = (String)result9.getString(result9.findColumn("category_label"));
				if(m_log.isDebugEnabled())
				{ 			
					m_log.debug("policyName=" + policyName);
					m_log.debug("policyNlsID=" + policyNlsID);	
					m_log.debug("policyLabel=" + policyLabel);
					m_log.debug("policyType=" + policyType);
					m_log.debug("category=" + category);
					m_log.debug("categoryLabel=" + categoryLabel);
				}
			
	            // Policies with no category get a single space as both name and label, so map keys
	            // and labels are never null.
	            if (category == null) {
    	            category = " ";
					categoryLabel = " ";
				}
	            
				int wantPolicyViolation = result9.getInt(result9.findColumn("want_policy_violations"));
	            if (wantPolicyViolation != 0)
	                    wantPolicyViolation = 1;
				int wantPolicyClear = result9.getInt(result9.findColumn("want_policy_clears"));
	            if (wantPolicyClear != 0)
	            	wantPolicyClear = 1;
	            int wantPolicyJobSucceed = result9.getInt(result9.findColumn("want_policy_job_succeeded"));
	            if (wantPolicyJobSucceed != 0)
	            	wantPolicyJobSucceed = 1;
	            int wantPolicyJobProblem = result9.getInt(result9.findColumn("want_policy_job_problems"));
	            if (wantPolicyJobProblem != 0)
	            	wantPolicyJobProblem = 1;
	            
	            tempList1.add(policyName);
	            tempList2.add(new Integer(wantPolicyViolation));
	            tempList3.add(new Integer(wantPolicyClear));
	            tempList4.add(new Integer(wantPolicyJobSucceed));
	            tempList5.add(new Integer(wantPolicyJobProblem));
				tempList6.add(category);
				
				//get policy label and category label to show on the page instead of internal name.				
				tempList7.add(policyLabel);
				tempList8.add(categoryLabel);
        }
       
        policyNamesArray = new String[tempList1.size()];
        tempList1.toArray(policyNamesArray);
        wantPolicyViolationsArray = new Integer[tempList2.size()];
        tempList2.toArray(wantPolicyViolationsArray);
        wantPolicyClearsArray = new Integer[tempList3.size()];
        tempList3.toArray(wantPolicyClearsArray);
        wantPolicyJobSucceedArray = new Integer[tempList4.size()];
        tempList4.toArray(wantPolicyJobSucceedArray);
        wantPolicyJobProblemArray = new Integer[tempList5.size()];
        tempList5.toArray(wantPolicyJobProblemArray);            
        policyCategoryArray = new String[tempList6.size()];
        tempList6.toArray(policyCategoryArray);
        
        policyLabelArray = new String[tempList7.size()];
    	tempList7.toArray(policyLabelArray);
   	
    	categoryLabelArray = new String[tempList8.size()];
    	tempList8.toArray(categoryLabelArray);
        
        if (m_log.isDebugEnabled())
        {
        	m_log.debug("policyNamesArray.length(): "+policyNamesArray.length);
        	m_log.debug("getting rule jobs data");
        }
        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();
        tempList4 = new ArrayList();
        tempList5 = new ArrayList();
        tempList6 = new ArrayList();
        tempList7 = new ArrayList();
        tempList8 = new ArrayList();
        tempList9 = new ArrayList();


       // from result10 get jobs related data
        while(result10 != null && result10.next())
        {
            String jobName = (String)result10.getString(result10.findColumn("job_name"));
            String jobOwner = (String)result10.getString(result10.findColumn("job_owner"));
            String jobType = (String)result10.getString(result10.findColumn("job_type"));
            int jobTypeCategory = result10.getInt("job_type_category");
            int wantJobScheduled = result10.getInt(result10.findColumn("want_job_scheduled"));
            if (wantJobScheduled != 0)
                wantJobScheduled = 1;
            int wantJobStarted = result10.getInt(result10.findColumn("want_job_running"));
            if (wantJobStarted != 0)
                    wantJobStarted = 1;
            int wantJobSucceed = result10.getInt(result10.findColumn("want_job_succeeded"));
            if (wantJobSucceed != 0)
                    wantJobSucceed = 1;
            int wantJobSuspended = result10.getInt(result10.findColumn("want_job_suspended"));
            if (wantJobSuspended != 0)
                    wantJobSuspended = 1;
            int wantJobProblem = result10.getInt(result10.findColumn("want_job_problems"));
            if (wantJobProblem != 0)
                    wantJobProblem = 1;
            
            tempList1.add(jobName);
            tempList2.add(jobOwner);
            tempList3.add(jobType);
            tempList4.add(new Integer(wantJobScheduled));
            tempList5.add(new Integer(wantJobStarted));
            tempList6.add(new Integer(wantJobSucceed));
            tempList7.add(new Integer(wantJobSuspended));
            tempList8.add(new Integer(wantJobProblem));
            tempList9.add(new Integer(jobTypeCategory));
        }
        
        jobNamesArray = new String[tempList1.size()];
        tempList1.toArray(jobNamesArray);
        jobOwnerArray = new String[tempList2.size()];
        tempList2.toArray(jobOwnerArray);
        jobTypesArray = new String[tempList3.size()];
        tempList3.toArray(jobTypesArray);
        wantJobScheduledArray = new Integer[tempList4.size()];
        tempList4.toArray(wantJobScheduledArray);
        wantJobStartedArray = new Integer[tempList5.size()];
        tempList5.toArray(wantJobStartedArray);
        wantJobSuspendedArray = new Integer[tempList7.size()];
        tempList7.toArray(wantJobSuspendedArray);
        wantJobSucceedArray = new Integer[tempList6.size()];
        tempList6.toArray(wantJobSucceedArray);
        wantJobProblemArray = new Integer[tempList8.size()];
        tempList8.toArray(wantJobProblemArray);
        jobTypeCategoriesArray = new Integer[tempList9.size()];
        tempList9.toArray(jobTypeCategoriesArray);
   
        if (m_log.isDebugEnabled())
        {
            m_log.debug("jobNamesArray.length: "+jobNamesArray.length);
            m_log.debug("getting rule email notifyees data");
        }

        tempList2 = new ArrayList();
        tempList3 = new ArrayList();

        // from result4 get email notifyees
        while(result4 != null && result4.next())
        {
            String notifyeeName = result4.getString(result4.findColumn("email_notifyee"));
            String notifyeeAddress = result4.getString(result4.findColumn("email_address"));
            if (notifyeeAddress == null)
                notifyeeAddress = "";
            // Only the addresses of the logged-in user's own notifyee rows are collected here.
            // Their presence alone decides METHODS_SEND_EMAIL in edit mode.
            if(currentOwner.equals(notifyeeName)){
                emailAddressList.add(notifyeeAddress);
            }
            tempList2.add(notifyeeName);
            tempList3.add(notifyeeAddress);
        }
        emailAddressArray = new String[emailAddressList.size()];
        emailAddressList.toArray(emailAddressArray);
        ruleEmailDeviceUserArray = new String[tempList2.size()];
        tempList2.toArray(ruleEmailDeviceUserArray);
        ruleEmailDeviceAddressArray = new String[tempList3.size()];
        tempList3.toArray(ruleEmailDeviceAddressArray);

        if (m_log.isDebugEnabled())
            m_log.debug("getting rule devices data");

        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();

        // from result5 get devices
        while(result5 != null && result5.next()){

            String deviceName = result5.getString(result5.findColumn("device_name"));
            String deviceDescription = result5.getString(result5.findColumn("device_description"));
            int deviceType = result5.getInt(result5.findColumn("type"));
            String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                    bajaContext, deviceType);
            if (deviceName == null)
                deviceName = "";
            if (deviceDescription == null)
                deviceDescription = "";
            if (deviceTypeDisplayName == null)
                deviceTypeDisplayName = "";

            tempList1.add(deviceName);
            tempList2.add(deviceDescription);
            // The device type is kept as a string. The read-only page parses it back and falls
            // back to 0 if parsing fails.
            tempList3.add(deviceType+"");
        }

        ruleDeviceNameArray = new String[tempList1.size()];
        tempList1.toArray(ruleDeviceNameArray);
        ruleDeviceDescArray = new String[tempList2.size()];
        tempList2.toArray(ruleDeviceDescArray);
        ruleDeviceTypeArray = new String[tempList3.size()];
        tempList3.toArray(ruleDeviceTypeArray);

        if(m_log.isDebugEnabled())
            m_log.debug("getting user pref email address data");

        // from result6 get pref. email address
        while(result6 != null && result6.next()){

            String prefEmailAddress = result6.getString(result6.findColumn("email_address"));
            if (prefEmailAddress == null)
                prefEmailAddress = "";
            userEmailAddrList.add(prefEmailAddress);
        }

        userPrefEmailAddressArray = new String[userEmailAddrList.size()];
        userEmailAddrList.toArray(userPrefEmailAddressArray);

        if (m_log.isDebugEnabled())
            m_log.debug("getting all devices list data");

        tempList1 = new ArrayList();
        // from result7 get all devices of the user
        while(result7 != null && result7.next()){
            String deviceName = result7.getString(result7.findColumn("device_name"));
            String deviceDescription = result7.getString(result7.findColumn("device_description"));
            int deviceType = result7.getInt(result7.findColumn("type"));
            String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                    bajaContext, deviceType);
            if (deviceName == null)
                    deviceName = "";
            if (deviceDescription == null)
                    deviceDescription = "";
            if (deviceTypeDisplayName == null)
                    deviceTypeDisplayName = "";
            if (m_log.isDebugEnabled())
                m_log.debug(deviceName+" - "+deviceDescription+" - "+deviceType+" - "+deviceTypeDisplayName);

            // Devices are keyed by name and type together, so devices of different types that
            // share a name stay separate.
            deviceNameDescMap.put(deviceName+"|"+deviceType, deviceDescription);
            deviceList.add(deviceName+"|"+deviceType);
        }
        if(m_log.isDebugEnabled())
        {
		m_log.debug("targetType: "+targetType);
		m_log.debug("targetTypeDisplayName: "+targetTypeDisplayName);
		for (int i = 0; i < targetNamesArray.length; i++)
		{
        		m_log.debug("targetNamesArray["+i+"]: "+ targetNamesArray[i] + " targetTypesArray["+i+"]: " + targetTypesArray[i]);
		}
            for(int i=0;i<metricNamesArray.length;i++)
            {
                m_log.debug(i+": metricName:metricCol:           "+metricNamesArray[i]+":"+metricColumnsArray[i]);
            }
	    for(int i=0;i<metricNameLabelsArray.length;i++)
            {
                m_log.debug(i+": metricNameLabel:metricColLabel: "+metricNameLabelsArray[i]+":"+metricColumnLabelsArray[i]);
            }

            for(int i=0;i<emailAddressArray.length;i++)
            {
                m_log.debug("emailAddressArray["+i+"]: "+emailAddressArray[i]);
            }
            for(int i=0;i<ruleEmailDeviceUserArray.length;i++)
            {
                m_log.debug("ruleEmailDeviceUserArray["+i+"]: "+ruleEmailDeviceUserArray[i]);
            }
            for(int i=0;i<ruleEmailDeviceAddressArray.length;i++)
            {
                m_log.debug("ruleEmailDeviceAddressArray["+i+"]: "+ruleEmailDeviceAddressArray[i]);
            }
           for(int i=0;i<ruleDeviceNameArray.length;i++)
            {
                m_log.debug("ruleDeviceNameArray["+i+"]: "+ruleDeviceNameArray[i]);
            }
            for(int i=0;i<ruleDeviceDescArray.length;i++)
            {
                m_log.debug("ruleDeviceDescArray["+i+"]: "+ruleDeviceDescArray[i]);
            }
			for(int i=0;i<ruleDeviceTypeArray.length;i++)
            {
                m_log.debug("ruleDeviceTypeArray["+i+"]: "+ruleDeviceTypeArray[i]);
            }
            for(int i=0;i<userPrefEmailAddressArray.length;i++)
            {
                m_log.debug("userPrefEmailAddressArray["+i+"]: "+ userPrefEmailAddressArray[i]);
            }
        }
	endTime = System.currentTimeMillis();
        }catch (Exception e){
            ex = e;
            m_log.error(e.getMessage(), e);
            // The finally block still closes every cursor and the connection before the exception
            // is returned.
            return ex;
        }
        finally{
            JDBCUtil.close(result1);
            JDBCUtil.close(result2);
            JDBCUtil.close(result3);
            JDBCUtil.close(result4);
            JDBCUtil.close(result5);
            JDBCUtil.close(result6);
            JDBCUtil.close(result7);
		JDBCUtil.close(result8);
		JDBCUtil.close(result9);
		JDBCUtil.close(result10);
		JDBCUtil.close(result11);
            JDBCUtil.close(conn, stmt);
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
        }

	String selectAll = "all";
        // "All targets" means either no rows came back and none was hidden, or the only row is the
        // '%' wildcard. When a row had no visible or composite name, allTargetsVisible is false,
        // which forces "individual" so hidden targets are not shown as "all".
        if ((targetNamesArray.length == 0 && allTargetsVisible) ||
		(targetNamesArray.length == 1 && targetNamesArray[0].trim().equals("%")))
        {
            selectMode = "0";
            // all targets
            selectAll = "all";
        }
        else
            {
            selectMode = "1";
            // individual targets, or some selected targets are invisible
            selectAll = "individual";
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug("selectMode: "+selectMode);
            m_log.debug("sevRenderMode: "+sevRenderMode);
            m_log.debug("mode: "+mode);
        }

	    // Bit 0 is always set. Bits 1 to 8 follow the availability flags in the order of the
	    // comments, and the NotifRulesPref constants are then ORed in. For example, up plus down
	    // gives 1|2|4 = 7. RCA_VALUE is set when ignore_rca is 0, so the bit means "wait for root
	    // cause analysis".
	    int renderValue = 1; // bit 0

		if(wantTargetUp == 1) {   // bit 1
		    renderValue |= 2;
		}
		if(wantTargetDown == 1) { // bit 2
		    renderValue |= 4;
		}
		if(wantTargetUnreachableStart == 1) { // bit 3
		    renderValue |= 8;
		}
		if(wantTargetUnreachableEnd == 1) { // bit 4
		    renderValue |= 0x10;
		}
		if(wantTargetMetricErrorStart == 1) { // bit 5
		    renderValue |= 0x20;
		}
		if(wantTargetMetricErrorEnd == 1) { // bit 6
		    renderValue |= 0x40;
		}
		if(wantTargetBlackoutStarted == 1) { // bit 7
		    renderValue |= 0x80;
		}
		if(wantTargetBlackoutEnded == 1) {  // bit 8
		    renderValue |= 0x100;
		}
		if(succeedOnDown == 1) {
		    renderValue |= NotifRulesPref.CA_SUCCEED_VALUE;
		}
		if(problemOnDown == 1) {
		    renderValue |= NotifRulesPref.CA_PROBLEM_VALUE;
		}
		if(ignoreRCA == 0) {
			renderValue |= NotifRulesPref.RCA_VALUE;
		}

			availRenderMode = renderValue+"";
		if(m_log.isDebugEnabled())
            m_log.debug("availRenderMode: "+availRenderMode);

		if(mode.equals("editMode"))
		{
			// The wizard cache is cleared before it is rebuilt, so nothing from a previously
			// edited rule carries over. The new cache is stored with Long.MAX_VALUE as its last
			// argument.
			NotifRulesPref.resetCachedObject(bajaContext, "notifRuleCache");
            HashMap cacheData = new HashMap();
            cacheData.put("OWNER", ruleOwner);
            cacheData.put("GENERAL_NAME", ruleName);
            cacheData.put("GENERAL_DESC", ruleDesc);
            cacheData.put("GENERAL_PUBLIC", publicRule);
	        cacheData.put("GENERAL_TYPE", targetType);
            cacheData.put("GENERAL_ALL", selectAll);
            cacheData.put("REPEAT_ENABLED", new Boolean(ruleRepeat));
            // The explicit target list is cached only for individual selection.
            if (!selectAll.equals("all"))
            {
                HashMap typeSelectedTargetsMap = new HashMap();
                typeSelectedTargetsMap.put(targetType, selectedTargets);
                cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);
            }
            HashMap typeSelectedAvailMap = new HashMap();
			typeSelectedAvailMap.put(targetType, availRenderMode);
			cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
			ArrayList selectedMetrics = new ArrayList();

			HashMap metricSelectedObjectsMap = new HashMap(); // key is targettype|metricname|metriccolumn[|keyvalues], value is map of metric config details
			HashMap metricKeyColMap = new HashMap(); // key is targettype|metricname|metriccolumn, value is key column
	        for (int i = 0, size = metricNamesArray.length; i < size; i++)
	        {
	            String metricNameColumn = metricNamesArray[i] + "|" + metricColumnsArray[i];
	            HashMap severityMap = (HashMap)selectedKeyValueMap.get(targetType + "|" + metricNameColumn);
	            int[] severityArray = new int[]
				{
					wantCriticalAlerts[i],wantWarningAlerts[i],wantClearAlerts[i],
					wantCriticalSucceededArray[i],wantCriticalProblemsArray[i],
					wantWarningSucceededArray[i],wantWarningProblemsArray[i]
				};
				String severityKey = "";
				for (int j = 0; j < severityArray.length; j++)
				{
					severityKey += severityArray[j];
				}
				if (m_log.isDebugEnabled())
	               m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

	            // severityMap is never null here: every metric row kept in the arrays also created
	            // an entry under the same targettype|metric|column key and the same seven-digit
	            // severity key. The arrays and selectedKeyValueMap must stay filled by the same
	            // loop, or this lookup throws.
	            Object[] severityValues = (Object[])severityMap.get(severityKey);
				String keyValues = (String)severityValues[0];
				String metricNameColumnKeyVal = metricNameColumn;
				// keyValues is the comma-joined list of every key value that shares this severity
				// combination. Rows with the same metric, column and combination therefore
				// collapse to one selectedMetrics entry. For example, "disk1,disk2" gives
				// "Metric|Col|disk1,disk2".
				if (!"%".equals(keyValues))
					metricNameColumnKeyVal += ("|" + keyValues);
				if (!selectedMetrics.contains(metricNameColumnKeyVal))
				{
	                selectedMetrics.add(metricNameColumnKeyVal);
					metricLabelMap.put(targetType + "|" + metricNameColumn, metricColumnLabelsArray[i]);
					metricKeyColMap.put(targetType + "|" + metricNameColumn, metricKeyColumnsArray[i]);

					HashMap metricConfig = new HashMap();
	        	    metricSelectedObjectsMap.put(targetType + "|" + metricNameColumnKeyVal, metricConfig);
					String keyValuesField = keyValues;
					if (keyValuesField == null || keyValuesField.length() == 0)
					{
						keyValuesField = "%";
					}

					metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);
					// A blank or '%' key list both mean "all objects".
					if (keyValuesField.equals("%"))
					{
						metricConfig.put("METRIC_KEY_VALUES_CHOICE", "all");
					}
					else
					{
						metricConfig.put("METRIC_KEY_VALUES_CHOICE", "select");
					}

					// Each severity position maps to the checkbox ID at the same index, so
					// s_metricCheckBoxCacheID must follow the order of severityArray.
					for (int j = 0; j < NotifRule.s_metricCheckBoxCacheID.length; j++)
					{
                    	metricConfig.put(NotifRule.s_metricCheckBoxCacheID[j], severityArray[j] == 1 ? "true" : "false");
					}
                }
	        }

	        // The metric maps, including renderableKeyColMap, are cached only when at least one
	        // metric is selected.
	        if (selectedMetrics.size() > 0)
	        {
	            HashMap typeSelectedMetricsMap = new HashMap();
	            typeSelectedMetricsMap.put(targetType, selectedMetrics);
	            cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
				cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
				cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
				cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
				cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
	        }

	        ArrayList selectedPolicies = new ArrayList();
	        HashMap policySelectedObjectsMap = new HashMap(); // key is targettype|policyname, value is map of policy config details
	        HashMap policyCategoryMap = new HashMap(); // key is targettype|policyname, value is policy category
			HashMap categoryLabelMap = new HashMap(); // key is targettype|category, value is category label

	 	   for (int i = 0, size = policyNamesArray.length; i < size; i++)
			{
		    	String policyName = policyNamesArray[i];
			selectedPolicies.add(policyName);
			policyLabelMap.put(targetType + "|" + policyName, policyLabelArray[i]);
			policyCategoryMap.put(targetType + "|" + policyName, policyCategoryArray[i]);
			categoryLabelMap.put(targetType + "|" + policyCategoryArray[i], categoryLabelArray[i]);
			HashMap policyConfig = new HashMap();
			policySelectedObjectsMap.put(targetType + "|" + policyName, policyConfig);
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[0], wantPolicyViolationsArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[1], wantPolicyClearsArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[2], wantPolicyJobSucceedArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[3], wantPolicyJobProblemArray[i].intValue() == 1 ? "true" : "false");
	        }
			
			if (m_log.isDebugEnabled())
				m_log.debug("policyLabelMap=" + policyLabelMap);

	        if (selectedPolicies.size() > 0)
	        {
                HashMap typeSelectedPoliciesMap = new HashMap();
	            typeSelectedPoliciesMap.put(targetType, selectedPolicies);
	            cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
	            cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
	            cacheData.put("POLICY_SELECTED_OBJECTS_MAP", policySelectedObjectsMap);
	            cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
				cacheData.put("CATEGORY_LABEL_MAP", categoryLabelMap);
	        }

	        ArrayList selectedJobs = new ArrayList();
	        ArrayList multiTaskJobTypes = new ArrayList();
	        HashMap jobSelectedObjectsMap = new HashMap();
	        for (int i = 0, size = jobNamesArray.length; i < size; i++)
	        {
	        	// Category 3 job types are collected separately as multi-task types, and they are
	        	// labelled generically on the view page.
	        	if(jobTypeCategoriesArray[i].intValue()==3){
			    multiTaskJobTypes.add(jobTypesArray[i]);
	    	    }
	    	     // The job identity is name|type|owner, and any of these may be '%'.
	    	     String job =  jobNamesArray[i]+"|"+jobTypesArray[i]+"|"+jobOwnerArray[i];
		    		 selectedJobs.add(job);
		    		HashMap jobConfig = new HashMap();
		    		jobSelectedObjectsMap.put(targetType+"|"+ job, jobConfig);
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[0], wantJobScheduledArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[1], wantJobStartedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[2], wantJobSuspendedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[3], wantJobSucceedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[4], wantJobProblemArray[i].intValue() == 1? "true" : "false");
	        }
	         
		if (selectedJobs.size() > 0) 
		{
	            HashMap typeSelectedJobsMap = new HashMap();
	            typeSelectedJobsMap.put(targetType, selectedJobs);
	            cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
	            cacheData.put("JOB_SELECTED_OBJECTS_MAP", jobSelectedObjectsMap);
	            if(multiTaskJobTypes.size()>0)
				cacheData.put("MULTI_TASK_JOB_TYPES", multiTaskJobTypes);
		}

             cacheData.put("METHODS_SEND_EMAIL", new Boolean(emailAddressArray.length != 0));
             cacheData.put("EMAIL_ADDR_LIST", userEmailAddrList );
             ArrayList selectedDevices =  new ArrayList();
             for (int i = 0, size = ruleDeviceNameArray.length; i < size; i++)
             {
                 selectedDevices.add(ruleDeviceNameArray[i]+"|"+ruleDeviceTypeArray[i]);
             }
             cacheData.put("METHODS_SELECTED_DEVICES", selectedDevices );
	        cacheData.put("DEVICE_NAME_DESC_MAP", deviceNameDescMap );
	        cacheData.put("DEVICE_LIST", deviceList);
            NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, Long.MAX_VALUE);
        }
        else if(mode.equals("readOnlyMode")){

            data.put("notifRuleName", ruleName);
            data.put("notifRuleOwner", ruleOwner);
            data.put("notifRuleDesc", ruleDesc);
            String nlsYes = crb.getString("YES");
            String nlsNo = crb.getString("NO");
            if(publicRule.trim().equals("true"))
                data.put("publicRule", nlsYes);
            else
                data.put("publicRule", nlsNo);
            if(ruleRepeat.trim().equals("true"))
            {
		data.put("REPEAT_ENABLED", nlsYes);
            }
            else
            {  
		data.put("REPEAT_ENABLED", nlsNo);
            }

	   
                  // Both "true" and "false" switch to localized text. An empty value, meaning no
                  // settings or an unknown state, is shown as it is.
                  if(globalRepeat.trim().equals("true"))
                  {
                    data.put("GLOBAL_REPEAT_ENABLED", nrb.getString("ENABLED"));
                    data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP"));
		  }
                  else if(globalRepeat.trim().equals("false"))
                  {
			data.put("GLOBAL_REPEAT_ENABLED", nrb.getString("NOT_ENABLED"));
                        data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP_1"));
                  }
                  else
                  {
			data.put("GLOBAL_REPEAT_ENABLED", globalRepeat);
                        data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP_1"));
                  }

                  data.put("REPEAT_FREQUENCY", globalRepeatFrequency);
                  data.put("REPEAT_COUNT", globalRepeatCount);
	
	    ArrayList row = new ArrayList();

	    String[][] availTextNamesHints = NotifRulesPref.getAvailTextNamesHints(bajaContext);
	    String[] availTextNames = availTextNamesHints[0];

            for(int i=0; i<NotifRulesPref.m_availNames.length; i++)
			{

		if (!NotifRulesPref.shouldRenderAvailCheckBox(targetType,NotifRulesPref.m_availNames[i]))
		{
		    continue;
		}
		ArrayMap oneRow = new ArrayMap(4, 4);
		oneRow.put("availName", availTextNames[i]);
				int value = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();

				// A state shows as "yes" only when every bit of its mask is set in renderValue.
				int res = renderValue & value;
				if(res == value) {
					oneRow.put("availValue", nlsYes);
				}
				else {
					oneRow.put("availValue", nlsNo);
				}
				row.add(new DictionaryData(oneRow));

		// Index 1 is Target Down in NotifRulesPref.m_availNames. The corrective-action row follows
		// it directly, whether or not Down itself is enabled.
		if (i == 1) // on Target Down
		{
		    String onDown = null;
		    if (problemOnDown == 1)
			onDown = nrb.getString("PROBLEM");
		    if (succeedOnDown == 1)
		    {
			if (onDown == null)
			    onDown = nrb.getString("SUCCEEDED");
			else
			    onDown += (", " + nrb.getString("SUCCEEDED"));
		    }
		    if (onDown == null)
			onDown = nlsNo;
		    oneRow = new ArrayMap(4, 4);
		    oneRow.put("availName", nrb.getString("CORRECTIVE_ACTION_ON_DOWN"));
		    oneRow.put("availValue", onDown);
		    row.add(new DictionaryData(oneRow));
		}

		// The RCA row is shown only for service types when Target Down is enabled.
		if (i == 1 && TargetUtil.isService(request, targetType) &&
		    res == value)
		{
		    // rca option is applicable only to services and only
		    // if Target Down (i==1) is enabled in the rule
		    oneRow = new ArrayMap(4, 4);
		    oneRow.put("availName", nrb.getString("ROOT_CAUSE_ANALYSIS"));
		    if ((renderValue & NotifRulesPref.RCA_VALUE) == 0)
		        oneRow.put("availValue", nrb.getString("SEND_NOTIF_IMMEDIATELY"));
		    else
		        oneRow.put("availValue", nrb.getString("WAIT_FOR_RCA"));
		    row.add(new DictionaryData(oneRow));
		}

            }

            DataObject[] rowArray = new DataObject[row.size()];
			rowArray = (DataObject[]) row.toArray(rowArray);
            data.put("availStates", new ArrayDataSet(rowArray));
            if(row.size()==0){
                data.put("showNoAvailStates", "true");
                Object[] args = new Object[]{targetTypeDisplayName};
                data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
            }
	 if (targetType != null && targetType.length() > 0) {
             data.put("targetType", targetTypeDisplayName);
	     } else {
			 data.put("targetType", nrb.getString("TARGET_TYPE_EMPTY_ERR")); 
		 }

            // target names table
            if(selectMode.equals("0"))
            {
                data.put("allTargetsSelected", "true");
                if (targetType != null && targetType.length() > 0) {
                    data.put("targetSelectLabel", nrb.getString("ALL_TARGETS_OF_TYPE")); 
                    data.put("targetType2", targetTypeDisplayName);
		} else {
			data.put("targetSelectLabel", nrb.getString("TARGETS_EMPTY_ERR"));
			data.put("targetType2", "");
			}
            }
            else
            {
                data.put("allTargetsSelected", "false");

                // show selectedTargets into GenDataObjectList data to be passed to the page
                GenDataObjectList targetList = new GenDataObjectList(false);

		for (int i = 0; i < targetNamesArray.length; i++)
		{
		    String tName = targetNamesArray[i];
		    String tType = targetTypesArray[i];
		if (tType.equals(targetType))
		{
		    DictionaryData tData = new DictionaryData();
		    tData.put("available", tName);
                targetList.addItem(tData);
		}
		else
		{
		    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,tType);
		    String tDisplayName = (localizedType != null) ? localizedType : typeDisplayNames[i];
		    if (tDisplayName == null)
		    {
			tDisplayName = tType;
		    }

		    DictionaryData tData = new DictionaryData();
		    tData.put("available", tName + " ("+tDisplayName+")");
                    targetList.addItem(tData);
                }
		}
                data.put("selectedTargets", targetList);
		// The hidden-targets note is shown only to users who are neither privileged nor the rule
		// owner.
		if (allTargetsCount > visibleTargetsCount && !LoginUtil.isUserPrivileged(bajaContext) && !currentOwner.equals(ruleOwner))
		    data.put("showInvisibleTargetsMsg", "true");
            }

            //metric names table
            GenDataObjectList metricList = new GenDataObjectList(false);
            if(metricNamesArray != null && metricNamesArray.length != 0)
            {
                data.put("metricsSelected", "true");
		ArrayList selectedMetrics = new ArrayList();

		for (int i = 0, size = metricNamesArray.length; i < size; i++)
		{
		    String metricNameColumn = metricNamesArray[i] + "|" + metricColumnsArray[i];

		    HashMap severityMap = (HashMap)selectedKeyValueMap.get(targetType + "|" + metricNameColumn);

		    int[] severityArray = new int[]
			{
			    wantCriticalAlerts[i],wantWarningAlerts[i],wantClearAlerts[i],
			    wantCriticalSucceededArray[i],wantCriticalProblemsArray[i],
			    wantWarningSucceededArray[i],wantWarningProblemsArray[i]
			};
		    String severityKey = "";

		    for (int j = 0; j < severityArray.length; j++)
		    {
		    	severityKey += severityArray[j];
		    }

		    if (m_log.isDebugEnabled())
	    		m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

		    // Same lookup as in edit mode. It relies on the result3 loop having registered every
		    // metric row, including the seven-digit severity key built in the same order.
		    Object[] severityValues = (Object[])severityMap.get(severityKey);
		    String keyValues = (String)severityValues[0];
		    String metricNameColumnKeyVal = metricNameColumn;

		    if (!"%".equals(keyValues))
			metricNameColumnKeyVal += ("|" + keyValues);

		    if (!selectedMetrics.contains(metricNameColumnKeyVal))
		    {
			selectedMetrics.add(metricNameColumnKeyVal);

			String element = metricColumnLabelsArray[i];

			DictionaryData mData = new DictionaryData();
			mData.put("available", element);

			String indexes = keyValues;

			// With no specific key values, the text depends on whether the metric has key columns
			// at all: "all objects" if it does, "not applicable" if not.
			if (indexes == null || indexes.equals("%"))
			{
			    if (m_log.isDebugEnabled())
				m_log.debug("metricKeyColumnsArray[i]=" + metricKeyColumnsArray[i]);

			    if (metricKeyColumnsArray[i] != null && metricKeyColumnsArray[i].trim().length() > 0)
				    indexes = nrb.getString("ALL_OBJECTS");
			    else
				indexes = nrb.getString("NOT_APPLICABLE");
			}

			mData.put("selectedIndexes", indexes);

			String severity = null;
			if (severityArray[0] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("CRITICAL");
			    else
			    {
				severity += (", "+nrb.getString("CRITICAL"));
			    }
			}

			if (severityArray[1] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("WARNING");
			    else
				severity += (", "+nrb.getString("WARNING"));
			}

			if (severityArray[2] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("CLEAR");
			    else
				severity += (", "+nrb.getString("CLEAR"));
			}

			if (severity == null)
			    severity = "";

			mData.put("severity", severity);

			String onCritical = null;
			if (severityArray[3] == 1)
			{
			    if (onCritical == null)
				onCritical = nrb.getString("SUCCEEDED");
			    else onCritical += (", "+nrb.getString("SUCCEEDED"));
			}

			if (severityArray[4] == 1)
			{
			    if (onCritical == null)
				onCritical = nrb.getString("PROBLEM");
			    else
				onCritical += (", "+nrb.getString("PROBLEM"));
			}

			if (onCritical == null)
			    onCritical = "";

			mData.put("onCritical", onCritical);

			String onWarning = null;
			if (severityArray[5] == 1)
			{
			    if (onWarning == null)
				onWarning = nrb.getString("SUCCEEDED");
			    else
				onWarning += (", "+nrb.getString("SUCCEEDED"));
			}

			if (severityArray[6] == 1)
			{
			    if (onWarning == null)
				onWarning = nrb.getString("PROBLEM");
			    else
				onWarning += (", "+nrb.getString("PROBLEM"));
			}

			if (onWarning == null)
			    onWarning = "";

			mData.put("onWarning", onWarning);

                    	metricList.addItem(mData);
		    }
		}

                data.put("selectedMetrics", metricList);
            }
            else
                data.put("metricsSelected", "false");

            //policy names table
            GenDataObjectList policyList = new GenDataObjectList(false);
            if(policyNamesArray != null && policyNamesArray.length != 0)
            {
                data.put("policiesSelected", "true");
                for (int i = 0, size = policyNamesArray.length; i < size; i++)
                {
					String policy = policyNamesArray[i];

                    DictionaryData mData = new DictionaryData();
					mData.put("available", policyLabelArray[i]);
					mData.put("category", categoryLabelArray[i]);
				
                    String severity = null;
                    if (wantPolicyViolationsArray[i].intValue() == 1)
		            {
                        if (severity == null)
                        {
                            severity = nrb.getString("VIOLATION");
                        }
                        else
                        {
                            severity += (", "+nrb.getString("VIOLATION"));
                        }
                    }
                    if (wantPolicyClearsArray[i].intValue() == 1)
                    {
                        if (severity == null)
                        {
                            severity = nrb.getString("CLEAR");
                        }
                        else
                        {
                            severity += (", "+nrb.getString("CLEAR"));
                        }
                    }
                    if (severity == null)
                    {
                        severity = "";
                    }
                    mData.put("severity", severity);

                    String onViolation = null;
                    if (wantPolicyJobSucceedArray[i].intValue() == 1)
                    {
                        if (onViolation == null)
                        {
                            onViolation = nrb.getString("SUCCEEDED");
                        }
                        else
                        {
                        	onViolation += (", "+nrb.getString("SUCCEEDED"));
                        }
                    }
                    if (wantPolicyJobProblemArray[i].intValue() == 1)
                    {
                        if (onViolation == null)
                        {
                            onViolation = nrb.getString("PROBLEM");
                        }
                        else
                        {
                        	onViolation += (", "+nrb.getString("PROBLEM"));
                        }
                    }
                    if (onViolation == null)
                    {
                    	onViolation = "";
                    }
                    mData.put("onViolation", onViolation);

                    policyList.addItem(mData);
                 }

                data.put("selectedPolicies", policyList);
            }
            else
                data.put("policiesSelected", "false");

            //job names table
            GenDataObjectList jobList = new GenDataObjectList(false);
            
            if(jobNamesArray != null && jobNamesArray.length != 0)
            {
               data.put("jobsSelected", "true");
               ResourceBundle jtbundle  = (ResourceBundle)NLSUtil.getBundle(
                 JobsResource.class.getName(), request);
               String multiTaskJobTypeLabel = jtbundle.getString("MULTI_TASK_JOB_TYPE");             
               
               for (int i = 0, size = jobNamesArray.length; i < size; i++)
               {
                  String jobType = jobTypesArray[i];
                  String jobOwner = jobOwnerArray[i];
                  String jobTypeLabel = jobType;
                  // A '%' job type means all types. Category 3 gets the multi-task label, and
                  // every other type gets its localized label.
                  if ("%".equals(jobType))
                  {
                  	jobTypeLabel = nrb.getString("ALL_JOB_TYPES");
                  }
                  else 
                   if(jobTypeCategoriesArray[i].intValue()==3){
                  	jobTypeLabel = multiTaskJobTypeLabel;
                 }else{
                  	jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(request,jobType);
                  }         
                  String jobOwnerLabel = jobOwner;
                  if ("%".equals(jobOwner))
                  {
                  	jobOwnerLabel = nrb.getString("ALL_OWNERS");
                  }
				   DictionaryData mData = new DictionaryData();
						mData.put("nameLabel", jobNamesArray[i]);
						mData.put("typeLabel",jobTypeLabel);
						mData.put("owner",jobOwnerLabel);

							String jobStatus = null;

						// job status for display		
						if(wantJobScheduledArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SCHEDULED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SCHEDULED"));
						}
						if(wantJobStartedArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_STARTED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_STARTED"));
						}
						if(wantJobSuspendedArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SUSPENDED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SUSPENDED"));
						}
						if(wantJobSucceedArray[i].intValue() == 1){
    							if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SUCCEEDED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SUCCEEDED"));
						}
						if(wantJobProblemArray[i].intValue() == 1){
    							if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_PROBLEM");
							else
				        			jobStatus += (", "+nrb.getString("JOB_PROBLEM"));
						}
						if(jobStatus == null)
    			     			jobStatus = "";

						mData.put("status", jobStatus );

					jobList.addItem(mData);            
               }
                  
               data.put("selectedJobs", jobList);
            }
            else    
               data.put("jobsSelected", "false");

            if(ruleEmailDeviceUserArray.length == 0)
            {
                data.put("hasNotifyees", "false");
                data.put("sendEmailMsg", nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
            }
            else
            {
                data.put("hasNotifyees", "true");
                data.put("sendEmailMsg", nrb.getString("SEND_EMAIL_MSG"));
                // show email notifiees into GenDataObjectList data to be passed to the page
                Hashtable userTable = new Hashtable();
		GenDataObjectList emailNotifyeeList = new GenDataObjectList(false);
		for (int i = 0; i < ruleEmailDeviceUserArray.length; i++)
		{
		    String userName = ruleEmailDeviceUserArray[i];
		    if (userName != null && userName.trim().length() > 0)
		    {
			// Hashtable.contains checks values, and since each value equals its key, this removes
			// duplicate notifyee names.
			if (!userTable.contains(userName))
			{
			    userTable.put(userName, userName);

			    DictionaryData nData = new DictionaryData();
			    nData.put("available", userName);
			    emailNotifyeeList.addItem(nData);
			}
		    }
		}

                data.put("notifyees", emailNotifyeeList);
            }

            //show notification devices into GenDataObjectList data to be passed to the page
            GenDataObjectList ruleDevicesList = new GenDataObjectList(false);
            if(ruleDeviceNameArray.length == 0){
                data.put("hasDevices", "false");
                data.put("notifDevices", ruleDevicesList);
            }
            else{

                data.put("hasDevices", "true");
                for (int i = 0; i < ruleDeviceNameArray.length; i++)
                {
                    String deviceName = ruleDeviceNameArray[i];
                    String deviceDesc = ruleDeviceDescArray[i];
					String deviceType = ruleDeviceTypeArray[i];
					int deviceTypeIntVal = 0;
					try{
						deviceTypeIntVal = Integer.parseInt(deviceType);
					}catch(Exception e){
						// just continue with deviceType = 0, unknown constant
						deviceTypeIntVal = 0;
					}

                    String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                            bajaContext, deviceTypeIntVal);

                    DictionaryData nData = new DictionaryData();
                    nData.put("deviceName",deviceName);
                    nData.put("deviceDesc",deviceDesc);
					nData.put("deviceType",deviceType);
                    nData.put("typeDisplay", deviceTypeDisplayName);
                    ruleDevicesList.addItem(nData);
                }
		data.put("notifDevices", ruleDevicesList);
            }
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): OUT");
        }
        return ex;
    }

}
