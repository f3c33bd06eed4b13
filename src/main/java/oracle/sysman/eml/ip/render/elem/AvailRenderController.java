/*
 * Drives the availability timeline element through the page-segment lifecycle using
 * AvailRenderBean. prepareData passes the render context's targets and parameters into the bean.
 * It then either rebuilds from restored state or, when the grid needs a refresh, re-prepares data
 * and applies the group availability handler's events and view settings, and in every case
 * finishes in ElemController. handleEvent only marks the grid for update when the request's source
 * belongs to this segment. Saved state passes through the bean, and getPagePath switches to the
 * error page when the bean reports an error.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.target.grps.GroupsAvailHistorySegmentBean;
import oracle.sysman.eml.target.grps.GroupsAvailHistorySegmentHandler;
import oracle.sysman.eml.target.svc.AggSvcMsg;

import org.apache.log4j.Category;

/**
 * Availability timeline rendering controller.
 * 
 * 
 */
public class AvailRenderController extends ElemController
{
	private static Category s_log = Category
			.getInstance(AvailRenderController.class);
	private static final String NORMAL_PAGE_PATH = "/target/groups/groupsAvailHistorySegment.jsp";
	private static final String ERROR_PAGE_PATH = "/ip/render/elem/elemError.jsp";

	/**
	 * Create new instance of page segment bean.
	 */
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
			boolean create)
	{
		// A new bean is built on every call, whatever the value of create.
		return new AvailRenderBean(pageSegmentContext
				.getHttpServletRequest(), pageSegmentContext
				.getPageSegmentInstanceName());
	}

	/**
	 * Prepare the data for render and do any additional work such as setting up
	 * the layout dynamics, etc.
	 */
	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request = pageSegmentContext
				.getHttpServletRequest();
		NLSUtil.getBundle(AggSvcMsg.class.getName(),
				request);
		ElemRenderContext renderCtx = ElemRenderContext
				.getElemRenderContext(pageSegmentContext);
		AvailRenderBean availBean = (AvailRenderBean) pageSegmentContext
				.getPageSegmentBean();

		if (renderCtx != null)
		{
			availBean.setParameters(renderCtx.getTargets(), renderCtx
					.getParameters());
		}
		
		// Restored state is prepared and given its view type and legend, but subservice events are
		// not handled.
		if (availBean.getReportRestoreFlag().equals("true")) {
			availBean.prepareData(pageSegmentContext);
			
			// Set viewType and showLegend
			GroupsAvailHistorySegmentHandler.setShowTypeAndLegend(pageSegmentContext);
		}else 
		if (availBean.getHGridUpdateFlag() || availBean.getRootNode() == null || renderCtx.isPrintablePage()) {
			
			// Data is rebuilt only when handleEvent flagged an update, when no root node exists
			// yet, or for a printable page; otherwise the bean's existing tree is reused.
			availBean.prepareData(pageSegmentContext);

			GroupsAvailHistorySegmentHandler.handleSubservicesEvent(pageSegmentContext);
			
			// Set viewType and showLegend
			GroupsAvailHistorySegmentHandler.setShowTypeAndLegend(pageSegmentContext);
			
		
		}
		// The superclass step runs on every path.
		return super.prepareData(pageSegmentContext);
	}

	
	@Override
	protected PageForward handleEvent(PageSegmentContext psc) {
		 
		HttpServletRequest request = psc.getHttpServletRequest();
		
		ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(psc);

		// Printable pages handle no events.
		if (renderCtx.isPrintablePage()) 
			return null;
				
		String source = request.getParameter("source");
		
        // A source that starts with this segment's instance name counts as this segment's event,
        // so for instance "avail1" a source of "avail1_tree" sets the flag.
        if ((source != null)  && source
                    .startsWith(psc.getPageSegmentInstanceName())){
        	    GroupsAvailHistorySegmentBean bean = (GroupsAvailHistorySegmentBean) psc
            .getPageSegmentBean();
          bean.setHGridUpdateFlag(true);
        
      }		
        
        // Events never forward to another page; they only set the flag that prepareData reads
        // next.
        return null;
    }

	 
	/**
	 * Retrieves page state for storage
	 */
	public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
	{
		AvailRenderBean rb = (AvailRenderBean) pageSegmentContext
				.getPageSegmentBean();
		return rb.getDataToStore();
	}

	/**
	 * Restore page state from storage data
	 */
	public void setDataFromStore(PageSegmentContext pageSegmentContext,
			Object obj)
	{
		AvailRenderBean availBean = (AvailRenderBean) pageSegmentContext
				.getPageSegmentBean();
		ElemRenderContext renderCtx = ElemRenderContext
				.getElemRenderContext(pageSegmentContext);

		// The saving server's timezone is passed so that the bean can normalize the stored
		// timestamps.
		availBean.setDataFromStore(obj, renderCtx.getSavingOMSTimezone());
	}

	public String getPagePath()
	{
		return NORMAL_PAGE_PATH;
	}

	/**
	 * Returns the error page if the bean holds an error, else the
	 * availability page.
	 */
	@Override
	public String getPagePath(PageSegmentContext pageSegmentContext) {
		String pagePath = null;
		AvailRenderBean availBean = (AvailRenderBean) pageSegmentContext
				.getPageSegmentBean();

		// A bean that recorded an error in prepareData renders through the element error page
		// instead of the timeline.
		if (availBean.getShowError() == Boolean.TRUE)
		{
			pagePath = ERROR_PAGE_PATH;
		}
		else
 
		{
			// default is availability trend
			pagePath = NORMAL_PAGE_PATH;
		}

		return pagePath;
	}
}
