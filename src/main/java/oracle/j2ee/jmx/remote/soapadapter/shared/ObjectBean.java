package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.io.Serializable;

/**
 * A bean described by a list of named properties; the properties hold its state, and this class
 * adds nothing else.
 */
public class ObjectBean extends GenericObject implements Serializable {

    /**
     * Revision for serialization.
     *
     */
    static final long serialVersionUID = 7378079322119598594L;



    //
    // The class name and the type of this and any embedded instances
    // are known by m_name.
    //
    //

    // null represents nil/null; zero-length array may represent complex elements
    private ObjectBeanProperties[] m_properties = null;

    //
    // for BeanType objects
    //
    public ObjectBeanProperties[] getProperties() {
        // Returns the stored array itself, so changes made by the caller show up in this bean.
        return m_properties;
    }

    //
    // for BeanType objects
    //
    public void setProperties( ObjectBeanProperties[] value ) {
        m_properties = value;
    }
}
