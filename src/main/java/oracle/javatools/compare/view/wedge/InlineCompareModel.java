/*
 * Builds, for one changed block, a list of line pairs and the character differences between each
 * pair, for showing changes inside lines. buildModel is the only way to create it, and
 * getMatchedLines then gives the pairs in order of their offset within the block.
 */
package oracle.javatools.compare.view.wedge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * The character differences inside a changed block: its lines are paired in order and each pair
 * is compared character by character.
 */
final class InlineCompareModel {
  private final List<MatchedLine> _matchedLines = new ArrayList<MatchedLine>();

  private InlineCompareModel() {
  }

  static InlineCompareModel buildModel(SequenceCompareModel model, SequenceCompareDifference block)
    throws CompareFailedException {
    InlineCompareModel inline = new InlineCompareModel();
    TextCompareContributor first = (TextCompareContributor)model.getContributor(ContributorKind.FIRST);
    TextCompareContributor second = (TextCompareContributor)model.getContributor(ContributorKind.SECOND);
    TextCompareContributor ancestor = (TextCompareContributor)model.getContributor(ContributorKind.ANCESTOR);
    // Only as many pairs as the shorter side has lines: a block of 3 first lines and 5 second
    // lines yields 3 pairs, and the extra second lines get no inline differences.
    int lines = Math.min(block.getLength(ContributorKind.FIRST), block.getLength(ContributorKind.SECOND));
    try {
      for (int i = 0; i < lines; i++) {
        int firstLine = block.getStart(ContributorKind.FIRST) + i;
        int secondLine = block.getStart(ContributorKind.SECOND) + i;
        SequenceCompareDifference[] differences =
          SequenceCompareModel.compare(new TextLineContributor(first, firstLine),
                                       new TextLineContributor(second, secondLine));
        // The ancestor line is paired by the same offset, or is -1 when there is no ancestor or
        // the block's ancestor side has fewer than i+1 lines.
        int ancestorLine =
          ancestor != null && i < block.getLength(ContributorKind.ANCESTOR) ? block.getStart(ContributorKind.ANCESTOR) + i : -1;
        inline._matchedLines.add(new MatchedLine(firstLine, secondLine, ancestorLine, differences));
      }
    } catch (RuntimeException e) {
      throw new CompareFailedException(e.toString(), e);
    }
    return inline;
  }

  Collection<MatchedLine> getMatchedLines() {
    return _matchedLines;
  }

  /**
   * A pair of lines and the character differences between them.
   */
  static final class MatchedLine {
    private final int _firstLine;
    private final int _secondLine;
    private final int _ancestorLine;
    private final SequenceCompareDifference[] _differences;

    MatchedLine(int firstLine, int secondLine, int ancestorLine, SequenceCompareDifference[] differences) {
      _firstLine = firstLine;
      _secondLine = secondLine;
      _ancestorLine = ancestorLine;
      _differences = differences;
    }

    int getLine(ContributorKind kind) {
      if (kind == ContributorKind.FIRST)
        return _firstLine;
      if (kind == ContributorKind.SECOND)
        return _secondLine;
      // Any kind other than FIRST or SECOND, such as ANCESTOR, gets the ancestor line, which may
      // be -1.
      return _ancestorLine;
    }

    SequenceCompareDifference[] getDifferences() {
      return _differences;
    }
  }
}
