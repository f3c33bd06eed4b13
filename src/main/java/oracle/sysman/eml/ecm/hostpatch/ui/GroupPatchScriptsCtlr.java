/*
 * Drives the patching-scripts step of a group patch wizard. It reads the pre- and post-script
 * checkbox, location and run-as-root fields from the request and keeps them in the wizard's Steps
 * data, which holds values between steps. prepareData seeds defaults on first display, wires the
 * two checkboxes to partial-refresh events, and skips the step when "complChkBx" is false.
 * handleEvent routes those partial-refresh events to the two click handlers. doNext advances only
 * once every checked script has a non-blank location.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;

public class GroupPatchScriptsCtlr extends GroupTrainWizCtlr
{
	/**
	 * Value a checked checkbox submits; any other value, including a missing parameter, counts as
	 * unchecked.
	 */
	private static final String ON = "on"; 
	

	/**
	 * The two checkbox events only record state and return a null forward without calling the base
	 * handler; every other event, including navigation, goes to the superclass.
	 */
	@Override
    protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
    {
		PageForward pageForward = null;
        Map params = pageInfo.getQueryParams();
        String event = (String)params.get("event");

        if("clkPreScriptChkBx".equals(event))
        {
        	doClkPreScriptChkBx(pageInfo);
        	pageForward = null;
        }
        else if("clkPostScriptChkBx".equals(event))
        {
        	doClkPostScriptChkBx(pageInfo);
        	pageForward = null;
        }
        else
        {
            pageForward = super.handleEvent(pageInfo);
         }
        return pageForward;
	}


    /**
     * Both script sections are stored before validation, so the page shows the user's input again
     * when an error is raised. A location counts as missing only when its checkbox is on and the
     * text is null or whitespace. For example, pre checked with "  " and post unchecked gives
     * noPreScriptLoc true and noPostScriptLoc false, which yields the NO_PRE_SCRIPT_LOC message.
     */
    @Override
	/**
	 * Store the patching script settings and check that the chosen scripts have a location.
	 * @return  PageForward 
	 * @param pageInfo
	 * @throws IOException during bad page.forward
	 * @throws ServletException 
	 */
    protected PageForward doNext(PageInfo pageInfo)
        throws IOException, ServletException
    {
		String title;
		String error;
        Steps steps = getSteps(pageInfo);
        Map  params = pageInfo.getQueryParams();

        boolean noPreScriptLoc  = false;  
        boolean noPostScriptLoc = false;
		
        /* get input from form - pre scripts.... */
        
        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
        	steps.setData("preScriptChkBx", Boolean.TRUE);
        	steps.setData("isPreScriptUnChkd", Boolean.FALSE);// controls enabling and disabling fields on the page
        	
        	String preScriptLocation = (String)params.get("preScriptLocation");
        	if (preScriptLocation == null || preScriptLocation.trim().equals(""))
        	{
        		noPreScriptLoc = true;
        	}
        	// Stored even when blank, so the field keeps what was typed when the page is shown
        	// with an error.
        	steps.setData("preScriptLocation", preScriptLocation);
        	
            String applyPreAsRootChkBx = (String)params.get("applyPreAsRootChkBx");
            if(ON.equals(applyPreAsRootChkBx))
            {
            	steps.setData("applyPreAsRootChkBx", Boolean.TRUE);
            }
            else
            {
            	steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
            }
        }
        else
        {
        	// When the box is unchecked, the previously stored location and run-as-root flag are
        	// left as they were.
        	steps.setData("preScriptChkBx", Boolean.FALSE);
        	steps.setData("isPreScriptUnChkd", Boolean.TRUE);
        }

        /* get input from form - post scripts.... */
        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
        	steps.setData("postScriptChkBx", Boolean.TRUE);   
        	steps.setData("isPostScriptUnChkd", Boolean.FALSE); // controls enabling and disabling fields on the page
        	
        	String postScriptLocation = (String)params.get("postScriptLocation");
        	if (postScriptLocation == null || postScriptLocation.trim().equals(""))
        	{
        		noPostScriptLoc = true;
        	}
        	steps.setData("postScriptLocation", postScriptLocation);
        	
            String applyPostAsRootChkBx = (String)params.get("applyPostAsRootChkBx");
            if(ON.equals(applyPostAsRootChkBx))
            {
            	steps.setData("applyPostAsRootChkBx", Boolean.TRUE);
            }
            else
            {
            	steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
            }
        }
        else
        {
        	// As with the pre-script section, an unchecked box leaves the stored post-script
        	// location and root flag untouched.
        	steps.setData("postScriptChkBx", Boolean.FALSE);
        	steps.setData("isPostScriptUnChkd", Boolean.TRUE);
        }

        
	    // A null forward means no navigation happens and the message added to the current page is
	    // shown; only when neither location is missing does super.doNext move on.
	    PageForward pageForward = null;
        // When both locations are missing, one combined message is shown rather than two separate
        // ones.
        if(noPreScriptLoc && noPostScriptLoc)
        {
        	title = "PATCHING_SCRIPTS";
			error = "NO_SCRIPTS_LOC";
			setErrorMsg(pageInfo, title, error);
        }
        else if(noPreScriptLoc)
        {
        	title = "PATCHING_SCRIPTS";
			error = "NO_PRE_SCRIPT_LOC";
			setErrorMsg(pageInfo, title, error);
        }
        else if(noPostScriptLoc)
        {
        	title = "PATCHING_SCRIPTS";
			error = "NO_POST_SCRIPT_LOC";
			setErrorMsg(pageInfo, title, error);
        }
        else
        {
            pageForward = super.doNext(pageInfo);
        }
    
		return pageForward;
    }// eof doNext


    
	/**
	 * Replaces the inherited help lookup with nothing, so this page sets no help topic and reports
	 * no help error.
	 */
	@Override
	protected void setHelpTopics(PageInfo pageInfo)
    {
		// no help for job wizard
    }
	
	
    /**
     * Expects "complChkBx" to be present in the steps data as a Boolean before this runs, since
     * its value is compared with equals directly.
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
    {
         Steps steps = getSteps(pageInfo);
         StepPage page = getCurrentPage(pageInfo);

         /* Hide page if compliance only is unchecked */
         Boolean hidePageForComplOnly = (Boolean)steps.getData("complChkBx");
         // When compliance-only is unchecked, the page is disabled and the result of super.doNext
         // is returned, so the wizard moves past this step; super.prepareData is not called on
         // this path.
         if(hidePageForComplOnly.equals(Boolean.FALSE))
         {
             page.setEnabled(false);
        	 steps.setData("renderScripts" , Boolean.FALSE);
        	 return super.doNext(pageInfo);
         }
   		
 		// Set on both paths, so the stored flag always matches whether this step is shown.
 		steps.setData("renderScripts" , Boolean.TRUE);

         /* set data that is bound the view */
         Boolean preScriptChkBx = (Boolean)steps.getData("preScriptChkBx");
         // A null preScriptChkBx marks the first display. All six view-bound flags are seeded
         // together so the view finds a Boolean for each; later visits keep the user's earlier
         // choices.
         if(preScriptChkBx == null)
         {
         	steps.setData("preScriptChkBx", Boolean.FALSE);
         	steps.setData("postScriptChkBx", Boolean.FALSE);
         	steps.setData("isPreScriptUnChkd", Boolean.TRUE);
         	steps.setData("isPostScriptUnChkd", Boolean.TRUE);
         	steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
         	steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
         }
 		
         /* use partialFire actions to update components */
 		FirePartialAction fpa1 = new FirePartialAction("clkPreScriptChkBx", true, 
         		    	   new String[] { "preScriptLocationID", "applyPreAsRootChkBxID" });         
         // Changing the pre-script checkbox fires a partial "clkPreScriptChkBx" submit that
         // refreshes only the pre-script location field and its run-as-root checkbox, named by
         // their component IDs.
         page.setData("onChangePreScriptChkBx", fpa1);
         
 		FirePartialAction fpa2 = new FirePartialAction("clkPostScriptChkBx", true, 
 				new String[] { "postScriptLocationID", "applyPostAsRootChkBxID" });          
 		// Same wiring for the post-script checkbox, refreshing only its location field and
 		// run-as-root checkbox.
 		page.setData("onChangePostScriptChkBx", fpa2);          

         return super.prepareData(pageInfo);
    }// eof prepareData
    
	
	
    /**
     * Handles the partial refresh after the pre-script checkbox changes. It re-reads both
     * checkboxes from the submitted form so both enable/disable flags match the screen. For the
     * post-script section it also stores the location and run-as-root flag when that box is on.
     * The pre-script location and root flag are not stored here.
     */
    private void doClkPreScriptChkBx(PageInfo pageInfo)
    {
		Steps steps = getSteps(pageInfo);
        Map params = pageInfo.getQueryParams();
        /* get input from form - pre scripts.... */        
        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
        	steps.setData("preScriptChkBx", Boolean.TRUE);        	
        	steps.setData("isPreScriptUnChkd", Boolean.FALSE);// controls enabling and disabling fields on the page 
        }
        else
        {
        	steps.setData("preScriptChkBx", Boolean.FALSE);
        	steps.setData("isPreScriptUnChkd", Boolean.TRUE);
        }

        /* get input from form - post scripts.... */
        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
        	steps.setData("postScriptChkBx", Boolean.TRUE);   
        	steps.setData("isPostScriptUnChkd", Boolean.FALSE); // controls enabling and disabling fields on the page
        	
        	String postScriptLocation = (String)params.get("postScriptLocation");
        	steps.setData("postScriptLocation", postScriptLocation);
            String applyPostAsRootChkBx = (String)params.get("applyPostAsRootChkBx");
            if(ON.equals(applyPostAsRootChkBx))
            {
            	steps.setData("applyPostAsRootChkBx", Boolean.TRUE);
            }
            else
            {
            	steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
            }
        }
        else
        {
        	steps.setData("postScriptChkBx", Boolean.FALSE);
        	steps.setData("isPostScriptUnChkd", Boolean.TRUE);
        }    	
    }// eof doClkPreScriptChkBx


    /**
     * Mirrors doClkPreScriptChkBx with the sections swapped. After the post-script checkbox
     * changes, it stores both checkbox flags. If the pre-script box is on, it also stores the
     * pre-script location and run-as-root flag, but never the post-script location.
     */
    private void doClkPostScriptChkBx(PageInfo pageInfo)
    {
		Steps steps = getSteps(pageInfo);
        Map params = pageInfo.getQueryParams();

        /* get input from form - post scripts.... */
        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
        	steps.setData("postScriptChkBx", Boolean.TRUE);   
        	steps.setData("isPostScriptUnChkd", Boolean.FALSE); // controls enabling and disabling fields on the page
        }
        else
        {
        	steps.setData("postScriptChkBx", Boolean.FALSE);
        	steps.setData("isPostScriptUnChkd", Boolean.TRUE);
        }        
        
        /* get input from form - pre scripts.... */
        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
        	steps.setData("preScriptChkBx", Boolean.TRUE);   
        	steps.setData("isPreScriptUnChkd", Boolean.FALSE); // controls enabling and disabling fields on the page
        	
        	String preScriptLocation = (String)params.get("preScriptLocation");
        	steps.setData("preScriptLocation", preScriptLocation);
            
            String applyPreAsRootChkBx = (String)params.get("applyPreAsRootChkBx");
            if(ON.equals(applyPreAsRootChkBx))
            {
            	steps.setData("applyPreAsRootChkBx", Boolean.TRUE);
            }
            else
            {
            	steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
            }
        }
        else
        {
        	steps.setData("preScriptChkBx", Boolean.FALSE);
        	steps.setData("isPreScriptUnChkd", Boolean.TRUE);
        }
    }// eof doClkPostScriptChkBx
	
}// eof class
