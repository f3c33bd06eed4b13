package oracle.sysman.eml.mntr.metrics;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Supplies the data objects for the pages that edit and rearrange key column filters of metric
 * thresholds. Page state is kept in named caches keyed by target name and type.
 */
public class MetricThresholdsDataObject implements Constants {
	
	private static final Category m_log = Category
			.getInstance(MetricThresholdsDataObject.class);
	
	/**
	 * This method implements the populating of data for the edit key column
	 * page (i.e. the page where the user can add, edit and delete filters for a
	 * set of key columns) columns.
	 * 
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * 
	 * @return DataObject containing index information like "beginIndex",
	 *         "EndIndex" and the node "okNode" data
	 */
	public static DataObject getEditKeyColumnData(RenderingContext context,
			String namespaceURI, String name) {
		if (m_log.isDebugEnabled())
			m_log
					.debug("MetricThresholdsDataObject.getEditKeyColumnData(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext = (ServletContext) bajaContext
				.getService(ServletContext.class, null);

		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		DictionaryData cachedParentNodeData = null;
		DictionaryData rowData = null;
		int parentNodeIndex = -1;
		DictionaryData emptyRowData = null;
		GenDataObjectList list = new GenDataObjectList(false);
		int beginIndex = -1;
		int endIndex = -1;

		// put whether user is super user or not.
		boolean isUserSuperUser = LoginUtil.isUserPrivileged(context);
		if (isUserSuperUser == true) {
			data.put("hasSuperUserPriv", "true");
		} else {
			data.put("hasSuperUserPriv", "false");
		}
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		// Missing page properties become empty strings so the equals comparisons and message
		// arguments below never see null.
		if (targetName == null)
			targetName = "";
		if (targetType == null)
			targetType = "";
		if (metricName == null)
			metricName = "";
		if (metricColumn == null)
			metricColumn = "";

		// Display error messages from the cache if this is an error page
		boolean useErrorValuesFromCache = false;
		DictionaryData cachedErrorValueData = null;
		// A missing updateSucceeded attribute means this request carried no update result, so the
		// outcome is read from pageErrorCache instead. When the attribute is present, the request
		// values are used and the cache is not read.
		String updateSucceedVal = (String) request
				.getAttribute("updateSucceeded");
		if (updateSucceedVal == null)
			useErrorValuesFromCache = true;
		if (useErrorValuesFromCache == true) {
			if (m_log.isDebugEnabled())
				m_log.debug("using cache to get the error values ...");
			cachedErrorValueData = (DictionaryData) getCachedObject(
					bajaContext, "pageErrorCache");
			if (cachedErrorValueData != null)
				updateSucceedVal = (String) cachedErrorValueData
						.selectValue(null, "updateSucceeded");
		}
		// Only the value "false", after trimming, shows the error messages; any other value, or
		// null, leaves them out.
		if (updateSucceedVal != null && updateSucceedVal.trim().equals("false")) {
			String updateMsgVal = "";
			String updateFailedVal = "";
			if (useErrorValuesFromCache == false) {
				updateMsgVal = (String) request.getAttribute("updateMessage");
				updateFailedVal = (String) request
						.getAttribute("updateFailedMessage");
			} else {
				if (cachedErrorValueData != null) {
					updateMsgVal = (String) cachedErrorValueData.selectValue(
							null, "updateMessage");
					updateFailedVal = (String) cachedErrorValueData
							.selectValue(null, "updateFailedMessage");
				}
			}

			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedVal == null)
				updateFailedVal = "";
			data.put("exceptionOccurred", "true");
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedVal);

			// the message has been displayed, reset the error cache
			resetCachedObject(bajaContext, "pageErrorCache");
		}

