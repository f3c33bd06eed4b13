package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnWizTableData;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestBaseHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPageUIBean;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

/**
 * This controller is used by Stepgroup page. The page properties, if any, will be simply passed through to ensure continuity.
 */
public class TxnStepgroupController extends GenSvcTestBaseHandler 
{

    /**
     * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(String path, Map candidates)
     */
    public Map filterPageProperties( String path, Map candidates ) throws IllegalArgumentException 
    {
        
        Map result = super.filterPageProperties(path, candidates);
        TxnControllerUtil.filterPageProperties(path, result, candidates);
        
        // For the attributes specific to Stepgroup Page controller.
        if (candidates.containsKey("stepgroupPageMode"))
        {
            result.put("stepgroupPageMode", candidates.get("stepgroupPageMode"));
        }        
        if (candidates.containsKey("stepgroupPageHeaderMode"))
        {
            result.put("stepgroupPageHeaderMode", candidates.get("stepgroupPageHeaderMode"));
        }
        
        return result;

    }       
    

    /* (non-Javadoc)
     * @see oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestBaseHandler#getPageHeader(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        Map props = pageInfo.getProperties();
        
        String stepgroupPageHeaderMode = (String)props.get("stepgroupPageHeaderMode");
        
        if ("edit".equals(stepgroupPageHeaderMode))
        {
            String columnAndName = "";

            // In case of a null name, ": <name>" will be omitted in the header text
            TransactionData.Stepgroup stepgroup = TxnControllerUtil.getStepgroupInCache(request);
            // A missing stepgroup or name leaves the header as plain "Edit Stepgroup" with no ":
            // name" suffix.
            if (stepgroup != null && stepgroup.getName() != null)
            {
                columnAndName = ": " + stepgroup.getName();
            }
            
            return GenSvcUtil.getLocalizedString(request, "EDIT_STEPGROUP", GensvcResourceBundle.class.getName(), "Edit Stepgroup") + columnAndName;
            
        }
        else if ("create".equals(stepgroupPageHeaderMode))
        {
            return GenSvcUtil.getLocalizedString(request, "CREATE_STEPGROUP", GensvcResourceBundle.class.getName(), "Create Stepgroup");
        }
        else
        {
            // Should not get here ideally.
            return "";
        }
            
    }


    /**
     * Validates the page data.  
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
    	
    	HttpServletRequest request = pageInfo.getServletRequest();
    	String event = request.getParameter("event");

        // Check for existence of cached UI bean.
        // If null then we can't proceed since we need it to build the right UI.
        TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
        // The wizard table data is required to build this page; without it the cache-expired page
        // is shown.
        if (txnWizTableData == null)
        {
            return GenSvcUtil.getCacheExpiredPage(request, "gensvc/admin/gensvcTestsBcns");
        }
        
        // Check if this is coming back from another page.
        if (GenSvcUtil.isForwardedPage(request))
        {
            return null;
        }

        // Update the form fields.
        updateForm(pageInfo);

    	if ("continueUserActionGroupDetail".equals(event)) 
    	{   		    
    		
    		// Retrieve the updated stepgroup
    		TransactionData.Stepgroup stepgroup = TxnControllerUtil.getStepgroupInCache(request);    		
    		// If there's no user action, give an error
    		if (stepgroup != null && stepgroup.getSteps().size() == 0)
    		{
    			GenSvcUtil.showError(request, getWebsiteRB(request).getString("TXN_NO_USER_ACTION_IN_GROUP_ERR_MSG"));
    		}
    		
 			// Proceed with the rest of the validation.
    		return super.validate(pageInfo);
        }    		
        
        return null;
    }


    /**
     * Updates the cached stepgroup from the request parameters,
     * unless the details are being canceled.
     */
    private void updateForm(PageInfo pageInfo)
    {
               
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        
        // Cancel leaves the cached stepgroup unchanged.
        if("cancelDetails".equals(event))
        { 
        	// Don't update. Just return.
        }
        else
        {
	        TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
	        if (txnWizTableData != null)
            {
		        TransactionData txnData = txnWizTableData.getTransactionData();
		        TransactionData.Stepgroup stepgroup = TxnControllerUtil.getStepgroupInCache(request);
		        updateStepgroupUIForm(request, txnData, stepgroup);
            }
        }
    }


