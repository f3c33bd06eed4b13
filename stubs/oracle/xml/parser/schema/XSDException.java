// Stand-in for the vendor XML parser's XSDException: an XML Schema document that does not compile.
package oracle.xml.parser.schema;

public class XSDException extends Exception {

    public XSDException(String message) {
        super(message);
    }
}
