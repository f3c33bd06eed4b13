package oracle.sysman.emSDK.svlt;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.url.PageEncoder;

/**
 * PageEncoder for the console. Like EMURLEncoder, page URLs starting with "/" get the
 * context path prepended when they do not already start with it; the rest is left to the
 * delegate encoder.
 */
class EMPageEncoder implements PageEncoder
{
  private String contextPath;
  private PageEncoder delegate;

  public EMPageEncoder(String contextPath, PageEncoder delegate)
  {
    this.contextPath = contextPath;
    this.delegate = delegate;
  }

  public String encodePage(Page page)
  {
    return addContextPath(delegate.encodePage(page));
  }

  public String encodePageURL(Page page)
  {
    return addContextPath(delegate.encodePageURL(page));
  }

  private String addContextPath(String url)
  {
    if (contextPath != null && !"".equals(contextPath) && url.startsWith("/")
        && !url.startsWith(contextPath))
      url = contextPath + url;
    return url;
  }
}
