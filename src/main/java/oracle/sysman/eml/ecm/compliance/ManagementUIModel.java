/*
 * Holds one compliance standard, the node tree built for it and one user's UI state, and keeps the
 * two in step. build asks the tree manager to rebuild the nodes, clears the saved tree state and
 * selects the first non-group node. After that every selection change goes through
 * setTreeSelectedNode, which moves the selected flag from the old node to the new one and records
 * both the key and the node's GUID in UserData. The selected-node getters resolve the stored key
 * through the tree manager and fall back to null, 0 or an empty string when nothing is selected or
 * the key is unknown.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

/*
    This class holds the tree of a compliance standard together with the
    per-user user interface state (selected node, selected tab, tree state).
*/

public class ManagementUIModel
{
    private static Category logger = Category.getInstance
        (ManagementUIModel.class.getName());
        
    /**
     * Created once with the model; build refills this same manager rather than replacing it.
     */
    private ManagedObjectTreeManager _treeManager = new ManagedObjectTreeManager();
    private UserData _userData = new UserData();
    private boolean  _isOldBrowserStyle = false;
    private CSObject _complianceStandard = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public: class specific methods
    //////////////////////////////////////////////////////////////////////////////////////////////////////////

    public ManagementUIModel(CSObject csObj)
    {
        // The standard is fixed for the model's lifetime and is the root each build starts from.
        _complianceStandard = csObj;
    }

    public CSObject getComplianceStandard()
    {
        return _complianceStandard;
    }

    public UserData getUserData()
    {
        return _userData;
    }

    
    public boolean getIsOldBrowserStyle()
    {
        return _isOldBrowserStyle;
    }

    public void setIsOldBrowserStyle(boolean data)
    {
        _isOldBrowserStyle = data;
    }
    
    public int getCSNodeCount()
    {
        return _treeManager.getCSNodeCount();
    }
    
    /**
     * True only after a build has assigned the manager's node map; a build that fails while
     * loading the CS objects returns 0 and assigns nothing.
     */
    public boolean isInitialized()
    {
        return  (_treeManager.isInitialized());
    }

    public int build(PageInfo pageInfo,
                     ComplianceBrowserJspBean cbJspBean)
                     throws Exception
    {
        // Force structure rebuild from persistent store.
        String label = _complianceStandard.getNodeName();
        // The builder is a SimpleTreeBuilder over the standard, labelled with its name.
        TreeBuilder builder = ManagedObjectTreeManager.getCSTreeBuilder
                                                        (label,
                                                         _complianceStandard);
        // The result is the node count of the new tree, the standard itself included, or 0 when
        // loading the objects failed.
        int result = _treeManager.build(pageInfo, builder, cbJspBean);
    
        // reset any frame-specific UI state
        _userData.resetTreeState();

        // default tree node selection rules here
        ManagedObjectTreeNode node = _treeManager.getFirstCSNode(null);

        // With no non-group node in the tree, the selection stored in UserData is left as it was.
        if (node != null)
        {
            this.setTreeSelectedNode(node.getKey());
        }
        return result;
    }

    public String getNodeKeyByCSNodeGuid(String nodeGuid)
    {
        ManagedObjectTreeNode node = _treeManager.getTreeNodeByGuid(nodeGuid);
        if (node != null)
        {
            return node.getKey();
        }
        return null;
    }
    
    public String getCSGuidByNodeKey (String key)
    {
        return (_treeManager.getCSGuidByKey(key));
    }

    /**
     * A new list is made on each call, but it holds the same node objects as the manager, so
     * changes to a node's state show in both.
     */
    public DataObjectList getManagedObjectTreeNodeList()
    {
        ListDataObjectList list = new ListDataObjectList();
        
        List topLevelNodes = _treeManager.getTopLevelNodes();
        ComplianceJspUtil.logDebug(
            "topLevelNodes = " + topLevelNodes, logger);
        for(int i = 0; i < topLevelNodes.size(); i++)
        {
            list.addItem((ManagedObjectTreeNode)topLevelNodes.get(i));
        }
          
        return list;
    }

    public String getTreeSelectedKey()
    {
        return _userData.getTreeSelectedKey();
    }

    public ManagedObjectTreeNode getTreeSelectedTreeNode()
    {
        ManagedObjectTreeNode node = null;
        String key = this.getTreeSelectedKey();
        // Returning before the lookup means this also works before the first build, when the
        // manager has no node map yet.
        if (key == null)
        {
            return null;
        }

        node = _treeManager.getTreeNodeByKey(key);
        return node;
    }

