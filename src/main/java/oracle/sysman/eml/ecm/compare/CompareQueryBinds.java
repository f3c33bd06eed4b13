package oracle.sysman.eml.ecm.compare;

import java.util.HashMap;

/**
 * The binds of the compare queries of one collection type: the bind data of
 * each column and the return flag handed to the repository's comparison.
 * As a map it also holds the binds of each collection type of a comparison
 * (collection type to CompareQueryBinds).
 */
public class CompareQueryBinds extends HashMap
{
    /**
     * Bit of the return flag asking for the rows that are the same on both
     * sides too.
     */
    public static final short RETURN_SAME = 2;

    /**
     * Bind data of a column that has none of its own: no rule, nothing bound.
     */
    private static final CompareQueryAttributeBindData NO_BINDS =
        new CompareQueryAttributeBindData( null, false, null, null );

    public CompareQueryBinds()
    {
        this( ( short ) 1 );
    }

    public CompareQueryBinds( short returnFlag )
    {
        m_returnFlag = returnFlag;
    }

    public void putAttributeBindData( String column, CompareQueryAttributeBindData abd )
    {
        m_attributeBinds.put( column, abd );
    }

    public CompareQueryAttributeBindData getAttributeBinds( String column )
    {
        CompareQueryAttributeBindData abd = ( CompareQueryAttributeBindData ) m_attributeBinds.get( column );
        return abd == null ? NO_BINDS : abd;
    }

    public int getReturnFlag()
    {
        return m_returnFlag;
    }

    public boolean getReturnSame()
    {
        return ( m_returnFlag & RETURN_SAME ) != 0;
    }

    private short   m_returnFlag;
    private HashMap m_attributeBinds = new HashMap();
}
