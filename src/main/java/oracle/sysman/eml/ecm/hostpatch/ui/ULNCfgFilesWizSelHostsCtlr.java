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

public class ULNCfgFilesWizSelHostsCtlr extends ULNCfgFilesTrainWizCtlr {
    
    private static final String INFO_MSG = "infoMsg";
    private static final String EXPANDED = "expanded";
    private static final String HOST_HGRID_LENGTH = "hostHGrid:length";
    
    /**
     * Handles Host Hgrid events like expand and collapse etc,.
     * @param pageInfo PageInfo
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
              
       HGridDataProxy hGridProxy = null;
       Map params = pageInfo.getQueryParams();
         
       String event = (String)params.get("event");
       String state = (String)params.get("state");
       String root = (String)params.get("root");
       String node = (String)params.get("node");
       
       if( root == null ) {
          root = (String)params.get("_root");   // fall back to _root when root is not present
       }
       
       if ("expand".equals(event)) {
          // Selections are saved before the expand state changes, because the selection indices
          // refer to the rows as they were displayed before the event.
          updateSelStatus(pageInfo);
          updateExpandStatus(pageInfo, false);      
          hGridProxy = new ClientStateHGridDataProxy(state, root, node);
            
       } else if("expandAll".equals(event)) {
           updateSelStatus(pageInfo);
           updateExpandStatus(pageInfo, true, true);
           hGridProxy = new ClientStateHGridDataProxy(state, root, true);
       
       } else if("collapseAll".equals(event)) {
           updateSelStatus(pageInfo);
           updateExpandStatus(pageInfo, true, false);
           hGridProxy = new ClientStateHGridDataProxy(state, root, false);
       
       } else {         
           // Any other event gets a default proxy with no client state.
           hGridProxy = new ClientStateHGridDataProxy();
       }
       
       ((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled(false);
       StepPage page = getCurrentPage(pageInfo);
       page.setData("hGridProxy", hGridProxy);
        
       return super.handleEvent(pageInfo);
    }
    
    /**
     * Processes the form submitted and does validation.
     * Stores the selected information in steps data structures.
     * @param pageInfo PageInfo
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException 
    {               
      // put the user selections and the current expand states to steps data structure
      updateSelStatus(pageInfo);
      // Expand states go back to their defaults on leaving the step, so on return the groups are
      // collapsed again and display rows line up with the stored list.
      resetExpandStatus(pageInfo);       
      boolean selected = false;
                
      Steps steps = getSteps(pageInfo);
      // Assumes prepareData has already stored the list for this wizard.
      ArrayList gHList = (ArrayList)steps.getData("groupsHostsList");
      int numListNodes = gHList.size();
        
      // Verify that there is at least one node with state as selected
      for (int i = 0; i < numListNodes; i++) {                
        DictionaryData node = (DictionaryData)gHList.get(i); 
        // Stops at the first selected node; an empty list leaves selected false and shows the
        // error.
        selected = (Boolean)node.selectValue(null, SELECTED_ATTR);
        if (selected) {
          break;
        }
      } 
              
      // Null is returned when nothing is selected, so the wizard does not move on.
      PageForward pageForward = null;
      if (!selected) {
        String title = "SELECT_HOSTS";
        String error = "NO_HOST_SELECTED";
        String infoMsg = "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED";
        setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
      } else {             
          pageForward = super.doNext(pageInfo);         
      }
        
      return pageForward;      
    }
    
    /**
     * Store and update the selection status and expand states of host grid
     * before going to the previous step.
     * @param pageInfo PageInfo
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected PageForward doPrev(PageInfo pageInfo) throws IOException, ServletException {
      
      // put the user selections and the current expand states to steps data structure
      updateSelStatus(pageInfo);
      resetExpandStatus(pageInfo);       
      return super.doPrev(pageInfo);
    }
    
    /**
     * Gets the group, host information from HostPatchManager and stores into ArrayList (a 'local' data structure)
     * Convert the 'local' data structure into a JST HGridDataProxy acceptable form and pass to the current page
     * @param pageInfo PageInfo
     * @return PageForward
     * @throws IOException
     * @throws ServletException
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
    {
      // get the groups:hosts information from Steps data if available otherwise from HostPatchManager
      Steps steps = getSteps(pageInfo);
      // A list kept from an earlier visit is reused, so selections survive moving between steps;
      // it is built and stored again while no list or an empty one is kept.
      ArrayList list = (ArrayList)steps.getData("groupsHostsList");
      if (list == null || list.isEmpty()) {
          // Get the groups and hosts information from HostPatchManager and store to Steps
          list = getGroupsHostsList(pageInfo);
          steps.setData("groupsHostsList", list);
      }
      
      // populate Host HGrid data using above list and set to the current page
      DictionaryData hGridData = getHGridData(list);          
      StepPage page = getCurrentPage(pageInfo);
      page.setData("hGridData", hGridData);
      
      return super.prepareData(pageInfo);
    }
    
    /**
     * Gets the groups and their hosts from HostPatchManager.
     * @param pageInfo PageInfo
     * @return ArrayList of DictionaryData, one per root, group and host node, each holding
     * the node text, node type, user selection status and current expand status.
     */
    private ArrayList getGroupsHostsList(PageInfo pageInfo) {
  
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String rootNodeTxt = hpRB.getString("GROUPS");
      ArrayList list = new ArrayList();   
      boolean groupsExist = false;
      
      HostPatchManager hpm = HostPatchManager.getInstance();
      Connection conn = HostPatchUtil.getConnection(pageInfo);
      
      try {
        HostPatchGroup[] hpGroups = hpm.getHostPatchGroups(conn, null);
        if(hpGroups.length != 0) {
          for (int i=0; i< hpGroups.length; i++) {
            String groupName = hpGroups[i].getName();            
            HostPatchHost[] hpHosts = hpGroups[i].getHosts(conn, "OPERATOR_TARGET");            
            DictionaryData aGroupNode = null;
            if(hpHosts.length != 0) {
              
              // The root node is added once, and only before the first group that has hosts, so it
              // always sits at index 0, which updateSelStatus relies on; groups without hosts get
              // no node.
              if (!groupsExist) {
                // add the root node in 'Groups' form
                DictionaryData rootNode = createListNode(rootNodeTxt, 0, false, EXPANDED, true);
                list.add(rootNode);
                groupsExist = true;
              }
              // add group node under root 'Groups'
              aGroupNode = createListNode(groupName, 1, false, "collapsed", false);
              list.add(aGroupNode);  
                
            }
            // add subgrouphosts list to group: sub hosts
            for (int j=0; j<hpHosts.length; j++) {
              String hostName = hpHosts[j].getName();
              // Hosts are leaf rows and cannot expand.
              DictionaryData aHostNode = createListNode(hostName, 2, false, "no", false);
              list.add(aHostNode);  
            }              
          }
        } else {
          String title = "SELECT_HOSTS";
          String error = "MSG_NO_HOSTS_FOUND";
          setErrorMsg(pageInfo, title, error);
        }
      } catch (SQLException se) {
        showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE" );
        HostPatchUtil.logError("ULNCfgFilesWizSelHostsCtlr.getGroupsHostsList: ", se);
        list.clear();
      } finally {
        try {
            conn.close();
        } catch (SQLException se) {
          HostPatchUtil.logError("ULNCfgFilesWizSelHostsCtlr.getGroupsHostsList: ", se);
        }
      }

      return list;
    }
    
