/*
 * Base controller for the five-step emergency patching wizard, running Packages, Hosts,
 * Credentials, Patching Scripts and Review in that order. createSteps builds the Steps object with
 * each page's name, localized title and console URL, and a return URL to the compliance home page.
 * The Steps object is kept under the name from getStepsName, and subclasses store their step data
 * in it under the protected keys declared here. validate discards that state on a "reset" event.
 * prepareData sets help topics and makes sure a HostPatchUIBean is held in the steps. The
 * setErrorMsg and showMessageWithDetails helpers resolve resource-bundle keys and fall back to the
 * raw text when a key is missing.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;

public class EPatchTrainWizCtlr extends StepPageCtlr
{

	/**
	 * getStepsName returns this name, so this controller and every subclass that keeps that method
	 * use the same Steps instance.
	 */
	private static final String EPATCH_TRAIN_WIZARD = "ePatchTrainWizard";
	private static final String MSG_TYPE = "msgType";

	protected static final String PKG_NAME = "pkgName";
	protected static final String SEL_PKGS = "selPkgs";
	protected static final String NODE_TYPE = "nodeType";
	protected static final int ROOT_NODE = 0;
	protected static final int GROUP_NODE = 1;
	protected static final int HOST_NODE = 2;
	protected static final String HGRID_PROXY = "hGridProxy";
	protected static final String HOST_HGRID = "hostHGrid";
	protected static final String HGRID_DATA = "hGridData";
	protected static final String GROUPS_HOSTS_LIST = "groupsHostsList";
	protected static final String TEXT_ATTR = UIConstants.TEXT_ATTR.getAttributeName();
	protected static final String EXPANDABLE_KEY = "expandable";
	protected static final String SELECTED_ATTR = UIConstants.SELECTED_ATTR.getAttributeName();;
	protected static final String NODES_ATTR = UIConstants.NODES_ATTR.getAttributeName();
	/**
	 * Sizes both the page-name and page-title arrays, so it must equal the number of entries
	 * filled below.
	 */
	private static final int noOfSteps = 5;
	protected static final String JOB_CRED_RECORD = "jobCredRecord";
	protected static final String CREDS_TO_USE = "credsToUse";
	protected static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";
	protected static final String SET_CRED = "setCred";
	protected static final String SET_CRED_MIN_VALUE = "setCredMinValue";
	protected static final String SET_CRED_MAX_VALUE = "setCredMaxValue";
	protected static final String SET_CRED_CURR_VALUE = "setCredCurrValue";
	protected static final String SET_CRED_BLOCK_SIZE = "setCredBlockSize";

	

	@Override
	protected Steps createSteps(PageInfo pageInfo) throws Exception
	{

		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		// Set the wizard name
		String wizText = hpRB.getString( "EMERGENCY_PATCHING" );
		Steps steps = new Steps();
		steps.setText(wizText);

		// Entry i here pairs with pageTexts[i], and the array order is the order the wizard shows
		// its steps.
		String wizPages[] = new String[noOfSteps];
		wizPages[0] = "ecm/hostpatch/ePatchSelPkgs";
		wizPages[1] = "ecm/hostpatch/ePatchSelHosts";
		wizPages[2] = "ecm/hostpatch/ePatchSetCredentials";
		wizPages[3] = "ecm/hostpatch/ePatchScripts";
		wizPages[4] = "ecm/hostpatch/ePatchReview";

		String pageTexts[] = new String[noOfSteps];
		pageTexts[0] = hpRB.getString( "PACKAGES" );
		pageTexts[1] = hpRB.getString( "HOSTS" );
		pageTexts[2] = hpRB.getString( "CREDENTIALS" );
		pageTexts[3] = hpRB.getString( "PATCHING_SCRIPTS" );
		pageTexts[4] = hpRB.getString( "REVIEW" );

		StepPage pages[] = new StepPage[wizPages.length];
		// Get Properties and the console path
		Map props = pageInfo.getProperties();
		String cPath = HostPatchUtil.getConsolePath(pageInfo);
    	for ( int i = 0; i < pages.length; i++ )
    	{
    		// Each destination is the console path followed by a URL built from the page name and
    		// the request properties.
    		String pageURL = cPath + URLUtil.getURL(wizPages[i], props);
    		pages[i] = new StepPage();
    		pages[i].setName(wizPages[i]);
    		pages[i].setText( pageTexts[i] );
    		pages[i].setDestination(pageURL);
    	}
    	steps.addPages(pages);

    	// Get complianceHome page URL with 'showMsg' parameter.
    	HashMap params = new HashMap();
    	params.put("event", "showMsg");
		String complianceHomePage = "ecm/hostpatch/complianceHome";
		String complianceHomePageURL = cPath + URLUtil.getURL(complianceHomePage, null, params);
		steps.setReturnURL( complianceHomePageURL );

		return steps;
	}

	@Override
	protected PageForward validate(PageInfo pageInfo) throws IOException,
	ServletException
	{
		Map params = pageInfo.getQueryParams();
		// Check if the 'reset' event has been called. If so clear the steps and call super's validate().
		String event = (String)params.get("event");
		// A reset discards the whole wizard state, including the package lists stored by the
		// selection step, before the base validation runs.
		if( "reset".equals(event)) {
			destroySteps( pageInfo );
		}
		return super.validate( pageInfo );
	}

	@Override
	protected String getStepsName(PageInfo pageInfo) {
		return EPATCH_TRAIN_WIZARD;
	}

	@Override
	protected String getPageHeader(PageInfo pageInfo) {
		String wizHeader = getWizHeader(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
        // The header, for example "<wizard text>: <page text>", is also exposed to the rendering
        // page as the "wizHeader" request attribute.
        request.setAttribute("wizHeader", wizHeader );

		return wizHeader;
	}

	protected String getWizHeader(PageInfo pageInfo) {
		Steps steps = getSteps(pageInfo);
		StepPage currentPage = getCurrentPage(pageInfo);
		String wizText = steps.getText();
		String wizHeader = wizText + ": " + currentPage.getText();
		return wizHeader;
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
	ServletException
	{
		// Help topics are set on every page load. Any failure becomes a page error rather than an
		// exception.
		setHelpTopics(pageInfo);
		// Check if an instance of HostPatchUIBean is available. If not create one
		// and store it in the step.
		Steps steps = getSteps(pageInfo);
		// Create HostPatchUIBean if not available.
		HostPatchUIBean uiBean = (HostPatchUIBean)steps.getData("uiBean");
		// Created once per Steps instance, so the same bean is reused across all pages until the
		// steps are destroyed.
		if(uiBean == null) {
			uiBean = new HostPatchUIBean(pageInfo, 2, false);
			steps.setData("uiBean", uiBean);
		}

		return super.prepareData( pageInfo );
	}

	protected void setErrorMsg(PageInfo pageInfo, String title, String error) {
		setErrorMsg(pageInfo, title, error, null, null);
	}

	protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg) {
		setErrorMsg(pageInfo, title, error, msgKey, msg, MSG_TYPE);
	}

	/**
	 * The title must be a bundle key, because a missing title key is not caught here. The error
	 * and message keys fall back to their literal text. The message type and text are stored only
	 * when msgKey is non-null; the package step, for instance, passes "infoMsg".
	 */
	protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg, String msgTypeKey) {
		// Get resource bundle
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String titleNLS = hpRB.getString(title);
		String errorNLS = null;
		try {
			errorNLS = hpRB.getString(error);
		} catch (MissingResourceException mre) {
			errorNLS = error;
		}
		StepPage page = getCurrentPage(pageInfo);
		page.addItemizedMessage("ERROR", titleNLS, errorNLS);
		// Set error information as page attributes.
		if( msgKey != null) {
			String msgNLS = null;
			try {
				msgNLS = hpRB.getString(msg);
			} catch (MissingResourceException mre) {
				msgNLS = msg;
			}
			page.setData(msgTypeKey, "error");
			page.setData(msgKey, msgNLS);
		}
	}


	/**
	 * Shows details with no disclosure labels, so the label lookups in the override are skipped.
	 */
	protected void showErrorWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText) {
		showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
	}

	@Override
	protected void showMessageWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText, String disclosedText, String undisclosedText) {
		// Get resource bundle
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String msgNLS = null;
		try {
			msgNLS = hpRB.getString(msg);
		} catch (MissingResourceException mre) {
			msgNLS = msg;
		}
		String disclosedTextNLS = disclosedText;
		String undisclosedTextNLS = undisclosedText;
		if( disclosedText != null) {
			disclosedTextNLS = hpRB.getString(disclosedText);
			undisclosedTextNLS = hpRB.getString(undisclosedText);
		}
		super.showMessageWithDetails(pageInfo,msgType, msgNLS, detailText, disclosedTextNLS, undisclosedTextNLS);
	}


	/**
	 * On failure the error text is the exception's string, which normally falls back to itself.
	 * The "ERROR" title must exist in the bundle.
	 */
	protected void setHelpTopics(PageInfo pageInfo) {
		try {
	    	OnlineHelp.setHostPatchHelpTopic(pageInfo);
		} catch(HelpNoTopicFoundException h) {
			// Show error message
            setErrorMsg(pageInfo, "ERROR", h.toString());
			HostPatchUtil.logError("EPatchTrainWizCtlr.setHelpTopics",h);
		}
	}

}
