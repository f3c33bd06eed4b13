package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.LinkedList;

/**
 * A problem found in one SQL statement: its reason code, the derived value
 * that shows it (e.g. the bytes of the largest full table scan), its
 * severity and the factors pointing at it.
 */
public class SqlProblem
{
    private SqlEntity m_sql;
    private int m_problemClassCode;
    private double m_derivedValue;
    private double m_severity;
    private LinkedList m_factors = new LinkedList();

    public SqlProblem(SqlEntity sql, int problemClassCode, double derivedValue, double severity)
    {
        m_sql = sql;
        m_problemClassCode = problemClassCode;
        m_derivedValue = derivedValue;
        m_severity = severity;
    }

    public SqlEntity getSql()
    {
        return m_sql;
    }

    public int getProblemClassCode()
    {
        return m_problemClassCode;
    }

    public double getProblemDerivedValue()
    {
        return m_derivedValue;
    }

    public double getProblemSeverity()
    {
        return m_severity;
    }

    public LinkedList getProblemFactors()
    {
        return m_factors;
    }

    public void addProblemFactor(SqlProblemFactor factor)
    {
        m_factors.add(factor);
    }
}
