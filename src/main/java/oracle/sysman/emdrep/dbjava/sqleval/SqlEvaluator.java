/*
 * Checks SQL statements for performance problems. evaluate runs each added problem class in turn
 * and routes it by its code. Sharable memory and parse rate are judged from the statement's own
 * counters in statementProblem, and every other code walks the execution plan in planProblem. Both
 * return null when nothing reaches the warning threshold, so a statement collects only the
 * problems it shows. Each problem found is attached to the statement as well as returned.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Evaluates SQL statements against the problem classes added to it. Each
 * class looks either at the statement's statistics or at the steps of its
 * execution plan; a class gives at most one problem per statement, whose
 * derived value is the worst value found and whose factors are every
 * statement or plan step that showed it.
 */
public class SqlEvaluator implements SqlProblemConstants
{
    // full table scans, in bytes read
    private static final long TABLE_SCANS_WARNING_THRESHOLD  = 10 * 1024;
    /**
     * Compared with a full scan step's bytes. A step at or above this value is critical; one
     * between the 10,240-byte warning threshold and this value is a warning.
     */
    private static final long TABLE_SCANS_CRITICAL_THRESHOLD = 20485760;
    // index scans, in rows
    private static final long INDEX_SCANS_WARNING_THRESHOLD  = 100 * 1000;
    /**
     * An index scan of 150,000 rows is a warning; from 1,048,576 rows it is critical.
     */
    private static final long INDEX_SCANS_CRITICAL_THRESHOLD = 1024 * 1024;
    // rows of cartesian or outer joins and of non-merged views
    private static final long LARGE_JOIN_THRESHOLD = 1024 * 1024;
    // sharable memory, in multiples of SHARABLE_MEM_THRESHOLD bytes
    private static final long SHARABLE_MEM_THRESHOLD = 1024 * 1024;
    /**
     * Applied to sharable memory divided by 1,048,576. For example, 1,572,864 bytes gives 1.5, a
     * warning, and 3,145,728 bytes gives 3.0, critical.
     */
    private static final double SHARABLE_MEM_WARNING_THRESHOLD = 1;
    private static final double SHARABLE_MEM_CRITICAL_THRESHOLD = 2;
    // parse calls per execution, for statements executed often enough
    private static final long PARSE_RATE_EXECUTIONS_THRESHOLD = 100000;
    /**
     * Applied to parse calls divided by executions. For example, 30,000 parses over 120,000
     * executions gives 0.25, a warning; 0.8 or more is critical.
     */
    private static final double PARSE_RATIO_WARNING_THRESHOLD = 0.2;
    private static final double PARSE_RATIO_CRITICAL_THRESHOLD = 0.8;
    // the estimates the cost based optimizer uses for objects without statistics
    private static final long UNANALYZED_TABLE_CARDINALITY = 2000;
    /**
     * A TABLE ACCESS step with exactly 2000 rows and 2000 × 100 = 200,000 bytes, or an INDEX step
     * with exactly 100,000 rows, is taken as the optimizer's default estimate for an object
     * without statistics.
     */
    private static final long UNANALYZED_TABLE_ROW_SIZE = 100;
    private static final long UNANALYZED_INDEX_SCAN_CARDINALITY = 100000;

    private ArrayList m_problemClasses = new ArrayList();

    public void addProblemClass(SqlProblemClass problemClass)
    {
        m_problemClasses.add(problemClass);
    }

    public void removeAllProblemClasses()
    {
        m_problemClasses.clear();
    }

    /**
     * The problems of the statement, one per problem class that found one,
     * in the order the classes were added. They are also added to the
     * statement's own problem list.
     */
    public LinkedList evaluate(SqlEntity sql)
    {
        LinkedList problems = new LinkedList();
        for (Iterator i = m_problemClasses.iterator(); i.hasNext(); )
        {
            // Only the class's code is passed on; the code alone selects the check.
            SqlProblem problem = evaluate(sql, ((SqlProblemClass) i.next()).getCode());
            if (problem != null)
            {
                sql.addSqlProblem(problem);
                problems.add(problem);
            }
        }
        return problems;
    }

    private SqlProblem evaluate(SqlEntity sql, int code)
    {
        switch (code)
        {
            case SHARABLE_MEM_TOO_HIGH:
            {
                double mem = (double) sql.getSharableMem() / SHARABLE_MEM_THRESHOLD;
                return statementProblem(sql, code, mem, SHARABLE_MEM_WARNING_THRESHOLD,
                                        SHARABLE_MEM_CRITICAL_THRESHOLD, "sharable_mem");
            }
            case PARSE_RATE_TOO_HIGH:
            {
                // Statements executed fewer than 100,000 times are skipped. This also keeps a zero
                // execution count out of the division below.
                if (sql.getExecutions() < PARSE_RATE_EXECUTIONS_THRESHOLD)
                    return null;
                double ratio = (double) sql.getParseCalls() / sql.getExecutions();
                return statementProblem(sql, code, ratio, PARSE_RATIO_WARNING_THRESHOLD,
                                        PARSE_RATIO_CRITICAL_THRESHOLD, "parse_calls");
            }
            default:
                return planProblem(sql, code);
        }
    }

