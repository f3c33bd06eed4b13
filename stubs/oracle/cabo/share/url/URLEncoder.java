// Stand-in for the web UI framework's URLEncoder: turns a page's URLs into ones the response accepts.
package oracle.cabo.share.url;

public interface URLEncoder
{
  public String encodeURL(String url);
  public String getDefaultURL();
}
