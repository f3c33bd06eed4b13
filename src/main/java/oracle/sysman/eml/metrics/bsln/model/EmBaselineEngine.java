/*
 * Serves baseline data from a repository database over JDBC. Each method borrows a connection with
 * __getConnection, runs one inline query or one statement from EmBaselineSQLList, maps the rows to
 * DataSource, Baseline or SubdivisionSummary objects, and hands the connection back with
 * __putConnection in a finally block. Data sources are matched by GUID strings: registered ones
 * come from the repository, and the others come from the GUIDs the base class already knows. The
 * only state kept between calls is the accumulation cache for one target name and type pair.
 * getDefaultDataSources builds on getActiveBaseline, and getBaselines and getActiveBaseline both
 * build results through newBaseline.
 */
package oracle.sysman.eml.metrics.bsln.model;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngine;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineMetric;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourceGUID;
import oracle.sysman.emSDK.page.mtrx.bsln.SubdivisionSummary;
import oracle.sysman.emSDK.page.mtrx.bsln.WeeklySubdivision;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class EmBaselineEngine extends BaselineEngine
{
    /**
     * Raw-data retention returned by getRetention for every target, whatever the arguments.
     */
    private static final int _RAWDATA_RETENTION = 91;
    /**
     * Database object type names used to build the STRUCT and ARRAY bind in the
     * unregistered-source assessment; they must match types that exist in the connected schema.
     */
    private static final String _ARRAYTYPE_METRICS = "MGMT_METRIC_INSTANCE_ARRAY";
    private static final String _TYPE_METRIC = "MGMT_METRIC_INSTANCE";

    /**
     * Cached accumulation in days. Null means it has never been loaded or the last load failed, so
     * the next call queries again.
     */
    protected Integer m_accumulation = null;
    /**
     * Target name and type that m_accumulation belongs to, compared by _isCachedTarget.
     */
    private String m_accumulationTarget = null;
    private String m_accumulationType = null;

    public boolean isBaselineable(String targetName, 
                                  String targetType)
    {
        EMConnection cxn = null;
        OracleCallableStatement stmt = null;

        try
        {
            cxn = __getConnection();
            stmt =
(OracleCallableStatement)cxn.prepareCall(
                    EmBaselineSQLList.CMD_ISBASELINEABLE);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            // The VARCHAR out value is read with Boolean.valueOf, so only the string "true" in any
            // letter case gives true; any other text or a null gives false.
            return Boolean.valueOf(stmt.getString(3)).booleanValue();
        }
        catch(SQLException sqlx)
        {
            s_log.error(sqlx.getMessage(), sqlx);
            return false;
        }
        finally
        {
            JDBCUtil.close(stmt);
            // Runs on the return path as well, so the statement is closed and the connection
            // returned whether the call succeeds or fails.
            __putConnection(cxn);
        }
    }

    public int getRetention(String targetName, 
                            String targetType)
        throws Exception
    {
      // Constant; the target arguments are not consulted.
      return _RAWDATA_RETENTION;
    }

    public int getAccumulation(String targetName, 
                               String targetType)
        throws Exception
    {
        // The result is cached on the instance for the target last asked for. A call with a
        // different target name or type runs the query again.
        if(m_accumulation == null || !_isCachedTarget(targetName, targetType))
        {
            // The cache is set to 0 before the query runs. If the query returns no row, 0 stays
            // cached. If it fails, the cache is cleared so the next call queries again.
            m_accumulation = new Integer(0);
            // The key is recorded before the query, so a later call for the same target uses the
            // cache unless the query failed and cleared m_accumulation.
            m_accumulationTarget = targetName;
            m_accumulationType = targetType;
            EMConnection cxn = null;
            PreparedStatement stmt = null;
            ResultSet rset = null;

            try
            {
                cxn = __getConnection();
                // min over no rows is null, so nvl turns it into sysdate and the result is 0.
                // Otherwise this is the age in days of the oldest raw observation, rounded; for
                // example, an oldest observation 10.6 days old gives 11.
                stmt = cxn.prepareStatement(
                        "select round(sysdate - nvl(min(rd.obs_time),"
                        + " sysdate)) accumulation_size"
                        + " from mgmt_targets t, mgmt_bsln_datasources ds,"
                        + " mgmt_bsln_rawdata rd"
                        + " where t.target_name = ? and t.target_type = ?"
                        + " and ds.target_guid = t.target_guid"
                        + " and rd.datasource_guid = ds.datasource_guid");
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);
                rset = stmt.executeQuery();
                // An aggregate with no group by yields one row, so this branch normally runs even
                // when the target has no raw data.
                if(rset.next())
                    m_accumulation = new Integer(rset.getInt(1));
            }
            catch(SQLException sqlx)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(sqlx.getMessage(), sqlx);
                m_accumulation = null;
                // The caller receives 0 on a failure instead of the exception.
                return 0;
            }
            finally
            {
                JDBCUtil.close(stmt, rset);
                __putConnection(cxn);
            }
        }

        return m_accumulation.intValue();
    }

    private boolean _isCachedTarget(String targetName, String targetType)
    {
        // Null-safe equality on both parts: a null argument matches only a null cached value. For
        // example, with ("db1", "host") cached, a call with ("db1", null) is not a match and
        // triggers a new query.
        return (targetName == null ? m_accumulationTarget == null
                    : targetName.equals(m_accumulationTarget))
            && (targetType == null ? m_accumulationType == null
                    : targetType.equals(m_accumulationType));
    }

    public boolean canAdminister(String targetName, 
                                 String targetType)
    {
        EMConnection cxn = null;
        OracleCallableStatement stmt = null;

        try
        {
            cxn = __getConnection();
            stmt =
                (OracleCallableStatement)cxn.prepareCall(
                    EmBaselineSQLList.CMD_CHECKPRIVS);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.execute();
            // The procedure reports permission through a numeric out value: 0 means the caller may
            // administer, and any other value or a SQL error means it may not.
            return (stmt.getInt(3) == 0);
        }
        catch(SQLException sqlx)
        {
            s_log.error(sqlx.getMessage(), sqlx);
            return false;
        }
        finally
        {
            JDBCUtil.close(stmt);
            __putConnection(cxn);
        }
    }

    public int getDataAvailabilityGranularity(String targetName, 
                                              String targetType)
        throws Exception
    {
        // Constant granularity; the target arguments are ignored.
        return 2;
    }

    public boolean isCollecting(String targetName, 
                                String targetType)
        throws Exception
    {
        return true;
    }

    public void forgetCollecting(String targetName, 
                                 String targetType)
    {
    }

    public void initializeResources(String targetType, String bundle, String bundleExt)
        throws Exception
    {
        // Bundles are registered before the database work, so they stay registered even if the
        // label query below fails.
        __addTargetTypeResourceBundles(targetType, bundle, bundleExt);

        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareStatement(EmBaselineSQLList.CMD_LOADRESOURCEIDS);
            stmt.setString(1, targetType);
            rset = stmt.executeQuery();
            // Each row's four string columns go straight to __addMetricLabel for this target type.
            while(rset.next())
                __addMetricLabel(
                    targetType, rset.getString(1), 
                    rset.getString(2), rset.getString(3), rset.getString(4));
        }
        catch(SQLException sqlx)
        {
            // Errors are logged and swallowed, so labels added before a failing row remain and the
            // caller sees no exception.
            if(s_log.isEnabledFor(Priority.ERROR))
                s_log.error(sqlx.getMessage(), sqlx);
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }
    }

    public void enableCollection(
        String targetName, String targetType, boolean enable)
        throws Exception
    {
    }

    /**
     * Fills the caller's map from the procedure's REF CURSOR, keyed by metric GUID. Existing
     * entries are not cleared, and a repeated GUID overwrites the earlier entry. There is no
     * catch, so a SQLException reaches the caller after cleanup.
     */
    protected void __refreshDataSourceGUIDs(
        String targetName, String targetType, Map tgtDsGuids)
        throws Exception
    {
        EMConnection cxn = null;
        OracleCallableStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = 
                (OracleCallableStatement)cxn.prepareCall(
                    EmBaselineSQLList.CMD_ALLMETRICS);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.execute();

            // The cursor out parameter can only be read after execute has run.
            rset = (ResultSet)stmt.getCursor(3);
            String metricGuid = null;
            String metricName = null;
            String metricColumn = null;
            String keyValue = null;
            String category = null;
            while(rset.next())
            {
                metricGuid = rset.getString(1);
                metricName = rset.getString(2);
                metricColumn = rset.getString(3);
                keyValue = rset.getString(4);
                category = rset.getString(5);
                // Column 6 holds a numeric flag; only the value 1 marks the metric as transposed.
                int transposed = rset.getInt(6);
                tgtDsGuids.put(
                    metricGuid, 
                    newDataSourceGUID(
                        metricGuid, 
                        targetName, 
                        new BaselineMetric(
                            targetType, metricName, metricColumn, category, 
                            (transposed == 1)), 
                        keyValue));
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }
    }

    public DataSource[] getDataSources(String targetName, String targetType)
        throws Exception
    {
        // The set removes duplicates by DataSource equality, so a GUID found in both phases below
        // keeps its first, registered, instance.
        HashSet allSources = new HashSet();

        //load the registered data sources
        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareStatement(EmBaselineSQLList.CMD_LOADALL_DATASRCS);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rset = stmt.executeQuery();
            String guid = null;
            while(rset.next())
            {
                guid = rset.getString(1);
                // Sources from the registration query are marked registered before the known-GUID
                // pass, so that pass cannot flip them.
                DataSource ds = instantiate(targetName, targetType, guid);
                ds.setRegistered(true);
                allSources.add(ds);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }

        //add known guids that are not registered
        DataSource ds;
        // Every known GUID is turned into a DataSource; those already in the set are skipped and
        // the rest are added as unregistered.
        Iterator allGUIDIter = 
            __getAllDataSourceGUIDs(targetName, targetType).iterator();
        while(allGUIDIter.hasNext())
        {
            DataSourceGUID dsGuid = (DataSourceGUID)allGUIDIter.next();
            ds = instantiate(targetName, targetType, dsGuid.getGuid());
            if(!allSources.contains(ds))
            {
                ds.setRegistered(false);
                allSources.add(ds);
            }
        }

        // The order comes from HashSet iteration, so callers must not rely on the order of the
        // array.
        return (DataSource[])(new ArrayList(allSources))
            .toArray(new DataSource[allSources.size()]);
    }

    public DataSource newDataSource(String targetName, String targetType, 
                                    String dsGuid)
        throws Exception
    {
        return instantiate(targetName, targetType, dsGuid);
    }

    public void registerDataSources(DataSource[] dataSrcs, boolean register)
        throws Exception
    {
        // A null or empty array is a no-op and opens no connection.
        if(dataSrcs == null) return;
        int _DATASRC_C = dataSrcs.length;
        if(_DATASRC_C <= 0) return;

        // The target for the whole call is taken from the first element only, so every element is
        // treated as belonging to that target.
        String targetName = dataSrcs[0].getTargetName();
        String targetType = dataSrcs[0].getTargetType();

        EMConnection cxn = null;
        CallableStatement stmt = null;

        try
        {
            cxn = __getConnection();
            // The statement text depends on the source count and the register flag, so its
            // placeholder count must match the binds below: 2 + 3 × count.
            stmt = cxn.prepareCall(
                EmBaselineSQLList.CMD_REGISTER_DATASRCS(
                    _DATASRC_C, register));

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            DataSource dataSrc;
            for(int dataSrcI = 0; dataSrcI < _DATASRC_C; dataSrcI++)
            {
                dataSrc = dataSrcs[dataSrcI];
                // Each source takes three consecutive binds after the two target binds. Source 0
                // uses 3 to 5, and source 1 uses 6 to 8.
                int bound = 2+3*dataSrcI;
                stmt.setString(1+bound, dataSrc.getMetricName());
                stmt.setString(2+bound, dataSrc.getMetricColumn());
                stmt.setString(3+bound, dataSrc.getKeyValue());
            }

            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
            __putConnection(cxn);
        }
    }

    /**
     * Asks the procedure for per-subdivision statistics of the target's registered sources over
     * intervalDays. Rows are grouped by GUID into one lazily created DataSource each, so sources
     * without rows are absent from the result.
     */
    public DataSource[] assessDataSources(
        String targetName, String targetType, int intervalDays)
        throws Exception
    {
        HashMap guidToDataSrc = new HashMap();

        EMConnection cxn = null;
        OracleCallableStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = 
                (OracleCallableStatement)cxn.prepareCall(
                    EmBaselineSQLList.CMD_TESTREGISTERED);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.setInt(4, intervalDays);
            stmt.execute();

            rset = (ResultSet)stmt.getCursor(3);
            DataSource ds;
            Object dsObj;
            String dsGuid;
            while(rset.next())
            {
                dsGuid = rset.getString(1);
                dsObj = guidToDataSrc.get(dsGuid);
                // instanceof is also false for a missing key, so the first row for a GUID creates
                // and stores its DataSource.
                if(dsObj instanceof DataSource)
                    ds = (DataSource)dsObj;
                else
                {
                    ds = newDataSource(targetName, targetType, dsGuid);
                    guidToDataSrc.put(dsGuid, ds);
                }

                // One summary is added per row. The constructor arguments follow the cursor's
                // column order 2 to 17, with columns 3 and 14 read as longs and the rest as
                // doubles, so a change to the cursor's columns has to be mirrored here.
                ds.addSubdivisionSummary(
                    new SubdivisionSummary(
                        new WeeklySubdivision("XX", rset.getString(2)),
                        rset.getLong(3), 
                        rset.getDouble(4), rset.getDouble(5), 
                        rset.getDouble(6), rset.getDouble(7), 
                        rset.getDouble(8), rset.getDouble(9), 
                        rset.getDouble(10), rset.getDouble(11), 
                        rset.getDouble(12), rset.getDouble(13), 
                        rset.getLong(14), rset.getDouble(15), 
                        rset.getDouble(16), rset.getDouble(17)));
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }

        ArrayList registered = new ArrayList(guidToDataSrc.size());
        registered.addAll(guidToDataSrc.values());
        // Values of a HashMap, so the order of the array is unspecified.
        return (DataSource[])registered.toArray(new DataSource[0]);
    }

    /**
     * Adds subdivision summaries in place to the given sources and returns the same array. A null
     * or empty array is returned unchanged.
     */
    public DataSource[] assessDataSources(
        DataSource[] unregistered, int intervalDays)
        throws Exception
    {
        if(unregistered == null || unregistered.length <= 0) return unregistered;

        HashMap guidToDataSrc = new HashMap();

        EMConnection cxn = null;
        OraclePreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();

            STRUCT[] mtrx = null;
            // Descriptor lookup by type name needs the connection, so it is done after the
            // connection is obtained.
            StructDescriptor metricDesc = StructDescriptor.createDescriptor(
                _TYPE_METRIC, cxn);
            DataSource dataSrc;
            mtrx = new STRUCT[unregistered.length];
            for(int mtrc = 0; mtrc < mtrx.length; mtrc++)
            {
                dataSrc = unregistered[mtrc];
                // Map entries are keyed by GUID; if two inputs share a GUID, the later one
                // receives all of its summaries.
                guidToDataSrc.put(dataSrc.getGuid(), dataSrc);
                // Attribute values must be in the object type's attribute order: target name,
                // target type, metric name, metric column, key value.
                mtrx[mtrc] = new STRUCT(
                    metricDesc,
                    cxn,
                    new Object[]
                {
                    dataSrc.getTargetName(),
                    dataSrc.getTargetType(), 
                    dataSrc.getMetricName(), 
                    dataSrc.getMetricColumn(), 
                    dataSrc.getKeyValue()
                });
            }

            stmt = (OraclePreparedStatement)cxn.prepareStatement(
                EmBaselineSQLList.CMD_TESTUNREGISTERED);
            ArrayDescriptor metrics = ArrayDescriptor.createDescriptor(
                _ARRAYTYPE_METRICS, cxn);
            // The whole set of sources is sent as a single array bind, so one query covers all of
            // them.
            stmt.setARRAY(1, new ARRAY(metrics, cxn, mtrx));
            stmt.setInt(2, intervalDays);
            rset = stmt.executeQuery();
            DataSource ds;
            Object dsObj;
            String dsGuid;
            while(rset.next())
            {
                dsGuid = rset.getString(1);
                dsObj = guidToDataSrc.get(dsGuid);
                // Every returned GUID must be one of the inputs; any other GUID aborts the whole
                // call with an exception.
                if(dsObj instanceof DataSource)
                    ds = (DataSource)dsObj;
                else
                    throw new Exception(
                        "broken MGMT_BSLN.TEST_METRICS_EM contract");
                ds.addSubdivisionSummary(
                    new SubdivisionSummary(
                        new WeeklySubdivision("XX", rset.getString(2)),
                        rset.getLong(3), 
                        rset.getDouble(4), rset.getDouble(5), 
                        rset.getDouble(6), rset.getDouble(7), 
                        rset.getDouble(8), rset.getDouble(9), 
                        rset.getDouble(10), rset.getDouble(11), 
                        rset.getDouble(12), rset.getDouble(13), 
                        rset.getLong(14), rset.getDouble(15), 
                        rset.getDouble(16), rset.getDouble(17)));
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }

        return unregistered;
    }

    public Baseline newBaseline(String name, String targetName, 
                                String targetType)
    {
        // The engine passes itself, so each baseline can call back into this engine.
        return new EmBaseline(this, name, targetName, targetType);
    }

    public Baseline[] getBaselines(String targetName, String targetType)
        throws Exception
    {
        ArrayList bslns = new ArrayList(3);

        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            stmt = cxn.prepareStatement(EmBaselineSQLList.CMD_LOADALL);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rset = stmt.executeQuery();

            EmBaseline bsln;
            int intervalDays;
            // Only baselines whose subdivision key is in this set are returned; rows with other
            // keys are read and then dropped.
            Set subdividedBys = _getSubdividedBys();
            while(rset.next())
            {
                bsln = (EmBaseline)newBaseline(
                    rset.getString(1), targetName, targetType);
                bsln._setGuid(rset.getString(2));
                bsln._setSubdividedBy(rset.getString(3));
                intervalDays = rset.getInt(6);
                // An interval-days value of 0, which getInt also returns for SQL NULL, means a
                // fixed interval taken from the timestamps in columns 4 and 5; any other value
                // means a window of that many days.
                if(intervalDays == 0)
                    bsln._addInterval(
                        rset.getTimestamp(4), 
                        rset.getTimestamp(5));
                else
                    bsln._setIntervalDays(intervalDays);
                // A baseline is active only when the status text is exactly "ACTIVE".
                bsln._setActive("ACTIVE".equals(rset.getString(7)));

                if(subdividedBys.contains(bsln.getSubdividedBy()))
                    bslns.add(bsln);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }

        return (Baseline[])bslns.toArray(new Baseline[0]);
    }

    public Baseline getActiveBaseline(String targetName, String targetType)
        throws Exception
    {
        EmBaseline bsln = null;
        EMConnection cxn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            cxn = __getConnection();
            // The join to mgmt_bsln_intervals means an active baseline with no interval row is not
            // found. nvl maps a missing interval_days to 0, which selects the fixed-interval
            // branch.
            stmt = 
                cxn.prepareStatement(
                    "select b.name, b.bsln_guid, b.subinterval_key,"
                    + " nvl(i.interval_days, 0), i.interval_begin,"
                    + " i.interval_end from mgmt_targets t,"
                    + " mgmt_bsln_baselines b, mgmt_bsln_intervals i where"
                    + " t.target_name = ? and t.target_type = ?"
                    + " and b.target_uid = mgmt_bsln.target_uid(t.target_guid)"
                    + " and b.status = ?"
                    + " and i.bsln_guid = b.bsln_guid");
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, "ACTIVE");
            rset = stmt.executeQuery();
            // Only the first matching row is used; with no match the method returns null.
            if(rset.next())
            {
                bsln = (EmBaseline)newBaseline(
                    rset.getString(1), targetName, targetType);
                bsln._setGuid(rset.getString(2));
                bsln._setSubdividedBy(rset.getString(3));
                int intervalDays = rset.getInt(4);
                if(intervalDays == 0)
                    bsln._addInterval(
                        rset.getTimestamp(5), rset.getTimestamp(6));
                else
                    bsln._setIntervalDays(intervalDays);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
            __putConnection(cxn);
        }

        return bsln;
    }

    public DataSource[] getDefaultDataSources(String targetName, 
                                              String targetType)
        throws Exception
    {
        //only return categories that are in the active baseline;
        //return no more than 3 in each category
        ArrayList dataSrcs = new ArrayList();
        // Precondition: the target must have an active baseline, because the result of
        // getActiveBaseline is dereferenced without a null check.
        DataSource[] regDataSrcs = 
                getActiveBaseline(targetName, targetType).
                getBaselinedDataSources();
        HashMap dataSrcByCategory = new HashMap();
        for(int regDSI = 0; regDSI < regDataSrcs.length; regDSI++)
        {
            String category = regDataSrcs[regDSI].getCategory();
            // Sources are grouped by category in a HashMap, and a null category is a valid key of
            // its own. TreeSet orders each group by the DataSource natural ordering.
            TreeSet oneCat =
                    (TreeSet)dataSrcByCategory.get(category);
            if(oneCat == null)
            {
                oneCat = new TreeSet();
                dataSrcByCategory.put(category, oneCat);
            }
            // The first three distinct sources met in array order are kept per category. For
            // example, with five in one category, the first three are added and the last two are
            // skipped.
            if(oneCat.size() < 3)
                oneCat.add(regDataSrcs[regDSI]);
        }
        Iterator catIter = dataSrcByCategory.values().iterator();

        while(catIter.hasNext())
            dataSrcs.addAll((TreeSet)catIter.next());

        return (DataSource[])dataSrcs.toArray(new DataSource[0]);
    }
}
