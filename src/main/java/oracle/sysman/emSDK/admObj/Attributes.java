package oracle.sysman.emSDK.admObj;

/**
 * The attributes of an AdminObject; subclasses add theirs as public fields. A commit keeps a
 * copy (clone) as the original attributes, which revert restores.
 */
public class Attributes implements Cloneable
{
  /** the object's name */
  public String name;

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
