package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the display values for the blackout tables, by blackout name or by target, and maps
 * blackout reasons to translated text.
 */
public class BlackoutData
{

	private static final Category m_log = Category.getInstance(BlackoutData.class);

	/**
	 * Setup data model for the View blackout table, by blackout name.
	 * Fills in the display values for the rows from startCounter up to endCounter (exclusive).
	 * 
	 * @param bajaContext
	 * @param list
	 * @param startCounter	index of the first row to set up
	 * @param endCounter	index after the last row to set up
	 */
	private static void setupDisplayDataByBlackoutName(BajaContext bajaContext, GenDataObjectList list, int startCounter,
			int endCounter)
	{
		HttpServletRequest request = bajaContext.getServletRequest();
		// The session is created if absent, because page properties for the view link are read
		// from it.
		HttpSession 	   session = request.getSession(true);
		if (list == null)
			return;

		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		ResourceBundle  srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		DictionaryData dataRow = null;
		for (int k = startCounter; k < endCounter; k++)
		{
			// parse info from the dataRow

			dataRow = (DictionaryData) list.getActualItem(k);
			String blkName = (String) dataRow.selectValue(null, "blkoutName");
			String createdBy = (String) dataRow.selectValue(null, "createdBy");
			String createdThru = (String) dataRow.selectValue(null, "createdThru");
			String selView = (String) dataRow.selectValue(null, "selView");
			String intervalStr = (String) dataRow.selectValue(null, "interval");
			// Each numeric field must hold a parsable integer. A null or non-numeric value throws
			// NumberFormatException and stops the whole page range.
			int interval = Integer.parseInt(intervalStr);
			String freqCodeStr = (String) dataRow.selectValue(null, "freqCode");
			int freqCode = Integer.parseInt(freqCodeStr);
			String tzDeltaStr = (String) dataRow.selectValue(null, "tzDeltaStr");
			String tzRgn = (String) dataRow.selectValue(null, "tzRgn");
			Timestamp startDate = (Timestamp) dataRow.selectValue(null, "startDate");
			Timestamp schStartDate = (Timestamp) dataRow.selectValue(null, "schStartDate");
			String durationStr = (String) dataRow.selectValue(null, "durationInt");
			int duration = Integer.parseInt(durationStr);
			String durationSourceStr = (String) dataRow.selectValue(null, "durationSource");
			int durationSource = Integer.parseInt(durationSourceStr);
			Timestamp endDate = (Timestamp) dataRow.selectValue(null, "endDate");
			Timestamp lastEndDate = (Timestamp) dataRow.selectValue(null, "lastEndDate");
			String blkStatusStr = (String) dataRow.selectValue(null, "blkStatus");
			int blkStatus = Integer.parseInt(blkStatusStr);

			//set up the view blackout destination
			ArrayMap propMap = BlackoutUtil.getPageProperties(session);
			propMap.put("blkName", blkName);
			propMap.put("blkCreator", createdBy);
			propMap.put("selView", selView);
			// createdThru is passed to the view page only when it is not blank, so the page
			// receives no empty value.
			if (createdThru != null && createdThru.trim().length() != 0)
			{
				propMap.put("createdThru", createdThru);
			}

			Hashtable eventMap = new Hashtable();
			eventMap.put("event", "Back");
			dataRow.put("blkoutDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
					"admin/rep/blackout/blackoutView"), propMap, eventMap));

			// set up blackout id , blackout id is formed with Name + "|" + Creator + "|" + createdThru
			StringBuffer sb = new StringBuffer();
			sb.append(blkName);
			sb.append('|');
			sb.append(createdBy);
			sb.append('|');
			sb.append(createdThru);
			dataRow.put("blkoutID", sb.toString());

