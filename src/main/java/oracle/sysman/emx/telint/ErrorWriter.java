package oracle.sysman.emx.telint;

import java.io.Writer;

/**
 * This Writer takes log messages of the form "LEVEL - message" and writes
 * them out as regular mplint error messages.
 */
public class ErrorWriter extends Writer
{
	// private data
	private XmlParserErrorHandler m_err;

	////////////////////////////////
	// ErrorWriter Public Methods //
	////////////////////////////////

    /**
     * Constructor
     */
    public ErrorWriter(XmlParserErrorHandler errHandler)
    {
	    m_err = errHandler;
    }

	//////////////////////
	// Writer Overrides //
	//////////////////////

	/**
	 * Package incoming log message as a mplint error message and pass it 
	 * on to error handler.
	 */
	public void write(char[] cbuf, int off, int len)
	{
		// Each call is treated as one complete message, so a caller splitting a line across writes
		// will fail the separator check.
		write(new String(cbuf, off, len));
	}

	/**
	 * Package incoming log message as a mplint error message and pass it 
	 * on to error handler.
	 */
	public void write(char[] cbuf)
	{
		write(new String(cbuf));
	}

	/**
	 * Package incoming log message as a mplint error message and pass it 
	 * on to error handler.
	 */
	public void write(String str)
	{
		// Only the first " - " splits level from message, so later occurrences stay in the message
		// text, e.g. "WARN - a - b" gives "a - b".
		final int separatorLen = " - ".length();
		int index = str.indexOf(" - ");	
		if (index == -1)
			throw new IllegalArgumentException("log message missing \" - \": " + str);
		String levelName = str.substring(0, index);
		String msg = str.substring(index + separatorLen);
		index = msg.lastIndexOf(Validator.NEWLINE);	
		// Only a NEWLINE at the very end is removed; embedded ones are kept.
		if (index == msg.length() - 1) // strip a trailing NEWLINE
			msg = msg.substring(0, index);
		// Level names are case sensitive; anything other than the four listed, including lower
		// case, is reported as a fatal internal error.
		if (levelName.equals("DEBUG"))
			m_err.nonParseInfo("DEBUG: " + msg);
		else if (levelName.equals("INFO"))
			m_err.nonParseInfo(msg);
		else if (levelName.equals("WARN"))
			m_err.nonParseWarn(msg);
		else if (levelName.equals("ERROR"))
			m_err.nonParseError(msg);
		else
			m_err.nonParseFatalInternal("log message has illegal level: " + levelName);
	}

	/**
	 * Empty implementation does nothing.
	 */
	public void close()
	{
	}

	/**
	 * Empty implementation does nothing.
	 */
	public void flush()
	{
	}
}
