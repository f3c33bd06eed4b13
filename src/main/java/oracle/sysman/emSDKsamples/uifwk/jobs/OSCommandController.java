package oracle.sysman.emSDKsamples.uifwk.jobs;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.xml.sax.SAXException;

/**
 * This ParametersController is the backing bean for the OSCommand wizard. It
 * is responsible for translating the user input from the page segment display
 * parameter (the command line) to actual command and arguments, and vice versa.
 */
public class OSCommandController extends ParametersController
{
    private static final char SINGLE_QUOTE = '\'';
    private static final char DOUBLE_QUOTE = '"';
    private static final char BACKSLASH = '\\';
    private static final String TWO_BACKSLASHES = "\\\\";

    protected static final String USER_COMMAND = "user_command";
    protected static final String COMMAND = "command";
    protected static final String ARGS = "args";


    /**
     * Given a command line string, parse it into the command and argument portions. Sections enclosed in
     * single or double quotes are kept together as one token. The arguments are joined with commas.
     *
     * This method will also preprocess the incoming command string in an attempt to escape any backslashes that
     * occur within quoted sections of the command line. This accounts for a particular difference between Windows
     * and UNIX: Windows treats back slashes literally, and UNIX acts as if the next character was quoted with
     * a leading back slash
     *
     * @param osCommand The command line
     * @return          The command. This also sets the argument String (in the second argument, passed by reference)
     */
    private static String parseCommandLine(String osCommand, StringBuffer argsBuffer)
    {
        // escape the back slashes that are within quoted sections
        osCommand = escapeBackSlashesInQuotedSections(osCommand);

        // a stream tokenizer will take "abc def ghi 'this is one token' jkl" and split it into 5 tokens
        StreamTokenizer st = new StreamTokenizer(new StringReader(osCommand));
        // resetSyntax clears the default number and comment parsing, so only the rules set below
        // apply.
        st.resetSyntax();

        // whitespaces....
        st.whitespaceChars(0, 32);
        // other characters (including quotes, which would need to be handled elsewhere, but we don't
        // want quotes to be treated as separate tokens
        st.wordChars(33, 255);
        // The quote characters are set after wordChars, so they override their word status and
        // start quoted tokens.
        st.quoteChar(SINGLE_QUOTE);
        st.quoteChar(DOUBLE_QUOTE);

        // The buffer is cleared first, so any content from the caller is discarded.
        argsBuffer.setLength(0);
        int numTokens = 0;
        try
        {
           while(st.nextToken() != StreamTokenizer.TT_EOF)
           {
              // Example: `ls -l "a b"` gives the command ls and the args "-l,a b".
              numTokens++;
               String token = st.sval;
               if (numTokens == 1)
               {
                   // If this is the first word of the command line, then it is
                   // the command name, not an argument

                   osCommand = token;
               }
               else // argument
               {
                   // Put commas between arguments
                   if (numTokens > 2)
                   {
                       argsBuffer.append(",");
                   }
                   argsBuffer.append(token);
               }
           }
        }
        catch (IOException e)
        {
            // ignore, this should never happen
        }
        // If there are no tokens, the escaped input string is returned as the command.
        return osCommand;
    }

    /**
     * Given a String, doubles any backslashes that that occur between quotes (single, double, or both)
     */
    public static String escapeBackSlashesInQuotedSections(String commandLine)
    {
        // Input without a backslash, or without any quote, is returned as it is.
        if (commandLine == null || commandLine.indexOf(BACKSLASH) == -1 || (commandLine.indexOf(SINGLE_QUOTE) == -1 && commandLine.indexOf(DOUBLE_QUOTE) == -1))
            return commandLine;

        // create a StringBuffer from the incoming string, in which back slashes inside quotes are doubled in place
        StringBuffer convertedCommandLine = new StringBuffer(commandLine);
        // quoteChar is the character that we'll watch for then next to terminate the quoted section. It
        // starts as a null character
        char quoteChar = 0;
        for (int pos = 0; pos < convertedCommandLine.length(); pos++)
        {
            // quoteChar is only different than 0 if we're in the middle of a quoted section
            char ch = convertedCommandLine.charAt(pos);
            // An unmatched opening quote keeps every later backslash inside the quoted section.
            if (quoteChar != 0)
            {
                // If we have a backslash, replace it with two back slashes
                if (ch == BACKSLASH)
                {
                    // The buffer grows by one, and the skip below keeps the inserted backslash
                    // from being processed again.
                    convertedCommandLine.replace(pos, pos + 1, TWO_BACKSLASHES);
                    // Skip the inserted back slash
                    pos++;
                }
                else // see if we came to the end of the quoted section
                if (ch == quoteChar)
                {
                    quoteChar = 0;
                }
            }
            else // we're not in a quoted section, see if one starts now
            if (ch == DOUBLE_QUOTE || ch == SINGLE_QUOTE)
            {
                // A quote of the other kind inside a quoted section does not end it; only the
                // matching character does.
                quoteChar = ch;
            }
        }

        return convertedCommandLine.toString();
    }

