package oracle.sysman.eml.mntr.metrics;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Static helpers that move metric threshold rows between the page cache, the flattened table shown
 * on the page and the positional array built from a page event. Rows are DictionaryData keyed by
 * short field names such as "mg", "kv", "wt", "ct" and "fj".
 */
public class MetricThresholdsDataObject implements Constants
{
	// **************  STATIC FIELDS  ****************

	/*
	 * columns of the thresholds data object that hold the composite key parts
	 */
	public static final int [] METRIC_THR_DATA_OBJ_KEY_PART_IDX = 
	{17, 18, 19, 20, 21};


	// **************  PRIVATE FIELDS  ****************

	/*
	 * Log4j category for logging
	 */
	private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

	/*
	 * For copy to all, apply the thresholds of the selected target to the
	 * metrics of this target. The cached list is turned into a hierarchical
	 * list of metric rows and their child key rows, the selected target's
	 * thresholds and child key rows are applied to it, and the result is
	 * flattened again and put back into the page cache.
	 * 
	 * @param context servlet context
	 * 
	 * @param request HTTP servlet request
	 * 
	 * @param session HTTP session
	 * 
	 * @param selectedTgtMetThrDataForCopyAll thresholds data of the selected
	 *        target, keyed by metric guid
	 * 
	 * @param cachedList current cached threshold data
	 * 
	 * @param targetName target name
	 * 
	 * @param targetType target type
	 * 
	 * @param selectedTargetName selected target 
	 */
	private static void processCachedThrDataForCopyAll(ServletContext context,
			HttpServletRequest request, HttpSession session,
			HashMap selectedTgtMetThrDataForCopyAll, 
			GenDataObjectList cachedList,
			String targetName, String targetType, String selectedTargetName)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.processCachedThrDataForCopyAll(): IN");

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
		
		// Missing input stops the method before the cache is read or written.
		if(selectedTgtMetThrDataForCopyAll == null || 
				cachedList == null || 
				targetName == null ||
				selectedTargetName == null ||
				selectedTargetName == null)
		{
			throw new RuntimeException("insufficient data for processing cached thresholds data ...");
		}
		
		DictionaryData parentNode = null;
		DictionaryData childNode = null;

		/*
		 * convert cached list to hierarchical list
		 */
		GenDataObjectList hierarchicalList = new GenDataObjectList(false);

		String savedMetricGuid = "", metricGuid, defaultKeyValueChildNode;

		for(int i = 0; i < cachedList.getLength(); i++)
		{
			DictionaryData rowData = (DictionaryData) cachedList.getActualItem(i);
			metricGuid = (String) rowData.selectValue(null, "mg");

			// Grouping assumes all rows of one metric are adjacent in the cached list, with the
			// metric row first. If rows of a metric are split up, a second parent is created for
			// the same metric. Every row must carry "mg".
			if(!metricGuid.equals(savedMetricGuid))
			{
				savedMetricGuid = metricGuid;
			
				/*
				 * this is a parent
				 */
				parentNode = new DictionaryData();
				copyNodeToNode(rowData, parentNode);
				parentNode.put("childNodes", new Vector());
				hierarchicalList.addItem(parentNode);
			}
			else
			{
				/*
				 * this is a child
				 */
				defaultKeyValueChildNode = (String) rowData.selectValue(null, "dkc");
				
				// The existing default ("all others") row is dropped here because flattening
				// builds a new one after the children.
				if(defaultKeyValueChildNode == null || !defaultKeyValueChildNode.equals("true"))
				{
					childNode = new DictionaryData();
					copyNodeToNode(rowData, childNode);

					Vector childNodesVector = (Vector) parentNode.selectValue(null, "childNodes");
					
					if(childNodesVector == null)
						childNodesVector = new Vector();

					parentNode.put("childNodes", childNodesVector);
					
					childNodesVector.addElement(childNode);
				}
			}
		}

