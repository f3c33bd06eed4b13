// Stand-in for the web UI framework's BundleDataObject: the strings of a resource bundle by key.
package oracle.cabo.ui.data;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;

public class BundleDataObject implements DataObject
{
  public BundleDataObject(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    try
    {
      return (select == null) ? null : _bundle.getObject(select.toString());
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private final ResourceBundle _bundle;
}
