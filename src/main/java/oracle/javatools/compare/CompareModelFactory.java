package oracle.javatools.compare;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * Builds compare models for text contributors.
 */
public final class CompareModelFactory {
  private CompareModelFactory() {
  }

  public static CompareModel createCompareModel(TextCompareContributor first,
                                                TextCompareContributor second) throws CompareFailedException {
    return createCompareModel(first, second, null);
  }

  /**
   * With an ancestor the model is a three-way merge of first and second into it.
   */
  public static CompareModel createCompareModel(TextCompareContributor first, TextCompareContributor second,
                                                TextCompareContributor ancestor) throws CompareFailedException {
    try {
      return new SequenceCompareModel(CompareType.TEXT, first, second, ancestor);
    } catch (RuntimeException e) {
      throw new CompareFailedException(e.toString(), e);
    }
  }
}
