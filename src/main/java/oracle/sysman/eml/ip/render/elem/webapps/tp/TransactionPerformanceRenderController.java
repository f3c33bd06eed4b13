/*
 * Renders one page segment, a transaction performance summary, through a JSP. getPageSegmentBean
 * builds a new bean named after the segment instance. prepareData fills that bean from the render
 * context and the request, and handleEvent passes a sort event to both of its table beans.
 * getDataToStore and setDataFromStore move the bean's state out and back in. Every method that
 * reads the segment's bean casts it to TransactionPerformanceRenderBean, so they need the bean
 * that getPageSegmentBean created.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;

import org.apache.log4j.Category;

/**
 * Controller for the transaction performance summary element.
 * It creates the render bean and passes the render context data to it.
 */
public class TransactionPerformanceRenderController extends ElemController
{
    /**
     * Passed as the second constructor argument of every bean this controller creates.
     */
    public static final String WEBSITE="website";

    public TransactionPerformanceRenderController() {
    }

    /**
     * OVERRIDDEN
     */
    public Serializable  getDataToStore(PageSegmentContext pageSegContext)
    {
        TransactionPerformanceRenderBean bean = (TransactionPerformanceRenderBean)pageSegContext.getPageSegmentBean();
        return bean.getDataToStore();
    }

    /**
     * OVERRIDDEN
     */
    public void  setDataFromStore(PageSegmentContext pageSegContext, Object dataToRestore)
    {
        TransactionPerformanceRenderBean bean = (TransactionPerformanceRenderBean)pageSegContext.getPageSegmentBean();
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegContext);
        HashMap params = renderCtx.getParameters();
        // The timezone region goes in with the stored data. It is null when the render parameters
        // lack that key, since HashMap.get returns null for a missing key.
        bean.setDataFromStore(dataToRestore, (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    /**
     * OVERRIDDEN
     */
    public Object  getPageSegmentBean(PageSegmentContext pageSegContext, boolean isRefreshEvent)
    {
        // Builds a fresh bean on each call, whatever the value of isRefreshEvent, so no earlier
        // bean state survives here.
        return  new TransactionPerformanceRenderBean(pageSegContext.getPageSegmentInstanceName(), WEBSITE, "http_response");
    }

    /**
     * OVERRIDDEN
     *
     * Sets up the member variables of the Bean.
     *
     */
    public PageForward  prepareData(PageSegmentContext pageSegContext)
    {
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegContext);
        TransactionPerformanceRenderBean bean = (TransactionPerformanceRenderBean)pageSegContext.getPageSegmentBean();
        HttpServletRequest request = pageSegContext.getHttpServletRequest();
        
        // With no render context the bean is left unprepared, and the method still returns null.
        if (renderCtx != null) {
            bean.prepareData(
                    request.getSession().getServletContext(),
                    request,
                    renderCtx,
                    renderCtx.getTargets(),
                    renderCtx.getParameters(), 
                    renderCtx.isPrintablePage());
        }
        return null;
    }

    /**
     * OVERRIDDEN
     * Handles sort event for both http and dhtml subtables.
     *
     */
    protected PageForward handleEvent(PageSegmentContext pageSegContext) {
        HttpServletRequest request = pageSegContext.getHttpServletRequest();
        String event = request.getParameter("event");
        String eventColumn = request.getParameter("source");
        String eventValue = request.getParameter("value");
        TransactionPerformanceRenderBean bean = (TransactionPerformanceRenderBean)pageSegContext.getPageSegmentBean();
        
        // When the request has no event parameter, neither table is touched. Otherwise the same
        // source column, event and value go to the http table and then to the dhtml table, so both
        // subtables get the same sort.
        if (event != null) {
            GenericTableRenderBean tableBean = bean.getHttpBean();
            GenericTableRenderController.handleSortEvent(request, tableBean, eventColumn, event, eventValue);
            tableBean = bean.getDhtmlBean();
            GenericTableRenderController.handleSortEvent(request, tableBean, eventColumn, event, eventValue);
        }

        return null;
    }

    /**
     * OVERRIDDEN
     */
    public String  getPagePath()
    {
        // Fixed JSP path used to render this element.
        return "/ip/render/elem/webapps/tp/txnPerfSummRender.jsp";
    }

    private static Category s_log = Category.getInstance(TransactionPerformanceRenderController.class);

}