    /**
     * Creates a ListData object representation for passed group or host name
     * @param nodeTxt String
     * @param nodeType int
     * @param selected boolean
     * @param expandable String
     * @param expanded boolean
     * @return DictionaryData
     */
    private DictionaryData createListNode(String nodeTxt, int nodeType, boolean selected, String expandable, boolean expanded) {
      DictionaryData aNode = new DictionaryData();
      aNode.put(TEXT_ATTR, nodeTxt);
      aNode.put("nodeType", new Integer(nodeType));
      aNode.put("expandable", expandable);
      // Every record gets an expanded flag, even hosts, so the casts in the walkers never see
      // null.
      aNode.put(EXPANDED, new Boolean(expanded));
      aNode.put(SELECTED_ATTR, new Boolean(selected));

      return aNode;
    }
    
    /**
     * Creates a DictionaryData object (with hierarchical 'Groups' and sub hosts information)
     * that can be used as input to JST HGridDataProxy
     * @param list ArrayList
     * @return DictionaryData
     */
    private DictionaryData getHGridData(ArrayList list) {
        
      DictionaryData rootNode = null;    
      DictionaryData groupNode = null;
      
      int numNodes = list.size();    
      for (int i=0; i<numNodes; i++) {
        DictionaryData listNode = (DictionaryData)list.get(i);
        DictionaryData node = createHGridNode(listNode);
        int nodeType = (Integer)listNode.selectValue(null, "nodeType");
      
        // Builds the tree from the flat list in order: each group attaches to the last root and
        // each host to the last group, so the list must keep parents before their children.
        switch (nodeType) {
          case 0:
              rootNode = node;
              break;
          
          case 1:
              addChildToParent(node, rootNode);
              groupNode = node;
              break;
       
          case 2:
              addChildToParent(node, groupNode);
              break;
          
          default:
              break;
        }    
      }
      
      // Null when the list is empty.
      return rootNode; 
    } 
    
