// Stand-in for the vendor XML parser's XMLParseException: a document that does not parse.
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException {

    public XMLParseException(String message) {
        super(message);
    }
}
