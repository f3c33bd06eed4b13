package oracle.sysman.eml.ip.render.elem.webapps.summary;

import java.text.MessageFormat;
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
 * Handles the performance / usage selection
 */

public class PUParamController extends ParamController
{
	private static Category s_log = Category.getInstance(PUParamController.class);
	private final static String PAGE_PATH = "/ip/render/elem/webapps/summary/puParam.jsp";

/**
 * This method is called by Arch when the form page is rendered - arg is true if the page is for a page in printable mode - so this method is called before prepare data(for the same)
*/
	public Object getPageSegmentBean(PageSegmentContext context, boolean printableMode)
	{
	    // The default "1" is passed so an option is selected before any value is stored;
	    // prepareData replaces it with the stored value when there is one.
	    return new PUParamBean(context.getHttpServletRequest(),"1");
	}
    
		// Nothing to save.
	public void saveCurrentParameterSettings(PageSegmentContext context)
	{
	}

	public void updateForm(PageSegmentContext pageSegmentContext)
	{

        // Retrieve the ElemRenderContext.  This object contains all the information needed to
        // render the element.
        ElemRenderContext renderCtx =
            ElemRenderContext.getElemRenderContext(pageSegmentContext);

        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        // Nothing can be validated or stored without a render context.
        if(renderCtx==null) return;

		IPTarget[] apiTargets = renderCtx.getTargets();
		// Make sure the target type is valid for this element.
		if (apiTargets != null && (apiTargets.length > 0))
		{
			String targetType = apiTargets[0].getType();
			if (!"website".equals(targetType) && !"generic_service".equals(targetType)  && !"aggregate_service".equals(targetType) && !"formsapp".equals(targetType))
			{
				ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
				String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "aggregate_service") +
									", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
				String error = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), allowedTargetTypesString );
				HashSet errors = new HashSet();
				errors.add(error);
				pageSegmentContext.setAttribute("errorSavingParameters", errors);
				return;
			}
		}
        // Empty submissions are dropped here, so an earlier selection is kept.
        String PUElement = pageSegmentContext.getHttpServletRequest().getParameter("PUValue");
        if( ( PUElement != null) && (PUElement.length() > 0))
        {
            renderCtx.getParameters().put("PUValue",PUElement);
        }
       }
    

	public PageForward prepareData( PageSegmentContext context)
	{

         ElemRenderContext renderCtx =
            ElemRenderContext.getElemRenderContext(context);


        PUParamBean dataBean = (PUParamBean) context.getPageSegmentBean(); //noclone
       // The render context is used without a null check; puValue stays at whatever the
       // constructor left it when no "PUValue" is stored.
       String puvalue = (String)renderCtx.getParameters().get("PUValue");
        if( (puvalue != null) && !puvalue.equals(" ") )
        {
             dataBean.setPUVal(puvalue);


        }
		return null;
    }

	/**
	 * Retrieves the page path for the PARAM page
	 */
	public String getPagePath()
	{
		return PAGE_PATH;
	}

 }
