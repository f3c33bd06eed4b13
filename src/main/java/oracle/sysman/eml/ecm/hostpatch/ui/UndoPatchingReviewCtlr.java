/*
 * Shows the final review page of the undo patching wizard and submits the undo job from it.
 * prepareData reads the choices stored in the shared Steps data and publishes display values for
 * them on the current StepPage: the action, the package tables, the host tree from
 * groupsHostsList, the credential mode and the pre/post-script options. handleEvent pages and
 * sorts the review tables without leaving the page, and rebuilds the HGrid proxy on expand or
 * collapse. doPrev resets package table state before stepping back. doFinish collects the selected
 * hosts and packages, calls HostPatchManager.undoHostPatching, and attaches a confirmation or
 * error message to the wizard's return URL before delegating to the superclass.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**  This class is associated with the final review page of the undo patching wizard.
 * It extends UndoPatchingTrainWizCtlr so that the page is shown as part of the wizard train. */

public class UndoPatchingReviewCtlr extends UndoPatchingTrainWizCtlr
{

   /**
    * Constants
    */

   private static final String                 SEL_PKGS_MIN_VALUE          = "selPkgsMinValue";
   /**
    * Keys under which prepareData publishes review values on the StepPage; PREF_CREDS,
    * OVERRIDE_CREDS, ALL_HOSTS and EACH_HOST are stored as values under CREDS_TYPE and
    * OVERRIDEN_CRED_TYPE rather than used as keys.
    */
   private static final String                 SEL_PKGS_MAX_VALUE          = "selPkgsMaxValue";
   private static final String                 SEL_PKGS_COL_HEADER         = "selPkgsColHeader";
   private static final String                 SEL_PKGS_CURR_VALUE         = "selPkgsCurrValue";
   private static final String                 SEL_PKGS_BLOCK_SIZE         = "selPkgsBlockSize";
   private static final String                 CREDS_TYPE                  = "credsType";
   private static final String                 PREF_CREDS                  = "prefCreds";
   private static final String                 OVERRIDE_CREDS              = "overrideCreds";
   private static final String                 CREDS_TYPE_TEXT             = "credsTypeText";
   private static final String                 OVERRIDEN_CRED_TYPE         = "overridenCredType";
   private static final String                 ALL_HOSTS                   = "allHosts";
   private static final String                 EACH_HOST                   = "eachHost";
   private static final String                 SELECTED_ACTION_TEXT        = "selectedActionText";
   private static final String                 APPLY_PRE_SCRIPT            = "applyPreScript";
   private static final String                 PRE_SCRIPT_LOC              = "preScriptLoc";
   private static final String                 APPLY_PRE_AS_ROOT           = "applyPreAsRoot";
   private static final String                 APPLY_POST_SCRIPT           = "applyPostScript";
   private static final String                 POST_SCRIPT_LOC             = "postScriptLoc";
   private static final String                 APPLY_POST_AS_ROOT          = "applyPostAsRoot";
   /**
    * Also the Steps key of the cached rollback selection table; doPrev and doFinish use the same
    * literal string, so the spellings must stay equal.
    */
   private static final String                 SEL_ROLLBACK_PKGS_TABLE     = "selRollbackPkgsTable";

