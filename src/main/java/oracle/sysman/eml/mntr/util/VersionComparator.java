package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;

/**
 * Class to compare version. Versions can be compared against another using the comparator.
 * The comparator splits the version strings into their numeric parts. ie: "1.2.3" --> 3 items
 * and compared to "1.2.4" --> 3 items. Match each other till you find a non-match. Index 0 will
 * take precedence over Index 1 and so on. "." is used as the separator.
 */
public class VersionComparator implements Comparator, Serializable {

  /**
   * The empty string stands for a null name.
   */
  private String keyName = "";
  
  /**
   * Constructor for the class. Each keyName defines which value to compare
   * @param (String) Name of the column to use.
   */
  public VersionComparator(String name) {
        
    // This should never be null 
    if (name != null)
        keyName = name;
  }
  
  /**
   * Compare method that takes two arguments:
   * @param   o1 the first object to be compared.
   * @param   o2 the second object to be compared.
   * @return  a negative integer, zero, or a positive integer as the
   *          first argument is less than, equal to, or greater than the second.
   */
  public int compare(Object o1, Object o2) {
    DataObject obj1 = (DataObject)o1;
    DataObject obj2 = (DataObject)o2;
    
    String v1 = (String)obj1.selectValue(null, keyName);
    String v2 = (String)obj2.selectValue(null, keyName);
    
    // Null versions sort before all others.
    if (v1 == null) {
        if (v2 == null)
            return 0;
        else 
            return -1;
    }
    else {
        if (v2 == null)
            return 1;
            
        int compareValue = 0;
            
        // Break up the string.
        // Compare the tokens. If no more tokens, then we have a match
        // on the whole string.
        String separator = new String(".");
        
        // Empty parts are skipped by the tokenizer, so "1..2" reads as "1.2".
        StringTokenizer version1 = new StringTokenizer(v1.trim(), separator);
        StringTokenizer version2 = new StringTokenizer(v2.trim(), separator);
        
        // When the shorter version runs out with no mismatch, the longer one sorts after it: "1.2" is less than "1.2.5".
        while (version1.hasMoreTokens() && version2.hasMoreTokens()) {
            // Get the value of the string and return accordingly.
            int value1 = Integer.parseInt(version1.nextToken());
            // Parts that are not numbers, such as "1.2a", throw NumberFormatException.
            int value2 = Integer.parseInt(version2.nextToken());
            
            // Compare and return
            if (value1 < value2) {
                compareValue = -1;
                break;
            } else if (value1 > value2) {
                compareValue = 1;
                break;
            }
        } // while
        
        if (compareValue == 0 && version1.hasMoreTokens() != version2.hasMoreTokens())
            compareValue = version1.hasMoreTokens() ? 1 : -1;
        
        return compareValue;
    } // else v1 != null
  } // compare
  
} // VersionComparator
