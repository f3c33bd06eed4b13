package oracle.javatools.xml.esax.spi;

import java.io.StringReader;

import oracle.javatools.xml.esax.ElementEndContext;
import oracle.javatools.xml.esax.ElementHandler;
import oracle.javatools.xml.esax.ElementStartContext;
import oracle.javatools.xml.esax.Key;
import oracle.javatools.xml.esax.XMLLocator;

import org.junit.Test;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;

/**
 * Handlers registered for a scope see the elements inside it, with their path, attributes, text
 * and the values stored by enclosing elements.
 */
public class ExtensibleSAXParserTest {
  @Test
  public void scopeHandlersSeeNestedElements() throws Exception {
    final StringBuilder seen = new StringBuilder();
    final Key owner = new Key("owner");
    final ElementHandler item = new ElementHandler() {
      public void handleStart(ElementStartContext c) {
        seen.append(c.getPath()).append(c.getLocalName()).append(' ').append(c.getAttributeValue("id")).append(' ');
      }

      public void handleEnd(ElementEndContext c) {
        seen.append(c.getText()).append(' ').append(c.getValue(owner)).append(';');
      }
    };
    ExtensibleSAXParser parser = new ExtensibleSAXParser();
    parser.getContext().registerScopeHandler("list", new ElementHandler() {
      public void handleStart(ElementStartContext c) {
        c.putValue(owner, c.getAttributeValue("by"));
        c.registerScopeHandler("item", item);
      }

      public void handleEnd(ElementEndContext c) {
      }
    });
    parser.parse(new XMLLocator() {
      public InputSource createInputSource() {
        return new InputSource(new StringReader("<list by='me'><item id='1'>a</item><g><item id='2'>b</item></g></list>"));
      }
    });
    assertEquals("/list/item 1 a me;/list/g/item 2 b me;", seen.toString());
  }
}
