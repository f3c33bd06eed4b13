// Stand-in for the migration workbench's MigrationStorer: keeps the captured objects of one migration, giving each a key.
package oracle.dbtools.migration.workbench.core;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.PersistableObject;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.metadata.persistence.PersistenceUtility;

public class MigrationStorer {
    private final List<PersistableObject> m_objects = new ArrayList<PersistableObject>();
    private long m_nextId = 1;

    public PersistableObject storeObject(PersistableObject object) throws PersistenceException {
        if (object.getKey() == null) {
            object.setKey(new DBObjectId(m_nextId++));
            m_objects.add(object);
        }
        return object;
    }

    public PersistenceUtility getPersistenceUtility() {
        return new PersistenceUtility(m_objects);
    }
}
