/*
 * Sends the compare queries of a registered comparison set to the repository's mgmt_delta PL/SQL
 * package and collects what comes back into maps keyed by collection type. A static registry maps
 * set names to ComparisonSet objects, and the constructor picks one by name. Per-collection bind
 * data must be added with putCompareQueryBind before a run. doComparisons runs the diff and reads
 * the detail and summary cursors at once, while doAndSaveComparisons only returns the RAW guid
 * from DO_DIFF_QUERIES_AND_SAVE, which fetchComparisonResults later passes to read the same two
 * cursors. Every run first resets the result maps and lazily creates the static Oracle type
 * descriptors that getDiffQueries uses to build its STRUCT and ARRAY arguments.
 */
package oracle.sysman.eml.ecm.compare;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

// Given a ComparisonSet call the do_diff_queries_and_save from the database and save the results.
// then allow for fetching the result from the database.

public class ComparisonObject
{

    /**
     * The set chosen by name in the constructor, or null when nothing was registered under that
     * name.
     */
    private ComparisonSet m_comparisonSet;

    public ComparisonObject( String comparisonSetName )
    {
        // The lookup happens once, so the set must be registered with registerComparisonSet before
        // this object is built; a later registration under the same name is not seen by this
        // object.
        m_comparisonSet = ( ComparisonSet ) m_registeredComparisonSets.get( comparisonSetName );
    }

    /**
     * Called at the start of every run. With a set, each of its collection types gets a new empty
     * TreeMap ordered by getKeyComparator, replacing earlier results for that type, while the
     * summary map is kept and its entries are overwritten per collection type as summary rows
     * arrive. Without a set, both maps are replaced by empty ones.
     */
    public void resetResults()
    {
        if ( m_comparisonSet == null )
        {
            m_comparisonResults = new HashMap();
            m_comparisonSummary = new HashMap();
            return;
        }

        for ( Iterator cqiter = m_comparisonSet.m_comparisonQueries.keySet().iterator(); cqiter.hasNext(); )
        {
            String collectionType = ( String ) cqiter.next();
            m_comparisonResults.put( collectionType, new TreeMap( getKeyComparator( collectionType ) ) );
        }
    }

    //
    // Left here for future extension. We could have a key comparator for certain collection types.
    //
    public Comparator getKeyComparator( String collectionType )
    {
        // Every collection type shares the one static KeyComparator, which decides both the
        // ordering and which DiffEntry objects land in the same list in putDiffEntryIntoResults.
        return s_defaultKeyComparator;
    }

    /**
     * Maps each collection type to a TreeMap whose keys are DiffEntry objects and whose values are
     * ArrayLists of the entries the comparator ranks equal to that key.
     */
    public HashMap getResults()
    {
        return m_comparisonResults;
    }

    /**
     * Maps each collection type to a DiffSummary built from the summary cursor.
     */
    public HashMap getSummary()
    {
        return m_comparisonSummary;

    }

    /**
     * Builds the same diff-query array as doComparisons but calls DO_DIFF_QUERIES_AND_SAVE, which
     * returns a RAW guid in parameter 1. No cursor is read here, so afterwards the result maps
     * hold only the empty TreeMaps from resetResults; pass the guid to fetchComparisonResults to
     * fill them.
     */
    public RAW doAndSaveComparisons( Connection repConn ) throws SQLException
    {
        // Reset what is already there
        resetResults();

        // initialize the descriptors and such
        initializeDescriptors( repConn );

        // Create the callable statement
        CallableStatement ps = repConn.prepareCall( "begin ? := mgmt_delta.DO_DIFF_QUERIES_AND_SAVE(?,?,?,null); end;" );
        try
        {

        // Now get the first parameter
        Object[] diffQueries = getDiffQueries( repConn );

        // The returned comparison guid
        ps.registerOutParameter( 1, Types.BINARY );

        // It is an array of oracle.sql.STRUCT objects
        ARRAY diffQueryArray = new ARRAY( s_deltaQueries_desc, repConn, diffQueries );
        ( ( OracleCallableStatement ) ps ).setARRAY( 2, diffQueryArray );

        // Set the other strings
        ps.setString( 3, m_comparisonSet.getSetName() );
        // The fourth argument is always the literal "unknown", and the fifth is fixed as null in
        // the call text.
        ps.setString( 4, "unknown" );

        // and execute
        ps.execute();
        // Kept as RAW so it can be bound unchanged with setRAW in fetchComparisonResults.
        RAW compGuid = ( ( OracleCallableStatement ) ps ).getRAW( 1 );

        return compGuid;
        }
        finally
        {
            // Runs on success and on any SQLException, so the statement is released either way.
            ps.close();
        }
    }

