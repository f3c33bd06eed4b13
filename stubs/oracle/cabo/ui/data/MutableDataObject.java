// Stand-in for the web UI framework's MutableDataObject: a data object whose values can be set.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface MutableDataObject extends DataObject
{
  public void updateValue(RenderingContext context, Object select, Object value);
}