    /**
     * Packages Stepgroup data into the intermediate Stepgroup object from the request object parameters.
     */
    private void updateStepgroupUIForm(HttpServletRequest request, TransactionData txnData, TransactionData.Stepgroup stepGroup)
    {
    	if (txnData == null || stepGroup == null)
    	{
    		return;
    	}

    	String stepGroupName = request.getParameter("stepGroupName");
    	String stepGroupId = request.getParameter("stepGroupId");
    	
    	// If its ID is available, set it, otherwise, set its name.
    	if (TxnControllerUtil.isNotEmpty(stepGroupId))
    	{
    		stepGroup.setId(stepGroupId);
    	}
    	else
    	{
    		stepGroup.setName(stepGroupName);
    	}
    
    	// Get the selected list from the request parameter.
    	String trailingStrVal = request.getParameter("tgtSelectedUserActionGroupList:trailing:items");
    	if (trailingStrVal == null)
    	{
    		return;
    	}
        // Get the tokens in the List field.
        StringTokenizer trailingStrTok = new StringTokenizer(trailingStrVal, ";");
        ArrayList stepNameArrayList = new ArrayList();
        int i = 0;
        while (trailingStrTok.hasMoreTokens())
        {
            // Add the selected step name to the list.
        	String stepName = (trailingStrTok.nextToken()).trim();
            stepNameArrayList.add(stepName);            
            i++;
        }

        // Clear all the previous steps in the stepgroup since we don't need them.
        stepGroup.clearSteps();
        
        // Put the steps in the stepgroup.
        for (int i1 = 0; i1 < stepNameArrayList.size(); i1++)
        {        	
        	// Find the step in the txn data using the name and
        	// associate with this stepgroup.
            String stepName = (String)stepNameArrayList.get(i1);
            TransactionData.Step step = txnData.getStepWithName(stepName, false);
            // Names that match no step in the transaction are skipped silently.
            if (step != null)
            {
            	stepGroup.addStep(step);
            }
        }
        
    }


    /**
     * Handles the event. Takes care of events the same as the base class processes. 
     */
    protected PageForward handleEvent( PageInfo pageInfo )
    throws ServletException, IOException
    {
                      
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // Check if this is coming back from another page.
        // If so, then do nothing.
        if (GenSvcUtil.isForwardedPage(request))
        {
            return null;
        }
        
        // We will keep whatever PageForward intends to go
        PageForward newPage = null;        
        String event = request.getParameter("event");

        if ("cancelDetails".equals(event)) 
        {  
        	newPage = handleCancelFromDrillDownPage(pageInfo);
        }
       	else if ("continueUserActionGroupDetail".equals(event))
        {
        	TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
        	newPage = handleContinueUserActionGroup(pageInfo, txnWizTableData);
        }
        
        // Only cancel and continue are handled here; other events, or a null forward from
        // continue, fall back to the base class.
        return (newPage != null) ? newPage : super.handleEvent(pageInfo);
    }

    
    /**
     * Stores the edited or created stepgroup and forwards to the Txn General Properties page,
     * or stays on this page with the step lists set when there is an error.
     */
    private PageForward handleContinueUserActionGroup(PageInfo pageInfo, TxnWizTableData txnWizTableData)
    {
    	HttpServletRequest request = pageInfo.getServletRequest();
    	// Assumes table data is cached. validate returns the expired page first when it is
    	// missing.
    	TransactionData txnData = txnWizTableData.getTransactionData();
    	TransactionData.Stepgroup stepGroup = TxnControllerUtil.getStepgroupInCache(request);
    	
    	// Saves and leaves only when no error was recorded; otherwise the page is shown again with
    	// both step lists refilled.
    	if (stepGroup != null && !GenSvcUtil.hasError(request))
    	{
    		Map props = pageInfo.getProperties();
    		String stepgroupPageHeaderMode = (String)props.get("stepgroupPageHeaderMode");
    		
    		if ("create".equals(stepgroupPageHeaderMode))
    		{
    			// Put the newly created stepgroup into TransactionData
            	txnData.addStepgroup(stepGroup);
            	// Set it as the lastSelectedStepgroupIndex
            	txnWizTableData.setLastSeletedStepgroupIndex(txnData.getStepgroups().size() - 1);
    		}
    		else if ("edit".equals(stepgroupPageHeaderMode))
    		{
    			// Get the old Stepgroup object from Txn data object.
    			int index = txnWizTableData.getLastSelectedStepgroupIndex();
    			// Edit copies steps and name into the group at the last selected index instead of
    			// replacing the object. The ID is not copied.
    			TransactionData.Stepgroup oldgroup = txnData.getStepgroupAt(index);
    			oldgroup.clearSteps();
    			ArrayList steps = stepGroup.getSteps();
                Iterator itr = steps.iterator();
                while (itr.hasNext()) 
                {
                    TransactionData.Step step = (TransactionData.Step) itr.next();
                    oldgroup.addStep(step);
                }
    			
                oldgroup.setName(stepGroup.getName());
    		}
    		
    		// Populate the Stepgroup table data.
    		txnWizTableData.populateStepGroupData();
            
            // Create a page forward object to the Txn General Properties page.
            PageForward newPage = new PageForward("monitoring/website/txn/txnGenProps");     
            // Set the properties to be forwarded to the target page.
            TxnControllerUtil.prepareForwardProperties(request, newPage);    
            return newPage;
        }
        else
        {
            // Get all user actions in the group
        	ArrayList memberUserActionsList = getAllStepNamesInStepGroup(stepGroup);
            // Get the all available user actions (excluding the ones in the group)
            ArrayList availableUserActionsList = getAllStepNamesNotInStepGroup(txnData, stepGroup);
            
            // Set the attributes in the request for the target page.
            request.setAttribute("availableUserActionsList", availableUserActionsList);
            request.setAttribute("memberUserActionsList", memberUserActionsList);
    	
        }
        return null;
    }
    
