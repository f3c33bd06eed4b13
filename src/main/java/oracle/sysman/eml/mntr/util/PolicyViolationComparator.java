package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
* Sorts rows by their critical, then warning, then informational policy
* violation counts (larger counts first), then by target name.
*/
public class PolicyViolationComparator 
  implements Comparator, Serializable
{
	private TargetNameComparator m_nameComparator = new TargetNameComparator();

  public PolicyViolationComparator()
  {
  }

  /** @return 0 if the violation counts and names are the same,
  * otherwise a positive or negative number
  */
  public int compare(Object o1, Object o2)
  {
    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;

    int num1 = 0;
    try
    {
      // A missing count is null, and parseInt(null) throws NumberFormatException, so missing
      // counts become -1 and sort after any real count.
      num1 = Integer.parseInt((String) obj1.selectValue(null, "policyCriticalCountName"));
    }
    catch (NumberFormatException e)
    {
      num1 = -1;	
    }
    int num2 = 0;
    try
    {
      num2 = Integer.parseInt((String) obj2.selectValue(null, "policyCriticalCountName"));
    }
    catch (NumberFormatException e)
    {
       num2 = -1;	
    }

    // Descending order: counts of 5 and 2 give 2 - 5 = -3, so the row with 5 sorts first.
    int diff = num2 - num1; // reversed order, we want the bigger number first
    if(diff != 0)
    {
      return diff;
    }

    try
    {
      num1 = Integer.parseInt((String) obj1.selectValue(null, "policyWarningCountName"));
    }
    catch (NumberFormatException e)
    {
      num1 = -1;	
    }
    try
    {
      num2 = Integer.parseInt((String) obj2.selectValue(null, "policyWarningCountName"));
    }
    catch (NumberFormatException e)
    {
       num2 = -1;	
    }

    diff = num2 - num1; // reversed order, we want the bigger number first
    if(diff != 0)
    {
      return diff;
    }

    try
    {
      num1 = Integer.parseInt((String) obj1.selectValue(null, "policyInformationCountName"));
    }
    catch (NumberFormatException e)
    {
      num1 = -1;	
    }
    try
    {
      num2 = Integer.parseInt((String) obj2.selectValue(null, "policyInformationCountName"));
    }
    catch (NumberFormatException e)
    {
       num2 = -1;	
    }

    diff = num2 - num1; // reversed order, we want the bigger number first
    if(diff == 0)
    {
      // all counts are equal, fall back to the name
      diff = m_nameComparator.compare(o1, o2);
    }

    return diff;
  }
}
