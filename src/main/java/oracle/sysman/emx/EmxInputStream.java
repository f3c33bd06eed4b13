package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the plugin archive input streams. Subclasses read in blocks through
 * read(byte[], int, int); a single-byte read goes through that method too.
 */
public abstract class EmxInputStream extends InputStream
{
  public abstract int read(byte[] buf, int off, int len)
    throws IOException;

  public int read()
    throws IOException
  {
    byte[] b = new byte[1];
    int n;

    // a block read may return 0 bytes; try again until a byte or the end comes
    while ((n = read(b, 0, 1)) == 0)
      ;
    return n < 0 ? -1 : (b[0] & 0xff);
  }
}
