package oracle.sysman.emSDK.emd.rt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

/**
 * Execution thread for an automated collecting one or more MetricCached metrics.
 *
 * This thread is completely generic, meaning that by itself it does not know anything specificly
 * about any of the metrics it is collecting. Specializations are instigated by one or more call-back
 * methods. These methods allow implementers to define thread-based session objects, a dedicated connection,
 * special disconnect handlers, and other specialized behavior related to all the metrics being collected
 * or the target being monitored.
 */
public class MetricCollectorThread implements Runnable
{

    // ========================================
    // Constructors
    // ========================================
    /**
     * Constructor.
     *
     * @param target    the target against which a collection thread will execute
     * @param threadId   thread ID of all MetricCached metrics served by this thread
     * @param periodSec interval to sleep between the bottom of the loop
     * @param internalId unique number to distinguish two threads with same id/period
     */
    public MetricCollectorThread(MetricCollectorTarget target, String threadId, int periodSec, int internalId)
    {
        m_target = target;
        // Widened to long before the multiply so that large periods cannot overflow int; 60
        // seconds becomes 60000 ms.
        m_periodMilliSeconds = (periodSec * 1000L);
        m_threadId = threadId;
        m_threadState = new Hashtable(3);
        m_internalId = internalId;
        // The internal id is appended straight after the thread id with no separator, so id "A"
        // with internal id 12 gives "MetricCollector:A12:60".
        setName("MetricCollector:" + threadId + internalId + ":" + periodSec);
        if (s_log.isDebugEnabled())
            s_log.debug("MetricCollectorThread " + getName() + " created.");

        /*
        start thread thread if any metrics of that thread are set to autostart.
        */
        if (target.getMetricDetails() != null) {
            boolean thread_should_be_started = false;
            // iterate through all metrics, if metric is set to autostart and defined in the current thread, start thread for current target
            for (int i = 0; i < target.getMetricDetails().length; i++) {
                // A metric matches when its third field equals the first strLen characters of this
                // thread id, where strLen is the shorter of the two lengths. With thread id "abc",
                // both "ab" and "abc" match, but "abd" does not.
                String[] details = target.getMetricDetails()[i];
                // details[2] is read before the null check below, so a null row throws here
                // instead of being skipped.
                int strLen = details[2].length();
                if (threadId.length() < strLen)
                    strLen = threadId.length();
                if (details != null && details[2].equals(threadId.substring(0, strLen))) {
                    // The thread is started only if at least one matching metric has "true" in its
                    // sixth field. The loop stops at the first such metric.
                    if (("true").equals(details[5])) {
                        thread_should_be_started = true;
                        break;
                    }
                }
            }
            if (thread_should_be_started) {
                // This starts a daemon thread and blocks the constructor until the first
                // collection pass notifies it, or until twice the period has passed.
                startThread();
            }
        }
    }

    /**
     * Create and register every autostart metric defined for this thread's id.
     */
    private void _createAutostartMetrics()
    {
        // This uses the same prefix match and autostart flag as the constructor, so the metrics
        // created here are the ones that made the constructor start the thread.
        MetricCollectorTarget target = m_target;
        String threadId = m_threadId;
        if (target.getMetricDetails() == null)
            return;
        
        for (int i = 0; i < target.getMetricDetails().length; i++) {
            String[] details = target.getMetricDetails()[i];
            int strLen = details[2].length();
            if (threadId.length() < strLen)
                strLen = threadId.length();
            if (details != null && details[2].equals(threadId.substring(0, strLen))) {
                if (("true").equals(details[5])) {
                    // A null result from createMetric is skipped, so the thread keeps running even
                    // if no metric is registered.
                    MetricCached metric = target.createMetric(this, details[0], null);
                    if (metric != null)
                        _collectMetric(metric); //add metric to the collection
                }
            }
        }
    }


    // ========================================
    // CollectionListener methods
    // ========================================

    /**
     * Add a listener who will be notified before collections.
     */
    public void addCollectionListener(CollectionListener listener)
    {
        // The list is created lazily without holding a lock, so two first calls racing each other
        // may each create their own list, and one of the listeners can be lost.
        if (m_listenerList == null) {
            m_listenerList = new ArrayList();
        }

        synchronized (m_listenerList) {
            m_listenerList.add(listener);
        }
    }

