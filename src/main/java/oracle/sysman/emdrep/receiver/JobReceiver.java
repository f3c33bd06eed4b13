/*
 * Servlet that accepts job event notifications posted over HTTP and applies each one to the
 * repository in its own database transaction. The static init(ServletContext) must run first: it
 * may set the shared disable flag, and otherwise it can allow legacy command blocks and start a
 * Dispatcher. doPost rejects everything when jobs are disabled, runs the OMSHandshake, parses the
 * stepId and sequence headers, then picks a handler by the dataType header. Each handler takes a
 * private connection, calls JobEngine, commits, rolls back on failure, and always ends in
 * closeConnection. The outcome goes back in a response header, not the body, while doGet only
 * shows a status page.
 */
package oracle.sysman.emdrep.receiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.jobs.CommandBlockManager;
import oracle.sysman.emdrep.jobs.Dispatcher;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
This servlet receives notifications for various job events such as:

    -step status (on step completion)
    -output data from step
    -command block
*/
public class JobReceiver extends HttpServlet
{
    private static final Category s_log = Category.getInstance("em.jobs");
    public static final String ERROR_HEADER   = "ERROR-";
    public static final String SUCCESS_HEADER = "SUCCESS";


    private static final int CHUNK_SIZE = 8192;

    /**
     * Appended to each thread name in doPost, so that repeated notifications for the same step get
     * distinct names.
     */
    private static int seq = 0; // thread naming sequence

    // Job notification tags
    public static final String JOBDATATYPE_STATUS   = "status";
    public static final String JOBDATATYPE_ERROR    = "error";
    public static final String JOBDATATYPE_OUTPUT   = "output";
    public static final String JOBDATATYPE_COMMAND  = "command";
    public static final String JOBDATATYPE_STARTUP  = "startup";

    /**
     * Request header names read by doPost; stepId and sequenceNumber apply to every data type
     * except startup, which reads only emdUrl.
     */
    public static final String JOBHEADER_DATATYPE       = "dataType";
    public static final String JOBHEADER_STEPID         = "stepId";
    public static final String JOBHEADER_SEQUENCE       = "sequenceNumber";
    public static final String JOBHEADER_EXITSTATUS     = "exitStatus";
    public static final String JOBHEADER_LASTCHUNK      = "lastChunk";
    public static final String JOBHEADER_ERRORMESSAGE   = "errorMessage";
    public static final String JOBHEADER_EMDURL         = "emdUrl";
    
    // If this flag is set to true, this OMS will reject job notifications
    private static boolean m_disableJobs = false;

    /**
     * Delegates only to the superclass; the job system setup lives in the static
     * init(ServletContext), which this method does not call.
     */
    public void init(ServletConfig config) throws ServletException                                                                
    {
        super.init(config);
    }

    /**
     * When em.jobs.disable is TRUE (in any case, e.g. "true") in enterprise mode, jobs are
     * disabled and the method returns before legacy command blocks or the dispatcher are set up;
     * outside enterprise mode that property is ignored. Otherwise, unless in embedded DB console
     * mode, a Dispatcher is started, and a failure to start is logged and rethrown as a
     * RuntimeException carrying only the message.
     */
    public static void init(ServletContext context)
    {
        ConfigManager mgr = ConfigManager.getInstance(context);
        String disableJobs = mgr.getProperty("em.jobs.disable");
        if (EMServletUtil.isEnterpriseMode(context) && disableJobs != null && disableJobs.equalsIgnoreCase("TRUE"))
        {
            s_log.info("em.jobs.disable value: " + disableJobs);
            s_log.info("Jobs system disabled on this OMS");
            m_disableJobs = true;
            return;
        }
        // Allow command blocks in the legacy mode
        String allowLegacyCB = mgr.getProperty("em.jobs.allowLegacyCommandBlocks");
        if (allowLegacyCB != null && allowLegacyCB.equalsIgnoreCase("TRUE"))
            CommandBlockManager.allowLegacyMode(true);

        if (!EMServletUtil.isEmbeddedDBConsoleMode(context)) {
        // Start dispatcher
            try
            {
                Dispatcher dispatcher = new Dispatcher(context, 
                    (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName()));
                dispatcher.start();
            }
            catch(Exception e)
            {
                s_log.error("Start job dispatcher: " + e.getMessage());
                s_log.debug(e,e);
                throw new RuntimeException(e.getMessage());
            }
        }                    
    }


