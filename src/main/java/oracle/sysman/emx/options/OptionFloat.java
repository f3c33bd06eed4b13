/*
 * Float holder for the options parser: the Object setter accepts only Float values, and the String
 * setter parses text.
 */
package oracle.sysman.emx.options;

public class OptionFloat implements OptionValue {

    private Float m_value;

    public void init() {
    }

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) 
        throws IllegalArgumentException {
        if( ! (value instanceof Float)) {
            throw new IllegalArgumentException("value is not a Float");
        }
        m_value = (Float)value;
    }

    public void setValue(String valueStr) 
        throws IllegalArgumentException 
    {
        // A NumberFormatException such as one for "1.5x" is rethrown as IllegalArgumentException,
        // which CommandOptions.parse reports as a syntax error; "1.5" stores 1.5.
        try {
            m_value = new Float(valueStr);
        } catch (NumberFormatException e)  {
            throw new IllegalArgumentException("value is not a Float");
        }
    }

}