    /**
     * Remove a previously registered listener.  Listeners that were not
     * previously registered are ignored.
     * <p>
     * @param listener this parameter is ignored is the value is <code>null</code>
     */
    public void removeCollectionListener(CollectionListener listener)
    {
        if ((m_listenerList != null) && (listener != null)) {
            CollectionListener l;
            synchronized (m_listenerList) {
                // Iterating backwards lets removals happen without skipping entries, and every
                // equal entry is removed, including duplicates.
                for (int i = (m_listenerList.size() - 1); i >= 0; i--) {
                    l = (CollectionListener)m_listenerList.get(i);
                    if (listener.equals(l)) {
                        m_listenerList.remove(i);
                    }
                }
            }
        }
    }

    // ========================================
    // Accessor methods
    // ========================================

    /**
     * Get the number of milliseconds this collector uses between thread cycles.
     */
    long getPeriodMillis()
    {
        return m_periodMilliSeconds;
    }

    /**
     * Perform a perpetual loop collecting all registered metrics once per period
     * until this collector is shut down.
     */
    public synchronized void run()
    {
        if (s_log.isInfoEnabled())
            s_log.info("MetricCollectorThread[" + getName() + "] started.");
        // get list of metrics to start
        _createAutostartMetrics();
        long waitTime = 0;
        long startTime = 0;
        long endTime = 0;
        while (!isShutdown()) {
            try {
                if ((m_listenerList != null) && (m_listenerList.size() > 0)) {
                    fireCollectionEvent(new CollectionEvent(this));
                }

                startTime = System.currentTimeMillis();
                // The exception is cleared before each pass, so getMetricResult only rethrows a
                // failure from the most recent pass.
                m_cachedCollectionException = null;
                try {
                    // process collection of all registered metrics (auto and dyn) in our cache
                    if (s_log.isDebugEnabled())
                        s_log.debug("MetricCollectorThread[" + getName() + "] capturing registered metrics.");
                    m_collectionTimestamp = _collectCachedData();
                }
                catch (Exception e) {
                    if (s_log.isInfoEnabled()) {
                        s_log.info("MetricCollectorThread[" + getName() + "] failed metric collection: " + e.getMessage());
                        if (s_log.isDebugEnabled()) {
                            s_log.debug(e, e);
                        }
                    }
                    m_cachedCollectionException = e;
                }
                finally {
                    // This runs whether or not the pass failed, so a caller blocked on
                    // m_collectLock is always released after a pass.
                    notifyCollectLock();
                }

                // Fire exception handler, if defined:
                if (m_cachedCollectionException != null) {
                    m_target.handleCollectionException(m_cachedCollectionException);
                }

                endTime = System.currentTimeMillis();
                // Both the wait and the period may be changed by the back-off and speed-up rules
                // in calculateNextWait.
                waitTime = calculateNextWait(startTime, endTime);

                try {
                    if (s_log.isDebugEnabled()) {
                        s_log.debug("MetricCollectorThread[" + getName() + "] waiting(" + waitTime + ")...");
                    }
                    // This returns early on disconnect's notifyAll, which lets the loop see the
                    // shutdown flag without waiting a full period.
                    wait(waitTime);
                }
                catch (InterruptedException ie) {
                    s_log.warn("MetricCollectorThread[" + getName() + "] was interrupted.");
                }
            }
            catch (Throwable t) {
                s_log.error("MetricCollectorThread[" + getName() + "] encountered "
                    + t.getClass() + " -- " + t.getMessage(), t);
                try {
                    wait(Math.max(getPeriodMillis(), MINIMUM_RECUPERATION_TIME));
                }
                catch (InterruptedException ie) {
                    s_log.warn("MetricCollectorThread[" + getName() + "] was interrupted.");
                }
            }
        }
        if (s_log.isInfoEnabled()) {
            s_log.info("MetricCollectorThread[" + getName() + "] stopped.");
        }

        // The thread is cleared on exit, so a later getMetricResults call sees m_thread == null and
        // starts a new thread, which collects for the same target.
        m_thread = null;
    }

    /**
     * Notify the waiting request thread that the pass is complete.
     */
    public void notifyCollectLock()
    {
        // Only one waiter is notified, and only when a waiter has set the flag to true. Without
        // the flag, a pass that finished before the wait started would not be remembered.
        synchronized (m_collectLock) {
            if (m_collectLock[0]) {
                m_collectLock[0] = false;
                m_collectLock.notify();
            }
        }
    }

