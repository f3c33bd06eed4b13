/*
 * Wraps one compliance-standard object as a tree node for the page's tree. The constructor copies
 * the object's name, GUID, type and short description into fields and derives from them the node's
 * text, click target, icon and initial expand state; afterwards the node is only read through
 * getters, and the key given to the constructor is what the tree manager's key lookups and
 * selection calls use to find it again.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

public class ManagedObjectTreeNode  extends AbstractTreeNode
{
    private static Category logger = Category.getInstance
        (ManagedObjectTreeNode.class.getName());
    
    private boolean  _groupNode = false;
    private String _shortLabel;
    private String _longLabel;
    private String _nodeGuid;
    private int    _nodeType;
    private String _shortDesc;
    private Map _data = new HashMap();
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public: class specific methods
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
  
    public ManagedObjectTreeNode(PageInfo pageInfo,
                                 CSObject csObj,
                                 boolean groupNode,
                                 int setKey)
    {
        // The key comes from the caller; the tree manager's build hands out consecutive values
        // starting at 100, so keys are unique within one built tree.
        super(setKey);
        this._key = this.getKey();
        this._shortLabel = csObj.getNodeName();
        // The long label joins name and GUID with a colon, e.g. name "Security" and GUID "A1" give
        // "Security:A1".
        this._longLabel = csObj.getNodeName() + ":" + csObj.getNodeGuid();
        this._nodeType = csObj.getNodeType(); 
        this._nodeGuid = csObj.getNodeGuid();
        this._shortDesc = csObj.getShortDesc();
        this.setText(_shortLabel);
        // Clicking the node calls the page's doTreeSelection script with this node's key, which is
        // how a click is mapped back to a node through the manager's key lookup.
        this.setDestination("javascript:doTreeSelection('" + this._key + "')");
        this.setDestinationText(this._key);
        String viewType = csObj.getViewType();
        boolean hasViol = csObj.getShowHasViolationsImage();
        boolean hasErrors = csObj.getShowHasErrorsImage();
        int imgwStatus = csObj.getImgwStatus();
 
        // Evaluation status icon for any view other than the details view
        if (viewType != null && !(viewType != null && 
             viewType.equals("viewDetails")))
        {
             // Any non-null view other than "viewDetails" shows an evaluation icon built from the
             // violation flag, the error flag and the status number.
             this.setIcon
              (ComplianceJspUtil.getEvalTreeIcon(pageInfo.getServletRequest(), 
                 _nodeType, hasViol, hasErrors, imgwStatus));
        }
        else
        {
             // A null view type also lands here, so it gets the plain icon for the node type.
             this.setIcon
              (ComplianceJspUtil.getTreeIcon(pageInfo.getServletRequest(), 
                 _nodeType));
        }

        if (groupNode) 
        {
            // The tree manager passes true only for the compliance standard it builds first, which
            // is why only that node starts expanded here; the manager later resets the expand
            // state of the top-level nodes it keeps.
            this.setExpandable("expanded");
        }
        else
        {
            this.setExpandable("no");
        }
    }

    public boolean isGroupNode()
    {
        return _groupNode;
    }

    public String getShortLabel()
    {
        return _shortLabel;
    }

    public String getLongLabel()
    {
        return _longLabel;
    }

    public String getNodeGuid()
    {
        return _nodeGuid;
    }

    public int getNodeType()
    {
        return _nodeType;
    }

    public String getIconShortDesc()
    {
        return _shortDesc;
    }

    /**
     * Alternate text, icon description and short description all return the same CS short
     * description.
     */
    public String getAlternateText()
    {
        return _shortDesc;
    }
  
    public String getShortDesc()
    {
        return _shortDesc;
    }
}
