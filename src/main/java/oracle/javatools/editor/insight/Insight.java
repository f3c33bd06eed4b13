package oracle.javatools.editor.insight;

/**
 * A popup of help at the caret: completions or a tooltip.
 */
public interface Insight {
  public void showInsight();

  public void hideInsight();

  public boolean isInsightVisible();
}
