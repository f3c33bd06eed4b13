/*
 * Keeps a static map from URLs to tree nodes, filled by setNodeForURL and emptied by
 * unsetNodeForURL, and receives version control events.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.ide.explorer.TNode;
import oracle.ide.vcs.VCSEvent;
import oracle.ide.vcs.VCSListener;

public class NavListener
  implements VCSListener
{
  private static final Logger LOGGER = 
    Logger.getLogger(NavListener.class.getName());
  
  private static Map<URL, TNode> s_nodes = new HashMap();

  public static void setNodeForURL(URL url, TNode node)
  {
    // A second call for the same URL replaces the earlier node.
    s_nodes.put(url, node);
  }

  public static void unsetNodeForURL(URL url)
  {
    s_nodes.remove(url);
  }

  private static void processDirectoryUpdates(URL[] urls)
  {
    // collect the nodes of the changed URLs
    Set<TNode> updates = new HashSet();
    for (URL changedURL : urls)
    {
      TNode node = s_nodes.get(changedURL);
      // URLs with no registered node are skipped.
      if (node != null)
        updates.add(node);
    }
  }

  public void notifyEvent(VCSEvent event)
  {
    switch (event.getEventType())
    {
    }
  }

}
