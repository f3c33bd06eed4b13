// Stand-in for the IDE's offline database ColumnConstraintDBReferenceID: sets a foreign key's
// reference to a key given by schema, table, key name and columns.
package oracle.jdevimpl.offlinedb.marshal;

import oracle.javatools.db.ColumnConstraintReferenceID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.FKConstraint;

public class ColumnConstraintDBReferenceID extends ColumnConstraintReferenceID {
    public ColumnConstraintDBReferenceID(String schema, String table, String name, String[] columns,
                                         DBObjectProvider provider) {
        super(schema, table, name, columns, provider);
    }

    public static void setReferenceID(FKConstraint fk, String schema, String table, String name, String[] columns,
                                      DBObjectProvider provider) {
        fk.setReferenceID(new ColumnConstraintDBReferenceID(schema, table, name, columns, provider));
    }
}
