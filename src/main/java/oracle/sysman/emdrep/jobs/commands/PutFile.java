package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is one of the commands exposed as part of the EM remote operation/job framework.
 * It puts a file or blob on a management agent.
 *
 *	Parameters:
 *
 *		Target name - the name of the target where the upload will occur
 *		Target type  - the type of target where the upload will occur
 *		SourceType - "file" [with sourceFile attribute], "inline" [with contents attribute],
 *		             "sql" [with sqlType and accessSql attributes], "largeParam" [with sourceParam attribute]
 *		SourceFile - this is the path to the file to be uploaded, for file sourceType
 *		Contents - actual contents to be uploaded for inline sourceType
 *		SourceParam - name of a large job parameter to upload
 *		DestFile - the path to the file to be written on the target
 *		User Name - user name for agent storage
 *		Password - password for agent storage
 *
 *	Exit parameters: none
 */
public class PutFile implements CommandExecutor, LongRunningCommand
{
	/**
	 * Category to use for logging.
	 */
	private static final Category s_log = Category.getInstance("em.jobs");

	// parameter names for upload
	public static final String SOURCETYPE_PARAM = "sourceType";
	public static final String TARGETNAME_PARAM = "targetName";
	public static final String TARGETTYPE_PARAM = "targetType";
	public static final String SOURCEFILE_PARAM = "sourceFile";
	private static final String SQLTYPE_PARAM = "sqlType";
	private static final String ACCESSSQL_PARAM = "accessSql";
	public static final String DESTFILE_PARAM = "destFile";
	public static final String USERNAME_PARAM = "username";
	private static final String PASSWORD_PARAM = "password";
	private static final String CONTENTS_PARAM = "contents";
	private static final String SOURCEPARAM_PARAM = "sourceParam";
	protected static final String SUBSTITUTE_LARGE_PARAM = "substituteLargeParam";

	// parameter input values
	private String m_sourceType = null;
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_sourceFile = null;
	private String m_sqlType = null;
	private String m_accessSql = null;
	private String m_destFile = null;
	private String m_userName = null;
	private String m_password = null;
	private String m_contents = null;
	private String m_sourceParam = null;
	boolean m_substituteLargeParam = false;

	// values for the source type and sql type parameters
	public static final String SOURCETYPE_FILE = "file";
	public static final String SOURCETYPE_SQL = "sql";
	public static final String SOURCETYPE_INLINE = "inline";
	public static final String SOURCETYPE_LARGE_PARAM = "largeParam";
	public static final String SQLTYPE_BLOB = "blob";
	public static final String SQLTYPE_CLOB = "clob";

