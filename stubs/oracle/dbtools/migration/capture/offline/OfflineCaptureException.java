// Stand-in for the migration framework's offline capture failure.
package oracle.dbtools.migration.capture.offline;

public class OfflineCaptureException extends Exception {
    public OfflineCaptureException(String message) { super(message); }
    public OfflineCaptureException(Throwable cause) { super(cause); }
}
