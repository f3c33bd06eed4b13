/*
 * Opens the URL and wraps the response body in an ObjectInputStream, so the server must send a
 * Java serialization stream. That constructor reads the stream header at once: building this
 * object blocks until the header arrives and fails if the header is invalid. The open stream
 * passes to SdoIteratorFromStream and is not closed here.
 */
package oracle.spatial.sdovis3d.ws;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;

import oracle.spatial.sdovis3d.SdoIteratorFromStream;
import oracle.spatial.sdovis3d.db.DbTheme;

public class SdoIteratorFromStreamingServlet extends SdoIteratorFromStream
{
  public SdoIteratorFromStreamingServlet(final DbTheme theme, final URL url)
  {
    super(theme, makeRequest(url));
  }

  private static ObjectInputStream makeRequest(final URL urlRequest)
  {
    try
    {
      final InputStream inputStream = urlRequest.openStream();
      return new ObjectInputStream(inputStream);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }
}
