package oracle.sysman.eml.admin.rep;

import java.util.Vector;

import org.apache.log4j.Category;

public class AdminUtil {

    // Log4j category associated with this class
    private static final Category m_log = Category.getInstance( AdminUtil.class );

    /**
     * Note: this only returns the very next level from the target or target type,
     * nested targets, if they exist, will not be returned.
     *
     * returns vector of selected items
     */
    public static Vector getShuttleItems( String shuttleItem, Vector shuttleVector ) {

        // A lone ";" or empty text adds nothing and returns the caller's vector unchanged.
        if ( ( shuttleItem != null ) && ( shuttleItem.length() > 0 ) && ( !shuttleItem.equals( ";" ) ) ) {
            String semi = ";";    // look for this separator
            int semiIndex;

            // 1. loop through shuttle items until all have been parsed
            for ( ; shuttleItem.indexOf( semi ) != -1; shuttleItem = shuttleItem.substring( semiIndex + 1 ) ) {
                semiIndex = shuttleItem.indexOf( semi );
                String item = shuttleItem.substring( 0, semiIndex );
                shuttleVector.addElement( item );

            }
        }
        return shuttleVector;
    }

    /**
     * A shuttle is defined as a widget representing a list of elements with
     * view on two panes, one representing the items selected, the other representing
     * items available for selection. The user can left shift and right shift items in
     * between both panes to reflect the list of items for which some functionality should
     * be applied. In this case, different targets together with their containing elements are represented
     * in the panes.
     *
     * Note: This method assumes that the incoming shuttleItem is of the format targetType(targetName)
     * NOTE: this differs from the non-nested getShuttleItems method in that it returns
     * a vector of arrays.  this is due to the fact that targets are "nested", not just
     * a list of disconnected items.
     *
     * returns vector of selected items
     */
    public static Vector getNestedShuttleItems( String shuttleItem, Vector shuttleVector ) {

        // vector of arrays, arrays have two elements
        Vector nestedItems = new Vector();

        // verify that shuttleItem is non-empty and non-null
        if ( ( shuttleItem != null ) && ( shuttleItem.length() > 0 ) && ( !shuttleItem.equals( ";" ) ) ) {

            // get targets and their contained items
            Vector temp = getShuttleItems( shuttleItem, shuttleVector );
            String openParen = "(";
            String closeParen = ")";

            // loop through vector and parse targettype(target) shuttle item
            // into array having two elements
            for ( int i = 0; i < temp.size(); i++ ) {
                String thisTarget = ( String )( temp.elementAt( i ) );
                // The last "(" and ")" are used, so "host(a(b))" gives type "host(a" and name
                // "b)". An item with no parentheses makes substring throw.
                int openIndex = thisTarget.lastIndexOf( openParen );
                int closeIndex = thisTarget.lastIndexOf( closeParen );

                // element one is the target type, element two is the
                // target name
                String item1 = thisTarget.substring( 0, openIndex );
                String item2 = thisTarget.substring( openIndex + 1, closeIndex );

                // put elements into elementary array of size 2
                nestedItems.addElement( new String[] {item1, item2 } );
            }
        }
        return nestedItems;
    }

    /**
     * Note: This method is used whenever cleansing of name and password strings is required.
     */
    public static int verifyString( String name ) {

        // If verifyName() return true then cleansing has passed,
        // 0 is returned
        if ( verifyName( name ) ) {
            // 0 means the name passed the check and 1 means it failed, the reverse of the usual
            // boolean sense.
            return 0;
        }
        // otherwise return 1 if verifyName() returns false
        return 1;
    }

    /**
     * Sanity check of a non-password name.
     */
    public static boolean verifyName( String name ) {
        return verifyName( name, false );
    }

