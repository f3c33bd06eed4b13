/*
 * Renders the transaction performance details segment by handing all data work to a
 * TransPerfDetailsRenderBean. getPageSegmentBean builds that bean from the request, the segment
 * instance name and the time-period and timezone parameters of the render context. getDataToStore
 * and setDataFromStore round-trip the bean's state, and the timezone is supplied again on restore.
 * prepareData fills the bean only after the bean accepts the parameters and targets. handleEvent
 * sends sort events to one of six table beans, chosen by the request's "source" name.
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
import oracle.sysman.eml.ip.render.reg.IPTarget;

import org.apache.log4j.Category;

public class TransPerfDetailsRenderController extends ElemController
{
    private static Category s_log = Category.getInstance(TransPerfDetailsRenderController.class);

    /**
     * Returns whatever the bean reports as its storable state; the cast assumes the segment bean
     * was made by getPageSegmentBean below.
     */
    public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
    {
        // all the data to store is stored in the bean object
        TransPerfDetailsRenderBean bean = (TransPerfDetailsRenderBean)pageSegmentContext.getPageSegmentBean();
        return bean.getDataToStore();
    }

    public void setDataFromStore(PageSegmentContext pageSegmentContext, Object storedData)
    {
        // all the stored data is stored in the bean object. Reinitialise it.
    	TransPerfDetailsRenderBean bean = (TransPerfDetailsRenderBean)pageSegmentContext.getPageSegmentBean();
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        // With no render context an empty map is used, so the timezone passed on is null instead
        // of the lookup failing.
        HashMap params = (renderCtx != null) ? renderCtx.getParameters() : new HashMap();
        bean.setDataFromStore(storedData, (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    /**
     * Builds a new bean on every call, whatever itemBeanAlreadyExists says; time period and
     * timezone stay null when there is no render context.
     */
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean itemBeanAlreadyExists)
    {
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

        String timePeriod = null;
        String timeZone = null;
        if(renderCtx != null)
        {
            HashMap params = renderCtx.getParameters();
            timePeriod = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
            timeZone = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
        }
        return new TransPerfDetailsRenderBean(pageSegmentContext.getHttpServletRequest(), timePeriod, timeZone, pageSegmentContext.getPageSegmentInstanceName());
    }

    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
    	// Data is prepared only when a render context exists and validateParameters accepts the
    	// parameters and targets; otherwise the bean is left as it is.
    	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    	TransPerfDetailsRenderBean bean = (TransPerfDetailsRenderBean)pageSegmentContext.getPageSegmentBean();
    	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    	if(renderCtx != null)
    	{
    		HashMap params = renderCtx.getParameters();
        	IPTarget[] targets = renderCtx.getTargets();
        	if(bean.validateParameters(request.getSession().getServletContext(), request, params, targets))
        	{
        		// we can prepare the data
                bean.prepareData(request.getSession().getServletContext(), request, renderCtx, targets, params, renderCtx.isPrintablePage());
        	}
    	}
        // Null keeps the request on this page instead of forwarding.
        return null;
    }

    /**
     * Reads event, source and value from the request and passes them to the shared sort handler
     * for the table whose name matches source.
     */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        String eventName = request.getParameter("event");
        String source = request.getParameter("source");
        String value = request.getParameter("value");
        GenericTableRenderBean controlBean=null;
        TransPerfDetailsRenderBean bean = (TransPerfDetailsRenderBean)pageSegmentContext.getPageSegmentBean();
        // A request without an "event" parameter, or with a source that matches none of the six
        // names, changes nothing.
        if(eventName != null)
        {
            // Source names must match the table names exactly as written here, for example source
            // "Step All Metrics" sorts the bean from getStepAllMetrics.
            if("All Metrics".equals(source)) //event occured on the All Metrics table
            {
            	controlBean = bean.getAllMetrics();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
            else if("Cummulative Time".equals(source)) //event occured on the Cummulative time table
            {
            	controlBean = bean.getCummulativeTimes();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
            else if("Step All Metrics".equals(source)) //event occured on the Step All Metrics table
            {
            	controlBean = bean.getStepAllMetrics();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
            else if("Step Cummulative Time".equals(source)) //event occured on the Step Cummulative time table
            {
            	controlBean = bean.getStepCummulativeTimes();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
            else if("Group All Metrics".equals(source)) //event occured on the Group All Metrics table
            {
            	controlBean = bean.getGroupAllMetrics();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
            else if("Group Cummulative Time".equals(source)) //event occured on the Group Cummulative time table
            {
            	controlBean = bean.getGroupCummulativeTimes();
            	GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
            }
        }
        // Sorting only changes bean state, so the same page is rendered again.
        return null;
    }

    public String getPagePath()
    {
        // JSP that renders the details, reading from the bean prepared above.
        return "/ip/render/elem/webapps/tp/txnPerfDetails.jsp";
    }


	private static final String PARAM_UPDATE_EVENT = "oracle.sysman.eml.ip.render.elem.legendTableRenderParamEvent";
	private static final String SHOW_EVENT = "oracle.sysman.eml.ip.render.elem.legendTableRenderParamShowEvent";
	private static final String HIDE_EVENT = "oracle.sysman.eml.ip.render.elem.legendTableRenderParamHideEvent";

	private static final String PARAM_CLASS_ATTR_NAME = "oracle.sysman.eml.ip.render.elem.LateBindParamClass";

	private static final String PARAM_PSC_ATTR_NAME = "oracle.sysman.eml.ip.render.elem.legendTableRenderParamPSC";
	private static final String UINODE_NAME = "UINODE:oracle.sysman.eml.ip.render.elem.TransPerfDetailsRenderController";
}
