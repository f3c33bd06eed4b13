// Stand-in for the web UI framework's RedirectUtils: pages that, returned from an event handler,
// send the browser to a URL (UIXPageBroker answers them with a redirect).
package oracle.cabo.servlet.util;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

public class RedirectUtils
{
  public static Page getRedirectPage(String url)
  {
    Page page = new Page(url);
    page.setProperty(REDIRECT_PROPERTY, "true");
    return page;
  }

  public static Page getRedirectPage(BajaContext context, String url)
  {
    return getRedirectPage(url);
  }

  /** A redirect to that page; one that is itself a redirect page (to a URL) is returned as it is. */
  public static Page getRedirectPage(BajaContext context, Page page)
  {
    if ("true".equals(page.getProperty(REDIRECT_PROPERTY)))
      return page;
    return getRedirectPage(context.getPageEncoder().encodePageURL(page));
  }

  /** Marks a redirect page; its name is the URL (one relative to the servlet, as the page encoder gives, is taken from there). */
  public static final String REDIRECT_PROPERTY = "_redirect";

  private RedirectUtils()
  {
  }
}
