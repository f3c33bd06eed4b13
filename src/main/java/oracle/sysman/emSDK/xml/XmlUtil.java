package oracle.sysman.emSDK.xml;

import java.io.File;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Creates the SAX readers the XML handlers are run with.
 */
public class XmlUtil
{
  /**
   * A new namespace-aware, non-validating reader; handlers get both local and qualified names.
   */
  public static XMLReader createrXMLReader()
    throws SAXException
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(false);
      return factory.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }

  /**
   * A reader for the given file: relative DTD and entity references resolve against the file's
   * folder.
   */
  public static XMLReader createXMLReader(final File file)
    throws SAXException
  {
    XMLReader rdr = createrXMLReader();
    final File dir = file.getAbsoluteFile().getParentFile();
    rdr.setEntityResolver(new org.xml.sax.EntityResolver()
    {
      public org.xml.sax.InputSource resolveEntity(String publicId, String systemId)
      {
        if (systemId == null || dir == null)
          return null;
        String name = systemId;
        int i = name.lastIndexOf('/');
        if (i >= 0)
          name = name.substring(i + 1);
        File f = new File(dir, name);
        if (!f.exists())
          return null;
        return new org.xml.sax.InputSource(f.toURI().toString());
      }
    });
    return rdr;
  }
}
