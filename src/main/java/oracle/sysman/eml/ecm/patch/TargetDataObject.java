package oracle.sysman.eml.ecm.patch;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;

/**
 * A DataObject exposing the fields of a TargetsSql by select name.
 *  
 */
public class TargetDataObject implements DataObject
{

  /**
   * Constructor
   * 
   * @param target TargetsSQL get target info
   */
  public TargetDataObject(TargetsSql target)
  {
    m_target = target;
  }

  /**
   * Returns the value for the specified select value, or null if the name
   * is unknown.
   * 
   * @param context RenderingContext
   * @param select the name of a value to retrieve
   * @return the value
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    try
    {
      // The names are matched exactly; an unknown name gives null, and a null select throws, which
      // the catch turns into an error string.
      if( select.equals("targetName") )
        return m_target.getTargetName();
      else if( select.equals("targetType") )
        return m_target.getTargetType();
      else if( select.equals("targetPlatform") )
        return m_target.getTargetPlatform();
      else if( select.equals("targetRelease") )
        return m_target.getTargetRelease();
      else
        return null;
    }
    catch (Throwable t)
    {
        return "Error: " + t.getMessage();
    }
  }

  // Attributes
  private TargetsSql m_target;
}
