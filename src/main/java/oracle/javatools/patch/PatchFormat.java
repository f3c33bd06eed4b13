/*
 * Turns each entry of a patch model, in order, into a unified diff section: the old and new file
 * headers, then its hunk lines, each ended with a newline.
 */
package oracle.javatools.patch;

/**
 * Writes a patch model as unified diff text.
 */
public class PatchFormat {
  public String format(PatchModel model) {
    StringBuilder text = new StringBuilder();
    for (PatchEntry entry : model.getEntries()) {
      text.append("--- ").append(entry.getFromFile()).append('\n');
      text.append("+++ ").append(entry.getToFile()).append('\n');
      for (String line : entry.getHunkLines())
        text.append(line).append('\n');
    }
    return text.toString();
  }
}
