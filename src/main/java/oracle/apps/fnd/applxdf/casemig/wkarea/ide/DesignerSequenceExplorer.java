package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.awt.Component;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.SequenceExtractor;
import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Element;
import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Explorer view that shows one sequence's metadata as a tree. It follows the same
 * load-on-first-display pattern as DesignerRelationExplorer.
 */
public class DesignerSequenceExplorer extends Explorer implements Runnable
{
    private DesignerSequenceNode      mNode;     // The context element
    private DefaultTreeModel          mModel;    // The model
    private DefaultMutableTreeNode    mRoot;     // The root node
    private DefaultMutableTreeNode    mMessage;  // The placeholder message node
    private JTree                     mTree;     // The tree component which renders the data
    private JScrollPane               mScrollPane;

    /**
     * This array and the map objects are used to organize
     * the rendering of the tree.  Elements of these types are
     * rendered in groups under a node indicating the type.
     */
    private static String[] sElementGroups = {"SequenceImplementation"}; // The various group node headers
    /**
     * Shared by all instances and filled by the first constructor call. Here the group title is
     * the tag name itself rather than a resource string.
     */
    private static HashMap sElementGroupNames; // A map of group names

    /**
     * Basic constructor which initializes the hash of element group names
     * for rendering.
     */
    public DesignerSequenceExplorer()
    {
        // The static map is filled only once; later instances reuse it.
        if (sElementGroupNames==null)
        {
            // build the hash of group keys and group names
            sElementGroupNames = new HashMap();
            // Key and title are the same, so the group header reads as the raw element tag.
            sElementGroupNames.put("SequenceImplementation", "SequenceImplementation");
        }
    }

    /**
     * Creates the tree component for this explorer, together with
     * its model and the basic informational nodes.
     */
    private void createTree()
    {
        // get the model
        DesignerSequenceModel model = mNode.getModel();
        // set the root node
        mRoot = new DefaultMutableTreeNode(model.getName(), true);
        // make basic children
        DefaultMutableTreeNode iname   = new DefaultMutableTreeNode("Sequence: "+model.getName(), false);
        // Reuses the relation explorer's separator; a null sequence type is shown as the text
        // "null".
        DefaultMutableTreeNode type    = new DefaultMutableTreeNode(Res.getString(20)+DesignerRelationExplorer.COLON_SPACE+model.getSequenceType(), false);
        // The placeholder is added last, so fetched groups are appended below it until it is
        // removed.
        mMessage  = new DefaultMutableTreeNode("retrieving sequence contents from database");
        mRoot.add(iname);
        mRoot.add(type);
        mRoot.add(mMessage);
        // use the model and root node
        mModel = new DefaultTreeModel(mRoot, false);
        // create the tree
        mTree  = new JTree(mModel);
        // set our custom renderer for model components
        mTree.setCellRenderer(new DesignerTreeCellRenderer());
        // do not display the root node
        mTree.setRootVisible(false);
        // but DO display root node handles
        mTree.setShowsRootHandles(true);
    }

    /**
     * Implementation of the getGUI method.  Returns a scroll
     * pane component which wraps the tree.  If no tree exists yet
     * for the current node, the tree is created and run() is
     * scheduled via invokeLater to populate it.
     * @return the scrollpane wrapper
     */
    public Component getGUI()
    {
        // The tree is built once per context. setContext clears mTree to force a rebuild for the
        // new node.
        if (mTree == null)
        {
            if (mNode != null)
            {
                createTree();
                // run() executes later on the event dispatch thread, so the placeholder is visible
                // first. The extraction also runs on that thread.
                SwingUtilities.invokeLater(this);
            }
        }
        // A new scroll pane is created on every call; with no node set, it has no view.
        mScrollPane = new JScrollPane(mTree);
        return mScrollPane;
    }

    /**
     * This method is called by the framework to retrieve the context
     * element providing the data for the user interface.
     * @param event the activation event
     * @return the context represented by the current activated node
     */
    public Context getContext(EventObject event)
    {
        Context ctx = null;
        // Without a sequence node, an empty context is returned that still names this explorer as
        // its view.
        if (mNode != null)
        {
            // if we have a sequence node, use it to create context
            ctx = Context.newIdeContext(mNode);
        }
        else
        {
            // else just make an empty context
            ctx = Context.newIdeContext();
        }
        // set the view
        ctx.setView(this);
        return ctx;
    }

    /**
     * Called by the infrastructure to set the context before
     * the explorer view is actually shown.
     * @param context the context containing the sequence node
     */
    public void setContext(Context context)
    {
        // if context element is a sequence model
        Element element = context.getElement();
        // Elements that are not sequence nodes leave the current node and tree unchanged.
        if (element instanceof DesignerSequenceNode)
        {
            // set the node in this object
            mNode = (DesignerSequenceNode) element;
            // we have no tree yet!
            mTree = null;
        }
    }

