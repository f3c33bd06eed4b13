package oracle.javatools.history;

/**
 * The entries of a history and the properties they have.
 */
public interface HistoryModel {
  public HistoryProperty[] getProperties();

  /** @return the properties shown when nothing else was asked for */
  public HistoryProperty[] getDefaultProperties();

  public int getSize();

  public HistoryEntry getEntry(int index);

  /** @return whether all entries have been loaded */
  public boolean isComplete();

  public void addHistoryModelListener(HistoryModelListener listener);

  public void removeHistoryModelListener(HistoryModelListener listener);
}
