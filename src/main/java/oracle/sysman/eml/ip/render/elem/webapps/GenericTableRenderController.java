package oracle.sysman.eml.ip.render.elem.webapps;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;

import org.apache.log4j.Category;

/**
 * Controller for the generic table render, genericTableRender.jsp,
 * backed by a GenericTableRenderBean.
 **/
public class GenericTableRenderController extends ElemController
{
    /**
     * get bean data to store
     **/
   public Serializable getDataToStore(PageSegmentContext ctx)
    {
        // Storage is handled by the bean, so the controller stores nothing.
        return null;
    }

   
    /** 
     * set the bean data from stored data
     **/
    public void setDataFromStore(PageSegmentContext ctx, Object obj)
    {
    }

    
    /** 
     * get the pagesegment bean
     **/
    public Object getPageSegmentBean(PageSegmentContext ctx, boolean jspRequest)
    {
        return new GenericTableRenderBean(ctx.getPageSegmentInstanceName());
    }

    
    /**
     * handle any incoming request event.
     **/
    protected PageForward handleEvent(PageSegmentContext ctx)
    {
        return handleTableEvents(ctx);
    }

  /** Set data into bean before rendering.
   * **/
  public PageForward prepareData(PageSegmentContext ctx)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(ctx);
    GenericTableRenderBean bean = 
      (GenericTableRenderBean)ctx.getPageSegmentBean();

    HttpServletRequest request = ctx.getHttpServletRequest();

    // With no render context the bean is left unprepared.
    if (renderCtx != null)
    {
      bean.prepareData
        (
            request.getSession().getServletContext(),
            request,
            renderCtx.getTargets(),
            renderCtx.getParameters(),
            renderCtx.isPrintablePage()
        );
    }

    return null;
  }
  


/**
    * Handles table events whose source is this page segment, delegating
    * to handleSortEvent for goto and sort events.
    * @param ctx The page segment context
    * @return always null
    */
    public static PageForward handleTableEvents(PageSegmentContext ctx)
    {
    
      HttpServletRequest request = ctx.getHttpServletRequest();

      // These calls have no effect beyond creating the session if it does not exist yet.
      request.getSession().getServletContext();

      request.getSession();
      String event = request.getParameter("event");
      String source = request.getParameter("source");
      String value = request.getParameter("value");

                            
      GenericTableRenderBean bean = (GenericTableRenderBean)ctx.getPageSegmentBean();

      // Only events whose source is this segment instance are handled, so other tables on the page
      // keep their own state.
      if (source != null && source.equals(ctx.getPageSegmentInstanceName()))
      {
        handleSortEvent(request, bean, source, event, value);
      }
    
      return null;
    }

    
    /**
     * Handles goto and sort events.
     * @param req The servlet request
     * @param bean the table bean
     * @param source the source of the event
     * @param event The event itself.
     * @param value The event value.
     **/
    public static void handleSortEvent(HttpServletRequest req, GenericTableRenderBean bean, String source, String event, String value)
    {
      if (event != null)
      {
        // Goto and sort are tested separately, and both need a value; each marks the request as a
        // page event.
        if ("goto".equals(event) && value != null)
        {
          bean.setValue(value);
          req.setAttribute("pageEvent", "true");
        }
              
        if (event.equals("sort") && value != null)
        {
          String parm_state = req.getParameter("state");
          req.setAttribute("pageEvent", "true");
          // The "state" parameter may be null and is passed through unchanged.
          bean.setSortKey(value,parm_state);
        }
      }
    }




    /**
     * get the page path.
     **/
    public String getPagePath()
    {
        return getPath();
    }

    
    /**
     * get the page path.
     **/
    public static String getPath()
    {
        return "/ip/render/elem/webapps/genericTableRender.jsp";
    }

    private static Category s_log =
        Category.getInstance(GenericTableRenderController.class);
}