			// Code 1 is a one-time blackout. Code 2 is a minute interval, 4 weekly and 5 monthly.
			// Any other code, including 3, is shown as yearly.
			if (freqCode != 1)
			{
				dataRow.put("repeat", "true");
				// set up repeat definition
				String repeatDefStr = null;
				if (freqCode == 2)
				{
					String intervalTypeStr = srb.getString("MINUTES");
					int convInterval = interval;

					// calc the value to display in each case
					if (interval % 10080 == 0)
					{
						convInterval = interval / 10080;
						intervalTypeStr = srb.getString("WEEKS");
					}
					else if (interval % 1440 == 0)
					{
						convInterval = interval / 1440;
						intervalTypeStr = srb.getString("DAYS");
					}
					else if (interval >= 60) // at least one hour
					{
						convInterval = interval / 60;
						intervalTypeStr = srb.getString("HOURS");
					}

					repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval),
							intervalTypeStr);
				}
				else if (freqCode == 4)
				{
					repeatDefStr = srb.getString("WEEKLY");
				}
				else if (freqCode == 5)
				{
					repeatDefStr = srb.getString("MONTHLY");
				}
				else
				{
					repeatDefStr = srb.getString("YEARLY");
				}
				dataRow.put("repeatDef", repeatDefStr);

				// set up start time
				dataRow.put("startTime",
						getConvertedTimestampWithTZ(bajaContext, schStartDate, tzDeltaStr, tzRgn));

				// Duration column: does not display  UNTIL ENDED for repeating blackouts
				dataRow.put("duration", getDurationString(duration, rb));
			}
			else // not a repeating blackout
			{
				dataRow.put("repeat", "false");
				dataRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, startDate, tzDeltaStr, tzRgn));

				// duration column, display "Indefinite", the duration or the end date
				if (durationSource == 3)
				{
					dataRow.put("duration", srb.getString("INDEFINITE_LABEL"));
				}
				else if (durationSource == 2)
				{
					// calculate end time
					long msec = duration * 60L * 1000L;
					long endTimeInMilSec = startDate.getTime() + msec;
					new Timestamp(endTimeInMilSec);

					dataRow.put("duration", getDurationString(duration, rb));
				}
				else
				{
					// If the end date is missing, the duration column stays empty for this row.
					if (endDate != null)
					{
						dataRow.put("duration", srb.getString("UNTIL") + " "
								+ NLSUtil.getFormattedDate(bajaContext, endDate));
					}
				}
			}

			// This runs after the repeat branches, so for status 10, 11 or 3 it overwrites the
			// start time set above. It applies only when lastEndDate is present; otherwise the
			// scheduled or actual start stays.
			if (blkStatus == 10 && lastEndDate != null)
			{
				dataRow.put("startTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
						getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn)));
			}
			else if ((blkStatus == 11 || blkStatus == 3)
					&& lastEndDate != null)
			{
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn));
			}

		}
	}

	/**
	 * Setup data model for the View blackout table, by target.
	 * Fills in the display values for the rows from startCounter up to endCounter (exclusive).
	 * A blackout that is still to start is marked as "need operator" when its creator
	 * has no operator privilege on the target.
	 * 
	 * @param bajaContext
	 * @param list
	 * @param page
	 * @param startCounter	index of the first row to set up
	 * @param endCounter	index after the last row to set up
	 */
	private static void setupDisplayDataByTarget(BajaContext bajaContext, GenDataObjectList list, Page page, int startCounter,
			int endCounter)
	{
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession 	   session = request.getSession(true);
		ServletContext     svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
		if (list == null)
			return;

		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		ResourceBundle  srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		DictionaryData dataRow = null;
		HashMap targetsOperPriv = null;
		// The privilege map is taken from the page cache when one exists. Otherwise it stays null
		// until the first row that needs it.
		DictionaryData cacheData = getBlkCache(bajaContext, page); 
		if (cacheData != null)
			targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
	
		for (int k = startCounter; k < endCounter; k++)
		{
			// parse info from the dataRow

			dataRow = (DictionaryData) list.getActualItem(k);
			String blkName = (String) dataRow.selectValue(null, "blkoutName");
			String blkTarget = (String) dataRow.selectValue(null, "blkoutTarget");
			String blkTargetType = (String) dataRow.selectValue(null, "blkTargetType");
			String blkTypeDisplayName = (String) dataRow.selectValue(null, "blkoutTargetType");
			String createdBy = (String) dataRow.selectValue(null, "createdBy");
			String createdThru = (String) dataRow.selectValue(null, "createdThru");
			String selView = (String) dataRow.selectValue(null, "selView");
			String intervalStr = (String) dataRow.selectValue(null, "interval");
			int interval = Integer.parseInt(intervalStr);
			String freqCodeStr = (String) dataRow.selectValue(null, "freqCode");
			int freqCode = Integer.parseInt(freqCodeStr);
			String tzDeltaStr = (String) dataRow.selectValue(null, "tzDeltaStr");
			String tzRgn = (String) dataRow.selectValue(null, "tzRgn");
			Timestamp startDate = (Timestamp) dataRow.selectValue(null, "startDate");
			Timestamp schStartDate = (Timestamp) dataRow.selectValue(null, "schStartDate");
			String durationStr = (String) dataRow.selectValue(null, "durationInt");
			int duration = Integer.parseInt(durationStr);
			String durationSourceStr = (String) dataRow.selectValue(null, "durationSource");
			int durationSource = Integer.parseInt(durationSourceStr);
			Timestamp endDate = (Timestamp) dataRow.selectValue(null, "endDate");
			Timestamp lastEndDate = (Timestamp) dataRow.selectValue(null, "lastEndDate");
			String blkStatusStr = (String) dataRow.selectValue(null, "blkStatus");
			int blkStatus = Integer.parseInt(blkStatusStr);
			String blkFull = (String) dataRow.selectValue(null, "blkFull");
			Boolean showIncludedTargets = (Boolean)dataRow.selectValue(null, "showIncludedTargets");

			// The internal target type is preferred, and the display name is used only when it is
			// absent.
			dataRow.put("targetType", (blkTargetType != null ? blkTargetType : blkTypeDisplayName));

			Map map = ContextUtil.getContext(page);
			String strTargetDest = TargetUtil.getTargetDest(svltCtx,request,page,blkTarget,blkTargetType,map);
			
			dataRow.put("targetDest", strTargetDest);
			// blkFull must be non-null. Values other than Yes, No or N/A, compared without case,
			// leave blkoutFull unset.
			if (blkFull.equalsIgnoreCase("Yes"))
			{
				dataRow.put("blkoutFull", srb.getString("YES"));
			}
			else if (blkFull.equalsIgnoreCase("No"))
			{
				dataRow.put("blkoutFull", srb.getString("NO"));
			}
			else if (blkFull.equalsIgnoreCase("N/A"))
			{
				dataRow.put("blkoutFull", rb.getString("NOT_APPLICABLE"));
			}

			if (freqCode != 1)
			{
				dataRow.put("repeat", "true");
				// set up start time
				dataRow.put("startTime",
						getConvertedTimestampWithTZ(bajaContext, schStartDate, tzDeltaStr, tzRgn));

				// Duration column: does not display  UNTIL ENDED for repeating blackouts
				dataRow.put("duration", getDurationString(duration, rb));

				
				// set up repeat definition
				String repeatDefStr = null;
				if (freqCode == 2)
				{
					String intervalTypeStr = srb.getString("MINUTES");
					int convInterval = interval;
					// calc the value to display in each case
					if (interval % 10080 == 0)
					{
						convInterval = interval / 10080;
						intervalTypeStr = srb.getString("WEEKS");
					}
					else if (interval % 1440 == 0)
					{
						convInterval = interval / 1440;
						intervalTypeStr = srb.getString("DAYS");
					}
					else if (interval >= 60) // at least one hour
					{
						convInterval = interval / 60;
						intervalTypeStr = srb.getString("HOURS");
					}
					repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval),
							intervalTypeStr);
				}
				else if (freqCode == 4)
				{
					repeatDefStr = srb.getString("WEEKLY");
				}
				else if (freqCode == 5)
				{
					repeatDefStr = srb.getString("MONTHLY");
				}
				else
				{
					repeatDefStr = srb.getString("YEARLY");
				}

				dataRow.put("repeatDef", repeatDefStr);
			}
			else // not a repeating blackout
			{
				dataRow.put("repeat", "false");
				dataRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, startDate, tzDeltaStr, tzRgn));

				// duration column, display "Indefinite", the duration or the end date
				if (durationSource == 3)
				{
					dataRow.put("duration", srb.getString("INDEFINITE_LABEL"));
				}
				else if (durationSource == 2)
				{
					dataRow.put("duration", getDurationString(duration, rb));
				}
				else
				{
					if (endDate != null)
					{
						dataRow.put("duration", srb.getString("UNTIL") + " "
								+ NLSUtil.getFormattedDate(bajaContext, endDate));
					}
				}
			}

			if (blkStatus == 10 && lastEndDate != null)
			{
				dataRow.put("startTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
						getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn)));
			}
			else if ((blkStatus == 11 || blkStatus == 3)
					&& lastEndDate != null)
			{
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn));
			}

			//set up the view blackout destination
			ArrayMap propMap = BlackoutUtil.getPageProperties(session);
			propMap.put("blkName", blkName);
			propMap.put("blkCreator", createdBy);
			if (createdThru != null && createdThru.trim().length() != 0)
				propMap.put("createdThru", createdThru);
			propMap.put("selView", selView);

			Hashtable eventMap = new Hashtable();
			eventMap.put("event", "Back");
			dataRow.put("blkoutDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
					"admin/rep/blackout/blackoutView"), propMap, eventMap));

			// set up blackout id , blackout id is formed with Name + "|" + Creator + "|" + createdThru
			StringBuffer sb = new StringBuffer();
			sb.append(blkName);
			sb.append('|');
			sb.append(createdBy);
			sb.append('|');
			sb.append(createdThru);
			dataRow.put("blkoutID", sb.toString());
			
			// showIncludedTargets must be non-null for every row, or unboxing it throws. The
			// operator check runs only for the all and future views.
			if (showIncludedTargets.booleanValue() && ("all".equals(selView) || "future".equals(selView)))
			{
				// reuse the cached privileges only when they were gathered for this creator
				if (targetsOperPriv != null)
				{
					// A map without the key createdBy|creator is replaced by an empty one, so
					// privileges gathered for one creator are never reused for another. The
					// replacement is kept for the following rows.
					if (!targetsOperPriv.containsKey(createdBy + '|' + "creator"))
						targetsOperPriv = new HashMap();
				}
				else
				{
					targetsOperPriv = new HashMap();
				}
				int hasOperatorPriv = checkOperatorPrivs(bajaContext, page, blkTarget, blkTargetType, createdBy,
						"creator", targetsOperPriv, cacheData);
				// The need operator tip replaces the status only when the privilege check does not
				// return 1 and the status code is 0.
				if (hasOperatorPriv != 1 && blkStatus == 0)
				{
					dataRow.put("blkoutStatus", rb.getString("NEED_OPERATOR_TIP"));
				}
			}
		}

	}

	/**
	 * Generate the blackout reason displayed string (in the selected locale)
	 * 
	 * @param request
	 * @param blkReason	The reason
	 * @return 	The reason String to display on UI
	 */
	static String getReasonDispString(HttpServletRequest request, String blkReason)
	{
		// Reads the reason-to-nls-id map from the session cache, loading it when absent, and
		// returns the translated text.
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// get the blackout reasons, nls id cache from cache
		Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, "reasonCacheData");
		String reasonNlsId = null;
		// When the session cache has no reasons table, the reasons are read from the repository
		// for this call.
		if (cacheData == null)
			cacheData = loadReasonsCache(request);

		HashMap reasonsNlsMap = (HashMap) cacheData.get("reasonNlsMap");
		// A reason with no entry in the map is looked up with a null nls id, so the raw reason
		// text is shown.
		if (reasonsNlsMap != null && reasonsNlsMap.containsKey(blkReason))
		{
			reasonNlsId = (String) reasonsNlsMap.get(blkReason);
		}

		return getReasonDispString(request, blkReason, reasonNlsId);
	}

	/**
	 * Get the translated reason string based on the reason nls id
	 * 
	 * @param request
	 * @param reasonVal
	 * @param reasonNlsId
	 * @return	the translated reason, or reasonVal when there is no nls id or no translation
	 */
	static String getReasonDispString(HttpServletRequest request, String reasonVal,
			String reasonNlsId)
	{
		ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		String dispString = "";

		// Both values null gives an empty string. A null or empty nls id returns reasonVal
		// unchanged, which may itself be null.
		if (reasonVal == null && reasonNlsId == null)
			return dispString;
		else if (reasonNlsId != null && !"".equals(reasonNlsId))
		{
			try
			{ 
				dispString = brb.getString(reasonNlsId);
			}
			catch (Exception e)
			{
				dispString = reasonVal;
				m_log.error(e.getMessage(), e);
			}
		}
		else
			return reasonVal;

		return dispString;
	}
	
	/**
	 * Load the blackout reasons and their nls ids from the repository.
	 * @param request
	 * @return	a table holding the map from reason to nls id under "reasonNlsMap"
	 */
	private static Hashtable loadReasonsCache(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext(); 

		Connection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class
				.getName());

		Hashtable cacheData = new Hashtable();
		HashMap reasonsNlsMap = new HashMap();
		String reasonVal = "";
		String reasonNlsId = "";
		try
		{
			conn = connSrc.getConnection(request);
			stmt = (OracleCallableStatement) conn
					.prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");
			stmt.clearParameters();
			// The PL/SQL function returns a ref cursor, so parameter 1 must be registered as
			// CURSOR before execute.
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.execute();
			result = (ResultSet) stmt.getCursor(1);
			if (result != null)
			{
				result.getMetaData();
				int rIndx = result.findColumn("reason");
				int rnlsIndx = result.findColumn("reason_nls_id");

				while (result.next())
				{
					reasonVal = result.getString(rIndx); //reason column
					reasonNlsId = result.getString(rnlsIndx); //reason_nls_ID column
					// If two rows carry the same reason, the nls id of the later row wins.
					reasonsNlsMap.put(reasonVal, reasonNlsId); // map storing reason, nls id

				}
			}
		}
		catch (SQLException e)
		{
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			// Connection, statement and cursor are released on every path, including when the call
			// fails.
			JDBCUtil.close(conn, stmt, result);
		}
		cacheData.put("reasonNlsMap", reasonsNlsMap);
		return cacheData;
	}
	
}