   /**
    * Dispatches on the event and source query parameters. Paging and sorting of review tables keep
    * the request on this page by returning null, and other goto events go to the wizard's train
    * navigation. HGrid expand and collapse events rebuild the proxy from the client state, and any
    * other event resets it and falls to the superclass. Whichever proxy results is stored in both
    * Steps and the current page.
    */
   @SuppressWarnings(
   { "unchecked" })
   protected PageForward handleEvent(PageInfo pageInfo)
                             throws ServletException, IOException
   {
      PageForward pageForward = null;
      Map<String, String> params = pageInfo.getQueryParams();

      String event = (String) params.get("event");
      String eventSrc = (String) params.get("source");
      String state = (String) params.get("state");
      String root = (String) params.get("root");
      String node = (String) params.get("node");
      if (root == null)
      {
         // fall back to the _root parameter
         root = (String) params.get("_root");
      }
      Steps steps = getSteps(pageInfo);
      // The proxy saved by the previous request; goto and sort events keep it unchanged, so table
      // paging does not disturb the tree's expansion state.
      HGridDataProxy hGridProxy = (HGridDataProxy) steps.getData("hGridProxy");

      if ("goto".equals(event))
      {
         // Only these sources name GenDataObjectList entries in Steps that doTableGoto can page; a
         // goto from any other source is treated as a step change in the wizard train.
         if (!("selPkgs".equals(eventSrc) || "setCred".equals(eventSrc)
               || "selRollbackPkgsTable".equals(eventSrc)))
         {
            pageForward = super.doGoto(pageInfo);
         }
         else
         {
            doTableGoto(pageInfo, eventSrc);
            // Null keeps the request on this page so the paged table is redrawn.
            pageForward = null;
         }
      }

      else if ("sort".equals(event))
      {
         // Sort is not filtered by source: eventSrc is used directly as the Steps key of the table
         // to sort.
         doTableSort(pageInfo, eventSrc);
         pageForward = null;
      }

      else if ("expand".equals(event) && "hostHGrid".equals(eventSrc))
      {
         // Rebuilds the proxy from the serialized client state, expanding the given node under
         // root.
         hGridProxy = new ClientStateHGridDataProxy(state, root, node);
      }

      else if ("expandAll".equals(event) && "hostHGrid".equals(eventSrc))
      {
         // true expands every node.
         hGridProxy = new ClientStateHGridDataProxy(state, root, true);
      }

      else if ("collapseAll".equals(event) && "hostHGrid".equals(eventSrc))
      {
         // false collapses every node.
         hGridProxy = new ClientStateHGridDataProxy(state, root, false);
      }
      else
      {
         //reset the hGridProxy to clear out the earlier hGridTree data
         hGridProxy = new ClientStateHGridDataProxy();
         pageForward = super.handleEvent(pageInfo);
      }
      ((ClientStateHGridDataProxy) hGridProxy).setBreadCrumbsEnabled(false);
      // The Steps copy carries the proxy into the next request; the page copy is what this render
      // uses.
      steps.setData("hGridProxy", hGridProxy);
      StepPage page = getCurrentPage(pageInfo);
      page.setData("hGridProxy", hGridProxy);

      return pageForward;

   }

   /**
    * Overridden to reset the selected packages state before going back.
    * 
    * @param pageInfo -
    *           data needed to process this page request
    * @return PageForward -
    *         this is returned when the prev event is called on the current
    *         page.
    * @throws IOException -
    *            Will be thrown if there is an error writing the page content
    * @throws ServletException -
    *            Will be thrown if there is an error writing the page content
    */

   protected PageForward doPrev(PageInfo pageInfo)
                     throws IOException, ServletException
   {
      // For uninstall, the shared selPkgs list is put back into show-all mode, since prepareData
      // switched it to piecemeal. For rollback, the cached table is dropped so that prepareData
      // rebuilds it from pkgsTable on the next visit and picks up any changed selection.
      Steps steps = getSteps(pageInfo);
      String action = (String) steps.getData("actionSelVal");
      // Any other action, the most-recent rollback handled by prepareData's else branch, has no
      // table to reset.
      if (action.equals("uninstallPkgs"))
      {
         GenDataObjectList selPkgs = (GenDataObjectList) steps
               .getData("selPkgs");
         selPkgs.setShowAll(true);
      }
      else if (action.equals("rollbackPkgs"))
      {
         //reset the rollback packages table to null 
         //to show new packages list. 
         steps.setData("selRollbackPkgsTable", null);
      }
      return super.doPrev(pageInfo);
   }

   /**
    * Overridden to submit the undo patching job.
    * 
    * @param pageInfo -
    *           data needed to process this page request
    * @return PageForward -
    *         this is returned when the finish event is called on the
    *         current page.
    * @throws IOException -
    *            Will be thrown if there is an error writing the page content
    * @throws ServletException -
    *            Will be thrown if there is an error writing the page content
    */

