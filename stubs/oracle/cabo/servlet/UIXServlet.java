// Stand-in for the web UI framework's UIXServlet: takes a request to a page, fires the request's event
// (its "event" parameter) at the page's event handler, follows the EventResult to the page it names
// and renders that page (one without a definition, the application's, by a redirect to its URL); a page
// shown after an event that gave no result renders with an empty result of its own, which its data
// providers read and write (as they do a sort's); one shown without an event has none. Pages come from the
// page broker named by the init parameter "oracle.cabo.servlet.pageBroker" (a class name; UIXPageBroker
// when absent). A subclass's beforeRender runs between the event and the rendering.
package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.servlet.xml.UIXPageBroker;

public class UIXServlet extends HttpServlet
{
  public static final String PAGE_BROKER_PARAM = "oracle.cabo.servlet.pageBroker";

  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);
    String name = config.getInitParameter(PAGE_BROKER_PARAM);
    try
    {
      _broker = (name == null) ? new UIXPageBroker()
                : (PageBroker)Class.forName(name).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException("Cannot create page broker " + name, e);
    }
    _broker.init(config);
  }

  protected BajaContext createBajaContext(HttpServletRequest request, HttpServletResponse response)
  {
    return new BaseBajaContext(this, _broker, request, response);
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    doGet(request, response);
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    BajaContext context = createBajaContext(request, response);
    Page page = new DefaultPageEncoder(context, null).decodePage(request.getPathInfo());
    String eventName = request.getParameter("event");
    PageDescription description = _broker.getPageDescription(context, page);
    EventHandler handler = (description == null) ? null : description.getEventHandler(context);
    // a request with parameters is an event, named by its "event" parameter or unnamed; one without is the
    // page's "null" event when the page names one
    if (handler != null && (!request.getParameterMap().isEmpty() || description.getProperty(null, "event.null") != null))
    {
      EventResult result;
      try
      {
        result = handler.handleEvent(context, page, new PageEvent(eventName, request.getParameterMap()));
      }
      catch (IOException | ServletException | RuntimeException e)
      {
        throw e;
      }
      catch (Throwable t)
      {
        throw new ServletException(t);
      }
      if (result != null)
      {
        context.setProperty(EventResult.NAMESPACE, EventResult.RESULT_KEY, result);
        if (result.getPage() != null)
        {
          page = result.getPage();
          if (!"true".equals(page.getProperty(RedirectUtils.REDIRECT_PROPERTY)))
            page.setName(page.getName().replaceFirst("^/", "")); // "/<page>" names the same page
          description = _broker.getPageDescription(context, page);
          // a page with no definition is the application's (a controller's): the browser is sent on to its
          // URL, the result's page properties with it, for the servlet's page dispatch, and its data (a handler's
          // messages for the error page) in the session under UIEventResult's class name, for that page to take
          if (description == null)
          {
            if (result instanceof UIEventResult && ((UIEventResult)result).getDataProvider() != null)
              request.getSession().setAttribute(UIEventResult.class.getName(), ((UIEventResult)result).getDataProvider());
            page = RedirectUtils.getRedirectPage(context, page);
            description = _broker.getPageDescription(context, page);
          }
        }
      }
      else
        context.setProperty(EventResult.NAMESPACE, EventResult.RESULT_KEY, new EventResult(page));
    }
    PageRenderer renderer = (description == null) ? null : description.getPageRenderer(context);
    if (renderer == null)
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "No page " + page.getName());
    else
    {
      beforeRender(context);
      renderer.renderPage(context, page);
    }
  }

  /** Called after the page's event (if any), before the page renders. */
  protected void beforeRender(BajaContext context) throws IOException, ServletException
  {
  }

  private PageBroker _broker;
}
