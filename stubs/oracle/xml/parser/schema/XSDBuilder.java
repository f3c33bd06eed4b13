// Stand-in for the vendor XML parser's XSDBuilder: compiles an XML Schema document with the JDK's
// javax.xml.validation.SchemaFactory.
package oracle.xml.parser.schema;

import javax.xml.XMLConstants;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XSDBuilder {

    /** Compiles the schema document at that URL. */
    public XMLSchema build(java.net.URL url) throws XSDException {
        if (url == null)
            throw new XSDException("no schema document");
        return build(new InputSource(url.toString()));
    }

    public XMLSchema build(InputSource in) throws XSDException {
        try {
            SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            return new XMLSchema(factory.newSchema(new SAXSource(in)));
        } catch (SAXException e) {
            XSDException x = new XSDException(e.getMessage());
            x.initCause(e);
            throw x;
        }
    }
}