    /**
     * Reads no request data and touches no job state; it only reports whether this servlet
     * currently accepts notifications.
     */
    public void doGet ( HttpServletRequest request,
                        HttpServletResponse response )
        throws ServletException, IOException
    {
            
        String queryStr = null;
        String[] valueArrStr = null;
        String actionStr = null;
        String emdUrlStr = null;
        Hashtable nvpairs = null;

        String title = "Job System Receiver";
        response.setContentType("text/html");

        PrintWriter out = response.getWriter();
        out.println("<HTML><HEAD><TITLE>");

        out.println(title);
        out.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
        out.println("<H1>" + title + "</H1>");
        out.println("<H2> Job System Receiver Servlet " + 
            (m_disableJobs ? "disabled" : "active") + "!</h2>");
        out.println("</BODY></HTML>");
        out.close();
    }

    
    /**
     * Looks up the ConnectionService registered in the servlet context on every call rather than
     * caching it.
     */
    private ConnectionService getConnectionService()
    {
        ServletContext ctx = getServletConfig().getServletContext();
        return (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class.getName());
    }
    
    /**
     * Auto-commit is switched off here, so every caller must commit on success and roll back on
     * failure itself.
     */
    private Connection getConnection()
        throws SQLException
    {
        Connection conn = getConnectionService().getPrivateConnectionNoWait();
        conn.setAutoCommit(false);
        return conn;
    }

    /**
     * Runs EMDW_LOG.set_context with no arguments to reset the database logging context, then
     * closes the statement and connection in finally, so the connection is still closed when the
     * reset throws; a null connection is ignored.
     */
    private void closeConnection(Connection conn) throws SQLException
    {
        if (conn != null)
        {
            CallableStatement stmt = null;
            try
            {
            // Reset EMDW_LOG context
                stmt = conn.prepareCall("BEGIN EMDW_LOG.set_context; END;");
                stmt.execute();
            }
            finally
            {
                JDBCUtil.close(conn, stmt);
            }
        }
    }

    // Update step output
    private void updateStepOutput(
        int stepId, 
        BufferedReader rdr, 
        int seqNo) 
            throws IOException, SQLException
    {
        Connection conn = null;
        Writer w = null;
        // The chunk length comes from the engine's configured output buffer size, not from
        // CHUNK_SIZE.
        int chunkSize = JobEngine.instance().getOutputBufferSize();
        char[] chunk = new char[chunkSize];
        boolean done = false;

        s_log.info("Updating output for step/sequence " + stepId + "/" + seqNo);
        try
        {
            conn = getConnection();
            w = JobEngine.instance().getWriter(conn, stepId, true, seqNo, true);
            // A null writer ends the method early; since done is still false, the finally block
            // rolls the transaction back before closing the connection.
            if (w == null) return;
            int size = 0;
            // Copies the body until read reports end of stream, flushing each chunk; for example,
            // 20000 chars with a chunk size of 8192 are written as 8192, 8192 and 3616.
            while ( ( size = rdr.read(chunk, 0, chunkSize)) > 0)
            {
                w.write(chunk, 0, size);
                w.flush();
            }
            // The writer is closed before the commit so everything it holds is part of the
            // transaction; w is then cleared so the finally block does not close it a second time.
            w.close();
            w = null;
            conn.commit();
            done = true;
            s_log.info("Done updating output for for step/sequence " + stepId + "/" + seqNo);
        }
        finally
        {
            // Any exception or early return lands here: the writer is closed quietly, ignoring its
            // IOException, the transaction is rolled back, and closeConnection runs on both paths.
            if (!done)
            {
                try
                {
                    if (w != null) w.close();
                }
                catch(IOException ie) {}
                JDBCUtil.forceTransactionRollback(conn);
            }
            closeConnection(conn);
        }
    }

