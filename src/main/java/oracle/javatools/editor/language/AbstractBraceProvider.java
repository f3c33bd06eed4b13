package oracle.javatools.editor.language;

import java.lang.ref.SoftReference;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.generic.BraceHelper;

/**
 * This class provides a basic brace matching facility for {@link LanguageSupport}
 * implementations. In conjunction with a {@link BraceHelper} for the language and
 * given definitions for the characters set and token types that count as braces
 * (see {@link #getBraceCharacters()} and {@link #isBraceToken(int)} respectively),
 * this class will handle finding brace locations and matching braces.
 * <p>
 * This class also manages an array of braces. The array is built with
 * the first brace request and is invalidated when the buffer is modified. Also
 * note that this class *only* understands what the {@link Lexer} provides.
 * Because the client provides both the lexer and the brace types, it is also
 * possible to mark only a subset of the brace types for inclusion in the
 * internal array, which can be useful for {@link LanguageSupport} clients that
 * know that they will only be concerned with a specific type of brace (e.g.
 * SQL queries only care about parenthesis).
 */
public abstract class AbstractBraceProvider implements BraceProvider {

  /**
   * Average brace text size which is used to calculate the initial size of the
   * brace array.
   */
  private static final int AVERAGE_TOKEN_SIZE = 8;

  /**
   * The average percent of tokens which will be braces. This is used to
   * calculate the initial size of the brace array.
   */
  private static final float BRACE_OCCURRENCE = 0.12F;

  /**
   * The minimum brace array size.
   */
  private static final int MINIMUM_BRACE_ENTRIES = 20;

  /**
   * The multiplier used to expand the brace array.
   */
  private static final float EXPANSION_FACTOR = 1.25F;

  /**
   * The array of braces found in the text. There are 3
   * entries for each brace: start, end, check. Start is the offset of the
   * starting character, end is the offset of the terminating character, and
   * check is the code given by the {@link BraceHelper}.
   */
  protected int[] braceArray;

  /**
   * The number of braces found in the text.
   */
  protected int braceCount;

  /**
   * A soft reference to the brace array. The reference is used when the brace
   * array is invalidated. If the brace array is needed before it is displaced
   * by the garbage collector then it is restored; otherwise it must be rebuilt
   * with the next brace request.
   */
  private SoftReference braceArrayRef;

  /**
   * The change ID that was in place when the braces were being collected in the
   * {@link #braceArray brace array}. When this ID is obsolete the brace array
   * is invalidated and must be rebuilt.
   */
  private int bufferChangeId;

  /**
   * Provides the text buffer on which this class operates. This class does not
   * store a reference to the actual {@link TextBuffer}, so this method must
   * return the current instance to be used at the time the call is made.
   */
  protected abstract TextBuffer getTextBuffer();

  /**
   * Provides the brace helper instance for the language/document.
   */
  protected abstract BraceHelper getBraceHelper();

  /**
   * Provides the lexer instance for the document.
   */
  protected abstract Lexer getLexer();

  /**
   * Determines if a token type qualifies for brace determinations. This
   * provides the client with a means to specifically indicate or exclude the
   * inclusion of a token when the brace provider builds its brace array.
   *
   * @param type -
   *               The token type to test.
   * @return boolean If <code>true</code> is returned, a token is matchable
   *         (see {@link #findMatchingBrace}) and will be processed when this
   *         class builds its list of braces (see {@link #fillBraceArray}).
   *         Note that this could also prevent brace tokens that exist in
   *         comments, if comments are the same token type.
   */
  protected abstract boolean isBraceToken(int type);

  /**
   * This method provides the brace matcher with a character set that will be
   * tested against when {@link #isPartOfBrace isPartOfBrace} is called. If
   * this match does not exist then this request immediately terminates,
   * otherwise the brace check continues and other criteria are tested.
   *
   * @return String The character set.
   */
  protected abstract String getBraceCharacters();

