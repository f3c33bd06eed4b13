package oracle.javatools.controls.completionfield;

import javax.swing.ListCellRenderer;
import javax.swing.text.Document;

/**
 * Supplies the completions a field's popup offers.
 */
public interface FieldInsightProvider {
  /** @return whether this provider completes the text at the position */
  public boolean handlesInsight(Document doc, int pos);

  /** @return the completions for the text at the position */
  public Object[] getInsightData(Document doc, int pos);

  /** Puts the chosen completion into the document. */
  public void completeInsight(Document doc, int pos, Object insightObject);

  /** @return whether typing the character opens the popup */
  public boolean isAutoPopupChar(char c);

  public ListCellRenderer getCellRenderer();
}
