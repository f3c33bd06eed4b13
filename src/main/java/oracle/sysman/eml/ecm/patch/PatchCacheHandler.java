/*
 * Handles the events of the patch cache table. Each row action first calls getSelectedPatch, which
 * combines the table stored in the session by PatchCacheData with the page's rowNum to find the
 * chosen CachePatchData. The action then moves to the patch wizard, the delete confirmation, the
 * details page or the ARU readme. doSort and tableGoto only record the sort column, direction and
 * start row on the page and set INIT to "false", so the next table render reuses the stored rows.
 * Except doSort, the handlers catch failures and return localized error-message results.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Event handlers for the patch cache table.
 */

public class PatchCacheHandler {
  public PatchCacheHandler() {
  }

  // ------------------------------------------------------------------------
  // / * Apply Action:
  // *
  // / * Get the ARU patch selected from the Patch Cache Table.
  // */
  // ------------------------------------------------------------------------

  public static EventResult applySelectedPatch(BajaContext context,
                                               Page page,
                                               PageEvent event) {
    EventResult res = null;

    // Localization
    ResourceBundle patch_rb =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());

    try {
      HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
      Connection conn = EcmSessionUtil.getConnection(context);

      // A null selection means no table is stored in the session, so the user gets the lookup
      // error instead of a wizard page.
      CachePatchData selData = getSelectedPatch(context, page, event);
      if (selData == null) {
        return EcmSessionUtil.createErrorMessage(page, null,
                                                 patch_rb.getString("ERRHDR_LOOKUP"),
                                                 patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                                 null);
      }

      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
      String tType = null;
      Long pId = new Long(selData.getProduct());
      long pNo = pId.longValue();

      // The target type is looked up from the patch's product id and stored on the wizard object
      // whenever one is found, including "Unknown".
      tType = ARUSearchCriteriaSql.getTargetType(conn, pNo);
      if (tType != null) {
        pwo.setPatchTargetType(tType);
      }

      // Only a known target type, meaning non-null and not "Unknown", sends the wizard to the
      // targets step and sets OPT_TARGETS; otherwise it starts at the homes step.
      String pageName = "ecm/patch/patchWiz_Homes";

      // If target type can't be determined, default to homes.
      if (tType != null && !tType.equals("Unknown")) {
        pageName = "ecm/patch/patchWiz_Targets";
        pwo.setUnknownTargetType("OPT_TARGETS");
      }

      Page newPage = new Page(pageName);

      // Marks the wizard as started from a chosen patch and hands that patch to it before the
      // first step renders.
      pwo.setWizardSequence("patchFirst");
      pwo.setARUPatchToApply(conn, selData);

      try {
        // A missing help topic is only traced, so navigation still proceeds.
        OnlineHelp.setPatchHelpTopic(context, newPage);
      } catch (HelpNoTopicFoundException h) {
        Trace.println(h.getMessage());
      }

      res = new UIEventResult(newPage);
    } catch (Throwable t) {
      // Any failure, including a failed target-type lookup or patch handoff, returns the apply
      // error with the cause attached.
      res =
        EcmSessionUtil.createErrorMessage(page, null,
                                          patch_rb.getString("ERRHDR_APPLYSELECTEDPATCH"),
                                          patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                          t);
    }


