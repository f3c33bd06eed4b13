package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;

/**
 * Classifies difference blocks for display. With the RIGHT bias the second side is the newer
 * one, so lines only it has are additions; the LEFT bias swaps the sides.
 */
public final class CompareViewUtil {
  private CompareViewUtil() {
  }

  public static boolean isAddition(SequenceCompareDifference block, ContributorKind first,
                                   ContributorKind second, CompareViewBias bias) {
    return bias == CompareViewBias.LEFT ? block.isAddition(second, first) : block.isAddition(first, second);
  }

  public static boolean isRemoval(SequenceCompareDifference block, ContributorKind first,
                                  ContributorKind second, CompareViewBias bias) {
    return bias == CompareViewBias.LEFT ? block.isRemoval(second, first) : block.isRemoval(first, second);
  }

  /**
   * @return whether the block's lines are the same in both contributors
   */
  public static boolean equal(SequenceCompareModel model, SequenceCompareDifference block,
                              ContributorKind first, ContributorKind second) {
    int length = block.getLength(first);
    if (length != block.getLength(second))
      return false;
    for (int i = 0; i < length; i++) {
      if (!model.getSequenceContributor(first).equal(block.getStart(first) + i,
                                                     model.getSequenceContributor(second),
                                                     block.getStart(second) + i))
        return false;
    }
    return true;
  }
}
