package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * A kind of SQL problem to look for, by its reason code
 * (see SqlProblemConstants).
 */
public class SqlProblemClass
{
    private int m_code;

    public SqlProblemClass(int code)
    {
        m_code = code;
    }

    public int getCode()
    {
        return m_code;
    }
}
