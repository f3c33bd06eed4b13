/*
 * Static string helpers: hex encoding and decoding of byte arrays, round-tripping a String through
 * Java serialization, testing an int against a comma-separated list of numbers and ranges, and
 * expanding %name% placeholders from a Hashtable whose values are a String or a String[]. The
 * methods keep no state between calls, and main exercises only matchNumber.
 */
package oracle.sysman.migration.v41.v92.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * String Utilities
 */
public class StringUtil {

  // Convert the low / high nibble of a byte to a hex digit character
  private static char byteToAsciiLN( byte b ) {
    // Character.forDigit with radix 16 gives lowercase digits, so byte 0x3C yields 'c'.
    return Character.forDigit( b & 0x0F, 16 );
  }
  private static char byteToAsciiHN( byte b ) {
    // The byte is sign-extended to int first, so the mask is needed: (byte)0xF0 >>> 4 keeps high
    // bits set, and & 0x0F leaves 0xF, giving 'f'.
    return Character.forDigit( (b >>> 4) & 0x0F, 16 );
  }

  // Combine two hex digit characters into a byte
  private static byte nibblesToByte(char highNibble, char lowNibble) {
    byte returnVal;
    // Since & binds tighter than |, only the low digit is masked; 'a','5' gives 10<<4 | 5 = 0xA5.
    returnVal = (byte)((( (byte)Character.digit( highNibble, 16 )) << 4) | 
              (byte)Character.digit( lowNibble, 16 ) & 0x0F);
    return returnVal;
  }
  
  /**
  * Converts an ascii-hex string into the equivalent byte array
  */
  public static byte[] asciiStringToByteArray( String asciiString ) {
    // if there is an odd number of digits then
    // hi-Order byte has to be 0x0N
    if( (asciiString.length()%2) != 0 ) {
      // "abc" becomes "0abc", decoding to 0x0A, 0xBC.
      asciiString = "0"+asciiString;
    }
    byte byteArray[];
    int  i, lengthByHalf;
    char asciiCharArray[];
    int  length = asciiString.length();
    lengthByHalf = length/2;
    byteArray = new byte[lengthByHalf];
    asciiCharArray = new char[length];
    asciiString.getChars( 0, length, asciiCharArray, 0 );
    for( i=0; i<lengthByHalf; ++i ) {
      byteArray[i] = nibblesToByte( asciiCharArray[i*2], asciiCharArray[i*2+1] );
    }
    return byteArray;
  }
  
  /**
  * Converts a byte array into its ascii-hex string equivalent
  */
  public static String byteArrayToAsciiString( byte[] byteArray ) {
    // Two characters per byte, so {0x0A, (byte)0xFF} becomes "0aff".
    StringBuffer sb = new StringBuffer( byteArray.length * 2 );
    for( int i=0; i < byteArray.length; ++i ) {
      sb.append( byteToAsciiHN( byteArray[i] ));
      sb.append( byteToAsciiLN( byteArray[i] ));
    }
    return sb.toString();
  }