    return res;
  }

  // ------------------------------------------------------------------------
  // /**
  // * Delete Action:
  // *
  // * Get the ARU patch selected from the Patch Cache Table and ask
  // * for confirmation to delete it.
  // */
  // ------------------------------------------------------------------------

  public static EventResult deletePatchConfirm(BajaContext context,
                                               Page page,
                                               PageEvent event) {
    final String S_DELETENAME = "deleteName";
    final String S_DELOBJHANDLE = "deleteObjHandle";
    final String S_DELMETHOD = "deleteMethod";

    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    // Localization
    ResourceBundle patch_rb =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());

    try {
      // This handler does not delete anything itself; it only prepares the confirmation page.
      CachePatchData selData = getSelectedPatch(context, page, event);
      if (selData == null) {
        return EcmSessionUtil.createErrorMessage(page, null,
                                                 patch_rb.getString("ERRHDR_LOOKUP"),
                                                 patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                                 null);
      }

      // Keep the selected patch in the session for the confirmation page.
      httpSess.setAttribute("confirmSelPatch", selData);

      String pageName = "ecm/ecmConfirmDelete";

      Page newPage = new Page(pageName);

      // The confirmation page receives the bug number as the item label, the session key
      // "confirmSelPatch" under which the patch is kept, and the method name "deletePatch".
      newPage.setProperty(S_DELETENAME, Long.toString(selData.getBugNo()));
      newPage.setProperty(S_DELOBJHANDLE, "confirmSelPatch");
      newPage.setProperty(S_DELMETHOD, "deletePatch");
      try {
        OnlineHelp.setPatchHelpTopic(context, newPage);
      } catch (HelpNoTopicFoundException h) {
        Trace.println(h.getMessage());
      }

      res = new UIEventResult(newPage);
    } catch (Throwable t) {
      res =
          EcmSessionUtil.createErrorMessage(page, null,
                                            patch_rb.getString("ERRHDR_DELCONF"),
                                            patch_rb.getString("ERRMSG_DELCONF"),
                                            t);
    }


    return res;
  }

  // ------------------------------------------------------------------------
  // /**
  // * Support:
  // *
  // * Get the selected row from the ARU Patch Cache Table and
  // * return its patch data.
  // */
  // ------------------------------------------------------------------------

  public static CachePatchData getSelectedPatch(BajaContext context,
                                                Page page, PageEvent event) {
    // Request parameter of the table named cacheTable that carries the selected row's index within
    // the displayed page.
    final String S_SELECTED = "cacheTable:selected";

    String patchName = null;

    Vector tempVector = new Vector();
    CachePatchData selData = null;

    UIEventResult res = null;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    String sessVal = "PATCH_CacheTable";
    TableDOL tableDOL = (TableDOL)httpSess.getAttribute(sessVal);

    // Without a stored table the method returns null, which every calling handler turns into the
    // lookup error.
    if (tableDOL != null) {
      int selIdx = 0;

      try {
        // The on-page index is offset by the page's start row: with rowNum "11" and selected "2",
        // item 12 is read. If the selected parameter is missing or not numeric the index stays 0;
        // if only rowNum fails, the on-page index is used unchanged.
        selIdx = Integer.parseInt(event.getParameter(S_SELECTED));

        String startRow = page.getProperty("rowNum");
        int rowNum = Integer.parseInt(startRow) - 1;
        selIdx += rowNum;
      } catch (Exception e2) {
      }

      // Any exception from here on propagates to the calling handler's catch block.
      PatchCacheDataObject dObj = (PatchCacheDataObject)tableDOL.getItem(selIdx);

      selData = dObj.getEntry();
      patchName = Long.toString(selData.getBugNo());
    }

    return selData;
  }

  // --------------------------------------------------------------
  // /**
  // * Procedure that provides the "sort" method for the cache table.
  // */
  // --------------------------------------------------------------

  public static EventResult doSort(BajaContext context, Page page,
                                   PageEvent event) {
    // The result carries the clicked column key and the new direction; loadCache reads them from
    // the event result to sort the stored rows, and _SORT_COLUMN_HEADER reads them to mark the
    // header.
    EventResult res = new EventResult(page);

    // Build the EventResult using the supplied parameters
    // and set it in the current page
    String value = event.getParameter("value");

    res.setProperty("value", value);

    // Toggle the sort state passed with the event.

    Object state = event.getParameter("state");
    // "ascending" becomes "descending", and any other value, including none, becomes "ascending".
    String stateVal = "ascending".equals(state) ? "descending" : "ascending";

    res.setProperty("state", stateVal);

    // Copying the sort to the page keeps it in force on later renders without a sort event, such
    // as paging.
    page.setProperty("value", value);
    page.setProperty("state", stateVal);
    // INIT "false" lets loadCache reuse the session table instead of reloading every row.
    page.setProperty("INIT", "false");

    return res;
  }

  // --------------------------------------------------------------
  // /**
  // * Procedure that provides the "goto" method: allows the
  // * user to enter a value to jump to that page in the table.
  // */
  // --------------------------------------------------------------

  public static EventResult tableGoto(BajaContext context, Page page,
                                      PageEvent event) {
    UIEventResult res = null;

    // Localization
    ResourceBundle patch_rb =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());

    try {
      // Only an event named "goto" supplies the start row; any other or missing event resets it to
      // "1". The value is stored as rowNum, which loadCache and getSelectedPatch both turn into a
      // zero-based offset.
      String valueParam =
        (event != null && "goto".equals(event.getName())) ? event.getParameter("value") :
        "1";
      page.setProperty("rowNum", valueParam);

      page.setProperty("value",
                       page.getProperty("value"));
      page.setProperty("state",
                       page.getProperty("state"));

      // The result re-renders the same page, so loadCache builds the table data again from the new
      // start row.
      res = new UIEventResult(page);
      try {
      OnlineHelp.setPatchHelpTopic(context, page);
      } catch (HelpNoTopicFoundException h) {
        Trace.println(h.getMessage());
      }
      page.setProperty("INIT", "false");

    } catch (Throwable t) {
      // A failure while setting page properties or building the result returns the goto error with
      // the cause.
      res =
          EcmSessionUtil.createErrorMessage(page, null,
                                            patch_rb.getString("ERRHDR_TABLEGOTO"),
                                            patch_rb.getString("ERRMSG_TABLEGOTO"),
                                            t);
    }

    return res;
  }

  // ------------------------------------------------------------------------
  // /**
  // *
  // * Display Patch Action:
  // *
  // * Show the attributes of the selected patch.
  // */
  // ------------------------------------------------------------------------

  public static EventResult viewDetails(BajaContext context,
                                        Page page, PageEvent event) {
    final String S_ENTRYID = "entryId";
    final String S_PATCH = "patch";

    EventResult res = null;
    HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse(context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    // Localization
    ResourceBundle patch_rb =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());

    try {
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      CachePatchData selData = getSelectedPatch(context, page, event);
      if (selData == null) {
        return EcmSessionUtil.createErrorMessage(page, null,
                                                 patch_rb.getString("ERRHDR_LOOKUP"),
                                                 patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                                 null);
      }
      String nextPageName = "ecm/patch/patchViewCriteria";

      Page nextPage = new Page(nextPageName);

      // The details page receives the ARU id as entryId and the bug number as patch.
      nextPage.setProperty(S_ENTRYID, Long.toString(selData.getAruId()));
      nextPage.setProperty(S_PATCH, Long.toString(selData.getBugNo()));
      // The caller flag is set only when the request comes from a page whose name contains
      // "patchCacheTable".
      if (page.getName().indexOf("patchCacheTable") >= 0) {
        nextPage.setProperty("caller", "patchCache");
      }

      try {
        OnlineHelp.setPatchHelpTopic(context, nextPage);
      } catch (HelpNoTopicFoundException h) {
        Trace.println(h.getMessage());
      }

      res = new UIEventResult(nextPage);
    } catch (Throwable t) {
      res =
          EcmSessionUtil.createErrorMessage(page, null,
                                            patch_rb.getString("ERRHDR_LOOKUP"),
                                            patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                            t);
    }

    return res;
  }

  // ------------------------------------------------------------------------
  // /**
  // *
  // * View ARU README Action:
  // *
  // * URL based call into ARU to get the patch README file.
  // */
  // ------------------------------------------------------------------------

  public static EventResult viewARUReadme(BajaContext context, Page page,
                                          PageEvent event) {
    EventResult res = null;

    HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse(context);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    String readmeURL = null;

    // Localization
    ResourceBundle patch_rb =
      NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                        context.getServletRequest());

    try {
      Connection conn = EcmSessionUtil.getConnection(context);
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      CachePatchData selData = getSelectedPatch(context, page, event);
      if (selData == null) {
        return EcmSessionUtil.createErrorMessage(page, null,
                                                 patch_rb.getString("ERRHDR_LOOKUP"),
                                                 patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"),
                                                 null);
      }
      readmeURL = selData.getReadmeUrl();

      // A readme path of "undefined" in any letter case counts as missing and gives the
      // readme-unavailable error.
      if (readmeURL != null && !readmeURL.equalsIgnoreCase("undefined")) {
        String aruURL =
          ParametersSql.getParameterValue(conn, "Patch_Search_URL");

        if (aruURL != null) {
          // The readme path is appended to the configured Patch_Search_URL parameter; after the
          // redirect no page result is built, so res stays null and null is returned.
          resp.sendRedirect(aruURL + readmeURL);
        } else {
          // Without that parameter the same page is rendered again with a configError property set
          // to ERR_GETSEARCHURL.
          page.setProperty("configError", "ERR_GETSEARCHURL");
          res = new UIEventResult(page);
        }

      } else {
        res =
            EcmSessionUtil.createErrorMessage(page, null,
                                              patch_rb.getString("ERRHDR_GETREADME"),
                                              patch_rb.getString("ERR_READMEUNAVAIL"),
                                              null);
      }
    } catch (Exception e) {
      // Here the exception's own message becomes the error text, not a bundle string.
      String msg = e.getMessage();

      res =
          EcmSessionUtil.createErrorMessage(page, null,
                                            patch_rb.getString("ERR_GETREADME"),
                                            msg, null);
    }

    return res;
  }
}
