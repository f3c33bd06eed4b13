package oracle.sysman.emx;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * compare two version string. Use "." as delimiter. format like A.B.C.D.E(e.g. 11.1.1.4.3)
 */
public class VersionComparator implements Comparator
{
  /**
   * Stateless, so one instance can be shared or created per comparison.
   */
  public VersionComparator ( )
  {
  }
  /**
  * return max version from the list
  */
  public static String maxVersion( List verList)
  {
    if ( verList==null || verList.size() == 0)
	return null;

    // A TreeSet drops versions that compare equal, such as "1.0" and "1.00", so the result is
    // whichever of them was added first.
    TreeSet verTree  = new TreeSet(new VersionComparator());

    try
    {
	for ( int j=0; j<verList.size(); j++)
	  verTree.add((String)verList.get(j));
    }
    catch (Exception e)
    {
	// Any parse error from the comparator surfaces here as IllegalArgumentException, keeping the
	// original exception as its cause.
	IllegalArgumentException iae = new IllegalArgumentException(e.getMessage());
	iae.initCause(e);
	throw iae;
    }
    // The largest element by compare, which means the highest version.
    return (String)verTree.last();
  }


  /**
  * @param obj1 the first version string to be compared. 
  * @param obj2 the second version string to be compared.
  * @return -1, 0, 1 meaning <,=,> respectively
  * version comparison: assume format like A.B.C.D.E where A,B,C,D,E..are all non-negative integers. Classic comparison through A,B,C.....
  * if one of a field is null string "", it is smaller than any number in that field. e.g 11.1.1..3 < 11.1.1.0.3
  * if all common fields are equal, the version with fewer fields is smaller. e.g. 11.1.1 < 11.1.1.4 < 11.1.1.4.3
  */
  public int compare (Object obj1, Object obj2)
  {
    int minlen;
    String [] parts1, parts2;

    //0. parse input "." parts
    try{
    // Without the -1 limit, trailing empty fields are dropped, so "1." would equal "1".
    parts1 = obj1.toString().split("\\.",-1); //-1 so the last delimiter like 'b..' doesn't cause b being removed
    parts2 = obj2.toString().split("\\.",-1);
    }

    catch ( Exception e)
    {
	IllegalArgumentException iae = new IllegalArgumentException("some compare param is not a string");
	iae.initCause(e);
	throw iae;
    }

    //1. get min number of parts from both sides. because there could be unequal number of .
    minlen = parts1.length;
    if (parts2.length <  minlen)
	minlen = parts2.length;

    //2. compare nth part pairs
    for (int j=0; j<minlen; j++)
    {
	// -1 stands for an empty field, so it sorts below 0. For example "1..2" is less than "1.0.2".
	int num1=-1, num2 =-1;  //by default all null string.

	//3. check there could be only digit of null string
	if (!parts1[j].equals(""))
	{
	  try
	  {
	    // Values beyond the int range throw NumberFormatException and are rejected. A leading "+"
	    // parses, so "+1" equals "1".
	    num1=new Integer(parts1[j]);
	    if ( num1 < 0)  // reject negative numbers
	     throw new IllegalArgumentException("field "+j+ "of \"" + (String)obj1+"\" is not a non-negative integer or null string");
	  }
	  catch (NumberFormatException e)
	  {
	     throw new IllegalArgumentException("field "+j+ "of \"" + (String)obj1+"\" is not a non-negative integer or null string");
	  }
	 }

	if (!parts2[j].equals(""))
	{
	  try
	  {
	    num2=new Integer(parts2[j]);
	    if ( num2< 0)  // reject negative numbers
	     throw new IllegalArgumentException("field "+j+ "of \"" + (String)obj2+"\" is not a non-negative integer or null string");
	  }
	  catch (NumberFormatException e)
	  {
	     throw new IllegalArgumentException("field "+j+ "of \"" + (String)obj2+"\" is not a non-negative integer or null string");
	  }
	}

	if (num1 <  num2) return -1;
	if (num1 >  num2) return 1;
    }

    //must be all equal so far
    if (parts1.length < parts2.length) return -1; // obj1 shorter than obj2, smaller version
    if (parts1.length > parts2.length) return 1; // obj1 longer than obj2, bigger version
    return 0;
 }

}
