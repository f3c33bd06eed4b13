package oracle.sysman.eml.ecm.compliance;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

/*
    This class manages the tree structure.
*/
public class ManagedObjectTreeManager
{
    private static Category logger = Category.getInstance 
        (ManagedObjectTreeManager.class.getName());
    
    // Map (nodeKey, TreeNode)
    private Map _nodeMap = null;
    
    // Map (nodeGuid, ManagedObjectTreeNode)
    private Map _mCSNodeNameKeyMap = new TreeMap();
    
    // List (ManagedObjectTreeNode)
    private List _topLevelNodes = new ArrayList();
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public: class specific methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    public ManagedObjectTreeManager()
    {
    }

    /**
     * Returns a new SimpleTreeBuilder on every call; no builder is cached or shared between trees.
     */
    public static TreeBuilder getCSTreeBuilder
                             (String label, CSObject rootNode)
    {
        TreeBuilder result = null;
        
        // instantiate the default type of TreeBuilder
        result = new SimpleTreeBuilder(label, rootNode);

        return result;
    }

    public boolean isInitialized()
    {
        // The node map is assigned only at the end of a build that got past the descendant query,
        // so this stays false until such a build has run.
        return  (_nodeMap != null);
    }

    /**
     * Builds the tree for the builder's compliance standard and returns the number of keyed nodes,
     * root included, or 0 when the descendant query throws SQLException. On failure the maps and
     * lists from the previous build are kept.
     */
    public int build(PageInfo pageInfo,
                     TreeBuilder builder,
                     ComplianceBrowserJspBean cbJspBean)
    {
        // Build the new instance variables with a thread-local scope
        Map rNodeMap = new TreeMap();
        // All maps and lists are filled in locals and only published together at the end, so
        // readers never see a half-built tree.
        Map rCSNodeNameKeyMap = new HashMap();
        
        // Node keys are handed out in order from 100: the root gets 100 and the descendants get
        // 101, 102 and so on in query order. Three descendants give keys 100 to 103 and a count of
        // 4.
        int keyIdx = 100;
        // add the root node of the tree (the compliance standard)
        CSObject complianceStandard = builder.getCSObject();
        CSObject rootNode = complianceStandard;

        // The root is created as a group node, so it starts expanded. It goes only into the key
        // map, never into the GUID map.
        ManagedObjectTreeNode node = new ManagedObjectTreeNode(pageInfo, rootNode, true, keyIdx++);
        
        rNodeMap.put(node.getKey(), node);
        
        // add all of the CS descendants to the tree
        ArrayList CSObjects = new ArrayList();
        CSObject rootNode1;
        try
        {
            ServletContext context = pageInfo.getServletContext ();

            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService 
                (context, ConnectionService.class.getName());

            // The returned connection is not kept here; only the call itself is made before the
            // query runs.
            connSrv.getConnection(pageInfo.getServletRequest());
            CSObjects = 
                CSObject.getAllCSObjects(pageInfo, cbJspBean, complianceStandard.getNodeGuid());
        }
        catch (SQLException e)
        {
            ComplianceJspUtil.logException (e, logger);
            String msg = e.getMessage();
            ComplianceJspUtil.setMessageBox(pageInfo.getServletRequest(),
                                            "error",
                                            msg,
                                            null);
            // Returns before the instance fields are touched, so an earlier tree stays in place.
            return 0;
        }
        // GUID to node index for the descendants. A duplicate GUID keeps only the last node with
        // that GUID, while both nodes remain in the key map.
        Map s_rCSNodeNameKeyMap = new HashMap();
        for (int j=0; j < CSObjects.size(); j++)
        {
            rootNode1 = (CSObject) CSObjects.get(j);
            // Descendants are created as leaf nodes with expandable "no"; only the builder decides
            // which of them get children.
            node = new ManagedObjectTreeNode(pageInfo, rootNode1, false, keyIdx++);
            
            rNodeMap.put(node.getKey(), node);

            s_rCSNodeNameKeyMap.put(rootNode1.getNodeGuid (), node);

        }
        // get the top level nodes of the tree
        List rootNodes1 = new ArrayList();
        // The builder turns the flat descendant list into parent and child links and returns the
        // top level nodes. Only those are visible through getTopLevelNodes.
        rootNodes1.addAll (builder.buildTree(pageInfo, CSObjects));
        
        rCSNodeNameKeyMap.putAll (s_rCSNodeNameKeyMap);

        // set node attributes so as to reflect the current state of the tree
        int i = 0;
        
        // The counter i is stepped back on passes for removed nodes, so the first kept top level
        // node counts as index 0.
        for(Iterator iter = rootNodes1.iterator(); iter.hasNext(); i++)
        {
            node = (ManagedObjectTreeNode) iter.next();
            
            // top level nodes without children are dropped; only the
            // first top level node is expanded, the others are collapsed
            if (node.getChildren() == null || node.getChildren().getLength() == 0)
            {
                // Iterator.remove is used because removing through the list while iterating would
                // throw ConcurrentModificationException.
                iter.remove();
                i--;
            }
            else if( i>0)
            {
                node.setExpandable("collapsed");
            }
            else
            {
                node.setExpandable("expanded");
            }
        }
        ComplianceJspUtil.logDebug("rootNodes=" + rootNodes1, logger);
        // we are all done mutating instance data. assign it to the rightfully scoped variables
        synchronized(this)
        {
            // The three fields are swapped together under the lock so that a tree is always seen
            // whole.
            _nodeMap = rNodeMap;
            _mCSNodeNameKeyMap = rCSNodeNameKeyMap;
            _topLevelNodes = rootNodes1;
        }
        
        // Counts every keyed node, including top level nodes that were dropped for having no
        // children.
        return this._nodeMap.size();
    }