   protected PageForward doFinish(PageInfo pageInfo)
                     throws IOException, ServletException
   {

      // Builds the job inputs from Steps in a fixed order: selected hosts, then packages, then
      // credentials and script options. The finally block attaches a message map to the Steps
      // return URL and closes the connection. That map holds msgType, msgText and either the job
      // name and link or a stack trace. It does this before the superclass finish runs.
      Steps steps = getSteps(pageInfo);
      String action = (String) steps.getData("actionSelVal");
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      HashMap<String, Object> msgInfo = new HashMap<String, Object>();
      String msgType = null;
      String msgText = null;
      String[] jobNameAndLink = new String[2];

      // Get the hosts selected
      ArrayList<String> selHosts = new ArrayList<String>();
      ArrayList list = (ArrayList) steps.getData("groupsHostsList");
      // groupsHostsList is a flat list of group and host nodes. Only selected nodes of type 2 are
      // added, so a selected group node by itself adds no hosts.
      int numNodes = list.size();
      for (int i = 0; i < numNodes; i++)
      {
         DictionaryData node = (DictionaryData) list.get(i);
         int nodeType = ((Integer) node.selectValue(null, "nodeType"))
               .intValue();
         boolean selected = ((Boolean) node.selectValue(null, SELECTED_ATTR))
               .booleanValue();
         // node type 2 is a host node
         if (nodeType == 2 && selected)
         {
            String hostName = (String) node.selectValue(null, TEXT_ATTR);
            selHosts.add(hostName);
         }
      }

      // Get the packages selected
      ArrayList<String> selPkgs = new ArrayList<String>();

      if (action.equals("uninstallPkgs"))
      {
         // The TreeSet merges typed-in and table-selected names, drops duplicates and orders them
         // as Strings; e.g. explicit [bash, zlib] plus table [bash, curl] gives bash, curl, zlib.
         TreeSet<String> pkgSet = new TreeSet<String>();

         // explicitly specified packages
         ArrayList explicitPkgsList = (ArrayList) steps
               .getData("explicitPkgsList");
         // Null when no names were typed in; the table loop below still runs.
         if (explicitPkgsList != null)
         {
            int numPkgs = explicitPkgsList.size();
            for (int i = 0; i < numPkgs; i++)
            {
               String pkgName = (String) explicitPkgsList.get(i);
               pkgSet.add(pkgName);
            }
         }
         // Packages from current page
         GenDataObjectList pkgsList = (GenDataObjectList) steps
               .getData("selPkgs");
         // getMax is taken as the item count, and setStart(0) moves the paged list back to its
         // first row before every item is read by index.
         int numSelPkgs = pkgsList.getMax();
         pkgsList.setStart(0);
         for (int i = 0; i < numSelPkgs; i++)
         {
            DictionaryData aDict = (DictionaryData) pkgsList.getItem(i);
            String pkgName = (String) aDict.selectValue(null, "pkgName");
            pkgSet.add(pkgName);
         }

         Iterator<String> itr = pkgSet.iterator();
         while (itr.hasNext())
         {
            String pkgName = itr.next();
            selPkgs.add(pkgName);
         }

      }
      else if (action.equals("rollbackPkgs"))
      {
         //Packages from current page 
         GenDataObjectList pkgsList = (GenDataObjectList) steps
               .getData("selRollbackPkgsTable");
         int numSelPkgs = pkgsList.getMax();
         pkgsList.setStart(0);
         for (int i = 0; i < numSelPkgs; i++)
         {
            DictionaryData aDict = (DictionaryData) pkgsList.getItem(i);
            String pkgName = (String) aDict.selectValue(null, "pkgName");
            String version = (String) aDict.selectValue(null, "pkgVer");
            String[] resultArray = version.split(":");
            version = resultArray[1];
            selPkgs.add(pkgName + "@" + version);
         }
      }

      // Call to HostPatchManager to kick off job

      Connection conn = HostPatchUtil.getConnection(pageInfo);
      HostPatchManager hpm = HostPatchManager.getInstance();
      try
      {

         JobCredRecord[] jcr = (JobCredRecord[]) steps.getData("jobCredRecord");
         // Same mode code that prepareData maps to text: 0 and 1 are preferred credentials, 2 is
         // overridden credentials.
         int credsToUse = ((Integer) steps.getData("credsToUse")).intValue();

         String preAsRoot = null;
         String postAsRoot = null;
         String preScriptLoc = null;
         String postScriptLoc = null;

         Boolean isPreScriptUnChkd = (Boolean) steps
               .getData("isPreScriptUnChkd");
         // The script checkbox is stored inverted: only an explicit FALSE means a pre-script was
         // chosen. Null or TRUE pass a null location and run-as-root "no".
         if (isPreScriptUnChkd != null && isPreScriptUnChkd.equals(Boolean.FALSE))
         {
            // Pre-script is chosen.
            Boolean applyPreAsRoot = (Boolean) steps
                  .getData("applyPreAsRootChkBx");
            if ((applyPreAsRoot != null && applyPreAsRoot
                  .equals(Boolean.TRUE)))
            {
               // The job takes run-as-root as the strings "yes" or "no", not as a boolean.
               preAsRoot = "yes";
            }
            else
            {
               preAsRoot = "no";
            }
            preScriptLoc = (String) steps.getData("preScriptLocation");
         }
         else
         {
            preAsRoot = "no";
            //preScriptLoc remains null
         }

         Boolean isPostScriptUnChkd = (Boolean) steps
               .getData("isPostScriptUnChkd");
         // Same inverted rule as the pre-script block.
         if (isPostScriptUnChkd != null && isPostScriptUnChkd.equals(Boolean.FALSE))
         {
            // Post-script is chosen.
            Boolean applyPostAsRoot = (Boolean) steps
                  .getData("applyPostAsRootChkBx");
            if ((applyPostAsRoot != null && applyPostAsRoot
                  .equals(Boolean.TRUE)))
            {
               postAsRoot = "yes";
            }
            else
            {
               postAsRoot = "no";
            }
            postScriptLoc = (String) steps.getData("postScriptLocation");
         }
         else
         {
            postAsRoot = "no";
            //postScriptLoc remains null
         }

         // jobID is used only to look up the job's name and link for the confirmation message.
         String jobID = hpm.undoHostPatching(conn, action, selHosts, selPkgs,
                                   credsToUse, jcr, preScriptLoc, postScriptLoc,
                                   preAsRoot, postAsRoot);
         msgType = "confirmation";
         msgText = hpRB.getString("UNDO_HOST_PATCH_JOB_SUBMIT_MSG");

         // get the job name and create the job link
         String[] jobInfo = new String[2];
         // Index 0 is shown as the job name; both entries are passed to getJobLink to build the
         // link.
         jobInfo = HostPatchManager.getJobInfo(conn, jobID);
         jobNameAndLink[0] = jobInfo[0];
         jobNameAndLink[1] = HostPatchUtil.getJobLink(pageInfo, jobInfo[0],
                                                      jobInfo[1], null);
         msgInfo.put("jobsNamesAndLinks", jobNameAndLink);
      }

      catch (SQLException se)
      {
         // Only SQLException is caught here; its message text and stack trace go into the same map
         // that the finally block attaches.
         HostPatchUtil.logError("UndoPatchingReviewCtlr.doFinish: ", se);
         msgType = "error";
         msgText = hpRB.getString("UNDO_HOST_PATCH_JOB_SUBMIT_ERROR_MSG");
         String stackTrace = HostPatchUtil.getStackTrace(se);
         msgInfo.put("stackTrace", stackTrace);
      }

      finally
      {
         // Reached after a successful submission and after a caught SQLException, so the message
         // map carries a type and text in both cases.
         msgInfo.put("msgType", msgType);
         msgInfo.put("msgText", msgText);
         HttpServletRequest request = pageInfo.getServletRequest();
         InterPageMessage ipMsg = new InterPageMessage();
         ipMsg.setBody(msgInfo);
         MessageManager messageManager = MessageManager.getInstance(request);
         String returnURL = steps.getReturnURL();
         // The message travels encoded in the return URL stored back in Steps, not in the current
         // request.
         String returnURLWithMsg = messageManager.appendToURL(returnURL, ipMsg);
         steps.setReturnURL(returnURLWithMsg);

         try
         {
            // A close failure is only logged, so it does not replace the message already set.
            conn.close();
         }
         catch (SQLException se)
         {
            HostPatchUtil.logError("UndoPatchingReviewCtlr.doFinish: ", se);
         }
      }
      return super.doFinish(pageInfo);
   }

