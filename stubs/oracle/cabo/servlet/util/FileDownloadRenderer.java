// Stand-in for the web UI framework's FileDownloadRenderer: sends a reader's text as the response
// (as an attachment when a file name is given).
package oracle.cabo.servlet.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageRenderer;

public class FileDownloadRenderer implements PageRenderer
{
  public FileDownloadRenderer(String fileName, Reader reader, String contentType)
  {
    _fileName = fileName;
    _reader = reader;
    _contentType = contentType;
  }

  public void renderPage(BajaContext context, Page page) throws IOException, ServletException
  {
    HttpServletResponse response = context.getServletResponse();
    response.setContentType(_contentType);
    if (_fileName != null)
      response.setHeader("Content-Disposition", "attachment; filename=\"" + _fileName + "\"");
    Writer out = response.getWriter();
    char[] buffer = new char[8192];
    try
    {
      for (int n; (n = _reader.read(buffer)) > 0; )
        out.write(buffer, 0, n);
    }
    finally
    {
      _reader.close();
    }
    out.flush();
  }

  private final String _fileName;
  private final Reader _reader;
  private final String _contentType;
}