  /**
   * Determines if the character at the given offset is a brace. When
   * a brace is found the type of brace is also given so that
   * matching braces can be found.
   *
   * @param offset -
   *               The offset of the character to test.
   * @param rng    -
   *               A number range instance which must be provided to this
   *               method. If the character qualifies as a brace, the start and
   *               stop values in this range are set such that they represent
   *               the range of the brace.
   * @return The brace type code for the brace at the given
   * offset or <code>-1</code> if the character at the offset is not
   * a qualifying brace.
   * @see BraceHelper#getBraceIndex(CharSequence,int,int)
   *      BraceHelper.getBraceIndex
   */
  synchronized public int isPartOfBrace(int offset, final NumberRange rng) {

    // The character test runs first so that non-brace characters return -1 without relexing the
    // whole buffer to build the brace array.
    TextBuffer textBuffer = getTextBuffer();
    char c = textBuffer.getChar(offset);
    String braceChars = getBraceCharacters();

    if (braceChars.indexOf(c) == -1)
      return -1;

    try {
      // Holds a strong reference to the brace array only for this call. The finally block drops it
      // again, leaving only the soft reference.
      buildBraceArray();
      int entryIdx = findEntryForOffset(offset);
      if (entryIdx == -1) {
        return -1;
      }

      int braceIndex;

      // Entries are triples of start, end and brace type, so entryIdx is always a multiple of 3.
      rng.start = braceArray[entryIdx];
      rng.end = braceArray[entryIdx + 1];
      braceIndex = braceArray[entryIdx + 2];
      return braceIndex;
    } finally {
      releaseBraceArray();
    }
  }

  /**
   * Finds the matching brace for the given brace type starting at the
   * given location.
   *
   * @param braceType       -
   *                        A brace type, usually generated by a prior call to
   *                        {@link #isPartOfBrace}.
   * @param braceRng        -
   *                        The start and end offset of the brace type given by the first
   *                        parameter. braceRng.start must reside at the
   *                        position in the text buffer where a call to
   *                        isPartOfBrace will also return braceType.
   * @param matchRng        -
   *                        The start and end offset of the matching brace found at the
   *                        start offset.
   * @return int One of the following:
   *         <ul>
   *         <li><code>1</code> : The matching brace was successfully found.
   *         See matchRng for the matching brace offsets.
   *         <li><code>2</code> : The matching brace was found, but braces of
   *         other types between the two braces are not balanced. This occurs
   *         when a text buffer has braces that are not well-formed.
   *         <li><code>3</code> : The matching brace was never located.
   *         </ul>
   */
  synchronized public int findMatchingBrace(int braceType, NumberRange braceRng, NumberRange matchRng) {
    BraceHelper braceHelper = getBraceHelper();
    TextBuffer textBuffer = getTextBuffer();

    // The [open] and [close] brace totals, indexed by the type of the
    // brace
    int braceCountArray[] = new int[braceHelper.getBracePairsCount()];
    for (int i = 0; i < braceCountArray.length; ++i) {
      braceCountArray[i] = 0;
    }

    // Determine what type of brace to match against, and whether to
    // search forward or backward.
    int matchType = braceHelper.getMatchingBraceIndex(braceType);
    // An opening brace is matched by scanning right and a closing brace by scanning left.
    boolean forward = braceHelper.isOpenIndex(braceType);
    // Counts are kept only at opening-brace indexes, so the pair is tracked under its opening
    // index whichever side the scan starts from.
    int parenType = forward ? braceType : matchType;
    // A type of -1 means the BraceHelper does not see a brace here.
    if (braceType == -1)
      throw new IllegalStateException("invalid brace type: " + braceType);
    if (matchType == -1)
      throw new IllegalStateException("invalid match type: " + braceType);

    // braceRng.start must be a valid buffer offset, 0 to length-1.
    int startOffset = braceRng.start;
    if ((startOffset < 0) || (startOffset >= textBuffer.getLength()))
      throw new IllegalStateException("brace not in buffer");

    // Find an entry in the brace array that corresponds to startOffset.
    try {
      buildBraceArray();

      int entryIdx = findEntryForOffset(startOffset);
      // The offset is not inside any lexed brace, for example a brace character in a token that
      // isBraceToken rejects.
      if (entryIdx == -1) {
        return 3;
      }
      // Proceed to the left or to the right depending on whether we
      // are searching for a closing brace (will search right) or
      // an opening brace (will search left).
      int delta = forward ? 3 : -3;

      // Maximum number of entries to process.
      int maxIndex = braceCount * 3;
      // The scan includes the starting entry. Its count goes to +1 for a forward scan or -1 for a
      // backward scan, and the match is the entry that brings it back to 0.
      for (int numb = entryIdx; (numb >= 0) && (numb < maxIndex); numb += delta) {
        // The brace type.
        int check = braceArray[numb + 2];
        if (check == -1)
          throw new IllegalStateException("bad check: " + check);
        // The brace type that matches the braceType.
        int match = braceHelper.getMatchingBraceIndex(check);
        if (match == -1)
          throw new IllegalStateException("bad match: " + match);

        // Count this brace.
        if (braceHelper.isOpenIndex(check)) {
          // An opening brace adds one at its own index and a closing brace subtracts one at its
          // partner's index. Both ends of a pair therefore share a single counter.
          braceCountArray[check]++;
        } else {
          braceCountArray[match]--;
        }

        // Once the count for the type of the starting brace is back to
        // zero we have a match, set the match offset.
        if (braceCountArray[parenType] == 0) {
          matchRng.start = braceArray[numb];
          matchRng.end = braceArray[numb + 1];
          for (int i = 0; i < braceCountArray.length; i++) {
            if (braceCountArray[i] != 0)
              return 2;
          }
          return 1;
        }
      }
    } finally {
      releaseBraceArray();
    }
    // The scan ran off either end of the array without the starting brace's count returning to 0.
    return 3;
  }

