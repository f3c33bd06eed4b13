package oracle.javatools.patch;

import java.awt.Component;
import java.awt.Container;

import javax.swing.SwingUtilities;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The patch view shows a compare as a unified diff with three lines of context.
 */
public class PatchCompareViewTest {
  private static TextCompareContributor text(final String label, String content) {
    final TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, content.toCharArray());
    return new TextCompareContributor() {
      public TextBuffer getTextBuffer() {
        return buffer;
      }

      public String getShortLabel() {
        return label;
      }
    };
  }

  private static BasicEditorPane pane(Container c) {
    for (Component child : c.getComponents()) {
      if (child instanceof BasicEditorPane)
        return (BasicEditorPane)child;
      if (child instanceof Container && pane((Container)child) != null)
        return pane((Container)child);
    }
    return null;
  }

  @Test
  public void showsUnifiedDiff() throws Exception {
    final PatchCompareView view = new PatchCompareView(CompareMode.TWO_WAY_COMPARE);
    view.setModel(CompareModelFactory.createCompareModel(text("a.txt", "1\n2\n3\n4\n5\n6\n7\n8\n9\n"),
                                                          text("b.txt", "1\n2\n3\n4\nfive\n6\n7\n8\n9\n10\n")));
    final String[] shown = new String[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        shown[0] = pane((Container)view.getGUI()).getText();
      }
    });
    assertEquals("--- a.txt\n+++ b.txt\n@@ -2,8 +2,9 @@\n 2\n 3\n 4\n-5\n+five\n 6\n 7\n 8\n 9\n+10\n", shown[0]);
  }
}
