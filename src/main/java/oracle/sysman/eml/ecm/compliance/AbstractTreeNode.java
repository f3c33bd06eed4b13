package oracle.sysman.eml.ecm.compliance;

import oracle.cabo.ui.data.tree.SimpleTreeData;

/**
 * Base class for tree nodes
 */
public class AbstractTreeNode extends SimpleTreeData
{
    // Unique id for the node
    protected String _key;

    /**
     * Default Constructor - Sets unique key for the node
     * @param keyVal - Unique value for the node
     */
    public AbstractTreeNode(int keyVal)
    {
        // The key is the decimal form of keyVal, e.g. 42 becomes "42", and it also serves as the
        // default display text until setText is called again.
        this._key = Integer.toString(keyVal);
        // By default mark node to be leaf node
        setExpandable("no");
        // By default sets the text for the node as key value
        setText(_key);
    }

    /** 
     * Gets the unique key for the tree node
     * @return unique key
     */
    public String getKey()
    {
        return _key;
    }
}
