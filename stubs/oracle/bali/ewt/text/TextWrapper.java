// Stand-in for the UI toolkit's TextWrapper: breaks a text into lines that fit a width.
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.List;

public interface TextWrapper {
  /** @return the lines of the text, none wider than width (where a word allows) */
  public List<String> wrap(String text, FontMetrics metrics, int width);
}
