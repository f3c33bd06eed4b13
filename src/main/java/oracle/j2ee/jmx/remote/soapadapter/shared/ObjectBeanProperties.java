package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.io.Serializable;

/**
 * One property of an ObjectBean, holding either a primitive value as a string or a nested complex
 * value; the two fields are independent and neither setter clears the other.
 */
public class ObjectBeanProperties extends GenericObject implements Serializable {

    /**
     * Revision for serialization.
     *
     */
    static final long serialVersionUID = -2580741225758558205L;



    //
    // The class name and the type of this and any embedded instances
    // are known by m_name.
    //
    //

    // null represents nil/null; "" represents the empty string; zero-length array may represent complex elements
    private String m_value = null;

    // null represents nil/null; zero-length array may represent complex elements
    private ComplexObjectBean m_complex_value = null;

    //
    // for primitive objects
    //
    public String getValue() {
        // Null and "" mean different things, so callers must not treat them as the same.
        return m_value;
    }

    //
    // for primitive objects
    //
    public void setValue( String val ) {
        m_value = val;
    }

    //
    // for complex objects
    //
    public void setComplexValue( ComplexObjectBean complex_value ) {
        // Stored as given; nothing here stops both the string value and the complex value from
        // being set at once.
        m_complex_value = complex_value;
    }

    //
    // for complex objects
    //
    public ComplexObjectBean getComplexValue() {
        return m_complex_value;
    }
}
