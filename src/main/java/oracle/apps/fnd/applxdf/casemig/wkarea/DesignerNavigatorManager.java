/*
 * Supplies a single lazily created navigator manager that builds a dockable navigator window
 * rooted at the Designer connections node. DesignerAddin.initialize fetches the instance and calls
 * initialize, which adds the show-navigator action to the View menu. The inherited navigator
 * framework then calls the protected create and get hooks to build the show and toolbar-toggle
 * actions, the docking position and the window. When docking, the window tabs with the workspace
 * navigator if one exists and otherwise positions itself by the explorer's default view.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsNode;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ideri.navigator.DefaultNavigatorManager;
import oracle.javatools.icons.OracleIcons;

final class DesignerNavigatorManager
    extends DefaultNavigatorManager
{

   // the default name and the view category of the navigator window
   private static final String NAVIGATOR_DEFAULT_NAME =
      "DesignerNavigatorName";
   private static final String NAVIGATOR_WINDOW_ID =
      "DesignerNavigatorWindow";

   /**
    * This command id backs the toolbar-toggle action built in createToggleToolbarAction.
    */
   private static final int TOGGLE_TOOLBAR_CMD_ID =
      Ide.findOrCreateCmdID("DesignerNavigator.TOGGLE_TOOLBAR_CMD_ID");
   
   private static DesignerNavigatorManager mDesignerNavigatorManager;

   private DesignerNavigatorManager()
   {
   }
  
  /**
   * The first call creates the instance, and later calls return that same object.
   */
  public static DesignerNavigatorManager getDesignerNavigatorManager(){
     if (mDesignerNavigatorManager == null)
     {
       mDesignerNavigatorManager = new DesignerNavigatorManager();
     }
     return mDesignerNavigatorManager;
    
  }

   public void initialize()
   {
      super.initialize();

      // Add the show navigator action to the View menu
       IdeAction action = getShowAction();
       Menubar menuMgr = Ide.getMenubar();
       // The menu item reuses the connection navigator's weight and goes into the View menu's
       // navigator section.
       JMenuItem designerNavigatorMenuItem =
           menuMgr.createMenuItem(action, MenuConstants.WEIGHT_VIEW_CONNECTION_NAVIGATOR);

       JMenu viewMenu = MenuManager.getJMenu("View");
       menuMgr.add(designerNavigatorMenuItem, viewMenu, MenuConstants.SECTION_VIEW_NAVIGATOR);
   }

   private static final int DESNAV_CMD_ID =
     Ide.findOrCreateCmdID("designer_workarea_navigator");
   
   protected String getViewCategory()
   {
      return NAVIGATOR_WINDOW_ID;
   }

   protected String getDefaultName()
   {
      return NAVIGATOR_DEFAULT_NAME;
   }

   protected IdeAction createShowNavigatorAction()
   {
      // The command looked up for DESNAV_CMD_ID and the action label both come from resource
      // string 0. The icon is the database-connection icon.
      return IdeAction.get(DESNAV_CMD_ID,

                           AddinManager.getAddinManager().getCommand(DESNAV_CMD_ID,DESNAV_CMD),
                           Res.getString(0),

                           IdeMainWindow.ACTION_CATEGORY_VIEW,
                           Res.getInteger(4),

                           OracleIcons.getIcon("dbconn.png"),

                           /* longDescription */ null,

                           /* enabled */ true);
   }

   protected DockingParam createNavigatorDockingParam()
   {
    // tab with the workspace navigator if there is one
   DockingParam param = new DockingParam();
    // The window tabs with the workspace navigator only if that manager exists and already has a
    // window. Otherwise, host stays null when there is no explorer manager, and the position is
    // set relative to whatever host was found.
    NavigatorManager navMgr = NavigatorManager.getWorkspaceNavigatorManager();

    if (navMgr != null && navMgr.getNavigatorWindow() != null)
    {
        param.setTabbedWith(navMgr.getNavigatorWindow());
    }
    else
    {
        // set the position based on the explorer manager location
        ExplorerManager mgr = ExplorerManager.getExplorerManager();
        Dockable host = null;
        if (mgr != null)
        {
        // there must be an explorer window so dock in line with it
            ViewId id = mgr.getDefaultViewId();
            host = DockStation.getDockStation().findDockable(id);
        }

        param.setPosition(host,
                                2,
                                0);

        // With no workspace navigator manager at all, this manager registers itself as the
        // workspace navigator manager, so later calls tab with this window.
        if (navMgr == null)
        {
            NavigatorManager.setWorkspaceNavigatorManager(this);
        }
    }
   
    return param;
   }
   
   protected float getToggleToolbarMenuWeight()
   {
      return MenuConstants.WEIGHT_VIEW_CONNECTION_NAVIGATOR;
   }

   protected IdeAction createToggleToolbarAction()
   {
    // The action has no command class or icon, and its label is resource string 2.
    return IdeAction.get(TOGGLE_TOOLBAR_CMD_ID,
                                 null,
                                 VIEW_DESNAV_TOOLBAR,
                                 IdeMainWindow.ACTION_CATEGORY_VIEW,
                                 Integer.valueOf(0),
                                 null,
                                 null,
                                 true);
   }


    public HelpInfo getHelpInfo(){
        return new HelpInfo("f1_ideconnectionnavigator_html");
    } 

   protected void configureNavigator(NavigatorWindow navigator)
   {
      // nothing is done custom in this case
   }

   // creates the navigator window rooted at the designer connections node
   protected NavigatorWindow createNavigatorWindow()
   {
     boolean showRoot = true;
     // DesignerAddin.getConnectionsNode creates the node on first use, so this window is rooted at
     // the same node that DesignerAddin adds to the IDE system.
     DesignerConnectionsNode conn = DesignerAddin.getConnectionsNode();
        if(conn != null){
            
          return createNavigatorWindow( conn , showRoot, 0);
          
       }
     
    return null;
    
   }

   /**
    * The method only delegates to the inherited context-and-view-id window creation.
    */
   protected NavigatorWindow createNavigatorWindow(Context context, ViewId viewId)
   {
    return super.createNavigatorWindow(context, viewId);
   }

   /**
    * Both strings are static fields initialized after the command ids. They are read only when the
    * create hooks run, which happens after the class has finished initializing.
    */
   private static final String DESNAV_CMD =
                       Res.getString(0);
   private static final String VIEW_DESNAV_TOOLBAR =
                       Res.getString(2);
}