		MetricColumnMetadata metricMetadata = MetricDetailUtil
				.getMetricColumnMetadata(servletContext, request, targetName,
						targetType, metricName, metricColumn);		
		String keyColumn = metricMetadata.getKeyColumn();
		String keyColumnLabel = keyColumn;
		int numOfKeys = metricMetadata.getNumKeys();
		StringBuffer keyLabelsBuffer = new StringBuffer(); // key column labels
															// separated by ;
		StringBuffer keyExprBuffer = new StringBuffer(); // key column labels
															// joined by " + "
		StringBuffer keyLowerBuffer = new StringBuffer(); // key column labels
															// in lowercase,
															// separated by ;

		for (int i = 1; i <= numOfKeys; i++) {
			MetricColumnMetadata keyColMetadata = metricMetadata
					.getKeyColumnMetadata(i);
			if (keyColMetadata != null) {
				if (i > 1) {
					keyLabelsBuffer.append(";");
					keyExprBuffer.append(" + ");
					keyLowerBuffer.append(";");
				}
				keyLabelsBuffer.append(keyColMetadata.getLabel());
				keyExprBuffer.append(keyColMetadata.getLabel());
				keyLowerBuffer.append(keyColMetadata.getLabel().toLowerCase());
			}
		}

		keyColumnLabel = keyLabelsBuffer.toString();

		// With no key labels, e.g. numOfKeys 0, the raw key column name is shown.
		if (keyColumnLabel == null || keyColumnLabel.trim().length() == 0)
			keyColumnLabel = keyColumn;

		data.put("keyColumnLabel", keyColumnLabel);
		data.put("headerText", MessageFormat.format(rb
				.getString("EDIT_KEY_COLUMN_HEADER_TEXT"), keyColumnLabel,
				targetName));

		// The tip is shown only for composite keys. Its arguments are the " + " expression, the
		// ";" separator and the lowercase label list.
		if (numOfKeys > 1) {
			data.put("showCompKeyTip", "true");
			data.put("compKeyTipMsg", MessageFormat.format(rb
					.getString("MANAGE_METRIC_INDEX_COMP_KEY_MSG"),
					keyExprBuffer.toString(), ";", keyLowerBuffer.toString()));
		} else {
			data.put("showCompKeyTip", "false");
		}

		rb.getString("ALL_OTHERS_LABEL");

