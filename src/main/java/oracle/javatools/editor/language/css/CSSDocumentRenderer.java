/*
 * Supplies the CSS parts a LexerDocumentRenderer needs: a CSSLexer to scan the document and a
 * CSSBlockRenderer over the same text buffer to style each block it finds.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.BlockRenderer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSLexer;

public class CSSDocumentRenderer extends LexerDocumentRenderer 
  {
    
    public CSSDocumentRenderer(LanguageSupport languageSupport) 
      {
        super(languageSupport);
      }

    @Override
    protected BlockRenderer createBlockRenderer()
      {
        TextBuffer textBuffer = getTextBuffer();
        return new CSSBlockRenderer(textBuffer);
      }

    @Override
    protected Lexer createLexer()
      {
        return new CSSLexer();
      }

    /**
     * Answers true for every token kind, so no token is treated as confined to one line.
     */
    @Override public boolean isMultiLineToken(int token)
     {
       return true;
     }

  }
