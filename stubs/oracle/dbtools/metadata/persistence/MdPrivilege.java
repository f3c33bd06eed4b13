// Stand-in for the migration repository's metadata model: a captured privilege (grant) with its statement.
package oracle.dbtools.metadata.persistence;

public class MdPrivilege extends PersistableObject {
    private final String m_privilegeName;
    private final String m_privilegeObjectType;
    private final String m_privelegeType;
    private final ClobHelper m_nativeSql;
    private String m_adminOption;
    private DBObjectId m_privelegeObjectId;

    public MdPrivilege(DBObjectId schemaId, String privilegeName, String privilegeObjectType, String privelegeType,
                       ClobHelper nativeSql) {
        super(schemaId);
        m_privilegeName = privilegeName;
        m_privilegeObjectType = privilegeObjectType;
        m_privelegeType = privelegeType;
        m_nativeSql = nativeSql;
    }

    public String getName() {
        return m_privilegeName;
    }

    public void setAdminOption(String adminOption) {
        m_adminOption = adminOption;
    }

    public void setPrivelegeObjectId(DBObjectId privelegeObjectId) {
        m_privelegeObjectId = privelegeObjectId;
    }
}