		/*
		 * The hierarchical list now has all the metrics and children of the 
		 * current target. Apply all the data for the selected target to the
		 * hierarchical list now.
		 * 
		 * parent: warning, critical thresholds and fixit job
		 * child: child rows of the selected target
		 */
		DictionaryData selectedTgtData;
		String warnThr, critThr, fixitJob;
		Vector selectedTargetMetChildNodes;
		for(int i = 0; i < hierarchicalList.getLength(); i++)
		{
			DictionaryData rowData = (DictionaryData) hierarchicalList.getActualItem(i);
			
			// metrics match using metric guid only
			metricGuid = (String) rowData.selectValue(null, "mg");
			// The selected target's data is matched by metric guid only. Metrics without an entry
			// keep their own thresholds and their own child rows.
			selectedTgtData = (DictionaryData) selectedTgtMetThrDataForCopyAll.get(metricGuid);
			
			if(selectedTgtData != null)
			{
				// ** copy the data for the parent now ... 

				// get the thresholds
				warnThr = (String) selectedTgtData.selectValue(null, "wt");
				critThr = (String) selectedTgtData.selectValue(null, "ct");
				fixitJob = (String) selectedTgtData.selectValue(null, "fj");

				// apply to the metric of this target:
				rowData.put("wt", warnThr);
				rowData.put("ct", critThr);
				rowData.put("fj", fixitJob);
				
				selectedTargetMetChildNodes = (Vector) selectedTgtData.selectValue(null, "childNodes");
				
				if(selectedTargetMetChildNodes == null)
					selectedTargetMetChildNodes = new Vector();

				// A matched metric's children are replaced entirely by the selected target's key
				// rows. None of this target's key rows are kept.
				Vector thisTargetMetChildNodes = new Vector();
				
				// ** copy the data for the children now ...
				for(int j = 0; j < selectedTargetMetChildNodes.size(); j++)
				{
					// apply the child node data for this parent from the selected metric / target
					DictionaryData oneRowChildData = new DictionaryData();
					
					// copy parent data to child node ...
					copyNodeToNode(rowData, oneRowChildData);

					DictionaryData selectedTgtMetChildNodeData = 
						(DictionaryData) selectedTargetMetChildNodes.elementAt(j);

					String mLbl = (String) selectedTgtMetChildNodeData.selectValue(null, "ml");
					String kVal = (String) selectedTgtMetChildNodeData.selectValue(null, "kv");
					String wThr = (String) selectedTgtMetChildNodeData.selectValue(null, "wt");
					String cThr = (String) selectedTgtMetChildNodeData.selectValue(null, "ct");
					String fJob = (String) selectedTgtMetChildNodeData.selectValue(null, "fj");

					// A blank label falls back to the key value, so the row still shows something.
					if(mLbl == null || mLbl.trim().length() == 0)
						mLbl = kVal;

					// add this row of thresholds to the metric child row 
					oneRowChildData.put("ml", mLbl); // metric label
					oneRowChildData.put("kv", kVal); // key value
					// Children get evaluation orders 0 to n-1. With 3 children, the orders are 0,
					// 1 and 2, and the default row added during flattening gets 3.
					oneRowChildData.put("eo", j + "");
					oneRowChildData.put("wt", wThr); // warning threshold
					oneRowChildData.put("ct", cThr); // critical threshold
					oneRowChildData.put("fj", fJob); // fixit job
					oneRowChildData.put("sv", "true");
					oneRowChildData.put("ic", "true"); // is a child
					oneRowChildData.put("hc", "false"); // does not have children
					oneRowChildData.put("ds", "true");
					oneRowChildData.put("dkc", "false"); // is not default child
					oneRowChildData.put("dr", "false"); // is not dummy
					
					thisTargetMetChildNodes.addElement(oneRowChildData);
				}
				
				// add the selected key values child nodes to the metric row
				rowData.put("childNodes", thisTargetMetChildNodes);
			}
		}

		/*
		 * Convert the hierarchical list to a normal list.
		 */
		cachedList = new GenDataObjectList(false);
		
