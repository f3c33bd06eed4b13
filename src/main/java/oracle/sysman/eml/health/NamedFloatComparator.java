/*
 * Orders two DataObjects by the number stored under one key, where the value may be a Float or a
 * String parsed into a Float. Strings that fail to parse sort before every other value, and nulls
 * sort before real numbers.
 */
package oracle.sysman.eml.health;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/*
 * Comparator class for Float values of a named column of two DataObjects - String values are parsed as floats
 *
 */

 public class NamedFloatComparator implements Comparator,Serializable
{
  /**
   * Key looked up in each DataObject; the constructors never leave it null, so the default is "".
   */
  private String name = "";

  public NamedFloatComparator()
  {
  }

  public NamedFloatComparator(String newName)
  {
    name = newName;
    if(name == null) name = "";
  }

  public int compare(Object o1, Object o2)
  {
    // Arguments that are not DataObjects fail here with ClassCastException.
    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;

    Float value1;
     if(obj1.selectValue(null,name) instanceof String)
         {
      try
      {
        value1 = new Float((String)obj1.selectValue(null,name));
      } catch (NumberFormatException e)
      {
       // An unparsable first value sorts before the second, unless the second is also unparsable.
       if(obj2.selectValue(null,name) instanceof String)
       {
         try
         {
           // Parsed only to test whether the second value is also unparsable; the result is
           // discarded.
           new Float((String)obj2.selectValue(null,name));
         } catch (NumberFormatException e2)
         {
           return 0;
         }
       }
       return -1;
      }
    }
    else value1 = (Float)obj1.selectValue(null,name);

    Float value2;
    if(obj2.selectValue(null,name) instanceof String)
    {
      try
      {
        value2= new Float((String)obj2.selectValue(null,name));
      } catch (NumberFormatException e)
      {
       // The second value failed to parse, so it sorts first whatever value1 holds.
       return 1;
      }
    }
    else value2 = (Float)obj2.selectValue(null,name);
    if ((value1 != null) && (value2 != null))
    {
      float thisone = value1.floatValue();
      float thatone = value2.floatValue();
      // For example, "2.5" against a Float of 3.0 gives 2.5 < 3.0, so the result is -1.
      if (thisone == thatone)
      {
        return 0;
      }
      else if (thisone < thatone)
      {
        return -1;
      }
      else
      {
        return 1;
      }
    }
    else if ((value1 == null) && (value2 == null))
    {
      return 0;
    }
    else if (value1 == null)
    {
      // A null first value sorts before a real second number.
      return -1;
    }
    else
    {
      return 1;
    }
  }

}
