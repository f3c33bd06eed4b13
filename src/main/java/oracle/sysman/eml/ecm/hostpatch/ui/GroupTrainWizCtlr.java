/*
 * Builds and runs the six-step wizard that creates or edits a host patch group, and supplies the
 * shared helpers that its page controllers extend. createSteps reads the "action" query parameter,
 * which defaults to create, and builds the pages, their titles, the wizard title and the return
 * URL. validate discards stored steps whenever a request carries an action, so the wizard
 * restarts. prepareData sets the help topic and creates one HostPatchUIBean per wizard. The
 * message helpers treat titles and texts as resource keys and use the raw text when a key is
 * missing.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;

/**
 * Base controller for the group wizard pages; subclasses such as GroupUpdateScheduleCtlr use its
 * keys and helpers and share the Steps data it sets up.
 */
public class GroupTrainWizCtlr extends StepPageCtlr {

	/**
	 * Name under which the wizard's Steps are kept; getStepsName returns it.
	 */
	private static final String GROUP_TRAIN_WIZARD  = "groupTrainWizard";
	
	protected static final String ACTION             = "action";
	protected static final String REP_URL  			 = "repURL";
	protected static final String SCHEDULE           = "schedule";
	protected static final String PRIORITY           = "priority";
	protected static final String GROUP_NAME         = "groupName";
	protected static final String EDIT_GROUP         = "editGroup";
	protected static final String SEL_TARGETS        = "selTargets";
	protected static final String TARGET_NAME        = "targetName";
	protected static final String CREATE_GROUP       = "createGroup";
	protected static final String REP_URL_TABLE      = "repURLTable";
	protected static final String NEED_REBOOT_PKGS   = "needRebootPkgs";
	protected static final String REP_URL_COL_HEADER = "repURLColHeader";
	protected static final String MATURITY_SEL_VALUE = "maturitySelValue";
	protected static final String SEL_TARGETS_COL_HEADER = "selTargetsColHeader";
	
	protected static final String IS_ROGURE_PKG_UN_CHKD   = "isRoguePkgUnChkd";
	protected static final String IS_HIGHER_VER_UN_CHKD   = "isHigherVerUnChkd";
	protected static final String IGNORE_UNKNOWN_PKG_LIST = "ignoreUnknownPkgList";
	protected static final String STRICT_VER_CHK_PKG_LIST = "strictVerChkPkgList";
	protected static final String JOB_CRED_RECORD   = "jobCredRecord";
	protected static final String CREDS_TO_USE   = "credsToUse";
	
	/**
	 * Sizes the page-name, title and StepPage arrays in createSteps, so indices 0 to 5 must all be
	 * filled.
	 */
	private static final int noOfSteps = 6;

	protected static final String SET_CRED            = "setCred";
	protected static final String SET_CRED_MIN_VALUE  = "setCredMinValue";
	protected static final String SET_CRED_MAX_VALUE  = "setCredMaxValue";
	protected static final String SET_CRED_CURR_VALUE = "setCredCurrValue";
	protected static final String SET_CRED_BLOCK_SIZE = "setCredBlockSize";
	protected static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";

  /**
   * Steps-data key for a Boolean; GroupUpdateScheduleCtlr.prepareData skips the schedule page when
   * it is FALSE.
   */
  protected static final String AUTO_UPD_CHK_BOX    = "complChkBx";
	
	/**
	 * Stores the action (and, for edits, the group name) in the Steps data, where later pages and
	 * setHelpTopics read it.
	 */
	protected Steps createSteps(final PageInfo pageInfo) throws Exception
	{	
		final Steps steps = new Steps ();
		Map params = pageInfo.getQueryParams();
		final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String action = null;
		String wizText = null;
		action = (String) params.get(ACTION);
		// A request with no action is treated as creating a new group.
		if(action == null)
		{
			action = CREATE_GROUP;
		}

		// For example, editing group "web" gives the wizard title made of the EDIT_GROUP text, a
		// space, then "web".
		if(EDIT_GROUP.equals(action))
		{
			final String groupName = (String) params.get(GROUP_NAME);
			steps.setData(GROUP_NAME, groupName);
			wizText = hpRB.getString("EDIT_GROUP") + " " + groupName;
		}
		else
		{
			wizText = hpRB.getString("CREATE_GROUP");
		}
		
		steps.setData(ACTION, action);
		steps.setText(wizText);
		
		// Page names, titles and StepPages are matched by index, so the order here is the order of
		// the wizard steps.
		final String [] wizPages = new String [noOfSteps];
		wizPages [0] = "ecm/hostpatch/groupProperties";
		wizPages [1] = "ecm/hostpatch/groupRepositories";
		wizPages [2] = "ecm/hostpatch/groupSetCredentials";
		wizPages [3] = "ecm/hostpatch/groupPatchScripts";
		wizPages [4] = "ecm/hostpatch/groupUpdateSchedule";
		wizPages [5] = "ecm/hostpatch/groupReview";

		final String [] pageTexts = new String [noOfSteps];
		pageTexts [0] = hpRB.getString("PROPERTIES");
		pageTexts [1] = hpRB.getString("PACKAGE_REPOSITORIES");
		pageTexts [2] = hpRB.getString("CREDENTIALS");
		pageTexts [3] = hpRB.getString("PATCHING_SCRIPTS");
		pageTexts [4] = hpRB.getString("UPDATE_SCHEDULE");
		pageTexts [5] = hpRB.getString("REVIEW");
		
		final StepPage [] pages = new StepPage [noOfSteps];
		final Map props = pageInfo.getProperties();

		final String cPath = HostPatchUtil.getConsolePath(pageInfo);
		for(int i = 0; i < pages.length; i++)
		{
			// Each destination is the console path plus the page URL built from the page
			// properties.
			final String pageURL = cPath + URLUtil.getURL(wizPages[i], props);
			pages [i] = new StepPage ();
			pages [i].setName(wizPages [i]);
			pages [i].setText(pageTexts [i]);
			pages [i].setDestination(pageURL);
		} 
		
		steps.addPages(pages);	
		
		// A fresh map replaces the query parameters so the return URL carries only event=showMsg.
		params = new HashMap <String, String>();
		params.put("event", "showMsg");
		final String groupsHomePage = "ecm/hostpatch/groupsHome";
		final String groupsHomePageURL = cPath + URLUtil.getURL(groupsHomePage, (Map)null, params);
		steps.setReturnURL(groupsHomePageURL); 
		return steps;
	}
	