    /**
     * Calculate the length of time this run should sleep until it's time for it to run again.
     * <p>
     * When a period collections take longer than their defined period interval 3 times,
     * their period is adjusted to the next "back off" interval.
     *
     * @param start starting timestamp of run
     * @param stop  ending timestamp of this run
     * @return modified period, between run passes
     */
    protected long calculateNextWait(long start, long stop)
    {
        // Example with the default periods: with a 15000 ms period and a pass of 16000 ms,
        // nextWaitTime is -1000. After three such passes in a row, the period rises to 60000 ms
        // and the wait becomes 44000 ms.
        long processingTime = (stop - start);
        long nextWaitTime = m_periodMilliSeconds - processingTime;
        long[] pp = getPreferredPeriods();

        // If the collections took longer than scheduled three times in a row, adjust scheduling
        // to the next "cool-down" timeframe.

        if (nextWaitTime <= 0) {
            m_backoffOccur++;
            m_speedupOccur = 0;
            if (m_backoffOccur >= s_OCCURRENCE_THRESHOLD) {
                // The period is never raised beyond the largest preferred period. When it is
                // already at that maximum, only the counter is reset.
                if (m_periodMilliSeconds < pp[pp.length - 1]) {
                    int i;
                    // Find the next bump-up in preferred periods.
                    for (i = 0; i < pp.length; i++) {
                        if (pp[i] > m_periodMilliSeconds)
                            break;
                    }
                    if (i < pp.length) {
                        // This jumps to the smallest preferred period above the current one, so a
                        // non-preferred period such as 30000 ms becomes 60000 ms.
                        m_periodMilliSeconds = pp[i];
                        nextWaitTime = (m_periodMilliSeconds - processingTime);
                    }
                    else {
                        // When the period is already at the maximum, the wait is left as the
                        // negative value computed above, and the minimum recuperation time then
                        // applies.
                        m_periodMilliSeconds = pp[pp.length - 1];
                    }
                    if (s_log.isDebugEnabled())
                        s_log.debug("Backed off to " + m_periodMilliSeconds);
                }
                m_backoffOccur = 0;
            }
        }

        // If we weren't late, check to see if we're doing so well we should speed things up.
        else {
            m_backoffOccur = 0;
            long speedupPeriod = m_periodMilliSeconds;
            int i;
            // This finds the preferred period just below the current one. With 60000 ms,
            // speedupPeriod becomes 15000 ms. At or below the smallest preferred period it stays
            // unchanged.
            for (i = 0; i < pp.length; i++) {
                if (pp[i] >= m_periodMilliSeconds)
                    break;
            }
            if ((i < pp.length) && (i > 0)) {
                speedupPeriod = pp[i - 1];
            }
            // A pass counts toward speeding up only if it finishes within the faster period.
            // Passes that are fast enough need not be consecutive; only a late pass clears the
            // count.
            if (processingTime < speedupPeriod) {
                m_speedupOccur++;
            }
            if (m_speedupOccur >= s_OCCURRENCE_THRESHOLD) {
                // The period only changes when a smaller preferred period exists. Otherwise the
                // count is simply reset.
                if (m_periodMilliSeconds > speedupPeriod) {
                    m_periodMilliSeconds = speedupPeriod;
                    nextWaitTime = (m_periodMilliSeconds - processingTime);
                    if (s_log.isDebugEnabled())
                        s_log.debug("Speed up to " + m_periodMilliSeconds);
                }
                m_speedupOccur = 0;
            }
        }

        // Make sure we have at least some minimal recuperation time before the next pass.
        if (nextWaitTime < MINIMUM_RECUPERATION_TIME)
            nextWaitTime = MINIMUM_RECUPERATION_TIME;

        return nextWaitTime;
    }

    /**
     * Return a list of preferred "back off"/speedup periods.
     *
     * By default, these periods are definied in the static final s_preferredPeriods array. Override
     * this method to provide different back off periods.
     */
    protected long[] getPreferredPeriods()
    {
        // The shared static array is returned itself, so changing its contents affects every
        // collector that uses the default.
        return s_preferredPeriods;
    }

