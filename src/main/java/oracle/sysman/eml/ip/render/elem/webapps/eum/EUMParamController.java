/*
 * Handles the EUM element's parameter form. updateForm checks the first target's type. For any
 * type other than website or formsapp it records an error set under errorSavingParameters;
 * otherwise it copies a nonempty EUMValue request parameter into the element parameters.
 * prepareData reads that saved value back into the EUMParamBean built by getPageSegmentBean, so
 * the form shows the stored choice. saveCurrentParameterSettings does nothing.
 */
package oracle.sysman.eml.ip.render.elem.webapps.eum;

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
 * Controller class for EUM element parameter
 */

public class EUMParamController extends ParamController
{
    private static Category s_log = Category.getInstance(EUMParamController.class);
    
    private static final String PAGE_PATH = "/ip/render/elem/webapps/eum/eumParam.jsp";

    public EUMParamController()
    {
    }

    @Override
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean makeAjaxRequest)
    {
        // Passing null keeps the bean's default "3" until prepareData applies a saved value.
        return new EUMParamBean(pageSegmentContext.getHttpServletRequest(), null);
    }

    @Override
    public void updateForm(PageSegmentContext pageSegmentContext)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

        // Without a render context there is nothing to check and nothing is saved.
        if (ctx == null)
        {
            return;
        }

        IPTarget[] targets = ctx.getTargets();

        String errStr = null;
        // Check supported target types
        if (targets != null && targets.length > 0)
        {
            // Only the first target's type is checked; a null or empty target array skips the
            // check entirely.
            String ttype = targets[0].getType();
            // view - web application
            if (!("website".equals(ttype) || "formsapp".equals(ttype)))
            {
                // return error
                ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
                // The two allowed types' localized labels are joined into one quoted string of the
                // form 'label, label', which fills {0} of the error message.
                String targetTypesWC = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website");
                targetTypesWC = targetTypesWC + ", ";
                targetTypesWC = targetTypesWC + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp");
                targetTypesWC = targetTypesWC + "'";
                errStr = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), targetTypesWC);
                HashSet errList = new HashSet();
                errList.add(errStr);
                // Returning here means EUMValue is not copied, so an invalid-target submission
                // leaves the saved parameter unchanged.
                pageSegmentContext.setAttribute("errorSavingParameters", errList);
                return;
            }
        }

        String EUMsth = request.getParameter("EUMValue");
        // A missing or empty request value leaves any previously saved EUMValue in place.
        if (EUMsth != null && EUMsth.length() > 0)
        {
            ctx.getParameters().put("EUMValue", EUMsth);
        }
    }

    @Override
    public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
    {
        // Nothing to do here.
        return;
    }

    @Override
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        ElemRenderContext ctx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        EUMParamBean bean = (EUMParamBean) pageSegmentContext.getPageSegmentBean();

        // Reads the value that updateForm stored in the element parameters.
        String pElement = (String) ctx.getParameters().get("EUMValue");
        if (pElement == null || pElement.trim().length() == 0)
        {
            // A blank saved value becomes "", which is not passed to setEUMVal, so the default
            // "3" stays.
            pElement = "";
        }
        // The blank check above uses trim, so a value of several spaces is dropped here even
        // though setEUMVal itself rejects only a single space.
        if (pElement.length() > 0)
        {
            bean.setEUMVal(pElement);
        }
        return null;
    }

    @Override
    public String getPagePath()
    {
        return PAGE_PATH;
    }
}
