// Stand-in for the web UI framework's RenderingContext: what a node sees while it renders (request
// objects, data, the output and the chain of nodes being rendered).
package oracle.cabo.ui;

import java.io.IOException;
import java.io.Writer;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;

public interface RenderingContext
{
  public Agent getAgent();
  public Configuration getConfiguration();
  public LocaleContext getLocaleContext();
  public URLEncoder getURLEncoder();
  public ErrorLog getErrorLog();
  public String getOutputMethod();
  public Object getStyleContext();

  public Object getProperty(String namespace, Object key);
  public void setProperty(String namespace, Object key, Object value);
  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue);
  public void setLocalProperty(Object key, Object value);

  /** The data object named so by one of the context's data providers. */
  public DataObject getDataObject(String namespace, String name);
  /** The data object that data bindings read from (a table row, a data scope). */
  public DataObject getCurrentDataObject();
  /** Makes data the current data object and returns the one it replaces. */
  public DataObject setCurrentDataObject(DataObject data);

  /** The node being rendered (0) or one of its ancestors (1 = its parent). */
  public UINode getAncestorNode(int level);
  public void pushRenderedNode(UINode node);
  public void popRenderedNode();

  /** Where the rendered HTML goes. */
  public Writer getWriter() throws IOException;
}
