// Stand-in for the vendor XML parser's SAXParser: a SAX XMLReader that hands on to the JDK's
// (javax.xml.parsers.SAXParserFactory, namespace aware). A DTD set with setDoctype is read in
// place of the one the document names (an empty DTD: none is read).
package oracle.xml.parser.v2;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.EntityResolver2;
import java.io.Reader;

public class SAXParser implements XMLReader {
    /** Property: hand character data on in chunks; the JDK parser chunks as it likes. */
    private static final String CHAR_CHUNKS = "oracle.xml.parser.SAXParser.CharChunks";
    /** setAttribute name: with Boolean.FALSE, entity references are not expanded. */
    private static final String EXPAND_ENTITY_REF = "oracle.xml.parser.XMLParser.ExpandEntityRef";

    private final XMLReader reader;
    private URL baseURL;
    private DTD doctype;
    private EntityResolver resolver;

    public SAXParser() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            reader = factory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL that relative references in a document read from a stream or reader resolve against. */
    public void setBaseURL(URL url) {
        baseURL = url;
    }

    /** The DTD to read instead of the one the document names. */
    public void setDoctype(DTD dtd) {
        doctype = dtd;
    }

    /** A parser setting by name; entity references are always expanded by the JDK parser. */
    public void setAttribute(String name, Object value) {
        if (!EXPAND_ENTITY_REF.equals(name))
            throw new IllegalArgumentException("Unknown parser attribute: " + name);
    }

    public void parse(InputSource in) throws IOException, SAXException {
        if (in.getSystemId() == null && baseURL != null)
            in.setSystemId(baseURL.toExternalForm());
        reader.setEntityResolver(doctype == null ? resolver : new EntityResolver2() {
            public InputSource getExternalSubset(String name, String baseURI) {
                return doctype.source();
            }

            public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
                throws SAXException, IOException {
                if ("[dtd]".equals(name))
                    return doctype.source();
                return resolver == null ? null : resolver.resolveEntity(publicId, systemId);
            }

            public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
                return resolver == null ? null : resolver.resolveEntity(publicId, systemId);
            }
        });
        reader.parse(in);
    }

    public void parse(String systemId) throws IOException, SAXException {
        parse(new InputSource(systemId));
    }

    public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
        return reader.getFeature(name);
    }

    public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException {
        reader.setFeature(name, value);
    }

    public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
        return reader.getProperty(name);
    }

    public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (!CHAR_CHUNKS.equals(name))
            reader.setProperty(name, value);
    }

    public void setEntityResolver(EntityResolver r) {
        resolver = r;
    }

    public EntityResolver getEntityResolver() {
        return resolver;
    }

    public void setDTDHandler(DTDHandler h) {
        reader.setDTDHandler(h);
    }

    public DTDHandler getDTDHandler() {
        return reader.getDTDHandler();
    }

    public void setContentHandler(ContentHandler h) {
        reader.setContentHandler(h);
    }

    public ContentHandler getContentHandler() {
        return reader.getContentHandler();
    }

    public void setErrorHandler(ErrorHandler h) {
        reader.setErrorHandler(h);
    }

    public ErrorHandler getErrorHandler() {
        return reader.getErrorHandler();
    }

    private boolean preserveWhitespace = true;

    /** Validation is not done by this stand-in's SAX parser; the mode is kept for callers that ask. */
    public void setValidationMode(int mode) {
    }

    /** Whether ignorable white space is handed to the content handler. */
    public void setPreserveWhitespace(boolean flag) {
        preserveWhitespace = flag;
    }

    public void parse(Reader in) throws IOException, SAXException {
        parse(new InputSource(in));
    }
}