    /**
     * Collect data for all scheduled metrics.
     * <p>
     * This method is called once per "run" or pass. If a timeout occurs
     * processing a given metric, that metric is immediately suspended.
     * If a Shutdown message is received while this thread is collecting
     * scheduled metrics, those collections are aborted.
     *
     * @return collection timestamp
     */
    private long _collectCachedData() throws Exception
    {
        Date collectDate = new Date();

        MetricCached metric = null;

        /*
         * First process timeouts
         */
        int i;
        Object metricObj;
        synchronized (m_collectedMetrics) {
            // Iterating backwards is needed because _suspendMetric removes entries from this list.
            // The lock is reentrant, so the nested synchronized block inside it is allowed.
            for (i = (m_collectedMetrics.size() - 1); i >= 0; i--) {
                metricObj = m_collectedMetrics.get(i);
                if (metricObj instanceof MetricCached) {
                    metric = (MetricCached)metricObj;
                    if (metric._hasTimedOut()) {
                        if (s_log.isInfoEnabled())
                            s_log.info("MetricCollectorThread[" + getName() + "] processing timeout for metric "
                                + metric.getMetricId());
                        _suspendMetric(metric);
                    }
                }
            }
        }

        /*
         *  Now process all scheduled metrics, unless aborted because of a shutdown notice
         */
        Vector scheduledMetrics = getMetrics();
        int scheduledC = scheduledMetrics.size();
        for (i = 0; i < scheduledC; i++) {
            metricObj = (scheduledMetrics.elementAt(i));
            if (metricObj instanceof MetricCached) {
                metric = (MetricCached)metricObj;
                if (!metric.prePopulateOnce() && metric.isCacheAvailable()) {
                    if (s_log.isDebugEnabled())
                        s_log.debug("MetricCollectorThread[" + getName() + "] now capturing metric "
                            + metric.getMetricId() + "...");
                    // Every metric in one pass gets the same Date. This lets SubMetric.sample
                    // recognise a single pass and sample only once.
                    metric.collectCachedData(collectDate);
                }
            }
            // check to see if the thread was shutdown, we will exit if the case
            if (isShutdown()) {
                if (s_log.isInfoEnabled()) {
                    s_log.info("MetricCollectorThread[" + getName() + "] aborting scheduled collections.");
                }
                return collectDate.getTime();
            }
        }

        return collectDate.getTime();
    }

    /**
     * Get a identified collected metric
     */
    private MetricCached _getMetric(String metricId, Object context )
    {
        MetricCached soughtMetric = null;
        if (metricId != null) {
            synchronized (m_collectedMetrics) {
                final int METRIC_COUNT = m_collectedMetrics.size();
                MetricCached testedMetric;
                Object metric;
                for (int metricI = 0; metricI < METRIC_COUNT; metricI++) {
                    metric = m_collectedMetrics.get(metricI);
                    if (metric instanceof MetricCached) {
                        testedMetric = (MetricCached)metric;
                        if (metricId.equals(testedMetric.getMetricId())) {
                            // Contexts match by equals, and a null context matches only a null
                            // context. The first match is returned.
                            if ((context == null ? testedMetric.getContext() == null : context
                                .equals(testedMetric.getContext()))) {
                                soughtMetric = testedMetric;
                                return soughtMetric;
                            }
                        }
                    }
                }
            }
        }
        return soughtMetric;
    }

    /**
     * Add a metric to the set of collected metrics
     */
    private void _collectMetric(MetricCached metric)
    {
        if (metric != null) {
            if (s_log.isDebugEnabled())
                s_log.debug("MetricCollectorThread[" + getName() + "] processing metric " + metric.getMetricId()
                    + " collection registration.");
            synchronized (m_collectedMetrics) {
                // No duplicate check is made here. addNonRequestedMetric checks first;
                // resumeCollecting does not.
                m_collectedMetrics.add(metric);
                metric._setLastAccessTime(new Date());
            }
        }
    }

    /**
     * Suspend collection for a metric without hosing anything
     */
    private void _suspendMetric(MetricCached metric)
    {
        if ((metric != null) && metric.isCacheAvailable()) {
            if (s_log.isDebugEnabled())
                s_log.debug("MetricCollectorThread[" + getName() + "] suspending metric " + metric.getMetricId()
                    + " collection.");
            // Metrics that do not cache are never removed by this method, only logged.
            metric.suspending();
            synchronized (m_collectedMetrics) {
                m_collectedMetrics.remove(metric);
            }
        }
        else
            s_log.warn("MetricCollectorThread[" + getName() + "] attempting to suspend non-automated metric...");
    }

