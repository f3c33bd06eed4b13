package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This comparator is used to compare rows that
 * contain up, down, and error attributes that are individually
 * named by constructor.
 * This attribute/value pair should represent the number of
 * targets of the given type on that row.  If the number of up,
 * down, or error targets (whichever has priority) on row 1
 * is less than on row 2, then row 1 will be considered
 * to be lessThan row 2.  If the numbers of targets with the
 * highest priority status are equal, a string compare is done with
 * the names of the targets in those rows.
 */
public class AvailabilityGroupComparator implements Comparator, Serializable
{
  /**
   * The array order is the priority order: the first key whose counts differ decides. The
   * constructors put error and down counts ahead of up counts.
   */
  private String[] keys;

  private TargetNameComparator m_nameComparator = 
    new TargetNameComparator();

  public AvailabilityGroupComparator(String[] keys)
  {
    // The caller's array is stored, not copied, so later changes to it change the ordering.
    this.keys = keys;
  }

  public AvailabilityGroupComparator(String upKey, String downKey)
  {
    keys = new String[2];
    keys[0] = downKey;
    keys[1] = upKey;
  }

  public AvailabilityGroupComparator(String upKey, String downKey, 
      String blackoutKey, String statusPendingKey)
  {
    keys = new String[4];
    keys[0] = downKey;
    keys[1] = statusPendingKey;
    keys[2] = blackoutKey;
    keys[3] = upKey;
  }

  public AvailabilityGroupComparator(String upKey, String downKey,
                                     String blackoutKey, String unknownKey,
                                     String statusPendingKey,
                                     String errorKey,
                                     String agentUnreachableKey,
                                     String agentDownKey)
  {
    keys = new String[8];
    keys[0] = errorKey;
    keys[1] = agentUnreachableKey;
    keys[2] = agentDownKey;
    keys[3] = downKey;
    keys[4] = statusPendingKey;
    keys[5] = blackoutKey;
    keys[6] = upKey;
    keys[7] = unknownKey;
  }

  public int compare(Object o1, Object o2)
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    // A null array or all-null keys makes every row compare by target name only.
    for (int i = 0; keys != null && i < keys.length; i++)
    {
      // Null entries, for statuses not supplied, are skipped instead of being looked up.
      if (keys[i] != null)
      {
        int numTargets1 = -1;
        try
        {
          Object val = obj1.selectValue(null, keys[i]);
          if(val instanceof String)
          {
            numTargets1 = 
              Integer.parseInt((String) val);
          }
          else if(val instanceof Integer)
          {
            numTargets1 = ((Integer) val).intValue();
          }
        }
        catch(Exception e)
        {
          // An absent or unparsable count becomes -1, so it sorts below a row reporting 0.
          numTargets1 = -1;
        }
        int numTargets2 = -1;
        try
        {
          Object val = obj2.selectValue(null, keys[i]);
          if(val instanceof String)
          {
            numTargets2 = 
              Integer.parseInt((String) val);
          }
          else if(val instanceof Integer)
          {
            numTargets2 = ((Integer) val).intValue();
          }
        }
        catch(Exception e)
        {
          numTargets2 = -1;
        }
        // Ascending, e.g. 1 down target against 3 gives -2, so rows with fewer targets in a
        // higher-priority status sort first.
        int diff = numTargets1 - numTargets2;
        if (numTargets1 != numTargets2) 
          return diff;
      }
    }
    // Reached only when every key's counts tie.
    return m_nameComparator.compare(o1, o2);
  }
}
