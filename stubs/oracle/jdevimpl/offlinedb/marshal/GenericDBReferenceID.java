// Stand-in for the IDE's offline database GenericDBReferenceID: a reference id with a name; two
// are equal when their key strings are.
package oracle.jdevimpl.offlinedb.marshal;

import java.util.Objects;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;

public class GenericDBReferenceID extends AbstractDBReferenceID {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected boolean equalsImpl(DBObjectID other, boolean strict) {
        return other instanceof GenericDBReferenceID && Objects.equals(getID(), ((GenericDBReferenceID) other).getID());
    }

    protected DBObject resolveReferenceImpl(Database db) {
        return null;
    }

    public String getSubType() {
        return null;
    }
}
