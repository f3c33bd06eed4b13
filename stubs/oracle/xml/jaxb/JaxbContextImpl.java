// Stand-in for the vendor XML binding's JAXB context, which the generated packages name in their
// jaxb.properties: the generated classes (JaxbNode) hold the DOM elements themselves, so reading a
// document parses it with the XML parser's stand-in (oracle.xml.parser.v2.DOMParser) and binds its root
// element to the generated class of that name (<package>.<RootName>Impl) in one of the context's
// packages; writing a bound object prints its element. Validation is not done.
package oracle.xml.jaxb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class JaxbContextImpl extends JAXBContext {
    private final String[] packages;
    private final ClassLoader loader;

    private JaxbContextImpl(String contextPath, ClassLoader loader) {
        this.packages = contextPath.split(":");
        this.loader = loader;
    }

    /** Called by JAXBContext.newInstance for the packages whose jaxb.properties name this class. */
    public static JAXBContext createContext(String contextPath, ClassLoader loader, Map<String, ?> properties) {
        return new JaxbContextImpl(contextPath, loader);
    }

    public Unmarshaller createUnmarshaller() {
        return new AbstractUnmarshallerImpl() {
            protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException {
                DOMParser parser = new DOMParser();
                try {
                    parser.parse(source);
                } catch (Exception e) {
                    throw new UnmarshalException(e);
                }
                return bind(parser.getDocument().getDocumentElement());
            }

            public Object unmarshal(Node node) throws JAXBException {
                return bind(node instanceof org.w3c.dom.Document ? ((org.w3c.dom.Document) node).getDocumentElement() : node);
            }

            public Object unmarshal(XMLStreamReader reader) throws JAXBException {
                return unmarshal(new StAXSource(reader));
            }

            public Object unmarshal(XMLEventReader reader) throws JAXBException {
                try {
                    return unmarshal(new StAXSource(reader));
                } catch (javax.xml.stream.XMLStreamException e) {
                    throw new UnmarshalException(e);
                }
            }

            public Object unmarshal(Source source) throws JAXBException {
                if (source instanceof StAXSource) { // read as text, then parsed as any document
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    try {
                        TransformerFactory.newInstance().newTransformer().transform(source, new StreamResult(text));
                    } catch (Exception e) {
                        throw new UnmarshalException(e);
                    }
                    return unmarshal((InputStream) new ByteArrayInputStream(text.toByteArray()));
                }
                return super.unmarshal(source);
            }

            public javax.xml.bind.UnmarshallerHandler getUnmarshallerHandler() {
                throw new UnsupportedOperationException("Unmarshalling from SAX events is not done by this binding");
            }

            public <T> javax.xml.bind.JAXBElement<T> unmarshal(Node node, Class<T> type) throws JAXBException {
                throw new UnmarshalException("Unmarshalling by declared type is not done by this binding");
            }
        };
    }

    public Marshaller createMarshaller() {
        return new AbstractMarshallerImpl() {
            public void marshal(Object bound, Result result) throws JAXBException {
                if (!(bound instanceof JaxbNode))
                    throw new JAXBException("Not bound by this binding: " + bound);
                try {
                    Transformer t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.ENCODING, getEncoding());
                    if (isFormattedOutput()) {
                        t.setOutputProperty(OutputKeys.INDENT, "yes");
                        t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                    }
                    t.transform(new DOMSource(((JaxbNode) bound).element()), result);
                } catch (Exception e) {
                    throw new JAXBException(e);
                }
            }
        };
    }

    @SuppressWarnings("deprecation")
    public Validator createValidator() throws JAXBException {
        throw new JAXBException("Validation is not done by this binding");
    }

    /** The generated class of the element's name in one of the context's packages, bound to the element: the name's words
        (split at '-', '_' and '.'), each capitalised, as the binding names its classes (transaction-template:
        TransactionTemplateImpl). */
    private Object bind(Node root) throws JAXBException {
        String name = root.getLocalName() == null ? root.getNodeName() : root.getLocalName();
        StringBuilder words = new StringBuilder();
        for (String w : name.split("[-_.]+"))
            if (!w.isEmpty())
                words.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        for (String p : packages) {
            try {
                Class<?> c = Class.forName(p + "." + words + "Impl", true, loader);
                Constructor<?> k = c.getConstructor(XMLElement.class);
                return k.newInstance((XMLElement) root);
            } catch (ClassNotFoundException e) {
                // not this package's element
            } catch (Exception e) {
                throw new UnmarshalException(e);
            }
        }
        throw new UnmarshalException("No class is bound to the element " + name);
    }
}
