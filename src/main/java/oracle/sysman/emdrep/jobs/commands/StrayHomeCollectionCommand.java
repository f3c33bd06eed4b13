/*
 * Runs a job command that reads, from the repository, the distinct homes listed as missing targets
 * for one host and passes them, with a script and an agent location, to a remote operation run
 * through that host's agent. executeCommand takes a connection from the CommandManager and turns
 * off autocommit. It checks the required parameters and credentials, gathers the homes with
 * executeQuery, builds the argument array and runs the remote operation with the perl location as
 * the program. Each outcome is reported through writeToLog, which logs to the category, writes to
 * the manager's output or error writer and then commits the connection. executeCommand returns a
 * two-element status array chosen by the outcome and closes the connection in finally.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StrayHomeCollectionCommand implements CommandExecutor
{

    /**
     * Category used for all log output; every message logged here is prefixed with
     * PREFIX_FOR_LOGGING.
     */
    private static final Category s_log = Category.getInstance("em.collections");

    /**
     * Exit value of the remote operation that counts as success; any other exit value leads to the
     * failure status.
     */
    private static int SUCCESS_CODE = 0;

    private static final String PREFIX_FOR_LOGGING = "StrayHomeCollectionCommand: ";

    /**
     * Keys into the command parameter map; isParamValid tests the same strings written as
     * literals.
     */
    private static final String PERLLOC = "perlloc";

    private static final String AGENTLOC = "agentloc";

    private static final String SCRIPT = "script";

    private static final String SCRIPT2 = "script2";

    private static final String TARGET_TYPE = "TargetType";

    private static final String TARGET_NAME = "TargetName";

    private static final String USER_NAME = "UserName";

    private static final String PASSWORD = "Password";

    /**
     * The single placeholder is bound to the host name, and DISTINCT makes each home appear once
     * even when several missing targets share it.
     */
    private static final String SQL_HOMELIST = "select DISTINCT HOME from MGMT$MISSING_TARGETS WHERE host_name = ?";

    /**
     * Collects the first column of every row as a string, in result order. Returns null without
     * touching the connection when sql is null or empty, and otherwise a list that may be empty. A
     * SQLException reaches the caller only after the statement and result set are closed.
     */
    private static ArrayList executeQuery(Connection conn, String sql, String parameter)
            throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ArrayList values = new ArrayList();
        if (null == sql || "".equals(sql))
        {
            s_log.info(StrayHomeCollectionCommand.PREFIX_FOR_LOGGING
                    + "sql query passed to executeQuery is empty or null");
            return null;
        }
        try
        {
            stmt = conn.prepareStatement(sql);
            // With a null parameter nothing is bound, so the statement must then have no
            // placeholders.
            if (null != parameter)
            {
                stmt.setString(1, parameter);
            }
            rs = stmt.executeQuery();
            if (rs != null)
            {
                while (rs.next())
                {
                    values.add(rs.getString(1));
                }
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        // Shrinks the list's capacity to the number of rows read.
        values.trimToSize();
        return values;
    }

    /**
     * True only when script, agent location, target type, target name and perl location are all
     * non-null; the values themselves are not inspected, and credentials are checked separately in
     * executeCommand.
     */
    private boolean isParamValid(HashMap cmdParams)
    {
        boolean paramFlag = true;
        if ((cmdParams.get("script") == null) || (cmdParams.get("agentloc") == null)
                || (cmdParams.get("TargetType") == null) || (cmdParams.get("TargetName") == null)
                || (cmdParams.get("perlloc") == null))
        {
            paramFlag = false;
        }
        return paramFlag;
    }

    public int[] executeCommand(String commandName, HashMap commandParameters,
            CommandManager manager)
    {
        int[] status = null;
        OracleConnection connection = null;
        String lineSeparator = TrackUtilities.getLineSeparator();
        try
        {
            connection = (OracleConnection) manager.getConnection();
            try
            {
                // If this fails the problem is only logged, and the command continues in whatever
                // commit mode the connection already has.
                connection.setAutoCommit(false);
            }
            catch (Throwable ignore)
            {
                writeToLog("Failed to set the connection autocommit to false", true, null, manager,
                        connection);
            }
            // The parameter check runs before the credential check, so a request missing both
            // reports only the parameter problem.
            if (!isParamValid(commandParameters))
            {
                // Absent values appear as "null" in the text, because string concatenation prints
                // a null reference that way.
                writeToLog("Input parameters are invalid/incomplete." + lineSeparator
                        + "Agent Location:"
                        + (String) commandParameters.get(StrayHomeCollectionCommand.AGENTLOC)
                        + lineSeparator + "Perl Location:"
                        + (String) commandParameters.get(StrayHomeCollectionCommand.PERLLOC)
                        + lineSeparator + "Target Name:"
                        + (String) commandParameters.get(StrayHomeCollectionCommand.TARGET_NAME)
                        + lineSeparator + "Target Type:"
                        + (String) commandParameters.get(StrayHomeCollectionCommand.TARGET_TYPE)
                        + lineSeparator + "Script: " + lineSeparator
                        + (String) commandParameters.get(StrayHomeCollectionCommand.SCRIPT)
                        + (String) commandParameters.get(StrayHomeCollectionCommand.SCRIPT2)
                        + lineSeparator, true, null, manager, connection);
                status = new int[] { 4, 2 };
            }
            else if ((commandParameters.get(StrayHomeCollectionCommand.USER_NAME) == null)
                    || commandParameters.get(StrayHomeCollectionCommand.PASSWORD) == null)
            {
                writeToLog("Host username/password are not set. Set the Preferred Credentials.",
                        true, null, manager, connection);
                status = new int[] { 4, 2 };
            }
            else
            {
                String perl = (String) commandParameters.get(StrayHomeCollectionCommand.PERLLOC);
                String agent = (String) commandParameters.get(StrayHomeCollectionCommand.AGENTLOC);
                String host = (String) commandParameters.get(StrayHomeCollectionCommand.TARGET_NAME);
                String targetType = (String) commandParameters
                        .get(StrayHomeCollectionCommand.TARGET_TYPE);
                String username = (String) commandParameters
                        .get(StrayHomeCollectionCommand.USER_NAME);
                String password = (String) commandParameters
                        .get(StrayHomeCollectionCommand.PASSWORD);
                String[] paramArray = null;
                // The target name doubles as the host name bound into SQL_HOMELIST.
                ArrayList homelist = executeQuery(connection, SQL_HOMELIST, host);
                // script, agent location, then every home found for the host
                paramArray = new String[2 + homelist.size()];
                paramArray[0] = ((String) commandParameters
                        .get(StrayHomeCollectionCommand.SCRIPT));
                paramArray[1] = new String(agent);
                // Homes start at index 2; with homes A and B the array is {script, agent, A, B}.
                for (int i = 0; i < homelist.size(); i++)
                {
                    paramArray[i + 2] = ((String) homelist.get(i));
                }
                // The agent URL is looked up for this host and target type, and the remote
                // operation runs the perl program with paramArray under the supplied username and
                // password.
                EMDClient client = EMDClient.createRemoteEMDClient(AddSimpleTarget.getEmdUrl(
                        connection, host, targetType));
                RemoteOperationResult results = client.remoteOperation(username, password, perl,
                        paramArray, "");
                int cmdCode = results.getExitVal();
                // The command output becomes the reported text in both the success and the failure
                // branch.
                String errMsg = results.getOutput();
                if (cmdCode == StrayHomeCollectionCommand.SUCCESS_CODE)
                {
                    // Success is logged at debug level and goes to the output writer, not the
                    // error writer.
                    writeToLog("Successfully Executed" + lineSeparator + errMsg, false, null,
                            manager, connection);
                    status = new int[] { 5, 0 };
                }
                else
                {
                    writeToLog("Operation Failed." + lineSeparator + errMsg, true, null, manager,
                            connection);
                    status = new int[] { 4, 4 };
                }
            }
        }
        catch (RemoteOperationException e)
        {
            // A null message makes writeToLog report only the exception's message, and nothing at
            // all when that is null too; both remote failures return the same pair as a non-zero
            // exit value.
            writeToLog(null, true, e, manager, connection);

            status = new int[] { 4, 4 };
        }
        catch (CommException e)
        {
            writeToLog(null, true, e, manager, connection);

            status = new int[] { 4, 4 };
        }
        catch (SQLException e)
        {
            // Any SQLException thrown inside the try, including one from the home query, ends here
            // with its own status pair.
            writeToLog("Error executing SQL statement", true, e, manager, connection);

            status = new int[] { 3, 7 };

        }
        finally
        {
            // Runs on every path, including unchecked exceptions, after every writeToLog call has
            // already committed.
            JDBCUtil.close(connection);
        }

        return status;
    }

    /**
     * Joins message and the throwable's message with the line separator; for example "Operation
     * Failed." and "timeout" become "Operation Failed.<separator>timeout". When both are null it
     * returns without logging, writing or committing.
     */
    private void writeToLog(String message, boolean isError, Throwable t, CommandManager manager,
            OracleConnection connection)
    {
        String msgFromThrowable = (t != null && t.getMessage() != null) ? t.getMessage() : null;
        if (message == null && msgFromThrowable == null)
        {
            return;
        }
        if (message != null)
        {
            if (msgFromThrowable != null)
            {
                message = message + TrackUtilities.getLineSeparator() + msgFromThrowable;
            }
        }
        else
        {
            message = msgFromThrowable;
        }
        // Logging errors are swallowed so that reporting never changes the command's status.
        try
        {
            if (isError)
            {
                if (t != null)
                {
                    s_log.error(StrayHomeCollectionCommand.PREFIX_FOR_LOGGING + message, t);
                }
                else
                {
                    s_log.error(StrayHomeCollectionCommand.PREFIX_FOR_LOGGING + message);
                }
            }
            else
            {
                s_log.debug(StrayHomeCollectionCommand.PREFIX_FOR_LOGGING + message);
            }
        }
        catch (Throwable ignore)
        {
        }

        Writer writer = null;
        try
        {
            // isError chooses the error writer over the output writer; each call gets, writes,
            // flushes and closes its own writer.
            writer = (isError ? manager.getErrorWriter(connection) : manager
                    .getOutputWriter(connection));
            writer.write(message);
        }
        catch (Throwable ignore)
        {
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.flush();
                    writer.close();
                }
            }
            catch (Throwable ignore)
            {
            }
            try
            {
                // The commit runs even when writing failed, and it commits all pending work on the
                // connection, not only this message.
                if (connection != null)
                {
                    connection.commit();
                }
            }
            catch (Throwable ignore)
            {
            }
        }
    }
}
