package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * Marks the SQL metric evaluator; its statements are written where they
 * are prepared.
 */
public interface SqlMetricEvaluatorSql
{
}
