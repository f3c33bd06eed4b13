package oracle.javatools.history;

import java.util.EventObject;

/**
 * Tells which entries of a history model changed: from start to end, both included.
 */
public class HistoryModelEvent extends EventObject {
  private final int _start;
  private final int _end;

  /** An event about the model as a whole. */
  public HistoryModelEvent(HistoryModel source) {
    this(source, -1, -1);
  }

  public HistoryModelEvent(HistoryModel source, int start, int end) {
    super(source);
    _start = start;
    _end = end;
  }

  public int getStart() {
    return _start;
  }

  public int getEnd() {
    return _end;
  }
}
