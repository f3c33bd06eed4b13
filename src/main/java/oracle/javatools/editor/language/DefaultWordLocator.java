package oracle.javatools.editor.language;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.EditorProperties;

/**
 * Finds word boundaries by testing offsets one at a time with isWordStart and isWordEnd. The
 * boundary settings are read from EditorProperties on every call.
 */
public final class DefaultWordLocator implements WordLocator {

  /**
   * Creates a word locator for a language support instance.
   *
   * @param s -
   *                The language support instance which may be managing document
   *                editing.
   */
  public DefaultWordLocator(LanguageSupport s) {
    support = s;
  }

  // ------------------------------------------------------------
  // WordLocator Methods
  // ------------------------------------------------------------

  /**
   * Looks for the first word start offset by testing every offset going
   * backwards.
   *
   * @param offset The offset at which the word start location test will begin.
   * @return int The first offset value <= offset that can be considered a word
   * start boundary.
   */
  public int getWordStart(int offset) {
    // Offsets of 0 or less give 0.
    int boundary = 0;
    boolean usePunct = useCaseChangeForWordBoundary();
    // With this false, whitespace at the starting offset does not count as a boundary just for
    // following a word. It does count at every offset after the first step back.
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = true;
    boolean lineEndAdj = false;

    // Offsets at or past the buffer length are returned unchanged, because isWordStart treats them
    // as boundaries.
    while (offset > 0) {
      if (isWordStart(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj)) {
        boundary = offset;
        break;
      }
      --offset;
      oneBeforeAdj = true;
    }
    return boundary;
  }

  public int getPreviousWordStart(int offset) {
    boolean usePunct = useCaseChangeForWordBoundary();
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = useLineStartForWordBoundary();
    boolean lineEndAdj = useLineEndForWordBoundary();

    // The pre-decrement skips offset itself, so the result is strictly less than offset, or 0.
    while (--offset > 0) {
      if (isWordStart(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj))
        return offset;
    }
    return 0;
  }

  public int getNextWordStart(int offset) {
    int max = getTextBuffer().getLength();
    boolean usePunct = useCaseChangeForWordBoundary();
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = useLineStartForWordBoundary();
    boolean lineEndAdj = useLineEndForWordBoundary();

    // The result is strictly greater than offset, or the buffer length if no boundary is found.
    while (++offset < max) {
      if (isWordStart(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj))
        return offset;
    }
    return max;
  }

  /**
   * Looks for the first word end offset by testing the character at every offset.
   * <p>
   * If the offset is itself a word start, the search begins at the next offset.
   *
   * @param offset The offset at which the word end location test will begin.
   * @return int The first offset value >= offset that can be considered a word
   * end boundary.
   * @see #isWordEnd
   */
  public int getWordEnd(int offset) {
    boolean usePunct = useCaseChangeForWordBoundary();

    // When offset already starts a word, the search steps past it so that the end found lies
    // beyond it. For example, in "foo bar" offset 4 continues from 5 and returns 7.
    if (offset == getWordStart(offset))
      offset++;

    int max = getTextBuffer().getLength();
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = false;
    boolean lineEndAdj = true;

    while (offset < max) {
      if (isWordEnd(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj)) {
        break;
      }
      ++offset;
      oneBeforeAdj = true;
    }
    return (offset < max ? offset : max);
  }

  public int getPreviousWordEnd(int offset) {
    boolean usePunct = useCaseChangeForWordBoundary();
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = useLineStartForWordBoundary();
    boolean lineEndAdj = useLineEndForWordBoundary();

    while (--offset > 0) {
      if (isWordEnd(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj))
        return offset;
    }
    return 0;
  }

  public int getNextWordEnd(int offset) {
    int max = getTextBuffer().getLength();
    boolean usePunct = useCaseChangeForWordBoundary();
    boolean oneBeforeAdj = false;
    boolean lineStartAdj = useLineStartForWordBoundary();
    boolean lineEndAdj = useLineEndForWordBoundary();

    // The result is strictly greater than offset, or the buffer length.
    while (++offset < max) {
      if (isWordEnd(offset, usePunct, oneBeforeAdj, lineStartAdj, lineEndAdj))
        return offset;
    }
    return max;
  }

  // ---------------------------------------------------------------------
  // Protected Methods
  // ---------------------------------------------------------------------