    /**
     * Method which determines the XML for a sequence and sets
     * our tree nodes.  This method is intended to be called
     * as a runnable.
     */
    public void run()
    {
        // retrieve the model
        DesignerSequenceModel model = mNode.getModel();
        // Needs createTree() to have run first. Only SQLException is caught, and on failure no
        // fetched nodes are added.
        try
        {
            // get a connection
            Connection conn = DatabaseUtils.getConnection(mNode.getWorkareaModel());
            // get the sequence extractor
            SequenceExtractor ext = new SequenceExtractor(conn);
            // get xml of sequence metadata
            XMLDocument modDoc = ext.extractXML(model.getIrid());
            // get the root element
            org.w3c.dom.Element container = modDoc.getDocumentElement();
            // process the elements starting from the root
            process(container, mRoot);
            // remove the placeholder node
            mModel.removeNodeFromParent(mMessage);
        }
        catch (SQLException sqle)
        {
            // report the failure; the placeholder node shows the error
            Assert.println(sqle.getMessage());
            mMessage.setUserObject(sqle.toString());
            mModel.nodeChanged(mMessage);
        }
    }

    /**
     * Method which processes the elements of a metadata
     * XML document and adds nodes to the tree.  Top-level
     * elements of the sequence definition are rendered in groups.
     * Nodes are added through the method
     * <code>addNode</code>.
     * @param parent the XML element whose children are processed
     * @param node the node model to receive the new child
     */
    private void process(org.w3c.dom.Element parent, DefaultMutableTreeNode node)
    {
        // The current child node of interest
        DefaultMutableTreeNode childNode;
        // The element group node (if any)
        DefaultMutableTreeNode group;
        // The node type
        String type;
        // Get the nodes that have to be processed
        NodeList children = parent.getChildNodes();

        // If rendering the sequence definition (parent is SequenceDefinition),
        // we must render the top-level nodes in groups, organized by type.
        if (parent.getTagName().equals("SequenceDefinition"))
        {
            // for each group type
            for (int i=0;i<sElementGroups.length;i++)
            {
                // One pass over the children for each group type. Each header is created at most
                // once, and top-level elements of unlisted types are not shown.
                group = null;
                // loop through children of the sequence definition
                for (int j=0;j<children.getLength();j++)
                {
                    // get child of the designer element
                    Node child = children.item(j);
                    // Non-element children, such as whitespace text, are skipped. Unlike
                    // relations, the tag name alone selects the group.
                    if (child instanceof org.w3c.dom.Element)
                    {
                        // Get the type of this element to see if we render
                        type = ((org.w3c.dom.Element)child).getTagName();
                        
                        // check if the element type is of interest in this group
                        if (type.equals(sElementGroups[i]))
                        {
                            // check if we are configured to show this node
                            if (DesignerTreeCellRenderer.canRenderType(type))
                            {
                                // The header is created on the first renderable match, so an empty
                                // group is never shown.
                                if (group==null)
                                {
                                    // create a new node for this group
                                    group = new DefaultMutableTreeNode((String) sElementGroupNames.get(type));
                                    // add the group node
                                    addNode(node, group);
                                }
                                // create the child node for this element
                                childNode = new DefaultMutableTreeNode(child);
                                // prepare children for importing
                                process((org.w3c.dom.Element)child, childNode);
                                // import this child
                                addNode(group, childNode);
                            }
                        }
                    }
                }
            }
        }
        else // for all other node types, import nodes without grouping
        {
            // loop through children of the node
            for (int j=0;j<children.getLength();j++)
            {
                // get the child of interest
                Node child = children.item(j);
                // Only element children become tree nodes.
                if (child instanceof org.w3c.dom.Element)
                {
                    // get the tag name
                    type = ((org.w3c.dom.Element)child).getTagName();
                    // A rejected element is dropped with its whole subtree. Accepted children have
                    // their subtree built before they are attached.
                    if (DesignerTreeCellRenderer.canRenderType(type))
                    {
                        // create the node
                        childNode = new DefaultMutableTreeNode(child);
                        // prepare children for importing
                        process((org.w3c.dom.Element)child, childNode);
                        // add the node
                        addNode(node, childNode);
                    }
                }
            }
        }
    }

    /**
     * Adds a child node to the given parent.  Children of the root
     * are inserted through the tree model so the tree is notified;
     * other children are added directly to their parent.
     * @param parent the parent node
     * @param childNode the new child node
     */
    private void addNode(DefaultMutableTreeNode parent, DefaultMutableTreeNode childNode)
    {
        // Only the root's children go through the model, which notifies the displayed JTree.
        if (parent == mRoot)
        {
            // Appends after all existing children, including the placeholder.
            mModel.insertNodeInto(childNode, mRoot, mRoot.getChildCount());
        }
        else
        {
            parent.add(childNode);
        }
    }
}