    // Call a routine to construct the structures and return the results
    public void fetchComparisonResults( Connection repConn, RAW compGuid ) throws SQLException
    {
        fetchComparisonResults( repConn, compGuid, null );
    }

    /**
     * Reads back a comparison saved under compGuid. A non-null tableList is sent as a
     * VARCHAR2_TABLE in parameter 4, a null one binds a null array, and the two-argument overload
     * always passes null. Parameter 2 supplies the detail cursor and parameter 3 the summary
     * cursor.
     */
    public void fetchComparisonResults( Connection repConn, RAW compGuid, String[] tableList ) throws SQLException
    {
        // Reset what is already there
        resetResults();

        // initialize the descriptors and such
        initializeDescriptors( repConn );

        // Create the callable statement
        CallableStatement ps = repConn.prepareCall( "begin mgmt_delta.retrieve_saved_comparison( ?, ?, ?, ? ); end;" );
        try
        {

        // Bind paramater
        ( ( OraclePreparedStatement ) ps ).setRAW( 1, compGuid );

        // Both OUT cursors are registered before execute and read inside the try, while the
        // statement is still open.
        ps.registerOutParameter( 2, OracleTypes.CURSOR );
        ps.registerOutParameter( 3, OracleTypes.CURSOR );

        // Table list
        ARRAY tableListArray = null;
        if ( tableList != null )
        {
            tableListArray = new ARRAY( s_varchar2Table_desc, repConn, tableList );
        }
        ( ( OracleCallableStatement ) ps ).setARRAY( 4, tableListArray );

        // and execute
        ps.execute();

        // Now get the details
        ResultSet rset = ( ResultSet ) ps.getObject( 2 );
        getComparisonResults( rset );

        rset = ( ResultSet ) ps.getObject( 3 );
        getComparisonSummary( rset );
        }
        finally
        {
            ps.close();
        }
    }

    /**
     * Runs the diff without saving: the query array goes in parameter 1, and the detail and
     * summary cursors come back in parameters 2 and 3, filling both maps in one call.
     */
    public void doComparisons( Connection repConn ) throws SQLException
    {
        // Reset what is already there
        resetResults();

        // initialize the descriptors and such
        initializeDescriptors( repConn );

        // Create the callable statement
        CallableStatement ps = repConn.prepareCall( "begin mgmt_delta.DO_DIFF_QUERIES(?, ?, ?); end;" );
        try
        {

        // Now get the first parameter
        Object[] diffQueries = getDiffQueries( repConn );

        // It is an array of oracle.sql.STRUCT objects (the DIFF_QUERY)
        ARRAY diffQueryArray = new ARRAY( s_deltaQueries_desc, repConn, diffQueries );
        ( ( OracleCallableStatement ) ps ).setARRAY( 1, diffQueryArray );

        // Now register the OUT cursors
        ps.registerOutParameter( 2, OracleTypes.CURSOR );
        ps.registerOutParameter( 3, OracleTypes.CURSOR );

        // and execute
        ps.execute();

        // Now get the details
        ResultSet rset = ( ResultSet ) ps.getObject( 2 );
        getComparisonResults( rset );

        rset = ( ResultSet ) ps.getObject( 3 );
        getComparisonSummary( rset );
        }
        finally
        {
            ps.close();
        }
    }

