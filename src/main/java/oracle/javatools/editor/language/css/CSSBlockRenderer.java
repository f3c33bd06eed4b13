package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSLexer;
import oracle.javatools.parser.css.CSSTokens;

/**
 * This renderer parses a CSS document and styles it using the following style names:
 * <UL>
 * <LI>{@link oracle.javatools.editor.language.css.CSSStyles#CSS_COMMENT_STYLE}.</LI>
 * <LI>{@link oracle.javatools.editor.language.css.CSSStyles#CSS_SELECTOR_STYLE}.</LI>
 * <LI>{@link oracle.javatools.editor.language.css.CSSStyles#CSS_PROPERTY_STYLE}.</LI>
 * <LI>{@link oracle.javatools.editor.language.css.CSSStyles#CSS_ERROR_STYLE}.</LI>
 * </UL>
 */
public class CSSBlockRenderer extends LexerBlockRenderer implements CSSTokens 
  {
    /**
     * Each renderer is tied to one text buffer; the sub-renderers created below are built lazily
     * from the same buffer.
     */
    public CSSBlockRenderer(TextBuffer textBuffer) 
      {
        super(textBuffer);
      }

    @Override
    protected Lexer createLexer() 
      {
        return new CSSLexer();
      }

    /**
     * Rule tokens are not styled as a whole here; each one is handed to a dedicated sub-renderer
     * that lexes the rule's own text.
     */
    @Override protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                                    int clipStart, int clipEnd)
     {
       // The clip is narrowed to the token's span so a sub-renderer never emits fragments outside
       // its rule. For example, a token at 10..40 with clip 0..25 gives 10..25.
       int newClipStart = Math.max(tokenStart, clipStart);
       int newClipEnd = Math.min(tokenEnd, clipEnd);
       switch(token)
          {
            case 32: // media rule
              renderCSSMediaRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 33: // page rule
              renderCSSPageRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 31: // font face rule
              renderCSSFontFaceRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 100: // rule set
              renderCSSRuleSet(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 28: // import rule
              renderCSSImportRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 55: // namespace rule
              renderCSSNamespaceRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            // Both at-rule token kinds, 29 and 30, go to the same at-rule renderer.
            case 29: // unparsed at-rules
              renderCSSAtRuleRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            case 30:
              renderCSSAtRuleRule(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            // Every other token is styled directly by the base class through mapTokenToStyleName,
            // with the original clip.
            default:
              super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
              
          }
     }

    /**
     * Comments and lexer errors (-1) get their own styles; everything else falls back to the
     * default style name.
     */
    protected String mapTokenToStyleName(int token) 
      {
        String styleName;

        switch (token) 
          {
            case 18:
                {
                    styleName = CSSStyles.CSS_COMMENT_STYLE;
                    break;
                }

            // These token kinds must already have been routed to a sub-renderer by renderToken.
            // Reaching this case means a rule token bypassed that switch, so it fails loudly
            // rather than styling the whole rule plainly.
            case 31:
            case 28:
            case 32:
            case 100:
            case 55:
            case 33:
            case 29:
            case 30:
                {
                  throw new IllegalStateException("Should be sub-rendering style rules");
                }
            case -1:
                {
                    styleName = CSSStyles.CSS_ERROR_STYLE;
                    break;
                }
            default:
                {
                    styleName = getDefaultStyleName();
                }
          }
        return styleName;
      }

    /**
     * Create and render a CSS rule set.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSRuleSet(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                       int clipStart, int clipEnd)
      {
        // The sub-renderer is created on first use and then reused for every later rule set in
        // this buffer.
        if(_mRuleSetRenderer == null) _mRuleSetRenderer = new CSSRuleSetRenderer(getTextBuffer());
        _mRuleSetRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS namespace rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSNamespaceRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                             int clipStart, int clipEnd)
      {
        // Like the other rule renderers, this one is created lazily and shares this block
        // renderer's text buffer.
        if(_mNamespaceRuleRenderer == null) _mNamespaceRuleRenderer = new CSSNamespaceRuleRenderer(getTextBuffer());
        _mNamespaceRuleRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS import rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSImportRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                           int clipStart, int clipEnd)
      {
        if(_mImportRuleRenderer == null) _mImportRuleRenderer = new CSSImportRuleRenderer(getTextBuffer());
        _mImportRuleRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS media  rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSMediaRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                           int clipStart, int clipEnd)
      {
        if(_mMediaRuleRenderer == null) _mMediaRuleRenderer = new CSSMediaRuleRenderer(getTextBuffer());
        _mMediaRuleRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS font face rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSFontFaceRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                             int clipStart, int clipEnd)
      {
        if(_mFontFaceRenderer == null) _mFontFaceRenderer = new CSSFontFaceRuleRenderer(getTextBuffer());
        _mFontFaceRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS page rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSPageRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                       int clipStart, int clipEnd)
      {
        if(_mPageRuleRenderer == null) _mPageRuleRenderer = new CSSPageRuleRenderer(getTextBuffer());
        _mPageRuleRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * Create and render a CSS AT_RULE_RULE rule.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderCSSAtRuleRule(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                          int clipStart, int clipEnd)
      {
        // The same lazily created instance serves both at-rule token kinds.
        if(_mAtRuleRenderer == null) _mAtRuleRenderer = new CSSAtRuleRenderer(getTextBuffer());
        _mAtRuleRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd, clipStart, clipEnd);
      }

    /**
     * CSSNamespaceRuleRenderer for CSS namespace rule inside a CSS document.
     */
    protected CSSNamespaceRuleRenderer _mNamespaceRuleRenderer;
    
    /**
     * CSSImportRuleRenderer for CSS import rule inside a CSS document.
     */
    protected CSSImportRuleRenderer _mImportRuleRenderer;
    
    /**
     * CSSMediaRuleRenderer for CSS media rule set inside a CSS document.
     */
    protected CSSMediaRuleRenderer _mMediaRuleRenderer;
    
    /**
     * CSSPageRuleRenderer for CSS page rule set inside a CSS document.
     */
    protected CSSPageRuleRenderer _mPageRuleRenderer;
    
     /**
      * CSSFontFaceRuleRenderer for CSS font face rule inside a CSS document.
      */
    protected CSSFontFaceRuleRenderer _mFontFaceRenderer;

    /**
     * CSSRuleSetRenderer for CSS rule set inside a CSS document.
     */
    protected CSSRuleSetRenderer _mRuleSetRenderer;

    /**
     * CSSAtRuleRenderer for CSS AT_RULE_RULE rule inside a CSS document.
     */
    protected CSSAtRuleRenderer _mAtRuleRenderer;


}
