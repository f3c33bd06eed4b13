package oracle.sysman.eml.mntr.util;

/**
 * Operator codes for compareByOperator; the numeric values are what callers pass in.
 */
public class EMDUtil {

	public static final int GT  	= 0;
	public static final int EQ 		= 1;
	public static final int LT 		= 2;
	public static final int LE  	= 3;
	public static final int GE 		= 4;
	public static final int CONTAINS = 5;		// substring match, independent of datatype
	public static final int NE		 = 6;

			
  /* ------------------------------------------------------------
   * compareByOperator -- compare aValue1 to aValue2 according to the 
   * operator, and return a boolean value
   * Input: aValue1 -- first value
   *        aValue2 -- second value
   *        operator -- can be GT,EQ,LT,LE,GE,NE or CONTAINS
   *        datatype --- 0 for Number, 1 for String datatype
   * Return : boolean -- true, if the comparison holds,
   *				       false otherwise (also for null or empty values).
   * ------------------------------------------------------------	
   */
	public static boolean compareByOperator(String aValue1,
					 String aValue2,
					 int operator,
                                         int datatype) {
    double aDoubleValue1;
    double aDoubleValue2;
	
	if (aValue1 == null || aValue2 == null)
		return false;
	if (aValue1.equals("") || aValue2.equals("") )
		return false;
    
	
	double returnValue;
	// CONTAINS ignores datatype and is checked before any number parsing, so "12.5" contains "2."
	// holds.
	if (operator == CONTAINS)
		return (aValue1.indexOf(aValue2)>=0);

    if(datatype == 0) { // Number
        try {
            // Unparsable text makes the whole comparison false rather than throwing, e.g. "abc" GT
            // "1" is false.
            aDoubleValue1 = (Double.valueOf(aValue1)).doubleValue();
            aDoubleValue2 = (Double.valueOf(aValue2)).doubleValue();
            // We have to do this here, instead of doing it in the switch statement below,
            // so that we don't ever attempt to subtract strings.
            returnValue = (aDoubleValue1 - aDoubleValue2);
        } catch (Exception e) {
            return false;
        }
    } else if(datatype == 1) { // String
        // We have to do this here, instead of doing it in the switch statement below,
        // so that we don't ever attempt to subtract strings.
        returnValue = aValue1.compareTo(aValue2);
    } else {
        return false;
    }

    switch (operator) {
        case GT: return (returnValue > 0);
        case EQ: return (returnValue == 0);
        case LT: return (returnValue < 0);
        case LE: return (returnValue <= 0);
        case GE: return (returnValue >= 0);
		case NE: return (returnValue != 0);
        default: return false;
    }
	}
}
