/*
 * Drives a wizard page that lists, for the chosen host group, each host's out-of-date packages in
 * a hierarchical grid with check boxes. The grid state lives in a flat list kept in the wizard
 * step data under "groupsHostsList". The list holds the group node first, then each host node
 * followed by its package nodes, and every node carries selected and expanded flags. prepareData
 * loads that list from the database once and rebuilds a tree of grid nodes from it on every
 * render. handleEvent first copies the posted check boxes back into the list and then applies
 * expand or collapse changes, and doNext checks the selected packages per host before advancing.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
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
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.hostpatch.Package;
import oracle.sysman.eml.ecm.hostpatch.PackageVersion;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Page displays the packages that needs to be installed on hosts to make them compliant.
 * This page controller also has code for handling
 *      1) hierarchical tree grid on this page &
 *      2) sparse check boxes on this page.
 *
 * List node types: 0 = repository, 1 = group, 2 = host, 3 = package.
 */
public class EnfCompliancePkgsCtlr extends EnfComplianceTrainWizCtlr
{
  /** FIELD FOR INFORMATION MESSAGES */
  private static final String INFO_MSG = "infoMsg";

    /** FIELD FOR DECIDING WHETHER THE GROUP NODE IS EXPANDED OR NOT */
    private static final String EXPANDED = "expanded";

    /**
     * Request parameter with the number of rows the grid rendered; updateSelStatus and
     * updateExpandStatus parse it with Integer.parseInt without a null check, which throws
     * NumberFormatException when it is absent.
     */
    private static final String HOST_HGRID_LENGTH = "hostHGrid:length";

  /**
   * Event handler for events of this page. Events on this page are
   *    1) next, 2) previous, 3) expand, 4) expandAll, 5) collapseAll.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Every branch below creates a ClientStateHGridDataProxy, so the later cast to that class
    // holds.
    HGridDataProxy hGridProxy = null;

    /** GET THE QUERY PARAMETERS */
    Map params = pageInfo.getQueryParams();
    String event = (String)params.get("event");
    String state = (String)params.get("state");
    String root = (String) params.get("root");
    String node = (String) params.get("node");
    // Falls back to the "_root" parameter when "root" is absent.
    if (root == null)
    {
        root = (String)params.get("_root");
    }

