/*
 * Singleton navigator manager for the file navigator. Its constructor registers tree filters that
 * map NavRoot data to ProjectRootFilter and directory data to DirectoryFilter. initialize adds the
 * show-navigator action to the View menu. The manager supplies the window, its title, its view
 * category and its docking position, and creates no toolbar toggle.
 */
package oracle.dbtools.raptor.filenav;

import javax.swing.JMenuItem;

import oracle.dbtools.raptor.navigator.DatabaseNavigatorManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.ViewId;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.view.View;
import oracle.ideri.navigator.DefaultNavigatorManager;

public class FileNavigatorManager extends DefaultNavigatorManager
{
  private static final String FILE_ROOT = "Files";
  /**
   * Both names are built from FILE_ROOT, giving Files.jpr and Files.jws.
   */
  static final String DEFAULT_PROJECT_NAME = FILE_ROOT + ".jpr";
  static final String WORKSPACE_FILENAME = FILE_ROOT + ".jws";
  private static final String FILE_NAVIGATOR_WINDOW_ID = "FileNavigatorWindow";

  private static final String FILE_NAV_CMD = 
      "FileNavigator.SHOW_NAVIGATOR";
  /**
   * The command id is looked up or created once, when the class loads.
   */
  private static final int FILE_NAV_CMD_ID = Ide.findOrCreateCmdID(FILE_NAV_CMD);

  private static FileNavigatorManager s_instance;

  public static FileNavigatorManager getInstance()
  {
    if (s_instance == null)
      s_instance = new FileNavigatorManager();
    return s_instance;
  }

  private FileNavigatorManager()
  {
    super();
    
    registerFilter(NavRoot.class, ProjectRootFilter.class, null);
    registerFilter(DirectoryRoot.class, DirectoryFilter.class, null);
    registerFilter(DirectoryFolder.class, DirectoryFilter.class, null);
  }

  @Override
  public void initialize()
  {
    super.initialize();

    // Show Navigator | View menu
    IdeAction action = getShowAction();
    Menubar menu = Ide.getMenubar();
    // The menu item gets the connection navigator weight and is placed in the View menu's
    // navigator section.
    JMenuItem item = menu.createMenuItem(action, MenuConstants.WEIGHT_VIEW_CONNECTION_NAVIGATOR);
    menu.add(item, MenuManager.getJMenu("View"), MenuConstants.SECTION_VIEW_NAVIGATOR);
  }

  @Override
  protected IdeAction createShowNavigatorAction()
  {
    return IdeAction.get(FILE_NAV_CMD_ID);
  }
  
  protected NavigatorWindow createNavigatorWindow()
  {
    // Each new window gets a fresh NavRoot as the root of its tree.
    return createNavigatorWindow(new NavRoot(), true, 1);
  }

  protected String getDefaultName()
  {
    return FILE_ROOT;
  }

  protected String getViewCategory()
  {
    return FILE_NAVIGATOR_WINDOW_ID;
  }
  
  static boolean isFileNavigatorContext(Context context)
  {
    View view = context.getView();
    // The context menu listener uses this to limit forwarding to this navigator's menus.
    return view instanceof FileNavigatorWindow;
  }
  

  protected IdeAction createToggleToolbarAction()
  {
    // no toolbar
    return null;
  }

  /**
   * Docks next to the database navigator window when it exists. Otherwise it docks next to the
   * IDE's default explorer, and that dockable stays null if no explorer manager is available.
   */
  protected DockingParam createNavigatorDockingParam()
  {
    DockingParam undockedPosition = new DockingParam();

    NavigatorManager sqlManager = DatabaseNavigatorManager.getInstance();
    if ( sqlManager!=null && sqlManager.getNavigatorWindow()!=null )
    {
      // SQL navigator in place, so use that
      undockedPosition.setPosition(sqlManager.getNavigatorWindow(), 
          4,
          0);
    } 
    else 
    {
      Dockable dockable = null;
      ExplorerManager explorerManager = ExplorerManager.getExplorerManager();
      if (explorerManager != null)
      {
        ViewId defaultExplorerViewId = explorerManager.getDefaultViewId();
        DockStation dockStation = DockStation.getDockStation();
        dockable = dockStation.findDockable(defaultExplorerViewId);
      }
      undockedPosition.setPosition(dockable,
          2, 0);
    }

    return undockedPosition;
  }

  protected NavigatorWindow createNavigatorWindow(Context context, 
                                                  ViewId viewId)
  {
    // The window title is FILE_ROOT, which is also the default name.
    return new FileNavigatorWindow(context, viewId.getId(), FILE_ROOT);
  }
}
