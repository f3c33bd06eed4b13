// Stand-in for the web UI framework's ServletRenderingContext: a rendering context over a servlet
// request/response (or a JSP page) that writes plain HTML to the response.
package oracle.cabo.ui;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

public class ServletRenderingContext implements RenderingContext
{
  public ServletRenderingContext(HttpServletRequest request, HttpServletResponse response,
                                 ServletConfig config)
  {
    _request = request;
    _response = response;
    _servletContext = (config != null) ? config.getServletContext()
                      : (request != null ? request.getSession().getServletContext() : null);
  }

  public ServletRenderingContext(PageContext pageContext)
  {
    this((HttpServletRequest)pageContext.getRequest(),
         (HttpServletResponse)pageContext.getResponse(), pageContext.getServletConfig());
    _pageContext = pageContext;
  }

  public static HttpServletRequest getServletRequest(RenderingContext context)
  {
    return ((ServletRenderingContext)context).getServletRequest();
  }

  public static ServletContext getServletContext(RenderingContext context)
  {
    return ((ServletRenderingContext)context).getServletContext();
  }

  public HttpServletRequest getServletRequest() { return _request; }
  public HttpServletResponse getServletResponse() { return _response; }
  public ServletContext getServletContext() { return _servletContext; }

  public Agent getAgent()
  {
    return HttpAgents.getAgent(_request);
  }

  public void setConfiguration(String name)
  {
    _configName = name;
  }

  public Configuration getConfiguration()
  {
    return Configuration.getConfiguration(_servletContext, _configName);
  }

  public void setLocaleContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public LocaleContext getLocaleContext()
  {
    if (_localeContext == null)
      _localeContext = new LocaleContext(_request.getLocale());
    return _localeContext;
  }

  public void setURLEncoder(URLEncoder encoder)
  {
    _urlEncoder = encoder;
  }

  public URLEncoder getURLEncoder()
  {
    if (_urlEncoder == null)
      _urlEncoder = new ServletURLEncoder(_response, _request.getRequestURI());
    return _urlEncoder;
  }

  public ErrorLog getErrorLog() { return _errorLog; }
  public String getOutputMethod() { return "html"; }
  public Object getStyleContext() { return null; }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace + "|" + key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    _properties.put(namespace + "|" + key, value);
  }

  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue)
  {
    int i = _locals.size() - 1 - ancestorLevel;
    Object value = (i >= 0) ? _locals.get(i).get(key) : null;
    return (value != null) ? value : defaultValue;
  }

  public void setLocalProperty(Object key, Object value)
  {
    if (_locals.isEmpty())
      _locals.add(new HashMap<Object, Object>());
    _locals.get(_locals.size() - 1).put(key, value);
  }

  /** Adds a source for getDataObject; providers added first are asked first. */
  public void addDataProvider(DataProvider provider)
  {
    _providers.add(provider);
  }

  public DataObject getDataObject(String namespace, String name)
  {
    for (DataProvider provider : _providers)
    {
      DataObject data = provider.getDataObject(this, namespace, name);
      if (data != null)
        return data;
    }
    return null;
  }

  public DataObject getCurrentDataObject() { return _current; }

  public DataObject setCurrentDataObject(DataObject data)
  {
    DataObject old = _current;
    _current = data;
    return old;
  }

  public UINode getAncestorNode(int level)
  {
    int i = _ancestors.size() - 1 - level;
    return (i >= 0) ? _ancestors.get(i) : null;
  }

  public void pushRenderedNode(UINode node)
  {
    _ancestors.add(node);
    _locals.add(new HashMap<Object, Object>());
  }

  public void popRenderedNode()
  {
    _ancestors.remove(_ancestors.size() - 1);
    _locals.remove(_locals.size() - 1);
  }

  public Writer getWriter() throws IOException
  {
    if (_pageContext != null)
      return _pageContext.getOut();
    return _response.getWriter();
  }

  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final ServletContext _servletContext;
  private PageContext _pageContext;
  private String _configName;
  private LocaleContext _localeContext;
  private URLEncoder _urlEncoder;
  private DataObject _current;
  private final ErrorLog _errorLog = new BaseErrorLog();
  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private final List<UINode> _ancestors = new ArrayList<UINode>();
  private final List<Map<Object, Object>> _locals = new ArrayList<Map<Object, Object>>();
  private final List<DataProvider> _providers = new ArrayList<DataProvider>();
}