   /**
    * Overridden to prepare the GenDataList to display the final review page.
    * 
    * @param pageInfo -
    *           data needed to process this page request
    * @return PageForward -
    *         this is returned when the prepareData method was unsuccessful.
    * @throws IOException -
    *            Will be thrown if there is an error writing the page content
    * @throws ServletException -
    *            Will be thrown if there is an error writing the page content
    */
   @SuppressWarnings(
   { "unchecked" })
   protected PageForward prepareData(PageInfo pageInfo)
                     throws IOException, ServletException
   {

      // Publishes a read-only summary of the wizard choices. The paging values are one-based for
      // the navigation controls (start+1, min+1), while max is the item count; e.g. start 10 shows
      // current value 11.
      Steps steps = getSteps(pageInfo);
      StepPage page = getCurrentPage(pageInfo);
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

      //Set packages info
      String action = (String) steps.getData("actionSelVal");
      // actionSelVal is read without a null check, so an earlier step must have set it.
      if (action.equals("uninstallPkgs"))
      {
         page.setData(SELECTED_ACTION_TEXT, hpRB
               .getString("UNINSTALL_PACKAGES"));
         GenDataObjectList selPkgs = (GenDataObjectList) steps
               .getData("selPkgs");
         setSelPkgsColHeader(pageInfo, selPkgs);
         // selPkgs is shared with doFinish and doPrev; piecemeal display is turned on here and
         // switched back to show-all by doPrev.
         selPkgs.setPieceMeal(true);
         page.setData(SEL_PKGS_COL_HEADER, selPkgs.getColumnData());
         page.setData(SEL_PKGS_CURR_VALUE,
                      new Integer(selPkgs.getStart() + 1));
         page.setData(SEL_PKGS_MIN_VALUE, new Integer(selPkgs.getMin() + 1));
         page.setData(SEL_PKGS_MAX_VALUE, new Integer(selPkgs.getMax()));
         page.setData(SEL_PKGS_BLOCK_SIZE, new Integer(selPkgs.getBlockSize()));
         String explicitlySpecifiedPkgs = (String) steps
               .getData("explicitlySpecifiedPkgs");
         // Missing or blank typed-in names display the localized NONE text instead.
         if ((explicitlySpecifiedPkgs == null)
               || (explicitlySpecifiedPkgs.trim().length() == 0))
         {
            explicitlySpecifiedPkgs = hpRB.getString("NONE");
         }
         page.setData("explicitlySpecifiedPkgs", explicitlySpecifiedPkgs);
      }
      else if (action.equals("rollbackPkgs"))
      {
         page.setData(SELECTED_ACTION_TEXT, hpRB.getString("ROLLBACK_PACKAGES"));
         GenDataObjectList pkgsTable = (GenDataObjectList) steps
               .getData("pkgsTable");
         GenDataObjectList selPkgsTable = (GenDataObjectList) steps
               .getData(SEL_ROLLBACK_PKGS_TABLE);
         //set selPkgsTable  
         if (selPkgsTable == null)
         {
            // Built only when no cached table exists, then stored under SEL_ROLLBACK_PKGS_TABLE.
            // Later renders reuse it, so its paging and sort state survive until doPrev clears it.
            selPkgsTable = new GenDataObjectList(true, 10);
            int totalPkgs = pkgsTable.getMax();
            pkgsTable.setStart(0);

            //Loop through all packages, add selected packages to selPkgsTable                
            for (int i = 0; i < totalPkgs; i++)
            {
               DictionaryData aDict = (DictionaryData) pkgsTable.getItem(i);
               // Null means the row was never marked, and only TRUE adds it. The chosen
               // pkgVerSelVal is copied as pkgVer, which doFinish later splits on colons.
               Boolean isSel = (Boolean) aDict.selectValue(null, "isSelected");
               if (isSel != null && isSel)
               {
                  String pkgName = (String) aDict.selectValue(null, "pkgName");
                  String pkgVer = (String) aDict
                        .selectValue(null, "pkgVerSelVal");
                  DictionaryData newDict = new DictionaryData();
                  newDict.put("pkgName", pkgName);
                  newDict.put("pkgVer", pkgVer);
                  selPkgsTable.addItem(newDict);
               }
            }
            setRollbackPkgsTableColHeader(pageInfo, selPkgsTable);
            // Column 0 is the package name, the column given a comparator by
            // setRollbackPkgsTableColHeader.
            selPkgsTable.sort(0);
            steps.setData(SEL_ROLLBACK_PKGS_TABLE, selPkgsTable);
         }

         //set the data on page. 
         page.setData("colHeaders", selPkgsTable.getColumnData());
         page.setData("currValue", new Integer(selPkgsTable.getStart() + 1));
         page.setData("minValue", new Integer(selPkgsTable.getMin() + 1));
         page.setData("maxValue", new Integer(selPkgsTable.getMax()));
         page.setData("blockSize", new Integer(selPkgsTable.getBlockSize()));
      }

      else
      {
         //Rollback Most Recent
         page.setData(SELECTED_ACTION_TEXT, hpRB
               .getString("ROLLBACK_LAST_UPDATE_SESSION"));
      }

      //Set HGrid data
      ArrayList list = (ArrayList) steps.getData("groupsHostsList");
      // groupsHostsList must hold the root node first and at least one group node; see
      // getHGridData.
      DictionaryData hGridData = getHGridData(pageInfo, list);
      page.setData("hGridData", hGridData);

      // Set credentials
      int credsToUse = ((Integer) steps.getData("credsToUse")).intValue();
      String credsTypeText = null;
      switch (credsToUse)
      {
         case 0:
            credsTypeText = hpRB.getString("PREF_NORMAL_HOST_CRED");
            page.setData(CREDS_TYPE, PREF_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;
         case 1:
            credsTypeText = hpRB.getString("PREF_PRIV_HOST_CRED");
            page.setData(CREDS_TYPE, PREF_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;
         case 2:

            // isEachHostSelected is unboxed without a null check. When it is TRUE, the setCred
            // table's paging values are published; handleEvent pages that table through its
            // setCred goto source.
            Boolean eachHostOptn = (Boolean) steps.getData("isEachHostSelected");

            if (eachHostOptn.equals(Boolean.TRUE))
            {
               credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_EACH_HOST");
               page.setData(OVERRIDEN_CRED_TYPE, EACH_HOST);
               GenDataObjectList setCred = (GenDataObjectList) steps
                     .getData("setCred");
               page.setData("setCredCurrValue", new Integer(setCred.getStart() + 1));
               page.setData("setCredMinValue", new Integer(setCred.getMin() + 1));
               page.setData("setCredMaxValue", new Integer(setCred.getMax()));
               page.setData("setCredBlockSize", new Integer(setCred
                     .getBlockSize()));
            }
            else
            {
               credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_ALL_HOSTS");
               page.setData(OVERRIDEN_CRED_TYPE, ALL_HOSTS);
            }
            page.setData(CREDS_TYPE, OVERRIDE_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;
         default:
            break;
      }
      // Repeats the per-case assignment; in the default case it stores null.
      page.setData(CREDS_TYPE_TEXT, credsTypeText);

      //Pre-script
      Boolean isPreScriptUnChkd = (Boolean) steps
            .getData("isPreScriptUnChkd");
      // Same inverted checkbox rule as in doFinish; the location and run-as-root values are
      // published only when a pre-script was chosen.
      if (isPreScriptUnChkd != null && isPreScriptUnChkd.equals(Boolean.FALSE))
      {
         // Pre-script is chosen.
         page.setData(APPLY_PRE_SCRIPT, hpRB.getString("YES"));
         Boolean applyPreAsRoot = (Boolean) steps
               .getData("applyPreAsRootChkBx");
         String preScriptLoc = (String) steps.getData("preScriptLocation");
         page.setData(PRE_SCRIPT_LOC, preScriptLoc);
         if ((applyPreAsRoot != null && applyPreAsRoot
               .equals(Boolean.TRUE)))
         {
            page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("YES"));
         }
         else
         {
            page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("NO"));
         }
      }
      else
      {
         page.setData(APPLY_PRE_SCRIPT, hpRB.getString("NO"));
      }

      //Post-script
      Boolean isPostScriptUnChkd = (Boolean) steps
            .getData("isPostScriptUnChkd");
      // Same rule for the post-script.
      if (isPostScriptUnChkd != null && isPostScriptUnChkd.equals(Boolean.FALSE))
      {
         // Post-script is chosen.
         page.setData(APPLY_POST_SCRIPT, hpRB.getString("YES"));
         Boolean applyPostAsRoot = (Boolean) steps
               .getData("applyPostAsRootChkBx");
         String postScriptLoc = (String) steps.getData("postScriptLocation");
         page.setData(POST_SCRIPT_LOC, postScriptLoc);
         if ((applyPostAsRoot != null && applyPostAsRoot
               .equals(Boolean.TRUE)))
         {
            page.setData(APPLY_POST_AS_ROOT, hpRB.getString("YES"));
         }
         else
         {
            page.setData(APPLY_POST_AS_ROOT, hpRB.getString("NO"));
         }
      }
      else
      {
         page.setData(APPLY_POST_SCRIPT, hpRB.getString("NO"));
      }

      return super.prepareData(pageInfo);
   }

   /**
    * Takes the value parameter as a one-based start row and converts it to zero-based; e.g. value
    * 11 sets start 10. Zero or negative values leave the table unchanged, and a non-numeric value
    * makes parseInt throw NumberFormatException.
    */
   private void doTableGoto(PageInfo pageInfo, String tableName)
   {
      Map params = pageInfo.getQueryParams();
      Steps steps = getSteps(pageInfo);
      GenDataObjectList table = (GenDataObjectList) steps.getData(tableName);
      String currentValue = (String) params.get("value");
      int startIdx = Integer.parseInt(currentValue);
      if (startIdx > 0)
      {
         table.setStart(startIdx - 1);
         table.setPieceMeal(true);
      }
   }

   /**
    * Reads value as the column index. A state of "descending" sorts with true, any other non-blank
    * state sorts with false, and a missing or blank state sorts with true.
    */
   private void doTableSort(PageInfo pageInfo, String tableName)
   {
      Steps steps = getSteps(pageInfo);
      GenDataObjectList table = (GenDataObjectList) steps.getData(tableName);

      Map params = pageInfo.getQueryParams();
      String sortState = (String) params.get("state");
      String value = (String) params.get("value");
      int colIdx = Integer.parseInt(value);
      if (sortState != null && !sortState.trim().equals(""))
      {
         if (sortState.equals("descending"))
         {
            table.sort(colIdx, true);
         }
         else
         {
            table.sort(colIdx, false);
         }
      }
      else
      {
         table.sort(colIdx, true);
      }
   }

   // Set the column header for  selected packages table. 
   // For Uninstall Packages, column headers are name. 
   private void setSelPkgsColHeader(PageInfo pageInfo,
                                    GenDataObjectList selPkgs)
   {
      // The uninstall table has a single name column compared on the pkgName key.
      final String SEL_PKG_KEY = "pkgName";

      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      ColumnInfo[] colInfo = new ColumnInfo[1];

      colInfo[0] = new ColumnInfo(hpRB.getString("NAME"), new NamedStringComparator(
            SEL_PKG_KEY), true);
      selPkgs.setColumnInfo(colInfo);
   }

   /**
    * Rebuilds a display tree from the flat groupsHostsList. Element 0 is the root, each type 1
    * node starts a group, and the nodes after it are its hosts. Only selected hosts are attached,
    * and a group joins the root on its first selected host, so groups without one are left out.
    * Each label is rewritten with selected and total counts; e.g. group G with hosts a (selected),
    * b and c is formatted from G, 1 and 3.
    */
   private DictionaryData getHGridData(PageInfo pageInfo, ArrayList list)
   {
      DictionaryData rootNode = createHGridNode((DictionaryData) list.get(0));
      DictionaryData groupNode = null;
      int numNodes = list.size();
      int numChildNodes = 0;
      int totalChildNodes = 0;
      boolean groupAlreadyAdded = false;
      for (int i = 1; i < numNodes; i++)
      {
         DictionaryData listNode = (DictionaryData) list.get(i);
         DictionaryData node = createHGridNode(listNode);
         int nodeType = ((Integer) listNode.selectValue(null, "nodeType"))
               .intValue();
         // node type 1 is a group node
         if (nodeType == 1)
         {
            // Finishes the label of the previous group before switching to the new one.
            if (groupNode != null)
            {
               String groupName = (String) groupNode.selectValue(null, TEXT_ATTR);
               String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes,
                                           totalChildNodes);
               groupNode.put(TEXT_ATTR, nodeTxt);
            }

            groupNode = node;
            numChildNodes = 0;
            totalChildNodes = 0;
            groupAlreadyAdded = false;
         }
         else
         {
            // Every non-group node counts toward the total, selected or not.
            totalChildNodes++;
            boolean selected = ((Boolean) node.selectValue(null, SELECTED_ATTR))
                  .booleanValue();
            if (selected == true)
            {
               addChildToParent(node, groupNode);
               numChildNodes++;
               if (groupAlreadyAdded == false)
               {
                  // The group is linked to the root only once, no matter how many of its hosts are
                  // selected.
                  addChildToParent(groupNode, rootNode);
                  groupAlreadyAdded = true;
               }
            }
         }
      }
      // Labels the last group, which no later group node finishes; this step needs at least one
      // group node in the list.
      String groupName = (String) groupNode.selectValue(null, TEXT_ATTR);
      String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes,
                                  totalChildNodes);
      groupNode.put(TEXT_ATTR, nodeTxt);