    /**
     * Test a given string to see if it's likely that it would need to be surrounded by quotes in order to maintain
     * its role as a single token. If the token contains a space or a quote, it is enclosed in double quotes,
     * or in single quotes if it already contains a double quote
     *
     * @param token     The token to test
     * @return          A String that is surrounded by single or double quotes, if necessary
     */
    public static String quoteIfNecessary(String token)
    {
        boolean containsSpace = (token.indexOf(' ') >= 0);
        boolean containsSingleQuote = (token.indexOf(SINGLE_QUOTE) >= 0);
        boolean containsDoubleQuote = (token.indexOf(DOUBLE_QUOTE) >= 0);

        if (containsSpace || containsSingleQuote || containsDoubleQuote)
        {
            // A token that contains both quote kinds is wrapped in single quotes without escaping
            // the inner single quote.
            if (containsDoubleQuote)
            {
                return SINGLE_QUOTE + token + SINGLE_QUOTE;
            }
            else
            {
                return DOUBLE_QUOTE + token + DOUBLE_QUOTE;
            }
        }
        return token;
    }

    /**
     * Given a job argument String, return a command line string in which spaces are inserted between each argument.
     * Arguments are quoted where needed.
     *
     * Arguments are assumed to be separated with commas. The command line will be returned with no leading or trailing
     * whitespace
     */
    public static String convertJobArgsToCommandLine(String jobArgs)
    {
        // Empty fields between consecutive commas are skipped, and commas inside an argument
        // cannot be kept.
        StringTokenizer st = new StringTokenizer(jobArgs, ",");
        StringBuffer argsBuffer = new StringBuffer("");
        while(st.hasMoreTokens())
        {
            String token = st.nextToken().trim();
            token = quoteIfNecessary(token);
            argsBuffer.append(token + " ");
        }
        return argsBuffer.toString().trim();
    }

    public void initializeActualParameters(HttpServletRequest request, Map actualParameters, ParametersContext parametersContext)
    {
        super.initializeActualParameters(request, actualParameters, parametersContext);
        // The user command is rebuilt from the command and args only when it is absent, so a
        // stored value takes precedence.
        if (actualParameters.get(USER_COMMAND) == null)
        {
            Parameter command = (Parameter)actualParameters.get(COMMAND);
            Parameter args = (Parameter)actualParameters.get(ARGS);
            if (command != null)
            {
                String userCommand = quoteIfNecessary(command.getScalarValue());
                if (args != null)
                {
                    // Example: the command "my cmd" with args "a,b c" gives `"my cmd" a "b c"`.
                    userCommand += " " + convertJobArgsToCommandLine(args.getScalarValue());
                }
                actualParameters.put(USER_COMMAND, new Parameter(USER_COMMAND, userCommand));
            }
        }
    }

    /**
     * Parse the user command and place the command and args parameters into the actual parameter map
     *
     * @throws SAXException
     */
    public void setActualParameters(PageSegmentContext psc, Map displayParams, Map actualParams, List errorList, ParametersContext parametersContext) throws SAXException
    {

        // During preview, the actual parameters are being retrieved from the database from a previous job so there
        // is no need to parse anything
        if (parametersContext.getDisplayMode() == 1)
            return;

        // The superclass runs first so that the user command entered in the form is in
        // actualParams before it is parsed.
        super.setActualParameters(psc, displayParams, actualParams, errorList, parametersContext);
        Parameter userCommand = (Parameter)actualParams.get(USER_COMMAND);

        if (userCommand != null && userCommand.getScalarValue().length() > 0)
        {
            // put together the list of arguments
            StringBuffer argsBuf = new StringBuffer();
            String command = parseCommandLine(userCommand.getScalarValue(), argsBuf);
            String args = argsBuf.toString();

            // Command and args are added only when non-empty; earlier values stay when the new
            // parse yields nothing.
            if (command != null && command.length() > 0)
            {
                actualParams.put(COMMAND, new Parameter(COMMAND, command));
            }
            if (args != null && args.length() > 0)
            {
                actualParams.put(ARGS, new Parameter(ARGS, args));
            }
        }
    }

    public String[] getCustomRequiredParameters(HttpServletRequest request, ParametersContext parametersContext)
    {
        // The combined command line is the only custom field marked as required.
        return new String[] {USER_COMMAND};
    }

}
