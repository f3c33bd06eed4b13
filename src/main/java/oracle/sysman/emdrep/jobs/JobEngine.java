/*
 * Java front end to the repository's job and corrective-action PL/SQL: it creates, schedules,
 * edits, deletes, stops, suspends and restarts jobs, records step status and output, and reads job
 * definitions back. Most calls pass through createCallableStatement, which nests the given block
 * inside a logging-context block whose placeholder 1 holds the thread name, so binds start at
 * index 2 and out values are read at that shifted index. Helpers turn Target, Parameter, Schedule
 * and int arrays into Oracle STRUCT and ARRAY values and back. One shared instance comes from
 * instance(); callers own the connection and its transaction.
 */
package oracle.sysman.emdrep.jobs;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.NotifyStates;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Apart from m_chunkSize the instance keeps no per-call state; each statement-based method opens
 * one statement, binds from index 2 upward, executes, and closes the statement in a finally block
 * so a failing execute still releases it.
 */
public class JobEngine
{
	/**
	 * Static logger shared by all callers; getWriter writes its info message here and getCategory
	 * hands the same object out.
	 */
	private static final Category s_log = Category
		.getInstance("em.jobs"); // dont change the category name
	
	/**
	 * Returns the shared static logger so other code can log under the same category rather than
	 * creating its own.
	 */
	public static Category getCategory()
	{
		return s_log;
	}

	/**
	 * Object type string bound by associateJobWithSession when linking a job to an HTTP session.
	 */
	public static final String OBJECT_TYPE_JOB				= "JOB";
	
	/**
	 * These names are passed to JDBCUtil struct and array builders and to registerOutParameter,
	 * which look database object types up by name, so each must match the repository type name
	 * exactly or the bind fails with an SQLException.
	 */
	public static final String JOB_PARAM_TYPE 				= "MGMT_JOB_PARAM_RECORD";
	public static final String JOB_SCHEDULE_TYPE				= "MGMT_JOB_SCHEDULE_RECORD";			
	public static final String JOB_PARAM_LIST_TYPE 				= "MGMT_JOB_PARAM_LIST";	

	public static final String JOB_TARGET_TYPE 			= "MGMT_JOB_TARGET_RECORD";	
	public static final String JOB_TARGET_LIST_TYPE 	= "MGMT_JOB_TARGET_LIST";

	/**
	 * Collection type used by getParamStructMembers to carry the values of a vector (type 0)
	 * parameter.
	 */
	public static final String VECTOR_PARAMS_TYPE 			= "MGMT_JOB_VECTOR_PARAMS";
	/**
	 * Array and element types used by getNVPairList to pass event parameter names and values as
	 * name/value records.
	 */
	public static final String NAME_VALUE_ARRAY_TYPE        = "SMP_EMD_NVPAIR_ARRAY";
	public static final String NAME_VALUE_TYPE              = "SMP_EMD_NVPAIR";
        /**
         * Integer collection type used by updateJobParameters for the per-parameter encryption
         * flags built by getParamsEncryptedList.
         */
        public static final String MGMT_JOB_INT_ARRAY          = "MGMT_JOB_INT_ARRAY";
        
        /**
         * Values for the systemJob argument of scheduleJob, bound as an integer; both submitJob
         * overloads pass SYSTEMJOB_NONE.
         */
        public static final int SYSTEMJOB_NONE = 0;
        public static final int SYSTEMJOB_NORETRY = 1;
        public static final int SYSTEMJOB_RETRY = 2;
        public static final int SYSTEMJOB_SESSION = 3;
	
	/**
	 * Private so that instance() is the only way to obtain a JobEngine.
	 */
	private JobEngine() {}  //singleton with Lazy construction

	/**
	 * syncObj guards creation; theJobEngine is volatile so a thread taking the unlocked fast path
	 * in instance() sees a fully constructed object, which double-checked locking requires under
	 * the Java memory model.
	 */
	private static Object syncObj = new Object();
	private static volatile JobEngine theJobEngine = null;

	/**
	 * Starts at 32 * 1024 = 32768 and is replaced by the CLOB buffer size each time getWriter
	 * obtains a non-null CLOB; since the instance is shared, a getWriter call on any thread
	 * changes what getOutputBufferSize later returns.
	 */
	private int m_chunkSize = 32 * 1024;

	// positions of the ids in the array returned by submitJob/scheduleJob
	public static final int JOB_ID_INDEX = 0;
	/**
	 * submitJobFromLibrary returns its ids in the same two positions; createLibraryJob returns
	 * only the job id as a plain string.
	 */
	public static final int EXEC_ID_INDEX = 1;

	/**
	 * Double-checked locking: the first test avoids taking the lock once the instance exists, and
	 * the second test inside the lock stops two threads that both saw null from each creating an
	 * engine.
	 */
	public static JobEngine instance()
	{
		if (theJobEngine != null)
			return theJobEngine;

		synchronized (syncObj)
		{
			if (theJobEngine == null)
			{
				theJobEngine = new JobEngine();
			}
			return theJobEngine;
		}
	}
	
	/**
	 * Wraps the caller's block so the logging context is set first and cleared afterwards.
	 * Example: query "BEGIN X(?); END;" becomes "BEGIN
	 * EMDW_LOG.set_context(MGMT_JOB_ENGINE.MODULE_NAME, ?); BEGIN X(?); END; EMDW_LOG.set_context;
	 * END; ", so X's placeholder is index 2. If the inner block raises, the exception leaves the
	 * outer block before the closing set_context runs. The caller owns the returned statement and
	 * must close it.
	 */
	public static OracleCallableStatement createCallableStatement(
		Connection conn,
		String query)
		throws SQLException
	{
		// The caller's text is appended verbatim, so it must itself be a complete PL/SQL statement
		// or block ending in a semicolon.
		StringBuffer sqlBuf = new StringBuffer();
		sqlBuf.append("BEGIN EMDW_LOG.set_context(MGMT_JOB_ENGINE.MODULE_NAME, ?); ");
		sqlBuf.append(query);
		sqlBuf.append(" EMDW_LOG.set_context; END; ");

		OracleCallableStatement stmt =
			(OracleCallableStatement)conn.prepareCall(sqlBuf.toString());
        
        // set the thread name so that it is
        // present in the message log for the
        // load balancing/tracing purposes.
        stmt.setString(1,Thread.currentThread().getName());

		return stmt;
	}

