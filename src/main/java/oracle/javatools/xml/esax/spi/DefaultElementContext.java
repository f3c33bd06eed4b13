/*
 * Tracks the state of an extensible SAX parse as parallel stacks, one level per open element: the
 * element path, per-element value maps, scope-handler registries, text buffers and the
 * child-handler maps each parent registered. The parser calls beginElement, a handler's start
 * callback, then postBeginElement. On close it calls endElement, the end callback, then
 * postEndElement, which pops what the begin pair pushed. getScopedHandler picks the handler for
 * the current element: first from child handlers the parent registered, then from enclosing scope
 * registries and their factories. Handlers reach this object through the ElementContext interfaces
 * to read names, attributes, text and values, and to register handlers for deeper elements.
 */
package oracle.javatools.xml.esax.spi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.xml.esax.ElementContext;
import oracle.javatools.xml.esax.ElementEndContext;
import oracle.javatools.xml.esax.ElementHandler;
import oracle.javatools.xml.esax.ElementHandlerFactory;
import oracle.javatools.xml.esax.ElementStartContext;
import oracle.javatools.xml.esax.Key;
import oracle.javatools.xml.esax.MessageReporter;
import oracle.javatools.xml.esax.XMLLocator;

import org.xml.sax.Attributes;

/**
 * The default ElementContext implementation. 
 */
