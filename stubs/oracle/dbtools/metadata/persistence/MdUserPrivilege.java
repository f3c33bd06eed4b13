// Stand-in for the migration repository's metadata model: a privilege given to a user.
package oracle.dbtools.metadata.persistence;

public class MdUserPrivilege extends PersistableObject {
    private DBObjectId m_privilegeId;

    public MdUserPrivilege(DBObjectId userId) {
        super(userId);
    }

    public void setPrivilegeId(DBObjectId privilegeId) {
        m_privilegeId = privilegeId;
    }
}