	/**
	 * Binds the step id at 2, the agent URL at 3 and a constant 0 as the procedure's third
	 * argument at 4.
	 */
	public void indicateAsyncOpDispatched(
		Connection conn,
		int stepId,
		String emdUrl)
		throws SQLException
	{
		String sql = 
			"BEGIN MGMT_JOB_ENGINE.reset_dispatcher_id(?, ?, ?); END; ";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			// Index 1 already holds the thread name set by createCallableStatement, so starting at
			// 1 and pre-incrementing puts the first procedure argument at 2; the same pattern is
			// used throughout this class.
			int bindIndex = 1;			
			stmt.setInt(++bindIndex, stepId);
			stmt.setString(++bindIndex, emdUrl);
			stmt.setInt(++bindIndex, 0);		
			
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Passes the four status values unchanged, bound at indexes 2 to 5 in the procedure's argument
	 * order.
	 */
	public void updateStepStatus(
		Connection conn,
		int stepId,
		int stepStatus,
		int executionStatus,
		int stepCompletionStatus)
		throws SQLException
	{
		String sql = "BEGIN MGMT_JOB_ENGINE.update_step_status(?,?,?,?); END;";

		OracleCallableStatement stmt = null;

		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.setInt(++bindIndex, stepId);
			stmt.setInt(++bindIndex, stepStatus);
			stmt.setInt(++bindIndex, executionStatus);
			stmt.setInt(++bindIndex, stepCompletionStatus);
			
					
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

        /**
         * Uses a plain prepared statement without the logging wrapper, so its only placeholder is
         * index 1. hextoraw turns the hex execution id string into a RAW for comparison; the
         * method returns null when no execution matches and the first row's owner if several do.
         */
        public String getJobOwner(Connection conn, String executionId)
            throws SQLException
        {
            final String SQL = "SELECT job_owner " +
                               "FROM MGMT_JOB j, MGMT_JOB_EXEC_SUMMARY e " +
                               "WHERE     j.job_id=e.job_id " +
                               "AND     e.execution_id=hextoraw(?)";
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                stmt = conn.prepareStatement(SQL);
                stmt.setString(1, executionId);
                rs = stmt.executeQuery();
                return(rs.next() ? rs.getString(1) : null);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }

        /**
         * The function result is placeholder 2, followed by job id, execution id and parameter
         * name at 3 to 5 and lockFlag as 1 or 0 at 6. The CLOB read from index 2 is null when the
         * function returns SQL NULL.
         */
        public CLOB getLargeParameter(
                Connection conn,
                String     jobId,
                String     executionId,
                String     paramName,
                boolean    lockFlag)
            throws  SQLException
        {
            CLOB               result   = null ;
            OracleCallableStatement stmt   = null ;
            final String sql = "BEGIN ? := MGMT_JOB_ENGINE.get_large_param(?,?,?,?); END;" ;
            try
            {
                stmt = createCallableStatement(
                        conn,

                        /* proc to call; */

                        sql
                        ) ;
                int bindIndex = 1 ;
                /* out parameters; */

                stmt.registerOutParameter(++bindIndex,OracleTypes.CLOB);

                /* in parameters; */

                stmt.setString(++bindIndex,jobId);
                stmt.setString(++bindIndex,executionId);
                stmt.setString(++bindIndex,paramName);
                stmt.setInt(++bindIndex,lockFlag ? 1 : 0);
                stmt.execute() ;
                result = (CLOB)(stmt.getCLOB(2)) ;
            }
            finally
            {
                JDBCUtil.close(stmt);
            }
            return(result);
        }

        /**
         * Widens ints to BigDecimal for numeric collection binds; null stays null and an empty
         * array gives an empty array. Example: {3, 5} becomes {BigDecimal 3, BigDecimal 5}.
         */
        private BigDecimal[] toBigDecArray(int[] arr)
        {
            if (arr == null) return null;
            BigDecimal[] bdarr = new BigDecimal[arr.length];
            for (int i=0; i<arr.length; i++)
            {
                bdarr[i] = new BigDecimal(arr[i]);
            }
            return bdarr;
        }
        /**
         * Binds five collections at indexes 2 to 6 in the order stepIds, statuses, errorCodes,
         * async, dispIds; the four int arrays go through toBigDecArray to match the numeric
         * collection type, and dispIds is bound directly as a string collection.
         */
        public void updateBulkStepStatus(
                Connection conn,
                int[]      stepIds,
                int[]      statuses,
                int[]      errorCodes,
                int[]      async,
                String[]   dispIds)
            throws  SQLException
        {
            final String sql = "BEGIN MGMT_JOB_ENGINE.update_bulk_step_status(?,?,?,?,?); END;" ;
            OracleCallableStatement stmt   = null ;
            try
            {
                stmt = createCallableStatement(
                        conn,
                        /* proc to call; */
                        sql
                ) ;
                int bindIndex = 1 ;

                /* in parameters; */

                JDBCUtil.setArray(conn,stmt,++bindIndex,"SMP_EMD_INTEGER_ARRAY", toBigDecArray(stepIds));
                JDBCUtil.setArray(conn,stmt,++bindIndex,"SMP_EMD_INTEGER_ARRAY", toBigDecArray(statuses));
                JDBCUtil.setArray(conn,stmt,++bindIndex,"SMP_EMD_INTEGER_ARRAY", toBigDecArray(errorCodes));
                JDBCUtil.setArray(conn,stmt,++bindIndex,"SMP_EMD_INTEGER_ARRAY", toBigDecArray(async));
                JDBCUtil.setArray(conn,stmt,++bindIndex,"SMP_EMD_STRING_ARRAY", dispIds);

                stmt.execute();
            }
            finally
            {
                JDBCUtil.close(stmt);
            }
        }

    /**
     * Binds step id, async status and sequence number at indexes 2 to 4.
     */
    public void updateAsyncStepStatus(Connection conn, int stepId, int asyncStatus, int seqNumber)
		throws SQLException
	{
		final String sql = "BEGIN MGMT_JOB_ENGINE.update_async_op_status(?,?,?); END;";

		OracleCallableStatement stmt = null;

		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.setInt(++bindIndex, stepId);
			stmt.setInt(++bindIndex, asyncStatus);
			stmt.setInt(++bindIndex, seqNumber);			
					
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Delegates through the overload chain with asyncFlowIdentifier -1, lockNoWait false and
	 * asyncErrorReceived false.
	 */
	public Writer getOutputWriter(Connection conn, int stepId)	
		throws SQLException, IOException
	{
		return getWriter(conn, stepId, true, -1);
	}
	
	/**
	 * Same as getOutputWriter but selects the error-message function by passing outputFlag false.
	 */
	public Writer getErrorWriter(Connection conn, int stepId)	
		throws SQLException, IOException
	{		
		return getWriter(conn, stepId, false, -1);
	}
	
	/**
	 * Returns a character stream positioned after the existing content of the step's output or
	 * error CLOB, or null when the function returns no CLOB. The CLOB's buffer size is recorded in
	 * m_chunkSize so writers can size their writes through getOutputBufferSize.
	 */
	public Writer getWriter(Connection conn, int stepId, boolean outputFlag, int asyncFlowIdentifier, boolean lockNoWait, boolean asyncErrorReceived)	
		throws SQLException, IOException
	{
		// The error-message variant has one extra placeholder for asyncErrorReceived, so it binds
		// up to index 7 while the output variant stops at 6.
		final String sql = 
			outputFlag ?
				"BEGIN ? := MGMT_JOB_ENGINE.get_output(?, ?, ?, ?); END;" :
				"BEGIN ? := MGMT_JOB_ENGINE.get_error_message(?, ?, ?, ?, ?); END;";

		OracleCallableStatement stmt = null;
		try
		{			
			if (s_log.isInfoEnabled())
			{
				s_log.info("JobEngine: output for step " + stepId);
			}

			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			// Index 2 is the function result that carries the CLOB back.
			stmt.registerOutParameter(++bindIndex, OracleTypes.CLOB);
			stmt.setInt(++bindIndex, stepId);
			stmt.setInt(++bindIndex, 1); // append output flag is true by default
			stmt.setInt(++bindIndex, asyncFlowIdentifier);			
			stmt.setInt(++bindIndex, lockNoWait ? 1 : 0);
			// Only the error-message function takes the async-error flag; binding it for
			// get_output would leave a bind with no matching placeholder.
			if(!outputFlag)
				stmt.setInt(++bindIndex, asyncErrorReceived ? 1 : 0);

			stmt.execute();
			// Read from index 2, the function result registered above.
			CLOB output = (CLOB) stmt.getCLOB(2);
			if (output == null) 
			{
				return null;
			}
			m_chunkSize = output.getBufferSize();
				
			// CLOB positions start at 1, so length() + 1 appends. Example: a CLOB holding 100
			// characters yields a writer that starts at position 101.
			Writer ow = output.getCharacterOutputStream(output.length() + 1);	
			return ow;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}	

	/**
	 * Fills in asyncErrorReceived as false.
	 */
	public Writer getWriter(Connection conn, int stepId, boolean outputFlag, int asyncFlowIdentifier, boolean lockNoWait)	
		throws SQLException, IOException
	{
		return getWriter(conn, stepId, outputFlag, asyncFlowIdentifier, lockNoWait, /*asyncErrorReceived*/ false);
	}

	/**
	 * Fills in lockNoWait as false, which in turn fills in asyncErrorReceived as false.
	 */
	public Writer getWriter(Connection conn, int stepId, boolean outputFlag, int asyncFlowIdentifier)	
		throws SQLException, IOException
	{
		return getWriter(conn, stepId, outputFlag, asyncFlowIdentifier, /*lockNoWait*/ false);
	}	

    /**
     * Returns the buffer size of the CLOB last opened by getWriter on this shared instance, or
     * 32768 if no CLOB has been opened yet.
     */
    public int getOutputBufferSize()
    {
        return(m_chunkSize);
    }
	
	/**
	 * Sends the whole string in one call instead of streaming through a Writer; asyncErrorReceived
	 * is passed as 1 or 0 at index 4.
	 */
	public void writeOutput(Connection conn, int stepId, String content, boolean asyncErrorReceived)
		throws SQLException
	{		
		final String sql = "BEGIN MGMT_JOB_ENGINE.write_step_output(?,?,?); END;";		

		OracleCallableStatement stmt = null;
		try
		{						
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.setInt(++bindIndex, stepId);	
			stmt.setString(++bindIndex, content);
			stmt.setInt(++bindIndex, asyncErrorReceived ? 1 : 0);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}		
	}
	
	/**
	 * Forwards unchanged to CommandBlockManager.applyCommandBlock; it neither opens nor closes a
	 * statement here.
	 */
	public void applyCommandBlock(Connection conn, int stepId, String blockMsg, int blockSeqNo)	
		throws SQLException
	{
		CommandBlockManager.applyCommandBlock(conn, stepId, blockMsg, blockSeqNo);				
	} 

	/**
	 * Attribute order name then type must match the target record type's attribute order, since
	 * JDBCUtil.getStruct builds the struct positionally.
	 */
	private static Object[] getTargetStructMembers(Target p)
	{
		Object[] elements = new Object[2];
		elements[0] = p.getName();
                elements[1] = p.getType();
		return elements;
	}

	/**
	 * Builds the four positional attributes of a parameter record: name, type as BigDecimal,
	 * scalar value, and a vector collection. Type 0 carries its vector values as a
	 * VECTOR_PARAMS_TYPE collection; type 1 and any other code send null there. Example: a type 0
	 * parameter with values {"a","b"} gives {name, 0, scalar value, collection of "a","b"}.
	 */
	private static Object[] getParamStructMembers(Connection conn, Parameter p)
		throws SQLException
	{
		Object[] elements = new Object[4];
		int t = p.getParamType();
		elements[0] = p.getName();
		elements[1] = new BigDecimal(t);			
		elements[2] = p.getScalarValue();
		// type 0 carries vector values, type 1 is scalar only
		if (t == 1)
		{
			elements[3] = null;
		}
		else if (t == 0)
		{
			elements[3] = JDBCUtil.getArray(conn, VECTOR_PARAMS_TYPE, p.getVectorValues());
		}
		else
		{
			elements[3] = null;
		}

		return elements;
	}

	/**
	 * Returns null for null input, so the bound collection is null, and an empty array for empty
	 * input. The result array is typed STRUCT[], so each value from JDBCUtil.getStruct must be a
	 * STRUCT or the store throws ArrayStoreException.
	 */
	public static Object[] getParamsList(Connection conn,  Parameter[] params)
		throws SQLException
	{
		if (params == null) return null;
		Object[] paramObject = new STRUCT[params.length];
		for (int i=0; i<params.length; ++i)
		{
			paramObject[i] =
				JDBCUtil.getStruct(conn, JOB_PARAM_TYPE, getParamStructMembers(conn, params[i]));
		}
		return paramObject;
	}
	
	//Return an array Encryption flag for the passed parameters (true/false)
	public static Object[] getParamsEncryptedList(Parameter[] params)
	{
		// Null and empty input both yield null; otherwise element i is Integer 1 when params[i] is
		// encrypted and 0 otherwise. Example: {encrypted, plain, encrypted} becomes {1, 0, 1}.
		if (params == null) return null;
		if (params.length == 0) return null;
		Object[] encrypt = new Integer[params.length];
		for (int i=0; i<params.length; ++i)
		{
			if (params[i].isEncrypted()){
				encrypt[i] = new Integer(1);
			}else{
				encrypt[i] = new Integer(0);
				
			}
		}
		return encrypt;
	}
	

        /**
         * Converts each Target to a target record struct; null input returns null and an empty
         * array returns an empty array.
         */
        public static Object[] getTargetsList(Connection conn, Target[] targets)
                throws SQLException
        {
            if (targets == null) return null;
            Object[] targetObject = new STRUCT[targets.length];
            for (int i=0; i<targets.length; ++i)
            {
                targetObject[i] =
                    JDBCUtil.getStruct(conn, JOB_TARGET_TYPE, getTargetStructMembers(targets[i]));
            }
            return targetObject;
        }

	/**
	 * Immediate submission: scheduleJob receives no target type, schedule, credentials or notify
	 * states, and with a null schedule it binds a default Schedule.
	 */
	public String[] submitJob(
		Connection conn, String name, String type, String description, 
		Target[] targets, Parameter[] params)
		throws SQLException
	{
		return scheduleJob(
			conn, name, type, description, null, targets, params, 
			/*schedule*/null, /*schedcreds*/null, /*notify states*/null, SYSTEMJOB_NONE);
	}
	
	/**
	 * As the overload above, but the notify states travel as scheduleJob's osStates argument and
	 * are bound as an integer collection.
	 */
	public String[] submitJob(
		Connection conn, String name, String type, String description, 
		Target[] targets, Parameter[] params, int[] notifyStates)
		throws SQLException
	{
		return scheduleJob(
			conn, name, type, description, null, targets, params, 
			/*schedule*/null, /*schedcreds*/null, notifyStates,SYSTEMJOB_NONE);
	}
	
	/**
	 * Returns {job id, execution id}, positioned per JOB_ID_INDEX and EXEC_ID_INDEX. Bind layout:
	 * name 2, description 3, job type 4, targets 5, parameters 6, schedule 7, job id out 8,
	 * execution id out 9, null string 10, systemJob 11, credentials 12, target type 13, notify
	 * states 14.
	 */
	public String[] scheduleJob(
		Connection conn, String name, String type, String description, 
		String targetType,Target[] targets, Parameter[] params, Schedule schedule,
		JobCredRecord[] schedcreds, int[] osStates, int systemJob)
		throws SQLException
	{
		// Thirteen placeholders plus the context placeholder give indexes 1 to 14.
		final String sql = "begin mgmt_jobs.submit_job(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);	// job name
                        stmt.setString(++bindIndex, description);	// job description
			stmt.setString(++bindIndex, type);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_TARGET_LIST_TYPE, getTargetsList(conn, targets));
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			Object[] repSchedule = null;
			// A null schedule is replaced by a new Schedule's repository format, so the procedure
			// always receives a schedule struct here, unlike submitJobFromLibrary, which binds
			// null.
			if (schedule == null)
			{
				repSchedule = (new Schedule()).getRepositoryFormat(conn);
			}
			else
			{
				repSchedule = schedule.getRepositoryFormat(conn);
			}
			JDBCUtil.setStruct(conn, stmt, ++bindIndex, JOB_SCHEDULE_TYPE, repSchedule);
			// The same index 7 is also registered as an out parameter, so the schedule struct is
			// passed in both directions; only indexes 8 and 9 are read back.
			stmt.registerOutParameter(bindIndex, OracleTypes.STRUCT, JOB_SCHEDULE_TYPE);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			// Index 10 is sent as SQL NULL.
			stmt.setString(++bindIndex, null);
                        stmt.setInt(++bindIndex, systemJob);
                        JobCredRecord.bindArray(conn, stmt, ++bindIndex, schedcreds);
                        stmt.setString(++bindIndex, targetType);
			// toBigDecArray keeps a null osStates as null for the integer collection.
			JDBCUtil.setArray(conn, stmt, ++bindIndex, "SMP_EMD_INTEGER_ARRAY", toBigDecArray(osStates));
			
			stmt.execute();

			// Out values are read by absolute index, so inserting or removing a bind before index
			// 8 means updating these reads too.
			String jobID = stmt.getString(8);
			String execID = stmt.getString(9);

			return new String[] {jobID, execID};
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	
	/**
	 * Same flow as scheduleJob but without an execution id: name 2, description 3, type 4, targets
	 * 5, parameters 6, schedule 7 (also registered out), job id out 8, credentials 9, target type
	 * 10, notify states 11. Returns the job id read from index 8.
	 */
	public String createLibraryJob(
		Connection conn, String name, String type,
		String description, String targetType, 
		Target[] targets, Parameter[] params,
		Schedule schedule, JobCredRecord[] overriddenCreds, int[] osStates)
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.create_library_job(?,?,?,?,?,?,?,?,?,?); end;" ;

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);	// job name
                        stmt.setString(++bindIndex, description);	// job description
			stmt.setString(++bindIndex, type);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_TARGET_LIST_TYPE, getTargetsList(conn, targets));
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			Object[] repSchedule = null;
			if (schedule == null)
			{
				repSchedule = (new Schedule()).getRepositoryFormat(conn);
			}
			else
			{
				repSchedule = schedule.getRepositoryFormat(conn);
			}
			JDBCUtil.setStruct(conn, stmt, ++bindIndex, JOB_SCHEDULE_TYPE, repSchedule);
			stmt.registerOutParameter(bindIndex, OracleTypes.STRUCT, JOB_SCHEDULE_TYPE);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);	
			stmt.setString(++bindIndex, targetType);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, "SMP_EMD_INTEGER_ARRAY", toBigDecArray(osStates));
			
