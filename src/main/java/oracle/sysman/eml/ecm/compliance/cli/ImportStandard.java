/*
 * Command-line tool that loads compliance standards from XML files into the repository database.
 * main expects two arguments, the home directory and a path, and reads the connection details from
 * the home directory. If the path is a directory, main tries every entry ending in ".xml";
 * otherwise it tries the single named file. Each file goes through importStandard, which runs
 * ConfigStdParser inside one transaction with autocommit turned off. That transaction commits on
 * success and is rolled back otherwise. A failed file is logged and the loop moves on. The
 * connection is closed when the run ends.
 */
package oracle.sysman.eml.ecm.compliance.cli;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;
import oracle.sysman.eml.ecm.compliance.parser.ConfigStdParser;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

public class ImportStandard
{
  private static Category s_log=Category.getInstance(ImportStandard.class.getName());

/////////////////////////////////////////
// ---- importStandard            ----
/////////////////////////////////////////
public static void importStandard(Connection conn,BufferedInputStream xmlStream)
throws Exception
{
	// Saved so the connection's previous mode can be put back once this standard is imported,
	// because main reuses the same connection for every file.
	boolean prevAutoCommit = conn.getAutoCommit();

	// With autocommit off, all rows the parser writes for one standard are committed or rolled
	// back together.
	conn.setAutoCommit(false);

	ConfigStdParser csp = new ConfigStdParser();
	// The flag stays false if parsing or the commit throws, so the finally block rolls back
	// exactly the failed cases while the exception still propagates to the caller.
	boolean a_commited = false;

	try
	{
		csp.parseStdXML(conn, xmlStream);

		conn.commit();
		a_commited = true;
	}
	finally
	{
		if (!a_commited)
		{
			JDBCUtil.forceTransactionRollback(conn);
		}
	}

	// Reached only after a successful commit; when parsing fails, the exception leaves the method
	// before this point.
	try
	{
		// A failure here is only logged, so an import that already committed is not reported as
		// failed.
		conn.setAutoCommit(prevAutoCommit);
	}
	catch(Throwable t)
	{
		// Just log error...
  		s_log.error("STANDARD: Internal Error: Failed to set autocommit mode back to " + prevAutoCommit +
		" for repository connection when trying to import Standard." +
		ComplianceJspUtil.getMessageAndStackTrace(t));
	}
}


/////////////////////////////////////////
// -------- main method  --------------
/////////////////////////////////////////
	public static void main(final String args[])
	{
		Connection conn = null;

		// initialize logger 
		
		BasicConfigurator.configure();
		//////////////////////////////////////////
		/////    Parse Command Line         //////
		//////////////////////////////////////////
		if (args.length != 2)
		{
			s_log.error("STANDARD: Import failed: Incorrect number of parameters.");
			return;
		}

		final String oracleHome = args[0];
		final String stdPath = args[1];

		final String[] connectInfo = ComplianceJspUtil.readDBConnectionInfo(oracleHome);

		final String userName = connectInfo[0];
		final String passwd = connectInfo[1];
		final String connectDescriptor = connectInfo[2];

		/////////////////////////////////////////////
		//////     CONNECT TO THE DATABASE    //////
		/////////////////////////////////////////////
		try
		{
  		
			DriverManager.registerDriver(new OracleDriver());

			final String connStr = "jdbc:oracle:thin:@" + connectDescriptor;

			conn = DriverManager.getConnection(connStr, userName, passwd);

  		
			//////////////////////////////////////////////////////
			///// IF PATH PARAM DOES NOT EXIST                ////
			//// EXIT WITH ERROR MSG                        ////
			//////////////////////////////////////////////////////
  		
			File stdPathFile = new File(stdPath);

			// A missing path ends the run before any file is read; the connection is still closed
			// by the finally block.
			if (!stdPathFile.exists())
			{
				s_log.error("STANDARD: File does not exist: " + stdPath);
				return;
			}

			String [] fileList = null;

			if (stdPathFile.isDirectory())
			{
				// list() gives bare entry names relative to the directory, which is why the loop
				// resolves them against stdPathFile.
				fileList = stdPathFile.list();
			}
			else
			{
				// A single file is wrapped in a one-element array so the same loop handles both
				// cases; its absolute path is used, so the directory check in the loop leaves it
				// as is.
				fileList = new String[1];
				fileList[0] = stdPathFile.getAbsolutePath();
			}
  		
			//////////////////////////////////////////////////////
			//// IMPORT THE STANDARD FILE(S)                ////
			//////////////////////////////////////////////////////

			String fileName = null;

			for (int ndx = 0; ndx < fileList.length; ndx++)
			{
  				/////////////////////////////////////////////////////////
				//// SKIP FILENAMES THAT DO NOT END IN .XML AND LOG ////
				///// DEBUG MSG                                    //////
				/////////////////////////////////////////////////////////
				fileName = fileList[ndx];
  			
				// The suffix test is case-sensitive and also applies to a single named file:
				// "std.XML" or "std.txt" given directly is skipped, with a log line only when
				// debug is on.
				if (!fileName.endsWith(".xml"))
				{
					if (s_log.isDebugEnabled())
					{
						s_log.debug("STANDARD: Skipping File: " + fileName);
					}
				}
				else
				{
					/////////////////////////////////////////////////////
					/// ATTEMPT TO IMPORT FILE. IF IMPORT FAILS       ///
					/// LOG ERROR MSG.                                ///
					/////////////////////////////////////////////////////
  				
					try
					{
						// directory listings hold bare names, resolve them against the directory
						File stdFile = stdPathFile.isDirectory() ? new File(stdPathFile, fileName) : new File(fileName);
						// Each file is imported and committed separately; a failure is logged and
						// the loop goes on to the next file. The input stream is closed afterwards.
						BufferedInputStream xmlStream = new BufferedInputStream(new FileInputStream(stdFile));
						try
						{
							importStandard(conn, xmlStream);
						}
						finally
						{
							xmlStream.close();
						}
					}
					catch (Exception e)
					{
						s_log.error("STANDARD: Parsing failed for file: " +
						fileName + "Exception: " + e.getMessage());
					}
				}
			}
		}
		catch (SQLException e)
		{
			// Only driver registration and connecting land here, because per-file errors, SQL ones
			// included, are caught inside the loop.
			s_log.error("STANDARD: Import failed: " + ComplianceJspUtil.getMessageAndStackTrace(e));
			return;
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}
}
