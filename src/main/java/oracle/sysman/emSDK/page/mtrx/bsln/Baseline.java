package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.util.jdbc.EMConnection;

/**
 * Data type instances that represent an entity baseline, identified by
 * target name, target type and baseline name, and by a GUID once the
 * baseline is stored in the Management Repository.
 *
 * Calling the constructor does not access the Management Repository; the
 * accessors load the baseline lazily through {@link #load} when it has
 * no GUID yet.
 */
public class Baseline {
    protected BaselineEngine m_engine;
    protected String m_name;
    protected String m_targetName;
    protected String m_targetType;
    protected String m_guid;
    protected String m_subdividedBy;
    protected ArrayList m_intervalBegins;
    protected ArrayList m_intervalEnds;
    protected int m_intervalDays;
    protected boolean m_active;

    /**
     * Placeholder GUID that marks a baseline still being created. While m_guid holds it, the set
     * and add methods take effect and the accessors never call load.
     */
    protected static final String _NON_EXISTENT_GUID = "00";

    /**
     * Obtain the name of this baseline.
     * @return  The name of this baseline.
     */
    public final String getName() {
        return m_name;
    }

    /**
     * Obtain the name of the target this baseline normalizes.
     * @return  The name of the target for this baseline.
     */
    public final String getTargetName() {
        return m_targetName;
    }

    /**
     * Obtain the type of the target this baseline normalizes, e.g. oracle_database.
     * @return  The type of the target for this baseline.
     */
    public final String getTargetType() {
        return m_targetType;
    }

    /**
     * This convenience method allows the caller to check status before
     * repeatedly calling {@link #getGuid}.
     * @return  The load state for this baseline, true indicating that a GUID
     *          (or the placeholder GUID used during creation) is set.
     */
    public final boolean isLoaded() {
        // This is also true while creating, because the placeholder is non-null. Only a null GUID
        // counts as unloaded.
        return m_guid != null;
    }

    /**
     * This convenience method allows the caller to check status before
     * repeatedly calling {@link #getGuid}. Otherwise, this method is
     * inconsequential.
     * @return  The creation state for this baseline, true indicating that
     *          the engine is in the process of creating the baseline and
     *          does not yet have a valid GUID to return.
     */
    public final boolean isCreating() {
        return _NON_EXISTENT_GUID.equals(m_guid);
    }

    /**
     * Obtain the string that the Management Repository uses to identify this baseline.
     * @return  The GUID for this baseline.
     */
    public final String getGuid() {
        // load runs only when m_guid is null. A failed load is logged and not rethrown, so the
        // caller still gets the field as it stands, which may be null.
        if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        // This can still be null after a failed load or a load that set no GUID.
        return m_guid;
    }

    /**
     * This internal method allows the engine service to set the GUID.
     * @param guid - The string identifier for this baseline in the Management Repository.
     */
    protected void __setGuid(String guid) {
        // Replacing the placeholder ends the creating state. From then on setSubdividedBy,
        // addInterval and setIntervalDays do nothing.
        m_guid = guid;
    }

    /**
     * Obtain the string described as the subdivision rule for this baseline.
     * @return  The textual representation of the weekly subdivision rule.
     */
    public final String getSubdividedBy() {
        if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        return m_subdividedBy;
    }

    /**
     * For baselines in the process of creation, this method will establish
     * the rule under which the new baseline will subdivide. For active baselines,
     * this method is inconsequential.
     * @param subdividedBy  The new weekly subdivision rule.
     */
    public final void setSubdividedBy(String subdividedBy) {
         // Changes apply only while the GUID equals the placeholder. Afterwards the call is
         // silently ignored.
         if (isCreating()) {
             __setSubdividedBy(subdividedBy);
         }
    }

    /**
     * Sets the subdivision rule in the underlying data structure.
     * @param subdividedBy  The value to be written to the data model.
     */
    protected void __setSubdividedBy(String subdividedBy) {
        m_subdividedBy = subdividedBy;
    }

