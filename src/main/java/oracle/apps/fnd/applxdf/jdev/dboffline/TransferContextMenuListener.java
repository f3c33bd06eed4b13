/*
 * Adds one command, labelled "APPS: Import to Offline Database", to the IDE context menu when the
 * selected element is an offline-database folder or object or a database connection node, and
 * opens TransferToOfflineWizard when it is chosen. menuWillShow registers this object as the
 * action's controller. The IDE then calls update to enable the action and handleEvent to run it,
 * and both compare the action's command id with the one looked up at class load.
 */
package oracle.apps.fnd.applxdf.jdev.dboffline;

import javax.swing.JMenuItem;

import oracle.apps.fnd.applxdf.jdev.dboffline.wizards.TransferToOfflineWizard;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.db.DBIcons;
import oracle.ide.db.model.DBObjectTypeNode;
import oracle.ide.db.model.DatabaseNode;
import oracle.ide.model.Element;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdevimpl.offlinedb.transfer.OfflineGenerateController;

/**
 * Provides a context-menu action on offline database elements and database
 * connections that launches the import to offline database wizard.
 */
public final class TransferContextMenuListener
  implements Controller, ContextMenuListener {
  /**
   * Command id looked up or created once under the name import_to_offline; update and handleEvent
   * both compare against this value.
   */
  private static final int TRANSFER_TO_OFFLINE_CMD_ID = 
      Ide.findOrCreateCmdID("import_to_offline");
  
 /**
  * Menu section placed one step after the Tools section of the context menu.
  */
 private static final float TRANSFER_SECTION_CTXT_MENU =
    MenuConstants.increment(MenuConstants.SECTION_TOOLS_CTXT_MENU);

  public TransferContextMenuListener() {
    super();
  }

  public void menuWillShow(ContextMenu contextMenu) {
    Context c = contextMenu.getContext();
    Element e = c.getElement();
    // The element is tested both ways; if it is neither offline nor a connection, the method
    // returns before any menu item is built.
    boolean offline = isOfflineElement(e);
    boolean online = isConnectionElement(e);
    boolean canGenerate = online;
    if (offline){
      OfflineDBObjectProvider pro =
     OfflineDBObjectProvider.getDBObjectProvider(c);
      if (pro != null){
        canGenerate = OfflineGenerateController.canGenerate(pro);
      }
    }

    //Only useful on offline db elements and connections
    if (!online && !offline) return;
    
    IdeAction transferOffline =
      IdeAction.get(TRANSFER_TO_OFFLINE_CMD_ID, null,
             "APPS: Import to Offline Database",
                           "Tools", new Integer(70), DBIcons.getIcon(10), null,
                           true);
    // Registering this listener routes the action's update and handleEvent calls to the methods
    // below.
    transferOffline.addController(this);

    JMenuItem mi = contextMenu.createMenuItem(transferOffline);
    mi.setIcon(DBIcons.getIcon(10));
    contextMenu.add(mi, TRANSFER_SECTION_CTXT_MENU);
  }

  public void menuWillHide(ContextMenu contextMenu) {
  }
  
  public boolean handleDefaultAction(Context context) {
    return false;
  }
  
  private boolean isOfflineElement(Element e){
    return OfflineDBUtil.isProviderFolder(e) ||
       OfflineDBUtil.isSchemaFolder(e) ||
       e instanceof SchemaObjectNode;
  }

  /**
   * A type folder qualifies only when its provider identifier is a String; a null identifier fails
   * the instanceof test.
   */
  private boolean isConnectionElement(Element e){
    return (e instanceof DatabaseNode) ||
      (e instanceof DBObjectTypeNode &&
        ((DBObjectTypeNode) e).getProviderIdentifier()instanceof String);
  }
  
  public boolean handleEvent(IdeAction action, Context c) {
    boolean retval = false;
    int id = action.getCommandId();
    if (id == TRANSFER_TO_OFFLINE_CMD_ID) {
      WizardManager.getInstance().getWizard(TransferToOfflineWizard.class)
        .invoke(c); 
      retval = true;
    }
    
    return retval;
  }

  public boolean update(IdeAction action, Context context) {
    boolean retval = false;
    // With no project in the context, the action is neither claimed nor enabled, and update
    // returns false.
    if (context.getProject() != null){
      int id = action.getCommandId();
      if (id == TRANSFER_TO_OFFLINE_CMD_ID) {
        retval =  true; 
      }
    
      if (retval){
        action.setEnabled(true);
      }

    }

    return retval;
  }
}
