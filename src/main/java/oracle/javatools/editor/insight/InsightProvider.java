package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies an insight's entries and the view that shows them.
 */
public interface InsightProvider {
  /** @return the entries at the editor's caret, or null for none */
  public InsightData getInsightData(BasicEditorPane editor);

  /** @return the entries after the caret moved or text was typed, or null to close the popup */
  public InsightData updateInsightData(BasicEditorPane editor, InsightData data);

  public InsightView getInsightView();
}
