package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.jobs.JobUtil;

import org.xml.sax.SAXException;

/**
 * The Class ShellOSCommandController.
 */
public class ShellOSCommandController extends ParametersController
{
	
	/** The Constant SINGLE_QUOTE. */
	private static final char SINGLE_QUOTE = '\'';

	/** The Constant DOUBLE_QUOTE. */
	private static final char DOUBLE_QUOTE = '"';

	/** The Constant BACKSLASH. */
	private static final char BACKSLASH    = '\\';

	/** The Constant TWO_BACKSLASHES. */
	private static final String TWO_BACKSLASHES = "\\\\";
	
	/** The Constant USER_COMMAND. */
protected static final String USER_COMMAND = "user_command";
    
    /** The Constant COMMAND. */
    protected static final String COMMAND = "command";
    
    /** The Constant ARGS. */
    protected static final String ARGS = "args";
    
    /** The Constant SCRIPT. */
    protected static final String SCRIPT = "large_os_script";
    
    /** The Constant TYPE. */
    protected static final String TYPE = "command_type";
    
    /** The Constant OPT_COMMAND. */
    protected static final String OPT_COMMAND = "command";
    
    /** The Constant OPT_SCRIPT. */
    protected static final String OPT_SCRIPT = "script";
    
    /** The Constant INTERPRETER. */
    protected static final String INTERPRETER = "interpreter";
    
    /** The Constant JOB_DEFAULT_SHELL. */
    protected static final String JOB_DEFAULT_SHELL = "%job_default_shell%";	
    
    /** The Constant SCRIPT_OLD_NAME. */
    protected static final String SCRIPT_OLD_NAME = "os_script"; // For older job paramter names

    /**
     * Splits the command line at its first whitespace: the first token is the command and the
     * rest of the line, as typed, goes into pArgs, passed through escapeDelim with ",". Example:
     * "sh -c ls" gives command "sh" and args "-c ls".
     */
    private static String parseCommandLine(String pCommandLine, StringBuffer pArgs)
    {
        // The tokenizer is not told about quotes here, so it keeps backslashes inside them as
        // they are: the line reaches the shell as typed.
        StreamTokenizer st =
            new StreamTokenizer(new StringReader(pCommandLine));

        // resetSyntax drops the default quote, comment and number handling; only control
        // characters and space split tokens and every other byte up to 255 is word text.
        st.resetSyntax();
        st.whitespaceChars(0, 32);
        st.wordChars(33, 255);

        // pArgs is cleared so a reused buffer cannot carry args from an earlier call.
        pArgs.setLength(0);
        int numTokens = 0;
        String token;
        // without any token the command line itself is returned
        String command = pCommandLine;

        try
        {
            while ( st.nextToken() != StreamTokenizer.TT_EOF )
            {
                numTokens++;
                token = st.sval;

                if ( numTokens == 1 )
                {
                    command = token;
                    // the rest of the line is one token, its spaces kept: the host's shell reads it
                    st.wordChars(0, 255);
                }
                else
                {
                    if ( numTokens > 2 )
                        pArgs.append(" ");
                    pArgs.append(JobUtil.escapeDelim(",", token));
                }
            }
        }
        catch (IOException ioe)
        {
        }

        return command;
    }
    
    
	/**
	 * Escape Backslash characters appearing in quoted sections of the given command line
	 * by doubling them to TWO_BACKSLASHES. Backslashes appearing outside of quoted sections
	 * are left intact.
	 *
	 * @param pCommandLine The user-entered command line
	 * 
	 * @return A String representing the command line where backslashes in quoted sections are
	 *         escaped with a second backslash
	 */
	public static String escapeBackSlashesInQuotedSections(String pCommandLine)
	{
		// Easy case is handled first, we return if there is no BACKSLASH or no quote
		if (   (pCommandLine     == null                   )
		    || (pCommandLine.indexOf(BACKSLASH)    == -1)
		    || (   (   (pCommandLine.indexOf(SINGLE_QUOTE) == -1)
                    && (pCommandLine.indexOf(DOUBLE_QUOTE) == -1) ) ) )
        {
			// Without a backslash and at least one quote character there is nothing to escape, and
			// the input, including null, is returned unchanged.
			return pCommandLine;
        }

		// Here we deal with creating a new String to return
		StringBuffer convertedCommandLine = new StringBuffer(pCommandLine);
		char quoteChar = 0;
		char ch;

        // Iteratively replace BACKSLASH with TWO_BACKSLASHES
		for (int pos = 0; pos < convertedCommandLine.length(); pos++) 
		{
			ch = convertedCommandLine.charAt(pos);

			if (quoteChar != 0) 						// in quotes
			{      
				if (ch == BACKSLASH) 
				{     
                    // replace "\" with "\\"
					convertedCommandLine.replace(pos, pos + 1, TWO_BACKSLASHES);
					// Skips the inserted copy so the loop does not double it again. Example: 'a\b'
					// becomes 'a\\b'.
					pos++;										// skip 2nd backslash
				} 
				else if (ch == quoteChar) 				// end quote
                {
                	// A quote only closes on the same character that opened it, so a double quote
                	// inside single quotes is taken as text.
                	quoteChar = 0;
				}
            }   
			else if (ch == DOUBLE_QUOTE  ||  ch == SINGLE_QUOTE) 	// begin quote
			{    
				quoteChar = ch;
            }
        }   

		// Return the new command line
		return convertedCommandLine.toString();
    }


