package oracle.javatools.editor;

/**
 * Shows short messages about an editor (pending key sequences, action results), for example in
 * a status bar.
 */
public interface FeedbackManager {
  public void showFeedback(BasicEditorPane editor, String message);

  /** Shows the message for the given number of milliseconds. */
  public void showFeedback(BasicEditorPane editor, String message, int delay);

  public void hideFeedback(BasicEditorPane editor);
}
