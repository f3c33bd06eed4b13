package oracle.sysman.eml.mntr.host;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Utility class holding composite keys and their parts, kept sorted by
 * descending total CPU utilization.
 */

public class CompositeKeyUtil {

	/**
	 * Holds KeyParts rows ordered by total_cpu_util, highest first. sortInsertDescending keeps
	 * this order, which the top-3 logic relies on.
	 */
	Vector keyValueVector = new Vector();
	
	public final static int KEY_VALUE 		= 1;	// keyValue
	public final static int KEY_PART1_VALUE = 2;	// keyPart1
	public final static int KEY_PART2_VALUE = 3;	// keyPart2

	public Vector getProgramsKeys() {
		return keyValueVector;
	}

	// KeyParts has 1. Total_CPU_Util column name
	//				2. fields of KeyValue
	//				3. number of processes using this composite key data
	
	private class KeyParts {
				
		public String keyValue = null;
		public String keyPart1 = null;
		public String keyPart2 = null;

		public double total_cpu_util;
		public long processCount = 0;
		
        public String toString() {
            return new String("KeyValue = " + keyValue +" KeyPart1 = " + keyPart1 + " KeyPart2 = " + keyPart2+" total_cpu_util = " + total_cpu_util);
        }
		
	}
	
	/**
	 * Returns null for an index past the end. A negative index is not guarded and throws from the
	 * Vector.
	 */
	public String getKeyValue(int index){
		int size = keyValueVector.size();
		
		if( index < size){
			return ((KeyParts)keyValueVector.get(index)).keyValue;
		}
		
		return null;
	}
	
	
	/**
	 * Both numeric strings are parsed before insertion. Bad or null input throws, and nothing is
	 * added.
	 */
	public void addKeyValue(String KeyValue, String Part1, String Part2, String Total_Cpu_Util, String ProcessCount) {
		KeyParts theKeyParts = new KeyParts();
		theKeyParts.keyValue = KeyValue;
		theKeyParts.keyPart1 = Part1;
		theKeyParts.keyPart2 = Part2;

		theKeyParts.total_cpu_util = Double.parseDouble(Total_Cpu_Util);
		theKeyParts.processCount = Long.parseLong(ProcessCount);
		
		sortInsertDescending( theKeyParts );
	}

	public String getKeyPartsAsString(String key_value) {
		
		KeyParts theKeyParts = null;
		String keyVal_1 = null;
		String keyVal_2 = null;
		
		String programName = null;
		
		// The index is advanced inside the loop body, not in the loop header.
		for (int i = 0; i < keyValueVector.size(); ) {
			
			theKeyParts = (KeyParts) keyValueVector.get(i++);
			
			// Matching ignores case, and the first match wins. A null keyValue in a stored row
			// would throw here.
			if( theKeyParts.keyValue.equalsIgnoreCase(key_value) ){
				keyVal_1 = theKeyParts.keyPart1;
				keyVal_2 = theKeyParts.keyPart2;
				
				// "%" is shown as "All". For example, parts "%" and "root" give "All ( root )". A
				// null part prints as "null".
				if (keyVal_1 != null && keyVal_1.equals("%"))
				{
					keyVal_1 = "All";
				}

				if (keyVal_2 != null && keyVal_2.equals("%"))
				{
					keyVal_2 = "All";
				}
				
				programName = keyVal_1 + " ( " + keyVal_2 + " )";
				
				break;
			}
		}
		return programName;
	}
	
	/**
	 * Always returns a two-element array. Both entries stay null when no key matches.
	 */
	public String[] getKeyParts(String key_value_in){
		
		String key_parts[] = new String[2];
		
		KeyParts theKeyParts = null;

		for (int i = 0; i < keyValueVector.size(); i++) {
			theKeyParts = (KeyParts) keyValueVector.get(i);

			if (theKeyParts.keyValue.equalsIgnoreCase(key_value_in) ) {
				
				key_parts[0] = theKeyParts.keyPart1;
				key_parts[1] = theKeyParts.keyPart2;

				break;
			}
		}		
		return key_parts;
	}
	