    /* (non-Javadoc)
	 * @see oracle.sysman.emSDK.job.ui.ParametersController#initializeActualParameters(java.sql.Connection, javax.servlet.http.HttpServletRequest, java.util.Map, oracle.sysman.emSDK.job.ui.ParametersContext)
	 */
	public void initializeActualParameters(Connection pConn, HttpServletRequest pRequest,
                                         Map pActualParameters, ParametersContext pPageFlowCtx)
                                  throws SQLException, IOException
  {
    super.initializeActualParameters(pConn, pRequest, pActualParameters, pPageFlowCtx);

    String scriptLargeValue = null;
    // if not creating a new job, set the Actual Parameters with the stored
    // large parameter value
    if (!"createNew".equals(pPageFlowCtx.getUIAction()))
    {
      // Loads the stored script on edit; it stays null for a new job and decides between script
      // and command mode further down.
      scriptLargeValue = JobUtil.getLargeParameter(pConn, pPageFlowCtx, "large_os_script");
      if ( scriptLargeValue != null){
          pPageFlowCtx.setAttribute("large_os_script", scriptLargeValue);
          pActualParameters.put("large_os_script", new Parameter("large_os_script"));
      }else{
          // First time edit, try to get old parameter and convert into large ones.
          if( pActualParameters.get(SCRIPT_OLD_NAME) != null){
              // Older jobs used os_script; its value moves to large_os_script and the old
              // parameter is dropped.
              scriptLargeValue = ((Parameter)pActualParameters.get(SCRIPT_OLD_NAME)).getScalarValue();
              pPageFlowCtx.setAttribute("large_os_script", scriptLargeValue);
              pActualParameters.put("large_os_script", new Parameter("large_os_script"));
              pActualParameters.remove(SCRIPT_OLD_NAME);
          }
      }
    }
    Parameter command = (Parameter) pActualParameters.get(OPT_COMMAND);
    Parameter args = (Parameter) pActualParameters.get(ARGS);
    Parameter user_command = (Parameter) pActualParameters.get(USER_COMMAND);

    if ( command != null )
    {
        if ( scriptLargeValue != null)
        {
          // store the interpreter information
          // command = <interpreter> <args>
          String usrCom = null;

		  // In script mode, command holds either the default-shell marker or an explicit
		  // interpreter; both cases are rebuilt into "%job_default_shell% <interpreter>" and split
		  // again by parseUserCommand.
		  if (command.getScalarValue().equals(JOB_DEFAULT_SHELL)) {
              usrCom = JOB_DEFAULT_SHELL;
	          if ( args != null && args.getScalarValue().trim().length() > 0 )
              {
                  String interpreter = JobUtil.convertJobArgsToCommandLine(args.getScalarValue(), true);
                  pPageFlowCtx.setAttribute(INTERPRETER, interpreter);
                  usrCom += " " + interpreter;
              }
		  } else {
              String interpreter = JobUtil.convertJobArgsToCommandLine(command.getScalarValue(), true);
              if ( args != null && args.getScalarValue().trim().length() > 0 )
                  interpreter += " " + JobUtil.convertJobArgsToCommandLine(args.getScalarValue(), true);
              usrCom = JOB_DEFAULT_SHELL + " " + interpreter;
              pPageFlowCtx.setAttribute(INTERPRETER, interpreter);
		  }

          parseUserCommand(usrCom, pActualParameters, null);
        }
        else if ( user_command == null )
        {
          // Command mode without a saved user_command: the editable line is rebuilt from command
          // plus args.
          String userCommand = command.getScalarValue();
          if( args != null)
              userCommand += " " + JobUtil.convertJobArgsToCommandLine(args.getScalarValue(), true);
          pActualParameters.put(USER_COMMAND, new Parameter(USER_COMMAND, userCommand));
        }
    }

    String commandType = OPT_COMMAND;
    // Script mode is chosen only when a non-empty script was loaded; otherwise the page opens in
    // command mode.
    if (  scriptLargeValue != null && scriptLargeValue.length() > 0 )
        commandType = OPT_SCRIPT;
    pPageFlowCtx.setAttribute(TYPE, commandType);
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.job.ui.ParametersController#setActualParameters(oracle.sysman.emSDK.page.seg.PageSegmentContext,
   * java.util.Map, java.util.Map, java.util.List, oracle.sysman.emSDK.job.ui.ParametersContext)
   */
  public void setActualParameters(PageSegmentContext pPspCtx, Map pDisplayParameters, Map pActualParameters,
                                  List pResolvedParameters, ParametersContext pPageFlowCtx) throws SAXException
  {

    int displayMode = pPageFlowCtx.getDisplayMode();
    // Display mode 1 makes no changes to parameters and returns before any request values are
    // read.
    if (displayMode == 1)
    {
      return;
    }

    HttpServletRequest request = pPspCtx.getHttpServletRequest();
    String interpreter = request.getParameter(INTERPRETER);
    String event = pPageFlowCtx.getEvent();

    String commandType = request.getParameter(TYPE);
    pPageFlowCtx.setAttribute(TYPE, commandType);

    if (interpreter != null)
        pPageFlowCtx.setAttribute(INTERPRETER, interpreter);

    // A null event or a switch of command type only records the UI state and skips super's
    // validation and the rebuild of parameters.
    if (doNotValidate(event))
    {
      return;
    }

    // Call the super method first.
    super.setActualParameters(pPspCtx, pDisplayParameters, pActualParameters, pResolvedParameters,
                              pPageFlowCtx);

    String shell = JOB_DEFAULT_SHELL;
    String fullCommand = null;
    String userCommand = null;
    Parameter param = null;
	DisplayParameter displayParameter = (DisplayParameter) pDisplayParameters.get("large_os_script");
	String s = displayParameter.getValue();
	// A trailing newline is appended so the last script line is complete.
	if (s != null && !s.endsWith("\n")){
		s += "\n";
	}
	// After the newline is added, s is never empty when non-null; only a null script removes the
	// parameter.
	if (s != null && !s.equals("")){
	   pActualParameters.put("large_os_script", new Parameter("large_os_script"));
	}else{
       pActualParameters.remove("large_os_script");
	}
	pPageFlowCtx.setAttribute("large_os_script", s);


    if ( (param = (Parameter)pActualParameters.get(USER_COMMAND)) != null )
        userCommand = param.getScalarValue();

    // The default shell always leads the command; user_command, or else the interpreter field,
    // supplies the rest of the line.
    if ( userCommand != null && userCommand.length() > 0 )
        fullCommand = shell + " " + userCommand;
    else if ( interpreter != null && interpreter.trim().length() > 0 )
    {
        fullCommand = shell + " " + interpreter;
        userCommand = interpreter;
    }
    else
        fullCommand = shell;

    parseUserCommand(fullCommand, pActualParameters, userCommand);
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.job.ui.ParametersController#setDisplayParameters(oracle.sysman.emSDK.page.seg.PageSegmentContext,
   * java.util.Map, java.util.Map, oracle.sysman.emSDK.job.ui.ParametersContext)
   */
  public void setDisplayParameters(PageSegmentContext pPspCtx, Map pDisplayParameters, Map pActualParameters,
                                   ParametersContext pPageFlowCtx)
  {

    String commandType = (String)pPageFlowCtx.getAttribute(TYPE);
    pPspCtx.setAttribute(TYPE, commandType);

    // For the initial entry of page segment or change the command tyep
    pPspCtx.setAttribute("showScript", new Boolean(commandType.equals(OPT_SCRIPT)));
    pPspCtx.setAttribute("showCommand", new Boolean(commandType.equals(OPT_COMMAND)));

    String interpreter = (String)pPageFlowCtx.getAttribute(INTERPRETER);

    if (interpreter != null && !interpreter.equals(JOB_DEFAULT_SHELL))
        pPspCtx.setAttribute("interpreter", interpreter);
    // In script mode user_command is removed so it is neither shown nor submitted.
    if (commandType != null && commandType.equals(OPT_SCRIPT))
        pActualParameters.remove(USER_COMMAND);

    // This will take care of the states with the paramters submitted.
    super.setDisplayParameters(pPspCtx, pDisplayParameters, pActualParameters, pPageFlowCtx);

    // Ensure that from the context if the parameters are not in the display parameters hash map
      String paramName = USER_COMMAND;
      if ( commandType != null && commandType.equals(OPT_SCRIPT))
      {
          paramName = "large_os_script";
          if ((DisplayParameter) pDisplayParameters.get(paramName) == null)
          {
              pDisplayParameters.put("large_os_script", new DisplayParameter("large_os_script",
                                                                   (String) pPageFlowCtx.getAttribute(paramName))); 
          }
      }

      String paramVal = (String) pPageFlowCtx.getAttribute(paramName);
      DisplayParameter param = (DisplayParameter) pDisplayParameters.get(paramName);

      if (paramVal != null && param != null)
          param.setValue(paramVal);
      
      HttpServletRequest request = pPspCtx.getHttpServletRequest();
      // Keep the submitted user_command and script in the context
      pPageFlowCtx.setAttribute(USER_COMMAND, request.getParameter(USER_COMMAND));
      // A blank submitted script does not overwrite the one kept in the context.
      if ( request.getParameter("large_os_script") != null && !request.getParameter("large_os_script").trim().equals(""))
          pPageFlowCtx.setAttribute("large_os_script", request.getParameter("large_os_script"));

  }
  