  /**
   * Returns the document's text buffer instance.
   */
  protected final ReadTextBuffer getTextBuffer() {
    return support.getDocument().getTextBuffer();
  }

  /**
   * Called by word boundary algorithms to determine if a character should be
   * treated as a white space character.
   * <p>
   * By default this calls upon the static {@link Character#isWhitespace(int)}
   * method.
   * <p>
   * This method can be extended to affect the word boundary behavior of any
   * editing functionality that moves the caret in units of words.
   *
   * @param ch The character to test.
   * @return boolean A return of <code>true</code> indicates a white space
   * character.
   */
  protected boolean isSpaceCharacter(int ch) {
    return Character.isWhitespace(ch);
  }

  /**
   * Called by word boundary algorithms to determine if a character should be
   * treated as an identifying character.
   * <p>
   * By default this calls upon the static {@link Character#isJavaIdentifierPart(int)},
   * except that the '_' character is accepted if the <code>punctBoundry</code>
   * parameter is <code>false</code> (note that it has inverted sense).
   * <p>
   * This method can be extended to affect the word boundary behavior of any
   * editing functionality that moves the caret in units of words.
   *
   * @param ch             The character to test.
   * @param punctBoundry   A hint whether the local language prefers a definite
   *                       word boundary when encountering punctuation. If set, the
   *                       '_' character is not treated as part of a word, so that
   *                       word movement operations break on underscores.
   * @return boolean A return of <code>true</code> indicates an identifier.
   */
  protected boolean isIdentifierCharacter(int ch, boolean punctBoundry) {
    // '_' follows the flag, and every other character follows Character.isJavaIdentifierPart.
    return (ch == '_' ? !punctBoundry : Character.isJavaIdentifierPart(ch));
  }

  /**
   * Returns true if the offset specified represents a word start boundary. This
   * method is used internally from {@link #getWordStart getWordStart} and {@link
   * #getWordEnd getWordEnd} to determine word boundaries, but by extending this
   * method clients can affect the word boundary behavior of any editing
   * functionality that moves the caret in units of words.
   * <p>
   * Refer to the
   * {@link #isSpaceCharacter(int)}
   * <p> and {@link #isIdentifierCharacter(int,boolean)} methods for more details
   * on these checks.
   * <p>
   * When overriding, its usually necessary to adjust the word boundaries checks
   * to handle the new language constructs. However, it's also possible to use
   * this method as a filter to make a word start location test fail after the
   * language-defined checks occur. If the language constructs are already
   * understood, it may be easier to override
   * {@link #isSpaceCharacter(int)} or {@link #isIdentifierCharacter(int,boolean)}
   * to get the desired results.
   *
   * @param offset      The offset to be tested.
   * @param usePunct    A hint whether the local language prefers a definite word
   *                    boundary when encountering punctuation or case changes.
   * @param waThen      If true, a white space character at <code>offset</code>
   *                    that follows a non-white space character is a boundary.
   * @param saLine      If true, then a start boundary is marked after an end-of-line
   *                    in the document text.
   * @param waLine      If true, then a boundary is marked at an end-of-line
   *                    in the document text.
   * @return boolean <code>true</code> if <code>offset</code> is a word start
   * boundary.
   */
  protected boolean isWordStart(int offset,
                                boolean usePunct,
                                boolean waThen,
                                boolean saLine,
                                boolean waLine) {
    ReadTextBuffer text = getTextBuffer();
    int len = text.getLength();
    // Both edges of the buffer always count as boundaries.
    if (offset <= 0 || offset >= len)
      return true;

    int currCh = text.getChar(offset);
    int prevCh = text.getChar(offset - 1);
    if (isSpaceCharacter(currCh)) {
      if (waThen && !isSpaceCharacter(prevCh))
        return true;
      else if (waLine && currCh == '\n')
        return true;
      else if (saLine && prevCh == '\n')
        return true;
      else
        return false;
    }
    // An identifier character starts a word after whitespace or punctuation. Between two
    // identifier characters there is a boundary only in case mode.
    if (isIdentifierCharacter(currCh, usePunct)) {
      if (isSpaceCharacter(prevCh))
        return true;
      if (isIdentifierCharacter(prevCh, usePunct)) {
        if (!usePunct)
          return false;
        if (Character.isLowerCase(currCh))
          return false;
        // For example, "fooBar" has a boundary at 'B' because the preceding 'o' is lowercase.
        if (Character.isLowerCase(prevCh))
          return true;
        if ((offset + 1) >= len)
          return false;
        // For example, in "XMLParser" 'P' is a boundary because the next character 'a' is
        // lowercase, while 'L' is not, because 'P' follows it.
        return Character.isLowerCase(getTextBuffer().getChar(offset + 1));
      }
      return true;
    }
    // Punctuation starts a word after whitespace or an identifier, so a run such as "+=" counts as
    // one word.
    if (isSpaceCharacter(prevCh))
      return true;
    if (isIdentifierCharacter(prevCh, usePunct))
      return true;
    return false;
  }

