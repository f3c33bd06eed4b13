package oracle.sysman.eml.gensvc.view.data;

import java.util.Comparator;

/**
 * This class compares two AvailState objects based on the
 * interval value.
 */
class PeriodDurationComparator implements Comparator 
{
  /**
   * Compare two items.
   */ 
  public int compare(Object o1, Object o2) 
  {
    AvailState obj1 = (AvailState) o1;
    AvailState obj2 = (AvailState) o2;

    // Note that this sorts the list in descending order.
    return -(new Double(obj1.interval)).compareTo(new Double(obj2.interval)); 
  }
}