    /**
     * Inform all collected metrics that the collection target is disconnecting.
     */
    protected void disconnect(boolean shutdown) throws Exception
    {
        if (m_target == null)
            return;

        // The target is told about the disconnect first. The thread is flagged to stop only when
        // shutdown is true and the thread is running.
        m_target.disconnect( this, shutdown );

        if (s_log.isInfoEnabled())
            s_log.info("MetricCollectorThread[" + getName() + "] registering target disconnect");
        if ((m_thread != null) && m_thread.isAlive() && shutdown) {
            if (s_log.isInfoEnabled())
                s_log.info("Shutting down MetricCollectorThread[" + getName() + "]");
            setShutdown();
            // Calling notifyAll on this object wakes run() from its wait(waitTime). Waiters on
            // m_collectLock are not woken.
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /**
     * Get a remotely defined metric for general consumption.
     * <p>
     * This method is called when other monitors are using metrics defined
     * by another MetricCollector and that metric is not being autoStarted.
     */
    private MetricCached getMetric(MetricCollectorSession session, MetricCollectorTarget target, String metricId,
        Object context, boolean deferThreadStart) throws Exception
    {
        MetricCached metric;
        boolean created = false;

        try {
            synchronized (m_collectedMetrics) {
                metric = _getMetric(metricId, context);
                if (metric == null) {
                    // Lookup and creation happen under one lock, so concurrent callers register
                    // the metric only once.
                    metric = createMetric(target, metricId, context, true);
                    created = true;
                }
            }
            if (created && !deferThreadStart && (metric != null) && metric.isCacheAvailable() && (m_thread == null)) {
                startThread();
            }

            return metric;
        }
        catch (Exception e) {
            s_log.error(e, e);
            throw e;
        }
    }

    /**
     * Add a collected metric created by another metric group.
     * <p>
     * When metric collections are coordinated among groups, and another task has
     * completed the scheduling of a reqested metric for this collector group, this
     * collector can be explicitly registered to perform actual collections.
     */
    public void addNonRequestedMetric(MetricCached metric)
    {
        MetricCached met = _getMetric(metric.getMetricId(), metric.getContext());
        if (met != null) {
            s_log.warn("MetricCollectorThread[" + getName() + "] attempting to register collected metric "
                + met.getMetricId() + ": not added.");
            return;
        }
        _collectMetric(metric);
    }

    /**
     * Helper method to get a collection of MetricResult instances.
     */
    public Vector getMetricResults(MetricCollectorSession session, MetricCollectorTarget target, Vector requests)
        throws Exception
    {
        boolean needCache = false;
        boolean dataValid = true;
        MetricCollRequest request;
        MetricCached metric;

        for (int i = 0; i < requests.size(); i++) {
            request = (MetricCollRequest)requests.elementAt(i);
            // defer is true, so creating a metric here does not start the thread. The thread is
            // started once below, after all requests are resolved.
            metric = getMetric(session, target, request.getMetricId(), request.getContext(), true);
            if (metric == null)
                continue;
            if (!needCache && metric.isCacheAvailable())
                needCache = true;
            dataValid = dataValid && metric.isDataValid();

        }
        if (needCache) {
            // startThread already waits for the first pass, so the extra wait is made only when
            // the thread exists and some data is invalid.
            if (m_thread == null)
                startThread();
            else {
                if (!dataValid) {
                    synchronized (m_collectLock) {
                        m_collectLock[0] = true;
                        // The flag is set before waiting so that notifyCollectLock will notify.
                        // The wait is bounded at twice the period, and results are read even after
                        // a timeout.
                        m_collectLock.wait(getWaitTimeoutInterval());
                    }
                }
            }
        }
        for (int i = 0; i < requests.size(); i++) {
            request = (MetricCollRequest)requests.elementAt(i);
            request.setResult(getMetricResult(session, target, request.getMetricId(), request.getContext()));
        }

        return requests;
    }

    /**
     * Get the last collected metric data for general consumption.
     * <p>
     * This method is called when other monitors are using metrics defined
     * by another MetricCollector and that metric is not being autoStarted.
     * It is also called internally when a metric is known to be locally created.
     */
    public MetricResult getMetricResult(MetricCollectorSession session, MetricCollectorTarget target,
        String metricId, Object context ) throws Exception
    {
        try {
            MetricCached metric = getMetric(session, target, metricId, context, false);
            // Now collect the data

            if (metric != null) {
                Date now = new Date();
                metric._setLastAccessTime(now);
                // Metrics that do not cache are collected synchronously on the caller's thread.
                // Cached metrics are served from the last pass.
                if (!metric.isCacheAvailable()) {
                    metric.setContext(context);
                    return metric.getData(now, context);
                }
                else {
                    if (m_cachedCollectionException != null) {
                        // A failure from the most recent pass fails every cached read until a
                        // later pass succeeds.
                        throw m_cachedCollectionException;
                    }
                    else {
                        MetricResult result = metric.getCachedData();
                        if (result == null) {
                            // If the cache is empty, one collection runs on the caller's thread.
                            metric.collectCachedData(new Date());
                            result = metric.getCachedData();
                        }

                        return result;
                    }
                }
            }
            else {
                s_log.error("MetricCollectorThread[" + getName() + "] unable to find metric " + metricId);
                return null;
            }
        }
        catch (Exception e) {
            // The target's handler is called before logging and rethrowing, so both it and the
            // caller see the failure.
            target.handleCollectionException(e);
            s_log.error("MetricCollectorTarget[" + getName() + "] unable to get cached data for metric " + metricId
                + " against target " + target.getTargetName() + ": " + e.toString(), e);
            throw e;
        }
    }

    /*
     * Get the data from the cache that is closest to the passed time regardless of it's
     * age in the cache.
     */
    public MetricResult getMetricResultAtTime(MetricCollectorSession session, MetricCollectorTarget target,
        String metricId, Object context, long desiredTime) throws Exception
    {
        try {
            MetricCached metric = getMetric(session, target, metricId, context, false);
            if (metric != null) {
                return metric.getMetricResultAtTime(context, desiredTime);
            }
            else {
                s_log.error("MetricCollectorThread[" + getName() + "] unable to find metric " + metricId);
                return null;
            }

        }
        catch (Exception e) {
            target.handleCollectionException(e);
            s_log.error("MetricCollectorTarget[" + getName() + "] unable to get cached data for metric " + metricId
                + " against target " + target.getTargetName() + ": " + e.toString(), e);
            throw e;
        }
    }

    /**
     * Set an option on an already collected metric. Nothing happens if the metric
     * is not collected by this thread.
     *
     *@param session  the session where this call is made from
     *@param metricId the ID of the metric to set the options for
     *@param clientContext the context of the metric along with the ID this is used to
     *finish the definition of the metric as a unique and reachable entity.
     *@param metricOption the option to set
     */
    public void setMetricOption(HttpSession session, String metricId, Object clientContext, Object metricOption)
    {
        MetricCached metric = _getMetric(metricId, clientContext);
        if (metric != null) {
            metric.setOption(session, metricOption);
        }
    }

    /**
     * method to return a metrics data history
     *
     * @param session the session the request came from
     * @param target this is the collection target
     * @param metricId the name of the metric id
     * @return a Vector of MetricResult objects which represent the data history of the metric
     */
    public Vector getMetricHistory(MetricCollectorSession session, MetricCollectorTarget target, String metricId) throws Exception
    {
        return getMetricHistory(session, target, metricId, null);
    }

    /**
     * Method to return a metric's data history
     *
     * @param session the session the request came from
     * @param target the collector target
     * @param metricId the name of the metric ID
     * @param clientContext the metrics context (if it has one)
     * @return a vector of Metric result objects representing it's data history
     */
    public Vector getMetricHistory(MetricCollectorSession session, MetricCollectorTarget target, String metricId,
        Object clientContext) throws Exception
    {
        MetricCached metric = getMetric(session, target, metricId, clientContext, false);
        if (metric != null) {
            metric._setLastAccessTime(new Date());
            return metric.getMetricHistory();
        }
        else {
            s_log.error("MetricCollectorThread.getMetricHistory: " + metricId + " ERROR, unable to find metric for this id" );
            return null;
        }
    }

    /**
     * set the metric history for the given targets metric
     *
     * @param session the session where the metric is attached to
     * @param target the target that the metric is attached to
     * @param metricId the id of the metric
     * @param data the data that is to be the metric's new history
     */
    protected void setMetricHistory(MetricCollectorSession session, MetricCollectorTarget target, String metricId,
        Object clientContext, Vector data) throws Exception
    {
        MetricCached metric = getMetric(session, target, metricId, clientContext, false);
        if (metric != null) {
            metric.setMetricHistory(data);
        }
    }

    /**
     * Add an uncollected metric for the specified target of this group.
     */
    private MetricCached createMetric(MetricCollectorTarget target, String metricId, Object context, boolean defer)
        throws Exception
    {
        MetricCached metric = target.createMetric(this, metricId, context );
        _collectMetric(metric);
        // The thread is started here only for a metric that caches, only when no thread exists,
        // and only when the caller did not defer.
        if ((metric != null) && metric.isCacheAvailable() && (m_thread == null) && !defer) {
            startThread();
        }
        return metric;
    }

    /**
     * Return a list of all collected metrics for the target against which this thread is collecting.
     *
     * This method for unsynchronized access, and thus can provide a list of recently removed metrics.
     */
    public Vector getMetrics()
    {
        // This copy is taken without holding the m_collectedMetrics lock.
        return new Vector(m_collectedMetrics);
    }

    /**
     * Stop this collector from collecting a given metric.
     */
    public boolean suspendCollecting(MetricCached metric)
    {
        MetricCached collectedMetric = _getMetric(metric.getMetricId(), metric.getContext());
        // If the metric is not registered, it is still passed to _suspendMetric, which tells it it
        // is suspending; removing it from the list then does nothing. The method returns true only
        // if the metric was registered.
        boolean stopped = (collectedMetric != null);
        _suspendMetric(stopped ? collectedMetric : metric);
        return stopped;
    }

    /**
     * Resume collecting on the specified previously collected metric.
     */
    public boolean resumeCollecting(MetricCached metric)
    {
        _collectMetric(metric);
        // This always returns false, whether or not the metric was added.
        return false;
    }

    /**
     * Coordinate the collection of two metrics.
     */
    public void coordinate(MetricCached metric1, MetricCached metric2)
    {
        if (s_log.isDebugEnabled())
            s_log.debug("MetricCollectorThread " + getName() + " coordinating collection of " + metric2.getMetricId()
                + " with " + metric1.getMetricId());
        metric1._shareAccessTime(metric2);
    }

    private void startThread()
    {
        try {
            // start the thread and wait, with a timeout, for its first collection pass
            synchronized (m_collectLock) {
                // The flag is set and the thread is started while holding the lock, so the first
                // pass's notify cannot be missed before wait() releases it.
                m_collectLock[0] = true;
                // A thread started after a shutdown collects until it is shut down in turn.
                m_isShutdown = false;
                m_thread = new Thread(this, getName());
                m_thread.setDaemon(true);
                m_thread.start();
                // The caller blocks for up to twice the period, or until the first pass ends.
                m_collectLock.wait(getWaitTimeoutInterval());
            }
        }
        catch (Exception e) {
            s_log.error(e, e);
        }
    }

    /**
     * Get the connection target against which this thread is collecting.
     */
    public MetricCollectorTarget getTarget()
    {
        return m_target;
    }

    /**
     * Set a dedicated collection connection.
     */
    public void setDedicatedConnection(Object ctx)
    {
        m_dedicatedConnection = ctx;
    }

    /**
     * Get the dedicated collection connection for this collection thread. If the connection
     * does not exist it is created prior to being returned.
     */
    public Object getDedicatedConnection() throws Exception
    {
        return getDedicatedConnection(true);
    }

    /**
     * Get the dedicated collection connection for this collection thread.
     */
    public Object getDedicatedConnection(boolean create) throws Exception
    {
        // The connection is created lazily and kept. Without the lock, concurrent first calls may
        // each create one.
        if ((m_dedicatedConnection == null) && create) {
            m_dedicatedConnection = m_target.getConnection(this);
        }
        return m_dedicatedConnection;
    }

    public Object getConnection() throws Exception
    {
        Object connection = m_target.getConnection(this);
        return connection;
    }

    // Get the thread state relative to this run for the given class.

    /**
     * Get state for the specified class, created as necessary and incrementally recomputed on each
     * new collection.
     */
    public Object getThreadState(Class c, Date date) throws Exception
    {
        return getThreadState(c, date, true);
    }

    /**
     * Get state for the specified class, optionally incrementally recomputed on the given date.
     */
    public Object getThreadState(Class c, Date date, boolean doSample) throws Exception
    {

        Object ret = m_threadState.get(c);
        if (ret == null) {
            Class[] params = new Class[1];
            params[0] = MetricCollectorThread.class;
            // The class must have a public constructor that takes a MetricCollectorThread;
            // otherwise getConstructor throws NoSuchMethodException.
            Constructor cons = c.getConstructor(params);
            Object[] args = new Object[1];
            args[0] = this;
            try {
                ret = cons.newInstance(args);
            }
            catch (InvocationTargetException e) {
                // Only the cause's toString is kept; its stack trace is dropped.
                throw new Exception(e.getTargetException().toString());
            }
            // Instances are keyed by Class here and by String in the other getThreadState. Both
            // share one table, and no null keys or values are allowed.
            m_threadState.put(c, ret);
        }
        if ((ret instanceof SubMetric) && doSample) {
            ((SubMetric)ret).sample(date);
        }
        return ret;
    }

    /**
     * Clear cached state for a given class.
     */
    public void clearThreadState(Class c)
    {
        m_threadState.remove(c);
    }

    /**
     * Get state capable of being shared among different cached metrics.
     */
    public Object getThreadState(String key)
    {
        return m_threadState.get(key);
    }

    /**
     * Add object state capable of being shared among different cached metrics.
     */
    public void setThreadState(String key, Object state)
    {
        m_threadState.put(key, state);
    }

    /**
     * Determine whether or not we should exit
     */
    private boolean isShutdown()
    {
        return m_isShutdown;
    }

    private void setShutdown()
    {
        m_isShutdown = true;
    }

    /**
     * Fire the start-collecting event
     */
    private void fireCollectionEvent(CollectionEvent e)
    {
        if ((m_listenerList != null) && (e != null)) {
            CollectionListener l;
            // The size is read once and no lock is held. IndexOutOfBounds from a concurrent
            // removal stops the loop, but a listener thrown exception does not.
            for (int i = 0, size = m_listenerList.size(); i < size; i++) {
                try {
                    l = (CollectionListener)m_listenerList.get(i);
                    l.startCollecting(e);
                }
                catch (IndexOutOfBoundsException ex) {
                    break;
                }
            }
        }
    }

    protected long getWaitTimeoutInterval()
    {
        // Example: a 60000 ms period gives a 120000 ms wait. The short factor is widened to long.
        return (m_periodMilliSeconds * INTERVAL_WAIT_FACTOR);
    }

    // ========================================
    // Instance Accessor/Mutator Methods
    // ========================================
    public int getCollectionInterval()
    {
        // The period is truncated to int before dividing, and it reflects any back-off or
        // speed-up.
        return ( ((int)m_periodMilliSeconds) /1000 );
    }

    public long getCollectionTimestamp()
    {
        return m_collectionTimestamp;
    }

    protected String getThreadId()
    {
        return m_threadId;
    }

    /**
     * Only the field is set; the name is applied to a new Thread only inside startThread.
     */
    public void setName(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean isAlive()
    {
        return ((m_thread != null) && m_thread.isAlive());
    }

    public void join(long millis) throws java.lang.InterruptedException
    {
        Thread t = m_thread;
        if (t != null) {
            t.join(millis);
        }
    }

    // ========================================
    // Private Instance fields.
    // ========================================

    private MetricCollectorTarget m_target;
    private ArrayList m_collectedMetrics = new ArrayList();
    private Object m_dedicatedConnection;
    private String m_threadId;
    private int m_internalId;
    private Hashtable m_threadState;
    /**
     * This single-element array is both the lock object and the flag meaning "a caller is waiting
     * for a pass to finish". It starts as true, so a pass that finishes before anyone waits still
     * notifies.
     */
    private boolean[] m_collectLock = {true};
    /**
     * This is not volatile. run() reads it while holding this object's monitor, disconnect
     * writes it just before synchronizing on this object, and startThread clears it before it
     * starts a thread.
     */
    private boolean m_isShutdown = false;
    private Exception m_cachedCollectionException = null;
    private long m_collectionTimestamp;
    private Thread m_thread;
    private String m_name;
    private List m_listenerList;

    private int m_backoffOccur;
    private int m_speedupOccur;
    private long m_periodMilliSeconds;

    // ========================================
    // Constants
    // ========================================

    public final static Category s_log = Category.getInstance("em.MetricEngine");
    private final static long MINIMUM_RECUPERATION_TIME = 500;
    private final static int s_OCCURRENCE_THRESHOLD = 3;
    private final static short INTERVAL_WAIT_FACTOR = 2;
    private final static long[] s_preferredPeriods = {15000L, 60000L};

}
