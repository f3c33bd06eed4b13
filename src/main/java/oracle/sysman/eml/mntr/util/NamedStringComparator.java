package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
* <b>Used for sorting on tables, which is given the default sort option</b>
<b>Useful for doing alphabetical sorts on table columns.</b>
*/
public class NamedStringComparator
  implements Comparator, Serializable
{
    /**
     * Empty unless the constructor gets a non-null name, so a null name looks up the key "".
     */
    private String keyName = "";

  public NamedStringComparator(String name)
  {
    if(name != null)
    {
      keyName = name;
    }
  }

    public int compare(Object o1, Object o2)
  {
      DataObject obj1 = (DataObject)o1;
      DataObject obj2 = (DataObject)o2;
      String name1 = null;
      String name2 = null;

        // Uses toString only when neither value is a String. If exactly one value is a String,
        // both are cast, and a non-String value throws ClassCastException.
        if(!(obj1.selectValue(null, keyName) instanceof String) &&
            !(obj2.selectValue(null, keyName) instanceof String))
        {
            // we dont know what type of object it is
      if(obj1.selectValue(null, keyName) != null)
      {
                name1 = obj1.selectValue(null, keyName).toString();
      }
      if(obj2.selectValue(null, keyName) != null)
      {
                name2 = obj2.selectValue(null, keyName).toString();
      }
        }
        else
      {
            name1 = (String)obj1.selectValue(null, keyName);
            name2 = (String)obj2.selectValue(null, keyName);
        }

        // Null values sort before any non-null value.
        if(name1 == null && name2 == null)
        {
            return 0;
        }
        else if(name1 == null && name2 != null)
        {
            return -1;
        }
        else if(name1 != null && name2 == null)
        {
            return 1;
        }

        // for case-insensitive sort
        return String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
    }
}
