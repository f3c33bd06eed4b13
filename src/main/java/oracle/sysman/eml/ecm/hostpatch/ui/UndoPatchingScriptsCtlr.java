/*
 * Drives the pre/post patching scripts step of the host patch undo wizard by copying the submitted
 * form values into the shared wizard Steps data. Each script section uses a checkbox, a location
 * text and a run-as-root checkbox, and the checkbox state is stored twice as an inverse pair (for
 * example preScriptChkBx and isPreScriptUnChkd). prepareData seeds defaults once per wizard and
 * wires two partial-page actions whose events come back through handleEvent to the click handlers.
 * doNext stores the full form and lets the wizard advance only when every checked section has a
 * non-blank location.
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

/**
 * Host Patch Undo Wizard Pre/Post Patching Scripts Controller.
 */
public class UndoPatchingScriptsCtlr extends UndoPatchingTrainWizCtlr
{
    /**
     * Only this exact string counts as checked; any other value, including a missing parameter
     * (null), is treated as unchecked.
     */
    private static final String ON = "on";

    /**
     * Handle various requests.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return PageForward <code>PageForward</code> object
     * @exception ServletException
     * @throws IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
    {
        PageForward pageForward = null;
        Map params = pageInfo.getQueryParams();

        String event = (String)params.get("event");
        // The two checkbox events are handled here and the method returns null without calling the
        // parent; every other event, such as navigation, goes to the parent handler.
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
     * Do the validations for Pre/Post Script Locations and then call super class's <code>doNext</code> method.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return <code>PageForward</code> object
     * @exception ServletException
     * @throws IOException
     */
    protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
    {
        // The stored values persist across requests, so each section's flags are rewritten on
        // every submit to match the current form.
        Steps steps = getSteps(pageInfo);
        Map params = pageInfo.getQueryParams();

        boolean noPreScriptLoc = false;
        boolean noPostScriptLoc = false;

        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
            // Both flags of the pair are written together so they always stay inverse.
            steps.setData("preScriptChkBx", Boolean.TRUE);
            steps.setData("isPreScriptUnChkd", Boolean.FALSE);
            String preScriptLocation = (String)params.get("preScriptLocation");
            // A null, empty or whitespace-only location counts as missing, for example "   " trims
            // to "" and sets the flag.
            if(preScriptLocation == null || preScriptLocation.trim().equals(""))
            {
                noPreScriptLoc = true;
            }
            // The location is stored even when blank, so Steps holds whatever was submitted, and
            // it is left unchanged when the box is unchecked.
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
            // Unchecking keeps the earlier location and root flag in Steps; only the checkbox pair
            // is reset.
            steps.setData("preScriptChkBx", Boolean.FALSE);
            steps.setData("isPreScriptUnChkd", Boolean.TRUE);
        }

        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
            steps.setData("postScriptChkBx", Boolean.TRUE);
            steps.setData("isPostScriptUnChkd", Boolean.FALSE);
            String postScriptLocation = (String)params.get("postScriptLocation");
            if(postScriptLocation == null || postScriptLocation.trim().equals(""))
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
            steps.setData("postScriptChkBx", Boolean.FALSE);
            steps.setData("isPostScriptUnChkd", Boolean.TRUE);
        }

        // Stays null when validation fails, so no forward is returned and the current page is
        // shown with the error message.
        PageForward pageForward = null;

        // The combined case is tested first because the chain adds exactly one message. With pre
        // checked and blank and post checked with "/tmp/post.sh", only NO_PRE_SCRIPT_LOC is
        // reported. With neither box checked, both flags stay false and the wizard advances.
        if(noPreScriptLoc == true && noPostScriptLoc == true)
        {
            String title = "PATCHING_SCRIPTS";
            String error = "NO_SCRIPTS_LOC";

            setErrorMsg(pageInfo, title, error);
        }
        else if(noPreScriptLoc == true)
        {
            String title = "PATCHING_SCRIPTS";
            String error = "NO_PRE_SCRIPT_LOC";

            setErrorMsg(pageInfo, title, error);
        }
        else if(noPostScriptLoc == true)
        {
            String title = "PATCHING_SCRIPTS";
            String error = "NO_POST_SCRIPT_LOC";

            setErrorMsg(pageInfo, title, error);
        }
        else
        {
            // The parent doNext is reached only when no checked section is missing its location.
            pageForward = super.doNext(pageInfo);
        }

        return pageForward;
    }

    /**
     * Initialize the checkbox defaults in the session and set the partial page actions on the page.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return <code>PageForward</code> object
     * @exception ServletException
     * @throws IOException
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        Steps steps = getSteps(pageInfo);
        StepPage page = getCurrentPage(pageInfo);

        // Only preScriptChkBx is tested as the marker of an uninitialized wizard. Once doNext or a
        // click handler has stored it, these defaults are not applied again, so earlier choices
        // survive revisits to the page.
        Boolean preScriptChkBx = (Boolean)steps.getData("preScriptChkBx");
        if(preScriptChkBx == null)
        {
            steps.setData("preScriptChkBx", Boolean.FALSE);
            steps.setData("postScriptChkBx", Boolean.FALSE);
            steps.setData("isPreScriptUnChkd", Boolean.TRUE);
            steps.setData("isPostScriptUnChkd", Boolean.TRUE);
            steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
            steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
        }

        // The event name must match the string handleEvent dispatches on. The array names the ids
        // of the location field and the root checkbox tied to this checkbox.
        FirePartialAction fpa1 = new FirePartialAction("clkPreScriptChkBx",
                                                       true,
                                                       new String[] {"preScriptLocationID",
                                                                     "applyPreAsRootChkBxID"});
        // The action is stored under a page data key, which the page's checkbox is expected to
        // read by name.
        page.setData("onChangePreScriptChkBx", fpa1);

        FirePartialAction fpa2 = new FirePartialAction("clkPostScriptChkBx",
                                                       true,
                                                       new String[] {"postScriptLocationID",
                                                                     "applyPostAsRootChkBxID"});
        page.setData("onChangePostScriptChkBx", fpa2);

        // Called last so the parent's help topic and uiBean setup run after this page's data is in
        // place.
        return super.prepareData(pageInfo);
    }

    /**
     * No help topics are set for this page.
     *
     * @param pageInfo <code>PageInfo</code> object
     */
    protected void setHelpTopics(PageInfo pageInfo)
    {
    }

    /**
     * Handles a click on the pre-script checkbox. It records only the pre checkbox pair, but
     * copies the whole post section (checkbox, location, root flag) from the same request. No
     * location is validated here; that happens only in doNext.
     */
    private void doClkPreScriptChkBx(PageInfo pageInfo)
    {
        Steps steps = getSteps(pageInfo);
        Map params = pageInfo.getQueryParams();

        // The pre location and root flag are not read here, so Steps keeps their earlier values.
        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
            steps.setData("preScriptChkBx", Boolean.TRUE);
            steps.setData("isPreScriptUnChkd", Boolean.FALSE);
        }
        else
        {
            steps.setData("preScriptChkBx", Boolean.FALSE);
            steps.setData("isPreScriptUnChkd", Boolean.TRUE);
        }

        // An unchecked post box resets only its flag pair and keeps any stored post location.
        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
            steps.setData("postScriptChkBx", Boolean.TRUE);
            steps.setData("isPostScriptUnChkd", Boolean.FALSE);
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
    }

    /**
     * Mirror image of doClkPreScriptChkBx: it records only the post checkbox pair and copies the
     * complete pre section from the request, without validating either location.
     */
    private void doClkPostScriptChkBx(PageInfo pageInfo)
    {
        Steps steps = getSteps(pageInfo);
        Map params = pageInfo.getQueryParams();

        String postScriptChkBxVal = (String)params.get("postScriptChkBx");
        if(ON.equals(postScriptChkBxVal))
        {
            steps.setData("postScriptChkBx", Boolean.TRUE);
            steps.setData("isPostScriptUnChkd", Boolean.FALSE);
        }
        else
        {
            steps.setData("postScriptChkBx", Boolean.FALSE);
            steps.setData("isPostScriptUnChkd", Boolean.TRUE);
        }

        // The same checkbox rule applies here: only the string "on" sets the pre section as
        // checked.
        String preScriptChkBxVal = (String)params.get("preScriptChkBx");
        if(ON.equals(preScriptChkBxVal))
        {
            steps.setData("preScriptChkBx", Boolean.TRUE);
            steps.setData("isPreScriptUnChkd", Boolean.FALSE);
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
    }
}
