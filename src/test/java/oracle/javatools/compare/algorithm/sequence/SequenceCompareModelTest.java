package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The line compare and merge rules the compare window shows.
 */
public class SequenceCompareModelTest {
  private static TextCompareContributor text(String content) {
    final TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, content.toCharArray());
    return new TextCompareContributor() {
      public TextBuffer getTextBuffer() {
        return buffer;
      }
    };
  }

  private static String blocks(SequenceCompareDifference[] differences) {
    StringBuilder s = new StringBuilder();
    for (SequenceCompareDifference d : differences)
      s.append(d.getStart(ContributorKind.FIRST)).append('+').append(d.getLength(ContributorKind.FIRST)).append('/')
        .append(d.getStart(ContributorKind.SECOND)).append('+').append(d.getLength(ContributorKind.SECOND)).append(' ');
    return s.toString().trim();
  }

  @Test
  public void compareFindsRemovalsAdditionsAndChanges() {
    assertEquals("", blocks(SequenceCompareModel.compare(text("a\nb\n"), text("a\nb"))));
    assertEquals("1+1/1+0", blocks(SequenceCompareModel.compare(text("a\nb\nc\n"), text("a\nc\n"))));
    assertEquals("0+0/0+2", blocks(SequenceCompareModel.compare(text(""), text("x\ny\n"))));
    assertEquals("0+1/0+1 3+0/3+1",
                 blocks(SequenceCompareModel.compare(text("a\nb\nc\n"), text("A\nb\nc\nd\n"))));
  }

  @Test
  public void whitespaceIsIgnoredOnlyWhenAsked() {
    TextCompareContributor first = text("int  x;\n");
    TextCompareContributor second = text("int x ;\n");
    assertEquals(1, SequenceCompareModel.compare(first, second).length);
    first.setIgnoreWhitespace(true);
    second.setIgnoreWhitespace(true);
    assertEquals(0, SequenceCompareModel.compare(first, second).length);
  }

  @Test
  public void mergeJoinsTouchingChangesAndFlagsConflicts() {
    TextCompareContributor ancestor = text("1\n2\n3\n4\n5\n");
    SequenceCompareDifference[] same =
      SequenceCompareModel.merge(text("1\nX\n3\n4\n5\n"), text("1\nX\n3\n4\n5\n"), ancestor);
    assertEquals(1, same.length);
    assertFalse(same[0].isConflict());
    SequenceCompareDifference[] apart =
      SequenceCompareModel.merge(text("1\nX\n3\n4\n5\n"), text("1\n2\n3\n4\nY\n"), ancestor);
    assertEquals(2, apart.length);
    assertEquals(4, apart[1].getStart(ContributorKind.ANCESTOR));
    SequenceCompareDifference[] clash =
      SequenceCompareModel.merge(text("1\nX\n3\n4\n5\n"), text("1\nY\nZ\n3\n4\n5\n"), ancestor);
    assertEquals(1, clash.length);
    assertTrue(clash[0].isConflict());
    assertEquals(2, clash[0].getLength(ContributorKind.SECOND));
  }

  @Test
  public void contributorEditsLines() throws Exception {
    TextCompareContributor to = text("a\nb\nc");
    TextCompareContributor from = text("x\ny\n");
    SequenceCompareDifference block = new SequenceCompareDifference(2, 0, 2, 0, 0, 0, 0);
    SequenceCompareElement element = from.getElement(block, ContributorKind.FIRST);
    to.insertElement(2, true, element);
    assertEquals("a\nb\nc\nx\ny", to.getTextBuffer().getString(0, to.getTextBuffer().getLength()));
    to.replaceElement(0, 1, element).undo();
    to.deleteElement(1, 2);
    assertEquals("a\nx\ny", to.getTextBuffer().getString(0, to.getTextBuffer().getLength()));
  }
}
