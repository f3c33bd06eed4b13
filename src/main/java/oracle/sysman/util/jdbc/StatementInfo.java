package oracle.sysman.util.jdbc;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Category;

/**
 * This class stores all information about SQL statements that are executed, such as
 * the SQL text, number of times the statement has been executed, the total execution
 * time, and the pages that the SQL statement was invoked from
 */
public class StatementInfo
{
      //---------------
      // Data Members
      //---------------

	/** the string representation of the SQL */
	protected String  m_sql = null;

	/** total time spent executing the SQL */
	protected long    m_duration = 0;

	/** timestamp of the latest execution */
	protected long    m_timestamp;         // time of last execution

	/** URL that invoked this SQL statement (might be null) */
	protected String  m_url = null;

	/** bind variables to this SQL statement (might be null) */
	protected HashMap m_bindVars = null;

	/** timestamp of the first execution */
	protected long    m_firstTimestamp;    // time of initial execution

	/** count of the number of times this SQL was executed */
	protected int     m_executionCount; // number of times SQL executed

	/** 
	  * Map that tracks the different pages that this SQL query was invoked from.
	  * Keys are the URL strings, and values are stats (url_stats objects). 
	  * This hashmap will only contain one object for each string, from that page.
	  * While one hashmap would contain all of the SQL statements that a specific 
	  * page used, this would only have the pages that a specific query was run from.
	  * This would be analagous to an execution plan on a page.
	  */
	protected HashMap m_urlMap = null;

	/** separator used for writing SQL statements to output file */
	private static final	String COLUMN_DELIMITER = "~~";

	/** record separator used for writing SQL statements to output file */
	private static final	String RECORD_DELIMITER = "~%~";

      //----------------------
      // Constructor methods
      //----------------------

	/** 
	 * create a new record of SQL execution, with the given SQL,
	 * execution info, and bind variables
	 * @param sql the SQL command that was executed
	 * @param timestamp the time that this command started executing, in milliseconds
	 * @param duration the time, in milliseconds, that this command took to execute
	 * @param url the URL invoking this SQL command; may be null, in which case this is
	 * a standalone Java program
	 * @param bindVars any bind variables that were associated with this SQL command
	 */
	public StatementInfo(String sql, long timestamp, long duration, String url, HashMap bindVars)
	{
		// A new entry already counts as one execution, so update() adds to a count that starts at
		// 1.
		m_executionCount = 1;
		m_sql = sql;
		m_timestamp = timestamp;
		m_firstTimestamp = timestamp;
		m_duration = duration;
		m_url = url;
		m_bindVars = bindVars;

		// now put the url in the url hashmap
		if (url != null)
		{
			// The first URL's statistics are taken from this execution. url_stats sets the
			// execution count to 1 itself.
			url_stats u_stats = new url_stats();
			u_stats.duration = duration;
			// When url is null the map stays null, and getOutputString then writes a URL count of
			// 0 with no URL records.
			m_urlMap =  new HashMap();
			m_urlMap.put(url,u_stats);  
		}
	}

	/** 
	 * return the string representation of this SQL
	 */
	public String getSql()
	{
		return m_sql;
	}

	/**
	 * Update the SQL stored in the hashmap to reflect that another instance of the statement has been executed
	 * Add the duration of the new statement to the total duration and update the timestamp where it was last
	 * executed.  Also, increment the execution count.  If a URL is passed in, look up the entry in the URL
	 * hash map, and perform the same updates.
	 * @param timestamp the timestamp of the execution of this SQL
	 * @param duration the duration of this particular execution
	 * @param url the URL invoking this SQL query, or null if this is not a web application
	 */
	public void update(long timestamp, long duration, String url)
	{
		url_stats u_stats = null;
		
		// m_duration is a running total of all executions, not an average; for example, runs of
		// 100 ms and 50 ms give 150.
		m_duration += duration;
		m_timestamp = timestamp;
		m_executionCount++;

		if (url != null)
		{
			// Only an existing URL entry is incremented here; a URL not seen before gets a fresh
			// entry below.
			if (m_urlMap != null)
			{
				u_stats = (url_stats)m_urlMap.get(url);
				if (u_stats != null)
				{
					u_stats.duration += duration;
					u_stats.executionCount++;
				}
			}
			else
			{
				// The map is created lazily when the first execution comes from a URL, in case the
				// first execution had no URL.
				m_urlMap = new HashMap();
			}
			// A new URL entry starts with this execution's duration and an execution count of 1.
			if (u_stats == null)
			{
				u_stats = new url_stats();
				u_stats.duration = duration;
				m_urlMap.put(url,u_stats);
			}          
		}
	}        


	/** returns the duration for this SQL object */
	public long getDuration()
	{
		return m_duration;
	}
	
	/** returns the timestamp of the latest execution of this SQL command */
	public long getTimestamp()
	{
		return m_timestamp;
	}

	/** returns the timestamp of the first execution of this SQL command */
	public long getFirstTimestamp()
	{
		return m_firstTimestamp;
	}

