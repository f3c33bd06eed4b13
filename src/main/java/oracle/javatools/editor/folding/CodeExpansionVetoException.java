package oracle.javatools.editor.folding;

/**
 * Thrown by a listener that refuses a block's expansion or collapse.
 */
public class CodeExpansionVetoException extends Exception {
  private final CodeExpansionEvent _event;

  public CodeExpansionVetoException(CodeExpansionEvent event, String message) {
    super(message);
    _event = event;
  }

  public CodeExpansionEvent getEvent() {
    return _event;
  }
}
