package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * Tells that a block was, or is about to be, expanded or collapsed.
 */
public class CodeExpansionEvent extends EventObject {
  private final Object _block;

  public CodeExpansionEvent(Object source, Object block) {
    super(source);
    _block = block;
  }

  public Object getBlock() {
    return _block;
  }
}
