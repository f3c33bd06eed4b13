package oracle.sysman.eml.ecm.compliance;

import java.io.Serializable;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.BaseTreeDataProxy;
import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

/**
 * Serializable session holder for a UIX tree's client state: expand/collapse state string, the
 * node acted on, and the selected node.
 */
public class TreeState implements Serializable
{
	private static Category logger = Category.getInstance(TreeState.class.getName());

	/**
	 * Starts at "1"; resetTreeState restores this value.
	 */
	public String _selected = "1"; /* Indicates node selected when page initialized.*/

	public String _state = null;
	public String _node = null;

	public String _selectedNode = null;


	public String toString()
	{
		return "selection =" + _selected + "/" +
		       "node =" + _node + "/" +
		       "state =" + _state;
	}


	/*
	**
	** This method is used to set the stete of the tree
	**
	@param state The current tree state.
	@param node The node to be expanded,or collapsed.
	@param selection The node which has received focus.
	*/
	public void setTreeState(String state, String node, String selection)
	{
		// Blank strings are stored as null so the tree proxy treats them as no state or no node;
		// selection is stored as given, even if empty.
		if (state != null && state.length() == 0)
			state = null;

		if (node != null && node.length() == 0)
			node = null;

		new TreeState();

		// Overwrites all three fields together; a null argument clears the previous value.
		_selected = selection;
		_node = node;

		_state = state;
	}


	/*
	**
	** This method is used to set the state of the tree using a servlet request.
	**
	@param request  The servlet request
	*/
	public void setTreeState(ServletRequest request)
	{
		String state = request.getParameter("state");
		String node = request.getParameter("node");
		String selection = request.getParameter("selection");

		if (state != null && state.length() == 0)
			state = null;

		if (node != null && node.length() == 0)
			node = null;

		setTreeState(state, node, selection);
	}


	/**
	*
	* Resets the tree state to its defalt initial state.
	*/
	public void resetTreeState()
	{
		_selected = "1";
		_node = null;
		_state = null;
	}


	public String getTreeSelectedNode()
	{
		return _selectedNode;
	}


	public void setTreeSelectedNode(String data)
	{
		_selectedNode = data;
	}


	/**
	 * Proxy built from the stored state and node with no backend node, so every expand decision
	 * comes from the client state.
	 */
	public TreeDataProxy getTreeDataProxy(String submitURL)
	{
		/* Use tree proxy which reads model from the backend db and allows expand, collapse and selection */
		BackendStateMergingTreeProxy tdp = new BackendStateMergingTreeProxy(submitURL, _state, _node, null);
		return tdp;
	}
	
	/**
	 * Plain proxy that ignores the stored tree state.
	 */
	public TreeDataProxy getTreeDataProxy()
	{
		BaseTreeDataProxy btdp = new BaseTreeDataProxy();
		return btdp;
    		
	}

	public TreeDataProxy getNewTreeDataProxy()
	{
		/* This tree should only be used to only when the tree has been enhanced to  implement the getRawDataObject() */
		return new ClientStateTreeDataProxy(null, null, null);
	}

// This tree does not query the DB for the Tree Model but 
// merges the tree model from backend with the tree state from user

	public TreeDataProxy getBackendStateMergingTreeProxy(String submitURL, AbstractTreeNode abstractNode)
	{
		BackendStateMergingTreeProxy tdp =
			new BackendStateMergingTreeProxy(submitURL, null, null, abstractNode);
		return tdp;
	}

	/**
	 * Client-state proxy that lets the given backend node keep its own expand flag and records the
	 * client's decision on every other node.
	 */
	private class BackendStateMergingTreeProxy extends ClientStateTreeDataProxy
	{
		private AbstractTreeNode _backendStatTreeNode = null;

		public BackendStateMergingTreeProxy(
			String submitURL, String state,
			String nodeIndexPathString, AbstractTreeNode backendStatTreeNode)
		{
			super(submitURL, state, nodeIndexPathString);
			_backendStatTreeNode = backendStatTreeNode;
		}
		public BackendStateMergingTreeProxy(
			String submitURL, String state,String selectedPathString,
			String nodeIndexPathString, AbstractTreeNode backendStatTreeNode)
		{
			super(submitURL, state,selectedPathString,nodeIndexPathString);
			_backendStatTreeNode = backendStatTreeNode;
		}

		// Nodes can always be selected
		public boolean selectionEnabled(RenderingContext arg)
		{
			DataObject  dobjCur = arg.getCurrentDataObject();
			// Throws ClassCastException if the current data object is not an AbstractTreeNode.
			AbstractTreeNode treeNode = (AbstractTreeNode) dobjCur;

			boolean bSelect = false;
			if (treeNode != null && ( ! treeNode.getDestination().equals("null")))
			{
				bSelect = false;
			}
			else
			{
				bSelect = true;
			}
			return true;
		}

		public String getExpandable(RenderingContext arg, DataObject dobj, int index)
		{
			// If the ui node is the backend state node, its own expand state is used;
			// otherwise the client tree state decides and is stored on the node.

			AbstractTreeNode treeNode = (AbstractTreeNode) dobj;
			
			String dobjUI  = (treeNode == null) ? null : treeNode.getKey();
			String dobjApp = (_backendStatTreeNode == null) ? null : _backendStatTreeNode.getKey();

			// Nodes are matched by key, not identity, so a UI copy of the backend node also keeps
			// its own expand flag.
			if (dobjUI != null && dobjApp != null && dobjUI.equals(dobjApp))
			{
				String ret = treeNode.getExpandable();
				return ret;
			}
			else
			{
				try
				{
					// Stores the client decision on the node so the catch branch below can fall
					// back to it later; a null treeNode throws here and ends in the catch.
					String ret = super.getExpandable(arg,dobj,index);
					treeNode.setExpandable(ret);
					return super.getExpandable(arg,dobj,index);					
				}
				catch (Exception e)
				{
					ComplianceJspUtil.logDebug(e.getMessage(), logger);

					// With no node to read a stored flag from, it falls back to "collapsed".
					if (treeNode != null)
					{
						return treeNode.getExpandable();
					}
					else
					{
						return "collapsed";
					}
				}
			}
     
		}
	}

}
