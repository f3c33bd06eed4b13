package oracle.sysman.eml.target;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import oracle.sysman.emSDK.job.dtd.Parameter;

/**
 * Utility routines for the Multi-Target Jobs
 */

public class MultiTargetCommandUtil
{
    private static final char SINGLE_QUOTE      = '\'';
    private static final char DOUBLE_QUOTE      = '"';
    private static final char BACKSLASH         = '\\';
    private static final String TWO_BACKSLASHES = "\\\\";

    private static final String USER_COMMAND    = "user_command";
    private static final String COMMAND         = "command";
    private static final String ARGS            = "args";
    private static final String SCRIPT          = "os_script";
    private static final String SQLPLUS_ARGS    = "sqlplus_args";
    private static final String SQL_SCRIPT      = "sql_script";

    // Default shell to use in the OS script job.
    private static final String JOB_DEFAULT_SHELL   ="%job_default_shell%";

    // scriptsdir property
    private static final String SCRIPTSDIR          ="%scriptsdir%";

    // Is the property a host command property?
    private static final boolean IS_HOST_COMMAND    = true;
    private static final boolean IS_NOT_HOST_COMMAND= false;

    // Statements that can be added in front of sql scripts.
    public final static String SQL_PREFIX = "set pagesize 1000;\nset linesize 5000;\n";
    
    // Statement appended to all sql scripts.
    public final static String SQL_SUFFIX = "\nexit sql.sqlcode;\n";

    /**
     * Splits a command line into the command (returned) and its arguments, which are written
     * comma-joined into argsBuffer after it is cleared. For "ls -l 'a b'" the return is "ls" and
     * argsBuffer holds "-l,a b". Every token, the command included, is checked against propsArray
     * and may throw InvalidPropertyException.
     */
    public static String parseCommandLine( String osCommand, StringBuffer argsBuffer, String [] propsArray )
    {
        // Need to escape backslashes in the command line if it contains quoted sections,
        // otherwise they will be stripped in the tokenization below.
        osCommand = escapeBackSlashesInQuotedSections( osCommand );
        // We will use a java.io.StreamTokenizer
        StreamTokenizer st = new StreamTokenizer( new StringReader( osCommand ) );

        // We cannot use st.parseNumbers() because it will convert a number-led file name to a double.

        // Reset Syntax Method. This treats any chars between 0 and 255 as ordinary chars.
        st.resetSyntax();

        // Counts tokens so the first one can be told apart from the arguments.
        int numTokens = 0;

        // Treat whitespace chars (characters whose ASCII codes are between 0 to 32) as token breaks which get ignored
        st.whitespaceChars( 0, 32 );
        // Treat the set of chars between ASCII 33 ('!') to 255 ('y acute') as chars that can be returned as is
        st.wordChars( 33, 255 );
        // Treat ' and " as quoting characters, which means that a sequence of chars, until the next occurrence of the
        // quote char, would be returned as one token.
        st.quoteChar( SINGLE_QUOTE );
        // Quote characters are stripped from the returned token, so an argument like 'a b' reaches
        // argsBuffer as a b, with no quotes.
        st.quoteChar( DOUBLE_QUOTE );

        // Clears the caller's buffer, so anything already in it is lost.
        argsBuffer.setLength( 0 );
        // Tokenize and store the tokens until no more tokens.
        try
        {
            // Empty or whitespace-only input gives no tokens, so the returned value is the escaped
            // input and argsBuffer stays empty.
            while ( st.nextToken() != StreamTokenizer.TT_EOF )
            {
                numTokens++;

                // sval is set for both word and quoted tokens, because all of 33 to 255 are word
                // chars or quote chars here.
                String token = st.sval;
                // Arguments are checked with the host-command rules, so %scriptsdir% and
                // %job_default_shell% are accepted here even when absent from propsArray.
                checkForInvalidProperties(token, COMMAND, propsArray, IS_HOST_COMMAND);

                if ( numTokens == 1 )
                {
                    // First Token is the command
                    osCommand = token;
                }
                else
                {
                    // If there are no arguments after the command, then leave the argsBuffer empty.
                    // However, if there are multiple arguments, separate them using a comma
                    if ( numTokens > 2 )
                        argsBuffer.append( "," );
                    // A comma inside an argument is not escaped, so it cannot be told apart from
                    // the separator afterwards.
                    argsBuffer.append( token );
                }
            } // end of while

        } // end try

        catch (IOException e)
        {
            // Should not happen; we expect only to read from strings.
        } // end of catch

      return osCommand;

    }  // end of parseCommandLine method

