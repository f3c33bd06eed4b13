/*
 * Holds shared key names for session caches, request parameters and settings, plus static helpers
 * for metric key-column labels and per-session caching. Label lookups use maps keyed by target
 * type, metric name and column joined with SEP. The cache helpers fetch the CacheManager service
 * from the servlet context on each call and pass the session and cache name through to it.
 */
package oracle.sysman.eml.bam.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class BamMetrics
{
	private GenDataObjectList            m_selectedMetrics = null;
	
	public static int					TABLE_BLOCK_SIZE			= 25;
	/**
	 * Joins target type, metric name and column into map keys, for example "host|Response|Status".
	 */
	public static final String			SEP							= "|";
	public static final String			COMP_KEY_PART_VALUE_SEP		= ";";
	/**
	 * Splits a composite key column string such as "a;b" into its column names in
	 * getKeyColumnLabels.
	 */
	public static final String			MGMT_METRICS_KEY_COLUMN_SEP	= ";";
	public static final String			KEY_VALUE_SEP				= ",";
	public static final String			RESPONSE_METRIC_NAME		= "Response";
	public static final String			STATUS_METRIC_COLUMN		= "Status";
	public static final String			ADD_METRICS_CACHE			= "addMetricsCache";
	public static final String			OSESSION_CACHE				= "osessionCache";
	public static final String			ISESSION_CACHE				= "isessionCache";
	public static final String			SESSION_NAME				= "sessionName";
	public static final String          CREATE_LIKE_SESSION         = "creatLikeSession" ;
	public static final String          DELETE_SESSION              = "deleteSession";
	public static final String			HUB_NAME					= "hubName";
	public static final String			USERS						= "users";
	public static final String			MESG_FORMAT					= "mesgFormat";
	public static final String			OPERATION					= "operation";
	public static final String			RELEASE						= "release";
	public static final String			DISCLOSE					= "disclose";
	public static final String			SCHEDULE					= "schedule";
	public static final String			FINISH_STATUS				= "finishStatus";
	public static final String			FINAL_MESG					= "finalMesg";
	public static final String			ONLY_ALERTS					= "onlyAlerts";
	public static final String			ONLY_METRICS				= "onlyMetrics" ;
	public static final String			FIRST_TIME					= "firstTime";
	public static final String          RESCHEDULE_LATER            = "reScheduleLater";
	public static final String			EVENT_KPI_CACHE				= "eventKPICache";
	public static final String			DS_NAME						= "dSName";
	public static final String			TOPIC_FACTORY				= "topicFactory";
	public static final String			TOPIC_NAME					= "topicName";
	public static final String			SUBSCRIBER					= "subscriber";
	public static final String			USERNAME					= "userName";
	public static final String			PSWD						= "password";
	public static final String			NAMESPACE					= "namespace";
	public static final String			DISABLE						= "disable";
	public static final String			KPI							= "KPI";
	public static final String			TARGET_TYPE					= "targetType";
	public static final String			TARGET_NAME					= "targetName";
	public static final int				SCHEDULE_LATER				= 22;
	public static final int				JMS_ERROR					= 23;
	
	
	/**
	 * The debug calls below check isDebugEnabled first, so the log strings are only built when
	 * debug logging is on.
	 */
	private static final Category m_log =
		Category.getInstance(BamMetrics.class);


	/**
	 * Expects keyColumnMap to map the item to a key column string. A non-blank label for the whole
	 * key column is returned alone. Otherwise the key column is split on ";" and only the parts
	 * marked renderable contribute labels, in order.
	 */
	protected static String[] getKeyColumnLabels(HashMap metricLabelMap, HashMap keyColumnMap, HashMap renderableKeyColMap, String targetType, String metricName, String metricColumn)
	{
		String	item		= targetType + SEP + metricName + SEP + metricColumn;
		String  keyColumn	= (String) keyColumnMap.get(item);

		String  keyColItem	= targetType + SEP + metricName + SEP + keyColumn;
		String  keyColLabel	= (String) metricLabelMap.get(keyColItem);

		if (m_log.isDebugEnabled()) {
			m_log.debug("keyColLabel=" + keyColLabel);
		}

		// A blank or whitespace-only label falls through to the per-part labels.
		if (keyColLabel != null && keyColLabel.trim().length() > 0) {
			String[]  keyColLabelsArray = new String[1];
			keyColLabelsArray[0] = keyColLabel;
			return(keyColLabelsArray);
		}

		ArrayList	colLabels = new ArrayList();
		// Example: keyColumn "a;b", where "host|M|a" maps to 1 and "host|M|b" to 0 in
		// renderableKeyColMap, yields only the label of "host|M|a".
		StringTokenizer	tokens = new StringTokenizer(keyColumn, MGMT_METRICS_KEY_COLUMN_SEP);
		
		while (tokens != null && tokens.hasMoreTokens()) {
			String				typeMetricNameColumn	= targetType + SEP + metricName + SEP + tokens.nextToken();
			Integer				isRenderable			= (Integer) renderableKeyColMap.get(typeMetricNameColumn);

			// a value of 1 marks a renderable key column
			if (isRenderable != null && isRenderable.intValue() == 1)
				colLabels.add((String) metricLabelMap.get(typeMetricNameColumn));
		}
		
		if (m_log.isDebugEnabled()) {
			m_log.debug("colLabels=" + colLabels);
		}

		if (colLabels == null)
			return(null);

		// Can be empty if no part is renderable. An entry is null when a renderable part has no
		// label in metricLabelMap.
		String[]  keyColLabelsArray = new String[colLabels.size()];
  
		for (int i = 0; i < colLabels.size(); i++)
			keyColLabelsArray[i] = (String) colLabels.get(i);
		
		return(keyColLabelsArray);
	}


	/**
	 * Returns whatever the CacheManager holds under cacheName for this session.
	 */
	public static Object getCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
	{
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String       cacheNameToUse;
		Object       object;

		cacheNameToUse = cacheName;
		object         = cacheMgr.getCachedObject (session, cacheNameToUse);
		return object;
	}

	/**
	 * Clears the entry under cacheName for this session through the same CacheManager service.
	 */
	public static void resetCachedObject(ServletContext servletContext, HttpSession session, String cacheName)
	{
		CacheManager cacheMgr = (CacheManager)
		ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.resetCachedObject(session, cacheName);
	}


	/**
	 * Stores cacheData under cacheName for this session. maxInactiveTime is passed to the
	 * CacheManager unchanged.
	 */
	public static void setCachedObject(ServletContext servletContext, HttpSession session, String cacheName, Object cacheData, long maxInactiveTime)
	{
		CacheManager cacheMgr = (CacheManager)
			ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.setCachedObject(session, cacheName, cacheData, maxInactiveTime);
	}
}
