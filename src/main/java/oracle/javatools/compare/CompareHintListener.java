package oracle.javatools.compare;

import java.util.EventListener;

/**
 * Told when a compare hint changes.
 */
public interface CompareHintListener extends EventListener {
  public void CompareHintUpdated(String key);
}
