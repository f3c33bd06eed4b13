// Stand-in for the vendor XML parser's NSResolver: maps a namespace prefix of an XPath expression
// to its namespace URI.
package oracle.xml.parser.v2;

public interface NSResolver {

    String resolveNamespacePrefix(String prefix);
}