    public ManagedObjectTreeNode getTreeNodeByKey (String key)
    {
        ManagedObjectTreeNode result = null;
        
        // Null when no node has this key.
        result = (ManagedObjectTreeNode) _nodeMap.get(key);
        return result;
    }

    public ManagedObjectTreeNode getTreeNodeByGuid(String guid)
    {
        ManagedObjectTreeNode result = null;

        // Looks up descendants only; the root's GUID is not in this map.
        result = (ManagedObjectTreeNode) _mCSNodeNameKeyMap.get(guid);
        return result;
    }

    public String getCSGuidByKey (String key)
    {
        ManagedObjectTreeNode node = (ManagedObjectTreeNode)_nodeMap.get (key);
        if (node != null)
        { 
            return node.getNodeGuid ();
        }
        return null;
    }
  
    public String getCSNodeNameByKey (String key)
    {
        ManagedObjectTreeNode node = (ManagedObjectTreeNode)_nodeMap.get (key);
        if (node != null)
        { 
            return node.getShortLabel ();
        }
        return null;
    }
    
    public int getCSNodeCount()
    {
        return _nodeMap.size();
    }

    public List getTopLevelNodes()
    {
        return _topLevelNodes;
    }

    /**
     * Depth first search for the first node that is not a group node. A null parent starts from
     * the top level nodes. Returns null when only group nodes exist.
     */
    public ManagedObjectTreeNode getFirstCSNode
                                    (ManagedObjectTreeNode parentNode)
    {
        if (parentNode == null) {
            int i = 0;
            for (i = 0; i < _topLevelNodes.size(); i++)
            {
                ManagedObjectTreeNode node = (ManagedObjectTreeNode)
                                                _topLevelNodes.get(i);
     
                if ( !(node.isGroupNode())) {
                    // This is a CS node
                    return node;
                }
                
                // Group rule folder
                // Recursively traverse for the Compliance Standard node
                // under this group node.
                ManagedObjectTreeNode csNode = getFirstCSNode (node);
                // A group node with no non-group descendant is skipped and the search moves to its
                // next sibling.
                if (csNode != null) 
                {
                    return csNode;
                } 
            }
        } else {
            DataObjectList children = parentNode.getChildren ();
            if (children != null) {
                int i = 0;
                if (children.getLength() > 0) {
                    for (i = 0; i < children.getLength(); i++)
                    {
                        ManagedObjectTreeNode cNode = (ManagedObjectTreeNode)
                                                        children.getItem(i);
                         
                        if ( !(cNode.isGroupNode())) 
                        {
                            // This is a CS node
                            return cNode;
                        } 

                        // Group rule folder
                        // Recursively traverse for the Compliance Standard node
                        // under this group node.
                        ManagedObjectTreeNode csNode = getFirstCSNode (cNode);

                        if (csNode != null) 
                        {
                            return csNode;
                        }
                    }
                } 
            }
        }  
        return null;    
    }

    /**
     * Clears the old selection before setting the new one. Either key may be null or unknown, and
     * is then ignored.
     */
    public void setTreeSelectedNode (String oldSelectedNodeKey,
                                     String  newSelectedNodeKey)
    {
        if (oldSelectedNodeKey != null)
        {
            ManagedObjectTreeNode n1 = getTreeNodeByKey(oldSelectedNodeKey);
            if(n1 != null)
            { 
                n1.setSelected(false);
            }
        }
        
        if (newSelectedNodeKey != null)
        {
            ManagedObjectTreeNode n2 = getTreeNodeByKey(newSelectedNodeKey);
            if(n2 != null)
            { 
                n2.setSelected(true);
            }
       }
    }
}
