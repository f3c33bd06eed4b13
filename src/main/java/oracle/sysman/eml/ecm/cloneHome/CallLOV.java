package oracle.sysman.eml.ecm.cloneHome;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This class set the lov value for calling the lov componeng
 * for selecting hostnames for input text box
 */
public class CallLOV
{
  public CallLOV()
  {
  }

  public static DataObject getLovJS(RenderingContext rc,
                                    String          tableName,
                                    String          lovName)
  {
    return _LOV;
  }

  /**
   * One shared instance serves every call, whatever the table name and LOV name passed in.
   */
  private static final DataObject _LOV = new LovJavaScript("tableLov");
  
  /**
   * DataObject implementation that invokes a javascript popup dialog
   * containing a lov.
   */
  private static class LovJavaScript implements DataObject
  {

    /**
     * Constructs a LovJavaScript using the specified javascript function.
     */
    public LovJavaScript(String jsFunctionName)
    {
      _js = jsFunctionName;
    }

    private static final class Counter { public int count = 0; }
    
    public Object selectValue(RenderingContext rc,
                              Object           table)
    {
      // The local property is cleared before the call is built and set to the table afterwards.
      rc.getLocalProperty(0, _propKey, null);
      rc.setLocalProperty(_propKey, null);
      String tableName = table.toString();
      // Include a map "counter" instance in the rendering context to
      // make the dialog id for this field unique
      Counter c = (Counter) rc.getProperty(_IDXKEY, tableName);
      if (c == null)
      {
        c = new Counter();
      }
      rc.setProperty(_IDXKEY, tableName, c);

      // Build dialog id name (tableName:host:count)
      String lovName="host";
      StringBuffer s = new StringBuffer(
        _js.length() + tableName.length() + lovName.length() + 10);
      s.append(_js).append("('").append(tableName).append(':');
      s.append(lovName).append(':').append(c.count++).append("');");
      rc.setLocalProperty(_propKey, table);
      return s.toString();
    }

    private final String _js;
    private static final String _HOST = "host";
    
    private final Object _propKey = new Object();
    private static final String _IDXKEY = "cloneHome";
  }
  
}
