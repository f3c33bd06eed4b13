/*
 * Turns one block of a text buffer into styled fragments by lexing from the block's start and
 * styling each token by its type, with gaps and the tail in the default style. Subclasses supply
 * the lexer and the type-to-style mapping, and may override renderToken to hand a token to a
 * nested renderer. The lexer and its token are created on the first render and reused by every
 * later one, so one renderer must not render two blocks at once.
 */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Renders a block by lexing it: each token gets the style its type maps to, and the text between
 * tokens gets the default style.
 */
public abstract class LexerBlockRenderer implements BlockRenderer {
  private final TextBuffer _textBuffer;
  private Lexer _lexer;
  private LexerToken _token;

  protected LexerBlockRenderer(TextBuffer textBuffer) {
    _textBuffer = textBuffer;
  }

  protected final TextBuffer getTextBuffer() {
    return _textBuffer;
  }

  protected abstract Lexer createLexer();

  protected abstract String mapTokenToStyleName(int token);

  protected String getDefaultStyleName() {
    return "base-plain-style";
  }

  public void renderBlock(StyledFragmentsList fragmentsList, int blockStart, int blockEnd, int clipStart,
                          int clipEnd) {
    // Lexing starts at blockStart even when the clip starts later, so tokens break at the same
    // places however the region is clipped.
    if (_lexer == null) {
      _lexer = createLexer();
      _token = _lexer.createLexerToken();
    }
    Lexer lexer = _lexer;
    LexerToken token = _token;
    lexer.setTextBuffer(_textBuffer);
    lexer.setPosition(blockStart);
    // Output is bounded by the overlap of block and clip; e.g. block 0..100 clipped to 40..60
    // yields fragments covering exactly 40..60.
    int end = Math.min(blockEnd, clipEnd);
    int pos = Math.max(blockStart, clipStart);
    while (pos < end) {
      int type = lexer.lex(token);
      int tokenStart = token.getStartOffset();
      // Capped at blockEnd so a token reaching past a nested block's end is not styled beyond it.
      int tokenEnd = Math.min(token.getEndOffset(), blockEnd);
      // Stops on type 0, on a token starting at or past the output end, or on an empty token at
      // the buffer's end, so a lexer that keeps returning empty tokens there cannot hold the loop.
      if (type == 0 || tokenStart >= end || tokenEnd <= tokenStart && tokenStart >= _textBuffer.getLength())
        break;
      // Tokens that end before the clip start were lexed only to reach it and add nothing.
      if (tokenEnd <= pos)
        continue;
      if (tokenStart > pos)
        fragmentsList.addStyledFragment(pos, tokenStart, getDefaultStyleName());
      renderToken(fragmentsList, type, tokenStart, tokenEnd, Math.max(pos, clipStart), end);
      // Advancing to the token end, capped at end, lets the next token's leading gap and the final
      // tail get the default style.
      pos = Math.min(tokenEnd, end);
    }
    if (pos < end)
      fragmentsList.addStyledFragment(pos, end, getDefaultStyleName());
  }

  /**
   * Adds the token, clipped, in the style its type maps to.
   */
  protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                             int clipStart, int clipEnd) {
    fragmentsList.addStyledFragment(Math.max(tokenStart, clipStart), Math.min(tokenEnd, clipEnd),
                                    mapTokenToStyleName(token));
  }
}
