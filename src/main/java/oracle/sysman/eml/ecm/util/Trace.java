package oracle.sysman.eml.ecm.util;

import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.Date;

/** This class provides tracing support for the system.
 */
public class Trace
{
	public static final int TRACE_LEVEL        = 1;
	public static final int PRINTLN_LEVEL      = 2;
	public static final int DIAGNOSTIC_LEVEL   = 4;
	public static final int DEBUG_LEVEL        = 8;
	public static final int INFORMATION_LEVEL  = 16;
	public static final int WARNING_LEVEL      = 32;
	public static final int ERROR_LEVEL        = 64;
	public static final int CRITICAL_LEVEL     = 128;

	public static final int USER_LEVEL			= 64;
	public static final int ADMIN_LEVEL		= 32;
	public static final int DEVELOPER_LEVEL	= 16;

	private static int s_traceLevel = ERROR_LEVEL;

	private static boolean s_traceEnabled = false;
	private static boolean s_traceTimestamp = false;
	private static boolean s_fullTrace = false;
	
	private static boolean S_DEBUG = false;
	
	private Trace() 
	{
		
	}

	public static synchronized void displayException(Throwable t) 
	{
		if(t != null && S_DEBUG == true) 
		{
		}
	}

	/**
	 * Retrieve message from the given <code>Throwable</code>.
	 * If the 1st argument is null, null will be returned.
	 * If 1st argument is not null but message is null, 
	 * <code>Throwable.toString()</code> is returned; otherwise 
	 * message from the throwable is returned.
	 * 
	 * @param t <code>Throwable</code> object which message is to be returned
	 * @return Message for the given <code>Throwable</code> argument
	 */
	public static synchronized String getThrowableMsgString(Throwable t)
	{
		String msg = null;

		if(t != null)
		{
			msg = t.getMessage();	// Use the message (if there is one)
			if(msg == null)
			{
				msg = t.toString();	// In case message is null
			}
		}

		return(msg);
	}

	public static synchronized void println(String message) 
	{
		trace(message, PRINTLN_LEVEL); 
	}

	public static synchronized void diagnostic(String message) 
	{ 
		trace(message, DIAGNOSTIC_LEVEL); 
	}

	public static synchronized void trace(String message) 
	{ 
		trace(message, TRACE_LEVEL); 
	}

	public static synchronized void trace(String message, int level) 
	{
		if(isLevelEnabled(level)) 
		{
			if( isTimestampEnabled(level) ) 
			{
					String timestamp = Text.left(new Timestamp(
														new Date().getTime()).toString(), ".", 0) + " - ";
	
					if(message == null) 
					{
						message = timestamp;
					} else 
					{
						message = timestamp + message;
					}
			}

			if(level == Trace.DIAGNOSTIC_LEVEL || level == Trace.ERROR_LEVEL || level == Trace.CRITICAL_LEVEL) 
			{
				if(S_DEBUG == true )
				{					
				}
			}
			else if(S_DEBUG == true )
			{
			}
		}
	}

	public static boolean isTimestampEnabled(int level) 
	{
            return(s_traceTimestamp || level == TRACE_LEVEL);
	}

	public static boolean isLevelEnabled(int level) 
	{
  	        return (s_traceEnabled&&level>=s_traceLevel)||
  	            level==CRITICAL_LEVEL||
  	            level==DIAGNOSTIC_LEVEL||
  	            level==PRINTLN_LEVEL||
  	            level==TRACE_LEVEL;
	}

	public static void setTraceEnabled(boolean state) 
	{
	        s_traceEnabled = state;
	}

	public static void setTraceLevel(int traceLevel) 
	{
	        s_traceLevel = traceLevel;

				// If the trace level is > 0, then automatically enable tracing...
			if(s_traceLevel > 0) 
				setTraceEnabled(true);
	}

	public static void enableDebugTracing() 
	{
	        s_traceLevel = Trace.DEBUG_LEVEL;
	        s_traceEnabled = true;
	        s_fullTrace = true;
	}

	/**
	* Pass in a source file header and this will return a formatted string containing (1.0-section, version)
	* @param header the source file header to format
	* @return a formatted string containing (1.0-section, version)
	*/
	public static String formatVersion(String header) 
	{
			String version = "01";
			int index = header.lastIndexOf(".java");
			
			if(index != -1) 
			{
					String headerVersion = header.substring( index + ".java".length());
					index = headerVersion.lastIndexOf('/');
					if(index != -1) 
					{
								headerVersion = headerVersion.substring(0, index + 3).trim();
							if(headerVersion.charAt(1) == ' ') 
							{
									headerVersion = "0" + headerVersion;
							}
							version = headerVersion;
					} else 
					{
								index = headerVersion.indexOf('.');
		
							if(index != -1) 
							{
										version += " " + headerVersion.substring(0, index).trim();
							}
					}					
			}
			
			return("1.0" + "-" + version);
	}

	private static void output(PrintStream ps, String message) 
	{
			ps.println(message == null ? "" : message);
			ps.flush();
	}

}
