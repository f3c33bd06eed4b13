package oracle.javatools.xml.esax;

/**
 * Receives the problems handlers find, with the position in the document.
 */
public interface MessageReporter {
  public void severe(XMLLocator locator, String message, Throwable exception);

  public void error(XMLLocator locator, String message, Throwable exception);

  public void warning(XMLLocator locator, String message);

  public void information(XMLLocator locator, String message);
}
