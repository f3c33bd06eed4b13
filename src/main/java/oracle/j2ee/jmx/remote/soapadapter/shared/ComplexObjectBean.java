package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.io.Serializable;

/**
 * Wraps an array of ObjectBean so a whole bean, or an array of beans, travels as one serializable
 * value; a null array and an empty array are distinct states and must stay distinct.
 */
public class ComplexObjectBean extends GenericObject implements Serializable {

    /**
     * Revision for serialization.
     *
     */
    static final long serialVersionUID = 6676564237866830091L;


    //
    // The class name and the type of this and any embedded instances
    // are known by m_name.
    //
    //

    // null represents nil/null; zero-length array may represent Beans
    private ObjectBean[] m_beans = null;

    //
    // may be a complex array which consists of Beans
    //
    public ObjectBean[] getBeans() {
        // Returns the stored array itself, so changes made by the caller show up in this bean.
        return m_beans;
    }

    //
    // may be a complex array which consists of Beans
    //
    public void setBeans( ObjectBean[] beans ) {
        m_beans = beans;
    }
}
