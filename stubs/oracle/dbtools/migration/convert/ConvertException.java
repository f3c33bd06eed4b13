// Stand-in for the migration framework's conversion failure.
package oracle.dbtools.migration.convert;

public class ConvertException extends Exception {
    public ConvertException(String message) { super(message); }
    public ConvertException(Throwable cause) { super(cause); }
}
