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
        ConsoleHost.start("background");
        s_agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), null);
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
            st.executeUpdate("insert into mgmt_job_exec_summary (job_id) select job_id from mgmt_job where job_name = 'ECHO GREETING'");
            String status = null;
            for (int i = 0; i < 120 && (status == null || "1".equals(status) || "2".equals(status)); i++, Thread.sleep(500))
                status = one(st, "select e.status from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id where j.job_name = 'ECHO GREETING'");
            assertEquals("5", status);
            assertEquals("hello from the job\n", one(st, "select o.output from mgmt_job_output o join mgmt_job_history h on h.output_id = o.output_id"));
        }
    }
}
