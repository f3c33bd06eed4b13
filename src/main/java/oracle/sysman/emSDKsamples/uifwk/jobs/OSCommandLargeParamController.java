package oracle.sysman.emSDKsamples.uifwk.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.jobs.create.DisplayParameter;

import org.xml.sax.SAXException;

/**
 * Job parameter controller that keeps one large parameter in a CLOB between page visits and splits
 * the free-form user_command into the command and args parameters.
 */
public class OSCommandLargeParamController extends ParametersController
{
  private static final char SINGLE_QUOTE = '\'';
  private static final char DOUBLE_QUOTE = '\"';
  private static final char BACKSLASH = '\\';
  private static final String TWO_BACKSLASHES = "\\\\";

  protected static final String USER_COMMAND = "user_command";
  protected static final String COMMAND = "command";
  protected static final String ARGS = "args";
  protected static final String ACTUALLARGE_PARAM_NAME = "MYLargeParam";

  /**
   * Utility method to parse a command line into the command and its argument
   * list.
   * <p>
   * Note: The argsBuffer is used as a second return value of this method.
   * 
   * @param osCommand
   *          Non-null String that should be an OS command with its arguments.
   * 
   * @param argsBuffer
   *          StringBuffer object into which the arg list is put as a single
   *          string. This buffer must be non-null but can be empty. The
   *          existing contents are cleared and only the values put in by this
   *          method are copied in the object. The arguments are joined with
   *          "," as the delimiter.
   * 
   * @return String object that holds the real OS command.
   */
  private static String parseCommandLine(String osCommand, StringBuffer argsBuffer)
  {
    // Escape any backslashes we may find in quoted sections
    osCommand = escapeBackSlashesInQuotedSections(osCommand);

    // Words are any run of characters 33-255, and everything at or below space separates them.
    // Text inside single or double quotes forms one token without the quotes, so 'a b' stays one
    // argument.
    StreamTokenizer st = new StreamTokenizer(new StringReader(osCommand));
    st.resetSyntax();
    st.whitespaceChars(0, ' ');
    st.wordChars(33, 255);
    st.quoteChar(SINGLE_QUOTE);
    st.quoteChar(DOUBLE_QUOTE);

    // The buffer is cleared first, so a reused buffer never carries older arguments into the
    // result.
    argsBuffer.setLength(0);
    int numTokens = 0;
    try
    {
      while (st.nextToken() != StreamTokenizer.TT_EOF)
      {
        ++numTokens;
        String token = st.sval;

        if (numTokens == 1)
        {
          osCommand = token;
        }
        else
        {
          // A comma goes in only before the third and later tokens. For example "ls -l /tmp" gives
          // command "ls" and args "-l,/tmp".
          if (numTokens > 2)
          {
            argsBuffer.append(",");
          }
          argsBuffer.append(token);
        }
      }
    }
    catch (IOException e)
    { // Nothing to do here
    }
    // If the line has no tokens, the input string comes back unchanged and the buffer stays empty.
    return osCommand;
  }

  /**
   * Scan the command line string for parts of the string delimited with single
   * or double quotes and double the backslashes found in these sections, so
   * that they are kept when the quoted sections are tokenized.
   * 
   * @param commandLine
   *          String
   * @return String
   */
  public static String escapeBackSlashesInQuotedSections(String commandLine)
  {
    // There is nothing to escape unless the line holds both a backslash and at least one quote
    // character. Null is returned as null.
    if (commandLine == null || commandLine.indexOf(BACKSLASH) == -1
        || (commandLine.indexOf(SINGLE_QUOTE) == -1 && commandLine.indexOf(
          DOUBLE_QUOTE) == -1))
    {
      return commandLine; // Nothing to escape
    }

    StringBuffer convertedCommandLine = new StringBuffer(commandLine);
    char quoteChar = (char) 0; // 0 indicates not in a quoted section
    for (int pos = 0; pos < convertedCommandLine.length(); pos++)
    {
      char ch = convertedCommandLine.charAt(pos);
      // Only the character that opened the section can close it. Inside double quotes a single
      // quote is plain text, and the other way round.
      if (quoteChar != (char) 0) // Find end-of-quote
      {
        if (ch == BACKSLASH)
        {
          // The buffer grows by one here, so pos is moved past the inserted backslash to keep it
          // from being doubled again. For example 'a\b' becomes 'a\\b'.
          convertedCommandLine.replace(pos, pos + 1, TWO_BACKSLASHES);
          pos++;
        }
        else if (ch == quoteChar)
        {
          quoteChar = (char) 0;
        }
      }
      else
      {
        // Find start-of-quote
        if (ch == DOUBLE_QUOTE || ch == SINGLE_QUOTE)
        {
          quoteChar = ch;
        }
      }
    }
    return convertedCommandLine.toString();
  }


