// Stand-in for the vendor XML parser's XMLPrintDriver: writes DOM nodes to a stream as XML text
// (through XMLNode's printing, the JDK's identity transformer).
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Writer;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XMLPrintDriver {
    private final OutputStream out;

    public XMLPrintDriver(OutputStream out) {
        this.out = out;
    }

    public void printElement(XMLElement e) throws IOException {
        e.print(out);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }

    private boolean prettyPrint;

    /** A driver writing to a character stream (the text is handed on at each flush). */
    public XMLPrintDriver(final Writer writer) {
        this(new ByteArrayOutputStream() {
            public void flush() throws IOException {
                writer.write(toString("UTF-8"));
                reset();
                writer.flush();
            }

            public void close() throws IOException {
                flush();
                writer.close();
            }
        });
    }

    /** Whether documents are written indented, one element a line. */
    public void setFormatPrettyPrint(boolean flag) {
        prettyPrint = flag;
    }

    public void printDocument(XMLDocument doc) throws IOException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            if (prettyPrint) {
                t.setOutputProperty(OutputKeys.INDENT, "yes");
                t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            }
            t.transform(new DOMSource(doc), new StreamResult(out));
        } catch (TransformerException e) {
            throw new IOException(e.getMessage(), e);
        }
        out.flush();
    }
}
