/*
 * Styles Javadoc comment content by overriding the lexer factory and token-to-style mapping of
 * LexerBlockRenderer. A Javadoc lexer splits the text into tokens, and each token type is mapped
 * to a style name: one type gets the tag-text style, a fixed group gets the tag style, and all
 * others get the comment style.
 */
package oracle.javatools.editor.language.java;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.java.v1.JavaDocLexer;
import oracle.javatools.parser.java.v1.JavaDocTokens;

/**
 * A block renderer for Javadoc comment content.
 */
public class JavaDocBlockRenderer extends LexerBlockRenderer
                               implements JavaDocTokens{
  

  /**
   * Create a new javadoc comment renderer.
   * 
   * @param textBuffer the buffer
   */
   public JavaDocBlockRenderer(TextBuffer textBuffer) {
     super(textBuffer);
     
   }

   /**
    * Each call builds a new lexer, set to recognize unknown tags and to skip comment text.
    */
   protected Lexer createLexer() {
     JavaDocLexer lexer = new JavaDocLexer();
     lexer.setRecognizeUnknownTags(true);
     lexer.setSkipCommentText(true);
    return lexer;
   }

   protected String mapTokenToStyleName(int tokenType) {
     switch (tokenType)
     {
       case 2001:
         return "javadoc-tag-text-style";          
       case 2011:
       case 2012:
       case 2013:
       case 2014:
       case 2015:
       case 2016:
       case 2017:
       case 2018:
       case 2019:
       case 2020:
       case 2021:
       case 2022:
       case 2040:
       case 2100:
         return "javadoc-tag-style";
       default:
         // Any token type not listed above ends up here, so a subclass that overrides
         // getDefaultStyleName also restyles all of those tokens.
         return getDefaultStyleName();
     }
   }
  
   protected String getDefaultStyleName()
   {
    return "javadoc-comment-style";
   }
    
}
