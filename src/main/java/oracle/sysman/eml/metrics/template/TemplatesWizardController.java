/*
 * Drives a multi-tab editor for monitoring templates inside a servlet page flow. prepareData
 * builds or loads a Template model for the current mode (create, createLike, view, edit or
 * copyMode) and fills a per-request view map for the general, metric thresholds, policies, tests
 * and access tabs. handleEvent routes tab switches, Submit and cancel. The Template and the
 * per-page segment beans live in session caches between requests, keyed by template name, target
 * type and mode, and the save, cancel and redirect paths clear them through resetAllCaches. On
 * Submit, the general tab form is copied into the cached Template, metric collections are checked
 * for schedule conflicts, access changes are saved and committed, and then the Template itself is
 * saved before the user is sent back to the templates list.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.ConfirmationMessage;
import oracle.sysman.emSDK.page.msg.ErrorMessage;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AccessPageSegmentBean;
import oracle.sysman.eml.admin.rep.AccessUpdateData;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.metrics.target.CollectionConfig;
import oracle.sysman.eml.metrics.target.MetricThresholdsSegmentBean;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.PoliciesSegmentBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.tmpl.data.TemplatePrivilegeUtils;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TemplatesWizardController extends PageHandler {
	/**
	 * Debug output in this class is wrapped in isDebugEnabled checks, so the message strings are
	 * only built when debug logging is on.
	 */
	private static final Category m_log = Category
			.getInstance(TemplatesWizardController.class);

	private static final String TEMPLATES_KEY = "templates";

	/**
	 * Starts from the map the superclass keeps and adds the five wizard keys from the incoming
	 * properties. A key is added only when its value is non-null, so an absent key stays absent
	 * instead of being stored as null.
	 */
	public Map filterPageProperties(String fileName, Map properties)
			throws IllegalArgumentException {
		Map propertiesMap = super.filterPageProperties(fileName, properties);

		String target = (String) properties.get("target");
		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");
		String templateCopyGuid = (String) properties.get("templateCopyGuid");

		if (target != null)
			propertiesMap.put("target", target);
		if (templateName != null)
			propertiesMap.put("templateName", templateName);
		if (templateTargetType != null)
			propertiesMap.put("templateTargetType", templateTargetType);
		if (mode != null)
			propertiesMap.put("mode", mode);
		if (templateCopyGuid != null)
			propertiesMap.put("templateCopyGuid", templateCopyGuid);

		return propertiesMap;
	}

	protected PageForward validate(PageInfo info) throws IOException,
			ServletException {
		PageForward pf = super.validate(info);
		return pf;
	}

	/**
	 * Tab switches (any event starting with "onTab") and Submit first apply the general tab form
	 * through updateForm, which returns 1 when validation fails; the page is then re-rendered by
	 * super.handleEvent. Cancel skips the form update. Any other event goes to the handler for the
	 * page named by fileName. A handler that returns null, such as handleOKEvent after a failed
	 * save, also falls back to super.handleEvent, which redisplays the current page with the
	 * request attributes set along the way.
	 */
	protected PageForward handleEvent(PageInfo info) throws ServletException,
			IOException {
		HttpServletRequest request = info.getServletRequest();
		String fileName = info.getFileName();
		Map prop = info.getProperties();

		String event = (String) request.getParameter("event");

		// On the metric thresholds page, any event except cancel is stopped while the thresholds
		// segment bean holds error data. The page then redisplays with those errors instead of
		// switching tab or saving.
		if (!"cancel".equals(event)
				&& fileName.equals("metrics/template/metricThresholds")) {
			PageSegmentContext psc = getPageSegmentContext(request,
					"metrics/target/metricThresholdsSegment", null);
			MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean) psc
					.getPageSegmentBean();
			if (segmentBean.getErrorData() != null) {
				return super.handleEvent(info);
			}
		}
		// With no event parameter the request is a plain page display, so the default handling is
		// enough.
		if (event == null) {
			return super.handleEvent(info);
		}
		PageForward newPage = null;
		int result = 0;
		if (event.startsWith("onTab")) {
			result = updateForm(info);
			if (result == 1) {
				return super.handleEvent(info);
			}
			newPage = handleSwitchTabEvent(request, prop, event);
		} else if ("Submit".equals(event)) {
			result = updateForm(info);
			if (result == 1) {
				return super.handleEvent(info);
			}
			newPage = handleOKEvent(info);
		} else if ("cancel".equals(event)) {
			newPage = handleCancelEvent(info);
		} else if (fileName.equals("metrics/template/general")) {
			newPage = handleGeneralTabEvent(info, event);
		} else if (fileName.equals("metrics/template/metricThresholds")) {
			newPage = handleMetricThresholdsTabEvent(request, event, prop);
		} else if (fileName.equals("metrics/template/policies")) {
			newPage = handlePoliciesTabEvent(info, event);
		} else if (fileName.equals("metrics/template/collections")) {
			newPage = handleCollectionsTabEvent(info, event);
		} else if (fileName.equals("metrics/template/access")) {
			newPage = handleAccessTabEvent(info, event);
		}

		return newPage == null ? super.handleEvent(info) : newPage;
	}

	/**
	 * Only the general tab has form fields to copy, and only in modes that allow editing. For
	 * every other page, and for view or copyMode, it returns 0, which means "carry on".
	 */
	protected int updateForm(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();
		String fileName = info.getFileName();
		String mode = (String) properties.get("mode");

		if (("metrics/template/general".equals(fileName) && ((!"view"
				.equals(mode)) && !"copyMode".equals(mode)))) {
			return updateGeneralTabForm(info);

		} else {
			return 0;
		}
	}

	/**
	 * Returns 1 only when the name is blank in create or createLike mode; otherwise it returns 0,
	 * including when no cached Template exists, in which case nothing is stored. In edit mode the
	 * name is never taken from the form; only the description is.
	 */
	protected int updateGeneralTabForm(PageInfo info) {
		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();
		traceParams(info);

		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		Template templateModelBean = MonitoringSettingsUtil
				.getCachedTemplateModelBean(context, request, templateName,
						templateTargetType, mode);

		if (templateModelBean != null) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("In updateGeneralTabForm, templateName = "
						+ templateName);
				m_log.debug("In updateGeneralTabForm, templateTargetType = "
						+ templateTargetType);
				m_log.debug("In updateGeneralTabForm, mode = " + mode);
			}

			// The name is trimmed before use. For example, "  Disk  " becomes "Disk", while "   "
			// counts as empty and takes the error branch.
			if ("create".equals(mode) || "createLike".equals(mode)) {
				String templateNameFromUI = (String) request
						.getParameter("templateNameKey");

				if ((templateNameFromUI == null)
						|| (templateNameFromUI.trim().length() == 0)) {
					// setMessageBox picks up this attribute on the general page and turns it into
					// an inline error on the name field. The name is cleared so the redisplayed
					// form shows it empty.
					request.setAttribute("emptyNameError", Boolean.TRUE);
					templateModelBean.setName("");
					return 1;
				} else {
					templateModelBean.setName(templateNameFromUI.trim());
				}
			}

			String templateDescription = (String) request
					.getParameter("templateDescription");

			// The description is overwritten from the request even when the parameter is missing,
			// which sets it to null. prepareGeneralTabData later shows a null or blank description
			// as "".
			templateModelBean.setDescription(templateDescription);

			// The Template is stored back under the key built from the original properties, not
			// under the name just typed. Later lookups that use the same page properties therefore
			// still find it.
			MonitoringSettingsUtil.setCachedTemplateModelBean(context, request,
					templateName, templateTargetType, mode, templateModelBean);

		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("In updateGeneralTabForm, OUT");
		}

		return 0;
	}

	/**
	 * Two shapes of error are used. Going back to target selection sets the target error
	 * attributes. Any other page gets a TemplatesSetupData bean carrying the message as
	 * "defaultBean". In both cases the wizard caches are cleared, and the forward gets empty
	 * properties and query parameters, so the next page starts without the wizard's keys.
	 */
	private PageForward redirectWithError(String infoMessage, PageInfo info,
			String templateName, String templateTargetType, String mode,
			String nextPageName) {
		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();
		if (nextPageName.equals("metrics/template/selectTarget")) {
			request.setAttribute("nodeValue", "okNode");
			request.setAttribute("showTargetErrorMessage", Boolean.TRUE);
			request.setAttribute("targetErrorMessage", infoMessage);
		} else {
			TemplatesSetupData templatesSetupData = new TemplatesSetupData(info);
			templatesSetupData.setShowErrorMessage(Boolean.TRUE);
			templatesSetupData.setErrorMessage(infoMessage);
			request.setAttribute("defaultBean", templatesSetupData);
		}
		resetAllCaches(context, request, properties, templateName,
				templateTargetType, mode);
		PageForward pageForward = new PageForward(nextPageName);
		pageForward.setForwardProperties(new HashMap());
		pageForward.setForwardQueryParams(new HashMap());
		return pageForward;
	}

	/**
	 * Resolves the Template for the mode, applies first-load adjustments, then fills the view map
	 * with button flags, tabs, messages and the data for the current tab. Failures to load data
	 * set node "errNode" with the exception message and still render through super.prepareData.
	 * Session or existence problems leave the wizard for another page instead.
	 */
	protected PageForward prepareData(PageInfo info) throws ServletException,
			IOException {
		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();
		String fileName = info.getFileName();
		Map properties = info.getProperties();
		Template templateModelBean = null;
		Boolean showCancelButton = Boolean.TRUE;
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);
		String errorMessage = null;

		// The view map is put on the request before any early return, so the error paths that only
		// set "node" and "errorMessage" still reach the page.
		HashMap templateViewBean = new HashMap();
		request.setAttribute("templateViewBean", templateViewBean);

		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		if (m_log.isDebugEnabled()) {
			m_log.debug("templateName = " + templateName);
			m_log.debug("mode = " + mode);
			m_log.debug("templateTargetType = " + templateTargetType);
		}

		// Create mode first decides whether the target type has remote metrics. A code of 0 from
		// getHasRemote means no answer is stored yet, so the database is asked and the answer
		// stored for the type. Any other code is read directly: 1 means true, and any other
		// non-zero value means false.
		if ("create".equals(mode)) {
			boolean hasRemoteMetrics = true;
			int hasRemoteCode = TemplatePrivilegeUtils.getHasRemote(request,
					templateTargetType);

			if (hasRemoteCode == 0) {
				ConnectionService connSrv = (ConnectionService) ServiceUtil
						.getService(context, ConnectionService.class.getName());
				OracleConnection conn = null;
				try {
					conn = (OracleConnection) connSrv.getConnection(request);
					hasRemoteMetrics = TemplatePrivilegeUtils
							.hasRemoteMetrics(templateTargetType, conn);
					TemplatePrivilegeUtils.setHasRemote(request,
							templateTargetType, hasRemoteMetrics);
				} catch (SQLException ex) {
					templateViewBean.put("node", "errNode");
					templateViewBean.put("errorMessage", ex.getMessage());
					return super.prepareData(info);
				} finally {
					// The connection is closed in the finally block, so it is also released when
					// the SQLException branch returns early.
					JDBCUtil.close(conn);
				}
			} else {
				hasRemoteMetrics = hasRemoteCode == 1;
			}

			if (hasRemoteMetrics) {
				boolean isDataInRequest = false;
				WebappTemplateData w_data = null;
				Boolean hasSensitive = null;

				boolean canCreateTemplate = false;
				String targetName = (String) properties.get("target");
				if (m_log.isDebugEnabled()) {
					m_log.debug("targetName = " + targetName);
				}
				Map cacheMap = TemplatePrivilegeUtils
						.getCreateServiceTemplateCacheMap(request,
								templateTargetType);

				// In create mode the cached Template is stored under an empty name, matching the
				// key used when it is cached below.
				templateModelBean = MonitoringSettingsUtil
						.getCachedTemplateModelBean(context, request, "",
								templateTargetType, mode);

				// Three cases decide whether this request still has its data. With a target and no
				// cached Template, the data is there only if the cached create-service privileges
				// allow that target; the tests data and sensitivity flag are then taken from that
				// cache. With a target and a cached Template, the cached Template must belong to
				// the same target. With no target, a cached Template must exist.
				if (targetName != null) {
					if (templateModelBean == null) {
						if (TemplatePrivilegeUtils
								.checkCreateServiceTemplateCachedPrivileges(
										cacheMap, targetName)) {
							canCreateTemplate = true;
							w_data = TemplatePrivilegeUtils
									.getCachedTestsDataBean(cacheMap);

							hasSensitive = TemplatePrivilegeUtils
									.hasSensitiveInformation(cacheMap);
							isDataInRequest = true;
						}
					} else {
						isDataInRequest = targetName.equals(templateModelBean
								.getTargetName());
					}
				} else {
					isDataInRequest = templateModelBean != null;
				}

				// Any case that fails is treated as an expired session, and the user is sent back
				// to target selection with that message.
				if (!isDataInRequest) {
					errorMessage = templMsg.getString("SESSION_EXPIRED");

					return redirectWithError(errorMessage, info, "",
							templateTargetType, mode,
							"metrics/template/selectTarget");
				}

				// A new Template is built from the cached tests data and initialised. On success
				// it is cached under the empty name, and the tests data is removed from the
				// privilege cache so it is used only once. The sensitive-data warning is shown and
				// then removed, so it appears only on this first load.
				if (templateModelBean == null) {
					templateModelBean = new Template(targetName,
							templateTargetType, LoginUtil.getUserName(request),
							mode, w_data);

					Exception ex = templateModelBean.init(context, request);
					if (ex != null) {
						m_log.error(ex.getMessage(), ex);
						templateViewBean.put("node", "errNode");
						templateViewBean.put("errorMessage", ex.getMessage());
						return super.prepareData(info);
					} else {
						MonitoringSettingsUtil.setCachedTemplateModelBean(
								context, request, "", templateTargetType,
								mode, templateModelBean);
						TemplatePrivilegeUtils.removeCachedTestsDataBean(
								cacheMap);

						if (Boolean.TRUE.equals(hasSensitive)) {
							DictionaryData messageData = new DictionaryData();
							messageData.put("rendered", Boolean.TRUE);
							messageData
									.put("message", templMsg
											.getString("TEMPLATE_HAS_POST_DATA_WARNING"));
							messageData.put("messageType", "warning");
							templateViewBean.put("messageData", messageData);
							TemplatePrivilegeUtils
									.removeCreateServiceTemplateWarningMessage(
											cacheMap);
						}
					}
				}
			} else {
				// Without remote metrics, creation follows the plain path with no tests data. No
				// isInit map is passed because create mode needs no first-load adjustment.
				try {
					templateModelBean = getTemplateModelBean(request,
							properties, null);
				} catch (Exception e) {
					templateViewBean.put("node", "errNode");
					templateViewBean.put("errorMessage", e.getMessage());
					return super.prepareData(info);
				}
			}
		} else if (("view".equals(mode)) || ("edit".equals(mode))
				|| ("createLike".equals(mode)) || ("copyMode".equals(mode))) {
			// getTemplateModelBean sets "init" to "true" in this map only when it had to build a
			// new Template. The adjustments below therefore run once per cached Template, not on
			// every tab change.
			HashMap isInit = new HashMap();
			try {
				templateModelBean = getTemplateModelBean(request, properties,
						isInit);
			} catch (Exception e) {
				// Database error 20775 is treated as "template does not exist" and leads back to
				// the templates list. Any other exception renders the error node.
				if ((e instanceof SQLException)) {
					int errorCode = ((SQLException) e).getErrorCode();
					if (errorCode == 20775) {
						errorMessage = MessageFormat.format(templMsg
								.getString("TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE"),
								new Object[] { templateName });

						return redirectWithError(errorMessage, info,
								templateName, templateTargetType, mode,
								"metrics/template/templatesSetup");
					} else {
						templateViewBean.put("node", "errNode");
						templateViewBean.put("errorMessage", e.getMessage());
						return super.prepareData(info);
					}
				} else {
					templateViewBean.put("node", "errNode");
					templateViewBean.put("errorMessage", e.getMessage());
					return super.prepareData(info);
				}
			}

			// On first load in createLike mode, the copied template loses its name and takes the
			// current user as owner. In edit mode, a Template with getHasFullPrivilege() equal to
			// 0 is refused: the error goes to the templates list as "defaultBean", and the
			// just-cached Template and page cache are cleared.
			String init = (String) isInit.get("init");
			if ((init != null) && (init.equals("true"))) {
				if ("createLike".equals(mode)) {
					templateModelBean.setName("");
					templateModelBean.setOwner(LoginUtil.getUserName(request));
				} else if ("edit".equals(mode)) {
					if (templateModelBean.getHasFullPrivilege() == 0) {
						errorMessage = MessageFormat
								.format(
										templMsg
												.getString("INSUFFICIENT_PRIVILEGES_EDIT_ERROR_MESSAGE"),
										new Object[] { templateName });

						TemplatesSetupData templatesSetupData = new TemplatesSetupData(
								info);
						templatesSetupData.setShowErrorMessage(Boolean.TRUE);
						templatesSetupData.setErrorMessage(errorMessage);
						request
								.setAttribute("defaultBean",
										templatesSetupData);

						MonitoringSettingsUtil.resetCachedTemplateModelBean(
								context, request, templateName,
								templateTargetType, mode);

						resetCache(context, request, properties);

						String redirectURL = URLUtil
								.getURL(ServletUtil.getServletContextPath(
										request,
										"metrics/template/templatesSetup"),
										null, null);

						PageForward pageForward = new PageForward(
								"metrics/template/templatesSetup");
						pageForward.setForwardProperties(new HashMap());
						pageForward.setForwardQueryParams(new HashMap());
						return pageForward;
					}
				}
			}
		}

		// view and copyMode hide the cancel button; only copyMode shows the instruction text.
		if (("view".equals(mode)) || ("copyMode".equals(mode))) {
			showCancelButton = Boolean.FALSE;
		}

		Boolean showInstructionText = Boolean.FALSE;
		if ("copyMode".equals(mode)) {
			showInstructionText = Boolean.TRUE;
		}

		templateViewBean.put("showCancelButton", showCancelButton);
		templateViewBean.put("showInstructionText", showInstructionText);

		// setupSubTabs reads the Template's monitoring settings, so a Template must be in hand by
		// this point.
		setupSubTabs(request, fileName, templateModelBean, templateViewBean);
		setMessageBox(request, fileName, templateViewBean);

		// Each tab gets its own data and help topic. The collections page gets no extra data here
		// beyond the shared tabs and messages.
		if (fileName.equals("metrics/template/general")) {
			prepareGeneralTabData(info, templateViewBean);
			Help.setHelpTopic(request, "oem_admin_cs_mon_temp_gen");
		} else if (fileName.equals("metrics/template/metricThresholds")) {
			prepareMetricThresholdsTabData(context, request, fileName,
					properties, templateModelBean);

			Help.setHelpTopic(request, "oem_admin_cs_mon_temp_met_thresh");
		} else if (fileName.equals("metrics/template/policies")) {
			preparePoliciesTabData(info, templateModelBean);

			Help.setHelpTopic(request, "oem_admin_cs_mon_temp_policies");
		}

		else if (fileName.equals("metrics/template/tests")) {
			prepareTestsTabData(context, request, properties, templateModelBean,
					templateViewBean);

			Help.setHelpTopic(request,
					"wbsite_gc_cs_monitoring_templates_tests");
		} else if (fileName.equals("metrics/template/access")) {
			prepareAccessTabData(request, templateViewBean, templateModelBean,
					mode);

			Help.setHelpTopic(request, "oem_admin_cs_mon_temp_access");
		}

		// "okNode" marks the normal rendering branch, unlike the "errNode" set by the failure
		// paths above.
		templateViewBean.put("node", "okNode");

		Link[] links = AdminData.getSetupTabs(request);
		request.setAttribute("setupLinks", links);

		return super.prepareData(info);
	}

	/**
	 * Picks the header by mode. Create ignores the template name, edit and view format it into
	 * their text, and copyMode formats both the name and the target, using the deleted-template
	 * text when the name is null. Any other mode gives "". When no view map is on the request, a
	 * fresh map is used and only the return value carries the header.
	 */
	protected String getPageHeader(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();

		String header = "";
		String templateName = "";
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);

		String mode = (String) properties.get("mode");

		if (!"create".equals(mode)) {
			templateName = (String) properties.get("templateName");
		}

		if (("create".equals(mode)) || ("createLike".equals(mode))) {
			header = templMsg.getString("CREATE_TEMPLATE_HEADER");
		} else if ("edit".equals(mode)) {
			header = MessageFormat.format(templMsg
					.getString("EDIT_TEMPLATE_HEADER"),
					new Object[] { templateName });
		} else if ("view".equals(mode)) {
			header = MessageFormat.format(templMsg
					.getString("VIEW_TEMPLATE_HEADER"),
					new Object[] { templateName });
		} else if ("copyMode".equals(mode)) {
			String name = templateName;
			if (name == null) {
				name = templMsg.getString("DELETED_TEMPLATE_STRING");
			}
			String targetName = (String) properties.get("target");
			header = MessageFormat.format(templMsg
					.getString("APPLY_OPERATION_DETAILS_HEADER"), new Object[] {
					name, targetName });
		}

		HashMap templateViewBean = (HashMap) request
				.getAttribute("templateViewBean");
		if (templateViewBean == null) {
			templateViewBean = new HashMap();
		}
		templateViewBean.put("header", header);

		return header;
	}

	/**
	 * Each tab entry is either flagged "selected" or given an onClick that submits templatesForm
	 * with an "onTab…" event, which handleSwitchTabEvent maps to a page. selectedTab is always 0,
	 * so the selection is carried by the flag on the entry. Example: view mode, a template with
	 * getIsPublic() of 1 and no remote metrics gives three tabs: General, Metric Thresholds and
	 * Policies.
	 */
	private void setupSubTabs(HttpServletRequest request, String fileName,
			Template modelBean, HashMap templateViewBean) {
		ResourceBundle mntrBundle = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);

		int selectedTab = 0;
		GenDataObjectList subTabList = new GenDataObjectList(false);

		DictionaryData link = null;

		// The mode is read from the request parameter here, not from the page properties used
		// elsewhere.
		String mode = request.getParameter("mode");

		// copyMode has no General tab; the wizard opens on the other tabs only.
		if (!"copyMode".equals(mode)) {
			link = new DictionaryData();
			link.put("text", templMsg.getString("GENERAL_TAB"));

			if (fileName.equals("metrics/template/general")) {
				link.put("selected", Boolean.TRUE);
			} else {
				link.put("onClick",
						"submitForm('templatesForm',1,{event:'onTabGeneral'}, false); return false;");
			}
			subTabList.addItem(link);
		}

		link = new DictionaryData();

		link.put("text", mntrBundle.getString("METRIC_THRESHOLDS"));

		if (fileName.equals("metrics/template/metricThresholds")) {
			link.put("selected", Boolean.TRUE);
		} else {
			// The viewOption travels with the event, and handleSwitchTabEvent copies it into the
			// page properties so the thresholds page opens showing all metrics.
			link.put(
					"onClick",
					"submitForm('templatesForm',1,{event:'onTabMetricThresholds', viewOption:'allMetrics'}, false); return false;");
		}
		subTabList.addItem(link);

		link = new DictionaryData();
		link.put("text", mntrBundle.getString("POLICIES"));
		if (fileName.equals("metrics/template/policies")) {
			link.put("selected", Boolean.TRUE);
		} else {
			link.put("onClick",
					"submitForm('templatesForm',1,{event:'onTabPolicies'}, false); return false;");
		}
		subTabList.addItem(link);
		// The Tests tab is shown only when the Template's monitoring settings report remote
		// metrics.
		if (modelBean.getMonitoringSettings().getHasRemote()) {
			link = new DictionaryData();
			link.put("text", mntrBundle.getString("TESTS"));
			if (fileName.equals("metrics/template/tests")) {
				link.put("selected", Boolean.TRUE);
			} else {
				link.put("onClick",
						"submitForm('templatesForm',1,{event:'onTabTests'}, false); return false;");
			}
			subTabList.addItem(link);
		}

		// The Access tab is shown in edit mode, and in view mode only when getIsPublic() returns
		// 0.
		if (("edit".equals(mode))
				|| (("view".equals(mode)) && (modelBean.getIsPublic() == 0))) {
			link = new DictionaryData();
			link.put("text", templMsg.getString("ACCESS_TAB"));

			if (fileName.equals("metrics/template/access")) {
				link.put("selected", Boolean.TRUE);
			} else {
				link.put("onClick",
						"submitForm('templatesForm',1,{event:'onTabAccess'}, false); return false;");
			}
			subTabList.addItem(link);
		}

		templateViewBean.put("selectedTab", new Integer(selectedTab));
		templateViewBean.put("subTabList", subTabList);
	}

	/**
	 * Only one message is shown, chosen in this order: a pending inter-page message, then segment
	 * error data for the current page, then a "saveDataErr" attribute, then a
	 * "collScheduleConflictErr" attribute. The first one found is stored as "messageData" and the
	 * method returns.
	 */
	private void setMessageBox(HttpServletRequest request, String fileName,
			HashMap viewBean) {
		String messageType = "error";
		ResourceBundle mntrRB = NLSUtil.getBundle(
				MntrResourceBundle.class.getName(), request);
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);

		// The message is only peeked first. It is consumed only when its body is an information,
		// error or confirmation message; any other body is left in place and the checks below
		// proceed.
		InterPageMessage interPageMsg = MessageManager.peekMessage(request);
		if (interPageMsg != null) {
			DictionaryData messageData = new DictionaryData();
			Object body = interPageMsg.getBody();
			String message = null;
			if ((body instanceof InformationMessage)) {
				message = ((InformationMessage) body).getText();
				messageData.put("messageType", "info");
				MessageManager.consumeMessage(request);
			} else if ((body instanceof ErrorMessage)) {
				message = ((ErrorMessage) body).getText();
				messageData.put("messageType", "error");
				MessageManager.consumeMessage(request);
			} else if ((body instanceof ConfirmationMessage)) {
				message = ((ConfirmationMessage) body).getText();
				messageData.put("messageType", "confirmation");
				MessageManager.consumeMessage(request);
			}

			if (message != null) {
				messageData.put("rendered", Boolean.TRUE);
				messageData.put("message", message);
				viewBean.put("messageData", messageData);
				return;
			}
		}

		ErrorData[] errorData = null;

		// The thresholds errors are read but left in the segment bean. The policies errors are
		// cleared right after reading, so they show once.
		if (fileName.equals("metrics/template/metricThresholds")) {
			PageSegmentContext psc = getPageSegmentContext(request,
					"metrics/target/metricThresholdsSegment", null);
			MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean) psc
					.getPageSegmentBean();
			errorData = segmentBean.getErrorData();
		} else if (fileName.equals("metrics/template/policies")) {
			PageSegmentContext psc = getPageSegmentContext(request,
					"metrics/target/policiesSegment", null);
			PoliciesSegmentBean segmentBean = (PoliciesSegmentBean) psc
					.getPageSegmentBean();
			errorData = segmentBean.getErrorData();
			messageType = segmentBean.getMessageType();
			segmentBean.clearErrorData();
		} else if (fileName.equals("metrics/template/collections")) {
		} else if (fileName.equals("metrics/template/general")) {
			Boolean isEmptyNameError = (Boolean) request
					.getAttribute("emptyNameError");
			if (isEmptyNameError != null) {
				ErrorData errData = new ErrorData(
						false,
						mntrRB.getString("NAME"),
						templMsg.getString("EMPTY_NAME_ERROR_MESSAGE"),
						"nameAnchor",
						"nameAnchor",
						"nameInlineMessage",
						templMsg.getString("EMPTY_NAME_INLINE_MESSAGE"),
						"nameMessageType");

				errorData = new ErrorData[1];
				errorData[0] = errData;
			}
		}

		// The headline text asking the user to correct errors is added only for the "error" type
		// with at least one entry. Policies errors carrying another message type keep just their
		// list.
		if (errorData != null) {
			DictionaryData messageData = MsgUtil.getErrorData(errorData,
					"data", "errorOccurred");
			messageData.put("rendered", Boolean.TRUE);
			if ((messageType != null) && (messageType.equals("error"))
					&& (errorData.length > 0)) {
				messageData.put("message", mntrRB
						.getString("CORRECT_ERRORS_MSG"));
			}

			messageData.put("messageType", messageType);
			viewBean.put("messageData", messageData);
			return;
		}

		String saveErrorMsg = (String) request.getAttribute("saveDataErr");

		if (saveErrorMsg != null) {
			DictionaryData messageData = new DictionaryData();
			messageData.put("rendered", Boolean.TRUE);
			messageData.put("message", saveErrorMsg);
			messageData.put("messageType", "error");
			viewBean.put("messageData", messageData);
			return;
		}

		Vector groupLabelVec = (Vector) request
				.getAttribute("collScheduleConflictErr");

		// Each inner Vector holds the column labels of one conflicting group. They are sorted with
		// the client locale's collator and joined with ", ". For example, the labels "Used" and
		// "Free" become one row "Free, Used".
		if (groupLabelVec != null) {
			GenDataObjectList list = new GenDataObjectList(false);
			for (int i = 0; i < groupLabelVec.size(); i++) {
				Vector v = (Vector) groupLabelVec.elementAt(i);
				String[] labels = new String[v.size()];
				v.toArray(labels);

				Locale locale = NLSUtil.getClientLocale(request);
				Collator coll = Collator.getInstance(locale);
				CollationKey[] keys = new CollationKey[labels.length];

				for (int j = 0; j < labels.length; j++) {
					keys[j] = coll.getCollationKey(labels[j]);
				}

				SortVector.quickSortItemsByCollKey(keys, labels);

				StringBuffer sb = new StringBuffer();
				for (int j = 0; j < labels.length; j++) {
					sb.append(labels[j]);

					if (j != labels.length - 1) {
						sb.append(", ");
					}
				}
				DictionaryData oneRow = new DictionaryData();
				oneRow.put("label", sb.toString());
				list.addItem(oneRow);
			}

			DictionaryData messageData = new DictionaryData();
			messageData.put("rendered", Boolean.TRUE);
			messageData.put("message", mntrRB
					.getString("COLL_SCHEDULE_CONFLICT"));
			messageData.put("messageType", "error");
			messageData.put("data", list);
			viewBean.put("messageData", messageData);
			return;
		}
	}

	/**
	 * Attaches each page's segment bean to its page segment context. The bean comes from the
	 * session cache map named by getCacheName, and is created and added to the map when missing.
	 * The whole map is then written back with a Long.MAX_VALUE lifetime, so beans persist across
	 * the wizard's requests until a reset clears them.
	 */
	protected void populatePageSegmentBeans(HttpServletRequest request,
			boolean isView) {
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();
		String fileName = MonitoringSettingsUtil.getFileName(request);
		Map properties = MonitoringSettingsUtil.getProperties(request);

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		String cacheName = getCacheName(properties);

		HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
				cacheName);

		if (cacheMap == null) {
			cacheMap = new HashMap();
		}

		if ("metrics/template/metricThresholds".equals(fileName)) {
			MetricThresholdsSegmentBean segmentBean = (MetricThresholdsSegmentBean) cacheMap
					.get("metricThresholdsSegment");

			if (segmentBean == null) {
				segmentBean = new MetricThresholdsSegmentBean();

				cacheMap.put("metricThresholdsSegment", segmentBean);
			}

			PageSegmentContext psc = getPageSegmentContext(request,
					"metrics/target/metricThresholdsSegment", null);
			psc.setPageSegmentBean(segmentBean);
		} else if ("metrics/template/policies".equals(fileName)) {
			// If getTemplateModelBean throws here, no policies bean is attached on this request.
			try {
				Template templateModelBean = getTemplateModelBean(request,
						properties, null);
				PoliciesSegmentBean segmentBean = (PoliciesSegmentBean) cacheMap
						.get("policiesSegmentBean");

				if (segmentBean == null) {
					segmentBean = new PoliciesSegmentBean(templateModelBean,
							"templateMetricThresholdsSegment");

					cacheMap.put("policiesSegmentBean", segmentBean);
				}

				PageSegmentContext psc = getPageSegmentContext(request,
						"metrics/target/policiesSegment", null);
				psc.setPageSegmentBean(segmentBean);
			} catch (Exception ex) {
			}
		} else if ("metrics/template/collections".equals(fileName)) {
		} else if (fileName.equals("metrics/template/tests")) {
			// The tests bean is only reattached here. It is first created and cached by
			// prepareTestsTabData.
			WebappTemplateData segmentBean = (WebappTemplateData) cacheMap
					.get("testsSegment");

			if (segmentBean != null) {
				PageSegmentContext psc = getPageSegmentContext(request,
						"webapp/tmpl/createWebappTemplateSegment", null);
				psc.setPageSegmentBean(segmentBean);
			}
		} else if ("metrics/template/access".equals(fileName)) {
			AccessPageSegmentBean accessPageSegmentBean = (AccessPageSegmentBean) cacheMap
					.get("ACCESS_SEGMENT_CACHE");
			String target = request.getParameter("target");
			String templateTargetType = request
					.getParameter("templateTargetType");
			String templateName = request.getParameter("templateName");
			String mode = request.getParameter("mode");

			// The access bean is built once per cache map. Request parameters are first copied
			// into the shared properties map, which then forms the access page's return URL. The
			// bean is named after the template, or after the target when no template name is
			// given.
			if (accessPageSegmentBean == null) {
				ArrayList privArrayList = new ArrayList();
				privArrayList.add("VIEW_TEMPLATE");
				privArrayList.add("FULL_TEMPLATE");
				ArrayList nlsIDList = new ArrayList();
				nlsIDList.add("VIEW_TEMPLATE");
				nlsIDList.add("FULL_TEMPLATE");
				ArrayList accessElementList = new ArrayList();

				properties.put("templateTargetType", templateTargetType);
				properties.put("mode", mode);

				String tName = "";
				if (templateName == null) {
					properties.put("target", target);
					tName = target;
				} else {
					properties.put("templateName", templateName);
					tName = templateName;
				}

				String returnURL = "../../metrics/template/access";

				returnURL = URLUtil.getURL(returnURL, properties);

				// Outside create mode the bean offers VIEW_TEMPLATE and FULL_TEMPLATE privileges
				// and loads the current access list. A load error is stored as "saveDataErr",
				// which setMessageBox shows. In create mode the bean stays null, and that null is
				// cached.
				if (!mode.equals("create")) {
					accessElementList = new ArrayList();
					Template template = new Template(templateName,
							templateTargetType, mode);
					accessPageSegmentBean = new AccessPageSegmentBean(tName,
							templateTargetType, "", privArrayList,
							"oracle.sysman.eml.metrics.template.TemplateMsg",
							nlsIDList, accessElementList, returnURL);
					accessPageSegmentBean.setMode(mode);
					try {
						accessPageSegmentBean.getAccessList(request);
					} catch (EMException e) {
						request.setAttribute("saveDataErr", e.getMessage());
					}
					accessElementList = accessPageSegmentBean
							.getAccessElementList();
				}

				cacheMap.put("ACCESS_SEGMENT_CACHE", accessPageSegmentBean);
			}

			PageSegmentContext psc = getPageSegmentContext(request,
					"ACCESS_PAGE_SEGMENT", null);
			// The access segment is tied to the including page node, so it renders inside this
			// wizard's page.
			psc.setRefID("INCLUDING_PAGE_NODE");
			psc.setPageSegmentBean(accessPageSegmentBean);
		}

		cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);
	}

	/**
	 * Maps the tab event to its page; any unrecognised "onTab…" event, such as onTabGeneral, goes
	 * to the general page. Choosing Policies also sets "initPolicies" to "true". The redirect
	 * carries the page properties, including any viewOption from the request, as URL parameters.
	 */
	private PageForward handleSwitchTabEvent(HttpServletRequest request,
			Map properties, String event) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("TemplatesWizardController.handleSwitchTabEvent: IN");
		}

		String pageName;
		if (event.equals("onTabMetricThresholds")) {
			pageName = "metrics/template/metricThresholds";
		} else {
			if (event.equals("onTabPolicies")) {
				properties.put("initPolicies", "true");
				pageName = "metrics/template/policies";
			} else if (event.equals("onTabCollections")) {
				pageName = "metrics/template/collections";
			} else if (event.equals("onTabTests")) {
				pageName = "metrics/template/tests";
			} else if (event.equals("onTabAccess")) {
				pageName = "metrics/template/access";
			} else
				pageName = "metrics/template/general";
		}
		String viewOption = request.getParameter("viewOption");
		if (viewOption != null) {
			properties.put("viewOption", viewOption);
		}
		String redirectURL = URLUtil.getURL(ServletUtil
				.getServletContextPath(request, pageName), properties, null);

		return new PageForward(redirectURL, true);
	}

	/**
	 * Submit in view or copyMode saves nothing. It drops the access update cache for the cached
	 * access bean's target and then follows the cancel path.
	 */
	private PageForward handleOKEvent(PageInfo info) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("TemplatesWizardController.handleOKEvent: IN");
		}

		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();

		HttpSession session = request.getSession();

		Map properties = info.getProperties();

		TemplatesSetupData templatesSetupData = new TemplatesSetupData(info);

		PageForward pageForward = null;
		String errorMessage = null;
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);

		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		if (("view".equals(mode)) || ("copyMode".equals(mode))) {
			Map prop = MonitoringSettingsUtil.getProperties(request);
			String cacheName = getCacheName(prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap != null) {
				AccessPageSegmentBean accessPageSegmentBean = (AccessPageSegmentBean) cacheMap
						.get("ACCESS_SEGMENT_CACHE");
				if (accessPageSegmentBean != null) {
					String target_name = accessPageSegmentBean.getTargetName();
					String target_type = accessPageSegmentBean
							.getTargetType();
					AccessUpdateData.removeCache(request, target_name,
							target_type);
				}
			}
			return handleCancelEvent(info);
		}

		Template templateModelBean = MonitoringSettingsUtil
				.getCachedTemplateModelBean(context, request, templateName,
						templateTargetType, mode);
		// When the cached Template is gone, the session is treated as expired. The message travels
		// to the templates list as an inter-page message appended to the redirect URL, with
		// showError TRUE and a null Template. The wizard caches are cleared.
		if (templateModelBean == null) {
			errorMessage = templMsg.getString("PENDING_CHANGES_SESSION_EXPIRED");
			templatesSetupData.setShowErrorMessage(Boolean.TRUE);
			templatesSetupData.setErrorMessage(errorMessage);

			MessageManager mm = MessageManager.getInstance(request
					.getSession());
			InterPageMessage ipm = new InterPageMessage();
			Map resultMap = new HashMap();
			resultMap.put("showError", Boolean.TRUE);
			resultMap.put("errorMessage", errorMessage);
			resultMap.put("templateModelBean", templateModelBean);
			resultMap.put("searchBeanId", request.getParameter("SCPNIN"));
			ipm.setBody(resultMap);

			resetAllCaches(context, request, properties, templateName,
					templateTargetType, mode);

			String cacheName = TemplatesSetupData.getCacheName();
			HashMap cacheData = (HashMap) cacheMgr.getCachedObject(request
					.getSession(), cacheName);
			GenDataObjectList list = null;

			if (cacheData != null) {
				list = (GenDataObjectList) cacheData.get("templates");
			}

			// The "templates" entry is replaced by null and the map stored again, so the templates
			// list page has no cached list on its next display.
			if (list != null) {
				list = null;

				cacheData.put("templates", list);
				cacheMgr.setCachedObject(request.getSession(), cacheName,
						cacheData, Long.MAX_VALUE);
			}

			String redirectURL = URLUtil.getURL(ServletUtil
					.getServletContextPath(request,
							"metrics/template/templatesSetup"), null, null);

			redirectURL = mm.appendToURL(redirectURL, ipm);
			return new PageForward(redirectURL, true);
		}

		MonitoringSettings MSBean = templateModelBean.getMonitoringSettings();

		// Collections are cleaned up before the conflict check, so the check reads the settings as
		// they will be saved.
		MSBean.cleanUpCollections();

		try {
			Vector groupLabelVec = checkMetricCollections(context, request,
					templateTargetType, MSBean);

			// A schedule conflict stops the save. Returning null sends handleEvent to the default
			// page handling, and setMessageBox turns the attribute into a list of the conflicting
			// groups.
			if (groupLabelVec != null) {
				request.setAttribute("collScheduleConflictErr", groupLabelVec);

				return null;
			}

		} catch (SQLException e) {
			request.setAttribute("saveDataErr", e.getMessage());

			return null;
		}

		Exception exception = null;
		String displayTemplateName = templateModelBean.getName();

		// For modes other than create, pending access changes are saved first, on their own
		// connection, and committed. The edited access list must be captured before getAccessList,
		// because that call reloads the bean's list from the database. The two lists are then
		// compared to build the update map. After a successful commit, mode becomes "edit" for the
		// template save and the message that follow.
		if (!"create".equals(mode)) {
			Map prop = MonitoringSettingsUtil.getProperties(request);
			String cacheName = getCacheName(prop);
			HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
					cacheName);
			if (cacheMap != null) {
				AccessPageSegmentBean accessPageSegmentBean = (AccessPageSegmentBean) cacheMap
						.get("ACCESS_SEGMENT_CACHE");
				if (accessPageSegmentBean != null) {
					ArrayList previousAccessElementList = accessPageSegmentBean
							.getAccessElementList();

					ConnectionService connSrv = (ConnectionService) ServiceUtil
							.getService(context, ConnectionService.class
									.getName());
					OracleConnection conn = null;
					try {
						conn = (OracleConnection) connSrv
								.getConnection(request);

						accessPageSegmentBean
								.setTemplateName(displayTemplateName);
						accessPageSegmentBean.setTemplateMode(mode);

						String target_name = accessPageSegmentBean
								.getTargetName();
						String target_type = accessPageSegmentBean
								.getTargetType();
						ArrayList newAccessElementList = new ArrayList();
						newAccessElementList = accessPageSegmentBean
								.getAccessElementList();
						accessPageSegmentBean.getAccessList(request);
						ArrayList previousAccessElementListFromDB = accessPageSegmentBean
								.getAccessElementList();
						HashMap accessDataMap = AccessUpdateData
								.getAccessDataMap(
										previousAccessElementListFromDB,
										newAccessElementList);
						accessPageSegmentBean.setAccessDataMap(accessDataMap);
						accessPageSegmentBean.save(conn);
						accessPageSegmentBean.setUpdateDataFlag(true);
						AccessUpdateData.removeCache(request, target_name,
								target_type);
						conn.commit();
						mode = "edit";
					} catch (Exception e) {
						exception = e;
					} finally {
						JDBCUtil.close(conn);
					}
				}
			}
		}
		
		// A failed access save stops everything before the template is saved, and the error is
		// shown on the current page.
		if (exception != null) {
			errorMessage = MessageFormat.format(templMsg
					.getString("SAVE_TEMPLATE_ERROR_MESSAGE"),
					new Object[] { displayTemplateName,
							exception.getMessage() });
			request.setAttribute("saveDataErr", errorMessage);

			if (m_log.isDebugEnabled()) {
				m_log.debug("TemplatesWizardController.handleOKEvent: OUT");
			}

			return null;
		}

		// save reports failure by returning the exception rather than throwing it.
		exception = templateModelBean.save(context, request, mode);

		if (exception != null) {
			if ((exception instanceof SQLException)) {
				int errorCode = ((SQLException) exception).getErrorCode();

				// Error codes 20776 and 1 both get the duplicate-template message; every other
				// failure gets the generic save message with the exception text.
				if ((errorCode == 20776) || (errorCode == 1)) {
					errorMessage = MessageFormat.format(templMsg
							.getString("DUPLICATE_TEMPLATE_ERROR_MESSAGE"),
							new Object[] { displayTemplateName });
				} else {
					errorMessage = MessageFormat.format(templMsg
							.getString("SAVE_TEMPLATE_ERROR_MESSAGE"),
							new Object[] { displayTemplateName,
									exception.getMessage() });
				}
			} else {
				errorMessage = MessageFormat.format(templMsg
						.getString("SAVE_TEMPLATE_ERROR_MESSAGE"),
						new Object[] { displayTemplateName,
								exception.getMessage() });
			}

			request.setAttribute("saveDataErr", errorMessage);

			if (m_log.isDebugEnabled()) {
				m_log.debug("TemplatesWizardController.handleOKEvent: OUT");
			}

			return null;
		}

		String message = null;

		// The success text depends on the mode after the access step. Any mode other than create,
		// createLike or edit leaves the message null.
		if (("create".equals(mode)) || ("createLike".equals(mode))) {
			message = MessageFormat.format(templMsg
					.getString("TEMPLATE_SUCCESSFULLY_CREATED_INFO_MESSAGE"),
					new Object[] { displayTemplateName });
		} else if ("edit".equals(mode)) {
			message = MessageFormat.format(templMsg
					.getString("TEMPLATE_SUCCESSFULLY_EDITED_INFO_MESSAGE"),
					new Object[] { displayTemplateName });
		}

		templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
		templatesSetupData.setInformationalMessage(message);

		MessageManager mm = MessageManager.getInstance(request.getSession());
		InterPageMessage ipm = new InterPageMessage();
		Map resultMap = new HashMap();
		// The success text is sent under the same map keys as the expired-session message, with
		// showError TRUE, so the templates list shows it the same way.
		resultMap.put("showError", Boolean.TRUE);
		resultMap.put("errorMessage", message);
		resultMap.put("templateModelBean", templateModelBean);
		resultMap.put("searchBeanId", request.getParameter("SCPNIN"));
		ipm.setBody(resultMap);

		resetAllCaches(context, request, properties, templateName,
				templateTargetType, mode);
		String cacheName = TemplatesSetupData.getCacheName();
		HashMap cacheData = (HashMap) cacheMgr.getCachedObject(request
				.getSession(), cacheName);
		GenDataObjectList list = null;

		if (cacheData != null) {
			list = (GenDataObjectList) cacheData.get("templates");
		}

		if (list != null) {
			list = null;

			cacheData.put("templates", list);
			cacheMgr.setCachedObject(request.getSession(), cacheName, cacheData, Long.MAX_VALUE);
		}

		String redirectURL = URLUtil.getURL(ServletUtil
				.getServletContextPath(request,
						"metrics/template/templatesSetup"), null, null);
		redirectURL = mm.appendToURL(redirectURL, ipm);
		return new PageForward(redirectURL, true);
	}

	/*
	 * Groups metrics that are collected together and returns, per group whose
	 * members have differing collection schedules, the list of their column
	 * labels; returns null when there is no such conflict.
	 */
	private Vector checkMetricCollections(ServletContext context,
			HttpServletRequest request, String type, MonitoringSettings MSBean)
			throws SQLException {
		// guidMap maps each collection guid to a two-slot array: a "checked" flag and the metric
		// guids collected with it. labelMap maps a guid to its localized column labels.
		HashMap guidMap = new HashMap();
		HashMap labelMap = new HashMap();

		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(context, ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet metricCur = null;
		SQLException ex = null;

		try {
			conn = (OracleConnection) connSrv.getConnection(request);
			String query = "begin emd_mntr.get_metric_collection_info(?,?,?); end;";
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			Vector guidVec = new Vector();

			Iterator iter = MSBean.getCollectionMap().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				CollectionConfig collectionConfig = (CollectionConfig) entry
						.getValue();
				// Repository and transposed collections are left out of the query and so never
				// take part in the check.
				if ((collectionConfig.getIsRepository() != 0)
						|| (collectionConfig.getIsTransposed() != 0))
					continue;
				Object[] obj = new Object[2];
				obj[0] = collectionConfig.getMetricGuid();
				obj[1] = null;
				// Each metric guid is wrapped in an MGMT_GUID_OBJ struct with a null second field,
				// and all of them are passed as one MGMT_GUID_ARRAY.
				STRUCT struct = JDBCUtil.getStruct(conn, "MGMT_GUID_OBJ", obj);
				guidVec.addElement(struct);
			}

			Object[] guidArray = new STRUCT[guidVec.size()];
			guidVec.toArray(guidArray);
			ARRAY array = JDBCUtil.getArray(conn, "MGMT_GUID_ARRAY", guidArray);

			stmt.clearParameters();
			stmt.setString(1, type);
			stmt.setArray(2, array);
			// The third parameter is an output read back with getCursor(3) once the call has run.
			stmt.registerOutParameter(3, -10);

			stmt.execute();

			metricCur = stmt.getCursor(3);

			int guidIdx = metricCur.findColumn("guid");
			int nameIdx = metricCur.findColumn("name");
			int metricGuidIdx = metricCur.findColumn("metric_guid");
			int metricNameIdx = metricCur.findColumn("metric_name");
			int metricColumnIdx = metricCur.findColumn("metric_column");
			int columnLabelIdx = metricCur.findColumn("column_label");
			int columnLabelNLSIDIdx = metricCur
					.findColumn("column_label_nlsid");

			while ((metricCur != null) && (metricCur.next())) {
				String guid = metricCur.getString(guidIdx);
				String name = metricCur.getString(nameIdx);
				String metricGuid = metricCur.getString(metricGuidIdx);
				String metricName = metricCur.getString(metricNameIdx);
				String metricColumn = metricCur.getString(metricColumnIdx);
				String columnLabel = metricCur.getString(columnLabelIdx);
				String columnLabelNLSID = metricCur
						.getString(columnLabelNLSIDIdx);

				// A row with a blank metric_column records group membership. A row whose
				// metric_name equals its name contributes a localized column label. Any other row
				// is ignored.
				if (metricColumn.trim().length() == 0) {
					Object[] obj = (Object[]) guidMap.get(guid);

					if (obj == null) {
						obj = new Object[2];
						obj[0] = Boolean.FALSE;
						obj[1] = new Vector();
						guidMap.put(guid, obj);
					}

					Vector v = (Vector) obj[1];
					v.addElement(metricGuid);
				} else if (metricName.equals(name)) {
					columnLabel = TargetMetricUtil.getLocalizedLabel(request,
							type, columnLabel, columnLabelNLSID);

					Vector labelVec = (Vector) labelMap.get(guid);

					if (labelVec == null) {
						labelVec = new Vector();
						labelMap.put(guid, labelVec);
					}

					labelVec.addElement(columnLabel);
				}
			}
		} catch (SQLException e) {
			ex = e;
		} finally {
			JDBCUtil.close(metricCur);
			JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
		}

		// The SQLException is rethrown only after the cursor, statement and connection have been
		// closed.
		if (ex != null) {
			throw ex;
		}

		// With no membership rows there are no groups, so no conflict is possible.
		if (guidMap.size() == 0)
			return null;

		Vector groupVec = new Vector();

		// Groups are merged transitively. v grows inside its own loop, so newly added members are
		// visited too. For example, with A→[A,B] and B→[B,C], visiting A first marks B as checked
		// and yields one group {A,B,C}.
		Iterator iter = guidMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();

			String guid = (String) entry.getKey();
			Object[] obj = (Object[]) entry.getValue();
			boolean checked = ((Boolean) obj[0]).booleanValue();

			if (checked) {
				continue;
			}

			Vector v = (Vector) obj[1];

			HashMap metricGuidMap = new HashMap();
			for (int i = 0; i < v.size(); i++) {
				metricGuidMap.put(v.elementAt(i), null);
			}

			groupVec.addElement(metricGuidMap);

			for (int i = 0; i < v.size(); i++) {
				String metricGuid = (String) v.elementAt(i);

				if (!metricGuid.equals(guid)) {
					Object[] o = (Object[]) guidMap.get(metricGuid);

					if (o != null) {
						o[0] = Boolean.TRUE;

						Vector mgVec = (Vector) o[1];
						for (int j = 0; j < mgVec.size(); j++) {
							String mg = (String) mgVec.elementAt(j);
							if (!metricGuidMap.containsKey(mg)) {
								metricGuidMap.put(mg, null);
								v.addElement(mg);
							}
						}
					}
				}
			}
		}

		// Within each group, every member that has a CollectionConfig is compared with the first
		// one found; members with none are skipped. A group with any mismatch contributes the
		// labels stored under each of its members.
		Vector groupLabelVec = new Vector();
		for (int i = 0; i < groupVec.size(); i++) {
			HashMap metricGuidMap = (HashMap) groupVec.elementAt(i);
			boolean diff = false;
			boolean first = true;
			CollectionConfig firstCC = null;

			Iterator iter1 = metricGuidMap.entrySet().iterator();
			while (iter1.hasNext()) {
				Map.Entry e = (Map.Entry) iter1.next();
				String metricGuid = (String) e.getKey();

				CollectionConfig collectionConfig = MSBean
						.getCollectionConfig(metricGuid);
				if (collectionConfig == null) {
					continue;
				}
				if (first) {
					firstCC = collectionConfig;
					first = false;
				} else if (!hasSameSchedule(firstCC, collectionConfig)) {
					diff = true;
					break;
				}

			}

			if (diff) {
				Vector v = new Vector();

				Iterator iter2 = metricGuidMap.entrySet().iterator();
				while (iter2.hasNext()) {
					Map.Entry e = (Map.Entry) iter2.next();
					String metricGuid = (String) e.getKey();

					Vector labelVec = (Vector) labelMap.get(metricGuid);
					if (labelVec != null) {
						v.addAll(labelVec);
					}
				}
				groupLabelVec.addElement(v);
			}
		}

		if (groupLabelVec.size() > 0) {
			return groupLabelVec;
		}
		return null;
	}

	/**
	 * Two collections match when their enabled flag, upload frequency and trimmed schedule
	 * expression are all equal, with a null schedule treated as "". For example, null and "  "
	 * count as the same schedule.
	 */
	private boolean hasSameSchedule(CollectionConfig cc1, CollectionConfig cc2) {
		if (cc2.getIsEnabled() != cc1.getIsEnabled())
			return false;
		if (cc2.getUploadFrequency() != cc1.getUploadFrequency()) {
			return false;
		}
		String scheduleEx1 = cc1.getScheduleEx();
		String scheduleEx2 = cc2.getScheduleEx();

		scheduleEx1 = scheduleEx1 == null ? "" : scheduleEx1.trim();
		scheduleEx2 = scheduleEx2 == null ? "" : scheduleEx2.trim();

		if (!scheduleEx2.equals(scheduleEx1)) {
			return false;
		}

		return true;
	}

	private PageForward handleBackEvent(PageInfo info) {
		return null;
	}

	/**
	 * Clears the three caches the wizard uses: the create-service privilege cache for the target
	 * type, the cached Template for the name, type and mode, and the page cache named by
	 * getCacheName(properties).
	 */
	void resetAllCaches(ServletContext context, HttpServletRequest request,
			Map properties, String templateName, String templateTargetType,
			String mode) {
		TemplatePrivilegeUtils.resetCreateServiceTemplateCacheMap(request,
				templateTargetType);
		MonitoringSettingsUtil.resetCachedTemplateModelBean(context, request,
				templateName, templateTargetType, mode);
		resetCache(context, request, properties);
	}

	/**
	 * After clearing the caches, copyMode returns to the pending changes page with only the
	 * template name and target type. Every other mode returns to the templates list.
	 */
	private PageForward handleCancelEvent(PageInfo info) {
		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();
		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		resetAllCaches(context, request, properties, templateName,
				templateTargetType, mode);

		if (!"copyMode".equals(mode)) {
			String redirectURL = URLUtil.getURL(ServletUtil
					.getServletContextPath(request,
							"metrics/template/templatesSetup"), null, null);

			return new PageForward(redirectURL, true);
		}

		properties = new HashMap(2);
		properties.put("templateName", templateName);
		properties.put("templateTargetType", templateTargetType);
		String pendingChangesURL = URLUtil.getURL(ServletUtil
				.getServletContextPath(request,
						"metrics/template/pendingChanges"), properties, null);

		return new PageForward(pendingChangesURL, true);
	}

	/**
	 * Returning null makes handleEvent fall back to the default page handling for general tab
	 * events.
	 */
	private PageForward handleGeneralTabEvent(PageInfo info, String event) {
		return null;
	}

	/**
	 * Only the "Add" event leads anywhere: it opens the add metrics page. The segment's new filter
	 * mode becomes the viewOption, and any mode other than the two named ones keeps "allMetrics".
	 * Other events return null.
	 */
	private PageForward handleMetricThresholdsTabEvent(
			HttpServletRequest request, String event, Map properties) {
		if (m_log.isDebugEnabled()) {
			m_log
					.debug("TemplatesWizardController.handleMetricThresholdsTabEvent: IN");
		}

		PageForward pageForward = null;

		if ("Add".equals(event)) {
			PageSegmentContext psc = getPageSegmentContext(request,
					"metrics/target/metricThresholdsSegment", null);
			MetricThresholdsSegmentBean mtSegmentBean = (MetricThresholdsSegmentBean) psc
					.getPageSegmentBean();
			String filterMode = mtSegmentBean.getNewFilterMode();

			String viewOption = "allMetrics";

			if ("allMetricsMode".equals(filterMode)) {
				viewOption = "allMetrics";
			} else if ("metricsWithThresholdsMode".equals(filterMode)) {
				viewOption = "metricsWithThresholds";
			}

			properties.put("viewOption", viewOption);
			String addMetricsPageURL = URLUtil.getURL(ServletUtil
					.getServletContextPath(request,
							"metrics/template/addMetrics"), properties, null);

			pageForward = new PageForward(addMetricsPageURL, true);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("GOING TO ADD METRICS PAGE");
			m_log
					.debug("TemplatesWizardController.handleMetricThresholdsTabEvent: OUT");
		}

		return pageForward;
	}

	/**
	 * Like the other tab handlers that return null, these leave the event to super.handleEvent.
	 */
	private PageForward handlePoliciesTabEvent(PageInfo info, String event) {
		return null;
	}

	private PageForward handleCollectionsTabEvent(PageInfo info, String event) {
		return null;
	}

	private PageForward handleAccessTabEvent(PageInfo info, String event) {
		return null;
	}

	/**
	 * Reads the cached Template, which prepareData has already loaded, and copies its name,
	 * localized target type, owner and description into the view map. The Template is stored back
	 * unchanged under the same key.
	 */
	private void prepareGeneralTabData(PageInfo info, HashMap templateViewBean) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("TemplatesWizardController.prepareGeneralTabData: IN");
		}
		traceParams(info);

		ServletContext context = info.getServletContext();
		HttpServletRequest request = info.getServletRequest();
		Map properties = info.getProperties();

		String nodeValue = "okNode";
		String errorMessage = "";

		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		Template templateModelBean = MonitoringSettingsUtil
				.getCachedTemplateModelBean(context, request, templateName,
						templateTargetType, mode);

		String templateNameFromModelBean = templateModelBean.getName();
		String localizedTargetType = TargetMetricUtil
				.getLocalizedTargetTypeLabel(request, templateModelBean
						.getTargetType());
		String templateOwner = templateModelBean.getOwner();
		String templateDescription = templateModelBean.getDescription();

		if ((templateDescription == null)
				|| (templateDescription.trim().length() == 0)) {
			templateDescription = "";
		}

		MonitoringSettingsUtil.setCachedTemplateModelBean(context, request,
				templateName, templateTargetType, mode, templateModelBean);

		templateViewBean.put("templateNameKey", templateNameFromModelBean);
		templateViewBean.put("templateTargetTypeNLS", localizedTargetType);
		templateViewBean.put("templateOwner", templateOwner);
		templateViewBean.put("templateDescription", templateDescription);
		templateViewBean.put("mode", mode);

		request.setAttribute("templateViewBean", templateViewBean);

		if (m_log.isDebugEnabled())
			m_log.debug("TemplatesWizardController.prepareGeneralTabData: OUT");
	}

	/**
	 * The thresholds page gets its own "viewBean". view and copyMode hide the Add button, and only
	 * view gets the read-only descriptive text. The segment bean's type and Template are filled in
	 * only when still unset, so values already set by the segment are kept.
	 */
	private void prepareMetricThresholdsTabData(ServletContext context,
			HttpServletRequest request, String fileName, Map properties,
			Template templateModelBean) {
		HashMap viewBean = new HashMap();
		String mode = (String) properties.get("mode");
		ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(),
				request);

		if (("view".equals(mode)) || ("copyMode".equals(mode))) {
			viewBean.put("showAddButton", Boolean.FALSE);
			if ("view".equals(mode)) {
				viewBean.put("descriptiveText", templMsg
						.getString("METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT_VIEW"));
			}
		} else {
			viewBean.put("showAddButton", Boolean.TRUE);
			viewBean.put("descriptiveText", templMsg
					.getString("METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT"));
		}

		request.setAttribute("viewBean", viewBean);

		PageSegmentContext psc = getPageSegmentContext(request,
				"metrics/target/metricThresholdsSegment", null);
		MetricThresholdsSegmentBean mtSegmentBean = (MetricThresholdsSegmentBean) psc
				.getPageSegmentBean();

		if (mtSegmentBean == null) {
			mtSegmentBean = new MetricThresholdsSegmentBean();
		}

		if (mtSegmentBean.getType() == null) {
			mtSegmentBean.setType("templateMetricThresholdsSegment");
		}

		if (mtSegmentBean.getModelBean() == null) {
			mtSegmentBean.setModelBean(templateModelBean);
		}
	}

	/**
	 * The policies segment bean is expected to be attached already. Its type and Template are
	 * overwritten on every request, so it always edits the current Template.
	 */
	private void preparePoliciesTabData(PageInfo info, Template modelBean) {
		HttpServletRequest request = info.getServletRequest();

		PageSegmentContext psc = getPageSegmentContext(request,
				"metrics/target/policiesSegment", null);
		PoliciesSegmentBean segmentBean = (PoliciesSegmentBean) psc
				.getPageSegmentBean();

		segmentBean.setType("templateMetricThresholdsSegment");
		segmentBean.setModelBean(modelBean);

		psc.setPageSegmentBean(segmentBean);
	}

	/**
	 * On the first visit the tests bean is created: empty, rooted at the context path plus "/", in
	 * copyMode, or taken from the Template otherwise. It is then given the form name and a return
	 * URL to the tests page, stored as "testsSegment" in the page cache and attached. The page
	 * cache map is expected to exist already. copyMode stops before the warning and instruction
	 * text.
	 */
	private void prepareTestsTabData(ServletContext context,
			HttpServletRequest request, Map prop, Template modelBean,
			HashMap viewBean) {
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		String cacheName = getCacheName(prop);

		HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session,
				cacheName);
		WebappTemplateData segmentBean = (WebappTemplateData) cacheMap
				.get("testsSegment");
		String mode = (String) prop.get("mode");

		if (segmentBean == null) {
			if ("copyMode".equals(mode))
				segmentBean = new WebappTemplateData(request.getContextPath()
						+ "/");
			else {
				segmentBean = modelBean.getWebappTemplateData();
			}

			if (segmentBean != null) {
				segmentBean.setFormName("templatesForm");

				segmentBean.setReturnURL(URLUtil.getURL(ServletUtil
						.getServletContextPath(request,
								"metrics/template/tests"), prop, null));

				cacheMap.put("testsSegment", segmentBean);

				PageSegmentContext psc = getPageSegmentContext(request,
						"webapp/tmpl/createWebappTemplateSegment", null);
				psc.setPageSegmentBean(segmentBean);
			}
		}

		if ("copyMode".equals(mode)) {
			return;
		}

		// The beacon privilege warning becomes the page's message, placed in the shared view map.
		if (segmentBean.getShowBeaconPrivilegeWarning()) {
			DictionaryData messageData = new DictionaryData();
			messageData.put("rendered", Boolean.TRUE);
			messageData
					.put("message", segmentBean.getBeaconPrivilegeWarning(request));
			messageData.put("messageType", "warning");
			viewBean.put("messageData", messageData);
		}

		HashMap testsViewBean = new HashMap();
		ResourceBundle webappMsg = NLSUtil.getBundle(WebappMsg.class.getName(),
				request);

		if ("view".equals(mode))
			testsViewBean.put("instrText", webappMsg
					.getString("TESTS_TAB_INSTR_TEXT_VIEW"));
		else {
			testsViewBean.put("instrText", webappMsg
					.getString("TESTS_TAB_INSTR_TEXT_EDIT"));
		}

		request.setAttribute("testsViewBean", testsViewBean);
	}

	/**
	 * Adds a warning when the Template's tests data has viewable sensitive content. The tip is
	 * shown only in edit mode.
	 */
	private void prepareAccessTabData(HttpServletRequest request,
			HashMap templateViewBean, Template templateModelBean, String mode) {
		WebappTemplateData w_data = templateModelBean.getWebappTemplateData();
		if ((w_data != null) && (w_data.hasViewableSensitive())) {
			ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class
					.getName(), request);
			DictionaryData messageData = new DictionaryData();
			messageData.put("rendered", Boolean.TRUE);
			messageData.put("message", templMsg.getString("ACCESS_TAB_WARNING"));
			messageData.put("messageType", "warning");
			templateViewBean.put("messageData", messageData);
		}

		Boolean showTip = Boolean.FALSE;
		if ("edit".equals(mode))
			showTip = Boolean.TRUE;
		templateViewBean.put("showTip", showTip);
	}

	/**
	 * Logs every request parameter and its value at debug level; with debug logging off it only
	 * walks the names.
	 */
	public static void traceParams(PageInfo info) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("Entering ControllerUtil.traceParams()");
		}

		HttpServletRequest request = info.getServletRequest();

		Enumeration parameters = request.getParameterNames();

		while (parameters.hasMoreElements()) {
			String parameter = (String) parameters.nextElement();

			if (m_log.isDebugEnabled()) {
				m_log.debug("Request parameter: " + parameter + " Value: "
						+ request.getParameter(parameter));
			}
		}
	}

	/**
	 * Builds the page cache name from a fixed prefix plus name, target type and mode. A missing
	 * name, or create or createLike mode, uses "" for the name. For example, "CPU", "host", "edit"
	 * gives "propertyPageCachemetrics/template/generalCPUhostedit". A null target type or mode is
	 * concatenated as "null".
	 */
	public static String getCacheName(Map properties) {
		String templateName = (String) properties.get("templateName");
		String templateTargetType = (String) properties
				.get("templateTargetType");
		String mode = (String) properties.get("mode");

		if ((templateName == null) || ("create".equals(mode))
				|| ("createLike".equals(mode))) {
			templateName = "";
		}

		return "propertyPageCache" + "metrics/template/general" + templateName
				+ templateTargetType + mode;
	}

	/**
	 * Removes the session page cache named by getCacheName, which holds the segment beans of every
	 * tab for this template, type and mode.
	 */
	private void resetCache(ServletContext context,
			HttpServletRequest request, Map properties) {
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		String cacheName = getCacheName(properties);

		cacheMgr.resetCachedObject(request.getSession(), cacheName);
	}

	/**
	 * Returns the cached Template, or builds a new one when none is cached: in create mode from
	 * the target name and current user, otherwise from the template name. A Template whose init
	 * fails is logged, not cached, and the exception is thrown. On success it is cached under the
	 * properties key, and "init" is set in isInit when a map was passed.
	 */
	private Template getTemplateModelBean(HttpServletRequest request,
			Map prop, HashMap isInit) throws Exception {
		ServletContext context = request.getSession().getServletContext();

		String templateName = (String) prop.get("templateName");
		String templateTargetType = (String) prop.get("templateTargetType");
		String mode = (String) prop.get("mode");
		String targetName = (String) prop.get("target");

		Template templateModelBean = MonitoringSettingsUtil
				.getCachedTemplateModelBean(context, request, templateName,
						templateTargetType, mode);

		if (templateModelBean == null) {
			if (isInit != null) {
				isInit.put("init", "true");
			}

			if ("create".equals(mode)) {
				templateModelBean = new Template(targetName,
						templateTargetType, LoginUtil.getUserName(request), mode);
			} else {
				templateModelBean = new Template(templateName,
						templateTargetType, mode);
			}

			Exception ex = templateModelBean.init(context, request);
			if (ex != null) {
				m_log.error(ex.getMessage(), ex);
				throw ex;
			}

			MonitoringSettingsUtil.setCachedTemplateModelBean(context, request,
					templateName, templateTargetType, mode, templateModelBean);
		}

		return templateModelBean;
	}
}
