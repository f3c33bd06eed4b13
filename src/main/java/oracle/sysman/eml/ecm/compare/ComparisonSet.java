/*
 * Holds a named group of CompareQuery objects keyed by collection type; ComparisonObject reads the
 * package-private map directly to build its queries and result maps.
 */
package oracle.sysman.eml.ecm.compare;

import java.util.HashMap;

public class ComparisonSet
{
    public ComparisonSet( String comparisonSetName )
    {
        m_comparisonSetName = comparisonSetName;
    }

    public void addCompareQuery( CompareQuery cq )
    {
        // A second query for the same collection type replaces the first.
        m_comparisonQueries.put( cq.m_collectionType, cq );
    }

    public String[] getCollectionTypes()
    {
        return ( String[] ) ( m_comparisonQueries.keySet().toArray( new String[0] ) );
    }

    public String getSetName()
    {
        return m_comparisonSetName;
    }

    HashMap m_comparisonQueries = new HashMap();
    String  m_comparisonSetName = null;
}
