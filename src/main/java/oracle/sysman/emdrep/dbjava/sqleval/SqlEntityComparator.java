/*
 * Orders SqlEntity objects by hash value, then address, then child number, through one shared
 * instance from getSqlEntityComparator. A null entity compares equal to anything, and a null
 * address on either side skips straight to the child-number step. equals treats every instance of
 * the class as the same comparator.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.Comparator;

public class SqlEntityComparator implements Comparator
{
    private static SqlEntityComparator m_comparator = null;

    private SqlEntityComparator()
    {
    }

    public static SqlEntityComparator getSqlEntityComparator()
    {
        // Creates the shared instance on the first call and returns that same instance on later
        // calls.
        if (m_comparator == null)
        {
            m_comparator = new SqlEntityComparator();
        }

        return m_comparator;
    }
    
    public int compare(Object o1, Object o2)
    {
        SqlEntity sql1 = (SqlEntity) o1;
        SqlEntity sql2 = (SqlEntity) o2;
        
        if (sql1 == null || sql2 == null)
            return 0;
        
    	String hashValue1 = sql1.getHashValue();
    	String hashValue2 = sql2.getHashValue();
        int v = hashValue1.compareTo(hashValue2);
        if (v != 0)
        {
            return v;
        }
        
        String address1 = sql1.getAddress();
        String address2 = sql2.getAddress();
        // A null address on either side skips this level.
        v = (address1 != null && address2 != null) ? address1.compareTo(address2) : 0;
        if (v != 0)
        {
            return v;
        }
        
        // compare child
        int childNumber1 = sql1.getChildNumber();
        int childNumber2 = sql2.getChildNumber();
        // Child numbers are compared directly rather than subtracted; an unset child number of -1
        // sorts before 0 and up.
        return  (childNumber1 > childNumber2) ? 1 :
                    (childNumber1 < childNumber2)? -1: 0;
    }
 
    public boolean equals(Object obj)
    {
        if(obj instanceof SqlEntityComparator)
            return true;
        else
            return false;
    }

}
