package oracle.sysman.emdrep.jobs;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.emagent.AgentStandIn;
import oracle.sysman.eml.app.ConsoleHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job system as a user meets it: a job stored in the repository (an OS command on dbhost1) is
 * picked up by the server's dispatcher once its execution is due, its command runs through the
 * host's agent, and its status and output are written back.
 */
public class DispatcherTest
{
    private static AgentStandIn s_agent;

    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
        s_agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
        s_agent.stop();
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    private static String one(Statement st, String sql) throws Exception
    {
        try (ResultSet rs = st.executeQuery(sql))
        {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void anOSCommandJobRunsOnItsHostAndItsOutputIsKept() throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + s_agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("insert into mgmt_job_parameter (job_id, parameter_name, scalar_value) select job_id, 'username', '"
                             + System.getProperty("user.name") + "' from mgmt_job where job_name = 'ECHO GREETING' union all "
                             + "select job_id, 'password', 'unused' from mgmt_job where job_name = 'ECHO GREETING'");
            // the command the agent's perl (%perlbin%: the agent finds it on this machine)
            st.executeUpdate("update mgmt_job_parameter set scalar_value = case parameter_name when 'command' then '%perlbin%/perl' "
                             + "else '-e,print qq(hello from the job\\n)' end where parameter_name in ('command', 'args')");
            assertEquals("5", run(st));
            assertEquals("hello from the job\n", one(st, "select o.output from mgmt_job_output o join mgmt_job_history h on h.output_id = o.output_id "
                                                      + "join mgmt_job_exec_summary e on e.execution_id = h.execution_id join mgmt_job j "
                                                      + "on j.job_id = e.job_id where j.job_name = 'ECHO GREETING'"));
            // its times are whole seconds, as the vendor's DATE: the executions of a command started together start at one time
            assertEquals("0", one(st, "select count(*) from mgmt_job_exec_summary where start_time <> date_trunc('second', start_time) "
                                  + "or end_time <> date_trunc('second', end_time)"));
            // not synchronous: the agent takes the operation and reports its exit value to the job receiver when it ends
            st.executeUpdate("update mgmt_job_step_params set scalar_value = 'false' where param_name = 'executeSynchronous'");
            assertEquals("5", run(st));
            // its output, which the agent posts to the job receiver, is kept too
            assertEquals("hello from the job\n", one(st, "select o.output from mgmt_job_history h left join mgmt_job_output o "
                                                      + "on o.output_id = h.output_id join mgmt_job_exec_summary e on e.execution_id = "
                                                      + "h.execution_id join mgmt_job j on j.job_id = e.job_id where j.job_name = "
                                                      + "'ECHO GREETING' order by h.step_id desc limit 1"));
        }
    }

    @Test
    public void aStepsOutputForANotificationKeepsItsLastCharactersUpToTheLimit() throws Exception
    {
        String out = "aaaaaaaaaa\nbbbbbbbbbb\ncccccccccc\nx\ny\nz\n";
        assertEquals("ccccccccc\r\nx\r\ny\r\nz\r\n", JobExecOutput.getLastNCharOutput(new java.io.BufferedReader(new java.io.StringReader(out)), 20));
    }

    /** Runs the job now: the status its execution ends with. */
    private static String run(Statement st) throws Exception
    {
        String exec = one(st, "insert into mgmt_job_exec_summary (job_id) select job_id from mgmt_job where job_name = 'ECHO GREETING' "
                          + "returning rawtohex(execution_id)");
        String status = null;
        for (int i = 0; i < 120 && (status == null || "1".equals(status) || "2".equals(status)); i++, Thread.sleep(500))
            status = one(st, "select status from mgmt_job_exec_summary where execution_id = hextoraw('" + exec + "')");
        return status;
    }
}