    /**
     * Obtain a code representing the true/false flag for
     * whether this baseline subdivides by hours of each day.
     * @return  The {@code BaselineConstants.CODE_COMPONENT} field representing
     *          the extent to which this baseline is subdivided by day.
     * @see getSubdividedBy
     */
    public final String getSubdividedByDay() {
        // This goes through getSubdividedBy, so it may trigger a load. A new baseline passes the
        // empty rule set by the constructor.
        return WeeklySubdivision.getIntradayComponent(getSubdividedBy());
    }

    /**
     * Obtain a code representing the true/false flag for
     * whether this baseline subdivides by day of the week.
     * @return  The {@code BaselineConstants.CODE_COMPONENT} field representing
     *          the extent to which this baseline is subdivided by week.
     * @see getSubdividedBy
     */
    public final String getSubdividedByWeek() {
        return WeeklySubdivision.getIntraweekComponent(getSubdividedBy());
    }

    /**
     * Determine whether this baseline has been defined
     * based on an explicit set of interval endpoints.
     * @return  true if {@link #getIntervalDays getIntervalDays} equals 0.
     * @see getIntervalDays
     * @see BaselineConstants.TYPE_STATIC
     */
    public final boolean isStatic() {
        if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        // Zero days means static. The constructor starts at zero, so a new baseline reports static
        // until setIntervalDays is given a non-zero value.
        return (m_intervalDays == 0);
    }

    /**
     * Obtain the start times of the valid time interval for this baseline.
     * @return  An array of arbitrary length describing the start times of this baseline.
     */
    public final Timestamp[] getIntervalBegins() {
        if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        // A fresh array is returned each call, so changing it leaves the baseline's intervals
        // untouched. Index i here pairs with index i of getIntervalEnds.
        return (Timestamp[])m_intervalBegins.toArray(new Timestamp[0]);
    }

    /**
     * Obtain the end times of the valid time interval for this baseline.
     * @return  An array of arbitrary length describing the end times of this baseline.
     */
    public final Timestamp[] getIntervalEnds() {
        if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        return (Timestamp[])m_intervalEnds.toArray(new Timestamp[0]);
    }

    /**
     * For baselines in the process of creation, this method will expand
     * the interval to encompass the begin/end times specified.
     * For active baselines, this method is inconsequential.
     * @param intervalBegin  The begin time to be added to the baseline.
     * @param intervalEnd  The end time to be added to the baseline.
     * @see getIntervalBegins, getIntervalEnds
     */
    public final void addInterval(Timestamp intervalBegin,
                                  Timestamp intervalEnd) {
        // Ignored once the baseline has a real GUID. The endpoints are not checked for null or for
        // order.
        if (isCreating()) {
            __addInterval(intervalBegin, intervalEnd);
        }
    }

    /**
     * This method will expand the interval to encompass the begin/end times
     * specified and set the m_intervalDays member to 0 to record that the
     * baseline will be defined by an explicit time interval.
     * @param intervalBegin  The begin time to be added to the baseline.
     * @param intervalEnd  The end time to be added to the baseline.
     * @see getIntervalBegins, getIntervalEnds
     */
    protected void __addInterval(Timestamp intervalBegin,
                                 Timestamp intervalEnd) {
         // Begins and ends are appended together so the two lists stay the same length, with
         // matching indexes forming one interval.
         m_intervalBegins.add(intervalBegin);
         m_intervalEnds.add(intervalEnd);
         // Adding any explicit interval switches the baseline to static. Static and rolling
         // definitions exclude each other.
         m_intervalDays = 0;
    }