    // Escape backslashes in the command line if it contains quoted sections.
    private static String escapeBackSlashesInQuotedSections( String commandLine )
    {
        // If no match for a Backslash, ' or ", return command line as is.
        if ( commandLine == null ||
             commandLine.indexOf( BACKSLASH ) == -1 ||
             ( commandLine.indexOf( SINGLE_QUOTE ) == -1 && commandLine.indexOf( DOUBLE_QUOTE ) == -1 ) )
        {
            // With no backslash, or with no quote at all, nothing needs doubling, and null is
            // passed back unchanged.
            return commandLine;
        }

        StringBuffer convertedCommandLine = new StringBuffer( commandLine );

        // This is the quote character that opens quoting if non null, otherwise 0
        char quoteChar = 0;

        // Go through the command line character by character and escape backslashes in quoted sections, and
        // unquote.  Note that once we arrive at a close quote, we'll no longer be in a quoted section.
        for ( int pos = 0; pos < convertedCommandLine.length(); pos ++ )
        {
            char ch = convertedCommandLine.charAt( pos );
            // A nonzero quoteChar means the scan is between an opening quote and its match; the
            // other quote kind counts as plain text there.
            if ( quoteChar != 0 )
            {
                if ( ch == BACKSLASH )
                {
                    // Escape by replacing backslash with two backslashes.
                    convertedCommandLine.replace( pos, pos + 1, TWO_BACKSLASHES );
                    // Skips the backslash just inserted so it is not doubled again.
                    pos ++;
                }
                else if ( ch == quoteChar )
                {
                    quoteChar = 0;
                }
            }
            else
            {
                if ( ch == SINGLE_QUOTE ||
                     ch == DOUBLE_QUOTE )
                {
                    quoteChar = ch;
                }
            }
        }

        return convertedCommandLine.toString();

    }

    /**
     * Process The Host SubType command.
     * @param cmd UI input 'command'
     * @param script Ui input  'script'
     * @param iparams The parameter array that will eventually be passed to the job
     * @param propsArray Valid substitutable properties for the command/script argument
     * @return  The new parameter array
     */
    public static Parameter [] processHostCommand( String cmd, String script, Parameter[] iparams,
                                                   String [] propsArray  )
    {
        Parameter[] oparams;
        // If we have a blank command and blank script, the returned array will have only 3 elements.
        if  (((   cmd != null ) && ( cmd.length() != 0 )) || ( ( script != null ) && ( script.length() != 0 )) )
        {
             if ((script != null ) && ( script.length() != 0 ) )
             {
                 // We have a script

                 // Translate all CR/LF into unix LF
                 String rscript;
                 rscript = replaceSubstring( script, "\r\n", "\n" );

                 // Check for invalid (unknown) substitutable properties in the script
                 checkForInvalidProperties( rscript, "script", propsArray, IS_NOT_HOST_COMMAND );

                 if (( cmd != null) && (cmd.length() != 0) )
                 {
                     // We have both a command and a script

                     if (cmd.equals(JOB_DEFAULT_SHELL)) // We don't want to treat the space within the property value as a token separator.
                     {
                         oparams = new Parameter[5];
                         oparams[0] = iparams[0];
                         oparams[1] = iparams[1];
                         oparams[2] = iparams[2];
                         oparams[3] = new Parameter( COMMAND, JOB_DEFAULT_SHELL);
                         oparams[4] = new Parameter( SCRIPT, rscript );

                     }
                     else
                     {
                         oparams = new Parameter[6];
                         oparams[0] = iparams[0];
                         oparams[1] = iparams[1];
                         oparams[2] = iparams[2];
                         oparams[3] = new Parameter( COMMAND, JOB_DEFAULT_SHELL); // shell
                         oparams[4] = new Parameter( SCRIPT, rscript );
                         // The command string becomes the script's argument list, parsed after a
                         // default-shell prefix token, so every word of cmd, its first included,
                         // lands in args.
                         oparams[5] = new Parameter( ARGS, getCommaSeparatedArgs( cmd, propsArray ) );

                     }
                 }
                 else     // we have script without command
                 {
                     oparams = new Parameter[5];
                     oparams[0] = iparams[0];
                     oparams[1] = iparams[1];
                     oparams[2] = iparams[2];
                     oparams[3] = new Parameter( COMMAND, JOB_DEFAULT_SHELL); // shell
                     oparams[4] = new Parameter( SCRIPT, rscript );
                 }
            }
             else // we have command without script
             {

                 oparams= new Parameter[6];
                 oparams[0] = iparams[0];
                 oparams[1] = iparams[1];
                 oparams[2] = iparams[2];
                 oparams[3] = new Parameter( COMMAND, JOB_DEFAULT_SHELL );
                 // The raw command text is kept, while args holds the same text split into
                 // comma-joined tokens.
                 oparams[4] = new Parameter( USER_COMMAND, cmd );
                 oparams[5] = new Parameter( ARGS, getCommaSeparatedArgs( cmd, propsArray ) );

             }
         }
         else  // if cmd and script are both empty
         {
             oparams = new Parameter[3];
             oparams[0] = iparams[0];
             oparams[1] = iparams[1];
             oparams[2] = iparams[2];
         }

         return oparams;

    }

