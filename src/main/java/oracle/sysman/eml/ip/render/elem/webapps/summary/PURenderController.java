/*
 * Connects the page-segment framework to PURenderBean. It creates a bean from the segment's
 * request, then runs validateParameters before prepareData with the parameters and targets of the
 * element render context. It passes storing and restoring of chart data through to the bean and
 * names the JSP that draws the charts.
 */
package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;

import org.apache.log4j.Category;

public class PURenderController extends ElemController
{

	/**
    * @see oracle.sysman.emSDK.page.seg.SegmentController#getPageSegmentBean(oracle.sysman.emSDK.page.seg.PageSegmentContext,boolean)
    */
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean printable)
	{
		return new PURenderBean(pageSegmentContext.getHttpServletRequest() );
	}

	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		// A missing render context means nothing is prepared and the bean keeps no charts.
		ElemRenderContext renderCtx    = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		PURenderBean bean           = (PURenderBean)pageSegmentContext.getPageSegmentBean();
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		WebappsElemUtil.setBindParameterContext(request,pageSegmentContext);

		if (renderCtx != null)
		{
			HashMap params    = renderCtx.getParameters();
			IPTarget[] targets = renderCtx.getTargets();
			// When validation fails, the bean has already recorded the error, so prepareData is
			// skipped.
			boolean valid     = bean.validateParameters(request.getSession().getServletContext(),request,params, targets);
			if (!valid) {
				return null;
			    }
			// The servlet context is taken from the session, and the printable flag comes from the
			// render context.
			bean.prepareData(request.getSession().getServletContext(),request,targets,params,renderCtx.isPrintablePage());

		}

		return null;
	}


	/**
	 * @see oracle.sysman.emSDK.page.seg.SegmentController#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
	 */
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
	{
		// Only the event and source parameters affect the flow here; the bean is looked up when
		// the source names this segment instance, and null is returned on every path.
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		request.getSession().getServletContext();
		request.getSession();
		String eventName = request.getParameter("event");
		String source    = request.getParameter("source");
		request.getParameter("value");

		if((source != null) && source.equals(pageSegmentContext.getPageSegmentInstanceName()) )
		{
			if (eventName != null)
			{
				PURenderBean bean = (PURenderBean)pageSegmentContext.getPageSegmentBean();
			}

		}

		return null;
	}


  	/**
	 * @see oracle.sysman.emSDK.page.seg.PersistableSegmentController#getDataToStore(PageSegmentContext)
	 */
	public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
	{
    	PURenderBean bean = (PURenderBean)pageSegmentContext.getPageSegmentBean();
    
    	// The bean returns a HashMap with the chart count and each chart's data.
    	return bean.getDataToStore();
  	}

  		/**
   		* @see oracle.sysman.emSDK.page.seg.PersistableSegmentController#setDataFromStore(PageSegmentContext, Object)
   		*/
	public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
	{
	    PURenderBean bean           = (PURenderBean)pageSegmentContext.getPageSegmentBean();
		ElemRenderContext renderCtx    = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		// The render context is used without a null check here, so it must exist when data is
		// restored; its timezone region goes to each chart.
		HashMap params    = renderCtx.getParameters();
		bean.setDataFromStore(obj, (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
	}

	/**
	* @see oracle.sysman.emSDK.page.seg.SegmentController#getPagePath()
	*/
	public String getPagePath()
	{
		// The JSP that renders the bean prepared above.
		String pagePath = "/ip/render/elem/webapps/summary/puRender.jsp";

		return pagePath;
	}

  private static Category s_log=  Category.getInstance(PURenderController.class);

}
