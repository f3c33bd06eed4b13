package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.io.Serializable;

/**
 * A single table row whose columns are ComplexObjectBean objects.
 *
 */
public class ObjectBeanRow extends GenericObject implements Serializable {

    /**
     * Revision for serialization.
     *
     */
    static final long serialVersionUID = -7064963829370236669L;



    //
    // The class name and the type of this and any embedded instances
    // are known by m_name.
    //
    //

    // null represents a nil element_name, a null element with
    // attributes for the type, typeCode, etc; a non-null, zero-length
    // array represents a non-nil single instance;
    private ComplexObjectBean m_column[] = null;

    //
    // may be null complex instance
    //
    public ComplexObjectBean[] getColumn() {
        // The array is shared, not copied, so a caller that changes it changes the row; null and
        // empty arrays mean different things, as described on the field.
        return m_column;
    }

    //
    // may be null complex instance
    //
    public void setColumn( ComplexObjectBean[] column ) {
        m_column = column;
    }
}
