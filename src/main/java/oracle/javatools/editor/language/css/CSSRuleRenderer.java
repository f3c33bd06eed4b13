/*
 * Base for CSS rule renderers whose block holds declarations; it lazily creates one declarations
 * renderer on the same buffer and reuses it for every block. Callers pass the range already
 * clipped, because that range is also used as the clip.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * A renderer of rules that contain a declarations block, which it renders with a declarations
 * renderer.
 */
public abstract class CSSRuleRenderer extends LexerBlockRenderer {
  private CSSDeclarationsRenderer _declarationsRenderer;

  protected CSSRuleRenderer(TextBuffer textBuffer) {
    super(textBuffer);
  }

  protected void renderCSSDeclarations(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                       int clipStart, int clipEnd) {
    if (_declarationsRenderer == null)
      _declarationsRenderer = new CSSDeclarationsRenderer(getTextBuffer());
    _declarationsRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
  }
}