    protected String getStepsName(PageInfo pageInfo) { return GROUP_TRAIN_WIZARD; }
    
    /**
     * Any request that names an action discards the stored Steps before the base validation runs,
     * so the wizard starts again instead of resuming an earlier run.
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
    	Map params = pageInfo.getQueryParams();
    	String action = (String) params.get(ACTION);
    	if(action != null)
    	{
    		destroySteps(pageInfo);
    	}
    	return super.validate(pageInfo);
    }
    
	/**
	 * Also stores the header in the "wizHeader" request attribute so the page can render it.
	 */
	protected String getPageHeader(PageInfo pageInfo){
		String wizHeader = getWizHeader(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute("wizHeader", wizHeader);
		return wizHeader;
	}
    
    protected String getWizHeader(PageInfo pageInfo){
    	final Steps steps = getSteps(pageInfo);
    	final StepPage currentPage = getCurrentPage(pageInfo);
    	final String wizText = steps.getText();
    	// For example, a wizard title "Create Group" on the Properties page gives "Create Group:
    	// Properties".
    	final String wizHeader = wizText + ": " + currentPage.getText();
    	return wizHeader;
    }
    
	protected PageForward prepareData (PageInfo pageInfo) throws IOException, ServletException
	{	
		final Steps steps = getSteps(pageInfo);
		setHelpTopics(pageInfo);
		HostPatchUIBean uiBean = (HostPatchUIBean) steps.getData("uiBean");
		// The UI bean is created only on the first prepared page and is then reused from Steps
		// data for the rest of the wizard.
		if (uiBean == null)
		{
			uiBean = new HostPatchUIBean(pageInfo, 1, false);
			steps.setData("uiBean", uiBean);	
		}
		return super.prepareData(pageInfo);
	}
	
	protected void setErrorMsg(PageInfo pageInfo, String title, String error)
	{
		setErrorMsg(pageInfo, title, error, null, null, null);
	}
	
	/**
	 * When msgKey is given, msg is looked up as a resource key with no fallback, and both the
	 * message and the "error" type are stored on the current page under the given keys.
	 */
	protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg, String msgTypeKey)
	{	
		final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
  	String titleNLS = null;
    // A title that is not a resource key is shown as given.
    try
    {
    	titleNLS = hpRB.getString(title);
    }
    catch(MissingResourceException mre)
    {
    	titleNLS = title;
    }
    String errorNLS = null;
    try
    {
    	errorNLS = hpRB.getString(error);
    }
    catch(MissingResourceException mre)
    {
    	errorNLS = error;
    }
    final StepPage page = getCurrentPage(pageInfo);
    page.addItemizedMessage("ERROR", titleNLS, errorNLS);
    if(msgKey != null)
    {
    	final String msgNLS = hpRB.getString(msg);
    	page.setData(msgTypeKey, "error");
    	page.setData(msgKey, msgNLS);
    }
	}
	
	protected void showMessageWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText)
	{
		showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
	}
	
	/**
	 * Resolves msg as a resource key, falling back to the raw text; detailText is passed on
	 * unchanged.
	 */
	protected void showMessageWithDetails (PageInfo pageInfo, String msgType, String msg, String detailText, String disclosedText, String undisclosedText)
	{
		final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);		
    String msgNLS = null;
    try
    {
    	msgNLS = hpRB.getString(msg);
    }
    catch(MissingResourceException mre)
    {
    	msgNLS = msg;
    }
    String disclosedTextNLS = disclosedText;
    String undisclosedTextNLS = undisclosedText;
    // A non-null disclosedText means both it and undisclosedText must be resource keys.
    if(disclosedText != null)
    {
    	disclosedTextNLS = hpRB.getString(disclosedText);
    	undisclosedTextNLS = hpRB.getString(undisclosedText);  	
    }
    super.showMessageWithDetails(pageInfo, msgType, msgNLS, detailText, disclosedTextNLS, undisclosedTextNLS);
	}
	
	/**
	 * Picks the help topic from the stored action; a missing topic becomes an error on the current
	 * page and a log entry instead of failing the request.
	 */
	protected void setHelpTopics(PageInfo pageInfo){
		final Steps steps = getSteps(pageInfo);
		final String action = (String)steps.getData(ACTION);
		try{
			OnlineHelp.setHostPatchGroupWizHelpTopic(pageInfo, action);
		} catch(HelpNoTopicFoundException h){
			setErrorMsg(pageInfo, "ERROR", h.toString());
			HostPatchUtil.logError("GroupPatchTrainWizCtlr.prepareData", h);
		}
	}
}
