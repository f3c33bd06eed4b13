/*
 * Drives the host-selection step of a wizard that undoes host patching, showing host patch groups
 * and their operator-target hosts as checkable rows in a hierarchical grid. A flat list of nodes
 * (root, then each group followed by its hosts) is built from the database when the wizard Steps
 * hold none, and is kept there under "groupsHostsList". prepareData rebuilds a tree from that list
 * for each render. Expand, expand-all and collapse-all events first copy the request's checkbox
 * state into the list, then record expansion. Moving to the next or previous page also saves the
 * selection and resets expansion, and Next is refused while nothing is selected.
 */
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

public class UndoPatchingHostsCtlr
	extends
		UndoPatchingTrainWizCtlr
{
	private static final String	INFO_MSG				= "infoMsg";
	/**
	 * Used as the key of each list node's Boolean expansion flag and also as the "expandable"
	 * string given to the root node.
	 */
	private static final String	EXPANDED				= "expanded";
	/**
	 * Request parameter with the number of rows the grid displayed; updateSelStatus and
	 * updateExpandStatus parse it as an int.
	 */
	private static final String	HOST_HGRID_LENGTH		= "hostHGrid:length";

	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{		
		HGridDataProxy hGridProxy = null;
		Map params = pageInfo.getQueryParams();
		String event = (String)params.get("event");
		String state = (String)params.get("state");
		String root = (String)params.get("root");
		String node = (String)params.get("node");
		// The root id may arrive under "_root" instead of "root".
		if (root == null)
			root = (String)params.get("_root");
		if("expand".equals(event))
		{
			// Selection is saved before the toggle because updateSelStatus maps displayed rows to
			// list entries using the expansion flags the grid was drawn with.
			updateSelStatus(pageInfo);
			updateExpandStatus(pageInfo, false);
			hGridProxy = new ClientStateHGridDataProxy(state, root, node);
		}
		else
			if("expandAll".equals(event))
			{
				updateSelStatus(pageInfo);
				updateExpandStatus(pageInfo, true, true);
				hGridProxy = new ClientStateHGridDataProxy(state, root, true);
			}
			else
				if("collapseAll".equals(event))
				{
					updateSelStatus(pageInfo);
					updateExpandStatus(pageInfo, true, false);
					hGridProxy = new ClientStateHGridDataProxy(state, root, false);
				}
				else
					hGridProxy = new ClientStateHGridDataProxy();

		((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled(false);
		StepPage page = getCurrentPage(pageInfo);
		// The proxy is handed to the page next to the "hGridData" tree set in prepareData.
		page.setData("hGridProxy", hGridProxy);
		return super.handleEvent(pageInfo);
	}

	protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
	{
		updateSelStatus(pageInfo);
		resetExpandStatus(pageInfo);
		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList)steps.getData("groupsHostsList");
		int numListNodes = list.size();
		DictionaryData node = null;
		boolean selected = false;
		for(int i=0; i<numListNodes; i++)
		{
			node = (DictionaryData)list.get(i);
			// Selected flags are Booleans set by createListNode and updateSelStatus; the loop
			// stops at the first selected node, whether root, group or host.
			selected = ((Boolean)node.selectValue(null, SELECTED_ATTR)).booleanValue();
			if (selected)
				break;
		}
		//If no any node is selected, display error message.
		PageForward pageForward = null;
		// An empty list also leaves selected false, so the error is set and null is returned.
		if (!selected)
		{
			String title = "SELECT_HOSTS";
			String error = "NO_HOST_SELECTED";
			String infoMsg = "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED";
			setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
		}
		else // else go to the next page.
			pageForward = super.doNext(pageInfo);
		return pageForward;
	}

	protected PageForward doPrev(PageInfo pageInfo) throws IOException, ServletException
	{
		// Saving the selection lets this step show the same checks when revisited, with expansion
		// back to root open and groups closed.
		updateSelStatus(pageInfo);
		resetExpandStatus(pageInfo);
		return super.doPrev(pageInfo);
	}

	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList)steps.getData("groupsHostsList");
		// The flat list is kept in the Steps once it holds nodes, so selection and
		// expansion survive moving between pages.
		if (list == null || list.isEmpty())
		{
			list = getGroupsHostsList(pageInfo);
			steps.setData("groupsHostsList", list);
		}
		DictionaryData hGridData = getHGridData(list);
		StepPage page = getCurrentPage(pageInfo);
		page.setData("hGridData", hGridData);
		return super.prepareData(pageInfo);
	}

	/**
	 * Emits a preorder flat list: a type-0 root labelled from the "GROUPS" resource, then each
	 * group (type 1, collapsed) followed by its "OPERATOR_TARGET" hosts (type 2). Groups without
	 * such hosts are left out, so every group in the list has at least one host after it, which
	 * the row-walking methods rely on when they step past a group.
	 */
	private ArrayList getGroupsHostsList(PageInfo pageInfo)
	{
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		String rootNodeTxt = hpRB.getString("GROUPS");
		ArrayList list = new ArrayList();
		boolean groupsExist = false;
		HostPatchManager hpm = HostPatchManager.getInstance();
		Connection conn = HostPatchUtil.getConnection(pageInfo);
		try
		{
			//Get all the host patch groups.
			HostPatchGroup hpGroups[] = hpm.getHostPatchGroups(conn, null);
			if (hpGroups.length != 0)
			{
				for(int i=0; i<hpGroups.length; i++)
				{
					String groupName = hpGroups[i].getName();
					// Get the operator target hosts of the group.
					HostPatchHost hpHosts[] = hpGroups[i].getHosts(conn, "OPERATOR_TARGET");
					DictionaryData rootNode = null;
					DictionaryData aGroupNode = null;
					DictionaryData aHostNode = null;
					if (hpHosts.length != 0)
					{
						// The root is added lazily with the first group that has hosts; if no
						// group has hosts, the list stays empty and no message is set.
						if (!groupsExist)
						{
							rootNode = createListNode(rootNodeTxt, 0, false, EXPANDED, true);
							list.add(rootNode);
							groupsExist = true;
						}
						aGroupNode = createListNode(groupName, 1, false, "collapsed", false);
						list.add(aGroupNode);
						String hostName = null;
						for(int j=0; j<hpHosts.length; j++)
						{
							hostName = hpHosts[j].getName();
							aHostNode = createListNode(hostName, 2, false, "no", false);
							list.add(aHostNode);
						}
					}
				}
			}
			else
			{
				// The "no hosts found" message is set only when there are no groups at all.
				String title = "SELECT_HOSTS";
				String error = "MSG_NO_HOSTS_FOUND";
				setErrorMsg(pageInfo, title, error);
			}
		}
		catch (SQLException se)
		{
			showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
			HostPatchUtil.logError("UndoPatchingHostsCtlr.getGroupsHostsList: ", se);
			list.clear();
		}
		finally
		{
			try
			{
				// The connection is closed on every path; a failure to close is only logged.
				conn.close();
			}
			catch (SQLException se)
			{
				HostPatchUtil.logError("UndoPatchingHostsCtlr.getGroupsHostsList: ", se);
			}
		}
		// On a SQLException the list is returned empty.
		return list;
	}

	/**
	 * Node types are 0 root, 1 group, 2 host. "expandable" holds the grid's string ("expanded",
	 * "collapsed" or "no"), while EXPANDED holds the Boolean state tracked across events.
	 */
	private DictionaryData createListNode(String nodeTxt, int nodeType, boolean selected, String expandable, boolean expanded)
	{
		DictionaryData aNode = new DictionaryData();
		aNode.put(TEXT_ATTR, nodeTxt);
		aNode.put("nodeType", new Integer(nodeType));
		aNode.put("expandable", expandable);
		aNode.put(EXPANDED, new Boolean(expanded));
		aNode.put(SELECTED_ATTR, new Boolean(selected));
		return aNode;
	}

	/**
	 * A group is attached to the last root seen and a host to the last group seen, so the list
	 * must stay in root, group, its hosts, next group order. An empty list yields null.
	 */
	private DictionaryData getHGridData(ArrayList list)
	{
		DictionaryData rootNode = null;
		DictionaryData groupNode = null;
		int numNodes = list.size();
		DictionaryData listNode = null;
		int nodeType = -1;
		DictionaryData node = null;
		for(int i=0; i<numNodes; i++)
		{
			listNode = (DictionaryData)list.get(i);
			node = createHGridNode(listNode);
			nodeType = ((Integer)listNode.selectValue(null, "nodeType")).intValue();
			switch (nodeType)
			{
				case 0:
					rootNode = node;
					break;
				case 1:
					addChildToParent(node, rootNode);
					groupNode = node;
					break;
				case 2:
					addChildToParent(node, groupNode);
			}
		}
		return rootNode;
	}

	private DictionaryData createHGridNode(DictionaryData listNode)
	{
		// Each tree node starts with an empty child list that addChildToParent fills; the Boolean
		// expansion flag is not copied.
		DictionaryData aHGridNode = new DictionaryData();
		ListDataObjectList childNodeList = new ListDataObjectList();
		aHGridNode.put(NODES_ATTR, childNodeList);
		aHGridNode.put(TEXT_ATTR, (String)listNode.selectValue(null, TEXT_ATTR));
		aHGridNode.put("expandable", (String)listNode.selectValue(null, "expandable"));
		aHGridNode.put(SELECTED_ATTR, (Boolean)listNode.selectValue(null, SELECTED_ATTR));
		return aHGridNode;
	}

	private void addChildToParent(DictionaryData childNode, DictionaryData parentNode)
	{
		ListDataObjectList childListOfParent = (ListDataObjectList)parentNode.selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
		childListOfParent.addItem(childNode);
	}

	private void updateSelStatus(PageInfo pageInfo)
	{
		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList)steps.getData("groupsHostsList");
		int numListNodes = list.size();
		// An empty list has no rows to map, so nothing changes.
		if (numListNodes == 0)
			return;
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "hostHGrid");
		// These are positions among the displayed rows, not list positions, because hosts under a
		// collapsed group have no row.
		int[] selIndices = SelectionUtils.getSelectedIndices(dataSet);
		int numSelIdx = selIndices.length;
		TreeSet selIdxSet = new TreeSet();
		// Added selected indices of the ListDataObjectList to a TreeSet.
		for (int i=0; i<numSelIdx; i++)
			selIdxSet.add(new Integer(selIndices[i]));
		DictionaryData node = null;
		//If the target field is selected, update all nodes to true.
		if (selIdxSet.contains(new Integer(0)))
		{
			for(int i=0; i<numListNodes; i++)
			{
				node = (DictionaryData)list.get(i);
				node.put(SELECTED_ATTR, new Boolean(true));
				list.set(i, node);
			}
		}
		else
		{
			//Unselect the root node - target.
			node = (DictionaryData)list.get(0);
			node.put(SELECTED_ATTR, new Boolean(false));
			list.set(0, node);

			// Start listIdx from 1.
			int listIdx = 1;
			//used as a parent of a host.
			boolean parentSel = false;
			DictionaryData parentNode = null;
			int displayIdx = 0;
			Map params = pageInfo.getQueryParams();
			int hGridLength = Integer.parseInt((String)params.get(HOST_HGRID_LENGTH));
			boolean selected = false;
			boolean expanded = false;
			int nodeType = -1;
			// Example: list [root, G1 collapsed, h1, h2, G2 expanded, h3] shows rows 0 root, 1 G1,
			// 2 G2, 3 h3, so the length is 4. With rows {1,3} checked: row 1 selects G1 and its
			// hidden h1, h2, jumping listIdx to 4; row 2 leaves G2 unselected and moves to 5; row
			// 3 selects h3.
			for (displayIdx = 1; displayIdx < hGridLength; displayIdx++)
			{
				node = (DictionaryData)list.get(listIdx);
				selected = false;
				boolean wasSelected = ((Boolean)node.selectValue(null, SELECTED_ATTR)).booleanValue();
				expanded = ((Boolean)node.selectValue(null, EXPANDED)).booleanValue();
				nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
				if (selIdxSet.contains(new Integer(displayIdx)))
					selected = true;
				// Every row, group or host, first takes its own checkbox value.
				node.put(SELECTED_ATTR, new Boolean(selected));
				list.set(listIdx, node);
				if (nodeType == 1)
				{
					parentSel = selected;
					ListDataObjectList childListOfParent = (ListDataObjectList)node.selectValue(null, UIConstants.NODES_ATTR.getAttributeName());
					if(childListOfParent != null && childListOfParent.getLength() ==0)
					{
						listIdx++;
						continue;
					}
					// The hosts of a collapsed group have no rows. They follow parentSel when the
					// group is checked now or was checked before. Unchecking such a group clears
					// its hosts, while a group unchecked before and now leaves its hosts' own
					// flags alone.
					if (!expanded)
					{
						listIdx++;
						node = (DictionaryData)list.get(listIdx);
						nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
						while(nodeType == 2)
						{
							if (parentSel || wasSelected)
							{
								node.put(SELECTED_ATTR, new Boolean(parentSel));
								list.set(listIdx, node);
							}
							// Stops when a collapsed group's hosts run to the end of the list.
							if (++listIdx>=numListNodes)
								break;
							node = (DictionaryData)list.get(listIdx);
							nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
						}
						continue;
					}
					else
					{
						// An expanded group's hosts are the next displayed rows and are handled
						// one per row.
						listIdx++;
						continue;
					}
				}
				node = (DictionaryData)list.get(listIdx);
				// Hosts under a selected group stay selected. This test compares the selected
				// display indices against displayIdx, the row the grid showed.
				if (parentSel || selIdxSet.contains(new Integer(displayIdx)))
					node.put(SELECTED_ATTR, new Boolean(true));
				list.set(listIdx, node);
				listIdx++;
			}
		}
	}

	/**
	 * A single-node toggle; the expand-all value is ignored when isAllEvent is false.
	 */
	private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent)
	{
		updateExpandStatus(pageInfo, isAllEvent, false);
	}

	private void updateExpandStatus(PageInfo pageInfo, boolean isAllEvent, boolean isExpandAll)
	{
		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList)steps.getData("groupsHostsList");
		int numListNodes = list.size();
		int hgLength = 0;
		Map params = pageInfo.getQueryParams();
		hgLength = Integer.parseInt((String)params.get(HOST_HGRID_LENGTH));
		// Root and groups get the same flag; hosts are skipped since they have no expansion state.
		if (isAllEvent)
		{
			boolean expanded = false;
			if(isExpandAll)
				expanded = true;
			DictionaryData node = null;
			int nodeType = -1;
			for(int i=0; i<numListNodes; i++)
			{
				node = (DictionaryData)list.get(i);
				nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
				if (nodeType != 2)
				{
					node.put(EXPANDED, new Boolean(expanded));
					list.set(i, node);
				}
			}
		}
		else
		{
			// "node" is the display row of the clicked node.
			int eventNode = Integer.parseInt((String)params.get("node"));
			int displayIdx = 0;
			int listIdx = 0;
			DictionaryData node = null;
			boolean expanded = false;
			int nodeType = -1;
			// Example: list [root open, G1 closed, h1, h2, G2 closed, h3] and node 2. Row 0 is the
			// root and moves to listIdx 1. Row 1 is G1, whose hosts are skipped to reach listIdx
			// 4. Row 2 is G2, which is flipped to expanded.
			for (displayIdx = 0; displayIdx<=eventNode; displayIdx++)
			{
				node = (DictionaryData)list.get(listIdx);
				nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
				if (nodeType == 0 || nodeType == 1)
				{
					expanded = ((Boolean)node.selectValue(null, EXPANDED)).booleanValue();
					if (displayIdx == eventNode)
					{
						node.put(EXPANDED, new Boolean(!expanded));
						list.set(listIdx, node);
					}
					// The skip uses the flag as it was before the flip, matching the rows the grid
					// showed when the row was clicked.
					if (!expanded)
					{
						//Skip the nodes that are not to be displayed.
						listIdx++;
						node = (DictionaryData)list.get(listIdx);
						nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
						// Stops at the end of the list when the last group's hosts are skipped.
						while(nodeType == 2 && ++listIdx<numListNodes)
						{
							node = (DictionaryData)list.get(listIdx);
							nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
						}
						continue;
					}
					else
					{
						listIdx++;
						continue;
					}
				}
				listIdx++;
			}
		}
	}

	/**
	 * Restores the state getGroupsHostsList first builds: root expanded and every group collapsed.
	 * Host nodes are left as they are.
	 */
	private void resetExpandStatus(PageInfo pageInfo)
	{
		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList)steps.getData("groupsHostsList");
		if (list != null)
		{
			int numListNodes = list.size();
			DictionaryData node = null;
			int nodeType = -1;
			for(int i=0; i<numListNodes; i++)
			{
				node = (DictionaryData)list.get(i);
				nodeType = ((Integer)node.selectValue(null, "nodeType")).intValue();
				switch (nodeType)
				{
					case 0:
						node.put(EXPANDED, new Boolean(true));
						list.set(i, node);
						break;
					case 1:
						node.put(EXPANDED, new Boolean(false));
						list.set(i, node);
				}
			}
		}
	}
}
