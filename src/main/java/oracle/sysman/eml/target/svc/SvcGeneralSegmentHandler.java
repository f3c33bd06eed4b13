/*
 * Prepares the service home page's general segment. It requires target and type parameters, and
 * reuses or builds a SvcGeneralSegmentViewBean cached under a name made from them. A consumed
 * inter-page message whose body is a HashMap is turned into confirmation attributes on the
 * request. handleEvent drops the cached bean on a Refresh or absent event, so the next prepareData
 * builds it anew.
 */
package oracle.sysman.eml.target.svc;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SvcGeneralSegmentHandler extends PageSegmentHandler{

	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(SvcGeneralSegmentHandler.class);
	
	
	@Override
	protected PageForward prepareData(PageSegmentContext psc){
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext context = request.getSession().getServletContext();
		String tName = request.getParameter("target");
		String tType = request.getParameter("type");
		String eventName = request.getParameter("event");
		NLSUtil.getBundle(AggSvcMsg.class.getName(),request);
		
		psc.setFileName("target/svc/svcHomeGeneralSegment");
		// Both parameters are required; without either, IllegalArgumentException is thrown instead
		// of forwarding.
		if(tName != null && tType != null )
		{
			
			// The cache name is CACHE_NAME followed by target, an underscore and type; for target
			// db1 of type host the suffix is db1_host, and handleEvent must build the same name to
			// clear it.
			SvcGeneralSegmentViewBean genSegBean= (SvcGeneralSegmentViewBean)AggSvcUtil.getCachedPageObject(request,context, SvcGeneralSegmentViewBean.CACHE_NAME +tName+"_"+tType);
			
			if( genSegBean == null)
			{
				// getGeneralData runs before caching, so the stored bean already holds its data.
				genSegBean = new SvcGeneralSegmentViewBean(request);
				genSegBean.getGeneralData();
				AggSvcUtil.setCachedPageObject(request,context,
						SvcGeneralSegmentViewBean.CACHE_NAME +tName+"_"+tType,genSegBean);
			}
			psc.setPageSegmentBean(genSegBean);
			request.setAttribute("genSegBean",genSegBean);
			
			//deal with message consumption
			InterPageMessage ipm = MessageManager.consumeMessage(request);
			HashMap hsmObjectInfo = null;
			// Only a HashMap body is read; any other body is treated as if no message arrived.
			if(ipm!=null)
			{
				Object body = ipm.getBody();
				if(body instanceof HashMap)
				{
					hsmObjectInfo = (HashMap)body;
				}
			}
			String updateResult = null;
			String updateSucMsg = null;
			if(hsmObjectInfo!=null)
			{
				updateResult = (String)hsmObjectInfo.get("updateResult");
				updateSucMsg = (String)hsmObjectInfo.get("updateSucceededMessage");
			}
			// A non-empty updateResult of any value counts as success. updateResult is always set
			// to a Boolean, so the page can test it without a null check.
			if(updateResult!=null && updateResult.length()>0)
			{
				request.setAttribute("updateResult",new Boolean(true));
				request.setAttribute("showMessage", "showConfirmation");	
				if(updateSucMsg!=null && updateSucMsg.length()>0){
					request.setAttribute("updateSucceededMessage", updateSucMsg);
					request.setAttribute("message", updateSucMsg);
					
				}
			}else
			{
				request.setAttribute("updateResult",new Boolean(false));
			}
			
			return super.prepareData(psc);
		}
		else
		{
			throw new IllegalArgumentException("service general segment:  target name and/or target type cannot be null");
		}
	}
	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext context = request.getSession().getServletContext();
		String tName = request.getParameter("target");
		String tType = request.getParameter("type");
		String eventName = request.getParameter("event");
		//drop the cached general segment bean so it is rebuilt
		if(eventName == null || "Refresh".equals(eventName))
		{
			// Unlike prepareData, a null target or type is not rejected here; string concatenation
			// then puts the text null into the name.
			AggSvcUtil.cleanCachedPageObject(request,context,
					SvcGeneralSegmentViewBean.CACHE_NAME + tName+"_"+tType);
		}
		return super.handleEvent(psc);
	}
}