    /**
     * Builds one MGMT_DELTA_QUERY STRUCT per CompareQuery of the set, in the set's HashMap
     * iteration order. Each carries, in slot order, the first and second query texts, the
     * collection type, a VARCHAR2_TABLE of match columns, MGMT_DELTA_VALUES arrays for the diff
     * and identifier columns, and the return flag of that collection type's binds.
     * initializeDescriptors must have run first.
     */
    private Object[] getDiffQueries( Connection repConn ) throws SQLException
    {
        // Now get the first parameter
        Object[] diffQueries = new Object[m_comparisonSet.m_comparisonQueries.size()];
        // Scratch attribute arrays reused for every STRUCT built below; each pass writes every
        // slot it uses, null included where a value is absent, so nothing carries over from the
        // previous column or query.
        Object[] dq_attributes = new Object[7];
        Object[] attrRuleObj = new Object[5];
        // idobj[3] is set to "B" for a bind-only identifier and cleared for any other
        // identifier.
        Object[] idobj = new Object[5];
        int i = 0;
        for ( Iterator cqiter = m_comparisonSet.m_comparisonQueries.values().iterator(); cqiter.hasNext(); )
        {
            CompareQuery cq = ( CompareQuery ) cqiter.next();
            // Every diff and identifier column of this query is looked up in these binds below, so
            // they must hold attribute bind data for each of them.
            CompareQueryBinds cqb = getCollectionTypesBinds( cq.m_collectionType );

            // Now create the ARRAY for the dq_match_columns
            ARRAY matchArray = new ARRAY( s_varchar2Table_desc, repConn, cq.m_matchColumns );

            // Now we have to create the DELTA_VALUES array for the diff columns and the rules
            Object[] diffAttrRules = new Object[cq.m_diffColumns.length];
            // Each diff column becomes a MGMT_DELTA_VALUE with slot 0 the column name, slot 1 the
            // rule from its bind data, slot 2 the return-same marker "Y" or null, slot 3 left null
            // and slot 4 the datatype code "S".
            for ( int k = 0; k < cq.m_diffColumns.length; k++ )
            {
                CompareQueryAttributeBindData abd = cqb.getAttributeBinds( cq.m_diffColumns[k] );

                attrRuleObj[0] = cq.m_diffColumns[k];
                attrRuleObj[1] = abd.getRule();

                // If the collection type specified return same and we want to return something for this attribute
                // then we need to set the return same param.
                if ( ( abd.getReturnSame() == true ) || ( cqb.getReturnSame() == true ) )
                {
                    attrRuleObj[2] = "Y";
                }
                else
                {
                    attrRuleObj[2] = null;
                }

                attrRuleObj[4] = DiffEntry.STRING;
                STRUCT deltaValueStr = new STRUCT( s_deltaValue_desc, repConn, attrRuleObj );
                diffAttrRules[k] = deltaValueStr;
            }
            ARRAY diffArray = new ARRAY( s_deltaValues_desc, repConn, diffAttrRules );

            // Now we have to do the ARRAY for the id columns
            Object[] id_binds = new Object[cq.m_identifierColumns.length];
            // Each identifier column becomes a MGMT_DELTA_VALUE holding the column name, the left
            // and right identifier values from its bind data, the bind-only marker and the
            // datatype code "S".
            for ( int j = 0; j < cq.m_identifierColumns.length; j++ )
            {
                CompareQueryAttributeBindData abd = cqb.getAttributeBinds( cq.m_identifierColumns[j] );

                idobj[0] = cq.m_identifierColumns[j];
                idobj[1] = abd.getLeftIdVal();
                idobj[2] = abd.getRightIdVal();
                // A bind-only identifier is marked "B". Otherwise the slot is cleared.
                if ( abd.getOnlyBind() )
                {
                    idobj[3] = "B";
                }
                else
                {
                    idobj[3] = null;
                }
                idobj[4] = DiffEntry.STRING;
                STRUCT iddv = new STRUCT( s_deltaValue_desc, repConn, idobj );
                id_binds[j] = iddv;
            }
            ARRAY idArray = new ARRAY( s_deltaValues_desc, repConn, id_binds );

            // Query texts that are more than a plain view name get wrapped in parentheses.
            String firstQueryText = maybeNeedParens( cq.m_firstViewQuery );
            // For example, the view name "mgmt_hc_os_components" given in
            // setupAndRegisterComparisonSet has no space and is sent unchanged.
            String secondQueryText = maybeNeedParens( cq.m_secondViewQuery );

            dq_attributes[0] = firstQueryText;
            dq_attributes[1] = secondQueryText;
            dq_attributes[2] = cq.m_collectionType;
            dq_attributes[3] = matchArray;
            dq_attributes[4] = diffArray;
            dq_attributes[5] = idArray;
            // The return flag is sent as an Oracle NUMBER; main builds its binds with 3.
            dq_attributes[6] = new NUMBER( cqb.getReturnFlag() );

            STRUCT diffQuery = new STRUCT( s_deltaQuery_desc, repConn, dq_attributes );
            diffQueries[i] = diffQuery;
            i += 1;
        }
        return diffQueries;
    }