		// The cache contains the updated/add values of the key columns
		String cacheName = getEditKeyColumnPageCacheName(page);
		DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		if (cachedEditKeyColData != null) {
			GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData
					.selectValue(null, "row");
			if (cachedEditKeyColList == null)
				cachedEditKeyColList = new GenDataObjectList();

			String beginIndexStrVal = (String) cachedEditKeyColData
					.selectValue(null, "beginIndex");
			String endIndexStrVal = (String) cachedEditKeyColData.selectValue(
					null, "endIndex");
			if (m_log.isDebugEnabled()) {
				m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
				m_log.debug("endIndexStrVal: " + endIndexStrVal);
			}

			// The indexes are passed through as the stored strings and are left out when absent.
			if (beginIndexStrVal != null)
				data.put("beginIndex", beginIndexStrVal);
			if (endIndexStrVal != null)
				data.put("endIndex", endIndexStrVal);
			// put an empty row in the cached key column list for the UI to
			// display it as normal row

			if (cachedEditKeyColList.getLength() > 0) {
				if (hasEmptyRow(cachedEditKeyColList) == false) {
					emptyRowData = new DictionaryData();
					// The blank row takes its metric, collection and operator fields from the
					// first cached row.
					DictionaryData firstRowData = (DictionaryData) cachedEditKeyColList
							.getItem(0);
					String mName = (String) firstRowData.selectValue(null, "mn");
					String mCol = (String) firstRowData.selectValue(null, "mc");
					String mType = (String) firstRowData.selectValue(null, "mt");
					String kCol = (String) firstRowData.selectValue(null, "kc");
					String collName = (String) firstRowData.selectValue(null,
							"cn");
					String mGuid = (String) firstRowData.selectValue(null, "mg");
					String tGuid = (String) firstRowData.selectValue(null, "tg");
					String compOp = (String) firstRowData.selectValue(null,
							"co");
					String opIntVal = (String) firstRowData.selectValue(null,
							"ov");
					String numOccurences = (String) firstRowData.selectValue(
							null, "no");
					String numKeys = (String) firstRowData.selectValue(null,
							"nk");

					if (mName == null)
						mName = "";
					if (mCol == null)
						mCol = "";
					// These defaults ("0" for mt, "1" for no, "0" for nk) match those used when
					// the rows come from the thresholds cache.
					if (mType == null)
						mType = "0";
					if (kCol == null)
						kCol = "";
					if (collName == null)
						collName = "";
					if (mGuid == null)
						mGuid = "";
					if (tGuid == null)
						tGuid = "";
					if (compOp == null)
						compOp = "";
					if (opIntVal == null)
						opIntVal = "";
					if (numOccurences == null)
						numOccurences = "1";
					if (numKeys == null)
						numKeys = "0";

					emptyRowData.put("mn", mName);
					emptyRowData.put("mc", mCol);
					emptyRowData.put("mt", mType);
					emptyRowData.put("ml", "");
					emptyRowData.put("metricLabelVal", "");
					emptyRowData.put("kc", kCol);
					emptyRowData.put("kv", "");
					emptyRowData.put("cn", collName);
					// eo is the list length before the blank row is added, so it equals the new
					// row's zero-based index: with 3 cached rows it is "3".
					emptyRowData
							.put("eo", cachedEditKeyColList.getLength() + "");
					emptyRowData.put("mg", mGuid);
					emptyRowData.put("tg", tGuid);
					emptyRowData.put("co", compOp);
					emptyRowData.put("ov", opIntVal);
					emptyRowData.put("wt", "");
					emptyRowData.put("ct", "");
					emptyRowData.put("no", numOccurences);
					emptyRowData.put("fj", "");
					emptyRowData.put("sv", "true");
					emptyRowData.put("ic", "true");
					emptyRowData.put("hc", "true");
					emptyRowData.put("ds", "true");
					emptyRowData.put("dkc", "false");
					emptyRowData.put("dr", "false");
					emptyRowData.put("isTextInput", "true");
					emptyRowData.put("nk", numKeys);

					cachedEditKeyColList.addItem(emptyRowData);
				}
			}

			data.put("node", "okNode");
			data.put("row", cachedEditKeyColList);

			if (m_log.isDebugEnabled())
				m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");

			return data;
		}

