/*
 * Controller for the file navigator window, wrapping the window's default controller. It enables
 * and handles refresh only for this window, runs file delete through the parent with a refactor
 * manager installed that declines safe delete, and passes other commands on. A version control
 * listener, limited to file URLs, turns change events into directory refreshes through
 * refreshNodes, which maps each URL to the node of its nearest cached folder.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.net.URLFilter;
import oracle.ide.refactoring.RefactorManager;
import oracle.ide.vcs.VCSEvent;
import oracle.ide.vcs.VCSListener;
import oracle.ide.vcs.VCSManager;
import oracle.ide.view.View;

public class FileNavigatorController implements Controller
{
  private Controller m_parent;
  private FileNavigatorWindow m_view;

  private class VCSRefreshListener
    implements VCSListener
  {
    /**
     * Event types other than the three handled cases are ignored.
     */
    public void notifyEvent(VCSEvent event)
    {
      switch (event.getEventType())
      {
        case 1:
        case 2:
        case 4:
        {
          // parents sort before their children
          Set<URL> updates = new TreeSet(new Comparator<URL>()
          {
            public int compare(URL url1, URL url2)
            {
              URLFileSystemHelper h1 = URLFileSystem.findHelper(url1);
              // Both URLs must be handled by the same file system helper, because the comparison
              // uses url1's helper.
              assert h1 == URLFileSystem.findHelper(url2);
              if (h1.equals(url1, url2))
                return 0;
              else if (h1.isBaseURLFor(url1, url2))
                return -1;
              else if (h1.isBaseURLFor(url2, url1))
                return 1;
              String s1 = h1.getPath(url1);
              String s2 = h1.getPath(url2);
              return s1.compareTo(s2);
            }
          });
          for (URL changedURL : event.getURLs())
          {
            if (URLFileSystem.isDirectory(changedURL))
            {
              // only refresh directories
              updates.add(changedURL);
            }
            else
            {
              // refresh the directory containing the file
              URL parent = URLFileSystem.getParent(changedURL);
              if (parent != null)
                updates.add(parent);
            }
          }
          FileNavigatorController.refreshNodes(updates, 
            FileNavigatorController.this.m_view.getTreeExplorer());
          break;
        }
      }
    }
  }

  public static void refreshNodes(Set<URL> updates, TreeExplorer treeExplorer)
  {
    // Holds the folder URL that was last refreshed, or null, so entries under it can be skipped.
    URL previousUrl = null;
    TNode root          = treeExplorer.getRoot();
    for (URL changedURL : updates)
    {
      // no need to refresh this, prev one contains it
      if (previousUrl != null && 
          URLFileSystem.isBaseURLFor(previousUrl, changedURL))
        continue;
      // will now update something
      previousUrl = null;
      TNode node  = null;
      // The nearest cached folder may sit above changedURL. For example, updates /p/q and /p/q/r
      // with only /p cached refresh /p once and skip /p/q/r.
      DirectoryFolder folder = 
              FileElementFactory.getInstance().findClosestFolder(changedURL);
      // When no folder is cached, previousUrl stays null and nothing is refreshed for this URL.
      if (folder != null)
      {
        previousUrl = folder.getURL();
        node = treeExplorer.searchTNodeBreadthFirst(folder, root);
      }
      if (node != null)
      {
        refresh(treeExplorer, node);
      }
    }
  }

  public static void refresh(final TreeExplorer treeExplorer, final TNode node)
  {
        treeExplorer.refresh(node);
  }

  private static final class Filter
    implements URLFilter
  {
    /**
     * Only file: URLs reach VCSRefreshListener.
     */
    public boolean accept(URL url)
    {
      String urlProtocol = url.getProtocol();
      return "file".equals(urlProtocol);
    }
  }

  FileNavigatorController(Controller parent, FileNavigatorWindow view)
  {
    m_parent = parent;
    m_view = view;

    VCSManager manager = VCSManager.getVCSManager();
    // Registration happens in the constructor, so each controller instance adds its own listener.
    manager.addVCSListener(new VCSRefreshListener(), new Filter());
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    boolean dealtWith = false;
    switch (action.getCommandId())
    {
      // refresh
      case 51:
      {
        TNode node = ExplorerContext.getSingleTNode(context);
        if (node != null)
        {
          View view = context.getView();
          // Refresh requests from other views are still marked as handled, so the parent
          // controller never sees them.
          if(view == m_view)
          {
            refresh(node);
          }
        }
        dealtWith = true;
        break;
      }

      // delete file
      case 20:
      {
        // tell refactory manager not to handle this
        NullRefactorManager.hook();
        // The finally block removes the hooked manager even when the parent controller throws.
        try
        {
          // let the parent controller handle it
          dealtWith = m_parent.handleEvent(action, context);
        }
        finally
        {
          NullRefactorManager.unhook();
        }
        return dealtWith;
      }
    }
    return dealtWith || m_parent.handleEvent(action, context);
  }

  // custom refresh
  private void refresh(TNode node)
  {
    final TreeExplorer te = m_view.getTreeExplorer();
    this.refresh(te, node);
  }

  public boolean update(IdeAction action, Context context)
  {
    boolean updated;
    // Refresh is always enabled inside a FileNavigatorWindow, and every other case is decided by
    // the parent.
    if ((context.getView() instanceof FileNavigatorWindow) && 
        (action.getCommandId() == 51))
    {
      action.setEnabled(true);
      updated = true;
    }
    else
      updated = m_parent.update(action, context);
    return updated;
  }

  /**
   * A refactor manager that declines every safe delete and is installed only while a delete
   * command runs.
   */
  private static final class NullRefactorManager extends RefactorManager
  {
    private static NullRefactorManager s_instance = new NullRefactorManager();

    private static void hook()
    {
      // An existing manager is kept, so this one applies only when none is set.
      if (RefactorManager.INSTANCE == null)
        RefactorManager.INSTANCE = s_instance;
    }

    private static void unhook()
    {
      // Clears the slot only if it still holds this instance, leaving alone any manager set in the
      // meantime.
      if (RefactorManager.INSTANCE == s_instance)
        RefactorManager.INSTANCE = null;
    }

    public boolean canSafeDelete(Context context, URL[] urls)
    {
      return false;
    }

    public boolean safeDeleteFiles(Context context, URL[] urls)
    {
      return false;
    }
  }
}
