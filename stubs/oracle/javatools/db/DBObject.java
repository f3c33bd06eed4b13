// Stand-in for the IDE's database model DBObject: a named database object with properties,
// an identity (getID) and a parent (a table for its columns, constraints and indexes).
package oracle.javatools.db;

public interface DBObject {
    String getName();

    void setName(String name);

    /** The object's type, e.g. "TABLE", "COLUMN", "INDEX". */
    String getType();

    DBObject getParent();

    DBObjectID getID();

    void setID(DBObjectID id);

    Object getProperty(String key);

    void setProperty(String key, Object value);

    /** A deep copy of this object (into target when it is one of the same class). */
    DBObject copyTo(DBObject target);
}
