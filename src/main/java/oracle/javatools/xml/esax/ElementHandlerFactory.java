package oracle.javatools.xml.esax;

/**
 * Supplies handlers for elements by name.
 */
public interface ElementHandlerFactory {
  /** @return the handler of the element, or null when this factory has none */
  public ElementHandler getElementHandler(String namespaceURI, String localName);
}
