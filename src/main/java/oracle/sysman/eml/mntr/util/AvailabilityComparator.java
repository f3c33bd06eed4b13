package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * This comparator is used to compare rows that
 * contain the attribute: TB_TARGET_MIXIN.STATUS.
 * Status codes are 0 (down), 1 (up), 2 (error),
 * 3 (agentdown), 4 (agentunreachable), 5 (Blackout),
 * 6 (Status Pending).
 * This comparator IS NOT Consistent with equals in that
 * it disregards the type of target when determining equality.
 * Total Order on target name.
 */
public class AvailabilityComparator implements Comparator, Serializable
{
  /*
   * This is the expected key for the target state column
   * that is used for the default sorting algorithm.
   */
  private String name =
      "currentStatusCode";
  
  private TargetNameComparator m_nameComparator = 
      new TargetNameComparator();
  
  
  /*
   * These are the ranks for the sort of the up/down/error status
   * of the targets.  Note, negative means "lower", they just must
   * be different ranks.
   */
  private static int ERROR_AVAIL_ORDER= -1;
  /**
   * Only the relative order of these ranks matters. compare returns their raw difference, e.g. up
   * (-7) against error (-1) gives -6.
   */
  private static int AGENT_UNREACHABLE_AVAIL_ORDER= -2;
  private static int AGENT_DOWN_AVAIL_ORDER= -3;
  private static int DOWN_AVAIL_ORDER= -4;
  private static int STATUS_PENDING_AVAIL_ORDER= -5;
  private static int BLACKOUT_AVAIL_ORDER= -6;
  private static int UP_AVAIL_ORDER= -7;
  /**
   * Must stay below every real rank so unknown or unreadable statuses sort first.
   */
  private static int UNDEFINED_AVAIL_ORDER= -100;

  /** 
   * Default Constructor.
   * This will cause the TB_TARGET stats column 
   * currentStatusCode to be used for the ordering algorithm.
   */  
  public AvailabilityComparator()
  {
  }

  /**
   * Constructor that allows an arbitrary TB_TARGET stats key
   * to be used for the ordering algorithm.
   * @param name  the name of the TB_TARGET stats target status column
   */
  public AvailabilityComparator(String name)
  { 
    // A null or empty name is ignored, keeping the "currentStatusCode" default.
    if(name!= null && name.length()!= 0)
      this.name = name;
  }

  /**
   * Compare two rows using TB_TARGET_MIXIN.STATUS column.
   * Current ordering, lowest first, is:
   *   undefined < up < blackout < status pending < down
   *   < agent down < agent unreachable < error
   * Equal statuses are ordered by availability, then by target name.
   * @param o1 the first row to compare
   * @param o2 the second row to compare
   * @return a negative, zero or positive order number 
   */
  public int compare(Object o1, Object o2) {
    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;
    
    int currStatus1 = -1;
    try
    {
      // A value that is neither String nor Integer leaves -1, which the switch maps to
      // UNDEFINED_AVAIL_ORDER.
      Object val = obj1.selectValue(null, name);
      if(val instanceof String)
      {
        currStatus1 = 
          Integer.parseInt((String) val);
      }
      else if(val instanceof Integer)
      {
        currStatus1 = ((Integer) val).intValue();
      }
    }
    catch(Exception e)
    {
      // -1 is not a known status code, so a parse failure also becomes UNDEFINED_AVAIL_ORDER.
      currStatus1 = -1;
    }
    int currStatus2 = -1;
    try
    {
      Object val = obj2.selectValue(null, name);
      if(val instanceof String)
      {
        currStatus2 = 
          Integer.parseInt((String) val);
      }
      else if(val instanceof Integer)
      {
        currStatus2 = ((Integer) val).intValue();
      }
    }
    catch(Exception e)
    {
      currStatus2 = -1;
    }

    // Raw codes are not in display order, so they are mapped to ranks before comparing.
    switch(currStatus1)
    {
      // down
      case 0: 
        currStatus1= DOWN_AVAIL_ORDER;
        break;
        
      // up
      case 1: 
        currStatus1= UP_AVAIL_ORDER;
        break;
        
      // generic error
      case 2: 
        currStatus1= ERROR_AVAIL_ORDER;
        break;
        
      // agent down
      case 3: 
        currStatus1= AGENT_DOWN_AVAIL_ORDER;
        break;
        
      // agent unreachable
      case 4: 
        currStatus1= AGENT_UNREACHABLE_AVAIL_ORDER;
        break;
        
      // blackouted
      case 5:
        currStatus1= BLACKOUT_AVAIL_ORDER;
        break;
      case 6:
        currStatus1= STATUS_PENDING_AVAIL_ORDER;
        break;
        
      // undefined
      default:
        currStatus1= UNDEFINED_AVAIL_ORDER;
        break;
    }
    
    switch(currStatus2)
    {
      // down
      case 0: 
        currStatus2= DOWN_AVAIL_ORDER;
        break;
        
      // up
      case 1: 
        currStatus2= UP_AVAIL_ORDER;
        break;
        
      // generic error
      case 2: 
        currStatus2= ERROR_AVAIL_ORDER;
        break;
        
      // agent down
      case 3: 
        currStatus2= AGENT_DOWN_AVAIL_ORDER;
        break;
        
      // agent unreachable
      case 4: 
        currStatus2= AGENT_UNREACHABLE_AVAIL_ORDER;
        break;
        
      // blackouted
      case 5:
        currStatus2= BLACKOUT_AVAIL_ORDER;
        break;
      case 6:
        currStatus2= STATUS_PENDING_AVAIL_ORDER;
        break;
        
      // undefined
      default:
        currStatus2= UNDEFINED_AVAIL_ORDER;
        break;
        
    }
    
    // Sort on the status.  If different return.
    if (currStatus1 != currStatus2)
      return currStatus1 - currStatus2;

    // Give back one LOWER (in terms of availability) 
    // if the rows (either up/down/error) have the same status
    // value.

    String avail1Str = (String)obj1.selectValue(null, 
                                                "availName");
    // Read only after the statuses tie; rows without "availName" still compare.
    String avail2Str = (String)obj2.selectValue(null, 
                                                "availName");
    // Since the availName attribute is a string, we
    // must first convert.
    double avail1 = 0;
    try
    {
      if (avail1Str == null)
        avail1 = -1;
      else
        avail1 = Double.parseDouble(avail1Str);
    }
    catch (Exception e)
    {
      // A missing or unparsable availability counts as -1, below any real value such as 0.
      avail1 = -1;
    }
    double avail2 = 0;
    try 
    {
      if (avail2Str == null)
        avail2 = -1;
      else
        avail2 = Double.parseDouble(avail2Str);
    }
    catch (Exception e)
    {
      avail2 = -1;
    }

    // Lower availability sorts first.
    double retValDbl = (double) (avail1 - avail2);

    // Only the sign of the difference is kept. Casting a gap such as 0.4 to int would give 0 and
    // wrongly fall through to the name compare.
    int retVal = 0;
    // Make sure to tweak the double
    if (retValDbl > 0)
      retVal = 1;
    else if (retValDbl < 0)
      retVal = -1;

    // If the availability is equal, compare using names
    if (retVal == 0)
    {
      // Names give a total order among rows with the same status and availability.
      retVal = m_nameComparator.compare(o1, o2);
    }
    return retVal;
  }
}
