package oracle.sysman.eml.app;

import static oracle.sysman.eml.app.ConsoleHost.get;
import static oracle.sysman.eml.app.ConsoleHost.post;
import static oracle.sysman.eml.app.ConsoleHost.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import oracle.sysman.ToolRun;
import oracle.sysman.emSDK.job.dtd.JobTypeHandler;
import oracle.sysman.emagent.AgentStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs pages as a user meets them (ConsoleHost: the webapp in Jetty over a repository in PostgreSQL with the
 * area's sample jobs: DISK_USAGE on dbhost1, which ran yesterday and is scheduled for tomorrow, and UPTIME on apphost2,
 * scheduled once for tomorrow).
 */
public class JobsPagesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        ConsoleHost.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        ConsoleHost.stop();
    }

    @Before
    public void logIn() throws Exception
    {
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=sysman&userPassword=sysman");
    }

    @Test
    public void theJobsPageListsTheActiveRunAndItsExecutionsViewAlsoTheOneThatSucceeded() throws Exception
    {
        String jobs = get("/console/jobs/jobsTable");
        assertTrue(jobs, jobs.contains(">DISK_USAGE</a>") && jobs.contains(">1\u00a0Scheduled</a>"));
        assertTrue(jobs, jobs.contains("<option value=\"OSCommand\" selected>OS Command</option>"));
        assertTrue(jobs, !jobs.contains(">Succeeded</a>"));
        // the executions of all statuses: the event's handler redirects to the list it asked for
        jobs = get("/console/jobs/jobsTable?event=doRunsOrExecutions&runsOrExecutionsChoice=exec&filterStatus=-999");
        assertTrue(jobs, jobs.contains(">Succeeded</a>") && jobs.contains(">Scheduled</a>"));
    }

    @Test
    public void anExecutionStoppedFromTheJobsPageIsListedStopped() throws Exception
    {
        // the scheduled execution of the sample job UPTIME, its stop confirmed: the question, then the answer's destination
        String confirm = post("/console/jobs/jobsTable", "jobsTable:selected=0&jobsTable:execId:0=0E0000000000000000000000000000E3"
                              + "&jobsTable:jobId:0=0B0000000000000000000000000000B3&jobsTable:length=1&event=confirmStop");
        assertTrue(confirm, confirm.contains("Stop this execution of the job: UPTIME?"));
        String yes = confirm.replaceAll("(?s).*name=\"yesDest\" value=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        String jobs = post("/console/jobs/confirmationPage", "event=ok&yesDest=" + java.net.URLEncoder.encode(yes, "UTF-8"));
        assertTrue(jobs, jobs.contains("The job execution was stopped successfully"));
        jobs = get("/console/jobs/jobsTable?event=doRunsOrExecutions&runsOrExecutionsChoice=exec&filterStatus=-999");
        assertTrue(jobs, jobs.contains(">UPTIME</a>") && jobs.contains(">Stopped</a>"));
    }

    @Test
    public void aRunningExecutionStoppedFromTheJobsPageStaysStoppedWhenItsCommandEnds() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host");
            post("/console/jobs/main/general?jobType=OSCommand&action=createNew", "Name=SLEEPER&event=onParametersSubtab");
            post("/console/jobs/main/parameters?jobType=OSCommand&action=createNew", "event=submit&command_type=command&user_command=sleep+3");
            String query = "select e.status || ':' || h.step_status from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id "
                           + "join mgmt_job_history h on h.execution_id = e.execution_id where j.job_name = 'SLEEPER'";
            String status = null;
            for (int i = 0; i < 120 && !"2:2".equals(status); i++, Thread.sleep(250))
                try (ResultSet rs = st.executeQuery(query))
                {
                    status = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("2:2", status);
            // its command running on the agent, its row on the jobs page stopped by the page's forms as drawn
            String jobs = get("/console/jobs/jobsTable");
            String row = jobs.replaceAll("(?s).*name=\"jobsTable:jobName:(\\d+)\" value=\"SLEEPER\".*", "$1");
            jobs = submit(submit(jobs, "Jobs", "jobsTable:selected=" + row, "event=confirmStop"), null, "event=ok");
            assertTrue(jobs, jobs.contains("The job execution was stopped successfully"));
            // the agent's command ends and reports its exit: the execution and its step stay stopped
            Thread.sleep(6000);
            try (ResultSet rs = st.executeQuery(query))
            {
                rs.next();
                assertEquals("8:8", rs.getString(1));
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void anExecutionSuspendedFromTheJobsPageIsResumedThere() throws Exception
    {
        // DISK_USAGE's scheduled execution, its suspend confirmed, then the page's resume
        String row = "jobsTable:selected=0&jobsTable:execId:0=0E0000000000000000000000000000E2"
                     + "&jobsTable:jobId:0=0B0000000000000000000000000000B1&jobsTable:length=1";
        String confirm = post("/console/jobs/jobsTable", row + "&event=confirmSuspend");
        String yes = confirm.replaceAll("(?s).*name=\"yesDest\" value=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        String jobs = post("/console/jobs/confirmationPage", "event=ok&yesDest=" + java.net.URLEncoder.encode(yes, "UTF-8"));
        assertTrue(jobs, jobs.contains("The job execution was suspended successfully") && jobs.contains("value=\"doResume\""));
        jobs = post("/console/jobs/jobsTable", row + "&event=doResume");
        assertTrue(jobs, jobs.contains("The job execution was resumed successfully"));
    }

    @Test
    public void anExecutionSuspendedFromItsRunsPageIsResumedThere() throws Exception
    {
        // DISK_USAGE's run (the jobs page's link to its scheduled execution): suspended, confirmed, then resumed, each by
        // the pages' forms as drawn
        String run = get("/console/jobs/runDetails?jobName=DISK_USAGE&runsOrExecutionsChoice=run&execId=0E0000000000000000000000000000E2");
        run = submit(submit(run, "events", "event=confirmSuspend"), null, "event=ok");
        assertTrue(run, run.contains("The job execution was suspended successfully") && run.contains("<dt>status</dt><dd>6</dd>"));
        run = submit(run, "events", "event=doResume");
        assertTrue(run, run.contains("The job execution was resumed successfully") && run.contains("<dt>status</dt><dd>1</dd>"));
    }

    @Test
    public void anExecutionsTrailLeadsToItsRunWhoseJobsTabLeadsBack() throws Exception
    {
        // DISK_USAGE's execution, its row's View Details posted as drawn: its trail, the run's link and the execution itself,
        // the run's link to the run's page, whose step's status (Scheduled) leads back to the execution and whose Jobs tab to the jobs
        String jobs = get("/console/jobs/jobsTable");
        String execution = submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "DISK_USAGE"), "event=viewDetails");
        assertTrue(execution, execution.contains("<li>Execution: dbhost1.example.com</li></ul>"));
        String run = get(link(execution, "Job Run: DISK_USAGE"));
        assertTrue(run, run.contains("<h2 id=\"header\">Job Run: DISK_USAGE</h2>") && run.contains("<dt>status</dt><dd>1</dd>"));
        assertTrue(get(link(run, "Scheduled")).contains("<dd>Execution: dbhost1.example.com</dd>"));
        assertTrue(get(link(run, "Jobs")).contains(">DISK_USAGE</a>"));
    }

    @Test
    public void aRunningExecutionSuspendedWhileItsCommandEndsHasItsEndTimeWhenResumed() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host");
            post("/console/jobs/main/general?jobType=OSCommand&action=createNew", "Name=NAPPER&event=onParametersSubtab");
            post("/console/jobs/main/parameters?jobType=OSCommand&action=createNew", "event=submit&command_type=command&user_command=sleep+2");
            String query = "select e.status || ':' || h.step_status || ':' || coalesce(e.end_time = h.end_time, false) from mgmt_job j "
                           + "join mgmt_job_exec_summary e on e.job_id = j.job_id join mgmt_job_history h on h.execution_id = e.execution_id "
                           + "where j.job_name = 'NAPPER'";
            String status = null;
            for (int i = 0; i < 120 && !"2:2:false".equals(status); i++, Thread.sleep(250))
                try (ResultSet rs = st.executeQuery(query))
                {
                    status = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("2:2:false", status);
            // its command running, its row on the jobs page suspended by the page's forms as drawn
            String napper = "(?s).*name=\"jobsTable:jobName:(\\d+)\" value=\"NAPPER\".*", jobs = get("/console/jobs/jobsTable");
            jobs = submit(submit(jobs, "Jobs", "jobsTable:selected=" + jobs.replaceAll(napper, "$1"), "event=confirmSuspend"), null, "event=ok");
            assertTrue(jobs, jobs.contains("The job execution was suspended successfully"));
            // the command ends while it is suspended; resumed, it has succeeded, ending when its step did
            for (int i = 0; i < 120 && !"6:5:false".equals(status); i++, Thread.sleep(250))
                try (ResultSet rs = st.executeQuery(query))
                {
                    status = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("6:5:false", status);
            jobs = get("/console/jobs/jobsTable");
            jobs = submit(jobs, "Jobs", "jobsTable:selected=" + jobs.replaceAll(napper, "$1"), "event=doResume");
            assertTrue(jobs, jobs.contains("The job execution was resumed successfully"));
            try (ResultSet rs = st.executeQuery(query))
            {
                rs.next();
                assertEquals("5:5:true", rs.getString(1));
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aBrokenCorrectiveActionEditedFromTheFixPageIsNoLongerListed() throws Exception
    {
        // TOP_PROCESSES, dbhost1's action on critical CPU utilization, lost its owner's credentials: the Targets tab's Hosts count it
        // among their Broken Corrective Actions, whose page links the user's Preferred Credentials
        String hosts = get(link(get(link(get("/console/home"), "Targets")), "Hosts"));
        java.util.regex.Matcher broken = java.util.regex.Pattern.compile(">Broken Corrective Actions<(?:(?!</tr>).)*<a href=\"/em([^\"]*)\">1</a>").matcher(hosts);
        assertTrue(hosts, broken.find());
        String fix = get(broken.group(1).replace("&amp;", "&"));
        assertTrue(fix, fix.contains("<td>TOP_PROCESSES</td><td>dbhost1.example.com</td>") && fix.contains("No credentials")
                        && get(link(fix, "Preferred Credentials")).contains("<h1>Preferred Credentials</h1>"));
        // edited from its row (the credentials page first, its form posted where it says) and saved: the fix page
        // again, with the code's message
        String creds = post("/console/jobs/fixCA", "event=edit&brokenCATable:selected=0&brokenCATable:target:0=dbhost1.example.com"
                            + "&brokenCATable:type:0=host&brokenCATable:jobId:0=0B0000000000000000000000000000B4&brokenCATable:jobType:0=OSCommand");
        String edit = creds.replaceAll("(?s).*<form method=\"post\" id=\"createJob\" action=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&");
        assertTrue(edit, edit.equals("/console/jobs/ca/credentials?jobId=0B0000000000000000000000000000B4&action=editJob&jobType=OSCommand"
                                     + "&ctxType=targetCA"));
        // its page draws the fix's save alone (its view bean shows OK), not a metric's settings' or the library's
        assertTrue(creds, creds.contains("name=\"event\" value=\"editFromFixCA\"") && !creds.contains("name=\"event\" value=\"saveToCALibrary\"")
                          && !creds.contains("name=\"event\" value=\"saveToMonitoringSettings\""));
        fix = post(edit, "event=editFromFixCA&target=dbhost1.example.com&type=host&host.0.HostCreds=HostCredsNormal");
        assertTrue(fix, fix.contains("Broken Credentials successfully set") && !fix.contains("<td>TOP_PROCESSES</td>"));
    }

    // Submitting runs "BEGIN EMDW_LOG.set_context(MGMT_JOB_ENGINE.MODULE_NAME, ?); begin mgmt_jobs.submit_job(...); end;
    // EMDW_LOG.set_context; END;" (JobEngine): a block within the block, which the driver stand-in of the job
    // system's branch (bg) runs; it passes with that stand-in.
    @Test
    public void aJobCreatedInThePagesIsListedAndRunsWithItsOwnersPreferredCredentials() throws Exception
    {
        // dbhost1's agent is a stand-in on this machine that runs commands as its own user, whom SYSMAN's preferred
        // credentials for dbhost1 name
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // the create event of an OS command job on dbhost1 (as a host's page starts it) leads to its general page
            String general = get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host");
            assertTrue(general, general.contains("name=\"Name\""));
            // its parameters page, the OS command job's own: the command line as typed, or a script
            String params = post("/console/jobs/main/general?jobType=OSCommand&action=createNew", "Name=CHECK_DISK&event=onParametersSubtab");
            assertTrue(params, params.contains("<option value=\"command\" selected>") && params.contains("name=\"user_command\""));
            // without a command it is refused with the code's message, the page drawn again
            String refused = submit(params, "createJob", "user_command=", "event=submit");
            assertTrue(refused, refused.contains("Required field cannot be empty.") && refused.contains("name=\"user_command\""));
            // a line with quotes (a backslash and two spaces in them), pipes and commas (one ending a word, one the line)
            // submitted, the pages return to the jobs page, which lists the new job's run
            String jobs = submit(refused, "createJob", "user_command=printf \"disk checked  \" && printf 'on dbhost1.example.com,sda\\n' "
                                 + "| cut -d, -f1 | tr a-z. A-Z,", "event=submit");
            assertTrue(jobs, jobs.contains(">CHECK_DISK</a>"));
            // the dispatcher runs it on dbhost1 through the host's shell with SYSMAN's preferred host credentials, its output kept
            assertEquals("5:disk checked  ON DBHOST1,EXAMPLE,COM\n", outputsOnceEnded(st, "CHECK_DISK"));
            // a script of two lines and its interpreter, the page's fields for it drawn by its choice; a target property in it run as
            // its value
            get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host");
            params = post("/console/jobs/main/general?jobType=OSCommand&action=createNew", "Name=CHECK_SCRIPT&event=onParametersSubtab");
            String script = submit(params, "createJob", "command_type=script", "event=onChangeCommandType");
            assertTrue(script, script.contains("<textarea name=\"large_os_script\">") && script.contains("name=\"interpreter\""));
            jobs = submit(script, "createJob", "large_os_script=WHAT=checked\necho \"$WHAT by $BASH on %TargetName%\"", "interpreter=/bin/bash",
                          "event=submit");
            assertEquals("5:checked by /bin/bash on dbhost1.example.com\n", outputsOnceEnded(st, "CHECK_SCRIPT"));
            // each opened for edit from the jobs page as drawn: its parameters page draws what was stored
            jobs = get("/console/jobs/jobsTable?event=doRunsOrExecutions&runsOrExecutionsChoice=run&filterStatus=-999");
            params = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "CHECK_DISK"), "event=editJob"),
                            "createJob", "event=onParametersSubtab");
            assertTrue(params, params.contains("name=\"user_command\" value=\"printf &quot;disk checked  &quot; &amp;&amp; printf 'on dbhost1.example.com,sda\\n' "
                                               + "| cut -d, -f1 | tr a-z. A-Z,\""));
            script = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "CHECK_SCRIPT"), "event=editJob"),
                            "createJob", "event=onParametersSubtab");
            assertTrue(script, script.contains("<option value=\"script\" selected>") && script.contains("name=\"interpreter\" value=\"/bin/bash\"")
                               && script.contains("<textarea name=\"large_os_script\">WHAT=checked\necho &quot;$WHAT by $BASH on %TargetName%&quot;\n</textarea>"));
            // the jobs page with its step sets shown (showStepsets=true, kept and handed on): the script's execution's page, its
            // status link in the Executions view, lists its parameters, the script's a link to its text
            String execs = submit(get("/console/jobs/jobsTable?showStepsets=true"), "filters", "filterName=CHECK_SCRIPT", "filterStatus=-999",
                                  "runsOrExecutionsChoice=exec", "event=doJobFilter");
            String exec = get(execs.replaceAll("(?s).*<a href=\"/em([^\"]*showStepsets=true[^\"]*)\">Succeeded</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(exec, exec.contains("<dl id=\"paramInfo\">") && exec.contains("<dt>targetName</dt><dd>dbhost1.example.com</dd>"));
            String text = get(exec.replaceAll("(?s).*<dt>large_os_script</dt><dd><a href=\"/em([^\"]*)\">Show</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(text, text.contains("WHAT=checked\necho &quot;$WHAT by $BASH on %TargetName%&quot;"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void anExecutionsPageWithoutItsStepSetsListsItsParameters() throws Exception
    {
        // the sample DISK_USAGE's execution of yesterday, its page as the jobs page links it: its command and arguments
        String exec = get("/console/jobs/results?ctxType=ctxSummary&execId=0E0000000000000000000000000000E1");
        assertTrue(exec, exec.contains("<dl id=\"paramInfo\">") && exec.contains("<dd>df</dd>") && exec.contains("<dd>-k</dd>"));
    }

    @Test
    public void aLargeParametersTextOfTwoPagesShowsEachLineOnceAndNoThirdPage() throws Exception
    {
        // a script's text as a browser posts it (lines ended by CR LF): 10000 lines, two of the pages' 5000 lines
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            String id = "0C0000000000000000000000000000C1";
            st.executeUpdate("insert into mgmt_job_large_params select hextoraw('" + id + "'), string_agg('line ' || i || chr(13) || chr(10), '' "
                             + "order by i) from generate_series(1, 10000) i");
            try
            {
                String first = get("/console/jobs/largeParam?name=large_os_script&id=" + id);
                assertTrue(first, first.contains("<dt>largeValue</dt><dd>line 1\nline 2\n") && first.contains("\nline 5000\n</dd>"));
                // its show-more link goes on at the next line, and the second page, the last, offers none
                String second = get(first.replaceAll("(?s).*<dt>showMoreDest</dt><dd>/em([^<]*)</dd>.*", "$1").replace("&amp;", "&"));
                assertTrue(second, second.contains("<dt>largeValue</dt><dd>line 5001\nline 5002\n") && second.contains("\nline 10000\n</dd>")
                                   && second.contains("<dt>showMore</dt><dd>false</dd>") && !second.contains("showMoreDest"));
            }
            finally
            {
                st.executeUpdate("delete from mgmt_job_large_params where param_id = hextoraw('" + id + "')");
            }
        }
    }

    @Test
    public void aMultiTaskJobCreatedInThePagesRunsItsTasksOneAfterTheOther() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // on dbhost1, two OS command tasks, the second after the first, each added from the tasks page's form as drawn
            // (after the first, the page's URL carries the message that brought the task back)
            String general = get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host");
            String tasks = submit(general, "mtCreateJob", "Name=TWO_ECHOES", "targetTypeChoice=host", "event=onTasksSubtab");
            for (String task : new String[] { "FIRST", "SECOND" })
            {
                String taskGeneral = submit(tasks, "mtCreateJob", "addTaskType=OSCommand", "event=taskAdd");
                String params = submit(taskGeneral, "createTask", "Name=" + task, "conditionChoice=always", "event=onParametersSubtab");
                tasks = submit(params, "createTask", "user_command=echo " + task + " done", "event=edit");
            }
            // the tasks page's table lists them, without the abort task's values (there is none)
            assertTrue(tasks, tasks.contains("<dt>taskNames</dt><dd><ul><li>FIRST</li><li>SECOND</li></ul></dd>")
                              && tasks.contains("<td>SECOND</td><td>SECOND</td><td>OS Command</td>") && !tasks.contains("Exception"));
            String jobs = submit(tasks, "mtCreateJob", "event=submit");
            assertTrue(jobs, jobs.contains(">TWO_ECHOES</a>"));
            // each task's command runs through dbhost1's agent, the second once the first succeeded
            String exec = null, status = null;
            for (int i = 0; i < 120 && (status == null || "1".equals(status) || "2".equals(status)); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select rawtohex(e.execution_id), e.status from mgmt_job_exec_summary e join mgmt_job j "
                                                    + "on j.job_id = e.job_id where j.job_name = 'TWO_ECHOES'"))
                {
                    if (rs.next())
                    {
                        exec = rs.getString(1);
                        status = rs.getString(2);
                    }
                }
            assertEquals("5", status);
            try (ResultSet rs = st.executeQuery("select string_agg(o.output, '' order by h.start_time, t.step_name) from mgmt_job_history h "
                                                + "join mgmt_job_history t on t.step_id = h.parent_step_id join mgmt_job_output o on o.output_id = h.output_id "
                                                + "where h.execution_id = hextoraw('" + exec + "')"))
            {
                rs.next();
                assertEquals("FIRST done\nSECOND done\n", rs.getString(1));
            }
            // the results page shows the execution's two tasks, succeeded
            String results = get("/console/jobs/results?ctxType=ctxSummary&execId=" + exec);
            assertTrue(results, results.contains("Task: FIRST") && results.contains("Task: SECOND"));
            assertTrue(results, results.contains("<dt>jobName</dt><dd>TWO_ECHOES</dd>") && results.contains("<dt>status</dt><dd>5</dd>"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMultiTaskJobsTasksRunOnTheConditionsChosenOnTheirGeneralPages() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // on dbhost1: SECOND on the success of FIRST, THIRD on the failure of SECOND; FIRST echoes, then fails (false)
            for (String first : new String[] { "echo", "false" })
            {
                String job = "CONDITIONS_" + first.toUpperCase();
                String tasks = submit(get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host"), "mtCreateJob",
                                      "Name=" + job, "event=onTasksSubtab");
                for (String[] task : new String[][] { { "FIRST", null, null, first }, { "SECOND", "success", "FIRST", "echo" },
                                                      { "THIRD", "failure", "SECOND", "echo" } })
                {
                    String general = submit(tasks, "mtCreateJob", "event=taskAdd"), params = task[2] == null
                        ? submit(general, "createTask", "Name=" + task[0], "event=onParametersSubtab")
                        : submit(submit(general, "createTask", "Name=" + task[0], "conditionChoice=" + task[1], "event=changeCondition"),
                                 "createTask", "dependsOnChoice=" + task[2], "event=onParametersSubtab");
                    tasks = submit(params, "createTask", "user_command=" + task[3] + " " + task[0] + " ran", "event=edit");
                }
                assertTrue(tasks, submit(tasks, "mtCreateJob", "event=submit").contains(">" + job + "</a>"));
                String ran = outputsOnceEnded(st, job);
                try (ResultSet rs = st.executeQuery("select string_agg(h.step_name || ':' || h.step_status, ' ' order by h.step_name) from mgmt_job_history h "
                                                    + "join mgmt_job j on j.job_id = h.job_id where j.job_name = '" + job + "' and h.parent_step_id is not null "
                                                    + "and h.step_type = 7"))
                {
                    rs.next();
                    assertEquals(first.equals("echo") ? "5:FIRST ran\nSECOND ran\n|FIRST:5 SECOND:5 THIRD:18" : "4:|FIRST:4 SECOND:18 THIRD:18",
                                 ran + "|" + rs.getString(1));
                }
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMultiTaskJobsTaskRunsWithItsOwnCredentials() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            // SYSMAN's preferred credentials name a user the agent does not run as; the task's own name its user
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('nobody') where credential_set_column = "
                             + "'HostUserName' and credential_guid = hextoraw('0D0000000000000000000000000000D1')");
            get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host");
            post("/console/jobs/mt/general?action=createNew", "Name=WHO_RUNS&targetTypeChoice=host&event=onTasksSubtab");
            post("/console/jobs/mt/tasks?action=createNew", "addTaskType=OSCommand&event=taskAdd");
            post("/console/jobs/mt/task/general", "Name=WHO&conditionChoice=always&event=onParametersSubtab");
            post("/console/jobs/mt/task/parameters", "command_type=command&user_command=id+-un&event=onCredentialsSubtab");
            post("/console/jobs/mt/task/credentials", "preferredFlag=2&event=onCredentialsSubtab");
            post("/console/jobs/mt/task/credentials", "host.0.HostCreds.HostUserName=" + System.getProperty("user.name")
                 + "&host.0.HostCreds.HostPassword=secret&event=edit");
            String jobs = post("/console/jobs/mt/tasks?action=createNew", "event=submit");
            assertTrue(jobs, jobs.contains(">WHO_RUNS</a>"));
            String done = null;
            for (int i = 0; i < 120 && (done == null || done.matches("(?s)[12]:.*")); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select e.status || ':' || coalesce(o.output, '') from mgmt_job j join mgmt_job_exec_summary e "
                                                    + "on e.job_id = j.job_id left join mgmt_job_history h on h.execution_id = e.execution_id "
                                                    + "and h.step_name = 'Command' left join mgmt_job_output o on o.output_id = h.output_id "
                                                    + "where j.job_name = 'WHO_RUNS'"))
                {
                    done = rs.next() ? rs.getString(1) : null;
                }
            assertEquals("5:" + System.getProperty("user.name") + "\n", done);
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMultiTaskJobFromTheJobsPageRunsEachTaskOnTheTargetAddedOnItsGeneralPage() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // no target to start from: each task's general page adds dbhost1 from the selector, which hands it back
            String tasks = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=multitask", "event=createNew"),
                                  "mtCreateJob", "Name=OWN_TARGETS", "event=onTasksSubtab");
            for (String task : new String[] { "FIRST", "SECOND" })
            {
                String sel = submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=" + task, "event=initializeTargetSelection");
                String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
                    "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>dbhost1.example.com<.*", "$1") + "=true", "event=Add");
                String general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
                assertTrue(general, general.contains("name=\"targetPickerTable:selected:0\"> dbhost1.example.com</label>"));
                tasks = submit(submit(general, "createTask", "event=onParametersSubtab"), "createTask", "user_command=echo " + task + " done",
                               "event=edit");
            }
            String jobs = submit(tasks, "mtCreateJob", "event=submit");
            assertTrue(jobs, jobs.contains(">OWN_TARGETS</a>"));
            assertEquals("5:FIRST done\nSECOND done\n", outputsOnceEnded(st, "OWN_TARGETS"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMultiTaskJobsTasksOnTwoHostsRunEachOnItsOwnHostsAgent() throws Exception
    {
        // an agent stand-in for each host, each with a home of its own (a command's %emd_root%)
        java.io.File dbHome = Files.createTempDirectory("dbhost1").toFile(), appHome = Files.createTempDirectory("apphost2").toFile();
        AgentStandIn db = new AgentStandIn(0, dbHome, ConsoleHost.url("/fxferrecv"));
        AgentStandIn app = new AgentStandIn(0, appHome, ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + db.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_targets set emd_url = '" + app.getUrl() + "' where target_name = 'apphost2.example.com'");
            // SYSMAN's preferred host credentials (dbhost1's own, the default ones for other hosts) name the agents' user
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_type = 'host' union "
                             + "select credential_guid from mgmt_enterprise_credentials where target_type = 'host')");
            // FIRST on dbhost1, SECOND on apphost2, each added on its task's general page from the selector
            String tasks = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=multitask", "event=createNew"),
                                  "mtCreateJob", "Name=TWO_HOSTS", "event=onTasksSubtab");
            for (String[] task : new String[][] { { "FIRST", "dbhost1.example.com" }, { "SECOND", "apphost2.example.com" } })
            {
                String sel = submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=" + task[0], "event=initializeTargetSelection");
                String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
                    "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>" + task[1] + "<.*", "$1") + "=true", "event=Add");
                String general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
                tasks = submit(submit(general, "createTask", "event=onParametersSubtab"), "createTask", "user_command=echo " + task[0] + " on %emd_root%", "event=edit");
            }
            String jobs = submit(tasks, "mtCreateJob", "event=submit");
            assertTrue(jobs, jobs.contains(">TWO_HOSTS</a>"));
            // each task's command ran through its own host's agent
            assertEquals("5:FIRST on " + dbHome + "\nSECOND on " + appHome + "\n", outputsOnceEnded(st, "TWO_HOSTS"));
            // its run page (the jobs page's link): each task's node shows its own host, and so does SECOND's page
            String run = get(jobs.replaceAll("(?s).*<a href=\"/em([^\"]*)\">TWO_HOSTS</a>.*", "$1").replace("&amp;", "&"));
            for (String[] task : new String[][] { { "FIRST", "dbhost1.example.com" }, { "SECOND", "apphost2.example.com" } })
                assertTrue(run, run.matches("(?s).*<dt>target</dt><dd>" + task[1] + "</dd><dt>destination</dt><dd><a href=\"[^\"]*\">"
                                            + "[^<]*</a>\n</dd><dt>text</dt><dd>Task: " + task[0] + "</dd>.*"));
            String second = get(run.replaceAll("(?s).*<dd><a href=\"/em([^\"]*)\">[^<]*</a>\n</dd><dt>text</dt><dd>Task: SECOND</dd>.*", "$1")
                                   .replace("&amp;", "&"));
            assertTrue(second, second.contains("<dt>target</dt><dd>apphost2.example.com</dd>") && !second.contains("dbhost1")
                               && !second.contains("2 targets"));
        }
        finally
        {
            db.stop();
            app.stop();
        }
    }

    @Test
    public void aJobSubmittedFromTheJobsPageShowsItsStepAndTheStepItsOutputFromItsRunPage() throws Exception
    {
        java.io.File home = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // an OS command job created on the jobs page, dbhost1 added on its general page from the selector
            String sel = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=OSCommand", "event=createNew"), "createJob",
                                "Name=RUN_PAGE", "event=initializeTargetSelection");
            String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
                "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>dbhost1.example.com<.*", "$1") + "=true", "event=Add");
            String general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
            // a property the target does not have is refused in the code's words; the target's name (a target property) is taken
            String refused = submit(submit(general, "createJob", "event=onParametersSubtab"), "createJob",
                                    "user_command=echo %nosuch% from %TargetName%", "event=submit");
            assertTrue(refused, refused.contains("The following property is incorrectly specified: %nosuch%"));
            String jobs = submit(refused, "createJob", "user_command=echo seen from the run page of %TargetName%", "event=submit");
            assertEquals("5:seen from the run page of dbhost1.example.com\n", outputsOnceEnded(st, "RUN_PAGE"));
            // its run page (the jobs page's link): the run's execution with its output, linked to the execution's page
            String run = get(jobs.replaceAll("(?s).*<a href=\"/em([^\"]*)\">RUN_PAGE</a>.*", "$1").replace("&amp;", "&"));
            assertTrue(run, run.contains("<dt>targetname</dt><dd>dbhost1.example.com</dd>")
                            && run.contains("\nseen from the run page of dbhost1.example.com</dd>"));
            // the execution's page: its step, linked to the step's output
            String exec = get(run.replaceAll("(?s).*<dt>statusdestination</dt><dd><a href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(exec, exec.contains("<dt>text</dt><dd>Step: Command</dd>"));
            String log = get(exec.replaceAll("(?s).*<dt>destination</dt><dd><a href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
            assertTrue(log, log.contains("<dt>outputField</dt><dd>seen from the run page of dbhost1.example.com\n</dd>"));
            // a copy of it (its row's Create Like) with the agent's home (an agent property) and the host's OS (its type's) runs with them
            jobs = get("/console/jobs/jobsTable?event=doRunsOrExecutions&runsOrExecutionsChoice=run&filterStatus=-999");
            String like = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "RUN_PAGE"),
                                        "event=createLike"), "createJob", "Name=AGENT_HOME", "event=onParametersSubtab");
            submit(like, "createJob", "user_command=echo run in %emd_root% on %OS%", "event=submit");
            assertEquals("5:run in " + home.getPath() + " on Linux\n", outputsOnceEnded(st, "AGENT_HOME"));
        }
        finally
        {
            agent.stop();
        }
    }

    // A multi-task job created from the jobs page (no target: its tasks have targets of their own) with one OS command task,
    // saved to the library by the pages' forms as drawn: the library page, which lists it.
    private static String multiTaskLibraryJob(String name, String task) throws Exception
    {
        String tasks = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=multitask", "event=createNew"),
                              "mtCreateJob", "Name=" + name, "event=onTasksSubtab");
        String params = submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=" + task, "conditionChoice=always",
                               "event=onParametersSubtab");
        submit(submit(params, "createTask", "user_command=ls", "event=edit"), "mtCreateJob", "event=saveToLibrary");
        return get("/console/jobs/jobsTable$ctxType=ctxLibrary");
    }

    @Test
    public void aMultiTaskJobSavedToTheLibraryOpensForViewAndEditWithItsTasks() throws Exception
    {
        // its type read back with its task's own targets (none chosen): the tasks page of each lists the task
        String library = multiTaskLibraryJob("LIBRARY_CHECKS", "LIST_FILES");
        for (String event : new String[] { "viewJob", "editJob" })
        {
            String job = submit(library, "Jobs", "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "LIBRARY_CHECKS"),
                                "event=" + event);
            String tasks = submit(job, "mtCreateJob", "event=onTasksSubtab");
            assertTrue(tasks, tasks.contains("<dt>taskNames</dt><dd><ul><li>LIST_FILES</li></ul></dd>"));
        }
    }

    @Test
    public void aTaskAddedToASavedMultiTaskJobByItsPagesDrawnButtonsIsKept() throws Exception
    {
        // the saved job edited: taskAdd on its tasks page, the task's pages (their Continue, edit, brings it back: they draw
        // no addTask, the event that opens them), then saved to the library again and opened: both tasks
        String library = multiTaskLibraryJob("GROWING_CHECKS", "FIRST");
        String row = "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "GROWING_CHECKS");
        String tasks = submit(submit(library, "Jobs", row, "event=editJob"), "mtCreateJob", "event=onTasksSubtab");
        String task = submit(tasks, "mtCreateJob", "event=taskAdd");
        assertTrue(task, task.contains("Add 'OS Command' Task") && !task.contains("value=\"addTask\""));
        String params = submit(task, "createTask", "Name=SECOND", "conditionChoice=always", "event=onParametersSubtab");
        submit(submit(params, "createTask", "user_command=uptime", "event=edit"), "mtCreateJob", "event=saveToLibrary");
        library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        tasks = submit(submit(library, "Jobs", row, "event=editJob"), "mtCreateJob", "event=onTasksSubtab");
        assertTrue(tasks, tasks.contains("<dt>taskNames</dt><dd><ul><li>FIRST</li><li>SECOND</li></ul></dd>"));
    }

    @Test
    public void aSqlScriptRunsOnTheDatabaseWithTheCredentialsSetOnItsPreferredCredentialsPage() throws Exception
    {
        // orcl runs on dbhost1, whose agent is a stand-in on this machine; its SQL runner (the agent's own, not in the
        // tree) here tells the database's user, its SID and the SQL it was given
        java.io.File home = Files.createTempDirectory("agent").toFile();
        java.io.File runner = new java.io.File(home, "sysman/admin/scripts/jobs/runSQLScript.pl");
        runner.getParentFile().mkdirs();
        Files.write(runner.toPath(), "#!/bin/sh\nIFS= read -r login\necho \"${login%%/*} on $2: $(cat)\"\n".getBytes());
        runner.setExecutable(true);
        AgentStandIn agent = new AgentStandIn(0, home, ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            // SYSMAN's preferred credentials for orcl, the database's and its host's, entered on the databases' page
            String creds = get("/console/pref/setCredentials$targetType=oracle*_database");
            String saved = submit(creds, null, "explicitTable:DBCredsNormal###DBUserName:0=scott", "explicitTable:DBCredsNormal###DBPassword:0=tiger",
                                  "explicitTable:DBHostCreds###HostUserName:0=" + System.getProperty("user.name"),
                                  "explicitTable:DBHostCreds###HostPassword:0=secret", "event=apply");
            assertTrue(saved, saved.contains("The credential changes have been applied."));
            // the SQL executed on the group's databases (orcl) from its page, then refreshed until it ran
            String page = get("/console/target/multiTarget?target=prodgroup&type=composite&ctxType=Databases&event=launch&executeApp=executeSQL");
            String results = submit(page, null, "sqlText=select sysdate from dual", "event=confirmExecute");
            assertTrue(results, results.contains("<li>orcl</li>"));
            for (int i = 0; i < 60 && !results.contains("id=\"multiTargetTable\""); i++, Thread.sleep(500))
                results = submit(results, null, "event=refresh");
            assertTrue(results, results.contains("<td>orcl</td><td>dbhost1.example.com</td><td>Succeeded</td><td>scott on orcl: select sysdate from dual"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aJobSavedToTheLibraryIsListedInTheLibrary() throws Exception
    {
        get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host");
        post("/console/jobs/main/general?jobType=OSCommand&action=createNew", "Name=DISK_REPORT&event=onParametersSubtab");
        post("/console/jobs/main/parameters?jobType=OSCommand&action=createNew", "command_type=command&user_command=df&event=saveToLibrary");
        String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        assertTrue(library, library.contains(">DISK_REPORT</a>"));
    }

    @Test
    public void aLibraryJobsRowDrawsTheLibrarysEventsAndIsDeletedByItsDrawnDelete() throws Exception
    {
        // a library job has no execution to view, suspend, stop, resume or retry: its row draws the library's events
        submit(submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                      "createJob", "Name=LIBRARY_DF", "event=onParametersSubtab"), "createJob", "user_command=df", "event=saveToLibrary");
        String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        String form = library.replaceAll("(?s).*(<form[^>]*id=\"Jobs\".*?</form>).*", "$1");
        assertEquals("viewJob editJob createLike submitLibraryJob confirmDelete", java.util.regex.Pattern.compile("name=\"event\" value=\"(\\w+)\"")
                     .matcher(form).results().map(m -> m.group(1)).collect(java.util.stream.Collectors.joining(" ")));
        // its row found by the drawn filter is chosen as drawn (the first row): View opens it
        String view = submit(submit(library, "filters", "filterName=LIBRARY_DF", "event=doJobFilter"), "Jobs", "event=viewJob");
        assertTrue(view, view.contains("View 'OS Command' Job: LIBRARY_DF"));
        String confirm = submit(library, "Jobs", "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "LIBRARY_DF"),
                                "event=confirmDelete");
        assertTrue(confirm, confirm.contains("Delete library job: LIBRARY_DF?"));
        library = submit(confirm, null, "event=ok");
        assertTrue(library, library.contains("The job was deleted successfully") && !library.contains(">LIBRARY_DF</a>"));
        // the library searched for it as drawn has no row to act on, and draws no row event
        library = submit(library, "filters", "filterName=LIBRARY_DF", "event=doJobFilter");
        assertTrue(library, library.contains("name=\"jobsTable:length\" value=\"0\"") && !library.contains("value=\"viewJob\""));
    }

    @Test
    public void aPatchSiteRefreshJobCreatedFromAGroupsAdvisoriesLinkKeepsItsTypeAndScheduleOnTheDrawnForms() throws Exception
    {
        // with no such job yet, a group's critical patch advisories link to the creation of one
        String home = get("/console/target/groups/view/home?target=prodgroup&type=composite");
        String general = get(home.replaceAll("(?s).*href=\"/em(/console/jobs/main/general\\?jobType=RefreshFromMetalink[^\"]*)\".*", "$1")
                                 .replace("&amp;", "&"));
        assertTrue(general, general.contains("Create 'RefreshFromMetalink' Job"));
        // its schedule tab draws the schedule's fields, and no value as its class's name and hash (the segment's client
        // actions and its flags past the depth its view writes)
        String schedule = submit(general, "createJob", "Name=PATCH_SITE_DAILY", "event=onScheduleSubtab");
        assertTrue(schedule, schedule.contains("Create 'RefreshFromMetalink' Job") && schedule.contains("name=\"startOption\" value=\"now\"")
                             && !schedule.matches("(?s).*(\\[[IJZBCDFS]|\\b[a-z]+(\\.[\\w$]+)+)@[0-9a-f]{4,}.*"));
        String jobs = submit(schedule, "createJob", "event=submit");
        assertTrue(jobs, jobs.contains(">PATCH_SITE_DAILY</a>"));
    }

    @Test
    public void aGroupsAdministrationTabCountsItsMembersJobsAndCreatesOneOfTheTypeChosen() throws Exception
    {
        // prodgroup's hosts have UPTIME and DISK_USAGE scheduled; of the job types its members can run, RefreshFromMetalink
        String admin = get("/console/target/groups/view/admin?target=prodgroup&type=composite");
        assertTrue(admin, admin.matches("(?s).*<li>Scheduled</li><li>0</li><li>[1-9]\\d*</li>.*")
                          && admin.contains("<option value=\"RefreshFromMetalink\">")
                          && admin.contains("/em/console/target/multiTarget?executeApp=executeCMD")); // the host operations segment's link
        String create = submit(admin, null, "newJobChoice=RefreshFromMetalink", "event=JOB_ACTIVITY_SEGMENT_createNew");
        assertTrue(create, create.contains("Create 'RefreshFromMetalink' Job") && create.contains("<td>prodgroup</td><td></td><td></td>"));
    }

    @Test
    public void jobsWithoutPreferredCredentialsSayWhichAreMissingAndAGroupsMultiTaskJobOffersItsMembersTaskTypes() throws Exception
    {
        // a new administrator, Operator on dbhost1 (made on the wizard as drawn), has no preferred credentials: its OS
        // command job on dbhost1 is refused with the pages' message naming them
        String general = submit(get("/console/admin/rep/userAdmin"), null, "event=add");
        String targets = submit(submit(submit(general, null, "userName=nocreds", "userPassword=Secret12", "verifyPassword=Secret12",
                                              "source=adminNav", "value=2", "event=goto"), null, "event=goto"), null, "event=goto");
        String privileges = submit(submit(targets, null, "typeChoice=host", "event=goType"), null,
                                   "targetShuttle:trailing:items=dbhost1.example.com(Host)", "event=goto");
        submit(submit(privileges, null, "roleAdminTargetPrivsTable:privilegeChoice:0=Operator", "event=review"), null, "event=finish");
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=nocreds&userPassword=Secret12");
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=NO_CREDS", "event=onParametersSubtab");
        String refused = submit(params, "createJob", "user_command=id", "event=submit");
        assertTrue(refused, refused.contains("The following preferred credentials are not set:HostCreds on targets dbhost1.example.com."));
        // its credentials overridden on its credentials tab, as the message offers, it is submitted
        String creds = submit(submit(refused, "createJob", "event=onCredentialsSubtab"), "createJob", "preferredFlag=2",
                              "event=onCredentialsSubtab");
        String jobs = submit(creds, "createJob", "host.0.HostCreds.HostUserName=ops", "host.0.HostCreds.HostPassword=pw", "event=submit");
        assertTrue(jobs, jobs.contains(">NO_CREDS</a>"));
        // SYSMAN's OS command job on prodgroup from its administration tab runs on the group's hosts, whose preferred
        // credentials it has; submitted, the pages return to the group's administration tab
        logIn();
        String admin = get("/console/target/groups/view/admin?target=prodgroup&type=composite");
        String group = submit(submit(admin, null, "newJobChoice=OSCommand", "event=JOB_ACTIVITY_SEGMENT_createNew"), "createJob",
                              "Name=GROUP_CMD", "event=onParametersSubtab");
        String submitted = submit(group, "createJob", "user_command=id", "event=submit");
        assertTrue(submitted, submitted.contains("Group: prodgroup") && submitted.contains("newJobChoice"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select string_agg(t.target_name, ',' order by t.target_name) from mgmt_job j "
                                                             + "join mgmt_job_target jt on jt.job_id = j.job_id join mgmt_targets t on "
                                                             + "t.target_guid = jt.target_guid where j.job_name = 'GROUP_CMD'"))
        {
            rs.next();
            assertEquals("apphost2.example.com,dbhost1.example.com", rs.getString(1));
        }
        // its multi-task job, the same targets for all tasks, offers the task types of its members (hosts)
        String tasks = submit(submit(admin, null, "newJobChoice=multitask", "event=JOB_ACTIVITY_SEGMENT_createNew"), "mtCreateJob",
                              "Name=GROUP_TASKS", "event=onTasksSubtab");
        assertTrue(tasks, tasks.contains("<select name=\"addTaskType\"><option value=\"OSCommand\">OS Command</option>"));
        // a multi-task job's RefreshFromMetalink task, a type without parameters, is added from its pages
        tasks = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=multitask", "event=createNew"), "mtCreateJob",
                       "Name=SITE_TASKS", "event=onTasksSubtab");
        String task = submit(submit(tasks, "mtCreateJob", "addTaskType=RefreshFromMetalink", "event=taskAdd"), "createTask",
                             "Name=REFRESH", "event=onParametersSubtab");
        tasks = submit(task, "createTask", "event=edit");
        assertTrue(tasks, tasks.contains("<td>REFRESH</td><td>RefreshFromMetalink</td>"));
    }

    @Test
    public void aGroupsMultiTaskJobRunsItsTaskOnItsMembersWithTheirPreferredCredentials() throws Exception
    {
        // an agent stand-in for each of prodgroup's hosts; SYSMAN's preferred host credentials (dbhost1's own, the default
        // ones for apphost2) name the agents' user
        java.io.File dbHome = Files.createTempDirectory("dbhost1").toFile(), appHome = Files.createTempDirectory("apphost2").toFile();
        AgentStandIn db = new AgentStandIn(0, dbHome, ConsoleHost.url("/fxferrecv"));
        AgentStandIn app = new AgentStandIn(0, appHome, ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + db.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_targets set emd_url = '" + app.getUrl() + "' where target_name = 'apphost2.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_type = 'host' union "
                             + "select credential_guid from mgmt_enterprise_credentials where target_type = 'host')");
            // a multi-task job from prodgroup's administration tab, the same targets for all tasks, one OS command task
            String admin = get("/console/target/groups/view/admin?target=prodgroup&type=composite");
            String tasks = submit(submit(admin, null, "newJobChoice=multitask", "event=JOB_ACTIVITY_SEGMENT_createNew"), "mtCreateJob",
                                  "Name=GROUP_ECHO", "event=onTasksSubtab");
            tasks = submit(submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=ECHO", "event=onParametersSubtab"),
                           "createTask", "user_command=echo on %emd_root%", "event=edit");
            submit(tasks, "mtCreateJob", "event=submit");
            // it runs on each host, through its agent, with the preferred credentials
            String expected = "apphost2.example.com 5 on " + appHome + "\ndbhost1.example.com 5 on " + dbHome + "\n", runs = null;
            for (int i = 0; i < 120 && !expected.equals(runs); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select string_agg(t.target_name || ' ' || e.status || ' ' || coalesce(o.output, ''), '' "
                                                    + "order by t.target_name) from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id "
                                                    + "join mgmt_job_target jt on jt.execution_id = e.execution_id join mgmt_targets t on "
                                                    + "t.target_guid = jt.target_guid left join mgmt_job_history h on h.execution_id = "
                                                    + "e.execution_id and h.step_name = 'Command' left join mgmt_job_output o on o.output_id = "
                                                    + "h.output_id where j.job_name = 'GROUP_ECHO'"))
                {
                    rs.next();
                    runs = rs.getString(1);
                }
            assertEquals(expected, runs);
        }
        finally
        {
            db.stop();
            app.stop();
        }
    }

    @Test
    public void theMobileStatusHistoryGivesHowLongAnAlertLastedInMinutes() throws Exception
    {
        // apphost2's CPU warning of five hours ago lasted 0.75 hours; its current status page turned to the week's history
        String history = submit(get("/console/monitoring/em2go/statusCurrent$target=apphost2.example.com$type=host"), null,
                                "refOptionChoice=byWeek", "event=doRefreshToOption");
        assertTrue(history, history.contains("Severity Duration(Min)")
                   && history.contains("<td>CPU Utilization is 83%, crossed warning (80) threshold.</td>")
                   && history.contains("<td>/em/images/warningind_status.gif</td><td>45</td>"));
    }

    @Test
    public void anAgentChosenForAPlugInDeploymentIsHandedBackAndReviewed() throws Exception
    {
        // the deploy page's agent selector lists the agents (dbhost1's first); Add hands dbhost1's back through the
        // intermediate page
        String deploy = "/console/emx/deploy?type=netapp_filer&version=2.1";
        get(deploy);
        String sel = post(deploy, "event=initializeTargetSelection");
        assertTrue(sel, sel.contains("<td>127.0.0.1:3872</td>"));
        String back = post("/console/target/sel/targetSelection", "event=Add&availableTargetsTable:selected=0&ipMsgID="
                           + sel.replaceAll("(?s).*name=\"ipMsgID\" value=\"([^\"]*)\".*", "$1") + "&targetSearchId="
                           + sel.replaceAll("(?s).*name=\"targetSearchId\" value=\"([^\"]*)\".*", "$1"));
        String agents = get(back.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
        assertTrue(agents, agents.contains("<td>127.0.0.1:3872</td>"));
        // the next step, the page's goto as drawn after its table's first rows link: the agent's properties and SYSMAN's preferred
        // credentials for it found, it is up for review
        String rows = get(agents.replaceAll("(?s).*<a href=\"/em(/console/emx/deploy\\?source=deployTable&amp;event=goto&amp;value=1)\">.*", "$1")
                                .replace("&amp;", "&"));
        String review = submit(rows, "emx/deploy", "value=2", "event=goto");
        assertTrue(review, review.contains("Deploy Management Plug-in: Review") && review.contains("<td>127.0.0.1:3872</td>"));
        // the review's table links (its tables sort no column: none drawn) and the undeploy page's, which sorts its agents by each
        // column, each followed: the page again, each agent with its deployment's status
        assertTrue(review, !review.contains("event=sort"));
        String[][] pages = { { null, "<td>127.0.0.1:3872</td>" },
                             { "/console/emx/undeploy?type=netapp_filer&version=2.1", "127.0.0.1:3872</a></td><td>Deployed</td>" },
                             { "/console/emx/undeploy?type=netapp_filer&version=2.0", "localhost:3872</a></td><td>Error</td>" } };
        for (String[] page : pages)
        {
            String drawn = (page[0] == null) ? review : get(page[0]);
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"/em(/console/emx/[^\"]*event=(sort|goto)[^\"]*)\">")
                                                                  .matcher(drawn);
            int sorts = 0;
            while (link.find())
            {
                String followed = get(link.group(1).replace("&amp;", "&"));
                assertTrue(followed, followed.contains(page[1]) && !followed.contains("Internal Error"));
                sorts += link.group(2).equals("sort") ? 1 : 0;
            }
            assertEquals(page[0] == null ? 0 : 2, sorts);
        }
    }

    @Test
    public void thePlugInsAndTheirDeploymentStatusSortByTheColumnFollowedEachOrderInTurn() throws Exception
    {
        // the plug-ins page's Version sort followed as drawn, by its column's name (the table's headers drawn, its hidden selection
        // column not), twice: netapp_filer 2.0 first, then 2.1
        String home = get("/console/emx/home");
        assertTrue(home, home.contains("<tr><th></th><th>Name</th><th>Version</th><th>Deployed Agents</th>") && !home.contains("<td>false</td>"));
        for (String first : new String[] { "version=2.0", "version=2.1" })
        {
            home = get(home.replaceAll("(?s).*<a href=\"/em(/console/emx/home\\?source=mpTable[^\"]*)\">sort Version</a>.*", "$1").replace("&amp;", "&"));
            String other = first.equals("version=2.0") ? "version=2.1" : "version=2.0";
            int at = home.indexOf("details?type=netapp_filer&amp;" + first);
            assertTrue(home, at > 0 && at < home.indexOf("details?type=netapp_filer&amp;" + other));
        }
        // the deployments searched, their Agent sort followed as drawn, twice: both rows, 127.0.0.1:3872's first, then localhost:3872's
        String status = submit(get("/console/emx/deploymentStatus"), "search", "event=SCPES");
        for (String first : new String[] { "127.0.0.1:3872", "localhost:3872" })
        {
            status = get(status.replaceAll("(?s).*<a href=\"/em([^\"]*)\">sort Agent</a>.*", "$1").replace("&amp;", "&"));
            String other = first.startsWith("127") ? "localhost:3872" : "127.0.0.1:3872";
            int at = status.indexOf("<td>" + first + "</td>");
            assertTrue(status, at > 0 && at < status.indexOf("<td>" + other + "</td>"));
        }
    }

    @Test
    public void aPlugInOfOnesOwnDeployedToAnAgentAsReadmeSaysReachesItAndATargetOfItsTypeIsAddedThere() throws Exception
    {
        // a plug-in archive of one's own: the type vl2_probe 1.0, its metadata with a property a target is added with and a metric
        java.io.File archive = java.io.File.createTempFile("plugin", ".jar");
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        manifest.getMainAttributes().putValue("Inventory", "Inventory");
        try (java.util.jar.JarOutputStream out = new java.util.jar.JarOutputStream(new java.io.FileOutputStream(archive), manifest))
        {
            String[][] files = { { "Inventory", "<Inventory><TEDesc NAME=\"vl2_probe\" VER=\"1.0\" PATH=\"1\"><TEEntryDesc ID=\"vl2_probe.xml\" PATH=\"2\"/>"
                                                + "</TEDesc></Inventory>" },
                                 { "1", "<ManagementPlugin NAME=\"vl2_probe\" VERSION=\"1.0\"><FunctionalDescription messageText=\"Probes VL2\"/>"
                                        + "<RequirementsDescription messageText=\"Agent 10.2\"/><TEEntry ID=\"vl2_probe.xml\" TYPE=\"TARGET_TYPE_DEFINITION\""
                                        + " NAME=\"metadata/vl2_probe.xml\"/></ManagementPlugin>" },
                                 { "2", "<TargetMetadata META_VER=\"1.0\" TYPE=\"vl2_probe\"><Display><Label NLSID=\"vl2_probe\">VL2 Probe</Label></Display>"
                                        + "<InstanceProperty NAME=\"ProbePort\" CREDENTIAL=\"FALSE\" OPTIONAL=\"FALSE\"><Display><Label NLSID=\"probe_port\">"
                                        + "Probe Port</Label></Display></InstanceProperty><Metric NAME=\"Latency\" TYPE=\"TABLE\"><TableDescriptor>"
                                        + "<ColumnDescriptor NAME=\"ms\" TYPE=\"NUMBER\"/></TableDescriptor></Metric></TargetMetadata>" } };
            for (String[] f : files)
            {
                out.putNextEntry(new java.util.jar.JarEntry(f[0]));
                out.write(f[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        // imported as README says
        String listed = submit(get("/console/emx/import"), null, "filename=" + archive, "event=startUpload");
        assertTrue(listed, listed.contains("<td>vl2_probe</td><td>1.0</td>"));
        String home = submit(listed, null, "importTable:selected:0=true", "event=startImport");
        assertTrue(home, home.contains("has been successful imported"));
        // SYSMAN's preferred credentials for dbhost1's agent and apphost2's localhost:3872 set on the agent type's page: the agent
        // stand-in's user
        String creds = get("/console/pref/setCredentials$targetType=oracle*_emd");
        String local = ConsoleHost.row(creds, "explicitTable:targetName", "localhost:3872");
        creds = submit(creds, null, "explicitTable:HostCreds###HostUsername:0=" + System.getProperty("user.name"),
                       "explicitTable:HostCreds###HostPassword:0=pw", "explicitTable:HostCreds###HostUsername:" + local + "="
                       + System.getProperty("user.name"), "explicitTable:HostCreds###HostPassword:" + local + "=pw", "event=apply");
        assertTrue(creds, creds.contains("The credential changes have been applied."));
        // deployed to dbhost1's agent (the stand-in at 3872 as README starts it, at the URL the sample rows give it), then to
        // localhost:3872, which the same stand-in answers, each chosen on the agent selector: Deployed
        java.io.File agentHome = Files.createTempDirectory("agent").toFile();
        AgentStandIn agent = new AgentStandIn(3872, agentHome, ConsoleHost.url("/fxferrecv"), "dbhost1.example.com");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman"))
        {
            c.createStatement().executeUpdate("update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where host_name = 'dbhost1.example.com'");
            // the plug-ins page's Deploy link of it followed as drawn
            String deploy = "/console/emx/" + home.replaceAll("(?s).*<a href=\"(deploy\\?type=vl2_probe[^\"]*)\">Deploy</a>.*", "$1").replace("&amp;", "&");
            String status = null;
            for (String name : new String[] { "127.0.0.1:3872", "localhost:3872" })
            {
                get(deploy);
                String sel = post(deploy, "event=initializeTargetSelection");
                String back = submit(sel, null, "event=Add", sel.replaceAll("(?s).*(availableTargetsTable:selected:[0-9]+)\" value=\"true\"></td><td>" + name
                                                                            + "</td>.*", "$1") + "=true");
                String chosen = get(back.replaceAll("(?s).*id=\"return\" href=\"/em([^\"]*)\".*", "$1").replace("&amp;", "&"));
                // doDeploy pressed on the Select Targets page as drawn, no agent verified yet: the repository step alone, completed
                String done = submit(chosen, "emx/deploy", "event=doDeploy");
                assertTrue(done, done.contains("<h1>Oracle Enterprise Manager (SYSMAN) - Deploying Management Plug-in</h1>"));
                for (int i = 0; i < 60 && !done.contains("Deploy operation completed"); i++, Thread.sleep(500))
                    done = submit(done, null, "event=refresh");
                assertTrue(done, done.contains("Deploy operation completed"));
                // the page's next step as drawn reviews the agent, and doDeploy there deploys to it
                submit(submit(chosen, "emx/deploy", "event=goto"), null, "event=doDeploy");
                String deployed = "(?s).*<td>" + name + "</td><td>[^<]*</td><td>Deployed</td>.*";
                for (int i = 0; i < 60 && !(status = get("/console/emx/deploymentStatus?type=vl2_probe&event=preset&version=1.0")).matches(deployed); i++)
                    Thread.sleep(500);
                assertTrue(status, status.matches(deployed));
            }
            assertTrue(new java.io.File(agentHome, "sysman/admin/metadata/vl2_probe.xml").exists());
            // a target of its type added on the agent's page (its types refreshed), on dbhost1, with its property
            String page = submit(get("/console/admin/rep/emdConfig/emdTargetsMain$type=oracle*_emd$target=127.0.0.1_3A3872"), null, "event=refresh");
            String host = submit(page, null, "typeChoice=vl2_probe", "event=add");
            String target = submit(host, null, "hostName=dbhost1.example.com", "event=yes");
            page = submit(target, null, "targetName=probe1", "propTable:propValue:" + ConsoleHost.row(target, "propTable:propName", "ProbePort") + "=7001",
                          "event=finish");
            assertTrue(page, page.contains("<td>probe1</td><td>vl2_probe</td>"));
            // the target removed on the agent's page as drawn, the plug-in undeployed from each agent, its row ticked: its files gone
            page = submit(submit(page, null, "emdTable:selected=" + ConsoleHost.row(page, "emdTable:target", "probe1"), "event=remove"), null, "event=submit");
            assertTrue(page, !page.contains("value=\"probe1\""));
            String undeploy = home.replaceAll("(?s).*<a href=\"(undeploy\\?type=vl2_probe[^\"]*)\">Undeploy</a>.*", "$1").replace("&amp;", "&");
            for (String name : new String[] { "localhost:3872", "127.0.0.1:3872" })
            {
                String drawn = get("/console/emx/" + undeploy);
                submit(drawn, null, drawn.replaceAll("(?s).*name=\"(undeployTable:selected:[0-9]+)\"></td><td><a [^>]*>" + name + "</a>.*", "$1") + "=on",
                       "event=doUndeploy");
                for (int i = 0; i < 60 && (status = get("/console/emx/deploymentStatus?type=vl2_probe&event=preset&version=1.0"))
                                              .contains("<td>" + name + "</td>"); i++)
                    Thread.sleep(500);
            }
            assertTrue(status, !status.contains(":3872</td>") && !new java.io.File(agentHome, "sysman/admin/metadata/vl2_probe.xml").exists());
            // and from the repository, its last version: its metric, version and type gone
            for (int i = 0; i < 60 && c.createStatement().executeQuery("select 1 from mgmt_target_types where target_type = 'vl2_probe'").next(); i++)
                Thread.sleep(500);
            assertTrue(!c.createStatement().executeQuery("select 1 from mgmt_target_types where target_type = 'vl2_probe' union all"
                                                         + " select 1 from mgmt_metrics where target_type = 'vl2_probe'").next());
        }
        finally
        {
            agent.stop();
        }
    }

    private static String env(String name, String dflt)
    {
        String v = System.getenv(name);
        return (v == null || v.isEmpty()) ? dflt : v;
    }

    @Test
    public void aLibraryCorrectiveActionWithItsOwnCredentialsIsListedAndEditedWithThem() throws Exception
    {
        // created from the corrective action library: its name, its command, then the credentials page switched to
        // credentials of its own (the host type's credential columns), saved to the library
        post("/console/jobs/jobsTable$ctxType=userCA", "event=createNew&newJobChoice=OSCommand");
        String q = "?jobType=OSCommand&ctxType=userCA&action=createNew";
        post("/console/jobs/ca/general" + q, "Name=RUN_AS_NOBODY&event=onParametersSubtab");
        // its command names the alert's severity and value (the properties a corrective action has): taken, its credentials page next
        String next = post("/console/jobs/ca/parameters" + q, "command_type=command&user_command=echo+%25severity%25+at+%25metric_value%25"
                           + "&event=onCredentialsSubtab");
        assertTrue(next, next.contains("name=\"preferredFlag\""));
        String creds = post("/console/jobs/ca/credentials" + q, "host.0.HostCreds=HostCredsNormal&preferredFlag=2&event=onCredentialsSubtab");
        assertTrue(creds, creds.contains("name=\"host.0.HostCreds.HostUserName\""));
        String list = post("/console/jobs/ca/credentials" + q, "preferredFlag=2&host.0.HostCreds.HostUserName=nobody"
                           + "&host.0.HostCreds.HostPassword=s3cret&event=saveToCALibrary");
        assertTrue(list, list.contains("The library corrective action was created successfully") && list.contains(">RUN_AS_NOBODY</a>"));
        // edited from the list: its own credentials again, the password kept back
        String id = list.replaceAll("(?s).*jobName=RUN_AS_NOBODY&amp;jobId=([0-9A-F]+)&amp;.*", "$1");
        get("/console/jobs/jobsTable?jobName=RUN_AS_NOBODY&jobId=" + id + "&fromReq=true&jobType=OSCommand&event=editJob&ctxType=userCA");
        creds = get("/console/jobs/ca/credentials?jobId=" + id + "&action=editJob&jobType=OSCommand&ctxType=userCA");
        assertTrue(creds, creds.contains("name=\"host.0.HostCreds.HostUserName\" value=\"nobody\"")
                   && creds.contains("name=\"host.0.HostCreds.HostPassword\" value=\"******\""));
    }

    @Test
    public void aJobsHostPasswordIsDrawnAsAPasswordAndKeptAsPosted() throws Exception
    {
        // the credentials page switched to credentials of the job's own: the host password a password field
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=OWN_PASSWORD", "event=onParametersSubtab");
        String creds = submit(submit(params, "createJob", "user_command=ls", "event=onCredentialsSubtab"), "createJob", "preferredFlag=2",
                              "event=onCredentialsSubtab");
        assertTrue(creds, creds.contains("<input type=\"password\" name=\"host.0.HostCreds.HostPassword\" value=\"\">"));
        submit(creds, "createJob", "host.0.HostCreds.HostUserName=nobody", "host.0.HostCreds.HostPassword=s3cret", "event=saveToLibrary");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select decrypt(v.credential_value) from mgmt_job_credentials jc join mgmt_job j "
                                                             + "on j.job_id = jc.job_id join mgmt_credentials2 v on v.credential_guid = jc.credential_guid "
                                                             + "where j.job_name = 'OWN_PASSWORD' and v.credential_set_column = 'HostPassword'"))
        {
            assertTrue(rs.next());
            assertEquals("s3cret", rs.getString(1));
        }
    }

    @Test
    public void anOSCommandJobWithCredentialsTypedOnItsCredentialsPageIsSubmittedAndRunsWithThem() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            // SYSMAN's preferred credentials for dbhost1 name a user the agent does not run as; the job's own name its user
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('nobody') where credential_set_column = "
                             + "'HostUserName' and credential_guid = hextoraw('0D0000000000000000000000000000D1')");
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                                   "createJob", "Name=OWN_CREDS_RUN", "event=onParametersSubtab");
            String creds = submit(submit(params, "createJob", "user_command=id -un", "event=onCredentialsSubtab"), "createJob",
                                  "preferredFlag=2", "event=onCredentialsSubtab");
            String jobs = submit(creds, "createJob", "host.0.HostCreds.HostUserName=" + System.getProperty("user.name"),
                                 "host.0.HostCreds.HostPassword=secret", "event=submit");
            assertTrue(jobs, jobs.contains(">OWN_CREDS_RUN</a>"));
            assertEquals("5:" + System.getProperty("user.name") + "\n", outputsOnceEnded(st, "OWN_CREDS_RUN"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aJobsOwnCredentialsWithSudoChosenAndItsRunAsTypedRunItAsThatUser() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            // the job's own credentials (the agent's user), sudo chosen on the drawn list, then its Run As (now drawn): nobody
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                                   "createJob", "Name=OWN_SUDO_RUN", "event=onParametersSubtab");
            String creds = submit(submit(params, "createJob", "user_command=id -un", "event=onCredentialsSubtab"), "createJob",
                                  "preferredFlag=2", "event=onCredentialsSubtab");
            creds = submit(creds, "createJob", "host.0.HostCreds.HostUserName=" + System.getProperty("user.name"), "host.0.HostCreds.HostPassword=pw",
                           "pdpTypecredential_set_name=SUDO", "event=pdp_section_changed###credential_set_name");
            assertTrue(creds, creds.contains("<option value=\"SUDO\" selected>"));
            String jobs = submit(creds, "createJob", "host.0.pdp.SUDO.RUNAS=nobody", "event=submit");
            assertTrue(jobs, jobs.contains(">OWN_SUDO_RUN</a>"));
            assertEquals("5:nobody\n", outputsOnceEnded(st, "OWN_SUDO_RUN"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aJobOnAHostWithoutItsOwnPreferredCredentialsRunsWithTheDefaultOnesSavedWithNoPrivilegeDelegation() throws Exception
    {
        // SYSMAN's default host credentials typed on the hosts' page, the privilege delegation left at None
        String saved = submit(get("/console/pref/setCredentials$targetType=host"), null, "defaultTable:HostCreds###HostUserName:0="
                              + System.getProperty("user.name"), "defaultTable:HostCreds###HostPassword:0=pw", "event=apply");
        assertTrue(saved, saved.contains("The credential changes have been applied."));
        // apphost2, with no host credentials of its own, its agent on this machine: a job there with preferred credentials
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'apphost2.example.com'");
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=apphost2.example.com&type=host"),
                                   "createJob", "Name=DEFAULT_CREDS_RUN", "event=onParametersSubtab");
            submit(params, "createJob", "user_command=id -un", "event=submit");
            assertEquals("5:" + System.getProperty("user.name") + "\n", outputsOnceEnded(st, "DEFAULT_CREDS_RUN"));
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void defaultHostCredentialsSavedWithSudoChosenKeepItAndItsRunAs() throws Exception
    {
        // OPS1's default host credentials: sudo chosen on the drawn list and applied, then its Run As (now open) typed
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=ops1&userPassword=ops1pass");
        String sudo = submit(get("/console/pref/setCredentials$targetType=host"), null, "defaultTable:DummyPdpColumn###defaultPdpType:0=SUDO",
                             "defaultTable:HostCreds###HostUserName:0=ops", "defaultTable:HostCreds###HostPassword:0=pw", "event=apply");
        assertTrue(sudo, sudo.contains("The credential changes have been applied.") && sudo.contains("<option value=\"SUDO\" selected>"));
        String saved = submit(sudo, null, "defaultTable:HostCreds###PDP_COLUMN_NAME_RUNAS:0=root", "event=apply");
        assertTrue(saved, saved.contains("The credential changes have been applied."));
        // the next login draws them back: sudo chosen, Run As root, Profile (not sudo's) closed
        CookieHandler.setDefault(new CookieManager());
        post("/console/logon/logon", "userName=ops1&userPassword=ops1pass");
        String again = get("/console/pref/setCredentials$targetType=host");
        assertTrue(again, again.contains("<option value=\"SUDO\" selected>")
                          && again.contains("name=\"defaultTable:HostCreds###PDP_COLUMN_NAME_RUNAS:0\" value=\"root\" size=\"8\" title")
                          && again.contains("name=\"defaultTable:HostCreds###PDP_COLUMN_NAME_PROFILE:0\" size=\"8\" disabled"));
    }

    // The outputs of a job's execution once it ended (status 1 or 2 while it runs), in the order its steps ran:
    // "status:outputs".
    private static String outputsOnceEnded(Statement st, String job) throws Exception
    {
        String done = null;
        for (int i = 0; i < 120 && (done == null || done.matches("(?s)[12]:.*")); i++, Thread.sleep(500))
            try (ResultSet rs = st.executeQuery("select e.status || ':' || coalesce(string_agg(o.output, '' order by h.start_time, t.step_name), '') "
                                                + "from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id left join mgmt_job_history h "
                                                + "on h.execution_id = e.execution_id left join mgmt_job_history t on t.execution_id = h.execution_id "
                                                + "and t.step_id = h.parent_step_id left join mgmt_job_output o on o.output_id = h.output_id "
                                                + "where j.job_name = '" + job + "' group by e.status"))
            {
                done = rs.next() ? rs.getString(1) : null;
            }
        return done;
    }

    @Test
    public void aMultiTaskLibraryJobOnAHostIsSubmittedFromItsRowAndSoAfterATaskIsAdded() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // saved to the library with two tasks on dbhost1, then edited from its row with a third: each time submitted from
            // its row (its tasks take the job's target, dbhost1), all its tasks run there
            String tasks = submit(get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host"), "mtCreateJob",
                                  "Name=LIB_ECHOES", "event=onTasksSubtab"), ran = "";
            for (String[] added : new String[][] { { "FIRST", "SECOND" }, { "THIRD" } })
            {
                for (String task : added)
                {
                    String params = submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=" + task,
                                           "conditionChoice=always", "event=onParametersSubtab");
                    tasks = submit(params, "createTask", "user_command=echo " + task + " done", "event=edit");
                    ran += task + " done\n";
                }
                submit(tasks, "mtCreateJob", "event=saveToLibrary");
                String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
                String row = "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "LIB_ECHOES");
                String jobs = submit(submit(library, "Jobs", row, "event=submitLibraryJob"), "mtCreateJob", "Name=RUN_" + added[0], "event=submit");
                assertTrue(jobs, jobs.contains(">RUN_" + added[0] + "</a>"));
                assertEquals("5:" + ran, outputsOnceEnded(st, "RUN_" + added[0]));
                tasks = submit(submit(library, "Jobs", row, "event=editJob"), "mtCreateJob", "event=onTasksSubtab");
            }
        }
        finally
        {
            agent.stop();
        }
    }

    @Test
    public void aMultiTaskJobEditedAndSavedRunsEachTaskOnce() throws Exception
    {
        // an OS command task on dbhost1, later a year on; edited from the jobs page, its start made now and saved
        String tasks = submit(get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host"), "mtCreateJob",
                              "Name=EDITED_TASKS", "event=onTasksSubtab");
        tasks = submit(submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=ECHO", "event=onParametersSubtab"),
                       "createTask", "user_command=echo", "event=edit");
        String schedule = submit(submit(tasks, "mtCreateJob", "event=onScheduleSubtab"), "mtCreateJob",
                                 "event=schedulesegment_startLaterOptionSelected");
        submit(schedule, "mtCreateJob", "startDate=" + nextYear(schedule), "event=submit");
        String jobs = get("/console/jobs/jobsTable");
        schedule = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "EDITED_TASKS"),
                                 "event=editJob"), "mtCreateJob", "event=onScheduleSubtab");
        jobs = submit(submit(schedule, "mtCreateJob", "event=schedulesegment_startNowOptionSelected"), "mtCreateJob", "event=edit");
        assertTrue(jobs, jobs.contains("The job was modified successfully"));
        // its run has one node of the job, one of its task and one command step
        String run = "1/1/1";
        assertEquals(run, runs("EDITED_TASKS", "(select count(*) filter (where h.step_type = 7 and h.parent_step_id is null) || '/' || count(*) "
                                               + "filter (where h.step_type = 7 and h.parent_step_id is not null) || '/' || count(h.command_name) "
                                               + "from mgmt_job_history h where h.execution_id = e.execution_id)", run));
    }

    @Test
    public void aTaskReopenedFromTheTasksTableAsDrawnIsChangedOnItsPagesLists() throws Exception
    {
        // a job on dbhost1: its general page's lists hold its targets mode and target type (its only one, fixed)
        String general = get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host");
        assertTrue(general, general.contains("<option value=\"sameTargets\" selected>")
                            && general.contains("<select name=\"targetTypeChoice\" disabled><option value=\"host\" selected>"));
        String tasks = submit(general, "mtCreateJob", "Name=REOPENED", "event=onTasksSubtab");
        for (String task : new String[] { "FIRST", "SECOND" })
            tasks = submit(submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=" + task, "event=onParametersSubtab"),
                           "createTask", "user_command=echo", "event=edit");
        // SECOND reopened by its row's radio button, made to run on the success of a task it then lists (FIRST), with another command line
        String task = submit(tasks, "mtCreateJob", "tasksTable:selected=" + ConsoleHost.row(tasks, "tasksTable:task_name", "SECOND"), "event=taskEdit");
        task = submit(task, "createTask", "conditionChoice=success", "event=changeCondition");
        assertTrue(task, task.contains("<select name=\"dependsOnChoice\"><option value=\"FIRST\">"));
        tasks = submit(submit(task, "createTask", "event=onParametersSubtab"), "createTask", "user_command=echo after FIRST", "event=edit");
        // saved to the library and opened again: its row's lists hold them, its parameters page the command line
        submit(tasks, "mtCreateJob", "event=saveToLibrary");
        String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        tasks = submit(submit(library, "Jobs", "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "REOPENED"), "event=editJob"),
                       "mtCreateJob", "event=onTasksSubtab");
        assertTrue(tasks, tasks.contains("<option value=\"success\" selected>") && tasks.contains("<option value=\"FIRST\" selected>"));
        task = submit(submit(tasks, "mtCreateJob", "tasksTable:selected=1", "event=taskEdit"), "createTask", "event=onParametersSubtab");
        assertTrue(task, task.contains("name=\"user_command\" value=\"echo after FIRST\""));
    }

    @Test
    public void aJobsNotificationStatesTickedAsDrawnAreStoredAndReopenedTicked() throws Exception
    {
        // SYSMAN has e-mail addresses and a notification schedule: the states are drawn to tick on the job's access page
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=NOTIFIED_LS", "event=onParametersSubtab");
        String access = submit(params, "createJob", "user_command=ls", "event=onAccessSubtab");
        assertTrue(access, access.contains("name=\"scheduled\" value=\"-5\"> "));
        submit(access, "createJob", "scheduled=-5", "scheduled=-4", "event=saveToLibrary");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select string_agg(s.notify_state::text, ',' order by s.notify_state) "
                                                             + "from mgmt_job_notify_states s join mgmt_job j on j.job_id = s.job_id where j.job_name = 'NOTIFIED_LS'"))
        {
            rs.next();
            assertEquals("-5,-4", rs.getString(1));
        }
        // opened for edit from the library: its access page draws them ticked
        String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        access = submit(submit(library, "Jobs", "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "NOTIFIED_LS"),
                               "event=editJob"), "createJob", "event=onAccessSubtab");
        assertTrue(access, access.contains("value=\"-5\" checked> ") && access.contains("value=\"-4\" checked> ")
                           && access.contains("value=\"-1\"> "));
    }

    @Test
    public void anAdministratorAddedOnAJobsAccessPageAsDrawnIsGrantedTheLevelChosen() throws Exception
    {
        // OPS1 found on the add page (administrators and roles), ticked, then given Full access on the job's access page
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=SHARED_LS", "event=onParametersSubtab");
        String add = submit(submit(submit(params, "createJob", "user_command=ls", "event=onAccessSubtab"), "createJob", "event=addAccess"),
                            "page", "event=GoAddAccess");
        String access = submit(add, "page", add.replaceAll("(?s).*name=\"(addAccessTable:selected:\\d+)\"></td><td>OPS1</td>.*", "$1") + "=on",
                               "event=OkAddAccess");
        String level = access.replaceAll("(?s).*<td>OPS1</td>.*?name=\"(accessTable:accessChoice:\\d+)\".*", "$1");
        assertTrue(submit(access, "createJob", level + "=FULL_JOB", "event=submit").contains(">SHARED_LS</a>"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select string_agg(g.priv_name, ',') from mgmt_priv_grants g join mgmt_job j "
                                                             + "on j.job_id = g.guid where j.job_name = 'SHARED_LS' and g.grantee = 'OPS1'"))
        {
            rs.next();
            assertEquals("FULL_JOB", rs.getString(1));
        }
    }

    @Test
    public void aJobsStartChosenOnItsSchedulePageIsDrawnBackAndStoredLaterOrRepeating() throws Exception
    {
        // later, a year on from the start drawn (now), in Honolulu's time zone, the schedule page left and come back to:
        // drawn as chosen
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=LATER_IN_HONOLULU", "event=onParametersSubtab");
        String schedule = submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                 "event=schedulesegment_startLaterOptionSelected");
        schedule = submit(submit(schedule, "createJob", "startDate=" + nextYear(schedule), "timeZoneList=Pacific/Honolulu",
                                 "event=onParametersSubtab"), "createJob", "event=onScheduleSubtab");
        assertTrue(schedule, schedule.contains("name=\"startOption\" value=\"later\"") && schedule.contains("<option value=\"Pacific/Honolulu\" selected>"));
        submit(schedule, "createJob", "event=submit");
        // a multi-task job repeating every 2 hours from the start drawn (now), submitted from its schedule page
        String tasks = submit(get("/console/jobs/mt?event=createNew&target=dbhost1.example.com&type=host"), "mtCreateJob",
                              "Name=EVERY_TWO_HOURS", "event=onTasksSubtab");
        tasks = submit(submit(submit(tasks, "mtCreateJob", "event=taskAdd"), "createTask", "Name=ECHO", "event=onParametersSubtab"),
                       "createTask", "user_command=echo", "event=edit");
        schedule = submit(submit(tasks, "mtCreateJob", "event=onScheduleSubtab"), "mtCreateJob", "event=schedulesegment_startRepeatingOptionSelected");
        submit(schedule, "mtCreateJob", "schedule_frequencyType=FREQUENCY_HOURLY", "repeatInterval=2", "event=submit");
        // each stored as chosen: the later one's run due at its start, the repeating one's run now, then 2 hours on
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            String query = "select string_agg(j.job_name || ':' || s.frequency_code || ':' || s.interval || ':'"
                           + " || (s.timezone_region = 'Pacific/Honolulu') || ':' || (e.scheduled_time - s.start_time) || ':' || (e.scheduled_time > localtimestamp),"
                           + " ' ' order by j.job_name, e.scheduled_time) from mgmt_job j join mgmt_job_schedule s on s.schedule_id = j.schedule_id"
                           + " join mgmt_job_exec_summary e on e.job_id = j.job_id where j.job_name in ('LATER_IN_HONOLULU', 'EVERY_TWO_HOURS')";
            String runs = null;
            for (int i = 0; i < 120 && (runs == null || !runs.contains("02:00:00")); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery(query))
                {
                    rs.next();
                    runs = rs.getString(1);
                }
            assertEquals("EVERY_TWO_HOURS:2:120:false:00:00:00:false EVERY_TWO_HOURS:2:120:false:02:00:00:true "
                         + "LATER_IN_HONOLULU:1:0:true:00:00:00:true", runs);
        }
    }

    @Test
    public void theJobsPagesTargetFilterListsTheTargetlessRunsOrThoseOfAGroupsMembers() throws Exception
    {
        // the advanced search's target filter chosen as drawn: Targetless lists the run of the job without targets (the
        // sample's feed job), not DISK_USAGE's on dbhost1 nor UPTIME's on apphost2; the member targets of prodgroup list
        // those two and not the targetless one
        String advanced = submit(get("/console/jobs/jobsTable"), "filters", "event=showAdvancedSearch");
        String targetless = submit(advanced, "filters", "filterTgtType=0", "event=doJobFilter");
        assertTrue(targetless, targetless.contains(">_FEED1OSJOB</a>") && !targetless.contains(">DISK_USAGE</a>") && !targetless.contains(">UPTIME</a>"));
        String members = submit(advanced, "filters", "filterTgtType=1", "filterTgtName=prodgroup", "event=doJobFilter");
        assertTrue(members, members.contains(">DISK_USAGE</a>") && members.contains(">UPTIME</a>") && !members.contains(">_FEED1OSJOB</a>"));
    }

    @Test
    public void aRepeatingJobsScheduledRunStoppedFromItsRunPageGoesOnWithItsNextRun() throws Exception
    {
        // hourly from now: its run an hour on, stopped from its run page (the jobs page's link on its row, 1 Scheduled: the first
        // run, while still running, is listed too), confirmed as drawn, is stopped, and the job's next run is due two hours on
        String runs = hourly("HOURLY_STOPPED");
        String jobs = get("/console/jobs/jobsTable");
        String run = get(jobs.replaceAll("(?s).*<a href=\"/em(/console/jobs/runDetails\\?jobName=HOURLY_STOPPED[^\"]*)\">HOURLY_STOPPED</a>"
                                         + "(?:(?!</tr>).)*\\u00a0Scheduled</a>.*", "$1")
                             .replace("&amp;", "&"));
        String confirm = submit(run, "events", "event=confirmStop");
        assertTrue(confirm, confirm.contains("Stop this execution of the job: HOURLY_STOPPED?"));
        submit(confirm, null, "event=ok");
        runs = "00:00:00:ran 01:00:00:stopped 02:00:00:scheduled";
        assertEquals(runs, runs("HOURLY_STOPPED", RUN_STATE, runs));
    }

    @Test
    public void aRepeatingJobsRunDeletedFromTheJobsPageDoesTheChoiceDrawn() throws Exception
    {
        // hourly from now: its run an hour on chosen on the jobs page and deleted, its confirmation's first choice (this run
        // only) kept as drawn: that run is gone and the job goes on; then its next run deleted with the second choice (all
        // runs): the job is gone
        String runs = hourly("HOURLY_DELETED");
        for (String option : new String[] { null, "optionEvent=doStop_doDeleteAll" })
        {
            String jobs = get("/console/jobs/jobsTable");
            String confirm = submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "HOURLY_DELETED"), "event=confirmDelete");
            assertTrue(confirm, confirm.contains("<option value=\"doStop_doDeleteRun\" selected>") && confirm.contains("<option value=\"doStop_doDeleteAll\">"));
            if (option == null)
                submit(confirm, null, "event=ok");
            else
                submit(confirm, null, option, "event=ok");
            runs = option == null ? "00:00:00:ran 02:00:00:scheduled" : null;
            assertEquals(runs, runs("HOURLY_DELETED", RUN_STATE, runs));
        }
    }

    // A run's time from its job's start and its state: ran (done or running), stopped or scheduled.
    private static final String RUN_STATE = "(e.scheduled_time - s.start_time) || ':' || case e.status when 1 then 'scheduled' when 8 then 'stopped' else 'ran' end";

    /** A job of that name repeating hourly from now, on dbhost1, made on its pages; once it ran, its runs (RUN_STATE). */
    private static String hourly(String name) throws Exception
    {
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=" + name, "event=onParametersSubtab");
        String schedule = submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                 "event=schedulesegment_startRepeatingOptionSelected");
        submit(schedule, "createJob", "schedule_frequencyType=FREQUENCY_HOURLY", "repeatInterval=1", "event=submit");
        String runs = "00:00:00:ran 01:00:00:scheduled";
        assertEquals(runs, runs(name, RUN_STATE, runs));
        return runs;
    }

    @Test
    public void aScheduledJobsStartChangedOnEditIsStoredAndItsRunMovedThere() throws Exception
    {
        // a job later, a year on from the start drawn (now), edited from the jobs page: another minute of the hour; the create
        // draws submit and saveToLibrary, the edit edit alone, the one that saves there (the others are refused)
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=MOVED_LATER", "event=onParametersSubtab");
        String schedule = submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                 "event=schedulesegment_startLaterOptionSelected");
        assertTrue(schedule, schedule.contains("name=\"event\" value=\"submit\"") && schedule.contains("name=\"event\" value=\"saveToLibrary\"")
                             && !schedule.contains("name=\"event\" value=\"edit\""));
        submit(schedule, "createJob", "startDate=" + nextYear(schedule), "event=submit");
        String jobs = get("/console/jobs/jobsTable");
        schedule = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "MOVED_LATER"), "event=editJob"),
                          "createJob", "event=onScheduleSubtab");
        assertTrue(schedule, schedule.contains("name=\"event\" value=\"edit\"") && !schedule.contains("name=\"event\" value=\"submit\"")
                             && !schedule.contains("name=\"event\" value=\"saveToLibrary\""));
        String minute = schedule.contains("<option value=\"30\" selected>") ? "00" : "30";
        jobs = submit(schedule, "createJob", "startMinute=" + minute, "event=edit");
        assertTrue(jobs, jobs.contains("The job was modified successfully"));
        // the sample's feed job, of a type without the default create pages: its Edit from the jobs page draws every tab but
        // Parameters, a page its view bean hides
        String feed = submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "_FEED1OSJOB"), "event=editJob");
        assertTrue(feed, feed.contains("name=\"event\" value=\"onScheduleSubtab\"") && !feed.contains("name=\"event\" value=\"onParametersSubtab\""));
        // its schedule starts then, and its run is due then
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select string_agg(extract(minute from s.start_time) || ':' || (e.scheduled_time = "
                                                             + "s.start_time), ' ') from mgmt_job j join mgmt_job_schedule s "
                                                             + "on s.schedule_id = j.schedule_id join mgmt_job_exec_summary e on e.job_id = j.job_id "
                                                             + "where j.job_name = 'MOVED_LATER'"))
        {
            rs.next();
            assertEquals(Integer.parseInt(minute) + ":true", rs.getString(1));
        }
    }

    @Test
    public void aRepeatingJobWhoseStartHasPassedEditedKeepsItsNextRunOnItsSchedule() throws Exception
    {
        // hourly from the start drawn (now): it runs now, its next run due an hour on
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=HOURLY_EDITED", "event=onParametersSubtab");
        String schedule = submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                 "event=schedulesegment_startRepeatingOptionSelected");
        submit(schedule, "createJob", "schedule_frequencyType=FREQUENCY_HOURLY", "repeatInterval=1", "event=submit");
        String runs = "00:00:00:true 01:00:00:false";
        assertEquals(runs, runs("HOURLY_EDITED", "(e.scheduled_time - s.start_time) || ':' || (e.status <> 1)", runs));
        // edited from the jobs page: its schedule tab just opened and saved, then its interval made 2 hours; its next run
        // stays on its schedule (not again at once)
        for (String interval : new String[] { null, "repeatInterval=2" })
        {
            String jobs = get("/console/jobs/jobsTable");
            schedule = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "HOURLY_EDITED"),
                                     "event=editJob"), "createJob", "event=onScheduleSubtab");
            jobs = interval == null ? submit(schedule, "createJob", "event=edit") : submit(schedule, "createJob", interval, "event=edit");
            assertTrue(jobs, jobs.contains("The job was modified successfully"));
            runs = interval == null ? runs : "00:00:00:true 02:00:00:false";
            assertEquals(runs, runs("HOURLY_EDITED", "(e.scheduled_time - s.start_time) || ':' || (e.status <> 1)", runs));
        }
    }

    @Test
    public void aJobScheduledLaterInATimeZoneRunsAtThatTimeThere() throws Exception
    {
        // later, at the hour that has just begun in Kiritimati (UTC+14), in its time zone: a time that has come there
        // (though not yet by a clock behind it), so the job runs at once, its run in that zone; Later chosen after a
        // repeating start's Weekly, its page draws no frequency or days to choose, the job is stored to run once, and Job
        // Activity then lists the jobs (the sample's DISK_USAGE)
        ZonedDateTime there = ZonedDateTime.now(ZoneId.of("Pacific/Kiritimati"));
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=LATER_IN_KIRITIMATI", "event=onParametersSubtab");
        String weekly = submit(submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                      "event=schedulesegment_startRepeatingOptionSelected"), "createJob",
                               "schedule_frequencyType=FREQUENCY_WEEKLY", "event=schedulesegment_frequencyTypeChanged");
        String schedule = submit(weekly, "createJob", "event=schedulesegment_startLaterOptionSelected");
        assertTrue(schedule, schedule.contains("name=\"startOption\" value=\"later\"") && !schedule.contains("name=\"schedule_frequencyType\"")
                             && !schedule.contains("name=\"dayOfWeek"));
        submit(schedule, "createJob", "startDate=" + DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).format(there),
               "startHour=" + (there.getHour() % 12 == 0 ? 12 : there.getHour() % 12), "startMinute=00",
               "startAmPm=" + (there.getHour() < 12 ? "AM_VALUE" : "PM_VALUE"), "timeZoneList=Pacific/Kiritimati", "event=submit");
        String started = "Pacific/Kiritimati:1:true";
        assertEquals(started, runs("LATER_IN_KIRITIMATI", "e.timezone_region || ':' || s.frequency_code || ':' || (e.status <> 1)", started));
        String jobs = get("/console/jobs/jobsTable");
        assertTrue(jobs, jobs.contains("Job Activity</h1>") && jobs.contains(">DISK_USAGE</a>"));
    }

    @Test
    public void aJobRepeatingWeeklyOnTodayRunsNowAndAgainAWeekOn() throws Exception
    {
        // repeating weekly from the start drawn (now), on this day of the week (its box, Monday first), submitted from
        // its schedule page: it runs now, and its next run is due a week on
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=EVERY_WEEK", "event=onParametersSubtab");
        String schedule = submit(submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                        "event=schedulesegment_startRepeatingOptionSelected"), "createJob",
                                 "schedule_frequencyType=FREQUENCY_WEEKLY", "event=schedulesegment_frequencyTypeChanged");
        String today = "dayOfWeek" + (LocalDate.now().getDayOfWeek().getValue() - 1);
        assertTrue(schedule, schedule.contains("name=\"" + today + "\""));
        submit(schedule, "createJob", today + "=on", "event=submit");
        String again = "00:00:00:true 7 days:false";
        assertEquals(again, runs("EVERY_WEEK", "(e.scheduled_time - s.start_time) || ':' || (e.status <> 1)", again));
    }

    @Test
    public void aJobRepeatingWeeklyOrMonthlyOnAnotherDayFirstRunsOnThatDay() throws Exception
    {
        // repeating from the start drawn (now), weekly on tomorrow's day of the week (its box, Monday first), then monthly on
        // tomorrow's day of the month (its box, the 1st first): neither runs now, each first runs tomorrow at the start's time
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        for (String[] job : new String[][] { { "WEEKLY_TOMORROW", "FREQUENCY_WEEKLY", "dayOfWeek" + (tomorrow.getDayOfWeek().getValue() - 1) },
                                             { "MONTHLY_TOMORROW", "FREQUENCY_MONTHLY", "dayOfMonth" + (tomorrow.getDayOfMonth() - 1) } })
        {
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                                   "createJob", "Name=" + job[0], "event=onParametersSubtab");
            String schedule = submit(submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                            "event=schedulesegment_startRepeatingOptionSelected"), "createJob",
                                     "schedule_frequencyType=" + job[1], "event=schedulesegment_frequencyTypeChanged");
            assertTrue(schedule, schedule.contains("name=\"" + job[2] + "\""));
            submit(schedule, "createJob", job[2] + "=on", "event=submit");
            String first = "1 day:false";
            assertEquals(first, runs(job[0], "(e.scheduled_time - s.start_time) || ':' || (e.status <> 1)", first));
        }
    }

    // The job's executions as the expression gives each, in the order they are due, once they are as expected (or 60 s on).
    private static String runs(String job, String expression, String expected) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            String runs = null;
            for (int i = 0; i < 120 && !java.util.Objects.equals(expected, runs); i++, Thread.sleep(500))
                try (ResultSet rs = st.executeQuery("select string_agg(" + expression + ", ' ' order by e.scheduled_time) from mgmt_job j "
                                                    + "join mgmt_job_schedule s on s.schedule_id = j.schedule_id join mgmt_job_exec_summary e "
                                                    + "on e.job_id = j.job_id where j.job_name = '" + job + "'"))
                {
                    rs.next();
                    runs = rs.getString(1);
                }
            return runs;
        }
    }

    // The start date a schedule page draws, a year on (its date as "Dec 13, 2026").
    private static String nextYear(String schedule)
    {
        String date = schedule.replaceAll("(?s).*name=\"startDate\" value=\"([^\"]*)\".*", "$1");
        return date.substring(0, date.length() - 4) + (Integer.parseInt(date.substring(date.length() - 4)) + 1);
    }

    @Test
    public void aSingleTaskLibraryJobOpenedForEditFromTheLibraryIsSavedAgain() throws Exception
    {
        submit(submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                      "createJob", "Name=LIBRARY_LS", "event=onParametersSubtab"), "createJob", "user_command=ls", "event=saveToLibrary");
        String library = get("/console/jobs/jobsTable$ctxType=ctxLibrary");
        String params = submit(submit(library, "Jobs", "jobsTable:selected=" + ConsoleHost.row(library, "jobsTable:jobName", "LIBRARY_LS"),
                                      "event=editJob"), "createJob", "event=onParametersSubtab");
        library = submit(params, "createJob", "user_command=ls -l", "event=saveToLibrary");
        assertTrue(library, library.contains("The library job was modified successfully"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             ResultSet rs = c.createStatement().executeQuery("select string_agg(p.scalar_value, ' ' order by p.parameter_name) from mgmt_job j "
                                                             + "join mgmt_job_parameter p on p.job_id = j.job_id where j.job_name = 'LIBRARY_LS' "
                                                             + "and p.parameter_name = 'user_command'"))
        {
            rs.next();
            assertEquals("ls -l", rs.getString(1));
        }
    }

    @Test
    public void aJobsTargetsChosenTwiceOnItsGeneralPageAreEachAddedAndASystemFoundByItsMemberAlone() throws Exception
    {
        // from the jobs page, whose job draws the selector's Add and no button or name box of the web tester's return (the tester
        // posts it): apphost2 chosen in the selector, then dbhost1, each handed back by its Continue link
        String general = submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=OSCommand", "event=createNew");
        assertTrue(general, general.contains("value=\"initializeTargetSelection\"") && !general.contains("webtester"));
        for (String host : new String[] { "apphost2.example.com", "dbhost1.example.com" })
        {
            String sel = submit(general, "createJob", "event=initializeTargetSelection");
            String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
                "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>" + host + "<.*", "$1") + "=true", "event=Add");
            general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        }
        assertTrue(general, general.contains("> apphost2.example.com</label>") && general.contains("> dbhost1.example.com</label>"));
        // a new one, no target yet: the selector offers the groups and systems holding hosts too, its advanced search by member
        // (a Host, apphost2) lists the systems holding it, and the system chosen is its target alone, no other added to it
        general = submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=OSCommand", "event=createNew");
        String sel = submit(submit(general, "createJob", "event=initializeTargetSelection"), null, "event=SCPEA");
        sel = submit(sel, null, "SCPLBL_TARGET_TYPE0VC=generic_system", "SCPLBL_CHILD_TYPE0VC=host", "SCPLBL_CHILDNAME0TI=apphost2", "event=SCPES");
        assertTrue(sel, sel.contains("</td><td>prodsystem</td>") && !sel.contains("</td><td>shop_system</td>"));
        String back = submit(sel, null, "availableTargetsTable:selected=0", "event=Add");
        general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        assertTrue(general, general.contains("> prodsystem</label>") && !general.contains("value=\"initializeTargetSelection\""));
    }


    // The address of the link of that text a page draws (from the context root).
    private static String link(String page, String text)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a href=\"/em([^\"]*)\">" + java.util.regex.Pattern.quote(text) + "</a>").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void theMobileJobsListsNameFilterPostedAsDrawnListsTheJobsItMatchesAndKeepsThem() throws Exception
    {
        // from a handheld: DISK typed in the mobile list's filter lists the sample's DISK_USAGE alone, as does the list's next view
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String jobs = submit(get("/console/jobs/em2go/jobsTable"), "doJobFilter", "filterName=DISK", "event=doJobFilter");
            for (String page : new String[] { jobs, get("/console/jobs/em2go/jobsTable") })
                assertTrue(page, page.contains("name=\"jobsTable:jobName:0\" value=\"DISK_USAGE\"")
                                 && !page.matches("(?s).*name=\"jobsTable:jobName:\\d+\" value=\"(?!DISK).*"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void anExecutionStoppedFromTheMobilePagesByItsConfirmationsStopLinkIsStopped() throws Exception
    {
        // a job of one's own scheduled a year on, chosen from a handheld on the mobile list found by its name: its
        // execution's Stop asked, the confirmation's Stop followed as drawn: the execution is stopped (8)
        String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                               "createJob", "Name=STOPPED_ON_HANDHELD", "event=onParametersSubtab");
        String schedule = submit(submit(params, "createJob", "user_command=echo", "event=onScheduleSubtab"), "createJob",
                                 "event=schedulesegment_startLaterOptionSelected");
        submit(schedule, "createJob", "startDate=" + nextYear(schedule), "event=submit");
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String jobs = submit(get("/console/jobs/em2go/jobsTable"), "doJobFilter", "filterName=STOPPED_ON", "event=doJobFilter");
            String results = submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "STOPPED_ON_HANDHELD"),
                                    "event=viewDetails");
            String confirm = submit(results, "gotoEm2go", "optionChoice=JOBS_TABLE_STOP_BUTTON", "event=gotoEm2go");
            assertTrue(confirm, confirm.contains("Stop this execution of the job: STOPPED_ON_HANDHELD?"));
            results = get(link(confirm, "Stop"));
            assertTrue(results, results.contains("<dd>STOPPED_ON_HANDHELD</dd>") && results.contains("<dt>status</dt><dd>8</dd>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }

    @Test
    public void createLikeOnTheMobileExecutionPagePostedAsDrawnSaysItsMessage() throws Exception
    {
        // from a handheld: the sample's DISK_USAGE chosen on the mobile list, Create Like pressed on its execution's page
        ConsoleHost.userAgent = ConsoleHost.HANDHELD;
        try
        {
            String results = get(link(get("/console/jobs/em2go/jobsTable"), "DISK_USAGE"));
            results = submit(results, "events", "event=createLike");
            assertTrue(results, results.contains("<dd>Create Like is not supported for this job type.</dd>")
                                && results.contains("<dd>DISK_USAGE</dd>"));
        }
        finally
        {
            ConsoleHost.userAgent = null;
        }
    }


    @Test
    public void createLikeRefusedOnAnExecutionsPageLeavesThePageAndItsButtonsOnThatExecution() throws Exception
    {
        // feed1's job (_FEED1OSJOB, of a type without create pages), its row's View Details, then Create Like pressed: its
        // execution's page again with the refusal, whose Expand All stays on that execution
        String jobs = get("/console/jobs/jobsTable");
        String execution = submit(submit(jobs, "Jobs", "jobsTable:selected=" + ConsoleHost.row(jobs, "jobsTable:jobName", "_FEED1OSJOB"),
                                         "event=viewDetails"), "events", "event=createLike");
        assertTrue(execution, execution.contains("<dd>Create Like is not supported for this job type.</dd>")
                              && execution.contains("<dd>_FEED1OSJOB</dd>"));
        execution = submit(execution, "events", "event=expandAll");
        assertTrue(execution, execution.contains("<h2 id=\"header\">Execution: 0 targets</h2>"));
    }

    @Test
    public void aJobsNotificationStatesTickedAreMailedToItsOwnerAsItReachesThem() throws Exception
    {
        // a mail server of one's own on the notification methods page; an OS command job on dbhost1 (through its agent) that fails,
        // Running, Succeeded and Problems ticked on its access page: SYSMAN's two addresses are mailed as it runs and as it
        // fails, its state changes recorded, and not as it is scheduled
        java.io.File mail = new java.io.File(Files.createTempDirectory("mail").toFile(), "maildir");
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        Process server = new ProcessBuilder("/usr/bin/python3", "-m", "aiosmtpd", "-n", "-l", "127.0.0.1:" + port, "-c", "aiosmtpd.handlers.Mailbox",
                                            mail.getPath()).redirectErrorStream(true).redirectOutput(new java.io.File(mail.getParentFile(), "server.log")).start();
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            submit(get("/console/admin/rep/notifDevicesSetup"), null, "notifPrefMailGateway=127.0.0.1:" + port, "event=apply");
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=dbhost1.example.com&type=host"),
                                   "createJob", "Name=NOTIFIED_FAILURE", "event=onParametersSubtab");
            String access = submit(params, "createJob", "user_command=ls /nonexistent", "event=onAccessSubtab");
            submit(access, "createJob", "scheduled=-2", "scheduled=-5", "scheduled=-4", "event=submit");
            String ended = outputsOnceEnded(st, "NOTIFIED_FAILURE");
            assertTrue(ended, ended.startsWith("4:"));
            try (ResultSet rs = st.executeQuery("select string_agg(s.newstate::text, ',' order by s.occurred, s.newstate) from mgmt_job_state_changes s"
                                                + " join mgmt_job_exec_summary e using (execution_id) join mgmt_job j using (job_id) where j.job_name = 'NOTIFIED_FAILURE'"))
            {
                rs.next();
                assertEquals("2,4", rs.getString(1));
            }
            // each mail's address and the state its subject gives
            java.util.Set<String> mailed = new java.util.TreeSet<String>();
            for (int i = 0; i < 120 && mailed.size() < 4; i++, Thread.sleep(500))
                for (java.io.File m : new java.io.File(mail, "new").exists() ? new java.io.File(mail, "new").listFiles() : new java.io.File[0])
                    mailed.add(new String(Files.readAllBytes(m.toPath()), java.nio.charset.StandardCharsets.UTF_8)
                                   .replaceAll("(?s).*\\nTo: (\\S+).*\\nSubject: EM Alert: (\\w+): NOTIFIED_FAILURE.*", "$1 $2"));
            assertEquals("[sysman@example.com Failed, sysman@example.com Running, sysman@localhost Failed, sysman@localhost Running]",
                         mailed.toString());
        }
        finally
        {
            agent.stop();
            server.destroy();
        }
    }


    @Test
    public void aJobWithPreferredCredentialsSavedWithSudoRunsAsTheirRunAsUser() throws Exception
    {
        // SYSMAN's default host credentials (the agent's user) saved with sudo chosen on the drawn list, then its Run As
        // (now open) typed: nobody
        String sudo = submit(get("/console/pref/setCredentials$targetType=host"), null, "defaultTable:DummyPdpColumn###defaultPdpType:0=SUDO",
                             "defaultTable:HostCreds###HostUserName:0=" + System.getProperty("user.name"),
                             "defaultTable:HostCreds###HostPassword:0=pw", "event=apply");
        String saved = submit(sudo, null, "defaultTable:HostCreds###PDP_COLUMN_NAME_RUNAS:0=nobody", "event=apply");
        assertTrue(saved, saved.contains("The credential changes have been applied."));
        // apphost2 (set up for sudo), with no host credentials of its own, its agent on this machine: a job there runs as nobody
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'apphost2.example.com'");
            String params = submit(get("/console/jobs/main/general?jobType=OSCommand&event=createNew&target=apphost2.example.com&type=host"),
                                   "createJob", "Name=SUDO_RUN", "event=onParametersSubtab");
            submit(params, "createJob", "user_command=id -un", "event=submit");
            assertEquals("5:nobody\n", outputsOnceEnded(st, "SUDO_RUN"));
        }
        finally
        {
            agent.stop();
            submit(get("/console/pref/setCredentials$targetType=host"), null, "defaultTable:DummyPdpColumn###defaultPdpType:0=NONE", "event=apply");
        }
    }

    // A job type of one's own registered with README's command (JobTypeHandler -jdbc)
    private static void registered(String type, String xml) throws Exception
    {
        java.io.File file = new java.io.File(Files.createTempDirectory("jobtype").toFile(), type + ".xml");
        Files.write(file.toPath(), xml.getBytes());
        ToolRun r = new ToolRun(file.getParentFile()).run(JobTypeHandler.class, file.getPath(), "-jdbc", "sysman", "sysman",
                                                          ToolRun.server() + "/emrep");
        assertEquals(r.output, 0, r.exit);
    }

    // The target types of those job types taken back (the multi-task jobs' pages list those of the types the jobs page offers)
    private static void forgotten(String... types) throws Exception
    {
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + ToolRun.server() + "/emrep", "sysman", "sysman");
             java.sql.PreparedStatement st = c.prepareStatement("delete from mgmt_job_single_target_types where job_type_id in "
                                                                + "(select job_type_id from mgmt_job_type_info where job_type = any(?))"))
        {
            st.setArray(1, c.createArrayOf("varchar", types));
            st.executeUpdate();
        }
    }

    // A job of that type chosen on the jobs page's Create list (its default create page) and submitted on dbhost1 (the
    // selector's Add and Continue), the values given typed on its Parameters tab: the jobs page
    private static String submittedOnDbhost1(String type, String job, String... typed) throws Exception
    {
        String sel = submit(submit(get("/console/jobs/jobsTable"), "create", "newJobChoice=" + type, "event=createNew"), "createJob",
                            "Name=" + job, "event=initializeTargetSelection");
        String back = submit(sel, null, "availableTargetsTable:selected:" + sel.replaceAll(
            "(?s).*name=\"availableTargetsTable:selected:(\\d+)\" value=\"true\"></td><td>dbhost1.example.com<.*", "$1") + "=true", "event=Add");
        String general = get(back.replaceAll("(?s).*href=\"/em([^\"]*)\">Continue.*", "$1").replace("&amp;", "&"));
        if (typed.length == 0)
            return submit(general, "createJob", "event=submit");
        String[] given = java.util.Arrays.copyOf(typed, typed.length + 1);
        given[typed.length] = "event=submit";
        return submit(submit(general, "createJob", "event=onParametersSubtab"), "createJob", given);
    }

    // README's NightlyBackup made single-target of all target types, with one OS command step, its arguments given as values
    // (as NOTIFY's), and the paramInfo and lockInfo given
    private static String sweepType(String name, String info, String args)
    {
        return "<jobtype version=\"1.0\" name=\"" + name + "\" agentBound=\"false\" singleTarget=\"true\" targetTypes=\"all\">"
               + "<displayInfo useDefaultCreateUI=\"true\"/>" + info + "<stepset ID=\"MAIN\" type=\"serial\" incoming=\"-1\">"
               + "<job ID=\"SWEEP\" type=\"OSCommand\" incoming=\"1\" originating_step=\"MAIN\"><paramList allParams=\"false\">"
               + "<param name=\"command\">/bin/echo</param><param name=\"args\">" + args + "</param></paramList>"
               + "<targetList allTargets=\"true\"></targetList></job></stepset></jobtype>";
    }

    @Test
    public void aJobTypeRegisteredFromItsOwnFileRunsFromTheJobsPageOnItsTargetsAgent() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // its ticket a user's source, drawn on its Parameters tab; its level a query in its procedure form, a function of
            // the repository given the job and the execution; a second step after the first says them too
            st.execute("create or replace function vf_level(p_job bytea, p_exec bytea, out c refcursor) language plpgsql as $$ begin"
                       + " open c for select 'full@' || scalar_value from mgmt_job_parameter where job_id = p_job and execution_id = p_exec"
                       + " and parameter_name = 'targetName'; end $$");
            registered("VfSweep", sweepType("VfSweep", "<paramInfo><paramSource sourceType=\"user\" paramNames=\"ticket\" required=\"true\"/>"
                                            + "<paramSource sourceType=\"sql\" paramNames=\"level\"><sourceParam name=\"outProc\" value=\"true\"/>"
                                            + "<sourceParam name=\"outParamType\" value=\"cursor\"/>vf_level</paramSource></paramInfo>",
                                            "<paramValue>vf-sweep</paramValue><paramValue>ticket=%ticket%</paramValue><paramValue>%level%</paramValue>")
                                  .replace("<displayInfo useDefaultCreateUI=\"true\"/>", "<displayInfo useDefaultCreateUI=\"true\"><parameterDisplayInfo "
                                           + "name=\"ticket\" showInCreate=\"true\"><parameterLabel><nlsValue NLSID=\"VF_TICKET\">Ticket</nlsValue>"
                                           + "</parameterLabel><parameterTextBox lines=\"1\"/></parameterDisplayInfo></displayInfo>")
                                  .replace("</stepset>", "<job ID=\"REPORT\" type=\"OSCommand\" successOf=\"SWEEP\" incoming=\"7\" originating_step=\"SWEEP\">"
                                           + "<paramList allParams=\"false\"><param name=\"command\">/bin/echo</param><param name=\"args\">"
                                           + "<paramValue>swept %ticket% %level%</paramValue></param></paramList><targetList allTargets=\"true\">"
                                           + "</targetList></job></stepset>"));
            String jobs = submittedOnDbhost1("VfSweep", "VF_SWEEP", "ticket=CHG-4711");
            assertTrue(jobs, jobs.contains("The job was created successfully"));
            // its steps run on dbhost1's agent with SYSMAN's preferred credentials, their output kept: the ticket typed, the
            // procedure's level
            assertEquals("5:vf-sweep ticket=CHG-4711 full@dbhost1.example.com\nswept CHG-4711 full@dbhost1.example.com\n",
                         outputsOnceEnded(st, "VF_SWEEP"));
        }
        finally
        {
            agent.stop();
            forgotten("VfSweep");
        }
    }

    // The status of a job's execution and of its command's step ("execution:step") once it matches that pattern
    private static String commandOnce(Statement st, String job, String pattern) throws Exception
    {
        String status = null;
        for (int i = 0; i < 120 && (status == null || !status.matches(pattern)); i++, Thread.sleep(250))
            try (ResultSet rs = st.executeQuery("select string_agg(e.status || ':' || h.step_status, ' ') from mgmt_job j join mgmt_job_exec_summary e "
                                                + "using (job_id) join mgmt_job_history h on h.execution_id = e.execution_id "
                                                + "and h.command_name = 'remoteOp' where j.job_name = '" + job + "'"))
            {
                status = rs.next() ? rs.getString(1) : null;
            }
        return status;
    }

    @Test
    public void aRegisteredJobTypesParameterSourceFillsItsStepAndItsTargetLockSuspendsASecondRunUntilTheFirstEnds() throws Exception
    {
        AgentStandIn agent = new AgentStandIn(0, Files.createTempDirectory("agent").toFile(), ConsoleHost.url("/fxferrecv"));
        java.io.File gate = new java.io.File(Files.createTempDirectory("gate").toFile(), "open");
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + env("PGHOST", "localhost") + ":"
                                                        + env("PGPORT", "5432") + "/emrep", "sysman", "sysman");
             Statement st = c.createStatement())
        {
            st.executeUpdate("update mgmt_targets set emd_url = '" + agent.getUrl() + "' where host_name = 'dbhost1.example.com'");
            st.executeUpdate("update mgmt_credentials2 set credential_value = encrypt('" + System.getProperty("user.name")
                             + "') where credential_set_column = 'HostUserName' and credential_guid in (select credential_guid "
                             + "from mgmt_target_credentials join mgmt_targets using (target_guid) where target_name = 'dbhost1.example.com')");
            // its step's level given inline, its target's (the parameter targetName's) OS property, its user the host credentials'
            // user and the rows of a query that has none; an exclusive lock on its target whose runs wait for it (suspend); its
            // command waits for the gate to open, then says them
            String type = sweepType("VfLocked", "<paramInfo><paramSource sourceType=\"inline\" paramNames=\"level\"><sourceParam "
                                    + "name=\"paramValues\" value=\"full\"/></paramSource><paramSource sourceType=\"properties\" "
                                    + "paramNames=\"os\"><sourceParam name=\"propertyNames\" value=\"OS\"/><sourceParam name=\"targetNamesParam\" "
                                    + "value=\"targetName\"/><sourceParam name=\"targetTypesParam\" value=\"targetType\"/></paramSource><paramSource "
                                    + "sourceType=\"credentials\" paramNames=\"user\"><sourceParam name=\"credentialSetName\" value=\"HostCredsNormal\"/>"
                                    + "<sourceParam name=\"credentialSetTargetType\" value=\"host\"/><sourceParam name=\"credentialColumns\" "
                                    + "value=\"HostUserName\"/><sourceParam name=\"targetNamesParam\" value=\"targetName\"/><sourceParam "
                                    + "name=\"targetTypesParam\" value=\"targetType\"/></paramSource><paramSource sourceType=\"sql\" paramNames=\"none\">"
                                    + "<sourceParam name=\"vectorParams\" value=\"none\"/>select 1 where false</paramSource></paramInfo><lockInfo "
                                    + "action=\"suspend\"><lock type=\"targetExclusive\"/></lockInfo>", "<paramValue>-c</paramValue><paramValue>"
                                    + "while [ ! -e " + gate + " ]; do sleep 0.1; done; echo vf-sweep %level% %os% %user% [%none%]</paramValue>")
                                    .replace("/bin/echo", "/bin/sh");
            String said = "5:vf-sweep full Linux " + System.getProperty("user.name") + " []\n";
            registered("VfLocked", type);
            submittedOnDbhost1("VfLocked", "VF_FIRST");
            assertEquals("2:2", commandOnce(st, "VF_FIRST", "2:2"));
            // a second run on dbhost1 while the first's command runs waits for the lock: Suspended on Lock, its command not run
            submittedOnDbhost1("VfLocked", "VF_SECOND");
            assertEquals("9:1", commandOnce(st, "VF_SECOND", "9:1"));
            // the gate opened, the first ends, then the second runs: each says the values its type's sources gave
            gate.createNewFile();
            assertEquals(said, outputsOnceEnded(st, "VF_FIRST"));
            commandOnce(st, "VF_SECOND", "[25]:.*");
            assertEquals(said, outputsOnceEnded(st, "VF_SECOND"));
        }
        finally
        {
            gate.createNewFile();
            agent.stop();
            forgotten("VfLocked");
        }
    }
}