public class DefaultElementContext implements ElementContext, ElementStartContext,
                                            ElementEndContext {
  private String _uri;
  private String _name;
  /**
   * Names of open elements, pushed in postBeginElement and popped in endElement, so during a
   * handler call the top is the parent's name, not the current element's.
   */
  private Stack _elementPathStack;
  /**
   * One entry per open element on top of the constructor's base HashMap; element levels start as
   * null and get a map only on the first putValue.
   */
  private Stack _contextMapStack;
  /**
   * One ScopeHandlerRegistry per open element; it is empty before the root begins, which makes
   * registerScopeHandler fall back to child handlers.
   */
  private Stack _scopeHandlers;
  /**
   * One StringBuffer per open element, null until characters arrive.
   */
  private Stack _elementText;
  /**
   * For each open element, the child-handler map that was pending when it began, which is what its
   * parent registered.
   */
  private Stack _childHandlers;
  /**
   * Child handlers registered during the current handler call; beginElement hands them to the next
   * element and clears this field, and postEndElement restores the parent's map.
   */
  private Map _ceChildHandlers;
  private Attributes _attributes;
  private MessageReporter _messageReporter;
  private XMLLocator _locator;

  private void initFields() {
    _elementPathStack = new Stack();
    _contextMapStack = new Stack();
    _scopeHandlers = new Stack();
    _elementText = new Stack();
    _childHandlers = new Stack();
    _ceChildHandlers = null;
  }

  /**
   * The base value map lets putValue work before any element has begun.
   */
  public DefaultElementContext() {
    super();
    initFields();
    _contextMapStack.push(new HashMap());
    _childHandlers.push(null);
  }

  void setLocator(XMLLocator parser) {
    _locator = parser;
  }

  public String getLocalName() {
    return _name;
  }

  public String getNamespaceURI() {
    return _uri;
  }


  /**
   * Adds one segment per path-stack entry, each followed by "/", giving just "/" when nothing is
   * open; the current element is pushed only after handleStart, so inside handlers the path ends
   * at the parent.
   */
  public String getPath() {
    StringBuffer pathBuffer = new StringBuffer();
    pathBuffer.append("/");
    for (Iterator i = _elementPathStack.reverseIterator(); i.hasNext();) {
      pathBuffer.append(String.valueOf(i.next()));
      pathBuffer.append("/");
    }
    return pathBuffer.toString();
  }


  /**
   * During handler calls this is the enclosing element, because the current one is pushed only in
   * postBeginElement; returns an empty string at the root.
   */
  public String getParentLocalName() {
    if (!_elementPathStack.isEmpty()) {
      return (String)_elementPathStack.peek();
    }
    return "";
  }

  /**
   * Reads the buffer of the innermost element whose start has finished; returns null if that
   * element got no characters, and throws if no element is open.
   */
  public String getText() {
    if (_elementText.isEmpty()) {
      throw new IllegalStateException("Cannot call getText() prior to end element");
    }
    StringBuffer buffer = (StringBuffer)_elementText.peek();
    if (buffer == null) {
      return null;
    }
    return buffer.toString();
  }

  /**
   * Attributes are held only from beginElement until endElement, so this works in handleStart but
   * throws in handleEnd.
   */
  public String getAttributeValue(String attributeName) {
    if (_attributes == null) {
      throw new IllegalStateException("Cannot call from handleEndElement");
    }
    if (attributeName == null) {
      throw new IllegalArgumentException("attributeName must not be null");
    }
    return _attributes.getValue(attributeName);
  }

  /**
   * The iterator reads the Attributes captured at this call and yields their local names by index;
   * remove is not supported.
   */
  public Iterator getAttributeNames() {
    if (_attributes == null) {
      throw new IllegalStateException();
    }
    final Attributes attributes = _attributes;
    return new Iterator() {
        private int _currentIndex;
        {
          initFields();
        }
        private void initFields(){
          _currentIndex=0;
        }

        public boolean hasNext() {
          return _currentIndex < attributes.getLength();
        }

        public Object next() {
          if (_currentIndex < attributes.getLength()) {
            return attributes.getLocalName(_currentIndex++);
          }
          throw new ArrayIndexOutOfBoundsException(String.valueOf(_currentIndex) +
                                                   " >= " + attributes.getLength());
        }

        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
  }

  /**
   * Searches each level's map in the stack's iteration order and returns the first non-null hit;
   * null maps and stored null values are both skipped, so a null never hides a value at another
   * level.
   */
  public Object getValue(Key key) {
    Iterator i = _contextMapStack.iterator();
    while (i.hasNext()) {
      Map theMap = (Map)i.next();
      if (theMap != null) {
        Object value = theMap.get(key);
        if (value != null) {
          return value;
        }
      }
    }
    return null;
  }

  /**
   * Writes only to the current element's level, creating its map on first use, so the value is
   * dropped when postEndElement pops that level.
   */
  public void putValue(Key key, Object value) {
    Map topMap = (Map)(_contextMapStack.peek());
    if (topMap == null) {
      topMap = new HashMap();
      _contextMapStack.replace(topMap);
    }
    topMap.put(key, value);
  }

  /**
   * Only the current level is touched; a value with the same key at another level stays visible to
   * getValue.
   */
  public void removeValue(Key key) {
    Map topMap = (Map)(_contextMapStack.peek());
    if (topMap != null) {
      topMap.remove(key);
    }
  }

  /**
   * These apply only to direct children of the element whose handler is running; registering the
   * same name again replaces the earlier handler.
   */
  public void registerChildHandler(String namespaceURI, String localName,
                                   ElementHandler handler) {
    if (_ceChildHandlers == null) {
      _ceChildHandlers = new HashMap();
    }
    _ceChildHandlers.put(new QualifiedName(namespaceURI, localName), handler);
  }

  /**
   * Registers with a null namespace, which the unqualified lookup in getScopedHandler matches for
   * an element in any namespace.
   */
  public void registerScopeHandler(String localElementName, ElementHandler handler) {
    registerScopeHandler(null, localElementName, handler);
  }

  /**
   * Before the root begins there is no registry, so the handler becomes a child handler that
   * applies to the root itself; otherwise it goes in the current element's registry and covers its
   * descendants until that element closes.
   */
  public void registerScopeHandler(String namespaceURI, String localElementName,
                                   ElementHandler handler) {
    if (_scopeHandlers.isEmpty()) {
      registerChildHandler(namespaceURI, localElementName, handler);
      return;
    }

    ScopeHandlerRegistry registry = (ScopeHandlerRegistry)_scopeHandlers.peek();
    if (registry != null) {
      registry.addStaticHandler(new QualifiedName(namespaceURI,
                                                  localElementName),
                                handler);
    }
  }

  /**
   * Factories need an open element's registry, so calling this before the root begins throws.
   */
  public void registerScopeHandlerFactory(ElementHandlerFactory factory) {
    if (_scopeHandlers.isEmpty()) {
      throw new IllegalStateException("Cannot register a scope handler factory for the root");
    }

    ScopeHandlerRegistry registry = (ScopeHandlerRegistry)_scopeHandlers.peek();

    if (registry != null) {
      registry.addFactoryHandler(factory);
    }
  }


  /**
   * Checks the parent's child handlers by namespace and local name, then by local name with a null
   * namespace; then each scope registry in stack iteration order, trying qualified static,
   * unqualified static, then its factories in registration order. Returns null if nothing matches,
   * and the parser then skips the callback.
   */
  public ElementHandler getScopedHandler() {
    QualifiedName qualified = new QualifiedName(_uri, _name);
    QualifiedName unqualified = new QualifiedName(null, _name);
    ElementHandler handler = null;
    Map childHandlerMap = (Map)_childHandlers.peek();

    if (childHandlerMap != null) {
      handler = (ElementHandler)childHandlerMap.get(qualified);
      if (handler == null) {
        handler = (ElementHandler)childHandlerMap.get(unqualified);
      }
      if (handler != null) {
        return handler;
      }
    }

    // The registries include the current element's own, so handlers it registered during
    // handleStart can also answer its end lookup.
    Iterator i = _scopeHandlers.iterator();
    while (i.hasNext()) {
      ScopeHandlerRegistry registry = (ScopeHandlerRegistry)i.next();
      handler = registry.getStaticHandler(qualified);
      if (handler != null) {
        return handler;
      }
      handler = registry.getStaticHandler(unqualified);
      if (handler != null) {
        return handler;
      }

      Iterator j = registry.getFactoryHandlers();
      while (j.hasNext()) {
        ElementHandlerFactory factory = (ElementHandlerFactory)j.next();
        handler = factory.getElementHandler(_uri, _name);
        if (handler != null) {
          return handler;
        }
      }
    }
    return handler;
  }

  private void setElement(String uri, String name) {
    _uri = uri;
    _name = name;
  }


  /**
   * Opens new levels on the value, scope and child-handler stacks before the handler runs, moving
   * pending child registrations onto the stack.
   */
  void beginElement(String uri, String name, Attributes attributes) {
    setElement(uri, name);
    _attributes = attributes;
    _contextMapStack.push(null);
    _scopeHandlers.push(new ScopeHandlerRegistry());
    _childHandlers.push(_ceChildHandlers);
    _ceChildHandlers = null;
  }

  /**
   * SAX may split one text run across several calls, so chunks are appended to the innermost
   * element's buffer; throws if no element is open.
   */
  void appendCharacters(char[] characters, int start, int length) {
    if (_elementText.isEmpty()) {
      throw new IllegalStateException();
    }
    StringBuffer buffer = (StringBuffer)_elementText.peek();
    if (buffer == null) {
      buffer = new StringBuffer();
      _elementText.replace(buffer);
    }
    buffer.append(characters, start, length);
  }


  /**
   * The child-handler map peeked before the pop is the one pushed when this element began, its
   * parent's registrations, so restoring it lets later siblings match them too.
   */
  void postEndElement() {
    _scopeHandlers.pop();
    _contextMapStack.pop();
    _elementText.pop();
    _ceChildHandlers = (Map)_childHandlers.peek();
    _childHandlers.pop();
    _name = null;
    _attributes = null;
    _uri = null;
  }

  /**
   * Popping the path here gives handleEnd the same path and parent name that handleStart saw.
   */
  void endElement(String uri, String name) {
    setElement(uri, name);
    _attributes = null;
    _elementPathStack.pop();
  }

  /**
   * Runs after handleStart, so the name pushed here and the new text buffer apply to this
   * element's children and its own characters.
   */
  void postBeginElement() {
    _elementPathStack.push(_name);
    _elementText.push(null);
  }

  public XMLLocator getLocator() {
    return _locator;
  }

  /**
   * Falls back to a reporter that discards every message when none has been set.
   */
  public MessageReporter getMessageReporter() {
    if (_messageReporter == null) {
      _messageReporter = new NullReporter();
    }
    return _messageReporter;
  }

  public void setMessageReporter(MessageReporter reporter) {
    _messageReporter = reporter;
  }

  /**
   * A simple qualified name class.
   */
  private class QualifiedName {
    private final String _namespaceURI;
    private final String _localName;


    public QualifiedName(String namespaceURI, String localName) {
      super();
      _namespaceURI = namespaceURI;
      _localName = localName;
    }


    public String getNamespaceURI() {
      return _namespaceURI;
    }

    public String getLocalName() {
      return _localName;
    }

    public String toString() {
      return "Namespace: " + String.valueOf(_namespaceURI) + ", Local Name: " +
        String.valueOf(_localName);
    }

    /**
     * Adds each non-null part's hash to a fixed base, so (null, "a") hashes to the base plus
     * "a".hashCode().
     */
    public int hashCode() {
      int code = 213465;
      if (_namespaceURI != null) {
        code += _namespaceURI.hashCode();
      }

      if (_localName != null) {
        code += _localName.hashCode();
      }
      return code;
    }

    /**
     * Comparing through String.valueOf makes two null namespaces equal, which is how unqualified
     * lookups find handlers registered with a null namespace.
     */
    public boolean equals(Object that) {
      if (that instanceof QualifiedName) {
        return String.valueOf(_namespaceURI).equals(String.valueOf(((QualifiedName)that).getNamespaceURI())) &&
          String.valueOf(_localName).equals(String.valueOf(((QualifiedName)that).getLocalName()));
      }

      return false;
    }
  }

  /**
   * A registry for scope handlers.
   */
  private class ScopeHandlerRegistry {
    private List _factoryHandlers;
    private Map _staticHandlers;

    public Iterator getFactoryHandlers() {
      if (_factoryHandlers == null) {
        return Collections.EMPTY_LIST.iterator();
      }
      return _factoryHandlers.iterator();
    }

    public ElementHandler getStaticHandler(QualifiedName name) {
      if (_staticHandlers == null) {
        return null;
      }
      return (ElementHandler)_staticHandlers.get(name);
    }

    public void addFactoryHandler(ElementHandlerFactory factory) {
      if (_factoryHandlers == null) {
        _factoryHandlers = new ArrayList();
      }
      _factoryHandlers.add(factory);
    }

    public void addStaticHandler(QualifiedName qn, ElementHandler handler) {
      if (_staticHandlers == null) {
        _staticHandlers = new HashMap();
      }
      _staticHandlers.put(qn, handler);
    }


  }

  /**
   * Reporter whose methods ignore every message.
   */
  private class NullReporter implements MessageReporter {
    public void severe(XMLLocator edd, String message,
                       Throwable exception) {
    }

    public void error(XMLLocator edd, String message,
                      Throwable exception) {
    }

    public void warning(XMLLocator edd, String message) {
    }

    public void information(XMLLocator edd, String message) {
    }

    private NullReporter() {
      super();
    }
  }
}