    /**
     * Returns to the transaction properties page without saving, with the usual forward
     * properties.
     */
    private PageForward handleCancelFromDrillDownPage(PageInfo pageInfo)
    {

        // Proceed back to the Test Properties page.
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward newPage = new PageForward("monitoring/website/txn/txnGenProps");
        // Set the properties to be forwarded to the target page.
        TxnControllerUtil.prepareForwardProperties(request, newPage);
    	
    	return newPage;
    	
    }

    
    /**
     * Prepares the data for rendering
     * Do any extra data preparation here.
     */
    protected PageForward prepareData( PageInfo pageInfo ) throws IOException, ServletException
    {
            
        HttpServletRequest request = pageInfo.getServletRequest();

        // Get the test page UI bean.
        TestPageUIBean testBean = getTestPageUIBean(request);
        if (testBean != null)
        {
            TestUIIntgMessage intgMessage = testBean.getTestUIIntgMessage();
            TxnControllerUtil.prepareDataForCreateWizardMode(request, intgMessage);
        }
        TransactionData.Stepgroup stepGroup = TxnControllerUtil.getStepgroupInCache(request);

        // Set the stepgroup in the request.
        if (stepGroup != null)
        {
            request.setAttribute("stepGroup", stepGroup);
        }
          
        TxnWizTableData txnWizTableData = TxnControllerUtil.getTxnWizTableDataInCache(request);
        if (txnWizTableData != null)
        {
            TransactionData txnData = txnWizTableData.getTransactionData();
            request.setAttribute("txnWizTransactionData", txnData);
	        request.setAttribute("txnWizTableData", txnWizTableData);	        
	        // Get the all available user actions (excluding the ones in the group)
	        ArrayList availableUserActionsList = getAllStepNamesNotInStepGroup(txnData, stepGroup);
	        // Get all user actions in the group
	        ArrayList memberUserActionsList = getAllStepNamesInStepGroup(stepGroup);
	        // Set the attributes in the request for the target page.
	        request.setAttribute("availableUserActionsList", availableUserActionsList);
	        request.setAttribute("memberUserActionsList", memberUserActionsList);

            // Set the test page help topic.
            GenSvcHelp.setTestHelpTopic(request, pageInfo.getPath(), txnData.getType());
        }
        
        // Proceed with the rest of the prepareData()
        return super.prepareData(pageInfo);
       
    }
    
    
    /**
     * Returns the navigation path for the given page
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // First link is the origin
        Link link = new Link();
        // Add in the default properties
        GenSvcUtil.prepareDefaultProperties(request, link);
        String text = getPageHeader(pageInfo);
        if (text != null)
        {
            link.setText(text);
        }
        link.setName(pageInfo.getPath());

        // Build the bread crumbs from the test page UI bean.
        Vector vect = new Vector();
        TestPageUIBean testBean = getTestPageUIBean(request);
        if (testBean != null)
        {
            TestUIIntgMessage intgMessage = testBean.getTestUIIntgMessage();
            if (intgMessage != null)
            {
	            // See if the links were passed in in the UI bean for the bread crumbs.
	            Vector breadCrumbs = intgMessage.getBreadCrumbs();
	            if (breadCrumbs != null)
	            {
	                // Add all the links recursively.
	                vect.addAll(intgMessage.getBreadCrumbs());
	                
	                // Add the bread crumb for the Txn General Properties page.
	                Map props = new HashMap(5);
	                GenSvcUtil.prepareDefaultProperties(request, props);
	                props.put("event", "cancelDetails");
	                String txnId = request.getParameter("txnId");
	                if (txnId != null)
	                {
	                	props.put("txnId", txnId);
	                }
	                GenSvcLinkFactory.addLink(request, vect, "monitoring/website/txn/txnGenProps", super.getPageHeader(pageInfo), props);
	            }
	            else
	            {
	                // Add the root links if we are in wizard mode.
	                if ("gensvcWizardMode".equals(intgMessage.getNavMode()))
	                {
	                    GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, false, link.getName());
                    }
	            }
            }
        }

        vect.addElement(link);

        Link[] path = new Link[vect.size()];
        vect.copyInto(path);

        return path;

    }
    

    /**
     * Helper method to return the names of all steps in the stepgroup (the parameter).
     * Steps without names are not returned.
     */
    private ArrayList getAllStepNamesInStepGroup(TransactionData.Stepgroup stepGroup)
    {
    	// Null, not an empty list, means there is no stepgroup; callers pass it straight to the
    	// page.
    	if (stepGroup == null)
    	{
    		return null;
    	}
    	
    	ArrayList StepNameList = new ArrayList();
        ArrayList StepList = null;
        
        StepList = stepGroup.getSteps();
        if (StepList != null && StepList.size() > 0)
        {
        	int numberOfStep = StepList.size();
            for (int i = 0; i < numberOfStep; i++)
            {
            	TransactionData.Step step = (TransactionData.Step)StepList.get(i);
            	if (step != null)
        		{
			    	String stepName = step.getName();
			    	// Step without a name should not be added (even though it may be impossible).
			    	if (TxnControllerUtil.isNotEmpty(stepName))
			    	{
			    		StepNameList.add(stepName);
			    	}        		
            	}
            }
        }
        
        return StepNameList;
    }
    
    
    /**
     * Helper method to return the all available step names
     * which are NOT in the specified group.
     * Steps without names are not returned.
     */
    private ArrayList getAllStepNamesNotInStepGroup(TransactionData txnData, TransactionData.Stepgroup stepGroup)
    {
    	// Returns null when there is no stepgroup, so the available list is absent instead of
    	// holding all steps.
    	if (stepGroup == null)
    	{
    		return null;
    	}
    	
    	ArrayList StepNameListAll = null;
        ArrayList StepListNameStepgroup = null;
    
    	StepNameListAll = getAllStepNamesInTxn(txnData);
    	StepListNameStepgroup = getAllStepNamesInStepGroup(stepGroup);
    	
    	// If the stepgroup step names are not available, just return all step names.
    	if (StepListNameStepgroup == null)
    	{
    		return StepNameListAll;
    	}

    	// Removes by name, which drops every step sharing a group member's name.
    	StepNameListAll.removeAll(StepListNameStepgroup);
    	
    	return StepNameListAll;
    	
    }
    
    
    
    /**
     * Helper method to return the names of all available steps in the txn (the parameter).
     * Steps without names are not returned.
     */
    private ArrayList getAllStepNamesInTxn(TransactionData txnData)
    {
    	ArrayList StepNameList = new ArrayList();
        
        // Iterate through the steps.
        int n = txnData.getNumberOfSteps();
        for (int i = 0; i < n; i++)
        {
            // Get each step.
            TransactionData.Step step = txnData.getStepAt(i);
            
            // Step without a name should not be added (even though it may be impossible).
            String stepName = step.getName(); 
            if (TxnControllerUtil.isNotEmpty(stepName))
            {
            	StepNameList.add(stepName);
            }
        }
        
        return StepNameList;
    }
    
    
    /**
     * Returns the localized copy of the website resource bundle.
     * @param request The HttpServletRequest object.
     * @return Returns the website resource bundle.
     */
    protected ResourceBundle getWebsiteRB(HttpServletRequest request)
    {
        // Extract the resource bundle from the request.
        return NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
    }


}
