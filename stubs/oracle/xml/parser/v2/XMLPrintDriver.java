// Stand-in for the vendor XML parser's XMLPrintDriver: writes DOM nodes to a stream as XML text
// (through XMLNode's printing, the JDK's identity transformer).
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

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
}
