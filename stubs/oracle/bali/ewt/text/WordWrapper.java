// Stand-in for the UI toolkit's WordWrapper: wraps text at word boundaries and at '\n'.
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

public class WordWrapper implements TextWrapper {
  private static final WordWrapper INSTANCE = new WordWrapper();

  public static TextWrapper getTextWrapper() {
    return INSTANCE;
  }

  public List<String> wrap(String text, FontMetrics metrics, int width) {
    List<String> lines = new ArrayList<String>();
    for (String paragraph : text.split("\n", -1)) {
      StringBuilder line = new StringBuilder();
      for (String word : paragraph.split(" ")) {
        String candidate = line.length() == 0 ? word : line + " " + word;
        if (line.length() > 0 && width > 0 && metrics.stringWidth(candidate) > width) {
          lines.add(line.toString());
          line.setLength(0);
          line.append(word);
        } else {
          line.setLength(0);
          line.append(candidate);
        }
      }
      lines.add(line.toString());
    }
    return lines;
  }
}
