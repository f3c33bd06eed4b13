package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.nav.TreeBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.chronos.data.TxnRecorderUtil;
import oracle.sysman.eml.chronos.data.TxnWizTableData;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestBaseHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.TestGenUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPageUIBean;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * Controller class for implementing the functionality related to multiple pages of a transaction wizard.
 */
public class TxnWizardController extends GenSvcTestBaseHandler
{

	private static final Category m_log = Category.getInstance("console.csm.target"); //$NON-NLS-1$

	public static final String TXN_WIZ_EDIT_TEXT_DATA = "txnEditWizardTextData"; //$NON-NLS-1$

	public static final String TXN_WIZ_CREATE_TEXT_DATA = "txnCreateWizardTextData"; //$NON-NLS-1$

	public static final String TXN_WIZ_TABLE_DATA = "txnWizardTableData"; //$NON-NLS-1$

	public static final String TXN_WIZ_NAV_DATA = "txnWizNavData"; //$NON-NLS-1$

	private static final String TXN_ID_STR = "id"; //$NON-NLS-1$

	private static final String PROCESS_RECORDING_EVENT = "processRecord"; //$NON-NLS-1$

	public Map filterPageProperties(String transitionName, Map properties) throws IllegalArgumentException
	{
		Map newProperties = super.filterPageProperties(transitionName, properties);

		// Following call will add properties specific to Transaction Wizards
		TxnControllerUtil.filterPageProperties(transitionName, newProperties, properties);

		return newProperties;
	}

	protected void populatePageSegmentBeans(HttpServletRequest request, boolean addToOutputStateMap)
	{
		TestPageUIBean testBean = getTestPageUIBean(request);

		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);

		if (testBean != null)
		{
			PageSegmentContext[] pscs = getPageSegmentContexts(request);

			for (int i = 0; i < pscs.length; i++)
			{
				PageSegmentContext psc = pscs[i];

				if (psc != null)
				{
					String pscType = psc.getPageSegmentType();
					if ("gensvc/admin/segments/testGeneral".equals(pscType)) //$NON-NLS-1$
					{
						TestGenUIBean testGenUIBean = testBean.getTestGenUIBean();
						testGenUIBean.setAllowTestTypeChoices(false);
						psc.setPageSegmentBean(testGenUIBean);
					}
					else if ("gensvc/admin/segments/testProps".equals(pscType)) //$NON-NLS-1$
					{
						psc.setPageSegmentBean(testBean.getTestPropUIBean());
					}
					else if ("gensvc/admin/segments/testMetrics".equals(pscType)) //$NON-NLS-1$
					{
						psc.setPageSegmentBean(testBean.getTestMetricsUIBean());
					}
					else if ("gensvc/admin/segments/stepProps".equals(pscType)) //$NON-NLS-1$
					{
						if (txnWizTableData != null)
							psc.setPageSegmentBean(txnWizTableData.getStepPropUIBean());
					}
					else if ("gensvc/admin/segments/testTxn".equals(pscType)) //$NON-NLS-1$
					{
						if (txnWizTableData != null)
							psc.setPageSegmentBean(txnWizTableData.getTestTxnUIBean());
					}
				} // if (psc != null)
			} // for (int i=0; i< pscs.length; i++)
		} // if (testBean != null)