    /**
     * Prefixing the default shell makes it the first token that parseCommandLine returns and
     * drops, so every word of cmd lands in the argument list. For cmd "a b" the result is "a,b";
     * an empty cmd gives "".
     */
    private static String getCommaSeparatedArgs( String cmd, String [] propsArray)
    {

        StringBuffer argsbuf = new StringBuffer();
        if  ( ( cmd != null ) && ( cmd.length() != 0 ) )
            parseCommandLine( JOB_DEFAULT_SHELL + " " + cmd, argsbuf, propsArray );
        else
               parseCommandLine( JOB_DEFAULT_SHELL, argsbuf, propsArray );

        return argsbuf.toString();


    }

    /**
     * Replaces each occurrence substring within source string
     * with substitute substring.
     * @param source  source String that contains to-be-replaced substring instances
     * @param fromSubstring  substring to replace
     * @param toSubstring  substring to use to replace
     * @return String with all substitutions made
     */
    private static String replaceSubstring( String source, String fromSubstring, String toSubstring )
    {
       // Non-overlapping replacement left to right: with "\r\n" to "\n", "a\r\nb" becomes "a\nb".
       // An empty fromSubstring would never let start move forward, so the loop would not end.
       if ( source == null ) return null;

       StringBuffer destBuffer = new StringBuffer();

       int start = 0;
       int end = source.length();

       // fromLen is for convenience;
       // its used to increase start by this much after each
       // fromSubstring instance is found in the source string.
       int fromLen = fromSubstring.length();

       // Look through the source for an occurrence of fromSubstring.
       while ( 0 <= ( end = source.indexOf( fromSubstring, start ) ) )
       {
         // We found an instance of fromSubstring.
         destBuffer.append( source.substring( start, end ) ).
             append( toSubstring );

         start = end + fromLen;
       } // end while

       // Start is still 0 only when nothing matched, and then the source itself is returned
       // without a copy.
       if ( start == 0 )
         // no instances of fromSubstring were found in source
         return source;

       // append the last bit of source String that follows the
       // last instance of fromSubstring
       destBuffer.append( source.substring( start ) );

       return destBuffer.toString();
    }

    // Exception to be thrown when illegal substitution properties are part of the command/script argument.
    public static class InvalidPropertyException extends RuntimeException
    {
        private String m_fieldName;
        /**
         * Package-private, so only code in this package can read the field name.
         */
        String getFieldName()
        {
            return m_fieldName;
        }

        public InvalidPropertyException( String badPropertyName, String fieldName )
        {
            super(badPropertyName);
            m_fieldName = fieldName;
        }
    }

