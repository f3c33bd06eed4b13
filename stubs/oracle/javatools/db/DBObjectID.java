// Stand-in for the IDE's database model DBObjectID: what identifies a database object; resolveID
// finds the object it stands for.
package oracle.javatools.db;

public abstract class DBObjectID {
    public abstract DBObject resolveID() throws DBException;
}
