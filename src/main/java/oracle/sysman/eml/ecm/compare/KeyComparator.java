package oracle.sysman.eml.ecm.compare;

import java.util.Comparator;

/**
 * Orders the diff entries of a collection type by their keys: key by key,
 * by name and then by value; an entry with fewer keys comes first when all
 * its keys match. Entries with the same keys compare equal.
 */
public class KeyComparator implements Comparator
{
    public int compare( Object o1, Object o2 )
    {
        NameValueValue[] keys1 = ( ( DiffEntry ) o1 ).getKeyList();
        NameValueValue[] keys2 = ( ( DiffEntry ) o2 ).getKeyList();
        int n = Math.min( keys1.length, keys2.length );
        for ( int i = 0; i < n; i++ )
        {
            int c = compareStrings( keys1[i].getName(), keys2[i].getName() );
            if ( c == 0 )
            {
                c = compareStrings( keys1[i].getLeftValue(), keys2[i].getLeftValue() );
            }
            if ( c != 0 )
            {
                return c;
            }
        }
        return keys1.length - keys2.length;
    }

    private static int compareStrings( String s1, String s2 )
    {
        if ( s1 == null )
        {
            return s2 == null ? 0 : -1;
        }
        return s2 == null ? 1 : s1.compareTo( s2 );
    }
}