	/** returns the number of times this SQL command has been executed */
	public int getExecutionCount()
	{
		return m_executionCount;
	}
	
	/** returns the URL invoking this SQL statement */
	public String getUrl()
	{
		return m_url;
	}
	
	/** returns the bind variables for this SQL statement */
	public HashMap getBindVars()
	{
		return m_bindVars;
	}
	
	/** 
	 * get the SQL for this statement, with the bind variables surrounded by quotes,
	 * instead of "?" or ":n" placeholders
	 * @return the SQL for this statement, with the bind variables in quotes
	 */
	public String getSqlWithBinds()
	{
		// Placeholders are numbered from 1 in the order they appear, whether written as '?' or
		// ':n'. The digits after ':' are skipped and never used as the index; for example, ":5 ...
		// ?" takes values 1 and 2.
		int currentBindIndex = 1;
		boolean checkingForNumbers = false;
		boolean foundNumber = false;
		String origSql = getSql();
		// The bind map is read as stored, so the indexes are the ones passed to the setter calls.
		HashMap vars = getBindVars();
		Object currentVar;
		
		
		// Without bind values the SQL is returned unchanged, and any placeholders stay as written.
		if (vars == null)
			return origSql;
	
		StringBuffer newSql = new StringBuffer();
		
		// The scan does not skip quoted literals or comments, so a '?' or ':n' inside a string
		// literal also uses up a bind index.
		for (int i = 0; i < origSql.length(); i++)
		{
			char thisChar = origSql.charAt(i);
			if (checkingForNumbers)
			{
				if (!Character.isDigit(thisChar))
				{
					if (foundNumber)
					{
						currentVar = vars.get(new Integer(currentBindIndex));
						if (currentVar != null)
							newSql.append("'").append(currentVar.toString()).append("'");
						else
							newSql.append('?');
						currentBindIndex++;
					}
					else
					{
						// A ':' with no digits after it is not a bind, so the colon is written
						// back out. The character that follows is then handled as ordinary text,
						// even if it is a '?'.
						newSql.append(':');
					}
					foundNumber = false;
					checkingForNumbers = false;
					newSql.append(thisChar);
				}
				else
				{
					foundNumber = true;
				}
			}
			else
			{
				if (thisChar == ':')
				{
					checkingForNumbers = true;
				}
				else if (thisChar == '?')
				{
					currentVar = vars.get(new Integer(currentBindIndex));
					if (currentVar != null)
						newSql.append("'").append(currentVar.toString()).append("'");
					else
						newSql.append('?');
					currentBindIndex++;
				}
				else
				{
					newSql.append(thisChar);
				}
			}
		}
		// the SQL may end with a ':' or a numbered bind variable
		if (checkingForNumbers)
		{
			if (foundNumber)
			{
				currentVar = vars.get(new Integer(currentBindIndex));
				if (currentVar != null)
					newSql.append("'").append(currentVar.toString()).append("'");
				else
					newSql.append('?');
			}
			else
			{
				newSql.append(':');
			}
		}
		return newSql.toString();
	}

