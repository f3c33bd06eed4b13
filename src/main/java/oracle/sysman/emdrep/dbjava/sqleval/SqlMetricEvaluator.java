/*
 * Finds oracle_database targets flagged with the MCSpInst property that have no rows in
 * mgmt_sql_evaluation, runs each one's latest collected SQL statements and their execution plans
 * through SqlEvaluator, and stores the problems found in mgmt_sql_evaluation and two factor
 * tables. Both evalSQLMetrics and main prepare a connection with auto-commit off, call
 * setTargetsNotEvaluated, and call evalRecentSql only if that list is non-empty. Inside
 * evalRecentSql, getLastEvalTime fixes the evaluation timestamp and getNewCollectionTargets builds
 * one String[4] row per target. setMetricContext must run before readSqlEntity and
 * writeSqlProblem, because those two read the current target guid, collection time and snap id
 * from fields. Targets with no written problem get a placeholder row, and each written target is
 * recorded in a map that removeOldData reads to purge older rows once the entry is marked
 * committed.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

import oracle.jdbc.OracleDriver;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class contains the main points of entry for triggering the evaluation
 * of current SQL workload for those targets whose SQL data has been refreshed
 * by database metric collection since their last evaluation.
 * 
 */
public class SqlMetricEvaluator
  implements SqlMetricEvaluatorSql, SqlProblemConstants
{

    /**
     * Shared logger that logError writes to; evalSQLMetrics also checks its info level before
     * logging the call.
     */
    static final Category s_log = Category
				      .getInstance("em.dbjava.sqleval");

    /* Changes related to SQL Metrics */
    private static final String HIGH_LOAD_METRIC_NAME = "mgmt_sql_summary";
    /**
     * Labels the MetricProcessingException thrown by evalBindVarsMetric. The high-load name above
     * is compared with query results in checkLastCollectionTimes.
     */
    private static final String BIND_VARS_METRIC_NAME = "mgmt_sql_reuse";

    //indexes into fields of m_targetsList
    private static final int TARGET_GUID_IDX = 0;
    /**
     * Eval types 1 and 2 equal these two indexes, so removeTargetsWithLatestEvaluation uses the
     * type value directly to choose which collection time to check or clear.
     */
    private static final int HIGH_LOAD_COLL_TIME_IDX = 1;
    private static final int BIND_VARS_COLL_TIME_IDX = 2;
    private static final int SNAP_ID_IDX = 3;
    /**
     * Written as the plan id of placeholder rows (addDummyRecords) and bind-variable group rows
     * (evalBindVarsMetric).
     */
    private static final int NO_SQL_PROBLEMS = -1;
    /**
     * Problem class codes passed to SqlProblemClass. evalRecentSql registers eight of them for
     * each target; this code and ELAPSED_TIME_TOO_HIGH are not among them.
     */
    private static final int INEFFICIENT_BIND_VARIABLE_USE = 1;
    private static final int SHARABLE_MEM_TOO_HIGH = 2;
    private static final int PARSE_RATE_TOO_HIGH = 3;
    private static final int LARGE_TABLE_SCANS = 4;
    private static final int LARGE_INDEX_SCANS = 5;
    private static final int INEFFICIENT_CARTESIAN_JOINS  = 6;
    private static final int INEFFICIENT_OUTER_JOINS = 7;
    private static final int UNANALYZED_OBJECTS_IN_CBO = 8;
    private static final int ELAPSED_TIME_TOO_HIGH = 9;
    private static final int NONMERGEABLE_VIEWS = 10;
    private static final int BIND_VARIABLE_WARNING_THRESHOLD = 5;
    private static final int BIND_VARIABLE_CRITICAL_THRESHOLD = 100;
    private static final int SHARABLE_MEM_WARNING_THRESHOLD = 1;
    private static final int SHARABLE_MEM_CRITICAL_THRESHOLD = 2;
    private static final double PARSE_RATIO_WARNING_THRESHOLD = 0.2;
    private static final double PARSE_RATIO_CRITICAL_THRESHOLD = 0.8;
    private static final double ELAPSED_TIME_WARNING_THRESHOLD = 60.0;
    private static final double ELAPSED_TIME_CRITICAL_THRESHOLD = 60.0;
    private static final int TABLE_SCANS_WARNING_THRESHOLD  = 10 * 1024;
    private static final int TABLE_SCANS_CRITICAL_THRESHOLD = 20485760;
    private static final int INDEX_SCANS_WARNING_THRESHOLD  = 100 * 1000;
    private static final int INDEX_SCANS_CRITICAL_THRESHOLD = 1024 * 1024;
    private static final int DB_DEFAULT_BLOCK_SIZE = 2048;  // bytes

    private static final long PARSE_RATE_EXECUTIONS_THRESHOLD = 100000;
    private static final double PARSE_RATE_PARSE_CALL_RATIO_THRESHOLD = 0.2;
    private static final long SHARABLE_MEM_THRESHOLD = 1024 * 1024;      // bytes
    private static final long LARGE_JOIN_THRESHOLD = 1024 * 1024;
    private static final int BUFFER_GET_SPEEDUP_FACTOR = 100;

    private static final int DISK_ACCESS_CONCURRENCY = 1;
    private static final int MEMORY_ACCESS_CONCURRENCY = 1;
    private static final int RESPONSE_TIME_APPROX_SECONDS  = 5 * 1000;
    private static final int RESPONSE_TIME_EXECUTIONS_THRESHOLD = 0;
    private static final int RESPONSE_TIME_THRESHOLD = 60;
    private static final int UNANALYZED_TABLE_CARDINALITY  = 2000;
    private static final int UNANALYZED_TABLE_ROW_SIZE  = 100;

    private static final int UNANALYZED_INDEX_SCAN_CARDINALITY  = 100000;

    // Names of event job
    public static final String EVAL_JOB_NAME = "SQL Evaluation";

    /**
     * Command-line entry point. It expects user name, password, host, port and SID as args[0] to
     * args[4]. A SQLException from evaluation is swallowed, and the connection is always closed
     * afterwards.
     */
    public static void main(String[] args)
    {
        Properties props = new Properties();
        props.setProperty("UserName", args[0]);
        props.setProperty("password", args[1]);
        props.setProperty("MachineName", args[2]);
        props.setProperty("Port", args[3]);
        props.setProperty("SID", args[4]);
        SqlMetricEvaluator evaluator = new SqlMetricEvaluator();
        evaluator.setPrintDebug(true);
        try
        {
            // Builds a thin-driver URL from the properties and then runs initConnection, which
            // turns auto-commit off.
            evaluator.openConnection(props);
            evaluator.setTargetsNotEvaluated();
            // Evaluation runs only when at least one unevaluated target exists. This also keeps
            // getTargets4Evaluation from being given an empty list.
            if ( evaluator.getTargetsNotEvaluated().size() > 0)
                evaluator.evalRecentSql();
        }
        catch (SQLException e)
        {
        }
        finally
        {
            try
            {
                evaluator.closeConnection();
            }
            catch (SQLException e) { }

        }
    }

    /**
     * Entry point for a caller that already holds a connection. The connection is not closed here,
     * and any SQLException is logged instead of being propagated.
     */
    public static void evalSQLMetrics(Connection conn)
    {
        if ( s_log.isInfoEnabled())
            s_log.info("Calling evalSQLMetrics");
        SqlMetricEvaluator evaluator = new SqlMetricEvaluator();
        evaluator.setPrintDebug(false);
        try
        {
            // initConnection turns off auto-commit on the caller's connection; the explicit
            // commits and the rollback in writeSqlProblem depend on that.
            evaluator.setConnection(conn);
            evaluator.initConnection();
	    evaluator.setTargetsNotEvaluated();
	    if ( evaluator.getTargetsNotEvaluated().size() > 0)
		evaluator.evalRecentSql();
        }
        catch (SQLException e)
        {
            evaluator.logError(e);
        }
    }

    // get collection of target guids that are not in event result repository
    private ArrayList getTargetsNotEvaluated()
    {
	// Returns null until setTargetsNotEvaluated has run, so both entry points call that method
	// first.
	return m_targetsNameList;
    }

    //list to hold the array of last collection time of each target
    private ArrayList m_targetsList = null;
    // list to hold target names not evaluated yet
    private ArrayList m_targetsNameList = null;
    //flag for printing out any debug information
    private boolean m_printDebug = false;

    /**
     * Shared by every method. It must have auto-commit off, because the code commits and rolls
     * back explicitly.
     */
    private Connection m_connection = null;
    /**
     * Database SYSDATE as text, taken by getLastEvalTime. Every row written in one run uses it as
     * eval_timestamp, and insertIntoSqlEvaluation also uses it when no collection time is given.
     */
    private String m_currEvalTime = null;
    private String m_lastEvalTime = null;

    //we have a class to do SQL evaluation after collecting data from the repository
    private SqlEvaluator m_sqlEvaluator = null;

    //state machine below is set in the correct order of calling
    // 1: Set target guid, collection time and snap id:
    private String m_targetGuid = "";
    /**
     * setMetricContext sets these for each target. readSqlEntity binds the guid and snap id to the
     * plan query, and writeSqlProblem copies all three into each problem row.
     */
    private String m_collectTime = "";
    private String m_snapId =      null;
    // 2: metric query for getting number of SQLs with different bind variables
    private PreparedStatement m_bindVarMetricCmd = null;
    // 3: sql metric query for getting details of the SQL
    private PreparedStatement m_sqlEntitySelectStmt = null;
    /**
     * Open cursor over the current target's summary rows. readSqlEntity advances it one row per
     * call, and evalRecentSql closes it and sets it to null after each target.
     */
    private ResultSet m_sqlEntityRset = null;
    // 4: get plan details of the sql
    private PreparedStatement m_planSelectStmt = null;

    // 5: write details of problems into repository tables
    private PreparedStatement m_problemInsertStmt = null;
    /**
     * Factor rows go to one of these two statements, depending on whether the indicator is a whole
     * SQL statement or a single plan step.
     */
    private PreparedStatement m_sqlFactorInsertStmt = null;
    private PreparedStatement m_planFactorInsertStmt = null;

    // 6: targets whose records older than the latest evaluation get deleted,
    // for the top sql evaluation
    private HashMap m_removeTopSqlTargetsMap = new HashMap();
    // and for the sql reuse evaluation
    private HashMap m_removeSqlReuseTargetsMap = new HashMap();

    /**
     * The initial target list only has a capacity hint; evalRecentSql replaces it with the rows
     * from getNewCollectionTargets.
     */
    public SqlMetricEvaluator()
    {
        m_targetsList = new ArrayList(15);
        m_sqlEvaluator = new SqlEvaluator();
    }

    public boolean getPrintDebug()
    {
        return m_printDebug;
    }

    public void setPrintDebug(boolean printDebug)
    {
        m_printDebug = printDebug;
    }

    public SqlEvaluator getSqlEvaluator()
    {
        return m_sqlEvaluator;
    }

    /**
     * Pipeline for eval type 1: fetch the evaluation timestamp, list the pending targets with
     * their latest collection time and snap id, drop targets already evaluated up to that time,
     * evaluate each remaining target, write problems, add placeholder rows for targets without
     * problems, then commit. Prepared statements are closed in the finally block whatever the
     * outcome.
     */
    public void evalRecentSql() throws SQLException
    {
	// get the last evaluation date for later use
	getLastEvalTime();
	//get the targets that need to be evaluated
        m_targetsList = getNewCollectionTargets(1);
        // The count is taken again after removeTargetsWithLatestEvaluation, because that method
        // can shorten the list.
        short numTargets = (short) m_targetsList.size();
	// if there are targets that need to be evaluated, check if they were
	// evaluated previously and remove those targets from this list
	if ( numTargets > 0 )
	{
	    // Passing eval type 1 makes the method compare and clear each row's high-load collection
	    // time.
	    removeTargetsWithLatestEvaluation(m_targetsList,
					      1);
	}
	numTargets = (short) m_targetsList.size();
	// return if there's no targets that need to be evaluated
	if ( numTargets == 0 )
	{
	    // No statements have been prepared yet, so returning here needs no cleanup.
	    return;
	}
        try
        {
	    //prepare cursor for inserting new records into evaluation repository
	    m_problemInsertStmt = m_connection
		.prepareStatement("INSERT INTO mgmt_sql_evaluation (target_guid, " +
		"collection_timestamp, eval_timestamp, snap_id, address, hash_value, " +
		"plan_hash_value, reason_code, derived_metric, severity, sql_text, " +
		"eval_type) VALUES (HEXTORAW(:1), TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), " +
		"TO_DATE(:3, 'YYYY-MM-DD HH24:MI:SS'), :4, :5, :6, :7, :8, :9, :10, " +
		":11, :12)");
            //if there is anything in the target list
            if ( numTargets > 0)
	    {
		//prepare the commands needed in the impact analysis
		prepareSqlMetricCmds();
                // Walks backward so that remove(i) below only shifts rows that have already been
                // visited.
                for ( int i = numTargets - 1; i >= 0; i-- )
                {
                    // Set only after a problem row is written successfully. A target whose writes
                    // all fail stays in the list and later also gets a placeholder row.
                    boolean bRemoveTarget = false;
		    //get the row with information about current target
                    String[] evalData = (String[]) m_targetsList.get(i);
		    //if there are new SQLs to be evaluated
                    if ( evalData[1] != null )
                    {
			// Opens this target's summary cursor and fixes the context fields before any SQL
			// statement is read or a problem is written.
			setMetricContext(evalData[0], // target guid
                                         evalData[1], // collection time
                                         evalData[3]  // snap id
			                 );
                        // The problem classes are registered fresh for each target and cleared
                        // after the loop, so every target is checked against the same eight
                        // classes and none are duplicated.
                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
			    LARGE_TABLE_SCANS));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
			    LARGE_INDEX_SCANS));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            INEFFICIENT_CARTESIAN_JOINS));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            INEFFICIENT_OUTER_JOINS));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            UNANALYZED_OBJECTS_IN_CBO));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            NONMERGEABLE_VIEWS));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            SHARABLE_MEM_TOO_HIGH));

                        m_sqlEvaluator.addProblemClass(new SqlProblemClass(
                            PARSE_RATE_TOO_HIGH));

                        // The loop ends when readSqlEntity returns null, either because the cursor
                        // is exhausted or because an error was logged. In the second case the rest
                        // of this target's statements are not evaluated.
                        for (SqlEntity sql = readSqlEntity();
                             sql != null;
                             sql = readSqlEntity())
                        {
                            // The returned list is drained with removeFirst, so problems are
                            // written in the order the evaluator produced them.
                            LinkedList problems = m_sqlEvaluator.evaluate(sql);
                            while (problems.size() > 0)
                            {
				SqlProblem inst = (SqlProblem)
				    problems.removeFirst();
                                // Each problem has its own try, so one failed write is logged and
                                // the remaining problems are still written.
                                try
                                {
                                    // write problem instance to
				    // mgmt_sql_evaluation
                                    writeSqlProblem(inst);
				    // remove the target from m_targetsList
				    // after recording at least one problem
				    bRemoveTarget = true;
                                }
                                catch (SQLException e)
                                {
                                    logError(e);
                                }
                            }
                        }
                        // Clears the classes before the next target registers its own set.
                        m_sqlEvaluator.removeAllProblemClasses();
                        // Closing the cursor here lets the next setMetricContext replace it. The
                        // field is set to null even if the close fails.
                        if (m_sqlEntityRset != null)
                            try
                            {
                                m_sqlEntityRset.close();
                                m_sqlEntityRset = null;
                            }
                        catch (SQLException e)
                        {
                            logError(e);
                            m_sqlEntityRset = null;
                        }
                    }
		    // if at least one problem was recorded for this target,
		    // remove the target from m_targetsList
                    if ( bRemoveTarget )
                    {
                        // Targets removed here do not get a placeholder row from addDummyRecords.
                        m_targetsList.remove(i);
                    }
                }
            }
	    //add dummy records of targets that didn't have any indication of sql problems
	    //for each target in m_targetsList, insert a record with the most recent
	    //collection timestamp
	    addDummyRecords(1);
	    // commit repository updates done so far from this triggering of evaluation
            m_connection.commit();
	    //after we commit all the records in mgmt_sql_evaluation,
	    //indicate that data between targets and repository are in sync
	    Iterator targets = m_removeTopSqlTargetsMap.values().iterator();
	    // Marking entries only after the commit lets removeOldData purge them. Entries from
	    // addDummyRecords start as null and become eligible here; only the top-SQL map is marked.
	    while ( targets.hasNext() )
	    {
		String[] target = (String []) targets.next();
		target[2] = "commited";
	    }
        }
	finally
	{
	    // Runs even on failure. It also closes m_problemInsertStmt, which is prepared in this
	    // method rather than in prepareSqlMetricCmds.
	    closeSqlMetricCmds();
	}
    }

    //sets the current target context and runs the sql summary query for it
    private void setMetricContext(String targetGuid,
                                  String collectTime,
                                  String snapId) throws SQLException
    {
        // These fields stay in effect until the next target's call, and readSqlEntity and
        // writeSqlProblem read them in between.
        m_targetGuid = targetGuid;
        m_collectTime = collectTime;
        m_snapId = snapId;
        // Only piece 0 summary rows for this guid and snap id are returned, and the guid is bound
        // as text for HEXTORAW.
        m_sqlEntitySelectStmt.clearParameters();
        m_sqlEntitySelectStmt.setString(1, m_targetGuid);
        m_sqlEntitySelectStmt.setString(2, m_snapId);
        m_sqlEntityRset = m_sqlEntitySelectStmt.executeQuery();
    }

    //fetch the next top sql together with its plan steps, or null if
    //no more sqls need evaluation
    private SqlEntity readSqlEntity() throws SQLException
    {
        // Stays null when the cursor has no more rows, which tells evalRecentSql to stop the loop.
        SqlEntity sql = null;
        int steps = 0;
        ResultSet rset = null;
        try
        {
            // Each call reads one summary row and runs a plan query for it.
            if (m_sqlEntityRset.next())
            {
                //3 fields of sql entity: address, hash_value, plan_hash_value
                sql = new SqlEntity(
                        m_sqlEntityRset.getString(1), //address
                        m_sqlEntityRset.getString(2), //hash_value
		        0);//plan hash value
                // Plan hash value comes from column 4 and overwrites the 0 given to the
                // constructor. Column 3, the SQL text, is selected but not read here.
                sql.setPlanHashValue(m_sqlEntityRset.getLong(4));
                sql.setSharableMem(m_sqlEntityRset.getLong(5));
                sql.setExecutions(m_sqlEntityRset.getLong(6));
                sql.setParseCalls(m_sqlEntityRset.getLong(7));
                sql.setOpenVersions(m_sqlEntityRset.getInt(8));
                sql.setDiskReads(m_sqlEntityRset.getLong(9));
                sql.setBufferGets(m_sqlEntityRset.getLong(10));
                sql.setRowsProcessed(m_sqlEntityRset.getLong(11));
                sql.setSorts(m_sqlEntityRset.getInt(12));
                sql.setApplication(m_sqlEntityRset.getString(13));
                sql.setModule(m_sqlEntityRset.getString(14));

                sql.setParsingUser(m_sqlEntityRset
				   .getString(15));

                // The plan query is keyed by the current target and snap id plus this statement's
                // address, hash value and plan hash value.
                m_planSelectStmt.clearParameters();
                m_planSelectStmt.setString(1, m_targetGuid);
                m_planSelectStmt.setString(2, m_snapId);
                m_planSelectStmt.setString(3, sql.getAddress());
                m_planSelectStmt.setString(4, sql.getHashValue());
                m_planSelectStmt.setLong(5, sql.getPlanHashValue());
                rset = m_planSelectStmt.executeQuery();

                //Retrieve sql plan steps for this address + hash_value
                //load the details of all steps of this plan, organize these
                //steps into a tree structure, link the top sql entity row with
                //its plan (set the plan attribute), and finally return the
                //newly created sql entity row that includes all details from
                //summary and plan, except for normalized_sql text

                ArrayList planSteps = new ArrayList(32);
                // Rows arrive ordered by id. The parent lookup below therefore finds a parent
                // already stored at its own id, as long as parent ids are lower than child ids.
                while (rset.next())
                {
                    int id = rset.getInt(1);
                    // Id 0 is the plan root. It is built without a parent and attached to the
                    // statement through setPlan below.
                    boolean isRoot = (id == 0);
                    steps ++;

                    SqlPlanStepEntity planStep;
                    if (isRoot)
                        planStep = new SqlPlanStepEntity(sql,
					    id, rset.getString(3));
                    else
                    {
                        // An out-of-range parent_id throws here; the catch below logs it and
                        // returns null.
                        SqlPlanStepEntity parent = (SqlPlanStepEntity)
                                                   planSteps.get(rset.getInt(2));
                        planStep = new SqlPlanStepEntity(sql, parent,
                               id, rset.getString(3));
                    }

                    // Pads the list so each step sits at the index equal to its id. Example: after
                    // ids 0 and 1 the size is 2; a row with id 3 gives increaseBy = 3 - 2 = 1, so
                    // one null goes at index 2 and the step goes at index 3.
                    int increaseBy = id - planSteps.size();
                    for (int i=0; i < increaseBy; i++)
                        planSteps.add(null);

                    planSteps.add(planStep);
                    //load the details of the plan step
                    planStep.setOptions(rset.getString(4));
                    planStep.setCost(rset.getLong(5));
                    planStep.setCardinality(rset.getLong(6));
                    planStep.setBytes(rset.getLong(7));

                    planStep.setObjectOwner(rset.getString(8));

                    planStep.setObjectName(rset.getString(9));
                    planStep.setOptimizer(rset.getString(10));
                    if (isRoot)
                        sql.setPlan(planStep);
                }
                // Closed on success here; the finally block closes it only if an exception left it
                // open.
                rset.close();
                rset = null;
            }
        }
        catch (Exception e)
        {
            // Any exception, including a missing parent in the plan, is logged rather than thrown.
            // Null is returned.
            logError(e);
            sql = null;
        }
	finally
	{
	    // The plan result set is released on every path. Errors from closing it are ignored.
	    if ( rset != null )
	    {
		try
		{
		    rset.close();
		}
		catch (SQLException e) { }
		rset = null;
	    }
	}
        return sql; //return an sql entity row as shown above
    }

    //Write a concrete problem instance and its factors to the repository
    private void writeSqlProblem(SqlProblem sqlProblem) throws SQLException
    {
        try
        {

	    //insert a record for this problem instance
            m_problemInsertStmt.clearParameters();
            // Parameters follow the insert in evalRecentSql. The SQL text column gets a single
            // space and eval_type is 1.
            m_problemInsertStmt.setString(1, m_targetGuid);
            m_problemInsertStmt.setString(2, m_collectTime);
            m_problemInsertStmt.setString(3, m_currEvalTime);
            m_problemInsertStmt.setString(4, m_snapId);
            m_problemInsertStmt.setString(5, sqlProblem.getSql().getAddress());
            m_problemInsertStmt.setString(6, sqlProblem.getSql()
                                           .getHashValue());
            m_problemInsertStmt.setLong(7, sqlProblem.getSql()
                                               .getPlanHashValue());
            m_problemInsertStmt.setInt(8, sqlProblem.getProblemClassCode());
            m_problemInsertStmt.setDouble(9, sqlProblem.getProblemDerivedValue());
            m_problemInsertStmt.setDouble(10, sqlProblem.getProblemSeverity());
            m_problemInsertStmt.setString(11," ");
            m_problemInsertStmt.setInt(12, 1);
            m_problemInsertStmt.execute();
	    // after each problem instance is written to the repository, commit
	    // the repository changes.
	    m_connection.commit();
	    // Push the current target and collection time into the hashmap that
	    // will be used to remove older evaluation records of this target.
            String[] target = new String[3];
	    target[0] = m_targetGuid;
	    target[1] = m_collectTime;
	    target[2] = "commited";
	    // Keyed by guid, so a later problem for the same target replaces the entry. The guid and
	    // collection time do not change within a target, so the replacement holds the same values.
	    m_removeTopSqlTargetsMap.put(m_targetGuid, target);
	    try
	    {
		//retrieve all problem factors for this instance
                ListIterator iter = sqlProblem.getProblemFactors()
                                    .listIterator(0);

                //create the list of factors with their importance and confidence
                while (iter.hasNext())
                {
                    SqlProblemFactor factor = (SqlProblemFactor) iter.next();

                    //the indicator is either a sql entity or a plan step
                    Object indicator = factor.getIndicator();

                    // Indicators that are neither a SqlEntity nor a SqlPlanStepEntity are skipped
                    // without writing anything.
                    if (indicator instanceof SqlEntity)
                    {
                        SqlEntity sql = (SqlEntity) indicator;
                        m_sqlFactorInsertStmt.clearParameters();
                        m_sqlFactorInsertStmt.setString(1, m_targetGuid);
                        m_sqlFactorInsertStmt.setString(2, m_currEvalTime);
                        m_sqlFactorInsertStmt.setString(3, sql.getAddress());
                        m_sqlFactorInsertStmt.setString(4, sql.getHashValue());
                        m_sqlFactorInsertStmt.setLong(5, sql.getPlanHashValue());
                        m_sqlFactorInsertStmt.setInt(6,
                                      sqlProblem.getProblemClassCode());
                        m_sqlFactorInsertStmt.setString(7, factor.getAttribute());
                        m_sqlFactorInsertStmt.setString(8,
                                      factor.getImportance());
                        m_sqlFactorInsertStmt.setString(9,
                                      factor.getConfidence());
                        m_sqlFactorInsertStmt.execute();
                    }
                    // attach indicator as a plan step
                    else if (indicator instanceof SqlPlanStepEntity)
                    {
                        // The plan step's id is the extra column that separates plan factors from
                        // statement factors; the address and hash values come from the step's
                        // owning statement.
                        SqlPlanStepEntity planStep = (SqlPlanStepEntity) indicator;
                        SqlEntity sql = planStep.getSql();
                        m_planFactorInsertStmt.clearParameters();
                        m_planFactorInsertStmt.setString(1, m_targetGuid);
                        m_planFactorInsertStmt.setString(2, m_currEvalTime);
                        m_planFactorInsertStmt.setString(3, sql.getAddress());
                        m_planFactorInsertStmt.setString(4, sql.getHashValue());
                        m_planFactorInsertStmt.setLong(5, sql.getPlanHashValue());
                        m_planFactorInsertStmt.setInt(6, planStep.getId());
                        m_planFactorInsertStmt.setInt(7,
                                      sqlProblem.getProblemClassCode());
                        m_planFactorInsertStmt.setString(8, factor.getAttribute());
                        m_planFactorInsertStmt.setString(9,
				      factor.getImportance());
                        m_planFactorInsertStmt.setString(10,
				      factor.getConfidence());
                        m_planFactorInsertStmt.execute();
                    }
                }
                //if we are here, it means the factors that indicate which problem
                //this instance relates to are all written to the repository
                m_connection.commit();
            }
	    catch (SQLException e)
	    {
		// Undoes the factor inserts since the last commit. The exception is rethrown to the outer
		// catch, which logs it and passes it on to the caller.
		m_connection.rollback();
		throw (e);
	    }
        }
        catch (SQLException e)
        {
            // The exception is logged here and rethrown; evalRecentSql catches it and logs it
            // again.
            logError(e);
            throw e;
        }
    }

    //fetches from MGMT_SQL_SUMMARY the targets with recently collected
    //SQL metric, but not yet evaluated for current data
    private ArrayList getNewCollectionTargets(int type) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
	String[] oneEvalSet = null;
        ArrayList targetsToEval = new ArrayList(10);
	if ( type == 1)
	{
	    // The guid list is written into the SQL text itself instead of being bound, because the
	    // number of guids varies.
	    String sql = getTargets4Evaluation(m_targetsNameList);
 	    stmt = m_connection.prepareStatement(sql);
	}
	else
	{
	    stmt = m_connection.prepareStatement(
		"SELECT s.target_guid, TO_CHAR" +
                "(MAX(s.collection_timestamp), 'YYYY-MM-DD HH24:MI:SS') " +
		" FROM mgmt_sql_reuse s" +
		" GROUP BY s.target_guid"
					     );
	}
	// One row per target guid, thanks to the GROUP BY in either query.
	rset = stmt.executeQuery();
	while(rset.next())
	{
	    oneEvalSet = new String[4];
	    oneEvalSet[TARGET_GUID_IDX] = rset.getString(1);
	    if ( type == 1)
	    {
		oneEvalSet[HIGH_LOAD_COLL_TIME_IDX] = rset.getString(2);
		oneEvalSet[BIND_VARS_COLL_TIME_IDX] = null;
		oneEvalSet[SNAP_ID_IDX] = rset.getString(3);
	    }
	    else
	    {
		oneEvalSet[HIGH_LOAD_COLL_TIME_IDX] = null;
		oneEvalSet[BIND_VARS_COLL_TIME_IDX] = rset.getString(2);
		oneEvalSet[SNAP_ID_IDX] = null;
	    }
            targetsToEval.add(oneEvalSet);
	}
	// Errors while closing are only logged, so the collected list is still returned.
	try
	{
	    if (rset != null)
		rset.close();
	    if (stmt != null)
		stmt.close();
	}
	catch (Exception e)
	{
	    logError(e);
	}
        return targetsToEval;
    }

    /**
     * The aggregate query always returns exactly one row. The current time comes from the database
     * clock, and the last evaluation time is null when no type 1 rows exist.
     */
    private void getLastEvalTime() throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;

	try
	{
	    stmt = m_connection.prepareStatement("SELECT TO_CHAR(SYSDATE, " +
			"'YYYY-MM-DD HH24:MI:SS'), TO_CHAR(MAX(eval_timestamp), " +
			"'YYYY-MM-DD HH24:MI:SS') FROM mgmt_sql_evaluation WHERE " +
					 "eval_type = :1");
	    stmt.clearParameters();
            stmt.setInt(1,1);
	    rset = stmt.executeQuery();
            if (rset.next())
	    {
		m_currEvalTime = rset.getString(1);
		m_lastEvalTime = rset.getString(2);
	    }
	}
	finally
	{
	    // The nested finally closes the statement even if closing the result set throws.
	    try
	    {
		if ( rset != null )
		    rset.close();
	    }
	    finally
	    {
		if ( stmt != null)
		    stmt.close();
	    }
	}
    }
    /**
     * Prepares every statement used while evaluating targets. It must run before setMetricContext,
     * readSqlEntity, writeSqlProblem or evalBindVarsMetric, and closeSqlMetricCmds releases them.
     */
    private void prepareSqlMetricCmds() throws SQLException
    {
	//count the sqls per normalized sql text for a target and collection
	//time in mgmt_sql_reuse
        m_bindVarMetricCmd = m_connection.prepareStatement
	    (
		"SELECT COUNT(*), normalized_sql " +
		"FROM mgmt_sql_reuse " +
		"WHERE target_guid = HEXTORAW(:1) AND collection_timestamp = " +
		"TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')" +
		" GROUP BY target_guid, collection_timestamp, normalized_sql"
	    );
        m_sqlEntitySelectStmt = m_connection.prepareStatement
	   (
	    "SELECT q.address, q.hash_value, q.sql_text, q.plan_hash_value, " +
	    "q.sharable_mem, q.executions, q.parse_calls, q.version_count, " +
	    "q.disk_reads, q.buffer_gets, q.rows_processed, q.sorts, " +
	    "q.application, q.module, q.parsing_user " +
	    "FROM mgmt_sql_summary q " +
	    "WHERE q.target_guid = HEXTORAW(:1) AND q.snap_id = :2 AND " +
	    "q.piece = 0"
	   );
        // The hierarchical query starts at root id 0 and follows parent_id links. Steps not
        // reachable from the root are never returned, and ordering by id gives readSqlEntity
        // parents before children.
        m_planSelectStmt = m_connection.prepareStatement(
            "SELECT /*+ NO_MERGE */ " +
            "id, parent_id, operation, options, cost, cardinality, " +
            "bytes, object_owner, object_name, optimizer, position " +
            "FROM (" +
            "SELECT p.id, p.parent_id, p.operation, p.options, p.cost, " +
            "p.cardinality, p.bytes, p.object_owner, p.object_name, " +
            "p.optimizer, p.position " +
            "FROM mgmt_sql_plan p " +
            "WHERE p.target_guid = HEXTORAW(:1) " +
	    "AND p.snap_id = :2 " +
            "AND p.address = :3 AND p.hash_value = :4 AND p.plan_hash_value = "+
	    ":5" +
            ") START WITH id = 0 CONNECT BY PRIOR id = parent_id " +
            "ORDER BY id, position"
            );
        m_sqlFactorInsertStmt = m_connection.prepareStatement(
            "INSERT INTO mgmt_sqlproblem_factors (target_guid, eval_timestamp, " +
            "address, hash_value, plan_hash_value, reason_code, attribute, " +
            "importance, confidence) VALUES (HEXTORAW(:1), " +
            "TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), :3, :4, :5, :6, :7, :8, :9)");
        m_planFactorInsertStmt = m_connection.prepareStatement(
            "INSERT INTO mgmt_planproblem_factors (target_guid, eval_timestamp, " +
            "address, hash_value, plan_hash_value, id, reason_code, attribute, " +
            "importance, confidence) VALUES (HEXTORAW(:1), " +
            "TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS'), :3, :4, :5, :6, :7, :8, :9, :10)");
    }

    /**
     * Each statement is closed in its own try, so one failed close is logged and the others are
     * still closed. Setting fields to null makes a second call do nothing.
     */
    private void closeSqlMetricCmds()
    {
        try
        {
            if (m_bindVarMetricCmd != null)
            {
                m_bindVarMetricCmd.close();
                m_bindVarMetricCmd = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }

        try
        {
            if (m_sqlEntitySelectStmt != null)
            {
                m_sqlEntitySelectStmt.close();
                m_sqlEntitySelectStmt = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }

        try
        {
            if (m_planSelectStmt != null)
            {
                m_planSelectStmt.close();
                m_planSelectStmt = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }

        try
        {
            if (m_problemInsertStmt != null)
            {
                m_problemInsertStmt.close();
                m_problemInsertStmt = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }

        try
        {
            if (m_sqlFactorInsertStmt != null)
            {
                m_sqlFactorInsertStmt.close();
                m_sqlFactorInsertStmt = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }

        try
        {
            if (m_planFactorInsertStmt != null)
            {
                m_planFactorInsertStmt.close();
                m_planFactorInsertStmt = null;
            }
        }
        catch (SQLException e)
        {
            logError(e);
        }
    }

    /**
     * For each guid already in mgmt_sql_evaluation with this eval type, finds the matching list
     * row. If the newest evaluated collection time is not earlier than the row's latest collection
     * time, that time is cleared. A row with both collection times cleared is removed from the
     * list.
     */
    private void removeTargetsWithLatestEvaluation(ArrayList targetsToEval,
						   int type
						  ) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
	String[] oneEvalSet = null;

	try
	{
	    stmt = m_connection.prepareStatement(
		"SELECT target_guid, MAX(collection_timestamp) FROM " +
		"mgmt_sql_evaluation WHERE eval_type = :1 GROUP BY target_guid");
 	    stmt.clearParameters();
            stmt.setInt(1, type);
	    rset = stmt.executeQuery();
	    while (rset.next())
	    {
	        // Size is read again for every result row, because an earlier removal may have
	        // shortened the list.
	        int size = targetsToEval.size();
		String targetId = rset.getString(1);
		for ( int i = 0; i < size; i++ )
		{
		    oneEvalSet = (String []) targetsToEval.get(i);
		    if (oneEvalSet[TARGET_GUID_IDX].equals(targetId))
		    {
			// Timestamp.valueOf accepts the 'YYYY-MM-DD HH24:MI:SS' text produced by
			// getNewCollectionTargets. A null time here would throw.
			Timestamp latestCollTimestamp =
                            Timestamp.valueOf(oneEvalSet[type]);
			Timestamp latestCollTimestampEvaluated =
                            rset.getTimestamp(2);
			// "Not before" includes equality: a target evaluated exactly at its latest collection
			// time is treated as done and is not evaluated again.
			if (!(latestCollTimestampEvaluated.before(
			       latestCollTimestamp)))
                        {
                            oneEvalSet[type] = null;
                            if ( oneEvalSet[HIGH_LOAD_COLL_TIME_IDX] == null &&
                                 oneEvalSet[BIND_VARS_COLL_TIME_IDX] == null)
                                targetsToEval.remove(i);
			}
			// Guids are unique in the list, so the search stops at the first match. This also
			// avoids indexing past a row removed just above.
			break;
		    }
		}
	    }
	}
	finally
	{
	    if ( rset != null )
	    {
		try
		{
		    rset.close();
		}
		catch ( SQLException e ) { }
	    }
	    rset = null;
	    if ( stmt != null )
	    {
		try
		{
		    stmt.close();
		}
		catch ( SQLException e ) { }
	    }
	    stmt = null;
	}
    }

    /**
     * Runs the same query once for each of the first numTargets rows, binding that row's guid. A
     * result row clears the high-load collection time when its second column equals the high-load
     * metric name and its first column, read as a timestamp, is later than that time.
     */
    private void checkLastCollectionTimes(
        ArrayList targetsToEval,
	short numTargets)
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
	String oneEvalSet [] = null;

	try
	{
	    stmt = m_connection.prepareStatement(
		"SELECT target_guid, MAX(collection_timestamp) FROM " +
		"mgmt_sql_evaluation WHERE eval_type = :1 GROUP BY target_guid");
	    for ( int i = 0; i < numTargets; i++ )
	    {
		oneEvalSet = (String []) targetsToEval.get(i);
		stmt.clearParameters();
		stmt.setString(1, oneEvalSet[TARGET_GUID_IDX]);
		try
		{
		    rset = stmt.executeQuery();
		    while (rset.next())
		    {
			String metricName = rset.getString(2);
                        if (
                            HIGH_LOAD_METRIC_NAME.equals(metricName)
                            &&
                            ( oneEvalSet[HIGH_LOAD_COLL_TIME_IDX] != null)
                           )
                        {
                            if (rset.getTimestamp(1)
				   .after(Timestamp.valueOf(
				   oneEvalSet[HIGH_LOAD_COLL_TIME_IDX])))
				oneEvalSet[HIGH_LOAD_COLL_TIME_IDX] = null;
			}
		    }
		}
		finally
		{
		    // Each target's result set is closed before the next query, so only one is open at a
		    // time.
		    if (rset != null)
                    {
			rset.close();
			rset = null;
		    }
		}
	    }
	}
	finally
	{
	    if ( stmt != null )
	    {
		stmt.close();
	    }
	}
    }

    //initialize a connection to the database object using the
    //current session in self-triggering mode
    private void openConnection() throws SQLException
    {
	// OracleDriver.defaultConnection returns the session's own server-side connection;
	// initConnection then applies the shared setup.
	m_connection = new OracleDriver().defaultConnection();
        initConnection();
    }


    //open a connection to the database object using given properties
    //usefull in testing the component from another session
    private void openConnection(Properties props) throws SQLException
    {
        // Produces a URL of the form jdbc:oracle:thin:@host:port:SID, for example
        // jdbc:oracle:thin:@dbhost:1521:ORCL.
        StringBuffer connectStr = new StringBuffer("jdbc:oracle:thin:@");
        connectStr.append(props.getProperty("MachineName"));
        connectStr.append(":");
        connectStr.append(props.getProperty("Port"));
        connectStr.append(":");
        connectStr.append(props.getProperty("SID"));
        m_connection = ConnectionHelper.getConnection(
	       connectStr.toString(),
               props.getProperty("UserName"),
	       props.getProperty("password"));
        initConnection();
    }

    //In any case, do the companion steps to initialize a connection
    private void initConnection() throws SQLException
    {
        // Auto-commit must be off before any work, because commits and the rollback in
        // writeSqlProblem are explicit.
        m_connection.setAutoCommit(false);
        CallableStatement stmt = null;
        try
        {
            // Tags the session with a module name made of two parts joined by a dot. Any failure
            // is ignored, so this tagging never stops the evaluation.
            stmt = m_connection.prepareCall(
                "CALL DBMS_APPLICATION_INFO.SET_MODULE(:1, :2)");
            stmt.clearParameters();
            StringBuffer moduleName = new StringBuffer("Oracle Enterprise Manager");
            moduleName.append('.');
            moduleName.append("Metric Evaluator");
            stmt.setString(1, moduleName.toString());
            stmt.setString(2, ""); //we don't use actions yet
            stmt.execute();
        }
        catch (SQLException e)
        {
        }
        finally
        {
            if (stmt != null)
                try
                {
                    stmt.close();
                }
                catch (SQLException e) { }
            stmt = null;
        }
    }

    private void closeConnection() throws SQLException
    {
        if ( m_connection != null )
            m_connection.close();
    }

    /**
     * Common insert for placeholder and bind-variable rows. A null collection time falls back to
     * m_currEvalTime. m_problemInsertStmt must already be prepared, and the target is recorded in
     * the map chosen by the type.
     */
    private void insertIntoSqlEvaluation(
        String targetGuid,
        String collectionTime,
	String snap_id,
        String address,
	String hashValue,
        int    planId,
	int    reason,
	double derivedSeverity,
	double severityRank,
        String normalized_sql,
	int    type,
	boolean removeFromTargetList)
        throws SQLException
    {
	try
	{
	    String collectTime = collectionTime != null ?
		collectionTime: m_currEvalTime;
	    String[] target = null;
	    m_problemInsertStmt.clearParameters();
	    m_problemInsertStmt.setString(1, targetGuid);
	    m_problemInsertStmt.setString(2, collectTime);
	    m_problemInsertStmt.setString(3, m_currEvalTime);
	    m_problemInsertStmt.setString(4, snap_id);
	    m_problemInsertStmt.setString(5, address);
	    m_problemInsertStmt.setString(6, hashValue);
	    // The int plan id is written to the plan_hash_value column; callers here pass
	    // NO_SQL_PROBLEMS (-1).
	    m_problemInsertStmt.setInt(7, planId);
	    m_problemInsertStmt.setInt(8, reason);
	    m_problemInsertStmt.setDouble(9, derivedSeverity);
	    m_problemInsertStmt.setDouble(10, severityRank);
	    m_problemInsertStmt.setString(11, normalized_sql);
	    m_problemInsertStmt.setInt(12, type);
	    m_problemInsertStmt.execute();
	    target = new String[3];
	    target[0] = targetGuid;
	    target[1] = collectTime;
	    // Left null so that removeOldData skips this target until evalRecentSql marks it after its
	    // commit. Any SQLException is passed on to the caller.
	    target[2] = null;
	    // Types other than 1 and 2 insert the row but are not recorded for cleanup.
	    if (type == 1)
		m_removeTopSqlTargetsMap.put(targetGuid, target);
	    else if (type == 2)
		m_removeSqlReuseTargetsMap.put(targetGuid, target);
	}
	catch (SQLException e)
	{
	    throw e;
	}
    }

    /**
     * Writes one placeholder row for each target still in m_targetsList. The address and hash are
     * "0", the plan id is NO_SQL_PROBLEMS, the reason and both values are -1, the text is a space,
     * and a missing snap id becomes "0". A failure is logged and the loop moves on to the next
     * target.
     */
    private void addDummyRecords(int type)
    {
	for (int i = 0; i < m_targetsList.size(); i++)
	{
	    try
	    {
		String[] evalData = (String []) m_targetsList.get(i);
		// Type 1 uses the high-load collection time; any other type uses the bind-variable time. A
		// null time is replaced by m_currEvalTime in insertIntoSqlEvaluation.
		String collectionTime = (type == 1) ?
                                        evalData[HIGH_LOAD_COLL_TIME_IDX] :
                                        evalData[BIND_VARS_COLL_TIME_IDX];
		insertIntoSqlEvaluation (
		    evalData[TARGET_GUID_IDX],
		    collectionTime,
		    evalData[SNAP_ID_IDX] == null ? "0" : evalData[SNAP_ID_IDX],
		    "0", "0", NO_SQL_PROBLEMS,
		    -1, -1, -1, " ", type, false);
	    }
	    catch ( SQLException e)
	    {
		logError(e);
	    }
	}
    }

    /**
     * Only the exception's message is logged, not its stack trace.
     */
    private void logError(Throwable t)
    {
        s_log.error("Exception from SqlMetricEvaluator: " + t.getMessage());
    }

    /**
     * Records the error through mgmt_log.log_error under the evaluation job's name. A SQLException
     * is logged with facility "ORA" and its vendor error code; anything else uses "MGMT" and 0. A
     * failure of the logging call itself is ignored.
     */
    private void logJobError(Throwable t)
    {
        String facility = "MGMT";
        int errno = 0;
        if (t instanceof SQLException)
        {
            facility = "ORA";
            errno = ((SQLException) t).getErrorCode();
        }
        CallableStatement stmt = null;
        try
        {
            stmt = m_connection.prepareCall(
                "CALL mgmt_log.log_error(:1, :2, :3, :4)");
            stmt.setString(1, EVAL_JOB_NAME);
            stmt.setInt(2, errno);
            stmt.setString(3, t.getMessage());
            stmt.setString(4, facility);
            stmt.execute();
        }
        catch (SQLException e)
        {
        }
        finally
        {
            if (stmt != null)
            {
                try { stmt.close(); } catch (SQLException e) { }
                stmt = null;
            }
        }
    }

    /**
     * Counts rows per normalized SQL text for one target and collection time, and writes one eval
     * type 2 row per group with reason code 2. The group size goes into the severity column, so
     * three rows sharing a normalized text give 3.0. Needs prepareSqlMetricCmds and a prepared
     * m_problemInsertStmt.
     */
    private void evalBindVarsMetric(String targetGuid, String collection_time)
		throws SQLException, MetricProcessingException
    {
        ResultSet rset = null;
        try
        {
            m_bindVarMetricCmd.clearParameters();
            // A failure to bind or run the query is logged to the job log and turned into a
            // MetricProcessingException that names the bind-variable metric.
            try
            {
                m_bindVarMetricCmd.setString(1, targetGuid);
                m_bindVarMetricCmd.setString(2, collection_time);
                rset = m_bindVarMetricCmd.executeQuery();
            }
            catch (Throwable t)
            {
                logJobError(t); // log error code and message of the exception
                throw new MetricProcessingException("input errors",
                    BIND_VARS_METRIC_NAME, t); // substitution variables
            }

            while (rset.next())
            {
                int groupSize = rset.getInt(1);
                // A failed insert is logged and skipped, so the remaining groups are still
                // written.
                try
                {
                    insertIntoSqlEvaluation(targetGuid, collection_time,
                        "-1", "0", "0", NO_SQL_PROBLEMS,
			2,
                        -1.0, (double)groupSize,
                        rset.getString(2),
                        2, false);
                }
                catch (Exception e)
                {
                    logJobError(e);
                }
            }

        }
        finally
        {
            if (rset != null)
            {
                rset.close();
            }
        }
    }

    /**
     * For each recorded target whose status is set, deletes that target's rows older than the
     * recorded collection time. It clears mgmt_sql_evaluation for the given type, then
     * mgmt_sql_summary and mgmt_sql_plan for type 1 or mgmt_sql_reuse for type 2, committing after
     * each delete. Entries are not removed from the map.
     */
    private void removeOldData(int type)
    {
	PreparedStatement deleteStmt = null;
	HashMap deleteList = null;

	if ( type == 1 )
	    deleteList = m_removeTopSqlTargetsMap;
	else
	    deleteList = m_removeSqlReuseTargetsMap;
        try
        {
	    String[] target = null;
	    Iterator targets = deleteList.values().iterator();
	    while (targets.hasNext())
	    {
		target = (String[]) targets.next();
		// Null status means the target's rows were not yet committed when it was recorded, so
		// nothing older is deleted for it.
		if (target[2] == null) continue;
		deleteStmt = m_connection.prepareStatement(
		"DELETE FROM mgmt_sql_evaluation WHERE target_guid = " +
		"HEXTORAW(:1) and collection_timestamp < " +
		"TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS') and eval_type = :3");
		deleteStmt.setString(1, target[0]);
		deleteStmt.setString(2, target[1]);
		deleteStmt.setInt(3, type);
		deleteStmt.execute();
		m_connection.commit();
		deleteStmt.close();
		if ( type == 1)
		{
		    deleteStmt = m_connection.prepareStatement(
			"DELETE FROM mgmt_sql_summary WHERE target_guid = " +
			"HEXTORAW(:1) and collection_timestamp < " +
			"TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')");
		    deleteStmt.clearParameters();
		    deleteStmt.setString(1, target[0]);
		    deleteStmt.setString(2, target[1]);
		    deleteStmt.execute();
		    m_connection.commit();
		    deleteStmt.close();
		    deleteStmt = m_connection.prepareStatement(
			"DELETE FROM mgmt_sql_plan WHERE target_guid = HEXTORAW" +
			"(:1) and collection_timestamp < " +
			"TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')");
		    deleteStmt.clearParameters();
		    deleteStmt.setString(1, target[0]);
		    deleteStmt.setString(2, target[1]);
		    deleteStmt.execute();
		    m_connection.commit();
		    deleteStmt.close();
		}
		else if ( type == 2 )
		{
		    deleteStmt = m_connection.prepareStatement(
			"DELETE FROM mgmt_sql_reuse WHERE target_guid = " +
			"HEXTORAW(:1) and collection_timestamp < " +
			"TO_DATE(:2, 'YYYY-MM-DD HH24:MI:SS')");
		    deleteStmt.clearParameters();
		    deleteStmt.setString(1, target[0]);
		    deleteStmt.setString(2, target[1]);
		    deleteStmt.execute();
		    m_connection.commit();
		}
	    }
        }
        catch ( SQLException e)
        {
        }
	finally
	{
	    try
	    {
		if ( deleteStmt != null)
		    deleteStmt.close();
	    }
	    catch (SQLException e) { }
	}
    }

    /**
     * Adopts the caller's connection without changing its settings; initConnection must follow.
     */
    private void setConnection(Connection conn)
    {
        m_connection = conn;
    }

    /**
     * Selects oracle_database targets that have the MCSpInst property set to '1' and no row at all
     * in mgmt_sql_evaluation. The list is assigned only after the query succeeds, so a failure
     * leaves the previous list in place.
     */
    private void setTargetsNotEvaluated() throws SQLException
    {
	PreparedStatement stmt = null;
        ResultSet rset = null;
        ArrayList targetsToEval = new ArrayList(10);

	try
	{
	    stmt = m_connection.prepareStatement(
		"SELECT t.target_guid FROM mgmt_targets t, "+
		" mgmt_target_properties p "+
		"WHERE t.target_type = 'oracle_database' "+
		"and t.target_guid = p.target_guid "+
		"and p.property_name =  'MCSpInst' "+
		"and p.property_value = '1' "+
		" and not exists (select 1 from mgmt_sql_evaluation e "+
		"where e.target_guid = t.target_guid)");

	    rset = stmt.executeQuery();
	    while(rset.next())
	    {
		String target = rset.getString(1);
		targetsToEval.add(target);
	    }
	}
	finally
	{
	    JDBCUtil.close(stmt, rset);
	}

	m_targetsNameList = targetsToEval;
    }

    /**
     * Builds the type 1 target query with the guids as quoted literals. For guids A and B the
     * filter reads "in ('A', 'B')". The snap id is the largest for each target and is aggregated
     * separately from the latest collection time.
     */
    private String getTargets4Evaluation(ArrayList targets)
    {
	StringBuffer sql = new StringBuffer();

	sql.append("SELECT s.target_guid, TO_CHAR")
	    .append("(MAX(s.collection_timestamp), ")
            .append("'YYYY-MM-DD HH24:MI:SS'")
	    .append("), MAX(snap_id) ")
	    .append("FROM mgmt_sql_summary s ")
	    .append("WHERE s.target_guid in (");

	int size = targets.size();
	for (int i = 0; i<size; i++ )
	{
	    // A comma goes before every guid except the first, so the list has no trailing separator.
	    if ( i > 0)
	    {
		sql.append(", ");
	    }
	    sql.append("'").append((String) targets.get(i)).append("'");
	}

	sql.append(") GROUP BY s.target_guid");
	return sql.toString();
    }
}
