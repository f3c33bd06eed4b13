// Stand-in for the IDE's offline database AbstractDBReferenceID: an id that refers to an object
// by its type and a key string (e.g. the id it had in the source it was imported from). Equality
// is decided by equalsImpl; resolving by resolveReferenceImpl.
package oracle.jdevimpl.offlinedb.marshal;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;

public abstract class AbstractDBReferenceID extends DBObjectID {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    protected abstract boolean equalsImpl(DBObjectID id, boolean strict);

    protected abstract DBObject resolveReferenceImpl(Database db) throws DBException;

    public abstract String getSubType();

    public DBObject resolveID() throws DBException {
        return resolveReferenceImpl(null);
    }

    public boolean equals(Object o) {
        return o == this || (o instanceof DBObjectID && equalsImpl((DBObjectID) o, true));
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return type + ":" + id;
    }
}
