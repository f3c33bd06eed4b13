// Stand-in for the web UI framework's PageDescription: a page's event handler and renderer.
package oracle.cabo.servlet;

import oracle.cabo.servlet.event.EventHandler;

public interface PageDescription
{
  public EventHandler getEventHandler(BajaContext context);
  public PageRenderer getPageRenderer(BajaContext context);
  public Object getProperty(String namespace, Object key);
}
