/*
 * Orders table rows held as DataObjects. Each row's severity string is parsed to an int and
 * compared first, ascending. Ties go to the parsed current value, and rows still tied are handed
 * to a TargetNameComparator held by each instance. An optional constructor prefix is put in front
 * of the "severity" and "currentValue" keys, so one class can read differently named columns.
 */
package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
* Comparator that sorts on the severity, then on the current value,
* then on the target name.
*/
public class NamedValueAndSevComparator
  implements Comparator, Serializable
{
    /**
     * Key prefix; empty by default, so the keys are plain "severity" and "currentValue".
     */
    private String name = "";
  private TargetNameComparator  m_nameComparator = new TargetNameComparator();

  public NamedValueAndSevComparator()
  {
  }

  public NamedValueAndSevComparator(String newName)
  {
    name = newName;
    // A null prefix becomes empty, since concatenating null would make keys such as
    // "nullseverity".
    if (name == null)
    {
        name = "";
    }
  }
  
    /**
    * Compares by severity, then by current value (missing or unparsable
    * values count as -1), then by target name.
    */
    public int compare(Object o1, Object o2)
  {
      DataObject obj1 = (DataObject)o1;
      DataObject obj2 = (DataObject)o2;
      int currStatus1 = -1;
      // With prefix "cpu" this reads "cpuseverity". A missing or non-numeric severity stays -1, so
      // it sorts before severity 0.
      String currStatusStr1 = (String) obj1.selectValue(null, name + "severity");
      if(currStatusStr1 != null)
      {
        try
        {
          currStatus1 = Integer.parseInt(currStatusStr1);
        }
        catch (NumberFormatException e)
        {
          currStatus1 = -1;
        }
      }
      int currStatus2 = -1;
      String currStatusStr2 = (String) obj2.selectValue(null, name + "severity");
      if(currStatusStr2 != null)
      {
        try
        {
          currStatus2 = Integer.parseInt(currStatusStr2);
        }
        catch (NumberFormatException e)
        {
          currStatus2 = -1;
        }
      }

      if(currStatus1 != currStatus2)
      {
        // Lower severity comes first, e.g. 1 - 2 = -1.
        return currStatus1 - currStatus2;
      }

      // now check values
      String avail1Str = (String) obj1.selectValue(null, name + "currentValue");
      String avail2Str = (String) obj2.selectValue(null, name + "currentValue");
      double avail1 = 0L;
      try
      {
        if(avail1Str == null)
          avail1 = -1;
        else
          avail1 = Double.parseDouble(avail1Str);
      }
      catch(NumberFormatException e)
      {
        avail1 = -1;
      }
      double avail2 = 0L;
      try
      {
        if(avail2Str == null)
          avail2 = -1;
        else
          avail2 = Double.parseDouble(avail2Str);
      }
      catch(NumberFormatException e)
        {
          avail2 = -1;
      }

        // The double difference is reduced to its sign because casting it would lose small gaps,
        // e.g. 0.4 - 0.3 would become 0.
        double retValDbl = avail1 - avail2;
        if(retValDbl > 0)
        {
            return 1;
        }
        else if(retValDbl < 0)
        {
            return -1;
        }
      else
      {
      	// same severity and value, fall back to the name
      	return m_nameComparator.compare(o1, o2);
      }
    }
}
