package oracle.sysman.emSDK.emd.rt;

import java.util.Date;

/**
 * Per-thread state that is sampled at most once for each collection time and
 * can be shared among the metrics collected by the same MetricCollectorThread.
 */
public abstract class SubMetric
{

    /**
     * Constructor associated with the given collection thread.
     */
    public SubMetric(MetricCollectorThread collectorThread)
    {
        m_thread = collectorThread;
    }

    /**
     * @return the collector thread used with this SubMetric.
     */
    protected MetricCollectorThread getCollectorThread()
    {
        return m_thread;
    }

    /**
     * Get a sample only if it has been determined that a sample has not been
     * collected at this time.
     */
    public void sample(Date date) throws Exception
    {
        long currTime = date.getTime();
        // A new sample is taken only when the collection time differs from the last one. Repeated
        // calls with the same Date within one pass do nothing.
        if (m_lastCollectedTimestamp != currTime) {
            getSample(date);
            // The timestamp is recorded only after getSample succeeds, so a failed sample is tried
            // again on the next call with the same time.
            m_lastCollectedTimestamp = currTime;
        }
    }

    /**
     * Collect a sample for the given date.
     */
    protected abstract void getSample(Date date) throws Exception;

    private long m_lastCollectedTimestamp = s_NOT_COLLECTED;
    private MetricCollectorThread m_thread;


    // --------------------------------------------------------------
    // Constants
    // --------------------------------------------------------------

    private static long s_NOT_COLLECTED = -1;

}
