/*
 * Seeds a console host with a one-step job type whose step runs StageAgentPatchScript, and starts
 * a local agent on dbhost1's URL. It then queues the job and polls its execution status. The step
 * parameters aim the check at a path that does not exist yet and name a user the agent does not
 * run as. So the run must end with status 3 and the destination file must still be missing. The
 * console host and agent are started inside the test and stopped in its finally block.
 */
package oracle.sysman.emdrep.jobs.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.eml.app.ConsoleHost;

import org.junit.Test;

/**
 * StageAgentPatchScript run as a job's step on dbhost1's agent: it checks on the agent whether the patch script is
 * there, and copies it there when it is not.
 */
public class StageAgentPatchScriptTest
{
    /**
     * Returns the environment variable, or the default when it is unset or empty; used for the
     * PostgreSQL host and port.
     */
    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    /**
     * Returns the first column of the query's first row as text, or null when there is no row; the
     * result set is closed either way.
     */
    private static String one(Statement st, String sql) throws Exception
    {
        try (ResultSet rs = st.executeQuery(sql))
        {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void aCheckTheAgentRefusesFailsTheStepAndCopiesNothing() throws Exception
    {
        File agentDir = Files.createTempDirectory("agent").toFile();
        File source = File.createTempFile("patch", ".pl");
        File dest = new File(agentDir, "patch.pl");
        // SQL expression for the job type's id, the MD5 digest of the type name decoded to bytes;
        // it is spliced into every seed row so they all share one key.
        String type = "decode(md5('StagePatchScript'), 'hex')";
        StringBuilder params = new StringBuilder();
        // the check (exit 0: the script is not there), the copy, as a user the agent does not run as
        String[][] p = { { "remoteCommand", "/usr/bin/test" }, { "args", "!,-e," + dest }, { "executeSynchronous", "true" },
                         { "targetName", "dbhost1.example.com" }, { "targetType", "host" }, { "username", "nobody-here" },
                         { "password", "unused" }, { "sourceType", "file" }, { "sourceFile", source.getPath() },
                         { "destFile", dest.getPath() } };
        // Builds a VALUES list with one tuple per parameter: type id, step Stage, name, parameter
        // type 1 and value. The first tuple gets no leading comma because the builder is still
        // empty.
        for (String[] v : p)
            params.append(params.length() == 0 ? "" : ", ").append("(" + type + ", 'Stage', '" + v[0] + "', 1, '" + v[1] + "')");
        // The seed rows register the command name against the class, then add the job type, its
        // one-step plan, the step parameters and the STAGE job; they are passed to start so they
        // are in the repository for the run.
        ConsoleHost.start("insert into mgmt_job_commands values ('stageAgentPatchScript', '" + StageAgentPatchScript.class.getName() + "', 1)",
                          "insert into mgmt_job_type_info (job_type_id, job_type, agent_bound) values (" + type + ", 'StagePatchScript', 1)",
                          "insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name) values ("
                          + type + ", 'Stage', 1, 1, 'stageAgentPatchScript')",
                          "insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value) values " + params,
                          "insert into mgmt_job (job_id, job_name, job_owner, job_type) values (decode(md5('STAGE'), 'hex'), 'STAGE', 'SYSMAN', "
                          + "'StagePatchScript')");
        // The agent serves from agentDir and is given the console's fxferrecv URL.
        AgentStandIn agent = new AgentStandIn(0, agentDir, ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            // Points dbhost1's targets at the local agent so the step is sent there.
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            // Inserting an execution row for STAGE queues the job; its id comes back as hex for
            // the poll below.
            String exec = one(st, "insert into mgmt_job_exec_summary (job_id) values (decode(md5('STAGE'), 'hex')) returning rawtohex(execution_id)");
            String status = null;
            // Polls every 500 ms while the status is absent, 1 or 2, for at most 120 reads: about
            // a minute.
            for (int i = 0; i < 120 && (status == null || "1".equals(status) || "2".equals(status)); i++, Thread.sleep(500))
                status = one(st, "select status from mgmt_job_exec_summary where execution_id = hextoraw('" + exec + "')");
            assertEquals("3", status);
            // The destination must not exist, proving that no copy was made.
            assertFalse(dest.exists());
        }
        finally
        {
            // The agent is stopped before the console host, pass or fail.
            agent.stop();
            ConsoleHost.stop();
        }
    }
}