  /**
   * Returns true if the offset specified represents a word end boundary. This
   * method is used internally from {@link #getWordEnd getWordEnd} to determine
   * word boundaries, but by extending this method clients can affect the word
   * boundary behavior of any editing functionality that moves the caret in
   * units of words.
   * <p>
   * Refer to the
   * {@link #isSpaceCharacter(int)}
   * <p> and {@link #isIdentifierCharacter(int,boolean)} methods for more details
   * on these checks.
   * <p>
   * When overriding, its usually necessary to adjust the word boundaries checks
   * to handle the new language constructs. However, it's also possible to use
   * this method as a filter to make a word end location test fail after the
   * language-defined checks occur. If the language constructs are already
   * understood, it may be easier to override
   * {@link #isSpaceCharacter(int)} or {@link #isIdentifierCharacter(int,boolean)}
   * to get the desired results.
   *
   * @param offset      The offset to be tested.
   * @param usePunct    A hint whether the local language prefers a definite word
   *                    boundary when encountering punctuation or case changes.
   * @param waThen      If true, a non-white space character at <code>offset</code>
   *                    that follows a white space character is a boundary.
   * @param saLine      If true, then a boundary is marked after an end-of-line
   *                    in the document text.
   * @param waLine      If true, then a boundary is marked at an end-of-line
   *                    in the document text.
   * @return boolean <code>true</code> if <code>offset</code> is a word end
   * boundary.
   */
  protected boolean isWordEnd(int offset,
                              boolean usePunct,
                              boolean waThen,
                              boolean saLine,
                              boolean waLine) {
    ReadTextBuffer text = getTextBuffer();
    int len = text.getLength();
    if (offset <= 0 || offset >= len)
      return true;

    int prevCh = text.getChar(offset - 1);
    int currCh = text.getChar(offset);
    // This mirrors isWordStart with the previous and current characters swapped.
    if (isSpaceCharacter(prevCh)) {
      if (waThen && !isSpaceCharacter(currCh))
        return true;
      if (waLine && currCh == '\n')
        return true;
      if (saLine && prevCh == '\n')
        return true;
      return false;
    }
    if (isIdentifierCharacter(prevCh, usePunct)) {
      if (isSpaceCharacter(currCh))
        return true;
      if (isIdentifierCharacter(currCh, usePunct)) {
        if (!usePunct)
          return false;
        if (Character.isLowerCase(currCh))
          return false;
        if (Character.isLowerCase(prevCh))
          return true;
        if ((offset + 1) >= len)
          return false;
        return Character.isLowerCase(getTextBuffer().getChar(offset + 1));
      }
      return true;
    }
    if (isSpaceCharacter(currCh))
      return true;
    if (isIdentifierCharacter(currCh, usePunct))
      return true;
    return false;
  }

  // ---------------------------------------------------------------------
  // Helpers
  // ---------------------------------------------------------------------

  protected static boolean useCaseChangeForWordBoundary() {
    // The property is read on each call, so a changed setting takes effect at the next word
    // movement.
    EditorProperties props = EditorProperties.getProperties();
    return props.getBooleanProperty("word-boundary-use-case");
  }

  protected static boolean useLineStartForWordBoundary() {
    EditorProperties props = EditorProperties.getProperties();
    return props.getBooleanProperty("word-boundary-use-line-start");
  }

  protected static boolean useLineEndForWordBoundary() {
    EditorProperties props = EditorProperties.getProperties();
    return props.getBooleanProperty("word-boundary-use-line-end");
  }

  // the owning language support instance
  private LanguageSupport support;
}
