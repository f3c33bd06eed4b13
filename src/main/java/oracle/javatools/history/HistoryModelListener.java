package oracle.javatools.history;

import java.util.EventListener;

/**
 * Told when the entries of a history model change.
 */
public interface HistoryModelListener extends EventListener {
  public void entriesInserted(HistoryModelEvent event);

  public void entriesRemoved(HistoryModelEvent event);

  public void entriesChanged(HistoryModelEvent event);

  public void completenessChanged(HistoryModelEvent event);
}
