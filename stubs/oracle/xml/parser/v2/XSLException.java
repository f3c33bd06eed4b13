// Stand-in for the vendor XML parser's XSLException: the error an XPath selection or a stylesheet
// raises.
package oracle.xml.parser.v2;

public class XSLException extends Exception {

    public XSLException(String message) {
        super(message);
    }
}
