// Stand-in for the web UI framework's AgentURLEncoder: a URL encoder for a request that names its
// browser itself; it hands on to the encoder it wraps.
package oracle.cabo.share.url;

import oracle.cabo.share.agent.Agent;

public class AgentURLEncoder implements URLEncoder
{
  public AgentURLEncoder(URLEncoder delegate, Agent agent)
  {
    _delegate = delegate;
  }

  public String encodeURL(String url)
  {
    return _delegate.encodeURL(url);
  }

  public String getDefaultURL()
  {
    return _delegate.getDefaultURL();
  }

  private final URLEncoder _delegate;
}
