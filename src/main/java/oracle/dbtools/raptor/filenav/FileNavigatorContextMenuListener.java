/*
 * Passes context menu events and default actions on to the version control manager's context menu
 * listeners, which are fetched anew on each call.
 */
package oracle.dbtools.raptor.filenav;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.vcs.VCSManager;

public final class FileNavigatorContextMenuListener
  implements ContextMenuListener
{
  public FileNavigatorContextMenuListener() {}

  // handle default action
  public boolean handleDefaultAction(Context context)
  {
    // The first listener that handles the action ends the loop, and later listeners are not asked.
    ContextMenuListener[] listeners = getVCSContextMenuListeners();
    // ask vcs listeners 
    for (ContextMenuListener listener : listeners)
    {
      if (listener.handleDefaultAction(context))
        return true;
    }
    return false;
  }

  public void menuWillHide(ContextMenu menu)
  {
    // Unlike menuWillShow, this forwards the event for every menu, not only for file navigator
    // menus.
    ContextMenuListener[] listeners = getVCSContextMenuListeners();
    // forward to vcs listeners 
    for (ContextMenuListener listener : listeners)
    {
      listener.menuWillHide(menu);
    }
  }

  public void menuWillShow(ContextMenu menu)
  {
    // Only menus opened from a FileNavigatorWindow reach the listeners.
    if ( FileNavigatorManager.isFileNavigatorContext(menu.getContext()))
    {
      ContextMenuListener[] listeners = getVCSContextMenuListeners();
      // forward to vcs listeners 
      for (ContextMenuListener listener: listeners)
      {
        listener.menuWillShow(menu);
      }
    }
  }
  
  private static ContextMenuListener[] getVCSContextMenuListeners()
  {
    VCSManager manager = VCSManager.getVCSManager();
    return manager.getContextMenuListeners();
  }
}
