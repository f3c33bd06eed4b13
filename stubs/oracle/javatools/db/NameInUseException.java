// Stand-in for the IDE's database model NameInUseException: the name is already taken.
package oracle.javatools.db;

public class NameInUseException extends ValidationException {
    public NameInUseException(String message) {
        super(message);
    }
}
