package oracle.javatools.assembly;

/**
 * Thrown when data read back does not have the form its factory wrote.
 */
public class AssemblyException extends Exception {
  public AssemblyException(String message) {
    super(message);
  }
}
