package oracle.sysman.emSDK.util.cabo;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A data object for the page framework's pages that is a map (callers read it as one): a select key gives the value
 * put under it.
 */
public class MapDataObject extends HashMap implements DataObject
{
  public MapDataObject()
  {
  }

  public MapDataObject(Map map)
  {
    super(map);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return get(select);
  }
}
