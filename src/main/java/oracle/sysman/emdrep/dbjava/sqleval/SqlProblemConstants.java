package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * Reason codes of the SQL problems (the reason_code of mgmt_sql_evaluation),
 * the severities of a problem instance and the importance and confidence
 * of its factors.
 */
public interface SqlProblemConstants
{
    int INEFFICIENT_BIND_VARIABLE_USE = 1;
    int SHARABLE_MEM_TOO_HIGH = 2;
    int PARSE_RATE_TOO_HIGH = 3;
    int LARGE_TABLE_SCANS = 4;
    int LARGE_INDEX_SCANS = 5;
    int INEFFICIENT_CARTESIAN_JOINS = 6;
    int INEFFICIENT_OUTER_JOINS = 7;
    int UNANALYZED_OBJECTS_IN_CBO = 8;
    int ELAPSED_TIME_TOO_HIGH = 9;
    int NONMERGEABLE_VIEWS = 10;

    double SEVERITY_WARNING = 1.0;
    double SEVERITY_CRITICAL = 2.0;

    String IMPORTANCE_HIGH = "HIGH";
    String CONFIDENCE_HIGH = "HIGH";
    /** For problems inferred from optimizer defaults rather than measured. */
    String CONFIDENCE_MEDIUM = "MEDIUM";
}
