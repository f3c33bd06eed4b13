// Stand-in for the vendor XML parser's DTD: a document type definition by its location (none for
// an empty one) and the name of the root element it is for.
package oracle.xml.parser.v2;

import java.io.StringReader;

import org.xml.sax.InputSource;

public class DTD {
    private final String systemId;
    private final String rootName;

    /** An empty DTD: it declares nothing. */
    public DTD() {
        this(null, null);
    }

    DTD(String systemId, String rootName) {
        this.systemId = systemId;
        this.rootName = rootName;
    }

    public String getName() {
        return rootName;
    }

    public String getSystemId() {
        return systemId;
    }

    /** The text of the DTD for a parser to read. */
    InputSource source() {
        return systemId == null ? new InputSource(new StringReader("")) : new InputSource(systemId);
    }
}
