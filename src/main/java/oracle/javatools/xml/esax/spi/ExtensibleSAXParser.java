/*
 * Drives a namespace-aware JAXP SAX parse and routes each element to an ElementHandler chosen by a
 * DefaultElementContext. A start event opens a level in the context, looks up a handler, copies
 * the SAX position into the caller's XMLLocator and calls handleStart; an end event does the same
 * for handleEnd before the context pops that level. Character data goes straight into the
 * context's text buffers.
 */
package oracle.javatools.xml.esax.spi;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.javatools.xml.esax.ElementContext;
import oracle.javatools.xml.esax.ElementEndContext;
import oracle.javatools.xml.esax.ElementHandler;
import oracle.javatools.xml.esax.ElementStartContext;
import oracle.javatools.xml.esax.HandlerException;
import oracle.javatools.xml.esax.XMLLocator;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ExtensibleSAXParser {
  private DefaultElementContext _context;
  private SAXParser             _parser;
  private Handler               _handler;
  private Locator               _locator;

  private void initFields(){
    _context = createInitialContext();
    _parser = null;
    _handler = null;
  }

  /**
   * Called once, from the constructor; a subclass can override it to supply a different context.
   */
  protected DefaultElementContext createInitialContext() {
    return new DefaultElementContext();
  }

  public ElementContext getContext() {
    return _context;
  }

  /**
   * The SAX parser and handler are built on the first call and reused afterwards with the same
   * context, so handlers registered on the context carry over between parses. The locator both
   * supplies the input and receives event positions.
   */
  public void parse(XMLLocator locator) throws ParserConfigurationException, SAXException,
                                               IOException {
    if (_parser == null) {
      _handler = new Handler();
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      // Do not resolve external entities from the parsed document
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      _parser = factory.newSAXParser();
      XMLReader reader = _parser.getXMLReader();
      reader.setContentHandler(_handler);
      reader.setErrorHandler(_handler);
    }

    _context.setLocator(locator);
    _parser.getXMLReader().parse(locator.createInputSource());
  }


  private ElementHandler lookupHandler() {
    ElementHandler scopedHandler = _context.getScopedHandler();

    return scopedHandler;
  }

  public ExtensibleSAXParser() {
    super();
    initFields();
  }

  /**
   * Calls the context in a fixed order around each handler callback; a HandlerException is wrapped
   * in a SAXException, which propagates out of parse and stops it.
   */
  private class Handler extends DefaultHandler {

    public Handler() {
      super();
    }


    public void startElement(String uri, String name, String qName,
                             Attributes attributes) throws SAXException {
      _context.beginElement(uri, name, attributes);
      ElementHandler handler = lookupHandler();

      if (handler != null) {
        try {
          recordPosition();
          handler.handleStart( (ElementStartContext)_context);
        } catch (HandlerException he) {
          throw new SAXException(he);
        }
      }

      _context.postBeginElement();
    }

    public void endElement(String uri, String name, String qName) throws SAXException {
      _context.endElement(uri, name);
      ElementHandler handler = lookupHandler();
      if (handler != null) {
        try {
          recordPosition();
          handler.handleEnd( (ElementEndContext)_context);
        } catch (HandlerException he) {
          throw new SAXException(he);
        }
      }

      _context.postEndElement();
    }

    public void characters(char[] ch, int start, int length) {
      _context.appendCharacters(ch, start, length);
    }

    /**
     * recordPosition reads this, so it must be set before the first element event reaches a
     * handler.
     */
    public void setDocumentLocator(Locator locator) {
      _locator = locator;
    }

    /**
     * Copies the SAX parser's current line and column into the context's XMLLocator so handlers
     * and reporters see where the event occurred.
     */
    private void recordPosition() {
      _context.getLocator().setLineNumber(_locator.getLineNumber());
      _context.getLocator().setColumnNumber(_locator.getColumnNumber());
    }
  }
}
