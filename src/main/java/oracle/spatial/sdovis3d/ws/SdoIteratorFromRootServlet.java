/*
 * Builds one chained iterator from a root XML document fetched from a URL. Each URL the document
 * lists is opened as a SdoIteratorFromStreamingServlet, and the resulting list is handed to
 * SdoIteratorFromSdoIterators. All fetching and parsing runs inside the super call, before the
 * object exists; I/O and parse errors become RuntimeExceptions.
 */
package oracle.spatial.sdovis3d.ws;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.sdovis3d.SdoIteratorFromSdoIterators;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SdoIteratorFromRootServlet
extends SdoIteratorFromSdoIterators
{
  public SdoIteratorFromRootServlet(final URL urlRequest)
  {
    super(makeRequest(urlRequest));
  }

  private static Iterator<SdoIterator> makeRequest(final URL urlRequest)
  {
    try
    {
      final InputStream inputStream = urlRequest.openStream();
      try
      {
        final DOMParser parser = new DOMParser();
        // The whole document is parsed into memory before the stream is closed, so parseResponse
        // no longer needs it.
        parser.parse(inputStream);

        final XMLDocument xmlDOMresponse = parser.getDocument();

        return parseResponse(xmlDOMresponse);
      }
      finally
      {
        inputStream.close();
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    catch (XMLParseException e)
    {
      throw new RuntimeException(e);
    }
    catch (SAXException e)
    {
      throw new RuntimeException(e);
    }
  }

  private static Iterator<SdoIterator> parseResponse(final XMLDocument xmlDOMresponse)
  {
    try
    {
      final Vector V = new Vector();

      final XMLElement root = (XMLElement) xmlDOMresponse.getDocumentElement() ;

      // The path is absolute, so it is evaluated from the document root; each selected text node
      // must be a complete URL.
      final NodeList children = root.selectNodes("/abc/def/text()", null);

      for (int i = 0; i < children.getLength(); ++i)
      {
        try
        {
          final String fkUrl = children.item(i).getNodeValue();
          final URL itUrl ;

          itUrl = new URL(fkUrl);

          // No theme is passed, and each child stream is opened here, so every child connection is
          // open before iteration starts. One malformed URL aborts the whole build.
          V.add(new SdoIteratorFromStreamingServlet(null, itUrl));
        }
        catch (MalformedURLException e)
        {
          throw new RuntimeException(e);
        }
      }

      // A document with no matching nodes gives an empty iterator.
      return V.iterator();
    }
    catch (XSLException e)
    {
      throw new RuntimeException(e);
    }
  }
}