	/**
	 * Builds a quoted, comma-separated list such as 'a','b','c' for use in SQL. With no rows it
	 * returns '' so the list is never empty.
	 */
	public String getKeyValuesAsString( boolean bTop3 ) {
		
		ArrayList tmp = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String keyVal = null;
		
		int size = keyValueVector.size();
		
		if( size == 0 ) {
			return getValue( "",false );
		}
		
		for (int i = 0; i < size; i++) {

			// if end of process data from Vector then break the loop
			// with added processCount check since vector size and process data size could me different
			if ( ((KeyParts) keyValueVector.get(i)).processCount == 0){
				break;
			}

			keyVal = ((KeyParts) keyValueVector.get(i)).keyValue;	
			
			// With bTop3 the loop stops after three keys (i == 2). Otherwise it takes every key up
			// to the last one or the first zero-count row.
			if( (bTop3 && i == 2) || (i == size-1) ) { // break when 3rd object comes or no more keys left
				tmp.add( keyVal );
				break;				
			}
			else {
				tmp.add( keyVal );
			}
		}

		// If the very first row has a zero count, tmp is empty and an empty string is returned,
		// unlike the '' returned for an empty vector.
		for (int i = 0; i < tmp.size(); i++) {
			
			if( i == tmp.size() - 1 ) { // for last; no ',' needed
				sb.append( getValue( (String)tmp.get(i),false ) );
				break;
			}			
			sb.append( getValue( (String)tmp.get(i),true ) );
		}
		
		return sb.toString();
	}

	/**
	 * Same selection as getKeyValuesAsString, but each key is wrapped as hextoraw('key') without
	 * outer quotes, for raw-typed columns.
	 */
	public String getKeyValuesAsStringForPrograms( boolean bTop3 ) {
		
		ArrayList tmp = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String keyVal = null;
		
		int size = keyValueVector.size();
		
		if( size == 0 ) {
			return getValue( "",false );
		}
		
		for (int i = 0; i < size; i++) {

			// if end of process data from Vector then break the loop
			// with added processCount check since vector size and process data size could me different
			if ( ((KeyParts) keyValueVector.get(i)).processCount == 0){
				break;
			}

			keyVal = ((KeyParts) keyValueVector.get(i)).keyValue;	
			
			if( (bTop3 && i == 2) || (i == size-1) ) { // break when 3rd object comes or no more keys left
				tmp.add( keyVal );
				break;				
			}
			else {
				tmp.add( keyVal );
			}
		}

		for (int i = 0; i < tmp.size(); i++) {
			
			if( i == tmp.size() - 1 ) { // for last; no ',' needed
				sb.append( getValue1( "hextoraw('" + (String)tmp.get(i) + "')",false ) );
				break;
			}			
			sb.append( getValue1( "hextoraw('" + (String)tmp.get(i) + "')",true ) );
		}
		
		return sb.toString();
	}

	private String getValue( String arg, boolean comma ) {
		
		return( comma ? "'" + arg + "'," : "'" + arg + "'" );
	}
	private static String getValue1( String arg, boolean comma ) {
		
		return( comma ? "" + arg + "," : "" + arg + "" );
	}
	
	public String getKeyValue(String programName, String owner) {
		
		String key_value = null;
		KeyParts theKeyParts = null;

		for (int i = 0; i < keyValueVector.size(); i++) {
			theKeyParts = (KeyParts) keyValueVector.get(i);

			// keyPart1 is compared without a null check, so a row with a null keyPart1 throws
			// here. A null keyPart2 just never matches.
			if (theKeyParts.keyPart1.equalsIgnoreCase(programName) && theKeyParts.keyPart2 != null && theKeyParts.keyPart2.equalsIgnoreCase(owner) ) {
				key_value = theKeyParts.keyValue;
				break;
			}
		}
		
		return key_value;
	}
	
	/**
	 * Inserts before the first row with equal or lower CPU. Ties therefore go ahead of earlier
	 * rows, and the newest equal row comes first.
	 */
	public void sortInsertDescending(KeyParts row)
    {
        boolean found = false;
        int size = keyValueVector.size();
        for (int i = 0; i < size; i++)
        {
            KeyParts oldRow = (KeyParts)keyValueVector.elementAt(i);
            
            int cmp = compare(row, oldRow);
            if (cmp >= 0)
            {
                // insert at the current location
                keyValueVector.insertElementAt(row, i);
                found = true;
                break;
            }
            // else continue til the end of list
        } // for each element in list
        if (!found)
            keyValueVector.addElement(row);
	}
	
	/**
	 * Compares on total_cpu_util only. NaN is neither greater nor less, so it counts as equal.
	 */
	private int compare(KeyParts row1, KeyParts row2)
	{
	    double val1 = row1.total_cpu_util;
	    double val2 = row2.total_cpu_util;
	    if (val1 > val2)
	      return 1;
	    else if (val1 < val2)
	      return -1;
	    else // equal
	      return 0;
	  } 	
	  
    public String toString()
    {
        return keyValueVector.toString();
    }
}