		// flatten the hierarchical list of parent key/child key rows
		for(int i = 0; i < hierarchicalList.getLength(); i++)
		{
			DictionaryData sourceData = (DictionaryData) hierarchicalList.getActualItem(i);
			DictionaryData rowData = new DictionaryData();
			
			copyNodeToNode(sourceData, rowData);

			Vector childNodes = (Vector) sourceData.selectValue(null, "childNodes");
			
			if(childNodes == null)
				childNodes = new Vector();

			// A metric without key rows becomes one selectable row. A metric with key rows becomes
			// a dummy, non-selectable header whose "eo" is the child count, followed by its
			// children and then the default row.
			if(childNodes.size() == 0)
			{
				rowData.put("eo", "0");
				rowData.put("sv", "true");
				rowData.put("ic", "false");
				rowData.put("dkc", "false");
				rowData.put("dr", "false");
				cachedList.addItem(rowData);
			}
			else
			{
				rowData.put("eo", childNodes.size() + "");
				rowData.put("sv", "false");
				rowData.put("ic", "false");
				rowData.put("dkc", "false");
				rowData.put("dr", "true");
				cachedList.addItem(rowData);

				for(int j = 0; j < childNodes.size(); j++)
				{
					DictionaryData childNodeData = new DictionaryData();
					childNodeData = (DictionaryData) childNodes.elementAt(j);

					cachedList.addItem(childNodeData);
				}
				
				// add a row to represent the default threshold
				DictionaryData defaultKeyValueNodeData = new DictionaryData();
				// The default row copies the header, so it inherits the metric-level thresholds
				// and fixit job. Its "dr" is set back to "false" below.
				copyNodeToNode(rowData, defaultKeyValueNodeData);

				defaultKeyValueNodeData.put("ml", allOthersLabel); //metric label name
				defaultKeyValueNodeData.put("eo", childNodes.size() + ""); //evaluation order
				defaultKeyValueNodeData.put("sv", "true");
				defaultKeyValueNodeData.put("ic", "true"); //is a child
				defaultKeyValueNodeData.put("hc", "true"); // has children
				defaultKeyValueNodeData.put("ds", "true");
				defaultKeyValueNodeData.put("dkc", "true"); //is default row
				defaultKeyValueNodeData.put("dr", "false"); //is not a dummy row
				cachedList.addItem(defaultKeyValueNodeData);
			}
		}

		// put back the cache data
		String cacheName = getEditMetricThresholdsPageCacheName(targetName, targetType);
		// The cache entry for this target must already exist. Only its "row" entry is replaced.
		DictionaryData cacheData = 
			(DictionaryData) getCachedObject(context, session, cacheName);
		
		// The rebuilt list reaches callers only through the cache, because the cachedList
		// parameter was reassigned locally.
		cacheData.put("row", 
				cachedList);

		setCachedObject(context, session, cacheName, cacheData, Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.processCachedThrDataForCopyAll(): OUT");
	}

	/**
	 * Copy the warning and critical thresholds (and optionally the fixit job)
	 * from the source data, keyed by "metric guid:key value", to the cached
	 * threshold data list.
	 * 
	 * @param sourceDataMap source data keyed by metric guid and key value
	 * @param thrList cached threshold data
	 * @param copyFixitJob whether the fixit job is copied too
	 */
	private static void addCachedSourceDataToCachedThrData(HashMap sourceDataMap,
			GenDataObjectList thrList, boolean copyFixitJob)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.addCachedSourceDataToCachedThrData(): IN");

		// Null input makes this method a no-op.
		if(thrList == null || sourceDataMap == null)
		{
			return;
		}

		DictionaryData valueData = null;
		String cachedWarningThresholdVal, cachedCriticalThresholdVal, cachedFixitJobVal;
		String metricGuid, keyValue, key;

		if(m_log.isDebugEnabled())
			m_log.debug("adding baseline data to cached threshold data ...");
		
