package oracle.javatools.xml.esax;

/**
 * Handles the elements it is registered for.
 */
public interface ElementHandler {
  public void handleStart(ElementStartContext context) throws HandlerException;

  public void handleEnd(ElementEndContext context) throws HandlerException;
}
