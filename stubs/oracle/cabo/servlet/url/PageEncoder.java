// Stand-in for the web UI framework's PageEncoder: the URL of a page.
package oracle.cabo.servlet.url;

import oracle.cabo.servlet.Page;

public interface PageEncoder
{
  /** The page's URL relative to the servlet: page name and its properties (a name starting with '/' as it is). */
  public String encodePage(Page page);
  /** encodePage, passed through the response's URL encoding (the session id) for links. */
  public String encodePageURL(Page page);
}
