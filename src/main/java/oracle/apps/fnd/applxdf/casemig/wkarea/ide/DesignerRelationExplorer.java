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
import oracle.apps.fnd.applxdf.casemig.wkarea.db.TableExtractor;
import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Element;
import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Explorer view that shows one relation's metadata as a tree. It is its own Runnable so the
 * database fetch can be queued on the event thread after the tree is first shown.
 */
public class DesignerRelationExplorer extends Explorer implements Runnable
{
    private DesignerRelationNode      mNode;     // The context element
    private DefaultTreeModel          mModel;    // The model
    private DefaultMutableTreeNode    mRoot;     // The root node
    /**
     * Stays visible while the tree loads; run() removes it only when extraction and processing
     * both succeed.
     */
    private DefaultMutableTreeNode    mMessage;  // The placeholder message node
    private JTree                     mTree;     // The tree component which renders the data
    private JScrollPane               mScrollPane;

    /**
     * Package-visible because DesignerSequenceExplorer builds its labels with the same separator.
     */
    final static String COLON_SPACE = ": ";
    /**
     * This array and the map objects are used to organize
     * the rendering of the tree.  For example, various types
     * of constraints are rendered in groups under a node indicating
     * the type.
     */
    private static String[] sElementGroups = {"ColumnDefinition",
                    "ConstraintDefinitionPRIMARY",
                    "ConstraintDefinitionUNIQUE",
                    "ConstraintDefinitionFOREIGN",
                    "ConstraintDefinitionDOMAIN",
                    "ConstraintDefinitionCHECK",
                    }; // The various group node headers
    /**
     * Shared by all instances and filled by the first constructor call; keys must match the
     * sElementGroups entries exactly, or the group header gets no title.
     */
    private static HashMap sElementGroupNames;     // A map of group names
    /**
     * Basic constructor which initializes the hash of element group names
     * for rendering.
     */
    public DesignerRelationExplorer()
    {
        // The static map is filled only once; later instances reuse the titles already loaded from
        // the resource strings.
        if (sElementGroupNames==null)
        {
            // build the hash of group keys and group names
            sElementGroupNames = new HashMap();
            sElementGroupNames.put("ColumnDefinition", Res.getString(31));
            sElementGroupNames.put("ConstraintDefinitionPRIMARY", Res.getString(32));
            sElementGroupNames.put("ConstraintDefinitionUNIQUE", Res.getString(33));
            sElementGroupNames.put("ConstraintDefinitionFOREIGN", Res.getString(34));
            sElementGroupNames.put("ConstraintDefinitionDOMAIN",  Res.getString(35));
            sElementGroupNames.put("ConstraintDefinitionCHECK",   Res.getString(36));
        }
    }
    /**
     * Creates the tree component for this explorer, together with
     * its model and the basic informational nodes.
     */
    private void createTree()
    {
        // get the model
        DesignerRelationModel model = mNode.getModel();
        // set the root node
        mRoot = new DefaultMutableTreeNode(model.getName(), true);
        // make basic children
        DefaultMutableTreeNode iname   = new DefaultMutableTreeNode(Res.getString(22)+COLON_SPACE+model.getName(), false);
        // Informational nodes are leaves. A null model value is concatenated as the text "null".
        DefaultMutableTreeNode alias   = new DefaultMutableTreeNode(Res.getString(23)+COLON_SPACE+model.getAlias(), false);
        DefaultMutableTreeNode type    = new DefaultMutableTreeNode(Res.getString(20)+COLON_SPACE+model.getTableType(), false);
        // The placeholder is added after the informational nodes, so fetched groups, appended at
        // the end, appear below it until it is removed.
        mMessage  = new DefaultMutableTreeNode(Res.getString(37));
        mRoot.add(iname);
        mRoot.add(alias);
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
        // The tree is built once per context. setContext sets mTree to null so that the next call
        // rebuilds it for the new node.
        if (mTree == null)
        {
            if (mNode != null)
            {
                createTree();
                // run() executes on the event dispatch thread after this call returns, so the
                // placeholder shows first. The extraction itself also runs on that thread.
                SwingUtilities.invokeLater(this);
            }
        }
        // A new scroll pane is created on every call. With no node set, mTree stays null and the
        // pane has no view.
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
        // With no relation node, an empty context is returned, but it still names this explorer as
        // its view.
        Context ctx = null;
        if (mNode != null)
        {
            // if we have a relation node, use it to create context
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
     * @param context the context containing the relation node
     */
    public void setContext(Context context)
    {
        // if context element is a relation model
        Element element = context.getElement();
        // Elements of any other type are ignored, and the previous node and tree are kept.
        if (element instanceof DesignerRelationNode)
        {
            // set the node in this object
            mNode = (DesignerRelationNode) element;
            // we have no tree yet!
            mTree = null;
        }
    }

    /**
     * Method which determines the XML for a table and sets
     * our tree nodes.  This method is intended to be called
     * as a runnable.
     */
    public void run()
    {
        // retrieve the model
        DesignerRelationModel model = mNode.getModel();
        // Needs createTree() to have run first, so that mRoot, mModel and mMessage exist. Only
        // SQLException is caught here; any other exception leaves this method.
        try
        {
            // get a connection
            Connection conn = DatabaseUtils.getConnection(mNode.getWorkareaModel());
            // get the table extractor
            TableExtractor ext = new TableExtractor(conn);
            // get xml of table metadata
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
     * XML document and adds nodes to the tree.  For organization
     * purposes, various constraints are rendered in groups.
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

        // If rendering the top table of a relation (parent is TableDefinition),
        // we must render the top-level nodes in groups, organized by type.
        if (parent.getTagName().equals("TableDefinition"))
        {
            // for each group type
            for (int i=0;i<sElementGroups.length;i++)
            {
                // Outer loop over group types, inner loop over children. Groups therefore appear
                // in sElementGroups order, and children appear in document order within each
                // group. Top-level elements whose type is not listed are not shown. The group is
                // reset per type so each header is created at most once.
                group = null;
                // loop through children of the table definition
                for (int j=0;j<children.getLength();j++)
                {
                    // get child of the designer element
                    Node child = children.item(j);
                    // Whitespace text and other non-element children are skipped. A
                    // ConstraintDefinition with ConstraintType PRIMARY is matched as
                    // ConstraintDefinitionPRIMARY. A constraint type that is not listed matches no
                    // group.
                    if (child instanceof org.w3c.dom.Element)
                    {
                        // Get the type of this element to see if we render
                        type = ((org.w3c.dom.Element)child).getTagName();
                        // if type is a constraint ...
                        if (type.equals("ConstraintDefinition"))
                        {
                            // ... we must get the constraint type
                            type += ((org.w3c.dom.Element)child).getAttribute("ConstraintType");
                        }
                        // check if the element type is of interest in this group
                        if (type.equals(sElementGroups[i]))
                        {
                            // check if we are configured to show this node
                            if (DesignerTreeCellRenderer.canRenderType(type))
                            {
                                // The header is created on the first renderable match, so a group
                                // never shows up empty and types with no matches get no header.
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
                    // An element the renderer does not accept is dropped together with its whole
                    // subtree. Accepted children get their subtree built before they are attached.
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
        // Only the root's children are inserted through the model, which fires the insert event
        // the displayed JTree reacts to.
        if (parent == mRoot)
        {
            // Inserting at getChildCount appends after every existing child, including the
            // placeholder.
            mModel.insertNodeInto(childNode, mRoot, mRoot.getChildCount());
        }
        else
        {
            parent.add(childNode);
        }
    }
}
