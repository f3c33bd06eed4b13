// Stand-in for the migration repository's metadata model: a captured role (group) of a schema.
package oracle.dbtools.metadata.persistence;

public class MdGroup extends PersistableObject {
    private String m_groupName;
    private String m_groupFlag;
    private ClobHelper m_nativeSql;

    public MdGroup(DBObjectId schemaId) {
        super(schemaId);
    }

    public String getGroupName() {
        return m_groupName;
    }

    public void setGroupName(String groupName) {
        m_groupName = groupName;
    }

    public String getName() {
        return m_groupName;
    }

    public void setGroupFlag(String groupFlag) {
        m_groupFlag = groupFlag;
    }

    public void setNativeSql(ClobHelper nativeSql) {
        m_nativeSql = nativeSql;
    }
}
