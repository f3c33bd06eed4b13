/*
 * Implements the abstract Baseline operations against a repository database over JDBC, with each
 * operation making one query or stored-procedure call from EmBaselineSQLList. Every method takes a
 * connection from __getConnection and, in a finally block, closes its statement and result set and
 * then hands the connection back through __putConnection. Target name, target type and baseline
 * name identify the baseline in each call. Guid, subdivision, interval and active flag are filled
 * in from create, load or the trends call. Data sources come from m_engine.instantiate and are
 * linked back with setBaseline. Statistics rows become SubdivisionSummary objects keyed by a
 * WeeklySubdivision built from the subdivision setting and a row's code.
 */
package oracle.sysman.eml.metrics.bsln.model;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.SubdivisionSummary;
import oracle.sysman.emSDK.page.mtrx.bsln.WeeklySubdivision;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Package-private forwarding setters sit alongside the overrides; neither the constructor nor the
 * overrides shown here validate field values.
 */
public class EmBaseline
    extends Baseline
{
    /**
     * Each of the five final _ methods below only forwards to the matching __ setter in Baseline,
     * so code in this package can set baseline state without running a repository call.
     */
    final void _setGuid (String guid)
    {
        super.__setGuid (guid);
    }

    final void _setSubdividedBy (String subdividedBy)
    {
        super.__setSubdividedBy (subdividedBy);
    }

    final void _addInterval (Timestamp intervalBegin, Timestamp intervalEnd)
    {
        super.__addInterval (intervalBegin, intervalEnd);
    }

    final void _setIntervalDays (int intervalDays)
    {
        super.__setIntervalDays (intervalDays);
    }

    final void _setActive (boolean active)
    {
        super.__setActive (active);
    }
    
    
//----------------------------------------------------------------------------
// Implementation of Baseline abstract methods
//----------------------------------------------------------------------------

    @Override
    public void create (String subdividedBy, Timestamp intervalBegin,
                        Timestamp intervalEnd)
        throws Exception
    {
        // Creates a static baseline over one fixed interval; the caller supplies the name, and the
        // procedure returns the status and guid through out parameters 7 and 8.
        EMConnection cxn = null;
        CallableStatement stmt = null;

        try
        {
            cxn = __getConnection();
            
            stmt =
                cxn.prepareCall (EmBaselineSQLList.CMD_CREATE_STATIC);
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, m_name);
            stmt.setString (4, subdividedBy);
            stmt.setTimestamp (5, intervalBegin);
            stmt.setTimestamp (6, intervalEnd);
            stmt.registerOutParameter (7, Types.VARCHAR);
            stmt.registerOutParameter (8, Types.VARCHAR);
            stmt.execute();
            
            // Local state is set only after execute returns, so if the call throws, the object
            // keeps whatever state it had before.
            __setSubdividedBy (subdividedBy);
            __addInterval (intervalBegin, intervalEnd);
            // The baseline counts as active only when the returned status is exactly "ACTIVE"; any
            // other text, or null, gives false.
            __setActive ("ACTIVE".equals (stmt.getString (7)));
            __setGuid (stmt.getString (8));
        }
        finally
        {
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    
    /**
     * Creates a rolling baseline that covers the last intervalDays days. No name is sent; the
     * procedure assigns one and returns it in out parameter 5, then the status in 6 and the guid
     * in 7.
     */
    @Override
    public void create (String subdividedBy, int intervalDays)
        throws Exception
    {
        EMConnection cxn = null;
        CallableStatement stmt = null;

        try
        {
            cxn = __getConnection();
            stmt =
                cxn.prepareCall (EmBaselineSQLList.CMD_CREATE_ROLLING);
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, subdividedBy);
            stmt.setInt (4, intervalDays);
            stmt.registerOutParameter (5, Types.VARCHAR);
            stmt.registerOutParameter (6, Types.VARCHAR);
            stmt.registerOutParameter (7, Types.VARCHAR);
            stmt.execute();
            
            __setSubdividedBy (subdividedBy);
            __setIntervalDays (intervalDays);
            // Overwrites any name passed to the constructor with the one the procedure assigned.
            m_name = stmt.getString (5);
            __setActive ("ACTIVE".equals (stmt.getString (6)));
            __setGuid (stmt.getString (7));
        }
        finally
        {
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    
    /**
     * Reads the stored definition of the baseline identified by target name, target type and name,
     * and copies it into the inherited fields.
     */
    @Override
    public void load()
        throws Exception
    {
        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        
        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareStatement (EmBaselineSQLList.CMD_LOAD);
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, m_name);
            rset = stmt.executeQuery();
            // Only the first matching row is read; any further rows are ignored.
            if (rset.next())
            {
                m_guid = rset.getString (1);
                m_subdividedBy = rset.getString (2);
                String type = rset.getString (3);
                // Type "S" marks a static baseline, whose interval is in columns 4 and 5; any
                // other type, including null, is read as rolling, with the day count in column 6.
                if ("S".equals (type))
                    __addInterval (rset.getTimestamp (4),
                                   rset.getTimestamp (5));
                else
                    __setIntervalDays (rset.getInt (6));

                // Set only when a row was found.
                __setActive ("ACTIVE".equals (rset.getString (7)));
            }
            else
                m_guid = "00";
        }
        finally
        {
            JDBCUtil.close (stmt, rset);
            __putConnection (cxn);
        }
    }
    
    @Override
    public void setActive (boolean active)
        throws Exception
    {
        EMConnection cxn = null;
        CallableStatement stmt = null;
        
        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareCall (active? 
                                    EmBaselineSQLList.CMD_ACTIVATE :
                                    EmBaselineSQLList.CMD_DEACTIVATE);
            // Both the activate and deactivate statements take target name, target type and
            // baseline name at positions 1 to 3.
            stmt.setString (active? 1 : 1, m_targetName);
            stmt.setString (active? 2 : 2, m_targetType);
            stmt.setString (active? 3 : 3, m_name);
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    
    /**
     * Drops the baseline in the repository; none of the fields on this object are cleared
     * afterwards.
     */
    @Override
    public void drop()
        throws Exception
    {
        EMConnection cxn = null;
        CallableStatement stmt = null;
        
        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareCall (EmBaselineSQLList.CMD_DROP);
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, m_name);
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    
    /**
     * Return all registered data sources on this baseline. All data sources
     * are instanciated. The list is not buffered - two different lists will
     * be obtained from the repository when this method is called twice on the
     * same instance.
     */
    @Override
    public DataSource[] getBaselinedDataSources() throws Exception
    {
        // The capacity of 12 is only an initial size; the list grows as rows arrive.
        final ArrayList allSourcesList = new ArrayList (12);
            
        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        
        try
        {
            // Fetch the data sources that are on this baseline, along with
            // all the threshold method and parameters
            cxn = __getConnection();
            stmt = cxn.prepareStatement (EmBaselineSQLList.CMD_LOAD_REGISTERED);
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, m_name);
            rset = stmt.executeQuery();
    
            while (rset.next())
            {
                String guid = rset.getString (1);
                // Each row yields a fresh instance from the engine, so callers never share data
                // source objects across calls.
                DataSource ds = m_engine.instantiate (m_targetName,
                                                      m_targetType, guid);
                ds.setBaseline (this);
                String method = rset.getString (2);
                // When the method column is null, no threshold setters run, and the instance keeps
                // whatever values instantiate gave it.
                if (method != null)
                {
                    ds.setThresholdMethod (method);
                    // By the JDBC rules, getFloat and getInt return 0 for SQL NULL, so a null
                    // parameter column beside a non-null method arrives as 0.
                    ds.setWarningParameter (new Float (rset.getFloat (3)));
                    ds.setCriticalParameter (new Float (rset.getFloat (4)));
                    ds.setOccurrences (new Integer (rset.getInt (5)));
                    ds.setNoDataAction (rset.getString (6));
                }

                allSourcesList.add (ds);
            }
        }
        finally
        {
            JDBCUtil.close (stmt, rset);
            __putConnection (cxn);
        }
        
        return (DataSource[]) allSourcesList.toArray
            (new DataSource [allSourcesList.size()]);
    }
    
    /**
     * Looks statistics up by this baseline's guid and the data source's guid, so both must be set
     * (for example by load or create) before this is called.
     */
    @Override
    public void retrieveStatistics (DataSource dataSrc)
        throws Exception
    {
        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            // Fetch the stats from the repository
            cxn = __getConnection();
            stmt = cxn.prepareStatement
                (EmBaselineSQLList.CMD_RETRIEVE_STATISTICS);
            stmt.setString (1, getGuid());
            stmt.setString (2, dataSrc.getGuid());
            rset = stmt.executeQuery();

            while (rset.next())
            {
                // Column 1 is the subdivision code, which is combined with this baseline's
                // subdivision setting. Columns 2 to 16 feed the SubdivisionSummary constructor in
                // order, with longs at 2 and 13 and doubles elsewhere.
                dataSrc.addSubdivisionSummary (new SubdivisionSummary
                    (new WeeklySubdivision (getSubdividedBy(),
                                            rset.getString (1)),
                     rset.getLong (2), 
                     rset.getDouble (3),
                     rset.getDouble (4), 
                     rset.getDouble (5),
                     rset.getDouble (6),
                     rset.getDouble (7),
                     rset.getDouble (8),
                     rset.getDouble (9),
                     rset.getDouble (10),
                     rset.getDouble (11),
                     rset.getDouble (12),
                     rset.getLong (13),
                     rset.getDouble (14),
                     rset.getDouble (15),
                     rset.getDouble (16)));
            }
        }
        finally
        {
            JDBCUtil.close (stmt, rset);
            __putConnection (cxn);
        }
    }

    /**
     * @param obj            Ignored.
     */
    @Override
    public void getDataSourceTrends (Object obj, DataSource[] dataSources)
        throws Exception
    {
        // Uses the hour ending now. For example, now = 10,000,000 ms gives a begin of 10,000,000 -
        // 3,600,000 = 6,400,000 ms.
        long now = System.currentTimeMillis();
        Timestamp intervalBegin = new Timestamp (now - 3600000L);
        Timestamp intervalEnd = new Timestamp (now);
        getDataSourceTrends (obj, dataSources, intervalBegin, intervalEnd);
    }
    
    /**
     * @param obj            Ignored.
     */
    @Override
    public void getDataSourceTrends (Object obj,
                                     DataSource[] dataSources,
                                     Timestamp intervalBegin,
                                     Timestamp intervalEnd)
        throws Exception
    {
        // Equal begin and end are accepted, because after() is strict; only a begin later than the
        // end is rejected.
        if (dataSources == null || intervalBegin == null ||
            intervalEnd == null || intervalBegin.after (intervalEnd))
            throw new IllegalArgumentException();
        
        int i;
        int dataSrcCount = dataSources.length;
        // An empty array passes validation but returns before any database work.
        if (dataSrcCount <= 0)
            return;

        // Every data source gets the interval and this baseline before the query runs, so they are
        // set even if the call later throws.
        for (i = 0; i < dataSrcCount; i++)
        {
            dataSources [i].setObservationInterval (intervalBegin,
                                                    intervalEnd);
            dataSources [i].setBaseline (this);
        }
        
        EMConnection cxn = null;
        OracleCallableStatement stmt = null;
        ResultSet rset = null;
        try
        {
            cxn = __getConnection();

            // The cast to the Oracle type is needed for getCursor, which reads the ref-cursor out
            // parameters 10 and 13.
            stmt = (OracleCallableStatement) cxn.prepareCall (
                EmBaselineSQLList.CMD_DATASOURCE_TRENDS);

            // Return the static/rolling nature of the baseline
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.registerOutParameter (3, Types.VARCHAR);

            // Return the interval start and end times if static
            stmt.registerOutParameter (4, Types.DATE);
            stmt.registerOutParameter (5, Types.DATE);

            // Return the number of rolling days if rolling
            stmt.registerOutParameter (6, Types.NUMERIC);

            // Look up this target on this baseline
            stmt.setString (7, m_name);

            // Return the baseline GUID and subdivision when found
            stmt.registerOutParameter (8, Types.VARCHAR);
            stmt.registerOutParameter (9, Types.VARCHAR);
            
            // Cursor of trend data
            stmt.registerOutParameter (10, OracleTypes.CURSOR);

            // Period of time over which to return the data
            stmt.setTimestamp (11, intervalBegin);
            stmt.setTimestamp (12, intervalEnd);

            // Cursor for stat summary
            stmt.registerOutParameter (13, OracleTypes.CURSOR);

            // Develop a map of data sources in order to reconcile the streamed
            // results with the actual data sources.
            final HashMap dataSrcsByGuid = new HashMap();
            // If two data sources share a guid, the later one replaces the earlier in the map, and
            // the earlier one receives no observations or summaries.
            for (i = 0; i < dataSrcCount; i++)
                dataSrcsByGuid.put (dataSources [i].getGuid(),
                                   dataSources [i]);
            
            // Call the stored procedure
            stmt.execute();
            // The procedure reports whether the baseline is static or rolling, and that reply, not
            // local state, decides which interval fields are read.
            boolean isStatic = "S".equals (stmt.getString (3));
            if (isStatic)
                __addInterval (stmt.getTimestamp (4), stmt.getTimestamp (5));
            else
                __setIntervalDays (stmt.getInt (6));

            // Guid and subdivision are overwritten from the procedure, so the summaries built
            // below use the repository's subdivision setting.
            m_guid = stmt.getString (8);
            m_subdividedBy = stmt.getString (9);

            // Process the trend data
            rset = (ResultSet) stmt.getCursor (10);
            // Trend rows whose guid matches none of the given data sources are skipped.
            while (rset.next())
            {
                String guid = rset.getString (1);
                DataSource ds = (DataSource) dataSrcsByGuid.get (guid);
                if (ds != null)
                    ds.addObservation (rset.getDouble (2),
                                       rset.getTimestamp (3),
                                       rset.getString (4));
            }
            // The first cursor is closed before the second is opened; setting rset to null ensures
            // the finally block closes only the second cursor.
            JDBCUtil.close (rset);
            rset = null;

            // Process the aggregated statistics
            rset = (ResultSet) stmt.getCursor (13);
            while (rset.next())
            {
                String guid = rset.getString (1);
                DataSource ds = (DataSource) dataSrcsByGuid.get (guid);
                if (ds != null)
                {
                    String subintervalCode = rset.getString (2);
                    // Rows with a null or empty subinterval code add no summary. Column 1 here is
                    // the guid, so each statistics column sits one place to the right of its place
                    // in retrieveStatistics.
                    if (subintervalCode != null && subintervalCode.length() > 0)
                        ds.addSubdivisionSummary (new SubdivisionSummary
                            (new WeeklySubdivision (m_subdividedBy,
                                subintervalCode), rset.getLong (3),
                                rset.getDouble (4), rset.getDouble (5),
                                rset.getDouble (6), rset.getDouble (7),
                                rset.getDouble (8), rset.getDouble (9),
                                rset.getDouble (10), rset.getDouble (11),
                                rset.getDouble (12), rset.getDouble (13),
                                rset.getLong (14), rset.getDouble (15),
                                rset.getDouble (16), rset.getDouble (17)));
                }
            }
        }
        finally
        {
            JDBCUtil.close (rset);
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    
    /**
     * A null or empty array returns at once, without taking a connection.
     */
    @Override
    public void setThresholdParameters (DataSource[] dataSources)
        throws Exception
    {
        if (dataSources == null)
            return;
        
        int i;
        int dataSrcCount = dataSources.length;
        if (dataSrcCount <= 0)
            return;
        
        EMConnection cxn = null;
        CallableStatement stmt = null;        
        try
        {
            cxn = __getConnection();
            // The statement text is built for exactly dataSrcCount entries, so its placeholder
            // count must match the six-per-source binding below.
            stmt = cxn.prepareCall 
                (EmBaselineSQLList.CMD_SETTHRESHOLDS (dataSrcCount));
            
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.setString (3, m_name);
            for (i = 0; i < dataSrcCount; i++)
            {
                DataSource dataSrc = dataSources [i];
                // The first three parameters identify the baseline, then each data source takes
                // six in a row. For example, i = 0 binds 4 to 9 and i = 1 binds 10 to 15.
                int bound = 3 + 6 * i;
                stmt.setString (1 + bound, dataSrc.getGuid());
                
                String thresholdMethod = dataSrc.getThresholdMethod();
                Float  warningParameter = dataSrc.getWarningParameter();
                Float  criticalParameter = dataSrc.getCriticalParameter();
                Integer occurrences = dataSrc.getOccurrences();
                String noDataAction = dataSrc.getNoDataAction();
                
                // Both a null method and the string "NULL" are sent as SQL NULL.
                if ("NULL".equals (thresholdMethod) || thresholdMethod == null)
                    stmt.setNull (2 + bound, Types.VARCHAR);
                else
                    stmt.setString (2 + bound, thresholdMethod);
                // Null boxed parameters and occurrences are bound as SQL NULL numbers rather than
                // 0.
                if (warningParameter != null)
                    stmt.setFloat (3 + bound, warningParameter.floatValue());
                else
                    stmt.setNull (3 + bound, Types.NUMERIC);
                if (criticalParameter != null)
                    stmt.setFloat (4 + bound, criticalParameter.floatValue());
                else
                    stmt.setNull (4 + bound, Types.NUMERIC);
                if (occurrences != null)
                    stmt.setInt (5 + bound, occurrences.intValue());
                else
                    stmt.setNull (5 + bound, Types.NUMERIC);
                // A missing no-data action is sent as "UNSET" instead of NULL.
                stmt.setString (6 + bound, 
                                noDataAction == null ? "UNSET" : noDataAction);
            }
            
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close (stmt);
            __putConnection (cxn);
        }
    }
    

//----------------------------------------------------------------------------
// Implementation of Baseline abstract methods
//----------------------------------------------------------------------------

    @Override
    public DataSource[] computeStatistics()
        throws Exception
    {
        final ArrayList summarizedDataSrcs = new ArrayList (13);
        
        EMConnection cxn = null;
        OracleCallableStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = (OracleCallableStatement) cxn.prepareCall (
                    EmBaselineSQLList.CMD_COMPUTE_STATISTICS);
            
            stmt.setString (1, m_targetName);
            stmt.setString (2, m_targetType);
            stmt.registerOutParameter (3, OracleTypes.CURSOR);
            
            // Baseline ID
            stmt.setString (4, m_name);
            
            // Interval
            Timestamp intervalBegin, intervalEnd;
            // A static baseline uses its first stored interval, so at least one interval must have
            // been recorded, for example by load or create.
            if (isStatic())
            {
                intervalBegin = (Timestamp) m_intervalBegins.get (0);
                intervalEnd = (Timestamp) m_intervalEnds.get (0);
            }
            else
            {
                // A rolling window ends now. The 24L factor keeps the product in long arithmetic,
                // so 7 days gives 7 * 86,400,000 = 604,800,000 ms before endTime.
                long endTime = System.currentTimeMillis();
                intervalBegin = new Timestamp
                    (endTime - m_intervalDays * 24L * 60L * 60L * 1000L);
                intervalEnd = new Timestamp (endTime);
            }
            stmt.setTimestamp (5, intervalBegin);
            stmt.setTimestamp (6, intervalEnd);

            // Subdivision criteria
            stmt.setString (7, m_subdividedBy);
            
            // Call the stored procedure
            stmt.execute();
            
            rset = (ResultSet) stmt.getCursor (3);
            DataSource ds = null;
            while (rset.next())
            {
                String guid = rset.getString (1);
                // Rows are expected to be grouped by guid. When the guid changes, the previous
                // data source is complete and is added. A guid that returns after another guid's
                // rows gets a second, separate instance.
                if (ds != null && !guid.equals (ds.getGuid()))
                {
                    summarizedDataSrcs.add (ds);
                }
                
                if (ds == null || !guid.equals (ds.getGuid()))
                {
                    ds = m_engine.instantiate (m_targetName, m_targetType,
                                               guid);
                    ds.setBaseline (this);
                }
                
                String subintervalCode = rset.getString (2);
                // A row with no subinterval code still creates its data source, which can then be
                // returned with no summaries.
                if (subintervalCode != null && subintervalCode.length() > 0)
                {
                    SubdivisionSummary summary = new SubdivisionSummary
                        (new WeeklySubdivision (m_subdividedBy,
                                                subintervalCode),
                        rset.getLong (3), 
                        rset.getDouble (4),
                        rset.getDouble (5),
                        rset.getDouble (6),
                        rset.getDouble (7),
                        rset.getDouble (8),
                        rset.getDouble (9),
                        rset.getDouble (10),
                        rset.getDouble (11),
                        rset.getDouble (12),
                        rset.getDouble (13),
                        rset.getLong (14),
                        rset.getDouble (15),
                        rset.getDouble (16),
                        rset.getDouble (17));
                    // The significance flag is true only when column 18 equals 1; any other value,
                    // or SQL NULL read as 0, gives false.
                    summary.setDataOkSignificanceLevel (rset.getInt (18) == 1);
                    ds.addSubdivisionSummary (summary);
                }
            }
            
            // Add the last data source read
            if (ds != null)
                summarizedDataSrcs.add (ds);
        }
        finally
        {
            JDBCUtil.close (stmt, rset);
            __putConnection (cxn);
        }
        
        return (DataSource[]) summarizedDataSrcs.toArray
            (new DataSource [summarizedDataSrcs.size()]);
    }


//----------------------------------------------------------------------------
// Constructor for use by in-package factory
//----------------------------------------------------------------------------

    EmBaseline (EmBaselineEngine service, String name,
                String targetName, String targetType)
    {
        // Only the engine, name and target identifiers are passed to Baseline. Guid, subdivision,
        // interval and active state are not set here; create, load or a trends call fills them.
        super (service, name, targetName, targetType);
    }
    
}
