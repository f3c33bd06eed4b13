/*
 * Turns a workarea XML element of nested Folder and TableDefinition elements into a FolderNode
 * tree whose nodes carry DesignerRelationModel objects, for use in shuttle pickers. buildTree
 * creates a root titled with the given title and fills it by recursing through process. A folder
 * is kept only when something was added beneath it, and the collection and flags passed in decide
 * which tables appear and whether they can be moved.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import java.util.ArrayList;
import java.util.Collection;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.jmig.util.tree.FolderNode;
import oracle.jmig.util.tree.ItemNode;
import oracle.jmig.util.tree.StaticItemNode;
import oracle.jmig.util.tree.TransferableItemNode;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TableJTreeBuilder {
    private Collection mEmptyCollection;

    private String mTitle;

    private Element mDoc;

    private boolean mFilter;

    private void initFields() {
        mEmptyCollection = new ArrayList();
        mFilter = false;
    }

    public TableJTreeBuilder(String title, Element doc) {
        initFields();
        mTitle = title;
        mDoc = doc;
    }

    /**
     * Uses an empty collection with collOnly false, so every table appears as a movable node.
     */
    public FolderNode buildTree() {
        FolderNode retval = new FolderNode(mTitle);

        if (mDoc != null)
            process(mDoc, retval, mEmptyCollection, false, false);

        return retval;
    }

    /**
     * collOnly true keeps only tables found in migObjs, false only those absent; stat picks fixed
     * StaticItemNode leaves over movable ones. Example: migObjs {"123"} with collOnly false skips
     * the table whose irid is 123. A null migObjs counts as empty.
     */
    public FolderNode buildTree(Collection migObjs, boolean collOnly, boolean stat) {
        FolderNode retval = new FolderNode(mTitle);

        if (migObjs == null) {
            migObjs = mEmptyCollection;
        }

        if (mDoc != null)
            process(mDoc, retval, migObjs, collOnly, stat);

        return retval;
    }

    /**
     * Returns whether any item was added beneath parNode, directly or inside a kept subfolder,
     * which lets callers drop folders that end up empty.
     */
    private boolean process(Element parElem, FolderNode parNode, Collection objs, boolean collOnly,
                            boolean stat) {
        boolean retval = false;
        NodeList nodes = parElem.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {

            // Each child node is cast to Element, so the input must hold no text, comment or
            // whitespace nodes between elements.
            Element elem = (Element)nodes.item(i);
            String name = elem.getNodeName();
            if (name.equals("Folder")) {
                // Folders with no children are skipped before recursion.
                if (elem.getChildNodes().getLength() > 0) {
                    DesignerRelationModel obj = new DesignerRelationModel();
                    obj.setName(elem.getAttribute("Name"));
                    obj.setIrid(elem.getAttribute("ID"));

                    FolderNode childFolder = new FolderNode(obj);

                    if (process(elem, childFolder, objs, collOnly, stat)) {
                        parNode.add(childFolder);
                        retval = true;
                    }
                }
            } else if (name.equals("TableDefinition")) {
                DesignerRelationModel obj = new DesignerRelationModel(elem);
                Object parObj = parNode.getUserObject();
                // A table takes its enclosing folder's name as owner; tables directly under the
                // root, whose user object is the title, get no owner.
                if (parObj instanceof DesignerRelationModel) {
                    obj.setOwner(((DesignerRelationModel)parObj).getName());
                }

                // The membership result is compared with collOnly, so one test serves both the
                // "only migrated" and the "only not migrated" views.
                if ((objs.contains(obj) || objs.contains(obj.getIrid())) == collOnly) {
                    if (!mFilter || filterAccept(obj)) {
                        ItemNode childItem = null;

                        if (stat) {
                            childItem = new StaticItemNode(obj);
                        } else {
                            childItem = new TransferableItemNode(obj);
                        }

                        parNode.add(childItem);
                        retval = true;
                    }
                }
            }
        }
        return retval;
    }

    private boolean filterAccept(DesignerRelationModel obj) {
        return true;
    }

    public void setFilter(boolean boo) {
        mFilter = boo;
    }

}