  /**
   * Gets the custom required parameters.
   * Tell ParametersController that large_os_script is required for a script,
   * otherwise user_command
   *
   * @param pRequest the request
   * @param pPageFlowCtx the page flow ctx
   * 
   * @return String array of required parameters
   */
  public String[] getCustomRequiredParameters(HttpServletRequest pRequest, ParametersContext pPageFlowCtx)
  {
      String type = (String)pPageFlowCtx.getAttribute(TYPE);

      if ( type != null && type.equals(OPT_SCRIPT) )
          return new String[] { "large_os_script" };

      return new String[] { USER_COMMAND };
  }

  private boolean doNotValidate(String pEvent)
  {
    if (pEvent == null || pEvent.equals("onChangeCommandType"))
      return true;
    else
      return false;
  }

  /**
   * Rewrites command, args and user_command from the full line; with no args both args and
   * user_command are removed, even if pUserCommand was given.
   */
  private void parseUserCommand(String pUsrCommand, Map pActualParams, String pUserCommand)
  {
      StringBuffer argsBuf = new StringBuffer();
      String command = parseCommandLine(pUsrCommand, argsBuf);
      String args = argsBuf.toString();

      if (command != null && command.length() > 0)
          pActualParams.put(OPT_COMMAND, new Parameter(OPT_COMMAND, command));
      else
          pActualParams.remove(OPT_COMMAND);

      if (args != null && args.length() > 0)
      {
          pActualParams.put(ARGS, new Parameter(ARGS, args));
          if ( pUserCommand == null )
              pUserCommand = JobUtil.convertJobArgsToCommandLine( args, true );
          pActualParams.put(USER_COMMAND, new Parameter(USER_COMMAND, pUserCommand));
      }
      else
      {
          // Make sure args and user_command params are removed from the list
          pActualParams.remove(ARGS);
          pActualParams.remove(USER_COMMAND);
      }
  }
  
  
  /**
   * Post-Processing method gets called after the job is submitted.
   * Saves the large parameter value of the script for the job.
   * 
   * @throws SQLException
   */
  public void postSubmit(  HttpServletRequest pRequest,
                           Connection pConn,
                           ParametersContext pPageFlowCtx,
                           String pJobImplTypeName,
                           Map pActualParams)
                    throws SQLException
  {
    // Super runs first, then the script text from the context is stored under large_os_script for
    // the submitted job.
    super.postSubmit(pRequest, pConn, pPageFlowCtx, pJobImplTypeName, pActualParams);
    JobUtil.saveLargeParameter(pConn, pPageFlowCtx, pActualParams, pJobImplTypeName, "large_os_script", "large_os_script");
  }

}
