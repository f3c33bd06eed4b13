/*
 * Supplies one shared DataObject whose selectValue returns a JavaScript call that opens the
 * source-home list of values. getLovJSHomes ignores its arguments and always returns that static
 * instance. The call passes a single quoted string naming the five page fields to fill:
 * tableLovHomes('srcOHLoc,srcOHName,srcHost,srcClusterName,srcClusterNodes');
 */
package oracle.sysman.eml.ecm.cloneHome;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * This class set the lov value for calling the lov componeng
 * for selecting source homes
 */
public class CallLOVHomeSelect
{

  public CallLOVHomeSelect()
  {
  }

  /**
   * Every table and list name gets the same instance, so the returned script does not vary with
   * its arguments.
   */
  public static DataObject getLovJSHomes(RenderingContext rc,
                                          String tableName,
                                          String lovName)
  {
    return _LOV;
  }

  private static final DataObject _LOV = new LovJavaScript("tableLovHomes");
  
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
      // Clears this object's local property in the rendering context; the table argument is not
      // otherwise used.
      rc.getLocalProperty(0, _propKey, null);
      rc.setLocalProperty(_propKey, null);
      String lovName=_HOME;
      String homeName=_HOME_NAME;
      String host = _HOST; 
      String srcClusName = _CLUSTER;
      String srcNodes   = _NODES;
      StringBuffer s = new StringBuffer(
        _js.length() + lovName.length() + host.length()+homeName.length()+srcClusName.length() + srcNodes.length()+ 10);
      // The names are joined with commas inside one string literal, so the script receives a
      // single argument rather than five.
      s.append(_js).append("('").append(lovName).append(',');
      s.append(homeName).append(',').append(host).append(',').append(srcClusName).append(',').append(srcNodes).append("');");
      return s.toString();
    }

    private final String _js;
    private static final String _HOME = "srcOHLoc";
    private static final String _HOME_NAME = "srcOHName";    
    private static final String _HOST = "srcHost";
    private static final String _CLUSTER="srcClusterName";
    private static final String _NODES = "srcClusterNodes";
    private final Object _propKey = new Object();
    private static final String _IDXKEY = "homeLoc";
  }

}
