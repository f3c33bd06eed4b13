/*
 * Adapts a HomesSql row to the DataObject interface so table bindings can look up home fields by a
 * key string. Each selectValue call runs one getter on the wrapped HomesSql and returns its
 * string. Keys that match no branch yield null, and any error is returned as text rather than
 * thrown.
 */
package oracle.sysman.eml.ecm.patch;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.patch.repaccess.HomesSql;

public class OracleHomeDataObject implements DataObject
{
  private HomesSql m_home;

  public OracleHomeDataObject(HomesSql home)
  {
    m_home = home;
  }

  public Object selectValue(RenderingContext ctx, Object select)
  {
    String retVal = null;
    try
    {
         if(select.equals("homeInfo"))
      {
        retVal = m_home.getHomeInfo();
      }
      else if(select.equals("containerGuid"))
      {
        retVal = m_home.getContainerGuid();
      }
      else if(select.equals("homePlatform"))
      {
        retVal = m_home.getPlatform();
      }
      else if(select.equals("homeHost"))
      {
        retVal = m_home.getHost();
      }
      else if(select.equals("oracleHomeName"))
      {
        retVal = m_home.getOracleHomeName();
      }
      else if(select.equals("oracleHomePath"))
      {
        retVal = m_home.getOracleHomePath();
      }
      else if(select.equals("oracleHomePatchedStatus"))
      {
        retVal = m_home.getPatchAppliedStatus();
      }
    }
    catch(Throwable t)
    {
      // Any Throwable from a getter becomes the value "Error: " plus its message, so the table
      // still renders.
      retVal = "Error: " + t.getMessage();
    }
    return retVal;
  }
}