    /**
     * Each summary row is the collection type, the different count, the left-only count, the
     * right-only count and an array of error strings. The counts arrive as BigDecimal and are
     * narrowed with intValue, which drops any fractional part, and a later row for the same
     * collection type replaces an earlier one.
     */
    private void getComparisonSummary( ResultSet rset ) throws SQLException
    {
        while ( rset.next() )
        {
            String collectionType = rset.getString( 1 );
            BigDecimal differentCount = rset.getBigDecimal( 2 );
            BigDecimal leftNewCount = rset.getBigDecimal( 3 );
            BigDecimal rightOldCount = rset.getBigDecimal( 4 );
            ARRAY errorsArray = ( ARRAY ) rset.getArray( 5 );
            // The cast to String[] holds only when the errors column is a collection of character
            // values.
            String[] errors = ( String[] ) ( errorsArray.getArray() );

            m_comparisonSummary.put( collectionType,
                                     new DiffSummary( differentCount.intValue(),
                                                      leftNewCount.intValue(),
                                                      rightOldCount.intValue(),
                                                      errors ) );
        }
    }

    /**
     * Each detail row gives the operation, the collection type and two arrays of STRUCTs, one for
     * the key columns and one for the diff columns, and becomes one DiffEntry filed by
     * putDiffEntryIntoResults.
     */
    private void getComparisonResults( ResultSet rset ) throws SQLException
    {
        while ( rset.next() )
        {
            String operation = rset.getString( 1 );
            String collectionType = rset.getString( 2 );
            ARRAY keyListArray = ( ARRAY ) rset.getArray( 3 );
            ARRAY diffListArray = ( ARRAY ) rset.getArray( 4 );

            Object[] keyList = ( Object[] ) ( keyListArray.getArray() );
            NameValueValue[] keyNvvArray = makeKeyNvvArray( keyList );

            Object[] diffList = ( Object[] ) ( diffListArray.getArray() );
            NameValueValue[] diffNvvArray = makeDiffNvvArray( diffList );

            DiffEntry de = new DiffEntry( operation, collectionType, keyNvvArray, diffNvvArray );
            putDiffEntryIntoResults( de );
        }
    }