    // Update step status
    private void updateStepStatus(
        int stepId, 
        int exitCode, 
        int seqNo)
            throws SQLException
    {
        Connection conn = null;
        boolean done = false;

        s_log.info("Updating status for step/sequence " + stepId + "/" + seqNo + " exitCode " + exitCode);
        try
        {
            conn = getConnection();
            conn.setAutoCommit(false);
            // The exit code and sequence number go to the engine in a single transaction, using
            // the same done and rollback pattern as the output path.
            JobEngine.instance().updateAsyncStepStatus(conn, stepId, exitCode, seqNo);
            conn.commit();
            done = true;
            s_log.info("Done updating status for step/sequence " + stepId + "/" + seqNo);
        }
        finally
        {
            if (!done)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }
            closeConnection(conn);
        }
    }

    // Handle dynamic command block
    private void handleCommandBlock(
        int stepId, 
        String commandBlock, 
        int seqNo) 
            throws SQLException
    {
        Connection conn = null;
        boolean done = false;

        s_log.info("Handling command block for step/sequence " + stepId + "/" + seqNo);
        // The full command block text is logged only at debug level; info logs carry just the step
        // and sequence.
        s_log.debug(commandBlock);
        try
        {
            conn = getConnection();
            conn.setAutoCommit(false);
            JobEngine.instance().applyCommandBlock(conn, stepId, commandBlock, seqNo);
            conn.commit();
            done = true;
            s_log.info("Done applying command block for step/sequence " + stepId + "/" + seqNo);
        }
        finally
        {
            if (!done)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }
            closeConnection(conn);
        }
    }

    // Handle step error: write the error message through the step output writer
    private void handleStepError(
        int stepId, 
        String errorMessage, 
        int seqNo) 
            throws SQLException, IOException
    {
        Connection conn = null;
        boolean done = false;
        Writer w = null;

        s_log.info("Applying error message for step/sequence " + stepId + "/" + seqNo + ":" + errorMessage);
        try
        {
            JobEngine.instance();
            conn = getConnection();
            conn.setAutoCommit(false);
            // Unlike the output path, the third argument is false and an extra true flag is
            // passed; a null writer returns early, and the unset done flag causes a rollback.
            w = JobEngine.instance().getWriter(conn, stepId, false, seqNo, true, true);
            if (w == null) return;
            int size = 0;
            w.write(errorMessage);
            w.close();
            w = null;
            conn.commit();
            done = true;
            s_log.info("Done updating error message for step/sequence " + stepId + "/" + seqNo);
        }
        finally
        {
            if (!done)
            {
                try
                {
                    if (w != null) w.close();
                }
                catch(IOException ie) {}
                JDBCUtil.forceTransactionRollback(conn);
            }
            closeConnection(conn);
        }
    }

    // Handle agent startup notification
    private void handleStartupNotification(String emdUrl)
        throws SQLException
    {
        Connection conn = null;
        boolean done = false;

        s_log.info("Handling startup notification for " + emdUrl);
        try
        {
            conn = getConnection();
            conn.setAutoCommit(false);
            // The emdUrl header value is passed as is and is not checked for null here.
            JobEngine.instance().handleStartupNotification(conn, emdUrl);
            conn.commit();
            done = true;
            s_log.info("Done handling startup notification");
        }
        finally
        {
            if (!done)
                JDBCUtil.forceTransactionRollback(conn);
            closeConnection(conn);
        }
    }
    private void writeResponse(
        HttpServletResponse resp,
        boolean success, 
        String errorMessage) 
            throws IOException
    {
        // The result travels in this header rather than in the body, as either SUCCESS or ERROR-
        // followed by the message.
        final String RESPONSE_HEADER = "EM_JOB_NOTIF_RESPONSE";
        if (success)
        {
            resp.addHeader(RESPONSE_HEADER, SUCCESS_HEADER);
        }
        else
        {
            if (errorMessage == null) errorMessage = "";
            String failureMessage = ERROR_HEADER + errorMessage;
            // The header value is capped at 4096 chars; a 5000-char message, for example, becomes
            // "ERROR-" plus its first 4090 chars.
            if (failureMessage.length() > 4096)
            {
                failureMessage = failureMessage.substring(0, 4096);
            }
            resp.addHeader(RESPONSE_HEADER, failureMessage);
        }
        // Every response, success or failure, also carries the repository id taken from
        // OMSHandshake.
        resp.addHeader("X-ORCL-EMID", OMSHandshake.instance(getServletConfig().getServletContext()).getRepositoryID());
    }
    
    /**
     * Handles one notification: a failure answers with an error header and nothing is applied,
     * while a normal return from the chosen handler answers SUCCESS.
     */
    public void doPost (
        HttpServletRequest request,
        HttpServletResponse response )
            throws IOException, ServletException
    {
        // Checked before the handshake, so a disabled OMS answers every notification with an error
        // header.
        if (m_disableJobs)
        {
            s_log.error("Jobs system disabled but received notification for job " + 
                request.getHeader(JOBHEADER_STEPID) + "/" + request.getHeader(JOBHEADER_SEQUENCE));
            writeResponse(response, false, "Jobs system disabled on this OMS");
            return;
        }

        // When the handshake fails, the request ends here without any header from writeResponse.
        if (!OMSHandshake.instance(getServletConfig().getServletContext()).handshake(request, response))
            return;

        BufferedReader rdr = null;

        String dataType  = request.getHeader(JOBHEADER_DATATYPE);
        String stepIdStr = request.getHeader(JOBHEADER_STEPID);
        String seqNoStr  = request.getHeader(JOBHEADER_SEQUENCE);

        // The value -1 is kept when a header is absent and is passed on to the handlers as is.
        int stepId       = -1;
        int seqNo        = -1;
        // Parsing happens before the thread is renamed, so this early return needs no name
        // restore; a malformed value such as "abc" is answered with its NumberFormatException
        // message.
        try
        {
            if (stepIdStr != null)
                stepId = Integer.parseInt(stepIdStr);
            if (seqNoStr != null)
                seqNo  = Integer.parseInt(seqNoStr);
        }
        catch (NumberFormatException e)
        {
            s_log.error("JobReceiver: NumberFormatException for stepId or seqNo" + e.toString(), e);
            writeResponse(response, false, e.getMessage());
            return;
        }

        // Tag the thread name with the step; the original name is restored in finally
        final Thread curThread = Thread.currentThread();
        String origThreadName = curThread.getName();
        // For step 42 with seq at 7 on a thread named "http-1", the name becomes "Job Receiver 42
        // 7:http-1"; seq starts at 0, so that is the eighth notification.
        Thread.currentThread().setName("Job Receiver " + stepId + " " + (seq++) + ":" + origThreadName);

        s_log.info("Received notification for step/sequence " + stepId + "/" + seqNo);

        try
        {
            // Each branch that fails writes its own error header and returns; every other branch
            // falls through to the single success header after the chain.
            if (dataType == null)
            {
                s_log.error(" null dataType");
                writeResponse(response, false, "Null datatype");
                return;
            }
            else
            if (dataType.equals(JOBDATATYPE_STATUS))
            {
                String exitCodeStr = request.getHeader(JOBHEADER_EXITSTATUS);
                int exitCode = -1;
                try
                {
                    // A missing exitStatus header makes parseInt(null) throw
                    // NumberFormatException, so it is answered the same way as a malformed value.
                    exitCode = Integer.parseInt(exitCodeStr);
                }
                catch(NumberFormatException e)
                {
                    s_log.error("NumberFormatException " + e.toString(), e);
                    writeResponse(response, false, e.getMessage());
                    return;
                }
                updateStepStatus(stepId, exitCode, seqNo);
            }
            else
            if (dataType.equals(JOBDATATYPE_OUTPUT))
            {
                String lastChunkStr = request.getHeader(JOBHEADER_LASTCHUNK);
                boolean lastChunk = (new Boolean(lastChunkStr).booleanValue());
                // Fall back to UTF-8 when the request declares no encoding
                String reqEncoding = 
                        request.getCharacterEncoding() != null ? request.getCharacterEncoding() : "UTF-8";
                // The raw input stream is decoded with the chosen charset, and the reader is
                // closed in the outer finally block.
                rdr = new BufferedReader(new InputStreamReader(request.getInputStream(), reqEncoding));
                updateStepOutput(stepId, rdr, seqNo);
            }
            else
            if (dataType.equals(JOBDATATYPE_COMMAND))
            {
                rdr = request.getReader(); // BufferedReader
                StringBuffer sb = new StringBuffer();
                String s = null;
                // Lines are rejoined with '\n', so any line endings are normalised and a trailing
                // newline is always added; for example, "a\r\nb" becomes "a\nb\n".
                while ( (s = rdr.readLine()) != null)
                {
                    sb.append(s);
                    sb.append('\n');
                }
                handleCommandBlock(stepId, sb.toString(), seqNo);
            }
            else
            if (dataType.equals(JOBDATATYPE_ERROR))
            {
                String errorMessage = request.getHeader(JOBHEADER_ERRORMESSAGE);
                handleStepError(stepId, errorMessage, seqNo);
            }
            else if (dataType.equals(JOBDATATYPE_STARTUP))
            {
                // Startup notifications use only the emdUrl header; the step and sequence headers
                // play no part.
                handleStartupNotification(request.getHeader(JOBHEADER_EMDURL));
            }
            else
            {
                s_log.error("Unknown dataType " + dataType);
                writeResponse(response, false, "Unknown datatype");
                return;
            }
            // Also reached when a handler returned early because the engine gave no writer, even
            // though that transaction was rolled back.
            writeResponse(response, true, null);
        }
        catch (SQLException e)
        {
            // Check to see if this error can be workaround
            int errorCode = e.getErrorCode();
            // ORA-00054 and ORA-00060 are Oracle's resource-busy and deadlock errors; they are
            // logged at info as retryable, but the response is the same error header sent for any
            // other SQLException.
            final int RESOURCE_BUSY = 54;
            final int DEADLOCK_DETECTED = 60;

            if (errorCode == RESOURCE_BUSY || errorCode == DEADLOCK_DETECTED)
            {
                s_log.info("Got ORA-" + errorCode + ", will retry");
                s_log.debug("ORA-" + errorCode, e);
            }
            else
                s_log.info(e.toString(), e);
            writeResponse(response, false, e.getMessage());
            return;
        }
        catch(OutOfMemoryError e)
        {
            // After the restart request no response header is written and the error is not
            // rethrown, so processing continues in the finally block.
            HealthMonitor.restartOnOutOfMemory("JobReceiver");
        }
        catch(Throwable t)
        {
            s_log.error(t, t);
            // Any other failure reaches the container as a ServletException carrying only the
            // message, logged here with its stack trace.
            throw new javax.servlet.ServletException(t.getMessage());
        }
        finally
        {
            // Only the output and command branches assign rdr, so for the other data types nothing
            // is closed here.
            if (rdr != null)
                rdr.close();
            s_log.info("Done with notification for step " + stepId + "/"  + seqNo);
            // Restore thread name
            if (curThread != null)
            {
                // The name is restored on every path, including early returns and exceptions, so
                // the container thread does not keep the step tag.
                curThread.setName(origThreadName);
            }
            s_log.info("Done with notification for step " + stepId + "/"  + seqNo);
        }
    }
}
