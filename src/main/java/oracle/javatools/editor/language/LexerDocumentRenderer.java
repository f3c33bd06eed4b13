package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Renders a document with a block renderer. The document's lexer finds where rendering must
 * start: at the start of a multi-line token that reaches into the region.
 */
public abstract class LexerDocumentRenderer extends AbstractDocumentRenderer {
  private BlockRenderer _blockRenderer;
  private TextBuffer _blockBuffer;
  private Lexer _lexer;

  protected LexerDocumentRenderer(LanguageSupport languageSupport) {
    super(languageSupport);
  }

  protected abstract BlockRenderer createBlockRenderer();

  protected abstract Lexer createLexer();

  /** @return whether tokens of this type may span lines */
  public boolean isMultiLineToken(int token) {
    return false;
  }

  public synchronized void renderRegion(StyledFragmentsList list, int startOffset, int endOffset) {
    TextBuffer textBuffer = getTextBuffer();
    if (_blockRenderer == null || _blockBuffer != textBuffer) {
      _blockRenderer = createBlockRenderer();
      _blockBuffer = textBuffer;
      _lexer = createLexer();
    }
    int blockStart = findBlockStart(textBuffer, startOffset);
    _blockRenderer.renderBlock(list, blockStart, textBuffer.getLength(), startOffset, endOffset);
  }

  private int findBlockStart(TextBuffer textBuffer, int offset) {
    Lexer lexer = _lexer;
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(0);
    LexerToken token = lexer.createLexerToken();
    int blockStart = 0;
    while (true) {
      int type = lexer.lex(token);
      if (type == 0 || token.getStartOffset() >= offset)
        return blockStart;
      if (token.getEndOffset() > offset)
        return isMultiLineToken(type) ? token.getStartOffset() : blockStart;
      blockStart = token.getEndOffset();
    }
  }
}
