// Stand-in for the migration repository's metadata model: membership of a user or group in a role.
package oracle.dbtools.metadata.persistence;

public class MdGroupMember extends PersistableObject {
    private DBObjectId m_userId;
    private DBObjectId m_groupMemberId;

    public MdGroupMember(DBObjectId groupId) {
        super(groupId);
    }

    public void setUserId(DBObjectId userId) {
        m_userId = userId;
    }

    public void setGroupMemberId(DBObjectId groupMemberId) {
        m_groupMemberId = groupMemberId;
    }
}