		super.populatePageSegmentBeans(request, addToOutputStateMap);
	}

	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event"); //$NON-NLS-1$

		// Skip all validations on forwarded pages.
		if (GenSvcUtil.isForwardedPage(request))
			return null;

		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);

		TestPageUIBean bean = getTestPageUIBean(request);

		if ((bean == null || txnWizTableData == null) && !"cancel".equals(event)) //$NON-NLS-1$
		{
			return GenSvcUtil.getCacheExpiredPage(request, "gensvc/admin/gensvcTestsBcns"); //$NON-NLS-1$
		}

		if (bean != null && !bean.getHasPrivilege())
		{
			return GenSvcUtil.getErrorPage(request, bean.getTestUIIntgMessage().getReturnUrl(), null);
		}

		updateForm(pageInfo);

		boolean validateTxnData = false;
		boolean validateStep = false;

		String path = pageInfo.getPath();

		if ("monitoring/website/txn/txnGenProps".equals(path)) //$NON-NLS-1$
		{
			if ("continue".equals(event) || "ok".equals(event) || "performTest".equals(event)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				// we are coming from txn gen props page and leaving this page after successful
				// validation.
				validateTxnData = true;
			}
		}
		else if ("monitoring/website/txn/txnUserActionDetails".equals(path)) //$NON-NLS-1$
		{
			if ("continueUserActionDetail".equals(event) || "nextUserActionDetail".equals(event)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				// we are coming from txn drilldown page and leaving this page after successful
				// validation.
				validateStep = true;
			}
		}

		if (validateTxnData)
		{
			TransactionData txnData = txnWizTableData.getTransactionData();

			checkBlankStepNames(request, txnData.getRootStep());

			checkBlankStepgroupNames(request, txnData);

			return super.validate(pageInfo);
		}
		else if (validateStep)
		{
			TransactionData.Step step = getStepInCache(request);

			if (step != null)
			{
				checkBlankStepNames(request, step);

				checkStepURLSettings(request, step);

				return super.validate(pageInfo);
			}
		}

		return null;

	}

	/**
	 * Check for step name being blank, or there are no steps.
	 */
	private void checkBlankStepNames(HttpServletRequest request, TransactionData.Step step)
	{
		// Show error if transaction with no user action and no non-user action
		if ((step.getNumberOfChildren() == 0) && (step.getParent() == null))
		{
			GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_NO_USER_ACTION_ERR_MSG")); //$NON-NLS-1$
			return;
		}

		int n = step.getNumberOfChildren();

		for (int i = 0; i < n; i++)
		{
			TransactionData.Step currStep = step.getStepAt(i);

			if (!TxnControllerUtil.isNotEmpty(currStep.getName()))
			{
				// Show error if any of the user action name is empty
				GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_EMPTY_USER_ACTION_NAME_ERR_MSG")); //$NON-NLS-1$
				return;
			}
		}

	}

	/**
	 * Check for user action group name being blank
	 */
	private void checkBlankStepgroupNames(HttpServletRequest request, TransactionData txnData)
	{
		ArrayList stepgroups = txnData.getStepgroups();

		if (stepgroups == null || stepgroups.size() == 0)
			return;

		int n = stepgroups.size();

		for (int i = 0; i < n; i++)
		{
			TransactionData.Stepgroup currStepgroup = (TransactionData.Stepgroup) stepgroups.get(i);

			// Check only for name of stepgroup
			if (!TxnControllerUtil.isNotEmpty(currStepgroup.getName()))
			{
				// Show error if any of the user action group names is empty
				GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_EMPTY_USER_ACTION_GROUP_NAME_ERR_MSG")); //$NON-NLS-1$
				break;
			}
		}
	}

	/**
	 * Check if the configuration of the step is proper or not
	 */
	private void checkStepURLSettings(HttpServletRequest request, TransactionData.Step step)
	{
		Object postData = step.getProperty("post_data", false); //$NON-NLS-1$
		Object httpMthd = step.getProperty("http_method", false); //$NON-NLS-1$

		if ((postData != null) && (!"P".equals(httpMthd))) //$NON-NLS-1$
			GenSvcUtil.showError(request, getWebsiteRB(request).getString("STEP_POST_METHOD_SELECTION_ERR_MSG")); //$NON-NLS-1$
	}

	/**
	 * Update the values displayed on the page to UI cache.
	 */
	private void updateForm(PageInfo pageInfo)

	{
		HttpServletRequest request = pageInfo.getServletRequest();

		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);

		if (txnWizTableData != null)
		{
			// Force set the current step to root step if we are coming from test props elements
			String path = pageInfo.getPath();

			// Reset current step as we always want to come back to parent step i.e. Data set/Transaction properties page
			TransactionData.Step step = txnWizTableData.getStep();

			if (step != null)
			{
				if ("monitoring/website/txn/txnGenProps".equals(path)) //$NON-NLS-1$
				{
					if (step != txnWizTableData.getTransactionData().getRootStep())
						txnWizTableData.setStep(txnWizTableData.getTransactionData().getRootStep());
				}
				else
				{
					// Check if stepHashCode has been set from the drill down page,
					// if it's not set, it means we are back to previous page by clicking on breadcrumb.
					String currentHashCode = String.valueOf(step.hashCode());
					String stepHashCode = request.getParameter("stepHashCode"); //$NON-NLS-1$
					if ((stepHashCode != null) && !currentHashCode.equals(stepHashCode))
					{
						TransactionData.Step newStep = txnWizTableData.getStepByHashCode(stepHashCode);
						if (newStep != null)
							txnWizTableData.setStep(newStep);
					}
				}

			}

			String event = request.getParameter("event"); //$NON-NLS-1$

			// Do not update the values on the page to UI cache if we came via cancel button
			if ("monitoring/website/txn/txnGenProps".equals(path) && !"cancel".equals(event)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				updateTxnUIForm(request, txnWizTableData);
			}
			else if ("monitoring/website/txn/txnUserActionDetails".equals(path) && !"cancelDetails".equals(event)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				updateStepUIForm(request, txnWizTableData);
			}
		}
	}

	/**
	 * Update UI values in the cache for step properties page.
	 */
	private void updateStepUIForm(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		String stepName = request.getParameter("stepName"); //$NON-NLS-1$
		TransactionData.Step step = txnWizTableData.getStep();
		if (TxnControllerUtil.isNotEmpty(stepName))
			step.setName(stepName);

		updateStepsTable(request, txnWizTableData);
	}

	/**
	 * Update UI values in the cache for transaction general properties page.
	 */
	private void updateTxnUIForm(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		TransactionData txnData = txnWizTableData.getTransactionData();

		// Update the values of steps table.
		updateStepsTable(request, txnWizTableData);

		// Update the list of stepgroups
		ServletRequestDataSet stepGroupdataSet = new ServletRequestDataSet(request, "userActionGroupTableData"); //$NON-NLS-1$
		int len = stepGroupdataSet.getLength();
		int stepgroupTableOffset = txnWizTableData.getStepGroupTableValue().intValue() - 1;

		for (int i = 0; i < len; i++)
		{
			String stepgroupName = request.getParameter("userActionGroupTableData:useActionGroupName:" + i); //$NON-NLS-1$
			String stepGroupId = request.getParameter("userActionGroupTableData:id:" + i); //$NON-NLS-1$

			// Only rows without an id are updated.
			if (TxnControllerUtil.isNotEmpty(stepGroupId))
				continue;

			TransactionData.Stepgroup stepGroup = txnData.getStepgroupAt(i + stepgroupTableOffset);
			if (stepGroup != null)
			{
				if (stepgroupName != null)
					stepGroup.setName(stepgroupName);

				// Update the txnWizTableData also to get the latest list of steps and other properties
				txnWizTableData.updateStepgroupRow(i, stepGroup);
			}
		}

		int selectedStepgroup = GenSvcUtil.getSingleSelectionIndex(request, "userActionGroupTableData"); //$NON-NLS-1$
		if (selectedStepgroup != -1)
		{
			selectedStepgroup += txnWizTableData.getStepGroupTableValue().intValue() - 1;
			txnWizTableData.setLastSeletedStepgroupIndex(selectedStepgroup);
		}

	}

	/**
	 * Update UI values in the cache for step table.
	 */
	private void updateStepsTable(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "userActionTableData"); //$NON-NLS-1$
		int length = dataSet.getLength();
		int stepTableOffset = txnWizTableData.getStepTableValue().intValue() - 1;

		for (int i = 0; i < length; i++)
		{
			String stepName = request.getParameter("userActionTableData:useActionName:" + i); //$NON-NLS-1$
			String stepId = request.getParameter("userActionTableData:id:" + i); //$NON-NLS-1$

			// Only rows without an id are updated.
			if (TxnControllerUtil.isNotEmpty(stepId))
				continue;

			TransactionData.Step step = txnWizTableData.getStepAt(i + stepTableOffset);
			if (step != null)
			{
				if (stepName != null)
					step.setName(stepName);

				// Update the txnWizTableData also to get the latest list of steps and other properties
				txnWizTableData.updateStepRow(step, i);
			}
		}

		int selectedStep = GenSvcUtil.getSingleSelectionIndex(request, "userActionTableData"); //$NON-NLS-1$
		if (selectedStep != -1)
		{
			selectedStep += txnWizTableData.getStepTableValue().intValue() - 1;
			txnWizTableData.setLastSelectedStepIndex(selectedStep);
		}
	}

	/**
	 * Returns the localized page header value.
	 * In case of Step Details page, page header is not a static string, it is based on
	 * the context in which we have come to this page.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		if ("monitoring/website/txn/txnUserActionDetails".equals(pageInfo.getFileName())) //$NON-NLS-1$
		{
			return getStepDetailsPageHeader(pageInfo.getServletRequest());
		}

		return super.getPageHeader(pageInfo);
	}

	private String getStepDetailsPageHeader(HttpServletRequest request)
	{
		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
		if (txnWizTableData != null)
		{
			TransactionData.Step step = getStepInCache(request);
			String stepPageHeaderMode = txnWizTableData.getStepPageHeaderMode(step);

			if ("edit".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				String columnAndName = ""; //$NON-NLS-1$
				if (step != null && step.getName() != null)
					columnAndName = ": " + step.getName(); //$NON-NLS-1$
				
				return GenSvcUtil.getLocalizedString(request, "EDIT_STEP", GensvcResourceBundle.class.getName(), "Edit Step")+columnAndName;  //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if ("create".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				return GenSvcUtil.getLocalizedString(request, "CREATE_STEP", GensvcResourceBundle.class.getName(), "Create Step");  //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if ("insertAfter".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				// Add appropriate context to app. page header.
				return GenSvcUtil.getLocalizedString(request, "CREATE_STEP", GensvcResourceBundle.class.getName(), "Create Step")+" "+getWebsiteRB(request).getString("INSERT_AFTER_HEADER_CONTEXT");  //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if ("insertBefore".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				// Add appropriate context to app. page header.
				return GenSvcUtil.getLocalizedString(request, "CREATE_STEP", GensvcResourceBundle.class.getName(), "Create Step")+" "+getWebsiteRB(request).getString("INSERT_BEFORE_HEADER_CONTEXT");  //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return ""; // Return blank header as fallback mechanism, if UI cache is lost. //$NON-NLS-1$
	}

	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		if (GenSvcUtil.isForwardedPage(request))
			return null;

		String event = request.getParameter("event"); //$NON-NLS-1$

		if (event == null)
		{
			return super.handleEvent(pageInfo);
		}
		PageForward newPage = null;

		String path = pageInfo.getPath();

		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);

		if ("monitoring/website/txn/txnGenProps".equals(path)) //$NON-NLS-1$
		{
			if (event.equals("createUserAction") || event.equals("insertBeforeUserActionDetail") || event.equals("insertAfterUserActionDetail")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				newPage = handleCreateUserAction(pageInfo, event, txnWizTableData);
			}
			else if (event.equals("createUserActionGroup")) //$NON-NLS-1$
			{
				newPage = handleCreateUserActionGroup(request, txnWizTableData);
			}
			else if (event.equals("record")) //$NON-NLS-1$
			{
				newPage = handleRecord(pageInfo);
			}
			else if (event.equals("editUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleEditUserActionDetail(pageInfo, txnWizTableData);
			}
			else if (event.equals("editUserActionGroup")) //$NON-NLS-1$
			{
				newPage = handleEditUserActionGroupDetail(request, txnWizTableData);
			}
			else if (event.equals("deleteUserActionGroup")) //$NON-NLS-1$
			{
				newPage = handleRemoveUserActionGroupDetail(txnWizTableData);
			}
			else if (event.equals("moveUpUserActionDetail") || event.equals("moveDownUserActionDetail") //$NON-NLS-1$ //$NON-NLS-2$
					|| event.equals("deleteUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleUserActionDetailOperations(request, event, txnWizTableData);
			}
			else if (GenSvcUtil.isTableEvent(request, "userActionTableData") || GenSvcUtil.isTableEvent(request, "userActionGroupTableData")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				newPage = handleTableEvent(request, txnWizTableData);
			}
			else if (event.equals("verifyUserAction")) //$NON-NLS-1$
			{
				newPage = handleVerifyUserActions(request, txnWizTableData.getTransactionData());
			}
			else if (event.equals("playback")) //$NON-NLS-1$
			{
				newPage = handlePlayBack(pageInfo, "DHTML"); //$NON-NLS-1$
			}
			else if (event.equals("PlayHTTP")) //$NON-NLS-1$
			{
				newPage = handlePlayBack(pageInfo, "HTTP"); //$NON-NLS-1$
			}
			else if (event.equals(PROCESS_RECORDING_EVENT))
			{
				newPage = handleProcessRecord(pageInfo, txnWizTableData);
			}
			else if ("refresh".equals(event)) //$NON-NLS-1$
			{
				txnWizTableData.populateTxnPageData();
			}
			else if ("changeStepListMode".equals(event)) //$NON-NLS-1$
			{
				newPage = handleChangeStepListMode(request, txnWizTableData);
			}
			else if ("txnPlaybackModeChangeEvent".equals(event)) //$NON-NLS-1$
			{
				newPage = handleChangePlaybackModeEvent(request, txnWizTableData);
			}
		}
		else if ("monitoring/website/txn/txnUserActionDetails".equals(path)) //$NON-NLS-1$
		{
			if (event.equals("cancelDetails")) //$NON-NLS-1$
			{
				newPage = handleCancelFromDrillDownPage(pageInfo, txnWizTableData);
			}
			else if (event.equals("nextUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleNextUserAction(request, txnWizTableData);
			}
			else if (event.equals("continueUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleContinueUserAction(request, txnWizTableData);
			}
			else if (event.equals("createUserAction") || event.equals("insertBeforeUserActionDetail") || event.equals("insertAfterUserActionDetail")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				newPage = handleCreateUserAction(pageInfo, event, txnWizTableData);
			}
			else if (event.equals("editUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleEditUserActionDetail(pageInfo, txnWizTableData);
			}
			else if (event.equals("moveUpUserActionDetail") || event.equals("moveDownUserActionDetail") //$NON-NLS-1$ //$NON-NLS-2$
					|| event.equals("deleteUserActionDetail")) //$NON-NLS-1$
			{
				newPage = handleUserActionDetailOperations(request, event, txnWizTableData);
			}
			else if (GenSvcUtil.isTableEvent(request, "userActionTableData")) //$NON-NLS-1$
			{
				newPage = handleTableEvent(request, txnWizTableData);
			}
		}

		// This depends on action defined in our JSP page 
		if (txnWizTableData != null)
		{
			if ("showSteps".equals(event)) //$NON-NLS-1$
			{
				txnWizTableData.setSubTabIndex(0);
			}
			else if ("showGroups".equals(event)) //$NON-NLS-1$
			{
				txnWizTableData.setSubTabIndex(1);
			}
			else if ("showProps".equals(event)) //$NON-NLS-1$
			{
				txnWizTableData.setSubTabIndex(2);
			}
		}

		return newPage != null ? newPage : super.handleEvent(pageInfo);

	}

	/**
	 * Formats the transaction for playback and forwards to the playback data page.
	 */
	private PageForward handleVerifyUserActions(HttpServletRequest request, TransactionData txnData)
	{
		StringBuffer txnDataStrBuf = new StringBuffer();
		boolean isValidData = TxnRecorderUtil.formatPlayBackTxn(txnData, txnDataStrBuf);

		if (!isValidData)
		{
			String msg = getWebsiteRB(request).getString("INVALID_TXN_DATA_PB_MSG"); //$NON-NLS-1$
			GenSvcUtil.showError(request, msg);
			return null;
		}

		request.setAttribute("txnData", txnDataStrBuf.toString()); //$NON-NLS-1$
		CacheHelper.setCachedObject(request.getSession().getServletContext(), request, txnData.getId(), txnData);

		return new PageForward("monitoring/website/txn/playbackdata"); //$NON-NLS-1$

	}

	private PageForward handleNextUserAction(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		TransactionData txnData = txnWizTableData.getTransactionData();
		TransactionData.Step step = txnWizTableData.getStep();
		String event = "createUserAction"; //$NON-NLS-1$
		if (step == null || GenSvcUtil.hasError(request))
			return null;

		TransactionData.Step parent = step.getParent();
		String stepPageHeaderMode = txnWizTableData.getStepPageHeaderMode(step);
		if ("create".equals(stepPageHeaderMode)) //$NON-NLS-1$
		{
			if ( !checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
				return null;
			
			parent.addChild(step);
		}

		TransactionData.Step newStep = txnData.new Step();
		newStep.setParent(step.getParent());

		// Populate the default properties of the step
		MetadataUtil.populateDefaultProperties(newStep, request);

		// User actions (mode 1) sit under the root step, http steps (mode 2) below them
		if (newStep.getParent() == txnWizTableData.getTransactionData().getRootStep())
		{
			Integer requestMode = new Integer(1);
			newStep.setProperty("req_mode", requestMode); //$NON-NLS-1$
		}
		else
		{
			Integer requestMode = new Integer(2);
			newStep.setProperty("req_mode", requestMode); //$NON-NLS-1$
		}

		txnWizTableData.setStep(newStep);
		txnWizTableData.setStepPageHeaderMode(newStep, event);

		return null;
	}

	/**
	 * Checks if we can add url to the step hierarchy. Specified step must have valid parent,
	 * and its request mode should match the request mode of parent step
	 *
	 */
	private boolean checkStepRequestMode(HttpServletRequest request, String event, TransactionData txnData, TransactionData.Step step)
	{
		TransactionData.Step parent = step.getParent();
		if (parent == null)
		{
			GenSvcUtil.showError(request, "checkStepRequestMode: parent is null"); //$NON-NLS-1$
			return false;
		}

		Integer requestMode = (Integer) step.getProperty("req_mode", false); //$NON-NLS-1$

		if (requestMode == null)
		{
			GenSvcUtil.showError(request, "checkStepRequestMode: requestMode is null"); //$NON-NLS-1$
			return false;
		}

		if (parent == txnData.getRootStep())
		{
			if (requestMode.intValue() != 1)
			{
				if ( !"edit".equals(event)) //$NON-NLS-1$
					GenSvcUtil.showError(request, getWebsiteRB(request).getString("HTTP_STEP_MUST_BE_A_USER_ACTION_IN_CREATE")); //$NON-NLS-1$
					
				return false;
			}
		}
		else
		{
			if (requestMode.intValue() == 1)
			{
				if ( !"edit".equals(event)) //$NON-NLS-1$
					GenSvcUtil.showError(request, getWebsiteRB(request).getString("HTTP_STEP_MUST_NOT_BE_A_USER_ACTION_CREATE")); //$NON-NLS-1$
				
				return false;
			}
		}

		return true;
	}

	private PageForward handleContinueUserAction(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		TransactionData txnData = txnWizTableData.getTransactionData();
		TransactionData.Step step = txnWizTableData.getStep();

		boolean updateGroups = false;

		if (step != null && !GenSvcUtil.hasError(request))
		{
			TransactionData.Step parent = step.getParent();

			if (parent == null)
				return null;

			int lastSelectedIndex = txnWizTableData.getLastSelectedStepIndex(parent);

			String stepPageHeaderMode = txnWizTableData.getStepPageHeaderMode(step);

			if ("insertBefore".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				if ( !checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
					return null;
				
				parent.insertChild(lastSelectedIndex, step);
			}
			else if ("insertAfter".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				if (lastSelectedIndex >= parent.getNumberOfChildren())
				{
					if ( !checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
						return null;

					parent.addChild(step);
				}
				else
				{
					if ( !checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
						return null;

					parent.insertChild(lastSelectedIndex + 1, step);
				}
			}
			else if ("create".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				if ( !checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
					return null;

				parent.addChild(step);
			}

			else if ("edit".equals(stepPageHeaderMode)) //$NON-NLS-1$
			{
				TransactionData.Step oldStep = txnWizTableData.getOriginalStep(step);
				TransactionData.Step original = txnWizTableData.getOriginalStep(oldStep);

				if (original == null)
					original = oldStep;

				// Edit existing step
				if (checkStepRequestMode(request, stepPageHeaderMode, txnData, step))
				{
					parent.replaceChild(oldStep, step);

					txnWizTableData.setOriginalStep(step, txnWizTableData.getOriginalStep(oldStep));
					txnWizTableData.removeOriginalStep(oldStep);
					
					if (parent == txnData.getRootStep())
					{
						// Parent of edited steps is also context node (user action pg node)
						// If this step is also in one of user action groups,
						// we have to update that list so that it contains new step instead of old one
						
						int g = txnData.getNumberOfStepgroups();
						for (int j = 0; j < g; j++)
						{
							TransactionData.Stepgroup group = txnData.getStepgroupAt(j);
							if ((group).containsStep(oldStep))
							{
								(group).removeStep(oldStep);
								(group).addStep(step);
								
								updateGroups = true;
							}
						}						
					}
				}
				else
				{
					Integer requestMode = (Integer) step.getProperty("req_mode", false); //$NON-NLS-1$

					if (requestMode != null)
					{

						//
						// Convert http step to user action
						//
						if (requestMode.intValue() == 1)
						{
							parent.replaceChild(oldStep, step);
							parent.removeChild(step);

							txnWizTableData.removeOriginalStep(oldStep);
							txnWizTableData.setOriginalStep(step, step);

							if (original != null)
							{
								original.getParent().removeChild(original);
							}

							int lastSelectedStepIndexInRoot = txnWizTableData.getLastSelectedStepIndex(txnData.getRootStep());
							if( -1 < lastSelectedStepIndexInRoot && lastSelectedStepIndexInRoot < txnData.getNumberOfSteps()-1 )
							{
								step.setParent(null);
								txnData.insertStep(lastSelectedStepIndexInRoot+1,step);
							}
							else
							{
								// Append as the last user action.
								step.setParent(null);
								txnData.addStep(step);
							}

							String message = getWebsiteRB(request).getString("HTTP_STEP_TO_USER_ACTION_CONFIRM_MSG"); //$NON-NLS-1$
							String[] args =
							{ step.getName() };
							message = MessageFormat.format(message, args);
							GenSvcUtil.showConfirmation(request, message);
						}

						//
						// Convert user action to http step
						//
						else
						{
							int lastSelectedStepIndexInRoot = txnWizTableData.getLastSelectedStepIndex(txnData.getRootStep());
							if (lastSelectedStepIndexInRoot <= 0)
							{
								GenSvcUtil.showError(request, getWebsiteRB(request).getString("HTTP_STEP_NO_FIRST_USER_ACTION_ERR")); //$NON-NLS-1$
								return null;
							}

							parent.replaceChild(oldStep, step);
							parent.removeChild(step);

							txnWizTableData.removeOriginalStep(oldStep);
							txnWizTableData.setOriginalStep(step, step);
							
							if (parent == txnData.getRootStep())
							{
								// The step is no longer a user action,
								// so remove it from any user action groups
								
								int g = txnData.getNumberOfStepgroups();
								for (int j = 0; j < g; j++)
								{
									TransactionData.Stepgroup group = txnData.getStepgroupAt(j);
									if ((group).containsStep(oldStep))
									{
										(group).removeStep(oldStep);
										updateGroups = true;
									}
								}						
							}
							
							TransactionData.Step newParent = txnData.getStepAt(lastSelectedIndex - 1);
							step.setParent(null);
							newParent.addChild(step);

							String message = getWebsiteRB(request).getString("HTTP_STEP_TO_NON_USER_ACTION_CONFIRM_MSG");//$NON-NLS-1$
							String[] args =
							{ step.getName(), newParent.getName() };
							message = MessageFormat.format(message, args);
							GenSvcUtil.showConfirmation(request, message);
						}
					}
				}
			}
			else
			{
				GenSvcUtil.showError(request, "handleContinue failed because the page mode is missing"); //$NON-NLS-1$
				return null;
			}

			// Populate the stepgroup table
			if (updateGroups)
				txnWizTableData.populateStepGroupData();
				
			txnWizTableData.setStep(parent);
			txnWizTableData.setLastSelectedStepIndex(parent.indexOf(step));

			// If parent is root, forward to txn/test properties page
			if (parent.getParent() == null)
			{
				PageForward newPage = new PageForward("monitoring/website/txn/txnGenProps"); //$NON-NLS-1$

				prepareForwardProperties(request, newPage);

				return newPage;
			}
			else
				return null;
		}
		return null;
	}

	private PageForward handleUserActionDetailOperations(HttpServletRequest request, String event, TxnWizTableData txnWizTableData)
	{

		TransactionData txnData = txnWizTableData.getTransactionData();

		// Get table current row
		int index = txnWizTableData.getLastSelectedStepIndex();

		if (event.equals("moveDownUserActionDetail")) //$NON-NLS-1$
		{
			if (index < txnWizTableData.getNumberOfChildren() - 1 && index >= 0)
			{
				txnWizTableData.relocateChild(index, index + 1);
			}
			else
			{
				GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_STEP_CANNOT_MOVE_DOWN_ERR_MSG")); //$NON-NLS-1$
			}
		}

		if (event.equals("moveUpUserActionDetail")) //$NON-NLS-1$
		{
			if (index > 0)
			{
				txnWizTableData.relocateChild(index, index - 1);
			}
			else
			{
				GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_STEP_CANNOT_MOVE_UP_ERR_MSG")); //$NON-NLS-1$
			}
		}

		if (event.equals("deleteUserActionDetail")) //$NON-NLS-1$
		{
			TransactionData.Step step = txnWizTableData.getStepAt(index);
			
			if( isStepInUser( txnData, step ))
			{
				GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_STEP_IN_USER_ERR_MSG"));//$NON-NLS-1$
			}
			else
			{
				txnWizTableData.removeChild(index);
				if( !txnData.haveSteps())
					txnWizTableData.setShowVerifyButton(false);
			}

		}

		return null;

	}

	/**
	 * Handles the edit step table action: edits a copy of the selected step on the details page.
	 */
	private PageForward handleEditUserActionDetail(PageInfo pageInfo, TxnWizTableData txnWizTableData)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		if (txnWizTableData.getIsTxnViewMode())
			return null;

		// Selected index is saved on the last selected index in the cache. we need to find it
		// and use it to set the current step e.g. txnWizTableData.setStep
		// Get table current row
		int idx = txnWizTableData.getLastSelectedStepIndex();
		if (idx != -1)
		{
			TransactionData.Step origStep = txnWizTableData.getStepAt(idx);
			
			// save the current step in table in the cache as we need it to compare with
			// the new one when we continue from the drilldown page.
			TransactionData.Step loStep = origStep.getCopy(false);
			
			txnWizTableData.setOriginalStep(loStep, origStep);

			loStep.setParent(txnWizTableData.getStep());

			// Disable NEXT USER ACTION on edit event
			txnWizTableData.setIsNextUserActionEnabled("false"); //$NON-NLS-1$

			txnWizTableData.setStep(loStep);

			// Set page header mode in cache according to the event
			txnWizTableData.setStepPageHeaderMode(loStep, "editUserActionDetail"); //$NON-NLS-1$

			if (!"monitoring/website/txn/txnUserActionDetails".equals(pageInfo.getPath())) //$NON-NLS-1$
			{
				PageForward newPage = new PageForward("monitoring/website/txn/txnUserActionDetails"); //$NON-NLS-1$
				prepareForwardProperties(request, newPage);
				return newPage;
			}
		}
		return null;
	}

	private PageForward handleRemoveUserActionGroupDetail(TxnWizTableData txnWizTableData)
	{
		TransactionData txnData = txnWizTableData.getTransactionData();

		int idx = txnWizTableData.getLastSelectedStepgroupIndex();

		if (idx != -1)
		{
			TransactionData.Stepgroup stepgroup = txnData.getStepgroupAt(idx);
			txnData.removeStepgroup(stepgroup);
			
			// Move the selection up if the last stepgroup was removed
			if (idx == txnData.getNumberOfStepgroups() && idx > 0)
				txnWizTableData.setLastSeletedStepgroupIndex(idx-1);
			
			txnWizTableData.populateStepGroupData();
		}
		return null;

	}

	/**
	 * Handles the edit stepgroup table action: edits a copy of the selected stepgroup on the details page.
	 */
	private PageForward handleEditUserActionGroupDetail(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{

		if (txnWizTableData.getIsTxnViewMode())
			return null;

		int idx = txnWizTableData.getLastSelectedStepgroupIndex();
		if (idx != -1)
		{
			TransactionData txnData = txnWizTableData.getTransactionData();

			//set current stepgroup
			TxnControllerUtil.setStepgroupInCache(request, txnData.getCopyOfStepgroupAt(idx));
			PageForward newPage = new PageForward("monitoring/website/txn/txnUserActionGroupDetails"); //$NON-NLS-1$
			prepareForwardProperties(request, newPage);
			return newPage;
		}
		return null;

	}

	private PageForward handleCreateUserAction(PageInfo pageInfo, String event, TxnWizTableData txnWizTableData)
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		TransactionData txnData = txnWizTableData.getTransactionData();

		// NEXT USER ACTION is enabled only when creating a user action at the root step.
		// This will be sent to step properties page as form param.
		if (event.equals("createUserAction") && (txnWizTableData.getStep() == txnData.getRootStep()) ) //$NON-NLS-1$
		{
			txnWizTableData.setIsNextUserActionEnabled("true"); //$NON-NLS-1$
		}
		else
		{
			txnWizTableData.setIsNextUserActionEnabled("false"); //$NON-NLS-1$
		}

		// Always create new Step copy
		TransactionData.Step loStep = txnData.new Step();
		loStep.setParent(txnWizTableData.getStep());

		// Populate the default properties of the step
		MetadataUtil.populateDefaultProperties(loStep, request);

		// Setup the request mode of the step
		if (loStep.getParent() == txnWizTableData.getTransactionData().getRootStep())
		{
			Integer requestMode = new Integer(1);
			loStep.setProperty("req_mode", requestMode); //$NON-NLS-1$
		}
		else
		{
			Integer requestMode = new Integer(2);
			loStep.setProperty("req_mode", requestMode); //$NON-NLS-1$
		}

		txnWizTableData.setStep(loStep);

		// Set page header mode in cache according to the event
		txnWizTableData.setStepPageHeaderMode(loStep, event);

		if (!"monitoring/website/txn/txnUserActionDetails".equals(pageInfo.getPath())) //$NON-NLS-1$
		{
			PageForward newPage = new PageForward("monitoring/website/txn/txnUserActionDetails"); //$NON-NLS-1$
			prepareForwardProperties(request, newPage);
			return newPage;
		}

		return null;
	}

	/**
	 *  Transitioning to step group detail page
	 */
	private PageForward handleCreateUserActionGroup(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		TransactionData txnData = txnWizTableData.getTransactionData();

		checkBlankStepNames(request, txnWizTableData.getStep());

		TxnControllerUtil.setStepgroupInCache(request, txnData.new Stepgroup());

		PageForward newPage = new PageForward("monitoring/website/txn/txnUserActionGroupDetails"); //$NON-NLS-1$
		prepareForwardProperties(request, newPage);
		return newPage;

	}

	/**
	 * Prepare the breadcrumb path from the links.
	 */
	private Vector generateBreadCrumbs(PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		Vector breadCrumbs = new Vector();

		// First add the property page as base.
		Link link = new Link();
		String linkName = "monitoring/website/txn/txnGenProps"; //$NON-NLS-1$

		GenSvcUtil.prepareDefaultProperties(request, link);

		link.setName(linkName);

		ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link, breadCrumbs, true, linkName);

		// add link to the target home page
		GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);

		// add link back to the transaction properties page
		Map props = new HashMap(5);

		TxnControllerUtil.prepareDefaultProperties(request, props);

		GenSvcLinkFactory.addLink(request, breadCrumbs, "monitoring/website/txn/txnGenProps", getPageHeader(pageInfo), props); //$NON-NLS-1$
		
		return breadCrumbs;
	}

	private PageForward handleRecord(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		// Construct the return URL
		Map props = new HashMap();

		TxnControllerUtil.prepareDefaultProperties(request, props);

		props.put("event", PROCESS_RECORDING_EVENT); //$NON-NLS-1$

		String returnUrl = URLUtil.getURL("monitoring/website/txn/txnGenProps", props); //$NON-NLS-1$

		// Get the TestUIIntgMessage from the bean and return back to it after processing the recording.
		TestPageUIBean testBean = getTestPageUIBean(request);
		TestUIIntgMessage intgMessage = new TestUIIntgMessage(testBean.getTestUIIntgMessage().getNavMode(), returnUrl);

		intgMessage.setTargetName(request.getParameter("target")); //$NON-NLS-1$
		intgMessage.setTargetType(request.getParameter("type")); //$NON-NLS-1$

		TransactionData txnData = testBean.getTest().getTransactionData();

		intgMessage.setBreadCrumbs(generateBreadCrumbs(pageInfo));

		if (txnData != null)
		{
			intgMessage.setTestId(txnData.getId());

			intgMessage.setTestType(txnData.getType());

			intgMessage.setTransactionData(txnData);

			return TestUIIntgUtil.getTestRecordPage(request, intgMessage);
		}

		return null;

	}

	private PageForward handleProcessRecord(PageInfo pageInfo, TxnWizTableData txnWizTableData)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		TransactionData newData = TestUIIntgUtil.getTransactionDataFromRequest(request);

		if (newData != null)
		{
			if (txnWizTableData.getIsTxnCreateMode())
			{
				// Let the user know the way test should be perform.
				ResourceBundle rb = getWebsiteRB(request);

				String testType = newData.getType();

				String playMode = rb.getString("TXN_PLAYBACK_MODE_HTTP_REQUESTS"); //$NON-NLS-1$
				if ("DHTML".equals(testType)) //$NON-NLS-1$
					playMode = rb.getString("TXN_PLAYBACK_MODE_DHTML_SCRIPT"); //$NON-NLS-1$

				GenSvcUtil.showInfo(request, MessageFormat.format(rb.getString("RECOMMENDED_PLAYBACK_MODE"), new String[]
				{ playMode })); //$NON-NLS-1$
			}

			// Repopulate the page data
			txnWizTableData.populateTxnPageData();
		}

		return null;

	}

	private PageForward handleCancelFromDrillDownPage(PageInfo pageInfo, TxnWizTableData txnWizTableData)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		TransactionData.Step step = txnWizTableData.getStep();

		TransactionData.Step parent = step.getParent();

		txnWizTableData.setStep(parent);

		if (parent == null)
			return null;

		// If parent is root, then forward to txn/test properties page
		if (parent.getParent() == null)
		{
			PageForward newPage = new PageForward("monitoring/website/txn/txnGenProps"); //$NON-NLS-1$

			prepareForwardProperties(request, newPage);

			return newPage;
		}
		else
			return null;
	}

	private PageForward handleTableEvent(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		String event = request.getParameter("event"); //$NON-NLS-1$
		if ("goto".equals(event)) //$NON-NLS-1$
		{
			String value = request.getParameter("value"); //$NON-NLS-1$
			String source = request.getParameter("source"); //$NON-NLS-1$

			txnWizTableData.updateTableNavigation(source, value);
		}

		return null;
	}

	private PageForward handlePlayBack(PageInfo pageInfo, String method)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		TestPageUIBean testBean = getTestPageUIBean(request);

		TransactionData txnData = testBean.getTest().getTransactionData();

		if (txnData == null || !txnData.haveSteps())
		{
			GenSvcUtil.showError(request, getWebsiteRB(request).getString("NO_STEP_DEFINED"));//$NON-NLS-1$
			return null;
		}

		Map props = new HashMap(5);

		TxnControllerUtil.prepareDefaultProperties(request, props);

		String returnUrl = URLUtil.getURL("monitoring/website/txn/txnGenProps", props); //$NON-NLS-1$

		// Get the TestUIIntgMessage from the bean and return back to it after the playback.
		TestUIIntgMessage intgMessage = new TestUIIntgMessage(testBean.getTestUIIntgMessage().getNavMode(), returnUrl);

		intgMessage.setTargetName(request.getParameter("target")); //$NON-NLS-1$
		intgMessage.setTargetType(request.getParameter("type")); //$NON-NLS-1$
		intgMessage.setTestId(request.getParameter("txnId")); //$NON-NLS-1$
		intgMessage.setTransactionData(txnData);
		intgMessage.setBreadCrumbs(generateBreadCrumbs(pageInfo));

		Map additionalParams = new HashMap();
		additionalParams.put("trace", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		additionalParams.put("method", method); //$NON-NLS-1$
		additionalParams.put("showResults", "false"); // do not show playback results on next page //$NON-NLS-1$ //$NON-NLS-2$

		return TestUIIntgUtil.getTestPlayPage(request, intgMessage, 5, additionalParams);
	}

	public static Vector getPlaybackResChartData(RenderingContext ctx, EmChartBean chart) throws Throwable
	{
		try
		{
			ServletRequest request = ServletRenderingContext.getServletRequest(ctx);

			TxnPlayBackResults pbResults = (TxnPlayBackResults) request.getAttribute("playBackResultsBean"); //$NON-NLS-1$

			if (pbResults == null)
			{
				m_log.error("Couldn't find repTxnPerfBean");
				return null;
			}

			Vector vec = pbResults.getChartData();

			if (m_log.isDebugEnabled())
				m_log.debug("Leaving getRepTxnPerfData()");
			return vec;
		}
		catch (Throwable ex)
		{
			m_log.error("Caught exception!" + ex.getMessage(), ex);
			throw ex;
		}
	}

	private PageForward handleChangeStepListMode(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		String value = request.getParameter("stepListModeSelector");//$NON-NLS-1$
		if (value != null)
			txnWizTableData.setStepListMode(value);

		return null;

	}

	private PageForward handleChangePlaybackModeEvent(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		String testType = request.getParameter("txnplaybackMode"); //$NON-NLS-1$
		if (testType != null)
		{
			TestPageUIBean testBean = getTestPageUIBean(request);
			if (testBean != null)
			{
				testBean.setTestType(request, testType);

				TransactionData txnData = testBean.getTest().getTransactionData();

				txnWizTableData.setTransactionData(txnData);

				// Populate the default thresholds of a DHTML test or Http test.
				MetadataUtil.populateDefaultThresholds(txnData, request);

			}
		}

		return null;
	}

	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		String path = pageInfo.getPath();

		// set onhelp values 
		WebappHelpTopics.setHelpTopic(pageInfo, path);

		TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);

		if (txnWizTableData != null)
		{
			TransactionData.Step step = txnWizTableData.getStep();

			if (txnWizTableData.getIsTxnViewMode())
			{
				// Hide all the create, edit, move, delete step buttons
				txnWizTableData.setShowCreateStepButton(false);
				txnWizTableData.setShowEditStepButton(false);
				txnWizTableData.setShowInsertStepButton(false);
				txnWizTableData.setShowDeleteStepButton(false);
				txnWizTableData.setShowMoveStepButton(false);
				txnWizTableData.setShowVerifyButton(false);
				txnWizTableData.setShowRecordButton(false);
			}
			else
			{
				txnWizTableData.setShowInsertStepButton(true);
				txnWizTableData.setShowEditStepButton(true);
				txnWizTableData.setShowDeleteStepButton(true);
				txnWizTableData.setShowCreateStepButton(true);

				// We show move steps button only when more than ONE steps
				if (step.getNumberOfChildren() > 1)
				{
					txnWizTableData.setShowMoveStepButton(true);
				}
				else
					txnWizTableData.setShowMoveStepButton(false);

				if (step.getParent() == null && step.getNumberOfChildren() > 0)
				{
					txnWizTableData.setShowVerifyButton(true);
				}
				else
					txnWizTableData.setShowVerifyButton(false);

				txnWizTableData.setShowRecordButton(true);

			}

			prepareDataForTemplateMode(pageInfo, txnWizTableData);

			// Need to prepare data appropriate for each pages
			if ("monitoring/website/txn/txnGenProps".equals(path)) //$NON-NLS-1$
			{
				// Adjust the table range as we added the number of rows dynamically.
				txnWizTableData.adjustStepTableRange();
				txnWizTableData.adjustStepgroupTableRange();

				prepareDataForSubTabs(request, txnWizTableData);
			}
			else if ("monitoring/website/txn/txnUserActionDetails".equals(path)) //$NON-NLS-1$
			{
				// Adjust the table range as we added the number of rows dynamically.
				txnWizTableData.adjustStepTableRange();

				if (step != null)
				{
					request.setAttribute("step", step); //$NON-NLS-1$
					request.setAttribute("stepHashCode", new Integer(step.hashCode())); //$NON-NLS-1$

					prepareContextTree(request, step);
				}

			}

			GenSvcHelp.setTestHelpTopic(request, pageInfo.getPath(), txnWizTableData.getTransactionData().getType(), "monitoring/website/txn/txnUserActionDetails".equals(path)); //$NON-NLS-1$
			TransactionData txnData = txnWizTableData.getTransactionData();

			request.setAttribute("txnWizTransactionData", txnData); //$NON-NLS-1$

			request.setAttribute("txnWizTableData", txnWizTableData); //$NON-NLS-1$

		}

		TestPageUIBean testBean = getTestPageUIBean(request);

		//Prepare Data for New Txn Wizard
		if (testBean != null)
		{
			TestUIIntgMessage intgMessage = testBean.getTestUIIntgMessage();
			TxnControllerUtil.prepareDataForCreateWizardMode(request, intgMessage);
		}

		return super.prepareData(pageInfo);
	}

	/**
	 * Prepare data for tabs on our wizard page.
	 */
	private void prepareDataForSubTabs(HttpServletRequest request, TxnWizTableData txnWizTableData)
	{
		request.setAttribute("showSteps", TxnWizTableData.SHOW_STEPS_ACTION); //$NON-NLS-1$
		request.setAttribute("showGroups", TxnWizTableData.SHOW_GROUPS_ACTION); //$NON-NLS-1$
		request.setAttribute("showProps", TxnWizTableData.SHOW_PROPS_ACTION); //$NON-NLS-1$

		// Set the selected tab index
		request.setAttribute("selectedSubTab", new Integer(txnWizTableData.getSubTabIndex()));
	}

	/**
	 * Prepare data appropriate for the various template modes handled by this page.
	 */
	private void prepareDataForTemplateMode(PageInfo pageInfo, TxnWizTableData txnWizTableData)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		String path = pageInfo.getPath();

		String navMode = null;

		TestPageUIBean testUIBean = getTestPageUIBean(request);

		TestUIIntgMessage intgMessage = testUIBean.getTestUIIntgMessage();

		if (intgMessage != null)
		{
			navMode = intgMessage.getNavMode();

			boolean isTemplateMode = "templateMode".equals(navMode) || "templateApplyMode".equals(navMode); //$NON-NLS-1$ //$NON-NLS-2$

			if (isTemplateMode)
			{
				// Hide create, edit, move, delete step buttons
				txnWizTableData.setShowInsertStepButton(false);
				txnWizTableData.setShowMoveStepButton(false);
				if (txnWizTableData.getIsTxnViewMode())
					txnWizTableData.setShowEditStepButton(false);
				else
					txnWizTableData.setShowEditStepButton(true);
				txnWizTableData.setShowDeleteStepButton(false);
				txnWizTableData.setShowCreateStepButton(false);
				txnWizTableData.setShowStepgroupLevelButton(false);
				txnWizTableData.setShowVerifyButton(false);
				txnWizTableData.setShowRecordButton(false);
			}
			else if ("monitoring/website/txn/txnGenProps".equals(path)) //$NON-NLS-1$
			// For the transaction properties page
			{
				if (!txnWizTableData.getIsTxnViewMode())
				{
					checkForIEBrowser(pageInfo, txnWizTableData);
				}
			}

			else
			// For the other pages
			{
				//Disable Verify Button
				txnWizTableData.setShowVerifyButton(false);
			}

			if ("templateApplyMode".equals(navMode)) //$NON-NLS-1$
			{
				GenSvcUtil.prepareApplyWizardTrain(request);
			}

		}

	}

	/**
	 * Returns true if the steps is in any of the user action groups, or false otherwise.
	 */
	private boolean isStepInUser(TransactionData txnData, TransactionData.Step step)
	{
		if (step == null)
			return false;

		ArrayList stepgroups = txnData.getStepgroups();

		for (int i = 0; i < stepgroups.size(); i++)
		{
			TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get(i);

			if (stepgroup.containsStep(step))
				return true;
		}

		return false;

	}

	private void checkForIEBrowser(PageInfo pageInfo, TxnWizTableData txnWizTableData)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		boolean isIE = ControllerUtil.isIEBrowser(request);

		// Recording is only supported with IE browser, so if we are NOT in IE,
		// Verify and Record button will be disabled.   	
		if (!isIE)
		{
			txnWizTableData.setDisableVerifyButton(true);
			txnWizTableData.setDisableRecordButton(true);
			//Show INFO message on non-IE browsers.
			GenSvcUtil.showInfo(request, getWebsiteRB(request).getString("IE_REQ_INFO_MAIN_TEXT_2"));

		}
		else
		{
			txnWizTableData.setDisableVerifyButton(false);
			txnWizTableData.setDisableRecordButton(false);
		}
	}

	private void prepareContextTree(HttpServletRequest request, TransactionData.Step step)
	{
		TransactionData.Step parent = step.getParent();

		ListDataObjectList children = null;

		// Build the tree of ancestors below the root step, innermost first
		while (parent != null && parent.getParent() != null)
		{
			DictionaryData current = new DictionaryData();
			if (children != null)
				current.put("nodes", children); //$NON-NLS-1$
			String name = parent.getName();
			if (name != null)
			{
				current.put("text", name); //$NON-NLS-1$
				current.put("expandable", "always"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			parent = parent.getParent();

			children = new ListDataObjectList();
			children.addItem(current);

		}

		if (children != null)
		{
			TreeBean tree = new TreeBean();
			tree.setNodes(children);
			request.setAttribute("contextStepTree", tree);
		}
	}

	protected void prepareForwardProperties(HttpServletRequest request, PageForward newPage)
	{
		// Set all the forward parameters.
		TxnControllerUtil.prepareForwardProperties(request, newPage);

		String event = request.getParameter("event"); //$NON-NLS-1$

		if (event != null)
		{
			// A stepgroup without an id opens in create mode, otherwise in edit mode.
			if (event.equals("createUserActionGroup")) //$NON-NLS-1$
			{
				newPage.setForwardProperty("stepgroupPageMode", "create"); //$NON-NLS-1$ //$NON-NLS-2$
				newPage.setForwardProperty("stepgroupPageHeaderMode", "create"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (event.equals("editUserActionGroup")) //$NON-NLS-1$
			{
				TransactionData.Stepgroup stepgroup = TxnControllerUtil.getStepgroupInCache(request);

				if (stepgroup != null)
				{
					if (stepgroup.getId() == null)
					{
						newPage.setForwardProperty("stepgroupPageMode", "create"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else
					{
						newPage.setForwardProperty("stepgroupPageMode", "edit"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					newPage.setForwardProperty("stepgroupPageHeaderMode", "edit"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

	}

	private TransactionData.Step getStepInCache(HttpServletRequest request)
	{
		return TxnControllerUtil.getStepInCache(request);
	}

	// Also initializes the transaction wizard table data in the cache
	protected void initCache(HttpServletRequest request, TestUIIntgMessage intgMessage)
	{
		super.initCache(request, intgMessage);

		TestPageUIBean testBean = getTestPageUIBean(request);
		String pageMode = testBean.getMode();
		String navMode = intgMessage.getNavMode();
		TransactionData txnData = testBean.getTest().getTransactionData();

		TxnWizTableData txnWizTableData = new TxnWizTableData(pageMode, navMode, txnData);

		txnWizTableData.populateTxnPageData();

		txnWizTableData.setLocale(NLSUtil.getClientLocale(request));

		TxnControllerUtil.setTxnWizTableDataInCache(request, txnWizTableData);

	}

	// Also clears the transaction wizard table data from the cache
	protected void clearCache(HttpServletRequest request)
	{
		super.clearCache(request);

		TxnControllerUtil.clearTxnWizTableDataInCache(request);

	}

	protected ResourceBundle getWebsiteRB(HttpServletRequest request)
	{
		return (NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request));
	}

	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		ServletContext context = pageInfo.getServletContext();

		HttpServletRequest request = pageInfo.getServletRequest();

		Link link = new Link();

		GenSvcUtil.prepareDefaultProperties(request, link);

		String text = super.getPageHeader(pageInfo);

		if (text != null)
			link.setText(text); // Set the localized text for base to capitalized localized page name

		link.setName(pageInfo.getPath());

		TestPageUIBean testBean = getTestPageUIBean(request);
		TestUIIntgMessage intgMessage = testBean.getTestUIIntgMessage();

		Vector vect = new Vector();

		if (intgMessage != null)
		{
			// We need to get the breadcrum path from the intgMesage 
			// if it is available. If not available, then try to construct
			// the path depending on the navMode.

			Vector breadCrumbs = intgMessage.getBreadCrumbs();

			if (breadCrumbs != null)
			{
				vect.addAll(intgMessage.getBreadCrumbs());

				String fileName = pageInfo.getFileName();

				if ("monitoring/website/txn/txnUserActionDetails".equals(fileName)) //$NON-NLS-1$
				{
					// add link back to the transaction properties page
					Map props = new HashMap(5);

					TxnControllerUtil.prepareDefaultProperties(request, props);

					GenSvcLinkFactory.addLink(request, vect, "monitoring/website/txn/txnGenProps", super.getPageHeader(pageInfo), props); //$NON-NLS-1$
				}

			}
			else
			{
				String navMode = intgMessage.getNavMode();

				if ("gensvcWizardMode".equals(navMode)) //$NON-NLS-1$
				{
					// Add the target links to provide the minimum breadcrum path
					// for webapp mode.

					GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, false, link.getName());
				}

			}

		}

		vect.addElement(link);

		Link[] path = new Link[vect.size()];

		vect.copyInto(path);

		return path;
	}

	protected void updatePageMode(HttpServletRequest request, String mode)
	{
		super.updatePageMode(request, mode);

		if (mode != null)
		{
			TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
			if (txnWizTableData != null)
				txnWizTableData.setTxnPageMode(mode);
		}
	}

}
