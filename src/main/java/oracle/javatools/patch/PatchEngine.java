/*
 * Builds a patch entry from a line compare: it reads both sides as arrays of lines, then walks the
 * difference blocks in order and writes unified-diff hunks into the entry's hunk lines. Each hunk
 * has an "@@ -a,b +c,d @@" header followed by context lines marked ' ', removed lines '-' and
 * added lines '+'. Neighbouring blocks share a hunk when the unchanged gap between them on the
 * first side is at most 2 * CONTEXT, so their contexts would meet. Both sides are read under their
 * buffer's read lock.
 */
package oracle.javatools.patch;

import java.util.List;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * Turns a text compare into a patch entry: hunks of the differences with three lines of context,
 * differences closer than that sharing a hunk.
 */
final class PatchEngine {
  private static final int CONTEXT = 3;

  private PatchEngine() {
  }

  static PatchEntry createPatchEntry(SequenceCompareModel model) {
    TextCompareContributor from = (TextCompareContributor)model.getContributor(ContributorKind.FIRST);
    TextCompareContributor to = (TextCompareContributor)model.getContributor(ContributorKind.SECOND);
    String[] fromLines = lines(from);
    String[] toLines = lines(to);
    SequenceCompareDifference[] blocks = model.getDifferenceBlocks();
    PatchEntry entry = new PatchEntry();
    List<String> out = entry.getHunkLines();
    int i = 0;
    while (i < blocks.length) {
      // Blocks whose contexts touch go into one hunk.
      int j = i;
      // With one block's end (start plus length) at 10, a next start of 16 leaves a gap of 6 and
      // shares the hunk; a start of 17 leaves 7 and opens a new hunk.
      while (j + 1 < blocks.length &&
             blocks[j + 1].getStart(ContributorKind.FIRST) -
             (blocks[j].getStart(ContributorKind.FIRST) + blocks[j].getLength(ContributorKind.FIRST)) <= 2 * CONTEXT)
        j++;
      int fromStart = Math.max(0, blocks[i].getStart(ContributorKind.FIRST) - CONTEXT);
      int lead = blocks[i].getStart(ContributorKind.FIRST) - fromStart;
      // Leading context is unchanged text, so the second side starts the same number of lines
      // before its block.
      int toStart = blocks[i].getStart(ContributorKind.SECOND) - lead;
      int fromEnd = Math.min(fromLines.length, blocks[j].getStart(ContributorKind.FIRST) +
                             blocks[j].getLength(ContributorKind.FIRST) + CONTEXT);
      int trail = fromEnd - (blocks[j].getStart(ContributorKind.FIRST) + blocks[j].getLength(ContributorKind.FIRST));
      // The trailing context is likewise the same on both sides.
      int toEnd = blocks[j].getStart(ContributorKind.SECOND) + blocks[j].getLength(ContributorKind.SECOND) + trail;
      out.add("@@ -" + range(fromStart, fromEnd - fromStart) + " +" + range(toStart, toEnd - toStart) + " @@");
      int line = fromStart;
      for (int k = i; k <= j; k++) {
        SequenceCompareDifference block = blocks[k];
        for (; line < block.getStart(ContributorKind.FIRST); line++)
          out.add(" " + fromLines[line]);
        for (int n = 0; n < block.getLength(ContributorKind.FIRST); n++)
          out.add("-" + fromLines[block.getStart(ContributorKind.FIRST) + n]);
        for (int n = 0; n < block.getLength(ContributorKind.SECOND); n++)
          out.add("+" + toLines[block.getStart(ContributorKind.SECOND) + n]);
        line = block.getStart(ContributorKind.FIRST) + block.getLength(ContributorKind.FIRST);
      }
      for (; line < fromEnd; line++)
        out.add(" " + fromLines[line]);
      i = j + 1;
    }
    return entry;
  }

  private static String range(int start, int length) {
    // Starts are 1-based except for an empty range, which names the line before it: start 4 gives
    // "5,2" with two lines but "4,0" with none.
    return (length == 0 ? start : start + 1) + "," + length;
  }

  private static String[] lines(TextCompareContributor contributor) {
    TextBuffer buffer = contributor.getTextBuffer();
    buffer.readLock();
    try {
      LineMap lineMap = buffer.getLineMap();
      String[] lines = new String[contributor.getLength()];
      for (int i = 0; i < lines.length; i++) {
        int start = lineMap.getLineStartOffset(i);
        int end = lineMap.getLineEndOffset(i);
        // The line break is dropped so the output holds only the line's text; a last line with no
        // '\n' keeps all of it.
        if (end > start && buffer.getChar(end - 1) == '\n')
          end--;
        lines[i] = buffer.getString(start, end - start);
      }
      return lines;
    } finally {
      buffer.readUnlock();
    }
  }
}
