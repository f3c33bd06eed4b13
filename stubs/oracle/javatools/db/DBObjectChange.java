// Stand-in for the IDE's database model DBObjectChange: a change made to a database object (the
// object as it is now).
package oracle.javatools.db;

public class DBObjectChange {
    private final DBObject object;

    public DBObjectChange(DBObject object) {
        this.object = object;
    }

    public DBObject getDBObject() {
        return object;
    }
}