  /**
   * A token is wrapped only when it holds a space or a quote. A token with a double quote is
   * wrapped in single quotes and any other in double quotes, so the inner quote does not end the
   * section. A token with both kinds of quote still ends up ambiguous.
   */
  public static String quoteIfNecessary(String token)
  {
    // Put the token in quotes if it contains space(s) or quotes.
    boolean containsSpace = token.indexOf(' ') >= 0;
    boolean containsSingleQuote = token.indexOf('\'') >= 0;
    boolean containsDoubleQuote = token.indexOf('\"') >= 0;
    if (containsSpace || containsSingleQuote || containsDoubleQuote)
    {
      // Must insert quotes to avoid embedded quote matching to
      // use the other
      if (containsDoubleQuote)
      {
        token = "'" + token + "'";
      }
      else
      {
        token = "\"" + token + "\"";
      }
    }
    return token;
  }


  /**
   * Convert job's args parameter value, a CSV list of parameters, to a command
   * line string equivalent. This is used to create the "User Command" display
   * param.
   * <p>
   * Note: quotes will be added around any param containing a space or a quote.
   * 
   * @param jobArgs
   *          String such as the one returned from a args Parameter's scalar
   *          value.
   * 
   * @return String that contains the arguments separated by spaces, quoted
   *         where needed. This string is suitable to display in the UI.
   */
  public static String convertJobArgsToCommandLine(String jobArgs)
  {
    // Empty fields are dropped and each argument is trimmed, so "a,,b c" is shown as: a "b c"
    StringTokenizer st = new StringTokenizer(jobArgs, ",");
    StringBuffer argsBuffer = new StringBuffer("");
    while (st.hasMoreTokens())
    {
      String token = st.nextToken().trim();
      token = quoteIfNecessary(token);
      argsBuffer.append(token + " ");
    }

    return argsBuffer.toString().trim();
  }


