/*
 * Builds a MetricCollectorThread over a target that hands out the same MetricCached for every
 * metric; its getData only records the calling thread. A first request starts collection, and
 * disconnect(true) ends the thread. A second request must bring the thread back to life so that
 * collection runs on the collector thread and not on the caller's.
 */
package oracle.sysman.emSDK.emd.rt;

import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.junit.Test;

/**
 * MetricCollectorThread: a collector shut down is started again by the next request for its cached metrics.
 */
public class MetricCollectorThreadTest
{
    @Test
    public void aCollectorShutDownCollectsAgainOnTheNextRequest() throws Exception
    {
        // A Vector, because getData runs on the collector thread while the test thread reads the
        // list.
        final Vector<Thread> collectors = new Vector<Thread>();
        final MetricCached metric = new MetricCached()
        {
            protected MetricResult getData(Date collectDate, Object clientContext)
            {
                collectors.add(Thread.currentThread());
                return null;
            }
        };
        // Marks the metric as cached, the case this test covers.
        metric.setCacheAvailable(true);
        MetricCollectorTarget target = new MetricCollectorTarget()
        {
            public Object getConnection(MetricCollectorThread thread) { return null; }
            public void disconnect(MetricCollectorThread thread, boolean shutdown) {}
            public boolean authenticate() { return true; }
            public String getPackagePrefix() { return ""; }
            public String[][] getMetricDetails() { return null; }
            public void handleCollectionException(Exception exception) {}
            public MetricCached createMetric(MetricCollectorThread thread, String metricId, Object context)
            {
                metric.setMetricId(metricId);
                return metric;
            }
        };
        MetricCollectorThread thread = new MetricCollectorThread(target, "T", 1, 0);
        Vector<MetricCollRequest> requests = new Vector<MetricCollRequest>();
        requests.add(new MetricCollRequest("Load", null));
        thread.getMetricResults(null, target, requests);
        // disconnect(true) is the shutdown path; join waits up to five seconds for the thread to
        // end before it is checked.
        thread.disconnect(true);
        thread.join(5000);
        assertTrue(!thread.isAlive());
        // the next request: its collector collects first, on a thread of its own, again
        collectors.clear();
        thread.getMetricResults(null, target, requests);
        // The first recorded caller must not be the test thread: the request is served by the
        // restarted collector, not run inline.
        assertTrue(collectors.toString(), thread.isAlive() && collectors.get(0) != Thread.currentThread());
        // Shuts the collector down again so it does not outlive the test.
        thread.disconnect(true);
    }
}
