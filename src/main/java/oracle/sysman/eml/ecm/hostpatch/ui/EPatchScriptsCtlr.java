/*
 * Runs the wizard step where the user picks pre- and post-patching scripts, keeping its state in
 * the shared Steps data. Each script has a checked flag, an inverted "UnChkd" flag, a location and
 * an apply-as-root flag. prepareData seeds defaults on the first visit and binds partial-page
 * actions that fire the clkPreScriptChkBx and clkPostScriptChkBx events. handleEvent sends those
 * events to the doClk methods, which record the current form state. doNext re-reads the whole
 * form, stores it and calls the base doNext only when every checked script has a location.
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
 * Controller class for Wizard Patching Step Page Scripts.
 */

public class EPatchScriptsCtlr extends EPatchTrainWizCtlr {

  // constants for onclick value of check boxes
  private final static String ON = "on";

  /**
   * Handles the events here.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException {
    PageForward lPageForward = null;

    Map lParams = pageInfo.getQueryParams();

    String lEvent = (String) lParams.get("event");

    // The two check-box events are handled here without calling super.handleEvent, so lPageForward
    // stays null for them; every other event goes to the base class.
    if ("clkPreScriptChkBx".equals(lEvent)) {
      doClkPreScriptChkBx(pageInfo);
      lPageForward = null;
    }
    else if ("clkPostScriptChkBx".equals(lEvent)) {
        doClkPostScriptChkBx(pageInfo);
        lPageForward = null;
      }

    else {
      lPageForward = super.handleEvent(pageInfo);
    }
    

    return lPageForward;
  }

  protected PageForward doNext(PageInfo pageInfo) throws IOException,
      ServletException {
    Steps lSteps = getSteps(pageInfo);
    Map lParams = pageInfo.getQueryParams();
    boolean lNoPreScriptLoc = false, lNoPostScriptLoc = false;

    // The check box counts as checked only when its parameter equals "on". A missing parameter or
    // any other value takes the unchecked branch.
    String lPreScriptChkBxVal = (String) lParams
        .get("preScriptChkBx");
    if (ON.equals(lPreScriptChkBxVal)) {
      lSteps.setData("preScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPreScriptUnChkd", Boolean.FALSE);

      String lPreScriptLocation = (String) lParams
          .get("preScriptLocation");
      // A null or whitespace-only location marks the script as missing. For example, "  " trims to
      // "" and sets the flag. The value is still stored below, so Steps holds exactly what was
      // submitted.
      if (lPreScriptLocation == null || lPreScriptLocation.trim().equals("")) {
        lNoPreScriptLoc = true;
      }
      lSteps.setData("preScriptLocation",
          lPreScriptLocation);

      String lApplyPreAsRootChkBx = (String) lParams
          .get("applyPreAsRootChkBx");
      if (ON.equals(lApplyPreAsRootChkBx)) {
        lSteps.setData("applyPreAsRootChkBx", Boolean.TRUE);
      }
      else {
          lSteps.setData("applyPreAsRootChkBx", Boolean.FALSE);
      }
    }
    else {
      // When the box is unchecked, the earlier location and apply-as-root values in Steps are left
      // untouched, not cleared.
      lSteps.setData("preScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }

    String lPostScriptChkBxVal = (String) lParams
        .get("postScriptChkBx");
    if (ON.equals(lPostScriptChkBxVal)) {
      lSteps.setData("postScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPostScriptUnChkd", Boolean.FALSE);

      String lPostScriptLocation = (String) lParams
          .get("postScriptLocation");
      if (lPostScriptLocation == null
          || lPostScriptLocation.trim().equals("")) {
        lNoPostScriptLoc = true;
      }
      lSteps.setData("postScriptLocation",
          lPostScriptLocation);

      String lApplyPostAsRootChkBx = (String) lParams
          .get("applyPostAsRootChkBx");
      if (ON.equals(lApplyPostAsRootChkBx)) {
        lSteps.setData("applyPostAsRootChkBx", Boolean.TRUE);
        
      }
      else {
          lSteps.setData("applyPostAsRootChkBx", Boolean.FALSE);
      }
    }
    
    

    else {
      lSteps.setData("postScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }
    

    PageForward lPfwd = null;
    // Errors are checked in this order: both scripts missing locations, then pre only, then post
    // only. Both flags can be true only when both boxes are checked and both locations are blank.
    // If pre is checked with a blank location and post is unchecked, the result is
    // NO_PRE_SCRIPT_LOC. On any error lPfwd stays null and super.doNext is not called.
    if (lNoPreScriptLoc && lNoPostScriptLoc) {
        String lTitle = "PATCHING_SCRIPTS"; 
        String lError = "NO_SCRIPTS_LOC";
        setErrorMsg(pageInfo, lTitle, lError );
    }
    else if (lNoPreScriptLoc) {
      String lTitle = "PATCHING_SCRIPTS"; 
      String lError = "NO_PRE_SCRIPT_LOC";
      setErrorMsg(pageInfo, lTitle, lError );
    }
    else if (lNoPostScriptLoc) {
      String lTitle = "PATCHING_SCRIPTS"; 
      String lError = "NO_POST_SCRIPT_LOC";
      setErrorMsg(pageInfo, lTitle, lError );
    }
    
    else
      lPfwd = super.doNext(pageInfo);

    return lPfwd;
  }

  /**
   * Gets the data
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                      ServletException {
    Steps lSteps = getSteps(pageInfo);
    StepPage lStepPage = getCurrentPage(pageInfo);

    Boolean lPreScriptChkBx = (Boolean) lSteps
        .getData("preScriptChkBx");

    // A null preScriptChkBx means no value has been stored yet, so all six boolean keys get
    // defaults: both boxes unchecked and both as-root flags false. The location keys stay unset.
    if (lPreScriptChkBx == null) {
      lSteps.setData("preScriptChkBx", Boolean.FALSE);
      lSteps.setData("postScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPreScriptUnChkd", Boolean.TRUE);
      lSteps.setData("isPostScriptUnChkd", Boolean.TRUE);
      lSteps.setData("applyPreAsRootChkBx", Boolean.FALSE);
      lSteps.setData("applyPostAsRootChkBx", Boolean.FALSE);
    }

    // These are the IDs of the pre script's location field and as-root check box, passed to the
    // partial action fired by the pre script check box.
    String[] preScriptLocTA_IDs = { 
        "preScriptLocationID", "applyPreAsRootChkBxID"
    };
    FirePartialAction fpa1 = new FirePartialAction(
        "clkPreScriptChkBx", true,
        preScriptLocTA_IDs);
    // Both partial actions are rebuilt and stored on the current StepPage each time prepareData
    // runs, before the base prepareData is called.
    lStepPage.setData("onChangePreScriptChkBx", fpa1);
    
    String[] postScriptLocTA_IDs = { 
        "postScriptLocationID", "applyPostAsRootChkBxID"
    };

    FirePartialAction fpa2 = new FirePartialAction(
        "clkPostScriptChkBx", true,
        postScriptLocTA_IDs);

    lStepPage.setData("onChangePostScriptChkBx", fpa2);

    return super.prepareData(pageInfo);
  }

  /** Override to set help topics at a page level. Not implemented here. */
  protected void setHelpTopics(PageInfo pageInfo) {
  }

