// Stand-in for the IDE's database model DBException: a failure of a database object operation.
package oracle.javatools.db;

public class DBException extends Exception {
    private DBObject object;

    public DBException(String message) {
        super(message);
    }

    public DBException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure concerning that object. */
    public DBException(DBObject object, String message) {
        super(message);
        this.object = object;
    }

    public DBObject getDBObject() {
        return object;
    }
}
