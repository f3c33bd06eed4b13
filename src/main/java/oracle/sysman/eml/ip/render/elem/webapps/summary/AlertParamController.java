package oracle.sysman.eml.ip.render.elem.webapps.summary;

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

import org.apache.log4j.Category;

/**
 * Parameter controller for the alert-type choice; it validates the target type and stores the
 * chosen "AlertValue" into the element parameters.
 */
public class AlertParamController extends ParamController
	{
	private static Category s_log = Category.getInstance(AlertParamController.class);
    public static final String PAGE_PATH = "/ip/render/elem/webapps/summary/alertParam.jsp";
    
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean isPrintableMode)
	{

        // Retrieve the ElemRenderContext.  This object contains all the information needed to
        // render the element.
        ElemRenderContext renderCtx =
            ElemRenderContext.getElemRenderContext(pageSegmentContext);

        // A fresh bean is built on every call, so its selection starts at "1" until prepareData
        // copies the stored value into it.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        
        return new AlertParamBean(request);
	}
	
	/**
	 * Whenever one of the form elements is changed.
	 * @param pageSegmentContext
	 */
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		// Retrieve the ElemRenderContext.  This object contains all the information needed to
		// render the element.
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

        // Without a render context there is nowhere to store the value, so the form update does
        // nothing.
        if(renderCtx!=null)
        {
        	IPTarget[] apiTargets = renderCtx.getTargets();
			// Make sure the target type is valid for this element.
        	if (apiTargets != null && (apiTargets.length > 0))
        	{
	        	// Only the first target's type is checked; an empty or null target array skips the
	        	// check and still saves the value.
	        	String targetType = apiTargets[0].getType();
				if (!"website".equals(targetType) && !"generic_service".equals(targetType)  && !"aggregate_service".equals(targetType) && !"formsapp".equals(targetType))
				{
					ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
					// Lists the four allowed types in the user's locale, quoted together as one
					// argument for the error message.
					String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") +
										", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service") +
										", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "aggregate_service") +
										", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
					String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString );
					HashSet errors = new HashSet();
					errors.add(error);
					// Putting the error set on the context stops the save, and the early return
					// leaves "AlertValue" unchanged.
					pageSegmentContext.setAttribute("errorSavingParameters", errors);
					return;
				}
			}

			HashMap params  = renderCtx.getParameters();
			
            // Any non-null value is stored as is, including an empty string; the bean later
            // ignores empty values but the render controller does not.
            String alertValue =  request.getParameter("AlertValue");
 
            if( alertValue !=null )
            {
                params.put("AlertValue", alertValue);
            }
        }
    }
	
	/**
	 * Prepare the data by retrieving relevant parameters from the client context store and reading from the render context
	 * @param pageSegmentContext
	 * @return page forward, if any 
	 */
	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		// Retrieve the ElemRenderContext.  This object contains all the information needed to
		// render the element.
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		// The bean cast here is the one built by getPageSegmentBean for this same segment.
		AlertParamBean paramBean = (AlertParamBean)pageSegmentContext.getPageSegmentBean(); //noclone
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        // The render context is used without a null check, unlike in updateForm.
        HashMap params = renderCtx.getParameters();
        
		if(null != params)
		{

            String alertValue = (String)params.get("AlertValue");

            if( alertValue !=null )
            {
                paramBean.setAlertVal(alertValue);
            }

		}
		return null;
	}
	
	
	/*
	 * Called when a page needs to be rendered
	 */
	public String getPagePath()
	{
		return PAGE_PATH;
	}
	
	/**
	 * @param pageSegmentContext
	 */
	public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
	{
	}

}
