package oracle.sysman.eml.ecm.util;

import java.util.HashSet;

/**
 * This is a utility class used for tokenizing input strings using a
 * user-specified set of delimiters. Unlike java.lang.StringTokenizer, the
 * Tokenizer has the following capabilities:
 * <UL>
 * <LI> Tokens can be quoted; quoted tokens may contain delimiters.</LI>
 * <LI> An escape character can be specified; it is prefixed to each of a
 * specified set of characters when they are added to a token. </LI>
 * <LI> An <tt>isQuoted</tt> flag is set when a token is parsed
 * so that the caller can tell whether it was quoted or not. This is useful
 * in situations where a quoted token should be treated as different
 * from an unquoted token with the same content. </LI>
 * <LI> The caller can specify a set of <i>Word Delimiters</i>, i.e., tokens
 * that are recognized as legal delimiters  </LI>
 * </UL>
 * <p> Notes: <UL>
 * <LI> In the result, any quote characters themselves are removed from 
 * tokens; however, the isQuoted flag is set to true.
 * <LI> When a list of word delimiters has been specified, the 
 * <tt>getLatestPrecedingWordDelimiter</tt> can be called to get the latest 
 * word-delimiter token just before the
 * latest parsed token. Note that delimiters are not returned as Tokens.  
 * </UL>
 */
public class Tokenizer
{
    // Possible States...
    private static final int START_TOKEN    = 0;
    private static final int IN_TOKEN       = 1;
    private static final int IN_STRING      = 2;
    private static final int ESCAPE_QUOTE   = 3;

    // Possible Character categories...
    private static final int DOUBLE_QUOTE   = 0;
    private static final int DELIMITER      = 1;    
    private static final int OTHER          = 2;

    // Data members...
    private String sourceString;
    private StringBuffer tokenBuf   = new StringBuffer();
    private int cursor              = 0;
    private int state               = START_TOKEN;
    private String delimiters		= "";
    private char escapeChar         = '\\';
    private String charsToEscape    = "";
    private HashSet wordDelimiters  = null;
    private boolean isLatestQuotedToken     = false; 
    private String precedingToken   = "";

    /**
     * Constructor
     * @param inStr The source string
     */
    public Tokenizer(String inStr)
    {
        sourceString = inStr;
        wordDelimiters = null;
    }

    public String nextToken()
    {
        String token = "";
        precedingToken = "";
        while(true) 
        {  
            nextTokenInternal();

            precedingToken = token;
            token = "" + tokenBuf;
            if(isLatestQuotedToken == true)
                break;
            if(wordDelimiters == null || wordDelimiters.contains(token) == false)
                break;
        }
        if(token.length() == 0 && isLatestQuotedToken == false)
            token = null;
        return(token);
    }

    public String getToken()
    {
        return(tokenBuf.toString());
    }


    public boolean getIsLatestQuotedToken()
    {
        return(isLatestQuotedToken);
    }

    public String getLatestPrecedingWordDelimiter()
    {
        if(wordDelimiters != null && wordDelimiters.contains(precedingToken) == true)
            return(precedingToken);
        return("");
    }


    public void setCharacterDelimiters(String delims)
    {
        delimiters = delims;
    }

    public void setEscapeChar(char chr)
    {
        escapeChar = chr;
    }

    public void setCharsToEscape(String chars)
    {
        charsToEscape = chars;
    }

    public void setWordDelimiters(HashSet delims)
    {
        wordDelimiters = delims;
    }

    private void nextTokenInternal()
    {
	    int sLength = sourceString.length();
        tokenBuf.setLength(0); 
        isLatestQuotedToken = false;

        while( cursor < sLength )
        {

		    int cs = getCurrentCharType();

		    switch(state)
            {
                case START_TOKEN:
                    if( cs == DOUBLE_QUOTE )
                    {
                        state = IN_STRING;
                        nextChar();
                    } 
                    else if( cs == DELIMITER )
                    {
                        state = START_TOKEN;
                        nextChar();
                    } else
                    {
                        state = IN_TOKEN;
                        addChar();
                        nextChar();
                    }
                    break;

                case IN_TOKEN:
                    if( cs == DOUBLE_QUOTE )
                    {
                        state = START_TOKEN;
                        isLatestQuotedToken = false;
                        return;
                    } 
                    else if( cs == DELIMITER )
                    {
                        state = START_TOKEN;
                        nextChar();
                        isLatestQuotedToken = false;
                        return;
                    } else
                    {
                        state = IN_TOKEN;
                        addChar();
                        nextChar();
                    }
                    break;

                case IN_STRING:
                    if( cs == DOUBLE_QUOTE )
                    {
                        state = ESCAPE_QUOTE;
                        nextChar();
                    } else
                    {
                        state = IN_STRING;
                        addChar();
                        nextChar();
                    }
                    break;

                case ESCAPE_QUOTE:
                    if( cs == DOUBLE_QUOTE )
                    {
                        state = IN_STRING;
                        addChar();
                        nextChar();
                    } else if( cs == DELIMITER )
                    {
                        state = START_TOKEN;
                        nextChar();
                        isLatestQuotedToken = true;
                        return;
                    } else
                    {
                        state = START_TOKEN;
                        isLatestQuotedToken = false;
                        return;
                    }
                    break;
		    }
        }

        if(cursor >= sLength) 
        {
            if(IN_TOKEN == state)
            {
                isLatestQuotedToken = false;
            } else if(ESCAPE_QUOTE == state)
            {
                if(0 != tokenBuf.length())
                {
                    isLatestQuotedToken = true;
                }
            }
        }
    }

    // Advance cursor to next char
    private void nextChar()
    {
        ++cursor;
    }

    // Adds a char to the token buffer. May be escaped by prefixing.
    private void addChar()
    {
        char curchar = sourceString.charAt(cursor);
        if(charsToEscape.indexOf(curchar) >= 0)
            tokenBuf.append(escapeChar);
        tokenBuf.append(curchar);
    }

    private int getCurrentCharType() 
    {
        char chr = sourceString.charAt( cursor );
        if( chr == '"' )
                return DOUBLE_QUOTE;
        if( delimiters.indexOf( chr ) >= 0 )
                return DELIMITER;                
        else return OTHER;
    }        
}
