// Stand-in for the IDE's database model ValidationException: an object that is not valid.
package oracle.javatools.db;

public class ValidationException extends DBException {
    public ValidationException(String message) {
        super(message);
    }
}
