/*
 * Runs CompareMain.main on two or three temporary files, as a user would, and inspects the frames
 * it opens: editor panes found by walking each showing frame, and the next-difference button found
 * by its tooltip. Alongside the window checks, the tests build the same CompareModel directly
 * through CompareModelFactory and FileCompareContributor to check difference counts, positions and
 * conflicts. Usage errors run in a separate headless JVM so their exit status can be read.
 * closeWindows disposes every frame after each test, so the next test does not see leftover panes.
 */
package oracle.javatools.compare;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs the compare program as a user would and checks the differences its window shows, and
 * that -w ignores whitespace.
 */
public class CompareMainTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * newFile fails if the name already exists in this test's folder, so each name can be used once
   * per test.
   */
  private File write(String name, String text) throws Exception {
    File file = folder.newFile(name);
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
    return file;
  }

  @After
  public void closeWindows() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (Frame frame : Frame.getFrames())
          frame.dispose();
      }
    });
  }

  /**
   * Collects panes depth first in component order without searching inside a pane. That order
   * decides which pane counts as the first or second side.
   */
  private static List<BasicEditorPane> panes(Container container, List<BasicEditorPane> found) {
    for (Component c : container.getComponents()) {
      if (c instanceof BasicEditorPane)
        found.add((BasicEditorPane)c);
      else if (c instanceof Container)
        panes((Container)c, found);
    }
    return found;
  }

  /**
   * Runs on the event thread so the component tree is not read during a Swing update. Only showing
   * frames count, so disposed frames are ignored.
   */
  private static List<BasicEditorPane> shownPanes() throws Exception {
    final List<BasicEditorPane> found = new ArrayList<BasicEditorPane>();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (Frame frame : Frame.getFrames()) {
          if (frame.isShowing())
            panes(frame, found);
        }
      }
    });
    return found;
  }

  /**
   * Matches on tooltip text, not on the button label; the first match in depth-first order wins.
   */
  private static AbstractButton button(Container container, String text) {
    for (Component c : container.getComponents()) {
      if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getToolTipText()))
        return (AbstractButton)c;
      if (c instanceof Container) {
        AbstractButton found = button((Container)c, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /**
   * The model offset at the top-left corner of the visible area gives the first visible line,
   * counted from 0.
   */
  private static int topLine(BasicEditorPane pane) {
    return pane.getLineFromOffset(pane.viewToModel(new Point(0, pane.getVisibleRect().y)));
  }

  @Test
  public void twoFilesOpenTheirDifferences() throws Exception {
    File first = write("a.java", "class A {\n  int x;\n  int y;\n}\n");
    File second = write("b.java", "class A {\n  int x = 1;\n  int y;\n  int z;\n}\n");
    CompareMain.main(new String[] { first.getPath(), second.getPath() });
    List<BasicEditorPane> panes = shownPanes();
    assertEquals(2, panes.size());
    assertEquals("class A {\n  int x;\n  int y;\n}\n", panes.get(0).getText());
    assertEquals("class A {\n  int x = 1;\n  int y;\n  int z;\n}\n", panes.get(1).getText());

    CompareModel model =
      CompareModelFactory.createCompareModel(new CompareMain.FileCompareContributor(first, false),
                                             new CompareMain.FileCompareContributor(second, false));
    assertEquals(2, model.getDifferenceCount());
    SequenceCompareDifference change = (SequenceCompareDifference)model.getDifferences()[0];
    assertEquals(1, change.getStart(ContributorKind.FIRST));
    assertTrue(change.isChange(ContributorKind.FIRST, ContributorKind.SECOND));
    SequenceCompareDifference addition = (SequenceCompareDifference)model.getDifferences()[1];
    assertEquals(3, addition.getStart(ContributorKind.SECOND));
    assertEquals(0, addition.getLength(ContributorKind.FIRST));
    assertEquals(1, addition.getLength(ContributorKind.SECOND));

    File spaced = write("c.java", "class A {\n  int  x;\n  int y ;\n}\n");
    // "int  x;" and "int y ;" differ from the first file only in spaces, so with the contributors'
    // flag set to true no differences remain.
    assertEquals(0, CompareModelFactory.createCompareModel(new CompareMain.FileCompareContributor(first, true),
                                                           new CompareMain.FileCompareContributor(spaced, true))
                                       .getDifferenceCount());
  }

  @Test
  public void threeFilesMergeIntoTheAncestor() throws Exception {
    File ancestor = write("o.txt", "one\ntwo\nthree\nfour\n");
    File first = write("f.txt", "one\n2\nthree\nfour\n");
    File second = write("s.txt", "one\nzwei\nthree\nfour\nfive\n");
    CompareMain.main(new String[] { first.getPath(), second.getPath(), ancestor.getPath() });
    assertEquals(3, shownPanes().size());

    CompareModel model =
      CompareModelFactory.createCompareModel(new CompareMain.FileCompareContributor(first, false),
                                             new CompareMain.FileCompareContributor(second, false),
                                             new CompareMain.FileCompareContributor(ancestor, false));
    // Both files change line "two", to "2" and to "zwei", which is the conflict. Only the second
    // file adds "five", which is a plain difference.
    assertEquals(2, model.getDifferenceCount());
    assertTrue(model.getDifferences()[0].isConflict());
    assertFalse(model.getDifferences()[1].isConflict());
  }

  @Test
  public void oneArgumentPrintsUsage() throws Exception {
    // A child JVM with the same class path runs main, and the usage path ends that process with
    // status 1. Error output is merged so the usage text is captured whichever stream carries it.
    Process process =
      new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp",
                         System.getProperty("java.class.path"), CompareMain.class.getName(), "only-one")
      .redirectErrorStream(true).start();
    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
    StringBuilder output = new StringBuilder();
    // The output is read to the end before waitFor, so a full pipe cannot stall the child.
    for (String line; (line = reader.readLine()) != null; )
      output.append(line).append('\n');
    assertEquals(1, process.waitFor());
    assertTrue(output.toString(), output.toString().contains("oradiff [-w] first-file second-file [ancestor-file]"));
  }

  @Test
  public void nextDifferenceScrollsBothSidesToIt() throws Exception {
    StringBuilder first = new StringBuilder();
    StringBuilder second = new StringBuilder();
    for (int i = 0; i < 30; i++)
      second.append("new ").append(i).append('\n');
    for (int i = 0; i < 200; i++) {
      first.append("line ").append(i).append('\n');
      second.append(i == 120 ? "changed" : "line " + i).append('\n');
    }
    CompareMain.main(new String[] { write("a.txt", first.toString()).getPath(),
                                    write("b.txt", second.toString()).getPath() });
    final List<BasicEditorPane> panes = shownPanes();
    final int[] top = new int[2];
    // The click and the reading run as separate event-thread tasks, so the scrolling the click
    // causes finishes before the top lines are read.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        button(SwingUtilities.getWindowAncestor(panes.get(0)), "Go to Next Difference").doClick();
      }
    });
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        top[0] = topLine(panes.get(0));
        top[1] = topLine(panes.get(1));
      }
    });
    assertEquals(120, top[0]);
    assertEquals(150, top[1]);
  }

  @Test
  public void whitespaceFlagWithOneFilePrintsUsage() throws Exception {
    // -w with a single file still lacks the second file, so the same usage text and status 1 are
    // expected.
    Process process =
      new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp",
                         System.getProperty("java.class.path"), CompareMain.class.getName(), "-w", "only-one")
      .redirectErrorStream(true).start();
    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
    StringBuilder output = new StringBuilder();
    for (String line; (line = reader.readLine()) != null; )
      output.append(line).append('\n');
    assertEquals(1, process.waitFor());
    assertTrue(output.toString(), output.toString().contains("oradiff [-w] first-file second-file [ancestor-file]"));
  }
}