  /**
   * Retrieves the current data and stores for the Pre Script Check box 
   * clicked event.
   */
  private void doClkPreScriptChkBx(PageInfo pageInfo) {
    Steps lSteps = getSteps(pageInfo);
    Map lParams = pageInfo.getQueryParams();

    String lPreScriptChkBxVal = (String) lParams
        .get("preScriptChkBx");
    // Only the clicked box's checked state is stored here; its own location and as-root values are
    // not read in this method. They are saved later by doNext.
    if (ON.equals(lPreScriptChkBxVal)) {
      lSteps.setData("preScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPreScriptUnChkd", Boolean.FALSE);
    }
    else {
      lSteps.setData("preScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }

    // For the other check box, the location and as-root values are copied as well when it is
    // checked, so what the user typed there is kept in Steps.
    String lPostScriptChkBxVal = (String) lParams
        .get("postScriptChkBx");
    if (ON.equals(lPostScriptChkBxVal)) {
      lSteps.setData("postScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPostScriptUnChkd", Boolean.FALSE);

      String lPostScriptLocation = (String) lParams
          .get("postScriptLocation");
      lSteps.setData("postScriptLocation",
          lPostScriptLocation);

      String lApplyPostAsRootChkBx = (String) lParams
          .get("applyPostAsRootChkBx");
      if (ON.equals(lApplyPostAsRootChkBx)) {
        lSteps.setData("applyPostAsRootChkBx", Boolean.TRUE);
      }
      else {
          lSteps.setData("applyPostAsRootChkBx", Boolean.FALSE);
      }
      
    }
    else {
      lSteps.setData("postScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }
  }

  /**
   * Retrieves the current data and stores for the Post Script Check box 
   * clicked event.
   */
  private void doClkPostScriptChkBx(PageInfo pageInfo) {
    Steps lSteps = getSteps(pageInfo);
    Map lParams = pageInfo.getQueryParams();

    String lPostScriptChkBxVal = (String) lParams
        .get("postScriptChkBx");
    // This mirrors doClkPreScriptChkBx with the roles swapped: it stores the clicked post box's
    // state, then the pre box's state and, when checked, its location and as-root values.
    if (ON.equals(lPostScriptChkBxVal)) {
      lSteps.setData("postScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPostScriptUnChkd", Boolean.FALSE);
    }
    else {
      lSteps.setData("postScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPostScriptUnChkd", Boolean.TRUE);
    }

    String lPreScriptChkBxVal = (String) lParams
        .get("preScriptChkBx");
    if (ON.equals(lPreScriptChkBxVal)) {
      lSteps.setData("preScriptChkBx", Boolean.TRUE);
      lSteps.setData("isPreScriptUnChkd", Boolean.FALSE);

      String lPreScriptLocation = (String) lParams
          .get("preScriptLocation");
      lSteps.setData("preScriptLocation", lPreScriptLocation);

      String lApplyPreAsRootChkBx = (String) lParams
          .get("applyPreAsRootChkBx");
      if (ON.equals(lApplyPreAsRootChkBx)) {
        lSteps.setData("applyPreAsRootChkBx", Boolean.TRUE);
      }
      else {
          lSteps.setData("applyPreAsRootChkBx", Boolean.FALSE);
      }
      }
    else {
      lSteps.setData("preScriptChkBx", Boolean.FALSE);
      lSteps.setData("isPreScriptUnChkd", Boolean.TRUE);
    }
  }
  
 
  
}
