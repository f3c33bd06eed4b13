/*
 * Orders AvailState objects by ascending start timestamp, so sorting with it puts the earliest
 * periods first.
 */
package oracle.sysman.eml.gensvc.view.data;

import java.util.Comparator;

class PeriodStartTimeComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
      AvailState obj1 = (AvailState)o1;
      AvailState obj2 = (AvailState)o2;
      // Equal starts compare as zero, and a null start in either period throws.
      return obj1.start.compareTo(obj2.start);
    }
}
