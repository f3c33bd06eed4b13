package oracle.sysman.emSDK.svlt;

import java.util.HashMap;
import java.util.Map;

/**
 * What a page handler returns when the request goes on to another page: the path, whether the
 * browser is redirected to it or the request forwarded, and the properties and query parameters
 * the next handler gets.
 */
public class PageForward
{
  /**
   * Who renders the forward; "uix" hands the request back to the page framework's servlet.
   */
  public String type = "";

  private String m_path;
  private boolean m_redirect;
  private Map m_properties = new HashMap();
  private Map m_queryParams = new HashMap();

  public PageForward()
  {
  }

  /**
   * A forward (not a redirect) to the page path.
   */
  public PageForward(String path)
  {
    this(path, false);
  }

  public PageForward(String path, boolean redirect)
  {
    m_path = path;
    m_redirect = redirect;
  }

  public String getPath()
  {
    return m_path;
  }

  public void setPath(String path)
  {
    m_path = path;
  }

  public boolean isRedirect()
  {
    return m_redirect;
  }

  /**
   * A forward without a path has nothing left to do: the handler wrote the response itself.
   */
  public boolean isHandled()
  {
    return m_path == null;
  }

  public Map getForwardProperties()
  {
    return m_properties;
  }

  public void setForwardProperties(Map properties)
  {
    m_properties = (properties == null) ? new HashMap() : properties;
  }

  public void setForwardProperty(String name, String value)
  {
    m_properties.put(name, value);
  }

  public Map getForwardQueryParams()
  {
    return m_queryParams;
  }

  public void setForwardQueryParams(Map queryParams)
  {
    m_queryParams = (queryParams == null) ? new HashMap() : queryParams;
  }

  public void setForwardQueryParam(String name, String value)
  {
    m_queryParams.put(name, value);
  }
}
