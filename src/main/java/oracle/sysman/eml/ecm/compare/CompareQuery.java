package oracle.sysman.eml.ecm.compare;

/**
 * One collection type of a comparison set: the view (or query) whose rows of
 * the two sides are compared, the columns that select each side's rows
 * (identifier columns, bound to each side's value), pair the rows up (match
 * columns) and are compared (diff columns). Both sides read the same view,
 * with their own binds.
 */
public class CompareQuery
{
    public CompareQuery( String collectionType, String[] identifierColumns, String[] matchColumns,
                         String[] diffColumns, String viewQuery )
    {
        m_collectionType = collectionType;
        m_matchColumns = matchColumns;
        m_identifierColumns = identifierColumns;
        m_diffColumns = diffColumns;
        m_firstViewQuery = viewQuery;
        m_secondViewQuery = viewQuery;
    }

    String   m_collectionType;
    String[] m_matchColumns;
    String[] m_identifierColumns;
    String[] m_diffColumns;
    String   m_firstViewQuery;
    String   m_secondViewQuery;
}