    private SqlProblem statementProblem(SqlEntity sql, int code, double value,
                                        double warning, double critical, String attribute)
    {
        // Values from the warning threshold upward produce a problem, so a value exactly at a
        // threshold counts. The statement itself is the single factor, naming the attribute that
        // was measured.
        if (value < warning)
            return null;
        SqlProblem problem = new SqlProblem(sql, code, value,
                                            value >= critical ? SEVERITY_CRITICAL : SEVERITY_WARNING);
        problem.addProblemFactor(new SqlProblemFactor(sql, attribute, IMPORTANCE_HIGH, CONFIDENCE_HIGH));
        return problem;
    }

    /**
     * Walks the plan from its root and records every step the class matches.
     */
    private SqlProblem planProblem(SqlEntity sql, int code)
    {
        SqlPlanStepEntity plan = sql.getPlan();
        if (plan == null)
            return null;
        // Any optimizer other than RULE, including a null one, counts as cost based. This flag
        // gates only the unanalyzed-object check.
        boolean cbo = !"RULE".equalsIgnoreCase(plan.getOptimizer());
        LinkedList factors = new LinkedList();
        // A matched step always has a value of at least 0, so the first match replaces -1.
        // Severity only ever rises from warning.
        double maxValue = -1;
        double maxSeverity = SEVERITY_WARNING;
        LinkedList steps = new LinkedList();
        steps.add(plan);
        while (!steps.isEmpty())
        {
            SqlPlanStepEntity step = (SqlPlanStepEntity) steps.removeFirst();
            // Children are queued behind the current step, so the plan is visited breadth first
            // and factors are recorded in that order.
            steps.addAll(step.getChildren());
            String op = upper(step.getOperation());
            String options = upper(step.getOptions());
            // -1 marks a step the code does not match; each case below sets value only on a match.
            long value = -1;
            double severity = SEVERITY_WARNING;
            String attribute = "cardinality";
            String confidence = CONFIDENCE_HIGH;

            switch (code)
            {
                case LARGE_TABLE_SCANS:
                    if (op.equals("TABLE ACCESS") && options.equals("FULL")
                        && step.getBytes() >= TABLE_SCANS_WARNING_THRESHOLD)
                    {
                        value = step.getBytes();
                        attribute = "bytes";
                        if (value >= TABLE_SCANS_CRITICAL_THRESHOLD)
                            severity = SEVERITY_CRITICAL;
                    }
                    break;
                case LARGE_INDEX_SCANS:
                    if (op.equals("INDEX") && options.indexOf("SCAN") >= 0
                        && step.getCardinality() >= INDEX_SCANS_WARNING_THRESHOLD)
                    {
                        value = step.getCardinality();
                        if (value >= INDEX_SCANS_CRITICAL_THRESHOLD)
                            severity = SEVERITY_CRITICAL;
                    }
                    break;
                case INEFFICIENT_CARTESIAN_JOINS:
                    if (options.indexOf("CARTESIAN") >= 0 && step.getCardinality() >= LARGE_JOIN_THRESHOLD)
                        value = step.getCardinality();
                    break;
                case INEFFICIENT_OUTER_JOINS:
                    if ((op.endsWith("JOIN") || op.equals("NESTED LOOPS")) && options.indexOf("OUTER") >= 0
                        && step.getCardinality() >= LARGE_JOIN_THRESHOLD)
                        value = step.getCardinality();
                    break;
                case NONMERGEABLE_VIEWS:
                    if (op.equals("VIEW") && step.getCardinality() >= LARGE_JOIN_THRESHOLD)
                        value = step.getCardinality();
                    break;
                case UNANALYZED_OBJECTS_IN_CBO:
                    if (cbo && ((op.equals("TABLE ACCESS")
                                 && step.getCardinality() == UNANALYZED_TABLE_CARDINALITY
                                 && step.getBytes() == UNANALYZED_TABLE_CARDINALITY * UNANALYZED_TABLE_ROW_SIZE)
                                || (op.equals("INDEX")
                                    && step.getCardinality() == UNANALYZED_INDEX_SCAN_CARDINALITY)))
                    {
                        value = step.getCardinality();
                        confidence = CONFIDENCE_MEDIUM;
                    }
                    break;
                // An unknown code returns at the root step, before any factor is recorded.
                default:
                    return null;
            }

            if (value < 0)
                continue;
            maxValue = Math.max(maxValue, value);
            maxSeverity = Math.max(maxSeverity, severity);
            factors.add(new SqlProblemFactor(step, attribute, IMPORTANCE_HIGH, confidence));
        }
        if (factors.isEmpty())
            return null;
        SqlProblem problem = new SqlProblem(sql, code, maxValue, maxSeverity);
        problem.getProblemFactors().addAll(factors);
        return problem;
    }

    /**
     * Turns null into an empty string and drops case and surrounding spaces, so the comparisons
     * above never see null.
     */
    private static String upper(String s)
    {
        return (s == null) ? "" : s.trim().toUpperCase();
    }
}
