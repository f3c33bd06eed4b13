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
import oracle.sysman.eml.jobs.create.DisplayParameter;

import org.xml.sax.SAXException;

/**
 * This controller uses args alone as a full command line. The first token is kept inside args, not
 * split off into command.
 */
public class TVMLJCP03Controller extends ParametersController
{
  private static final char SINGLE_QUOTE = '\'';
  private static final char DOUBLE_QUOTE = '\"';
  private static final char BACKSLASH = '\\';
  private static final String TWO_BACKSLASHES = "\\\\";

  private static final String USER_COMMAND = "user_command";
  private static final String COMMAND = "command";
  private static final String ARGS = "args";

  /**
   * Utility method to parse a command line into the command and its argument
   * list.
   * 
   * @param osCommand
   *          Non-null String that should be an OS command with its arguments.
   * 
   * @param argsBuffer
   *          StringBuffer object into which the command and its arg list are
   *          put as a single string. This buffer must be non-null but can be
   *          empty. The existing contents are cleared and only the values put
   *          in by this method are copied in the object. The values are joined
   *          with "," as the delimiter.
   * 
   * @return String object that holds the real OS command.
   */
  public static String parseCommandLine(String osCommand,
                                        StringBuffer argsBuffer)
  {
    StreamTokenizer st = new StreamTokenizer(new StringReader(osCommand));
    st.resetSyntax();
    st.whitespaceChars(0, ' ');
    st.wordChars(33, 255);
    st.quoteChar(SINGLE_QUOTE);
    st.quoteChar(DOUBLE_QUOTE);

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
          // The first token is copied into args and followed by a comma. For example "ls -l /tmp"
          // gives "ls,-l,/tmp".
          argsBuffer.append(token);
          argsBuffer.append(",");
        }
        else
        {
          // The comma after the first token is already there, so later tokens need the separator
          // only from the third onward.
          if (numTokens > 2)
            argsBuffer.append(",");
          argsBuffer.append(token);
        }
      }
    }
    catch (IOException e)
    {
    }
    return osCommand;
  }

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
        token = "'" + token + "'";
      else
        token = "\"" + token + "\"";
    }
    return token;
  }

  /**
   * Convert job's args parameter value, a CSV list of parameters, to a command
   * line string equivalent.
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
  public void initializeActualParameters(HttpServletRequest request,
                                         Map actualParameters,
                                         ParametersContext parametersContext)
  {
    super.initializeActualParameters(request, actualParameters,
                                     parametersContext);
    // The stored CSV args are turned into a display command line before editing. A missing args
    // entry becomes an empty string.
    Parameter args = (Parameter) actualParameters.get(ARGS);
    String userCommand = "";
        if (args != null)
          userCommand = convertJobArgsToCommandLine(args.getScalarValue());
        actualParameters.put(ARGS, new Parameter(ARGS, userCommand));

  }

  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams,
                                  Map actualParams, List errorList,
                                  ParametersContext parametersContext) throws SAXException
  {
    // Display mode 1 returns without changes. Otherwise the space-separated line from the form is
    // turned back into CSV.
    if (parametersContext.getDisplayMode() == 1)
      return;
    super.setActualParameters(psc, displayParams, actualParams, errorList,
                              parametersContext);
    Parameter userCommand = (Parameter) actualParams.get(ARGS);
    if (userCommand != null && userCommand.getScalarValue().length() > 0)
    {
      StringBuffer argsBuf = new StringBuffer();
      // The return value is unused here, because the whole line, including the first token, is
      // kept in args.
      parseCommandLine(userCommand.getScalarValue(), argsBuf);
      String args = argsBuf.toString();
      if (args != null && args.length() > 0)
        actualParams.put(ARGS, new Parameter(ARGS, args));
    }
  }

  @Override
  public void setDisplayParameters(PageSegmentContext psc, Map displayParams,
                                   Map actualParams,
                                   ParametersContext parametersContext)
  {
    // Display mode 1 leaves the display values untouched.
    if (parametersContext.getDisplayMode() == 1)
    {
      return;
    }
    else
    {
      super.setDisplayParameters(psc, displayParams, actualParams,
                                 parametersContext);
      Parameter userCommand = (Parameter) actualParams.get(ARGS);
      if (userCommand != null && userCommand.getScalarValue().length() > 0)
      {
        String command =
            convertJobArgsToCommandLine(userCommand.getScalarValue());
        // This assumes an args display parameter exists whenever args has a value.
        DisplayParameter dp = (DisplayParameter) displayParams.get(ARGS);
        dp.setValue(command);
      }
    }
  }

  @Override
  public String[] getCustomRequiredParameters(HttpServletRequest request,
                                              ParametersContext parametersContext)
  {
    // Returning null declares no required parameters.
    return null;
  }

}
