/*
 * Boolean holder for the options parser: the Object setter accepts only Boolean values, while the
 * String setter parses text.
 */
package oracle.sysman.emx.options;

public class OptionBoolean implements OptionValue {

    private Boolean m_value;

    public void init() {
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) 
        throws IllegalArgumentException {
        if( ! (value instanceof Boolean)) {
            throw new IllegalArgumentException("value is not a Boolean");
        }
        m_value = (Boolean)value;
    }

    public void setValue(String valueStr) 
        throws IllegalArgumentException 
    {
        // new Boolean(String) gives true only for "true" in any letter case; other text, including
        // null, gives false without throwing.
        m_value = new Boolean(valueStr);
    }

}