  /**
  * Converts a 'normal' string into a byte array that can be then be restored.
  */
  public static byte[] getBytes(String inString) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    // The bytes include the object stream header, so they decode through toString below, not
    // through new String.
    oos.writeObject(inString);
    return baos.toByteArray();
  }
    
  /**
  * This extracts the string placed in a byte array by getBytes.
  */
  public static String toString(byte[] byteArray) throws IOException, ClassNotFoundException {
    ByteArrayInputStream BAstrm = new ByteArrayInputStream(byteArray);
    ObjectInputStream OIstrm = new ObjectInputStream(BAstrm);
    // The cast throws ClassCastException if the stream holds anything other than a String.
    return (String )OIstrm.readObject();
  }   

  /**
  * Matches a number for a pattern represented by a comma seperated string of numbers or ranges.
  */

  public static boolean matchNumber( String pattern, int num ) throws ParseException, NumberFormatException {
    java.util.StringTokenizer stok = new java.util.StringTokenizer( pattern, "," );
    while( stok.hasMoreElements() ) {
      String candidate = (String)stok.nextElement();
      // "*" matches any number at once, even if later items are malformed.
      if( candidate.equals("*") ) {
        return( true );
      }
      // A token starting with ".." is not treated as a range and fails in parseInt.
      if( candidate.indexOf( ".." ) > 0 ) {
        // StringTokenizer splits on '.', so "1...5" also gives "1" and "5", while "1..5..9" yields
        // a third part and a ParseException; pattern "3,10..20" with 15 matches on the range.
        java.util.StringTokenizer rtok = new java.util.StringTokenizer( candidate, ".." );
        String minStr, maxStr;
        if( rtok.hasMoreElements() ) {
          minStr = (String)rtok.nextElement();
          if( rtok.hasMoreElements() ) {
            maxStr = (String)rtok.nextElement();
            if( rtok.hasMoreElements() ) {
              throw( new ParseException( "Invalid range specification",0 ));
            }
            int min = Integer.parseInt( minStr );
            int max = Integer.parseInt( maxStr );
            if( num >= min && num <= max ) {
              return( true );
            }
          } else {
            throw( new ParseException( "Invalid range specification",0 ));
          }
        } else {
          throw( new ParseException( "Invalid range specification",0 ));
        }
      } else {
        // A lone number must equal num exactly; non-numeric text throws NumberFormatException.
        if( num == Integer.parseInt( candidate ) ) {
          return( true );
        }
      }
    }
    return( false );
  }

  /**
  * Replace the variables in the given string by using the values in the hashtable
  * It supports only the following formats:
  *  %variable%[[index]]remainingstring
  *  %variable%remainingstring
  *
  */
  public static String substituteValues( String strFullValue, Hashtable hashValues ) {

    StringBuffer strbufValue = new StringBuffer();
    // Delimiters are returned as tokens so '%' and '[' can drive the parse.
    StringTokenizer tokenizerValue = new StringTokenizer( strFullValue, "%[", true );
    boolean pendingVar = false;
    while( pendingVar || tokenizerValue.hasMoreElements() ) {
      // A '%' already consumed while looking for an index is replayed here as the start of the
      // next variable.
      String strToken = pendingVar ? "%" : tokenizerValue.nextToken( "%[" );
      pendingVar = false;

      if( strToken.equals( "%" ) ) {
        if( tokenizerValue.hasMoreElements() ) {
          // "%%" reads a second '%' as the name and appends nothing, so "a%%b" gives "ab".
          strToken = tokenizerValue.nextToken();
        } else {
          break;
        }
        if( !strToken.equals( "%" ) ) {
          if( tokenizerValue.hasMoreElements() ) {
            // Skips the closing '%' after the variable name.
            tokenizerValue.nextToken();
          }
          Object strValueObj = hashValues.get( strToken );
          boolean isScalarParam = (strValueObj instanceof String);
          int index = -1;
          String toAppend = null;
          if( tokenizerValue.hasMoreElements() ) {
            String possibleVector = tokenizerValue.nextToken();
            // "[" starts a 1-based index; "%host%[2]:x" with host = {"a","b"} gives "b:x".
            if( possibleVector.equals( "[" ) ) {
              String idxString = null;
              if( tokenizerValue.hasMoreElements() ) {
                idxString = tokenizerValue.nextToken( "]" );
              } else {
                break;
              }
              // The index text is expanded too, so "[%i%]" uses variable i.
              idxString = substituteValues( idxString, hashValues );
              try {
                // Converts to 0-based; an unparsable or non-positive index stays -1 and falls back
                // to element 0.
                index = Integer.parseInt( idxString ) - 1;
              } catch( NumberFormatException e ) {
                // ignore
              }
              if( index < 0 ) {
                index = -1;
              }
              String endString = null;
              if( tokenizerValue.hasMoreElements() ) {
                tokenizerValue.nextToken( "]" );
              }
            } else if( possibleVector.equals( "%" ) ) {
              pendingVar = true;
            } else {
              // Plain text after the closing '%' is appended right after the value.
              toAppend = possibleVector;            // whatever it is
            }
          }
          String strValue = null;
          try {
            if( index == -1) {
              if( isScalarParam ) {
                strValue = (String)strValueObj;
              } else {
                // A String[] used without an index gives its first element; a missing key gives
                // null.
                strValue = (strValueObj != null)?(((String[])strValueObj)[0]):null;
              }
            } else if( index >= 0 && !isScalarParam ) {
              strValue = (strValueObj != null)?(((String[])strValueObj)[index]):null;
            }
          } catch( ArrayIndexOutOfBoundsException e ) {
            // An index beyond the array yields an empty string rather than an exception.
            strValue = "";
          }
          if( strValue != null ) {
            strbufValue.append( strValue );
          } else {
            // Unknown variables, and indexed scalars, vanish from the output.
            strbufValue.append( "" );
          }
          if( toAppend != null ) {
            strbufValue.append( toAppend );
          }
        }
      } else {
        strbufValue.append( strToken );
      }
    }

    return strbufValue.toString();
  }

  public static void main( String[] args ) {
    // Needs a pattern and a number, for example "1,5..9" and 7.
    if( args.length < 2 ) {
      System.out.println( "Usage: <pattern> <number>" );
      System.exit(1);
    }
    String pattern = args[0];
    String numberStr = args[1];
    int num;
    try {
      num = Integer.parseInt( numberStr );
      if( matchNumber( pattern, num ) ) {
       System.out.println( "Number matches pattern" );
      } else {
       System.out.println( "Number does not match pattern" );
      }
    } catch( NumberFormatException e ) {
      System.out.println( "Formatting error " + e );
      e.printStackTrace();
    } catch( ParseException e ) {
      System.out.println( "Parse error " + e );
      e.printStackTrace();
    }
  }
}
