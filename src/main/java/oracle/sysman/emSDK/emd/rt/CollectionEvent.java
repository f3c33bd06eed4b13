package oracle.sysman.emSDK.emd.rt;

import java.util.EventObject;

/**
 * Sent by a MetricCollectorThread to its listeners before each collection pass; the thread is
 * the source.
 */
public class CollectionEvent extends EventObject
{
  public CollectionEvent(MetricCollectorThread source)
  {
    super(source);
  }
}
