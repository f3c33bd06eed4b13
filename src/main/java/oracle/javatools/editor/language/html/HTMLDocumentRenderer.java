/*
 * Renders HTML on three levels: the document renderer uses the HTML lexer to find where rendering
 * must start, a block renderer styles comments, doctypes and entities, and each tag token goes to
 * a tag renderer that styles attribute names and values with the rest of the tag in the tag style.
 * Constructing it registers the base styles and five HTML styles, each built on a base style, in
 * the shared registry; styles already registered under these names are kept as they are.
 */
package oracle.javatools.editor.language.html;

import java.awt.Color;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.BlockRenderer;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.html.HTMLLexer;
import oracle.javatools.parser.html.TagLexer;
import oracle.javatools.resource.BundleHelper;

/**
 * Styles HTML: comments, entities, and inside tags the tag name, attribute names and values.
 */
final class HTMLDocumentRenderer extends LexerDocumentRenderer {
  /**
   * Names shared by the nested renderers and the registry; each must match a name the constructor
   * registers.
   */
  static final String TAG_STYLE = "html-tag-style";
  static final String ATTRIBUTE_STYLE = "html-attribute-style";
  static final String VALUE_STYLE = "html-attribute-value-style";
  static final String COMMENT_STYLE = "html-comment-style";
  static final String ENTITY_STYLE = "html-entity-style";

  HTMLDocumentRenderer(LanguageSupport languageSupport) {
    super(languageSupport);
    StyleRegistry registry = EditorProperties.getProperties().getStyleRegistry();
    BundleHelper bundle = EditorProperties.getEditorBundle();
    // Built only for its side effect of registering the base styles, which must exist before the
    // HTML styles below look them up as parents.
    new BuiltInStyles(registry);
    registry.createStyle(TAG_STYLE, bundle.getString("HTML_TAG_STYLE"), "base-element-style");
    // Only the attribute style sets a color of its own; the other four take everything from their
    // base parent.
    registry.createStyle(ATTRIBUTE_STYLE, bundle.getString("HTML_ATTRIBUTE_STYLE"), "base-markup-style",
                         new Color(0x66, 0x00, 0x66));
    registry.createStyle(VALUE_STYLE, bundle.getString("HTML_ATTRIBUTE_VALUE_STYLE"), "base-string-style");
    registry.createStyle(COMMENT_STYLE, bundle.getString("HTML_COMMENT_STYLE"), "base-comment-style");
    registry.createStyle(ENTITY_STYLE, bundle.getString("HTML_ENTITY_STYLE"), "base-number-style");
  }

  protected BlockRenderer createBlockRenderer() {
    return new HTMLBlockRenderer(getTextBuffer());
  }

  protected Lexer createLexer() {
    return new HTMLLexer();
  }

  /**
   * Comments and tags may span lines, so a region starting inside one is rendered from that
   * token's start, letting the lexers see its opening.
   */
  public boolean isMultiLineToken(int token) {
    return token == HTMLLexer.TK_COMMENT || token == HTMLLexer.TK_TAG;
  }

  /**
   * Styles the document's tokens; tags are styled part by part.
   */
  private static final class HTMLBlockRenderer extends LexerBlockRenderer {
    private TagRenderer _tagRenderer;

    HTMLBlockRenderer(TextBuffer textBuffer) {
      super(textBuffer);
    }

    protected Lexer createLexer() {
      return new HTMLLexer();
    }

    protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                               int clipStart, int clipEnd) {
      if (token == HTMLLexer.TK_TAG) {
        if (_tagRenderer == null)
          _tagRenderer = new TagRenderer(getTextBuffer());
        // The tag is clipped before being handed on, because the tag renderer treats its clip as
        // the output range; its lexing still starts at the tag's start.
        _tagRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, Math.max(tokenStart, clipStart),
                                 Math.min(tokenEnd, clipEnd));
      } else {
        super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
      }
    }

    protected String mapTokenToStyleName(int token) {
      switch (token) {
      case HTMLLexer.TK_COMMENT:
      case HTMLLexer.TK_DOCTYPE:
        return COMMENT_STYLE;
      case HTMLLexer.TK_ENTITY:
        return ENTITY_STYLE;
      // Text outside markup and any other token type keeps the plain default style.
      default:
        return getDefaultStyleName();
      }
    }
  }

  /**
   * Styles the parts of one tag.
   */
  private static final class TagRenderer extends LexerBlockRenderer {
    TagRenderer(TextBuffer textBuffer) {
      super(textBuffer);
    }

    protected Lexer createLexer() {
      TagLexer lexer = new TagLexer();
      lexer.setRecognizeJSP(true);
      return lexer;
    }

    /**
     * Gaps between tokens inside a tag get the tag style instead of the plain style.
     */
    protected String getDefaultStyleName() {
      return TAG_STYLE;
    }

    protected String mapTokenToStyleName(int token) {
      switch (token) {
      case TagLexer.TK_ATTRIBUTE_NAME:
        return ATTRIBUTE_STYLE;
      case TagLexer.TK_ATTRIBUTE_VALUE:
        return VALUE_STYLE;
      default:
        // Every tag token type other than attribute names and values, and so the whole tag except
        // those, uses the tag style.
        return TAG_STYLE;
      }
    }
  }
}
