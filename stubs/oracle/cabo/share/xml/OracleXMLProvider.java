// Stand-in for the web UI framework's OracleXMLProvider: the XML parser a UI definition is read with;
// this stand-in reads with the JDK's parser.
package oracle.cabo.share.xml;

public class OracleXMLProvider
{
}
