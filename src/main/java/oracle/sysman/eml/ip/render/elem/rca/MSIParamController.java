/*
 * Drives the view-type parameter form and keeps one MSIParamBean per page segment. updateForm
 * copies the submitted "viewType" request parameter into the element parameter map. prepareData
 * copies the stored value back into the bean so the form shows the current selection. A choice
 * submitted in updateForm only reaches the bean once prepareData runs afterwards.
 */
package oracle.sysman.eml.ip.render.elem.rca;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;

import org.apache.log4j.Category;

public class MSIParamController extends ParamController {
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean flag)
	{
	    // A new bean is built on every call, with its option labels localized for this request.
	    return new MSIParamBean(pageSegmentContext.getHttpServletRequest());
	}

	public void updateForm(PageSegmentContext pageSegmentContext)
	{
	    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	    // Without a render context the submission is dropped. A missing "viewType" leaves any
	    // earlier value in the map unchanged.
	    if(renderCtx != null)
	    {
		HashMap params = renderCtx.getParameters();
		String viewType = request.getParameter("viewType");
		if(viewType != null)
		    params.put("oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type", viewType);
	    }
	}

	/**
	 * Does nothing, because the selection lives only in the render context's parameter map.
	 */
	public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
	{
	}

	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
	    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	    MSIParamBean paramBean = (MSIParamBean)pageSegmentContext.getPageSegmentBean();
	    pageSegmentContext.getHttpServletRequest();
	    // Requires a render context. If the parameter map or the stored value is null, the bean
	    // keeps its default impacts view.
	    HashMap params = renderCtx.getParameters();
	    if(params != null)
	    {
		String viewType = (String)params.get("oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type");
		if(viewType != null)
		    paramBean.setCurrViewType(viewType);
	    }
	    return null;
	}

	public String getPagePath()
	{
	    return "/ip/render/elem/rca/msiParam.jsp";
	}

	private static Category s_log = Category.getInstance(MSIParamController.class);
	/**
	 * Same path that getPagePath returns.
	 */
	public static final String PAGE_PATH = "/ip/render/elem/rca/msiParam.jsp";
}
