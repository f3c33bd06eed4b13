// Stand-in for the web UI framework's KeyedDataObject: a data object that can list its keys.
package oracle.cabo.ui.data;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;

public interface KeyedDataObject extends DataObject
{
  public Enumeration keys(RenderingContext context);
}
