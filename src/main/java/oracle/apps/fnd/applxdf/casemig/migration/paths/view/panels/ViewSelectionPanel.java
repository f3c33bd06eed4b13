/*
 * Lets the user pick views from a Designer workarea and records the choice in the shared wizard
 * state. onEntry loads the workarea contents for the connection named in the state and fills a
 * shuttle whose source tree comes from those contents and whose target tree starts empty. onExit
 * reads the target tree back and stores each chosen object's data under "JMIG_NEW_MODULES", which
 * the summary page later reads. The workarea query is only repeated when the connection name
 * changes.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.view.panels;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.migration.source.AbstractSelectionPanel;
import oracle.apps.fnd.applxdf.casemig.migration.source.TableJTreeBuilder;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.ModuleQuery;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.QueryCancelledException;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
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

public class ViewSelectionPanel extends AbstractSelectionPanel {

    public static final String HELP_ID = "f1_bgdwitableselection_html";

    private static final String LABEL = "JMIG_VIEW_SRC_RES_0003";

    public ViewSelectionPanel(){
      super(LABEL);
      setHelpID(HELP_ID);
      setDefaultTitle(MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_SRC_RES_0004"));
      setLayout(new BorderLayout(0,15));
    }

    public void onEntry(HashStructure migrationState, TraversableContext wizardContext){
      String waConnName = migrationState.getString("JMIG_DESIGNER_WORKAREA_CONNECTION");
      // Comparing with the cached name keeps the user's earlier picks when they step back and
      // forth without changing the connection; a null cache always counts as different.
      boolean waSame = (mWaConnName != null && mWaConnName.equals(waConnName));
      if(!waSame) {
        mWaConnName = waConnName;
        DesignerWorkareaModel dwm = mDesMan.getWorkarea(mWaConnName);
        String wa = dwm.getWorkarea();
        Element waDoc = null;
        try{
          ModuleQuery mq = new ModuleQuery(dwm);
          waDoc = mq.getWorkareaContents(null);
        }
        catch(SQLException e) {
          // Clearing the cached name makes the next entry query again rather than treat this
          // failed connection as already loaded.
          mWaConnName = null;
          // Show error dialog
          ExceptionDialog.showExceptionDialog(Context.newIdeContext(), 
              e, 
              MigrationUIConstants.m_resourceManager.getFormattedString("JMIG_SRC_RES_0003", new String[]{wa}));
        }
        catch(QueryCancelledException e) {
          mWaConnName = null;
          MessageDialog.error(Ide.getMainWindow(), 
              MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_SRC_RES_0006"),
              MigrationUIConstants.m_resourceManager.getString("JMIG_VIEW_SRC_RES_0007"),
              null);
        }

        // Build the selection shuttle from the workarea contents
        if(waDoc != null) {
          // The shuttle is only rebuilt when the query returned contents; on failure the previous
          // shuttle, if any, stays in place.
          mMigObjs = createViewModels(getExistingModules());
          TableJTreeBuilder builder = new TableJTreeBuilder(wa, waDoc);
          builder.setFilter(true);
          FolderNode fromRoot = builder.buildTree();
          FolderNode toRoot = new FolderNode(wa);
          setupShuttle(fromRoot, toRoot);
        }
        // Any change of workarea blocks advancing, even after a failed query, until the panel
        // allows it again.
        setCanAdvance(false);
      }
      // Runs on every entry, whether or not the workarea was reloaded.
      layoutComponents();
    }

    public void onExit(HashStructure migrationState, TraversableContext wizardContext) throws TraversalException {
      JTreePicker to = (JTreePicker)mShuttle.getToPicker();
      FolderNode root = to.getRootNode();
      ItemNode[] items = root.getChildItems(true);
      ListStructure objs = ListStructure.newInstance();
      // Only transferable nodes carry a DesignerRelationModel user object; other nodes, such as
      // folders, are skipped.
      for(int i=0; i<items.length; i++){
        if (items[i] instanceof TransferableItemNode) {
          DesignerRelationModel obj = (DesignerRelationModel)items[i].getUserObject();
          objs.add(obj.getData());
        }
      }
      // Replaces the whole list on each exit, so the state holds exactly what the target tree
      // holds now.
      migrationState.putListStructure("JMIG_NEW_MODULES", objs);
    }

    // Maps each name used by more than one object to the set of those objects
    private HashMap checkNames(ListSet objs){
      HashMap retval = new HashMap();
      Iterator iter = objs.iterator();
      while (iter.hasNext()){
        DesignerRelationModel obj = (DesignerRelationModel)iter.next();
        String name = obj.getName();
        // A name's first object is stored bare; the second turns the entry into a ListSet holding
        // both, and later ones are appended. For objects a1, b1, a2 named A, B, A, the map ends as
        // A to {a1, a2} and B to b1.
        if (retval.containsKey(name)){
          Object o = retval.get(name);
          if (o instanceof DesignerRelationModel){
            ListSet o2 = new ListSet();
            o2.add(retval.remove(name));
            o2.add(obj);
            retval.put(name, o2);
            continue;
          }
          ((ListSet)o).add(obj);
          continue;
        }
        retval.put(name, obj);
      }
      // Drop names that are used only once
      Iterator keys = retval.keySet().iterator();
      while (keys.hasNext()){
        Object key = keys.next();
        if (retval.get(key) instanceof DesignerRelationModel){
          // Removing through the iterator lets the map shrink during the walk; after this step B
          // from the example above is gone.
          keys.remove();
        }
      }
      return retval;
    }

    public static Collection createViewModels(ListStructure data){
      // A missing list gives null rather than an empty collection, so callers must check for null.
      if (data == null){
        return null;
      }
      Collection retval = new ArrayList();
      for (Iterator iter = data.iterator(); iter.hasNext(); ){
        retval.add(new DesignerRelationModel((HashStructure)iter.next()));
      }
      return retval;
    }

}