			stmt.execute();

			String jobID = stmt.getString(8);			

			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Creates and submits a job from a stored library job, optionally replacing its targets and
	 * parameters. Layout: library name 2, library owner 3, new name 4, description 5, targets 6,
	 * parameters 7, replaceTargets 8, replaceParams 9, schedule 10, job id out 11, execution id
	 * out 12, constant 0 at 13, credentials 14, notify states 15.
	 */
	public String[] submitJobFromLibrary(
		Connection conn, String libJobName, String libJobOwner, String newName,
		String description, Target[] targets, Parameter[] params,
		boolean replaceTargets, boolean replaceParams,
		Schedule schedule, JobCredRecord[] overriddenCreds, int[] osStates)
		throws SQLException
	{
		final String sql = 
			"BEGIN MGMT_JOBS.submit_job_from_library(?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, libJobName);	// library job name
			stmt.setString(++bindIndex, libJobOwner);	// library job owner
			stmt.setString(++bindIndex, newName);	// job name
			stmt.setString(++bindIndex, description);	// job description
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_TARGET_LIST_TYPE, getTargetsList(conn, targets));
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			stmt.setBoolean(++bindIndex, replaceTargets);
			stmt.setBoolean(++bindIndex, replaceParams);
			Object[] repSchedule = null;
			// Unlike scheduleJob, no default Schedule is made here: with a null schedule,
			// repSchedule stays null and a null struct is bound.
			if (schedule != null)
			{
				repSchedule = (schedule.getRepositoryFormat(conn));
			}
			JDBCUtil.setStruct(conn, stmt, ++bindIndex, JOB_SCHEDULE_TYPE, repSchedule);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			// Index 13 receives a constant 0 rather than any caller value.
			stmt.setInt(++bindIndex, 0);
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, "SMP_EMD_INTEGER_ARRAY", toBigDecArray(osStates));

			stmt.execute();

			// Returns {job id, execution id} in the same positions as scheduleJob's result.
			String jobID = stmt.getString(11);
			String executionID = stmt.getString(12);

			return new String[] {jobID, executionID};
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Parameters are bound before targets here, the reverse of scheduleJob's order. Layout: name
	 * 2, owner 3, isLibrary as 1 or 0 at 4, description 5, parameters 6, targets 7, schedule 8,
	 * credentials 9, notify states 10; a null schedule becomes a null struct.
	 */
	public void editJob(
		Connection conn, String jobName, String jobOwner, boolean isLibrary, String description, Parameter[] params, Target[] targets, Schedule schedule,
		JobCredRecord[] overriddenCreds, int[] osStates)
		throws SQLException
	{
		final String sql =
			"BEGIN MGMT_JOBS.edit_job(?,?,?,?,?,?,?,?,?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;

			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.setInt(++bindIndex, isLibrary ? 1 : 0);
			stmt.setString(++bindIndex, description);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_TARGET_LIST_TYPE, getTargetsList(conn, targets));
			JDBCUtil.setStruct(conn, stmt, ++bindIndex, JOB_SCHEDULE_TYPE, schedule == null ? null
				: schedule.getRepositoryFormat(conn));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, "SMP_EMD_INTEGER_ARRAY", toBigDecArray(osStates));

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Links the job id to the HTTP session id and to this server's id from OMSHeartbeatRecorder,
	 * which is looked up through the session's servlet context before any statement opens. A null
	 * session, or a lookup that returns null, raises NullPointerException; in the latter case it
	 * comes from getOMSId inside the try, so the statement is still closed.
	 */
	public void associateJobWithSession(Connection conn, String jobID, HttpSession session)
		throws SQLException
	{
		final String sql =
			"BEGIN MGMT_HTTP_SESSION.associate_object(?,?,?,?); END;";

		OracleCallableStatement stmt = null;
		OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder)
			ServiceUtil.getService(session.getServletContext(), OMSHeartbeatRecorder.class.getName());
		
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;

			stmt.setString(++bindIndex, OBJECT_TYPE_JOB); //object type 
			stmt.setString(++bindIndex, jobID);	//object id
			stmt.setString(++bindIndex, session.getId());
			stmt.setLong(++bindIndex, recorder.getOMSId());

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

        /**
         * Named notation leaves every other delete_job argument at its PL/SQL default; here the
         * job is chosen by id and p_commit carries doIntermediateCommits.
         */
        public void deleteJob(Connection conn, String jobID, boolean doIntermediateCommits)
            throws SQLException
        {
            final String sql = "begin mgmt_jobs.delete_job(p_job_id=>?, p_commit=>?); end;";

            OracleCallableStatement stmt = null;
            try
            {
                stmt = createCallableStatement(conn, sql);
                int bindIndex = 1;
                stmt.setString(++bindIndex, jobID);
                stmt.setBoolean(++bindIndex, doIntermediateCommits);
                stmt.execute();
            }
            finally
            {
                JDBCUtil.close(stmt);
            }
        }

	/**
	 * Identifies the job by name with no owner argument, so the procedure's default owner applies;
	 * isLibrary is sent as 1 or 0.
	 */
	public void deleteJob(Connection conn, String jobName, boolean doIntermediateCommits, boolean isLibrary)
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.delete_job(p_job_name=>?,p_commit=>?,p_is_library=>?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.setInt(++bindIndex, isLibrary ? 1 : 0);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Identifies the job by name and owner, with the commit flag and library flag (1 or 0).
	 */
	public void deleteJob(Connection conn, String jobName, String jobOwner, boolean doIntermediateCommits, boolean isLibrary) 
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.delete_job(p_job_name=>?,p_job_owner=>?,p_commit=>?,p_is_library=>?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.setInt(++bindIndex, isLibrary ? 1 : 0);
			
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	
	/**
	 * Removes a single execution identified by its execution id string.
	 */
	public void deleteJobExecution(Connection conn, String executionID)
		throws SQLException
	{		
		final String sql = "begin mgmt_jobs.delete_job_execution(?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			
			int bindIndex = 1;			
			stmt.setString(++bindIndex, executionID);

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * A run is identified by job name, owner and its scheduled time, bound as a SQL timestamp.
	 */
	public void deleteJobRun(Connection conn, String jobName, String jobOwner, Timestamp scheduledTime)
		throws SQLException
	{		
		final String sql = "begin mgmt_jobs.delete_job_run(?,?,?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			
			int bindIndex = 1;			
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.setTimestamp(++bindIndex, scheduledTime);

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}		
	}	
		

	/**
	 * Stops by job id through the engine package; the name-and-owner overload below calls a
	 * different package procedure.
	 */
	public void stopJob(Connection conn, String jobID)
		throws SQLException
	{
		final String sql = "BEGIN MGMT_JOB_ENGINE.STOP_ALL_EXECUTIONS_WITH_ID(?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobID);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public void stopJob(Connection conn, String jobName, String jobOwner)
		throws SQLException
	{
		final String sql = "BEGIN MGMT_JOBS.STOP_ALL_EXECUTIONS(?,?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Stops one run identified by job name, owner and scheduled time.
	 */
	public void stopJobRun(Connection conn, String jobName, String jobOwner, Timestamp scheduledTime)
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.stop_job_run(?,?,?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			
			int bindIndex = 1;			
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.setTimestamp(++bindIndex, scheduledTime);

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Stops one execution identified by its execution id.
	 */
	public void stopJobExecution(Connection conn, String executionID)
		throws SQLException
	{
		
		final String sql = "begin mgmt_jobs.stop_execution(?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, executionID);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Suspends a job identified by name and owner.
	 */
	public void suspendJob(Connection conn, String jobName, String jobOwner)
		throws SQLException
	{
		final String sql = "BEGIN MGMT_JOBS.suspend_job(?,?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);

			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Suspends one execution identified by its execution id.
	 */
	public void suspendJobExecution(Connection conn, String executionID)		
		throws SQLException
	{			
		final String sql = "begin mgmt_jobs.suspend_job_execution(?); end;"; 
		
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, executionID);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}			
	}
	
	/**
	 * Resumes a job identified by name and owner.
	 */
	public void resumeJob(Connection conn, String jobName, String jobOwner)
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.resume_job( ?, ? ); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Resumes one execution identified by its execution id.
	 */
	public void resumeJobExecution(Connection conn, String executionID)		
		throws SQLException
	{
		final String sql = "begin mgmt_jobs.resume_job_execution(?); end;"; 
		
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, executionID);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}			
	}

	/**
	 * Function call: index 2 is the return value, the id of the new execution, and the job id is
	 * at 3.
	 */
	public String restartJob(Connection conn, String jobID)
		throws SQLException
	{
		final String sql = "begin ? := mgmt_jobs.restart_job(?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.setString(++bindIndex, jobID);
			stmt.execute();

			String newExecID = stmt.getString(2);

			return newExecID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * As restartJob above, but with a replacement parameter list bound at index 4; null params
	 * bind a null collection.
	 */
	public String restartJob(Connection conn, String jobID, Parameter[] params)
		throws SQLException
	{
		final String sql = "begin ? := mgmt_jobs.restart_job(?,?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.setString(++bindIndex, jobID);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			stmt.execute();

			String newExecID = stmt.getString(2);

			return newExecID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * The new execution id comes back as the function result at index 2.
	 */
	public String restartJobExecution(Connection conn, String executionId)
		throws SQLException
	{
		final String sql = "BEGIN ? := MGMT_JOBS.restart_job_execution(?); END;"; 

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.setString(++bindIndex, executionId);
			stmt.execute();

			String newExecID = stmt.getString(2);

			return newExecID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
		
	}

	/**
	 * Same as the overload above, with updated parameters sent as a parameter list at index 4.
	 */
	public String restartJobExecution(Connection conn, String executionId, Parameter[] updatedParams)
		throws SQLException
	{
		final String sql = "BEGIN ? := MGMT_JOBS.restart_job_execution(?,?); END;"; 

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.setString(++bindIndex, executionId);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, updatedParams));
			stmt.execute();

			String newExecID = stmt.getString(2);

			return newExecID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
		
	}

	/**
	 * params must be non-null, since params.length on null throws NullPointerException. The empty
	 * check also means getParamsEncryptedList here only receives a non-empty array and so returns
	 * a flag array, not null. The parameter list and the flag list are bound at 4 and 5 in
	 * matching order.
	 */
	public void updateJobParameters(Connection conn, String jobId, String executionId, Parameter[] params)
		throws SQLException
	{		
		if(params.length == 0)
			return;
		final String sql = "BEGIN MGMT_JOB_ENGINE.update_job_parameters(?, ?, ?, ?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);

			int bindIndex = 1;
			
			stmt.setString(++bindIndex, jobId);
			stmt.setString(++bindIndex, executionId);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			//ARRAY to indicate whether each parameter needs to be encrypted
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.MGMT_JOB_INT_ARRAY, getParamsEncryptedList(params));
			
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Calls the two-argument form of suspend_job_execution with an integer step id and a boolean;
	 * PL/SQL chooses the overload by its arguments, separate from the one-argument form used by
	 * suspendJobExecution.
	 */
	public void suspendJob(Connection conn, int stepID, boolean stopAllOtherSteps)
		throws SQLException
	{		
		final String sql = "BEGIN MGMT_JOBS.suspend_job_execution(?, ?); END;";		
		
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setInt(++bindIndex, stepID);
			stmt.setBoolean(++bindIndex, stopAllOtherSteps);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

    /**
     * Pairs names[i] with values[i] into name/value structs. paramNames must be non-null; if
     * paramValues is shorter, indexing throws ArrayIndexOutOfBoundsException, and extra values
     * past paramNames.length are ignored. Example: {"a","b"} and {"1","2"} give structs (a,1) and
     * (b,2).
     */
    public static Object[] getNVPairList (Connection conn, String[] paramNames, String[] paramValues)
		throws SQLException
	{
        Object[] nvpairList = new STRUCT[paramNames.length];
        for(int i = 0; i < paramNames.length; i++){
		    Object[] o = new Object[2];
		    o[0] = paramNames[i];
		    o[1] = paramValues[i];
		    nvpairList[i] = JDBCUtil.getStruct(conn, NAME_VALUE_TYPE, o);
        }
        return nvpairList;
    }


	/**
	 * Suspends the execution until the named event with these parameters is raised; the timeout
	 * integer is bound at index 5 after the name/value collection at 4.
	 */
	public void suspendJob(Connection conn, String executionId, String eventName, String[] eventParamNames, String[] eventParamValues, int timeout)
		throws SQLException
		{		
			final String sql = "BEGIN MGMT_JOBS.suspend_job_execution_on_event(?, ?, ?, ?); END;";		

			OracleCallableStatement stmt = null;
			try
			{
                stmt = createCallableStatement(conn, sql);
				int bindIndex = 1;				
				stmt.setString(++bindIndex, executionId);
				stmt.setString(++bindIndex, eventName);
			    JDBCUtil.setArray(conn, stmt, ++bindIndex, NAME_VALUE_ARRAY_TYPE, getNVPairList(conn, eventParamNames, eventParamValues));
			    stmt.setInt(++bindIndex, timeout);

				stmt.execute();
			}
			finally
			{
				JDBCUtil.close(stmt);
			}
            
		}
	    
		/**
		 * Records the named event and its name/value parameters against an execution without
		 * suspending it.
		 */
		public void associateEventWithExecution(Connection conn, String executionId, String eventName, String[] eventParamNames, String[] eventParamValues)
		throws SQLException
		{		
			final String sql = "BEGIN MGMT_JOBS.associate_event_with_execution(?, ?, ?); END;";		

			OracleCallableStatement stmt = null;
			try
			{
                stmt = createCallableStatement(conn, sql);
				int bindIndex = 1;				
				stmt.setString(++bindIndex, executionId);
				stmt.setString(++bindIndex, eventName);
			    JDBCUtil.setArray(conn, stmt, ++bindIndex, NAME_VALUE_ARRAY_TYPE, getNVPairList(conn, eventParamNames, eventParamValues));

				stmt.execute();
			}
			finally
			{
				JDBCUtil.close(stmt);
			}
	            
		}

	/**
	 * Raises the named event with its name/value parameters, bound at indexes 2 and 3.
	 */
	public void raiseEvent(Connection conn,  String eventName, String[] eventParamNames, String[] eventParamValues)
		throws SQLException
		{		
			final String sql = "BEGIN MGMT_JOBS.raise_event(?, ?); END;";		

			OracleCallableStatement stmt = null;
			try
			{
                stmt = createCallableStatement(conn, sql);
				int bindIndex = 1;				
				stmt.setString(++bindIndex, eventName);
			    JDBCUtil.setArray(conn, stmt, ++bindIndex, NAME_VALUE_ARRAY_TYPE, getNVPairList(conn, eventParamNames, eventParamValues));
				stmt.execute();
			}
			finally
			{
				JDBCUtil.close(stmt);
			}
		}

	/**
	 * Passes the agent URL that reported a startup to the engine package.
	 */
	public void handleStartupNotification(Connection conn,  String emdUrl)
		throws SQLException
		{		
			final String sql = "BEGIN MGMT_JOB_ENGINE.handle_startup_notification(?); END;";		

			OracleCallableStatement stmt = null;
			try
			{
                stmt = createCallableStatement(conn, sql);
				int bindIndex = 1;				
				stmt.setString(++bindIndex, emdUrl);				
				stmt.execute();
			}
			finally
			{
				JDBCUtil.close(stmt);
			}
		}
		
		/**
		 * Package-private: replaces the target list of one step, with targets converted by
		 * getTargetsList.
		 */
		void setStepTargets(Connection conn,  int stepId, Target[] targets)
		throws SQLException
		{		
			final String sql = "BEGIN MGMT_JOB_ENGINE.set_step_targets(?,?);END;";

			OracleCallableStatement stmt = null;
			try
			{
                stmt = createCallableStatement(conn, sql);
				int bindIndex = 1;
				stmt.setInt(++bindIndex, stepId);
				JDBCUtil.setArray(conn, stmt, ++bindIndex, JOB_TARGET_LIST_TYPE, getTargetsList(conn, targets));
				stmt.execute();
			}
			finally
			{
				JDBCUtil.close(stmt);
			}	
		}

	/**
	 * Loads a job by id. Layout: job id in 2, VARCHAR outs 3 to 6, NUMBER outs 7 to 9, target
	 * cursor 10, schedule struct 11, then cursors 12 and 13. Returns null without touching the
	 * database when jobId is null.
	 */
	public MultiTaskJob getMultiTaskJob(Connection conn, String jobId)			
                                throws SQLException
	{
		if (jobId == null) return null;
		MultiTaskJob mtJob = null;

		final String sql = "BEGIN MGMT_JOB_ENGINE.get_multi_task_job_info(?,?,?,?,?,?,?,?,?,?,?,?); END;";
		OracleCallableStatement stmt = null;
		ResultSet targetsRs = null;
		ResultSet notifyRs = null;
		ResultSet accessRs = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobId);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.STRUCT, JOB_SCHEDULE_TYPE);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);
			stmt.execute();

			// Name, owner and description come from out indexes 3, 4 and 5.
			String jobName = stmt.getString(3);
			String jobOwner = stmt.getString(4);
			String jobDescription = stmt.getString(5);
			mtJob = new MultiTaskJob(jobName, jobOwner, jobDescription);
			
			// getBoolean on the NUMBER outs at 8 and 9 maps 0 to false, per JDBC conversion rules.
			boolean isLibrary = stmt.getBoolean(8);
			mtJob.setIsLibraryJob(isLibrary);

			boolean isCA = stmt.getBoolean(9);
			mtJob.setIsCorrectiveAction(isCA);						
										
			// Each cursor row supplies target name in column 1 and target type in column 2.
			targetsRs = stmt.getCursor(10);
			List targetList = new ArrayList();
			while (targetsRs.next())
			{
				String targetName = targetsRs.getString(1);
				String targetType = targetsRs.getString(2);
				targetList.add(new Target(targetName, targetType));
			}
			mtJob.setJobTargets(targetList);

			// Index 11 carries the schedule record; extractSchedule returns null when it is SQL
			// NULL.
			Schedule schedule = extractSchedule(stmt, 11);
			mtJob.setSchedule(schedule);

			notifyRs = stmt.getCursor(12);
			List notifyList = new ArrayList();
			while (notifyRs.next())
			{
				int notifyState = notifyRs.getInt(1);
				notifyList.add(new Integer(notifyState));
			}
			int[] states = new int[notifyList.size()];
			int idx = 0;
			for (idx = 0; idx < notifyList.size(); ++idx)
			{
				Integer curVal = (Integer) notifyList.get(idx);
				states[idx] = curVal.intValue();
			}

			NotifyStates notifyStates = new NotifyStates(states);
			
			accessRs = stmt.getCursor(13);

		}
		finally
		{
			// Result sets opened from cursor outs are closed before the statement that produced
			// them.
			JDBCUtil.close(targetsRs);
			JDBCUtil.close(notifyRs);
			JDBCUtil.close(accessRs);

			JDBCUtil.close(stmt);
		}

		return mtJob;
	}
	
	/**
	 * Name and owner are inputs here, so every out index is one lower than in the id overload:
	 * description 4, library flag 7, corrective-action flag 8, targets 9, schedule 10, cursors 11
	 * and 12. Returns null without querying when either name or owner is null.
	 */
	public MultiTaskJob getMultiTaskJob(Connection conn, String jobName, String jobOwner)
            throws SQLException
	{		
		if (jobName == null || jobOwner == null) return null;

		MultiTaskJob mtJob = null;

		final String sql = "BEGIN MGMT_JOB_ENGINE.get_multi_task_job_info(?,?,?,?,?,?,?,?,?,?,?); END;";		
		OracleCallableStatement stmt = null;

		ResultSet targetsRs = null;
		ResultSet notifyRs = null;
		ResultSet accessRs = null;

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, jobName);
			stmt.setString(++bindIndex, jobOwner);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.NUMBER);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.STRUCT, JOB_SCHEDULE_TYPE);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);
			stmt.registerOutParameter(++bindIndex, OracleTypes.CURSOR);			
			stmt.execute();

			// Name and owner are taken from the arguments rather than read back.
			String jobDescription = stmt.getString(4);
			mtJob = new MultiTaskJob(jobName, jobOwner, jobDescription);
			
			boolean isLibrary = stmt.getBoolean(7);
			mtJob.setIsLibraryJob(isLibrary);

			boolean isCA = stmt.getBoolean(8);
			mtJob.setIsCorrectiveAction(isCA);						
										
			targetsRs = stmt.getCursor(9);
			List targetList = new ArrayList();
			while (targetsRs.next())
			{
				String targetName = targetsRs.getString(1);
				String targetType = targetsRs.getString(2);
				targetList.add(new Target(targetName, targetType));
			}
			mtJob.setJobTargets(targetList);						

			Schedule schedule = extractSchedule(stmt, 10);
			mtJob.setSchedule(schedule);

			notifyRs = stmt.getCursor(11);
			List notifyList = new ArrayList();
			while (notifyRs.next())
			{
				int notifyState = notifyRs.getInt(1);
				notifyList.add(new Integer(notifyState));
			}
			int[] states = new int[notifyList.size()];
			int idx = 0;
			for (idx = 0; idx < notifyList.size(); ++idx)
			{
				Integer curVal = (Integer) notifyList.get(idx);
				states[idx] = curVal.intValue();
			}
			NotifyStates notifyStates = new NotifyStates(states);	

			accessRs = stmt.getCursor(12);			
		}
		finally
		{
			JDBCUtil.close(targetsRs);
			JDBCUtil.close(notifyRs);
			JDBCUtil.close(accessRs);			

			JDBCUtil.close(stmt);
		}

		return mtJob;
	}
	
	/**
	 * Rebuilds a Schedule from the thirteen-attribute schedule record at the given out index, or
	 * returns null if that value is SQL NULL. Attribute order: frequency, start, end, start grace,
	 * end grace, repeat count, interval, months, days, time-zone kind, target index, offset,
	 * region.
	 */
	public static Schedule extractSchedule(OracleCallableStatement stmt, int index)	
                throws SQLException
	{
			//////Schedule parameters
			STRUCT struct = (STRUCT) stmt.getSTRUCT(index);
			if (struct == null) return null;

			Object[] fields = struct.getAttributes();
			// Numeric attributes arrive as BigDecimal; a null numeric attribute makes intValue
			// throw NullPointerException.
			int frequencyCode = ((BigDecimal) fields[0]).intValue();
			Timestamp startTime = (Timestamp) fields[1];
			Timestamp endTime = (Timestamp) fields[2];
			int startGracePeriod = ((BigDecimal) fields[3]).intValue();
			int endGracePeriod = ((BigDecimal) fields[4]).intValue();
			int repeatNumber = ((BigDecimal) fields[5]).intValue();
			int interval = ((BigDecimal) fields[6]).intValue();
			// Months and days are collections; extractIntArray maps a null collection to a null
			// int array.
			ARRAY array = (ARRAY) fields[7];
			int[] months = extractIntArray(array);
			ARRAY array1 = (ARRAY) fields[8];
			int[] days = extractIntArray(array1);
			int timezoneInfo = ((BigDecimal) fields[9]).intValue();
			int timezoneTargetIndex = ((BigDecimal) fields[10]).intValue();
			int timezoneOffset = ((BigDecimal) fields[11]).intValue();
			String timezoneRegion = (String) fields[12];

			// 2 = target time zone, 3 = offset, 4 = region, anything else = default
			TimeZoneInfo tzinfo = null;
			// Selects the time-zone form by code. Example: code 3 with offset 60 builds
			// TimeZoneInfo(3, 60); code 4 uses the region string; codes other than 2, 3 and 4 get
			// the default TimeZoneInfo.
			switch (timezoneInfo)
			{
				case 2:
					tzinfo = new TimeZoneInfo(2, timezoneTargetIndex);
					break;

				case 3:
					tzinfo = new TimeZoneInfo(3, timezoneOffset);
					break;
	     
				case 4:			
					tzinfo = new TimeZoneInfo(timezoneRegion);
					break;

				default:
					tzinfo = new TimeZoneInfo();
					break;
			}
      
			// The constructor takes interval before the times and days before months, which
			// differs from the record's attribute order.
			Schedule sch = new Schedule(
				frequencyCode, interval, startTime, endTime, days, months, tzinfo);
      
			sch.setStartGracePeriod(startGracePeriod);

			return sch;
	}

	/**
	 * Converts a numeric collection to int[], with null input giving null. Each element must be a
	 * BigDecimal or the cast throws ClassCastException. Example: elements 1, 7 give {1, 7}.
	 */
	private static int[] extractIntArray(ARRAY array)
		throws SQLException
	{
		if (array == null) return null;
		Object[] arrayObjs = (Object[]) ((Object[]) array.getArray());
		int s[] = new int[arrayObjs.length];
		for (int j = 0; j < arrayObjs.length; ++j)
		{
			s[j] = ((BigDecimal) arrayObjs[j]).intValue();
		}
		return s;
    }		
	
	/**
	 * Layout: name 2, owner 3, target type 4, description 5, type 6, parameters 7, credentials 8,
	 * job id out 9, which is returned.
	 */
	public String createUserCA(
		Connection conn, String name, String owner, String targetType, String description, String type,			
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.create_user_ca(?,?,?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, owner);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);    
			stmt.setString(++bindIndex, type);

			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(9);			
			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Owner follows the parameter list here. Layout: name 2, target name 3, target type 4,
	 * description 5, type 6, parameters 7, owner 8, credentials 9, job id out 10.
	 */
	public String createTargetCA(
		Connection conn, String name, String targetName, String targetType, String description, String type,
		Parameter[] params, String owner, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.create_target_ca(?,?,?,?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);    
			stmt.setString(++bindIndex, type);

			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			
			stmt.setString(++bindIndex, owner);
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(10);			
			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Same bind layout as createTargetCA, sent to the template procedure; the new id is read from
	 * index 10.
	 */
	public String createTemplateCA(
		Connection conn, String name, String target, String targetType, String description, String type,
		Parameter[] params, String owner, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.create_template_ca(?,?,?,?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, target);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);    
			stmt.setString(++bindIndex, type);			
				
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			
			stmt.setString(++bindIndex, owner);
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(10);			
			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Binds template name, target type and source id at 2 to 4, then reads the new id from
	 * bindIndex, which is 5 after the last increment. The catch rethrows the exception unchanged,
	 * so the finally still closes the statement.
	 */
	public String createTemplateCAfromTargetCA(Connection conn, String templateName, String targetType, String sourceCAId)
		throws SQLException
	{
		final String sql = "BEGIN  MGMT_JOB_ENGINE.CREATE_TEMPL_CA_FROM_TARGET_CA(?,?,?,?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			//IN: templateName
			stmt.setString(++bindIndex, templateName);
			//IN: targetType
			stmt.setString(++bindIndex, targetType);
			//IN: sourceCAId
			stmt.setString(++bindIndex, sourceCAId);
			//OUT: id of the new CA
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();								

			String currentCAId = stmt.getString(bindIndex);			
			return currentCAId;
		}
		catch (SQLException sqle)
		{
			throw(sqle);
		}		
		finally
		{
			JDBCUtil.close(stmt);
		}		
	}

	/**
	 * Binds in a different order from the Java signature: templateCopyGuid at 2, templateGuid at
	 * 3, name at 4, then credentials at 5 and the new id out at 6.
	 */
	public String createTemplateCopyCA(
		Connection conn, String name, String templateGuid, String templateCopyGuid,			
		JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_job_engine.create_template_copy_ca(?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, templateCopyGuid);
			stmt.setString(++bindIndex, templateGuid);
			stmt.setString(++bindIndex, name);
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(6);			
			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Creates new target CA from an existing template CA
	 */
	public String createCAfromTemplateCopy(
		Connection conn, String targetId, String caId,			
		JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		// Binds target id at 2 and source id at 3, and returns the new id from out index 4.
		final String sql = "begin mgmt_job_engine.create_target_ca_from_template(?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, targetId);
			stmt.setString(++bindIndex, caId);			
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(4);			
			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	/**
	 * Layout: name 2, target type 3, description 4, type 5, parameters 6, credentials 7, new id
	 * out 8.
	 */
	public String createTargetTypeCA(
		Connection conn, String name, String targetType, String description, String type,			
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.create_policy_rule_default_ca(?,?,?,?,?,?,?); end;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);    
			stmt.setString(++bindIndex, type);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.registerOutParameter(++bindIndex, OracleTypes.VARCHAR);
			stmt.execute();

			String jobID = stmt.getString(8);			

			return jobID;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Updates description, parameters and credentials of a corrective action found by name and
	 * owner.
	 */
	public void editUserCA(
		Connection conn, String name, String owner, String description,
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.edit_user_ca(?,?,?,?,?); end;";		

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);			
			int bindIndex = 1;

			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, owner);
			stmt.setString(++bindIndex, description);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	/**
	 * A target corrective action is found by name, target name and target type; the new
	 * description, parameters and credentials follow at 5 to 7.
	 */
	public void editTargetCA(
		Connection conn, String name, String targetName, String targetType, String description,
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.edit_target_ca(?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}			
	}
	
	/**
	 * Same bind layout as editTargetCA, sent to the template procedure.
	 */
	public void editTemplateCA(
		Connection conn, String name, String targetName, String targetType, String description,
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.edit_template_ca(?,?,?,?,?,?); end;";		

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}			
	}

	/**
	 * A target-type corrective action is found by name and target type.
	 */
	public void editTargetTypeCA(
		Connection conn, String name, String targetType, String description,
		Parameter[] params, JobCredRecord[] overriddenCreds)
		throws SQLException
	{
		final String sql = "begin mgmt_ca.edit_policy_rule_default_ca(?,?,?,?,?); end;";		

		OracleCallableStatement stmt = null;
		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;

			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, description);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, JobEngine.JOB_PARAM_LIST_TYPE, getParamsList(conn, params));
			JobCredRecord.bindArray(conn, stmt, ++bindIndex, overriddenCreds);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Deletes by name and owner; doIntermediateCommits is bound as a boolean for the procedure's
	 * commit argument.
	 */
	public void deleteUserCA(
		Connection conn, String name, String jobOwner, boolean doIntermediateCommits)				
		throws SQLException
	{		
		final String sql = "begin mgmt_ca.delete_user_ca(?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, jobOwner);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.execute();			
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Deletes the corrective action identified by name, target name and target type.
	 */
	public void deleteTargetCA(Connection conn, String name, String targetName, String targetType, boolean doIntermediateCommits)				
		throws SQLException
	{
		final String sql = "begin mgmt_ca.delete_target_ca(?,?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.execute();						
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Same layout as deleteTargetCA, sent to the template procedure.
	 */
	public void deleteTemplateCA(Connection conn, String name, String targetName, String targetType, boolean doIntermediateCommits)				
		throws SQLException
	{
		final String sql = "begin mgmt_ca.delete_template_ca(?,?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Plain query without the logging wrapper; returns SYS_GUID as the driver's string form of the
	 * RAW value, or null if no row comes back.
	 */
	public String sysGuid(Connection conn)
		throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		final String SQL = "SELECT SYS_GUID() FROM DUAL";
		try
		{
			stmt = conn.prepareStatement(SQL);
			rs = stmt.executeQuery();
			return(rs.next() ? rs.getString(1) : null);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Deletes the target-type corrective action identified by name and target type.
	 */
	public void deleteTargetTypeCA(
		Connection conn, String name, String targetType, boolean doIntermediateCommits)				
		throws SQLException
	{
		final String sql = "begin mgmt_ca.delete_target_type_ca(?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, name);
			stmt.setString(++bindIndex, targetType);
			stmt.setBoolean(++bindIndex, doIntermediateCommits);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Binds nine values at 2 to 10 in procedure order: target type, target, metric, column,
	 * collection, threshold key, key operator, violation level and corrective-action name.
	 */
	public void setTargetMetricAssocCA(
		Connection conn, String targetType, String target, String metric, String column, String collection,
		String threshKey, int keyOperator, int violationLevel, String caName)						
		throws SQLException
	{
		final String sql = "begin mgmt_job_engine.set_target_metric_assoc_ca(?,?,?,?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, target);
			stmt.setString(++bindIndex, metric);	
			stmt.setString(++bindIndex, column);
			stmt.setString(++bindIndex, collection);
			stmt.setString(++bindIndex, threshKey);			
			stmt.setInt(++bindIndex, keyOperator);			
			stmt.setInt(++bindIndex, violationLevel);
			stmt.setString(++bindIndex, caName);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Same pattern as setTargetMetricAssocCA, but with a policy name instead of metric and column,
	 * giving eight values at 2 to 9.
	 */
	public void setTargetPolicyAssocCA(
		Connection conn, String targetType, String target, String policyName, String collection,
		String threshKey, int keyOperator, int violationLevel, String caName)						
		throws SQLException
	{
		final String sql = "begin mgmt_job_engine.set_target_policy_assoc_ca(?,?,?,?,?,?,?,?); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, target);
			stmt.setString(++bindIndex, policyName);	
			stmt.setString(++bindIndex, collection);
			stmt.setString(++bindIndex, threshKey);
			stmt.setInt(++bindIndex, keyOperator);			
			stmt.setInt(++bindIndex, violationLevel);
			stmt.setString(++bindIndex, caName);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Binds target type, target name and metric name at 2 to 4 and a single-space string at 5.
	 */
	public void runCollection(
		Connection conn, String targetType, String targetName, String metricName, String collName)				
		throws SQLException
	{
		final String sql = "begin mgmt_collection.run_collection(?,?,?,? ); end;";
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;
			stmt.setString(++bindIndex, targetType);
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, metricName);
			stmt.setString(++bindIndex, " ");
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}


	////very crude testing
    public static void main(String[] a)
    {
        // Manual test entry point: needs job name, repository host, port and SID, and exits with
        // status 1 when fewer than four arguments are given.
        if (a.length < 4)
        {
            System.out.println("Usage: <jobname> <rephost> <repport> <repsid>");
            System.exit(1);
        }
        String jobName = a[0];
        String repHost = a[1];
        String repPort = a[2];
        String repSid = a[3];

        Connection conn = null;
        try
        {
            // Loads the Oracle driver class explicitly so DriverManager can resolve the thin URL.
            try { Class.forName("oracle.jdbc.OracleDriver"); }
            catch (ClassNotFoundException e)
            {
                System.out.println("Could not load jdbc drivers: exiting ...\n");
                System.exit(1);
            }
            // The thin URL takes the form host:port:sid, built from the arguments.
            conn = DriverManager.getConnection(
                "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid, "sysman", "<password>");
            // Autocommit is off, so the submit is one transaction that becomes permanent only at
            // the commit below.
            conn.setAutoCommit(false);
            Target[] targets = new Target[3];
            targets[0] = new Target("testhost.example", "host");
            targets[1] = new Target("db1.testhost.example", "oracle_database");
            targets[2] = new Target("db2.testhost.example", "oracle_database");

            Parameter[] params = new Parameter[4];
            params[0] = new Parameter("command", "ls");
            params[1] = new Parameter("username", "oracle");
            params[2] = new Parameter("password", "<password>");
            params[3] = new Parameter("args", "-l");
            
            // Uses the first submitJob overload, so the job gets a default Schedule and no notify
            // states; index 0 of the result is the job id.
            String[] id = JobEngine.instance().submitJob(
                conn, jobName, "MultiStepJob",
                "This is a job submitted from java", targets, params);
            conn.commit();

            System.out.println("Job " + jobName + " successfully submitted, jobid is " + id[0]);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // After a successful commit this rollback has nothing left to undo; after an
            // SQLException it discards the uncommitted submit before the connection is closed.
            JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(conn);
        }
    }

    /**
     * Binds job name, target name and target type at 2 to 4, the target list at 5 using the same
     * type name as JOB_TARGET_LIST_TYPE, and the create flag as a boolean at 6.
     */
    public void insertSingleExecutionCATargets(Connection conn, String jobName, String targetName, String targetType, 
						Target[] targets, boolean create) throws SQLException
    {
		final String sql = "BEGIN MGMT_JOB_ENGINE.insert_single_exec_ca_targets(?,?,?,?,?); end;";  		
		OracleCallableStatement stmt = null;		

		try
		{
			stmt = createCallableStatement(conn, sql);
			int bindIndex = 1;			
			
			stmt.setString(++bindIndex, jobName);			
			stmt.setString(++bindIndex, targetName);
			stmt.setString(++bindIndex, targetType);
			JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_TARGET_LIST", getTargetsList(conn, targets));
			stmt.setBoolean(++bindIndex, create);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
    }
}
