/*
 * Builds the read-only review step of the configuration-files wizard from values that earlier
 * steps stored in the shared Steps object. prepareData copies the selected-package list,
 * credential choice and pre/post-script settings into page data, and turns the "groupsHostsList"
 * entries into a tree that shows only groups with selected hosts. handleEvent sends table paging
 * and sorting to doTableGoto and doTableSort. It rebuilds the host tree proxy on expand and
 * collapse events and passes other events to the superclass. The tree proxy is saved in both the
 * Steps object and the current page, so its expansion state lasts across requests.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class ULNCfgFilesWizReviewCtlr extends ULNCfgFilesTrainWizCtlr
{
   // Data Keys for table of selected packages
   private static final String SEL_PKGS_MIN_VALUE   = "selPkgsMinValue";
   private static final String SEL_PKGS_MAX_VALUE   = "selPkgsMaxValue";
   private static final String SEL_PKGS_COL_HEADER  = "selPkgsColHeader";
   private static final String SEL_PKGS_CURR_VALUE  = "selPkgsCurrValue";
   private static final String SEL_PKGS_BLOCK_SIZE  = "selPkgsBlockSize";

   // Data field to indicate whather preferred credential or 
   // overriden credential should be used.
   // Possible values: prefCreds / overrideCreds
   private static final String CREDS_TYPE = "credsType";

   // String keys for "credsType"
   private static final String PREF_CREDS     = "prefCreds";
   private static final String OVERRIDE_CREDS = "overrideCreds";

   // Data field indicating preferred credentials type.
   // If CREDS_TYPE is PREF_CREDS then "NORMAL" or "PRIVILEGED"
   //
   // If CREDS_TYPE is OVERRIDE_CREDS then one of the values
   // possible for OVERRIDEN_CRED_TYPE
   private static final String CREDS_TYPE_TEXT = "credsTypeText";

   // Data field that indicates whether all host targets or 
   // each host target should use the override
   private static final String OVERRIDEN_CRED_TYPE = "overridenCredType";

   // String keys for OVERRIDEN_CRED_TYPE
   private static final String ALL_HOSTS  = "allHosts";
   private static final String EACH_HOST  = "eachHost";

   // DataField indicating whether pre-script should be applied or not
   // The value is "YES" or "NO"
   private static final String APPLY_PRE_SCRIPT    = "applyPreScript";

   /**
    * Filled from the wizard's "preScriptLocation" value, and only when pre-scripts are to be
    * applied.
    */
   private static final String PRE_SCRIPT_LOC = "preScriptLoc";

   // DataField to indicate whether Pre-Script should 
   // be applied as root or not
   private static final String APPLY_PRE_AS_ROOT   = "applyPreAsRoot";

   // DataField indicating whether post-script should be applied or not
   // The value is "YES" or "NO"
   private static final String APPLY_POST_SCRIPT   = "applyPostScript";

   /**
    * Filled from the wizard's "postScriptLocation" value, and only when post-scripts are to be
    * applied.
    */
   private static final String POST_SCRIPT_LOC = "postScriptLoc";
   
   // DataField to indicate whether Post-Script should 
   // be applied as root or not
   private static final String APPLY_POST_AS_ROOT  = "applyPostAsRoot";


   /**
    * A null forward is returned for table goto and sort events, and for the three tree events. The
    * superclass only decides navigation for other events, and for "goto" events from sources other
    * than the two tables.
    */
   protected PageForward handleEvent(PageInfo pageInfo) 
      throws ServletException, IOException 
   {
      PageForward pageForward = null;
      Map params = pageInfo.getQueryParams();
      String event = (String) params.get("event");
      String eventSrc = (String) params.get("source");
      String state    = (String) params.get("state");
      String root     = (String) params.get("root");
      String node     = (String) params.get("node");
      // Some requests send the tree root under "_root" rather than "root", so both names are
      // checked.
      if (root == null)
         root = (String) params.get("_root");

      Steps steps = getSteps(pageInfo);

      HGridDataProxy hGridProxy = (HGridDataProxy) steps.getData("hGridProxy");
      if ("goto".equals(event)) {
         // Only the two paged tables on this page are handled locally; any other goto source is a
         // train step jump and goes to the superclass.
         if (("selPkgs".equals(eventSrc)) || ("setCred".equals(eventSrc)))
         {
            doTableGoto(pageInfo, eventSrc);
            pageForward = null;
         }
         else
         {
            pageForward = super.doGoto(pageInfo);
         }
      }
      else if ("sort".equals(event))
      {
         doTableSort(pageInfo, eventSrc);
         pageForward = null; 
      }
      else if ("expand".equals(event) && "hostHGrid".equals(eventSrc)) 
         hGridProxy = new ClientStateHGridDataProxy(state, root,node);
      else if ("expandAll".equals(event) && "hostHGrid".equals(eventSrc)) 
         hGridProxy = new ClientStateHGridDataProxy(state, root, true);
      else if ("collapseAll".equals(event) && "hostHGrid".equals(eventSrc)) 
         hGridProxy = new ClientStateHGridDataProxy(state, root, false);
      else
      {
         // For any other event the tree is reset to a fresh proxy with no posted state.
         hGridProxy = new ClientStateHGridDataProxy();
         pageForward = super.handleEvent(pageInfo);
      }
      ((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled(false);
      // Stored in Steps so the next request can reuse the proxy, and on the page so this render
      // can bind to it.
      steps.setData("hGridProxy", hGridProxy);
      StepPage page = getCurrentPage(pageInfo);
      page.setData("hGridProxy", hGridProxy);

      return pageForward;
   }

   protected PageForward doPrev(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      Steps steps = getSteps(pageInfo);

      GenDataObjectList selPkgs = (GenDataObjectList) steps.getData("selPkgs");
      // The review table is set to piece-meal display in prepareData. Switching the shared list to
      // show all rows before going back keeps the earlier step from seeing a paged view.
      selPkgs.setShowAll(true);

      return super.doPrev(pageInfo);
   }

   protected PageForward doFinish(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      return super.doFinish(pageInfo);
   }


   protected PageForward prepareData(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      Steps steps = getSteps(pageInfo);
      StepPage page = getCurrentPage(pageInfo);

      // Selected Packages. 
      GenDataObjectList selPkgs = (GenDataObjectList) steps.getData("selPkgs");
      setSelPkgsColHeader(pageInfo, selPkgs);
      selPkgs.setPieceMeal(true);
      page.setData(SEL_PKGS_COL_HEADER,  selPkgs.getColumnData());
      // The list's start and min are zero-based but the page controls count from one, so start 0
      // becomes 1. Max is passed unchanged.
      page.setData(SEL_PKGS_CURR_VALUE,  new Integer(selPkgs.getStart()+1));
      page.setData(SEL_PKGS_MIN_VALUE,   new Integer(selPkgs.getMin()+1));
      page.setData(SEL_PKGS_MAX_VALUE,   new Integer(selPkgs.getMax()));
      page.setData(SEL_PKGS_BLOCK_SIZE,  new Integer(selPkgs.getBlockSize()));
 
      // groups hosts list identified in previous step
      ArrayList list = (ArrayList) steps.getData("groupsHostsList");
      DictionaryData hGridData = getHGridData(pageInfo, list);
      page.setData("hGridData", hGridData);

      // Get the Resource Bundle
      ResourceBundle hpRB  = HostPatchUtil.getResourceBundle(pageInfo);

      // Get Particulars of credential type (NM/Priv/ etc.)
      int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();
      String credsTypeText = null;
      switch (credsToUse) {
         case 0: // normal preferred credentials
            credsTypeText = hpRB.getString("PREF_NORMAL_HOST_CRED");
            page.setData(CREDS_TYPE, PREF_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;

         case 1: // privileged preferred credentials
            credsTypeText = hpRB.getString("PREF_PRIV_HOST_CRED");
            page.setData(CREDS_TYPE, PREF_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;

         case 2: // overridden credentials
            Boolean eachHostOptn =  (Boolean) steps.getData("isEachHostSelected");
            // When each host has its own credentials, the paging values for the "setCred" table
            // are also published. doTableGoto and doTableSort handle that table's events.
            if (eachHostOptn.equals(Boolean.TRUE)) {
               credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_EACH_HOST");
               page.setData(OVERRIDEN_CRED_TYPE, EACH_HOST);
               // Fetch selected hosts with corrosponding set credential button in each row
               GenDataObjectList setCred =
                  (GenDataObjectList) steps.getData("setCred");
               page.setData("setCredCurrValue",  new Integer(setCred.getStart()+1));
	       page.setData("setCredMinValue",   new Integer(setCred.getMin()+1));
               page.setData("setCredMaxValue",   new Integer(setCred.getMax()));
               page.setData("setCredBlockSize",  new Integer(setCred.getBlockSize()));
            } else {
               credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_ALL_HOSTS");
               page.setData(OVERRIDEN_CRED_TYPE, ALL_HOSTS);
            }
            page.setData(CREDS_TYPE, OVERRIDE_CREDS);
            page.setData(CREDS_TYPE_TEXT, credsTypeText);
            break;

         default:
            break;
      }
      // Set again after the switch, so even the default case writes a CREDS_TYPE_TEXT entry, which
      // is then null.
      page.setData(CREDS_TYPE_TEXT, credsTypeText);

      // Pre-Script related data.
      // The check box has 2 possible values
      // true means, don't apply pre-scripts
      // false means, do apply pre-scripts
      // Display "NO" if true "YES" if false
      Boolean isPreScriptUnChkd = (Boolean) steps.getData("isPreScriptUnChkd");

      // A null flag counts as unchecked-not-recorded and shows "NO". Only an explicit FALSE means
      // the script is applied.
      if ((isPreScriptUnChkd != null) && (isPreScriptUnChkd.equals(Boolean.FALSE))) {
         page.setData(APPLY_PRE_SCRIPT, hpRB.getString("YES"));

         Boolean applyPreAsRoot = (Boolean) steps.getData("applyPreAsRootChkBx");
         String preScriptLoc = (String) steps.getData("preScriptLocation");
         page.setData(PRE_SCRIPT_LOC, preScriptLoc);

         // A missing root flag is shown as "NO".
         if ((applyPreAsRoot != null) && (applyPreAsRoot.equals(Boolean.TRUE))) {
            page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("YES"));
         } else {
            page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("NO"));
         }

      } else {
         page.setData(APPLY_PRE_SCRIPT, hpRB.getString("NO"));
      }

      // Post-Script related data.
      Boolean isPostScriptUnChkd = (Boolean) steps.getData("isPostScriptUnChkd");
      // Same rule as the pre-script: only an explicit FALSE for "isPostScriptUnChkd" shows "YES"
      // and publishes the location and run-as-root flag.
      if ((isPostScriptUnChkd != null) && (isPostScriptUnChkd.equals(Boolean.FALSE))) {
         page.setData(APPLY_POST_SCRIPT, hpRB.getString("YES"));

         Boolean applyPostAsRoot = (Boolean) steps.getData("applyPostAsRootChkBx");
         String postScriptLoc = (String) steps.getData("postScriptLocation");
         page.setData(POST_SCRIPT_LOC, postScriptLoc);

         if ((applyPostAsRoot != null) && (applyPostAsRoot.equals(Boolean.TRUE))) {
            page.setData(APPLY_POST_AS_ROOT, hpRB.getString("YES"));
         } else {
            page.setData(APPLY_POST_AS_ROOT, hpRB.getString("NO"));
         }

      } else {
         page.setData(APPLY_POST_SCRIPT, hpRB.getString("NO"));
      }

      return super.prepareData(pageInfo);

   }

   private void doTableGoto(PageInfo pageInfo, String tableName)
   {
      Map params = pageInfo.getQueryParams();
      Steps steps = getSteps(pageInfo);
      GenDataObjectList table = (GenDataObjectList) steps.getData(tableName);

      // The posted value counts from one. For example, "11" sets start to 10. A value of 0 or
      // below is ignored, and a null or non-numeric value makes Integer.parseInt throw
      // NumberFormatException.
      String currentValue = (String) params.get("value");
      int startIdx = Integer.parseInt(currentValue);
      if (startIdx > 0) {
         table.setStart(startIdx-1);
         table.setPieceMeal(true);
      }
   }

   private void doTableSort(PageInfo pageInfo, String tableName)
   {
      Steps steps = getSteps(pageInfo);

      GenDataObjectList table =
        (GenDataObjectList) steps.getData(tableName);

      Map params = pageInfo.getQueryParams();
      String sortState = (String) params.get("state");
      String value = (String) params.get("value"); 
      // The posted value is the index of the column to sort. parseInt has the same failure rules
      // as in doTableGoto.
      int colIdx = Integer.parseInt(value);
                                                                                            
      // A null, blank or "descending" state passes true, and any other state such as "ascending"
      // passes false. So the flag alternates between requests.
      if (sortState == null || sortState.trim().equals("")) {
        table.sort(colIdx, true);
      }
      else {
        if (sortState.equals("descending")) {
          table.sort(colIdx, true);
        }
        else {
          table.sort(colIdx, false);
        }
      }
   }

   private void setSelPkgsColHeader(PageInfo pageInfo, 
            GenDataObjectList selPkgs)
   {
      // The comparator reads the same "pkgName" key that the selection step puts into each package
      // row.
      final String SEL_PKG_KEY = "pkgName";
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

      // Column Header for selPkgs table
      ColumnInfo[] colInfo = new ColumnInfo[1];
      // The table has one sortable column, and its label comes from the "NAME" resource string.
      colInfo[0] = new ColumnInfo(
         hpRB.getString("NAME"), new NamedStringComparator(SEL_PKG_KEY), true);
      selPkgs.setColumnInfo(colInfo);
   }

   /**
    * Expects list entry 0 to be the root, and each host to come after its group entry. A host
    * before any group would be added to a null parent. At least one group is needed, because the
    * last group is updated after the loop.
    */
   private DictionaryData getHGridData(PageInfo pageInfo, ArrayList list)
   {
      DictionaryData rootNode = createHGridNode((DictionaryData) list.get(0));

      // Initialize variables for filtering the tree
      DictionaryData groupNode = null;
      int numNodes = list.size();
      int numChildNodes = 0;
      int totalChildNodes = 0;
      // Groups are attached to the root only when their first selected host is seen, so a group
      // with no selected hosts never appears in the tree.
      boolean groupAlreadyAdded = false;

      for (int i = 1; i < numNodes; i++) {
         DictionaryData listNode = (DictionaryData) list.get(i);
         DictionaryData node = createHGridNode(listNode);
         int nodeType = ((Integer) listNode.selectValue(null, "nodeType")).intValue();
         // node type 1 is a group node
         if (nodeType == 1) {
            // The label of the previous group is written when the next group starts, because only
            // then are its counts final.
            if (groupNode != null) {
               // update node text before setting as new groupNode
               String groupName = (String) groupNode.selectValue(null, TEXT_ATTR);
               String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes, totalChildNodes);
               groupNode.put(TEXT_ATTR, nodeTxt);
            }
            groupNode = node;
            numChildNodes = 0;
            totalChildNodes = 0;
            groupAlreadyAdded = false;
         } else {
            // Every host counts toward the group total, but only selected hosts are added as
            // children. For example, a group with 3 hosts, 2 of them selected, shows 2 children
            // and gets the counts 2 and 3.
            totalChildNodes++;
            boolean selected = ((Boolean) node.selectValue(null,SELECTED_ATTR))
                                 .booleanValue();
            if (selected) {
               addChildToParent(node, groupNode);
               numChildNodes++;
               if (groupAlreadyAdded == false) {
                  addChildToParent(groupNode, rootNode);
                  groupAlreadyAdded = true;
               }
            }
         }
      }

      // Update the last group node text
      String groupName = (String) groupNode.selectValue(null, TEXT_ATTR);
      String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes,
                                                totalChildNodes);
      groupNode.put(TEXT_ATTR, nodeTxt);

      return rootNode;
   }

   /**
    * Copies only the text, "expandable" and selected values into a new node with an empty child
    * list. addChildToParent needs that list to be there.
    */
   private DictionaryData createHGridNode(DictionaryData listNode)
   {
      DictionaryData aHGridNode = new DictionaryData();
      ListDataObjectList childNodeList = new ListDataObjectList();
      aHGridNode.put(UIConstants.NODES_ATTR, childNodeList);
      aHGridNode.put(UIConstants.TEXT_ATTR,
         (String) listNode.selectValue(null, TEXT_ATTR)); 
      aHGridNode.put("expandable",
         (String) listNode.selectValue(null, "expandable"));
      aHGridNode.put(UIConstants.SELECTED_ATTR,
         (Boolean) listNode.selectValue(null, SELECTED_ATTR));
      return aHGridNode;
   }

   private void addChildToParent(DictionaryData childNode,
                           DictionaryData parentNode)
   {
      // The child list is looked up by the attribute name of NODES_ATTR, which is the key
      // createHGridNode stored it under.
      ListDataObjectList childListOfParent = (ListDataObjectList)
        parentNode.selectValue(null,
                               UIConstants.NODES_ATTR.getAttributeName());
      childListOfParent.addItem(childNode);
   }

   private String getNodeTxt(PageInfo pageInfo, String groupName, 
                           int numSelHosts, int totalHosts)
   {
      // Fills the "NUMBER_OF_HOSTS_SELECTED" pattern with arguments in the order group name,
      // selected count, total count, using MessageFormat.
      Object[] args = { groupName, 
                        new Integer(numSelHosts), 
                        new Integer(totalHosts) };

      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String nodeTxt = MessageFormat.format(hpRB.getString("NUMBER_OF_HOSTS_SELECTED"), args);
      return nodeTxt;
   }

}
