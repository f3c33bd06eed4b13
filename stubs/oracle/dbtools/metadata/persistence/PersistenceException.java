// Stand-in for the migration repository's metadata model: its checked failure.
package oracle.dbtools.metadata.persistence;

public class PersistenceException extends Exception {
    public PersistenceException(String message) { super(message); }
    public PersistenceException(Throwable cause) { super(cause); }
}
