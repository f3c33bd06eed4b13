// Stand-in for the migration framework's Converter: turns captured objects into target-database objects.
package oracle.dbtools.migration.convert;

import oracle.dbtools.metadata.persistence.PersistableObject;
import oracle.dbtools.metadata.persistence.PersistenceManager;

public interface Converter {
    ConvertResult convertObject(PersistableObject schemaObj, String matchingKey, PersistenceManager pman)
        throws ConvertException;

    String[] getPropertyKeyList();
}
