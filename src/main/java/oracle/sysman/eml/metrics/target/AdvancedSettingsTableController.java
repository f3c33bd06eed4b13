/*
 * Drives the page that lists the per-key threshold rows of one metric column, for either a target
 * or a monitoring template, with the page file name choosing which. prepareData builds the view
 * bean and records the tip flags, and handleEvent passes the posted "event" parameter to a private
 * handler. Most handlers load a per-session cache map by getCacheName, merge the posted form into
 * it with updateForm, and then edit rows, page through them or redirect. Rows not yet saved wait
 * in the cache's "map" entry, keyed by evalOrder, until they get a key value and move into the
 * cached Policy. Continue writes the Policy back into the MonitoringSettings bean and clears the
 * cache, while Cancel and Error only clear it.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.metrics.template.TemplatesWizardController;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class AdvancedSettingsTableController extends PageHandler {
	
	// Log4j Category
	private static final Category m_log = 
	Category.getInstance(AdvancedSettingsTableController.class);
	
	/**
	 * The only instance field. prepareData writes it from checkDBVer and updateForm reads it, so
	 * an event handler sees the value left by the last prepareData run on this instance; "Y" makes
	 * % and * in key parts an error.
	 */
	private String m_tip = "N";
	
	/**
	 * Copies only the named properties onto the parent's filtered map and skips nulls, so a
	 * missing property never becomes a null entry. Template name, template target type and mode
	 * pass only for the template page, and "target" passes only when mode is "copyMode". The
	 * metric, column, return URL, collection and view option keys pass for every file name.
	 */
	public Map filterPageProperties(String filename, Map properties) throws IllegalArgumentException {
		Map prop = super.filterPageProperties(filename, properties);
		if (filename.equals("metrics/template/advancedSettingsTable")) {
			String templateName = (String) properties.get("templateName");
			String templateTargetType = (String) properties.get("templateTargetType");
			String mode = (String) properties.get("mode");
			if (templateName != null)
				prop.put("templateName", templateName);
			if (templateTargetType != null)
				prop.put("templateTargetType", templateTargetType);
			if (mode != null) {
				prop.put("mode", mode);
				if (mode.equals("copyMode")) {
					String targetName = (String) properties.get("target");
					if (targetName != null)
						prop.put("target", targetName);
				}
			}
		}

		String metricName = (String) properties.get("metric");
		String metricColumn = (String) properties.get("metricColumn");
		String returnUrl = (String) properties.get("returnUrl");
		String collName = (String) properties.get("collName");
		String viewOption = (String) properties.get("viewOption");
		
		if (metricName != null) prop.put("metric", metricName);
		if (metricColumn != null) prop.put("metricColumn", metricColumn);
		if (returnUrl != null) prop.put("returnUrl", returnUrl);
		if (collName != null) prop.put("collName", collName);
		if (viewOption != null) prop.put("viewOption", viewOption);
		return prop;
	}
	
	/**
	 * With no "event" parameter the parent handles the request. A handler that returns null means
	 * stay on this page: control falls to the parent, and prepareData later renders from the
	 * changed cache along with any error attributes the handler put on the request. Unknown event
	 * names fall through in the same way.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();
		 
		String event = request.getParameter("event"); 
		if (event == null) {
			return super.handleEvent(pageInfo);
		}
		
		PageForward newPage = null;
		if (event.equals("Add"))
			newPage = handleAddEvent(context, request, fileName, prop);
		else if (event.equals("Edit"))

			newPage = handleEditEvent(context, request, fileName, prop);
		else if (event.equals("Remove"))
			newPage = handleRemoveEvent(context, request, fileName, prop);
		else if (event.equals("Reorder"))
			newPage = handleReorderEvent(context, request, fileName, prop);
		else if (event.equals("Continue"))
			newPage = handleContinueEvent(context, request, fileName, prop);
		else if (event.equals("Cancel"))
			newPage = handleCancelEvent(context, request, fileName, prop);
		else if (event.equals("Error"))
			newPage = handleErrorEvent(context, request, fileName, prop);
		else if (event.equals("goto"))
			newPage = handleGotoEvent(context, request, fileName, prop);
		// To handle the popup window launch
		else if ("handleLaunch".equals(event))		
			newPage = handlePopupLaunch(context, request, fileName, prop);
		else if (event.equals("markForDelete"))
			newPage = handleMarkForDelete(context, request, fileName, prop);

		return newPage == null ? super.handleEvent(pageInfo) : newPage;
	}
	
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();

		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// Loaded first because a null model bean is reported further down as an expired cache, and
		// only after the tip flags are computed.
		Object modelBean = getModelBean(context, request, fileName, prop);

		CacheManager cacheMgr = (CacheManager) ServiceUtil
		.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCacheName(fileName, prop);
		HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request.getSession(),cacheName);
		// On a first visit no map is cached yet; the new map is stored at the end of this block
		// with only the showKeyValueTip entry in it.
		if (cacheMap == null)
			cacheMap = new HashMap();
			AdvancedSettingsTableViewBean viewBean = new AdvancedSettingsTableViewBean(
					pageInfo);
		// Check database version and manage key value accordingly
			m_tip = viewBean.checkDBVer();
			viewBean.checkMetricParentage();

			viewBean.checkForWarnCritTip();
			// Stored in string form because the handlers pass it to updateForm, which acts on it
			// only when it equals "true".
			String showKeyValueTip = viewBean.getShowKeyValueTip().toString();
			cacheMap.put("showKeyValueTip", showKeyValueTip);
			cacheMgr.setCachedObject(request.getSession(), cacheName, cacheMap,
					Long.MAX_VALUE);
			request.setAttribute("viewBean", viewBean);

			// To handle return from popup window selection
			InterPageMessage ipm = MessageManager.consumeMessage(request);
			if (ipm != null) {
				processSelectedValuesFromPopup(ipm, viewBean, fileName, context, request, prop);
			}

			// The three error states are checked in this order: no metric, no model bean, then no
			// metric data. Each one shows errNode and skips the rest of the setup.
			if (((Boolean) request.getAttribute("noMetricErr")) != null) {
				viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_ERR"));
				viewBean.setNodeValue("errNode");
				return super.prepareData(pageInfo);
			}

			if (modelBean == null) {
				viewBean.setErrorMessage(mntrRB
						.getString("CACHE_EXPIRE_MESSAGE"));
				viewBean.setNodeValue("errNode");
				return super.prepareData(pageInfo);
			}
			viewBean.setModelBean(modelBean);
			// init runs only once a model bean is set, and the no-data check comes after it.
			viewBean.init();

			if (((Boolean) request.getAttribute("noMetricDataErr")) != null) {
				viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_DATA_ERR"));
				viewBean.setNodeValue("errNode");
				return super.prepareData(pageInfo);
			}

			// Turns error attributes left on the request by the event handler into the table's
			// error data; null means the page shows no error.
			DictionaryData errorData = getErrorData(request);

			if (errorData != null) {
				viewBean.setErrData(errorData);
			}

			Help.setHelpTopic(request, "alert_cs_monitoring_settings_edit_adv_set_key");
			 
			viewBean.setNodeValue("okNode");
			return super.prepareData(pageInfo);
	}
	
	/**
	 * Reads the view bean that prepareData stored under "viewBean". When the bean has no model,
	 * privilege is computed again with context 1 for the template page and 0 for the target page.
	 * Example: with privilege and column label "Mount Point" the header is the
	 * EDIT_ADVANCED_SETTINGS text, then ": Mount Point". In copy mode that whole string becomes
	 * the argument of the breadcrumb pattern.
	 */
	protected String getPageHeader(PageInfo pageInfo) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();

		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		String header = null;
		AdvancedSettingsTableViewBean viewBean = (AdvancedSettingsTableViewBean) request
		.getAttribute("viewBean");
		boolean hasPriv;
		if (viewBean.getModelBean() != null) {
			hasPriv = viewBean.getHasPriv();
		} else {
			int theContext = 0;
			if (fileName.equals("metrics/template/advancedSettingsTable")) 
				theContext = 1;
			hasPriv = MonitoringSettingsUtil.getHasPriv(context, request,
					prop, theContext);
		}
		if (hasPriv)
			header = mntrRB.getString("EDIT_ADVANCED_SETTINGS");
		else
			header = mntrRB.getString("VIEW_ADVANCED_SETTINGS");
		String metricColumnLabel = viewBean.getMetricColumnLabel();
		// A blank or whitespace-only label adds no suffix, so no bare ": " appears.
		if (metricColumnLabel != null && metricColumnLabel.trim().length() > 0)
			header += (": " + metricColumnLabel);
		if (fileName.equals("metrics/template/advancedSettingsTable")) {
			String mode = (String) prop.get("mode");
			if (mode.equals("copyMode")) {
				ResourceBundle tmplRB = NLSUtil.getBundle(TemplateMsg.class
						.getName(), request);
				header = MessageFormat.format(tmplRB
						.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"),
						header);
			}
		}
		viewBean.setHeader(header);
		return header;
	}

	/**
	 * Merges the form with showKeyValueTip forced to "false", so key parts are neither stripped of
	 * quotes nor uppercased here. The toDelete flag itself is set inside updateForm from the
	 * markForDelete parameter. It returns null on every path, so the page always renders again.
	 */
	private PageForward handleMarkForDelete(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {	

			CacheManager cacheMgr = (CacheManager) ServiceUtil
					.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request
					.getSession(), cacheName);
			if (cacheMap == null) return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");

			PolicyConfig policyConfig = (PolicyConfig) cacheMap.get("policyConfig");
			DictionaryData data = (DictionaryData) cacheMap.get("data");
			if (updateForm(request, policy, list, newKeyMap, supportedAgent,
					"false", cacheMap) == 1) {
				return null;
			}

			// Drops the cached "table" entry but keeps the Policy that was just updated, then
			// stores the map back.
			cacheMap.remove("table");
			cacheMap.put("policy", policy);
			cacheMgr.setCachedObject(request.getSession(), cacheName, cacheMap,
					Long.MAX_VALUE);
			return null;
	}

	/**
	 * Paging. The form is merged only for users with privilege, so values posted from a read-only
	 * page are ignored. A "value" of "all" shows every row; a number n starts the page at
	 * zero-based row n-1. Example: "11" gives setStart(10), and the widget's "value" becomes 11.
	 */
	private PageForward handleGotoEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			String hasPriv = String.valueOf(hasPrivilege(context, request,
					fileName, prop));
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request
					.getSession(), cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");
			if (hasPriv.equals("true")) {
				if (updateForm(request, policy, list, newKeyMap, supportedAgent,
						showKeyValueTip, cacheMap) == 1) {
					return null;
				}
			}

			String value = request.getParameter("value");
			int start = 0;
			boolean showAll = false;
			if (value != null && value.equals("all")) {
				// Show all entries.
				showAll = true;
			} else {
				try {
					// A missing or non-numeric value throws NumberFormatException (parseInt(null)
					// does too) and falls back to start 0, which changes neither the start nor the
					// show-all flag.
					start = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					// Let absolute index be zero, i.e. 1.
					start = 0;
				}
			}
			if (start > 0) {
				list.setStart(start - 1);
				list.setPieceMeal(true);
			} else {
				if (showAll) {
					list.setShowAll(true);
				}
			}
			// The navigation widget counts from 1, so the zero-based start is shifted by one;
			// maxValue is the total row count from getMax.
			tableData.put("blockSize", new Integer(list.getBlockSize()));
			tableData.put("minValue", new Integer(1));
			tableData.put("maxValue", new Integer(list.getMax()));
			tableData.put("value", new Integer(list.getStart() + 1));
			return null;
	}

	/**
	 * Adds one blank row for a new key. The posted form is merged first so typed values are not
	 * lost. The add does nothing while any unsaved row is still waiting in newKeyMap, so at most
	 * one blank row exists at a time.
	 */
	private PageForward handleAddEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			CacheManager cacheMgr = (CacheManager) ServiceUtil
					.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request
					.getSession(), cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");
			if (updateForm(request, policy, list, newKeyMap, supportedAgent,
					showKeyValueTip, cacheMap) == 1) {
				return null;
			}
			
			// Stops here when an earlier blank row has not yet been given a key.
			if (newKeyMap.size() > 0) return null; 

			boolean hasDefaultRow = true;
			DictionaryData lastRow = null;
			// getMax and getActualItem cover every row, not just the shown page, so lastIndex is
			// the true last row.
			int lastIndex = list.getMax() - 1;
			int evalOrder = -1;
			if (lastIndex >= 0) {
				lastRow = (DictionaryData) list.getActualItem(lastIndex);
				String keyValue = (String) lastRow.selectValue(null, "keyValue");
				evalOrder = Integer.parseInt((String) lastRow.selectValue(null,
						"evalOrder"));
				// A keyValue of " " marks the default row. It is kept last, so a new row goes in
				// front of it.
				if (!keyValue.equals(" ")) {
					hasDefaultRow = false;
				}
			} else {
				hasDefaultRow = false;
			}

			int newRowIndex;
			// Example: rows A (evalOrder 0) and default (1). The default moves to 2 in both the
			// row and the Policy, the new row is inserted at index 1 with evalOrder 1, and "1"
			// becomes its newKeyMap key. With no default row the new row gets last+1, which is 0
			// for an empty table.
			if (hasDefaultRow) {
				lastRow.put("evalOrder", (evalOrder + 1) + "");
				policy.getPolicyConfig(" ").setEvalOrder(evalOrder + 1);

				DictionaryData oneRow = createEmptyRow(request, policy, evalOrder);
				list.insertActualItem(oneRow, lastIndex);
				newRowIndex = lastIndex;
			} else {
				evalOrder += 1;
				DictionaryData oneRow = createEmptyRow(request, policy, evalOrder);
				list.addItem(oneRow);
				newRowIndex = list.getMax() - 1;
			}

	
			// The pending config takes its push setting from the cache's "isPush" Integer and the
			// policy's condition operator. Its threshold holder sits under key " " because
			// updateForm reads the thresholds from there.
			int isPush = ((Integer) cacheMap.get("isPush")).intValue();
			PolicyConfig policyConfig = new PolicyConfig("",
					new String[5], 0, evalOrder,
					0, isPush, null, null,
					null, null, 1,
					0,
					1, 0, 0,
					policy.getConditionOperator(), null, null, null, null);
			PolicyConfigParam policyConfigParam = new PolicyConfigParam();
			policyConfig.setPolicyConfigParam(" ",
					policyConfigParam);
			// Keyed by the row's evalOrder string, the same value updateForm and Remove use to
			// find this pending config again.
			newKeyMap.put(evalOrder + "", policyConfig);

			// Moves the page to the block that holds the new row unless every row is shown.
			// Example: newRowIndex 23 and blockSize 10 give start 20, shown as 21.
			int blockSize = list.getBlockSize();
			if (!list.getShowAll()) {
				int start = (newRowIndex / blockSize) * blockSize;
				list.setStart(start);
				list.setPieceMeal(true);
			}
			tableData.put("blockSize", new Integer(blockSize));
			tableData.put("minValue", new Integer(1));
			tableData.put("maxValue", new Integer(list.getMax()));
			tableData.put("value", new Integer(list.getStart() + 1));

			return null;
	}

	/**
	 * Removes the row picked by "table:selected", an index for list.getItem. A blank selection
	 * does nothing. A non-numeric one throws from parseInt.
	 */
	private PageForward handleRemoveEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			HttpSession session = request.getSession();
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");
			if (updateForm(request, policy, list, newKeyMap, supportedAgent,
					showKeyValueTip, cacheMap) == 1) {
				return null;
			}

			String selected = (String) request.getParameter("table:selected");
			if (selected == null || selected.trim().length() == 0) {
				return null;
			}
			int index = Integer.parseInt(selected);
			DictionaryData theRow = (DictionaryData) list.getItem(index);
			String keyValue = (String) theRow.selectValue(null, "keyValue");
			String evalOrder = (String) theRow.selectValue(null, "evalOrder");
			// A template must keep at least one row, so removing the only row sets removeLastErr
			// and stops.
			if (list.getMax() == 1
					&& fileName.equals("metrics/template/advancedSettingsTable")) {
				request.setAttribute("removeLastErr", Boolean.TRUE);
				return null;
			}

			// Three kinds of row. The default (" ") cannot be removed on the target page, and on
			// the template page only its config is dropped. An unsaved row ("") is dropped from
			// newKeyMap by evalOrder. A saved row is removed from the Policy, which also lowers
			// numKeyValues by one.
			if (keyValue.equals(" ")) {
				if (fileName.equals("metrics/target/advancedSettingsTable")) {
					request.setAttribute("removeDefaultErr", Boolean.TRUE);
					return null;
				}
			
				if (fileName.equals("metrics/template/advancedSettingsTable")) {
					policy.removePolicyConfig(keyValue);	
				}			
			} else if (keyValue.equals("")) {
				newKeyMap.remove(evalOrder);
			} else {
				policy.removePolicyConfig(keyValue);
				policy.setNumKeyValues(policy.getNumKeyValues() - 1);
			}

			list.removeItem(index);
			int start = list.getStart();
			int blockSize = list.getBlockSize();
			// When the removal empties the current page, go back one block. Example: start 20,
			// blockSize 10 and no rows left on the page give start 10, shown as 11.
			if (list.getLength() == 0 && start > 0) {
				start -= blockSize;
				list.setStart(start);
			}
			tableData.put("blockSize", new Integer(blockSize));
			tableData.put("minValue", new Integer(1));
			tableData.put("maxValue", new Integer(list.getMax()));
			tableData.put("value", new Integer(start + 1));

			return null;
	}

	/**
	 * Opens the detail page for the selected row. It passes the row's keyValue and sets returnUrl
	 * to this page file. The form is merged first only for users with privilege.
	 */
	private PageForward handleEditEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			String hasPriv = String.valueOf(hasPrivilege(context, request,
					fileName, prop));
			HttpSession session = request.getSession();
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");
			if (hasPriv.equals("true")) {
				if (updateForm(request, policy, list, newKeyMap, supportedAgent,
						showKeyValueTip, cacheMap) == 1) {
					return null;
				}
			}

			String selected = (String) request.getParameter("table:selected");
			if (selected == null || selected.trim().length() == 0) {
				return null;
			}

			int index = Integer.parseInt(selected);
			DictionaryData theRow = (DictionaryData) list.getItem(index);
			String keyValue = (String) theRow.selectValue(null, "keyValue");
			// An unsaved row has no key for the detail page to load, so editEmptyErr is set and
			// the page stays.
			if (keyValue.equals("")) {
				request.setAttribute("editEmptyErr", Boolean.TRUE);
				return null;
			}

			prop.put("returnUrl", fileName);
			prop.put("keyValue", keyValue);
			String newPage = null;
			if (fileName.equals("metrics/target/advancedSettingsTable")) {
				newPage = "metrics/target/advancedSettings";
			} else if (fileName.equals("metrics/template/advancedSettingsTable")) {
				newPage = "metrics/template/advancedSettings";
			}

			String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(
					request, newPage), prop, null);
			return new PageForward(redirectURL, true);
	}

	/**
	 * Goes to the reorder page with the same properties. It is refused with hasEmptyRowsErr while
	 * unsaved rows remain, since those have no key in the Policy yet.
	 */
	private PageForward handleReorderEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {

			HttpSession session = request.getSession();
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");

			if (updateForm(request, policy, list, newKeyMap, supportedAgent,
					showKeyValueTip, cacheMap) == 1) {
				return null;
			}

			if (newKeyMap.size() > 0) {
				request.setAttribute("hasEmptyRowsErr", Boolean.TRUE);
				return null;
			}

			String newPage = null;
			if (fileName.equals("metrics/target/advancedSettingsTable")) {
				newPage = "metrics/target/reorderObject";
			} else if (fileName.equals("metrics/template/advancedSettingsTable")) {
				newPage = "metrics/template/reorderObject";
			}
			String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(
					request, newPage), prop, null);
			return new PageForward(redirectURL, true);
	}

	/**
	 * Saves and leaves. Without privilege it drops the cache and returns at once. Otherwise it
	 * merges the form and checks for errors and unsaved rows, then writes the Policy into the
	 * MonitoringSettings bean. After that it clears the parent page's cached thresholds segment
	 * and returns with a "settings changed" message.
	 */
	private PageForward handleContinueEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			String hasPriv = String.valueOf(hasPrivilege(context, request,
					fileName, prop));

			HttpSession session = request.getSession();
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			String metricName = (String) prop.get("metric");
			String metricColumn = (String) prop.get("metricColumn");
			String colName = (String) prop.get("collName");

			String targetType = null;
			// The metadata lookup below needs the target type, which comes from "type" on the
			// target page and from "templateTargetType" on the template page.
			if (fileName.equals("metrics/target/advancedSettingsTable"))
				targetType = (String) prop.get("type");
			else if (fileName
					.equals("metrics/template/advancedSettingsTable"))
				targetType = (String) prop.get("templateTargetType");

			if (hasPriv.equals("false")) {
				cacheMgr.resetCachedObject(session, cacheName);
				return getReturnUrl(request, fileName, prop, null);
			}

			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap == null)
				return null;
			Policy policy = (Policy) cacheMap.get("policy");
			DictionaryData tableData = (DictionaryData) cacheMap
					.get("table");
			HashMap newKeyMap = (HashMap) cacheMap.get("map");
			Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
			// get show key value tip from cache Map
			String showKeyValueTip = (String) cacheMap.get("showKeyValueTip");
			GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
					null, "row");

			if (updateForm(request, policy, list, newKeyMap, supportedAgent,
					showKeyValueTip, cacheMap) == 1) {
				return null;
			}

			if (newKeyMap.size() > 0) {

				request.setAttribute("hasEmptyRowsErr", Boolean.TRUE);
				return null;
			}
			// Also stops when either key-part wildcard error was recorded during the merge.
			if (request.getAttribute("hasPerctStringErr") != null
					|| request.getAttribute("hasPerctSlashErr") != null) {
				return null;
			}
			MonitoringSettings MSBean = getMSBean(context, request, fileName,
					prop);
			if (MSBean == null)
				return null;
			// A Policy with no configs left is removed from the bean entirely and is not saved
			// empty.
			if (policy.getPolicyConfigMap().size() == 0)
				MSBean.removePolicy(policy.getPolicyGuid());
			else {
				// Eval orders are renumbered from the current row order before saving, so the
				// saved order matches the table.
				resetEvalOrder(policy, list);
				MetricColumnMetadata metadata = MetricDetailUtil
						.getMetricColumnMetadata(context, request, null,
								targetType, metricName, metricColumn);
				// With no column metadata the Policy is set under an empty column GUID.
				String metricColumnGuid = "";
				if (metadata != null)
					metricColumnGuid = metadata.getGuid();
				MSBean.setPolicy(metricColumnGuid, colName, policy);
				// The bean receives both created and modified corrective actions. The Policy then
				// keeps its created ones and gets a new empty modified map, so the same
				// modifications are not passed on twice.
				MSBean.updateCorrectiveActionMaps(policy.getCreatedCAs(),
						policy.getModifiedCAs());
				policy.updateCorrectiveActionMaps(policy.getCreatedCAs(),
						new HashMap());
			}

			// Alert Log: save the ignore pattern on the matching collections
			if ("alertLog".equals(metricName)) {
				String alertLogPattern = (String) cacheMap.get("alertLogPattern");				
				CollectionConfig collectionConfig = MSBean.getCollectionConfig(policy.getMetricGuid());
				HashMap msBeanCollectionMap = (HashMap)MSBean.getCollectionMap();

				Iterator iter = msBeanCollectionMap.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					CollectionConfig cConfig = (CollectionConfig)entry.getValue();	 
					if (cConfig != null && cConfig.getCollName().equals(collectionConfig.getCollName()) ){
						cConfig.setProperty("ignorePattern", alertLogPattern);
					}			   	 
				}			
			}

			// Clears "metricThresholdsSegment" in the parent page's cache (the target or template
			// wizard cache) so that page rebuilds its thresholds from the updated bean.
			String theCacheName = null;
			if (fileName.equals("metrics/target/advancedSettingsTable"))
				theCacheName = MonitoringSettingsController.getCacheName(prop);
			else if (fileName
					.equals("metrics/template/advancedSettingsTable"))
				theCacheName = TemplatesWizardController.getCacheName(prop);
			HashMap theCacheMap = (HashMap) cacheMgr.getCachedObject(session,
					theCacheName);
			if (theCacheMap != null)
				theCacheMap.put("metricThresholdsSegment", null);

			ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

			InformationMessage infoMsg = new InformationMessage();
			infoMsg.setText(mntrRB.getString("SETTINGS_CHANGE_MESSAGE"));
			InterPageMessage interPageMsg = new InterPageMessage();
			interPageMsg.setBody(infoMsg);
			// The cache is dropped before the redirect, and the info message travels on the URL
			// through the MessageManager.
			cacheMgr.resetCachedObject(session, cacheName);
			return getReturnUrl(request, fileName, prop, interPageMsg);
	}

	private PageForward handleCancelEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {

			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			cacheMgr.resetCachedObject(request.getSession(), cacheName);
			return getReturnUrl(request, fileName, prop, null);
	}

	private PageForward handleErrorEvent(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCacheName(fileName, prop);
			cacheMgr.resetCachedObject(request.getSession(), cacheName);
			return getReturnUrl(request, fileName, prop, null);

	}

	/**
	 * Builds a new property map that carries only the context, the target or template identity,
	 * the mode and viewOption, so table-specific keys such as metric or keyValue do not reach the
	 * return page. Without a returnUrl it goes back to the metricThresholds page for the matching
	 * file. The redirect is absolute and can carry an appended inter-page message.
	 */
	private PageForward getReturnUrl(HttpServletRequest request,
			String fileName, Map prop, InterPageMessage interPageMsg) {
		String returnUrl = (String) prop.get("returnUrl");
		Map newProp = new HashMap();
		ContextUtil.setContext(newProp, ContextUtil.getContext(prop));
		if (fileName.equals("metrics/target/advancedSettingsTable")) {
			if (returnUrl == null)
				returnUrl = "metrics/target/metricThresholds";
			newProp.put("target", (String) prop.get("target"));
			newProp.put("type", (String) prop.get("type"));
		} else if (fileName
				.equals("metrics/template/advancedSettingsTable")) {
			if (returnUrl == null)
				returnUrl = "metrics/template/metricThresholds";
			String templateName = (String) prop.get("templateName");
			if (templateName != null)
				newProp.put("templateName", templateName);
			newProp.put("templateTargetType", (String) prop
					.get("templateTargetType"));
			String mode = (String) prop.get("mode");
			newProp.put("mode", mode);
			if (mode.equals("copyMode")) {
				String targetName = (String) prop.get("target");
				if (targetName != null)
					newProp.put("target", targetName);
			}
		}
		String viewOption = (String) prop.get("viewOption");
		if (viewOption != null) {
			newProp.put("viewOption", viewOption);
		}
		String redirectURL = null;

		redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
				returnUrl), newProp, null);
		if (interPageMsg != null) {
			MessageManager messageManager = MessageManager.getInstance(request
					.getSession());
			redirectURL = messageManager.appendToURL(redirectURL, interPageMsg);
		}
		return new PageForward(redirectURL, true);
	}

	/**
	 * Merges the posted rows into the cached table rows, the Policy and newKeyMap. It returns 1
	 * when any check failed, with the cause left as request attributes, and 0 otherwise. Every row
	 * is processed even after an error, so all typed values stay in the table. It also sets
	 * toDelete from whether markForDelete was posted, and it caches alertLogPattern, using "" when
	 * the parameter is absent.
	 */
	private int updateForm(HttpServletRequest request, Policy policy,
			GenDataObjectList list, HashMap newKeyMap, Boolean supportedAgent,
			String showKeyValueTip, HashMap cacheMap) {
		int code = 0;
		int metricType = policy.getMetricType();
		int pos = -1;
		int posAstr = -1;

		String markForDelete = request.getParameter("markForDelete");
		if (markForDelete == null)
			policy.setToDelete(0);
		else
			policy.setToDelete(1);

		// Retrieve the data saved from hidden fields
		String alertmessage = request.getParameter("alertMessage");		
		String alertLogPattern = request.getParameter("alertLogPattern");

		ServletRequestDataSet dataSet = new ServletRequestDataSet(request,
		"table");
		// Posted row i is paired with list.getItem(i), so the posted rows must come in the same
		// order as the list's current items.
		for (int i = 0; i < dataSet.getLength(); ++i) {
			DataObject dataSetRow = dataSet.getItem(i);

			String keyValue = (String) dataSetRow.selectValue(null, "keyValue");
			String evalOrder = (String) dataSetRow.selectValue(null, "evalOrder");
			String warnThreshold = (String) dataSetRow.selectValue(null, "warning");
			String critThreshold = (String) dataSetRow.selectValue(null, "critical");
			// Thresholds are parsed only when metricType is 0. Any value that will not parse as a
			// double sets formatErr; blank values count as 0.
			if (metricType == 0) {
				double warningThresholdDouble = 0;
				double criticalThresholdDouble = 0;
				try {
					if (warnThreshold != null && warnThreshold.trim().length() > 0)
						warningThresholdDouble = Double
						.parseDouble(warnThreshold);
					if (critThreshold != null && critThreshold.trim().length() > 0)
						criticalThresholdDouble = Double
						.parseDouble(critThreshold);

					// Extra rule for this one tablespace metric. When either value is non-zero,
					// both must lie in [0, 100) and warning must be below critical. Example: 85/97
					// passes, 97/85 fails, and 85 with a blank critical fails because 85 < 0 is
					// false.
					if ("problemTbsp".equals(policy
							.getMetricName())
							&& "Tablespace Space Used (%)"
							.equals(policy.getPolicyLabel())) {

						if (!("".equals(warnThreshold) && "".equals(critThreshold))) {
							if (((warningThresholdDouble != 0 || criticalThresholdDouble != 0)
									&& (!(0 <= warningThresholdDouble
											&& warningThresholdDouble < 100)
											|| !(0 <= criticalThresholdDouble
													&& criticalThresholdDouble < 100) || !(warningThresholdDouble < criticalThresholdDouble))))
										{
											request.setAttribute("formatErr",Boolean.TRUE);						
											code = 1;
										}
						}
						// The second check rejects a pair where one value is blank or zero and the
						// other is not. Example: warning "0" with critical "90" sets formatErr.
						if (code != 1){
							if (("".equals(warnThreshold.trim()) && !""
									.equals(critThreshold.trim()))
									|| (""
											.equals(critThreshold.trim()) && !""
											.equals(warnThreshold.trim()))
											|| (warningThresholdDouble==0 && criticalThresholdDouble!=0)
											|| (criticalThresholdDouble==0 && warningThresholdDouble!=0))  
										{
										request.setAttribute("formatErr",Boolean.TRUE);
										code = 1;
							}
						}
					}

				} catch (NumberFormatException e) {
					request.setAttribute("formatErr",Boolean.TRUE);	
					code = 1;
				}
			}

			DictionaryData oneRow = (DictionaryData) list.getItem(i);
			if (warnThreshold != null)
				oneRow.put("warning", warnThreshold);
			if (critThreshold != null)
				oneRow.put("critical", critThreshold);

			// A config found by keyValue means the row is already saved; otherwise the row is a
			// pending one, handled below.
			PolicyConfig policyConfig = policy.getPolicyConfig(keyValue);
			if (policyConfig == null) {
				boolean isEmpty = true;
				int numKeyColumns = policy.getNumKeyColumns();
				int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();
				// Five slots are prefilled with " ", and the key builders below read all five
				// slots whatever numKeyColumns is.
				String[] encodedKeyValuePart = new String[5];
				for (int j = 0; j < 5; j++)
					encodedKeyValuePart[j] = " ";
				// Rendered key columns take the trimmed posted text. Hidden columns get the
				// collection name for transposed UDM metrics with several key columns, and "%" for
				// all others.
				for (int j = 0; j < numKeyColumns; j++) {
					if (keyColumnRenderPart[j] != 0) {
						encodedKeyValuePart[j] = ((String) dataSetRow
								.selectValue(null, "keyValuePart" + j)).trim();
						if (!"".equals(encodedKeyValuePart[0])&& !"%".equals(encodedKeyValuePart[j])) {
							isEmpty = false;
						}
						pos = encodedKeyValuePart[j].indexOf("%");
						posAstr = encodedKeyValuePart[j].indexOf("*");

						/*
						 * Check if the user has entered a % or * wildcard in a rendered key part.
						 */	
						if (m_tip.equals("Y") && (pos != -1 || posAstr != -1)) {
							request.setAttribute("hasPerctStringErr", Boolean.TRUE);
							code = 1; 
						}

						/** 
						 * Check for improper key values with slash only
						 * The following regex checks for improper use of back slash in key values 
						 * 
						 */ 						
						String regExpr = "(^|[^\\\\%])(\\\\[\\\\%])*\\\\([^\\\\%]|$)";
						m_log.debug("Reg exprn is :" + regExpr);
						try {
							Pattern pat = Pattern.compile(regExpr);
							Matcher matcher = pat.matcher(encodedKeyValuePart[j]);
							String nextChar = null;
							String prevChar = null;				 

							while (matcher.find()) {
								m_log.debug("Found " + matcher.group());
								m_log.debug("starting at index " + matcher.start() + " and ending at index " + matcher.end());	
								m_log.debug("Printing error while parsing key value :" + encodedKeyValuePart[j] );
								request.setAttribute("hasPerctSlashErr", Boolean.TRUE);
								code = 1;				 				 
							}
						}
						catch (PatternSyntaxException e) {				 
							m_log.debug("Regex syntax error: " + e.getMessage());
							m_log.debug("Error description: " + e.getDescription());
							m_log.debug("Error index: " + e.getIndex());
							m_log.debug("Erroneous pattern: " + e.getPattern());
							m_log.debug("PatternSyntaxException");
							request.setAttribute("hasPerctSlashErr", Boolean.TRUE);
							code = 1;
						}

						if (!"".equals(encodedKeyValuePart[0]) && !"%".equals(encodedKeyValuePart[j]) && pos == -1 && posAstr == -1 && !m_tip.equals("Y")) {
							isEmpty = false;
						}

						// With the key-value tip active, a value in double quotes loses its quotes
						// and keeps its case, and any other value is uppercased. Example: "MyTbs"
						// in quotes becomes MyTbs, while users becomes USERS.
						if ("true".equals(showKeyValueTip)) {
							m_log.debug("updateForm method : showKeyValueTip value is " + showKeyValueTip);
							m_log.debug("updateForm method : encodedKeyValuePart is " + encodedKeyValuePart[j]);		
							String tempKeyValuePart = encodedKeyValuePart[j].trim().toUpperCase();
							
							if (tempKeyValuePart.length() > 1 && tempKeyValuePart.startsWith("\"") && tempKeyValuePart.endsWith("\""))
								encodedKeyValuePart[j] = encodedKeyValuePart[j].substring(1,tempKeyValuePart.length()-1);	 				 
							else
								encodedKeyValuePart[j] = tempKeyValuePart;
							m_log.debug("updateForm method : final encodedKeyValuePart " + encodedKeyValuePart[j]);
						}
					} else if (numKeyColumns > 1
							&& policy.getIsTransposed() == 1
							&& policy.getMetricName().indexOf("UDM") >= 0) {
						encodedKeyValuePart[j] = policy.getCollName();
					} else
						encodedKeyValuePart[j] = "%";
					// The shown row takes the encoded part, so the user sees the stored form on
					// the next render.
					oneRow.put("keyValuePart" + j, encodedKeyValuePart[j]);
				}

				// A row with all parts blank stays in newKeyMap without a key. Otherwise the key
				// is the first part for one key column, or a composite GUID of the parts for
				// several; with a supported agent the parts are first decoded by getKeyValuePart.
				if (!isEmpty) {
					String key = null;
					String[] keyValuePart = null;
					if (supportedAgent)
						keyValuePart = MonitoringSettingsUtil.getKeyValuePart(
								encodedKeyValuePart, numKeyColumns);
					else
						keyValuePart = encodedKeyValuePart;
					if (numKeyColumns > 1)
						key = MetricUtil.getCompositeKeyGuid(keyValuePart);
					else
						key = keyValuePart[0];	
					// A key already in the Policy sets metricIndexExistErr, with the readable name
					// and the key for the message. The row stays pending under its evalOrder.
					if (policy.getPolicyConfig(key) != null) {
						request.setAttribute("metricIndexExistErr", Boolean.TRUE);
						String name = MonitoringSettingsUtil.getEncodedKeyValueString(
								encodedKeyValuePart, keyColumnRenderPart,
								numKeyColumns);
						request.setAttribute("metricIndexExistName", name);
						request.setAttribute("keyPartValue", key);
						code = 1;
						policyConfig = (PolicyConfig) newKeyMap.get(evalOrder);
					} else if (!Boolean.TRUE.equals(request
								.getAttribute("hasPerctStringErr")) &&!Boolean.TRUE.equals(request
										.getAttribute("hasPerctSlashErr"))) {
						// Promotes the pending row: its config leaves newKeyMap, takes the key,
						// parts and key operator, and joins the Policy with numKeyValues raised by
						// one. The row becomes read-only and shows the new key.
						policyConfig = (PolicyConfig) newKeyMap.remove(evalOrder);
						policyConfig.setKeyValue(key);
						policyConfig.setKeyValuePart(keyValuePart);

						if (supportedAgent)
							policyConfig
							.setKeyOperator(MonitoringSettingsUtil
									.getKeyOperator(encodedKeyValuePart,
											numKeyColumns));
						else
							policyConfig
							.setKeyOperator(0);
						policy.setPolicyConfig(key, policyConfig);
						policy.setNumKeyValues(policy.getNumKeyValues() + 1);

						oneRow.put("keyValueReadOnly", Boolean.TRUE);
						// Clears the flag that createEmptyRow set on the last rendered key column,
						// since the row now has a key.
						oneRow.put("keyValuePartComp"
								+ getTorchlightColumn(policy), Boolean.FALSE);
						oneRow.put("keyValue", policyConfig.getKeyValue());
					} else {
						// A wildcard error leaves the row pending and records only the key it
						// would have had.
						request.setAttribute("keyPartValue", key);
						code = 1;
						policyConfig = (PolicyConfig) newKeyMap.get(evalOrder);
					}
				} else
					policyConfig = (PolicyConfig) newKeyMap.get(evalOrder);
			}

			// Set the alert message for transposed UDM metrics
			if (alertmessage == null) alertmessage = "";

			// Transposed UDM metrics with several key columns get the posted alert message, ""
			// when none was sent, on each row's config.
			if (policy.getIsTransposed() == 1
					&& policy.getNumKeyColumns() > 1
					&& policy.getMetricName().indexOf("UDM") >= 0) {
				policyConfig.setMessage(alertmessage);			 
			}

			// Posted thresholds are written to the config's parameter under key " ", whether the
			// row is saved or pending; a missing field leaves the stored value unchanged.
			PolicyConfigParam policyConfigParam = policyConfig
			.getPolicyConfigParam(" ");
			if (warnThreshold != null)
				policyConfigParam.setWarnThreshold(warnThreshold);
			if (critThreshold != null)
				policyConfigParam.setCritThreshold(critThreshold);
		}

		// Save the alert log pattern
		if (alertLogPattern == null) alertLogPattern = "";	
		cacheMap.put("alertLogPattern", alertLogPattern);
		return code;
	}

	/**
	 * The first matching error wins, in this order: remove last, remove default, edit empty, empty
	 * rows, wildcard, bad escape. Format and duplicate-key errors skip this chain and go to
	 * getUpdateFormErrorData. With no matching attribute it returns null.
	 */
	private DictionaryData getErrorData(HttpServletRequest request) {
		if (request.getAttribute("formatErr") == null
				&& request.getAttribute("metricIndexExistErr") == null) {
			ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class
					.getName(), request);
			ErrorData[] errorDataObj = null;
			if (request.getAttribute("removeLastErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, mntrRB
						.getString("LAST_OBJECT"), mntrRB
						.getString("REMOVE_LAST_OBJECT"), "tableAnchor",
						"table", "tableInlineMsg", mntrRB
						.getString("REMOVE_LAST_OBJECT_FROM"),
						"tableMsgType");
			} else if (request.getAttribute("removeDefaultErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, mntrRB
						.getString("DEFAULT_OBJECT"), mntrRB
						.getString("REMOVE_DEFAULT_OBJECT"), "tableAnchor",
						"table", "tableInlineMsg", mntrRB
						.getString("CHOOSE_OBJECT_REMOVE"),
						"tableMsgType");
			} else if (request.getAttribute("editEmptyErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, mntrRB
						.getString("EMPTY_OBJECT"), mntrRB
						.getString("EDIT_EMPTY_OBJECT"), "tableAnchor",
						"table", "tableInlineMsg", mntrRB
						.getString("CHOOSE_OBJECT_EDIT"), "tableMsgType");
			} else if (request.getAttribute("hasEmptyRowsErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, mntrRB
						.getString("EMPTY_OBJECTS"), mntrRB
						.getString("HAS_EMPTY_OBJECTS"), "tableAnchor",
						"table", "tableInlineMsg", mntrRB
						.getString("REMOVE_SPECIFY_OBJECTS"),
						"tableMsgType");
			} else if (request.getAttribute("hasPerctStringErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false,
						mntrRB.getString("WILD_CARD_CHARACTER"),
						mntrRB.getString("HAS_WILD_CARD_STR"),
						"tableAnchor", "table",
						"tableInlineMsg",
						mntrRB.getString("REMOVE_WILD_CARD_STR"),
						"tableMsgType");
			} else if (request.getAttribute("hasPerctSlashErr") != null) {
				errorDataObj = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false,
						mntrRB.getString("IMPROPER_WILD_CARD_CHARACTER"),
						mntrRB.getString("IMPROPER_WILD_CARD_STR"),
						"tableAnchor", "table",
						"tableInlineMsg",
						mntrRB.getString("ADD_IMPR_WILD_CARD_STR"),
						"tableMsgType");
			} 
			if (errorDataObj != null) {
				return MsgUtil.getErrorData(errorDataObj, "errorData",
						"errorOccurred");
			} else
				return null;
		}
		return getUpdateFormErrorData(request);
	}

	/**
	 * Builds two entries, one for thresholds and one for object names. ErrorUtil receives the
	 * attribute names formatErr and metricIndexExistErr along with those entries. When both errors
	 * are present, both inline messages become the COMBINED_MESSAGE text built from the two
	 * messages.
	 */
	private DictionaryData getUpdateFormErrorData(HttpServletRequest request) {
		DictionaryData errorData = new DictionaryData();
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class
				.getName(), request);

		String[] errorPropertyKeyArray = { "formatErr", "metricIndexExistErr" };
		String msg1 = mntrRB.getString("ENTER_VALUES_CORRECT_FORMAT");
		String msg2 = mntrRB.getString("ENTER_OBJECT_NAME");
		if (((request.getAttribute("formatErr")!= null) && (request.getAttribute("metricIndexExistErr") != null))) {
			msg1 = MessageFormat.format(mntrRB.getString("COMBINED_MESSAGE"),
					msg1, msg2);
			msg2 = msg1;
		}
		String name = (String) request.getAttribute("metricIndexExistName");
		ErrorData[] errorDataObj = new ErrorData[2];
		errorDataObj[0] = new ErrorData(false, mntrRB
				.getString("THRESHOLD_VALUES"), mntrRB
				.getString("FORMAT_INCORRECT"), "tableAnchor",
				"table", "tableInlineMsg", msg1,
				"tableMsgType");
		errorDataObj[1] = new ErrorData(false, mntrRB
				.getString("OBJECT_NAMES"), MessageFormat.format(mntrRB
						.getString("OBJECT_NAME_EXIST"), name),
						"tableAnchor", "table",
						"tableInlineMsg", msg2, "tableMsgType");
		ErrorUtil.getErrorData(errorData, request, errorPropertyKeyArray,
				errorDataObj, "errorData", "errorOccurred");
		return errorData;
	}

	/**
	 * Builds a blank row. Key part 0 is "" and the rest are "%", so Add leaves only the first part
	 * for the user to fill. Example: with 3 key columns the parts are "", "%" and "%". The row has
	 * keyValue "" and is editable; it gets the policy's condition operator and an empty corrective
	 * action.
	 */
	private DictionaryData createEmptyRow(HttpServletRequest request,
			Policy policy, int evalOrder) {
		int numKeyColumns = policy.getNumKeyColumns();
		DictionaryData oneRow = new DictionaryData();
		int torchColumn = 0;
		for (int i = 0; i < numKeyColumns; ++i) {
			if (i == 0)
				oneRow.put("keyValuePart" + i, "");
			else
				oneRow.put("keyValuePart" + i, "%");
		}
		torchColumn = getTorchlightColumn(policy);
		// Marks the column index that getTorchlightColumn returns; updateForm clears this flag
		// once the row gets a key.
		oneRow.put("keyValuePartComp" + torchColumn, Boolean.TRUE);
		oneRow
				.put(
						"comparisionOp",
						MonitoringSettingsUtil
								.getConditionOperatorString(request, policy
										.getConditionOperator()));
		oneRow
				.put("correctiveAction", MonitoringSettingsUtil
						.getCorrectiveActionString(request, null, null, null));
		oneRow.put("keyValue", "");
		oneRow.put("evalOrder", evalOrder + "");
		oneRow.put("keyValueReadOnly", Boolean.FALSE);
		return oneRow;
	}

	/**
	 * Numbers the non-default rows 0, 1, 2, … in row order and gives the default row the next
	 * number. Example: rows A, " " and B give A 0 and B 1, and the default gets 2. Every
	 * non-default row must have a config in the Policy by this point, which Continue ensures by
	 * refusing unsaved rows.
	 */
	private void resetEvalOrder(Policy policy, GenDataObjectList list) {
		int evalOrder = 0;
		for (int i = 0; i < list.getMax(); ++i) {
			DictionaryData oneRow = (DictionaryData) list.getActualItem(i);
			String keyValue = (String) oneRow.selectValue(null, "keyValue");
			if (!keyValue.equals(" ")) {
				policy.getPolicyConfig(keyValue).setEvalOrder(evalOrder);
				++evalOrder;
			}
		}
		PolicyConfig defaultPolicyConfig = policy.getPolicyConfig(" ");
		if (defaultPolicyConfig != null)
			defaultPolicyConfig.setEvalOrder(evalOrder);
	}

	/**
	 * Fetches the cached target or template model by the page's identity properties; any other
	 * file name gives null.
	 */
	private Object getModelBean(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		Object modelBean = null;
		if (fileName.equals("metrics/target/advancedSettingsTable")) {
			String targetName = (String) prop.get("target");
			String targetType = (String) prop.get("type");
			modelBean = MonitoringSettingsUtil.getCachedTargetModelBean(context,
					request, targetName, targetType);
		} else if (fileName
				.equals("metrics/template/advancedSettingsTable")) {
			String templateName = (String) prop.get("templateName");
			String templateTargetType = (String) prop.get("templateTargetType");
			String mode = (String) prop.get("mode");
			modelBean = MonitoringSettingsUtil.getCachedTemplateModelBean(
					context, request, templateName, templateTargetType, mode);
		}
		return modelBean;
	}

	/**
	 * The MonitoringSettings bean comes from a TargetSettings or a Template model; for any other
	 * model type, or none, it is null.
	 */
	private MonitoringSettings getMSBean(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		MonitoringSettings MSBean = null;
		Object modelBean = getModelBean(context, request, fileName, prop);
		if (modelBean != null) {
			if (modelBean instanceof TargetSettings) {
				TargetSettings model = (TargetSettings) modelBean;
				MSBean = model.getMonitoringSettings();
			} else if (modelBean instanceof Template) {
				Template model = (Template) modelBean;
				MSBean = model.getMonitoringSettings();
			}
		}
		return MSBean;
	}

	/**
	 * Privilege context 1 is used for the template page and 0 for every other file name.
	 */
	private boolean hasPrivilege(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {
		int theContext = 0;
		if (fileName.equals("metrics/template/advancedSettingsTable"))
			theContext = 1;
		return MonitoringSettingsUtil.getHasPriv(context, request, prop,
				theContext);
	}

	/**
	 * Used from outside this class to refresh the one cached row whose keyValue matches the
	 * config. Its thresholds, when non-null, and its corrective action text are copied in. Only
	 * the first match is changed, and nothing happens when no row matches.
	 */
	public static void updateTableRow(HttpServletRequest request,
			HashMap cacheMap, PolicyConfig policyConfig) {
		DictionaryData tableData = (DictionaryData) cacheMap
				.get("table");
		GenDataObjectList list = (GenDataObjectList) tableData.selectValue(
				null, "row");
		String theKeyValue = policyConfig.getKeyValue();
		for (int i = 0; i < list.getMax(); ++i) {
			DictionaryData oneRow = (DictionaryData) list.getActualItem(i);
			String keyValue = (String) oneRow.selectValue(null, "keyValue");
			if (!keyValue.equals(theKeyValue))
				continue;

			PolicyConfigParam policyConfigParam = policyConfig
			.getPolicyConfigParam(" ");

			String warnThreshold = policyConfigParam.getWarnThreshold();
			String critThreshold = policyConfigParam.getCritThreshold();
			if (warnThreshold != null)
				oneRow.put("warning", warnThreshold);
			if (critThreshold != null)
				oneRow.put("critical", critThreshold);

			String fixitJob = policyConfig.getFixitJob();
			CorrectiveAction warnCA = policyConfig.getWarnCA();
			CorrectiveAction critCA = policyConfig.getCritCA();
			oneRow.put("correctiveAction", MonitoringSettingsUtil
					.getCorrectiveActionString(request, fixitJob, warnCA,
							critCA));
			break;
		}
	}

	/**
	 * Builds the session cache key. Example: target t1 of type host, metric m and column c give
	 * "metrics/target/advancedSettingsTablet1hostmc". Templates in create or createLike mode, or
	 * with no name, leave the template name out of the key. For any other file name the prefix
	 * part is the string "null".
	 */
	public static String getCacheName(String fileName, Map prop) {
		String cacheName = null;
		if (fileName.equals("metrics/target/advancedSettingsTable")) {
			String targetName = (String) prop.get("target");
			String targetType = (String) prop.get("type");
			cacheName = "metrics/target/advancedSettingsTable"
			+ targetName + targetType;
		} else if (fileName
				.equals("metrics/template/advancedSettingsTable")) {
			String templateName = (String) prop.get("templateName");
			String templateTargetType = (String) prop.get("templateTargetType");
			String mode = (String) prop.get("mode");
			if (templateName == null || mode.equals("create")
					|| mode.equals("createLike"))
				cacheName = "metrics/template/advancedSettingsTable"
				+ templateTargetType + mode;
			else
				cacheName = "metrics/template/advancedSettingsTable"
				+ templateName + templateTargetType + mode;
		}
		String metricName = (String) prop.get("metric");
		String metricColumn = (String) prop.get("metricColumn");
		return cacheName + metricName + metricColumn;
	}

	/**
	 * Launches the popup window for selection of key values, passing the
	 * search names of the rows not yet saved.
	 */
	private PageForward handlePopupLaunch(ServletContext context,
			HttpServletRequest request, String fileName, Map prop) {

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCacheName(fileName, prop);
		HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request
				.getSession(), cacheName);
		if (cacheMap == null)
			return null;
		Policy policy = (Policy) cacheMap.get("policy");
		DictionaryData tableData = (DictionaryData) cacheMap.get("table");

		GenDataObjectList list = (GenDataObjectList) tableData.selectValue(null, "row");
		HashMap newKeyMap = (HashMap) cacheMap.get("map");
		Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");

		ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "table");		 
		// The popup page is reached through the console servlet path, not this page's context
		// path.
		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
		String redirectURL = consoleServletPath + "notif/selectKeyValues";		 
		String ipmURL = "";
		HashMap dataForPopup = new HashMap();		 
		ArrayList selectValuesList = new ArrayList();
		dataForPopup.put("keyValuesWithSelection", selectValuesList);
		 
		for (int i = 0; i < dataSet.getLength(); ++i) {			 
			DataObject dataSetRow = dataSet.getItem(i);
			String keyValue = (String) dataSetRow.selectValue(null, "keyValue");
			String evalOrder = (String) dataSetRow.selectValue(null, "evalOrder");
			String warnThreshold = (String) dataSetRow.selectValue(null, "warning");
			String critThreshold = (String) dataSetRow.selectValue(null, "critical");
								 
			DictionaryData oneRow = (DictionaryData) list.getItem(i);
			
			if (warnThreshold != null) oneRow.put("warning", warnThreshold);
			if (critThreshold != null) oneRow.put("critical", critThreshold);			 
			 
			// Only unsaved rows (keyValue "") supply search names; blank parts become "%". When
			// several unsaved rows exist, the later row's names overwrite the earlier ones.
			if ("".equals(keyValue)) {				 
				for (int j = 0; j < policy.getNumKeyColumns(); j++) {
					String searchName = (String)dataSetRow.selectValue(null, "keyValuePart" + j);
					if(searchName != null && searchName.trim().length() > 0) {
						dataForPopup.put("searchName" + j, searchName);
					} else {					 
						dataForPopup.put("searchName" + j,"%");				 
					}								 				 				
				}
			}

		}  

		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(dataForPopup);
		 
		String returnUrl = null;
		if (fileName.equals("metrics/template/advancedSettingsTable")) {				 	 
			// On the template page "type" is filled from the template target type, so the popup
			// has a target type to search with.
			prop.put("type", prop.get("templateTargetType"));
			returnUrl = URLUtil.getURL("metrics/template/advancedSettingsTable", prop, null);			 
		} else {
			returnUrl = URLUtil.getURL("metrics/target/advancedSettingsTable", prop, null);			 			 
		}
		 
		// The popup is sent back to this table page with single selection. Its answer comes back
		// as an InterPageMessage that prepareData consumes.
		prop.put("returnUrl", returnUrl);
		prop.put("singleSelection", "true");
				
		redirectURL = URLUtil.getURL(redirectURL, prop, null); 

		MessageManager mm = MessageManager.getInstance(request);		 
		redirectURL = mm.appendToURL(redirectURL, ipm); 

		return new PageForward(redirectURL, true);

	}

	/**
	 * Copies the key parts of the popup's selected values into the row getEditableRow picks. It
	 * changes only the displayed row; the Policy and newKeyMap are updated when the form is next
	 * merged. It does nothing when the cache, its policy or table entry is gone, or when no
	 * editable row exists.
	 */
	private void processSelectedValuesFromPopup(InterPageMessage ipm, AdvancedSettingsTableViewBean viewBean, String fileName, ServletContext context, HttpServletRequest request, Map prop) {
		 
		if (ipm != null && viewBean != null) {
			Object body = ipm.getBody();
			if (body instanceof HashMap) {	
				HashMap dataFromPopup = (HashMap)body;
				String metricNameColumn = (String)dataFromPopup.get("metricNameColumn");
				ArrayList keyValuesWithSelection = (ArrayList)dataFromPopup.get("keyValuesWithSelection");
				CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
				String cacheName = getCacheName(fileName, prop);
				HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(request.getSession(), cacheName);
				if (cacheMap == null || cacheMap.get("policy") == null || cacheMap.get("table") == null)
					return;
				Policy policy = (Policy) cacheMap.get("policy");
				Boolean supportedAgent = (Boolean) cacheMap.get("supportedAgent");
				int numKeyColumns = policy.getNumKeyColumns();				
				DictionaryData oneRow = getEditableRow(cacheMap);
					 
				HashMap newKeyMap = (HashMap) cacheMap.get("map");				
				if (oneRow != null) {					 
					int evalOrder = new Integer((String) oneRow.selectValue(null, "evalOrder")).intValue();
					int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();
												
					// Copy the selected key parts into the editable row
					for (int i = 0; i < keyValuesWithSelection.size(); i++) {
						String keyValue = (String)keyValuesWithSelection.get(i);							
						String [] keyParts = parseKeyParts(keyValue);
						String key = null;
						if (numKeyColumns > 1)
							key = MetricUtil.getCompositeKeyGuid(keyParts);						 
						else
							key = keyParts[0];
							
						for (int j = 0; j < numKeyColumns; j++) {
							oneRow.put("keyValuePart" + j, keyParts[j]);												 
						}
					}
				}
			} 
		}
	} 


	/**
	 * Returns the row before the default row when the last row is the default, and otherwise the
	 * last row. With no rows, or only the default row, it returns null.
	 */
	private DictionaryData getEditableRow(HashMap cacheMap) {

		DictionaryData oneRow = null;
		DictionaryData tableData = (DictionaryData) cacheMap.get("table");
		GenDataObjectList list = (GenDataObjectList) tableData.selectValue(null, "row");		
		int lastIndex = list.getMax() - 1;

		if (lastIndex >= 0 && !" ".equals(((DictionaryData) list.getActualItem(lastIndex)).selectValue(null, "keyValue"))) {
			oneRow = (DictionaryData) list.getActualItem(lastIndex);
		} else if (lastIndex > 0) {
			lastIndex = lastIndex - 1;
			oneRow = (DictionaryData) list.getActualItem(lastIndex);					 
		}

		return 	oneRow;
	}

	/**
	 * Splits a ";"-separated value into five slots padded with " ". Example: "a;b" gives "a", "b",
	 * " ", " ", " ". StringTokenizer skips empty tokens, so "a;;b" gives the same result.
	 */
	private String [] parseKeyParts(String multipleKeyParts) {
		String [] keyParts = new String[5];
		for (int i = 0; i < 5; i++)
			keyParts[i] = " ";
		if (multipleKeyParts != null && multipleKeyParts.trim().length() > 0) {
		 
			StringTokenizer tokenizer = new StringTokenizer(multipleKeyParts, ";" );
			int index = 0;
			while (tokenizer.hasMoreTokens()) {
				keyParts[index] = tokenizer.nextToken();
				index++;
			}
		}
		return keyParts;
	}

	/**
	 * Returns the zero-based position of the last rendered key column among the rendered ones.
	 * Example: render flags 1, 0, 1 count 2 rendered columns and return 1. With none rendered it
	 * returns 0.
	 */
	private int getTorchlightColumn(Policy policy) {
		int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();
		int numKeyColumns = policy.getNumKeyColumns();
		int numKeyColumnsRendered = 0;
		for (int i = 0; i < numKeyColumns; ++i) {
			if (keyColumnRenderPart[i] != 0)
				++numKeyColumnsRendered;
		}
		if (numKeyColumnsRendered > 0)
			--numKeyColumnsRendered;
		return numKeyColumnsRendered;
	}
}
