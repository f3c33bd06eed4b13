/*
 * Sends one plain email to each comma-separated address in the to parameter, through the SMTP
 * gateway stored in the mgmt_notify_email_gateway table. executeCommand first runs
 * validateRuntimeParameters, which fills the instance fields that the sending loop later reads, so
 * the two must run in that order on the same instance. A disable flag stops everything before any
 * database access. Per-address results go to the manager's output writer, and the returned pair
 * reports the outcome: parameter, gateway or database failures give 3 plus a detail code,
 * otherwise 5 when every send worked and 4 when any failed.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.email.SMTPSession;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Generic email command

public class Email implements CommandExecutor, LongRunningCommand
{
    // Logging categories
    private static final Category s_log = Category.getInstance("em.jobs");

    // Parameter names
    private static final String TO_PARAM            = "to";
    private static final String FROM_PARAM          = "from";
    private static final String SENDER_PARAM        = "sender";
    private static final String SUBJECT_PARAM       = "subject";
    private static final String BODY_PARAM          = "body";
    private static final String DISABLE_PARAM       = "disable";

    // Internal storage
    private String  m_emailAddresses = null;
    private String  m_from = null;
    private String  m_subject = null;
    private String  m_body = null;
    private boolean m_disable = false;

    // FINAL "class-wide" MEMBERS
    private final static int CHUNK_SIZE = 16384;
    
    /**
     * Returns 1 only when getStringParam yields null for to, and 0 otherwise. The from, subject
     * and body keys fall back to an empty string only when the key is absent; a key mapped to null
     * leaves the field null.
     */
    private int validateRuntimeParameters(HashMap commandParameters, String[] output)
    {
        String disable = (String)commandParameters.get(DISABLE_PARAM);
        // Any case of "true" disables, for example "TRUE"; any other value or an absent key leaves
        // m_disable as it was.
        if (disable != null && disable.equalsIgnoreCase("true"))
        {
            m_disable = true;
        }

        // Returning before the to lookup means a disabled command validates even with no
        // recipients.
        if (m_disable)
        {
            return 0;
        }

        m_emailAddresses = CommandHelper.getStringParam(commandParameters, TO_PARAM, output);

        if (m_emailAddresses == null)
        {
            return 1;
        }

        m_from = commandParameters.containsKey(FROM_PARAM) ?
            (String)commandParameters.get(FROM_PARAM) : "";

        m_subject = commandParameters.containsKey(SUBJECT_PARAM) ?
           (String)commandParameters.get(SUBJECT_PARAM) : "";

        m_body = commandParameters.containsKey(BODY_PARAM) ?
            (String)commandParameters.get(BODY_PARAM) : "";

        // All is ok
        return 0;
    }

    public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
    {
        s_log.info("emailCommand:IN");

        String[] output = new String[1];
        // Starts empty so a failed validation that set no message still writes a non-null string.
        output[0] = "";

        int errCode = this.validateRuntimeParameters(commandParameters, output);
        if (errCode > 0)
        {
            try
            {
                // A failure to record output is swallowed so the error code still reaches the
                // caller.
                manager.writeOutput(output[0]);
            }
            catch (SQLException e)
            { }

            s_log.info("email: Aborting, insufficient/invalid params");
            return new int[] { 3, errCode };
        }

        s_log.info("email: validated parameters");

        if (m_disable)
        {
            try
            {
                manager.writeOutput("Email was disabled");
            }
            catch (SQLException e)
            { }
            // Disabled runs return 5 without opening a connection or contacting the gateway.
            return new int[] { 5, 0 };
        }

        Connection conn = null;
        PreparedStatement stmt = null;
        Writer ow = null;

        try
        {
            conn = manager.getConnection();
            // With auto-commit off, work on this connection persists only through the commit after
            // the send loop.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(
                "select mail_host, email_address, email_name from mgmt_notify_email_gateway");
            ResultSet rs = stmt.executeQuery();

            String gateway = null;
            String senderEmail = null;
            String senderName = null;
            // Only the first gateway row is read; an empty table returns {3, 1}, and the finally
            // block still closes the statement and connection.
            if (!rs.next())
            {
                try
                {
                    manager.writeOutput("Cannot send email: SMTP gateway not set!");
                }
                catch (SQLException e)
                { }
                return new int[] { 3, 1 };
            }
            gateway = rs.getString(1);
            senderEmail = rs.getString(2);
            senderName = rs.getString(3);

            // An explicit sender overrides the gateway's address
            if (m_from != null && m_from.length() > 0)
            {
                senderEmail = m_from;
            }

            // Send the emails
            StringTokenizer stok = new StringTokenizer(m_emailAddresses, ",");
            String nextAddress = null;
            ow = manager.getOutputWriter(conn);
            boolean success = true;
            while (stok.hasMoreTokens())
            {
                nextAddress = stok.nextToken();
                s_log.info("emailCommand: sending email to " + nextAddress);
                SMTPSession s = null;
                try
                {
                    // Each address gets its own session, closed in the finally below even when
                    // sending fails.
                    s = new SMTPSession(
                        Locale.getDefault(),
                        gateway,
                        nextAddress,
                        senderEmail,
                        null,
                        m_subject,
                        new String[] { m_body },
                        null,
                        -1);
                    s.sendMessage();
                    ow.write("Successfully sent email to " + nextAddress + "\n");
                    ow.flush();
                }
                catch (IOException e)
                {
                    // A failed address is reported and marks the run as partial, but the loop goes
                    // on; if this write itself fails, the outer IOException handler returns {3,
                    // 6}.
                    ow.write("Could not send email to " + nextAddress + ":" + e.getMessage() + "\n");
                    ow.flush();
                    success = false;
                }
                finally
                {
                    try
                    {
                        if (s != null)
                        {
                            s.close();
                        }
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            // Commit before returning, because the finally block calls forceTransactionRollback on
            // every exit.
            conn.commit();
            return new int[] { success ? 5 : 4, 0 };
        }
        catch (SQLException e)
        {
            s_log.info("email:", e);
            return new int[] { 3, 7 };
        }
        catch (IOException e)
        {
            s_log.info("email:", e);
            return new int[] { 3, 6 };
        }
        finally
        {
            // Close errors on the writer and statement are ignored so they do not keep the
            // connection from being rolled back and closed.
            try
            {
                if (ow != null)
                {
                    ow.close();
                }
            }
            catch (IOException e)
            { }
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            { }
            JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(conn);
        }
    }

}
