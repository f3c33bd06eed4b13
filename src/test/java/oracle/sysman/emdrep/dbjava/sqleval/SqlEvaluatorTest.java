package oracle.sysman.emdrep.dbjava.sqleval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

public class SqlEvaluatorTest
{
    private static SqlEntity sqlWithPlan(long scanBytes, long joinRows)
    {
        SqlEntity sql = new SqlEntity("ADDR", "123", 0);
        SqlPlanStepEntity root = new SqlPlanStepEntity(sql, 0, "SELECT STATEMENT");
        root.setOptimizer("ALL_ROWS");
        sql.setPlan(root);
        SqlPlanStepEntity join = new SqlPlanStepEntity(sql, root, 1, "MERGE JOIN");
        join.setOptions("CARTESIAN");
        join.setCardinality(joinRows);
        SqlPlanStepEntity scan = new SqlPlanStepEntity(sql, join, 2, "TABLE ACCESS");
        scan.setOptions("FULL");
        scan.setBytes(scanBytes);
        return sql;
    }

    private static LinkedList evaluate(SqlEntity sql, int code)
    {
        SqlEvaluator evaluator = new SqlEvaluator();
        evaluator.addProblemClass(new SqlProblemClass(code));
        return evaluator.evaluate(sql);
    }

    @Test
    public void largeFullScanIsACriticalProblemPointingAtItsPlanStep()
    {
        SqlEntity sql = sqlWithPlan(30000000L, 10);
        LinkedList problems = evaluate(sql, SqlProblemConstants.LARGE_TABLE_SCANS);
        assertEquals(1, problems.size());
        SqlProblem p = (SqlProblem) problems.getFirst();
        assertEquals(SqlProblemConstants.SEVERITY_CRITICAL, p.getProblemSeverity(), 0);
        assertEquals(30000000.0, p.getProblemDerivedValue(), 0);
        SqlProblemFactor f = (SqlProblemFactor) p.getProblemFactors().getFirst();
        assertEquals(2, ((SqlPlanStepEntity) f.getIndicator()).getId());
        assertSame(p, sql.findSqlProblem(SqlProblemConstants.LARGE_TABLE_SCANS, p.getProblemSeverity(),
                                         p.getProblemDerivedValue()));
    }

    @Test
    public void valuesBelowTheThresholdsGiveNoProblem()
    {
        SqlEntity sql = sqlWithPlan(1000, 10);
        assertTrue(evaluate(sql, SqlProblemConstants.LARGE_TABLE_SCANS).isEmpty());
        assertTrue(evaluate(sql, SqlProblemConstants.INEFFICIENT_CARTESIAN_JOINS).isEmpty());
        sql.setExecutions(10);
        sql.setParseCalls(10);
        // a parse per execution, but too few executions to count
        assertTrue(evaluate(sql, SqlProblemConstants.PARSE_RATE_TOO_HIGH).isEmpty());
    }

    @Test
    public void statementStatisticsAreRatedAgainstTheirThresholds()
    {
        SqlEntity sql = new SqlEntity("ADDR", "123", 0);
        sql.setExecutions(200000);
        sql.setParseCalls(60000);
        sql.setSharableMem(3 * 1024 * 1024);
        LinkedList parse = evaluate(sql, SqlProblemConstants.PARSE_RATE_TOO_HIGH);
        assertEquals(SqlProblemConstants.SEVERITY_WARNING, ((SqlProblem) parse.getFirst()).getProblemSeverity(), 0);
        LinkedList mem = evaluate(sql, SqlProblemConstants.SHARABLE_MEM_TOO_HIGH);
        SqlProblem p = (SqlProblem) mem.getFirst();
        assertEquals(3.0, p.getProblemDerivedValue(), 0);
        assertEquals(SqlProblemConstants.SEVERITY_CRITICAL, p.getProblemSeverity(), 0);
        assertSame(sql, ((SqlProblemFactor) p.getProblemFactors().getFirst()).getIndicator());
    }
}
