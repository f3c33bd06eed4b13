/*
 * Moves the Patching Scripts step's form state from the query parameters into the Steps data that
 * all pages of the wizard share. Clicking either checkbox fires a partial-page event that only
 * refreshes the stored flags, while the Next button also checks that every checked script has a
 * location before moving on. prepareData fills in default values the first time the page is built
 * and attaches the partial actions to the checkboxes. Each checkbox flag is stored together with
 * its inverse "is...UnChkd" flag, so the page can bind to either one.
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
 * "Deploy Configuration Files" Wizard, Patching Scripts Page
 */
public class ULNCfgFilesWizPrePostScriptsCtlr extends ULNCfgFilesTrainWizCtlr
{
  /**
   * A checked checkbox submits this value. Any other value, including a missing parameter, is
   * treated as unchecked.
   */
  private static final String ON = "on";

  /**
   * The two checkbox events return a null forward, so the same page is drawn again with the
   * updated flags. Every other event is passed to the base controller.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    PageForward pageForward = null;
    final Map params = pageInfo.getQueryParams();
    final String event = (String) params.get("event");
    if ("clkPreScriptChkBx".equals(event))
    {
      doClkPreScriptChkBx(pageInfo);
      pageForward = null;
    }
    else if ("clkPostScriptChkBx".equals(event))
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

  protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
  {
    final Steps steps = getSteps(pageInfo);
    final Map params = pageInfo.getQueryParams();
    // These flags become true only when a box is checked and its location is null or blank after
    // trimming. An unchecked script never blocks the step.
    boolean noPreScriptLoc = false;
    boolean noPostScriptLoc = false;
    String preScriptChkBxVal = null;
    preScriptChkBxVal = (String) params.get("preScriptChkBx");
    if (ON.equals(preScriptChkBxVal))
    {
      steps.setData("preScriptChkBx", Boolean.TRUE);
      steps.setData("isPreScriptUnChkd", Boolean.FALSE);
      final String preScriptLocation = (String) params.get("preScriptLocation");
      if ((preScriptLocation == null) || (preScriptLocation.trim().equals("")))
        noPreScriptLoc = true;
      // The location is stored even when it is blank, so the field still shows what the user
      // entered when the page comes back with an error.
      steps.setData("preScriptLocation", preScriptLocation);
      final String applyPreAsRootChkBx = (String) params.get("applyPreAsRootChkBx");
      if (ON.equals(applyPreAsRootChkBx))
        steps.setData("applyPreAsRootChkBx", Boolean.TRUE);
      else steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
    }
    else
    {
      steps.setData("preScriptChkBx", Boolean.FALSE);
      steps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }

    String postScriptChkBxVal = null;
    postScriptChkBxVal = (String) params.get("postScriptChkBx");

    if (ON.equals(postScriptChkBxVal))
    {
      steps.setData("postScriptChkBx", Boolean.TRUE);
      steps.setData("isPostScriptUnChkd", Boolean.FALSE);
      final String postScriptLocation = (String) params.get("postScriptLocation");
      if ((postScriptLocation == null) || (postScriptLocation.trim().equals("")))
        noPostScriptLoc = true;
      steps.setData("postScriptLocation", postScriptLocation);
      final String applyPostAsRootChkBx = (String) params.get("applyPostAsRootChkBx");
      if (ON.equals(applyPostAsRootChkBx))
        steps.setData("applyPostAsRootChkBx", Boolean.TRUE);
      else steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
    }
    else
    {
      steps.setData("postScriptChkBx", Boolean.FALSE);
      steps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }

    PageForward pageForward = null;

    String title = null;
    String error = null;

    // Example: pre is checked with "  " and post is unchecked, so noPreScriptLoc is true and
    // noPostScriptLoc is false. That adds NO_PRE_SCRIPT_LOC and returns a null forward, so the
    // user stays on this page. If both are blank, one combined message is shown instead of two.
    // Only when neither flag is set does super.doNext move the wizard forward.
    if ((noPreScriptLoc) && (noPostScriptLoc))
    {
      title = "PATCHING_SCRIPTS";
      error = "NO_SCRIPTS_LOC";
      setErrorMsg(pageInfo, title, error);
    }
    else if (noPreScriptLoc)
    {
      title = "PATCHING_SCRIPTS";
      error = "NO_PRE_SCRIPT_LOC";
      setErrorMsg(pageInfo, title, error);
    }
    else if (noPostScriptLoc)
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

  }

  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    final Steps steps = getSteps(pageInfo);
    final StepPage page = getCurrentPage(pageInfo);
    final Boolean preScriptChkBx = (Boolean) steps.getData("preScriptChkBx");

    // A null preScriptChkBx means this step has not stored any state yet, so all six flags are set
    // together. After doNext or a click handler has set it, the existing values are kept when the
    // page is shown again.
    if (preScriptChkBx == null)
    {
      steps.setData("preScriptChkBx", Boolean.FALSE);
      steps.setData("postScriptChkBx", Boolean.FALSE);
      steps.setData("isPreScriptUnChkd", Boolean.TRUE);
      steps.setData("isPostScriptUnChkd", Boolean.TRUE);
      steps.setData("applyPreAsRootChkBx", Boolean.FALSE);
      steps.setData("applyPostAsRootChkBx", Boolean.FALSE);
    }

    // When the pre checkbox changes, this fires clkPreScriptChkBx and refreshes the components
    // with the listed IDs, which are the pre location field and its run-as-root box.
    final FirePartialAction fpa1 = new FirePartialAction("clkPreScriptChkBx", true,
                                                         new String[] { "preScriptLocationID", 
                                                                       "applyPreAsRootChkBxID" });

    page.setData("onChangePreScriptChkBx", fpa1);
    final FirePartialAction fpa2 = new FirePartialAction("clkPostScriptChkBx", true,
                                                         new String[] { "postScriptLocationID", 
                                                                       "applyPostAsRootChkBxID" });
    page.setData("onChangePostScriptChkBx", fpa2);

    return super.prepareData(pageInfo);
  }

  /**
   * Updates only the pre-script flags, not the pre location or run-as-root value. It saves the
   * full post-script section from the same request, so post values the user has typed but not yet
   * submitted with Next are kept in Steps when the page is redrawn.
   */
  private void doClkPreScriptChkBx(PageInfo pageInfo)
  {

    final Steps steps = getSteps(pageInfo);
    final Map params = pageInfo.getQueryParams();
    String preScriptChkBxVal = (String) params.get("preScriptChkBx");

    if (ON.equals(preScriptChkBxVal))
    {
      steps.setData("preScriptChkBx", Boolean.TRUE);
      steps.setData("isPreScriptUnChkd", Boolean.FALSE);
    }
    else
    {
      steps.setData("preScriptChkBx", Boolean.FALSE);
      steps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }

    final String postScriptChkBxVal = (String) params.get("postScriptChkBx");

    if (ON.equals(postScriptChkBxVal))
    {
      steps.setData("postScriptChkBx", Boolean.TRUE);
      steps.setData("isPostScriptUnChkd", Boolean.FALSE);
      final String postScriptLocation = (String) params.get("postScriptLocation");
      steps.setData("postScriptLocation", postScriptLocation);
      final String applyPostAsRootChkBx = (String) params.get("applyPostAsRootChkBx");

      if (ON.equals(applyPostAsRootChkBx))
        steps.setData("applyPostAsRootChkBx", Boolean.TRUE);
      else steps.setData("applyPostAsRootChkBx", Boolean.FALSE);

    }
    else
    {
      steps.setData("postScriptChkBx", Boolean.FALSE);
      steps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }

  }

