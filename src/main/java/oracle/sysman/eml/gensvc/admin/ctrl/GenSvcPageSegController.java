package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;

/**
 * Base controller for page segments whose bean is a PageViewBean; every hook handles
 * GenSvcException itself and then always calls the superclass.
 */
public class GenSvcPageSegController extends PageSegmentHandler
{
  /**
   * Prepare the data
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {
    Object object = psc.getPageSegmentBean();

    if (object instanceof PageViewBean)
    {
      HttpServletRequest request = psc.getHttpServletRequest();
      PageViewBean bean = (PageViewBean)object;

      try
      {
        bean.prepareData(request);
      }
      catch (GenSvcException ex)
      {
        // The exception is recorded through GenSvcUtil so the framework's own prepareData still
        // runs.
        GenSvcUtil.handleException(request, psc, ex);
      }
    }

    return super.prepareData(psc);
  }

  /**
   * validate the bean unless in view mode; errors are passed to
   * GenSvcUtil.handleException
   */
  protected void validate(PageSegmentContext psc)
  {
    Object object = psc.getPageSegmentBean();

    if (object instanceof PageViewBean)
    {
      HttpServletRequest request = psc.getHttpServletRequest();
      PageViewBean bean = (PageViewBean)object;

      try
      {
        // Validation is skipped in view mode because nothing can be edited there.
        if (!"viewMode".equals(bean.getMode()))
        {
        	bean.validate(request);
        }
      }
      catch (GenSvcException ex)
      {
        GenSvcUtil.handleException(request, psc, ex);
      }
    }

    super.validate(psc);
  }

  /**
   * Render method.. this is called to construct the HTML
   */
  protected void render(PageSegmentContext psc) throws ServletException, IOException
  {
    Object object = psc.getPageSegmentBean();

    if (object instanceof PageViewBean)
    {
      PageViewBean bean = (PageViewBean)object;

      // set the view bean in the context
      psc.setAttribute("bean", bean.getProperties());

      // In hidden mode the bean is still published as "bean", but the empty segment JSP is
      // rendered.
      if ("hiddenMode".equals(bean.getMode()))
      {
        psc.setFileName("gensvc/admin/segments/empty.jsp");
      }
      else
      {
        // set the file name (corresponds to the page that is being viewed)
        String fName = psc.getPageSegmentType() + ".jsp";
        psc.setFileName(fName);
      }
    }
    else
    {
      // Beans that are not PageViewBeans have no JSP of their own, so the empty segment is
      // rendered.
      psc.setFileName("gensvc/admin/segments/empty.jsp");
    }

    super.render(psc);
  }

  /**
   * completing the page, cleanup any data necessary for this page
   */
  protected void cleanup(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    Object doCleanup = request.getAttribute("cleanPageSegmentBean");

    // Only the presence of the attribute matters; its value is ignored.
    if (doCleanup != null)
    {
      GenSvcUtil.clearPageViewBean(request, psc.getPageSegmentType());
    }

    super.cleanup(psc);
  }
}
