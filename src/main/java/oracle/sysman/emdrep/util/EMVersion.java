/*
 * Command-line tool that parses one XML file and prints each attribute of every element as a "name
 * value" line. main installs an instance of this class as the SAX content handler, and
 * startElement forwards each element's attributes to printComponentVersion.
 */
package oracle.sysman.emdrep.util;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class EMVersion extends DefaultHandler
{

  public EMVersion() {
  }


  /**
   * Anything other than exactly one argument returns silently; a read or parse failure prints a
   * message and exits with status 1.
   */
  public static void main(String[] args) {

    if ( args == null || args.length != 1 )
      return;

    String fileName = args[0];

    FileInputStream fis = null;
    try {
      File f = new File(fileName);
      fis = new FileInputStream(f);
      InputSource is = new InputSource(fis);
      XMLReader parser = createXMLReader(f);
      parser.setContentHandler(new EMVersion());
      parser.parse(is);
    } catch (Exception ex) {
      System.err.println("EMVersion: unable to read " + fileName + ": " + ex);
      System.exit(1);
    } finally {
      try { fis.close();
      } catch (Exception e) {}
    }

    return;
  }

  /**
   * The file's location becomes the parser's base URL so relative references resolve beside it; if
   * building the URL fails, the parser is returned without one.
   */
  public static XMLReader createXMLReader(File xmlFile)
  {
    SAXParser parser = new SAXParser();

    try {
      parser.setBaseURL(new URL("file://" + xmlFile.getAbsolutePath()));
    } catch (Exception e) {}

    return parser;
  }


 public void startElement(String namespaceURI, String localName,
                          String qName, Attributes atl) throws SAXException
  {
    printComponentVersion(atl);
  }


  /**
   * For <comp name="x" version="1"/> this prints "name x" and "version 1"; elements without
   * attributes print nothing.
   */
  private void printComponentVersion(Attributes atl) {

    String attrName = null;
    String attrValue = null;

    for (int i = 0 ; i < atl.getLength(); i++) {

      attrName = atl.getQName(i);
      attrValue = atl.getValue(attrName);

      System.out.print(attrName + " " + attrValue + "\n");
    }
    return;
  }
}