  /**
   * Make a rough estimate of how many braces might be in the text.
   * Performance can be impacted by too many being guessed, too few being
   * guessed.
   *
   * @param len The length of the text that can hold braces.
   * @return int The number of braces that will fit. If this method returns
   * less than {@link #MINIMUM_BRACE_ENTRIES} then the minimum is used.
   */
  protected int guessBraceCount(int len) {
    // Examples: len 1000 gives 1000/8 = 125, times 0.12 = 15, which is raised to the minimum of
    // 20. len 10000 gives 1250 * 0.12 = 150.
    return (int) ((len / AVERAGE_TOKEN_SIZE) * BRACE_OCCURRENCE);
  }

  /**
   * Expands the size of the brace array by {@link #EXPANSION_FACTOR}.
   *
   * @param theArray The original array.
   * @return int[] A larger array holding the contents of the original array.
   */
  protected int[] expandBraceArray(final int[] theArray) {
    int arrLen = theArray.length;
    // The new length need not be a multiple of 3, for example 60 becomes 75 and then 93.
    // fillBraceArray therefore checks for room per entry rather than per array.
    int newLen = (int) (arrLen * EXPANSION_FACTOR);
    int[] tempArr = new int[newLen];

    System.arraycopy(theArray, 0, tempArr, 0, arrLen);
    return tempArr;
  }

  /**
   * Reads the text buffer from start to finish and creates an array of braces
   * found therein. Only the starting offset, ending offset, and a int code for
   * the brace type are stored for retreival in other brace methods in this
   * class.
   */
  protected void fillBraceArray() {
    TextBuffer textBuffer = getTextBuffer();
    int maxLen = textBuffer.getLength();
    Lexer lexer = getLexer();
    // The lexer is rebound to the current buffer and rewound to offset 0, so every build rescans
    // the whole text.
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(0);
    LexerToken token = lexer.createLexerToken();
    BraceHelper braceHelper = getBraceHelper();

    while (true) {
      int tokType = lexer.lex(token);
      // The lexer stops at the end of the buffer or on token type 0, whichever comes first.
      if (token.getStartOffset() >= maxLen)
        break;
      if (tokType == 0)
        break;

      if (isBraceToken(tokType)) {
        int start = token.getStartOffset();
        int end = token.getEndOffset();
        int braceType = braceHelper.getBraceIndex(textBuffer, start, end);

        // Leave room for the brace offsets.
        int idx = braceCount++ * 3;
        // One expansion per brace is enough while the array holds at least 12 slots, because 25%
        // of 12 is the 3 slots an entry needs. The minimum allocation is 60.
        if ((idx + 2) >= braceArray.length)
          braceArray = expandBraceArray(braceArray);
        braceArray[idx++] = start;
        braceArray[idx++] = end;
        braceArray[idx] = braceType;
      }
    }
  }

