/*
 * Handles the pages-by-axis parameter form. updateForm checks that the first target is a website
 * or formsapp, storing an error set under errorSavingParameters otherwise. If the check passes, it
 * copies the PageTypeValue and AxisValue request parameters into the element parameters.
 * prepareData loads those two values into the PagesByAxisParamBean so the form shows the saved
 * choices. saveCurrentParameterSettings does nothing.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 * Controller class for PagesByAxis element parameter. It is a combination box element. The first combination choice is about Top 5
 * most popular or 5 slowest pages and the second is about per Domain, Region, Visitor or Web server.
 */

public class PagesByAxisParamController extends ParamController
{
    private static Category s_log = Category.getInstance(PagesByAxisParamController.class);

    public static final String PAGE_PATH = "/ip/render/elem/webapps/summary/pageByAxisParam.jsp";

    public PagesByAxisParamController()
    {
    }

    @Override
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean makeAjaxRequest)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        // Each call returns a new bean holding the default choices; saved values are applied later
        // in prepareData.
        return new PagesByAxisParamBean(pageSegmentContext.getHttpServletRequest());
    }

    @Override
    public void updateForm(PageSegmentContext pageSegmentContext)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        // This bundle is replaced by the IPMsg bundle before it is read, and only on the error
        // path.
        ResourceBundle ipRb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
        IPReport report = ctx.getReport();

        if (ctx == null)
        {
            return;
        }

        IPTarget[] targets = ctx.getTargets();

        String errStr = null;

        /* Check supported target types for websites */
        if (targets != null && targets.length > 0)
        {
            // Only the first target's type is checked; a null or empty target array skips the
            // check.
            String ttype = targets[0].getType();

            // view - website or form application
            if (!("website".equals(ttype) || "formsapp".equals(ttype)))
            {
                // return error
                ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
                // Builds a quoted string of the form 'label, label' from the localized labels of
                // the two allowed types, used as {0} in the error message.
                String targetTypesWC = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website");
                targetTypesWC = targetTypesWC + ", ";
                targetTypesWC = targetTypesWC + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp");
                targetTypesWC = targetTypesWC + "'";
                errStr = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), targetTypesWC);
                HashSet errList = new HashSet();
                errList.add(errStr);
                // Returning here skips the copy below, so the saved page and axis values stay as
                // they were.
                pageSegmentContext.setAttribute("errorSavingParameters", errList);
                return;
            }
        }

        HashMap params = ctx.getParameters();
        String pageTypeValue = request.getParameter("PageTypeValue");
        // Any non-null value is stored, including "". prepareData then passes "" to setPageVal,
        // which ignores it, so the form shows the default "1".
        if (pageTypeValue != null)
        {
            params.put("PageTypeValue", pageTypeValue);
        }

        String axisValue = request.getParameter("AxisValue");
        if (axisValue != null)
        {
            params.put("AxisValue", axisValue);
        }
    }

    @Override
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        PagesByAxisParamBean bean = (PagesByAxisParamBean) pageSegmentContext.getPageSegmentBean();

        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

        String str = null;
        HashMap params = ctx.getParameters();
        // With no parameter map, both bean choices keep their default "1".
        if (params != null)
        {
            // setup page selection value
            str = (String) params.get("PageTypeValue");
            if (str != null)
            {
                // Applies the saved page type; an empty value leaves the current choice in place.
                bean.setPageVal(str);
            }
            // setup axis selection value
            str = (String) params.get("AxisValue");
            if (str != null)
            {
                // The same rule applies to the axis: only a non-null, nonempty value replaces the
                // default.
                bean.setAxisVal(str);
            }
        }
        return null;
    }

    @Override
    public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
    {
        // Nothing to do here.
        return;
    }

    @Override
    public String getPagePath()
    {
        // Returns the same path as PAGE_PATH, written out as a literal.
        return "/ip/render/elem/webapps/summary/pageByAxisParam.jsp";
    }
}