    public String getSelectedCSGuid()
    {
        ManagedObjectTreeNode node = getTreeSelectedTreeNode();

        if (node != null)
        {
            return (node.getNodeGuid());
        }
        else
        {
            return null;
        }
    }

    public String getSelectedCSNodeName()
    {
        ManagedObjectTreeNode node = getTreeSelectedTreeNode();

        if (node != null)
        {
            return (node.getShortLabel());
        }
        else
        {
            return null;
        }
    }

    /**
     * 0 is returned both for no selection and for an unknown stored key.
     */
    public int getSelectedCSNodeType()
    {
        ManagedObjectTreeNode node = getTreeSelectedTreeNode();

        if (node != null)
        {
            return (node.getNodeType());
        }
        else
        {
            return 0;
        }
    }
  
    /**
     * Returns an empty string, not null, when nothing is selected, unlike the other getters.
     */
    public String getTreeSelectedCSNodeLongLabel()
    {
        ManagedObjectTreeNode node = getTreeSelectedTreeNode();

        if (node != null)
        {
            return (node.getLongLabel());
        }
        else
        {
            return "";
        }
    }

    public void setTreeSelectedNodeByCSGuid(String csGuidToBeSelected)
    {
        // The Guid should be unique always - its the key to the 
        // backing map. 
        ManagedObjectTreeNode n;
        
        String currentSelectedNode = getSelectedCSGuid();
        // Selecting the GUID that is already selected returns early, so the selection flags and
        // UserData are not rewritten.
        if (currentSelectedNode != null &&
            csGuidToBeSelected != null)
        {
            if (csGuidToBeSelected.equals(currentSelectedNode))
                return;
        }

        // A GUID with no node in the tree leaves the current selection unchanged.
        n = _treeManager.getTreeNodeByGuid(csGuidToBeSelected);
        if (n != null)
        {
            this.setTreeSelectedNode(n.getKey());
        }
        return;
    }

    /**
     * The old key must be read before it is overwritten so the manager can clear that node's
     * selected flag. The GUID is recorded last because getSelectedCSGuid resolves the newly stored
     * key; for a key not in the tree the key is still stored and the recorded GUID becomes null.
     */
    public void setTreeSelectedNode(String nodeKey)
    {
        String selected = _userData.getTreeSelectedKey();
        _treeManager.setTreeSelectedNode (selected, nodeKey);
        
        _userData.setTreeSelectedKey (nodeKey);
        // set the last selected CS Guid
        _userData.setSelectedCSGuid (this.getSelectedCSGuid());
    }

    /**
     * Per-user page state: the tree expand state, the selected node key and GUID, and the chosen
     * detail tab and table.
     */
    public static class UserData
    {
      private TreeState _treeState;
      
      private String _selectedKey = null;
      /**
       * The detail tab index starts at 0 until a page sets it.
       */
      private int _csNodeDetailPageSelectedTab;        // Page results CS tab
      /**
       * The results table starts at "detailsTab".
       */
      private String _csNodeDetailPageSelectedTabTableName = "detailsTab"; // Table results
      private String _selectedCSGuid = null;
      private Map _chartOnList;

      public TreeDataProxy getTreeDataProxy(String submitURL)
      {
          return _treeState.getTreeDataProxy(submitURL);    
      }

      public TreeDataProxy getBackendStateMergingTreeProxy(String submitURL, ManagedObjectTreeNode node)
      {
          return _treeState.getBackendStateMergingTreeProxy(submitURL, node);    
      }

      /**
       * The constructor always creates the tree state, so these delegating methods never see it
       * missing.
       */
      public void resetTreeState()
      {
          _treeState.resetTreeState();
      }

      public void setTreeState(HttpServletRequest request)
      {
          _treeState.setTreeState(request);
      }

      public UserData()
      {
          _treeState = new TreeState();
          _chartOnList = new HashMap();
      }

      public String getTreeSelectedKey()
      {
          return _selectedKey;
      }

      public void setTreeSelectedKey(String key)
      {
          _selectedKey = key;
      }

      public int getSelectedTab()
      {
          return _csNodeDetailPageSelectedTab;
      }

      public void setSelectedTab(int data)
      {
          _csNodeDetailPageSelectedTab = data;
      }

      public String getSelectedTabTableNameTab()
      {
          return _csNodeDetailPageSelectedTabTableName;
      }

      public void setSelectedTabTableName(String data)
      {
          _csNodeDetailPageSelectedTabTableName = data;
      }

      public String getSelectedCSGuid()
      {
          return _selectedCSGuid;
      }

      public void setSelectedCSGuid(String guid)
      {
          _selectedCSGuid = guid;
      }
    }
}
