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

/**
 * Controller for the four-step enforce-compliance patch wizard. It builds the train of pages,
 * keeps the shared wizard state in the Steps object named by getStepsName, and looks up message
 * keys in the host patch resource bundle.
 */
public class EnfComplianceTrainWizCtlr extends StepPageCtlr
{
	private static final String EPATCH_TRAIN_WIZARD = "ePatchTrainWizard";
	private static final String MSG_TYPE = "msgType";
	protected static final String PKG_NAME = "pkgName";
	protected static final String SEL_PKGS = "selPkgs"; 
	
	protected static final String NODE_TYPE = "nodeType";
	protected static final int ROOT_NODE = 0;
	protected static final int GROUP_NODE = 1;
	protected static final int HOST_NODE = 2;  
	protected static final int PKG_NODE = 3;
															
    protected static final String HGRID_PROXY = "hGridProxy";
    protected static final String HOST_HGRID  = "hostHGrid";
    protected static final String HGRID_DATA = "hGridData";
    protected static final String GROUPS_HOSTS_LIST = "groupsHostsList";
    
    protected static final String TEXT_ATTR =  UIConstants.TEXT_ATTR.getAttributeName();
       
    protected static final String EXPANDABLE_KEY = "expandable";
    protected static final String SELECTED_ATTR = UIConstants.SELECTED_ATTR.getAttributeName();
    protected static final String NODES_ATTR = UIConstants.NODES_ATTR.getAttributeName();
    
    /**
     * Must match the number of entries filled into wizPages and pageTexts in createSteps. A larger
     * value leaves null slots that fail inside the page loop.
     */
    private static final int noOfSteps = 4;
    
    // patch credentials
    protected static final String JOB_CRED_RECORD = "jobCredRecord";
    protected static final String CREDS_TO_USE = "credsToUse";  
    protected static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";  
    
	protected static final String SET_CRED = "setCred";
	protected static final String SET_CRED_MIN_VALUE = "setCredMinValue";
	protected static final String SET_CRED_MAX_VALUE = "setCredMaxValue";  
	protected static final String SET_CRED_CURR_VALUE = "setCredCurrValue";
	protected static final String SET_CRED_BLOCK_SIZE = "setCredBlockSize";    
	
	
    @Override
    protected Steps createSteps(PageInfo pageInfo)
        throws Exception
    {
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
        String wizText = null;
        Steps steps = new Steps();

        /* set wizard step text - i.e. "Patch group: Alpha" */
        Map queryProps = pageInfo.getQueryParams();
        String grpName = null;
        // With no grpGuid query parameter, grpName stays null and the step text ends with the word
        // "null".
        grpName = (String)queryProps.get("grpGuid");
        wizText = hpRB.getString("PATCH_GROUP");
        wizText += " " + grpName;
        steps.setText(wizText);

        /* set page names and texts */
        String[] wizPages = new String[noOfSteps];
        // The array order is the order of the train, and index i here pairs with pageTexts[i]
        // below.
        wizPages[0] = "ecm/hostpatch/enfCompliancePkgs";
        wizPages[1] = "ecm/hostpatch/ePatchSetCredentials"; 
        wizPages[2] = "ecm/hostpatch/ePatchScripts"; 
        wizPages[3] = "ecm/hostpatch/enfComplianceReview"; 

        String[] pageTexts = new String[noOfSteps];
        pageTexts[0] = hpRB.getString("HOSTS_PKGS");
        pageTexts[1] = hpRB.getString("CREDENTIALS");
        pageTexts[2] = hpRB.getString("PATCHING_SCRIPTS");
        pageTexts[3] = hpRB.getString("REVIEW");
        
        /* set the pages in the wizard */
        StepPage[] pages = new StepPage[wizPages.length];
        Map props = pageInfo.getProperties();
        String cPath =HostPatchUtil.getConsolePath(pageInfo);

        String pageURL;
        for(int i =0; i < pages.length; i++)
        {
            // Each page URL carries the current request properties, so every step keeps the same
            // context as the page that built the wizard.
            pageURL = cPath + URLUtil.getURL(wizPages[i], props);
            pages[i] = new StepPage();
            pages[i].setName(wizPages[i]);
            pages[i].setText(pageTexts[i]);
            pages[i].setDestination(pageURL);
        }
        steps.addPages(pages);

        /* Set Cancel / Close */
        
        HashMap params = new HashMap();
		params.put("event", "showMsg");
        String complianceHomePage = "ecm/hostpatch/complianceHome";
        // Cancel and Close return to the compliance home page with event=showMsg. Unlike the step
        // URLs, this call passes null for the properties, so that link does not get the request
        // properties.
        String complianceHomePageURL = cPath + URLUtil.getURL(complianceHomePage, null, params);    
        steps.setReturnURL(complianceHomePageURL);

        return steps;
    }// eof createSteps


	@Override
    protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
	{
		/* check if "event" = "reset", if so, then discard the Steps object */ 
		Map params = pageInfo.getQueryParams();
		String event = (String)params.get("event");
       
		// Discarding the Steps object before the superclass validates lets a reset request start
		// the wizard from fresh state instead of reusing the stored one.
		if ("reset".equals(event))
        {
        	destroySteps(pageInfo);
        }
        
        return super.validate(pageInfo);
	}



    @Override
	protected String getStepsName(PageInfo pageInfo)
    {
        return EPATCH_TRAIN_WIZARD;
    }


