/*
 * Carries the id, job id, name, type, owner, status and scheduled time of one job execution, and
 * has no setters, so its values stay as set at construction. The static getJobExecutionInfo fills
 * it by calling the MGMT_JOB_UI.GET_JOB_DETAILS procedure with an execution id and reading six
 * output values. The getters only return what the constructor stored.
 */
package oracle.sysman.eml.jobs.results;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * <b> A VO for holding basic information about Job and execution </b>
 *
 */
public class JobExecutionInfo
{
    private String m_jobId;

    private String m_executionId;

    private String m_jobName;

    private String m_jobType;

    private String m_jobOwner;

    private Timestamp m_scheduledTime;

    /**
     * Holds the int read from the numeric output; a SQL NULL status also arrives here as 0.
     */
    private int m_jobStatus;

    /**
     * <b> Constructor of JobExecutionInfo class </b>
     * <pre>
     *  DESCRIPTION:  This constructor will  initialize all the internal variables .
     * </pre>
     */
    public JobExecutionInfo(String jobName, String jobId, String executionId, String jobType, String jobOwner,
            Timestamp scheduledTime, int jobStatus)
    {
        m_jobName = jobName;
        m_jobId = jobId;
        m_executionId = executionId;
        m_jobType = jobType;
        m_jobOwner = jobOwner;
        m_scheduledTime = scheduledTime;
        m_jobStatus = jobStatus;
    }

    public String getJobName()
    {
        return m_jobName;
    }

    public String getJobId()
    {
        return m_jobId;
    }

    public String getExecutionId()
    {
        return m_executionId;
    }

    public String getJobType()
    {
        return m_jobType;
    }

    public String getJobOwner()
    {
        return m_jobOwner;
    }

    public Timestamp getScheduledTime()
    {
        return m_scheduledTime;
    }

    public int getJobStatus()
    {
        return m_jobStatus;
    }

    /**
     * Binds execId as input 1 and reads outputs 2 to 7 as job id, type, name, owner, numeric
     * status and scheduled timestamp. A NULL status comes back as 0 from getInt, and a NULL
     * timestamp comes back as null. Any SQLException propagates to the caller, and the finally
     * block closes the statement whether execute succeeds or throws.
     */
    public static JobExecutionInfo getJobExecutionInfo(Connection connection, String execId) throws SQLException
    {
        String SQL = "BEGIN MGMT_JOB_UI.GET_JOB_DETAILS(?,?,?,?,?,?,?); END;";

        OracleCallableStatement stmt = null;

        try
        {
            stmt = (OracleCallableStatement) connection.prepareCall(SQL);

            stmt.setString(1, execId);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);

            stmt.execute();

            String jobId = stmt.getString(2);
            String jobType = stmt.getString(3);
            String jobName = stmt.getString(4);
            String jobOwner = stmt.getString(5);
            int jobStatus = stmt.getInt(6);
            Timestamp scheduledTime = stmt.getTimestamp(7);

            // The constructor takes the name before the id, unlike the output order. The execution
            // id stored is the input value passed back, not one read from the database.
            return new JobExecutionInfo(jobName, jobId, execId, jobType, jobOwner, scheduledTime, jobStatus);
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }
}
