/*
 * Adds an "APPS: Generate XDF" entry to the IDE context menu when the clicked element is an
 * offline database schema object, and writes XDF output for the selected objects when the entry is
 * chosen. menuWillShow builds the action for GENERATE_ID and registers this instance as its
 * controller, so the IDE later calls update to enable the action and handleEvent to run it.
 * generate gets the offline object provider from the context. For each selected SchemaObjectNode
 * it then fetches the SchemaObject and passes it to GenerateXDF.generate together with the folder
 * that holds the node's URL, reusing one SXMLGenerator for the whole selection.
 */
package oracle.apps.fnd.applxdf.jdev.xdfgeneration;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.db.DBIcons;
import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.DBException;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;

public final class OfflineDBContextMenuListener implements Controller,
                          ContextMenuListener {


  private static String generateText = "Generate to...";
  /**
   * Command id shared by the action built in menuWillShow and the id checks in update and
   * handleEvent; all three must use this same value for the entry to work.
   */
  public static final int GENERATE_ID =
    Ide.findOrCreateCmdID(generateText);

  private Icon _icon;

  public OfflineDBContextMenuListener() {
    super();
  }

  public void menuWillShow(ContextMenu contextMenu) {

    Context c = contextMenu.getContext();
    Element e = c.getElement();


    // Only a schema object node gets the menu entry; provider folders, schema folders and any
    // other element get no item.
    boolean offlineSchemaObject = e instanceof SchemaObjectNode;


    if (offlineSchemaObject) {
      String generate="APPS: Generate XDF";
      IdeAction generateXDF = IdeAction.get(GENERATE_ID,
                                            null,
                                            generate,
                                            "Tools",
                                            new Integer(70),
                                            DBIcons.getIcon(10),
                                            null,
                                            true);
      // Registering this listener as the controller sends the IDE's update and handleEvent calls
      // for this action back to this class.
      generateXDF.addController(this);
      contextMenu.add(contextMenu.createMenuItem(generateXDF));
      
    }

  }

  /**
   * Loads label.png from this class's package on the first call and caches it, so later calls
   * return the same Icon instance.
   */
  public Icon getIcon() {
      if ( _icon == null ) {
          _icon = new ImageIcon(getClass().getResource("label.png"));
      }
      return _icon;
  }




  public void menuWillHide(ContextMenu contextMenu) {
  }

  /**
   * Returns false, so the IDE's default action on an element is never handled here.
   */
  public boolean handleDefaultAction(Context context) {
    return false;
  }


  private boolean isOfflineElement(Element e) {
    return OfflineDBUtil.isProviderFolder(e) ||
           OfflineDBUtil.isSchemaFolder(e) ||
           e instanceof SchemaObjectNode;
  }


  /**
   * Runs generate only when the action's id is GENERATE_ID; the result stays false in every case,
   * even after generating.
   */
  public boolean handleEvent(IdeAction ideAction, Context context) {
    boolean retval = false;
    int id = ideAction.getCommandId();

      if ( id ==  GENERATE_ID ) {
      generate( context );
    }

    return retval;

  }

  public boolean update(IdeAction ideAction, Context context) {
    boolean retval = false;
    // Without a project in the context, the action is reported as not handled and its enabled
    // state is left unchanged.
    if ( context.getProject() == null ) return retval;
    int id = ideAction.getCommandId();
    
      if ( id == GENERATE_ID ) {
          retval = true;
      }
      
      // The action is enabled only when its id matches; for other ids it is left as it was and
      // false is returned.
      if ( retval ) ideAction.setEnabled( true );

    return retval;

  }

  private void generate( Context c ) {
    OfflineDBObjectProvider dbProvider =
      OfflineDBObjectProvider.getDBObjectProvider(c);

    // Without a provider nothing can be looked up, so an error dialog is shown and no object is
    // generated.
    if (dbProvider == null) {
      MessageDialog.error(Ide.getMainWindow().getComponent(0),
                          "The context does not contain a provider. Try again, it works the second time",
                          "Internal Context Error", null);
      return;
    }

    String caption = "APPS: Generate XDF";
    Element[] selected = c.getSelection();


    SXMLGenerator gen = new SXMLGenerator();
 

      // Selected elements that are not SchemaObjectNode instances are skipped silently.
      for ( int i = 0; i < selected.length; i++ ) {
        if ( selected[i] instanceof SchemaObjectNode ) {
          try {
            SchemaObject so = dbProvider.getObject((SchemaObjectNode)selected[i]);

            boolean doGenerate = true;


            if ( doGenerate ) {
              // Output goes to the parent folder of the node's URL; for example, a node at
              // .../schema/EMP.table would write into .../schema.
              GenerateXDF.generate( gen, so, URLFileSystem.getParent
                                    (((SchemaObjectNode)selected[i]).getURL()),
                  c, null, false );
            }
          }
          catch(DBException dbe) {
            // Failures are caught per object, so one failing object shows a message and the loop
            // continues with the next selection.
            MessageDialog.information(Ide.getMainWindow(),
                                      "DB Exception: " + dbe.getMessage(), caption,
                                      null);
          }
          catch(Exception e) {
              MessageDialog.information(Ide.getMainWindow(),
                                      "Exception Generating XDF: " + e.getMessage(),
                                      caption, null);
          }
        }
      }
    }
}
