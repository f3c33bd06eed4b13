/*
 * Moves five job parameters (command, args, script, username and password) between the HTTP
 * request, the actual parameter map and page segment attributes, and none of the overrides call
 * the superclass. initializeActualParameters seeds empty values unless the display mode is 2.
 * setActualParameters copies each non-empty request value into the map and removes the ones left
 * empty, turning args from command-line form into a comma list with parseCommandLine.
 * setDisplayParameters publishes every value as a psc attribute, turning args back into
 * space-separated text, quoted where needed, with convertJobArgsToCommandLine.
 */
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

public class TVMLJCP04Controller extends ParametersController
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
    // Clearing the default syntax stops numbers, comment characters and letter-only words from
    // being handled specially before the classes below are set.
    st.resetSyntax();
    // Characters 0 through 32, which are space and the control characters, separate tokens.
    st.whitespaceChars(0, ' ');
    st.wordChars(33, 255);
    // Quoted text becomes one token whose sval has the quotes removed, so an argument may contain
    // spaces. StreamTokenizer also applies backslash escapes inside quotes.
    st.quoteChar(SINGLE_QUOTE);
    st.quoteChar(DOUBLE_QUOTE);

    // The buffer is emptied first, so earlier contents never reach the result.
    argsBuffer.setLength(0);
    int numTokens = 0;
    try
    {
      // Example: the input ls -l "my dir" reads three tokens, leaves the buffer as "ls,-l,my dir"
      // and returns "ls".
      while (st.nextToken() != StreamTokenizer.TT_EOF)
      {
        ++numTokens;
        String token = st.sval;

        if (numTokens == 1)
        {
          osCommand = token;
          argsBuffer.append(token);
        }
        else
        {
          // This test holds for every token after the first, so each of those tokens is preceded
          // by a comma.
          if (numTokens > 1)
            argsBuffer.append(",");
          argsBuffer.append(token);
        }
      }
    }
    catch (IOException e)
    {
    }
    // For empty or whitespace-only input no token is read, and the input string is returned
    // unchanged.
    return osCommand;
  }

  /**
   * Quotes a token so that parseCommandLine reads it back as one token. A space or single quote
   * gets double quotes, and any double quote gets single quotes; for example, it's becomes "it's"
   * and say "hi" becomes 'say "hi"'. A null token throws NullPointerException.
   */
  public static String quoteIfNecessary(String token)
  {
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
    // StringTokenizer skips empty fields, so "a,,b c" gives a "b c". The final trim drops the
    // trailing space, and empty input yields an empty string.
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
    // In display mode 2 the map is left as given. Otherwise the five names are set to empty
    // values, replacing any values already there.
    int dispMode = parametersContext.getDisplayMode();
    if (dispMode == 2)
    {
      return;
    }
    else
    {
      Parameter command = new Parameter("command", "");
      actualParameters.put(command.getName(), command);
      Parameter args = new Parameter("args", "");
      actualParameters.put(args.getName(), args);
      Parameter script = new Parameter("script", "");
      actualParameters.put(script.getName(), script);
      Parameter username = new Parameter("username", "");
      actualParameters.put(username.getName(), username);
      Parameter password = new Parameter("password", "");
      actualParameters.put(password.getName(), password);
    }
  }

  @Override
  public void setActualParameters(PageSegmentContext psc, Map displayParams,
                                  Map actualParams, List errorList,
                                  ParametersContext parametersContext) throws SAXException
  {

    // Display mode 1 leaves the actual parameters untouched.
    if (parametersContext.getDisplayMode() == 1)
      return;
    // Values come straight from request fields named like the parameters, not from displayParams.
    HttpServletRequest request = psc.getHttpServletRequest();
    String commandvalue = request.getParameter("command");
    String argsvalue = request.getParameter("args");
    String scriptvalue = request.getParameter("script");
    String usernamevalue = request.getParameter("username");
    String passwordvalue = request.getParameter("password");
    System.out.println("COMMAND " + commandvalue + "ARGS " + argsvalue +
                       "Script " + scriptvalue + " userName " +
                       usernamevalue);
    // Each of the five fields follows the same rule. A non-empty value updates the existing
    // Parameter in place or adds a new one, and a missing or empty value removes the entry.
    if (commandvalue != null && commandvalue.length() > 0)
    {
      Parameter param = (Parameter) actualParams.get("command");
      if (param != null)
        param.setScalarValue(commandvalue);
      else
      {
        param = new Parameter("command", commandvalue);
        actualParams.put(param.getName(), param);
      }
    }
    else
      actualParams.remove("command");

    if (argsvalue != null && argsvalue.length() > 0)
    {
      Parameter param = (Parameter) actualParams.get("args");
      StringBuffer argsBuf = new StringBuffer();
      // Only the buffer is used, and it holds every token; for example, the input -l "my dir" is
      // stored as "-l,my dir".
      parseCommandLine(argsvalue, argsBuf);
      if (param != null)
        param.setScalarValue(argsBuf.toString());
      else
      {
        param = new Parameter("args", argsBuf.toString());
        actualParams.put(param.getName(), param);
      }

    }
    else
      actualParams.remove("args");
    if (scriptvalue != null && scriptvalue.length() > 0)
    {
      Parameter param = (Parameter) actualParams.get("script");
      if (param != null)
        param.setScalarValue(scriptvalue);
      else
      {
        param = new Parameter("script", scriptvalue);
        actualParams.put(param.getName(), param);
      }
    }
    else
      actualParams.remove("script");
    if (usernamevalue != null && usernamevalue.length() > 0)
    {
      Parameter param = (Parameter) actualParams.get("username");
      if (param != null)
        param.setScalarValue(usernamevalue);
      else
      {
        param = new Parameter("username", usernamevalue);
        actualParams.put(param.getName(), param);
      }

    }
    else
      actualParams.remove("username");
    if (passwordvalue != null && passwordvalue.length() > 0)
    {
      Parameter param = (Parameter) actualParams.get("password");
      if (param != null)
        param.setScalarValue(passwordvalue);
      else
      {
        param = new Parameter("password", passwordvalue);
        actualParams.put(param.getName(), param);
      }
    }
    else
      actualParams.remove("password");
  }

  @Override
  public void setDisplayParameters(PageSegmentContext psc, Map displayParams,
                                   Map actualParams,
                                   ParametersContext parametersContext)
  {

    // There is no display mode check here. A missing parameter or a null value becomes an empty
    // string, so all five attributes are always set.
    Parameter p = (Parameter) actualParams.get("command");
    if (p != null && p.getScalarValue() != null)
      psc.setAttribute("command", p.getScalarValue());
    else
      psc.setAttribute("command", "");
    p = (Parameter) actualParams.get("args");
    if (p != null && p.getScalarValue() != null)
    {
      // Turns the stored comma list back into a command line; for example, "-l,my dir" shows as -l
      // "my dir".
      String args = convertJobArgsToCommandLine(p.getScalarValue());
      psc.setAttribute("args", args);
    }
    else
      psc.setAttribute("args", "");
    p = (Parameter) actualParams.get("script");
    if (p != null && p.getScalarValue() != null)
      psc.setAttribute("script", p.getScalarValue());
    else
      psc.setAttribute("script", "");
    p = (Parameter) actualParams.get("username");
    if (p != null && p.getScalarValue() != null)
      psc.setAttribute("username", p.getScalarValue());
    else
      psc.setAttribute("username", "");
    p = (Parameter) actualParams.get("password");
    if (p != null && p.getScalarValue() != null)
      psc.setAttribute("password", p.getScalarValue());
    else
      psc.setAttribute("password", "");
  }

  @Override
  public String[] getCustomRequiredParameters(HttpServletRequest request,
                                              ParametersContext parametersContext)
  {

    // No custom required parameter names are declared, and the result is null rather than an empty
    // array.
    return null;
  }

}
