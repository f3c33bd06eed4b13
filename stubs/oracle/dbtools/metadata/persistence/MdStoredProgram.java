// Stand-in for the migration repository's metadata model: a captured procedure or function of a schema, with its source.
package oracle.dbtools.metadata.persistence;

public class MdStoredProgram extends PersistableObject {
    private final String m_language;
    private String m_name;
    private String m_programtype;
    private ClobHelper m_nativeSql;

    public MdStoredProgram(DBObjectId schemaId, String language) {
        super(schemaId);
        m_language = language;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setProgramtype(String programtype) {
        m_programtype = programtype;
    }

    public void setNativeSql(ClobHelper nativeSql) {
        m_nativeSql = nativeSql;
    }
}
