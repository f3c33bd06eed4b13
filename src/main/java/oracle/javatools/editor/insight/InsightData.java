package oracle.javatools.editor.insight;

/**
 * The entries an insight popup shows.
 */
public interface InsightData {
  public Object[] getData();

  /** @return how many entries match what was typed */
  public int getMatchingDataCount();
}
