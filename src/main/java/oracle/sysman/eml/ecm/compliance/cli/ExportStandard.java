/*
 * Command-line tool that writes one compliance standard, picked by author, name and version, from
 * the repository database into a new XML file. main expects exactly five arguments: home
 * directory, author, name, version and output path. It reads the user, password and connect
 * descriptor from the home directory and opens a thin JDBC connection. It rejects an output path
 * that is a directory or already exists, then hands a buffered stream over the new file to
 * exportStandard. exportStandard delegates the writing to ExportConfigStd. Failures are logged
 * rather than thrown, and the connection is closed in the finally block.
 */
package oracle.sysman.eml.ecm.compliance.cli;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;
import oracle.sysman.eml.ecm.compliance.parser.ExportConfigStd;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

public class ExportStandard
{
  private static Category s_log=Category.getInstance(ExportStandard.class.getName());
	
/////////////////////////////////////////
// ---- exportStandard            ----
/////////////////////////////////////////
  public static void exportStandard(Connection conn,String stdAuthor,String stdName,String stdVersion,BufferedOutputStream xmlStream)
    throws Exception
{
  ExportConfigStd ecs=new ExportConfigStd();
  ecs.exportStandard(conn, stdAuthor, stdName, stdVersion,xmlStream);
  // The caller closes only the underlying FileOutputStream, never this buffered wrapper, so
  // without this flush the bytes still held in the buffer would be lost from the file.
  xmlStream.flush();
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
		if (args.length != 5)
		{
			s_log.error("STANDARD: Export failed: Incorrect number of parameters.");
			return;
		}

		final String oracleHome = args[0];
		final String stdAuthor = args[1];
		final String stdName = args[2];
		final String stdVersion = args[3];
		final String stdPath = args[4];

		// The array is read by position: index 0 is the user name, 1 the password and 2 the
		// connect descriptor appended to the thin URL below.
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
			///// IF PATH PARAM IS A DIRECTORY OR FILE EXISTS ////
			//// EXIT WITH ERROR MSG                        ////
			//////////////////////////////////////////////////////
  		
			File stdPathFile = new File(stdPath);
			// These checks run after the connection is opened, so a rejected path still leaves a
			// connection for the finally block to close.
			if (stdPathFile.isDirectory())
			{
				s_log.error("STANDARD: Cannot be a directory: " + stdPath);
				return;
			}
			else if (stdPathFile.exists())
			{
				s_log.error("STANDARD: File already exists: " + stdPath);
				return;
			}
  		
			//////////////////////////////////////////////////////
			//// EXPORT THE STANDARD                        ////
			//////////////////////////////////////////////////////
			FileOutputStream fs = null;
			try
			{
				fs = new FileOutputStream(stdPathFile);
  			
				exportStandard(conn,stdAuthor, stdName, stdVersion, new BufferedOutputStream(fs));
  			
				// Closed on every path; after an exception the stream is closed and the
				// partial file is removed.
				fs.close();
				fs = null;
			}
			catch (Exception e)
			{
				// fs is null here either when the FileOutputStream could not be opened, so no file
				// exists to delete, or after the normal close has already run.
				if (fs != null)
				{
					try
					{
						fs.close();
					}
					catch (Exception closeEx)
					{
					}
					stdPathFile.delete();
				}
				// Export errors are logged and swallowed, so main ends normally and the process
				// gives no error result.
				s_log.error("STANDARD: Export Failed for: " + stdAuthor + "." + stdName + "." +
				stdVersion + " Exception: " + e.getMessage());
			}
		}
		catch (SQLException e)
		{
			// Only driver registration and connecting can reach this handler, since export errors
			// are caught by the inner catch.
			s_log.error("STANDARD: Export failed: " + ComplianceJspUtil.getMessageAndStackTrace(e));
			return;
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}
}