    // Selection is copied back before the expand flags change, because updateSelStatus maps
    // display rows to list nodes using the flags as they were when the page was rendered; toggling
    // first would attach check boxes to the wrong nodes.
    if ("expand".equals(event))
    {
      updateSelStatus(pageInfo);
      // Toggles only the node whose display row is given by the "node" parameter.
      updateExpandStatus(pageInfo, false);
      hGridProxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("expandAll".equals(event))
    {
      updateSelStatus(pageInfo);
      // Marks every group and host node expanded; package nodes are left alone.
      updateExpandStatus(pageInfo, true, true);
      hGridProxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
        updateSelStatus(pageInfo);
        // Same as expandAll, but clears the flag on every non-package node.
        updateExpandStatus(pageInfo, true, false);
        hGridProxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else if ("next".equals(event) || "previous".equals(event))
    {
        // Next and previous use their own selection update, which reads each row's selected
        // parameter and maps display rows to list nodes.
        updateMulSelStatus(pageInfo);
        boolean isPrev = !event.equals("next");
        hGridProxy = new ClientStateHGridDataProxy(state, root, node, isPrev);
    }
    else
    {
        // Any other or missing event gets a proxy built with no client state.
        hGridProxy =  new ClientStateHGridDataProxy();
    }
    ((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled(false);

    StepPage page = getCurrentPage(pageInfo);
    page.setData("hGridProxy", hGridProxy);
    return super.handleEvent(pageInfo);
  }

  /**
   * Override the doNext() method.
   * First update the select status of packages.
   * Check whether at least one package from one of the hosts is selected
   * and that no host's package list gets too long.
   * If not, set an error message and return null, otherwise move to the next page.
   */
  protected PageForward doNext(PageInfo pageInfo)
    throws IOException, ServletException
  {
    /**
     * BEFORE MOVING TO NEXT PAGE UPDATE CURRENT PAGE STATUS
     */
    updateSelStatus(pageInfo);
    // After the posted selection is stored, expand flags return to their defaults (groups
    // expanded, hosts collapsed), and the reused list keeps them for the next visit to this page.
    resetExpandStatus(pageInfo);

    Steps steps = (Steps)getSteps(pageInfo);
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    int numListNodes = list.size();

    boolean selected = false;
    boolean atlestOneSel = false;
    int nodeType;
    // Collects the selected package names of the current host as "a, b, c"; it is emptied each
    // time a new host node starts.
    StringBuffer selPkgsBuf = new StringBuffer();
    DictionaryData hostNode = null;
    boolean hostAlreadyAdded = false;
    boolean anError = false;

    // Relies on the list order built by getGroupsHostsList: each host node is followed by its
    // package nodes, so the packages gathered since the previous host belong to that host.
    for (int i=0; i<numListNodes; i++)
    {
      DictionaryData node = (DictionaryData)list.get(i);
      selected = ((Boolean)node.selectValue(null, SELECTED_ATTR)).booleanValue();
      nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();

      // Reaching a host node closes the previous host's run of packages, which is measured here
      // before the buffer is reset for the new host.
      if (nodeType == 2)
      {
          if (hostNode != null)
          {
              String hostName = (String)hostNode.selectValue(null, TEXT_ATTR);
              // The buffer is split on "," alone, so every token after the first keeps the leading
              // space that was appended with the separator; tokens are trimmed and blank ones skipped.
              StringTokenizer sT = new StringTokenizer(selPkgsBuf.toString(), ",");
              int count = 0;
              String pkgName = null;
              while (sT.hasMoreTokens())
              {
                  pkgName = sT.nextToken().trim();
                  if (pkgName.length() == 0)
                  {
                      continue;
                  }
                  // The first name counts only its length. Each later name adds its length plus
                  // 2. Example: buffer "ab, cde" gives names "ab" and "cde", so count = 2, then
                  // 2 + 3 + 2 = 7.
                  if (count == 0)
                  {
                      count = count + pkgName.length();
                  }
                  else
                  {
                      count = count + pkgName.length() + 2;
                  }

                  // The first name that brings the total to 4000 or more raises the error, and the
                  // message names that host and that package. The token loop then stops, but the
                  // outer loop goes on with later hosts.
                  if (count >= 4000)
                  {
                      anError = true;
                      ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
                      String title = "SELECT_HOSTS_PKGS";
                      String error = hpRb.getString("PKG_LIST_TOO_LONG");
                      error = hostName + " - " + error;
                      Object[] args = new Object[1];
                      args[0] = pkgName;
                      String infoMsg = MessageFormat.format(hpRb.getString("DESELECT_PKGS"), args);
                      infoMsg = hostName + " - " + infoMsg;
                      setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
                      break;
                  }
              }
          }
          hostNode = node;
          hostAlreadyAdded = false;
          selPkgsBuf.setLength(0);
      }
      else if (selected && nodeType == 3)
      {
          // Only selected package nodes count; a selected group or host node alone does not
          // satisfy the at-least-one check.
          String pkgName = (String)node.selectValue(null, TEXT_ATTR);
          atlestOneSel = true;
          selPkgsBuf.append(pkgName);
          // No separator follows the very last list node. Any other name, even the last of its
          // host, gets ", ", which leaves a trailing blank token that the tokenizer loop skips.
          if (i != numListNodes - 1)
          {
              selPkgsBuf.append(", ");
          }
      }
    }

    // The last host has no following host node to trigger its check, so its buffer is measured
    // here after the loop with the same rule.
    if (hostNode != null)
    {
        String hostName = (String)hostNode.selectValue(null, TEXT_ATTR);
        StringTokenizer sT = new StringTokenizer(selPkgsBuf.toString(), ",");
        int count = 0;
        while (sT.hasMoreTokens())
        {
            String pkgName = sT.nextToken().trim();
            if (pkgName.length() == 0)
            {
                continue;
            }
            if (count == 0)
            {
                count = count + pkgName.length();
            }
            else
            {
                count = count + pkgName.length() + 2;
            }
            if (count >= 4000)
            {
                anError = true;
                ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
                String title = "SELECT_HOSTS_PKGS";
                String error = hpRb.getString("PKG_LIST_TOO_LONG");
                error = hostName + " - " + error;
                Object[] args = new Object[1];
                args[0] = pkgName;
                String infoMsg = MessageFormat.format(hpRb.getString("DESELECT_PKGS"), args);
                infoMsg = hostName + " - " + infoMsg;
                setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
                break;
            }
        }
    }

    PageForward pageForward = null;
    // Set when no package node anywhere in the list is selected.
    if (!atlestOneSel)
    {
      anError = true;
      String title = "SELECT_HOSTS_PKGS";
      String error = "NO_HOST_PKGS_SELECTED";
      String infoMsg = "ATLEAST_ONE_HOST_PKGS_SHOULD_BE_SELECTED";
      setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
    }
    // On any error the method returns null instead of advancing.
    if (!anError)
    {
        pageForward = super.doNext(pageInfo);
    }

    return pageForward;
  }

  /**
   * Prepare data method for this page.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    Steps steps = (Steps) getSteps(pageInfo);
    Map props = pageInfo.getQueryParams();
    String selGrpGuid = null;

    // The group GUID is taken from step data first and only falls back to the "grpGuid" query
    // parameter, which is saved only when non-empty, so later requests keep the first group
    // chosen.
    selGrpGuid = (String)steps.getData("selGrpGuid");
    if (selGrpGuid == null)
    {
      selGrpGuid = (String)props.get("grpGuid");
      if (selGrpGuid != null && !(selGrpGuid.equals("")))
      {
        steps.setData("selGrpGuid", selGrpGuid);
      }
    }

    // The list is built from the database once it holds nodes and then reused, so selection and
    // expand flags survive across requests.
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    // An empty list, as left by a failed load or a missing group, is treated like no list, so the
    // next request queries the database again.
    if (list == null || list.isEmpty())
    {
      list = getGroupsHostsList(pageInfo, selGrpGuid);
      steps.setData("groupsHostsList", list);
    }

    // The grid tree is rebuilt from the flat list on every call, so it always shows the current
    // selection flags.
    DictionaryData hGridData = getHGridData(list);
    StepPage page = getCurrentPage(pageInfo);
    page.setData("hGridData", hGridData);

    return super.prepareData(pageInfo);
  }

  /**
   * Builds the flat list: one group node, then for each host of the group that has out-of-date
   * packages, a host node followed by one node per such package. Hosts with none are left out, so
   * every host node is followed by at least one package node, which the expand and selection walks
   * rely on. The connection opened here is closed in the finally block.
   */
  private ArrayList getGroupsHostsList(PageInfo pageInfo, String selGrpGuid)
  {
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    hpRB.getString("GROUPS");
    ArrayList list = new ArrayList();
    boolean groupsExist = false;

    HostPatchManager hpm = HostPatchManager.getInstance();
    Connection conn = HostPatchUtil.getConnection(pageInfo);
    try
    {
      // A null group adds an error message and leaves the list empty.
      HostPatchGroup hpGroups = hpm.findHostPatchGroup(conn, selGrpGuid);
      if (hpGroups != null)
      {
          String groupName = hpGroups.getName();
          HostPatchHost[] hpHosts = hpGroups.getHosts(conn, "OPERATOR_TARGET");
          // The group node starts unselected, not expanded and disabled; its expandable value is
          // the string held by EXPANDED.
          DictionaryData aGroupNode = createListNode(groupName, 1, false, EXPANDED, false, "", "");
          if (hpHosts.length != 0)
          {
              if (!groupsExist)
              {
                  groupsExist = true;
              }
          }
          list.add(aGroupNode);
          for (int j=0; j<hpHosts.length; j++)
          {
              String hostName = hpHosts[j].getName();
              String hostGuid = hpHosts[j].getGUID(conn);
              ArrayList outOfDataPkgs = findOutOfDatePkgs(conn, hpGroups, hostGuid);
              if (outOfDataPkgs != null && outOfDataPkgs.size() != 0)
              {
                  // Host nodes start selected and collapsed.
                  DictionaryData aHostNode = createListNode(hostName, 2, true, "collapsed", false, "", "");
                  list.add(aHostNode);
                  for (int k=0; k<outOfDataPkgs.size(); k++)
                  {
                      String[] hostPkg = (String[])outOfDataPkgs.get(k);
                      String pkgName = hostPkg[0];
                      String pkgVer = hostPkg[1];
                      String reposPkgsVer = hostPkg[2];

                      // Each package node starts selected and carries the host's version spec and
                      // the repository version as its two version values.
                      DictionaryData aPkgNode = createListNode(pkgName, 3, true, "no", false, pkgVer, reposPkgsVer);
                      list.add(aPkgNode);
                  }
              }
          }
      }
      else
      {
          String title = "SELECT_HOSTS";
          String error = "MSG_NO_HOSTS_FOUND";
          setErrorMsg(pageInfo, title, error);
      }
    }
    catch(SQLException se)
    {
        showMessageWithDetails(pageInfo,
                               "error",
                               (String)se.toString(),
                               HostPatchUtil.getStackTrace(se),
                               "HIDE_TRACE",
                               "SHOW_TRACE");
        HostPatchUtil.logError("EnfCompliancePkgsCtlr.getGroupsHostsList: ", se);
        // Clearing drops any nodes added before the failure, so prepareData rebuilds on the next
        // request.
        list.clear();
    }
    finally
    {
        try{ conn.close(); } catch(SQLException se){HostPatchUtil.logError("EnfCompliancePkgsCtlr.getGroupsHostsList: ", se);}
    }

    return list;
  }

  /**
   * Turns the flat list into the grid's tree: a group node becomes the root, each host is attached
   * to the most recent group and each package to the most recent host. Returns null for an empty
   * list. Example: [G, H1, P1, H2, P2] gives root G with children H1 and H2, which hold P1 and P2.
   */
  private DictionaryData getHGridData(ArrayList list)
  {
    DictionaryData rootNode = null;
    DictionaryData groupNode = null;
    DictionaryData hostNode = null;
    int numNodes = list.size();
    for (int i=0; i<numNodes; i++)
    {
      DictionaryData listNode = (DictionaryData)list.get(i);
      DictionaryData node = createHGridNode(listNode);
      int nodeType = ((Integer)listNode.selectValue(null, "nodeType")).intValue();
      switch (nodeType)
      {
      // If the list held several groups, only the last would remain as root.
      case 1:
        rootNode = node;
        groupNode = node;
        break;
      case 2:
        addChildToParent(node, groupNode);
        hostNode = node;
        break;
      case 3:
        addChildToParent(node, hostNode);
        break;
      }
    }
    return rootNode;
  }

  /**
   * List nodes hold the state that survives between requests: text, type, expandable marker,
   * expanded and selected flags, disabled flag and the two version strings. Only group nodes (type
   * 1) are disabled.
   */
  private DictionaryData createListNode(String nodeTxt, int nodeType, boolean selected,
                                        String expandable, boolean expanded, String hostVer,
                                        String reposVer)
  {
    DictionaryData aNode = new DictionaryData();
        aNode.put(TEXT_ATTR, nodeTxt);
        aNode.put("nodeType", new Integer(nodeType));
        aNode.put("expandable", expandable);
        aNode.put("expanded", new Boolean(expanded));
        aNode.put(SELECTED_ATTR, new Boolean(selected));
        if(nodeType == 1)
        {
            aNode.put("disabled", new Boolean(true));
        }
        else
        {
            aNode.put("disabled", new Boolean(false));
        }
        aNode.put("version", hostVer);
        aNode.put("reposVersion", reposVer);
    return aNode;
  }

  /**
   * Copies the display attributes of a list node into a new grid node with an empty child list;
   * the type and expanded flag are not copied and stay only in the list.
   */
  private DictionaryData createHGridNode(DictionaryData listNode)
  {
    DictionaryData aHGridNode = new DictionaryData();
    ListDataObjectList childNodeList = new ListDataObjectList();
    aHGridNode.put(NODES_ATTR, childNodeList);

        aHGridNode.put(TEXT_ATTR, (String)listNode.selectValue(null, TEXT_ATTR));
        aHGridNode.put("expandable", (String)listNode.selectValue(null, "expandable"));
        aHGridNode.put(SELECTED_ATTR, (Boolean)listNode.selectValue(null, SELECTED_ATTR));
        aHGridNode.put("disabled", (Boolean)listNode.selectValue(null, "disabled"));
        aHGridNode.put("version", (String)listNode.selectValue(null, "version"));
        aHGridNode.put("reposVersion", (String)listNode.selectValue(null, "reposVersion"));
    return aHGridNode;
  }

  /**
   * The parent must come from createHGridNode, which always installs the child list under
   * NODES_ATTR.
   */
  private void addChildToParent(DictionaryData childNode, DictionaryData parentNode)
  {
    ListDataObjectList childListOfParent =
      (ListDataObjectList)parentNode.selectValue(null, NODES_ATTR);
    childListOfParent.addItem(childNode);
  }

  private void updateSelStatus(PageInfo pageInfo)
  {
    /**
     * First get the total table length.
     * Then get the selected indices from the request parameter.
     * All other indices are unselected.
     */

    Steps steps = (Steps)getSteps(pageInfo);
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    int numListNodes = list.size();
    // Nothing to update when the list is empty, as after a failed load.
    if (numListNodes == 0)
    {
      return;
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "hostHGrid");
    // The returned indices are display rows of the grid as rendered, not list positions.
    int[] selIndices = SelectionUtils.getSelectedIndices(dataSet);

    //Display length and list length are going to be different for this HGrid where groups,
    //hosts and packages are expanded and collapsed. Initially they are same though but then they
    //are going to be different.
    int numSelIdx = selIndices.length;
    // The set gives lookups by display row while the list is walked.
    TreeSet selIdxSet = new TreeSet();
    for (int i=0; i<numSelIdx; i++)
    {
      selIdxSet.add(new Integer(selIndices[i]));
    }

    //First check whether the group node is selected.
    if (selIdxSet.contains(new Integer(0)))
    {
        // Display row 0 is the group, which is list index 0. When it is checked, only the group
        // flag is set, and every other node keeps its previous flag.
        DictionaryData node = (DictionaryData)list.get(0);
        int nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
        node.put(SELECTED_ATTR, new Boolean(true));
        list.set(0, node);
    }
    else
    {
        // With the group unchecked, display rows from 1 are walked while a separate list index
        // skips nodes hidden under collapsed parents. Example: list [G, H1, P1, P2, H2, P3] with
        // H1 collapsed and H2 expanded shows rows G, H1, H2, P3. Checked rows {2, 3} give H1 false
        // with P1 and P2 cleared, H2 true and P3 true.
        DictionaryData node = (DictionaryData)list.get(0);
        node.put(SELECTED_ATTR, new Boolean(false));
        list.set(0, node);

        int displayIdx = 1;
        int listIdx = 1;
        boolean parentSel = false;
        boolean unSelPkgs = false;
        DictionaryData parentNode = null;

        /*
         * Get the length of the list from the request parameters.
         */
        Map  params = pageInfo.getQueryParams();
        // The posted row count bounds the walk, so rows that were never rendered are not touched.
        int hGridLength = Integer.parseInt((String)params.get(HOST_HGRID_LENGTH));
        boolean expanded;
        while (displayIdx < hGridLength)
        {
            node = (DictionaryData)list.get(listIdx);
            boolean selected = false;
            expanded = ((Boolean)node.selectValue(null,EXPANDED)).booleanValue();
            int nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
            if (selIdxSet.contains(new Integer(displayIdx)))
            {
                selected = true;
            }
            // Each visited node takes the state of its own row and is unchecked when its row is
            // absent from the set.
            node.put(SELECTED_ATTR, new Boolean(selected));
            list.set(listIdx, node);
            if (nodeType == 1)
            {
                parentSel = selected;
                ListDataObjectList childListOfParent =
                    (ListDataObjectList)node.selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
                if(childListOfParent != null && childListOfParent.getLength() == 0)
                {
                    displayIdx = displayIdx + 1;
                    listIdx = listIdx + 1;
                }
                else
                {
                    if (!expanded)
                    {
                        displayIdx = displayIdx + 1;
                        listIdx = listIdx + 1;
                        node = (DictionaryData)list.get(listIdx);
                        nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
                        // Hosts hidden under a collapsed group are checked when the group row is
                        // checked; otherwise they keep their flags.
                        while (nodeType == 2 )
                        {
                            if (parentSel)
                            {
                                node.put(SELECTED_ATTR, new Boolean(true));
                                list.set(listIdx, node);
                            }

                            listIdx = listIdx + 1;
                            if (listIdx >= numListNodes)
                            {
                                break;
                            }
                            node = (DictionaryData)list.get(listIdx);
                            nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
                        }//while type is host
                    }
                    else//group is expanded
                    {
                        displayIdx = displayIdx + 1;
                        listIdx = listIdx + 1;
                    }
                }// else childListOfParent.getLength() > 0
            }//node is group
            else if (nodeType == 2)
            {
                parentSel = selected;
                // A collapsed host's packages take no row: they are cleared when the host row is
                // unchecked and keep their flags when it is checked.
                if (!expanded)
                {
                    displayIdx = displayIdx + 1;
                    listIdx = listIdx + 1;
                    // Reading the next node relies on every host node being followed by at least
                    // one package node.
                    node = (DictionaryData)list.get(listIdx);
                    nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
                    while (nodeType == 3)
                    {
                        if (!parentSel)
                        {
                            node.put(SELECTED_ATTR, new Boolean(false));
                            list.set(listIdx, node);
                        }

                        listIdx = listIdx + 1;
                        if (listIdx >= numListNodes)
                        {
                            break;
                        }
                        node = (DictionaryData)list.get(listIdx);
                        nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
                    }//while nodeType is pkgs
                }//node collapsed
                else
                {
                    displayIdx = displayIdx + 1;
                    listIdx = listIdx + 1;
                }//node expanded
            }//nodeType is host
            else if (nodeType == 3)
            {
                // The flag was already set from the row above; this branch only advances both
                // indices by one.
                if (selIdxSet.contains(new Integer(displayIdx)))
                {
                    node.put(SELECTED_ATTR, new Boolean(true));
                }
                list.set(listIdx, node);
                displayIdx = displayIdx + 1;
                listIdx = listIdx + 1;
            }//nodeType is pkgs
        }//while loop
    }//else i.e., the group node is not selected
  }//method

  /**
   * Single-node toggle form; the expand-all argument has no effect when isAllEvent is false.
   */
  private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent)
  {
      updateExpandStatus(pageInfo, isAllEvent, false);
  }
  
  private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent, boolean isExpandAll)
  {
    Steps steps = (Steps)getSteps(pageInfo);
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    int numListNodes = list.size();
    Map  params = pageInfo.getQueryParams();
    int tableLength = Integer.parseInt((String)params.get(HOST_HGRID_LENGTH));

    // Expand all or collapse all changes every node of type 0, 1 or 2 and never a package node.
    if (isAllEvent)
    {
      boolean expanded = false;

      if (isExpandAll)
          expanded = true;
      
      for (int i=0; i<numListNodes; i++)
      {
          DictionaryData node = (DictionaryData)list.get(i);
          int nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
          if (nodeType != 3)
          {
              node.put(EXPANDED, new Boolean(expanded));
              list.set(i, node);
          }
      }
    }
    else
    {
        boolean expanded;
        int eventNode;
        // The "node" parameter is the display row of the clicked node; it is parsed without a null
        // check.
        eventNode = Integer.parseInt((String)params.get("node"));

        // Display rows map to list indices the way the grid shows them: after a node whose flag is
        // false, the following package nodes are skipped, but hosts under a collapsed group are
        // not. Example: list [G, H1, P1, P2, H2, P3] with all flags false and node 2. Row 0 is G,
        // row 1 is H1 (P1 and P2 skipped), and row 2 is H2 at list index 4, whose flag becomes
        // true.
        int displayIdx = 0;
        int listIdx = 0;
        
        /*
         * Walk the list up to the event node, skipping the package nodes that follow
         * a collapsed node, and toggle the expand status of the event node.
         */
        while (displayIdx <= eventNode)
        {
            DictionaryData node = (DictionaryData)list.get(listIdx);
            int nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
            if (nodeType == 0
                        || nodeType == 1
                            || nodeType == 2)
            {
                expanded = ((Boolean)node.selectValue(null,EXPANDED)).booleanValue();
                if (displayIdx == eventNode)
                {
                    // The skip below uses the flag read before the toggle, which matches the
                    // layout the clicked row came from; the loop ends right after this row.
                    node.put(EXPANDED, new Boolean(!expanded));
                    list.set(listIdx, node);
                }
                if (!expanded)
                {
                    listIdx = listIdx + 1;
                    node = (DictionaryData)list.get(listIdx);
                    nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();

                    while (nodeType == 3)
                    {
                        listIdx = listIdx + 1;
                        if (listIdx >= numListNodes)
                        {
                            break;
                        }
                        node = (DictionaryData)list.get(listIdx);
                        nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
                    }//while nodeType is Pkgs
                }//node collapsed
                else
                {
                    listIdx = listIdx + 1;
                }//node expanded
            }//nodeType is repos, group or host
            else
            {
                // Package rows advance the list index by one.
                listIdx = listIdx + 1;
            }

            displayIdx = displayIdx + 1;
        }//while loop
    }//else
  }

  /**
   * Function for reseting the expand status of groups, hosts, pkgs.
   * Group and repository node's status is initialized to true.
   * Host node's status is initialized to false to show the message "click to get details".
   */
  private void resetExpandStatus(PageInfo pageInfo)
  {
    Steps steps = (Steps)getSteps(pageInfo);
    ArrayList list = (ArrayList)steps.getData("groupsHostsList");
    if (list != null)
    {
      int numListNodes = list.size();

      for (int i=0; i<numListNodes; i++)
      {
        DictionaryData node = (DictionaryData)list.get(i);
        int nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
        // Package nodes (type 3) are left as they are.
        switch (nodeType)
        {
          case 0:
            node.put(EXPANDED, new Boolean(true));
            list.set(i, node);
          break;
          case 1:
            node.put(EXPANDED, new Boolean(true));
            list.set(i, node);
          break;
          case 2:
            node.put(EXPANDED, new Boolean(false));
            list.set(i, node);
          break;
        }
      }//for loop
    }//if
  }

  /**
   * When the previous and next buttons are clicked, this function
   * gets called to update the selection status of the current tree grid.
   */
  private void updateMulSelStatus(PageInfo pageInfo)
  {
    Map params = pageInfo.getQueryParams();
    Steps steps = (Steps)getSteps(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();


    String lengthParam = HOST_HGRID_LENGTH;
    // Read straight from the request; when absent, the length stays 0 and no flags change.
    String lengthStr = request.getParameter(lengthParam);
    int length = 0;
    if (lengthStr != null)
    {
      length = Integer.parseInt(lengthStr);
    }

    int eventIdx = Integer.parseInt((String)params.get("node"));
    
    int tableLen = 0;
    int listIdx = 0;
    // Row i of the grid is mapped to its list node by skipping the package nodes hidden under a
    // collapsed host. A node is selected only when its "hostHGrid:selected:i" parameter is present.
    while (tableLen < length)
    {
      ArrayList list = (ArrayList)steps.getData("groupsHostsList");
      DictionaryData node = (DictionaryData)list.get(listIdx);
      String selParam = "hostHGrid:selected:"+tableLen;
      String selected = request.getParameter(selParam);
      Boolean selVal = Boolean.FALSE;
      if (selected != null)
      {
        selVal = Boolean.TRUE;
      }
      // Unlike updateSelStatus, row 0 maps to the group node and is handled like any other row,
      // and packages hidden under a collapsed host keep their flags. Example: list [G, H1, P1, P2,
      // H2, P3] with H1 collapsed and length 4 maps rows 0, 1, 2, 3 to list indices 0, 1, 4, 5.
      node.put(SELECTED_ATTR, selVal);
      list.set(listIdx, node);

      listIdx = nextDisplayedListIdx(list, listIdx);
      tableLen = tableLen + 1;
    }
  }

  /** Returns the list index of the row shown after listIdx, skipping packages of a collapsed host. */
  private int nextDisplayedListIdx(ArrayList list, int listIdx)
  {
    DictionaryData node = (DictionaryData)list.get(listIdx);
    int nodeType = ((Integer)node.selectValue(null,"nodeType")).intValue();
    boolean expanded = ((Boolean)node.selectValue(null,EXPANDED)).booleanValue();
    listIdx = listIdx + 1;
    // Only a collapsed host hides nodes here, not a collapsed group. The bound check lets the
    // result equal the list size when packages run to the end.
    if (nodeType == 2 && !expanded)
    {
      while (listIdx < list.size()
             && ((Integer)((DictionaryData)list.get(listIdx)).selectValue(null,"nodeType")).intValue() == 3)
      {
        listIdx = listIdx + 1;
      }
    }
    return listIdx;
  }

  /**
   * Returns one String[3] per out-of-date package row of the host: the name, the version spec
   * stored for the host and the repository version from findReposPkgsVer. SQL errors propagate to
   * getGroupsHostsList, which clears the list.
   */
  private ArrayList findOutOfDatePkgs(Connection conn, HostPatchGroup hpGroup, String hostGuid)
    throws SQLException
  {
    ArrayList pkgs = new ArrayList();

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String query =
      "select PKG_NAME, PKG_VERSPEC" +
        " from mgmt_ecm_hostpatch_host_compl " +
        " where IS_OUT_OF_DATE = '1'" +
        " and HOST_GUID = ?";

    try
    {
      pStmt = conn.prepareStatement(query);
      pStmt.clearParameters();
      // The host GUID is bound as a parameter rather than joined into the query text.
      pStmt.setString(1, hostGuid);
      rs = pStmt.executeQuery();
      while (rs.next())
      {
          String[] hostPkgs = new String[3];
          hostPkgs[0] = rs.getString(1);
          hostPkgs[1] = rs.getString(2);
          // Each row triggers a fresh read of all the group's repositories and their packages.
          hostPkgs[2] = findReposPkgsVer(conn, hpGroup, hostPkgs[0] );
          pkgs.add(hostPkgs);
      }
    }
    finally
    {
      // The statement and result set are closed whether or not the query fails.
      JDBCUtil.close(pStmt, rs);
    }
    return pkgs;
  }
  
  /**
   * Looks up findPkg in the group's repositories. Each repository's map keeps at most one entry,
   * the highest version of that name there as ordered by PackageVersion.compareTo. The first
   * repository in order that has the package supplies the result, not the highest version across
   * repositories.
   */
  private String findReposPkgsVer(Connection conn, HostPatchGroup hpGroup, String findPkg)
    throws SQLException
  {
    String highestVer = null;
    HostPatchRepos[] pkgRepos = hpGroup.getRepos(conn);
    HashMap[] reposPkgs = new HashMap[pkgRepos.length];
    for (int i=0; i<pkgRepos.length; i++)
    {
      Package[] oneReposPkgs = pkgRepos[i].getPackages(conn);
      if (oneReposPkgs.length > 0)
      {
          // Capacity is 4n/3 for the repository's n packages, so 9 packages give 12, though the
          // map never holds more than the one name searched for.
          reposPkgs[i] = new HashMap(4*oneReposPkgs.length/3);
          for (int j=0; j<oneReposPkgs.length; j++)
          {
              String pkgName = oneReposPkgs[j].getName();
              if (pkgName.equals(findPkg))
              {
                  Package mappedPkg = (Package)reposPkgs[i].get(pkgName);
                  if (mappedPkg != null)
                  {
                      if (mappedPkg.getVersion().compareTo(oneReposPkgs[j].getVersion()) < 0)
                      {
                          reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                      }
                  }
                  else
                  {
                      reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                  }
              }
          }//inner for the repository's packages
      }//if there are packages in the repository
    }//outer for looping through repositories

    for (int i=0; i<reposPkgs.length; i++)
    {
      // Repositories without packages have no map.
      if (reposPkgs[i] == null)
      {
          continue;
      }
      Package reposPkg = (Package)reposPkgs[i].get(findPkg);
      if (reposPkg != null)
      {
          PackageVersion pkgVer = reposPkg.getVersion();
          highestVer = pkgVer.toString();
          break;
      }
    }

    // Everything up to and including the first colon is dropped, so "1:2.3-4" becomes "2.3-4"; a
    // version without a colon is returned unchanged.
    int pos = highestVer.indexOf(":");
    if (pos != -1)
    {
        highestVer = highestVer.substring(pos+1);
    }

    return highestVer;
  }
}
