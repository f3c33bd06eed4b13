/*
 * Controls the parameter page where a user picks the minimum hit count and the view type for the
 * end-to-end table element. updateForm copies the submitted values into the render context's
 * parameter map, under the key constants from the bean, but only when the first target's type is
 * "website"; otherwise it records a localized error set and writes nothing. prepareData copies any
 * stored values back into a new bean, so a reopened page shows the last saved choices.
 */
package oracle.sysman.eml.ip.render.elem.webapps.e2e;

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
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;

public class E2EParamController extends ParamController
{
    private static org.apache.log4j.Category s_log =
        org.apache.log4j.Category.getInstance(
           oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EParamController.class);

    //=========================================================================
    public final static String PAGE_PATH = "/ip/render/elem/webapps/e2e/e2eParam.jsp";




    //=========================================================================
    public Object getPageSegmentBean(PageSegmentContext psCtx, boolean recursive)
    {
        // A new bean is built per call from the request, starting from the bean's defaults until
        // prepareData fills it.
        E2EParamBean bean =
            new E2EParamBean(psCtx.getHttpServletRequest());
        return bean;
    } // getPageSegmentBean ()


    //=========================================================================
    public void updateForm(PageSegmentContext psCtx)
    {
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);

        // Prevent the user from seeing an unsupported parameter screen in a target type
        // that is only supported for a specific target type.  If the target does not match the allowed
        // target type, don't let the user see it.
		HttpServletRequest request = psCtx.getHttpServletRequest();
       // With no render context, neither the type check nor any parameter copy runs.
       if (erc != null)
       {
            IPTarget[] targets = erc.getTargets();
       		// An empty or missing target list skips the type check, and the submitted values are
       		// still stored.
       		if (targets != null && targets.length > 0)
    		{
                String targetType = targets[0].getType();
                if (!"website".equals(targetType))
                {
                	ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
                	String allowedTargetTypesString = "'"+TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website")+"'";
                	// The quoted, localized label for "website" fills the message's argument, so
                	// the error names the one target type this page accepts.
                	String error = MessageFormat.format(bundle.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),allowedTargetTypesString);
    	            HashSet<String> errors = new HashSet<String>();
    	            errors.add(error);
		            // The set is keyed the same way as in the chart parameter controller, and
		            // returning here leaves the stored minimum hits and view type as they were.
		            psCtx.setAttribute("errorSavingParameters", errors);

                    return;
                }
    		}
        
        HashMap parametersMap = erc.getParameters();

        // A field absent from the request keeps its earlier stored value; a present one is stored
        // as raw text with no check on its content.
        String v = request.getParameter("minHits");

        if (v != null)
            parametersMap.put(E2EParamBean.MIN_HITS, v);

        // The view type is stored under VIEW_BY, the key the slowest-URL controller reads to
        // choose its columns and query.
        v = request.getParameter("viewType");

        if (v != null)
            parametersMap.put(E2EParamBean.VIEW_BY, v);
       }

    }    // updateForm


    //=========================================================================
    public PageForward prepareData(PageSegmentContext psCtx)
    {
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);

        /*
         *  Get the parameters from the elem render context set's
         */
        E2EParamBean bean =
            (E2EParamBean)psCtx.getPageSegmentBean();

        HashMap parametersMap = erc.getParameters();

        if (parametersMap != null)
        {
            // Stored values override the bean's defaults of "0" and "uri" only when they exist.
            String v = (String)parametersMap.get(E2EParamBean.MIN_HITS);

            if (v != null)
                bean.setMinHits(v);

            v = (String)parametersMap.get(E2EParamBean.VIEW_BY);

            if (v != null)
                bean.setCurrViewType(v);
        }

        return null;
    }    // prepareData() -- E2EParamController



    //=========================================================================
    public void saveCurrentParameterSettings(PageSegmentContext psCtx)
    {
        // Does nothing; this controller's parameter writes happen in updateForm.
        return;
    } // saveCurrentParameterSettings ()


    //=========================================================================
    public String getPagePath()
    {
        return PAGE_PATH;
    }

} // E2EParamController
