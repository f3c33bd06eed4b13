package oracle.sysman.emSDK.emd.rt;

import java.util.EventListener;

/**
 * Told by a MetricCollectorThread when it is about to collect its metrics.
 */
public interface CollectionListener extends EventListener
{
  public void startCollecting(CollectionEvent e);
}
