/*
 * Byte source that can open an input stream and report its length.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;

public interface InputSource
{
  public abstract InputStream getInputStream()
    throws IOException;

  public abstract long length()
    throws IOException;
}
