package oracle.sysman.emSDK.job;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;

/**
 * Services a job step uses to run remote commands, move files, write output and control its job.
 * Methods taking a Connection use the one given; their twins without one obtain their own.
 */
public interface CommandManager
{
    /**
     * Output type identifiers for step output.
     */
    public static final String OUTPUT_TYPE_NORMAL = "normal";
    public static final String OUTPUT_TYPE_COMMAND = "command";

    // Status code categories.
    public static final int STATUS_CATEGORY_APP = 1;
    /**
     * Category values passed to setStatusCodeCategory to tell application status codes from
     * internal ones.
     */
    public static final int STATUS_CATEGORY_INTERNAL = 2;

    /*
     * Execute a remote command on the give host
     */
    int executeRemoteCommand(String hostname, String[] command, String hostcredUser, String programOwner, String cmdLine,
            String progCred, String host, String[] osEnvironment) throws RemoteOperationException, CommException;

    /*
     * Request execution of the remote command on the given host.
     */
    void requestRemoteCommand(String hostname, String[] command, InputStream inputData, String hostcredUser,
            String programOwner, String cmdLine, String progCred, String host) throws RemoteOperationException, CommException, IOException;

    /*
     * Request EM Daemon to handover file from 1 host to other
     */
    void requestEMDFileTransfer(String srcHost, String srcLoginUser, String srcLoginPasswd,
            String srcProgram, String trgHost, String trgUser, String[] srcFileVec, String trgPasswd,
            String trgProgram, String trgTmpDir, String credSet, String transferType, String[] trgFileVec,
            String statusLogDest, String statusFileDest) throws RemoteOperationException, CommException, IOException;

    /**
     * The method of getting the contents of a remote file from the managed host.
     */
    InputStream getFile(String hostName, String hostcredUser, String filePath, String filePasswd, String user)
            throws RemoteOperationException, CommException, IOException;

    /**
     * The method of putting contents of a file on a server to the managed host.
     * <br>The data to be written to the file is supplied by the application through inputStream, and
     * <br>the data size is supplied by the caller by length.
     * <br> <p>The provided input stream is not closed on completion of the writing. The
     * <br>application is responsible for the stream management.</p>
     * <br> <p> dest_host_nm and dest_owner are the name and user of the host
     * <br>where the PUT is targeted to. For EMD case dest_host_nm=NULL and dest_owner=NULL</p>
     */
    int putFile(String destHostName, String filePath, InputStream fileContent, long length, String hostcredUser,
            String filePasswd, String user) throws RemoteOperationException, CommException, IOException;

    /**
     * The method of putting contents of a file on a server to the managed host.
     * <br>The data to be written to the file is supplied by the caller through 'fileName',
     * <br>where the job DIR is search for this specified file name and is written from there
     * <br> <p> dest_host_nm and dest_owner are the name and user of the host
     * <br>where the PUT is targeted to. For EMD case dest_host_nm=NULL and dest_owner=NULL</p>
     */
    int putFile(String destHostName, String filePath, String fileName, String hostcredUser, String filePasswd, String user)
            throws RemoteOperationException, CommException, IOException;

    /**
     * The method of writing sting bytes for executing the step.
     */
    void writeOutput(String output) throws SQLException;

    /**
     * The method of writing sting bytes for executing the step specified by conn.
     */
    void writeOutput(Connection conn, String output) throws SQLException;

    /**
     * Obtain a connection to the OMS instance.
     */
    Connection getConnection() throws SQLException;

    /**
     * Obtain a connection of the job owner to the OMS instance.
     */
    Connection getJobOwnerConnection() throws SQLException;

    /**
     * Servlet context the step runs under.
     */
    ServletContext getServletContext();

    /**
     * Writer for step output over the given connection.
     */
    Writer getOutputWriter(Connection conn) throws IOException, SQLException;

    /**
     * Writer for step error output over the given connection.
     */
    Writer getErrorWriter(Connection conn) throws IOException, SQLException;

    /**
     * The method of getting the buffer size for executing the step.
     */
    int getOutputBufferSize();

    /**
     * The method allows the step to add the new job parameters into the job
     */
    void addJobParams(Parameter[] parameters) throws SQLException;

    /**
     * The method allows the step to add the new job parameters into the job
     */
    void addJobParams(Connection conn, Parameter[] parameters) throws SQLException;

    /**
     * The method allows the step to suspend the job
     */
    void suspendJob(boolean suspend) throws RemoteOperationException, SQLException;

    /**
     * The method allows the step to suspend the job
     * with the given next action and parameter names and values.
     */
    void suspendJob(String nextActionName, String[] parameterKeyNames, String[] parameterKeyValues, int delay)
            throws RemoteOperationException, SQLException;

    /**
     * Get the id of the step.
     */
    int getStepId();

    /**
     * Return the execution id of the step.
     */
    String getExecutionId();

    /**
     * Return the job Id
     */
    String getJobId();

    /**
     * Set the targets which this step will run on.
     */
    void setStepTargets(Connection conn, Target[] target) throws SQLException;

    /**
     * Set the targets which this step will run on.
     */
    void setStepTargets(Target[] target) throws SQLException;

    /**
     * get the targets for which this step to run on.
     */
    Target[] getStepTargets();

    /**
     * Error handling code
     */
    public int[] handleRemoteOperationException(RemoteOperationException ree);

    /**
     * Maps a communication failure to status codes for the step.
     */
    public int[] handleCommException(CommException ce);

    /**
     * Maps an I/O failure to status codes for the step.
     */
    public int[] handleIOException(IOException ioe);

    /**
     * Expected values are STATUS_CATEGORY_APP or STATUS_CATEGORY_INTERNAL.
     */
    public void setStatusCodeCategory(int category);

    /**
     * Returns the category last set.
     */
    public int getStatusCodeCategory();

    /**
     * Name of the user who owns the running job.
     */
    public String getJobOwner();
}
