package oracle.sysman.eml.ecm.compare;

/**
 * How one column of a compare query is handled: the rule it is compared
 * with, whether rows that are the same in it are returned, and the values
 * bound to it on the left and right sides (only bound, not compared, when
 * onlyBind is set).
 */
public class CompareQueryAttributeBindData
{
    public CompareQueryAttributeBindData( String rule, boolean returnSame, String leftIdVal,
                                          String rightIdVal )
    {
        this( rule, returnSame, leftIdVal, rightIdVal, false );
    }

    public CompareQueryAttributeBindData( String rule, boolean returnSame, String leftIdVal,
                                          String rightIdVal, boolean onlyBind )
    {
        m_rule = rule;
        m_returnSame = returnSame;
        m_leftIdVal = leftIdVal;
        m_rightIdVal = rightIdVal;
        m_onlyBind = onlyBind;
    }

    public String getRule()
    {
        return m_rule;
    }

    public boolean getReturnSame()
    {
        return m_returnSame;
    }

    public String getLeftIdVal()
    {
        return m_leftIdVal;
    }

    public String getRightIdVal()
    {
        return m_rightIdVal;
    }

    public boolean getOnlyBind()
    {
        return m_onlyBind;
    }

    private String  m_rule;
    private boolean m_returnSame;
    private String  m_leftIdVal;
    private String  m_rightIdVal;
    private boolean m_onlyBind;
}