	/** 
	 * formats the SQL statement data as records for the output file
	 * returns the String of sql data
	 */
	public String getOutputString()
	{
		String out_str;
		StringBuffer out_strBuff  = new StringBuffer("0");
		out_strBuff.append(COLUMN_DELIMITER);
		// The SQL column is capped at 4000 characters, and the next column is a flag that is 1
		// when the text was cut and 0 when it was not.
		int len = m_sql.length();
		if(len <= 4000)
		{
			out_strBuff.append(m_sql);
			out_strBuff.append(COLUMN_DELIMITER);
			out_strBuff.append("0");
			out_strBuff.append(COLUMN_DELIMITER);
		}
		else
		{
			out_strBuff.append(m_sql.substring(0,4000));
			out_strBuff.append(COLUMN_DELIMITER);
			out_strBuff.append("1");
			out_strBuff.append(COLUMN_DELIMITER);
		}
		if(getBindVars() != null)
		{
			String tmp_str = getSqlWithBinds();
			int blen = tmp_str.length();
			// The SQL-with-binds column is cut at 4000 characters as well, but no flag records
			// that it was cut. When there are no binds it holds "0".
			if(blen <= 4000)
			{
				out_strBuff.append(tmp_str);
			}
			else
			{
				out_strBuff.append(tmp_str.substring(0,4000));
			}
		}
		else
		{
			out_strBuff.append("0");
		}
		out_strBuff.append(COLUMN_DELIMITER);
		// The timestamp and the duration are formatted in the default locale, so the text in these
		// columns can change from one machine to another.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		out_strBuff.append(formatter.format(new Date(getTimestamp())));
		out_strBuff.append(COLUMN_DELIMITER);
		DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		// The duration is written in seconds with exactly two decimals; for example, 1234 ms is
		// written as 1.23.
		out_strBuff.append(df.format(getDuration() / 1000.0));
		out_strBuff.append(COLUMN_DELIMITER);
		Object currentVar = new Integer(getExecutionCount());
		out_strBuff.append(currentVar.toString());
		if(m_urlMap == null)
		{
			out_strBuff.append(COLUMN_DELIMITER);
			out_strBuff.append("0");
			out_strBuff.append(COLUMN_DELIMITER);
			// The summary record ends with the URL count, then RECORD_DELIMITER and a newline. The
			// URL records that follow start with 1 instead of the summary's leading 0.
			out_strBuff.append(RECORD_DELIMITER);
			out_strBuff.append("\n");
		}
		else
		{
			Object url_count = new Integer(m_urlMap.size());
			out_strBuff.append(COLUMN_DELIMITER);
			out_strBuff.append(url_count.toString());
			out_strBuff.append(COLUMN_DELIMITER);
			out_strBuff.append(RECORD_DELIMITER);
			out_strBuff.append("\n");
		}
		if(m_urlMap != null)
		{
			url_stats u_stats = null;
			Iterator i = m_urlMap.keySet().iterator();
			String url_str;
			while(i.hasNext())
			{
				url_str = (String)i.next();
				// A HashMap allows a null key, but update() and the constructor never add one, so
				// this check only guards the cast.
				if(url_str != null)
				{
					u_stats = (url_stats)m_urlMap.get(url_str);
					// Each URL record repeats the complete, uncut SQL text, unlike the summary
					// record, which is capped at 4000 characters.
					out_strBuff.append("1");
					out_strBuff.append(COLUMN_DELIMITER);
					out_strBuff.append(m_sql);
					out_strBuff.append(COLUMN_DELIMITER);
					out_strBuff.append(url_str);
					out_strBuff.append(COLUMN_DELIMITER);
					out_strBuff.append(df.format(u_stats.duration / 1000.0));
					out_strBuff.append(COLUMN_DELIMITER);
					currentVar = new Integer(u_stats.executionCount);
					out_strBuff.append(currentVar.toString());
					out_strBuff.append(COLUMN_DELIMITER);
					out_strBuff.append(RECORD_DELIMITER);
					out_strBuff.append("\n");
				}
			}
		}
		out_str = out_strBuff.toString();
		return out_str;
	}

      //----------------
      // Static Methods
      //----------------

	/**
	 * dump all of the sqlHistoryHashmap data to output file 
	 */
	public static void flushSqlHashMap(HashMap sqlHistoryHashMap)
	{
		if(sqlHistoryHashMap == null)
		{
			return;
		}
		FileOutputStream sqlOutputFile = null;
		try
		{
			// Opened in append mode in the current working directory, so each flush adds records
			// to the end of the file instead of replacing it.
			sqlOutputFile = new FileOutputStream("sql_history.txt", true);
		}
		catch(FileNotFoundException e)
		{
			if(s_log.isDebugEnabled())
			{
				s_log.debug("error opening SQL History File", e);
			}
			// If the file cannot be opened, the map is returned without being cleared, so its
			// entries are kept for the next flush.
			return;
		}

		if(s_log.isDebugEnabled())
		{
			StringBuffer st = new StringBuffer("Flushing ");
			st.append(sqlHistoryHashMap.size());
			st.append(" statements to SQL History File");
			s_log.debug(st);
		}
		// Now we go through and write out all the items in the sqlHistoryHashMap
		synchronized(sqlHistoryHashMap)
		{
			Iterator i = sqlHistoryHashMap.keySet().iterator();
			String sql_str;
			StatementInfo stmt_info;
			while(i.hasNext())
			{
				sql_str = (String)i.next();
				stmt_info = (StatementInfo)sqlHistoryHashMap.get(sql_str); 
				if(stmt_info != null)
				{
					String out_str = stmt_info.getOutputString();
					try
					{
						// getBytes uses the platform default charset. A write error is logged,
						// and that entry stays in the map so the next flush writes it again.
						sqlOutputFile.write(out_str.toString().getBytes());
					}
					catch (IOException e)
					{
						s_log.error("error writing to SQL History File", e);
						continue;
					}
				}
				// Every entry is removed once written, so each flush writes only what was gathered
				// since the previous flush.
				i.remove();
			}
		}
		
		try
		{
			if(sqlOutputFile != null)
			{
				sqlOutputFile.close();
			}
		}
		catch (IOException e)
		{
			if(s_log.isDebugEnabled())
			{
				s_log.debug("error closing SQL History File", e);
			}
		}
	}

      //--------------------------
      //  Private Utility Classes
      //--------------------------

	/**
	 * Utility class used for storing information about the different URLs that a particular SQL statement has been executed from
	 */
	class url_stats   
	{
		long duration;    // duration of this SQL for this URL
		long m_timestamp;
		protected int executionCount;
		
		url_stats()
		{
			duration = 0;
			// The count starts at 1 because an entry is created only on an execution from that
			// URL.
			executionCount = 1;
		}
	}
  
	// log4j intialization
	private static final Category s_log = Category.getInstance(StatementInfo.class);  
}
