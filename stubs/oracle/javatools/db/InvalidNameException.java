// Stand-in for the IDE's database model InvalidNameException: a name that is not a valid
// database name.
package oracle.javatools.db;

public class InvalidNameException extends ValidationException {
    public InvalidNameException(String message) {
        super(message);
    }
}
