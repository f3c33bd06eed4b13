/*
 * Holds one detail row of a comparison: its operation, its collection type, and the key and diff
 * column values as NameValueValue arrays. ComparisonObject files entries by m_collectionType into
 * TreeMaps ordered by a separate comparator.
 */
package oracle.sysman.eml.ecm.compare;

public class DiffEntry
{
    public DiffEntry( String operation, String collectionType, NameValueValue[] keyList, NameValueValue[] diffList )
    {
        m_operation = operation;
        m_collectionType = collectionType;
        m_keyList = keyList;
        m_diffList = diffList;
    }

    public String getOperation()
    {
        return m_operation;
    }

    public NameValueValue[] getKeyList()
    {
        return m_keyList;
    }

    public NameValueValue[] getDiffList()
    {
        return m_diffList;
    }

    /**
     * Prints three lines, for example "DIFFERENT:OS_COMPONENTS", then "   keys = " with each key's
     * text, then the diff values.
     */
    public String toString()
    {
        String keyStuff = "   keys = ";
        String otherStuff = "          ";
        for ( int i = 0; i < m_keyList.length; i++ )
        {
            keyStuff = keyStuff + m_keyList[i].toString() + " ";
        }
        for ( int i = 0; i < m_diffList.length; i++ )
        {
            otherStuff = otherStuff + m_diffList[i].toString() + " ";
        }
        return m_operation + ':' + m_collectionType + "\n" + keyStuff + "\n" + otherStuff + "\n";
    }

    String m_operation;
    String m_collectionType;
    NameValueValue[] m_keyList;
    NameValueValue[] m_diffList;

    /**
     * UPDATE, INSERT and DELETE hold the same strings as DIFFERENT, LEFT_ONLY and RIGHT_ONLY, so
     * either name matches the same status.
     */
    public static final String UPDATE = "DIFFERENT";
    public static final String INSERT = "LEFT_ONLY";
    public static final String DELETE = "RIGHT_ONLY";
	public static final String SAME = "SAME";

    public static final String DIFFERENT = "DIFFERENT";
    public static final String LEFT_ONLY = "LEFT_ONLY";
    public static final String RIGHT_ONLY = "RIGHT_ONLY";

    /**
     * Datatype codes; STRING is the default in NameValueValue and the code ComparisonObject sends
     * for every column.
     */
    public static final String NUMBER = "N";
    public static final String STRING = "S";
    public static final String DATE_TIME = "D";
}