    /**
     * Creates a DictionaryData object for given ListData object
     * @param listNode DictionatyData
     * @return DictionaryData
     */
    private DictionaryData createHGridNode(DictionaryData listNode) {
        DictionaryData aHGridNode = new DictionaryData();
        // Every grid node gets its own empty child list, so addChildToParent can always append to
        // it.
        ListDataObjectList childNodeList = new ListDataObjectList();
        aHGridNode.put(NODES_ATTR, childNodeList);
        aHGridNode.put(TEXT_ATTR, (String)listNode.selectValue(null, TEXT_ATTR));
        aHGridNode.put("expandable", (String)listNode.selectValue(null, "expandable"));
        aHGridNode.put(SELECTED_ATTR, (Boolean)listNode.selectValue(null, SELECTED_ATTR));

        return aHGridNode;        
    }
    
    /**
     * Adds child node as a child of parentNode
     * @param childNode DictionaryData
     * @param parentNode DictionaryData
     * @return void
     */
    private void addChildToParent(DictionaryData childNode, DictionaryData parentNode) {
      // get child nodelist of parent and add passed child node
      ListDataObjectList childListOfParent = (ListDataObjectList) parentNode.selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
      childListOfParent.addItem(childNode);
    }
    
    /**
     * Updates selection status for complete record set based on user selections. 
     * @param pageInfo PageInfo
     * @return void
     */    
    private void updateSelStatus(PageInfo pageInfo) 
    {
      Steps steps = getSteps(pageInfo);
      ArrayList list = (ArrayList)steps.getData("groupsHostsList");
      
      // Mark the selected status to list (correspond to given indices)
      int numListNodes = list.size();
      if (numListNodes == 0) {
          return;
      }
      
      // Get the active indices of hgrid (selected nodes) from servlet request dataset
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request,"hostHGrid");
      int selIndices[] = SelectionUtils.getSelectedIndices(dataSet);   
      int numSelIdx = selIndices.length;
      
      // add indices in treeset so that we can use contains() on it
      TreeSet selIdxSet = new TreeSet();
      for(int i=0; i< numSelIdx; i++ ) {
        selIdxSet.add(new Integer(selIndices[i]));
      }
      
