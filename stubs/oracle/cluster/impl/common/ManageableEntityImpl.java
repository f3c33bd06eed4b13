// Stand-in for the cluster API's ManageableEntityImpl: holds an entity's cluster name and display
// name.
package oracle.cluster.impl.common;

import oracle.cluster.common.ManageableEntity;

public class ManageableEntityImpl implements ManageableEntity {
    protected String m_name;
    protected String m_displayName;

    public String getName() {
        return m_name;
    }

    /** The display name, or the cluster name when no display name is set. */
    public String getUserAssignedName() {
        return m_displayName != null ? m_displayName : m_name;
    }
}