		for(int i = 0; i < thrList.getLength(); i++)
		{
			DictionaryData rowData = 
				(DictionaryData) thrList.getActualItem(i);
			
			if(rowData != null)
			{
				metricGuid = (String) rowData.selectValue(null, "mg");
				keyValue = (String) rowData.selectValue(null, "kv");

				if(metricGuid != null)
				{
					// A blank key value is normalised to "", so metric-level rows are looked up as
					// "guid:". For example, guid "ABC" with key value "  " looks up "ABC:".
					if(keyValue == null || keyValue.trim().length() == 0)
						keyValue = "";

					key = metricGuid + ":" + keyValue;

					valueData = (DictionaryData) sourceDataMap.get(key);

					// Rows without a guid or without a matching entry are left unchanged.
					if(valueData != null)
					{
						cachedWarningThresholdVal = 
								(String) valueData.selectValue(null, "wt");
						
						cachedCriticalThresholdVal =
								(String) valueData.selectValue(null, "ct");

						cachedFixitJobVal = 
							(String) valueData.selectValue(null, "fj");

						// Missing source thresholds become "", so a matched row has its thresholds
						// cleared rather than kept.
						if(cachedWarningThresholdVal == null)
							cachedWarningThresholdVal = "";
						
						if(cachedCriticalThresholdVal == null)
							cachedCriticalThresholdVal = "";
						
						if(cachedFixitJobVal == null)
							cachedFixitJobVal = "";

						rowData.put("wt", cachedWarningThresholdVal);
						rowData.put("ct", cachedCriticalThresholdVal);
						// Without copyFixitJob, the row keeps its own fixit job.
						if(copyFixitJob)
							rowData.put("fj", cachedFixitJobVal);
					}
				}
			}
		}

		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.addCachedSourceDataToCachedThrData(): OUT");
	}

	/**
	 * Construct Metric Thresholds data object.
	 * 
	 * @param context Request information
	 * @param page page object
	 * @param event page event holding the thresholds table data
	 * @return one row per non-dummy table row, or null if there is none
	 */
	private static Object [][] getThresholdsDataObj(BajaContext context,
			Page page, PageEvent event)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getThresholdsDataObj(): IN");

		// load the message bundle
		HttpServletRequest request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		PageEventFlattenedDataSet dataSet = 
			new PageEventFlattenedDataSet(event, "emt");

		rb.getString("ALL_OTHERS_LABEL");
		
		Object [][] thresholdsDataObject = null;

		if(dataSet == null || dataSet.getLength() == 0)
			return (Object[][]) null;

		int dataLength = dataSet.getLength();
		// The size computed here must match the rows kept by the "dr" test below. More kept rows
		// would overflow the array at currentCount. Fewer would leave trailing rows full of nulls.
		int numDummyRows = getNumDummyRows(event, dataLength);

		/*
		 * dummy rows cannot be used to compute thresholds data object. construct the
		 * object to hold only the non-dummy rows.
		 */
		int result = dataLength - numDummyRows;

		if(result <= 0)
			return (Object[][]) null;

		// Each row has 22 columns. Columns 0 to 16 are filled field by field, and columns 17 to 21
		// hold the key parts.
		thresholdsDataObject = new Object[result][22];

		// raw metric / target guids
		RAW metricGuidRawValue = null, targetGuidRawValue = null;
		String metricName, metricColumn, keyColumn, collName, keyValue,
			fixitJob, warningThr, criticalThr, metricGuid, targetGuid, isChild, 
			defaultKeyValueChildNode, numKeys, metricLabel;

		// read the data into a two-dimensional array
		String metricType, evalOrder, warningOp, criticalOp, numOccurences, val1, val2;
		int metricTypeIntVal = 0, evalOrderIntVal = 0, warningOpIntVal = 0, 
			criticalOpIntVal = 0, numOccIntVal = 1, hasColumnIntVal = 0,
			numKeysIntVal = 0, currentCount = 0;

		val1 = val2 = "";

		for(int i = 0; i < dataLength; i++)
		{
			// set values to the 2D metric thresholds data object
			metricName = event.getParameter("emt:mn:" + i);
			
			metricColumn = event.getParameter("emt:mc:" + i);

			metricType = event.getParameter("emt:mt:" + i);

			keyColumn = event.getParameter("emt:kc:" + i);

			collName = event.getParameter("emt:cn:" + i);

			keyValue = event.getParameter("emt:kv:" + i);

			evalOrder = event.getParameter("emt:eo:" + i);

			numOccurences = event.getParameter("emt:no:" + i);

			fixitJob = event.getParameter("emt:fj:" + i);

			warningThr = event.getParameter("emt:wt:" + i);

			criticalThr = event.getParameter("emt:ct:" + i);

			// The warning and critical operators are both read from the same "ov" parameter, so
			// they always get the same value.
			warningOp = event.getParameter("emt:ov:" + i);

			criticalOp = event.getParameter("emt:ov:" + i);

			metricGuid = event.getParameter("emt:mg:" + i);
			
			targetGuid = event.getParameter("emt:tg:" + i);

			isChild = event.getParameter("emt:ic:" + i);

			defaultKeyValueChildNode = event.getParameter("emt:dkc:" + i);

			numKeys = event.getParameter("emt:nk:" + i);
			
			metricLabel = event.getParameter("emt:ml:" + i);

			// check for null values
			if(metricName == null)
				metricName = "";
			
			if(metricColumn == null)
				metricColumn = "";
			
			if(metricType == null)
				metricType = "0";
			
			if(keyColumn == null)
				keyColumn = "";
			
			// The collection name defaults to the metric name.
			if(collName == null)
				collName = metricName;
			
			// A blank key value is stored as a single space, never as an empty string.
			if(keyValue == null || keyValue.trim().length() == 0)
				keyValue = " ";

			if(evalOrder == null)
				evalOrder = "";
			
			if(numOccurences == null)
				numOccurences = "1";
				
			if(fixitJob == null)
				fixitJob = "";
							
			if(warningThr == null)
				warningThr = "";

			if(criticalThr == null)
				criticalThr = "";

			if(warningOp == null)
				warningOp = "";

			if(criticalOp == null)
				criticalOp = "";
			
			if(metricGuid == null)
				metricGuid = "";
			
			if(targetGuid == null)
				targetGuid = "";

			if(isChild == null)
				isChild = "";
				
			if(defaultKeyValueChildNode == null)
				defaultKeyValueChildNode = "";

			if(numKeys == null)
				numKeys = "0";
				
			if(metricLabel == null)
				metricLabel = "";
				
			// The dummy-row test comes after the defaults. A row without a "dr" parameter is
			// skipped, just like one marked "true".
			val1 = event.getParameter("emt:dr:" + i);

			// only rows explicitly marked as not dummy are used
			if(val1 == null || val1.equals("true"))
				continue;

			// A missing or non-numeric value falls back to 0, except the occurrence count, which
			// falls back to 1 both when missing and when unparsable.
			try
			{
				metricTypeIntVal = Integer.parseInt(metricType);
			}
			catch(Exception e)
			{
				metricTypeIntVal = 0;
			}

			try
			{
				evalOrderIntVal = Integer.parseInt(evalOrder);
			}
			catch(Exception e)
			{
				evalOrderIntVal = 0;
			}

			try
			{
				warningOpIntVal = Integer.parseInt(warningOp);
			}
			catch(Exception e)
			{
				warningOpIntVal = 0;
			}

			try
			{
				criticalOpIntVal = Integer.parseInt(criticalOp);
			}
			catch(Exception e)
			{
				criticalOpIntVal = 0;
			}

			try
			{
				numOccIntVal = Integer.parseInt(numOccurences);
			}
			catch(Exception e)
			{
				numOccIntVal = 1;
			}

			// Column 13 is 1 only when a non-blank key column is present.
			if(keyColumn != null && keyColumn.trim().length() > 0)
			{
				hasColumnIntVal = 1;
			}
			else
			{
				hasColumnIntVal = 0;
			}

			metricGuidRawValue = 
				new RAW(StringUtil.asciiStringToByteArray(metricGuid));
			
			targetGuidRawValue = 
				new RAW(StringUtil.asciiStringToByteArray(targetGuid));

			try
			{
				numKeysIntVal = Integer.parseInt(numKeys);
			}
			catch(Exception e)
			{
				numKeysIntVal = 0;
			}

			/*
			 * Store the key values into an array
			 */
			String [] keyValues = new String[5];

			for(int j = 0; j < 5; j++)
			{
				keyValues[j] = "";
			}

			// Key parts are filled only for non-default child rows with more than one key. Parts 1
			// to numKeys of the metric label are taken, using ";" as the separator. numKeys must
			// not exceed 5, the size of keyValues. Single-key rows leave all five parts as "" and
			// rely on column 5.
			if(isChild.equals("true") == true && defaultKeyValueChildNode.equals("false") && numKeysIntVal > 1)
			{
				// populate the child key values if any
				for(int j = 0; j < numKeysIntVal; j++)
				{
					keyValues[j] = getCompositeKeyPartValue(metricLabel, (j + 1), ";");
				}
			}

			thresholdsDataObject[currentCount][0] = metricName;
			thresholdsDataObject[currentCount][1] = metricColumn;
			thresholdsDataObject[currentCount][2] = new Integer(metricTypeIntVal);
			thresholdsDataObject[currentCount][3] = keyColumn;
			thresholdsDataObject[currentCount][4] = collName;
			thresholdsDataObject[currentCount][5] = keyValue;
			thresholdsDataObject[currentCount][6] = new Integer(evalOrderIntVal);
			thresholdsDataObject[currentCount][7] = new Integer(numOccIntVal);
			thresholdsDataObject[currentCount][8] = fixitJob;
			thresholdsDataObject[currentCount][9] = warningThr;
			thresholdsDataObject[currentCount][10] = criticalThr;
			thresholdsDataObject[currentCount][11] = new Integer(warningOpIntVal);
			thresholdsDataObject[currentCount][12] = new Integer(criticalOpIntVal);
			thresholdsDataObject[currentCount][13] = new Integer(hasColumnIntVal);
			thresholdsDataObject[currentCount][14] = metricGuidRawValue;
			thresholdsDataObject[currentCount][15] = targetGuidRawValue;
			thresholdsDataObject[currentCount][16] = new Integer(numKeysIntVal);

			// add the key values
			for(int j = 0; j < 5; j++)
			{
				thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
			}

			// Only kept rows advance the counter, so output rows are contiguous and follow table
			// order.
			currentCount ++;
		}

		if(m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getThresholdsDataObj(): OUT");

		return thresholdsDataObject;
	}
}