      // If 'Groups' node (i.e 0th index) is selected, mark every oher record as selected
      if( selIdxSet.contains(new Integer(0)) ) {
          for (int i=0; i<numListNodes; i++) {
              DictionaryData node = (DictionaryData)list.get(i);
              node.put(SELECTED_ATTR, new Boolean(true));
              list.set(i, node);
          }
          
      } else {
          
          // Assumes the list is not empty and that the root sits at index 0.
          DictionaryData node = (DictionaryData)list.get(0);    // 'Groups'
          node.put(SELECTED_ATTR, new Boolean(false));
          list.set(0, node);
          
          int listIdx = 1;   // index of the record in ArrayList
          boolean parentSel = false;
          DictionaryData parentNode = null;        
          Map params = pageInfo.getQueryParams();
          // The grid row count counts only displayed rows, so it bounds the display index and not
          // the list index.
          int hGridLength = Integer.parseInt((String)params.get(HOST_HGRID_LENGTH)); 
       
          // Walks the rows as the grid displayed them, while listIdx walks the flat list; the two
          // drift apart whenever a collapsed group hides its hosts, so each step must advance
          // listIdx past every hidden host to stay aligned.
          for (int displayIdx=1; displayIdx<hGridLength; displayIdx++) {
              
              node = (DictionaryData)list.get(listIdx);
              boolean selected = false;
              boolean expanded = (Boolean)node.selectValue(null, EXPANDED);
              int nodeType = (Integer)node.selectValue(null, "nodeType");          
              if(selIdxSet.contains(new Integer(displayIdx))) {
                selected = true;
              }          
              
              node.put(SELECTED_ATTR, new Boolean(selected)); 
              
              // stored to 'list' in each iteration as updated info would be  
              // used in case group is collapsed
              list.set(listIdx, node);
              
              // If the node (group) is selected or deselected, 
              // mark all its child (host) nodes accordingly if the group is in collapsed state.
              if(nodeType == 1) {
                parentSel = selected;
                // Records in this list are built by createListNode and carry no child list, so the
                // first test is always true and only the collapsed flag decides.
                ListDataObjectList childListOfParent = (ListDataObjectList) node.selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
                
                // A collapsed group's hosts were not displayed, so they take the group's selection
                // as a block; hosts of a deselected collapsed group keep their earlier status
                // rather than being cleared.
                if (!(childListOfParent != null && childListOfParent.getLength() == 0) && !expanded) {
                    // group node is in collapsed state
                    listIdx++;  // point to first host of group
                    node = (DictionaryData)list.get(listIdx);  
                    nodeType = (Integer)node.selectValue(null, "nodeType");
                    // mark every host belonged to current group with parents selection status
                    while (  nodeType == 2 ) {
                        if(parentSel) {
                          node.put(SELECTED_ATTR, new Boolean(true));
                          list.set(listIdx, node);
                        }                  
                        // Stops at the end of the list so the last group's hosts do not read past
                        // the final record.
                        if (++listIdx < numListNodes) {
                            // point to next host
                            node = (DictionaryData)list.get(listIdx);    
                            nodeType = (Integer)node.selectValue(null, "nodeType");
                            
                        } else {
                            break;
                        }
                    }
                } else {
                    listIdx++; 
                }                
              } else {
                
                // node is a host: this always happen when group is already expanded                 
                node = (DictionaryData)list.get(listIdx);  
                // Checks the display position against the selected indices, and parentSel carries
                // over from the last group seen, so a selected group selects every displayed host after it.
                if(parentSel || selIdxSet.contains(new Integer(displayIdx))) {
                  // mark this node as selected if parent is selected
                  // or if this host is in the selection list
                  node.put(SELECTED_ATTR, new Boolean(true));
                }
                // Note: the selection status of host does not affect its parent node status                  
                list.set(listIdx, node);
                listIdx++;
              }
          }

      }      
    }
    
  /**
   * Overloads other method. See the head of the other method for details.
   */
  private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent) {
    updateExpandStatus(pageInfo, isAllEvent, false);    
  }
    
  /**
   * Store current expand state of nodes in (ArrayList) local data structure
   * @param pageInfo PageInfo
   * @param isAllEvent boolean - true if expand / collapseAll event occurred
   * @param isExpandAll boolean - if true, then isAllEvent should be true for this to be meaningful
   * @return void
   */
  private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent, boolean isExpandAll) {
    
      Steps steps = getSteps(pageInfo);
      ArrayList list = (ArrayList)steps.getData("groupsHostsList");
      int numListNodes = list.size();
    
      Map params = pageInfo.getQueryParams();
      // The parsed length is discarded; the call only fails with NumberFormatException when the
      // length parameter is missing or not numeric.
      Integer.parseInt((String)params.get(HOST_HGRID_LENGTH));          
    
      if(isAllEvent) {
      
        // this is to store the expand state for 'all' type of events
        boolean expanded = false;
        if(isExpandAll) {
          expanded = true;
        } 
        
        for (int i=0; i<numListNodes; i++) {          
          DictionaryData node = (DictionaryData)list.get(i);
          int nodeType = (Integer)node.selectValue(null, "nodeType");          
          // Hosts have no expand state of their own, so only the root and group records are
          // touched.
          if( nodeType != 2 ) {
            // set the expand status
            node.put(EXPANDED, new Boolean(expanded));
            list.set(i, node);            
          }          
        }
      } else {
      
        // this is to store the expand state for single / multiple nodes
        // get the selected node (group in our case) for which user chose to expand / collapse
        int eventNode = Integer.parseInt((String)params.get("node"));
        
        // listIdx indexes the flat list and displayIdx the visible grid rows; the two differ once
        // a collapsed group hides its hosts.
        int listIdx = 0; // the index of record in ArrayList          
        int displayIdx = 0;     // index of the node as displayed in the HGrid
        
        // Replays the display order up to the clicked row to find which list record it stands for;
        // e.g. with root expanded and group A collapsed over three hosts, display row 2 is group B
        // at list index 5.
        while(displayIdx <= eventNode) {
          
          DictionaryData node = (DictionaryData)list.get(listIdx);
          int nodeType = (Integer)node.selectValue(null, "nodeType");          
          
          if(nodeType == 0 || nodeType == 1) {

            boolean expanded = (Boolean)node.selectValue(null, EXPANDED);
            
            if(displayIdx == eventNode) {
              // if node is the selected node, store its expand state with opposite value
              node.put(EXPANDED, new Boolean(!expanded));
              // update ArrayList
              list.set(listIdx, node);
            
            }
            
            // Uses the state before toggling: hosts of a group that was collapsed were not
            // displayed, so they are skipped; if the group was expanded they are visited one
            // display row at a time.
            if( !expanded ) {
              // if node is not expanded (i.e is in collapsed state), advance index to next group 
              listIdx++;
              // Assumes a collapsed group is followed by at least one record; a collapsed group or
              // root in the last position would index past the end of the list.
              node = (DictionaryData)list.get(listIdx);  
              nodeType = (Integer)node.selectValue(null, "nodeType");          
              // advance index to next group
              while ( nodeType == 2 ) {
                  if (++listIdx < numListNodes) {
                      node = (DictionaryData)list.get(listIdx);
                      nodeType = (Integer)node.selectValue(null, "nodeType");                   
                  } else {
                      break;
                  }
              }              
            } else {
              listIdx++;
            }
            
          } else {
            // this is a host so advance the index            
            listIdx++;
          }
          
          displayIdx++;
        }
      }    
    }
        
    /**
     * Reset the group nodes states for every node to same state as declared origanlly.
     * That is to achieve collapsible group behaviour when user switches between other wizard steps.
     * @param pageInfo PageInfo
     * @return void
     */
   private void resetExpandStatus(PageInfo pageInfo) {
     
     Steps steps = getSteps(pageInfo);
     ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    
     if (list != null) {
       
       int numListNodes = list.size();
       for (int i=0; i<numListNodes; i++) {
       
         DictionaryData node = (DictionaryData)list.get(i);
         int nodeType = (Integer)node.selectValue(null, "nodeType");
       
         switch (nodeType) {
           case 0:
              // set the expand status of root node
              node.put(EXPANDED, new Boolean(true));
              list.set(i, node);
              break;
          
           case 1:
              // set the expand status of group node
              node.put(EXPANDED, new Boolean(false));
              list.set(i, node); 
              break;
       
           default:
              break;
         }        
       }
       
     }    
   }
}
