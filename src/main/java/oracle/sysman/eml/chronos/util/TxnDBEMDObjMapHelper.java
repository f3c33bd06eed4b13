/*
 * Escapes the characters #, | and % in a string as fixed three-character codes and leaves every
 * other character unchanged.
 */
package oracle.sysman.eml.chronos.util;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public class TxnDBEMDObjMapHelper {
    
    private static final char HASH = '#';
    private static final String HASH_REPRES = "%00";
    private static final char PIPE = '|';
    private static final String PIPE_REPRES = "%01";
    /**
     * Escaping '%' itself means each '%' in the output starts one of the three codes.
     */
    private static final char PCT = '%';
    private static final String PCT_REPRES = "%02";
    
    /*
        Replaces '#' with %00, '|' with %01 and '%' with %02.

        @param srcStr any String object.
        @return the string with the replacements in place, or null for null input. 
    */
    public static String encode(String srcStr) 
    {
        if(srcStr == null) {
            
            return null;
        }
        
        // a#b|c% becomes a%00b%01c%02. An input holding %00 becomes %0200, unlike an input # which
        // becomes %00. Empty input gives an empty string.
        StringBuffer result = new StringBuffer();
        StringCharacterIterator iterator = new StringCharacterIterator(srcStr);
        char character =  iterator.first();
        while (character != CharacterIterator.DONE) {
              
            if (character == HASH) {
                result.append(HASH_REPRES);
            }
            else if (character == PIPE) {
                result.append(PIPE_REPRES);
            }
            else if (character == PCT) {
                result.append(PCT_REPRES);
            }
            else {
                result.append(character);
            }
            character = iterator.next();
        }
        return result.toString();
    }     
}
