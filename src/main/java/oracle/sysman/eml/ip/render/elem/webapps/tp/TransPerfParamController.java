/*
 * Controls the parameter page of the transaction performance element. It creates a
 * TransPerfParamBean and sends every event to the bean's prepareData, forwarding only when the
 * bean returns a forward. updateForm requires the first target to be a website. It then checks the
 * typed transaction name and stores "guid;name" under TEST_KEY. If either check fails, it records
 * the error under "errorSavingParameters". prepareData reads that stored value back into the bean
 * unless errors were recorded.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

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

public class TransPerfParamController extends ParamController
{
	private static Category s_log = Category.getInstance(TransPerfParamController.class);
	public static final String PAGE_PATH = "/ip/render/elem/webapps/tp/txnPerfDetParam.jsp";

	/**
	 * Returns a new bean on each call; the bean does not read the parameters fetched here.
	 */
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean itemBeanAlreadyExists)
	{
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		renderCtx.getParameters();
		return new TransPerfParamBean(pageSegmentContext.getHttpServletRequest());
	}

	/**
	 * The bean sees every event first; only its "lovStartup" forward is returned, and every other
	 * event goes on to the superclass handling.
	 */
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext) {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String action = request.getParameter("event");
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		HashMap params = renderCtx.getParameters();
		TransPerfParamBean bean = (TransPerfParamBean)pageSegmentContext.getPageSegmentBean();
		PageForward forward = bean.prepareData(renderCtx.getTargets(), pageSegmentContext.getHttpServletRequest(),params, action);
		if(forward!=null)
			return forward;
		return super.handleEvent(pageSegmentContext);
	}

	/**
	 * Checks only the first target's type; a null or empty target array skips the check and goes
	 * on to the transaction lookup.
	 */
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);		
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		if(renderCtx!=null)
		{
			IPTarget[] targets = renderCtx.getTargets();
            if(targets != null)
            {
            	if(targets.length > 0)
            	{
            		String type = targets[0].getType();
                    
            		// For a target that is not a website, records a localized error naming the
            		// website type and returns before any transaction lookup.
            		if(!"website".equals(type)) 
            		{
            			ResourceBundle ipBundle = (ResourceBundle)NLSUtil.getBundle(IPMsg.class.getName(),request);
			 
            			String errorMessage = "'"+TargetMetricUtil.getLocalizedTargetTypeLabel(request,"website")+"'";
            			String errMsg = MessageFormat.format(ipBundle.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), errorMessage);
            			HashSet errors = new HashSet();
            			errors.add(errMsg);
            			pageSegmentContext.setAttribute("errorSavingParameters", errors);   			
            			return;
            		}
            	}
            } 			
 		    
			HashMap params = renderCtx.getParameters();
			// lovSource carries the transaction name typed by the user.
			String lovAction  = request.getParameter("lovSource");
		    if(lovAction!=null)
		    {
		    	TransPerfParamBean bean = (TransPerfParamBean)pageSegmentContext.getPageSegmentBean();
			    String txnGuid = bean.selectInputTransaction(request,renderCtx.getTargets(),lovAction);
			    if(txnGuid != null)
			    {
			    	// Stored as "guid;name", for example "G1;Login", the form that setCurrTrans
			    	// reads back.
			    	params.put(TransPerfParamBean.TEST_KEY, txnGuid+";"+lovAction);
			    }
			    else
			    {
			    	HashSet errors = new HashSet();
			    	errors.add(bean.getErrorMsg());
			    	pageSegmentContext.setAttribute("errorSavingParameters", errors);
			    }
		    }

		}
	}

	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		TransPerfParamBean bean = (TransPerfParamBean)pageSegmentContext.getPageSegmentBean();
		pageSegmentContext.getHttpServletRequest();
		HashMap params = renderCtx.getParameters();
		// Skipped when errors were recorded, so the name kept by a failed selectInputTransaction
		// stays in the bean.
		if(params!=null && pageSegmentContext.getAttribute("errorSavingParameters")==null)
		{
			String elemParam = (String)params.get(TransPerfParamBean.TEST_KEY);
			if(elemParam!=null)
			{
				bean.setCurrTrans(elemParam);
			}
		}

		return null;
	}

	/**
	 * Empty body, so nothing is saved here; the chosen transaction goes into params in updateForm.
	 */
	public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
	{
	}

	public String getPagePath()
	{
		return PAGE_PATH;
	}
}
