// Stand-in for the web UI framework's MultipartFormItem: one part of a multipart/form-data request, a
// field (getValue) or an uploaded file (getFilename, getInputStream, writeFile).
package oracle.cabo.share.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class MultipartFormItem
{
  MultipartFormItem(String name, String filename, byte[] content, String encoding)
  {
    _name = name;
    _filename = filename;
    _content = content;
    _encoding = encoding;
  }

  public String getName() { return _name; }

  /** The file's name as the browser sent it; null for a plain field. */
  public String getFilename() { return _filename; }

  /** A plain field's value; null for a file. */
  public String getValue()
  {
    if (_filename != null)
      return null;
    try
    {
      return new String(_content, _encoding);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public InputStream getInputStream()
  {
    return new ByteArrayInputStream(_content);
  }

  /** Writes the file's content and returns its size in bytes. */
  public long writeFile(OutputStream out) throws IOException
  {
    out.write(_content);
    return _content.length;
  }

  private final String _name;
  private final String _filename;
  private final byte[] _content;
  private final String _encoding;
}