    /**
     * Relies on resetResults having created a TreeMap for the entry's collection type, so every
     * collection type in the cursor must belong to the set. An entry the comparator ranks equal to
     * an existing key is appended to that key's list, so the first entry of each group stays the
     * map key.
     */
    private void putDiffEntryIntoResults( DiffEntry de )
    {
        TreeMap tm = ( TreeMap ) m_comparisonResults.get( de.m_collectionType );

        ArrayList al = ( ArrayList ) tm.get( de );
        if ( al == null )
        {
            al = new ArrayList();
            tm.put( de, al );
        }
        al.add( de );
    }

    /**
     * Wraps text that contains a space in parentheses, while null and text without a space come
     * back unchanged; for example "select a from t" becomes "(select a from t)". Only the space
     * character is checked, so text split only by tabs or newlines is not wrapped.
     */
    private static String maybeNeedParens( String p_queryText )
    {
        if ( p_queryText != null && p_queryText.indexOf( ' ' ) >= 0 )
        {
            return '(' +  p_queryText + ')';
        }
        else
        {
            return p_queryText;
        }
    }

    /**
     * Key STRUCT attributes 0, 1 and 2 are read as name, value and datatype. The value becomes the
     * left value and right value and status are passed as null, so the NameValueValue stores an
     * empty right value and prints only the left one.
     */
    private NameValueValue[] makeKeyNvvArray( Object[] keyList ) throws SQLException
    {
        NameValueValue[] nvvArray = new NameValueValue[keyList.length];
        for ( int i = 0 ; i < keyList.length; i++ )
        {
            STRUCT keyEntry_struct = ( STRUCT ) keyList[i];
            Object[] keyEntry_attrs = keyEntry_struct.getAttributes();
            nvvArray[i] = new NameValueValue( ( String ) keyEntry_attrs[0],
                                              ( String ) keyEntry_attrs[1],
                                              null,
                                              null,
                                              ( String ) keyEntry_attrs[2] );
        }
        return nvvArray;
    }

    /**
     * Diff STRUCT attributes 0 to 4 map in order onto name, left value, right value, status and
     * datatype, the same five-slot order that getDiffQueries fills when sending.
     */
    private NameValueValue[] makeDiffNvvArray( Object[] diffList ) throws SQLException
    {
        NameValueValue[] nvvArray = new NameValueValue[diffList.length];
        for ( int i = 0; i < diffList.length; i++ )
        {
            STRUCT diffEntry_struct = ( STRUCT ) diffList[i];
            Object[] diffEntry_attrs = diffEntry_struct.getAttributes();
            nvvArray[i] = new NameValueValue( ( String ) diffEntry_attrs[0],
                                              ( String ) diffEntry_attrs[1],
                                              ( String ) diffEntry_attrs[2],
                                              ( String ) diffEntry_attrs[3],
                                              ( String ) diffEntry_attrs[4] );
        }
        return nvvArray;
    }

    /**
     * The registry is static and keyed by set name, so it is shared by every ComparisonObject, and
     * registering another set under the same name replaces the first for objects built afterwards.
     */
    public static void registerComparisonSet( ComparisonSet cs )
    {
        m_registeredComparisonSets.put( cs.getSetName(), cs );
    }

    /**
     * Binds for every collection type of the set must be added before a run, because
     * getDiffQueries reads them for each query.
     */
    public void putCompareQueryBind( String collectionType, CompareQueryBinds cqb )
    {
        m_compareQueryBinds.put( collectionType, cqb );
    }

    public CompareQueryBinds getCollectionTypesBinds( String collectionType )
    {
        return ( CompareQueryBinds ) ( m_compareQueryBinds.get( collectionType ) );
    }

    /**
     * Per-object bind data, unlike the static set registry shared by all instances.
     */
    private CompareQueryBinds m_compareQueryBinds = new CompareQueryBinds();

    /**
     * Filled by getComparisonResults and getComparisonSummary after resetResults prepares them at
     * the start of each run.
     */
    private HashMap m_comparisonResults = new HashMap();
    private HashMap m_comparisonSummary = new HashMap();

    // Keep a cache of registered comparison sets.
    private static HashMap m_registeredComparisonSets = new HashMap();