		// No key column cache: build the rows from the thresholds page cache.
		cacheName = getEditMetricThresholdsPageCacheName(page);
		DictionaryData cachedThrData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		GenDataObjectList cachedList = null;
		if (cachedThrData != null) {
			cachedList = (GenDataObjectList) cachedThrData.selectValue(null,
					"row");
		}
		if (cachedThrData != null && cachedList != null) {

			// collect the key value rows of this metric column; the parent
			// node and the default key value child nodes are left out

			for (int i = 0; i < cachedList.getLength(); i++) {
				DictionaryData cachedRowData = (DictionaryData) cachedList
						.getActualItem(i);
				String mName = (String) cachedRowData.selectValue(null, "mn");
				String mCol = (String) cachedRowData.selectValue(null, "mc");
				String kCol = (String) cachedRowData.selectValue(null, "kc");
				String kVal = (String) cachedRowData.selectValue(null, "kv");
				String isChild = (String) cachedRowData.selectValue(null, "ic");
				String defaultKeyValueChildNode = (String) cachedRowData
						.selectValue(null, "dkc");
				if (mName == null)
					mName = "";
				if (mCol == null)
					mCol = "";
				if (kCol == null)
					kCol = "";
				if (kVal == null)
					kVal = "";
				if (isChild == null)
					isChild = "";
				if (defaultKeyValueChildNode == null)
					defaultKeyValueChildNode = "";
				// The parent node is the row for this metric, column and key column that has a
				// blank key value and ic equal to "false". If several rows match, the last one
				// found wins.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& keyColumn.equals(kCol)
						&& kVal.trim().length() == 0
						&& isChild.equals("false")) {
					// this is the parent node
					if (m_log.isDebugEnabled())
						m_log.debug("parent node key for this metric found, at index: "
								+ i + ", saving it ...");
					cachedParentNodeData = new DictionaryData();
					copyNodeToNode(cachedRowData, cachedParentNodeData);
					parentNodeIndex = i;
				}
				// Key value rows match the same metric, column and key column, have a non-blank
				// key value and are not default key value child nodes.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& keyColumn.equals(kCol)
						&& kVal.trim().length() > 0
						&& !defaultKeyValueChildNode.equals("true")) {
					rowData = new DictionaryData();
					// The new DictionaryData is dropped at once, so rowData is the cached row
					// itself. Setting isTextInput to "false" changes the entry held in the
					// thresholds cache, and that change is kept when the cache is stored again
					// below.
					rowData = cachedRowData;

					rowData.put("isTextInput", "false");
					list.addItem(rowData);

					// beginIndex and endIndex are positions in the thresholds cache list, not in
					// the list built here. They mark the first and last matching rows, e.g.
					// matches at 5, 6 and 9 give 5 and 9.
					if (beginIndex == -1) {
						beginIndex = i;
					}

					endIndex = i;

				}

			}

			// With no key value rows the range starts just after the parent node and endIndex -1
			// marks it as empty. For example, a parent at 4 gives begin 5 and end -1; with no
			// parent, begin is 0.
			if (list.getLength() == 0) {
				if (beginIndex == -1) {
					beginIndex = parentNodeIndex + 1;
				}
				endIndex = -1;
			}

			// Need to add an extra row for the UI to render as an empty row,
			// based on the parent node
			emptyRowData = new DictionaryData();
			// A parent node must have been found in the loop above; when none matched,
			// cachedParentNodeData is still null here.
			String mName = (String) cachedParentNodeData.selectValue(null, "mn");
			String mCol = (String) cachedParentNodeData.selectValue(null, "mc");
			String mType = (String) cachedParentNodeData.selectValue(null, "mt");
			String kCol = (String) cachedParentNodeData.selectValue(null, "kc");
			String collName = (String) cachedParentNodeData.selectValue(null,
					"cn");
			String mGuid = (String) cachedParentNodeData.selectValue(null, "mg");
			String tGuid = (String) cachedParentNodeData.selectValue(null, "tg");
			String compOp = (String) cachedParentNodeData.selectValue(null, "co");
			String opIntVal = (String) cachedParentNodeData.selectValue(null,
					"ov");
			String numOccurences = (String) cachedParentNodeData.selectValue(
					null, "no");
			String numKeys = (String) cachedParentNodeData.selectValue(null,
					"nk");

			if (mName == null)
				mName = "";
			if (mCol == null)
				mCol = "";
			if (mType == null)
				mType = "0";
			if (kCol == null)
				kCol = "";
			if (collName == null)
				collName = "";
			if (mGuid == null)
				mGuid = "";
			if (tGuid == null)
				tGuid = "";
			if (compOp == null)
				compOp = "";
			if (opIntVal == null)
				opIntVal = "";
			if (numOccurences == null)
				numOccurences = "1";
			if (numKeys == null)
				numKeys = "0";

			emptyRowData.put("mn", mName);
			emptyRowData.put("mc", mCol);
			emptyRowData.put("mt", mType);
			emptyRowData.put("ml", "");
			emptyRowData.put("metricLabelVal", "");
			emptyRowData.put("kc", kCol);
			emptyRowData.put("kv", "");
			emptyRowData.put("cn", collName);
			// eo is set to the number of key value rows, which is the blank row's own index once
			// it is appended.
			emptyRowData.put("eo", list.getLength() + "");
			emptyRowData.put("mg", mGuid);
			emptyRowData.put("tg", tGuid);
			emptyRowData.put("co", compOp);
			emptyRowData.put("ov", opIntVal);
			emptyRowData.put("wt", "");
			emptyRowData.put("ct", "");
			emptyRowData.put("no", numOccurences);
			emptyRowData.put("fj", "");
			emptyRowData.put("sv", "true");
			emptyRowData.put("ic", "true");
			emptyRowData.put("hc", "true");
			emptyRowData.put("ds", "true");
			emptyRowData.put("dkc", "false");
			emptyRowData.put("dr", "false");
			emptyRowData.put("isTextInput", "true");
			emptyRowData.put("nk", numKeys);

			list.addItem(emptyRowData);
			if (m_log.isDebugEnabled()) {
				m_log.debug("begin index: " + beginIndex);
				m_log.debug("end index: " + endIndex);
			}
			data.put("beginIndex", beginIndex + "");
			data.put("endIndex", endIndex + "");

			data.put("node", "okNode");
			data.put("row", list);

			// store the thresholds data again with no expiry
			setCachedObject(bajaContext, cacheName, cachedThrData, Long.MAX_VALUE);
			if (m_log.isDebugEnabled())
				m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");

			return data;
		}

		// Neither the key column cache nor the thresholds cache is available.
		handleCachedDataLoss(bajaContext, page, data);
		if (m_log.isDebugEnabled())
			m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
		return data;
	}
	
	/**
	 * Returns the column label of the first threshold definition matching the page's metric name
	 * and column that has a column, falling back to the metricColumn property. If the thresholds
	 * cache or its definition map is missing, the key column cache is also reset, so callers of
	 * the header methods clear it as a side effect.
	 */
	private static String getMetricLabel (BajaContext bajaContext, Page page) {
		page.getProperty("target");
		page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");

				
		String metricLabel = null;
		String cacheName = getEditMetricThresholdsPageCacheName(page);
		DictionaryData cachedThrData = (DictionaryData)getCachedObject(bajaContext, cacheName);
		HashMap metThrDefs = null;
		
		if(cachedThrData != null) {
			metThrDefs =  (HashMap)cachedThrData.selectValue(null, "METRIC_THR_DEFS_KEY");
		}
		if (cachedThrData != null && metThrDefs != null) {
			MetricThrDefObj mThrDef = null;
			for (Iterator thrDefIterator = metThrDefs.values().iterator(); thrDefIterator.hasNext();) {
				mThrDef = (MetricThrDefObj)thrDefIterator.next();
				if (mThrDef == null)
                    continue;
				String mName = mThrDef.metricName;
				String mCol = mThrDef.metricColumn;
				boolean hasCol = mThrDef.hasColumn;
				
				// metricName is not defaulted here, so the page must supply it whenever the
				// definition map is present.
				if (metricName.equals(mName) && metricColumn.equals(mCol)
						&& (hasCol == true)) {
					metricLabel = mThrDef.metricColumnLabel;					
					break;
					}
				}	
		} else {
			// the thresholds data is gone, so drop the key column cache too
			resetCachedObject(bajaContext, getEditKeyColumnPageCacheName(page));
		}
		
		if (metricLabel == null || metricLabel.equals("")) {
            metricLabel = metricColumn;
        }
		
		return metricLabel;
    }
	
	public static DataObject getEditKeyColumnHeaderData(
			RenderingContext context, String namespaceURI, String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		String title = "";
		String metricLabel = null;
		String temp = "";
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		metricLabel = getMetricLabel(bajaContext, page);
		temp = rb.getString("ADD_FILTERS_HEADER") + ": " + metricLabel;
		data.put("header", temp);
		title = MntrUtil.getFormattedPageTitle(request, temp);
		data.put("title", title);
		return data;
	}
	
	public static DataObject getRearrangeKeyColumnsHeaderData(
			RenderingContext context, String namespaceURI, String name) {

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();
		String title = "";
		String metricLabel = null;
		String temp = "";
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		metricLabel = getMetricLabel(bajaContext, page);		
		temp = rb.getString("REARRANGE_FILTERS_HEADER") + ": " + metricLabel;
		data.put("header", temp);
		title = MntrUtil.getFormattedPageTitle(request, temp);
		data.put("title", title);
		return data;
	}

	
	public static DataObject getRearrangeKeyColumnsData(
			RenderingContext context, String namespaceURI, String name) {
		if (m_log.isDebugEnabled())
			m_log
					.debug("MetricThresholdsDataObject.getRearrangeKeyColumnsData(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);
		NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		if (targetName == null)
			targetName = "";
		if (targetType == null)
			targetType = "";
		if (metricName == null)
			metricName = "";
		if (metricColumn == null)
			metricColumn = "";

		// The cancel URL is set before the cache check, so it is present even when the cache has
		// been lost.
		String cancelButtonUrl = getEditKeyColumnDest(bajaContext, page);
		data.put("cancelButtonUrl", cancelButtonUrl);		
		String cacheName = getEditKeyColumnPageCacheName(page);
		DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(
				bajaContext, cacheName);
		if (cachedEditKeyColData != null) {
			GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData
					.selectValue(null, "row");
			if (cachedEditKeyColList == null)
				cachedEditKeyColList = new GenDataObjectList();
			for (int i = 0; i < cachedEditKeyColList.getLength(); i++) {
				DictionaryData tData = (DictionaryData) cachedEditKeyColList
						.getActualItem(i);
				String filterName = (String) tData.selectValue(null, "ml");
				String keyValue = (String) tData.selectValue(null, "kv");
				String numKeys = (String) tData.selectValue(null, "nk");
				// A missing or unparseable nk value counts as a single key.
				int numKeysIntVal = 1;
				try {
					numKeysIntVal = Integer.parseInt(numKeys);
				} catch (Exception e) {
					numKeysIntVal = 1;
				}

				// Rows with a blank ml are skipped, which includes the blank row added for display
				// on the edit page.
				if (filterName != null && filterName.trim().length() != 0) {
					DictionaryData fData = new DictionaryData();

					// For composite keys the key value identifies the filter; for a single key the
					// filter name is used as both label and id.
					if (numKeysIntVal > 1) {
						fData.put("available", filterName);
						fData.put("availID", keyValue);
						list.addItem(fData);
					} else {
						fData.put("available", filterName);
						fData.put("availID", filterName);
						list.addItem(fData);
					}
				}
			}

			data.put("rowitem", list);

			return data;
		}

		// the cache has expired or is lost
		handleCachedDataLossForRearrangeFilters(bajaContext, page, data);
		return data;
	}

	/**
	 * Returns the display string of a comparison operator code.
	 */
	public static String getOperatorUIString(int comparisionOperator, HttpServletRequest request) {
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
				request);
		String uiString = "";
		// Codes 0 to 7 map to operators, with 5 and 7 taken from the resource bundle. Any other
		// code gives an empty string.
		switch (comparisionOperator) {
		case 0:
			uiString = ">";
			break;
		case 1:
			uiString = "=";
			break;
		case 2:
			uiString = "<";
			break;
		case 3:
			uiString = "<=";
			break;
		case 4:
			uiString = ">=";
			break;
		case 5:
			uiString = rb.getString("METRIC_CONTAINS_COMPARISION_OP");
			break;
		case 6:
			uiString = "!=";
			break;
		case 7:
			uiString = rb.getString("METRIC_MATCHES_COMPARISION_OP");
			break;
		default:
			uiString = "";
			break;
		}
		return uiString;

	}

	/**
	 *  Get the cache name used to caching the Edit Metric Thresholds page
	 */
	public static String getEditMetricThresholdsPageCacheName(Page page) {
		page.getName();
		// The name depends only on target and type, so all metrics of one target share a single
		// thresholds cache entry.
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		return getEditMetricThresholdsPageCacheName(targetName, targetType);
	}

	/**
	 *  Get the cache name used to caching the Edit Metric Thresholds page
	 */
	public static String getEditMetricThresholdsPageCacheName(String targetName,
			String targetType) {
		// For example, target "db1" and type "host" give
		// "monitoring/editMetricThresholds|db1|host". A null part appears as the text "null".
		return 	"monitoring/editMetricThresholds|" + 
			targetName + "|" + targetType;		
	}

}
