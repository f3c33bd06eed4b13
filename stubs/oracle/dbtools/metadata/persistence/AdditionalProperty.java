// Stand-in for the migration repository's metadata model: a name/value property kept with an object.
package oracle.dbtools.metadata.persistence;

public class AdditionalProperty {
    private final String m_name;
    private final String m_value;

    public AdditionalProperty(String name, String value) {
        m_name = name;
        m_value = value;
    }

}
