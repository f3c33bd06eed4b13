/*
 * Holds one column's name, left and right values, status and datatype code for a key or diff
 * entry, and toString picks which value to show from the status.
 */
package oracle.sysman.eml.ecm.compare;

public class NameValueValue
{
    /**
     * Null left or right values are stored as empty strings, so their getters never return null;
     * status and datatype are kept as given.
     */
    public NameValueValue( String name, String leftValue, String rightValue, String status, String datatype )
    {
        m_name = name;
        if ( leftValue == null )
        {
            m_leftValue = "";
        }
        else
        {
            m_leftValue = leftValue;
        }

        if ( rightValue == null )
        {
            m_rightValue = "";
        }
        else
        {
            m_rightValue = rightValue;
        }
        m_status = status;
        m_datatype = datatype;
    }

    public NameValueValue( String name, String leftValue, String rightValue, String status )
    {
        this( name, leftValue, rightValue, status, DiffEntry.STRING );
    }

    public NameValueValue( String name, String leftValue, String rightValue )
    {
        this( name, leftValue, rightValue, null, DiffEntry.STRING );
    }

    public String getName()
    {
        return m_name;
    }

    public String getLeftValue()
    {
        return m_leftValue;
    }

    public String getRightValue()
    {
        return m_rightValue;
    }

    public String getStatus()
    {
        return m_status;
    }

    public String getDatatype()
    {
        return m_datatype;
    }

    /**
     * With a null status, LEFT_ONLY or any other unlisted status, only the left value is printed;
     * RIGHT_ONLY prints the right value and DIFFERENT prints both. For example name "version",
     * left "1.0", right "2.0" and status DIFFERENT give "version(1.0=>2.0)".
     */
    public String toString()
    {
        String tmp;
        if ( m_status == null )
        {
            tmp = m_leftValue;
        }
        else if ( m_status.equals( DiffEntry.RIGHT_ONLY ) )
        {
            tmp = m_rightValue;
        }
        else if ( m_status.equals( DiffEntry.LEFT_ONLY ) )
        {
            tmp = m_leftValue;
        }
        else if ( m_status.equals( DiffEntry.DIFFERENT ) )
        {
            tmp = m_leftValue + "=>" + m_rightValue;
        }
        else
        {
            tmp = m_leftValue;
        }
        return m_name + '(' + tmp + ')';
    }

    String m_name;
    String m_leftValue;
    String m_rightValue;
    String m_status;
    String m_datatype;
}
