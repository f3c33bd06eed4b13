/*
 * Starts a remote operation asynchronously on a target, then suspends the job until a bounceAgent
 * event for that target's agent URL arrives or the suspendTimeout parameter runs out.
 * executeCommand forces asynchronous mode, validates through the inherited
 * validateRuntimeParameters, looks up the target's emd_url with getEmdUrl, commits an event
 * association for this execution, runs the inherited remote operation and last asks the manager to
 * suspend. Each failure becomes a {3, n} pair with a message in the job output.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Runs a remote operation asynchronously, then suspends the job until the
// bounceAgent event, with its own suspension timeout
public class ExecAndSuspend extends RemoteOp
{
    // Logging categories
    private static final Category s_log = Category.getInstance("em.jobs");
    
    // Parameter names
    private static final String SUSPENDTIMEOUT_PARAM      = "suspendTimeout";

    // Internal storage
    private int m_suspendTimeout = 0;

    /**
     * Reads emd_url for the target name and type set during validation; returns null when no row
     * matches or the column is null, and closes statement and result set in the finally block.
     */
    private String getEmdUrl(Connection conn) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            String sql = "SELECT emd_url FROM MGMT_TARGETS WHERE target_name=? AND target_type=?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            rs = stmt.executeQuery();
            if (!rs.next())
            {
                return null;
            }
            String emdUrl = rs.getString(1);
            return emdUrl;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    // all issues are encoded in errcode/output
    @Override
    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        s_log.info("execAndSuspend: IN executeCommand");

        // Only validation fills output; it has no initial value here.
        String[] output = new String[1];

        // default to asynch
        commandParameters.put("executeSynchronous", "false");
        // Both edits change the caller's map in place and come before validation, so the inherited
        // checks see an asynchronous request with no outputType.
        commandParameters.remove("outputType");

        s_log.info("timeout is "+commandParameters.get(SUSPENDTIMEOUT_PARAM));
        // A missing suspendTimeout gives 0, which is passed unchanged to suspendJob.
        m_suspendTimeout = CommandHelper.getIntParam(commandParameters, SUSPENDTIMEOUT_PARAM, 0);

        // validate all parameters
        int errCode = this.validateRuntimeParameters(manager, commandParameters, output);
        if (errCode > 0)
        {
            CommandHelper.writeOutput(manager, output[0]);
            s_log.info("execAndSuspend: Aborting, insufficient params");
            return new int[] { 3, errCode };
        }

        s_log.info("execAndSuspend: validated parameters");

        Connection conn = null;
        int[] rv;

        try
        {
            conn = manager.getConnection();

            // early return for invalid case, target does not exist
            String emdUrl = getEmdUrl(conn);
            // this might return string length < 1
            if (emdUrl == null || emdUrl.length()==0)
            {
                CommandHelper.writeOutput(
                    manager,
                    "Invalid target (" + m_targetName + "," + m_targetType + "), null url");
                s_log.info("execAndSuspend: Aborting, invalid target name (emd_url is null)");
                return new int[] { 3, 0 };
            }

            // associate the event
            String[] paramNames = { "emdUrl" };
            String[] paramValues = { emdUrl };
            // The same names and values are reused in suspendJob, so the suspension waits on
            // exactly the event associated here.
            JobEngine.instance().associateEventWithExecution(
                conn,
                manager.getExecutionId(),
                "bounceAgent",
                paramNames,
                paramValues);
            // Committing and closing before the remote call stores the association before the
            // operation starts, and no connection is held while the job waits.
            conn.commit();
            conn.close();
            conn = null;

            // Inherited overload that performs the remote operation with the adjusted parameters.
            executeCommand(manager, commandParameters);
            ((oracle.sysman.emdrep.jobs.CommandManager)manager).setAsyncOpRequested(false);

            // Suspension is requested only after the remote call returns normally; any exception
            // skips it.
            manager.suspendJob("bounceAgent", paramNames, paramValues, m_suspendTimeout);
            rv = new int[] { 5, 0 };
        }
        catch (IOException e)
        {
            // IOException, RemoteOperationException, CommException and SQLException map to details
            // 6, 4, 5 and 7; each writes its message to the job output first.
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.getMessage());
            rv = new int[] { 3, 6 };
        }
        catch (RemoteOperationException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.getErrMsg());
            rv = new int[] { 3, 4 };
        }
        catch (CommException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.toString());
            rv = new int[] { 3, 5 };
        }
        catch (SQLException e)
        {
            s_log.info("execAndSuspend:", e);
            CommandHelper.writeOutput(manager, e.toString());
            rv = new int[] { 3, 7 };
        }

        return rv;
    }

}
