/*
 * Integer holder for the options parser: the Object setter accepts only Integer values, and the
 * String setter parses decimal text.
 */
package oracle.sysman.emx.options;

public class OptionInteger implements OptionValue {

    private Integer m_value;

    public void init() {
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) 
        throws IllegalArgumentException {
        if( ! (value instanceof Integer)) {
            throw new IllegalArgumentException("value is not an Integer");
        }
        m_value = (Integer)value;
    }

    public void setValue(String valueStr) 
        throws IllegalArgumentException 
    {
        // "12" stores 12, while "1.5", "12x" or null raise NumberFormatException, which is
        // rethrown as IllegalArgumentException for CommandOptions.parse to report.
        try {
            m_value = new Integer(valueStr);
        } catch (NumberFormatException e)  {
            throw new IllegalArgumentException("value is not an Integer");
        }
    }

}
