// Stand-in for the web UI framework's DataObject: something a page reads values from by key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataObject
{
  public Object selectValue(RenderingContext context, Object select);
}
