package oracle.javatools.controls.nicelist;

import java.util.EventObject;

/**
 * Tells that a row's check box or one of its links was used.
 */
public class NiceListActionEvent extends EventObject {
  /** What was used on the row. */
  public enum Type {
    CHECKBOX,
    HYPERLINK,
    SECONDARY_HYPERLINK
  }

  private final Type _type;
  private final int _row;

  public NiceListActionEvent(NiceList source, Type type, int row) {
    super(source);
    _type = type;
    _row = row;
  }

  public Type getType() {
    return _type;
  }

  public int getRow() {
    return _row;
  }
}
