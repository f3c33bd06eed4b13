/*
 * Sorts table rows, given as DataObjects, by the OutageEndTime each holds under one key, ordering
 * by its date rather than its display text.
 */
package oracle.sysman.eml.rca;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.ui.data.DataObject;

class OutageEndTimeComparator implements Comparator, Serializable
{

  private String key = null;

  public OutageEndTimeComparator(String k)
  {
    key = k;
  }

  /**
   * Null rows sort first; a row whose value under the key is not an OutageEndTime sorts before one
   * that is, and two such rows tie.
   */
  public int compare(Object o1, Object o2)
  {
    if(o1 == null && o2 == null)
       return 0;
    if(o1 == null && o2 != null)
       return -1;
    if(o1 != null && o2 == null)
       return 1;

    Object obj1 = ((DataObject) o1).selectValue(null, key);
    Object obj2 = ((DataObject) o2).selectValue(null, key);

    if(!(obj1 instanceof OutageEndTime) && !(obj2 instanceof OutageEndTime)) {
       return 0;
    } else if (!(obj1 instanceof OutageEndTime)) {
      return -1;
    } else if (!(obj2 instanceof OutageEndTime)) {
      return 1;
    } else {
       OutageEndTime val1 = (OutageEndTime) obj1;
       OutageEndTime val2 = (OutageEndTime) obj2;
       // Both dates must be non-null; for example, an end date one hour later than the other
       // compares as 1, an equal date as 0.
       Date dt1 = val1.getDate();
       Date dt2 = val2.getDate();
       if (dt1.after(dt2)) {
          return 1;
       } else if (dt1.before(dt2)) {
          return -1;
       } else {
         return 0;
       }
    }
  }
}
