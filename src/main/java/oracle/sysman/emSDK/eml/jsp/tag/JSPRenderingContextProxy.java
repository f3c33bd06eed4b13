/*
 * Wraps a page's RenderingContext with a different PrintWriter. getWriter returns that writer,
 * while every other method forwards to the wrapped context, so properties, data objects and the
 * rendered-node stack stay shared with the page. getRenderingContext hands back the wrapped
 * context itself.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;

/**
 * A page's rendering context seen by a nested tag: everything is the page's context except the
 * writer, which is the tag's own (the body it is in).
 */
public class JSPRenderingContextProxy implements RenderingContext
{
  /**
   * Both fields are fixed at construction, and every call except getWriter is passed to m_context.
   */
  private final RenderingContext m_context;
  private final PrintWriter m_writer;

  public JSPRenderingContextProxy(RenderingContext context, PrintWriter writer)
  {
    m_context = context;
    m_writer = writer;
  }

  /**
   * The page's rendering context this proxy stands for.
   */
  public RenderingContext getRenderingContext()
  {
    return m_context;
  }

  public Writer getWriter() throws IOException
  {
    // Always the writer given to the constructor, never the wrapped context's writer; this body
    // throws no IOException despite the declaration.
    return m_writer;
  }

  public Agent getAgent() { return m_context.getAgent(); }
  public Configuration getConfiguration() { return m_context.getConfiguration(); }
  public LocaleContext getLocaleContext() { return m_context.getLocaleContext(); }
  public URLEncoder getURLEncoder() { return m_context.getURLEncoder(); }
  public ErrorLog getErrorLog() { return m_context.getErrorLog(); }
  public String getOutputMethod() { return m_context.getOutputMethod(); }
  public Object getStyleContext() { return m_context.getStyleContext(); }

  public Object getProperty(String namespace, Object key)
  {
    return m_context.getProperty(namespace, key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    // The property is stored on the wrapped context, so it is visible through the page's context
    // and through any other proxy of it.
    m_context.setProperty(namespace, key, value);
  }

  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue)
  {
    return m_context.getLocalProperty(ancestorLevel, key, defaultValue);
  }

  public void setLocalProperty(Object key, Object value)
  {
    m_context.setLocalProperty(key, value);
  }

  public DataObject getDataObject(String namespace, String name)
  {
    return m_context.getDataObject(namespace, name);
  }

  public DataObject getCurrentDataObject()
  {
    return m_context.getCurrentDataObject();
  }

  public DataObject setCurrentDataObject(DataObject data)
  {
    // The current data object changes on the wrapped context itself, and the previous one returned
    // comes from there.
    return m_context.setCurrentDataObject(data);
  }

  public UINode getAncestorNode(int level) { return m_context.getAncestorNode(level); }
  /**
   * The node goes onto the wrapped context's stack, so the page's context sees it as an ancestor
   * until it is popped.
   */
  public void pushRenderedNode(UINode node) { m_context.pushRenderedNode(node); }
  public void popRenderedNode() { m_context.popRenderedNode(); }
}
