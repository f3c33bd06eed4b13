// Stand-in for the web UI framework's PageEventFlattenedDataSet: a table's rows read back from the
// parameters of a page event.
package oracle.cabo.servlet.ui.data;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.FlattenedDataSet;

public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  public PageEventFlattenedDataSet(PageEvent event, String name)
  {
    super(name, _parameters(event));
  }

  private static Map<String, String[]> _parameters(PageEvent event)
  {
    Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();
    for (Enumeration e = event.getParameterNames(); e.hasMoreElements(); )
    {
      String name = (String)e.nextElement();
      parameters.put(name, event.getParameterValues(name));
    }
    return parameters;
  }
}
