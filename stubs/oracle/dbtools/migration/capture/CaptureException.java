// Stand-in for the migration framework's capture failure.
package oracle.dbtools.migration.capture;

public class CaptureException extends Exception {
    public CaptureException(String message) { super(message); }
    public CaptureException(Throwable cause) { super(cause); }
}
