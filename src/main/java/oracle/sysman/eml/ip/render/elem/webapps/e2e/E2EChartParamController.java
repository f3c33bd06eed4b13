/*
 * Drives the parameter page for the end-to-end chart element, whose only stored setting is a URL
 * held in the render context's parameter map. updateForm runs on submit: it rejects any first
 * target whose type is not "website" by putting a one-element error set on the context, and
 * otherwise asks the page bean to resolve a URL when the request carries lovSource. prepareData
 * copies the stored URL back into the bean, but only while no error set is present. handleEvent
 * gives the bean first chance at an event before falling back to the base controller.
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

public class E2EChartParamController extends ParamController
{
    private static org.apache.log4j.Category s_log =
        org.apache.log4j.Category.getInstance(
           oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EChartParamController.class);

    //=========================================================================
    public final static String PAGE_PATH = "/ip/render/elem/webapps/e2e/e2eChartParams.jsp";




    //=========================================================================
    public Object getPageSegmentBean(PageSegmentContext psCtx, boolean recursive)
    {
        // A fresh bean is built from the current request on every call; nothing is cached in this
        // controller.
        E2EChartParamBean bean =
            new E2EChartParamBean(psCtx.getHttpServletRequest());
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
		// Everything below, the type check and the URL update alike, sits inside this block, so a
		// missing render context means nothing is validated or written.
		if (erc != null)
		{
			IPTarget[] targets = erc.getTargets();
			// With no targets the type check is skipped and the form is still processed.
			if (targets != null && targets.length > 0)
			{
	            String targetType = targets[0].getType();
	            if (!"website".equals(targetType))
	            {
	            	ResourceBundle bundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
	            	// The localized label is wrapped in single quotes by hand and passed as a
	            	// format argument, so MessageFormat inserts it as plain text rather than
	            	// reading those quotes as pattern quoting.
	            	String allowedTargetTypesString = "'"+TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website")+"'";
	            	String error = MessageFormat.format(bundle.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),allowedTargetTypesString);
		            HashSet<String> errors = new HashSet<String>();
		            errors.add(error);
		            // The one-element set goes under the attribute that prepareData checks;
		            // returning here leaves the parameter map untouched.
		            psCtx.setAttribute("errorSavingParameters", errors);

	                return;
	            }
			}

        HashMap parametersMap = erc.getParameters();

        String lovSource = (String)request.getParameter("lovSource");

        // Only a submission that names lovSource changes the stored URL; any other submission
        // keeps the previous value.
        if (lovSource != null)
        {
            E2EChartParamBean bean =
                (E2EChartParamBean)psCtx.getPageSegmentBean();
            // The bean resolves the URL from the targets, the current parameters and the lovSource
            // value; a null result means resolution failed, and the bean then holds the message to
            // show.
            String url = bean.selectInputURL(request,
                                             erc.getTargets(),
                                             erc.getParameters(),
                                             lovSource);

            if (url != null)
            {
                // This key is the one prepareData reads back into the bean.
                parametersMap.put("oracle.sysman.eml.ip.render.elem.e2e.url",
                                  url);
            }
            else
            {
                HashSet<String> errors = new HashSet<String>();
                errors.add(bean.getErrorMsg());
                // Reuses the attribute the target-type check uses, so prepareData also skips
                // loading the old URL after this failure.
                psCtx.setAttribute("errorSavingParameters", errors);
            }
        }
		}
    }    // updateForm


    //=========================================================================
    public PageForward prepareData(PageSegmentContext psCtx)
    {
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);

        /*
         *  Get the parameters from the elem render context set's
         */
        E2EChartParamBean bean =
            (E2EChartParamBean)psCtx.getPageSegmentBean();

        HashMap parametersMap = erc.getParameters();

        // Only load the stored URL when saving the form did not fail.
        if (parametersMap != null && psCtx.getAttribute("errorSavingParameters") == null)
        {
        	// When no URL has been stored yet, the bean keeps whatever value it was created with.
        	String v = (String)parametersMap.get("oracle.sysman.eml.ip.render.elem.e2e.url");
        
            if (v != null)
                bean.setUrlValue(v);
        }        

        return null;
    }    // prepareData() -- E2EChartParamController


    //=========================================================================
    protected PageForward handleEvent(PageSegmentContext psCtx)
    {
        HttpServletRequest request = psCtx.getHttpServletRequest();
        String eventName = request.getParameter("event");
        ElemRenderContext erc = ElemRenderContext.getElemRenderContext(psCtx);
        HashMap parametersMap = erc.getParameters();
        E2EChartParamBean bean = (E2EChartParamBean)psCtx.getPageSegmentBean();

        // The bean sees the event first; a non-null forward from it ends handling, and only a null
        // result passes the event to the base controller.
        PageForward retVal = bean.prepareData(erc.getTargets(),
                                              psCtx.getHttpServletRequest(),
                                              parametersMap,
                                              eventName);

	    if (retVal != null) {
	        return retVal;
	    }

        retVal = super.handleEvent(psCtx);

        return retVal;
    } // handleEvent ()



    //=========================================================================
    public void saveCurrentParameterSettings(PageSegmentContext psCtx)
    {
        // Does nothing; in this class the parameter map is only written in updateForm.
        return;
    } // saveCurrentParameterSettings ()


    //=========================================================================
    public String getPagePath()
    {
        return PAGE_PATH;
    }
} // E2EChartParamController