    /**
     * Every %...% span in text must be "%%", one of validProperties, or, for host commands,
     * %scriptsdir% or %job_default_shell%; otherwise it throws. An unmatched % throws with the
     * rest of the text. Names in validProperties must include both percent signs. Reported names
     * are cut to 40 characters.
     */
    private static void checkForInvalidProperties( String text, String fieldName, String[] validProperties, boolean isHostCommand )
    {
        if ( text == null )
            return;

        for ( int pos = 0; pos < text.length(); )
        {
            int openPercentPos = text.indexOf( '%', pos );
            if ( openPercentPos == -1 )
                return;
            int closePercentPos = text.indexOf( '%', openPercentPos + 1 );
            if ( closePercentPos == -1 )
            {
                String prop = text.substring( openPercentPos, text.length() );
                // Trim to 40 characters maximum.
                if ( prop.length() > 40 )
                    prop = prop.substring( 0, 40 );
                throw new InvalidPropertyException( prop, fieldName );
            }

            String prop = text.substring( openPercentPos, closePercentPos + 1 );
            boolean isPropValid = false;
            // %% is allowed, and represents %
            if ( prop.length() == 2 && prop.equals( "%%" ) )
                isPropValid = true;
            else
            {
                for ( int i = 0; i < validProperties.length; i ++ )
                {
                    if ( prop.equals( validProperties[i] ) )
                    {
                        isPropValid = true;
                        break;
                    }
                }
            }
            // Check for host-only valid properties.
            if ( !isPropValid && isHostCommand )
            {
                if (prop.equals( SCRIPTSDIR ))
                    isPropValid = true;
                if (prop.equals( JOB_DEFAULT_SHELL ))
                    isPropValid = true;
            }
            if ( !isPropValid )
            {
                // Trim to 40 characters maximum.
                if ( prop.length() > 40 )
                    prop = prop.substring( 0, 40 );
                throw new InvalidPropertyException( prop, fieldName );
            }
            // Scanning goes on past the closing %, so "%a%b%" is checked as %a% and then "b%" as
            // an unclosed property.
            pos = closePercentPos + 1;
        }
    }

    /**
     * Process The SQL SubType command.
     * @param icmd UI input 'sql script'
     * @param iparams The parameter array that will eventually be passed to the job
     * @param propsArray Valid substitutable properties for the script argument
     * @return  The new parameter array
     */
    public static Parameter [] processSQLCommand( String icmd, Parameter[] iparams, String [] propsArray  )
    {
        Parameter[] oparams;
        // If we have a blank command, return
        if   (( icmd == null ) || ( icmd.length() == 0  ))
        {
            oparams = new Parameter[2];
            oparams[0] = iparams[0];
            oparams[1] = iparams[1];
            return oparams;
        }

        String ocmd;
        // A script that already ends in ';' or '/' is taken as terminated, so no second ';' is
        // added.
        if ((icmd.charAt(icmd.length() - 1) == ';') || (icmd.charAt(icmd.length() - 1) == '/'))
        {
           // Add the SQL_SUFFIX
           ocmd = icmd + SQL_SUFFIX;
        }
        else
        {
            // Terminate the statement and add the SQL_SUFFIX
            ocmd = icmd + ";" + SQL_SUFFIX;
        }

        // Check for invalid (unknown) substitutable properties in the script
        checkForInvalidProperties( ocmd, "sqlscript", propsArray, IS_NOT_HOST_COMMAND );

        oparams = new Parameter[4];
        oparams[0] = iparams[0];
        oparams[1] = iparams[1];
        oparams[2] = new Parameter( SQLPLUS_ARGS, "-s" );
        oparams[3] = new Parameter( SQL_SCRIPT, ocmd );


        return oparams;
    }

    /**
     * Process The Job OS Script
     * @param script UI input 'script'
     * @param propsArray Valid substitutable properties for the either the suppliedinputs or on the targets
     * @return  The script with CR/LF translated to LF
     */
    public static String processOSScript( String script, String [] propsArray  )
    {

        // Translate all CR/LF into unix LF
        String rscript;
        rscript = replaceSubstring( script, "\r\n", "\n" );

        // Check for invalid (unknown) substitutable properties in the script
        checkForInvalidProperties( rscript, "jobOSScript", propsArray, IS_NOT_HOST_COMMAND );

        return rscript;

    }

}
