package oracle.sysman.emSDK.admObj;

/**
 * The attributes of a ComponentAdminObject; subclasses add theirs as public fields.
 */
public class ComponentAttributes implements Cloneable
{
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
