package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;

/**
 * Controller class for Wizard Patching Step Page SelectHosts.
 */

public class EPatchSelHostsCtlr extends EPatchTrainWizCtlr {

  private final static String INFO_MSG = "infoMsg";
  // Attribute name for HGrid node expansion state
  private final static String EXPANDED = "expanded";
  //Host HGrid length
  private final static String HOST_HGRID_LENGTH = "hostHGrid:length";

  /**
   * Handle events for expand / expand all / collapse all
   * of the host HGrid.
   */
  protected PageForward handleEvent(PageInfo pageInfo) 
    throws IOException, ServletException {

    // The proxy holds the client-side expansion state that the HGrid uses to render on this
    // request.
    HGridDataProxy hGridProxy = null;

    Map lParams = pageInfo.getQueryParams();

    String lEvent = (String) lParams.get("event");
    String lState = (String) lParams.get("state");
    String lRoot = (String) lParams.get("root");
    // "node" is the display index of the row the event fired on; updateExpandStatus parses it as
    // an int.
    String lNode = (String) lParams.get("node");

    //If you start at the top of the tree you need to look for "root", if you
    //start at a subitem you have to look for "_root". That's because
    //when looking up from the client side you don't need to handle
    //the root data item.
    if (lRoot == null) {
      // If neither key is present, lRoot stays null and is passed to the proxy as is.
      lRoot = (String) lParams.get("_root");
    }
    // handle expand
    if ("expand".equals(lEvent) ) {
      //Before creating the datasource remember the selection and expansion state
      updateSelStatus(pageInfo);
      // Selection has to be read before expansion changes, because updateSelStatus maps display
      // rows to list entries using the current expansion flags.
      updateExpandStatus(pageInfo, false);
      hGridProxy = new ClientStateHGridDataProxy(lState, lRoot, lNode);
    }//expand
    // handle expand all
    else if ("expandAll".equals(lEvent) ) {
      //Before creating the datasource remember the selection and expansion state
      updateSelStatus(pageInfo);
      // The third argument picks the direction: true expands every root and group node, false
      // collapses them.
      updateExpandStatus(pageInfo, true,true);
      hGridProxy = new ClientStateHGridDataProxy(lState, lRoot, true);
    } // handle collapse all
    else if ("collapseAll".equals(lEvent) ) {
        //Before creating the datasource remember the selection and expansion state
        updateSelStatus(pageInfo);
        updateExpandStatus(pageInfo, true,false);
        hGridProxy = new ClientStateHGridDataProxy(lState, lRoot, false);
    }
    else {
      //noop, dummy
      hGridProxy = new ClientStateHGridDataProxy();
    }


    // Breadcrumbs are not shown for the host HGrid
    ((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled(false);
    // The proxy is stored on the page each time, including the no-argument proxy for unrelated
    // events.
    StepPage lStepPage = getCurrentPage(pageInfo);

    lStepPage.setData("hGridProxy", hGridProxy);

    return super.handleEvent(pageInfo);
  }

  /** Validation before page forward */
  protected PageForward doNext(PageInfo pageInfo) 
    throws IOException, ServletException {

    //On host selection, we need to temporarily set all the flags so as to
    //be able to correctly capture the selection state by reading the client
    //side values.
    updateSelStatus(pageInfo);
    // Reset expansion state so that the hgrid is displayed collapsed on this page
    resetExpandStatus(pageInfo);
    // Read data from shared area about the group and host information
    Steps lSteps = getSteps(pageInfo);

    // Assumes prepareData has already stored the list; a null value would throw here.
    ArrayList lGroupHostList = (ArrayList)lSteps.getData("groupsHostsList");

    boolean lHostsSelected = false;

    // Look for group/host to see if at least one is selected

    int lNumListNodes = lGroupHostList.size();
    // The loop stops at the first selected node, so the flag ends true if any node is selected.
    // The root node counts too, and selecting it selects everything.
    for (int i=0; i<lNumListNodes; i++) {
      DictionaryData lNode = (DictionaryData)lGroupHostList.get(i);

      lHostsSelected = ((Boolean)lNode.
          selectValue(null, SELECTED_ATTR)).booleanValue();

      if (lHostsSelected)
        break;
    }

    // Stays null when nothing is selected, so the page is shown again with the error.
    PageForward lPfwd = null;

    if (!lHostsSelected) {
        String lTitle = "SELECT_HOSTS"; 
        String lError = "NO_HOST_SELECTED";
        String lInfo =  "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED";
        setErrorMsg(pageInfo, lTitle,lError, INFO_MSG, lInfo );

    }
    else
      lPfwd = super.doNext(pageInfo);

    return lPfwd;
  }

  /** 
   * This method overrides the base doPrev method for SelectHosts step page.
   * Since we are actively using selection state to determine the host expansion
   * state. any event that resets expansion state of the HGrid needs to take into
   * effect selection change done prior to the creation of the HGrid.
   */
  protected PageForward doPrev(PageInfo pageInfo)
  throws IOException, ServletException {
      //On host selection, we need to temporarily set all the flags so as to
      //be able to correctly capture the selection state by reading the client
      //side values. 
      updateSelStatus(pageInfo);
      // Reset expansion state so that the hgrid is displayed collapsed on this page
      resetExpandStatus(pageInfo); 
      // Selection is saved before going back so that returning to this page keeps it.
      return super.doPrev(pageInfo);
  }

  /**
   * Prepares the data for the builtin HGridBean / DictionaryData combo
   * for host selection.
   * @param pageInfo {@link oracle.sysman.emSDK.svlt.PageInfo} representing the context
   * @return {@link oracle.sysman.emSDK.svlt.PageForward} from the base class
   */
  protected PageForward prepareData(PageInfo pageInfo) 
    throws IOException, ServletException {
    Steps lSteps = getSteps(pageInfo);
    // The list is built once per wizard session. Later visits reuse the stored nodes, which also
    // carry the selection and expansion state.
    ArrayList lGroupHostList = (ArrayList)lSteps.getData("groupsHostsList");

    /*
     * We first store the list for the HGrid in the Shared Area so that it is
     * available readily in the remainder of the code.
     */
    if (lGroupHostList == null || lGroupHostList.isEmpty()) {
      // On a SQL error this returns an empty list, which is loaded again on the next visit.
      lGroupHostList = getGroupsHostsList(pageInfo);
      lSteps.setData("groupsHostsList", lGroupHostList);
    }

    // Get a builtin DictionaryData tree HGrid data.
    DictionaryData lHGridData = getHGridData(lGroupHostList);

    StepPage lStepPage = getCurrentPage(pageInfo);

    lStepPage.setData("hGridData", lHGridData);

    return super.prepareData(pageInfo);

  }

  /********************************************************************************/
  /**
   * Get the patching eligible Group List
   * @param pageInfo The PageInfo object representing the cotext
   * @return ArrayList object containing the List
   */
  private ArrayList getGroupsHostsList(PageInfo pageInfo) {
    
    // Builds a flat list in display order: the root (type 0), then each group (type 1) directly
    // followed by its hosts (type 2). The tree walks elsewhere depend on this order.
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    String lRootNodeTxt = hpRB.getString("GROUPS");  
    ArrayList aArrayList = new ArrayList();
    // Did we encounter atleast one group with some hosts ?
    boolean lGroupsExists = false;
    // Begin group traversal
    HostPatchManager hpm = HostPatchManager.getInstance();

    Connection conn = HostPatchUtil.getConnection(pageInfo);

    try {
        // A null filter is passed through as given; only groups that have OPERATOR_TARGET hosts
        // are added.
        HostPatchGroup[] hpGroups = hpm.getHostPatchGroups(conn, null);
       if (hpGroups.length != 0) {
           for (int i = 0; i< hpGroups.length; i++) {
               String lGroupName = hpGroups[i].getName();
               HostPatchHost[] lHosts = hpGroups[i].getHosts(conn, "OPERATOR_TARGET" );
               DictionaryData aGroupNode = null;
                          
               
               // If the group belongs to the patching "eligible" list
               if (lHosts.length != 0) {
                 // to enable root node
                 if (!lGroupsExists) {
                   // The root starts expanded and groups start collapsed, which matches
                   // resetExpandStatus.
                   DictionaryData lRootNode = createListNode(lRootNodeTxt,
                       0,
                       false,
                       "expanded",
                       true);
                   // add root node to list
                   aArrayList.add(lRootNode);
                   lGroupsExists = true;
                 }
                
                 aGroupNode = createListNode(lGroupName,
                                                        1,
                                                        false,
                                                        "collapsed",
                                                        false);
                 // add the group node to the list
                 aArrayList.add(aGroupNode);   
// For each host display it.
            for (int j = 0; j < lHosts.length; j++)  {
                String lHost =  lHosts[j].getName();
                //Create a new node using the Host.
                DictionaryData aHostNode = createListNode(lHost,
                                          2,
                                          false,"no",false);

                // add host node to an ArrayList
                aArrayList.add(aHostNode);
              }
                }//if              
           } // End outer for loop
       } else {
           //  Display appropriate Error Message	
           String lTitle = "SELECT_HOSTS"; 
           String lError = "MSG_NO_HOSTS_FOUND"; 
           setErrorMsg(pageInfo, lTitle, lError); 
       }
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo, "error", se
          .toString(), HostPatchUtil.getStackTrace(se),
        "HIDE_TRACE", "SHOW_TRACE");

      HostPatchUtil.logError("EPatchSelHostsCtlr.getGroupsHostsList: ", se);
      aArrayList.clear();
    } // End catch block

    finally {

      // close the connection
      try {
          // The connection is closed on every path, including after a SQL error.
          conn.close();
      } catch (SQLException se) {
          HostPatchUtil.logError("EPatchSelHostsCtlr.getGroupsHostsList: ", se);
      }
    }

    return aArrayList;
}

/********************************************************************************/
/**
 * Creates a DictionaryData object with given inputs which can be added to an ArrayList
 * @param aNodeTxt The node text for display purpose
 * @param aNodeType The type of node to identify it appropriately in DictionaryData
 * @param aIsSelected whether the node is selected or not
 * @param aIsExpandable {@link java.lang.String} whether the node is expandable or not
 * @param aIsExpanded whether the node is expanded or not
 * @return DictionaryData
 */

private DictionaryData createListNode(String aNodeTxt,
                                     int aNodeType, 
                                     boolean aIsSelected, 
                                     String aIsExpandable,
                                     boolean aIsExpanded){
    
    // A list node stores nodeType and expanded in addition to the attributes the HGrid node needs.
    DictionaryData aNode = new DictionaryData();

    aNode.put(TEXT_ATTR, aNodeTxt);
    aNode.put("nodeType", new Integer(aNodeType));
    aNode.put("expandable", aIsExpandable);
    aNode.put("expanded", new Boolean(aIsExpanded));
    aNode.put(SELECTED_ATTR, new Boolean(aIsSelected));
    
    return aNode; 
}
    
/********************************************************************************/
/**
 * Creates a DictionaryData object(HGrid Node) using Node under ListNode Form 
 * which can be added to an ArrayList
 * @param ArrayList containing nodes of various type (Root/Group/Host)
 * @return DictionaryData in HGridNode Form
 */
    
private DictionaryData getHGridData(ArrayList aGroupHostList){
   
    /* for storing Nodes in Builtin format*/
    DictionaryData lHGridNode = null;


    // Relies on the list order: a group attaches to the last root seen, and a host to the last
    // group seen.
    DictionaryData lRootNode = null;
    DictionaryData lGroupNode = null;
    
    int lNumNodes = aGroupHostList.size();
    
    for (int i = 0; i < lNumNodes; i++) {
           DictionaryData lListNode = (DictionaryData)aGroupHostList.get(i);
           
           // Create a builtin HGridNode
           lHGridNode = createHGridNode(lListNode);
           int lNodeType = ((Integer)lListNode.selectValue(null,"nodeType")).intValue();
           
           switch (lNodeType) {

           case 1: // group node
                   // A group placed before any root would throw here, because lRootNode would
                   // still be null.
                   addChildToParent(lHGridNode, lRootNode);
                   lGroupNode = lHGridNode;
                   break;
           case 2: // host node
                   addChildToParent(lHGridNode, lGroupNode);
           break;
           case 0: // root node
                   lRootNode = lHGridNode;
                   break;
           default:
           //Invalid  Node Type
           }            
    } 
    
    // Returns null for an empty list, for example when no group has hosts.
    return lRootNode;
}
/********************************************************************************/
/**
 * Creates a DictionaryData built Node using a ListNode
 * @param DictionaryData of type ListNode
 * @return DictionaryData in HGrid format
 */

private DictionaryData createHGridNode(DictionaryData aListNode) {
  DictionaryData lHGridNode = new DictionaryData();
  // Each HGrid node gets an empty child list, so addChildToParent can always append to it.
  ListDataObjectList lChildNodeList = new ListDataObjectList();

  // Adding the selected, isExpandable and text attributes for disp. purposes
  lHGridNode.put(NODES_ATTR, lChildNodeList);
  lHGridNode.put(TEXT_ATTR, (String)aListNode.selectValue(
      null, TEXT_ATTR));
  lHGridNode.put("expandable", (String)aListNode.selectValue(null, "expandable"));
  lHGridNode.put(SELECTED_ATTR, (Boolean)aListNode
      .selectValue(null, SELECTED_ATTR));
  return lHGridNode;

}

/********************************************************************************/
/**
 * Add Child Node to Parent Node
 * @param DictionaryData Representing the Child
 * @param DictionaryData Representing the Parent
 */

private void addChildToParent(DictionaryData aChildNode,
                              DictionaryData aParentNode){

    // Uses the same NODES_ATTR key that createHGridNode stored the child list under.
    ListDataObjectList lChildListOfParent = (ListDataObjectList)aParentNode.selectValue(null,UIConstants.NODES_ATTR.getAttributeName());

    lChildListOfParent.addItem(aChildNode);

}
/********************************************************************************/
/**
 * Update the selection status of all the nodes
 * on the HGrid if client node index matches
 * the given selection index.
 * 
 * NOTE: - Before calling any other method we have to read all the info 
 * directly from query parameters map
 * The data passed in reflects the state of the HGrid that was
 * displayed to the user.
 */

// pageInfo.getQueryParams returns a java.util.Map 
private void updateSelStatus(PageInfo pageInfo){

        Steps lSteps = getSteps(pageInfo);

        // get the current data
        // To access the data
        ArrayList lGroupHostList = (ArrayList)lSteps.
            getData("groupsHostsList");

        // number of elements in the list
        int lNumListNodes = lGroupHostList.size();
        if (lNumListNodes == 0)
            return;

      // The selection comes from the request and uses display row indices. Row 0 is the root, and
      // rows under collapsed groups are not counted.
      HttpServletRequest lReq= pageInfo.getServletRequest();
      ServletRequestDataSet lHostTable = new ServletRequestDataSet(lReq,
          "hostHGrid");
      int lSelIndices[] = SelectionUtils.getSelectedIndices(lHostTable);

      // all the indexes which are selected by user
      int lNumSelIdx = lSelIndices.length;

      // display indexes of the selected rows
      TreeSet lSelIndexMap = new TreeSet();

      // Store SELECT index in a TreeSet for faster retrieval
      for (int k = 0; k < lNumSelIdx; k++) {
          lSelIndexMap.add(new Integer(lSelIndices[k]));
      }

      // if root node is selected, i.e. the check box in front of GROUPS is selected
      if (lSelIndexMap.contains(new Integer(0))) {

          // Need to select all the nodes--- groups and hosts
          for (int i = 0; i < lNumListNodes; i++) {
              DictionaryData lNode = (DictionaryData)lGroupHostList.get(i);
              lNode.put(SELECTED_ATTR, new Boolean(true));
              // Store back the updated list. 
              lGroupHostList.set(i, lNode);
          }
      } else {
          // If ROOT NODE is not selected

          // deselect the root node
          DictionaryData lNode = (DictionaryData)lGroupHostList.get(0);
          lNode.put(SELECTED_ATTR, new Boolean(false));
          lGroupHostList.set(0, lNode);

          boolean lIsSelected = false, lIsExpanded;
          boolean lParentSelected = false;
          int lListIdx = 1, LNodeType;
          DictionaryData lfirstNode = null;

          Map lParams = pageInfo.getQueryParams();
          String lHGridLength = (String)lParams
              .get(HOST_HGRID_LENGTH);
          // The hostHGrid:length parameter is the number of displayed rows, including the root. It
          // must be present, or parseInt throws.
          int lDispNodeIdx = Integer.parseInt(lHGridLength);


          // The list index counts all nodes, including hidden nodes under
          // collapsed groups, while the display index only counts the
          // displayed nodes.

          // loop for all the displayed nodes
          for (int idx = 1; idx < lDispNodeIdx; idx++) {
              //first node (group or host)
              lfirstNode = (DictionaryData)lGroupHostList.get(lListIdx);

              // Every displayed row is first reset to unselected and then set from the request.
              lIsSelected = false;
              // Check if the nodes expanded or collapsed
              // Get the status
              lIsExpanded = ((Boolean)lfirstNode.selectValue(null,
                  EXPANDED)).booleanValue();
              // get the node type
              LNodeType = ((Integer)lfirstNode.selectValue(null,
                  "nodeType")).intValue();

              // Update the state of selected node.
              // the select set contains only the displayed nodes (group or host) selected by user
            
              if (lSelIndexMap.contains(new Integer(idx))) {
                  lIsSelected = true;
              }    

              // selected state changes from false (default selection state) to lIsSelected (state)
              lfirstNode.put(SELECTED_ATTR, new Boolean(
                  lIsSelected));

              lGroupHostList.set(lListIdx, lfirstNode);

              if (LNodeType == 1) {
                  // Group selected = true and not selected = false
                  lParentSelected = lIsSelected;

                  // Simpliy go to the next group since the group has no host 
                  // i.e EMPTY
                  ListDataObjectList lChildListOfParent = 
                      (ListDataObjectList)lfirstNode.selectValue(null, UIConstants.NODES_ATTR
                          .getAttributeName());              
                  
                  // A list node never holds a child list, so this is null here and empty groups
                  // continue into the host walk below.
                  if (lChildListOfParent != null && lChildListOfParent.getLength() == 0) {                     
                      // increment the array node index index
                      lListIdx += 1; // point to next group
                      // go to whatever was the intended group
                      continue;          
                  }
                  
                  // if the group node is expanded we don't have to skip the childs of group-- hosts
                  if (lIsExpanded) {
                      lListIdx += 1;
                      continue ;
                  }                             

                  lListIdx += 1; // pointing to first child                             
                  // Reading the next entry fails if a collapsed group is the last entry in the
                  // list.
                  lfirstNode = (DictionaryData)lGroupHostList.get(lListIdx);
                  LNodeType = ((Integer)lfirstNode.selectValue(null,
                      "nodeType")).intValue();

                  // Hidden hosts keep their earlier selection unless the collapsed group is
                  // selected, in which case all of them are selected.
                  while (LNodeType == 2) {
                      
                    /*
                     * We need to retain group selection in the case where the
                     * group is not expanded (state displayed upon landing on
                     * this page). The child nodes are not displayed on the
                     * HGrid, however they need to be marked for the patching
                     * logic to work.
                     */

                      if (lParentSelected == true) {
                          lfirstNode.put(SELECTED_ATTR, new Boolean(
                              true));
                          lGroupHostList.set(lListIdx, lfirstNode);
                      }
                      lListIdx += 1;
                      // stop at the end of the list
                      if (lListIdx >= lNumListNodes ) {
                          break;
                      }
                      lfirstNode = (DictionaryData)lGroupHostList
                      .get(lListIdx);

                      LNodeType = ((Integer)lfirstNode.selectValue(
                          null, "nodeType")).intValue();

                      // By the time we exit from the while loop we will poiting to next group that has been retrieved earlier                         
                  }                             
              }
              else {
                  lfirstNode = (DictionaryData)lGroupHostList.get(lListIdx);

                  // if parent group is selected in the lParentSelected variable then 
                  // select the host
                  // Or the host itself is selected by user. Both states combined
                  if ( lParentSelected || lSelIndexMap.contains(new Integer(idx)) ) {                                                            
                      lfirstNode.put(SELECTED_ATTR, new Boolean(
                          true));
                  }
                  lGroupHostList.set(lListIdx, lfirstNode);
                  lListIdx += 1;
              }
          }
      }
  }

  /********************************************************************************/
  /**
   * Update the expansion status of all nodes on the HGrid based on the event
   * 
   * @param aIsAllEvent
   *          checks if the event is for all nodes (expand all / collapse all)
   */
  private void updateExpandStatus(PageInfo pageInfo, boolean aIsAllEvent) {
	  updateExpandStatus(pageInfo, aIsAllEvent, false);
  }

  /**
   * When aIsAllEvent is false, aIsExpand is ignored and only the node named by the "node"
   * parameter is toggled.
   */
  private void updateExpandStatus(PageInfo pageInfo, boolean aIsAllEvent, boolean aIsExpand) {
    // retrieve data
    Steps lSteps = getSteps(pageInfo);

    // get the group / host list
    ArrayList lGroupHostList = (ArrayList)lSteps
        .getData("groupsHostsList");

    // get the total number of the list that is root node/group node/host node
    int lNumListNodes = lGroupHostList.size();
    boolean lIsExpanded;
    int lNodeType, lListIdx;

    Map lParams = pageInfo.getQueryParams();
    String lHGridLength = (String)lParams
        .get(HOST_HGRID_LENGTH);
    // With aIsAllEvent false this parsed value is overwritten, but a missing length parameter
    // still throws.
    int lDispNodeIdx = Integer.parseInt(lHGridLength);

    if (aIsAllEvent) {
    	boolean lIsExpand = false;
    	if (aIsExpand)
    		lIsExpand = true;
        // set all flags to true/false
        for (int i = 0; i < lNumListNodes; i++) {
            DictionaryData lNode = (DictionaryData)lGroupHostList.get(i);

            lNodeType = ((Integer)lNode.selectValue(null,
                "nodeType")).intValue();
            switch (lNodeType) {
            case 1: // group node
            // Hosts have nothing to expand, so only root and group flags change.
            case 0: // root node
                // expand the group
                lNode.put(EXPANDED, new Boolean(lIsExpand));
                lGroupHostList.set(i, lNode);
                break;
            case 2: // host node
              break; 
            default:
            //Invalid  Node Type
            }
        }
    }
    else {      
        int lEventNode = Integer.parseInt((String)lParams
            .get("node"));

        lDispNodeIdx = 0;
        lListIdx = 0;
        
        DictionaryData lListNode = null;

        // walk the displayed nodes up to the event node
        for (lDispNodeIdx = 0; lDispNodeIdx <= lEventNode; lDispNodeIdx++) {            
           
            lListNode = (DictionaryData)lGroupHostList.get(lListIdx);
            lNodeType = ((Integer)lListNode.selectValue(null,
                "nodeType")).intValue();

            switch (lNodeType) {
            case 1: // group node
            case 0: // root node
                      // Check if the node is expanded or collapsed
                      lIsExpanded = ((Boolean)lListNode.selectValue(null,
                          EXPANDED)).booleanValue();
                      if (lDispNodeIdx == lEventNode) {
                          // flip the state of the node the event was fired on
                          lListNode.put(EXPANDED, new Boolean(
                              !lIsExpanded));
                          lGroupHostList.set(lListIdx, lListNode);
                      }


                // lIsExpanded is the value read before the flip, so the walk follows the rows the
                // user actually saw.
                if (!lIsExpanded) {
                    // A collapsed root would skip the group nodes, because only type-2 nodes are
                    // skipped in the loop below.
                    lListIdx += 1;
                    // get the next node -- first child
                    lListNode = (DictionaryData)lGroupHostList.get(lListIdx);
                    // skip the hidden host nodes of the collapsed node
                    lNodeType = ((Integer)lListNode.selectValue(null,
                        "nodeType")).intValue();

                    while ( lNodeType == 2) {
                        lListIdx += 1;
                        if (lListIdx >= lNumListNodes)
                            break;
                        lListNode = (DictionaryData)lGroupHostList
                            .get(lListIdx);
                        lNodeType = ((Integer)lListNode.selectValue(
                            null, "nodeType")).intValue();
                    }
                }
                else {
                    lListIdx += 1;
                }
                        break;
                // A host row shown under an expanded group simply advances one list position.
                default:
                    lListIdx += 1;
                    
                }
        }
    }  

  }

  /********************************************************************************/
  /**
   * Resets the expansion status of all the nodes on the HGrid to their initial
   * states so that they will be displayed properly upon landing on this page.
   */
  private void resetExpandStatus(PageInfo pageInfo) {
      Steps lSteps = getSteps(pageInfo);
      ArrayList lGroupHostList = (ArrayList)lSteps.
      getData("groupsHostsList");
      // Is null when the page is left before the list has been built.
      if (lGroupHostList != null) {
          int lListNodes = lGroupHostList.size();

          for (int lIdx = 0; lIdx < lListNodes; lIdx++) {
              DictionaryData lListNode = (DictionaryData)lGroupHostList.get(lIdx);
              int lNodeType = ((Integer)lListNode.selectValue(null,"nodeType")).intValue();

              switch (lNodeType) {
              case 0: // root node
                  // Restores the initial display state: the root open and every group closed, as
                  // created in getGroupsHostsList.
                  lListNode.put(EXPANDED, new Boolean(true));
                  lGroupHostList.set(lIdx, lListNode);
                   break;
               case 1: // group node
                  lListNode.put(EXPANDED, new Boolean(false));
                  lGroupHostList.set(lIdx, lListNode);
                  break;
               default:
                   // Host Node
              }
          }
      }
  }
}
