// Stand-in for the web UI framework's MultipartFormHandler: reads the parts of a multipart/form-data
// request (a file upload) one after the other.
package oracle.cabo.share.util;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

public class MultipartFormHandler
{
  public static boolean isMultipartRequest(HttpServletRequest request)
  {
    String type = request.getContentType();
    return type != null && type.toLowerCase().startsWith("multipart/form-data");
  }

  public MultipartFormHandler(HttpServletRequest request) throws IOException
  {
    String type = request.getContentType();
    int b = (type == null) ? -1 : type.indexOf("boundary=");
    if (b < 0)
      throw new IOException("Not a multipart/form-data request");
    String boundary = type.substring(b + 9).split(";")[0].trim();
    if (boundary.startsWith("\""))
      boundary = boundary.substring(1, boundary.length() - 1);
    _boundary = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    _in = request.getInputStream();
  }

  public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException
  {
    if (!Charset.isSupported(encoding))
      throw new UnsupportedEncodingException(encoding);
    _encoding = encoding;
  }
  public void setMaximumAllowedBytes(long bytes) { _max = bytes; }

  /** The next part, or null after the last one. */
  public MultipartFormItem getNextPart() throws IOException
  {
    if (_body == null)
      _readBody();
    // a part: CRLF "--boundary" CRLF headers CRLF CRLF content, up to the next CRLF "--boundary"
    int start = _indexOf(_boundary, _pos);
    if (start < 0)
      return null;
    int after = start + _boundary.length;
    if (after + 1 < _length && _body[after] == '-' && _body[after + 1] == '-')
      return null;
    int headersEnd = _indexOf("\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), after);
    int end = _indexOf(_boundary, headersEnd + 4);
    if (headersEnd < 0 || end < 0)
      throw new EOFException("Truncated multipart request");
    String headers = new String(_body, after, headersEnd - after, _encoding);
    String name = _param(headers, "name"), filename = _param(headers, "filename");
    byte[] content = new byte[end - headersEnd - 4];
    System.arraycopy(_body, headersEnd + 4, content, 0, content.length);
    _pos = end;
    return new MultipartFormItem(name, filename, content, _encoding);
  }

  private void _readBody() throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write('\r');
    out.write('\n');
    byte[] buffer = new byte[8192];
    for (int n; (n = _in.read(buffer)) > 0; )
    {
      out.write(buffer, 0, n);
      if (out.size() - 2 > _max)
        throw new EOFException("The request is larger than " + _max + " bytes");
    }
    _body = out.toByteArray();
    _length = _body.length;
  }

  private int _indexOf(byte[] what, int from)
  {
    outer:
    for (int i = Math.max(0, from); i <= _length - what.length; i++)
    {
      for (int j = 0; j < what.length; j++)
        if (_body[i + j] != what[j])
          continue outer;
      return i;
    }
    return -1;
  }

  // The value of name="..." in a Content-Disposition header; a file's path is cut to its name.
  private static String _param(String headers, String name)
  {
    int i = headers.indexOf("; " + name + "=\"");
    if (i < 0)
      return null;
    int from = i + name.length() + 4;
    String value = headers.substring(from, headers.indexOf('"', from));
    return name.equals("filename") ? value.substring(Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\')) + 1) : value;
  }

  private final byte[] _boundary;
  private final InputStream _in;
  private String _encoding = "ISO-8859-1";
  private long _max = Long.MAX_VALUE;
  private byte[] _body;
  private int _length;
  private int _pos;
}
