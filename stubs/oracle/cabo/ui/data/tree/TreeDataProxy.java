// Stand-in for the web UI framework's TreeDataProxy: how a tree's nodes open and are picked.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public interface TreeDataProxy
{
  /** "expanded", "collapsed" or "no" (a leaf). */
  public String getExpandable(RenderingContext context, DataObject node, int index);
  public boolean selectionEnabled(RenderingContext context);
}
