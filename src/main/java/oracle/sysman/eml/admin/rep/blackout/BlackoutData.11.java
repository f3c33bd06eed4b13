package oracle.sysman.eml.admin.rep.blackout;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;

public class BlackoutData {
	
	/**
	 * Rebuilds the pipe-joined page state from the session's page properties, filling in defaults
	 * for missing values, and stores it with the main cache. getSession(true) creates a session if
	 * none exists.
	 */
	static void setBlkMainCache(BajaContext bajaContext,Page page,DictionaryData cacheData) {
		HttpServletRequest request = bajaContext.getServletRequest();
                HttpSession session = request.getSession(true);
                ArrayMap pagePropertiesMap = BlackoutUtil.getPageProperties(session);

		String selView =  (String) pagePropertiesMap.get("selView");
                String selViewBy =  (String) pagePropertiesMap.get("selViewBy");
                String selTargetType =  (String) pagePropertiesMap.get("selTargetType");
                String searchCriteria =  (String) pagePropertiesMap.get("searchCriteria");
                String selParentType =  (String) pagePropertiesMap.get("selParentType");
                String parentSearchCriteria =  (String) pagePropertiesMap.get("parentSearchCriteria");
                String showIncludedTargets =  (String) pagePropertiesMap.get("showIncludedTargets");
 
		if(selView == null)
		    selView = "active";
		if(selViewBy == null)
		    selViewBy = "targets_blackout";
		if(selTargetType == null)
		    selTargetType = "all_types";
		if(searchCriteria == null)
	            searchCriteria = "";
		if(selParentType == null)
		    selParentType = "";
		if(parentSearchCriteria == null)
	            parentSearchCriteria = "";
		// Only the exact string "false" hides included targets. Null (no preference stored) or any
		// other value becomes "true".
		if("false".equals(showIncludedTargets))
		    showIncludedTargets = "";
		else
		    showIncludedTargets = "true";
		
		// Each left operand is already a String, so '|' is appended as a character, not added as a
		// number. With no stored properties the result is
		// "active|targets_blackout|all_types||||true". Empty fields still keep their separators,
		// so each value stays at a fixed position.
		setBlkMainCache(bajaContext,selView+'|'+selViewBy+'|'+
				selTargetType+'|'+
				searchCriteria+'|'+
				selParentType+'|'+
				parentSearchCriteria+'|'+
				showIncludedTargets,cacheData);
	}
	
    /**
     * Puts pageDetails into the caller's cacheData before storing it, so the caller's object is
     * changed too. The store always uses keepAliveForSession set to true.
     */
    static void setBlkMainCache(BajaContext bajaContext,String strPageDetails,DictionaryData cacheData) {
        cacheData.put("pageDetails", strPageDetails);
        BlackoutData.setCachedData(bajaContext, getBlkMainCacheName(),cacheData,true);
    }
    
	/**
	 * Must return the same literal that setCachedData compares against for the main cache.
	 */
	static String getBlkMainCacheName()
	{
		 StringBuffer cacheName = new StringBuffer();
		 cacheName.append("blackoutsMainCache");
		 return cacheName.toString();
	}
    
    /**
     * Gets cached data
     * @param bajaContext bajaContext Object
     * @param cacheName Name of the cache from which data is to be retrieved
     * @return DictionaryData cached data
     */
    static DictionaryData getCachedData(BajaContext bajaContext,String cacheName) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The DictionaryData object is stored in the user's session
        HttpSession session = bajaContext.getServletRequest().getSession();

        // The cast throws ClassCastException if something other than DictionaryData was stored
        // under this name.
        DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

