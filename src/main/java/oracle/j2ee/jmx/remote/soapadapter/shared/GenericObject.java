package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.io.Serializable;

/**
 * Base of the beans that carry values over SOAP: each has a name and the class name of the value
 * it stands for.
 */
public class GenericObject implements Serializable {

    static final long serialVersionUID = 1L;

    private String m_name = null;
    private String m_type = null;

    public String getName() {
        return m_name;
    }

    public void setName( String name ) {
        m_name = name;
    }

    public String getType() {
        return m_type;
    }

    public void setType( String type ) {
        m_type = type;
    }
}
