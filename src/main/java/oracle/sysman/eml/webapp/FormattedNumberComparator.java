package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * FormattedNumber comparator implementation. Used for sorting the 
 * FormattedNumber data objects in the table rows.
 */
public class FormattedNumberComparator implements Comparator, Serializable 
{
  /**
   * Serializable lets the comparator travel with table state that is serialized.
   */
  private String key = null;
    
  public FormattedNumberComparator(String key) 
  {
    this.key = key;
  }

  /**
   * Order: null rows first, then rows whose value is not a FormattedNumber, then FormattedNumbers
   * ascending by number. Two non-FormattedNumber values compare as equal.
   */
  public int compare (Object obj1, Object obj2) 
  {
    FormattedNumber val1;
    FormattedNumber val2;
    double num1, num2, res;

    /**
     * Check for obj1 or obj2 or both null condition
     */
    if(obj1 == null && obj2 == null)
      return 0;
    else if(obj1 == null && obj2 != null)
      return -1;
    else if(obj1 != null && obj2 == null)
      return 1;
      
    // Non-null arguments must be DataObjects, otherwise this throws ClassCastException.
    obj1 = ((DataObject)obj1).selectValue(null, this.key);
    obj2 = ((DataObject)obj2).selectValue(null, this.key);
                
    if(obj1 instanceof FormattedNumber || obj2 instanceof FormattedNumber)
    {
      if(!(obj1 instanceof FormattedNumber))
      {
        return -1;
      }
      else if(!(obj2 instanceof FormattedNumber))
      {
        return 1;
      }
      
      val1 = (FormattedNumber)obj1;
      val2 = (FormattedNumber)obj2;
                
      num1 = val1.getNumber();
      num2 = val2.getNumber();
                
      /**
       * Sort the numbers in increasing order.
       * If both numbers are equal then return 0, 1 if number 1 
       * is greater than number 2 and -1 if number 2 is greater
       * than number 1
       */
      res = num1 - num2;

      // If the difference is NaN (either number is NaN), Double.compare places NaN after all
      // other numbers and treats two NaNs as equal.
      if(res == 0)
        return 0;
      else if(res > 0)
        return 1;
      else if(res < 0)
        return -1;
      else
        return Double.compare(num1, num2);
    }
                
    return 0;
  }
}
