/*
 * Wizard page that lists the sequences of a Designer workarea in a shuttle tree and records the
 * ones the user moves into the target tree. onEntry reloads the workarea contents only when the
 * connection name in the migration state differs from the name cached at the last successful load.
 * onExit writes the chosen sequences' data under JMIG_NEW_MODULES, which SequenceSummaryPanel
 * reads back through createSeqModels. The cached connection name is the state shared between
 * visits, and clearing it after a failed query forces a reload on the next visit.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.seq.panels;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.migration.MigrationConstants;
import oracle.apps.fnd.applxdf.casemig.migration.source.AbstractSelectionPanel;
import oracle.apps.fnd.applxdf.casemig.migration.source.TableJTreeBuilder;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.ModuleQuery;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jmig.ui.MigrationUIConstants;
import oracle.jmig.util.ListSet;
import oracle.jmig.util.tree.FolderNode;
import oracle.jmig.util.tree.ItemNode;
import oracle.jmig.util.tree.JTreePicker;
import oracle.jmig.util.tree.TransferableItemNode;

import org.w3c.dom.Element;

public class SequenceSelectionPanel extends AbstractSelectionPanel
{

    private static final String LABEL = "JMIG_SEQ_SRC_RES_0003";
    public static final String HELP_ID = "f1_bgdwitableselection_html";

    public SequenceSelectionPanel()
    {
        super(LABEL);
        this.setHelpID(HELP_ID);
        setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_SEQ_SRC_RES_0004"));
        setLayout(new BorderLayout(0, 15));
    }

    public void onEntry(HashStructure migrationState, TraversableContext wizardContext)
    {
        String waConnName = migrationState.getString(
                MigrationConstants.DESIGNER_WORKAREA_CONNECTION);
        // A null cached name never matches, so the first visit always loads; after that the
        // shuttle is rebuilt only when the connection name differs, for example after switching
        // from workarea WA1 to WA2.
        boolean waSame = mWaConnName != null && mWaConnName.equals(waConnName);
        if (!waSame)
        {
            // The workarea has changed, so re-initialize the list of workarea objects
            mWaConnName = waConnName;
            DesignerWorkareaModel dwm = mDesMan.getWorkarea(mWaConnName);
            String wa = dwm.getWorkarea();
            Element waDoc = null;
            // Find sequences in the WA, show in tree
            try
            {
                ModuleQuery mq = new ModuleQuery(dwm);
                waDoc = mq.getWorkareaContents(null);
            }
            catch (SQLException e)
            {
                // Clearing the cached name makes the next onEntry retry the query instead of
                // treating this connection as already loaded; waDoc stays null, so the shuttle is
                // left as it was.
                mWaConnName = null;
                ExceptionDialog.showExceptionDialog(Context.newIdeContext(),
                        e,
                        MigrationUIConstants.m_resourceManager.getFormattedString(
                                "JMIG_SRC_RES_0003", new String[]{wa}));
            }
            catch (QueryCancelledException e)
            {
                // Ok, the password prompt was canceled, so the workare connection
                // is not valid

                mWaConnName = null;
                MessageDialog.error(Ide.getMainWindow(),
                        MigrationUIConstants.m_resourceManager.getString("JMIG_SEQ_SRC_RES_0006"),
                        MigrationUIConstants.m_resourceManager.getString("JMIG_SEQ_SRC_RES_0007"),
                        null);
            }

            if (waDoc != null)
            {
                mMigObjs = createSeqModels(getExistingModules());
                TableJTreeBuilder builder = new TableJTreeBuilder(wa, waDoc);
                builder.setFilter(true);
                FolderNode fromRoot = builder.buildTree();
                FolderNode toRoot = new FolderNode(wa);
                setupShuttle(fromRoot, toRoot);
            }
            // Any reload, whether it succeeded or failed, turns advancing off.
            setCanAdvance(false);
        }

        layoutComponents();
    }

    public void onExit(HashStructure migrationState, TraversableContext wizardContext)
            throws TraversalException
    {
        // Get the selected modules from the shuttle
        JTreePicker to = (JTreePicker)mShuttle.getToPicker();
        FolderNode root = to.getRootNode();
        ItemNode[] items = root.getChildItems(true);

        ListStructure objs = ListStructure.newInstance();

        for (int i = 0; i < items.length; i++)
        {            
            // Only items of this node type are taken; their user objects are cast to
            // DesignerSequenceModel, and only the underlying data structure is stored, not the
            // model object itself.
            if (items[i] instanceof TransferableItemNode)
            {
                DesignerSequenceModel obj = (DesignerSequenceModel)items[i].getUserObject();
                objs.add(obj.getData());
            }
        }
        // SequenceSummaryPanel.createModuleSummary reads this list back under the same key, so the
        // two key strings must match.
        migrationState.putListStructure("JMIG_NEW_MODULES", objs);
    }

    /**
     * Groups the given models by name and returns only the names shared by two or more models,
     * each mapped to a ListSet of those models; for example, names A, B, A give {A: [a1, a2]} once
     * the second pass drops B. An empty input yields an empty map.
     */
    private HashMap checkNames(ListSet objs)
    {
        HashMap retval = new HashMap();
        Iterator iter = objs.iterator();
        while (iter.hasNext())
        {
            DesignerSequenceModel obj = (DesignerSequenceModel)iter.next();
            String name = obj.getName();
            if (retval.containsKey(name))
            {
                Object o = retval.get(name);
                // The first duplicate turns the single stored model into a ListSet holding both;
                // any later duplicates are appended to that ListSet.
                if (o instanceof DesignerSequenceModel)
                {
                    ListSet o2 = new ListSet();
                    o2.add(retval.remove(name));
                    o2.add(obj);
                    retval.put(name, o2);
                }
                else
                {
                    ((ListSet)o).add(obj);
                }
            }
            else
            {
                retval.put(name, obj);
            }
        }
        // Second pass drops names seen once. Removal goes through the iterator so the iteration
        // stays valid.
        Iterator keys = retval.keySet().iterator();
        while (keys.hasNext())
        {
            Object key = keys.next();
            if (retval.get(key) instanceof DesignerSequenceModel)
            {
                keys.remove();
            }
        }
        return retval;
    }

    /**
     * Wraps each HashStructure in a DesignerSequenceModel, keeping iteration order; returns null
     * rather than an empty collection when no list is given, so callers need to check for null.
     */
    public static Collection createSeqModels(ListStructure data)
    {
        if (data == null)
        {
            return null;
        }

        Collection retval = new ArrayList();
        Iterator iter = data.iterator();
        while (iter.hasNext())
        {
            retval.add(new DesignerSequenceModel((HashStructure)iter.next()));
        }

        return retval;
    }
}
