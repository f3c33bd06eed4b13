// Stand-in for the migration framework's ExtractorException.
package oracle.jmig.source;

public class ExtractorException extends Exception {
    public ExtractorException(String message) {
        super(message);
    }
}
