// Stand-in for the IDE's database model DBException: a failure of a database object operation.
package oracle.javatools.db;

public class DBException extends Exception {
    public DBException(String message) {
        super(message);
    }

    public DBException(String message, Throwable cause) {
        super(message, cause);
    }
}
