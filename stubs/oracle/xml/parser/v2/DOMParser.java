// Stand-in for the vendor XML parser's DOMParser: parses with the JDK's DOM parser
// (javax.xml.parsers), validates against an XML Schema or the document's DTD when asked, and hands
// the result back as an XMLDocument.
package oracle.xml.parser.v2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.validation.SchemaFactory;

import oracle.xml.parser.schema.XMLSchema;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser {
    /** setAttribute name: with Boolean.FALSE, entity references are not expanded. */
    private static final String EXPAND_ENTITY_REF = "oracle.xml.parser.XMLParser.ExpandEntityRef";

    private boolean preserveWhitespace = true;
    private int validationMode;
    private XMLSchema schema;
    private String schemaLocation;
    private PrintStream errorStream = System.err;
    private XMLDocument document;
    private ErrorHandler errorHandler;
    private EntityResolver entityResolver;
    private URL baseURL;
    private boolean showWarnings = true;
    private boolean expandEntityRefs = true;
    private DTD doctype;

    /** With false, text nodes that hold only whitespace are dropped from the parsed document. */
    public void setPreserveWhitespace(boolean flag) {
        preserveWhitespace = flag;
    }

    /**
     * 0 parses without validation; any other mode validates against the schema set below, or
     * against the document's DTD when no schema is set.
     */
    public void setValidationMode(int mode) {
        validationMode = mode;
    }

    public void setXMLSchema(XMLSchema schema) {
        this.schema = schema;
    }

    /** The schema by its location (a URL, or a file name). */
    public void setXMLSchema(String location) {
        schemaLocation = location;
    }

    /** Where parse and validation errors are written before parse throws. */
    public void setErrorStream(OutputStream out) {
        errorStream = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
    }

    /** Takes the parse and validation errors instead of the error stream. */
    public void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public void setEntityResolver(EntityResolver resolver) {
        entityResolver = resolver;
    }

    /** The URL that relative references in a document read from a stream or reader resolve against. */
    public void setBaseURL(URL url) {
        baseURL = url;
    }

    public void showWarnings(boolean flag) {
        showWarnings = flag;
    }

    /** A parser setting by name; only the expansion of entity references is known. */
    public void setAttribute(String name, Object value) {
        if (EXPAND_ENTITY_REF.equals(name))
            expandEntityRefs = !Boolean.FALSE.equals(value);
        else
            throw new IllegalArgumentException("Unknown parser attribute: " + name);
    }

    public void parse(InputStream in) throws IOException, SAXException {
        parse(source(new InputSource(in)));
    }

    public void parse(Reader in) throws IOException, SAXException {
        parse(source(new InputSource(in)));
    }

    public void parse(URL url) throws IOException, SAXException {
        parse(new InputSource(url.toExternalForm()));
    }

    /** The document at a URL, or in a file of that name. */
    public void parse(String urlOrFile) throws IOException, SAXException {
        parse(new InputSource(systemId(urlOrFile)));
    }

    public void parse(InputSource in) throws IOException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(expandEntityRefs);
        if (validationMode != 0) {
            if (schema != null)
                factory.setSchema(schema.getValidationSchema());
            else if (schemaLocation != null)
                factory.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                                  .newSchema(new URL(systemId(schemaLocation))));
            else
                factory.setValidating(true);
        }
        Document parsed = builder(factory).parse(in);
        if (!preserveWhitespace)
            dropWhitespace(parsed);
        DocumentType type = parsed.getDoctype();
        doctype = type == null ? null : new DTD(type.getSystemId(), type.getName());
        document = new XMLDocument();
        for (Node n = parsed.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() != Node.DOCUMENT_TYPE_NODE)
                document.appendChild(document.importNode(n, true));
    }

    /**
     * Reads the DTD at the URL (reporting its errors as a parse does) and keeps it as the doctype,
     * for a document whose root element has the given name.
     */
    public void parseDTD(URL url, String rootName) throws IOException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        InputSource probe = new InputSource(new StringReader(
            "<!DOCTYPE " + rootName + " SYSTEM \"" + url.toExternalForm() + "\"><" + rootName + "/>"));
        builder(factory).parse(probe);
        doctype = new DTD(url.toExternalForm(), rootName);
    }

    /** The DTD of the last document parsed, or the one parseDTD read. */
    public DTD getDoctype() {
        return doctype;
    }

    /** The document of the last parse. */
    public XMLDocument getDocument() {
        return document;
    }

    private DocumentBuilder builder(DocumentBuilderFactory factory) throws SAXException {
        DocumentBuilder builder;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
        if (entityResolver != null)
            builder.setEntityResolver(entityResolver);
        builder.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e) throws SAXException {
                if (!showWarnings)
                    return;
                if (errorHandler != null)
                    errorHandler.warning(e);
                else
                    report("Warning", e);
            }
            public void error(SAXParseException e) throws SAXException {
                if (errorHandler != null) {
                    errorHandler.error(e);
                    return;
                }
                report("Error", e);
                throw e;
            }
            public void fatalError(SAXParseException e) throws SAXException {
                if (errorHandler != null)
                    errorHandler.fatalError(e);
                else
                    report("Error", e);
                throw e;
            }
        });
        return builder;
    }

    private InputSource source(InputSource in) {
        if (baseURL != null)
            in.setSystemId(baseURL.toExternalForm());
        return in;
    }

    private static String systemId(String urlOrFile) {
        try {
            return new URL(urlOrFile).toExternalForm();
        } catch (MalformedURLException e) {
            return new File(urlOrFile).toURI().toString();
        }
    }

    private void report(String kind, SAXParseException e) {
        errorStream.println(kind + " at line " + e.getLineNumber() + ", column " + e.getColumnNumber()
                            + ": " + e.getMessage());
    }

    private static void dropWhitespace(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
                node.removeChild(child);
            else
                dropWhitespace(child);
            child = next;
        }
    }

    /** CDATA sections are kept as such (the JDK parser's default, which this stand-in keeps). */
    public void retainCDATASection(boolean flag) {
    }
}