	/**
	 * Validates the runtime parameters.
	 * @param manager CommandManager instance.
	 * @param commandParameters Command parameters.
	 * @param output Used to return a string describing the problem if validation
	 * fails.
	 * @return A non-zero value if validation fails.
	 */
	private int validateRuntimeParameters(CommandManager manager, HashMap commandParameters, String[] output)
	{

		if ((m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_sourceType = CommandHelper.getStringParam(commandParameters, SOURCETYPE_PARAM, output)) == null)
		{
			return 1;
		}
		if (m_sourceType.equals(SOURCETYPE_SQL))
		{
			if ((m_sqlType = CommandHelper.getStringParam(commandParameters, SQLTYPE_PARAM, output)) == null)
			{
				return 1;
			}
			else
			{
				m_sqlType = m_sqlType.toLowerCase();
				if (!(m_sqlType.equals(SQLTYPE_CLOB) || m_sqlType.equals(SQLTYPE_BLOB)))
				{
					output[0] = "Invalid value for sqlType";
					return 2;
				}
			}
			if ((m_accessSql = CommandHelper.getStringParam(commandParameters, ACCESSSQL_PARAM, output)) == null)
			{
				return 1;
			}
		}
		else if (m_sourceType.equals(SOURCETYPE_FILE))
		{
			if ((m_sourceFile = CommandHelper.getStringParam(commandParameters, SOURCEFILE_PARAM, output)) == null)
			{
				return 1;
			}
		}
		else if (m_sourceType.equals(SOURCETYPE_INLINE))
		{
			if ((m_contents = CommandHelper.getStringParam(commandParameters, CONTENTS_PARAM, output)) == null)
			{
				return 1;
			}
		}
		else if (m_sourceType.equals(SOURCETYPE_LARGE_PARAM))
		{
			if ((m_sourceParam = CommandHelper.getStringParam(commandParameters, SOURCEPARAM_PARAM, output)) == null)
			{
				return 1;
			}
			String substituteLargeParam = (String) commandParameters.get (SUBSTITUTE_LARGE_PARAM);
			if (substituteLargeParam != null)
				m_substituteLargeParam = substituteLargeParam.equalsIgnoreCase("true");	
		}
		else
		{
			// invalid source type
			output[0] = "Invalid type for source type";
			return 2;
		}

		if (
			(m_destFile = CommandHelper.getStringParam(commandParameters, DESTFILE_PARAM, output)) == null)
		{
			return 1;
		}
		if ((m_userName = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output)) == null)
		{
			output[0] = "Missing credentials (username or password)";
			return 1;
		}
		if ((m_password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output)) == null)
		{
			output[0] = "Missing credentials (username or password)";
			return 1;
		}
		return 0;
	}

	/** 
	 * Implements the main processing of the command.
	 * @param commandName Command name.
	 * @param commandParameters Command parameters.
	 * @param cm CommandManager instance.
	 * return Integer array with 2 elements: job status code and job exit code.
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager cm)
	{

		if (s_log.isInfoEnabled())
			s_log.info("remoteOp: IN putFile");
		// get the command parameters *
		String[] output = new String[] {""};
		int errCode = validateRuntimeParameters(cm, commandParameters, output);
		if (errCode > 0)
		{
			try
			{
				cm.writeOutput(output[0]);
			}
			catch (SQLException e)
			{

			}
			if (s_log.isInfoEnabled())
				s_log.info("putFile: Aborting, insufficient/invalid params");
			return new int[] { 3, errCode };
		}
		if (s_log.isInfoEnabled())
			s_log.info("putFile: validated parameters");

		try
		{
			
		if (s_log.isInfoEnabled())
		{
			s_log.info("putFile: sourceType " + m_sourceType);
			s_log.info("putFile: destination file " + m_destFile);
		}

		int exitCode = -1;
		if(m_sourceType.equals(SOURCETYPE_FILE))
		{
			exitCode = cm.putFile(m_targetName, m_targetType, m_sourceFile, m_destFile, m_userName, m_password);
		}
		else if (m_sourceType.equals(SOURCETYPE_INLINE))
		{
			// guaranteed to have contents
			ByteArrayInputStream is = null;
			try
			{
				is = new ByteArrayInputStream(m_contents.getBytes("UTF8"));
				exitCode =
					cm.putFile(m_targetName, m_targetType, is, is.available(), m_destFile, m_userName, m_password);
			}
			finally
			{
				try
				{
					if (is != null)
						is.close();
				}
				catch (java.io.IOException e)
				{
				}
			}

		}
		else if (m_sourceType.equals(SOURCETYPE_SQL))
		{
			CallableStatement stmt = null;
			Connection conn = null;
			OracleResultSet rs = null;
			InputStream is = null;
			try
			{
				s_log.debug("putfile: access sql is " + m_accessSql);

				conn = cm.getConnection();
				stmt = conn.prepareCall(m_accessSql);
				rs = (OracleResultSet) stmt.executeQuery();

				if (rs.next())
				{
					long len = 0;

					if (m_sqlType.equalsIgnoreCase(SQLTYPE_CLOB))
					{
						CLOB clob = rs.getCLOB(1);
						is = clob.getAsciiStream();
						len = clob.length();
					}
					else
					{
						BLOB blob = rs.getBLOB(1);
						is = blob.getBinaryStream();
						len = blob.length();
					}
					exitCode = cm.putFile(m_targetName, m_targetType, is, len, m_destFile, m_userName, m_password);
				}
				else
				{
					// no row returned from SQL
					cm.writeOutput("SQL query returned no rows");
					return new int[] { 4, 1 };
				}
			}
			finally
			{
				JDBCUtil.close(conn, stmt, rs);
				try
				{
					if (is != null)
						is.close();
				}
				catch (java.io.IOException e)
				{
				}
			}

		}
		else if (m_sourceType.equals(SOURCETYPE_LARGE_PARAM))
		{
			InputStream is = null;
			try
			{
				oracle.sysman.emdrep.jobs.CommandManager mgrImpl = (oracle.sysman.emdrep.jobs.CommandManager) cm;
				is = mgrImpl.getLargeParamInputStream(m_sourceParam, null, null, m_substituteLargeParam);
				if (is == null)
				{
					cm.writeOutput("Large parameter " + m_sourceParam + " not found");
					return new int[] { 3, 2 };
				}
				else
				{
					// successful
					if (s_log.isDebugEnabled())
					{
						s_log.debug("putFile: streaming large param " + m_sourceParam);
					}
					exitCode = cm.putFile(m_targetName, m_targetType, is, -1, m_destFile, m_userName, m_password);
				}
			}
			finally
			{
				if (is != null)
					is.close();
			}
		}

		// Call the setTargetOutParameters
		CommandHelper.setTargetOutParameters(cm, commandParameters); 
			
		if (s_log.isInfoEnabled())
			s_log.info("PutFile: exit code " + exitCode);

		return 
			new int[] 
			              {
				(exitCode == 0) ? 5
								: 4,
								exitCode };

		}
		catch (RemoteOperationException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("putfile:", e);
			CommandHelper.writeOutput(cm, e.toString());
			return new int[] { 3, 4 };
		}
		catch (CommException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("putfile:", e);
			return cm.handleCommException(e);
		}
		catch (SQLException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("putfile:", e);
			CommandHelper.writeOutput(cm, e.toString());
			return new int[] { 3, 7 };
		}
		catch (java.io.IOException e)
		{
			if (s_log.isInfoEnabled())
				s_log.info("putfile:", e);
			CommandHelper.writeOutput(cm, e.toString());
			return new int[] { 3, 6 };
		}
	}

}
