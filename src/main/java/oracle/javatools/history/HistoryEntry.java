package oracle.javatools.history;

/**
 * One entry of a history, such as a version of a file.
 */
public interface HistoryEntry {
  /** @return the entry's value of the property */
  public Object getValue(HistoryProperty property);
}