    @Override
    protected String getPageHeader(PageInfo pageInfo)
    {    	
        String wizHeader = getWizHeader(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        // The header is also stored as a request attribute, so the view can read it without
        // calling back into the controller.
        request.setAttribute("wizHeader", wizHeader);
        
        return wizHeader;
    }// eof getPageHeader


    /**
     *  Builds the title for the wizard page from the steps text and the current page text,
     *  e.g. "Patch group: Dev: Hosts/Packages"
     */

    protected String getWizHeader(PageInfo pageInfo)
    {
        Steps steps = getSteps(pageInfo);
        StepPage currentPage = getCurrentPage(pageInfo);
		// This assumes createSteps has already run and a current page exists. Otherwise steps or
		// currentPage is null and this throws.
		String wizText = steps.getText();// patch group: grpName

 		String wizHeader = wizText + ": " + currentPage.getText();
        return wizHeader;
    }// eof getWizHeader

    
    
    
    
    /*
     * Overriding this method in order to create a UIBean object
    */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
    {
        Steps steps = getSteps(pageInfo);
        // The bean is created only once per Steps object and then reused on every later page of
        // the same wizard. A reset discards it together with the Steps object.
        HostPatchUIBean uiBean = (HostPatchUIBean)steps.getData("uiBean");
        if(uiBean == null)
        {
        	uiBean = new HostPatchUIBean(pageInfo, 2, false);
            steps.setData("uiBean", uiBean);
        }
        return super.prepareData(pageInfo);
    }// eof prepareData


    /**
     * Set the error message.
     * @param pageInfo
     * @param title  Error message dialog title
     * @param error Error message text
     * 
     */
    protected void setErrorMsg(PageInfo pageInfo, String title, String error)
    {
        setErrorMsg(pageInfo, title, error, null, null);
    }// eof setErrorMsg

    
    /**
     * Set the error message.
     * @param pageInfo
     * @param title  Error message dialog title
     * @param error Error message text
     * @param msgKey key for display page message
     * @param msg display page message text
     * 
     */
    protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg)
    {
    	setErrorMsg(pageInfo, title, error, msgKey, msg, MSG_TYPE);
    }// eof setErrorMsg
    
    
    /**
     * Set the error message.
     * @param pageInfo
     * @param title  Error message dialog title
     * @param error Error message text
     * @param msgKey key for display page message
     * @param msg display page message text
     * @param msgTypeKey
     */
    protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg, String msgTypeKey)
    {
    	ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    	
        // Only the title must be a bundle key; a missing one throws MissingResourceException. The
        // error text and msg fall back to the raw string, so callers may pass literal text such as
        // an exception message.
        String titleNLS = hpRB.getString(title);
        
        String errorNLS = null;
        try
        {
        	errorNLS = hpRB.getString(error);
        }
        catch(MissingResourceException mre)
        {
        	errorNLS = error;
        } 
       
        StepPage page = getCurrentPage(pageInfo);
        page.addItemizedMessage("ERROR", titleNLS, errorNLS);
       
        // The page-level message is set only when msgKey is given. In that case msgTypeKey is also
        // marked "error" so the view can style it.
        if (msgKey != null)
        {
            String msgNLS = null;
            try
            {
            	msgNLS = hpRB.getString(msg);
            }
            catch(MissingResourceException mre)
            {
            	msgNLS = msg;  
            }
            page.setData(msgTypeKey, "error");
	        page.setData(msgKey, msgNLS);               	
        }// eof if statement
    }// eof setErrorMsg


	/**
	 *  set error message text, and message details text. The value passed in is the key, not the message text
	 *  as this lookup occurs here
	 */	 
	protected void showErrorWithDetails(PageInfo pageInfo, String msgType, 
			String msg, String detailText)
	{
		showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
	}// eof showErrorWithDetails


	/**
	 *  set error message text, and message details text. The value passed in is the key, not the message text
	 *  as this lookup occurs here
	 */	 
    @Override
	protected void showMessageWithDetails(PageInfo pageInfo, String msgType, 
			String msg, String detailText, String disclosedText, String undisclosedText)
	{
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String msgNLS = null;
		try
		{
			msgNLS = hpRB.getString(msg);
        }
        catch (MissingResourceException mre)
        {
            // graceful degradation
        	msgNLS = msg;
        }
        
        String disclosedTextNLS = disclosedText;
        String undisclosedTextNLS = undisclosedText;
        
        // Both detail texts are looked up only when disclosedText is non-null. Then
        // undisclosedText must also be a valid key, because neither lookup has a fallback.
        if (disclosedText != null)
        {
	        disclosedTextNLS = hpRB.getString(disclosedText);
	        undisclosedTextNLS = hpRB.getString(undisclosedText);
        }
		super.showMessageWithDetails(pageInfo, msgType, msgNLS, detailText, disclosedTextNLS, undisclosedTextNLS);
	}// eof showMessageWithDetails


	/**
	 * Set the help topic.
	 */
	protected void setHelpTopics(PageInfo pageInfo)
	{
    	try
    	{
    		OnlineHelp.setHostPatchHelpTopic(pageInfo);
    		
    	}
    	catch (HelpNoTopicFoundException h)
        {
        	// The exception text is not a bundle key and is shown through the raw-text fallback of
        	// setErrorMsg.
        	setErrorMsg(pageInfo, "ERROR", h.toString());
              HostPatchUtil.logError("EnfComplianceTrainWizCtlr.setHelpTopics", h);
        }
	}// eof setHelpTopics
	
    
}// eof class