    /**
     * Creates the Oracle type descriptors once per class: the first call looks them up through the
     * given connection and sets the static flag, and every later call returns at once, reusing
     * them whatever connection it gets. Every public run method calls this before building
     * arguments or reading cursors.
     */
    private void initializeDescriptors( Connection repConn ) throws SQLException
    {
        if ( s_descriptorsInitialized )
        {
            return;
        }

        s_varchar2Table_desc = ArrayDescriptor.createDescriptor( "VARCHAR2_TABLE", repConn );
        s_deltaEntries_desc = ArrayDescriptor.createDescriptor( "MGMT_DELTA_ENTRIES", repConn );

        s_deltaQueries_desc = ArrayDescriptor.createDescriptor( "MGMT_DELTA_QUERIES", repConn );
        s_deltaQuery_desc = StructDescriptor.createDescriptor( "MGMT_DELTA_QUERY", repConn );

        s_deltaValues_desc = ArrayDescriptor.createDescriptor( "MGMT_DELTA_VALUES", repConn );
        s_deltaValue_desc = StructDescriptor.createDescriptor( "MGMT_DELTA_VALUE", repConn );

        s_deltaSummaries_desc = ArrayDescriptor.createDescriptor( "MGMT_DELTA_SUMMARIES", repConn );
        s_deltaSummary_desc = StructDescriptor.createDescriptor( "MGMT_DELTA_SUMMARY", repConn );

        // Set only after every lookup succeeds, so an exception leaves the flag false and the next
        // call creates all descriptors again.
        s_descriptorsInitialized = true;
    }

    private static boolean s_descriptorsInitialized = false;

    private static ArrayDescriptor s_varchar2Table_desc = null;
    private static ArrayDescriptor s_deltaEntries_desc = null;

    private static ArrayDescriptor s_deltaQueries_desc = null;
    private static StructDescriptor s_deltaQuery_desc = null;

    private static ArrayDescriptor s_deltaValues_desc = null;
    private static StructDescriptor s_deltaValue_desc = null;

    private static ArrayDescriptor s_deltaSummaries_desc = null;
    private static StructDescriptor s_deltaSummary_desc = null;

    /**
     * One comparator instance handed out by getKeyComparator to every ComparisonObject.
     */
    static private KeyComparator s_defaultKeyComparator = new KeyComparator();