    /**
     * Obtain the number of days that this baseline covers.
     * @return  If this baseline covers a static interval, 0; otherwise
     *          the number of days that this baseline covers.
     * @see isStatic, BaselineConstants.INTERVAL_DAYS_MINIMUM
     */
    public final int getIntervalDays() {
        if (!(isCreating() || isLoaded())) {
            try {
               load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        return m_intervalDays;
    }

    /**
     * For baselines in the process of creation, this method will establish
     * the length of the rolling interval that this baseline will cover. For
     * active baselines, this method is inconsequential.
     * @param intervalDays  The new number of days that this baseline will span.
     * @see getIntervalDays, BaselineConstants.INTERVAL_DAYS_MINIMUM
     */
     public final void setIntervalDays(int intervalDays) {
         if (isCreating()) {
             __setIntervalDays(intervalDays);
         }
     }

    /**
     * This method will establish the length of the rolling interval that this
     * baseline will cover. Additionally, this method wipes out any static interval
     * data that might previously have been recorded before the number of interval days
     * was set.
     * @param intervalDays  The new number of days that this baseline will span
     * @see getIntervalDays, BaselineConstants.INTERVAL_DAYS_MINIMUM
     */
    protected void __setIntervalDays(int intervalDays) {
        // Clearing the endpoints keeps a rolling baseline from carrying static intervals added
        // earlier. setIntervalDays(0) therefore leaves a static baseline with no intervals.
        m_intervalBegins.clear();
        m_intervalEnds.clear();

        m_intervalDays = intervalDays;
    }

    /**
     * Obtain the 'active' status for this baseline.
     * @return  true if this baseline is active, i.e. it is meant to calculate and
     *          report statistics.
     */
    public final boolean isActive() {
         if (!(isCreating() || isLoaded())) {
            try {
                load();
            }

            catch (Exception x) {
                // Fold; we're still in the realm of the caller
                BaselineEngine.s_log.error(x.getMessage(), x);
            }
        }

        // This is false unless __setActive has set it, since the constructor leaves the default.
        return m_active;
    }

    /**
     * Set the 'active' status for this baseline in the underlying data structure.
     * @param active - The new 'active' status.
     */
    protected void __setActive(boolean active) {
         m_active = active;
    }

    /**
     * Returns the engine instance associated with this baseline, allowing the
     * engine to tie itself to data types that it instantiates.
     */
    public BaselineEngine getBaselineEngine() {
        return m_engine;
    }

    /**
     * Marks the engine's database connection as busy so that it stays open
     * while working with this baseline.
     *<br><b>IMPORTANT NOTE:</b>
     *<br>Developers must <em>always</em> call {@link #recycleConnection} as soon as they
     *have completed working with a baseline instance whose {@code Connection} was preserved.
     *Failing to release it keeps the connection open.
     */
    public final void preserveConnection() {
        // This must be paired with recycleConnection once work with this baseline is done.
        // Otherwise the engine keeps the connection open.
        this.m_engine._setConnectionBusy(true);
    }

    /**
     * Releases the connection held by {@link preserveConnection}.
     */
    public final void recycleConnection() {
        this.m_engine._setConnectionBusy(false);
    }

    /**
     * Create a baseline record in the Management Repository that encapsulates specific
     * statistics drawn from the history of its associated target.
     * @param  subdividedBy  A weekly subdivison rule.
     * @param  intervalBegin  The start time of the valid time interval.
     * @param  intervalEnd  The end time of the valid time interval.
     * @see BaselineConstants.SUBDIVIDED_BY_*
     */
     public void create(String subdividedBy,
                        Timestamp intervalBegin,
                        Timestamp intervalEnd) throws Exception {}

    /**
     * Create a baseline record in the Management Repository that encapsulates specific
     * statistics drawn from the history of its associated target.
     * @param  subdividedBy  A weekly subdivison rule.
     * @param  intervalDays  The number of days that the valid time interval comprises.
     * @see BaselineConstants.SUBDIVIDED_BY_*,
     *      BaselineConstants.INTERVAL_DAYS_*
     */
     public void create(String subdividedBy,
                        int intervalDays) throws Exception {}

    /**
     * Load this baseline from the Management Repository. The accessors of this
     * type call this method when the baseline has no GUID yet.
     *
     * @throws  java.lang.Exception - If loading the baseline fails.
     * @see  getGuid, getSubdividedBy, isActive
     */
     public void load() throws Exception {}


    /**
     * Set whether this baseline is active.
     * @param active  Whether this baseline is active
     * @throws  java.lang.Exception - If updating the baseline fails.
     * @see  getGuid, getSubdividedBy, isActive
     */
    public void setActive(boolean active) throws Exception {}

    /**
     * Delete the corresponding baseline definition from the Management Repository.
     * @throws  java.lang.Exception - If deleting the baseline fails.
     */
     public void drop() throws Exception {}

    /**
     * Obtain the data sources that are already subject to baselining for this baseline's target.
     * @return  A list of data sources that the repository will generate statistics
     *          for now that this baseline has been created.
     */
     public DataSource[] getBaselinedDataSources() throws Exception {
         // The base type reports no baselined sources, so getThresholdParameters returns an empty
         // array unless this is overridden.
         DataSource[] allSources = new DataSource[0];
         return allSources;
    }

    /**
     * Obtain the most recent statistics for this baseline, restricted to
     * only {@code dataSrc}.
     * @param dataSrc  The data source whose statistics will be retrieved.
     */
    public void retrieveStatistics(DataSource dataSrc) throws Exception {}

    /**
      * Method to return the trends for a given baseline. Call to this method will
      * return data for all the default data sources.
      */
    public final DataSource[] getDataSourceTrends(Object req) throws Exception {
        // Every default source is tied to this baseline before the overload runs, so that overload
        // can reach the baseline through each source.
        DataSource[] dataSources = m_engine.getDefaultDataSources(m_targetName, m_targetType);

        // pass the baseline ref to the data sources
        for (int dataSrcI = 0; dataSrcI < dataSources.length; dataSrcI++) {
            dataSources[dataSrcI].setBaseline(this);
        }

        // The base overload throws UnsupportedOperationException, so this call fails unless a
        // subclass overrides it.
        this.getDataSourceTrends(req, dataSources);

        return dataSources;
    }

    /**
     * Method implemented by the extension developer to return the trends for a given
     * set of DataSources.
     */
    public void getDataSourceTrends(Object req, DataSource[] dataSources) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Method to return the trends for a given baseline in given time interval.
     * Interface will return data for all the default data sources.
     * @param intervalBegin The begin interval time
     * @param intervalEnd The end interval time
     */
    public final DataSource[] getDataSourceTrends(Object req,
                                                  Timestamp intervalBegin,
                                                  Timestamp intervalEnd) throws Exception {
        DataSource[] dataSources = m_engine.getDefaultDataSources(m_targetName, m_targetType);

        // pass the baseline ref to the data sources
        for (int dataSrcI = 0; dataSrcI < dataSources.length; dataSrcI++) {
            dataSources[dataSrcI].setBaseline(this);
        }

        // Same contract as above: the four-argument overload must be overridden or this throws.
        this.getDataSourceTrends(req, dataSources, intervalBegin, intervalEnd);

        return dataSources;
    }

    /**
     * Method to fetch the trends for the given data sources in given time interval.
     * @param req The object to pass for further use
     * @param dataSources The array of sources to fetch
     * @param intervalBegin The begin interval time
     * @param intervalEnd The end interval time
     */
    public void getDataSourceTrends(Object req,
                                    DataSource[] dataSources,
                                    Timestamp intervalBegin,
                                    Timestamp intervalEnd) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Obtain the baselined data sources of this baseline's target that have
     * statistical thresholds.
     * @return  A list of data sources with statistical thresholds.
     */
    public final DataSource[] getThresholdParameters() throws Exception {
        // first get all of the metrics that are being baselined
        DataSource[] allSources = getBaselinedDataSources();

        // find all of the metrics that have statistical thresholds
        int SOURCE_C = allSources.length;
        // The capacity is the number of sources, which is the largest possible result.
        ArrayList allThresholds = new ArrayList(SOURCE_C);
        for (int sourceI = 0; sourceI < SOURCE_C; sourceI++) {
             if (allSources[sourceI].hasStatisticalThresholds()) {
                 allThresholds.add(allSources[sourceI]);
             }
        }

        return (DataSource[])allThresholds.toArray(new DataSource[0]);
    }

    /**
     * Obtain the data sources that have statistical thresholds for a given metric category in this baseline's target.
     * @param category The category of the metrics for which you want thresholds and statistics.
     * @return  A list of data sources that have statistical thresholds for a given
     *          metric category.
     */
    public final DataSource[] getThresholdParameters(String category) throws Exception {
        DataSource[] allSources = getThresholdParameters();
        // This narrows the thresholded sources to one category. "demand" matches both inbound and
        // outbound sources.
        return (DataSource[])BaselineMetric.filterByCategory(allSources, category);
    }

    /**
     * Sets the threshold parameters of the given data sources for this baseline.
     */
     public void setThresholdParameters(DataSource[] thresholdParams) throws Exception {}

    /**
     * 'Factory' method to instantiate a new data source tied to this baseline.
     * The caller is not responsible for connection handling.
     */
    public DataSource newDataSource(String guid) throws Exception {
        // The engine builds the source, so this method does no connection handling of its own.
        DataSource ds = m_engine.instantiate(m_targetName, m_targetType, guid);
        ds.setBaseline(this);

        return ds;
    }

    /**
     * Obtain the time series representing the percentile(s)
     * for this baseline.
     * @return  The data sources carrying the computed statistics.
     */
     public DataSource[] computeStatistics() throws Exception {
         DataSource[] allSources = new DataSource[0];
         return allSources;
    }

    /**
     * This method returns 'true' when:
     *  (i) this baseline bears a GUID equal to the other baseline's GUID, or
     *  (ii) this baseline bears no GUID, but both baselines define the same target,
     *      bear the same target type, and bear the same baseline name.
     * @return  'true' if the baselines are the same
     */
    @Override
    public boolean equals(Object o) {
         // Any object that is not a Baseline, including null, compares unequal.
         boolean equal = false;
         if (o instanceof Baseline) {
             // then check the unique GUIDs
             Baseline b = (Baseline)o;
             // Once the GUID is set, it alone decides equality. Every baseline still being created
             // holds the same placeholder, so any two of them compare equal regardless of name or
             // target.
             if (m_guid != null) {
                 // only the GUIDs must match
                 equal = m_guid.equals(b.m_guid);
             } else {
                 // not yet loaded; check the keys only
                 if (m_targetName != null && m_targetType != null && m_name != null) {
                     // Keys are compared only when all three of this baseline's keys are non-null.
                     // Otherwise the result is false, even against itself.
                     equal = m_targetName.equals(b.m_targetName) && m_targetType.equals(b.m_targetType) && m_name.equals(b.m_name);
               }
             }
        }

         return equal;
    }

    /**
     * Hashes on the GUID when set, otherwise on the target name, target type and
     * baseline name, matching the keys that {@link #equals} compares.
     * @return  The hash code for this baseline.
     */
    @Override
    public int hashCode() {
        if (m_guid != null) {
            return m_guid.hashCode();
        }
        int h = (m_targetName == null) ? 0 : m_targetName.hashCode();
        h = 31 * h + ((m_targetType == null) ? 0 : m_targetType.hashCode());
        h = 31 * h + ((m_name == null) ? 0 : m_name.hashCode());
        return h;
    }

    /**
     * Only the service instantiates new baseline instances.
     * This constructor does not set up a Management Repository
     * connection, so it does not throw an exception. The new
     * instance starts in the creating state.
     */
    protected Baseline(BaselineEngine service,
                              String name,
                              String targetName,
                              String targetType) {
        m_engine = service;

        m_name = name;

        m_targetName = targetName;
        m_targetType = targetType;

        // A new instance starts in the creating state, so the accessors return the fields as set
        // and skip load.
        m_guid = _NON_EXISTENT_GUID;
        // The subdivision rule starts as the empty string, not null.
        m_subdividedBy = "";
        // These are sized for one interval, the case of create with a single begin and end.
        m_intervalBegins = new ArrayList(1);
        m_intervalEnds = new ArrayList(1);
        m_intervalDays = 0;
    }

    /**
     * A connection obtained here belongs to the engine and is expected back through
     * __putConnection.
     */
    protected EMConnection __getConnection() {
        return m_engine._getConnection();
    }

    protected void __putConnection(EMConnection cxn) {
        m_engine._putConnection(cxn);
    }
}
