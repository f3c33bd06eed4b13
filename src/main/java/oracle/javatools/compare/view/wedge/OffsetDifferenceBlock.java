package oracle.javatools.compare.view.wedge;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;

/**
 * A merge block that follows edits of the text: its lines are held as offset marks in each
 * contributor's buffer and turned back into lines by evaluateOffsets.
 */
final class OffsetDifferenceBlock extends SequenceCompareDifference {
  private static final ContributorKind[] KINDS =
  { ContributorKind.FIRST, ContributorKind.SECOND, ContributorKind.ANCESTOR };

  private final TextBuffer[] _buffers;
  private final OffsetMark[] _startMarks = new OffsetMark[3];
  private final OffsetMark[] _endMarks = new OffsetMark[3];

  private OffsetDifferenceBlock(SequenceCompareDifference block, TextBuffer[] buffers) {
    super(block.getKind(), block.getStart(ContributorKind.FIRST), block.getLength(ContributorKind.FIRST),
          block.getStart(ContributorKind.SECOND), block.getLength(ContributorKind.SECOND),
          block.getStart(ContributorKind.ANCESTOR), block.getLength(ContributorKind.ANCESTOR));
    setConflict(block.isConflict());
    setResolved(block.isResolved());
    _buffers = buffers;
  }

  static SequenceCompareDifference[] createOffsetDifferenceBlocks(SequenceCompareDifference[] blocks,
                                                                  TextBuffer first, TextBuffer second,
                                                                  TextBuffer ancestor) {
    TextBuffer[] buffers = { first, second, ancestor };
    SequenceCompareDifference[] result = new SequenceCompareDifference[blocks.length];
    for (int i = 0; i < blocks.length; i++)
      result[i] = blocks[i] instanceof OffsetDifferenceBlock ? blocks[i] : new OffsetDifferenceBlock(blocks[i], buffers);
    return result;
  }

  private static int index(ContributorKind kind) {
    return kind == ContributorKind.FIRST ? 0 : kind == ContributorKind.SECOND ? 1 : 2;
  }

  /**
   * Reads the lines back from the marks; a side without marks gets them from its lines.
   */
  void evaluateOffsets() {
    for (ContributorKind kind : KINDS) {
      int i = index(kind);
      TextBuffer buffer = _buffers[i];
      if (buffer == null)
        continue;
      LineMap lineMap = buffer.getLineMap();
      if (_startMarks[i] == null) {
        int start = lineMap.getLineStartOffset(getStart(kind));
        if (start < 0)
          start = buffer.getLength();
        int end = start;
        if (getLength(kind) > 0) {
          end = lineMap.getLineEndOffset(getStart(kind) + getLength(kind) - 1);
          if (end < 0)
            end = buffer.getLength();
        }
        _startMarks[i] = buffer.addOffsetMark(start, false);
        _endMarks[i] = buffer.addOffsetMark(end, true);
      } else {
        int start = _startMarks[i].getOffset();
        int end = _endMarks[i].getOffset();
        int startLine = lineMap.getLineFromOffset(start);
        setStart(kind, startLine);
        setLength(kind, end > start ? lineMap.getLineFromOffset(end - 1) - startLine + 1 : 0);
      }
    }
  }

  /** Lets go of the side's start so an edit there does not move it; setStart gives a new one. */
  void resetStart(ContributorKind kind) {
    removeMarks(kind);
  }

  /** Lets go of the side's length so an edit there does not change it; setLength gives a new one. */
  void resetLength(ContributorKind kind) {
    removeMarks(kind);
  }

  private void removeMarks(ContributorKind kind) {
    int i = index(kind);
    if (_startMarks[i] != null) {
      _buffers[i].removeOffsetMark(_startMarks[i]);
      _buffers[i].removeOffsetMark(_endMarks[i]);
      _startMarks[i] = null;
      _endMarks[i] = null;
    }
  }
}