    //==========================================================================
    //  M  a  i  n
    //==========================================================================
    public static void main( String[] args )
    {
        ConnectionService connSrv = new ConnectionService();
        Connection repConn = null;
        // Registration must come before the ComparisonObject is constructed below, because the
        // constructor looks the set up by name.
        setupAndRegisterComparisonSet();

        // Expects five arguments: repository host, port and SID, then the left and right guids
        // used for the snapshot_guid bind data.
        String repoHost = args[0];
        String repoPort = args[1];
        String repoSid = args[2];

        String leftGuid = args[3];
        String rightGuid = args[4];

        try
        {
            connSrv.initialize( "SYSMAN", "<password>", repoHost, Integer.parseInt( repoPort ), repoSid, 10, "compare" );
            repConn = connSrv.getPrivateConnection();

            ComparisonObject co = new ComparisonObject( "host_configuration" );
            CompareQueryBinds cqb = new CompareQueryBinds( ( short ) 3 );

            //
            // this says for the hc_components that we are bind the match keys and
            // will be getting the data differently.
            //

            //
            // This collection has a guid, but in general a guid is not required
            //
            CompareQueryAttributeBindData string_abd = new CompareQueryAttributeBindData( null, true, leftGuid, rightGuid );
            CompareQueryAttributeBindData uuid_abd = new CompareQueryAttributeBindData( null, true, leftGuid, rightGuid );

            // snapshot_guid is the identifier column of OS_COMPONENTS. It is bound to the left and
            // right snapshot guids.
            cqb.putAttributeBindData( "snapshot_guid", string_abd );

            co.putCompareQueryBind( "OS_COMPONENTS", cqb );

            // The timed calls run the three entry points in order: an unsaved diff, a saved diff
            // returning a guid, and a fetch of that saved comparison, which fills the maps printed
            // below.
            long start = System.currentTimeMillis();
            co.doComparisons( repConn );
            long end = System.currentTimeMillis();
            System.out.println( "First Time: " + ( end - start ) );
            start = System.currentTimeMillis();

            RAW compGuid = co.doAndSaveComparisons( repConn );

            end = System.currentTimeMillis();
            System.out.println( "Do And Save Time: " + ( end - start ) );

            start = System.currentTimeMillis();
            co.fetchComparisonResults( repConn, compGuid );
            end = System.currentTimeMillis();
            System.out.println( "Get Saved Time: " + ( end - start ) );

            //
            // should have results...show if there is anything there...
            //
            HashMap cr = co.getResults();
            HashMap sm = co.getSummary();

            // Iterates the summary map, so a collection type is printed only if a summary row came
            // back for it; its detail entries follow, grouped by comparator key.
            Set collTypes = sm.keySet();
            Iterator collTypeIter = collTypes.iterator();
            while ( collTypeIter.hasNext() )
            {
                String ct = ( String ) collTypeIter.next();

                DiffSummary ds = ( DiffSummary ) sm.get( ct );
                System.out.println( "" );
                System.out.println( "Summary for " + ct );
                System.out.println( "============================================" );
                System.out.println( "    DIFFERENT: " + ds.getDiffCount() );
                System.out.println( "    LEFT ONLY: " + ds.getLeftNewCount() );
                System.out.println( "   RIGHT ONLY: " + ds.getRightOldCount() );
                String[] errors = ds.getErrors();
                for ( int k = 0; k < errors.length; k++ )
                {
                    System.out.println( "      " + errors[k] );
                }

                System.out.println( "" );

                TreeMap tm = ( TreeMap ) cr.get( ct );
                // tm is null only when a summary row names a collection type for which
                // resetResults made no map.
                if ( tm != null )
                {
                    Iterator i = tm.keySet().iterator();
                    while ( i.hasNext() )
                    {
                        DiffEntry keyDe = ( DiffEntry ) i.next();
                        ArrayList al = ( ArrayList ) tm.get( keyDe );
                        for ( int j = 0; j < al.size(); j++ )
                        {
                            DiffEntry de = ( DiffEntry ) al.get( j );
                            System.out.println( de.toString() );
                        }
                    }
                }
            }

            // This second run reuses the static descriptors created earlier, so its time leaves
            // out descriptor setup.
            start = System.currentTimeMillis();
            co.doComparisons( repConn );

            end = System.currentTimeMillis();
            System.out.println( "Second Time: " + ( end - start ) );
            cr = co.getResults();
        }
        catch ( Throwable e )
        {
            // Any failure inside the try, a non-numeric port included, is reported through Trace,
            // and the connection is still closed in finally.
            Trace.displayException( e );
        }
        finally
        {
            JDBCUtil.close( repConn );
        }
    }

    /**
     * Defines a single set, host_configuration, with one query over OS_COMPONENTS drawn from the
     * mgmt_hc_os_components view, and registers it for main.
     */
    private static void setupAndRegisterComparisonSet()
    {
        ComparisonSet cs = new ComparisonSet( "host_configuration" );

        // An identifier column scopes each side, match columns pair rows, and diff columns are the
        // values compared.
        CompareQuery cq = new CompareQuery(
            "OS_COMPONENTS",                  // Collection type
            new String[] {"snapshot_guid"},     // Identifier columns
            new String[] {"type", "name"},     // Match columns
            new String[] {"version", "description"}, // Diff columns
            "mgmt_hc_os_components" );             // The view name

        cs.addCompareQuery( cq );
        registerComparisonSet( cs );
    }
}
