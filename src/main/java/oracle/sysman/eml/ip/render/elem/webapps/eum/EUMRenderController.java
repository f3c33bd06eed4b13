/*
 * Renders the EUM element through EUMRenderBean, which is created per segment and filled in
 * prepareData from the element's targets and parameters. Before filling, it sets the bind
 * parameter context for the request through WebappsElemUtil. getDataToStore and setDataFromStore
 * move the bean's data in and out of storage, restoring it with the element's timezone region.
 * handleEvent does nothing and returns null.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;

import org.apache.log4j.Category;

/**
 * Controller for EUM element
 */
public class EUMRenderController extends ElemController
{
    private static Category s_log = Category.getInstance(EUMRenderController.class);

    @Override
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean makeAjaxRequest)
    {
        // The segment instance name is passed to the bean together with the request.
        return new EUMRenderBean(pageSegmentContext.getHttpServletRequest(), pageSegmentContext.getPageSegmentInstanceName());
    }

    @Override
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        EUMRenderBean bean = (EUMRenderBean) pageSegmentContext.getPageSegmentBean();

        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        // This runs before the null check, so the bind context is set even when there is no render
        // context.
        WebappsElemUtil.setBindParameterContext(request, pageSegmentContext);

        if (ctx != null)
        {
            // The printable-page flag is passed to the bean along with the targets and parameters.
            bean.prepareData(request.getSession().getServletContext(), request, ctx.getTargets(), ctx.getParameters(),
                             ctx.isPrintablePage());
        }
        return null;
    }

    @Override
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
        return null;
    }

    @Override
    public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
    {
        EUMRenderBean bean = (EUMRenderBean) pageSegmentContext.getPageSegmentBean();
        return bean.getDataToStore();
    }

    @Override
    public void setDataFromStore(PageSegmentContext pageSegmentContext, Object storedData)
    {

        EUMRenderBean bean = (EUMRenderBean) pageSegmentContext.getPageSegmentBean();

        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        HashMap elemParams = ctx.getParameters();
        // The timezone region is taken from the element parameters and passed with the stored
        // data.
        bean.setDataFromStore(storedData, (String) elemParams.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    @Override
    public String getPagePath()
    {
        return "/ip/render/elem/webapps/eum/eumRender.jsp";
    }
}
