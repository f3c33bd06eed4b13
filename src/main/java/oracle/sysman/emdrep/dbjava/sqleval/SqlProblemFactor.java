package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * What points at a problem: a SQL statement (SqlEntity) or one of its plan
 * steps (SqlPlanStepEntity), the attribute that shows it, and how important
 * and how certain that indication is.
 */
public class SqlProblemFactor
{
    private Object m_indicator;
    private String m_attribute;
    private String m_importance;
    private String m_confidence;

    public SqlProblemFactor(Object indicator, String attribute, String importance, String confidence)
    {
        m_indicator = indicator;
        m_attribute = attribute;
        m_importance = importance;
        m_confidence = confidence;
    }

    public Object getIndicator()
    {
        return m_indicator;
    }

    public String getAttribute()
    {
        return m_attribute;
    }

    public String getImportance()
    {
        return m_importance;
    }

    public String getConfidence()
    {
        return m_confidence;
    }
}
