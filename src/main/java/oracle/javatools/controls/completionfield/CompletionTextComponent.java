package oracle.javatools.controls.completionfield;

/**
 * A text component that offers completions in a popup.
 */
public interface CompletionTextComponent {
  public CompletionPopupHandler getPopupHandler();
}
