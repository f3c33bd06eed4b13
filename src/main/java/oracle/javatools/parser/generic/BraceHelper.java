package oracle.javatools.parser.generic;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Knows a language's brace pairs: each pair has an open index and a close index.
 */
public interface BraceHelper {
  public int getBracePairsCount();

  /** @return the index of the brace spanning start to end, or -1 when it is no brace */
  public int getBraceIndex(ReadTextBuffer text, int start, int end);

  /** @return the index of the brace that matches the given one */
  public int getMatchingBraceIndex(int braceIndex);

  public boolean isOpenIndex(int braceIndex);
}