  @Override
  public void initializeActualParameters(Connection conn, HttpServletRequest request,
                                         Map actualParameters,
                                         ParametersContext parametersContext) throws SQLException,
                                                                                     IOException
  {
    super.initializeActualParameters(conn, request, actualParameters, parametersContext);
    // A new job has no source job to copy from. For other actions the stored CLOB is read back and
    // kept as a context attribute.
    if (! "createNew".equals(parametersContext.getUIAction()))
    {
      CLOB clob = null;
      clob =
          parametersContext.getLargeParameter(conn, parametersContext.getSourceJobId(),
                                              ACTUALLARGE_PARAM_NAME, false);
      if (clob != null)
      {
        Reader reader = clob.getCharacterStream();
        BufferedReader br = new BufferedReader(reader);
        String str = null;
        StringBuffer finalStr = new StringBuffer("");
        // readLine drops the line terminators, so each line is followed by a newline when it is
        // appended.
        try
        {
          while ((str = br.readLine()) != null)
          {
            finalStr.append(str).append('\n');
          }
        }
        finally
        {
          br.close();
        }

        parametersContext.setAttribute(ACTUALLARGE_PARAM_NAME, finalStr.toString());
      }
    }
    // The parameter is always registered, even for new jobs, so the framework always has a display
    // parameter to fill.
    actualParameters.put(ACTUALLARGE_PARAM_NAME, new Parameter(ACTUALLARGE_PARAM_NAME));
    // Build the user_command actual parameter from the 'command' and 'args'
    // actual parameters when it is not set yet.
    if (actualParameters.get(USER_COMMAND) == null)
    {
      Parameter command = (Parameter) actualParameters.get(COMMAND);
      Parameter args = (Parameter) actualParameters.get(ARGS);
      if (command != null)
      {
        // This builds the single user_command value from the stored command and args. The round
        // trip relies on parseCommandLine splitting it back the same way.
        String userCommand = quoteIfNecessary(command.getScalarValue());
        if (args != null)
          userCommand += " " + convertJobArgsToCommandLine(args.getScalarValue());
        actualParameters.put(USER_COMMAND, new Parameter(USER_COMMAND, userCommand));
      }
    }
  }


  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
                                  List errorList,
                                  ParametersContext parametersContext) throws SAXException
  {
    // Display mode 1 returns without changing any actual parameter.
    if (parametersContext.getDisplayMode() == 1)
    {
      return;
    }
    DisplayParameter displayParameter =
      (DisplayParameter) displayParams.get(ACTUALLARGE_PARAM_NAME);
    String s = displayParameter.getValue();
    // An empty or blank value removes the parameter and stores null in the context, and postSubmit
    // then writes an empty CLOB.
    if (s == null || s.trim().equals(""))
    {
      s = null;
      actualParams.remove(ACTUALLARGE_PARAM_NAME);
    }
    else
    {
      if (actualParams.get(ACTUALLARGE_PARAM_NAME) == null)
      {
        actualParams.put(ACTUALLARGE_PARAM_NAME, new Parameter(ACTUALLARGE_PARAM_NAME));
      }
    }
    // The value is stored in the context before the super call, so postSubmit can read it after
    // the form is processed.
    parametersContext.setAttribute(ACTUALLARGE_PARAM_NAME, s);
    super.setActualParameters(psc, displayParams, actualParams, errorList, parametersContext);
    Parameter userCommand = (Parameter) actualParams.get(USER_COMMAND);
    if (userCommand != null && userCommand.getScalarValue().length() > 0)
    {
      StringBuffer argsBuf = new StringBuffer();
      // The command and args are derived from user_command after the super call has applied the
      // submitted values. An empty result leaves the existing entry in place.
      String command = parseCommandLine(userCommand.getScalarValue(), argsBuf);
      String args = argsBuf.toString();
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


  @Override
  public String[] getCustomRequiredParameters(HttpServletRequest request,
                                              ParametersContext parametersContext)
  {
    // user_command is the only field the user must fill in. command and args are derived from it.
    String[] requiredParams = { USER_COMMAND };
    return requiredParams;
  }


  @Override
  public void setDisplayParameters(PageSegmentContext psc, Map displayParams, Map actualParams,
                                   ParametersContext parametersContext)
  {
    super.setDisplayParameters(psc, displayParams, actualParams, parametersContext);
    DisplayParameter displayParameter = (DisplayParameter) displayParams.get(ACTUALLARGE_PARAM_NAME);
    if (displayParameter != null)
    {
      String s = (String) parametersContext.getAttribute(ACTUALLARGE_PARAM_NAME);
      displayParameter.setValue(s);
    }

  }


  @Override
  public void postSubmit(HttpServletRequest request, Connection conn,
                         ParametersContext parametersContext, String jobId, Map actualParams) throws SQLException
  {
    super.postSubmit(request, conn, parametersContext, jobId, actualParams);
    String largeValue = (String) parametersContext.getAttribute(ACTUALLARGE_PARAM_NAME);
    CLOB clob =
        parametersContext.getLargeParameter(conn, jobId, ACTUALLARGE_PARAM_NAME, true);
    // putString overwrites from the start, and truncate cuts off the tail of any longer old value.
    // A null value empties the CLOB.
    clob.putString(1L, (largeValue == null) ? "" : largeValue);
    clob.truncate((largeValue == null) ? 0 : largeValue.length());
  }
}
