/*
 * String holder for the options parser: the Object setter requires a String value.
 */
package oracle.sysman.emx.options;

public class OptionString implements OptionValue {

    private String m_value;

    public void init() {
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) 
        throws IllegalArgumentException {
        // A null value fails instanceof and throws here.
        if( ! (value instanceof String)) {
            throw new IllegalArgumentException("value is not a String");
        }
        m_value = (String)value;
    }

    public void setValue(String valueStr)
        throws IllegalArgumentException
    {
        // Stores the text unchecked, so null and empty strings are accepted.
        m_value = valueStr;
    }
}
