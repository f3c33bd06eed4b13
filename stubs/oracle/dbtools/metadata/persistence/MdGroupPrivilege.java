// Stand-in for the migration repository's metadata model: a privilege given to a role.
package oracle.dbtools.metadata.persistence;

public class MdGroupPrivilege extends PersistableObject {
    private final DBObjectId m_privilegeId;

    public MdGroupPrivilege(DBObjectId groupId, DBObjectId privilegeId) {
        super(groupId);
        m_privilegeId = privilegeId;
    }

}
