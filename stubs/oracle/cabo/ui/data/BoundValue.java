// Stand-in for the web UI framework's BoundValue: an attribute value worked out when a page renders.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
