/*
 * Gives the editor Java highlighting. The constructor makes sure the Java and doc comment styles
 * exist in the shared style registry. The block renderer built here lexes each block with a
 * JavaLexer and maps each token to a style name. Doc comment tokens are the exception: they go
 * whole, clipped to the requested range, to a separate doc comment renderer that is made on first
 * need. Block and doc comments are the tokens reported as able to span lines.
 */
package oracle.javatools.editor.language.java;

import java.awt.Color;
import java.awt.Font;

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
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.resource.BundleHelper;

/**
 * Styles Java source: keywords, literals, comments and annotations; doc comments are styled
 * further by their tags.
 */
final class JavaDocumentRenderer extends LexerDocumentRenderer {
  /**
   * The block renderer maps tokens to these style names, and registerStyles creates the registry
   * entries under the same names.
   */
  static final String KEYWORD_STYLE = "java-keyword-style";
  static final String COMMENT_STYLE = "java-comment-style";
  static final String STRING_STYLE = "java-string-style";
  static final String NUMBER_STYLE = "java-number-style";
  static final String ANNOTATION_STYLE = "java-annotation-style";

  JavaDocumentRenderer(LanguageSupport languageSupport) {
    super(languageSupport);
    // The registry comes from the static editor properties, so every renderer registers into, and
    // draws from, one shared set of styles.
    registerStyles(EditorProperties.getProperties().getStyleRegistry());
  }

  /**
   * Creates the Java styles in the registry where they are missing.
   */
  static void registerStyles(StyleRegistry registry) {
    BundleHelper bundle = EditorProperties.getEditorBundle();
    // Made before the Java styles, which name base styles such as "base-keyword-style" as their
    // parents.
    new BuiltInStyles(registry);
    registry.createStyle(KEYWORD_STYLE, bundle.getString("JAVA_KEYWORD_STYLE"), "base-keyword-style");
    registry.createStyle(COMMENT_STYLE, bundle.getString("JAVA_COMMENT_STYLE"), "base-comment-style");
    registry.createStyle(STRING_STYLE, bundle.getString("JAVA_STRING_STYLE"), "base-string-style");
    registry.createStyle(NUMBER_STYLE, bundle.getString("JAVA_NUMBER_STYLE"), "base-number-style");
    registry.createStyle(ANNOTATION_STYLE, bundle.getString("JAVA_ANNOTATION_STYLE"), "base-plain-style",
                         new Color(0x80, 0x80, 0x00));
    registry.createStyle("javadoc-comment-style", bundle.getString("JAVADOC_COMMENT_STYLE"), "base-comment-style",
                         new Color(0x33, 0x66, 0x99));
    // The tag style names "javadoc-comment-style" as its parent, so that style has to be created
    // on the line above first; the tag style adds bold italic in the same colour.
    registry.createStyle("javadoc-tag-style", bundle.getString("JAVADOC_TAG_STYLE"), "javadoc-comment-style",
                         new Color(0x33, 0x66, 0x99), Font.BOLD | Font.ITALIC);
    registry.createStyle("javadoc-tag-text-style", bundle.getString("JAVADOC_TAG_TEXT_STYLE"),
                         "javadoc-comment-style");
  }

  protected BlockRenderer createBlockRenderer() {
    return new JavaBlockRenderer(getTextBuffer());
  }

  protected Lexer createLexer() {
    return new JavaLexer();
  }

  /**
   * Line comments end at the line break, so only block and doc comments are treated as running
   * across lines.
   */
  public boolean isMultiLineToken(int token) {
    return token == JavaLexer.TK_BLOCK_COMMENT || token == JavaLexer.TK_DOC_COMMENT;
  }

  /**
   * Maps Java tokens to styles and hands doc comments to the doc comment renderer.
   */
  private static final class JavaBlockRenderer extends LexerBlockRenderer {
    /**
     * Made on the first doc comment token this renderer meets and reused for every later one.
     */
    private JavaDocBlockRenderer _docRenderer;

    JavaBlockRenderer(TextBuffer textBuffer) {
      super(textBuffer);
    }

    protected Lexer createLexer() {
      return new JavaLexer();
    }

    protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                               int clipStart, int clipEnd) {
      if (token == JavaLexer.TK_DOC_COMMENT) {
        if (_docRenderer == null)
          _docRenderer = new JavaDocBlockRenderer(getTextBuffer());
        // The clip range is narrowed to the token's own extent before it is handed on; for
        // example, a token spanning 10 to 50 with a clip of 30 to 80 is rendered from 30 to 50.
        _docRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, Math.max(tokenStart, clipStart),
                                 Math.min(tokenEnd, clipEnd));
      } else {
        super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
      }
    }

    protected String mapTokenToStyleName(int token) {
      switch (token) {
      case JavaLexer.TK_LINE_COMMENT:
      case JavaLexer.TK_BLOCK_COMMENT:
        return COMMENT_STYLE;
      case JavaLexer.TK_STRING_LITERAL:
      case JavaLexer.TK_CHAR_LITERAL:
        return STRING_STYLE;
      case JavaLexer.TK_INT_LITERAL:
      case JavaLexer.TK_FLOAT_LITERAL:
        return NUMBER_STYLE;
      case JavaLexer.TK_ANNOTATION:
        return ANNOTATION_STYLE;
      default:
        return JavaLexer.isKeyword(token) ? KEYWORD_STYLE : getDefaultStyleName();
      }
    }
  }
}
