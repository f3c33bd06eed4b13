package oracle.javatools.xml.esax;

/**
 * What an element handler knows about the element being parsed and its surroundings: its name,
 * its path, values stored for the enclosing elements, and the handlers registered for children.
 */
public interface ElementContext {
  public String getLocalName();

  public String getNamespaceURI();

  /** @return the path of the enclosing elements, like "/root/child/" */
  public String getPath();

  public String getParentLocalName();

  /** @return the value stored under the key by this element or an enclosing one, or null */
  public Object getValue(Key key);

  /** Stores a value for this element and the elements inside it. */
  public void putValue(Key key, Object value);

  public void removeValue(Key key);

  /** Handles the named direct children of this element. */
  public void registerChildHandler(String namespaceURI, String localName, ElementHandler handler);

  /** Handles the named elements anywhere inside this element. */
  public void registerScopeHandler(String localElementName, ElementHandler handler);

  public void registerScopeHandler(String namespaceURI, String localElementName, ElementHandler handler);

  public void registerScopeHandlerFactory(ElementHandlerFactory factory);

  public XMLLocator getLocator();

  public MessageReporter getMessageReporter();

  public void setMessageReporter(MessageReporter reporter);
}
