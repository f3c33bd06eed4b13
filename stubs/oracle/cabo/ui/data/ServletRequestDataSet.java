// Stand-in for the web UI framework's ServletRequestDataSet: a table's rows read back from a request.
package oracle.cabo.ui.data;

import javax.servlet.http.HttpServletRequest;

public class ServletRequestDataSet extends FlattenedDataSet
{
  public ServletRequestDataSet(HttpServletRequest request, String name)
  {
    super(name, request.getParameterMap());
  }

  public static int getDataSetLength(HttpServletRequest request, String name)
  {
    return new ServletRequestDataSet(request, name).getLength();
  }
}
