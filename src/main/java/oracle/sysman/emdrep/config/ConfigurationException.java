/*
 * Exception type for configuration steps that carries a fatal or non-fatal mode along with either
 * a single cause or a list of collected throwables, and builds its message text from their
 * messages and stack traces.
 */
package oracle.sysman.emdrep.config;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class ConfigurationException extends Exception
{
	public static final int FATAL     = 0;
	public static final int NON_FATAL = 1;
	protected int m_mode  = FATAL;
	protected ArrayList m_exceptions = null;
	
	public ConfigurationException(int i_mode, String i_message,Throwable i_throwable)
	{
		super(i_message, i_throwable);
		m_mode = i_mode;
	}
	public ConfigurationException(int i_mode, String i_message,ArrayList i_out_exceptions)
	{
		super(i_message,null);
		m_mode = i_mode;
		m_exceptions = i_out_exceptions;
	}
	public boolean isFatal()
	{
		return m_mode == FATAL;
	}
	/**
	 * The cause takes precedence over the list. If a list element is not a Throwable, the cast
	 * fails, the catch swallows it, and only the bare message is returned.
	 */
	public String getMessage()
	{
		try
		{
			StringWriter sw = new StringWriter();
			PrintWriter  pw = new PrintWriter(sw);
			pw.println(super.getMessage());
			if ( getCause() != null )
			{
				pw.println(getCause().getMessage());
				getCause().printStackTrace(pw);
			}
			else if ( m_exceptions != null)
			{
				for (int i = 0; i < m_exceptions.size(); i++)
				{
					Throwable thr = (Throwable)m_exceptions.get(i);
					pw.println(thr.getMessage());
					thr.printStackTrace(pw);
				}
			}
			pw.close();
			return sw.toString();
		}
		catch (Exception ex)
		{
		}
		return super.getMessage();
	}
	/**
	 * Renders a throwable's message followed by its stack trace. A null argument yields a fixed
	 * placeholder text instead of a trace.
	 */
	public static String getStackTrace(Throwable i_exception)
	{
		if ( i_exception != null)
		{
			try
			{
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				pw.println(i_exception.getMessage());
				i_exception.printStackTrace(pw);
				pw.close();
				return sw.toString();
			}
			catch (Exception ex)
			{
			}
			return "Could not Get Stack Trace from Exception:"+i_exception.getMessage(); 
		}
		return "Null Exception...";
	}
}