      return rootNode;
   }

   /**
    * Copies the text, expandable and selected attributes into a fresh node with its own empty
    * child list, so the display tree does not share child lists with the source list.
    */
   private DictionaryData createHGridNode(DictionaryData listNode)
   {
      DictionaryData aHGridNode = new DictionaryData();
      ListDataObjectList childNodeList = new ListDataObjectList();
      aHGridNode.put(NODES_ATTR, childNodeList);
      aHGridNode.put(TEXT_ATTR, (String)listNode.selectValue(null, TEXT_ATTR));
      aHGridNode.put("expandable", (String) listNode.selectValue(null,
                                                                 "expandable"));
      aHGridNode.put(SELECTED_ATTR, (Boolean)listNode.selectValue(null, SELECTED_ATTR));

      return aHGridNode;
   }

   private void addChildToParent(DictionaryData childNode,
                                 DictionaryData parentNode)
   {
      // Reads the child list that createHGridNode stored under NODES_ATTR, so the parent must be a
      // node made by createHGridNode.
      ListDataObjectList childListOfParent = (ListDataObjectList) parentNode
            .selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
      childListOfParent.addItem(childNode);
   }

   private String getNodeTxt(PageInfo pageInfo, String groupName,
                             int numSelHosts, int totalHosts)
   {
      // Group name, selected count and total count are supplied as arguments 0, 1 and 2 of the
      // NUMBER_OF_HOSTS_SELECTED pattern.
      Object[] args =
      { groupName, new Integer(numSelHosts), new Integer(totalHosts) };
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String nodeTxt = MessageFormat.format(hpRB
            .getString("NUMBER_OF_HOSTS_SELECTED"), args);
      return nodeTxt;
   }

   private void setRollbackPkgsTableColHeader(PageInfo pageInfo,
                                              GenDataObjectList pkgsTable)
   {
      final String PKG_KEY = "pkgName";

      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      ColumnInfo[] colInfo = new ColumnInfo[2];

      colInfo[0] = new ColumnInfo(hpRB.getString("NAME"), new NamedStringComparator(
            PKG_KEY), true);
      // The version column has no comparator, unlike the name column, which is why prepareData
      // sorts this table on column 0.
      colInfo[1] = new ColumnInfo(hpRB.getString("ROLLBACK_TO_VERSION"), null,
            false);

      pkgsTable.setColumnInfo(colInfo);
   }

}