  /**
   * Mirror of doClkPreScriptChkBx with the roles swapped. It updates only the post flags and saves
   * the full pre-script section from the request.
   */
  private void doClkPostScriptChkBx(PageInfo pageInfo)
  {

    final Steps steps = getSteps(pageInfo);
    final Map params = pageInfo.getQueryParams();
    final String postScriptChkBxVal = (String) params.get("postScriptChkBx");

    if (ON.equals(postScriptChkBxVal))
    {
      steps.setData("postScriptChkBx", Boolean.TRUE);
      steps.setData("isPostScriptUnChkd", Boolean.FALSE);
    }
    else
    {
      steps.setData("postScriptChkBx", Boolean.FALSE);
      steps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }

    final String preScriptChkBxVal = (String) params.get("preScriptChkBx");

    if (ON.equals(preScriptChkBxVal))
    {
      steps.setData("preScriptChkBx", Boolean.TRUE);
      steps.setData("isPreScriptUnChkd", Boolean.FALSE);
      final String preScriptLocation = (String) params.get("preScriptLocation");
      steps.setData("preScriptLocation", preScriptLocation);
      final String applyPreAsRootChkBx = (String) params.get("applyPreAsRootChkBx");

      if (ON.equals(applyPreAsRootChkBx))
        steps.setData("applyPreAsRootChkBx", Boolean.TRUE);
      else steps.setData("applyPreAsRootChkBx", Boolean.FALSE);

    }
    else
    {
      steps.setData("preScriptChkBx", Boolean.FALSE);
      steps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }

  }

  /**
   * Overrides the wizard-wide version so this page never calls OnlineHelp. As a result, a missing
   * help topic can't add an error message here.
   */
  protected void setHelpTopics(PageInfo pageInfo)
  {
    // No help topic is set for this page
  }
}