    /**
     * Sanity check of the string
     * ret=verifyName(name,TRUE) if password
     * ret=verifyName(name,FALSE) if not password
     */
    public static boolean verifyName( String name, boolean password ) {

        // return value
        boolean ret = false;
        char c;

        // cleansing
        if ( name != null && name.length() > 0 ) {

            // first character must be alphabetic
            c = name.charAt( 0 );
            // The first character must be a letter, so an empty name, a null name, or one starting
            // with a digit or underscore is rejected.
            if ( Character.isLetter( c ) ) {
                // set return value to true
                ret = true;

                // loop thru each character to verify whether or not it is
                // legal
                for ( int i = 1; i < name.length(); i++ ) {
                    c = name.charAt( i );
                    // Passwords allow only letters, digits and "_". Other names may also contain
                    // "." and "@".
                    if ( password ) {
                        if ( Character.isLetterOrDigit( c ) || ( c == '_' ) ) {
                            continue;
                        }
                        else {
                            ret = false;
                            break;
                        }
                    }
                    else {
                        if ( Character.isLetterOrDigit( c ) || ( c == '_' ) || ( c == '.' )
                             || ( c == '@' ) ) {
                            continue;
                        }
                        else {
                            ret = false;
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * When you have a single quote character in a string, two single quote chars need to be passed to an
     * Oracle database for the quote to work.
     */
    public static String oracleizeText( String text ) {

        // Null input returns an empty string, not null.
        String newText = new String();

        String singleQuote = "'";

        // index set to -1 by default
        int singleQuoteIndex = -1;

        // for all non null text
        if ( text != null ) {
            if ( m_log.isDebugEnabled() ) {
                m_log.debug( "Entry text = " + text );
            }

            // double every single quote found in the remaining text
            for ( singleQuoteIndex = text.indexOf( singleQuote );
                    singleQuoteIndex >= 0; singleQuoteIndex = text.indexOf( singleQuote ) ) {
                // Each pass copies the text up to and including the quote and then appends one
                // more quote, so "it's" becomes "it''s". The text is then cut past the quote so
                // the next search does not find it again.
                newText += ( text.substring( 0, singleQuoteIndex + 1 ) + singleQuote );
                text = text.substring( singleQuoteIndex + 1 );
            }
            newText += text;
        }
        if ( m_log.isDebugEnabled() ) {
            // Logs the remaining tail of the input, not the result.
            m_log.debug( "Exit text = " + text );
        }
        return newText;
    }

    public static String removeSplats( String text ) {
        if ( text != null ) {
            // Every "*" becomes a space before trimming, so leading and trailing stars disappear
            // but inner ones leave spaces: "*ab*c*" gives "ab c".
            text = text.replace( '*', ' ' );
            text = text.trim();
        }

        return text;
    }

    public static byte[] hexToByte( String hex ) throws NumberFormatException {
        if ( hex == null || hex.length() < 1 ) {
            return ( new byte[0] );
        }

        int i = 0;
        int j = 0;
        String digitString[] = { "","" };
        int digits[] = { 0,0 };

        // The array holds half the input length, and the loop below fills every byte of it.
        byte byteArray[] = new byte[hex.length() / 2];

        // Take two characters at a time and create a byte
        for ( i = 0; i < byteArray.length; i++ ) {
            digitString[0] = hex.substring( i * 2, i * 2 + 1 );
            digitString[1] = hex.substring( i * 2 + 1, i * 2 + 2 );

            for ( j = 0; j < 2; j++ ) {
                try {
                    // Decimal digits parse directly; any other character falls through to the
                    // letter checks, and anything outside a-f or A-F raises NumberFormatException.
                    digits[j] = ( ( new Integer( digitString[j] ) ).intValue() );
                }
                catch ( Exception e ) {
                    if ( digitString[j].equals( "A" ) || digitString[j].equals( "a" ) ) {
                        digits[j] = 10;

                    }
                    else if ( digitString[j].equals( "B" ) || digitString[j].equals( "b" ) ) {
                        digits[j] = 11;

                    }
                    else if ( digitString[j].equals( "C" ) || digitString[j].equals( "c" ) ) {
                        digits[j] = 12;

                    }
                    else if ( digitString[j].equals( "D" ) || digitString[j].equals( "d" ) ) {
                        digits[j] = 13;

                    }
                    else if ( digitString[j].equals( "E" ) || digitString[j].equals( "e" ) ) {
                        digits[j] = 14;

                    }
                    else if ( digitString[j].equals( "F" ) || digitString[j].equals( "f" ) ) {
                        digits[j] = 15;

                    }
                    else {
                        throw new NumberFormatException( "Invalid hex data:" + hex );
                    }
                }
            }
            // The high digit is weighted by 16, so "7f" gives 127 and "ff" gives -1 once narrowed
            // to a signed byte.
            byteArray[i] = ( byte ) ( new Integer( 16 * digits[0] + digits[1] ) ).byteValue();
        }
        return byteArray;
    }

    /**
     * avoids inconsistencies due to leading spaces
     */
    public static String escapeLikeString( String likeString ) {
        String returnString = "", thisString;
        // likeString must not be null. Trimming runs before escaping, so leading and trailing
        // spaces never reach the LIKE pattern.
        thisString = likeString.trim();

        int underScore = thisString.indexOf( "_" );
        int startString = 0;

        while ( underScore >= 0 ) {
            if ( underScore == 0 ) {
                returnString += "\\";
            }
            else {
                returnString += ( thisString.substring( startString, underScore ) + "\\" );
            }
            // startString lands on the underscore itself, so the next copy starts with it and each
            // "_" comes out as "\_". For example, "a_b" gives "a\_b".
            startString = underScore++;
            underScore = thisString.indexOf( "_", startString + 1 );


            if ( m_log.isDebugEnabled() ) {
                m_log.debug( "returnString=" + returnString + " startString=" + startString
                             + " underScore=" + underScore );
            }
        }
        returnString += thisString.substring( startString );
        if ( m_log.isDebugEnabled() ) {
            m_log.debug( "Returning " + returnString + " from " + likeString );
        }
        return ( returnString );
    }

    //quick sort for int array
    public static void quickSort( int[] intArray ) {
        quickSort( intArray, true );
    }

    public static void quickSort( int[] intArray, boolean ascending ) {
        if ( intArray == null || intArray.length < 2 ) {
            return;
        }

        _quickSort( intArray, 0, intArray.length - 1 );

        // Descending order is produced by sorting ascending first and then reversing the array in
        // place.
        if ( !ascending ) {
            int temp;
            int i = 0;
            int arrayLen = intArray.length;

            while ( i < arrayLen / 2 ) {
                temp = intArray[i];
                intArray[i] = intArray[arrayLen - 1 - i];
                intArray[arrayLen - 1 - i] = temp;
                i++;
            }
        }

    }

    private static void _quickSort( int[] intArray, int left, int right ) {
        int tempL, tempR;
        tempL = left;
        tempR = right;

        if ( right > left ) {
            int middle;
            // The pivot is the value in the middle slot, copied once, so swaps during partitioning
            // do not change it.
            middle = intArray[( left + right ) / 2];

            int temp;
            while ( tempL <= tempR ) {
                // The bounds checks keep the scans inside the current range.
                while ( ( tempL < right ) && ( intArray[tempL] < middle ) ) {
                    tempL = tempL + 1;
                }

                while ( ( tempR > left ) && ( intArray[tempR] > middle ) ) {
                    tempR = tempR - 1;
                }

                // After the partition loop, tempR < tempL. Recursion covers only [left, tempR] and
                // [tempL, right]; any slots between them already equal the pivot.
                if ( tempL <= tempR ) {
                    temp = intArray[tempL];
                    intArray[tempL] = intArray[tempR];
                    intArray[tempR] = temp;

                    tempL = tempL + 1;
                    tempR = tempR - 1;
                }
            }
            if ( left < tempR ) {
                _quickSort( intArray, left, tempR );
            }

            if ( tempL < right ) {
                _quickSort( intArray, tempL, right );
            }
        }
    }
}
