// Stand-in for the IDE's OfflineDBObjectFactory: makes new offline database objects.
package oracle.jdeveloper.offlinedb;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;

public class OfflineDBObjectFactory {

    public SchemaObject newSchemaObject(Class type) {
        try {
            return (SchemaObject) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make a " + type.getName(), e);
        }
    }

    public Column newColumn(Table table) {
        Column c = new Column();
        c.setParent(table);
        return c;
    }

    public PKConstraint newPKConstraint(String name, Table table) {
        return new PKConstraint(name, table);
    }

    public UniqueConstraint newUniqueConstraint(String name, Table table) {
        return new UniqueConstraint(name, table);
    }

    public FKConstraint newFKConstraint(String name, Table table) {
        return new FKConstraint(name, table);
    }

    public CheckConstraint newCheckConstraint(String name, Table table) {
        return new CheckConstraint(name, table);
    }
}
