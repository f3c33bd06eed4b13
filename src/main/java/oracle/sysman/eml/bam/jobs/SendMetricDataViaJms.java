/*
 * Runs as a job command that pushes one outbound session's data to a BAM hub over JMS. It reads
 * the session and hub names from the job parameters and builds a JmsEncoder from the hub's JNDI
 * URL and credentials. It then handles metrics and then target status, each only if the session is
 * set up for it. For each kind it fetches rows through DataRetriever, sends them in batches to a
 * fixed topic, and records the send time and count against the session through RepoUtil. Outcomes
 * are reported as two-element int arrays, or as null when the hub name is missing.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.util.JmsEncoder;
import oracle.sysman.eml.bam.util.MsgUtil;

import org.apache.log4j.Category;

public class SendMetricDataViaJms
        implements
            CommandExecutor,
            LongRunningCommand
{
    public static final String jobName = "SendMetricDataViaJms";
    private static final Category m_log = Category.getInstance(SendMetricDataViaJms.class);
    public static final String SESSIONNAME_PARAM = "sessionName";
    public static final String HUBNAME_PARAM = "hubName";
    /**
     * Both fields are overwritten on each executeCommand call, so one instance only holds the
     * state of its latest run.
     */
    private CommandManager m_manager = null;

    Connection m_conn = null;

    public SendMetricDataViaJms()
    {
    }

    public int[] executeCommand(String commandName, HashMap commandParams,
            CommandManager commandManager)
    {
        String hubName = null;
        String sessionName = null;

        try
        {
            m_conn = commandManager.getConnection();
            m_manager = commandManager;
            sessionName = (String) commandParams.get(SESSIONNAME_PARAM);
            // A null or empty session name ends the job with {4, 1} before any repository work is
            // done.
            if (sessionName == null || sessionName.equalsIgnoreCase(""))
            {
                m_log.error("Missing manadatory sessionName parameter for SendMetricDataViaJms job");
                return new int[]{ 4, 1};
            }
            hubName = (String) commandParams.get(HUBNAME_PARAM);
            // A missing or empty hub name returns null rather than an int array.
            if (hubName == null || hubName.equalsIgnoreCase(""))
            {
                m_log.error("Missing mandatoryhubName parameter for SendMetricDataViaJms job");
                return null;
            }
            if (m_log.isInfoEnabled())
                m_log.info("In SendeMetricDataViaJms:executeCommand job for session: " + sessionName + "  for hub: " + hubName);

            DataRetriever dr = new DataRetriever(m_conn);
            DataHub dataHub = DataHub.getDataHubFromName(hubName, m_conn);
            if (m_log.isInfoEnabled())
                m_log.info("DataHub is: " + dataHub);
            JmsEncoder jmsEncoder = new JmsEncoder(dataHub.getJndiProviderURL(), dataHub.getUserName(), dataHub.getPassword());
            if (OutboundDataSession.hasMetrics(sessionName, m_conn))
            {
                // The same instant is passed to the metric query and later stored as the last-sent
                // time, so both refer to one moment taken before any rows are read.
                Timestamp metricTimestampBeforeQuery = new Timestamp(System.currentTimeMillis());
                boolean metricUpdateTimestamp = false;
                int metricsSent = 0;
                List elements = dr.getMetrics(sessionName, metricTimestampBeforeQuery);
                if (m_log.isInfoEnabled())
                    m_log.info("No. of target metrics for session: " + sessionName + " are  " + elements.size());
                // With zero rows nothing is sent and the flag stays false, so no last-sent record
                // is written for this run.
                if (elements.size() > 0)
                {
                    metricsSent = MsgUtil.sendMessagesInBatch(jmsEncoder, elements,
                            "jms/EMSYSMetricsDataTopic");
                    metricUpdateTimestamp = true;
                }

                if (metricUpdateTimestamp)
                {
                    // Stores the metric send time and the count returned by sendMessagesInBatch;
                    // the session GUID is looked up by name again here.
                    RepoUtil.addLastSentDiagToDataSession(OutboundDataSession.getOutboundSessionGuid(sessionName, m_conn),
                                           OutboundDataSession.METRIC,
                                           metricTimestampBeforeQuery, metricsSent, m_conn);
                }
            }
            if (OutboundDataSession.hasTargetStatus(sessionName, m_conn))
            {
                // Status works like metrics, except that getStatus takes no timestamp, so the time
                // captured here only feeds the last-sent record.
                Timestamp statusTimestampBeforeQuery = new Timestamp(System.currentTimeMillis());
                boolean statusUpdateTimestamp = false;
                int statusSent = 0;
                List elements = dr.getStatus(sessionName);
                if (m_log.isInfoEnabled())
                    m_log.info("No. of status targets for session: " + sessionName + " are  " + elements.size());
                if (elements.size() > 0)
                {
                    statusSent = MsgUtil.sendMessagesInBatch(jmsEncoder, elements,
                            "jms/EMSYSTargetStatusTopic");
                    statusUpdateTimestamp = true;
                }

                if (statusUpdateTimestamp)
                {
                    RepoUtil.addLastSentDiagToDataSession(OutboundDataSession.getOutboundSessionGuid(sessionName, m_conn),
                                           OutboundDataSession.STATUS,
                                           statusTimestampBeforeQuery, statusSent, m_conn);
                }
            }

        }
        catch (SQLException sqe)
        {
            // SQL failures anywhere above, including in the hub and session lookups, return {4,
            // 7}. This catch must come before the general one because SQLException is itself an
            // Exception.
            m_log.error(sqe, sqe);
            return new int[]{ 4, 7};
        }

        catch (Exception e)
        {
            // Every other exception ends up here and returns {4, 5}. Work done before the failure,
            // such as a metric batch already sent and recorded, is not undone.
            m_log.error(e, e);
            return new int[]{ 4, 5};
        }

        if (m_log.isInfoEnabled())
        {
            m_log.info("SendMetricDataViaJms job executed successfully for session: " + sessionName + "  for hub: "
                    + hubName);
        }
        // {5, 5} is returned once both sections finish, whether or not any rows were found.
        return new int[]{ 5, 5};
    }
}
