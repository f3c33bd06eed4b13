/*
 * The navigator window for the file tree. It holds the NavRoot taken from its tree context and
 * wraps the default controller in a FileNavigatorController the first time one is requested. It
 * also sets that root's workspace and project on every context it builds.
 */
package oracle.dbtools.raptor.filenav;

import java.util.EventObject;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.model.Folder;
import oracle.ideri.navigator.DefaultNavigatorManager;
import oracle.ideri.navigator.DefaultNavigatorWindow;

class FileNavigatorWindow extends DefaultNavigatorWindow
{
  private String m_title;
  private Controller m_controller;
  private NavRoot m_root;

  protected FileNavigatorWindow(Context treeContext, String windowId, String title)
  {
    super(treeContext, windowId);
    m_title = title;
    // The tree context's folder must be a NavRoot, or this cast fails.
    m_root = (NavRoot)(Folder)DefaultNavigatorManager.getFolderFromContext(treeContext);
  }

  public String getTitleName()
  {
    return m_title;
  }
  
  @Override
  public Controller getController()
  {
    if (m_controller == null)
      m_controller = new FileNavigatorController(super.getController(), this);
    return m_controller;
  }

  protected boolean isSaveExpansionState()
  {
    // save nodes that have been expanded by the user
    return true;
  }
  
  @Override
  public Context getContext(EventObject paramEventObject)
  {
    Context context   = super.getContext(paramEventObject);
    context.setWorkspace(m_root.getWorkspace());
    context.setProject(m_root.getProject());
    return context;
  }
}