  /**
   * This method rebuilds the {@link #braceArray brace array} if the
   * {@link #bufferChangeId change ID} is behind.
   */
  private void buildBraceArray() {

    TextBuffer textBuffer = getTextBuffer();

    // If we have a reference to one, try to dereference it.
    if (braceArrayRef != null) {
      // The result is null if the garbage collector has cleared the array since the last request.
      braceArray = (int[]) braceArrayRef.get();
    }

    // regenerate brace array if requested
    if ((braceArray == null) || (bufferChangeId != textBuffer.getChangeId())) {

      // Attempt to estimate the number of braces present in the text.
      // If the result is below the minimum, then we will use the minimum.
      int textLen = textBuffer.getLength();
      int estimateCount = guessBraceCount(textLen);
      estimateCount = Math.max(estimateCount, MINIMUM_BRACE_ENTRIES);

      // The brace array might have gotten booted by the garbage
      // collector, so just allocate a new one.
      if (braceArray == null) {
        // If the soft reference still held the array, that array is reused and overwritten from
        // index 0 because braceCount is reset.
        braceArray = new int[estimateCount * 3];
      }

      // The change ID is recorded before filling, so a later request compares against the text
      // that was actually lexed.
      bufferChangeId = textBuffer.getChangeId();
      braceCount = 0;
      fillBraceArray();

      // make a new soft reference
      braceArrayRef = new SoftReference(braceArray);
    }

  }

  /**
   * Invalidates the brace array for this provider. The array is not reclaimed
   * until the garbage collector displaces the brace array. When new brace
   * information is requested a new array is then built.
   */
  private void releaseBraceArray() {
    // Only the strong reference is dropped. braceArrayRef still points at the array until the
    // garbage collector clears it.
    braceArray = null;
  }

  /**
   * Finds the matching entry within the brace array for the specified offset.
   *
   * @param offset The offset which contains a brace identifier.
   * @return int The entry index for the offset. This is the starting index
   * of the entry. If no entry was found and/or the buffer does
   * not have braces this method will return -1.
   */
  private int findEntryForOffset(int offset) {
    if (braceArray == null || braceArray.length == 0
        || braceCount == 0)
      return -1;

    int top_entry = 0;
    // bottom_entry is one past the last entry, in array slots.
    int bottom_entry = braceCount * 3;

    // The offset that we want to use to search the array.
    int searchOffset = offset;

    // A summary of the variables:
    // * top_entry - The array index of the first entry (leftmost)
    // * bottom_entry - The array index of the last entry plus one (right most + 1)
    // * middle_entry - The array index of an entry from which looking left/right continues
    // * searchOffset - The offset within the entry from which we continue our search.
    if (searchOffset < braceArray[top_entry]) {
      // The offset lies before the first brace.
      return -1;
    }

    // check to see if offset is within range
    if (searchOffset >= braceArray[bottom_entry - 3 + 1]) {
      return -1;
    }

    // Proceed into range-based binary search
    while (true) {
      // The spread is measured in array slots. A spread of 3 means exactly one entry remains.
      int spread = bottom_entry - top_entry;

      // Are we close enough then we know that searchOffset was lexed
      // as a brace by the original call to buildBraceArray.
      if (spread <= 3) {
        if (spread <= 0)
          return -1;

        // we are always guaranteed to find a bracket startOffset when using a spread
        if (searchOffset < braceArray[top_entry + 1])
          return top_entry;

        // no entry for startOffset
        return -1;
      }

      // We aren't close enough, subdivide.
      // If middleEntry is not on a multiple of three then realign.
      int middle_entry = (bottom_entry + top_entry) >> 1;
      // Rounding down to a multiple of 3 keeps middle_entry strictly between top and bottom, so
      // the loop always narrows. For example, top 0 and bottom 15 give 7, which rounds to 6.
      middle_entry = (middle_entry / 3) * 3;

      // check to see if offset matches current offset'd range
      if (searchOffset < braceArray[middle_entry])
        bottom_entry = middle_entry;
      else
        top_entry = middle_entry;
    }
  }
}