        return cacheData;
    }

    /**
     * Sets data in cache
     * @param bajaContext bajaContext Object
     * @param cacheName Name of the cache in which data is to be set
     * @param cacheData DictionaryData object of key/Name value pairs 
     */
    static void setCachedData(BajaContext bajaContext,String cacheName,DictionaryData cacheData,boolean keepAliveForSession)
    {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The DictionaryData object is stored in the user's session
        HttpSession session = bajaContext.getServletRequest().getSession();

        // With keepAliveForSession the four-argument setCachedObject is called with 300000L, both
        // for the main cache and for other names. Otherwise the three-argument form is used.
        if(keepAliveForSession){
        	if(cacheName.equals("blackoutsMainCache"))
                {
        		cacheMgr.setCachedObject(session, cacheName, cacheData,300000L);
                }
        	else
        		cacheMgr.setCachedObject(session, cacheName, cacheData,300000L);
                
        }
        else
        	cacheMgr.setCachedObject(session, cacheName, cacheData);
        
        
    }
    
    /**
     * Removes the cached object
     */
    static void removeCachedData(BajaContext bajaContext,String cacheName)
    {
    	CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    	// The DictionaryData object is stored in the user's session
    	HttpSession session = bajaContext.getServletRequest().getSession();

    	cacheMgr.removeCachedObject(session, cacheName);
    }
    
    /**
     * source selects the store. "M" is the main cache and "T" the stop-confirm page cache. "O",
     * "S", "D", "DT" and "P" are entries inside the blk cache, keyed by the code itself. Any other
     * code, or a missing blk cache, yields null. source must not be null, since equals is called
     * on it.
     */
    static DictionaryData getTableDetailsCache(BajaContext context,Page page,String source )
    {
    	if(source.equals("M"))
    		return getBlkMainCache(context, page);
    	else if(source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P"))
    	 {
    		DictionaryData cacheData = getBlkCache(context, page);
        	if(cacheData != null)
        	{
        		return (DictionaryData)cacheData.selectValue(null, source);
        	}
    	 }
    	else if(source.equals("T"))
    		return getStopConfirmPageCache(context, page);
    	
    	return null;
    }
    
    /**
     * Mirror of getTableDetailsCache with the same codes. Unknown codes are ignored.
     */
    static void setTableDetailsCache(BajaContext context,Page page,String source ,DictionaryData data)
    {
    	// For "M" the data also gains a pageDetails entry built from the session properties.
    	if(source.equals("M"))
    		setBlkMainCache(context, page,data);
    	else if(source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P"))
        {
    		DictionaryData cacheData = getBlkCache(context, page);
        	// When the blk cache is absent the data is dropped without error, since nothing here
        	// creates the cache.
        	if(cacheData != null)
        	{
        		cacheData.put(source, data);
        		// The whole blk cache is stored again after the put, so the change is written back
        		// through setBlkCache.
        		setBlkCache(context, page, cacheData);
        	}
        }
    	else if(source.equals("T"))
    		setStopConfirmPageCache(context, page,data);
    }
    
    /**
     * Each key here sits at the same index as its ErrorData in getErrorDetails (blkNoNameErr at 0
     * pairs with the empty-name entry, rbkOvlUnsupTarCurStateErr at 42 with the
     * unsupported-target-state entry). Inserting, removing or reordering a key means doing the
     * same in both methods and keeping both array sizes equal to the count. Any page other than
     * blackoutConfig gets null.
     */
    private static String[] getListOfErrors(Page page)
    {
    	String errors[] = null;
    	String name = page.getName();
    	if (name.equals("admin/rep/blackout/blackoutConfig")) {
    		// The size must equal the number of assignments below. An extra key throws
    		// ArrayIndexOutOfBoundsException, and a missing one leaves a null slot at the end.
    		errors = new String[43];
    		int ctr = 0;
    		errors[ctr++] = "blkNoNameErr";
    		errors[ctr++] = "blkInvNameLengthErr";
    		errors[ctr++] = "blkInvNameErr";
    		errors[ctr++] = "blkInvDescErr";
    		errors[ctr++] = "blkNoReasonErr";
    		errors[ctr++] = "blkNoNewReasonErr";
    		errors[ctr++] = "blkInvReasonErr";
    		errors[ctr++] = "blkDupReasonErr";
    		errors[ctr++] = "blkNoTgtsSelErr";
    		errors[ctr++] = "blkInvStartErr";
    		errors[ctr++] = "blkStartAfterEndErr";
    		errors[ctr++] = "blkInvDurationErr";
    		errors[ctr++] = "blkInvEndDateErr";
    		errors[ctr++] = "blkEndBeforeStartErr";
    		errors[ctr++] = "blkDupNameErr";
    		errors[ctr++] = "blkCacheExpiredErr";
    		errors[ctr++] = "blkNoTZSelErr";
    		errors[ctr++] = "blkInternalErr";
    		errors[ctr++] = "blkEndIsNotExtendedErr";
    		errors[ctr++] = "blkDurIsNotExtendedErr";
    		errors[ctr++] = "blkInvRepEndDateErr";
    		errors[ctr++] = "blkRepEndBeforeStartErr";
    		errors[ctr++] = "blkRepeatingDurInHrsAndMinErr";  
    		errors[ctr++] = "blkInvRepIntervalDurationErr";  
    		errors[ctr++] = "blkRepIntrvlLessThanDurationErr";
    		errors[ctr++] = "blkHrsMinInvRepIntervalDurationErr";  
    		errors[ctr++] = "blkHrsMinRepIntrvlLessThanDurationErr";   
    		errors[ctr++] = "blkRepDayOfWeekNotSelErr";  
    		errors[ctr++] = "blkRepDayOfWeekSepLessThanDurErr";  
    		errors[ctr++] = "blkRepDayOfMonthNotSelErr";   
    		errors[ctr++] = "blkRepDayOfMonthSepLessThanDurErr";  
    		errors[ctr++] = "blkNoDaysInYearErr";   
    		errors[ctr++] = "blkDaysInYearSepLessThanDurErr";  
    		errors[ctr++] = "blkDaysInYearNotBtwnStarAndEndErr";  
    		errors[ctr++] = "blkDupDaysInYearErr";  
    		errors[ctr++] = "blkStartBeforeEndErr";
    		errors[ctr++] = "blkEndBeforeCurrErr";
    		errors[ctr++] = "blkNoAvailDataSelErr";
    		errors[ctr++] = "blkAvailTarDwontimeErr";
    		errors[ctr++] = "rbkStartTimeBeforeAvailRecErr";
    		errors[ctr++] = "rbkGetNoAvailFetchErr";
    		errors[ctr++] = "RBK_BLK_OVL_FETCH_ERR";
    		errors[ctr++] = "rbkOvlUnsupTarCurStateErr";
    	}
    	return errors;
    }
    
    
    /**
     * Builds the messages parallel to getListOfErrors. The page name test and the array length of
     * 43 must stay identical in both methods. Returns null for other pages.
     */
    private static ErrorData[] getErrorDetails(Page page,HttpServletRequest request)
    {
    	ErrorData[] errorDataObj = null;
	    String name = page.getName();
		if (name.equals("admin/rep/blackout/blackoutConfig")) {
			// ResourceBundle.getString throws MissingResourceException for an absent key, so one
			// missing key in any of these bundles fails the whole array, not just one entry.
			ResourceBundle     arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
			ResourceBundle     rb    = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
			ResourceBundle     srb 	= NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
			errorDataObj = new ErrorData[43];
			// Entries for the same input reuse one set of anchor, field and message-type ids, so
			// their messages land on the same field. For example, blkName is used in 0, 1, 2 and
			// 14.
			errorDataObj[0] = new ErrorData(
					false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("EMPTY_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("EMPTY_BLKOUT_NAME_PROMPT"),
					"inputMsgType");

			errorDataObj[1] = new ErrorData(
					false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("INVALID_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("BLKOUT_NAME_LEN_PROMPT"),
					"inputMsgType");

			errorDataObj[2] = new ErrorData(false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("INVALID_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("BLKOUT_NAME_ERR_PROMPT"),
					"inputMsgType");

			errorDataObj[3] = new ErrorData(false,
					srb.getString("COMMENTS"),
					rb.getString("INVALID_COMMENTS"),
					"commentsAnchor",
					"blkComm",
					"commentsInline",
					rb.getString("BLKOUT_COMMENTS_LEN_PROMPT"),
					"commentsMsgType");

   		    errorDataObj[4] = new ErrorData(false,
					rb.getString("REASON"),
					rb.getString("REASON_NOT_SELECTED"),
					"reasonAnchor",
					"blkReason",
					"reasonInline",
					rb.getString("REASON_SELECT_PROMPT"),
					"reasonMsgType");

   		    errorDataObj[5] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("EMPTY_NEW_REASON"),
					"newReasonAnchor",
					"purposeChkBox",					
					"newReasonInline",
					rb.getString("NEW_REASON_PROMPT"),
					"newReasonMsgType");
   		    
   		    errorDataObj[6] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("INVALID_NEW_REASON"),
					"newReasonAnchor",
                    "purposeChkBox",					
					"newReasonInline",
					rb.getString("VALID_NEW_REASON_PROMPT"),
					"newReasonMsgType");

   		 errorDataObj[7] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("INVALID_NEW_REASON"),
					"newReasonAnchor",
                    "purposeChkBox",
					"newReasonInline",
					rb.getString("REASON_ALREADY_EXISTS"),
					"newReasonMsgType");
	               	
			errorDataObj[8] = new ErrorData(false, 
					arb.getString("SELECTED_TARGETS"), 
					arb.getString("SELECT_TARGETS_ERROR"), 
					"targetsAnchor", 
					"targets", 
					"targetsInlineMsg", 
					arb.getString("SELECT_TARGETS_PROMPT"), 
			    "targetsMsgType");
		  
			errorDataObj[9] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("INVALID_START_DATE"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[10] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("START_DATE_IN_PAST"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_PAST_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[11] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("INVALID_DURATION"),
					"durationAnchor",
					"duration",
					"durationInlineMsg",
					rb.getString("INVALID_DURATION_PROMPT"),
					"durationMsgType");

			errorDataObj[12] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("INVALID_END_DATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("INVALID_END_DATE_PROMPT"),
					"edateMsgType");

			errorDataObj[13] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("END_DATE_BEFORE_START"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("END_DATE_BEFORE_START_PROMPT"),
					"edateMsgType");

			errorDataObj[14] = new ErrorData(false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("BLKOUT_NAME_IN_USE"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("NAME_DESC"),
					"inputMsgType");

			errorDataObj[15] = new ErrorData(false,
					rb.getString("CACHE_EXPIRED"),
					rb.getString("MISSING_CACHED_DATA"),
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");

			errorDataObj[16] = new ErrorData(false, 
					srb.getString("TIME_ZONE"), 
					rb.getString("NO_TIMEZONE"), 
					"tzAnchor",
					"blkTimeZone",
					"tzInlineMsg",
					rb.getString("NO_TIMEZONE_PROMPT"), "tzMsgType");
				        
			errorDataObj[17] = new ErrorData(false,
					"Internal Error",
					"An internal error has occured.",
					"pageAnchor",
					"page",
					"pageInlineMsg",
					"Inform the system administrator.",
					"pageMsgType");
			
			errorDataObj[18] = new ErrorData(false,
					srb.getString("END_TIME"),
					rb.getString("SHORTER_END_DATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("SHORTER_END_DATE_PROMPT"),
					"edateMsgType");
			
			errorDataObj[19] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("SHORTER_DURATION"),
					"durationAnchor" ,
					"duration",
					"durationInlineMsg",
					rb.getString("SHORTER_DURATION_PROMPT"),
					"durationMsgType");
			
			errorDataObj[20] = new ErrorData(false,
					rb.getString("REPEAT_INTERVAL_END_DATE") ,
					rb.getString("INVALID_END_DATE"),
					"redateAnchor",
					"reDate",
					"redateInlineMsg",
					rb.getString("INVALID_END_DATE_PROMPT"),
					"redateMsgType");

			errorDataObj[21] = new ErrorData(false,
					rb.getString("REPEAT_INTERVAL_END_DATE"),
					rb.getString("END_DATE_BEFORE_START"),
					"redateAnchor",
					"reDate",
					"redateInlineMsg",
					rb.getString("END_DATE_BEFORE_START_PROMPT"),
					"redateMsgType");

			errorDataObj[22] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("DURATION_IN_HRS_MINUTES") ,
					"durationAnchor" ,
					"duration",
					"durationInlineMsg",
					rb.getString("DURATION_IN_HRS_MINUTES_PROMPT"),
					"durationMsgType");
	
			errorDataObj[23] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("INVALID_FREQUENCY") ,
					"riIntervalAnchor" ,
					"riInterval",
					"riIntervalInlineMsg",
					rb.getString("INVALID_FREQUENCY_PROMPT"),
					"riIntervalMsgType");
			
			errorDataObj[24] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN") ,
					"riIntervalAnchor" ,
					"riInterval",
					"riIntervalInlineMsg",
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"),
					"riIntervalMsgType");
			
			errorDataObj[25] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("INVALID_FREQUENCY"),
					"riIntervalHrsAndMinAnchor" ,
					"riIntervalHrsAndMin",
					"riIntervalHrsAndMinInlineMsg",
					rb.getString("INVALID_FREQUENCY_PROMPT"),
					"riIntervalHrsAndMinMsgType");

			errorDataObj[26] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN") ,
					"riIntervalHrsAndMinAnchor" ,
					"riIntervalHrsAndMin",
					"riIntervalHrsAndMinInlineMsg",
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"),
					"riIntervalHrsAndMinMsgType");

			errorDataObj[27] = new ErrorData(false,
					srb.getString("DAYS_OF_WEEK"),
					rb.getString("NO_DAYS_OF_WEEK_SELECTED"),
					"riDaysOfWeekAnchor",
					"riDaysOfWeek",
					"riDaysOfWeekInlineMsg",
					rb.getString("DAYS_OF_WEEK_SEL_PROMPT"),
					"riDaysOfWeekMsgType");

			errorDataObj[28] = new ErrorData(false,
					srb.getString("DAYS_OF_WEEK"),
					rb.getString("INVALID_FREQUENCY"),
					"riDaysOfWeekAnchor",
					"riDaysOfWeek",
					"riDaysOfWeekInlineMsg",
					rb.getString("DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDaysOfWeekMsgType");

			errorDataObj[29] = new ErrorData(false,
					srb.getString("DAYS_OF_MONTH"),
					rb.getString("NO_DAYS_OF_MONTH_SELECTED"),
					"riDaysOfMonthAnchor",
					"riDaysOfMonth",
					"riDaysOfMonthInlineMsg",
					rb.getString("DAYS_OF_MONTH_SEL_PROMPT"),
					"riDaysOfMonthMsgType");

			errorDataObj[30] = new ErrorData(false,
					srb.getString("DAYS_OF_MONTH"),
					rb.getString("INVALID_FREQUENCY"),
					"riDaysOfMonthAnchor",
					"riDaysOfMonth",
					"riDaysOfMonthInlineMsg",
					rb.getString("DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDaysOfMonthMsgType");
			
			errorDataObj[31] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("NO_DAYS_IN_YEAR_SEL"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("NO_DAYS_IN_YEAR_SEL_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[32] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("INVALID_FREQUENCY"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[33] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_SEL"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[34] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR") ,
					rb.getString("DUP_DAYS_IN_YEAR_SEL"),
					"riDayInYearAnchor" ,
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DUP_DAYS_IN_YEAR_SEL_PROMPT"),
					"riDayInYearMsgType");
			
			errorDataObj[35] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("START_DATE_IN_FUTURE") ,
					"sdateAnchor" ,
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_FUTURE_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[36] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("END_DATE_IN_FUTURE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("END_DATE_FUTURE_ERR_PROMPT"),
					"edateMsgType");
			
			errorDataObj[37] = new ErrorData(false, 
					rb.getString("TARGET_DOWNTIME_DURATION"), 
					rb.getString("NO_TARGET_AVAIL_DATA_SEL"), 
					"targetChoiceAnchor", 
					"targetChoice", 
					"targetChoiceInlineMsg", 
					rb.getString("NO_TARGET_AVAIL_DATA_SEL_PROMPT"), 
					"targetChoiceMsgType");
			
			// Indices 38 and 40 use the same AVAIL_DATA_ERROR_MSG text and differ only in summary
			// and target field.
			String errorTop = rb.getString("AVAIL_DATA_ERROR_MSG");
			errorDataObj[38] = new ErrorData(
					false,
					rb.getString("AVAIL_DATA_ERROR"),
					errorTop,
					"targetChoiceAnchor",
					"targetChoice",
					"targetChoiceInlineMsg",
					rb.getString("NO_TARGET_AVAIL_DATA_SEL_PROMPT"),
					"targetChoiceMsgType");

			errorDataObj[39] = new ErrorData(
					false,
					srb.getString("START_DATE"),
					rb.getString("START_BEFORE_AVAIL"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_BEFORE_AVAIL_PROMPT"),
					"sdateMsgType");
			
			errorTop = rb.getString("AVAIL_DATA_ERROR_MSG");
			errorDataObj[40] = new ErrorData(
					false,
					rb.getString("AVAIL_START_CHECK_ERROR"),
					errorTop,
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");
			
			errorTop = rb.getString("OVL_BLK_FETCH_ERROR_MSG");
			errorDataObj[41] = new ErrorData(
					false,
					rb.getString("OVL_BLK_FETCH_ERROR_SUM"),
					errorTop,
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");
			
			errorDataObj[42] = new ErrorData(
					false,
					srb.getString("END_DATE"),
					rb.getString("UNSUP_CUR_TARGET_STATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("UNSUP_CUR_TARGET_STATE_PROMPT"),
					"edateMsgType");
		}

    	return errorDataObj;
    }

}
